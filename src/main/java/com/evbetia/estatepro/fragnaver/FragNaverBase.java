/*
 * Drives the estate-type form of a Naver listing over the activity's Article. onViewCreated binds
 * whichever views the layout has, wires spinners, texts and areas to write into articleData,
 * embeds an ApproveDateFragment, shows articleData through fillForm, and reloads the complex list
 * when an address code is already set. The address picker, map search and two result activities
 * feed their results into articleData and the views. Choosing a deal type swaps a FragNaverDeal
 * into fragDeal. checkRequiredFields checks this form first and then lets that child check the
 * prices. Complex lists arrive through logResponse by request path, and the Naver list request is
 * chained from the first.
 */
package com.evbetia.estatepro.fragnaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.AcvNaverBase;
import com.evbetia.estatepro.AcvNaverCheckArea;
import com.evbetia.estatepro.AcvNaverTempAddrMap;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.Article;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgAddrNaverEx;
import com.evbetia.estatepro.dialog.DlgAddrNaverEx2;
import com.evbetia.estatepro.dialog.DlgAddrNaverEx3;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.fragment.FragSelectAddrNaver;
import com.evbetia.estatepro.util.ViewUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The type-specific form of a Naver listing (address, complex, areas, floors, rooms, facilities
 * and the Naver exposure choices). One class serves every frag_naver_* layout; views a layout
 * lacks stay null. Every input writes straight into the activity's articleData, and fillForm
 * shows articleData again, so the form survives being rebuilt (for example after the address
 * picker has been on top of it).
 */
public class FragNaverBase extends FragBase {
    @BindView(R.id.loLocationCover) public FrameLayout loLocationCover;
    @BindView(R.id.loAreaCover) public FrameLayout loAreaCover;
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    /**
     * Complex pickers. spinnerApartName lists apartItems and spinnerApartNameNaver lists
     * naverApartItems; their listeners index into those lists.
     */
    @BindView(R.id.spinnerApartName) public ComponentSpinnerCustom spinnerApartName;
    @BindView(R.id.spinnerApartNameNaver) public ComponentSpinnerCustom spinnerApartNameNaver;
    @BindView(R.id.etPTypeNaver) public ComponentEditText etPTypeNaver;
    @BindView(R.id.etDong) public ComponentEditText etDong;
    @BindView(R.id.etHo) public ComponentEditText etHo;
    @BindView(R.id.etLotNum) public EditText etLotNum;
    @BindView(R.id.etLotNum2) public EditText etLotNum2;
    @BindView(R.id.btnTempMap) public RelativeLayout btnTempMap;
    @BindView(R.id.textTempMap) public TextView textTempMap;
    @BindView(R.id.spinnerOneroomType) public ComponentSpinner spinnerOneroomType;
    @BindView(R.id.spinnerLocationType) public ComponentSpinner spinnerLocationType;
    @BindView(R.id.spinnerLandName) public ComponentSpinner spinnerLandName;
    @BindView(R.id.spinnerOfferType) public ComponentSpinner spinnerOfferType;
    @BindView(R.id.etDongListNaver) public ComponentSpinner etDongListNaver;
    @BindView(R.id.etBuildingName) public ComponentEditText etBuildingName;
    @BindView(R.id.checkNoAddrDetail) public CheckBox checkNoAddrDetail;
    @BindView(R.id.checkTempAddr) public CheckBox checkTempAddr;
    @BindView(R.id.checkExposeJibun) public CheckBox checkExposeJibun;
    @BindView(R.id.radioExposeJibun) public RadioGroup radioExposeJibun;
    @BindView(R.id.radioExposeJibunOn) public RadioButton radioExposeJibunOn;
    @BindView(R.id.radioExposeJibunOff) public RadioButton radioExposeJibunOff;
    @BindView(R.id.textExposeJibun) public TextView textExposeJibun;
    @BindView(R.id.spinnerBuildingPurpose) public ComponentSpinnerCustom spinnerBuildingPurpose;
    @BindView(R.id.etAddrNaver1) public ComponentEditText etAddrNaver1;
    @BindView(R.id.etAddrNaver2) public ComponentEditText etAddrNaver2;
    @BindView(R.id.btnVerifyMap) public Button btnVerifyMap;
    /**
     * Three mutually exclusive checkboxes that choose what goes into addressOrder1 (see
     * selectAddrCheck).
     */
    @BindView(R.id.etAddrck1) public CheckBox etAddrck1;
    @BindView(R.id.etAddrck2) public CheckBox etAddrck2;
    @BindView(R.id.etAddrck3) public CheckBox etAddrck3;
    @BindView(R.id.etNMtext1) public TextView etNMtext1;
    @BindView(R.id.etNMtext2) public TextView etNMtext2;
    @BindView(R.id.etNMtext3) public TextView etNMtext3;
    @BindView(R.id.OldManageBtn) public TextView OldManageBtn;
    @BindView(R.id.ApartNameNaver) public ComponentEditText ApartNameNaver;
    @BindView(R.id.StoreLMHVchk) public CheckBox StoreLMHVchk;
    @BindView(R.id.NewManageBtn) public TextView NewManageBtn;
    @BindView(R.id.loRight) public LinearLayout loRight;
    /**
     * Deal type buttons, mapped to dealType 0 to 3 and tradeClass by onCheckDealType.
     */
    @BindView(R.id.check21) public RadioButton check21;
    @BindView(R.id.check22) public RadioButton check22;
    @BindView(R.id.check23) public RadioButton check23;
    @BindView(R.id.check24) public RadioButton check24;
    @BindView(R.id.etShort) public ComponentEditText etShort;
    @BindView(R.id.checkWholeRent) public CheckBox checkWholeRent;
    @BindView(R.id.check31) public RadioButton check31;
    @BindView(R.id.check32) public RadioButton check32;
    @BindView(R.id.radioBuildingRoom) public LinearLayout radioBuildingRoom;
    @BindView(R.id.radioBuilding) public RadioButton radioBuilding;
    @BindView(R.id.radioRoom) public RadioButton radioRoom;
    @BindView(R.id.checkMultiFloor) public CheckBox checkMultiFloor;
    /**
     * Area inputs. Each reports a square-meter value to bindArea whatever unit it displays.
     */
    @BindView(R.id.etSupplyArea) public ComponentEditTextDecimal etSupplyArea;
    @BindView(R.id.etDedicatedArea) public ComponentEditTextDecimal etDedicatedArea;
    @BindView(R.id.etStakeArea) public ComponentEditTextDecimal etStakeArea;
    @BindView(R.id.etGrossArea) public ComponentEditTextDecimal etGrossArea;
    @BindView(R.id.etGroundArea) public ComponentEditTextDecimal etGroundArea;
    @BindView(R.id.etStructureArea) public ComponentEditTextDecimal etStructureArea;
    @BindView(R.id.etEstArea) public ComponentEditTextDecimal etEstArea;
    @BindView(R.id.etContractArea) public ComponentEditTextDecimal etContractArea;
    @BindView(R.id.etCurrPurpose) public ComponentEditText etCurrPurpose;
    @BindView(R.id.etRecommendPurpose) public ComponentEditText etRecommendPurpose;
    @BindView(R.id.etMaintainCost) public ComponentEditText etMaintainCost;
    @BindView(R.id.etFloor) public ComponentEditText etFloor;
    @BindView(R.id.etRoomCount) public ComponentEditText etRoomCount;
    @BindView(R.id.etBathroomCount) public ComponentEditText etBathroomCount;
    @BindView(R.id.etTotalFloor) public ComponentEditText etTotalFloor;
    @BindView(R.id.etTotalFloorBase) public ComponentEditText etTotalFloorBase;
    @BindView(R.id.etHousehold) public ComponentEditText etHousehold;
    @BindView(R.id.etParkingCount) public ComponentEditText etParkingCount;
    @BindView(R.id.etParkingCountPer) public ComponentEditText etParkingCountPer;
    @BindView(R.id.etConstructionDate) public ComponentEditText etConstructionDate;
    @BindView(R.id.loFragApproveDate) public FrameLayout loFragApproveDate;
    @BindView(R.id.spinnerStoreType) public ComponentSpinner spinnerStoreType;
    @BindView(R.id.spinnerOfficeType) public ComponentSpinner spinnerOfficeType;
    @BindView(R.id.spinnerDirection) public ComponentSpinner spinnerDirection;
    @BindView(R.id.spinnerDirectionStd) public ComponentSpinnerCustom spinnerDirectionStd;
    @BindView(R.id.spinnerStairType) public ComponentSpinner spinnerStairType;
    @BindView(R.id.spinnerParkingAvail) public ComponentSpinner spinnerParkingAvail;
    @BindView(R.id.spinnerZonePurpose) public ComponentSpinner spinnerZonePurpose;
    @BindView(R.id.spinnerElecUsage) public ComponentSpinner spinnerElecUsage;
    @BindView(R.id.spinnerStructure) public ComponentSpinner spinnerStructure;
    @BindView(R.id.spinnerBuildingType) public ComponentSpinner spinnerBuildingType;
    @BindView(R.id.spinnerJimok) public ComponentSpinner spinnerJimok;
    @BindView(R.id.spinnerOption) public ComponentSpinner spinnerOption;
    @BindView(R.id.spinnerPz) public ComponentSpinner spinnerPz;
    @BindView(R.id.spinnerUp) public ComponentSpinner spinnerUp;
    @BindView(R.id.spinnerLu) public ComponentSpinner spinnerLu;
    @BindView(R.id.spinnerRoad) public ComponentSpinnerCustom spinnerRoad;
    @BindView(R.id.spinnerBp) public ComponentSpinner spinnerBp;
    @BindView(R.id.spinnerOfficetelPurpose) public ComponentSpinner spinnerOfficetelPurpose;
    @BindView(R.id.loFloorExpose) public LinearLayout loFloorExpose;
    @BindView(R.id.radioExposeFloor1) public RadioButton radioExposeFloor1;
    @BindView(R.id.radioExposeFloor2) public RadioButton radioExposeFloor2;
    @BindView(R.id.loCheckArea) public LinearLayout loCheckArea;
    @BindView(R.id.radioCheckArea1) public RadioButton radioCheckArea1;
    @BindView(R.id.radioCheckArea2) public RadioButton radioCheckArea2;
    @BindView(R.id.btnConfirmArea) public Button btnConfirmArea;
    @BindView(R.id.NewMchk) public CheckBox NewMchk;
    @BindView(R.id.loNaverOneroom) public CardView loNaverOneroom;
    @BindView(R.id.icEssentialRoom) public ImageView icEssentialRoom;
    @BindView(R.id.icEssentialRooftop) public ImageView icEssentialRooftop;
    @BindView(R.id.radioMapShow) public RadioButton radioMapShow;
    @BindView(R.id.radioMapHidden) public RadioButton radioMapHidden;
    @BindView(R.id.radioRoomNo) public RadioButton radioRoomNo;
    @BindView(R.id.radioRoomOpen) public RadioButton radioRoomOpen;
    @BindView(R.id.radioRoomSep) public RadioButton radioRoomSep;
    @BindView(R.id.radioRooftopOn) public RadioButton radioRooftopOn;
    @BindView(R.id.radioRooftopOff) public RadioButton radioRooftopOff;
    @BindView(R.id.radioMultiFloorOn) public RadioButton radioMultiFloorOn;
    @BindView(R.id.radioMultiFloorOff) public RadioButton radioMultiFloorOff;
    @BindView(R.id.radioPicShow) public RadioButton radioPicShow;
    @BindView(R.id.radioPicHidden) public RadioButton radioPicHidden;
    @BindView(R.id.loManageInclude) public LinearLayout loManageInclude;
    @BindView(R.id.checkMaintenanceElec) public CheckBox checkMaintenanceElec;
    @BindView(R.id.checkMaintenanceGas) public CheckBox checkMaintenanceGas;
    @BindView(R.id.checkMaintenanceSewer) public CheckBox checkMaintenanceSewer;
    @BindView(R.id.checkMaintenanceInternet) public CheckBox checkMaintenanceInternet;
    @BindView(R.id.checkMaintenanceTV) public CheckBox checkMaintenanceTV;
    @BindView(R.id.checkOneroomNew) public CheckBox checkOneroomNew;
    @BindView(R.id.checkOneroomElevator) public CheckBox checkOneroomElevator;
    @BindView(R.id.checkOneroomFull) public CheckBox checkOneroomFull;
    @BindView(R.id.checkOneroomPark) public CheckBox checkOneroomPark;
    @BindView(R.id.checkOneroomPet) public CheckBox checkOneroomPet;
    @BindView(R.id.checkOneroomRoad) public CheckBox checkOneroomRoad;
    @BindView(R.id.spinnerRedevPlan) public ComponentSpinnerCustom spinnerRedevPlan;

