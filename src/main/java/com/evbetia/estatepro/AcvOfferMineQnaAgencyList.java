/*
 * Lists the agencies that replied about one of the user's offers and lets the user call one or
 * open a chat with it. onCreate binds the views, then readIntent takes the offer from the "ITEM"
 * extra, setupList attaches an adapter over the agencyItems list, and requestAgencies posts the
 * offer's id to the server. The response comes back through handleApiResponse and replaces the
 * list contents in place. requestAgencies reads offerItem, so it has to run after readIntent.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ApiQnaAgency;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferMineQnaAgencyList extends AcvBase {
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.btnShowOffer)
    public Button btnShowOffer;

    private ApiQnaAgency.Adapter adapter;
    /**
     * This is the list the adapter shows. It is cleared and refilled rather than replaced, so the
     * adapter always holds the same instance.
     */
    private ArrayList<ApiQnaAgency.AgencyItem> agencyItems = new ArrayList<>();
    private ApiOfferMineList.OfferItem offerItem;
    /**
     * This flag comes from the "SHOW_OFFER" extra, defaults to true, and is passed on to the chat
     * screen.
     */
    private boolean showOffer;

    private void readIntent() {
        offerItem = (ApiOfferMineList.OfferItem) getIntent().getSerializableExtra("ITEM");
        // If the activity was started without the offer extra, it closes itself.
        if (offerItem == null) {
            finish();
            return;
        }
        showOffer = getIntent().getBooleanExtra("SHOW_OFFER", true);
        btnShowOffer.setVisibility(showOffer ? View.VISIBLE : View.GONE);
    }
    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiQnaAgency.Adapter(this, agencyItems);
        adapter.setActionListener(new ApiQnaAgency.Adapter.AgencyActionListener() {
            @Override
            public void onCallClick(String phone) {
                // A tap on an item's call button dials that agency's number through the base
                // class.
                dialPhone(phone);
            }

            @Override
            public void onItemClick(ApiQnaAgency.AgencyItem item) {
                // The chat screen gets the agency as "ITEM", the offer as "OFFER_ITEM", the
                // offer's pkId as "PK_ID", and the flag. These are the keys
                // AcvOfferMineQnaChatList.showAgency reads.
                Bundle b = new Bundle();
                b.putSerializable("ITEM", item);
                b.putSerializable("OFFER_ITEM", offerItem);
                b.putInt("PK_ID", offerItem.pkId);
                b.putBoolean("SHOW_OFFER", showOffer);
                startActivityWithBundleAnim(AcvOfferMineQnaChatList.class, b);
            }
        });
        list.setAdapter(adapter);

    }

    private void onAgenciesLoaded(String json) {
        // A result that fails the validity check leaves the current list shown unchanged.
        if (checkResultValid(json)) {
            ApiQnaAgency apiQnaAgency = new ApiQnaAgency();
            apiQnaAgency.parseJsonObject(json);
            agencyItems.clear();
            agencyItems.addAll(apiQnaAgency.parseAgencies());
            // A full dataset change is signalled because the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    }

    private void requestAgencies() {
        try {
            JSONObject j = new JSONObject();
            // The request names the user, the offer's pkId, the device and the subscription flag
            // kept in App.
            j.put("MainID", getMainId());
            j.put("ArticleAll_PK_ID", offerItem.pkId);
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            requestApi("/Alrim/appGetAlrimReplyMember.php",  j);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String json, String api) {
        // The base class sees every response before the path switch below handles it.
        super.handleApiResponse(json, api);
        switch (api) {
            case "/Alrim/appGetAlrimReplyMember.php":
                onAgenciesLoaded(json);
                break;
        }
    }

    @Override
    @OnClick
    public void onBack() {
        // The binding attaches this handler to btnBack.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_qna_agency_list);
        ButterKnife.bind(this);

        readIntent();
        setupList();
        requestAgencies();
    }
    @OnClick
    public void onSHowOffer() {
        // This opens the offer detail with the same "ITEM" and "PK_ID" keys the chat screen uses.
        Bundle b = new Bundle();
        b.putSerializable("ITEM", offerItem);
        b.putInt("PK_ID", offerItem.pkId);
        startActivityWithBundleAnim(AcvOfferMineDetail.class, b);
    }
}
