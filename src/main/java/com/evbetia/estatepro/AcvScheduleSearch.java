/*
 * Collects schedule search criteria and returns them. onCreate inflates the form and binds its
 * fields. The search button packs the fields into a result intent and closes the screen. The home
 * button leaves for the main screen instead.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;

/**
 * Schedule search form: a date range and the title, content, address, phone and name to look for.
 * onSearch hands the criteria back to the calling screen as extras of a RESULT_OK intent.
 */
public class AcvScheduleSearch extends AcvBase {
    @BindView(R.id.etRangeDate) public ComponentEditTextRange etRangeDate;
    @BindView(R.id.etTitle) public ComponentEditText etTitle;
    @BindView(R.id.etContent) public ComponentEditText etContent;
    @BindView(R.id.etAddr) public ComponentEditText etAddr;
    @BindView(R.id.etTel) public ComponentEditText etTel;
    @BindView(R.id.etName) public ComponentEditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_schedule_search);
        ButterKnife.bind(this);

        onLoginReady();
    }

    /**
     * Optional lets binding succeed when the layout has no btnBotHome; without it ButterKnife
     * would throw while binding.
     */
    @Optional
    @OnClick(R.id.btnBotHome)
    public void onBotHome() {
        goMainScreen();
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        Intent data = new Intent();
        // Each value goes under a fixed extra name, so the screen that receives the result must
        // read these exact keys.
        data.putExtra("StartDate", etRangeDate.getFrom());
        data.putExtra("FinishDate", etRangeDate.getTo());
        data.putExtra("Title", etTitle.getText());
        data.putExtra("Content", etContent.getText());
        data.putExtra("Address", etAddr.getText());
        data.putExtra("Phone", etTel.getText());
        data.putExtra("Name", etName.getText());
        // The result is set before finish, so it is the one delivered to the caller.
        setResult(RESULT_OK, data);
        finish();
    }
}
