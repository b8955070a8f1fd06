/*
 * Shows the agency's Naver listings and keeps one request object, listRequest, that every control
 * edits before asking the server again. onCreate builds the layout, then setupSpinners sends the
 * first request, and each later tab, spinner, special list, date or search change resets pageNo to
 * 1 and calls requestList. handleApiResponse sends a first-page answer to onNaverListResponse,
 * which replaces the list and refreshes the counts, and any other page to onNaverMoreResponse,
 * which appends to it. Screens opened for result report back through onActivityResult, which
 * reloads the list on success or closes the screen when the terms are refused.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgNaverSendDate;
import com.evbetia.estatepro.fragment.FragNaverSearch;
import com.evbetia.estatepro.fragment.FragOfferMineSearch;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemDrawerCount;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The agency's Naver listings: the own-listing list asked with isNaver "Y", with status tabs
 * (btnCategory1..4), the coupons and points left, the reported, same-address and ended lists, a
 * send-date filter, and the registration of a new listing. A listing opens AcvNaverDetail, a
 * reported one AcvNaverDetailReported. An agency without a Naver id goes through AcvNaverTerms
 * first. AcvOfferMineList's own setup and answers are switched off (initialized) because this
 * screen loads and shows its list itself.
 */
public class AcvNaverList extends AcvOfferMineList {
    @BindView(R.id.btnReportList) public ItemDrawerCount btnReportList;
    @BindView(R.id.btnSameAddrList) public ItemDrawerCount btnSameAddrList;
    @BindView(R.id.textRemainCount) public TextView textRemainCount;
    @BindView(R.id.textRemainCount1) public TextView textRemainCount1;
    @BindView(R.id.textRemainCount2) public TextView textRemainCount2;
    @BindView(R.id.textRemainCount3) public TextView textRemainCount3;
    @BindView(R.id.textRemainCount4) public TextView textRemainCount4;
    @BindView(R.id.textRemainPoint2) public TextView textRemainPoint;
    @BindView(R.id.textRemainPoint) public TextView textRemainPointName;
    @BindView(R.id.btnCategory1) public Button btnCategory1;
    @BindView(R.id.btnCategory2) public Button btnCategory2;
    @BindView(R.id.btnCategory3) public Button btnCategory3;
    @BindView(R.id.btnCategory4) public Button btnCategory4;
    @BindView(R.id.spinnerDealType) public EasySpinnerToolbar spinnerDealType;
    @BindView(R.id.btninitialization) public Button btninitialization;

    /** Filters handed over by the screen that opened a search result. */
    public ApiOfferMineList offerParams;
    public AddressInfo selectedAddr;
    /** Set while the spinners' first, layout-made selection is still to come; it is skipped. */
    public boolean spinnerInitPending = false;
    /** Set by AcvNaverListSearch, which makes its own layout. */
    public boolean isRestored = false;
    /** A change of article type clears the finer filters while this is set. */
    public boolean filterReset = true;

    /** The status tab, sent as NStatus; 0 for all. */
    protected int category = 0;
    protected boolean termsShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate, so the flag already holds while the superclass's onCreate
        // runs.
        initialized = false;
        super.onCreate(savedInstanceState);
        // With isRestored set, nothing below runs: no layout, binding, spinners, list or COPY_ID
        // handling.
        if (isRestored) return;
        setContentView(R.layout.acv_naver_list_search);
        ButterKnife.bind(this);
        textTitle.setText("네이버 매물");
        // Set before setupSpinners so the first article type callback is skipped; setupSpinners
        // sends the initial request itself at its end.
        spinnerInitPending = true;
        setupSpinners();
        setupList();

