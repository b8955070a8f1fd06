/*
 * Binds the address screen's views. It stores the address text view on the target and sends clicks
 * on the position button to onPos, ignoring rapid repeat taps. Binding fails if either required
 * view is missing.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvMapAddr_ViewBinding extends AcvBase_ViewBinding {
  public AcvMapAddr_ViewBinding(final AcvMapAddr target, View source) {
    super(target, source);

    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPos, "method 'onPos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPos();
      }
    });
  }
}
