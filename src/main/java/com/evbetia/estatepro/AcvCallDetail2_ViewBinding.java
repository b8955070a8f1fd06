/*
 * Connects AcvCallDetail2 to its layout: the three views the activity uses are assigned to its
 * fields, and the delete, save and three tab buttons get debounced click listeners that call the
 * matching activity methods. The superclass binding runs first, and each lookup is required, so a
 * layout missing any of these ids makes construction fail instead of leaving a null field.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvCallDetail2_ViewBinding extends AcvBase_ViewBinding {
  public AcvCallDetail2_ViewBinding(AcvCallDetail2 target, View source) {
    super(target, source);

    // Must be a RelativeLayout, and the activity builds its BottomSheetBehavior from this view.
    target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom, "field 'loBottom'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.listBottom = Utils.findRequiredViewAsType(source, R.id.listBottom, "field 'listBottom'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap on delete shows one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "method 'onRadio1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio1();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onRadio2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'onRadio3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio3();
      }
    });
  }
}
