/*
 * Binds AcvSmsContact after its base bindings: the required list view is cast into the list field,
 * and the apply button gets a debounced listener that calls onApply. A missing view throws during
 * binding.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvSmsContact_ViewBinding extends AcvBase_ViewBinding {
    public AcvSmsContact_ViewBinding(final AcvSmsContact target, View source) {
        super(target, source);

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        Utils.findRequiredView(source, R.id.btnApply, "method 'onApply'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onApply();
            }
        });
    }
}
