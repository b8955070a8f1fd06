/*
 * Shows a paged list of seller clients from the appPoCustomerList endpoint, filtered by address,
 * deal type and estate type. A filter change, a pull-to-refresh or an OK result from request code
 * 8 resets page to 1 and calls requestList, which sends the JSON built by sellerApi.
 * handleApiResponse sends a reply for page 1 to replaceSellerList and a reply for a later page to
 * appendSellerList. Scrolling near the end raises page and appends, limited by totalPages and
 * loadingMore. Address choice runs through FragSelectAddrList in loFrag, whose listener writes
 * ucode and danjiPkId into sellerApi and rebuilds the breadcrumb row in loAddr.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiClientSellerList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragClientSellerSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

/**
 * Drawer screen whose filter state lives in sellerApi; that object builds every list request and
 * is passed whole to the search screen.
 */
@Deprecated
public class AcvClientSellerList extends AcvBaseDrawer {

    @BindView(R.id.list) public RecyclerView list;

    @BindView(R.id.loSwipe) public SwipeRefreshLayout loSwipe;

    /**
     * Breadcrumb row: one ItemFindAddr per usable label of the selected address; textAddr is
     * hidden while the row has items.
     */
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    @BindView(R.id.btnAll) public TextView btnAll;


    /**
     * Deal filter buttons; the pressed one stays disabled to mark the current choice until
     * enableDealButtons runs again.
     */
    @BindView(R.id.textDealAll) public TextView textDealAll;
    @BindView(R.id.textDeal) public TextView textDeal;
    @BindView(R.id.textDeposit) public TextView textDeposit;
    @BindView(R.id.textMonthly) public TextView textMonthly;
    @BindView(R.id.textTitle) public TextView textTitle;

    @BindView(R.id.textAddr) public TextView textAddr;

    @BindView(R.id.spinnerDealType) public EasySpinnerToolbar spinnerDealType;
    @BindView(R.id.spinnerEstateType) public EasySpinnerToolbar spinnerEstateType;

