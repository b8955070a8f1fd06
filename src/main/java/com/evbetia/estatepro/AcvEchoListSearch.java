/*
 * Shows one echo list (sent, received, sent or received with replies, or interest) inside a search
 * screen, filtered by article type, deal type and address. A loader sets the reply filter or mode,
 * builds parameters from gotApi or sentApi and posts them with requestApi. handleApiResponse
 * routes each reply by URL and page: a first page replaces the backing list, resets totalPages and
 * installs a fresh adapter, while later pages are appended with a range insert. The fields page,
 * totalPages, loading, loadingMore, ignoreChanges and category are shared by the loaders,
 * handlers, spinner listeners and the scroll pager. onCreate must read the intent extras before
 * onLoginReady wires the listeners.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.SpinnerText;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoListSearch extends AcvEchoList {
    /**
     * Taken from the TYPE_NAME extra and used only to preselect the article-type spinner.
     */
    private String typeName;

    /**
     * Maps the current category code to its loader: 0 sent, 1 received, 2 sent with replies, 3
     * received with replies, 5 interest. Any other value sends no request. Callers set page first,
     * so the same method serves both reloads and paging.
     */
    private void reloadCategory() {
        switch (this.category) {
            case 0:
                loadSentList();
                break;
            case 1:
                loadGotList();
                break;
            case 2:
                loadSentReplyList();
                break;
            case 3:
                loadGotReplyList();
                break;
            case 5:
                loadInterestList();
                break;
        }
    }

    /**
     * Asks for the address areas that match the current area type, main id, device id and
     * sub-account flag. Any exception while building or sending the request is swallowed, so the
     * area spinner simply keeps its old items.
     */
    private void requestAddressList() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", getMainId());
            json.put("AreaType", areaType);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            String url = "/Echo/AppEchoGetAddress.php";
            requestApi(url, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * The base handler runs first; then the URL decides which list the reply belongs to. On the
     * received endpoint, an empty or zero replyFilter with listMode 0 feeds gotItems, a nonzero
     * listMode feeds gotAltItems, and a set replyFilter feeds the chat layout. Page 1 replaces the
     * list and any later page appends. For example, replyFilter "Reply" with page 3 goes to
     * appendGotPageAlt.
     */
    @Override
    protected void handleApiResponse(String data, String url) {
        super.handleApiResponse(data, url);
        switch (url) {
            case "/Echo/appEchoList.php":
                if (App.isEmptyOrZero(replyFilter)) {
                    if (listMode == 0) {
                        if (page == 1) {
                            onGotFirstPage(data);
                        } else {
                            appendGotPage(data);
                        }
                    } else {
                        if (page == 1) {
                            onGotAltFirstPage(data);
                        } else {
                            appendGotFiltered(data);
                        }
                    }
                } else {
                    if (page == 1) {
                        onGotChatFirstPage(data);
                    } else {
                        appendGotPageAlt(data);
                    }
                }
                break;
            case "/Echo/appEchosendlist.php":
                if (page == 1) {
                    applySentFirstPage(data);
                } else {
                    appendSentPage(data);
                }
                break;
            case "/Echo/appEchoReplyList.php":
                if (page == 1) {
                    applySentAgencyFirstPage(data);
                } else {
                    appendSentPageChecked(data);
                }
                break;
            case "/Echo/AppEchoGetAddress.php":
                onAddressLoaded(data);
                break;
        }
    }

    /**
     * Clears the address filter on both APIs so that a list of new areas never keeps a filter from
     * an older one. The spinner then shows the new area names.
     */
    private void onAddressLoaded(String data) {
        if (checkResultValid(data)) {
            addressData.parseJsonObject(data);
            gotApi.addressFilter = "";
            sentApi.addressFilter = "";
            spinnerAddr.items = addressData.getAreaNames();
        }
    }

    /**
     * The first page clears loading, ignoreChanges and loadingMore, so that spinner callbacks,
     * address loading and scroll paging start working again. It records the category in the shared
     * static, takes totalPages from the reply, replaces gotItems and rebuilds the plain received
     * adapter.
     */
    private void onGotFirstPage(String data) {
        if (checkResultValid(data)) {
            loading = false;
            ignoreChanges = false;
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            totalPages = gotApi.getTotalPage();
            gotItems.clear();
            gotItems.addAll(gotApi.getItems());
            showGotList(false);
        }
    }

    private void onGotAltFirstPage(String data) {
        if (checkResultValid(data)) {
            loading = false;
            ignoreChanges = false;
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            totalPages = gotApi.getTotalPage();
            gotAltItems.clear();
            gotAltItems.addAll(gotApi.getItems());
            showGotAltList();
        }
    }

    private void onGotChatFirstPage(String data) {
        if (checkResultValid(data)) {
            loading = false;
            ignoreChanges = false;
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            totalPages = gotApi.getTotalPage();
            gotItems.clear();
            gotItems.addAll(gotApi.getItems());
            showGotChatList();
        }
    }

    /**
     * Appends a later page without touching loading or ignoreChanges. The inserted range starts at
     * the old size: 20 items already shown plus 20 new ones notifies positions 20 to 39. Clearing
     * loadingMore lets the scroll listener ask for the next page.
     */
    private void appendGotPage(String data) {
        if (checkResultValid(data)) {
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            int size = gotItems.size();
            gotItems.addAll(gotApi.getItems());
            gotAdapter.notifyItemRangeInserted(size, gotApi.getItems().size());
        }
    }

    /**
     * Same append as appendGotPage, but reached on the reply-filter path. gotAdapter here is the
     * chat adapter that showGotChatList installed.
     */
    private void appendGotPageAlt(String data) {
        if (checkResultValid(data)) {
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            int size = gotItems.size();
            gotItems.addAll(gotApi.getItems());
            gotAdapter.notifyItemRangeInserted(size, gotApi.getItems().size());
        }
    }

    /**
     * Appends to gotAltItems and notifies gotAltAdapter, the pair that showGotAltList installed
     * for the nonzero listMode.
     */
    private void appendGotFiltered(String data) {
        if (checkResultValid(data)) {
            loadingMore = false;
            ApiEchoListGot.lastCategory = this.category;
            gotApi.parseJsonObject(data);
            int size = gotAltItems.size();
            gotAltItems.addAll(gotApi.getItems());
            gotAltAdapter.notifyItemRangeInserted(size, gotApi.getItems().size());
        }
    }

    /**
     * Sent-list first page: resets the loading flags, totalPages and sentItems, then shows the
     * sent adapter and installs swipe-to-refresh.
     */
    private void applySentFirstPage(String data) {
        if (checkResultValid(data)) {
            ignoreChanges = false;
            loading = false;
            loadingMore = false;
            ApiEchoListSent.lastCategory = this.category;
            sentApi.parseJsonObject(data);
            totalPages = sentApi.getTotalPage();
            sentItems.clear();
            sentItems.addAll(sentApi.getItems());
            showSentList();
        }
    }

    /**
     * First page of the sent-with-replies list. It shares sentItems with the plain sent list, but
     * its rows open the agency list instead of the sent detail.
     */
    private void applySentAgencyFirstPage(String data) {
        if (checkResultValid(data)) {
            ignoreChanges = false;
            loading = false;
            loadingMore = false;
            ApiEchoListSent.lastCategory = this.category;
            sentApi.parseJsonObject(data);
            totalPages = sentApi.getTotalPage();
            sentItems.clear();
            sentItems.addAll(sentApi.getItems());
            showSentAgencyList();
        }
    }

    private void appendSentPage(String data) {
        if (checkResultValid(data)) {
            loadingMore = false;
            ApiEchoListSent.lastCategory = this.category;
            sentApi.parseJsonObject(data);
            int size = sentItems.size();
            sentItems.addAll(sentApi.getItems());
            sentAdapter.notifyItemRangeInserted(size, sentApi.getItems().size());
        }
    }

    /**
     * Same append as appendSentPage. It is used for the sent reply endpoint and clears loadingMore
     * only after parsing.
     */
    private void appendSentPageChecked(String data) {
        if (checkResultValid(data)) {
            ApiEchoListSent.lastCategory = this.category;
            sentApi.parseJsonObject(data);
            loadingMore = false;
            int size = sentItems.size();
            sentItems.addAll(sentApi.getItems());
            sentAdapter.notifyItemRangeInserted(size, sentApi.getItems().size());
        }
    }

    /**
     * Every reload here sets page to 1 first, so its reply takes the first-page path and replaces
     * the list. Requests 18 and 23 reload only when RESULT_OK comes back with an Intent. Requests
     * 24 and 22 need only RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 18: // 보낸 에코 상세에서 돌아옴
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    page = 1;
                    loadSentList();
                }
                break;
            case 23: // 받은 에코 상세에서 돌아옴
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    page = 1;
                    loadGotList();
                }
                break;
            case 24: // 받은 에코 상세에서 돌아옴
                if (resultCode == Activity.RESULT_OK) {
                    page = 1;
                    loadInterestList();
                }
                break;
            case 22: // 중개업소 목록에서 돌아옴
                if (resultCode == Activity.RESULT_OK) {
                    page = 1;
                    loadSentReplyList();
                }
                break;
        }
    }

    /**
     * The progress dialog shows only for page 1, so paging does not block the screen. Clearing
     * replyFilter sends the reply to the plain or alternate received branch. gotApi.gotMode is
     * left as it is.
     */
    private void loadGotList() {
        if (page == 1) progressDialog.show();
        replyFilter = "";
        String url = "/Echo/appEchoList.php";
        JSONObject json = gotApi.buildParams(this);
        requestApi(url, json);
    }

    /**
     * Sets gotMode to 1 on the shared gotApi before building the parameters. Nothing shown sets it
     * back to 0 afterwards.
     */
    private void loadInterestList() {
        if (page == 1) progressDialog.show();
        replyFilter = "";
        gotApi.gotMode = 1;
        requestApi("/Echo/appEchoList.php", gotApi.buildParams(this));
    }

    /**
     * The "Reply" value sends the response to the chat-layout branch of handleApiResponse.
     */
    private void loadGotReplyList() {
        if (page == 1) progressDialog.show();
        replyFilter = "Reply";
        String url = "/Echo/appEchoList.php";
        JSONObject json = gotApi.buildParams(this);
        requestApi(url, json);
    }

    /**
     * Both sent loaders use the same sentApi parameters. Only the endpoint differs, and the
     * endpoint picks the response handler.
     */
    private void loadSentList() {
        if (page == 1) progressDialog.show();
        String url = "/Echo/appEchosendlist.php";
        JSONObject json = sentApi.buildParams(this);
        requestApi(url, json);
    }

    private void loadSentReplyList() {
        if (page == 1) progressDialog.show();
        String url = "/Echo/appEchoReplyList.php";
        JSONObject json = sentApi.buildParams(this);
        requestApi(url, json);
    }

    /**
     * Returns to the main screen and clears the task stack. The click binding is set up only when
     * the layout has btnBotHome.
     */
    @Override
    @OnClick
    @Optional
    public void onBotHome() {
        startActivityClearTask(AcvMain.class);
    }

    /**
     * drawerEnabled is set before super.onCreate so that it is already in place while the base
     * class runs its onCreate. Views are bound before readIntentExtras and onLoginReady because
     * both of them use bound views and the extras (gotApi, sentApi, category, typeName).
     */
    @Override
    protected void onCreate(Bundle saved) {
        this.drawerEnabled = false;
        super.onCreate(saved);
        setContentView(R.layout.acv_echo_list_search);
        ButterKnife.bind(this);
        btnBotEcho.setEnabled(false);
        readIntentExtras();
        onLoginReady();
        setupBottomSheet();
        setupListeners();
    }

    /**
     * Enables all six category buttons; onLoginReady then disables the one that matches the
     * current category to mark it.
     */
    private void enableCategoryButtons() {
        btnGot.setEnabled(true);
        btnGotHasReply.setEnabled(true);
        btnSent.setEnabled(true);
        btnSentHasReply.setEnabled(true);
        btnInterest.setEnabled(true);
        btnStorage.setEnabled(true);
    }

    /**
     * Clears the other backing lists so that only gotItems stays filled. Each first page builds a
     * new adapter. A tapped row opens the received detail with request 23, which reloads the
     * received list when it returns.
     */
    private void showGotList(boolean useChatLayout) {
        sentItems.clear();
        gotAltItems.clear();
        gotAdapter = new ApiEchoListGot.Adapter(this, gotItems);
        gotAdapter.showReply = useChatLayout;
        gotAdapter.setItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiEchoListGot.EchoDetailData item, int position) {
                Bundle ex = new Bundle();
                ex.putSerializable("ITEM", item);
                ex.putSerializable("POS", position);
                startActivityForResultWithBundle(AcvEchoDetailGet.class, 23, ex);
            }
        });
        list.setAdapter(gotAdapter);
        gotAdapter.notifyDataSetChanged();
    }

    /**
     * Rows open the received detail with request 24, which reloads the interest list on return.
     * This method clears gotItems, unlike showGotChatList.
     */
    private void showGotAltList() {
        sentItems.clear();
        gotItems.clear();
        gotAltAdapter = new ApiEchoListGot.Adapter(this, gotAltItems);
        gotAltAdapter.setItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiEchoListGot.EchoDetailData item, int position) {
                Bundle ex = new Bundle();
                ex.putSerializable("ITEM", item);
                ex.putSerializable("POS", position);
                startActivityForResultWithBundle(AcvEchoDetailGet.class, 24, ex);
            }
        });
        list.setAdapter(gotAltAdapter);
        gotAltAdapter.notifyDataSetChanged();
    }

    /**
     * Rows open the chat list with no request code, so coming back does not reload this list.
     * gotAltItems is not cleared here.
     */
    private void showGotChatList() {
        sentItems.clear();
        gotAdapter = new ApiEchoListGot.Adapter(this, gotItems);
        gotAdapter.showReply = true;
        gotAdapter.setItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiEchoListGot.EchoDetailData item, int position) {
                Bundle ex = new Bundle();
                ex.putSerializable("ITEM", item);
                startActivityWithBundleAnim(AcvEchoChatListGot.class, ex);
            }
        });
        list.setAdapter(gotAdapter);
        gotAdapter.notifyDataSetChanged();
    }

    /**
     * A swipe resets page to 1, reloads the current category and stops the spinner at once instead
     * of waiting for the reply. Rows open the sent detail with request 18 and IS_NEW set to false.
     */
    private void showSentList() {
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                reloadCategory();
                loSwipe.setRefreshing(false);
            }
        });
        sentAdapter = new ApiEchoListSent.Adapter(this, sentItems);
        sentAdapter.setItemClickListener(new ApiEchoListSent.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiEchoListSent.EchoItem item, int position) {
                Bundle ex = new Bundle();
                ex.putSerializable("ITEM", item);
                ex.putInt("POS", position);
                ex.putBoolean("IS_NEW", false);
                startActivityForResultWithBundle(AcvEchoDetailSent.class, 18, ex);
            }
        });
        list.setAdapter(sentAdapter);
        sentAdapter.notifyDataSetChanged();
    }

    /**
     * Rows open the agency list with request 22; when it returns with RESULT_OK, the sent reply
     * list reloads.
     */
    private void showSentAgencyList() {
        sentAdapter = new ApiEchoListSent.Adapter(this, sentItems);
        sentAdapter.setItemClickListener(new ApiEchoListSent.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiEchoListSent.EchoItem item, int position) {
                Bundle ex = new Bundle();
                ex.putSerializable("ITEM", item);
                ex.putInt("POS", position);
                startActivityForResultWithBundle(AcvEchoAgencyList.class, 22, ex);
            }
        });
        list.setAdapter(sentAdapter);
        sentAdapter.notifyDataSetChanged();
    }

    /**
     * Missing int extras fall back to 0, and missing string or serializable extras come back null.
     * gotApi can therefore be null; the category switch in onLoginReady checks for that.
     */
    private void readIntentExtras() {
        count = getIntent().getIntExtra("ESTATE_ID", 0);
        typeName = getIntent().getStringExtra("TYPE_NAME");
        category = getIntent().getIntExtra("CATEGORY", 0);
        areaType = getIntent().getStringExtra("AREA");
        replyFilter = getIntent().getStringExtra("SEND");
        sentApi = (ApiEchoListSent) getIntent().getSerializableExtra("API_SENT");
        gotApi = (ApiEchoListGot) getIntent().getSerializableExtra("API_GOT");
    }

    /**
     * Loads the next page once the last visible row is within 10 rows of the end, the list has at
     * least 20 items and it is not empty (the first visible position is -1 when empty). For
     * example, 20 items with rows 5 to 10 visible gives 6 + 5 = 11 ≥ 10, so page 2 is requested if
     * totalPages is greater than 1.
     */
    private void setupListeners() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiEchoListGot.Adapter.ListDivider(this));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                int visibleItemCount = rv.getLayoutManager().getChildCount();
                int totalItemCount = rv.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager)
                        rv.getLayoutManager()).findFirstVisibleItemPosition();
                if ((visibleItemCount + firstVisibleItemPosition >= (totalItemCount - 10)) &&
                        (firstVisibleItemPosition >= 0) && (totalItemCount >= 20)) {
                    // page is raised before reloadCategory so that the request asks for the next
                    // page. loadingMore then blocks further raises until an append handler clears
                    // it.
                    if ((page < totalPages) && (!loadingMore)) {
                        page = page + 1;
                        reloadCategory();
                        loadingMore = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onLoginReady() {
        // Entry 0 stands for all article types, so spinner position n maps to
        // CodeTable.optionItems index n - 1.
        ArrayList<String> items = new ArrayList<String>();
        items.add("전체매물");
        for (ArticleTypeData.ArticleOption o : CodeTable.optionItems) {
            items.add(o.optionString);
        }
        spinnerArticleType.setData(items);
        spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // While ignoreChanges is set, an article-type change keeps the current search
                // text.
                if (!ignoreChanges) {
                    gotApi.searchText = sentApi.searchText = articleTypeB = "";
                }
                // For example, position 3 takes the articleType of optionItems[2] and copies it to
                // both APIs.
                if (position > 0) {
                    articleType = CodeTable.optionItems.get(position - 1).articleType;
                    gotApi.articleTypeCode = sentApi.articleTypeCode = articleType;
                } else {
                    articleType = "";
                    gotApi.articleTypeCode = sentApi.articleTypeCode = "";
                }
                // areaCode comes from the pkId of the option whose articleType matches. If no
                // option matches (for example the empty "all" choice), areaCode keeps its old
                // value. A pkId that is not numeric throws.
                for (ArticleTypeData.ArticleOption o : CodeTable.optionItems) {
                    if (o.articleType.equals(articleType)) {
                        areaCode = Integer.parseInt(o.pkId);
                    }
                }
                reloadCategory();
                // The address list is requested only after a first page has cleared loading.
                if (!loading) requestAddressList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final String[] items2 = getResources().getStringArray(R.array.offer_types);
        // Indexed by spinner position, so the offer_types array must not hold more entries than
        // these four codes. Position 0 means no deal filter.
        final String[] value = new String[]{"", "Deal", "ARent", "MRent"};
        spinnerDealType.setData(items2);
        spinnerDealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // While ignoreChanges is set, a deal-type change neither updates dealType nor
                // reloads.
                if (!ignoreChanges) {
                    dealType = value[position];
                    reloadCategory();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerAddr.setSelectListener(new SpinnerText.OnValueSelectListener() {
            @Override
            public void onSelected(String text, int position) {
                // Address changes are dropped while ignoreChanges or loading is set. Position 0
                // clears the filter, and any other position takes the area at index position - 1.
                if (ignoreChanges || loading) return;
                if (position == 0) {
                    gotApi.addressFilter = sentApi.addressFilter = "";
                } else {
                    gotApi.addressFilter = sentApi.addressFilter =
                            addressData.areas.get(position - 1).name;
                }
                page = 1;
                reloadCategory();
            }
        });

        // Preselects the article type passed in TYPE_NAME.
        ViewUtils.selectToolbarByValue(spinnerArticleType, typeName);
        enableCategoryButtons();
        // Disables the button of the active category. Category 0 disables btnSent when there is no
        // reply filter and btnStorage otherwise. Category 1 disables btnGot when gotMode is 0 and
        // btnInterest otherwise. If gotApi is null, every button stays enabled.
        switch (category) {
            case 0:
                if (App.isEmptyOrZero(replyFilter)) {
                    btnSent.setEnabled(false);
                } else {
                    btnStorage.setEnabled(false);
                }
                break;
            case 1:
                if (gotApi == null) { break; }
                if (gotApi.gotMode == 0) {
                    btnGot.setEnabled(false);
                } else {
                    btnInterest.setEnabled(false);
                }
                break;
            case 2:
                btnSentHasReply.setEnabled(false);
                break;
            case 3:
                btnGotHasReply.setEnabled(false);
                break;
        }
    }
}
