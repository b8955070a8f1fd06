/*
 * Lease form fragment for the frag_offer_mine_pension_lease layout. It binds the views, then runs
 * setupSpinners and fillFormFromData. The setupSpinners override runs the base setup, passes the
 * simple-mode flag to setMonthlyVisible, and in simple mode passes one layout and four spinners to
 * hideView.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMinePensionLease extends FragOfferMine {


  public static FragOfferMinePensionLease newInstance(AcvOfferBase activity, int pageMode) {
    FragOfferMinePensionLease f = new FragOfferMinePensionLease();
    // pageMode goes into the inherited field; nothing in this class reads it.
    f.pageMode = pageMode;
    f.offerActivity = activity;
    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    setupSpinners();
    fillFormFromData();
  }


  @Override
  protected void setupSpinners() {
    super.setupSpinners();

    // Called in both modes with the flag itself, before the simple-mode hiding and after the base
    // setup.
    setMonthlyVisible(offerActivity.isSimpleMode);

    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(spinnerStructure);
      hideView(spinnerHeatingMethod);
      hideView(spinnerElevator);
      hideView(spinnerFloor);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_pension_lease, null);
    return rootView;
  }
}
