/*
 * Builds the garden-house lease form. create() stores the page mode and the owning activity.
 * onViewCreated binds the views, and the setupSpinners override then runs the base setup, applies
 * the simple-mode monthly setting and trims fields. fillFormFromData runs last, once those steps
 * are done.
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
 * 전원주택임대 등록페이지
 */

public class GardenLeaseOfferFragment extends FragOfferMine {

    public GardenLeaseOfferFragment() {
    }

    public static GardenLeaseOfferFragment create(AcvOfferBase activity, int page) {
        GardenLeaseOfferFragment f = new GardenLeaseOfferFragment();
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

        // Called in both modes, with the simple-mode flag as the argument.
        setMonthlyVisible(offerActivity.isSimpleMode);

        // Hides the same set of fields as the garden sale form does in simple mode. Full mode
        // keeps the visibility set in the layout.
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
        rootView = inflater.inflate(R.layout.frag_offer_mine_garden_lease, null);
        return rootView;
    }
}
