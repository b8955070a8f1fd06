/*
 * Binds FragClientBuyerLocation's list and wires btnAdd to onAdd and btnSet to onSet, after the
 * base binding. All three views are required, so a layout missing any of them throws while
 * binding. Both clicks pass through a debouncing listener that ignores rapid repeat taps.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragClientBuyerLocation_ViewBinding extends FragBase_ViewBinding {
    public FragClientBuyerLocation_ViewBinding(final FragClientBuyerLocation target, View source) {
        super(target, source);
        // Must be a RecyclerView; setupRecyclerView gives it its layout manager and adapter.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onAdd();
                    }
                });
        view = Utils.findRequiredView(source, R.id.btnSet, "method 'onSet'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSet();
                    }
                });
    }
}
