/*
 * Shows a received echo's detail with a reduced set of fields. It inflates the same
 * frag_echo_get_detach layout as FragEchoGetDetach, but updateVisibility hides the bathroom count
 * for every type while leaving the room count as the layout sets it. Otherwise it follows the same
 * flow: create, bind, set up, then apply the type.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetDetachBasic extends FragEchoGetBase {

    /**
     * Keeps the caller's detail and type on the new instance; the type takes effect only in
     * onViewCreated.
     */
    public static FragEchoGetDetachBasic create(AcvEchoDetailGet detail, int type) {
        FragEchoGetDetachBasic frag = new FragEchoGetDetachBasic();

        frag.detail = detail;
        frag.index = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews and updateVisibility need the bound fields, so binding comes first.
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
    }

    /**
     * The bathroom count is hidden for every type. For example, index 0 ends with building area
     * and sale price visible and the lease area, deposit and monthly fields hidden.
     */
    public void updateVisibility(int index) {
        this.index = index;

        textBuildingArea.setVisibility(View.GONE);
        textBathroomCount.setVisibility(View.GONE);
        textLeaseArea.setVisibility(View.GONE);
        textSalePrice.setVisibility(View.GONE);
        textMonthly.setVisibility(View.GONE);
        textDeposit.setVisibility(View.GONE);

        if (index == 0) { //매매
            textBuildingArea.setVisibility(View.VISIBLE);
            textSalePrice.setVisibility(View.VISIBLE);
        }
        else { //전월세
            textLeaseArea.setVisibility(View.VISIBLE);
            textDeposit.setVisibility(View.VISIBLE);

            if (index == 2) //월세
                textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_get_detach, null);

        return rootView;
    }
}
