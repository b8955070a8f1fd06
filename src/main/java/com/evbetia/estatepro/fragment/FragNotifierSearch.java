/*
 * Search filter screen for notifier listings. Its values come from, and are stored back into, the
 * query held by the AcvNotifierList activity. onViewCreated fills the spinners and wires their
 * handlers. onResume copies the query into the views. onSearch writes the views back and then
 * calls the listener. onReset clears only the views. Month pickers and the back action are
 * delegated to the same activity.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvNotifierList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

/**
 * Edits the query object owned by notifierList in place. Fields are read into the views in onResume and
 * written back only in onSearch.
 */
public class FragNotifierSearch extends FragBase {
    /**
     * When null, onSearch neither writes the views back nor notifies anyone.
     */
    private NotifierSearchListener listener;
    /**
     * Both the owner of query and the host used for back presses and month pickers. Comes from
     * newInstance, or from getActivity after recreation.
     */
    private AcvNotifierList notifierList;
    @BindView(R.id.etAgency)
    public ComponentEditText etAgency;
    @BindView(R.id.etAvailDate)
    public EditText etAvailDate;

    @BindView(R.id.etDeposit)
    public ComponentEditTextRange etDeposit;
    @BindView(R.id.etLoan)
    public ComponentEditTextRange etLoan;
    @BindView(R.id.etMemo)
    public ComponentEditText etMemo;
    @BindView(R.id.etMonthly)
    public ComponentEditTextRange etMonthly;
    @BindView(R.id.etPublicContent)
    public ComponentEditText etPublicContent;
    @BindView(R.id.etRegDate)
    public ComponentEditText etRegDate;
    @BindView(R.id.etRoomCount)
    public ComponentEditText etRoomCount;

    /**
     * Bound to the layout id etPriceSell, not a matching name.
     */
    @BindView(R.id.etPriceSell)
    public ComponentEditTextRange etSalePrice;

    @BindView(R.id.etSupplyArea)
    public ComponentEditTextRangeDecimal etSupplyArea;
    @BindView(R.id.spinnerAvailDate)
    public EasySpinner spinnerAvailDate;
    @BindView(R.id.spinnerAvailDateType)
    public ComponentSpinner spinnerAvailDateType;
    @BindView(R.id.spinnerTypeDetail)
    public ComponentSpinner spinnerTypeDetail;

    public static FragNotifierSearch newInstance(AcvNotifierList list) {
        FragNotifierSearch frag = new FragNotifierSearch();
        frag.notifierList = list;
        return frag;
    }

