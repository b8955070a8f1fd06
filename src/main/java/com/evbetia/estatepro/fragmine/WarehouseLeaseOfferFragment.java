/*
 * Builds the warehouse lease form. create() stores the page mode and the owning activity.
 * onViewCreated binds the views, runs the inherited spinner setup, applies the simple-mode monthly
 * setting and then fills the form from data.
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
 * 창고 임대 등록페이지
 */

public class WarehouseLeaseOfferFragment extends FragOfferMine {

    public WarehouseLeaseOfferFragment() {
    }

    public static WarehouseLeaseOfferFragment create(AcvOfferBase activity, int page) {
        WarehouseLeaseOfferFragment f = new WarehouseLeaseOfferFragment();
        f.pageMode = page;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        // This is called directly here rather than from a setupSpinners override, and it reads
        // offerActivity with no null check. It runs between the spinner setup and the data fill.
        setMonthlyVisible(offerActivity.isSimpleMode);
        fillFormFromData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_warehouse_lease, null);
        return rootView;
    }
}
