/*
 * Generated ButterKnife binding for FragClientSellerDeal that looks up each of its eleven view
 * fields with findOptionalViewAsType. A layout lacking any of them leaves that field null instead
 * of failing. It sets no click listeners.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.widget.ListItemPreference;

public class FragClientSellerDeal_ViewBinding extends FragBase_ViewBinding {

    public FragClientSellerDeal_ViewBinding(FragClientSellerDeal target, View source) {
        // The base binding runs first.
        super(target, source);
        // Optional lookups return null for an absent id but still throw if the view found is of
        // another type.
        target.etPriceSell = Utils.findOptionalViewAsType(source, R.id.etPriceSell, "field 'etPriceSell'", ComponentEditText.class);
        target.etLoan = Utils.findOptionalViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditText.class);
        target.etDeposit = Utils.findOptionalViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditText.class);
        target.etMonthly = Utils.findOptionalViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditText.class);
        target.etPremium = Utils.findOptionalViewAsType(source, R.id.etPremium, "field 'etPremium'", ComponentEditText.class);
        target.etBunyang = Utils.findOptionalViewAsType(source, R.id.etBunyang, "field 'etBunyang'", ComponentEditText.class);
        target.etMidway = Utils.findOptionalViewAsType(source, R.id.etMidway, "field 'etMidway'", ComponentEditText.class);
        target.etPaid = Utils.findOptionalViewAsType(source, R.id.etPaid, "field 'etPaid'", ComponentEditText.class);
        // textTicketDealSum may be absent; the bunyang and premium listeners check it for null
        // before writing.
        target.textTicketDealSum = Utils.findOptionalViewAsType(source, R.id.textTicketDealSum, "field 'textTicketDealSum'", ComponentText.class);
        // btnTax and btnInfo are bound as ListItemPreference and then hidden by setupListeners.
        target.btnTax = Utils.findOptionalViewAsType(source, R.id.btnTax, "field 'btnTax'", ListItemPreference.class);
        target.btnInfo = Utils.findOptionalViewAsType(source, R.id.btnInfo, "field 'btnInfo'", ListItemPreference.class);
    }
}
