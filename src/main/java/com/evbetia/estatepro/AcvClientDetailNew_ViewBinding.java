/*
 * Extends the client detail binding for AcvClientDetailNew. After the base fields and buttons are
 * bound, it stores the required etExpireDate view in the target and makes a click on textLocation
 * call onLocation through a debounced listener.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;

public class AcvClientDetailNew_ViewBinding extends AcvClientDetailBase_ViewBinding {
  public AcvClientDetailNew_ViewBinding(final AcvClientDetailNew target, View source) {
    super(target, source);

    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", ComponentEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textLocation, "method 'onLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
  }
}
