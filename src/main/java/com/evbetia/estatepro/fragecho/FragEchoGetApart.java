/*
 * Shows a received echo's detail in the apartment layout. create stores the detail and the deal
 * type, onViewCreated binds the views and runs setupViews, and updateVisibility then shows the
 * area and price fields for that type: 0 for sale, 2 for monthly rent, anything else for lease.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetApart extends FragEchoGetBase {

    /**
     * Sets the inherited detail and index straight on the new instance; onViewCreated later reads
     * index to choose which fields to show.
     */
    public static FragEchoGetApart create(AcvEchoDetailGet detail, int type) {
        FragEchoGetApart frag = new FragEchoGetApart();

        frag.detail = detail;
        frag.index = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setupViews and updateVisibility, because both use the bound
        // text fields and would find them null if run first.
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
    }

    /**
     * The view must already be bound. The method can be called again to switch type: it hides the
     * variable fields, then shows only the set for the type. For example, index 2 ends with lease
     * area, deposit and monthly shown and sale price hidden.
     */
    public void updateVisibility(int index) {
        this.index = index;

        this.textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        textMonthly.setVisibility(View.GONE);
        textDeposit.setVisibility(View.GONE);

        if (index == 0) { //매매
            textSupplyArea.setVisibility(View.VISIBLE);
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
        rootView = inflater.inflate(R.layout.frag_echo_get_apart, null);

        return rootView;
    }
}
