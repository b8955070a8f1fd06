/*
 * Fills the menu button's badge field from the given view, looking the child up by id.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class BtnMenuWithCount_ViewBinding implements Unbinder {
    public BtnMenuWithCount_ViewBinding(BtnMenuWithCount o, View s) {
        // Fails if no TextView with this id is found under s.
        o.textCount = Utils.findRequiredViewAsType(s, R.id.textCount, "field 'textCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
