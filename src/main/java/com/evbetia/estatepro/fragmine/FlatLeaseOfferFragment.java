/*
 * Builds the apartment lease form. create() stores the page mode and the owning activity.
 * onViewCreated binds the views and runs setupSpinners, whose override applies the simple-mode
 * monthly setting and trims the form. The form is then filled from data.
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
 * 아파트임대 등록페이지
 */

public class FlatLeaseOfferFragment extends FragOfferMine {

    public FlatLeaseOfferFragment() {
    }

    public static FlatLeaseOfferFragment create(AcvOfferBase activity, int page) {
        FlatLeaseOfferFragment f = new FlatLeaseOfferFragment();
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

        // The flag is passed in both modes, while the hide and show list below applies only in
        // simple mode. That list keeps the room count at its layout visibility and makes only the
        // store count visible.
        setMonthlyVisible(offerActivity.isSimpleMode);

        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(etBathroomCount);
            hideView(loBase4);
            hideView(loBase5);
            hideView(spinnerHeatingMethod);

            showView(etStoreCount);
            hideView(spinnerFloor);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_flat_lease, null);
        return rootView;
    }
}
