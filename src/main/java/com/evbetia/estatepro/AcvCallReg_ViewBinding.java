package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

/**
 * Binds AcvCallReg's fields and its save button. spinnerGroup here is a ComponentSpinner, not the
 * EasySpinnerToolbar of the same name in AcvCallList.
 */
public class AcvCallReg_ViewBinding extends AcvBase_ViewBinding {
  public AcvCallReg_ViewBinding(AcvCallReg target, View source) {
    super(target, source);

    target.textTitle = c_2.e(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.etClientName = c_2.e(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
    target.spinnerGroup = c_2.e(source, R.id.spinnerGroup, "field 'spinnerGroup'", ComponentSpinner.class);
    target.spinnerAge = c_2.e(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
    target.etAddr = c_2.e(source, R.id.etAddr, "field 'etAddr'", ComponentEditText.class);
    target.etCounselor = c_2.e(source, R.id.etCounselor, "field 'etCounselor'", ComponentEditText.class);
    target.etMemo = c_2.e(source, R.id.etMemo, "field 'etMemo'", EditText.class);

    View view;
    // Unlike the optional buttons in AcvCallList_ViewBinding, btnSave gets no null check here.
    // Every layout used with this binding must contain it.
    view = c_2.d(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onSave();
      }
    });
  }
}
