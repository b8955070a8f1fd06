/*
 * Handles a row click by flipping its holder's check box. setChecked then fires the box's change
 * listener, so the item's flag follows.
 */
package com.evbetia.estatepro.listitem;

import android.view.View;

final class CheckToggleClickListener
    implements View.OnClickListener {
  final NaverListAdapter.NaverViewHolder holder;

  CheckToggleClickListener(NaverListAdapter.NaverViewHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    boolean checked = !this.holder.getCheckBox().isChecked();
    this.holder.getCheckBox().setChecked(checked);
  }
}
