/*
 * Form fragment for the frag_offer_mine_country_deal layout. onViewCreated binds the views, then
 * runs setupSpinners and fillFormFromData against the activity given to newInstance. The
 * setupSpinners override first runs the base setup. In simple mode it then passes two layouts and
 * four spinners to hideView.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragOfferMineCountryDeal extends FragOfferMine {


  /**
   * Bound by FragOfferMineCountryDeal_ViewBinding; nothing else in this class reads it.
   */
  @BindView(R.id.spinnerVillageForm)
  public ComponentSpinner spinnerVillageForm;

  public static FragOfferMineCountryDeal newInstance(AcvOfferBase activity) {
    FragOfferMineCountryDeal f = new FragOfferMineCountryDeal();
    f.offerActivity = activity;
    return f;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // Binding has to happen before setupSpinners and fillFormFromData, because both work on the
    // bound views.
    ButterKnife.bind(this, view);

    setupSpinners();
    fillFormFromData();
  }

  @Override
  protected void setupSpinners() {
    super.setupSpinners();
    // offerActivity is read without a null check, so newInstance must receive a non-null activity.
    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(loBase2);
      hideView(spinnerDirection);
      hideView(spinnerHeatingMethod);
      hideView(spinnerRedevPlan);
      hideView(spinnerFloor);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_country_deal, null);
    return rootView;
  }

}
