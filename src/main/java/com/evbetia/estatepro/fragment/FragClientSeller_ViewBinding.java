/*
 * Connects the seller-client fragment's layout to its fields and event handlers through
 * ButterKnife. All the work happens in the constructor. It first lets the parent binding run, then
 * looks up required widgets and stores them straight into the fragment's fields. After that it
 * attaches listeners to optional radio buttons, checkboxes and buttons. The checked-state
 * listeners forward the button and its new state to seven fragment handlers, and several buttons
 * share one handler. The two click listeners call no-argument handlers, so the fragment's fields
 * and handler methods must stay visible to this class.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.widget.EasySpinner;

/**
 * Extends the base binding so the parent constructor can bind the views common to every fragment
 * before the seller-specific views below are bound.
 */
public class FragClientSeller_ViewBinding extends FragBase_ViewBinding {
    /**
     * The fragment is final because every anonymous listener below captures it and calls into it
     * later, so those listeners keep it reachable while the views hold them. The view is the root
     * whose subtree is searched for each id.
     */
    public FragClientSeller_ViewBinding(final FragClientSeller fragClientSeller, View view) {
        // Must run before anything else here, so the inherited fields are already set if the
        // fragment reacts to a listener during binding.
        super(fragClientSeller, view);
        // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view
        // is not of the given class. The quoted field name is used only in that error message, so
        // a missing view fails at binding time instead of leaving a null field.
        fragClientSeller.etGiftPrice = Utils.findRequiredViewAsType(view, R.id.etGiftPrice, "field 'etGiftPrice'", ComponentEditText.class);
        // The deal and lease cards are held as containers, presumably so the fragment can show or
        // hide a whole group at once.
        fragClientSeller.loCardDeal = Utils.findRequiredViewAsType(view, R.id.loCardDeal, "field 'loCardDeal'", CardView.class);
        fragClientSeller.loCardLease = Utils.findRequiredViewAsType(view, R.id.loCardLease, "field 'loCardLease'", CardView.class);
        // These three checkboxes are bound as plain fields only. No listener is attached here, so
        // the fragment must read their state itself.
        fragClientSeller.check11 = Utils.findRequiredViewAsType(view, R.id.check11, "field 'check11'", CheckBox.class);
        fragClientSeller.check12 = Utils.findRequiredViewAsType(view, R.id.check12, "field 'check12'", CheckBox.class);
        fragClientSeller.check13 = Utils.findRequiredViewAsType(view, R.id.check13, "field 'check13'", CheckBox.class);
        // Row containers, bound so the fragment can work with a whole row rather than its
        // children.
        fragClientSeller.loCheck1 = Utils.findRequiredViewAsType(view, R.id.loCheck1, "field 'loCheck1'", LinearLayout.class);
        fragClientSeller.loCheck2 = Utils.findRequiredViewAsType(view, R.id.loCheck2, "field 'loCheck2'", LinearLayout.class);
        // Unlike the spinners that follow, this one is the EasySpinner widget type, so a layout
        // change to ComponentSpinner would make the type check throw.
        fragClientSeller.spinnerFloorInfo = Utils.findRequiredViewAsType(view, R.id.spinnerFloorInfo, "field 'spinnerFloorInfo'", EasySpinner.class);
        // The only ComponentSpinnerCustom field; the type requested here must match the layout
        // exactly.
        fragClientSeller.spinnerApartNameNaver = Utils.findRequiredViewAsType(view, R.id.spinnerApartNameNaver, "field 'spinnerApartNameNaver'", ComponentSpinnerCustom.class);
        // From here, each required selector is bound as a ComponentSpinner. Any of these ids
        // missing from the layout stops the binding with an exception before the optional
        // listeners are attached.
        fragClientSeller.spinnerBase = Utils.findRequiredViewAsType(view, R.id.spinnerBase, "field 'spinnerBase'", ComponentSpinner.class);
        fragClientSeller.spinnerCoolingMethodStore = Utils.findRequiredViewAsType(view, R.id.spinnerCoolingMethodStore, "field 'spinnerCoolingMethodStore'", ComponentSpinner.class);
        fragClientSeller.spinnerZonePurposeFactory = Utils.findRequiredViewAsType(view, R.id.spinnerZonePurposeFactory, "field 'spinnerZonePurposeFactory'", ComponentSpinner.class);
        fragClientSeller.spinnerZone = Utils.findRequiredViewAsType(view, R.id.spinnerZone, "field 'spinnerZone'", ComponentSpinner.class);
        fragClientSeller.spinnerZonePurposeWarehouse = Utils.findRequiredViewAsType(view, R.id.spinnerZonePurposeWarehouse, "field 'spinnerZonePurposeWarehouse'", ComponentSpinner.class);
        fragClientSeller.spinnerWater = Utils.findRequiredViewAsType(view, R.id.spinnerWater, "field 'spinnerWater'", ComponentSpinner.class);
        fragClientSeller.spinnerFloorHeightType = Utils.findRequiredViewAsType(view, R.id.spinnerFloorHeightType, "field 'spinnerFloorHeightType'", ComponentSpinner.class);
        fragClientSeller.spinnerVillageForm = Utils.findRequiredViewAsType(view, R.id.spinnerVillageForm, "field 'spinnerVillageForm'", ComponentSpinner.class);
        fragClientSeller.spinnerBuildingType = Utils.findRequiredViewAsType(view, R.id.spinnerBuildingType, "field 'spinnerBuildingType'", ComponentSpinner.class);
        fragClientSeller.spinnerPensionBuildingType = Utils.findRequiredViewAsType(view, R.id.spinnerPensionBuildingType, "field 'spinnerPensionBuildingType'", ComponentSpinner.class);
        fragClientSeller.spinnerBuildingCondoType = Utils.findRequiredViewAsType(view, R.id.spinnerBuildingCondoType, "field 'spinnerBuildingCondoType'", ComponentSpinner.class);
        fragClientSeller.spinnerOneroomType = Utils.findRequiredViewAsType(view, R.id.spinnerOneroomType, "field 'spinnerOneroomType'", ComponentSpinner.class);
        fragClientSeller.spinnerWarehouseType = Utils.findRequiredViewAsType(view, R.id.spinnerWarehouseType, "field 'spinnerWarehouseType'", ComponentSpinner.class);
        fragClientSeller.spinnerPositionFlatFactory = Utils.findRequiredViewAsType(view, R.id.spinnerPositionFlatFactory, "field 'spinnerPositionFlatFactory'", ComponentSpinner.class);
        fragClientSeller.spinnerFlatFactoryType = Utils.findRequiredViewAsType(view, R.id.spinnerFlatFactoryType, "field 'spinnerFlatFactoryType'", ComponentSpinner.class);
        fragClientSeller.spinnerBunyangType = Utils.findRequiredViewAsType(view, R.id.spinnerBunyangType, "field 'spinnerBunyangType'", ComponentSpinner.class);
        fragClientSeller.spinnerOfficetelForm = Utils.findRequiredViewAsType(view, R.id.spinnerOfficetelForm, "field 'spinnerOfficetelForm'", ComponentSpinner.class);
        fragClientSeller.spinnerOfferType = Utils.findRequiredViewAsType(view, R.id.spinnerOfferType, "field 'spinnerOfferType'", ComponentSpinner.class);
        fragClientSeller.spinnerStepBuild = Utils.findRequiredViewAsType(view, R.id.spinnerStepBuild, "field 'spinnerStepBuild'", ComponentSpinner.class);
        fragClientSeller.spinnerPurposeArea = Utils.findRequiredViewAsType(view, R.id.spinnerPurposeArea, "field 'spinnerPurposeArea'", ComponentSpinner.class);
        fragClientSeller.spinnerRoad = Utils.findRequiredViewAsType(view, R.id.spinnerRoad, "field 'spinnerRoad'", ComponentSpinner.class);
        fragClientSeller.spinnerOneroomOption = Utils.findRequiredViewAsType(view, R.id.spinnerOneroomOption, "field 'spinnerOneroomOption'", ComponentSpinner.class);
        // Text inputs are bound as ComponentEditText, except for the area fields, which use the
        // decimal variant.
        fragClientSeller.etMoveIntFree = Utils.findRequiredViewAsType(view, R.id.etMoveIntFree, "field 'etMoveIntFree'", ComponentEditText.class);
        fragClientSeller.etMoveInt = Utils.findRequiredViewAsType(view, R.id.etMoveInt, "field 'etMoveInt'", ComponentEditText.class);
        fragClientSeller.etParkingCount = Utils.findRequiredViewAsType(view, R.id.etParkingCount, "field 'etParkingCount'", ComponentEditText.class);
        fragClientSeller.etStoreCount = Utils.findRequiredViewAsType(view, R.id.etStoreCount, "field 'etStoreCount'", ComponentEditText.class);
        // The area inputs (land, lease, estimated, total) use ComponentEditTextDecimal, while
        // counts and percentages around them use the plain edit text. Swapping the types in the
        // layout would make the lookup throw.
        fragClientSeller.etLandArea = Utils.findRequiredViewAsType(view, R.id.etLandArea, "field 'etLandArea'", ComponentEditTextDecimal.class);
        fragClientSeller.etLeaseArea = Utils.findRequiredViewAsType(view, R.id.etLeaseArea, "field 'etLeaseArea'", ComponentEditTextDecimal.class);
        fragClientSeller.etEstArea = Utils.findRequiredViewAsType(view, R.id.etEstArea, "field 'etEstArea'", ComponentEditTextDecimal.class);
        fragClientSeller.etEstHousehold = Utils.findRequiredViewAsType(view, R.id.etEstHousehold, "field 'etEstHousehold'", ComponentEditText.class);
        fragClientSeller.etEstVolumePercent = Utils.findRequiredViewAsType(view, R.id.etEstVolumePercent, "field 'etEstVolumePercent'", ComponentEditText.class);
        fragClientSeller.etTotalArea = Utils.findRequiredViewAsType(view, R.id.etTotalArea, "field 'etTotalArea'", ComponentEditTextDecimal.class);
        fragClientSeller.etVolumePercent = Utils.findRequiredViewAsType(view, R.id.etVolumePercent, "field 'etVolumePercent'", ComponentEditText.class);
        fragClientSeller.etGuildContact = Utils.findRequiredViewAsType(view, R.id.etGuildContact, "field 'etGuildContact'", ComponentEditText.class);
        fragClientSeller.etRebuilder = Utils.findRequiredViewAsType(view, R.id.etRebuilder, "field 'etRebuilder'", ComponentEditText.class);
        // Five base layouts and, below, two room layouts are bound as LinearLayouts, so the layout
        // must declare exactly that class or a subclass of it.
        fragClientSeller.loBase1 = Utils.findRequiredViewAsType(view, R.id.loBase1, "field 'loBase1'", LinearLayout.class);
        fragClientSeller.loBase2 = Utils.findRequiredViewAsType(view, R.id.loBase2, "field 'loBase2'", LinearLayout.class);
        fragClientSeller.loBase3 = Utils.findRequiredViewAsType(view, R.id.loBase3, "field 'loBase3'", LinearLayout.class);
        fragClientSeller.loBase4 = Utils.findRequiredViewAsType(view, R.id.loBase4, "field 'loBase4'", LinearLayout.class);
        fragClientSeller.loBase5 = Utils.findRequiredViewAsType(view, R.id.loBase5, "field 'loBase5'", LinearLayout.class);
        fragClientSeller.loRoom1 = Utils.findRequiredViewAsType(view, R.id.loRoom1, "field 'loRoom1'", LinearLayout.class);
        fragClientSeller.loRoom2 = Utils.findRequiredViewAsType(view, R.id.loRoom2, "field 'loRoom2'", LinearLayout.class);
        // Optional views use plain findViewById, which returns null when the id is absent. Each
        // listener is then skipped rather than failing, so a layout variant may leave these
        // controls out.
        View optionalView = view.findViewById(R.id.radioMapShow);
        // Only null is checked: a view with this id that is not a CompoundButton throws a
        // ClassCastException here, during binding.
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // castParam narrows the button to RadioButton and throws if it is another
                // CompoundButton. z is the new checked state, and the listener fires on unchecking
                // as well as checking. If both map buttons share a RadioGroup, switching from Show
                // to Hidden gives two calls: Show with false, then Hidden with true.
                fragClientSeller.onMapShowChange(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), z);
                }
            });
        }
        // The same local is reused for each lookup; each block reads it only right after assigning
        // it.
        optionalView = view.findViewById(R.id.radioMapHidden);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Both map buttons route to one handler, which must tell them apart by the button
                // passed in, not by z alone.
                fragClientSeller.onMapShowChange(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), z);
                }
            });
        }
        // The separated and open room buttons form a second pair that shares one handler.
        optionalView = view.findViewById(R.id.radioRoomSep);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Called with z false as well as true, so the handler decides whether to ignore
                // the unchecking call.
                fragClientSeller.onRoomType(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), z);
                }
            });
        }
        optionalView = view.findViewById(R.id.radioRoomOpen);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onRoomType(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), z);
                }
            });
        }
        // The rooftop on/off pair shares onRooftop in the same way as the pairs above.
        optionalView = view.findViewById(R.id.radioRooftopOn);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // As with the other pairs, a switch within a group yields one false call and one
                // true call, and their order comes from the framework.
                fragClientSeller.onRooftop(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), z);
                }
            });
        }
        optionalView = view.findViewById(R.id.radioRooftopOff);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onRooftop(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), z);
                }
            });
        }
        // The multi-floor on/off pair, again two buttons feeding one handler.
        optionalView = view.findViewById(R.id.radioMultiFloorOn);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // The handler receives the actual button, so comparing its id shows which of On or
                // Off changed.
                fragClientSeller.onMultiFloor(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), z);
                }
            });
        }
        optionalView = view.findViewById(R.id.radioMultiFloorOff);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onMultiFloor(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), z);
                }
            });
        }
        // The photo show/hidden pair feeds onNaverPic.
        optionalView = view.findViewById(R.id.radioPicShow);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Like every castParam here, a type mismatch surfaces only when the state changes,
                // not at binding time.
                fragClientSeller.onNaverPic(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), z);
                }
            });
        }
        optionalView = view.findViewById(R.id.radioPicHidden);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverPic(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), z);
                }
            });
        }
        // Five maintenance checkboxes (TV, internet, sewer, gas, electricity) share one handler.
        // Unlike the radio pairs, any number can be checked at once, and each toggle produces
        // exactly one call.
        optionalView = view.findViewById(R.id.checkMaintenanceTV);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // The cast target here is CheckBox, so a RadioButton with this id would pass the
                // binding-time cast but throw when toggled.
                fragClientSeller.onNaverMaintenanceCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), z);
                }
            });
        }
        // Same handler as the TV checkbox; the handler relies on the button argument to know which
        // item changed.
        optionalView = view.findViewById(R.id.checkMaintenanceInternet);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverMaintenanceCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The sewer checkbox also calls onNaverMaintenanceCheck.
        optionalView = view.findViewById(R.id.checkMaintenanceSewer);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverMaintenanceCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The gas checkbox also calls onNaverMaintenanceCheck.
        optionalView = view.findViewById(R.id.checkMaintenanceGas);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverMaintenanceCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The electricity checkbox is the last of the five maintenance items bound to the shared
        // handler.
        optionalView = view.findViewById(R.id.checkMaintenanceElec);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverMaintenanceCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), z);
                }
            });
        }
        // Six one-room feature checkboxes (road, pet, parking, full, elevator, new) share
        // onNaverOneroomCheck. Each toggle gives one call with the box and its new state.
        optionalView = view.findViewById(R.id.checkOneroomRoad);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Narrowed to CheckBox the same way as the maintenance group.
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The pet checkbox also calls onNaverOneroomCheck.
        optionalView = view.findViewById(R.id.checkOneroomPet);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The parking checkbox also calls onNaverOneroomCheck.
        optionalView = view.findViewById(R.id.checkOneroomPark);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The full checkbox also calls onNaverOneroomCheck.
        optionalView = view.findViewById(R.id.checkOneroomFull);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The elevator checkbox also calls onNaverOneroomCheck.
        optionalView = view.findViewById(R.id.checkOneroomElevator);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // The new checkbox is the last of the six one-room items routed to the shared handler.
        optionalView = view.findViewById(R.id.checkOneroomNew);
        if (optionalView != null) {
            ((CompoundButton) optionalView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                fragClientSeller.onNaverOneroomCheck(Utils.castParam(compoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), z);
                }
            });
        }
        // Buttons need no cast, because setOnClickListener exists on every View. Any view type
        // with this id works.
        optionalView = view.findViewById(R.id.btnInfo);
        if (optionalView != null) {
            // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable
            // runnable posted to the main thread has run. A rapid double tap on this or any other
            // debounced view therefore triggers one handler call.
            optionalView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                // Calls the handler with no arguments, so it cannot tell which view was clicked.
                // That is acceptable because only this button calls it.
                fragClientSeller.onInfo();
                }
            });
        }
        // The tax button is bound the same way and is also skipped silently when the layout omits
        // it.
        optionalView = view.findViewById(R.id.btnTax);
        if (optionalView != null) {
            optionalView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                // Shares the debounce rule with the info button: a click on either suppresses a
                // click on the other until the main thread catches up.
                fragClientSeller.onTax();
                }
            });
        }
    }
}
