/*
 * Builds the estate-type part of a buyer's search form from a layout resource chosen by the
 * activity, and keeps it in two-way sync with the activity's ArticleDetail input. onViewCreated
 * binds whichever views the layout has, attaches listeners that write each edit into input, then
 * applies the area unit and shows the current values. Areas, floor and investment are stored as
 * text, prices and counts as ints, range spinners as positions and single spinners as labels.
 * populateFields reads back exactly these forms, so a change to one side must be matched on the
 * other.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvClientBuyerBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerRange;
import com.evbetia.estatepro.data.ArticleDetail;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;

/**
 * The type-specific part of the buyer form (prices, areas, floors and land options), inflated from
 * the layout AcvClientBuyerBase picks for the estate type. Every input writes straight into the
 * activity's input as it changes, like the fields of AcvClientBuyerBase. Each layout holds only
 * some of the inputs, so every field may be null.
 */
public class FragClientBuyerBase extends FragBase {
    /**
     * Decimal range inputs for areas. Each has a from edit and a to edit, filled from string pairs
     * of input.
     */
    @BindView(R.id.etSupplyArea) public ComponentEditTextRangeDecimal etSupplyArea;
    @BindView(R.id.etExclusiveArea) public ComponentEditTextRangeDecimal etExclusiveArea;
    @BindView(R.id.etBuildingArea) public ComponentEditTextRangeDecimal etBuildingArea;
    @BindView(R.id.etLeaseArea) public ComponentEditTextRangeDecimal etLeaseArea;
    @BindView(R.id.etStructureArea) public ComponentEditTextRangeDecimal etStructureArea;
    @BindView(R.id.etGroundArea) public ComponentEditTextRangeDecimal etGroundArea;
    @BindView(R.id.etStoreArea) public ComponentEditTextRangeDecimal etStoreArea;
    @BindView(R.id.etBunyangArea) public ComponentEditTextRangeDecimal etBunyangArea;
    /**
     * Range inputs whose pairs are mostly ints in input. etFloor and etInvest keep their text as
     * entered.
     */
    @BindView(R.id.etSalePrice) public ComponentEditTextRange etSalePrice;
    @BindView(R.id.etLoan) public ComponentEditTextRange etLoan;
    @BindView(R.id.etDeposit) public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly) public ComponentEditTextRange etMonthly;
    @BindView(R.id.etRoomCount) public ComponentEditTextRange etRoomCount;
    @BindView(R.id.etFloor) public ComponentEditTextRange etFloor;
    @BindView(R.id.etInvest) public ComponentEditTextRange etInvest;
    @BindView(R.id.etPrice) public ComponentEditTextRange etPrice;
    @BindView(R.id.etHousehold) public ComponentEditTextRange etHousehold;
    @BindView(R.id.etBunyangPrice) public ComponentEditTextRange etBunyangPrice;
    @BindView(R.id.etPremium) public ComponentEditTextRange etPremium;
    /**
     * Range spinners: their from and to positions are stored as ints.
     */
    @BindView(R.id.spinnerFloorHeight) public ComponentSpinnerRange spinnerFloorHeight;
    @BindView(R.id.spinnerElecUsage) public ComponentSpinnerRange spinnerElecUsage;
    @BindView(R.id.spinnerAr) public ComponentSpinnerRange spinnerAr;
    /**
     * Single spinners: the chosen label is stored as a string.
     */
    @BindView(R.id.spinnerJimok) public ComponentSpinner spinnerJimok;
    @BindView(R.id.spinnerZonePurpose) public ComponentSpinner spinnerZonePurpose;
    @BindView(R.id.spinnerBusiExpect) public ComponentSpinner spinnerBusiExpect;

    /**
     * Set only by newInstance, which also sets FragBase's activity to the same object. input()
     * reads through it.
     */
    private AcvClientBuyerBase buyerActivity;
    /**
     * The layout resource that onCreateView inflates, as passed to newInstance.
     */
    private int layoutId;

    /**
     * Host and layout are passed as plain fields, so one class can serve whichever layout the
     * estate type needs.
     */
    public static FragClientBuyerBase newInstance(AcvClientBuyerBase activity, int layoutId) {
        FragClientBuyerBase frag = new FragClientBuyerBase();
        frag.buyerActivity = activity;
        frag.activity = activity;
        frag.layoutId = layoutId;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupInputs, which tests each bound field for null to tell
        // which inputs this layout has.
        ButterKnife.bind(this, view);

        // The activity may call applyAreaUnits and populateFields before the views exist (the
        // fragment is added asynchronously), so both run again here.
        setupInputs();
        applyAreaUnits();
        // Runs after setupInputs because selectRange checks positions against the spinner counts,
        // and those come from the data set in setupInputs.
        populateFields();
    }

    /**
     * The activity's input is read on each call rather than cached, so listeners always write into
     * the ArticleDetail the activity holds at that moment.
     */
    private ArticleDetail input() {
        return buyerActivity.input;
    }

    /**
     * Converts the entered areas to the other unit. Called while measureType still holds the old
     * unit: "P" converts pyeong to square meters, "M" square meters to pyeong.
     */
    public void refreshAreaUnits() {
        ComponentEditTextRangeDecimal[] areas = areaFields();
        for (ComponentEditTextRangeDecimal area : areas) {
            if (area == null) continue;
            // The test is on the unit being left. With measureType "P", a field showing 10 is
            // treated as 10 pyeong and passed to convertPyeongRangeToMeters.
            if (input().measureType.equals("P")) {
                convertPyeongRangeToMeters(area);
            } else {
                convertRangeToPyeong(area);
            }
        }
    }

    /**
     * Shows the unit of input.measureType ("P" pyeong, otherwise square meters) on every area
     * input.
     */
    public void applyAreaUnits() {
        // getResources needs an attached fragment. Before attach this returns early, and
        // onViewCreated applies the unit later.
        if (!isAdded()) return;
        String unit = input().measureType.equals("P") ? "평" : getResources().getString(R.string.area_unit);
        // areaFields builds a new array on each call, so fields bound after an earlier call are
        // included.
        for (ComponentEditTextRangeDecimal area : areaFields()) {
            if (area != null) area.setUnit(unit);
        }
    }

    /**
     * Shows the values of input. Unset values (-1, "", "-1.0") leave their inputs empty.
     */
    public void populateFields() {
        ArticleDetail in = input();

        // Area pairs are strings, so the decimal range helper is used.
        ViewUtils.setDecimalRangeValues(etSupplyArea, in.area, in.areaTo);
        ViewUtils.setDecimalRangeValues(etExclusiveArea, in.dedicatedArea, in.dedicatedAreaTo);
        ViewUtils.setDecimalRangeValues(etBuildingArea, in.buildArea, in.buildAreaTo);
        ViewUtils.setDecimalRangeValues(etLeaseArea, in.extraArea, in.extraAreaTo);
        ViewUtils.setDecimalRangeValues(etGroundArea, in.groundArea, in.groundAreaTo);
        ViewUtils.setDecimalRangeValues(etStoreArea, in.storeArea, in.storeAreaTo);

        // These pairs are ints written through App.parseIntOrMinusOne by the watchers in
        // setupInputs.
        ViewUtils.setRangeIntValues(etSalePrice, in.salePrice, in.salePriceTo);
        ViewUtils.setRangeIntValues(etLoan, in.loanPrice, in.loanPriceTo);
        ViewUtils.setRangeIntValues(etDeposit, in.depositPrice, in.depositPriceTo);
        ViewUtils.setRangeIntValues(etMonthly, in.monthRentPrice, in.monthRentPriceTo);
        ViewUtils.setRangeIntValues(etRoomCount, in.roomCount, in.roomCountTo);
        ViewUtils.setRangeIntValues(etHousehold, in.totalHomeCount, in.totalHomeCountTo);
        ViewUtils.setRangeIntValues(etBunyangPrice, in.bunYangPrice, in.bunYangPriceTo);
        ViewUtils.setRangeIntValues(etPremium, in.premiumPrice, in.premiumPriceTo);
        // Floor and investment are stored as text, so they use the string range helper instead of
        // the int one.
        ViewUtils.setRangeValues(etFloor, in.salesFloor, in.salesFloorTo);
        ViewUtils.setRangeValues(etInvest, in.investmentPrice, in.investmentPriceTo);

        // Positions, in the same form the select listeners store them.
        selectRange(spinnerFloorHeight, in.layerHeight, in.layerHeightTo);
        selectRange(spinnerElecUsage, in.usingElectricity, in.usingElectricityTo);
        selectRange(spinnerAr, in.landOptionAr, in.landOptionArTo);

        // Matched by label, the same value the listeners stored through getItemAt.
        ViewUtils.selectSpinnerByValue(spinnerJimok, in.zoneJimok);
        ViewUtils.selectSpinnerByValue(spinnerZonePurpose, in.purposeAreaString);
        ViewUtils.selectSpinnerByValue(spinnerBusiExpect, in.recommendationPurpose);
    }

    /**
     * Lists every decimal range field whether or not this layout has it. Callers skip the null
     * entries.
     */
    private ComponentEditTextRangeDecimal[] areaFields() {
        return new ComponentEditTextRangeDecimal[]{etSupplyArea, etExclusiveArea, etBuildingArea, etLeaseArea,
                etStructureArea, etGroundArea, etStoreArea, etBunyangArea};
    }

    /**
     * Range spinners keep the chosen positions; 0 is the "none" entry and is not selected here.
     */
    private void selectRange(ComponentSpinnerRange spinner, int from, int to) {
        if (spinner == null) return;
        // from and to are each checked against their own spinner count. For example, with 5
        // entries, from 3 selects entry 3, while from 5, 0 or -1 leaves the current selection as
        // it is.
        if (from > 0 && from < spinner.getCountFrom()) spinner.setSelectionFrom(from);
        if (to > 0 && to < spinner.getCountTo()) spinner.setSelectionTo(to);
    }

    private void setupInputs() {
        // addTextWatchers takes the watcher for the from edit first and the to edit second. Area
        // text is stored as entered, apart from the commas that watch removes.
        if (etSupplyArea != null)
            etSupplyArea.addTextWatchers(watch(s -> input().area = s), watch(s -> input().areaTo = s));
        if (etExclusiveArea != null)
            etExclusiveArea.addTextWatchers(watch(s -> input().dedicatedArea = s), watch(s -> input().dedicatedAreaTo = s));
        if (etBuildingArea != null)
            etBuildingArea.addTextWatchers(watch(s -> input().buildArea = s), watch(s -> input().buildAreaTo = s));
        if (etLeaseArea != null)
            etLeaseArea.addTextWatchers(watch(s -> input().extraArea = s), watch(s -> input().extraAreaTo = s));
        if (etGroundArea != null)
            etGroundArea.addTextWatchers(watch(s -> input().groundArea = s), watch(s -> input().groundAreaTo = s));
        if (etStoreArea != null)
            etStoreArea.addTextWatchers(watch(s -> input().storeArea = s), watch(s -> input().storeAreaTo = s));

        // Prices and counts are parsed to int. For example, typing "1,200" reaches the lambda as
        // "1200" and is stored as 1200.
        if (etSalePrice != null)
            etSalePrice.addTextWatchers(watch(s -> input().salePrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().salePriceTo = App.parseIntOrMinusOne(s)));
        if (etLoan != null)
            etLoan.addTextWatchers(watch(s -> input().loanPrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().loanPriceTo = App.parseIntOrMinusOne(s)));
        if (etDeposit != null)
            etDeposit.addTextWatchers(watch(s -> input().depositPrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().depositPriceTo = App.parseIntOrMinusOne(s)));
        if (etMonthly != null)
            etMonthly.addTextWatchers(watch(s -> input().monthRentPrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().monthRentPriceTo = App.parseIntOrMinusOne(s)));
        if (etRoomCount != null)
            etRoomCount.addTextWatchers(watch(s -> input().roomCount = App.parseIntOrMinusOne(s)),
                    watch(s -> input().roomCountTo = App.parseIntOrMinusOne(s)));
        if (etHousehold != null)
            etHousehold.addTextWatchers(watch(s -> input().totalHomeCount = App.parseIntOrMinusOne(s)),
                    watch(s -> input().totalHomeCountTo = App.parseIntOrMinusOne(s)));
        if (etBunyangPrice != null)
            etBunyangPrice.addTextWatchers(watch(s -> input().bunYangPrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().bunYangPriceTo = App.parseIntOrMinusOne(s)));
        if (etPremium != null)
            etPremium.addTextWatchers(watch(s -> input().premiumPrice = App.parseIntOrMinusOne(s)),
                    watch(s -> input().premiumPriceTo = App.parseIntOrMinusOne(s)));
        // Floor and investment keep their raw text, like the areas.
        if (etFloor != null)
            etFloor.addTextWatchers(watch(s -> input().salesFloor = s), watch(s -> input().salesFloorTo = s));
        if (etInvest != null)
            etInvest.addTextWatchers(watch(s -> input().investmentPrice = s), watch(s -> input().investmentPriceTo = s));

        // Range spinners store positions, as the offer forms do; position 0 writes nothing.
        if (spinnerFloorHeight != null) {
            spinnerFloorHeight.setSpinnerData(CodeTable.optionStrings("LayerHeigh"));
            // The first listener serves the from spinner and the second the to spinner, matching
            // setSelectionFrom and setSelectionTo in selectRange.
            spinnerFloorHeight.setOnItemSelectedListeners(select(pos -> input().layerHeight = pos),
                    select(pos -> input().layerHeightTo = pos));
        }
        if (spinnerElecUsage != null) {
            spinnerElecUsage.setSpinnerData(CodeTable.optionStrings("Electricity"));
            spinnerElecUsage.setOnItemSelectedListeners(select(pos -> input().usingElectricity = pos),
                    select(pos -> input().usingElectricityTo = pos));
        }
        if (spinnerAr != null) {
            spinnerAr.setSpinnerData(CodeTable.optionStrings("AppRaod"));
            spinnerAr.setOnItemSelectedListeners(select(pos -> input().landOptionAr = pos),
                    select(pos -> input().landOptionArTo = pos));
        }

        // Single spinners store the chosen label.
        if (spinnerJimok != null) {
            spinnerJimok.setSpinnerData(CodeTable.optionStrings("ZoneJimok"));
            // getItemAt reads the label at the chosen position from this same spinner. That is the
            // value populateFields later matches with selectSpinnerByValue.
            spinnerJimok.setOnItemSelectedListener(select(pos -> input().zoneJimok = spinnerJimok.getItemAt(pos)));
        }
        if (spinnerZonePurpose != null) {
            spinnerZonePurpose.setSpinnerData(CodeTable.optionStrings("ZonePurpose"));
            spinnerZonePurpose.setOnItemSelectedListener(select(pos -> input().purposeAreaString = spinnerZonePurpose.getItemAt(pos)));
        }
        if (spinnerBusiExpect != null) {
            spinnerBusiExpect.setSpinnerData(CodeTable.optionStrings("CurrentPurpose"));
            spinnerBusiExpect.setOnItemSelectedListener(select(pos -> input().recommendationPurpose = spinnerBusiExpect.getItemAt(pos)));
        }
    }

    /**
     * Receives the comma-free text of one edit.
     */
    private interface TextChange {
        void onChange(String text);
    }

    /**
     * Receives a chosen position greater than 0.
     */
    private interface Selection {
        void onSelect(int position);
    }

    /**
     * Passes the new text, without grouping commas, after each edit.
     */
    private TextWatcher watch(final TextChange change) {
        // A new watcher is made for each target, so each edit of a pair updates only its own
        // field.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also runs on programmatic setText. The text passed here is already the new one,
                // so afterTextChanged is not needed. For example, "1,234,000" is passed on as
                // "1234000".
                change.onChange(s.toString().replaceAll(",", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Passes positions above 0, and none while the activity is filling the form (formReady
     * false), so the selections made by populateFields are not written back.
     */
    private AdapterView.OnItemSelectedListener select(final Selection selection) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // formReady is read at selection time, not when the listener is made, so listeners
                // created early start writing once the activity sets it.
                if (position > 0 && buyerActivity.formReady) selection.onSelect(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
