/*
 * Assigns the single required ImageView after the base class binding, and throws at bind time if
 * the layout has no img of that type.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragDetailImage_ViewBinding extends FragBase_ViewBinding {

    public FragDetailImage_ViewBinding(FragDetailImage target, View source) {
        super(target, source);

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

}
