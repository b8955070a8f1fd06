/*
 * Shows the question-and-answer thread for one public offer as a chat list, along with the agency
 * behind the offer, and lets the user post replies. onCreate reads the offer and address from the
 * launching intent, sets up the swipe layout and adapter, then fires the agency-detail and
 * chat-list requests. Every reply arrives in handleApiResponse and is routed by request path to a
 * handler. The shared chatItems list backs the adapter: a full load clears and refills it, a
 * bottom swipe appends to it, and a successful send triggers a full reload.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ApiQnaChatList;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferPublicQnaChatList extends AcvBase {
    @BindView(R.id.list)
    public RecyclerView list;

    @BindView(R.id.etChat)
    public EditText etChat;

    @BindView(R.id.btnShowOffer)
    public Button btnShowOffer;

    /**
     * Read from the SHOW_OFFER extra, defaulting to true when the extra is absent; it decides
     * whether the offer-detail button appears.
     */
    private boolean showOffer;

    @BindView(R.id.textAgency)
    public TextView textAgency;
    @BindView(R.id.textAgencyCEO)
    public TextView textAgencyCEO;
    @BindView(R.id.textAgencyTel)
    public TextView textAgencyTel;
    @BindView(R.id.textAgencyHP)
    public TextView textAgencyHP;
    @BindView(R.id.textAgencyAddr)
    public TextView textAgencyAddr;

    @BindView(R.id.imgAgency)
    public ImageView imgAgency;

    @BindView(R.id.loSwipe)
    public SwipyRefreshLayout loSwipe;

    /**
     * Wraps chatItems itself, so every change to that list must be followed by a notify call on
     * this adapter.
     */
    private ApiQnaChatList.Adapter adapter;

    /**
     * Received from the intent and passed on unchanged to the detail screen.
     */
    public String address;

    /**
     * Supplies rowMainId for the agency request and alrimSendPk for every chat request, so it must
     * be read before any request is built.
     */
    private ApiOfferPublicList.OfferItem offerItem;

    /**
     * The one list this screen shares with the adapter. It is changed in place and never
     * reassigned, so the adapter always sees the current contents.
     */
    private ArrayList<ApiQnaChatList.ChatItem> chatItems = new ArrayList<>();
    /**
     * Filled from the agency-detail reply by bindAgencyInfo.
     */
    private AgencyInfo agencyInfo = new AgencyInfo();

    @OnClick(R.id.btnChat)
    public void onChat() {
        // sendChat reads etChat itself, so the field can only be cleared after the call.
        sendChat();
        etChat.setText("");
    }

    @OnClick(R.id.btnShowOffer)
    public void onSHowOffer() {
        // Opens the detail screen with the same ITEM and ADDR values this screen was started with.
        Intent it = new Intent(this, AcvOfferPublicDetail.class);
        Bundle bs = new Bundle();
        bs.putSerializable("ITEM", offerItem);
        bs.putString("ADDR", address);
        it.putExtras(bs);
        startActivity(it);
    }

    private void readIntentExtras() {
        offerItem = (ApiOfferPublicList.OfferItem)getIntent().getSerializableExtra("ITEM");
        address = getIntent().getStringExtra("ADDR");
        showOffer = getIntent().getBooleanExtra("SHOW_OFFER", true);
        // GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
        btnShowOffer.setVisibility(showOffer ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        loSwipe.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling up at the bottom appends through the separate refresh path, while
                // pulling down at the top reloads the whole thread.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    requestRefreshList();
                } else if (direction == SwipyRefreshLayoutDirection.TOP) {
                    requestChatList();
                }
                // The spinner stops at once because the replies come back later through
                // handleApiResponse, not here.
                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ApiQnaChatList.Adapter(chatItems);
        list.setAdapter(adapter);
    }

    protected void requestAgencyDetail() {
        try {
            JSONObject o = new JSONObject();
            o.put("MainID", getMainId());
            o.put("RowMainID", offerItem.rowMainId);
            o.put("DeviceID", App.getMacAddress());
            o.put("IsSub", App.subFlag);
            o.put("ClerkID", getClerkId());
            // The reply comes back to handleApiResponse under this path and goes to
            // bindAgencyInfo.
            requestApi("/Public/appGetAgencyDetail.php", o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAgencyInfo(String response) {
        // An invalid reply leaves the agency text and image as they were.
        if (!checkResultValid(response)) {
            return;
        }

        agencyInfo.parseJsonObject(response);

        textAgency.setText(agencyInfo.agencyName);
        textAgencyAddr.setText(agencyInfo.agencyAddr);
        textAgencyTel.setText(agencyInfo.phone);
        textAgencyHP.setText(agencyInfo.cellPhone);
        // After the image call, a response.getCode() value other than 200 puts the no_image_agency
        // drawable back.
        apiClient.id(imgAgency)
                .image(agencyInfo.photo1, false,false,500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                    @Override
                    protected void callback(String imageUrl, ImageView view, Bitmap loadedImage, AjaxStatus response) {
                        // The base callback runs first so the loader can place the bitmap. The
                        // check below then overrides it on failure.
                        super.callback(imageUrl, view, loadedImage, response);
                        if (response.getCode() != 200) {
                            apiClient.id(imgAgency).image(R.drawable.no_image_agency);
                        }
                    }
                });
    }

    private void onQnaListLoaded(String response) {
        if (!checkResultValid(response)) {
            return;
        }

        ApiQnaChatList result = new ApiQnaChatList();
        result.parseJsonObject(response);

        // A full reload replaces the contents, so repeated top swipes do not duplicate entries.
        chatItems.clear();
        chatItems.addAll(result.parseChats());

        adapter.notifyDataSetChanged();

        // The scroll is posted so it runs after the adapter change. The newest message is last in
        // the list.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.scrollToPosition(chatItems.size() - 1);
            }
        });
    }

    private void onChatSent(String response) {
        // On success the thread is reloaded in full, so the new reply appears in the order the
        // server gives.
        if (checkResultValid(response)) {
            etChat.setText("");
            requestChatList();
        } else {
            Toast.makeText(this, "답변 등록 실패", Toast.LENGTH_SHORT).show();
        }
    }

    private void onQnaListAppended(String response) {
        if (!checkResultValid(response)) {
            return;
        }

        ApiQnaChatList result = new ApiQnaChatList();
        result.parseJsonObject(response);

        // old is where the insert starts. With 10 items and 3 new ones, positions 10 to 12 are
        // notified.
        int old = chatItems.size();
        chatItems.addAll(result.parseChats());
        adapter.notifyItemRangeInserted(old, result.parseChats().size());

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.scrollToPosition(chatItems.size() - 1);
            }
        });
    }

    /**
     * Uses the same endpoint as requestRefreshList, whose reply comes back under its own path in
     * handleApiResponse.
     */
    private void requestChatList() {
        try {
            JSONObject o = new JSONObject();
            o.put("MainID", getMainId());
            o.put("DeviceID", App.getMacAddress());
            o.put("IsSub", App.subFlag);
            o.put("Alrim_Send_PK_ID", offerItem.alrimSendPk);
            requestApi("/Alrim/AppAlrimReplyReplyList.php", o);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void sendChat() {
        // Empty input sends nothing.
        if (etChat.getText().toString().length() == 0) {
            return;
        }

        try {
            JSONObject o = new JSONObject();
            o.put("MainID", getMainId());
            o.put("Content", etChat.getText().toString());
            o.put("DeviceID", App.getMacAddress());
            o.put("IsSub", App.subFlag);
            o.put("SendType", "Send");
            // The send call keys the id as Alrim_PK_ID, while both list calls use
            // Alrim_Send_PK_ID. All of them take the value from alrimSendPk.
            o.put("Alrim_PK_ID", offerItem.alrimSendPk);
            requestApi("/Alrim/AppAlrimSendReply.php", o);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The input is cleared as soon as the request is issued, without waiting for the reply.
        etChat.setText("");
    }

    private void requestRefreshList() {
        try {
            JSONObject o = new JSONObject();
            o.put("MainID", getMainId());
            o.put("DeviceID", App.getMacAddress());
            o.put("IsSub", App.subFlag);
            o.put("Alrim_Send_PK_ID", offerItem.alrimSendPk);

            // This SendType is the only difference in the request body from requestChatList.
            o.put("SendType", "Refresh");

            // The same URL as requestChatList, but handed back under its own path, so the reply to
            // this call is routed to the append path whatever was asked before it.
            requestApiWithBase(API_HOST + "/Alrim", "/AppAlrimReplyReplyList.php", o);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        // Dispatches on the path string given when the request was made. Paths not listed are left
        // to the base class alone.
        switch (url) {
            case "/Public/appGetAgencyDetail.php" :
                bindAgencyInfo(response);
                break;
            case "/Alrim/AppAlrimReplyReplyList.php" :
                onQnaListLoaded(response);
                break;
            case "/AppAlrimReplyReplyList.php" :
                onQnaListAppended(response);
                break;
            case "/Alrim/AppAlrimSendReply.php" :
                onChatSent(response);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after finishing.
        overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_qna_chat_list);
        ButterKnife.bind(this);

        // Must run before the requests because they read offerItem. setupList must also come first
        // so the adapter exists when replies arrive.
        readIntentExtras();

        setupList();

        requestAgencyDetail();
        requestChatList();
    }

    @Override
    protected void onResume() {
        // The enter animation is set on every resume.
        overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }
}
