/*
 * Lets the user fill in the send form for a factory. create stores the sending activity and
 * contract type. onViewCreated binds the views, then runs bindInputs, updateVisibility and
 * populateFields in that order, and the override adds the ground area to whatever the base
 * visibility rules show.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentSpinnerRange;

public class FragEchoSendFactory extends FragEchoSendBase {
    /**
     * These fields hide the base fields of the same name. The base binding fills those, and the
     * factory binding fills these as required views.
     */
    @BindView(R.id.spinnerFloorHeight) public ComponentSpinnerRange spinnerFloorHeight;
    @BindView(R.id.spinnerElecUsage) public ComponentSpinnerRange spinnerElecUsage;

    /**
     * Sets contractType and sendActivity directly; the base visibility rules read contractType
     * later.
     */
    public static FragEchoSendFactory create(AcvEchoSendBase activity, int type) {
        FragEchoSendFactory frag = new FragEchoSendFactory();

        frag.contractType = type;
        frag.sendActivity = activity;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Called only after ButterKnife.bind, so each input field is already bound.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        // The base rules run first; the change below comes after, so it wins over any base
        // decision about the ground area.
        super.updateVisibility();

        groundArea.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_factory, null);

        return rootView;
    }
}
