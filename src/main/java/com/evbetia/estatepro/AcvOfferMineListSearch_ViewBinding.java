/*
 * Wires btnBotHome to onBotHome, but only when the layout contains that button, after the parent
 * list binding has bound everything else.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AcvOfferMineListSearch_ViewBinding extends AcvOfferMineList_ViewBinding {

    public AcvOfferMineListSearch_ViewBinding(final AcvOfferMineListSearch target, View source) {
        super(target, source);
        // findViewById returns null when the button is absent, and binding then continues without
        // error.
        View findRequiredView = source.findViewById(R.id.btnBotHome);
        if (findRequiredView != null) {
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBotHome();
                }
            });
        }
    }
}
