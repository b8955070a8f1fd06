/*
 * Builds a contract search form whose fields mirror the expireData object held by the
 * AcvContractList host, so the form and the list screen share one set of search criteria. When the
 * view is created, the host is resolved and the views are bound. The three date spinners then get
 * listeners that write each choice straight into expireData, and every widget is filled back from
 * expireData. Pressing search copies all inputs into expireData and then notifies the registered
 * ContractSearchListener, while reset clears only the widgets and the stored search code. The
 * restore step and both buttons dereference activity, so the fragment needs a host of that type.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvContractList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragContractSearch extends FragBase {

    @BindView(R.id.etContract) public ComponentEditTextRange etContract;
    @BindView(R.id.etMidway) public ComponentEditTextRange etMidway;
    @BindView(R.id.etLoan) public ComponentEditTextRange etLoan;
    @BindView(R.id.etRest) public ComponentEditTextRange etRest;
    @BindView(R.id.etDeposit) public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly) public ComponentEditTextRange etMonthly;
    @BindView(R.id.spinnerContractDate) public ComponentSpinner spinnerContractDate;
    @BindView(R.id.spinnerBalanceDate) public ComponentSpinner spinnerBalanceDate;
    @BindView(R.id.spinnerAdventDate) public ComponentSpinner spinnerAdventDate;
    @BindView(R.id.spinnerSearchType) public ComponentSpinner spinnerSearchType;
    @BindView(R.id.etSearch) public ComponentEditText etSearch;

    /**
     * Host whose expireData is the single store read by restoreSearchFields and written by the
     * spinner listeners and onSearch.
     */
    private AcvContractList activity;
    /**
     * Optional callback; when it is null, onSearch still stores the criteria but notifies nobody.
     */
    private ContractSearchListener listener;

    /**
     * This factory sets activity, and every callback and button handler dereferences it. A
     * recreated fragment takes it from its host activity in onViewCreated.
     */
    public static FragContractSearch newInstance(AcvContractList activity) {
        FragContractSearch fragContractSearch = new FragContractSearch();
        fragContractSearch.activity = activity;
        return fragContractSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_contract_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment recreated by the system skips newInstance, so activity is taken from the host
        // here; the instanceof check leaves it null for any other host type, and later calls on it
        // then throw.
        if (activity == null && getActivity() instanceof AcvContractList) {
            activity = (AcvContractList) getActivity();
        }
        ButterKnife.bind(this, view);

        // The search-type data must be in place before restoreSearchFields, which selects
        // searchCode as an index into that data.
        initSpinnerListeners();
        restoreSearchFields();
    }

    /**
     * Fills the search-type spinner with five fixed labels, so a stored searchCode is expected to
     * lie in 0..4; each date spinner gets a listener that updates expireData on every selection,
     * not only on search.
     */
    private void initSpinnerListeners() {
        String[] searchContents = new String[] {
                "고객명",
                "고객전화번호",
                "고객주소",
                "매물주소",
                "특약사항" };
        spinnerSearchType.setSpinnerData(searchContents);

        spinnerContractDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 means no filter and is stored as an empty string; any other position
                // stores the item text itself, for example position 2 stores the text of the third
                // item.
                activity.expireData.contractDate =
                        (position == 0) ? "" : spinnerContractDate.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerBalanceDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the contract date: position 0 stores an empty remainderDate.
                activity.expireData.remainderDate =
                        (position == 0) ? "" : spinnerBalanceDate.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerAdventDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule again: position 0 stores an empty expireDate.
                activity.expireData.expireDate =
                        (position == 0) ? "" : spinnerAdventDate.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Pushes the stored criteria back into the widgets, each range taking its lower and upper
     * bound from the paired fields ending in 1 and 2.
     */
    private void restoreSearchFields() {
        etContract.setRange(activity.expireData.conMoney1, activity.expireData.conMoney2);
        etMidway.setRange(activity.expireData.midMoney1, activity.expireData.midMoney2);
        etLoan.setRange(activity.expireData.loanPrice1, activity.expireData.loanPrice2);
        etRest.setRange(activity.expireData.remainder1, activity.expireData.remainder2);
        etDeposit.setRange(activity.expireData.depositPrice1, activity.expireData.depositPrice2);
        etMonthly.setRange(activity.expireData.monthRentPrice1, activity.expireData.monthRentPrice2);
        // Only the contract date is guarded, so a blank or zero value leaves that spinner at its
        // current selection, while the balance and advent dates are passed to setSelection as they
        // are.
        if (App.isNotBlankOrZero(activity.expireData.contractDate)) {
            spinnerContractDate.setSelection(activity.expireData.contractDate);
        }
        spinnerBalanceDate.setSelection(activity.expireData.remainderDate);
        spinnerAdventDate.setSelection(activity.expireData.expireDate);
        etSearch.setText(activity.expireData.searchContent);
        spinnerSearchType.setSelection(activity.expireData.searchCode);
    }

    public void setSearchListener(ContractSearchListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnReset)
    public void onReset() {
        // Clears the widgets only: the money ranges in expireData keep their old values until the
        // next onSearch overwrites them from the now empty fields.
        etContract.setRange("", "");
        etMidway.setRange("", "");
        etLoan.setRange("", "");
        etRest.setRange("", "");
        etDeposit.setRange("", "");
        etMonthly.setRange("", "");
        spinnerContractDate.setSelection(0);
        spinnerBalanceDate.setSelection(0);
        spinnerAdventDate.setSelection(0);
        etSearch.setText("");
        // Index 3 is the fourth of the five labels set in initSpinnerListeners.
        spinnerSearchType.setSelection(3);
        // The stored code is set to -1 apart from the widget, and it stays so only until onSearch
        // stores the spinner's selection again.
        activity.expireData.searchCode = -1;
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        // Each range is split back into its From and To ends, the reverse of restoreSearchFields.
        activity.expireData.conMoney1 = etContract.getFrom();
        activity.expireData.conMoney2 = etContract.getTo();
        activity.expireData.midMoney1 = etMidway.getFrom();
        activity.expireData.midMoney2 = etMidway.getTo();
        activity.expireData.loanPrice1 = etLoan.getFrom();
        activity.expireData.loanPrice2 = etLoan.getTo();
        activity.expireData.remainder1 = etRest.getFrom();
        activity.expireData.remainder2 = etRest.getTo();
        activity.expireData.depositPrice1 = etDeposit.getFrom();
        activity.expireData.depositPrice2 = etDeposit.getTo();
        activity.expireData.monthRentPrice1 = etMonthly.getFrom();
        activity.expireData.monthRentPrice2 = etMonthly.getTo();
        // The dates are read again from the spinners here, overwriting whatever the selection
        // listeners stored earlier.
        activity.expireData.contractDate =
                spinnerContractDate.getItemAt(spinnerContractDate.getSelection());
        activity.expireData.remainderDate =
                spinnerBalanceDate.getItemAt(spinnerBalanceDate.getSelection());
        activity.expireData.expireDate =
                spinnerAdventDate.getItemAt(spinnerAdventDate.getSelection());
        activity.expireData.searchContent = etSearch.getText();
        activity.expireData.searchCode = spinnerSearchType.getSelection();

        // The criteria are stored before the listener runs, so onSearched can read them from
        // expireData.
        if (listener != null) {
            listener.onSearched();
        }
    }

    /**
     * Callback the host registers through setSearchListener to learn that new criteria have been
     * stored in expireData.
     */
    public interface ContractSearchListener {
        void onSearched();
    }
}
