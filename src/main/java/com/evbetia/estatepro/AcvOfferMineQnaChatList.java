/*
 * Shows the chat between the user and one agency about an offer. onCreate binds the views, fills
 * the header from intent extras, sets up the swipe layout and list, then requests the agency
 * detail and the full chat list. All server calls answer through handleApiResponse, which
 * dispatches by request path: the detail refills the header, the full list replaces chatItems, the
 * refresh result is appended at the end, and a sent reply triggers a full reload. chatItems is the
 * adapter's list, so every change to it is made in place and followed by a matching notify call.
 */
package com.evbetia.estatepro;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.androidquery.AQuery;

import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ApiQnaAgency;
import com.evbetia.estatepro.data.ApiQnaChatList;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferMineQnaChatList extends AcvBase {
    private ArrayList<ApiQnaChatList.ChatItem> chatItems = new ArrayList<>();
    private ApiQnaChatList.Adapter adapter;
    private ApiQnaAgency.AgencyItem agencyItem;
    private ApiOfferMineList.OfferItem offerItem;
    /**
     * agencyDetail exists from the start, so the dial lambdas set later read its fields at click
     * time.
     */
    private AgencyInfo agencyDetail = new AgencyInfo();
    @BindView(R.id.imgAgency)
    public ImageView imgAgency;
    @BindView(R.id.textAgency)
    public TextView textAgency;
    @BindView(R.id.textAgencyHP)
    public TextView textAgencyHP;
    @BindView(R.id.textAgencyTel)
    public TextView textAgencyTel;
    @BindView(R.id.textAgencyAddr)
    public TextView textAgencyAddr;
    @BindView(R.id.textAgencyCEO)
    public TextView textAgencyCEO;
    @BindView(R.id.etChat)
    public EditText etChat;
    @BindView(R.id.btnShowOffer)
    public Button btnShowOffer;
    @BindView(R.id.loSwipe)
    public SwipyRefreshLayout loSwipe;
    @BindView(R.id.list)
    public RecyclerView list;
    /**
     * pkId comes from the "PK_ID" extra (0 if absent) and is passed to the offer detail screen.
     */
    private int pkId;
    /**
     * onChat raises this flag and sendReply clears it at once. onChatAppended calls sendReply
     * again only when the flag is still raised.
     */
    private boolean sendPending = false;

    private void showAgency() {
        // The agency from the "ITEM" extra is needed throughout: its memberId and pkId key every
        // request this screen makes.
        agencyItem = (ApiQnaAgency.AgencyItem) getIntent().getSerializableExtra("ITEM");
        offerItem = (ApiOfferMineList.OfferItem) getIntent().getSerializableExtra("OFFER_ITEM");
        pkId = getIntent().getIntExtra("PK_ID", 0);
        boolean showOffer = getIntent().getBooleanExtra("SHOW_OFFER", true);
        btnShowOffer.setVisibility(showOffer ? View.VISIBLE : View.GONE);

        // The first photo path is built from the agency's memberId and photo file name. It is
        // replaced once the detail response arrives.
        String photoUrl = "https://image4.realty-images.example:8443/images/" + agencyItem.memberId + "/Agency/" + agencyItem.photo;
        apiClient.id(imgAgency);
        // AQuery loads into the view picked by id(), with memory and file caching on and no target
        // width. no_image serves as both the placeholder and the fallback, and the image fades in.
        apiClient.image(photoUrl, true, true, 0, R.drawable.no_image, BitmapFactory.decodeResource(getResources(), R.drawable.no_image), AQuery.FADE_IN);
        textAgency.setText(agencyItem.agencyName);
        textAgencyAddr.setText(agencyItem.address);
        textAgencyTel.setText(agencyItem.phone);
        textAgencyHP.setText(agencyItem.cellPhone);
    }

    private void setupRefreshAndList() {
        loSwipe.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the bottom fetches entries to append, while pulling from the top
                // reloads the whole list.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    requestRefresh();
                } else if (direction == SwipyRefreshLayoutDirection.TOP) {
                    requestChatList();
                }
                // The spinner is stopped right away. Results arrive later through
                // handleApiResponse.
                loSwipe.setRefreshing(false);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiQnaChatList.Adapter(chatItems);
        list.setAdapter(adapter);
    }

    private void onAgencyDetailLoaded(String json) {
        if (checkResultValid(json)) {
            agencyDetail.parseJsonObject(json);

            // The detail response overrides the intent values; the address comes from agencyAddr
            // here, not address.
            textAgency.setText(agencyDetail.agencyName);
            textAgencyAddr.setText(agencyDetail.agencyAddr);
            textAgencyTel.setText(agencyDetail.phone);
            textAgencyHP.setText(agencyDetail.cellPhone);
            // The phone numbers become tappable only after the detail loads, and each dials the
            // matching detail number.
            textAgencyTel.setOnClickListener((v) -> dialPhone(agencyDetail.phone));
            textAgencyHP.setOnClickListener((v) -> dialPhone(agencyDetail.cellPhone));

            apiClient.id(imgAgency);
            // photo1 is used as a full URL, with no_image_public as placeholder and fallback.
            apiClient.image(agencyDetail.photo1, true, true, 0, R.drawable.no_image_public, BitmapFactory.decodeResource(getResources(), R.drawable.no_image_public), AQuery.FADE_IN);
        }
    }
    private void onChatListLoaded(String json) {
        if (checkResultValid(json)) {
            ApiQnaChatList apiQnaChatList = new ApiQnaChatList();
            apiQnaChatList.parseJsonObject(json);
            chatItems.clear();
            chatItems.addAll(apiQnaChatList.parseChats());
            adapter.notifyDataSetChanged();

            // The scroll is posted so it runs after the adapter change, landing on the last item,
            // the newest message.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    list.scrollToPosition(chatItems.size() - 1);
                }
            });
        }
    }

    private void onReplySent(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On success the input is cleared and the full list reloaded, so the new reply appears as
        // stored. Otherwise a short toast is shown.
        if (checkResultValid(json)) {
            etChat.setText("");
            requestChatList();
        } else
            Toast.makeText(this, "답변 등록 실패", Toast.LENGTH_SHORT).show();
    }

    private void onChatAppended(String json) {
        if (checkResultValid(json)) {
            ApiQnaChatList apiQnaChatList = new ApiQnaChatList();
            apiQnaChatList.parseJsonObject(json);
            // sz is taken before adding, so it is the first new index. For example, 10 existing
            // items plus 3 new ones notifies positions 10 to 12.
            int sz = chatItems.size();
            chatItems.addAll(apiQnaChatList.parseChats());
            // parseChats is called a second time only for the count, which must equal the number
            // just added.
            adapter.notifyItemRangeInserted(sz, apiQnaChatList.parseChats().size());

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    list.scrollToPosition(chatItems.size() - 1);
                }
            });
            Log.d("Tag", "send chat " + sendPending);
            if (sendPending) {
                sendReply();
            }
        }
    }

    private void requestChatList() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("RowMainID", agencyItem.memberId);
            j.put("DeviceID", App.getMacAddress());
            // The agency's pkId keys the list. requestRefresh sends the same fields plus SendType
            // "Refresh".
            j.put("Alrim_Send_PK_ID", agencyItem.pkId);
            requestApi("/Alrim/AppAlrimReplyReplyList.php", j);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void  sendReply() {
        // The flag is cleared first, so a later onChatAppended does not send the same text again.
        sendPending = false;
        try {
            // onReplySent dismisses the dialog when the response arrives.
            progressDialog.show();
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            // The text is read here, before the input is cleared at the end of this method without
            // waiting for the result.
            j.put("Content", etChat.getText().toString());
            j.put("DeviceID", App.getMacAddress());
            j.put("SendType", "Reply");
            j.put("RowMainID", agencyItem.memberId);
            j.put("Alrim_PK_ID", agencyItem.pkId);
            requestApi("/Alrim/AppAlrimSendReply.php", j);

        } catch (Exception e) {
            e.printStackTrace();
        }

        etChat.setText("");
    }
    private void requestRefresh() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("RowMainID", agencyItem.memberId);
            j.put("Alrim_Send_PK_ID", agencyItem.pkId);
            j.put("DeviceID", App.getMacAddress());
            // SendType "Refresh" is the one field that sets this request apart from
            // requestChatList.
            j.put("SendType", "Refresh");
            // The same URL as requestChatList, but handed back under its own path, so the
            // response takes the append path whatever was asked before it.
            requestApiWithBase(API_HOST + "/Alrim", "/AppAlrimReplyReplyList.php", j);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String json, String api) {
        super.handleApiResponse(json, api);
        // Cases match the exact path given to the request. Paths not listed are handled only by
        // the base class.
        switch (api) {
            case "/Public/appGetAgencyDetail.php":
                onAgencyDetailLoaded(json);
                break;
            case "/Alrim/AppAlrimReplyReplyList.php":
                onChatListLoaded(json);
                break;
            case "/AppAlrimReplyReplyList.php":
                onChatAppended(json);
                break;
            case "/Alrim/AppAlrimSendReply.php":
                onReplySent(json);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open macro fragment from the back stack, and leaves the screen only
        // when none is open.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onChat() {
        // Empty input sends nothing, but text made only of spaces still passes this check.
        if (etChat.getText().toString().length() == 0)
            return;

        sendPending = true;
        sendReply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_qna_chat_list);
        ButterKnife.bind(this);

        showAgency();
        setupRefreshAndList();
        requestAgencyDetail();
        requestChatList();
    }

    @OnClick
    public void onMacro() {
        FragPrefMacroReply frag = FragPrefMacroReply.newInstance(this);
        frag.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override
            public void onSaved() {
            }

            @Override
            public void onInputText(String reply) {
                // A chosen macro closes the fragment and fills the input without sending it.
                getSupportFragmentManager().popBackStack();
                etChat.setText(reply);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The four animations cover entering, leaving and the reverse when the fragment is popped.
        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        ft.replace(R.id.loFrag, frag);
        // Adding the fragment to the back stack is what lets onBackPressed pop it.
        ft.addToBackStack("");
        ft.commit();

    }

    @OnClick
    public void onSHowOffer() {
        Bundle b = new Bundle();
        b.putSerializable("ITEM", offerItem);
        // The id passed on is the intent's pkId, not offerItem's.
        b.putInt("PK_ID", pkId);
        startActivityWithBundleAnim(AcvOfferMineDetail.class, b);
    }

    protected void requestAgencyDetail() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("RowMainID", agencyItem.memberId);
            j.put("DeviceID", App.getMacAddress());
            // The detail request also sends ClerkID, and RowMainID is the agency's memberId.
            j.put("ClerkID", getClerkId());
            requestApi("/Public/appGetAgencyDetail.php",  j);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
