/*
 * Copies six child views of the main tile into its public fields by id, giving the tile's
 * constructor body, img, text, textCount, btnStar and btnOption.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ButtonMain_ViewBinding implements Unbinder {
    public ButtonMain_ViewBinding(ButtonMain o, View s) {
        // Each lookup fails when the id is missing or the view has another type.
        o.body = Utils.findRequiredViewAsType(s, R.id.body, "field 'body'", ViewGroup.class);
        o.img = Utils.findRequiredViewAsType(s, R.id.img, "field 'img'", ImageView.class);
        o.text = Utils.findRequiredViewAsType(s, R.id.text, "field 'text'", TextView.class);
        o.textCount = Utils.findRequiredViewAsType(s, R.id.textCount, "field 'textCount'", TextView.class);
        o.btnStar = Utils.findRequiredViewAsType(s, R.id.btnStar, "field 'btnStar'", ImageView.class);
        o.btnOption = Utils.findRequiredViewAsType(s, R.id.btnOption, "field 'btnOption'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
