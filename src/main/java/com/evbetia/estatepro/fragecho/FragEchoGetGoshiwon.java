/*
 * Shows a received detail in the goshiwon layout, with rows chosen by an integer type. The factory
 * stores the detail and type, and onViewCreated binds views, runs setupViews and applies the type;
 * updateTypeVisibility can be called again to switch.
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

public class FragEchoGetGoshiwon extends FragEchoGetBase {
    public static FragEchoGetGoshiwon newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetGoshiwon f = new FragEchoGetGoshiwon();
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
     * Mixes direct setVisibility calls with the ViewUtils helpers; the combined building-lease row
     * goes through ViewUtils in both the reset and the show step.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textBuildingArea.setVisibility(View.GONE);
        this.textLeaseArea.setVisibility(View.GONE);
        // The plain lease area row is hidden above and never shown again; lease types use
        // textBuildingLeaseArea instead.
        ViewUtils.hideView(this.textBuildingLeaseArea);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        if (type == 0) {
            this.textBuildingArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Type 1 shows the combined building-lease area and deposit; type 2 also shows monthly.
        ViewUtils.showView(this.textBuildingLeaseArea);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_goshiwon, null);
        return this.rootView;
    }
}
