/*
 * Binds img and textWatermark from the inflated view onto the fragment after the base class
 * binding; findRequiredViewAsType throws if either id is absent or has another view type.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragMMSImage_ViewBinding extends FragBase_ViewBinding {
    public FragMMSImage_ViewBinding(FragMMSImage frag, View source) {
        super(frag, source);
        frag.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        frag.textWatermark = Utils.findRequiredViewAsType(source, R.id.textWatermark, "field 'textWatermark'", TextView.class);
    }
}
