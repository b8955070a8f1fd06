/*
 * Binds a large property-offer entry form to the shared model held by the host activity,
 * offerActivity.dataModel. setupSpinners loads option lists into the option spinners present in
 * the layout and installs listeners that copy each edit, spinner or checkbox change into a model
 * field. fillFormFromData copies model fields back into the views, often mapping indices so that
 * both directions round-trip. validateInput reads only the model and uses offerActivity.count,
 * offerType and isSimpleMode to pick which fields are required. When the dong or ho field loses
 * focus, checkDuplicated posts a lookup; logResponse later shows a duplicate dialog that can jump
 * to an existing offer's detail screen, while onInfo and onTax build an address or price from the
 * model and open AcvTax.
 */
package com.evbetia.estatepro.fragmine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.AcvOfferMineDetail;
import com.evbetia.estatepro.AcvTax;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.dialog.DuplicatedApartDialog;
import com.evbetia.estatepro.dialog.DuplicatedHouseDialog;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form fragment for an offer. Every bound view may be absent from a given layout, so each use is
 * null-checked. Input flows into offerActivity.dataModel through listeners, and fillFormFromData runs
 * the other way. handleMessage consumes no message.
 */
public class FragOfferMine extends FragBase implements Handler.Callback {
    /**
     * Edits are copied verbatim into dataModel.building. fillFormFromData writes that same field
     * back here and into spinnerApartName.
     */
    @BindView(R.id.etApartName) public ComponentEditText etApartName;
    /**
     * Its text goes to dongNo only while the field is visible, and always to dongNo2 as an int.
     * Losing focus runs checkDuplicated.
     */
    @BindView(R.id.etDong) public ComponentEditText etDong;
    /**
     * Its text goes to hoNo, and losing focus runs checkDuplicated, which needs both dong and ho
     * before it posts anything.
     */
    @BindView(R.id.etHo) public ComponentEditText etHo;
    /**
     * Free-text alternative to spinnerFloor. Both write salesFloor, so the last change wins.
     */
    @BindView(R.id.etFloor) public ComponentEditText etFloor;
    public String listTitle;
    /**
     * Shows dataModel.newBuilding. clearNaverApartName empties that field when the building lookup
     * reply arrives.
     */
    @BindView(R.id.spinnerApartNameNaver) public ComponentSpinnerCustom spinnerApartNameNaver;
    /**
     * Hidden at the start of setupSpinners regardless of mode.
     */
    @BindView(R.id.btnTax) public ListItemPreference btnTax;
    /**
     * Its watcher stores the raw text in reBuilder.
     */
    @BindView(R.id.etRebuilder) public ComponentEditText etRebuilder;
    @BindView(R.id.etMonthly) public ComponentEditText etMonthly;
    /**
     * Premium, option and bunyang edits each recompute the deal sum shown in textTicketDealSum,
     * and then salePrice.
     */
    @BindView(R.id.etPremium) public ComponentEditText etPremium;
    /**
     * fillFormFromData leaves this field untouched when optionPrice is "-1", so that marker is
     * never displayed.
     */
    @BindView(R.id.etOption) public ComponentEditText etOption;
    @BindView(R.id.etMidway) public ComponentEditText etMidway;
    @BindView(R.id.etPaid) public ComponentEditText etPaid;
    @BindView(R.id.etBunyang) public ComponentEditText etBunyang;
    @BindView(R.id.etMoveInt) public ComponentEditText etMoveInt;
    @BindView(R.id.etMoveIntFree) public ComponentEditText etMoveIntFree;
    @BindView(R.id.etParkingCount) public ComponentEditText etParkingCount;
    @BindView(R.id.etConstructionDate) public ComponentEditText etConstructionDate;
    /**
     * Its watcher writes salePrice only outside lease mode. clearPriceFields empties it and sets
     * salePrice to -1 directly.
     */
    @BindView(R.id.etPriceSell) public ComponentEditText etPriceSell;
    @BindView(R.id.etLoan) public ComponentEditText etLoan;
    @BindView(R.id.etDeposit) public ComponentEditText etDeposit;
    @BindView(R.id.etBathroomCount) public ComponentEditText etBathroomCount;
    @BindView(R.id.etRight) public ComponentEditText etRight;
    /**
     * Its listener stores the converted meters value in dataModel.area. validateInput requires
     * that value for several counts.
     */
    @BindView(R.id.etSupplyArea) public ComponentEditTextDecimal etSupplyArea;
    @BindView(R.id.etTotalFloor) public ComponentEditText etTotalFloor;
    @BindView(R.id.etDedicatedArea) public ComponentEditTextDecimal etDedicatedArea;
    @BindView(R.id.etRoomCount) public ComponentEditText etRoomCount;
    /**
     * fillFormFromData shows building through setCustomSpinnerValue. setApartName chooses between
     * setVal and performTextClick.
     */
    @BindView(R.id.spinnerApartName) public ComponentSpinnerCustom spinnerApartName;
    /**
     * Shows bunYangPrice plus premium, plus option price when set. The premium, option and bunyang
     * watchers recompute it and then parse its text back into dataModel.salePrice.
     */
    @BindView(R.id.textTicketDealSum) public ComponentText textTicketDealSum;
    @BindView(R.id.loBase1) public LinearLayout loBase1;
    @BindView(R.id.loBase2) public LinearLayout loBase2;
    @BindView(R.id.loBase4) public LinearLayout loBase4;
    @BindView(R.id.loBase3) public LinearLayout loBase3;
    @BindView(R.id.loBase5) public LinearLayout loBase5;
    @BindView(R.id.loRoom1) public LinearLayout loRoom1;
    @BindView(R.id.loRoom2) public LinearLayout loRoom2;
    @BindView(R.id.loCheck1) public LinearLayout loCheck1;
    @BindView(R.id.loCheck2) public LinearLayout loCheck2;
    @BindView(R.id.etCurrPurpose) public ComponentEditText etCurrPurpose;
    @BindView(R.id.etRecommendPurpose) public ComponentEditText etRecommendPurpose;
    @BindView(R.id.etEtc) public ComponentEditText etEtc;
    @BindView(R.id.etMaintainCost) public ComponentEditText etMaintainCost;
    @BindView(R.id.etEquipCost) public ComponentEditText etEquipCost;
    @BindView(R.id.spinnerStoreType) public ComponentSpinner spinnerStoreType;
    @BindView(R.id.spinnerOfficeType) public ComponentSpinner spinnerOfficeType;
    @BindView(R.id.spinnerDirection) public ComponentSpinner spinnerDirection;
    @BindView(R.id.spinnerStairType) public ComponentSpinner spinnerStairType;
    /**
     * Loaded from buildBasementFloorList. The chosen label is stored as text in salesFloor.
     */
    @BindView(R.id.spinnerFloor) public ComponentSpinner spinnerFloor;
    @BindView(R.id.etGuildContact) public ComponentEditText etGuildContact;
    @BindView(R.id.etCount1room) public ComponentEditText etCount1room;
    @BindView(R.id.etCount2room) public ComponentEditText etCount2room;
    @BindView(R.id.etCount3room) public ComponentEditText etCount3room;
    @BindView(R.id.etCount4room) public ComponentEditText etCount4room;
    @BindView(R.id.etStoreCount) public ComponentEditText etStoreCount;
    @BindView(R.id.spinnerPensionBuildingType) public ComponentSpinner spinnerPensionBuildingType;
    @BindView(R.id.spinnerBuildingType) public ComponentSpinner spinnerBuildingType;
    @BindView(R.id.spinnerBuildingCondoType) public ComponentSpinner spinnerBuildingCondoType;
    @BindView(R.id.spinnerOneroomType) public ComponentSpinner spinnerOneroomType;
    @BindView(R.id.spinnerOfficetelForm) public ComponentSpinner spinnerOfficetelForm;
    @BindView(R.id.spinnerWarehouseType) public ComponentSpinner spinnerWarehouseType;
    @BindView(R.id.spinnerFactoryType) public ComponentSpinner spinnerFactoryType;
    @BindView(R.id.spinnerFlatFactoryType) public ComponentSpinner spinnerFlatFactoryType;
    @BindView(R.id.spinnerVillageForm) public ComponentSpinner spinnerVillageForm;
    @BindView(R.id.spinnerOfferType) public ComponentSpinner spinnerOfferType;
    @BindView(R.id.spinnerHeatingMethod) public ComponentSpinner spinnerHeatingMethod;
    @BindView(R.id.spinnerHeatingFuel) public ComponentSpinner spinnerHeatingFuel;
    @BindView(R.id.spinnerCoolingMethodStore) public ComponentSpinner spinnerCoolingMethodStore;
    @BindView(R.id.spinnerCoolingMethod) public ComponentSpinner spinnerCoolingMethod;
    @BindView(R.id.spinnerParkingAvail) public ComponentSpinner spinnerParkingAvail;
    @BindView(R.id.spinnerOfficetelPurpose) public ComponentSpinner spinnerOfficetelPurpose;
    @BindView(R.id.spinnerRedevPlan) public ComponentSpinner spinnerRedevPlan;
    @BindView(R.id.spinnerStructure) public ComponentSpinner spinnerStructure;
    @BindView(R.id.spinnerPositionStore) public ComponentSpinner spinnerPositionStore;
    @BindView(R.id.spinnerPositionOffice) public ComponentSpinner spinnerPositionOffice;
    @BindView(R.id.spinnerPositionFactory) public ComponentSpinner spinnerPositionFactory;
    @BindView(R.id.spinnerPositionFlatFactory) public ComponentSpinner spinnerPositionFlatFactory;
    @BindView(R.id.spinnerPositionGoshiwon) public ComponentSpinner spinnerPositionGoshiwon;
    @BindView(R.id.spinnerStepBuild) public ComponentSpinner spinnerStepBuild;
    @BindView(R.id.spinnerPurposeStore) public ComponentSpinner spinnerPurposeStore;
    @BindView(R.id.spinnerPurposeOffice) public ComponentSpinner spinnerPurposeOffice;
    @BindView(R.id.spinnerPurposeArea) public ComponentSpinner spinnerPurposeArea;
    @BindView(R.id.spinnerZonePurposeWarehouse) public ComponentSpinner spinnerZonePurposeWarehouse;
    @BindView(R.id.spinnerZonePurposeFactory) public ComponentSpinner spinnerZonePurposeFactory;
    @BindView(R.id.etStakeArea) public ComponentEditTextDecimal etStakeArea;
    @BindView(R.id.etGroundArea) public ComponentEditTextDecimal etGroundArea;
    @BindView(R.id.etStoreArea) public ComponentEditTextDecimal etStoreArea;
    @BindView(R.id.etHomeArea) public ComponentEditTextDecimal etHomeArea;
    @BindView(R.id.etOfficeArea) public ComponentEditTextDecimal etOfficeArea;
    @BindView(R.id.etHousehold) public ComponentEditText etHousehold;
    @BindView(R.id.etBuildingArea) public ComponentEditTextDecimal etBuildingArea;
    @BindView(R.id.etGrossArea) public ComponentEditTextDecimal etGrossArea;
    /**
     * Shares dataModel.groundArea with etGroundArea. Both write it and fillFormFromData fills both
     * from it, so the last edit to either one decides the model value.
     */
    @BindView(R.id.etLandArea) public ComponentEditTextDecimal etLandArea;
    /**
     * fillFormFromData fills it from grossArea, the same value etGrossArea shows, so a layout with
     * both edits displays one number twice.
     */
    @BindView(R.id.etLeaseArea) public ComponentEditTextDecimal etLeaseArea;
    @BindView(R.id.etContractArea) public ComponentEditTextDecimal etContractArea;
    @BindView(R.id.etEstHousehold) public ComponentEditText etEstHousehold;
    @BindView(R.id.etEstArea) public ComponentEditTextDecimal etEstArea;
    @BindView(R.id.etVolumePercent) public ComponentEditText etVolumePercent;
    @BindView(R.id.etEstVolumePercent) public ComponentEditText etEstVolumePercent;
    @BindView(R.id.etBunyangArea) public ComponentEditTextDecimal etBunyangArea;
    @BindView(R.id.etTotalArea) public ComponentEditTextDecimal etTotalArea;
    @BindView(R.id.etGiftPrice) public ComponentEditText etGiftPrice;
    @BindView(R.id.spinnerRecommendPurposeBuilding) public ComponentSpinner spinnerRecommendPurposeBuilding;
    @BindView(R.id.spinnerRecommendPurposeLand) public ComponentSpinner spinnerRecommendPurposeLand;
    @BindView(R.id.spinnerPurposeCurrent) public ComponentSpinner spinnerPurposeCurrent;
    @BindView(R.id.spinnerZone) public ComponentSpinner spinnerZone;
    @BindView(R.id.spinnerZonePurpose) public ComponentSpinner spinnerZonePurpose;
    @BindView(R.id.spinnerJimok) public ComponentSpinner spinnerJimok;
    @BindView(R.id.spinnerBalcony) public ComponentSpinner spinnerBalcony;
    @BindView(R.id.spinnerLu) public ComponentSpinner spinnerLu;
    @BindView(R.id.spinnerElecUsage) public ComponentSpinner spinnerElecUsage;
    @BindView(R.id.spinnerFloorHeightType) public ComponentSpinner spinnerFloorHeightType;
    /**
     * An EasySpinner rather than a ComponentSpinner: it is loaded with setData and restored
     * through selectEasySpinnerIndex. The picked position is stored as text in layerHeight.
     */
    @BindView(R.id.spinnerFloorHeight) public EasySpinner spinnerFloorHeight;
    @BindView(R.id.spinnerAr) public ComponentSpinner spinnerAr;
    @BindView(R.id.spinnerWz) public ComponentSpinner spinnerWz;
    @BindView(R.id.spinnerPz) public ComponentSpinner spinnerPz;
    @BindView(R.id.spinnerBp) public ComponentSpinner spinnerBp;
    @BindView(R.id.spinnerSz) public ComponentSpinner spinnerSz;
    @BindView(R.id.spinnerRoad) public ComponentSpinner spinnerRoad;
    @BindView(R.id.spinnerElevator) public ComponentSpinner spinnerElevator;
    @BindView(R.id.spinnerOneroomOption) public ComponentSpinner spinnerOneroomOption;
    @BindView(R.id.spinnerBunyangType) public ComponentSpinner spinnerBunyangType;
    @BindView(R.id.spinnerWater) public ComponentSpinner spinnerWater;
    @BindView(R.id.spinnerBase) public ComponentSpinner spinnerBase;
    /**
     * setupSpinners hides both cards when isLeaseMode is set and shows them otherwise.
     */
    @BindView(R.id.loCardDeal) public CardView loCardDeal;
    @BindView(R.id.loCardLease) public CardView loCardLease;
    /**
     * fillFormFromData checks it exactly when doubleFloorYn is 1. The onMultiFloor radios write
     * that field.
     */
    @BindView(R.id.check11) public CheckBox check11;
    /**
     * Inverted flag: fillFormFromData checks it when dongYn is 0.
     */
    @BindView(R.id.check12) public CheckBox check12;
    /**
     * Mirrors articleLmhViewYn. spinnerFloorInfo is enabled only while this box is checked, and
     * clearing the box resets the floor-info choice.
     */
    @BindView(R.id.check13) public CheckBox check13;
    /**
     * Loaded from the LayerView table. Its choice goes to articleLmhView and, while the spinner is
     * enabled, decides floorYn.
     */
    @BindView(R.id.spinnerFloorInfo) public EasySpinner spinnerFloorInfo;

