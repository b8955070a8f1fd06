/*
 * Shows a received detail in the same multi layout as FragEchoGetMulti, with a different row rule.
 * The factory stores detail and type, and onViewCreated binds, runs setupViews and applies the
 * type; updateTypeVisibility can be called again to switch.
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

public class FragEchoGetMultiAlt extends FragEchoGetBase {
    public static FragEchoGetMultiAlt newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetMultiAlt f = new FragEchoGetMultiAlt();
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
     * Leaves the area rows untouched, so their visibility is whatever the layout or setupViews
     * set; only the price rows depend on type.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        ViewUtils.hideView(this.textBusiExpect);
        // Bathroom and room counts are forced visible for every type, the reverse of
        // FragEchoGetMulti.
        this.textBathroomCount.setVisibility(View.VISIBLE);
        this.textRoomCount.setVisibility(View.VISIBLE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        // Type 0 shows just sale price among the price rows.
        if (type == 0) {
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Nonzero types show deposit; type 2 adds monthly, so type 1 shows deposit alone.
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout resource as FragEchoGetMulti.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_multi, null);
        return this.rootView;
    }
}
