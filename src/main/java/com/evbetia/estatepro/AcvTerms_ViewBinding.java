/*
 * Wires the agree, privacy and location buttons of AcvTerms to onAgree, onPrivate and onLocation
 * through debouncing click listeners. Each button is required, so a layout missing one fails at
 * bind time.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvTerms_ViewBinding extends AcvBase_ViewBinding {
  public AcvTerms_ViewBinding(final AcvTerms target, View source) {
    super(target, source);

    View view;
    // Only click listeners are set, because AcvTerms keeps no fields for these buttons.
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivate, "method 'onPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLocation, "method 'onLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocation();
      }
    });
  }
}
