/*
 * Form fragment for the frag_offer_mine_factory_deal layout. It binds the views, then runs
 * setupSpinners and fillFormFromData in that order. In simple mode the setupSpinners override,
 * after the base setup, passes three layout groups and six spinners to hideView.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineFactoryDeal extends FragOfferMine {


  public static FragOfferMineFactoryDeal newInstance(AcvOfferBase activity) {
    FragOfferMineFactoryDeal f = new FragOfferMineFactoryDeal();
    f.offerActivity = activity;
    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // Spinner setup and the simple-mode hiding both finish before the form is filled from the
    // model.
    setupSpinners();
    fillFormFromData();

  }


  @Override
  protected void setupSpinners() {
    super.setupSpinners();

    // offerActivity is read without a null check, so newInstance must be given a non-null
    // activity.
    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(loBase2);
      hideView(loBase3);
      hideView(spinnerZonePurpose);
      hideView(spinnerZonePurposeFactory);
      hideView(spinnerStructure);
      hideView(spinnerParkingAvail);
      hideView(spinnerHeatingMethod);
      hideView(spinnerHeatingFuel);
    }

  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_factory_deal, null);
    return rootView;
  }
}
