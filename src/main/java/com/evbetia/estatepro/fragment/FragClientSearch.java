/*
 * Edits the client list's search criteria. When its view is created, it fills five text fields and
 * the age and counselor spinners from clientList.searchQuery. When the search button is tapped, it
 * copies them back into that same object and calls the optional SearchListener.
 * clientList.searchQuery is the state shared with the host list, and this form changes it only in
 * onSearch. Views must be bound and the spinners given their entries before bindClientData selects
 * anything, which is the order onViewCreated follows.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvClientList;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;

public class FragClientSearch extends FragBase {
    /**
     * Host list whose searchQuery is read to fill the form and overwritten on search.
     */
    private AcvClientList clientList;
    /**
     * May stay null; onSearch then still updates searchQuery but notifies nobody.
     */
    private SearchListener listener;
    @BindView(R.id.etClientName)
    public ComponentEditText etClientName;
    @BindView(R.id.etTel)
    public ComponentEditText etTel;
    @BindView(R.id.etAddr)
    public ComponentEditText etAddr;
    @BindView(R.id.etMemo)
    public ComponentEditText etMemo;
    @BindView(R.id.etTelOld)
    public ComponentEditText etTelOld;
    @BindView(R.id.spinnerAge)
    public ComponentSpinner spinnerAge;
    @BindView(R.id.spinnerCounselor)
    public ComponentSpinner spinnerCounselor;
    @BindView(R.id.spinnerExpireDate)
    public ComponentSpinner spinnerExpireDate;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; such an
     * instance starts with clientList null.
     */
    public FragClientSearch() {
    }

    /**
     * This factory sets clientList, which the view setup, back and search handlers all
     * dereference. A recreated fragment takes it from its host activity in onViewCreated.
     */
    public static FragClientSearch newInstance(AcvClientList clientList) {
        FragClientSearch fragment = new FragClientSearch();
        fragment.clientList = clientList;
        return fragment;
    }

    private void bindClientData() {
        etClientName.setText(clientList.searchQuery.clientName);
        etTel.setText(clientList.searchQuery.cellPhone);
        etAddr.setText(clientList.searchQuery.address);
        etMemo.setText(clientList.searchQuery.memo);
        etTelOld.setText(clientList.searchQuery.oldCellPhone);
        // An age of "35" selects index 3; a null or non-numeric age makes parseInt throw, and the
        // catch leaves the spinner where it was.
        try {
            // Age spinner entries are in steps of ten years
            spinnerAge.setSelection(Integer.parseInt(clientList.searchQuery.age) / 10);
        } catch (Exception ignored) {
        }

        // The counselor is matched by its stored text rather than by index, which is the same text
        // onSearch writes.
        ViewUtils.selectSpinnerByValue(spinnerCounselor, clientList.searchQuery.manager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // After the system recreates this fragment, clientList is taken from the host activity.
        if (clientList == null) {
            clientList = (AcvClientList) getActivity();
        }
        // Entries are loaded before bindClientData so that the selections it makes have items to
        // point at.
        spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerExpireDate.setSpinnerData(getResources().getStringArray(R.array.client_expire_date));
        spinnerCounselor.setSpinnerData(CodeTable.stringList);
        bindClientData();
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.frag_client_search, container, false);
    }

    @Override
    @OnClick
    public void onBack() {
        clientList.onBackPressed();
    }

    @OnClick
    public void onSearch() {
        // Text fields are copied unconditionally, so emptying one clears that criterion.
        clientList.searchQuery.clientName = etClientName.getText();
        clientList.searchQuery.cellPhone = etTel.getText();
        clientList.searchQuery.address = etAddr.getText();
        clientList.searchQuery.memo = etMemo.getText();
        clientList.searchQuery.oldCellPhone = etTelOld.getText();
        // Index 0 clears the age (null leaves Age out of the request). Index 4 is stored as "40",
        // the inverse of the division in bindClientData.
        clientList.searchQuery.age = (spinnerAge.getSelection() > 0)
                ? String.valueOf(spinnerAge.getSelection() * 10) : null;

        // Index 0 writes nothing, so manager keeps whatever value the query already held.
        if (spinnerCounselor.getSelection() > 0) {
            clientList.searchQuery.manager = spinnerCounselor.getItemAt(spinnerCounselor.getSelection());
        }

        // Runs after searchQuery is fully updated, so the listener sees the new criteria.
        if (listener != null) {
            listener.onResult();
        }

    }

    public interface SearchListener {
        void onResult();
    }
}
