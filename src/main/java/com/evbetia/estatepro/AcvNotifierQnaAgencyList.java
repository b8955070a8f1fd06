/*
 * Lists the agencies tied to a reply offer passed in as ITEM and lets the user call one or open
 * its chat. onCreate binds views, reads the extras, builds the adapter and then asks the server
 * for the members, in that order, since requestMembers uses item and onMembersLoaded uses the
 * adapter. A successful result from the chat screen is passed up as this screen's own RESULT_OK.
 * Custom slide animations are applied on entry in onResume and on exit in finish.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ApiQnaAgency;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 회신매물 질문한 지사 리스트 보여주기
 */
public class AcvNotifierQnaAgencyList extends AcvBase {
    private ArrayList<ApiQnaAgency.AgencyItem> memberList = new ArrayList<>();
    private ApiQnaAgency.Adapter adapter;
    private ApiOfferPublicList.OfferItem item;
    /**
     * Defaults to true when SHOW_OFFER is absent; it sets the button's visibility and is forwarded
     * to the chat screen.
     */
    private boolean showOffer; // '등록된 매물보기' 버튼 표시 여부.

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.btnShowOffer) public Button btnShowOffer;

    @Override
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @OnClick
    public void onSHowOffer() {
        Intent intent = new Intent(this, AcvOfferMineDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void readIntentExtras() {
        // ITEM must be present, because requestMembers reads item.pkId.
        item = (ApiOfferPublicList.OfferItem) getIntent().getSerializableExtra("ITEM");
        showOffer = getIntent().getBooleanExtra("SHOW_OFFER", true);
        btnShowOffer.setVisibility(showOffer == true ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiQnaAgency.Adapter(this, memberList);
        adapter.setActionListener(new ApiQnaAgency.Adapter.AgencyActionListener() {
            @Override
            public void onCallClick(String number) {
                dialPhone(number);
            }

            @Override
            public void onItemClick(ApiQnaAgency.AgencyItem item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                // Passes showOffer on so the chat screen gets the same setting.
                bundle.putBoolean("SHOW_OFFER", showOffer);

                Intent intent = new Intent(AcvNotifierQnaAgencyList.this, AcvOfferMineQnaChatList.class);
                intent.putExtras(bundle);
                // Request code 20 is matched in onActivityResult to forward a RESULT_OK.
                startActivityForResult(intent, 20);
            }
        });

        list.setAdapter(adapter);
    }

    private void onMembersLoaded(String result) {
        // An invalid reply leaves the current list unchanged.
        if (checkResultValid(result) == false)
            return;

        ApiQnaAgency api = new ApiQnaAgency();
        api.parseJsonObject(result);
        // The list is replaced, not appended, on each reply.
        memberList.clear();
        memberList.addAll(api.parseAgencies());
        adapter.notifyDataSetChanged();
    }

    private void requestMembers() {
        try {
            JSONObject args = new JSONObject();
            args.put("MainID", getMainId());
            args.put("DeviceID", App.getMacAddress());
            args.put("IsSub", App.subFlag);
            args.put("ArticleAll_PK_ID", item.pkId);
            requestApi("/Alrim/appGetAlrimReplyMember.php", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/Alrim/appGetAlrimReplyMember.php":
                onMembersLoaded(result);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // Only RESULT_OK is forwarded; other results leave this screen's result as it was.
                if (resultCode == RESULT_OK)
                    setResult(RESULT_OK);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_qna_agency_list);
        ButterKnife.bind(this);
        readIntentExtras();
        setupList();
        requestMembers();
    }

    @Override
    protected void onResume() {
        overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }
}
