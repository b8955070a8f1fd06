/*
 * Adds the delete button to the buyer form bindings after the base ones. btnDel must exist in the
 * layout, and a debounced click on it calls onDel, which opens the delete confirmation.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvClientBuyerDetail_ViewBinding extends AcvClientBuyerBase_ViewBinding {
  public AcvClientBuyerDetail_ViewBinding(AcvClientBuyerDetail target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDel();
      }
    });
  }
}
