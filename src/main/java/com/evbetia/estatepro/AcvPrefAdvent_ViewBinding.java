/*
 * Connects the advance-notice settings screen to its layout. Each checkbox and spinner field of
 * the target is looked up in source by id and cast, throwing if the view is missing or of the
 * wrong type. The save button gets a debounced listener that calls onSave. The base binding runs
 * first so that inherited views are bound as well.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvPrefAdvent_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefAdvent_ViewBinding(final AcvPrefAdvent target, View source) {
    super(target, source);

    target.checkAlarm = Utils.findRequiredViewAsType(source, R.id.checkAlarm, "field 'checkAlarm'", CheckBox.class);
    target.spinnerMidRemain = Utils.findRequiredViewAsType(source, R.id.spinnerMidRemain, "field 'spinnerMidRemain'", ComponentSpinner.class);
    target.spinnerExpireDate = Utils.findRequiredViewAsType(source, R.id.spinnerExpireDate, "field 'spinnerExpireDate'", ComponentSpinner.class);
    target.spinnerInterval = Utils.findRequiredViewAsType(source, R.id.spinnerInterval, "field 'spinnerInterval'", ComponentSpinner.class);
    target.checkSMS = Utils.findRequiredViewAsType(source, R.id.checkSMS, "field 'checkSMS'", CheckBox.class);
    target.spinnerSmsLeaseEnd = Utils.findRequiredViewAsType(source, R.id.spinnerSmsLeaseEnd, "field 'spinnerSmsLeaseEnd'", ComponentSpinner.class);
    target.spinnerSmsMidRemain = Utils.findRequiredViewAsType(source, R.id.spinnerSmsMidRemain, "field 'spinnerSmsMidRemain'", ComponentSpinner.class);
    View view;
    // The save button has no field; only its click handler is attached, and a rapid repeat tap is
    // ignored.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }
}
