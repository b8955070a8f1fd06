/*
 * Connects a FragScheduleList to its layout: it stores the title label and the RecyclerView and
 * wires the back button to onBack. Each of the four sort radios forwards the clicked view to
 * onListSort, which reads the view's id to choose the adapter's mode. Every lookup is required, so
 * a missing id or a wrong type throws while binding. The listeners are debounced, so repeated fast
 * taps give one call.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragScheduleList_ViewBinding extends FragBase_ViewBinding {
  public FragScheduleList_ViewBinding(final FragScheduleList target, View source) {
    super(target, source);

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The clicked view is passed on as p0 because onListSort needs its id. The same wiring is
    // repeated for radio22, radio23 and radio24.
    view = Utils.findRequiredView(source, R.id.radio21, "method 'onListSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio22, "method 'onListSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio23, "method 'onListSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio24, "method 'onListSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListSort(p0);
      }
    });
  }
}
