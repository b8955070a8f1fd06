/*
 * Shows a received detail in the store layout, with rows chosen by an integer type. The factory
 * stores type and detail, and onViewCreated binds, runs setupViews, then applies the type;
 * updateTypeVisibility may run again to switch.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.util.ViewUtils;

public class FragEchoGetStore extends FragEchoGetBase {
    /**
     * Assigns index before detail; the order does not matter, since nothing reads them until the
     * view is created.
     */
    public static FragEchoGetStore newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetStore f = new FragEchoGetStore();
        f.index = type;
        f.detail = detail;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        updateTypeVisibility(this.index);
    }

    /**
     * Area rows go through the ViewUtils helpers, and price rows through setVisibility.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        // Business expectation is shown for every type, the reverse of both multi fragments.
        this.textBusiExpect.setVisibility(View.VISIBLE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        ViewUtils.hideView(this.textDedicatedArea);
        ViewUtils.hideView(this.textLeaseArea);
        // Type 0 shows dedicated area and sale price.
        if (type == 0) {
            ViewUtils.showView(this.textDedicatedArea);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Nonzero types show deposit and lease area; for example, type 2 also shows monthly, and
        // type 3 does not.
        this.textDeposit.setVisibility(View.VISIBLE);
        ViewUtils.showView(this.textLeaseArea);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_store, null);
        return this.rootView;
    }
}
