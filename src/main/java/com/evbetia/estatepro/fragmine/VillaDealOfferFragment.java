/*
 * Builds the villa sale form. create() attaches the owning activity. onViewCreated binds the views
 * and runs the setupSpinners override, which trims detail fields in simple mode, then fills the
 * form from data.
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
 * 빌라매매 등록페이지
 */

public class VillaDealOfferFragment extends FragOfferMine {

    public VillaDealOfferFragment() {
    }

    public static VillaDealOfferFragment create(AcvOfferBase activity) {
        VillaDealOfferFragment f = new VillaDealOfferFragment();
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

        // The base setup has already run at this point. A missing activity only skips the
        // simple-mode trimming, which leaves every field at its layout visibility.
        if (offerActivity == null) return;

        // Simple mode hides ten detail inputs: spinnerBase, gross area, total floors, heating
        // method and fuel, stair type, balcony, construction date, direction and parking
        // availability.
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
        rootView = inflater.inflate(R.layout.frag_offer_mine_villa_deal, null);
        return rootView;
    }
}
