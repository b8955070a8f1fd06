/*
 * Builds the country lease form page on FragOfferMine. newInstance stores the host activity and
 * pageMode, onCreateView inflates the layout, and onViewCreated binds views, runs the parent's
 * spinner setup, calls setMonthlyVisible and fills the form, in that order.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class CountryLeaseFragment extends FragOfferMine {
    public static CountryLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        CountryLeaseFragment f = new CountryLeaseFragment();
        f.offerActivity = activity;
        f.pageMode = pageMode;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        ButterKnife.bind(this, view);
        setupSpinners();
        // Receives the simple-mode flag in either mode, and runs between spinner setup and form
        // filling.
        setMonthlyVisible(offerActivity.isSimpleMode);
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() { super.setupSpinners(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_country_lease, null);
        return rootView;
    }
}
