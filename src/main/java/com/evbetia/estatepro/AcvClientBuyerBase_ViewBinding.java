/*
 * Finds the views of the client buyer form in the given root view, stores them in the target
 * activity's fields and attaches its event handlers, after the parent binding has bound the shared
 * ones. A view looked up as required makes binding fail when the layout lacks it. An optional
 * lookup can leave its field null and its listener unset, so a layout without that view still
 * binds. Radio buttons and buttons call their handlers through debounced click listeners. The two
 * check boxes instead report every change of checked state, including changes made in code.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.widget.EasySpinner;

public class AcvClientBuyerBase_ViewBinding extends AcvBase_ViewBinding {
  public AcvClientBuyerBase_ViewBinding(AcvClientBuyerBase target, View source) {
    // The parent binding runs first, so the shared base fields are bound before any of these.
    super(target, source);

    View view;
    target.loParent = Utils.findRequiredViewAsType(source, R.id.loParent, "field 'loParent'", CoordinatorLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.textEstateType = Utils.findOptionalViewAsType(source, R.id.textEstateType, "field 'textEstateType'", ComponentText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The plain view is kept in the reused local so the listener can be attached after the typed
    // field is stored; the message names both the field and the method for the lookup failure.
    view = Utils.findRequiredView(source, R.id.check21, "field 'check21' and method 'onCheckDealType'");
    target.check21 = Utils.castView(view, R.id.check21, "field 'check21'", RadioButton.class);
    // This is a click listener, not a checked-change one, so setChecked in code does not call
    // onCheckDealType; AcvClientBuyerDetail.populateForm therefore sets dealTypeIndex itself next
    // to setChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap reaches the handler once.
        target.onCheckDealType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check22, "field 'check22' and method 'onCheckDealType'");
    target.check22 = Utils.castView(view, R.id.check22, "field 'check22'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckDealType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check23, "field 'check23' and method 'onCheckDealType'");
    target.check23 = Utils.castView(view, R.id.check23, "field 'check23'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckDealType(clicked);
      }
    });
    target.spinnerState = Utils.findOptionalViewAsType(source, R.id.spinnerState, "field 'spinnerState'", ComponentSpinner.class);
    target.etSearchingLocation = Utils.findRequiredViewAsType(source, R.id.etSearchingLocation, "field 'etSearchingLocation'", ComponentEditText.class);
    // Both area buttons route to onCheckArea, which gets the clicked view as the only thing that
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.checkM, "field 'checkM' and method 'onCheckArea'");
    target.checkM = Utils.castView(view, R.id.checkM, "field 'checkM'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckArea(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkP, "field 'checkP' and method 'onCheckArea'");
    target.checkP = Utils.castView(view, R.id.checkP, "field 'checkP'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckArea(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check31, "field 'check31' and method 'onCheck31'");
    // Unlike the radio buttons, this reports every change of checked state, including those made
    // by setChecked when populateForm restores buySellConsider, and it passes only the new state.
    target.check31 = Utils.castView(view, R.id.check31, "field 'check31'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheck31(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check32, "field 'check32' and method 'onCheck32'");
    target.check32 = Utils.castView(view, R.id.check32, "field 'check32'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheck32(isChecked);
      }
    });
    target.etFeature = Utils.findRequiredViewAsType(source, R.id.etFeature, "field 'etFeature'", EditText.class);
    // This lookup skips the required check: in a layout without radioAvail1 the view is null and
    // no listener is attached.
    view = source.findViewById(R.id.radioAvail1);
    target.radioAvail1 = Utils.castView(view, R.id.radioAvail1, "field 'radioAvail1'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // populateForm reaches this through callOnClick, since setChecked alone would not run
          // onRadioAvail.
          target.onRadioAvail(clicked);
        }
      });
    }
    view = source.findViewById(R.id.radioAvail2);
    target.radioAvail2 = Utils.castView(view, R.id.radioAvail2, "field 'radioAvail2'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onRadioAvail(clicked);
        }
      });
    }
    // These optional lookups leave the field null when the layout has no such view.
    target.etAvailDate = Utils.findOptionalViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
    target.spinnerAvailDate = Utils.findOptionalViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
    target.spinnerAvailDateType = Utils.findOptionalViewAsType(source, R.id.spinnerAvailDateType, "field 'spinnerAvailDateType'", ComponentSpinner.class);
    // Required lookups throw when the id is missing, so every layout for this screen has to
    // contain these views.
    target.spinnerAssigned = Utils.findRequiredViewAsType(source, R.id.spinnerAssigned, "field 'spinnerAssigned'", ComponentSpinner.class);
    target.checkPrivate = Utils.findOptionalViewAsType(source, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
    target.spinnerClientAge = Utils.findRequiredViewAsType(source, R.id.spinnerClientAge, "field 'spinnerClientAge'", ComponentSpinner.class);
    target.etClientHP = Utils.findRequiredViewAsType(source, R.id.etClientHP, "field 'etClientHP'", ComponentEditTextPhone.class);
    target.etClientTel = Utils.findRequiredViewAsType(source, R.id.etClientTel, "field 'etClientTel'", ComponentEditTextPhone.class);
    target.etClientTel1 = Utils.findRequiredViewAsType(source, R.id.etClientTel1, "field 'etClientTel1'", ComponentEditTextPhone.class);
    target.etClientTel2 = Utils.findRequiredViewAsType(source, R.id.etClientTel2, "field 'etClientTel2'", ComponentEditTextPhone.class);
    target.etClientMemo = Utils.findRequiredViewAsType(source, R.id.etClientMemo, "field 'etClientMemo'", EditText.class);
    target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom, "field 'loBottom'", RelativeLayout.class);
    // btnBack and btnSave bind only handlers; no field keeps them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
    // btnTerms is optional and bound to no field; without it, onTerms is never reached from here.
    view = source.findViewById(R.id.btnTerms);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onTerms();
        }
      });
    }
  }
}
