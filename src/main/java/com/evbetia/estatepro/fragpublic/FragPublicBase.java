/*
 * Shows the shared information block of a listing's detail screen for one AcvDetailBase host,
 * using a layout id and view mode chosen by the caller. The fragment is built by newInstance, and
 * onAttach restores its state after the system rebuilds it. onCreateView inflates the chosen
 * layout. onViewCreated then binds the annotated fields, looks up the remaining views and places a
 * FragPublicPrice child for the price block. bindDetail copies the values in detail.detail onto
 * whichever of those views the layout contains, refreshes the price child, writes the area fields
 * in one of two formats and, for five layouts, toggles which area view is shown. bindDetail reads
 * views set during onViewCreated, so it belongs after that step.
 */
package com.evbetia.estatepro.fragpublic;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvDetailBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.ViewUtils;

/**
 * 매물 상세의 공통 정보 화면
 */
public class FragPublicBase extends FragBase {
    /**
     * detail, layoutId and viewMode are assigned in newInstance; a fragment the system rebuilt
     * takes them again in onAttach.
     */
    protected AcvDetailBase detail;
    /**
     * The layout resource that onCreateView inflates; bindDetail compares it with five layout ids
     * to decide area visibility.
     */
    protected int layoutId;
    protected View rootView;
    /**
     * Only compared with 0 in bindDetail. 0 shows the building area, and any other value,
     * including the unset -1, shows the dedicated area instead.
     */
    protected int viewMode = -1;

    /**
     * ButterKnife treats these bindings as required and fails when a view is absent, so any layout
     * passed to newInstance must contain each of these 27 ids.
     */
    @BindView(R.id.textAddr)
    public ComponentText textAddr;
    @BindView(R.id.textContractArea)
    public ComponentText textContractArea;
    @BindView(R.id.textDedicatedArea)
    public ComponentText textDedicatedArea;
    @BindView(R.id.textExpectArea)
    public ComponentText textExpectArea;
    @BindView(R.id.textExpectCapacity)
    public ComponentText textExpectCapacity;
    @BindView(R.id.textExpectFamily)
    public ComponentText textExpectFamily;
    @BindView(R.id.textFactoryWater)
    public ComponentText textFactoryWater;
    @BindView(R.id.textFloorAndTotal)
    public ComponentText textFloorAndTotal;
    @BindView(R.id.textGuild)
    public ComponentText textGuild;
    @BindView(R.id.textGuildTel)
    public ComponentText textGuildTel;
    @BindView(R.id.textInt)
    public ComponentText textInt;
    @BindView(R.id.textIntFree)
    public ComponentText textIntFree;
    @BindView(R.id.textInvest)
    public ComponentText textInvest;
    @BindView(R.id.textLoan)
    public ComponentText textLoan;
    @BindView(R.id.textMiddlePay)
    public ComponentText textMiddlePay;
    @BindView(R.id.textOfferType)
    public ComponentText textOfferType;
    @BindView(R.id.textOfficeType)
    public ComponentText textOfficeType;
    @BindView(R.id.textParcelPrice)
    public ComponentText textParcelPrice;
    @BindView(R.id.textPayment)
    public ComponentText textPayment;
    @BindView(R.id.textPositionStore)
    public ComponentText textPositionStore;
    @BindView(R.id.textPremium)
    public ComponentText textPremium;
    @BindView(R.id.textProgress)
    public ComponentText textProgress;
    @BindView(R.id.textRatio)
    public ComponentText textRatio;
    @BindView(R.id.textRebuilder)
    public ComponentText textRebuilder;
    @BindView(R.id.textSalePrice)
    public ComponentText textSalePrice;
    @BindView(R.id.textStoreUsage)
    public ComponentText textStoreUsage;
    @BindView(R.id.textTotalArea)
    public ComponentText textTotalArea;

