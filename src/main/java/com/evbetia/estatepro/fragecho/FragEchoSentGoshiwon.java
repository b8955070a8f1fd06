/*
 * Form fragment for the goshiwon layout, following the same setup order as the other echo-send
 * fragments: bind views, then bindInputs, updateVisibility and populateFields. On top of the base
 * class's visibility rules, it only toggles the building area, which shows for contract type 0.
 * newInstance records the host activity and contract type.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;

public class FragEchoSentGoshiwon extends FragEchoSendBase {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the calls below reach the views.
        ButterKnife.bind(this, view);

        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // The building area is hidden first and shown again only when contractType is 0, so every
        // other value hides it.
        buildingArea.setVisibility(View.GONE);

        if(contractType == 0) {
            buildingArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The values are kept in fields; the fragment arguments stay unset.
     */
    public static FragEchoSentGoshiwon newInstance(AcvEchoSendBase activity, int i) {
        FragEchoSentGoshiwon f = new FragEchoSentGoshiwon();
        f.sendActivity = activity;
        f.contractType = i;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_goshiwon, null);

        return rootView;
    }
}
