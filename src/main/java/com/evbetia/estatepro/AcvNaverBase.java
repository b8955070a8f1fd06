package com.evbetia.estatepro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.androidquery.AQuery;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.Article;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgBuildingDetailList;
import com.evbetia.estatepro.fragnaver.FragNaverBase;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.SpinnerCustom;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Base of the Naver listing screens (AcvNaverReg, AcvNaverDetail). It owns what every listing
 * type shares: twenty photo slots, the move-in date, the facility pickers, the advertisement and
 * description texts, and the save to /MyArticle/appArticleAllSave.php. The type-specific fields
 * live in naverFragment; both write into articleData. A save made for verification
 * (isConfirmSubmit or isAgainSubmit) goes on to the point count and then to AcvNaverConfirm.
 */
public class AcvNaverBase extends AcvBase {
    @BindView(R.id.loBody) public ConstraintLayout loBody;
    @BindView(R.id.btnSave) public Button btnSave;
    @BindView(R.id.btnDel) public Button btnDel;
    @BindView(R.id.btnNaverConfirm) public Button btnNaverConfirm;
    @BindView(R.id.btnNaverConfirmAgain) public Button btnNaverConfirmAgain;
    @BindView(R.id.btnNaverConfirmCancel) public Button btnNaverConfirmCancel;
    @BindView(R.id.btnNaverConfirmEdit) public Button btnNaverConfirmEdit;
    @BindView(R.id.btnNaverConfirmEnd) public Button btnNaverConfirmEnd;
    @BindView(R.id.btnNaverConfirmComplete) public Button btnNaverConfirmComplete;
    @BindView(R.id.etNaverAd) public EditText etNaverAd;
    @BindView(R.id.etDetailNaver) public EditText etDetailNaver;
    @BindView(R.id.etPrivateNaver) public EditText etPrivateNaver;
    @BindView(R.id.radioPhoto1) public RadioButton radioPhoto1;
    @BindView(R.id.radioPhoto2) public RadioButton radioPhoto2;
    @BindView(R.id.img1) public ImageView img1;
    @BindView(R.id.img2) public ImageView img2;
    @BindView(R.id.img3) public ImageView img3;
    @BindView(R.id.img4) public ImageView img4;
    @BindView(R.id.img5) public ImageView img5;
    @BindView(R.id.img6) public ImageView img6;
    @BindView(R.id.img7) public ImageView img7;
    @BindView(R.id.img8) public ImageView img8;
    @BindView(R.id.img9) public ImageView img9;
    @BindView(R.id.img10) public ImageView img10;
    @BindView(R.id.img11) public ImageView img11;
    @BindView(R.id.img12) public ImageView img12;
    @BindView(R.id.img13) public ImageView img13;
    @BindView(R.id.img14) public ImageView img14;
    @BindView(R.id.img15) public ImageView img15;
    @BindView(R.id.img16) public ImageView img16;
    @BindView(R.id.img17) public ImageView img17;
    @BindView(R.id.img18) public ImageView img18;
    @BindView(R.id.img19) public ImageView img19;
    @BindView(R.id.img20) public ImageView img20;
    @BindView(R.id.radioAvail0) public RadioButton radioAvail0;
    @BindView(R.id.radioAvail1) public RadioButton radioAvail1;
    @BindView(R.id.radioAvail2) public RadioButton radioAvail2;
    @BindView(R.id.radioAvail3) public RadioButton radioAvail3;
    @BindView(R.id.checkNego) public CheckBox checkNego;
    @BindView(R.id.etAvailDate) public EditText etAvailDate;
    @BindView(R.id.spinnerAvailDate) public SpinnerCustom spinnerAvailDate;
    @BindView(R.id.spinnerAvailDateUnit) public SpinnerCustom spinnerAvailDateUnit;
    @BindView(R.id.moveinType) public EasySpinner moveinType;
    @BindView(R.id.Availtext) public TextView Availtexts;
    @BindView(R.id.loEquipBase) public CardView loEquipBase;
    @BindView(R.id.loHeating) public LinearLayout loHeating;
    @BindView(R.id.spinnerHeatingMethod) public ComponentSpinner spinnerHeatingMethod;
    @BindView(R.id.spinnerHeatingFuel) public ComponentSpinner spinnerHeatingFuel;
    @BindView(R.id.etInstallLiving) public ComponentEditText etInstallLiving;
    @BindView(R.id.etInstallSecurity) public ComponentEditText etInstallSecurity;
    @BindView(R.id.etInstallEtc) public ComponentEditText etInstallEtc;
    @BindView(R.id.etInstallCooler) public ComponentEditText etInstallCooler;

