/*
 * Binds FragSelectAddrClient's fields to views in the inflated layout and wires taps on the three
 * level tabs and on the buttons to the fragment's handlers. It runs through ButterKnife when the
 * fragment calls ButterKnife.bind after inflating its layout. Each tap goes through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The required lookups throw when an
 * id is missing from the layout, while btnAdd may be absent.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

public class FragSelectAddrClient_ViewBinding extends FragBase_ViewBinding {
    public FragSelectAddrClient_ViewBinding(final FragSelectAddrClient target, View source) {
        // The base binding binds FragBase's own views before this class binds the fragment's.
        super(target, source);

        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        View view;
        // Each tab is both stored in a field and given a click handler, so the lookup's message
        // names both the field and the method.
        view = Utils.findRequiredView(source, R.id.textSido, "field 'textSido' and method 'onSido'");
        target.textSido = Utils.castView(view, R.id.textSido, "field 'textSido'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSido();
            }
        });
        view = Utils.findRequiredView(source, R.id.textGugun, "field 'textGugun' and method 'onGugun'");
        target.textGugun = Utils.castView(view, R.id.textGugun, "field 'textGugun'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGugun();
            }
        });
        view = Utils.findRequiredView(source, R.id.textBdong, "field 'textBdong' and method 'onBdong'");
        target.textBdong = Utils.castView(view, R.id.textBdong, "field 'textBdong'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBdong();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAll, "field 'btnAll' and method 'onAll'");
        target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAll();
            }
        });
        // The text field gets no click handler; its input is read by the TextWatcher set up in
        // setupSearch.
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearch'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
        // btnAdd is looked up with plain findViewById, unlike the others, and the click handler is
        // attached only when the view exists, matching @Optional on onAdd.
        view = source.findViewById(R.id.btnAdd);
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAdd();
                }
            });
        }
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.listDirectInput = Utils.findRequiredViewAsType(source, R.id.listDirectInput, "field 'listDirectInput'", RecyclerView.class);
        target.listApart = Utils.findRequiredViewAsType(source, R.id.listApart, "field 'listApart'", RecyclerView.class);
        // btnDel, btnMap and btnBack are needed only for their clicks, so they are never stored in
        // fields.
        view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMap, "method 'onMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMap();
            }
        });
        // onBack pops the fragment back stack when the fragment is still attached to an activity.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }
}
