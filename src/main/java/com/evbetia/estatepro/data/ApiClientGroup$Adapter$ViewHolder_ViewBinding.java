/*
 * Stores the name and count labels, the button container and the edit and delete buttons of a
 * client-group row in ApiClientGroup.Adapter.ViewHolder. The holder's bind code then sets their
 * text, listeners and container visibility.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientGroup$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is absent or the view has a different class.
   */
  public ApiClientGroup$Adapter$ViewHolder_ViewBinding(ApiClientGroup.Adapter.ViewHolder target,
      View source) {
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.loButton = Utils.findRequiredViewAsType(source, R.id.loButton, "field 'loButton'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
