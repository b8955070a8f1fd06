/*
 * Binds AcvPreference's layout views: the constructor looks up each view by ID, stores the three
 * field views on the target and attaches click listeners that call the matching handler methods.
 * The base binding runs first through super. Every listener is a DebouncingOnClickListener, which
 * drops rapid repeat clicks before they reach the activity.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPreference_ViewBinding extends AcvBase_ViewBinding {
  public AcvPreference_ViewBinding(final AcvPreference target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the quoted text names the
    // field and method in that error. The same view then gets both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSMS, "field 'btnSMS' and method 'onSMS'");
    // castView throws if the view is not a RelativeLayout, so a layout type change shows up when
    // the views are bound.
    target.btnSMS = Utils.castView(view, R.id.btnSMS, "field 'btnSMS'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendring, "field 'btnSendring' and method 'btnSendring'");
    target.btnSendring = Utils.castView(view, R.id.btnSendring, "field 'btnSendring'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSendring();
      }
    });
    // textVersion is only stored and gets no click handler.
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
    // From here on, views are looked up only to attach a handler and are not kept as fields on the
    // target.
    view = Utils.findRequiredView(source, R.id.btnBase, "method 'onBase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBase();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecurity, "method 'onSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgencyInfo, "method 'onInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotifier, "method 'onNotifier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotifier();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEcho, "method 'onEcho'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEcho();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdvent, "method 'onAdvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdvent();
      }
    });
    // The store row has a handler but no field, unlike btnSendring, which has both.
    view = Utils.findRequiredView(source, R.id.btnOneStore, "method 'btnOneStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOneStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecord, "method 'onRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecord();
      }
    });
    // The deprecated handler is still wired, so the btnCallOption view must stay in the layout or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.btnCallOption, "method 'onCallOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallOption();
      }
    });
  }
}
