/*
 * Fills the start and end date fields of the date-range dialog from its layout by id. Both lookups
 * are required, so a layout missing either one fails binding with a message naming the field.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgNaverSendDate_ViewBinding implements Unbinder {
    public DlgNaverSendDate_ViewBinding(
            final DlgNaverSendDate target, View source) {
        target.etStart =
            Utils.findRequiredViewAsType(source, R.id.etStart, "field 'etStart'", EditText.class);
        target.etEnd =
            Utils.findRequiredViewAsType(source, R.id.etEnd, "field 'etEnd'", EditText.class);
    }
    @Override
    public void unbind() {
    }
}
