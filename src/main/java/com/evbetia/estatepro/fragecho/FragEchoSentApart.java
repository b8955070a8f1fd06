/*
 * Builds the apartment input form for sending. newInstance stores the activity and contract type;
 * onViewCreated binds views, wires inputs with bindInputs, sets row visibility, then fills the
 * fields. updateVisibility adds nothing to the base rules.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSentApart extends FragEchoSendBase {

    /**
     * Fields are set directly on the instance; contractType later drives the visibility rules.
     */
    public static FragEchoSentApart newInstance(AcvEchoSendBase activity, int contractType) {
        FragEchoSentApart instance = new FragEchoSentApart();
        instance.sendActivity = activity;
        instance.contractType = contractType;
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Inputs are wired before visibility and population, so both steps see bound fields.
        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.frag_echo_sent_apart, null);
        return this.rootView;
    }
}
