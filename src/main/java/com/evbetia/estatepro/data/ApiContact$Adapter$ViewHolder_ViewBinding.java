/*
 * Sets the contact row holder's checkbox and phone-number TextView from its row view when
 * ButterKnife.bind runs for that holder; a missing id or wrong view type makes the lookup throw.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiContact$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiContact$Adapter$ViewHolder_ViewBinding(final ApiContact.Adapter.ViewHolder target, View source) {
        target.checkName = Utils.findRequiredViewAsType(source, R.id.checkName, "field 'checkName'", CheckBox.class);
        target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
