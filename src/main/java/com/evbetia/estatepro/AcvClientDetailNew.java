/*
 * Shows one existing client for editing and sends the edits back through requestApi. onCreate
 * reads the client from the ITEM intent extra, installs listeners that copy every field change
 * into clientRegData, builds the memo list over memoItems and then asks for the client's details.
 * onCustomerInfo parses the reply into clientRegData and fills the views from it. clientRegData is
 * the one record that the listeners, the address picker callback, validateInput and submit all
 * share. Address areas are picked in a FragSelectAddrClient shown in loFrag on the back stack, and
 * the selection callback writes the area back and pops it.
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.ApiClientReg;
import com.evbetia.estatepro.data.ClientUpdateWithMemos;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvClientDetailNew extends AcvClientDetailBase {
    /**
     * 고객 임대 만료일 텍스트뷰
     */
    @BindView(R.id.etExpireDate)
    public ComponentEditText etExpireDate;
    /**
     * 지역 선택 클릭 이벤트
     */
    @OnClick(R.id.textLocation)
    public void onLocation() {
        // Opens the picker at depth 0, seeded with addrInfo, which onCustomerInfo builds from the
        // saved address.
        selectedAddrFragment = FragSelectAddrClient.create(this, addrInfo, 0);
        selectedAddrFragment.setListener(addrSelectCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
        transaction.replace(R.id.loFrag, selectedAddrFragment);
        // The back stack entry lets Back close the picker, and onSelected pops the same entry
        // after a choice is made.
        transaction.addToBackStack("");
        transaction.commit();
    }

    // 선택 프래그먼트
    private FragSelectAddrClient selectedAddrFragment;

    /**
     * 주소 정보 객체
     */
    protected AddressInfo addrInfo;

    /**
     * 메모 리스트 어댑터
     */
    protected ApiClientReg.Adapter memoAdapter;

    /**
     * 주소 아이템 클릭 리스너
     */
    protected View.OnClickListener addrItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Used by the area chips made in onCustomerInfo, whose position is 0, 1 or 2 for siDo,
            // guGun and bDong, so the picker reopens at that depth with addrInfo.
            ItemFindAddrForOffer offer = (ItemFindAddrForOffer) view;
            selectedAddrFragment = FragSelectAddrClient.create(AcvClientDetailNew.this, addrInfo, offer.position);
            selectedAddrFragment.setListener(addrSelectCallback);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_new_frag,
                    R.anim.enter_old_frag,
                    R.anim.exit_new_frag,
                    R.anim.exit_old_frag);
            transaction.replace(R.id.loFrag, AcvClientDetailNew.this.selectedAddrFragment);
            transaction.addToBackStack("");
            transaction.commit();
        }
    };

    /**
     * 주소 선택 프래그먼트 상호작용 리스너
     */
    private FragSelectAddrClient.SelectListener addrSelectCallback = new FragSelectAddrClient.SelectListener() {
        @Override
        public void onAdd(AddressInfo info) {

        }

        @Override
        public void onSelected(final AddressInfo info, String addrMerged) {
            // The chips are rebuilt from the picker's labels on each selection; blank or zero
            // labels get no chip but still use up their index, so a chip's position stays the
            // label's index.
            loAddr.removeAllViews();
            if (info.labels.size() > 0) {
                textLocation.setVisibility(View.INVISIBLE);
                for(int i = 0; i < info.labels.size(); i++) {
                    String label = info.labels.get(i);
                    if (App.isNotBlankOrZero(label)) {
                        final ItemFindAddrForOffer offer = new ItemFindAddrForOffer(AcvClientDetailNew.this, i, label);
                        offer.setOnClickListener(view -> {
                            // Depth defaults to the chip's index; text containing 행정동 forces depth
                            // 3 and text containing 법정동 forces depth 2, so a label at index 2 that
                            // contains 행정동 reopens the picker at depth 3.
                            int depth = offer.position;

                            if (offer.getText().contains("행정동")) {
                                depth = 3;
                            } else if (offer.getText().contains("법정동")) {
                                depth = 2;
                            }
                            // The picker reopens with this selection's info rather than addrInfo,
                            // so a second edit starts from the latest choice.
                            selectedAddrFragment = FragSelectAddrClient.create(AcvClientDetailNew.this, info, depth);
                            selectedAddrFragment.setListener(AcvClientDetailNew.this.addrSelectCallback);

                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                            transaction.replace(R.id.loFrag, AcvClientDetailNew.this.selectedAddrFragment);
                            transaction.addToBackStack("");
                            transaction.commit();
                        });
                        loAddr.addView(offer);
                    }
                }
            } else {
                textLocation.setVisibility(View.VISIBLE);
            }
            // 선택된 주소를 등록 데이터에 반영
            clientRegData.siDo = info.sido;
            clientRegData.guGun = info.gunGu;
            clientRegData.bDong = info.beopjeongDong;
            clientRegData.ucode = info.code;
            getSupportFragmentManager().popBackStack();
        }
    };

    /**
     * 메모리스트
     */
    protected ArrayList<ApiClientReg.MemoItem> memoItems = new ArrayList<>();

    protected ClientUpdateWithMemos clientRegData = new ClientUpdateWithMemos();

    private void loadIntentData() {
        // The ITEM extra must hold an ApiClientList.Client, because its pkId feeds the info, save,
        // delete and call list requests.
        clientInfo = (ApiClientList.Client) getIntent().getSerializableExtra("ITEM");
        getIntent().getStringExtra("GROUP");
        // The group spinner starts with CodeTable.stringCache; the listener in initInputListeners
        // treats its position 0 as no group.
        spinnerGroup.setSpinnerData(CodeTable.stringCache);
    }

    private void initMemoList() {
        this.listMemo.setLayoutManager(new LinearLayoutManager(this)); // 메모 리스트 초기화
        // The adapter wraps memoItems itself, so onCustomerInfo refills that list in place and
        // only has to notify the adapter.
        this.memoAdapter = new ApiClientReg.Adapter(this.memoItems);
        this.memoAdapter.setListener(new ApiClientReg.Adapter.MemoChangeListener() {
            @Override
            public void onMemoChanged(String memo) {
                // Memo edits reported by the adapter land in clientRegData.memo, separately from
                // the memoItems rows that submit filters.
                clientRegData.memo = memo;
            }
        });
        this.listMemo.setAdapter(this.memoAdapter);
    }

    /**
     * 편집 텍스트 입력 리스너 초기화
     */
    private void initInputListeners() {
        // Consent starts checked, so validateInput rejects it only after the user unchecks the
        // box.
        checkPrivate.setChecked(true);

        etClientName.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The name is copied on every change; validateInput and the call and offer
                // requests read it from clientRegData, not from the view.
                clientRegData.seller = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "no group" entry, so position n maps to clientGroupItems[n -
                // 1]. For example, position 3 reads index 2. If that list is empty, groupCode
                // keeps its previous value.
                if (position == 0) {
                    clientRegData.groupCode = "";
                } else if (CodeTable.clientGroupItems.size() > 0) {
                    clientRegData.groupCode = "" + CodeTable.clientGroupItems.get(position - 1).code;
                }
                // relation keeps the spinner's display text for the same position.
                clientRegData.relation = spinnerGroup.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position n stores age n * 10, so position 3 stores "30". Position 0 leaves the
                // age unchanged. onCustomerInfo reverses this with a division by 10.
                if (position > 0) {
                    clientRegData.age = "" + (position * 10);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerCounselor.setSpinnerData(CodeTable.stringList);
        spinnerCounselor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // 담당자
                if (clientRegData.memos.size() > 0) {
                    // clientClerkId is read from memos at the selected position, the list whose
                    // texts onCustomerInfo loads into this spinner; with no memos nothing is
                    // stored.
                    clientRegData.clientClerkId = clientRegData.memos.get(position).text;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        etExpireDate.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.rentEndDate = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etAddrDetail.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.addr = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The formatting watcher is added first and rewrites the text after each change, which
        // raises onTextChanged again, so the stored number ends up with the formatted separators;
        // the same holds for etHP, etCo and etTelEtc.
        etTel.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etTel.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.homePhone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etHP.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etHP.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.cellPhone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etCo.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etCo.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.coPhone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etTelEtc.addTextWatcher(new PhoneNumberFormattingTextWatcher());
        etTelEtc.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clientRegData.kitaPhone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 고객 정보 요청
     */
    private void requestCustomerInfo() {
        // A JSONException or a null clientInfo is caught here, and then no request is sent.
        try {
            JSONObject json = new JSONObject();
            json.put("MainID",        getMainId());
            json.put("Customer_PK_ID",clientInfo.pkId);
            json.put("IsNewProgram",  "Y");
            json.put("DeviceID",      App.getMacAddress());
            json.put("IsSub",         App.subFlag);

            requestApi("/Customer/appCustomerInfo.php", json);
        } catch (Exception e) {
        }
    }

    @Override
    protected void submit() {
        // kind carries the client's key from the intent extra.
        clientRegData.kind = clientInfo.pkId;
        ArrayList<ApiClientReg.MemoItem> itemMemos = new ArrayList<>();
        for (ApiClientReg.MemoItem item : memoItems) {
            // Only memos whose text differs from what was loaded are sent, and the blank type -1
            // row appended in onCustomerInfo is never sent.
            if (!item.text.equals(item.originalText)) { // 기존 메모와 변경된 메모만 전송
                if (item.type != -1) {
                    itemMemos.add(item);
                }
            }
        }
        StringBuilder memoPkId = new StringBuilder();
        StringBuilder memoList = new StringBuilder();
        // Types and texts are joined with # in the same order, so the nth type belongs to the nth
        // text: two changed memos of types 5 and 8 with texts a and b give 5#8 and a#b, and no
        // changed memos give two empty strings.
        for (int i = 0; i < itemMemos.size(); i++) {
            ApiClientReg.MemoItem item = itemMemos.get(i);
            if (i == 0) {
                memoPkId.append(item.type);
                memoList.append(item.text);
            } else {
                memoPkId.append("#" + item.type);
                memoList.append("#" + item.text);
            }
        }
        clientRegData.memoPkId = memoPkId.toString();
        clientRegData.memoList = memoList.toString();
        requestApi("/Customer/appCustomerInfoSave.php", clientRegData.toInsertJson());
    }

    @Override
    protected boolean validateInput() {
        String msg = "";
        // Checks run in order and only the first failure is shown; the values come from
        // clientRegData, so they reflect what the watchers copied from the views.
        if (!checkPrivate.isChecked()) {
            msg = "개인정보 수집에 동의해 주셔야 합니다";
        } else if (TextUtils.isEmpty(clientRegData.seller)) {
            msg = "고객명을 입력해 주세요";
        } else if (TextUtils.isEmpty(clientRegData.cellPhone)) {
            msg = "핸드폰 번호를 입력해 주세요";
        } else {
            return true;
        }
        Toast.makeText(AcvClientDetailNew.this, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected void onDeleteResult(String json) {
        String msg = "";
        // A return value of 1 means deleted, so the caller gets RESULT_OK and the screen closes;
        // any other value only shows the failure toast.
        int i = getReturnValue(json);
        if (i == 1) {
            msg = "삭제했습니다.";
            setResult(RESULT_OK);
            finish();
        } else {
            msg = "삭제 실패했습니다.";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCustomerInfo(String json) {
        // Parsing first replaces the shared record, so every view below is set from the reply;
        // setting text and selections also triggers the watchers and spinner listeners, which
        // write the values back into the same record.
        clientRegData.parseJsonObject(json);

        etClientName.setText(clientRegData.seller);
        try {
            // Ages map back to spinner positions by tens: 35 becomes position 3, and once the
            // spinner reports that selection its listener stores 30. A position beyond the
            // spinner's items makes setSelection throw, and the catch leaves the selection
            // unchanged.
            int age = App.parseIntOrZero(clientRegData.age) / 10;
            spinnerAge.setSelection(age);
        } catch (Exception e) {}
        // group stays 0, the no-group entry, when no code matches; a match at index 1 selects
        // position 2, which the listener maps back to index 1.
        int group = 0;
        for (int i = 0; i < CodeTable.clientGroupItems.size(); i++) {
            if (clientRegData.groupCode.equals(CodeTable.clientGroupItems.get(i).code)) {
                group = i + 1;
                break;
            }
        }
        spinnerGroup.setSelection(group);
        // The counselor spinner swaps CodeTable.stringList for the reply's memoTexts, and the
        // saved clerk is selected by matching memo text; with no match the selection is left as it
        // is.
        spinnerCounselor.setSpinnerData(clientRegData.memoTexts);
        for (int i = 0; i < clientRegData.memos.size(); i++) {
            if (clientRegData.memos.get(i).text.equals(clientRegData.clientClerkId)) {
                spinnerCounselor.setSelection(i);
                break;
            }
        }
        // addrInfo seeds the picker opened from textLocation or from the chips below.
        addrInfo = new AddressInfo(clientRegData.ucode, clientRegData.siDo, clientRegData.guGun, clientRegData.bDong);
        memoItems.clear();
        memoItems.addAll(clientRegData.getMemos());
        // A blank row of type -1 is appended for entering a new memo; submit leaves rows of that
        // type out.
        memoItems.add(new ApiClientReg.MemoItem("", -1, ""));

        ViewUtils.setPhoneValue(etHP, clientRegData.cellPhone);
        ViewUtils.setPhoneValue(etTel, clientRegData.homePhone);
        ViewUtils.setPhoneValue(etCo, clientRegData.coPhone);
        ViewUtils.setPhoneValue(etTelEtc, clientRegData.kitaPhone);

        ViewUtils.setComponentEditText(etExpireDate, clientRegData.rentEndDate);

        // Chips are made at fixed positions 0, 1 and 2 for siDo, guGun and bDong, and blank ones
        // are skipped, so a position may have no chip.
        loAddr.removeAllViews();
        if (App.isNotBlankOrZero(clientRegData.siDo)) {
            ItemFindAddrForOffer offer = new ItemFindAddrForOffer(this, 0, clientRegData.siDo);
            offer.setOnClickListener(addrItemClickListener);
            loAddr.addView(offer);
        }
        if (App.isNotBlankOrZero(clientRegData.guGun)) {
            ItemFindAddrForOffer offer = new ItemFindAddrForOffer(this, 1, clientRegData.guGun);
            offer.setOnClickListener(addrItemClickListener);
            loAddr.addView(offer);
        }
        if (App.isNotBlankOrZero(clientRegData.bDong)) {
            ItemFindAddrForOffer offer = new ItemFindAddrForOffer(this, 2, clientRegData.bDong);
            offer.setOnClickListener(addrItemClickListener);
            loAddr.addView(offer);
        }
        // With no chips, the prompt stays visible so a tap on it can open the picker through
        // onLocation.
        if (loAddr.getChildCount() > 0) {
            textLocation.setVisibility(View.GONE);
        } else {
            textLocation.setText("터치해서 검색");
        }
        etAddrDetail.setText(clientRegData.addr); // 상세주소

        // The adapter is notified last, after memoItems has been refilled.
        memoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds its views.
        setContentView(R.layout.acv_client_detail_new);
        ButterKnife.bind(this);
        // loadIntentData sets clientInfo, which the info request below needs.
        loadIntentData();
        onLoginReady();

        // Listeners go in before the reply arrives, so the values onCustomerInfo sets are copied
        // into clientRegData as well.
        initInputListeners();

        setupViews(); // base 클래스 초기화

        // memoAdapter must exist before the reply is handled, because onCustomerInfo notifies it.
        initMemoList();
        requestCustomerInfo();
    }

    @Override
    protected void onCustomerSaved(String json) {
        int i = getReturnValue(json);
        // 0 is a failure, 1 is a success that returns RESULT_OK and closes the screen, and 2 is a
        // failure whose message comes from the reply; other values show nothing.
        switch (i) {
            case 0:
                Toast.makeText(AcvClientDetailNew.this, "등록 실패했습니다.", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(AcvClientDetailNew.this, "등록되었습니다.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                Toast.makeText(AcvClientDetailNew.this, getErrorMessage(json), Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void requestCallList() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("MainID",      getMainId());
            json.put("PK_ID",clientInfo.pkId);
            json.put("PageNum",     callPage);
            json.put("DeviceID",    App.getMacAddress());
            json.put("IsSub",       App.subFlag);
            json.put("Customer",    clientRegData.seller);
            // replaceAll removes each double hyphen, so 010--1234 becomes 0101234 while single
            // hyphens stay; a null number throws, is caught below, and no request goes out.
            json.put("PhoneNumber", clientRegData.cellPhone.replaceAll("--",""));
            json.put("HomeNumber",  clientRegData.homePhone.replaceAll("--",""));
            json.put("CoNumber",    clientRegData.coPhone.replaceAll("--",""));
            json.put("KitaNumber",  clientRegData.kitaPhone.replaceAll("--",""));
            requestApi("/Call/appCallLogList.php", json);
        } catch (Exception e) {
        }
    }

    @Override
    protected void performDelete() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID",getMainId());
            json.put("DeviceID",App.getMacAddress());
            json.put("IsSub",App.subFlag);
            // The client is identified by the key from the intent extra.
            json.put("PK_ID",clientInfo.pkId);
            json.put("IsNewProgram", "Y");
            requestApi("/Customer/appDeleteCustomer.php", json);
        } catch (Exception e) {
        }
    }

    @Override
    protected void requestOfferList() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("MainID",      getMainId());
            // Filters are left empty, and offers are matched by the client's name and the cell
            // number as stored, without the hyphen removal used in requestCallList.
            json.put("TradeClass", "");
            json.put("ArticleTypeB", "");
            json.put("Ucode",        "");
            json.put("DeviceID",    App.getMacAddress());
            json.put("IsSub",       App.subFlag);
            json.put("Join_Kind",   "");
            json.put("PageNum",     offerPage);
            json.put("Customer",    clientRegData.seller);
            json.put("PhoneNumber", clientRegData.cellPhone);
            requestApi("/MyArticle/appGetArticleAll.php", json);
        } catch (Exception e) {
        }
    }
}
