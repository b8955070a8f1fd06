/*
 * Stores the phone label, toggle, time spinner and forwarding-number view of a call-option row in
 * the public fields of ApiCallOption.Adapter.ViewHolder, looking each up by id.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

public class ApiCallOption$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * If an id is missing or its view is of another class, the lookup throws, and the error names
   * the field.
   */
  public ApiCallOption$Adapter$ViewHolder_ViewBinding(ApiCallOption.Adapter.ViewHolder target,
      View source) {
    target.textPhoneMain = Utils.findRequiredViewAsType(source, R.id.textPhoneMain, "field 'textPhoneMain'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.spinnerTime = Utils.findRequiredViewAsType(source, R.id.spinnerTime, "field 'spinnerTime'", EasySpinner.class);
    target.etPhoneTransfer = Utils.findRequiredViewAsType(source, R.id.etPhoneTransfer, "field 'etPhoneTransfer'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
