/*
 * Binds the views of an offer-editing layout to fields of AcvOfferBase and connects their events
 * to the target's handler methods, after the parent binding has run. Every lookup here is
 * optional: a view whose id is absent from the inflated layout leaves its field null and gets no
 * listener, so layouts that leave out parts of the form can use the same binding. Most handlers
 * are reached through a debouncing click listener. A few check boxes instead pass their new
 * checked state. No state is kept here beyond the references handed to the target and captured by
 * the listener objects.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.widget.EasySpinner;

public class AcvOfferBase_ViewBinding extends AcvBase_ViewBinding {
  /**
   * Runs the parent binding first so the base-class fields are set before these. The target is
   * final so that the anonymous listeners below can call it when events arrive later.
   */
  public AcvOfferBase_ViewBinding(final AcvOfferBase target, View source) {
    super(target, source);

    // findOptionalViewAsType returns null when the id is not found under source. It throws if the
    // view found is not of the given class, using the quoted field text in the message.
    target.btnSaveNoti = Utils.findOptionalViewAsType(source, R.id.btnSaveNoti, "field 'btnSaveNoti'", Button.class);
    target.btnSaveNaver = Utils.findOptionalViewAsType(source, R.id.btnSaveNaver, "field 'btnSaveNaver'", Button.class);
    // One View variable is reused for each view that needs both a field and a listener. It is
    // looked up once, cast into the field, and given a listener only when it was found.
    View view;
    view = source.findViewById(R.id.check11);
    target.check11 = Utils.castView(view, R.id.check11, "field 'check11'", CheckBox.class);
    if (view != null) {
      // DebouncingOnClickListener drops further clicks that arrive before the previous one has
      // been handled on the main thread, so a quick double tap calls onCheck11 only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheck11();
        }
      });
    }
    view = source.findViewById(R.id.check12);
    target.check12 = Utils.castView(view, R.id.check12, "field 'check12'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheck12();
        }
      });
    }
    view = source.findViewById(R.id.check13);
    target.check13 = Utils.castView(view, R.id.check13, "field 'check13'", CheckBox.class);
    if (view != null) {
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheck13(p1);
        }
      });
    }
    view = source.findViewById(R.id.check14);
    target.check14 = Utils.castView(view, R.id.check14, "field 'check14'", CheckBox.class);
    if (view != null) {
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheck14(p1);
        }
      });
    }
    // check15 is bound as a field only; no handler is attached to it here.
    target.check15 = Utils.findOptionalViewAsType(source, R.id.check15, "field 'check15'", CheckBox.class);
    view = source.findViewById(R.id.checkPublicHomepage);
    target.checkPublicHomepage = Utils.castView(view, R.id.checkPublicHomepage, "field 'checkPublicHomepage'", CheckBox.class);
    if (view != null) {
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onPublicHomepage(p1);
        }
      });
    }
    // These radio buttons and the spinners and layouts after them are field-only bindings. Any the
    // layout lacks stay null, so target code that touches them must allow for null.
    target.check21 = Utils.findOptionalViewAsType(source, R.id.check21, "field 'check21'", RadioButton.class);
    target.check22 = Utils.findOptionalViewAsType(source, R.id.check22, "field 'check22'", RadioButton.class);
    target.check23 = Utils.findOptionalViewAsType(source, R.id.check23, "field 'check23'", RadioButton.class);
    target.spinnerCPublic = Utils.findOptionalViewAsType(source, R.id.spinnerCPublic, "field 'spinnerCPublic'", ComponentSpinnerCustom.class);
    target.spinnerState = Utils.findOptionalViewAsType(source, R.id.spinnerState, "field 'spinnerState'", ComponentSpinner.class);
    target.loAddr = Utils.findOptionalViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
    target.titleAddrType = Utils.findOptionalViewAsType(source, R.id.titleAddrType, "field 'titleAddrType'", TextView.class);
    target.radioAddrType = Utils.findOptionalViewAsType(source, R.id.radioAddrType, "field 'radioAddrType'", RadioGroup.class);
    view = source.findViewById(R.id.checkBunji1);
    target.checkBunji1 = Utils.castView(view, R.id.checkBunji1, "field 'checkBunji1'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both address radio buttons share onAddrChange and pass the clicked view, so the one
          // handler receives which of the two was clicked.
          target.onAddrChange(p0);
        }
      });
    }
    view = source.findViewById(R.id.checkBunji2);
    target.checkBunji2 = Utils.castView(view, R.id.checkBunji2, "field 'checkBunji2'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddrChange(p0);
        }
      });
    }
    target.loBunji2 = Utils.findOptionalViewAsType(source, R.id.loBunji2, "field 'loBunji2'", ConstraintLayout.class);
    target.etBunji1 = Utils.findOptionalViewAsType(source, R.id.etBunji1, "field 'etBunji1'", ComponentEditText.class);
    view = source.findViewById(R.id.checkShowDong);
    target.checkShowDong = Utils.castView(view, R.id.checkShowDong, "field 'checkShowDong'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam casts the clicked view to CheckBox for the handler's parameter. It throws
          // with the named method and argument position if the view has another type. The view is
          // the same one just cast into checkShowDong, so the types agree.
          target.onCheckShowDong(Utils.castParam(p0, "doClick", 0, "onCheckShowDong", 0, CheckBox.class));
        }
      });
    }
    view = source.findViewById(R.id.checkBuildYN);
    target.checkBuildYN = Utils.castView(view, R.id.checkBuildYN, "field 'checkBuildYN'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheckcheckBuildYN(Utils.castParam(p0, "doClick", 0, "onCheckcheckBuildYN", 0, CheckBox.class));
        }
      });
    }
    view = source.findViewById(R.id.checkShowFloor);
    target.checkShowFloor = Utils.castView(view, R.id.checkShowFloor, "field 'checkShowFloor'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheckShowFloor(Utils.castParam(p0, "doClick", 0, "onCheckShowFloor", 0, CheckBox.class));
        }
      });
    }
    // textLocation is a text view that works as a button: a click on it calls onLocation.
    view = source.findViewById(R.id.textLocation);
    target.textLocation = Utils.castView(view, R.id.textLocation, "field 'textLocation'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLocation();
        }
      });
    }
    target.spinnerLocationType = Utils.findOptionalViewAsType(source, R.id.spinnerLocationType, "field 'spinnerLocationType'", ComponentSpinner.class);
    target.etLotNum = Utils.findOptionalViewAsType(source, R.id.etLotNum, "field 'etLotNum'", EditText.class);
    target.etLotNum2 = Utils.findOptionalViewAsType(source, R.id.etLotNum2, "field 'etLotNum2'", EditText.class);
    target.etOldLocation = Utils.findOptionalViewAsType(source, R.id.etOldLocation, "field 'etOldLocation'", ComponentEditText.class);
    target.etPublicLocation = Utils.findOptionalViewAsType(source, R.id.etPublicLocation, "field 'etPublicLocation'", ComponentEditText.class);
    // checkM and checkP route to one shared handler with the clicked view, as do the availability
    // and photo radio pairs below.
    view = source.findViewById(R.id.checkM);
    target.checkM = Utils.castView(view, R.id.checkM, "field 'checkM'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheckMeasureType(p0);
        }
      });
    }
    view = source.findViewById(R.id.checkP);
    target.checkP = Utils.castView(view, R.id.checkP, "field 'checkP'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheckMeasureType(p0);
        }
      });
    }
    target.etDetail = Utils.findOptionalViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.etDetailNaver = Utils.findOptionalViewAsType(source, R.id.etDetailNaver, "field 'etDetailNaver'", EditText.class);
    target.loMovingExpire = Utils.findOptionalViewAsType(source, R.id.loMovingExpire, "field 'loMovingExpire'", LinearLayout.class);
    target.etExpireDate = Utils.findOptionalViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", ComponentEditText.class);
    target.etExpireDealDate = Utils.findOptionalViewAsType(source, R.id.etExpireDealDate, "field 'etExpireDealDate'", ComponentEditText.class);
    view = source.findViewById(R.id.radioAvail1);
    target.radioAvail1 = Utils.castView(view, R.id.radioAvail1, "field 'radioAvail1'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioAvail(p0);
        }
      });
    }
    view = source.findViewById(R.id.radioAvail2);
    target.radioAvail2 = Utils.castView(view, R.id.radioAvail2, "field 'radioAvail2'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioAvail(p0);
        }
      });
    }
    target.etAvailDate = Utils.findOptionalViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
    // spinnerAvailDate is bound as EasySpinner, unlike the ComponentSpinner fields. The type check
    // throws if the layout puts a different spinner class under this id.
    target.spinnerAvailDate = Utils.findOptionalViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
    target.spinnerAssigned = Utils.findOptionalViewAsType(source, R.id.spinnerAssigned, "field 'spinnerAssigned'", ComponentSpinner.class);
    target.etFeature = Utils.findOptionalViewAsType(source, R.id.etFeature, "field 'etFeature'", EditText.class);
    target.etTheme = Utils.findOptionalViewAsType(source, R.id.etTheme, "field 'etTheme'", ComponentEditText.class);
    // This is a click listener, so onShowEquip receives no checked state. checkShowEnv further
    // down is instead given the new state as an argument.
    view = source.findViewById(R.id.checkShowEquip);
    target.checkShowEquip = Utils.castView(view, R.id.checkShowEquip, "field 'checkShowEquip'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowEquip();
        }
      });
    }
    target.loEquip = Utils.findOptionalViewAsType(source, R.id.loEquip, "field 'loEquip'", LinearLayout.class);
    target.etInstallCooler = Utils.findOptionalViewAsType(source, R.id.etInstallCooler, "field 'etInstallCooler'", ComponentEditText.class);
    target.etInstallLiving = Utils.findOptionalViewAsType(source, R.id.etInstallLiving, "field 'etInstallLiving'", ComponentEditText.class);
    target.etInstallSecurity = Utils.findOptionalViewAsType(source, R.id.etInstallSecurity, "field 'etInstallSecurity'", ComponentEditText.class);
    target.etInstallEtc = Utils.findOptionalViewAsType(source, R.id.etInstallEtc, "field 'etInstallEtc'", ComponentEditText.class);
    target.etInstallWindow = Utils.findOptionalViewAsType(source, R.id.etInstallWindow, "field 'etInstallWindow'", ComponentEditText.class);
    target.loEnv = Utils.findOptionalViewAsType(source, R.id.loEnv, "field 'loEnv'", LinearLayout.class);
    target.etEnvMetro = Utils.findOptionalViewAsType(source, R.id.etEnvMetro, "field 'etEnvMetro'", ComponentEditText.class);
    target.etEnvSchool = Utils.findOptionalViewAsType(source, R.id.etEnvSchool, "field 'etEnvSchool'", ComponentEditText.class);
    target.etEnvLiving = Utils.findOptionalViewAsType(source, R.id.etEnvLiving, "field 'etEnvLiving'", ComponentEditText.class);
    target.etEnvRoad = Utils.findOptionalViewAsType(source, R.id.etEnvRoad, "field 'etEnvRoad'", ComponentEditText.class);
    target.etEnvPublic = Utils.findOptionalViewAsType(source, R.id.etEnvPublic, "field 'etEnvPublic'", ComponentEditText.class);
    target.etEnvFund = Utils.findOptionalViewAsType(source, R.id.etEnvFund, "field 'etEnvFund'", ComponentEditText.class);
    target.etEnvPark = Utils.findOptionalViewAsType(source, R.id.etEnvPark, "field 'etEnvPark'", ComponentEditText.class);
    target.etEnvCulture = Utils.findOptionalViewAsType(source, R.id.etEnvCulture, "field 'etEnvCulture'", ComponentEditText.class);
    target.etEnvMedical = Utils.findOptionalViewAsType(source, R.id.etEnvMedical, "field 'etEnvMedical'", ComponentEditText.class);
    target.etEnvEtc = Utils.findOptionalViewAsType(source, R.id.etEnvEtc, "field 'etEnvEtc'", ComponentEditText.class);
    target.checkPrivate = Utils.findOptionalViewAsType(source, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
    target.etOwner = Utils.findOptionalViewAsType(source, R.id.etOwner, "field 'etOwner'", ComponentEditText.class);
    target.etOwnerHP = Utils.findOptionalViewAsType(source, R.id.etOwnerHP, "field 'etOwnerHP'", ComponentEditTextPhone.class);
    target.etOwnerTel = Utils.findOptionalViewAsType(source, R.id.etOwnerTel, "field 'etOwnerTel'", ComponentEditTextPhone.class);
    target.etOwnerMemo = Utils.findOptionalViewAsType(source, R.id.etOwnerMemo, "field 'etOwnerMemo'", EditText.class);
    target.etTenant = Utils.findOptionalViewAsType(source, R.id.etTenant, "field 'etTenant'", ComponentEditText.class);
    target.etTenantHP = Utils.findOptionalViewAsType(source, R.id.etTenantHP, "field 'etTenantHP'", ComponentEditTextPhone.class);
    target.etTenantTel = Utils.findOptionalViewAsType(source, R.id.etTenantTel, "field 'etTenantTel'", ComponentEditTextPhone.class);
    target.etTenantMemo = Utils.findOptionalViewAsType(source, R.id.etTenantMemo, "field 'etTenantMemo'", EditText.class);
    view = source.findViewById(R.id.radioPhoto1);
    target.radioPhoto1 = Utils.castView(view, R.id.radioPhoto1, "field 'radioPhoto1'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioPhoto(p0);
        }
      });
    }
    view = source.findViewById(R.id.radioPhoto2);
    target.radioPhoto2 = Utils.castView(view, R.id.radioPhoto2, "field 'radioPhoto2'", RadioButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRadioPhoto(p0);
        }
      });
    }
    // The ten image slots are bound one by one; a layout with fewer slots leaves the remaining
    // fields null.
    target.img1 = Utils.findOptionalViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findOptionalViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findOptionalViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findOptionalViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findOptionalViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findOptionalViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    target.img7 = Utils.findOptionalViewAsType(source, R.id.img7, "field 'img7'", ImageView.class);
    target.img8 = Utils.findOptionalViewAsType(source, R.id.img8, "field 'img8'", ImageView.class);
    target.img9 = Utils.findOptionalViewAsType(source, R.id.img9, "field 'img9'", ImageView.class);
    target.img10 = Utils.findOptionalViewAsType(source, R.id.img10, "field 'img10'", ImageView.class);
    target.etOption = Utils.findOptionalViewAsType(source, R.id.etOption, "field 'etOption'", ComponentEditText.class);
    target.etBunyang = Utils.findOptionalViewAsType(source, R.id.etBunyang, "field 'etBunyang'", ComponentEditText.class);
    target.etPremium = Utils.findOptionalViewAsType(source, R.id.etPremium, "field 'etPremium'", ComponentEditText.class);
    target.textTicketDealSum = Utils.findOptionalViewAsType(source, R.id.textTicketDealSum, "field 'textTicketDealSum'", ComponentEditText.class);
    // The remaining views get listeners only and no field, so the target keeps no reference to
    // them. When an id is absent, the lookup returns null and nothing is connected.
    view = source.findViewById(R.id.checkShowEnv);
    if (view != null) {
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onShowEnv(p1);
        }
      });
    }
    view = source.findViewById(R.id.btnTerms);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTerms();
        }
      });
    }
    view = source.findViewById(R.id.textMap);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMap();
        }
      });
    }
    view = source.findViewById(R.id.btnCue);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCue();
        }
      });
    }
    view = source.findViewById(R.id.icPublicHomepage);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIcPublicHomepage();
        }
      });
    }
  }
}
