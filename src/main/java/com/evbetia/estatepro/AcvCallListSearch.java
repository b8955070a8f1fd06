/*
 * Reuses the call list with filters chosen in the search form: the ApiCallList passed as the "API"
 * extra replaces callApi, and the home button clears the task and opens AcvMain.
 */
package com.evbetia.estatepro;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiCallList;

public class AcvCallListSearch extends AcvCallList {

    //-------------------------------------------------------------
    // UI
    //-------------------------------------------------------------
    @Override
    @Optional
    @OnClick
    public void onBotHome() {
        startActivityClearTask(AcvMain.class);
    }

    //-------------------------------------------------------------
    // Lifecycle
    //-------------------------------------------------------------
    private void loadSearchFromIntent() {
        callApi = (ApiCallList) getIntent().getSerializableExtra("API");
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // This layout replaces the one the parent onCreate set, so the views are bound again and
        // the setup calls repeat on the new views, with callApi replaced first.
        this.setContentView(R.layout.acv_call_list_search);
        ButterKnife.bind(this);
        loadSearchFromIntent();
        onLoginReady();
        initViews();
        setupBottomSheet();
    }

}
