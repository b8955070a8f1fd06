package com.evbetia.estatepro;

import android.content.ClipData;
import android.view.View;

/**
 * A long press on a photo slot starts dragging it. The slot view itself travels as the drag's
 * local state, so AcvNaverBase.ImageDragListener knows on drop which slot the photo came from.
 */
class ImageLongClickListener implements View.OnLongClickListener {
  @Override
  public boolean onLongClick(View v) {
    ClipData data = ClipData.newPlainText("image", v.getResources().getResourceEntryName(v.getId()));
    v.startDrag(data, new View.DragShadowBuilder(v), v, 0);
    return true;
  }
}
