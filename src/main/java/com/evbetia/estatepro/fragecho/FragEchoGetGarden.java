/*
 * Shows a received detail in the garden layout, with rows chosen by an integer type. The factory
 * stores the detail and type, and onViewCreated binds views, runs setupViews and applies the
 * stored type; updateTypeVisibility may be called again to switch.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetGarden extends FragEchoGetBase {
    public static FragEchoGetGarden newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetGarden f = new FragEchoGetGarden();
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
     * Resets every row on each call so switching types starts from a known state, then branches: 0
     * shows building area and sale price; anything else shows lease area and deposit, plus monthly
     * for 2.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textBuildingArea.setVisibility(View.GONE);
        // Ground area is shown for every type, unlike the other rows.
        this.textGroundArea.setVisibility(View.VISIBLE);
        this.textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        if (type == 0) {
            this.textBuildingArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Type 1 ends with ground area, lease area and deposit visible; type 2 adds monthly.
        this.textLeaseArea.setVisibility(View.VISIBLE);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returned view is also kept in rootView for the base class.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_garden, null);
        return this.rootView;
    }
}
