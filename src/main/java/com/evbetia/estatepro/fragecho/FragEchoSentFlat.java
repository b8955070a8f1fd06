/*
 * Form fragment that inflates frag_echo_sent_flat_factory and lets the FragEchoSendBase base class
 * handle inputs and field filling. onViewCreated binds the views first, then calls bindInputs,
 * updateVisibility and populateFields in that order. The updateVisibility override sets two area
 * rows from contractType, which newInstance stores along with the host activity.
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

public class FragEchoSentFlat extends FragEchoSendBase {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the three calls below, which work on this fragment's views.
        ButterKnife.bind(this, view);

        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        supplyArea.setVisibility(View.VISIBLE);
        exclusiveArea.setVisibility(View.GONE);

        // This runs after super, so it has the last word on these two rows. With contractType 0
        // both supply and exclusive areas show; any other value shows the supply area only.
        if (contractType == 0) {
            exclusiveArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity and contract type live only in fields, not in fragment arguments.
     */
    public static FragEchoSentFlat newInstance(AcvEchoSendBase activity, int i) {
        FragEchoSentFlat f = new FragEchoSentFlat();
        f.sendActivity = activity;
        f.contractType = i;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the base class's rootView keeps it.
        rootView = inflater.inflate(R.layout.frag_echo_sent_flat_factory, null);

        return rootView;
    }

}
