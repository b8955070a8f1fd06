package com.evbetia.estatepro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvPrefSecurity_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSecurity_ViewBinding(AcvPrefSecurity target, View source) {
    super(target, source);

    target.etName = c_2.e(source, R.id.etName, "field 'etName'", ComponentEditText.class);
    target.etPw = c_2.e(source, R.id.etPw, "field 'etPw'", ComponentEditText.class);
    target.etPwNew = c_2.e(source, R.id.etPwNew, "field 'etPwNew'", ComponentEditText.class);
    target.etPwNewConfirm = c_2.e(source, R.id.etPwNewConfirm, "field 'etPwNewConfirm'", ComponentEditText.class);
    target.loClerk = c_2.e(source, R.id.loClerk, "field 'loClerk'", LinearLayout.class);
    // setupViews calls spinnerClerk unconditionally, so the layout must provide this id even
    // though the field is deprecated.
    target.spinnerClerk = c_2.e(source, R.id.spinnerClerk, "field 'spinnerClerk'", ComponentSpinner.class);

    View view;

    // radio1 and radio2 are kept as fields for the spinner listener, which enables and checks
    // them. Their clicks also go to onRadio, which picks "Y" or "N" by view id.
    view = c_2.d(source, R.id.radio1, "field 'radio1' and method 'onRadio'");
    target.radio1 = c_2.b(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    view = c_2.d(source, R.id.radio2, "field 'radio2' and method 'onRadio'");
    target.radio2 = c_2.b(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    // btnSave is not kept as a field. Its click calls onSave, which checks that the new passwords
    // match before changePassword sends anything.
    view = c_2.d(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onSave();
      }
    });
  }
}
