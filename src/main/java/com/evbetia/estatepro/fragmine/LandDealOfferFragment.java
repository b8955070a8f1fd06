/*
 * Builds the land sale form. create() attaches the owning activity. onViewCreated binds the views
 * and runs the setupSpinners override, which hides the detail fields in simple mode. It then fills
 * the form from data.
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
 * 토지 매매 등록페이지
 */

public class LandDealOfferFragment extends FragOfferMine {

    public LandDealOfferFragment() {
    }

    public static LandDealOfferFragment create(AcvOfferBase activity) {
        LandDealOfferFragment f = new LandDealOfferFragment();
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
        // The base spinner setup runs before any hiding, so spinners have their data whether or
        // not they end up visible.
        super.setupSpinners();

        // Simple mode hides three base groups plus the recommended-land-purpose spinner and
        // spinnerBp.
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
        rootView = inflater.inflate(R.layout.frag_offer_mine_land_deal, null);
        return rootView;
    }
}
