/*
 * Builds the search form on each view creation in three steps: bind the views, set up the
 * expire-date picker and the article-type spinner, then copy the stored criteria into the form.
 * The spinner writes its choice into the activity and api as soon as it changes. onSearch copies
 * every range and text field back in one pass and then fires onSearchRequested. All of this goes
 * through buyerListActivity.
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
 * Search form for the buyer list. It reads its starting values from buyerListActivity.api, writes the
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

    /**
     * Implemented by the caller to run the search; it fires only after onSearch has stored the
     * criteria in the api.
     */
    public interface SearchListener {
        void onSearchRequested();
    }

    /**
     * Set by newInstance, or taken from the host activity in onViewCreated when the fragment is
     * recreated, and dereferenced throughout the fragment.
     */
    private AcvClientBuyerList buyerListActivity;
    /**
     * Null until setListener is called; onSearch checks for that.
     */
    private FragClientBuyerSearch.SearchListener listener;

    /**
     * The activity passed here is used directly; a fragment rebuilt without newInstance falls back
     * to getActivity in onViewCreated.
     */
    public static FragClientBuyerSearch newInstance(AcvClientBuyerList activity) {
        FragClientBuyerSearch frag = new FragClientBuyerSearch();
        frag.buyerListActivity = activity;
        return frag;
    }

    /**
     * Needs the bound views and buyerListActivity, so it runs in onViewCreated after both are set.
     */
    private void setupInputs() {
        // Made non-focusable so a tap opens the month picker, which fills etExpireDate, instead of
        // the keyboard.
        etExpireDate.edit.setFocusable(false);
        etExpireDate.edit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyerListActivity.showMonthPickerComponent(buyerListActivity, etExpireDate);
                    }
                }
        );

        ArrayList<String> typeDetails;
        // With an article type set, the spinner lists that type's options from CodeTable.
        // Otherwise it lists a fixed first label followed by the label of every entry in
        // CodeTable.articleTypes.
        if (App.isNotBlankOrZero(buyerListActivity.api.articleType)) {
            typeDetails = CodeTable.loadArticleOptions(buyerListActivity.api.articleType);
        } else {
            typeDetails = new ArrayList<>();
            typeDetails.add("전체매물");
            for (ArticleTypeData.ArticleOption opt : CodeTable.articleTypes) {
                typeDetails.add(opt.optionString);
            }
        }
        spinnerTypeDetail.setSpinnerData(typeDetails);
        // The form always opens on the first entry; populateFields does not restore the previous
        // type.
        spinnerTypeDetail.setSelection(0);
        spinnerTypeDetail.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ApiClientBuyerList api = buyerListActivity.api;
                        // Position 0 gives an empty type. Position p reads element p-1 of
                        // CodeTable.articleOptions when api.articleType is set, or of
                        // CodeTable.articleTypes otherwise. Example: with no article type,
                        // position 3 maps to CodeTable.articleTypes.get(2). The mapping holds only
                        // while the entries after the first line up one to one with that list.
                        String type = (position == 0 ? "" :
                                (App.isNotBlankOrZero(api.articleType)
                                        ? CodeTable.articleOptions.get(position - 1).articleTypeB :
                                        CodeTable.articleTypes.get(position - 1).articleTypeB));
                        // Stored at selection time in both the activity and the api, so onSearch
                        // does not read the spinner again.
                        buyerListActivity.articleTypeB = type;
                        api.articleTypeDetail = type;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );
    }

    /**
     * Fills the form from buyerListActivity.api so a reopened form shows the last criteria. This must run
     * after binding, because every field it touches is a bound view.
     */
    private void populateFields() {
        etSalePrice.setRange(buyerListActivity.api.salePriceFrom, buyerListActivity.api.salePriceTo);
        etDeposit.setRange(buyerListActivity.api.depositFrom, buyerListActivity.api.depositTo);
        etMonthly.setRange(buyerListActivity.api.monthlyFrom, buyerListActivity.api.monthlyTo);
        etArea.setRange(buyerListActivity.api.areaFrom, buyerListActivity.api.areaTo);
        etRoomCount.setText(buyerListActivity.api.roomCount);
        etExpireDate.setText(buyerListActivity.api.expireDate);
        etClientName.setText(buyerListActivity.api.clientName);
        etPhoneNo.setText(buyerListActivity.api.phoneNo);
        etContent.setText(buyerListActivity.api.content);
    }

    /**
     * Order matters: bind, make sure buyerListActivity is set, then setupInputs and
     * populateFields, which both read bound views and the activity.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
        if (buyerListActivity == null) {
            buyerListActivity = (AcvClientBuyerList) getActivity();
        }

        setupInputs();
        populateFields();
    }

    public void setListener(FragClientBuyerSearch.SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.frag_client_buyer_search, container, false);
    }

    /**
     * The back button hands off to the activity's own back handling.
     */
    @Override
    @OnClick
    public void onBack() {
        buyerListActivity.onBackPressed();
    }

    @OnClick
    public void onSearch() {
        buyerListActivity.api.salePriceFrom = etSalePrice.getFrom();
        buyerListActivity.api.salePriceTo = etSalePrice.getTo();
        buyerListActivity.api.depositTo = etDeposit.getTo();
        buyerListActivity.api.depositFrom = etDeposit.getFrom();
        buyerListActivity.api.monthlyFrom = etMonthly.getFrom();
        buyerListActivity.api.monthlyTo = etMonthly.getTo();
        buyerListActivity.api.areaFrom = etArea.getFrom();
        buyerListActivity.api.areaTo = etArea.getTo();
        buyerListActivity.api.roomCount = etRoomCount.getText();
        buyerListActivity.api.expireDate = etExpireDate.getText();
        buyerListActivity.api.clientName = etClientName.getText();
        buyerListActivity.api.phoneNo = etPhoneNo.getText();
        buyerListActivity.api.content = etContent.getText();

        // With no listener the criteria are still saved in the api, but no search is started.
        if (listener != null) {
            listener.onSearchRequested();
        }
    }
}