    protected FragSelectAddrList addrFragment;
    /**
     * One listener instance is attached to every address fragment this screen opens, including
     * those opened from breadcrumb items, so nested choices come back here.
     */
    protected FragSelectAddrList.AddrSelectListener addrListener = new FragSelectAddrList.AddrSelectListener() {
        @Override
        public void onAddressSelected(AddressInfo addressInfo, String addr) {
            page = 1; // 전체 갯수를 다시 가져옴

            textAddr.setText(addr);

            // Pops the address fragment pushed with addToBackStack before the list is reloaded.
            getSupportFragmentManager().popBackStack();

            // selectedAddr is kept so breadcrumb clicks, onAddr and the search screen reopen from
            // this address.
            selectedAddr = addressInfo;
            sellerApi.ucode = addressInfo.code;
            // A fresh ApiClientSellerList supplies the default danjiPkId, which drops any complex
            // filter set by onApartSelected.
            sellerApi.danjiPkId = new ApiClientSellerList().danjiPkId;

            // Breadcrumbs are rebuilt from scratch on each choice, so old items never pile up.
            loAddr.removeAllViewsInLayout();
            if (addressInfo.labels.size() > 0) {
                // 하위 주소가 있으면 주소 항목들을 보여줌
                textAddr.setVisibility(View.INVISIBLE);

                for (int i = 0; i < addressInfo.labels.size(); i++) {
                    String address = addressInfo.labels.get(i);
                    // Labels that App.isNotBlankOrZero rejects get no item but still use up their
                    // index, so each item keeps its label's position; e.g. labels [A, "", C] give
                    // items at positions 0 and 2.
                    if (App.isNotBlankOrZero(address)) {
                        ItemFindAddr item = new ItemFindAddr(AcvClientSellerList.this, i, address);
                        item.setOnClickListener(view -> {
                            // Reopens the picker at this item's level (item.position) from the
                            // current selectedAddr, with the same listener, so the new choice
                            // comes back through addrListener.
                            addrFragment = FragSelectAddrList.newInstanceWithSelfList(AcvClientSellerList.this, "1", selectedAddr, item.position);
                            addrFragment.setListener(addrListener);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(
                                    R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                            transaction.replace(R.id.loFrag, addrFragment);
                            transaction.addToBackStack("");
                            transaction.commit();
                        });
                        loAddr.addView(item);
                    }
                }
            } else {
                textAddr.setVisibility(View.VISIBLE);
            }
            // Called after the breadcrumbs are rebuilt; page is 1 here, so the reply replaces the
            // list.
            requestList();
        }

        @Override
        public void onSingleApartSelected(AddressInfo addressInfo, String address) {
        }

        // Same flow as onAddressSelected, except that danjiPkId comes from addressInfo.apartNames
        // and textAddr's text is left unchanged.
        @Override
        public void onApartSelected(AddressInfo addressInfo, String addr, ArrayList<ApiApartList.OptionItem> itemOpts, int things) {
            page = 1; // 전체 갯수를 다시 가져옴

            getSupportFragmentManager().popBackStack();
            selectedAddr = addressInfo;
            sellerApi.ucode = addressInfo.code;
            // Only this path sets danjiPkId; onAddressSelected and onResetAddr clear it.
            sellerApi.danjiPkId = addressInfo.apartNames;

            loAddr.removeAllViewsInLayout();
            if (addressInfo.labels.size() > 0) {
                // 하위 주소가 있으면 주소 항목들을 보여줌
                textAddr.setVisibility(View.INVISIBLE);

                for (int i = 0; i < addressInfo.labels.size(); i++) {
                    String address = addressInfo.labels.get(i);
                    if (App.isNotBlankOrZero(address)) {
                        ItemFindAddr addrNode = new ItemFindAddr(AcvClientSellerList.this, i, address);
                        addrNode.setOnClickListener(view -> {
                            int pos = addrNode.position;

                            // Labels containing "행정동" or "법정동" reopen the picker at a fixed level
                            // 3 or 2 instead of the item's own index; e.g. an item at index 1
                            // whose text contains "법정동" opens level 2.
                            if (addrNode.getText().contains("행정동")) {
                                pos = 3;
                            } else if (addrNode.getText().contains("법정동")) {
                                pos = 2;
                            }

                            addrFragment = FragSelectAddrList.newInstanceWithSelfList(AcvClientSellerList.this, "1", selectedAddr, pos);
                            addrFragment.setListener(addrListener);

                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(
                                    R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                            transaction.replace(R.id.loFrag, addrFragment);
                            transaction.addToBackStack("");
                            transaction.commit();

                        });
                        loAddr.addView(addrNode);
                    }
                }
            } else {
                textAddr.setVisibility(View.VISIBLE);
            }
            requestList();
        }
    };

    /**
     * Null means no address filter; onResetAddr sets it back to null.
     */
    protected AddressInfo selectedAddr;

    protected ApiClientSellerList.Adapter sellerAdapter;
    protected ApiOfferMineList.Adapter offerAdapter;
    /**
     * sellerItems is the list that sellerAdapter was built on; replace and append change it in
     * place, so the adapter only needs change notifications.
     */
    protected ArrayList<ApiClientSellerList.SellerItem> sellerItems = new ArrayList<>();
    protected ArrayList<ApiOfferMineList.OfferItem> offerItems = new ArrayList<>();

    public int page = 1; // 첫 페이지 설정, 점점 증가세
    protected boolean loadingMore = false; // 추가 페이지 로딩 중 여부

    /**
     * Empty for all deals, otherwise the pressed button's text; onDeal copies it into
     * sellerApi.tradeClass.
     */
    public String dealType = "";

    /**
     * Holds the filters (ucode, danjiPkId, tradeClass, articleType, articleTypeB) and also parses
     * replies through parseJsonObject, getTotalPage and parseItems.
     */
    public ApiClientSellerList sellerApi = new ApiClientSellerList();

    /**
     * Runs once from onCreate, and only when drawerEnabled is set.
     */
    private void setupList() {

        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 다시 읽기
                page = 1;
                requestList();
                // Stops the swipe indicator straight after sending; replaceSellerList stops it
                // again when the page-1 reply arrives.
                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientSellerList.Adapter.SpacingDecoration(this));
        sellerAdapter = new ApiClientSellerList.Adapter(this, sellerItems);
        sellerAdapter.setOnItemClickListener(new ApiClientSellerList.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(ApiClientSellerList.SellerItem item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("PK_ID", item.id);
                bundle.putInt("POS", pos);
                // Request code 8 is shared with onNew; an OK result from either screen reloads
                // page 1 in onActivityResult.
                startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, bundle);
            }
        });

