/*
 * Binds the title, counter and grid fields of AcvPrefLocationEcho and sends clicks on the add and
 * delete buttons to onAdd and onDel through debouncing listeners that ignore a repeat tap before
 * the previous click is released.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefLocationEcho_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefLocationEcho_ViewBinding(final AcvPrefLocationEcho target, View source) {
    super(target, source);

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The two buttons are not stored in fields; only their clicks are wired.
    Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDel();
      }
    });
  }


}