    /**
     * Read by setMonthlyVisible. At 1 the monthly field is hidden unless the caller forces it
     * visible; any other value shows it.
     */
    protected int pageMode = 1;
    protected String lastAddress = "";
    protected String lastUcode = "";
    /**
     * Holds dataModel, the state that every listener, validateInput and fillFormFromData share. It
     * must be set before setupSpinners runs, because most listeners and the count-dependent option
     * list use it without a check.
     */
    protected AcvOfferBase offerActivity;
    /**
     * setupSpinners looks up spinnerPositionFlatFactory through this view, so it must be assigned
     * first.
     */
    protected View rootView;
    protected String lastRequestPath;

    /** A page the system rebuilt was not made by its factory, so its host is the activity it is attached to. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps an activity assigned before attachment. Only an attach to a context
        // that is an AcvOfferBase fills the field in.
        if (offerActivity == null && context instanceof AcvOfferBase) offerActivity = (AcvOfferBase) context;
    }

    public boolean isDealMode = false;
    public boolean isRentMode = false;
    /**
     * When set, setupSpinners hides both price cards, and the sale price and loan watchers stop
     * writing salePrice and loanPrice.
     */
    public boolean isLeaseMode = false;

    /**
     * Ignores the response body and only empties newBuilding. logResponse calls it when the
     * building lookup reply arrives.
     */
    protected void clearNaverApartName(String response) {
        offerActivity.dataModel.newBuilding = "";
    }

    /**
     * Clears the sale price field, then the deposit, monthly and loan fields. salePrice is set to
     * -1 directly, so the model is reset even when etPriceSell is absent or its watcher is skipped
     * in lease mode.
     */
    public void clearPriceFields() {
        ViewUtils.setComponentEditText(etPriceSell, "");
        offerActivity.dataModel.salePrice = -1;
        clearPriceAndLoanFields();
    }

    /**
     * The model values are assigned after the text is cleared, so they end at -1 whether or not
     * the text watchers ran or the views exist.
     */
    public void clearPriceAndLoanFields() {
        ViewUtils.setComponentEditText(etDeposit, "");
        ViewUtils.setComponentEditText(etMonthly, "");
        ViewUtils.setComponentEditText(etLoan, "");
        offerActivity.dataModel.depositPriceInt = -1;
        offerActivity.dataModel.monthRentPriceInt = -1;
        offerActivity.dataModel.loanPrice = -1;
    }

    /**
     * Empty in this class, so picking an apartment item changes nothing here.
     */
    public void onApartSelected(ApiApartList.OptionItem apartItem, boolean clear) {
    }

    /**
     * Without a bound spinner the call does nothing. Empty or zero data makes the spinner run its
     * text-click action instead of showing a value; any other value is shown through setVal.
     */
    public void setApartName(String data) {
        if (spinnerApartName == null) return;
        if (App.isEmptyOrZero(data)) spinnerApartName.performTextClick();
        else spinnerApartName.setVal(data);
    }

    @Override
    protected void logResponse(String response, String trCode) {
        // The base class handles the response first. The switch then adds per-request handling
        // keyed by request path and ignores any other path.
        super.logResponse(response, trCode);
        switch (trCode) {
            // The body is not inspected: any reply on this path clears newBuilding.
            case "/Public/appgetNBuilding.php":
                clearNaverApartName(response);
                break;
            case "/MyArticle/apparticlechk.php":
                // Both checkDuplicated paths post to this same path, so the reply is routed by the
                // same isSpecialOfferType test that chose the request. Danji checks get
                // DuplicatedApartDialog and ucode checks get DuplicatedHouseDialog.
                if (offerActivity.isSpecialOfferType()) {
                    showDuplicateListDialog(response);
                } else {
                    showOfferListDialog(response);
                }
        }
    }

