/*
 * Custom spinner that shows the current choice in a text view and, when tapped, opens a
 * DlgSpinnerCustom dialog listing the stored items. A choice from the dialog or from setSelection
 * updates the text and notifies the registered listener. Tapping does nothing until setListeners
 * has supplied a FragmentManager. setData replaces the item list and, if the layout attribute asks
 * for it, shows the first item.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.dialog.DlgSpinnerCustom;

import java.util.ArrayList;
import java.util.Arrays;

public class SpinnerCustom extends ConstraintLayout {
    public ArrayList<String> items = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private OnValueSelectListener listener;
    @BindView(R.id.text) public TextView text;

    private boolean selectFirstOnSet = false;

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.spinner_custom, this, true);
        ButterKnife.bind(this);
    }

    public SpinnerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // Reads styleable index 1 as the initial displayed text and index 0 as the flag that makes
        // setData show the first item; the TypedArray is recycled only after both reads.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpinnerCustom, 0, 0);
        setVal(a.getString(1));
        selectFirstOnSet = a.getBoolean(0, false);
        a.recycle();
    }

    @OnClick(R.id.text)
    public void onBg() {
        if (fragmentManager == null)
            Log.d("Tag", "fragmentManager null");

        // The dialog opens only when a FragmentManager is set, the list is non-empty and the view
        // is enabled; otherwise the tap is ignored apart from the log line.
        if (fragmentManager != null && items.size() != 0 && isEnabled()) {
            DlgSpinnerCustom dialog = DlgSpinnerCustom.newInstance(context, items);
            // The listener is called before setVal, so inside onSelected the text still shows the
            // previous choice.
            dialog.setListener((value, position) -> {
                if (listener != null)
                    listener.onSelected(value, position);
                setVal(value);
            });
            dialog.show(fragmentManager, "");
        }
    }

    public void setListeners(OnValueSelectListener listener, FragmentManager fragmentManager) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
    }

    public void setData(ArrayList<String> sp) {
        items.clear();
        items.addAll(sp);

        // An empty list clears the items but leaves the displayed text as it was.
        if (sp.size() > 0) {
            if (selectFirstOnSet) {
                setVal(sp.get(0));
            }
        }
    }

    public void setData(String[] sp) {
        items.clear();

        ArrayList<String> list = new ArrayList<>(Arrays.asList(sp));
        items.addAll(list);

        if (items.size() > 0) {
            if (selectFirstOnSet) {
                setVal(items.get(0));
            }
        }
    }

    /**
     * An out-of-range index makes items.get throw, and the exception is caught here, so neither
     * the text nor the listener changes. On success the listener receives the text that was just
     * set.
     */
    public void setSelection(int index) {
        try {
            setVal(items.get(index));

            if (listener != null)
                listener.onSelected(text.getText().toString(), index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setVal(String value) {
        text.setText(value);
    }

    public interface OnValueSelectListener {
        void onSelected(String value, int position);
    }

}
