/*
 * Builds the garden-house sale form. onViewCreated binds the views, runs the inherited spinner
 * setup, then runs setupGardenDealFields, and only then fills the form from data. Fields are
 * therefore trimmed before any values are loaded.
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
 * 전원주택 매매 등록페이지
 */

public class GardenDealOfferFragment extends FragOfferMine {

    public GardenDealOfferFragment() {
    }

    public static GardenDealOfferFragment create(AcvOfferBase activity) {
        GardenDealOfferFragment f = new GardenDealOfferFragment();
        f.offerActivity = activity;
        return f;
    }

    /**
     * In simple mode this hides three base groups along with the recommended-land-purpose spinner
     * and spinnerBp. In full mode it changes nothing.
     */
    private void setupGardenDealFields() {
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(spinnerRecommendPurposeLand);
            hideView(spinnerBp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        setupGardenDealFields();

        fillFormFromData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_garden_deal, null);
        return rootView;
    }
}
