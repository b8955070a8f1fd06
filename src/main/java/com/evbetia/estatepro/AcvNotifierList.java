/*
 * Shows the notifier offer list and keeps one shared ApiOfferPublicList query in step with the top
 * spinners, the address chips, the deal buttons and the join-kind buttons. Each filter change sets
 * page to 1 and calls requestList, which posts the query to the list endpoint. handleApiResponse
 * routes list replies by the current page, replacing the rows on page 1 and appending them
 * otherwise, while scrolling near the end raises page up to maxPage. Address picks come back
 * through addrListener from a pushed FragSelectAddrList, and the detail and search screens report
 * back through onActivityResult with request codes 17 and 12.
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
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragNotifierSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * 알리미 매물 리스트 화면.
 * 상단 스피너(매물종류/매물구분/협회)와 주소 칩으로 목록을 필터하고,
 * 상세 검색은 AcvNotifierListSearch 를 연다.
 */
public class AcvNotifierList extends AcvBaseDrawer {

    @BindView(R.id.spinnerEstateType) public EasySpinnerToolbar spinnerEstateType;
    @BindView(R.id.spin1) public EasySpinnerToolbar spin1;
    @BindView(R.id.spinnerAssociation) public EasySpinnerToolbar spinnerAssociation;
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.textDeal) public TextView textDeal;
    @BindView(R.id.textDealAll) public TextView textDealAll;
    @BindView(R.id.textDeposit) public TextView textDeposit;
    @BindView(R.id.textMonthly) public TextView textMonthly;
    @BindView(R.id.textAddr) public TextView textAddr;
    @BindView(R.id.textNoResult) public TextView textNoResult;
    @BindView(R.id.loSwipe) public SwipeRefreshLayout loSwipe;
    @BindView(R.id.btnAll) public TextView btnAll;
    @BindView(R.id.btnRecommend) public TextView btnRecommend;
    @BindView(R.id.btnUrgent) public TextView btnUrgent;
    @BindView(R.id.btnConcern) public TextView btnConcern;
    @BindView(R.id.btnQna) public TextView btnQna;

    /**
     * Null until an address is picked and after either reset; while null, rebuildAddrButtons shows
     * only the textAddr placeholder and openSearch passes a null ADDR extra.
     */
    protected AddressInfo selectedAddr;

    /**
     * Every address pick restarts at page 1 and keeps selectedAddr, query.ucode and addrCode in
     * step before rebuilding the chips and fetching again.
     */
    protected FragSelectAddrList.AddrSelectListener addrListener = new FragSelectAddrList.AddrSelectListener() {
        // Shared by plain and single-apartment picks, which both clear danjiPkId, whereas
        // onApartSelected below stores addr.apartNames there instead. popBackStack closes the
        // selector pushed with addToBackStack, and the chips are rebuilt before the request so the
        // screen already shows the new address while the list loads.
        void handleSelect(AddressInfo addr, String firstItem) {
            page = 1;
            getSupportFragmentManager().popBackStack();
            selectedAddr = addr;
            query.ucode = addrCode = addr.code;
            query.danjiPkId = "";
            rebuildAddrButtons();
            requestList();
        }
        @Override public void onAddressSelected(AddressInfo addr, String firstItem) { handleSelect(addr, firstItem); }
        @Override public void onSingleApartSelected(AddressInfo addr, String firstItem) { handleSelect(addr, firstItem); }
        @Override public void onApartSelected(AddressInfo addr, String firstItem, ArrayList<ApiApartList.OptionItem> items, int singleSelect) {
            page = 1;
            getSupportFragmentManager().popBackStack();
            selectedAddr = addr;
            query.ucode = addrCode = addr.code;
            query.danjiPkId = addr.apartNames;
            rebuildAddrButtons();
            requestList();
        }
    };

    protected FragSelectAddrList addrFrag;
    protected String addrCode, offerType;
    /**
     * Backing list handed to listAdapter in setupRecycler; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    protected ArrayList<ApiOfferPublicList.OfferItem> items = new ArrayList<>();
    protected ApiOfferPublicList.Adapter listAdapter;
    protected FragNotifierSearch searchFrag;

    /**
     * Mutated by every filter and serialized whole into the search screen bundle; it is also the
     * object each list reply is parsed into, so the page count and offers are read back from it.
     */
    public ApiOfferPublicList query = new ApiOfferPublicList();
    /**
     * 1-based; when a list reply arrives, page 1 means a fresh list and any higher value means an
     * appended page.
     */
    public int page = 1;
    /**
     * selectedPos, together with selectedPkId, remembers which row a favorite tap targeted until
     * the save reply arrives; maxPage is refreshed from every valid page-1 reply.
     */
    protected int selectedPos = 0, maxPage = 1;
    private int selectedPkId;
    /**
     * initialLoad stays true until the first valid page-1 reply and gates the offer-type spinner;
     * loadingMore stops the scroll listener from requesting the next page twice.
     */
    protected boolean showFavor = false, initialLoad = true, loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_notifier_list);

        // When the drawer is disabled the activity only sets its layout: views are not bound and
        // no listeners or requests are set up.
        if (!drawerEnabled) return;

        // Binding must come before onLoginReady and setupRecycler, which both use the bound views.
        ButterKnife.bind(this);
        btnBotNoti.setEnabled(false);

        readExtras();
        onLoginReady();
        setupBottomSheet();
        setupRecycler();

        // Launched with SHOW_FAVOR, the screen immediately opens the search screen in Concern mode
        // on top of the list.
        if (showFavor) showConcerns();
    }

    @Override
    protected void onLoginReady() {
        // 매물 종류 메뉴: CodeTable 의 전체 옵션을 순서대로 표시
        ArrayList<String> optionNames = new ArrayList<>();
        // Entry 0 is a fixed all-types label, so spinner position n maps to articleOptions index n
        // - 1.
        optionNames.add("\uc804\uccb4\ub9e4\ubb3c");
        if (CodeTable.articleOptions != null) {
            for (ArticleTypeData.ArticleOption o : CodeTable.articleOptions) {
                optionNames.add(o.optionString);
            }
        }
        spinnerEstateType.setData(optionNames);
        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset type fields
                query.articleTypeB = articleTypeB = "";
                query.articleType = articleType = "";

                // For example, with articleOptions [X(pkId "10"), Y(pkId "20")], position 2
                // selects Y: articleType becomes Y's type and count becomes 20, taken from the
                // first option whose articleType matches. A non-numeric pkId makes parseInt throw.
                if (position != 0) {
                    // index 1부터 옵션 목록의 0-based 인덱스로 매핑
                    query.articleType = articleType = CodeTable.articleOptions.get(position - 1).articleType;
                    for (ArticleTypeData.ArticleOption o : CodeTable.articleOptions) {
                        if (o.articleType.equals(articleType)) {
                            count = Integer.parseInt(o.pkId);
                            break;
                        }
                    }
                } else {
                    // "전체매물" 선택 — 필터 해제, count 는 유지
                    articleType = "";
                    query.articleType = "";
                }

                // Mark special addr for multi-select addr layout if certain estate types
                if (selectedAddr != null)
                    selectedAddr.multiSelect = isSpecialEstateType();

                rebuildAddrButtons();

                page = 1;
                // onReset sets loading to true before moving this spinner back to 0, so a callback
                // that runs while loading is still true skips this request.
                if (!loading) requestList();
            }

            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        // 매물 구분
        final String[] offerTypes = getResources().getStringArray(R.array.offer_types);
        spin1.setData(getResources().getStringArray(R.array.offer_types));
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // Until the first page-1 response is parsed, selections only reset the page and
                // leave tradeClass unchanged. This includes the spinner's first callback.
                if (initialLoad) return;

                // offerTypes is indexed directly by spinner position, so the spinner entries and
                // R.array.offer_types must stay in the same order.
                query.tradeClass = offerType = offerTypes[position];
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 협회명
        spinnerAssociation.setData(CodeTable.associationNames());
        spinnerAssociation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns early only when initialLoad is true and loading is false; while loading
                // is true the listener always proceeds.
                if ((initialLoad || loading) && !loading) return;
                page = 1;
                // Position 0 clears the filter and position n uses associations index n - 1, so
                // this mapping holds only while associationNames has one leading entry before the
                // associations list.
                query.association = (position == 0) ? "" : CodeTable.associations.get(position - 1).name;
                requestList();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * True when count equals one of nine fixed values; callers copy the result into
     * selectedAddr.multiSelect, which hides chip 3 and may add the building chip.
     */
    private boolean isSpecialEstateType() {
        return count == 972 || count == 983 || count == 985 || count == 578
                || count == 577 || count == 116 || count == 118 || count == 117 || count == 579;
    }

    /**
     * Chips are rebuilt from scratch on each call: index i of selectedAddr.labels becomes chip i,
     * blank or zero labels are skipped, and the index-3 label is left out while multiSelect is
     * set.
     */
    private void rebuildAddrButtons() {
        loAddr.removeAllViews();
        textAddr.setVisibility(View.INVISIBLE);

        if (selectedAddr == null || selectedAddr.labels.size() <= 0) {
            textAddr.setVisibility(View.VISIBLE);
            return;
        }

        for (int i = 0; i < selectedAddr.labels.size(); i++) {
            String label = selectedAddr.labels.get(i);
            if (!App.isNotBlankOrZero(label)) continue;
            if (i == 3 && selectedAddr.multiSelect) continue;

            ItemFindAddr addrBtn = new ItemFindAddr(this, i, label);
            // The chip at index 4 is drawn as selected, and hasBuildingChip treats any selected
            // chip as the building chip, so a non-blank label at index 4 suppresses the extra
            // building chip below.
            if (i == 4) addrBtn.selected = true;

            addrBtn.setOnClickListener(v -> {
                // The selector opens at the chip index unless the chip text contains one of the
                // two escaped markers, which force position 3 or 2 regardless of where the label
                // sat.
                int pos = addrBtn.position;
                if (addrBtn.getText().contains("\ud589\uc815\ub3d9")) pos = 3;
                else if (addrBtn.getText().contains("\ubc95\uc815\ub3d9")) pos = 2;

                addrFrag = FragSelectAddrList.newInstance(this, selectedAddr, pos);
                addrFrag.setListener(addrListener);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                ft.replace(R.id.loFrag, addrFrag);
                ft.addToBackStack("");
                ft.commit();
            });

            loAddr.addView(addrBtn);
        }

        // The extra building chip is added only for multi-select addresses with no article option
        // and no index-4 chip already present; it opens the selector at position 4.
        if (selectedAddr.multiSelect
                && App.isEmptyOrZero(selectedAddr.articleOption)
                && !hasBuildingChip()) {
            ItemFindAddr buildingBtn = new ItemFindAddr(this, 4, "\uac74\ubb3c");
            buildingBtn.setOnClickListener(v -> {
                addrFrag = FragSelectAddrList.newInstance(this, selectedAddr, 4);
                addrFrag.setListener(addrListener);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                ft.replace(R.id.loFrag, addrFrag);
                ft.addToBackStack("");
                ft.commit();
            });
            loAddr.addView(buildingBtn);
        }
    }

    /**
     * Returns true when any chip has the same fixed text as the building chip or is marked
     * selected; only ItemFindAddr children are examined.
     */
    private boolean hasBuildingChip() {
        for (int i = 0; i < loAddr.getChildCount(); i++) {
            View child = loAddr.getChildAt(i);
            if (!(child instanceof ItemFindAddr)) continue;
            ItemFindAddr b = (ItemFindAddr) child;
            if (b.getText().equals("\uac74\ubb3c") || b.selected) return true;
        }
        return false;
    }

    /**
     * Only the two boolean extras are read; both default to false when absent.
     */
    private void readExtras() {
        launchedFromMain = getIntent().getBooleanExtra("FROM_PUSH", false);
        showFavor = getIntent().getBooleanExtra("SHOW_FAVOR", false);
    }

    private void setupRecycler() {
        // Pull-to-refresh reloads page 1; the refresh spinner is stopped right after the request
        // is made, and onListResponse stops it again when the reply arrives.
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestList();
                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiOfferPublicList.Adapter.OfferListTouchListener(this));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Loads the next page when the visible rows reach within 10 of the end: with 20
                // items, 8 visible and the first visible at 2, 8 + 2 = 10 reaches 20 - 10, and
                // page 1 of 3 becomes page 2. Lists under 20 items and the last page never trigger
                // it, and the first-visible check excludes -1, which findFirstVisibleItemPosition
                // returns when no row is laid out.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 10
                        && firstVisibleItem >= 0
                        && totalItemCount >= 20
                        && page < maxPage
                        && !loadingMore) {
                    // page is advanced before requestList so the request carries the new page and
                    // handleApiResponse routes the reply to onMoreResponse.
                    page++;
                    requestList();
                    loadingMore = true;
                }
            }
        });

        listAdapter = new ApiOfferPublicList.Adapter(this, items);
        listAdapter.showTime = true;
        listAdapter.setListener(new ApiOfferPublicList.Adapter.OfferPublicItemListener() {
            @Override
            public void onFavoriteClick(ApiOfferPublicList.OfferItem item, int position) {
                // Both position and pkId are stored so applyFavorResult can tell whether the row
                // at that position is still the same offer when the reply comes back.
                selectedPos = position;
                selectedPkId = item.pkId;
                // 관심 상태가 아니면 등록, 관심 상태면 해제
                saveConcern(item.concern <= 0, item.pkId);
            }

            @Override
            public void onItemClick(ApiOfferPublicList.OfferItem item, int position) {
                // The exit timer is disarmed while the detail screen is open and re-armed when
                // request 17 returns.
                disarmExitTimer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putString("ADDR", item.address);
                bundle.putInt("POS", position);

                // In Reply mode a row whose rowMainId equals the current main id opens
                // AcvNotifierQnaAgencyList and any other row opens AcvNotifierQnaChatList; other
                // modes open the detail screen for result 17 so that row's memo and concern can be
                // updated on return.
                if (query.joinKind.equals("Reply")) {
                    if (item.rowMainId.equals(getMainId()))
                        startActivityWithBundleAnim(AcvNotifierQnaAgencyList.class, bundle);
                    else
                        startActivityWithBundleAnim(AcvNotifierQnaChatList.class, bundle);
                } else {
                    startActivityForResultWithBundle(AcvNotifierDetail.class, 17, bundle);
                }
            }
        });

        list.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    private void requestList() {
        // The progress dialog is shown only for page 1, so appended pages load without it.
        if (page == 1) progressDialog.show();
        textNoResult.setVisibility(View.GONE);
        // Parameters are built from query at call time, so every field set before this call is
        // included and later changes wait for the next request.
        requestApi("/Alrim/appAlrimList.php", query.buildNotifierParams(this));
    }

    @Override
    protected void handleApiResponse(String res, String pathUri) {
        super.handleApiResponse(res, pathUri);
        switch (pathUri) {
            case "/Alrim/appAlrimList.php":
                // Routing uses the value of page when the reply arrives, not when the request was
                // sent.
                if (page == 1) onListResponse(res);
                else onMoreResponse(res);
                break;

            case "/MyArticle/appIsConcernSave.php":
                applyFavorResult(res);
                break;
        }
    }

    /**
     * Resets the address, estate type, offer type, trade class and the detail-search fields, then
     * reloads page 1; the association spinner and query.association are left as they are. ucode
     * returns to the logged-in user's ucodeShort, or keeps its value when no user is set.
     */
    @OnClick @Optional
    public void onReset() {
        // Set before the spinner resets so the estate-type listener skips its own request while
        // loading stays true; onListResponse clears it.
        loading = true;
        page = 1;
        if (App.currentUser != null) {
            query.ucode = App.currentUser.ucodeShort;
        }
        query.danjiPkId = "";
        selectedAddr = null;
        rebuildAddrButtons();

        spinnerEstateType.setSelection(0);
        query.articleTypeB = articleTypeB = "";
        query.articleType = articleType = "";
        spin1.setSelection(0);
        query.tradeClass = "";

        // Clear detail search conditions
        query.salePrice1 = query.salePrice2 = query.loanPrice1 = query.loanPrice2 = query.depositPrice1 = query.depositPrice2 = query.monthRentPrice1 = "";
        query.monthRentPrice2 = query.area1 = query.area2 = query.roomCount = "";
        // movingPossibleDayType resets to "0", not to an empty string like the other conditions.
        query.movingPossibleDayType = "0";
        query.movingPossibleDay = "";
        query.regDate = query.concernMemo = "";
        query.agencyName = "";
        query.content = "";

        requestList();
    }

    @OnClick @Optional
    public void onSearch() {
        closeDrawer();

        searchFrag = FragNotifierSearch.newInstance(this);
        searchFrag.setListener(new FragNotifierSearch.NotifierSearchListener() {
            @Override
            public void onSearchRequested() {
                getSupportFragmentManager().popBackStack();
                openSearch("", "", true);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        ft.replace(R.id.loFrag, searchFrag);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick @Optional
    public void onUrgent(TextView tv) {
        closeDrawer();

        // The urgent button uses the Sales join kind, with the button's text as title.
        openSearch("Sales", tv.getText().toString(), true);
    }

    @OnClick @Optional
    public void onResetAddr() {
        page = 1;
        if (App.currentUser != null) {
            query.ucode = App.currentUser.ucodeShort;
        }
        query.danjiPkId = "";
        selectedAddr = null;
        rebuildAddrButtons();
        requestList();
    }

    @OnClick
    public void onAddr() {
        // Unlike the chips, this opens the selector at position 0 with the current address.
        addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "", selectedAddr, 0);
        addrFrag.setListener(addrListener);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        ft.replace(R.id.loFrag, addrFrag);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick @Optional
    public void onDeal(TextView tv) {
        page = 1;
        enableDealButtons();

        // The all-deals button clears tradeClass. The tapped button stays disabled until another
        // deal button is tapped.
        if (tv.getId() != R.id.textDealAll)
            query.tradeClass = tv.getText().toString();
        else
            query.tradeClass = "";

        tv.setEnabled(false);
        requestList();
    }

    /**
     * Re-enables all four deal buttons; onDeal then disables the tapped one, so the disabled
     * button marks the active deal filter.
     */
    private void enableDealButtons() {
        textDeal.setEnabled(true);
        textDealAll.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
    }

    @OnClick @Optional
    public void onAll() {
        showAllButtons();
        closeDrawer();

        btnAll.setVisibility(View.GONE);
        query.joinKind = "";
        page = 1;
        listAdapter.compactDates = false;
        textTitle.setText("\uc54c\ub9ac\ubbf8");

        requestList();
    }

    private void showAllButtons() {
        btnAll.setVisibility(View.VISIBLE);
        btnRecommend.setVisibility(View.VISIBLE);
        btnUrgent.setVisibility(View.VISIBLE);
        btnConcern.setVisibility(View.VISIBLE);
        btnQna.setVisibility(View.VISIBLE);
    }

    @OnClick @Optional
    public void onConcern(TextView tv) {
        closeDrawer();
        openSearch("Concern", tv.getText().toString(), false);
    }

    @OnClick @Optional
    public void onRecommend(TextView tv) {
        closeDrawer();
        openSearch("Recommend", tv.getText().toString(), true);
    }

    @OnClick @Optional
    public void onQna(TextView tv) {
        // compactDates is set before the search screen opens and is cleared again when request 12
        // returns.
        listAdapter.compactDates = true;

        closeDrawer();
        openSearch("Reply", tv.getText().toString(), false);
    }

    private void openSearch(String type, String title, boolean setAddr) {
        // joinKind is set on the shared query before it is serialized. Returning with code 12
        // clears it and compactDates.
        query.joinKind = type;

        Bundle bundle = new Bundle();
        bundle.putSerializable("API", query);
        bundle.putString("TITLE", title);
        // TYPE_NAME is the text of the current estate-type entry and ESTATE_ID the count set by
        // that spinner; position 0 keeps the previous count.
        bundle.putString("TYPE_NAME", spinnerEstateType.getItemText(spinnerEstateType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        bundle.putSerializable("ADDR", selectedAddr);
        bundle.putBoolean("SHOW_MY_ADDR", setAddr);

        startActivityForResultWithBundle(AcvNotifierListSearch.class, 12, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 12:
                listAdapter.compactDates = false;
                query.joinKind = "";
                break;

            case 17:
                if (resultCode == RESULT_OK) {
                    // POS echoes the position onItemClick put in the bundle; when it is missing
                    // the fallback -1 returns early, so no row is touched and the exit timer is
                    // not re-armed either.
                    int pos = data.getIntExtra("POS", -1);
                    if (pos < 0) return;

                    if (data.hasExtra("MEMO")) {
                        items.get(pos).memo = data.getStringExtra("MEMO");
                    }

                    // FAVOR falls back to the current value, so a result without it leaves the
                    // row's concern unchanged.
                    items.get(pos).concern = data.getIntExtra("FAVOR", items.get(pos).concern);
                    listAdapter.notifyItemChanged(pos);
                }
                armExitTimer();
                break;
            case 19:
                requestList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume with exitArmed set disarms it, expands the app bar and reloads the first page;
        // otherwise the list is kept as it is.
        if (exitArmed) {
            disarmExitTimer();
            AppBarLayout appBar = this.appBar;
            if (appBar != null) {
                appBar.setExpanded(true);
            }
            page = 1;
            requestList();
        }
    }

    public void showConcerns() {
        closeDrawer();
        openSearch("Concern", "\uad00\uc2ec \ub9e4\ubb3c", false);
    }

    /**
     * SaveDeleteSW is 1 to save and 0 to delete; if building the JSON throws, the exception is
     * only printed, no request is sent and the row's concern stays as it was.
     */
    public void saveConcern(boolean save, int acvPkId) {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("SaveDeleteSW", save?1:0);
            json.put("DeviceID", App.getMacAddress());
            json.put("ArticleAll_PK_ID", acvPkId);
            json.put("Type", "A");
            requestApi("/MyArticle/appIsConcernSave.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onListResponse(String res) {
        // Flags are cleared before validation so an invalid reply still lets later scrolls and
        // spinner changes request again; the exit timer is armed either way.
        loading = false;
        loadingMore = false;
        loSwipe.setRefreshing(false);

        if (checkResultValid(res)) {
            query.parseJsonObject(res);
            // maxPage is taken only from page-1 replies, so later pages keep the total from the
            // first one.
            maxPage = query.getTotalPage();

            items.clear();
            items.addAll(query.parseOffers());
            if (items.size() == 0)
                textNoResult.setVisibility(View.VISIBLE);
            listAdapter.notifyDataSetChanged();
            // initialLoad turns false only after a valid reply, which from then on lets the
            // offer-type spinner apply its selection.
            initialLoad = false;
            list.scrollToPosition(0);
        }
        armExitTimer();
    }

    private void onMoreResponse(String res) {
        loading = false;
        if (checkResultValid(res)) {
            query.parseJsonObject(res);
            int size = items.size();
            items.addAll(query.parseOffers());
            // Rows are appended after the old size: with 20 rows and 20 new offers, positions 20
            // to 39 are announced as inserted.
            listAdapter.notifyItemRangeInserted(size, query.parseOffers().size());
        } else {
            // A failed page is undone so the same page is requested again on the next qualifying
            // scroll.
            page--;
        }
        loadingMore = false;
    }

    protected void applyFavorResult(String res) {
        // 관심 저장/해제 성공 시 선택 항목의 관심 상태를 뒤집는다
        if (checkResultValid(res)) {
            // The reply is ignored when the list was reloaded or shortened since the tap: for
            // example, a tap at position 5 on pkId 123 followed by a refresh that puts pkId 456
            // there flips nothing.
            if (selectedPos >= items.size() || items.get(selectedPos).pkId != selectedPkId) return;
            // The concern state is flipped locally instead of being read back from the server.
            if (items.get(selectedPos).concern > 0)
                items.get(selectedPos).concern = 0;
            else
                items.get(selectedPos).concern = 1;
            listAdapter.notifyItemChanged(selectedPos);
        }
    }
}
