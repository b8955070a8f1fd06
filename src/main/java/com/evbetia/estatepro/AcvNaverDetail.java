/*
 * Shows one saved property listing for editing and runs its external verification workflow.
 * onCreate binds the views and reads the listing key, status and URL from the Intent, then sends a
 * row-select request. handleApiResponse routes each API reply by its path to a handler: binding,
 * saving, deleting, point count or verification. bindArticleDetail fills the form, loads a form
 * fragment for the listing type and, one second later, calls updateConfirmButtons if
 * articleData.naverReady is 1. Each action either submits the article through the base class and
 * continues in onSaveResponse, or sends a GET request to a verification endpoint handled by a
 * callback object.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.ClerkVerificationRequest;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgNaverConfirmComplete;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.fragnaver.FragNaverBase;
import com.evbetia.estatepro.fragnaver.NaverConfirmDFragment;
import com.evbetia.estatepro.fragnaver.NaverConfirmEFragment;
import com.evbetia.estatepro.fragnaver.FragNaverConfirmMain;
import com.evbetia.estatepro.fragnaver.FragNaverConfirmMobile;
import com.evbetia.estatepro.fragnaver.FragNaverConfirmTenant;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and sets state held by AcvNaverBase, such as articleData, currentPkId, naverStatus,
 * saveReady, isConfirmSubmit, isAgainSubmit, aq, progressDialog and the image and install views.
 * The submit handlers and onSaveResponse use these flags to decide what a save reply leads to.
 */
