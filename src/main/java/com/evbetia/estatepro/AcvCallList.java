/*
 * Shows the call log as a paged list, loaded from "/Call/appCallLogList.php" with the filters and
 * page number held in callApi. loadCalls sends callApi as JSON, and handleApiResponse routes each
 * answer by callApi.pageNum: page 1 replaces the rows and sets lastPage, and later pages are
 * appended. Swipe refresh, the three filter spinners, a returning detail screen and a resume with
 * exitArmed set all reset pageNum to 1 before loading, while scrolling near the end raises it by
 * one. initialLoad, the inherited loading flag and loadingMore stop spinner setup, resets and
 * unanswered page requests from sending extra requests.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragCallSearch;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import java.util.ArrayList;

public class AcvCallList extends AcvBaseDrawer {
    //-------------------------------------------------------------
    // Member
    //-------------------------------------------------------------
    protected boolean initialLoad = true;
    /**
     * Set once a next-page request goes out and cleared when its response comes back. While
     * set, scrolling requests nothing more.
     */
    protected boolean loadingMore = false;
    /**
     * Total page count from the last page-1 answer; scrolling stops asking once pageNum reaches
     * it.
     */
    protected int lastPage = 1;
    protected ApiCallList.Adapter adapter;
    /**
     * The adapter is built over this same list, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    protected ArrayList<ApiCallList.CallItem> items = new ArrayList<>();

    protected FragCallSearch searchFragment;
    /**
     * Filters and page number for the next request; onReset and the search subclass replace the
     * whole object.
     */
    public ApiCallList callApi = new ApiCallList();

    //-------------------------------------------------------------
    // override
    //-------------------------------------------------------------
    @Override
    protected void handleApiResponse(String jsonStr, String type) {
        super.handleApiResponse(jsonStr, type);
        // The answer is routed by pageNum as it stands when the answer arrives, not by which
        // request produced it.
        switch (type) {
            case "/Call/appCallLogList.php":
                if (callApi.pageNum == 1 && loadingMore) {
                    // The answer to a next-page request sent before the list went back to page 1:
                    // it is dropped, and the page-1 answer that follows fills the list.
                    loadingMore = false;
                } else if (callApi.pageNum == 1)
                    applyFirstPage(jsonStr);
                else
                    appendPage(jsonStr);
                break;
        }
    }

    //-------------------------------------------------------------
    // UI
    //-------------------------------------------------------------
    @BindView(R.id.spinnerGroup) public EasySpinnerToolbar spinnerGroup;
    @BindView(R.id.spin1) public EasySpinnerToolbar spin1;
    @BindView(R.id.spinnerPeriod) public EasySpinnerToolbar spinnerPeriod;
    @BindView(R.id.loSwipe) public SwipeRefreshLayout loSwipe;
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.loFragSearch) public RelativeLayout loFragSearch;

    protected void initViews() {
        loSwipe.setOnRefreshListener(() -> {
            callApi.pageNum = 1;
            loadCalls();
            // The swipe spinner is cleared at once; for page 1, loadCalls shows the progress
            // dialog instead.
            loSwipe.setRefreshing(false);
        });

        LinearLayoutManager mgr = new LinearLayoutManager(this);
        list.setLayoutManager(mgr);
        list.addItemDecoration(new ApiCallList.Adapter.CallSpacingDecoration(this));

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked case: 8 rows laid out, first visible 22 and 40 items gives 8+22=30, which
                // is not below 40-10, so the next page is asked for; at first=21 it returns. first
                // is negative when no row is visible, and lists under 20 items never page.
                int count = recyclerView.getLayoutManager().getChildCount();
                int total = recyclerView.getLayoutManager().getItemCount();
                LinearLayoutManager l = (LinearLayoutManager)recyclerView.getLayoutManager();
                int first = l.findFirstVisibleItemPosition();
                // request the next page once the list is scrolled close to its end
                if (count + first < total - 10 || first < 0 || total < 20) return;
                // Stops at the last page reported and while a next-page request is still
                // unanswered.
                if (callApi.pageNum >= lastPage || loadingMore) return;
                // pageNum is raised before loadCalls because the request is built from callApi.
                callApi.pageNum++;
                loadCalls();
                loadingMore = true;
            }
        });

        adapter = new ApiCallList.Adapter(this, items);
        // Opens the detail screen with request code 3; a RESULT_OK return reloads page 1 in
        // onActivityResult.
        adapter.setOnItemClickListener((item, position) -> {
            Bundle bs = new Bundle();
            bs.putSerializable("ITEM", item);
            bs.putSerializable("POS", position);
            startActivityForResultWithBundle(AcvCallDetail2.class, 3, bs);
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 3:
                // Set so the type and period spinners do not send requests until the page-1 answer
                // clears it.
                initialLoad = true;
                callApi.pageNum = 1;
                loadCalls();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentView(R.layout.acv_call_list);
        // When the inherited drawerEnabled is false, the layout is shown but nothing is bound, no
        // listeners are set and nothing loads.
        if (!drawerEnabled) return;

        // Views are bound first because onLoginReady and initViews both use them.
        ButterKnife.bind(this);
        onLoginReady();
        initViews();
        setupBottomSheet();
    }

    @Optional
    @OnClick
    public void onNew() {
        // Request code 7 is not among the codes this class's onActivityResult handles.
        App.startActivityForResult(this, AcvCallReg.class, 7);
    }

    @Optional
    @OnClick
    public void onReset() {
        // loading stays true until the next page-1 answer, so the spinner callbacks caused by the
        // resets below do not load.
        loading = true;
        spinnerGroup.setSelection(0);
        spinnerPeriod.setSelection(0);
        spin1.setSelection(0);
        // A fresh ApiCallList drops every filter. The load is posted to the main-thread queue, so
        // it runs after this click handler returns.
        callApi = new ApiCallList();
        new Handler().post(this::loadCalls);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the inherited exitArmed flag is set, and clears it so later resumes do
        // not reload.
        if (!exitArmed) return;
        exitArmed = false;
        if (appBar != null) appBar.setExpanded(true);
        callApi.pageNum = 1;
        loadCalls();
    }

    @Optional
    @OnClick
    public void onSearch() {
        closeDrawer();
        // The search form goes into loFragSearch and onto the back stack, so Back closes it; a
        // search pops it and opens AcvCallListSearch with the chosen ApiCallList as "API".
        searchFragment = FragCallSearch.newInstance(this);
        searchFragment.setSearchListener(new FragCallSearch.SearchListener() {
            @Override
            public void onSearch(ApiCallList param) {
                getSupportFragmentManager().popBackStack();
                Bundle bs = new Bundle();
                bs.putSerializable("API", param);
                startActivityWithBundleAnim(AcvCallListSearch.class, bs);
            }
        });
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        t.replace(R.id.loFragSearch, searchFragment);
        t.addToBackStack("");
        t.commit();
    }

    @Override
    protected void onLoginReady() {
        super.onLoginReady();

        spinnerGroup.setData(CodeTable.stringCache);

        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                callApi.pageNum = 1;
                // Position 0 means every group (empty groupCode); any other position maps to
                // clientGroupItems at position-1, so position 3 uses item 2, and the spinner data
                // needs one leading entry ahead of the groups.
                callApi.groupCode = (position == 0) ? "" : CodeTable.clientGroupItems.get(position - 1).code;
                // Unlike the other two spinners, this one checks only loading and not initialLoad.
                if (!loading) loadCalls();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spin1.setData(getResources().getStringArray(R.array.call_types));
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                callApi.type = position;
                callApi.pageNum = 1;
                if (!(initialLoad || loading)) loadCalls();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerPeriod.setData(getResources().getStringArray(R.array.call_periods));
        spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A period choice clears any start and end dates set in an open search form.
                if (searchFragment != null)
                    searchFragment.setDates("", "");
                callApi.date = position;
                callApi.pageNum = 1;
                if (!(initialLoad || loading)) loadCalls();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * An invalid answer only hides the dialog and keeps the current rows. A valid one is parsed
     * into callApi itself, replaces all rows, clears initialLoad and loading, and scrolls to the
     * top.
     */
    private void applyFirstPage(String jsonStr) {
        loSwipe.setRefreshing(false);
        if (!checkResultValid(jsonStr)) {
            finishLoading();
            return;
        }
        callApi.parseJsonObject(jsonStr);
        lastPage = callApi.getTotalPage();
        items.clear();
        items.addAll(callApi.getItems());
        adapter.notifyDataSetChanged();
        initialLoad = false;
        loading = false;
        list.scrollToPosition(0);
        finishLoading();
    }

    /**
     * Clears loadingMore first so scrolling can ask again. On an invalid answer, pageNum goes back
     * one, from 3 to 2 for example, so the next scroll asks for page 3 again.
     */
    private void appendPage(String jsonStr) {
        loadingMore = false;
        if (!checkResultValid(jsonStr)) {
            callApi.pageNum--;
            return;
        }
        // Parsed into a separate object rather than callApi, which keeps the state of the request.
        ApiCallList more = new ApiCallList();
        more.parseJsonObject(jsonStr);
        int old = items.size();
        items.addAll(more.getItems());
        // Only the rows from index old onward are announced, so the list keeps its scroll
        // position.
        adapter.notifyItemRangeInserted(old, more.getItems().size());
    }

    /**
     * Hides the progress dialog that loadCalls shows for page 1.
     */
    protected void finishLoading() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    protected void loadCalls() {
        // Only page-1 loads show the dialog; applyFirstPage dismisses it through finishLoading.
        if (callApi.pageNum == 1) progressDialog.show();
        try {
            requestApi("/Call/appCallLogList.php", callApi.toRequestJson());
        } catch (Exception e) {
            e.printStackTrace();
            loSwipe.setRefreshing(false);
        }
    }
}
