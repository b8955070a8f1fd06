/*
 * Shows a paged client list for a search that another screen sets up, and reloads it when the user
 * changes the filters or comes back from a detail screen. The search query, the selected address
 * and the title arrive through the launching intent. Client and group requests both return through
 * handleApiResponse, which chooses by URL, then by page and loadingMore, whether to replace the
 * list, append to it or drop the response. The scroll listener, the spinner listeners, the swipe
 * refresh and the response handlers share the inherited fields page, pageCount, loadingMore,
 * refreshing and loading.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;
import com.evbetia.estatepro.widget.ItemFindAddr;

import org.json.JSONObject;

/**
 * Builds on AcvClientList: the list, spinners, adapter, clients collection and paging fields used
 * here are inherited from it.
 */
public class AcvClientListSearch extends AcvClientList {
    /**
     * Bound as a required view by AcvClientListSearch_ViewBinding, and replaced by the intent's
     * TITLE extra when one is given.
     */
    @BindView(com.evbetia.estatepro.R.id.textTitle)
    public TextView textTitle;

    /**
     * 그룹선택 데이터를 읽는다.
     */
    private void loadGroups() {
        // Any exception while building the body is swallowed, so no request is sent and the group
        // spinner stays unfilled.
        try {
            JSONObject data = new JSONObject();
            data.put("MainID", getMainId());
            data.put("ClerkID", getClerkId());
            data.put("DeviceID", App.getMacAddress());
            data.put("IsSub", App.subFlag);
            // The response comes back through handleApiResponse under this URL and goes to
            // onGroupsLoaded.
            requestApi("/Customer/appCustomerGroupSelect.php", data);
        } catch (Exception ignored) {
        }
    }

    /**
     * 목록을 다시 읽는다.
     */
    private void loadClients() {
        // Only first-page loads show the progress dialog; next-page loads started by scrolling run
        // without it.
        if (page == 1) progressDialog.show();
        // The body comes from listQuery.buildQuery, and the current value of page decides in
        // handleApiResponse whether the reply replaces the list or is appended to it.
        requestApi("/Customer/appCustomerList.php", listQuery.buildQuery(this));
    }

    /**
     * 인텐트로 전달된 주소, 검색 조건, 제목을 읽는다.
     */
    private void readExpireFlag() {
        // Each extra is cast directly, so a missing extra leaves the field null.
        selectedAddr = (AddressInfo) getIntent().getSerializableExtra("ADDR");
        // joinKind is copied onto the query only when an API extra was passed.
        listQuery = (ApiClientList) getIntent().getSerializableExtra("API");
        if (listQuery != null)
            listQuery.joinKind = getIntent().getStringExtra("JOIN_KIND");
        String title = getIntent().getStringExtra("TITLE");
        // Otherwise the title set in the layout stays.
        if (App.isNotBlankOrZero(title)) {
            textTitle.setText(title);
        }
    }

