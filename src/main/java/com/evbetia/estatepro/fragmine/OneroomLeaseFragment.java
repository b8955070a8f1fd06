/*
 * Builds the one-room lease form page on FragOfferMine, storing pageMode with the host activity.
 * It keeps the parent's setupSpinners unchanged. onViewCreated instead calls bindOfficetelFields
 * after spinner setup and before form filling, applying setMonthlyVisible and the simple-mode
 * hiding at that point.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class OneroomLeaseFragment extends FragOfferMine {
    public static OneroomLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        OneroomLeaseFragment f = new OneroomLeaseFragment();
        f.pageMode = pageMode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        ButterKnife.bind(this, view);
        setupSpinners();
        // Runs after setupSpinners, so any visibility set by the parent's setup can be overridden
        // here before the data is filled in.
        bindOfficetelFields();
        fillFormFromData();
    }

    private void bindOfficetelFields() {
        // With no host activity, the method returns before setMonthlyVisible or any hiding, and
        // the layout's own visibility is kept.
        if (offerActivity == null) return;
        setMonthlyVisible(offerActivity.isSimpleMode);
        // Hides the same eight views as the one-room sale page.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(etHousehold);
            hideView(spinnerOfficetelPurpose);
            hideView(spinnerHeatingMethod);
            hideView(spinnerBase);
            hideView(etTotalFloor);
            hideView(loCheck1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_oneroom_lease, null);
        return rootView;
    }
}
