/*
 * ButterKnife view binding for FragAgencyImage. It runs the base binding, which wires an optional
 * back button, then looks up the required img view by id.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragAgencyImage_ViewBinding extends FragBase_ViewBinding {

    public FragAgencyImage_ViewBinding(FragAgencyImage fragment, View view) {
        super(fragment, view);

        // findRequiredViewAsType throws if R.id.img is missing or is not an ImageView.
        fragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

}
