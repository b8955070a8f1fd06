/*
 * Base activity for creating or editing a property offer: it holds the shared form widgets bound
 * with ButterKnife, copies their input into dataModel through listeners installed by
 * setupInputListeners, and swaps in a per-type form fragment chosen from a numeric type code by
 * dispatchOfferType or dispatchOfferTypeWithFlags. Address entry runs through a FragSelectAddr
 * pushed onto the back stack; its listener rebuilds the address chips in loAddr, stores the
 * address in dataModel and may request a building list. Gallery photos are turned upright by their
 * EXIF orientation, written as JPEG and uploaded; upload replies fill attachments and the matching
 * imageViews slot, and a long press lets the user drag photos into a new order. Server replies for
 * listing quotas and building lists are parsed in handleLimitResponse and handleApartListResponse,
 * with checkKind linking a quota request to its reply.
 */
package com.evbetia.estatepro;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnDragListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartDetail;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiSendNotifierConfig;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgBuildingDetailList;
import com.evbetia.estatepro.fragment.FragOfferMineSendNotifier;
import com.evbetia.estatepro.fragment.FragSelectAddr;
import com.evbetia.estatepro.fragmine.FragOfferMine;
import com.evbetia.estatepro.fragmine.FragOfferMineCountryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachLease;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryLease;
import com.evbetia.estatepro.fragmine.FragOfferMinePensionLease;
import com.evbetia.estatepro.fragmine.FragOfferMineRedev;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreLease;
import com.evbetia.estatepro.fragmine.ApartTicketDealFragment;
import com.evbetia.estatepro.fragmine.ApartTicketLeaseFragment;
import com.evbetia.estatepro.fragmine.BuildingCondoDealFragment;
import com.evbetia.estatepro.fragmine.BuildingCondoLeaseFragment;
import com.evbetia.estatepro.fragmine.BuildingDealFragment;
import com.evbetia.estatepro.fragmine.BuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.CountryLeaseFragment;
import com.evbetia.estatepro.fragmine.FlatDealOfferFragment;
import com.evbetia.estatepro.fragmine.FlatFactoryDealOfferFragment;
import com.evbetia.estatepro.fragmine.FlatFactoryLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.FlatLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.GardenDealOfferFragment;
import com.evbetia.estatepro.fragmine.GardenLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.GoshiwonDealOfferFragment;
import com.evbetia.estatepro.fragmine.GoshiwonLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.LandDealOfferFragment;
import com.evbetia.estatepro.fragmine.LandLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.MultiDealOfferFragment;
import com.evbetia.estatepro.fragmine.MultiLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.OfficeDealOfferFragment;
import com.evbetia.estatepro.fragmine.OfferMineApartDealFragment;
import com.evbetia.estatepro.fragmine.OfferMineApartLeaseFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficeLeaseFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelDealFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelLeaseFragment;
import com.evbetia.estatepro.fragmine.OfficetelTicketFragment;
import com.evbetia.estatepro.fragmine.OfficetelTicketLeaseFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingDealFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.OneroomDealFragment;
import com.evbetia.estatepro.fragmine.OneroomLeaseFragment;
import com.evbetia.estatepro.fragmine.PensionDealFragment;
import com.evbetia.estatepro.fragmine.VillaDealOfferFragment;
import com.evbetia.estatepro.fragmine.VillaLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.WarehouseDealOfferFragment;
import com.evbetia.estatepro.fragmine.WarehouseLeaseOfferFragment;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Relies on dataModel, count, apiClient, progressDialog, requestApi and the upload helpers
 * inherited from AcvBase; none of them are declared here.
 */
public abstract class AcvOfferBase extends AcvBase {

    public ApiSendNotifierConfig sendNotifierConfig;
    /**
     * Form fragment for the current type code, assigned by the loadType methods and
     * showRedevFragment. The address callbacks, the lot-field focus listeners and
     * onCheckMeasureType call into it, so it must be set before any of those can fire.
     */
    protected FragOfferMine offerFragment;
    /**
     * Set from the PATH extra on request 1 and read again in onUploadResponse, which shows this
     * same local file in the next free photo slot.
     */
    protected File uploadFile;
    /**
     * Latest address selector pushed on the back stack; every push, from onLocation or from a
     * chip, replaces this reference.
     */
    protected FragSelectAddr addrFragment;
    protected FragOfferMineSendNotifier sendNotifierFragment;

