/*
 * Looks up the views of FragSelectAddrPrefBlockAgency's layout, stores them in the fragment's
 * fields, and sends their clicks to its handlers. The parent binding handles the base class's
 * views first. Each required lookup throws if its id is missing, with the quoted description in
 * the error message. Clicks pass through DebouncingOnClickListener, which ignores repeat clicks in
 * quick succession.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

public class FragSelectAddrPrefBlockAgency_ViewBinding extends FragBase_ViewBinding {

    public FragSelectAddrPrefBlockAgency_ViewBinding(final FragSelectAddrPrefBlockAgency target,
            View source) {
        // Runs first, so the base class's views are bound before the ones below.
        super(target, source);

        View view;
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        // The view found here is used both for the field cast and for the click listener, which
        // calls onSido.
        view = Utils.findRequiredView(source, R.id.textSido, "field 'textSido' and method 'onSido'");
        target.textSido = Utils.castView(view, R.id.textSido, "field 'textSido'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSido();
            }
        });
        view = Utils.findRequiredView(source, R.id.textGugun, "field 'textGugun' and method 'onGugun'");
        target.textGugun = Utils.castView(view, R.id.textGugun, "field 'textGugun'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGugun();
            }
        });
        view = Utils.findRequiredView(source, R.id.textBdong, "field 'textBdong' and method 'onBdong'");
        target.textBdong = Utils.castView(view, R.id.textBdong, "field 'textBdong'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBdong();
            }
        });
        // btnAll is wired to onAll like the other buttons.
        view = Utils.findRequiredView(source, R.id.btnAll, "field 'btnAll' and method 'onAll'");
        target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearch'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        // Looked up without the required check, so a layout without btnAdd leaves the field null.
        // The listener is attached only when the view exists, matching the @Optional handler.
        view = source.findViewById(R.id.btnAdd);
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAdd();
                }
            });
        }
        // These are fields only, with no click handler attached.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.listApart = Utils.findRequiredViewAsType(source, R.id.listApart, "field 'listApart'", RecyclerView.class);
        // btnBack is not stored in a field; only its click is wired, to onBack.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
