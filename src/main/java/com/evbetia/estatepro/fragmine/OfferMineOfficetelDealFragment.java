/*
 * Holds the officetel deal page on the apartment search base. After binding views it sets up
 * spinners with a floor list and fills the form. Validation requires only a building before the
 * base checks. Detail replies open the officetel area dialog, and pyeong-type replies open the
 * code-keyed area dialog instead of the pyeong-type picker.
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
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.OptionListData;

import java.util.ArrayList;

public class OfferMineOfficetelDealFragment extends OfferMineAptSearchFragment
{
    public static OfferMineOfficetelDealFragment newOfficetelDealInstance(AcvOfferBase activity)
    {
        // Stores the activity that every later method dereferences without a null check.
        OfferMineOfficetelDealFragment f = new OfferMineOfficetelDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // setupSpinners runs after binding because it reads bound views such as spinnerFloor.
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners()
    {
        super.setupSpinners();
        // This starting list is rebuilt from topFloor when an area is picked in
        // showOfficetelAreaDialog.
        spinnerFloor.setSpinnerData(buildFloorList());
    }

    @Override
    public boolean validateInput()
    {
        // Only the building is required here. Dong and ho are not checked for officetels.
        if (App.isEmptyOrZero(offerActivity.dataModel.building))
        {
            Toast.makeText(offerActivity, "오피스텔을 선택해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.validateInput();
    }

    protected ArrayList<OptionListData.OptionItem> apartDetailList = new ArrayList<>();
    private ArrayList<ApiApartList.OptionItem> arApartList = new ArrayList<>();

    @Override
    protected void onApartDetailResponse(String body)
    {
        super.onApartDetailResponse(body);
        // The officetel dialog also fills the contract area and the model's area from the picked
        // item's supplyArea.
        showOfficetelAreaDialog(body);
    }

    @Override
    protected void onNaverApartDetailResponse(String body)
    {
        super.onNaverApartDetailResponse(body);
        // A pick in this dialog stores only measureType and pyeongTypeNo, leaving the form views
        // as they are.
        showApartAreaDialogByCode(body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_offer_mine_officetel_deal, null);
        return rootView;
    }
}
