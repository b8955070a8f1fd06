/*
 * Form fragment for the frag_offer_mine_detach_deal layout. After binding, it runs setupSpinners
 * only when an activity was set, then always runs fillFormFromData. In simple mode the
 * setupSpinners override adds four inherited views, passed to hideView, on top of the base setup.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineDetachDeal extends FragOfferMine {

  public static FragOfferMineDetachDeal newInstance(AcvOfferBase activity) {
    FragOfferMineDetachDeal f = new FragOfferMineDetachDeal();
    f.offerActivity = activity;
    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // setupSpinners dereferences offerActivity.isSimpleMode, so it is skipped when newInstance got
    // a null activity.
    if (offerActivity != null) {
      setupSpinners();
    }
    fillFormFromData();
  }

  @Override
  protected void setupSpinners() {
    super.setupSpinners();
    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(spinnerHeatingMethod);
      hideView(spinnerRedevPlan);
      hideView(spinnerFloor);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_detach_deal, null);
    return rootView;
  }

}
