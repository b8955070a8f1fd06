/*
 * Builds the building sale form page on FragOfferMine. newInstance attaches the host activity,
 * onCreateView inflates the layout, and onViewCreated binds the views, runs setupSpinners and
 * fills the form from data. Only setupSpinners differs from the parent, and only in simple mode.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class BuildingDealFragment extends FragOfferMine {
    public static BuildingDealFragment newInstance(AcvOfferBase activity) {
        BuildingDealFragment f = new BuildingDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // setupSpinners relies on the fields injected here, so this call has to come before it.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Simple mode hides eight views, including spinnerFloor, and this page never sets
        // floor-list data the way the ticket pages do.
        if (offerActivity.isSimpleMode) {
            hideView(spinnerRecommendPurposeBuilding);
            hideView(spinnerDirection);
            hideView(etMaintainCost);
            hideView(loBase4);
            hideView(loBase5);
            hideView(spinnerElecUsage);
            hideView(spinnerHeatingMethod);
            hideView(spinnerFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_building_deal, null);
        return rootView;
    }
}
