/*
 * A labelled pair of from/to inputs that share one unit label. The inputType attribute picks the
 * behaviour: plain text, signed numbers, whole numbers regrouped with thousands separators as
 * typed, phone numbers, or read-only fields that open a date or time picker when tapped. The mode
 * is fixed in the constructor. getFrom and getTo strip commas only when a field's input type is
 * exactly TYPE_CLASS_NUMBER. The float getters parse that result through App.parseFloatOrDefault.
 */
package com.evbetia.estatepro.component;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class ComponentEditTextRange extends RelativeLayout {
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.etFrom) public EditText etFrom;
    @BindView(R.id.textUnitFrom) public TextView textUnitFrom;
    @BindView(R.id.etTo) public EditText etTo;
    @BindView(R.id.textUnitTo) public TextView textUnitTo;

    public ComponentEditTextRange(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentEditText, 0, 0);

        String v = array.getString(7);
        if (!TextUtils.isEmpty(v)) {
            textTitle.setText(v + " ");
        }

        v = array.getString(2);
        if (!TextUtils.isEmpty(v)) {
            this.etFrom.setHint(v);
        }

        // When index 9 gives a unit, it is shown after both fields. Otherwise the labels keep the
        // visibility set in the layout.
        v = array.getString(9);
        if (!TextUtils.isEmpty(v)) {
            textUnitFrom.setVisibility(View.VISIBLE);
            textUnitTo.setVisibility(View.VISIBLE);
            textUnitFrom.setText(v);
            textUnitTo.setText(v);
        }

        // Index 3 holds the mode and defaults to TYPE_CLASS_TEXT. The array is recycled here
        // because every attribute has been read. The raw value is applied to both fields first,
        // and the branches below may replace it.
        int inputType = array.getInt(3, EditorInfo.TYPE_CLASS_TEXT);
        array.recycle();
        this.etFrom.setInputType(inputType);
        etTo.setInputType(inputType);

        if (inputType == EditorInfo.TYPE_CLASS_TEXT) {
            this.etFrom.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            etTo.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }

        // The datetime class is swapped for a signed-number keyboard.
        if (inputType == EditorInfo.TYPE_CLASS_DATETIME) {
            this.etFrom.setInputType(
                    EditorInfo.TYPE_CLASS_NUMBER
                    |
                    EditorInfo.TYPE_NUMBER_FLAG_SIGNED
            );

            etTo.setInputType(
                    EditorInfo.TYPE_CLASS_NUMBER
                            |
                            EditorInfo.TYPE_NUMBER_FLAG_SIGNED
            );
        }

        // 숫자
        if (inputType == EditorInfo.TYPE_CLASS_NUMBER) {
            this.etFrom.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher removes itself before setText and re-adds itself afterwards.
                    // setText fires the watchers again, and without this step the formatting would
                    // call itself over and over.
                    ComponentEditTextRange.this.etFrom.removeTextChangedListener(this);

                    try {
                        // Example: "12345" becomes "12,345", and the cursor moves to the end. Text
                        // that Long.parseLong rejects, such as empty text, is left as typed.
                        ComponentEditTextRange.this.etFrom.setText(String.format("%,d", Long.parseLong(editable.toString().replaceAll(",", ""))));
                        ComponentEditTextRange.this.etFrom.setSelection(ComponentEditTextRange.this.etFrom.getText().length());
                    } catch (Exception ignored) {
                    }

                    ComponentEditTextRange.this.etFrom.addTextChangedListener(this);
                }
            });

            etTo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // etTo reformats in onTextChanged from the charSequence passed in, not in
                    // afterTextChanged, with the same remove and re-add guard.
                    etTo.removeTextChangedListener(this);

                    try {
                        etTo.setText(String.format("%,d", Long.parseLong(charSequence.toString().replaceAll(",", ""))));
                        etTo.setSelection(etTo.getText().length());
                    } catch (Exception ignored) {}

                    etTo.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        // 소수점+숫자
        if (inputType == EditorInfo.TYPE_NUMBER_FLAG_DECIMAL) {
            // The number class is added to the decimal flag, so the keyboard is numeric with a
            // decimal point. The watchers below use the same whole-number formatting, so text that
            // Long.parseLong rejects, such as text containing '.', is left as typed.
            this.etFrom.setInputType(inputType | EditorInfo.TYPE_CLASS_NUMBER);
            etTo.setInputType(inputType | EditorInfo.TYPE_CLASS_NUMBER);

            // 숫자
            this.etFrom.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    ComponentEditTextRange.this.etFrom.removeTextChangedListener(this);

                    try {
                        ComponentEditTextRange.this.etFrom.setText(String.format("%,d", Long.parseLong(editable.toString().replaceAll(",", ""))));
                        ComponentEditTextRange.this.etFrom.setSelection(ComponentEditTextRange.this.etFrom.getText().length());
                    } catch (Exception ignored) {
                    }

                    ComponentEditTextRange.this.etFrom.addTextChangedListener(this);
                }
            });

            etTo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    etTo.removeTextChangedListener(this);

                    try {
                        etTo.setText(String.format("%,d", Long.parseLong(charSequence.toString().replaceAll(",", ""))));
                        etTo.setSelection(etTo.getText().length());
                    } catch (Exception ignored) {}

                    etTo.addTextChangedListener(this);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }

        // Phone
        if (inputType == EditorInfo.TYPE_CLASS_PHONE) {
            // Each field gets its own watcher instance.
            this.etFrom.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            etTo.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }

        // Date
        if (inputType == 99999) {
            // Making the field non-focusable keeps the keyboard from opening, so a tap reaches the
            // click listener. The picker then writes the chosen value with setText.
            this.etFrom.setFocusable(false);
            this.etFrom.setGravity(Gravity.CENTER);
            this.etFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is the constructor parameter, captured by the listener.
                    showDatePicker(context, etFrom);
                }
            });

            etTo.setFocusable(false);
            etTo.setGravity(Gravity.CENTER);
            etTo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(context, etTo);
                }
            });
        }

        // Time
        if (inputType == 99998) {
            // Same setup as date mode, but a tap opens the time picker.
            this.etFrom.setFocusable(false);
            this.etFrom.setGravity(Gravity.CENTER);
            this.etFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(context, etFrom);
                }
            });

            etTo.setFocusable(false);
            etTo.setGravity(Gravity.CENTER);
            etTo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(context, etTo);
                }
            });
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_edittext_range, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The picker opens on the current date. Calendar months count from zero, so onDateSet adds 1
     * before formatting: month 0, day 7 gives "-01-07" after the year.
     */
    private void showDatePicker(Context context, final EditText editText) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                editText.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, year, month, day);

        picker.show();
    }

    private void showTimePicker(Context context, final EditText editText) {
        // Joda DateTime supplies the current hour and minute. The true argument below selects the
        // 24-hour view, and a pick of 9:05 is written as "09:05".
        AbstractDateTime now = DateTime.now();

        TimePickerDialog picker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                editText.setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, now.getHourOfDay(), now.getMinuteOfHour(), true);

        picker.show();
    }

    /**
     * w1 goes to the from field and w2 to the to field. They are added after the constructor's
     * formatting watchers, so those run first.
     */
    public void addTextWatchers(TextWatcher w1, TextWatcher w2) {
        etFrom.addTextChangedListener(w1);
        etTo.addTextChangedListener(w2);
    }

    public boolean hasValue() {
        // True when either side passes App.isNotBlankOrZero, so one filled end counts as a value.
        return (App.isNotBlankOrZero(etFrom.getText().toString()) || App.isNotBlankOrZero(etTo.getText().toString()));
    }

    public void setRange(String from, String to) {
        // In number mode, setText runs the formatting watchers, so "1000" is shown as "1,000".
        etFrom.setText(from);
        etTo.setText(to);
    }

    public String getFrom() {
        // The check is an exact match, so a field whose type carries extra flags, such as signed
        // or decimal, returns its text with commas kept.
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
