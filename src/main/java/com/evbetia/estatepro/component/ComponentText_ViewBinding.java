/*
 * Assigns the title, value and unit TextViews of a ComponentText from its inflated layout.
 * findRequiredViewAsType throws if any id is absent or has the wrong type.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentText_ViewBinding implements Unbinder {
  public ComponentText_ViewBinding(ComponentText target, View source) {
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
  }

  /**
   * Fields are not nulled here, so the target keeps its views after unbind.
   */
  @Override
  public void unbind() {
    // nothing to release
  }

}
