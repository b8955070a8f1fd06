/*
 * Form fragment for the frag_offer_mine_store_deal layout. It binds the views, runs the inherited
 * setupSpinners, then setupStoreFields, then fillFormFromData. In simple mode setupStoreFields
 * passes eight views to hideView and two to showView.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineStoreDeal extends FragOfferMine {

  public static FragOfferMineStoreDeal newInstance(AcvOfferBase activity) {
    FragOfferMineStoreDeal f = new FragOfferMineStoreDeal();
    f.offerActivity = activity;
    return f;
  }

  /**
   * offerActivity is read without a null check, so newInstance must be given a non-null activity.
   */
  private void setupStoreFields() {
    if (offerActivity.isSimpleMode) {
      hideView(etContractArea);
      hideView(spinnerPurposeStore);
      hideView(loBase1);
      hideView(loBase2);
      hideView(spinnerHeatingMethod);
      hideView(spinnerCoolingMethodStore);
      hideView(etRecommendPurpose);
      hideView(etConstructionDate);
      // In simple mode, etSupplyArea and etPremium go to showView, unlike the rest of the list.
      showView(etSupplyArea);
      showView(etPremium);
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    setupSpinners();
    // Runs after setupSpinners, so its show and hide calls come after the base setup and before
    // fillFormFromData.
    setupStoreFields();
    fillFormFromData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_store_deal, null);
    return rootView;
  }
}
