/*
 * Builds the building-condo lease form page on FragOfferMine, storing pageMode alongside the host
 * activity. onViewCreated binds the views, runs setupSpinners and fills the form. This page calls
 * setMonthlyVisible from inside setupSpinners, so it runs before any data is filled in.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class BuildingCondoLeaseFragment extends FragOfferMine {
    public static BuildingCondoLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        BuildingCondoLeaseFragment f = new BuildingCondoLeaseFragment();
        f.pageMode = pageMode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Must run before setupSpinners, which reads the injected view fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Gets the simple-mode flag in both modes. It runs here, ahead of the hiding below and of
        // fillFormFromData.
        setMonthlyVisible(offerActivity.isSimpleMode);
        // In simple mode the same five views as on the condo sale page are hidden.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(spinnerDirection);
            hideView(spinnerParkingAvail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_building_condo_lease, null);
        return rootView;
    }
}
