/*
 * Runs a screen where the user picks a verification method for a listing, fills a method-specific
 * form hosted in a FragNaverConfirm fragment, picks a coupon or prepaid points, and submits.
 * Start-up reads intent extras, wires the two spinners, then asks for the saved verification data
 * and the agency info. API replies return through handleApiResponse, keyed by endpoint path, and
 * file-upload replies return through onAgencyUploadResponse, keyed by a numeric type code.
 * Submitting is staged: btnConfirm validates and uploads the files the chosen method needs, each
 * upload handler records its result and asks canSubmit whether to post the listing, and a
 * successful insert then triggers requestRegistration. The articleData object is the state shared
 * by the spinners, the fragment, the upload handlers and the submit calls.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.AgencyOfficeInfo;
import com.evbetia.estatepro.data.ClerkVerificationRequest;
import com.evbetia.estatepro.fragnaver.FragNaverConfirm;
import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls inherited helpers such as requestApi, uploadImageByType, checkResultValid and
 * progressDialog. Their results come back through the two overridden callbacks further down.
 */
public class AcvNaverConfirm extends AcvBase {
    /**
     * Holds the form fragment for the current method and is replaced on every loadFragment call.
     * validateInput, the posted restores and onActivityResult dereference it, so they rely on
     * loadFragment having already run for a known method.
     */
    private FragNaverConfirm fragment;

    @BindView(R.id.CouponArea) public TableLayout CouponArea;
    @BindView(R.id.NonCouponText) public TextView NonCouponText;
    @BindView(R.id.spinnerWay) public ComponentSpinner spinnerWay;     // 인증방법 선택 스피너
    @BindView(R.id.textAgencyInfo) public ComponentText textAgencyInfo;    // 중개사 정보 텍스트
    @BindView(R.id.spinnerAgencyInfo) public ComponentSpinner spinnerAgencyInfo;
    @BindView(R.id.SpromDesc) public TextView SpromDesc;
    /**
     * Placeholder row shown when no coupon is listed. resetCouponViews shows it, and bindCouponRow
     * hides it once the first coupon is bound.
     */
    @BindView(R.id.CounponRow) public TableRow CounponRow;
    @BindView(R.id.CounponRow1) public TableRow CounponRow1;     // 쿠폰정보 1번리스트
    @BindView(R.id.CouponText01) public TextView CouponText01;
    @BindView(R.id.CouponText11) public TextView CouponText11;
    @BindView(R.id.CouponText21) public TextView CouponText21;
    @BindView(R.id.CouponText31) public TextView CouponText31;
    @BindView(R.id.CouponText41) public TextView CouponText41;
    @BindView(R.id.CouponRadio11) public CheckBox CouponRadio11;

    @BindView(R.id.CounponRow2) public TableRow CounponRow2;     // 쿠폰정보 2번리스트
    @BindView(R.id.CouponText02) public TextView CouponText02;
    @BindView(R.id.CouponText12) public TextView CouponText12;
    @BindView(R.id.CouponText22) public TextView CouponText22;
    @BindView(R.id.CouponText32) public TextView CouponText32;
    @BindView(R.id.CouponText42) public TextView CouponText42;
    @BindView(R.id.CouponRadio12) public CheckBox CouponRadio12;

    @BindView(R.id.CounponRow3) public TableRow CounponRow3;     // 쿠폰정보 3번리스트
    @BindView(R.id.CouponText03) public TextView CouponText03;
    @BindView(R.id.CouponText13) public TextView CouponText13;
    @BindView(R.id.CouponText23) public TextView CouponText23;
    @BindView(R.id.CouponText33) public TextView CouponText33;
    @BindView(R.id.CouponText43) public TextView CouponText43;
    @BindView(R.id.CouponRadio13) public CheckBox CouponRadio13;

    @BindView(R.id.CounponRow4) public TableRow CounponRow4;     // 쿠폰정보 4번리스트
    @BindView(R.id.CouponText04) public TextView CouponText04;
    @BindView(R.id.CouponText14) public TextView CouponText14;
    @BindView(R.id.CouponText24) public TextView CouponText24;
    @BindView(R.id.CouponText34) public TextView CouponText34;
    @BindView(R.id.CouponText44) public TextView CouponText44;
    @BindView(R.id.CouponRadio14) public CheckBox CouponRadio14;

    @BindView(R.id.nPointLayout) public TableLayout nPointLayout;     // 충전금 영역
    @BindView(R.id.nPointRow) public TableRow nPointRow;
    /**
     * showCouponList sets this text to "Point", and the point click handlers copy it into
     * extraInfo as the chosen option.
     */
    @BindView(R.id.nPointText0) public TextView nPointText0;
    @BindView(R.id.nPointText1) public TextView nPointText1;
    @BindView(R.id.nPointText2) public TextView nPointText2;
    @BindView(R.id.nPointChk) public CheckBox nPointChk;
    /**
     * Hidden by submitArticle while a submit is in flight, and shown again by the failure paths of
     * the insert and registration responses.
     */
    @BindView(R.id.btnConfirm) public Button btnConfirm;

    /**
     * Listing key from the PK_ID extra, or 0 if the extra is absent. It is sent with the
     * verification, coupon, insert and registration requests.
     */
    public int pkId;
    /**
     * Read from IS_BR and used only when forwarding to AcvNaverDoc.
     */
    public int isBr;
    /**
     * Form model shared by the spinners, the fragment, the upload handlers and the submit calls.
     * handleArticleData fills it from saved data, and submitArticle sends it as JSON.
     */
    public ClerkVerificationRequest articleData = new ClerkVerificationRequest();
    /**
     * Null means no registry file was chosen. onActivityResult sets it under request code 28.
     */
    public File registerFile;   // 등기부등본
    public File agentSignFile;   // 법인매물 전자서명
    public File confirmDocFile; // 홍보확인서 서명 파일
    public File ownerSignFile;  // 분양권 매물 전자서명
    /**
     * Evidence attachments; onActivityResult checks each new path against this list for
     * duplicates. Its size is the target that uploadedPhotoCount must reach in canSubmit.
     */
    public ArrayList<AttachedFile> photoFiles = new ArrayList<>();
    /**
     * Power-of-attorney attachments; canSubmit compares its size with uploadedDocCount for method
     * N.
     */
    public ArrayList<AttachedFile> attorneyFiles = new ArrayList<>();
    /**
     * The counters below are reset on each confirm and raised only on a valid upload reply, so a
     * failed upload keeps canSubmit false.
     */
    private int uploadedPhotoCount = 0; // 증빙서류 업로드 완료된 개수
    private int uploadedDocCount = 0;   // 위임장 업로드 완료된 개수
    private int uploadedRegisterCount = 0;  // 등기부등본 업로드 완료 개수
    /**
     * Used only by the M flow. The delayed block sets it when registry or evidence uploads are
     * pending, so that a signature reply arriving later can still trigger the submit.
     */
    private boolean sealSubmitWait = false; // 전자서명 응답 후 제출 확인 여부
    /**
     * The base and uploaded pairs hold each name list before and after this screen's own uploads.
     * btnConfirm uses them to drop names appended by an earlier press.
     */
    private String baseReferenceFileUrl = ""; // 업로드 전 증빙서류 파일명
    private String baseAttorney = "";   // 업로드 전 위임장 파일명
    private String uploadedReferenceFileUrl = null; // 마지막 업로드 후 증빙서류 파일명
    private String uploadedAttorney = null;   // 마지막 업로드 후 위임장 파일명
    /**
     * Cleared in handleArticleData. While it is set, OneCoupleBoom wipes the input fields and the
     * spinner callback skips restoreFormData.
     */
    private boolean firstLoad = true;  // 저장된 데이터를 불러오기 전인지 여부
    /**
     * From the AGAIN extra. When set, the method spinner is disabled, the coupon and point areas
     * are hidden, the coupon check is skipped and the registration URL carries no coupon code.
     */
    private boolean isAgain = false;
    /**
     * Every assignment shown here sets it to 0 before it is passed to setAgree2Visibility.
     */
    private int pendingPage = 0;


