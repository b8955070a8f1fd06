/*
 * A labelled from/to pair with a unit label on each side, but without mode switching. The
 * constructor applies only the title, hint and unit from styled attributes, and each field's input
 * type is whatever the layout sets. getFrom and getTo strip commas only when a field's input type
 * is exactly TYPE_CLASS_NUMBER. The float getters parse that through App.parseFloatOrDefault.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

public class ComponentEditTextRangeDecimal extends RelativeLayout {
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.etFrom) public EditText etFrom;
    @BindView(R.id.textUnitFrom) public TextView textUnitFrom;
    @BindView(R.id.etTo) public EditText etTo;
    @BindView(R.id.textUnitTo) public TextView textUnitTo;

    public ComponentEditTextRangeDecimal(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentEditText, 0, 0);

        String v = array.getString(7);
        if (!TextUtils.isEmpty(v)) {
            textTitle.setText(v + " ");
        }

        v = array.getString(2);
        if (!TextUtils.isEmpty(v)) {
            // Only the from field gets the hint.
            etFrom.setHint(v);
        }

        // The unit is shown on both sides only when it is given. Otherwise the labels keep the
        // visibility set in the layout.
        v = array.getString(9);
        if (!TextUtils.isEmpty(v)) {
            textUnitFrom.setVisibility(View.VISIBLE);
            textUnitTo.setVisibility(View.VISIBLE);
            textUnitFrom.setText(v);
            textUnitTo.setText(v);
        }

        array.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_edittext_range_decimal, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each watcher is attached to one field: w1 to the from field, w2 to the to field.
     */
    public void addTextWatchers(TextWatcher w1, TextWatcher w2) {
        etFrom.addTextChangedListener(w1);
        etTo.addTextChangedListener(w2);
    }

    public void setRange(String from, String to) {
        etFrom.setText(from);
        etTo.setText(to);
    }

    public String getFrom() {
        // The check is an exact match: a field typed as number with a decimal flag returns its
        // text unchanged, commas included.
        if (etFrom.getInputType() == EditorInfo.TYPE_CLASS_NUMBER) {
            return etFrom.getText().toString().replaceAll(",", "");
        } else {
            return etFrom.getText().toString();
        }
    }

    public float getFromFloat() {
        return App.parseFloatOrDefault(getFrom());
    }

    public String getTo() {
        if (etTo.getInputType() == EditorInfo.TYPE_CLASS_NUMBER) {
            return etTo.getText().toString().replaceAll(",", "");
        } else {
            return etTo.getText().toString();
        }
    }

    public float getToFloat() {
        return App.parseFloatOrDefault(getTo());
    }

    public void setFrom(String s) {
        etFrom.setText(s);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    public void setTo(String s) { etTo.setText(s); }

    public void setUnit(String text) {
        textUnitTo.setText(text);
        textUnitFrom.setText(text);
    }
}
