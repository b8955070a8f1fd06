/*
 * ButterKnife.bind uses this class for FragOfferMineCountryDeal. The base binding fills the
 * inherited fields first, then spinnerVillageForm is looked up in source; findRequiredViewAsType
 * throws if that id is missing or is not a ComponentSpinner.
 */
package com.evbetia.estatepro.fragmine;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragOfferMineCountryDeal_ViewBinding extends FragOfferMine_ViewBinding {

  public FragOfferMineCountryDeal_ViewBinding(FragOfferMineCountryDeal target, View source) {
    super(target, source);

    target.spinnerVillageForm = Utils.findRequiredViewAsType(source, R.id.spinnerVillageForm, "field 'spinnerVillageForm'", ComponentSpinner.class);
  }
}
