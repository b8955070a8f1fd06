/*
 * Lists seller clients for a chosen property type, narrows them by address, building, dong and
 * trade-class filters, and loads more pages as the list scrolls. onLoginReady fills the
 * article-type picker, wires the address and dong pickers and restores the saved type, which sends
 * a building-list request. applyAddrList uses that response to fill the pickers, and a choice in a
 * picker triggers loadCustomers. Both kinds of request come back through handleApiResponse, which
 * routes them by URL. Every handler shares the filter fields, page and the pending-append flag, so
 * each filter change first resets page to 1.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiClientSellerListAlt;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.ArticleTypeData.ArticleOption;
import com.evbetia.estatepro.data.BuildingList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvClientSellerListAlt extends AcvBaseDrawer {

    @BindView(R.id.spinnerArticleType)
    public EasySpinnerToolbar spinnerArticleType;
    @BindView(R.id.spinnerAddr)
    public EasySpinnerToolbar spinnerAddr;
    @BindView(R.id.spinnerDongNo)
    public EasySpinnerToolbar spinnerDongNo;
    @BindView(R.id.radioApart)
    public RadioButton radioApart;
    @BindView(R.id.radioOfficetel)
    public RadioButton radioOfficetel;
    @BindView(R.id.radioIT)
    public RadioButton radioIT;
    @BindView(R.id.radioEtc)
    public RadioButton radioEtc;
    @BindView(R.id.etSearchHo)
    public EditText etSearchHo;
    @BindView(R.id.etSearchBunzi)
    public EditText etSearchBunzi;
    @BindView(R.id.textDealAll)
    public TextView textDealAll;
    @BindView(R.id.textDeal)
    public TextView textDeal;
    @BindView(R.id.textDeposit)
    public TextView textDeposit;
    @BindView(R.id.textMonthly)
    public TextView textMonthly;
    @BindView(R.id.loSwipe)
    public SwipeRefreshLayout loSwipe;
    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * Server type name for the current selection: Apart, Officetel, Jisik or the articleType of a
     * picker option. isSearchableType and isJisikType branch on it.
     */
    public String mArticleType = "Apart";
    /**
     * SI holds a complex id, GU a ucode and DONG the chosen dong text. Picker handlers clear these
     * before setting their own, so stale filters do not combine.
     */
    public String SI = "",
                  GU = "",
                  DONG = "";
    public String STR_REGEXP = "";
    public String HO_REGEXP = "";
    /**
     * Building label copied from the address picker when the Jisik type is active.
     */
    public String SGG = "";
    /**
     * 1-based page of the customer list. Any filter change sets it back to 1, and the scroll
     * listener advances it.
     */
    public int page = 1;
    /**
     * 20, 21 and 24 mean the three radio types. onRadio sets 0 for the other-type radio, and a
     * restored picker type stores its position here.
     */
    private int TYPE_S = 20;
    /**
     * Set when a next-page request is sent and cleared when a response arrives, so the scroll
     * listener keeps only one append in flight.
     */
    protected boolean mMoreDataAvailable = false;
    /**
     * While true, article-type picker callbacks only record the position. It turns false after the
     * first customer page is applied, or when a saved picker type is restored.
     */
    protected boolean mSpinnerEvent = true;

    /**
     * Marks that the next building-list response holds dong names for the chosen address, not the
     * address list.
     */
    private boolean mOrganChanged = false;
    /**
     * Article-type picker position. 0 means no type, and position p maps to mArticles entry p - 1.
     */
    private int mSpinnerSelection = 0;
    /**
     * mAddrStore backs the address picker and mDongStore the dong picker; applyAddrList fills both
     * from building-list responses.
     */
    public BuildingList mAddrStore = new BuildingList();
    public BuildingList mDongStore = new BuildingList();
    /**
     * Options shown in the article-type picker, after onLoginReady removes three of them that it
     * matches by label.
     */
    private ArrayList<ArticleOption> mArticles = new ArrayList<>();

    public ApiClientSellerListAlt api = new ApiClientSellerListAlt();
    private ApiClientSellerListAlt.Adapter mAdapter;
    /**
     * Rows shown by mAdapter. applyFirstPage replaces them and appendNextPage adds to the end.
     */
    private ArrayList<ApiClientSellerListAlt.SellerListItem> data = new ArrayList<>();
    /**
     * When false, every response is dropped after the base class has handled it.
     */
    protected boolean acceptHttpEvent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_seller_list_alt);

        ButterKnife.bind(this);
        btnSellerMain.setEnabled(false);

        // onLoginReady may already send the first building-list request. setupList then creates
        // mAdapter, which the picker listeners and response handlers use once responses arrive.
        onLoginReady();
        setupList();
        setupBottomSheet();
    }

    private void loadBuildingsByAddr(String type, String addr) {
        // Builds a request for the buildings within one address; the address picker passes a
        // complex id as addr.
        JSONObject json = mAddrStore.buildDanjiJson(type, addr);

        mArticleType = type;
        requestApi("/Customer/appPoBuildingList.php", json);
    }

    private boolean isJisikType() {
        return mArticleType.equals("Jisik");
    }

    /**
     * Replaces the whole list with page 1 and records the total page count in totalPages, which caps the
     * paging in setupList.
     */
    private void applyFirstPage(String response) {
        // The refresh indicator stops even when the response is invalid.
        loSwipe.setRefreshing(false);
        // Once the first list has loaded, choices in the article-type picker start reloading
        // buildings.
        mSpinnerEvent = false;

        if (checkResultValid(response)) {
            mMoreDataAvailable = false;
            api.parseJsonObject(response);
            totalPages = api.getTotalPage();

            data.clear();
            data.addAll(api.parseItems());
            list.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
            mSpinnerEvent = false;
        }
    }

    /**
     * Adds the next page's rows to the end of the list. On an invalid response it steps page back,
     * so the next scroll asks for the same page again.
     */
    private void appendNextPage(String response) {
        if (checkResultValid(response)) {
            mMoreDataAvailable = false;
            api.parseJsonObject(response);
            // The inserted range starts at the old size. For example, 20 rows plus 20 new ones
            // notifies positions 20 to 39.
            int start = data.size();

            data.addAll(api.parseItems());
            mAdapter.notifyItemRangeInserted(start, api.parseItems().size());
        } else {
            mMoreDataAvailable = false;
            page--;
        }
    }

    /**
     * Requests the building list for a whole article type. The response fills the address picker,
     * or the dong picker when mOrganChanged is set.
     */
    protected void loadBuildingsByType(String type) {
        mArticleType = type;
        requestApi("/Customer/appPoBuildingList.php", mAddrStore.buildArticleTypeJson(type));
    }

    /**
     * Only page 1 shows the progress dialog, so appends load without it.
     */
    protected void loadCustomers() {
        if (page == 1)
            progressDialog.show();

        // Passes this activity to api.buildRequest, which builds the request body.
        requestApi("/Customer/appPoCustomerList.php", api.buildRequest(this));
    }

    @Override
    protected void handleApiResponse(String body, String apiUrl) {
        // The base class sees every response first; after that, customer lists go to the paging
        // handlers and building lists to applyAddrList.
        super.handleApiResponse(body, apiUrl);
        if (!acceptHttpEvent) return;

        switch (apiUrl) {
            case "/Customer/appPoCustomerList.php":
                // A response that finds page reset to 1 while an append is pending answers that
                // append and is dropped; the page-1 response that follows replaces the list.
                if (page == 1 && mMoreDataAvailable)
                    mMoreDataAvailable = false;
                else if (page == 1)
                    applyFirstPage(body);
                else
                    appendNextPage(body);
                break;

            case "/Customer/appPoBuildingList.php":
                applyAddrList(body);
                break;
        }
    }

    /**
     * Request code 8 serves both new-seller registration and the seller detail screen, and an OK
     * result from either reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 8:
                page = 1;
                loadCustomers();
                break;
        }
    }

    /**
     * Opens the all-clients list and finishes this screen, so it is removed from the back stack.
     */
    @OnClick({R.id.btnAll})
    @Optional
    public void onAll() {
        closeDrawerDelayed();

        startActivity(new Intent(this, AcvClientList.class));
        finish();
    }

    /**
     * Like onAll, but opens the buyer list.
     */
    @Override
    @OnClick({R.id.btnBuyer})
    @Optional
    public void onBuyer() {
        closeDrawerDelayed();

        startActivity(new Intent(this, AcvClientBuyerList.class));
        finish();
    }

    /**
     * Opens the search screen with the current radio type and the entry text for that type. Both
     * fields are cleared after the launch so they come back empty.
     */
    @OnClick({R.id.btnSearch})
    public void onSearch() {
        Bundle bundle = new Bundle();

        bundle.putInt("RADIO_SELECTION", TYPE_S);

        // Radio types search by house number; other types send the picker position and the
        // lot-number text.
        if (TYPE_S == 20 || TYPE_S == 21 || TYPE_S == 24) {
            bundle.putString("SEARCH_HO", etSearchHo.getText().toString());
        } else {
            bundle.putInt("SPINNER_SELECTION", mSpinnerSelection);
            bundle.putString("SEARCH_BUNZI", etSearchBunzi.getText().toString());
        }

        startActivityWithBundleAnim(AcvClientSellerListSearchAlt.class, bundle);

        etSearchHo.setText("");
        etSearchBunzi.setText("");
    }

    /**
     * Opens registration with request code 8. A radio type passes its code as TYPE, a picked
     * picker type passes its label as TYPE_S, and with no pick neither is passed.
     */
    @OnClick({R.id.btnNew})
    @Optional
    public void onNew() {
        Bundle bundle = new Bundle();

        if (TYPE_S == 20 || TYPE_S == 21 || TYPE_S == 24) {
            bundle.putInt("TYPE", TYPE_S);
        } else {
            if (mSpinnerSelection > 0)
                bundle.putString("TYPE_S", mArticles.get(mSpinnerSelection - 1).optionString);
        }

        startActivityForResultWithBundle(AcvClientSellerReg.class, 8, bundle);
    }

    /**
     * Each radio case resets the page and the dong filter, saves the type code, shows the
     * house-number field and reloads buildings for its server type name.
     */
    @OnClick({R.id.radioApart, R.id.radioOfficetel, R.id.radioIT, R.id.radioEtc})
    public void onRadio(RadioButton btn) {
        String type;

        switch (btn.getId()) {
            case R.id.radioApart:
                radioEtc.setChecked(false);
                TYPE_S = 20;
                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                HO_REGEXP = "";
                page = 1;
                DONG = "";
                AppPreferences.setClientSellerType(this, TYPE_S);
                type = "Apart";
                break;
            case R.id.radioOfficetel:
                radioEtc.setChecked(false);
                TYPE_S = 21;
                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                HO_REGEXP = "";
                page = 1;
                DONG = "";
                AppPreferences.setClientSellerType(this, TYPE_S);
                type = "Officetel";
                break;
            case R.id.radioIT:
                radioEtc.setChecked(false);
                TYPE_S = 24;
                HO_REGEXP = "";
                page = 1;
                DONG = "";
                AppPreferences.setClientSellerType(this, TYPE_S);
                etSearchHo.setVisibility(View.VISIBLE);
                etSearchBunzi.setVisibility(View.GONE);
                type = "Jisik";
                break;
            // This case only acts when a radio type was active. It unchecks the other radios and
            // triggers the picker's click handler, and loads only if a picker type is already
            // chosen. TYPE_S becomes 0 either way, so while a picker type is active a second tap
            // does nothing.
            case R.id.radioEtc:
                if (TYPE_S == 20 || TYPE_S == 21 || TYPE_S == 24) {
                    radioApart.setChecked(false);
                    radioOfficetel.setChecked(false);
                    radioIT.setChecked(false);
                    spinnerArticleType.callOnClick();

                    if (mSpinnerSelection > 0) {
                        page = 1;
                        DONG = "";
                        STR_REGEXP = "";
                        // The picker position is saved under the same preference as the radio
                        // codes, and onLoginReady reads any value other than 20, 21 or 24 as a
                        // position.
                        AppPreferences.setClientSellerType(this, mSpinnerSelection);

                        etSearchHo.setVisibility(View.GONE);
                        etSearchBunzi.setVisibility(View.VISIBLE);
                        type = mArticles.get(mSpinnerSelection - 1).articleType;
                        loadBuildingsByType(type);
                    }
                }
                TYPE_S = 0;
                return;
            default:
                return;
        }

        loadBuildingsByType(type);
    }

    /**
     * The tapped label is disabled to mark it as selected and the rest are enabled again. Its text
     * becomes the trade-class filter and the list reloads from page 1.
     */
    @OnClick({R.id.textDealAll, R.id.textDeal, R.id.textDeposit, R.id.textMonthly})
    public void onDeal(TextView tv) {
        textDealAll.setEnabled(true);
        textDeal.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
        tv.setEnabled(false);

        api.tradeClass = tv.getText().toString();

        page = 1;
        loadCustomers();
    }

    @Override
    protected void onLoginReady() {
        // Without the article-type table the screen shows a toast and finishes. Otherwise it
        // builds the pickers, installs their listeners and restores the saved type.
        if (CodeTable.articleTypes == null) {
            Toast.makeText(this, "필요한 데이터를 가져오지 못했습니다. 앱 종료 후 다시 시도해 주세요", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mArticles.addAll(CodeTable.articleTypes);

        // Three options are found by exact label and removed after the loop, so the picker lists
        // only the remaining ones.
        ArticleOption opFactory = null;
        ArticleOption opOfficetel = null;
        ArticleOption opApart = null;
        for (ArticleOption op : mArticles) {
            if (op.optionString.equals("아파트형공장") ||
                    op.optionString.equals("지식산업센터"))
                opFactory = op;

            if (op.optionString.equals("오피스텔"))
                opOfficetel = op;

            if (op.optionString.equals("아파트"))
                opApart = op;

        }
        if (opFactory != null)
            mArticles.remove(opFactory);
        if (opOfficetel != null)
            mArticles.remove(opOfficetel);
        if (opApart != null)
            mArticles.remove(opApart);


        // Picker entries are the option labels, in mArticles order.
        ArrayList<String> list = new ArrayList<>();
        for (ArticleOption a : mArticles) {
            list.add(a.optionString);
        }
        spinnerArticleType.setData(list);
        spinnerArticleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // page and DONG are reset on every callback, including those that arrive while
                // mSpinnerEvent is true.
                page = 1;
                DONG = "";
                mSpinnerSelection = position;

                // After the first load, a pick switches to the other-type radio, saves the
                // position and sets TYPE_S to 0.
                if (!mSpinnerEvent) {
                    AppPreferences.setClientSellerType(AcvClientSellerListAlt.this, position);
                    radioApart.setChecked(false);
                    radioOfficetel.setChecked(false);
                    radioIT.setChecked(false);
                    radioEtc.setChecked(true);
                    TYPE_S = 0;

                    // Position 0 loads nothing. For example, position 2 loads buildings for
                    // mArticles.get(1).articleType.
                    if (mSpinnerSelection > 0) {
                        etSearchHo.setVisibility(View.GONE);
                        etSearchBunzi.setVisibility(View.VISIBLE);

                        String type = mArticles.get(position - 1).articleType;
                        STR_REGEXP = "";
                        loadBuildingsByType(type);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        spinnerAddr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // SI and GU reset on each pick, so only the filter chosen for this position
                // remains.
                SI = "";
                GU = "";
                page = 1;
                // Dong-ho mode applies to the three searchable types; other types filter by ucode.
                mAdapter.isDongHoMode = isSearchableType();

                // Position 0 or an empty store means no building is chosen, so the dong picker is
                // hidden. Position p maps to buildings entry p - 1.
                if (mAddrStore.buildings.size() == 0 || position == 0) {
                    spinnerDongNo.setVisibility(View.GONE);
                } else {
                    if (mAdapter.isDongHoMode) {
                        // Jisik reloads the type-wide list with the building label in SGG; other
                        // types load the buildings of the chosen complex id. mOrganChanged sends
                        // either response to the dong picker.
                        if (isJisikType()) {
                            SGG = mAddrStore.buildings.get(position - 1).building;
                            DONG = "";
                            mOrganChanged = true;
                            loadBuildingsByType(mArticleType);
                        } else {
                            SI = mAddrStore.buildings.get(position - 1).danjiPkId;
                            DONG = "";
                            mOrganChanged = true;
                            loadBuildingsByAddr(mArticleType, SI);
                        }
                    } else {
                        GU = mAddrStore.buildings.get(position - 1).ucode;
                    }
                }

                // Customers reload on every pick, before the dong list has returned.
                loadCustomers();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        spinnerDongNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                page = 1;
                try {
                    // Position 0 clears the dong filter, and an exception from getItemText also
                    // leaves it empty.
                    if (position != 0) {
                        DONG = spinnerDongNo.getItemText(position);
                    } else {
                        DONG = "";
                    }
                } catch (Exception e) {
                    DONG = "";
                }

                loadCustomers();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        etSearchHo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        etSearchBunzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // The all-deals label starts disabled, which marks it as selected.
        textDealAll.setEnabled(false);
        // A saved 20 falls through to the Apart setup at the end. 21 and 24 select their radios
        // and load. Any other positive value is a picker position, and 0 or less becomes Apart and
        // is saved. For example, a stored 3 checks the other-type radio and selects picker
        // position 3, which loads mArticles.get(2).
        int type = AppPreferences.getClientSellerType(this);
        if (type == 20) {
            TYPE_S = type;
        } else if (type == 21) {
            radioOfficetel.setChecked(true);
            TYPE_S = 21;
            etSearchHo.setVisibility(View.VISIBLE);
            etSearchBunzi.setVisibility(View.GONE);
            HO_REGEXP = "";
            page = 1;
            DONG = "";
            String articleType = "Officetel";
            loadBuildingsByType(articleType);
            return;
        } else if (type == 24) {
            radioIT.setChecked(true);
            TYPE_S = 24;
            HO_REGEXP = "";
            page = 1;
            DONG = "";
            etSearchHo.setVisibility(View.VISIBLE);
            etSearchBunzi.setVisibility(View.GONE);
            String articleType = "Jisik";
            loadBuildingsByType(articleType);
            return;
        } else {
            mSpinnerSelection = AppPreferences.getClientSellerType(this);
            if (mSpinnerSelection > 0) {
                TYPE_S = mSpinnerSelection;
                radioEtc.setChecked(true);
                radioApart.setChecked(false);
                radioOfficetel.setChecked(false);
                radioIT.setChecked(false);

                // mSpinnerEvent is cleared before setSelection, so a listener callback caused by
                // the selection is acted on.
                mSpinnerEvent = false;
                page = 1;
                DONG = "";
                STR_REGEXP = "";
                etSearchHo.setVisibility(View.GONE);
                etSearchBunzi.setVisibility(View.VISIBLE);

                spinnerArticleType.setSelection(mSpinnerSelection);
                return;
            } else {
                TYPE_S = 20;
                AppPreferences.setClientSellerType(this, TYPE_S);
            }
        }

        // Apart default, shared by a saved 20 and by the case with no saved type.
        radioApart.setChecked(true);
        etSearchHo.setVisibility(View.VISIBLE);
        etSearchBunzi.setVisibility(View.GONE);
        HO_REGEXP = "";
        page = 1;
        DONG = "";
        String articleType = "Apart";
        loadBuildingsByType(articleType);
    }

    /**
     * Wires pull-to-refresh, row taps and scroll paging, and creates mAdapter over data.
     */
    protected void setupList() {
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadCustomers();
                // The indicator stops at once; applyFirstPage stops it again when page 1 arrives.
                loSwipe.setRefreshing(false);
            }
        });

        mAdapter = new ApiClientSellerListAlt.Adapter(this, data);
        // Row taps open the detail screen with request code 8, so an OK result reloads page 1.
        mAdapter.setOnItemClickListener((item, pos) -> {
            Bundle bundle = new Bundle();

            bundle.putInt("PK_ID", item.pkId);
            bundle.putInt("POS", pos);

            startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, bundle);
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(
                new ApiClientSellerListAlt.Adapter.SpaceItemDecoration(this));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Loads the next page when the visible rows reach within 10 of the end, but only
                // once at least 20 rows exist. For example, with 20 rows, the first visible at 5
                // and 6 visible, 5 + 6 = 11 >= 10, so page 2 is requested if totalPages allows it
                // and no append is pending.
                int visibleThreshold = (rv.getLayoutManager().getChildCount());
                int totalItemCount = (rv.getLayoutManager().getItemCount());
                int firstVisibleItem = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem + visibleThreshold >= totalItemCount - 10 &&
                        firstVisibleItem >= 0 &&
                        totalItemCount >= 20) {
                    if (page < totalPages && !mMoreDataAvailable) {
                        page++;
                        loadCustomers();
                        // The flag is set after the request is sent, and the response path clears
                        // it.
                        mMoreDataAvailable = true;
                    }
                }
            }
        });
    }

    /**
     * SI/GU/DONG을 사용하는 3가지 매물유형을 넘기는 검사.
     */
    protected boolean isSearchableType() {
        return mArticleType.equals("Apart") || mArticleType.equals("Officetel") || mArticleType.equals("Jisik");
    }

    /**
     * For the three searchable types, mOrganChanged decides whether the response fills the dong
     * picker or the address picker. Other types fill the address picker with addresses and hide
     * the dong picker. An invalid response changes nothing.
     */
    protected void applyAddrList(String response) {
        if (checkResultValid(response)) {

            if (isSearchableType()) {
                if (mOrganChanged) {
                    // Each picker is emptied before its new data is set.
                    spinnerDongNo.setData(new String[0]);
                    mDongStore.parseDongNames(response);
                    spinnerDongNo.setData(mDongStore.dongNames);

                    // The dong picker is shown for every searchable type except Jisik.
                    spinnerDongNo.setVisibility(isJisikType() == false ? View.VISIBLE : View.GONE);
                    mOrganChanged = false;
                    DONG = "";
                } else {

                    mAddrStore.parseJsonObject(response);
                    spinnerAddr.setData(new String[0]);
                    spinnerAddr.setData(mAddrStore.buildingNames);

                }
            } else {

                mAddrStore.parseJsonObject(response);
                spinnerAddr.setData(mAddrStore.addresses);
                spinnerDongNo.setData(new String[0]);
                spinnerDongNo.setVisibility(View.GONE);

            }
        }
    }
}
