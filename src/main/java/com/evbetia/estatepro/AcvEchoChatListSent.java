/*
 * Shows one conversation thread with an agency. On creation it loads the agency's details and the
 * reply list, shows the replies in a RecyclerView, and posts new replies. Every request goes out
 * through requestApi or requestApiWithBase, and each answer comes back to handleApiResponse, which
 * picks showAgency, loadChats, appendChats or onReplySent by the returned path. Sending is a
 * chain: onChat fetches the thread under the short path, appendChats adds what came back,
 * sendReply posts the typed text while fromChatSend is set, and onReplySent clears the flag and
 * reloads the whole list. The chats list is shared by the adapter and both list handlers, so it is
 * changed in place and each change is followed by an adapter notification.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

import com.evbetia.estatepro.data.ApiEchoAgencyList;
import com.evbetia.estatepro.data.ApiEchoChatList;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoChatListSent extends AcvBase {

    @BindView(R.id.loSwipe) public SwipyRefreshLayout loSwipe;
    @BindView(R.id.textDeleted) public TextView textDeleted;

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.etChat) public EditText etChat;
    @BindView(R.id.textAgency) public TextView textAgency;
    @BindView(R.id.imgAgency) public ImageView imgAgency;
    @BindView(R.id.textAgencyCEO) public TextView textAgencyCEO;
    @BindView(R.id.textAgencyTel) public TextView textAgencyTel;
    @BindView(R.id.textAgencyHP) public TextView textAgencyHP;
    @BindView(R.id.textAgencyAddr) public TextView textAgencyAddr;

    // 전달인자
    private ApiEchoAgencyList.AgencyListItem agencyItem;
    /**
     * Both extras are read in loadExtras, and their agencyId fields feed every request. A missing
     * extra makes the parameter building throw inside the request's try block, so that request is
     * never sent.
     */
    private ApiEchoListSent.EchoItem echoItem;

    /**
     * Set by onChat and cleared in onReplySent, or in sendReply when the input is empty. While it
     * is true, any append response triggers sendReply.
     */
    private boolean fromChatSend = false;

    /**
     * Shared with chatAdapter, which is built from it in setupList. loadChats replaces its
     * contents and appendChats extends them.
     */
    private ArrayList<ApiEchoChatList.ChatMessage> chats = new ArrayList<>();
    private ApiEchoChatList.Adapter chatAdapter;
    /**
     * Filled by showAgency. The dial listeners read its fields at click time, so they use the most
     * recently parsed values.
     */
    private AgencyInfo agencyDetail = new AgencyInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_echo_chat_list);
        // Binding needs the layout set above, or the required views cannot be found.
        ButterKnife.bind(this);

        // 전달인자
        this.loadExtras();

        // Extras are read first because the swipe handlers and both loads read agencyItem and
        // echoItem.
        setupList();
        loadAgencyDetail();
        loadReplies();
    }
    // 전달인자 처리
    private void loadExtras() {
        // 전달인자  : Extras
        Intent intent = getIntent();
        this.agencyItem = (ApiEchoAgencyList.AgencyListItem)intent.getSerializableExtra("ITEM");
        this.echoItem = (ApiEchoListSent.EchoItem)intent.getSerializableExtra("ECHO");
    }
    private void setupList() {
        this.loSwipe.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A bottom swipe appends newer replies through refreshReplies, and a top swipe
                // reloads the whole thread through loadReplies.
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    refreshReplies();
                }
                else if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadReplies();
                }
                // The spinner is stopped here in the listener, not in the response handlers.
                loSwipe.setRefreshing(false);
            }
        });
        this.list.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ApiEchoChatList.Adapter(chats);
        this.list.setAdapter(chatAdapter);
    }

    // 광고업자 상세정보
    private void showAgency(String result) {
        // An invalid result returns early and leaves the previously shown agency fields unchanged.
        if (!checkResultValid(result)) return;

        agencyDetail.parseJsonObject(result);
        this.textAgency.setText(agencyDetail.agencyName);
        this.textAgencyAddr.setText(agencyDetail.agencyAddr);
        this.textAgencyTel.setText(agencyDetail.phone);
        this.textAgencyHP.setText(agencyDetail.cellPhone);

        // The listeners are set again on every call, and each one dials whatever agencyDetail
        // holds when tapped.
        this.textAgencyTel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialPhone(agencyDetail.phone);
            }
        });
        this.textAgencyHP.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialPhone(agencyDetail.cellPhone);
            }
        });

        // 사업자 사진
        this.apiClient.id(this.imgAgency).image(
            agencyDetail.photo1, false, false, 500, R.drawable.no_image_agency,
            new BitmapAjaxCallback() {
                @Override protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus status) {
                    super.callback(url, view, bitmap, status);
                    // Any status other than 200 puts the placeholder drawable back after the
                    // default handling has run.
                    if (status.getCode() != 200) {
                        apiClient.id(imgAgency).image(R.drawable.no_image_agency);
                    }
                }
            }
        );
    }

    // 대화 목록
    private void loadChats(String result) {
        if (!checkResultValid(result)) return;

        ApiEchoChatList api = new ApiEchoChatList();
        api.parseJsonObject(result);

        // The deleted notice is shown only when the parsed answer marks the thread as deleted.
        this.textDeleted.setVisibility(api.isDeleted() ? View.VISIBLE : View.GONE);

        // A full reload: the old items are dropped rather than merged.
        this.chats.clear();
        this.chats.addAll(api.parseItems());
        this.chatAdapter.notifyDataSetChanged();

        // 맨 아래로
        new Handler().post(new Runnable() {
            @Override public void run() {
                // Posted so the scroll runs after the adapter change is handled; with 5 chats this
                // scrolls to position 4, the newest.
                list.scrollToPosition(chats.size() -1);
            }
        });
    }

    // 메시지보내기 후
    private void onReplySent(String result) {
        // The flag is cleared before the result is checked, so even a failed send stops a later
        // append response from posting the text again.
        this.fromChatSend = false;

        // The dialog was shown by sendReply.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!checkResultValid(result)) {
            Toast.makeText(this, "댓글 등록에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // 업데이트
        loadReplies();
    }

    /**
     * Unlike loadChats, this keeps the current items and adds the fetched ones after them.
     */
    private void appendChats(String result) {
        if (!checkResultValid(result)) return;

        ApiEchoChatList api = new ApiEchoChatList();
        api.parseJsonObject(result);

        // With 5 chats and 3 fetched, this notifies an insert at position 5 of 3 items and then
        // scrolls to position 7.
        int startPosition = chats.size();

        this.chats.addAll(api.parseItems());
        this.chatAdapter.notifyItemRangeInserted(startPosition, api.parseItems().size());

        // 맨 아래로
        new Handler().post(new Runnable() {
            @Override public void run() {
                list.scrollToPosition(chats.size() -1);
            }
        });
    }

    private void sendReply() {
        // Empty input ends the send chain: the flag is cleared, and no dialog or request is made.
        if (etChat.getText().toString().length() == 0) {
            this.fromChatSend = false;
            return;
        }

        try {
            // Dismissed in onReplySent when the answer arrives.
            progressDialog.show();

            JSONObject param = new JSONObject();
            param.put("MainID", this.getMainId());
            param.put("ClerkID", this.getClerkId());
            param.put("Content", this.etChat.getText().toString());
            param.put("DeviceID", App.getMacAddress());
            param.put("AgencyName", agencyItem.agencyName);
            param.put("SendType", "Reply");
            param.put("RowMainID", agencyItem.agencyId);
            param.put("Echo_PK_ID", echoItem.agencyId);

            // The answer comes back under this path and goes to onReplySent.
            requestApi("/Echo/appEchoSendReply.php", param);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The input is cleared once the request is issued, and also when building the parameters
        // throws.
        etChat.setText("");
    }

    // Event handler
    @Override
    @OnClick public void onBack() { onBackPressed(); }

    @OnClick public void onSHowOffer() {
        Intent intent = new Intent(this, AcvEchoDetailSent.class);
        Bundle extras = new Bundle();
        extras.putSerializable("ITEM", this.agencyItem);
        extras.putSerializable("ITEM", this.echoItem);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @OnClick public void onChat() {
        // Sending starts with a refresh instead of sendReply, so replies that came in meanwhile
        // are appended before the new one is posted.
        fromChatSend = true;
        refreshReplies();
    }

    private void refreshReplies() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", agencyItem.agencyId);
            param.put("SW", 1);
            param.put("SendType", "Refresh");
            param.put("DeviceID", App.getMacAddress());
            param.put("Echo_PK_ID", echoItem.agencyId);

            // The same URL as loadReplies, but handed back under its own path, so the answer is
            // routed to appendChats whatever was asked before it.
            requestApiWithBase(API_HOST + "/Echo", "/appEchoReplyReplyList.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its answer goes to loadChats, which replaces the list. It runs on creation, on a top swipe
     * and after a successful send.
     */
    private void loadReplies() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", agencyItem.agencyId);
            param.put("SW", 1);
            param.put("DeviceID", App.getMacAddress());
            param.put("RowMainID", agencyItem.agencyId);
            param.put("Echo_PK_ID", echoItem.agencyId);

            requestApi("/Echo/appEchoReplyReplyList.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its answer is routed to showAgency.
     */
    protected void loadAgencyDetail() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", this.getMainId());
            param.put("RowMainID", agencyItem.agencyId);
            param.put("DeviceID", App.getMacAddress());
            param.put("ClerkID", this.getClerkId());

            requestApi("/Public/appGetAgencyDetail.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // API 결과 핸들러
    @Override
    protected void handleApiResponse(String result, String url) {

        // The base handler runs first for every answer. Paths not listed below are ignored here.
        super.handleApiResponse(result, url);

        switch (url) {
            case "/Public/appGetAgencyDetail.php":
                showAgency(result);
                break;
            // Both loadReplies and refreshReplies use this URL; refreshReplies's answer comes
            // back under the path it was sent with.
            case "/Echo/appEchoReplyReplyList.php":
                // 채팅 송신 후 목록 업데이트
                loadChats(result);
                break;
            case "/appEchoReplyReplyList.php":
                // 채팅 업데이트 후 메시지 전송
                appendChats(result);
                // Only a refresh started by onChat posts the text; a bottom-swipe refresh only
                // appends.
                if (fromChatSend) {
                    sendReply();
                }
                break;
            case "/Echo/appEchoSendReply.php":
                onReplySent(result);
                break;
        }
    }

    /**
     * Shows the macro picker in loFragMacro on the back stack. A picked text is added to the input
     * and the picker is popped.
     */
    @OnClick public void onMacro() {
        final FragPrefMacroReply fragMacro = FragPrefMacroReply.newInstance(this, true);
        fragMacro.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override public void onSaved()
            {
                onBackPressed();
            }

            @Override public void onInputText(String text) {
                StringBuilder s = new StringBuilder(etChat.getText().toString());
                // With "abc" in the input and "def" picked, the result is "abc\ndef"; with empty
                // input it is just "def".
                if (s.length() > 0) {
                    s.append("\n");
                }
                s.append(text);
                etChat.setText(s.toString());
                getSupportFragmentManager().popBackStack();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
        ft.replace(R.id.loFragMacro, fragMacro); // 프래그먼트
        // The back stack entry lets onBackPressed and popBackStack remove the picker instead of
        // closing the activity.
        ft.addToBackStack("");           // 백스택
        ft.commit();
    }

    @Override
    protected void onResume() {
        // 에니메이션
        overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after finishing so that it applies to the closing transition.
        overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }

}
