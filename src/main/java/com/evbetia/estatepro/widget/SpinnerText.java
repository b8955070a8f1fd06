/*
 * Text-only spinner whose whole layout acts as the click target. A tap opens a DlgSpinner over
 * items once both items and the public fragmentManager have been set. The chosen value is written
 * into textVal before the optional listener is told of it.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.dialog.DlgSpinner;

import java.util.ArrayList;

public class SpinnerText extends ConstraintLayout {
    public FragmentManager fragmentManager;
    public ArrayList<String> items;
    @BindView(R.id.textVal) public TextView textVal;
    private OnValueSelectListener listener;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.spinner_text, this, true);
        ButterKnife.bind(this);

        // The handler sits on this layout, not on textVal, and checks items and fragmentManager
        // only when clicked, so both can be assigned after construction.
        this.setOnClickListener(v -> {
            if (items != null && fragmentManager != null) {
                DlgSpinner spinner = DlgSpinner.newInstance(context, items);
                spinner.setListener((value, position) -> {
                    textVal.setText(value);

                    if (listener != null)
                        listener.onSelected(value, position);
                });
                spinner.show(fragmentManager, "");
            }
        });
    }

    public SpinnerText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setSelectListener(OnValueSelectListener listener) {
        this.listener = listener;
    }

    public void setVal(String value) {
        textVal.setText(value);
    }

    public interface OnValueSelectListener {
        void onSelected(String value, int position);
    }

}
