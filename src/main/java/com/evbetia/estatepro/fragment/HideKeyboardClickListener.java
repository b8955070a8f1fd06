/*
 * Hides the soft keyboard through one given field. The edit screen sets it on its body, so tapping
 * outside the fields closes the keyboard.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import com.evbetia.estatepro.data.EstateApp;

final class HideKeyboardClickListener implements View.OnClickListener {
    private final EditText editText;

    HideKeyboardClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View it) {
        EstateApp.companion.hideKeyboard(this.editText);

    }
}
