/*
 * Connects FragContractSearch to its inflated layout by assigning every bound widget field and
 * routing the reset and search buttons to onReset and onSearch. It runs when ButterKnife.bind is
 * called from onViewCreated, after the base class binding has set the fields that FragBase
 * declares.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragContractSearch_ViewBinding extends FragBase_ViewBinding {

    public FragContractSearch_ViewBinding(FragContractSearch target, View source) {
        // The base binding runs first, so FragBase's own views are set before these.
        super(target, source);

        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        target.etContract = Utils.findRequiredViewAsType(source, R.id.etContract, "field 'etContract'", ComponentEditTextRange.class);
        target.etMidway = Utils.findRequiredViewAsType(source, R.id.etMidway, "field 'etMidway'", ComponentEditTextRange.class);
        target.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditTextRange.class);
        target.etRest = Utils.findRequiredViewAsType(source, R.id.etRest, "field 'etRest'", ComponentEditTextRange.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
        target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
        target.spinnerContractDate = Utils.findRequiredViewAsType(source, R.id.spinnerContractDate, "field 'spinnerContractDate'", ComponentSpinner.class);
        target.spinnerBalanceDate = Utils.findRequiredViewAsType(source, R.id.spinnerBalanceDate, "field 'spinnerBalanceDate'", ComponentSpinner.class);
        target.spinnerAdventDate = Utils.findRequiredViewAsType(source, R.id.spinnerAdventDate, "field 'spinnerAdventDate'", ComponentSpinner.class);
        target.spinnerSearchType = Utils.findRequiredViewAsType(source, R.id.spinnerSearchType, "field 'spinnerSearchType'", ComponentSpinner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ComponentEditText.class);
        // The debouncing listener ignores a tap that arrives before the main thread has re-enabled
        // it after the previous one, which keeps a double tap from running onReset twice.
        Utils.findRequiredView(source, R.id.btnReset, "method 'onReset'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onReset();
                    }
                });
        // Search uses the same required lookup, so a layout without btnSearch fails at bind time.
        Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onSearch();
                    }
                });
    }

}
