package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvClientBuyerList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;

/**
 * Search form for the buyer list. It reads its starting values from activity6.api, writes the
 * edited criteria back into that object, and then notifies SearchListener.
 */
public class FragClientBuyerSearch extends FragBase {
    @BindView(R.id.etPriceSell)
    public ComponentEditTextRange etSalePrice;
    @BindView(R.id.etDeposit)
    public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly)
    public ComponentEditTextRange etMonthly;
    @BindView(R.id.etArea)
    public ComponentEditTextRangeDecimal etArea;
    @BindView(R.id.etRoomCount)
    public ComponentEditText etRoomCount;
    @BindView(R.id.etExpireDate)
    public ComponentEditText etExpireDate;
    @BindView(R.id.spinnerTypeDetail)
    public ComponentSpinner spinnerTypeDetail;
    @BindView(R.id.etClientName)
    public ComponentEditText etClientName;
    @BindView(R.id.etPhoneNo)
    public ComponentEditText etPhoneNo;
    @BindView(R.id.etContent)
    public ComponentEditText etContent;

    public interface SearchListener {
        void onSearchRequested();
    }

    /**
     * Set by newInstance, or taken from the host activity in onViewCreated when the fragment is
     * recreated, and dereferenced throughout the fragment.
     */
    private AcvClientBuyerList activity6;
    private FragClientBuyerSearch.SearchListener listener;

    public static FragClientBuyerSearch newInstance(AcvClientBuyerList activity6) {
        FragClientBuyerSearch frag = new FragClientBuyerSearch();
        frag.activity6 = activity6;
        return frag;
    }

    private void setupInputs() {
        // The field is not focusable, so no keyboard opens. Tapping it opens the month picker,
        // which fills in the date.
        etExpireDate.edit.setFocusable(false);
        etExpireDate.edit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity6.showMonthPickerComponent(activity6, etExpireDate);
                    }
                }
        );

        ArrayList<String> typeDetails;
        // When an article type is set, the spinner lists that type's cached options. Otherwise it
        // lists a leading catch-all entry followed by every cached article type.
        if (App.isNotBlankOrZero(activity6.api.articleType)) {
            typeDetails = CodeTable.loadArticleOptions(activity6.api.articleType);
        } else {
            typeDetails = new ArrayList<>();
            typeDetails.add("전체매물");
            for (ArticleTypeData.ArticleOption opt : CodeTable.articleTypes) {
                typeDetails.add(opt.optionString);
            }
        }
        spinnerTypeDetail.setSpinnerData(typeDetails);
        // The spinner always starts on the first entry. A previously stored articleTypeDetail is
        // not reselected here.
        spinnerTypeDetail.setSelection(0);
        spinnerTypeDetail.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ApiClientBuyerList api = activity6.api;
                        // Position 0 maps to an empty type. Any other position maps to index
                        // position - 1, which assumes the shown list has exactly one entry ahead
                        // of the cached list it indexes. For example, position 3 with no article
                        // type reads articleTypes.get(2).articleTypeB.
                        String type = (position == 0 ? "" :
                                (App.isNotBlankOrZero(api.articleType)
                                        ? CodeTable.articleOptions.get(position - 1).articleTypeB :
                                        CodeTable.articleTypes.get(position - 1).articleTypeB));
                        activity6.extraText = type;
                        api.articleTypeDetail = type;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
    }

    /**
     * Fills the form from activity6.api so a reopened form shows the last criteria. This must run
     * after binding, because every field it touches is a bound view.
     */
    private void populateFields() {
        etSalePrice.setRange(activity6.api.salePriceFrom, activity6.api.salePriceTo);
        etDeposit.setRange(activity6.api.depositFrom, activity6.api.depositTo);
        etMonthly.setRange(activity6.api.monthlyFrom, activity6.api.monthlyTo);
        etArea.setRange(activity6.api.areaFrom, activity6.api.areaTo);
        etRoomCount.setText(activity6.api.roomCount);
        etExpireDate.setText(activity6.api.expireDate);
        etClientName.setText(activity6.api.clientName);
        etPhoneNo.setText(activity6.api.phoneNo);
        etContent.setText(activity6.api.content);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
        if (activity6 == null) {
            activity6 = (AcvClientBuyerList) getActivity();
        }

        // Binding must happen before these two calls, since both read bound views.
        setupInputs();
        populateFields();
    }

    public void setListener(FragClientBuyerSearch.SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_client_buyer_search, container, false);
    }

    @Override
    @OnClick
    public void onBack() {
        activity6.onBackPressed();
    }

    @OnClick
    public void onSearch() {
        // Copies every field back into the shared api object before the listener runs, so the
        // search sees the new criteria. The order of these assignments does not matter.
        activity6.api.salePriceFrom = etSalePrice.getFrom();
        activity6.api.salePriceTo = etSalePrice.getTo();
        activity6.api.depositTo = etDeposit.getTo();
        activity6.api.depositFrom = etDeposit.getFrom();
        activity6.api.monthlyFrom = etMonthly.getFrom();
        activity6.api.monthlyTo = etMonthly.getTo();
        activity6.api.areaFrom = etArea.getFrom();
        activity6.api.areaTo = etArea.getTo();
        activity6.api.roomCount = etRoomCount.getText();
        activity6.api.expireDate = etExpireDate.getText();
        activity6.api.clientName = etClientName.getText();
        activity6.api.phoneNo = etPhoneNo.getText();
        activity6.api.content = etContent.getText();

        // Without a listener, the criteria are saved but no search starts.
        if (listener != null) {
            listener.onSearchRequested();
        }
    }
}
