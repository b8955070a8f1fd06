/*
 * Connects the layout's btnSearch to onSearch on top of the parent screen's bindings.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvClientSellerListSearchAlt_ViewBinding extends AcvClientSellerListAlt_ViewBinding {
    public AcvClientSellerListSearchAlt_ViewBinding(AcvClientSellerListSearchAlt target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if btnSearch is absent; DebouncingOnClickListener drops rapid
        // repeat clicks.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }
}
