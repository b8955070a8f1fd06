/*
 * Binds the views of an AcvEchoSendBase screen to its fields and routes their clicks to its
 * handler methods, after the AcvBase_ViewBinding constructor has bound the inherited ones. Each
 * view is looked up by id under the source view. Most lookups are required and make binding fail
 * when the id is missing, while btnMacro and spinnerEstateType are optional and may stay null.
 * Clicks go through DebouncingOnClickListener, which drops repeated clicks that arrive before the
 * main thread runs its next pending task. All of this happens once, inside the constructor, so the
 * target's fields and handlers must already exist when it runs.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvEchoSendBase_ViewBinding extends AcvBase_ViewBinding {
  /**
   * Runs the parent binding first so inherited fields are set before this screen's own; source is
   * the root view searched for every id below.
   */
  public AcvEchoSendBase_ViewBinding(final AcvEchoSendBase target, View source) {
    super(target, source);

    target.loParent = Utils.findRequiredViewAsType(source, R.id.loParent, "field 'loParent'", CoordinatorLayout.class);
    // One local is reused for each view that needs both a field and a click listener, so each
    // block reassigns it before use.
    View view;
    // Plain findViewById instead of a required lookup: the layout may lack btnMacro, in which case
    // the field becomes null and no listener is attached.
    view = source.findViewById(R.id.btnMacro);
    target.btnMacro = Utils.castView(view, R.id.btnMacro, "field 'btnMacro'", Button.class);
    // Guard needed because the optional lookup above can yield null, and calling
    // setOnClickListener on null would throw.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMacro();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    // Optional like btnMacro, so code that reads spinnerEstateType must allow for null.
    target.spinnerEstateType = Utils.findOptionalViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", ComponentSpinner.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // check21, check22 and check23 all call onCheckDealType with the clicked view, which lets one
    // handler tell the three deal-type buttons apart by that argument.
    view = Utils.findRequiredView(source, R.id.check21, "field 'check21' and method 'onCheckDealType'");
    target.check21 = Utils.castView(view, R.id.check21, "field 'check21'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check22, "field 'check22' and method 'onCheckDealType'");
    target.check22 = Utils.castView(view, R.id.check22, "field 'check22'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check23, "field 'check23' and method 'onCheckDealType'");
    target.check23 = Utils.castView(view, R.id.check23, "field 'check23'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealType(p0);
      }
    });
    target.etSearchingLocation = Utils.findRequiredViewAsType(source, R.id.etSearchingLocation, "field 'etSearchingLocation'", ComponentEditText.class);
    // check31 and check32 likewise share onCheckMeasureType, again passing the clicked view.
    view = Utils.findRequiredView(source, R.id.check31, "field 'check31' and method 'onCheckMeasureType'");
    target.check31 = Utils.castView(view, R.id.check31, "field 'check31'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckMeasureType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check32, "field 'check32' and method 'onCheckMeasureType'");
    target.check32 = Utils.castView(view, R.id.check32, "field 'check32'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckMeasureType(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.etAgency = Utils.findRequiredViewAsType(source, R.id.etAgency, "field 'etAgency'", ComponentEditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", ComponentEditTextPhone.class);
    target.etHP = Utils.findRequiredViewAsType(source, R.id.etHP, "field 'etHP'", ComponentEditTextPhone.class);
    target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom, "field 'loBottom'", RelativeLayout.class);
    // radio1, radio2 and radio4 each get their own no-argument handler instead of sharing one the
    // way the check buttons do.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onRadio1'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio1();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onRadio2'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onRadio4'");
    target.radio4 = Utils.castView(view, R.id.radio4, "field 'radio4'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowBottom, "field 'btnShowBottom' and method 'onBtnBottom'");
    target.btnShowBottom = Utils.castView(view, R.id.btnShowBottom, "field 'btnShowBottom'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBottom();
      }
    });
    // btnBack and radio3 are looked up only to attach listeners; no field keeps them, so the
    // screen reaches them only through onBack and onRadio3.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'onRadio3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio3();
      }
    });
  }
}