    /** The listing being registered or edited; subclasses may set flags on it before onCreate. */
    public Article articleData = new Article();
    public AQuery aq;
    /** The type-specific form, replaced whenever the listing type changes. */
    public FragNaverBase naverFragment;

    /** The photo slots img1..img20 in display order; photo i is shown in slot i. */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    /** The photos of the listing, in the order of the slots. */
    public ArrayList<Attachment> images = new ArrayList<>();
    protected File uploadFile;

    public ArrayList<String> livingFacilities = new ArrayList<>();
    public ArrayList<String> securityFacilities = new ArrayList<>();
    public ArrayList<String> etcFacilities = new ArrayList<>();
    public ArrayList<String> coolerFacilities = new ArrayList<>();

    /** ArticleAll_PK_ID of the listing; 0 for a new one until the save answers with its id. */
    public int currentPkId = 0;
    /** The Naver status of the listing (NAVER_STATUS), -1 when unknown. */
    public int naverStatus = -1;
    /** The type id (pkId of the article type option) chosen on the registration screen. */
    public int count = 0;
    /** The type id of the listing shown on the detail screen. */
    public int estateType = 0;
    /** The article type (ArticleType), which is also the folder of the photo uploads and part of each image address. */
    public String articleType = "";
    public String articleTypeB = "";
    /** Months of the "n months" move-in choice, e.g. "3". */
    public String availMonths = "";
    /** "+" for 이후 (after), anything else for 이내 (within). */
    public String availDateSign = "-";

