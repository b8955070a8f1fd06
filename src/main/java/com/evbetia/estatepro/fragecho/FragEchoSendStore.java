/*
 * Lets the user fill in the send form for a store. After binding, it runs bindInputs,
 * updateVisibility and populateFields. The override always shows busiExpect and keeps exactly one
 * of exclusive area and lease area, chosen by contract type.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSendStore extends FragEchoSendBase {

    /**
     * Stores the activity and contract type for the later visibility step.
     */
    public static FragEchoSendStore create(AcvEchoSendBase activity, int type) {
        FragEchoSendStore frag = new FragEchoSendStore();

        frag.sendActivity = activity;
        frag.contractType = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The views must be bound before these run.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Shown for every contract type, after the base rules so it overrides them.
        busiExpect.setVisibility(View.VISIBLE);

        // Both are hidden, then one is shown. For example, type 0 shows exclusiveArea, and type 2
        // shows leaseArea.
        exclusiveArea.setVisibility(View.GONE);
        leaseArea.setVisibility(View.GONE);

        View v = (contractType == 0)? exclusiveArea : leaseArea;
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_store, null);

        return rootView;
    }
}
