/*
 * Shows the call forwarding options fetched from the server in a list, lets the user change the
 * forwarding phone number of each entry in a dialog, and uploads the whole list when saved.
 * onCreate binds views, sets up the list and sends the load request; replies come back through
 * handleApiResponse and are told apart by request path. Edits change the items held in
 * callOptionItems, which the adapter shares, so they show at once but reach the server only
 * through onSave.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiCallOption;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 착신 전환 전화번호 설정
 */
@Deprecated
public class AcvPrefCallOption extends AcvBase {
    /**
     * The adapter is built around this same list instance, so loads clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ApiCallOption.OptionItem> callOptionItems = new ArrayList<>();
    private ApiCallOption.Adapter adapter = new ApiCallOption.Adapter(callOptionItems);
    private ApiCallOption callOption = new ApiCallOption();

    @BindView(R.id.list) public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_call_option);
        // Binding must come before setupList, which uses list.
        ButterKnife.bind(this);

        setupList();
        requestCallOptions();
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiCallOption.Adapter.OptionSpacingDecoration(this));
        adapter.setOnItemClickListener((item, pos) -> showTransferDialog(item, pos));
        list.setAdapter(adapter);
    }

    @Override
    protected void handleApiResponse(String data, String url) {
        super.handleApiResponse(data, url);
        // Paths other than the two handled ones get only the base handling.
        switch (url) {
            case "/Public/appIringCallOption.php":
                onCallOptionLoaded(data);
                break;
            case "/Public/appIringCallOptionUPD.php":
                onCallOptionSaved(data);
                break;
        }
    }

    private void onCallOptionLoaded(String data) {
        // An invalid reply leaves the current rows unchanged.
        if (!checkResultValid(data)) return;
        callOption.parseJsonObject(data);
        callOptionItems.clear();
        callOptionItems.addAll(callOption.getOptions());
        adapter.notifyDataSetChanged();
    }

    private void onCallOptionSaved(String data) {
        // On success the screen closes; on failure it stays open with the edits intact so the user
        // can retry.
        if (checkResultValid(data)) {
            Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Toast.makeText(this, "저장에 실패했습니다", Toast.LENGTH_SHORT).show();
    }

    private void requestCallOptions() {
        try {
            // Any exception while building or sending the request is swallowed, so the list simply
            // stays empty.
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            requestApi("/Public/appIringCallOption.php", j);
        } catch (Exception ignore) {}
    }

    private void saveCallOptions() {
        try {
            // Sends the current items, including numbers changed in the dialog since the last
            // load.
            JSONObject j = callOption.toRequestJson(callOptionItems);
            requestApi("/Public/appIringCallOptionUPD.php", j);
        } catch (Exception ignore) {}
    }

    @OnClick
    public void onSave() {
        saveCallOptions();
    }

    /**
     * 착신 전환 전화번호 변경
     */
    private void showTransferDialog(ApiCallOption.OptionItem item, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dlg_call_option_transfer_no,
                null);
        EditText editTransferNo = v.findViewById(R.id.etPhoneNo);
        // The formatting watcher is added before setText, so the existing number is formatted as
        // it is filled in.
        editTransferNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        editTransferNo.setText(item.forwardingPhone);
        builder.setView(v);
        builder.setTitle("전화번호 변경");
        builder.setMessage("착신 전환시 사용할 전화번호를 입력/변경해 주세요");
        // Saving only updates the item in memory and redraws its row at pos; cancel leaves the
        // item unchanged.
        builder.setPositiveButton("저장", (dlg, which) -> {
            item.forwardingPhone = editTransferNo.getText().toString();
            adapter.notifyItemChanged(pos);
        });
        builder.setNegativeButton("취소", null);
        builder.show();
    }

}
