/*
 * Runs the parent screen's view binding, then, when the layout has a btnBotHome, attaches a
 * debouncing click listener to it that calls onBotHome on the search screen.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AcvClientBuyerListSearch_ViewBinding extends AcvClientBuyerList_ViewBinding {
    public AcvClientBuyerListSearch_ViewBinding(AcvClientBuyerListSearch target, View source) {
        super(target, source);

        View view;
        view = source.findViewById(R.id.btnBotHome);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotHome();
                }
            });
        }
    }
}
