/*
 * Wires AcvNaverSignature2 to its inflated layout: assigns padSign and sends clicks on
 * btnClearSign and btnSave to onClearSign and onSave. ButterKnife's required-view lookups fail
 * with the given description when an id is absent, and the debouncing listeners drop a quick
 * repeat click, so a double tap does not call onSave twice.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.SignView;

public class AcvNaverSignature2_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverSignature2_ViewBinding(AcvNaverSignature2 acvNaverSignature2, View view) {
        super(acvNaverSignature2, view);
        acvNaverSignature2.padSign = Utils.findRequiredViewAsType(view, R.id.padSign, "field 'padSign'", SignView.class);
        Utils.findRequiredView(view, R.id.btnClearSign, "method 'onClearSign'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverSignature2.onClearSign();
            }
        });
        Utils.findRequiredView(view, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverSignature2.onSave();
            }
        });
    }
}
