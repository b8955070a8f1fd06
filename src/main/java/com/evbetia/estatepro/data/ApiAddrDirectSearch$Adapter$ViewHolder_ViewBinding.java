/*
 * Assigns the address TextView of an ApiAddrDirectSearch list row. findRequiredViewAsType throws
 * if the layout lacks R.id.textAddr or that view is not a TextView.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiAddrDirectSearch$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiAddrDirectSearch$Adapter$ViewHolder_ViewBinding(ApiAddrDirectSearch.Adapter.ViewHolder target, View source) {
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    // nothing to release
  }

}
