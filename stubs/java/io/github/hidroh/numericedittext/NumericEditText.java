/*
 * Stand-in for NumericEditText (package io.github.hidroh.numericedittext). No registry reachable
 * here serves it. The app uses it only through the EditText API and strips "," from its text, so
 * this is an EditText for decimal numbers that groups the integer part with "," while typing
 * (12345.5 shows as 12,345.5). It has only the constructors that layout inflation uses.
 */
package io.github.hidroh.numericedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class NumericEditText extends EditText {

    private boolean formatting;

    public NumericEditText(Context context) {
        super(context);
        init();
    }

    public NumericEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString());
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    /** Groups the integer digits by three with ","; a sign and a decimal part are kept as typed. */
    private static String group(String text) {
        String plain = text.replace(",", "");
        String sign = plain.startsWith("-") ? "-" : "";
        String body = plain.substring(sign.length());
        int dot = body.indexOf('.');
        String integer = dot < 0 ? body : body.substring(0, dot);
        String fraction = dot < 0 ? "" : body.substring(dot);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                out.append(',');
            }
            out.append(integer.charAt(i));
        }
        return sign + out + fraction;
    }
}
