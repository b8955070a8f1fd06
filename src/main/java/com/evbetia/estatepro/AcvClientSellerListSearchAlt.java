/*
 * Drives a property-listing search screen in two stages. First, building lists are fetched by kind
 * or by address into buildingApi; then seller listings are fetched page by page into sellers for
 * the RecyclerView. onCreate wires the spinners in onLoginReady, creates the adapter and scroll
 * paging in setupList, and then applies intent filters in readIntentFilters, so intent values act
 * after the stored preference. Every reply arrives in handleApiResponse keyed by endpoint path:
 * building replies go to applyAddrList, and listing replies replace the list on page 1 or are
 * appended otherwise. The listeners write the shared state (page, loadingMore, initialLoad and the
 * selected address, dong and ho fields), and customerApi.buildSearchRequest receives the activity
 * itself when each listing request is built.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiClientSellerListAlt;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData.ArticleOption;
import com.evbetia.estatepro.data.BuildingList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.util.DebugLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvClientSellerListSearchAlt extends AcvClientSellerListAlt {

    /**
     * Set by both building loaders to the kind they request; after a pick on spinnerArticleType it
     * holds that option's articleType, so isSearchableType turns false unless it is one of the
     * three radio kinds.
     */
    public String searchType = "Apart";		// 현재 매물 종류 (Apart, Officetel, Jisik,...)

    public String selectedAddr = "";        // 서버 업로드를 위해 선택한 주소를 저장
    public String selectedDongNo = "";		// 서버 업로드를 위해 선택한 동 번호를 저장

    public String selectedHoNo = "";	    // 서버 업로드 또는 호별 처리를 위해 선택한 호 번호를 저장

    public String searchHo = "";            // 호 통합검색 번호 저장

    public String searchBunzi = "";         // 번지 검색

    public String buildingCode = "";

    /**
     * Page 1 means the next listing reply replaces the list, and higher values make
     * handleApiResponse append; every filter change resets it to 1.
     */
    public int page = 1;

    public BuildingList buildingApi = new BuildingList();

    {
        // 결과를 쓰지 않는 인스턴스 생성
        new BuildingList();
    }

    /**
     * Radio choice code: 20, 21 and 24 mark the three radio kinds and 0 the other-kinds mode; the
     * preference branch in onLoginReady can also store a spinner position here.
     */
    private int searchSelection = 20;
    /**
     * True from the moment a next-page request is sent until a listing reply is handled; while
     * true, scroll paging sends nothing more.
     */
    protected boolean loadingMore = false;

    /**
     * While true, picks on spinnerArticleType change only page, selectedHoNo and spinnerSelection;
     * it turns false on the first page-1 reply or when a branch sets a spinner selection itself.
     */
    protected boolean initialLoad = true;

    private int spinnerSelection = 0;

    public ApiClientSellerListAlt customerApi = new ApiClientSellerListAlt();

    private ArrayList<ApiClientSellerListAlt.SellerListItem> sellers = new ArrayList<>();

    private boolean addrSelected;

    private ApiClientSellerListAlt.Adapter sellerAdapter;

    private ArrayList<ArticleOption> estateTypes = new ArrayList<>();

    /**
     * Unlike loadBuildingsByType, this request carries the chosen address; the reply comes back on
     * the same endpoint and so also reaches applyAddrList.
     */
    private void loadBuildingsByAddr(String type, String addr) {
        searchType = type;

        JSONObject jsonRequest = buildingApi.buildDanjiJson(type, addr);
        requestApi("/Customer/appPoBuildingList.php", jsonRequest);
    }

    @Override
    protected void loadBuildingsByType(String type) {
        searchType = type;

        JSONObject jsonRequest = buildingApi.buildArticleTypeJson(type);
        requestApi("/Customer/appPoBuildingList.php", jsonRequest);
    }

    // 매물 정보 요청
    @Override
    protected void loadCustomers() {

        // Only a first-page load shows the progress dialog; appended pages load without it.
        if(page == 1) {
            progressDialog.show();
        }

        JSONObject jsonRequest = customerApi.buildSearchRequest(this);
        requestApi("/Customer/appPoCustomerList.php", jsonRequest);
    }

    /**
     * Wired to btnSearch by the generated binding; restarting at page 1 makes the reply replace
     * the list instead of appending.
     */
    @Override
    @OnClick
    public void onSearch() {
        page = 1;
        loadCustomers();
    }

    // 인텐트 입력 변수 처리
    private void readIntentFilters() {
        // RADIO_SELECTION defaults to 20 and SPINNER_SELECTION to -1 when the intent lacks them.
        searchSelection = getIntent().getIntExtra("RADIO_SELECTION", 20);
        spinnerSelection = getIntent().getIntExtra("SPINNER_SELECTION", -1);

        // Any value other than 0, 20, 21 or 24 matches no case and leaves the state that
        // onLoginReady set.
        switch (searchSelection) {
            case 0:
                searchBunzi = getIntent().getStringExtra("SEARCH_BUNZI");
                etSearchHo.setVisibility(View.GONE);
                etSearchBunzi.setVisibility(View.VISIBLE);
                etSearchBunzi.setText(searchBunzi);
                radioEtc.setChecked(true);

                // Cleared before setSelection so the article-type listener acts on this selection
                // instead of ignoring it.
                initialLoad = false;
                spinnerArticleType.setSelection(spinnerSelection);
                break;

            // Cases 20, 21 and 24 differ only in the radio they check and the building kind they
            // request.
            case 20: // 아파트
                searchHo = getIntent().getStringExtra("SEARCH_HO");

                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                etSearchHo.setText(searchHo);

                radioApart.setChecked(true);

                loadBuildingsByType("Apart");
                break;

            case 21: // 오피스텔
                searchHo = getIntent().getStringExtra("SEARCH_HO");

                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                etSearchHo.setText(searchHo);

                radioOfficetel.setChecked(true);

                loadBuildingsByType("Officetel");
                break;

            case 24: // 지식산업센터
                searchHo = getIntent().getStringExtra("SEARCH_HO");
                // 지식산업센터 선택
                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                etSearchHo.setText(searchHo);
                radioIT.setChecked(true);

                loadBuildingsByType("Jisik");
                break;
        }

    }

    @Override
    protected boolean isSearchableType() {
        // Feeds sellerAdapter.isDongHoMode: these three kinds pick a building, then a dong and ho,
        // while any other kind uses the building's ucode directly.
        return searchType.equals("Apart") || searchType.equals("Officetel") || searchType.equals("Jisik");
    }

    private boolean isJisikType() {
        return searchType.equals("Jisik");
    }

    // 네트워크 처리 완료
    @Override
    protected void handleApiResponse(String result, String message) {
        super.handleApiResponse(result, message);

        // message is the endpoint path the reply answers, so the cases match the paths passed to
        // requestApi.
        switch (message) {
            case "/Customer/appPoCustomerList.php":
                // A response that finds page reset to 1 while an append is pending answers that
                // append and is dropped; the page-1 response that follows replaces the list.
                if(page == 1 && loadingMore)
                    loadingMore = false;
                else if(page == 1)
                    applyFirstPage(result);
                else
                    appendNextPage(result);
                break;
            case "/Customer/appPoBuildingList.php":
                applyAddrList(result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_seller_list_search_alt);

        ButterKnife.bind(this);

        acceptHttpEvent = false;

        // spinnerAddr's listener, set up inside onLoginReady, reads sellerAdapter, which setupList
        // creates only after this call.
        onLoginReady();

        setupList();

        // Runs last, so radio and field states taken from the intent are applied over the ones
        // onLoginReady chose from the stored preference.
        readIntentFilters();
    }

    @Override
    protected void onLoginReady() {
        // Without the option table the type spinner can't be built, so the screen shows a toast
        // and closes.
        if(CodeTable.optionItems == null) {
            Toast.makeText(this, "필요한 데이터를 가져오지 못했습니다. 앱 종료 후 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        estateTypes.addAll(CodeTable.optionItems);

        ArticleOption sangga = null;
        ArticleOption ovsTel = null;
        ArticleOption apart = null;

        // Each match overwrites the earlier one, so when names repeat only the last matching item
        // is removed below.
        for(ArticleOption item :  estateTypes) {

            DebugLog.logDebug("Tag", item.articleTypeB + " articletype : " + item.articleType);

            if(item.optionString.equals("아파트형공장") || item.optionString.equals("지식산업센터"))
                sangga = item;

            if(item.optionString.equals("오피스텔"))
                ovsTel = item;

            if(item.optionString.equals("아파트"))
            	apart = item;
        }

        // The kinds removed here are the ones chosen with radioIT, radioOfficetel and radioApart,
        // which leaves the spinner for the other kinds.
        if(sangga != null) {
            estateTypes.remove(sangga);
        }

        if(ovsTel != null) {
            estateTypes.remove(ovsTel);
        }
        
        if(apart != null) {
        	estateTypes.remove(apart);
        }

        ArrayList<String> list = new ArrayList<>();
        for (ArticleOption item : estateTypes) {
            list.add(item.optionString);
        }

        spinnerArticleType.setData(list);

        spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Page, ho and position are always updated; the rest runs only once initialLoad is
                // false.
                page = 1;
                selectedHoNo = "";

                spinnerSelection = position;

                if(initialLoad == false) {
                    radioApart.setChecked(false);
                    radioOfficetel.setChecked(false);
                    radioIT.setChecked(false);
                    radioEtc.setChecked(true);

                    searchSelection = 0;

                    // Position p loads the buildings of estateTypes entry p-1, so position 3 uses
                    // entry 2; position 0 switches the radios but requests nothing.
                    if(spinnerSelection > 0) {
                        // 기타 선택
                        etSearchHo.setVisibility(View.GONE);
                        etSearchBunzi.setVisibility(View.VISIBLE);

                        searchHo = "";

                        loadBuildingsByType(estateTypes.get(position - 1).articleType);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinnerAddr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long posi) {
                // Each pick clears the previous address and dong before working out what the new
                // position means.
                selectedAddr = "";

                selectedDongNo = "";

                page = 1;

                // Decided from searchType at the moment of the pick.
                sellerAdapter.isDongHoMode = isSearchableType();

                // Position 0 or an empty building list hides the dong spinner and searches with no
                // building chosen.
                if(buildingApi.buildings.size() == 0 || i == 0) {			// 선택할 동번호가 없거나 첫번째 선택일 경우
                    spinnerDongNo.setVisibility(View.GONE);
                }
                else if(sellerAdapter.isDongHoMode) {

                    // A knowledge-industry pick keeps the building code and reloads the building
                    // list by kind, while the other two kinds reload it by the picked address.
                    // Either way the index is shifted by one, so position 2 reads buildings entry
                    // 1.
                    if(isJisikType()) {

                        buildingCode = buildingApi.buildings.get(i - 1).building;

                        selectedHoNo = ""; // 호 번호 초기화
                        addrSelected = true;
                        loadBuildingsByType(searchType);
                    }
                    else {

                        selectedAddr = buildingApi.buildings.get(i - 1).address;

                        selectedHoNo = ""; // 호 번호 초기화
                        addrSelected = true;
                        loadBuildingsByAddr(searchType, selectedAddr);
                    }
                }
                else {
                    // Other kinds use the building's ucode as selectedDongNo and send no further
                    // building request.
                    selectedDongNo = buildingApi.buildings.get(i - 1).ucode;

                }

                // Every pick, position 0 included, also reloads the listings from page 1.
                loadCustomers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        spinnerDongNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                page = 1;
                // 스피너의 첫번째가 선택된 경우 문자열을 비어있게 함
                if(position != 0) {
                    try {
                        selectedHoNo = spinnerDongNo.getItemText(position);
                    }
                    catch (Exception e) {
                        selectedHoNo = "";
                    }
                }
                else {
                    selectedHoNo = "";
                }

                loadCustomers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        etSearchHo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSearchBunzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        textDealAll.setEnabled(false);

        // This local int shadows the String field searchType for the rest of the method and holds
        // the stored preference code.
        int searchType = AppPreferences.getClientSellerType(this);

        if(searchType == 21) { // 오피스텔 선택인 경우
            radioOfficetel.setChecked(true);
            searchSelection = 21;

            etSearchHo.setVisibility(View.VISIBLE);
            etSearchBunzi.setVisibility(View.GONE);

            searchBunzi = "";

            page = 1;
            selectedHoNo = "";

            loadBuildingsByType("Officetel");
        }
        else if(searchType == 24) {
            radioIT.setChecked(true);
            searchSelection = 24;

            searchBunzi = "";

            page = 1;
            selectedHoNo = "";

            etSearchHo.setVisibility(View.VISIBLE);
            etSearchBunzi.setVisibility(View.GONE);

            loadBuildingsByType("Jisik");
        }
        else {
            // A stored value other than 20, 21 or 24 is treated as a spinner position. A positive
            // one selects that position in other-kinds mode and returns without loading buildings
            // here, while zero or less falls through to the apartment default.
            if(searchType != 20) {
                spinnerSelection = AppPreferences.getClientSellerType(this);
                searchSelection = spinnerSelection;

                if(spinnerSelection > 0) { // 기타 매물 선택
                    radioEtc.setChecked(true);
                    radioApart.setChecked(false);
                    radioOfficetel.setChecked(false);
                    radioIT.setChecked(false);

                    initialLoad = false;		// 리스너 초기화 이후부터 동작되게 하기 위해 초기화

                    page = 1;
                    selectedHoNo = "";

                    searchHo = "";
                    etSearchHo.setVisibility(View.GONE);
                    etSearchBunzi.setVisibility(View.VISIBLE);

                    // The listener handles this pick because initialLoad is already false; a
                    // stored 3 selects position 3 and loads estateTypes entry 2.
                    spinnerArticleType.setSelection(spinnerSelection);
                    return;
                }
            }

            // A stored 0 ends up here, and because 0 is not 20 the preference is rewritten to 20.
            searchSelection = 20;
            if(searchType != 20)
                AppPreferences.setClientSellerType(this,  searchSelection);

            radioApart.setChecked(true);

            etSearchHo.setVisibility(View.VISIBLE);
            etSearchBunzi.setVisibility(View.GONE);

            searchBunzi = "";

            page = 1;
            selectedHoNo = "";

            loadBuildingsByType("Apart");
        }
    }

    @Override
    protected void setupList() {
        // 스윕 새로고침 리스너
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The refresh spinner stops at once; applyFirstPage stops it again when the reply
            // arrives.
            @Override
            public void onRefresh() {
                page = 1;

                loadCustomers();

                loSwipe.setRefreshing(false);
            }
        });

        sellerAdapter = new ApiClientSellerListAlt.Adapter(this, sellers);
        // Opens the detail screen with request code 8, passing the item's pkId and its list
        // position.
        sellerAdapter.setOnItemClickListener((item, position) -> {
            Bundle data = new Bundle();
            data.putInt("PK_ID", item.pkId);
            data.putInt("POS", position);
            startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, data);
        });

        list.setLayoutManager(new LinearLayoutManager(this));

        // 어댑터 데코레이션
        list.addItemDecoration(new ApiClientSellerListAlt.Adapter.SpaceItemDecoration(this));

        // RecyclerView용 어댑터 초기화
        list.setAdapter(sellerAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                super.onScrolled(recyclerview, dx, dy);
                int visibleItemCount = recyclerview.getLayoutManager().getChildCount();
                // 리사이클러 뷰 아이템 카운트

                int totalItemCount = recyclerview.getLayoutManager().getItemCount();
                // 총 아이템 카운트

                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstVisibleItemPosition();
                // 맨 위에서 첫번째로 보여지는 아이템 포지션

                if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 10) && firstVisibleItemPosition >= 0) {
                    // Same paging rule as the other list, guarded by loadingMore, which a parsed
                    // reply clears.
                    if (totalItemCount >= 20) {
                        if(page < totalPages && loadingMore == false) {
                            page += 1;
                            loadCustomers();
                            loadingMore = true;
                        }
                    }
                }
            }
        });
    }

    private void applyFirstPage(String result) {
        loSwipe.setRefreshing(false);

        // Cleared before the validity check, so even a rejected first reply lets later
        // article-type picks act.
        initialLoad = false;

        if (checkResultValid(result) == false)
            return;

        // 매물리스트 파싱 회수에 대한 콜백 함수 래치 제어
        loadingMore = false;

        // 네트워크 결과 처리
        customerApi.parseJsonObject(result);

        // totalPages sets the limit for scroll paging; the items are then replaced wholesale and
        // the adapter is set again before notifying.
        totalPages = customerApi.getTotalPage();

        // 아이템 데이터 해석
        sellers.clear();
        sellers.addAll(customerApi.parseItems());

        // 어댑터 세팅
        list.setAdapter(sellerAdapter);
        sellerAdapter.notifyDataSetChanged();

        initialLoad = false;
    }

    private void appendNextPage(String result) {
        // An invalid reply clears loadingMore and steps page back, so scrolling asks for that
        // page again.
        if (checkResultValid(result) == false) {
            loadingMore = false;
            page--;
            return;
        }

        // 매물 리스트 파싱 회수에 대한 콜백 함수 래치 제어
        loadingMore = false;

        // 네트워크 결과 처리
        customerApi.parseJsonObject(result);

        // The inserted range starts at the old size: with 20 items and 20 parsed, rows 20 to 39
        // are reported as new.
        int position = sellers.size();
        sellers.addAll(customerApi.parseItems());

        sellerAdapter.notifyItemRangeInserted(position, customerApi.parseItems().size());
    }
}
