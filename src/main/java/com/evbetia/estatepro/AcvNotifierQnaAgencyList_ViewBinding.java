/*
 * Binds the agency list's RecyclerView and show-offer button, and routes the show-offer and back
 * buttons to onSHowOffer and onBack through debounced listeners; all three views are required, and
 * a missing one stops binding with an error.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvNotifierQnaAgencyList_ViewBinding extends AcvBase_ViewBinding {
    public AcvNotifierQnaAgencyList_ViewBinding(final AcvNotifierQnaAgencyList target, View source) {
        super(target, source);
        View view;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnShowOffer, "field 'btnShowOffer' and method 'onSHowOffer'");
        target.btnShowOffer = Utils.castView(view, R.id.btnShowOffer, "field 'btnShowOffer'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSHowOffer();
            }
        });
        // btnBack has no field on the target; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
