/*
 * Shows the user's own listings as a paged, filterable list behind a navigation drawer. Filter
 * controls (visibility checkboxes, deal texts, spinners, address chips) write into listRequest,
 * set pageNo back to 1 and call loadList, which posts listRequest to the article endpoint.
 * handleApiResponse then sends the reply to onListResponse or onMoreResponse according to the
 * current pageNo. Scrolling near the end raises pageNo and requests the next page, which is
 * appended to the articles list that the adapter renders. Star taps send a concern toggle and flip
 * the tapped row once the server accepts it, and results from child screens return through
 * onActivityResult.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragOfferMineSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.widget.BtnMenuWithCount;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemDrawerCount;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen listing the user's own listings. Filters for this list live in listRequest. Sidebar
 * categories and the search overlay instead open AcvOfferMineListSearch with searchRequest
 * (request code 11). Paging uses pageNo against totalPages, the total page count from the last page-1
 * response.
 */
public class AcvOfferMineList extends AcvBaseDrawer
{
    /**
     * Pull-to-refresh reloads page 1. The refresh spinner is stopped in the refresh callback and
     * again when a page-1 reply arrives.
     */
    @BindView(R.id.loSwipe) public SwipeRefreshLayout loSwipe;

    @BindView(R.id.spinnerArticleType) public EasySpinnerToolbar spinnerArticleType;
    @BindView(R.id.spinnerState)  public EasySpinnerToolbar spinnerState;
    @BindView(R.id.spinnerOrderType) public EasySpinnerToolbar spinnerOrderType;
    /**
     * textDeal, textDealAll, textDeposit and textMonthly work as a single-choice group. onDeal
     * re-enables all four through enableDealFilters and then disables the tapped one to mark it as
     * chosen. onReset leaves textDealAll disabled as the default.
     */
    @BindView(R.id.textDeal) public TextView textDeal;
    @BindView(R.id.textDealAll) public TextView textDealAll;
    @BindView(R.id.textDeposit) public TextView textDeposit;
    @BindView(R.id.textMonthly) public TextView textMonthly;

    /**
     * Together the two boxes encode listRequest.isPrivacy: both checked gives "", public only
     * gives "0" and private only gives "1". onLoginReady checks both, and onCheckPublic never lets
     * both end up unchecked.
     */
    @BindView(R.id.checkPrivate) public CheckBox checkPrivate;
    @BindView(R.id.checkPublic) public CheckBox checkPublic;

    @BindView(R.id.btnMore) public BtnMenuWithCount btnMore;

