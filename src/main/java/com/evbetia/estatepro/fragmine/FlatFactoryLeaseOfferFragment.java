/*
 * Builds the apartment-factory lease form. create() records the page mode and the owning activity
 * in fields, and it stores the hide flag both in a field and in the arguments bundle.
 * onViewCreated binds the views, restores the flag from the arguments and runs setupSpinners,
 * which adds the simple-mode monthly setting. It then switches the factory views between GONE and
 * VISIBLE and fills the form from data last.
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
 * 아파트형공장 임대 등록
 */
public class FlatFactoryLeaseOfferFragment extends FragOfferMine {
  /**
   * Defaults to false, so the factory views show unless create() passed true or the arguments say
   * otherwise.
   */
  private boolean hideFactoryFields = false;

  /**
   * The same key is used by create() to write the flag and by onViewCreated to read it back, so
   * both sides must agree for the value to round-trip.
   */
  private static final String ARG_HIDE_FACTORY_FIELDS = "hideFactoryFields";

  public FlatFactoryLeaseOfferFragment() {
  }

  public static FlatFactoryLeaseOfferFragment create(AcvOfferBase activity, int page, boolean hide) {
    FlatFactoryLeaseOfferFragment f = new FlatFactoryLeaseOfferFragment();
    f.pageMode = page;
    f.offerActivity = activity;
    f.hideFactoryFields = hide;
    Bundle args = new Bundle();
    args.putBoolean(ARG_HIDE_FACTORY_FIELDS, hide);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    if (getArguments() != null) {
      // When the key is missing, the current field value is kept as the fallback.
      hideFactoryFields = getArguments().getBoolean(ARG_HIDE_FACTORY_FIELDS, hideFactoryFields);
    }

    setupSpinners();

    // hideFactoryFields 이면 필드 숨김
    ViewUtils.setViewVisibility(spinnerPositionFlatFactory, hideFactoryFields ? View.GONE : View.VISIBLE);
    // When hideFactoryFields is true, every view in this block becomes GONE. When it is false,
    // each view is set VISIBLE, overriding its layout default.
    ViewUtils.setViewVisibility(spinnerFlatFactoryType, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerFlatFactoryType, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(etRoomCount, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerParkingAvail, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerHeatingMethod, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerCoolingMethodStore, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerPurposeArea, hideFactoryFields ? View.GONE : View.VISIBLE);
    ViewUtils.setViewVisibility(spinnerRoad, hideFactoryFields ? View.GONE : View.VISIBLE);

    ViewUtils.setViewVisibility(etConstructionDate, hideFactoryFields ? View.GONE : View.VISIBLE);

    fillFormFromData();
  }

  @Override
  protected void setupSpinners() {
    // The base setup runs first, and the simple-mode flag is applied after it. This override
    // depends on offerActivity having been set by create().
    super.setupSpinners();

    setMonthlyVisible(offerActivity.isSimpleMode);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_flat_factory_lease, null);
    return rootView;
  }
}
