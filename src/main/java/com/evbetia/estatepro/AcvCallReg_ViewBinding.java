/*
 * Binds the call registration screen's title, five input components and memo field, and sends
 * debounced btnSave clicks to onSave.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvCallReg_ViewBinding extends AcvBase_ViewBinding {
  public AcvCallReg_ViewBinding(AcvCallReg target, View source) {
    super(target, source);

    // Each of these lookups throws if its id is missing or holds another view type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
    target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", ComponentSpinner.class);
    target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", ComponentEditText.class);
    target.etCounselor = Utils.findRequiredViewAsType(source, R.id.etCounselor, "field 'etCounselor'", ComponentEditText.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);

    View view;
    // Unlike the optional list buttons, btnSave is required, so a layout without it fails binding
    // instead of leaving save unwired.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }
}
