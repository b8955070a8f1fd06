/*
 * Holds the officetel lease page on the apartment search base, created with a pageMode. It binds
 * views, sets up spinners with the monthly fields shown by isSimpleMode, and fills the form. Only
 * a building is required before the base checks. Replies open the same officetel and code-keyed
 * area dialogs as the officetel deal page.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

public class OfferMineOfficetelLeaseFragment extends OfferMineAptSearchFragment
{
    public static OfferMineOfficetelLeaseFragment newOfficetelLeaseInstance(AcvOfferBase activity, int mode)
    {
        OfferMineOfficetelLeaseFragment f = new OfferMineOfficetelLeaseFragment();
        // Both fields are set before the fragment is attached, since setupSpinners reads
        // offerActivity without a null check.
        f.offerActivity = activity;
        f.pageMode = mode;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners()
    {
        super.setupSpinners();
        // No floor list is built here, unlike the officetel deal page. showOfficetelAreaDialog
        // still fills spinnerFloor from topFloor after a pick.
        setMonthlyVisible(offerActivity.isSimpleMode);
    }

    @Override
    public boolean validateInput()
    {
        if (App.isEmptyOrZero(offerActivity.dataModel.building))
        {
            // With no building chosen it stops with a toast and returns false, so the base checks
            // run only once one is set.
            Toast.makeText(offerActivity, "오피스텔을 선택해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String body)
    {
        super.onApartDetailResponse(body);
        // The base hook does nothing, so the reply goes straight to the officetel area dialog.
        showOfficetelAreaDialog(body);
    }

    @Override
    protected void onNaverApartDetailResponse(String body)
    {
        super.onNaverApartDetailResponse(body);
        // Pyeong-type replies go to showApartAreaDialogByCode, which records only measureType and
        // pyeongTypeNo.
        showApartAreaDialogByCode(body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_offer_mine_officetel_lease, null);
        return rootView;
    }
}
