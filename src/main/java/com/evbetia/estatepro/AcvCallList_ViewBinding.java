package com.evbetia.estatepro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

/**
 * The six view fields are assigned for every layout using this binding. AcvCallList uses the
 * spinners, swipe layout and list without null checks.
 */
public class AcvCallList_ViewBinding extends AcvBaseDrawer_ViewBinding {
    public AcvCallList_ViewBinding(AcvCallList target, View source) {
        super(target, source);

        target.spinnerGroup = c_2.e(source, R.id.spinnerGroup, "field 'spinnerGroup'", EasySpinnerToolbar.class);
        target.spin1 = c_2.e(source, R.id.spin1, "field 'spin1'", EasySpinnerToolbar.class);
        target.spinnerPeriod = c_2.e(source, R.id.spinnerPeriod, "field 'spinnerPeriod'", EasySpinnerToolbar.class);
        target.loSwipe = c_2.e(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = c_2.e(source, R.id.list, "field 'list'", RecyclerView.class);
        target.loFragSearch = c_2.e(source, R.id.loFragSearch, "field 'loFragSearch'", RelativeLayout.class);

        View view;
        // The three buttons are looked up and skipped when absent, matching @Optional on onSearch,
        // onReset and onNew. A layout may therefore omit any of them.
        view = source.findViewById(R.id.btnSearch);
        if (view != null) {
            view.setOnClickListener(new b_2() {
                @Override
                public void a(View p0) {
                    target.onSearch();
                }
            });
        }
        view = source.findViewById(R.id.btnReset);
        if (view != null) {
            view.setOnClickListener(new b_2() {
                @Override
                public void a(View p0) {
                    target.onReset();
                }
            });
        }
        view = source.findViewById(R.id.btnNew);
        if (view != null) {
            view.setOnClickListener(new b_2() {
                @Override
                public void a(View p0) {
                    target.onNew();
                }
            });
        }
    }
}
