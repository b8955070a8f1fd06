/*
 * Finds the view with id check in an inflated area grid cell and stores it as the holder's
 * checkBox, throwing if it is missing or not a CheckBox.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiSendEchoConfig$Adapter$ViewHolder_ViewBinding implements Unbinder {

  public ApiSendEchoConfig$Adapter$ViewHolder_ViewBinding(ApiSendEchoConfig.Adapter.ViewHolder target, View view) {

    target.checkBox = Utils.findRequiredViewAsType(view, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
