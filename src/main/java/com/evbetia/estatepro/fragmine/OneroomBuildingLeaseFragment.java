/*
 * Builds the one-room-building lease form page on FragOfferMine, storing pageMode with the host
 * activity. onViewCreated binds views, runs setupSpinners and fills the form. setupSpinners calls
 * setMonthlyVisible in both modes. In simple mode it hides a longer list of layouts and fields
 * than the sale page, and it explicitly shows the room layouts and lease area.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class OneroomBuildingLeaseFragment extends FragOfferMine {
    public static OneroomBuildingLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        OneroomBuildingLeaseFragment f = new OneroomBuildingLeaseFragment();
        f.pageMode = pageMode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Must precede setupSpinners, whose show and hide calls act on the injected fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Receives the simple-mode flag and runs before the simple-mode show and hide calls.
        setMonthlyVisible(offerActivity.isSimpleMode);
        if (offerActivity.isSimpleMode) {
            hideView(loBase1); hideView(loBase2); hideView(loBase3);
            hideView(loBase4); hideView(loBase5);
            hideView(etParkingCount);
            hideView(spinnerFloor);
            // These stay visible in simple mode
            showView(loRoom1);
            showView(loRoom2);
            showView(etLeaseArea);
            // Each show or hide call targets a distinct view, so the mixed order of these calls
            // does not change the result.
            hideView(spinnerHeatingFuel);
            hideView(etGrossArea);
            hideView(spinnerOneroomOption);
            hideView(etConstructionDate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_oneroom_building_lease, null);
        return rootView;
    }
}
