/*
 * Lists notices fetched from the server and opens one on tap. onCreate sets up the adapter over
 * the notices list, then requestNotices posts MainID, ClerkID and DeviceID to the notice path; the
 * reply comes back through handleApiResponse, which hands it to showNotices to refill the list. A
 * tap sends the chosen notice to AcvNoticeDetail as ITEM. When started from a push, back opens
 * AcvMain with a cleared task instead of just closing.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.data.ApiNoticeList;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvNoticeList extends AcvBase {
    private ApiNoticeList.Adapter adapter;
    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * The same instance is handed to the adapter in setupList, so showNotices refills it in place
     * and the field is never reassigned.
     */
    private ArrayList<ApiNoticeList.Notice> notices = new ArrayList<>();
    private boolean fromPush = false;
    @BindView(R.id.textNothing)
    public TextView textNothing;

    private void setupList() {
        this.list.setLayoutManager(new LinearLayoutManager(this));
        this.list.addItemDecoration(new ApiNoticeList.Adapter.SpacingDecoration(this));
        this.adapter = new ApiNoticeList.Adapter(this.notices);
        this.adapter.setOnItemClickListener(new ApiNoticeList.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(ApiNoticeList.Notice notice) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", notice);
                startActivityWithBundleAnim(AcvNoticeDetail.class, bundle);
            }
        });
        this.list.setAdapter(this.adapter);
    }

    private void showNotices(String response) {
        if (checkResultValid(response)) {
            ApiNoticeList apiNoticeList = new ApiNoticeList();
            apiNoticeList.parseJsonObject(response);
            this.notices.clear();
            this.notices.addAll(apiNoticeList.parseNotices());
            this.adapter.notifyDataSetChanged();
            // An empty result shows textNothing and hides the list; one or more notices does the
            // opposite.
            this.textNothing.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.INVISIBLE);
            this.list.setVisibility(this.adapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void requestNotices() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("MainID", getMainId());
            jSONObject.put("ClerkID", getClerkId());
            jSONObject.put("DeviceID", App.getMacAddress());
            requestApi("/Notice/APPnoticelist.php", jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String response, String path) {
        super.handleApiResponse(response, path);
        // 65535 means no match; the hash test is a quick filter and equals confirms it, so only
        // the notice path reaches showNotices and any other path stops here after the base class
        // has handled it.
        char c = 65535;
        if (path.hashCode() == -2113908967 && path.equals("/Notice/APPnoticelist.php")) {
            c = 0;
        }
        if (c == 0) {
            showNotices(response);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.fromPush) {
            startActivityClearTask(AcvMain.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_notice_list);
        ButterKnife.bind(this);
        this.fromPush = getIntent().getBooleanExtra("FROM_PUSH", false);
        onLoginReady();
        // The adapter must exist before the request, since the response handler calls
        // notifyDataSetChanged on it.
        setupList();
        requestNotices();
    }
}
