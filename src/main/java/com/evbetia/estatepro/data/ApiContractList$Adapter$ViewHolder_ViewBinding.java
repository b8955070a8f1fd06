/*
 * Fills the seven TextView fields of the contract-list row holder from a row inflated from
 * list_item_contract. The holder's constructor calls ButterKnife.bind, which finds this class by
 * the holder's binary name plus "_ViewBinding".
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiContractList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * All seven ids must exist in the row layout as TextViews, or building the holder fails with
     * the field named in the message.
     */
    public ApiContractList$Adapter$ViewHolder_ViewBinding(final ApiContractList.Adapter.ViewHolder target, View source) {
        target.textCategory = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'textCategory'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textMemo = Utils.findRequiredViewAsType(source, R.id.textMemo, "field 'textMemo'", TextView.class);
        target.textRemainDate = Utils.findRequiredViewAsType(source, R.id.textRemainDate, "field 'textRemainDate'", TextView.class);
        target.textExpireDate = Utils.findRequiredViewAsType(source, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
    }

    /**
     * Nothing is released, so the holder's fields keep pointing at the row views.
     */
    @Override
    public void unbind() {
    }
}
