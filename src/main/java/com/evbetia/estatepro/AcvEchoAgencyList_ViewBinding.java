/*
 * Finds the views of AcvEchoAgencyList by id, stores them in its public fields and links the click
 * handlers. A view that is required but missing from the layout makes binding fail at once rather
 * than later.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvEchoAgencyList_ViewBinding extends AcvBase_ViewBinding {
    public AcvEchoAgencyList_ViewBinding(final AcvEchoAgencyList target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btnShowEcho, "field 'btnShowEcho' and method 'onSHowOffer'");
        target.btnShowEcho = Utils.castView(view, R.id.btnShowEcho, "field 'btnShowEcho'", Button.class);
        // The debouncing listener ignores clicks that come right after an accepted one, so a
        // double tap opens only one detail screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSHowOffer();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The back button gets only a click handler and is not stored in a field.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
