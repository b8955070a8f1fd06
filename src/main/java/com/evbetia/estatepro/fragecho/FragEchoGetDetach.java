/*
 * Shows a received echo's detail in the detached-house layout. create stores the detail and type,
 * onViewCreated binds and sets up the views, and updateVisibility chooses the area and price
 * fields for the type. The room count and bathroom count views are hidden whatever the type,
 * because nothing here shows them again.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetDetach extends FragEchoGetBase {

    /**
     * Stores type as the inherited index, which onViewCreated passes to updateVisibility once the
     * layout exists.
     */
    public static FragEchoGetDetach create(AcvEchoDetailGet detail, int type) {
        FragEchoGetDetach frag = new FragEchoGetDetach();

        frag.index = type;
        frag.detail = detail;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind first, because setupViews and updateVisibility use the bound fields.
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
    }

    /**
     * Hides seven views, then shows building area and sale price for 0, or lease area and deposit
     * for any other value, plus monthly only for 2. Room and bathroom counts stay hidden in all
     * three cases.
     */
    public void updateVisibility(int index) {
        this.index = index;

        this.textBuildingArea.setVisibility(View.GONE);
        this.textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textRoomCount.setVisibility(View.GONE);
        this.textBathroomCount.setVisibility(View.GONE);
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
