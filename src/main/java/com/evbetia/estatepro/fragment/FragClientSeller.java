package com.evbetia.estatepro.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.widget.EasySpinner;

/**
 * Seller form whose bound views cover many property types. As a Handler.Callback it handles no
 * messages itself.
 */
public class FragClientSeller extends FragBase implements Handler.Callback {
    @BindView
    public ComponentSpinner spinnerBase;
    @BindView
    public LinearLayout loBase1;
    @BindView
    public ComponentSpinnerCustom spinnerApartNameNaver;
    @BindView
    public ComponentSpinner spinnerOneroomOption;
    @BindView
    public LinearLayout loCheck1;
    @BindView
    public CheckBox check11;
    @BindView
    public CheckBox check12;
    @BindView
    public CheckBox check13;
    @BindView
    public LinearLayout loCheck2;
    @BindView
    public ComponentSpinner spinnerVillageForm;
    @BindView
    public LinearLayout loBase2;
    @BindView
    public LinearLayout loBase3;
    @BindView
    public ComponentSpinner spinnerStepBuild;
    @BindView
    public LinearLayout loBase4;
    @BindView
    public ComponentSpinner spinnerBuildingCondoType;
    @BindView
    public ComponentSpinner spinnerOfficetelForm;
    @BindView
    public LinearLayout loBase5;
    @BindView
    public ComponentSpinner spinnerBuildingType;
    @BindView
    public ComponentSpinner spinnerPensionBuildingType;
    @BindView
    public CardView loCardLease;
    @BindView
    public ComponentSpinner spinnerPurposeArea;
    @BindView
    public ComponentSpinner spinnerZone;
    @BindView
    public ComponentSpinner spinnerZonePurposeFactory;
    @BindView
    public ComponentSpinner spinnerZonePurposeWarehouse;
    @BindView
    public EasySpinner spinnerFloorInfo;
    @BindView
    public ComponentSpinner spinnerFloorHeightType;
    @BindView
    public ComponentSpinner spinnerWater;
    @BindView
    public ComponentSpinner spinnerBunyangType;
    @BindView
    public LinearLayout loRoom1;
    @BindView
    public ComponentSpinner spinnerRoad;
    @BindView
    public ComponentSpinner spinnerFlatFactoryType;
    @BindView
    public ComponentSpinner spinnerPositionFlatFactory;
    @BindView
    public ComponentSpinner spinnerWarehouseType;
    @BindView
    public ComponentSpinner spinnerCoolingMethodStore;
    @BindView
    public LinearLayout loRoom2;
    @BindView
    public ComponentSpinner spinnerOfferType;
    @BindView
    public CardView loCardDeal;
    @BindView
    public ComponentEditTextDecimal etTotalArea;
    @BindView
    public ComponentEditTextDecimal etLandArea;
    @BindView
    public ComponentEditTextDecimal etEstArea;
    @BindView
    public ComponentEditTextDecimal etLeaseArea;
    @BindView
    public ComponentEditText etStoreCount;
    @BindView
    public ComponentEditText etRebuilder;
    @BindView
    public ComponentEditText etMoveInt;
    @BindView
    public ComponentEditText etMoveIntFree;
    @BindView
    public ComponentEditText etEstHousehold;
    @BindView
    public ComponentEditText etParkingCount;
    @BindView
    public ComponentEditText etGiftPrice;
    @BindView
    public ComponentEditText etGuildContact;
    @BindView
    public ComponentEditText etEstVolumePercent;
    @BindView
    public ComponentEditText etVolumePercent;

    public FragClientSeller() {
    }

    @Optional
    @OnClick
    public void onInfo() {
        throw null;
    }

    @Optional
    @OnClick
    public void onTax() {
        throw null;
    }

    /**
     * Checked-change handlers are called both when a button becomes checked and when it becomes
     * unchecked. isChecked tells the two apart.
     */
    @OnCheckedChanged
    @Optional
    public void onMapShowChange(RadioButton button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onNaverPic(RadioButton button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onNaverMaintenanceCheck(CheckBox button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onNaverOneroomCheck(CheckBox button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onRoomType(RadioButton button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onMultiFloor(RadioButton button, boolean isChecked) {
        throw null;
    }

    @OnCheckedChanged
    @Optional
    public void onRooftop(RadioButton button, boolean isChecked) {
        throw null;
    }

    /**
     * Returning false tells the Handler that the message was not consumed, so the Handler's own
     * handleMessage still runs.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
