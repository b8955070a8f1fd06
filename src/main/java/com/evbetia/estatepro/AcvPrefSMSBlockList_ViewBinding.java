/*
 * Binds the block-list screen's views: it finds the required RecyclerView for the list field and
 * wires the add-contact button to onAddContact through a debouncing listener, which drops rapid
 * repeat taps.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefSMSBlockList_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSMSBlockList_ViewBinding(AcvPrefSMSBlockList target, View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btnAddContact, "method 'onAddContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContact();
      }
    });
  }
}
