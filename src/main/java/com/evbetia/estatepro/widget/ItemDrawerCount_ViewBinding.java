/*
 * Binds ItemDrawerCount's three view fields. ButterKnife.bind looks up this class by the target
 * class name plus "_ViewBinding" and calls its constructor.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ItemDrawerCount_ViewBinding implements Unbinder {
    public ItemDrawerCount_ViewBinding(ItemDrawerCount count, View view) {
        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type.
        count.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        count.textTitle = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'textTitle'", TextView.class);
        count.textCount = Utils.findRequiredViewAsType(view, R.id.textCount, "field 'textCount'", TextView.class);
    }

    /**
     * unbind does nothing, so the bound fields keep their views after it runs.
     */
    @Override
    public void unbind() {
    }
}
