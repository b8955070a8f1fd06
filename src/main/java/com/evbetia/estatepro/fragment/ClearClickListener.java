/*
 * Clears a form of five edit fields when clicked: it first hides the soft keyboard through the
 * first field, then sets each field's text to empty.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import com.evbetia.estatepro.data.EstateApp;

final class ClearClickListener implements View.OnClickListener {
    final EditText edit1;
    final EditText edit2;
    final EditText edit3;
    final EditText edit4;
    final EditText edit5;

    ClearClickListener(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5) {
        this.edit1 = editText;
        this.edit2 = editText2;
        this.edit3 = editText3;
        this.edit4 = editText4;
        this.edit5 = editText5;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden before the text is cleared, always through edit1, whichever field
        // had focus.
        EstateApp.companion.hideKeyboard(this.edit1);
        this.edit1.setText("");
        this.edit2.setText("");
        this.edit3.setText("");
        this.edit4.setText("");
        this.edit5.setText("");
    }
}
