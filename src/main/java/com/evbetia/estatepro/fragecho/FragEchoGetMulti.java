/*
 * Shows a received detail in the multi layout, with rows chosen by an integer type. The factory
 * stores detail and type, and onViewCreated binds, runs setupViews, then applies the type; every
 * visibility change here goes through the ViewUtils hide and show helpers.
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

public class FragEchoGetMulti extends FragEchoGetBase {
    public static FragEchoGetMulti newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetMulti f = new FragEchoGetMulti();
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
     * Hides eight rows up front; bathroom count, room count and business expectation are never
     * shown again here, for any type.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        ViewUtils.hideView(this.textDedicatedArea);
        ViewUtils.hideView(this.textLeaseArea);
        ViewUtils.hideView(this.textSalePrice);
        ViewUtils.hideView(this.textBathroomCount);
        ViewUtils.hideView(this.textRoomCount);
        ViewUtils.hideView(this.textMonthly);
        ViewUtils.hideView(this.textDeposit);
        ViewUtils.hideView(this.textBusiExpect);
        // Type 0 ends with only dedicated area and sale price shown among these eight rows.
        if (type == 0) {
            ViewUtils.showView(this.textDedicatedArea);
            ViewUtils.showView(this.textSalePrice);
            return;
        }
        // Any nonzero type shows lease area and deposit; for example, 2 also shows monthly, while
        // 1 or 4 do not.
        ViewUtils.showView(this.textLeaseArea);
        ViewUtils.showView(this.textDeposit);
        if (type == 2) {
            ViewUtils.showView(this.textMonthly);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returned view is also stored in rootView.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_multi, null);
        return this.rootView;
    }
}
