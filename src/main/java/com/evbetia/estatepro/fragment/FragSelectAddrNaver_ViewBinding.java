/*
 * Adds FragSelectAddrNaver's own click handlers after the FragSelectAddrBase binding has run.
 * Back, the gugun and bdong labels, btnAll and btnSearch each get a debounced listener that calls
 * the matching target method. These views are only looked up, not stored on fields, and a missing
 * id makes Utils throw during construction.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragSelectAddrNaver_ViewBinding extends FragSelectAddrBase_ViewBinding {
    public FragSelectAddrNaver_ViewBinding(final FragSelectAddrNaver target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // textGugun and textBdong work as labels, but tapping either one restarts the selection
        // from that level through onGugun or onBdong.
        view = Utils.findRequiredView(source, R.id.textGugun, "method 'onGugun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGugun();
            }
        });
        view = Utils.findRequiredView(source, R.id.textBdong, "method 'onBdong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBdong();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAll, "method 'onAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
    }
}
