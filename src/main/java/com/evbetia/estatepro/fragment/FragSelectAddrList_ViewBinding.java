/*
 * Connects a FragSelectAddrList to its inflated layout once the FragBase binding has run. Each
 * required view under source is found by id, cast to its declared type and stored on the target's
 * matching field. Clickable views also get a debounced listener that calls the matching target
 * method. The one local view variable is reused for every lookup, so each listener goes on the
 * view found just before it.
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

public class FragSelectAddrList_ViewBinding extends FragBase_ViewBinding {
    /**
     * source must contain every required id. Utils throws if a required view is missing or has the
     * wrong type, so a layout mismatch fails here in the constructor, not on the first click.
     */
    public FragSelectAddrList_ViewBinding(final FragSelectAddrList target, View source) {
        super(target, source);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        // The description names both the field and the handler, so a failed lookup reports every
        // binding that depends on this id.
        View view = Utils.findRequiredView(source, R.id.textSido, "field 'textSido' and method 'onSido'");
        target.textSido = Utils.castView(view, R.id.textSido, "field 'textSido'", ItemFindAddrAppbar.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onSido only once.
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
        view = Utils.findRequiredView(source, R.id.textDong, "field 'textDong' and method 'onDong'");
        target.textDong = Utils.castView(view, R.id.textDong, "field 'textDong'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDong();
            }
        });
        view = Utils.findRequiredView(source, R.id.textBuilding, "field 'textBuilding' and method 'onBuilding'");
        target.textBuilding = Utils.castView(view, R.id.textBuilding, "field 'textBuilding'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuilding();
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
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearch'");
        // btnSearch is bound as a LinearLayout rather than a Button, but it is still clickable
        // through the listener attached below.
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
        // These five views only fill fields and get no listener here.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.listDirectInput = Utils.findRequiredViewAsType(source, R.id.listDirectInput, "field 'listDirectInput'", RecyclerView.class);
        target.listApart = Utils.findRequiredViewAsType(source, R.id.listApart, "field 'listApart'", RecyclerView.class);
        // btnDel is required but not stored on a field; only its click is bound, to onDel.
        view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDel();
            }
        });
        // btnMap is looked up without the required check, so a layout without it still binds and
        // onMap is simply never connected.
        view = source.findViewById(R.id.btnMap);
        if (null != view)
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onMap();
                }
            });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onBack();
            }
        });
    }
}
