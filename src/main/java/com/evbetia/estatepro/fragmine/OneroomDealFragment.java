/*
 * Builds the one-room sale form page on FragOfferMine. newInstance attaches the host activity,
 * onCreateView inflates the layout, and onViewCreated binds views, runs setupSpinners and fills
 * the form from data. In simple mode eight fields or layouts are hidden after the parent's setup.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class OneroomDealFragment extends FragOfferMine {
    public static OneroomDealFragment newInstance(AcvOfferBase activity) {
        OneroomDealFragment f = new OneroomDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding precedes setupSpinners because the hidden views are ButterKnife-injected fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // The same eight views are hidden by the one-room lease page, but here the hiding is done
        // inside setupSpinners.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(etHousehold);
            hideView(spinnerOfficetelPurpose);
            hideView(spinnerHeatingMethod);
            hideView(spinnerBase);
            hideView(etTotalFloor);
            hideView(loCheck1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_oneroom_deal, null);
        return rootView;
    }
}
