/*
 * Chat thread for one received echo item, with a header showing the other agency. onCreate asks
 * for the agency detail and the whole reply list at the same time, and handleApiResponse tells the
 * answers apart by request path. Sending takes three steps: onChat sets sendAfterRefresh and asks
 * for new replies. The appended answer then triggers sendReply. Its answer reloads the whole
 * thread. A swipe at the bottom appends new replies and a swipe at the top reloads everything. The
 * reply list is changed in place so the adapter keeps showing the same instance.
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.data.ApiEchoChatList;
import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoChatListGot extends AcvBase {

    /**
     * Swipe container whose pull direction picks between appending and a full reload.
     */
    @BindView(R.id.loSwipe) public SwipyRefreshLayout loSwipe;

    @BindView(R.id.btnShowEcho) public Button btnShowEcho;
    @BindView(R.id.btnMacro) public Button btnMacro;
    @BindView(R.id.textDeleted) public TextView textDeleted;

    // 채팅 목록
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.etChat) public EditText etChat;

    // Agency Info
    @BindView(R.id.textAgency) public TextView textAgency;
    /**
     * Bound as optional, unlike the other header views.
     */
    @BindView(R.id.imgAgency) public ImageView imgAgency;
    @BindView(R.id.textAgencyCEO) public TextView textAgencyCEO;
    @BindView(R.id.textAgencyTel) public TextView textAgencyTel;
    @BindView(R.id.textAgencyHP) public TextView textAgencyHP;
    @BindView(R.id.textAgencyAddr) public TextView textAgencyAddr;

    // 원글
    private ApiEchoListGot.EchoDetailData echoItem;

    // 업체
    private AgencyInfo agencyInfo = new AgencyInfo();

    // 채팅 목록
    private ArrayList<ApiEchoChatList.ChatMessage> chats = new ArrayList<>();
    private ApiEchoChatList.Adapter chatAdapter;

    /**
     * echoItem must be present, since every request here reads its pkId, rowMainId or agencyName.
     * The echo button is shown unless the caller passes false.
     */
    private void loadExtras() {
        echoItem = (ApiEchoListGot.EchoDetailData) getIntent().getSerializableExtra("ITEM");
        boolean showBtn = getIntent().getBooleanExtra("SHOW_BTN_ECHO", true);
        btnShowEcho.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        // Both refresh methods only send a request, and the spinner is hidden at once instead of
        // waiting for the answer.
        loSwipe.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    refreshReplies();
                } else if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadReplies();
                }
                loSwipe.setRefreshing(false);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ApiEchoChatList.Adapter(chats);
        list.setAdapter(chatAdapter);
    }

    // 상대 업체 정보
    private void showAgency(String body) {
        // The click listeners read agencyInfo when tapped, so they dial whatever numbers the
        // latest parse left in that object.
        if (!checkResultValid(body)) return;

        agencyInfo.parseJsonObject(body);
        textAgency.setText(agencyInfo.agencyName);
        textAgencyAddr.setText(agencyInfo.agencyAddr);
        textAgencyTel.setText(agencyInfo.phone);
        textAgencyHP.setText(agencyInfo.cellPhone);

        textAgencyTel.setOnClickListener(view -> dialPhone(agencyInfo.phone));
        textAgencyHP.setOnClickListener(view -> dialPhone(agencyInfo.cellPhone));

        apiClient.id(imgAgency);
        apiClient
                .image(agencyInfo.photo1, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
                    @Override protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus result) {
                        super.callback(url, view, bitmap, result);
                        // Any status code other than 200 puts the placeholder image back in the
                        // view.
                        if (result.getCode() != 200) {
                            apiClient.id(imgAgency);
                            apiClient.image(R.drawable.no_image_agency);
                        }
                    }
                });
    }

    // 전체 채팅 목록 로드
    private void loadChats(String body) {
        // Replaces the whole thread and jumps to the newest message, which is the last one in the
        // list.
        if (!checkResultValid(body)) return;

        ApiEchoChatList chatRes = new ApiEchoChatList();
        chatRes.parseJsonObject(body);

        chats.clear();
        chats.addAll(chatRes.parseItems());
        chatAdapter.notifyDataSetChanged();
        list.scrollToPosition(chats.size() - 1);
    }

    private void onReplySent(String body) {
        // The dialog is dismissed before the validity check, so it closes on failure as well as
        // success.
        if (progressDialog.isShowing()) progressDialog.dismiss();

        if (!checkResultValid(body)) {
            Toast.makeText(this, "댓글 등록에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // After a successful send the full thread is reloaded.
        loadReplies();
    }

    // 리스트에 채팅 추가
    private void appendChats(String body) {
        if (!checkResultValid(body)) return;

        ApiEchoChatList chatRes = new ApiEchoChatList();
        chatRes.parseJsonObject(body);

        // Only the new rows are announced. For example, with 5 messages shown and 3 returned,
        // positions 5 to 7 are inserted. The count comes from a second parseItems call on the same
        // parsed answer.
        int start = chats.size();
        chats.addAll(chatRes.parseItems());
        chatAdapter.notifyItemRangeInserted(start, chatRes.parseItems().size());

        // The scroll is posted to run after this response handling returns, once the insert notice
        // has been handed to the list.
        new Handler().post(new Runnable() {
            @Override public void run() {
                list.scrollToPosition(chats.size() - 1);
            }
        });
    }

    // 전체 채팅 로드
    private void loadReplies() {
        // Its answer arrives under "/Echo/appEchoReplyReplyList.php" and replaces the whole list
        // through loadChats.
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("SW", 0);
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("Echo_PK_ID", echoItem.pkId);

            requestApi("/Echo/appEchoReplyReplyList.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 새로고침 응답을 받은 뒤 입력한 댓글을 전송한다
    private boolean sendAfterRefresh = false;

    private void sendReply() {
        // With empty input no request is made, so the refresh done first by onChat has no send
        // after it.
        if (etChat.getText().toString().length() == 0) return;

        try {
            // Shown before the request and dismissed only in onReplySent.
            progressDialog.show();

            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("ClerkID", getClerkId());
            param.put("Content", etChat.getText().toString());
            param.put("AgencyName", echoItem.agencyName);
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("SendType", "Send");
            param.put("Echo_PK_ID", echoItem.pkId);

            requestApi("/Echo/appEchoSendReply.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The input is cleared even if building the request threw.
        etChat.setText("");
    }

    private void refreshReplies() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("SW", 0);
            param.put("SendType", "Refresh");
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("Echo_PK_ID", echoItem.pkId);

            // The same URL as loadReplies, but handed back under its own path, so the answer is
            // appended rather than replacing the list whatever was asked before it.
            requestApiWithBase(API_HOST + "/Echo", "/appEchoReplyReplyList.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the other agency by the echo item's rowMainId. The answer fills the header in
     * showAgency.
     */
    protected void loadAgencyDetail() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("RowMainID", echoItem.rowMainId);
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("ClerkID", getClerkId());

            requestApi("/Public/appGetAgencyDetail.php", param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding has to come before loadExtras, which sets the echo button's visibility. setupList
     * has to come before the requests, because loadChats and appendChats use chatAdapter.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_echo_chat_list);
        ButterKnife.bind(this);
        loadExtras();
        setupList();
        loadAgencyDetail();
        loadReplies();
    }

    @Override protected void onResume() {
        // Sets the slide animation before the base class resumes. finish sets the matching exit
        // animation.
        overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }

    /**
     * Each path has its own handler. Any other path is left to the base class call above.
     */
    @Override protected void handleApiResponse(String body, String path) {
        super.handleApiResponse(body, path);
        switch (path) {
            case "/Echo/appEchoSendReply.php":
                onReplySent(body);
                break;
            case "/Echo/appEchoReplyReplyList.php":
                loadChats(body);
                break;
            // Path returned for refreshReplies, which passes its base and file name apart.
            case "/appEchoReplyReplyList.php":
                appendChats(body);
                if (sendAfterRefresh) {
                    sendAfterRefresh = false;
                    sendReply();
                }
                break;
            case "/Public/appGetAgencyDetail.php":
                showAgency(body);
                break;
        }
    }

    /**
     * Passes the same echo item on to the detail screen.
     */
    @OnClick public void onSHowOffer() {
        Intent intent = new Intent(this, AcvEchoDetailGet.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", echoItem);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @OnClick @Override public void onBack() {
        onBackPressed();
    }

    /**
     * If the macro fragment is on the back stack, back closes it rather than leaving the screen.
     */
    @Override public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Refreshes before sending so the thread is up to date when the reply is posted. The send
     * happens when the refresh answer arrives.
     */
    @OnClick public void onChat() {
        sendAfterRefresh = true;
        refreshReplies();
    }

    /**
     * Opens the macro reply picker in loFragMacro and puts it on the back stack, so onBackPressed
     * and popBackStack both close it.
     */
    @OnClick public void onMacro() {
        FragPrefMacroReply frag = FragPrefMacroReply.newInstance(this, true);
        frag.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override public void onSaved() {
                onBackPressed();
            }

            @Override public void onInputText(String message) {
                // A picked macro is added on a new line. For example, "abc" plus "hi" becomes
                // "abc\nhi", and empty input plus "hi" becomes just "hi".
                StringBuilder text = new StringBuilder(etChat.getText().toString());
                if (text.length() > 0) text.append("\n");
                text.append(message);
                etChat.setText(text.toString());

                getSupportFragmentManager().popBackStack();
            }
        });

        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag
                , R.anim.exit_new_frag, R.anim.exit_old_frag);
        tr.replace(R.id.loFragMacro, frag);
        tr.addToBackStack("");
        tr.commit();
    }

}
