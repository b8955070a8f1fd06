/*
 * Binds this screen's views to AcvNotifierDetail after the base binding has run. btnQna is stored
 * in its field, and it and checkFavor must both exist in the layout. btnPhone and btnTel are
 * looked up optionally and wired only when present. Each click reaches its handler through a
 * DebouncingOnClickListener.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvNotifierDetail_ViewBinding  extends AcvDetailBase_ViewBinding {
    public AcvNotifierDetail_ViewBinding(final AcvNotifierDetail target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btnQna, "field 'btnQna' and method 'onQna'");
        target.btnQna = Utils.findRequiredViewAsType(view, R.id.btnQna, "field 'btnQna'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {target.onQna();}});

        view = Utils.findRequiredView(source, R.id.checkFavor, "method 'onFavor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {target.onFavor();}});

        // A null result here skips the listener instead of throwing, which matches the @Optional
        // handlers.
        view = source.findViewById(R.id.btnPhone);
        if(view != null) view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {target.btnPhone();}});

        view = source.findViewById(R.id.btnTel);
        if(view != null) view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {target.onTel();}});
    }
}
