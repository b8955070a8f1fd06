/*
 * Copies the toolbar button's three child views into its public fields by id, giving its
 * constructor img, text and textCount.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class EchoToolbarButton_ViewBinding implements Unbinder {
    public EchoToolbarButton_ViewBinding(EchoToolbarButton o, View v) {
        // Fails when a view is missing or has another type.
        o.img = Utils.findRequiredViewAsType(v, R.id.img, "field 'img'", ImageView.class);
        o.text = Utils.findRequiredViewAsType(v, R.id.text, "field 'text'", TextView.class);
        o.textCount = Utils.findRequiredViewAsType(v, R.id.textCount, "field 'textCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
