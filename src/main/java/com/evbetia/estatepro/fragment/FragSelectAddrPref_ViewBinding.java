/*
 * Looks up the views of FragSelectAddrPref's layout, stores them in its fields, and sends clicks
 * on the three level tabs, btnAll, btnSearch, btnAdd and btnBack to its handlers. Unlike the
 * block-agency binding, btnAdd is required here and typed as LinearLayout. textDong is bound with
 * no click handler. A missing id throws with the quoted description, and clicks go through
 * DebouncingOnClickListener, which ignores repeat clicks in quick succession.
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

public class FragSelectAddrPref_ViewBinding extends FragBase_ViewBinding {

    public FragSelectAddrPref_ViewBinding(final FragSelectAddrPref target, View source) {
        // The parent binding runs first for the base class's views.
        super(target, source);

        View view;
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        // Each tab view is cast into its field and also given a listener for its own handler.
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
        // Bound as a field only, so a tap on textDong reaches no handler through this binding.
        target.textDong = Utils.findRequiredViewAsType(source, R.id.textDong, "field 'textDong'", ItemFindAddrAppbar.class);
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
        // A layout without btnAdd makes this binding throw, since the lookup is required here.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
        // castView checks the type, so the view must be a LinearLayout in this layout.
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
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
