package com.evbetia.estatepro.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;

/**
 * Binds the four edit fields and connects btnCancel to onCancel and btnDone to btnDone. Those
 * click methods run only for views carrying these ids.
 */
public class DlgOfferMineConclusion_ViewBinding implements Unbinder {
    public DlgOfferMineConclusion_ViewBinding(DlgOfferMineConclusion dlgOfferMineConclusion, View view) {
        dlgOfferMineConclusion.etDate = c_2.e(view, R.id.etDate, "field 'etDate'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceSale = c_2.e(view, R.id.etPriceSale, "field 'etPriceSale'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceDeposit = c_2.e(view, R.id.etPriceDeposit, "field 'etPriceDeposit'", ComponentEditText.class);
        dlgOfferMineConclusion.etPriceMonthly = c_2.e(view, R.id.etPriceMonthly, "field 'etPriceMonthly'", ComponentEditText.class);
        c_2.d(view, R.id.btnCancel, "method 'onCancel'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                dlgOfferMineConclusion.onCancel();
            }
        });
        // Each click calls straight into the dialog, whether or not a listener has been set.
        c_2.d(view, R.id.btnDone, "method 'btnDone'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                dlgOfferMineConclusion.btnDone();
            }
        });
    }
}
