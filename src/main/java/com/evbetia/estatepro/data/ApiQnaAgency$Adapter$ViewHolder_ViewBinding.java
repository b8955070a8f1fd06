/*
 * Fills each view field of an agency-list row holder by looking up its id in the inflated row, so
 * the fields are ready before any bind call reads them. Utils.findRequiredViewAsType throws when
 * an id is missing or the view has another type, and names the field from the description string.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiQnaAgency$Adapter$ViewHolder_ViewBinding implements Unbinder {

  public ApiQnaAgency$Adapter$ViewHolder_ViewBinding(ApiQnaAgency.Adapter.ViewHolder target, View view) {

    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);

    target.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);

    target.textIsNew = Utils.findRequiredViewAsType(view, R.id.textIsNew, "field 'textIsNew'", TextView.class);

    target.textLastDate = Utils.findRequiredViewAsType(view, R.id.textLastDate, "field 'textLastDate'", TextView.class);

    target.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);

    target.textTel = Utils.findRequiredViewAsType(view, R.id.textTel, "field 'textTel'", TextView.class);

    target.textHP = Utils.findRequiredViewAsType(view, R.id.textHP, "field 'textHP'", TextView.class);

    target.textLastContent = Utils.findRequiredViewAsType(view, R.id.textLastContent, "field 'textLastContent'", TextView.class);

    target.textUnreadCount = Utils.findRequiredViewAsType(view, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
  }

  /**
   * Does nothing, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
