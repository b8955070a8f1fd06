/*
 * Fills the ComponentText fields of FragPublicBase from a view hierarchy after
 * FragBase_ViewBinding has bound the base fields. Each field is found by its R.id and cast to
 * ComponentText through ButterKnife's Utils.findRequiredViewAsType, which throws
 * IllegalStateException when the id is missing or the view has another type. So any layout bound
 * with this class must contain all 27 ids, each as a ComponentText.
 */
package com.evbetia.estatepro.fragpublic;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragPublicBase_ViewBinding extends FragBase_ViewBinding {

    /**
     * The target's fields are assigned directly, so they must not be private.
     */
    public FragPublicBase_ViewBinding(FragPublicBase base, View view) {
        // Runs first so the FragBase fields are bound before the fields declared in
        // FragPublicBase.
        super(base, view);
        // The quoted text names the target field and appears only in the exception message when
        // the lookup fails.
        base.textOfferType = Utils.findRequiredViewAsType(view, R.id.textOfferType, "field 'textOfferType'", ComponentText.class);
        base.textOfficeType = Utils.findRequiredViewAsType(view, R.id.textOfficeType, "field 'textOfficeType'", ComponentText.class);
        base.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", ComponentText.class);
        base.textFloorAndTotal = Utils.findRequiredViewAsType(view, R.id.textFloorAndTotal, "field 'textFloorAndTotal'", ComponentText.class);
        base.textStoreUsage = Utils.findRequiredViewAsType(view, R.id.textStoreUsage, "field 'textStoreUsage'", ComponentText.class);
        base.textPositionStore = Utils.findRequiredViewAsType(view, R.id.textPositionStore, "field 'textPositionStore'", ComponentText.class);
        base.textContractArea = Utils.findRequiredViewAsType(view, R.id.textContractArea, "field 'textContractArea'", ComponentText.class);
        base.textDedicatedArea = Utils.findRequiredViewAsType(view, R.id.textDedicatedArea, "field 'textDedicatedArea'", ComponentText.class);
        // Every field below follows the same rule: a layout without this id fails here, and the
        // fields after it stay unset.
        base.textFactoryWater = Utils.findRequiredViewAsType(view, R.id.textFactoryWater, "field 'textFactoryWater'", ComponentText.class);
        base.textInvest = Utils.findRequiredViewAsType(view, R.id.textInvest, "field 'textInvest'", ComponentText.class);
        base.textIntFree = Utils.findRequiredViewAsType(view, R.id.textIntFree, "field 'textIntFree'", ComponentText.class);
        base.textInt = Utils.findRequiredViewAsType(view, R.id.textInt, "field 'textInt'", ComponentText.class);
        base.textExpectArea = Utils.findRequiredViewAsType(view, R.id.textExpectArea, "field 'textExpectArea'", ComponentText.class);
        base.textExpectCapacity = Utils.findRequiredViewAsType(view, R.id.textExpectCapacity, "field 'textExpectCapacity'", ComponentText.class);
        base.textExpectFamily = Utils.findRequiredViewAsType(view, R.id.textExpectFamily, "field 'textExpectFamily'", ComponentText.class);
        base.textRatio = Utils.findRequiredViewAsType(view, R.id.textRatio, "field 'textRatio'", ComponentText.class);
        // The ids are resolved against the view passed in, not against the activity, so only that
        // hierarchy is searched.
        base.textTotalArea = Utils.findRequiredViewAsType(view, R.id.textTotalArea, "field 'textTotalArea'", ComponentText.class);
        base.textGuild = Utils.findRequiredViewAsType(view, R.id.textGuild, "field 'textGuild'", ComponentText.class);
        base.textProgress = Utils.findRequiredViewAsType(view, R.id.textProgress, "field 'textProgress'", ComponentText.class);
        base.textGuildTel = Utils.findRequiredViewAsType(view, R.id.textGuildTel, "field 'textGuildTel'", ComponentText.class);
        base.textRebuilder = Utils.findRequiredViewAsType(view, R.id.textRebuilder, "field 'textRebuilder'", ComponentText.class);
        // FragPublicPrice.bindViews looks up the same textSalePrice and textLoan ids in its own
        // layout; the two fragments keep separate references.
        base.textSalePrice = Utils.findRequiredViewAsType(view, R.id.textSalePrice, "field 'textSalePrice'", ComponentText.class);
        base.textPremium = Utils.findRequiredViewAsType(view, R.id.textPremium, "field 'textPremium'", ComponentText.class);
        base.textParcelPrice = Utils.findRequiredViewAsType(view, R.id.textParcelPrice, "field 'textParcelPrice'", ComponentText.class);
        base.textMiddlePay = Utils.findRequiredViewAsType(view, R.id.textMiddlePay, "field 'textMiddlePay'", ComponentText.class);
        base.textPayment = Utils.findRequiredViewAsType(view, R.id.textPayment, "field 'textPayment'", ComponentText.class);
        // This is the last lookup; once it succeeds, all 27 fields of the target are set.
        base.textLoan = Utils.findRequiredViewAsType(view, R.id.textLoan, "field 'textLoan'", ComponentText.class);
    }
}
