/*
 * Sets the three TextView fields of ApiApartDetailNaver.Adapter.ViewHolder to the views with
 * matching ids in one row; ButterKnife.bind in the holder constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiApartDetailNaver$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiApartDetailNaver$Adapter$ViewHolder_ViewBinding(ApiApartDetailNaver.Adapter.ViewHolder target, View source) {
    // A missing id or a view that is not a TextView makes the lookup throw, and the error names
    // the field.
    target.textPType = Utils.findRequiredViewAsType(source, R.id.textPType, "field 'textPType'", TextView.class);
    target.textBunYangArea = Utils.findRequiredViewAsType(source, R.id.textBunYangArea, "field 'textBunYangArea'", TextView.class);
    target.textDedicatedArea = Utils.findRequiredViewAsType(source, R.id.textDedicatedArea, "field 'textDedicatedArea'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