    /**
     * Filled by initViews through findViewById, which yields null for an id the inflated layout
     * lacks, so in any one layout only some of these hold views.
     */
    public ComponentText apartName, districtName, type, buildingType, oneroomType, storeType,
            landCategory, supplyArea, stakeArea, flatFactoryCategory, dong, floor, floorUpDown,
            exclusiveArea, grossArea, buildingArea, landArea,
            roomCount, form, count1Room, count2Room, count3Room, count4Room,
            bathroomCount, bathroomHouseCount, roomBathroomCount, familyCount,
            direction, etc, equipCost, maintainCost,
            storeArea, houseArea, usageRecommend, officeArea, coolingMethod,
            currBusiType, busiRecommend, currUsage, elecUsage,
            villageType, redev, structure, position, balcony, floorHeight, road,
            zone, district, permit, permitConstruct, water, sewer, landUsage,
            heatingMethod, heatingFuel, stair,
            parkingAvail, parkingCount, moveAvailDate, elevator,
            constDate;

    /**
     * Plain TextViews that bindDetail writes only when their date is not blank, so otherwise they
     * keep their text from the layout.
     */
    public TextView editDate, regDate;

    /**
     * Set by showPriceFragment during onViewCreated; bindDetail checks it for null so that a call
     * before the view exists skips the price refresh.
     */
    protected FragPublicPrice priceFragment;

