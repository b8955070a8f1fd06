/*
 * Builds the boarding-house (goshiwon) lease form. create() stores the owning activity and the
 * page mode. onViewCreated binds the views and runs the setupSpinners override, which applies the
 * simple-mode monthly setting and trims fields. The form is filled from data afterwards.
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
 * 고시원 임대 등록페이지
 */

public class GoshiwonLeaseOfferFragment extends FragOfferMine {

    public GoshiwonLeaseOfferFragment() {
    }

    public static GoshiwonLeaseOfferFragment create(AcvOfferBase activity, int page) {
        GoshiwonLeaseOfferFragment f = new GoshiwonLeaseOfferFragment();
        f.offerActivity = activity;
        f.pageMode = page;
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

        // This receives the simple-mode flag in both modes, before any fields are hidden.
        setMonthlyVisible(offerActivity.isSimpleMode);

        // Compared with the sale form, simple mode here hides direction and parking availability
        // instead of the household count and cooling method. Floor is hidden in both forms.
        if (offerActivity.isSimpleMode) {
            hideView(loBase1);
            hideView(loBase2);
            hideView(loBase3);
            hideView(spinnerDirection);
            hideView(spinnerParkingAvail);
            hideView(spinnerFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_goshiwon_lease, null);
        return rootView;
    }
}
