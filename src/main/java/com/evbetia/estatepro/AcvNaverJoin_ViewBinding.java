/*
 * Binds AcvNaverJoin's fields to views in its layout and routes three buttons to its handlers:
 * btnCert to onCert, btnCertUpdate to onCertUpdate and btnJoin to onJoin.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvNaverJoin_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverJoin_ViewBinding(AcvNaverJoin target, View source) {
        // The base binding runs first, so AcvBase's own fields are set before these.
        super(target, source);
        // Every lookup here is required: a missing id or a view of the wrong type throws, and the
        // quoted text names the field or method in that error.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'",
                ComponentText.class);
        target.textClerkName = Utils.findRequiredViewAsType(source, R.id.textClerkName, "field 'textClerkName'",
                ComponentText.class);
        target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'",
                ComponentText.class);
        target.loPhoneNo = Utils.findRequiredViewAsType(source, R.id.loPhoneNo, "field 'loPhoneNo'", RelativeLayout.class);
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
        View view;
        // One lookup serves both the btnCert field and its click handler.
        view =
            Utils.findRequiredView(source, R.id.btnCert, "field 'btnCert' and method 'onCert'");
        target.btnCert = Utils.castView(view, R.id.btnCert, "field 'btnCert'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap calls onCert once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCert();
            }
        });
        target.loCert = Utils.findRequiredViewAsType(source, R.id.loCert, "field 'loCert'", LinearLayout.class);
        target.etCert = Utils.findRequiredViewAsType(source, R.id.etCert, "field 'etCert'", EditText.class);
        target.loJoin = Utils.findRequiredViewAsType(source, R.id.loJoin, "field 'loJoin'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etID = Utils.findRequiredViewAsType(source, R.id.etID, "field 'etID'", EditText.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", EditText.class);
        target.etPwConfirm = Utils.findRequiredViewAsType(source, R.id.etPwConfirm, "field 'etPwConfirm'", EditText.class);
        // btnCertUpdate and btnJoin have no fields; only their click handlers are wired.
        view =
            Utils.findRequiredView(source, R.id.btnCertUpdate, "method 'onCertUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCertUpdate();
            }
        });
        view =
            Utils.findRequiredView(source, R.id.btnJoin, "method 'onJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJoin();
            }
        });
    }
}
