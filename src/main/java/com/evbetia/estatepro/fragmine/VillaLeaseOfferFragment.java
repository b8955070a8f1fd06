/*
 * Builds the villa lease form. create() stores the page mode and the owning activity.
 * onViewCreated binds the views, runs the inherited spinner setup and then setupVillaLeaseFields,
 * which applies the monthly setting and trims fields in simple mode. The form is filled from data
 * last.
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
 * 빌라임대 등록페이지
 */

public class VillaLeaseOfferFragment extends FragOfferMine {

    public VillaLeaseOfferFragment() {
    }

    public static VillaLeaseOfferFragment create(AcvOfferBase activity, int page) {
        VillaLeaseOfferFragment f = new VillaLeaseOfferFragment();
        f.pageMode = page;
        f.offerActivity = activity;
        return f;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        // Runs after the spinner setup and before fillFormFromData, so fields are trimmed before
        // values are loaded.
        setupVillaLeaseFields();
        fillFormFromData();
    }

    private void setupVillaLeaseFields() {
        // With no owning activity, neither the monthly setting nor the trimming is applied.
        if (offerActivity == null) return;

        setMonthlyVisible(offerActivity.isSimpleMode);

        // Simple mode hides the same ten detail inputs as the villa sale form.
        if (offerActivity.isSimpleMode) {
            hideView(spinnerBase);
            hideView(etGrossArea);
            hideView(etTotalFloor);
            hideView(spinnerHeatingMethod);
            hideView(spinnerStairType);
            hideView(spinnerBalcony);
            hideView(etConstructionDate);
            hideView(spinnerDirection);
            hideView(spinnerHeatingFuel);
            hideView(spinnerParkingAvail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_villa_lease, null);
        return rootView;
    }
}
