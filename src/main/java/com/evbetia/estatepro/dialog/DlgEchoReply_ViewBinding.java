/*
 * Binds DlgEchoReply to a layout: it fetches the reply field by id, then attaches debounced click
 * listeners so the favor, cancel and send buttons call onFavor, onCancel and onSend. Every view is
 * looked up in the required form, so a layout lacking any of these ids fails at binding time with
 * a message naming the field or method.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgEchoReply_ViewBinding implements Unbinder {
    public DlgEchoReply_ViewBinding(
            final DlgEchoReply target, View source) {

        target.etReply =
            Utils.findRequiredViewAsType(source, R.id.etReply,
                "field 'etReply'", EditText.class);

        View view;

        // The view variable is reused for each button; each listener captures target, not view, so
        // reassigning it does not change which method a button calls.
        view = Utils.findRequiredView(source, R.id.btnFavor,
            "method 'onFavor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavor();
                throw null;
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancel,
            "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
                throw null;
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSend,
            "method 'onSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSend();
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
    }
}
