/*
 * Builds the office sale form. create() attaches the owning activity. onViewCreated binds the
 * views and runs the setupSpinners override, which trims detail fields in simple mode, then fills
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
 * 사무실 매매 등록페이지
 */

public class OfficeDealOfferFragment extends FragOfferMine {

    public OfficeDealOfferFragment() {
    }

    public static OfficeDealOfferFragment create(AcvOfferBase activity) {
        OfficeDealOfferFragment f = new OfficeDealOfferFragment();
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

        // Simple mode hides the purpose, contract area, maintenance cost, heating and cooling,
        // recommended purpose, construction date, a base group and parking availability. It also
        // forces the supply area and premium fields visible.
        if (offerActivity.isSimpleMode) {
            hideView(spinnerPurposeOffice);
            hideView(etContractArea);
            hideView(etMaintainCost);
            hideView(spinnerHeatingMethod);
            hideView(etRecommendPurpose);
            hideView(etConstructionDate);
            hideView(spinnerCoolingMethod);
            hideView(loBase1);
            hideView(spinnerParkingAvail);

            // showView makes these two visible even if the layout starts them hidden. In full mode
            // they keep their layout visibility.
            showView(etSupplyArea);
            showView(etPremium);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_office_deal, null);
        return rootView;
    }
}