public class AcvNaverDetail extends AcvNaverBase {
    private TextView confirmDetailView;
    /**
     * Comes from the Intent's "URL" extra. onNaver passes it on unchanged, and the web button is
     * shown only when it starts with "http".
     */
    private String naverUrl;
    /**
     * onNaverConfirmEdit sets this so a successful save goes on to the edit request instead of
     * just finishing. onSaveResponse clears it before sending that request, and
     * onNaverConfirmAgain clears it too.
     */
    private boolean editPending = false;
    /**
     * Comes from the "COPY" extra, with false as the default. When true, the delete and cancel
     * buttons are made invisible.
     */
    private boolean isCopy = false;
    /**
     * bindArticleDetail works this out from isEndB and nStatus. While it is true, onNaverConfirm
     * and onNaverConfirmEdit only show a notice and do not submit.
     */
    private boolean moveInConverted = false;
    /**
     * onNRExps maps the three radios to nrExps "A", "R" and "C". For status 5,
     * updateConfirmButtons checks the radio that matches the stored value.
     */
    @BindView(R.id.NRExps1) public RadioButton NRExps1;
    @BindView(R.id.NRExps2) public RadioButton NRExps2;
    @BindView(R.id.NRExps3) public RadioButton NRExps3;
    @BindView(R.id.NRExpsView) public CardView NRExpsView;
    @BindView(R.id.btnDel) public Button btnDel;
    @BindView(R.id.btnCancel) public Button btnCancel;
    @BindView(R.id.btnNaver) public CardView btnNaver;
    /**
     * bindArticleDetail switches each of these four icons to its "_o" drawable when the matching
     * pN flag is 0. loadFragmentForType shows ptN4 only for some listing types.
     */
    @BindView(R.id.ptN1) public ImageView ptN1;
    @BindView(R.id.ptN2) public ImageView ptN2;
    @BindView(R.id.ptN3) public ImageView ptN3;
    @BindView(R.id.ptN4) public ImageView ptN4;
    @BindView(R.id.textNRExps1) public ComponentText textNRExps1;
    @BindView(R.id.textNRExps2) public ComponentText textNRExps2;
    @BindView(R.id.textEstateType) public ComponentText textEstateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so any base-class code that reads detailYn during
        // super.onCreate already sees "Y".
        articleData.detailYn = "Y";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_detail);

        // With sessionId 0 and deviceType 1, a notice that the product must be paid for is shown
        // and the activity is finished.
        if (App.sessionId == 0 && App.deviceType == 1) {
            Toast.makeText(this, "상품 결제 후 사용가능합니다.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Binding has to come before initListeners and initFromIntent, because both of them use
        // bound views such as btnDel, btnCancel and btnNaver.
        ButterKnife.bind(this);

        // onLoginReady runs before the Intent values are read, and initFromIntent then sets
        // currentPkId, which requestSelfItemRow sends further down.
        initListeners();

        onLoginReady();

        initFromIntent();

        // The twenty slots are added in order. bindArticleDetail puts photo i into
        // imageViews.get(i), so this order decides where each photo appears.
        imageViews.add(img1);
        imageViews.add(img2);
        imageViews.add(img3);
        imageViews.add(img4);
        imageViews.add(img5);
        imageViews.add(img6);
        imageViews.add(img7);
        imageViews.add(img8);
        imageViews.add(img9);
        imageViews.add(img10);
        imageViews.add(img11);
        imageViews.add(img12);
        imageViews.add(img13);
        imageViews.add(img14);
        imageViews.add(img15);
        imageViews.add(img16);
        imageViews.add(img17);
        imageViews.add(img18);
        imageViews.add(img19);
        imageViews.add(img20);

        // The detail request goes out last, once the views and currentPkId are ready. Its reply
        // comes back through handleApiResponse to bindArticleDetail.
        requestSelfItemRow();

    }

    @Override
    protected void initListeners() {
        // The base listeners are set up first. This then adds a handler that asks for the clerk's
        // verification record, and showVerificationFragment displays the reply.
        super.initListeners();

        confirmDetailView = (TextView) findViewById(R.id.btnConfirmDetail);
        confirmDetailView.setOnClickListener(view -> requestNaverVerification());
    }

    /**
     * Reads PK_ID (0 if missing), NAVER_STATUS (-1 if missing), URL and COPY. The save, delete and
     * confirm buttons start hidden, and updateConfirmButtons shows them later once the status is
     * known.
     */
    protected void initFromIntent() {
        Intent intent = getIntent();

        isCopy = intent.getBooleanExtra("COPY", false);

        // The delete button's visibility is set here, but the hideView call below hides it anyway
        // until updateConfirmButtons runs.
        btnDel.setVisibility(isCopy ? View.INVISIBLE : View.VISIBLE);

        currentPkId = getIntent().getIntExtra("PK_ID", 0);
        naverStatus = getIntent().getIntExtra("NAVER_STATUS", -1);
        naverUrl = getIntent().getStringExtra("URL");

        if (isCopy) {
            btnCancel.setVisibility(View.INVISIBLE);
        }

        // A blank URL, a zero URL or one that does not start with "http" sets the web button to
        // GONE, so it takes up no space.
        btnNaver.setVisibility(
                App.isNotBlankOrZero(naverUrl) && naverUrl.startsWith("http")
                        ? View.VISIBLE : View.GONE);

        ViewUtils.hideView(btnSave);
        ViewUtils.hideView(btnDel);
        ViewUtils.hideView(btnNaverConfirm);
    }

    /**
     * Builds the row-select request for currentPkId, with getMainId() in both MainID and
     * RowMainID. If building the JSON throws, the error is only printed, no request goes out and
     * the form stays empty.
     */
    protected void requestSelfItemRow() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("RowMainID", getMainId());
            j.put("ArticleAll_PK_ID", currentPkId);
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);

            requestApi("/MyArticle/appSelfItemRowSelect.php", j);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only asks for confirmation. The delete request itself is sent from the delete button in
     * showDeleteDialog.
     */
    @Optional
    @OnClick
    public void onDel(View view) {

        ViewUtils.disableClickTemporarily(view);

        showDeleteDialog();

    }

    /**
     * Maps the checked radio to nrExps: NRExps2 gives "R", NRExps3 gives "C", and NRExps1 or no
     * checked radio gives "A". For example, with NRExps3 checked, nrExps becomes "C" and the other
     * two are ignored.
     */
    @Optional
    @OnClick
    public void onNRExps() {

        if (NRExps2.isChecked()) {
            articleData.nrExps = "R";
        } else if (NRExps3.isChecked()) {
            articleData.nrExps = "C";
        } else {
            articleData.nrExps = "A";
        }

    }

    @OnClick
    public void onNaver() {
        // Passes the URL on under the same "URL" key it arrived with, and AcvNaverWeb opens it.
        Bundle bd = new Bundle();
        bd.putString("URL", naverUrl);
        startActivityWithBundleAnim(AcvNaverWeb.class, bd);
    }

    @Override
    @Optional
    @OnClick
    public void onNaverConfirm() {
        // A listing converted from a presale right is not submitted. A notice that cannot be
        // cancelled asks the user to register it again under the new type.
        if (moveInConverted) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("해당 아파트(오피스텔) 분양권은 입주 전환되었으니 아파트(오피스텔)로 새로 등록 바랍니다.");
            builder.setCancelable(false);
            builder.setPositiveButton("확인", null);

            builder.show();

        } else {
            // checkRequiredFields runs only after validateInput passes. naverFragment is set by
            // loadFragmentForType, so this needs the detail to have been bound first.
            if (validateInput()) {

                boolean requiredTab = naverFragment.checkRequiredFields();

                if (requiredTab && saveReady) {
                    // isConfirmSubmit makes onSaveResponse request the point count after the save
                    // instead of closing the screen.
                    isConfirmSubmit = true;
                    submitArticle();
                }
            }
        }
    }

    /**
     * After the user confirms, sends a GET cancel request whose only parameter is currentPkId.
     * CancelRequestCallback handles the reply, and AQuery shows progressDialog while the request
     * runs.
     */
    @OnClick
    public void onNaverConfirmCancel() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("검증 등록 취소 요청");
        builder.setMessage("네이버 검증을 취소하도록 요청합니다(처리 시간이 몇 분 걸릴 수 있습니다).");
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {


            String url = "https://api.listing-verify.example/napi/IA113.php?ArticleAll_PK_ID="
                    + currentPkId;

            DebugLog.logDebug("Tag", "request end url " + url);

            CancelRequestCallback nc = new CancelRequestCallback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("닫기", null);
        builder.show();

    }

    @OnClick
    public void onNaverConfirmComplete() {

        // Picks the two prices for the completion dialog from the trade class. "매매" gives
        // salePrice and 0, "전세" gives depositPrice and 0, and any other class gives depositPrice
        // and monthRentPrice. For example, a deposit of 1000 with a monthly rent of 50 gives 1000
        // and 50.
        Integer sellPrice = 0;
        Integer buyPrice = 0;

        if (articleData.tradeClass.equals("매매")) {

            sellPrice = articleData.salePrice;

        } else if (articleData.tradeClass.equals("전세")) {

            sellPrice = articleData.depositPrice;

        } else {

            sellPrice = articleData.depositPrice;
            buyPrice = articleData.monthRentPrice;

        }

        DlgNaverConfirmComplete dc = DlgNaverConfirmComplete.newInstance(this);
        dc.setPrices(sellPrice, buyPrice);
        dc.setListener((status, date, sellingPrice, gPrice) -> {

            // IsEnd=1 and the status are always included. The date and the two prices are added
            // only when status is 1 and the value is not blank or zero. For example, status 2 with
            // a date gives only "&IsEnd=1&NEStatus=2".
            StringBuilder extra = new StringBuilder("&IsEnd=1&NEStatus=" + status);

            if (App.isNotBlankOrZero(date) && status == 1)
                extra.append("&NEDate=" + date);

            if (App.isNotBlankOrZero(sellingPrice) && status == 1)
                extra.append("&NEPrice1=" + sellingPrice);

            if (App.isNotBlankOrZero(gPrice) && status == 1)
                extra.append("&NEPrice2=" + gPrice);

            // The extra parameters are added after the listing key in the order built above.
            // CompleteRequestCallback handles the reply.
            String url = "https://api.listing-verify.example/napi/IA111.php?ArticleAll_PK_ID="
                    + currentPkId +
                    extra.toString();

            CompleteRequestCallback nc = new CompleteRequestCallback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);
        });
        dc.show(getSupportFragmentManager(), "");
    }

    @OnClick
    public void onNaverConfirmAgain() {

        if (validateInput()) {
            boolean requiredTab = naverFragment.checkRequiredFields();

            if (requiredTab && saveReady) {

                // Re-verification clears the confirm and edit flags and sets isAgainSubmit, so a
                // save reply takes the point-count path in onSaveResponse.
                isConfirmSubmit = false;
                editPending = false;
                isAgainSubmit = true;

                // Status 10 saves first, and onSaveResponse requests the point count because
                // isAgainSubmit is set. Other statuses request the point count directly without
                // saving here.
                if (getNaverStatus() == 10) {
                    submitArticle();
                } else {
                    requestPointCount();
                }

            }
        }

    }

    @OnClick
    public void onNaverConfirmEdit() {

        // The same guard as in onNaverConfirm: a converted presale listing only gets the notice
        // and is never submitted for editing.
        if (moveInConverted) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("해당 아파트(오피스텔) 분양권은 입주 전환되었으니 아파트(오피스텔)로 새로 등록 바랍니다.");
            builder.setCancelable(false);
            builder.setPositiveButton("확인", null);
            builder.show();

        } else {
            if (validateInput()) {

                boolean requiredTab = naverFragment.checkRequiredFields();

                if (requiredTab && saveReady) {
                    isConfirmSubmit = false;
                    // With editPending set, a valid save reply makes onSaveResponse send the edit
                    // request. The screen closes only when that request reports a result.
                    editPending = true;
                    submitArticle();
                }
            }
        }

    }

    /**
     * After the user confirms, sends a GET request to end exposure with currentPkId.
     * NaverDetailSubmitCallback handles the reply.
     */
    @OnClick
    public void onNaverConfirmEnd() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("노출 종료 요청");
        builder.setMessage("네이버 노출을 종료하도록 요청합니다(처리 시간이 몇 분 걸릴 수 있습니다).");
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {

            String url = "https://api.listing-verify.example/napi/IA112.php?ArticleAll_PK_ID="
                    + currentPkId;

            DebugLog.logDebug("Tag", "request end url " + url);

            NaverDetailSubmitCallback nc = new NaverDetailSubmitCallback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("닫기", null);
        builder.show();

    }

    @OnClick
    @Optional
    public void onPartnerN1(View view) {

        // The message reflects pN1 when the dialog opens, but the requested state below reads pN1
        // again when the user confirms. NaverDetailN1Callback handles the reply.
        String message = articleData.pN1 == 0
                ? "한방(협회)에 매물 노출 하시겠습니까?"
                : "한방(협회)에 매물 노출 하지 않으시겠습니까?";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("노출 종료 요청");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {

            // The state is a toggle: a current state of 0 requests 1, and anything else requests
            // 0. The type number 1 to 4 matches ptN1 to ptN4 and pN1 to pN4.
            String state = articleData.pN1 == 0 ? "1" : "0";
            String url = "https://api.listing-verify.example/napi/partners.php?ArticleAll_PK_ID="
                    + currentPkId + "&type=1&state=" + state;

            DebugLog.logDebug("Tag", "request end url " + url);

            NaverDetailN1Callback nc = new NaverDetailN1Callback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("취소", null);
        builder.show();

    }

    @OnClick
    @Optional
    public void onPartnerN2(View view) {

        // Same flow as onPartnerN1, but with pN2 and type=2. NaverDetailN2Callback handles the
        // reply.
        String message = articleData.pN2 == 0
                ? "KB부동산에 매물 노출 하시겠습니까?"
                : "KB부동산에 매물 노출 하지 않으시겠습니까?";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("노출 종료 요청");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {

            String state = articleData.pN2 == 0 ? "1" : "0";

            String url = "https://api.listing-verify.example/napi/partners.php?ArticleAll_PK_ID="
                    + currentPkId + "&type=2&state=" + state;

            DebugLog.logDebug("Tag", "request end url " + url);

            NaverDetailN2Callback nc = new NaverDetailN2Callback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("취소", null);
        builder.show();

    }

    @OnClick
    @Optional
    public void onPartnerN3(View view) {

        // Same flow as onPartnerN1, but with pN3 and type=3. NaverDetailN3Callback handles the
        // reply.
        String message = articleData.pN3 == 0
                ? "부동산114에 매물 노출 하시겠습니까?"
                : "부동산114에 매물 노출 하지 않으시겠습니까?";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("노출 종료 요청");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {

            String state = articleData.pN3 == 0 ? "1" : "0";

            String url = "https://api.listing-verify.example/napi/partners.php?ArticleAll_PK_ID="
                    + currentPkId + "&type=3&state=" + state;

            DebugLog.logDebug("Tag", "request end url " + url);

            NaverDetailN3Callback nc = new NaverDetailN3Callback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("취소", null);
        builder.show();

    }

    @OnClick
    @Optional
    public void onPartnerN4(View view) {

        // Same flow as onPartnerN1, but with pN4 and type=4. NaverDetailN4Callback handles the
        // reply.
        String message = articleData.pN4 == 0
                ? "안전집사에 매물 노출 하시겠습니까?"
                : "안전집사에 매물 노출 하지 않으시겠습니까?";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("노출 종료 요청");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("확인", (dialog, which) -> {

            String state = articleData.pN4 == 0 ? "1" : "0";

            String url = "https://api.listing-verify.example/napi/partners.php?ArticleAll_PK_ID="
                    + currentPkId + "&type=4&state=" + state;

            DebugLog.logDebug("Tag", "request end url " + url);

            NaverDetailN4Callback nc = new NaverDetailN4Callback(this);
            nc.url(url);
            nc.type(JSONObject.class);
            nc.progress(progressDialog);
            aq.ajax(nc);

        });
        builder.setNegativeButton("취소", null);
        builder.show();

    }

    protected void onSaveResponse(String result) {

        // Only a reply that checkResultValid accepts goes on to the next step. Any other reply
        // shows a message and leaves every flag unchanged.
        if (checkResultValid(result)) {

            // Confirm and re-verify submits continue to the point count. A plain save, or an edit,
            // ends the screen.
            if (isConfirmSubmit || isAgainSubmit) {

                // When isNewNaver is 1, sending from the app is blocked: a notice is shown and no
                // point count is requested.
                if (articleData.isNewNaver == 1) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage("고객님은 앱에서의 네이버 전송이 제한되어있습니다.\n아이링 또는 부동산포스 프로에서 전송하실수 있습니다\n불편을 드려 대단히 죄송합니다.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("확인", null);
                    builder.show();

                } else {

                    // The point-count reply comes back through handleApiResponse to
                    // handlePointCount.
                    requestPointCount();

                }

            } else {

                if (editPending) {

                    // Cleared before the request, so a later plain save does not send the edit
                    // request again.
                    editPending = false;

                    String url = "https://api.listing-verify.example/napi/IA104.php?ArticleAll_PK_ID="
                            + currentPkId;

                    com.androidquery.callback.AjaxCallback<JSONObject> mc = new com.androidquery.callback.AjaxCallback<JSONObject>() {
                        @Override
                        public void callback(String url, JSONObject res, com.androidquery.callback.AjaxStatus mEx) {
                            // A null result shows a toast asking the user to retry. An "error"
                            // object shows its "message" in a dialog. A "result" key closes the
                            // screen with RESULT_OK. A reply with neither key does nothing.
                            super.callback(url, res, mEx);
                            if (res == null) {
                                runOnUiThread(() -> Toast.makeText(AcvNaverDetail.this, "수정 요청을 하지 못했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show());
                                return;
                            }
                            DebugLog.logDebug("Tag", "res " + res.toString());

                            if (res.has("error")) {
                                try {
                                    JSONObject error = res.getJSONObject("error");

                                    runOnUiThread(() -> {
                                        try {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(AcvNaverDetail.this);
                                            builder.setTitle("오류");
                                            builder.setMessage(error.getString("message"));
                                            builder.setPositiveButton("확인", null);
                                            builder.show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });


                                } catch (Exception ex) {
                                }

                            } else if (res.has("result")) {
                                runOnUiThread(() -> Toast.makeText(AcvNaverDetail.this, "수정 요청됐습니다", Toast.LENGTH_SHORT).show());
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    };

                    mc.url(url);
                    mc.type(JSONObject.class);
                    mc.progress(progressDialog);
                    aq.ajax(mc);

                } else {
                    // A plain save closes the screen with RESULT_OK, so the calling screen can
                    // refresh.
                    Toast.makeText(this, "수정됐습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();

                }
            }

        } else {
            // Shows the server's error message if there is one, and otherwise a default text
            // asking the user to save again.
            Toast.makeText(this, App.isNotBlankOrZero(getErrorMessage(result)) ?
                    getErrorMessage(result) : "데이터 등록을 하지 못했습니다. 다시 저장해 주세요.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    @OnClick
    public void onSave(View view) {

        // The guard is the same as for the confirm actions: validateInput, then the fragment's
        // required fields, then saveReady.
        ViewUtils.disableClickTemporarily(view);

        if (validateInput()) {
            boolean requiredTab = naverFragment.checkRequiredFields();

            if (requiredTab && saveReady) {
                // isConfirmSubmit is cleared so that a successful save closes the screen instead
                // of requesting points.
                isConfirmSubmit = false;

                submitArticle();
            }
        }

    }

    protected void bindArticleDetail(String result) {

        // A null articleData skips all binding, which also leaves progressDialog open.
        if (articleData == null)
            return;

        articleData.parseJsonObject(result);

        Log.d("Tag", "IsNewNaver " + articleData.isNewNaver);

        // An empty nStatusCode gives -1. Any other value must be an integer, or parseInt throws.
        naverStatus = articleData.nStatusCode.equals("") ? -1
                : Integer.parseInt(articleData.nStatusCode);

        // The task runs once, one second after scheduling, on the timer's own thread, which is why
        // the UI work is posted to the main thread. The buttons are updated only if naverReady is
        // already 1 by then.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    Log.d("Tag", "runOnUiThread aaa");

                    if (articleData.naverReady == 1) {
                        updateConfirmButtons();
                        timer.cancel();
                    }
                });
            }
        }, 1000);

        // Only a flag of 0 switches an icon. Any other value keeps the drawable from the layout.
        if (articleData.pN1 == 0)
            ptN1.setImageResource(R.drawable.ex_n1_o);

        if (articleData.pN2 == 0)
            ptN2.setImageResource(R.drawable.ex_n2_o);

        if (articleData.pN3 == 0)
            ptN3.setImageResource(R.drawable.ex_n3_o);

        if (articleData.pN4 == 0)
            ptN4.setImageResource(R.drawable.ex_n4_o);

        // moveInConverted ends up true only when isEndB is 1 and nStatus is "등록취소", "노출종료" or
        // empty. Any other nStatus with isEndB 1 gives false.
        moveInConverted = (articleData.isEndB == 1);

        if (moveInConverted) {

            if (articleData.nStatus.equals("등록취소")
                    || articleData.nStatus.equals("노출종료")
                    || articleData.nStatus.equals("")
                    || articleData.nStatus.isEmpty()) {

                moveInConverted = true;

            } else {
                moveInConverted = false;
            }

        } else {
            moveInConverted = false;
        }

        if (moveInConverted) { // 분양권 -> 아파트 or 오피스텔
            // For a converted listing, the sale price and price text are cleared. The type becomes
            // "아파트" if it was "아파트분양권", and "오피스텔" for any other type. A notice then asks the user
            // to check the price and save again.
            articleData.salePrice = 0;
            articleData.priceText = "";

            if (articleData.articleTypeB.equals("아파트분양권")) {
                articleData.articleTypeB = "아파트";
            } else {
                articleData.articleTypeB = "오피스텔";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("단지 입주 전환으로 매물종류가 변경되었습니다.\n가격 확인 후 다시 저장해주세요.");
            builder.setPositiveButton("확인", null);
            builder.show();

        }

        // Both values are reset after the notice has been shown.
        moveInConverted = false;
        articleData.isEndB = -1;

        // 거래금액
        if (articleData.tradeClass.equals("매매")) {
            int price = articleData.salePrice;
        } else if (articleData.tradeClass.equals("전세")) {
            int price = articleData.depositPrice;
        }

        // The type text is set after any conversion above, so it shows the new type.
        textEstateType.setText(articleData.articleTypeB);

        // Every option is scanned, so the last match wins. "한옥주택" has no option of its own and
        // takes the code of "전원주택". With no match, articleTypeId keeps the parsed value.
        for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
            if (option.optionString.equals(articleData.articleTypeB)) {
                articleData.articleTypeId = Integer.parseInt(option.pkId);
                estateType = Integer.parseInt(option.pkId);
            }

            if (option.optionString.equals("전원주택") && articleData.articleTypeB.equals("한옥주택")) {
                articleData.articleTypeId = Integer.parseInt(option.pkId);
                estateType = Integer.parseInt(option.pkId);
            }
        }

        loHeating.setVisibility(isApartment() ? View.GONE : View.VISIBLE);

        // This must run after the type lookup above, because the layout is chosen from
        // articleTypeId.
        loadFragmentForType(articleData.articleTypeId);

        // articleType is copied after the fragment is loaded. The photo paths below are built from
        // articleData.articleType.
        articleType = articleData.articleType;

        // Each facility string is shown with ", " between items, and is also split on commas into
        // its list with each entry trimmed. For example, "TV,Aircon" shows as "TV, Aircon" and
        // adds "TV" and "Aircon". If the string is null, the exception is swallowed and the field
        // is left as it was.
        try {
            ViewUtils.setComponentEditText(etInstallLiving, articleData.zoneHouseLiving.replaceAll(",", ", "));
            for (String ss : articleData.zoneHouseLiving.split(",")) {
                livingFacilities.add(ss.trim());
            }

        } catch (Exception ignored) {
        }

        try {
            ViewUtils.setComponentEditText(etInstallSecurity,
                    articleData.zoneSecurity.replaceAll(",", ", "));

            for (String ss : articleData.zoneSecurity.split(",")) {
                securityFacilities.add(ss.trim());
            }

        } catch (Exception ignored) {
        }

        try {
            ViewUtils.setComponentEditText(etInstallEtc, articleData.zoneKita.replaceAll(",", ", "));

            for (String ss : articleData.zoneKita.split(",")) {
                etcFacilities.add(ss.trim());
            }

        } catch (Exception ignored) {
        }

        try {
            ViewUtils.setComponentEditText(etInstallCooler,
                    articleData.zoneCool.replaceAll(",", ", "));

            for (String ss : articleData.zoneCool.split(",")) {
                coolerFacilities.add(ss.trim());
            }

        } catch (Exception ignored) {
        }

        // The title, public content and private content go into plain text fields. checkNego is
        // ticked only when conferenceYn is exactly 1.
        ViewUtils.setPlainEditText(etNaverAd, articleData.title);
        ViewUtils.setPlainEditText(etDetailNaver, articleData.content);
        ViewUtils.setPlainEditText(etPrivateNaver, articleData.privateContent);
        checkNego.setChecked(articleData.conferenceYn == 1);

        String availDateType = articleData.movingPossibleDayType;
        int availDateButton = -1;
        // Maps the stored type to a radio index: "0" gives 0, "1" gives 2, and "2" gives 1. Any
        // other value leaves -1, so none of the cases below run.
        switch (availDateType) {
            case "0":
                availDateButton = 0;
                break;
            case "1":
                availDateButton = 2;
                break;
            case "2":
                availDateButton = 1;
                break;
        }

        switch (availDateButton) {

            // "Immediately" mode: the month spinner is reset to its first entry and both date
            // inputs are disabled.
            case 0: {
                radioAvail0.setChecked(true);
                spinnerAvailDate.setSelection(0);
                spinnerAvailDate.setEnabled(false);
                etAvailDate.setEnabled(false);
            }
            break;
            case 1: {
                radioAvail1.setChecked(true);
                etAvailDate.setEnabled(false);
                // This requires a non-empty movingPossibleDay. Its first character picks the unit: "+"
                // gives "이후", and anything else, including a digit, gives "이내".
                availDateSign = Character.toString(articleData.movingPossibleDay.charAt(0));
                spinnerAvailDateUnit.setVal(availDateSign.matches("\\+")
                        ? "이후" : "이내");
                spinnerAvailDate.setEnabled(true);

                // A leading sign is stripped, so "+3" gives availMonths "3". An unsigned value is
                // used as it is only if it matches the month pattern; otherwise availMonths keeps
                // its earlier value.
                if (articleData.movingPossibleDay.startsWith("+") || articleData.movingPossibleDay.startsWith("-")) {
                    StringBuffer sb = new StringBuffer(articleData.movingPossibleDay);
                    sb.deleteCharAt(0);
                    availMonths = sb.toString();
                } else if (articleData.movingPossibleDay.matches("^(0?[1-9]|1?[0-2])")) {
                    availMonths = articleData.movingPossibleDay;
                }

                spinnerAvailDate.setVal(availMonths + "개월");
            }
            break;
            // "Specific date" mode: the stored yyyyMMdd value is shown as yyyy-MM-dd, and the
            // field is left as it was when the value is blank or zero.
            case 2: {
                radioAvail2.setChecked(true);
                etAvailDate.setEnabled(true);
                spinnerAvailDate.setSelection(0);
                spinnerAvailDate.setEnabled(false);

                if (App.isNotBlankOrZero(articleData.movingPossibleDay)) {
                    ViewUtils.setPlainEditText(etAvailDate,
                            App.convertDateFormat(articleData.movingPossibleDay, "yyyyMMdd", "yyyy-MM-dd"));
                }

            }
            break;
        }

        // Photo
        RadioButton radio = articleData.photoOpenFacing == 1 ? radioPhoto1 : radioPhoto2;
        // photoOpenFacing 1 selects radioPhoto1. Any other value selects radioPhoto2.
        ViewUtils.setRadioChecked(radio, true);

        // 매물 사진들
        images.clear();

        if (articleData.photos != null) {
            images.addAll(articleData.photos);
        }

        // Each photo's description is set to a server path built from the main id, the article
        // type and the file name.
        for (Attachment a : images) {
            a.description = "https://image4.estate-host.example:8443/images/" +
                    getMainId() + "/" + articleData.articleType + "/" + a.name;
        }

        // Photos go into slots by index, so this assumes there are at most twenty photos, the
        // number of slots filled in onCreate.
        for (int i = 0; i < images.size(); i++) {

            Attachment a = images.get(i);

            ImageView imageView = imageViews.get(i);

            String url = images.get(i).url;
            Log.d("Tag", "url " + url);
            // Loads the image with memory and file caching and no target width. The upload icon is
            // used both as the fallback image and as the preset bitmap, and the image fades in.
            aq
                    .id(imageView)
                    .image(url, true, true, 0, R.drawable.ic_image_upload,
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload), AQuery.FADE_IN);

            // Only slots that receive a photo get the base class's long-click and drag listeners
            // here.
            imageView.setOnLongClickListener(new ImageLongClickListener());
            imageView.setOnDragListener(new AcvNaverBase.ImageDragListener());
        }

        ViewUtils.selectSpinnerByValue(spinnerHeatingMethod, articleData.heatForm);
        ViewUtils.selectSpinnerByValue(spinnerHeatingFuel, articleData.heatFuel);

        // The dialog is dismissed only after the form and photos have been filled in.
        progressDialog.dismiss();

        if (loBody != null)
            loBody.requestFocus();

        // movetype 3 and 4 select the spinner position with the same number, and 5 selects
        // position 2. Any other value leaves the spinner as it was.
        switch (articleData.movetype) {
            case 3:
                moveinType.setSelection(3);
                break;
            case 4:
                moveinType.setSelection(4);
                break;
            case 5:
                moveinType.setSelection(2);
                break;
        }

        // Runs last, after the move-in date fields have been set.
        updateAvailText();

    }

    @Override
    protected void handleApiResponse(String result, String URL) {

        int URL_TYPE = -1;

        // Maps the request path to a code, then dispatches on it. An unknown path leaves -1 and
        // nothing happens. The codes are only local labels, and the order of the paths does not
        // matter.
        switch (URL) {
            case "/MyArticle/appnaverpointcount.php":
                URL_TYPE = 1;
                break;

            case "/MyArticle/appSelfItemRowSelect.php":
                URL_TYPE = 2;
                break;

            case "/MyArticle/appArticleAllSave.php":
                URL_TYPE = 0;
                break;

            case "/MyArticle/ArticleAllDelete.php":
                URL_TYPE = 3;
                break;

            case "/MyArticle/appgetNaverVertification.php":
                URL_TYPE = 4;
                break;
        }

        switch (URL_TYPE) {
            case 0: {

                onSaveResponse(result);

            }
            break;

            case 1: {

                handlePointCount(result);

            }
            break;

            case 2: {
                bindArticleDetail(result);
            }
            break;

            case 3: {
                onDeleteResponse(result);
            }
            break;

            case 4:
                showVerificationFragment(result);
                break;

        }

    }

    //verification start
    private void requestNaverVerification() {
        try {
            JSONObject j = new JSONObject();
            j.put("PK_ID", currentPkId);
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            // Asks for this clerk's verification record for currentPkId, with IsDetail set to 1.
            // The reply goes through handleApiResponse to showVerificationFragment.
            j.put("IsDetail", 1);

            requestApi("/MyArticle/appgetNaverVertification.php", j);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVerificationFragment(String result) {
        FragBase frag = null;

        // A blank or zero reply shows a toast and returns. Otherwise the trimmed verificationType
        // picks one of five fragments, and any other value leaves frag null so nothing is shown.
        if (App.isNotBlankOrZero(result)) {

            ClerkVerificationRequest vr = new ClerkVerificationRequest();
            vr.parseJsonObject(result);

            switch (vr.verificationType.trim()) {
                case "M":
                    frag = new FragNaverConfirmMain(vr);
                    break;
                case "O":
                    frag = new FragNaverConfirmMobile(vr);
                    break;
                case "E":
                    frag = new NaverConfirmEFragment(vr);
                    break;
                case "T":
                    frag = new FragNaverConfirmTenant(vr);
                    break;
                case "D":
                    frag = new NaverConfirmDFragment(vr);
                    break;
            }

        } else {
            Toast.makeText(this, "검증 요청이 되어 있지 않습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (frag != null) {
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

            // The fragment replaces the content of loFragLocation and is added to the back stack,
            // so Back returns to the detail form.
            ft.replace(R.id.loFragLocation, frag);
            ft.addToBackStack("");

            ft.commit();
        }

    }
    //verification end

    private void requestArticleDelete() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("PK_ID", currentPkId);
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            j.put("ArticleType", articleData.articleType);

            // Each photo's index is listed under PhotoPK_ID_ToDel, and with no photos the array is
            // empty. This request uses an explicit base address instead of the default address
            // that requestApi uses.
            JSONArray arr = new JSONArray();
            if (articleData.photos != null) {
                for (Attachment a : articleData.photos) {
                    arr.put(a.index);
                }
            }

            j.put("PhotoPK_ID_ToDel", arr);
            requestApiWithBase("https://pos.estate-host.example",
                    "/MyArticle/ArticleAllDelete.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDeleteResponse(String result) {
        progressDialog.dismiss();

        try {
            JSONObject o = new JSONObject(result);
            // ReturnValue 1 closes the screen with RESULT_OK and an empty extras bundle. Any other
            // value, a missing key or unreadable JSON shows a failure toast and keeps the screen
            // open.
            int retValue = o.getInt("ReturnValue");

            if (retValue == 1) {
                Bundle bd = new Bundle();

                Intent intent = new Intent();
                intent.putExtras(bd);
                Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, intent);
                finish();

            } else {
                Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateConfirmButtons() {

        // Save, delete and confirm start visible, and each status then changes what it needs.
        // Statuses 0, 1, 2, 4, 7, 8, 9 and 10 end by hiding the edit button. Status 5 returns
        // early so edit stays visible. Any other status returns with only those first three
        // buttons shown.
        int status = getNaverStatus();

        ViewUtils.showView(btnSave);
        ViewUtils.showView(btnDel);
        ViewUtils.showView(btnNaverConfirm);

        switch (status) {
            // Status 1 blocks editing: save, delete and confirm are hidden, a warning is shown,
            // and only re-verify and cancel are offered.
            case 1: {
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);

                runOnUiThread(() -> {
                    Toast.makeText(AcvNaverDetail.this,
                            "현재 검수실패 상태입니다. 매물수정이 불가능합니다. ",
                            Toast.LENGTH_LONG).show();
                });

                ViewUtils.showView(btnNaverConfirmAgain);
                ViewUtils.showView(btnNaverConfirmCancel);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEnd);
            }
            break;

            case 4: {
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);
                ViewUtils.hideView(btnNaverConfirmAgain);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEdit);
                ViewUtils.hideView(btnNaverConfirmEnd);
                ViewUtils.showView(btnNaverConfirmCancel);
            }
            break;

            case 2: {
                ViewUtils.showView(btnSave);
                ViewUtils.showView(btnDel);
                ViewUtils.showView(btnNaverConfirm);
                ViewUtils.hideView(btnNaverConfirmAgain);
                ViewUtils.hideView(btnNaverConfirmCancel);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEnd);
            }
            break;

            // For example, status 8 leaves only btnNaverConfirmEnd visible among the buttons
            // handled here.
            case 8: {
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);
                ViewUtils.hideView(btnNaverConfirmAgain);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEdit);
                ViewUtils.showView(btnNaverConfirmEnd);
                ViewUtils.hideView(btnNaverConfirmCancel);
            }
            break;

            // Status 5 also shows the exposure-contact card and checks the radio for nrExps ("R",
            // "C", or otherwise the first). It fills in the two phone texts and relabels the
            // complete button when nReqType is CMPL or DCL.
            case 5: {
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);
                ViewUtils.hideView(btnNaverConfirmAgain);

                ViewUtils.showView(btnNaverConfirmEdit);
                ViewUtils.showView(btnNaverConfirmComplete);

                if (articleData.nReqType.equals("CMPL") || articleData.nReqType.equals("DCL")) {
                    btnNaverConfirmComplete.setText("동일주소 처리");
                }

                ViewUtils.showView(btnNaverConfirmEnd);
                NRExpsView.setVisibility(View.VISIBLE);

                RadioButton radio;

                if (articleData.nrExps.equals("R"))
                    radio = NRExps2;
                else if (articleData.nrExps.equals("C"))
                    radio = NRExps3;
                else
                    radio = NRExps1;

                radio.setChecked(true);

                textNRExps1.setText(articleData.exPhone);
                textNRExps2.setText(articleData.exCellPhone);

            }
            // 수정 버튼을 보이는 상태로 둔다
            return;

            // Status 10 offers re-verify and cancel, and onNaverConfirmAgain saves first for this
            // status.
            case 10:
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);
                ViewUtils.showView(btnNaverConfirmAgain);
                ViewUtils.showView(btnNaverConfirmCancel);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEnd);

                break;
            case 0:
            case 9:
            case 7:
                ViewUtils.hideView(btnSave);
                ViewUtils.hideView(btnDel);
                ViewUtils.hideView(btnNaverConfirm);
                ViewUtils.hideView(btnNaverConfirmAgain);
                ViewUtils.hideView(btnNaverConfirmComplete);
                ViewUtils.hideView(btnNaverConfirmEnd);
                ViewUtils.showView(btnNaverConfirmCancel);

                break;
            default:
                return;
        }
        ViewUtils.hideView(btnNaverConfirmEdit);

    }

    private void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("매물 삭제");
        builder.setMessage("현재 매물을 삭제합니다. 삭제한 매물은 되살릴 수 없으니 주의해 주세요.");

        // The positive button starts with a null listener and is wired in OnShowListener. Its
        // click dismisses the dialog first and then sends the delete request.
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                android.widget.Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        requestArticleDelete();
                    }
                });
            }
        });

        dialog.show();

    }

    public void loadFragmentForType(int type) {

        // 목록에 없는 매물종류는 아파트 화면을 사용
        int resId = R.layout.frag_naver_apart;

        // Picks a form layout from the type id, and ids not listed fall back to the apartment
        // form. For example, 578 gives the officetel form and 999 gives the apartment form. Every
        // branch sets a layout, so the block below runs for any type.
        switch (type) {

            case 116:
            case 117:
                resId = R.layout.frag_naver_apart;
                break;

            case 118:
            case 578:
                resId = R.layout.frag_naver_officetel;
                break;

            case 119:
                resId = R.layout.frag_naver_villa;
                break;

            case 120:
                resId = R.layout.frag_naver_multi;
                break;

            case 121:
            case 123:
                resId = R.layout.frag_naver_multi2;
                break;

            case 122:
                resId = R.layout.frag_naver_detach;
                break;

            case 124:
            case 136:
            case 137:
            case 138:
            case 572:
                resId = R.layout.frag_naver_country;
                break;

            case 125:
                resId = R.layout.frag_naver_store_house;
                break;

            case 126:
                resId = R.layout.frag_naver_store;
                break;

            case 128:
                resId = R.layout.frag_naver_oneroom;
                break;

            case 129:
                resId = R.layout.frag_naver_oneroom_building;
                break;

            case 130:
                resId = R.layout.frag_naver_office;
                break;

            case 131:
            case 132:
            case 133:
            case 134:
                resId = R.layout.frag_naver_building;
                break;

            case 135:
                resId = R.layout.frag_naver_goshiwon;
                break;

            case 573:
                resId = R.layout.frag_naver_land;
                break;

            case 574:
            case 575:
                resId = R.layout.frag_naver_warehouse;
                break;

            case 576:
                resId = R.layout.frag_naver_it_center;
                break;

            case 580:
            case 631:
                resId = R.layout.frag_naver_redev;
                break;
        }

        if (resId != 0) {

            // Hides the equipment block for 573 and 580. updateInstallVisibility below hides it
            // again for these types after first making it visible.
            if (type == 580 || type == 573)
                loEquipBase.setVisibility(View.GONE);

            // The new fragment replaces whatever is in loFrag and becomes naverFragment. The
            // submit handlers call its checkRequiredFields.
            naverFragment = FragNaverBase.newInstance(this, resId, true);
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.loFrag, naverFragment);
            ft.commit();

            // ptN4 is shown only for types 116, 118, 119, 121, 123 and 128, and is hidden for
            // every other type.
            ptN4.setVisibility(View.GONE);

            if (type == 116 || type == 118 || type == 119 || type == 128
                    || type == 121 || type == 123) {
                ptN4.setVisibility(View.VISIBLE);
            }

        }

        // Runs for every type, so the install fields are reset and hidden again each time a form
        // is loaded.
        updateInstallVisibility(type);

    }

    protected void updateInstallVisibility(int type) {

        // Makes every install field visible, then hides some by type. Cooler is hidden for 116,
        // 117, 577 and 579. Living is hidden for 126, 130 to 134 and 574 to 576. The whole
        // equipment block is hidden for 573 and 580. All other types keep everything.
        loEquipBase.setVisibility(View.VISIBLE);
        etInstallLiving.setVisibility(View.VISIBLE);
        etInstallCooler.setVisibility(View.VISIBLE);
        etInstallSecurity.setVisibility(View.VISIBLE);
        etInstallEtc.setVisibility(View.VISIBLE);

        switch (type) {
            case 116:
            case 117:
                etInstallCooler.setVisibility(View.GONE);
                break;

            case 126:
                etInstallLiving.setVisibility(View.GONE);
                break;

            case 579:
                etInstallCooler.setVisibility(View.GONE);
                break;

            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
                etInstallLiving.setVisibility(View.GONE);
                break;

            case 574:
            case 575:
            case 576:
                etInstallLiving.setVisibility(View.GONE);
                break;

            case 577:
                etInstallCooler.setVisibility(View.GONE);
                break;

            case 580:
            case 573:
                loEquipBase.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when saveReady is true. Otherwise apartments get an
        // explanation, and other types stay on the screen with no message.
        if (saveReady) {
            super.onBackPressed();

        } else {

            if (isApartment()) {
                showNoMatchingDistrictAlert();
            }
        }
    }

    public void showNoMatchingDistrictAlert() {

        // The dialog has no buttons. AlertDialog is cancelable by default, so Back or a tap
        // outside closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("매물 안내");
        builder.setMessage("현재 지역에 해당 매물 단지와 일치하는 단지가 없습니다. 다른 단지와 면적 정보를 선택 후 저장해 주셔야 이전 화면으로 이동할 수 있습니다");
        builder.show();

    }

}
