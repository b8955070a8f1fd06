/*
 * Fills the four TextView fields of the seller-list row holder from its row view. ButterKnife.bind
 * in that holder's constructor finds this class by the holder's binary class name plus
 * "_ViewBinding".
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientSellerListAlt$Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from the row layout or is not a TextView, and the
     * description string names the field in that error.
     */
    public ApiClientSellerListAlt$Adapter$ViewHolder_ViewBinding(final ApiClientSellerListAlt.Adapter.ViewHolder target, View source) {
        target.textArticleType = Utils.findRequiredViewAsType(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
        target.textBuilding = Utils.findRequiredViewAsType(source, R.id.textBuilding, "field 'textBuilding'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.textNum, "field 'textNum'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
