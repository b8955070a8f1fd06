/*
 * Builds the building input form for sending. The factory stores the contract type and the
 * activity; onViewCreated binds, wires inputs, applies visibility, then fills fields. The
 * visibility override adds one rule on top of the base class.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSentBuilding extends FragEchoSendBase {

    public static FragEchoSentBuilding newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentBuilding instance = new FragEchoSentBuilding();
        instance.contractType = contractType;
        instance.sendActivity = activity;
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        bindInputs();
        // Visibility is applied before populateFields, so values are written into rows whose
        // visibility is already settled.
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();
        // Runs after super, so it overrides whatever the base set: contract type 0 shows the
        // building area, and any other value, such as 1 or 2, hides it.
        this.buildingArea.setVisibility(this.contractType == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_building, null);
        return this.rootView;
    }
}
