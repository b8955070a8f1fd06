/*
 * Binds the one required image view of AcvNaverDocImage after the base binding; a layout without
 * it makes binding throw.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public class AcvNaverDocImage_ViewBinding extends AcvBase_ViewBinding {
  public AcvNaverDocImage_ViewBinding(AcvNaverDocImage target, View source) {
    super(target, source);

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }
}