    /**
     * Set by newInstance or, when the system rebuilds the fragment, by onAttach. data() and
     * typeId() read through it.
     */
    protected AcvNaverBase naverActivity;
    /**
     * Restored from the arguments in onAttach, so it survives a rebuild.
     */
    protected int layoutRes;
    /** True on the detail screen, where articleData was loaded from a saved listing. */
    protected boolean isDetail;
    /** 0 매매, 1 전세, 2 월세, 3 단기임대; -1 until a deal type is chosen. */
    protected int dealType = -1;
    /**
     * A new instance is created on each onViewCreated and placed into loFragApproveDate.
     */
    protected ApproveDateFragment approveDateFragment;
    /** The prices of the chosen deal type, in fragDeal. */
    protected FragNaverDeal dealFragment;
    /**
     * Replaced in full by onBuildingList on each reply. The spinner listeners map the picked index
     * back into these lists.
     */
    protected ArrayList<ApiApartList.OptionItem> apartItems = new ArrayList<>();
    protected ArrayList<ApiApartList.OptionItem> naverApartItems = new ArrayList<>();

    /** A setter of one articleData field from the text or label of a view. */
    protected interface ValueSetter {
        /**
         * Receives the raw text or label; any conversion happens in the lambda.
         */
        void set(String value);
    }

    /**
     * Layout and isDetail are kept both in fields, for immediate use, and in arguments, so
     * onAttach can restore them after a rebuild.
     */
    public static FragNaverBase newInstance(AcvNaverBase activity, int layoutRes, boolean isDetail) {
        FragNaverBase frag = new FragNaverBase();
        frag.activity = activity;
        frag.naverActivity = activity;
        frag.layoutRes = layoutRes;
        frag.isDetail = isDetail;
        Bundle args = new Bundle();
        args.putInt("layoutRes", layoutRes);
        args.putBoolean("isDetail", isDetail);
        frag.setArguments(args);
        return frag;
    }

