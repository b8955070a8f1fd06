/*
 * Shows a received detail in the warehouse layout, with rows chosen by an integer type. The
 * factory stores detail and type; onViewCreated binds views, runs setupViews, applies the type,
 * then calls bindDetail.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetWarehouse extends FragEchoGetBase {
    public static FragEchoGetWarehouse newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetWarehouse f = new FragEchoGetWarehouse();
        f.detail = detail;
        f.index = type;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        updateTypeVisibility(this.index);
        // Runs after the visibility pass, so row visibility is already settled when bindDetail
        // executes.
        bindDetail();
    }

    /**
     * Resets the rows on every call, so switching types starts clean.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textBuildingArea.setVisibility(View.GONE);
        // Ground area is visible for every type.
        this.textGroundArea.setVisibility(View.VISIBLE);
        this.textBuildingLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        if (type == 0) {
            // Type 0 adds building area and sale price alongside ground area.
            this.textBuildingArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Nonzero types show the combined building-lease area and deposit; type 2 adds monthly.
        this.textBuildingLeaseArea.setVisibility(View.VISIBLE);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_warehouse, null);
        return this.rootView;
    }
}
