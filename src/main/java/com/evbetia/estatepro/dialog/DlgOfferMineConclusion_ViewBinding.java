/*
 * Binds the four edit fields by id and attaches the cancel and done buttons to onCancel and
 * btnDone. Each field and button must exist in the inflated layout with the matching type, or the
 * lookup fails while the dialog is being built.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;

public class DlgOfferMineConclusion_ViewBinding implements Unbinder {
    public DlgOfferMineConclusion_ViewBinding(DlgOfferMineConclusion dlgOfferMineConclusion, View view) {
        dlgOfferMineConclusion.etDate = Utils.findRequiredViewAsType(view, R.id.etDate, "field 'etDate'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceSale = Utils.findRequiredViewAsType(view, R.id.etPriceSale, "field 'etPriceSale'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceDeposit = Utils.findRequiredViewAsType(view, R.id.etPriceDeposit, "field 'etPriceDeposit'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceMonthly = Utils.findRequiredViewAsType(view, R.id.etPriceMonthly, "field 'etPriceMonthly'", ComponentEditText.class);
        // The debouncing listener drops further taps until its re-enable, posted to the main
        // thread, has run, so a quick double tap calls onCancel only once.
        Utils.findRequiredView(view, R.id.btnCancel, "method 'onCancel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dlgOfferMineConclusion.onCancel();
            }
        });
        // The done button maps to btnDone, whose checks may return early and leave the dialog
        // showing.
        Utils.findRequiredView(view, R.id.btnDone, "method 'btnDone'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dlgOfferMineConclusion.btnDone();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
