/*
 * Main home screen activity: once the layout is bound, it wires the tile buttons and drawer items
 * to other screens and, when a user is logged in, sends a batch of server requests. Almost every
 * request goes through requestApi. It posts a PayloadEncoder-encoded JSON body to a path on one
 * host and passes the decoded reply, keyed by that same path, to handleApiResponse. That method's
 * switch picks the handler that fills static caches in CodeTable and App, updates badge counts or
 * opens dialogs. requestAdminInfo and onSmsTest build their own requests and handle their replies
 * in place. Lifecycle callbacks refresh push counts and the version check, and the loggedOut flag
 * set by handleLogout stops further push-count requests.
 */
package com.evbetia.estatepro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiClientGroup;
import com.evbetia.estatepro.data.ApiNoticeList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.BadgeCounts;
import com.evbetia.estatepro.data.ClerkListResponse;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.data.VersionInfo;
import com.evbetia.estatepro.dialog.DlgMainNotice;
import com.evbetia.estatepro.dialog.DlgNaverWarning;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.dialog.DlgSms;
import com.evbetia.estatepro.dialog.ProgressDialog;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.widget.BtnMenuWithCount;
import com.evbetia.estatepro.widget.ButtonMain;
import com.evbetia.estatepro.widget.ButtonMain.ButtonMainListener;
import com.evbetia.estatepro.widget.ItemDrawerCount;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcvMain extends AcvBase {
    /**
     * loParent is the drawer container and loDrawer the scrolling drawer content; openDrawer and
     * closeDrawer both act on its END edge.
     */
    @BindView(R.id.loParent) public DrawerLayout loParent;
    @BindView(R.id.loDrawer) public ScrollView loDrawer;

    /**
     * Tile buttons whose count badges are set by handleNoticeResponse; btnMore also opens the
     * drawer once onLoginReady has attached its click listener.
     */
    @BindView(R.id.btnMore) public BtnMenuWithCount btnMore;
    @BindView(R.id.btnOfferMine) public ButtonMain btnOfferMine;
    @BindView(R.id.btnOfferReg) public ButtonMain btnOfferReg;
    @BindView(R.id.btnEchoReg) public ButtonMain btnEchoReg;
    @BindView(R.id.btnOfferPublic) public ButtonMain btnOfferPublic;

    /**
     * btnNaver receives counts from two different replies, handleNoticeResponse and
     * handleArticleCount, so whichever reply arrives later decides its number.
     */
    @BindView(R.id.btnNotifier) public ButtonMain btnNotifier;
    @BindView(R.id.btnEcho) public ButtonMain btnEcho;
    @BindView(R.id.btnCall) public ButtonMain btnCall;
    @BindView(R.id.btnClient) public ButtonMain btnClient;
    @BindView(R.id.btnContract) public ButtonMain btnContract;
    @BindView(R.id.btnSchedule) public ButtonMain btnSchedule;
    @BindView(R.id.btnNaver) public ButtonMain btnNaver;
    @BindView(R.id.btnMainPref) public ButtonMain btnMainPref;

    /**
     * Drawer entries with count badges; handleNoticeResponse fills them from the same reply as the
     * tiles, so btnOfferGot mirrors btnOfferMine and btnOfferSent mirrors btnOfferPublic.
     */
    @BindView(R.id.btnOfferGot) public ItemDrawerCount btnOfferGot;
    @BindView(R.id.btnOfferSent) public ItemDrawerCount btnOfferSent;
    @BindView(R.id.btnEchoReplyGot) public ItemDrawerCount btnEchoReplyGot;
    @BindView(R.id.btnEchoReplySent) public ItemDrawerCount btnEchoReplySent;
    @BindView(R.id.btnNotice) public ItemDrawerCount btnNotice;
    @BindView(R.id.btnCubeList) public ItemDrawerCount btnCubeList;

    /**
     * btnManager and btnCubeList are hidden by applyManagerVisibility when the admin-info reply
     * fails checkResultValid; btnSmsTest is shown or hidden by handleSmsEnable.
     */
    @BindView(R.id.btnManager) public TextView btnManager;
    @BindView(R.id.btnSmsTest) public TextView btnSmsTest;


    /**
     * Shared by requestApi, requestAdminInfo and the onSmsTest reply; each callback dismisses it
     * only if it is showing, so when requests overlap the first reply to arrive closes it for all
     * of them.
     */
    private ProgressDialog loadingDialog;

    /**
     * Reused for every article-all request: requestArticleAll sets allYn on it before building
     * params, and handleArticleCount parses the reply back into this same object.
     */
    private ApiOfferMineList offerMineList = new ApiOfferMineList();
    /**
     * Kept after onSmsTest opens the dialog so that onActivityResult request 37 can push a picked
     * phone number into it; it stays null until the first dialog opens.
     */
    private DlgSms smsDialog;

    /**
     * backPressed is true only during the 2000 ms window after a first back press. loggedOut is
     * set only by handleLogout and then blocks push-count requests in onResume and onStop.
     * pushCountPending is set in onCreate when logged in and cleared in onLogout.
     */
    private boolean backPressed = false;
    private boolean loggedOut = false;
    private boolean pushCountPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // App.mainClosed stays false from here until onDestroy sets it back to true.
        App.mainClosed = false;

        // subFlag 1 (sub device) gets the sub layout. Views marked @Optional may be absent from one of the
        // two layouts.
        setContentView(App.subFlag == 1 ? R.layout.acv_main_sub : R.layout.acv_main);
        // Must run before onLoginReady and bindButtonClicks, which dereference btnMore and the
        // ButtonMain fields.
        ButterKnife.bind(this);

        // apiClient and loadingDialog are created before any request below, since requestApi and
        // requestAdminInfo use both.
        this.apiClient = new AQuery(this);
        this.loadingDialog = ProgressDialog.create(this);
        onLoginReady();

        bindButtonClicks();

        // 로그인 상태이면 로그인 후 요청들을 보낸다
        if (isLoggedIn()) {
            // The requests below are sent without waiting for one another, and their replies may
            // arrive in any order; each reply is routed by its path in handleApiResponse, not by
            // arrival order.
            pushCountPending = true;
            requestArticleOption();
            requestArticleOptions();
            requestClerkInfo();
            requestCustomerGroups();
            requestMainNotice();
            requestArticleAll();
            requestCallAgency();
            // requestAdminInfo shows loadingDialog itself, independent of showProgress, so the
            // dialog can appear even when requestApi would not show it.
            requestAdminInfo();
        }

        // 알림 권한 요청
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)){
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 101
            // matches no case in onRequestPermissionsResult, so the user's answer triggers nothing
            // there.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission( this, Manifest.permission.POST_NOTIFICATIONS )){
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 101);
            }
        }
    }


    ///////// 요청들 /////////
    private void requestVersionCheck() {
        // requestApi reads showProgress to decide whether to show loadingDialog, so the version
        // check is sent without the dialog; onResume calls this on every resume.
        this.showProgress = false;
        requestApi("/Public/appchkversion.php", null);
    }

    private void requestArticleOptions() {
        // Sends only the device id; handleApiResponse stores the whole reply through
        // App.saveOptions. A JSONException from put is swallowed and then no request is sent.
        try {
            JSONObject obj = new JSONObject();
            obj.put("DeviceID", App.getMacAddress());

            requestApi("/Public/appgetArticleallOption.php", obj);
        } catch (Exception ignore) {
        }
    }

    /**
     * The reply comes back on the apppushcount path and goes to handleNoticeResponse, which sets
     * the launcher badge and the tile and drawer counts. onResume and onStop call this unless
     * loggedOut is set.
     */
    @Override
    protected void requestPushCount() {
        // 푸시카운트 조회
        try {
            JSONObject params = new JSONObject();
            // Sends the same four identity fields as requestMainNotice, so both requests are made
            // for the same user and device.
            params.put("MainID",   getMainId());
            params.put("ClerkID",  getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub",    App.subFlag);
            requestApi("/Public/apppushcount.php", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestClerkInfo() {
        // The reply goes to applyClerkData, which replaces CodeTable.mappedItems and
        // CodeTable.stringList; result 23 in onActivityResult sends this request again.
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", getMainId());
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            requestApi("/Public/appgetClerk.php", obj);

        } catch (Exception ignore) {
        }
    }

    private void requestCustomerGroups() {
        // The reply goes to applyClientGroups; result 23 in onActivityResult repeats this request
        // as well.
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", getMainId());
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            requestApi("/Customer/appCustomerGroupSelect.php", obj);
        } catch (Exception ignore) {
        }
    }

    private void requestLogout() {
        String MainID = getMainIdSilently();
        // With an empty or zero MainID, no logout request is sent. The splash screen opens at once
        // with TYPE 2, the same bundle handleLogout uses, but the saved login data and the
        // loggedOut flag are left untouched on this path.
        if (App.isEmptyOrZero(MainID)) {
            Bundle b = new Bundle();
            b.putInt("TYPE", 2);
            startActivityClearTaskWithBundle(AcvSplash.class, b);

        } else {
            try {
                // On this path the local cleanup waits for the server reply, which is routed to
                // handleLogout; a non-200 reply never reaches it, so the user stays on this
                // screen.
                JSONObject params = new JSONObject();
                params.put("MainID", MainID);
                params.put("ClerkID", getClerkId());

                requestApi("/Public/appLogOut.php", params);

            } catch (Exception ignore) {}
        }
    }

    private void requestAdminInfo() {
        // Shown regardless of showProgress; the callback below dismisses it once any reply
        // arrives.
        this.loadingDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("Phone", AppPrefs.getPhone(this));

            // Unlike requestApi, this posts the JSON unencoded and hands the raw reply to
            // applyManagerVisibility. The callback also acts on every status code, not only 200.
            AjaxCallback<String> request = new AjaxCallback<String>(){
                @Override
                public void callback(String apiUrl, String json, AjaxStatus status) {
                    super.callback(apiUrl, json, status);
                    applyManagerVisibility(json);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
                    .method(AQuery.METHOD_POST)
                    .url("https://api.server.example/disp/getinfo_admin.php")
                    .type(String.class)
                    .timeout(15_000)
                    .param("%entity", params.toString());

            apiClient.ajax(request);
        } catch (Exception ignore) {}
    }


    private void requestArticleAll() {
        // allYn must be set before getParams so that it goes into the request body.
        offerMineList.allYn = "Y";
        requestApi("/MyArticle/appGetArticleAll.php", offerMineList.getParams());
    }

    private void requestMainNotice() {

        // The date is built in the same "yyyy-MM-dd" form that onHideToday stores. The notice request
        // is skipped only on the calendar day the user chose to hide it.
        DateTimeFormatter aDtF = DateTimeFormat.forPattern("yyyy-MM-dd");
        String today = DateTime.now().toString(aDtF);
        if(today.equals(AppPreferences.getNoticeDate(this)))
            return;

        try {
            // The reply opens DlgMainNotice through handleNotices; result 23 in onActivityResult
            // also calls this method, and the same date check applies then.
            JSONObject obj = new JSONObject();
            obj.put("MainID", getMainId());
            obj.put("ClerkID", getClerkId());
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            requestApi("/Notice/APPMainnoticelist.php", obj);

        } catch (Exception ignore) {
        }
    }

    private void requestCallAgency() {
        // Reads the ids straight from AppPreferences. Its reply only toggles btnSmsTest through
        // handleSmsEnable, while onSmsTest posts to the same path and handles the reply itself.
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", AppPreferences.getMainId(this));
            obj.put("ClerkID", AppPreferences.getClerkId(this));
            obj.put("DeviceID", App.getMacAddress());
            requestApi("/Call/CallAgencyChk.php", obj);
        } catch (Exception ignore) {}
    }

    ///////// OnClick Listener /////////


    @OnClick public void onLogout() {
        // Clears pushCountPending before logging out; loggedOut itself is set only when
        // handleLogout runs.
        pushCountPending = false;
        requestLogout();
    }

    @OnClick public void onGuide() {
        // The web entries each close the drawer and open AcvWebView with a TITLE and a distinct
        // TYPE: 0 from onCS, 1 from onGuide, 2 from onAd, 3 from onPrivate and 4 from onLocation.
        closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "이용 안내");
        bundle.putInt("TYPE", 1);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }


    @OnClick public void onLocation() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "위치정보 이용 안내");
        bundle.putInt("TYPE", 4);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    @OnClick public void onPrivate() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "개인정보 취급 방침");
        bundle.putInt("TYPE", 3);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    // 카페
    @OnClick public void onCafe() {
        this.closeDrawer();
        // The cafe, agency, manager and cube-list entries open their screens without a login
        // check, unlike onNotice and the tile buttons.
        startActivityWithAnim(AcvCafe.class);
    }

    @OnClick public void onAgency() {
        this.closeDrawer();
        startActivityWithAnim(AcvPrefAgencyInfo.class);
    }

    // 고객센터 QnA웹 로딩
    @OnClick public void onCS() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "1:1문의(고객센터)");
        bundle.putInt("TYPE", 0);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    @OnClick public void onManager() {
        this.closeDrawer();
        startActivityWithAnim(AcvManagerMain.class);
    }

    @OnClick public void onCubeList() {
        this.closeDrawer();
        startActivityWithAnim(AcvCubeSellerList.class);
    }

    // 1:1 전화
    @Optional @OnClick public void onService() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is needed.
        Uri u = Uri.parse("tel:070-0000-0000");
        Intent dial = new Intent(Intent.ACTION_DIAL, u);
        startActivity(dial);
    }

    @OnClick public void onNotice() {
        this.closeDrawer();
        // Login is checked after the drawer closes; if App.checkLogin returns false, the drawer is
        // shut but nothing opens.
        if (App.checkLogin( getMainId() ))
            startActivityWithAnim(AcvNoticeList.class);
    }

    // 광고 안내
    @OnClick public void onAd() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "광고 안내");
        bundle.putInt("TYPE", 2);
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }


    // 의뢰인 SMS 발송테스트
    @OnClick public void onSmsTest() {
        // When checkContactsPermission(true) returns false the method stops here;
        // onRequestPermissionsResult codes 1 and 3 call onSmsTest again after the user answers.
        if (!checkContactsPermission(true))
            return;

        try {
            JSONObject params = new JSONObject();
            params.put("MainID", AppPreferences.getMainId(this));
            params.put("ClerkID", AppPreferences.getClerkId(this));
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            DebugLog.logDebug("Tag", "sms param " + params.toString());
            // The body is encoded as in requestApi, but this reply is handled by the callback
            // below and never reaches handleApiResponse.
            String entity = PayloadEncoder.encode(params.toString());
            AjaxCallback<String> request = new AjaxCallback<String>(){
                @Override
                public void callback(String apiUrl, String json, AjaxStatus status) {
                    super.callback(apiUrl, json, status);
                    // Only a 200 reply is decoded. The dialog opens only when Enable is exactly Y
                    // and checkMediaPermission passes; a missing Enable key or malformed JSON
                    // throws into the empty catch and nothing opens.
                    if (status.getCode() == 200) {
                        try {
                            closeDrawer();
                            json = PayloadEncoder.decode(json);
                            DebugLog.logDebug("Tag", "res " + json);
                            JSONObject json1 = new JSONObject(json);
                            String enable = json1.getString("Enable");
                            if(enable.equals("Y") && checkMediaPermission()) {

                                smsDialog = DlgSms.newInstance(
                                        AcvMain.this
                                );
                                // Before sharing, the listener clears the preferred-activity
                                // defaults recorded for this package. It then passes the phone
                                // number, message text and image path to shareImageViaSms.
                                smsDialog.setListener(( phone, content, imagePath1) -> {
                                    getPackageManager().clearPackagePreferredActivities(getPackageName());
                                    shareImageViaSms(phone, content, imagePath1);
                                });
                                smsDialog.show(getFragmentManager(), "");
                            }

                        } catch (Exception e) {

                        }
                    }

                    // Dismissed whatever the status; onSmsTest itself never shows loadingDialog,
                    // so this only closes one shown by another pending request.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
                    .method(AQuery.METHOD_POST)
                    .url("https://api.server.example/Call/CallAgencyChk.php")
                    .type(String.class)
                    .timeout(15_000)
                    .param("%entity", entity);

            apiClient.ajax(request);
        } catch (Exception ignore) {
        }
    }


    @OnClick public void onTax() {
        this.closeDrawer();
        // 세금 계산기 메뉴 목록 다이얼로그
        DlgSelector sel = DlgSelector.newInstance(this, "[ 정보 조회 및 세금계산기 ]", R.array.tax_types);
        // idx is the position in R.array.tax_types and goes on as CATEGORY. Positions 2 and 3
        // differ only in TYPE (0 and 1). Position 0 adds an empty ADDRESS, position 1 only a zero
        // PRICE, and any other position sends CATEGORY alone.
        sel.setListener(( str, idx) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY", idx);
            switch (idx) {
                case 0:
                    bundle.putString("ADDRESS", "");
                    break;
                case 2:
                    bundle.putInt("TYPE", 0);
                    bundle.putString("AREA", "");
                    bundle.putInt("PRICE", 0);
                    break;
                case 3:
                    bundle.putInt("TYPE", 1);
                    bundle.putString("AREA", "");
                    bundle.putInt("PRICE", 0);
                    break;
                case 1:
                    bundle.putInt("PRICE", 0);
                    break;
            }
            startActivityWithBundleAnim(AcvTax.class, bundle);
            // The selector is dismissed only after AcvTax has been started.
            sel.dismiss();

        });

        sel.show(getSupportFragmentManager(), "");
    }


    @OnClick public void onOfferGot() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        // onOfferGot and onOfferSent open the mine and public offer lists, both with SHOW_QNA
        // true.
        bundle.putBoolean("SHOW_QNA", true);
        startActivityWithBundleAnim(AcvOfferMineList.class, bundle);
    }

    @OnClick public void onOfferSent() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_QNA", true);
        startActivityWithBundleAnim(AcvOfferPublicList.class, bundle);
    }

    @OnClick public void onEchoSent() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        // The two echo entries share AcvEchoList: onEchoSent passes CATEGORY 3 with AREA_TYPE
        // Receive, and onEchoGet passes CATEGORY 2 with AREA_TYPE Send.
        bundle.putInt("CATEGORY", 3);
        bundle.putString("AREA_TYPE", "Receive");
        startActivityWithBundleAnim(AcvEchoList.class, bundle);
    }

    @OnClick public void onEchoGet() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY", 2);
        bundle.putString("AREA_TYPE", "Send");
        startActivityWithBundleAnim(AcvEchoList.class, bundle);
    }

    @OnClick public void onExpireMine() {
        this.closeDrawer();
        // The four expire entries each pass SHOW_EXPIRE true, each to a different list screen:
        // offers, clients, contracts and schedule.
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_EXPIRE", true);
        startActivityWithBundleAnim(AcvOfferMineList.class, bundle);
    }

    @OnClick public void onExpireClient() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_EXPIRE", true);
        startActivityWithBundleAnim(AcvClientList.class, bundle);
    }

    @OnClick public void onExpireContract() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_EXPIRE", true);
        startActivityWithBundleAnim(AcvContractList.class, bundle);
    }

    @OnClick public void onExpireSchedule() {
        this.closeDrawer();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_EXPIRE", true);
        startActivityWithBundleAnim(AcvSchedule.class, bundle);
    }


    @OnClick public void onPreference() {
        this.closeDrawer();
        startActivityWithAnim(AcvPreference.class);
    }

    private void bindButtonClicks() {
        // Each ButtonMain has three tap regions, body, star and option, and every listener
        // implements all three; an empty method means that region does nothing. Each region that
        // opens a screen checks App.checkLogin(getMainId()) first, except those of btnMainPref.
        this.btnOfferMine.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvOfferMineList.class);
            }

            @Override
            public void onStarClick() {
                // The star region opens the same list with SHOW_CONCERN; btnOfferPublic and
                // btnNotifier use SHOW_FAVOR for theirs.
                if (App.checkLogin( getMainId() )) {
                    Bundle b = new Bundle();
                    b.putBoolean("SHOW_CONCERN", true);
                    startActivityWithBundleAnim(AcvOfferMineList.class, b);
                }
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnOfferReg.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() )) {
                    startActivityWithAnim(AcvOfferMineReg.class);
                }
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
                // btnOfferReg's option region opens the same tax selector as the drawer entry,
                // closing the drawer first.
                onTax();
            }
        });

        this.btnEchoReg.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() )) {
                    startActivityWithAnim(AcvEchoSend.class);
                }
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });


        this.btnOfferPublic.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                // The body region opens the public offer list plainly; the star region below adds
                // SHOW_FAVOR.
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvOfferPublicList.class);
            }

            @Override
            public void onStarClick() {
                if (App.checkLogin( getMainId() )) {
                    Bundle b = new Bundle();
                    b.putBoolean("SHOW_FAVOR", true);
                    startActivityWithBundleAnim(AcvOfferPublicList.class, b);
                }
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnNotifier.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvNotifierList.class);
            }

            @Override
            public void onStarClick() {
                if (App.checkLogin( getMainId() )) {
                    Bundle b = new Bundle();
                    b.putBoolean("SHOW_FAVOR", true);
                    startActivityWithBundleAnim(AcvNotifierList.class, b);
                }
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnEcho.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvEchoList.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });



        this.btnCall.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvCallList.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnClient.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvClientList.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
                // btnClient's option region opens AcvClientSellerListAlt rather than the client
                // list that its body region opens.
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvClientSellerListAlt.class);
            }
        });

        this.btnContract.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvContractList.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnSchedule.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvSchedule.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnNaver.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                if (App.checkLogin( getMainId() ))
                    startActivityWithAnim(AcvNaverList.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
            }
        });

        this.btnMainPref.setOnClickListener(new ButtonMainListener() {
            @Override
            public void onBodyClick() {
                // The body region closes the drawer before opening preferences; the option region
                // opens the same screen without closing it.
                closeDrawer();
                startActivityWithAnim(AcvPreference.class);
            }

            @Override
            public void onStarClick() {
            }

            @Override
            public void onOptionClick() {
                startActivityWithAnim(AcvPreference.class);
            }
        });
    }

    private void closeDrawer() {
        // Uses Gravity.END, the same edge onLoginReady opens, so the two calls must change
        // together.
        this.loParent.closeDrawer(Gravity.END);
    }

    // 스토어 앱이 없으면 웹 스토어 페이지를 연다
    private void openMarketPage() {
        // If no app handles the market scheme, startActivity throws and the web store page opens
        // instead; finish then runs either way, so this screen closes once a store page opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finish();
    }

    private void showNaverWarning(int warning, int high, int errors) {
        // The arguments are reordered: callers pass warning, high and errors, while newInstance
        // takes high before warning.
        DlgNaverWarning dlg = DlgNaverWarning.newInstance(this, high, warning, errors);
        dlg.show(getSupportFragmentManager(), "");
    }

    private void showUpdateDialog() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setTitle("업데이트 안내");
        alert_confirm.setMessage("애플리케이션 업데이트가 필요합니다. 업데이트 후 이용해 주세요.");
        alert_confirm.setPositiveButton("업데이트", ( dialog, which) -> openMarketPage());
        alert_confirm.setNegativeButton("종료", ( dialog, which) -> finish());
        // Not cancelable, so back or an outside tap cannot dismiss it; both buttons end with this
        // activity finished, directly or through openMarketPage.
        alert_confirm.setCancelable(false);
        AlertDialog alert = alert_confirm.show();
    }


    @Override
    protected void onLoginReady() {
        // Called from onCreate after ButterKnife.bind, because btnMore must already be bound to
        // receive the drawer-opening listener.
        setupToolbar(toolbar);
        this.btnMore.setOnClickListener((View v) -> loParent.openDrawer(Gravity.END));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 with RESULT_OK reloads the option, clerk, group and notice data, posting
        // appArticleOption with no body. Request 37 fills the phone number into the SMS dialog
        // only when RESULT_OK arrives with data and smsDialog exists.
        switch (requestCode) {
            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    requestApi("/Public/appArticleOption.php", null);
                    requestArticleOptions();
                    requestClerkInfo();
                    requestCustomerGroups();
                    requestMainNotice();
                }
                break;

            case 37: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (smsDialog != null) {
                            String phone = data.getStringExtra("PHONE_NO");
                            smsDialog.setPhone( phone );
                        }
                    }
                }
                break;
            }
        }
    }

    @Override // 요청 보내기
    protected void requestApi(String apiUrl, JSONObject params) {
        // A null params sends an empty %entity, as requestVersionCheck and the option reload after
        // result 23 do.
        String entity = params != null ? PayloadEncoder.encode(params.toString()) : "";
        try {
            // Any exception from showing the dialog is swallowed, so the request is still sent.
            if (showProgress) {
                loadingDialog.show();
            }
        } catch (Exception ignore) {
        }

        if (params != null) {
            DebugLog.logDebug("Tag", "API : https://api.server.example" + apiUrl + " param : " + params.toString());
        }

        // The callback captures apiUrl and reuses it as the routing key in handleApiResponse, so
        // the path passed here must match a case there exactly. Non-200 replies are dropped
        // without a handler call, but the loading dialog is still dismissed.
        AjaxCallback<String> request = new AjaxCallback<String>(){
            @Override
            public void callback(String url, String json, AjaxStatus status) {
                super.callback(url, json, status);
                if (status.getCode() == 200) {
                    handleApiResponse(PayloadEncoder.decode(json), apiUrl);
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
                .method(AQuery.METHOD_POST)
                .url("https://api.server.example" + apiUrl)
                .type(String.class)
                .timeout(15_000)
                .param("%entity", entity);

        apiClient.ajax(request);
    }

        @Override // 요청 응답 받기
    protected void handleApiResponse(String json, String apiUrl) {

        // 모니터
        try {
            // The first two blocks only log the reply. Replies over 150 characters are logged in
            // 150-character slices: for length 320, j is 2, giving slices 0-150, 150-300 and
            // 300-320. At an exact multiple such as 300, the last slice is an empty string.
            JSONObject jsonObject = new JSONObject(json);
            String res = jsonObject.toString();
            if (res.length() > 150) {
                DebugLog.logDebug("Tag", "https://api.server.example" + apiUrl + " sb.length = " + res.length());
                int j = res.length() / 150;

                for (int i=0; i<=j; i++) {
                    DebugLog.logDebug("Tag", 150*(i+1) >= res.length() ? res.substring(150*i) : res.substring(150*i, 150*i+150));
                }

            } else {
                DebugLog.logDebug("Tag", "https://api.server.example" + apiUrl + " res " + res.toString());
            }

        } catch (Exception ignore) {
        }

        try {
            // Array replies are logged again here; object replies throw and are ignored. Neither
            // block affects the routing below.
            JSONArray jsonArray = new JSONArray(json);
            String res = jsonArray.toString();
            DebugLog.logDebug("Tag", "res : " + res.toString());

        } catch (Exception ignore) {
        }

        // 모니터링이 끝나는 부분

        switch (apiUrl) {
            // Paths with no case are ignored. Every path sent through requestApi in this class has
            // a case here.
            case "/Public/appArticleOption.php": this.handleOptionResponse(json); break;
            case "/Public/appgetArticleallOption.php":
                App.saveOptions(json);
                break;
            case "/Public/appgetClerk.php":
                applyClerkData(json);
                break;

            case "/Public/appLogOut.php": this.handleLogout(); break;

            case "/Customer/appCustomerGroupSelect.php":
                applyClientGroups(json);
                break;

            case "/MyArticle/appGetArticleAll.php":
                handleArticleCount(json);
                break;

            case "/Public/apppushcount.php":
                handleNoticeResponse(json); break;

            case "/Notice/APPMainnoticelist.php":
                this.handleNotices(json);
                break;

            case "/Call/CallAgencyChk.php":
                this.handleSmsEnable(json);
                break;

            case "/Public/appchkversion.php":
                this.handleVersionResponse(json);
                break;
        }
    }

    private void applyClerkData(String json) {
        // Both caches are cleared before refill, so a later clerk reply, such as the one after
        // result 23, replaces the earlier contents instead of adding to them.
        ClerkListResponse data = new ClerkListResponse();
        data.parseJsonObject(json);

        CodeTable.mappedItems.clear();
        CodeTable.mappedItems.addAll(data.clerks);

        CodeTable.stringList.clear();
        CodeTable.stringList.addAll(data.getClerkNames());
    }

    // 메인 공지 표시
    private void handleNotices(String json) {
        // An empty notice list opens nothing. Otherwise both dialog choices dismiss it, and only
        // onHideToday records the date that requestMainNotice checks.
        ApiNoticeList list = new ApiNoticeList();
        list.parseJsonObject(json);

        if (list.parseNotices().size() == 0) {
            return;
        }

        try {
            DlgMainNotice dialog = DlgMainNotice.newInstance(list.parseNotices());
            dialog.setListener(new DlgMainNotice.NoticeListener() {
                @Override
                public void onCancelled() {
                    dialog.dismiss();
                }

                @Override
                public void onHideToday() {
                    DateTimeFormatter aDtF = DateTimeFormat.forPattern("yyyy-MM-dd");
                    String today = DateTime.now().toString(aDtF);
                    AppPreferences.setNoticeDate(AcvMain.this, today);
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 버전 확인 후 업데이트 안내
    private void handleVersionResponse(String json) {
        // Replies failing checkResultValid are ignored, so the update dialog never appears for
        // them.
        if (!checkResultValid(json)) {
            return;
        }

        try {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.parseJsonObject(json);

            // Removing the dots turns the version string into a whole number: 2.23 becomes 223. A
            // server version of 224 shows the update dialog; 223 or below does not. Parse errors
            // are swallowed, and then no dialog appears.
            long app_code = Integer.parseInt( "2.23".replaceAll("\\.", ""));
            if (app_code < versionInfo.version) {
                showUpdateDialog();
            }
        } catch (Exception ignore) {
        }
    }

    private void applyClientGroups(String json) {
        // Parsed into a fresh ApiClientGroup on each reply; the two calls below are made for their
        // effect on the group caches, and their return values are discarded.
        ApiClientGroup data = new ApiClientGroup();
        data.parseJsonObject(json);

        // getGroups and getGroupNames clear and refill both group caches themselves, so each
        // response, including the reload after result 23, replaces what earlier ones left.
        data.getGroups();
        data.getGroupNames();
    }

    private void handleLogout() {
        // Set first, so an onStop or onResume during the move to the splash screen no longer
        // requests push counts.
        this.loggedOut = true;

        this.closeDrawer();

        // Clears the in-memory user and the saved auto-login flag, id and password, then starts
        // the splash screen with the task cleared and TYPE 2.
        App.currentUser = null;
        AppPreferences.setAutoLogin(this, false);
        AppPreferences.setSavedId(this, "");
        AppPreferences.setSavedPw(this, "");
        Toast.makeText(this, "로그아웃됐습니다", Toast.LENGTH_SHORT).show();
        Bundle b = new Bundle();
        b.putInt("TYPE", 2);
        startActivityClearTaskWithBundle(AcvSplash.class, b);
    }



    private void applyManagerVisibility(String json) {
        // Only hides the two entries; a valid reply leaves whatever visibility the layout set.
        if (!checkResultValid(json)) {
            btnManager.setVisibility(View.GONE);
            btnCubeList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // The version check runs on every resume, even after logout, and clears showProgress
        // before its request.
        super.onResume();
        if (!this.loggedOut)
            requestPushCount();

        requestVersionCheck();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // As in onResume, push counts are not requested after logout.
        if (!this.loggedOut)
            requestPushCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the activity as gone for any code that reads App.mainClosed.
        App.mainClosed = true;
    }

    @Override // 여기는 푸쉬 인원 가지고 오는 부분
    protected void handleNoticeResponse(String json) {
        // One valid reply sets the launcher badge to getTotalCount and every tile and drawer
        // count. btnEcho sums three echo counts. btnMore sums five: echoR 1, echoS 2, myArticleR
        // 3, articleS 0 and notice 4 give 10. btnNaver here gets nCount, which a later
        // handleArticleCount reply can overwrite.
        if (checkResultValid(json)) {
            BadgeCounts data = new BadgeCounts();
            data.parseJsonObject(json);

            ShortcutBadger.applyCount(this, data.getTotalCount());

            btnOfferMine.setCount(data.myArticleRCount);
            btnNotifier.setCount(data.alrimCount);
            btnOfferPublic.setCount(data.articleSCount);

            btnOfferGot.setCount(data.myArticleRCount);
            btnOfferSent.setCount(data.articleSCount);
            btnEcho.setCount(data.echoCount + data.echoRCount + data.echoSCount);
            btnEchoReplyGot.setCount(data.echoRCount);
            btnEchoReplySent.setCount(data.echoSCount);

            btnNotice.setCount(data.noticeCount);

            btnNaver.setCount(data.nCount);

            btnMore.setCount( data.echoRCount + data.echoSCount + data.myArticleRCount + data.articleSCount + data.noticeCount);
        }
    }

    private void handleOptionResponse(String json) {
        // The raw reply is saved to preferences first; articleTypes and optionItems are then
        // replaced from the parsed data.
        AppPreferences.setArticleOption(this, json);

        ArticleTypeData data = new ArticleTypeData();
        data.parseJsonObject(json);

        CodeTable.articleTypes = data.getArticleTypeB();
        CodeTable.optionItems = data.getArticleTypes();
    }

    private void handleArticleCount(String json) {
        // A valid reply with no data returns before btnNaver is touched. Otherwise btnNaver shows
        // the three counts summed, but the warning dialog opens only when the warning or high
        // count is positive: counts 0, 0 and 5 set the badge to 5 and open nothing.
        if (checkResultValid(json)) {
            offerMineList.parse(json);
            offerMineList.calcCounts();
            if (!offerMineList.hasData()) {
                return;
            }

            int cnt1 = offerMineList.getWarningCount();
            int cnt2 = offerMineList.getHighCount();
            int cnt3 = offerMineList.getErrorCount();
            btnNaver.setCount(cnt1 + cnt2 + cnt3);

            if (cnt1 > 0 || cnt2 > 0) {
                showNaverWarning(cnt1, cnt2, cnt3);
            }
        }
    }

    private void handleSmsEnable(String json) {
        // Any Enable value other than Y hides btnSmsTest; a missing key throws and leaves its
        // visibility unchanged.
        if (checkResultValid(json)) {
            try {
                boolean enable = false;
                JSONObject object = new JSONObject(json);
                 enable = object.getString("Enable").equals("Y");

                btnSmsTest.setVisibility( enable ? View.VISIBLE : View.GONE);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and arms a 2000 ms timer that resets the flag; a second
        // press inside that window reaches super.onBackPressed and leaves the activity.
        if (!this.backPressed) {
            this.backPressed = true;
            Toast.makeText(this, "뒤로가기 버튼을 한 번 더 누르면 종료합니다", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000L);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isGranted = grantResults.length > 0;
        // Any entry other than PERMISSION_GRANTED (0) counts as denied. An empty grantResults
        // array, as delivered when the request is interrupted, also counts as denied.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        // Only codes 0, 1 and 3 are handled; any other code, including the 101 notification
        // request from onCreate, does nothing.
        switch (requestCode) {
            case 0: {
                // Code 0 opens AcvPrefSMS only when every requested permission was granted;
                // otherwise it only shows the toast.
                if (isGranted) {
                    // 문자 설정
                    startActivityWithAnim(AcvPrefSMS.class);
                    return;
                }
                Toast.makeText(this, "권한을 모두 허용해 주셔야 설정 및 사용이 가능합니다", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                if (isGranted) {
                    // 의뢰인 sms공유
                    onSmsTest();
                    return;
                }
                // Case 1 calls onSmsTest again even when denied. The SMS dialog itself still opens
                // only if checkMediaPermission passes in the response callback.
                onSmsTest();
                Toast.makeText(this, "권한을 모두 허용해 주셔야 이미지 첨부가 가능합니다", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                if (isGranted) {
                    // 의뢰인 sms 설정
                    onSmsTest();
                    return;
                }
                Toast.makeText(this, "권한을 모두 허용해 주셔야 설정 및 사용이 가능합니다", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

}
