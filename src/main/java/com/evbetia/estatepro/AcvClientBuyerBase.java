/*
 * Base activity for entering a buyer client. Form views write every change into the shared
 * ArticleDetail `input` through listeners installed by initViews. Deal-type and area-unit taps
 * update `input` and drive a detail fragment, whose layout inflateDetailFragment chooses from
 * propertyType. A bottom-sheet location picker supplies the search area. Saving validates `input`,
 * posts it as JSON to the buyer-input endpoint, and the reply for that URL closes the screen.
 * initViews needs the bound views and builds the bottom sheet that onBackPressed reads, so it must
 * run before back handling.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ArticleDetail;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragClientBuyerBase;
import com.evbetia.estatepro.fragment.FragClientBuyerLocation;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AcvClientBuyerBase extends AcvBase {
    @BindView(R.id.btnSend)
    public Button btnSend;

    /**
     * These three radio buttons select the deal type and match dealTypeIndex 0, 1 and 2 in
     * onCheckDealType.
     */
    @BindView(R.id.check21)
    public RadioButton check21;

    @BindView(R.id.check22)
    public RadioButton check22;

    @BindView(R.id.check23)
    public RadioButton check23;

    /**
     * Their checked state is mirrored into input as 1 or 0 by onCheck31 and onCheck32.
     */
    @BindView(R.id.check31)
    public CheckBox check31;

    @BindView(R.id.check32)
    public CheckBox check32;

    @BindView(R.id.checkM)
    public RadioButton checkM;

    @BindView(R.id.checkP)
    public RadioButton checkP;

    @BindView(R.id.checkPrivate)
    public CheckBox checkPrivate;

    @BindView(R.id.etAvailDate)
    public EditText etAvailDate;

    @BindView(R.id.etClientHP)
    public ComponentEditTextPhone etClientHP;

    @BindView(R.id.etClientMemo)
    public EditText etClientMemo;

    @BindView(R.id.etClientName)
    public ComponentEditText etClientName;

    @BindView(R.id.etClientTel)
    public ComponentEditTextPhone etClientTel;

    @BindView(R.id.etClientTel1)
    public ComponentEditTextPhone etClientTel1;

    @BindView(R.id.etClientTel2)
    public ComponentEditTextPhone etClientTel2;

    @BindView(R.id.etFeature)
    public EditText etFeature;

    @BindView(R.id.etSearchingLocation)
    public ComponentEditText etSearchingLocation;

    @BindView(R.id.loBottom)
    public RelativeLayout loBottom;

    @BindView(R.id.loParent)
    public CoordinatorLayout loParent;

    /**
     * These two radio buttons choose between the spinner and the free date field in onRadioAvail.
     */
    @BindView(R.id.radioAvail1)
    public RadioButton radioAvail1;

    @BindView(R.id.radioAvail2)
    public RadioButton radioAvail2;

    @BindView(R.id.scroll)
    public ScrollView scroll;

    @BindView(R.id.spinnerAssigned)
    public ComponentSpinner spinnerAssigned;

    @BindView(R.id.spinnerAvailDate)
    public EasySpinner spinnerAvailDate;

    @BindView(R.id.spinnerAvailDateType)
    public ComponentSpinner spinnerAvailDateType;

    @BindView(R.id.spinnerClientAge)
    public ComponentSpinner spinnerClientAge;

    @BindView(R.id.spinnerState)
    public ComponentSpinner spinnerState;

    @BindView(R.id.textEstateType)
    public ComponentText textEstateType;
    /**
     * When false, edits to etAvailDate no longer reach input.movingPossibleDay. The constructor
     * starts it as true.
     */
    protected boolean availDateSync;
    /**
     * Created in initViews. onBackPressed reads its state, so it is null until initViews has run.
     */
    protected BottomSheetBehavior bottomSheet;
    /**
     * Replaced on every inflateDetailFragment call. onCheckArea and onCheckDealType call into it,
     * so they expect a detail fragment to exist already.
     */
    protected FragClientBuyerBase buyerFragment;
    /**
     * Starts at 0, the check21 slot, so a first tap on check21 returns early without resetting
     * prices.
     */
    public int dealTypeIndex = 0;
    public ApiClientBuyerList.BuyerItem buyerItem;
    /**
     * Created only once. A repeated initViews reuses the same instance and listener and only
     * re-adds it to the container.
     */
    protected FragClientBuyerLocation locationFragment;
    /**
     * The single record that all listeners write into and that requestSave serializes. Its values
     * are read from here, never from the views.
     */
    public ArticleDetail input = new ArticleDetail();
    /**
     * Selects the detail layout. Left at 0, it maps to no layout, and inflateDetailFragment then
     * closes the screen.
     */
    protected int propertyType = 0;
    /**
     * False while a detail screen fills the form from the server; the detail fragment's spinners
     * then write nothing back into input.
     */
    public boolean formReady = true;

    public AcvClientBuyerBase() {
        this.availDateSync = true;
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        // The base handler always runs first. Only the save endpoint's reply goes on to
        // handleSaved.
        super.handleApiResponse(response, url);
        if (url.equals("/Customer/appNewBuyCustomerInput.php")) {
            handleSaved(response);
        }
    }

    @OnCheckedChanged
    public void onCheck31(boolean checked) {
        // The checkbox state is stored as a number: checked gives 1, unchecked gives 0.
        this.input.buySellConsider = checked ? 1 : 0;
    }

    @OnCheckedChanged
    public void onCheck32(boolean checked) {
        this.input.planningRent = checked ? 1 : 0;
    }

    @OnClick
    public void onCheckArea(View view) {
        // The fragment refreshes only when the unit actually flips. Example: with measureType "P",
        // tapping checkM refreshes and then stores "M", and tapping checkM again only stores "M".
        // measureType must be non-null, because equals is called on it.
        int id = view.getId();
        if (id == R.id.checkM) {
            if (this.input.measureType.equals("P")) {
                this.buyerFragment.refreshAreaUnits();
            }
            this.input.measureType = "M";
        } else if (id == R.id.checkP) {
            if (this.input.measureType.equals("M")) {
                this.buyerFragment.refreshAreaUnits();
            }
            this.input.measureType = "P";
        }
    }

    @OnClick
    public void onCheckDealType(View view) {
        switch (view.getId()) {
            case R.id.check21:
                // Tapping the already selected deal type returns here, so prices already entered
                // are not wiped.
                if (this.dealTypeIndex == 0) {
                    return;
                }
                this.dealTypeIndex = 0;
                this.input.tradeClass = "매매";
                break;
            case R.id.check22:
                if (this.dealTypeIndex == 1) {
                    return;
                }
                this.dealTypeIndex = 1;
                this.input.tradeClass = "전세";
                break;
            case R.id.check23:
                if (this.dealTypeIndex == 2) {
                    return;
                }
                this.dealTypeIndex = 2;
                this.input.tradeClass = "월세";
                break;
            default:
                return;
        }
        // All six price bounds are reset to -1 before the new detail fragment is built. This keeps
        // a price from the previous deal type from carrying into the new one.
        ArticleDetail articleDetail = this.input;
        articleDetail.salePrice = -1;
        articleDetail.salePriceTo = -1;
        articleDetail.depositPrice = -1;
        articleDetail.depositPriceTo = -1;
        articleDetail.monthRentPrice = -1;
        articleDetail.monthRentPriceTo = -1;
        // The fragment is replaced first, and then area units and field values are applied to the
        // new instance.
        inflateDetailFragment();
        this.buyerFragment.applyAreaUnits();
        this.buyerFragment.populateFields();
    }

    @OnClick({R.id.radioAvail1, R.id.radioAvail2})
    @Optional
    public void onRadioAvail(View view) {
        // Option 1 stores type "0", clears and locks the text date and enables the spinner. Option
        // 2 stores type "1", resets the spinner to index 0 and enables the text date. @Optional
        // lets layouts without these buttons bind without error.
        switch (view.getId()) {
            case R.id.radioAvail1:
                this.input.movingPossibleDayType = "0";
                this.etAvailDate.setText("");
                this.etAvailDate.setEnabled(false);
                this.spinnerAvailDate.setEnabled(true);
                return;
            case R.id.radioAvail2:
                this.input.movingPossibleDayType = "1";
                this.spinnerAvailDate.setSelection(0);
                this.etAvailDate.setEnabled(true);
                this.spinnerAvailDate.setEnabled(false);
                return;
            default:
                return;
        }
    }

    @OnClick
    @Optional
    public void onTerms() {
        // Opens the web view screen with content type 6 and a title string.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 6);
        bundle.putString("TITLE", "개인정보 수집 이용 약관");
        startActivityWithBundleAnim(AcvWebView.class, bundle);
    }

    protected boolean validateInput() {
        String message;
        // Checks run in order: consent, then client name, then mobile number. The first failure
        // picks the toast text and returns false.
        if (!this.checkPrivate.isChecked()) {
            message = "개인정보 수집에 동의해 주셔야 합니다";
        } else if (App.isEmptyOrZero(this.input.seller)) {
            message = "고객명을 입력해 주세요";
        } else if (App.isEmptyOrZero(this.input.cellPhone)) {
            message = "휴대전화번호를 입력해 주세요";
        } else {
            // the search area is checked, but an empty one is still accepted
            App.isEmptyOrZero(this.input.findAreaCodes);
            return true;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    protected void initViews() {
        // loBottom must be a child of the CoordinatorLayout carrying a bottom-sheet behavior.
        // Otherwise BottomSheetBehavior.from throws.
        this.bottomSheet = BottomSheetBehavior.from(this.loBottom);
        // With focus off, a tap opens the location sheet instead of the keyboard, so the text only
        // changes through the picker.
        this.etSearchingLocation.edit.setFocusable(false);
        this.etSearchingLocation.edit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcvClientBuyerBase.this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        this.spinnerClientAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        if (this.locationFragment == null) {
            this.locationFragment = FragClientBuyerLocation.newInstance(this);
            this.locationFragment.setListener(new FragClientBuyerLocation.LocationSetListener() {
                // A selection collapses the sheet, stores the codes and names in input, and shows
                // the text with a space after each comma. Example: "A,B" is shown as "A, B".
                @Override
                public void onSelect(String codes, String names, String text) {
                    AcvClientBuyerBase.this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    AcvClientBuyerBase.this.input.findAreaCodes = codes;
                    AcvClientBuyerBase.this.input.findAreaNames = names;
                    AcvClientBuyerBase.this.etSearchingLocation.setText(text.replaceAll(",", ", "));
                }
            });
        }
        // The location fragment is placed into the bottom-sheet container again on every initViews
        // call.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.loFragBottom, this.locationFragment);
        transaction.commit();
        this.etFeature.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.articleFeature = charSequence.toString();
            }
        });
        // processState holds the selected index as a string. Example: the second entry stores "1".
        this.spinnerState.setSpinnerData(new String[]{"대기", "진행중", "보류", "완료"});
        this.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ArticleDetail articleDetail = AcvClientBuyerBase.this.input;
                StringBuilder sb = new StringBuilder();
                sb.append(position);
                sb.append("");
                articleDetail.processState = sb.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Not every layout has this spinner, so its setup is skipped when the view is null.
        if (this.spinnerAvailDateType != null) {
            this.spinnerAvailDateType.setSpinnerData(new String[]{"일반", "이내"});
            this.spinnerAvailDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Position 0 shows the spinner and hides the text field. Position 1 does the
                    // reverse and restores any stored date into whichever control is shown.
                    // Clearing etAvailDate while availDateSync is true also writes "" into
                    // movingPossibleDay through the text watcher below, before the restore check
                    // reads it.
                    if (position != 0) {
                        if (position == 1) {
                            // The spinner's own listener ignores position 0, so this reset leaves
                            // movingPossibleDay as it was.
                            AcvClientBuyerBase.this.spinnerAvailDate.setSelection(0);
                            // Only one of spinner and text field shows at a time.
                            AcvClientBuyerBase.this.spinnerAvailDate.setVisibility(View.GONE);
                            AcvClientBuyerBase.this.etAvailDate.setVisibility(View.VISIBLE);
                            if (AcvClientBuyerBase.this.input != null && App.isNotBlankOrZero(AcvClientBuyerBase.this.input.movingPossibleDay)) {
                                ViewUtils.setPlainEditText(AcvClientBuyerBase.this.etAvailDate, AcvClientBuyerBase.this.input.movingPossibleDay);
                            }
                        }
                    } else {
                        AcvClientBuyerBase.this.etAvailDate.setText("");
                        AcvClientBuyerBase.this.etAvailDate.setVisibility(View.GONE);
                        AcvClientBuyerBase.this.spinnerAvailDate.setVisibility(View.VISIBLE);
                        if (AcvClientBuyerBase.this.input != null && App.isNotBlankOrZero(AcvClientBuyerBase.this.input.movingPossibleDay)) {
                            ViewUtils.selectEasySpinnerByValue(AcvClientBuyerBase.this.spinnerAvailDate, AcvClientBuyerBase.this.input.movingPossibleDay);
                        }
                    }
                    ArticleDetail articleDetail = AcvClientBuyerBase.this.input;
                    StringBuilder sb = new StringBuilder();
                    sb.append(position);
                    sb.append("");
                    // Either branch then records the chosen position as movingPossibleDayType, so
                    // the type follows this spinner even when onRadioAvail has set it.
                    articleDetail.movingPossibleDayType = sb.toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        this.spinnerAvailDate.setData(CodeTable.optionStrings("BuyMoveDater"));
        this.spinnerAvailDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 writes nothing. Any other position stores "CASE" followed by the item
                // text, so an item "X" becomes "CASECASE"-free "CASEX".
                if (position > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CASE");
                    sb.append((String) adapterView.getItemAtPosition(position));
                    AcvClientBuyerBase.this.input.movingPossibleDay = sb.toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The field is not focusable, so a tap opens the month picker, and the picked value
        // arrives through the text watcher below.
        this.etAvailDate.setFocusable(false);
        this.etAvailDate.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcvClientBuyerBase.this.showMonthPicker(AcvClientBuyerBase.this, AcvClientBuyerBase.this.etAvailDate);
            }
        });
        this.etAvailDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (AcvClientBuyerBase.this.availDateSync) {
                    AcvClientBuyerBase.this.input.movingPossibleDay = charSequence.toString();
                }
            }
        });
        // Unlike the other spinners, the selection here is not copied into input.
        this.spinnerAssigned.setSpinnerData(CodeTable.stringList);
        this.spinnerAssigned.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Each text component copies every keystroke into its own input field: name to seller,
        // mobile to cellPhone, phone to homePhone, first extra phone to coPhone and second extra
        // phone to kitaPhone. validateInput depends on seller and cellPhone being kept current
        // this way.
        this.etClientName.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.seller = charSequence.toString();
            }
        });
        this.etClientHP.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.cellPhone = charSequence.toString();
            }
        });
        this.etClientTel.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.homePhone = charSequence.toString();
            }
        });
        this.etClientTel1.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.coPhone = charSequence.toString();
            }
        });
        this.etClientTel2.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.kitaPhone = charSequence.toString();
            }
        });
        this.etClientMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AcvClientBuyerBase.this.input.memo = charSequence.toString();
            }
        });
        this.spinnerClientAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        this.spinnerClientAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 leaves age unchanged. Otherwise the position times ten is stored, so
                // position 3 gives "30".
                if (position > 0) {
                    ArticleDetail articleDetail = AcvClientBuyerBase.this.input;
                    StringBuilder sb = new StringBuilder();
                    sb.append(position * 10);
                    sb.append("");
                    articleDetail.age = sb.toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    protected void handleSaved(String response) {
        // Closes only when the reply passes checkResultValid. RESULT_OK tells the caller a save
        // happened.
        if (checkResultValid(response)) {
            setResult(RESULT_OK);
            Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first undoes the bottom sheet: while it is expanded, a positive getSupportFragmentManager().getBackStackEntryCount() is handled by
        // getSupportFragmentManager().popBackStack() and stays on screen, otherwise the sheet is collapsed. Only in any other state does
        // back leave the screen.
        if (this.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick
    public void onBack() {
        // The on-screen back button goes through onBackPressed, so it follows the same
        // bottom-sheet rule as the system back key.
        onBackPressed();
    }

    @OnClick
    public void onSave() {
        // Nothing is sent unless validation passes. A failed check has already shown its toast.
        if (validateInput()) {
            requestSave();
        }
    }

    protected void requestSave() {
        try {
            // qryType is set to "UPDATE" on every save. If building the JSON throws, the exception
            // is only printed, no request is sent and the screen stays open without a message.
            this.input.qryType = "UPDATE";
            requestApi("/Customer/appNewBuyCustomerInput.php", this.input.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void inflateDetailFragment() {
        int layoutId;
        // The code is matched in two ranges: 116–138 first and then, through the default branch,
        // 572–580. Several codes share a layout. Example: 129 and 120 both give the multi layout,
        // and 125 alone gives the flat layout.
        int type = this.propertyType;
        switch (type) {
            case 116:
            case 117:
            case 118:
            case 119:
            case 121:
            case 123:
            case 128:
                layoutId = R.layout.frag_client_buyer_apart;
                break;
            case 120:
            case 122:
            case 124:
                layoutId = R.layout.frag_client_buyer_multi;
                break;
            case 125:
                layoutId = R.layout.frag_client_buyer_flat;
                break;
            case 126:
                layoutId = R.layout.frag_client_buyer_store;
                break;
            case 130:
                layoutId = R.layout.frag_client_buyer_office;
                break;
            case 132:
            case 133:
            case 134:
                layoutId = R.layout.frag_client_buyer_building;
                break;
            case 129:
            case 131:
            case 135:
            case 136:
            case 137:
            case 138:
                layoutId = R.layout.frag_client_buyer_multi;
                break;
            default:
                switch (type) {
                    case 572:
                        layoutId = R.layout.frag_client_buyer_garden;
                        break;
                    case 573:
                        layoutId = R.layout.frag_client_buyer_land;
                        break;
                    case 574:
                    case 575:
                        layoutId = R.layout.frag_client_buyer_warehouse;
                        break;
                    case 576:
                        layoutId = R.layout.frag_client_buyer_it_center;
                        break;
                    case 577:
                    case 578:
                    case 579:
                        layoutId = R.layout.frag_client_buyer_ticket;
                        break;
                    case 580:
                        layoutId = R.layout.frag_client_buyer_redev;
                        break;
                    default:
                        layoutId = 0;
                        break;
                }
        }
        // Any code outside both ranges, including the default 0, shows a toast and closes the
        // screen. In that case no fragment is created.
        if (layoutId == 0) {
            Toast.makeText(this, "매물을 확인하지 못했습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A new fragment is built for every call and replaces whatever is in loFrag, so state kept
        // only in the old fragment is lost. input survives.
        this.buyerFragment = FragClientBuyerBase.newInstance(this, layoutId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.loFrag, this.buyerFragment);
        transaction.commit();
    }
}
