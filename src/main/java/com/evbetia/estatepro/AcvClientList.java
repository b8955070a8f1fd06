/*
 * Shows the agent's client list with server-side paging, filtering and a bulk-SMS selection mode.
 * Client pages come from a list endpoint whose request body is built from listQuery.
 * handleApiResponse routes each reply by URL, either to a first-page handler that replaces the
 * rows or to a next-page handler that appends them. page, pageCount, loadingMore, refreshing and
 * the inherited loading flag decide which request may be sent. Group, initial, order and address
 * controls each write a filter into listQuery, reset page to 1 and request again, while typed
 * search text goes into a separate searchQuery handed to another screen.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.data.ApiClientGroup;
import com.evbetia.estatepro.data.ApiClientList;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.dialog.DlgSms;
import com.evbetia.estatepro.fragment.FragClientSearch;
import com.evbetia.estatepro.fragment.FragSelectAddrClient;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemFindAddr;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fields bound by ButterKnife are only valid after ButterKnife.bind in onCreate, which is skipped
 * when drawerEnabled is false.
 */
public class AcvClientList extends AcvBaseDrawer {
    @BindView(R.id.spinnerOrder)
    public EasySpinnerToolbar spinnerOrder;
    @BindView(R.id.spinnerGroup)
    public EasySpinnerToolbar spinnerGroup;
    @BindView(R.id.spinnerInitial)
    public EasySpinnerToolbar spinnerInitial;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.loAddr)
    public LinearLayout loAddr;
    @BindView(R.id.fabSMS)
    public FloatingActionButton fabSMS;
    @BindView(R.id.fabSMSCancel)
    public FloatingActionButton fabSMSCancel;
    @BindView(R.id.textAddr)
    public TextView textAddr;
    @BindView(R.id.loSwipe)
    public SwipeRefreshLayout loSwipe;
    @BindView(R.id.btnSelect)
    public ImageButton btnSelect;
    @BindView(R.id.loSnack)
    public RelativeLayout loSnack;

    /**
     * Created in setupList over the same clients list object, so changes to clients appear once a
     * notify call is made.
     */
    protected ApiClientList.Adapter adapter;
    /**
     * Rows currently shown: replaced on a first-page reply and appended to on later pages. Their
     * checked flags carry the SMS selection.
     */
    protected ArrayList<ApiClientList.Client> clients = new ArrayList<>();
    /**
     * One-based page of the latest list request; every filter change sets it back to 1, and an
     * invalid next-page reply steps it back by one.
     */
    public int page = 1;
    /**
     * Total page count from the last valid first-page reply; scroll paging stops once page reaches
     * it.
     */
    protected int pageCount = 1;
    /**
     * Group name picked by the group spinner from CodeTable.stringCache and passed as GROUP to the
     * detail screen.
     */
    protected String groupName = "";
    /**
     * Starts true, so the initial spinner's listener sends no request until a valid first-page
     * reply clears it.
     */
    protected boolean refreshing = true;
    /**
     * True from a scroll-triggered next-page request until its reply is handled.
     */
    protected boolean loadingMore = false;
    /**
     * Taken from the SHOW_EXPIRE extra; when set, onCreate opens the expiry list straight away.
     */
    protected boolean showExpire = false;

    /**
     * Its List array is passed as GROUPS to the detail and registration screens.
     */
    protected ApiClientGroup groupsData = new ApiClientGroup();

    /**
     * Filters and paging for this screen's own list requests.
     */
    public ApiClientList listQuery = new ApiClientList();
    /**
     * Only receives typed search text and is passed to AcvClientListSearch; it is not used for
     * this screen's requests.
     */
    public ApiClientList searchQuery = new ApiClientList();

    private Snackbar snack;

    /**
     * Null when no address filter is set; kept in step with listQuery.ucode.
     */
    protected AddressInfo selectedAddr;

    protected FragSelectAddrClient addrFragment;

    /**
     * Asks for the client groups of the current main and clerk ids. If building the JSON body
     * fails, no request is sent and no error is shown. showProgress is cleared again in
     * onGroupsLoaded.
     */
    private void loadGroups() {
        showProgress = true;
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", getMainId());
            param.put("ClerkID", getClerkId());
            param.put("DeviceID", App.getMacAddress());

            requestApi("/Customer/appCustomerGroupSelect.php", param);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only a first-page request shows the progress dialog, so paging in more rows stays silent.
     */
    private void loadClients() {
        if (page == 1) {
            progressDialog.show();
        }

        requestApi("/Customer/appCustomerList.php", listQuery.buildQuery(this));
    }

    /**
     * Asks whether bulk SMS is enabled for this account; the reply goes to applyAgencyState.
     */
    private void checkAgency() {
        try {
            JSONObject param = new JSONObject();
            param.put("MainID", AppPreferences.getMainId(this));
            param.put("ClerkID", AppPreferences.getClerkId(this));
            param.put("DeviceID", App.getMacAddress());

            requestApi("/Call/CallAgencyChk.php", param);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the SMS button only when Enable is exactly Y and hides it for any other value. An
     * invalid reply or a missing field leaves its visibility unchanged.
     */
    private void applyAgencyState(String response) {
        if (checkResultValid(response)) {
            try {
                JSONObject result = new JSONObject(response);
                String enable = result.getString("Enable");
                fabSMS.setVisibility(enable.equals("Y") ? View.VISIBLE : View.GONE);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Joins the cell phones of checked clients with a trailing comma, e.g. two mobile clients give
     * "a,b,". A checked client whose number fails isMobileNumber is unchecked, with one toast per
     * such client. With no usable numbers the result is empty.
     */
    private String collectPhones() {
        StringBuilder sb = new StringBuilder();

        for (ApiClientList.Client client : clients) {
            if (client.checked) {
                if (App.isMobileNumber(client.cellPhone)) {
                    sb.append(client.cellPhone + ",");
                } else {
                    Toast.makeText(this, "문자를 보낼 수 없는 전화번호가 포함돼 있습니다", Toast.LENGTH_SHORT).show();
                    client.checked = false;
                }
            }
        }

        return sb.toString();
    }

    private void readExpireFlag() {
        showExpire = getIntent().getBooleanExtra("SHOW_EXPIRE", false);
    }

    /**
     * Wires swipe refresh, scroll paging and the row adapter; it uses bound views, so it runs
     * after ButterKnife.bind.
     */
    private void setupList() {
        snack = Snackbar.make(list, "대량문자 발송시 사용중이신 통신사에 문의해 주세요.\n발송 버튼을 한 번 더 누르면 문자 작성 화면으로 이동합니다.", Snackbar.LENGTH_INDEFINITE);
        snack.setAction("확인", v -> snack.dismiss());

        loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh restarts from page 1. The spinner is stopped here at once and
                // again when the first-page reply arrives.
                refreshing = true;
                page = 1;
                loadClients();
                loSwipe.setRefreshing(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ApiClientList.Adapter.SpacingDecoration(this));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Paging is considered only once at least 20 rows are loaded, and not while the
                // first visible position is unknown (-1).
                if (totalItemCount < 20) return;
                if (firstVisibleItem < 0) return;

                // Loads more when the last visible row is within 10 of the end. For example, with
                // 20 rows and 8 visible from row 3, 8+3=11 is at least 20-10=10, so the next page
                // is asked for if page is below pageCount.
                if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - 10)) {
                    // loadingMore stops each further scroll event from bumping page again while a
                    // request is pending; onNextPageLoaded clears it once the response arrives.
                    if (page < pageCount && !loadingMore) {
                        page++;
                        loadClients();
                        loadingMore = true;
                    }
                }
            }
        });

        // Row taps open a detail screen with request code 21, whose OK result reloads groups and
        // the first page.
        adapter = new ApiClientList.Adapter(this, clients);
        adapter.setListener(new ApiClientList.Adapter.ClientListener() {
            @Override
            public void onClientSelected(ApiClientList.Client client) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", client);
                bundle.putString("GROUP", groupName);
                try {
                    // Missing group data only leaves GROUPS out of the bundle; the detail screen
                    // still opens.
                    bundle.putString("GROUPS", groupsData.json.getJSONArray("List").toString());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                // Any isNewProgram value other than Y, including empty, opens the old detail
                // screen.
                if (client.isNewProgram.equals("Y")) {
                    startActivityForResultWithBundle(AcvClientDetailNew.class, 21, bundle);
                } else {
                    startActivityForResultWithBundle(AcvClientDetailOld.class, 21, bundle);
                }
            }

            @Override
            public void onClientChecked(ApiClientList.Client client) {}
        });
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the progress flag set by loadGroups, parses the groups and hands their names to the
     * group spinner.
     */
    private void onGroupsLoaded(String response) {
        showProgress = false;
        groupsData.parseJsonObject(response);
        groupsData.getGroups();
        spinnerGroup.setData(groupsData.getGroupNames());
    }

    /**
     * On a valid reply it clears refreshing and loading, takes pageCount from the server and
     * replaces all rows. An invalid reply keeps the old rows and leaves both flags as they were,
     * which keeps the spinner listeners from reloading. armExitTimer runs in either case.
     */
    private void onFirstPageLoaded(String response) {
        loSwipe.setRefreshing(false);
        if (checkResultValid(response)) {
            refreshing = false;
            loading = false;

            listQuery.parseJsonObject(response);
            pageCount = listQuery.getTotalPage();

            clients.clear();
            clients.addAll(listQuery.parseClients());
            adapter.notifyDataSetChanged();
        }

        armExitTimer();
    }

    /**
     * A valid reply appends its rows and notifies only the inserted range; 20 rows plus 20 new
     * ones notify positions 20 to 39. An invalid reply steps page back, so the next scroll asks
     * for the same page again. loadingMore is cleared in both cases so paging can continue.
     */
    private void onNextPageLoaded(String response) {
        if (checkResultValid(response)) {
            listQuery.parseJsonObject(response);

            int pos = this.clients.size();
            this.clients.addAll(this.listQuery.parseClients());
            adapter.notifyItemRangeInserted(pos, this.listQuery.parseClients().size());
        } else {
            page--;
        }

        loadingMore = false;
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);

        switch (url) {
            case "/Customer/appCustomerList.php":
                // A reply that finds page back at 1 while a next page is pending answers that next
                // page; it is dropped, and the page-1 reply that follows fills the list.
                if (page == 1 && loadingMore) loadingMore = false;
                else if (page == 1) onFirstPageLoaded(response);
                else onNextPageLoaded(response);
                break;

            case "/Customer/appCustomerGroupSelect.php":
                onGroupsLoaded(response);
                break;

            case "/Call/CallAgencyChk.php":
                applyAgencyState(response);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Request codes: 5 is client registration, 9 the group screen and 21 client detail. A result
     * other than OK changes nothing.
     */
    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);

        switch (req) {
            case 5:
                if (res != Activity.RESULT_OK) break;
                page = 1;
                loadGroups();
                loadClients();
                break;

            case 9:
                if (res != Activity.RESULT_OK) break;
                // Group changes reload the group spinner. Refilling it resets the group filter, and
                // its listener then reloads the client list from the first page.
                page = 1;
                loadGroups();
                break;

            case 21:
                if (res != Activity.RESULT_OK) break;
                page = 1;
                loadGroups();
                loadClients();
                break;
        }
    }

    /**
     * Opens the address picker at its first level, seeded with the current address. It goes on the
     * back stack so Back closes it, and a pick arrives in selectListener.
     */
    @OnClick @Optional
    public void onAddr() {
        addrFragment = FragSelectAddrClient.create(this, selectedAddr, 0);
        addrFragment.setListener(selectListener);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new,R.anim.enter_old,R.anim.exit_new,R.anim.exit_old);
        ft.replace(R.id.loFrag, addrFragment);
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_client_list);

        // Returns right after setting the layout, before any view is bound or any request is made.
        if (!drawerEnabled) return;

        ButterKnife.bind(this);

        btnClient.setEnabled(false);

        // Spinner listeners are set in onLoginReady before loadGroups asks for the data that fills
        // the group spinner.
        readExpireFlag();
        onLoginReady();
        setupList();
        setupBottomSheet();
        loadGroups();

        // 임대차 만료 내용 표시
        if (showExpire) onExpire();

        // 전체적으로 대량문자 사용 여부를 체크
        checkAgency();
    }

    /**
     * Opens the search screen in expiry mode with the current list filters and address; this
     * screen's list is left unchanged.
     */
    @OnClick @Optional
    public void onExpire() {
        closeDrawerDelayed();

        Bundle bundle = new Bundle();
        bundle.putSerializable("API", listQuery);
        bundle.putSerializable("ADDR", selectedAddr);
        bundle.putString("JOIN_KIND", "ArticleEnd");
        bundle.putString("TITLE", "임대차 만료");

        startActivityWithBundleAnim(AcvClientListSearch.class, bundle);
    }

    /**
     * Group edits return with request code 9.
     */
    @OnClick @Optional
    public void onGroup() {
        closeDrawerDelayed();
        startActivityForResultWithAnim(AcvClientGroup.class, 9);
    }

    /**
     * An OK result from registration (code 5) reloads groups and the first page.
     */
    @OnClick @Optional
    public void onNew() {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("GROUPS", groupsData.json.getJSONArray("List").toString());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        startActivityForResultWithBundle(AcvClientReg.class, 5, bundle);
    }

    /**
     * The chosen position in client_order becomes listQuery.order, and the list restarts from page
     * 1.
     */
    @OnClick @Optional
    public void onReorder() {
        final DlgSelector dialog = DlgSelector.newInstance(this, "", R.array.client_order);
        dialog.setListener((value, position) -> {
            dialog.dismiss();
            closeDrawerDelayed();

            listQuery.order = position;
            page = 1;
            loadClients();
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Clears the address, group and initial filters and reloads once. loading is set first so
     * that, should setSelection(0) fire the spinner listeners, they skip their own reloads. A
     * valid first-page reply clears it.
     */
    @OnClick @Optional
    public void onReset() {
        loading = true;
        page = 1;
        listQuery.ucode = "";
        selectedAddr = null;
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViews();
        loAddr.removeAllViewsInLayout();

        spinnerGroup.setSelection(0);
        spinnerInitial.setSelection(0);
        listQuery.groupCode = "";
        listQuery.sellerQuery = "";

        loadClients();
    }

    /**
     * Clears only the address filter, restores the all-address label and reloads from page 1.
     * Group and initial filters stay.
     */
    @OnClick
    public void onResetAddr() {
        page = 1;
        listQuery.ucode = "";
        selectedAddr = null;
        textAddr.setText(getResources().getText(R.string.addr_select_all));
        textAddr.setVisibility(View.VISIBLE);
        loAddr.removeAllViews();
        loadClients();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // exitArmed is cleared before reloading, so each time it is set one resume expands the app
        // bar and restarts the list at page 1.
        if (exitArmed) {
            exitArmed = false;
            appBar.setExpanded(true);

            page = 1;
            loadClients();
        }
    }

    /**
     * Two presses driven by adapter.mode. From 0 it enters selection mode (mode 1) and shows the
     * cancel and batch-select buttons. From 1 it returns to mode 0, collects the checked mobile
     * numbers and, if any remain, opens the SMS dialog. Checked flags are not cleared after
     * sending.
     */
    @OnClick @Optional
    public void onSMS() {
        if (adapter.mode == 0) {
            // 발송 모드
            fabSMS.setImageResource(R.drawable.img_text_sms_send);

            loSnack.setVisibility(View.VISIBLE);

            adapter.mode = 1;
            adapter.notifyDataSetChanged();

            fabSMSCancel.setVisibility(View.VISIBLE);
            btnSelect.setVisibility(View.VISIBLE);
        } else {
            loSnack.setVisibility(View.GONE);

            // 보내기 모드
            fabSMS.setImageResource(R.drawable.img_text_sms_select);
            btnSelect.setVisibility(View.GONE);
            fabSMSCancel.setVisibility(View.GONE);
            adapter.mode = 0;
            adapter.notifyDataSetChanged();

            String phoneNumbers = collectPhones();
            // Nothing is sent when no number was checked or every checked number was rejected.
            if (App.isEmptyOrZero(phoneNumbers)) return;

            final DlgSms smsDlg = DlgSms.newInstance(this);
            smsDlg.setListener((checkedPhoneNumer, body, imagePath) -> {
                // Clears default-app choices recorded for this package before handing the message
                // to shareImageViaSms.
                getPackageManager().clearPackagePreferredActivities(getPackageName());
                shareImageViaSms(checkedPhoneNumer, body, imagePath);
            });
            smsDlg.show(getFragmentManager(), "");

            // 모바일 번호를 문자 보내기 화면으로 넘기기
            new Handler().post(() -> smsDlg.etPhone.setText(phoneNumbers));
        }
    }

    /**
     * Shows the search fragment over loFrag. Its result pops that fragment and opens
     * AcvClientListSearch with searchQuery, whose text comes from the etSearch watcher.
     */
    @OnClick @Optional
    public void onSearch() {
        closeDrawer();

        FragClientSearch searchFragment = FragClientSearch.newInstance(this);
        searchFragment.setSearchListener(new FragClientSearch.SearchListener() {
            @Override
            public void onResult() {
                AcvClientList.this.getSupportFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putSerializable("API", searchQuery);
                bundle.putSerializable("ADDR", selectedAddr);
                AcvClientList.this.startActivityWithBundleAnim(AcvClientListSearch.class, bundle);
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new,R.anim.enter_old,R.anim.exit_new,R.anim.exit_old);
        ft.replace(R.id.loFrag, searchFragment);
        ft.addToBackStack("");
        ft.commit();
    }

    /**
     * Each keystroke is copied into searchQuery.search, so the search button sends the latest text
     * without reading the field.
     */
    @OnClick @Optional
    public void onSearchSub() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText editText = new EditText(this);
        editText.setHint("이름, 메모, 전화번호");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AcvClientList.this.searchQuery.search = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        builder.setView(editText);
        builder.setTitle("고객 검색");
        builder.setPositiveButton("검색", (dialog, which) -> {
            App.hideSoftInput(editText);

            Bundle bundle = new Bundle();
            bundle.putSerializable("API", searchQuery);
            bundle.putSerializable("ADDR", selectedAddr);
            startActivityWithBundleAnim(AcvClientListSearch.class, bundle);
        });
        builder.setNegativeButton("닫기", (dialog, which) -> App.hideSoftInput(editText));
        builder.show();
        // The keyboard is shown 500 ms after focus is requested, once the dialog is on screen.
        runOnUiThread(() -> {
            editText.requestFocus();
            new Handler().postDelayed(() -> App.showSoftInput(editText), 500);
        });
    }

    /**
     * Checks up to 10 more clients that have mobile numbers, starting after the last checked row.
     * The 50 cap is tested before the batch, so 45 checked rows can become 55.
     */
    @OnClick @Optional
    public void onSelect() {
        int checkCount = 0;   // 발송할 고객 수
        int foundIndex = 0;   // 발송할 인덱스

        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).checked) {
                checkCount++;
                foundIndex = i;
            }
        }

        // 이미 50개 이상 선택 했으면 중단
        if (checkCount >= 50) {
            adapter.notifyDataSetChanged();
            return;
        }

        // foundIndex stays 0 both when nothing is checked and when only row 0 is checked, so both
        // cases scan from row 0. Otherwise the scan starts one past the last checked row, e.g. a
        // last checked row of 12 starts at 13.
        if (foundIndex > 0) foundIndex++;   // 선택된 항목 다음부터 시작

        int addCount = 0;
        for (int idx=foundIndex; idx < clients.size(); idx++) {
            // Rows without a mobile number are skipped and don't count toward the 10.
            if (App.isMobileNumber(clients.get(idx).cellPhone)) {
                clients.get(idx).checked = true;
                addCount++;
            }
            if (idx == clients.size() - 1) break;
            if (addCount == 10) break;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode without sending; checked flags remain for the next time the mode is
     * entered.
     */
    @OnClick @Optional
    public void onSmsCancel() {
        fabSMS.setImageResource(R.drawable.img_text_sms_select);
        btnSelect.setVisibility(View.GONE);
        fabSMSCancel.setVisibility(View.GONE);
        adapter.mode = 0;
        loSnack.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick @Optional
    public void onSnackOk() {
        loSnack.setVisibility(View.GONE);
    }

    /**
     * Sets the address filter from the picker's choice, shows up to three labels as chips and
     * reloads from page 1.
     */
    protected FragSelectAddrClient.SelectListener selectListener = new FragSelectAddrClient.SelectListener() {
        @Override
        public void onSelected(AddressInfo info, String addrText) {
            page = 1;
            getSupportFragmentManager().popBackStack();
            selectedAddr = info;
            listQuery.ucode = info.code;

            // Drops the chips of any earlier address before new ones are added.
            loAddr.removeAllViewsInLayout();

            if (info.labels.size() > 0) {
                textAddr.setVisibility(View.INVISIBLE);

                int size = selectedAddr.labels.size();
                // At most three labels are used, e.g. five labels give chips for indexes 0 to 2.
                size = size > 3 ? 3 : size;
                for (int addrId = 0; addrId < size; addrId++) {
                    String name = selectedAddr.labels.get(addrId);
                    // Blank labels get no chip. The other chips keep their own index, and tapping
                    // one reopens the picker at that level.
                    if (App.isNotBlankOrZero(name)) {
                        final ItemFindAddr addr = new ItemFindAddr(AcvClientList.this, addrId, name);
                        addr.setOnClickListener(v -> {
                            addrFragment = FragSelectAddrClient.create(AcvClientList.this, selectedAddr, addr.position);
                            addrFragment.setListener(selectListener);

                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.setCustomAnimations(R.anim.enter_new,R.anim.enter_old,R.anim.exit_new,R.anim.exit_old);
                            ft.replace(R.id.loFrag, addrFragment);
                            ft.addToBackStack("");
                            ft.commit();
                        });
                        loAddr.addView(addr);
                    }
                }
            }
            else textAddr.setVisibility(View.VISIBLE);

            loadClients();
        }

        @Override
        public void onAdd(AddressInfo info) {}
    };

    /**
     * Installs the filter listeners, then resets the address filter; the base class runs first.
     */
    @Override
    protected void onLoginReady() {
        super.onLoginReady();

        spinnerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // page is reset even when the group cache is empty and the handler returns before
                // changing any filter.
                if (CodeTable.stringCache.size() < 1) return;
                groupName = CodeTable.stringCache.get(position);
                // Position 0 is the all-groups entry with an empty code, so other positions map
                // one lower in clientGroupItems, e.g. position 3 uses clientGroupItems[2].
                listQuery.groupCode = (position == 0) ? "" : CodeTable.clientGroupItems.get(position - 1).code;
                // Skipped while loading is set, as during onReset.
                if (!loading) loadClients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final String[] initials = getResources().getStringArray(R.array.client_initial);
        spinnerInitial.setData(initials);
        spinnerInitial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                // Positions 0, 15 and 16 send fixed values; every other position sends its array
                // entry.
                switch (position) {
                    case 0: listQuery.sellerQuery = ""; break;
                    case 15: listQuery.sellerQuery = "A"; break;
                    case 16: listQuery.sellerQuery = "1"; break;
                    default: listQuery.sellerQuery = initials[position]; break;
                }
                // refreshing is set here and cleared by the next valid first-page reply. Changes
                // made before then update sellerQuery but send no request.
                if (!refreshing && !loading) {
                    refreshing = true;
                    loadClients();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Typed text goes only to searchQuery and takes effect when a search screen is opened.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchQuery.search = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Starts with no address filter and the all-address label.
        listQuery.ucode = "";
        selectedAddr = null;
        textAddr.setText(getResources().getText(R.string.addr_select_all));
    }
}
