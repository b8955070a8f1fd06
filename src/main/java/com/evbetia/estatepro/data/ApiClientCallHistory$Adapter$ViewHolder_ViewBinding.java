/*
 * Assigns the memo, call-time and two counselor TextViews of
 * ApiClientCallHistory$Adapter$ViewHolder from the row view by id.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientCallHistory$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A missing id or a view that is not a TextView makes the lookup throw, with the quoted field
   * name in the error. Unbind leaves these fields set.
   */
  public ApiClientCallHistory$Adapter$ViewHolder_ViewBinding(
      ApiClientCallHistory$Adapter$ViewHolder target, View source) {
    target.textMemo = Utils.findRequiredViewAsType(source, R.id.textMemo, "field 'textMemo'", TextView.class);
    target.textCallTime = Utils.findRequiredViewAsType(source, R.id.textCallTime, "field 'textCallTime'", TextView.class);
    target.titleCounselor = Utils.findRequiredViewAsType(source, R.id.titleCounselor, "field 'titleCounselor'", TextView.class);
    target.textCounselor = Utils.findRequiredViewAsType(source, R.id.textCounselor, "field 'textCounselor'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
