/*
 * Adds to the base list binding: if the layout has btnBotHome, its clicks go through a debouncing
 * listener to target.onBotHome.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AcvEchoListSearch_ViewBinding extends AcvEchoList_ViewBinding {

    public AcvEchoListSearch_ViewBinding(final AcvEchoListSearch target, View source) {
        super(target, source);

        View view;
        view = source.findViewById(R.id.btnBotHome);
        if (null != view) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBotHome();
                }
            });
        }
    }
}
