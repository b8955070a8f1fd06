/*
 * Connects AcvPrefNotifier's layout to its fields and handlers. Each of the four radios is found
 * once, cast into its field and given a click listener. The back, reply, send and get controls get
 * listeners only.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefNotifier_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefNotifier_ViewBinding(final AcvPrefNotifier target, View view) {
    super(target, view);

    // All four radios pass the clicked view to onRadio, which tells them apart by id, so these ids
    // must match onRadio's cases.
    View view2 = Utils.findRequiredView(view, R.id.radio11, "field 'radio11' and method 'onRadio'");

    // castView fails with the quoted field name if the found view is not a RadioButton.
    target.radio11 = Utils.castView(view2, R.id.radio11, "field 'radio11'", RadioButton.class);

    // The debouncing listener drops a click that follows the previous one too closely, so one
    // quick double tap triggers at most one save.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio(p0);
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.radio12, "field 'radio12' and method 'onRadio'");

    target.radio12 = Utils.castView(view3, R.id.radio12, "field 'radio12'", RadioButton.class);

    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio(p0);
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.radio31, "field 'radio31' and method 'onRadio'");

    target.radio31 = Utils.castView(view4, R.id.radio31, "field 'radio31'", RadioButton.class);

    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio(p0);
      }
    });

    View view5 = Utils.findRequiredView(view, R.id.radio32, "field 'radio32' and method 'onRadio'");

    target.radio32 = Utils.castView(view5, R.id.radio32, "field 'radio32'", RadioButton.class);

    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio(p0);
      }
    });

    // findRequiredView throws when the id is missing from the layout, so every control listed here
    // must exist in acv_pref_notifier.
    View view6 = Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'");

    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });

    View view7 = Utils.findRequiredView(view, R.id.textReply, "method 'onReply'");

    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReply();
      }
    });

    // btnSend and btnGet open the same location screen, with TYPE 0 through onSend and TYPE 1
    // through onGet.
    View view8 = Utils.findRequiredView(view, R.id.btnSend, "method 'onSend'");

    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });

    View view9 = Utils.findRequiredView(view, R.id.btnGet, "method 'onGet'");

    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGet();
      }
    });
  }
}
