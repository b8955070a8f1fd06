/*
 * Builds the officetel-ticket sale form page on OfferMineAptSearchFragment. After binding,
 * setupSpinners loads the floor list and, in simple mode, hides the sale-type spinner, four base
 * layouts and two text fields. The form is then filled from data. validateInput requires only a
 * building, and both detail-response hooks end in area-dialog calls after the parent's handling.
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

public class OfficetelTicketFragment extends OfferMineAptSearchFragment {
    public static OfficetelTicketFragment newInstance(AcvOfferBase activity) {
        OfficetelTicketFragment f = new OfficetelTicketFragment();
        f.offerActivity = activity;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Binding comes before setupSpinners, which uses spinnerFloor and the hidden fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        fillFormFromData();
    }

    @Override
    protected void setupSpinners() {
        super.setupSpinners();
        spinnerFloor.setSpinnerData(buildFloorList());
        if (offerActivity.isSimpleMode) {
            hideView(spinnerBunyangType);
            // loBase4 is hidden here as well, unlike the apartment pages, while there is no
            // etOption call.
            hideView(loBase1); hideView(loBase2); hideView(loBase3); hideView(loBase4);
            hideView(etMidway);
            hideView(etTotalFloor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_officetel_ticket, null);
        return rootView;
    }

    @Override
    public boolean validateInput() {
        // Only the building is required here. Dong, ho and floor are not checked before the
        // parent's validation runs.
        if (App.isEmptyOrZero(offerActivity.dataModel.building)) { Toast.makeText(offerActivity, "오피스텔을 선택해 주세요", Toast.LENGTH_SHORT).show(); return false; }
        return super.validateInput();
    }

    @Override
    protected void onApartDetailResponse(String v) {
        super.onApartDetailResponse(v);
        // The same response string the parent just handled is passed to the officetel area dialog.
        showOfficetelAreaDialog(v);
    }

    @Override
    protected void onNaverApartDetailResponse(String v) {
        super.onNaverApartDetailResponse(v);
        // The Naver response goes to showApartAreaDialogByCode instead of the detail-view call
        // used on the apartment pages.
        showApartAreaDialogByCode(v);
    }
}
