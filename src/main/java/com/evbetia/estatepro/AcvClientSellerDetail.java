/*
 * Shows and edits one stored client-seller listing. onCreate binds the views and attaches
 * listeners that copy every input straight into a ClientSellerArticle model. It then reads the
 * record id from the intent and requests the record from the server. handleApiResponse routes each
 * server reply by request path to the detail, save, delete or building-list handler. The detail
 * handler fills the model and the views, picks the listing-type form through the base class's type
 * dispatch, and loads a sale or lease price fragment. Save and delete send the model or the id,
 * and on success close the screen with RESULT_OK.
 */
package com.evbetia.estatepro;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.androidquery.AQuery;

import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ClientSellerArticle;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.Attachment;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.fragment.FragClientSellerDeal;
import com.evbetia.estatepro.fragment.FragSelectAddr;
import com.evbetia.estatepro.fragmine.FragOfferMineCountryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachLease;
import com.evbetia.estatepro.fragmine.FragOfferMineRedev;
import com.evbetia.estatepro.fragmine.FragOfferMineDetachDeal;
import com.evbetia.estatepro.fragmine.FragOfferMinePensionLease;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreDeal;
import com.evbetia.estatepro.fragmine.FragOfferMineFactoryLease;
import com.evbetia.estatepro.fragmine.FragOfferMineStoreLease;
import com.evbetia.estatepro.fragmine.FlatDealOfferFragment;
import com.evbetia.estatepro.fragmine.VillaDealOfferFragment;
import com.evbetia.estatepro.fragmine.FlatFactoryDealOfferFragment;
import com.evbetia.estatepro.fragmine.VillaLeaseOfferFragment;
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
import com.evbetia.estatepro.fragmine.OfferMineOfficeLeaseFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelDealFragment;
import com.evbetia.estatepro.fragmine.OfferMineOfficetelLeaseFragment;
import com.evbetia.estatepro.fragmine.ApartTicketDealFragment;
import com.evbetia.estatepro.fragmine.OfficetelTicketFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingDealFragment;
import com.evbetia.estatepro.fragmine.OneroomBuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.BuildingDealFragment;
import com.evbetia.estatepro.fragmine.OneroomDealFragment;
import com.evbetia.estatepro.fragmine.BuildingLeaseFragment;
import com.evbetia.estatepro.fragmine.OneroomLeaseFragment;
import com.evbetia.estatepro.fragmine.CountryLeaseFragment;
import com.evbetia.estatepro.fragmine.PensionDealFragment;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ItemFindAddrForOffer;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Most of the views used here (spinners, edit texts, image slots, deal radios) and the shared
 * state (dataModel, offerType, offerFragment, attachments, count) are not declared in this class
 * and come from AcvOfferBase; only the controls below are bound here.
 */
public class AcvClientSellerDetail extends AcvOfferBase {

  @BindView(R.id.check31)
  public CheckBox check31;
  @BindView(R.id.check32)
  public CheckBox check32;
  @BindView(R.id.checkM)
  public RadioButton checkM;
  @BindView(R.id.checkP)
  public RadioButton checkP;
  @BindView(R.id.etOwnerTel1)
  public ComponentEditTextPhone etOwnerTel1;
  @BindView(R.id.etOwnerTel2)
  public ComponentEditTextPhone etOwnerTel2;
  @BindView(R.id.etTenantTel1)
  public ComponentEditTextPhone etTenantTel1;
  @BindView(R.id.etTenantTel2)
  public ComponentEditTextPhone etTenantTel2;
  /**
   * Kept hidden with an empty selection listener; the EasySpinner spinnerOwnerAge2 is the control
   * that shows the owner age and writes it into the model.
   */
  @BindView(R.id.spinnerOwnerAge)
  public ComponentSpinner spinnerOwnerAge;
  @BindView(R.id.spinnerOwnerAge2)
  public EasySpinner spinnerOwnerAge2;
  /**
   * Its selection listener does nothing; the tenant age is shown and written through
   * spinnerTenantAge2.
   */
  @BindView(R.id.spinnerTenantAge)
  public ComponentSpinner spinnerTenantAge;
  @BindView(R.id.spinnerTenantAge2)
  public EasySpinner spinnerTenantAge2;
  @BindView(R.id.textEstateType)
  public ComponentText textEstateType;
  /**
   * Record id taken from the intent's PK_ID extra, 0 when the extra is absent. It is sent as
   * ArticleAll_PK_ID on load, as PK_ID on delete, and as dataModel.pkId on save.
   */
  private int articlePkId = 0;
  /**
   * Price fragment currently shown in loFragDeal; it is replaced, not stacked, each time a sale or
   * rent layout is loaded.
   */
  private FragClientSellerDeal dealFragment;

