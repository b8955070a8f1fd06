/*
 * Builds the search form for the echo list, whose criteria live in two request objects on the
 * AcvEchoList host, sentApi and gotApi. activity.category chooses which request fills the
 * type-detail spinner and the text fields when the view is created: 0 reads sentApi, 1 reads
 * gotApi, and any other value leaves the widgets as inflated. Choosing a type detail writes the
 * code into the host and the chosen request at once. onSearch copies every other field into both
 * requests before notifying the EchoSearchListener. The back button, when the layout has one,
 * hands control to the host's back handling.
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
import butterknife.Optional;

import com.evbetia.estatepro.AcvEchoList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;

public class FragEchoSearch extends FragBase {

    @BindView(R.id.etPriceSell) public ComponentEditTextRange etSalePrice;
    @BindView(R.id.etDeposit) public ComponentEditTextRange etDeposit;
    @BindView(R.id.etMonthly) public ComponentEditTextRange etMonthly;
    @BindView(R.id.etArea) public ComponentEditTextRange etArea;
    @BindView(R.id.etRoomCount) public ComponentEditText etRoomCount;
    @BindView(R.id.etRegDate) public ComponentEditText etRegDate;
    @BindView(R.id.etAgencyName) public ComponentEditText etAgencyName;
    @BindView(R.id.etTitle) public ComponentEditText etTitle;
    @BindView(R.id.etContent) public ComponentEditText etContent;
    @BindView(R.id.spinnerTypeDetail) public ComponentSpinner spinnerTypeDetail;

    /**
     * Optional; when it is null, onSearch still stores the criteria in both requests.
     */
    private EchoSearchListener listener;
    private AcvEchoList activity;

    /**
     * This factory sets activity, which every method here uses without a null check. A recreated
     * fragment takes it from its host activity in onViewCreated.
     */
    public static FragEchoSearch newInstance(AcvEchoList activity) {
        FragEchoSearch fragEchoSearch = new FragEchoSearch();
        fragEchoSearch.activity = activity;
        return fragEchoSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A recreated fragment bypasses newInstance, so the host is used here; the cast throws if
        // the host is not an AcvEchoList.
        if (activity == null) {
            activity = (AcvEchoList) getActivity();
        }

        // Both steps switch on activity.category, so the host must have it set by the time the
        // view is created.
        initTypeDetailSpinner();
        restoreEchoFields();
    }

    /**
     * Builds the type-detail list in one of two forms. When the request already has an article
     * type, it takes the options from CodeTable.loadArticleOptions. Otherwise it takes a fixed
     * first entry followed by the optionString of each entry in CodeTable.articleTypes.
     */
    private void initTypeDetailSpinner() {
        switch (activity.category) {
            case 0:
                ArrayList<String> echoTypeList;
                if (App.isNotBlankOrZero(activity.sentApi.articleType)) {
                    echoTypeList = CodeTable.loadArticleOptions(activity.sentApi.articleType);
                } else {
                    echoTypeList = new ArrayList<>();
                    // This fixed first entry makes position 0 mean no filter, so list position n
                    // matches articleTypes entry n-1.
                    echoTypeList.add("전체매물");
                    for (ArticleTypeData.ArticleOption option: CodeTable.articleTypes) {
                        echoTypeList.add(option.optionString);
                    }
                }
                spinnerTypeDetail.setSpinnerData(echoTypeList);
                spinnerTypeDetail.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The listener checks the request's articleType when an item is
                                // selected, not when the list was built, to decide which table the
                                // position indexes.
                                ApiEchoListSent apiSent = activity.sentApi;
                                // For example, with a blank article type position 3 takes
                                // articleTypes.get(2).articleTypeB. With a set type it takes
                                // articleOptions.get(2), which assumes the loaded option list also
                                // has one leading entry before the entries of
                                // CodeTable.articleOptions.
                                activity.articleTypeB =
                                        (position == 0) ?
                                                "" :
                                                (App.isNotBlankOrZero(apiSent.articleType))
                                                        ? CodeTable.articleOptions.get(position -1).articleTypeB
                                                        : CodeTable.articleTypes.get(position -1).articleTypeB;
                                // The code is kept in two places, the host field and the request,
                                // and onSearch leaves both as they are.
                                apiSent.articleTypeDetail = activity.articleTypeB;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                break;
            // Same construction as case 0 but keyed on gotApi, so in this category the spinner
            // updates only gotApi.articleTypeDetail.
            case 1:
                ArrayList<String> echoTypeListGot;
                if (App.isNotBlankOrZero(activity.gotApi.articleType)) {
                    echoTypeListGot = CodeTable.loadArticleOptions(activity.gotApi.articleType);
                } else {
                    echoTypeListGot = new ArrayList<>();
                    echoTypeListGot.add("전체매물");
                    for (ArticleTypeData.ArticleOption option: CodeTable.articleTypes) {
                        echoTypeListGot.add(option.optionString);
                    }
                }
                spinnerTypeDetail.setSpinnerData(echoTypeListGot);
                spinnerTypeDetail.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                ApiEchoListGot apiGot = activity.gotApi;
                                activity.articleTypeB =
                                        position == 0 ?
                                                "" :
                                                (App.isNotBlankOrZero(apiGot.articleType))
                                                        ? CodeTable.articleOptions.get(position - 1).articleTypeB
                                                        : CodeTable.articleTypes.get(position - 1).articleTypeB;
                                apiGot.articleTypeDetail = activity.articleTypeB;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                break;
        }

    }

    /**
     * Copies the request chosen by category back into the widgets, each range from its From and To
     * pair.
     */
    private void restoreEchoFields() {
        switch (activity.category) {
            case 0:
                etSalePrice.setRange(activity.sentApi.salePriceFrom, activity.sentApi.salePriceTo);
                etDeposit.setRange(activity.sentApi.depositFrom, activity.sentApi.depositTo);
                etMonthly.setRange(activity.sentApi.monthlyFrom, activity.sentApi.monthlyTo);
                etArea.setRange(activity.sentApi.areaFrom, activity.sentApi.areaTo);
                etRoomCount.setText(activity.sentApi.roomCount);
                etRegDate.setText(activity.sentApi.regDate);
                etAgencyName.setText(activity.sentApi.agencyName);
                etTitle.setText(activity.sentApi.title);
                etContent.setText(activity.sentApi.content);
                break;
            case 1:
                etSalePrice.setRange(activity.gotApi.salePriceFrom, activity.gotApi.salePriceTo);
                etDeposit.setRange(activity.gotApi.depositFrom, activity.gotApi.depositTo);
                etMonthly.setRange(activity.gotApi.monthlyFrom, activity.gotApi.monthlyTo);
                etArea.setRange(activity.gotApi.areaFrom, activity.gotApi.areaTo);
                etRoomCount.setText(activity.gotApi.roomCount);
                etRegDate.setText(activity.gotApi.regDate);
                etAgencyName.setText(activity.gotApi.agencyName);
                etTitle.setText(activity.gotApi.title);
                etContent.setText(activity.gotApi.content);
                break;
        }
    }

    public void setSearchListener(EchoSearchListener listener) {
        this.listener = listener;
    }

    /**
     * btnBack is optional in the layout, so this handler is wired only when that view exists; it
     * defers to the host's back handling.
     */
    @Override
    @Optional
    @OnClick(R.id.btnBack)
    public void onBack() {
        activity.onBackPressed();
    }

    @OnClick(R.id.btnSearch)
    public void onSearch() {
        // Every text and range field is written to sentApi and gotApi alike, whatever the
        // category, so both requests hold the same values for these fields after a search.
        activity.sentApi.salePriceFrom = etSalePrice.getFrom();
        activity.sentApi.salePriceTo = etSalePrice.getTo();
        activity.sentApi.depositTo = etDeposit.getTo();
        activity.sentApi.depositFrom = etDeposit.getFrom();
        activity.sentApi.monthlyFrom = etMonthly.getFrom();
        activity.sentApi.monthlyTo = etMonthly.getTo();
        activity.sentApi.areaFrom = etArea.getFrom();
        activity.sentApi.areaTo = etArea.getTo();
        activity.sentApi.roomCount = etRoomCount.getText();
        activity.sentApi.regDate = etRegDate.getText();
        activity.sentApi.agencyName = etAgencyName.getText();
        activity.sentApi.title = etTitle.getText();
        // The type detail is not copied here, because the spinner listener already stored it at
        // selection time.
        activity.sentApi.content = etContent.getText();

        activity.gotApi.salePriceFrom = etSalePrice.getFrom();
        activity.gotApi.salePriceTo = etSalePrice.getTo();
        activity.gotApi.depositTo = etDeposit.getTo();
        activity.gotApi.depositFrom = etDeposit.getFrom();
        activity.gotApi.monthlyFrom = etMonthly.getFrom();
        activity.gotApi.monthlyTo = etMonthly.getTo();
        activity.gotApi.areaFrom = etArea.getFrom();
        activity.gotApi.areaTo = etArea.getTo();
        activity.gotApi.roomCount = etRoomCount.getText();
        activity.gotApi.regDate = etRegDate.getText();
        activity.gotApi.agencyName = etAgencyName.getText();
        activity.gotApi.title = etTitle.getText();
        activity.gotApi.content = etContent.getText();

        // Both requests are updated before the listener is told, so onSearched sees the new
        // values.
        if (listener != null) {
            listener.onSearched();
        }
    }

    /**
     * Callback the host registers through setSearchListener to learn that the requests hold new
     * criteria.
     */
    public interface EchoSearchListener {
        void onSearched();
    }
}
