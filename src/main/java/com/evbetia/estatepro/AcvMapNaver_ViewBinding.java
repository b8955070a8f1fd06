/*
 * Binds the map screen's views. The two position buttons are required, stored on the target and
 * routed to onMyPos and onOfferPos. DebouncingOnClickListener drops rapid repeat taps, and binding
 * fails if a required button is absent.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvMapNaver_ViewBinding extends AcvBase_ViewBinding {
  public AcvMapNaver_ViewBinding(final AcvMapNaver target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btnMyPos, "field 'btnMyPos' and method 'onMyPos'");
    target.btnMyPos = Utils.castView(view, R.id.btnMyPos, "field 'btnMyPos'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyPos();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOfferPos, "field 'btnOfferPos' and method 'onOfferPos'");
    target.btnOfferPos = Utils.castView(view, R.id.btnOfferPos, "field 'btnOfferPos'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfferPos();
      }
    });
    // The back button is optional: it is looked up without the required check, and a listener is
    // attached only when the layout contains it.
    view = source.findViewById(R.id.btnBack);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBack();
        }
      });
    }
  }
}
