/*
 * Fills the echo detail views from detail.item of an AcvEchoDetailGet. setupViews binds the views
 * on rootView, sets the area unit on the area views, then calls bindDetail. bindDetail writes each
 * min and max pair through ViewUtils.setRangeText and each plain field through
 * ViewUtils.setTextSafe. Every binding except title is optional, so a layout may include any
 * subset of the other views. rootView must be set before setupViews; detail may be null.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.component.ComponentTextRange;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.ViewUtils;

public class FragEchoGetBase extends FragBase {
    @BindView(R.id.textTitle)
    public ComponentText title;

    @BindView(R.id.textZone)
    public ComponentText textZone;                    // 지역
    @BindView(R.id.textJimok)
    public ComponentText textJimok;                   // 지목
    @BindView(R.id.textCurrUsage)
    public ComponentText textCurrUsage;               // 현재용도

    @BindView(R.id.textSalePrice)
    public ComponentTextRange textSalePrice;          // 매매가
    @BindView(R.id.textInvest)
    public ComponentTextRange textInvest;             // 투자금
    @BindView(R.id.textDeposit)
    public ComponentTextRange textDeposit;            // 보증금
    @BindView(R.id.textPremium)
    public ComponentTextRange textPremium;            // 권리금
    @BindView(R.id.textMonthly)
    public ComponentTextRange textMonthly;            // 월세
    @BindView(R.id.textFloor)
    public ComponentTextRange textFloor;              // 해당 층수
    @BindView(R.id.textFloorFor)
    public ComponentTextRange textFloorFor;           // 해당 층수
    @BindView(R.id.textFloorTicket)
    public ComponentTextRange textFloorTicket;        // 해당 층수
    @BindView(R.id.textTotalFloor)
    public ComponentTextRange textTotalFloor;         // 총 층수
    @BindView(R.id.textGroundTotalFloor)
    public ComponentTextRange textGroundTotalFloor;   // 지상 층수
    @BindView(R.id.textSupplyArea)
    public ComponentTextRange textSupplyArea;         // 공급면적
    @BindView(R.id.textLeaseArea)
    public ComponentTextRange textLeaseArea;
    @BindView(R.id.textExclusiveArea)
    public ComponentTextRange textExclusiveArea;      // 전용면적
    @BindView(R.id.textBuildingArea)
    public ComponentTextRange textBuildingArea;       // 건물면적
    @BindView(R.id.textGroundArea)
    public ComponentTextRange textGroundArea;         // 대지면적
    @BindView(R.id.textBuildingLeaseArea)
    public ComponentTextRange textBuildingLeaseArea;
    @BindView(R.id.textDedicatedArea)
    public ComponentTextRange textDedicatedArea;
    @BindView(R.id.textFloorHeight)
    public ComponentTextRange textFloorHeight;
    @BindView(R.id.textBunyangPrice)
    public ComponentTextRange textBunyangPrice;
    @BindView(R.id.textElecUsage)
    public ComponentTextRange textElecUsage;
    @BindView(R.id.textRoomCount)
    public ComponentTextRange textRoomCount;
    @BindView(R.id.textBathroomCount)
    public ComponentTextRange textBathroomCount;
    @BindView(R.id.textBusiExpect)
    public ComponentText textBusiExpect;
    @BindView(R.id.textFamilyCount)
    public ComponentTextRange textFamilyCount;

    /**
     * Must be set before setupViews, which binds every view field against it.
     */
    protected View rootView;
    /**
     * When null, setupViews applies no unit and bindDetail returns at once, leaving the views
     * unchanged.
     */
    protected AcvEchoDetailGet detail;
    public int index;

    protected void setupViews() {
        // Binding comes first, so the unit and value steps below find the fields filled, or null
        // for views the layout lacks.
        ButterKnife.bind(this, rootView);
        // A missing item or area unit leaves the views' units as they are.
        if (detail != null && detail.item != null) {
            String areaUnit = detail.item.areaUnit;
            if (areaUnit != null)
                applyAreaUnit(areaUnit);
        }

        bindDetail();
    }


    public void bindDetail() {
        if (null == detail)
            return;

        // Reads detail.item without a null check, so once detail is set its item must be set too.
        ViewUtils.setTextSafe(title, detail.item.titleText);

        // 1. 가격 정보
        ViewUtils.setRangeText(textSalePrice, detail.item.salePriceMin, detail.item.salePriceMax);
        ViewUtils.setRangeText(textDeposit, detail.item.depositMin, detail.item.depositMax);
        ViewUtils.setRangeText(textMonthly, detail.item.monthlyMin, detail.item.monthlyMax);
        ViewUtils.setRangeText(textPremium, detail.item.premiumMin, detail.item.premiumMax);
        ViewUtils.setRangeText(textBunyangPrice, detail.item.bunyangPriceMin, detail.item.bunyangPriceMax);
        ViewUtils.setRangeText(textInvest, detail.item.investMin, detail.item.investMax);

        // 2. 면적 정보
        ViewUtils.setRangeText(textSupplyArea, detail.item.supplyAreaMin, detail.item.supplyAreaMax);
        // textLeaseArea shows the supply area range, the same as textSupplyArea.
        ViewUtils.setRangeText(textLeaseArea, detail.item.supplyAreaMin, detail.item.supplyAreaMax);

        // 3. 층수 정보
        ViewUtils.setRangeText(textFloor, detail.item.floorMin, detail.item.floorMax);
        // All three floor views get the same floorMin to floorMax range; which of them exist
        // depends on the layout.
        ViewUtils.setRangeText(textFloorFor, detail.item.floorMin, detail.item.floorMax);
        ViewUtils.setRangeText(textFloorTicket, detail.item.floorMin, detail.item.floorMax);
        // Ground total floor and total floor share the totalFloor range.
        ViewUtils.setRangeText(textGroundTotalFloor, detail.item.totalFloorMin, detail.item.totalFloorMax);
        ViewUtils.setRangeText(textTotalFloor, detail.item.totalFloorMin, detail.item.totalFloorMax);

        // 4. 건물 상세 정보
        ViewUtils.setRangeText(textBuildingArea, detail.item.buildingAreaMin, detail.item.buildingAreaMax);
        // Building lease area shows the building area range.
        ViewUtils.setRangeText(textBuildingLeaseArea, detail.item.buildingAreaMin, detail.item.buildingAreaMax);
        ViewUtils.setRangeText(textRoomCount, detail.item.roomCountMin, detail.item.roomCountMax);
        ViewUtils.setRangeText(textBathroomCount, detail.item.bathroomCountMin, detail.item.bathroomCountMax);

        ViewUtils.setRangeText(textGroundArea, detail.item.groundAreaMin, detail.item.groundAreaMax);
        ViewUtils.setRangeText(textFamilyCount, detail.item.familyCountMin, detail.item.familyCountMax);

        // Dedicated area also shows the supply area range.
        ViewUtils.setRangeText(textDedicatedArea, detail.item.supplyAreaMin, detail.item.supplyAreaMax);

        ViewUtils.setRangeText(textDeposit, detail.item.depositMin, detail.item.depositMax);
        ViewUtils.setRangeText(textFloorHeight, detail.item.floorHeightMin, detail.item.floorHeightMax);
        ViewUtils.setRangeText(textElecUsage, detail.item.elecUsageMin, detail.item.elecUsageMax);

        // 5. 기타 텍스트
        ViewUtils.setTextSafe(textBusiExpect, detail.item.busiExpect);
        ViewUtils.setTextSafe(textJimok, detail.item.jimok);
        ViewUtils.setTextSafe(textZone, detail.item.zone);
        ViewUtils.setTextSafe(textCurrUsage, detail.item.currUsage);
    }

    public void applyAreaUnit(String unit) {
        // Returns early, keeping the current units, when App.isEmptyOrZero reports the code as
        // empty or zero.
        if (App.isEmptyOrZero(unit))
            return;

        // Only the code "P" maps to 평; any other non-empty code keeps the R.string.area_unit text.
        // getResources needs the fragment to be attached.
        String areaUnit = getResources().getString(R.string.area_unit);
        if (unit.equals("P"))
            areaUnit = "평";

        // Each view is checked because it is bound as optional and stays null when the current
        // layout lacks it. textBuildingLeaseArea gets no unit here.
        if (textSupplyArea != null)
            textSupplyArea.setUnit(areaUnit);

        if (textLeaseArea != null)
            textLeaseArea.setUnit(areaUnit);

        if (textExclusiveArea != null)
            textExclusiveArea.setUnit(areaUnit);

        if (textBuildingArea != null)
            textBuildingArea.setUnit(areaUnit);

        if (textGroundArea != null)
            textGroundArea.setUnit(areaUnit);

        if (textDedicatedArea != null)
            textDedicatedArea.setUnit(areaUnit);
    }
}
