/*
 * Builds the detached-house input form for sending. The factory stores the contract type and the
 * activity; onViewCreated binds views, wires inputs, applies visibility and fills fields, and the
 * visibility override always removes the room and bathroom counts.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSentDetach extends FragEchoSendBase {

    public static FragEchoSentDetach newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentDetach instance = new FragEchoSentDetach();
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
        // Placed after super so these rows end hidden whatever the base decided, for every
        // contract type.
        this.roomCount.setVisibility(View.GONE);
        this.bathroomCount.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_detach, null);
        return this.rootView;
    }
}
