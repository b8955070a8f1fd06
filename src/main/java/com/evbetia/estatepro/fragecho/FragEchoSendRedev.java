/*
 * Lets the user fill in the send form for redevelopment. create takes no contract type and leaves
 * contractType unset. onViewCreated binds the views, then runs bindInputs and populateFields with
 * no updateVisibility step, so this class makes no visibility changes.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSendRedev extends FragEchoSendBase {

    /**
     * Only the activity is stored; this form has no contract-type choice.
     */
    public static FragEchoSendRedev create(AcvEchoSendBase activity) {
        FragEchoSendRedev frag = new FragEchoSendRedev();

        frag.sendActivity = activity;

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_redev, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both calls rely on the binding above.
        this.bindInputs();
        this.populateFields();
    }
}
