/*
 * Binds the list field of AcvPrefCallOption and sends clicks on the btnSave view to onSave through
 * a debouncing listener.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefCallOption_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefCallOption_ViewBinding(final AcvPrefCallOption target, View source) {
    super(target, source);

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The save button is not kept in a field; only its click is wired.
    Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }


}
