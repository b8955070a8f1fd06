package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.evbetia.estatepro.R;

/**
 * Sets every ViewHolder field from the row view by its R.id. Each id must exist in the inflated
 * row layout with the widget type given here, and each field name must match the ViewHolder field.
 */
public class ApiOfferMineList$Adapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * ButterKnife.bind runs this once per ViewHolder, from its constructor, so every field is set
     * before onBindViewHolder reads it.
     */
    public ApiOfferMineList$Adapter$ViewHolder_ViewBinding(ApiOfferMineList.Adapter.ViewHolder viewHolder, View view) {
        viewHolder.img = c_2.e(view, R.id.img, "field 'img'", ImageView.class);
        viewHolder.imgStar = c_2.e(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
        viewHolder.btnNaver = c_2.e(view, R.id.btnNaver, "field 'btnNaver'", ImageView.class);
        viewHolder.textName = c_2.e(view, R.id.textName, "field 'textName'", TextView.class);
        viewHolder.textDealType = c_2.e(view, R.id.textDealType, "field 'textDealType'", TextView.class);
        viewHolder.textArea = c_2.e(view, R.id.textArea, "field 'textArea'", TextView.class);
        viewHolder.between = c_2.e(view, R.id.between, "field 'between'", TextView.class);
        viewHolder.textFloor = c_2.e(view, R.id.textFloor, "field 'textFloor'", TextView.class);
        viewHolder.textRoomCount = c_2.e(view, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
        viewHolder.textPrice = c_2.e(view, R.id.textPrice, "field 'textPrice'", TextView.class);
        viewHolder.textRegDate = c_2.e(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        viewHolder.textExpireDate = c_2.e(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        viewHolder.textAddr = c_2.e(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        viewHolder.textState = c_2.e(view, R.id.textState, "field 'textState'", TextView.class);
        viewHolder.textOldLocation = c_2.e(view, R.id.textOldLocation, "field 'textOldLocation'", TextView.class);
        viewHolder.textDesc = c_2.e(view, R.id.textDesc, "field 'textDesc'", TextView.class);
        viewHolder.textAvailDate = c_2.e(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
        viewHolder.textUnreadCount = c_2.e(view, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
        viewHolder.textNaverStatus = c_2.e(view, R.id.textNaverStatus, "field 'textNaverStatus'", TextView.class);
        viewHolder.textNaverId = c_2.e(view, R.id.textNaverId, "field 'textNaverId'", TextView.class);
    }
}
