/*
 * Sets the five TextView fields of ApiApartDetail.Adapter.ViewHolder to the views with matching
 * ids inside one row. ButterKnife.bind(this, itemView) in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding and runs this constructor.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiApartDetail$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public ApiApartDetail$Adapter$ViewHolder_ViewBinding(ApiApartDetail.Adapter.ViewHolder target, View source) {
    // Each lookup throws when the row lacks that id or the view is not a TextView, and the error
    // names the field.
    target.textAreaType = Utils.findRequiredViewAsType(source, R.id.textAreaType, "field 'textAreaType'", TextView.class);
    target.textRoomCount = Utils.findRequiredViewAsType(source, R.id.textRoomCount, "field 'textRoomCount'", TextView.class);
    target.textBathroomCount = Utils.findRequiredViewAsType(source, R.id.textBathroomCount, "field 'textBathroomCount'", TextView.class);
    target.textSupplyArea = Utils.findRequiredViewAsType(source, R.id.textSupplyArea, "field 'textSupplyArea'", TextView.class);
    target.textDedicatedArea = Utils.findRequiredViewAsType(source, R.id.textDedicatedArea, "field 'textDedicatedArea'", TextView.class);
  }

  /**
   * Nothing is released here; the holder keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
