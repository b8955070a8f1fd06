package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * ButterKnife finds this class by the holder's binary name plus "_ViewBinding" and calls its
 * (holder, View) constructor from ButterKnife.bind. Renaming either class breaks that pairing.
 */
public class ApiOfferPublicList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiOfferPublicList$Adapter$ViewHolder_ViewBinding(ApiOfferPublicList.Adapter.ViewHolder holder, View view) {
    holder.img = Utils.e(view, R.id.img, "field 'img'", ImageView.class);
    holder.imgStar = Utils.e(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
    holder.textName = Utils.e(view, R.id.textName, "field 'textName'", TextView.class);
    holder.textDealType = Utils.e(view, R.id.textDealType, "field 'textDealType'", TextView.class);
    holder.textArea = Utils.e(view, R.id.textArea, "field 'textArea'", TextView.class);
    holder.between = Utils.e(view, R.id.between, "field 'between'", TextView.class);
    holder.textFloor = Utils.e(view, R.id.textFloor, "field 'textFloor'", TextView.class);
    holder.textRoomCount = Utils.e(view, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
    holder.textPrice = Utils.e(view, R.id.textPrice, "field 'textPrice'", TextView.class);
    holder.textRegDate = Utils.e(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
    holder.textEditDate = Utils.e(view, R.id.textEditDate, "field 'textEditDate'", TextView.class);
    holder.textExpireDate = Utils.e(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
    holder.textAddr = Utils.e(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    holder.textState = Utils.e(view, R.id.textState, "field 'textState'", TextView.class);
    holder.textDesc = Utils.e(view, R.id.textDesc, "field 'textDesc'", TextView.class);
    holder.textAvailDate = Utils.e(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    holder.textAgencyPhone = Utils.e(view, R.id.textAgencyPhone, "field 'textAgencyPhone'", TextView.class);
    holder.textAgency = Utils.e(view, R.id.textAgency, "field 'textAgency'", TextView.class);
  }
}
