/*
 * ButterKnife view binding for the public-offer list row. The constructor finds each of the
 * eighteen views in the row's inflated layout by resource id and assigns it to the matching field
 * of ApiOfferPublicList.Adapter.ViewHolder. ButterKnife.bind in that holder's constructor finds
 * this class by its name.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiOfferPublicList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs once per holder, from the holder's constructor. Each lookup throws IllegalStateException,
   * with the quoted field description in its message, if the layout has no view with that id or
   * the view has another type. A row layout missing any of these ids therefore fails when the
   * holder is created, not later during binding.
   */
  public ApiOfferPublicList$Adapter$ViewHolder_ViewBinding(ApiOfferPublicList.Adapter.ViewHolder holder, View view) {
    holder.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    holder.imgStar = Utils.findRequiredViewAsType(view, R.id.imgStar, "field 'imgStar'", ImageView.class);
    holder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
    holder.textDealType = Utils.findRequiredViewAsType(view, R.id.textDealType, "field 'textDealType'", TextView.class);
    holder.textArea = Utils.findRequiredViewAsType(view, R.id.textArea, "field 'textArea'", TextView.class);
    holder.between = Utils.findRequiredViewAsType(view, R.id.between, "field 'between'", TextView.class);
    holder.textFloor = Utils.findRequiredViewAsType(view, R.id.textFloor, "field 'textFloor'", TextView.class);
    holder.textRoomCount = Utils.findRequiredViewAsType(view, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
    holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textPrice, "field 'textPrice'", TextView.class);
    holder.textRegDate = Utils.findRequiredViewAsType(view, R.id.textRegDate, "field 'textRegDate'", TextView.class);
    holder.textEditDate = Utils.findRequiredViewAsType(view, R.id.textEditDate, "field 'textEditDate'", TextView.class);
    holder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
    holder.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    holder.textState = Utils.findRequiredViewAsType(view, R.id.textState, "field 'textState'", TextView.class);
    holder.textDesc = Utils.findRequiredViewAsType(view, R.id.textDesc, "field 'textDesc'", TextView.class);
    holder.textAvailDate = Utils.findRequiredViewAsType(view, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    holder.textAgencyPhone = Utils.findRequiredViewAsType(view, R.id.textAgencyPhone, "field 'textAgencyPhone'", TextView.class);
    holder.textAgency = Utils.findRequiredViewAsType(view, R.id.textAgency, "field 'textAgency'", TextView.class);
  }

  /**
   * Does nothing, so the holder's fields still point at the views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
