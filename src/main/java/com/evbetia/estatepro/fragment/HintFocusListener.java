/*
 * Makes an edit field's hint invisible while the field has focus by setting hint colour 0, which
 * is fully transparent, and restores the given hint colour when focus leaves.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

public final class HintFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final int hintColor;

    HintFocusListener(EditText editText, int i) {
        this.editText = editText;
        this.hintColor = i;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.editText.setHintTextColor(z ? 0 : this.hintColor);
    }
}
