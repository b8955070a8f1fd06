/*
 * Wires the views of one seller list row into an ApiClientSellerList.Adapter.ViewHolder. The
 * constructor looks up each view by its resource id inside the inflated row and assigns it to the
 * matching public field of the holder. ButterKnife.bind in the holder's constructor reaches this
 * class, so every field is set before the adapter binds any data.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientSellerList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is required. If the layout lacks an id, or the view found is not of the given
     * class, Utils throws and the holder is never created. The quoted field name is what appears
     * in that error.
     */
    public ApiClientSellerList$Adapter$ViewHolder_ViewBinding(ApiClientSellerList.Adapter.ViewHolder target, View source) {
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.imgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.between = Utils.findRequiredViewAsType(source, R.id.between, "field 'between'", TextView.class);
        target.textFloor = Utils.findRequiredViewAsType(source, R.id.textFloor, "field 'textFloor'", TextView.class);
        target.textRoomCount = Utils.findRequiredViewAsType(source, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
        target.textArea = Utils.findRequiredViewAsType(source, R.id.textArea, "field 'textArea'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textExpireDate = Utils.findRequiredViewAsType(source, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
        target.textAvailDate = Utils.findRequiredViewAsType(source, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
        target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
