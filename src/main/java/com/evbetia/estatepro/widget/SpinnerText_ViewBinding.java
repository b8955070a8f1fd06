/*
 * Assigns SpinnerText's textVal from the view with id textVal in source, and fails if that view is
 * missing or is not a TextView.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class SpinnerText_ViewBinding implements Unbinder {

    public SpinnerText_ViewBinding(SpinnerText target, View source) {
        target.textVal = Utils.findRequiredViewAsType(source, R.id.textVal, "field 'textVal'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
