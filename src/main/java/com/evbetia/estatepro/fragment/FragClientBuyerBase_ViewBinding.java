/*
 * Fills FragClientBuyerBase's property-criteria fields from whichever views the inflated layout
 * actually contains. Every lookup here is optional: a missing id leaves that field null instead of
 * failing. This lets one binding serve layouts that hold only some of the area, price, floor and
 * zoning inputs. Code that reads these fields therefore has to null-check them. The superclass
 * constructor binds the base fields before any of these.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerRange;

public class FragClientBuyerBase_ViewBinding extends FragBase_ViewBinding {
    /**
     * target is the fragment whose public fields are written; source is the root view searched for
     * each id.
     */
    public FragClientBuyerBase_ViewBinding(final FragClientBuyerBase target, View source) {
        super(target, source);
        // findOptionalViewAsType returns null when the id is absent, but still throws if a view
        // with that id exists and is not a ComponentEditTextRangeDecimal. All the area inputs use
        // this decimal range type.
        target.etSupplyArea = Utils.findOptionalViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextRangeDecimal.class);
        target.etExclusiveArea = Utils.findOptionalViewAsType(source, R.id.etExclusiveArea, "field 'etExclusiveArea'", ComponentEditTextRangeDecimal.class);
        target.etBuildingArea = Utils.findOptionalViewAsType(source, R.id.etBuildingArea, "field 'etBuildingArea'", ComponentEditTextRangeDecimal.class);
        target.etLeaseArea = Utils.findOptionalViewAsType(source, R.id.etLeaseArea, "field 'etLeaseArea'", ComponentEditTextRangeDecimal.class);
        target.etStructureArea = Utils.findOptionalViewAsType(source, R.id.etStructureArea, "field 'etStructureArea'", ComponentEditTextRangeDecimal.class);
        target.etGroundArea = Utils.findOptionalViewAsType(source, R.id.etGroundArea, "field 'etGroundArea'", ComponentEditTextRangeDecimal.class);
        // The money inputs from here on use ComponentEditTextRange rather than the decimal
        // variant, so a layout that swaps the two component types for an id fails while binding.
        target.etSalePrice = Utils.findOptionalViewAsType(source, R.id.etSalePrice, "field 'etSalePrice'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etLoan = Utils.findOptionalViewAsType(source, R.id.etLoan, "field 'etLoan'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etDeposit = Utils.findOptionalViewAsType(source, R.id.etDeposit, "field 'etDeposit'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etMonthly = Utils.findOptionalViewAsType(source, R.id.etMonthly, "field 'etMonthly'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        // Room count and floor also use the plain range component.
        target.etRoomCount = Utils.findOptionalViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etFloor = Utils.findOptionalViewAsType(source, R.id.etFloor, "field 'etFloor'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        // Floor height, electrical usage and spinnerAr below are ComponentSpinnerRange.
        // spinnerJimok, spinnerZonePurpose and spinnerBusiExpect are single-choice
        // ComponentSpinner.
        target.spinnerFloorHeight = Utils.findOptionalViewAsType(source, R.id.spinnerFloorHeight, "field 'spinnerFloorHeight'", com.evbetia.estatepro.component.ComponentSpinnerRange.class);
        target.spinnerElecUsage = Utils.findOptionalViewAsType(source, R.id.spinnerElecUsage, "field 'spinnerElecUsage'", com.evbetia.estatepro.component.ComponentSpinnerRange.class);
        target.spinnerJimok = Utils.findOptionalViewAsType(source, R.id.spinnerJimok, "field 'spinnerJimok'", com.evbetia.estatepro.component.ComponentSpinner.class);
        target.spinnerZonePurpose = Utils.findOptionalViewAsType(source, R.id.spinnerZonePurpose, "field 'spinnerZonePurpose'", ComponentSpinner.class);
        target.spinnerBusiExpect = Utils.findOptionalViewAsType(source, R.id.spinnerBusiExpect, "field 'spinnerBusiExpect'", ComponentSpinner.class);
        target.spinnerAr = Utils.findOptionalViewAsType(source, R.id.spinnerAr, "field 'spinnerAr'", ComponentSpinnerRange.class);
        // Store area joins the decimal group, while the investment, price and household inputs
        // that follow use the plain range component.
        target.etStoreArea = Utils.findOptionalViewAsType(source, R.id.etStoreArea, "field 'etStoreArea'", ComponentEditTextRangeDecimal.class);
        target.etInvest = Utils.findOptionalViewAsType(source, R.id.etInvest, "field 'etInvest'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etPrice = Utils.findOptionalViewAsType(source, R.id.etPrice, "field 'etPrice'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etHousehold = Utils.findOptionalViewAsType(source, R.id.etHousehold, "field 'etHousehold'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        // etBunyangArea needs the decimal range component; etBunyangPrice and etPremium use the
        // plain one.
        target.etBunyangArea = Utils.findOptionalViewAsType(source, R.id.etBunyangArea, "field 'etBunyangArea'", ComponentEditTextRangeDecimal.class);
        target.etBunyangPrice = Utils.findOptionalViewAsType(source, R.id.etBunyangPrice, "field 'etBunyangPrice'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etPremium = Utils.findOptionalViewAsType(source, R.id.etPremium, "field 'etPremium'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
    }
}