    /**
     * A fragment the system rebuilt was not made by newInstance, so its host is the activity it is
     * attached to, and its layout and isDetail are read back from the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Skipped when newInstance already set the host. A context of another type leaves it null.
        if (naverActivity == null && context instanceof AcvNaverBase) activity = naverActivity = (AcvNaverBase) context;
        if (getArguments() != null) {
            // The current field values are the defaults, so a missing key keeps them.
            layoutRes = getArguments().getInt("layoutRes", layoutRes);
            isDetail = getArguments().getBoolean("isDetail", isDetail);
        }
    }

    /**
     * Read on each call, so setters always write into the articleData the activity holds at that
     * moment.
     */
    protected Article data() {
        return naverActivity.articleData;
    }

    /** The type id: chosen on the registration screen, looked up on the detail screen. */
    protected int typeId() {
        return isDetail ? naverActivity.estateType : naverActivity.count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because the setup steps test bound fields for null to tell which
        // views this layout has.
        ButterKnife.bind(this, view);
        // Spinner data and listeners are in place before fillForm. Its selections therefore find
        // the entries, and their listeners write back the values just read.
        setupSpinners();
        setupInputs();
        setupApproveDate();
        fillForm();
        // A non-blank, non-zero uCode reloads the complex list for the saved address.
        // openAddressPicker makes the same request after a new address is chosen.
        if (App.isNotBlankOrZero(data().uCode)) {
            requestBuildingList();
        }
        // The detail screen rebuilds its buttons once the form is ready.
        data().naverReady = 1;
    }

    ///////// setup /////////

