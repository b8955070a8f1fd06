/*
 * Collects a new client's details into one ApiClientReg record, then checks them and posts them to
 * the server. Each text watcher and spinner listener writes its value into clientData as soon as
 * it changes, so the record always matches the form. The address is picked in FragSelectAddrClient
 * screens pushed onto the fragment back stack, and the shared addrListener rebuilds the address
 * label views and copies the region codes. onSave checks consent, name and mobile number before
 * requestApi sends clientData.toInsertJson(). The reply comes back through handleApiResponse to
 * showRegResult, which ends the screen with RESULT_OK only on code 1.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiClientGroup;
import com.evbetia.estatepro.data.ApiClientReg;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcvClientReg extends AcvBase {
    @BindView(R.id.checkPrivate) public CheckBox checkPrivate;

    @BindView(R.id.etClientName) public ComponentEditText etClientName;
    @BindView(R.id.spinnerGroup) public ComponentSpinner spinnerGroup;
    @BindView(R.id.spinnerAge) public ComponentSpinner spinnerAge;
    @BindView(R.id.spinnerCounselor) public ComponentSpinner spinnerCounselor;
    @BindView(R.id.etExpireDate) public ComponentEditText etExpireDate;

    @BindView(R.id.textLocation) public TextView textLocation;
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    @BindView(R.id.etAddrDetail) public ComponentEditText etAddrDetail;

    @BindView(R.id.etHP) public ComponentEditTextPhone etHP;
    @BindView(R.id.etTel) public ComponentEditTextPhone etTel;
    @BindView(R.id.etCo) public ComponentEditTextPhone etCo;
    @BindView(R.id.etTelEtc) public ComponentEditTextPhone etTelEtc;

    @BindView(R.id.etMemo) public EditText etMemo;

    /**
     * The single record that every listener writes into and that submitSave serializes. Fields the
     * user never touches keep the values ApiClientReg starts with.
     */
    private ApiClientReg clientData = new ApiClientReg();
    /**
     * Holds the address picker created most recently. It is replaced each time a picker is opened,
     * whether from onLocation or from an address label item.
     */
    private FragSelectAddrClient addrFragment;
    /**
     * One listener instance is given to every picker, including pickers opened from label items,
     * so a reselection always goes through the same onSelected handling.
     */
    private FragSelectAddrClient.SelectListener addrListener = new FragSelectAddrClient.SelectListener() {
        @Override
        public void onAdd(AddressInfo addrInfo) {
            // do nothing
        }

        @Override
        public void onSelected(AddressInfo addrInfo, String detail) {
            // Walks backward so that removing a child does not shift the indices of children not
            // yet visited. Only ItemFindAddrForOffer rows are removed; other children of loAddr
            // stay.
            for (int c = loAddr.getChildCount() - 1; c >= 0; c--) {
                if (loAddr.getChildAt(c) instanceof ItemFindAddrForOffer) loAddr.removeViewAt(c);
            }
            // INVISIBLE hides the placeholder prompt but keeps its space in the layout. VISIBLE in
            // the else branch brings it back when the selection has no labels.
            if (addrInfo.labels.size() > 0) {
                textLocation.setVisibility(View.INVISIBLE);
                for (int i = 0; i < addrInfo.labels.size(); i++) {
                    String label = addrInfo.labels.get(i);
                    // Blank or zero labels are skipped, but i still advances. So the index passed
                    // to each item is its place in addrInfo.labels: labels [A, "", C] give items
                    // with indexes 0 and 2.
                    if (App.isNotBlankOrZero(label)) {
                        ItemFindAddrForOffer item = new ItemFindAddrForOffer(AcvClientReg.this, i, label);
                        item.setOnClickListener(v -> {
                            // The default level to reopen is the item's own position. The text
                            // checks below override it for the two dong labels.
                            int fragIdx = item.position;

                            // 행정동 and 법정동 labels open fixed levels
                            if (item.getText().contains("행정동"))
                                fragIdx = 3;
                            else if (item.getText().contains("법정동"))
                                fragIdx = 2;

                            // The lambda captures this selection's addrInfo, so tapping a label
                            // reopens the picker seeded with that address at the chosen level
                            // rather than starting empty.
                            addrFragment = FragSelectAddrClient.create(AcvClientReg.this, addrInfo, fragIdx);
                            addrFragment.setListener(addrListener);

                            FragmentTransaction t = getSupportFragmentManager().beginTransaction();

                            t.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                            t.replace(R.id.loFrag, addrFragment);
                            // Putting the picker on the back stack lets popBackStack, in
                            // onSelected or onBackPressed, close it and return to the form.
                            t.addToBackStack("");
                            t.commit();
                        });

                        loAddr.addView(item);
                    }
                }
            } else {
                textLocation.setVisibility(View.VISIBLE);
            }

            // The region fields are copied whether or not any label was shown. Note that guGun is
            // filled from gunGu.
            clientData.siDo = addrInfo.sido;
            clientData.guGun = addrInfo.gunGu;
            clientData.bDong = addrInfo.beopjeongDong;
            clientData.ucode = addrInfo.code;

            // Pops only the top entry, which closes the picker that just reported a selection.
            getSupportFragmentManager().popBackStack();
        }
    };

    @Override
    public void onBackPressed() {
        // While getSupportFragmentManager().getBackStackEntryCount() returns a positive count, back stays on this screen; only at zero does the
        // activity's default back handling run.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Optional @OnClick public void onTerms () {
        Bundle b = new Bundle();
        b.putInt("TYPE", 6);
        b.putString("TITLE", "개인정보 수집 이용 약관");

        startActivityWithBundleAnim(AcvWebView.class, b);
    }

    /**
     * Sends the header back button through onBackPressed, so an open address picker is closed
     * first instead of leaving the screen.
     */
    @Override @OnClick public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_reg);
        // Must run before loadGroups and bindListeners, because both dereference the bound view
        // fields.
        ButterKnife.bind(this);
        onLoginReady();

        loadGroups();
        bindListeners();
    }

    /**
     * groupNames always has one more entry than groupItems, because index 0 is the "all groups"
     * placeholder. Spinner position p therefore maps to groupItems[p - 1].
     */
    private ArrayList<ApiClientGroup.GroupItem> groupItems = new ArrayList<>();
    private ArrayList<String>                   groupNames = new ArrayList<>();
    private void loadGroups() {
        // The placeholder is added before parsing, so it is still there if the parse fails.
        groupNames.add("그룹 전체");

        // Any exception, such as malformed JSON or a missing key, is caught and only printed.
        // Groups parsed before the failure stay in both lists, and the spinner is filled either
        // way.
        try {
            JSONArray groups = new JSONArray(getIntent().getStringExtra("GROUPS"));

            for (int i = 0; i < groups.length(); i++) {
                JSONObject o = groups.getJSONObject(i);
                String code = o.getString("OptionCode");
                String name = o.getString("OptionString");
                // getString returns a numeric count as text, so GroupCount is kept as a String.
                // getInt requires GroupType to be readable as an integer.
                String count= o.getString("GroupCount");
                int gType   = o.getInt("GroupType");

                groupItems.add(new ApiClientGroup.GroupItem(code, name, count, gType));
                groupNames.add(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        spinnerGroup.setSpinnerData(groupNames);
    }

    private void bindListeners() {
        // The client name goes into clientData.seller, which validateInput requires to be
        // non-empty.
        etClientName.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.seller = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears groupCode to an empty string. Any other position takes the
                // code from the matching parsed group: position 2 gives groupItems[1]. groupName
                // is filled for every position, placeholder label included.
                clientData.groupCode = position == 0 ? "" : groupItems.get(position - 1).code + "";
                clientData.groupName = spinnerGroup.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leaves age unchanged, so going back to the first entry keeps the
                // earlier choice. Position p stores p * 10 as text: position 3 stores "30".
                if (position > 0) {
                    clientData.age = (position * 10) + "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerCounselor.setSpinnerData(CodeTable.stringList);
        spinnerCounselor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner shows stringList, but the code comes from mappedItems at the
                // same position, so both must share order and length.
                clientData.clientClerkId = CodeTable.mappedItems.get(position).clerkId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The expiry date is stored as raw text; nothing here parses or checks its format.
        etExpireDate.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.rentEndDate = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        etAddrDetail.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.addr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        // Each phone field gets the platform formatter plus a watcher that copies the current text
        // into clientData.
        etTel.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etTel.addTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.homePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        etHP.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etHP.addTextWatcher(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                // cellPhone is the only phone number validateInput requires.
                clientData.cellPhone = s.toString();
            }
        });

        etCo.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etCo.addTextWatcher(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.coPhone = s.toString();
            }
        });

        // etMemo is a plain EditText, so it uses addTextChangedListener rather than the
        // component's addTextWatcher.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int from, int before, int count) {
                clientData.memo = s.toString();
            }
        });
    }

    /**
     * Hides the keyboard first, then opens a fresh picker with no address at level 0. Each call
     * pushes another back-stack entry.
     */
    @OnClick public void onLocation() {
        App.hideSoftInputFor(etAddrDetail);
        addrFragment = FragSelectAddrClient.create(this, null, 0);
        addrFragment.setListener(addrListener);

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();

        t.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        t.replace(R.id.loFrag, addrFragment);
        t.addToBackStack("");
        t.commit();
    }

    @OnClick public void onSave() {
        // A failed check shows a toast and sends nothing.
        if (validateInput()) {
            submitSave();
        }
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure: consent, then name,
     * then mobile number. Every other field is optional. msg is set in each failing branch before
     * it is shown.
     */
    private boolean validateInput() {
        String msg = "";

        if (!checkPrivate.isChecked()) {
            msg = "개인정보 수집에 동의해 주셔야 합니다";
        } else if (TextUtils.isEmpty(clientData.seller)) {
            msg = "고객명을 입력해 주세요";
        } else if (TextUtils.isEmpty(clientData.cellPhone)) {
            msg = "핸드폰 번호를 입력해 주세요";
        } else {
            return true;
        }

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    private void submitSave() {
        // The reply is handled in handleApiResponse by matching this same path string, so the two
        // literals must stay identical.
        requestApi("/Customer/appCustomerInfoSave.php", clientData.toInsertJson());
    }

    @Override
    protected void handleApiResponse(String json, String api) {
        // The base handling runs first for every response. Only the save path is handled here;
        // other paths are ignored.
        super.handleApiResponse(json, api);

        switch (api) {
        case "/Customer/appCustomerInfoSave.php":
            showRegResult(json);
            break;
        }
    }

    private void showRegResult(String json) {
        // Code 1 means success, 0 a generic failure, and 2 a server message shown for longer. Any
        // other value shows nothing and leaves the screen open.
        int retCode = getReturnValue(json);

        Toast toast;
        switch (retCode) {
        case 1:
            toast = Toast.makeText(this, "등록되었습니다.", Toast.LENGTH_SHORT);
            toast.show();

            // setResult must come before finish so the calling activity receives RESULT_OK.
            setResult(RESULT_OK);
            finish();

            break;
        case 0:
            toast = Toast.makeText(this, "등록 실패했습니다.", Toast.LENGTH_SHORT);
            toast.show();
            break;

        case 2:
            toast = Toast.makeText(this, getErrorMessage(json), Toast.LENGTH_LONG);
            toast.show();
            break;
        }
    }
}
