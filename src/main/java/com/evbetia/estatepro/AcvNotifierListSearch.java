/*
 * Shows notifier (알리미) search results as a paged list, filtered by estate type, offer type,
 * association and, when asked for, the neighbourhood. readExtras fills the query, title and
 * selected address from the launching intent, and onLoginReady then fills the spinners, whose
 * selection callbacks write to query, reset page to 1 and call requestList. Every list request
 * goes to one API path, and handleApiResponse routes each reply by the shared page field: page 1
 * replaces the items and later pages append. Scrolling near the end raises page, while favourite
 * taps and detail results update or remove single rows.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

import org.json.JSONObject;

/** 알리미 검색. */
public class AcvNotifierListSearch extends AcvNotifierList {
    private String typeName; // 넘어온 매물종류 이름.
    private boolean showMyAddr = false; // 넘어온 우리동네 보여주기.
    /**
     * Set when the scroll listener asks for a next page and cleared when any list response
     * arrives, so only one extra page is requested at a time.
     */
    private boolean loadingMore = false; // 다음 페이지 요청 중.
    /**
     * Pk id of the row whose favourite was toggled; applyFavorResult compares it with the row at
     * selectedPos so a reply is applied only while that row is still in place.
     */
    private int selectedPkId; // 관심 요청한 매물.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        drawerEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_notifier_list_search);
        ButterKnife.bind(this);
        btnBotNoti.setEnabled(false);
        // readExtras must run before onLoginReady, which reads query, showMyAddr, selectedAddr and
        // typeName.
        readExtras();
        onLoginReady();
        setupBottomSheet();
        setupRecycler();
    }

    /**
     * Binds the filter spinners to query fields and builds the neighbourhood chips; each spinner
     * change writes to query and restarts from page 1.
     */
    @Override
    protected void onLoginReady() {
        // 매물종류
        ArrayList<String> typeNames = new ArrayList<>();
        // Index 0 is this extra "all" entry, so spinner positions run one ahead of
        // CodeTable.optionItems.
        typeNames.add("전체매물");
        for (ArticleTypeData.ArticleOption x : CodeTable.optionItems) {
            typeNames.add(x.optionString);
        }
        spinnerEstateType.setData(typeNames);
        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // During the first load the articleTypeB that came in with the query is kept;
                // after that, changing the estate type clears it.
                if (!initialLoad)
                    query.articleTypeB = articleTypeB = ""; // 조건 해제.

                // Example: position 3 maps to CodeTable.optionItems.get(2), while position 0 is
                // the 전체매물 entry and clears the type.
                if (position > 0)
                    query.articleType = articleType = CodeTable.optionItems.get(position - 1).articleType;
                else
                    query.articleType = articleType = "";

                // articleTypeB 문자열로 PK Id 찾기.
                for (ArticleTypeData.ArticleOption x : CodeTable.articleTypes) {
                    // The first entry whose articleTypeB matches gives its pkId to count; with no
                    // match count keeps its earlier value, and Integer.parseInt throws if pkId is
                    // not numeric.
                    if (x.articleTypeB.equals(articleTypeB)) {
                        count = Integer.parseInt(x.pkId);
                        break;
                    }
                }

                page = 1;
                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Kept so a selected position can be mapped back to its offer type string.
        final String[] offerTypes = getResources().getStringArray(R.array.offer_types);
        spin1.setData(getResources().getStringArray(R.array.offer_types));
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                page = 1;
                // Changes during the first load only reset page; the offer type update and the
                // request wait until the first list response clears initialLoad.
                if (!initialLoad) {
                    offerType = offerTypes[position];
                    query.tradeClass = offerType;
                    requestList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // 지사이름
        spinnerAssociation.setData(CodeTable.associationNames());
        spinnerAssociation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialLoad == false && loading == false || loading == true) {
                    page = 1;
                    // Position 0 clears the association, and position n uses
                    // CodeTable.associations entry n - 1.
                    query.association = position == 0 ? "" : CodeTable.associations.get(position - 1).name;
                    requestList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 우리동네
        loAddr.removeAllViewsInLayout();
        // Neighbourhood chips are built only when the intent asked for them and a ucode with
        // labels was passed; otherwise the placeholder text is shown.
        if (showMyAddr) {
            if (App.isNotBlankOrZero(query.ucode) && selectedAddr != null && selectedAddr.labels.size() > 0) {
                textAddr.setVisibility(View.INVISIBLE);
                for (int i = 0; i < selectedAddr.labels.size(); i++) {
                    final String label = selectedAddr.labels.get(i);
                    // Blank or zero labels are skipped but the index i is kept, so each chip's
                    // position still matches its slot in selectedAddr.labels.
                    if (App.isNotBlankOrZero(label) == false)
                        continue;
                    final ItemFindAddr addr = new ItemFindAddr(this, i, label);
                    addr.setOnClickListener(v -> {
                        // Opens the address picker pre-filled with the current selection and the
                        // tapped chip's position, shown in loFrag and pushed on the back stack.
                        addrFrag = FragSelectAddrList.newInstanceWithSelfList(this, "", selectedAddr, addr.position);
                        addrFrag.setListener(addrListener);

                        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
                        tr.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                        tr.replace(R.id.loFrag, addrFrag);
                        tr.addToBackStack("");
                        tr.commit();
                    });
                    loAddr.addView(addr);
                }
            } else {
                textAddr.setVisibility(View.VISIBLE);
            }
        } else {
            // Without SHOW_MY_ADDR the neighbourhood filter is cleared from the query even if one
            // was passed in.
            query.ucode = "";
            selectedAddr = null;
        }

        ViewUtils.selectToolbarByValue(spinnerEstateType, typeName);
    }

    /** 목록 요청. */
    private void requestList() {
        // Only the first page shows the blocking progress dialog; later pages load while the list
        // scrolls.
        if (page == 1) {
            progressDialog.show();
        }

        textNoResult.setVisibility(View.GONE);
        // First and later pages share this path; handleApiResponse uses page to decide whether to
        // replace or append.
        requestApi("/Alrim/appAlrimList.php", query.buildNotifierParams(this));
    }

    @Override
    public void saveConcern(boolean saveDelete, int item) {
        try {
            JSONObject args = new JSONObject();
            args.put("MainID", getMainId());
            // true is sent as 1 (save) and false as 0 (delete).
            args.put("SaveDeleteSW", saveDelete == true ? 1 : 0);
            args.put("DeviceID", App.getMacAddress());
            args.put("IsSub", App.subFlag);
            args.put("ArticleAll_PK_ID", item);
            args.put("Type", "A");
            requestApi("/MyArticle/appIsConcernSave.php", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readExtras() {
        // 타이틀에 따라 설정.
        String title = getIntent().getStringExtra("TITLE");
        // A missing or empty TITLE falls back to the default search title.
        textTitle.setText(App.isEmptyOrZero(title) ? "알리미 검색결과" : title);
        if (App.isEmptyOrZero(title) == false && title.equals("관심 매물")) {
            textTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_star_on), null, null, null);
        }

        // ESTATE_ID defaults to 0 and may later be replaced by the estate type listener's pkId
        // lookup.
        count = getIntent().getIntExtra("ESTATE_ID", 0);
        typeName = getIntent().getStringExtra("TYPE_NAME");
        showMyAddr = getIntent().getBooleanExtra("SHOW_MY_ADDR", false);
        selectedAddr = (AddressInfo) getIntent().getSerializableExtra("ADDR");
        // query must arrive in the intent under API, since every filter handler and requestList
        // write to it.
        query = (ApiOfferPublicList) getIntent().getSerializableExtra("API");
    }

    private void onListResponse(String result) {
        loSwipe.setRefreshing(false);

        if (checkResultValid(result) == false)
            return;

        // maxPage comes from the response's total page count and limits how far the scroll
        // listener pages.
        query.parseJsonObject(result);
        maxPage = query.getTotalPage();

        // Page 1 replaces the whole list, so a refresh or filter change starts clean.
        items.clear();
        items.addAll(query.parseOffers());

        if (items.size() == 0) { // 처음에만 체크한다.
            textNoResult.setVisibility(View.VISIBLE);
        }
        listAdapter.notifyDataSetChanged();
        // Clearing initialLoad here makes later spinner changes act as user changes.
        initialLoad = false;
    }

    private void onMoreResponse(String result) {
        if (checkResultValid(result) == false)
            return;

        query.parseJsonObject(result);
        // from is the old size, so the inserted range starts right after the existing rows: with
        // 20 rows and 20 new ones, positions 20 to 39 are reported.
        final int from = items.size();
        items.addAll(query.parseOffers());
        listAdapter.notifyItemRangeInserted(from, query.parseOffers().size());
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/Alrim/appAlrimList.php":
                // Cleared for both first and later pages, so a new scroll request can follow.
                loadingMore = false;
                if (page == 1)
                    onListResponse(result);
                else
                    onMoreResponse(result);
                break;
        }
    }

    private void setupRecycler() {
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestList();
                // The swipe spinner is hidden at once; page 1 shows the progress dialog instead.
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
                int pastVisibleCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Example: with 20 items, first visible position 5 and 6 visible, 11 >= 10, so the
                // list is near its end.
                if ( (visibleItemCount + pastVisibleCount) >= totalItemCount - 10) {
                    // A next page is asked for only when none is pending, at least 20 rows are
                    // loaded and page is below maxPage.
                    if (!loadingMore && pastVisibleCount >= 0 && totalItemCount >= 20 && page < maxPage) {
                        loadingMore = true;
                        page++;
                        requestList();
                    }
                }
            }
        });

        listAdapter = new ApiOfferPublicList.Adapter(this, items);
        listAdapter.showTime = true;
        listAdapter.setListener(new ApiOfferPublicList.Adapter.OfferPublicItemListener() {
            @Override
            public void onFavoriteClick(ApiOfferPublicList.OfferItem item, int pos) {
                // Remembered for applyFavorResult, which checks both before changing the row.
                selectedPos = pos;
                selectedPkId = item.pkId;
                // An item with concern of 0 or below is sent as a save (1). Otherwise it is sent as
                // a delete (0).
                saveConcern(item.concern <= 0, item.pkId); // Favor, Estate Id
            }

            @Override
            public void onItemClick(ApiOfferPublicList.OfferItem item, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putString("ADDR", item.address);
                bundle.putInt("POS", position);

                // 회신매물인 경우 약간 다르게
                if (query.joinKind.equals("Reply")) {
                    if (item.rowMainId.equals(getMainId())) {
                        startActivityWithBundleAnim(AcvNotifierQnaAgencyList.class, bundle);
                    } else {
                        startActivityWithBundleAnim(AcvNotifierQnaChatList.class, bundle);
                    }
                } else {
                    // 일반매물인 경우
                    startActivityForResultWithBundle(AcvNotifierDetail.class, 17, bundle);
                }
            }
        });
        list.setAdapter(listAdapter);

        listAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick @Optional
    public void onBotHome() {
        // Returns to the main screen with the task stack cleared.
        startActivityClearTask(AcvMain.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Requests again with whatever page is current, so a page above 1 is handled as an
            // appended page.
            case 19:
                requestList();
                break;
            case 17:
                if (resultCode != RESULT_OK)
                    break;

                // POS identifies the row to update; -1 means none was sent.
                int pos = data.getIntExtra("POS", -1);
                if (pos < 0)
                    break;

                if (data.hasExtra("MEMO"))
                    items.get(pos).memo = data.getStringExtra("MEMO");

                // FAVOR defaults to 0 when the detail screen sent none.
                items.get(pos).concern = data.getIntExtra("FAVOR", 0);
                listAdapter.notifyItemChanged(pos);
                break;
        }
    }

    @Override
    protected void applyFavorResult(String result) {
        if (checkResultValid(result) == false)
            return;
        // Skips the reply if the list changed since the tap and the stored position no longer
        // holds the same pk id.
        if (selectedPos >= items.size() || items.get(selectedPos).pkId != selectedPkId) return;

        // The concern flag is flipped on the stored item before the row is removed.
        if (items.get(selectedPos).concern > 0)
            items.get(selectedPos).concern = 0;
        else
            items.get(selectedPos).concern = 1;

        // 처리된 항목은 리스트에서 삭제.
        items.remove(selectedPos);
        // The same index is reported, so rows after it shift up by one.
        listAdapter.notifyItemRemoved(selectedPos);
    }
}
