/*
 * Shows a received detail in the same garden layout as FragEchoGetGarden, but with a different row
 * rule. The factory stores the detail and type, and onViewCreated binds, runs setupViews, then
 * applies the type; later calls to updateTypeVisibility switch rows in place.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetGardenAlt extends FragEchoGetBase {
    public static FragEchoGetGardenAlt newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetGardenAlt f = new FragEchoGetGardenAlt();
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
     * All six rows start hidden, including ground area, so each call gives the same result for a
     * type whatever came before.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textBuildingArea.setVisibility(View.GONE);
        this.textGroundArea.setVisibility(View.GONE);
        this.textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        // For type 0, ground area takes the place that building area has in FragEchoGetGarden;
        // building area stays hidden for every type.
        if (type == 0) {
            this.textGroundArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Nonzero types, such as 1, 2 or 9, show lease area and deposit; only 2 adds monthly.
        this.textLeaseArea.setVisibility(View.VISIBLE);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout resource as FragEchoGetGarden, so both rely on it containing the same row
        // ids.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_garden, null);
        return this.rootView;
    }
}
