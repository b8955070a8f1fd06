/*
 * Connects DlgBuildingDetailList to its inflated layout. It looks up the title text and the list
 * by id into the target's public fields, and wires the done and cancel buttons to onDone and
 * onCancel. Every lookup is required, so a layout missing any of these ids fails with a message
 * naming the field or method. The click listeners are debounced, so rapid repeat taps do not each
 * fire.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgBuildingDetailList_ViewBinding implements Unbinder {
    public DlgBuildingDetailList_ViewBinding(
            final DlgBuildingDetailList target, View source) {

        target.textTitle =
            Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.list =
            Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.btnDone,
            "method 'onDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel,
            "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onCancel, not the DialogInterface overload, so the
                // listener is told and dismiss runs.
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
