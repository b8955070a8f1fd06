package com.evbetia.estatepro.listitem;

import android.widget.CompoundButton;

/**
 * Copies the box state into the bound item's checked flag. This fires on programmatic setChecked
 * as well as on taps.
 */
final class CheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener {
  final ListItemDetail item;

  CheckedChangeListener(ListItemDetail item) {
    super();
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    item.setChecked(isChecked);
  }
}
