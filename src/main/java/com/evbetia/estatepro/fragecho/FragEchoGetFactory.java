/*
 * Shows a received echo's detail in the factory layout. After binding, it runs setupViews, then
 * updateVisibility, then bindDetail; it is the only detail fragment in this package to call
 * bindDetail here. Ground area is shown for every type, and the remaining fields follow the sale,
 * lease or monthly split on the type.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetFactory extends FragEchoGetBase {

    /**
     * Fills the inherited detail and index; onViewCreated uses both once the views exist.
     */
    public static FragEchoGetFactory create(AcvEchoDetailGet detail, int type) {
        FragEchoGetFactory frag = new FragEchoGetFactory();

        frag.detail = detail;
        frag.index = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
        // Runs after visibility is settled, so whatever bindDetail does works on the final set of
        // shown views.
        this.bindDetail();
    }

    /**
     * Ground area is set visible here and never hidden, so it shows for every index. For example,
     * index 2 ends with ground area, lease area, deposit and monthly shown, and building area and
     * sale price hidden.
     */
    public void updateVisibility(int index) {
        this.index = index;

        textBuildingArea.setVisibility(View.GONE);
        textGroundArea.setVisibility(View.VISIBLE);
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
        rootView = inflater.inflate(R.layout.frag_echo_get_factory, null);

        return rootView;
    }
}