  /**
   * Attaches one listener per input that copies the current value into dataModel as the user types
   * or selects, so requestSave can serialize the model without reading any view. It runs once in
   * onCreate before any data arrives, and the listeners stay attached, so any text later set into
   * these views while a loaded record is shown also passes back through them.
   */
  @Override
  protected void setupInputListeners() {
    // Default availability mode; handleDetailResponse later checks either radioAvail1 or
    // radioAvail2 from the loaded record.
    if (radioAvail1 != null)
      radioAvail1.setChecked(true);

    //상태 spinnerData
    spinnerState.setSpinnerData(new String[]{"대기", "진행중",
        "보류", "완료", "취소"});
    // The state is stored as its raw position in memoCount (0 for the first label through 4 for
    // the last) and restored by index, so the order of the five labels is part of the stored data.
    spinnerState.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            dataModel.memoCount = position;
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

          }
        });

    // 지번 구분 spinner
    spinnerLocationType.setSpinnerData(new String[]{"일반", "산"});
    spinnerLocationType.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stores the label text rather than the index, and handleDetailResponse reselects by
            // that value. Only the first label gets the plain lot-number hint; every other label
            // gets the second hint.
            dataModel.locationType = (String) parent.getItemAtPosition(position);
            if (dataModel.locationType.equals("일반")) {
              etLotNum.setHint("지번 입력");
            } else {
              etLotNum.setHint("산 입력");
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> spinnerData) {
          }
        });

    // 입주일
    ArrayList<String> arrayMoveDate = CodeTable.optionStrings("MoveDater");
    // movingPossibleDay is written both here and by the etAvailDate watcher, so whichever control
    // changed last decides the saved value.
    spinnerAvailDate.setData(arrayMoveDate);
    spinnerAvailDate.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is not copied, so choosing the first entry keeps the value the model
            // already had.
            if (position > 0) {
              String newVal = (String) parent.getItemAtPosition(position);
              dataModel.movingPossibleDay = newVal;
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> spinnerData) {

          }
        });

    // 지번 1/2
    etLotNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        dataModel.locationOne = s.toString();
        // Rebuilt from both boxes on every keystroke in either one. For example, "123" and "4"
        // give "123-4", and an empty second box gives "123-".
        dataModel.location = etLotNum.getText().toString() + "-"
            + etLotNum2.getText().toString();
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
        // Mirrors the first box's watcher so location stays consistent whichever part is edited.
        dataModel.location = etLotNum.getText().toString() + "-"
            + etLotNum2.getText().toString();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    etPublicLocation.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Prefixed with the current textLocation text, e.g. label "X" plus typed "12" gives "X
        // 12". It is recomputed only when this field changes, not when textLocation changes.
        dataModel.publicLocation = textLocation.getText()
            + " " + charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // 임대종료일
    etExpireDate.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.rentEndDate = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // 계약만기일
    etExpireDealDate.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.neDate = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // 날짜 선택
    etAvailDate.setFocusable(false);
    // The field was made non-focusable, so a tap opens the month picker instead of the keyboard;
    // the picked text then reaches movingPossibleDay through the watcher below.
    etAvailDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showMonthPicker(AcvClientSellerDetail.this, etAvailDate);
      }
    });
    etAvailDate.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.movingPossibleDay = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // 별도 요청사항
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

    // 담당자 배정
    spinnerAssigned.setSpinnerData(CodeTable.stringList);
    spinnerAssigned.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
          // Spinner positions are offset by one from mappedItems: position 0 maps to no clerk, and
          // position 3 maps to mappedItems index 2. This assumes stringList lists the clerks in
          // the same order as mappedItems; handleDetailResponse applies the inverse (index + 1).
          dataModel.clerkId = CodeTable.mappedItems.get(position - 1).clerkId;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // 소유주 정보
    etOwner.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.client = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    etOwnerHP.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.cCellPhone = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    etOwnerTel.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.cHomePhone = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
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
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.hirer = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    etTenantHP.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.hCellPhone = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    etTenantTel.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.hHomePhone = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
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

    // The ComponentSpinner version is hidden but still filled with the same age labels as the
    // visible EasySpinner.
    spinnerOwnerAge.setVisibility(View.GONE);
    spinnerOwnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
    spinnerOwnerAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinnerOwnerAge2.setVisibility(View.VISIBLE);
    spinnerOwnerAge2.setData(getResources().getStringArray(R.array.client_ages));
    spinnerOwnerAge2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
          // The position is stored as a decade string, e.g. position 3 gives "30";
          // handleDetailResponse divides by 10 to reselect it. Position 0 is skipped and leaves
          // the previous age.
          dataModel.cAge = position * 10 + "";
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinnerTenantAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
    spinnerTenantAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinnerTenantAge2.setVisibility(View.VISIBLE);
    spinnerTenantAge2.setData(getResources().getStringArray(R.array.client_ages));
    spinnerTenantAge2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
          // Same decade encoding as the owner age, written into hAge.
          dataModel.hAge = position * 10 + "";
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // 임대인 중개업소 / 연락처
    etOwnerTel1.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The four broker phone fields write into agencyId, agencyAddr, agency and agencyPhoto in
        // turn, and handleDetailResponse reads them back from the same four fields, so both places
        // must change together.
        dataModel.agencyId = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    etOwnerTel2.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.agencyAddr = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // 임차인 중개업소 / 연락처
    etTenantTel1.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.agency = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    etTenantTel2.addTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dataModel.agencyPhoto = charSequence.toString();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order matters here. The layout is set before ButterKnife binds it. dataModel exists
    // before the listeners that write into it are attached. The id is read before requestDetail
    // sends it.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acv_client_seller_detail);
    isEditMode = true;
    isSimpleMode = false;
    ButterKnife.bind(this);

    dataModel = new ClientSellerArticle();
    // -1 matches none of the deal types, so the first deal radio the user clicks always differs
    // from it and loads a price fragment.
    offerType = -1;

    setupInputListeners();

    onLoginReady();

    readPkIdFromIntent();

    // Slot order defines the mapping: imageViews index i shows attachments index i, giving ten
    // slots in all.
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

    // Request all
    requestDetail();
  }

  /**
   * Left empty, so the call from onCreate has no effect in this screen.
   */
  @Override
  protected void onLoginReady() {

  }

  // 툴바의 위로 이동은 뒤로가기와 동일하게 처리
  @Override
  public boolean onSupportNavigateUp() {
    // Returning true marks the toolbar up action as handled after the back handling has run.
    onBackPressed();
    return true;
  }

  @OnClick
  @Override
  public void onBack() {
    onBackPressed();
  }

  @Override
  protected void handleApiResponse(String responseString, String path) {
    // The base class handles the reply first. Paths not listed here leave index at -1, so no
    // handler in this class runs for them.
    super.handleApiResponse(responseString, path);

    int index = -1;
    switch (path) {
      case "/Customer/appReserveCustomer_INS.php":
        index = 1;
        break;
      case "/Customer/appPotential_Customer_Del.php":
        index = 3;
        break;
      case "/Customer/appPoCustomerSelect.php":
        index = 2;
        break;
      // 아파트
      case "/Public/appGetBuilding.php":
        index = 0;
        break;
    }

    // Maps the path-derived index to its handler: 0 building list, 1 save result, 2 record detail,
    // 3 delete result.
    switch (index) {
      // 아파트
      case 0:
        handleApartListResponse(responseString);
        break;
      // 수정
      case 1:
        handleUpdateResponse(responseString);
        break;
      // 매물 상세정보
      case 2:
        handleDetailResponse(responseString);
        break;
      // 삭제
      case 3:
        handleDeleteResponse(responseString);
        break;
    }
  }

  @Override
  public boolean isSpecialOfferType() {
    // True only for these five dataVersion codes. handleDetailResponse uses it to decide whether
    // to request the building list before closing the progress dialog.
    return dataModel.dataVersion == 116 ||
        dataModel.dataVersion == 118 ||
        dataModel.dataVersion == 577 ||
        dataModel.dataVersion == 578 ||
        dataModel.dataVersion == 579;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every non-OK result is dropped, including a cancelled gallery pick.
    if (resultCode != RESULT_OK)
      return;

    //이미지 뷰어에서 삭제 결과 받기
    if (requestCode == 100) {
      if (data == null) {
        return;
      }
      // IDX and IMG_PKID both default to 0 when missing. Removing by index shifts every later
      // photo one place left.
      int imgIndex = data.getIntExtra("IDX", 0);
      attachments.remove(imgIndex);

      // 서버전송용 pk배열
      int deletePkId = data.getIntExtra("IMG_PKID", 0);
      // The removed photo's pk is kept on the model so it can go to the server with the next save.
      dataModel.photoPkIdsToDelete.add(deletePkId);

      // All ten slots are redrawn because the removal shifts photos. When attachments.get(i) fails
      // for an index past the end, the catch resets that slot to the upload placeholder. For
      // example, with three photos left, slots 0 to 2 show images and slots 3 to 9 show the
      // placeholder.
      for (int i = 0; i < 10; i++) {
        try {
          String imgUrl = attachments.get(i).url;
          apiClient.id(imageViews.get(i));
          apiClient.image(imgUrl, true, true,
              0, R.drawable.ic_image_upload, BitmapFactory.decodeResource(
                  this.getResources(), R.drawable.ic_image_upload), AQuery.FADE_IN);
        } catch (Exception e) {
          apiClient.id(imageViews.get(i));
          apiClient.image(R.drawable.ic_image_upload);
        }
      }
    }
  }

  @OnClick
  public void onCheckArea(View view) {
    switch (view.getId()) {
      case R.id.checkP:
        // refreshAreaUnit runs only on a real unit change, and it runs while measureType still
        // holds the old unit. Clicking the already-selected unit just reassigns the same letter.
        // measureType must be non-null here.
        if (dataModel.measureType.equals("M")) {
          offerFragment.refreshAreaUnit();
        }
        dataModel.measureType = "P";
        break;
      case R.id.checkM:
        if (dataModel.measureType.equals("P")) {
          offerFragment.refreshAreaUnit();
        }
        dataModel.measureType = "M";
        break;
      case R.id.check31:
        // Checkbox state is stored as 1 or 0; handleDetailResponse checks the box only when the
        // value is exactly 1.
        dataModel.buySellConsider = check31.isChecked() ? 1 : 0;
        break;
      case R.id.check32:
        dataModel.planningRent = check32.isChecked() ? 1 : 0;
        break;
    }
  }

  /**
   * Handles the three deal radios. It first pops the top back-stack entry, such as an open address
   * selector; price fragments are never put on the back stack, so they are not removed. It then
   * reloads the price fragment and form only when the deal type actually changes.
   */
  @OnClick
  public void onCheckDealType(RadioButton view) {
    // 해제
    getSupportFragmentManager().popBackStack();
    // tradeClass holds the button label, which must match the strings switched on at 998–1007.
    dataModel.tradeClass = view.getText().toString();
    switch (view.getId()) {
      // 매매
      case R.id.check21:
        // A new sale clears price and loan fields, while the rent branches clear only price
        // fields, before offerType changes and the new layout loads.
        if (offerType != 0) {
          offerFragment.clearPriceAndLoanFields();
          offerType = 0;
          loadPriceDealFragment();
        }
        break;
      // 전세
      case R.id.check22:
        if (offerType != 1) {
          offerFragment.clearPriceFields();
          offerType = 1;
          loadRentDealFragment(1);
        }
        break;
      case R.id.check23:
        if (offerType != 2) {
          offerFragment.clearPriceFields();
          offerType = 2;
          loadRentDealFragment(2);
        }
        break;
    }

    // The form is re-dispatched with count, the listing code that handleDetailResponse set from
    // the record, so the type form is rebuilt for the new offerType.
    dispatchOfferTypeWithFlags(count, false, true, true);

    // 다음 프레임
    Handler handler = new Handler();
    // Posted so fillFormFromData runs after the current click finishes and after work already
    // queued on the main thread, such as the transaction committed above.
    handler.post(new Runnable() {
      @Override
      public void run() {
        offerFragment.fillFormFromData();
      }
    });
  }

  @OnClick
  public void onDel() {
    // Deletion is only sent from the positive button; the negative button just closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("삭제");
    builder.setMessage("현재 고객 매물 정보를 삭제하시겠습니까?");
    builder.setPositiveButton("삭제", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        requestDelete();
      }
    });
    builder.setNegativeButton("취소", null);
    builder.show();
  }

  @OnClick
  public void onImg(ImageView view) {
    // The tag must be a numeric string. With three photos, tags 0 to 2 open the viewer, and any
    // higher tag starts the gallery with request code 1, which this class's onActivityResult does
    // not handle beyond super.
    int index = Integer.parseInt((String) view.getTag());
    if (index < attachments.size()) {
      openImagePager(attachments, index, true);
    } else {
      // 사진 등록 호출
      if (checkMediaPermission())
        App.startActivityForResult(this, AcvGallery.class, 1);
    }
  }

  @OnClick
  public void onSave() {
    // The checks run in order: consent first, then the current form's own validation. Either
    // failure returns without any request or message from this method.
    if (!checkPrivacyConsent())
      return;

    if (!offerFragment.validateInput())
      return;

    requestSave();
  }

  @OnClick
  @Optional
  public void onTax() {
    DlgSelector selector = DlgSelector.newInstance(this,
        "[ 정보 조회 및 세금계산기 ]",
        R.array.tax_types);
    selector.setListener((item, position) -> {
      Bundle bundle = new Bundle();
      bundle.putInt("CATEGORY", position);
      // The chosen position is passed as CATEGORY, and only the extras that category reads are
      // added below.
      switch (position) {
        // 주소조회
        case 0:
          // Builds the lookup address from the model. For example, siDo "A", guGun "B", dong "C"
          // and locationOne "12" give "A B C 12". An empty or zero lot number uses the building
          // name instead, and a non-blank second lot part gives "A B C 12-3".
          String address = dataModel.siDo + " " + dataModel.guGun + " " + dataModel.dong
              + " " + dataModel.locationOne;

          if (App.isEmptyOrZero(dataModel.locationOne)) {
            address = dataModel.siDo + " " + dataModel.guGun +
                " " + dataModel.dong + " " + dataModel.building;
          }

          if (App.isNotBlankOrZero(dataModel.locationTwo)) {
            address = dataModel.siDo + " " + dataModel.guGun + " " + dataModel.dong
                + " " + dataModel.locationOne + "-" + dataModel.locationTwo;
          }

          DebugLog.logDebug("Tag", "addr " + address);
          bundle.putString("ADDRESS", address);
          break;
        case 1:
          bundle.putInt("PRICE", dataModel.salePrice);
          break;
        case 2:
          // Categories 2 and 3 send the same area and price and differ only in TYPE, 0 or 1.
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
      // The selector closes only after the next screen has been started.
      selector.dismiss();
    });
    selector.show(getSupportFragmentManager(), "");
  }

  @Override
  protected void handleApartListResponse(String response) {
    ApiApartList jsonToObj = new ApiApartList();
    jsonToObj.parseJsonArray(response);

    // 목록 등록
    offerFragment.listTitle = dataModel.uCode.trim();

    apartList.clear();
    apartList.addAll(jsonToObj.parseOptions());

    // 현재 단지가 목록에 없는지 확인
    boolean exist = false;
    // The complex id is compared as a string because optionCode is a string, so danjiPkId 15
    // matches "15". When there is no match, the record's own complex is inserted first so it stays
    // selectable.
    for (ApiApartList.OptionItem option : apartList)
      if ((""+dataModel.danjiPkId).equals(option.optionCode))
        exist = true;

    // 없으면 맨 앞에 추가
    if (!exist)
      apartList.add(0, new ApiApartList.OptionItem(dataModel.building, dataModel.danjiPkId+""));

    // This reply ends the loading that handleDetailResponse left open when it requested the
    // building list.
    offerFragment.onApartListLoaded(apartList);
    offerFragment.setApartName(dataModel.building);

    //완료
    progressDialog.dismiss();
  }

  @Override
  protected void requestBuildingList() {
    try {
      // The reply comes back through handleApiResponse under the same path and is handled by
      // handleApartListResponse.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("ArticleType", dataModel.articleType);
      jsonObject.put("ArticleTypeB", dataModel.articleTypeB);
      jsonObject.put("Ucode", dataModel.uCode);
      jsonObject.put("DeviceID", App.getMacAddress());
      jsonObject.put("IsSub", App.subFlag);
      requestApi("/Public/appGetBuilding.php", jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void readPkIdFromIntent() {
    Intent intent = getIntent();
    // Missing extra yields 0, which is then used for every request from this screen.
    articlePkId = intent.getIntExtra("PK_ID", 0);
  }

  private void handleDeleteResponse(String response) {
    // Only a return value of 1 closes the screen with RESULT_OK; any other value keeps the screen
    // open after the failure toast.
    if (getReturnValue(response) == 1) {
      Toast.makeText(AcvClientSellerDetail.this, "삭제되었습니다", Toast.LENGTH_SHORT).show();
      setResult(RESULT_OK);
      finish();
    } else {
      Toast.makeText(AcvClientSellerDetail.this, "삭제 실패했습니다", Toast.LENGTH_SHORT).show();
    }
  }

  private void handleDetailResponse(String response) {
    // No-op if the model is gone. Otherwise the reply is parsed into the model first, and every
    // later step reads from the model.
    if (dataModel == null)
      return;

    try {
      dataModel.parseJsonObject(response);
      textEstateType.setText(dataModel.articleTypeB);

      // 주소선택
      loAddr.removeAllViews();
      // Each address level (0 sido, 1 gugun, 2 legal dong, 3 admin dong) gets a chip showing the
      // stored value, or a placeholder label when that value is empty or zero.
      ItemFindAddrForOffer si = new ItemFindAddrForOffer(this, 0, dataModel.siDo);
      if (App.isEmptyOrZero(dataModel.siDo)) {
        si.setText("시/도");
      }

      // Opens the selector for this chip's level in loFragLocation on the back stack, so the back
      // button or onCheckDealType's popBackStack removes it.
      si.setOnClickListener(view -> {
        addrFragment = FragSelectAddr.fromAddrData(AcvClientSellerDetail.this, dataModel, 0);
        addrFragment.setListener(addrSelectListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
            R.anim.exit_new_frag, R.anim.exit_old_frag);
        transaction.replace(R.id.loFragLocation, addrFragment);
        transaction.addToBackStack("");
        transaction.commit();
      });
      loAddr.addView(si);

      ItemFindAddrForOffer gu = new ItemFindAddrForOffer(this, 1, dataModel.guGun);
      if (App.isEmptyOrZero(dataModel.guGun)) {
        gu.setText("구/군");
      }
      gu.setOnClickListener(v -> {
        addrFragment = FragSelectAddr.fromAddrData(AcvClientSellerDetail.this, dataModel, 1);
        addrFragment.setListener(addrSelectListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
            R.anim.exit_new_frag, R.anim.exit_old_frag);
        transaction.replace(R.id.loFragLocation, addrFragment);
        transaction.addToBackStack("");
        transaction.commit();
      });
      loAddr.addView(gu);

      ItemFindAddrForOffer dong1 = new ItemFindAddrForOffer(this, 2, dataModel.bDong);
      if (App.isEmptyOrZero(dataModel.bDong))
        dong1.setText("법정동");

      dong1.setOnClickListener(v -> {
        addrFragment = FragSelectAddr.fromAddrData(AcvClientSellerDetail.this, dataModel, 2);
        addrFragment.setListener(addrSelectListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
            R.anim.exit_new_frag, R.anim.exit_old_frag);
        transaction.replace(R.id.loFragLocation, addrFragment);
        transaction.addToBackStack("");
        transaction.commit();
      });
      loAddr.addView(dong1);

      // The admin-dong chip is added only once a legal dong exists.
      if (App.isNotBlankOrZero(dataModel.bDong)) {
        ItemFindAddrForOffer dong2 = new ItemFindAddrForOffer(this, 3, dataModel.dong);
        if (App.isEmptyOrZero(dataModel.dong))
          dong2.setText("행정동");

        dong2.setOnClickListener(v -> {
          addrFragment = FragSelectAddr.fromAddrData(AcvClientSellerDetail.this, dataModel, 3);
          addrFragment.setListener(addrSelectListener);
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          transaction.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag,
              R.anim.exit_new_frag, R.anim.exit_old_frag);
          transaction.replace(R.id.loFragLocation, addrFragment);
          transaction.addToBackStack("");
          transaction.commit();
        });
        loAddr.addView(dong2);
      }

      // At least three chips were added just above, so this check is always true and textLocation
      // is hidden.
      if (loAddr.getChildCount() > 0)
        textLocation.setVisibility(View.GONE);

      int index = -1;

      // 매물 구분 코드 설정
      for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
        // The scan has no break, so the last option whose label matches articleTypeB wins. It sets
        // both count and dataVersion; with no match, both keep their earlier values.
        if (option.optionString.equals(dataModel.articleTypeB)) {
          count = Integer.parseInt(option.pkId);
          dataModel.dataVersion = count;
        }
      }

      // For these three versions the stored tradeClass is ignored. The deal is forced to sale, and
      // no deal fragment is loaded here, unlike the other branches.
      boolean redev = dataModel.dataVersion == 577 || dataModel.dataVersion == 578 || dataModel.dataVersion == 579;
      if (redev) {
        check21.setChecked(true);
        offerType = 0;
      } else {
        index = -1;
        // A null tradeClass throws here and ends in the outer catch's failure toast. An unknown
        // label leaves index at -1, so no price fragment loads and offerType stays at its previous
        // value.
        switch (dataModel.tradeClass) {
          case "매매": {
            index = 0;
            break;
          }
          case "전세": {
            index = 1;
            break;
          }
          case "월세": {
            index = 2;
            break;
          }
        }

        // setChecked does not fire the radio's click listener, so onCheckDealType is not
        // re-entered while the record loads.
        switch (index) {
          case 0:
            loadPriceDealFragment();
            check21.setChecked(true);
            offerType = 0;
            break;
          case 1:
            loadRentDealFragment(1);
            check22.setChecked(true);
            offerType = 1;
            break;
          case 2:
            loadRentDealFragment(2);
            check23.setChecked(true);
            offerType = 2;
            break;
        }
      }

      // Dispatch runs after offerType is settled, because each loadType method reads offerType to
      // choose its sale or lease variant.
      dispatchOfferTypeWithFlags(dataModel.dataVersion, false, true, true);

      // openFacing maps to a spinner index and a homepage flag: 0→(2, off), 1→(0, off), 2→(1,
      // off), 3→(0, on), 4→(2, on). Any other value leaves both controls untouched.
      switch (dataModel.openFacing) {
        case 0: {
          spinnerCPublic.setSelection(2);
          checkPublicHomepage.setChecked(false);
          break;
        }
        case 1: {
          spinnerCPublic.setSelection(0);
          checkPublicHomepage.setChecked(false);
          break;
        }
        case 2: {
          spinnerCPublic.setSelection(1);
          checkPublicHomepage.setChecked(false);
          break;
        }
        case 3: {
          spinnerCPublic.setSelection(0);
          checkPublicHomepage.setChecked(true);
          break;
        }
        case 4: {
          spinnerCPublic.setSelection(2);
          checkPublicHomepage.setChecked(true);
          break;
        }
      }

      index = -1;
      // Only "M" or "P" check a unit radio; any other value leaves both unchecked, and null throws
      // into the outer catch.
      switch (dataModel.measureType) {
        case "M":
          index = 0;
          break;
        case "P":
          index = 1;
          break;
      }

      switch (index) {
        case 0:
          checkM.setChecked(true);
          break;
        case 1:
          checkP.setChecked(true);
          break;
      }

      // 상태 처리
      ViewUtils.selectSpinnerIndex(spinnerState, dataModel.memoCount);

      // 지번 구분
      ViewUtils.selectSpinnerByValue(spinnerLocationType, dataModel.locationType);

      // 지번
      ViewUtils.setPlainEditText(etLotNum, dataModel.locationOne);
      ViewUtils.setPlainEditText(etLotNum2, dataModel.locationTwo);

      // In the replacement string, the backslash escapes the newline that follows, so "a<BR>b"
      // becomes "a", a line break, then "b" in the edit box.
      ViewUtils.setPlainEditText(etDetail, dataModel.content.replaceAll("<BR>", "\\\n"));

      // 임대종료일
      ViewUtils.setComponentEditText(etExpireDate, dataModel.rentEndDate);

      // 계약만기일
      ViewUtils.setComponentEditText(etExpireDealDate, dataModel.neDate);

      // 비공개 특징
      ViewUtils.setPlainEditText(etFeature, dataModel.privateContent);

      // Owner and tenant fields are read from the same model fields their watchers in
      // setupInputListeners write.
      ViewUtils.setComponentEditText(etOwner, dataModel.client);
      ViewUtils.setPhoneValue(etOwnerHP, dataModel.cCellPhone);
      ViewUtils.setPhoneValue(etOwnerTel, dataModel.cHomePhone);
      ViewUtils.setPlainEditText(etOwnerMemo, dataModel.memo);

      ViewUtils.setComponentEditText(etTenant, dataModel.hirer);
      ViewUtils.setPhoneValue(etTenantHP, dataModel.hCellPhone);
      ViewUtils.setPhoneValue(etTenantTel, dataModel.hHomePhone);
      ViewUtils.setPlainEditText(etTenantMemo, dataModel.hMemo);

      // Restores the four broker phones in the same order that their watchers write them.
      ViewUtils.setPhoneValue(etOwnerTel1, dataModel.agencyId);
      ViewUtils.setPhoneValue(etOwnerTel2, dataModel.agencyAddr);
      ViewUtils.setPhoneValue(etTenantTel1, dataModel.agency);
      ViewUtils.setPhoneValue(etTenantTel2, dataModel.agencyPhoto);

      ViewUtils.setPlainEditText(etDetailNaver, dataModel.homePageContent);

      check31.setChecked(dataModel.buySellConsider == 1);
      check32.setChecked(dataModel.planningRent == 1);
      // The checkbox reflects the boolean returned by hasExtraInfo.
      checkPrivate.setChecked(hasExtraInfo());

      try {
        // Reverses the decade encoding: "30" gives 3. Empty or non-numeric input gives 0, the
        // placeholder entry. An out-of-range value such as "150" fails inside setSelection and is
        // ignored.
        int age = App.parseIntOrZero(dataModel.hAge) / 10;
        spinnerTenantAge2.setSelection(age);
      } catch (Exception ignore) {
      }

      try {
        int age = App.parseIntOrZero(dataModel.cAge) / 10;
        spinnerOwnerAge2.setSelection(age);
      } catch (Exception ignore) {

      }

      // Type "1" means a typed date: the date box is enabled and the spinner is disabled and
      // reset. Any other type enables the spinner and selects the stored value in it.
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

      // 입지 환경 Block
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

      // 입주가능일
      ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, dataModel.movingPossibleDay);

      // 담당자 배정
      index = -1;
      // Inverse of the position minus one mapping: the first clerk whose id matches gives spinner
      // position i + 1. With no match, the spinner keeps its current selection.
      for (int i = 0; i < CodeTable.mappedItems.size(); i++) {
        if (CodeTable.mappedItems.get(i).clerkId.equals(dataModel.clerkId)) {
          index = i + 1;
          break;
        }
      }
      if (index >= 0) {
        spinnerAssigned.setSelection(index);
      }

      // Runs after every activity-level view is set, so the form fragment fills its own fields
      // from the fully parsed model.
      offerFragment.fillFormFromData();

      //사진, 이미지 주소파싱
      attachments.clear();
      // The shown photos are replaced by the record's photos. Each photo's description is built
      // from the main id, articleType and file name.
      attachments.addAll(dataModel.photos);
      for (Attachment photo : attachments) {
        photo.description = "https://image4.photo-host.example:8443/images/" + getMainId()
            + "/" + dataModel.articleType + "/" + photo.name;
      }

      // Each attachment goes into the slot with the same index. More than ten photos would overrun
      // the ten slots and end in the outer catch's failure toast.
      for (int i = 0; i < attachments.size(); i++) {
        ImageView imageView = imageViews.get(i);
        String imgUrl = attachments.get(i).url;
        apiClient.id(imageView);
        apiClient.image(imgUrl, true, true, 0,
            R.drawable.no_image_public, BitmapFactory.decodeResource(
                this.getResources(), R.drawable.no_image_public), AQuery.FADE_IN);
      }

      //아파트 목록 요청
      if (isSpecialOfferType() && App.isNotBlankOrZero(dataModel.uCode)) {
        // Returning here leaves the progress dialog open until handleApartListResponse receives
        // the building list.
        requestBuildingList();
        return;
      }

      //완료
      progressDialog.dismiss();
    } catch (Exception e) {
      // Any failure while parsing or filling the screen closes the dialog and shows a load-failure
      // toast.
      e.printStackTrace();
      progressDialog.dismiss();
      Toast.makeText(AcvClientSellerDetail.this, "정보를 불러오지 못했습니다", Toast.LENGTH_SHORT).show();
    }
  }

  private void handleUpdateResponse(String response) {
    try {
      // A reply that is not JSON or lacks ReturnValue is ignored silently, with no toast.
      JSONObject json = new JSONObject(response);
      int result = json.getInt("ReturnValue");
      if (result == 1) {
        Toast.makeText(AcvClientSellerDetail.this, "수정되었습니다.", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
      } else {
        Toast.makeText(AcvClientSellerDetail.this, "수정 실패했습니다.", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception ignored) {
    }
  }

  private void requestDelete() {
    try {
      JSONObject obj = new JSONObject();
      obj.put("MainID", getMainId());
      // Uses the same id the record was loaded with.
      obj.put("PK_ID", articlePkId);
      obj.put("DeviceID", App.getMacAddress());
      obj.put("IsSub", App.subFlag);
      requestApi("/Customer/appPotential_Customer_Del.php", obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void requestDetail() {
    try {
      JSONObject obj = new JSONObject();
      obj.put("MainID", getMainId());
      // MainID and RowMainID are both set to the same value.
      obj.put("RowMainID", getMainId());
      obj.put("DeviceID", App.getMacAddress());
      obj.put("IsSub", App.subFlag);
      obj.put("ArticleAll_PK_ID", articlePkId);
      requestApi("/Customer/appPoCustomerSelect.php", obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void requestSave() {
    // The model is marked with zoneOption "UPDATE" and given this record's id before it is
    // serialized and sent.
    dataModel.zoneOption = "UPDATE";
    dataModel.pkId = articlePkId;
    requestApi("/Customer/appReserveCustomer_INS.php", dataModel.toJsonObject());
  }

  @Override
  protected void loadTypeBFragment() {
    // This type uses one fragment for every deal type; it hides the public-location input and
    // resets the offer type first.
    hidePublicLocation();
    resetOfferType();
    offerFragment = ApartTicketDealFragment.newInstance(this);
  }

  @Override
  protected void loadTypeGFragment() {
    // This and the similar loaders below follow one pattern: offerType 0 picks the sale fragment,
    // and any other value picks the lease fragment and passes offerType to it.
    offerFragment = offerType == 0 ?
        BuildingDealFragment.newInstance(this) :
        BuildingLeaseFragment.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeIFragment() {
    offerFragment = offerType == 0 ?
        FragOfferMineCountryDeal.newInstance(this) :
        CountryLeaseFragment.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeJFragment() {
    offerFragment = offerType == 0 ?
        FragOfferMineDetachDeal.newInstance(this) :
        FragOfferMineDetachLease.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeLFragment() {
    offerFragment = offerType == 0 ?
        FragOfferMineFactoryDeal.newInstance(this) :
        FragOfferMineFactoryLease.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeMFragment() {
    offerFragment = offerType == 0 ?
        FlatDealOfferFragment.create(this) :
        FlatLeaseOfferFragment.create(this, offerType);
  }

  @Override
  protected void loadTypeNFragment() {
    // Both variants receive an extra true flag that the other loaders do not pass.
    offerFragment = offerType == 0 ?
        FlatFactoryDealOfferFragment.create(this, true) :
        FlatFactoryLeaseOfferFragment.create(this, offerType, true);
  }

  @Override
  protected void loadTypeOFragment() {
    offerFragment = offerType == 0 ?
        GardenDealOfferFragment.create(this) :
        GardenLeaseOfferFragment.create(this, offerType);
  }

  @Override
  protected void loadTypePFragment() {
    offerFragment = offerType == 0 ?
        GoshiwonDealOfferFragment.create(this) :
        GoshiwonLeaseOfferFragment.create(this, offerType);
  }

  @Override
  protected void loadTypeRFragment() {
    offerFragment = offerType == 0 ?
        LandDealOfferFragment.create(this) :
        LandLeaseOfferFragment.create(this, offerType);
  }

  @Override
  protected void loadTypeTFragment() {
    offerFragment = offerType == 0 ?
        MultiDealOfferFragment.create(this) :
        MultiLeaseOfferFragment.create(this, offerType);
  }

  @Override
  protected void loadTypeUFragment() {
    offerFragment = offerType == 0 ?
        OfficeDealOfferFragment.create(this) :
        OfferMineOfficeLeaseFragment.newOfficeLeaseInstance(this, offerType);
  }

  @Override
  protected void loadTypeVFragment() {
    // Hides the public-location input, then chooses a sale or lease fragment like the other
    // loaders.
    hidePublicLocation();
    offerFragment = offerType == 0 ?
        OfferMineOfficetelDealFragment.newOfficetelDealInstance(this) :
        OfferMineOfficetelLeaseFragment.newOfficetelLeaseInstance(this, offerType);
  }

  @Override
  protected void loadTypeWFragment() {
    // Like the B-type loader, it resets the offer type and uses a single fragment regardless of
    // deal type.
    hidePublicLocation();
    resetOfferType();
    offerFragment = OfficetelTicketFragment.newInstance(this);
  }

  @Override
  protected void loadTypeXFragment() {
    offerFragment = offerType == 0 ?
        OneroomDealFragment.newInstance(this) :
        OneroomLeaseFragment.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeYFragment() {
    offerFragment = offerType == 0 ?
        OneroomBuildingDealFragment.newInstance(this) :
        OneroomBuildingLeaseFragment.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeZFragment() {
    offerFragment = offerType == 0 ?
        PensionDealFragment.newInstance(this) :
        FragOfferMinePensionLease.newInstance(this, offerType);
  }

  @Override
  protected void showRedevFragment() {
    // Forces the sale radio on after resetting the offer type, matching the forced sale mode
    // handleDetailResponse applies to the three redev versions.
    resetOfferType();
    check21.setChecked(true);
    offerFragment = FragOfferMineRedev.newInstance(this);
  }

  @Override
  protected void loadTypeCFragment() {
    offerFragment = offerType == 0 ?
        FragOfferMineStoreDeal.newInstance(this) :
        FragOfferMineStoreLease.newInstance(this, offerType);
  }

  @Override
  protected void loadTypeDFragment() {
    offerFragment = offerType == 0 ?
        VillaDealOfferFragment.create(this) :
        VillaLeaseOfferFragment.create(this, offerType);
  }

  private void loadPriceDealFragment() {
    // The sale layout is created with type 0 and replaces loFragDeal without a back-stack entry.
    dealFragment = FragClientSellerDeal.newInstance(this, R.layout.lo_offer_mine_price_deal, 0);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.loFragDeal, dealFragment);
    transaction.commit();
  }

  private void loadRentDealFragment(int offerType) {
    // The offerType parameter hides the field of the same name; callers pass 1 or 2, and that
    // value goes to the rent layout fragment.
    dealFragment = FragClientSellerDeal.newInstance(this, R.layout.lo_offer_mine_price_lease, offerType);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.loFragDeal, dealFragment);
    transaction.commit();
  }

  @Override
  protected void openImagePager(ArrayList<Attachment> attachments, int position, boolean isUrl) {
    Bundle bundle = new Bundle();
    // Bundles this activity's own attachments list rather than the parameter. Request code 100 is
    // the one onActivityResult handles for photo deletion.
    bundle.putSerializable("ARRAY", this.attachments);
    bundle.putInt("PAGE", position);
    bundle.putBoolean("IS_URL", isUrl);
    startActivityForResultWithBundle(AcvOfferImagePager.class, 100, bundle);
  }
}
