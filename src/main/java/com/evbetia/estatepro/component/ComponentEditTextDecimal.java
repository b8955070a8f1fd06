/*
 * A labelled number field that holds one area value in two units. As the user types, the text with
 * commas removed is parsed as square meters or as pyeong, depending on isMeterInput. The other
 * unit is derived with the factor 0.3025, and an optional listener is told the new value. The
 * constructor reads styled attributes to set the title, hint, unit labels, length limit, title
 * width and emphasis colours. setMeter writes both stored values directly and mutes the watcher
 * for one second.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import io.github.hidroh.numericedittext.NumericEditText;

import java.text.DecimalFormat;

public class ComponentEditTextDecimal extends RelativeLayout {
    private DecimalFormat nf = new DecimalFormat("#.##");
    /**
     * Both values start at -1 and keep it until the first successful parse or setMeter. They are
     * public and always change together, with pyeong = meters × 0.3025.
     */
    public float meters = -1, pyeong = -1;
    /**
     * isMeterInput picks which unit the typed text is in. isListening gates the watcher, so
     * updates made in code can skip the conversion and the listener.
     */
    public boolean isMeterInput = true, isListening = true;
    @BindView(R.id.icEssential) public ImageView icEssential;
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.text) public NumericEditText edit;
    @BindView(R.id.textInnerUnit) public TextView textInnerUnit;
    @BindView(R.id.textUnit) public TextView textUnit;
    private OnTextChangeListener listener;

    public ComponentEditTextDecimal(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        // Attributes are read by index from the ComponentEditText styleable: 7 title, 2 hint, 9
        // unit text, 1 unit visibility, 4 max length, 8 title width, 6 emphasis, 0 required
        // marker. The array is recycled only after the watcher is attached.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentEditText, 0, 0);

        String v;

        v = array.getString(7);
        if (!TextUtils.isEmpty(v)) {
            // The trailing space keeps the title text apart from the field.
            textTitle.setText(v + " ");
        }
        v = array.getString(2);
        if (!TextUtils.isEmpty(v)) {
            edit.setHint(v);
        }
        v = array.getString(9);
        if (!TextUtils.isEmpty(v)) {
            textUnit.setVisibility(View.VISIBLE);
            textUnit.setText(v);
            textInnerUnit.setText(v);
            textInnerUnit.setVisibility(View.VISIBLE);
        }

        // This runs after the unit text is applied, so when the flag is false textUnit is hidden
        // even if a unit string was given. textInnerUnit keeps the visibility set above.
        boolean useUnit = array.getBoolean(1, false);
        textUnit.setVisibility(useUnit ? View.VISIBLE : View.GONE);

        // Zero, which is also the default, adds no length filter. When the limit is positive,
        // setFilters replaces any filters the field already had.
        int maxLength = array.getInt(4, 0);
        if (maxLength > 0) {
            InputFilter[] filter = new InputFilter[] { new InputFilter.LengthFilter(maxLength) };
            edit.setFilters(filter);
        }

        // Without the attribute, the width falls back to the componentTitleMinWidth dimension.
        int titleWidth = array.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.componentTitleMinWidth));
        textTitle.setWidth(titleWidth);

        boolean useBold = array.getBoolean(6, false);
        if (useBold) {
            textTitle.setTextColor(getResources().getColor(R.color.textBase));
            textTitle.setBackgroundColor(getResources().getColor(R.color.naverTitleBg));
        }

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (isListening) {
                        if (isMeterInput) {
                            // Example: "1,234.5" gives 1234.5 meters and 373.43625 pyeong. In
                            // pyeong mode, 30.25 gives 100 meters.
                            meters = Float.parseFloat(s.toString().replaceAll(",",""));
                            pyeong = meters * 0.3025F;
                        } else {
                            pyeong = Float.parseFloat(s.toString().replaceAll(",",""));
                            meters = pyeong / 0.3025F;
                        }

                        if (listener != null) {
                            // Empty or unparseable text throws above, which skips both the unit
                            // update and the listener. The listener sees the new meters and pyeong.
                            listener.onTextChanged(ComponentEditTextDecimal.this, s.toString().replaceAll(",", ""), Float.parseFloat(s.toString().replaceAll(",","")));
                        }
                    }
                } catch (Exception e) {
                    // The exception is only logged. meters and pyeong keep their previous values.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        boolean isEssential = array.getBoolean(0, false);
        icEssential.setVisibility(isEssential ? View.VISIBLE : View.GONE);
        array.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_edittext_decimal_2, this, true);
        ButterKnife.bind(this);
    }

    public void addTextWatcher(TextWatcher w) {
        edit.addTextChangedListener(w);
    }

    /**
     * This passes the raw text with commas still in it, unlike getText.
     */
    public int getInt() {
        return App.parseIntOrMinusOne(edit.getText().toString());
    }

    public String getText() {
        return edit.getText().toString().replaceAll(",", "");
    }

    /**
     * Only the inner edit field changes. The layout's own enabled state is not passed to super.
     */
    @Override
    public void setEnabled(boolean enabled) {
        edit.setEnabled(enabled);
    }

    public void setEssential(boolean visible) {
        icEssential.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Parses the string into meters and pyeong but leaves the visible text unchanged. isListening
     * stays false for 1000 ms, so a setText made in that window neither overwrites the values nor
     * calls the listener. Unparseable input leaves the values as they were but still mutes the
     * watcher for the delay.
     */
    public void setMeter(String meterText) {
        isListening = false;

        try {
            meters = Float.parseFloat(meterText);
            pyeong = meters * 0.3025F;
        } catch (Exception e) {}

        postDelayed(() -> isListening = true, 1000);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public void setText(Spanned spanned) { edit.setText(spanned); }

    public void setText(String text) {
        // This goes through the watcher, so while isListening is true the units are recomputed and
        // the listener is called.
        edit.setText(text);
    }

    public void setUnit(String text) {
        textUnit.setText(text);
        textInnerUnit.setText(text);
    }

    public interface OnTextChangeListener {
        /**
         * text is the typed text with commas removed. float_value is its parsed number, in
         * whichever unit isMeterInput selects.
         */
        void onTextChanged(ComponentEditTextDecimal component, String text, float float_value);
    }
}