    /**
     * Needs bound views and a non-null notifierList, which onViewCreated provides just before
     * calling this.
     */
    private void setupViews() {
        // Two entries. Index 0 shows the preset date spinner and index 1 shows a free-text date
        // that is filled by a month picker. The index is also what onSearch stores as
        // movingPossibleDayType.
        this.spinnerAvailDateType.setSpinnerData(new String[]{"일반", "이내"});
        this.spinnerAvailDateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    etAvailDate.setVisibility(View.GONE);
                    spinnerAvailDate.setVisibility(View.VISIBLE);
                    // On switching back to the preset spinner, this restores the query's saved day
                    // unless it is blank or zero.
                    if (notifierList.query != null && App.isNotBlankOrZero(notifierList.query.movingPossibleDay))
                        ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, notifierList.query.movingPossibleDay);
                } else if (position == 1) {
                    // Resetting to position 0 leaves query.movingPossibleDay as it is, because
                    // that spinner's handler writes only for positions above 0.
                    spinnerAvailDate.setSelection(0);
                    spinnerAvailDate.setVisibility(View.GONE);
                    etAvailDate.setVisibility(View.VISIBLE);
                    // Opens the picker right away, so choosing the free-text mode goes straight to
                    // picking a month.
                    notifierList.showMonthPicker(notifierList, etAvailDate);
                }
            }
        });
        this.spinnerAvailDate.setData(CodeTable.optionStrings("MoveDater"));
        this.spinnerAvailDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Unlike most fields, this one is written into query as soon as an option is
                // chosen. Position 0 counts as no choice and writes nothing.
                if (pos > 0) {
                    notifierList.query.movingPossibleDay = (String) parent.getItemAtPosition(pos);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        AcvNotifierList list = this.notifierList;
        ArrayList<String> items = new ArrayList<>();
        // With no list, no query, or a blank or zero articleType, the list is "전체매물" followed by
        // every CodeTable.articleTypes entry. For example, 5 article types give 6 items.
        if (list == null || list.query == null || !App.isNotBlankOrZero(this.notifierList.query.articleType)) {
            items.add("전체매물");
            for (ArticleTypeData.ArticleOption opt : CodeTable.articleTypes) {
                items.add(opt.optionString);
            }
        } else {
            items = CodeTable.loadArticleOptions(this.notifierList.query.articleType);
        }
        this.spinnerTypeDetail.setSpinnerData(items);
        this.spinnerTypeDetail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Picks the lookup list by whether articleType is set at selection time, matching
                // the choice made when the items were built. The result goes into query at once,
                // not in onSearch.
                ApiOfferPublicList queryData = notifierList.query;
                // Position 0 clears the detail. Any other position n reads entry n - 1, e.g.
                // position 3 reads index 2, so the list must keep exactly one leading entry before
                // the options.
                if (position != 0)

                    if (App.isNotBlankOrZero(notifierList.query.articleType)) {
                        queryData.articleTypeB = CodeTable.articleOptions.get(position - 1).articleTypeB;
                    } else {
                        queryData.articleTypeB = CodeTable.articleTypes.get(position - 1).articleTypeB;
                    }
                else
                    queryData.articleTypeB = "";

            }
        });
        // Not focusable, so a tap opens the month picker instead of the keyboard.
        this.etAvailDate.setFocusable(false);
        this.etAvailDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                notifierList.showMonthPicker(notifierList, etAvailDate);
            }
        });
        // Same for the registration date. The focus and click are set on the component's inner
        // edit, and the component itself is handed to the picker.
        this.etRegDate.edit.setFocusable(false);
        this.etRegDate.edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                notifierList.showMonthPickerComponent(notifierList, etRegDate);
            }
        });
    }

    /**
     * Needs a non-null query. It overwrites every bound view with the query's values.
     */
    private void bindOfferValues() {
        this.etSalePrice.setRange(this.notifierList.query.salePrice1, this.notifierList.query.salePrice2);
        this.etLoan.setRange(this.notifierList.query.loanPrice1, this.notifierList.query.loanPrice2);
        this.etDeposit.setRange(this.notifierList.query.depositPrice1, this.notifierList.query.depositPrice2);
        this.etMonthly.setRange(this.notifierList.query.monthRentPrice1, this.notifierList.query.monthRentPrice2);
        this.etSupplyArea.setRange(this.notifierList.query.area1, this.notifierList.query.area2);
        this.etRoomCount.setText(this.notifierList.query.roomCount);
        try {
            // The parse failure is swallowed, so a non-numeric type keeps the current selection. A
            // successful selection runs the type handler, which switches the visible date input.
            this.spinnerAvailDateType.setSelection(Integer.parseInt(this.notifierList.query.movingPossibleDayType));
        } catch (Exception e) {
        }
        // Type "0" selects index 0 on the type spinner. Any other type, for example "1", puts the
        // stored day text into etAvailDate.
        if (this.notifierList.query.movingPossibleDayType.equals("0")) {
            ViewUtils.selectSpinnerIndex(this.spinnerAvailDateType, Integer.parseInt(this.notifierList.query.movingPossibleDayType));
        } else {
            etAvailDate.setText(this.notifierList.query.movingPossibleDay);
        }
        this.etRegDate.setText(this.notifierList.query.regDate);
        this.etMemo.setText(this.notifierList.query.concernMemo);
        this.etAgency.setText(this.notifierList.query.agencyName);
        this.etPublicContent.setText(this.notifierList.query.content);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // After the system recreates this fragment, notifierList is taken from the host activity.
        if (notifierList == null) {
            notifierList = (AcvNotifierList) getActivity();
        }
        setupViews();
    }

    public void setListener(NotifierSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_offer_search_public, container, false);
    }

    /**
     * Overrides the base class's back action and hands it to the activity's own back handling.
     */
    @Override
    @OnClick
    public void onBack() {
        this.notifierList.onBackPressed();
    }

    /**
     * Only the views are cleared. query keeps its values until onSearch copies the cleared views
     * into it. Setting type 0 also shows the preset spinner again through its handler.
     */
    @OnClick
    public void onReset() {
        this.etSalePrice.setRange("", "");
        this.etLoan.setRange("", "");
        this.etDeposit.setRange("", "");
        this.etMonthly.setRange("", "");
        this.etSupplyArea.setRange("", "");
        this.etRoomCount.setText("");
        this.spinnerAvailDateType.setSelection(0);
        this.spinnerAvailDate.setSelection(0);
        this.etAvailDate.setText("");
        this.etRegDate.setText("");
        this.etMemo.setText("");
        this.etAgency.setText("");
        this.etPublicContent.setText("");
    }

    /**
     * Copies every view into query before notifying, so the listener sees the finished filter.
     */
    @OnClick
    public void onSearch() {
        if (this.listener != null) {
            this.notifierList.query.salePrice1 = this.etSalePrice.getFrom();
            this.notifierList.query.salePrice2 = this.etSalePrice.getTo();
            this.notifierList.query.loanPrice1 = this.etLoan.getFrom();
            this.notifierList.query.loanPrice2 = this.etLoan.getTo();
            this.notifierList.query.depositPrice1 = this.etDeposit.getFrom();
            this.notifierList.query.depositPrice2 = this.etDeposit.getTo();
            this.notifierList.query.monthRentPrice1 = this.etMonthly.getFrom();
            this.notifierList.query.monthRentPrice2 = this.etMonthly.getTo();
            this.notifierList.query.area1 = this.etSupplyArea.getFrom();
            this.notifierList.query.area2 = this.etSupplyArea.getTo();
            this.notifierList.query.roomCount = this.etRoomCount.getText();
            // Stores the selected index as text. For example, index 1 gives "1", and the day is
            // then taken from etAvailDate's text.
            this.notifierList.query.movingPossibleDayType = "" + this.spinnerAvailDateType.getSelection();
            if (this.notifierList.query.movingPossibleDayType.equals("0")) {
                // Position 0 clears availDate.
                if (this.spinnerAvailDate.getSelectedItemPosition() > 0) {
                    this.notifierList.query.movingPossibleDay = (String) this.spinnerAvailDate.getItemAtPosition(this.spinnerAvailDate.getSelectedItemPosition());
                } else {
                    this.notifierList.query.movingPossibleDay = "";
                }
            } else {
                this.notifierList.query.movingPossibleDay = this.etAvailDate.getText().toString();
            }
            this.notifierList.query.regDate = this.etRegDate.getText();
            this.notifierList.query.agencyName = this.etAgency.getText();
            this.notifierList.query.concernMemo = this.etMemo.getText();
            this.notifierList.query.content = this.etPublicContent.getText();
            // Called only after every field above has been written.
            this.listener.onSearchRequested();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so edits that were not searched are replaced by the query's values
        // when the user comes back.
        bindOfferValues();
    }

    /**
     * Put into effect by the owner to run the search once query is updated.
     */
    public interface NotifierSearchListener {
        void onSearchRequested();
    }
}
