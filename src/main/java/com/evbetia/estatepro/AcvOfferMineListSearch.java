/*
 * Shows the user's own offers after a search, filtered by address, article type and deal type, on
 * top of the base own-offer list screen whose fields it reuses. onCreate reads the search request
 * and address filter from the intent; onLoginReady then fills the type spinner and address chips,
 * and choosing a spinner entry resets to page 1 and requests the article list. Responses come back
 * through handleApiResponse, which routes by URL path and by pageNo: page 1 replaces the rows and
 * later pages append. The RecyclerView switches between listAdapter over articles and
 * searchAdapter over searchItems, and the shared fields pageNo, totalPages, loading and
 * loadingMore gate paging.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrList;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvOfferMineListSearch extends AcvOfferMineList {
    /**
     * Address filter taken from the "ADDR" intent extra. Each non-blank label becomes a chip; when
     * it is null, the plain address text is shown instead.
     */
    private AddressInfo searchAddrFilter;
    private ApiOfferMineList.Adapter searchAdapter;
    private ArrayList<ApiOfferMineList.OfferItem> searchItems;
    /**
     * Starts as an empty string and is replaced from the intent. It is used to preselect the
     * matching spinner entry.
     */
    private String typeName;

    /**
     * searchAdapter is built over the searchItems list object. That list must therefore be changed
     * in place with clear and addAll, never reassigned, or the adapter would keep showing the old
     * list.
     */
    public AcvOfferMineListSearch() {
        ArrayList<ApiOfferMineList.OfferItem> arrayList = new ArrayList<>();
        this.searchItems = arrayList;
        this.searchAdapter = new ApiOfferMineList.Adapter(this, arrayList);
        this.typeName = "";
    }

    /**
     * The dialog shows only for page 1. The empty-result text is hidden until a response decides
     * again.
     */
    private void loadList() {
        if (this.pageNo == 1) {
            this.progressDialog.show();
        }
        this.textNoResult.setVisibility(View.GONE);
        // The body comes from listRequest's current state. The reply arrives in handleApiResponse
        // under this same path and is routed by pageNo.
        requestApi("/MyArticle/appGetArticleAll.php", this.listRequest.toListJson(this));
    }

    /**
     * Handles page 1 of the reply list. It empties articles and notifies listAdapter before moving
     * the RecyclerView over to searchAdapter. An invalid response leaves both lists and the
     * adapter unchanged.
     */
    private void applySearchFirstPage(String response) {
        if (checkResultValid(response)) {
            this.listRequest.parseJsonObject(response);
            // totalPages caps paging: the scroll listener stops paging once pageNo
            // reaches it.
            this.totalPages = this.listRequest.getTotalPage();
            this.articles.clear();
            this.listAdapter.notifyDataSetChanged();
            this.searchItems.clear();
            this.searchItems.addAll(this.listRequest.parseItems());
            this.list.setAdapter(this.searchAdapter);
            this.searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a later reply-list page. The insert starts at the old size: 20 rows plus 20 new ones
     * notifies an insert at position 20 with count 20, taken from a second parseItems call on the
     * same parsed response.
     */
    private void appendSearchPage(String response) {
        if (checkResultValid(response)) {
            this.loadingMore = false;
            this.listRequest.parseJsonObject(response);
            int oldSize = this.searchItems.size();
            this.searchItems.addAll(this.listRequest.parseItems());
            this.searchAdapter.notifyItemRangeInserted(oldSize, this.listRequest.parseItems().size());
        }
    }

    /**
     * Builds the reply-list request body. A filter set to "전체" is replaced by an empty string, and
     * other values are sent as they are. If building the body throws, the exception is printed and
     * no request is sent.
     */
    private void requestReplyList() {
        try {
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("MainID", getMainId());
            if (this.listRequest.articleTypeB.equals("전체")) {
                bodyJson.put("ArticleTypeB", "");
            } else {
                bodyJson.put("ArticleTypeB", this.listRequest.articleTypeB);
            }
            if (this.dealFilter.equals("전체")) {
                bodyJson.put("TradeClass", "");
            } else {
                bodyJson.put("TradeClass", this.dealFilter);
            }
            bodyJson.put("Ucode", this.listRequest.ucode);
            bodyJson.put("PageNum", this.pageNo);
            requestApi("/Alrim/appAlrimReplyList.php", bodyJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * firstLoad is set to true so that the first spinner selection skips the articleTypeB reset.
     * The intent must carry an ApiOfferMineList under "API", because it is dereferenced right
     * away. ESTATE_ID defaults to 0.
     */
    private void readIntentFlags() {
        this.firstLoad = true;
        this.count = getIntent().getIntExtra("ESTATE_ID", 0);
        this.searchAddrFilter = (AddressInfo) getIntent().getSerializableExtra("ADDR");
        this.listRequest = (ApiOfferMineList) getIntent().getSerializableExtra("API");
        if (App.isNotBlankOrZero(this.listRequest.searchDanji)) {
            this.textAddr.setText(this.listRequest.searchDanji);
        }
        this.typeName = getIntent().getStringExtra("TYPE_NAME");
        String pageTitle = getIntent().getStringExtra("TITLE");
        if (App.isNotBlankOrZero(pageTitle)) {
            this.textTitle.setText(pageTitle);
            // Only this exact title gets the star icon drawn at the left of the title.
            if (pageTitle.equals("관심 매물")) {
                this.textTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_star_on), null, null, null);
            }
        }
    }

    /**
     * Handles page 1 of the article list: it replaces articles, shows the no-result text when
     * nothing came back (loadList hid it), and switches back to listAdapter. Only a valid response
     * clears firstLoad and loading.
     */
    private void onListResponse(String response) {
        if (checkResultValid(response)) {
            this.loadingMore = false;
            this.listRequest.parseJsonObject(response);
            this.totalPages = this.listRequest.getTotalPage();
            this.articles.clear();
            this.articles.addAll(this.listRequest.parseAreaItems());
            if (this.articles.size() == 0) {
                this.textNoResult.setVisibility(View.VISIBLE);
            }
            this.list.setAdapter(this.listAdapter);
            this.listAdapter.notifyDataSetChanged();
            this.firstLoad = false;
            this.loading = false;
        }
    }

    /**
     * Appends a later article-list page and notifies only the inserted range, starting at the
     * previous size.
     */
    private void onMoreResponse(String response) {
        if (checkResultValid(response)) {
            this.loadingMore = false;
            this.listRequest.parseJsonObject(response);
            int oldSize = this.articles.size();
            this.articles.addAll(this.listRequest.parseAreaItems());
            this.listAdapter.notifyItemRangeInserted(oldSize, this.listRequest.parseAreaItems().size());
        }
    }

    /**
     * SaveDeleteSW is 1 when adding and 0 when removing. The reply is routed through
     * handleApiResponse to onConcernSaved.
     */
    @Override
    public void saveConcern(boolean isAdd, int pkId) {
        try {
            JSONObject body = new JSONObject();
            body.put("MainID", getMainId());
            body.put("SaveDeleteSW", isAdd ? 1 : 0);
            body.put("DeviceID", App.getMacAddress());
            body.put("ArticleAll_PK_ID", pkId);
            body.put("Type", "A");
            requestApi("/MyArticle/appIsConcernSave.php", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String response, String urlPath) {
        // Base handling runs first, for every path, before this screen's routing.
        super.handleApiResponse(response, urlPath);
        // 65535 is the value for "no path matched", so unknown paths fall through to the return
        // below. Each hash test is confirmed with equals, so only an exact path string selects a
        // case.
        char c = 65535;
        int hashCode = urlPath.hashCode();
        if (hashCode != -1897704962) {
            if (hashCode != -1689723339) {
                if (hashCode == 823641328 && urlPath.equals("/MyArticle/appIsConcernSave.php")) {
                    c = 2;
                }
            } else if (urlPath.equals("/Alrim/appAlrimReplyList.php")) {
                c = 1;
            }
        } else if (urlPath.equals("/MyArticle/appGetArticleAll.php")) {
            c = 0;
        }
        // Article list: page 1 replaces the rows and any later page appends.
        if (c == 0) {
            if (this.pageNo == 1) {
                onListResponse(response);
                return;
            } else {
                onMoreResponse(response);
                return;
            }
        }
        // Reply list, split by page the same way.
        if (c == 1) {
            if (this.pageNo == 1) {
                applySearchFirstPage(response);
                return;
            } else {
                appendSearchPage(response);
                return;
            }
        }
        if (c != 2) {
            return;
        }
        onConcernSaved(response);
    }

    @Override
    @OnClick(R.id.btnBotHome)
    @Optional
    public void onBotHome() {
        startActivityClearTask(AcvMain.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.initialized = false;
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before the calls below, because they read view fields
        // such as btnBotMine and textAddr.
        setContentView(R.layout.acv_offer_mine_list_search);
        ButterKnife.bind(this);
        this.btnBotMine.setEnabled(false);
        // Intent data must be read before onLoginReady, which uses listRequest, searchAddrFilter and
        // typeName.
        readIntentFlags();
        onLoginReady();
        // setupList comes last. It adds the paging scroll listener once the intent data and
        // spinner are in place.
        setupBottomSheet();
        setupList();
    }

    @Override
    protected void onLoginReady() {
        // The spinner lists "전체매물" followed by the option strings in CodeTable order, so spinner
        // position p maps to optionItems index p - 1.
        ArrayList<String> typeItems = new ArrayList<>();
        typeItems.add("전체매물");
        for (ArticleTypeData.ArticleOption option : CodeTable.optionItems) {
            typeItems.add(option.optionString);
        }
        EasySpinnerToolbar easySpinnerToolbar = this.spinnerArticleType;
        if (easySpinnerToolbar != null) {
            easySpinnerToolbar.setData(typeItems);
            this.spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Resetting pageNo to 1 sends the coming response down the replace path rather
                    // than the append path.
                    AcvOfferMineListSearch.this.pageNo = 1;

                    // Skipped on the first load. Otherwise count becomes the parsed pkId of the
                    // option whose articleType equals listRequest.articleType as it stands before
                    // this selection updates it. A pkId that is not numeric throws.
                    if (!AcvOfferMineListSearch.this.firstLoad) {
                        AcvOfferMineListSearch.this.listRequest.articleTypeB = "";
                        for (ArticleTypeData.ArticleOption option2 : CodeTable.optionItems) {
                            if (option2.articleType.equals(AcvOfferMineListSearch.this.listRequest.articleType)) {
                                AcvOfferMineListSearch.this.count = Integer.parseInt(option2.pkId);
                            }
                        }
                    }

                    AcvOfferMineListSearch acvOfferMineListSearch = AcvOfferMineListSearch.this;
                    if (position == 0) {
                        acvOfferMineListSearch.articleType = "";
                        AcvOfferMineListSearch.this.listRequest.articleType = "";
                    } else {
                        // Position 0 is the "all" entry, so options are shifted by one
                        String articlePath = CodeTable.optionItems.get(position - 1).articleType;
                        AcvOfferMineListSearch.this.listRequest.articleType = articlePath;
                        AcvOfferMineListSearch.this.articleType = articlePath;
                    }

                    // Runs once: it clears showQnaExtra, sets short dates and the Reply join kind.
                    // From then on, useShortDate also routes later pages to requestReplyList.
                    if (AcvOfferMineListSearch.this.showQnaExtra) {
                        AcvOfferMineListSearch.this.showQnaExtra = false;
                        AcvOfferMineListSearch.this.listAdapter.useShortDate = true;
                        AcvOfferMineListSearch.this.listRequest.joinKind = "Reply";
                    }
                    // No request is made while loading is true.
                    if (!AcvOfferMineListSearch.this.loading) {
                        AcvOfferMineListSearch.this.loadList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        ViewUtils.selectToolbarByValue(this.spinnerArticleType, this.typeName);

        LinearLayout linearLayout = this.loAddr;
        if (linearLayout != null) {
            // Removes the old chips before new ones are added below.
            linearLayout.removeAllViewsInLayout();
        }

        // Without a ucode, a filter or any labels, only the plain address text is shown and no
        // chips are built.
        if (!App.isNotBlankOrZero(this.listRequest.ucode) || this.searchAddrFilter == null || this.searchAddrFilter.labels.size() <= 0) {
            TextView textView = this.textAddr;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }

        TextView textView2 = this.textAddr;
        if (textView2 != null) {
            // INVISIBLE keeps the text's space in the layout, unlike GONE.
            textView2.setVisibility(View.INVISIBLE);
        }

        // Each chip keeps its label index, so skipping blank labels does not shift positions:
        // labels [a, "", c] give chips with positions 0 and 2.
        for (int i = 0; i < this.searchAddrFilter.labels.size(); i++) {
            String label = this.searchAddrFilter.labels.get(i);
            if (App.isNotBlankOrZero(label)) {
                final ItemFindAddr m = new ItemFindAddr(this, i, label);
                // Tapping a chip opens the address picker in loFrag at that chip's position.
                // Adding it to the back stack lets Back close the picker.
                m.setOnClickListener(v -> {
                    this.addrFrag = FragSelectAddrList.newInstanceWithSelfList(AcvOfferMineListSearch.this, "1", AcvOfferMineListSearch.this.searchAddrFilter, m.position);
                    this.addrFrag.setListener(this.addrSelectListener);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                    transaction.replace(R.id.loFrag, this.addrFrag);
                    transaction.addToBackStack("");
                    transaction.commit();
                });
                this.loAddr.addView(m);
            }
        }
    }

    @Override
    protected void setupList() {
        super.setupList();
        this.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Request the next page once the user scrolls within 10 items of the end
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 10 && firstVisibleItem >= 0 && totalItemCount >= 20 && AcvOfferMineListSearch.this.pageNo < AcvOfferMineListSearch.this.totalPages && !AcvOfferMineListSearch.this.loadingMore) {
                    // Example with 40 items, first visible index 25 and 6 visible: 31 is at least
                    // 30, so the next page loads if pageNo is below totalPages. A list with fewer
                    // than 20 items never pages.
                    AcvOfferMineListSearch.this.pageNo++;
                    // useShortDate decides whether the next page comes from the reply list or the
                    // article list.
                    if (AcvOfferMineListSearch.this.listAdapter.useShortDate) {
                        AcvOfferMineListSearch.this.requestReplyList();
                    } else {
                        AcvOfferMineListSearch.this.loadList();
                    }
                    // This blocks further paging until an append handler clears it, which happens
                    // only after a valid response.
                    AcvOfferMineListSearch.this.loadingMore = true;
                }
            }
        });
    }

    @Override
    protected void onConcernSaved(String response) {
        // On a valid response, the row at clickedPos is removed from articles and the adapter is
        // told about that single removal.
        if (checkResultValid(response)) {
            if (this.articles.get(this.clickedPos).concern > 0) {
                this.articles.get(this.clickedPos).concern = 0;
            } else {
                this.articles.get(this.clickedPos).concern = 1;
            }
            this.articles.remove(this.clickedPos);
            this.listAdapter.notifyItemRemoved(this.clickedPos);
        }
    }
}
