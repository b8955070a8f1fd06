/*
 * Edits one of the user's own listings: it loads a single row by pkId, fills the form from
 * dataModel, and sends save, delete, copy and notification requests. Each response comes back
 * through handleApiResponse, which picks a handler by sub-URL. The state shared across these
 * methods is the inherited dataModel, attachments, imageViews and offerType. onCreate reads the
 * intent extras, registers ten image slots and requests the row. bindArticle then fills the form
 * and clears firstLoad two seconds later. A copy runs as a chain: copyPending is set and the
 * listing is saved, then handleSaveResult calls requestNaverCopy, and handleNaverCopyResult shows
 * the outcome.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ApiSendNotifierConfig;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgOfferMineConclusion;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.fragment.FragOfferMineSendNotifier;
import com.evbetia.estatepro.fragment.FragSelectAddr;
import com.evbetia.estatepro.fragmine.FragOfferMine;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import org.json.JSONArray;
import org.json.JSONObject;

// ============================================================
// AcvOfferMineDetail.java (매물 상세 - 수정)
// ============================================================

public class AcvOfferMineDetail extends AcvOfferBase {

    @BindView(R.id.textNo) public TextView textNo;
    @BindView(R.id.textEstateType) public ComponentText textEstateType;
    /**
     * Shown by bindArticle only when the type name contains "분양권" and isBunYang is 1. Otherwise it
     * is set to GONE.
     */
    @BindView(R.id.loBunyangSwitch) public ConstraintLayout loBunyangSwitch;
    @BindView(R.id.btnChat) public Button btnChat;
    @BindView(R.id.checkBunyangSwitch) public CheckBox checkBunyangSwitch;
    /**
     * Holds the conclusion date. Its inner edit field is made non-focusable in
     * setupInputListeners, so tapping it opens the conclusion dialog instead of the keyboard.
     */
    @BindView(R.id.etExpireDealDate) public ComponentEditText etExpireDealDate;

    /**
     * Row id taken from the "PK_ID" extra, defaulting to 0. It is sent with every row-level
     * request and copied into dataModel.pkId before each save.
     */
    protected int pkId;
    /**
     * When false, onCreate stops right after super.onCreate, and handleApiResponse ignores
     * responses once the base handler has run.
     */
    protected boolean canHandleResponse = true;

    /**
     * Read from the "ITEM" extra and passed unchanged to the chat list screen in onChat.
     */
    private ApiOfferMineList.OfferItem offerItem;
    /**
     * List position from the "POS" extra. It is returned to the caller in the delete result and
     * passed to the chat screen.
     */
    private int position;
    /**
     * firstLoad stays true until 2000 ms after bindArticle finishes, which blocks the conclusion
     * dialog from the spinner. copyPending marks that the next valid save response must trigger
     * the copy request instead of closing the screen.
     */
    private boolean firstLoad = true, copyPending = false;

    /**
     * Called once from onCreate between setupInputListeners and readIntentExtras, and does nothing
     * here.
     */
    @Override
    protected void onLoginReady() { /* no-op */ }

    /**
     * Both buttons are created with null listeners. The positive button's click handler is
     * attached in onShow because AlertDialog.getButton returns the button only after the dialog is
     * shown. That handler dismisses the dialog and then sends the delete. The negative button just
     * closes the dialog.
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("매물 삭제");
        builder.setMessage("현재 매물을 삭제합니다. 삭제한 매물은 되살릴 수 없으니 주의해 주세요.");
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sendDeleteRequest();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * The request carries the row id, the article type and the index of every photo in
     * dataModel.photos under PhotoPK_ID_ToDel. If building the JSON throws, the stack trace is
     * printed and no request is sent. The response is handled by handleDeleteResult.
     */
    private void sendDeleteRequest() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("PK_ID", pkId);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("ArticleType", dataModel.articleType);

            JSONArray photoIds = new JSONArray();
            // A null photo list sends an empty PhotoPK_ID_ToDel array rather than omitting the
            // key.
            if (dataModel.photos != null) {
                for (Attachment att : dataModel.photos) {
                    photoIds.put(att.index);
                }
            }
            json.put("PhotoPK_ID_ToDel", photoIds);

            requestApiWithBase("https://api.example", "/MyArticle/ArticleAllDelete.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues onSaveNaver for special offer types once the nearby-building list arrives. An
     * empty option list shows an information dialog and stops. Otherwise the form is validated and
     * saved with copyPending set, so the copy request follows the save.
     */
    private void handleNaverApartList(String response) {
        ApiApartList apiBuilding = new ApiApartList();
        apiBuilding.parseJsonArray(response);

        if (apiBuilding.parseOptions().size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("네이버 단지 없음");
            builder.setMessage("현재 위치에는 네이버에 등록된 단지가 없습니다. 네이버 광고 항목에서 직접 매물을 등록해 보세요");
            builder.setPositiveButton("확인", null);
            builder.show();
        } else {
            // If offerFragment is null or validateInput fails, nothing is saved and copyPending
            // stays false.
            if (offerFragment != null && offerFragment.validateInput()) {
                copyPending = true;
                saveArticleWithStatus(0);
            }
        }
    }

    /**
     * Shows the copy outcome once checkResultValid accepts the response. When NEW_PK_ID is
     * positive, the "진행" button opens AcvNaverList with that id as "COPY_ID". When it is zero or
     * negative, the list opens without arguments.
     */
    private void handleNaverCopyResult(String response) {
        if (!checkResultValid(response)) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        try {
            JSONObject jobj = new JSONObject(response);
            int newPkId = jobj.getInt("NEW_PK_ID");
            builder.setTitle("복사 완료");
            builder.setMessage("네이버 매물관리 시스템으로 복사되었습니다. 네이버광고 항목으로 들어가 확인 후 진행하실 수 있습니다.");
            builder.setPositiveButton("진행", (dialogInterface, i) -> {
                if (newPkId <= 0) {
                    startActivityWithAnim(AcvNaverList.class);
                } else {
                    Bundle args = new Bundle();
                    args.putInt("COPY_ID", newPkId);
                    startActivityWithBundleAnim(AcvNaverList.class, args);
                }
            });
            builder.setNegativeButton("닫기", null);
            builder.show();
        } catch (Exception e) {
            builder.setTitle("복사 완료");
            builder.setMessage("네이버 매물관리 시스템으로 복사되었습니다. 네이버광고 항목으로 들어가 확인 후 진행하실 수 있습니다.");
            builder.setPositiveButton("진행", (dialogInterface, i) -> startActivityWithAnim(AcvNaverList.class));
            builder.setNegativeButton("닫기", null);
            builder.show();
        }
    }

    /**
     * Sends the copy request for pkId and ClerkID. Any JSON exception is swallowed, so nothing is
     * sent and no message appears. The response goes to handleNaverCopyResult.
     */
    private void requestNaverCopy() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("PK_ID", pkId);
            requestApi("/MyArticle/APPNAVERCOPY.php", json);
        } catch (Exception e) { /* no-op */ }
    }

    /**
     * Requests the full row for pkId. The main id is sent both as MainID and as RowMainID. The
     * response is routed to bindArticle.
     */
    protected void requestSelfItemRow() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("RowMainID", getMainId());
            json.put("ArticleAll_PK_ID", pkId);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            requestApi("/MyArticle/appSelfItemRowSelect.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for this row's notification send configuration. The response goes to handleAlrimConfig,
     * which either opens the notifier panel or shows a shortage toast.
     */
    protected void requestAlrimConfig() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("ArticleAll_PK_ID", pkId);
            requestApi("/Alrim/appgetAlrimConfigSend.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveArticleWithStatus, this leaves dataModel.isSend as it is. After a notifier
     * selection sets isSend to 1, the save therefore goes out with 1. With attachments named a, b
     * and c, newPhotoList becomes [a, b, c].
     */
    protected void saveArticle() {
        dataModel.pkId = pkId;
        // Every call replaces newPhotoList with the current photo names.
        dataModel.newPhotoList.clear();
        for (int i = 0; i < attachments.size(); i++) {
            dataModel.newPhotoList.add(attachments.get(i).name);
        }
        requestApiWithBase("https://api.example", "/MyArticle/appArticleAllSave.php", dataModel.toJsonObject());
    }

    /**
     * Sets isSend before serialising. Both callers in this class pass 0, for a plain save and for
     * the save that precedes a copy.
     */
    protected void saveArticleWithStatus(int status) {
        dataModel.isSend = status;
        dataModel.pkId = pkId;
        dataModel.newPhotoList.clear();

        for (int i = 0; i < attachments.size(); i++) {
            dataModel.newPhotoList.add(attachments.get(i).name);
        }
        requestApiWithBase("https://api.example", "/MyArticle/appArticleAllSave.php", dataModel.toJsonObject());
    }

    @Override
    protected void handleApiResponse(String response, String subUrl) {
        // The base handler runs first for every response, even when canHandleResponse is false.
        super.handleApiResponse(response, subUrl);
        if (!canHandleResponse) return;

        // Sub-URLs not listed here are ignored by this class after the base handler has run.
        switch (subUrl) {
            // The option list is cached before the article row is requested. bindArticle and
            // onBunyangSwitch look up dataVersion in CodeTable.articleTypes.
            case "/Public/appArticleOption.php": {
                ArticleTypeData typeData = new ArticleTypeData();
                typeData.parseJsonObject(response);
                CodeTable.articleTypes = typeData.getArticleTypeB();
                CodeTable.optionItems = typeData.getArticleTypes();
                requestSelfItemRow();
                break;
            }
            // The building list requested from bindArticle through requestBuildingList for special
            // offer types with a uCode.
            case "/Public/appGetBuilding.php":
                handleApartListResponse(response);
                break;
            case "/MyArticle/appArticleAllSave.php":
                handleSaveResult(response);
                break;
            case "/MyArticle/appSelfItemRowSelect.php":
                bindArticle(response);
                break;
            case "/MyArticle/ArticleAllDelete.php":
                handleDeleteResult(response);
                break;
            case "/Alrim/appgetAlrimConfigSend.php":
                handleAlrimConfig(response);
                break;
            // The nearby-building list requested in onSaveNaver, which decides whether the copy
            // can go ahead.
            case "/Public/appgetNBuilding.php":
                handleNaverApartList(response);
                break;
            case "/MyArticle/appgetSalesCount.php":
                handleLimitResponse(response);
                break;
            case "/MyArticle/APPNAVERCOPY.php":
                handleNaverCopyResult(response);
                break;
        }
    }

    /**
     * The progress dialog is dismissed before parsing, so it closes even when the response is
     * malformed. ReturnValue 1 returns RESULT_OK with "POS" and finishes. Any other value shows a
     * failure toast and stays on the screen. A missing key only prints the exception.
     */
    protected void handleDeleteResult(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            int returnValue = jobj.getInt("ReturnValue");

            if (returnValue == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("POS", position);
                intent.putExtras(bundle);

                Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after ButterKnife.bind because it touches btnChat. UNREAD defaults to 0, so the
     * chat button stays visible unless the caller passes a negative count, such as -1.
     */
    protected void readIntentExtras() {
        offerItem = (ApiOfferMineList.OfferItem) getIntent().getSerializableExtra("ITEM");
        pkId = getIntent().getIntExtra("PK_ID", 0);
        int unreadCount = getIntent().getIntExtra("UNREAD", 0);
        if (btnChat != null) btnChat.setVisibility(unreadCount >= 0 ? View.VISIBLE : View.GONE);
        position = getIntent().getIntExtra("POS", 0);
    }

    @Override
    protected void setupInputListeners() {
        // setOnItemSelectedListener replaces any listener that super.setupInputListeners put on
        // spinnerState, so this one alone handles selections afterwards.
        super.setupInputListeners();
        // Spinner position 2 is the concluded state: onDone below selects 2 and stores "체결". Any
        // other position clears check15. Position 2 opens the conclusion dialog only after the
        // initial load and while check15 is unticked.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Runs for programmatic selections too, such as those made during binding, so
                // uniMadiState always follows the spinner's label.
                dataModel.uniMadiState = (String) adapterView.getItemAtPosition(position);
                if (position != 2) {
                    check15.setChecked(false);
                } else if (!firstLoad && !check15.isChecked()) {
                    // In this dialog, onDone saves and re-selects position 2. onCancelled only
                    // clears check15 and leaves the spinner where the user put it.
                    final DlgOfferMineConclusion conclusionDialog = DlgOfferMineConclusion.newInstance(AcvOfferMineDetail.this);
                    conclusionDialog.setListener(new DlgOfferMineConclusion.ConclusionListener() {
                        @Override
                        public void onCancelled() {
                            check15.setChecked(false);
                            conclusionDialog.dismiss();
                        }

                        @Override
                        public void onDone(String date) {
                            etExpireDealDate.setText(date);
                            check12.setChecked(false);
                            spinnerState.setSelection(2);
                            dataModel.uniMadiState = "체결";
                            saveArticle();
                            conclusionDialog.dismiss();
                        }
                    });
                    conclusionDialog.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { /* no-op */ }
        });

        // Non-focusable, so the field never receives typed input and the date can only come from
        // the dialog.
        etExpireDealDate.edit.setFocusable(false);
        etExpireDealDate.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DlgOfferMineConclusion conclusionDialog = DlgOfferMineConclusion.newInstance(AcvOfferMineDetail.this);
                conclusionDialog.setListener(new DlgOfferMineConclusion.ConclusionListener() {
                    @Override
                    public void onCancelled() {
                        conclusionDialog.dismiss();
                    }

                    // This path saves the new date and ticks check15 without changing the spinner
                    // state. setChecked does not fire the onCheck15 click handler, so no second
                    // dialog opens.
                    @Override
                    public void onDone(String date) {
                        etExpireDealDate.setText(date);
                        saveArticle();
                        conclusionDialog.dismiss();
                        check15.setChecked(true);
                    }
                });
                conclusionDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Results with codes other than RESULT_OK are ignored. Request code 100 with data carries an
     * image edit or delete for slot IDX. IsEdit 1 means replace, and anything else means remove.
     */
    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (resCode != RESULT_OK) return;

        if (reqCode == 100 && data != null) {
            boolean isEdit = (data.getIntExtra("IsEdit", 0) == 1);
            if (isEdit) {
                String name = data.getStringExtra("resPath");
                String url = data.getStringExtra("resPath2");
                String kind = data.getStringExtra("Url");
                int idx = data.getIntExtra("IDX", 0);

                // The old name is removed from dataModel.images and the new name is appended at
                // the end, so the order changes. For example, editing b in [a, b, c] gives [a, c,
                // b2].
                int photoIndex = dataModel.images.indexOf(attachments.get(idx).name);
                dataModel.images.remove(photoIndex);

                // url and path both receive the returned resPath2, and name and kind come from the
                // resPath and Url extras.
                attachments.get(idx).url = url;
                attachments.get(idx).path = url;
                attachments.get(idx).name = name;
                attachments.get(idx).kind = kind;

                dataModel.images.add(name);

                ImageView targetView = imageViews.get(idx);
                // AQuery targets the slot's view and then loads the new url into it.
                apiClient.id(targetView);
                apiClient.image(url);
            } else {
                // Delete branch. Removing the name from images sits inside the try, so a failure
                // there is ignored. Removing the attachment and recording IMG_PKID in
                // photoPkIdsToDelete still run.
                int idx = data.getIntExtra("IDX", 0);
                try {
                    String photoName = attachments.get(idx).name;
                    dataModel.images.remove(photoName);
                } catch (Exception ignored) {
                }
                attachments.remove(idx);
                dataModel.photoPkIdsToDelete.add(data.getIntExtra("IMG_PKID", 0));

                // The bound of 10 matches the ten image views added in onCreate. Slots past the
                // end of attachments throw on get(i), and the catch shows the upload placeholder
                // there. For example, deleting slot 1 of 3 photos redraws slots 0 and 1 from the
                // list and slots 2 to 9 as placeholders.
                for (int i = 0; i < 10; i++) {
                    try {
                        String path = attachments.get(i).url;
                        ImageView targetView = imageViews.get(i);

                        apiClient.id(targetView);
                        apiClient.image(path,
                                true, true, 0, R.drawable.ic_image_upload,
                                BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload),
                                AQuery.FADE_IN);
                    } catch (Exception e) {
                        apiClient.id(imageViews.get(i));
                        apiClient.image(R.drawable.ic_image_upload);
                    }
                }

                // After a removal, attachments.size() is at most 9, so this is the first empty slot.
                // Its long-click and drag listeners are cleared so the vacated slot cannot be
                // dragged like a photo.
                ImageView target = imageViews.get(attachments.size());
                target.setOnLongClickListener(null);
                target.setOnDragListener(null);
            }
        }
    }

    /**
     * The toolbar back button takes the same path as the system back key.
     */
    @Override
    @OnClick public void onBack() {
        onBackPressed();
    }

    /**
     * Fragments pushed with addToBackStack, such as the address selector and the notifier panel,
     * are closed one at a time before the activity itself is left.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When checkBunyangSwitch is ticked, a pre-sale type name is mapped to its base type. When it
     * is unticked, the base type is mapped back to its pre-sale name. For example, ticked
     * "주상복합분양권" gives flag 3 and becomes "주상복합". Unticked "오피스텔" gives flag 1 and becomes
     * "오피스텔분양권". Unrecognised names give flag -1, which matches no case and leaves the type
     * unchanged.
     */
    @OnClick public void onBunyangSwitch() {
        int flag;
        if (checkBunyangSwitch.isChecked()) {
            switch (dataModel.articleTypeB) {
                case "아파트분양권":
                    flag = 0;
                    break;
                case "주상복합분양권":
                    flag = 3;
                    break;
                // Both the spaced and the unspaced spelling reach "오피스텔", through flag 2 and flag
                // 1 respectively.
                case "오피스텔 분양권":
                    flag = 2;
                    break;
                case "오피스텔분양권":
                    flag = 1;
                    break;
                default:
                    flag = -1;
                    break;
            }
            switch (flag) {
                case 0:
                    dataModel.articleTypeB = "아파트";
                    textEstateType.setText("아파트");
                    break;
                case 1:
                case 2:
                    dataModel.articleTypeB = "오피스텔";
                    textEstateType.setText("오피스텔");
                    break;
                case 3:
                    dataModel.articleTypeB = "주상복합";
                    textEstateType.setText("주상복합");
                    break;
            }
        } else {
            switch (dataModel.articleTypeB) {
                case "아파트":
                    flag = 0;
                    break;
                case "오피스텔":
                    flag = 1;
                    break;
                case "주상복합":
                    flag = 2;
                    break;
                default:
                    flag = -1;
                    break;
            }
            switch (flag) {
                case 0:
                    dataModel.articleTypeB = "아파트분양권";
                    textEstateType.setText("아파트분양권");
                    break;
                case 1:
                    dataModel.articleTypeB = "오피스텔분양권";
                    textEstateType.setText("오피스텔분양권");
                    break;
                case 2:
                    dataModel.articleTypeB = "주상복합분양권";
                    textEstateType.setText("주상복합분양권");
                    break;
            }
        }

        // Price fields are reset after every toggle, even when the type did not change. String
        // prices become "", bunYangPrice becomes 0 and the other prices become -1, so no value
        // entered for the previous type is kept.
        dataModel.premiumPrice = "";
        dataModel.bunYangPrice = 0;
        dataModel.optionPrice = "";
        dataModel.salePrice = -1;
        dataModel.loanPrice = -1;
        dataModel.depositPriceInt = -1;
        dataModel.monthRentPriceInt = -1;
        dataModel.midwayPrice = -1;
        dataModel.paidPrice = -1;

        // dataVersion and count are re-resolved by exact name, and the last match wins. With no
        // match, the previous dataVersion stays and dispatchOfferType redraws the same form.
        for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
            if (option.optionString.equals(dataModel.articleTypeB)) {
                dataModel.dataVersion = Integer.parseInt(option.pkId);
                count = Integer.parseInt(option.pkId);
            }
        }

        dispatchOfferType(dataModel.dataVersion, false);
    }

    /**
     * Opens the question list for this listing with request code 17. SHOW_OFFER is set to false
     * and the same item and position are passed.
     */
    @Optional
    @OnClick public void onChat() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", offerItem);
        bundle.putInt("POS", position);
        bundle.putBoolean("SHOW_OFFER", false);
        startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, bundle);
    }

    /**
     * Ticking check15 opens the conclusion dialog. onDone stores the date, unticks check12,
     * selects state position 2, stores "체결" and saves. Cancel unticks check15 again. Unticking
     * clears neDate and sets both ne prices to -1, empties the date field and resets the spinner
     * to position 0, without saving.
     */
    @Optional
    @OnClick public void onCheck15() {
        if (check15.isChecked()) {
            final DlgOfferMineConclusion conclusionDialog = DlgOfferMineConclusion.newInstance(this);
            conclusionDialog.setListener(new DlgOfferMineConclusion.ConclusionListener() {
                @Override
                public void onCancelled() {
                    check15.setChecked(false);
                    conclusionDialog.dismiss();
                }

                @Override
                public void onDone(String date) {
                    etExpireDealDate.setText(date);
                    check12.setChecked(false);
                    spinnerState.setSelection(2);
                    dataModel.uniMadiState = "체결";
                    saveArticle();
                    conclusionDialog.dismiss();
                }
            });
            conclusionDialog.show(getSupportFragmentManager(), "");
        } else {
            dataModel.neDate = "";
            dataModel.nePrice1 = -1;
            dataModel.nePrice2 = -1;

            etExpireDealDate.setText("");
            spinnerState.setSelection(0);
        }
    }

    /**
     * tradeClass is taken from the radio button's label. Fields are cleared only when the deal type
     * actually changes. The first type clears prices and loans; the other two clear prices only.
     */
    @Optional
    @OnClick public void onCheckDealType(RadioButton radioButton) {
        // Closes any fragment on top, such as the address selector, before the form is redrawn.
        // popBackStack does nothing when the back stack is empty.
        getSupportFragmentManager().popBackStack();

        dataModel.tradeClass = radioButton.getText().toString();

        // check21, check22 and check23 map to offerType 0, 1 and 2, the same mapping bindArticle
        // uses for 매매, 전세 and 월세. Since onCreate sets offerType to -1, the first pick after an
        // unrecognised tradeClass always clears fields. For example, with offerType 1, tapping
        // check23 clears prices and sets offerType to 2.
        switch (radioButton.getId()) {
            case R.id.check21:
                if (offerType != 0) {
                    offerFragment.clearPriceAndLoanFields();
                    offerType = 0;
                }
                break;
            case R.id.check22:
                if (offerType != 1) {
                    offerFragment.clearPriceFields();
                    offerType = 1;
                }
                break;
            case R.id.check23:
                if (offerType != 2) {
                    offerFragment.clearPriceFields();
                    offerType = 2;
                }
                break;
        }

        // The form is redrawn for the current data version first, and only then refilled from
        // dataModel, which now holds the cleared values.
        dispatchOfferType(dataModel.dataVersion, false);
        offerFragment.fillFormFromData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isEditMode is set before the early return, so it holds even when canHandleResponse is
        // false.
        isEditMode = true;
        if (!canHandleResponse) return;

        setContentView(R.layout.acv_offer_mine_detail);
        ButterKnife.bind(this);

        // -1 means no deal type chosen. bindArticle sets 0, 1 or 2 when it recognises the version
        // or tradeClass.
        offerType = -1;

        setupInputListeners();
        onLoginReady();
        readIntentExtras();

        // Slot i in imageViews corresponds to attachments index i in bindArticle and
        // onActivityResult, and both walk at most these ten views.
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

        // Needs pkId, which readIntentExtras set above. The response reaches bindArticle through
        // handleApiResponse. The option-list response also re-issues this request.
        requestSelfItemRow();
    }

    /**
     * The view is passed to ViewUtils.disableClickTemporarily before the confirmation dialog is
     * shown.
     */
    @Optional
    @OnClick public void onDel(View view) {
        ViewUtils.disableClickTemporarily(view);
        showDeleteConfirm();
    }

    /**
     * The view's tag holds its slot index as a string. A slot that holds a photo opens the pager
     * at that index. An empty slot opens a multi-select image picker with request code 111, after
     * checkMediaPermission passes. For example, with three photos, tapping the slot tagged "4"
     * gives 4 >= 3, which opens the picker.
     */
    @Optional
    @OnClick public void onImg(ImageView iv) {
        int position = Integer.parseInt((String) iv.getTag());
        if (position < attachments.size()) {
            openImagePager(attachments, position, true);
        } else {
            if (!checkMediaPermission()) return;

            Intent intent = new Intent();
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            startActivityForResult(intent, 111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        // Request code 4 covers the map permissions. Any denied result shows a toast. If
        // grantResults is empty, allGranted stays true and onMap runs.
        if (reqCode == 4) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                Toast.makeText(this, "위치 정보 제공에 동의해 주셔야 지도를 사용할 수 있습니다", Toast.LENGTH_SHORT).show();
            } else {
                onMap();
            }
        }
    }

    /**
     * The guards run in order, and the first failure stops the save: legal address, privacy
     * consent, fragment present, then fragment input. The save is sent with isSend 0, and
     * handleSaveResult closes the screen when ReturnValue is 1.
     */
    @Optional
    @OnClick public void onSave(View view) {
        ViewUtils.disableClickTemporarily(view);
        if (!validateLegalAddress()) return;
        if (!checkPrivacyConsent()) return;
        if (offerFragment == null) return;
        if (!offerFragment.validateInput()) return;
        saveArticleWithStatus(0);
    }

    /**
     * After confirmation, special offer types first fetch nearby buildings, and
     * handleNaverApartList continues from there. Other types validate and save straight away with
     * copyPending set, so handleSaveResult then sends the copy request.
     */
    @Optional
    @OnClick public void onSaveNaver() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("네이버 매물로 복사");
        builder.setMessage("네이버 부동산에 홍보를 진행합니다");
        builder.setPositiveButton("진행", (dialogInterface, i) -> {
            if (isSpecialOfferType()) {
                requestNearbyBuildings();
            } else {
                if (offerFragment != null && offerFragment.validateInput()) {
                    copyPending = true;
                    saveArticleWithStatus(0);
                }
            }
        });
        builder.setNegativeButton("취소", null);
        builder.show();
    }

    /**
     * A missing offerFragment shows an error and closes the screen. Otherwise the same address,
     * consent and input checks as onSave run before the notification config is requested.
     */
    @Optional
    @OnClick public void onSaveNoti(View view) {
        ViewUtils.disableClickTemporarily(view);
        if (offerFragment == null) {
            Toast.makeText(this, "오류가 발생했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!validateLegalAddress()) return;
        if (!checkPrivacyConsent()) return;
        if (!offerFragment.validateInput()) return;

        requestAlrimConfig();
    }

    /**
     * The selector index decides which extras AcvTax receives. Index 0 passes an address, and 1
     * passes salePrice. Index 2 and index 3 pass area and salePrice with TYPE 0 and TYPE 1
     * respectively. salePrice can be -1 after onBunyangSwitch has reset it.
     */
    @Optional
    @OnClick public void onTax() {
        final DlgSelector dlg = DlgSelector.newInstance(AcvOfferMineDetail.this, "[ 정보 조회 및 세금계산기 ]", R.array.tax_types);
        dlg.setListener((text, category) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY", category);
            switch (category) {
                case 0:
                    // The address starts as siDo, guGun, dong and locationOne. When
                    // App.isEmptyOrZero(locationOne) holds, building replaces locationOne. A
                    // non-blank locationTwo overrides both, so locationOne "12" with locationTwo
                    // "3" ends in "12-3".
                    String address = dataModel.siDo + " " + dataModel.guGun + " " + dataModel.dong + " " + dataModel.locationOne;

                    if (App.isEmptyOrZero(dataModel.locationOne)) {
                        address = dataModel.siDo + " " + dataModel.guGun + " " + dataModel.dong + " " + dataModel.building;
                    }

                    if (App.isNotBlankOrZero(dataModel.locationTwo)) {
                        address = dataModel.siDo + " " + dataModel.guGun + " " + dataModel.dong + " " + dataModel.locationOne + "-" + dataModel.locationTwo;
                    }
                    DebugLog.logDebug("Tag", "addr " + address);
                    bundle.putString("ADDRESS", address);
                    break;
                case 1:
                    bundle.putInt("PRICE", dataModel.salePrice);
                    break;
                case 2:
                    bundle.putInt("TYPE", 0);
                    bundle.putString("AREA", dataModel.area);
                    bundle.putInt("PRICE", dataModel.salePrice);
                    break;
                case 3:
                    bundle.putInt("TYPE", 1);
                    bundle.putString("AREA", dataModel.area);
                    bundle.putInt("PRICE", dataModel.salePrice);
                    break;
            }
            startActivityWithBundleAnim(AcvTax.class, bundle);
            dlg.dismiss();
        });
        dlg.show(getSupportFragmentManager(), "");
    }

    /**
     * Replaces apartList with the parsed options and makes sure the listing's own complex is
     * present. If danjiPkId 42 is absent, an item with building and "42" is inserted at index 0.
     * The list is then handed to offerFragment, and the progress dialog is dismissed.
     */
    @Override
    protected void handleApartListResponse(String result) {
        ApiApartList apiBuilding = new ApiApartList();
        apiBuilding.parseJsonArray(result);

        offerFragment.listTitle = dataModel.uCode.trim();

        apartList.clear();
        apartList.addAll(apiBuilding.parseOptions());

        boolean includesDanji = false;

        for (ApiApartList.OptionItem item : apartList) {
            String currentDanjiId = "" + dataModel.danjiPkId;
            if (currentDanjiId.equals(item.optionCode)) {
                includesDanji = true;
            }
        }

        if (!includesDanji) {
            ApiApartList.OptionItem item = new ApiApartList.OptionItem(dataModel.building, "" + dataModel.danjiPkId);
            apartList.add(0, item);
        }

        offerFragment.onApartListLoaded(apartList);

        // Versions 580 and 631 take the displayed name from the entry whose code equals
        // naverDanjiPkId. With no match, or a blank name, setApartName is not called. All other
        // versions show building.
        if (dataModel.dataVersion == 580 || dataModel.dataVersion == 631) {
            String title = "";
            for (int i = 0; i < apartList.size(); i++) {
                ApiApartList.OptionItem item = apartList.get(i);
                if (item.optionCode.equals("" + dataModel.naverDanjiPkId)) {
                    title = item.optionString;
                    break;
                }
            }
            if (App.isNotBlankOrZero(title)) {
                offerFragment.setApartName(title);
            }
        } else {
            offerFragment.setApartName(dataModel.building);
        }

        progressDialog.dismiss();
    }

    /**
     * Fills every control from the parsed row. Any exception stops binding partway and only prints
     * the trace, but the firstLoad timer at the end is still scheduled.
     */
    protected void bindArticle(String result) {
        // A null dataModel returns before the timer is scheduled, so firstLoad stays true and the
        // spinner never opens the conclusion dialog.
        if (dataModel == null) {
            DebugLog.logDebug("Tag", "api offer null");
            return;
        }

        try {
            dataModel.parseJsonObject(result);
            textEstateType.setText(dataModel.articleTypeB);

            // The switch text is chosen by the base type the name contains. A pre-sale name with
            // none of the three bases leaves the default text but still shows the layout.
            boolean isBunyangSwitchVisible = (dataModel.articleTypeB.contains("분양권") && dataModel.isBunYang == 1);
            if (isBunyangSwitchVisible) {
                if (dataModel.articleTypeB.contains("아파트")) {
                    checkBunyangSwitch.setText("아파트분양권에서 아파트로 전환합니다");
                } else if (dataModel.articleTypeB.contains("오피스텔")) {
                    checkBunyangSwitch.setText("오피스텔분양권에서 오피스텔로 전환합니다");
                } else if (dataModel.articleTypeB.contains("주상복합")) {
                    checkBunyangSwitch.setText("주상복합분양권에서 주상복합으로 전환합니다");
                }
                loBunyangSwitch.setVisibility(View.VISIBLE);
            } else {
                loBunyangSwitch.setVisibility(View.GONE);
            }

            // check11 accepts both "recommend" and "recommand". allowOverRecommend copies the
            // resulting tick, and allowOverSales follows salesYn > 0 in the same way as check12.
            check11.setChecked(App.isNotBlankOrZero(dataModel.joinKind) &&
                    (dataModel.joinKind.equals("recommend") || dataModel.joinKind.equals("recommand")));

            allowOverRecommend = check11.isChecked();

            check12.setChecked(dataModel.salesYn > 0);
            allowOverSales = dataModel.salesYn > 0;

            check13.setChecked(App.isNotBlankOrZero(dataModel.isConcern));

            // dataVersion is resolved from the cached option list by exact type name, and the last
            // match wins. This must happen before offerType and dispatchOfferType use it. If
            // nothing matches, the parsed value is kept.
            for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
                if (option.optionString.equals(dataModel.articleTypeB)) {
                    dataModel.dataVersion = Integer.parseInt(option.pkId);
                    count = Integer.parseInt(option.pkId);
                }
            }

            // Data versions 577, 578 and 579 always use the first deal type regardless of
            // tradeClass. For the others, an unrecognised tradeClass leaves offerType at -1 from
            // onCreate.
            if (dataModel.dataVersion == 577 || dataModel.dataVersion == 578 || dataModel.dataVersion == 579) {
                check21.setChecked(true);
                offerType = 0;
            } else {
                switch (dataModel.tradeClass) {
                    case "매매":
                        check21.setChecked(true);
                        offerType = 0;
                        break;
                    case "전세":
                        check22.setChecked(true);
                        offerType = 1;
                        break;
                    case "월세":
                        check23.setChecked(true);
                        offerType = 2;
                        break;
                }
            }

            // Runs after dataVersion and offerType are settled, so the form is drawn for the
            // resolved version and deal type.
            dispatchOfferType(dataModel.dataVersion, false);

            articleType = dataModel.articleType;
            // checkBuildYN is hidden for Apart, Officetel, Land and Rebuild, and checkShowFloor
            // only for Land. Neither is shown again here for other types.
            if (articleType.equals("Apart") || articleType.equals("Officetel") || articleType.equals("Land") || articleType.equals("Rebuild")) {
                checkBuildYN.setVisibility(View.GONE);
            }
            if (articleType.equals("Land")) {
                checkShowFloor.setVisibility(View.GONE);
            }

            // The address chips are rebuilt from scratch. The three chips for levels 0 to 2 are
            // always added, and level 3 only when bDong is non-blank. Each chip opens
            // FragSelectAddr at its level in loFragLocation on the back stack, so back closes it.
            loAddr.removeAllViews();

            ItemFindAddrForOffer itemDo = new ItemFindAddrForOffer(this, 0, dataModel.siDo);
            if (App.isEmptyOrZero(dataModel.siDo)) {
                itemDo.setText("시/도");
            }
            itemDo.setOnClickListener(view -> {
                addrFragment = FragSelectAddr.fromAddrData(AcvOfferMineDetail.this, dataModel, 0);
                addrFragment.setListener(addrSelectListener);

                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.setCustomAnimations(
                        R.anim.enter_new_frag, R.anim.enter_old_frag,
                        R.anim.exit_new_frag, R.anim.exit_old_frag);
                fm.replace(R.id.loFragLocation, addrFragment);
                fm.addToBackStack("");
                fm.commit();
            });
            loAddr.addView(itemDo);

            ItemFindAddrForOffer itemGugun = new ItemFindAddrForOffer(this, 1, dataModel.guGun);

            if (App.isEmptyOrZero(dataModel.guGun)) {
                itemGugun.setText("구/군");
            }

            itemGugun.setOnClickListener(view -> {
                addrFragment = FragSelectAddr.fromAddrData(AcvOfferMineDetail.this, dataModel, 1);
                addrFragment.setListener(addrSelectListener);

                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.setCustomAnimations(
                        R.anim.enter_new_frag, R.anim.enter_old_frag,
                        R.anim.exit_new_frag, R.anim.exit_old_frag);
                fm.replace(R.id.loFragLocation, addrFragment);
                fm.addToBackStack("");
                fm.commit();
            });
            loAddr.addView(itemGugun);

            ItemFindAddrForOffer itemBong = new ItemFindAddrForOffer(this, 2, dataModel.bDong);

            if (App.isEmptyOrZero(dataModel.bDong)) {
                itemBong.setText("법정동");
            }

            itemBong.setOnClickListener(view -> {
                addrFragment = FragSelectAddr.fromAddrData(AcvOfferMineDetail.this, dataModel, 2);
                addrFragment.setListener(addrSelectListener);

                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.setCustomAnimations(
                        R.anim.enter_new_frag, R.anim.enter_old_frag,
                        R.anim.exit_new_frag, R.anim.exit_old_frag);
                fm.replace(R.id.loFragLocation, addrFragment);
                fm.addToBackStack("");
                fm.commit();
            });

            // For this bDong and guGun pair, the district and both codes are cleared and a notice
            // that cannot be cancelled is shown. Because bDong is now empty, the level-3 chip
            // below is not added.
            if (dataModel.bDong.equals("오포읍") && dataModel.guGun.equals("광주시")) {
                dataModel.bDong = "";
                dataModel.dong = "";
                dataModel.bdongCode = "";
                dataModel.dongCode = "";
                itemBong.setText("법정동");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("[공지] 오포읍 물건 소재지 변경 안내\n\n9월1일자로 오포읍이 7개 법정동으로 승격되었습니다.\n물건 소재지를 신주소로 수정하여 주시기 바랍니다.");
                builder.setCancelable(false);
                builder.setPositiveButton("확인", null);
                builder.show();
            }

            loAddr.addView(itemBong);

            if (App.isNotBlankOrZero(dataModel.bDong)) {
                ItemFindAddrForOffer itemDong = new ItemFindAddrForOffer(this, 3, dataModel.dong);

                if (App.isEmptyOrZero(dataModel.dong)) {
                    itemDong.setText("행정동");
                }

                itemDong.setOnClickListener(view -> {
                    addrFragment = FragSelectAddr.fromAddrData(AcvOfferMineDetail.this, dataModel, 3);
                    addrFragment.setListener(addrSelectListener);

                    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                    fm.setCustomAnimations(
                            R.anim.enter_new_frag, R.anim.enter_old_frag,
                            R.anim.exit_new_frag, R.anim.exit_old_frag);
                    fm.replace(R.id.loFragLocation, addrFragment);
                    fm.addToBackStack("");
                    fm.commit();
                });
                loAddr.addView(itemDong);
            }

            // At least three chips have been added by this point, so textLocation is always hidden
            // when binding reaches here.
            if (loAddr.getChildCount() > 0) {
                textLocation.setVisibility(View.GONE);
            }

            // Ticked only when the raw JSON has a "Complete" key and neDate is non-blank.
            check15.setChecked(dataModel.json.has("Complete") && App.isNotBlankOrZero(dataModel.neDate));
            ViewUtils.setComponentEditText(etExpireDealDate, dataModel.neDate);

            // openFacing 0 to 2 set the spinner with the homepage box unticked, and 3 and 4 set
            // public or private with it ticked. Other values leave both controls as they were.
            switch (dataModel.openFacing) {
                case 0:
                    spinnerCPublic.setVal("비공개");
                    spinnerCPublic.setSelection(2);
                    checkPublicHomepage.setChecked(false);
                    break;
                case 1:
                    spinnerCPublic.setVal("공개");
                    spinnerCPublic.setSelection(0);
                    checkPublicHomepage.setChecked(false);
                    break;
                case 2:
                    spinnerCPublic.setVal("동호회");
                    spinnerCPublic.setSelection(1);
                    checkPublicHomepage.setChecked(false);
                    break;
                case 3:
                    spinnerCPublic.setVal("공개");
                    spinnerCPublic.setSelection(0);
                    checkPublicHomepage.setChecked(true);
                    break;
                case 4:
                    spinnerCPublic.setVal("비공개");
                    spinnerCPublic.setSelection(2);
                    checkPublicHomepage.setChecked(true);
                    break;
            }

            switch (dataModel.measureType) {
                case "M":
                    checkM.setChecked(true);
                    break;
                case "P":
                    checkP.setChecked(true);
                    break;
            }

            // "2" ticks checkBunji1 and "1" ticks checkBunji2. updateBunjiVisibility then runs
            // with whichever is ticked.
            switch (dataModel.oldNewBunjiType) {
                case "2":
                    checkBunji1.setChecked(true);
                    break;
                case "1":
                    checkBunji2.setChecked(true);
                    break;
            }

            updateBunjiVisibility();

            ViewUtils.setCheckedState(checkShowDong, dataModel.dongYn == 1);
            ViewUtils.setCheckedState(checkBuildYN, dataModel.buildYn == 1);
            ViewUtils.setCheckedState(checkShowFloor, dataModel.floorYn == 1);

            // If this changes spinnerState, its listener runs while firstLoad is still true, so
            // uniMadiState is rewritten but no conclusion dialog opens.
            ViewUtils.selectSpinnerByValue(spinnerState, dataModel.uniMadiState);
            ViewUtils.selectSpinnerByValue(spinnerLocationType, dataModel.locationType);
            ViewUtils.setComponentEditText(etBunji1, dataModel.location);
            ViewUtils.setPlainEditText(etLotNum, dataModel.locationOne);
            ViewUtils.setPlainEditText(etLotNum2, dataModel.locationTwo);
            ViewUtils.setComponentEditText(etOldLocation, dataModel.location);
            ViewUtils.setPlainEditText(etDetail, dataModel.content);
            ViewUtils.setPlainEditText(etFeature, dataModel.privateContent);
            ViewUtils.setComponentEditText(etOwner, dataModel.client);

            ViewUtils.setPhoneValue(etOwnerHP, dataModel.cCellPhone);
            ViewUtils.setPhoneValue(etOwnerTel, dataModel.cHomePhone);
            ViewUtils.setPlainEditText(etOwnerMemo, dataModel.memo);
            ViewUtils.setComponentEditText(etTenant, dataModel.hirer);
            ViewUtils.setPhoneValue(etTenantHP, dataModel.hCellPhone);
            ViewUtils.setPhoneValue(etTenantTel, dataModel.hHomePhone);
            ViewUtils.setPlainEditText(etTenantMemo, dataModel.hMemo);
            ViewUtils.setComponentEditText(etExpireDate, dataModel.rentEndDate);
            ViewUtils.setComponentEditText(etPublicLocation, dataModel.publicLocation);

            ViewUtils.setPlainEditText(etDetailNaver, dataModel.homePageContent);
            // Stored lists are comma-separated. The field shows them with ", ", and each trimmed
            // piece is appended to the matching list, so "a,b" shows "a, b" and adds "a" and "b".
            // A null source throws at replaceAll, which is outside the inner try, and ends
            // binding.
            ViewUtils.setComponentEditText(etTheme, dataModel.themaOption.replaceAll(",", ", "));
            checkPrivate.setChecked(hasExtraInfo());

            try {
                for (String str : dataModel.themaOption.split(",")) {
                    themeList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            ViewUtils.setComponentEditText(etInstallCooler, dataModel.zoneCool.replaceAll(",", ", "));

            try {
                for (String str : dataModel.zoneCool.split(",")) {
                    coolerFacilityList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            ViewUtils.setComponentEditText(etInstallLiving, dataModel.zoneHouseLiving.replaceAll(",", ", "));

            try {
                for (String str : dataModel.zoneHouseLiving.split(",")) {
                    livingFacilityList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            ViewUtils.setComponentEditText(etInstallSecurity, dataModel.zoneSecurity.replaceAll(",", ", "));

            try {
                for (String str : dataModel.zoneSecurity.split(",")) {
                    securityFacilityList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            ViewUtils.setComponentEditText(etInstallEtc, dataModel.zoneKita.replaceAll(",", ", "));

            try {
                for (String str : dataModel.zoneKita.split(",")) {
                    otherFacilityList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            ViewUtils.setComponentEditText(etInstallWindow, dataModel.zoneCrime.replaceAll(",", ", "));

            try {
                for (String str : dataModel.zoneCrime.split(",")) {
                    verandaList.add(str.trim());
                }
            } catch (Exception ignored) {

            }

            // Type "1" means a typed date: the text field is enabled and the spinner is disabled
            // at position 0. Any other type picks the spinner entry by value and disables the text
            // field.
            if (dataModel.movingPossibleDayType.equals("1")) {
                radioAvail2.setChecked(true);

                etAvailDate.setEnabled(true);
                spinnerAvailDate.setSelection(0);
                spinnerAvailDate.setEnabled(false);

                ViewUtils.setPlainEditText(etAvailDate, dataModel.movingPossibleDay);
            } else {
                radioAvail1.setChecked(true);

                etAvailDate.setEnabled(false);
                spinnerAvailDate.setEnabled(true);

                ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, dataModel.movingPossibleDay);
            }

            ViewUtils.setComponentEditText(etEnvCulture, dataModel.zoneCulture);
            ViewUtils.setComponentEditText(etEnvMetro, dataModel.zoneSubway);
            ViewUtils.setComponentEditText(etEnvLiving, dataModel.zoneLiving);
            ViewUtils.setComponentEditText(etEnvSchool, dataModel.zoneEdu);
            ViewUtils.setComponentEditText(etEnvPublic, dataModel.zonePublic);
            ViewUtils.setComponentEditText(etEnvFund, dataModel.zoneBank);
            ViewUtils.setComponentEditText(etEnvPark, dataModel.zonePark);
            ViewUtils.setComponentEditText(etEnvMedical, dataModel.zoneHospital);
            ViewUtils.setComponentEditText(etEnvRoad, dataModel.zoneTraffic);
            ViewUtils.setComponentEditText(etEnvEtc, dataModel.zoneOrder);

            // Spinner positions are one ahead of mappedItems, so the clerk at index 0 is selected
            // at position 1. With no matching clerkId, the selection is left unchanged.
            int targetIndex = -1;
            for (int i = 0; i < CodeTable.mappedItems.size(); i++) {
                if (CodeTable.mappedItems.get(i).clerkId.equals(dataModel.clerkId)) {
                    targetIndex = i + 1;
                    break;
                }
            }
            if (targetIndex >= 0) {
                spinnerAssigned.setSelection(targetIndex);
            }

            if (dataModel.photoOpenFacing == 1) {
                radioPhoto1.setChecked(true);
            } else {
                radioPhoto2.setChecked(true);
            }

            // attachments is replaced by the parsed photos. Each one gets a description URL built
            // from the main id, the article type and the file name.
            attachments.clear();
            attachments.addAll(dataModel.photos);

            for (Attachment a : attachments) {
                a.description = "https://images.example:8443/images/" + getMainId() + "/" + dataModel.articleType + "/" + a.name;
            }

            // Only filled slots get the long-click and drag listeners, and onActivityResult
            // removes them from a slot a deletion vacates.
            for (int i = 0; i < attachments.size(); i++) {
                Attachment attachment = attachments.get(i);
                ImageView targetView = imageViews.get(i);

                String path = attachments.get(i).url;

                apiClient.id(targetView);
                apiClient.image(path,
                        true, true, 0, R.drawable.no_image_public,
                        BitmapFactory.decodeResource(getResources(), R.drawable.no_image_public),
                        AQuery.FADE_IN);
                targetView.setOnLongClickListener(new ImageLongClickListener());
                targetView.setOnDragListener(new ImageDragListener());
            }

            // For special types with a uCode, the progress dialog stays up until
            // handleApartListResponse dismisses it. Otherwise it is dismissed here.
            boolean isNaverType = isSpecialOfferType() && App.isNotBlankOrZero(dataModel.uCode);
            if (isNaverType) {
                requestBuildingList();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The no-argument Handler posts to the current thread's looper. For 2000 ms after binding,
        // selecting position 2 does not open the conclusion dialog.
        new Handler().postDelayed(() -> firstLoad = false, 2000);
    }

    /**
     * When canSend allows it, the notifier panel opens in loFragNotifier on the back stack with
     * the current count and limit. A selection sets isSend to 1, the area code and name and
     * sendType "A", then saves through saveArticle, which keeps isSend at 1. Otherwise a shortage
     * toast appears.
     */
    protected void handleAlrimConfig(String result) {
        sendNotifierConfig = new ApiSendNotifierConfig();
        sendNotifierConfig.parseJsonObject(result);

        if (sendNotifierConfig.canSend()) {
            sendNotifierFragment = FragOfferMineSendNotifier.newInstance(AcvOfferMineDetail.this, sendNotifierConfig.sendCount, sendNotifierConfig.sendLimit);
            sendNotifierFragment.setListener(new FragOfferMineSendNotifier.SelectionListener() {
                @Override
                public void onSelected(String localCode, String itemName) {
                    dataModel.isSend = 1;
                    dataModel.sendArea = localCode;
                    dataModel.sendAreaName = itemName;
                    dataModel.sendType = "A";

                    saveArticle();
                }
            });

            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.setCustomAnimations(
                    R.anim.enter_new, R.anim.enter_old,
                    R.anim.exit_new, R.anim.exit_old);
            fm.replace(R.id.loFragNotifier, sendNotifierFragment);
            fm.addToBackStack("");
            fm.commit();
        } else {
            Toast.makeText(this, "송신 가능 개수가 부족합니다", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns early when checkResultValid rejects the result. copyPending is cleared before the
     * copy request, so only one save is followed by a copy. Otherwise ReturnValue 1 finishes with
     * RESULT_OK, any other value shows a failure toast, and a parse error is ignored.
     */
    protected void handleSaveResult(String result) {
        if (!checkResultValid(result)) return;

        if (copyPending) {
            copyPending = false;
            requestNaverCopy();
        } else {
            try {
                JSONObject jobj = new JSONObject(result);
                int returnValue = jobj.getInt("ReturnValue");

                if (returnValue == 1) {
                    Toast.makeText(this, "수정되었습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "수정 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {

            }
        }
    }
}
