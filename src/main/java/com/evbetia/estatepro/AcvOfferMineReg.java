/*
 * Drives the form for registering a new offer: article type, deal type, address, photos in ten
 * image slots, then a plain save or a save with notification. Both save buttons first check the
 * legal address, privacy consent and the offer fragment's input. For special offer types, a
 * duplicate check comes next, and a non-empty result opens a dialog that can jump to the existing
 * listing. Every request's reply comes back through handleApiResponse, which routes it by request
 * path. The notifyOnSave flag, set by whichever button was pressed, decides whether a clean check
 * goes to a plain save or to the notifier config, whose picker fragment then uploads.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ApiSendNotifierConfig;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.ClerkInfo;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DuplicatedApartDialog;
import com.evbetia.estatepro.fragment.FragOfferMineSendNotifier;
import com.evbetia.estatepro.fragment.FragSelectAddr;
import com.evbetia.estatepro.fragmine.FragOfferMine;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferMineReg extends AcvOfferBase {

    /**
     * Each item position maps back to an article-type option because the selection listener
     * filters the same label that setupArticleTypes leaves out.
     */
    @BindView(R.id.spinnerArticleType)
    public ComponentSpinner spinnerArticleType;
    /**
     * onSave sets this to false and onSaveNoti to true before any request; handleOfferList reads
     * it once the duplicate check comes back.
     */
    boolean notifyOnSave = false;
    /**
     * This class only reads it, passing it to dispatchOfferType on each type or deal change.
     */
    protected boolean editMode = false;
    /**
     * When false, onCreate returns right after the superclass call and skips layout, binding,
     * listeners and image slots, so it must be cleared before onCreate runs to have any effect.
     */
    protected boolean shouldInit = true;
    /** Set when a deal-type button changes the deal type. */
    boolean dealTypeChanged = false;

    /**
     * Only ReturnValue 1 counts as success: the screen reports RESULT_OK and closes. Any other
     * value shows a failure toast and keeps the form open. If parsing throws, nothing is shown.
     */
    private void showRegisterResult(String json) {
        if (!checkResultValid(json)) {
            return;
        }
        try {
            JSONObject jsonData = new JSONObject(json);
            if (jsonData.getInt("ReturnValue") == 1) {
                Toast.makeText(this, "등록되었습니다.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, "등록 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {}
    }

    /**
     * Handles the duplicate-check reply. A non-empty List means a listing already exists for the
     * danji, dong and ho sent by checkArticle, so a dialog that cannot be cancelled is shown and
     * saving stops there. An empty List continues the save chosen by notifyOnSave.
     */
    private void handleOfferList(String json) {
        try {
            JSONObject jsonData = new JSONObject(json);
            if (jsonData.getJSONArray("List").length() > 0) {
                final DuplicatedApartDialog dialog = new DuplicatedApartDialog(json);
                dialog.setCancelable(false);
                dialog.setListener(new DuplicatedApartDialog.DuplicatedApartListener() {
                    @Override
                    public void onClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onMove(ApiOfferMineList.OfferItem item) {
                        dialog.dismiss();
                        AcvOfferMineReg.this.finish();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ITEM", item);
                        bundle.putInt("PK_ID", item.pkId);
                        bundle.putInt("UNREAD", item.unreadCount);
                        Intent intent = new Intent(AcvOfferMineReg.this, AcvOfferMineDetail.class);
                        intent.putExtras(bundle);
                        AcvOfferMineReg.this.startActivity(intent);
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            } else if (this.notifyOnSave) {
                sendAlrimConfig();
            } else {
                // Plain save, with isSend set to 0.
                saveArticles(0);
            }
        } catch (Exception e) {}
    }

    /**
     * The parsed config stays in sendNotifierConfig on the activity. If canSend reports no quota,
     * a toast ends the flow and nothing is saved. Otherwise the picker gets the current send count
     * and the limit.
     */
    private void showNotifierDialog(String json) {
        ApiSendNotifierConfig apiSendNotifierConfig = new ApiSendNotifierConfig();
        this.sendNotifierConfig = apiSendNotifierConfig;
        apiSendNotifierConfig.parseJsonObject(json);
        if (!this.sendNotifierConfig.canSend()) {
            Toast.makeText(this, "송신 가능 개수가 부족합니다", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiSendNotifierConfig apiSendNotifierConfig2 = this.sendNotifierConfig;
        this.sendNotifierFragment = FragOfferMineSendNotifier.newInstance(this, apiSendNotifierConfig2.sendCount, apiSendNotifierConfig2.sendLimit);
        this.sendNotifierFragment.setListener(new FragOfferMineSendNotifier.SelectionListener() {
            @Override
            public void onSelected(String area, String areaName) {
                AcvOfferMineReg.this.dataModel.isSend = 1;
                AcvOfferMineReg.this.dataModel.sendArea = area;
                AcvOfferMineReg.this.dataModel.sendAreaName = areaName;
                AcvOfferMineReg.this.dataModel.sendType = "A";
                AcvOfferMineReg.this.uploadArticles();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        transaction.replace(R.id.loFragNotifier, this.sendNotifierFragment);
        // Because the picker is on the back stack, onBackPressed closes it before it would show
        // the exit warning.
        transaction.addToBackStack("");
        transaction.commit();
    }

    @Override
    protected void handleApiResponse(String json, String uri) {
        // The base handler sees every reply first; this override then routes by path.
        super.handleApiResponse(json, uri);
        // c codes the handler: 0 building list, 1 save result, 2 notifier config, 3 limit, 4
        // duplicate check. Any other path gives -1 and is ignored here.
        int c;
        switch (uri) {
            case "/Alrim/appgetAlrimConfigSend.php":
                c = 2;
                break;
            case "/MyArticle/apparticlechk.php":
                c = 4;
                break;
            case "/Public/appGetBuilding.php":
                c = 0;
                break;
            case "/MyArticle/appArticleAllSave.php":
                c = 1;
                break;
            case "/MyArticle/appgetSalesCount.php":
                c = 3;
                break;
            default:
                c = -1;
                break;
        }
        if (c == 0) {
            handleApartListResponse(json);
            return;
        }
        if (c == 1) {
            showRegisterResult(json);
            return;
        }
        // Example: a reply for /MyArticle/appgetSalesCount.php sets c to 3, passes the first two
        // tests, fails c != 3 and reaches handleLimitResponse.
        if (c == 2) {
            showNotifierDialog(json);
        } else if (c != 3) {
            if (c != 4) {
                return;
            }
            handleOfferList(json);
        } else {
            handleLimitResponse(json);
        }
    }

    /**
     * Sends the duplicate check only while not yet saved, and only when the danji id is positive
     * and dong and ho are neither empty nor zero. Otherwise no request is made, and a special-type
     * save ends here with no reply to continue it.
     */
    public void checkArticle() {
        if (this.isSaved) {
            return;
        }
        ArticleInfo articleInfo = this.dataModel;
        int danjiPkId = articleInfo.danjiPkId;
        String hoNo = articleInfo.hoNo;
        String dongNo = articleInfo.dongNo;
        Log.d("Tag", "danji " + danjiPkId + " / dong " + dongNo + " / ho " + hoNo);
        if (danjiPkId > 0 && !App.isEmptyOrZero(hoNo) && !App.isEmptyOrZero(dongNo)) {
            try {
                JSONObject json = new JSONObject();
                json.put("MainID", getMainId());
                // Always asks for page 1; handleOfferList only tests whether List is empty.
                json.put("PageNum", 1);
                json.put("TradeClass", this.dataModel.tradeClass);
                json.put("HoNo", hoNo);
                json.put("DongNo", dongNo);
                json.put("Danji_PK_ID", danjiPkId);
                requestApi("/MyArticle/apparticlechk.php", json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike saveArticles, this leaves isSend and the send area as the picker set them.
     * newPhotoList is replaced with the current attachment names before serializing.
     */
    private void uploadArticles() {
        this.dataModel.newPhotoList.clear();
        for (int i = 0; i < this.attachments.size(); i++) {
            this.dataModel.newPhotoList.add(this.attachments.get(i).name);
        }
        requestApiWithBase("https://api.example", "/MyArticle/appArticleAllSave.php", this.dataModel.toJsonObject());
    }

    /**
     * Sets isSend to sFlag (every caller here passes 0), rebuilds newPhotoList from the attachment
     * names in slot order, and posts the whole model. The reply returns through handleApiResponse
     * to showRegisterResult.
     */
    private void saveArticles(int sFlag) {
        this.dataModel.isSend = sFlag;
        this.dataModel.newPhotoList.clear();
        for (int i = 0; i < this.attachments.size(); i++) {
            this.dataModel.newPhotoList.add(this.attachments.get(i).name);
        }
        requestApiWithBase("https://api.example", "/MyArticle/appArticleAllSave.php", this.dataModel.toJsonObject());
    }

    /**
     * Fills the type spinner with labels from CodeTable.articleTypes, skipping one label. A null
     * table gives an empty list. It then selects the user's saved default type by its value.
     */
    protected void setupArticleTypes() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<ArticleTypeData.ArticleOption> list = CodeTable.articleTypes;
        if (list != null) {
            for (ArticleTypeData.ArticleOption articleOption : list) {
                // The selection listener leaves out this same label; if the two filters differed,
                // spinner positions would map to the wrong option.
                if (!articleOption.optionString.equals("주상복합")) {
                    arrayList.add(articleOption.optionString);
                }
            }
        }
        this.spinnerArticleType.setSpinnerData(arrayList);
        ViewUtils.selectSpinnerByValue(this.spinnerArticleType, AppPreferences.getDefaultEstate(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 100 is the image pager's reply: IsEdit 1 replaces the image in slot IDX,
        // anything else deletes that slot.
        if (requestCode == 100 && data != null) {
            if (data.getIntExtra("IsEdit", 0) == 1) {
                String resPath = data.getStringExtra("resPath");
                String resPath2 = data.getStringExtra("resPath2");
                String hURL = data.getStringExtra("Url");
                int imgIndex = data.getIntExtra("IDX", 0);
                // The old path is removed from article.images and resPath appended, so the edited
                // image moves to the end there while keeping its attachments slot. resPath2 drives
                // display and preview, resPath the upload path.
                int index = this.dataModel.images.indexOf(this.attachments.get(imgIndex).name);
                this.dataModel.images.remove(index);
                this.attachments.get(imgIndex).url = resPath2;
                this.attachments.get(imgIndex).path = resPath2;
                this.attachments.get(imgIndex).name = resPath;
                this.attachments.get(imgIndex).kind = hURL;
                this.dataModel.images.add(resPath);
                this.apiClient.id(this.imageViews.get(imgIndex));
                this.apiClient.image(resPath2);
            } else {
                // Deleting removes the name from the model's images and removes the slot, so later
                // attachments shift down one index. The server photo id is queued in
                // photoPkIdsToDelete.
                int idx = data.getIntExtra("IDX", 0);
                try {
                    this.dataModel.images.remove(this.attachments.get(idx).name);
                } catch (Exception e) {}
                this.attachments.remove(idx);
                this.dataModel.photoPkIdsToDelete.add(Integer.valueOf(data.getIntExtra("IMG_PKID", 0)));
                // All ten views are redrawn from the shifted list. A slot past the end throws on
                // get and shows the upload placeholder. Example: deleting index 2 of 4 leaves 3
                // attachments, so views 0 to 2 load their urls and views 3 to 9 show the
                // placeholder.
                for (int i = 0; i < 10; i++) {
                    String url = "";
                    try {
                        url = this.attachments.get(i).url;
                        this.apiClient.id(this.imageViews.get(i));
                        this.apiClient.image(url, true, true, 0, R.drawable.ic_image_upload, BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload), AQuery.FADE_IN);
                    } catch (Exception e2) {
                        this.apiClient.id(this.imageViews.get(i));
                        this.apiClient.image(R.drawable.ic_image_upload);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.shouldInit) {
            return;
        }
        setContentView(R.layout.acv_offer_mine_reg);
        ButterKnife.bind(this);
        onLoginReady();
        // setupInputListeners runs before setupArticleTypes, so the type listener is already
        // attached when the spinner receives its data and default selection.
        setupInputListeners();
        setupArticleTypes();
        // Added in order, so imageViews index i holds img(i+1), matching attachments index i.
        this.imageViews.add(this.img1);
        this.imageViews.add(this.img2);
        this.imageViews.add(this.img3);
        this.imageViews.add(this.img4);
        this.imageViews.add(this.img5);
        this.imageViews.add(this.img6);
        this.imageViews.add(this.img7);
        this.imageViews.add(this.img8);
        this.imageViews.add(this.img9);
        this.imageViews.add(this.img10);
        // After 1.5 seconds this simulates a click on check21 and marks it checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AcvOfferMineReg.this.check21.callOnClick();
                AcvOfferMineReg.this.check21.setChecked(true);
            }
        }, 1500L);
    }

    @Override
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pops one stacked fragment (the address or notifier picker) if there is one; the exit
        // warning appears only when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            showExitWarning();
        }
    }

    /**
     * tradeClass takes the button text. check21/22/23 map to offerType 0/1/2, and only a change
     * sets dealTypeChanged and clears price fields.
     */
    @OnClick
    public void onCheckDealType(RadioButton button) {
        this.dataModel.tradeClass = button.getText().toString();
        switch (button.getId()) {
            case R.id.check21:
                // Comparing first means tapping the current type again keeps the prices already
                // entered.
                if (this.offerType != 0) {
                    this.dealTypeChanged = true;
                    // This type also clears the loan fields; the other two clear only prices.
                    this.offerFragment.clearPriceAndLoanFields();
                    this.offerType = 0;
                }
                break;
            case R.id.check22:
                if (this.offerType != 1) {
                    this.dealTypeChanged = true;
                    FragOfferMine fragOfferMine = this.offerFragment;
                    if (fragOfferMine != null) {
                        fragOfferMine.clearPriceFields();
                    }
                    this.offerType = 1;
                }
                break;
            case R.id.check23:
                if (this.offerType != 2) {
                    this.dealTypeChanged = true;
                    this.offerFragment.clearPriceFields();
                    this.offerType = 2;
                }
                break;
        }
        // This runs even when the type did not change. The form refill and duplicate check are
        // posted, so they run on a later pass of the main thread's message loop, after this click
        // handler returns.
        dispatchOfferType(this.dataModel.dataVersion, this.editMode);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AcvOfferMineReg.this.offerFragment.fillFormFromData();
                AcvOfferMineReg.this.offerFragment.checkDuplicated();
            }
        });
    }

    @OnClick
    public void onSave() {
        // The && chain stops at the first failing check, so the later checks do not run.
        if (validateLegalAddress() && checkPrivacyConsent() && this.offerFragment.validateInput()) {
            this.notifyOnSave = false;
            // Special types need the duplicate check before any save; other types save at once
            // with isSend 0.
            if (isSpecialOfferType()) {
                checkArticle();
            } else {
                saveArticles(0);
            }
        }
    }

    @OnClick
    @Optional
    public void onSaveNoti() {
        if (validateLegalAddress() && checkPrivacyConsent() && this.offerFragment.validateInput()) {
            this.notifyOnSave = true;
            if (isSpecialOfferType()) {
                checkArticle();
            } else {
                sendAlrimConfig();
            }
        }
    }

    @OnClick
    public void onImg(ImageView view) {
        // Each image view's tag holds its slot index as a String. Example: with 3 attachments,
        // tapping the view tagged 1 opens the pager at index 1, while the one tagged 5 opens the
        // multi-image picker with request code 111.
        int index = Integer.parseInt((String) view.getTag());
        if (index < this.attachments.size()) {
            openImagePager(this.attachments, index, false);
        } else if (checkMediaPermission()) {
            Intent in = new Intent();
            in.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            in.setAction("android.intent.action.GET_CONTENT");
            in.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            startActivityForResult(in, 111);
        }
    }

    /**
     * Asks for this user's notifier sending quota; the reply reaches showNotifierDialog through
     * handleApiResponse.
     */
    protected void sendAlrimConfig() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/Alrim/appgetAlrimConfigSend.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupInputListeners() {
        super.setupInputListeners();
        this.spinnerCPublic.setSelection(0);
        this.spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ArrayList<ArticleTypeData.ArticleOption> options = new ArrayList<>();
                    ArticleTypeData.ArticleOption optionSelected = null;
                    for (ArticleTypeData.ArticleOption opt : CodeTable.articleTypes) {
                        if (!opt.optionString.equals("주상복합")) {
                            options.add(opt);
                        }
                    }
                    optionSelected = options.get(position);
                    // pkId must parse as an int. If it does not, the catch skips the rest of this
                    // update, including clearing isInitial.
                    AcvOfferMineReg.this.dataModel.dataVersion = Integer.parseInt(optionSelected.pkId);
                    AcvOfferMineReg.this.count = AcvOfferMineReg.this.dataModel.dataVersion;
                    AcvOfferMineReg.this.articleTypeB = AcvOfferMineReg.this.dataModel.articleTypeB = optionSelected.articleTypeB;
                    AcvOfferMineReg.this.articleType = AcvOfferMineReg.this.dataModel.articleType = optionSelected.articleType;
                    AcvOfferMineReg.this.setLotNumbers("", "");
                    AcvOfferMineReg.this.dataModel.building = "";
                    AcvOfferMineReg.this.dataModel.dongNo = "";
                    AcvOfferMineReg.this.dataModel.hoNo = "";
                    AcvOfferMineReg.this.dispatchOfferType(AcvOfferMineReg.this.dataModel.dataVersion, AcvOfferMineReg.this.editMode);
                    // Buildings are requested for the listed ids only when uCode has more than six
                    // characters. Id 116 qualifies only from the second selection on, because
                    // isInitial is still true on the first pass.
                    if (((!AcvOfferMineReg.this.isInitial && AcvOfferMineReg.this.dataModel.dataVersion == 116) || AcvOfferMineReg.this.dataModel.dataVersion == 118 || AcvOfferMineReg.this.dataModel.dataVersion == 117 || AcvOfferMineReg.this.dataModel.dataVersion == 577 || AcvOfferMineReg.this.dataModel.dataVersion == 578 || AcvOfferMineReg.this.dataModel.dataVersion == 579 || AcvOfferMineReg.this.dataModel.dataVersion == 631 || AcvOfferMineReg.this.dataModel.dataVersion == 580) && App.isNotBlankOrZero(AcvOfferMineReg.this.dataModel.uCode) && AcvOfferMineReg.this.dataModel.uCode.length() > 6) {
                        AcvOfferMineReg.this.requestBuildingList();
                    }
                    // Type 573 and the listed ids hide the build checkbox; 573 also hides the
                    // floor checkbox.
                    if (AcvOfferMineReg.this.dataModel.dataVersion == 573 || AcvOfferMineReg.this.dataModel.dataVersion == 116 || AcvOfferMineReg.this.dataModel.dataVersion == 118 || AcvOfferMineReg.this.dataModel.dataVersion == 117 || AcvOfferMineReg.this.dataModel.dataVersion == 577 || AcvOfferMineReg.this.dataModel.dataVersion == 578 || AcvOfferMineReg.this.dataModel.dataVersion == 579 || AcvOfferMineReg.this.dataModel.dataVersion == 631 || AcvOfferMineReg.this.dataModel.dataVersion == 580) {
                        AcvOfferMineReg.this.checkBuildYN.setVisibility(View.GONE);
                    } else {
                        AcvOfferMineReg.this.checkBuildYN.setVisibility(View.VISIBLE);
                    }
                    if (AcvOfferMineReg.this.dataModel.dataVersion == 573) {
                        AcvOfferMineReg.this.checkShowFloor.setVisibility(View.GONE);
                    } else {
                        AcvOfferMineReg.this.checkShowFloor.setVisibility(View.VISIBLE);
                    }
                    // This is cleared only after a full pass, which is what later lets 116 request
                    // buildings.
                    AcvOfferMineReg.this.isInitial = false;
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // All three display checkboxes start checked.
        this.checkShowDong.setChecked(true);
        this.checkShowFloor.setChecked(true);
        this.checkBuildYN.setChecked(true);
        ClerkInfo currentUser = App.currentUser;
        // With no current user, the address row is not built and the model's region fields keep
        // their values.
        if (currentUser == null) {
            return;
        }
        ArticleInfo articleInfo = this.dataModel;
        // The model's region names and codes come from the current user, so the address items
        // start at the user's own region.
        articleInfo.uCode = currentUser.ucodeShort;
        articleInfo.siDo = currentUser.siDo;
        articleInfo.guGun = currentUser.guGun;
        articleInfo.siDoCode = currentUser.ucodeRegion;
        articleInfo.guGunCode = currentUser.ucodeDistrict;
        this.loAddr.removeAllViews();
        this.textLocation.setVisibility(View.GONE);
        // Each address item has a level, 0, 1 or 2, and the same number is passed to fromAddrData
        // when it is tapped. When the model value is empty or zero, the item shows a placeholder
        // label.
        final ItemFindAddrForOffer sido = new ItemFindAddrForOffer(this, 0, this.dataModel.siDo);
        if (App.isEmptyOrZero(this.dataModel.siDo)) {
            sido.setText("시/도");
        }
        // Tapping opens the address picker at this level in loFragLocation. It is on the back
        // stack so Back closes it, and the shared addrSelectListener receives the choice.
        sido.setOnClickListener(view -> {
            this.addrFragment = FragSelectAddr.fromAddrData(this, this.dataModel, 0);
            this.addrFragment.setListener(this.addrSelectListener);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            transaction.replace(R.id.loFragLocation, this.addrFragment);
            transaction.addToBackStack("");
            transaction.commit();
        });
        this.loAddr.addView(sido);
        final ItemFindAddrForOffer gugun = new ItemFindAddrForOffer(this, 1, this.dataModel.guGun);
        if (App.isEmptyOrZero(this.dataModel.guGun)) {
            gugun.setText("구/군");
        }
        gugun.setOnClickListener(view -> {
            this.addrFragment = FragSelectAddr.fromAddrData(this, this.dataModel, 1);
            this.addrFragment.setListener(this.addrSelectListener);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            transaction.replace(R.id.loFragLocation, this.addrFragment);
            transaction.addToBackStack("");
            transaction.commit();
        });
        this.loAddr.addView(gugun);
        ItemFindAddrForOffer bdong = new ItemFindAddrForOffer(this, 2, this.dataModel.bDong);
        if (App.isEmptyOrZero(this.dataModel.bDong)) {
            bdong.setText("법정동");
        }
        bdong.setOnClickListener(view -> {
            this.addrFragment = FragSelectAddr.fromAddrData(this, this.dataModel, 2);
            this.addrFragment.setListener(this.addrSelectListener);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            transaction.replace(R.id.loFragLocation, this.addrFragment);
            transaction.addToBackStack("");
            transaction.commit();
        });
        this.loAddr.addView(bdong);
    }
}
