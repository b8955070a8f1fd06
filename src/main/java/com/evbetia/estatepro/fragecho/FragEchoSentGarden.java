/*
 * Form fragment for the garden layout, built like the other echo-send fragments: bind views, then
 * bindInputs, updateVisibility and populateFields. After the base class's visibility rules, it
 * always shows the ground area and shows the building area only for contract type 0. newInstance
 * stores the host activity and contract type in fields.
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

public class FragEchoSentGarden extends FragEchoSendBase {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound views must exist before bindInputs, updateVisibility and populateFields run.
        ButterKnife.bind(this, view);

        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        buildingArea.setVisibility(View.GONE);
        groundArea.setVisibility(View.VISIBLE);

        // Example: contractType 0 shows building and ground areas; contractType 1 leaves only the
        // ground area visible.
        if(contractType == 0) {
            buildingArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing goes into the fragment arguments; both values are plain field writes.
     */
    public static FragEchoSentGarden newInstance(AcvEchoSendBase activity, int i) {
        FragEchoSentGarden f = new FragEchoSentGarden();
        f.sendActivity = activity;
        f.contractType = i;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The garden layout is inflated with no parent and kept in rootView for the base class.
        rootView = inflater.inflate(R.layout.frag_echo_sent_garden, null);

        return rootView;
    }
}
