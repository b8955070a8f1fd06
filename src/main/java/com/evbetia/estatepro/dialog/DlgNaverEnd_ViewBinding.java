/*
 * Fills the dialog's textEndCount field from the layout by id. The lookup is required, so a layout
 * without that view fails binding with an error.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgNaverEnd_ViewBinding implements Unbinder {
    public DlgNaverEnd_ViewBinding(
            final DlgNaverEnd target, View source) {
        target.textEndCount =
            Utils.findRequiredViewAsType(source, R.id.textEndCount, "field 'textEndCount'", TextView.class);
    }
    @Override
    public void unbind() {
    }
}
