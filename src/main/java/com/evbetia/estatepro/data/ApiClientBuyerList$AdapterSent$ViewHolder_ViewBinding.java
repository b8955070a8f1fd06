/*
 * Binds the single CheckBox of ApiClientBuyerList.AdapterSent.ViewHolder. The field checkBox is
 * found by the id check, not by an id matching its own name.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientBuyerList$AdapterSent$ViewHolder_ViewBinding implements Unbinder {
  public ApiClientBuyerList$AdapterSent$ViewHolder_ViewBinding(
      ApiClientBuyerList.AdapterSent.ViewHolder target, View source) {
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
