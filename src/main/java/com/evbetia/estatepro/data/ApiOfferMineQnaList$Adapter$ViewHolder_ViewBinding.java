/*
 * Copies the views of one row owned by ApiOfferMineQnaList.Adapter into the holder's fields. The
 * constructor looks up ten view ids in the inflated row and casts each to its field type: one
 * image view and nine text views. Everything is resolved at construction, before any item data is
 * bound. unbind leaves the fields set, so the holder keeps its views.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiOfferMineQnaList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiOfferMineQnaList$Adapter$ViewHolder_ViewBinding(ApiOfferMineQnaList.Adapter.ViewHolder target, View source) {
        // A missing id or a view of the wrong type makes findRequiredViewAsType throw an
        // IllegalStateException that names the quoted field. The row layout must provide every id
        // below.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textArea = Utils.findRequiredViewAsType(source, R.id.textArea, "field 'textArea'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textExpireDate = Utils.findRequiredViewAsType(source, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textAvailDate = Utils.findRequiredViewAsType(source, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    }

    /**
     * No field is cleared, so the holder's views stay usable after this call.
     */
    @Override
    public void unbind() {
        // Views stay bound to the holder.
    }
}
