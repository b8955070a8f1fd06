/*
 * Sets the check box and text fields of ApiBlockedAgency.Adapter.ViewHolder to the views with
 * matching ids; ButterKnife.bind in the holder constructor finds this class by the holder's binary
 * name plus _ViewBinding.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiBlockedAgency$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiBlockedAgency$Adapter$ViewHolder_ViewBinding(ApiBlockedAgency.Adapter.ViewHolder target, View source) {
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
