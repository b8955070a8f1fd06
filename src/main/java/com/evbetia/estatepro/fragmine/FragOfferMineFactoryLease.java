/*
 * Lease variant of the factory form, backed by frag_offer_mine_factory_lease. After binding, the
 * base setupSpinners runs unchanged. setupFactoryLeaseFields then passes the simple-mode flag to
 * setMonthlyVisible and, in simple mode, passes the same nine views as the factory deal form to
 * hideView. fillFormFromData runs last.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineFactoryLease extends FragOfferMine {

  public static FragOfferMineFactoryLease newInstance(AcvOfferBase activity, int pageMode) {
    FragOfferMineFactoryLease f = new FragOfferMineFactoryLease();
    // pageMode goes into the inherited field; nothing in this class reads it.
    f.pageMode = pageMode;
    f.offerActivity = activity;
    return f;
  }

  /**
   * Needs a non-null offerActivity, because isSimpleMode is read without a check.
   */
  private void setupFactoryLeaseFields() {
    setMonthlyVisible(offerActivity.isSimpleMode);
    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(loBase2);
      hideView(loBase3);
      hideView(spinnerZonePurpose);
      hideView(spinnerZonePurposeFactory);
      hideView(spinnerStructure);
      hideView(spinnerParkingAvail);
      hideView(spinnerHeatingFuel);
      hideView(spinnerHeatingMethod);
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    setupSpinners();
    setupFactoryLeaseFields();
    fillFormFromData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_factory_lease, null);
    return rootView;
  }
}
