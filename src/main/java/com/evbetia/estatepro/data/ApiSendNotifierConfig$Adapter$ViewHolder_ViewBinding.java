/*
 * Assigns the check box with id check in an inflated area row to
 * ApiSendNotifierConfig.Adapter.ViewHolder when ButterKnife.bind runs in that holder; the lookup
 * throws if the view is missing or is not a CheckBox.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiSendNotifierConfig$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiSendNotifierConfig$Adapter$ViewHolder_ViewBinding(ApiSendNotifierConfig.Adapter.ViewHolder target,
      View source) {
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
