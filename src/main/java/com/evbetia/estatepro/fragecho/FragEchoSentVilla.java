/*
 * Builds the villa input form for sending. newInstance stores the activity and contract type, and
 * onViewCreated binds views, wires inputs, sets visibility, then fills fields. The override forces
 * room and bathroom counts visible on top of the base rules.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

/**
 * Sending Echo for Villa.
 */
public class FragEchoSentVilla extends FragEchoSendBase {

    public static FragEchoSentVilla newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentVilla instance = new FragEchoSentVilla();
        instance.sendActivity = activity;
        instance.contractType = contractType;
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
        // Applied after super, so these rows are visible for every contract type, whatever the
        // base decided.
        this.bathroomCount.setVisibility(View.VISIBLE);
        this.roomCount.setVisibility(View.VISIBLE);
        // Sale price is only ever forced on, for type 0; for other types it keeps whatever
        // visibility the base set.
        if (this.contractType == 0) {
            this.salePrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_villa, null);
        return this.rootView;
    }
}
