/*
 * Spinner that builds its adapter from strings. When hasDefault is false, setData wraps the list
 * in EasySpinnerAdapter, which adds a placeholder row at position 0 and shifts every real item
 * down by one. hasDefault and nothingMsg are read when setData runs, so set them first; changing
 * them later does not rewrap the current adapter. Example: data {"A","B"} without a default gives
 * three rows, with "A" at position 1.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

public class EasySpinner extends AppCompatSpinner {
    public boolean hasDefault = false;
    private String nothingMsg = "선택";
    private int itemLayout = R.layout.spinner_item;
    private int dropDownLayout = R.layout.spinner_item_dropdown_big;

    public EasySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();
        // R.style.EasySpinner provides default attribute values when the layout sets none.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.EasySpinner, 0, R.style.EasySpinner);
        try {
            hasDefault = a.getBoolean(1, false);
        } catch (Exception ignored) {
        }
        try {
            // This replaces the initial "선택" with the resolved attribute, which is null when no
            // value is defined.
            nothingMsg = a.getString(3);
        } catch (Exception ignored) {
        }
        a.recycle();
        setHasDefault(hasDefault);
        setNothingMsg(nothingMsg);
    }

    public String getItemText(int pos) {
        // Position 0 is the placeholder, so it maps to an empty string.
        if (!hasDefault && pos == 0) {
            return "";
        }
        // With the wrapper in place, getItem(pos) returns the inner item pos - 1, e.g. pos 2 gives
        // "B".
        return (String) getAdapter().getItem(pos);
    }

    public void setData(ArrayList<String> data) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), itemLayout, data);
        adapter.setDropDownViewResource(dropDownLayout);

        // Wrapping and plain setup share the same inner adapter and layouts.
        if (!hasDefault) {
            setAdapter(new EasySpinnerAdapter(
                    adapter, itemLayout, getContext(), nothingMsg
            ));
        } else {
            setAdapter(adapter);
        }
    }

    public void setData(String[] data) {

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), itemLayout, data);
        adapter.setDropDownViewResource(dropDownLayout);

        if (!hasDefault) {
            setAdapter(new EasySpinnerAdapter(
                    adapter, itemLayout, getContext(), nothingMsg
            ));
        } else {
            setAdapter(adapter);
        }
    }

    /**
     * 기본 항목 사용 여부.
     *
     * @param value false 를 입력하면 첫번째 아이템으로 nothingMsg 가 표시되며
     *              position 은 한 칸씩 밀린다.
     *              default 값 false
     */
    public void setHasDefault(boolean value) {
        hasDefault = value;
    }


    public void setNothingMsg(String c) {
        nothingMsg = c;
    }

    // *=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*
    // EASY SPINNER ADAPTER
    public class EasySpinnerAdapter
            implements SpinnerAdapter, ListAdapter {
        /**
         * Inner adapter holding the real items; every call with a position above 0 is passed to it
         * with the position minus 1.
         */
        protected SpinnerAdapter adapter;
        protected Context context;
        protected int dropDownLayout;
        protected LayoutInflater inflater;
        protected int itemLayout;
        private String nothingMsg;

        /**
         * A dropDownInt of -1 makes the placeholder's drop-down row an empty View.
         */
        public EasySpinnerAdapter(SpinnerAdapter spinnerAdapter, int layoutInt, int dropDownInt, Context context) {
            adapter = spinnerAdapter;
            this.context = context;
            this.itemLayout = layoutInt;
            this.dropDownLayout = dropDownInt;
            inflater = LayoutInflater.from(context);
        }

        public EasySpinnerAdapter(SpinnerAdapter spinnerAdapter, int layoutInt, Context context, String c) {
            // Passes -1, so the placeholder has no inflated drop-down row.
            this(spinnerAdapter, layoutInt, -1, context);
            nothingMsg = c;
        }


        protected View inflateDropDown(ViewGroup parent) {
            return inflater.inflate(dropDownLayout, parent, false);
        }

        public boolean areAllItemsEnabled() {
            return false;
        }


        protected View inflateNothing(ViewGroup parent) {
            TextView textView = (TextView) inflater.inflate(itemLayout, parent, false);
            // If the message is null, the row keeps whatever text its layout has.
            if (nothingMsg != null) {
                textView.setText(nothingMsg);
            }
            return textView;
        }

        public int getCount() {
            // An empty list gets no placeholder, so the spinner shows no rows at all.
            if (adapter.getCount() == 0) {
                return 0;
            }
            return adapter.getCount() + 1;
        }


        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return (dropDownLayout == -1) ? new View(context) : inflateDropDown(parent);
            }
            // The inner adapter gets null instead of convertView, so rows are never recycled
            // between the two kinds.
            return adapter.getDropDownView(position - 1, null, parent);
        }

        public Object getItem(int position) {
            return (position == 0) ? null : adapter.getItem(position - 1);
        }

        public long getItemId(int position) {
            // The placeholder gets id -1; other positions use the inner adapter's ids.
            return position >= 1 ? adapter.getItemId(position - 1) : position - 1;
        }

        public int getItemViewType(int position) {
            return 0;
        }


        public final View getView(int position, View convertView, ViewGroup parent) {
            // Builds the placeholder fresh on each call and ignores convertView.
            return (position == 0) ? inflateNothing(parent) : adapter.getView(position - 1, null, parent);
        }

        public int getViewTypeCount() {
            return 1;
        }

        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        public boolean isEmpty() {
            // Delegated, so it matches getCount, which is 0 only when the inner list is empty.
            return adapter.isEmpty();
        }

        public boolean isEnabled(int position) {
            // Makes the placeholder unselectable in the drop-down.
            return position != 0;
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the inner adapter, so its data changes refresh the spinner.
            adapter.registerDataSetObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
