/*
 * Hooks the three buttons of AcvNaverTerms to their handlers: btnAgree to onAgree, btnTerm1 to
 * onTerm1 and btnTerm2 to onTerm2. Each lookup is required, so a layout without one of these ids
 * fails at bind time, and the debouncing listeners drop rapid repeat taps, keeping onAgree from
 * launching the join screen twice.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvNaverTerms_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverTerms_ViewBinding(AcvNaverTerms acvNaverTerms, View view) {
        super(acvNaverTerms, view);
        Utils.findRequiredView(view, R.id.btnAgree, "method 'onAgree'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverTerms.onAgree();
            }
        });
        Utils.findRequiredView(view, R.id.btnTerm1, "method 'onTerm1'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverTerms.onTerm1();
            }
        });
        Utils.findRequiredView(view, R.id.btnTerm2, "method 'onTerm2'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                acvNaverTerms.onTerm2();
            }
        });
    }
}
