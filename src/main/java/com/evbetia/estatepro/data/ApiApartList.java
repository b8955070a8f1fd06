/*
 * Parses option entries from ApiBase's jsonArray and shows them as a selectable list in a
 * RecyclerView. parseOptions builds OptionItem objects carrying a label, a code and a checked
 * flag, while parseOptionStrings returns the labels alone. Adapter draws each item from
 * grid_item_addr_for_list, shows check boxes only when selectable is set, and writes check-box
 * changes straight into OptionItem.checked, which keeps the selection between binds. A first row
 * labelled exactly "건물 전체" is reported through SelectionListener.onAllSelected; every other row
 * goes through onItemSelected.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApiApartList extends ApiBase
{
    public static class OptionItem {
        public String optionString;
        public String optionCode;
        /**
         * The selection lives here, not in the view, so it survives holder reuse; the adapter
         * writes it from the check box.
         */
        public boolean checked = false;

        public OptionItem(String optionString, String optionCode) {
            this.optionString = optionString;
            this.optionCode = optionCode;
        }
    }

    public ArrayList<OptionItem> parseOptions()
    {
        ArrayList<OptionItem> items = new ArrayList<>();
        // getString throws when OptionString or OptionCode is absent. Because the try wraps the
        // whole loop, a missing key in element 3 returns only elements 0 to 2.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String optionString = jo.getString("OptionString");
                String optionCode = jo.getString("OptionCode");

                OptionItem item = new OptionItem(optionString, optionCode);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }


    public ArrayList<String> parseOptionStrings()
    {
        ArrayList<String> options = new ArrayList<>();

        try {
            // Same loop as parseOptions but reads only OptionString, so an element lacking
            // OptionCode is still included here.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String optionString = jo.getString("OptionString");

                options.add(optionString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return options;
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<OptionItem> items;
        /**
         * Read at bind time, so a change reaches only rows bound afterwards.
         */
        public boolean selectable = false;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.loBody)
            public LinearLayout loBody;

            @BindView(R.id.check)
            public CheckBox check;

            @BindView(R.id.text)
            public TextView text;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public interface SelectionListener {
            void onItemSelected(OptionItem item, int selectedIndex);
            void onAllSelected();
        }

        private SelectionListener listener;
        public void setListener(SelectionListener listener) {
            this.listener = listener;
        }

        public Adapter(ArrayList<OptionItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_addr_for_list, parent, false);
            return new Adapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final OptionItem item = items.get(position);

            // Rows whose label does not contain "건물 전체" get CENTER_VERTICAL. Other rows keep the
            // holder's current gravity, which on a reused holder may be CENTER_VERTICAL from an
            // earlier row.
            if (!item.optionString.contains("건물 전체"))
                holder.loBody.setGravity(Gravity.CENTER_VERTICAL);

            holder.text.setText(item.optionString);
            // Check boxes show only when selectable is true, and never on row 0 even then.
            holder.check.setVisibility((selectable) ? View.VISIBLE : View.GONE);
            if (position == 0)
                holder.check.setVisibility(View.GONE);

            // The select-all case needs all three conditions: selectable, adapter position 0, and
            // a label exactly equal to "건물 전체". A label that only contains it, or that sits at
            // another position, is handled as an ordinary option.
            if (selectable && holder.getAdapterPosition() == 0
                    && item.optionString.equals("건물 전체")) {
                // Removing the listener stops the setChecked below from writing into another item
                // through a listener left from the holder's previous bind.
                holder.check.setOnCheckedChangeListener(null);
                holder.text.setOnClickListener((v) -> {
                    if (listener != null) {
                        listener.onAllSelected();
                    }
                });
            } else {
                // Attached before the setChecked below, so that call writes item.checked back into
                // this same item rather than into the holder's previous item.
                holder.check.setOnCheckedChangeListener((b, checked) -> {
                    item.checked = checked;
                });

                holder.text.setOnClickListener((v) -> {
                    if (listener != null) {
                        // selectedIndex is the position this row was bound at, passed unchanged.
                        listener.onItemSelected(item, position);
                    }
                });
            }

            // Restores the stored state on a reused holder. It must follow the listener change
            // above.
            holder.check.setChecked(item.checked);
        }

        public static class ListSpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing = 1;

            public ListSpacingDecoration(Context context) {
                if (context != null && context.getResources() != null) {
                    // 1dp in pixels, truncated to an int, so density 3.0 gives 3. With a null
                    // context or resources, the spacing stays at 1 pixel.
                    spacing = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1,
                            context.getResources().getDisplayMetrics());
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }
    }
}
