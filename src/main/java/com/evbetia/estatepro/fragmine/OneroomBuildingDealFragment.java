/*
 * Builds the one-room-building sale form page on FragOfferMine. newInstance attaches the host
 * activity, onCreateView inflates the layout, and onViewCreated binds views, runs setupSpinners
 * and fills the form from data. Only simple mode changes the parent's setup.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class OneroomBuildingDealFragment extends FragOfferMine {
    public static OneroomBuildingDealFragment newInstance(AcvOfferBase activity) {
        OneroomBuildingDealFragment f = new OneroomBuildingDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding must come before setupSpinners, which reads the injected layouts and spinners.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Simple mode hides four base layouts, the parking count, the floor spinner and the
        // heating-fuel spinner. Full mode keeps everything the parent's setup leaves.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(loBase4);
            hideView(etParkingCount);
            hideView(spinnerFloor);
            hideView(spinnerHeatingFuel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_oneroom_building_deal, null);
        return rootView;
    }
}
