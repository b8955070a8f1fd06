/*
 * Binds FragOfferImage's zoomable image and watermark text from the inflated view after the base
 * binding runs.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.jsibbold.zoomage.ZoomageView;

public class FragOfferImage_ViewBinding extends FragBase_ViewBinding {

	public FragOfferImage_ViewBinding(FragOfferImage target, View source) {
		super(target, source);

		// A missing or mistyped view makes the lookup throw, naming the field.
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ZoomageView.class);
		target.textWatermark = Utils.findRequiredViewAsType(source, R.id.textWatermark, "field 'textWatermark'", TextView.class);
	}

}
