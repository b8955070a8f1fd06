/*
 * Binds FragCallSearch's views from an inflated layout and routes its three buttons to the
 * fragment. The superclass constructor binds the base fields first. Each view is then looked up by
 * id, cast to its component type and stored in the target's field. Last, click listeners are
 * attached that call onBack, onReset and onSearch.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragCallSearch_ViewBinding extends FragBase_ViewBinding {
    public FragCallSearch_ViewBinding(final FragCallSearch target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if source has no view with this id or the view is of
        // another class, so the layout must hold all five of these inputs.
        target.spinnerSearch = Utils.findRequiredViewAsType(source, R.id.spinnerSearch, "field 'spinnerSearch'", ComponentSpinner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ComponentEditText.class);
        target.etDates = Utils.findRequiredViewAsType(source, R.id.etDates, "field 'etDates'", ComponentEditTextRange.class);
        target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
        target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
        // One local is reused for each button, because only the listener is kept and not the view
        // itself.
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // runs the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBack();
                    }
                });
        // Reset and search are wired the same way, each calling its own handler on the target.
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onReset'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onReset();
                    }
                });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSearch();
                    }
                });
    }
}
