/*
 * A labelled value view: it inflates a title, value and unit row, fills them from XML attributes,
 * and lets callers set the value either as a formatted integer or as a string, remembering a
 * parsed float for the string case.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

public class ComponentText extends RelativeLayout {
    @BindView(R.id.title) public TextView textTitle;
    @BindView(R.id.text) public TextView text;
    @BindView(R.id.textUnit) public TextView textUnit;

    /**
     * Holds -1 until setText(String) parses a number, and a failed parse keeps the previous value.
     * For example, setText("12.5") followed by setText("n/a") still leaves 12.5 here.
     */
    public float floatValue = -1;

    /**
     * The styleable is read by index: 2 is the title, 0 the initial value, 3 the unit and 1 the
     * emphasis flag. The layout is inflated first so the bound TextViews exist before they are
     * filled.
     */
    public ComponentText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentText, 0, 0);
        String title = a.getString(2);
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title + " ");
        }

        String t = a.getString(0);
        if (!TextUtils.isEmpty(t)) {
            text.setText(t);
        }
        // A TextView only runs a marquee while it is selected, so selecting the value five seconds
        // after construction starts any marquee scrolling the layout enables.
        postDelayed(new Runnable() {
            public void run() {
                text.setSelected(true);
            }
        }, 5000);

        String unit = a.getString(3);

        if (App.isNotBlankOrZero(unit)) {
            textUnit.setVisibility(View.VISIBLE);
            textUnit.setText(unit);
        }

        // Read before recycle(), since the TypedArray must not be used after it is recycled.
        boolean isEmphasize = a.getBoolean(1, false);
        a.recycle();
        if (isEmphasize) {
            textTitle.setTextColor(getResources().getColor(R.color.textBase));
            textTitle.setBackgroundColor(getResources().getColor(R.color.naverTitleBg));
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_text, this, true);
        // Fills the @BindView fields through ComponentText_ViewBinding; they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    /**
     * A value of zero or less leaves both the shown value and the unit as they were.
     */
    public void setTextWithUnit(int value, String unit) {
        if (value > 0) {
            text.setText(App.formatInt(value));
            textUnit.setVisibility(View.VISIBLE);
            textUnit.setText(unit);
        }
    }


    public float getFloat() {
        return floatValue;
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setText(int value) {
        if (value > 0) {
            text.setText(App.formatInt(value));
        }
    }

    /**
     * Float.parseFloat throws on null or non-numeric text. The catch keeps the shown text and
     * leaves floatValue unchanged.
     */
    public void setText(String value) {
        text.setText(value);
        try {
            floatValue = Float.parseFloat(value);
        } catch (Exception e) {
            // ignore
        }
    }
}