    @BindView(R.id.btnSaveNaver)
    public Button btnSaveNaver;
    @BindView(R.id.btnSaveNoti)
    public Button btnSaveNoti;
    /**
     * check11 and check12 start the recommend and sales quota checks through requestSalesCount;
     * handleLimitResponse unchecks them again when the server reports no room left.
     */
    @BindView(R.id.check11)
    public CheckBox check11;
    @BindView(R.id.check12)
    public CheckBox check12;
    @BindView(R.id.check13)
    public CheckBox check13;
    @BindView(R.id.check14)
    public CheckBox check14;
    /**
     * check15 is cleared whenever the state spinner or the public-state spinner moves away from
     * position 2, and also when a sales listing is granted.
     */
    @BindView(R.id.check15)
    public CheckBox check15;
    /**
     * check21 to check23 pick the transaction kind; resetOfferType hides 22 and 23 and checks 21,
     * while showCheck22And23 makes 22 and 23 visible again.
     */
    @BindView(R.id.check21)
    public RadioButton check21;
    @BindView(R.id.check22)
    public RadioButton check22;
    @BindView(R.id.check23)
    public RadioButton check23;
    @BindView(R.id.checkBuildYN)
    public CheckBox checkBuildYN;
    /**
     * Through onAddrChange, checkBunji1 stores oldNewBunjiType "2" (two lot fields) and
     * checkBunji2 stores "1" (one lot field).
     */
    @BindView(R.id.checkBunji1)
    public RadioButton checkBunji1;
    @BindView(R.id.checkBunji2)
    public RadioButton checkBunji2;
    @BindView(R.id.checkM)
    public RadioButton checkM;
    @BindView(R.id.checkP)
    public RadioButton checkP;
    @BindView(R.id.checkPrivate)
    public CheckBox checkPrivate;
    @BindView(R.id.checkPublicHomepage)
    public CheckBox checkPublicHomepage;
    @BindView(R.id.checkShowDong)
    public CheckBox checkShowDong;
    @BindView(R.id.checkShowEquip)
    public CheckBox checkShowEquip;
    @BindView(R.id.checkShowFloor)
    public CheckBox checkShowFloor;
    /**
     * Typed move-in date; it is not focusable and is filled only through the month picker, and it
     * is enabled only while radioAvail2 is chosen.
     */
    @BindView(R.id.etAvailDate)
    public EditText etAvailDate;
    /**
     * Single lot field shown for bunji type "1"; loBunji2 holds the two-field variant shown for
     * type "2". Special types hide it in both dispatch methods.
     */
    @BindView(R.id.etBunji1)
    public ComponentEditText etBunji1;
    @BindView(R.id.etBunyang)
    public ComponentEditText etBunyang;
    /**
     * etDetail feeds dataModel.content and etDetailNaver feeds homePageContent, one keystroke at a
     * time.
     */
    @BindView(R.id.etDetail)
    public EditText etDetail;
    @BindView(R.id.etDetailNaver)
    public EditText etDetailNaver;
    @BindView(R.id.etEnvCulture)
    public ComponentEditText etEnvCulture;
    @BindView(R.id.etEnvEtc)
    public ComponentEditText etEnvEtc;
    @BindView(R.id.etEnvFund)
    public ComponentEditText etEnvFund;
    @BindView(R.id.etEnvLiving)
    public ComponentEditText etEnvLiving;
    @BindView(R.id.etEnvMedical)
    public ComponentEditText etEnvMedical;
    @BindView(R.id.etEnvMetro)
    public ComponentEditText etEnvMetro;
    @BindView(R.id.etEnvPark)
    public ComponentEditText etEnvPark;
    @BindView(R.id.etEnvPublic)
    public ComponentEditText etEnvPublic;
    @BindView(R.id.etEnvRoad)
    public ComponentEditText etEnvRoad;
    @BindView(R.id.etEnvSchool)
    public ComponentEditText etEnvSchool;
    @BindView(R.id.etExpireDate)
    public ComponentEditText etExpireDate;
    @BindView(R.id.etExpireDealDate)
    public ComponentEditText etExpireDealDate;
    @BindView(R.id.etFeature)
    public EditText etFeature;
    @BindView(R.id.etInstallCooler)
    public ComponentEditText etInstallCooler;
    @BindView(R.id.etInstallEtc)
    public ComponentEditText etInstallEtc;
    @BindView(R.id.etInstallLiving)
    public ComponentEditText etInstallLiving;
    @BindView(R.id.etInstallSecurity)
    public ComponentEditText etInstallSecurity;
    @BindView(R.id.etInstallWindow)
    public ComponentEditText etInstallWindow;
    /**
     * etLotNum and etLotNum2 feed locationOne and locationTwo, form the lot part of
     * buildAddressString, and ask the form to re-check its ucode when they lose focus.
     */
    @BindView(R.id.etLotNum)
    public EditText etLotNum;
    @BindView(R.id.etLotNum2)
    public EditText etLotNum2;
    @BindView(R.id.etOldLocation)
    public ComponentEditText etOldLocation;
    @BindView(R.id.etOption)
    public ComponentEditText etOption;
    @BindView(R.id.etOwner)
    public ComponentEditText etOwner;
    @BindView(R.id.etOwnerHP)
    public ComponentEditTextPhone etOwnerHP;
    @BindView(R.id.etOwnerMemo)
    public EditText etOwnerMemo;
    @BindView(R.id.etOwnerTel)
    public ComponentEditTextPhone etOwnerTel;
    @BindView(R.id.etPremium)
    public ComponentEditText etPremium;
    @BindView(R.id.etPublicLocation)
    public ComponentEditText etPublicLocation;
    @BindView(R.id.etTenant)
    public ComponentEditText etTenant;
    @BindView(R.id.etTenantHP)
    public ComponentEditTextPhone etTenantHP;
    @BindView(R.id.etTenantMemo)
    public EditText etTenantMemo;
    @BindView(R.id.etTenantTel)
    public ComponentEditTextPhone etTenantTel;
    @BindView(R.id.etTheme)
    public ComponentEditText etTheme;
    /**
     * img1 to img10 are matched to imageViews and attachments by the number in their resource
     * entry name inside ImageDragListener, so imgN must sit at index N-1.
     */
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img10)
    public ImageView img10;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.img5)
    public ImageView img5;
    @BindView(R.id.img6)
    public ImageView img6;
    @BindView(R.id.img7)
    public ImageView img7;
    @BindView(R.id.img8)
    public ImageView img8;
    @BindView(R.id.img9)
    public ImageView img9;
    /**
     * Holds the clickable address chips; each chip reopens the address selector at its own level.
     */
    @BindView(R.id.loAddr)
    public LinearLayout loAddr;
    @BindView(R.id.loBunji2)
    public ConstraintLayout loBunji2;
    @BindView(R.id.loEnv)
    public LinearLayout loEnv;
    @BindView(R.id.loEquip)
    public LinearLayout loEquip;
    @BindView(R.id.loMovingExpire)
    public LinearLayout loMovingExpire;
    @BindView(R.id.radioAddrType)
    public RadioGroup radioAddrType;
    @BindView(R.id.radioAvail1)
    public RadioButton radioAvail1;
    @BindView(R.id.radioAvail2)
    public RadioButton radioAvail2;
    @BindView(R.id.radioPhoto1)
    public RadioButton radioPhoto1;
    @BindView(R.id.radioPhoto2)
    public RadioButton radioPhoto2;
    /**
     * Assignee choice; its positions are shifted by one against CodeTable.mappedItems.
     */
    @BindView(R.id.spinnerAssigned)
    public ComponentSpinner spinnerAssigned;
    @BindView(R.id.spinnerAvailDate)
    public EasySpinner spinnerAvailDate;
    /**
     * Public-state choice whose position, together with checkPublicHomepage, decides
     * dataModel.openFacing.
     */
    @BindView(R.id.spinnerCPublic)
    public ComponentSpinnerCustom spinnerCPublic;
    @BindView(R.id.spinnerLocationType)
    public ComponentSpinner spinnerLocationType;
    /**
     * Offer state; the selected label text is stored as uniMadiState, and the sales quota check
     * forces its position to 1 or 0.
     */
    @BindView(R.id.spinnerState)
    public ComponentSpinner spinnerState;
    /**
     * Prompt shown before any address chips exist; it is hidden as soon as chips are added and
     * reused for the message asking for a deeper address.
     */
    @BindView(R.id.textLocation)
    public TextView textLocation;
    @BindView(R.id.textTicketDealSum)
    public ComponentEditText textTicketDealSum;
    @BindView(R.id.titleAddrType)
    public TextView titleAddrType;

    /**
     * When true, showPublicLocation leaves etPublicLocation hidden; hidePublicLocation only
     * changes the view and never sets this flag.
     */
    public boolean publicLocationHidden = false;
    public boolean noticeEnabled = false;
    /**
     * 0 makes each loadType method build the deal fragment; any other value builds the lease
     * fragment and is handed to its factory. resetOfferType sets it back to 0.
     */
    public int offerType = 0;

    /**
     * One listener shared by every address selector this activity opens, including selectors
     * opened from chips built inside these callbacks, so nested selections also report back here.
     */
    protected FragSelectAddr.SelectListener addrSelectListener = new FragSelectAddr.SelectListener() {

        // Accepts the selection only when info.code has nine or more characters; a shorter code
        // keeps the selector open and clears the stored address. Both branches end by asking the
        // form to re-check its ucode.
        @Override
        public void onAddrSelected(AddressInfo info) {

            // 법정동까지 선택
            if (info.code.length() >= 9) {
                // Chips are rebuilt from info.labels, skipping blank ones; each chip keeps its
                // label index i, so a tap reopens the selector at that level even when earlier
                // labels were skipped.
                textLocation.setVisibility(View.GONE);
                loAddr.removeAllViews();
                for (int i = 0; i < info.labels.size(); i++) {
                    String label = info.labels.get(i);
                    if (App.isNotBlankOrZero(label)) {
                        ItemFindAddrForOffer item = new ItemFindAddrForOffer(
                                AcvOfferBase.this, i, label);
                        // A chip tap builds a fresh selector from the current dataModel at the
                        // chip's level, wires it to this same listener and pushes it with
                        // animations onto the back stack, so back closes it again.
                        item.setOnClickListener(view -> {
                            addrFragment = FragSelectAddr.fromAddrData(
                                    AcvOfferBase.this, dataModel, item.position);
                            addrFragment.setListener(addrSelectListener);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.setCustomAnimations(
                                    R.anim.enter_new_frag, R.anim.enter_old_frag,
                                    R.anim.exit_new_frag, R.anim.exit_old_frag);
                            ft.replace(R.id.loFragLocation, addrFragment);
                            ft.addToBackStack("");
                            ft.commit();
                        });
                        loAddr.addView(item);
                    }
                }
                // The address is stored first, then the selector on top of the back stack is
                // popped and both lot fields are emptied, so a new region never keeps the old lot
                // numbers.
                dataModel.setAddress(info);
                getSupportFragmentManager().popBackStack();
                setLotNumbers("", "");
                // Only special types need a building list for the new ucode; other types go on
                // with the address alone.
                if (isSpecialOfferType()) {
                    requestBuildingList();
                }
            }
            // 시/구 까지 선택
            else {
                Toast.makeText(AcvOfferBase.this, "법정동까지는 선택해 주세요",
                        Toast.LENGTH_SHORT).show();
                // The selector stays on screen here, since only the accepted branch pops the back
                // stack.
                textLocation.setText("법정동까지는 선택해 주세요");
                dataModel.setAddress(null);
            }

            // Runs after both branches, so the form re-checks its ucode even after a rejected
            // selection.
            offerFragment.checkUcode();
        }

        // Called when the region has no buildings of the current type. The address is still
        // stored, and the form is cleared through clearForm.
        @Override
        public void onAddrFallback(AddressInfo info) {
            // Chips are rebuilt exactly as in onAddrSelected, with each chip reopening the
            // selector at its label index.
            textLocation.setVisibility(View.GONE);
            loAddr.removeAllViews();
            for (int i = 0; i < info.labels.size(); i++) {
                String label = info.labels.get(i);
                if (App.isNotBlankOrZero(label)) {
                    ItemFindAddrForOffer item = new ItemFindAddrForOffer(AcvOfferBase.this, i, label);
                    item.setOnClickListener(view -> {
                        addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, item.position);
                        addrFragment.setListener(addrSelectListener);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
                                R.anim.exit_new_frag, R.anim.exit_old_frag);
                        ft.replace(R.id.loFragLocation, addrFragment);
                        ft.addToBackStack("");
                        ft.commit();
                    });
                    loAddr.addView(item);
                }
            }

            // Unlike onAddrSelected, no building list is requested: the region is known to have
            // none of the current type.
            dataModel.setAddress(info);
            setLotNumbers("", "");
            // The message is picked from count: 118/578 officetel, 116/577 apartment, 117/579
            // mixed-use. Any other count shows no toast but still reaches clearForm.
            int count = AcvOfferBase.this.count;
            if (count == 118 || count == 578) {
                Toast.makeText(AcvOfferBase.this,
                        "해당 지역에 오피스텔이 없습니다.", Toast.LENGTH_SHORT).show();
            } else if (count == 116 || count == 577) {
                Toast.makeText(AcvOfferBase.this,
                        "해당 지역에 아파트가 없습니다.", Toast.LENGTH_SHORT).show();
            } else if (count == 117 || count == 579) {
                Toast.makeText(AcvOfferBase.this,
                        "해당 지역에 주상복합이 없습니다.", Toast.LENGTH_SHORT).show();
            }
            // The form is cleared before the selector is popped, so the user comes back to an
            // empty form for the new region.
            offerFragment.clearForm();
            getSupportFragmentManager().popBackStack();
        }

        // Receives the chosen building together with the whole option list it came from, so the
        // form can show both without a new server request.
        @Override
        public void onApartSelected(ApiApartList.OptionItem opt, AddressInfo info,
                                    ArrayList<ApiApartList.OptionItem> list, int selectedIndex) {
            textLocation.setVisibility(View.GONE);
            loAddr.removeAllViews();
            for (int i = 0; i < info.labels.size(); i++) {
                String label = info.labels.get(i);
                if (App.isNotBlankOrZero(label)) {
                    ItemFindAddrForOffer item = new ItemFindAddrForOffer(AcvOfferBase.this, i, label);
                    item.setOnClickListener(view -> {
                        addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, item.position);
                        addrFragment.setListener(addrSelectListener);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
                                R.anim.exit_new_frag, R.anim.exit_old_frag);
                        ft.replace(R.id.loFragLocation, addrFragment);
                        ft.addToBackStack("");
                        ft.commit();
                    });
                    loAddr.addView(item);
                }
            }

            // The building name comes from the option string and is set before setAddress, then
            // the lot fields are cleared and the selector is popped.
            dataModel.building = opt.optionString;
            dataModel.setAddress(info);
            setLotNumbers("", "");
            getSupportFragmentManager().popBackStack();

            // listTitle takes the current uCode, the same value handleApartListResponse uses.
            offerFragment.listTitle = dataModel.uCode;
            // The old list object is emptied before the field is pointed at the caller's list, so
            // any other holder of the old list now sees it empty.
            apartList.clear();
            apartList = list;
            // The form receives the list first and then the selection, with true passed as the
            // second argument.
            offerFragment.onApartListLoaded(list);
            offerFragment.onApartSelected(opt, true);
        }

    };

    /**
     * Photo slots in display order; the code expects index n to be the view named img(n+1).
     */
    protected ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Uploaded photos kept in the same order as imageViews; its size is the index of the next free
     * slot, and the gallery path stops adding once ten are reached.
     */
    protected ArrayList<Attachment> attachments = new ArrayList<>();
    protected boolean isInitial = true;
    /** Resource entry name of the image a drag started on (e.g. "img3"); read on drop. */
    protected String endpoint;
    /**
     * Last position chosen in spinnerCPublic (0, 1 or 2); onPublicHomepage reads it to pick
     * openFacing when the homepage box changes.
     */
    private int publicStateIndex = 0;
    /**
     * Either "recommend" or "sales", set just before requestSalesCount; it is sent as Type and
     * decides which counters handleLimitResponse reads from the reply.
     */
    protected String checkKind = "";
    /**
     * When set, a full quota still grants the listing, only without the remaining-count toast.
     */
    protected boolean allowOverSales = false;
    protected boolean allowOverRecommend = false;
    /**
     * Building options last loaded for the current address; handleApartListResponse refills it in
     * place, onApartSelected swaps in the caller's list.
     */
    public ArrayList<ApiApartList.OptionItem> apartList = new ArrayList<>();
    public ArrayList<String> addressList = new ArrayList<>();
    /**
     * These lists mirror the comma-separated picks stored in dataModel and are passed to
     * DlgBuildingDetailList as the current selection when a picker opens.
     */
    public ArrayList<String> themeList = new ArrayList<>();
    public ArrayList<String> coolerFacilityList = new ArrayList<>();
    public ArrayList<String> livingFacilityList = new ArrayList<>();
    public ArrayList<String> securityFacilityList = new ArrayList<>();
    public ArrayList<String> otherFacilityList = new ArrayList<>();
    public ArrayList<String> verandaList = new ArrayList<>();
    public boolean isSaved = false;
    public boolean isLoaded = false;
    /** Simple form (customer entry): the forms hide their detail fields and show the monthly rent. */
    public boolean isSimpleMode = false;
    /** Editing an offer that already exists: no duplicate checks, loaded fields are kept. */
    public boolean isEditMode = false;
    /** Keeps the next dong list from clearing the building fields; cleared once a list arrives. */
    public boolean autoLoadDisabled = false;
    /** Drops one Naver detail reply whose pyeong types include the stored one. */
    public boolean checkNaverDuplicate = false;
    public boolean lastSelectionValid = false;

    /**
     * Maps an EXIF orientation to a matrix: plain turns use setRotate, mirrored orientations add
     * postScale(-1, 1) after the turn. NORMAL and unknown values return the source untouched;
     * otherwise a new bitmap is built and the source is recycled, so callers must use only the
     * returned bitmap. Example: ROTATE_90 on a 4000x3000 bitmap yields 3000x4000. An
     * OutOfMemoryError yields null and leaves the source unrecycled.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL: {
                return source;
            }
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                matrix.setScale(-1, 1);
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_180: {
                matrix.setRotate(180);
                break;
            }

            // A 180-degree turn followed by a horizontal mirror gives the vertical flip.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            }

            // Transpose and transverse are a 90 or -90 degree turn followed by a horizontal
            // mirror.
            case ExifInterface.ORIENTATION_TRANSPOSE: {
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_90: {
                matrix.setRotate(90);
                break;
            }

            case ExifInterface.ORIENTATION_TRANSVERSE: {
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            }

            case ExifInterface.ORIENTATION_ROTATE_270: {
                matrix.setRotate(-90);
                break;
            }

            default: {
                return source;
            }
        }

        try {
            // The matrix is applied to the full source rectangle, so width and height swap for
            // quarter turns; the true flag filters the resampled pixels.
            Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                    true);
            source.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the dong name and code, then rebuilds the chips from dataModel's siDo, guGun, bDong
     * and dong rather than from a label list. Each chip opens the selector at level 0 to 3, an
     * empty level shows a placeholder, and the dong chip is added only once bDong is set.
     */
    public void addAddressButtons(String dong, String code) {
        dataModel.dongCode = code;
        dataModel.dong = dong;
        // uCode is extended only while it is exactly nine characters long, so a second call after
        // a non-empty code has been appended does not append again; a nine-character uCode plus a
        // two-character code gives eleven characters.
        if (dataModel.uCode.length() == 9) {
            dataModel.uCode += code;
        }
        this.loAddr.removeAllViews();

        // Chip 0 shows siDo, or the placeholder when siDo is empty; chips 1 and 2 follow the same
        // rule for guGun and bDong.
        ItemFindAddrForOffer item1 = new ItemFindAddrForOffer(this, 0, dataModel.siDo);
        if (App.isEmptyOrZero(dataModel.siDo)) {
            item1.setText("시/도");
        }
        item1.setOnClickListener(view -> {
            addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, 0);
            addrFragment.setListener(addrSelectListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            ft.replace(R.id.loFragLocation, addrFragment);
            ft.addToBackStack("");
            ft.commit();
        });
        this.loAddr.addView(item1);


        ItemFindAddrForOffer item2 = new ItemFindAddrForOffer(this, 1, dataModel.guGun);
        if (App.isEmptyOrZero(dataModel.guGun)) {
            item2.setText("구/군");
        }
        item2.setOnClickListener(view -> {
            addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, 1);
            addrFragment.setListener(addrSelectListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            ft.replace(R.id.loFragLocation, addrFragment);
            ft.addToBackStack("");
            ft.commit();
        });
        this.loAddr.addView(item2);


        ItemFindAddrForOffer item3 = new ItemFindAddrForOffer(this, 2, dataModel.bDong);
        if (App.isEmptyOrZero(dataModel.bDong)) {
            item3.setText("법정동");
        }
        item3.setOnClickListener(view -> {
            addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, 2);
            addrFragment.setListener(addrSelectListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
            ft.replace(R.id.loFragLocation, addrFragment);
            ft.addToBackStack("");
            ft.commit();
        });
        this.loAddr.addView(item3);

        if (App.isNotBlankOrZero(dataModel.bDong)) {
            ItemFindAddrForOffer item4 = new ItemFindAddrForOffer(this, 3, dataModel.dong);
            if (App.isEmptyOrZero(dataModel.dong)) {
                item4.setText("행정동");
            }
            item4.setOnClickListener(view -> {
                addrFragment = FragSelectAddr.fromAddrData(AcvOfferBase.this, dataModel, 3);
                addrFragment.setListener(addrSelectListener);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
                ft.replace(R.id.loFragLocation, addrFragment);
                ft.addToBackStack("");
                ft.commit();
            });
            this.loAddr.addView(item4);
        }
        // Three chips are always added above, so reaching this point always hides textLocation.
        if (this.loAddr.getChildCount() > 0) {
            textLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Setting the text also fires the lot-field watchers from setupInputListeners, so locationOne
     * and locationTwo follow the new values.
     */
    public void setLotNumbers(String eng, String kor) {
        etLotNum.setText(eng);
        etLotNum2.setText(kor);
    }

    // "2": 지번 두 칸 입력, "1": 한 칸 입력
    protected void updateBunjiVisibility() {
        // Either view may be absent in a given layout. Then nothing changes. oldNewBunjiType must
        // not be null, since switching on a null String throws, and any value other than "1" or
        // "2" leaves visibility as it is.
        if (loBunji2 != null && etBunji1 != null) {
            switch (dataModel.oldNewBunjiType) {
                case "2":
                    loBunji2.setVisibility(View.VISIBLE);
                    etBunji1.setVisibility(View.GONE);
                    break;
                case "1":
                    etBunji1.setVisibility(View.VISIBLE);
                    loBunji2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Each loadType method only assigns offerFragment; the dispatch methods commit it. Some, like
     * this one, also hide etPublicLocation after dispatch has shown it.
     */
    protected void loadTypeAFragment() {
        this.hidePublicLocation();
        offerFragment = offerType == 0 ? OfferMineApartDealFragment.newApartDealInstance(this)
                : OfferMineApartLeaseFragment.newApartLeaseInstance(this, offerType);
    }

    protected void loadTypeBFragment() {
        this.hidePublicLocation();
        offerFragment = offerType == 0 ? ApartTicketDealFragment.newInstance(this)
                : ApartTicketLeaseFragment.newInstance(this, offerType);
    }

    /**
     * Loaders without a hidePublicLocation call leave etPublicLocation as showPublicLocation set
     * it.
     */
    protected void loadTypeGFragment() {
        offerFragment = offerType == 0 ? BuildingDealFragment.newInstance(this)
                : BuildingLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeHFragment() {
        offerFragment = offerType == 0 ? BuildingCondoDealFragment.newInstance(this)
                : BuildingCondoLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeIFragment() {
        offerFragment = offerType == 0 ? FragOfferMineCountryDeal.newInstance(this)
                : CountryLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeJFragment() {
        offerFragment = offerType == 0 ? FragOfferMineDetachDeal.newInstance(this)
                : FragOfferMineDetachLease.newInstance(this, offerType);
    }

    /**
     * Cancel has no listener and only closes the dialog; the exit button finishes the activity and
     * then applies the exit animation, which has to come right after finish to take effect.
     */
    protected void showExitWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("경고");
        builder.setMessage("지금 나가면 변경사항이 적용되지 않습니다.");
        builder.setNegativeButton("취소", null);
        builder.setPositiveButton("나가기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                overridePendingTransition(R.anim.exit_new, R.anim.exit_old);
            }
        });
        builder.show();
    }

    protected void loadTypeLFragment() {
        offerFragment = offerType == 0 ? FragOfferMineFactoryDeal.newInstance(this)
                : FragOfferMineFactoryLease.newInstance(this, offerType);
    }

    protected void loadTypeMFragment() {
        offerFragment = offerType == 0 ? FlatDealOfferFragment.create(this)
                : FlatLeaseOfferFragment.create(this, offerType);
    }

    /**
     * Both factories receive false as their last argument, unlike the other loaders.
     */
    protected void loadTypeNFragment() {
        offerFragment = offerType == 0 ? FlatFactoryDealOfferFragment.create(this, false)
                : FlatFactoryLeaseOfferFragment.create(this, offerType, false);
    }

    protected void loadTypeOFragment() {
        offerFragment = offerType == 0 ? GardenDealOfferFragment.create(this)
                                       : GardenLeaseOfferFragment.create(this, offerType);
    }

    protected void loadTypePFragment() {
        offerFragment = offerType == 0 ? GoshiwonDealOfferFragment.create(this)
                : GoshiwonLeaseOfferFragment.create(this, offerType);
    }

    /**
     * Packs attachments, the start page and the URL flag under ARRAY, PAGE and IS_URL and opens
     * AcvOfferImagePager with request code 100.
     */
    protected void openImagePager(ArrayList<Attachment> list, int page,
                                  boolean isUrl) {
        Bundle b = new Bundle();
        b.putSerializable("ARRAY", attachments);
        b.putInt("PAGE", page);
        b.putBoolean("IS_URL", isUrl);
        startActivityForResultWithBundle(AcvOfferImagePager.class, 100, b);
    }

    protected void loadTypeRFragment() {
        offerFragment = offerType == 0 ? LandDealOfferFragment.create(this)
                : LandLeaseOfferFragment.create(this, offerType);
    }

    /**
     * Dispatch calls this before loading, so after resetOfferType only the redev types end with
     * these two options hidden.
     */
    protected void showCheck22And23() {
        check22.setVisibility(View.VISIBLE);
        check23.setVisibility(View.VISIBLE);
    }

    protected void loadTypeTFragment() {
        offerFragment = offerType == 0 ? MultiDealOfferFragment.create(this)
                : MultiLeaseOfferFragment.create(this, offerType);
    }

    protected void loadTypeUFragment() {
        offerFragment = offerType == 0 ? OfficeDealOfferFragment.create(this)
                : OfferMineOfficeLeaseFragment.newOfficeLeaseInstance(this, offerType);
    }

    protected void loadTypeVFragment() {
        this.hidePublicLocation();
        offerFragment = offerType == 0 ? OfferMineOfficetelDealFragment.newOfficetelDealInstance(this)
                : OfferMineOfficetelLeaseFragment.newOfficetelLeaseInstance(this, offerType);
    }

    protected void loadTypeWFragment() {
        this.hidePublicLocation();
        offerFragment = offerType == 0 ? OfficetelTicketFragment.newInstance(this)
                : OfficetelTicketLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeXFragment() {
        offerFragment = offerType == 0 ? OneroomDealFragment.newInstance(this)
                : OneroomLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeYFragment() {
        offerFragment = offerType == 0 ? OneroomBuildingDealFragment.newInstance(this)
                : OneroomBuildingLeaseFragment.newInstance(this, offerType);
    }

    protected void loadTypeZFragment() {
        offerFragment = offerType == 0 ? PensionDealFragment.newInstance(this)
                : FragOfferMinePensionLease.newInstance(this, offerType);
    }

    /**
     * Dispatch runs this before choosing a form; loaders that call hidePublicLocation hide the
     * field again afterwards.
     */
    protected void showPublicLocation() {
        if (!publicLocationHidden) {
            if (etPublicLocation != null) {
                etPublicLocation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the reply for a single local file: the image is bound to imageViews at index
     * attachments.size() before the attachment is added, so it fills the next free slot. Example:
     * with two photos it goes to imageViews.get(2) and attachments grows to three. A failure such
     * as a missing FileName_1 or no free slot is printed, and steps after it are skipped.
     */
    @Override
    protected void onUploadResponse(String response) {
        super.onUploadResponse(response);
        if (checkResultValid(response)) {
            try {
                DebugLog.logDebug("Tag", "API : " + response);
                JSONObject ret = new JSONObject(response);
                String fileName = ret.getString("FileName_1");
                // apiClient is pointed at the slot with id() and then loads into it; the source
                // here is the local file just uploaded, so nothing is downloaded.
                com.androidquery.AbstractAQuery binder = apiClient;
                binder.id(imageViews.get(attachments.size()));
                ((com.androidquery.AQuery) binder).image(uploadFile, 0);
                Attachment attachment = new Attachment(fileName);
                attachment.path = uploadFile.getPath();
                attachments.add(attachment);
                dataModel.images.add(fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resetOfferType runs first, so the redev form always starts with offerType 0 and only check21
     * visible.
     */
    protected void showRedevFragment() {
        resetOfferType();
        check21.setChecked(true);
        offerFragment = FragOfferMineRedev.newInstance(this);
    }

    protected void loadTypeCFragment() {
        offerFragment = offerType == 0 ? FragOfferMineStoreDeal.newInstance(this)
                : FragOfferMineStoreLease.newInstance(this, offerType);
    }

    /**
     * Handles gallery uploads: the attachment is added first and size()-1 then addresses its slot,
     * the same slot onUploadResponse would fill. The slot shows the server thumbnail and gets the
     * long-click and drag listeners that make it movable. finishFlag is only handed to the
     * superclass.
     */
    @Override
    protected void onImageUploadResponse(String response, File original, int finishFlag) {
        super.onImageUploadResponse(response, original, finishFlag);
        if (checkResultValid(response)) {
            try {
                DebugLog.logDebug("Tag", "API : " + response);
                JSONObject ret = new JSONObject(response);
                String fileName = ret.getString("FileName_1");
                String thumbName = ret.getString("NewPhotoThumb");
                String url = ret.getString("Url");
                Attachment attachment = new Attachment(fileName, thumbName, original);
                // kind holds the returned Url and path holds the thumbnail name for this
                // attachment.
                attachment.kind = url;
                attachment.path = thumbName;
                attachments.add(attachment);
                dataModel.images.add(fileName);

                ImageView view = imageViews.get(attachments.size() - 1);
                com.androidquery.AbstractAQuery binder = apiClient;
                // image(url, memCache, fileCache, targetWidth, fallbackId, preset, animation):
                // both caches on, no_image_public as fallback and placeholder, and a fade-in once
                // loaded.
                binder.id(view);
                ((com.androidquery.AQuery) binder).image(thumbName, true, true, 0,
                        R.drawable.no_image_public,
                        BitmapFactory.decodeResource(getResources(),
                                R.drawable.no_image_public), AQuery.FADE_IN);

                view.setOnLongClickListener(new ImageLongClickListener());
                view.setOnDragListener(new ImageDragListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Among the loaders, only this one reveals checkShowDong.
     */
    protected void loadTypeDFragment() {
        if (checkShowDong != null) {
            checkShowDong.setVisibility(View.VISIBLE);
        }
        offerFragment = offerType == 0 ? VillaDealOfferFragment.create(this)
                : VillaLeaseOfferFragment.create(this, offerType);
    }

    protected void loadTypeEFragment() {
        offerFragment = offerType == 0 ? WarehouseDealOfferFragment.create(this)
                : WarehouseLeaseOfferFragment.create(this, offerType);
    }

    // 고객 정보가 하나라도 입력되었는지
    protected boolean hasExtraInfo() {
        // Any non-blank owner, tenant or agency field counts as customer data; checkPrivacyConsent
        // then requires the privacy checkbox.
        return App.isNotBlankOrZero(dataModel.client) || App.isNotBlankOrZero(dataModel.cAddress)
                || App.isNotBlankOrZero(dataModel.cAge) || App.isNotBlankOrZero(dataModel.cCellPhone)
                || App.isNotBlankOrZero(dataModel.agencyId) || App.isNotBlankOrZero(dataModel.cHomePhone)
                || App.isNotBlankOrZero(dataModel.agencyAddr) || App.isNotBlankOrZero(dataModel.memo)
                || App.isNotBlankOrZero(dataModel.hirer) || App.isNotBlankOrZero(dataModel.hMemo)
                || App.isNotBlankOrZero(dataModel.hCellPhone) || App.isNotBlankOrZero(dataModel.hAddress)
                || App.isNotBlankOrZero(dataModel.agencyPhoto) || App.isNotBlankOrZero(dataModel.agency)
                || App.isNotBlankOrZero(dataModel.hHomePhone) || App.isNotBlankOrZero(dataModel.hAge);
    }

    // 매물 타입 코드에 따라 입력 화면을 선택
    protected void dispatchOfferType(int type, boolean sales) {
        // Both shared options are made visible before loading; the chosen loader or
        // showRedevFragment may hide them again.
        showPublicLocation();
        showCheck22And23();
        // The type codes are split over two switches; handled skips the second switch for codes
        // already matched, and the two case sets do not overlap. Example: 117 goes to
        // loadTypeAFragment and 579 to loadTypeBFragment. A code matched by neither leaves
        // offerFragment as it was.
        boolean handled = false;
        switch (type) {
            case 116:
            case 117:
                loadTypeAFragment();
                handled = true;
                break;
            case 118:
                loadTypeVFragment();
                handled = true;
                break;
            case 119:
            case 121:
            case 123:
                loadTypeDFragment();
                handled = true;
                break;
            case 120:
                loadTypeTFragment();
                handled = true;
                break;
            case 122:
                loadTypeJFragment();
                handled = true;
                break;
            case 124:
                loadTypeIFragment();
                handled = true;
                break;
            case 125:
                loadTypeMFragment();
                handled = true;
                break;
            case 126:
                loadTypeCFragment();
                handled = true;
                break;
        }

        if (!handled) {
            switch (type) {
                case 128:
                    loadTypeXFragment();
                    break;
                case 129:
                    loadTypeYFragment();
                    break;
                case 130:
                    loadTypeUFragment();
                    break;
                case 131:
                    loadTypeHFragment();
                    break;
                case 132:
                case 133:
                case 134:
                    loadTypeGFragment();
                    break;
                case 135:
                    loadTypePFragment();
                    break;
                case 136:
                    loadTypeZFragment();
                    break;
                case 137:
                case 138:
                    loadTypeJFragment();
                    break;
                case 572:
                    loadTypeOFragment();
                    break;
                case 573:
                    loadTypeRFragment();
                    break;
                case 574:
                    loadTypeEFragment();
                    break;
                case 575:
                    loadTypeLFragment();
                    break;
                case 576:
                    loadTypeNFragment();
                    break;
                case 577:
                case 579:
                    loadTypeBFragment();
                    break;
                case 578:
                    loadTypeWFragment();
                    break;
                case 580:
                case 631:
                    showRedevFragment();
                    break;
            }
        }

        // Special types (see isSpecialOfferType) hide the address-type title, the address-type
        // radio group and the single lot field.
        if (titleAddrType != null) {
            titleAddrType.setVisibility(isSpecialOfferType() ? View.GONE : View.VISIBLE);
        }
        if (radioAddrType != null) {
            radioAddrType.setVisibility(isSpecialOfferType() ? View.GONE : View.VISIBLE);
        }
        etBunji1.setVisibility(isSpecialOfferType() ? View.GONE : View.VISIBLE);
        // callOnClick runs the button's click listener, which setChecked alone does not, so the
        // bunji type is updated as if the user had tapped it.
        if (isSpecialOfferType()) {
            checkBunji2.setChecked(true);
            checkBunji2.callOnClick();
        } else {
            checkBunji1.setChecked(true);
            checkBunji1.callOnClick();
        }

        // Only the deal flag is set here; dispatchOfferTypeWithFlags sets lease and rent as well.
        if (offerFragment != null) {
            offerFragment.isDealMode = sales;
        }
        // The form replaces loFrag without a back stack entry, so back presses never return to an
        // earlier form; they only pop address selectors.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.loFrag, offerFragment);
        ft.commit();
    }

    /**
     * Returns false with a toast when customer data is present but the privacy box is unchecked;
     * with no customer data the box is not required.
     */
    protected boolean checkPrivacyConsent() {
        if (hasExtraInfo() && !checkPrivate.isChecked()) {
            Toast.makeText(this, "고객 정보를 입력하셨을 경우 개인정보 수집에 동의해 주셔야 합니다",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Same type-to-form mapping as dispatchOfferType, but it leaves the address-type views and
     * bunji radio buttons alone and sets all three mode flags on the new form.
     */
    protected void dispatchOfferTypeWithFlags(int type, boolean sales, boolean lease, boolean rent) {
        showPublicLocation();
        showCheck22And23();
        boolean handled = false;
        switch (type) {
            case 116:
            case 117:
                loadTypeAFragment();
                handled = true;
                break;
            case 118:
                loadTypeVFragment();
                handled = true;
                break;
            case 119:
            case 121:
            case 123:
                loadTypeDFragment();
                handled = true;
                break;
            case 120:
                loadTypeTFragment();
                handled = true;
                break;
            case 122:
                loadTypeJFragment();
                handled = true;
                break;
            case 124:
                loadTypeIFragment();
                handled = true;
                break;
            case 125:
                loadTypeMFragment();
                handled = true;
                break;
            case 126:
                loadTypeCFragment();
                handled = true;
                break;
        }

        if (!handled) {
            switch (type) {
                case 128:
                    loadTypeXFragment();
                    break;
                case 129:
                    loadTypeYFragment();
                    break;
                case 130:
                    loadTypeUFragment();
                    break;
                case 131:
                    loadTypeHFragment();
                    break;
                case 132:
                case 133:
                case 134:
                    loadTypeGFragment();
                    break;
                case 135:
                    loadTypePFragment();
                    break;
                case 136:
                    loadTypeZFragment();
                    break;
                case 137:
                case 138:
                    loadTypeJFragment();
                    break;
                case 572:
                    loadTypeOFragment();
                    break;
                case 573:
                    loadTypeRFragment();
                    break;
                case 574:
                    loadTypeEFragment();
                    break;
                case 575:
                    loadTypeLFragment();
                    break;
                case 576:
                    loadTypeNFragment();
                    break;
                case 577:
                case 579:
                    loadTypeBFragment();
                    break;
                case 578:
                    loadTypeWFragment();
                    break;
                case 580:
                case 631:
                    showRedevFragment();
                    break;
            }
        }

        // Only etBunji1 is touched, and only hidden for special types; nothing is made visible
        // again for other types.
        if (isSpecialOfferType()) {
            if (etBunji1 != null) {
                etBunji1.setVisibility(View.GONE);
            }
        }

        // The three flags are written together here, whereas a form loaded through
        // dispatchOfferType only gets isDealMode.
        if (offerFragment != null) {
            offerFragment.isLeaseMode = lease;
            offerFragment.isDealMode = sales;
            offerFragment.isRentMode = rent;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.loFrag, offerFragment);
        ft.commit();
    }

    /**
     * Builds "siDo guGun dong lot[-lot2]", using dong or, when dong is empty, bDong. Returns null
     * after a toast when both dong fields are empty or both lot fields are empty. Example: siDo
     * "A", guGun "B", empty dong, bDong "C" and lots "12" and "3" give "A B C 12-3".
     */
    protected String buildAddressString() {
        StringBuilder addr = new StringBuilder();

        // 법정동 X
        if (App.isEmptyOrZero(dataModel.bDong) && App.isEmptyOrZero(dataModel.dong)) {
            Toast.makeText(this, "소재지의 동 정보까지 입력해 주세요", Toast.LENGTH_SHORT)
                    .show();
            return null;
        }
        // 주소 X
        else if (App.isEmptyOrZero(etLotNum.getText().toString())
                && App.isEmptyOrZero(etLotNum2.getText().toString())) {
            Toast.makeText(this, "상세 주소를 입력해 주세요", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            // With only the second lot field filled, the first lot appends nothing, so the string
            // ends with "C -3" for a second lot of "3".
            addr.append(dataModel.siDo + " ").append(dataModel.guGun + " ").append(
                    App.isEmptyOrZero(dataModel.dong) ? dataModel.bDong + " " : dataModel.dong + " ").append(
                            etLotNum.getText().toString()).append(
                            App.isNotBlankOrZero(etLotNum2.getText().toString())
                                    ? "-" + etLotNum2.getText().toString()
                                    : "");
        }

        return addr.toString();
    }

    /**
     * Back to deal mode: offerType 0 and check21 checked, with check22 and check23 hidden until
     * showCheck22And23 runs.
     */
    protected void resetOfferType() {
        offerType = 0;
        check22.setVisibility(View.GONE);
        check23.setVisibility(View.GONE);
        check21.setChecked(true);
    }

    protected void hidePublicLocation() {
        if (etPublicLocation != null)
            etPublicLocation.setVisibility(View.GONE);
    }

    /**
     * Installs one listener per widget that copies its value into a dataModel field as the user
     * edits; optional widgets are null-checked, the others must exist in every layout. Picker
     * fields open DlgBuildingDetailList instead of taking typed text. It is meant to run once
     * after the views are bound, since each call adds another watcher to the same fields.
     */
    protected void setupInputListeners() {
        // The spinner is the default move-in mode, so the typed date field starts disabled.
        if (radioAvail1 != null) {
            radioAvail1.setChecked(true);
        }

        // 입주가능일
        etAvailDate.setEnabled(false);

        if (spinnerCPublic != null) {
            String[] optAvail = getResources().getStringArray(
                    R.array.public_state);
            spinnerCPublic.setData(optAvail);
            // openFacing table: position 0 gives 1, or 3 with checkPublicHomepage checked;
            // position 1 gives 2, or 3 when checked; position 2 gives 0, or 4 when checked.
            // Example: position 1 with the box unchecked stores 2.
            spinnerCPublic.setListenerAndManager((value, position) -> {
                publicStateIndex = position;
                // Any position other than 2 resets the state spinner to 0 and unchecks check15.
                if (position != 2) {
                    spinnerState.setSelection(0);
                    check15.setChecked(false);
                }
                // Without checkPublicHomepage the previous openFacing is kept, yet btnSaveNoti is
                // still re-evaluated below.
                if (checkPublicHomepage != null) {
                    switch (publicStateIndex) {
                        case 0: {
                            if (!checkPublicHomepage.isChecked()) {
                                dataModel.openFacing = 1;
                            } else {
                                dataModel.openFacing = 3;
                            }
                        }
                        break;
                        case 1: {
                            if (!checkPublicHomepage.isChecked()) {
                                dataModel.openFacing = 2;
                            } else {
                                dataModel.openFacing = 3;
                            }
                        }
                        break;
                        case 2: {
                            int code = checkPublicHomepage.isChecked() ? 4 : 0;
                            dataModel.openFacing = code;
                        }
                        break;
                    }
                }

                // With the table above, the button is enabled for position 0, or position 1 with
                // the box checked, and disabled for position 2.
                if (btnSaveNoti != null) {
                    btnSaveNoti.setEnabled(dataModel.openFacing != 0
                            && dataModel.openFacing != 4
                            && dataModel.openFacing != 2);
                }
            }, getSupportFragmentManager());
        }
        // 매물 상태
        spinnerState
                .setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The label text is stored, not the position; leaving position 2 also
                        // unchecks check15.
                        dataModel.uniMadiState = (String) parent
                                .getItemAtPosition(position);
                        if (position != 2) {
                            check15.setChecked(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
        // 일반, 산
        String[] locationTypeItem = {"일반", "산"};
        spinnerLocationType.setSpinnerData(locationTypeItem);

        spinnerLocationType
                .setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The label itself is stored; choosing the second entry switches the lot
                        // hint to the other prompt.
                        dataModel.locationType = (String) parent
                                .getItemAtPosition(position);

                        // 선택에 따른 안내 문구 변경
                        if (dataModel.locationType.equals("일반")) {
                            etLotNum.setHint("지번 입력");
                        } else {
                            etLotNum.setHint("산 입력");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


        // 지번
        etBunji1.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // etBunji1 and etOldLocation both write dataModel.location, so whichever was
                // edited last wins.
                dataModel.location = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Leaving either lot field asks the form to re-check its ucode, so offerFragment must
        // already be set once these fields can take focus.
        etLotNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                offerFragment.checkUcode();
            }
        });

        etLotNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every keystroke updates locationOne, and setLotNumbers lands here too.
                dataModel.locationOne = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etLotNum2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                offerFragment.checkUcode();
            }
        });

        etLotNum2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.locationTwo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (etOldLocation != null) {
            etOldLocation.addTextWatcher(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.location = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        if (etPublicLocation != null) {
            etPublicLocation.addTextWatcher(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.publicLocation = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // rentEndDate and neDate follow the two expiry fields keystroke by keystroke.
        etExpireDate.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.rentEndDate = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etExpireDealDate.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                dataModel.neDate = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 입주가능일
        ArrayList<String> messageArray = CodeTable.optionStrings("MoveDater");
        spinnerAvailDate.setData(messageArray);
        spinnerAvailDate.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is never stored, and a pick is ignored unless radioAvail1 is checked,
                // so a spinner change cannot overwrite a typed date.
                if (position > 0) {
                    if (radioAvail1.isChecked()) {
                        dataModel.movingPossibleDay = (String) parent.getItemAtPosition(position);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping the date field first switches the radio to radioAvail2 and then opens the month
        // picker, which writes into etAvailDate.
        etAvailDate.setFocusable(false);
        etAvailDate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                radioAvail2.setChecked(true);

                showMonthPicker(AcvOfferBase.this, etAvailDate);
            }
        });

        etAvailDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Both the picker result and the clearing done in onRadioAvail pass through here,
                // so movingPossibleDay becomes empty when switching back to the spinner.
                dataModel.movingPossibleDay = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 담당
        if (spinnerAssigned != null) {
            spinnerAssigned.setSpinnerData(CodeTable.stringList);
            spinnerAssigned
                    .setOnItemSelectedListener(new OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            // Position 0 leaves clerkId unchanged; position n maps to mappedItems
                            // index n-1, so position 1 takes the first entry.
                            if (position > 0) {
                                dataModel.clerkId = CodeTable.mappedItems.get(position - 1).clerkId;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
        }

        if (etFeature != null) {
            etFeature.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.privateContent = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // 테마설정
        if (etTheme != null) {
            // The theme field and the facility fields below share one pattern: the inner edit is
            // not focusable, a tap opens DlgBuildingDetailList with an option group and the
            // current selection list, and onPicked stores the comma string, rebuilds the list by
            // splitting and trimming, and shows it with ", " separators. Example: "A,B" becomes
            // the list [A, B] and the text "A, B". Cancelling changes nothing.
            etTheme.edit.setFocusable(false);
            etTheme.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("테마 설정", CodeTable.optionStrings("Thema"),
                                    themeList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.themaOption = s;
                            try {
                                // The list is cleared before refilling so the next dialog opens
                                // with exactly this pick; an empty pick leaves a single blank
                                // entry.
                                themeList.clear();
                                String[] d = dataModel.themaOption.split(",");
                                for (String aD : d) {
                                    themeList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etTheme.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }
        // 냉방시설
        if (etInstallCooler != null) {
            // Same pattern as the theme field; picks land in zoneCool, zoneHouseLiving,
            // zoneSecurity, zoneKita and zoneCrime for the cooler, living, security, other and
            // window fields, each with its own selection list.
            etInstallCooler.edit.setFocusable(false);
            etInstallCooler.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("냉방 시설", CodeTable.optionStrings("CoolFacility"),
                                    coolerFacilityList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.zoneCool = s;
                            try {
                                coolerFacilityList.clear();
                                String[] d = dataModel.zoneCool.split(",");
                                for (String aD : d) {
                                    coolerFacilityList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etInstallCooler.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }
        // 생활시설
        if (etInstallLiving != null) {
            etInstallLiving.edit.setFocusable(false);
            etInstallLiving.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("생활 시설", CodeTable.optionStrings("Living"),
                                    livingFacilityList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.zoneHouseLiving = s;
                            try {
                                livingFacilityList.clear();
                                String[] d = dataModel.zoneHouseLiving
                                        .split(",");
                                for (String aD : d) {
                                    livingFacilityList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etInstallLiving.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }

        // 보안시설
        if (etInstallSecurity != null) {
            etInstallSecurity.edit.setFocusable(false);
            etInstallSecurity.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("보안 시설", CodeTable.optionStrings("Security"),
                                    securityFacilityList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.zoneSecurity = s;
                            try {
                                securityFacilityList.clear();
                                String[] d = dataModel.zoneSecurity.split(",");
                                for (String aD : d) {
                                    securityFacilityList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etInstallSecurity.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }

        // 기타시설
        if (etInstallEtc != null) {
            etInstallEtc.edit.setFocusable(false);
            etInstallEtc.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("기타 시설", CodeTable
                                    .optionStrings("Facilities"), otherFacilityList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.zoneKita = s;
                            try {
                                otherFacilityList.clear();
                                String[] d = dataModel.zoneKita.split(",");
                                for (String aD : d) {
                                    otherFacilityList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etInstallEtc.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }
        // 방범창,베란다
        if (etInstallWindow != null) {
            etInstallWindow.edit.setFocusable(false);
            etInstallWindow.edit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgBuildingDetailList dlg = DlgBuildingDetailList
                            .newInstance("방범창 / 베란다", CodeTable
                                    .optionStrings("Veranda"), verandaList);
                    dlg.setListener(new DlgBuildingDetailList.DoneListener() {
                        @Override
                        public void onPicked(String s) {
                            dataModel.zoneCrime = s;
                            try {
                                verandaList.clear();
                                String[] d = dataModel.zoneCrime.split(",");
                                for (String aD : d) {
                                    verandaList.add(aD.trim());
                                }
                            } catch (Exception e) {
                            }
                            etInstallWindow.setText(s.replaceAll(",", ", "));
                        }

                        @Override
                        public void onCancelled() {
                        }
                    });
                    dlg.show(getSupportFragmentManager(), "");
                }
            });
        }

        // 상세내용
        if (etDetail != null) {
            etDetail.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.content = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // etDetailNaver is not null-checked and must exist in every layout.
        etDetailNaver.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.homePageContent = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Environment fields map as: culture to zoneCulture, etc to zoneOrder, fund to zoneBank,
        // living to zoneLiving, medical to zoneHospital, metro to zoneSubway, park to zonePark,
        // public to zonePublic, road to zoneTraffic and school to zoneEdu; none of them are
        // null-checked.
        etEnvCulture.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneCulture = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etEnvEtc.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneOrder = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvFund.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneBank = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvLiving.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneLiving = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvMedical.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneHospital = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvMetro.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneSubway = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvPark.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zonePark = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        etEnvPublic.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zonePublic = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvRoad.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneTraffic = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etEnvSchool.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                dataModel.zoneEdu = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // 소유주 성명
        if (etOwner != null) {
            etOwner.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // The owner and tenant name, phone and memo fields fill exactly the client and
                    // tenant values that hasExtraInfo inspects.
                    dataModel.client = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // 소유주 휴대폰
        if (etOwnerHP != null) {
            etOwnerHP.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Phone fields drop spaces before storing, so "12 34" is kept as "1234".
                    dataModel.cCellPhone = s.toString().replaceAll(" ", "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // setAcv hands this activity to the phone component; every phone field below gets the
            // same call.
            etOwnerHP.setAcv(this);
        }
        // 소유주 전화
        if (etOwnerTel != null) {
            etOwnerTel.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.cHomePhone = s.toString().replaceAll(" ", "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            etOwnerTel.setAcv(this);
        }

        // 소유자 memo
        if (etOwnerMemo != null) {
            etOwnerMemo.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.memo = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // 임차인 성명
        if (etTenant != null) {
            etTenant.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.hirer = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // 임차인 휴대폰
        if (etTenantHP != null) {
            etTenantHP.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.hCellPhone = s.toString().replaceAll(" ", "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            etTenantHP.setAcv(this);
        }
        // 임차인 전화
        if (etTenantTel != null) {
            etTenantTel.addTextWatcher(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.hHomePhone = s.toString().replaceAll(" ", "");

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            etTenantTel.setAcv(this);
        }

        // 임차인 memo
        if (etTenantMemo != null) {
            etTenantMemo.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    dataModel.hMemo = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * True when count is one of the listed codes or dataVersion is 580 or 631. For these types
     * address selection requests a building list, and dispatchOfferType hides the address-type
     * choice and the single lot field.
     */
    public boolean isSpecialOfferType() {
        return count == 972 || count == 983 || count == 985 || count == 116
                || count == 118 || count == 577 || count == 578
                || (count == 117 || count == 579 || dataModel.dataVersion == 631 || dataModel.dataVersion == 580);
    }

    /**
     * Both uCode and bdongCode must be non-empty; otherwise a long toast asks for the 법정동 address
     * and false is returned.
     */
    protected boolean validateLegalAddress() {
        if (App.isEmptyOrZero(dataModel.uCode) || App.isEmptyOrZero(dataModel.bdongCode)) {
            Toast.makeText(this, "법정동까지 주소를 입력해 주세요", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Request 1 returns a file path from AcvGallery and uploads it through uploadImageNaver;
     * request 111 returns content URIs, one in getData or several in getClipData, each copied to
     * an upright JPEG and uploaded with uploadImageWithFile. Other codes and non-OK results do
     * nothing beyond the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    String path = data.getStringExtra("PATH");
                    File file = new File(path);
                    uploadFile = file;
                    uploadImageNaver(file, dataModel.articleType);
                }
            } else if (requestCode == 111) {
                // 갤러리
                progressDialog.show();

                // A single pick arrives in getData with getClipData null; a multi-pick arrives as
                // clip data.
                if (data.getClipData() == null) {
                    try {
                        File f;

                        // On API 29 (Q) and later the temp file goes into the app's data
                        // directory, earlier versions use App.getTempUploadDir; the file name is
                        // the current time in milliseconds.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            String dir = getApplicationInfo().dataDir + File.separator
                                    + System.currentTimeMillis() + ".jpg";
                            f = new File(dir);
                            f.createNewFile();
                        } else {
                            f = new File(App.getTempUploadDir(),
                                    System.currentTimeMillis() + ".jpg");
                        }
                        ContentResolver cr = getContentResolver();
                        // The URI is opened twice because ExifInterface and decodeStream each read
                        // a stream from its start.
                        InputStream in = cr.openInputStream(data.getData());
                        InputStream in2 = cr.openInputStream(data.getData());

                        ExifInterface exif = null;
                        try {
                            exif = new ExifInterface(in2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);

                        // rotateBitmap may recycle the decoded bitmap, so only its result is used
                        // from here on.
                        Bitmap bitmap = rotateBitmap(BitmapFactory.decodeStream(in),
                                orientation);

                        in.close();
                        in2.close();

                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            // The JPEG is re-encoded at quality 100; compress writes no EXIF, so
                            // the upright pixels are what gets uploaded.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }

                        // A single photo is the last one by definition, so finishFlag is 1.
                        uploadImageWithFile(f, dataModel.articleType, f, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Tag", "copyBitmapToFile e");
                        // Any failure in the single path closes the progress dialog and shows a
                        // toast; the multi-photo path only logs.
                        progressDialog.dismiss();
                        Toast.makeText(this, "사진을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                // 여러 장 선택
                else {
                    ClipData cd = data.getClipData();

                    for (int i = 0; i < cd.getItemCount(); i++) {
                        ClipData.Item item2 = cd.getItemAt(i);
                        Uri curUri = item2.getUri();
                        try {
                            // Ends the whole method once a slot past the tenth would be needed.
                            // Example: with 7 attachments, items 0 to 2 are uploaded and item 3
                            // (7+3=10) returns.
                            if (attachments.size() + i > 9) {
                                return;
                            }
                            File f;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String dir = getApplicationInfo().dataDir + File.separator
                                        + System.currentTimeMillis() + ".jpg";
                                f = new File(dir);
                                f.createNewFile();
                            } else {
                                f = new File(App.getTempUploadDir(),
                                        System.currentTimeMillis() + ".jpg");
                            }

                            FileOutputStream fos = new FileOutputStream(f);
                            ContentResolver cr = getContentResolver();
                            InputStream in = cr.openInputStream(curUri);
                            InputStream in2 = cr.openInputStream(curUri);

                            ExifInterface exif = null;
                            try {
                                exif = new ExifInterface(in2);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            int orientation = exif
                                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);

                            Bitmap bitmap = rotateBitmap(BitmapFactory.decodeStream(in), orientation);

                            in.close();
                            in2.close();

                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();

                            // 1: 마지막 사진, 2: 최대 장수 도달
                            int finishFlag = 0;
                            // Flag 1 marks the last picked item and flag 2 the item that fills the
                            // tenth slot (attachments.size()+i == 9); the last-item check wins
                            // when both hold. Example: 7 attachments and 5 picks give flags 0, 0,
                            // 2, then the fourth pick ends the method.
                            if (i == cd.getItemCount() - 1) {
                                finishFlag = 1;
                            } else if (attachments.size() + i == 9) {
                                finishFlag = 2;
                            }

                            uploadImageWithFile(f, dataModel.articleType, f, finishFlag);
                        } catch (Exception e) {
                            // A failing item is skipped and the loop continues with the next one.
                            e.printStackTrace();
                            Log.d("Tag", "copyBitmapToFile e");
                        }
                    }
                }
            }
        }
    }

    /**
     * checkBunji1 stores "2", which updateBunjiVisibility turns into the two-field lot layout;
     * checkBunji2 stores "1" for the single field. Other ids keep the type but still refresh
     * visibility.
     */
    @OnClick
    @Optional
    public void onAddrChange(View v) {
        switch (v.getId()) {
            case R.id.checkBunji1:
                dataModel.oldNewBunjiType = "2";
                break;
            case R.id.checkBunji2:
                dataModel.oldNewBunjiType = "1";
                break;
        }
        updateBunjiVisibility();
    }

    /**
     * Address selectors are pushed with addToBackStack, so back first closes them one level at a
     * time; only an empty back stack lets the activity handle back normally.
     */
    @Override
    public void onBackPressed() {
        // 주소선택 하위 목록있을 때
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Checking asks the server for the recommend quota and leaves the decision to
     * handleLimitResponse; unchecking clears joinKind without a request. checkKind is set first
     * because the reply is read against it.
     */
    @OnClick
    @Optional
    public void onCheck11() {
        checkKind = "recommend";
        if (check11.isChecked()) {
            requestSalesCount();
        } else {
            dataModel.joinKind = "";
        }
    }

    /**
     * Same flow for the sales quota; unchecking resets salesYn to 0 and the state spinner to
     * position 0.
     */
    @OnClick
    @Optional
    public void onCheck12() {
        checkKind = "sales";
        if (check12.isChecked()) {
            requestSalesCount();
        } else {
            dataModel.salesYn = 0;
            spinnerState.setSelection(0);
        }
    }

    /**
     * isConcern is "A" while checked and empty otherwise.
     */
    @OnCheckedChanged
    @Optional
    public void onCheck13(boolean b) {
        dataModel.isConcern = b ? "A" : "";
    }

    @OnCheckedChanged
    @Optional
    public void onCheck14(boolean b) {
    }

    /**
     * refreshAreaUnit runs only on a real unit change, and before measureType is
     * updated, so the fragment still sees the old unit. Tapping the current unit again does
     * nothing.
     */
    @OnClick
    @Optional
    public void onCheckMeasureType(View v) {
        switch (v.getId()) {
            case R.id.checkM:
                if (dataModel.measureType.equals("P")) {
                    offerFragment.refreshAreaUnit();
                }
                dataModel.measureType = "M";
                break;
            case R.id.checkP:
                if (dataModel.measureType.equals("M")) {
                    offerFragment.refreshAreaUnit();
                }
                dataModel.measureType = "P";
                break;
        }
    }

    /**
     * Stores 1 or 0 from the checkbox state; the two handlers below do the same for floorYn and
     * buildYn.
     */
    @OnClick
    @Optional
    public void onCheckShowDong(CheckBox cb) {
        dataModel.dongYn = cb.isChecked() ? 1 : 0;
    }

    @OnClick
    @Optional
    public void onCheckShowFloor(CheckBox cb) {
        dataModel.floorYn = cb.isChecked() ? 1 : 0;
    }

    @OnClick
    @Optional
    public void onCheckcheckBuildYN(CheckBox cb) {
        dataModel.buildYn = cb.isChecked() ? 1 : 0;
    }

    /**
     * measureType starts as "M" so onCheckMeasureType has a unit to compare against on the first
     * tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataModel.measureType = "M";
    }

    /**
     * Opens AcvScheduleReg with request code 15; onActivityResult here has no branch for that
     * code.
     */
    @OnClick
    @Optional
    public void onCue() {
        startActivityForResultWithAnim(AcvScheduleReg.class, 15);
    }

    /**
     * Flips checkPublicHomepage, so the icon toggles the box like a tap on the box itself.
     */
    @OnClick
    @Optional
    public void onIcPublicHomepage() {
        boolean isChecked = !checkPublicHomepage.isChecked();
        checkPublicHomepage.setChecked(isChecked);
    }

    /**
     * Opens the top-level address selector only while nothing is on the back stack, so repeated
     * taps do not stack selectors.
     */
    @OnClick
    @Optional
    public void onLocation() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            addrFragment = FragSelectAddr.fromAddrData(this,
                    dataModel, 0);
            addrFragment.setListener(addrSelectListener);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
                    R.anim.exit_new_frag, R.anim.exit_old_frag);
            ft.replace(R.id.loFragLocation, addrFragment);
            ft.addToBackStack("");
            ft.commit();
        }
    }

    /**
     * Needs location permission. buildAddressString shows its own toast and returns null for an
     * incomplete address, and null fails the non-blank check, so no map opens; other exceptions
     * show a toast instead.
     */
    @OnClick
    @Optional
    public void onMap() {
        if (checkLocationPermission()) {
            try {
                String geocode = buildAddressString();
                if (App.isNotBlankOrZero(geocode)) {
                    Log.d("Tag", "geocode " + geocode);
                    Bundle b = new Bundle();
                    b.putString("ADDR", geocode);
                    startActivityWithBundleAnim(AcvMapNaver.class, b);
                }
            } catch (Exception e) {
                Toast.makeText(this, "지도 정보를 확인할 수 없습니다. 상세 주소까지 다시 확인해 주세요",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Recomputes openFacing with the same table as the spinnerCPublic listener, using the stored
     * publicStateIndex; unlike that listener it leaves btnSaveNoti unchanged, and indexes outside
     * 0 to 2 keep the old value.
     */
    @OnCheckedChanged
    @Optional
    public void onPublicHomepage(boolean b) {
        int kind = publicStateIndex;

        if (kind == 0) {
            if (!b) {
                dataModel.openFacing = 1;
            } else {
                dataModel.openFacing = 3;
            }
        }
        else if (kind == 1) {
            if (!b) {
                dataModel.openFacing = 2;
            } else {
                dataModel.openFacing = 3;
            }
        }
        else if (kind == 2) {
            int code = b ? 4 : 0;
            dataModel.openFacing = code;
        }
    }

    /*
     *  입주가능일
     */
    @OnClick
    @Optional
    public void onRadioAvail(View v) {
        // Type "0" means the spinner and "1" the typed date; switching to the spinner clears the
        // date text, and switching to the date resets the spinner to position 0, so neither input
        // keeps a stale value.
        switch (v.getId()) {
            case R.id.radioAvail1:
                etAvailDate.setText("");
                etAvailDate.setEnabled(false);
                spinnerAvailDate.setEnabled(true);
                dataModel.movingPossibleDayType = "0";
                break;
            case R.id.radioAvail2:
                dataModel.movingPossibleDayType = "1";
                spinnerAvailDate.setSelection(0);
                etAvailDate.setEnabled(true);
                spinnerAvailDate.setEnabled(false);
                break;
        }
    }

    /**
     * photoOpenFacing is 1 for radioPhoto1 and 0 for radioPhoto2.
     */
    @OnClick
    @Optional
    public void onRadioPhoto(View v) {
        switch (v.getId()) {
            case R.id.radioPhoto1:
                dataModel.photoOpenFacing = 1;
                break;
            case R.id.radioPhoto2:
                dataModel.photoOpenFacing = 0;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        boolean isGranted = grantResults.length > 0;
        // Every result must be granted. An empty grantResults array (cancelled) counts as denied.
        for (int b : grantResults) {
            if (b != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }

        if (isGranted) {
            // Codes 0 and 1 both lead to AcvGallery with request 1, whose PATH result
            // onActivityResult uploads.
            if (requestCode == 1 || requestCode == 0) {
                startActivityForResultWithAnim(AcvGallery.class, 1);
            }
        } else {
            Toast.makeText(this, "권한을 허용해 주셔야 사용할 수 있습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * loEnv follows the checked state passed in; onShowEquip below reads checkShowEquip directly
     * because a click callback carries no state.
     */
    @OnCheckedChanged
    @Optional
    public void onShowEnv(boolean b) {
        int v = b ? View.VISIBLE : View.GONE;
        loEnv.setVisibility(v);
    }

    @OnClick
    @Optional
    public void onShowEquip() {
        int v = checkShowEquip.isChecked() ? View.VISIBLE : View.GONE;
        loEquip.setVisibility(v);
    }

    /**
     * Passes a TYPE number and a title to AcvWebView.
     */
    @OnClick
    @Optional
    public void onTerms() {
        Bundle b = new Bundle();
        b.putInt("TYPE", 6);
        b.putString("TITLE", "개인정보 수집 이용 약관");
        startActivityWithBundleAnim(AcvWebView.class, b);
    }

    /**
     * Copies the building's environment texts into the environment fields, with busInfo going to
     * etEnvEtc. A failure, such as a null detail, is printed, and fields set before it keep their
     * new text.
     */
    public void fillEnvironmentFields(ApiApartDetail.ApartDetailItem detail) {
        try {
            etEnvLiving.setText(detail.livingInfo);
            etEnvMetro.setText(detail.subwayInfo);
            etEnvSchool.setText(detail.eduInfo);
            etEnvRoad.setText(detail.trafficInfo);
            etEnvPark.setText(detail.parkInfo);
            etEnvMedical.setText(detail.hospitalInfo);
            etEnvEtc.setText(detail.busInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless checkResultValid accepts the reply; checkKind then picks the sales or
     * the recommend counters.
     */
    protected void handleLimitResponse(String response) {
        if (checkResultValid(response)) {

            if (checkKind.equals("sales")) {
                try {
                    JSONObject jo = new JSONObject(response);
                    int SalesCount = jo.getInt("SalesCount");
                    int LimitCount = jo.getInt("SalesLimitCount");

                    // Under quota: toast the remaining count, uncheck check15, set salesYn to 1
                    // and the state spinner to 1. Example: SalesCount 3 and SalesLimitCount 5
                    // shows 2. At or over quota the same grant happens silently when
                    // allowOverSales is set, otherwise check12 is unchecked and everything is
                    // reset.
                    if (SalesCount < LimitCount) {
                        int count = LimitCount - SalesCount;
                        Toast.makeText(AcvOfferBase.this,
                                "급매물 등록 " + count + "개 가능",
                                Toast.LENGTH_SHORT).show();
                        check15.setChecked(false);
                        dataModel.salesYn = 1;
                        spinnerState.setSelection(1);
                    } else if (allowOverSales) {
                        check15.setChecked(false);
                        dataModel.salesYn = 1;
                        spinnerState.setSelection(1);
                    } else {
                        check12.setChecked(false);
                        Toast.makeText(AcvOfferBase.this,
                                "급매물 등록 가능 수 " + LimitCount + "개 초과",
                                Toast.LENGTH_SHORT).show();
                        dataModel.salesYn = 0;
                        spinnerState.setSelection(0);
                    }

                } catch (Exception e) {
                    // A reply without the counters unchecks check12 and leaves salesYn as it was.
                    check12.setChecked(false);
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject jo = new JSONObject(response);
                    int RecommendCount = jo.getInt("RecommendCount");
                    int LimitCount = jo.getInt("RecommendLimitCount");

                    // Same rule for recommendations: a grant stores that joinKind value, and a
                    // refusal unchecks check11 and clears joinKind.
                    if (RecommendCount < LimitCount) {
                        int count = LimitCount - RecommendCount;
                        Toast.makeText(AcvOfferBase.this,
                                "추천매물 등록 " + count + "개 가능",
                                Toast.LENGTH_SHORT).show();
                        dataModel.joinKind = "recommand";
                    } else if (allowOverRecommend) {
                        dataModel.joinKind = "recommand";
                    } else {
                        Toast.makeText(AcvOfferBase.this,
                                "추천매물 등록 가능 개수 초과",
                                Toast.LENGTH_SHORT).show();
                        check11.setChecked(false);
                        dataModel.joinKind = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the building list, refills apartList in place and hands the options to the form; an
     * empty list shows a toast picked by dataVersion instead, or nothing for other versions.
     * listTitle takes the current uCode in both cases.
     */
    protected void handleApartListResponse(String response) {
        try {
            ApiApartList item = new ApiApartList();
            item.parseJsonArray(response);

            offerFragment.listTitle = dataModel.uCode;

            apartList.clear();
            apartList.addAll(item.parseOptions());

            if (item.parseOptions().size() > 0) {
                offerFragment.onApartListLoaded(item.parseOptions());
            } else {
                Toast toast;
                if (dataModel.dataVersion == 118 || dataModel.dataVersion == 578) {
                    toast = Toast.makeText(AcvOfferBase.this,
                            "해당 지역에 오피스텔이 없습니다.", Toast.LENGTH_SHORT);
                } else if (dataModel.dataVersion == 116 || dataModel.dataVersion == 577) {
                    toast = Toast.makeText(AcvOfferBase.this,
                            "해당 지역에 아파트가 없습니다.", Toast.LENGTH_SHORT);
                } else if (dataModel.dataVersion == 117 || count == 579) {
                    toast = Toast.makeText(AcvOfferBase.this,
                            "해당 지역에 주상복합이 없습니다.", Toast.LENGTH_SHORT);
                } else {
                    return;
                }
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Type value is checkKind, the same field handleLimitResponse later reads to choose the
     * counters.
     */
    protected void requestSalesCount() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("DeviceID", App.getMacAddress());
            param.put("IsSub", App.subFlag);
            param.put("Type", checkKind);
            requestApi("/MyArticle/appgetSalesCount.php", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the buildings of the current article types under uCode; onAddrSelected calls it for
     * special types right after storing the new address.
     */
    protected void requestBuildingList() {
        try {
            JSONObject getQuery = new JSONObject();
            getQuery.put("ArticleType", dataModel.articleType);
            getQuery.put("ArticleTypeB", dataModel.articleTypeB);
            getQuery.put("Ucode", dataModel.uCode);
            requestApi("/Public/appGetBuilding.php", getQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same query as requestBuildingList plus the offer's pkId; the log line prints
     * naverDanjiPkId, which is not part of the request.
     */
    public void requestNearbyBuildings() {
        Log.d("Tag", "danji id  " + dataModel.naverDanjiPkId);
        try {
            JSONObject params = new JSONObject();
            params.put("ArticleType", dataModel.articleType);
            params.put("ArticleTypeB", dataModel.articleTypeB);
            params.put("Ucode", dataModel.uCode);
            params.put("Article_PK_ID", dataModel.pkId);
            requestApi("/Public/appgetNBuilding.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 사진을 끌어 놓으면 순서를 바꿈
    class ImageDragListener implements OnDragListener {
        /**
         * Returning true for every event, ACTION_DRAG_STARTED included, keeps this view receiving
         * the rest of the drag. Entering dims the target, while exiting or dropping restores full
         * opacity.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d("DragClickListener", "ACTION_DRAG_STARTED");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    Log.d("DragClickListener", "ACTION_DRAG_ENTERED");
                    v.setAlpha(0.2f);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    Log.d("DragClickListener", "ACTION_DRAG_EXITED");
                    v.setAlpha(1.0f);
                    break;
                case DragEvent.ACTION_DROP: {
                    Log.d("DragClickListener", "ACTION_DROP");
                    v.setAlpha(1.0f);
                    // endpoint holds the source view's entry name and the target's name is read
                    // here; stripping "img" and subtracting one gives indexes, so "img3" dropped
                    // on "img7" gives a=2 and b=6. endpoint itself keeps the bare number
                    // afterwards.
                    endpoint = endpoint.replace("img", "");
                    String idName = v.getResources().getResourceEntryName(v.getId()).replace("img", "");

                    int a = Integer.valueOf(endpoint) - 1;
                    int b = Integer.valueOf(idName) - 1;
                    String old;
                    // Moving forward bubbles the dragged attachment up with adjacent swaps while
                    // each view from a to b-1 takes the next URL; view b then shows the saved URL.
                    // Example: a=2, b=4 leaves photos 3, 4, 2 in slots 2 to 4.
                    if (a < b) {
                        old = attachments.get(a).url;
                        for (int i = a; i < b; i++) {
                            ImageView target = imageViews.get(i);
                            String destUrl = attachments.get(i + 1).url;

                            com.androidquery.AbstractAQuery binder = apiClient;
                            binder.id(target);
                            ((com.androidquery.AQuery) binder).image(destUrl, true, true, 0,
                                    R.drawable.no_image_public,
                                    BitmapFactory.decodeResource(getResources(),
                                            R.drawable.no_image_public), AQuery.FADE_IN);
                            Collections.swap(attachments, i, i + 1);
                        }
                    } else if (b < a) {
                        // Moving backward mirrors this: views from a down to b+1 take the previous
                        // URL and the dragged attachment bubbles down to b.
                        old = attachments.get(a).url;
                        for (int i = a; i > b; i--) {
                            ImageView target = imageViews.get(i);
                            String destUrl = attachments.get(i - 1).url;
                            com.androidquery.AbstractAQuery binder = apiClient;
                            binder.id(target);
                            ((com.androidquery.AQuery) binder).image(destUrl, true, true, 0,
                                    R.drawable.no_image_public,
                                    BitmapFactory.decodeResource(getResources(),
                                            R.drawable.no_image_public), AQuery.FADE_IN);

                            Collections.swap(attachments, i, i - 1);
                        }
                    } else {
                        // Dropping on the source slot changes nothing.
                        return true;
                    }
                    // old is the dragged photo's URL, now shown at the drop slot.
                    com.androidquery.AbstractAQuery binder = apiClient;
                    binder.id(imageViews.get(b));
                    ((com.androidquery.AQuery) binder).image(old, true, true, 0,
                            R.drawable.no_image_public,
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.no_image_public), AQuery.FADE_IN);
                }
                break;
                case DragEvent.ACTION_DRAG_ENDED:
                    Log.d("DragClickListener", "ACTION_DRAG_ENDED");
                    break;
            }
            return true;
        }
    }

    /**
     * Starts a drag from a photo slot: the view's tag, which must be a CharSequence for the cast,
     * becomes the plain-text clip and its label, the view itself is the local state, and endpoint
     * records the slot's entry name for the drop handler.
     */
    public class ImageLongClickListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());
            String[] cd = new String[1];
            cd[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;

            ClipData data = new ClipData(v.getTag().toString(), cd, item);
            View.DragShadowBuilder dsb = new View.DragShadowBuilder(v);
            v.startDrag(data, dsb, v, 0);
            // The drop handler reads this after the user releases the photo, by which time it is
            // set.
            endpoint = v.getResources().getResourceEntryName(v.getId());
            return true;
        }
    }
}
