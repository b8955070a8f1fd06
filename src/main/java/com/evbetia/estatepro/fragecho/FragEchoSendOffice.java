/*
 * Lets the user fill in the send form for an office. The usual sequence applies: create, bind,
 * bindInputs, updateVisibility, populateFields. The override shows the dedicated area for contract
 * type 0 and the lease area for any other type, hiding the other one in each case.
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

public class FragEchoSendOffice extends FragEchoSendBase {

    /**
     * Keeps the sending activity and contract type on the new instance for use in onViewCreated.
     */
    public static FragEchoSendOffice create(AcvEchoSendBase activity, int type) {
        FragEchoSendOffice frag = new FragEchoSendOffice();

        frag.sendActivity = activity;
        frag.contractType = type;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Binding precedes these calls, so the bound inputs exist when they run.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Runs after the base rules, so its choice wins. For example, type 1 shows leaseArea and
        // hides etDedicatedArea.
        if (contractType == 0) {
            etDedicatedArea.setVisibility(View.VISIBLE);
            ViewUtils.hideView(this.leaseArea);
        }
        else {
            leaseArea.setVisibility(View.VISIBLE);
            ViewUtils.hideView(this.etDedicatedArea);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_office, null);

        return rootView;
    }
}
