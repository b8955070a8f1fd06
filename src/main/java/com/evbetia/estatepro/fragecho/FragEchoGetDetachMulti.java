/*
 * Shows a received detail in the detached-house layout and picks which price and area rows appear
 * from an integer type. newInstance puts the detail and type into inherited fields. onViewCreated
 * binds the views, runs setupViews, then applies the stored type through updateTypeVisibility,
 * which can also be called again later to switch types.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;

/**
 * Detail view for category 120, which the other screens call multi (FragEchoSendMulti,
 * frag_public_multi). It uses the detached-house layout.
 */
public class FragEchoGetDetachMulti extends FragEchoGetBase {
    /**
     * Sets the fields directly instead of using an arguments Bundle, so detail and index hold only
     * what this call passed in.
     */
    public static FragEchoGetDetachMulti newInstance(AcvEchoDetailGet detail, int type) {
        FragEchoGetDetachMulti f = new FragEchoGetDetachMulti();
        f.detail = detail;
        f.index = type;
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setupViews and the visibility pass because both read the bound view
        // fields.
        ButterKnife.bind(this, view);
        setupViews();
        updateTypeVisibility(this.index);
    }

    /**
     * Hides all six rows first, so a repeated call never leaves rows from the previous type
     * showing; for example, going from 2 to 0 hides monthly and deposit before it shows building
     * area and sale price.
     */
    public void updateTypeVisibility(int type) {
        this.index = type;
        this.textBathroomCount.setVisibility(View.GONE);
        this.textBuildingArea.setVisibility(View.GONE);
        this.textLeaseArea.setVisibility(View.GONE);
        this.textSalePrice.setVisibility(View.GONE);
        this.textMonthly.setVisibility(View.GONE);
        this.textDeposit.setVisibility(View.GONE);
        // The bathroom count row is hidden above and never shown again, for any type.
        if (type == 0) {
            this.textBuildingArea.setVisibility(View.VISIBLE);
            this.textSalePrice.setVisibility(View.VISIBLE);
            return;
        }
        // Every nonzero type reaches here, so 1, 2 or an unexpected 7 all show lease area and
        // deposit.
        this.textLeaseArea.setVisibility(View.VISIBLE);
        this.textDeposit.setVisibility(View.VISIBLE);
        if (type == 2) {
            this.textMonthly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_ attributes are not applied; the view is
        // kept in rootView as well as returned.
        this.rootView = inflater.inflate(R.layout.frag_echo_get_detach, null);
        return this.rootView;
    }
}
