package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiOfferPublicListHasReply$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiOfferPublicListHasReply$Adapter$ViewHolder_ViewBinding(ApiOfferPublicListHasReply$Adapter$ViewHolder holder, View view) {
    holder.img = Utils.e(view, R.id.img, "field 'img'", ImageView.class);
    holder.imgStar = Utils.e(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
    holder.textName = Utils.e(view, R.id.textName, "field 'textName'", TextView.class);
    holder.textDealType = Utils.e(view, R.id.textDealType, "field 'textDealType'", TextView.class);
    holder.textArea = Utils.e(view, R.id.textArea, "field 'textArea'", TextView.class);
    holder.textPrice = Utils.e(view, R.id.textPrice, "field 'textPrice'", TextView.class);
    holder.textRegDate = Utils.e(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
    holder.textExpireDate = Utils.e(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
    holder.textAddr = Utils.e(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    holder.textDesc = Utils.e(view, R.id.textDesc, "field 'textDesc'", TextView.class);
    holder.textAvailDate = Utils.e(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    holder.textAgency = Utils.e(view, R.id.textAgency, "field 'textAgency'", TextView.class);
  }
}
