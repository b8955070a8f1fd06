/*
 * Shows the buyer list again with the filters chosen on AcvClientBuyerList, whose onSearch starts
 * it with that screen's api, count and address as Intent extras. drawerEnabled is set to false
 * before super.onCreate, so the parent stops after setting its layout, and this class then sets
 * its own layout, binds the views and runs its own setup. Because the parent's helpers are
 * private, readArgs, setupList, requestList and the reply handlers are repeated here, and
 * handleApiResponse runs after the parent's handler for the same reply. requestOptions is not
 * reached, so no address options are requested.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;

public class AcvClientBuyerListSearch extends AcvClientBuyerList {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 부모 onCreate의 초기화는 건너뜀
        drawerEnabled = false;
        // With drawerEnabled false the parent only runs its own super and sets its layout, which
        // the next line replaces.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_buyer_list_search);

        // Binding after the second setContentView points the fields at this layout's views.
        ButterKnife.bind(this);

        // These call this class's own methods; the parent's private methods of the same names are
        // not overridden and do not run from here.
        readArgs();
        onLoginReady();
        setupList();
        setupBottomSheet();
    }

    private void readArgs() {
        // ESTATE_ID falls back to 0, and a missing ADDR leaves addrSelected null.
        count = getIntent().getIntExtra("ESTATE_ID", 0);
        addrSelected = (AddressInfo) getIntent().getSerializableExtra("ADDR");
        getIntent().getStringExtra("TYPE_NAME");
        // Replaces the parent's api with the one onSearch put in, so requests from here carry the
        // filters chosen there.
        api = (ApiClientBuyerList) getIntent().getSerializableExtra("API");
    }

    /**
     * Same paging setup as in AcvClientBuyerList, built here because the parent's version is
     * private.
     */
    private void setupList() {
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestList();

                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientBuyerList.Adapter.BuyerItemDecoration(this));

        buyerAdapter = new ApiClientBuyerList.Adapter(this, items);
        buyerAdapter.setListener(new ApiClientBuyerList.Adapter.BuyerClickListener() {
            @Override
            public void onBuyerClick(ApiClientBuyerList.BuyerItem item) {
                Bundle args = new Bundle();
                args.putSerializable("ITEM", item);
                startActivityForResultWithBundle(AcvClientBuyerDetail.class, 8, args);
            }
        });

        offerAdapter = new ApiOfferMineList.Adapter(this, offerItems, false);
        offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int position) {
            }

            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int pos) {
                Bundle b = new Bundle();
                b.putSerializable("ITEM", item);
                b.putInt("POS", pos);

                startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, b);
            }

            @Override
            public void onNaverLinkClick(String articleId) {
            }

        });

        list.setAdapter(buyerAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                int visibleCount = rv.getLayoutManager().getChildCount();
                int total = rv.getLayoutManager().getItemCount();
                int firstVisible = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();

                // 멈추기 전에 더 로드함.
                if (firstVisible + visibleCount >= total - 10) {
                    if (firstVisible < 0 || total < 20) {
                        return;
                    }
                    if (page < totalPages && !loadingMore) {
                        page++;
                        requestList();
                        loadingMore = true;
                    }
                }
            }
        });
    }

    private void applyEstateTypes(String result) {
        ArticleTypeData data = new ArticleTypeData();
        data.parseJsonArray(result);

        CodeTable.articleTypes = data.getArticleTypeB();
        ArrayList<String> list = new ArrayList<>();
        list.add("전체");

        for (ArticleTypeData.ArticleOption item : CodeTable.articleTypes) {
            list.add(item.optionString);
        }
        spinnerEstateType.setData(list);
    }

    /**
     * Matches the parent's version except that armExitTimer is not called.
     */
    private void applyListResponse(String result) {
        loSwipe.setRefreshing(false);

        if (checkResultValid(result)) {
            loadingMore = false;
            api.parseJsonObject(result);

            totalPages = api.getTotalPage();
            items.clear();
            items.addAll(api.getItems());
            list.setAdapter(buyerAdapter);
            buyerAdapter.notifyDataSetChanged();

            spinnerLocked = false;
        }
    }

    private void appendListResponse(String result) {
        // Unlike the parent's version, an invalid reply leaves loadingMore set and page at its
        // raised value.
        if (checkResultValid(result)) {
            loadingMore = false;
            api.parseJsonObject(result);

            int count = items.size();
            items.addAll(api.getItems());
            buyerAdapter.notifyItemRangeInserted(count, api.getItems().size());
        }
    }

    private void requestList() {
        if (page == 1) {
            progressDialog.show();
        }

        requestApi("/Customer/appBuyCustomerList.php", api.buildRequest(this));
    }

    /**
     * Runs after the parent's handler (super), which applies list replies with its own private
     * methods as well. Option replies for addresses are not handled here.
     */
    @Override
    protected void handleApiResponse(String result, String path) {
        // Read before the parent's handler, which may clear loadingMore.
        boolean staleNextPage = page == 1 && loadingMore;
        super.handleApiResponse(result, path);
        switch (path) {
            case "/Public/appArticleOption.php":
                applyEstateTypes(result);
                break;
            case "/Customer/appBuyCustomerList.php":
                if (staleNextPage) {
                    // A next-page reply for a list that has since been reset to page 1: dropped.
                    loadingMore = false;
                } else if (page == 1) {
                    applyListResponse(result);
                } else {
                    appendListResponse(result);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 5 is the request code of the inherited onNew.
            case 5:
                page = 1;
                requestList();
                break;
        }
    }

    /**
     * Bound to btnBotHome by the view binding class; opens AcvMain through startActivityClearTask.
     */
    @Override
    @OnClick
    @Optional
    public void onBotHome() {
        startActivityClearTask(AcvMain.class);
    }

    @Override
    protected void onResume() {
        // Adds nothing to the parent's onResume, so its exitArmed reload runs here too.
        super.onResume();
    }

    @Override
    protected void onLoginReady() {
        // The parent's onLoginReady sets up the three spinners on this screen as well.
        super.onLoginReady();
    }
}
