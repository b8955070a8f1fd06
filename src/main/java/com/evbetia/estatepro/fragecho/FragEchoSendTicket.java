/*
 * Lets the user fill in the send form for a ticket listing. After binding, it runs bindInputs,
 * updateVisibility and populateFields. The override shows the premium field only when the contract
 * type is 0.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSendTicket extends FragEchoSendBase {

    /**
     * Stores contractType and sendActivity on the new instance.
     */
    public static FragEchoSendTicket create(AcvEchoSendBase activity, int type) {
        FragEchoSendTicket frag = new FragEchoSendTicket();

        frag.contractType = type;
        frag.sendActivity = activity;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Binding comes first because these steps use the bound inputs.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Type 0 shows premium; 1, 2 or any other value hides it. It is set after the base rules
        // so it overrides them.
        premium.setVisibility((contractType == 0)? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_ticket, null);

        return rootView;
    }
}
