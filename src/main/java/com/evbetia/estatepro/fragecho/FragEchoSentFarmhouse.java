/*
 * Builds the farmhouse input form for sending. The factory stores the contract type and the
 * activity; onViewCreated binds views, wires inputs, applies visibility and fills fields. The
 * visibility override toggles the building-lease area field by contract type, after the base
 * rules.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.util.ViewUtils;

public class FragEchoSentFarmhouse extends FragEchoSendBase {

    public static FragEchoSentFarmhouse newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentFarmhouse instance = new FragEchoSentFarmhouse();
        instance.contractType = contractType;
        instance.sendActivity = activity;
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();
        // Runs after super, so it decides this field's visibility: contract type 0 hides the
        // building-lease area through ViewUtils, and every other value, such as 1 or 2, shows it.
        if (this.contractType == 0) {
            ViewUtils.hideView(this.etBuildingLeaseArea);
        } else {
            ViewUtils.showView(this.etBuildingLeaseArea);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_farmhouse, null);
        return this.rootView;
    }
}