    /**
     * Stores the arguments directly on the new instance, and the layout and view mode in its
     * arguments too.
     */
    public static FragPublicBase newInstance(AcvDetailBase detail, int layoutRes, int viewMode) {
        FragPublicBase frag = new FragPublicBase();
        // Setting the fields directly lets a fresh instance work before onAttach runs; the bundle
        // carries only the two ints, because detail is an object reference that cannot be stored
        // there.
        frag.detail = detail;
        frag.layoutId = layoutRes;
        frag.viewMode = viewMode;
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutRes);
        args.putInt("viewMode", viewMode);
        frag.setArguments(args);
        return frag;
    }

    /**
     * A fragment the system rebuilt was not made by newInstance, so its host is the activity it is
     * attached to, and its layout and view mode are read back from the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A rebuilt fragment gets its host only when the context is an AcvDetailBase; otherwise
        // detail stays null, and showPriceFragment would then fail when it reads
        // detail.categoryCode.
        if (detail == null && context instanceof AcvDetailBase) detail = (AcvDetailBase) context;
        if (getArguments() != null) {
            // Each value defaults to the current field, so a missing key leaves the field
            // unchanged, for example viewMode stays -1.
            layoutId = getArguments().getInt("layoutId", layoutId);
            viewMode = getArguments().getInt("viewMode", viewMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the inflated view is not attached here; the fragment manager
        // adds the returned view to the container.
        return inflater.inflate(layoutId, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the bound fields come first, then the looked-up views, then the child
        // fragment, whose creation reads detail and passes this fragment along.
        ButterKnife.bind(this, view);
        initViews(view);
        showPriceFragment();
    }

    protected void showPriceFragment() {
        int layout;
        // The layout depends on two values. Any nonzero propertyType selects the lease layout.
        // With propertyType 0, category 578 gives frag_public_price_deal_ticket, while a category
        // such as 12 gives frag_public_price_deal.
        int category = detail.categoryCode;
        // 577~579 분류의 매매는 별도의 가격 화면을 쓴다
        if (category != 578 && category != 577 && category != 579) {
            layout = detail.propertyType != 0 ? R.layout.frag_public_price_lease : R.layout.frag_public_price_deal;
        } else {
            layout = detail.propertyType != 0 ? R.layout.frag_public_price_lease : R.layout.frag_public_price_deal_ticket;
        }
        // detail and this fragment are both handed to the child, and the reference is kept so that
        // bindDetail can call updatePrices later.
        priceFragment = FragPublicPrice.newInstance(detail, this, layout);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in R.id.loFragPrice, so every layout used here
        // needs that container. A recreated view therefore gets a single, fresh price child.
        transaction.replace(R.id.loFragPrice, priceFragment);
        // commit only schedules the transaction, so the child's views do not exist yet when this
        // method returns.
        transaction.commit();
    }

    protected void initViews(View v) {
        // Each lookup depends on the current layout. A missing id leaves the field null, and no
        // check follows here.
        apartName = v.findViewById(R.id.textApartName);
        districtName = v.findViewById(R.id.textDistrictName);
        type = v.findViewById(R.id.textType);
        buildingType = v.findViewById(R.id.textBuildingType);
        oneroomType = v.findViewById(R.id.textOneroomType);
        storeType = v.findViewById(R.id.textStoreType);
        landCategory = v.findViewById(R.id.textLandCategory);
        supplyArea = v.findViewById(R.id.textSupplyArea);
        stakeArea = v.findViewById(R.id.textStakeArea);
        dong = v.findViewById(R.id.textDong);
        floor = v.findViewById(R.id.textFloor);
        floorUpDown = v.findViewById(R.id.textFloorUpDown);
        exclusiveArea = v.findViewById(R.id.textExclusiveArea);
        grossArea = v.findViewById(R.id.textGrossArea);
        buildingArea = v.findViewById(R.id.textBuildingArea);
        landArea = v.findViewById(R.id.textLandArea);
        roomCount = v.findViewById(R.id.textRoomCount);
        form = v.findViewById(R.id.textForm);
        count1Room = v.findViewById(R.id.textCount1Room);
        count2Room = v.findViewById(R.id.textCount2Room);
        count3Room = v.findViewById(R.id.textCount3Room);
        count4Room = v.findViewById(R.id.textCount4Room);
        bathroomCount = v.findViewById(R.id.textBathroomCount);
        bathroomHouseCount = v.findViewById(R.id.textBathroomHouseCount);
        roomBathroomCount = v.findViewById(R.id.textRoomBathroomCount);
        familyCount = v.findViewById(R.id.textFamilyCount);
        direction = v.findViewById(R.id.textDirection);
        flatFactoryCategory = v.findViewById(R.id.textFlatFactoryCategory);
        etc = v.findViewById(R.id.textEtc);
        equipCost = v.findViewById(R.id.textEquipCost);
        maintainCost = v.findViewById(R.id.textMaintainCost);
        storeArea = v.findViewById(R.id.textStoreArea);
        houseArea = v.findViewById(R.id.textHouseArea);
        usageRecommend = v.findViewById(R.id.textUsageRecommend);
        officeArea = v.findViewById(R.id.textOfficeArea);
        coolingMethod = v.findViewById(R.id.textCoolingMethod);
        currBusiType = v.findViewById(R.id.textCurrBusiType);
        busiRecommend = v.findViewById(R.id.textBusiRecommend);
        currUsage = v.findViewById(R.id.textCurrUsage);
        elecUsage = v.findViewById(R.id.textElecUsage);
        villageType = v.findViewById(R.id.textVillageType);
        redev = v.findViewById(R.id.textRedev);
        structure = v.findViewById(R.id.textStructure);
        ComponentText salePart = v.findViewById(R.id.textSalePart);
        position = v.findViewById(R.id.textPosition);
        balcony = v.findViewById(R.id.textBalcony);
        floorHeight = v.findViewById(R.id.textFloorHeight);
        road = v.findViewById(R.id.textRoad);
        zone = v.findViewById(R.id.textZone);
        district = v.findViewById(R.id.textDistrict);
        permit = v.findViewById(R.id.textPermit);
        permitConstruct = v.findViewById(R.id.textPermitConstruct);
        water = v.findViewById(R.id.textWater);
        sewer = v.findViewById(R.id.textSewer);
        landUsage = v.findViewById(R.id.textLandUsage);
        heatingMethod = v.findViewById(R.id.textHeatingMethod);
        heatingFuel = v.findViewById(R.id.textHeatingFuel);
        stair = v.findViewById(R.id.textStair);
        parkingAvail = v.findViewById(R.id.textParkingAvail);
        parkingCount = v.findViewById(R.id.textParkingCount);
        moveAvailDate = v.findViewById(R.id.textMoveAvailDate);
        elevator = v.findViewById(R.id.textElevator);
        editDate = v.findViewById(R.id.textEditDate);
        regDate = v.findViewById(R.id.textRegDate);
        constDate = v.findViewById(R.id.textConstDate);
    }

    public void bindDetail() {
        // apartName and districtName both show detail.detail.building.
        ViewUtils.setTextSafe(apartName, detail.detail.building);
        ViewUtils.setTextSafe(textAddr, detail.agency_key);

        if (detail.offerInfo != null) {
            // The type view is set only when a cached article type name equals offerInfo.articleTypeB.
            // With no match it is left untouched, and detail.detail.articleTypeB is not used in that
            // case. item.optionString must not be null.
            for (ArticleTypeData.ArticleOption item : CodeTable.articleTypes) {
                if (item.optionString.equals(detail.offerInfo.articleTypeB)) {
                    ViewUtils.setTextSafe(type, item.optionString);
                }
            }
        } else {
            // Without offerInfo, the type comes straight from detail.detail.articleTypeB.
            ViewUtils.setTextSafe(type, detail.detail.articleTypeB);
        }

        ViewUtils.setTextSafe(floor, detail.detail.salesFloor);
        // Example: salesFloor "3" and groundFloor "15" give "3 / 15". When
        // App.isEmptyOrZero(groundFloor) is true the suffix is empty, and the view shows "3"
        // alone.
        String totalFloor = App.isEmptyOrZero(detail.detail.groundFloor) ? "" : " / " + detail.detail.groundFloor;
        ViewUtils.setTextSafe(textFloorAndTotal, detail.detail.salesFloor + totalFloor);
        // Both floors are joined with no emptiness check, so an empty value still leaves the " / "
        // separator.
        ViewUtils.setTextSafe(floorUpDown, detail.detail.groundFloor + " / " + detail.detail.underGroundFloor);
        // 동 정보는 공개로 설정된 경우에만 보여준다
        ViewUtils.setTextSafe(dong, detail.detail.dongYn == 1 ? detail.detail.dong : "\ube44\uacf5\uac1c");
        ViewUtils.setTextSafe(oneroomType, detail.detail.onroomClass);

        // The area_unit suffix is appended even when the value is empty. In the "P" branch below,
        // these values are passed through convertTextToPyeong afterwards.
        ViewUtils.setTextSafe(storeArea, detail.detail.storeArea + " " + getResources().getString(R.string.area_unit));
        ViewUtils.setTextSafe(officeArea, detail.detail.officeArea + " " + getResources().getString(R.string.area_unit));
        ViewUtils.setTextSafe(houseArea, detail.detail.houseArea + " " + getResources().getString(R.string.area_unit));
        ViewUtils.setTextSafe(textDedicatedArea, detail.detail.dedicatedArea + " " + getResources().getString(R.string.area_unit));
        ViewUtils.setTextSafe(textContractArea, detail.detail.contractArea + " " + getResources().getString(R.string.area_unit));

        ViewUtils.setTextByCode(roomCount, detail.detail.roomCount);
        ViewUtils.setTextByCode(count1Room, detail.detail.roomCount1);
        ViewUtils.setTextByCode(count2Room, detail.detail.roomCount2);
        ViewUtils.setTextByCode(count3Room, detail.detail.roomCount3);
        ViewUtils.setTextByCode(count4Room, detail.detail.roomCount4);
        // Example: roomCount 3 and bathCount 2 give "3 / 2". The next line pairs bathCount with
        // totalHomeCount the same way.
        ViewUtils.setTextSafe(roomBathroomCount, detail.detail.roomCount + " / " + detail.detail.bathCount);
        ViewUtils.setTextSafe(bathroomHouseCount, detail.detail.bathCount + " / " + detail.detail.totalHomeCount);
        ViewUtils.setTextSafe(direction, detail.detail.direction);
        ViewUtils.setTextSafe(balcony, detail.detail.balconyExpansion);
        ViewUtils.setTextSafe(heatingMethod, detail.detail.heatForm);
        ViewUtils.setTextSafe(heatingFuel, detail.detail.heatFuel);
        ViewUtils.setTextSafe(stair, detail.detail.doorStruc);
        ViewUtils.setTextSafe(districtName, detail.detail.building);
        ViewUtils.setTextByCode(parkingCount, detail.detail.parkingCount);
        // A parkingYn of 0 selects the first fixed label; any other value selects the second.
        ViewUtils.setTextSafe(parkingAvail, detail.detail.parkingYn == 0 ? "\ubd88\uac00\ub2a5" : "\uac00\ub2a5");
        ViewUtils.setTextSafe(moveAvailDate, detail.detail.movingPossibleDay);
        ViewUtils.setTextSafe(constDate, detail.detail.completionDate);

        // When the date is blank the whole call is skipped, so the view keeps whatever text or
        // visibility it had.
        if (App.isNotBlankOrZero(detail.detail.regDate)) {
            ViewUtils.setTextOrHide(regDate, "\ub4f1\ub85d " + detail.detail.regDate);
        }
        if (App.isNotBlankOrZero(detail.detail.editDate)) {
            ViewUtils.setTextOrHide(editDate, "\uc218\uc815 " + detail.detail.editDate);
        }

        // -1 이면 정보 없음
        int elevatorCount = detail.detail.elevatorCount;
        // A count of 0, or any negative value other than -1, fails the > 0 test and gets the
        // second label; only a positive count gets the first.
        if (elevatorCount == -1) {
            ViewUtils.setTextSafe(elevator, "");
        } else {
            ViewUtils.setTextSafe(elevator, elevatorCount > 0 ? "\uc788\uc74c" : "\uc5c6\uc74c");
        }

        ViewUtils.setTextSafe(usageRecommend, detail.detail.recommendationPurpose);
        ViewUtils.setTextSafe(currUsage, detail.detail.currentPurpose);
        ViewUtils.setTextSafe(coolingMethod, detail.detail.coolForm);
        ViewUtils.setTextSafe(elecUsage, detail.detail.usingElectricity);
        ViewUtils.setTextSafe(structure, detail.detail.buildingStruc);
        ViewUtils.setTextSafe(landCategory, detail.detail.zoneJimok);
        ViewUtils.setTextSafe(buildingType, detail.detail.bldType);
        // bldType is written to five views, and each layout shows whichever of them it contains.
        ViewUtils.setTextSafe(villageType, detail.detail.bldType);
        ViewUtils.setTextSafe(textOfficeType, detail.detail.bldType);
        ViewUtils.setTextSafe(textOfferType, detail.detail.bldType);
        ViewUtils.setTextSafe(storeType, detail.detail.bldType);
        ViewUtils.setTextSafe(redev, detail.detail.rebuildSchedule);
        ViewUtils.setTextSafe(water, detail.detail.landOptionWz);
        ViewUtils.setTextSafe(position, detail.detail.officeLocation);
        ViewUtils.setTextSafe(road, detail.detail.landOptionAr);
        ViewUtils.setTextSafe(zone, detail.detail.zonePurpose);
        ViewUtils.setTextSafe(flatFactoryCategory, detail.detail.factoryPattern);
        ViewUtils.setTextSafe(floorHeight, detail.detail.layerHeight);
        ViewUtils.setTextSafe(etc, detail.detail.zoneOrder);
        ViewUtils.setTextSafe(district, detail.detail.purposeArea2);
        ViewUtils.setTextSafe(permit, detail.detail.landOptionPz);
        ViewUtils.setTextSafe(sewer, detail.detail.landOptionSz);
        ViewUtils.setTextSafe(permitConstruct, detail.detail.landOptionBp);
        ViewUtils.setTextByCode(equipCost, detail.detail.instPrice);
        ViewUtils.setTextSafe(maintainCost, detail.detail.managePrice);
        ViewUtils.setTextSafe(form, detail.detail.onroomClass);
        // officeLocation also feeds position, and currentPurpose also feeds currUsage, so layouts
        // can use either view id.
        ViewUtils.setTextSafe(textPositionStore, detail.detail.officeLocation);
        ViewUtils.setTextSafe(textStoreUsage, detail.detail.sanggaType);
        ViewUtils.setTextSafe(landUsage, detail.detail.landOptionLu);
        ViewUtils.setTextSafe(busiRecommend, detail.detail.recommendationPurpose2);
        ViewUtils.setTextSafe(currBusiType, detail.detail.currentPurpose);
        ViewUtils.setTextByCode(familyCount, detail.detail.totalHomeCount);
        ViewUtils.setTextByCode(bathroomCount, detail.detail.bathCount);
        ViewUtils.setTextSafe(textGuild, detail.detail.registrant);
        ViewUtils.setTextSafe(textGuildTel, detail.detail.registrantEmail);
        ViewUtils.setTextSafe(textProgress, detail.detail.stepBuild);
        ViewUtils.setTextSafe(textRebuilder, detail.detail.reBuilder);
        ViewUtils.setTextSafe(textFactoryWater, detail.detail.bunYangType);

        // These amounts get the price_unit suffix even when the value is zero, unlike
        // textSalePrice below.
        ViewUtils.setTextSafe(textInvest,
                App.formatInt(detail.detail.investmentPrice) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textIntFree,
                App.formatInt(detail.detail.muyijaMovingPrice) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textInt,
                App.formatInt(detail.detail.yuyijaMovingPrice) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textExpectArea,
                App.formatDecimal(detail.detail.plannedArea) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textExpectCapacity,
                App.formatDecimal(detail.detail.estimatedVolumePercent) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textExpectFamily,
                App.formatInt(detail.detail.estimatedHomeCount) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textRatio,
                App.formatInt(detail.detail.areaVolumePercentInt) + " " + getResources().getString(R.string.price_unit));
        ViewUtils.setTextSafe(textTotalArea,
                App.formatDecimal(detail.detail.landTotArea) + " " + getResources().getString(R.string.price_unit));
        // A salePrice of 0 or less leaves the view empty; for example, 0 gives "".
        ViewUtils.setTextSafe(textSalePrice,
                detail.detail.salePrice > 0
                        ? App.formatInt(detail.detail.salePrice) + " " + getResources().getString(R.string.price_unit)
                        : "");

        Log.d("Tag", "ground area " + detail.detail.groundArea);

        // The child may not have run its own view setup yet, because the commit in
        // showPriceFragment is only scheduled.
        if (priceFragment != null) {
            priceFragment.updatePrices();
        }

        // 면적 단위가 "P" 이면 값을 그대로 쓰고, 아니면 포맷해서 단위를 붙인다
        if (detail.detail.measureType.equals("P")) {
            // Each area is written only when App.isNotBlankOrZero holds for its value; otherwise
            // the view keeps its earlier text.
            if (App.isNotBlankOrZero(detail.detail.bunYangArea)) {
                ViewUtils.setTextSafe(supplyArea, detail.detail.bunYangArea);
            }
            if (App.isNotBlankOrZero(detail.detail.dedicatedArea)) {
                // exclusiveArea and textDedicatedArea both come from dedicatedArea;
                // textDedicatedArea already got its unit suffix above.
                ViewUtils.setTextSafe(exclusiveArea, detail.detail.dedicatedArea);
            }
            if (App.isNotBlankOrZero(detail.detail.grossArea)) {
                ViewUtils.setTextSafe(grossArea, detail.detail.grossArea);
            }
            if (App.isNotBlankOrZero(detail.detail.groundArea)) {
                ViewUtils.setTextSafe(landArea, detail.detail.groundArea);
            }
            if (App.isNotBlankOrZero(detail.detail.groundQuotaArea)) {
                ViewUtils.setTextSafe(stakeArea, detail.detail.groundQuotaArea);
            }
            if (App.isNotBlankOrZero(detail.detail.buildingArea)) {
                ViewUtils.setTextSafe(buildingArea, detail.detail.buildingArea);
            }
            // convertTextToPyeong is called only in this branch. It also covers
            // textDedicatedArea, storeArea, officeArea and houseArea, which were filled above with
            // the area_unit suffix whatever areaUnit is.
            convertTextToPyeong(supplyArea);
            // All texts are written before any conversion, so each convertTextToPyeong call sees
            // the final text of its view.
            convertTextToPyeong(textDedicatedArea);
            convertTextToPyeong(exclusiveArea);
            convertTextToPyeong(grossArea);
            convertTextToPyeong(landArea);
            convertTextToPyeong(stakeArea);
            convertTextToPyeong(buildingArea);
            convertTextToPyeong(storeArea);
            convertTextToPyeong(officeArea);
            convertTextToPyeong(houseArea);
        } else {
            // This branch applies App.formatDecimal and the area_unit suffix. textDedicatedArea,
            // storeArea, officeArea and houseArea keep the unformatted text, with suffix, that
            // they were given above.
            if (App.isNotBlankOrZero(detail.detail.bunYangArea)) {
                ViewUtils.setTextSafe(supplyArea,
                        App.formatDecimal(detail.detail.bunYangArea) + " " + getResources().getString(R.string.area_unit));
            }
            if (App.isNotBlankOrZero(detail.detail.dedicatedArea)) {
                ViewUtils.setTextSafe(exclusiveArea,
                        App.formatDecimal(detail.detail.dedicatedArea) + " " + getResources().getString(R.string.area_unit));
            }
            if (App.isNotBlankOrZero(detail.detail.grossArea)) {
                ViewUtils.setTextSafe(grossArea,
                        App.formatDecimal(detail.detail.grossArea) + " " + getResources().getString(R.string.area_unit));
            }
            if (App.isNotBlankOrZero(detail.detail.groundArea)) {
                ViewUtils.setTextSafe(landArea,
                        App.formatDecimal(detail.detail.groundArea) + " " + getResources().getString(R.string.area_unit));
            }
            if (App.isNotBlankOrZero(detail.detail.groundQuotaArea)) {
                ViewUtils.setTextSafe(stakeArea,
                        App.formatDecimal(detail.detail.groundQuotaArea) + " " + getResources().getString(R.string.area_unit));
            }
            if (App.isNotBlankOrZero(detail.detail.buildingArea)) {
                ViewUtils.setTextSafe(buildingArea,
                        App.formatDecimal(detail.detail.buildingArea) + " " + getResources().getString(R.string.area_unit));
            }
        }

        // 단독/다가구/펜션/농가/전원주택 화면은 보기 모드에 따라 건축면적과 전용면적 중 하나만 보인다
        if (layoutId == R.layout.frag_public_detach
                || layoutId == R.layout.frag_public_multi
                || layoutId == R.layout.frag_public_pension
                || layoutId == R.layout.frag_public_farmhouse
                || layoutId == R.layout.frag_public_country) {
            // Example: viewMode 0 shows buildingArea and hides textDedicatedArea, while viewMode 1
            // or -1 does the reverse. Both views are used without a null check, so these five
            // layouts must contain textBuildingArea.
            buildingArea.setVisibility(viewMode == 0 ? View.VISIBLE : View.GONE);
            textDedicatedArea.setVisibility(viewMode == 0 ? View.GONE : View.VISIBLE);
        }
    }

}
