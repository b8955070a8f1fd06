/*
 * Lets the user fill in the send form for a multi-unit property. create stores the activity and
 * contract type, and onViewCreated binds the views, then runs bindInputs, updateVisibility and
 * populateFields. The override switches between building area and lease area on the contract type,
 * after the base rules have run.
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

public class FragEchoSendMulti extends FragEchoSendBase {

    /**
     * Stores type as contractType, which the visibility override reads once the views exist.
     */
    public static FragEchoSendMulti create(AcvEchoSendBase activity, int type) {
        FragEchoSendMulti frag = new FragEchoSendMulti();

        frag.contractType = type;
        frag.sendActivity = activity;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // All three steps come after binding, because they use the bound views.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Type 0 keeps only building area, and every other type keeps only lease area. For
        // example, type 2 hides building area and shows lease area. These calls come after the
        // base rules, so they override them.
        if (contractType == 0) {
            ViewUtils.setViewVisibility(buildingArea, View.VISIBLE);
            ViewUtils.setViewVisibility(leaseArea, View.GONE);
        }
        else {
            ViewUtils.setViewVisibility(buildingArea, View.GONE);
            ViewUtils.setViewVisibility(leaseArea, View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_multi, null);

        return rootView;
    }
}
