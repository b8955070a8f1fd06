/*
 * Builds the officetel-ticket lease form page on OfferMineAptSearchFragment. newInstance stores
 * pageMode and the host activity. onViewCreated binds views, sets up spinners, calls
 * setMonthlyVisible and then fills the form. Spinner setup, simple-mode hiding, validation and
 * response handling match the officetel sale page.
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

public class OfficetelTicketLeaseFragment extends OfferMineAptSearchFragment {
    public static OfficetelTicketLeaseFragment newInstance(AcvOfferBase activity, int pageMode) {
        OfficetelTicketLeaseFragment f = new OfficetelTicketLeaseFragment();
        f.pageMode = pageMode;
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // setupSpinners uses the fields injected here, so binding has to happen first.
        ButterKnife.bind(this, view);
        setupSpinners();
        // Called in both modes with the simple-mode flag, between spinner setup and form filling.
        setMonthlyVisible(offerActivity.isSimpleMode);
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        // Loaded before fillFormFromData runs, so the floor list is present when stored data is
        // applied.
        spinnerFloor.setSpinnerData(buildFloorList());
        if (offerActivity.isSimpleMode) {
            hideView(spinnerBunyangType);
            hideView(loBase1); hideView(loBase2); hideView(loBase3); hideView(loBase4);
            hideView(etMidway);
            hideView(etTotalFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_officetel_ticket_lease, null);
        return rootView;
    }

    @Override
    public boolean validateInput() {
        // Fails with a toast and false only when the building is empty or zero. Any other fields
        // are left to the parent's validateInput.
        if (App.isEmptyOrZero(offerActivity.dataModel.building)) { Toast.makeText(offerActivity, "오피스텔을 선택해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String v) {
        super.onApartDetailResponse(v);
        showOfficetelAreaDialog(v);
    }

    @Override
    protected void onNaverApartDetailResponse(String v) {
        super.onNaverApartDetailResponse(v);
        // After the parent's handling, the Naver response opens the code-based area dialog rather
        // than a detail view.
        showApartAreaDialogByCode(v);
    }
}
