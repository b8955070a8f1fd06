/*
 * Shows the chat thread tied to one offer's notification, with the offering agency's details above
 * it, and lets the user post replies or pick a saved macro reply. onCreate reads the offer from
 * the launching intent, then sends two requests, one for agency detail and one for the full chat
 * list. Each answer comes back through handleApiResponse and is routed by its request path. The
 * chats list is shared with the adapter: loadChats replaces its contents, appendChats extends it,
 * and each then scrolls to the last row. Sending shows the progress dialog, which onReplySent
 * dismisses before reloading the whole thread.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.evbetia.estatepro.data.AgencyInfo;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ApiQnaChatList;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvNotifierQnaChatList extends AcvBase {

    @BindView(R.id.loSwipe) public SwipyRefreshLayout loSwipe;
    @BindView(R.id.btnShowOffer) public Button btnShowOffer;
    @BindView(R.id.textDeleted) public TextView textDeleted;
    @BindView(R.id.list) public RecyclerView list;
    /**
     * Built in setupList over the chats list itself, so any change to chats shows once the adapter
     * is notified.
     */
    private ApiQnaChatList.Adapter adapter;

    @BindView(R.id.etChat) public EditText etChat;
    @BindView(R.id.btnChat) public Button btnChat;

    /**
     * Owned jointly with the adapter; loadChats clears and refills it, while appendChats only adds
     * to its end.
     */
    private ArrayList<ApiQnaChatList.ChatItem> chats = new ArrayList<>();

    private ApiOfferPublicList.OfferItem offerItem;
    private String addr;

    @BindView(R.id.textAgency) public TextView textAgency;
    @BindView(R.id.imgAgency) public ImageView imgAgency;
    @BindView(R.id.textAgencyCEO) public TextView textAgencyCEO;
    @BindView(R.id.textAgencyTel) public TextView textAgencyTel;
    @BindView(R.id.textAgencyHP) public TextView textAgencyHP;
    @BindView(R.id.textAgencyAddr) public TextView textAgencyAddr;
    private AgencyInfo agencyInfo = new AgencyInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_qna_chat_list);
        ButterKnife.bind(this);

        // Must run before the requests below, since each of them reads fields of offerItem.
        readIntentExtras();
        setupList();

        requestAgencyDetail();
        requestChatList();
    }


    private void readIntentExtras() {
        offerItem = (ApiOfferPublicList.OfferItem) getIntent().getSerializableExtra("ITEM");
        addr = getIntent().getStringExtra("ADDR");
        // SHOW_OFFER defaults to true, so the offer button stays visible unless the caller passes
        // false.
        boolean flag = getIntent().getBooleanExtra("SHOW_OFFER", true);
        btnShowOffer.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void setupList() {
        loSwipe.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling up at the bottom fetches through the refresh path and appends; pulling
                // down at the top reloads the whole thread.
                if ( direction == SwipyRefreshLayoutDirection.BOTTOM ) {
                    refreshChatList();
                } else if ( direction == SwipyRefreshLayoutDirection.TOP ) {
                    requestChatList();
                }
                // The spinner is stopped at once, and the data arrives later through
                // handleApiResponse.
                loSwipe.setRefreshing(false);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApiQnaChatList.Adapter(chats);
        list.setAdapter(adapter);
    }

    @Override
    protected void handleApiResponse(String res, String url) {
        super.handleApiResponse(res, url);

        switch ( url ) {
            case "/Alrim/AppAlrimSendReply.php":
                onReplySent(res);
                break;
            // Full loads and refreshes share this endpoint; a refresh's answer comes back under the
            // path it was sent with and is appended.
            case "/Alrim/AppAlrimReplyReplyList.php":
                loadChats(res);
                break;
            case "/AppAlrimReplyReplyList.php":
                appendChats(res);
                break;
            case "/Public/appGetAgencyDetail.php":
                showAgency(res);
                break;
        }

    }

    private void showAgency(String res) {
        // An invalid result leaves the agency views as they were.
        if ( !checkResultValid(res) )
            return;

        agencyInfo.parseJsonObject(res);

        textAgency.setText(agencyInfo.agencyName);
        textAgencyAddr.setText(agencyInfo.agencyAddr);
        textAgencyTel.setText(agencyInfo.phone);
        textAgencyHP.setText(agencyInfo.cellPhone);

        // apiClient.id selects imgAgency as the target of the image call that follows.
        apiClient.id(imgAgency);
        // Loads photo1 with no memory or file cache and a target width of 500, using
        // no_image_agency as the fallback.
        apiClient.image(agencyInfo.photo1, false, false, 500, R.drawable.no_image_agency, new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView view, Bitmap loadedImage, AjaxStatus response) {
                super.callback(url, view, loadedImage, response);
                // 응답 코드가 200이 아니면 기본 이미지로 교체
                if ( response.getCode() != 200 ) {
                    apiClient.id(imgAgency);
                    apiClient.image(R.drawable.no_image_agency);
                }
            }
        });
    }

    private void loadChats(String res) {
        if ( !checkResultValid(res) )
            return;

        ApiQnaChatList myChatList = new ApiQnaChatList();
        myChatList.parseJsonObject(res);

        // textDeleted appears only when the parsed thread reports isDeleted.
        textDeleted.setVisibility( myChatList.isDeleted() ? View.VISIBLE : View.GONE );
        // Replaces rather than merges, so a reload after sending shows the server's whole thread
        // in its order.
        chats.clear();
        chats.addAll(myChatList.parseChats());
        adapter.notifyDataSetChanged();

        // 리스트의 맨 아래로 스크롤 이동
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.scrollToPosition(chats.size()-1);
            }
        });
    }

    private void onReplySent(String res) {
        // The dialog was shown in sendReply and is dismissed whether or not the send succeeded.
        if ( progressDialog.isShowing() )
            progressDialog.dismiss();

        if ( !checkResultValid(res) ) {
            Toast.makeText(this, "답변 등록 실패", Toast.LENGTH_SHORT).show();
            return;
        }

        // On success the input is cleared and the whole thread is reloaded, so the new message
        // appears in place.
        etChat.setText("");

        requestChatList();
    }

    private void appendChats(String res) {
        if ( !checkResultValid(res) )
            return;

        ApiQnaChatList myChatList = new ApiQnaChatList();
        myChatList.parseJsonObject(res);

        // start is the first new index: with 5 chats and 3 new ones, positions 5 to 7 are reported
        // as inserted.
        int start = chats.size();
        chats.addAll(myChatList.parseChats());
        adapter.notifyItemRangeInserted(start, myChatList.parseChats().size());

        // 리스트의 맨 아래로 스크롤 이동
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.scrollToPosition(chats.size()-1);
            }
        });
    }

    /**
     * 메시지 내역을 요청한다.
     */
    private void requestChatList() {
        // Any error while building the request, including a null offerItem, is printed and no
        // request is sent.
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);
            jo.put("Alrim_Send_PK_ID", offerItem.alrimSendPk);

            requestApi("/Alrim/AppAlrimReplyReplyList.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 메시지 보내기
     */
    private void sendReply() {
        // Empty input sends nothing and leaves the progress dialog hidden.
        if ( etChat.getText().toString().length() == 0 )
            return;

        try{
            progressDialog.show();

            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("Content", etChat.getText().toString());
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);
            // SendType "Send" marks a new message, while refreshChatList sends "Refresh".
            jo.put("SendType", "Send");
            jo.put("Alrim_PK_ID", offerItem.alrimSendPk);
            requestApi("/Alrim/AppAlrimSendReply.php", jo);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 메시지 내역 새로고침
     */
    private void refreshChatList() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);
            jo.put("Alrim_Send_PK_ID", offerItem.alrimSendPk);
            jo.put("SendType", "Refresh");

            // The same URL as requestChatList, but handed back under its own path, so the
            // response is appended whatever was asked before it.
            requestApiWithBase(API_HOST + "/Alrim", "/AppAlrimReplyReplyList.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the agency behind the offer by its rowMainId and the clerk id; showAgency handles
     * the answer.
     */
    protected void requestAgencyDetail() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", getMainId());
            jo.put("RowMainID", offerItem.rowMainId);
            jo.put("DeviceID", App.getMacAddress());
            jo.put("IsSub", App.subFlag);
            jo.put("ClerkID", getClerkId());
            requestApi("/Public/appGetAgencyDetail.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onChat() {
        Log.d("Tag", "send chat");
        // sendReply reads the text before the next line clears it.
        sendReply();
        etChat.setText("");
    }

    @OnClick
    public void onMacro() {
        FragPrefMacroReply prefMacro = FragPrefMacroReply.newInstance(this);
        // onInputText closes the picker by popping the back stack and puts the chosen text in the
        // input box without sending it.
        prefMacro.setListener(new FragPrefMacroReply.ReplyListener() {
            @Override
            public void onSaved() {
            }

            @Override
            public void onInputText(String txt) {
                getSupportFragmentManager().popBackStack();
                etChat.setText(txt);
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
        // Shown in loFrag and put on the back stack, so back closes the picker before the screen.
        ft.replace(R.id.loFrag, prefMacro);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick
    public void onSHowOffer() {
        Intent it = new Intent(this, AcvOfferPublicDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", offerItem);
        bundle.putString("ADDR", addr);
        // The detail screen gets the offer, its address and its pkId in the bundle.
        bundle.putInt("PK_ID", offerItem.pkId);
        startActivityWithBundleAnim(AcvOfferPublicDetail.class, bundle);
    }

    @Override
    protected void onResume() {
        // Applied on every resume, including the return from another screen.
        overridePendingTransition(R.anim.enter_new_frag, R.anim.enter_old_frag);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // An open macro picker is closed first; only with an empty back stack does back leave the
        // screen.
        if ( getSupportFragmentManager().getBackStackEntryCount() > 0 ) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.exit_new_frag, R.anim.exit_old_frag);
    }
}
