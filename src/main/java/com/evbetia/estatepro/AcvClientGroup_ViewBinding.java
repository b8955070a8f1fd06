/*
 * Binds the group screen's views after the base bindings: it assigns the list RecyclerView and
 * routes clicks on btnReg to onReg through a debouncing listener. Both lookups are required, so a
 * layout lacking either id fails at bind time.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvClientGroup_ViewBinding extends AcvBase_ViewBinding {
    public AcvClientGroup_ViewBinding(final AcvClientGroup target, View source) {
        super(target, source);

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.btnReg, "method 'onReg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReg();
            }
        });
    }
}