    /** False while the form still needs a choice before the screen may be left or saved. */
    public boolean saveReady = true;
    /** The save was made to request verification. */
    public boolean isConfirmSubmit = false;
    /** The save was made to send the verification request again. */
    public boolean isAgainSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aq = new AQuery(this);
    }

    /**
     * Wires the shared views. Runs after ButterKnife.bind in the subclass's onCreate.
     */
    protected void initListeners() {
        etNaverAd.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                articleData.title = s.toString();
            }
        });
        etDetailNaver.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                articleData.content = s.toString();
            }
        });
        etPrivateNaver.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                articleData.privateContent = s.toString();
            }
        });

        // 입주가능일: n개월 이내/이후
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "개월");
        }
        spinnerAvailDate.setData(months);
        spinnerAvailDate.setListeners((value, position) -> {
            availMonths = value.replace("개월", "");
            updateAvailText();
        }, getSupportFragmentManager());
        spinnerAvailDateUnit.setData(new String[]{"이내", "이후"});
        spinnerAvailDateUnit.setListeners((value, position) -> {
            availDateSign = value.equals("이후") ? "+" : "-";
            updateAvailText();
        }, getSupportFragmentManager());
        spinnerAvailDateUnit.setVal("이내");
        spinnerAvailDate.setEnabled(false);

        // 입주가능일: 날짜 지정. The picker writes "yyyy-MM-dd"; the listing keeps "yyyyMMdd".
        etAvailDate.setFocusable(false);
        etAvailDate.setEnabled(false);
        etAvailDate.setOnClickListener(v -> showDatePicker(this, etAvailDate));
        etAvailDate.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                updateAvailText();
            }
        });

        if (moveinType != null) {
            moveinType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The inverse of the selection bindArticleDetail makes for each move type.
                    switch (position) {
                        case 2:
                            articleData.movetype = 5;
                            break;
                        case 3:
                            articleData.movetype = 3;
                            break;
                        case 4:
                            articleData.movetype = 4;
                            break;
                        default:
                            articleData.movetype = 0;
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        spinnerHeatingMethod.setSpinnerData(CodeTable.heatFormOptions());
        spinnerHeatingMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos > 0) {
                    articleData.heatForm = (String) parent.getItemAtPosition(pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerHeatingFuel.setSpinnerData(CodeTable.fillOptions(CodeTable.agencyOptions, "HeatFuel"));
        spinnerHeatingFuel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos > 0) {
                    articleData.heatFuel = (String) parent.getItemAtPosition(pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 냉방시설
        if (etInstallCooler != null) {
            etInstallCooler.edit.setFocusable(false);
            etInstallCooler.edit.setOnClickListener(v -> {
                DlgBuildingDetailList dlg = DlgBuildingDetailList.newInstance("냉방 시설",
                        CodeTable.optionStrings("CoolFacility"), coolerFacilities);
                dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                    @Override
                    public void onPicked(String s) {
                        articleData.zoneCool = s;
                        coolerFacilities.clear();
                        for (String item : s.split(",")) {
                            coolerFacilities.add(item.trim());
                        }
                        etInstallCooler.setText(s.replaceAll(",", ", "));
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
                dlg.show(getSupportFragmentManager(), "");
            });
        }
        // 생활시설
        etInstallLiving.edit.setFocusable(false);
        etInstallLiving.edit.setOnClickListener(v -> {
            DlgBuildingDetailList dlg = DlgBuildingDetailList.newInstance("생활 시설",
                    CodeTable.optionStrings("Living"), livingFacilities);
            dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                @Override
                public void onPicked(String s) {
                    articleData.zoneHouseLiving = s;
                    livingFacilities.clear();
                    for (String item : s.split(",")) {
                        livingFacilities.add(item.trim());
                    }
                    etInstallLiving.setText(s.replaceAll(",", ", "));
                }

                @Override
                public void onCancelled() {
                }
            });
            dlg.show(getSupportFragmentManager(), "");
        });
        // 보안시설
        etInstallSecurity.edit.setFocusable(false);
        etInstallSecurity.edit.setOnClickListener(v -> {
            DlgBuildingDetailList dlg = DlgBuildingDetailList.newInstance("보안 시설",
                    CodeTable.optionStrings("Security"), securityFacilities);
            dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                @Override
                public void onPicked(String s) {
                    articleData.zoneSecurity = s;
                    securityFacilities.clear();
                    for (String item : s.split(",")) {
                        securityFacilities.add(item.trim());
                    }
                    etInstallSecurity.setText(s.replaceAll(",", ", "));
                }

                @Override
                public void onCancelled() {
                }
            });
            dlg.show(getSupportFragmentManager(), "");
        });
        // 기타시설
        etInstallEtc.edit.setFocusable(false);
        etInstallEtc.edit.setOnClickListener(v -> {
            DlgBuildingDetailList dlg = DlgBuildingDetailList.newInstance("기타 시설",
                    CodeTable.optionStrings("Facilities"), etcFacilities);
            dlg.setListener(new InstallEtcListener(this));
            dlg.show(getSupportFragmentManager(), "");
        });
    }

    /** An empty photo slot picks a new photo; a filled one opens the photo for viewing or deletion. */
    @OnClick
    public void onImg(ImageView view) {
        int idx = imageViews.indexOf(view);
        if (idx >= 0 && idx < images.size()) {
            Bundle b = new Bundle();
            b.putSerializable("ARRAY", images);
            b.putInt("PAGE", idx);
            b.putBoolean("IS_URL", true);
            startActivityForResultWithBundle(AcvOfferImagePager.class, 100, b);
            return;
        }
        if (images.size() >= imageViews.size()) {
            Toast.makeText(this, "사진은 " + imageViews.size() + "장까지 등록할 수 있습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkMediaPermission()) {
            startActivityForResultWithAnim(AcvGallery.class, 1);
        }
    }

    /** radioPhoto1 shows the photos (photoOpenFacing 1), radioPhoto2 hides them (0). */
    @Optional
    @OnClick
    public void onRadioPhoto(View v) {
        if (v.getId() == R.id.radioPhoto1) {
            articleData.photoOpenFacing = 1;
        } else if (v.getId() == R.id.radioPhoto2) {
            articleData.photoOpenFacing = 0;
        }
    }

    /**
     * 입주가능일: radioAvail0 즉시입주 (type "0"), radioAvail1 n개월 이내/이후 (type "2", e.g. "+3"),
     * radioAvail2 a date (type "1", "yyyyMMdd"), radioAvail3 협의 (type "3").
     */
    @OnClick
    public void onRadioAvail(View v) {
        int id = v.getId();
        spinnerAvailDate.setEnabled(id == R.id.radioAvail1);
        spinnerAvailDateUnit.setEnabled(id == R.id.radioAvail1);
        etAvailDate.setEnabled(id == R.id.radioAvail2);
        if (id == R.id.radioAvail0) {
            articleData.movingPossibleDayType = "0";
        } else if (id == R.id.radioAvail1) {
            articleData.movingPossibleDayType = "2";
        } else if (id == R.id.radioAvail2) {
            articleData.movingPossibleDayType = "1";
        } else if (id == R.id.radioAvail3) {
            articleData.movingPossibleDayType = "3";
        }
        updateAvailText();
    }

    @OnClick
    public void onCheckNego(CheckBox check) {
        articleData.conferenceYn = check.isChecked() ? 1 : 0;
    }

    /**
     * Writes the move-in choice into movingPossibleDay and shows it in Availtexts (where the
     * layout has it).
     */
    protected void updateAvailText() {
        String text;
        switch (articleData.movingPossibleDayType) {
            case "2":
                String sign = "+".equals(availDateSign) ? "+" : "-";
                articleData.movingPossibleDay = App.isNotBlankOrZero(availMonths) ? sign + availMonths : "";
                text = App.isNotBlankOrZero(availMonths)
                        ? availMonths + "개월 " + ("+".equals(sign) ? "이후" : "이내") : "";
                break;
            case "1":
                text = etAvailDate.getText().toString();
                articleData.movingPossibleDay = text.replace("-", "");
                break;
            case "3":
                text = "협의";
                articleData.movingPossibleDay = text;
                break;
            default:
                text = "즉시입주";
                articleData.movingPossibleDay = text;
                break;
        }
        if (Availtexts != null) {
            Availtexts.setText(text);
        }
    }

    /** Checks the shared fields; the type-specific ones are checked by naverFragment. */
    protected boolean validateInput() {
        String message = null;
        if (naverFragment == null) {
            return false;
        } else if (etNaverAd.getText().toString().trim().isEmpty()) {
            message = "매물 특징을 입력해 주세요";
        } else if (articleData.movingPossibleDayType.equals("2") && App.isEmptyOrZero(availMonths)) {
            message = "입주 가능 개월을 선택해 주세요";
        } else if (articleData.movingPossibleDayType.equals("1")
                && etAvailDate.getText().toString().isEmpty()) {
            message = "입주 가능일을 선택해 주세요";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            if (loBody != null) loBody.requestFocus();
            return false;
        }
        return true;
    }

    /** Sends the listing with every photo name to /MyArticle/appArticleAllSave.php. */
    protected void submitArticle() {
        articleData.title = etNaverAd.getText().toString();
        articleData.content = etDetailNaver.getText().toString();
        articleData.privateContent = etPrivateNaver.getText().toString();
        updateAvailText();
        if (currentPkId > 0) {
            articleData.pkId = currentPkId;
        }
        articleData.newPhotoList.clear();
        for (Attachment a : images) {
            articleData.newPhotoList.add(a.name);
        }
        requestApiWithBase("https://api.example", "/MyArticle/appArticleAllSave.php", articleData.toJsonObject());
    }

    @Optional
    @OnClick
    public void onSave(View view) {
        if (validateInput() && naverFragment.checkRequiredFields() && saveReady) {
            isConfirmSubmit = false;
            submitArticle();
        }
    }

    /** Saves the listing and then asks for verification (point count, then AcvNaverConfirm). */
    @Optional
    @OnClick
    public void onNaverConfirm() {
        if (validateInput() && naverFragment.checkRequiredFields() && saveReady) {
            isConfirmSubmit = true;
            submitArticle();
        }
    }

    public int getNaverStatus() {
        return naverStatus;
    }

    /** Apartments take their heating and complex from the complex data, not from the form. */
    public boolean isApartment() {
        return "Apart".equals(articleData.articleType);
    }

    /** Asks how many verifications the agency may still send (coupons and points). */
    protected void requestPointCount() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("PK_ID", currentPkId);
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            requestApi("/MyArticle/appnaverpointcount.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** With something left to spend the verification request opens; otherwise the reason shows. */
    protected void handlePointCount(String result) {
        if (checkResultValid(result)) {
            Bundle b = new Bundle();
            b.putInt("PK_ID", currentPkId);
            b.putBoolean("AGAIN", isAgainSubmit);
            b.putInt("IS_BR", articleData.isBr);
            b.putString("TradeClass", articleData.tradeClass);
            startActivityForResultWithBundle(AcvNaverConfirm.class, 22, b);
        } else {
            String message = getErrorMessage(result);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(App.isNotBlankOrZero(message) ? message
                    : "검증에 사용할 쿠폰이나 충전금이 없습니다. 쿠폰 구매 후 다시 시도해 주세요.");
            builder.setPositiveButton("확인", null);
            builder.show();
        }
    }

    /**
     * A plain save closes the screen. A save for verification goes on to the point count, with
     * the id the server gave a new listing.
     */
    protected void onSaveResponse(String result) {
        if (checkResultValid(result)) {
            if (isConfirmSubmit || isAgainSubmit) {
                try {
                    currentPkId = new JSONObject(result).optInt("PK_ID", currentPkId);
                } catch (Exception ignored) {
                }
                requestPointCount();
            } else {
                Toast.makeText(this, "저장됐습니다.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        } else {
            String message = getErrorMessage(result);
            Toast.makeText(this, App.isNotBlankOrZero(message) ? message
                    : "데이터 등록을 하지 못했습니다. 다시 저장해 주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/MyArticle/appArticleAllSave.php":
                onSaveResponse(result);
                break;
            case "/MyArticle/appnaverpointcount.php":
                handlePointCount(result);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        // Request code 1 is checkMediaPermission's, asked for by an empty photo slot.
        if (requestCode == 1) {
            if (granted) {
                startActivityForResultWithAnim(AcvGallery.class, 1);
            } else {
                Toast.makeText(this, "권한을 허용해 주셔야 사용할 수 있습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // AcvGallery: the picked photo is uploaded into the article type's folder.
            case 1:
                if (data != null && App.isNotBlankOrZero(data.getStringExtra("PATH"))) {
                    uploadFile = new File(data.getStringExtra("PATH"));
                    uploadImageNaver(uploadFile, articleType);
                }
                break;
            // AcvOfferImagePager: IsEdit 1 replaces the photo at IDX, otherwise it is deleted.
            case 100:
                if (data == null) break;
                int idx = data.getIntExtra("IDX", 0);
                if (idx < 0 || idx >= images.size()) break;
                if (data.getIntExtra("IsEdit", 0) == 1) {
                    Attachment a = images.get(idx);
                    articleData.images.remove(a.name);
                    a.name = data.getStringExtra("resPath");
                    a.url = data.getStringExtra("resPath2");
                    a.path = a.url;
                    a.kind = data.getStringExtra("Url");
                    a.file = null;
                    articleData.images.add(a.name);
                } else {
                    Attachment a = images.remove(idx);
                    articleData.images.remove(a.name);
                    // Photos saved before carry their PhotoPK_ID; new uploads have none.
                    if (a.index > 0) {
                        articleData.photoPkIdsToDelete.add(a.index);
                    }
                }
                showImages();
                break;
            // AcvNaverConfirm sent the verification request.
            case 22:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /** The answer of a photo upload: the stored name goes into the next free slot. */
    @Override
    protected void onUploadResponse(String response) {
        super.onUploadResponse(response);
        DebugLog.logDebug("Tag", "upload res " + response);
        if (!checkResultValid(response) || uploadFile == null) return;
        try {
            String name = new JSONObject(response).getString("FileName_1");
            Attachment a = new Attachment(name, uploadFile.getPath(), uploadFile);
            a.path = uploadFile.getPath();
            images.add(a);
            articleData.images.add(name);
            ImageView view = imageViews.get(images.size() - 1);
            aq.id(view).image(uploadFile, 0);
            view.setOnLongClickListener(new ImageLongClickListener());
            view.setOnDragListener(new ImageDragListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows photo i in slot i and the upload placeholder in the slots after the last photo. */
    protected void showImages() {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView view = imageViews.get(i);
            if (i < images.size()) {
                Attachment a = images.get(i);
                if (a.file != null) {
                    aq.id(view).image(a.file, 0);
                } else {
                    aq.id(view).image(a.url, true, true, 0, R.drawable.ic_image_upload,
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload), AQuery.FADE_IN);
                }
            } else {
                view.setImageResource(R.drawable.ic_image_upload);
            }
        }
    }

    /** Only afterTextChanged matters to the text fields above. */
    private abstract static class TextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Dropping a photo slot (dragged by ImageLongClickListener) onto another moves the photo
     * there; the photos in between shift by one. The slots are then drawn again.
     */
    public class ImageDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.setAlpha(0.2f);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setAlpha(1.0f);
                    break;
                case DragEvent.ACTION_DROP: {
                    v.setAlpha(1.0f);
                    int from = imageViews.indexOf(event.getLocalState());
                    int to = imageViews.indexOf(v);
                    if (from < 0 || to < 0 || from == to || from >= images.size() || to >= images.size()) {
                        return true;
                    }
                    if (from < to) {
                        for (int i = from; i < to; i++) Collections.swap(images, i, i + 1);
                    } else {
                        for (int i = from; i > to; i--) Collections.swap(images, i, i - 1);
                    }
                    showImages();
                }
                break;
            }
            return true;
        }
    }
}
