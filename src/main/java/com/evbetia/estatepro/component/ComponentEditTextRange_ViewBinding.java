/*
 * Fills the five view fields of a ComponentEditTextRange (title, from and to inputs, and their
 * unit labels) by looking each one up by id inside the given source view.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentEditTextRange_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if an id is absent or its view has another type, so the inflated
   * layout must contain all five ids with matching view classes.
   */
  public ComponentEditTextRange_ViewBinding(ComponentEditTextRange target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.etFrom = Utils.findRequiredViewAsType(source, R.id.etFrom, "field 'etFrom'", EditText.class);
    target.textUnitFrom = Utils.findRequiredViewAsType(source, R.id.textUnitFrom, "field 'textUnitFrom'", TextView.class);
    target.etTo = Utils.findRequiredViewAsType(source, R.id.etTo, "field 'etTo'", EditText.class);
    target.textUnitTo = Utils.findRequiredViewAsType(source, R.id.textUnitTo, "field 'textUnitTo'", TextView.class);
  }

  /**
   * unbind clears nothing, so the fields keep their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