        // A listing just copied from the own listings opens at once.
        int copyId = getIntent().getIntExtra("COPY_ID", 0);
        // A missing extra reads as 0, so nothing opens; request code 18 reloads the list when the
        // detail screen returns RESULT_OK.
        if (copyId > 0) {
            Bundle b = new Bundle();
            b.putInt("PK_ID", copyId);
            b.putBoolean("COPY", true);
            startActivityForResultWithBundle(AcvNaverDetail.class, 18, b);
        }
    }

    /**
     * The article type, deal type and order lists. The list is asked for once here; later
     * changes of a list ask again.
     */
    protected void setupSpinners() {
        // Handed-over filters replace the whole request object, and isNaver is then forced to "Y"
        // either way.
        if (offerParams != null) {
            listRequest = offerParams;
        }
        listRequest.isNaver = "Y";

        ArrayList<String> types = new ArrayList<>();
        types.add("전체매물");
        int selected = 0;
        // Position 0 is "전체매물", so option i sits at spinner position i + 1; for example, count 5
        // matching the option at index 2 (pkId "5") selects position 3 and takes that option's
        // articleType. If several options match, the last one wins, and count 0 preselects
        // nothing.
        for (int i = 0; i < CodeTable.optionItems.size(); i++) {
            ArticleTypeData.ArticleOption option = CodeTable.optionItems.get(i);
            types.add(option.optionString);
            if (count > 0 && option.pkId.equals("" + count)) {
                selected = i + 1;
                listRequest.articleType = articleType = option.articleType;
            }
        }
        spinnerArticleType.setData(types);
        spinnerArticleType.setSelection(selected);
        spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The layout's own first selection would repeat the request setupSpinners already
                // sends, so it is consumed once here.
                if (spinnerInitPending) {
                    spinnerInitPending = false;
                    return;
                }
                // count follows the chosen option's pkId, and onSearch later passes it as
                // ESTATE_ID; "all" leaves count at 0 and articleType empty.
                count = 0;
                if (position == 0) {
                    listRequest.articleType = articleType = "";
                } else {
                    ArticleTypeData.ArticleOption option = CodeTable.optionItems.get(position - 1);
                    listRequest.articleType = articleType = option.articleType;
                    count = App.parseIntOrZero(option.pkId);
                }
                if (filterReset) {
                    listRequest.articleTypeB = "";
                    listRequest.danjiPkId = "";
                }
                pageNo = 1;
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Position 0 sends an empty tradeClass, meaning no deal filter; the other positions send
        // their label text.
        final String[] deals = {"전체", "매매", "전세", "월세", "단기임대"};
        spinnerDealType.setData(deals);
        spinnerDealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String deal = position == 0 ? "" : deals[position];
                // Choosing the deal already in force sends nothing, which also keeps
                // Setbtninitialization's reset from causing a second request here.
                if (deal.equals(dealFilter)) return;
                dealFilter = deal;
                listRequest.tradeClass = deal;
                pageNo = 1;
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerOrderType.setData(getResources().getStringArray(R.array.order_types_Mine1));
        spinnerOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The order is sent as the position's number, so the third entry becomes "2"; the
                // same order again returns early.
                String order = String.valueOf(position);
                if (order.equals(listRequest.orderType)) return;
                listRequest.orderType = order;
                pageNo = 1;
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        requestList();
    }

    @Override
    protected void setupList() {
        super.setupList();
        listAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int position) {
                clickedPos = position;
                Bundle b = new Bundle();
                // Items of the report list carry the report's own id.
                if ("F".equals(listRequest.naverSearchType) && item.fpkId > 0) {
                    b.putInt("FPK_ID", item.fpkId);
                    startActivityForResultWithBundle(AcvNaverDetailReported.class, 18, b);
                    return;
                }
                b.putInt("PK_ID", item.pkId);
                b.putInt("NAVER_STATUS", item.statusCode);
                b.putString("URL", item.naverUrl);
                startActivityForResultWithBundle(AcvNaverDetail.class, 18, b);
            }

            @Override
            public void onNaverLinkClick(String url) {
                Bundle b = new Bundle();
                b.putString("URL", url);
                startActivityWithBundleAnim(AcvNaverWeb.class, b);
            }

            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int position) {
                clickedPos = position;
                // A concern above 0 counts as starred, so the opposite state is sent; the answer
                // arrives in handleApiResponse as onConcernSaved.
                saveConcern(!(item.concern > 0), item.pkId);
            }
        });
    }

    /** Asks for the page pageNo of the Naver listings with the current filters. */
    protected void requestList() {
        // Forced on every request, so each filter path also carries the current tab; category 0
        // asks for all statuses.
        listRequest.isNaver = "Y";
        listRequest.nStatus = category;
        // Only a fresh first page shows the progress dialog; later pages load behind the list.
        if (pageNo == 1) {
            progressDialog.show();
        }
        textNoResult.setVisibility(View.GONE);
        requestApi("/MyArticle/appGetArticleAll.php", listRequest.toListJson(this));
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        // The superclass handles the answer first; pageNo then tells a fresh list from a next
        // page.
        super.handleApiResponse(result, path);
        switch (path) {
            case "/MyArticle/appGetArticleAll.php":
                if (pageNo == 1) {
                    onNaverListResponse(result);
                } else {
                    onNaverMoreResponse(result);
                }
                break;
            case "/MyArticle/appIsConcernSave.php":
                onConcernSaved(result);
                break;
        }
    }

    protected void onNaverListResponse(String result) {
        // The pull-to-refresh indicator stops even when the answer is not valid.
        loSwipe.setRefreshing(false);
        if (!checkResultValid(result)) return;
        loadingMore = false;
        listRequest.parseJsonObject(result);
        totalPages = listRequest.getTotalPage();

        // Registering Naver listings needs the agency's Naver id.
        if (!listRequest.hasNaverId() && !termsShown) {
            // termsShown keeps the terms screen to one opening per screen instance, although every
            // first-page answer checks the Naver id again.
            termsShown = true;
            startActivityForResultWithAnim(AcvNaverTerms.class, 33);
        }
        listRequest.loadPotalId();
        showCounts();

        // A first page replaces the whole list; textNoResult, hidden by requestList, comes back
        // only when nothing arrived.
        articles.clear();
        articles.addAll(listRequest.parseAreaItems());
        if (articles.size() == 0) textNoResult.setVisibility(View.VISIBLE);
        list.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        firstLoad = false;
        loading = false;
    }

    protected void onNaverMoreResponse(String result) {
        if (!checkResultValid(result)) return;
        loadingMore = false;
        listRequest.parseJsonObject(result);
        // The old size is where the new rows start; with 20 rows and 10 more, rows 20 to 29 are
        // announced as inserted.
        int pos = articles.size();
        ArrayList<ApiOfferMineList.OfferItem> more = listRequest.parseAreaItems();
        articles.addAll(more);
        listAdapter.notifyItemRangeInserted(pos, more.size());
    }

    /** Coupons left per kind, the prepaid points, and the counts of the special lists. */
    protected void showCounts() {
        // Every text field except textRemainCount is checked for null before it is set.
        textRemainCount.setText(listRequest.getCouponTotalCount() + "장");
        if (textRemainCount1 != null) textRemainCount1.setText(listRequest.getNCount() + "장");
        if (textRemainCount2 != null) textRemainCount2.setText(listRequest.getNSCount() + "장");
        if (textRemainCount3 != null) textRemainCount3.setText(listRequest.getNFCount() + "장");
        if (textRemainCount4 != null) textRemainCount4.setText(listRequest.getNECount() + "장");
        if (textRemainPoint != null) {
            // The points are grouped by thousands, so 1234567 shows as "1,234,567원".
            textRemainPoint.setText(new DecimalFormat("#,##0").format(listRequest.getNaverPoint()) + "원");
        }
        if (textRemainPointName != null) textRemainPointName.setText("충전금");
        if (btnReportList != null) btnReportList.setCount(listRequest.getSaleWarn());
        if (btnSameAddrList != null) btnSameAddrList.setCount(listRequest.getSaleSame());
    }

    /** The status tabs; the chosen one is shown selected. */
    @OnClick
    public void onCategory(View v) {
        // Tab i sets category i + 1, so 1 to 4; a view that is none of the tabs deselects all four
        // and leaves category unchanged.
        Button[] buttons = {btnCategory1, btnCategory2, btnCategory3, btnCategory4};
        for (int i = 0; i < buttons.length; i++) {
            boolean chosen = buttons[i] == v;
            buttons[i].setSelected(chosen);
            if (chosen) category = i + 1;
        }
        // Leaving a special list gives back the list's title.
        if (App.isNotBlankOrZero(listRequest.naverSearchType)) textTitle.setText("네이버 매물");
        // Picking a tab leaves any special list, so the request goes back to the normal search
        // type.
        listRequest.naverSearchType = "";
        pageNo = 1;
        requestList();
    }

    /** 허위매물 신고 list. */
    @Optional
    @OnClick
    public void onReport() {
        showSpecialList("F", "허위매물 신고");
    }

    /** 동일주소 매물 list. */
    @Optional
    @OnClick
    public void onSameAddrList() {
        showSpecialList("S", "동일주소 매물");
    }

    /** 노출종료 매물 list. */
    @Optional
    @OnClick
    public void onEndList() {
        showSpecialList("E", "노출종료 매물");
    }

    /**
     * category is kept, so a special list is still narrowed by the chosen tab.
     */
    protected void showSpecialList(String searchType, String title) {
        closeDrawer();
        listRequest.naverSearchType = searchType;
        textTitle.setText(title);
        pageNo = 1;
        requestList();
    }

    /** Clears every filter and shows the whole list again. */
    @Optional
    @OnClick
    public void Setbtninitialization() {
        // Every field is cleared before the spinners move, so the deal and order listeners see
        // their values already in force and return without a second request.
        category = 0;
        for (Button b : new Button[]{btnCategory1, btnCategory2, btnCategory3, btnCategory4}) {
            b.setSelected(false);
        }
        listRequest.naverSearchType = "";
        listRequest.searchContent2 = "";
        listRequest.searchContent3 = "";
        listRequest.articleTypeB = "";
        listRequest.danjiPkId = "";
        listRequest.ucode = "";
        dealFilter = "";
        listRequest.tradeClass = "";
        count = 0;
        listRequest.articleType = articleType = "";
        listRequest.orderType = "0";
        spinnerArticleType.setSelection(0);
        spinnerDealType.setSelection(0);
        spinnerOrderType.setSelection(0);
        textTitle.setText("네이버 매물");
        pageNo = 1;
        requestList();
    }

    @Override
    @Optional
    @OnClick
    public void onNew() {
        startActivityForResultWithAnim(AcvNaverReg.class, 18);
    }

    /** Listings sent to Naver between two dates (SearchContent2 and SearchContent3). */
    @OnClick
    public void onSendDate() {
        // The dialog opens with the dates now in force.
        DlgNaverSendDate dlg = DlgNaverSendDate.newInstanceWithDates(this, listRequest.searchContent2,
                listRequest.searchContent3);
        dlg.show(getSupportFragmentManager(), "");
    }

    /** The dates dialog gets its listener here, also when the system rebuilds it with the screen. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A chosen range fills SearchContent2 and SearchContent3 and reloads from the first page.
        if (fragment instanceof DlgNaverSendDate) ((DlgNaverSendDate) fragment).setListener((start, end) -> {
            listRequest.searchContent2 = start;
            listRequest.searchContent3 = end;
            pageNo = 1;
            requestList();
        });
    }

    /** The coupon and point history, with the counts this list last received. */
    @OnClick
    public void onCoupon() {
        Bundle b = new Bundle();
        // These values come from the last answer received, so they can be stale until the list
        // reloads; request code 12 reloads it on RESULT_OK.
        b.putInt("CouponTotalCount", listRequest.getCouponTotalCount());
        b.putInt("NaverPoint", listRequest.getNaverPoint());
        b.putInt("N_Count", listRequest.getNCount());
        b.putInt("N_SCount", listRequest.getNSCount());
        b.putInt("N_FCount", listRequest.getNFCount());
        b.putInt("N_ECount", listRequest.getNECount());
        b.putInt("FreeMember", listRequest.getFreeMember());
        b.putString("MemberShip", listRequest.getMemberShip());
        startActivityForResultWithBundle(AcvCouponHistory.class, 12, b);
    }

    /** The full search; its result opens as AcvNaverListSearch. */
    @Override
    @OnClick
    public void onSearch() {
        closeDrawerDelayed();
        searchFrag = FragOfferMineSearch.newInstance(this);
        searchFrag.setSearchListener(search -> {
            // Closes the search fragment that showSearchFragment put on the back stack.
            getSupportFragmentManager().popBackStack();
            // Forced so that a search started here stays within the Naver listings.
            search.isNaver = "Y";
            Bundle b = new Bundle();
            b.putSerializable("API", search);
            b.putString("TITLE", "검색 결과");
            b.putInt("ESTATE_ID", count);
            b.putSerializable("ADDR", selectedAddr);
            // Request code 11 is not in this class's switch and goes only to the superclass.
            startActivityForResultWithBundle(AcvNaverListSearch.class, 11, b);
        });
        showSearchFragment(searchFrag);
    }

    /** The send search (method and sent date) of this list. */
    @Optional
    @OnClick
    public void onSearchN() {
        FragNaverSearch frag = FragNaverSearch.newInstance();
        frag.setListener(() -> {
            getSupportFragmentManager().popBackStack();
            // Dates are taken only when the direct date field is shown; otherwise the earlier
            // SearchContent2 and SearchContent3 stay.
            if (frag.etDateDirect.getVisibility() == View.VISIBLE) {
                listRequest.searchContent2 = frag.etDateDirect.getFrom();
                listRequest.searchContent3 = frag.etDateDirect.getTo();
            }
            pageNo = 1;
            requestList();
        });
        showSearchFragment(frag);
    }

    private void showSearchFragment(androidx.fragment.app.Fragment frag) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        // The fragment replaces whatever is in loFragSearch and goes on the back stack, so
        // popBackStack in the listeners or the back key closes it.
        trans.replace(R.id.loFragSearch, frag);
        trans.addToBackStack("");
        trans.commit();
    }

    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        // The superclass sees every result first, including codes this switch does not handle.
        super.onActivityResult(req, res, data);
        switch (req) {
            // AcvNaverReg, AcvNaverDetail, AcvNaverDetailReported, AcvCouponHistory
            case 18:
            case 12:
                // Only a successful return reloads; a cancelled one keeps the current list and
                // page.
                if (res == RESULT_OK) {
                    pageNo = 1;
                    requestList();
                }
                break;
            // AcvNaverTerms: without joining, the list cannot be used.
            case 33:
                if (res == RESULT_OK) {
                    pageNo = 1;
                    requestList();
                } else {
                    // Leaving the terms without success closes the list screen.
                    finish();
                }
                break;
        }
    }
}