    /**
     * 고객목록 초기화
     */
    private void setupList() {
        // 당겨서 새로고침
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshing stays true until a valid first-page response clears it, and while it
                // is true, initial-spinner changes do not start a load.
                refreshing = true;
                page = 1;
                loadClients();
                // The indicator is hidden right after the request is issued; onFirstPageLoaded
                // hides it again when the reply arrives.
                loSwipe.setRefreshing(false);
            }
        });

        // list
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientList.Adapter.SpacingDecoration(this));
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
                // This returns -1 when no row is visible, which the check below rules out.
                int firstVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // 끝에서 10개 이내로 스크롤되면 다음 페이지를 읽는다
                if (visibleItemCount + firstVisiblesItems >= (totalItemCount - 10)) {
                    // Lists shorter than 20 rows never page. For example, with 40 rows, 8 visible
                    // and the first visible at 25, 33 >= 30, so page 2 is requested if pageCount
                    // allows it.
                    if (firstVisiblesItems >= 0 && totalItemCount >= 20) {
                        // loadingMore blocks repeat requests from further scroll events and is
                        // cleared once the next-page response arrives.
                        if (page < pageCount && !loadingMore) {
                            // page is raised before the request so that handleApiResponse routes
                            // the reply to onNextPageLoaded instead of replacing the list.
                            page++;
                            loadClients();
                            loadingMore = true;
                        }
                    }
                }
            }
        });

        // The adapter wraps the same clients list that the load handlers clear and extend, so
        // their notify calls match its contents.
        adapter = new ApiClientList.Adapter(this, clients);
        adapter.setListener(new ApiClientList.Adapter.ClientListener() {
            @Override
            public void onClientSelected(ApiClientList.Client item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                bundle.putString("GROUP", groupName);
                try {
                    // If groups have not loaded or have no List array, the exception is printed
                    // and the GROUPS extra is left out.
                    bundle.putString("GROUPS", groupsData.json.getJSONArray("List").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A value of "Y" opens the new detail screen and any other value opens the old
                // one. Both use request code 21, so onActivityResult reloads page 1 when either
                // returns RESULT_OK.
                if (item.isNewProgram.equals("Y")) {
                    AcvClientListSearch.this.startActivityForResultWithBundle(AcvClientDetailNew.class, 21, bundle);
                } else {
                    AcvClientListSearch.this.startActivityForResultWithBundle(AcvClientDetailOld.class, 21, bundle);
                }
            }

            @Override
            public void onClientChecked(ApiClientList.Client item) {
            }
        });
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 고객그룹 읽기 성공.
     *
     * @param apiResult HTTP 응답
     */
    private void onGroupsLoaded(String apiResult) {
        groupsData.parseJsonObject(apiResult);
        // The spinner's positions follow the group names, with position 0 meaning all groups, as
        // the group listener in onLoginReady expects.
        spinnerGroup.setData(groupsData.getGroupNames());
    }

    /**
     * 첫페이지 목록 읽기 성공.
     *
     * @param apiResult HTTP 응답
     */
    private void onFirstPageLoaded(String apiResult) {
        // The swipe indicator is cleared even when the result is invalid. refreshing and loading
        // are reset only for a valid result.
        loSwipe.setRefreshing(false);
        if (checkResultValid(apiResult)) {
            refreshing = false;
            loading = false;
            listQuery.parseJsonObject(apiResult);
            // pageCount is the upper bound the scroll listener checks before it asks for the next
            // page.
            pageCount = listQuery.getTotalPage();
            // A first page replaces the whole list rather than appending to it.
            clients.clear();
            clients.addAll(listQuery.parseClients());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 다음페이지 목록 읽기 성공.
     *
     * @param apiResult HTTP 응답
     */
    private void onNextPageLoaded(String apiResult) {
        if (checkResultValid(apiResult)) {
            listQuery.parseJsonObject(apiResult);
            // oldSize is where the new rows start. For example, 20 existing rows plus 20 parsed
            // rows notify the inserted range 20..39.
            int oldSize = clients.size();
            clients.addAll(listQuery.parseClients());
            // The inserted count comes from a second parseClients call on the same parsed
            // response.
            adapter.notifyItemRangeInserted(oldSize, listQuery.parseClients().size());
            // Only a valid reply clears loadingMore here; the stale-response branch in
            // handleApiResponse also clears it.
            loadingMore = false;
        }
    }

    @Override
    protected void handleApiResponse(String apiResult, String apiUrl) {
        // Read before the base handling, which may clear loadingMore.
        boolean staleNextPage = page == 1 && loadingMore;
        // The base handling runs before the routing below.
        super.handleApiResponse(apiResult, apiUrl);
        // URLs other than these two get no extra handling here.
        switch (apiUrl) {
            case "/Customer/appCustomerGroupSelect.php": // 고객그룹 읽기
                onGroupsLoaded(apiResult);
                break;
            case "/Customer/appCustomerList.php": // 고객 목록읽기 성공
                if (staleNextPage) {
                    // Response to a next-page request made before the list was reset to page 1:
                    // dropped, and the page-1 response that follows fills the list.
                    loadingMore = false;
                } else if (page == 1) {
                    onFirstPageLoaded(apiResult);
                } else {
                    onNextPageLoaded(apiResult);
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 5 falls through into the code 21 branch, so both reload page 1 on RESULT_OK and
            // do nothing otherwise.
            case 5:
                if (resultCode != RESULT_OK) break;
                // fall through
            case 21:
                if (resultCode != RESULT_OK) break;
                // Resetting page makes the reply replace the list through onFirstPageLoaded.
                page = 1;
                loadClients();
                break;
        }
    }

    @Override
    @Optional
    @OnClick(com.evbetia.estatepro.R.id.btnBotHome)
    public void onBotHome() {
        // Because of @Optional, the binding wires this method only when the layout contains
        // btnBotHome.
        startActivityClearTask(AcvMain.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already false when the base class's own
        // setup runs.
        drawerEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(com.evbetia.estatepro.R.layout.acv_client_list_search);
        // Views must be bound before readExpireFlag sets textTitle and before onLoginReady
        // attaches its listeners.
        ButterKnife.bind(this);

        // listQuery and selectedAddr must be read here because the listeners set up next use them.
        readExpireFlag();
        onLoginReady();
        setupList();
        setupBottomSheet();

        // Groups load last; the group spinner is filled when their reply arrives.
        loadGroups();
    }

    /**
     * 필터 스피너, 주소 목록, 검색어 입력을 초기화한다.
     */
    @Override
    protected void onLoginReady() {
        // 고객그룹 선택
        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // page is reset even when the early return below skips the load.
                page = 1;
                // With no cached group names, a selection changes no filter and starts no load.
                if (CodeTable.stringCache.size() < 1) return;
                groupName = CodeTable.stringCache.get(position);
                switch (position) {
                    case 0: // 전체
                        listQuery.groupCode = "";
                        break;
                    default:
                        // Spinner positions are offset by the leading "all" entry, so position 3
                        // maps to clientGroupItems entry 2.
                        listQuery.groupCode = CodeTable.clientGroupItems.get(position - 1).code;
                        break;
                }
                // No load starts while loading is set; a valid first-page reply clears it.
                if (!loading)
                    loadClients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 초성필터
        final String[] initials = getResources().getStringArray(com.evbetia.estatepro.R.array.client_initial);
        spinnerInitial.setData(initials);
        spinnerInitial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // Positions 15 and 16 send the fixed codes "A" and "1". Every other position
                // except 0 sends the array entry at that position.
                switch (position) {
                    case 0: // 전체
                        listQuery.sellerQuery = "";
                        break;

                    case 15:
                        listQuery.sellerQuery = "A";
                        break;

                    case 16:
                        listQuery.sellerQuery = "1";
                        break;

                    default:
                        listQuery.sellerQuery = initials[position];
                        break;
                }
                // Setting refreshing blocks later initial selections until a valid first-page
                // reply clears it.
                if (!refreshing && !loading) {
                    refreshing = true;
                    loadClients();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 주소 목록
        textAddr.setText(getResources().getText(com.evbetia.estatepro.R.string.addr_select_all));
        // Old address chips are removed before new ones are built.
        loAddr.removeAllViewsInLayout();
        // Address chips are shown only when the query has a ucode and the address has labels.
        // Otherwise the select-all text stays visible.
        if (App.isNotBlankOrZero(listQuery.ucode) && selectedAddr != null &&
                selectedAddr.labels.size() > 0) {
            textAddr.setVisibility(View.INVISIBLE);
            for (int i = 0; i < selectedAddr.labels.size(); i++) {
                String addrName = selectedAddr.labels.get(i);
                // Blank labels are skipped, but each chip keeps its label index i, so positions
                // still match selectedAddr.labels.
                if (App.isNotBlankOrZero(addrName)) {
                    final ItemFindAddr addr = new ItemFindAddr(this, i, addrName);
                    addr.setOnClickListener(view -> {
                        // 주소 선택 화면 표시
                        addrFragment = FragSelectAddrClient.create(AcvClientListSearch.this, selectedAddr, addr.position);
                        addrFragment.setListener(selectListener);

                        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                        t.setCustomAnimations(com.evbetia.estatepro.R.anim.enter_new, com.evbetia.estatepro.R.anim.enter_old,
                                com.evbetia.estatepro.R.anim.exit_new, com.evbetia.estatepro.R.anim.exit_old);
                        t.replace(com.evbetia.estatepro.R.id.loFrag, addrFragment);
                        // Adding to the back stack lets the back button close the fragment and
                        // return to the list.
                        t.addToBackStack("");
                        t.commit();
                    });
                    loAddr.addView(addr);
                }
            }
        } else {
            textAddr.setVisibility(View.VISIBLE);
        }
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each keystroke only stores the text in searchQuery; no request is sent from
                // here.
                searchQuery.search = text.toString();
            }
        });
    }
}
