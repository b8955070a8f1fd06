/*
 * Builds the apartment sale registration form. create() attaches the owning AcvOfferBase, and
 * onCreateView inflates the layout into rootView. onViewCreated then binds the views, runs the
 * inherited spinner setup, trims fields for simple mode and finally fills the form from data.
 * Binding must come first because every later step works on the bound view fields.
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
 * 아파트매매 등록페이지
 */

public class FlatDealOfferFragment extends FragOfferMine {

    /**
     * The framework needs a public no-argument constructor to rebuild the fragment.
     */
    public FlatDealOfferFragment() {
    }

    public static FlatDealOfferFragment create(AcvOfferBase activity) {
        FlatDealOfferFragment f = new FlatDealOfferFragment();
        f.offerActivity = activity;
        return f;
    }

    /**
     * Acts only in simple mode: it hides the base groups and the detail inputs, and forces the
     * room and store counts visible. In full mode every view keeps the visibility set in its
     * layout.
     */
    private void setupDealFields() {
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(etBathroomCount);
            hideView(loBase4);
            hideView(loBase5);
            hideView(spinnerHeatingMethod);

            showView(etRoomCount);
            showView(etStoreCount);
            hideView(spinnerFloor);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        setupDealFields();
        fillFormFromData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes that depend on a parent are not
        // resolved against the container.
        rootView = inflater.inflate(R.layout.frag_offer_mine_flat_deal, null);
        return rootView;
    }
}
