/*
 * Builds the apartment-ticket sale form page on top of OfferMineAptSearchFragment. newInstance
 * attaches the host offer activity, onCreateView inflates the page layout, and onViewCreated binds
 * views, sets up spinners and fills the form from the activity's data, in that order.
 * validateInput puts four required-field checks ahead of the parent's checks. Each detail-response
 * hook lets the parent handle the response first and then passes the same string on to a dialog or
 * detail method.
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

public class ApartTicketDealFragment extends OfferMineAptSearchFragment {
    public static ApartTicketDealFragment newInstance(AcvOfferBase activity) {
        ApartTicketDealFragment f = new ApartTicketDealFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding has to come before setupSpinners, because ButterKnife injects the spinner and
        // layout fields that setupSpinners reads.
        ButterKnife.bind(this, view);
        setupSpinners();
        // Runs after setupSpinners, so the floor spinner already holds the buildFloorList entries
        // when the form is filled.
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        spinnerFloor.setSpinnerData(buildFloorList());
        if (offerActivity.isSimpleMode) {
            hideView(spinnerBunyangType);
            hideView(loBase1); hideView(loBase2); hideView(loBase3);
            hideView(etMidway);
            hideView(etTotalFloor);
            hideView(etOption);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_apart_ticket_deal, null);
        return rootView;
    }

    @Override
    public boolean validateInput() {
        // The checks run in order and stop at the first failure, which shows one short toast and
        // returns false. For example, a chosen building with dongNo empty or zero gives the dong
        // message, and hoNo and salesFloor are not checked. The parent's validation runs only when
        // all four fields pass.
        if (App.isEmptyOrZero(offerActivity.dataModel.building)) { Toast.makeText(offerActivity, "아파트를 선택해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        if (App.isEmptyOrZero(offerActivity.dataModel.dongNo)) { Toast.makeText(offerActivity, "아파트 동을 선택해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        if (App.isEmptyOrZero(offerActivity.dataModel.hoNo)) { Toast.makeText(offerActivity, "아파트 호 수를 입력해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        if (App.isEmptyOrZero(offerActivity.dataModel.salesFloor)) { Toast.makeText(offerActivity, "아파트 층 수를 입력해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String v) {
        super.onApartDetailResponse(v);
        showApartAreaDialog(v);
    }

    @Override
    protected void onNaverApartDetailResponse(String v) {
        super.onNaverApartDetailResponse(v);
        showNaverApartDetail(v);
    }
}
