/*
 * Builds the multi-household sale form. create() attaches the owning activity. onViewCreated binds
 * the views and runs the setupSpinners override, which swaps in the floor list from
 * buildBasementFloorList and trims fields in simple mode. The form is filled from data last.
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
 * 다가구매매 등록페이지
 */

public class MultiDealOfferFragment extends FragOfferMine {

    public MultiDealOfferFragment() {
    }

    public static MultiDealOfferFragment create(AcvOfferBase activity) {
        MultiDealOfferFragment f = new MultiDealOfferFragment();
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

        // This runs after super.setupSpinners(), so this list is the one on the floor spinner when
        // fillFormFromData runs. The list is set in both modes.
        spinnerFloor.setSpinnerData(buildBasementFloorList());

        // Simple mode hides the base groups, parking count, spinnerBase, total floors, one more
        // base group, heating fuel and construction date.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(etParkingCount);
            hideView(spinnerBase);
            hideView(etTotalFloor);
            hideView(loBase4);
            hideView(spinnerHeatingFuel);
            hideView(etConstructionDate);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_multi_deal, null);
        return rootView;
    }
}
