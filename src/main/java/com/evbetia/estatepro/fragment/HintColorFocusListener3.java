/*
 * Focus handler for edit3. While the field is focused the hint color is 0, which is fully
 * transparent, so the hint vanishes. When focus leaves, the stored color returns.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

public final class HintColorFocusListener3 implements View.OnFocusChangeListener {
    private final EditText editText;
    private final int color;

    HintColorFocusListener3(EditText editText, int color) {
        this.editText = editText;
        this.color = color;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.editText.setHintTextColor(hasFocus ? 0 : this.color);
    }
}
