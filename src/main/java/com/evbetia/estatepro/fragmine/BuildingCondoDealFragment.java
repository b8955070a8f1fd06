/*
 * Builds the building-condo sale form page directly on FragOfferMine, with no apartment search.
 * newInstance attaches the host activity, onCreateView inflates the layout, and onViewCreated
 * binds the views, runs setupSpinners and then fills the form from data. Validation and response
 * handling come unchanged from the parent.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class BuildingCondoDealFragment extends FragOfferMine {
    public static BuildingCondoDealFragment newInstance(AcvOfferBase activity) {
        BuildingCondoDealFragment f = new BuildingCondoDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding comes first so that the fields setupSpinners hides are already injected.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // The parent's setup always runs. Simple mode then hides the three base layouts and the
        // direction and parking spinners, while full mode makes no further change.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(spinnerDirection);
            hideView(spinnerParkingAvail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_building_condo_deal, null);
        return rootView;
    }
}
