/*
 * Looks up the views of FragSelectAddr's layout, stores them in its fields, and sends clicks to
 * its handlers. It covers four level tabs, with textDong wired to onDong, plus textBuilding,
 * etAddr, listDirectInput and listApart. btnDel and btnMap are bound only through their click
 * handlers, and btnAll is a field with no handler. There is no btnAdd. Every lookup is required
 * and throws with the quoted description when the id is missing.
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

public class FragSelectAddr_ViewBinding extends FragBase_ViewBinding {

    public FragSelectAddr_ViewBinding(final FragSelectAddr target, View source) {
        // The parent binding runs first for the base class's views.
        super(target, source);

        View view;
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        // Each tab uses one lookup for both the field cast and its debounced click listener.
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
        // Unlike the Pref binding, textDong here has a click handler, onDong.
        view = Utils.findRequiredView(source, R.id.textDong, "field 'textDong' and method 'onDong'");
        target.textDong = Utils.castView(view, R.id.textDong, "field 'textDong'", ItemFindAddrAppbar.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDong();
            }
        });
        // These are fields only: textBuilding and btnAll get no click handler.
        target.textBuilding = Utils.findRequiredViewAsType(source, R.id.textBuilding, "field 'textBuilding'", ItemFindAddrAppbar.class);
        target.btnAll = Utils.findRequiredViewAsType(source, R.id.btnAll, "field 'btnAll'", Button.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onSearch'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        // The text field and the three lists are plain fields without listeners.
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.listDirectInput = Utils.findRequiredViewAsType(source, R.id.listDirectInput, "field 'listDirectInput'", RecyclerView.class);
        target.listApart = Utils.findRequiredViewAsType(source, R.id.listApart, "field 'listApart'", RecyclerView.class);
        // btnDel and btnMap are not stored in fields; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMap, "method 'onMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMap();
            }
        });
        // The back button is wired to onBack in the same way as in the other bindings.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