    protected void bindLabelSpinner(ComponentSpinner spinner, ArrayList<String> items, ValueSetter setter) {
        if (spinner == null) return;
        spinner.setSpinnerData(items);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 writes nothing, so choosing it never clears the stored label. For
                // example, position 2 of [x, A, B] stores "B".
                if (pos > 0) setter.set((String) parent.getItemAtPosition(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Like bindLabelSpinner, but the position itself is stored as text ("2"). */
    protected void bindIndexSpinner(ComponentSpinner spinner, String[] items, ValueSetter setter) {
        if (spinner == null) return;
        spinner.setSpinnerData(items);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 3 stores "3". Position 0 again writes nothing.
                if (pos > 0) setter.set("" + pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    protected void bindText(ComponentEditText et, ValueSetter setter) {
        if (et == null) return;
        // The component's own change listener hands its text to setter on each change.
        et.setOnTextChangeListener(setter::set);
    }

    /** Areas are kept in meters whatever unit the field shows. */
    protected void bindArea(ComponentEditTextDecimal et, ValueSetter setter) {
        if (et == null) return;
        // Only d.meters is used; the shown text and value are ignored. A field showing pyeong
        // therefore still stores meters.
        et.setOnTextChangeListener((d, text, value) -> setter.set("" + d.meters));
    }

    protected void setupSpinners() {
        // typeId() 135 selects a different option list for this spinner. Five spinners write the
        // same bldType, so whichever one the layout has sets it.
        bindLabelSpinner(spinnerOneroomType, CodeTable.optionStrings(typeId() == 135 ? "Onroom_Building_Use" : "Onroom_Use_Type"), v -> data().bldType = v);
        bindLabelSpinner(spinnerOfferType, CodeTable.optionStrings("Rebuild_Default_Use"), v -> data().bldType = v);
        bindLabelSpinner(spinnerStoreType, CodeTable.optionStrings("Store_Store_Use"), v -> data().bldType = v);
        bindLabelSpinner(spinnerOfficeType, CodeTable.optionStrings("Samusil_Etc_Use"), v -> data().bldType = v);
        bindLabelSpinner(spinnerBuildingType, CodeTable.optionStrings("Building_Building_Use"), v -> data().bldType = v);
        bindLabelSpinner(spinnerDirection, CodeTable.directionOptions(), v -> data().direction = v);
        bindLabelSpinner(spinnerStairType, CodeTable.fillOptions(CodeTable.dealTypeOptions, "DoorStruc"), v -> data().doorStruc = v);
        bindLabelSpinner(spinnerZonePurpose, CodeTable.optionStrings("ZonePurpose"), v -> data().purposeArea1 = v);
        bindLabelSpinner(spinnerStructure, CodeTable.fillOptions(CodeTable.floorOptions, "BLDStruc"), v -> data().buildingStruc = v);
        bindLabelSpinner(spinnerJimok, CodeTable.optionStrings("ZoneJimok"), v -> data().zoneJimok = v);
        bindLabelSpinner(spinnerOption, CodeTable.optionStrings("OnroomOption"), v -> data().onroomOptionType = v);
        bindLabelSpinner(spinnerOfficetelPurpose, CodeTable.optionStrings("Officetel_Type"), v -> data().currentPurpose = v);
        bindLabelSpinner(spinnerLandName, CodeTable.optionStrings("LandName"), v -> data().landName = v);
        bindLabelSpinner(etDongListNaver, new ArrayList<>(), v -> data().dongNo = v);
        // The Electricity labels become an array for the index binder, so usingElectricity holds
        // the position as text.
        bindIndexSpinner(spinnerElecUsage, CodeTable.optionStrings("Electricity").toArray(new String[0]), v -> data().usingElectricity = v);
        // Four land options share the R.array.has labels and store positions as text.
        bindIndexSpinner(spinnerLu, getResources().getStringArray(R.array.has), v -> data().landOptionLu = v);
        bindIndexSpinner(spinnerUp, getResources().getStringArray(R.array.has), v -> data().landOptionUp = v);
        bindIndexSpinner(spinnerPz, getResources().getStringArray(R.array.has), v -> data().landOptionPz = v);
        bindIndexSpinner(spinnerBp, getResources().getStringArray(R.array.has), v -> data().landOptionBp = v);

        if (spinnerLocationType != null) {
            // 일반, 산
            spinnerLocationType.setSpinnerData(new String[]{"일반", "산"});
            spinnerLocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // There is no position-0 guard because both entries are real values, so the
                    // first one is stored as well.
                    data().locationType = (String) parent.getItemAtPosition(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (spinnerParkingAvail != null) {
            // Position 0 stores 1 (parking) and any other position 0, as in the offer form.
            spinnerParkingAvail.setSpinnerData(CodeTable.optionStrings("ParkingYN"));
            spinnerParkingAvail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    data().parkingYn = pos == 0 ? 1 : 0;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (spinnerDirectionStd != null) {
            spinnerDirectionStd.setData(CodeTable.optionStrings("DirectionSTD"));
            // Custom spinners report name and index through ViewUtils. Their selection dialog uses
            // the activity's fragment manager.
            ViewUtils.setCustomSpinnerListener(spinnerDirectionStd, (name, idx) -> data().directionStd = name,
                    naverActivity.getSupportFragmentManager());
        }
        if (spinnerRoad != null) {
            spinnerRoad.setData(CodeTable.optionStrings("AppRaod"));
            // The index is stored as text here, while the other custom spinners store the name.
            ViewUtils.setCustomSpinnerListener(spinnerRoad, (name, idx) -> data().landOptionAr = "" + idx,
                    naverActivity.getSupportFragmentManager());
        }
        if (spinnerRedevPlan != null) {
            spinnerRedevPlan.setData(CodeTable.optionStrings("ReBuild"));
            ViewUtils.setCustomSpinnerListener(spinnerRedevPlan, (name, idx) -> data().rebuildSchedule = name,
                    naverActivity.getSupportFragmentManager());
        }
        if (spinnerBuildingPurpose != null) {
            spinnerBuildingPurpose.setData(CodeTable.optionStrings("BuildingPurpose"));
            ViewUtils.setCustomSpinnerListener(spinnerBuildingPurpose, (name, idx) -> data().buildingPurpose = name,
                    naverActivity.getSupportFragmentManager());
        }
        // 단지: the complex list of the chosen address. A saved complex that is not in the list
        // keeps the detail screen from being left until another one is chosen.
        ViewUtils.setCustomSpinnerListener(spinnerApartName, (name, idx) -> {
            // With a select header, getHasSelect() shifts the index by one so it lines up with
            // apartItems. For example, idx 1 maps to apartItems[0]. The header itself, or an index
            // beyond a shorter list, is ignored.
            int i = spinnerApartName.getHasSelect() ? idx - 1 : idx;
            if (i < 0 || i >= apartItems.size()) return;
            data().building = name;
            data().danjiPkId = App.parseIntOrMinusOne(apartItems.get(i).optionCode);
            // Picking a listed complex allows saving again, since logResponse may have blocked it.
            // It also loads the matching Naver complexes.
            naverActivity.saveReady = true;
            requestNaverBuildingList();
        }, naverActivity.getSupportFragmentManager());
        ViewUtils.setCustomSpinnerListener(spinnerApartNameNaver, (name, idx) -> {
            int i = spinnerApartNameNaver.getHasSelect() ? idx - 1 : idx;
            if (i < 0 || i >= naverApartItems.size()) return;
            data().nBuilding = name;
            data().naverDanjiPkId = App.parseIntOrMinusOne(naverApartItems.get(i).optionCode);
            // The picked name is also shown in the ApartNameNaver text field.
            ViewUtils.setComponentEditText(ApartNameNaver, name);
        }, naverActivity.getSupportFragmentManager());
    }

    protected void setupInputs() {
        bindText(etPTypeNaver, v -> data().pyeongType = v);
        bindText(etDong, v -> data().dongNo = v);
        bindText(etHo, v -> data().hoNo = v);
        bindText(etBuildingName, v -> data().building = v);
        bindText(ApartNameNaver, v -> data().nBuilding = v);
        // Stored as an int. For 단기임대, checkRequiredFields requires it to be at least 1.
        bindText(etShort, v -> data().rentPeriod = App.parseIntOrMinusOne(v));
        bindText(etCurrPurpose, v -> data().currentPurpose = v);
        bindText(etRecommendPurpose, v -> data().recommendationPurpose2 = v);
        bindText(etMaintainCost, v -> data().managePrice = v);
        bindText(etFloor, v -> data().salesFloor = v);
        bindText(etRoomCount, v -> data().roomCount = App.parseIntOrZero(v));
        bindText(etBathroomCount, v -> data().bathCount = App.parseIntOrMinusOne(v));
        bindText(etTotalFloor, v -> data().groundFloor = v);
        bindText(etTotalFloorBase, v -> data().undergroundFloor = v);
        bindText(etHousehold, v -> data().totalHomeCount = App.parseIntOrMinusOne(v));
        bindText(etParkingCount, v -> data().parkingCount = App.parseIntOrMinusOne(v));
        bindText(etParkingCountPer, v -> data().houseHoldParking = v);
        bindText(etConstructionDate, v -> data().completionDate = v);
        // Typing reaches addressOrder1 only while check 2 is the chosen source. Otherwise only the
        // view changes.
        bindText(etAddrNaver2, v -> {
            if (etAddrck2 != null && etAddrck2.isChecked()) data().addressOrder1 = v;
        });

        bindArea(etSupplyArea, v -> data().area = v);
        bindArea(etDedicatedArea, v -> data().dedicatedArea = v);
        bindArea(etStakeArea, v -> data().groundQuotaArea = v);
        bindArea(etGrossArea, v -> data().grossArea = v);
        bindArea(etGroundArea, v -> data().groundArea = v);
        bindArea(etStructureArea, v -> data().buildingArea = v);
        bindArea(etEstArea, v -> data().plannedArea = v);
        bindArea(etContractArea, v -> data().contractArea = v);

        // 지번: "123-4" is sent as locationOne "123" and locationTwo "4".
        TextWatcher lotWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read on each change, so editing either one rebuilds all three
                // values. For example, "123" and "" give location "123".
                data().locationOne = etLotNum.getText().toString();
                data().locationTwo = etLotNum2.getText().toString();
                data().location = App.isNotBlankOrZero(data().locationTwo)
                        ? data().locationOne + "-" + data().locationTwo : data().locationOne;
            }
        };
        // etLotNum and etLotNum2 are used without null checks, so each layout inflated here needs
        // both.
        etLotNum.addTextChangedListener(lotWatcher);
        etLotNum2.addTextChangedListener(lotWatcher);

        // 주소: the legal address is picked from the address lists.
        View.OnClickListener openAddr = v -> openAddressPicker();
        if (loAddr != null) loAddr.setOnClickListener(openAddr);
        // Made unfocusable so a tap opens the picker instead of the keyboard; its text comes from
        // showAddressLabel.
        etAddrNaver1.edit.setFocusable(false);
        etAddrNaver1.edit.setOnClickListener(openAddr);

        // Unfocusable for the same reason; the date comes from btnSearchBDateClk.
        etConstructionDate.edit.setFocusable(false);
        etConstructionDate.edit.setOnClickListener(v -> btnSearchBDateClk());
    }

    /** 사용승인일 (and its kind) in the ApproveDateFragment of loFragApproveDate. */
    protected void setupApproveDate() {
        // replace swaps out any approve-date child left from an earlier view.
        approveDateFragment = new ApproveDateFragment(naverActivity);
        approveDateFragment.setListener(new ApproveDateFragment.DateSelectListener() {
            @Override
            public void onDateChanged(String year, String month, String day) {
                // Month and day are joined with "-" only when they are non-blank and non-zero, so
                // a year alone is stored as it is.
                StringBuilder b = new StringBuilder(year);
                if (App.isNotBlankOrZero(month)) b.append("-").append(month);
                if (App.isNotBlankOrZero(day)) b.append("-").append(day);
                data().completionDate = b.toString();
            }

            @Override
            public void onApproveTypeChanged(String type) {
                data().completionType = type;
            }
        });
        getChildFragmentManager().beginTransaction()
                .replace(R.id.loFragApproveDate, approveDateFragment)
                .commit();
        // commit is asynchronous, so this is posted to run after the child is attached. It then
        // pushes in the saved date and type.
        loFragApproveDate.post(() -> {
            if (App.isNotBlankOrZero(data().completionDate)) {
                approveDateFragment.setDate(data().completionDate);
            }
            approveDateFragment.selectApproveType(data().completionType);
        });
    }

    ///////// form <-> articleData /////////

    /** Shows articleData in the form. */
    public void fillForm() {
        Article d = data();
        showAddressLabel();
        // the lot watcher reads both fields on each change: the second number is taken before the first is shown
        String lotTwo = d.locationTwo;
        ViewUtils.setPlainEditText(etLotNum, d.locationOne);
        // The saved copy is used because the watcher, run by setting etLotNum, has already
        // overwritten locationTwo from the still-empty second field.
        ViewUtils.setPlainEditText(etLotNum2, lotTwo);
        ViewUtils.setComponentEditText(etPTypeNaver, d.pyeongType);
        ViewUtils.setComponentEditText(etDong, d.dongNo);
        ViewUtils.setComponentEditText(etHo, d.hoNo);
        ViewUtils.setComponentEditText(etBuildingName, d.building);
        ViewUtils.setComponentEditText(ApartNameNaver, d.nBuilding);
        ViewUtils.setCustomSpinnerValue(spinnerApartName, d.building);
        ViewUtils.setCustomSpinnerValue(spinnerApartNameNaver, d.nBuilding);
        ViewUtils.setComponentEditText(etAddrNaver2, d.addressOrder1);
        // Only a positive period is shown, so unset values leave the field empty.
        if (d.rentPeriod > 0) ViewUtils.setEditTextNumber(etShort, d.rentPeriod);
        ViewUtils.setComponentEditText(etCurrPurpose, d.currentPurpose);
        ViewUtils.setComponentEditText(etRecommendPurpose, d.recommendationPurpose2);
        ViewUtils.setComponentEditText(etMaintainCost, d.managePrice);
        ViewUtils.setComponentEditText(etFloor, d.salesFloor);
        ViewUtils.setEditTextNumber(etRoomCount, d.roomCount);
        ViewUtils.setEditTextNumber(etBathroomCount, d.bathCount);
        ViewUtils.setComponentEditText(etTotalFloor, d.groundFloor);
        ViewUtils.setComponentEditText(etTotalFloorBase, d.undergroundFloor);
        ViewUtils.setEditTextNumber(etHousehold, d.totalHomeCount);
        ViewUtils.setEditTextNumber(etParkingCount, d.parkingCount);
        ViewUtils.setComponentEditText(etParkingCountPer, d.houseHoldParking);
        ViewUtils.setComponentEditText(etConstructionDate, d.completionDate);

        ViewUtils.setDecimalValue(etSupplyArea, d.area);
        ViewUtils.setDecimalValue(etDedicatedArea, d.dedicatedArea);
        ViewUtils.setDecimalValue(etStakeArea, d.groundQuotaArea);
        ViewUtils.setDecimalValue(etGrossArea, d.grossArea);
        ViewUtils.setDecimalValue(etGroundArea, d.groundArea);
        ViewUtils.setDecimalValue(etStructureArea, d.buildingArea);
        ViewUtils.setDecimalValue(etEstArea, d.plannedArea);
        ViewUtils.setDecimalValue(etContractArea, d.contractArea);

        ViewUtils.selectSpinnerByValue(spinnerOneroomType, d.bldType);
        ViewUtils.selectSpinnerByValue(spinnerOfferType, d.bldType);
        ViewUtils.selectSpinnerByValue(spinnerStoreType, d.bldType);
        ViewUtils.selectSpinnerByValue(spinnerOfficeType, d.bldType);
        ViewUtils.selectSpinnerByValue(spinnerBuildingType, d.bldType);
        ViewUtils.selectSpinnerByValue(spinnerDirection, d.direction);
        ViewUtils.selectSpinnerByValue(spinnerStairType, d.doorStruc);
        ViewUtils.selectSpinnerByValue(spinnerZonePurpose, d.purposeArea1);
        ViewUtils.selectSpinnerByValue(spinnerStructure, d.buildingStruc);
        ViewUtils.selectSpinnerByValue(spinnerJimok, d.zoneJimok);
        ViewUtils.selectSpinnerByValue(spinnerOption, d.onroomOptionType);
        ViewUtils.selectSpinnerByValue(spinnerOfficetelPurpose, d.currentPurpose);
        ViewUtils.selectSpinnerByValue(spinnerLandName, d.landName);
        ViewUtils.selectSpinnerByValue(spinnerLocationType, d.locationType);
        // Index fields hold positions as text. selectIndex parses them and ignores values it
        // cannot parse.
        selectIndex(spinnerElecUsage, d.usingElectricity);
        selectIndex(spinnerLu, d.landOptionLu);
        selectIndex(spinnerUp, d.landOptionUp);
        selectIndex(spinnerPz, d.landOptionPz);
        selectIndex(spinnerBp, d.landOptionBp);
        if (spinnerParkingAvail != null) {
            // The inverse of the listener's mapping. parkingYn 0 selects position 1, which the
            // listener maps back to 0; any other value selects position 0, which maps to 1.
            ViewUtils.selectSpinnerIndex(spinnerParkingAvail, d.parkingYn == 0 ? 1 : 0);
        }
        ViewUtils.setCustomSpinnerValue(spinnerDirectionStd, d.directionStd);
        ViewUtils.setCustomSpinnerValue(spinnerRedevPlan, d.rebuildSchedule);
        ViewUtils.setCustomSpinnerValue(spinnerBuildingPurpose, d.buildingPurpose);

        // 거래 종류
        RadioButton deal = null;
        // A matching tradeClass checks its button and runs the click handler directly. That sets
        // dealType and creates the deal child. An unknown or null tradeClass leaves dealType at
        // -1.
        if ("매매".equals(d.tradeClass)) deal = check21;
        else if ("전세".equals(d.tradeClass)) deal = check22;
        else if ("월세".equals(d.tradeClass)) deal = check23;
        else if ("단기임대".equals(d.tradeClass)) deal = check24;
        if (deal != null) {
            deal.setChecked(true);
            onCheckDealType(deal);
        }
        // rentAll 1 checks the box, and the checked-change handler writes it back.
        checkWholeRent.setChecked(d.rentAll == 1);

        ViewUtils.setCheckedState(checkNoAddrDetail, d.isDetailAddr == 1);
        ViewUtils.setCheckedState(checkTempAddr, "Y".equals(d.isVAddr));
        if (btnTempMap != null) btnTempMap.setVisibility("Y".equals(d.isVAddr) ? View.VISIBLE : View.GONE);
        // The saved point is shown as "lat, lng" until a new one is picked.
        if (App.isNotBlankOrZero(d.lat)) textTempMap.setText(d.lat + ", " + d.lng);
        // Both the checkbox form and the radio form are set; the one the layout lacks is null.
        boolean exposeJibun = "Y".equals(d.jibunAddrExpsYn);
        ViewUtils.setCheckedState(checkExposeJibun, exposeJibun);
        ViewUtils.setRadioChecked(exposeJibun ? radioExposeJibunOn : radioExposeJibunOff, true);
        showExposeJibunText();
        ViewUtils.setCheckedState(StoreLMHVchk, d.articleLmhViewYn == 1);
        ViewUtils.setCheckedState(checkMultiFloor, d.doubleFloorYn == 1);
        ViewUtils.setRadioChecked(d.doubleFloorYn == 1 ? radioMultiFloorOn : radioMultiFloorOff, true);
        // floorYn 0 hides the floor; any other value shows it.
        ViewUtils.setRadioChecked(d.floorYn == 0 ? radioExposeFloor2 : radioExposeFloor1, true);
        // Map and picture exposure count as shown unless the value is exactly "N".
        ViewUtils.setRadioChecked("N".equals(d.mapViewYn) ? radioMapHidden : radioMapShow, true);
        ViewUtils.setRadioChecked("N".equals(d.imageViewYn) ? radioPicHidden : radioPicShow, true);
        ViewUtils.setRadioChecked("Y".equals(d.oRoofTop) ? radioRooftopOn : radioRooftopOff, true);
        // insideStruc 0 is open, 1 is separate, and any other value, such as -1 from onRoomType,
        // selects radioRoomNo.
        if (d.insideStruc == 0) ViewUtils.setRadioChecked(radioRoomOpen, true);
        else if (d.insideStruc == 1) ViewUtils.setRadioChecked(radioRoomSep, true);
        else ViewUtils.setRadioChecked(radioRoomNo, true);
        ViewUtils.setRadioChecked("N".equals(d.areaYn) ? radioCheckArea2 : radioCheckArea1, true);

        ViewUtils.setCheckedState(checkMaintenanceElec, "Y".equals(d.oElectriCity));
        ViewUtils.setCheckedState(checkMaintenanceGas, "Y".equals(d.oGas));
        ViewUtils.setCheckedState(checkMaintenanceSewer, "Y".equals(d.oWater));
        ViewUtils.setCheckedState(checkMaintenanceInternet, "Y".equals(d.oInternet));
        ViewUtils.setCheckedState(checkMaintenanceTV, "Y".equals(d.oTv));
        ViewUtils.setCheckedState(checkOneroomNew, "Y".equals(d.oNewBuild));
        ViewUtils.setCheckedState(checkOneroomElevator, "Y".equals(d.oElevator));
        ViewUtils.setCheckedState(checkOneroomFull, "Y".equals(d.oFullOption));
        ViewUtils.setCheckedState(checkOneroomPark, "Y".equals(d.oParking));
        ViewUtils.setCheckedState(checkOneroomPet, "Y".equals(d.oPet));
        ViewUtils.setCheckedState(checkOneroomRoad, "Y".equals(d.oMainRoad));

        // 관리비 항목: the texts come with the listing; NewMchk marks the new form of entry.
        etNMtext1.setText(d.nMtx1);
        etNMtext2.setText(d.nMtx2);
        etNMtext3.setText(d.nMtx3);
        NewMchk.setChecked("Y".equals(d.isNm));
        // manageType 2 is the new form set by NewManageBtnClK, which is the only case where the
        // included items are shown.
        loManageInclude.setVisibility(d.manageType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Any parse failure, including a null index, leaves the spinner unchanged.
     */
    private void selectIndex(ComponentSpinner spinner, String index) {
        try {
            ViewUtils.selectSpinnerIndex(spinner, Integer.parseInt(index));
        } catch (Exception ignored) {
        }
    }

    /**
     * Without siDo the label is left as it is. Otherwise blank parts are skipped: siDo "A", guGun
     * "" and bDong "C" give "A C".
     */
    protected void showAddressLabel() {
        Article d = data();
        if (!App.isNotBlankOrZero(d.siDo)) return;
        StringBuilder b = new StringBuilder(d.siDo);
        if (App.isNotBlankOrZero(d.guGun)) b.append(" ").append(d.guGun);
        if (App.isNotBlankOrZero(d.bDong)) b.append(" ").append(d.bDong);
        etAddrNaver1.setText(b.toString());
    }

    /**
     * Checks what the server needs of every listing: the legal address down to the dong, the deal
     * type, each field the layout marks as essential, then the prices of the deal form.
     */
    public boolean checkRequiredFields() {
        String message = null;
        // The checks run in order and stop at the first failure (address, deal type, short-term
        // period, essential texts, essential areas), so only one message is shown.
        if (App.isEmptyOrZero(data().bdongCode)) {
            message = "법정동까지 주소를 입력해 주세요";
        } else if (dealType < 0) {
            message = "거래 종류를 선택해 주세요";
        } else if (dealType == 3 && etShort != null && data().rentPeriod < 1) {
            message = "단기임대 기간을 월단위로 입력해 주세요";
        } else {
            ComponentEditText[] texts = {etDong, etHo, etFloor, etTotalFloor, etRoomCount, etBathroomCount,
                    etHousehold, etParkingCount, etMaintainCost, etBuildingName, etCurrPurpose};
            for (ComponentEditText et : texts) {
                // A text counts only when it is visible and marked essential. Empty or zero text
                // fails, and the message uses its title.
                if (et != null && et.getVisibility() == View.VISIBLE && et.isEssential()
                        && App.isEmptyOrZero(et.getText())) {
                    message = et.textTitle.getText() + " 항목을 입력해 주세요";
                    break;
                }
            }
            ComponentEditTextDecimal[] areas = {etSupplyArea, etDedicatedArea, etGrossArea, etGroundArea};
            // message == null ends this loop after a text failure or after the first area failure.
            // Areas mark essential through icEssential rather than isEssential.
            for (int i = 0; message == null && i < areas.length; i++) {
                ComponentEditTextDecimal et = areas[i];
                if (et != null && et.getVisibility() == View.VISIBLE
                        && et.icEssential.getVisibility() == View.VISIBLE && App.isEmptyOrZero(et.getText())) {
                    message = et.textTitle.getText() + " 항목을 입력해 주세요";
                }
            }
        }
        if (message != null) {
            Toast.makeText(naverActivity, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when dealType is at least 0. Only onCheckDealType sets it, and it creates
        // dealFragment at the same time.
        return dealFragment.validateInput();
    }

    ///////// address /////////

    protected void openAddressPicker() {
        // The picker replaces loFrag on the back stack. Both outcomes pop it, returning to the
        // form.
        FragSelectAddrNaver addrFrag = FragSelectAddrNaver.newInstance(naverActivity, data(), 0, typeId(), "");
        addrFrag.setAddrListener(new FragSelectAddrNaver.AddrSelectListener() {
            @Override
            public void onAddrSelected(AddressInfo addr, String strAddr) {
                naverActivity.getSupportFragmentManager().popBackStack();
                data().setAddress(addr);
                // A new address invalidates both chosen complexes before the list for the new
                // address is requested.
                data().danjiPkId = -1;
                data().naverDanjiPkId = -1;
                requestBuildingList();
            }

            @Override
            public void onAddrCancel() {
                naverActivity.getSupportFragmentManager().popBackStack();
            }
        });
        FragmentTransaction trans = naverActivity.getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        trans.replace(R.id.loFrag, addrFrag);
        trans.addToBackStack("");
        trans.commit();
    }

    /** The complexes (단지) of the article type in the chosen address. */
    protected void requestBuildingList() {
        try {
            JSONObject j = new JSONObject();
            j.put("ArticleType", data().articleType);
            j.put("ArticleTypeB", data().articleTypeB);
            j.put("Ucode", data().uCode);
            // The reply is handled in logResponse under this same path.
            postRequest("/Public/appGetBuilding.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The Naver complexes that match the chosen complex. */
    protected void requestNaverBuildingList() {
        try {
            JSONObject j = new JSONObject();
            j.put("ArticleType", data().articleType);
            j.put("ArticleTypeB", data().articleTypeB);
            j.put("Ucode", data().uCode);
            j.put("Article_PK_ID", data().pkId);
            postRequest("/Public/appgetNBuilding.php", j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void logResponse(String response, String path) {
        super.logResponse(response, path);
        // A reply can arrive after the view is gone, when the spinners are no longer usable.
        if (getView() == null) return;
        switch (path) {
            case "/Public/appGetBuilding.php":
                onBuildingList(response, apartItems, spinnerApartName);
                // A saved complex missing from the list must be chosen again on the detail screen.
                if (isDetail && data().danjiPkId > 0 && apartItems.size() > 0) {
                    boolean found = false;
                    for (ApiApartList.OptionItem item : apartItems) {
                        if (App.parseIntOrMinusOne(item.optionCode) == data().danjiPkId) found = true;
                    }
                    naverActivity.saveReady = found;
                }
                // Chains the Naver complex request for a saved complex, as picking one does in the
                // spinner listener.
                if (data().danjiPkId > 0) requestNaverBuildingList();
                break;
            case "/Public/appgetNBuilding.php":
                onBuildingList(response, naverApartItems, spinnerApartNameNaver);
                break;
        }
    }

    private void onBuildingList(String response, ArrayList<ApiApartList.OptionItem> items, ComponentSpinnerCustom spinner) {
        ApiApartList list = new ApiApartList();
        list.parseJsonArray(response);
        // The list is replaced, not appended to, so the indices used in the spinner listeners
        // match the newest reply.
        items.clear();
        items.addAll(list.parseOptions());
        ArrayList<String> names = new ArrayList<>();
        for (ApiApartList.OptionItem item : items) {
            names.add(item.optionString);
        }
        spinner.setData(names);
    }

    /** Called by AddressSearchCallback with the address the map search found. */
    public void setAddress(String address) {
        // The search result can arrive after the view is gone.
        if (getView() == null) return;
        etAddrNaver2.setText(address);
        // Same rule as the typing listener: only when the map address is the chosen source.
        if (etAddrck2 != null && etAddrck2.isChecked()) data().addressOrder1 = address;
    }

    ///////// handlers /////////

    @Optional
    @OnClick
    public void onTempMap() {
        Bundle b = new Bundle();
        b.putDouble("LAT", App.parseDouble(data().lat));
        b.putDouble("LNG", App.parseDouble(data().lng));
        // Request code 41 is handled in onActivityResult, which stores the picked point.
        startActivityForResult(new Intent(naverActivity, AcvNaverTempAddrMap.class).putExtras(b), 41);
    }

    @Optional
    @OnCheckedChanged
    public void onNoAddrDetail(boolean checked) {
        data().isDetailAddr = checked ? 1 : 0;
        // With no detail address, the ho field is disabled. The stored hoNo is left as it is.
        etHo.setEnabled(!checked);
    }

    @Optional
    @OnCheckedChanged
    public void onTempAddr(boolean checked) {
        data().isVAddr = checked ? "Y" : "N";
        if (btnTempMap != null) btnTempMap.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Optional
    @OnClick
    public void onExposeJibun() {
        // Checkbox form of jibun exposure; onRadioExposeJibun is the radio form. Both refresh the
        // label.
        data().jibunAddrExpsYn = checkExposeJibun.isChecked() ? "Y" : "N";
        showExposeJibunText();
    }

    @Optional
    @OnClick
    public void onRadioExposeJibun(View v) {
        data().jibunAddrExpsYn = v.getId() == R.id.radioExposeJibunOn ? "Y" : "N";
        showExposeJibunText();
    }

    private void showExposeJibunText() {
        textExposeJibun.setText("Y".equals(data().jibunAddrExpsYn) ? "지번 주소 노출" : "지번 주소 비노출");
    }

    /** Looks the address up on the map service; AddressSearchCallback brings back the first hit. */
    @Optional
    @OnClick
    public void onVerify() {
        Article d = data();
        // For example, siDo, guGun and bDong followed by "123-4", joined with spaces and
        // URL-encoded as UTF-8.
        String query = d.siDo + " " + d.guGun + " " + d.bDong + " " + d.location;
        try {
            AddressSearchCallback cb = new AddressSearchCallback();
            cb.frag = this;
            cb.url("https://map-geocode.example/geocode?query=" + URLEncoder.encode(query, "UTF-8"));
            cb.type(JSONObject.class);
            // The request runs asynchronously. The callback holds this fragment so it can call
            // setAddress.
            imageLoader.ajax(cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The three address checks are exclusive: 1 sends the legal address, 2 the map address, 3 none. */
    @Optional
    @OnClick
    public void etAddrck1click() {
        // The chosen box is set checked even if the tap unchecked it, so exactly one box stays
        // checked.
        selectAddrCheck(etAddrck1);
        // Copies the legal address text currently shown in etAddrNaver1.
        data().addressOrder1 = etAddrNaver1.getText();
    }

    @Optional
    @OnClick
    public void etAddrck2click() {
        selectAddrCheck(etAddrck2);
        data().addressOrder1 = etAddrNaver2.getText();
    }

    @Optional
    @OnClick
    public void etAddrck3click() {
        selectAddrCheck(etAddrck3);
        data().addressOrder1 = "";
    }

    private void selectAddrCheck(CheckBox selected) {
        ViewUtils.setCheckedState(etAddrck1, etAddrck1 == selected);
        ViewUtils.setCheckedState(etAddrck2, etAddrck2 == selected);
        ViewUtils.setCheckedState(etAddrck3, etAddrck3 == selected);
    }

    /** 관리비: the old form (one amount) and the new form (with the included items). */
    @Optional
    @OnClick
    public void onCheckOldManage() {
        // Marks the old form. The new-form items are hidden, but their stored Y/N values are kept.
        data().manageType = 1;
        data().isNm = "N";
        NewMchk.setChecked(false);
        loManageInclude.setVisibility(View.GONE);
    }

    @Optional
    @OnClick
    public void NewManageBtnClK() {
        data().manageType = 2;
        data().isNm = "Y";
        NewMchk.setChecked(true);
        loManageInclude.setVisibility(View.VISIBLE);
    }

    @Optional
    @OnClick
    public void onStoreLMHVchk() {
        data().articleLmhViewYn = StoreLMHVchk.isChecked() ? 1 : 0;
    }

    /** check21 매매, check22 전세, check23 월세, check24 단기임대 (with its period in etShort). */
    @OnClick
    public void onCheckDealType(RadioButton button) {
        int id = button.getId();
        if (id == R.id.check21) {
            dealType = 0;
            data().tradeClass = "매매";
        } else if (id == R.id.check22) {
            dealType = 1;
            data().tradeClass = "전세";
        } else if (id == R.id.check23) {
            dealType = 2;
            data().tradeClass = "월세";
        } else if (id == R.id.check24) {
            dealType = 3;
            data().tradeClass = "단기임대";
        }
        // etShort is shown only for 단기임대, and the whole-rent box only for 월세 and 단기임대.
        if (etShort != null) etShort.setVisibility(dealType == 3 ? View.VISIBLE : View.GONE);
        checkWholeRent.setVisibility(dealType >= 2 ? View.VISIBLE : View.GONE);
        int layout = dealType > 0 ? R.layout.frag_naver_lease
                // A form the system rebuilt before the listing is loaded again has no articleTypeB yet.
                : data().articleTypeB != null && data().articleTypeB.contains("분양권") ? R.layout.frag_naver_deal_ticket : R.layout.frag_naver_deal;
        dealFragment = FragNaverDeal.newInstance(naverActivity, this, layout, dealType);
        // Each click builds a new deal child that replaces the old one in fragDeal, even when the
        // same type is chosen again.
        getChildFragmentManager().beginTransaction().replace(R.id.fragDeal, dealFragment).commit();
    }

    @OnCheckedChanged
    public void onCheckWholeRent(boolean checked) {
        data().rentAll = checked ? 1 : 0;
    }

    /** 분양권 구분: the label of the chosen button is stored. */
    @Optional
    @OnClick
    public void onCheckTicket(RadioButton button) {
        data().bunYangType = button.getText().toString();
    }

    /** 건물 전체 or 방 (part of the building): the label of the chosen button is stored. */
    @Optional
    @OnClick
    public void onBuildingRoom(RadioButton button) {
        data().saleType = button.getText().toString();
        if (icEssentialRoom != null) {
            // The essential mark for rooms is shown only when the room choice is picked.
            icEssentialRoom.setVisibility(button.getId() == R.id.radioRoom ? View.VISIBLE : View.GONE);
        }
    }

    @Optional
    @OnCheckedChanged
    public void onCheckMultiFloor(boolean checked) {
        data().doubleFloorYn = checked ? 1 : 0;
    }

    /** 층 노출: radioExposeFloor1 shows the floor (floorYn 1), radioExposeFloor2 hides it. */
    @Optional
    @OnCheckedChanged
    public void onExposeFloorChange(RadioButton button, boolean checked) {
        // The handler also runs for the button losing its check, so only the button being checked
        // writes.
        if (!checked) return;
        data().floorYn = button.getId() == R.id.radioExposeFloor1 ? 1 : 0;
    }

    /** 면적 확인: radioCheckArea1 checks the areas against the building register. */
    @Optional
    @OnClick
    public void onCheckArea(RadioButton button) {
        boolean check = button.getId() == R.id.radioCheckArea1;
        data().areaYn = check ? "Y" : "N";
        // The compare button is shown only while the areas are to be checked.
        if (btnConfirmArea != null) btnConfirmArea.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    /** Compares the entered areas with the building register (AcvNaverCheckArea). */
    @Optional
    @OnClick
    public void onBtnConfirmArea() {
        Article d = data();
        Bundle b = new Bundle();
        b.putString("oldArea", d.area);
        b.putString("oldDedicatedArea", d.dedicatedArea);
        b.putString("oldGrossArea", d.grossArea);
        b.putString("oldGroundArea", d.groundArea);
        b.putString("oldBuildingArea", d.buildingArea);
        b.putString("oldStakeArea", d.groundQuotaArea);
        b.putString("SiDo", d.siDo);
        b.putString("GuGun", d.guGun);
        b.putString("BDong", d.bDong);
        b.putString("Dong", d.dong);
        b.putString("LocationOne", d.locationOne);
        b.putString("LocationTwo", d.locationTwo);
        b.putString("LocationType", d.locationType);
        b.putString("ArticleType", d.articleType);
        b.putString("ArticleTypeB", d.articleTypeB);
        // Request code 42 is handled in onActivityResult, which takes over the returned areas.
        startActivityForResult(new Intent(naverActivity, AcvNaverCheckArea.class).putExtras(b), 42);
    }

    @OnCheckedChanged
    public void onMapShowChange(RadioButton button, boolean checked) {
        if (!checked) return;
        data().mapViewYn = button.getId() == R.id.radioMapShow ? "Y" : "N";
    }

    @Optional
    @OnCheckedChanged
    public void onNaverPic(RadioButton button, boolean checked) {
        if (!checked) return;
        data().imageViewYn = button.getId() == R.id.radioPicShow ? "Y" : "N";
    }

    /** 방 구조: open (insideStruc 0), separate (1), or not given. */
    @Optional
    @OnCheckedChanged
    public void onRoomType(RadioButton button, boolean checked) {
        if (!checked) return;
        switch (button.getId()) {
            case R.id.radioRoomOpen:
                data().insideStruc = 0;
                break;
            case R.id.radioRoomSep:
                data().insideStruc = 1;
                break;
            default:
                // Any other button, such as radioRoomNo, stores -1, which fillForm shows as
                // radioRoomNo.
                data().insideStruc = -1;
                break;
        }
    }

    @Optional
    @OnCheckedChanged
    public void onRooftop(RadioButton button, boolean checked) {
        if (!checked) return;
        data().oRoofTop = button.getId() == R.id.radioRooftopOn ? "Y" : "N";
    }

    @Optional
    @OnCheckedChanged
    public void onMultiFloor(RadioButton button, boolean checked) {
        if (!checked) return;
        // Both the multi-floor checkbox and this radio pair write doubleFloorYn, and fillForm sets
        // both.
        data().doubleFloorYn = button.getId() == R.id.radioMultiFloorOn ? 1 : 0;
    }

    /** Included maintenance items write "Y" when checked and "N" when not. */
    @Optional
    @OnCheckedChanged
    public void onNaverMaintenanceCheck(CheckBox checkBox, boolean checked) {
        String o = checked ? "Y" : "N";
        // Checkboxes not listed here are ignored.
        switch (checkBox.getId()) {
            case R.id.checkMaintenanceSewer:
                data().oWater = o;
                break;
            case R.id.checkMaintenanceGas:
                data().oGas = o;
                break;
            case R.id.checkMaintenanceElec:
                data().oElectriCity = o;
                break;
            case R.id.checkMaintenanceTV:
                data().oTv = o;
                break;
            case R.id.checkMaintenanceInternet:
                data().oInternet = o;
                break;
        }
    }

    @Optional
    @OnCheckedChanged
    public void onNaverOneroomCheck(CheckBox checkBox, boolean checked) {
        String o = checked ? "Y" : "N";
        switch (checkBox.getId()) {
            case R.id.checkOneroomRoad:
                data().oMainRoad = o;
                break;
            case R.id.checkOneroomPet:
                data().oPet = o;
                break;
            case R.id.checkOneroomElevator:
                data().oElevator = o;
                break;
            case R.id.checkOneroomNew:
                data().oNewBuild = o;
                break;
            case R.id.checkOneroomFull:
                data().oFullOption = o;
                break;
            case R.id.checkOneroomPark:
                data().oParking = o;
                break;
        }
    }

    /** 사용승인일 typed by date instead of by the year, month and day lists. */
    @Optional
    @OnClick
    public void btnSearchBDateClk() {
        // The picker is given the inner edit. The text listener from setupInputs then stores
        // completionDate from whatever text the edit receives.
        naverActivity.showDatePicker(naverActivity, etConstructionDate.edit);
    }

    @Optional
    @OnClick
    public void btnAddr1ViewClk() {
        // The dialog is shown in the child fragment manager, so it belongs to this fragment.
        DlgAddrNaverEx.newInstance("").show(getChildFragmentManager(), "");
    }

    @Optional
    @OnClick
    public void btnAddr2ViewClk() {
        DlgAddrNaverEx2.newInstance("").show(getChildFragmentManager(), "");
    }

    @Optional
    @OnClick
    public void checkTempAddrExClk() {
        DlgAddrNaverEx3.newInstance("").show(getChildFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result or a result without data changes nothing.
        if (resultCode != Activity.RESULT_OK || intent == null) return;
        switch (requestCode) {
            // AcvNaverTempAddrMap: the point picked for a temporary address.
            case 41: {
                // Missing coordinates read as 0.0.
                double lat = intent.getDoubleExtra("LAT", 0.0d);
                double lng = intent.getDoubleExtra("LNG", 0.0d);
                data().lat = "" + lat;
                data().lng = "" + lng;
                String addr = intent.getStringExtra("ADDR");
                // The returned address is shown when present; otherwise the coordinates are shown.
                textTempMap.setText(App.isNotBlankOrZero(addr) ? addr : lat + ", " + lng);
            }
            break;
            // AcvNaverCheckArea: the register's areas replace the entered ones.
            case 42: {
                Article d = data();
                String v = intent.getStringExtra("Area");
                // An area replaces the stored one only when it is non-blank and non-zero, so areas
                // the register lacks keep their entered values. Both the data field and the view
                // are set.
                if (App.isNotBlankOrZero(v)) {
                    d.area = v;
                    ViewUtils.setDecimalValue(etSupplyArea, v);
                }
                v = intent.getStringExtra("DedicatedArea");
                if (App.isNotBlankOrZero(v)) {
                    d.dedicatedArea = v;
                    ViewUtils.setDecimalValue(etDedicatedArea, v);
                }
                v = intent.getStringExtra("GrossArea");
                if (App.isNotBlankOrZero(v)) {
                    d.grossArea = v;
                    ViewUtils.setDecimalValue(etGrossArea, v);
                }
                v = intent.getStringExtra("GroundArea");
                if (App.isNotBlankOrZero(v)) {
                    d.groundArea = v;
                    ViewUtils.setDecimalValue(etGroundArea, v);
                }
                v = intent.getStringExtra("BuildingArea");
                if (App.isNotBlankOrZero(v)) {
                    d.buildingArea = v;
                    // The register's building area goes into etStructureArea, the field bound to
                    // buildingArea.
                    ViewUtils.setDecimalValue(etStructureArea, v);
                }
            }
            break;
        }
    }
}
