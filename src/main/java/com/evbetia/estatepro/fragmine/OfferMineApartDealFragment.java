/*
 * Holds the apartment deal offer form page, built on the shared apartment search base. After the
 * base view setup it binds views, adds a floor list to the spinners and fills the form from the
 * activity's data model. Before saving it requires building, dongNo, hoNo and salesFloor, then
 * runs the base checks. Detail replies that the base routes by path open the apartment area dialog
 * or the pyeong-type picker.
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

public class OfferMineApartDealFragment extends OfferMineAptSearchFragment
{
    /**
     * Stores the owning activity in offerActivity, which every later method dereferences without a
     * check, so instances should be made through this factory.
     */
    public static OfferMineApartDealFragment newApartDealInstance(AcvOfferBase activity)
    {
        OfferMineApartDealFragment f = new OfferMineApartDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after the base onViewCreated and before setupSpinners, because
        // setupSpinners and fillFormFromData touch bound views such as spinnerFloor.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners()
    {
        super.setupSpinners();
        // This starting floor list is replaced from the picked item's topFloor once an area is
        // chosen in showApartAreaDialog.
        spinnerFloor.setSpinnerData(buildFloorList());
    }

    @Override
    public boolean validateInput()
    {
        // Checks run in form order and stop at the first empty field, so only one toast shows. The
        // base checks run only when all four apartment fields are set.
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
        if (App.isEmptyOrZero(offerActivity.dataModel.salesFloor))
        {
            Toast.makeText(offerActivity, "아파트 층 수를 입력해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String body)
    {
        super.onApartDetailResponse(body);
        // The base hook does nothing, so the reply body goes straight to the area dialog.
        showApartAreaDialog(body);
    }

    @Override
    protected void onNaverApartDetailResponse(String body)
    {
        super.onNaverApartDetailResponse(body);
        // Pyeong-type replies open the pyeong-type picker, which may be skipped when
        // checkNaverDuplicate finds the stored type.
        showNaverApartDetail(body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_offer_mine_apart_deal, null);
        return rootView;
    }
}