    /**
     * Sidebar category entries. showAll makes every one visible, and onAll then hides btnAll again
     * because the full list is already showing.
     */
    @BindView(R.id.btnAll) public TextView btnAll;
    @BindView(R.id.btnRecommend) public TextView btnRecommend;
    @BindView(R.id.btnUrgent) public TextView btnUrgent;
    @BindView(R.id.btnConcern) public TextView btnConcern;
    @BindView(R.id.btnEnd) public TextView btnEnd;
    @BindView(R.id.btnPrivate) public TextView btnPrivate;
    @BindView(R.id.btnQna) public ItemDrawerCount btnQna;
    @BindView(R.id.textTitle) public TextView textTitle;

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.loAddr) public LinearLayout loAddr;
    @BindView(R.id.textAddr) public TextView textAddr;
    @BindView(R.id.textNoResult) public TextView textNoResult;

    /**
     * Built in setupList. onQna, onAll and the search-result branch of onActivityResult set its
     * useShortDate flag, so setupList must run before any of them.
     */
    protected ApiOfferMineList.Adapter listAdapter;

    /**
     * 검색화면
     */
    protected FragOfferMineSearch searchFrag;

    /**
     * 주소 검색 프래그먼트
     */
    protected FragSelectAddrList addrFrag;

    // 선택된 주소
    private AddressInfo addrFilter;

    // 매물 종류 스피너에 표시된 목록
    private List<ArticleTypeData.ArticleOption> shownTypes;

    /**
     * Receives the pick from the address fragment. Each callback returns to page 1, pops the
     * fragment, stores the pick in addrFilter and copies its code into listRequest.ucode. Each one
     * also clears the danji, dong and ho search texts, redraws the chips and reloads. Only
     * onApartSelected keeps a complex filter, by copying apartNames into danjiPkId; the other two
     * callbacks clear danjiPkId.
     */
    protected FragSelectAddrList.AddrSelectListener addrSelectListener = new FragSelectAddrList.AddrSelectListener()
    {
        @Override public void onAddressSelected(AddressInfo addr, String addrStr)
        {
            pageNo = 1;

            // 목록 요청시 적용할 정보
            listRequest.danjiPkId = "";

            getSupportFragmentManager().popBackStack();


            addrFilter = addr;
            listRequest.ucode = addrFilter.code;
            listRequest.searchDanji = "";
            listRequest.searchDong = "";
            listRequest.searchHo = "";

            // The chips are rebuilt from addrFilter, so this call has to follow the assignment
            // above.
            refreshAddrChips();
            loadList();
        }

        @Override public void onSingleApartSelected(AddressInfo addrInfo, String addr)
        {
            pageNo = 1;
            getSupportFragmentManager().popBackStack();


            addrFilter = addrInfo;

            listRequest.ucode = addrFilter.code;
            listRequest.danjiPkId = "";

            refreshAddrChips();

            listRequest.searchDanji = "";
            listRequest.searchDong = "";
            listRequest.searchHo = "";
            loadList();
        }

        @Override public void onApartSelected(AddressInfo addressInfo, String addr, ArrayList<ApiApartList.OptionItem> apartItems, int position)
        {
            pageNo = 1;
            getSupportFragmentManager().popBackStack();

            addrFilter = addressInfo;
            listRequest.ucode = addrFilter.code;
            listRequest.danjiPkId = addrFilter.apartNames;

            listRequest.searchDanji = "";
            listRequest.searchDong = "";
            listRequest.searchHo = "";

            refreshAddrChips();
            loadList();
        }
    };

    /**
     * Rows shown by listAdapter. The same list object is handed to the adapter in setupList. It is
     * only cleared and appended in place and never reassigned, so every change must be followed by
     * an adapter notification.
     */
    protected ArrayList<ApiOfferMineList.OfferItem> articles = new ArrayList<>();

    /**
     * listRequest drives this screen's own list and keeps its filters between loads. searchRequest
     * is replaced by the search overlay's result and otherwise reused. A sidebar category opened
     * later therefore still carries the overlay's last criteria, with only joinKind overwritten.
     */
    public ApiOfferMineList listRequest = new ApiOfferMineList();
    public ApiOfferMineList searchRequest = new ApiOfferMineList();

    /**
     * Page of the request in flight or last loaded. handleApiResponse reads it when a list reply
     * arrives to choose between replacing and appending, so it must still hold the requested page
     * at that moment. Every filter change sets it back to 1 before loading.
     */
    public int pageNo = 1;

    /**
     * Total page count from the last page-1 response; paging stops once pageNo reaches it.
     */
    protected int totalPages = 1;

    /**
     * Row index whose star was tapped. onConcernSaved flips that row when the reply comes back, so
     * it must still point at the same row by then.
     */
    protected int clickedPos = 0;

    protected boolean loadingMore = false;

    /**
     * Filled from the launching intent by readIntentFlags. onCreate opens at most one of these
     * views, checking QnA first, then expired, then concern.
     */
    protected boolean showQnaExtra = false;
    protected boolean showExpireExtra = false;
    protected boolean showConcernExtra = false;

    // 첫번째 로딩인가
    protected boolean firstLoad = true;

    // false면 이 화면의 초기화와 응답 처리를 건너뜀
    protected boolean initialized = true;

    ////////////////////////////////////////////////////////////////////////////
    ///////// Overrides
    ////////////////////////////////////////////////////////////////////////////

    @Override protected void onCreate(Bundle s)
    {
        super.onCreate(s);

        setContentView(R.layout.acv_offer_mine_list);
        // When initialized is false, only the layout is set. Binding, setup and every later
        // callback that checks the flag are skipped.
        if (!initialized) return;

        // ButterKnife 초기화
        ButterKnife.bind(this);

        btnBotMine.setEnabled(false);

        // 초기화
        readIntentFlags();

        // 로그인후 처리
        onLoginReady();

        setupBottomSheet();

        // setupList creates listAdapter, so it must run before the intent-driven views below,
        // which set listAdapter.useShortDate. onLoginReady, called above, needs the views bound by
        // ButterKnife.
        setupList();

        // 메인에서 넘어온 인텐트 값 처리
        if (showQnaExtra) onQna();
        else if (showExpireExtra) onExpire();
        else if (showConcernExtra) showConcernList();
    }


    @Override protected void onResume()
    {
        super.onResume();

        if (!initialized) return;

        requestPushCount();

        // 다시 새로고침
        if (exitArmed)
        {
            // Runs only when exitArmed is set on return to the screen. armExitTimer is called
            // after each page-1 reply and when a code-8 screen closes without RESULT_OK. The timer
            // is disarmed first, then the app bar is expanded and page 1 is reloaded.
            disarmExitTimer();

            if (appBar != null) appBar.setExpanded(true);

            pageNo = 1;
            loadList();
        }
    }


    @Override protected void handleApiResponse(String result, String path)
    {
        super.handleApiResponse(result, path);

        if (!initialized) return;

        switch (path)
        {
            case "/MyArticle/appGetArticleAll.php":
                {
                    // pageNo is read when the reply arrives: page 1 replaces the list and any
                    // higher page is appended. Example: the scroll listener raises pageNo to 3
                    // before requesting, so that reply goes to onMoreResponse.
                    if (pageNo == 1) onListResponse(result);
                    else onMoreResponse(result);
                }
                break;

            case "/MyArticle/appIsConcernSave.php":
                {
                    onConcernSaved(result);
                }
                break;

            // 매물 종류
            case "/Public/appArticleOption.php":
                {
                    setArticleTypes(result);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int req, int res, Intent data)
    {
        super.onActivityResult(req, res, data);

        switch (req)
        {
            // 등록/상세 화면 결과
            case 8:
                {
                    // Code 8 serves both the registration screen (onNew) and the detail screen
                    // opened from a row. RESULT_OK reloads page 1 at once; any other result only
                    // calls armExitTimer.
                    if (res == RESULT_OK)
                    {
                        pageNo = 1;
                        loadList();
                    }
                    else armExitTimer();
                }
                break;

            // 검색 화면에서 돌아옴
            case 11:
                {
                    // Returning from the search screen turns full dates back on, undoing the
                    // short-date mode that onQna sets before launching it, and clears
                    // listRequest.joinKind. No reload is made here.
                    listAdapter.useShortDate = false;
                    listRequest.joinKind = "";
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onBackPressed()
    {
        // Closes the end-side drawer first, then any overlay fragment, and leaves the screen only
        // when neither is open. Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry
        // named "" is removed itself and not just the entries above it. The address and search
        // fragments are all pushed under that name.
        if (loParent.isDrawerOpen(Gravity.END)) loParent.closeDrawer(Gravity.END);
        else if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack("", 1);
        else super.onBackPressed();
    }


    ////////////////////////////////////////////////////////////////////////////
    ///////// User Actions
    ////////////////////////////////////////////////////////////////////////////

    @OnClick @Optional public void onNew()
    {
        // Request code 8 sends the result to the reload-or-arm branch in onActivityResult.
        App.startActivityForResult(this, AcvOfferMineReg.class, 8);
    }

    @OnClick @Optional public void onAll()
    {
        // Returns to the unfiltered category. Every sidebar entry is made visible and then btnAll
        // is hidden. joinKind is cleared, full dates are restored and page 1 is reloaded under the
        // default title.
        showAll();

        closeDrawer();
        btnAll.setVisibility(View.GONE);

        listRequest.joinKind = "";
        pageNo = 1;
        listAdapter.useShortDate = false;

        // 타이틀 바꾸고
        textTitle.setText("자기매물");

        // 목록 요청
        loadList();
    }

    /**
     * Sidebar category taps do not filter this list. Each one closes the drawer and opens the
     * search screen with its own joinKind value, titled with the tapped entry's text.
     */
    @OnClick @Optional public void onConcern(TextView menu)
    {
        closeDrawer();
        startSearchActivity("Concern", menu.getText().toString());
    }


    /**
     * 관심 매물 목록 보기
     */
    public void showConcernList()
    {
        closeDrawer();
        // Used when the launching intent asks for the concern list. It sends the same joinKind as
        // onConcern but with a fixed title.
        startSearchActivity("Concern", "관심 매물");
    }


    @OnClick @Optional public void onPrivate(TextView menu)
    {
        closeDrawer();
        startSearchActivity("Private", menu.getText().toString());
    }


    @OnClick @Optional public void onEnd(TextView menu)
    {
        closeDrawer();
        startSearchActivity("End", menu.getText().toString());
    }


    /** 기간만료 매물 보기 */
    @OnClick @Optional public void onExpire()
    {
        closeDrawer();
        // Also called from onCreate when SHOW_EXPIRE is set, with joinKind ArticleEnd.
        startSearchActivity("ArticleEnd", "만기일도래 매물");
    }


    /** 문의 받은 매물 보기 */
    @OnClick @Optional public void onQna(ItemDrawerCount btnQna)
    {
        closeDrawer();
        // Short dates are switched on for the QnA list before launch, and onActivityResult code 11
        // switches them off again.
        listAdapter.useShortDate = true;
        startSearchActivity("Reply", btnQna.getText());
    }




    /**
     * Intent-driven variant of the QnA entry, used by onCreate when SHOW_QNA is set. It takes no
     * view and uses a fixed title.
     */
    public void onQna()
    {
        closeDrawer();
        listAdapter.useShortDate = true;
        startSearchActivity("Reply", "문의 받은 매물");
    }

    @OnClick @Optional public void onRecommend(TextView menu)
    {
        closeDrawer();
        startSearchActivity("Recommend", menu.getText().toString());
    }

    @OnClick @Optional public void onUrgent(TextView menu)
    {
        closeDrawer();
        // The urgent entry sends joinKind Sales.
        startSearchActivity("Sales", menu.getText().toString());
    }



    @OnClick
    @Optional
    public void onCheckPublic(CheckBox check)
    {
        // The tapped box has already toggled when this runs. If the other box is off, the tapped
        // one is forced back on, so at least one box stays checked. Example: with both checked,
        // unchecking public leaves private on, so the else branch sets isPrivacy to "1".
        // Unchecking private next finds public off, so private is re-checked and isPrivacy stays
        // "1".
        switch (check.getId())
        {
            // 공개 처리
            case R.id.checkPublic:
                {
                    if (checkPrivate.isChecked() == false)
                    {
                        checkPublic.setChecked(true);
                        listRequest.isPrivacy = "0";
                    }
                    else
                    {
                        // 모두 선택시 빈문자
                        if (checkPublic.isChecked()) listRequest.isPrivacy = "";
                        else listRequest.isPrivacy = "1";
                    }
                }
                break;

            // 비공개 처리
            case R.id.checkPrivate:
                {
                    if (checkPublic.isChecked() == false)
                    {
                        checkPrivate.setChecked(true);
                        listRequest.isPrivacy = "1";
                    }
                    else
                    {
                        // 모두 선택시 빈문자
                        if (checkPrivate.isChecked()) listRequest.isPrivacy = "";
                        else listRequest.isPrivacy = "0";
                    }
                }
                break;
        }

        // Every tap reloads page 1, even when the forced re-check left the filter unchanged.
        pageNo = 1;
        loadList();
    }


    /** 주소 선택 */
    @OnClick @Optional public void onAddr()
    {
        // Opens the address picker at depth 0, seeded with the current addrFilter; the picker
        // answers through addrSelectListener.
        addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "1", addrFilter, 0);
        addrFrag.setListener(addrSelectListener);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(
                R.anim.enter_new,
                R.anim.enter_old,
                R.anim.exit_new,
                R.anim.exit_old
        );
        // Placed in loFrag and pushed under the name "", so onBackPressed and the listener's
        // popBackStack can remove it.
        trans.replace(R.id.loFrag, addrFrag);
        trans.addToBackStack("");
        trans.commit();
    }

    @OnClick @Optional public void onReset()
    {
        // 다시 불러오기
        firstLoad = true;
        // firstLoad true makes the next page-1 reply rebuild the order spinner and stops the state
        // spinner from loading on its own. loading true makes the article-type spinner skip its
        // reload until a valid page-1 reply clears the flag.
        loading = true;

        pageNo = 1;

        enableDealFilters();

        // textDealAll is disabled after enableDealFilters, which marks "all" as the chosen deal
        // and matches the empty tradeClass set below.
        articleTypeB = "";
        textDealAll.setEnabled(false);

        listRequest.articleTypeB = "";

        dealFilter = "";
        listRequest.tradeClass = "";

        listRequest.danjiPkId = "";

        listRequest.salePrice1 = "";
        listRequest.salePrice2 = "";
        listRequest.loanPrice1 = "";
        listRequest.loanPrice2 = "";
        listRequest.depositPrice1 = "";
        listRequest.depositPrice2 = "";
        listRequest.monthRentPrice1 = "";
        listRequest.monthRentPrice2 = "";

        listRequest.area1 = "";
        listRequest.area2 = "";

        listRequest.roomCount = "";
        // Unlike the other filters, the moving-date type resets to "0" rather than to an empty
        // string.
        listRequest.movingPossibleDayType = "0";
        listRequest.movingPossibleDay = "";

        listRequest.uniMadiState = "";
        listRequest.regDate = "";
        listRequest.searchCode = 0;
        listRequest.searchContent = "";

        listRequest.ucode = "";
        // The chips are removed and the all-addresses text is shown again, the same state that
        // refreshAddrChips produces for an empty addrFilter.
        textAddr.setText(getResources().getText(R.string.addr_select_all));
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViews();

        addrFilter = null;

        loadList();
    }


    /**
     * 주소 초기화
     */
    @OnClick @Optional public void onResetAddr()
    {
        // Clears only the address-related filters (ucode, complex, danji, dong, ho) and the chips;
        // all other filters keep their values.
        pageNo = 1;

        listRequest.ucode = "";
        listRequest.danjiPkId = "";

        listRequest.searchDanji = "";
        listRequest.searchDong = "";
        listRequest.searchHo = "";

        addrFilter = null;

        textAddr.setText(getResources().getText(R.string.addr_select_all));
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViews();

        loadList();
    }


    @OnClick @Optional public void onSearch()
    {
        // The overlay goes into loFragSearch, a container separate from the address picker's
        // loFrag. It is pushed under the name "" so back handling can remove it.
        closeDrawerDelayed();

        searchFrag = FragOfferMineSearch.newInstance(this);
        searchFrag.setSearchListener(new FragOfferMineSearch.OnSearchListener()
        {
            @Override public void onSearch(ApiOfferMineList search)
            {
                // On search the overlay is popped, and its whole request object replaces
                // searchRequest. That object is then opened with an empty joinKind and an empty
                // title. Setting pageNo here does not reload this list.
                pageNo = 1;

                getSupportFragmentManager().popBackStack();

                searchRequest = search;
                startSearchActivityWith("", "", searchRequest);
            }
        });

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(
                R.anim.enter_new,
                R.anim.enter_old,
                R.anim.exit_new,
                R.anim.exit_old
        );
        trans.replace(R.id.loFragSearch, searchFrag);
        trans.addToBackStack("");
        trans.commit();
    }


    /** 딜 선택 */
    public String dealFilter = "";

    @OnClick @Optional public void onDeal(TextView deal)
    {
        pageNo = 1;

        enableDealFilters();

        // textDealAll maps to an empty tradeClass, meaning all deals. Any other view sends its own
        // label text as tradeClass.
        dealFilter = (deal.getId() == R.id.textDealAll) ? "" : deal.getText().toString();
        listRequest.tradeClass = dealFilter;

        deal.setEnabled(false);

        loadList();
    }

    /**
     * 분류 매물 버튼 초기화
     */
    private void showAll()
    {
        btnAll.setVisibility(View.VISIBLE);
        btnRecommend.setVisibility(View.VISIBLE);
        btnUrgent.setVisibility(View.VISIBLE);
        btnConcern.setVisibility(View.VISIBLE);
        btnEnd.setVisibility(View.VISIBLE);
        btnPrivate.setVisibility(View.VISIBLE);
        btnQna.setVisibility(View.VISIBLE);
    }

    ////////////////////////////////////////////////////////////////////////////
    ///////// Helpers
    ////////////////////////////////////////////////////////////////////////////


    /**
     * 딜 선택 초기화
     */
    private void enableDealFilters()
    {
        textDeal.setEnabled(true);
        textDealAll.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
    }


    /**
     * Builds the same bundle as startSearchActivity, but from the request object passed in, whose
     * joinKind is overwritten. TYPE_NAME is the article-type spinner's current label. ESTATE_ID is
     * count as set by the article-type listener. ADDR is the current addrFilter and may be null.
     */
    private void startSearchActivityWith(String filter, String title, ApiOfferMineList search)
    {
        search.joinKind = filter;
        pageNo = 1;

        Bundle bundle = new Bundle();
        bundle.putSerializable("API", search);
        bundle.putString("TITLE", title);
        bundle.putString("TYPE_NAME", spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        bundle.putSerializable("ADDR", addrFilter);

        startActivityForResultWithBundle(AcvOfferMineListSearch.class, 11, bundle);
    }

    private void startSearchActivity(String filter, String title)
    {
        // Writes joinKind into the shared searchRequest, so the value stays there until the next
        // launch overwrites it.
        searchRequest.joinKind = filter;
        pageNo = 1;

        Bundle bundle = new Bundle();
        bundle.putSerializable("API", searchRequest);
        bundle.putString("TITLE", title);
        bundle.putString("TYPE_NAME", spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        DebugLog.logDebug("Tag", "type name " + spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        bundle.putSerializable("ADDR", addrFilter);

        startActivityForResultWithBundle(AcvOfferMineListSearch.class, 11, bundle);
    }


    /**
     * Callers set pageNo and the filters first. The progress dialog is shown only for page 1, so
     * paging while scrolling is silent. The no-result text stays hidden until onListResponse
     * decides again.
     */
    private void loadList()
    {
        if (pageNo == 1)
        {
            progressDialog.show();
        }

        textNoResult.setVisibility(View.GONE);
        requestApi("/MyArticle/appGetArticleAll.php", listRequest.toListJson(this));
    }


    /**
     * Rebuilds one chip per non-empty address part; the index of each part is the chip depth. For
     * a building address, depth 3 is skipped and the depth-4 chip is marked selected. Example:
     * five parts with the third empty and multiSelect → chips at depths 0, 1 and 4.
     */
    private void refreshAddrChips()
    {
        loAddr.removeAllViewsInLayout();
        textAddr.setVisibility(View.INVISIBLE);

        // A null filter, or one with no labels, shows the all-addresses text instead of chips.
        if (addrFilter == null || addrFilter.labels.size() <= 0)
        {
            textAddr.setVisibility(View.VISIBLE);
            return;
        }

        int dep = 0;
        for (dep = 0; dep < addrFilter.labels.size(); dep++)
        {
            String a = addrFilter.labels.get(dep);
            // A blank or zero part produces no chip but still uses up its depth index.
            if (!App.isNotBlankOrZero(a)) continue;

            // 건물 주소면 네번째 단계는 표시하지 않음
            if (dep == 3 && addrFilter.multiSelect == true) continue;

            final ItemFindAddr addr = new ItemFindAddr(this, dep, a);

            // 건물 단계 칩
            if (dep == 4) addr.selected = true;

            addr.setOnClickListener(
                v ->
                {
                    int depth = addr.position;

                    // Tapping a chip reopens the picker at that chip's depth. The exceptions are
                    // labels containing 행정동 or 법정동, which reopen it at depth 3 or depth 2 whatever
                    // their position.
                    if (addr.getText().contains("행정동")) depth = 3;
                    else if (addr.getText().contains("법정동")) depth = 2;

                    addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "1", addrFilter, depth);
                    addrFrag.setListener(addrSelectListener);

                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.setCustomAnimations(
                            R.anim.enter_new,
                            R.anim.enter_old,
                            R.anim.exit_new,
                            R.anim.exit_old
                    );
                    trans.replace(R.id.loFrag, addrFrag);
                    trans.addToBackStack("");
                    trans.commit();
                }
            );

            loAddr.addView(addr);
        }


        // 건물 칩이 없으면 직접 추가해준다
        if (addrFilter.multiSelect && App.isEmptyOrZero(addrFilter.articleOption) && hasBuildingChip() == false)
        {
            ItemFindAddr addr = new ItemFindAddr(this, 4, "건물");

            addr.setOnClickListener(
                v ->
                {
                    addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "1", addrFilter, 4);
                    addrFrag.setListener(addrSelectListener);

                    FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                    trans.setCustomAnimations(
                            R.anim.enter_new,
                            R.anim.enter_old,
                            R.anim.exit_new,
                            R.anim.exit_old
                    );
                    trans.replace(R.id.loFrag, addrFrag);
                    trans.addToBackStack("");
                    trans.commit();
                }
            );

            loAddr.addView(addr);
        }
    }


    /**
     * 건물 주소 칩이 추가되었나
     */
    private boolean hasBuildingChip()
    {
        // A chip counts when it is the 건물 placeholder or is marked selected, which
        // refreshAddrChips does only for depth-4 chips.
        for (int i = 0; i < loAddr.getChildCount(); i++)
        {
            View c = loAddr.getChildAt(i);

            if (c instanceof ItemFindAddr)
            {
                ItemFindAddr a = (ItemFindAddr)c;
                if (a.getText().equals("건물") || a.selected == true) return true;
            }
        }

        return false;
    }


    ////////////////////////////////////////////////////////////////////////////
    ///////// Web Response
    ////////////////////////////////////////////////////////////////////////////

    /**
     * 인텐트 플래그 읽기
     */
    private void readIntentFlags()
    {
        // FROM_PUSH goes to launchedFromMain. Each SHOW_ flag defaults to false when the extra is
        // absent.
        launchedFromMain = getIntent().getBooleanExtra("FROM_PUSH", false);
        showQnaExtra = getIntent().getBooleanExtra("SHOW_QNA", false);
        showConcernExtra = getIntent().getBooleanExtra("SHOW_CONCERN", false);
        showExpireExtra = getIntent().getBooleanExtra("SHOW_EXPIRE", false);
    }

    /**
     * 매물 종류 초기값 설정
     */
    private void setArticleTypes(String json) {
        // Replaces both the shared CodeTable.articleTypes and shownTypes with the parsed options,
        // then refills the type spinner with 전체 in front. shownTypes changes together with the
        // spinner data, so the listener's position - 1 lookup still points at the matching option.
        ArticleTypeData obj = new ArticleTypeData();
        obj.parseJsonArray(json);
        CodeTable.articleTypes = obj.getArticleTypeB();
        shownTypes = CodeTable.articleTypes;
        ArrayList<String> articleTypes = new ArrayList<>();
        articleTypes.add("전체");
        for (ArticleTypeData.ArticleOption articleOption : CodeTable.articleTypes) {
            articleTypes.add(articleOption.optionString);
        }
        spinnerArticleType.setData(articleTypes);
    }

    private void onListResponse(String json)
    {
        // 새로고침 종료
        loSwipe.setRefreshing(false);

        // 결과 검사
        if (checkResultValid(json))
        {
            // Also cleared on a valid page-1 reply, so paging can start again after a reload.
            loadingMore = false;

            // 정보 재설정
            listRequest.parseJsonObject(json);
            // totalPages caps paging: the scroll listener stops paging once pageNo
            // reaches it.
            totalPages = listRequest.getTotalPage();
            // 첫 로딩 때 정렬 방식 목록 설정
            if (pageNo == 1 && firstLoad)
            {
                // getOrder is parsed as an integer: 1 selects the order_types_Mine2 labels and
                // anything else selects order_types_Mine1. This runs only on the first valid
                // page-1 reply and again after onReset, so the spinner and its listener are set up
                // once per load cycle.
                int order = Integer.valueOf(listRequest.getOrder()).intValue();
                if (order == 1)
                {
                    spinnerOrderType.setData(getResources().getStringArray(R.array.order_types_Mine2));
                }
                else
                {
                    spinnerOrderType.setData(getResources().getStringArray(R.array.order_types_Mine1));
                }


                spinnerOrderType.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> p, View view, int pos, long id)
                        {
                            pageNo = 1;

                            // Both branches send the position as a string: position 0 gives "0"
                            // and position 2 gives "2".
                            if (pos == 0) listRequest.orderType = "0";
                            else listRequest.orderType = String.valueOf(pos);

                            loadList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) { }
                    }
                );
            }


            // 리스트 추가
            articles.clear();
            // Page 1 replaces the whole list, and an empty result shows textNoResult.
            articles.addAll(listRequest.parseAreaItems());

            // 해당 검색 결과 없음
            if (articles.size() == 0) textNoResult.setVisibility(View.VISIBLE);

            list.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();

            // Only a valid reply clears firstLoad and loading. After a failed page-1 reply the
            // state spinner still does not load on its own, and the type spinner still skips its
            // reloads.
            firstLoad = false;
            loading = false;
        }

        // armExitTimer runs after every page-1 reply, valid or not.
        armExitTimer();
    }


    private void onMoreResponse(String json)
    {
        if (!checkResultValid(json))
        {
            loadingMore = false;
            // A failed later page rolls pageNo back, so the next scroll near the end asks for the
            // same page again.
            pageNo--;
            return;
        }
        loadingMore = false;

        listRequest.parseJsonObject(json);

        // New rows are inserted after the current end, and pos is taken before addAll. Example: 20
        // rows plus 20 new ones gives an insert range starting at 20 with a count of 20.
        int pos = articles.size();
        articles.addAll(listRequest.parseAreaItems());

        listAdapter.notifyItemRangeInserted(pos, listRequest.parseAreaItems().size());
    }

    /**
     * Flips the concern flag on clickedPos only after the server accepts the change: a positive
     * value becomes 0 and zero becomes 1. On failure nothing changes, so the star stays as it was.
     */
    protected void onConcernSaved(String json)
    {
        if (checkResultValid(json))
        {
            // 성공시 토글값 반전시킴
            if (articles.get(clickedPos).concern > 0) articles.get(clickedPos).concern = 0;
            else articles.get(clickedPos).concern = 1;

            listAdapter.notifyItemChanged(clickedPos);
        }
    }


    protected void setupList()
    {
        loSwipe.setOnRefreshListener
        (
            new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override public void onRefresh()
                {
                    pageNo = 1;
                    loadList();

                    // The refresh spinner is stopped at once; the reload continues under the
                    // progress dialog that loadList shows for page 1.
                    loSwipe.setRefreshing(false);
                }
            }
        );

        list.addItemDecoration(new ApiOfferMineList.Adapter.SpacingDecoration(this));

        // The adapter receives the articles list that the response handlers fill in place; the
        // third argument is false.
        listAdapter = new ApiOfferMineList.Adapter(this, articles, false);
        listAdapter.showStar = true;

        listAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener()
        {
            @Override public void onItemClick(ApiOfferMineList.OfferItem obj, int pos)
            {
                // A row tap disarms the exit timer before opening the next screen. When
                // listRequest.joinKind is Reply, the row opens the QnA agency list under code 17,
                // which falls to the default branch of onActivityResult. Otherwise it opens the
                // detail screen under code 8.
                disarmExitTimer();

                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", obj);
                bundle.putInt("PK_ID", obj.pkId);
                bundle.putInt("UNREAD", obj.unreadCount);
                bundle.putInt("POS", pos);

                // 문의 받은 매물이면 중개사 QnA 화면으로 이동
                if (listRequest.joinKind.equals("Reply") == true) startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, bundle);
                else startActivityForResultWithBundle(AcvOfferMineDetail.class, 8, bundle);
            }

            @Override public void onStarClick(ApiOfferMineList.OfferItem obj, int pos)
            {
                // The row position is kept for onConcernSaved. saveConcern is asked to save when
                // the row's concern is 0 and to remove the concern when it is positive.
                clickedPos = pos;
                saveConcern(!(obj.concern > 0), obj.pkId);
            }

            @Override public void onNaverLinkClick(String url) {}
        });

        list.setAdapter(listAdapter);


        list.setHasFixedSize(true);

        new LinearLayoutManager(this).setItemPrefetchEnabled(false);
        // A single-column GridLayoutManager is a subclass of LinearLayoutManager, which the scroll
        // listener's cast relies on.
        list.setLayoutManager(new GridLayoutManager(this, 1));

        list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int state)
            {
                super.onScrollStateChanged(recyclerView, state);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Both counts come from the layout manager: the child count is the rows currently
                // attached, and the item count is the adapter's total.
                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int pastVisibleItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Loads the next page within 10 items of the end. Example: 20 loaded, 5 visible, 6
                // scrolled past → 11 ≥ 10, so page 2 loads if totalPages > 1. A first page under 20
                // items never pages.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10)
                {
                    if (pastVisibleItems >= 0 && totalItemCount >= 20)
                    {
                        // loadingMore stops a second request for the same page. It is cleared by
                        // onMoreResponse and by a valid page-1 response.
                        if (pageNo < totalPages && loadingMore == false)
                        {
                            pageNo++;
                            loadList();
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * 매물 관심 저장/해제 요청
     *
     * @param action 관심 : true / 관심제거 : false
     * @param pk_id 자기매물 고유 번호
     */
    public void saveConcern(boolean action, int pk_id)
    {
        // Builds the concern payload and posts it; the reply returns through handleApiResponse to
        // onConcernSaved. If building the JSON fails, the stack trace is printed and no request is
        // sent.
        try
        {
            JSONObject MainID = new JSONObject();

            MainID.put("MainID", getMainId());
            // action true sends 1 (save) and false sends 0 (delete).
            MainID.put("SaveDeleteSW", action ? 1 : 0);
            MainID.put("DeviceID", App.getMacAddress());
            MainID.put("IsSub", App.subFlag);
            MainID.put("ArticleAll_PK_ID", pk_id);
            MainID.put("Type", "A");

            requestApi("/MyArticle/appIsConcernSave.php", MainID);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoginReady()
    {
        super.onLoginReady();

        // 버튼 설정
        checkPrivate.setChecked(true);
        // Both boxes start checked, the state that matches an empty isPrivacy.
        checkPublic.setChecked(true);

        // 매물 종류
        ArrayList<String> types = new ArrayList<>();
        // Position 0 is "전체매물", so position p maps to shownTypes entry p - 1.
        shownTypes = CodeTable.optionItems;
        types.add("전체매물");
        // When CodeTable.optionItems is null, the spinner holds only the all entry and shownTypes
        // stays null.
        if (CodeTable.optionItems != null) {
            for (ArticleTypeData.ArticleOption option : CodeTable.optionItems) {
                types.add(option.optionString);
            }
        }
        if (spinnerArticleType != null) {
            spinnerArticleType.setData(types);
            spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    pageNo = 1;
                    articleTypeB = "";
                    listRequest.articleTypeB = "";
                    // count is reset here and then set to the pkId of the option whose articleType
                    // matches the chosen one; it is sent as ESTATE_ID when a search screen opens.
                    // Position 0 sets articleType to "", so count stays 0 unless some option has
                    // an empty articleType.
                    count = 0;
                    if (position == 0) {
                        articleType = "";
                        listRequest.articleType = "";
                    } else {
                        listRequest.articleType = articleType = shownTypes.get(position - 1).articleType;
                    }

                    if (shownTypes != null) {
                        for (ArticleTypeData.ArticleOption articleOption : shownTypes) {
                            if (articleOption.articleType.equals(listRequest.articleType)) {
                                count = Integer.parseInt(articleOption.pkId);
                            }
                        }
                    }

                    refreshAddrChips();

                    // While loading is true, the selection updates listRequest without reloading,
                    // and the filter takes effect with the next load. onReset sets the flag and a
                    // valid page-1 reply clears it.
                    if (loading) return;
                    loadList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        // 매물 상태
        String[] states = getResources().getStringArray(R.array.estate_state_with_all);
        spinnerState.setData(states);
        spinnerState.hasDefault = true;
        spinnerState.setOnItemSelectedListener
        (
            new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> p, View view, int position, long id)
                {
                    // 특정 상태를 선택한 경우
                    if (spinnerState.getSelectedItemPosition() > 0)
                    {
                        // A non-zero position sends the item's label text as uniMadiState;
                        // position 0, the all entry, sends "".
                        listRequest.uniMadiState = spinnerState.getItemText(spinnerState.getSelectedItemPosition());
                    }
                    else
                    {
                        listRequest.uniMadiState = "";
                    }

                    pageNo = 1;

                    // Until the first valid page-1 reply, selections only update listRequest. This
                    // stops the selection event the spinner fires on setup from starting an extra
                    // load.
                    if (firstLoad == false) loadList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            }
        );


        // 주소 설정
        textAddr.setText(getResources().getText(R.string.addr_select_all));
    }

    /**
     * 알림 개수 응답 처리
     */
    @Override
    protected void handleNoticeResponse(String json) {
        // Both the QnA entry and the more button get the same noticeCount. Any exception while
        // parsing is ignored, and the base handler runs in every case.
        try {
            if(checkResultValid(json)) {
                noticeStore.parseJsonObject(json);
                btnQna.setCount(noticeStore.noticeCount);
                btnMore.setCount(noticeStore.noticeCount);
            }

        }catch (Exception e) {
        }
        super.handleNoticeResponse(json);
    }

}
