/*
 * Binds FragEchoBottomClient's views from the inflated layout after the superclass binds its own.
 * It also wires clicks: btnSave to onSave, textAddr to onAddr and btnTerms to btnTerms. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time rather than
 * later.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragEchoBottomClient_ViewBinding extends FragBase_ViewBinding {
    public FragEchoBottomClient_ViewBinding(FragEchoBottomClient target, View source) {
        super(target, source);

        target.loBar = Utils.findRequiredViewAsType(source, R.id.loBar, "field 'loBar'", RelativeLayout.class);
        View view;
        // btnSave is both a field and a click target, so the view is found once, cast into the
        // field and then given its listener.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        // ButterKnife's debouncing listener drops a tap that comes in while an earlier one is
        // still being handled, which keeps onSave from posting twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });

        target.checkPrivate = Utils.findRequiredViewAsType(source, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ComponentEditText.class);
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.etAddrDetail, "field 'etAddrDetail'", ComponentEditText.class);
        // The address text itself is the tap target for opening the picker.
        view = Utils.findRequiredView(source, R.id.textAddr, "field 'textAddr' and method 'onAddr'");
        target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", ComponentText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddr();
            }
        });

        target.spinnerClientAge = Utils.findRequiredViewAsType(source, R.id.spinnerClientAge, "field 'spinnerClientAge'", ComponentSpinner.class);
        target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
        target.etPhoneHome = Utils.findRequiredViewAsType(source, R.id.etPhoneHome, "field 'etPhoneHome'", ComponentEditText.class);
        target.etCell = Utils.findRequiredViewAsType(source, R.id.etCell, "field 'etCell'", ComponentEditText.class);
        target.etPhoneBusiness = Utils.findRequiredViewAsType(source, R.id.etPhoneBusiness, "field 'etPhoneBusiness'", ComponentEditText.class);
        target.etPhoneEtc = Utils.findRequiredViewAsType(source, R.id.etPhoneEtc, "field 'etPhoneEtc'", ComponentEditText.class);



        target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
        // btnTerms is bound only for its click method, so no field is stored for it.
        view = Utils.findRequiredView(source, R.id.btnTerms, "method 'btnTerms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTerms();
            }
        });
    }
}
