/*
 * Builds the warehouse sale form with no per-mode adjustments. create() attaches the owning
 * activity. onViewCreated binds the views, runs the inherited spinner setup and fills the form
 * from data.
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
 * 창고 매매 등록페이지
 */

public class WarehouseDealOfferFragment extends FragOfferMine {

    public WarehouseDealOfferFragment() {
    }

    public static WarehouseDealOfferFragment create(AcvOfferBase activity) {
        WarehouseDealOfferFragment f = new WarehouseDealOfferFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The inherited setup is used unchanged, so simple and full mode show the same fields
        // here.
        setupSpinners();
        fillFormFromData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_warehouse_deal, null);
        return rootView;
    }
}
