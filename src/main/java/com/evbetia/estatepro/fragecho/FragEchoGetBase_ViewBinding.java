/*
 * Binds FragEchoGetBase's view fields from a source view after the base class binding. Only title
 * is required. Every other field uses an optional lookup, which leaves the field null when the
 * layout has no view with that ID. This is why FragEchoGetBase null-checks the area views before
 * setting units. The string argument names the field in the error raised for a missing or mistyped
 * view.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.component.ComponentTextRange;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragEchoGetBase_ViewBinding extends FragBase_ViewBinding {

    public FragEchoGetBase_ViewBinding(FragEchoGetBase target, View source) {
        super(target, source);

        // Fails the binding when textTitle is absent, so every layout used with FragEchoGetBase
        // must include it.
        target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", ComponentText.class);
        // Price ranges written in bindDetail's first block. The cast to ComponentTextRange fails
        // if a view with this ID has another type.
        target.textSalePrice = Utils.findOptionalViewAsType(source, R.id.textSalePrice, "field 'textSalePrice'", ComponentTextRange.class);
        target.textInvest = Utils.findOptionalViewAsType(source, R.id.textInvest, "field 'textInvest'", ComponentTextRange.class);
        target.textDeposit = Utils.findOptionalViewAsType(source, R.id.textDeposit, "field 'textDeposit'", ComponentTextRange.class);
        target.textMonthly = Utils.findOptionalViewAsType(source, R.id.textMonthly, "field 'textMonthly'", ComponentTextRange.class);
        target.textPremium = Utils.findOptionalViewAsType(source, R.id.textPremium, "field 'textPremium'", ComponentTextRange.class);
        target.textBunyangPrice = Utils.findOptionalViewAsType(source, R.id.textBunyangPrice, "field 'textBunyangPrice'", ComponentTextRange.class);
        // Lookups here follow no declaration order; each is independent, so reordering or adding
        // one affects no other field.
        target.textDedicatedArea = Utils.findOptionalViewAsType(source, R.id.textDedicatedArea, "field 'textDedicatedArea'", ComponentTextRange.class);
        target.textFloorHeight = Utils.findOptionalViewAsType(source, R.id.textFloorHeight, "field 'textFloorHeight'", ComponentTextRange.class);
        target.textElecUsage = Utils.findOptionalViewAsType(source, R.id.textElecUsage, "field 'textElecUsage'", ComponentTextRange.class);

        // Of these, supply, lease, exclusive and ground area, together with textBuildingArea and
        // textDedicatedArea, receive a unit in applyAreaUnit; textBuildingLeaseArea does not.
        target.textBuildingLeaseArea = Utils.findOptionalViewAsType(source, R.id.textBuildingLeaseArea, "field 'textBuildingLeaseArea'", ComponentTextRange.class);
        target.textSupplyArea = Utils.findOptionalViewAsType(source, R.id.textSupplyArea, "field 'textSupplyArea'", ComponentTextRange.class);
        target.textLeaseArea = Utils.findOptionalViewAsType(source, R.id.textLeaseArea, "field 'textLeaseArea'", ComponentTextRange.class);
        target.textExclusiveArea = Utils.findOptionalViewAsType(source, R.id.textExclusiveArea, "field 'textExclusiveArea'", ComponentTextRange.class);
        target.textGroundArea = Utils.findOptionalViewAsType(source, R.id.textGroundArea, "field 'textGroundArea'", ComponentTextRange.class);

        // The three floor views all get the same floor range in bindDetail, and any the layout
        // lacks stays null.
        target.textFloor = Utils.findOptionalViewAsType(source, R.id.textFloor, "field 'textFloor'", ComponentTextRange.class);
        target.textFloorFor = Utils.findOptionalViewAsType(source, R.id.textFloorFor, "field 'textFloorFor'", ComponentTextRange.class);
        target.textTotalFloor = Utils.findOptionalViewAsType(source, R.id.textTotalFloor, "field 'textTotalFloor'", ComponentTextRange.class);
        target.textFloorTicket = Utils.findOptionalViewAsType(source, R.id.textFloorTicket, "field 'textFloorTicket'", ComponentTextRange.class);
        target.textGroundTotalFloor = Utils.findOptionalViewAsType(source, R.id.textGroundTotalFloor, "field 'textGroundTotalFloor'", ComponentTextRange.class);

        // Building, room and bathroom ranges from bindDetail's fourth block.
        target.textBuildingArea = Utils.findOptionalViewAsType(source, R.id.textBuildingArea, "field 'textBuildingArea'", ComponentTextRange.class);
        target.textRoomCount = Utils.findOptionalViewAsType(source, R.id.textRoomCount, "field 'textRoomCount'", ComponentTextRange.class);
        target.textBathroomCount = Utils.findOptionalViewAsType(source, R.id.textBathroomCount, "field 'textBathroomCount'", ComponentTextRange.class);

        // These are cast to ComponentText to match their field types, so changing a field's type
        // means changing its class argument here too.
        target.textJimok = Utils.findOptionalViewAsType(source, R.id.textJimok, "field 'textJimok'", ComponentText.class);
        target.textZone = Utils.findOptionalViewAsType(source, R.id.textZone, "field 'textZone'", ComponentText.class);
        target.textCurrUsage = Utils.findOptionalViewAsType(source, R.id.textCurrUsage, "field 'textCurrUsage'", ComponentText.class);
        // textFamilyCount is the only range view in this last group.
        target.textFamilyCount = Utils.findOptionalViewAsType(source, R.id.textFamilyCount, "field 'textFamilyCount'", ComponentTextRange.class);
        target.textBusiExpect = Utils.findOptionalViewAsType(source, R.id.textBusiExpect, "field 'textBusiExpect'", ComponentText.class);
    }
}
