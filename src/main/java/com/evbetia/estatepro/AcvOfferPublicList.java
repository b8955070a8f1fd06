/*
 * Shows a paged, filterable list of shared property offers and lets the user narrow it by address,
 * article type, association and trade class. It also lets the user mark offers as concerns and
 * open detail, chat or search screens. Each filter change writes into the apiMain request object,
 * sets pageNo to 1 and calls requestList, which posts apiMain's parameters to the list endpoint.
 * handleApiResponse routes the reply by endpoint and by the pageNo current when the reply arrives,
 * replacing items for page 1 and appending otherwise. The drawer tabs instead hand apiMain to a
 * separate search screen under request code 12, and returning from it clears the search filters.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragOfferPublicSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemDrawerCount;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

import org.json.JSONObject;

/* 공동매물 목록을 보여주는 기능. */
public class AcvOfferPublicList extends AcvBaseDrawer {
    /**
     * Drawer tab buttons. onAll makes all five tabs visible again and then hides btnAll itself.
     */
    @BindView(R.id.btnAll)
    public TextView btnAll;
    @BindView(R.id.btnRecommend)
    public TextView btnRecommend;
    @BindView(R.id.btnUrgent)
    public TextView btnUrgent;
    @BindView(R.id.btnConcern)
    public TextView btnConcern;
    /**
     * Its count badge is filled from noticeStore.articleSCount in handleNoticeResponse.
     */
    @BindView(R.id.btnQna)
    public ItemDrawerCount btnQna;
    /**
     * Holds the address chips that buildAddrChips rebuilds. textAddr is shown instead when the
     * address has no labels.
     */
    @BindView(R.id.loAddr)
    public LinearLayout loAddr;
    @BindView(R.id.textAddr)
    public TextView textAddr;
    @BindView(R.id.loSwipe)
    public SwipeRefreshLayout loSwipe;
    @BindView(R.id.spinnerArticleType)
    public EasySpinnerToolbar spinnerArticleType;
    /**
     * Trade-class buttons. The disabled one marks the current trade class, and enableDealButtons
     * re-enables all three before onDeal disables the pressed one.
     */
    @BindView(R.id.textDeal)
    public TextView textDeal;
    @BindView(R.id.textDeposit)
    public TextView textDeposit;
    @BindView(R.id.textMonthly)
    public TextView textMonthly;

