/*
 * Lets the user fill in the send form for a one-room unit. After binding, it runs bindInputs,
 * updateVisibility and populateFields. The override keeps exactly one of exclusive area and lease
 * area, picked by whether the contract type is 0.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSendOneroom extends FragEchoSendBase {

    /**
     * Stores the activity and contract type; the type is read only in updateVisibility.
     */
    public static FragEchoSendOneroom create(AcvEchoSendBase activity, int type) {
        FragEchoSendOneroom frag = new FragEchoSendOneroom();

        frag.sendActivity = activity;
        frag.contractType = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Each call here needs the views bound above.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Hiding both first means exactly one of the two ends visible: exclusiveArea for type 0,
        // leaseArea for 1, 2 or any other value.
        exclusiveArea.setVisibility(View.GONE);
        leaseArea.setVisibility(View.GONE);

        View v = (contractType == 0)? exclusiveArea : leaseArea;
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_oneroom, null);

        return rootView;
    }
}
