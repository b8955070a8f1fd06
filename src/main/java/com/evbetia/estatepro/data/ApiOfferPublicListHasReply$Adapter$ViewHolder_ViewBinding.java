/*
 * ButterKnife view binding for ApiOfferPublicListHasReply.Adapter.ViewHolder. The constructor
 * assigns twelve views from the row layout to the holder's fields by resource id. They are the
 * same ids as ApiOfferPublicList's row, minus between, textFloor, textRoomCount, textEditDate,
 * textState and textAgencyPhone.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiOfferPublicListHasReply$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the view has
   * another type, so that holder's layout must contain all twelve ids.
   */
  public ApiOfferPublicListHasReply$Adapter$ViewHolder_ViewBinding(ApiOfferPublicListHasReply.Adapter.ViewHolder holder, View view) {
    holder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    holder.imgStar = Utils.findRequiredViewAsType(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
    holder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
    holder.textDealType = Utils.findRequiredViewAsType(view, R.id.textDealType, "field 'textDealType'", TextView.class);
    holder.textArea = Utils.findRequiredViewAsType(view, R.id.textArea, "field 'textArea'", TextView.class);
    holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textPrice, "field 'textPrice'", TextView.class);
    holder.textRegDate = Utils.findRequiredViewAsType(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
    holder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
    holder.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    holder.textDesc = Utils.findRequiredViewAsType(view, R.id.textDesc, "field 'textDesc'", TextView.class);
    holder.textAvailDate = Utils.findRequiredViewAsType(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    holder.textAgency = Utils.findRequiredViewAsType(view, R.id.textAgency, "field 'textAgency'", TextView.class);
  }

  /**
   * Empty, so the holder's fields still point at the views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
