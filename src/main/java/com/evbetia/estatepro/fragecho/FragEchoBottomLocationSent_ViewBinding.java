/*
 * Binds FragEchoBottomLocationSent to its inflated view. It assigns textCount and list, wires
 * btnAdd to onAdd and wires btnSet to onSet. Every lookup is required, so a layout missing any of
 * these ids fails at bind time, and the debouncing listeners drop rapid repeated taps.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragEchoBottomLocationSent_ViewBinding implements Unbinder {
  public FragEchoBottomLocationSent_ViewBinding(final FragEchoBottomLocationSent target, View source) {
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    Utils.findRequiredView(source, R.id.btnSet, "method 'onSet'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSet();
      }
    });
  }

  /**
   * Nothing is released; fields and click listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
