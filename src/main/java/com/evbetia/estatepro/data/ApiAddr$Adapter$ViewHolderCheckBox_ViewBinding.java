/*
 * Assigns the body layout, checkbox and label of an address grid cell when ViewHolderCheckBox's
 * constructor calls ButterKnife.bind. Each lookup throws if the id is absent or the view is of
 * another type.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiAddr$Adapter$ViewHolderCheckBox_ViewBinding implements Unbinder {
  public ApiAddr$Adapter$ViewHolderCheckBox_ViewBinding(ApiAddr.Adapter.ViewHolderCheckBox target, View source) {
    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    // nothing to release
  }

}
