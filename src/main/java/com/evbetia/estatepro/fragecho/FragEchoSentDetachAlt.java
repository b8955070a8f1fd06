/*
 * Builds a detached-house input form for sending from the same layout as FragEchoSentDetach. The
 * factory stores the contract type and the activity, and onViewCreated binds, wires inputs,
 * applies visibility and fills fields.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSentDetachAlt extends FragEchoSendBase {

    public static FragEchoSentDetachAlt newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentDetachAlt instance = new FragEchoSentDetachAlt();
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
        // Only delegates to the base, so room and bathroom counts keep the base class's
        // visibility; this is the only difference from FragEchoSentDetach.
        super.updateVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout resource as FragEchoSentDetach.
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_detach, null);
        return this.rootView;
    }
}
