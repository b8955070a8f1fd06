/*
 * Binds AcvFindId's fields to views in its layout and connects each button's click to the matching
 * handler, after the AcvBase_ViewBinding constructor has handled the inherited bindings. Every
 * lookup here is required, so a layout missing any of these ids makes binding fail at construction
 * instead of leaving a null field. All five buttons use DebouncingOnClickListener, which drops
 * repeated clicks that arrive before the main thread runs its next pending task.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvFindId_ViewBinding extends AcvBase_ViewBinding {
  public AcvFindId_ViewBinding(final AcvFindId target, View source) {
    super(target, source);

    // Reused for each button, since a button needs both its field and its listener from the same
    // lookup.
    View view;
    // Input and layout views take a single typed lookup because nothing listens on them; AcvFindId
    // reads them and shows or hides them itself.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.etAgencyName = Utils.findRequiredViewAsType(source, R.id.etAgencyName, "field 'etAgencyName'", EditText.class);
    target.etAgencyPhone = Utils.findRequiredViewAsType(source, R.id.etAgencyPhone, "field 'etAgencyPhone'", EditText.class);
    target.loCert = Utils.findRequiredViewAsType(source, R.id.loCert, "field 'loCert'", RelativeLayout.class);
    target.etCert = Utils.findRequiredViewAsType(source, R.id.etCert, "field 'etCert'", EditText.class);
    // The description string names both the field and the handler, so a failed lookup reports what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.btnCert, "field 'btnCert' and method 'onCert'");
    target.btnCert = Utils.castView(view, R.id.btnCert, "field 'btnCert'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCert();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowPw, "field 'btnShowPw' and method 'onShowPw'");
    target.btnShowPw = Utils.castView(view, R.id.btnShowPw, "field 'btnShowPw'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPw();
      }
    });
    target.loNewPwd = Utils.findRequiredViewAsType(source, R.id.loNewPwd, "field 'loNewPwd'", LinearLayout.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.etPwdConfirm, "field 'etPwdConfirm'", EditText.class);
    // btnCertNum starts the id lookup; AcvFindId hides it and reveals btnShowId and btnShowPw once
    // a valid result arrives.
    view = Utils.findRequiredView(source, R.id.btnCertNum, "field 'btnCertNum' and method 'onCertNum'");
    target.btnCertNum = Utils.castView(view, R.id.btnCertNum, "field 'btnCertNum'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCertNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowId, "field 'btnShowId' and method 'onShowId'");
    target.btnShowId = Utils.castView(view, R.id.btnShowId, "field 'btnShowId'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowId();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNewPwd, "field 'btnNewPwd' and method 'onNewPwd'");
    target.btnNewPwd = Utils.castView(view, R.id.btnNewPwd, "field 'btnNewPwd'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPwd();
      }
    });
  }
}
