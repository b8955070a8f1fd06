/*
 * Shows and edits one existing client record passed in through the launching intent, building on
 * the shared detail-screen behavior of AcvClientDetailBase. On creation it reads the client, wires
 * every input so each keystroke or spinner change is copied into clientForm, then asks the server
 * for the stored record and fills the inputs from the reply. That same clientForm is what
 * validateInput checks and submit sends. The call-log and offer requests also read the name and
 * phone numbers from it, so they see only what has been loaded or typed so far.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.ClientInsert;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;

import org.json.JSONObject;

public class AcvClientDetailOld extends AcvClientDetailBase {
    /**
     * Filled both from the server reply in onCustomerInfo and from the input listeners, and
     * serialized as the body of the save request.
     */
    private ClientInsert clientForm = new ClientInsert();

    private void loadIntentItem() {
        // The launching intent must carry a serialized ApiClientList.Client under "ITEM"; its pkId
        // keys the info, save, call-log and delete requests.
        clientInfo = (ApiClientList.Client) getIntent().getSerializableExtra("ITEM");
        // Spinner entries are set here, before bindInputListeners attaches the selection listener
        // that maps positions back to group codes.
        spinnerGroup.setSpinnerData(CodeTable.stringCache);
    }

    private void bindInputListeners() {
        // Consent starts checked, so validateInput rejects for consent only if the user unchecks
        // the box.
        checkPrivate.setChecked(true);

        etClientName.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is copied on every change, so clientForm.seller follows the field
                // without a separate read at save time.
                clientForm.seller = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 0 gives an empty code, and any other position p takes the code of
            // clientGroupItems entry p - 1; for example, position 3 takes entry 2. The + "" turns
            // that code into a String.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 첫 항목은 그룹 미지정
                clientForm.groupCode = position != 0 ?
                        CodeTable.clientGroupItems.get(position - 1).code + "" : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etAddr.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.addr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The formatting watcher is registered ahead of the storing watcher. The stored home phone
        // is the field text as displayed, including any separators the formatter inserts.
        etTel.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etTel.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.homePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cell phone is the one number validateInput requires.
        etHP.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etHP.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.cellPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Company phone follows the same format-then-store pattern as the other numbers.
        etCo.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etCo.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.coPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Like the other three numbers, kitaPhone is left out of the call-log request when it is
        // blank or zero.
        etTelEtc.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etTelEtc.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.kitaPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Memo is attached with addTextChangedListener and gets no phone formatting.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientForm.memo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fetches the stored record for clientInfo.pkId. If building the JSON throws, the exception is
     * swallowed, no request is sent and the inputs stay as they are.
     */
    private void requestCustomerInfo() {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("Customer_PK_ID", clientInfo.pkId);
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            params.put("IsNewProgram", "N");

            requestApi("/Customer/appCustomerInfo.php", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void submit() {
        // kind is set to the loaded client's pkId just before serializing, so the save is tied to
        // the record that came in through the intent.
        clientForm.kind = clientInfo.pkId;

        requestApi("/Customer/appCustomerInfoSave.php", clientForm.toInsertJson());
    }

    @Override
    protected boolean validateInput() {
        String message;

        // Checks run in order: consent, then name, then cell phone. The first failure picks the
        // toast and returns false, and true is returned only when all three pass. Address, the
        // other phones and memo are optional.
        if (!checkPrivate.isChecked()) message = "개인정보 수집에 동의해 주셔야 합니다";
        else {
            if (TextUtils.isEmpty(clientForm.seller)) message = "고객명을 입력해 주세요";
            else {
                if (!TextUtils.isEmpty(clientForm.cellPhone)) return true;

                message = "핸드폰 번호를 입력해 주세요";
            }
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected void onDeleteResult(String response) {
        String message;
        // A return value of 1 means success, so the caller gets RESULT_OK and the screen closes.
        // Any other value leaves it open with a failure toast.
        if (getReturnValue(response) == 1) {
            setResult(RESULT_OK);
            finish();

            message = "삭제했습니다.";
        } else
            message = "삭제 실패했습니다.";

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCustomerInfo(String response) {
        // Parses the reply into clientForm, then copies its values into the inputs.
        clientForm.parseJsonObject(response);

        etClientName.setText(clientForm.seller);

        // This reverses the spinner mapping: a code matching clientGroupItems index i selects
        // position i + 1, so index 0 selects 1. No match, including an empty code, leaves position
        // 0.
        int pos = 0;
        for (int i = 0; i < CodeTable.clientGroupItems.size(); i++) {
            if (clientForm.groupCode.equals(CodeTable.clientGroupItems.get(i).code)) {
                pos = i + 1;
                break;
            }
        }

        spinnerGroup.setSelection(pos);

        // Each phone is shown only when isNotBlankOrZero passes, after every "--" pair is removed,
        // so "02--123" would show as "02123". A blank or zero value leaves that field as it was.
        if (App.isNotBlankOrZero(clientForm.cellPhone))
            ViewUtils.setPhoneValue(etHP, clientForm.cellPhone.replace("--", ""));
        if (App.isNotBlankOrZero(clientForm.coPhone))
            ViewUtils.setPhoneValue(etCo, clientForm.coPhone.replace("--", ""));
        if (App.isNotBlankOrZero(clientForm.homePhone))
            ViewUtils.setPhoneValue(etTel, clientForm.homePhone.replace("--", ""));
        if (App.isNotBlankOrZero(clientForm.kitaPhone))
            ViewUtils.setPhoneValue(etTelEtc, clientForm.kitaPhone.replace("--", ""));

        etAddr.setText(clientForm.addr);
        etMemo.setText(clientForm.memo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist. loadIntentItem
        // must run before requestCustomerInfo, because that request reads clientInfo.pkId.
        setContentView(R.layout.acv_client_detail_old);
        ButterKnife.bind(this);
        loadIntentItem();
        onLoginReady();
        bindInputListeners();
        setupViews();

        requestCustomerInfo();
    }

    @Override
    protected void onCustomerSaved(String response) {
        Toast toast;

        // 1 closes the screen with RESULT_OK, 0 shows a short failure toast, and 2 shows the
        // server's own error message for longer. Any other value shows nothing.
        int retValue = getReturnValue(response);
        switch (retValue) {
            case 1:
                Toast.makeText(this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();

                break;

            case 0:
                toast = Toast.makeText(this, "저장 실패했습니다.", Toast.LENGTH_SHORT);
                toast.show();

                break;

            case 2:
                toast = Toast.makeText(this, getErrorMessage(response), Toast.LENGTH_LONG);
                toast.show();
                break;
        }
    }

    @Override
    protected void requestCallList() {
        // Requests call-log page callPage for this client. Each phone is added only when it is not
        // blank or zero, with every "--" removed as in onCustomerInfo, so the server receives only
        // numbers the form actually holds.
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("PK_ID", clientInfo.pkId);
            params.put("PageNum", callPage);
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            if (App.isNotBlankOrZero(clientForm.cellPhone))
                params.put("PhoneNumber", clientForm.cellPhone.replaceAll("--", ""));
            if (App.isNotBlankOrZero(clientForm.homePhone))
                params.put("HomeNumber", clientForm.homePhone.replaceAll("--", ""));
            if (App.isNotBlankOrZero(clientForm.coPhone))
                params.put("CoNumber", clientForm.coPhone.replaceAll("--", ""));
            if (App.isNotBlankOrZero(clientForm.kitaPhone))
                params.put("KitaNumber", clientForm.kitaPhone.replaceAll("--", ""));

            requestApi("/Call/appCallLogList.php", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void performDelete() {
        // Deletes the record identified by clientInfo.pkId; a JSON error is swallowed and nothing
        // is sent.
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("PK_ID", clientInfo.pkId);
            params.put("IsNewProgram", "N");
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);

            requestApi("/Customer/appDeleteCustomer.php", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void requestOfferList() {
        // Lists offers on page offerPage with every category filter empty, narrowing only by
        // client name and cell phone. The phone is sent as stored, without the "--" removal that
        // the call-log request applies.
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("TradeClass", "");
            params.put("ArticleTypeB", "");
            params.put("Ucode", "");
            params.put("Join_Kind", "");
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            params.put("PageNum", offerPage);

            params.put("Customer", clientForm.seller);
            params.put("PhoneNumber", clientForm.cellPhone);

            requestApi("/MyArticle/appGetArticleAll.php", params);
        } catch (Exception ignored) {
        }
    }
}
