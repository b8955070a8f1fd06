/*
 * Lease form fragment for the frag_offer_mine_store_lease layout. After binding and the inherited
 * setupSpinners, setupStoreLeaseFields passes the simple-mode flag to setMonthlyVisible and shows
 * etGiftPrice. In simple mode it also passes seven views to hideView and shows etSupplyArea.
 * fillFormFromData runs last.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineStoreLease extends FragOfferMine {

  public static FragOfferMineStoreLease newInstance(AcvOfferBase activity, int pageMode) {
    FragOfferMineStoreLease f = new FragOfferMineStoreLease();
    // pageMode goes into the inherited field; nothing in this class reads it.
    f.pageMode = pageMode;
    f.offerActivity = activity;
    return f;
  }

  private void setupStoreLeaseFields() {
    // With no activity, neither setMonthlyVisible nor any show or hide call runs.
    if (offerActivity == null) {
      return;
    }

    setMonthlyVisible(offerActivity.isSimpleMode);
    // etGiftPrice goes to showView whenever an activity is set, in either mode.
    showView(etGiftPrice);
    if (offerActivity.isSimpleMode) {
      hideView(etContractArea);
      hideView(spinnerPurposeStore);
      hideView(loBase1);
      hideView(loBase2);
      hideView(spinnerHeatingMethod);
      hideView(etRecommendPurpose);
      hideView(etConstructionDate);
      showView(etSupplyArea);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    setupSpinners();
    // Runs after the base setupSpinners, so its visibility calls are the last before the form is
    // filled.
    setupStoreLeaseFields();
    fillFormFromData();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_store_lease, null);
    return rootView;
  }
}
