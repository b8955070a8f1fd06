/*
 * Builds the seller-listing search form and keeps it in step with the host activity's sellerApi
 * object, which holds the stored search conditions. onViewCreated binds the views and calls
 * setupViews to load spinner data and attach listeners. onResume then calls fillFields, which
 * copies sellerApi values into the views so the stored conditions reappear on each resume. Two
 * spinner listeners write to sellerApi as soon as a choice is made. onSearch copies every field
 * back into sellerApi and then notifies the SearchListener, which happens only once setListener
 * has supplied one. onReset clears the views but leaves sellerApi unchanged.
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

import com.evbetia.estatepro.AcvClientSellerList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiClientSellerList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

public class FragClientSellerSearch extends FragBase {

    /**
     * Callback that onSearch fires after sellerApi has been updated from the form.
     */
    public interface SearchListener {
        void onSearchRequested();
    }

    /**
     * These fields are assigned by the generated binding class when ButterKnife.bind runs in
     * onViewCreated, so they are null before then; setupViews and fillFields rely on that binding
     * having run.
     */
    @BindView(R.id.etPriceSell) public ComponentEditTextRange etSalePrice;
    @BindView(R.id.etLoan) public ComponentEditTextRange etLoan;
    @BindView(R.id.etDeposit) public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly) public ComponentEditTextRange etMonthly;
    @BindView(R.id.etSupplyArea) public ComponentEditTextRangeDecimal etSupplyArea;
    @BindView(R.id.spinnerTypeDetail) public ComponentSpinner spinnerTypeDetail;

    @BindView(R.id.etRoomCount) public ComponentEditText etRoomCount;
    @BindView(R.id.spinnerAvailDateType) public ComponentSpinner spinnerAvailDateType;
    /**
     * etAvailDate and spinnerAvailDate share one slot: the date-type spinner's listener shows
     * exactly one of them and hides the other.
     */
    @BindView(R.id.etAvailDate) public EditText etAvailDate;
    @BindView(R.id.spinnerAvailDate) public EasySpinner spinnerAvailDate;
    @BindView(R.id.etRegDate) public ComponentEditText etRegDate;
    @BindView(R.id.spinnerState) public ComponentSpinner spinnerState;
    @BindView(R.id.spinnerSearchType) public ComponentSpinner spinnerSearchType;
    @BindView(R.id.etSearch) public ComponentEditText etSearch;

    /**
     * Host activity whose sellerApi is read and written throughout; set by newInstance or, after
     * recreation, in onViewCreated.
     */
    private AcvClientSellerList activity;
    /**
     * Null until setListener is called, and onSearch does nothing while it is null.
     */
    private SearchListener listener;

    /**
     * Keeps the activity in a plain field rather than in the fragment's arguments, so it is
     * present only on instances made through this method.
     */
    public static FragClientSellerSearch newInstance(AcvClientSellerList activity) {
        FragClientSellerSearch frag = new FragClientSellerSearch();
        frag.activity = activity;
        return frag;
    }

    /**
     * Reads activity.sellerApi.articleType directly, so activity and its sellerApi must be set
     * before this runs.
     */
    private void setupViews() {
        spinnerState.setVisibility(View.GONE);
        spinnerAvailDateType.setSpinnerData(new String[]{"일반", "이내"});
        spinnerAvailDateType.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 picks from the preset list, position 1 from a date field
                        switch (position) {
                            case 0:
                                etAvailDate.setVisibility(View.GONE);
                                spinnerAvailDate.setVisibility(View.VISIBLE);
                                // Restores a stored preset only when one is present, so switching
                                // back to position 0 reselects the earlier preset value.
                                if (activity.sellerApi != null && App.isNotBlankOrZero(activity.sellerApi.movingPossibleDay)) {
                                    ViewUtils.selectEasySpinnerByValue(spinnerAvailDate, activity.sellerApi.movingPossibleDay);
                                }
                                break;

                            case 1:
                                // Resets the preset list to its first entry, which its own
                                // listener ignores, then opens the month picker at once so the
                                // user can fill the date field.
                                spinnerAvailDate.setSelection(0);
                                spinnerAvailDate.setVisibility(View.GONE);
                                etAvailDate.setVisibility(View.VISIBLE);
                                activity.showMonthPicker(activity, etAvailDate);
                                break;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Options loaded under the "MoveDater" key; both the listener below and onSearch treat
        // position 0 as no choice.
        spinnerAvailDate.setData(CodeTable.optionStrings("MoveDater"));
        spinnerAvailDate.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Writes the chosen preset straight into sellerApi, which lets the type
                        // listener reselect it when the type goes back to position 0.
                        if (position > 0) {
                            activity.sellerApi.movingPossibleDay = (String) parent.getItemAtPosition(position);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // With an article type set, the options come from that type; otherwise the list is a
        // leading catch-all entry followed by each article type's optionString, so list index i
        // maps to articleTypes index i - 1.
        ArrayList<String> sellDetail;

        if (App.isNotBlankOrZero(activity.sellerApi.articleType)) {
            sellDetail = CodeTable.loadArticleOptions(activity.sellerApi.articleType);
        }
        else {
            sellDetail = new ArrayList<>();
            sellDetail.add("전체매물");
            for (ArticleTypeData.ArticleOption p : CodeTable.articleTypes) {
                sellDetail.add(p.optionString);
            }
        }

        spinnerTypeDetail.setSpinnerData(sellDetail);
        // Starts on the first entry, which the listener maps to an empty articleTypeB.
        spinnerTypeDetail.setSelection(0);
        spinnerTypeDetail.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Resolves the selection to an articleTypeB code and writes it to both the
                        // activity and sellerApi; for example, position 3 with no article type
                        // reads articleTypes.get(2).articleTypeB.
                        String b;
                        ApiClientSellerList api = activity.sellerApi;

                        // Position 0 is the "all" entry, so the options are offset by one
                        if (position == 0) {
                            b = "";
                        }
                        else {
                            if (App.isNotBlankOrZero(api.articleType)) {
                                api = activity.sellerApi;
                                b = CodeTable.articleOptions.get(position - 1).articleTypeB;
                            }
                            else {
                                api = activity.sellerApi;
                                b = CodeTable.articleTypes.get(position - 1).articleTypeB;
                            }
                        }

                        activity.articleTypeB = b;
                        api.articleTypeB = b;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Not focusable, so a tap opens the month picker, which is given this field, instead of
        // the keyboard.
        etAvailDate.setFocusable(false);
        etAvailDate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showMonthPicker(activity, etAvailDate);
                    }
                });

        // The registration date works the same way through its inner edit, but uses
        // showMonthPickerComponent because the whole component is passed.
        etRegDate.edit.setFocusable(false);
        etRegDate.edit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showMonthPickerComponent(activity, etRegDate);
                    }
                });

        // onSearch stores the chosen index as searchCode and fillFields restores it by position,
        // so reordering these entries changes what stored codes mean.
        spinnerSearchType.setSpinnerData(
                new String[]{
                        "공개내용",
                        "고객메모",
                        "고객전화",
                        "고객이름",
                        "물건지번",
                        "담당자",
                        "호",
                        "동"});
    }

    /**
     * Pushes the stored conditions back into the views. This is called from onResume.
     */
    private void fillFields() {
        // Each range view gets its from and to values from the matching pair of sellerApi fields,
        // mirroring what onSearch writes.
        etSalePrice.setRange(activity.sellerApi.salePrice1, activity.sellerApi.salePrice2);
        etLoan.setRange(activity.sellerApi.loanPrice1, activity.sellerApi.loanPrice2);
        etDeposit.setRange(activity.sellerApi.depositPrice1, activity.sellerApi.depositPrice2);
        etMonthly.setRange(activity.sellerApi.monthRentPrice1, activity.sellerApi.monthRentPrice2);
        etSupplyArea.setRange(activity.sellerApi.area1, activity.sellerApi.area2);
        etRoomCount.setText(activity.sellerApi.roomCount);

        // A type that does not parse as a number leaves the selection as it was, since the
        // exception is swallowed.
        try {
            spinnerAvailDateType.setSelection(Integer.parseInt(activity.sellerApi.movingPossibleDayType));
        } catch (Exception ignored) {
        }

        // For type "0" the preset list is in use, so only the type index is set again; any other
        // type puts the stored date text into the date field.
        if (activity.sellerApi.movingPossibleDayType.equals("0")) {
            ViewUtils.selectSpinnerIndex(spinnerAvailDateType, Integer.parseInt(activity.sellerApi.movingPossibleDayType));
        }
        else {
            etAvailDate.setText(activity.sellerApi.movingPossibleDay);
        }

        // An empty or zero state falls back to the first entry.
        if (App.isEmptyOrZero(activity.sellerApi.uniMadiState)) {
            spinnerState.setSelection(0);
        }
        else {
            spinnerState.setSelection(activity.sellerApi.uniMadiState);
        }

        etRegDate.setText(activity.sellerApi.regDate);
        spinnerSearchType.setSelection(activity.sellerApi.searchCode);
        etSearch.setText(activity.sellerApi.searchContent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews, which uses the bound views.
        ButterKnife.bind(this, view);
        // After the system recreates this fragment, activity is taken from the host activity.
        if (activity == null) {
            activity = (AcvClientSellerList) getActivity();
        }
        setupViews();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id the binding class looks up, or binding fails.
        return inflater.inflate(R.layout.frag_offer_search_mine, container, false);
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onBack() {
        // Hands back navigation to the activity.
        activity.onBackPressed();
    }

    @OnClick(R.id.btnReset)
    public void onReset() {
        // Clears the views only; sellerApi keeps its values, so the next onResume refills the old
        // conditions unless a search is run first.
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
        spinnerState.setSelection(0);
        etSearch.setText("");
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        // Without a listener nothing is copied into sellerApi, so the form's values are replaced
        // by the stored ones on the next fillFields.
        if (listener != null) {
            activity.sellerApi.salePrice1 = etSalePrice.getFrom();
            activity.sellerApi.salePrice2 = etSalePrice.getTo();
            activity.sellerApi.loanPrice1 = etLoan.getFrom();
            activity.sellerApi.loanPrice2 = etLoan.getTo();
            activity.sellerApi.depositPrice1 = etDeposit.getFrom();
            activity.sellerApi.depositPrice2 = etDeposit.getTo();
            activity.sellerApi.monthRentPrice1 = etMonthly.getFrom();
            activity.sellerApi.monthRentPrice2 = etMonthly.getTo();
            activity.sellerApi.area1 = etSupplyArea.getFrom();
            activity.sellerApi.area2 = etSupplyArea.getTo();
            activity.sellerApi.roomCount = etRoomCount.getText();
            // The type is stored as its position in text form, for example "1" for the date field,
            // which fillFields parses back.
            activity.sellerApi.movingPossibleDayType = "" + spinnerAvailDateType.getSelection();
            if (activity.sellerApi.movingPossibleDayType.equals("0")) {
                // Preset position 0 clears movingPossibleDay.
                if (spinnerAvailDate.getSelectedItemPosition() > 0) {
                    activity.sellerApi.movingPossibleDay = (String) spinnerAvailDate.getItemAtPosition(spinnerAvailDate.getSelectedItemPosition());
                } else {
                    activity.sellerApi.movingPossibleDay = "";
                }
            } else {
                activity.sellerApi.movingPossibleDay = etAvailDate.getText().toString();
            }

            activity.sellerApi.regDate = etRegDate.getText();
            // The state is written only for a choice above position 0; otherwise the value already
            // stored is kept.
            if (spinnerState.getSelection() > 0) {
                activity.sellerApi.uniMadiState = spinnerState.getItemAt(spinnerState.getSelection());
            }
            activity.sellerApi.searchCode = spinnerSearchType.getSelection();
            activity.sellerApi.searchContent = etSearch.getText();
            // Notifies only after every field is written, so the listener sees the complete set of
            // conditions.
            listener.onSearchRequested();
        }
    }

    // Refills the fields from the stored search conditions
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume after the views are bound, so view edits not yet saved by onSearch
        // are replaced by the stored values.
        fillFields();
    }
}