    /**
     * The order matters: views must be bound and the extras read before setupSpinners uses
     * isAgain. The listeners must also exist before the saved-data reply calls setSelection.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_naver_confirm);
        ButterKnife.bind(this);
        readIntentExtras();
        setupSpinners();
        // The reply lands in handleArticleData, which selects the saved method and restores the
        // form.
        requestVerification();
        requestAgencyInfo();
    }

    /**
     * Any result other than granted triggers a toast saying signing needs the permission. Nothing
     * is retried here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves this true, so no toast is shown.
        boolean isGranted = true;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        if (!isGranted) {
            Toast.makeText(this, "권한을 허용해 주셔야 서명 진행이 가능합니다", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Missing int extras default to 0 and AGAIN defaults to false. TradeClass is stored in note as
     * given, which may be null.
     */
    private void readIntentExtras() {
        isBr = getIntent().getIntExtra("IS_BR", 0);
        pkId = getIntent().getIntExtra("PK_ID", 0);
        isAgain = getIntent().getBooleanExtra("AGAIN", false);
        articleData.note = getIntent().getStringExtra("TradeClass");
    }

    /**
     * In resend mode the method spinner is locked and both the coupon and point tables are made
     * INVISIBLE, so they keep their space in the layout.
     */
    private void setupSpinners() {
        int vis = View.VISIBLE;
        if (isAgain) {
            spinnerWay.spinner1.setEnabled(false);
            vis = View.INVISIBLE;
        }
        CouponArea.setVisibility(vis);
        nPointLayout.setVisibility(vis);

        // Maps spinner positions 0 to 7 to the codes D, E, T, M, S, S_VR, O and N.
        // handleArticleData uses the same order in reverse to reselect a saved method.
        spinnerWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ClerkVerificationRequest data = articleData;
                switch (position) {
                    case 0:
                        data.verificationType = "D";
                        break;
                    case 1:
                        data.verificationType = "E";
                        break;
                    case 2:
                        data.verificationType = "T";
                        break;
                    case 3:
                        data.verificationType = "M";
                        break;
                    case 4:
                        articleData.verificationType = "S";
                        break;
                    case 5:
                        // Position 5 is accepted only for six articleType values. Any other type
                        // falls back to position 4 and code S and shows a long toast listing where
                        // the method applies. articleType comes from the saved data or from the
                        // fallback fields.
                        if (articleData.articleType.equals("Apart") ||
                                articleData.articleType.equals("Officetel") ||
                                articleData.articleType.equals("Rebuild") ||
                                articleData.articleType.equals("Onroom") ||
                                articleData.articleType.equals("Villa") ||
                                articleData.articleType.equals("House")) {
                            data.verificationType = "S_VR";
                        } else {
                            spinnerWay.setSelection(4);
                            Toast.makeText(getApplicationContext(), "현장확인2는 아파트, 재건축, 오피스텔, 아파트분양권, 오피스텔분양권, 재개발, 원룸, 연립/빌라, " +
                                    "단독/다가구, 전원주택, 상가주택, 한옥주택 에서 사용가능 합니다.", Toast.LENGTH_LONG).show();
                            articleData.verificationType = "S";
                        }
                        break;
                    case 6:
                        data.verificationType = "O";
                        break;
                    case 7:
                        data.verificationType = "N";
                        break;
                }
                // After each selection the inputs are wiped if no saved data has loaded yet, and
                // the fragment is swapped for the new method.
                OneCoupleBoom();
                loadFragment();
                // 저장된 데이터를 불러온 뒤라면 입력값 복원
                if (!firstLoad) {
                    // Posted rather than called directly because the fragment commit in
                    // loadFragment runs asynchronously. Queued behind it, the restore runs on the
                    // new fragment.
                    new Handler().post(() -> fragment.restoreFormData());
                }
            }

