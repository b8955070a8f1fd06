/*
 * Sets the row container, check box and text fields of ApiApartList.Adapter.ViewHolder to the
 * views with matching ids; ButterKnife.bind in the holder constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiApartList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiApartList$Adapter$ViewHolder_ViewBinding(ApiApartList.Adapter.ViewHolder target, View source) {
    // Each lookup throws when the id is absent or the view has another type.
    target.loBody = Utils.findRequiredViewAsType(source, R.id.loBody, "field 'loBody'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
