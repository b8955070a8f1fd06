/*
 * Compound form field that inflates a title, an essential-mark icon, an edit box and unit labels,
 * then configures them once in the constructor from styled attributes. An integer mode attribute
 * picks the keyboard type and any extra behaviour: thousands-separated numbers, phone formatting,
 * password masking, or a non-focusable box that opens a date or year-month picker and writes the
 * chosen value back as text. Callers read values through getText, getInt and getFloat. They
 * receive text changes and focus loss through the two optional listener interfaces.
 */
package com.evbetia.estatepro.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import kotlin.text.Regex;

import java.util.Calendar;
import java.util.Locale;

/**
 * 타이틀(*존재여부), edit box, 단위
 */
public final class ComponentEditText extends RelativeLayout {

    public ImageView icEssential;
    public TextView textTitle, textInnerUnit;
    public EditText edit;
    public TextView textUnit;

    /**
     * Both listeners are optional; while null, text changes and focus loss are simply not
     * reported.
     */
    private OnTextChangeListener onTextChangeListener;
    private OnFocusOutListener onFocusOutListener;

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public interface OnFocusOutListener {
        void onFocusOut();
    }

    public void setOnFocusOutListener(OnFocusOutListener onFocusOutListener) {
        this.onFocusOutListener = onFocusOutListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        edit.addTextChangedListener(textWatcher);
    }

    /**
     * True only while the icon is VISIBLE, so GONE from the constructor and INVISIBLE from
     * setEssntial both count as not essential.
     */
    public boolean isEssential() {
        return icEssential.getVisibility() == VISIBLE;
    }

    public ComponentEditText(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Views must exist before the attribute values below are applied to them.
        initViews(context);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ComponentEditText, 0, 0);

        // Attribute index 7 supplies the title, and a trailing space is appended to it.
        String title = ta.getString(7);
        if(!TextUtils.isEmpty(title)) textTitle.setText(title+" ");

        String hint = ta.getString(2);
        if(!TextUtils.isEmpty(hint)) edit.setHint(hint);

        String innerUnit = ta.getString(9);
        if(!TextUtils.isEmpty(innerUnit)) {
            textInnerUnit.setText(innerUnit);
            textInnerUnit.setVisibility(VISIBLE);
        }

        boolean showUnit = ta.getBoolean(1, false);
        textUnit.setVisibility(showUnit ? VISIBLE : GONE);

        // A length limit is set only for positive values; the default of 0 leaves the edit box's
        // filters as they are.
        int maxLength = ta.getInt(4, 0);
        if (maxLength > 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            edit.setFilters(FilterArray);
        }

        // The mode defaults to 1, plain text. Every mode except 999999 is first passed raw to
        // setInputType, and the branches below then replace that value for their own modes.
        int inputType = ta.getInt(3, 1);

        if (inputType != 999999) edit.setInputType(inputType);

