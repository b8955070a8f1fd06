/*
 * Fills a fragment's view fields from an inflated view tree and attaches listeners that forward
 * clicks and checked-state changes to the fragment's handler methods. All the work happens in the
 * constructor, in one pass. The base binding runs first. Typed lookups then assign every field.
 * Last, a run of plain findViewById lookups attaches a listener only where the view exists. Every
 * field is assigned before any listener is set, and listeners fire only on later changes, so a
 * handler can read any field bound here. Buttons in the same group share one handler, which
 * receives the changed button and its new state.
 */
package com.evbetia.estatepro.fragmine;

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
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

/**
 * Holds no state of its own and writes only into the fragment passed to its constructor. Extending
 * the base binding lets the superclass bind its own views from the same target and source before
 * this class binds the rest.
 */
public class FragOfferMine_ViewBinding extends FragBase_ViewBinding
{
    /**
     * target is final because every anonymous listener below captures it, so the views keep the
     * fragment reachable for as long as they hold these listeners. source is the root whose
     * subtree is searched, so every required id must sit at or under it.
     */
    public FragOfferMine_ViewBinding(final FragOfferMine target, View source) {
        // Java runs the superclass binding before anything else here. A failure in the base layout
        // therefore throws before any field of this class is assigned.
        super(target, source);
        // Every findRequiredViewAsType call throws IllegalStateException if the id is absent from
        // source or the view is not of the given class. The quoted "field '...'" text only goes
        // into that error message. So any layout bound to this fragment must contain every id in
        // this run, whichever sections the fragment later shows or hides. A renamed field should
        // get a matching string, or the error will name the old field. The 분양권 views (etPremium,
        // etBunyang, textTicketDealSum, etOption) are optional: a bound textTicketDealSum makes
        // the fragment a 분양권 form, whose sale price is their sum.
        target.etConstructionDate = Utils.findRequiredViewAsType(source, R.id.etConstructionDate, "field 'etConstructionDate'", ComponentEditText.class);
        // Both cards are required even if a given screen only ever shows one of them, so binding
        // fails at construction rather than later when the fragment first touches the missing
        // card.
        target.loCardDeal = Utils.findRequiredViewAsType(source, R.id.loCardDeal, "field 'loCardDeal'", CardView.class);
        target.loCardLease = Utils.findRequiredViewAsType(source, R.id.loCardLease, "field 'loCardLease'", CardView.class);
        // The type check is a Class.cast: any view at this id that is not assignable to
        // ComponentEditText makes binding throw IllegalStateException.
        target.etPriceSell = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etPriceSell'", ComponentEditText.class);
        target.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditText.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditText.class);
        target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditText.class);
        // findOptionalViewAsType leaves the field null when source has no such id, instead of
        // throwing. It still throws IllegalStateException if the id exists on a view of the wrong
        // type. Code that reads etPremium, etBunyang, textTicketDealSum or etOption must check for
        // null first.
        target.etPremium = Utils.findOptionalViewAsType(source, R.id.etPremium, "field 'etPremium'", ComponentEditText.class);
        target.etBunyang = Utils.findOptionalViewAsType(source, R.id.etBunyang, "field 'etBunyang'", ComponentEditText.class);
        // etMidway, etPaid and etGiftPrice sit among the optional fields but are required, so a
        // layout that leaves out the optional views must still contain these three.
        target.etMidway = Utils.findRequiredViewAsType(source, R.id.etMidway, "field 'etMidway'", ComponentEditText.class);
        target.etPaid = Utils.findRequiredViewAsType(source, R.id.etPaid, "field 'etPaid'", ComponentEditText.class);
        target.etGiftPrice = Utils.findRequiredViewAsType(source, R.id.etGiftPrice, "field 'etGiftPrice'", ComponentEditText.class);
        target.textTicketDealSum = Utils.findOptionalViewAsType(source, R.id.textTicketDealSum, "field 'textTicketDealSum'", ComponentText.class);
        target.etOption = Utils.findOptionalViewAsType(source, R.id.etOption, "field 'etOption'", ComponentEditText.class);
        // loCheck1 and loCheck2 are bound with check11, check12 and check13. No listener is
        // attached to these three checkboxes here, so the fragment sees their state only by
        // reading it or by adding its own listener.
        target.loCheck1 = Utils.findRequiredViewAsType(source, R.id.loCheck1, "field 'loCheck1'", LinearLayout.class);
        target.check11 = Utils.findRequiredViewAsType(source, R.id.check11, "field 'check11'", CheckBox.class);
        target.check12 = Utils.findRequiredViewAsType(source, R.id.check12, "field 'check12'", CheckBox.class);
        target.loCheck2 = Utils.findRequiredViewAsType(source, R.id.loCheck2, "field 'loCheck2'", LinearLayout.class);
        target.check13 = Utils.findRequiredViewAsType(source, R.id.check13, "field 'check13'", CheckBox.class);
        // spinnerFloorInfo is an EasySpinner, spinnerApartName and spinnerApartNameNaver are
        // ComponentSpinnerCustom, and most of the rest are ComponentSpinner. The view at each id
        // must match the class named in its own call.
        target.spinnerFloorInfo = Utils.findRequiredViewAsType(source, R.id.spinnerFloorInfo, "field 'spinnerFloorInfo'", EasySpinner.class);
        target.spinnerApartName = Utils.findRequiredViewAsType(source, R.id.spinnerApartName, "field 'spinnerApartName'", ComponentSpinnerCustom.class);
        target.spinnerApartNameNaver = Utils.findRequiredViewAsType(source, R.id.spinnerApartNameNaver, "field 'spinnerApartNameNaver'", ComponentSpinnerCustom.class);
        target.spinnerFactoryType = Utils.findRequiredViewAsType(source, R.id.spinnerFactoryType, "field 'spinnerFactoryType'", ComponentSpinner.class);
        // These lookups are independent and their order among themselves does not matter. The
        // first missing or mistyped id throws, however, and no later field or listener in this
        // constructor is set.
        target.spinnerFloor = Utils.findRequiredViewAsType(source, R.id.spinnerFloor, "field 'spinnerFloor'", ComponentSpinner.class);
        target.spinnerBase = Utils.findRequiredViewAsType(source, R.id.spinnerBase, "field 'spinnerBase'", ComponentSpinner.class);
        target.spinnerDirection = Utils.findRequiredViewAsType(source, R.id.spinnerDirection, "field 'spinnerDirection'", ComponentSpinner.class);
        target.spinnerBalcony = Utils.findRequiredViewAsType(source, R.id.spinnerBalcony, "field 'spinnerBalcony'", ComponentSpinner.class);
        target.spinnerCoolingMethod = Utils.findRequiredViewAsType(source, R.id.spinnerCoolingMethod, "field 'spinnerCoolingMethod'", ComponentSpinner.class);
        target.spinnerCoolingMethodStore = Utils.findRequiredViewAsType(source, R.id.spinnerCoolingMethodStore, "field 'spinnerCoolingMethodStore'", ComponentSpinner.class);
        target.spinnerHeatingMethod = Utils.findRequiredViewAsType(source, R.id.spinnerHeatingMethod, "field 'spinnerHeatingMethod'", ComponentSpinner.class);
        target.spinnerHeatingFuel = Utils.findRequiredViewAsType(source, R.id.spinnerHeatingFuel, "field 'spinnerHeatingFuel'", ComponentSpinner.class);
        target.spinnerStairType = Utils.findRequiredViewAsType(source, R.id.spinnerStairType, "field 'spinnerStairType'", ComponentSpinner.class);
        target.spinnerOfficetelPurpose = Utils.findRequiredViewAsType(source, R.id.spinnerOfficetelPurpose, "field 'spinnerOfficetelPurpose'", ComponentSpinner.class);
        target.spinnerElevator = Utils.findRequiredViewAsType(source, R.id.spinnerElevator, "field 'spinnerElevator'", ComponentSpinner.class);
        target.spinnerParkingAvail = Utils.findRequiredViewAsType(source, R.id.spinnerParkingAvail, "field 'spinnerParkingAvail'", ComponentSpinner.class);
        target.spinnerRedevPlan = Utils.findRequiredViewAsType(source, R.id.spinnerRedevPlan, "field 'spinnerRedevPlan'", ComponentSpinner.class);
        target.spinnerStructure = Utils.findRequiredViewAsType(source, R.id.spinnerStructure, "field 'spinnerStructure'", ComponentSpinner.class);
        target.spinnerStoreType = Utils.findRequiredViewAsType(source, R.id.spinnerStoreType, "field 'spinnerStoreType'", ComponentSpinner.class);
        target.spinnerOfficeType = Utils.findRequiredViewAsType(source, R.id.spinnerOfficeType, "field 'spinnerOfficeType'", ComponentSpinner.class);
        target.spinnerPositionFactory = Utils.findRequiredViewAsType(source, R.id.spinnerPositionFactory, "field 'spinnerPositionFactory'", ComponentSpinner.class);
        target.spinnerPositionOffice = Utils.findRequiredViewAsType(source, R.id.spinnerPositionOffice, "field 'spinnerPositionOffice'", ComponentSpinner.class);
        target.spinnerPositionGoshiwon = Utils.findRequiredViewAsType(source, R.id.spinnerPositionGoshiwon, "field 'spinnerPositionGoshiwon'", ComponentSpinner.class);
        target.spinnerPositionStore = Utils.findRequiredViewAsType(source, R.id.spinnerPositionStore, "field 'spinnerPositionStore'", ComponentSpinner.class);
        target.spinnerPurposeStore = Utils.findRequiredViewAsType(source, R.id.spinnerPurposeStore, "field 'spinnerPurposeStore'", ComponentSpinner.class);
        target.spinnerPurposeOffice = Utils.findRequiredViewAsType(source, R.id.spinnerPurposeOffice, "field 'spinnerPurposeOffice'", ComponentSpinner.class);
        target.spinnerZonePurpose = Utils.findRequiredViewAsType(source, R.id.spinnerZonePurpose, "field 'spinnerZonePurpose'", ComponentSpinner.class);
        target.spinnerZonePurposeFactory = Utils.findRequiredViewAsType(source, R.id.spinnerZonePurposeFactory, "field 'spinnerZonePurposeFactory'", ComponentSpinner.class);
        target.spinnerJimok = Utils.findRequiredViewAsType(source, R.id.spinnerJimok, "field 'spinnerJimok'", ComponentSpinner.class);
        target.spinnerRecommendPurposeBuilding = Utils.findRequiredViewAsType(source, R.id.spinnerRecommendPurposeBuilding, "field 'spinnerRecommendPurposeBuilding'", ComponentSpinner.class);
        target.spinnerRecommendPurposeLand = Utils.findRequiredViewAsType(source, R.id.spinnerRecommendPurposeLand, "field 'spinnerRecommendPurposeLand'", ComponentSpinner.class);
        target.spinnerPurposeCurrent = Utils.findRequiredViewAsType(source, R.id.spinnerPurposeCurrent, "field 'spinnerPurposeCurrent'", ComponentSpinner.class);
        target.spinnerLu = Utils.findRequiredViewAsType(source, R.id.spinnerLu, "field 'spinnerLu'", ComponentSpinner.class);
        target.spinnerElecUsage = Utils.findRequiredViewAsType(source, R.id.spinnerElecUsage, "field 'spinnerElecUsage'", ComponentSpinner.class);
        target.spinnerZone = Utils.findRequiredViewAsType(source, R.id.spinnerZone, "field 'spinnerZone'", ComponentSpinner.class);
        target.spinnerZonePurposeWarehouse = Utils.findRequiredViewAsType(source, R.id.spinnerZonePurposeWarehouse, "field 'spinnerZonePurposeWarehouse'", ComponentSpinner.class);
        target.spinnerWater = Utils.findRequiredViewAsType(source, R.id.spinnerWater, "field 'spinnerWater'", ComponentSpinner.class);
        target.spinnerFloorHeightType = Utils.findRequiredViewAsType(source, R.id.spinnerFloorHeightType, "field 'spinnerFloorHeightType'", ComponentSpinner.class);
        // spinnerFloorHeight is an EasySpinner, although spinnerFloorHeightType just above is a
        // ComponentSpinner. They are separate ids and each needs its own class in the layout.
        target.spinnerFloorHeight = Utils.findRequiredViewAsType(source, R.id.spinnerFloorHeight, "field 'spinnerFloorHeight'", EasySpinner.class);
        target.spinnerWz = Utils.findRequiredViewAsType(source, R.id.spinnerWz, "field 'spinnerWz'", ComponentSpinner.class);
        target.spinnerAr = Utils.findRequiredViewAsType(source, R.id.spinnerAr, "field 'spinnerAr'", ComponentSpinner.class);
        target.spinnerPz = Utils.findRequiredViewAsType(source, R.id.spinnerPz, "field 'spinnerPz'", ComponentSpinner.class);
        target.spinnerBp = Utils.findRequiredViewAsType(source, R.id.spinnerBp, "field 'spinnerBp'", ComponentSpinner.class);
        target.spinnerSz = Utils.findRequiredViewAsType(source, R.id.spinnerSz, "field 'spinnerSz'", ComponentSpinner.class);
        target.spinnerVillageForm = Utils.findRequiredViewAsType(source, R.id.spinnerVillageForm, "field 'spinnerVillageForm'", ComponentSpinner.class);
        target.spinnerBuildingType = Utils.findRequiredViewAsType(source, R.id.spinnerBuildingType, "field 'spinnerBuildingType'", ComponentSpinner.class);
        target.spinnerPensionBuildingType = Utils.findRequiredViewAsType(source, R.id.spinnerPensionBuildingType, "field 'spinnerPensionBuildingType'", ComponentSpinner.class);
        target.spinnerBuildingCondoType = Utils.findRequiredViewAsType(source, R.id.spinnerBuildingCondoType, "field 'spinnerBuildingCondoType'", ComponentSpinner.class);
        target.spinnerOneroomType = Utils.findRequiredViewAsType(source, R.id.spinnerOneroomType, "field 'spinnerOneroomType'", ComponentSpinner.class);
        target.spinnerWarehouseType = Utils.findRequiredViewAsType(source, R.id.spinnerWarehouseType, "field 'spinnerWarehouseType'", ComponentSpinner.class);
        target.spinnerPositionFlatFactory = Utils.findRequiredViewAsType(source, R.id.spinnerPositionFlatFactory, "field 'spinnerPositionFlatFactory'", ComponentSpinner.class);
        target.spinnerFlatFactoryType = Utils.findRequiredViewAsType(source, R.id.spinnerFlatFactoryType, "field 'spinnerFlatFactoryType'", ComponentSpinner.class);
        target.spinnerBunyangType = Utils.findRequiredViewAsType(source, R.id.spinnerBunyangType, "field 'spinnerBunyangType'", ComponentSpinner.class);
        target.spinnerOfficetelForm = Utils.findRequiredViewAsType(source, R.id.spinnerOfficetelForm, "field 'spinnerOfficetelForm'", ComponentSpinner.class);
        target.spinnerOfferType = Utils.findRequiredViewAsType(source, R.id.spinnerOfferType, "field 'spinnerOfferType'", ComponentSpinner.class);
        target.spinnerStepBuild = Utils.findRequiredViewAsType(source, R.id.spinnerStepBuild, "field 'spinnerStepBuild'", ComponentSpinner.class);
        target.spinnerPurposeArea = Utils.findRequiredViewAsType(source, R.id.spinnerPurposeArea, "field 'spinnerPurposeArea'", ComponentSpinner.class);
        target.spinnerRoad = Utils.findRequiredViewAsType(source, R.id.spinnerRoad, "field 'spinnerRoad'", ComponentSpinner.class);
        target.spinnerOneroomOption = Utils.findRequiredViewAsType(source, R.id.spinnerOneroomOption, "field 'spinnerOneroomOption'", ComponentSpinner.class);
        target.etApartName = Utils.findRequiredViewAsType(source, R.id.etApartName, "field 'etApartName'", ComponentEditText.class);
        target.etDong = Utils.findRequiredViewAsType(source, R.id.etDong, "field 'etDong'", ComponentEditText.class);
        target.etHo = Utils.findRequiredViewAsType(source, R.id.etHo, "field 'etHo'", ComponentEditText.class);
        target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", ComponentEditText.class);
        target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", ComponentEditText.class);
        // The area inputs from here on are bound as ComponentEditTextDecimal, as are etLandArea,
        // etLeaseArea, etEstArea and etTotalArea further down. The count, name and percent fields
        // mixed in with them use ComponentEditText, so each id must carry the class named in its
        // own call.
        target.etSupplyArea = Utils.findRequiredViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextDecimal.class);
        target.etDedicatedArea = Utils.findRequiredViewAsType(source, R.id.etDedicatedArea, "field 'etDedicatedArea'", ComponentEditTextDecimal.class);
        target.etGroundArea = Utils.findRequiredViewAsType(source, R.id.etGroundArea, "field 'etGroundArea'", ComponentEditTextDecimal.class);
        target.etStoreArea = Utils.findRequiredViewAsType(source, R.id.etStoreArea, "field 'etStoreArea'", ComponentEditTextDecimal.class);
        target.etHomeArea = Utils.findRequiredViewAsType(source, R.id.etHomeArea, "field 'etHomeArea'", ComponentEditTextDecimal.class);
        target.etOfficeArea = Utils.findRequiredViewAsType(source, R.id.etOfficeArea, "field 'etOfficeArea'", ComponentEditTextDecimal.class);
        target.etBuildingArea = Utils.findRequiredViewAsType(source, R.id.etBuildingArea, "field 'etBuildingArea'", ComponentEditTextDecimal.class);
        target.etGrossArea = Utils.findRequiredViewAsType(source, R.id.etGrossArea, "field 'etGrossArea'", ComponentEditTextDecimal.class);
        target.etContractArea = Utils.findRequiredViewAsType(source, R.id.etContractArea, "field 'etContractArea'", ComponentEditTextDecimal.class);
        target.etStakeArea = Utils.findRequiredViewAsType(source, R.id.etStakeArea, "field 'etStakeArea'", ComponentEditTextDecimal.class);
        target.etBunyangArea = Utils.findRequiredViewAsType(source, R.id.etBunyangArea, "field 'etBunyangArea'", ComponentEditTextDecimal.class);
        target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
        target.etHousehold = Utils.findRequiredViewAsType(source, R.id.etHousehold, "field 'etHousehold'", ComponentEditText.class);
        target.etMoveIntFree = Utils.findRequiredViewAsType(source, R.id.etMoveIntFree, "field 'etMoveIntFree'", ComponentEditText.class);
        target.etMoveInt = Utils.findRequiredViewAsType(source, R.id.etMoveInt, "field 'etMoveInt'", ComponentEditText.class);
        target.etParkingCount = Utils.findRequiredViewAsType(source, R.id.etParkingCount, "field 'etParkingCount'", ComponentEditText.class);
        target.etCount1room = Utils.findRequiredViewAsType(source, R.id.etCount1room, "field 'etCount1room'", ComponentEditText.class);
        target.etCount2room = Utils.findRequiredViewAsType(source, R.id.etCount2room, "field 'etCount2room'", ComponentEditText.class);
        target.etCount3room = Utils.findRequiredViewAsType(source, R.id.etCount3room, "field 'etCount3room'", ComponentEditText.class);
        target.etCount4room = Utils.findRequiredViewAsType(source, R.id.etCount4room, "field 'etCount4room'", ComponentEditText.class);
        target.etStoreCount = Utils.findRequiredViewAsType(source, R.id.etStoreCount, "field 'etStoreCount'", ComponentEditText.class);
        target.etLandArea = Utils.findRequiredViewAsType(source, R.id.etLandArea, "field 'etLandArea'", ComponentEditTextDecimal.class);
        target.etLeaseArea = Utils.findRequiredViewAsType(source, R.id.etLeaseArea, "field 'etLeaseArea'", ComponentEditTextDecimal.class);
        target.etEstArea = Utils.findRequiredViewAsType(source, R.id.etEstArea, "field 'etEstArea'", ComponentEditTextDecimal.class);
        target.etEstHousehold = Utils.findRequiredViewAsType(source, R.id.etEstHousehold, "field 'etEstHousehold'", ComponentEditText.class);
        target.etEstVolumePercent = Utils.findRequiredViewAsType(source, R.id.etEstVolumePercent, "field 'etEstVolumePercent'", ComponentEditText.class);
        target.etTotalArea = Utils.findRequiredViewAsType(source, R.id.etTotalArea, "field 'etTotalArea'", ComponentEditTextDecimal.class);
        target.etVolumePercent = Utils.findRequiredViewAsType(source, R.id.etVolumePercent, "field 'etVolumePercent'", ComponentEditText.class);
        target.etGuildContact = Utils.findRequiredViewAsType(source, R.id.etGuildContact, "field 'etGuildContact'", ComponentEditText.class);
        target.etRebuilder = Utils.findRequiredViewAsType(source, R.id.etRebuilder, "field 'etRebuilder'", ComponentEditText.class);
        target.etBathroomCount = Utils.findRequiredViewAsType(source, R.id.etBathroomCount, "field 'etBathroomCount'", ComponentEditText.class);
        target.etCurrPurpose = Utils.findRequiredViewAsType(source, R.id.etCurrPurpose, "field 'etCurrPurpose'", ComponentEditText.class);
        target.etRecommendPurpose = Utils.findRequiredViewAsType(source, R.id.etRecommendPurpose, "field 'etRecommendPurpose'", ComponentEditText.class);
        target.etEtc = Utils.findRequiredViewAsType(source, R.id.etEtc, "field 'etEtc'", ComponentEditText.class);
        // etMaintainCost and etEquipCost are bound as ComponentEditText, like the price fields at
        // the top, not as the decimal class used for areas.
        target.etMaintainCost = Utils.findRequiredViewAsType(source, R.id.etMaintainCost, "field 'etMaintainCost'", ComponentEditText.class);
        target.etEquipCost = Utils.findRequiredViewAsType(source, R.id.etEquipCost, "field 'etEquipCost'", ComponentEditText.class);
        target.etRight = Utils.findRequiredViewAsType(source, R.id.etRight, "field 'etRight'", ComponentEditText.class);
        // loBase1 to loBase5, loRoom1 and loRoom2 are bound only as LinearLayout containers.
        // Nothing in this class changes them, so any showing or hiding happens through these
        // fields in the fragment.
        target.loBase1 = Utils.findRequiredViewAsType(source, R.id.loBase1, "field 'loBase1'", LinearLayout.class);
        target.loBase2 = Utils.findRequiredViewAsType(source, R.id.loBase2, "field 'loBase2'", LinearLayout.class);
        target.loBase3 = Utils.findRequiredViewAsType(source, R.id.loBase3, "field 'loBase3'", LinearLayout.class);
        target.loBase4 = Utils.findRequiredViewAsType(source, R.id.loBase4, "field 'loBase4'", LinearLayout.class);
        target.loBase5 = Utils.findRequiredViewAsType(source, R.id.loBase5, "field 'loBase5'", LinearLayout.class);
        target.loRoom1 = Utils.findRequiredViewAsType(source, R.id.loRoom1, "field 'loRoom1'", LinearLayout.class);
        target.loRoom2 = Utils.findRequiredViewAsType(source, R.id.loRoom2, "field 'loRoom2'", LinearLayout.class);
        // One local holds each listener lookup in turn. The listeners capture target, not view, so
        // overwriting view for the next id leaves listeners already attached untouched.
        View view;
        // btnTax is found with plain findViewById, unlike the fields above, so a layout without it
        // is accepted: the field becomes null and no click listener is set.
        view = source.findViewById(R.id.btnTax);
        // castView passes null straight through, because Class.cast of null returns null. It
        // throws IllegalStateException only when a view exists but is not a ListItemPreference.
        target.btnTax = Utils.castView(view, R.id.btnTax, "field 'btnTax'", ListItemPreference.class);
        // The null check must stay: calling setOnClickListener on a missing view would throw
        // NullPointerException and stop binding for every listener after this one.
        if (view != null)
            view.setOnClickListener(new DebouncingOnClickListener() {
                // DebouncingOnClickListener calls doClick only while its enable flag is set. It
                // clears the flag and posts a reset to the main thread, so a fast double tap
                // yields one onTax call. The flag is shared by all DebouncingOnClickListener
                // instances.
                @Override
                public void doClick(View param1View) {
                    // onTax takes no arguments and the clicked view is discarded, so the handler
                    // cannot tell which view fired it. Here btnTax is the only view wired to it.
                    target.onTax();
                }
            });
        // radioMapShow and radioMapHidden both report to onMapShowChange. The plain CompoundButton
        // cast throws ClassCastException at bind time if this id belongs to another view type,
        // without the field-naming message the Utils lookups give.
        view = source.findViewById(R.id.radioMapShow);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The callback runs for checks and unchecks alike. Setting the listener does not
                // fire it for the current state, so the fragment must apply the initial checked
                // state itself.
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    // castParam narrows the argument to RadioButton every time the callback fires.
                    // A CompoundButton at this id that is not a RadioButton binds without error
                    // but throws IllegalStateException on its first toggle, and the message names
                    // argument 0 of onCheckedChanged and of onMapShowChange.
                    target.onMapShowChange(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), param1Boolean);
                }
            });
        // If this button shares a RadioGroup with radioMapShow, switching between them fires both
        // listeners: once with false for the button cleared and once with true for the one set. A
        // handler that ignored the boolean would do its work twice per switch.
        view = source.findViewById(R.id.radioMapHidden);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onMapShowChange(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onMapShowChange", 0, RadioButton.class), param1Boolean);
                }
            });
        // radioRoomSep and radioRoomOpen both feed onRoomType. The handler gets the RadioButton
        // and its new state and must tell the two buttons apart itself, for example by comparing
        // getId with R.id.radioRoomSep.
        view = source.findViewById(R.id.radioRoomSep);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onRoomType(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), param1Boolean);
                }
            });
        // If this id is absent, onRoomType is still wired through radioRoomSep alone, and the
        // handler hears only that button's changes.
        view = source.findViewById(R.id.radioRoomOpen);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onRoomType(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onRoomType", 0, RadioButton.class), param1Boolean);
                }
            });
        // radioRooftopOn and radioRooftopOff share onRooftop in the same pattern. Within one
        // switch, the true event from one button and the false event from the other can reach the
        // handler in either order.
        view = source.findViewById(R.id.radioRooftopOn);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onRooftop(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.radioRooftopOff);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onRooftop(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onRooftop", 0, RadioButton.class), param1Boolean);
                }
            });
        // radioMultiFloorOn and radioMultiFloorOff share onMultiFloor. As with the other groups,
        // an absent id silently leaves that button unwired, so the handler may only ever hear from
        // one button of the pair.
        view = source.findViewById(R.id.radioMultiFloorOn);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onMultiFloor(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.radioMultiFloorOff);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onMultiFloor(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onMultiFloor", 0, RadioButton.class), param1Boolean);
                }
            });
        // radioPicShow and radioPicHidden go to onNaverPic, again with one handler for both
        // buttons and the button passed in as a RadioButton.
        view = source.findViewById(R.id.radioPicShow);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverPic(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.radioPicHidden);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverPic(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverPic", 0, RadioButton.class), param1Boolean);
                }
            });
        // Five checkboxes, TV through Elec, share onNaverMaintenanceCheck. Checkboxes toggle
        // independently, so a tap on one box makes one call, and the handler learns which item
        // changed only from the CheckBox argument.
        view = source.findViewById(R.id.checkMaintenanceTV);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    // Here castParam narrows the argument to CheckBox, so the view at each of
                    // these ids must be a CheckBox. Any other CompoundButton passes the bind-time
                    // cast and throws IllegalStateException only when first toggled.
                    target.onNaverMaintenanceCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkMaintenanceInternet);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverMaintenanceCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkMaintenanceSewer);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverMaintenanceCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkMaintenanceGas);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverMaintenanceCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkMaintenanceElec);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverMaintenanceCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverMaintenanceCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        // Six checkboxes, Road through New, share onNaverOneroomCheck in the same way as the
        // maintenance group. A setChecked call from the fragment that changes the state also
        // reaches this handler, because the listener fires on any change of checked state, not
        // only on taps.
        view = source.findViewById(R.id.checkOneroomRoad);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkOneroomPet);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkOneroomPark);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkOneroomFull);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkOneroomElevator);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        view = source.findViewById(R.id.checkOneroomNew);
        if (view != null)
            ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean) {
                    target.onNaverOneroomCheck(Utils.castParam(param1CompoundButton, "onCheckedChanged", 0, "onNaverOneroomCheck", 0, CheckBox.class), param1Boolean);
                }
            });
        // btnInfo has no field. It is looked up only to attach a click listener, so the fragment
        // cannot reach this view through the binding.
        view = source.findViewById(R.id.btnInfo);
        if (view != null)
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    // onInfo, like onTax, takes no view. Because the debounce flag is shared, a
                    // tap here in the same main-thread pass as a btnTax tap is dropped.
                    target.onInfo();
                }
            });
    }
}
