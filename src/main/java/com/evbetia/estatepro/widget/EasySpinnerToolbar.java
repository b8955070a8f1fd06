/*
 * Toolbar version of the string spinner. It uses the toolbar item layout, reads the same
 * EasySpinner attributes with no default style, and can switch to a toolbar background. When
 * hasDefault is false, setData wraps the list in EasySpinnerToolbarAdapter, which puts a
 * placeholder at position 0 and shifts real items down by one. Set hasDefault and nothingMsg
 * before setData, because they are read only there.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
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

public class EasySpinnerToolbar extends AppCompatSpinner {
    public boolean hasDefault = false;
    private String nothingMsg = "선택";
    private int itemLayout = R.layout.spinner_item_toolbar;
    private int dropDownLayout = R.layout.spinner_item_dropdown_big;

    public EasySpinnerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A default style resource of 0 means attributes come only from the layout and theme.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasySpinner, 0, 0);
        try {
            hasDefault = a.getBoolean(1, false);
        } catch (Exception ignored) {
        }
        try {
            // Replaces "선택" with the attribute value, which may be null.
            nothingMsg = a.getString(3);
        } catch (Exception ignored) {
        }
        setHasDefault(hasDefault);
        setNothingMsg(nothingMsg);

        // 네이버 툴바용 배경 적용
        if (a.getBoolean(2, false)) {
            setBackground(getResources().getDrawable(R.drawable.bg_easy_spinner_toolbar_naver));
        }
        a.recycle();
    }

    public String getItemText(int pos) {
        // The placeholder row maps to an empty string when there is no default.
        if (!hasDefault && pos == 0) {
            return "";
        }
        // Through the wrapper, pos 1 returns the first real item.
        return (String) getAdapter().getItem(pos);
    }

    public void setData(ArrayList<String> data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), itemLayout, data);
        adapter.setDropDownViewResource(dropDownLayout);

        // The choice is fixed when this runs; a later setHasDefault does not rewrap.
        if (!hasDefault) {
            setAdapter(new EasySpinnerToolbarAdapter(
                    adapter, itemLayout, getContext(), nothingMsg
            ));
        } else {
            setAdapter(adapter);
        }
    }

    public void setData(String[] data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), itemLayout, data);
        adapter.setDropDownViewResource(dropDownLayout);

        if (!hasDefault) {
            setAdapter(new EasySpinnerToolbarAdapter(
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
    public class EasySpinnerToolbarAdapter
            implements SpinnerAdapter, ListAdapter {
        /**
         * Holds the real items; positions above 0 are passed through with 1 subtracted.
         */
        protected SpinnerAdapter adapter;
        protected Context context;
        protected int dropDownLayout;
        protected LayoutInflater inflater;
        protected int itemLayout;
        private String nothingMsg;

        /**
         * A dropDownInt of -1 gives the placeholder a blank drop-down View.
         */
        public EasySpinnerToolbarAdapter(SpinnerAdapter spinnerAdapter, int layoutInt, int dropDownInt, Context context) {
            adapter = spinnerAdapter;
            this.context = context;
            itemLayout = layoutInt;
            dropDownLayout = dropDownInt;
            inflater = LayoutInflater.from(context);
        }

        public EasySpinnerToolbarAdapter(SpinnerAdapter spinnerAdapter, int layoutInt, Context context, String c) {
            // Always passes -1, so the placeholder's drop-down row is an empty View.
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
            // A null message leaves the layout's own text.
            if (nothingMsg != null) {
                textView.setText(nothingMsg);
            }
            return textView;
        }

        public int getCount() {
            // With no items there is no placeholder either.
            if (adapter.getCount() == 0) {
                return 0;
            }
            return adapter.getCount() + 1;
        }


        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return (dropDownLayout == -1) ? new View(context) : inflateDropDown(parent);
            }
            // Passes null as convertView, so inner rows are always built fresh.
            return adapter.getDropDownView(position - 1, null, parent);
        }

        public Object getItem(int position) {
            return (position == 0) ? null : adapter.getItem(position - 1);
        }

        public long getItemId(int position) {
            // Example: position 0 gives id -1, and position 3 gives the inner id for 2.
            return position >= 1 ? adapter.getItemId(position - 1) : position - 1;
        }

        public int getItemViewType(int position) {
            return 0;
        }


        public final View getView(int position, View convertView, ViewGroup parent) {
            // The placeholder is inflated again on each call.
            return (position == 0) ? inflateNothing(parent) : adapter.getView(position - 1, null, parent);
        }

        public int getViewTypeCount() {
            return 1;
        }

        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        public boolean isEmpty() {
            return adapter.isEmpty();
        }

        public boolean isEnabled(int position) {
            // The placeholder cannot be picked from the list.
            return position != 0;
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering on the inner adapter lets its notify calls refresh the spinner.
            adapter.registerDataSetObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
