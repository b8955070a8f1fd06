/*
 * Wires a row view of the offer list to its holder. The constructor looks up each of the 20 views
 * the holder needs by resource id inside the given row and stores it in the matching public field:
 * three as ImageView and the rest as TextView. ButterKnife.bind in the holder's constructor is
 * what reaches this class, so every field is set before the adapter binds any data. Nothing is
 * released on unbind.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * Implements Unbinder so ButterKnife.bind can return it; the holder discards that return value and
 * keeps no reference to it.
 */
public class ApiOfferMineList$Adapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws at once, naming the field, if the id is absent from the row or the view
     * has another type. The layout and these ids must therefore change together.
     */
    public ApiOfferMineList$Adapter$ViewHolder_ViewBinding(ApiOfferMineList.Adapter.ViewHolder viewHolder, View view) {
        viewHolder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        viewHolder.imgStar = Utils.findRequiredViewAsType(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
        viewHolder.btnNaver = Utils.findRequiredViewAsType(view, R.id.btnNaver, "field 'btnNaver'", ImageView.class);
        viewHolder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
        viewHolder.textDealType = Utils.findRequiredViewAsType(view, R.id.textDealType, "field 'textDealType'", TextView.class);
        viewHolder.textArea = Utils.findRequiredViewAsType(view, R.id.textArea, "field 'textArea'", TextView.class);
        viewHolder.between = Utils.findRequiredViewAsType(view, R.id.between, "field 'between'", TextView.class);
        viewHolder.textFloor = Utils.findRequiredViewAsType(view, R.id.textFloor, "field 'textFloor'", TextView.class);
        viewHolder.textRoomCount = Utils.findRequiredViewAsType(view, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
        viewHolder.textPrice = Utils.findRequiredViewAsType(view, R.id.textPrice, "field 'textPrice'", TextView.class);
        viewHolder.textRegDate = Utils.findRequiredViewAsType(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        viewHolder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        viewHolder.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        viewHolder.textState = Utils.findRequiredViewAsType(view, R.id.textState, "field 'textState'", TextView.class);
        viewHolder.textOldLocation = Utils.findRequiredViewAsType(view, R.id.textOldLocation, "field 'textOldLocation'", TextView.class);
        viewHolder.textDesc = Utils.findRequiredViewAsType(view, R.id.textDesc, "field 'textDesc'", TextView.class);
        viewHolder.textAvailDate = Utils.findRequiredViewAsType(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
        viewHolder.textUnreadCount = Utils.findRequiredViewAsType(view, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
        viewHolder.textNaverStatus = Utils.findRequiredViewAsType(view, R.id.textNaverStatus, "field 'textNaverStatus'", TextView.class);
        viewHolder.textNaverId = Utils.findRequiredViewAsType(view, R.id.textNaverId, "field 'textNaverId'", TextView.class);
    }

    /**
     * Empty, so the holder fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
