/*
 * Builds the land lease form. create() stores the page mode and the owning activity. onViewCreated
 * binds the views and runs the setupSpinners override, which applies the simple-mode monthly
 * setting and trims fields. fillFormFromData runs last.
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
 * 토지임대차 등록페이지
 */

public class LandLeaseOfferFragment extends FragOfferMine {

    public LandLeaseOfferFragment() {
    }

    public static LandLeaseOfferFragment create(AcvOfferBase activity, int page) {
        LandLeaseOfferFragment f = new LandLeaseOfferFragment();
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
        // Runs in both modes and reads offerActivity directly, so create() must have set it before
        // the view is built.
        setMonthlyVisible(offerActivity.isSimpleMode);
        // Simple mode hides the same fields as the land sale form.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(spinnerRecommendPurposeLand);
            hideView(spinnerBp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_land_lease, null);
        return rootView;
    }
}
