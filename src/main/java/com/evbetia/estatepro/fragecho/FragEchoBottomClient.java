/*
 * Collects a client's details for the host's current echo item. It requests any existing client
 * record, fills the form from the reply and then copies every edit into both its own clientData
 * and the host's echoData. Requests go out through postRequest, and replies are handled in
 * logResponse, which picks fillForm or onSaveResult by request path. Saving needs the privacy
 * checkbox ticked, and a success reply notifies the SaveListener. The address picker is shown in
 * the host's loFragAddr container and popped off the back stack once an address is chosen.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.AcvWebView;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ClientUpdate;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;

import org.json.JSONObject;

public class FragEchoBottomClient extends FragBase {
    /**
     * Read only in onViewCreated to show or hide loBar; it defaults to true, so a recreated
     * instance always shows the bar.
     */
    private boolean showBar = true;
    /**
     * sendActivity and showBar are plain fields rather than fragment arguments, so they are set
     * only on instances built here; a recreated instance takes sendActivity from its host.
     */
    public static FragEchoBottomClient newInstance(AcvEchoSendBase c, boolean showBar) {
        FragEchoBottomClient d = new FragEchoBottomClient();
        d.sendActivity = c;
        d.showBar = showBar;
        return d;
    }

    @BindView(R.id.loBar)
    public RelativeLayout loBar;

    /**
     * Each onAddr call replaces this with a new picker, so only the latest one is kept.
     */
    private FragSelectAddrClient addrFragment;

    // 주소 선택시 사용
    private AddressInfo selectedAddr;

    @BindView(R.id.spinnerClientAge)
    public ComponentSpinner spinnerClientAge;
    @BindView(R.id.spinnerCounselor)
    public ComponentSpinner spinnerCounselor;
    @BindView(R.id.textAddr)
    public ComponentText textAddr;
    @BindView(R.id.etName)
    public ComponentEditText etName;
    @BindView(R.id.etAddrDetail)
    public ComponentEditText etAddrDetail;
    @BindView(R.id.etPhoneHome)
    public ComponentEditText etPhoneHome;
    @BindView(R.id.etCell)
    public ComponentEditText etCell;
    @BindView(R.id.etPhoneBusiness)
    public ComponentEditText etPhoneBusiness;
    @BindView(R.id.etPhoneEtc)
    public ComponentEditText etPhoneEtc;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.etMemo)
    public EditText etMemo;

    @BindView(R.id.checkPrivate)
    public CheckBox checkPrivate;
    /**
     * Set by newInstance or, failing that, from the host in onViewCreated; the text and spinner
     * listeners write through it, so it must be non-null before any of them fire.
     */
    private AcvEchoSendBase sendActivity;
    /**
     * May be null. It is called only when a save reply decodes to 1.
     */
    private SaveListener listener;


    /**
     * getReturnValue turns the reply into a code: 0 shows a failure toast, 1 shows a success toast
     * and notifies the listener, and any other value does nothing.
     */
    private void onSaveResult(String s) {
        int n = sendActivity.getReturnValue(s);
        switch (n) {
            case 0:
                Toast.makeText(sendActivity, "저장 실패했습니다.", Toast.LENGTH_SHORT).show();
                break;

            case 1:
                Toast.makeText(sendActivity, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                if (null != listener) listener.onSaved();
                break;
        }
    }

    public interface SaveListener {
        void onSaved();
    }

    /**
     * Opens AcvWebView with a type and title passed in a Bundle, using the host's animated start.
     */
    @OnClick
    public void btnTerms() {
        Bundle b = new Bundle();
        b.putInt("TYPE", 6);
        b.putString("TITLE", "개인정보 수집 이용 약관");
        sendActivity.startActivityWithBundleAnim(AcvWebView.class, b);
    }

    /**
     * One record is filled from the server reply, updated by every form listener and sent by
     * saveClient, so it is the whole save payload.
     */
    private ClientUpdate  clientData = new ClientUpdate();

    // 기존 등록된 고객으로부터 불러와 폼을 채운다.
    private void fillForm(String s) {
        // Loading a record ticks consent, so onSave will send it without asking again.
        checkPrivate.setChecked(true);
        clientData.parseJsonObject(s);
        etName.setText(clientData.seller);

        try {
            // The spinner holds ages in tens, with position = age / 10. For example, "30" selects
            // position 3, and onItemSelected writes 3 * 10 back. A null or non-numeric age throws
            // and is ignored, leaving the current selection.
            spinnerClientAge.setSelection(Integer.parseInt(clientData.age) / 10);
        } catch (Exception ignored) {}

        // 접수
        for (int i = 0; i < CodeTable.mappedItems.size(); i++) {
            // The index in mappedItems is used as the spinner position, so mappedItems must be in
            // the same order as stringList. If no code matches, the selection is left
            // unchanged.
            if (CodeTable.mappedItems.get(i).clerkId.equals(clientData.clientClerkId)) {
                // The break means the first matching clerk id wins.
                spinnerCounselor.setSelection(i);
                break;
            }
        }

        // 주소
        String addr = "";
        // Parts that fail App.isNotBlankOrZero are skipped. Sido "S", gugun "G" and dong "D" give
        // "S G D", while a skipped sido with gugun "G" gives " G" with a leading space.
        if (App.isNotBlankOrZero(clientData.siDo)) addr = clientData.siDo;
        if (App.isNotBlankOrZero(clientData.guGun)) addr = addr + " " + clientData.guGun;
        if (App.isNotBlankOrZero(clientData.bDong)) addr = addr + " " + clientData.bDong;

        textAddr.setText(addr);
        etAddrDetail.setText(clientData.detailAddr);
        etPhoneHome.setText(clientData.homePhone);
        etCell.setText(clientData.cellPhone);
        etPhoneBusiness.setText(clientData.coPhone);
        etPhoneEtc.setText(clientData.kitaPhone);
        // In a replaceAll replacement, a backslash escapes the next character, so each "<BR>"
        // becomes a single newline.
        etMemo.setText(clientData.memo.replaceAll("<BR>", "\\\n"));
    }

    // 기존 고객 정보 불러옴
    private void requestClient() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", sendActivity.getMainId());
            j.put("Echo_Send_PK_ID", sendActivity.echoListItem.pkId);
            this.postRequest("/Echo/appEchoCustomer.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 고객 정보 저장
    private void saveClient() {
        // status is set from the echo item's pkId just before the insert JSON is built from
        // clientData.
        clientData.status = sendActivity.echoListItem.pkId;
        postRequest("/Echo/appEchoCustomerSave.php", clientData.toInsertJson());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A recreated instance loses the fields set by newInstance, so the host is used when it is
        // an AcvEchoSendBase.
        if (sendActivity == null && getActivity() instanceof AcvEchoSendBase) {
            sendActivity = (AcvEchoSendBase) getActivity();
        }

        loBar.setVisibility(showBar ? View.VISIBLE : View.GONE);

        spinnerClientAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerClientAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so choosing the first entry keeps the previous age.
                // Position 2 stores "20".
                if (position > 0) {
                    clientData.age =  "" + (position * 10);
                    sendActivity.echoData.age = "" + (position * 10);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // The counselor list comes from CodeTable.stringList, while selections are read back from
        // CodeTable.mappedItems.
        spinnerCounselor.setSpinnerData(CodeTable.stringList);

        spinnerCounselor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // pos indexes mappedItems, while the spinner shows stringList, so the two
                // lists must line up.
                clientData.clientClerkId = CodeTable.mappedItems.get(pos).clerkId;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });


        // Each watcher copies the full text into clientData and echoData on every change. Field
        // names can differ: for example, detailAddr is copied to echoData.address.
        etName.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.seller = s.toString();
                sendActivity.echoData.seller = s.toString();
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        etAddrDetail.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.detailAddr = s.toString();
                sendActivity.echoData.address = s.toString();
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        etPhoneHome.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.homePhone = s.toString();
                sendActivity.echoData.homePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etCell.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.cellPhone = s.toString();
                sendActivity.echoData.cellPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPhoneBusiness.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.coPhone = s.toString();
                sendActivity.echoData.coPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPhoneEtc.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clientData.kitaPhone = s.toString();
                sendActivity.echoData.kitaPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The memo is a plain EditText, so it uses addTextChangedListener rather than the
        // component's addTextWatcher.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The memo is stored with raw newlines; fillForm's "<BR>" conversion is not
                // reversed here.
                clientData.memo = s.toString();
                sendActivity.echoData.memo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Called last so the loaded values pass through the listeners attached above.
        requestClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_client, null);
    }

    @OnClick
    public void onAddr() {
        addrFragment = FragSelectAddrClient.create(sendActivity, selectedAddr, 0);
        addrFragment.setListener(new FragSelectAddrClient.SelectListener() {
            @Override
            public void onSelected(AddressInfo a, String s) {
                textAddr.setText(s);
                // Pops the transaction added to the back stack below, which removes the picker.
                sendActivity.getSupportFragmentManager().popBackStack();

                selectedAddr = a;
                addrCode = selectedAddr.code;
                clientData.ucode = addrCode;

                sendActivity.echoData.siDo =  clientData.siDo = a.sido;
                sendActivity.echoData.guGun = clientData.guGun = a.gunGu;
                sendActivity.echoData.bDong = clientData.bDong = a.beopjeongDong;
            }
            @Override
            public void onAdd(AddressInfo address) { }
        });

        // The picker replaces whatever is in the host's loFragAddr container. addToBackStack lets
        // onSelected or the back button undo it.
        FragmentTransaction ft = sendActivity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old
                , R.anim.exit_new, R.anim.exit_old);
        ft.replace(R.id.loFragAddr, addrFragment);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick
    public void onSave() {
        // Nothing is sent unless consent is ticked, either by the user or by fillForm.
        if (checkPrivate.isChecked()) saveClient();
        else Toast.makeText(sendActivity, "개인정보 수집에 동의해 주세요", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the code of the last picked address; it stays empty until an address is chosen.
     */
    private String addrCode = "";

    @Override
    protected void logResponse(String j, String url) {
        super.logResponse(j, url);
        switch (url) {
            case "/Echo/appEchoCustomer.php": {
                fillForm(j);
                break;
            }

            case "/Echo/appEchoCustomerSave.php": {
                onSaveResult(j);
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off save notifications.
     */
    public void setSaveListener(SaveListener e) {
        listener = e;
    }
}
