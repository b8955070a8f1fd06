/*
 * Generated ButterKnife binding that assigns FragClientSearch's eight view fields from the
 * inflated layout and wires btnBack and btnSearch to onBack and onSearch; the ButterKnife.bind
 * call in onViewCreated creates it.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragClientSearch_ViewBinding extends FragBase_ViewBinding {

    /**
     * target is final because the two anonymous click listeners capture it.
     */
    public FragClientSearch_ViewBinding(final FragClientSearch target, View source) {
        super(target, source);
        // Required lookups throw if the id is missing or the view is of another type, so the
        // layout must contain every one of these views with the declared class.
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", ComponentEditText.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", ComponentEditText.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", ComponentEditText.class);
        target.etTelOld = Utils.findRequiredViewAsType(source, R.id.etTelOld, "field 'etTelOld'", ComponentEditText.class);
        target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
        target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
        target.spinnerExpireDate = Utils.findRequiredViewAsType(source, R.id.spinnerExpireDate, "field 'spinnerExpireDate'", ComponentSpinner.class);
        View clickView = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // clickView is reused for the second button; each listener already holds its own call on
        // target.
        clickView = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
    }
}