        if (inputType == 1 /*일반*/) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == 4 /*숫자만*/) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        // Modes 2 and 4 regroup the number after every edit with Korean-locale separators: typing
        // 12345 strips any commas, parses 12345 and writes back 12,345.
        if(inputType == 2 || inputType == 4) {
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher detaches before setText so its own rewrite does not call it
                    // again, then reattaches. Text that does not parse as a long is left as typed,
                    // such as an empty box, a lone minus sign or more than 19 digits.
                    edit.removeTextChangedListener(this);
                    try {
                        edit.setText(String.format(Locale.KOREA, "%,d", Long.parseLong(new Regex(",").replace(editable.toString(), ""))));
                        // setText moves the cursor, so it is put back at the end.
                        edit.setSelection(edit.getText().length());
                    } catch (Exception e) { }
                    edit.addTextChangedListener(this);
                }
            });
        }

        // This mode opens a decimal keyboard but applies the same whole-number formatting, so text
        // containing a decimal point fails the parse and stays unformatted.
        if (inputType == 8192 /*숫자*/) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    edit.removeTextChangedListener(this);
                    try {
                        edit.setText(String.format(Locale.KOREA, "%,d", Long.parseLong(new Regex(",").replace(editable.toString(), ""))));
                        edit.setSelection(edit.getText().length());
                    } catch (Exception e) {
                    }
                    edit.addTextChangedListener(this);
                }
            });
        }

        if (inputType == 2222 /*숫자: 음수허용X*/) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (inputType == 1111) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Raw value 3 also equals TYPE_CLASS_PHONE, which getText checks before removing spaces.
        if (inputType == 3 /*전화번호*/) {
            edit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }

        // Date mode: tapping opens a day picker instead of the keyboard, and the text is centred.
        if (inputType == 99999) {
            edit.setFocusable(false);
            edit.setGravity(Gravity.CENTER);
            edit.setOnClickListener((view) -> showDatePicker(context));
        }

        // Year-month mode; this is the one value that skipped the raw setInputType call above.
        if (inputType == 999999) {
            edit.setFocusable(false);
            edit.setGravity(Gravity.CENTER);
            edit.setOnClickListener((view) -> showYearMonthPicker(context));
        }

        if (inputType == 128 /*비밀번호*/)
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The title width falls back to the componentTitleMinWidth dimension when the attribute is
        // absent.
        int titleWidth = ta.getDimensionPixelSize(8,
                getResources().getDimensionPixelSize(R.dimen.componentTitleMinWidth));
        textTitle.setWidth(titleWidth);

        boolean titleBg = ta.getBoolean(6, false);
        if(titleBg) {
            textTitle.setTextColor(getResources().getColor(R.color.textBase));
            textTitle.setBackgroundColor(getResources().getColor(R.color.naverTitleBg));
        }

        // This watcher is added after the formatting watchers. A listener therefore gets the typed
        // text, then gets a second call with the formatted text when a formatter rewrites it.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (onTextChangeListener != null) onTextChangeListener.onTextChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        boolean isEssntial = ta.getBoolean(0, false);
        icEssential.setVisibility(isEssntial ? VISIBLE : GONE);
        // Recycled only after every attribute has been read; no reads may follow.
        ta.recycle();

        // The callback fires only when the edit box loses focus, not when it gains it.
        edit.setOnFocusChangeListener((view, b) -> {
            if (!b && onFocusOutListener != null) onFocusOutListener.onFocusOut();
        });
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_edittext_2, this, true);
        icEssential = findViewById(R.id.icEssential);
        textTitle = findViewById(R.id.textTitle);
        edit = findViewById(R.id.edit);
        textInnerUnit = findViewById(R.id.textInnerUnit);
        textUnit = findViewById(R.id.textUnit);
    }

    public EditText getEdit() {
        return edit;
    }

    /**
     * These setters swap only the field reference. The inflated views, and the listeners the
     * constructor attached, stay on the original views.
     */
    public void setEdit(EditText edit) {
        this.edit = edit;
    }

    public ImageView getIcEssential() {
        return icEssential;
    }

    public void setIcEssential(ImageView icEssential) {
        this.icEssential = icEssential;
    }

    public TextView getTextInnerUnit() {
        return textInnerUnit;
    }

    public void setTextInnerUnit(TextView textInnerUnit) {
        this.textInnerUnit = textInnerUnit;
    }

    public TextView getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(TextView textTitle) {
        this.textTitle = textTitle;
    }

    public TextView getTextUnit() {
        return textUnit;
    }

    public void setTextUnit(TextView textUnit) {
        this.textUnit = textUnit;
    }

    /**
     * Both parse the raw edit text with its separators still in place, through App helpers.
     */
    public float getFloat() {
        return App.parseFloatOrDefault(edit.getText().toString());
    }

    public int getInt() {
        return App.parseIntOrMinusOne(edit.getText().toString());
    }

    public String getText() {

        // Commas are stripped only when the input type equals TYPE_CLASS_NUMBER or
        // TYPE_NUMBER_FLAG_DECIMAL exactly. Mode 2 sets exactly TYPE_CLASS_NUMBER, so 12,345 comes
        // back as 12345; combined flags, such as mode 4's signed number, return the text as shown.
        if(edit.getInputType() == InputType.TYPE_CLASS_NUMBER || edit.getInputType() == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            return new Regex(",").replace(edit.getText().toString(), "");
        } else if(edit.getInputType() == InputType.TYPE_CLASS_PHONE) {
            return new Regex(" ").replace(edit.getText().toString(), "");
        }

        return edit.getText().toString();
    }

    public void setText(String s) {
        edit.setText(s);
    }

    public void setVal(Spanned spanned) {
        edit.setText(spanned);
    }

    public void setVal(String text) {
        edit.setText(text);
    }

    public void setUnit(String unit) {
        textUnit.setText(unit);
        textInnerUnit.setText(unit);
    }

    public void setEssntial(boolean b) {
        // Hides with INVISIBLE, unlike the constructor's GONE, so the icon's space stays reserved.
        icEssential.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    /**
     * The enabled state comes from the edit box alone, not from this layout.
     */
    @Override
    public boolean isEnabled() {
        return edit.isEnabled();
    }

    @Override
    public void setEnabled(boolean b) {
        edit.setEnabled(b);
        // The unit label turns light gray when disabled and black when enabled; setFocusable below
        // does the same.
        textUnit.setTextColor((b==true) ? Color.BLACK : Color.LTGRAY);
    }

    @Override
    public void setFocusable(boolean b) {
        edit.setFocusable(b);
        textUnit.setTextColor((b==true) ? Color.BLACK : Color.LTGRAY);
    }


    private void showYearMonthPicker(Context context) {

        com.rackspira.kristiawan.rackmonthpicker.RackMonthPicker calendarEditDlg =
                new com.rackspira.kristiawan.rackmonthpicker.RackMonthPicker(context);

        calendarEditDlg.setLocale(Locale.KOREA);
        calendarEditDlg.setPositiveText("확인");

        // The chosen year and month value are written as year-MM, with the month padded to two
        // digits.
        calendarEditDlg.setPositiveButton((monthOfYear, dayOfMonth, hourOfDay, year, minute) ->
                edit.setText(String.format("%d-%02d", year, monthOfYear)) );

        calendarEditDlg.setColorTheme(R.color.colorAccent);
        calendarEditDlg.setNegativeText("취소");

        // Cancelling uses the shared listener, which only dismisses the dialog.
        calendarEditDlg.setNegativeButton(DismissAction.instance);

        calendarEditDlg.show();
    }

    private void showDatePicker(Context context) {
        // The picker opens on the current date.
        Calendar calendar = Calendar.getInstance();

        int nYear = calendar.get(Calendar.YEAR);
        int nMonth = calendar.get(Calendar.MONTH);
        int nDay = calendar.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog months start at zero, hence month + 1: a picked month 0 is written as
        // 01.
        new DatePickerDialog(context, (datePicker, year, month, day) ->
                edit.setText(String.format("%d-%02d-%02d", year, month + 1, day)), nYear, nMonth, nDay)
                .show();
    }

}
