/*
 * Binds AcvCallList's views and click handlers after the drawer base binding runs. The six list
 * views are required, while the search, reset and new buttons are wired only if the layout has
 * them, matching the @Optional handlers. Each click goes through a DebouncingOnClickListener, so a
 * quick second tap is dropped.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

public class AcvCallList_ViewBinding extends AcvBaseDrawer_ViewBinding {
    public AcvCallList_ViewBinding(AcvCallList target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if a view is missing or has another type, so every layout
        // bound with this class needs all six ids.
        target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", EasySpinnerToolbar.class);
        target.spin1 = Utils.findRequiredViewAsType(source, R.id.spin1, "field 'spin1'", EasySpinnerToolbar.class);
        target.spinnerPeriod = Utils.findRequiredViewAsType(source, R.id.spinnerPeriod, "field 'spinnerPeriod'", EasySpinnerToolbar.class);
        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.loFragSearch = Utils.findRequiredViewAsType(source, R.id.loFragSearch, "field 'loFragSearch'", RelativeLayout.class);

        View view;
        // findViewById returns null when the layout lacks the button, and then its handler is
        // never called.
        view = source.findViewById(R.id.btnSearch);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSearch();
                }
            });
        }
        view = source.findViewById(R.id.btnReset);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onReset();
                }
            });
        }
        view = source.findViewById(R.id.btnNew);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNew();
                }
            });
        }
    }
}
