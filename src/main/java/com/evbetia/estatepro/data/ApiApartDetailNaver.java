/*
 * Reads type entries from ApiBase's jsonArray and lists them in a RecyclerView. parsePyeongTypes
 * maps each JSON element to a PyeongTypeItem holding a number, a type name and two area strings.
 * Adapter inflates list_item_apart_detail_area_naver for each item, shows the type and both areas
 * with short labels, and passes the tapped item to OnPyeongTypeClickListener. getSummary gives the
 * same three values on one line.
 */
package com.evbetia.estatepro.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApiApartDetailNaver extends ApiBase
{
    public class PyeongTypeItem {
        public int pyeongTypeNo;
        public String pyeongType;
        public String supplyArea;
        public String dedicatedArea;

        public PyeongTypeItem(int pyeongTypeNo, String pyeongType, String supplyArea,
        String dedicatedArea) {
            this.pyeongTypeNo = pyeongTypeNo;
            this.pyeongType = pyeongType;
            this.supplyArea = supplyArea;
            this.dedicatedArea = dedicatedArea;
        }

        /**
         * Example: "84A", "112.4" and "84.9" give "타입:84A / 공급:112.4 / 전용:84.9"; a null field
         * prints as "null".
         */
        public String getSummary() {
            return String.format("타입:%s / 공급:%s / 전용:%s", pyeongType, supplyArea, dedicatedArea);
        }
    }

    public ArrayList<PyeongTypeItem> parsePyeongTypes()
    {
        ArrayList<PyeongTypeItem> items = new ArrayList<>();
        // One try wraps the loop, so an element that is not an object stops parsing and the
        // entries before it are returned; a null jsonArray gives an empty list.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // All four values go through the ApiBase helpers, so those helpers decide what an
                // absent key becomes.
                int pyeongTypeNo = getIntOrNegative(jo, "PyeongTypeNo");
                String pyeongType = getStringOrEmpty(jo, "PyeongType");
                String supplyArea = getStringOrEmpty(jo, "BunYangArea");
                String dedicatedArea = getStringOrEmpty(jo, "DedicatedArea");

                PyeongTypeItem item = new PyeongTypeItem(pyeongTypeNo, pyeongType,
                        supplyArea, dedicatedArea);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<PyeongTypeItem> items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textPType)
            public TextView textPType;

            @BindView(R.id.textBunYangArea)
            public TextView textBunYangArea;

            @BindView(R.id.textDedicatedArea)
            public TextView textDedicatedArea;

            /**
             * Hides RecyclerView.ViewHolder.itemView; it holds the same view once the constructor
             * runs.
             */
            public View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }

        private OnPyeongTypeClickListener listener;
        public interface OnPyeongTypeClickListener {
            void onPyeongTypeClick(PyeongTypeItem item);
        }

        public void setListener(OnPyeongTypeClickListener listener) {
            this.listener = listener;
        }

        public Adapter(ArrayList<PyeongTypeItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_apart_detail_area_naver, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The row comes from holder.getAdapterPosition(), not the position argument, and that
            // item is captured so a later tap reports the item this holder was bound to.
            final PyeongTypeItem item = items.get(holder.getAdapterPosition());

            // Each of the three views is rewritten on every bind, so a reused holder shows no
            // stale text; pyeongType "84A" becomes "타입 : 84A".
            String tmp = "타입 : " + item.pyeongType;
            holder.textPType.setText(tmp);

            tmp = "공급 : " + item.supplyArea;
            holder.textBunYangArea.setText(tmp);

            tmp = "전용 : " + item.dedicatedArea;
            holder.textDedicatedArea.setText(tmp);
            // The lambda reads listener when tapped; with no listener set, the tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPyeongTypeClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
