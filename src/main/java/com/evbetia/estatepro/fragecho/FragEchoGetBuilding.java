/*
 * Shows a received echo's detail in the building layout. The flow matches the other detail
 * fragments: create stores the detail and type, onViewCreated binds the views and sets them up,
 * and updateVisibility picks either building area with sale price (type 0) or lease area with
 * deposit, where only type 2 adds the monthly amount.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetBuilding extends FragEchoGetBase {

    /**
     * Only fills the inherited index and detail fields; nothing is read from them until
     * onViewCreated runs.
     */
    public static FragEchoGetBuilding create(AcvEchoDetailGet detail, int type) {
        FragEchoGetBuilding frag = new FragEchoGetBuilding();

        frag.index = type;
        frag.detail = detail;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views have to be bound before setupViews and updateVisibility touch the text fields.
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
    }

    /**
     * Every field it may show is hidden first, so repeat calls leave nothing from the previous
     * type behind. For example, index 1 ends with lease area and deposit shown and monthly,
     * building area and sale price hidden; a value such as 3 also takes the lease branch, without
     * monthly.
     */
    public void updateVisibility(int index) {
        this.index = index;

        textBuildingArea.setVisibility(View.GONE);
        textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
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
        rootView = inflater.inflate(R.layout.frag_echo_get_building, null);
        return rootView;
    }
}
