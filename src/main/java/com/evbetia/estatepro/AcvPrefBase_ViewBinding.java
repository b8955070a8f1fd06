/*
 * Connects the views of an inflated preference layout to the public fields of an AcvPrefBase and
 * routes their clicks to its handler methods, after the superclass constructor has run. Each
 * lookup uses Utils.findRequiredView or findRequiredViewAsType, which throw if the id is absent or
 * the view has another type, so the layout must contain every id named here. Every click goes
 * through a DebouncingOnClickListener, which ignores a further click that arrives before the
 * previous one has been released, so a fast double tap calls the handler once.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

public class AcvPrefBase_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefBase_ViewBinding(final AcvPrefBase target, View source) {
    // The base binding runs first, before this class fills its own fields.
    super(target, source);

    // Reused holder: each lookup stores the found view here so the same instance can be cast into
    // a field and then given its click listener.
    View view;
    // Both address radios call onRadioAddr with the clicked view, so that handler must tell
    // radio11 from radio12 by the view it receives.
    target.radio11 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio11, "field 'radio11' and method 'onRadioAddr'"), R.id.radio11, "field 'radio11'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAddr(v);
      }
    });
    target.radio12 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio12, "field 'radio12' and method 'onRadioAddr'"), R.id.radio12, "field 'radio12'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioAddr(v);
      }
    });
    // The three push radios radio21, radio22 and radio23 all share onSetPush, again passing the
    // clicked view.
    target.radio21 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio21, "field 'radio21' and method 'onSetPush'"), R.id.radio21, "field 'radio21'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetPush(v);
      }
    });
    target.radio22 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio22, "field 'radio22' and method 'onSetPush'"), R.id.radio22, "field 'radio22'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetPush(v);
      }
    });
    target.radio23 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio23, "field 'radio23' and method 'onSetPush'"), R.id.radio23, "field 'radio23'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetPush(v);
      }
    });
    // These six views are only assigned to fields; no click handler is attached to them here.
    target.spinnerPrior = Utils.findRequiredViewAsType(source, R.id.spinnerPrior, "field 'spinnerPrior'", ComponentSpinner.class);
    target.spinnerPriorPublicList = Utils.findRequiredViewAsType(source, R.id.spinnerPriorPublicList, "field 'spinnerPriorPublicList'", ComponentSpinner.class);
    target.spinnerPublicLimit = Utils.findRequiredViewAsType(source, R.id.spinnerPublicLimit, "field 'spinnerPublicLimit'", ComponentSpinner.class);
    target.loPushSound = Utils.findRequiredViewAsType(source, R.id.loPushSound, "field 'loPushSound'", LinearLayout.class);
    target.checkWakeLock = Utils.findRequiredViewAsType(source, R.id.checkWakeLock, "field 'checkWakeLock'", CheckBox.class);
    target.loPushSetting = Utils.findRequiredViewAsType(source, R.id.loPushSetting, "field 'loPushSetting'", LinearLayout.class);
    // Field and handler share the name btnPushTimeSetting; the handler takes no view argument.
    target.btnPushTimeSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.btnPushTimeSetting, "field 'btnPushTimeSetting' and method 'btnPushTimeSetting'"), R.id.btnPushTimeSetting, "field 'btnPushTimeSetting'", ListItemPreference.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPushTimeSetting();
      }
    });
    // radio51 and radio52 both route to onPushSound with the clicked view.
    target.radio51 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio51, "field 'radio51' and method 'onPushSound'"), R.id.radio51, "field 'radio51'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushSound(v);
      }
    });
    target.radio52 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio52, "field 'radio52' and method 'onPushSound'"), R.id.radio52, "field 'radio52'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushSound(v);
      }
    });
    // The push settings button is not kept in a field; only its click is wired, to btnPushSetting.
    Utils.findRequiredView(source, R.id.btnPushSetting, "method 'btnPushSetting'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPushSetting();
      }
    });
  }


}
