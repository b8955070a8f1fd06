/*
 * An Android screen where staff register a seller client together with the property being offered.
 * onCreate builds a fresh ClientSellerArticle as dataModel. It wires every input widget so that
 * edits are copied straight into dataModel fields, then preselects the estate type passed in the
 * Intent. Choosing an estate type parses its pkId into dataModel.dataVersion and count.
 * showFragmentForType maps that code to a loadType method, which picks a sale or lease form
 * fragment by offerType; the chosen form is then swapped into loFrag. onSave validates, then posts
 * dataModel to the insert endpoint. handleApiResponse routes replies by endpoint path to the
 * register or building-list handler.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ClientSellerArticle;
import com.evbetia.estatepro.data.ArticleTypeData.ArticleOption;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragmine.ApartTicketDealFragment;
import com.evbetia.estatepro.fragmine.BuildingDealFragment;
import com.evbetia.estatepro.fragmine.BuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.CountryLeaseFragment;
import com.evbetia.estatepro.fragmine.FlatDealOfferFragment;
import com.evbetia.estatepro.fragmine.FlatFactoryDealOfferFragment;
import com.evbetia.estatepro.fragmine.FlatFactoryLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.FlatLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.FragOfferMineCountryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachLease;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryLease;
import com.evbetia.estatepro.fragmine.FragOfferMinePensionLease;
import com.evbetia.estatepro.fragmine.FragOfferMineRedev;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreLease;
import com.evbetia.estatepro.fragmine.GardenDealOfferFragment;
import com.evbetia.estatepro.fragmine.GardenLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.GoshiwonDealOfferFragment;
import com.evbetia.estatepro.fragmine.GoshiwonLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.LandDealOfferFragment;
import com.evbetia.estatepro.fragmine.LandLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.MultiDealOfferFragment;
import com.evbetia.estatepro.fragmine.MultiLeaseOfferFragment;
import com.evbetia.estatepro.fragmine.OfferMineApartDealFragment;
import com.evbetia.estatepro.fragmine.OfferMineApartLeaseFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficeLeaseFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelDealFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelLeaseFragment;
import com.evbetia.estatepro.fragmine.OfficeDealOfferFragment;
import com.evbetia.estatepro.fragmine.OfficetelTicketFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingDealFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.OneroomDealFragment;
import com.evbetia.estatepro.fragmine.OneroomLeaseFragment;
import com.evbetia.estatepro.fragmine.PensionDealFragment;
import com.evbetia.estatepro.fragmine.VillaDealOfferFragment;
import com.evbetia.estatepro.fragmine.VillaLeaseOfferFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvClientSellerReg extends AcvOfferBase {
    /**
     * Read in onCheckArea, which stores check31 as dataModel.buySellConsider and check32 as
     * dataModel.planningRent, each as 1 when checked and 0 otherwise.
     */
    @BindView(R.id.check31)
    public CheckBox check31;
    @BindView(R.id.check32)
    public CheckBox check32;

    /**
     * These four phone inputs are wired in setupInputListeners. etOwnerTel1 writes
     * dataModel.agencyId, etOwnerTel2 writes agencyAddr, etTenantTel1 writes agency and
     * etTenantTel2 writes agencyPhoto.
     */
    @BindView(R.id.etOwnerTel1)
    public ComponentEditTextPhone etOwnerTel1;
    @BindView(R.id.etOwnerTel2)
    public ComponentEditTextPhone etOwnerTel2;
    @BindView(R.id.etTenantTel1)
    public ComponentEditTextPhone etTenantTel1;
    @BindView(R.id.etTenantTel2)
    public ComponentEditTextPhone etTenantTel2;

    /**
     * Filled from CodeTable.articleTypes in list order. A selected position is therefore used
     * directly as an index into that same list.
     */
    @BindView(R.id.spinnerEstateType)
    public ComponentSpinner spinnerEstateType;
    /**
     * Both age spinners share the client_ages array. A position above 0 is stored as a multiple of
     * ten, and position 0 leaves the stored age untouched.
     */
    @BindView(R.id.spinnerOwnerAge)
    public ComponentSpinner spinnerOwnerAge;
    @BindView(R.id.spinnerTenantAge)
    public ComponentSpinner spinnerTenantAge;

    /**
     * Taken from the Intent extra "TYPE", defaulting to 0. Only 20, 21 and 24 are mapped to fixed
     * option labels in setupEstateTypeSpinner.
     */
    private int typeCode;
    /**
     * Taken from the Intent extra "TYPE_S". It is matched against option labels only when typeCode
     * is not 20, 21 or 24.
     */
    private String typeName;

    /**
     * Returns the first index whose entry, with spaces trimmed, equals value; value itself is
     * compared untrimmed. For example, list [" A", "B"] with value "A" gives 0, and with value "
     * A" gives -1. A value that App.isEmptyOrZero rejects returns -1 without scanning.
     */
    private int indexOfItem(ArrayList<String> list, String value) {
        if (App.isEmptyOrZero(value)) {
            return -1;
        }
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index)
                    .trim()
                    .equals(value)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Only ReturnValue 1 counts as success; RESULT_OK is set before finish so the caller receives
     * it. A response that fails to parse or lacks ReturnValue ends in the catch with the failure
     * toast, and the screen stays open.
     */
    private void handleRegisterResponse(String result) {
        try {
            JSONObject response = new JSONObject(result);
            if (response.getInt("ReturnValue") == 1) {
                Toast.makeText(this, "등록되었습니다.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(this, "등록 실패했습니다.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(this, "등록 실패했습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitCustomer() {
        // zoneOption (QryType) is set before toJsonObject so the INSERT value is part of the request body.
        dataModel.zoneOption = "INSERT";
        // The path string must match the case label in handleApiResponse exactly, or the reply is
        // never passed to handleRegisterResponse.
        requestApi("/Customer/appReserveCustomer_INS.php", dataModel.toJsonObject());
    }

    @Override
    protected void loadTypeAFragment() {
        // Undoes the showPublicLocation call that showFragmentForType makes just before
        // dispatching here.
        hidePublicLocation();
        // offerType 0 selects the sale form. Otherwise offerType (1 or 2, set in onCheckDealType)
        // is passed through to the lease form. Like every loadType method, this only assigns
        // offerFragment; showFragmentForType commits it.
        offerFragment = (offerType == 0 ? OfferMineApartDealFragment.newApartDealInstance(this) : OfferMineApartLeaseFragment.newApartLeaseInstance(this, offerType));
    }

    @Override
    protected void loadTypeBFragment() {
        hidePublicLocation();
        // This type has one form for every deal kind, so offerType is reset before the form is
        // built rather than used to choose one.
        resetOfferType();
        offerFragment = ApartTicketDealFragment.newInstance(this);
    }

    @Override
    protected void loadTypeGFragment() {
        offerFragment = (offerType == 0 ? BuildingDealFragment.newInstance(this) : BuildingLeaseFragment.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeIFragment() {
        offerFragment = (offerType == 0 ? FragOfferMineCountryDeal.newInstance(this) : CountryLeaseFragment.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeJFragment() {
        offerFragment = (offerType == 0 ? FragOfferMineDetachDeal.newInstance(this) : FragOfferMineDetachLease.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeLFragment() {
        offerFragment = (offerType == 0 ? FragOfferMineFactoryDeal.newInstance(this) : FragOfferMineFactoryLease.newInstance(this, offerType));
    }

    @Override
    protected void handleApiResponse(String json, String task) {
        // The base class sees every reply first. Only the two paths below get extra handling here,
        // and any other task passes through unchanged.
        super.handleApiResponse(json, task);
        switch (task) {
            case "/Customer/appReserveCustomer_INS.php":
                handleRegisterResponse(json);
                break;
            case "/Public/appGetBuilding.php":
                handleApartListResponse(json);
                break;
        }
    }

    @Override
    protected void loadTypeMFragment() {
        offerFragment = (offerType == 0 ? FlatDealOfferFragment.create(this) : FlatLeaseOfferFragment.create(this, offerType));
    }

    @Override
    protected void loadTypeNFragment() {
        // The trailing true is passed to both the sale and the lease factory-flat forms.
        offerFragment = (offerType == 0 ? FlatFactoryDealOfferFragment.create(this, true) : FlatFactoryLeaseOfferFragment.create(this, offerType, true));
    }

    @Override
    protected void loadTypeOFragment() {
        offerFragment = (offerType == 0 ? GardenDealOfferFragment.create(this) : GardenLeaseOfferFragment.create(this, offerType));
    }

    @Override
    protected void loadTypePFragment() {
        offerFragment = (offerType == 0 ? GoshiwonDealOfferFragment.create(this) : GoshiwonLeaseOfferFragment.create(this, offerType));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the Up action was handled, after routing it through
        // the same path as the Back key.
        onBackPressed();
        return true;
    }

    @Override
    protected void openImagePager(ArrayList<Attachment> selectedImages, int index, boolean isEditingExisting) {
        // The bundle carries the attachments field. onImg passes that same list as selectedImages,
        // so both hold the same items.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAY", attachments);
        bundle.putInt("PAGE", index);
        bundle.putBoolean("IS_URL", isEditingExisting);
        // Request code 100 is the only code onActivityResult acts on in this class. It removes the
        // image the pager reports back.
        startActivityForResultWithBundle(AcvOfferImagePager.class, 100, bundle);
    }

    @Override
    protected void loadTypeRFragment() {
        offerFragment = (offerType == 0 ? LandDealOfferFragment.create(this) : LandLeaseOfferFragment.create(this, offerType));
    }

    @Override
    protected void loadTypeTFragment() {
        offerFragment = (offerType == 0 ? MultiDealOfferFragment.create(this) : MultiLeaseOfferFragment.create(this, offerType));
    }

    @Override
    protected void loadTypeUFragment() {
        offerFragment = (offerType == 0 ? OfficeDealOfferFragment.create(this) : OfferMineOfficeLeaseFragment.newOfficeLeaseInstance(this, offerType));
    }

    @Override
    protected void loadTypeVFragment() {
        hidePublicLocation();
        offerFragment = (offerType == 0 ? OfferMineOfficetelDealFragment.newOfficetelDealInstance(this) : OfferMineOfficetelLeaseFragment.newOfficetelLeaseInstance(this, offerType));
    }

    @Override
    protected void loadTypeWFragment() {
        hidePublicLocation();
        // As with type B, only one ticket form exists, so offerType is reset before it is created.
        resetOfferType();
        offerFragment = OfficetelTicketFragment.newInstance(this);
    }

    @Override
    protected void loadTypeXFragment() {
        offerFragment = (offerType == 0 ? OneroomDealFragment.newInstance(this) : OneroomLeaseFragment.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeYFragment() {
        offerFragment = (offerType == 0 ? OneroomBuildingDealFragment.newInstance(this) : OneroomBuildingLeaseFragment.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeZFragment() {
        offerFragment = (offerType == 0 ? PensionDealFragment.newInstance(this) : FragOfferMinePensionLease.newInstance(this, offerType));
    }

    @Override
    protected void showRedevFragment() {
        // Redevelopment has only a sale form, so offerType is reset and the check21 (sale) button
        // is forced on to match the form shown.
        resetOfferType();
        check21.setChecked(true);
        offerFragment = FragOfferMineRedev.newInstance(this);
    }

    @Override
    protected void loadTypeCFragment() {
        offerFragment = (offerType == 0 ? FragOfferMineStoreDeal.newInstance(this) : FragOfferMineStoreLease.newInstance(this, offerType));
    }

    @Override
    protected void loadTypeDFragment() {
        offerFragment = (offerType == 0 ? VillaDealOfferFragment.create(this) : VillaLeaseOfferFragment.create(this, offerType));
    }

    protected void setupEstateTypeSpinner() {
        // Labels are built in the same order as CodeTable.articleTypes. This keeps spinner
        // positions and list indexes aligned for the listener in setupInputListeners.
        ArrayList<String> typeOptions = new ArrayList<>();
        for (ArticleOption option : CodeTable.articleTypes) {
            typeOptions.add(option.optionString);
        }

        spinnerEstateType.setSpinnerData(typeOptions);
        int selectedIndex = -1;
        // Codes 20, 21 and 24 are resolved by fixed labels; any other code falls back to matching
        // typeName. For code 24 the first label is tried, and the second only when the first is
        // absent. For example, a list lacking the first label but holding the second at position 7
        // selects 7.
        if (typeCode == 20 || typeCode == 21 || typeCode == 24) {
            switch (typeCode) {
                case 20:
                    selectedIndex = indexOfItem(typeOptions, "아파트");
                    break;
                case 21:
                    selectedIndex = indexOfItem(typeOptions, "오피스텔");
                    break;
                case 24:
                    selectedIndex = indexOfItem(typeOptions, "아파트형공장");
                    if (selectedIndex == -1) {
                        selectedIndex = indexOfItem(typeOptions, "지식산업센터");
                    }
                    break;
            }
        } else {
            selectedIndex = indexOfItem(typeOptions, typeName);
        }

        // When nothing matched, selectedIndex stays -1 and the first option is selected instead. A
        // selection is therefore always set.
        if (selectedIndex >= 0) {
            spinnerEstateType.setSelection(selectedIndex);
        } else {
            spinnerEstateType.setSelection(0);
        }
    }

    @Override
    protected void setupInputListeners() {
        // The null check guards against a layout that lacks radioAvail1. When it is present, the
        // first availability option starts checked.
        if (radioAvail1 != null) {
            radioAvail1.setChecked(true);
        }

        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                try {
                    // position indexes CodeTable.articleTypes because setupEstateTypeSpinner built
                    // the spinner labels from that list in the same order.
                    ArticleOption t = CodeTable.articleTypes.get(position);
                    // count receives the same parsed code as dataVersion. onCheckDealType later
                    // passes count back to showFragmentForType to rebuild the form for this type.
                    dataModel.dataVersion = count = Integer.parseInt(t.pkId);
                    articleTypeB = dataModel.articleTypeB = t.articleTypeB;
                    articleType = dataModel.articleType = t.articleType;

                    // Lot numbers, building, dong and ho belong to the previous type's address.
                    // They are cleared before the new form is built so they do not carry over.
                    setLotNumbers("", "");
                    dataModel.building = "";
                    dataModel.dongNo = "";
                    dataModel.hoNo = "";

                    showFragmentForType(dataModel.dataVersion);
                    // The building list is fetched only for the same five codes isSpecialOfferType
                    // accepts, and only when uCode is not blank or zero.
                    if ((dataModel.dataVersion == 116 || dataModel.dataVersion == 118 || dataModel.dataVersion == 577 || dataModel.dataVersion == 578 || dataModel.dataVersion == 579) && App.isNotBlankOrZero(dataModel.uCode)) {
                        requestBuildingList();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerState.setSpinnerData(new String[]{"대기", "진행중", "보류", "완료", "취소"});
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position (0 to 4, in the order of the five labels above) is stored as the
                // state code.
                dataModel.memoCount = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        final String[] lotTypes = {"일반", "산"};
        spinnerLocationType.setSpinnerData(lotTypes);
        spinnerLocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value is the label text itself. The lot-number hint switches between
                // general and mountain lot wording to match.
                dataModel.locationType = (String) parent.getItemAtPosition(position);
                etLotNum.setHint(dataModel.locationType.equals("일반") ? "지번 입력" : "산 입력");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerAvailDate.setData(CodeTable.optionStrings("MoveDater"));
        spinnerAvailDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped so the leading entry does not overwrite the field.
                // etAvailDate also writes movingPossibleDay, so whichever changes last wins.
                if (position > 0) {
                    dataModel.movingPossibleDay = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etLotNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.locationOne = s.toString();
                // Both lot-number watchers rebuild location from the two fields joined by "-". For
                // example, "123" and "4" give "123-4", and an empty second field gives "123-".
                dataModel.location = etLotNum.getText().toString() + "-" + etLotNum2.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLotNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.locationTwo = s.toString();
                dataModel.location = etLotNum.getText().toString() + "-" + etLotNum2.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPublicLocation.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The prefix shown in textLocation and the typed detail are joined with one space.
                // For example, prefix P and text "7" give "P 7".
                dataModel.publicLocation = textLocation.getText() + " " + s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etExpireDate.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.rentEndDate = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Making the field non-focusable blocks typing, so the month picker is the input path. The
        // TextWatcher below then copies whatever the picker writes.
        etAvailDate.setFocusable(false);
        etAvailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthPicker(AcvClientSellerReg.this, etAvailDate);
            }
        });
        etAvailDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.movingPossibleDay = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        spinnerAssigned.setSpinnerData(CodeTable.stringList);
        spinnerAssigned.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is used as an index into CodeTable.mappedItems while the labels come
                // from CodeTable.stringList. The two lists must stay the same length and order.
                dataModel.clerkId = CodeTable.mappedItems.get(position).clerkId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etFeature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.privateContent = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etOwner.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.client = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etOwnerHP.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.cCellPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etOwnerTel.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.cHomePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etOwnerMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.memo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etTenant.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.hirer = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTenantHP.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.hCellPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTenantTel.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.hHomePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etTenantMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.hMemo = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        spinnerOwnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerOwnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 3, for example, stores "30". The multiplication assumes client_ages
                // lists its bands in ten-year steps after the leading entry.
                if (position > 0) {
                    // 선택 위치를 10단위 연령대로 저장
                    dataModel.cAge = position * 10 + "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerTenantAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerTenantAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Same mapping as the owner age: position 2 stores "20", and position 0 keeps
                    // the previous hAge.
                    dataModel.hAge = position * 10 + "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        etOwnerTel1.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.agencyId = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etOwnerTel2.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.agencyAddr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etTenantTel1.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.agency = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etTenantTel2.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataModel.agencyPhoto = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public boolean isSpecialOfferType() {
        // These are the same five codes for which selecting an estate type triggers
        // requestBuildingList.
        return dataModel.dataVersion == 116
                || dataModel.dataVersion == 118
                || dataModel.dataVersion == 577
                || dataModel.dataVersion == 578
                || dataModel.dataVersion == 579;
    }

    protected void showFragmentForType(int type) {
        // Public location and the lease buttons are shown first, so each loadType method only
        // needs to hide what its form does not use.
        showPublicLocation();
        showCheck22And23();

        // Several codes share a loader: 119, 121 and 123 all use the villa forms, and 132 to 134
        // use the building forms. A code missing from this switch leaves offerFragment as it was,
        // and that previous form is committed again below.
        switch (type) {
            case 116:
            case 117:
                loadTypeAFragment();
                break;
            case 118:
                loadTypeVFragment();
                break;
            case 119:
                loadTypeDFragment();
                break;
            case 120:
                loadTypeTFragment();
                break;
            case 121:
                loadTypeDFragment();
                break;
            case 122:
                loadTypeJFragment();
                break;
            case 123:
                loadTypeDFragment();
                break;
            case 124:
                loadTypeIFragment();
                break;
            case 125:
                loadTypeMFragment();
                break;
            case 126:
                loadTypeCFragment();
                break;
            case 135:
                loadTypePFragment();
                break;
            case 136:
            case 137:
            case 138:
                loadTypeZFragment();
                break;
            case 577:
            case 579:
                loadTypeBFragment();
                break;
            case 578:
                loadTypeWFragment();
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
            case 574:
            case 575:
                loadTypeLFragment();
                break;
            case 128:
                loadTypeXFragment();
                break;
            case 129:
                loadTypeYFragment();
                break;
            case 572:
                loadTypeOFragment();
                break;
            case 573:
                loadTypeRFragment();
                break;
            case 576:
                loadTypeNFragment();
                break;
            case 580:
                showRedevFragment();
                break;
        }

        if (offerFragment != null) {
            // Every committed form gets isRentMode set to true, whatever the deal kind.
            offerFragment.isRentMode = true;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever form occupies loFrag. commit schedules the change rather
            // than applying it at once.
            transaction.replace(R.id.loFrag, offerFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled results from any request are ignored here, after the base class has seen them.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 100 && data != null) {
            // Missing extras default to 0, so the first attachment is removed and 0 is queued for
            // deletion.
            int idx = data.getIntExtra("IDX", 0);
            attachments.remove(idx);
            int imgPkid = data.getIntExtra("IMG_PKID", 0);
            dataModel.photoPkIdsToDelete.add(imgPkid);

            // 남은 첨부 이미지로 썸네일을 다시 채우고, 빈 칸은 업로드 아이콘으로 표시
            for (int i = 0; i < 10; i++) {
                // attachments.get(i) throws once i reaches the list size, and the catch then shows
                // the upload icon. For example, with 3 attachments left, slots 0 to 2 load URLs
                // and slots 3 to 9 show the icon.
                try {
                    String url = attachments.get(i).url;
                    apiClient.id(imageViews.get(i));
                    apiClient.image(url, true, true, 0, R.drawable.ic_image_upload, BitmapFactory.decodeResource(getResources(), R.drawable.ic_image_upload), AQuery.FADE_IN);
                } catch (Exception ignored) {
                    apiClient.id(imageViews.get(i));
                    apiClient.image(R.drawable.ic_image_upload);
                }
            }
        }
    }

    @Override
    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @OnClick
    public void onCheckArea(View v) {
        switch (v.getId()) {
            case R.id.check31:
                // isChecked is read after the click has toggled the box, so the stored 1 or 0
                // matches what the user now sees.
                dataModel.buySellConsider = check31.isChecked() ? 1 : 0;
                break;
            case R.id.check32:
                dataModel.planningRent = check32.isChecked() ? 1 : 0;
                break;
            case R.id.checkM:
                // refreshAreaUnit is called only when the unit actually switches, and
                // before measureType is updated.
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

    @OnClick
    public void onCheckDealType(RadioButton radioButton) {
        // Any back-stack entry is popped before the deal type changes and the form is replaced.
        getSupportFragmentManager().popBackStack();
        // tradeClass stores the radio button's visible label text, not an index.
        dataModel.tradeClass = radioButton.getText().toString();

        // offerType is 0 for check21, 1 for check22 and 2 for check23. Fields are cleared on the
        // current fragment before it is replaced, and only when the index actually changes.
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

        // count holds the code parsed when the estate type was chosen. The form for that same type
        // is rebuilt with the new offerType.
        showFragmentForType(count);

        // 교체된 프래그먼트에 입력값을 다시 채움
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                offerFragment.fillFormFromData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.acv_client_seller_reg);

        // isSimpleMode and isEditMode are set before any listener or fragment is created.
        isSimpleMode = true;
        isEditMode = false;
        ButterKnife.bind(this);

        // dataModel starts empty with metric area units. onCheckArea compares against this value
        // to decide whether to call refreshAreaUnit.
        dataModel = new ClientSellerArticle();
        dataModel.measureType = "M";

        // Both extras are read before setupEstateTypeSpinner, which needs them to choose the
        // initial type.
        typeCode = getIntent().getIntExtra("TYPE", 0);
        typeName = getIntent().getStringExtra("TYPE_S");

        // Listeners are installed first so the estate-type listener is already in place when
        // setupEstateTypeSpinner sets the initial selection.
        setupInputListeners();
        setupEstateTypeSpinner();
        onLoginReady();

        // The ten views are added in slot order to match the ten-slot refill loop in
        // onActivityResult.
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
    }

    @OnClick
    public void onImg(ImageView imageView) {
        // The view's tag must be a numeric string holding its slot index, or parseInt throws.
        int index = Integer.parseInt((String) imageView.getTag());
        // An index below the attachment count opens the pager on that image. Otherwise the gallery
        // opens with request code 1, but only when checkMediaPermission allows it.
        if (index < attachments.size()) {
            openImagePager(attachments, index, true);
        } else {
            if (checkMediaPermission()) {
                App.startActivityForResult(this, AcvGallery.class, 1);
            }
        }
    }

    @OnClick
    public void onSave() {
        // The checks short-circuit in order: form fields, then legal address, then privacy
        // consent. Nothing is sent unless all three pass.
        if (offerFragment.validateInput() && validateLegalAddress() && checkPrivacyConsent()) {
            submitCustomer();
        }
    }

    /**
     * Empty here, so the onLoginReady call at the end of onCreate setup has no effect in this
     * class.
     */
    @Override
    protected void onLoginReady() {
    }

    @Override
    protected void handleApartListResponse(String json) {
        // The reply is parsed as a JSON array and converted to option entries that replace
        // apartList's contents.
        ApiApartList result = new ApiApartList();
        result.parseJsonArray(json);

        // The list title is the trimmed uCode used for the request.
        offerFragment.listTitle = dataModel.uCode.trim();
        apartList.clear();
        apartList.addAll(result.parseOptions());
        // The building name is usually the empty string set when the estate type changed, so the
        // form starts with no building chosen.
        offerFragment.setApartName(dataModel.building);
    }

    @Override
    protected void requestBuildingList() {
        try {
            // The request carries the type codes and uCode that the estate-type listener just
            // stored. Its reply is routed back through handleApiResponse by this path.
            JSONObject request = new JSONObject();
            request.put("ArticleType", dataModel.articleType);
            request.put("ArticleTypeB", dataModel.articleTypeB);
            request.put("Ucode", dataModel.uCode);
            requestApi("/Public/appGetBuilding.php", request);
        } catch (Exception e) {
            // A JSON build error is only printed, so no request is sent and the building list
            // stays as it was.
            e.printStackTrace();
        }
    }
}
