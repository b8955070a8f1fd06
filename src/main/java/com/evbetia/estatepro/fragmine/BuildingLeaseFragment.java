/*
 * Builds the building lease form page on FragOfferMine, storing pageMode with the host activity.
 * onViewCreated binds views, runs setupSpinners and then fills the form. setupSpinners runs the
 * parent's setup, calls setMonthlyVisible, and in simple mode hides the same eight views as the
 * building sale page.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class BuildingLeaseFragment extends FragOfferMine {
    public static BuildingLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        BuildingLeaseFragment f = new BuildingLeaseFragment();
        f.pageMode = pageMode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding precedes setupSpinners because the hidden views are the injected fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Called in both modes with the simple-mode flag, and always before the data is filled in.
        setMonthlyVisible(offerActivity.isSimpleMode);
        // spinnerFloor is among the hidden views, so simple mode on this page has no floor choice
        // shown.
        if (offerActivity.isSimpleMode) {
            hideView(spinnerRecommendPurposeBuilding);
            hideView(spinnerDirection);
            hideView(etMaintainCost);
            hideView(loBase4);
            hideView(loBase5);
            hideView(spinnerElecUsage);
            hideView(spinnerHeatingMethod);
            hideView(spinnerFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_building_lease, null);
        return rootView;
    }
}
