/*
 * Opens the AcvNaverList screen preset from intent extras (count, address, request parameters and
 * an optional title) with the order spinner hidden.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiOfferMineList;

public class AcvNaverListSearch extends AcvNaverList {
    private void readIntentFlags() {
        spinnerInitPending = true;

        count = getIntent().getIntExtra("ESTATE_ID", 0);
        selectedAddr = (AddressInfo) getIntent().getSerializableExtra("ADDR");
        offerParams = (ApiOfferMineList) getIntent().getSerializableExtra("API");
        String title = getIntent().getStringExtra("TITLE");
        if (App.isNotBlankOrZero(title)) textTitle.setText(title);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the parent's onCreate
        // runs.
        isRestored = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_list_search);
        ButterKnife.bind(this);
        // Runs after binding because it writes textTitle, and before setupSpinners and setupList
        // so they see the loaded values.
        readIntentFlags();
        setupSpinners();
        setupList();
        filterReset = false;

        spinnerOrderType.setVisibility(View.GONE);
    }
}
