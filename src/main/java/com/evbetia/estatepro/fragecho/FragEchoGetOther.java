package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.util.ViewUtils;

/**
 * Detail view for category 574, the one FragEchoSendWarehouse sends: the ground area always
 * shows, the building area for a sale and the building lease area for a lease.
 */
public class FragEchoGetOther extends FragEchoGetBase {
    public static FragEchoGetOther newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetOther f = new FragEchoGetOther();
        f.detail = detail;
        f.index = type;
        return f;
    }

    /**
     * bindDetail runs again after the visibility is set, because the range setters skip hidden
     * views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        updateTypeVisibility(this.index);
        bindDetail();
    }

    public void updateTypeVisibility(int type) {
        this.index = type;

        ViewUtils.showView(this.textGroundArea);
        ViewUtils.hideView(this.textBuildingArea);
        ViewUtils.hideView(this.textBuildingLeaseArea);
        ViewUtils.hideView(this.textSalePrice);
        ViewUtils.hideView(this.textMonthly);
        ViewUtils.hideView(this.textDeposit);

        if (type == 0) { //매매
            ViewUtils.showView(this.textBuildingArea);
            ViewUtils.showView(this.textSalePrice);
            return;
        }

        //전월세
        ViewUtils.showView(this.textBuildingLeaseArea);
        ViewUtils.showView(this.textDeposit);
        if (type == 2) //월세
            ViewUtils.showView(this.textMonthly);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_get_warehouse, null);
        return this.rootView;
    }
}
