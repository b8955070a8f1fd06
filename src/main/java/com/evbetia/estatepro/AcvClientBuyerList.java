/*
 * Shows a paged list of buyer customers that the user can filter by address, estate type, deal
 * type and state. Each filter handler sets page to 1, stores its filter on api and calls
 * requestList, which posts api.buildRequest to the list endpoint. handleApiResponse then routes
 * each reply by path, replacing the list for page 1 and appending it for later pages. The scroll
 * listener raises page near the end of the list, while loadingMore and totalPages allow one
 * next-page request at a time and never past the last reported page count. onCreate stops after
 * setting the layout when drawerEnabled is false, leaving the rest of setup to a subclass.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.AreaListResponse;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragClientBuyerSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;

import java.util.ArrayList;

public class AcvClientBuyerList extends AcvBaseDrawer {
    @BindView(R.id.spinnerAddr)
    public EasySpinnerToolbar spinnerAddr;
    @BindView(R.id.loAddr)
    public LinearLayout loAddr;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.btnAll)
    public TextView btnAll;
    @BindView(R.id.spinnerEstateType)
    public EasySpinnerToolbar spinnerEstateType;
    @BindView(R.id.spinnerDealType)
    public EasySpinnerToolbar spinnerDealType;
    @BindView(R.id.textDealAll)
    public TextView textDealAll;
    @BindView(R.id.textDeal)
    public TextView textDeal;
    @BindView(R.id.textDeposit)
    public TextView textDeposit;
    @BindView(R.id.textMonthly)
    public TextView textMonthly;
    @BindView(R.id.textStateAll)
    public TextView textStateAll;
    @BindView(R.id.textStateIdle)
    public TextView textStateIdle;
    @BindView(R.id.textStateProgress)
    public TextView textStateProgress;
    @BindView(R.id.textStateDelay)
    public TextView textStateDelay;
    @BindView(R.id.textStateDone)
    public TextView textStateDone;
    @BindView(R.id.loSwipe)
    public SwipeRefreshLayout loSwipe;
    @BindView(R.id.textAddr)
    public TextView textAddr;
    @BindView(R.id.textTitle)
    public TextView textTitle;
    /**
     * Address picker last pushed by onAddr or by an address chip; both places give it
     * addrSelectListener.
     */
    protected FragSelectAddrClient fragAddr;
    protected String addrCode;
    protected ApiClientBuyerList.Adapter buyerAdapter;
    protected ApiOfferMineList.Adapter offerAdapter;
    protected AddressInfo addrSelected;
    /**
     * Applies a picked address: it pops the picker, stores the address on addrSelected and
     * api.addrCode, rebuilds the chip row in loAddr from the address's labels, and reloads from
     * page 1. onAdd does nothing here.
     */
    protected FragSelectAddrClient.SelectListener addrSelectListener = new FragSelectAddrClient.SelectListener() {
        @Override
        public void onSelected(AddressInfo addr, String text) {
            page = 1;
            textAddr.setText(text);
            getSupportFragmentManager().popBackStack();
            addrSelected = addr;
            addrCode = addr.code;
            api.addrCode = addrSelected.code;

            // Old chips go first, or each pick would add its chips after the previous pick's.
            loAddr.removeAllViewsInLayout();

            if (addr.labels.size() > 0) {
                // INVISIBLE rather than GONE keeps the text's space in the layout while chips
                // show.
                textAddr.setVisibility(View.INVISIBLE);
                for (int i = 0; i < addrSelected.labels.size(); i++) {
                    String label = addrSelected.labels.get(i);
                    // Blank or zero labels get no chip, but i still counts them, so a chip's
                    // position is its index in labels: labels A, blank, B give chips at positions
                    // 0 and 2.
                    if (!App.isNotBlankOrZero(label)) {
                        continue;
                    }
                    final ItemFindAddr v = new ItemFindAddr(AcvClientBuyerList.this, i, label);
                    v.setOnClickListener(view -> {
                        // Reopens the picker at the tapped chip's level, starting from the current
                        // selection.
                        fragAddr = FragSelectAddrClient.create(AcvClientBuyerList.this, addrSelected, v.position);
                        fragAddr.setListener(addrSelectListener);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
                        ft.replace(R.id.loFrag, fragAddr);
                        // Kept on the back stack so the popBackStack in onSelected, or the back
                        // key, removes the picker.
                        ft.addToBackStack("");
                        ft.commit();
                    });

                    loAddr.addView(v);
                }
            } else {
                textAddr.setVisibility(View.VISIBLE);
            }

            requestList();
        }

        @Override
        public void onAdd(AddressInfo addr) {
        }
    };

    /**
     * buyerAdapter is built on this same list, so replies are written into it in place and then
     * announced to the adapter; swapping in a new list would leave the adapter on the old one.
     */
    protected ArrayList<ApiClientBuyerList.BuyerItem> items = new ArrayList<>();
    protected ArrayList<ApiOfferMineList.OfferItem> offerItems = new ArrayList<>();
    /**
     * Carries the filters sent with each list request and is refilled by each parsed reply;
     * onSearch hands it to the search screen as a Serializable.
     */
    public ApiClientBuyerList api = new ApiClientBuyerList();

    private AreaListResponse addrData = new AreaListResponse();
    /**
     * 1-based page being requested: a reply for page 1 replaces the list, a reply for any higher
     * page is appended.
     */
    public int page = 1;
    /**
     * True from the moment a next page is requested until its reply is handled.
     */
    protected boolean loadingMore = false;
    /**
     * Starts true and is cleared by the first valid list reply in applyListResponse; until then
     * the deal and address spinner callbacks reset page but send nothing.
     */
    protected boolean spinnerLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_buyer_list);
        // AcvClientBuyerListSearch sets drawerEnabled to false before calling this, so only the
        // layout is set here and that class does its own binding and setup.
        if (!drawerEnabled) {
            return;
        }
        // Binding must come first, since onLoginReady and setupList both work on the bound views.
        ButterKnife.bind(this);

        btnBuyer.setEnabled(false);

        textTitle.setText("매수 고객");

        readArgs();
        onLoginReady();
        setupList();
        setupBottomSheet();

        // Asks for the address options; applyAddrOptions fills spinnerAddr from the reply.
        requestOptions();
    }

    private void readArgs() {

    }

    private void setupList() {
        // Pull-to-refresh reloads from page 1; the swipe indicator stops at once and the page-1
        // request shows the progress dialog instead.
        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestList();

                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientBuyerList.Adapter.BuyerItemDecoration(this));

        buyerAdapter = new ApiClientBuyerList.Adapter(this, items);
        buyerAdapter.setListener(new ApiClientBuyerList.Adapter.BuyerClickListener() {
            @Override
            public void onBuyerClick(ApiClientBuyerList.BuyerItem item) {
                Bundle args = new Bundle();
                args.putSerializable("ITEM", item);
                // Request code 8; onActivityResult reacts only to 5, so returning from the detail
                // screen does not reload the list.
                startActivityForResultWithBundle(AcvClientBuyerDetail.class, 8, args);
            }
        });

        offerAdapter = new ApiOfferMineList.Adapter(this, offerItems, false);
        offerAdapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int position) {
            }

            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int pos) {
                Bundle b = new Bundle();
                b.putSerializable("ITEM", item);
                b.putInt("POS", pos);

                startActivityForResultWithBundle(AcvOfferMineQnaAgencyList.class, 17, b);
            }

            @Override
            public void onNaverLinkClick(String articleId) {
            }

        });

        list.setAdapter(buyerAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // Example: with 40 rows, 8 laid out and the first visible at 22, 22 + 8 = 30
                // reaches 40 - 10, so the next page is requested while 10 rows are still below.
                int visibleCount = rv.getLayoutManager().getChildCount();
                int total = rv.getLayoutManager().getItemCount();
                int firstVisible = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();

                // 멈추기 전에 더 로드함.
                if (firstVisible + visibleCount >= total - 10) {
                    // With nothing laid out findFirstVisibleItemPosition gives -1; a list of fewer
                    // than 20 rows never asks for more.
                    if (firstVisible < 0 || total < 20) {
                        return;
                    }
                    // totalPages holds the total page count from the last full reply. loadingMore blocks a
                    // second request until the reply clears it.
                    if (page < totalPages && !loadingMore) {
                        // page goes up before requestList, which shows the progress dialog only
                        // for page 1, so later pages load without it; appendListResponse lowers it
                        // again if the reply is invalid.
                        page++;
                        requestList();
                        loadingMore = true;
                    }
                }
            }
        });
    }

    /**
     * Fills the estate type spinner from an article option reply: entry 0 is the all entry and
     * entry n is the new static CodeTable.articleTypes at n - 1.
     */
    private void applyEstateTypes(String result) {
        ArticleTypeData data = new ArticleTypeData();
        data.parseJsonArray(result);

        CodeTable.articleTypes = data.getArticleTypeB();
        ArrayList<String> list = new ArrayList<>();
        list.add("전체");

        for (ArticleTypeData.ArticleOption item : CodeTable.articleTypes) {
            list.add(item.optionString);
        }
        spinnerEstateType.setData(list);
    }

    /**
     * An invalid reply leaves addrData and the spinner as they were.
     */
    private void applyAddrOptions(String result) {
        if (checkResultValid(result)) {
            addrData.parseJsonObject(result);

            spinnerAddr.setData(addrData.areaNames);
        }
    }

    private void applyListResponse(String result) {
        // The swipe indicator stops even when the reply is invalid.
        loSwipe.setRefreshing(false);

        if (checkResultValid(result)) {
            loadingMore = false;
            api.parseJsonObject(result);

            // The scroll listener compares page against this count.
            totalPages = api.getTotalPage();
            items.clear();
            items.addAll(api.getItems());
            list.setAdapter(buyerAdapter);
            buyerAdapter.notifyDataSetChanged();

            // The first valid page-1 reply releases the deal and address spinners.
            spinnerLocked = false;
        }
        armExitTimer();
    }

    private void appendListResponse(String result) {
        // Cleared whatever the reply, so a failed page does not stop later scrolling from asking
        // again.
        loadingMore = false;
        if (checkResultValid(result)) {
            api.parseJsonObject(result);

            int count = items.size();
            items.addAll(api.getItems());
            // Only the new tail is announced: 40 rows plus a 20-row reply inserts positions 40 to
            // 59.
            buyerAdapter.notifyItemRangeInserted(count, api.getItems().size());
        } else {
            // Undoes the raise made in the scroll listener: a failed page 3 sets page back to 2,
            // and the next trigger asks for 3 again.
            page--;
        }
    }

    private void requestOptions() {
        requestApi("/Customer/appBuyCustomerOption.php", addrData.toJson());
    }

    private void requestList() {
        if (page == 1) {
            progressDialog.show();
        }

        requestApi("/Customer/appBuyCustomerList.php", api.buildRequest(this));
    }

    @Override
    protected void handleApiResponse(String result, String path) {
        // The parent sees the reply first; this then routes it by path.
        super.handleApiResponse(result, path);
        switch (path) {
            case "/Customer/appBuyCustomerOption.php":
                applyAddrOptions(result);
                break;
            case "/Public/appArticleOption.php":
                applyEstateTypes(result);
                break;
            case "/Customer/appBuyCustomerList.php":
                if (page == 1 && loadingMore) {
                    // A next-page reply for a list that has since been reset to page 1: dropped.
                    loadingMore = false;
                } else if (page == 1) {
                    // Page 1 replaces the list; any other page is appended.
                    applyListResponse(result);
                } else {
                    appendListResponse(result);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 5 is onNew's request code for AcvClientBuyerReg, so a result of RESULT_OK from there
        // reloads from page 1.
        switch (requestCode) {
            case 5:
                page = 1;
                requestList();
                break;
        }
    }

    @OnClick
    @Optional
    public void onAll() {
        closeDrawerDelayed();
        // finish keeps this screen from staying under AcvClientList.
        startActivity(new Intent(this, AcvClientList.class));
        finish();
    }

    /**
     * Clears the address filter in api and addrSelected, empties the chip row, shows the all-areas
     * text again and reloads from page 1.
     */
    @OnClick
    public void onResetAddr() {
        page = 1;
        api.addrCode = "";
        addrSelected = null;
        textAddr.setText(getResources().getText(R.string.addr_select_all));
        textAddr.setVisibility(View.VISIBLE);

        loAddr.removeAllViews();
        requestList();
    }

    @OnClick
    @Optional
    public void onNew() {
        App.startActivityForResult(this, AcvClientBuyerReg.class, 5);
    }

    @OnClick
    @Optional
    public void onSearch() {
        closeDrawer();
        FragClientBuyerSearch f = FragClientBuyerSearch.newInstance(this);
        f.setListener(new FragClientBuyerSearch.SearchListener() {
            @Override
            public void onSearchRequested() {
                // Removes the search fragment before the next screen starts.
                getSupportFragmentManager().popBackStack();

                // The search screen gets api itself with all current filters, the selected type
                // name, count as ESTATE_ID and the selected address; AcvClientBuyerListSearch
                // reads them back in its readArgs.
                Bundle bundle = new Bundle();
                bundle.putSerializable("API", api);
                bundle.putString("TYPE_NAME", spinnerEstateType.getItemText(spinnerEstateType.getSelectedItemPosition()));
                bundle.putInt("ESTATE_ID", count);
                bundle.putSerializable("ADDR", addrSelected);
                startActivityWithBundleAnim(AcvClientBuyerListSearch.class, bundle);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        ft.replace(R.id.loFrag, f);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick
    public void onDeal(TextView view) {
        page = 1;

        // Works like a radio group: every deal option is enabled again, the tapped one is disabled
        // to mark it, and its visible text is sent as dealType.
        textDealAll.setEnabled(true);
        textDeal.setEnabled(true);
        textDeposit.setEnabled(true);
        textMonthly.setEnabled(true);
        view.setEnabled(false);

        api.dealType = view.getText().toString();

        requestList();
    }

    @OnClick
    public void onState(TextView view) {
        page = 1;

        textStateAll.setEnabled(true);
        textStateIdle.setEnabled(true);
        textStateProgress.setEnabled(true);
        textStateDelay.setEnabled(true);
        textStateDone.setEnabled(true);
        view.setEnabled(false);

        // The all option sends an empty state; every other option sends its visible text.
        if (view.getId() == R.id.textStateAll) {
            api.stateType = "";
        } else {
            api.stateType = view.getText().toString();
        }

        requestList();
    }

    @OnClick
    public void onAddr() {
        // Opens the picker only when the back stack is empty, so repeated taps do not stack
        // pickers or open one over the search fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragAddr = FragSelectAddrClient.create(this, addrSelected, 0);
            fragAddr.setListener(addrSelectListener);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
            ft.replace(R.id.loFrag, fragAddr);
            ft.addToBackStack("");
            ft.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // exitArmed is cleared before the reload, so the reload runs once each time it is set.
        if (exitArmed) {
            exitArmed = false;
            if (appBar != null) {
                appBar.setExpanded(true);
            }
            page = 1;
            requestList();
        }
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();

        // Entry 0 is the all entry, so spinner position n maps to CodeTable.optionItems at n - 1.
        ArrayList<String> list = new ArrayList<>();
        list.add("전체매물");

        for (ArticleTypeData.ArticleOption item : CodeTable.optionItems) {
            list.add(item.optionString);
        }
        spinnerEstateType.setData(list);
        spinnerEstateType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // This listener does not check spinnerLocked, so it requests even before the first
                // list reply.
                page = 1;

                // Empties both api.searchText and articleTypeB, so the loop below looks for an
                // option whose articleTypeB is empty.
                api.searchText = articleTypeB = "";
                if (position == 0) {
                    articleType = api.articleType = "";
                } else {
                    articleType = api.articleType = CodeTable.optionItems.get(position - 1).articleType;
                }

                // count ends as the pkId of the last such option; with none it keeps its old
                // value, and a non-numeric pkId throws NumberFormatException. onSearch passes
                // count on as ESTATE_ID.
                for (ArticleTypeData.ArticleOption item : CodeTable.optionItems) {
                    if (item.articleTypeB.equals(articleTypeB)) {
                        count = Integer.parseInt(item.pkId);
                    }
                }

                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This spinner has no all entry: position n sends offer_types[n] as dealType.
        final String[] offerTypes = getResources().getStringArray(R.array.offer_types);
        spinnerDealType.setData(offerTypes);
        spinnerDealType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // page is reset even while the spinners are locked.
                page = 1;

                if (spinnerLocked)
                    return;

                api.dealType = offerTypes[position];

                requestList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerAddr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                page = 1;

                if (spinnerLocked)
                    return;

                // An index past addrData.areas throws before api.addrCode is set, and the catch
                // swallows it, so nothing is requested.
                try {
                    // Index 0 stands for all areas. Later positions map to addrData.areas at n -
                    // 1, so the first entry of areaNames has no matching area.
                    if (position == 0) {
                        api.addrCode = "";
                    } else {
                        api.addrCode = addrData.areas.get(position - 1).areaCode;
                    }
                    requestList();
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
