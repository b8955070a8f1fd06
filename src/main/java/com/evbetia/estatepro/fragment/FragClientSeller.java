/*
 * Declares the views of a seller form that ButterKnife binds: spinners, LinearLayout and CardView
 * containers, check boxes, and numeric and text inputs. Its click and checked-change handlers
 * carry @Optional, so binding goes on when a layout lacks their views. It implements
 * Handler.Callback so an android.os.Handler can pass it messages, and handleMessage consumes none
 * of them.
 */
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

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.widget.EasySpinner;

public class FragClientSeller extends FragBase implements Handler.Callback {
    /**
     * Each bound field is public because ButterKnife's generated binding assigns it directly,
     * which private fields would prevent.
     */
    @BindView(R.id.spinnerBase)
    public ComponentSpinner spinnerBase;
    /**
     * The layout's view must be of the declared type, here LinearLayout, for the binding's cast to
     * succeed; the same holds for every field below.
     */
    @BindView(R.id.loBase1)
    public LinearLayout loBase1;
    @BindView(R.id.spinnerApartNameNaver)
    public ComponentSpinnerCustom spinnerApartNameNaver;
    @BindView(R.id.spinnerOneroomOption)
    public ComponentSpinner spinnerOneroomOption;
    @BindView(R.id.loCheck1)
    public LinearLayout loCheck1;
    @BindView(R.id.check11)
    public CheckBox check11;
    @BindView(R.id.check12)
    public CheckBox check12;
    @BindView(R.id.check13)
    public CheckBox check13;
    @BindView(R.id.loCheck2)
    public LinearLayout loCheck2;
    @BindView(R.id.spinnerVillageForm)
    public ComponentSpinner spinnerVillageForm;
    @BindView(R.id.loBase2)
    public LinearLayout loBase2;
    @BindView(R.id.loBase3)
    public LinearLayout loBase3;
    @BindView(R.id.spinnerStepBuild)
    public ComponentSpinner spinnerStepBuild;
    @BindView(R.id.loBase4)
    public LinearLayout loBase4;
    @BindView(R.id.spinnerBuildingCondoType)
    public ComponentSpinner spinnerBuildingCondoType;
    @BindView(R.id.spinnerOneroomType)
    public ComponentSpinner spinnerOneroomType;
    @BindView(R.id.spinnerOfficetelForm)
    public ComponentSpinner spinnerOfficetelForm;
    @BindView(R.id.loBase5)
    public LinearLayout loBase5;
    @BindView(R.id.spinnerBuildingType)
    public ComponentSpinner spinnerBuildingType;
    @BindView(R.id.spinnerPensionBuildingType)
    public ComponentSpinner spinnerPensionBuildingType;
    /**
     * Bound as CardView, not LinearLayout, like loCardDeal further down.
     */
    @BindView(R.id.loCardLease)
    public CardView loCardLease;
    @BindView(R.id.spinnerPurposeArea)
    public ComponentSpinner spinnerPurposeArea;
    @BindView(R.id.spinnerZone)
    public ComponentSpinner spinnerZone;
    @BindView(R.id.spinnerZonePurposeFactory)
    public ComponentSpinner spinnerZonePurposeFactory;
    @BindView(R.id.spinnerZonePurposeWarehouse)
    public ComponentSpinner spinnerZonePurposeWarehouse;
    /**
     * The only field typed EasySpinner rather than ComponentSpinner; its view in the layout must
     * be that class.
     */
    @BindView(R.id.spinnerFloorInfo)
    public EasySpinner spinnerFloorInfo;
    @BindView(R.id.spinnerFloorHeightType)
    public ComponentSpinner spinnerFloorHeightType;
    @BindView(R.id.spinnerWater)
    public ComponentSpinner spinnerWater;
    @BindView(R.id.spinnerBunyangType)
    public ComponentSpinner spinnerBunyangType;
    @BindView(R.id.loRoom1)
    public LinearLayout loRoom1;
    @BindView(R.id.spinnerRoad)
    public ComponentSpinner spinnerRoad;
    @BindView(R.id.spinnerFlatFactoryType)
    public ComponentSpinner spinnerFlatFactoryType;
    @BindView(R.id.spinnerPositionFlatFactory)
    public ComponentSpinner spinnerPositionFlatFactory;
    @BindView(R.id.spinnerWarehouseType)
    public ComponentSpinner spinnerWarehouseType;
    @BindView(R.id.spinnerCoolingMethodStore)
    public ComponentSpinner spinnerCoolingMethodStore;
    @BindView(R.id.loRoom2)
    public LinearLayout loRoom2;
    @BindView(R.id.spinnerOfferType)
    public ComponentSpinner spinnerOfferType;
    @BindView(R.id.loCardDeal)
    public CardView loCardDeal;
    /**
     * The four area inputs use ComponentEditTextDecimal, while the fields from etStoreCount on use
     * ComponentEditText.
     */
    @BindView(R.id.etTotalArea)
    public ComponentEditTextDecimal etTotalArea;
    @BindView(R.id.etLandArea)
    public ComponentEditTextDecimal etLandArea;
    @BindView(R.id.etEstArea)
    public ComponentEditTextDecimal etEstArea;
    @BindView(R.id.etLeaseArea)
    public ComponentEditTextDecimal etLeaseArea;
    @BindView(R.id.etStoreCount)
    public ComponentEditText etStoreCount;
    @BindView(R.id.etRebuilder)
    public ComponentEditText etRebuilder;
    @BindView(R.id.etMoveInt)
    public ComponentEditText etMoveInt;
    @BindView(R.id.etMoveIntFree)
    public ComponentEditText etMoveIntFree;
    @BindView(R.id.etEstHousehold)
    public ComponentEditText etEstHousehold;
    @BindView(R.id.etParkingCount)
    public ComponentEditText etParkingCount;
    @BindView(R.id.etGiftPrice)
    public ComponentEditText etGiftPrice;
    @BindView(R.id.etGuildContact)
    public ComponentEditText etGuildContact;
    @BindView(R.id.etEstVolumePercent)
    public ComponentEditText etEstVolumePercent;
    @BindView(R.id.etVolumePercent)
    public ComponentEditText etVolumePercent;

    /**
     * Public no-argument constructor required so the system can recreate the fragment.
     */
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
     * ButterKnife passes the toggled view, cast to the declared RadioButton or CheckBox type,
     * together with its new checked state.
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

    /**
     * These two checked-change handlers take CheckBox while the others take RadioButton, so the
     * views they are bound to must match.
     */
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
     * Returning false tells the Handler that this callback did not consume the message, so the
     * Handler's own handleMessage then runs.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
