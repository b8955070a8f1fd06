package com.evbetia.estatepro.fragecho;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinnerRange;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.data.DealUpload;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.ViewUtils;

/**
 * Base of the echo send forms, one subclass per estate type. Every input writes its value into
 * sendActivity.echoData as it changes, so a form rebuilt for another deal type is filled again from
 * there. contractType is the deal type index: 0 sale, 1 jeonse, 2 monthly rent.
 */
public class FragEchoSendBase extends FragBase {
    @BindView(R.id.etTitle)
    public ComponentEditText etTitle;                          // 제목
    @BindView(R.id.etDedicatedArea)
    public ComponentEditTextRangeDecimal etDedicatedArea;      // 전용면적
    @BindView(R.id.etBuildingLeaseArea)
    public ComponentEditTextRangeDecimal etBuildingLeaseArea;  // 건물 임대면적
    @BindView(R.id.etTotalFloor)
    public ComponentEditTextRange etTotalFloor;                // 총 층수
    @BindView(R.id.etGroundFloor)
    public ComponentEditTextRange etGroundFloor;               // 지상 층수
    @BindView(R.id.etInvest)
    public ComponentEditTextRange etInvest;                    // 투자금
    @BindView(R.id.spinnerFloorHeight)
    public ComponentSpinnerRange spinnerFloorHeight;           // 층고
    @BindView(R.id.spinnerElecUsage)
    public ComponentSpinnerRange spinnerElecUsage;             // 사용전력

    /**
     * These are looked up with findViewById in bindInputs, so any of them is null when the layout
     * lacks its id.
     */
    public ComponentEditTextRange salePrice, deposit, monthly, premium, bunyangPrice,
            floor, roomCount, bathroomCount, familyCount;
    public ComponentEditTextRangeDecimal supplyArea, leaseArea, exclusiveArea, buildingArea, groundArea;
    public ComponentEditText busiExpect, currUsage;

    protected View rootView;
    protected AcvEchoSendBase sendActivity;
    public int contractType = 0;

    /**
     * Passes every change of one input to onText, with the text as shown.
     */
    protected abstract static class InputWatcher implements TextWatcher {
        public abstract void onText(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onText(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) { }
    }

    private void watchRange(ComponentEditTextRange range, InputWatcher from, InputWatcher to) {
        if (range != null)
            range.addTextWatchers(from, to);
    }

    private void watchDecimalRange(ComponentEditTextRangeDecimal range, InputWatcher from, InputWatcher to) {
        if (range != null)
            range.addTextWatchers(from, to);
    }

