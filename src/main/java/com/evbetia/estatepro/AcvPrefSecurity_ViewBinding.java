/*
 * Binds the password and clerk settings screen to AcvPrefSecurity after the base bindings. The
 * three password fields, the name field, the clerk layout and the spinner are found as required
 * views. The two radios are stored and routed to onRadio, and the save button calls onSave. Every
 * click goes through a debouncing listener.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvPrefSecurity_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSecurity_ViewBinding(AcvPrefSecurity target, View source) {
    super(target, source);

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ComponentEditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", ComponentEditText.class);
    target.etPwNew = Utils.findRequiredViewAsType(source, R.id.etPwNew, "field 'etPwNew'", ComponentEditText.class);
    target.etPwNewConfirm = Utils.findRequiredViewAsType(source, R.id.etPwNewConfirm, "field 'etPwNewConfirm'", ComponentEditText.class);
    target.loClerk = Utils.findRequiredViewAsType(source, R.id.loClerk, "field 'loClerk'", LinearLayout.class);
    // spinnerClerk is bound here with the other fields, so setupViews can attach its selection
    // listener right after binding.
    target.spinnerClerk = Utils.findRequiredViewAsType(source, R.id.spinnerClerk, "field 'spinnerClerk'", ComponentSpinner.class);

    View view;

    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onRadio'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radios pass the clicked view to the same onRadio, which picks the use flag from its
        // id.
        target.onRadio(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onRadio'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio(p0);
      }
    });

    // The save button is not kept in a field; it only triggers onSave.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }
}
