/*
 * Shows the agencies that answered one sent echo item and lets the user open, call or delete each
 * one. onCreate reads the item from the intent, sets up the list and asks the server for the
 * agencies. handleApiResponse sends each reply to a handler by its request path. A confirmed
 * delete posts a delete request, and its reply either reloads the list or closes the screen. The
 * shared agencies list is owned here and handed to the adapter, so it is refilled in place rather
 * than replaced.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiEchoAgencyList;
import com.evbetia.estatepro.data.ApiEchoListSent;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoAgencyList extends AcvBase {

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.btnShowEcho) public Button btnShowEcho;

    private ApiEchoAgencyList.Adapter adapter;

    /**
     * Package-private because AgencyListCallbacks reads it to pass the echo item on to the chat
     * screen.
     */
    ApiEchoListSent.EchoItem echoItem;

    private ArrayList<ApiEchoAgencyList.AgencyListItem> agencies = new ArrayList<>();

    private void loadExtras() {
        // Every later request reads echoItem.pkId, so the intent must carry an "ITEM" extra. The
        // detail button is shown unless the caller passes false.
        echoItem = (ApiEchoListSent.EchoItem) getIntent().getSerializableExtra("ITEM");
        boolean showBtn = getIntent().getBooleanExtra("SHOW_BTN_DETAIL", true);
        btnShowEcho.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiEchoAgencyList.Adapter.BottomSpaceDecoration(this));
        adapter = new ApiEchoAgencyList.Adapter(this, agencies);
        adapter.setListener(new AgencyListCallbacks(this));
        list.setAdapter(adapter);
    }

    private void onDeleteResult(String body) {
        if (!checkResultValid(body)) return;
        Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
        // Tells the caller that something changed, even if this screen stays open.
        setResult(RESULT_OK);
        // The size still counts the deleted row, so 1 means the last agency is gone and there is
        // nothing left to show.
        if (agencies.size() == 1) {
            finish();
        } else {
            loadAgencies();
        }
    }

    private void onAgencyListResult(String body) {
        if (!checkResultValid(body)) return;
        ApiEchoAgencyList res = new ApiEchoAgencyList();
        res.parseJsonObject(body);
        // Cleared and refilled rather than reassigned, because the adapter holds this same list
        // instance.
        agencies.clear();
        agencies.addAll(res.parseItems());
        adapter.notifyDataSetChanged();
    }

    @OnClick public void onSHowOffer() {
        Intent intent = new Intent(this, AcvEchoDetailSent.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", echoItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Package-private so DeleteConfirmClickListener can call it once the user confirms. The reply
     * comes back through handleApiResponse under the delete path.
     */
    final void deleteAgencyRow(ApiEchoAgencyList.AgencyListItem rowItem) {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("Echo_Send_PK_ID", echoItem.pkId);
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("RowMainID", rowItem.agencyId);

            requestApi("/Echo/appEchoReplyMemberDelete.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAgencies() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("Echo_Send_PK_ID", echoItem.pkId);

            requestApi("/Echo/appEchoReplyMember.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_echo_agency_list);
        ButterKnife.bind(this);
        loadExtras();
        setupList();
        loadAgencies();
    }

    /**
     * Any other path is left to the base class, which also sees every reply before this switch.
     */
    @Override protected void handleApiResponse(String body, String path) {
        super.handleApiResponse(body, path);
        switch (path) {
            case "/Echo/appEchoReplyMember.php":
                onAgencyListResult(body);
                break;
            case "/Echo/appEchoReplyMemberDelete.php":
                onDeleteResult(body);
                break;
        }
    }

    /**
     * Reloads for every request code and result code, and always reports RESULT_OK upward, because
     * a chat opened from a row may have changed the list.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadAgencies();
        setResult(RESULT_OK);
    }

    @OnClick @Override public void onBack() {
        onBackPressed();
    }

}
