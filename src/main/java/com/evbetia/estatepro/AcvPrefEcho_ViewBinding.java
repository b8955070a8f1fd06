/*
 * Binds the three echo mode radios of AcvPrefEcho and wires all six clickable views to its
 * handlers, each through a debouncing listener that ignores a repeat tap before the previous click
 * is released; a missing or mistyped id makes the binding throw.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefEcho_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefEcho_ViewBinding(final AcvPrefEcho target, View source) {
    super(target, source);

    // Holds each found radio so it can be stored in its field and then given a listener.
    View view;
    // All three radios call onRadio with the clicked view, and onRadio picks the mode from that
    // view's id.
    target.radio11 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio11, "field 'radio11' and method 'onRadio'"), R.id.radio11, "field 'radio11'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadio(v);
      }
    });
    target.radio12 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio12, "field 'radio12' and method 'onRadio'"), R.id.radio12, "field 'radio12'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadio(v);
      }
    });
    target.radio13 = Utils.castView(view = Utils.findRequiredView(source, R.id.radio13, "field 'radio13' and method 'onRadio'"), R.id.radio13, "field 'radio13'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadio(v);
      }
    });
    // The send, get and reply views are not kept in fields; only their clicks are wired.
    Utils.findRequiredView(source, R.id.btnSend, "method 'onSend'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    Utils.findRequiredView(source, R.id.btnGet, "method 'onGet'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGet();
      }
    });
    Utils.findRequiredView(source, R.id.textReply, "method 'onReply'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReply();
      }
    });
  }


}
