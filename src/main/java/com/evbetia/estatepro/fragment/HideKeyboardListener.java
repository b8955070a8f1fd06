/*
 * Click listener that only hides the soft keyboard, passing the edit field it was built with to
 * EstateApp.companion.hideKeyboard.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import com.evbetia.estatepro.data.EstateApp;

final class HideKeyboardListener implements View.OnClickListener {
    final EditText editText;

    HideKeyboardListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        EstateApp.companion.hideKeyboard(this.editText);
    }
}
