/*
 * Connects an AcvSplash instance to its inflated views: each required view is looked up by id and
 * cast into the matching public field. The login, find and join buttons get debouncing click
 * listeners that call onLogin, onFind and onJoin. The certification views are looked up as
 * optional, so their fields may end up null when the layout lacks them.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvSplash_ViewBinding extends AcvBase_ViewBinding {
  public AcvSplash_ViewBinding(final AcvSplash target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, quoting the given description, when the id is missing or has
    // another type, so a layout without these views fails at bind time.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.etId, "field 'etId'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", EditText.class);
    target.etPwConfirm = Utils.findRequiredViewAsType(source, R.id.etPwConfirm, "field 'etPwConfirm'", EditText.class);
    target.etCEOPhone = Utils.findRequiredViewAsType(source, R.id.etCEOPhone, "field 'etCEOPhone'", EditText.class);
    target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", TextView.class);
    target.checkAuto = Utils.findRequiredViewAsType(source, R.id.checkAuto, "field 'checkAuto'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFind, "field 'btnFind' and method 'onFind'");
    target.btnFind = Utils.castView(view, R.id.btnFind, "field 'btnFind'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoin();
      }
    });
    target.etCertCode = Utils.findOptionalViewAsType(source, R.id.etCertCode, "field 'etCertCode'", EditText.class);
    target.etCEOCellPhone2 = Utils.findOptionalViewAsType(source, R.id.etCEOCellPhone2, "field 'etCEOCellPhone2'", EditText.class);
    view = source.findViewById(R.id.btnLoginCert);
    target.btnLoginCert = Utils.castView(view, R.id.btnLoginCert, "field 'btnLoginCert'", Button.class);
    // The listener is attached only when btnLoginCert exists, so CertSend cannot be reached from a
    // layout without it.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.CertSend();
        }
      });
    }
  }
}
