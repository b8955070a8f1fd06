/*
 * Turns the inherited jsonArray into address options and shows them in a grid. Each entry's
 * OptionString and OptionCode become an AddressOption. Adapter binds these to checkbox cells and
 * reports clicks through AddressListener, while ItemSpacingDecoration sets the gaps between cells.
 * In edit mode the first cell acts as a header checkbox. Selection is stored on the AddressOption
 * objects themselves, so it lasts as long as the adapter holds the same list.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApiAddr extends ApiBase {
    
    
    /**
     * selected is written by the adapter's checkbox clicks and read back whenever a cell is bound.
     */
    public static class AddressOption {
        public String optionString;
        public String optionCode;
        public boolean selected = false;

        public AddressOption(String optionString, String optionCode) {
            this.optionString = optionString;
            this.optionCode = optionCode;
        }
    }

    /**
     * Rebuilds the option list on every call and returns the code of the first option whose text
     * matches exactly. It returns "" when none matches or parsing yields nothing.
     */
    public String findOptionCode(String optionString) {
        ArrayList<AddressOption> options = getOptions();
        for (AddressOption option : options) {
            if (option.optionString.equals(optionString)) return option.optionCode;
        }
        return "";
    }

    /**
     * A missing key or a non-object entry ends the loop, so the list holds only the entries before
     * the first bad one.
     */
    public ArrayList<AddressOption> getOptions() {
        ArrayList<AddressOption> items = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                String optionString = o.getString("OptionString");
                String optionCode = o.getString("OptionCode");
                AddressOption item = new AddressOption(optionString, optionCode);
                items.add(item);
            }
        } catch (Exception e) {
            // ignore
        }
        return items;
    }

    /**
     * Same loop as getOptions but keeps only the text, with the same stop at the first bad entry.
     */
    public ArrayList<String> getOptionStrings() {
        ArrayList<String> items = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                String optionString = o.getString("OptionString");
                items.add(optionString);
            }
        } catch (Exception e) {
            // ignore
        }
        return items;
    }

    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing = 0;
        public ItemSpacingDecoration(Context c) {
            // Two dp converted to pixels. At a density of 3.0 this is 6, which gives half-gaps of
            // 3.
            spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, c.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The span index is the cell's column within its row.
            int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Column 0 gets the full gap on its left and a half gap on its right, column 6 gets a
            // half gap on the left and none on the right, and every other column gets half on each
            // side. Adjacent cells therefore meet with one full gap between them. With spacing 6,
            // column 0 is 6/3, column 6 is 3/0 and the others are 3/3.
            if (position == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (position == 6) {
                outRect.left = spacing / 2;
                outRect.right = 0;
            } else {
                outRect.left = spacing/2;
                outRect.right = spacing/2;
            }
            // Every cell gets a full gap below it.
            outRect.bottom = spacing;
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolderCheckBox> {
        private ArrayList<AddressOption> items;
        private AddressListener listener;
        /**
         * Read only while binding, so a change shows on cells only as they are bound again.
         */
        public boolean editMode = false;

        /**
         * The list is kept by reference, so selected flags set by clicks are visible to whoever
         * passed it in.
         */
        public Adapter(ArrayList<AddressOption> items) {
            this.items = items;
        }

        public void setListener(AddressListener l) {
            listener = l;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolderCheckBox holder, final int pos) {
            // pos is used only here. The click handlers read getAdapterPosition instead, since the
            // holder may have moved since it was bound.
            final AddressOption item = items.get(pos);

            // set gravity
            holder.loBody.setGravity(editMode ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            // The checkbox appears only in edit mode, and the content is then centred only
            // vertically, so it sits beside the box rather than in the middle of the cell.
            holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);

            // in edit mode the first row works as the header checkbox
            holder.check.setOnClickListener(v -> {
                // A header click passes the box's new state and does not write it into
                // item.selected. Any other row stores the state on its option before notifying the
                // listener.
                if (editMode && holder.getAdapterPosition() == 0) {
                    if (listener != null) listener.onHeaderChecked(holder.check.isChecked());
                } else {
                    item.selected = holder.check.isChecked();
                    if (listener != null) listener.onItemChecked(item, holder.check.isChecked());
                }
            });
            // Set after the listener is attached. setChecked does not fire an OnClickListener, so
            // restoring a recycled cell's state reports nothing.
            holder.check.setChecked(item.selected);
            holder.text.setText(item.optionString);

            holder.text.setOnClickListener(v -> {
                // Tapping the header label asks for the opposite of the box's current state
                // without toggling the box itself. Tapping any other label, or any label outside
                // edit mode, reports onItemClick.
                if (editMode && holder.getAdapterPosition() == 0) {
                    if (listener != null) listener.onHeaderChecked(!holder.check.isChecked());
                } else {
                    if (listener != null) listener.onItemClick(item);
                }
            });
        }

        @Override
        public ViewHolderCheckBox onCreateViewHolder(ViewGroup p, int vt) {
            View v = LayoutInflater.from(p.getContext()).inflate(R.layout.grid_item_addr_for_list, null);
            return new ViewHolderCheckBox(v);
        }
        /**
         * An inner (non-static) class, so each holder is tied to its Adapter instance.
         */
        public class ViewHolderCheckBox extends RecyclerView.ViewHolder {
            @BindView(R.id.loBody) public LinearLayout loBody;
            @BindView(R.id.check) public CheckBox check;
            @BindView(R.id.text) public TextView text;
            public ViewHolderCheckBox(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }



        /**
         * onHeaderChecked comes only from the first cell in edit mode, onItemChecked from any
         * other checkbox, and onItemClick from a label tap on any non-header cell.
         */
        public interface AddressListener {
            void onItemClick(AddressOption item);
            void onItemChecked(AddressOption item, boolean isChecked);
            void onHeaderChecked(boolean isChecked);
        }
    }
}
