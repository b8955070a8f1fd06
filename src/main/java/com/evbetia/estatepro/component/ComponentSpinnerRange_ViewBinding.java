/*
 * Fills the five view fields of ComponentSpinnerRange (the title, the two EasySpinner controls and
 * their unit labels) by id from the source view; no click handlers are attached here.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

public class ComponentSpinnerRange_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if its id is absent or the view has another type, so
   * component_spinner_range must contain all five ids.
   */
  public ComponentSpinnerRange_ViewBinding(ComponentSpinnerRange target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.spinnerFrom = Utils.findRequiredViewAsType(source, R.id.spinnerFrom, "field 'spinnerFrom'", EasySpinner.class);
    target.textUnitFrom = Utils.findRequiredViewAsType(source, R.id.textUnitFrom, "field 'textUnitFrom'", TextView.class);
    target.spinnerTo = Utils.findRequiredViewAsType(source, R.id.spinnerTo, "field 'spinnerTo'", EasySpinner.class);
    target.textUnitTo = Utils.findRequiredViewAsType(source, R.id.textUnitTo, "field 'textUnitTo'", TextView.class);
  }

  /**
   * unbind does not reset the fields.
   */
  @Override
  public void unbind() {
  }
}
