/*
 * Binds the agency RecyclerView onto AcvPrefShareAgency and sends clicks on the add and delete
 * buttons, through debounced listeners, to onAdd and onDel. The buttons themselves are not stored,
 * and a missing id makes binding throw.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefShareAgency_ViewBinding extends AcvBase_ViewBinding {
    public AcvPrefShareAgency_ViewBinding(final AcvPrefShareAgency target, View source) {
        super(target, source);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
        Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDel();
            }
        });
    }
}
