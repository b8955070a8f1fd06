/*
 * Builds the pension sale form page on FragOfferMine. newInstance attaches the host activity,
 * onCreateView inflates the layout, and onViewCreated binds views, runs setupSpinners and fills
 * the form from data. Simple mode hides one base layout and four spinners after the parent's
 * setup.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class PensionDealFragment extends FragOfferMine {
    public static PensionDealFragment newInstance(AcvOfferBase activity) {
        PensionDealFragment f = new PensionDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding has to come first, since setupSpinners reads the injected views.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // spinnerFloor is among the views hidden in simple mode, and this page sets no floor-list
        // data.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(spinnerStructure);
            hideView(spinnerHeatingMethod);
            hideView(spinnerElevator);
            hideView(spinnerFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_pension_deal, null);
        return rootView;
    }
}
