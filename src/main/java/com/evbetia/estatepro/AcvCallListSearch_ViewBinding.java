/*
 * Binds the call list's views and buttons through the parent binding, then routes btnBotHome to
 * onBotHome, debounced, when the layout has that button; without it no listener is set.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AcvCallListSearch_ViewBinding extends AcvCallList_ViewBinding {
    public AcvCallListSearch_ViewBinding(AcvCallListSearch target, View source) {
        super(target, source);

        View view;
        view = source.findViewById(R.id.btnBotHome);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBotHome();
                }
            });
        }
    }
}
