/*
 * Shows the detail screen for one received echo item passed in the launching Intent.
 * readIntentItem reads the item, turns its deal type into a mode and its type name into a category
 * code through CodeTable.articleTypes. onCreate then sets up the bottom sheet, puts in the
 * category-specific detail fragment built with that mode, and fills the agency views. The bottom
 * sheet shows either a location or a matching fragment, chosen by the radio buttons. Toggling the
 * favor only sends a request; the checkbox flips when handleApiResponse passes a valid reply to
 * toggleFavor, which also sets the activity result for the caller.
 */
package com.evbetia.estatepro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragecho.FragEchoBottomLocationGet;
import com.evbetia.estatepro.fragecho.FragEchoBottomMatchingGet;
import com.evbetia.estatepro.fragecho.FragEchoGetBase;
import com.evbetia.estatepro.fragecho.FragEchoGetApart;
import com.evbetia.estatepro.fragecho.FragEchoGetBuilding;
import com.evbetia.estatepro.fragecho.FragEchoGetDetach;
import com.evbetia.estatepro.fragecho.FragEchoGetDetachBasic;
import com.evbetia.estatepro.fragecho.FragEchoGetFactory;
import com.evbetia.estatepro.fragecho.FragEchoGetFlatFactory;
import com.evbetia.estatepro.fragecho.FragEchoGetGarden;
import com.evbetia.estatepro.fragecho.FragEchoGetGardenAlt;
import com.evbetia.estatepro.fragecho.FragEchoGetGoshiwon;
import com.evbetia.estatepro.fragecho.FragEchoGetDetachMulti;
import com.evbetia.estatepro.fragecho.FragEchoGetMulti;
import com.evbetia.estatepro.fragecho.FragEchoGetOneroom;
import com.evbetia.estatepro.fragecho.FragEchoGetOther;
import com.evbetia.estatepro.fragecho.FragEchoGetRedev;
import com.evbetia.estatepro.fragecho.FragEchoGetStore;
import com.evbetia.estatepro.fragecho.FragEchoGetTicket;
import com.evbetia.estatepro.fragecho.FragEchoGetMultiAlt;
import com.evbetia.estatepro.fragecho.FragEchoGetWarehouse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoDetailGet extends AcvBase {
    @BindView(R.id.loParent) public CoordinatorLayout loParent;
    @BindView(R.id.textTitleType) public TextView textTitleType;
    @BindView(R.id.textTitleDeal) public TextView textTitleDeal;
    @BindView(R.id.textType) public ComponentText textType;
    @BindView(R.id.textDetail) public TextView textDetail;
    @BindView(R.id.textAgency) public TextView textAgency;
    @BindView(R.id.textAgencyCEO) public TextView textAgencyCEO;
    @BindView(R.id.textAgencyTel) public TextView textAgencyTel;
    @BindView(R.id.textAgencyHP) public TextView textAgencyHP;
    @BindView(R.id.textAgencyAddr) public TextView textAgencyAddr;
    @BindView(R.id.btnShowBottom) public TextView btnShowBottom;
    @BindView(R.id.textSearchingLocation) public ComponentText textSearchingLocation;
    @BindView(R.id.checkFavor) public TextView checkFavor;
    @BindView(R.id.imgAgency) public ImageView imgAgency;
    @BindView(R.id.loBottom) public RelativeLayout loBottom;
    @BindView(R.id.radio2) public RadioButton radio2;
    @BindView(R.id.radio4) public RadioButton radio4;

    /**
     * Set by one of the load*Fragment helpers through the category switch; it stays null when no
     * case matches the code, and loadCategoryFragment then shows a toast instead of committing.
     */
    private FragEchoGetBase fragment;

    /**
     * Both bottom-sheet fragments are created on first show and reused afterwards, so switching
     * tabs replaces the view with the same instance rather than a new one.
     */
    private FragEchoBottomLocationGet locationFragment;
    private FragEchoBottomMatchingGet matchingFragment;
    /**
     * Assigned in setupBottomSheet; onBackPressed and expandBottomSheet dereference it, so they
     * rely on onCreate having got past the early return.
     */
    private BottomSheetBehavior bottomSheet;

    // 거래 유형 모드 (1: 전세, 2: 월세)
    private int fragMode = 0;
    /**
     * Stays 0 unless an article type option matches the item's type name; 0 falls to the default
     * branch of the category switch.
     */
    private int categoryCode = 0;

    /**
     * Read from the "ITEM" extra; onReply forwards the same object to the chat list screen.
     */
    public ApiEchoListGot.EchoDetailData item;
    /**
     * List position from the "POS" extra, sent back unchanged in the favor result so the caller
     * can update that row.
     */
    public int position = 0;
    private ArticleInfo agent = new ArticleInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acv_echo_detail_get);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout; before it, every @BindView field is null.
        ButterKnife.bind(this);

        // 상세 내용 클립보드 복사
        findViewById(R.id.btnCopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Echo copied", textDetail.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(AcvEchoDetailGet.this, "내용이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
        });

        // readIntentItem fills item, fragMode and categoryCode. The category switch and
        // bindAgencyView below read those values, so it has to run before them. When it finishes
        // the screen instead, nothing below runs.
        readIntentItem();
        // readIntentItem calls finish() when the extra or the code table is missing; without this
        // return the later steps would dereference a null item.
        if (isFinishing()) {
            return;
        }

        onLoginReady();

        // Also puts the location fragment into the sheet, so the sheet has content before any
        // radio button is tapped.
        setupBottomSheet();

        loadCategoryFragment();

        bindAgencyView();
    }

    // 카테고리 코드에 맞는 상세 프래그먼트 선택
    private void loadCategoryFragment() {
        // The cases are pkId values parsed in readIntentItem, and several codes share one
        // fragment. For example, a type name whose option has pkId "117" gives categoryCode 117
        // and the apartment fragment; a code not listed leaves fragment null.
        switch (categoryCode) {
            case 128: loadOneroomFragment(); break;
            case 116: case 117: case 118: loadApartFragment(); break;
            case 132: case 133: case 134: loadBuildingFragment(); break;
            case 120: loadDetachMultiFragment(); break;
            case 130: loadMultiFragment(); break;
            case 126: loadTicketFragment(); break;
            case 572: loadGardenFragment(); break;
            case 573: loadGardenAltFragment(); break;
            case 580: loadStoreFragment(); break;
            case 574: loadOtherFragment(); break;
            case 575: loadFactoryFragment(); break;
            case 576: loadFlatFactoryFragment(); break;
            case 577: case 578: case 579: loadMultiAltFragment(); break;
            case 135: loadGoshiwonFragment(); break;
            case 119: case 121: case 123: loadWarehouseFragment(); break;
            case 122: case 124: case 125: loadDetachBasicFragment(); break;
            case 129: loadDetachFragment(); break;
            case 131: case 137: case 136: case 138: loadDetachBasicFragment(); break;
            default: break;
        }
        if (fragment != null) {
            // Replaces whatever is in loFrag, so only one detail fragment is ever attached there.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.loFrag, fragment);
            ft.commit();
        } else {
            Toast.makeText(this, "해당 카테고리를 찾지 못했습니다. 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless loBottom's layout params
        // carry a BottomSheetBehavior, so the layout must declare it.
        bottomSheet = BottomSheetBehavior.from(loBottom);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the expanded and collapsed states change the button; dragging, settling and
                // hidden states leave its visibility as it was.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: btnShowBottom.setVisibility(View.VISIBLE); break;
                    case BottomSheetBehavior.STATE_COLLAPSED: btnShowBottom.setVisibility(View.INVISIBLE); break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // post defers the block until after the layout pass, when getHeight returns the measured
        // height rather than 0.
        loParent.post(new Runnable() {
            @Override
            public void run() {
                int h = loParent.getHeight();
                int appBarHeight = getResources().getDimensionPixelSize(R.dimen.appBarHeight);
            }
        });

        showLocationFragment();
    }

    private void readIntentItem() {
        // getSerializableExtra returns null when the extra is absent, which ends the screen
        // immediately.
        item = (ApiEchoListGot.EchoDetailData) getIntent().getSerializableExtra("ITEM");
        if (item == null) {
            finish();
            return;
        }
        position = getIntent().getIntExtra("POS", 0);

        // Any positive favor count shows the item as favored.
        checkFavor.setSelected(item.favor > 0);

        // 거래 유형 표시 설정
        String dealType = "매매";
        // Only the exact strings "ARent" and "MRent" change the label; any other deal type keeps
        // the sale label.
        if (item.dealType.equals("ARent")) {
            dealType = "전세";
        } else if (item.dealType.equals("MRent")) {
            dealType = "월세";
        }

        textTitleType.setText(item.typeName);
        textTitleDeal.setText(dealType);
        textType.setText(item.typeName + " " + dealType);

        // 거래유형에 따른 fragMode 설정 - 모든 카테고리에서 공통 적용
        switch (item.dealType) {
            case "ARent": fragMode = 1; break;  // 전세
            case "MRent": fragMode = 2; break;  // 월세
            default: fragMode = 0; break;       // 매매 (기본값)
        }

        // 카테고리 코드 설정
        ArrayList<ArticleTypeData.ArticleOption> options = CodeTable.articleTypes;
        if (options != null) {
            for (ArticleTypeData.ArticleOption option : options) {
                if (option.optionString.equals(item.typeName)) {
                    categoryCode = Integer.parseInt(option.pkId);
                    break;
                }
            }
        } else {
            // A null table means the categories cannot be resolved at all, so the screen shows a
            // toast and closes instead of opening without a detail fragment.
            Toast.makeText(this,
                    "필요한 데이터를 가져오지 못했습니다. 앱을 종료 후 다시 실행해 보세요",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
    }


    /**
     * Flips the local selection rather than reading a state from the reply. Example: unselected,
     * valid reply, then selected, favor becomes 1, and the result carries POS and FAVOR 1. An
     * invalid reply changes nothing but shows a failure toast.
     */
    private void toggleFavor(String response) {
        if (checkResultValid(response)) {
            checkFavor.setSelected(!checkFavor.isSelected());
            Toast.makeText(this, checkFavor.isSelected() ? "관심 목록에 저장했습니다." :
                "관심 목록에서 삭제했습니다.", Toast.LENGTH_SHORT).show();
            item.favor = checkFavor.isSelected() ? 1 : 0;
            Intent data = new Intent();
            data.putExtra("POS", position);
            data.putExtra("FAVOR", item.favor);
            setResult(RESULT_OK, data);
        } else {
            Toast.makeText(this, "관심 등록 실패", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isOn is the desired new state, sent as SW 1 to add or 0 to remove. If building the JSON
     * throws, no request is sent and the checkbox stays as it is.
     */
    private void sendFavorRequest(boolean isOn) {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("ClerkID", getClerkId());
            param.put("SW", isOn ? 1 : 0);
            param.put("Echo_Send_PK_ID", item.echoSendId);
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            // The reply arrives later through handleApiResponse under this same path string.
            requestApi("/Echo/appEchoZzim.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the on-screen back button through onBackPressed, so the bottom-sheet handling applies
     * to it as well.
     */
    @Override
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // setResult here carries no Intent, so it replaces any result Intent toggleFavor set
        // earlier; the later call wins.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    private void bindAgencyView() {
        String imageUrl;
        String defaultImageUrl = "https://image4.cdn.example:8443/images/"
                + item.agencyId
                + "/Agency/" + item.agencyImage;  // 기본 이미지 URL

        // agencyImage 값이 전체 URL이면 그대로 사용
        if (item.agencyImage.contains("http")) {
            imageUrl = item.agencyImage.trim();
        } else {
            imageUrl = "https://image4.cdn.example:8443/images/"
                    + item.agencyId
                    + "/Agency/" + item.agencyImage;
        }

        // 이미지 로딩 설정
        apiClient.id(imgAgency)
                .image(imageUrl,
                        false,
                        false,
                        500,
                        R.drawable.no_image_agency,
                        new BitmapAjaxCallback() {
                            @Override
                            protected void callback(String url, ImageView view, Bitmap bitmap, AjaxStatus status) {
                                // super.callback applies the bitmap; any status other than 200
                                // then swaps in the placeholder drawable.
                                super.callback(url, view, bitmap, status);
                                // 응답 코드가 200이 아니면 기본 이미지로 변경
                                if (status.getCode() == 200) {
                                    return;
                                }
                                apiClient.id(imgAgency)
                                        .image(R.drawable.no_image_agency);
                            }
                        });

        textSearchingLocation.setText(item.location);

        // Bolds and colours the matched keyword inside the location text; any exception, such as a
        // missing matchInfo, is swallowed so the screen still opens.
        try {
            com.tuyenmonkey.textdecorator.TextDecorator highlighter =
                    com.tuyenmonkey.textdecorator.TextDecorator.decorate(textSearchingLocation.text, item.matchInfo.keyword);
            highlighter.setTextStyle(Typeface.BOLD);
            // Colours the range from index 0 to matchCount.
            highlighter.setTextColor(R.color.red, 0, item.matchInfo.matchCount);
            highlighter.build();
        } catch (Exception ignored) {
        }

        textDetail.setText(item.detail);

        textAgency.setText(item.agencyName);
        textAgencyAddr.setText(item.agencyAddr);

        // Phone fields are set only when not blank or zero; otherwise the layout's own text stays,
        // which onCall then treats as the number to dial.
        if (App.isNotBlankOrZero(item.agencyTel)) {
            textAgencyTel.setText(item.agencyTel);
        }
        if (App.isNotBlankOrZero(item.agencyHp)) {
            textAgencyHP.setText(item.agencyHp);
        }
    }

    @OnClick @Optional
    public void btnPhone() {
        if (agent != null) {
            dialPhone(agent.phone2);
        }
    }

    @OnClick
    public void onCall(TextView view) {
        // Dials the text of whichever view was tapped; empty text does nothing. ACTION_DIAL only
        // opens the dialer, so no call is placed without the user.
        if (view.getText().length() > 0) {
            Uri uri = Uri.parse("tel:" + view.getText().toString());
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    @OnClick @Optional
    public void onTel() {
        if (App.isNotBlankOrZero(item.agencyTel)) {
            Uri uri = Uri.parse("tel:" + item.agencyTel);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    @OnClick
    public void onFavor() {
        // Sends the opposite of the current selection; the checkbox itself only changes when a
        // valid reply arrives.
        sendFavorRequest(!checkFavor.isSelected());
    }

    @Override
    public void onBackPressed() {
        // While the sheet is expanded, back first pops a fragment back-stack entry if there is
        // one, otherwise collapses the sheet; only a non-expanded sheet lets back leave the
        // screen.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onLocation() {
        showLocationFragment();
    }

    @OnClick
    public void onRadio2() {
        expandBottomSheet();
        showLocationFragment();
    }

    @OnClick
    public void onRadio4() {
        showMatchingFragment();
        expandBottomSheet();
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        // Only the favor endpoint is handled here; all other responses get only the base class
        // handling.
        switch (url) {
            case "/Echo/appEchoZzim.php":
                toggleFavor(response);
                break;
        }
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();
    }

    @OnClick
    public void onReply() {
        Intent i = new Intent(this, AcvEchoChatListGot.class);
        i.putExtra("ITEM", item);
        // Opens the chat list for this item with its echo button turned off.
        i.putExtra("SHOW_BTN_ECHO", false);
        startActivity(i);
    }

    private void showLocationFragment() {
        if (locationFragment == null) {
            locationFragment = FragEchoBottomLocationGet.newInstance(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.loFragBottom, locationFragment);
        ft.commit();
    }

    private void showMatchingFragment() {
        if (matchingFragment == null) {
            // The matching fragment is tied to the item's echoSendId at first creation and reused
            // afterwards.
            matchingFragment =
                FragEchoBottomMatchingGet.newInstance(this, item.echoSendId);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.loFragBottom, matchingFragment);
        ft.commit();
    }
    private void expandBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Each loader only assigns fragment with the current fragMode; loadCategoryFragment does the
     * commit, so fragMode must already be set when it runs.
     */
    private void loadBuildingFragment() {
        fragment = FragEchoGetBuilding.create(this, fragMode);
    }
    private void loadDetachFragment() {
        fragment = FragEchoGetDetach.create(this, fragMode);
    }
    private void loadDetachBasicFragment() {
        fragment = FragEchoGetDetachBasic.create(this, fragMode);
    }
    private void loadFactoryFragment() {
        fragment = FragEchoGetFactory.create(this,fragMode);
    }
    private void loadFlatFactoryFragment() {
        fragment = FragEchoGetFlatFactory.create(this, fragMode);
    }
    private void loadGardenFragment() {
        fragment = FragEchoGetGarden.newInstance(this, fragMode);
    }
    private void loadGoshiwonFragment() {
        fragment = FragEchoGetGoshiwon.newInstance(this, fragMode);
    }
    private void loadGardenAltFragment() {
        fragment = FragEchoGetGardenAlt.newInstance(this, fragMode);
    }
    private void loadDetachMultiFragment() {
        fragment = FragEchoGetDetachMulti.newInstance(this, fragMode);
    }
    private void loadMultiFragment() {
        fragment = FragEchoGetMulti.newInstance(this, fragMode);
    }
    private void loadOneroomFragment() {
        fragment = FragEchoGetOneroom.newInstance(this, fragMode);
    }
    private void loadStoreFragment() {
        // Unlike the other categories, 580 (redevelopment, sale only) is created without fragMode.
        fragment = FragEchoGetRedev.newInstance(this);
    }
    private void loadTicketFragment() {
        fragment = FragEchoGetTicket.newInstance(this, fragMode);
    }
    private void loadMultiAltFragment() {
        fragment = FragEchoGetMultiAlt.newInstance(this, fragMode);
    }
    private void loadWarehouseFragment() {
        fragment = FragEchoGetWarehouse.newInstance(this, fragMode);
    }
    private void loadOtherFragment() { fragment = FragEchoGetOther.newInstance(this, fragMode);}
    private void loadApartFragment() {
        fragment = FragEchoGetApart.create(this, fragMode);
    }
}
