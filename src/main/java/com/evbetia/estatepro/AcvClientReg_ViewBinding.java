/*
 * Binds AcvClientReg's layout views to its fields and click handlers. The super constructor first
 * binds what AcvBase declares. Required lookups throw at bind time if a view is missing or has the
 * wrong type. checkPrivate, etExpireDate and etTelEtc use optional lookups and may stay null, and
 * the terms button gets a listener only if it exists. Every click goes through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvClientReg_ViewBinding extends AcvBase_ViewBinding {
    public AcvClientReg_ViewBinding(final AcvClientReg target, View source) {
        super(target, source);

        target.checkPrivate = Utils.findOptionalViewAsType(source, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
        target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", ComponentSpinner.class);
        target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
        target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
        target.etExpireDate = Utils.findOptionalViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", ComponentEditText.class);
        // textLocation is looked up once and used twice: castView stores it as the field after
        // checking its type, and the same view becomes the click target for onLocation.
        View location = Utils.findRequiredView(source,
                R.id.textLocation,
                "field 'textLocation' and method 'onLocation'");
        target.textLocation = Utils.castView(location,
                R.id.textLocation,
                "field 'textLocation'",
                TextView.class);
        // Tapping the location text is the only wiring here that opens the address picker.
        location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onLocation();
            }
        });
        target.loAddr = Utils.findRequiredViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.etAddrDetail, "field 'etAddrDetail'", ComponentEditText.class);
        target.etHP = Utils.findRequiredViewAsType(source, R.id.etHP, "field 'etHP'", ComponentEditTextPhone.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", ComponentEditTextPhone.class);
        target.etCo = Utils.findRequiredViewAsType(source, R.id.etCo, "field 'etCo'", ComponentEditTextPhone.class);
        target.etTelEtc = Utils.findOptionalViewAsType(source, R.id.etTelEtc, "field 'etTelEtc'", ComponentEditTextPhone.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);

        // The back button is only a click target and is not stored in a field.
        Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onBack();
            }
        });

        // Uses a plain findViewById instead of a required lookup to match @Optional on onTerms. If
        // the button is absent, no listener is attached and nothing fails.
        View btnTerms = source.findViewById(R.id.btnTerms);
        if (btnTerms != null)
            btnTerms.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    target.onTerms();
                }
            });

        // The save tap calls onSave, which validates the input before anything is sent.
        Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onSave();
            }
        });
    }
}
