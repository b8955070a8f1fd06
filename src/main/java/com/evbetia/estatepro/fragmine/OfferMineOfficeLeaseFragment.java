/*
 * Holds the office lease page, built on FragOfferMine directly and not on the apartment search
 * base. It binds views, sets up spinners and fills the form from the data model. In simple mode it
 * hides detailed office fields and makes sure supply area and premium are shown.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class OfferMineOfficeLeaseFragment extends FragOfferMine
{
    /**
     * Stores pageMode and the activity. setupSpinners dereferences offerActivity without a check,
     * so it must be set before the view is created.
     */
    public static OfferMineOfficeLeaseFragment newOfficeLeaseInstance(AcvOfferBase activity, int mode)
    {
        OfferMineOfficeLeaseFragment f = new OfferMineOfficeLeaseFragment();
        f.pageMode = mode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        // Filling runs after setupSpinners, so values land in views that are already configured
        // and visible.
        fillFormFromData();
    }

    @Override
    protected void setupSpinners()
    {
        super.setupSpinners();

        // The monthly fields follow isSimpleMode before the simple-mode hide list below runs.
        setMonthlyVisible(offerActivity.isSimpleMode);

        // 월세
        if (offerActivity.isSimpleMode)
        {
            hideView(spinnerPurposeOffice);
            hideView(etContractArea);
            hideView(etMaintainCost);
            hideView(etRight);
            hideView(spinnerHeatingMethod);
            hideView(etRecommendPurpose);
            hideView(etConstructionDate);
            hideView(loBase1);
            hideView(loBase2);
            // showView runs after the hides, so supply area and premium are visible in simple mode
            // whatever their layout default is.
            showView(etSupplyArea);
            showView(etPremium);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The office lease layout is inflated without a parent, and the view is kept in rootView
        // for the base class.
        rootView = inflater.inflate(R.layout.frag_offer_mine_office_lease, null);
        return rootView;
    }
}
