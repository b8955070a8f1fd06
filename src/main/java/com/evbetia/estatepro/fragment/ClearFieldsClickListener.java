/*
 * Click handler that empties five text fields at once for the edit screen's clear button. It
 * changes only the fields, so the tile keeps its old values until Done copies the text back.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import com.evbetia.estatepro.data.EstateApp;

final class ClearFieldsClickListener implements View.OnClickListener {
    private final EditText edit1;
    private final EditText edit2;
    private final EditText edit3;
    private final EditText edit4;
    private final EditText edit5;

    ClearFieldsClickListener(EditText edit1, EditText edit2, EditText edit3, EditText edit4, EditText edit5) {
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.edit5 = edit5;
    }

    @Override
    public final void onClick(View it) {
        // The keyboard is hidden through edit1, whichever field has focus.
        EstateApp.companion.hideKeyboard(this.edit1);
        this.edit1.setText((CharSequence)"");
        this.edit2.setText((CharSequence)"");
        this.edit3.setText((CharSequence)"");
        this.edit4.setText((CharSequence)"");
        this.edit5.setText((CharSequence)"");
    }
}
