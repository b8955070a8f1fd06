/*
 * Lease form fragment for the frag_offer_mine_detach_lease layout, with its own loBase1 binding.
 * onViewCreated binds the views and runs the inherited setupSpinners unchanged. It then runs
 * setupLeaseFields, which handles the simple-mode hiding and the monthly toggle, and finishes with
 * fillFormFromData.
 */
package com.evbetia.estatepro.fragmine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;

public class FragOfferMineDetachLease extends FragOfferMine {

  /**
   * Declaring loBase1 here hides the inherited field inside this class, so setupLeaseFields works
   * on this one.
   */
  @BindView(R.id.loBase1)
  public LinearLayout loBase1;

  public static FragOfferMineDetachLease newInstance(AcvOfferBase activity, int pageMode) {
    FragOfferMineDetachLease f = new FragOfferMineDetachLease();
    f.offerActivity = activity;
    // pageMode goes into the inherited field; nothing in this class reads it.
    f.pageMode = pageMode;
    return f;
  }

  private void setupLeaseFields() {
    if (offerActivity == null) {
      return;
    }

    if (offerActivity.isSimpleMode) {
      hideView(loBase1);
      hideView(spinnerHeatingMethod);
      hideView(spinnerRedevPlan);
      hideView(spinnerFloor);
    }
    // Called in both modes with the flag itself, but only when an activity is present.
    setMonthlyVisible(offerActivity.isSimpleMode);
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);


    setupSpinners();
    setupLeaseFields();
    fillFormFromData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_offer_mine_detach_lease, null);
    return rootView;
  }

}
