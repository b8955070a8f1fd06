/*
 * Lets the user list, add, rename and delete client groups. The list comes from
 * appCustomerGroupSelect and is shown through ApiClientGroup.Adapter. All three kinds of change go
 * to appGroupManage and are told apart by Type: 0 adds, 1 renames, 2 deletes. When a change reply
 * arrives, handleApiResponse re-requests the list, so the screen shows the server's state instead
 * of editing items locally. Each confirmed change also sets RESULT_OK, so the calling screen can
 * tell that groups may have changed.
 */
package com.evbetia.estatepro;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiClientGroup;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvClientGroup extends AcvBase {
    @BindView(R.id.list)
    public RecyclerView list;

    private ApiClientGroup groupApi = new ApiClientGroup();
    /**
     * This is the list handed to the adapter. onGroupListResult refills it in place rather than
     * assigning a new list, then notifies the adapter.
     */
    private ArrayList<ApiClientGroup.GroupItem> groupItems = new ArrayList<>();
    private ApiClientGroup.Adapter adapter;

    private void setupRecycler() {
        adapter = new ApiClientGroup.Adapter(groupItems);
        adapter.setOnItemClickListener(new ApiClientGroup.Adapter.GroupClickListener() {
            @Override
            public void onDelete(ApiClientGroup.GroupItem item) {
                new AlertDialog.Builder(AcvClientGroup.this)
                        .setMessage("그룹을 삭제하시겠습니까? 그룹에 속한 고객은 삭제되지 않습니다.")
                        .setPositiveButton("확인", (dialog, which) -> {
                            // RESULT_OK is set before the request is sent, so the caller hears of
                            // a change even if the deletion later fails.
                            setResult(RESULT_OK);
                            requestGroupDelete(item.code);
                        })
                        .setNegativeButton("취소", null)
                        .show();
            }

            @Override
            public void onEdit(ApiClientGroup.GroupItem item) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AcvClientGroup.this);
                final EditText editText = new EditText(AcvClientGroup.this);
                builder.setView(editText);

                editText.setText(item.name);
                editText.setMaxLines(1);
                // Puts the cursor after the current name so typing continues from the end.
                editText.setSelection(item.name.length());

                // Posted to run after the current main-thread task, which includes the show() call
                // below, so focus and the keyboard are requested once the dialog is on screen.
                new Handler().post(() -> {
                    App.showSoftInput(editText);
                    editText.requestFocus();
                });

                builder.setPositiveButton("확인", (dialog, which) -> {
                    // The text is sent as typed, even when it is empty or unchanged.
                    requestGroupRename(item.code, editText.getText().toString());
                    setResult(RESULT_OK);
                }).setNegativeButton("취소", null).show();
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientGroup.Adapter.GroupSpacingDecoration(this));
        list.setAdapter(adapter);
    }

    private void onGroupListResult(String response) {
        // Invalid replies are ignored: the items stay as they were and showProgress is not cleared
        // here.
        if (checkResultValid(response)) {
            showProgress = false;
            groupApi.parseJsonObject(response);

            groupItems.clear();
            groupItems.addAll(groupApi.getGroups());

            adapter.notifyDataSetChanged();
        }
    }

    private void requestGroupDelete(String code) {
        showProgress = true;

        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("Type", 2);
            params.put("GroupCode", code);

            requestApi("/Customer/appGroupManage.php", params);
        } catch (Exception ignored) {
        }
    }

    private void requestGroupRename(String code, String name) {
        showProgress = true;

        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("Type", 1);
            params.put("GroupCode", code);
            params.put("GroupName", name);

            requestApi("/Customer/appGroupManage.php", params);
        } catch (Exception ignored) {
        }
    }

    private void requestGroupList() {
        showProgress = true;

        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());

            requestApi("/Customer/appCustomerGroupSelect.php", params);
        } catch (Exception ignored) {
        }
    }

    private void requestGroupAdd(String value) {
        showProgress = true;
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("Type", 0);
            params.put("GroupName", value);
            requestApi("/Customer/appGroupManage.php", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        // The base handler runs first for every reply, then the URL picks the screen-specific
        // step. URLs not listed get only the base handling.
        super.handleApiResponse(response, url);

        switch (url) {
            case "/Customer/appCustomerGroupSelect.php":
                // 그룹 리스트
                onGroupListResult(response);

                break;

            case "/Customer/appGroupManage.php":
                // 추가/수정/삭제 후 목록 갱신
                requestGroupList();
                // requestGroupList sets showProgress to true, and this line clears it again right
                // after the refresh is sent.
                showProgress = false;

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_group);
        ButterKnife.bind(this);
        setupRecycler();
        // The first list request comes after setupRecycler, because onGroupListResult notifies the
        // adapter created there.
        requestGroupList();
    }

    @OnClick(R.id.btnReg)
    public void onReg() {
        // Uses the same dialog pattern as onEdit but starts empty. The entered name is sent with
        // Type 0, and RESULT_OK is set after the request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText editText = new EditText(this);
        builder.setView(editText);
        editText.setMaxLines(1);

        new Handler().post(() -> {
            App.showSoftInput(editText);
            editText.requestFocus();
        });

        builder.setPositiveButton("확인", (dialog, which) -> {
            requestGroupAdd(editText.getText().toString());
            setResult(RESULT_OK);
        }).setNegativeButton("취소", null).show();
    }
}
