/*
 * Binds the widgets of AcvCertNew's layout into the activity's fields and connects four buttons to
 * its handler methods. The base binding runs first, then each view is looked up in the source view
 * by id. For a button that has both a field and a handler, a single lookup fills the field and
 * also receives the click listener. Every click goes through a debouncing listener before the
 * target method is called.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinner;

public class AcvCertNew_ViewBinding extends AcvBase_ViewBinding {
  public AcvCertNew_ViewBinding(final AcvCertNew target, View source) {
    // Fields declared on the base activity are bound here, before any field of this screen.
    super(target, source);

    // findRequiredViewAsType throws when the id is missing or the view has a different class, so a
    // layout that lacks any of these views fails at bind time and not later at first use.
    target.etAgencyName = Utils.findRequiredViewAsType(source, R.id.etAgencyName, "field 'etAgencyName'", EditText.class);
    target.etAgencyPhone = Utils.findRequiredViewAsType(source, R.id.etAgencyPhone, "field 'etAgencyPhone'", EditText.class);
    target.etAgencyNo = Utils.findRequiredViewAsType(source, R.id.etAgencyNo, "field 'etAgencyNo'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing-view error points at both.
    // The same view instance then serves the cast below and the listener.
    view = Utils.findRequiredView(source, R.id.btnUploadAgencyNo, "field 'btnUploadAgencyNo' and method 'onUploadAgencyNo'");
    target.btnUploadAgencyNo = Utils.castView(view, R.id.btnUploadAgencyNo, "field 'btnUploadAgencyNo'", Button.class);
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadAgencyNo();
      }
    });
    target.etRegNo1 = Utils.findRequiredViewAsType(source, R.id.etRegNo1, "field 'etRegNo1'", EditText.class);
    target.etRegNo2 = Utils.findRequiredViewAsType(source, R.id.etRegNo2, "field 'etRegNo2'", EditText.class);
    target.etRegNo3 = Utils.findRequiredViewAsType(source, R.id.etRegNo3, "field 'etRegNo3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCertRegNo, "field 'btnCertRegNo' and method 'onCertRegNo'");
    target.btnCertRegNo = Utils.castView(view, R.id.btnCertRegNo, "field 'btnCertRegNo'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCertRegNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadRegNo, "field 'btnUploadRegNo' and method 'onUploadRegNo'");
    target.btnUploadRegNo = Utils.castView(view, R.id.btnUploadRegNo, "field 'btnUploadRegNo'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadRegNo();
      }
    });
    target.spinnerSido = Utils.findRequiredViewAsType(source, R.id.spinnerSido, "field 'spinnerSido'", EasySpinner.class);
    target.spinnerGugun = Utils.findRequiredViewAsType(source, R.id.spinnerGugun, "field 'spinnerGugun'", EasySpinner.class);
    target.spinnerBdong = Utils.findRequiredViewAsType(source, R.id.spinnerBdong, "field 'spinnerBdong'", EasySpinner.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etNameCEO = Utils.findRequiredViewAsType(source, R.id.etNameCEO, "field 'etNameCEO'", EditText.class);
    target.etPhoneCEO = Utils.findRequiredViewAsType(source, R.id.etPhoneCEO, "field 'etPhoneCEO'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    // btnJoin has no field on the target, only a click handler, so only findRequiredView is
    // needed.
    view = Utils.findRequiredView(source, R.id.btnJoin, "method 'onJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoin();
      }
    });
  }
}