    /**
     * Parses the reply and shows DuplicatedApartDialog only when its List array has at least one
     * entry. Any parse error, including a missing List key, is swallowed and no dialog appears.
     */
    private void showDuplicateListDialog(String data) {
        try {
            JSONObject jo = new JSONObject(data);
            JSONArray ja = jo.getJSONArray("List");
            // An empty List means no match, so nothing is shown and data entry continues.
            if (ja.length() > 0) {
                DuplicatedApartDialog dialog = new DuplicatedApartDialog(data);
                // Not cancelable, so the user can only leave it through onClose or onMove.
                dialog.setCancelable(false);
                dialog.setListener(new DuplicatedApartDialog.DuplicatedApartListener() {
                    @Override
                    public void onClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onMove(ApiOfferMineList.OfferItem item) {
                        // The current form activity is finished before the detail screen starts,
                        // so going back from the detail screen does not return to this form.
                        dialog.dismiss();
                        offerActivity.finish();
                        Bundle bundle = new Bundle();
                        // The detail screen receives the whole item plus its pkId and unreadCount
                        // as separate extras.
                        bundle.putSerializable("ITEM", item);
                        bundle.putInt("PK_ID", item.pkId);
                        bundle.putInt("UNREAD", item.unreadCount);
                        Intent i = new Intent(offerActivity, AcvOfferMineDetail.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });
                // Shown through the host activity's fragment manager with an empty tag.
                dialog.show(offerActivity.getSupportFragmentManager(), "");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as showDuplicateListDialog but with DuplicatedHouseDialog, used for replies to the
     * ucode check.
     */
    private void showOfferListDialog(String data) {
        try {
            JSONObject jo = new JSONObject(data);
            JSONArray ja = jo.getJSONArray("List");
            if (ja.length() > 0) {
                DuplicatedHouseDialog dialog = new DuplicatedHouseDialog(data);
                dialog.setCancelable(false);
                dialog.setListener(new DuplicatedHouseDialog.DuplicatedHouseListener() {
                    @Override
                    public void onClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onMove(ApiOfferMineList.OfferItem item) {
                        dialog.dismiss();
                        // As in the other dialog, the form is finished before the detail screen
                        // for the picked item starts.
                        offerActivity.finish();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ITEM", item);
                        bundle.putInt("PK_ID", item.pkId);
                        bundle.putInt("UNREAD", item.unreadCount);
                        Intent i = new Intent(offerActivity, AcvOfferMineDetail.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });
                dialog.show(offerActivity.getSupportFragmentManager(), "");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty in this class, so the loaded list is not stored here.
     */
    public void onApartListLoaded(ArrayList<ApiApartList.OptionItem> list) {
    }

    /**
     * Posts a duplicate lookup keyed on the ucode and lot numbers unless a guard says the check
     * does not apply. The reply comes back through logResponse, which shows DuplicatedHouseDialog
     * when the reply lists matches.
     */
    public void checkUcode() {
        // 매물수정이면 통과
        if (offerActivity.isEditMode) return;

        // 특수 매물이면 체크 안함
        if (offerActivity.isSpecialOfferType()) return;

        Log.d("Tag", "ucode " + offerActivity.dataModel.uCode + " / ucode3 " + offerActivity.dataModel.uCode3);

        // Ucode 없으면 패스
        if (offerActivity.dataModel.uCode.length() < 9) return;

        // 위치 번호 없으면 패스
        if (offerActivity.dataModel.locationOne.isEmpty()) return;

        // Example: a nine-character uCode with locationOne "12" passes the guards, but an
        // eight-character uCode or an empty locationOne returns before any request. uCode and
        // locationOne must not be null, since length() and isEmpty() are called on them.
        try {
            JSONObject jo = new JSONObject();
            // PageNum is fixed at 1 and Code at House. The other values come straight from the
            // model.
            jo.put("MainID", offerActivity.getMainId());
            jo.put("PageNum", 1);
            jo.put("Code", "House");
            jo.put("ArticleType", offerActivity.dataModel.articleType);
            jo.put("Ucode", offerActivity.dataModel.uCode);
            jo.put("TradeClass", offerActivity.dataModel.tradeClass);
            jo.put("LocationOne", offerActivity.dataModel.locationOne);
            jo.put("LocationTwo", offerActivity.dataModel.locationTwo);

            // Asynchronous: nothing is returned here, and the reply is delivered to logResponse
            // under this same path. A JSON error while building the body is swallowed, and then no
            // request is sent.
            postRequest("/MyArticle/apparticlechk.php", jo);
        } catch (Exception e) {
        }
    }


    /**
     * Pushes the model into the views, handing each ViewUtils helper a view that may be absent.
     * Some views share one model field and so show the same value: bldType feeds ten type
     * spinners, officeLocation four position spinners, zonePurpose three and groundArea two area
     * edits. Index-stored fields are parsed back to integers, and area fields switch to pyeong
     * display at the end when measureType is P.
     */
    public void fillFormFromData() {
        // Returns without touching any view when there is no activity or no model.
        if (offerActivity == null || offerActivity.dataModel == null) return;

        // Checked only for doubleFloorYn 1; any other value, including -1, leaves it unchecked.
        ViewUtils.setCheckedState(check11, offerActivity.dataModel.doubleFloorYn == 1);
        // Inverted flag: checked when dongYn is 0.
        ViewUtils.setCheckedState(check12, offerActivity.dataModel.dongYn == 0);
        // 건물명
        ViewUtils.setComponentEditText(etApartName, offerActivity.dataModel.building);
        // 호
        ViewUtils.setComponentEditText(etHo, offerActivity.dataModel.hoNo);
        // 동
        ViewUtils.setComponentEditText(etDong, offerActivity.dataModel.dongNo);

        // 전체 층
        ViewUtils.setComponentEditText(etTotalFloor, offerActivity.dataModel.groundFloor);
        // 공급 면적
        ViewUtils.setDecimalValue(etSupplyArea, offerActivity.dataModel.area);
        // etRight and etGiftPrice both show forGiftPrice, and both watchers write it.
        ViewUtils.setEditTextNumber(etRight, offerActivity.dataModel.forGiftPrice);
        // 전용면적
        ViewUtils.setDecimalValue(etDedicatedArea, offerActivity.dataModel.dedicatedArea);
        // 계약면적
        ViewUtils.setDecimalValue(etContractArea, offerActivity.dataModel.contractArea);
        // 연면적
        ViewUtils.setDecimalValue(etGrossArea, offerActivity.dataModel.grossArea);

        // With both edits on a layout, gross area and lease area display the same stored number.
        ViewUtils.setDecimalValue(etLeaseArea, offerActivity.dataModel.grossArea);
        // 건축면적
        ViewUtils.setDecimalValue(etBuildingArea, offerActivity.dataModel.buildingArea);
        // 대지면적
        ViewUtils.setDecimalValue(etGroundArea, offerActivity.dataModel.groundArea);
        // Land area mirrors groundArea, the same value the ground area edit shows.
        ViewUtils.setDecimalValue(etLandArea, offerActivity.dataModel.groundArea);
        // 대지지분
        ViewUtils.setDecimalValue(etStakeArea, offerActivity.dataModel.groundQuotaArea);
        // 상가면적
        ViewUtils.setDecimalValue(etStoreArea, offerActivity.dataModel.storeArea);

        // 분양예정면적
        ViewUtils.setDecimalValue(etEstArea, offerActivity.dataModel.plannedArea);
        // 분양면적
        ViewUtils.setDecimalValue(etBunyangArea, offerActivity.dataModel.bunYangArea);
        // 세대수
        ViewUtils.setEditTextNumber(etEstHousehold, offerActivity.dataModel.estimatedHomeCount);
        // estimatedVolumePercent is a string, so it is set as text rather than as a number.
        ViewUtils.setComponentEditText(etEstVolumePercent, offerActivity.dataModel.estimatedVolumePercent);

        // 총면적
        ViewUtils.setDecimalValue(etTotalArea, offerActivity.dataModel.landTotArea);
        // 용적률
        ViewUtils.setEditTextNumber(etVolumePercent, offerActivity.dataModel.areaVolumePercentInt);
        // 방수
        ViewUtils.setEditTextNumber(etRoomCount, offerActivity.dataModel.roomCount);
        // 욕실
        ViewUtils.setEditTextNumber(etBathroomCount, offerActivity.dataModel.bathCount);

        // 가격
        ViewUtils.setEditTextNumber(etPriceSell, offerActivity.dataModel.salePrice);
        // 융자
        ViewUtils.setEditTextNumber(etLoan, offerActivity.dataModel.loanPrice);
        // 보증금
        ViewUtils.setEditTextNumber(etDeposit, offerActivity.dataModel.depositPriceInt);
        // 월세
        ViewUtils.setEditTextNumber(etMonthly, offerActivity.dataModel.monthRentPriceInt);
        // 권리금
        ViewUtils.setComponentEditText(etPremium, offerActivity.dataModel.premiumPrice);
        // 옵션
        if (etOption != null && !offerActivity.dataModel.optionPrice.equals("-1")) {
            // An optionPrice of "-1" is skipped and leaves the field as it was. An empty string is
            // still written.
            ViewUtils.setComponentEditText(etOption, offerActivity.dataModel.optionPrice);
        }
        // 분양가
        ViewUtils.setEditTextNumber(etBunyang, offerActivity.dataModel.bunYangPrice);
        // These prices are ints that use -1 when nothing was entered, and they are passed to
        // setEditTextNumber unchanged.
        ViewUtils.setEditTextNumber(etMidway, offerActivity.dataModel.midwayPrice);
        ViewUtils.setEditTextNumber(etPaid, offerActivity.dataModel.paidPrice);
        ViewUtils.setEditTextNumber(etGiftPrice, offerActivity.dataModel.forGiftPrice);
        ViewUtils.setEditTextNumber(etMoveInt, offerActivity.dataModel.yuyijaMovingPrice);
        ViewUtils.setEditTextNumber(etMoveIntFree, offerActivity.dataModel.muyijaMovingPrice);

        // 주차대수
        ViewUtils.setEditTextNumber(etParkingCount, offerActivity.dataModel.parkingCount);
        // 준공일
        ViewUtils.setComponentEditText(etConstructionDate, offerActivity.dataModel.completionDate);
        // Per-room-size counts, written back by watchers that parse the text to int.
        ViewUtils.setEditTextNumber(etCount1room, offerActivity.dataModel.roomCount1);
        ViewUtils.setEditTextNumber(etCount2room, offerActivity.dataModel.roomCount2);
        ViewUtils.setEditTextNumber(etCount3room, offerActivity.dataModel.roomCount3);
        ViewUtils.setEditTextNumber(etCount4room, offerActivity.dataModel.roomCount4);
        // rentRoomCount is a string, unlike the integer counts above.
        ViewUtils.setComponentEditText(etStoreCount, offerActivity.dataModel.rentRoomCount);
        // 현재용도
        ViewUtils.setComponentEditText(etCurrPurpose, offerActivity.dataModel.currentPurpose);
        // 추천용도
        ViewUtils.setComponentEditText(etRecommendPurpose, offerActivity.dataModel.recommendationPurpose2);
        // Equipment cost is an int; its watcher strips commas before parsing.
        ViewUtils.setEditTextNumber(etEquipCost, offerActivity.dataModel.instPrice);
        // 관리비
        ViewUtils.setComponentEditText(etMaintainCost, offerActivity.dataModel.managePrice);

        // 주택 면적
        ViewUtils.setDecimalValue(etHomeArea, offerActivity.dataModel.houseArea);
        // 사무실 면적
        ViewUtils.setDecimalValue(etOfficeArea, offerActivity.dataModel.officeArea);
        // 총세대수
        ViewUtils.setEditTextNumber(etHousehold, offerActivity.dataModel.totalHomeCount);
        // 기타
        ViewUtils.setComponentEditText(etEtc, offerActivity.dataModel.zoneOrder);

        // 조합연락처
        ViewUtils.setComponentEditText(etGuildContact, offerActivity.dataModel.registrantEmail);
        // 시공사
        ViewUtils.setComponentEditText(etRebuilder, offerActivity.dataModel.reBuilder);



        // 아파트 이름
        ViewUtils.setCustomSpinnerValue(spinnerApartName, offerActivity.dataModel.building);
        // 네이버 아파트 이름
        ViewUtils.setCustomSpinnerValue(spinnerApartNameNaver, offerActivity.dataModel.newBuilding);

        // The spinners from here are matched by stored item text rather than by position, since
        // their listeners store parent.getItemAtPosition.
        ViewUtils.selectSpinnerByValue(spinnerFloor, offerActivity.dataModel.salesFloor);
        // 방향
        ViewUtils.selectSpinnerByValue(spinnerDirection, offerActivity.dataModel.direction);
        // 난방 방식
        ViewUtils.selectSpinnerByValue(spinnerHeatingMethod, offerActivity.dataModel.heatForm);
        // 난방 연료
        ViewUtils.selectSpinnerByValue(spinnerHeatingFuel, offerActivity.dataModel.heatFuel);
        // 계단식
        ViewUtils.selectSpinnerByValue(spinnerStairType, offerActivity.dataModel.doorStruc);
        // 오피스텔 용도
        ViewUtils.selectSpinnerByValue(spinnerOfficetelPurpose, offerActivity.dataModel.currentPurpose);
        // 재건축
        ViewUtils.selectSpinnerByValue(spinnerRedevPlan, offerActivity.dataModel.rebuildSchedule);
        // 용도
        ViewUtils.selectSpinnerByValue(spinnerPurposeStore, offerActivity.dataModel.sanggaType);
        // The store and office purpose spinners share sanggaType.
        ViewUtils.selectSpinnerByValue(spinnerPurposeOffice, offerActivity.dataModel.sanggaType);

        // 위치
        ViewUtils.selectSpinnerByValue(spinnerPositionStore, offerActivity.dataModel.officeLocation);
        // officeLocation backs all four position spinners. spinnerPositionOffice also writes
        // zoneAround when picked.
        ViewUtils.selectSpinnerByValue(spinnerPositionOffice, offerActivity.dataModel.officeLocation);
        ViewUtils.selectSpinnerByValue(spinnerPositionFlatFactory, offerActivity.dataModel.officeLocation);

        // 공장형태
        ViewUtils.selectSpinnerByValue(spinnerFlatFactoryType, offerActivity.dataModel.factoryPattern);

        // 건물 종류
        ViewUtils.selectSpinnerByValue(spinnerStoreType, offerActivity.dataModel.bldType);
        // bldType is shared by every building-type spinner. Each one is set from it, and whichever
        // the user changes last decides the value.
        ViewUtils.selectSpinnerByValue(spinnerOfficeType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerFactoryType, offerActivity.dataModel.bldType);
        // 냉방 방식
        ViewUtils.selectSpinnerByValue(spinnerCoolingMethod, offerActivity.dataModel.coolForm);

        // Both cooling spinners read coolForm, though they are loaded from different tables,
        // CoolForm_App and CoolForm.
        ViewUtils.selectSpinnerByValue(spinnerCoolingMethodStore, offerActivity.dataModel.coolForm);

        ViewUtils.selectSpinnerByValue(spinnerVillageForm, offerActivity.dataModel.bldType);
        // 건물 종류
        ViewUtils.selectSpinnerByValue(spinnerBuildingType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerPensionBuildingType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerBuildingCondoType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerOneroomType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerWarehouseType, offerActivity.dataModel.bldType);
        ViewUtils.selectSpinnerByValue(spinnerOfferType, offerActivity.dataModel.bldType);

        // 분양 구분
        ViewUtils.selectSpinnerByValue(spinnerBunyangType, offerActivity.dataModel.bunYangType);
        // 진행단계
        ViewUtils.selectSpinnerByValue(spinnerStepBuild, offerActivity.dataModel.stepBuild);
        // zonePurpose is shared with the warehouse and factory zone spinners set further down.
        ViewUtils.selectSpinnerByValue(spinnerPurposeArea, offerActivity.dataModel.zonePurpose);

        // These fields are index-stored: their listeners save the position as a string, so the
        // value is parsed back to an int here. Empty or non-numeric text throws
        // NumberFormatException, which is caught and leaves the spinner unchanged. For example,
        // landOptionAr "3" selects index 3.
        try {
            ViewUtils.selectSpinnerIndex(spinnerRoad, Integer.parseInt(offerActivity.dataModel.landOptionAr));
        } catch (Exception e) {
        }

        try {
            ViewUtils.selectSpinnerIndex(spinnerElecUsage, Integer.parseInt(offerActivity.dataModel.usingElectricity));
        } catch (Exception e) {
        }

        try {
            ViewUtils.selectSpinnerIndex(spinnerFloorHeightType, Integer.parseInt(offerActivity.dataModel.layerType));
        } catch (Exception e) {
        }
        try {
            // Floor height uses the EasySpinner index helper with the same parse-and-catch rule.
            ViewUtils.selectEasySpinnerIndex(spinnerFloorHeight, Integer.parseInt(offerActivity.dataModel.layerHeight));
        } catch (Exception e) {
        }

        // 구조
        ViewUtils.selectSpinnerByValue(spinnerStructure, offerActivity.dataModel.buildingStruc);
        // 옵션 선택
        ViewUtils.selectSpinnerByValue(spinnerOneroomOption, offerActivity.dataModel.onroomOptionType);

        // The goshiwon position spinner reads zoneAround, which spinnerPositionOffice also writes.
        ViewUtils.selectSpinnerByValue(spinnerPositionGoshiwon, offerActivity.dataModel.zoneAround);
        // recommendationPurpose backs both the building and the land recommendation spinners.
        ViewUtils.selectSpinnerByValue(spinnerRecommendPurposeBuilding, offerActivity.dataModel.recommendationPurpose);
        // currentPurpose is also shown by etCurrPurpose and spinnerOfficetelPurpose, and all three
        // write the same field.
        ViewUtils.selectSpinnerByValue(spinnerPurposeCurrent, offerActivity.dataModel.currentPurpose);
        // purposeArea2 feeds spinnerZone here, and purposeArea1 feeds spinnerZonePurpose on the
        // next line.
        ViewUtils.selectSpinnerByValue(spinnerZone, offerActivity.dataModel.purposeArea2);
        ViewUtils.selectSpinnerByValue(spinnerZonePurpose, offerActivity.dataModel.purposeArea1);
        ViewUtils.selectSpinnerByValue(spinnerJimok, offerActivity.dataModel.zoneJimok);

        try {
            ViewUtils.selectSpinnerIndex(spinnerPz, Integer.parseInt(offerActivity.dataModel.landOptionPz));
        } catch (Exception ignored) {
        }

        try {
            ViewUtils.selectSpinnerIndex(spinnerBp, Integer.parseInt(offerActivity.dataModel.landOptionBp));
        } catch (Exception ignored) {
        }

        ViewUtils.selectSpinnerByValue(spinnerRecommendPurposeLand, offerActivity.dataModel.recommendationPurpose);

        try {
            ViewUtils.selectSpinnerIndex(spinnerLu, Integer.parseInt(offerActivity.dataModel.landOptionLu));
        } catch (Exception ignored) {
        }

        try {
            ViewUtils.selectSpinnerIndex(spinnerWz, Integer.parseInt(offerActivity.dataModel.landOptionWz));
        } catch (Exception ignored) {
        }

        try {
            ViewUtils.selectSpinnerIndex(spinnerSz, Integer.parseInt(offerActivity.dataModel.landOptionSz));
        } catch (Exception ignored) {
        }

        // spinnerWater reads bunYangType, the field spinnerBunyangType uses, and its listener
        // writes it too.
        ViewUtils.selectSpinnerByValue(spinnerWater, offerActivity.dataModel.bunYangType);
        ViewUtils.selectSpinnerByValue(spinnerPositionFactory, offerActivity.dataModel.officeLocation);

        // 용도 지역
        ViewUtils.selectSpinnerByValue(spinnerZonePurposeWarehouse, offerActivity.dataModel.zonePurpose);
        ViewUtils.selectSpinnerByValue(spinnerZonePurposeFactory, offerActivity.dataModel.zonePurpose);



        // check13 decides whether floor info can be chosen: unchecked resets the floor-info
        // spinner to its first entry and disables it. spinnerFloorInfo is used here without a null
        // check, so a layout with check13 must include it.
        if (check13 != null) {
            check13.setChecked(offerActivity.dataModel.articleLmhViewYn == 1);
            if (!check13.isChecked()) spinnerFloorInfo.setSelection(0);
            spinnerFloorInfo.setEnabled(offerActivity.dataModel.articleLmhViewYn == 1);
        }
        ViewUtils.selectEasySpinnerByValue(spinnerFloorInfo, offerActivity.dataModel.articleLmhView);

        // underGroundFloor is matched against the floor_base entries loaded in setupSpinners.
        ViewUtils.selectSpinnerByValue(spinnerBase, offerActivity.dataModel.underGroundFloor);

        // 발코니 확장
        try {
            // Restored only when the parsed value is below 3: "2" selects index 2, while "3"
            // leaves the spinner as it was. The listener stores every position, including 0.
            if (Integer.parseInt(offerActivity.dataModel.balconyExpansion) < 3) {
                ViewUtils.selectSpinnerIndex(spinnerBalcony, Integer.parseInt(offerActivity.dataModel.balconyExpansion));
            }
        } catch (Exception ignored) {
        }

        // 엘리베이터
        if (spinnerElevator != null) {
            // elevatorYn -1 maps to index 0, any positive value to 1 and other values to 2. The
            // listener maps back: index 1 gives 1, index 2 gives 0, and index 0 keeps the old
            // value.
            if (offerActivity.dataModel.elevatorYn == -1) {
                spinnerElevator.setSelection(0);
            } else {
                spinnerElevator.setSelection(offerActivity.dataModel.elevatorYn > 0 ? 1 : 2);
            }
        }
        // 오피스텔 구조
        if (spinnerOfficetelForm != null) {
            // The listener stores pos - 1, so adding 1 restores the index: insideStruc 0 selects
            // index 1.
            spinnerOfficetelForm.setSelection(offerActivity.dataModel.insideStruc + 1);
        }

        // 주차여부
        if (spinnerParkingAvail != null) {
            // This mapping is inverted to match the listener: parkingYn 0 selects index 1 and any
            // other value selects index 0. The listener turns index 0 into 1 and every other index
            // into 0.
            if (offerActivity.dataModel.parkingYn == 0) {
                ViewUtils.selectSpinnerIndex(spinnerParkingAvail, 1);
            } else {
                ViewUtils.selectSpinnerIndex(spinnerParkingAvail, 0);
            }
            Log.d("Tag", "parking yn " + offerActivity.dataModel.parkingYn);
        }

        // The area values come from the model, where the area listeners store meters. When
        // measureType is P, each of these twelve fields then switches to pyeong display, the same
        // set refreshAreaUnit handles.
        if (offerActivity.dataModel.measureType.equals("P")) {
            showPyeongValue(etBuildingArea); // 건축면적
            showPyeongValue(etContractArea); // 계약 면적
            showPyeongValue(etDedicatedArea); // 전용 면적
            showPyeongValue(etGrossArea); // 연면적
            showPyeongValue(etGroundArea); // 대지면적
            showPyeongValue(etHomeArea); // 주택면적
            showPyeongValue(etOfficeArea); // 사무실면적
            showPyeongValue(etStakeArea); // 대지지분
            showPyeongValue(etStoreArea); // 상가면적
            showPyeongValue(etSupplyArea); // 공급면적
            showPyeongValue(etLandArea);
            showPyeongValue(etLeaseArea);
        }
    }

    /**
     * Runs when dong or ho loses focus, and edit mode skips it. Special offer types post a check
     * keyed on danjiPkId, dong and ho; every other type goes through checkUcode. Either reply
     * reaches logResponse, which picks the dialog with the same isSpecialOfferType test.
     */
    public void checkDuplicated() {
        Log.d("Tag", "checkDuplicated " + offerActivity.isEditMode);
        if (offerActivity.isEditMode) return;

        if (offerActivity.isSpecialOfferType()) {
            int danji = offerActivity.dataModel.danjiPkId;
            String ho = offerActivity.dataModel.hoNo;
            String dong = offerActivity.dataModel.dongNo;
            Log.d("Tag", "danji " + danji + " / dong " + dong + " / ho " + ho);

            // All three keys must be present: danjiPkId must be positive, and ho and dong must be
            // neither empty nor zero. For example, danji 12 with dong "101" and an empty ho
            // returns without a request.
            if (danji <= 0) return;
            // 호, 동 확인
            if (App.isEmptyOrZero(ho)) return;
            if (App.isEmptyOrZero(dong)) return;

            // The body carries HoNo, DongNo and Danji_PK_ID instead of the ucode and lot numbers
            // that checkUcode sends.
            try {
                JSONObject jo = new JSONObject();
                jo.put("MainID", offerActivity.getMainId());
                jo.put("PageNum", 1);
                jo.put("TradeClass", offerActivity.dataModel.tradeClass);
                jo.put("HoNo", ho);
                jo.put("DongNo", dong);
                jo.put("Danji_PK_ID", danji);
                postRequest("/MyArticle/apparticlechk.php", jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkUcode();
        }
    }

    /**
     * Switches all twelve decimal area fields between unit displays based on measureType: M
     * selects the pyeong display and anything else the meter display. The model's area values are
     * not changed here.
     */
    public void refreshAreaUnit() {
        if (offerActivity.dataModel.measureType.equals("M")) {
            showPyeongValue(etBuildingArea);
            showPyeongValue(etContractArea);
            showPyeongValue(etDedicatedArea);
            showPyeongValue(etGrossArea);
            showPyeongValue(etGroundArea);
            showPyeongValue(etHomeArea);
            showPyeongValue(etOfficeArea);
            showPyeongValue(etStakeArea);
            showPyeongValue(etStoreArea);
            showPyeongValue(etLandArea);
            showPyeongValue(etSupplyArea);
            showPyeongValue(etLeaseArea);
        } else {
            showMeterValue(etBuildingArea);
            showMeterValue(etContractArea);
            showMeterValue(etDedicatedArea);
            showMeterValue(etGrossArea);
            showMeterValue(etGroundArea);
            showMeterValue(etHomeArea);
            showMeterValue(etOfficeArea);
            showMeterValue(etStakeArea);
            showMeterValue(etStoreArea);
            showMeterValue(etLeaseArea);
            showMeterValue(etSupplyArea);
            showMeterValue(etLandArea);
        }
    }

    /**
     * Checks the model in a fixed order and stops at the first failing rule, showing its message
     * as a long toast and returning false; true means every applicable rule passed. Which rules
     * apply depends on isSimpleMode, offerActivity.count and offerType, so the same empty field
     * can be required for one count and ignored for another.
     */
    public boolean validateInput() {
        // This address rule applies in every mode: uCode and bdongCode must both be neither empty
        // nor zero.
        if (App.isEmptyOrZero(offerActivity.dataModel.uCode) || App.isEmptyOrZero(offerActivity.dataModel.bdongCode)) {
            Toast.makeText(offerActivity, "주소를 법정동까지 입력해 주세요", Toast.LENGTH_LONG).show();
            return false;
        }

        // 건물 명 필요
        if (offerActivity.isSimpleMode) {
            // In simple mode only the building name is checked, and only for these counts. No area
            // or price rule runs in that mode.
            if (offerActivity.count == 972
                    || offerActivity.count == 983
                    || offerActivity.count == 985
                    || offerActivity.count == 116
                    || offerActivity.count == 577
                    || offerActivity.count == 117
                    || offerActivity.count == 579) {
                if (App.isEmptyOrZero(offerActivity.dataModel.building)) {
                    Toast.makeText(offerActivity, "건물을 선택해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        } else {
            // The sale-in price is required only when offerType is 0 and count is 577, 578 or 579.
            if (offerActivity.offerType == 0 && (
                    offerActivity.count == 577 ||
                            offerActivity.count == 578 ||
                            offerActivity.count == 579
            )) {
                // For counts 577 and 579 this rule runs before the dong/ho/floor rule below, so
                // its message is the one shown first when both fail.
                if (App.isNegative(offerActivity.dataModel.bunYangPrice)) {
                    Toast.makeText(offerActivity, "분양가를 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (offerActivity.count == 972
                    || offerActivity.count == 983
                    || offerActivity.count == 985
                    || offerActivity.count == 116
                    || offerActivity.count == 577
                    || offerActivity.count == 117
                    || offerActivity.count == 579) {

                // These counts need dong, ho and sales floor, then the supply area. An empty or
                // zero value in any of them stops validation.
                if (App.isEmptyOrZero(offerActivity.dataModel.dongNo) || App.isEmptyOrZero(offerActivity.dataModel.hoNo) || App.isEmptyOrZero(offerActivity.dataModel.salesFloor)) {
                    Toast.makeText(offerActivity, "건물의 동/호/층을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }

                // area is the meters value that etSupplyArea's listener writes.
                if (App.isEmptyOrZero(offerActivity.dataModel.area)) {
                    Toast.makeText(offerActivity, "공급 면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }

            }

            // Counts 578 and 118 also need dong, ho and floor.
            if (offerActivity.count == 578 || offerActivity.count == 118) {
                if (App.isEmptyOrZero(offerActivity.dataModel.dongNo) || App.isEmptyOrZero(offerActivity.dataModel.hoNo) || App.isEmptyOrZero(offerActivity.dataModel.salesFloor)) {
                    Toast.makeText(offerActivity, "건물의 동/호/층을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }

                if (App.isEmptyOrZero(offerActivity.dataModel.contractArea)) {
                    Toast.makeText(offerActivity, "계약 면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                }
            }

            // These counts need a dedicated area. Count 576 also needs a sales floor, but that
            // rule is checked only after this one.
            if (offerActivity.count == 119
                    || offerActivity.count == 121
                    || offerActivity.count == 123
                    || offerActivity.count == 576) {
                if (App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea)) {
                    Toast.makeText(offerActivity, "전용 면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (offerActivity.count == 576) {
                if (App.isEmptyOrZero(offerActivity.dataModel.salesFloor)) {
                    Toast.makeText(offerActivity, "몇 층인지 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // Count 572 needs both dedicated and ground area before its jimok rule below runs.
            if (offerActivity.count == 572) {
                if (App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea) || App.isEmptyOrZero(offerActivity.dataModel.groundArea)) {
                    Toast.makeText(offerActivity, "전용 면적과 대지면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // zoneJimok is the label that spinnerJimok writes.
            if (offerActivity.count == 573 || offerActivity.count == 572) {
                if (App.isEmptyOrZero(offerActivity.dataModel.zoneJimok)) {
                    Toast.makeText(offerActivity, "지목을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // groundArea can come from either the ground area edit or the land area edit.
            if (offerActivity.count == 573 || offerActivity.count == 580) {
                if (App.isEmptyOrZero(offerActivity.dataModel.groundArea)) {
                    Toast.makeText(offerActivity, "대지면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // For these counts, ground and gross area are both needed whatever the offerType.
            if (offerActivity.count == 135 ||
                    offerActivity.count == 129 ||
                    offerActivity.count == 134 ||
                    offerActivity.count == 133 ||
                    offerActivity.count == 132 ||
                    offerActivity.count == 131) {
                if (App.isEmptyOrZero(offerActivity.dataModel.groundArea) || App.isEmptyOrZero(offerActivity.dataModel.grossArea)) {
                    Toast.makeText(offerActivity, "대지면적과 연면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // These counts need the same pair only when offerType is 0. For other offer types the
            // next two rules ask for the dedicated area instead.
            if (offerActivity.offerType == 0 &&
                    (offerActivity.count == 120 ||
                            offerActivity.count == 136 ||
                            offerActivity.count == 137 ||
                            offerActivity.count == 138 ||
                            offerActivity.count == 122 ||
                            offerActivity.count == 124)) {

                if (App.isEmptyOrZero(offerActivity.dataModel.groundArea) || App.isEmptyOrZero(offerActivity.dataModel.grossArea)) {
                    Toast.makeText(offerActivity, "대지면적과 연면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (offerActivity.offerType != 0 &&
                    (offerActivity.count == 136 ||
                            offerActivity.count == 137)) {
                if (App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea)) {
                    Toast.makeText(offerActivity, "전용면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // This rule differs from the one above only in its count list; the message is the
            // same.
            if (offerActivity.offerType != 0 &&
                    (offerActivity.count == 120 ||
                            offerActivity.count == 122 ||
                            offerActivity.count == 124 ||
                            offerActivity.count == 138)) {
                if (App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea)) {
                    Toast.makeText(offerActivity, "전용면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // For counts 574 and 575 outside offerType 0, the "임대면적" rule checks grossArea.
            // etLeaseArea writes that field.
            if (offerActivity.offerType != 0 &&
                    (offerActivity.count == 574 ||
                            offerActivity.count == 575)) {
                if (App.isEmptyOrZero(offerActivity.dataModel.grossArea)) {
                    Toast.makeText(offerActivity, "임대면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // Counts 126 and 128 need both floor and dedicated area. Count 128 is then also
            // checked for bldType, which spinnerOneroomType writes.
            if ((offerActivity.count == 126 || offerActivity.count == 128) &&
                    (App.isEmptyOrZero(offerActivity.dataModel.salesFloor) || App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea))) {
                Toast.makeText(offerActivity, "해당 층과 전용면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            if (offerActivity.count == 128 && App.isEmptyOrZero(offerActivity.dataModel.bldType)) {
                Toast.makeText(offerActivity, "원룸 형태를 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            // groundFloor comes from etTotalFloor and underGroundFloor from spinnerBase.
            if ((offerActivity.count == 129 ||
                    offerActivity.count == 131 ||
                    offerActivity.count == 132 ||
                    offerActivity.count == 134 ||
                    offerActivity.count == 133) &&
                    (App.isEmptyOrZero(offerActivity.dataModel.groundFloor) || App.isEmptyOrZero(offerActivity.dataModel.underGroundFloor))) {
                Toast.makeText(offerActivity, "건물의 지상/지하층을 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            // Any building-type spinner can write bldType, so whichever one is on the page
            // satisfies this rule.
            if ((offerActivity.count == 131 ||
                    offerActivity.count == 575 ||
                    offerActivity.count == 574 ||
                    offerActivity.count == 135 ||
                    offerActivity.count == 136 ||
                    offerActivity.count == 132 ||
                    offerActivity.count == 134 ||
                    offerActivity.count == 133
            ) &&
                    App.isEmptyOrZero(offerActivity.dataModel.bldType)) {
                Toast.makeText(offerActivity, "건물 분류값을 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            // Count 130 needs both values and reports one combined message.
            if (offerActivity.count == 130 &&
                    (App.isEmptyOrZero(offerActivity.dataModel.dedicatedArea) || App.isEmptyOrZero(offerActivity.dataModel.bldType))) {
                Toast.makeText(offerActivity, "사무실 형태와 전용면적을 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }


            // Prices use -1 as "not entered", which is why these checks use isNegative rather than
            // an empty test. offerType 0 needs salePrice unless articleTypeB contains "분양".
            // offerType 1 and 2 need depositPriceInt, and 2 also needs monthRentPriceInt.
            if ((offerActivity.offerType == 0 && App.isNegative(offerActivity.dataModel.salePrice)) && !offerActivity.dataModel.articleTypeB.contains("분양")) {
                Toast.makeText(offerActivity, "매매가를 만원 단위로 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            // Example: after clearPriceAndLoanFields, deposit and monthly are both -1. With
            // offerType 2, typing a deposit of 5000 passes this rule, but the monthly rule below
            // still fails until a rent is entered.
            if ((offerActivity.offerType == 1 || offerActivity.offerType == 2) && App.isNegative(offerActivity.dataModel.depositPriceInt)) {
                Toast.makeText(offerActivity, "보증금을 만원 단위로 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }

            if (offerActivity.offerType == 2 && App.isNegative(offerActivity.dataModel.monthRentPriceInt)) {
                Toast.makeText(offerActivity, "월세를 만원 단위로 입력해 주세요", Toast.LENGTH_LONG).show();
                return false;
            }
        }


        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Resets the lot numbers, apartment name, dong, ho, pyeong type, floor and the main area,
     * count and price fields. All steps share one try block, so the first missing view throws and
     * the later steps are skipped silently; only etPriceSell is checked before use.
     */
    public void clearForm() {
        try {
            offerActivity.setLotNumbers("", "");
            spinnerApartName.clear();
            offerActivity.dataModel.dongNo = "";
            etHo.setText("");
            offerActivity.dataModel.pyeongType = "";
            spinnerFloor.setSelection(0); // 층 선택
            etTotalFloor.setText(""); // 전체 층
            etSupplyArea.setText(""); // 공급 면적
            etDedicatedArea.setText(""); // 전용면적
            etRoomCount.setText(""); // 방수
            etBathroomCount.setText(""); // 욕실
            // The sale price field is cleared only when ViewUtils reports the view available.
            if (ViewUtils.isViewAvailable(etPriceSell)) {
                etPriceSell.setText(""); // 가격
            }
            etLoan.setText(""); // 융자
            etDeposit.setText(""); // 보증금

        } catch (Exception e) {

        }

    }

    /**
     * true always shows etMonthly, while false shows it unless pageMode is 1. Example: pageMode 1
     * with false gives GONE, and pageMode 2 with false gives VISIBLE.
     */
    protected void setMonthlyVisible(boolean visible) {
        if (etMonthly != null) {
            etMonthly.setVisibility(pageMode == 1 ? View.GONE : View.VISIBLE);
            if (visible) etMonthly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 41 entries: "1" through "40", then "TOP".
     */
    protected ArrayList<String> buildFloorList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 40; i++) list.add(i + "");
        list.add("TOP");
        return list;
    }

    /**
     * Nothing happens when the view is absent from the layout.
     */
    public void showView(View v) {
        if (v == null) return;
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Returns "1" through N, and an N of 0 or less gives an empty list. Example: N 3 gives "1",
     * "2", "3".
     */
    protected ArrayList<String> buildNumberList(int N) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= N; i++) list.add(i + "");
        return list;
    }

    /**
     * Counterpart of showView: a null view is ignored, and otherwise the view is set to GONE.
     */
    public void hideView(View v) {
        if (v == null) return;
        v.setVisibility(View.GONE);
    }

    /**
     * Returns 47 entries: B5 down to B1, the label 반지하, floors "1" to "40", and "TOP".
     * spinnerFloor uses this list, so salesFloor holds one of these strings.
     */
    protected ArrayList<String> buildBasementFloorList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("B5");
        list.add("B4");
        list.add("B3");
        list.add("B2");
        list.add("B1");
        list.add("반지하");

        for (int i = 1; i <= 40; i++) {
            list.add(i + "");
        }
        list.add("TOP");
        return list;
    }

    /**
     * This fills every bound spinner and installs the model-writing listeners. It needs offerActivity
     * and rootView already set, because it reads offerActivity.count and calls rootView.findViewById.
     * Most listeners ignore position 0, the first entry, so reselecting it keeps the old value.
     */
    protected void setupSpinners() {
        // Lease mode hides both price cards and any other mode shows them, so running setup again
        // after a mode change updates them.
        if (isLeaseMode) {
            ViewUtils.hideView(loCardDeal);
            ViewUtils.hideView(loCardLease);
        } else {
            ViewUtils.showView(loCardDeal);
            ViewUtils.showView(loCardLease);
        }
        ViewUtils.hideView(btnTax);
        if (spinnerStoreType != null) {
            // Store building types come from the Store_Store_Use table. The chosen label goes into
            // bldType, which the other building-type spinners share.
            spinnerStoreType.setSpinnerData(CodeTable.optionStrings("Store_Store_Use"));
            spinnerStoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOfficeType != null) {
            // Office building types come from Samusil_Etc_Use. As with the store spinner, the
            // label goes into bldType.
            spinnerOfficeType.setSpinnerData(CodeTable.optionStrings("Samusil_Etc_Use"));
            spinnerOfficeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerFloor != null) {
            // Uses the 47-entry floor list. The chosen label is stored as text in salesFloor,
            // which validateInput requires for several counts.
            spinnerFloor.setSpinnerData(buildBasementFloorList());
            spinnerFloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.salesFloor = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerBase != null) {
            // Basement floors come from the floor_base resource, and the chosen label goes to
            // underGroundFloor.
            spinnerBase.setSpinnerData(getResources().getStringArray(R.array.floor_base));
            spinnerBase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.underGroundFloor = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (spinnerBuildingType != null) {
            spinnerBuildingType.setSpinnerData(CodeTable.optionStrings("Building_Building_Use"));
            spinnerBuildingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPensionBuildingType != null) {
            // The pension spinner and spinnerVillageForm both use CountryHouse_Type and write
            // bldType.
            spinnerPensionBuildingType.setSpinnerData(CodeTable.optionStrings("CountryHouse_Type"));
            spinnerPensionBuildingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerBuildingCondoType != null) {
            spinnerBuildingCondoType.setSpinnerData(CodeTable.optionStrings("Building_Condo_Use"));
            spinnerBuildingCondoType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOneroomType != null) {
            // The option table depends on count: 135 uses Onroom_Building_Use and any other count
            // uses Onroom_Use_Type, so offerActivity must already be set.
            spinnerOneroomType.setSpinnerData(CodeTable.optionStrings(offerActivity.count == 135 ? "Onroom_Building_Use" : "Onroom_Use_Type"));
            spinnerOneroomType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOfficetelForm != null) {
            // Loaded from OnroomType. Unlike the type spinners, it stores a position rather than a
            // label.
            spinnerOfficetelForm.setSpinnerData(CodeTable.optionStrings("OnroomType"));
            spinnerOfficetelForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        // Stores pos - 1, and fillFormFromData adds the 1 back. The onRoomType
                        // radios write this same field.
                        offerActivity.dataModel.insideStruc = pos - 1;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerFactoryType != null) {
            spinnerFactoryType.setSpinnerData(CodeTable.optionStrings("Factory_Type"));
            spinnerFactoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerWarehouseType != null) {
            spinnerWarehouseType.setSpinnerData(CodeTable.optionStrings("Warehouse_Type"));
            spinnerWarehouseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerBunyangType != null) {
            spinnerBunyangType.setSpinnerData(CodeTable.optionStrings("BunYangType"));
            spinnerBunyangType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bunYangType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOfferType != null) {
            // Rebuild_Default_Use labels also go into bldType.
            spinnerOfferType.setSpinnerData(CodeTable.optionStrings("Rebuild_Default_Use"));
            spinnerOfferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerStepBuild != null) {
            // Labels from BusinessStep go into stepBuild, which fillFormFromData restores by
            // label.
            spinnerStepBuild.setSpinnerData(CodeTable.optionStrings("BusinessStep"));
            spinnerStepBuild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.stepBuild = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerDirection != null) {
            // Directions come from CodeTable.directionOptions rather than from a table key.
            spinnerDirection.setSpinnerData(CodeTable.directionOptions());
            spinnerDirection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.direction = s;
                    } else if (pos == 0) {
                        // Unlike most spinners here, picking the first entry clears direction to
                        // an empty string.
                        offerActivity.dataModel.direction = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerRoad != null) {
            spinnerRoad.setSpinnerData(CodeTable.optionStrings("AppRaod"));
            spinnerRoad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        // Stores the position as text, not the item label, and fillFormFromData
                        // parses it back with selectSpinnerIndex. spinnerAr writes the same field.
                        offerActivity.dataModel.landOptionAr = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (spinnerWater != null) {
            spinnerWater.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerWater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Writes bunYangType from the has array, the same field spinnerBunyangType
                        // writes.
                        offerActivity.dataModel.bunYangType = s;

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerBalcony != null) {
            spinnerBalcony.setSpinnerData(CodeTable.optionStrings("BalconyExpansion"));
            spinnerBalcony.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // No position guard here: every position, 0 included, is stored as text.
                    // fillFormFromData restores it only below 3.
                    offerActivity.dataModel.balconyExpansion = "" + pos;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerCoolingMethodStore != null) {
            spinnerCoolingMethodStore.setSpinnerData(CodeTable.optionStrings("CoolForm_App"));
            spinnerCoolingMethodStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Both cooling spinners write coolForm, so the last one changed wins.
                        offerActivity.dataModel.coolForm = s;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

        if (spinnerCoolingMethod != null) {
            spinnerCoolingMethod.setSpinnerData(CodeTable.optionStrings("CoolForm"));
            spinnerCoolingMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.coolForm = s;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerHeatingMethod != null) {
            // Heating methods come from heatFormOptions, and the label is stored in heatForm.
            spinnerHeatingMethod.setSpinnerData(CodeTable.heatFormOptions());
            spinnerHeatingMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.heatForm = s;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

        if (spinnerHeatingFuel != null) {
            // Options are built with fillOptions from agencyOptions and the HeatFuel key, and the
            // label goes to heatFuel.
            spinnerHeatingFuel.setSpinnerData(CodeTable.fillOptions(CodeTable.agencyOptions, "HeatFuel"));
            spinnerHeatingFuel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.heatFuel = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerStairType != null) {
            // Options are built with fillOptions from dealTypeOptions and the DoorStruc key, and
            // the label goes to doorStruc.
            spinnerStairType.setSpinnerData(CodeTable.fillOptions(CodeTable.dealTypeOptions, "DoorStruc"));
            spinnerStairType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.doorStruc = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOfficetelPurpose != null) {
            spinnerOfficetelPurpose.setSpinnerData(CodeTable.optionStrings("Officetel_Type"));
            spinnerOfficetelPurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // 현재 용도
                        offerActivity.dataModel.currentPurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerElevator != null) {
            spinnerElevator.setHasDefault(false);
            spinnerElevator.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerElevator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        // Position 1 stores 1 and any later position stores 0. fillFormFromData
                        // maps these back to indices 1 and 2.
                        offerActivity.dataModel.elevatorYn = pos == 1 ? 1 : 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerParkingAvail != null) {
            spinnerParkingAvail.setSpinnerData(CodeTable.optionStrings("ParkingYN"));
            spinnerParkingAvail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // No position guard here: position 0 stores 1 and every other position stores
                    // 0, the reverse of the index order.
                    offerActivity.dataModel.parkingYn = pos == 0 ? 1 : 0;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerRedevPlan != null) {
            // Labels from the ReBuild table go into rebuildSchedule.
            spinnerRedevPlan.setSpinnerData(CodeTable.optionStrings("ReBuild"));
            spinnerRedevPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.rebuildSchedule = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerStructure != null) {
            // Structure labels from fillOptions with floorOptions and BLDStruc go into
            // buildingStruc.
            spinnerStructure.setSpinnerData(CodeTable.fillOptions(CodeTable.floorOptions, "BLDStruc"));
            spinnerStructure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.buildingStruc = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerVillageForm != null) {
            spinnerVillageForm.setSpinnerData(CodeTable.optionStrings("CountryHouse_Type"));
            spinnerVillageForm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.bldType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPositionFactory != null) {
            // Labels from FactoryLocation go into officeLocation.
            spinnerPositionFactory.setSpinnerData(CodeTable.optionStrings("FactoryLocation"));
            spinnerPositionFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.officeLocation = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // The field is reassigned from rootView here, replacing whatever the binder set, so
        // rootView must not be null.
        spinnerPositionFlatFactory = rootView.findViewById(R.id.spinnerPositionFlatFactory);
        if (spinnerPositionFlatFactory != null) {
            // Loaded from the FactoryPurpose table. The pick goes to officeLocation, which the
            // other position spinners share.
            spinnerPositionFlatFactory.setSpinnerData(CodeTable.optionStrings("FactoryPurpose"));
            spinnerPositionFlatFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.officeLocation = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerFlatFactoryType != null) {
            // Labels from Factory_Pattern go into factoryPattern.
            spinnerFlatFactoryType.setSpinnerData(CodeTable.optionStrings("Factory_Pattern"));
            spinnerFlatFactoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.factoryPattern = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPurposeArea != null) {
            // Labels from PurposeArea go into zonePurpose. The warehouse and factory zone spinners
            // below write that field from the ZonePurpose table.
            spinnerPurposeArea.setSpinnerData(CodeTable.optionStrings("PurposeArea"));
            spinnerPurposeArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.zonePurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (spinnerZonePurposeWarehouse != null) {
            spinnerZonePurposeWarehouse.setSpinnerData(CodeTable.optionStrings("ZonePurpose"));
            spinnerZonePurposeWarehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.zonePurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPositionGoshiwon != null) {
            spinnerPositionGoshiwon.setSpinnerData(CodeTable.optionStrings("SamusilLocation"));
            spinnerPositionGoshiwon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Writes zoneAround, which spinnerPositionOffice also writes.
                        offerActivity.dataModel.zoneAround = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPositionStore != null) {
            // Store positions come from fillOptions with heightOptions and Store_Position, and the
            // label goes into officeLocation.
            spinnerPositionStore.setSpinnerData(CodeTable.fillOptions(CodeTable.heightOptions, "Store_Position"));
            spinnerPositionStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.officeLocation = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPositionOffice != null) {
            spinnerPositionOffice.setSpinnerData(CodeTable.optionStrings("SamusilLocation"));
            spinnerPositionOffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Writes both zoneAround and officeLocation, so this one pick changes what
                        // the goshiwon spinner and the other position spinners show on the next
                        // fill.
                        offerActivity.dataModel.zoneAround = s;
                        offerActivity.dataModel.officeLocation = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerOneroomOption != null) {
            // Labels from OnroomOption go into onroomOptionType.
            spinnerOneroomOption.setSpinnerData(CodeTable.optionStrings("OnroomOption"));
            spinnerOneroomOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.onroomOptionType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPurposeStore != null) {
            spinnerPurposeStore.setSpinnerData(CodeTable.fillOptions(CodeTable.heightOptions, "SangaPurpose"));
            spinnerPurposeStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // The store and office purpose spinners both write sanggaType.
                        offerActivity.dataModel.sanggaType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPurposeOffice != null) {
            spinnerPurposeOffice.setSpinnerData(CodeTable.fillOptions(CodeTable.heightOptions, "OfficePurpose"));
            spinnerPurposeOffice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.sanggaType = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (spinnerZonePurpose != null) {
            spinnerZonePurpose.setSpinnerData(CodeTable.optionStrings("ZonePurpose"));
            spinnerZonePurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Writes purposeArea1 rather than zonePurpose, even though it is loaded
                        // from the same ZonePurpose table as the warehouse and factory spinners.
                        offerActivity.dataModel.purposeArea1 = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerZonePurposeFactory != null) {
            spinnerZonePurposeFactory.setSpinnerData(CodeTable.optionStrings("ZonePurpose"));
            spinnerZonePurposeFactory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.zonePurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (spinnerZone != null) {
            spinnerZone.setSpinnerData(CodeTable.optionStrings("PurposeDistrict"));
            spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // District labels from PurposeDistrict go into purposeArea2.
                        offerActivity.dataModel.purposeArea2 = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerJimok != null) {
            // Labels from ZoneJimok go into zoneJimok, which validateInput requires for counts 572
            // and 573.
            spinnerJimok.setSpinnerData(CodeTable.optionStrings("ZoneJimok"));
            spinnerJimok.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.zoneJimok = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerRecommendPurposeBuilding != null) {
            spinnerRecommendPurposeBuilding.setSpinnerData(CodeTable.optionStrings("Building_Purpose"));
            spinnerRecommendPurposeBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // The building and land recommendation spinners both write
                        // recommendationPurpose.
                        offerActivity.dataModel.recommendationPurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerRecommendPurposeLand != null) {
            spinnerRecommendPurposeLand.setSpinnerData(CodeTable.optionStrings("Building_Purpose"));
            spinnerRecommendPurposeLand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        offerActivity.dataModel.recommendationPurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPurposeCurrent != null) {
            spinnerPurposeCurrent.setSpinnerData(CodeTable.optionStrings("CurrentPurpose"));
            spinnerPurposeCurrent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // currentPurpose is also written by spinnerOfficetelPurpose and
                        // etCurrPurpose.
                        offerActivity.dataModel.currentPurpose = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerLu != null) {
            spinnerLu.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerLu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        String s = (String) parent.getItemAtPosition(pos);
                        // Stores the selected label itself, whereas Wz, Pz, Bp and Sz below store
                        // the position.
                        offerActivity.dataModel.landOptionLu = s;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerElecUsage != null) {
            spinnerElecUsage.setSpinnerData(CodeTable.optionStrings("Electricity"));
            spinnerElecUsage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        // The position is stored as text, and fillFormFromData restores it by
                        // index.
                        offerActivity.dataModel.usingElectricity = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerFloorHeightType != null) {
            // A fixed two-label array. Positions above 0 are stored as text in layerType.
            spinnerFloorHeightType.setSpinnerData(new String[]{"중앙", "처마"});
            spinnerFloorHeightType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.layerType = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerFloorHeight != null) {
            // The EasySpinner is loaded with setData, and positions above 0 go to layerHeight as
            // text.
            spinnerFloorHeight.setData(CodeTable.optionStrings("LayerHeigh"));
            spinnerFloorHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.layerHeight = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerAr != null) {
            // Uses the same AppRaod table and the same landOptionAr field as spinnerRoad, so
            // either spinner can set the value.
            spinnerAr.setSpinnerData(CodeTable.optionStrings("AppRaod"));
            spinnerAr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.landOptionAr = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerWz != null) {
            spinnerWz.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerWz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        // Wz, Pz, Bp and Sz all use the has array and store the position as text.
                        // fillFormFromData parses each one back to an index.
                        offerActivity.dataModel.landOptionWz = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerPz != null) {
            spinnerPz.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerPz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.landOptionPz = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerBp != null) {
            spinnerBp.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerBp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.landOptionBp = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (spinnerSz != null) {
            spinnerSz.setSpinnerData(getResources().getStringArray(R.array.has));
            spinnerSz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (pos > 0) {
                        offerActivity.dataModel.landOptionSz = "" + pos;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (etApartName != null) {
            etApartName.setOnTextChangeListener(data -> {
                // The raw text, untrimmed, goes into building, which simple-mode validation
                // requires for certain counts.
                offerActivity.dataModel.building = data;
            });
        }

        if (etDong != null) {
            // Leaving the dong field triggers the duplicate check.
            etDong.setOnFocusOutListener(() -> checkDuplicated());
            etDong.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Skips text events that arrive before an activity or model exists.
                    if (offerActivity == null) return;
                    if (offerActivity.dataModel == null) return;
                    try {
                        // The text is stored as dongNo only while the field is visible, but
                        // dongNo2 below is always updated.
                        if (etDong.getVisibility() == View.VISIBLE)
                            offerActivity.dataModel.dongNo = s.toString();
                        // dongNo2 is the numeric form: "101" gives 101, while "101A" or empty text
                        // throws and the catch stores -999.
                        int dongNo = Integer.parseInt(s.toString());
                        offerActivity.dataModel.dongNo2 = dongNo;
                    } catch (Exception e) {
                        offerActivity.dataModel.dongNo2 = -999;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etHo != null) {
            etHo.setOnTextChangeListener(data -> {
                offerActivity.dataModel.hoNo = data;
            });
            // Losing focus on ho also runs checkDuplicated, which posts only once both dong and ho
            // are set.
            etHo.setOnFocusOutListener(() -> {
                checkDuplicated();
            });
        }

        if (etFloor != null) {
            etFloor.setOnTextChangeListener(data -> {
                // Writes salesFloor as free text, the same field spinnerFloor writes.
                offerActivity.dataModel.salesFloor = data;
            });
        }

        if (etTotalFloor != null) {
            etTotalFloor.setOnTextChangeListener(data -> {
                // The total floor text goes into groundFloor, which validateInput checks for
                // several counts.
                offerActivity.dataModel.groundFloor = data;
            });
        }

        if (etSupplyArea != null) {
            etSupplyArea.setOnTextChangeListener((d, data, orgData) -> {
                // d.meters is the value converted by the decimal component. Storing it keeps the
                // model in meters whichever unit is displayed; the area edits below follow the
                // same rule.
                offerActivity.dataModel.area = "" + d.meters;
            });
        }

        if (etDedicatedArea != null) {
            etDedicatedArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.dedicatedArea = "" + d.meters;
            });
        }

        if (etGroundArea != null) {
            etGroundArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.groundArea = "" + d.meters;
            });
        }

        if (etStoreArea != null) {
            etStoreArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.storeArea = "" + d.meters;
            });
        }

        if (etHomeArea != null) {
            etHomeArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.houseArea = "" + d.meters;
            });
        }

        if (etOfficeArea != null) {
            etOfficeArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.officeArea = "" + d.meters;
            });
        }

        if (etGrossArea != null) {
            etGrossArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.grossArea = "" + d.meters;
            });
        }

        if (etLandArea != null) {
            etLandArea.setOnTextChangeListener((d, data, orgData) -> {
                // Land area writes groundArea too, so it and the ground area edit overwrite each
                // other.
                offerActivity.dataModel.groundArea = "" + d.meters;
            });
        }

        if (etLeaseArea != null) {
            etLeaseArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.grossArea = "" + d.meters;
            });
        }

        if (etContractArea != null) {
            etContractArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.contractArea = "" + d.meters;
            });
        }

        if (etStakeArea != null) {
            etStakeArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.groundQuotaArea = "" + d.meters;
            });
        }

        if (etBuildingArea != null) {
            etBuildingArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.buildingArea = "" + d.meters;
            });
        }


        if (etEstArea != null) {
            etEstArea.setOnTextChangeListener((d, data, orgData) -> {
                offerActivity.dataModel.plannedArea = "" + d.meters;
            });
        }

        if (etEstHousehold != null) {
            etEstHousehold.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stored as an int, unlike estimatedVolumePercent below, which keeps the raw
                    // text.
                    offerActivity.dataModel.estimatedHomeCount = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etEstVolumePercent != null) {
            etEstVolumePercent.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.estimatedVolumePercent = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etTotalArea != null) {
            etTotalArea.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Commas are stripped but the value stays a string: "1,234.5" becomes
                    // "1234.5".
                    offerActivity.dataModel.landTotArea = s.toString().replaceAll(",", "");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etBunyangArea != null) {
            etBunyangArea.setOnTextChangeListener((d, data, orgData) -> {
                // Uses the typed text with commas removed instead of d.meters, so this area is
                // stored as entered rather than converted.
                offerActivity.dataModel.bunYangArea = data.replaceAll(",", "");
            });
        }

        if (etVolumePercent != null) {
            etVolumePercent.setOnTextChangeListener(data -> {
                offerActivity.dataModel.areaVolumePercentInt = App.parseIntOrMinusOne(data);
            });
        }

        if (etRoomCount != null) {
            etRoomCount.setOnTextChangeListener(data -> {
                // Room count uses parseIntOrZero, while the other counts here use
                // parseIntOrMinusOne.
                offerActivity.dataModel.roomCount = App.parseIntOrZero(data);
            });
        }

        if (etHousehold != null) {
            etHousehold.setOnTextChangeListener(data -> {
                offerActivity.dataModel.totalHomeCount = App.parseIntOrMinusOne(data);
            });
        }

        if (etParkingCount != null) {
            etParkingCount.setOnTextChangeListener(data -> {
                offerActivity.dataModel.parkingCount = App.parseIntOrMinusOne(data);
            });
        }

        if (etConstructionDate != null) {
            etConstructionDate.setOnTextChangeListener(data -> {
                // The completion date is stored as typed, with no format check here.
                offerActivity.dataModel.completionDate = data;
            });
        }

        if (etCount1room != null) {
            etCount1room.setOnTextChangeListener(data -> {
                offerActivity.dataModel.roomCount1 = App.parseIntOrMinusOne(data);
            });
        }

        if (etCount2room != null) {
            etCount2room.setOnTextChangeListener(data -> {
                offerActivity.dataModel.roomCount2 = App.parseIntOrMinusOne(data);
            });
        }

        if (etCount3room != null) {
            etCount3room.setOnTextChangeListener(data -> {
                offerActivity.dataModel.roomCount3 = App.parseIntOrMinusOne(data);
            });
        }

        if (etCount4room != null) {
            etCount4room.setOnTextChangeListener(data -> {
                offerActivity.dataModel.roomCount4 = App.parseIntOrMinusOne(data);
            });
        }

        if (etBathroomCount != null) {
            etBathroomCount.setOnTextChangeListener(data -> {
                offerActivity.dataModel.bathCount = App.parseIntOrMinusOne(data);
            });
        }

        if (etStoreCount != null) {
            etStoreCount.setOnTextChangeListener(data -> {
                // The store count is kept as text in rentRoomCount.
                offerActivity.dataModel.rentRoomCount = data;
            });
        }

        if (etCurrPurpose != null) {
            etCurrPurpose.setOnTextChangeListener(data -> {
                offerActivity.dataModel.currentPurpose = data;
            });
        }

        if (etRecommendPurpose != null) {
            etRecommendPurpose.setOnTextChangeListener(data -> {
                // recommendationPurpose2 is the free-text field. The recommendation spinners write
                // recommendationPurpose instead.
                offerActivity.dataModel.recommendationPurpose2 = data;
            });
        }

        if (etEtc != null) {
            etEtc.setOnTextChangeListener(data -> {
                // etEtc's text is stored in zoneOrder.
                offerActivity.dataModel.zoneOrder = data;
            });
        }

        if (etMaintainCost != null) {
            etMaintainCost.setOnTextChangeListener(data -> {
                // managePrice is kept as text.
                offerActivity.dataModel.managePrice = data;
            });
        }

        if (etEquipCost != null) {
            etEquipCost.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Commas are removed before parsing, so "1,500" becomes "1500". etRight below
                    // does the same.
                    offerActivity.dataModel.instPrice = App.parseIntOrMinusOne(s.toString().replaceAll(",", ""));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etRight != null) {
            etRight.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shares forGiftPrice with etGiftPrice, whose watcher parses the text without
                    // stripping commas.
                    offerActivity.dataModel.forGiftPrice = App.parseIntOrMinusOne(s.toString().replaceAll(",", ""));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etPriceSell != null) {
            etPriceSell.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Written after the text change completes, and skipped in lease mode so
                    // salePrice is left alone there.
                    if (!isLeaseMode)
                        offerActivity.dataModel.salePrice = App.parseIntOrMinusOne(s.toString());
                }
            });
        }

        if (etLoan != null) {
            etLoan.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The loan watcher is also skipped in lease mode. The deposit and monthly
                    // watchers below always write.
                    if (!isLeaseMode)
                        offerActivity.dataModel.loanPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etDeposit != null) {
            etDeposit.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Written in every mode. validateInput requires it for offerType 1 and 2.
                    offerActivity.dataModel.depositPriceInt = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etMonthly != null) {
            etMonthly.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Written in every mode. validateInput requires it for offerType 2.
                    offerActivity.dataModel.monthRentPriceInt = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etPremium != null) {
            etPremium.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.premiumPrice = s.toString();
                    // Blank, zero or a lone "-" clears premiumPrice; any other text is stored with
                    // commas stripped.
                    if (!App.isNotBlankOrZero(s.toString()) || s.toString().equals("-")) {
                        offerActivity.dataModel.premiumPrice = "";
                    } else {
                        offerActivity.dataModel.premiumPrice = s.toString().replaceAll(",", "");
                    }
                    // When the sum view exists, a premium change recomputes it as bunYangPrice
                    // plus premium, plus optionPrice unless that is empty or "-1". Example: 30000
                    // + 2000 + 500 is shown as the formatted 32500.
                    if (textTicketDealSum != null) {
                        // 옵션값
                        if (offerActivity.dataModel.optionPrice.equals("") || offerActivity.dataModel.optionPrice.equals("-1"))
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice)));
                        else
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice) + App.parseIntOrZero(offerActivity.dataModel.optionPrice)));
                        // salePrice is parsed back from the displayed sum, so on this layout the
                        // sale price is derived rather than typed.
                        offerActivity.dataModel.salePrice = App.parseIntOrZero(textTicketDealSum.getText());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etOption != null) {
            etOption.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The option text is stored without commas before the sum is recomputed, so
                    // the sum uses the new value.
                    offerActivity.dataModel.optionPrice = s.toString().replaceAll(",", "");
                    if (textTicketDealSum != null) {
                        if (offerActivity.dataModel.optionPrice.equals("") || offerActivity.dataModel.optionPrice.equals("-1"))
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice)));
                        else
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice) + App.parseIntOrZero(offerActivity.dataModel.optionPrice)));
                        offerActivity.dataModel.salePrice = App.parseIntOrZero(textTicketDealSum.getText());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etMidway != null) {
            etMidway.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.midwayPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etPaid != null) {
            etPaid.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.paidPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etBunyang != null) {
            etBunyang.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // bunYangPrice is updated first because the sum below reads it.
                    offerActivity.dataModel.bunYangPrice = App.parseIntOrMinusOne(s.toString());

                    if (textTicketDealSum != null) {
                        // 옵션값
                        if (offerActivity.dataModel.optionPrice.equals("") || offerActivity.dataModel.optionPrice.equals("-1"))
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice)));
                        else
                            textTicketDealSum.setText(App.formatInt(offerActivity.dataModel.bunYangPrice + App.parseIntOrZero(offerActivity.dataModel.premiumPrice) + App.parseIntOrZero(offerActivity.dataModel.optionPrice)));
                        offerActivity.dataModel.salePrice = App.parseIntOrZero(textTicketDealSum.getText());
                    }
                    // bunYangTradePrice gets the same parsed value after the sum is updated.
                    offerActivity.dataModel.bunYangTradePrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etMoveIntFree != null) {
            etMoveIntFree.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.muyijaMovingPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etMoveInt != null) {
            etMoveInt.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.yuyijaMovingPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etGuildContact != null) {
            etGuildContact.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // etGuildContact's text is stored in registrantEmail.
                    offerActivity.dataModel.registrantEmail = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        if (etRebuilder != null) {
            etRebuilder.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.reBuilder = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (etGiftPrice != null) {
            etGiftPrice.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    offerActivity.dataModel.forGiftPrice = App.parseIntOrMinusOne(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        if (check13 != null) {
            check13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking sets floorYn to 1, resets the floor-info spinner to its first
                    // entry and clears articleLmhView; checking selects entry 1. The spinner is
                    // enabled only while the box is checked, and that gates the floorYn update in
                    // the spinner's own listener.
                    offerActivity.dataModel.articleLmhViewYn = isChecked ? 1 : 0;
                    if (!check13.isChecked()) {
                        offerActivity.dataModel.floorYn = 1;
                        spinnerFloorInfo.setSelection(0);
                        offerActivity.dataModel.articleLmhView = null;
                    } else {
                        spinnerFloorInfo.setSelection(1);
                    }
                    spinnerFloorInfo.setEnabled(check13.isChecked());
                }
            });
        }

        if (spinnerFloorInfo != null) {
            spinnerFloorInfo.setData(CodeTable.optionStrings("LayerView"));
            spinnerFloorInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    try {
                        if (pos > 0) {
                            String s = (String) parent.getItemAtPosition(pos);
                            offerActivity.dataModel.articleLmhView = s;
                        } else {
                            // Position 0 clears articleLmhView.
                            offerActivity.dataModel.articleLmhView = null;
                        }
                        // floorYn changes only for a non-blank value while the spinner is enabled:
                        // the label "미노출" gives 1 and any other label gives 0. Any exception here
                        // is swallowed.
                        if (App.isNotBlankOrZero(offerActivity.dataModel.articleLmhView) && spinnerFloorInfo.isEnabled())
                            offerActivity.dataModel.floorYn = offerActivity.dataModel.articleLmhView.equals("미노출") ? 1 : 0;
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Everything after this line uses offerActivity fields directly, so it is skipped when no
        // activity is attached.
        if (offerActivity == null) return;

        // Re-enables the host's first location-type spinner when it exists.
        if (offerActivity.spinnerLocationType != null) {
            if (offerActivity.spinnerLocationType.spinner1 != null) {
                offerActivity.spinnerLocationType.spinner1.setEnabled(true);
            }
        }

        if (etSupplyArea != null) {
            // Removes any click listener from the inner edit view of both area components, so a
            // tap there no longer runs a click action.
            etSupplyArea.edit.setOnClickListener(null);
        }
        if (etDedicatedArea != null) {
            etDedicatedArea.edit.setOnClickListener(null);
        }
        // Sets the hint and makes both lot-number edits focusable by touch so they can be typed
        // into. Both edits must exist on the host.
        offerActivity.etLotNum.setHint("지번 입력");
        offerActivity.etLotNum.setFocusableInTouchMode(true);
        offerActivity.etLotNum.setFocusable(true);
        offerActivity.etLotNum2.setFocusableInTouchMode(true);
        offerActivity.etLotNum2.setFocusable(true);
    }

    /**
     * Opens AcvTax with category 0 and an address built from the model.
     */
    @Optional
    @OnClick
    public void onInfo() {
        Bundle b = new Bundle();
        b.putInt("CATEGORY", 0);
        // siDo, guGun, dong and locationOne are joined by spaces, and building replaces
        // locationOne when that is empty or zero. Example: "A", "B", "C" and "12" give "A B C 12";
        // with an empty locationOne and building "X" the result is "A B C X".
        String addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.locationOne;
        if (App.isEmptyOrZero(offerActivity.dataModel.locationOne))
            addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.building;
        // This check comes last, so a non-blank locationTwo wins even when locationOne was empty.
        // Example: "A B C 12-3", or "A B C -3" when locationOne is empty.
        if (App.isNotBlankOrZero(offerActivity.dataModel.locationTwo))
            addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.locationOne + "-" + offerActivity.dataModel.locationTwo;

        DebugLog.logDebug("Tag", "addr " + addr);
        b.putString("ADDRESS", addr);
        offerActivity.startActivityWithBundleAnim(AcvTax.class, b);
    }


    /**
     * Shows a selector built from the tax_types array. The chosen category decides which model
     * values are sent to AcvTax.
     */
    @Optional
    @OnClick
    public void onTax() {
        final DlgSelector dlg = DlgSelector.newInstance(offerActivity, "[ 정보 조회 및 세금계산기 ]", R.array.tax_types);
        dlg.setListener((item, category) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY", category);

            // Category 0 sends the same address onInfo builds, and 1 sends salePrice. Categories 2
            // and 3 send area and salePrice with TYPE 0 and 1; any other category sends only
            // CATEGORY.
            switch (category) {
                case 0:
                    String addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.locationOne;
                    if (App.isEmptyOrZero(offerActivity.dataModel.locationOne))
                        addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.building;
                    if (App.isNotBlankOrZero(offerActivity.dataModel.locationTwo))
                        addr = offerActivity.dataModel.siDo + " " + offerActivity.dataModel.guGun + " " + offerActivity.dataModel.dong + " " + offerActivity.dataModel.locationOne + "-" + offerActivity.dataModel.locationTwo;

                    DebugLog.logDebug("Tag", "addr " + addr);
                    bundle.putString("ADDRESS", addr);
                    break;
                case 1:
                    bundle.putInt("PRICE", offerActivity.dataModel.salePrice);
                    break;
                case 2:
                    bundle.putInt("TYPE", 0);
                    bundle.putString("AREA", offerActivity.dataModel.area);
                    bundle.putInt("PRICE", offerActivity.dataModel.salePrice);
                    break;
                case 3:
                    bundle.putInt("TYPE", 1);
                    bundle.putString("AREA", offerActivity.dataModel.area);
                    bundle.putInt("PRICE", offerActivity.dataModel.salePrice);
                    break;
            }
            // The screen starts before the selector is dismissed.
            offerActivity.startActivityWithBundleAnim(AcvTax.class, bundle);
            dlg.dismiss();
        });
        // Shown through the host's fragment manager with an empty tag.
        dlg.show(offerActivity.getSupportFragmentManager(), "");
    }

    /**
     * mapViewYn is written only when a button becomes checked, so the uncheck event from the other
     * radio in the group cannot overwrite it.
     */
    @OnCheckedChanged
    @Optional
    public void onMapShowChange(RadioButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.radioMapShow:
                if (checked) offerActivity.dataModel.mapViewYn = "Y";
                break;
            case R.id.radioMapHidden:
                if (checked) offerActivity.dataModel.mapViewYn = "N";
                break;
        }
    }

    /**
     * Same pattern for imageViewYn: radioPicShow gives Y, radioPicHidden gives N, and uncheck
     * events are ignored.
     */
    @OnCheckedChanged
    @Optional
    public void onNaverPic(RadioButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.radioPicShow:
                if (checked) offerActivity.dataModel.imageViewYn = "Y";
                break;
            case R.id.radioPicHidden:
                if (checked) offerActivity.dataModel.imageViewYn = "N";
                break;
        }
    }

    /**
     * radioRoomOpen gives insideStruc 0 and radioRoomSep gives 1. spinnerOfficetelForm writes the
     * same field as pos - 1.
     */
    @OnCheckedChanged
    @Optional
    public void onRoomType(RadioButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.radioRoomOpen:
                if (checked) offerActivity.dataModel.insideStruc = 0;
                break;
            case R.id.radioRoomSep:
                if (checked) offerActivity.dataModel.insideStruc = 1;
                break;
        }
    }

    /**
     * The checkboxes are independent, so both states are written: checked gives Y and unchecked
     * gives N, each into its own model field chosen by view id.
     */
    @OnCheckedChanged
    @Optional
    public void onNaverOneroomCheck(CheckBox checkBox, boolean checked) {
        String O = checked ? "Y" : "N";
        switch (checkBox.getId()) {
            case R.id.checkOneroomRoad:
                offerActivity.dataModel.oMainRoad = O;
                break;
            case R.id.checkOneroomPet:
                offerActivity.dataModel.oPet = O;
                break;
            case R.id.checkOneroomElevator:
                offerActivity.dataModel.oElevator = O;
                break;
            case R.id.checkOneroomNew:
                offerActivity.dataModel.oNewBuild = O;
                break;
            case R.id.checkOneroomFull:
                offerActivity.dataModel.oFullOption = O;
                break;
            case R.id.checkOneroomPark:
                offerActivity.dataModel.oParking = O;
                break;
        }
    }

    /**
     * Same rule as the room checkboxes: each maintenance box writes Y or N to its own field on
     * every change.
     */
    @OnCheckedChanged
    @Optional
    public void onNaverMaintenanceCheck(CheckBox checkBox, boolean checked) {
        String O = checked ? "Y" : "N";
        switch (checkBox.getId()) {
            case R.id.checkMaintenanceSewer:
                offerActivity.dataModel.oWater = O;
                break;
            case R.id.checkMaintenanceGas:
                offerActivity.dataModel.oGas = O;
                break;
            case R.id.checkMaintenanceElec:
                offerActivity.dataModel.oElectriCity = O;
                break;
            case R.id.checkMaintenanceTV:
                offerActivity.dataModel.oTv = O;
                break;
            case R.id.checkMaintenanceInternet:
                offerActivity.dataModel.oInternet = O;
                break;
        }
    }

    /**
     * These radios set doubleFloorYn to 0 or 1. fillFormFromData shows it on check11, which is
     * checked only for 1.
     */
    @OnCheckedChanged
    @Optional
    public void onMultiFloor(RadioButton radioButton, boolean checked) {
        switch (radioButton.getId()) {
            case R.id.radioMultiFloorOff:
                if (checked) offerActivity.dataModel.doubleFloorYn = 0;
                break;
            case R.id.radioMultiFloorOn:
                if (checked) offerActivity.dataModel.doubleFloorYn = 1;
                break;
        }
    }

    /**
     * oRoofTop gets N or Y, and uncheck events are ignored.
     */
    @OnCheckedChanged
    @Optional
    public void onRooftop(RadioButton radioButton, boolean checked) {
        switch (radioButton.getId()) {
            case R.id.radioRooftopOff:
                if (checked) offerActivity.dataModel.oRoofTop = "N";
                break;
            case R.id.radioRooftopOn:
                if (checked) offerActivity.dataModel.oRoofTop = "Y";
                break;
        }
    }
}
