package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.AgencyData;
import com.evbetia.estatepro.data.CodeTable;

/**
 * Registers a call log entry by hand (AcvCallList's new button, request code 7). The form is sent
 * as a new entry (PK_ID 0) to the same save endpoint that AcvCallDetail uses for edits.
 */
public class AcvCallReg extends AcvBase {
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.etClientName) public ComponentEditText etClientName;
    @BindView(R.id.spinnerGroup) public ComponentSpinner spinnerGroup;
    @BindView(R.id.spinnerAge) public ComponentSpinner spinnerAge;
    @BindView(R.id.etAddr) public ComponentEditText etAddr;
    @BindView(R.id.etCounselor) public ComponentEditText etCounselor;
    @BindView(R.id.etMemo) public EditText etMemo;

    private AgencyData saveRequest = new AgencyData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_call_reg);
        ButterKnife.bind(this);

        textTitle.setText("상담 등록");
        // Position 0 of the group spinner is "그룹 선택", so position n is clientGroupItems entry
        // n - 1, as in AcvCallDetail.
        spinnerGroup.setSpinnerData(CodeTable.stringCache);
        spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));

        onLoginReady();
    }

    @OnClick(R.id.btnSave)
    public void onSave() {
        saveRequest.agencyName = etClientName.getText();
        int group = spinnerGroup.getSelection();
        saveRequest.groupCode = (group > 0) ? CodeTable.clientGroupItems.get(group - 1).code : "";
        // The age is stored as its decade, position 3 ("30대") as "30".
        int age = spinnerAge.getSelection();
        saveRequest.age = (age > 0) ? age * 10 + "" : "";
        saveRequest.address = etAddr.getText();
        saveRequest.memo = etMemo.getText().toString();
        // The counselor is typed by name and sent as that clerk's id; none typed is the signed-in clerk.
        String counselor = etCounselor.getText();
        int clerk = CodeTable.stringList.indexOf(counselor);
        if (!counselor.isEmpty() && clerk < 0) {
            Toast.makeText(this, "담당자를 찾지 못했습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        saveRequest.agencyId = (clerk >= 0) ? CodeTable.mappedItems.get(clerk).clerkId : null;

        requestApi("/Call/appCallLogSave.php", saveRequest.toJson());
    }

    @Override
    protected void handleApiResponse(String response, String api) {
        super.handleApiResponse(response, api);

        switch (api) {
            case "/Call/appCallLogSave.php":
                if (checkResultValid(response)) {
                    Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "저장하지 못했습니다", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
