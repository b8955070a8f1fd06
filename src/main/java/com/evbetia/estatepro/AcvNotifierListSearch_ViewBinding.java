/*
 * Connects the bottom home button, when the layout has one, to onBotHome through a debounced click
 * listener, after the parent binding has bound the shared notifier list views.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AcvNotifierListSearch_ViewBinding extends AcvNotifierList_ViewBinding {
    public AcvNotifierListSearch_ViewBinding(final AcvNotifierListSearch target, View source) {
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
