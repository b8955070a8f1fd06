/*
 * Shows a received detail in the one-room layout, with rows chosen by an integer type. The factory
 * stores detail and type, and onViewCreated binds, runs setupViews, then applies the type; later
 * calls to updateTypeVisibility switch rows without rebuilding the view.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetOneroom extends FragEchoGetBase {

    public static FragEchoGetOneroom newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetOneroom f = new FragEchoGetOneroom();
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
    }

    /**
     * Hides the five type-dependent rows first, so a switch from 2 to 0 leaves no lease-area,
     * deposit or monthly row visible.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textSalePrice.setVisibility(View.GONE);
        this.textLeaseArea.setVisibility(View.GONE);
        this.textDedicatedArea.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        // For type 0, dedicated area stands in for lease area.
        if (type == 0) {
            this.textDedicatedArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Every nonzero value shows lease area and deposit; monthly appears only for 2.
        this.textLeaseArea.setVisibility(View.VISIBLE);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returned view is also kept in rootView.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_oneroom, null);
        return this.rootView;
    }
}
