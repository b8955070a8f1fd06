/*
 * Variant of the garden form that reuses the frag_echo_sent_garden layout but applies different
 * visibility rules. Views are bound first, then the base class's bindInputs, updateVisibility and
 * populateFields run in order. The building area is always hidden here, and the ground area is
 * retitled and shown only for contract type 0.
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

public class FragEchoSentGardenAlt extends FragEchoSendBase {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the base-class calls that follow use them.
        ButterKnife.bind(this, view);

        bindInputs();
        updateVisibility();
        populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Both rows start hidden, so any contractType other than 0 leaves neither area visible.
        buildingArea.setVisibility(View.GONE);
        groundArea.setVisibility(View.GONE);
        // The ground row gets its own title here, because the shared garden layout is also used by
        // FragEchoSentGarden.
        groundArea.setTitle("토지면적");

        if(contractType == 0) {
            groundArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host activity and contract type are set as fields only.
     */
    public static FragEchoSentGardenAlt newInstance(AcvEchoSendBase activity, int i) {
        FragEchoSentGardenAlt f = new FragEchoSentGardenAlt();
        f.sendActivity = activity;
        f.contractType = i;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same layout resource as FragEchoSentGarden; only updateVisibility differs.
        rootView = inflater.inflate(R.layout.frag_echo_sent_garden, null);

        return rootView;
    }
}
