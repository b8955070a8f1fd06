/*
 * Finds each of the nine TextViews of ApiClientBuyerList.Adapter.ViewHolder by the id of the same
 * name in the given row view and assigns it to its field.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiClientBuyerList$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each required lookup throws if its id is missing or the view is not a TextView, and the error
   * message includes the quoted field name. The lookups are independent, so their order has no
   * effect.
   */
  public ApiClientBuyerList$Adapter$ViewHolder_ViewBinding(
      ApiClientBuyerList.Adapter.ViewHolder target, View source) {
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textArticleType = Utils.findRequiredViewAsType(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
    target.textSentDate = Utils.findRequiredViewAsType(source, R.id.textSentDate, "field 'textSentDate'", TextView.class);
    target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
    target.textAvailDate = Utils.findRequiredViewAsType(source, R.id.textAvailDate, "field 'textAvailDate'", TextView.class);
    target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
  }

  /**
   * Nothing is cleared on unbind, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