    protected FragSelectAddrList addrFrag;
    protected FragOfferPublicSearch searchFrag;
    /**
     * Created in setupList around the items list, so methods that touch adapter (compactDates,
     * notify calls) must run after setupList.
     */
    protected ApiOfferPublicList.Adapter adapter;
    /**
     * Current request filter. onListLoaded and onMoreLoaded also parse replies into it, so its
     * parseOffers() reflects the last page received.
     */
    public ApiOfferPublicList apiMain = new ApiOfferPublicList();
    public ApiOfferPublicList searchApi = new ApiOfferPublicList();
    /**
     * Passed to the adapter at construction and never reassigned. Loads only clear it or append to
     * it and then send the matching notify call.
     */
    protected ArrayList<ApiOfferPublicList.OfferItem> items = new ArrayList<>();
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.spinnerAssociation)
    public EasySpinnerToolbar spinnerAssociation;

    protected AddressInfo addr;
    protected String addrCode;
    @BindView(R.id.textTitle)
    public TextView textTitle;
    /**
     * onCreate returns right after setContentView, before binding views, when this is false.
     */
    protected boolean initialized = true;
    /**
     * Cleared after the first valid list reply. The association spinner listener uses it to tell
     * whether a list has been shown yet.
     */
    protected boolean listNotLoaded = true;
    /**
     * Set when a next-page request is sent and cleared when a next-page reply or a valid first page
     * arrives.
     */
    protected boolean loadingMore = false;
    /**
     * Set by buildAddrChips whenever addr has at least one label. requestList sends nothing while
     * it is false.
     */
    private boolean hasAddr = false;
    /**
     * 1 means the next list reply replaces the list; anything higher means it is appended.
     * handleApiResponse reads it when the reply arrives, not when the request was sent.
     */
    public int pageNo = 1;
    /**
     * Row position of the last favorite click, read back by toggleConcern when the save reply
     * arrives.
     */
    protected int itemPos = 0;
    /**
     * Total page count from the last valid first-page reply. Infinite scroll stops once pageNo
     * reaches it.
     */
    protected int maxPage = 1;
    /**
     * Read from the SHOW_QNA and SHOW_FAVOR extras. onCreate opens the matching search screen when
     * one of them is set.
     */
    protected boolean showQna = false;
    protected boolean showFavor = false;
    /**
     * Hidden before a request when apiMain's last parsed page was empty, and shown again after an
     * empty first page.
     */
    @BindView(R.id.textNoResult)
    public TextView textNoResult;

    /**
     * Last multiSelect value, carried into the AddressInfo objects that onReset and onResetAddr
     * build so that a reset keeps the building-level mode.
     */
    protected boolean addrFlag = false;

    /**
     * All three callbacks follow the same steps: go back to page 1, remember multiSelect, flush
     * pending fragment transactions, store the address and its code into apiMain, rebuild the
     * chips and reload. Only danjiPkId differs: it is emptied for area and single-apartment picks
     * and set to addr.apartNames for an apartment pick.
     */
    protected FragSelectAddrList.AddrSelectListener addrListener = new FragSelectAddrList.AddrSelectListener() {
        @Override
        public void onAddressSelected(AddressInfo addr, String level) {
            pageNo = 1;
            addrFlag = addr.multiSelect;

            getSupportFragmentManager().executePendingTransactions();
            AcvOfferPublicList.this.addr = addr;
            apiMain.ucode = addrCode = addr.code;
            apiMain.danjiPkId = "";
            DebugLog.logDebug("Tag", "api.Ucode " + apiMain.ucode);
            DebugLog.logDebug("Tag", "addrAndCode " + addr.subCode +
                    " / " + addr.dongCode);
            buildAddrChips();
            requestList();
        }

        @Override
        public void onSingleApartSelected(AddressInfo found, String level) {
            pageNo = 1;
            addrFlag = found.multiSelect;

            getSupportFragmentManager().executePendingTransactions();
            AcvOfferPublicList.this.addr = found;
            apiMain.ucode = addrCode = found.code;
            apiMain.danjiPkId = "";
            buildAddrChips();
            requestList();
        }

        @Override
        public void onApartSelected(AddressInfo addr, String level, ArrayList<ApiApartList.OptionItem> items, int pos) {
            pageNo = 1;
            addrFlag = addr.multiSelect;

            getSupportFragmentManager().executePendingTransactions();
            AcvOfferPublicList.this.addr = addr;
            apiMain.ucode = addrCode = addr.code;
            apiMain.danjiPkId = addr.apartNames;
            buildAddrChips();
            requestList();
        }
    };
    /**
     * Opens the search screen for concern offers with SHOW_MY_ADDR true. compactDates is set on
     * the shared adapter, and clearSearchFilters resets it when that screen returns.
     */
    public void openConcernList() {
        adapter.compactDates = true;
        closeDrawer();
        openSearchWithFlag("Concern", "관심 매물", true);
    }

    // 서버 응답 데이터를 목록에 추가한다.
    private void appendPage(String res) {
        if (checkResultValid(res) == false) {
            return;
        }
        ApiOfferPublicList api = new ApiOfferPublicList();
        api.parseJsonObject(res);
        int count = items.size();
        items.addAll(api.parseOffers());
        adapter.notifyItemRangeInserted(count, api.parseOffers().size());
        loadingMore = false;
    }

    // 서버에서 내려온 데이터 목록으로 다시 채운다.
    private void reloadItems(String res) {
        if (checkResultValid(res) == false) return;

        ApiOfferPublicList api = new ApiOfferPublicList();
        api.parseJsonObject(res);
        maxPage = api.getTotalPage();

        items.clear();
        items.addAll(api.parseOffers());

        adapter.notifyDataSetChanged();
        listNotLoaded = false;
        loading = false;
    }

    // 전체 버튼
    @OnClick
    @Optional
    public void onAll() {
        showAllTabs();
        closeDrawer();

        btnAll.setVisibility(View.GONE);

        // An empty joinKind requests the plain list, without a tab filter.
        apiMain.joinKind = "";
        pageNo = 1;

        textTitle.setText("공동매물");
        adapter.compactDates = false;
        requestList();
    }

    /**
     * Sends a concern save or delete for one offer: SaveDeleteSW is 1 to save and 0 to delete. The
     * reply is routed to toggleConcern. If building the JSON throws, the trace is printed and no
     * request is sent.
     */
    public void setConcern(boolean setFavor, int articleKey) {
        JSONObject args = new JSONObject();
        try {
            args.put("MainID", getMainId());
            args.put("SaveDeleteSW", setFavor ? 1 : 0);
            args.put("DeviceID", App.getMacAddress());
            args.put("IsSub", App.subFlag);

            args.put("ArticleAll_PK_ID", articleKey);
            args.put("Type", "A");

            requestApi("/MyArticle/appIsConcernSave.php", args);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void enableDealButtons() {
        textDeal.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
    }

    // 관심
    @OnClick
    @Optional
    public void onConcern(TextView btn) {
        closeDrawer();

        openSearchWithFlag("Concern", btn.getText().toString(), false);
    }
    /**
     * Writes joinKind into apiMain itself before serializing it, so the tab choice stays on the
     * main filter until clearSearchFilters runs on request code 12. ESTATE_ID carries count, the
     * pkId of the selected article option.
     */
    private void openSearchWithFlag(String search, String title, boolean flag) {
        apiMain.joinKind = search;
        Bundle bundle = new Bundle();
        bundle.putSerializable("API", apiMain);
        bundle.putString("TITLE", title);
        bundle.putString("TYPE_NAME", spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        bundle.putSerializable("ADDR", addr);
        bundle.putBoolean("SHOW_MY_ADDR", flag);
        startActivityForResultWithBundle(AcvOfferPublicListSearch.class, 12, bundle);
    }
    /**
     * Same bundle as openSearchWithFlag, but built from the given api instead of apiMain and
     * without a SHOW_MY_ADDR extra.
     */
    private void openSearchWithApi(String search, String title, ApiOfferPublicList api) {
        api.joinKind = search;
        Bundle bundle = new Bundle();
        bundle.putSerializable("API", api);
        bundle.putString("TITLE", title);
        bundle.putString("TYPE_NAME", spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        bundle.putSerializable("ADDR", addr);
        startActivityForResultWithBundle(AcvOfferPublicListSearch.class, 12, bundle);
    }
    /**
     * Used by onCreate for the SHOW_QNA extra. The click version below takes its title from the
     * button text instead.
     */
    public void onQna() {
        adapter.compactDates = true;
        closeDrawer();

        openSearchWithFlag("Reply", "문의 보낸 매물", false);
    }
    @OnClick
    @Optional
    public void onQna(ItemDrawerCount btn) {
        adapter.compactDates = true;
        closeDrawer();

        openSearchWithFlag("Reply", btn.getText().toString(), false);
    }

    // 급한 매물
    @OnClick
    @Optional
    public void onUrgent(TextView btn) {
        closeDrawer();
        openSearchWithFlag("Sales", btn.getText().toString(), true);
    }

    // 추천
    @OnClick
    @Optional
    public void onRecommend(TextView btn) {
        closeDrawer();

        openSearchWithFlag("Recommend", btn.getText().toString(), true);
    }

    // 다시 검색
    @OnClick
    @Optional
    public void onReset() {
        // Association position 0 means no association filter, as the association listener maps it.
        spinnerAssociation.setSelection(0);
        // While loading is true, the article-type listener skips its own requestList, so the
        // spinner changes below do not each send a request.
        loading = true;
        pageNo = 1;

        // Without a logged-in user, it returns after the toast with loading left true and nothing
        // requested.
        if (App.currentUser == null) {
            Toast.makeText(this, "로그인 정보가 초기화되었습니다. 앱을 종료 후 다시 로그인 해 주세요",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        apiMain.ucode = App.currentUser.ucodeShort;
        apiMain.danjiPkId = "";

        // Rebuilds the address from the saved defaults. multiSelect comes from addrFlag, and
        // labels are refreshed before the chips are rebuilt.
        addr = new AddressInfo(AppPreferences.getDefUcode(this),
                AppPreferences.getDefSidoCode(this),
                AppPreferences.getDefGugunCode(this),
                AppPreferences.getDefBdongCode(this),
                AppPreferences.getDefDongCode(this),
                AppPreferences.getDefSido(this),
                AppPreferences.getDefGugun(this),
                AppPreferences.getDefBdong(this),
                AppPreferences.getDefDong(this));
        addr.multiSelect = addrFlag;
        addr.refreshLabels();
        buildAddrChips();

        // The default estate value is selected first, and index 0 is used when it is empty or
        // zero. The index of the default estate list option is then selected, and that option
        // becomes apiMain.articleType.
        String type = AppPreferences.getDefaultEstate(this);
        ViewUtils.selectToolbarByValue(spinnerArticleType, type);
        apiMain.articleTypeB = "";
        if (App.isEmptyOrZero(type)) spinnerArticleType.setSelection(0);

        int pos = CodeTable.indexOfOption(AppPreferences.getDefaultEstateList(this));
        ViewUtils.selectToolbarIndex(spinnerArticleType, pos);
        apiMain.articleType = articleType = AppPreferences.getDefaultEstateList(this);

        apiMain.salePrice1 = "";
        apiMain.salePrice2 = "";
        apiMain.loanPrice1 = "";
        apiMain.loanPrice2 = "";
        apiMain.depositPrice1 = "";
        apiMain.depositPrice2 = "";
        apiMain.monthRentPrice1 = "";
        apiMain.monthRentPrice2 = "";
        apiMain.area1 = "";
        apiMain.area2 = "";
        apiMain.roomCount = "";

        // movingPossibleDayType is reset to "0", while the other filter fields are reset to empty strings.
        apiMain.movingPossibleDayType = "0";
        apiMain.movingPossibleDay = "";

        apiMain.regDate = "";
        apiMain.concernMemo = "";

        apiMain.agencyName = "";
        apiMain.content = "";

        // Posting defers requestList to a later pass of the main thread's message queue instead of
        // running it inside this click handler.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestList();
            }
        });
    }

    /**
     * Resets the address to the user's own region. The placeholder labels "법정동" and "행정동" are the
     * texts that chip clicks in buildAddrChips map to levels 2 and 3. If refreshLabels yields no
     * labels, buildAddrChips clears hasAddr and requestList then sends nothing.
     */
    @OnClick
    public void onResetAddr() {
        pageNo = 1;

        if (App.currentUser == null) return;

        apiMain.ucode = App.currentUser.ucodeShort;
        apiMain.danjiPkId = "";

        if (App.isNotBlankOrZero(apiMain.ucode)) {
            addr = new AddressInfo(App.currentUser.ucodeShort,
                    App.currentUser.ucodeRegion,
                    App.currentUser.ucodeDistrict,
                    "",
                    "",
                    App.currentUser.siDo,
                    App.currentUser.guGun,
                    "법정동",
                    "행정동");
        } else {
            addr = new AddressInfo("","","","","","","","","");
        }
        addr.multiSelect = addrFlag;

        addr.refreshLabels();
        buildAddrChips();

        requestList();
    }

    @OnClick
    @Optional
    public void onSearch() {
        DebugLog.logDebug("Tag", "search");
        closeDrawer();

        // Shows the search fragment in loFrag on the back stack. Its result goes to the search
        // screen with an empty joinKind and title, and apiMain is left unchanged.
        searchFrag = FragOfferPublicSearch.newInstance(this);
        searchFrag.setSearchListener(new FragOfferPublicSearch.OnSearchListener() {
            @Override
            public void onSearch(ApiOfferPublicList api) {
                pageNo = 1;
                searchApi = api;
                getSupportFragmentManager().executePendingTransactions();

                openSearchWithApi("", "", api);
            }
        });

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        trx.replace(R.id.loFrag, searchFrag);
        trx.addToBackStack("");
        trx.commit();
    }

    // 관심 매물 좋아요 토글
    protected void toggleConcern(String res) {
        if (checkResultValid(res) == false) return;

        // Relies on itemPos saved in onFavoriteClick. concern flips between 0 and 1 on a valid reply.
        items.get(itemPos).concern = items.get(itemPos).concern > 0 ? 0 : 1;
        // Only the toggled row is rebound.
        adapter.notifyItemChanged(itemPos);
    }

    /**
     * Clears the tab and the price, area, room and moving-day filters. Unlike onReset, it leaves
     * movingPossibleDayType, regDate, memo, agency, content, address and article type as they are.
     */
    private void clearSearchFilters() {
        apiMain.joinKind = "";
        apiMain.salePrice1 = "";
        apiMain.salePrice2 = "";
        apiMain.loanPrice1 = "";
        apiMain.loanPrice2 = "";
        apiMain.depositPrice1 = "";
        apiMain.depositPrice2 = "";
        apiMain.area1 = "";
        apiMain.area2 = "";
        apiMain.monthRentPrice1 = "";
        apiMain.monthRentPrice2 = "";
        apiMain.roomCount = "";
        apiMain.movingPossibleDay = "";
        adapter.compactDates = false;
    }
    private void showAllTabs() {
        btnAll.setVisibility(View.VISIBLE);
        btnRecommend.setVisibility(View.VISIBLE);
        btnUrgent.setVisibility(View.VISIBLE);
        btnConcern.setVisibility(View.VISIBLE);
        btnQna.setVisibility(View.VISIBLE);
    }
    /**
     * Makes one chip per non-blank label, using the label index as the chip's level. Index 3 is
     * skipped in multiSelect mode and index 4 is marked selected. Example: labels sido, gugun,
     * "법정동", "행정동" with multiSelect give chips 0 to 2; no chip is selected, so a "건물" chip at
     * level 4 is added. hasAddr becomes true even if every label was blank.
     */
    private void buildAddrChips() {
        loAddr.removeAllViewsInLayout();
        textAddr.setVisibility(View.INVISIBLE);
        if (addr.labels.size() > 0) {
            for (int i = 0; i < addr.labels.size(); i++) {
                String label = addr.labels.get(i);
                if (App.isNotBlankOrZero(label) == false) continue;
                if (i == 3 && addr.multiSelect) continue;

                ItemFindAddr item = new ItemFindAddr(this, i, label);
                if (i == 4) item.selected = true;
                item.setOnClickListener(view -> {
                    // The chip's level is overridden by placeholder text: "행정동" opens level 3 and
                    // "법정동" opens level 2.
                    int pos = item.position;
                    if (item.getText().contains("행정동")) pos = 3;
                    else if (item.getText().contains("법정동")) pos = 2;

                    addrFrag = FragSelectAddrList.newInstance(this, addr, pos);
                    addrFrag.setListener(addrListener);

                    FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                    trx.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                    trx.replace(R.id.loFrag, addrFrag);
                    trx.addToBackStack("");
                    trx.commit();
                });
                loAddr.addView(item);
            }
            if (addr.multiSelect && App.isEmptyOrZero(addr.articleOption)) {
                // hasRegionChip scans the chips already added to loAddr, so it must run after the
                // label loop.
                if (hasRegionChip() == false) {
                    ItemFindAddr item = new ItemFindAddr(this, 4, "건물");
                    item.selected = true;
                    item.setOnClickListener(view -> {
                        addrFrag = FragSelectAddrList.newInstance(this, addr, 4);
                        addrFrag.setListener(addrListener);

                        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                        trx.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                        trx.replace(R.id.loFrag, addrFrag);
                        trx.addToBackStack("");
                        trx.commit();
                    });
                    loAddr.addView(item);
                }
            }
            hasAddr = true;
        } else {
            textAddr.setText("지역을 검색하려면 클릭해 주세요");
            textAddr.setVisibility(View.VISIBLE);
            hasAddr = false;
        }
    }
    // 지역 버튼 중 '건물' 또는 선택 표시된 버튼이 있는지 확인
    private boolean hasRegionChip() {
        boolean found = false;
        for (int i=0; i<loAddr.getChildCount(); i++) {
            View child = loAddr.getChildAt(i);
            if (child instanceof ItemFindAddr == false) continue;
            ItemFindAddr item = (ItemFindAddr)child;
            if (item.getText().equals("건물") || item.selected) {
                found = true;
                break;
            }
        }
        return found;
    }
    // 매물 종류 드롭다운 목록 채우기.
    private void loadArticleTypes() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList<ArticleTypeData.ArticleOption> items = CodeTable.optionItems;

        if (items == null) {
            Toast.makeText(this, "매물 종류 정보를 가져오지 못했습니다. 앱을 종료 후 다시 실행해 보세요", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        for (ArticleTypeData.ArticleOption item : items) {
            list.add(item.optionString);
        }
        spinnerArticleType.setData(list);
    }
    private void readIntentExtras() {
        // Read before onLoginReady runs in onCreate, and onLoginReady replaces apiMain.ucode with
        // ucodeShort whenever a user exists.
        launchedFromMain = getIntent().getBooleanExtra("FROM_PUSH", false);
        showQna = getIntent().getBooleanExtra("SHOW_QNA", false);
        showFavor = getIntent().getBooleanExtra("SHOW_FAVOR", false);

        getIntent().getBooleanExtra("PINNED", false);

        if (App.currentUser != null) {
            apiMain.ucode = App.currentUser.ucode3;
        }
    }
    private void setupList() {
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped right away, and onListLoaded stops it again
                // when the reply arrives.
                pageNo = 1;
                requestList();
                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiOfferPublicList.Adapter.OfferListTouchListener(this));
        adapter = new ApiOfferPublicList.Adapter(this, items);

        adapter.setListener(new ApiOfferPublicList.Adapter.OfferPublicItemListener() {
            @Override
            public void onFavoriteClick(ApiOfferPublicList.OfferItem item, int pos) {
                // Saved for toggleConcern, which flips this row's concern when the save reply
                // comes back.
                itemPos = pos;
                // A concern of 0 or below saves the concern (SaveDeleteSW 1). A positive concern
                // deletes it.
                setConcern(item.concern <= 0, item.pkId);
            }

            @Override
            public void onItemClick(ApiOfferPublicList.OfferItem item, int pos) {
                // Request code 17 returns POS, FAVOR and optionally MEMO, which onActivityResult
                // writes back into that row.
                disarmExitTimer();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putString("ADDR", item.address);
                bundle.putInt("POS", pos);
                // 문의 보낸 매물 목록이면 채팅 목록으로, 아니면 상세 화면으로 이동한다.
                if (apiMain.joinKind.equals("Reply")) {
                    startActivityForResultWithBundle(AcvOfferPublicQnaChatList.class, 20, bundle);
                } else {
                    startActivityForResultWithBundle(AcvOfferPublicDetail.class, 17, bundle);
                }
            }
        });

        list.setAdapter(adapter);

        // 목록을 끝까지 스크롤 하면 pull to infinite를 구동한다.
        // 가져오지 못한 데이터가 남아있다면 가져온다.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // vc is the number of laid-out rows, tc the adapter count, and fv the last visible
                // position. Example: tc 20, vc 6, fv 5 gives 11 >= 10, so if pageNo 1 is below
                // maxPage 3 and no page is pending, page 2 is requested. Lists with fewer than 20
                // rows never page.
                int vc = recyclerView.getLayoutManager().getChildCount();
                int tc = recyclerView.getLayoutManager().getItemCount();
                int fv = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                if (vc + fv >= tc - 10 && fv >= 0 && tc >= 20
                        && pageNo < maxPage && loadingMore == false) {
                    // pageNo is raised before the request so the response goes to onMoreLoaded.
                    // loadingMore stays true until a reply arrives.
                    pageNo++;
                    requestList();
                    loadingMore = true;
                }
            }
        });
        adapter.notifyDataSetChanged();
    }
    /**
     * count holds the pkId of the selected article option, set by the article-type listener. A
     * fixed set of those ids turns on the building-level address mode.
     */
    private boolean isSpecialEstate() {
        return count == 972 || count == 983 || count == 985 || count == 578 ||
                count == 577 || count == 116 || count == 118 || count == 117 ||
                count == 579;
    }
    // 목록 새로고침. spinnerArticleType 에서 전달할 때도 콜.
    private void requestList() {
        if (hasAddr == false) return;

        // The progress dialog is shown only for first-page requests.
        if (pageNo == 1) progressDialog.show();
        if (apiMain.parseOffers().size() == 0) {
            textNoResult.setVisibility(View.GONE);
        }
        requestApi("/PublicItem/appPublicItemList.php", apiMain.buildOfferParams(this));
    }
    // 처음 요청 콜백. 새로 목록을 채워준다.
    private void onListLoaded(String res) {
        loSwipe.setRefreshing(false);

        if (checkResultValid(res)) {
            // Parses into apiMain itself, so apiMain.parseOffers() afterwards holds this page only,
            // not the whole list.
            apiMain.parseJsonObject(res);
            maxPage = apiMain.getTotalPage();
            items.clear();
            items.addAll(apiMain.parseOffers());

            if (apiMain.parseOffers().size() == 0) {
                textNoResult.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            listNotLoaded = false;
            loading = false;
            loadingMore = false;

            list.scrollToPosition(0);
        }
        armExitTimer();
    }

    // 다음 페이지 로드 콜백.
    private void onMoreLoaded(String res) {
        if (checkResultValid(res) == false) {
            loadingMore = false;
            pageNo--;
            return;
        }

        apiMain.parseJsonObject(res);
        int count = items.size();
        items.addAll(apiMain.parseOffers());
        adapter.notifyItemRangeInserted(count, apiMain.parseOffers().size());
        loadingMore = false;
    }

    // API 콜백 처리 시작.
    @Override
    protected void handleApiResponse(String res, String apiName) {
        super.handleApiResponse(res, apiName);
        switch(apiName) {
            case "/MyArticle/appIsConcernSave.php":
                toggleConcern(res);
                break;

            case "/PublicItem/appPublicItemList.php":
                if (pageNo == 1) {
                    onListLoaded(res);
                } else {
                    onMoreLoaded(res);
                }
                break;

            case "/Public/appArticleOption.php":
                ArticleTypeData data = new ArticleTypeData();
                data.parseJsonObject(res);
                CodeTable.articleTypes = data.getArticleTypeB();
                CodeTable.optionItems = data.getArticleTypes();

                loadArticleTypes();
                break;

            case "/Alrim/AppAlrimSendReplyList.php":
                if (pageNo == 1) {
                    reloadItems(res);
                } else {
                    appendPage(res);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        switch (req) {
            case 12:
                // 검색 화면에서 돌아오면 검색 조건을 비운다.
                clearSearchFilters();
                break;
            case 17:
                if (res == RESULT_OK) {
                    // A missing POS returns before armExitTimer runs. FAVOR defaults to 0, which
                    // clears the row's concern.
                    int pos = data.getIntExtra("POS", -1);
                    if (pos < 0) return;

                    if (data.hasExtra("MEMO")) {
                        items.get(pos).memo = data.getStringExtra("MEMO");
                    }
                    items.get(pos).concern = data.getIntExtra("FAVOR", 0);
                    adapter.notifyItemChanged(pos);
                }
                armExitTimer();
                break;
            // Returning with request code 19 reloads using the current pageNo.
            case 19:
                requestList();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound, intent extras read, the spinner filled, listeners and
        // the default address set, and then the list and adapter created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_offer_public_list);
        if (!initialized) return;

        ButterKnife.bind(this);
        btnBotPublic.setEnabled(false);

        readIntentExtras();
        loadArticleTypes();
        onLoginReady();
        setupBottomSheet();
        setupList();

        // Must run after setupList, because onQna and openConcernList set adapter.compactDates and
        // the adapter is created there.
        if (showQna) {
            onQna();
        } else if (showFavor) {
            openConcernList();
        }
        // Default trade class for later requests. onDeal replaces it with the pressed button's
        // text.
        apiMain.tradeClass = "매매";
    }

    @Override
    protected void handleNoticeResponse(String res) {
        try {
            if (checkResultValid(res)) {
                // Exceptions here are swallowed so that the base handler below always runs.
                btnQna.setCount(noticeStore.articleSCount);
            }
        } catch (Exception e) { }
        super.handleNoticeResponse(res);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestPushCount();
        // When exitArmed is set, it is disarmed, the app bar is expanded if present, and the first
        // page is reloaded.
        if (exitArmed) {
            disarmExitTimer();
            if (appBar != null) appBar.setExpanded(true);
            pageNo = 1;
            requestList();
        }
    }


    @OnClick
    public void onAddr() {
        // Opens the address selector at level 0 with the current address.
        addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "", addr, 0);
        addrFrag.setListener(addrListener);

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        trx.replace(R.id.loFrag, addrFrag);
        trx.addToBackStack("");
        trx.commit();
    }

    @OnClick
    public void onDeal(TextView btn) {
        enableDealButtons();
        pageNo = 1;

        apiMain.tradeClass = btn.getText().toString();
        btn.setEnabled(false);
        requestList();
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();
        spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Resets the sub-type, then takes articleType from the selected option. count
                // becomes the pkId of the last option with that articleType, since the loop does
                // not break. A non-numeric pkId makes parseInt throw.
                articleTypeB = "";
                apiMain.articleTypeB = "";
                apiMain.articleType = articleType = CodeTable.optionItems.get(position).articleType;
                for (ArticleTypeData.ArticleOption opt : CodeTable.optionItems) {
                    if (opt.articleType.equals(apiMain.articleType)) {
                        count = Integer.parseInt(opt.pkId);
                    }
                }
                // 특정 매물 종류면 '건물' 지역 선택을 켠다.
                addrFlag = addr.multiSelect = isSpecialEstate();
                addr.refreshLabels();
                buildAddrChips();
                pageNo = 1;
                if (loading == false) requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerAssociation.setData(CodeTable.associationNames());
        spinnerAssociation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Equivalent to loading || !listNotLoaded: the request is skipped only when no
                // list has been shown and nothing is loading. Position 0 clears the filter, and
                // position n uses associations entry n - 1.
                if (listNotLoaded == false && loading == false ||
                    loading == true) {
                    pageNo = 1;
                    apiMain.association = position == 0 ? "" :
                            CodeTable.associations.get(position - 1).pkId;
                    requestList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (App.currentUser != null) {
            apiMain.ucode = App.currentUser.ucodeShort;
        }

        // Same default as onResetAddr, but multiSelect and refreshLabels are left to the
        // article-type listener, which sets them and builds the chips.
        addr = App.currentUser != null && App.isNotBlankOrZero(App.currentUser.ucodeShort) ?
                new AddressInfo(App.currentUser.ucodeShort,
                        App.currentUser.ucodeRegion,
                        App.currentUser.ucodeDistrict,
                        "",
                        "",
                        App.currentUser.siDo,
                        App.currentUser.guGun,
                        "법정동",
                        "행정동") :
                new AddressInfo("","","","","","","","","");

        // Applies the saved default article option to the spinner and to apiMain, the same way
        // onReset does.
        int pos = CodeTable.indexOfOption(AppPreferences.getDefaultEstateList(this));
        ViewUtils.selectToolbarIndex(spinnerArticleType, pos);

        apiMain.articleType = articleType = AppPreferences.getDefaultEstateList(this);
    }


}
