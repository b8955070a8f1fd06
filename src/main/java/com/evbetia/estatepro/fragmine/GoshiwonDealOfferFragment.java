/*
 * Builds the boarding-house (goshiwon) sale form. create() attaches the owning activity.
 * onViewCreated binds the views, runs the setupSpinners override, which trims fields in simple
 * mode, and then fills the form from data. The binding must precede the override because the
 * override touches bound views.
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
 * 고시원 매매 등록페이지
 */

public class GoshiwonDealOfferFragment extends FragOfferMine {

    public GoshiwonDealOfferFragment() {
    }

    public static GoshiwonDealOfferFragment create(AcvOfferBase activity) {
        GoshiwonDealOfferFragment f = new GoshiwonDealOfferFragment();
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

        // Simple mode hides three base groups, the household count, the cooling method and the
        // floor. Unlike the lease variant, this form has no setMonthlyVisible call.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(etHousehold);
            hideView(spinnerCoolingMethod);
            hideView(spinnerFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_goshiwon_deal, null);
        return rootView;
    }
}
