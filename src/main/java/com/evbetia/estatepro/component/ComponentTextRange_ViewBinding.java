/*
 * Assigns the five TextViews of a ComponentTextRange from its inflated layout when
 * ButterKnife.bind runs in that view's constructor. A missing or mistyped id makes
 * findRequiredViewAsType throw.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentTextRange_ViewBinding implements Unbinder {
  public ComponentTextRange_ViewBinding(ComponentTextRange target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textFrom, "field 'textFrom'", TextView.class);
    target.textUnitFrom = Utils.findRequiredViewAsType(source, R.id.textUnitFrom, "field 'textUnitFrom'", TextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textTo, "field 'textTo'", TextView.class);
    target.textUnitTo = Utils.findRequiredViewAsType(source, R.id.textUnitTo, "field 'textUnitTo'", TextView.class);
  }

  /**
   * The target's fields are not cleared, so they still point at their views after unbind.
   */
  @Override
  public void unbind() {
    // nothing to release
  }

}
