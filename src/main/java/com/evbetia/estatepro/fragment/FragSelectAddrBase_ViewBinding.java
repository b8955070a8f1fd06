/*
 * Binds FragSelectAddrBase's views and click handlers to a layout, on top of the base fragment's
 * binding. Required lookups fail the binding when the id is absent, while optional ones leave the
 * field null, which is why the fragment null-checks those views. Every click goes through
 * ButterKnife's DebouncingOnClickListener, which drops repeat clicks that arrive in quick
 * succession.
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

public class FragSelectAddrBase_ViewBinding extends FragBase_ViewBinding {

    /**
     * Calls the base binding first, then fills this fragment's fields directly from the given root
     * view.
     */
    public FragSelectAddrBase_ViewBinding(final FragSelectAddrBase _this, View view) {
        super(_this, view);
        _this.scroll = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
        // textSido is fetched once as a plain View so that one view both fills the field and
        // receives the onSido listener. The description string names both uses in the error if the
        // view is missing.
        View v = Utils.findRequiredView(view, R.id.textSido, "field 'textSido' and method 'onSido'");
        _this.textSido = Utils.castView(v, R.id.textSido, "field 'textSido'", ItemFindAddrAppbar.class);
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                _this.onSido();
            }
        });
        _this.textGugun = Utils.findRequiredViewAsType(view, R.id.textGugun, "field 'textGugun'", ItemFindAddrAppbar.class);
        _this.textBdong = Utils.findRequiredViewAsType(view, R.id.textBdong, "field 'textBdong'", ItemFindAddrAppbar.class);
        // From here on, optional lookups return null when the layout lacks the id. textDong,
        // textBuilding, listApart, listDirectInput, btnAll, etAddr, btnSearch and btnAdd may all
        // be null.
        _this.textDong = Utils.findOptionalViewAsType(view, R.id.textDong, "field 'textDong'", ItemFindAddrAppbar.class);
        _this.textBuilding = Utils.findOptionalViewAsType(view, R.id.textBuilding, "field 'textBuilding'", ItemFindAddrAppbar.class);
        _this.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        _this.listApart = Utils.findOptionalViewAsType(view, R.id.listApart, "field 'listApart'", RecyclerView.class);
        _this.listDirectInput = Utils.findOptionalViewAsType(view, R.id.listDirectInput, "field 'listDirectInput'", RecyclerView.class);
        _this.btnAll = Utils.findOptionalViewAsType(view, R.id.btnAll, "field 'btnAll'", Button.class);
        _this.etAddr = Utils.findOptionalViewAsType(view, R.id.etAddr, "field 'etAddr'", EditText.class);
        _this.btnSearch = Utils.findOptionalViewAsType(view, R.id.btnSearch, "field 'btnSearch'", LinearLayout.class);
        _this.btnAdd = Utils.findOptionalViewAsType(view, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        // btnDel and btnMap are looked up with findViewById, so a layout without them gets no
        // listener and onDel or onMap cannot fire from it.
        View v2 = view.findViewById(R.id.btnDel);
        if (v2 != null) {
            v2.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    _this.onDel();
                }
            });
        }
        View v3 = view.findViewById(R.id.btnMap);
        if (v3 != null) {
            v3.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    _this.onMap();
                }
            });
        }

        // btnBack is required, so a layout without it fails the binding. Its click calls onBack on
        // the fragment.
        Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                _this.onBack();
            }
        });
    }
}
