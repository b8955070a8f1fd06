/*
 * Reads address search results from the inherited json object and lists them for selection.
 * getAreas turns each element of its "Area" array into an Area, filling every field through
 * getStringOrEmpty. The Adapter shows each Area's address in a row and hands the tapped Area to
 * its AreaSelectListener.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiAddrDirectSearch extends ApiBase {
    public ArrayList<Area> getAreas() {
        ArrayList<Area> items = new ArrayList<>();
        try {
            // Any JSON error prints a stack trace and returns the areas read so far, so a missing
            // "Area" array yields an empty list.
            JSONArray a = json.getJSONArray("Area");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                String addr = getStringOrEmpty(o, "addr");
                String ucode = getStringOrEmpty(o, "Ucode");
                String sido = getStringOrEmpty(o, "SiDo");
                String gugun = getStringOrEmpty(o, "GuGun");
                String bdong = getStringOrEmpty(o, "BDong");
                String dong = getStringOrEmpty(o, "Dong");
                Area area = new Area(addr, ucode, sido, gugun, bdong, dong);
                items.add(area);
            }
        } catch (Exception e) {e.printStackTrace();}
        return items;
    }

    /**
     * An inner class, so each Area has to be created through an ApiAddrDirectSearch instance, as
     * getAreas does.
     */
    public class Area {
        public String address;
        public String sido, gugun, bdong, dong;
        public String code;
        /**
         * The constructor takes the code second, while getAreas reads it from "Ucode".
         */
        public Area(String address, String code, String sido, String gugun, String bdong, String dong) {
            this.address = address;
            this.code = code;
            this.sido = sido;
            this.gugun = gugun;
            this.bdong = bdong;
            this.dong = dong;
        }

    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public interface AreaSelectListener {
            void onAreaSelected(Area a);
        }

        private ArrayList<Area> areas;
        private AreaSelectListener listener;
        /**
         * The list is kept by reference, and changes to it show only after the adapter is
         * notified.
         */
        public Adapter(Context c, ArrayList<Area> areas) {
            this.areas = areas;
        }

        public void setListener(AreaSelectListener l) {
            listener = l;
        }

        @Override
        public int getItemCount() {
            return areas.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Area area = areas.get(position);
            holder.textAddr.setText(area.address);
            // The whole row is clickable, and with no listener set a tap does nothing.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAreaSelected(area);
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false lets the row take its layout parameters
            // from the RecyclerView without being added to it; the RecyclerView adds it itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_addr_search_direct, parent, false);
            return new ViewHolder(v);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            @BindView(R.id.textAddr) public TextView textAddr;
            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                // Kept so onBindViewHolder can attach the row click listener.
                rootView = v;
            }
        }
    }

}
