/*
 * Builds the public-offer search form, seeds it from the host list screen, and hands the entered
 * criteria back through a listener. newInstance copies the fixed context filters (trade class,
 * join kind, article types, complex id, ucode) from the parent's apiMain into searchParams.
 * onViewCreated binds the views, falls back to the host activity for the parent, and installs
 * listeners that write spinner choices straight into the parent's apiMain. Each onResume refills
 * the widgets from the parent's searchApi. onSearch copies the widget values into searchParams and
 * passes it to the listener, which must be set for the search button to do anything.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvOfferPublicList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

public class FragOfferPublicSearch extends FragBase {
    @BindView(R.id.etPriceSell)  public ComponentEditTextRange etSalePrice;
    @BindView(R.id.etLoan)  public ComponentEditTextRange etLoan;
    @BindView(R.id.etDeposit)  public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly)  public ComponentEditTextRange etMonthly;
    @BindView(R.id.etSupplyArea)  public ComponentEditTextRangeDecimal etSupplyArea;

    @BindView(R.id.etRoomCount)  public ComponentEditText etRoomCount;
    @BindView(R.id.etAvailDate)  public EditText etAvailDate;
    @BindView(R.id.spinnerAvailDate)  public EasySpinner spinnerAvailDate;
    @BindView(R.id.etRegDate)  public ComponentEditText etRegDate;
    @BindView(R.id.spinnerAvailDateType)  public ComponentSpinner spinnerAvailDateType;
    @BindView(R.id.spinnerTypeDetail)  public ComponentSpinner spinnerTypeDetail;
    @BindView(R.id.etMemo)  public ComponentEditText etMemo;
    @BindView(R.id.etAgency)  public ComponentEditText etAgency;
    @BindView(R.id.etPublicContent)  public ComponentEditText etPublicContent;

    @BindView(R.id.btn1) public View btn1;
    @BindView(R.id.btn2) public View btn2;
    /**
     * Record whether each hidden button is currently held down; the touch listeners set them on
     * ACTION_DOWN and clear them on ACTION_UP.
     */
    private boolean btn1Pressed = false;
    private boolean btn2Pressed = false;

    /**
     * Set in newInstance, or taken from the host activity when the fragment is recreated. Every
     * listener and fillFields dereference it.
     */
    private AcvOfferPublicList patent;
    /**
     * One instance is reused across searches: onSearch overwrites its fields in place and passes
     * the same object each time, so a listener that keeps it will see later edits.
     */
    public ApiOfferPublicList searchParams = new ApiOfferPublicList();

    /**
     * While this is null, onSearch does nothing at all, not even reading the fields.
     */
    private OnSearchListener searchListener;
    public interface OnSearchListener {
        void onSearch(ApiOfferPublicList params);
    }

    public void setSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /**
     * Requires parent.apiMain to be non-null. Only the context filters are copied here; range and
     * text filters keep their ApiOfferPublicList defaults until onSearch fills them.
     */
    public static FragOfferPublicSearch newInstance(AcvOfferPublicList parent) {
        FragOfferPublicSearch ret = new FragOfferPublicSearch();
        ret.patent = parent;
        ret.searchParams.tradeClass = parent.apiMain.tradeClass;
        ret.searchParams.joinKind = parent.apiMain.joinKind;
        ret.searchParams.articleTypeB = parent.apiMain.articleTypeB;
        ret.searchParams.articleType = parent.apiMain.articleType;

        ret.searchParams.danjiPkId = parent.apiMain.danjiPkId;
        ret.searchParams.ucode = parent.apiMain.ucode;
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.frag_offer_search_public, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupListeners, which dereferences the bound views.
        ButterKnife.bind(this, view);
        // A fragment recreated by the system is built without newInstance, so patent is null here;
        // the host is then cast, which assumes this fragment lives in an AcvOfferPublicList.
        if (patent == null)
            patent = (AcvOfferPublicList) getActivity();

        setupListeners();
    }

    private void setupListeners() {
        // 0: pick from the preset list, 1: pick a date
        spinnerAvailDateType.setSpinnerData(new String[]{"\uc77c\ubc18", "\uc774\ub0b4"});
        // Index 0 shows the preset spinner and restores the parent's movingPossibleDay when it has one.
        // Index 1 swaps in the text field and opens the month picker at once.
        spinnerAvailDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    etAvailDate.setVisibility(View.GONE);
                    spinnerAvailDate.setVisibility(View.VISIBLE);
                    if (patent.apiMain != null) {
                        if (App.isNotBlankOrZero(patent.apiMain.movingPossibleDay))
                            ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, patent.apiMain.movingPossibleDay);
                    }
                }
                else if (position == 1) {
                    // The spinner's listener ignores position 0, so this reset does not overwrite
                    // apiMain.movingPossibleDay.
                    spinnerAvailDate.setSelection(0);
                    spinnerAvailDate.setVisibility(View.GONE);
                    etAvailDate.setVisibility(View.VISIBLE);
                    // The picker writes into etAvailDate, which onSearch reads whenever the date
                    // type is not 0.
                    patent.showMonthPicker(patent, etAvailDate);
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The first entry of this list acts as "no choice" both for the listener below and for
        // onSearch.
        spinnerAvailDate.setData(CodeTable.optionStrings("MoveDater"));
        spinnerAvailDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 counts as no choice, so the previous apiMain.movingPossibleDay is kept.
                if (position > 0) {
                    patent.apiMain.movingPossibleDay = (String) adapterView.getItemAtPosition(position);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The detail options are loaded once from apiMain.articleType; a later change to that
        // value does not reload this list.
        ArrayList<String> at = CodeTable.loadArticleOptions(patent.apiMain.articleType);
        spinnerTypeDetail.setSpinnerData(at);
        spinnerTypeDetail.setSelection(0);
        spinnerTypeDetail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 maps to an empty string. Position n maps to articleOptions entry n-1,
                // so the spinner list must carry exactly one extra leading entry. The result goes
                // to both apiMain.articleTypeB and the screen's articleTypeB.
                patent.apiMain.articleTypeB = patent.articleTypeB = position == 0 ? "" : CodeTable.articleOptions.get(position-1).articleTypeB;
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Not focusable, so a tap opens the month picker instead of the keyboard; text reaches
        // this field only through the picker or fillFields.
        etAvailDate.setFocusable(false);
        etAvailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patent.showMonthPicker(patent, etAvailDate);
            }
        });

        // ComponentEditText exposes its inner EditText as edit; the click listener goes there, and
        // the component variant of the picker is used.
        etRegDate.edit.setFocusable(false);
        etRegDate.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patent.showMonthPickerComponent(patent, etRegDate);
            }
        });

        // Holding btn1 and btn2 together reveals the agency field
        btn1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btn1Pressed = true;
                        // The field is only ever made visible here; nothing in this class hides it
                        // again.
                        if (btn2Pressed)
                            etAgency.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        btn1Pressed = false;
                        break;
                }
                // Returning true consumes every touch event, so these two views get no normal
                // click handling.
                return true;
            }
        });

        btn2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btn2Pressed = true;
                        if (btn1Pressed)
                            etAgency.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        btn2Pressed = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Pushes the parent's searchApi back into the widgets. Example: movingPossibleDayType "1"
     * parses to 1 and selects index 1 of the date-type spinner, then the else branch writes
     * movingPossibleDay into etAvailDate. A type that does not parse is swallowed by the catch,
     * leaving the spinner where it was.
     */
    private void fillFields() {
        etSalePrice.setRange(patent.searchApi.salePrice1, patent.searchApi.salePrice2);
        etLoan.setRange(patent.searchApi.loanPrice1, patent.searchApi.loanPrice2);
        etDeposit.setRange(patent.searchApi.depositPrice1, patent.searchApi.depositPrice2);
        etMonthly.setRange(patent.searchApi.monthRentPrice1, patent.searchApi.monthRentPrice2);
        etSupplyArea.setRange(patent.searchApi.area1, patent.searchApi.area2);
        etRoomCount.setText(patent.searchApi.roomCount);
        try {
            spinnerAvailDateType.setSelection(Integer.parseInt(patent.searchApi.movingPossibleDayType));
        }
        catch (Exception e) {}

        // "0" selects the preset spinner. Any other value puts movingPossibleDay into the text field.
        if (patent.searchApi.movingPossibleDayType.equals("0"))
            ViewUtils.selectSpinnerIndex(spinnerAvailDateType, Integer.parseInt(patent.searchApi.movingPossibleDayType));
        else
            etAvailDate.setText(patent.searchApi.movingPossibleDay);

        etRegDate.setText(patent.searchApi.regDate);
        etMemo.setText(patent.searchApi.concernMemo);
        // agencyName is filled even while etAgency is hidden, and onSearch reads it back either
        // way.
        etAgency.setText(patent.searchApi.agencyName);
        etPublicContent.setText(patent.searchApi.content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so edits not yet searched are replaced by
        // searchApi's values whenever the fragment returns to the foreground.
        fillFields();
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onBack() {
        // Delegates to the host activity's back handling.
        patent.onBackPressed();
    }

    /**
     * Clears the visible filters: the date type returns to 0 (preset spinner) and the preset
     * spinner to its no-choice entry. etAgency and spinnerTypeDetail keep their values, and
     * searchParams is untouched until the next onSearch.
     */
    @OnClick(R.id.btnReset)
    public void onReset() {
        etSalePrice.setRange("", "");
        etLoan.setRange("", "");
        etDeposit.setRange("", "");
        etMonthly.setRange("", "");
        etSupplyArea.setRange("", "");
        etRoomCount.setText("");
        spinnerAvailDateType.setSelection(0);
        spinnerAvailDate.setSelection(0);
        etAvailDate.setText("");
        etRegDate.setText("");
        etMemo.setText("");
        etPublicContent.setText("");
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        if (searchListener != null) {
            searchParams.salePrice1 = etSalePrice.getFrom();
            searchParams.salePrice2 = etSalePrice.getTo();
            searchParams.loanPrice1 = etLoan.getFrom();
            searchParams.loanPrice2 = etLoan.getTo();
            searchParams.depositPrice1 = etDeposit.getFrom();
            searchParams.depositPrice2 = etDeposit.getTo();
            searchParams.monthRentPrice1 = etMonthly.getFrom();
            searchParams.monthRentPrice2 = etMonthly.getTo();
            searchParams.area1 = etSupplyArea.getFrom();
            searchParams.area2 = etSupplyArea.getTo();
            searchParams.roomCount = etRoomCount.getText();

            // The type is stored as the selected index in text form, index 0 giving "0" and index
            // 1 giving "1", which is what fillFields parses back.
            searchParams.movingPossibleDayType = "" + spinnerAvailDateType.getSelection();
            if (searchParams.movingPossibleDayType.equals("0")) {
                // With position 0 selected, searchParams.movingPossibleDay is cleared.
                if (spinnerAvailDate.getSelectedItemPosition() > 0)
                    searchParams.movingPossibleDay = (String) spinnerAvailDate.getItemAtPosition(spinnerAvailDate.getSelectedItemPosition());
                else
                    searchParams.movingPossibleDay = "";
            }
            else
                searchParams.movingPossibleDay = etAvailDate.getText().toString();
            searchParams.regDate = etRegDate.getText();
            searchParams.concernMemo = etMemo.getText();
            searchParams.content = etPublicContent.getText();
            searchParams.agencyName = etAgency.getText();
            // The shared searchParams instance is passed, not a copy.
            searchListener.onSearch(searchParams);
        }
    }
}
