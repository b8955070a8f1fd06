/*
 * Shows a paged list of echo items that were received or sent, switched between tabs by toolbar
 * and drawer buttons and narrowed by address, article-type and deal-type spinners. reloadCategory
 * picks a load method from category, and each one posts a request through requestApi.
 * handleApiResponse routes the reply by URL to a handler that, on page 1, replaces the backing
 * list and installs a new adapter, and on later pages appends rows. Buttons, spinners, the scroll
 * listener and returning screens all change the shared fields category, page, replyFilter and the
 * filters on gotApi and sentApi before calling reloadCategory. ignoreChanges keeps spinner
 * callbacks from reloading until two seconds after a first page arrives.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.data.ApiEchoListSent;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.AreaList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragEchoSearch;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.EchoToolbarButton;
import com.evbetia.estatepro.widget.ItemDrawerCount;
import com.evbetia.estatepro.widget.SpinnerText;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvEchoList extends AcvBaseDrawer {

  // 탭
  @BindView(R.id.btnGot)
  public EchoToolbarButton btnGot;
  @BindView(R.id.btnGotHasReply)
  public EchoToolbarButton btnGotHasReply;
  @BindView(R.id.btnSent)
  public EchoToolbarButton btnSent;
  @BindView(R.id.btnSentHasReply)
  public EchoToolbarButton btnSentHasReply;
  @BindView(R.id.btnInterest)
  public EchoToolbarButton btnInterest;
  @BindView(R.id.btnStorage)
  public EchoToolbarButton btnStorage;

  /**
   * Drawer counterparts of the reply tabs; handleNoticeResponse gives them the same counts as
   * btnGotHasReply and btnSentHasReply.
   */
  @BindView(R.id.btnSideGotReply)
  public ItemDrawerCount btnSideGotReply;
  @BindView(R.id.btnSideSentReply)
  public ItemDrawerCount btnSideSentReply;

  // 스피너
  @BindView(R.id.spinnerAddr)
  public SpinnerText spinnerAddr;
  @BindView(R.id.spinnerArticleType)
  public EasySpinnerToolbar spinnerArticleType;
  @BindView(R.id.spinnerDealType)
  public EasySpinnerToolbar spinnerDealType;

  @BindView(R.id.scrollCategory)
  public HorizontalScrollView scrollCategory;

  // 리스트
  @BindView(R.id.loSwipe)
  public SwipeRefreshLayout loSwipe;
  @BindView(R.id.list)
  public RecyclerView list;

  /**
   * Each adapter is rebuilt on every first page over the matching list below, so the list objects
   * must stay the same instances for later appends to show up.
   */
  protected ApiEchoListSent.Adapter sentAdapter;
  protected ApiEchoListGot.Adapter gotAdapter;
  protected ApiEchoListGot.Adapter gotAltAdapter;
  /**
   * Set from the pkId of the option whose articleType matches the selected article type.
   */
  protected int areaCode;

  // 초기 로딩 중에는 스피너 변경 이벤트를 무시
  protected boolean ignoreChanges = true;

  /**
   * reloadCategory also handles 5, which loads the favourites list; values it does not list send
   * no request.
   */
  public int category = 1; // 0 보낸 매물, 1 받은 매물, 2 보낸 문의, 3 받은 문의
  /**
   * Page index starting at 1: raised by the scroll listener, put back to 1 by resets, and lowered
   * again when an appended page fails validation so the same page can be fetched again.
   */
  public int page = 1;
  /**
   * Taken from the API's total page count on each first page; the scroll listener fetches no more
   * once page reaches it.
   */
  protected int totalPages = 1;
  public String dealType = ""; // 거래 유형 ("", "Deal", "ARent", "MRent")
  /**
   * A non-empty value sends received-list replies to the chat-style list in handleGotListResponse;
   * "Keep" is set by the storage tab.
   */
  public String replyFilter = ""; // 받은/보낸 답변, ("", "Reply", "Keep");
  protected String areaType = "Receive"; // "Receive", "Send"

  /**
   * Picks which received list gets the replies: 0 uses gotItems and gotAdapter, any other value
   * uses gotAltItems and gotAltAdapter.
   */
  protected int listMode = 0;
  protected boolean showGet = false;
  protected boolean showQna = false;

  /**
   * Set after a next-page request is posted and cleared by every response handler, so at most one
   * extra page is in flight at a time.
   */
  protected boolean loadingMore = false;

  /**
   * Filter holders (area, articleType, extraText, interest) that build request parameters with
   * this activity passed in; the search screen receives both as serializable extras.
   */
  public ApiEchoListSent sentApi = new ApiEchoListSent();
  public ApiEchoListGot gotApi = new ApiEchoListGot();

  protected ArrayList<ApiEchoListSent.EchoItem> sentItems = new ArrayList<>();
  protected ArrayList<ApiEchoListGot.EchoDetailData> gotItems = new ArrayList<>();
  protected ArrayList<ApiEchoListGot.EchoDetailData> gotAltItems = new ArrayList<>();

  protected AreaList addressData = new AreaList();

  /**
   * Order matters: intent extras must be read before setupListeners consumes the SHOW_GET and
   * SHOW_QNA flags, and onLoginReady must fill the spinners before the first reload. Spinner
   * events fired during setup arrive while ignoreChanges is still true, so they do not start extra
   * requests.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.acv_echo_list);
    // When the base class leaves the drawer disabled, views stay unbound and no request is made.
    if (!drawerEnabled) {
      return;
    }
    ButterKnife.bind(this);

    // This screen's own bottom-bar button is disabled as the current destination.
    btnBotEcho.setEnabled(false);

    readIntentExtras();
    onLoginReady();
    setupBottomSheet();
    setupListeners();

    reloadCategory();
  }

  private void readIntentExtras() {
    category = getIntent().getIntExtra("CATEGORY", 1);
    launchedFromMain = getIntent().getBooleanExtra("FROM_PUSH", false);
    showGet = getIntent().getBooleanExtra("SHOW_GET", false);
    showQna = getIntent().getBooleanExtra("SHOW_QNA", false);
    // A missing, empty or zero AREA_TYPE extra, as judged by App.isEmptyOrZero, gives "Send"; any
    // other value gives "Receive".
    areaType = App.isEmptyOrZero(getIntent().getStringExtra("AREA_TYPE")) ? "Send" : "Receive";
  }

  private void setupListeners() {
    // Pull-to-refresh fetches page 1 again; the first-page handlers also stop the spinner when the
    // reply arrives.
    loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        page = 1;
        reloadCategory();
        loSwipe.setRefreshing(false);
      }
    });

    list.setLayoutManager(new LinearLayoutManager(this));
    list.addItemDecoration(new ApiEchoListGot.Adapter.ListDivider(this));

    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: 8 rows visible from index 15 of 30 gives 23, which is at least 30 - 10, so page
        // + 1 is requested if pages remain. The totalCount of at least 20 keeps short lists from
        // paging, and firstVisibleIdx of at least 0 skips layouts with no visible item.
        int visibleCount = recyclerView.getLayoutManager().getChildCount();
        int totalCount = recyclerView.getLayoutManager().getItemCount();
        int firstVisibleIdx = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        if (visibleCount + firstVisibleIdx >= totalCount - 10) {
          if (firstVisibleIdx >= 0 && totalCount >= 20) {
            if (page < totalPages && !loadingMore) {
              page++;
              reloadCategory();
              // Set after reloadCategory, so the next scroll event sees it before the response
              // clears it.
              loadingMore = true;
            }
          }
        }
      }
    });

    // The SHOW_GET and SHOW_QNA extras override the CATEGORY extra to open a set tab and are then
    // cleared. Got only opens received items with favourites off, both open received inquiries,
    // and QNA only opens sent inquiries. With neither set, the CATEGORY value stays.
    if (showGet && !showQna) {
      showGet = false;
      category = 1; // 받은매물
      areaType = "Receive";
      gotApi.interest = 0;
      enableCategoryButtons();
      btnGot.setEnabled(false);
    } else if (showGet && showQna) {
      showGet = false;
      showQna = false;
      enableCategoryButtons();
      btnGotHasReply.setEnabled(false);
      category = 3; // 받은문의
      areaType = "Receive";
    } else if (!showGet && showQna) {
      showQna = false;
      enableCategoryButtons();
      btnSentHasReply.setEnabled(false);
      category = 2; // 보낸문의
      areaType = "Send";
    }
  }


  /**
   * Fetches the area names for the current areaType; the reply reaches onAddressLoaded. A JSON
   * error is swallowed and no request is sent.
   */
  private void requestAddressList() {
    try {
      JSONObject params = new JSONObject();
      params.put("MainID", getMainId());
      params.put("ClerkID", getClerkId());
      params.put("AreaType", areaType);
      params.put("DeviceID", App.getMacAddress());
      params.put("IsSub", App.subFlag);
      requestApi("/Echo/AppEchoGetAddress.php", params);
    } catch (Exception ignored) {
    }
  }

  private void loadGotList() {
    // Unlike the other loaders, this shows the progress dialog for every page, not only page 1.
    progressDialog.show();
    requestApi("/Echo/appEchoList.php", gotApi.buildParams(this));
  }

  private void loadInterestList() {
    if (page == 1) {
      progressDialog.show();
    }
    // interest stays at 1 on gotApi for later received-list loads until a tab resets it to 0.
    gotApi.interest = 1; // 찜 목록
    requestApi("/Echo/appEchoList.php", gotApi.buildParams(this));
  }

  private void loadGotReplyList() {
    if (page == 1) {
      progressDialog.show();
    }
    // handleGotListResponse relies on this value to build the chat-style list.
    replyFilter = "Reply";
    requestApi("/Echo/appEchoList.php", gotApi.buildParams(this));
  }

  private void loadSentList() {
    if (page == 1) {
      progressDialog.show();
    }
    requestApi("/Echo/appEchosendlist.php", sentApi.buildParams(this));
  }

  private void loadSentReplyList() {
    if (page == 1) {
      progressDialog.show();
    }
    // Replies from this endpoint go to handleSentAgencyResponse, not to the plain sent-list
    // handler.
    requestApi("/Echo/appEchoReplyList.php", sentApi.buildParams(this));
  }

  private void enableCategoryButtons() {
    btnGot.setEnabled(true);
    btnGotHasReply.setEnabled(true);
    btnSent.setEnabled(true);
    btnSentHasReply.setEnabled(true);
    btnInterest.setEnabled(true);
    btnStorage.setEnabled(true);
  }


  /**
   * Three paths: a reply filter gives the chat list, listMode 0 gives the plain list, anything
   * else gives the alternate list. Only first pages also refresh the push counts.
   */
  private void handleGotListResponse(String result) {
    if (!App.isEmptyOrZero(replyFilter)) {
      if (page != 1) {
        appendGotPage(result);
      } else {
        onGotChatFirstPage(result);
        requestPushCount();
      }
      return;
    }
    if (listMode == 0) {
      if (page != 1) {
        appendGotPageAlt(result);
      } else {
        onGotFirstPage(result);
        requestPushCount();
      }
    } else {
      if (page != 1) {
        appendGotFiltered(result);
      } else {
        onGotAltFirstPage(result);
        requestPushCount();
      }
    }
  }

  /**
   * An invalid result returns early and leaves loading and loadingMore as they were.
   * ApiEchoListGot.category is static and is set before parsing, so the parse sees the tab that is
   * current.
   */
  private void onGotFirstPage(String result) {
    loSwipe.setRefreshing(false);
    if (!checkResultValid(result)) {
      return;
    }
    loading = false;
    // Spinner callbacks are honoured only two seconds after the first page, so selections made
    // while the screen settles do not start reloads.
    new Handler().postDelayed(() -> ignoreChanges = false, 2000);
    loadingMore = false;
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    totalPages = gotApi.getTotalPage();
    gotItems.clear();
    gotItems.addAll(gotApi.getItems());
    showGotList(false);
  }

  private void onGotAltFirstPage(String result) {
    loSwipe.setRefreshing(false);
    if (!checkResultValid(result)) {
      return;
    }
    loading = false;
    loadingMore = false;
    new Handler().postDelayed(() -> ignoreChanges = false, 2000);
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    totalPages = gotApi.getTotalPage();
    gotAltItems.clear();
    gotAltItems.addAll(gotApi.getItems());
    showGotAltList();
  }

  private void onGotChatFirstPage(String result) {
    loSwipe.setRefreshing(false);
    if (!checkResultValid(result)) {
      return;
    }
    loading = false;
    loadingMore = false;
    new Handler().postDelayed(() -> ignoreChanges = false, 2000);
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    totalPages = gotApi.getTotalPage();
    gotItems.clear();
    gotItems.addAll(gotApi.getItems());
    showGotChatList();
  }

  /**
   * Inserts start at the old size: 20 rows plus a page of 20 notifies positions 20 to 39. A failed
   * page lowers page so scrolling asks for it again.
   */
  private void appendGotPage(String result) {
    if (!checkResultValid(result)) {
      loadingMore = false;
      page--;
      return;
    }
    loadingMore = false;
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    int insertPosition = gotItems.size();
    gotItems.addAll(gotApi.getItems());
    gotAdapter.notifyItemRangeInserted(insertPosition, gotApi.getItems().size());
  }

  private void appendGotPageAlt(String result) {
    if (!checkResultValid(result)) {
      loadingMore = false;
      page--;
      return;
    }
    loadingMore = false;
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    int insertPosition = gotItems.size();
    gotItems.addAll(gotApi.getItems());
    gotAdapter.notifyItemRangeInserted(insertPosition, gotApi.getItems().size());
  }

  /**
   * Appends to gotAltItems and notifies gotAltAdapter, the pair installed by showGotAltList.
   */
  private void appendGotFiltered(String result) {
    if (!checkResultValid(result)) {
      loadingMore = false;
      page--;
      return;
    }
    loadingMore = false;
    ApiEchoListGot.category = category;
    gotApi.parseJsonObject(result);
    int insertPosition = gotItems.size();
    gotAltItems.addAll(gotApi.getItems());
    gotAltAdapter.notifyItemRangeInserted(insertPosition, gotApi.getItems().size());
  }

  /**
   * The other lists are cleared so only the list on screen holds data. Tapping opens the received
   * detail with request code 23, and onActivityResult reloads page 1 when it returns OK.
   */
  private void showGotList(final boolean isReply) {
    sentItems.clear();
    gotAltItems.clear();
    gotAdapter = new ApiEchoListGot.Adapter(this, gotItems);
    gotAdapter.replyMode = isReply;
    gotAdapter.setOnItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
      @Override
      public void onItemClick(ApiEchoListGot.EchoDetailData item, int pos) {
        disarmExitTimer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        bundle.putSerializable("POS", pos);
        startActivityForResultWithBundle(AcvEchoDetailGet.class, 23, bundle);
      }
    });
    list.setAdapter(gotAdapter);
    gotAdapter.notifyDataSetChanged();
  }

  /**
   * Request code 24 makes onActivityResult reload the favourites list on OK.
   */
  private void showGotAltList() {
    sentItems.clear();
    gotItems.clear();
    gotAltAdapter = new ApiEchoListGot.Adapter(this, gotAltItems);
    gotAltAdapter.setOnItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
      @Override
      public void onItemClick(ApiEchoListGot.EchoDetailData item, int pos) {
        disarmExitTimer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        bundle.putSerializable("POS", pos);
        startActivityForResultWithBundle(AcvEchoDetailGet.class, 24, bundle);
      }
    });
    list.setAdapter(gotAltAdapter);
    gotAltAdapter.notifyDataSetChanged();
  }

  /**
   * Chat rows open the received chat screen without a result, so returning does not reload through
   * onActivityResult.
   */
  private void showGotChatList() {
    sentItems.clear();
    gotAdapter = new ApiEchoListGot.Adapter(this, gotItems);
    gotAdapter.replyMode = true;
    gotAdapter.setOnItemClickListener(new ApiEchoListGot.Adapter.ItemClickListener() {
      @Override
      public void onItemClick(ApiEchoListGot.EchoDetailData item, int position) {
        disarmExitTimer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        startActivityWithBundleAnim(AcvEchoChatListGot.class, bundle);
      }
    });
    list.setAdapter(gotAdapter);
    gotAdapter.notifyDataSetChanged();
  }

  /**
   * Page 1 replaces the sent list and refreshes push counts; later pages only append.
   */
  private void handleSentListResponse(String result) {
    if (page != 1) {
      appendSentPage(result);
      return;
    }
    applySentFirstPage(result);
    requestPushCount();
  }

  private void applySentFirstPage(String result) {
    loSwipe.setRefreshing(false);
    if (!checkResultValid(result)) {
      return;
    }
    new Handler().postDelayed(() -> ignoreChanges = false, 2000);
    loading = false;
    loadingMore = false;
    ApiEchoListSent.category = category;
    sentApi.parseJsonObject(result);
    totalPages = sentApi.getTotalPage();
    sentItems.clear();
    sentItems.addAll(sentApi.getItems());
    showSentList();
  }

  /**
   * The items are added before the adapter check, so a page that arrives before any adapter exists
   * stays in sentItems and appears when showSentList next binds it.
   */
  private void appendSentPage(String result) {
    if (!checkResultValid(result)) {
      loadingMore = false;
      page--;
      return;
    }
    loadingMore = false;
    ApiEchoListSent.category = category;
    sentApi.parseJsonObject(result);
    int insertPosition = sentItems.size();
    sentItems.addAll(sentApi.getItems());
    if (sentAdapter == null || sentApi.getItems() == null) {
      return;
    }
    sentAdapter.notifyItemRangeInserted(insertPosition, sentApi.getItems().size());
  }

  private void showSentList() {
    sentAdapter = new ApiEchoListSent.Adapter(this, sentItems);
    sentAdapter.setOnItemClickListener(new ApiEchoListSent.Adapter.ItemClickListener() {
      @Override
      public void onItemClick(ApiEchoListSent.EchoItem item, int pos) {
        disarmExitTimer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        bundle.putInt("POS", pos);
        bundle.putBoolean("IS_NEW", false);
        startActivityForResultWithBundle(AcvEchoDetailSent.class, 18, bundle);
      }
    });
    list.setAdapter(sentAdapter);
    sentAdapter.notifyDataSetChanged();
  }

  /**
   * Here push counts are requested before the first page is applied, the reverse of
   * handleSentListResponse.
   */
  private void handleSentAgencyResponse(String result) {
    if (page != 1) {
      appendSentPageChecked(result);
      return;
    }
    requestPushCount();
    applySentAgencyFirstPage(result);
  }

  private void applySentAgencyFirstPage(String result) {
    loSwipe.setRefreshing(false);
    if (!checkResultValid(result)) {
      return;
    }
    new Handler().postDelayed(() -> ignoreChanges = false, 2000);
    loading = false;
    loadingMore = false;
    ApiEchoListSent.category = category;
    sentApi.parseJsonObject(result);
    totalPages = sentApi.getTotalPage();
    sentItems.clear();
    sentItems.addAll(sentApi.getItems());
    showSentAgencyList();
  }

  private void appendSentPageChecked(String result) {
    if (!checkResultValid(result)) {
      loadingMore = false;
      page--;
      return;
    }
    ApiEchoListSent.category = category;
    sentApi.parseJsonObject(result);
    loadingMore = false;
    int insertPosition = sentItems.size();
    sentItems.addAll(sentApi.getItems());
    if (sentApi == null || sentApi.getItems() == null) {
      return;
    }
    sentAdapter.notifyItemRangeInserted(insertPosition, sentApi.getItems().size());
  }

  /**
   * Rows open the agency list with request code 22; an OK result reloads the sent-reply list from
   * page 1.
   */
  private void showSentAgencyList() {
    sentAdapter = new ApiEchoListSent.Adapter(this, sentItems);
    sentAdapter.setOnItemClickListener(new ApiEchoListSent.Adapter.ItemClickListener() {
      @Override
      public void onItemClick(ApiEchoListSent.EchoItem item, int pos) {
        disarmExitTimer();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM", item);
        bundle.putInt("POS", pos);
        startActivityForResultWithBundle(AcvEchoAgencyList.class, 22, bundle);
      }
    });
    list.setAdapter(sentAdapter);
    sentAdapter.notifyDataSetChanged();
  }

  /**
   * Callers set page beforehand: 1 to replace the list, or a higher value from the scroll listener
   * to append.
   */
  private void reloadCategory() {
    switch (category) {
      case 0:
        loadSentList();
        break;

      case 1:
        // 받은매물
        loadGotList();
        break;

      case 2:
        // 보낸답변
        loadSentReplyList();
        break;

      case 3:
        loadGotReplyList();
        break;

      case 5:
        // 찜
        loadInterestList();
        break;
    }
  }

  /**
   * The search fragment goes into loFragAddr on the back stack. onSearched pops it and passes the
   * current tab, area type, both filter objects, reply filter and article-type label to the search
   * screen. Its request code 12 reaches the default branch of onActivityResult, which returns
   * without reloading.
   */
  @Optional
  @OnClick
  public void onSearch() {
    closeDrawer();
    FragEchoSearch fragEchoSearch = FragEchoSearch.newInstance(this);
    fragEchoSearch.setSearchListener(new FragEchoSearch.EchoSearchListener() {
      @Override
      public void onSearched() {
        getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY", category);
        bundle.putString("AREA", areaType);
        bundle.putSerializable("API_SENT", sentApi);
        bundle.putSerializable("API_GOT", gotApi);
        bundle.putString("SEND", replyFilter);
        bundle.putString("TYPE_NAME", spinnerArticleType.getItemText(spinnerArticleType.getSelectedItemPosition()));
        bundle.putInt("ESTATE_ID", count);
        startActivityForResultWithBundle(AcvEchoListSearch.class, 12, bundle);
      }
    });
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
    transaction.replace(R.id.loFragAddr, fragEchoSearch);
    transaction.addToBackStack("");
    transaction.commit();
  }

  /**
   * Clears the area and deal-type filters but keeps the article type, then reloads page 1.
   */
  @Optional
  @OnClick
  public void onReset() {
    loading = true;
    page = 1;
    spinnerAddr.setVal("전체 지역");
    spinnerDealType.setSelection(0);
    dealType = "";
    gotApi.area = sentApi.area = "";
    reloadCategory();
  }

  @OnClick
  public void onFirst() {
    scrollCategory.smoothScrollTo(0, 0);
  }

  @OnClick
  public void onLast() {
    // 10000 exceeds any likely content width; HorizontalScrollView clamps the offset, so this
    // scrolls to the far end.
    scrollCategory.smoothScrollTo(10000, 0);
  }

  /**
   * All tabs are enabled again and then only the chosen one is disabled. Drawer entries share
   * cases with their toolbar buttons. The address list is fetched again because areaType may have
   * changed.
   */
  @Optional
  @OnClick
  public void onCateory(View v) {
    enableCategoryButtons();

    replyFilter = "";
    closeDrawer();
    switch (v.getId()) {
      case R.id.btnSideSentReply:
      case R.id.btnSentHasReply:
        btnSentHasReply.setEnabled(false);
        btnSentHasReply.setCount(0);
        category = 2;
        areaType = "Send";
        break;

      case R.id.btnSent:
        btnSent.setEnabled(false);
        category = 0; // 보낸매물
        areaType = "Send";
        replyFilter = "";
        break;

      case R.id.btnSideStorage:
      case R.id.btnStorage:
        btnStorage.setEnabled(false);
        category = 0; // 보관함
        areaType = "Send";
        replyFilter = "Keep";
        break;

      case R.id.btnSideGotReply:
      case R.id.btnGotHasReply:
        btnGotHasReply.setEnabled(false);
        btnGotHasReply.setCount(0);
        category = 3; // 받은문의
        areaType = "Receive";
        break;

      case R.id.btnGot:
        v.setEnabled(false);
        category = 1; // 받은매물
        areaType = "Receive";
        // Clears the favourites filter that loadInterestList or the favourites tabs leave on
        // gotApi.
        gotApi.interest = 0;
        break;

      case R.id.btnInterest:
        v.setEnabled(false);
        category = 1; // 받은매물
        areaType = "Receive";
        gotApi.interest = 1; // 찜 목록
        break;

      case R.id.btnSideInterest:
        btnInterest.setEnabled(false);
        category = 1; // 받은매물
        areaType = "Receive";
        gotApi.interest = 1; // 찜 목록
        break;
    }
    // During the settle window after a first page, page keeps its value instead of resetting to 1.
    if (!ignoreChanges) {
      page = 1;
    }

    requestAddressList();
    reloadCategory();
  }

  @Optional
  @OnClick
  public void onSend() {
    closeDrawer();
    Bundle bundle = new Bundle();
    bundle.putBoolean("IS_NEW", true);
    startActivityForResultWithBundle(AcvEchoSend.class, 4, bundle);
  }

  @Override
  protected void onResume() {
    super.onResume();

    requestPushCount();

    // When exitArmed is set, the list reloads from page 1 on return and the app bar expands again.
    if (exitArmed) {
      exitArmed = false;
      if (appBar != null) {
        appBar.setExpanded(true);
      }
      page = 1;
      reloadCategory();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Each OK result reloads the list its request came from, starting at page 1, and returns. A
    // non-OK result falls through to armExitTimer, and unknown codes, including 12, return without
    // it.
    switch (requestCode) {
      case 4:
        if (resultCode == RESULT_OK) {
          page = 1;
          reloadCategory();
          return;
        }
        break;
      case 23:
        if (resultCode == RESULT_OK) {
          page = 1;
          loadGotList();
          return;
        }
        break;

      case 18:
        if (resultCode != RESULT_OK) {
          break;
        }
        // An OK result with no data returns without a reload and without arming the timer.
        if (data == null) {
          return;
        }
        page = 1;
        loadSentList();
        return;
      case 22:
        if (resultCode == RESULT_OK) {
          page = 1;
          loadSentReplyList();
          return;
        }
        break;
      case 24:
        if (resultCode == RESULT_OK) {
          page = 1;
          loadInterestList();
          return;
        }
        break;
      default:
        return;
    }
    armExitTimer();
  }

  /**
   * The base class handles the reply first. URLs are matched as exact strings, so they must equal
   * the paths passed to requestApi; other URLs are ignored here.
   */
  @Override
  protected void handleApiResponse(String resultJson, String url) {
    super.handleApiResponse(resultJson, url);

    armExitTimer();
    switch (url) {
      case "/Echo/appEchoList.php":
        handleGotListResponse(resultJson);
        break;

      case "/Echo/appEchosendlist.php":
        handleSentListResponse(resultJson);
        break;

      case "/Echo/appEchoReplyList.php":
        handleSentAgencyResponse(resultJson);
        break;

      case "/Echo/AppEchoGetAddress.php":
        onAddressLoaded(resultJson);
        break;
    }
  }

  /**
   * Each new address list clears both area filters, so the next request covers all areas until the
   * user picks one again.
   */
  private void onAddressLoaded(String resultJson) {
    if (!checkResultValid(resultJson)) return;
    addressData.parseJsonObject(resultJson);

    gotApi.area = sentApi.area = "";
    spinnerAddr.items = addressData.getAreaNames();
  }

  /**
   * Toolbar and drawer badges get the same echo counts from noticeStore; any exception while
   * setting them is swallowed.
   */
  @Override
  protected void handleNoticeResponse(String resultJson) {
    super.handleNoticeResponse(resultJson);

    try {
      if (!checkResultValid(resultJson)) {
        return;
      }
      btnGot.setCount(noticeStore.echoCount);
      btnGotHasReply.setCount(noticeStore.echoRCount);
      btnSentHasReply.setCount(noticeStore.echoSCount);
      btnSideSentReply.setCount(noticeStore.echoSCount);
      btnSideGotReply.setCount(noticeStore.echoRCount);
    } catch (Exception ignored) {
    }
  }

  /**
   * Article options keep a leading all-types entry, so spinner position n maps to
   * CodeTable.optionItems index n - 1. For example, position 3 reads item 2.
   */
  @Override
  protected void onLoginReady() {
    super.onLoginReady();

    spinnerAddr.setVal("전체 지역");
    spinnerAddr.fragmentManager = getSupportFragmentManager();

    ArrayList<String> articleOptions = new ArrayList<>();

    // 첫 항목은 전체매물
    articleOptions.add("전체매물");

    if (CodeTable.optionItems != null) {
      for (ArticleTypeData.ArticleOption article : CodeTable.optionItems) {
        articleOptions.add(article.optionString);
      }
    }

    spinnerArticleType.setData(articleOptions);
    spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        ApiEchoListGot gotApi = AcvEchoList.this.gotApi;
        ApiEchoListSent sentApi = AcvEchoList.this.sentApi;

        // Each selection clears the extra text filters and moves back to page 1 before the new
        // type is applied.
        articleTypeB = "";
        sentApi.extraText = "";
        gotApi.extraText = "";
        page = 1;

        if (position == 0) {
          articleType = "";
          sentApi.articleType = "";
          gotApi.articleType = "";
        } else {
          articleType = CodeTable.optionItems.get(position - 1).articleType;
          sentApi.articleType = articleType;
          gotApi.articleType = articleType;
        }

        if (CodeTable.optionItems == null) {
          return;
        }
        // If several options match articleType, the last match sets areaCode. With position 0 only
        // an option whose articleType is empty matches.
        for (ArticleTypeData.ArticleOption options : CodeTable.optionItems) {
          if (options.articleType.equals(articleType)) {
            areaCode = Integer.parseInt(options.pkId);
          }
        }
        // The reload waits until the settle window ends, but the address list is fetched whenever
        // loading is false.
        if (!ignoreChanges) {
          reloadCategory();
        }
        if (!loading) {
          requestAddressList();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    String[] dealTypeNames = getResources().getStringArray(R.array.offer_types);
    // Codes line up with the offer_types labels by index: position 2 gives "ARent". While
    // ignoreChanges is true, dealType keeps its value.
    String[] dealTypeCodes = new String[]{"", "Deal", "ARent", "MRent"};

    spinnerDealType.setData(dealTypeNames);
    spinnerDealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        page = 1;
        if (!ignoreChanges) {
          dealType = dealTypeCodes[position];
          reloadCategory();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    // Position 0 clears the area filter; position n uses areas.get(n - 1). Unlike the other
    // spinners, this reload ignores ignoreChanges.
    spinnerAddr.setSelectListener(new SpinnerText.OnValueSelectListener() {
      @Override
      public void onSelected(String selectedValue, int position) {

        if (position == 0) {
          gotApi.area = sentApi.area = "";
        } else {
          gotApi.area = sentApi.area = addressData.areas.get(position - 1).name;
        }

        page = 1;
        reloadCategory();
      }
    });

    // 현재 선택된 항목 비활성화
    EchoToolbarButton disabledButton = btnSent;
    // btnSent is the default: categories 1, 2 and 3 disable their own tab, and any other value,
    // including 0 and 5, leaves btnSent disabled.
    if (category == 1) {
      btnSent.setEnabled(true);
      disabledButton = btnGot;
    } else if (category == 2) {
      btnSent.setEnabled(true);
      disabledButton = btnSentHasReply;
    } else if (category == 3) {
      btnSent.setEnabled(true);
      disabledButton = btnGotHasReply;
    }
    disabledButton.setEnabled(false);
  }
}
