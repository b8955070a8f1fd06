/*
 * Connects AcvNaverSignature to its layout: padName gets the SignView, btnClearName calls
 * onClearName and btnSave calls onSave. The base-class binding runs first through the super
 * constructor, and a missing id makes the lookup fail with the field or method name given here.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.SignView;

public class AcvNaverSignature_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverSignature_ViewBinding(AcvNaverSignature acvNaverSignature, View view) {
        super(acvNaverSignature, view);
        acvNaverSignature.padName = Utils.findRequiredViewAsType(view, R.id.padName, "field 'padName'", SignView.class);
        Utils.findRequiredView(view, R.id.btnClearName, "method 'onClearName'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverSignature.onClearName();
            }
        });
        Utils.findRequiredView(view, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverSignature.onSave();
            }
        });
    }
}
