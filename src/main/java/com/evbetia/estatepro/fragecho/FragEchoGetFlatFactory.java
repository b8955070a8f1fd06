/*
 * Shows a received echo's detail in the flat-factory layout. Its updateVisibility changes only the
 * price views: sale price for type 0, or deposit for any other type, with monthly added only for
 * type 2. Every area view keeps the visibility the layout or setupViews gives it.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

public class FragEchoGetFlatFactory extends FragEchoGetBase {

    /**
     * Stores detail and type on the new instance for use in onViewCreated.
     */
    public static FragEchoGetFlatFactory create(AcvEchoDetailGet detail, int type) {
        FragEchoGetFlatFactory frag = new FragEchoGetFlatFactory();

        frag.detail = detail;
        frag.index = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound views must exist before setupViews and updateVisibility run.
        ButterKnife.bind(this, view);

        this.setupViews();
        this.updateVisibility(index);
    }

    /**
     * Starts by hiding the three price views, so index 0 ends with only sale price shown, index 1
     * with only deposit, and index 2 with deposit and monthly.
     */
    public void updateVisibility(int index) {
        this.index = index;

        this.textSalePrice.setVisibility(View.GONE);
        textMonthly.setVisibility(View.GONE);
        textDeposit.setVisibility(View.GONE);

        if (index == 0) //매매
            textSalePrice.setVisibility(View.VISIBLE);
        else { //전월세
            textDeposit.setVisibility(View.VISIBLE);

            if (index == 2) //월세
                textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_get_flat_factory, null);

        return rootView;
    }
}