        offerAdapter = new ApiOfferMineList.Adapter(this, offerItems);
        offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putInt("POS", pos);
                startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, bundle);
            }

            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int pos) {
            }

            @Override
            public void onNaverLinkClick(String url) {
            }
        });

        list.setAdapter(sellerAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // childCount is the number of laid-out rows, so childCount plus the first visible
                // index roughly gives the last visible index; e.g. 8 rows shown from index 15 in a
                // 30-item list gives 23 >= 20, which passes this check.
                int pastCount = recyclerView.getLayoutManager().getChildCount();
                int currentCount = recyclerView.getLayoutManager().getItemCount();
                int currentLast = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // 스크롤 하다가 특정 임계치가 넘어가면 다음 페이지를 요청합니다.
                if (pastCount + currentLast >= currentCount - 10) {

                    // 보이는 위치가 유효하고 항목이 20개 이상이어야 함.
                    if (currentLast >= 0 && currentCount >= 20) {
                        // Loads the next page only when the total page count in totalPages from the last
                        // full load is not reached and no append is in flight. loadingMore is set
                        // after the request is sent and cleared by the append response; an
                        // invalid append response also steps page back so it can be requested
                        // again.
                        if (page < totalPages && !loadingMore) {
                            // page is raised before the request, so handleApiResponse, which reads
                            // page when the reply arrives, sends it to appendSellerList.
                            page++;

                            // 추가로 자료를 가져옴.
                            // replace가 아니라 추가로 읽어 들임.
                            requestList();

                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    protected boolean initialLoad = true;

    /**
     * Parses the article option reply, stores its type-B options in CodeTable.articleTypes, and
     * refills spinnerEstateType with "전체" followed by each option's text.
     */
    private void loadDealTypes(String apiResult) {
        ArticleTypeData articleTypeData = new ArticleTypeData();
        articleTypeData.parseJsonArray(apiResult);
        CodeTable.articleTypes = articleTypeData.getArticleTypeB();

        ArrayList<String> inputs = new ArrayList<>();
        inputs.add("전체");

        for (ArticleTypeData.ArticleOption item : CodeTable.articleTypes) {
            inputs.add(item.optionString);
        }
        spinnerEstateType.setData(inputs);
    }

    private void replaceSellerList(String apiResult) {
        // The refresh indicator stops even when the result is invalid; loadingMore and initialLoad
        // change only on a valid result.
        loSwipe.setRefreshing(false);

        // 물건 설정 시작
        if (checkResultValid(apiResult)) {
            loadingMore = false;

            sellerApi.parseJsonObject(apiResult);
            // totalPages caps paging in onScrolled and is refreshed only by a page-1 load.
            totalPages = sellerApi.getTotalPage(); // 전체 보여줄 페이지 만큼 설정.
            // clear then addAll keeps the same list object that sellerAdapter holds.
            sellerItems.clear();
            sellerItems.addAll(sellerApi.parseItems());

            list.setAdapter(sellerAdapter);
            sellerAdapter.notifyDataSetChanged(); // 뿌려주기
            initialLoad = false;
        }
    }

    /**
     * The inserted range starts at the old size; e.g. 20 items plus 20 parsed ones notify an
     * insert at position 20 with count 20.
     */
    private void appendSellerList(String apiResult) {
        if (checkResultValid(apiResult)) {
            loadingMore = false;
            sellerApi.parseJsonObject(apiResult);
            int pos = sellerItems.size();
            sellerItems.addAll(sellerApi.parseItems());
            sellerAdapter.notifyItemRangeInserted(pos, sellerApi.parseItems().size());
        } else {
            loadingMore = false;
            page--;
        }
    }

    @Override
    protected void handleApiResponse(String apiResult, String apiPath) {
        super.handleApiResponse(apiResult, apiPath);

        switch (apiPath) {
            case "/Public/appArticleOption.php":
                loadDealTypes(apiResult);
                break;
            case "/Customer/appPoCustomerList.php":
                if (page == 1) {
                    replaceSellerList(apiResult);
                } else {
                    appendSellerList(apiResult);
                }
                break;
        }
    }

    /**
     * A progress dialog is shown only for full loads, not for appends. The body always comes from
     * sellerApi.buildRequestJson, so filters must be written into sellerApi before this is called.
     */
    private void requestList() {
        if (page == 1) {
            progressDialog.show();
        }

        String query = "/Customer/appPoCustomerList.php";
        requestApi(query, sellerApi.buildRequestJson(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the list as it is; only request code 8 reloads it.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == 8) {
            page = 1;
            requestList();
        }
    }

    @OnClick
    @Optional
    public void onAddr() {
        // Opens the picker at level 0 from the current selectedAddr, which is null after a reset.
        addrFragment = FragSelectAddrList.newInstanceWithSelfList(AcvClientSellerList.this, "1", selectedAddr, 0);
        addrFragment.setListener(addrListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        transaction.replace(R.id.loFrag, addrFragment);
        transaction.addToBackStack("");
        transaction.commit();
    }

    @OnClick
    @Optional
    public void onAll() {
        // Closes the drawer, opens the full client list and finishes this screen, so Back does not
        // return here.
        closeDrawerDelayed();

        Intent intent = new Intent(this, AcvClientList.class);
        startActivity(intent);
        finish();
    }

    @Override
    @OnClick
    @Optional
    public void onBuyer() {
        // Same switch as onAll, but to the buyer list.
        closeDrawerDelayed();

        Intent intent = new Intent(this, AcvClientBuyerList.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_seller_list);
        ButterKnife.bind(this);

        textTitle.setText("매도 고객");

        // onLoginReady is called here directly, and list setup, spinner data and its listener
        // happen only when drawerEnabled is set.
        if (drawerEnabled) {
            onLoginReady();
            setupList();
            setupBottomSheet();
        }
    }

    /**
     * Re-enables the four deal filter buttons; onDeal then disables the pressed one.
     */
    protected void enableDealButtons() {
        textDealAll.setEnabled(true);
        textDeal.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
    }

    @OnClick
    public void onDeal(TextView view) {
        page = 1;
        enableDealButtons();
        // textDealAll maps to an empty tradeClass; any other button sends its visible label, e.g.
        // pressing a button showing X sets tradeClass to X and disables that button.
        dealType = view.getId() != R.id.textDealAll ? view.getText().toString() : "";
        sellerApi.tradeClass = dealType;
        view.setEnabled(false);
        requestList();
    }

    @OnClick
    @Optional
    public void onNew() {
        // Code 8 shares the page-1 reload with the detail screen.
        startActivityForResultWithAnim(AcvClientSellerReg.class, 8);
    }

    @OnClick
    @Optional
    public void onResetAddr() {
        page = 1;
        // Clears ucode and the danjiPkId set by onApartSelected.
        sellerApi.ucode = "";
        sellerApi.danjiPkId = new ApiClientSellerList().danjiPkId;
        selectedAddr = null;
        // Restores the all-area label and clears the breadcrumbs before reloading page 1.
        textAddr.setText(getResources().getText(R.string.addr_select_all));
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViewsInLayout();
        requestList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the base class flag exitArmed is set, resuming expands the app bar and reloads page
        // 1 once; clearing the flag keeps later resumes from reloading.
        if (exitArmed) {
            exitArmed = false;

            appBar.setExpanded(true);
            page = 1;
            requestList();
        }
    }

    @OnClick
    @Optional
    public void onSearch() {
        // On submit the fragment pops itself and the search results screen receives the whole
        // sellerApi, the selected spinner text, count and selectedAddr.
        closeDrawer();
        FragClientSellerSearch fragment = FragClientSellerSearch.newInstance(this);
        fragment.setListener(new FragClientSellerSearch.SearchListener() {
            @Override
            public void onSearchRequested() {
                getSupportFragmentManager().popBackStack();

                Bundle bundle = new Bundle();
                bundle.putSerializable("API", sellerApi);

                bundle.putString("TYPE_NAME", spinnerEstateType.getItemText(spinnerEstateType.getSelectedItemPosition()));
                // count is the pkId that the spinner listener took from the matching estate
                // option.
                bundle.putInt("ESTATE_ID", count);
                bundle.putSerializable("ADDR", selectedAddr);

                startActivityWithBundleAnim(AcvClientSellerListSearch.class, bundle);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        transaction.replace(R.id.loFrag, fragment);
        transaction.addToBackStack("");
        transaction.commit();
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();

        // 매물 종류 목록 설정
        ArrayList<String> inputs = new ArrayList<>();
        // Index 0 is the all entry, so spinner position p maps to CodeTable.optionItems[p - 1].
        inputs.add("전체매물");

        for (ArticleTypeData.ArticleOption item : CodeTable.optionItems) {
            inputs.add(item.optionString);
        }
        spinnerEstateType.setData(inputs);
        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;

                // 하부 선택옵션 초기화
                articleTypeB = "";
                // A new main type clears the sub type both on the screen and in sellerApi.
                sellerApi.articleTypeB = "";

                if (position == 0) { // 전체 선택함
                    articleType = "";
                    sellerApi.articleType = ""; // 전체를 설정함.
                } else {
                    // E.g. position 2 copies optionItems[1].articleType into both the screen's
                    // articleType and sellerApi.articleType.
                    sellerApi.articleType = articleType = CodeTable.optionItems.get(position - 1).articleType;
                }

                // The last item whose articleType matches the screen's articleType sets count. With position 0
                // the empty path matches no item unless one has an empty type, so count keeps its
                // previous value. parseInt throws on a non-numeric pkId.
                for (ArticleTypeData.ArticleOption item : CodeTable.optionItems) {
                    if (item.articleType.equals(articleType)) {
                        count = Integer.parseInt(item.pkId);
                    }
                }

                // Each selection reloads from page 1 with the new type filter.
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }
}
