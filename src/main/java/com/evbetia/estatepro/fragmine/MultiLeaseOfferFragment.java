/*
 * Builds the multi-household lease form. create() stores the page mode and the owning activity.
 * onViewCreated binds the views and runs the setupSpinners override, which applies the monthly
 * setting, sets the floor list and trims fields in simple mode. The form is then filled from data.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

/**
 * 다가구임대 등록페이지
 */

public class MultiLeaseOfferFragment extends FragOfferMine {

    public MultiLeaseOfferFragment() {
    }

    public static MultiLeaseOfferFragment create(AcvOfferBase activity, int page) {
        MultiLeaseOfferFragment f = new MultiLeaseOfferFragment();
        f.pageMode = page;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // With no owning activity, everything below is skipped, including the floor list. The
        // spinners then keep only what the base setup gave them.
        if (offerActivity == null) return;
        setMonthlyVisible(offerActivity.isSimpleMode);

        // Set after the base setup and before the form is filled, in both modes.
        spinnerFloor.setSpinnerData(buildBasementFloorList());

        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(etParkingCount);
            hideView(spinnerParkingAvail);
            hideView(etConstructionDate);
            hideView(spinnerHeatingFuel);
            // Simple mode also retitles the floor spinner, in addition to hiding the parking,
            // construction date and heating fuel fields.
            spinnerFloor.setTitle("해당층");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_multi_lease, null);
        return rootView;
    }
}
