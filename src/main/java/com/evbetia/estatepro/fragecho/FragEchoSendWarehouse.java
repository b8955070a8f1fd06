/*
 * Lets the user fill in the send form for a warehouse, which also has floor-height and
 * electricity-usage spinners. After binding, it runs bindInputs, updateVisibility and
 * populateFields. The override always shows the ground area and shows the building lease area only
 * when the contract type is not 0.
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
import com.evbetia.estatepro.util.ViewUtils;

public class FragEchoSendWarehouse extends FragEchoSendBase {
    /**
     * These hide the base fields of the same name; the warehouse binding fills them as required
     * views.
     */
    @BindView(R.id.spinnerFloorHeight) public ComponentSpinnerRange spinnerFloorHeight;
    @BindView(R.id.spinnerElecUsage) public ComponentSpinnerRange spinnerElecUsage;

    /**
     * Stores type as contractType, which decides the building lease area's visibility.
     */
    public static FragEchoSendWarehouse create(AcvEchoSendBase activity, int type) {
        FragEchoSendWarehouse frag = new FragEchoSendWarehouse();

        frag.contractType = type;
        frag.sendActivity = activity;

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // All three steps need the views bound above.
        this.bindInputs();
        this.updateVisibility();
        this.populateFields();
    }

    @Override
    protected void updateVisibility() {
        super.updateVisibility();

        // Runs after the base rules, so the ground area shows for every contract type.
        groundArea.setVisibility(View.VISIBLE);

        // Type 0 hides the building lease area; any other type, such as 1 or 2, shows it.
        if (contractType == 0)
            ViewUtils.hideView(etBuildingLeaseArea);
        else
            ViewUtils.showView(etBuildingLeaseArea);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_echo_sent_warehouse, null);

        return rootView;
    }
}
