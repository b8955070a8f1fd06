package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

public class AcvPrefSMSBlockList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * All three views are looked up by id in the row inflated from list_item_sms_blocked, so that
   * layout must contain each id.
   */
  public AcvPrefSMSBlockList$Adapter$ViewHolder_ViewBinding(AcvPrefSMSBlockList.Adapter.ViewHolder target, View source) {
    target.textPhoneNo = c_2.e(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    target.textName = c_2.e(source, R.id.textName, "field 'textName'", TextView.class);
    target.btnDel = c_2.e(source, R.id.btnDel, "field 'btnDel'", ImageButton.class);
  }
}
