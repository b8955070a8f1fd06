/*
 * A labelled phone-number field with a call button. The platform's
 * PhoneNumberFormattingTextWatcher formats the number as it is typed. Tapping the button either
 * passes the number to an attached AcvBase through dialPhoneForResult or, with none attached,
 * opens the dialer with a tel: URI. The title and hint come from styled attributes 7 and 2.
 */
package com.evbetia.estatepro.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.R;

public class ComponentEditTextPhone extends RelativeLayout {
    private Context context;
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.text) public EditText edit;
    @BindView(R.id.btnCall) public TextView btnCall;
    private AcvBase activity;

    public ComponentEditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initView runs before the context field is stored, so it uses its own parameter rather
        // than the field.
        initView(context);

        this.context = context;

        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ComponentEditText, 0, 0);

        String v;

        v = array.getString(7);
        if (!TextUtils.isEmpty(v)) {
            textTitle.setText(v + " ");
        }

        v = array.getString(2);
        if (!TextUtils.isEmpty(v)) {
            edit.setHint(v);
        }

        array.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_edittext_phone, this, true);
        ButterKnife.bind(this);

        // The watcher is attached once when the view is built, so every instance formats input
        // from the start.
        edit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    public void addTextWatcher(TextWatcher w) {
        edit.addTextChangedListener(w);
    }

    public String getText() { return edit.getText().toString(); }

    /**
     * The binding class wires this to btnCall. The activity path runs even when the field is
     * empty, while the dialer fallback runs only for non-empty text. Formatting characters stay in
     * the number either way.
     */
    @OnClick public void onCall() {
        if (activity != null) {
            activity.dialPhoneForResult(edit.getText().toString());
        } else {
            if (edit.getText().length() > 0) {
                Uri number = Uri.parse("tel:" + edit.getText().toString());
                Intent dial = new Intent(Intent.ACTION_DIAL, number);
                context.startActivity(dial);
            }
        }
    }

    /**
     * The activity is optional. Passing null brings back the dialer fallback.
     */
    public void setAcv(AcvBase activity) {
        this.activity = activity;
    }

    public void setText(Spanned spanned) {
        edit.setText(spanned);
    }

    public void setText(String s) {
        edit.setText(s);
    }
}
