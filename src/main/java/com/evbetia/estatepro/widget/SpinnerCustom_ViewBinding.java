/*
 * Binds SpinnerCustom's text field to the view with id text inside source. Clicks on that view
 * reach onBg through a debouncing listener.
 */
package com.evbetia.estatepro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class SpinnerCustom_ViewBinding implements Unbinder {

    public SpinnerCustom_ViewBinding(final SpinnerCustom target, View source) {
        View view;
        // Throws if the view is missing; the message names both the field and the click method
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onBg'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBg();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
