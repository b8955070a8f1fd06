package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * Binds the five range views from ids that match the field names.
 */
public class ComponentTextRange_ViewBinding implements Unbinder {
  public ComponentTextRange_ViewBinding(ComponentTextRange target, View source) {
    target.textTitle = Utils.e(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textFrom = Utils.e(source, R.id.textFrom, "field 'textFrom'", TextView.class);
    target.textUnitFrom = Utils.e(source, R.id.textUnitFrom, "field 'textUnitFrom'", TextView.class);
    target.textTo = Utils.e(source, R.id.textTo, "field 'textTo'", TextView.class);
    target.textUnitTo = Utils.e(source, R.id.textUnitTo, "field 'textUnitTo'", TextView.class);
  }

  /**
   * The fields stay set after unbind, so the target keeps its views.
   */
  @Override
  public void unbind() {
    // nothing to release
  }

}
