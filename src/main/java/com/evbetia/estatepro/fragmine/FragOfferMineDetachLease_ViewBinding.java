/*
 * The base binding assigns the inherited fields, then this class's own loBase1 is assigned.
 * findRequiredViewAsType throws when the id is absent or the view is not a LinearLayout.
 */
package com.evbetia.estatepro.fragmine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragOfferMineDetachLease_ViewBinding extends FragOfferMine_ViewBinding {

  public FragOfferMineDetachLease_ViewBinding(FragOfferMineDetachLease target, View source) {
    super(target, source);

    target.loBase1 = Utils.findRequiredViewAsType(source, R.id.loBase1, "field 'loBase1'", LinearLayout.class);
  }
}
