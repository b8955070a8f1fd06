/*
 * Binds AcvPrefSMSBlockAddContact's list field and wires btnApply to onApply through a debouncing
 * listener, after the base class binding has run.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefSMSBlockAddContact_ViewBinding extends AcvBase_ViewBinding {
    public AcvPrefSMSBlockAddContact_ViewBinding(final AcvPrefSMSBlockAddContact target, View source) {
        super(target, source);

        // This throws when the layout lacks R.id.list or that view is not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        Utils.findRequiredView(source, R.id.btnApply, "method 'onApply'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onApply();
            }
        });
    }
}
