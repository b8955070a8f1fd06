/*
 * Assigns the four views ComponentSpinner uses (icEssential, the title, spinner1 and the unit
 * label) by id from the source view, before that constructor reads attributes into them.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

public class ComponentSpinner_ViewBinding implements Unbinder {
  /**
   * A missing id or a view of the wrong class throws here, during inflateLayout.
   */
  public ComponentSpinner_ViewBinding(ComponentSpinner target, View source) {
    target.icEssential = Utils.findRequiredViewAsType(source, R.id.icEssential, "field 'icEssential'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", EasySpinner.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.textUnit, "field 'textUnit'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
