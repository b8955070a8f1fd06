/*
 * Assigns the four text views of an SMS history row (phone number, contact name, content and time)
 * to SqlSmsHistory.Adapter.ViewHolder by id.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class SqlSmsHistory$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is absent from source or is not a TextView, so the row layout
   * must contain all four views.
   */
  public SqlSmsHistory$Adapter$ViewHolder_ViewBinding(SqlSmsHistory.Adapter.ViewHolder target, View source) {
    target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    target.textContactName = Utils.findRequiredViewAsType(source, R.id.textContactName, "field 'textContactName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