    /**
     * Looks up the optional inputs, fills the spinners and wires every input to echoData. Runs
     * after ButterKnife.bind.
     */
    protected void bindInputs() {
        salePrice = rootView.findViewById(R.id.etSalePrice);
        deposit = rootView.findViewById(R.id.etDeposit);
        monthly = rootView.findViewById(R.id.etMonthly);
        premium = rootView.findViewById(R.id.etPremium);
        bunyangPrice = rootView.findViewById(R.id.etBunyangPrice);
        floor = rootView.findViewById(R.id.etFloor);
        roomCount = rootView.findViewById(R.id.etRoomCount);
        bathroomCount = rootView.findViewById(R.id.etBathroomCount);
        familyCount = rootView.findViewById(R.id.etFamilyCount);
        supplyArea = rootView.findViewById(R.id.etSupplyArea);
        leaseArea = rootView.findViewById(R.id.etLeaseArea);
        exclusiveArea = rootView.findViewById(R.id.etExclusiveArea);
        buildingArea = rootView.findViewById(R.id.etBuildingArea);
        groundArea = rootView.findViewById(R.id.etGroundArea);
        busiExpect = rootView.findViewById(R.id.etBusiExpect);
        currUsage = rootView.findViewById(R.id.etCurrUsage);

        final DealUpload data = sendActivity.echoData;

        ViewUtils.setEditTextListener(etTitle, text -> data.subject = text);
        ViewUtils.setEditTextListener(busiExpect, text -> data.recommendationBusiness = text);
        ViewUtils.setEditTextListener(currUsage, text -> data.currentPurpose = text);

        // 1. 가격: empty or unparsable text gives -1, which leaves the key out of the request.
        watchRange(salePrice, new InputWatcher() {
            @Override public void onText(String text) { data.salePrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.salePrice2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(deposit, new InputWatcher() {
            @Override public void onText(String text) { data.depositPrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.depositPrice2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(monthly, new InputWatcher() {
            @Override public void onText(String text) { data.monthRentPrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.monthRentPrice2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(premium, new InputWatcher() {
            @Override public void onText(String text) { data.premiumPrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.premiumPrice2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(bunyangPrice, new InputWatcher() {
            @Override public void onText(String text) { data.bunYangPrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.bunYangPrice2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(etInvest, new InputWatcher() {
            @Override public void onText(String text) { data.actualInvestmentPrice = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.actualInvestmentPrice2 = App.parseIntOrMinusOne(text); }
        });

        // 2. 면적: the supply and lease areas share Area, the exclusive and dedicated areas share
        // DedicatedArea, and the building and building lease areas share BuildArea. A layout
        // shows only one of each pair for a given deal type.
        InputWatcher areaFrom = new InputWatcher() {
            @Override public void onText(String text) { data.area = text; }
        };
        InputWatcher areaTo = new InputWatcher() {
            @Override public void onText(String text) { data.area2 = text; }
        };
        watchDecimalRange(supplyArea, areaFrom, areaTo);
        watchDecimalRange(leaseArea, areaFrom, areaTo);

        InputWatcher dedicatedFrom = new InputWatcher() {
            @Override public void onText(String text) { data.dedicatedArea = text; }
        };
        InputWatcher dedicatedTo = new InputWatcher() {
            @Override public void onText(String text) { data.dedicatedArea2 = text; }
        };
        watchDecimalRange(exclusiveArea, dedicatedFrom, dedicatedTo);
        watchDecimalRange(etDedicatedArea, dedicatedFrom, dedicatedTo);

        InputWatcher buildFrom = new InputWatcher() {
            @Override public void onText(String text) { data.buildArea = text; }
        };
        InputWatcher buildTo = new InputWatcher() {
            @Override public void onText(String text) { data.buildArea2 = text; }
        };
        watchDecimalRange(buildingArea, buildFrom, buildTo);
        watchDecimalRange(etBuildingLeaseArea, buildFrom, buildTo);

        watchDecimalRange(groundArea, new InputWatcher() {
            @Override public void onText(String text) { data.groundArea = text; }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.groundArea2 = text; }
        });

        // 3. 층수: the total and ground floor counts both go to GroundFloor.
        watchRange(floor, new InputWatcher() {
            @Override public void onText(String text) { data.salesFloor = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.salesFloor2 = App.parseIntOrMinusOne(text); }
        });
        InputWatcher totalFloorFrom = new InputWatcher() {
            @Override public void onText(String text) { data.groundFloor = App.parseIntOrMinusOne(text); }
        };
        InputWatcher totalFloorTo = new InputWatcher() {
            @Override public void onText(String text) { data.groundFloor2 = App.parseIntOrMinusOne(text); }
        };
        watchRange(etTotalFloor, totalFloorFrom, totalFloorTo);
        watchRange(etGroundFloor, totalFloorFrom, totalFloorTo);

        // 4. 방, 욕실, 세대수
        watchRange(roomCount, new InputWatcher() {
            @Override public void onText(String text) { data.roomCount = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.roomCount2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(bathroomCount, new InputWatcher() {
            @Override public void onText(String text) { data.bathCount = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.bathCount2 = App.parseIntOrMinusOne(text); }
        });
        watchRange(familyCount, new InputWatcher() {
            @Override public void onText(String text) { data.totalHomeCount = App.parseIntOrMinusOne(text); }
        }, new InputWatcher() {
            @Override public void onText(String text) { data.totalHomeCount2 = App.parseIntOrMinusOne(text); }
        });

        // 5. 층고, 사용전력: the item text is kept, so populateFields can select it again by text.
        if (spinnerFloorHeight != null) {
            spinnerFloorHeight.setSpinnerData(CodeTable.optionStrings("LayerHeigh"));
            spinnerFloorHeight.setOnItemSelectedListeners(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    data.layerHeight = spinnerFloorHeight.getFromItem(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            }, new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    data.layerHeight2 = spinnerFloorHeight.getToItem(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }

        if (spinnerElecUsage != null) {
            spinnerElecUsage.setSpinnerData(CodeTable.optionStrings("Electricity"));
            spinnerElecUsage.setOnItemSelectedListeners(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    data.usingElectricity = spinnerElecUsage.getFromItem(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            }, new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    data.usingElectricity2 = spinnerElecUsage.getToItem(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
        }
    }

    /**
     * Shows the price and area rows of the deal type: sale price and supply area for a sale,
     * deposit and lease area for a lease, plus the monthly rent for type 2. Subclasses run this
     * first and then adjust their own rows.
     */
    protected void updateVisibility() {
        ViewUtils.setViewVisibility(salePrice, contractType == 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(deposit, contractType != 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(monthly, contractType == 2 ? View.VISIBLE : View.GONE);

        ViewUtils.setViewVisibility(supplyArea, contractType == 0 ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(leaseArea, contractType != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes the values kept in echoData back into the form. The ViewUtils setters skip hidden
     * views, so this runs after updateVisibility.
     */
    protected void populateFields() {
        DealUpload data = sendActivity.echoData;

        ViewUtils.setComponentEditText(etTitle, data.subject);
        ViewUtils.setComponentEditText(busiExpect, data.recommendationBusiness);
        ViewUtils.setComponentEditText(currUsage, data.currentPurpose);

        ViewUtils.setRangeIntValues(salePrice, data.salePrice, data.salePrice2);
        ViewUtils.setRangeIntValues(deposit, data.depositPrice, data.depositPrice2);
        ViewUtils.setRangeIntValues(monthly, data.monthRentPrice, data.monthRentPrice2);
        ViewUtils.setRangeIntValues(premium, data.premiumPrice, data.premiumPrice2);
        ViewUtils.setRangeIntValues(bunyangPrice, data.bunYangPrice, data.bunYangPrice2);
        ViewUtils.setRangeIntValues(etInvest, data.actualInvestmentPrice, data.actualInvestmentPrice2);

        ViewUtils.setDecimalRangeValues(supplyArea, data.area, data.area2);
        ViewUtils.setDecimalRangeValues(leaseArea, data.area, data.area2);
        ViewUtils.setDecimalRangeValues(exclusiveArea, data.dedicatedArea, data.dedicatedArea2);
        ViewUtils.setDecimalRangeValues(etDedicatedArea, data.dedicatedArea, data.dedicatedArea2);
        ViewUtils.setDecimalRangeValues(buildingArea, data.buildArea, data.buildArea2);
        ViewUtils.setDecimalRangeValues(etBuildingLeaseArea, data.buildArea, data.buildArea2);
        ViewUtils.setDecimalRangeValues(groundArea, data.groundArea, data.groundArea2);

        ViewUtils.setRangeIntValues(floor, data.salesFloor, data.salesFloor2);
        ViewUtils.setRangeIntValues(etTotalFloor, data.groundFloor, data.groundFloor2);
        ViewUtils.setRangeIntValues(etGroundFloor, data.groundFloor, data.groundFloor2);
        ViewUtils.setRangeIntValues(roomCount, data.roomCount, data.roomCount2);
        ViewUtils.setRangeIntValues(bathroomCount, data.bathCount, data.bathCount2);
        ViewUtils.setRangeIntValues(familyCount, data.totalHomeCount, data.totalHomeCount2);

        ViewUtils.selectSpinnerRangeValues(spinnerFloorHeight, data.layerHeight, data.layerHeight2);
        ViewUtils.selectSpinnerRangeValues(spinnerElecUsage, data.usingElectricity, data.usingElectricity2);
    }

    /**
     * Sets the unit label on every area input the layout has. "P" gives 평 and any other code
     * gives R.string.area_unit. An empty or zero code touches nothing. The typed values are kept.
     */
    public void applyAreaUnit(String unit) {
        if (App.isEmptyOrZero(unit))
            return;

        String areaUnit = getResources().getString(R.string.area_unit);
        if (unit.trim().equals("P"))
            areaUnit = "평";

        ComponentEditTextRangeDecimal[] areas = {supplyArea, leaseArea, exclusiveArea, buildingArea,
                groundArea, etDedicatedArea, etBuildingLeaseArea};
        for (ComponentEditTextRangeDecimal area : areas) {
            if (area != null)
                area.setUnit(areaUnit);
        }
    }

    /**
     * Used once a rebuilt form is on screen, to show the unit of the measure type kept in
     * echoData.
     */
    public void setMeasureType(String measureType) {
        applyAreaUnit(measureType);
    }

    /**
     * The first failing rule shows its Toast and returns false: the title, then the send area.
     */
    public boolean validateInput() {
        DealUpload data = sendActivity.echoData;

        if (App.isEmptyOrZero(data.subject)) {
            Toast.makeText(sendActivity, "제목을 입력해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (App.isEmptyOrZero(data.sendArea)) {
            Toast.makeText(sendActivity, "메아리를 보낼 지역을 선택해 주세요", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
