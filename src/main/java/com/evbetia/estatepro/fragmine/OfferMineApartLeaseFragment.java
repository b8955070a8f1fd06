/*
 * Holds the apartment lease offer page on the shared apartment search base, created with a
 * pageMode. After binding views it sets up spinners. Only when offerActivity is set does it toggle
 * the monthly fields by isSimpleMode and fill the form. Validation requires building, dongNo and
 * hoNo but no floor, then runs the base checks. Detail replies open the same area and pyeong-type
 * dialogs as the deal page.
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

public class OfferMineApartLeaseFragment extends OfferMineAptSearchFragment
{
    public static OfferMineApartLeaseFragment newApartLeaseInstance(AcvOfferBase activity, int mode)
    {
        OfferMineApartLeaseFragment f = new OfferMineApartLeaseFragment();
        // pageMode is only stored here for the base class to read.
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

        // Only the monthly toggle and the form fill are guarded. setupSpinners above is called
        // whether or not an activity is set.
        if (offerActivity != null)
        {
            setMonthlyVisible(offerActivity.isSimpleMode);
            fillFormFromData();
        }
    }

    @Override
    public boolean validateInput()
    {
        // Each empty field stops validation with one short toast. A false return means the base
        // checks never run.
        if (App.isEmptyOrZero(offerActivity.dataModel.building))
        {
            Toast.makeText(offerActivity, "아파트를 선택해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (App.isEmptyOrZero(offerActivity.dataModel.dongNo))
        {
            Toast.makeText(offerActivity, "아파트 동을 선택해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (App.isEmptyOrZero(offerActivity.dataModel.hoNo))
        {
            Toast.makeText(offerActivity, "아파트 호 수를 입력해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String body)
    {
        super.onApartDetailResponse(body);
        // The base hook does nothing, so the detail reply opens the apartment area dialog that
        // fills floors, areas, rooms and lot numbers.
        showApartAreaDialog(body);
    }

    @Override
    protected void onNaverApartDetailResponse(String body)
    {
        super.onNaverApartDetailResponse(body);
        showNaverApartDetail(body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The lease layout is inflated without a parent, and the view is kept in rootView for the
        // base class.
        rootView = inflater.inflate(R.layout.frag_offer_mine_apart_lease, null);
        return rootView;
    }

}
