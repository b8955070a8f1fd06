/*
 * ButterKnife.bind uses this class to fill the fields of FragOfferMineRedev. The base binding runs
 * first for the inherited views, then each of the fourteen fields below is looked up in source by
 * id. findRequiredViewAsType throws when an id is missing or the view has another class. So the
 * layout must hold all fourteen with matching types: three ComponentSpinner, two
 * ComponentEditTextDecimal and nine ComponentEditText.
 */
package com.evbetia.estatepro.fragmine;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragOfferMineRedev_ViewBinding extends FragOfferMine_ViewBinding {

  public FragOfferMineRedev_ViewBinding(FragOfferMineRedev target, View source) {
    // The inherited fields are assigned before the subclass fields, so an error for an inherited
    // view is raised first.
    super(target, source);

    target.spinnerLandName = Utils.findRequiredViewAsType(source, R.id.spinnerLandName, "field 'spinnerLandName'", ComponentSpinner.class);
    target.spinnerOfferType = Utils.findRequiredViewAsType(source, R.id.spinnerOfferType, "field 'spinnerOfferType'", ComponentSpinner.class);
    target.etInvest = Utils.findRequiredViewAsType(source, R.id.etInvest, "field 'etInvest'", ComponentEditText.class);
    target.etMoveIntFree = Utils.findRequiredViewAsType(source, R.id.etMoveIntFree, "field 'etMoveIntFree'", ComponentEditText.class);
    target.etMoveInt = Utils.findRequiredViewAsType(source, R.id.etMoveInt, "field 'etMoveInt'", ComponentEditText.class);
    // etEstArea and etTotalArea are the only fields looked up as ComponentEditTextDecimal; their
    // fillFormFromData calls use the decimal setter.
    target.etEstArea = Utils.findRequiredViewAsType(source, R.id.etEstArea, "field 'etEstArea'", ComponentEditTextDecimal.class);
    target.etEstHousehold = Utils.findRequiredViewAsType(source, R.id.etEstHousehold, "field 'etEstHousehold'", ComponentEditText.class);
    target.etEstVolumePercent = Utils.findRequiredViewAsType(source, R.id.etEstVolumePercent, "field 'etEstVolumePercent'", ComponentEditText.class);
    target.etTotalArea = Utils.findRequiredViewAsType(source, R.id.etTotalArea, "field 'etTotalArea'", ComponentEditTextDecimal.class);
    target.etVolumePercent = Utils.findRequiredViewAsType(source, R.id.etVolumePercent, "field 'etVolumePercent'", ComponentEditText.class);
    target.spinnerStepBuild = Utils.findRequiredViewAsType(source, R.id.spinnerStepBuild, "field 'spinnerStepBuild'", ComponentSpinner.class);
    target.etRebuilder = Utils.findRequiredViewAsType(source, R.id.etRebuilder, "field 'etRebuilder'", ComponentEditText.class);
    target.etGuildName = Utils.findRequiredViewAsType(source, R.id.etGuildName, "field 'etGuildName'", ComponentEditText.class);
    // etGuildContact must exist in the layout even though no model field is written from it.
    target.etGuildContact = Utils.findRequiredViewAsType(source, R.id.etGuildContact, "field 'etGuildContact'", ComponentEditText.class);
  }
}