            @Override public void onNothingSelected(AdapterView<?> i) {
            }
        });
        // Positions 0 to 2 map to nrExps codes A, R and C. handleArticleData maps R and C back and
        // sends anything else to position 0.
        spinnerAgencyInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        articleData.nrExps = "A";
                        break;
                    case 1:
                        articleData.nrExps = "R";
                        break;
                    case 2:
                        articleData.nrExps = "C";
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> i) { }
        });
    }

    // 해당 인증형태의 필수파일 모두 업로드 완료됐는지 확인
    private boolean canSubmit() {
        // Each method lists what must be finished before posting. Codes not handled here, T among
        // them, return false; T posts straight from btnConfirm instead.
        switch (articleData.verificationType) {
            case "S":
            case "S_VR":
                // Example: with two evidence files, the first reply gives 1 >= 2, which is false,
                // and the second gives 2 >= 2, so it submits. With no files, 0 >= 0 passes at
                // once.
                return uploadedPhotoCount >= photoFiles.size();
            case "M":
                DebugLog.logDebug("Tag", "attach " + articleData.referenceFileUrl);
                // For M, a registry upload is pending only when a file exists and none has been
                // counted yet. Each signature is required only while its file is set, and counts
                // as done once its returned name is stored.
                if (uploadedRegisterCount == 0 && registerFile != null && registerFile.exists()) return false; // 등기부등본
                if (ownerSignFile != null && App.isEmptyOrZero(articleData.tempFileUrl1)) return false; // 분양권 매물 전자서명
                if (agentSignFile != null && App.isEmptyOrZero(articleData.tempFileUrl2)) return false; // 법인매물 전자서명
                return uploadedPhotoCount >= photoFiles.size();
            case "O":
                // For O the check uses the returned registerUri rather than a count, so a registry
                // reply that fails to parse blocks the submit.
                if (App.isEmptyOrZero(articleData.registerUri)) return false; // 등기부등본
                return uploadedPhotoCount >= photoFiles.size();
            case "D":
            case "E":
                // 홍보확인서
                if (App.isEmptyOrZero(articleData.confirmDocUrl)) return false;
                return uploadedPhotoCount >= photoFiles.size();
            case "N":
                // For N all evidence and attorney uploads must be counted. The registry is
                // satisfied if it was uploaded, if no file was set, or if the file no longer
                // exists.
                if (uploadedPhotoCount < photoFiles.size()) return false;
                if (uploadedDocCount < attorneyFiles.size()) return false;  // 위임장
                return uploadedRegisterCount != 0 || registerFile == null || !registerFile.exists(); // 등기부등본

        }
        return false;
    }

    // 저장된 인증 요청 데이터 처리
    private void handleArticleData(String json) {
        // A valid reply is parsed into articleData, the saved method is reselected, and the
        // fragment is rebuilt and refilled. An invalid reply keeps only a few base fields and asks
        // for fresh input.
        Log.d("Tag", "requestGetData res " + json);
        if (checkResultValid(json)) {
            if (articleData == null) {
                articleData = new ClerkVerificationRequest();
            }
            articleData.parseJsonObject(json);
            Log.d("Tag", "is end b " + articleData.endFlag);
            // setSelection only schedules the spinner callback. firstLoad is cleared right after,
            // so a callback that arrives later keeps the loaded fields and restores them.
            switch (articleData.verificationType) {
                case "D":
                    spinnerWay.setSelection(0);
                    break;
                case "E":
                    spinnerWay.setSelection(1);
                    break;
                case "T":
                    spinnerWay.setSelection(2);
                    break;
                case "M":
                    spinnerWay.setSelection(3);
                    break;
                case "S":
                    spinnerWay.setSelection(4);
                    break;
                case "S_VR":
                    spinnerWay.setSelection(5);
                    break;
                case "O":
                    spinnerWay.setSelection(6);
                    break;
                case "N":
                    spinnerWay.setSelection(7);
                    break;
            }
            // Must be cleared before the form is restored, or OneCoupleBoom would wipe the fields
            // that were just loaded.
            firstLoad = false;
            loadFragment();
            int spos = 0;
            // Codes other than R and C, including A, leave position 0.
            switch (articleData.nrExps) {
                case "R":
                    spos = 1;
                    break;
                case "C":
                    spos = 2;
                    break;
            }
            spinnerAgencyInfo.setSelection(spos);
            // 폼 데이터 복원
            new Handler().post(() -> fragment.restoreFormData());
        } else {
            // Each key is read with getString, so the first missing key throws and leaves the
            // remaining fields unset. The toast is still shown either way.
            try {
                JSONObject obj = new JSONObject(json);
                articleData.articleType = obj.getString("ArticleType");
                articleData.memo = obj.getString("NBuilding");
                articleData.posStartDate1 = obj.getString("PosSDate1");
                articleData.posStartDate2 = obj.getString("PosSDate2");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(this, "데이터를 가져오지 못했습니다. 새로 입력해 주세요", Toast.LENGTH_SHORT).show();
        }
        if (!isAgain && !articleData.articleType.equals("Apart")) {
            articleData.articleType.equals("Officetel");
        }
    }

    // 저장된 데이터를 불러오기 전이면 입력 데이터 초기화
    private void OneCoupleBoom(){
        // Runs only once a method is set and before saved data has arrived, so switching methods
        // on a fresh form starts it empty. defaultFlag goes back to "N", which the N check in
        // validateInput reads.
        if (App.isNotBlankOrZero(articleData.verificationType) && firstLoad) {
            articleData.oTelecom = "";
            articleData.oName = ""; //소유자 이름
            articleData.sName = ""; //의뢰인 이름
            articleData.oNamePhone = ""; //소유자 전화
            articleData.sNamePhone = ""; //의뢰인 전화
            articleData.oRelation = "";
            articleData.oSex = "";
            articleData.naverId = "";
            articleData.registerUniqueNo = "";
            articleData.noRgbkVerifyReq = "";
            articleData.defaultFlag = "N";
            articleData.shoot = "";
            articleData.cpno = "";
            articleData.empty = "";
        }
    }

    // 인증방법에 맞는 입력 화면으로 교체
    private void loadFragment() {
        // In resend mode the coupon and point areas stay as setupSpinners left them. Otherwise
        // both are shown again, and only the coupon table is hidden for S_VR.
        if (isAgain) {
            spinnerWay.spinner1.setEnabled(false);
        } else {
            CouponArea.setVisibility(View.VISIBLE);
            nPointLayout.setVisibility(View.VISIBLE);
            if (articleData.verificationType.equals("S_VR")) {
                CouponArea.setVisibility(View.GONE);
            }
        }
        // Every method switch hides the promotion text and resets prom to 0.
        SpromDesc.setVisibility(View.GONE);
        articleData.prom = 0;
        int res = 0;
        // Chooses the form layout for the method. A pending confirmation file is kept only for D,
        // E and N, and D and N also clear oTelecom. An unknown code leaves res at 0, so the
        // fragment is not replaced.
        switch (articleData.verificationType) {
            case "S_VR":
            case "S":
                confirmDocFile = null;
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_5;
                break;
            case "O":
                confirmDocFile = null;
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_6;
                break;
            case "E":
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_2;
                break;
            case "M":
                confirmDocFile = null;
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_3;
                break;
            case "D":
                articleData.oTelecom = "";
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_1;
                break;
            case "N":
                articleData.oTelecom = "";
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_7;
                break;
            case "T":
                confirmDocFile = null;
                pendingPage = 0;
                res = R.layout.frag_naver_confirm_4;
                break;
        }
        // 쿠폰 목록 다시 요청
        requestCouponList();
        // The coupon list is fetched before this check because it depends on the method, even when
        // no new fragment is loaded.
        if (res != 0) {
            fragment = FragNaverConfirm.newInstance(this, res);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.loFrag, fragment);
            t.commit();
            // Posted so the call reaches the fragment after the transaction has attached it.
            new Handler().post(() -> fragment.setAgree2Visibility(pendingPage));
        }
    }

    /**
     * Uploads the attorney files with type code 128, and their replies reach handleAtteyUpload.
     * Start times are staggered by (i + 1) × 100 ms, so the third file starts at 300 ms.
     */
    private void uploadImageAttachments() {
        DebugLog.logDebug("Tag", "attach size " + attorneyFiles.size());
        for (int i = 0; i < attorneyFiles.size(); i++) {
            AttachedFile attach = attorneyFiles.get(i);
            final File f = new File(attach.path);
            // Existence is checked when the upload is scheduled. A missing file stops the loop
            // with a toast, while the files before it are already queued.
            if (!f.exists()) {
                Toast.makeText(this, "파일을 찾지 못했습니다. 파일이 삭제되지 않았는지 확인 후 다시 첨부해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }
            new Handler().postDelayed(() -> {
                DebugLog.logDebug("Tag", "path " + f.getAbsolutePath());
                uploadImageByType(f, "NaverImage", 128);
            }, (i + 1) * 100);
        }
    }

    /**
     * Same pattern as the attorney uploader, but for photoFiles with type code 29, whose replies
     * reach handleAttachUpload. Any file type picked through showFileTypeDialog goes through this
     * same call.
     */
    private void uploadPdfAttachments() {
        DebugLog.logDebug("Tag", "attach size " + photoFiles.size());
        for (int i = 0; i < photoFiles.size(); i++) {
            AttachedFile attach = photoFiles.get(i);
            final File f = new File(attach.path);
            if (!f.exists()) {
                Toast.makeText(this, "파일을 찾지 못했습니다. 파일이 삭제되지 않았는지 확인 후 다시 첨부해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }
            new Handler().postDelayed(() -> {
                DebugLog.logDebug("Tag", "path " + f.getAbsolutePath());
                uploadImageByType(f, "NaverImage", 29);
            }, (i + 1) * 100);
        }
    }

    // 홍보확인서 서명 파일 업로드
    private void uploadSignature() {
        // Cleared first so that the D and E checks in canSubmit wait for this upload's reply. A
        // missing file only shows a toast, and the caller still starts the evidence uploads.
        articleData.confirmDocUrl = "";
        if (confirmDocFile == null || !confirmDocFile.exists()) {
            Toast.makeText(this, "파일을 찾지 못했습니다. 서명을 진행한 후 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
            confirmDocFile = null;
            return;
        }
        uploadImageByType(confirmDocFile, "NaverImage", 30);
    }

    private void uploadOwnerSeal() {
        // 전자서명 #1
        articleData.tempFileUrl1 = "";
        if (ownerSignFile == null) return;
        if (!ownerSignFile.exists()) {
            Toast.makeText(this, "분양권 매물 전자서명 파일을 찾지 못했습니다. 다시 서명을 진행한 후 시도해 주세요", Toast.LENGTH_SHORT).show();
            // Clearing the file also removes the signature from the canSubmit check for M, and
            // from the delay btnConfirm adds for it.
            ownerSignFile = null;
            return;
        }
        uploadImageByType(ownerSignFile, "NaverImage", 31);
    }

    private void uploadAgentSeal() {
        // 전자서명 #2
        articleData.tempFileUrl2 = "";
        if (agentSignFile == null) return;
        if (!agentSignFile.exists()) {
            Toast.makeText(this, "법인매물 전자서명 파일을 찾지 못했습니다. 다시 서명을 진행한 후 시도해 주세요", Toast.LENGTH_SHORT).show();
            agentSignFile = null;
            return;
        }
        uploadImageByType(agentSignFile, "NaverImage", 35);
    }

    private void handleOwnerSealUpload(String json) {
        // A valid reply stores the returned name. A parse error or an invalid reply clears both
        // the name and the file, so canSubmit no longer requires this signature.
        if (checkResultValid(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                articleData.tempFileUrl1 = obj.getString("ImageName");
            } catch (Exception e) {
                e.printStackTrace();
                articleData.tempFileUrl1 = "";
                ownerSignFile = null;
            }
        } else {
            ownerSignFile = null;
            articleData.tempFileUrl1 = "";
            Toast.makeText(this, "전자서명 업로드 실패했습니다. 네트워크 상태를 확인 후 다시 사도해 주세요", Toast.LENGTH_SHORT).show();
        }
        // This is the late path for M: sealSubmitWait stays false until the delayed block has
        // started the other uploads, so an early reply only records its name.
        if (sealSubmitWait && canSubmit()) { submitArticle(); }
    }

    /**
     * Mirror of handleOwnerSealUpload, for the agent signature, tempFileUrl2 and agentSignFile.
     */
    private void handleAgentSealUpload(String j) {
        if (checkResultValid(j)) {
            try {
                JSONObject obj = new JSONObject(j);
                articleData.tempFileUrl2 = obj.getString("ImageName");
            } catch (Exception e) {
                e.printStackTrace();
                articleData.tempFileUrl2 = "";
                agentSignFile = null;
            }
        } else {
            agentSignFile = null;
            articleData.tempFileUrl2 = "";
            Toast.makeText(this, "전자서명 업로드 실패했습니다. 네트워크 상태를 확인 후 다시 사도해 주세요", Toast.LENGTH_SHORT).show();
        }
        if (sealSubmitWait && canSubmit()) { submitArticle(); }
    }

    // 등기부등본 파일 업로드
    private void uploadRegistry() {
        // Resetting the name and the count makes the O, M and N checks wait for this upload's
        // reply.
        articleData.registerUri = "";
        uploadedRegisterCount = 0;
        // For methods other than M and N a registry file is required. Without one the method shows
        // a toast and returns, and nothing submits.
        if (!articleData.verificationType.equals("M") && !articleData.verificationType.equals("N") &&
                (registerFile == null || !registerFile.exists())) {
            Toast.makeText(this, "등기부등본 파일을 찾지 못했습니다. 파일을 다시 설정 후 진행해 주세요", Toast.LENGTH_SHORT).show();
            registerFile = null;
            return;
        }
        // 올릴 파일이 하나도 없으면 업로드 없이 바로 제출
        if (articleData.verificationType.equals("M") && photoFiles.size() == 0 && (registerFile == null || !registerFile.exists())) {
            submitArticle();
            return;
        }
        if (articleData.verificationType.equals("M") && (registerFile == null || !registerFile.exists())) {
            return;
        }
        if (articleData.verificationType.equals("N") && attorneyFiles.size() == 0 && photoFiles.size() == 0 && (registerFile == null || !registerFile.exists())) {
            submitArticle();
            return;
        }
        if (articleData.verificationType.equals("N") && (registerFile == null || !registerFile.exists())) {
            return;
        }
        // Type code 28 routes the reply to handleRegistryUpload.
        uploadImageByType(registerFile, "NaverImage", 28);
    }

    // 인증방법별 입력값 검사. 문제가 있으면 안내 메시지를 띄우고 false
    private boolean validateInput() {
        // The first failing check sets msg and the later checks are skipped. A null msg at the end
        // means every check passed.
        String msg = null;
        // Outside resend mode a coupon or point choice is required. extraInfo is set by the click
        // handlers and emptied by resetCouponViews.
        if (App.isEmptyOrZero(articleData.extraInfo) && !isAgain) {
            msg = "사용하실 쿠폰을 선택해주세요.";
        }else {
            // This index is local to validation and differs from the spinner positions. For
            // example, M is 2 here but 3 in the spinner. An unknown code stays at -1 and skips the
            // method-specific checks.
            int iSTyp = -1;
            switch (articleData.verificationType) {
                case "D":
                    iSTyp = 0;
                    break;
                case "E":
                    iSTyp = 1;
                    break;
                case "M":
                    iSTyp = 2;
                    break;
                case "O":
                    iSTyp = 3;
                    break;
                case "T":
                    iSTyp = 4;
                    break;
                case "S":
                case "S_VR":
                    iSTyp = 5;
                    break;
                case "N":
                    iSTyp = 6;
                    break;
            }
            switch (iSTyp) {
                case 0:
                case 1:
                    // D and E accept either a signature already uploaded or a signed file that
                    // still exists. E also requires the owner's phone.
                    if (App.isEmptyOrZero(articleData.confirmDocUrl) && (confirmDocFile == null || !confirmDocFile.exists())) {
                        msg = "홍보확인서에 서명 후 저장해 주세요";
                    } else if (App.isEmptyOrZero(articleData.agencyAgree) || articleData.agencyAgree.equals("N")) {
                        msg = "개인정보 수집에 동의해 주셔야 합니다";
                    } else if (iSTyp == 1 && App.isEmptyOrZero(articleData.oNamePhone)) {
                        msg = "소유자 연락처를 적어주세요";
                    }
                    break;
                case 2:
                    if (App.isEmptyOrZero(articleData.oName)) { msg = "소유자명을 입력해 주세요"; }
                    else if (App.isEmptyOrZero(articleData.oNamePhone)) { msg = "소유자 연락처를 입력해 주세요"; }
                    break;
                case 3:
                    // O likewise accepts either a registry already uploaded or a chosen file that
                    // still exists.
                    if (App.isEmptyOrZero(articleData.registerUri) && (registerFile == null || !registerFile.exists())) {
                        msg = "등기부등본을 첨부해 주세요";
                    } else if (App.isEmptyOrZero(articleData.oName)) { msg = "소유자명을 입력해 주세요"; }
                    else if (App.isEmptyOrZero(articleData.oNamePhone)) { msg = "소유자 연락처를 입력해 주세요"; }
                    break;
                case 4:
                    if (App.isEmptyOrZero(articleData.oName) || App.isEmptyOrZero(articleData.sName)) {
                        msg = "의뢰인명과 소유자명을 입력해 주세요";
                    }
                    else if (App.isEmptyOrZero(articleData.sNamePhone)) {
                        msg = "의뢰인 연락처를 입력해 주세요";
                    }
                    break;
                case 5:
                    if (App.isEmptyOrZero(articleData.oName)) { msg = "소유자명을 입력해 주세요"; }
                    else if (App.isEmptyOrZero(articleData.rDate)) {
                        msg = "현장방문 희망일자를 선택해주세요.";
                    } else if (App.isEmptyOrZero(articleData.empty)) {
                        msg =  "공실 여부를 체크해 주세요";
                    }
                    break;
                case 6:
                    // For N both kinds of client and owner must be chosen first. Each missing
                    // choice breaks out with its own message.
                    if (App.isZero(articleData.ownerType + 1)) {
                        msg = "매물 명의 구분을 선택해주세요";
                        break;
                    }
                    if (App.isZero(articleData.clientType)) {
                        msg = "매물 의뢰인 구분을 선택해주세요";
                        break;
                    }
                    // 등기부상의 소유자명이 필요한 의뢰인 구분
                    int bOwner = 0;
                    // Example: clientType 1 with ownerType 2, or any clientType from 2 to 6,
                    // requires the owner name from the registry. clientType 1 with any other
                    // ownerType does not.
                    if (articleData.clientType == 1 && articleData.ownerType == 2) {
                        bOwner = 1;
                    }
                    if (articleData.clientType >= 2 && articleData.clientType <= 6) {
                        bOwner = 1;
                    }
                    // ownerType 1 words the owner as a corporation. clientType 1 asks for an owner
                    // name, or a real-name member name when ownerType is 2. Other client types ask
                    // for the client's name and phone, for example clientType 3.
                    String ownerLabel = articleData.ownerType == 1 ? "법인명" : "소유자명";
                    String phoneLabel = "소유자 연락처";
                    String nameLabel;
                    if (articleData.ownerType == 2 && articleData.clientType == 1) {
                        nameLabel = "네이버 실명회원 성명";
                    } else if (articleData.clientType == 1) {
                        nameLabel = "등기부상의 소유자명";
                    } else {
                        nameLabel = "의뢰인 성명";
                        phoneLabel = "의뢰인 연락처";
                    }
                    if (bOwner == 1 && App.isEmptyOrZero(articleData.oName)) {
                        msg = "등기부상의 " + ownerLabel + "을 입력해주세요.";
                    } else if (App.isEmptyOrZero(articleData.sName)) {
                        msg = nameLabel + "을 입력해주세요.";
                    } else if (App.isEmptyOrZero(articleData.sNamePhone)) {
                        msg = phoneLabel + "를 입력해 주세요";
                    } else if (articleData.sNamePhone.length() < 6) {
                        msg = "올바른 전화번호를 입력해주세요.";
                    } else if (!articleData.sNamePhone.substring(0, 3).equals("010") &&
                            !articleData.sNamePhone.substring(0, 3).equals("011") &&
                            !articleData.sNamePhone.substring(0, 3).equals("016") &&
                            !articleData.sNamePhone.substring(0, 3).equals("017") &&
                            !articleData.sNamePhone.substring(0, 3).equals("018") &&
                            !articleData.sNamePhone.substring(0, 3).equals("019") &&
                            App.isEmptyOrZero(articleData.naverId)) {
                        // 휴대폰 번호가 아니면 네이버 아이디 필수
                        msg = "유선전화번호 입력시 네이버 아이디는 필수입니다.";
                    } else {
                        // clientType 2 or 6 needs an attorney file, names already uploaded, or
                        // defaultFlag set to something other than "N". clientType 3 or 4 needs
                        // evidence files or names already uploaded.
                        int bAgency = 0;
                        if (articleData.clientType == 2 || articleData.clientType == 6) {
                            bAgency = 1;
                        }
                        int bRgm = 0;
                        if (articleData.clientType == 3 || articleData.clientType == 4) {
                            bRgm = 1;
                        }
                        // 위임장 파일 또는 E-Mail 별도 전송 체크가 필요함
                        if (bAgency == 1 && attorneyFiles.size() == 0 && App.isEmptyOrZero(articleData.attorney)
                                && articleData.defaultFlag.equals("N")) {
                            msg = "위임장 파일이 첨부되지 않았습니다. E-Mail 별도 전송시 E-Mail 별도 전송 체크를 해주세요.";
                        } else if (bRgm == 1 && photoFiles.size() == 0 && App.isEmptyOrZero(articleData.referenceFileUrl)) {
                            msg = "증빙서류를 첨부해 주세요";
                        }
                    }
                    break;
            }
        }
        // 마지막으로 동의 여부 확인
        if (msg == null) {
            // The agency-consent check applies to every method, and the fragment's second consent
            // box is checked last.
            if (App.isEmptyOrZero(articleData.agencyAgree) || articleData.agencyAgree.equals("N")) {
                msg = "중개업소 정보 제공에 동의해 주셔야 합니다";
            }
            else if (fragment.checkAgree2.isChecked()) return true;
            else msg = "개인정보 수집과 제공에 동의해 주세요.";
        }
        // Reached only when some check set msg.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Second request, sent after a successful insert. Normally it carries the listing key and the
     * chosen coupon code; in resend mode it goes to another endpoint with only the key.
     */
    public void requestRegistration() {
        progressDialog.show();
        String url = "https://api.rfine.kr/napi/IA101-new.php?ArticleAll_PK_ID=" + pkId + "&CouponCode=" + articleData.extraInfo;
        if(isAgain){
            url = "https://api.rfine.kr/napi/IA105.php?ArticleAll_PK_ID=" + pkId;
        }
        DebugLog.logDebug("Tag", "request end url " + url);
        AjaxCallback<JSONObject> request = new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String tag, JSONObject obj, AjaxStatus status) {
                super.callback(tag, obj, status);
                // A null result means the call produced no JSON object, so the button is shown
                // again for a retry.
                if (obj == null) {
                    btnConfirm.setVisibility(View.VISIBLE);
                    return;
                }
                DebugLog.logDebug("Tag", "res " + obj.toString());
                // An error object opens a dialog with its message. A result key shows a toast,
                // sets RESULT_OK and finishes. The button is made visible again after either
                // branch.
                if (obj.has("error")) {
                    try {
                        JSONObject err = obj.getJSONObject("error");
                        runOnUiThread(() -> {
                            try {
                                AlertDialog.Builder ad = new AlertDialog.Builder(AcvNaverConfirm.this);
                                ad.setTitle("네이버 전송실패");
                                ad.setMessage(err.getString("message"));
                                ad.setPositiveButton("확인", null);
                                ad.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                    }
                } else if (obj.has("result")) {
                    Toast.makeText(AcvNaverConfirm.this, "등록 요청됐습니다", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }
                btnConfirm.setVisibility(View.VISIBLE);
            }
        };
        request.url(url);
        request.type(JSONObject.class);
        request.progress(progressDialog);
        apiClient.ajax(request);
    }

    // =========================================  제출관련 =========================================
    // 매물 등록 결과 처리
    private void handleSubmitResult(String json) {
        // On a valid insert the local signed confirmation file is deleted and registration starts.
        // Only a return value of -1 opens the error dialog.
        if(checkResultValid(json)){
            if (confirmDocFile != null && confirmDocFile.exists()) confirmDocFile.delete();
            requestRegistration();
        }else if(getReturnValue(json) == -1){
            btnConfirm.setVisibility(View.VISIBLE);
            AlertDialog.Builder t = new AlertDialog.Builder(this);
            t.setMessage(getErrorMessage(json));
            t.setTitle("오류");
            t.setPositiveButton("확인", null);
            // The neutral button places a call through dialPhone.
            t.setNeutralButton("전화하기", (dialog, which) -> {
                dialPhone("070-0000-0000");
            });
            t.show();
        }
    }

    private void submitArticle() {
        // Hidden so the form cannot be sent twice while the insert is in flight. pkId is copied in
        // because toJson serialises only articleData.
        btnConfirm.setVisibility(View.GONE);
        articleData.pkId = pkId;
        requestApi("/MyArticle/appNaverInsert.php", articleData.toJson());
    }

    private void handleDocUpload(String j) {
        // Stores the returned confirmation name and, if canSubmit allows, submits. A name that
        // fails to parse is blanked, which keeps D and E waiting. An invalid reply shows a toast
        // and does not submit.
        DebugLog.logDebug("Tag", "onResultUploadDoc " + j);
        if (checkResultValid(j)) {
            try {
                JSONObject obj = new JSONObject(j);
                articleData.confirmDocUrl = obj.getString("ImageName");
            } catch (Exception e) {
                e.printStackTrace();
                articleData.confirmDocUrl = "";
            }
            if (canSubmit()) { submitArticle(); }
        } else {
            articleData.confirmDocUrl = "";
            Toast.makeText(this, "홍보확인서 업로드 실패했습니다. 네트워크 상태를 확인 후 다시 사도해 주세요", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleRegistryUpload(String j) {
        // The count rises on any valid reply, even if the name fails to parse. M and N check the
        // count, while O checks registerUri. An invalid reply is ignored, so the submit stays
        // pending.
        if (checkResultValid(j)) {
            try {
                JSONObject obj = new JSONObject(j);
                articleData.registerUri = obj.getString("ImageName");
            } catch (Exception e) {
                e.printStackTrace();
                articleData.registerUri = "";
            }
            uploadedRegisterCount++;
            if (canSubmit()) { submitArticle(); }
        }
    }

    private void handleAtteyUpload(String j) {
        if (checkResultValid(j)) {
            try {
                Log.d("Tag", "Atomey res " + articleData.attorney);
                JSONObject obj = new JSONObject(j);
                String imgName = obj.getString("ImageName");
                // Appends with a "|" separator, so "" then "a" gives "a" and then "a|b".
                // uploadedAttorney records the result for the next press. The count rises even
                // when parsing fails.
                StringBuilder sb = new StringBuilder(articleData.attorney);
                sb.append(sb.length() == 0 ? imgName : "|" + imgName);
                articleData.attorney = sb.toString();
                uploadedAttorney = articleData.attorney;
            } catch (Exception e) {
                e.printStackTrace();
            }
            uploadedDocCount++;
            if (canSubmit()) submitArticle();
        }
    }

    private void handleAttachUpload(String j) {
        if (checkResultValid(j)) {
            try {
                JSONObject obj = new JSONObject(j);
                String imgName = obj.getString("ImageName");
                // Same append scheme for referenceFileUrl, recorded in uploadedReferenceFileUrl.
                // Once every evidence reply has been counted, canSubmit decides.
                StringBuilder sb = new StringBuilder(articleData.referenceFileUrl);
                sb.append(sb.length() == 0 ? imgName : "|" + imgName);
                articleData.referenceFileUrl = sb.toString();
                uploadedReferenceFileUrl = articleData.referenceFileUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
            uploadedPhotoCount++;
            // 모든 업로드가 끝났으면 제출
            if (canSubmit()) { submitArticle(); }
        }
    }

    private void requestVerification() {
        // Sends the listing key, the account IDs and the device ID. The reply goes to
        // handleArticleData, and a failure while building the request is swallowed.
        try {
            JSONObject j = new JSONObject();
            j.put("PK_ID", pkId);
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            requestApi("/MyArticle/appgetNaverVertification.php", j);
        } catch (Exception ignored) { }
    }

    private void requestAgencyInfo() {
        // The reply goes to showAgencyInfo.
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            requestApi("/Public/appGetAgencyInfo.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onAgencyUploadResponse(String j, int typ) {
        super.onAgencyUploadResponse(j, typ);
        // The upload type codes match the ones passed to uploadImageByType: 128 attorney, 29
        // evidence, 30 confirmation, 31 owner signature, 35 agent signature, 28 registry. Unknown
        // codes are ignored.
        switch (typ) {
            case 128:
                handleAtteyUpload(j);
                break;
            case 29:
                handleAttachUpload(j);
                break;
            case 30:
                handleDocUpload(j);
                break;
            case 31:
                handleOwnerSealUpload(j);
                break;
            case 35:
                handleAgentSealUpload(j);
                break;
            case 28:
                handleRegistryUpload(j);
                break;
        }
    }

    // =========================================  쿠폰 관련 =========================================
    // 쿠폰 선택 영역 초기화
    public void resetCouponViews() {
        // Returns the coupon area to its empty state and clears the selection, so validateInput
        // demands a new choice. Called before each list render, so a method switch discards the
        // previous pick.
        CounponRow.setVisibility(View.VISIBLE);
        CounponRow1.setVisibility(View.GONE);
        CounponRow2.setVisibility(View.GONE);
        CounponRow3.setVisibility(View.GONE);
        CounponRow4.setVisibility(View.GONE);
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = "";  // 선택한 쿠폰값
        nPointChk.setVisibility(View.VISIBLE);
        nPointRow.setEnabled(true);
        NonCouponText.setText("사용가능한 구폰이 없습니다.");
    }

    // 쿠폰 목록 요청
    public void requestCouponList() {
        // The method code is sent, so the list depends on the method. It is refetched on each
        // fragment load and after each signature result.
        try {
            JSONObject j = new JSONObject();
            j.put("PK_ID", pkId);
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("DeviceID", App.getMacAddress());
            j.put("VerificationType", articleData.verificationType);
            requestApi("/MyArticle/appgetNAVER_Coupon.php", j);
        } catch (Exception e) {
        }
    }

    private void showCouponList(String json) {
        // In resend mode only the reset runs and the reply is otherwise ignored.
        resetCouponViews();
        if (isAgain) return;
        try {
            JSONObject j = new JSONObject(json);
            JSONArray list = j.getJSONArray("List");
            // Only indexes 0 to 3 have rows, so later entries are parsed but not shown.
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                String CouponCode = item.getString("CouponCode");
                bindCouponRow(item, i);
                Log.d("Tag", "CouponCode res :" + CouponCode);
            }

            // A missing key here throws, skipping the rest of the point section, and the exception
            // is caught below.
            j.getInt("FreeMember");
            j.getInt("MemberShip");
            int mPoint = j.getInt("NaverPoint"); // 보유 충전금
            int FlowingAgent = j.getInt("PPK_ID");
            int mCouponPrice = j.getInt("CouponPrice");
            int mLimitCount = j.getInt("SendCount");
            int mLimitTotal = j.getInt("CouponLimit");
            // A limit of 999 is shown as unlimited.
            String MLimit = mLimitTotal == 999 ? "무제한" : String.valueOf(mLimitTotal);

            // The pattern groups thousands, so 12500 is shown as "12,500".
            DecimalFormat myFormatter = new DecimalFormat("#,##0"); //숫자의 자릿수에 콤마 붙여준다.
            String CouponPriceCom = myFormatter.format(mCouponPrice);
            String PointCom = myFormatter.format(j.getInt("NaverPoint"));
            // Example: a balance of 3000 against a price of 5000 gives -2000, so the point option
            // is hidden and its row disabled. Otherwise PPK_ID above 0 shows the promotion line
            // with "sent/limit".
            if (mPoint - mCouponPrice < 0) { //충전금 부족시
                nPointText1.setText("충전금 " + String.valueOf(mCouponPrice) + "원 적용\n[충전금이 부족합니다.]");
                nPointChk.setVisibility(View.GONE);
                nPointRow.setEnabled(false);
            } else {
                if (FlowingAgent > 0) {
                    nPointText1.setText("충전금 " + CouponPriceCom + "원 적용\n[프로모션 적용] " + "[" + String.valueOf(mLimitCount) + "/" + MLimit + "] 전송가능");
                    nPointText0.setText("Point");
                } else {
                    nPointText1.setText("충전금 " + CouponPriceCom + "원 적용\n[프로모션 미적용] ");
                    nPointText0.setText("Point");
                }
            }
            nPointText2.setText(PointCom + "원");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindCouponRow(JSONObject object, int position) {
        // position 기반으로 row 1~4 중 하나에 바인딩
        if (position == 0) {
            CounponRow.setVisibility(View.GONE);
        }
        try {
            String CouponCode = object.getString("CouponCode");
            int iLeast = object.getInt("EndDayCount");
            int iSamount = object.getInt("TotalCount");
            String CouponName = object.getString("Name");
            String StartDate = object.getString("StartDate");
            String EndDate = object.getString("EndDate");
            // Each row shows the code, name, count with "장", date range and days left with "일".
            // The code text is what the click handlers store as extraInfo.
            if (position == 0) {
                CounponRow1.setVisibility(View.VISIBLE);
                CouponText01.setText(CouponCode);
                CouponText11.setText(CouponName);
                CouponText21.setText(String.valueOf(iSamount) + "장");
                CouponText31.setText(StartDate + "~" + EndDate);
                CouponText41.setText(String.valueOf(iLeast) + "일");
            }
            if (position == 1) {
                CounponRow2.setVisibility(View.VISIBLE);
                CouponText02.setText(CouponCode);
                CouponText12.setText(CouponName);
                CouponText22.setText(String.valueOf(iSamount) + "장");
                CouponText32.setText(StartDate + "~" + EndDate);
                CouponText42.setText(String.valueOf(iLeast) + "일");
            }
            if (position == 2) {
                CounponRow3.setVisibility(View.VISIBLE);
                CouponText03.setText(CouponCode);
                CouponText13.setText(CouponName);
                CouponText23.setText(String.valueOf(iSamount) + "장");
                CouponText33.setText(StartDate + "~" + EndDate);
                CouponText43.setText(String.valueOf(iLeast) + "일");
            }
            if (position == 3) {
                CounponRow4.setVisibility(View.VISIBLE);
                CouponText04.setText(CouponCode);
                CouponText14.setText(CouponName);
                CouponText24.setText(String.valueOf(iSamount) + "장");
                CouponText34.setText(StartDate + "~" + EndDate);
                CouponText44.setText(String.valueOf(iLeast) + "일");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String j, String subUrl) {
        // Dispatches by endpoint path after the base class has handled the reply. Paths not listed
        // are ignored here.
        super.handleApiResponse(j, subUrl);
        switch (subUrl) {
            case "/MyArticle/appNaverInsert.php":
                handleSubmitResult(j);
                break;
            case "/MyArticle/appgetNaverVertification.php":
                handleArticleData(j);
                break;
            case "/Public/appGetAgencyInfo.php":
                showAgencyInfo(j);
                break;
            case "/MyArticle/appgetNAVER_Coupon.php":
                showCouponList(j);
                break;
        }
    }

    private void showAgencyInfo(String json) {
        // Only a valid reply updates the text, which shows the office phone and the mobile number.
        if (checkResultValid(json)) {
            AgencyOfficeInfo agencyInfo = new AgencyOfficeInfo();
            agencyInfo.parseJsonObject(json);
            String info = "전화:" + agencyInfo.phone + " 휴대폰:" + agencyInfo.cellPhone;
            textAgencyInfo.setText(info);
        }
    }

    // 안내 페이지 열기
    public void btnAgree1Clk(View v) {
        // Opens the guide page in whatever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/onepage/informationGuide.php")));
    }
    public void btnAgree2Clk(View v) {
        // Appends the current method code, so the page matches the chosen method.
        String url = "http://www.vendor.example/onepage/informationUse.php?"+
                "VerificationType=" + articleData.verificationType;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // ===========================================  제출액션 ===========================================
    // 인증방법별로 필요한 파일을 먼저 업로드하고, 업로드가 모두 끝나면 매물 정보를 제출한다.
    @OnClick public void btnConfirm() {
        // Nothing is uploaded unless validation passes. The dialog that follows cannot be
        // cancelled from outside; only its two buttons close it.
        if (!validateInput()) return;
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setTitle("네이버 검증 요청");
        d.setMessage("네이버로 의뢰인 정보와 첨부 문서를 전달합니다.");
        d.setCancelable(false);
        d.setPositiveButton("검증 요청", (dialog, which) -> {
            // The counters start from zero on each press because every file is uploaded again.
            uploadedPhotoCount = 0;
            uploadedDocCount = 0;
            // Names an earlier press appended are dropped, as its files are uploaded again. A list
            // the user has changed since is kept.
            if (articleData.referenceFileUrl.equals(uploadedReferenceFileUrl)) articleData.referenceFileUrl = baseReferenceFileUrl;
            if (articleData.attorney.equals(uploadedAttorney)) articleData.attorney = baseAttorney;
            // Example: a first press stores names "x|y" against a base of "". On the next press
            // the list still equals "x|y", so it reverts to "" and becomes the new base before the
            // fresh names are appended.
            baseReferenceFileUrl = articleData.referenceFileUrl;
            baseAttorney = articleData.attorney;
            // This grouping differs from both the spinner order and the index used in
            // validateInput.
            int st = -1;
            switch (articleData.verificationType) {
                case "D":
                case "E":
                    st = 0;
                    break;
                case "M":
                    st = 2;
                    break;
                case "O":
                    st = 1;
                    break;
                case "S":
                case "S_VR":
                    st = 3;
                    break;
                case "T":
                    st = 4;
                    break;
                case "N":
                    st = 5;
                    break;
            }
            switch (st) {
                case 3:
                    // S and S_VR upload only evidence, or submit at once if there is none.
                    if (photoFiles.size() > 0) {
                        uploadPdfAttachments();
                    } else { submitArticle(); }
                    break;
                case 0:
                    // When the signature has not been uploaded yet, it and the evidence go up
                    // together, and whichever reply arrives last passes canSubmit. With no
                    // evidence files, handleDocUpload submits.
                    if (App.isEmptyOrZero(articleData.confirmDocUrl)) {
                        uploadSignature();
                        uploadPdfAttachments();
                    } else {
                        if (photoFiles.size() > 0) {
                            uploadPdfAttachments();
                        } else { submitArticle(); }
                    }
                    break;
                case 1:
                    // O follows the same pattern with the registry. If its file is missing,
                    // uploadRegistry only shows a toast, and nothing submits.
                    if (App.isEmptyOrZero(articleData.registerUri)) {
                        uploadRegistry();
                        uploadPdfAttachments();
                    } else {
                        if (photoFiles.size() > 0) {
                            uploadPdfAttachments();
                        } else { submitArticle(); }
                    }
                    break;
                case 2:
                    // Type M uploads both signatures first. The rest of the flow waits a fixed
                    // delay; a signature response arriving after the delayed uploads have come
                    // back submits through canSubmit.
                    sealSubmitWait = false;
                    uploadOwnerSeal();
                    uploadAgentSeal();
                    // 전자서명 업로드 후 등기부등본과 증빙서류를 올림
                    int iTime = 0;
                    // Each signature still set adds 3200 ms, so both give 6400 ms and none gives
                    // 0. A signature file found missing has already been nulled by its upload
                    // method, so it adds no delay.
                    if(ownerSignFile != null) iTime += 3200;
                    if(agentSignFile != null) iTime += 3200;
                    new Handler().postDelayed(() -> {
                        if(App.isEmptyOrZero(articleData.registerUri)) {
                            // Set only when registry or evidence uploads will run. Without either,
                            // the M branch in uploadRegistry submits directly.
                            sealSubmitWait = photoFiles.size() > 0 || (registerFile != null && registerFile.exists());
                            uploadRegistry();
                            uploadPdfAttachments();
                        }
                        else if (photoFiles.size() > 0) {
                            sealSubmitWait = true;
                            uploadPdfAttachments();
                        } else { submitArticle(); }
                    }, iTime);
                    break;
                case 4:
                    // T needs no files and posts at once.
                    submitArticle();
                    break;
                case 5:
                    // For N, uploadRegistry handles both the nothing-to-upload case and the
                    // no-registry case. The evidence and attorney uploads run alongside it, and
                    // each handler checks canSubmit.
                    if (App.isEmptyOrZero(articleData.registerUri)) {
                        uploadRegistry();
                        uploadPdfAttachments();
                        uploadImageAttachments();
                    } else {
                        if (photoFiles.size() > 0 || attorneyFiles.size() > 0) {
                            uploadPdfAttachments();
                            uploadImageAttachments();
                        } else { submitArticle(); }
                    }
                    break;
            }
        });
        d.setNegativeButton("닫기", null);
        d.show();
    }

    // 파일첨부 종류 선택
    public void showFileTypeDialog(final int requestCode) {
        // Both choices open their picker with the same requestCode, so the result lands under that
        // code in onActivityResult. Each starts only if checkMediaPermission returns true.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("파일 양식");
        dialog.setMessage("첨부하려는 파일의 양식을 먼저 선택해 주세요");
        dialog.setPositiveButton("이미지(JPG, PNG)", (dialog1, which) -> {
            if(checkMediaPermission()){
                startActivityForResultWithAnim(AcvGallery.class, requestCode);
            }
        });
        dialog.setNegativeButton("PDF", (dialog1, which) -> {
            if(checkMediaPermission()){
                startActivityForResultWithAnim(AcvNaverPdfExplorer.class, requestCode);
            }
        });
        dialog.show();
    }

    @OnClick public void onCoupon(){
        // Request code 0 reaches the default branch of onActivityResult, which refetches the
        // coupon list.
        startActivityForResultWithAnim(AcvKCP.class, 0);
    }

    /**
     * Does the same as onCoupon.
     */
    @OnClick public void onCoupon2(){
        startActivityForResultWithAnim(AcvKCP.class, 0);
    }

    // =========================================== 활동 결과 ===========================================
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 128, 29, 30 and 28 match the upload type codes for the same kind of file.
        switch (requestCode) {
            case 128:   // 위임장 첨부
                // The attorney case checks only for data, not resultCode. Duplicate paths are
                // rejected; otherwise the file goes to the fragment's list.
                if (data == null) return;
                String filePath = data.getStringExtra("PATH");
                boolean isFound = false;    // 같은 첨부파일이 있는지 확인
                for (AttachedFile item : attorneyFiles) {
                    if (filePath.equals(item.path)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    Toast.makeText(this, "이미 첨부돼 있는 파일입니다. 다른 문서를 선택해 주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.addAttorneyAttach(filePath, data.getStringExtra("NAME"));
                return;
            case 30:    // 서명 완료
                if (resultCode != RESULT_OK || data == null) break;
                // Any completed signing clears confirmDocUrl before TYPE is read. TYPE 0 or 1 is
                // the confirmation document, 2 the owner signature and 3 the agent signature, and
                // each also refetches the coupon list.
                articleData.confirmDocUrl = "";
                int type = data.getIntExtra("TYPE", 0);
                switch (type) {
                    case 0:
                    case 1:
                        confirmDocFile = new File(data.getStringExtra("FILE_PATH"));
                        fragment.setDocFile(confirmDocFile);
                        requestCouponList();
                        break;
                    case 2:     // 전자서명 1
                        ownerSignFile = new File(data.getStringExtra("FILE_PATH"));
                        fragment.setMobile1File(ownerSignFile);
                        requestCouponList();
                        break;
                    case 3:     // 전자서명 2
                        agentSignFile = new File(data.getStringExtra("FILE_PATH"));
                        fragment.setMobile2File(agentSignFile);
                        requestCouponList();
                        break;
                    default :
                        requestCouponList();
                        break;
                }
                break;
            case 29: // 증빙서류 첨부
                // Evidence paths already in photoFiles are rejected with a toast.
                if (data == null) return;
                String path = data.getStringExtra("PATH");
                for (AttachedFile item : photoFiles) {
                    if (path.equals(item.path)) {
                        Toast.makeText(this, "이미 첨부돼 있는 파일입니다. 다른 문서를 선택해 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                fragment.addDocAttach(path, data.getStringExtra("NAME"));
                break;
            case 26:
                // Passes the chosen TYPE, name and signature data, plus the owner and client
                // fields, to AcvNaverDoc. Its result returns under code 30.
                if (resultCode != RESULT_OK || data == null) return;
                Bundle b = new Bundle();
                b.putInt("TYPE", data.getIntExtra("TYPE", 0));
                b.putInt("PK_ID", pkId);
                b.putInt("IS_BR", isBr);
                b.putString("NAME", data.getStringExtra("NAME"));
                b.putString("SIGN", data.getStringExtra("SIGN"));
                b.putString("RELATION", articleData.oRelation);
                b.putString("OWNER", articleData.oName);
                b.putString("SName", articleData.sName);    // 의뢰인 이름
                b.putString("OWNER_PHONE", articleData.oNamePhone);
                startActivityForResultWithBundle(AcvNaverDoc.class, 30, b);
                break;
            case 28:    // 등기부등본 첨부
                if (resultCode != RESULT_OK || data == null) return;
                // Clearing registerUri makes the next confirm upload the new registry file.
                articleData.registerUri = "";
                registerFile = new File(data.getStringExtra("PATH"));
                fragment.setPdfFile(registerFile);
                break;
            default:
                // Other codes, including 0 from the coupon screen, just refetch the coupon list.
                requestCouponList();
                break;
        }
    }

    /**
     * Holds the local path that the duplicate checks and the upload loops read.
     */
    public static class AttachedFile {
        public String path;
        public AttachedFile(String path, String title) {
            this.path = path;
        }
    }

    /**
     * Each coupon handler unchecks the other boxes and the point box, stores its row's code text
     * as extraInfo, and checks its own box.
     */
    @Optional @OnClick public void CouponRadio11Clk(){
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText01.getText();
        CouponRadio11.setChecked(true);
    }
    @Optional @OnClick public void CouponRadio12Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText02.getText();
        CouponRadio12.setChecked(true);
    }
    @Optional @OnClick public void CouponRadio13Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText03.getText();
        CouponRadio13.setChecked(true);
    }
    @Optional @OnClick public void CouponRadio14Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText04.getText();
        CouponRadio14.setChecked(true);
    }
    /**
     * Tapping a row has the same effect as tapping that row's box.
     */
    @Optional @OnClick public void CounponRow1Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText01.getText();
        CouponRadio11.setChecked(true);
    }
    @Optional @OnClick public void CounponRow2Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText02.getText();
        CouponRadio12.setChecked(true);
    }
    @Optional @OnClick public void CounponRow3Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText03.getText();
        CouponRadio13.setChecked(true);
    }
    @Optional @OnClick public void CounponRow4Clk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) CouponText04.getText();
        CouponRadio14.setChecked(true);
    }

    /**
     * Stores the label text, "Point" once showCouponList has run, as extraInfo.
     * requestRegistration then sends that text in place of a coupon code.
     */
    @Optional @OnClick public void nPointChkClk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        articleData.extraInfo = (String) nPointText0.getText();
        nPointChk.setChecked(true);
    }

    /**
     * Row version of the point choice; it unchecks every box before checking the point box.
     */
    @Optional @OnClick public void nPointRowClk(){
        CouponRadio11.setChecked(false);
        CouponRadio12.setChecked(false);
        CouponRadio13.setChecked(false);
        CouponRadio14.setChecked(false);
        nPointChk.setChecked(false);
        articleData.extraInfo = (String) nPointText0.getText();
        nPointChk.setChecked(true);
    }
}
