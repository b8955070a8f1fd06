/*
 * Connects an SMS block-list row layout to its view holder: the constructor looks up the phone
 * number text, name text and delete button in the row view and stores them in the holder's fields.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcvPrefSMSBlockList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public AcvPrefSMSBlockList$Adapter$ViewHolder_ViewBinding(AcvPrefSMSBlockList.Adapter.ViewHolder target, View source) {
    target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
