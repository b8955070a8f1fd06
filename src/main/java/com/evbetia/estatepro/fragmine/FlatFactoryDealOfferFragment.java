/*
 * Builds the apartment-factory sale form, which can also run in rent mode. create() stores the
 * rent flag both in a field and in the arguments bundle. onViewCreated binds the views, rereads
 * the flag from the arguments and runs the spinner setup. It then switches the factory-specific
 * views between GONE and VISIBLE, and it fills the form from data only after that.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.util.ViewUtils;

/**
 * 아파트형공장 매매 등록
 */

public class FlatFactoryDealOfferFragment extends FragOfferMine {
    
    public FlatFactoryDealOfferFragment() {
    }

    /**
     * The flag goes into the arguments because the framework keeps arguments when it recreates a
     * fragment but does not keep plain fields. offerActivity is held only in the field.
     */
    public static FlatFactoryDealOfferFragment create(AcvOfferBase activity, boolean isRentMode) {
        FlatFactoryDealOfferFragment f = new FlatFactoryDealOfferFragment();
        f.offerActivity = activity;
        f.isRentMode = isRentMode;
        Bundle args = new Bundle();
        args.putBoolean("isRentMode", isRentMode);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The arguments take priority, and the field is used only when the key is absent. For
        // example, create(activity, true) yields true here even on a rebuilt instance.
        if (getArguments() != null) isRentMode = getArguments().getBoolean("isRentMode", isRentMode);

        setupSpinners();

        // 임대 모드이면 필드 숨김
        ViewUtils.setViewVisibility(spinnerPositionFlatFactory, isRentMode ? View.GONE : View.VISIBLE);
        // GONE removes a view from layout so the form closes up around it. VISIBLE restores it,
        // whatever its layout default was.
        ViewUtils.setViewVisibility(spinnerFlatFactoryType, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerFlatFactoryType, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(etRoomCount, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerParkingAvail, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerHeatingMethod, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerCoolingMethodStore, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerPurposeArea, isRentMode ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(spinnerRoad, isRentMode ? View.GONE : View.VISIBLE);

        // The construction date follows the same rent-mode rule as the spinners above.
        ViewUtils.setViewVisibility(etConstructionDate, isRentMode ? View.GONE : View.VISIBLE);

        // Runs after the visibility switch, so the data is loaded into a form that is already
        // trimmed.
        fillFormFromData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_offer_mine_flat_factory_deal, null);
        return rootView;
    }


}
