/*
 * Drives a step-by-step address picker that walks from 시/도 to 구/군, 법정동, 행정동 and, for some
 * categories, a building list, each level fetched by posting its parent codes to a server path.
 * Each request method records the parent code in a field before posting, and logResponse routes
 * the reply by path to the matching show method, which refills the shared grid and installs a
 * click listener that requests the next level. Typing in etAddr switches to a free-text search
 * whose hits jump straight to a level by code length. A finished choice is built into an
 * AddressInfo and handed to the SelectListener.
 */
package com.evbetia.estatepro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvMapAddr;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiAddrDirectSearch;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ArticleInfo;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragSelectAddr extends FragBase {

    /**
     * Three lists share one screen area: resetListViews shows this grid, showApartList shows
     * listApart, and showDirectInput shows listDirectInput; each hides the other two.
     */
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.listApart) public RecyclerView listApart;
    @BindView(R.id.listDirectInput) public RecyclerView listDirectInput;
    @BindView(R.id.btnAll) public Button btnAll;
    @BindView(R.id.btnSearch) public LinearLayout btnSearch;
    @BindView(R.id.scroll) public HorizontalScrollView scroll;
    /**
     * Breadcrumb labels for each level. setSelected marks the level whose list is being shown, and
     * the texts show either the chosen name or a placeholder label.
     */
    @BindView(R.id.textSido) public ItemFindAddrAppbar textSido;
    @BindView(R.id.textGugun) public ItemFindAddrAppbar textGugun;
    @BindView(R.id.textBdong) public ItemFindAddrAppbar textBdong;
    @BindView(R.id.textDong) public ItemFindAddrAppbar textDong;
    @BindView(R.id.textBuilding) public ItemFindAddrAppbar textBuilding;
    @BindView(R.id.etAddr) public EditText etAddr;  // 주소 자동필터

    /**
     * Each code is a three-character slice, concatenated by buildUcode in this order. buildingCode
     * holds either the 행정동 option code from showDongList or the last slice of a twelve-character
     * direct-search code. selfListSw is set to "" by both factories and sent with most requests.
     */
    private String sidoCode = "", gugunCode = "", bdongCode = "", buildingCode = "", sido = "", gugun = "",
            bdong = "", dong = "", selfListSw = "";
    private String articleType, articleTypeB;
    /**
     * categoryCode comes from the activity's count and gates the building step. searchMode is
     * rewritten by each show method to the level currently listed, and onSearch reads it.
     */
    private int categoryCode = 0,
            searchMode = 0;  // 0: 시도, 1: 구군, 2: 법정동, 3: 행정동, 4: 건물

    private ApiAddr.Adapter addrAdapter;
    private ApiApartList.Adapter apartListAdapter;

    /**
     * These lists are owned by the fragment and passed to their adapters once; loadAddrList and
     * showApartList clear and refill them in place so the adapters keep seeing the same list
     * objects.
     */
    private ArrayList<ApiAddr.AddressOption> addrItems = new ArrayList<>();
    private ArrayList<ApiApartList.OptionItem> apartItems = new ArrayList<>();
    private AcvBase mActivity;
    private SelectListener listener;
    /**
     * Non-null when the picker was opened with an existing selection; showDongList uses this to
     * decide between going back a level and finishing.
     */
    private AddressInfo selectedAddr;

    /**
     * Builds a picker pre-filled from an article, with mode choosing the starting level (0 to 4,
     * read by initAfterViews). State is held in plain fields, not in an arguments bundle. If data
     * is null every code and name stays empty, so any mode other than 0 posts requests with empty
     * parent codes.
     */
    public static FragSelectAddr fromAddrData(AcvBase activity, ArticleInfo data, int mode) {
        FragSelectAddr fragment = new FragSelectAddr();
        fragment.mActivity = activity;
        fragment.categoryCode = activity.count;
        fragment.articleType = activity.articleType;
        fragment.articleTypeB = activity.articleTypeB;
        fragment.selfListSw = "";
        fragment.searchMode = mode;
        if(data != null) {
            fragment.sido = data.siDo;
            fragment.gugun = data.guGun;
            fragment.bdong = data.bDong;
            fragment.dong = data.dong;
            fragment.sidoCode = data.siDoCode;
            fragment.gugunCode = data.guGunCode;
            fragment.bdongCode = data.bdongCode;
            // The article's dongCode fills the fourth code slot, so buildUcode appends it after
            // the 법정동 code.
            fragment.buildingCode = data.dongCode;
        }
        return fragment;
    }

    /**
     * Same as fromAddrData, but starts from a prior selection and keeps it in selectedAddr.
     * searchMode stays 0, so initAfterViews begins at the 시/도 list even though the names and codes
     * are filled.
     */
    public static FragSelectAddr fromAddrSelection(AcvBase activity, AddressInfo data) {
        FragSelectAddr fragment = new FragSelectAddr();
        fragment.mActivity = activity;
        fragment.categoryCode = activity.count;
        fragment.selfListSw = "";
        fragment.articleType = activity.articleType;
        fragment.articleTypeB = activity.articleTypeB;
        fragment.selectedAddr = data;
        if(data != null) {
            fragment.sido = data.sido;
            fragment.gugun = data.gunGu;
            fragment.bdong = data.beopjeongDong;
            fragment.dong = data.haengjeongDong;
            fragment.sidoCode = data.cityCode;
            fragment.gugunCode = data.districtCode;
            fragment.bdongCode = data.dongCode;
            fragment.buildingCode = data.subCode;
        }
        return fragment;
    }

    @Override
    protected void logResponse(String response, String urlKey) {
        super.logResponse(response, urlKey);
        switch (urlKey) {
            case "/Public/appgetSido.php":
                showSidoList(response);
                break;
            case "/Public/appgetgugun.php":
                showGugunList(response);
                break;
            case "/Public/appgetBdong.php":
                showBdongList(response);
                break;
            case "/Public/appgetDong.php":
                showDongList(response);
                break;
            case "/Public/appGetBuilding.php":
                showApartList(response);
                break;
            case "/Public/appAutofilterAddr.php":
                applyAutofilter(response);
                break;
            case "/Public/appgetUcode.php":
                onUcodeResponse(response);
                break;
        }
    }

    /**
     * Three outcomes: onAddrSelected for a finished address, onAddrFallback when the building list
     * comes back empty, and onApartSelected with the whole building list and the tapped index.
     */
    public interface SelectListener {
        void onAddrSelected(AddressInfo addr);
        void onAddrFallback(AddressInfo addr);
        void onApartSelected(ApiApartList.OptionItem item, AddressInfo addrModel, ArrayList<ApiApartList.OptionItem> items, int position);
    }

    public void setListener(SelectListener _listener) {
        listener = _listener;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
        initAfterViews();
        setupLists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_addr, container, false);
    }

    @OnClick
    @Override
    public void onBack() {
        App.hideSoftInput(etAddr);
        if(getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick
    public void onSido() {
        App.hideSoftInput(etAddr);
        etAddr.setText("");
        etAddr.clearFocus();
        resetListViews();
        etAddr.setText("");
        sidoCode = gugunCode = bdongCode = buildingCode = sido = gugun = bdong = dong = "";
        textSido.setText("시/도");
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        textSido.setSelected(true);

        if(!selfListSw.equals("1")) {
            btnSearch.setVisibility(View.GONE);
        }
        requestSidoList();
    }

    @OnClick
    public void onDel() {
        this.onSido();
    }

    @OnClick
    public void onGugun() {
        if(TextUtils.isEmpty(sidoCode)) {
            return;
        }
        resetListViews();
        gugunCode = gugun = buildingCode = bdongCode = bdong = dong = "";
        etAddr.setText("");
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        textGugun.setSelected(true);

        if(!selfListSw.equals("1")) {
            btnSearch.setVisibility(View.GONE);
        }
        requestGugunList(sidoCode);
    }

    @OnClick
    public void onBdong() {
        if(TextUtils.isEmpty(sidoCode) || TextUtils.isEmpty(gugunCode)) {
            return;
        }
        resetListViews();
        buildingCode = bdongCode = dong = bdong = "";
        etAddr.setText("");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        textBdong.setSelected(true);

        requestBdongList(gugunCode);
    }

    @OnClick
    public void onDong() {
        if(TextUtils.isEmpty(sidoCode) || TextUtils.isEmpty(gugunCode) || TextUtils.isEmpty(bdongCode)) {
            return;
        }
        resetListViews();
        buildingCode = dong = "";
        etAddr.setText("");
        textDong.setText("행정동");
        textDong.setSelected(true);
        requestDongList(bdongCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used by onMap. The map returns names only, so the codes
        // are looked up by name through requestUcodeByName, and onUcodeResponse continues from
        // there.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK) {
            DebugLog.logDebug("Tag", "addr " + data.getStringExtra("ADDR"));
            sido = data.getStringExtra("SIDO");
            gugun = data.getStringExtra("GUGUN");
            bdong = data.getStringExtra("DONG");
            textSido.setText(sido);
            textGugun.setText(gugun);
            textBdong.setText(bdong);
            requestUcodeByName(sido, gugun, bdong);
        }
    }

    @OnClick
    public void onMap() {
        Intent intent = new Intent(getContext(), AcvMapAddr.class);
        startActivityForResult(intent, 0);
    }

    @OnClick
    public void onSearch() {
        App.hideSoftInput(etAddr);
        if(listener != null) {
            if(searchMode == 2) {
                bdong = bdongCode = buildingCode = dong = "";
            }
            if(searchMode == 3) {
                buildingCode = dong = "";
            }
            selectedAddr = new AddressInfo(buildUcode(), sidoCode, gugunCode, bdongCode, buildingCode, sido, gugun, bdong, dong);
            listener.onAddrSelected(selectedAddr);
        }
    }

    private void onUcodeResponse(String body) {
        // When the map names can't be turned into codes (the check fails, e.g. a name the server
        // doesn't know, or a parse failure below), the selection restarts at the 시도 level.
        if(handleInUseError(body) == false) {
            onSido();
            return;
        }

        // On success this repeats what onDong does, using codes resolved from the map names, so
        // the user resumes at the 행정동 list.
        try {
            JSONObject json = new JSONObject(body);
            sidoCode = json.getString("SiDoCode");
            gugunCode = json.getString("GuGunCode");
            bdongCode = json.getString("BDongCode");

            resetListViews();
            buildingCode = dong = "";
            etAddr.setText("");
            textDong.setText("행정동");
            textDong.setSelected(true);
            requestDongList(bdongCode);
        } catch (Exception e) {
            onSido();
        }
    }

    private ApiAddrDirectSearch.Adapter directAdapter;
    private ArrayList<ApiAddrDirectSearch.Area> addressList = new ArrayList<>();
    /**
     * Creates the three adapters over the fragment-owned lists. Only the direct-search adapter
     * gets its click listener here; the address and building adapters get theirs each time a show
     * method loads data.
     */
    private void setupLists() {
        // Three columns in vertical orientation.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));
        addrAdapter = new ApiAddr.Adapter(addrItems);
        list.setAdapter(addrAdapter);
        // 아파트리스트
        listApart.setLayoutManager(new LinearLayoutManager(mActivity));
        listApart.addItemDecoration(new ApiApartList.Adapter.ListSpacingDecoration(mActivity));
        apartListAdapter = new ApiApartList.Adapter(apartItems);
        listApart.setAdapter(apartListAdapter);
        // 직접입력
        listDirectInput.setLayoutManager(new LinearLayoutManager(mActivity));
        directAdapter = new ApiAddrDirectSearch.Adapter(mActivity, addressList);
        // A direct-search hit carries names and a code whose length tells how deep it goes, in
        // three-character slices. The names and labels are set first, with placeholders for blank
        // or zero names. A code of any other length only updates the names and labels.
        directAdapter.setListener(addr -> {
            App.hideSoftInput(etAddr);
            FragSelectAddr.this.sido = addr.sido;
            FragSelectAddr.this.gugun = addr.gugun;
            FragSelectAddr.this.bdong = addr.bdong;
            FragSelectAddr.this.dong = addr.dong;

            textSido.setText(sido);
            textGugun.setText(App.isNotBlankOrZero(gugun) ? gugun : "구/군");
            textBdong.setText(App.isNotBlankOrZero(bdong) ? bdong : "법정동");
            textDong.setText(App.isNotBlankOrZero(dong) ? dong : "행정동");

            resetListViews();
            // Three characters is a 시/도 code only; requestGugunList stores it as sidoCode.
            if(addr.code.length() == 3) {
                // 시도 코드 -> 구 군 요청
                resetListViews();
                sidoCode = addr.code;
                textGugun.setSelected(true);
                requestGugunList(addr.code);
            } else if(addr.code.length() == 6) {
                // 법정동
                resetListViews();
                // Six characters is split into 시/도 and 구/군 codes. For example, "111222" gives
                // sidoCode "111" and gugunCode "222", then the 법정동 list for "222" is requested.
                FragSelectAddr.this.sidoCode = addr.code.substring(0, 3);
                FragSelectAddr.this.gugunCode = addr.code.substring(3, 6);
                textBdong.setSelected(true);
                requestBdongList(gugunCode);
            } else if(addr.code.length() == 9) {
                // 행정동
                resetListViews();
                // Nine characters is split into three codes. For example, "111222333" gives "111",
                // "222" and "333", then the 행정동 list is requested.
                FragSelectAddr.this.sidoCode = addr.code.substring(0, 3);
                FragSelectAddr.this.gugunCode = addr.code.substring(3, 6);
                FragSelectAddr.this.bdongCode = addr.code.substring(6, 9);
                textDong.setSelected(true);
                requestDongList(bdongCode);
            } else if(addr.code.length() == 12) {
                // 아파트
                FragSelectAddr.this.sidoCode = addr.code.substring(0, 3);
                FragSelectAddr.this.gugunCode = addr.code.substring(3, 6);
                FragSelectAddr.this.bdongCode = addr.code.substring(6, 9);
                FragSelectAddr.this.buildingCode = addr.code.substring(9, 12);

                // API 호출을 해야 하는 case
                if(TextUtils.isEmpty(articleType) == false || TextUtils.isEmpty(articleTypeB) == false) {
                    if(categoryCode == 972 || categoryCode == 983 || categoryCode == 985 || categoryCode == 578 || categoryCode == 577
                            || categoryCode == 116 || categoryCode == 118 || categoryCode == 117 || categoryCode == 579) {
                        requestBuildingList(articleType, articleTypeB);
                        return;
                    }
                }
                if(listener != null) {
                    selectedAddr = new AddressInfo(buildUcode(), FragSelectAddr.this.sidoCode, FragSelectAddr.this.gugunCode, FragSelectAddr.this.bdongCode,
                            FragSelectAddr.this.buildingCode, FragSelectAddr.this.sido, FragSelectAddr.this.gugun, FragSelectAddr.this.bdong, dong);
                    listener.onAddrSelected(selectedAddr);
                }
            }
        });
        listDirectInput.setAdapter(directAdapter);
    }

    /**
     * Runs once per view creation. It shows the pre-filled names, then opens the level given by
     * searchMode by requesting its list with the stored parent codes.
     */
    private void initAfterViews() {
        if(!selfListSw.equals("1")) {
            btnSearch.setVisibility(View.GONE);
        }

        // Each label is replaced only when its value is not blank or zero, so empty levels keep
        // the placeholder labels from the layout. The 시/도 and 구/군 labels are checked by code, and
        // the lower two by name.
        if(App.isNotBlankOrZero(sidoCode)) {
            textSido.setText(sido);
        }
        if(App.isNotBlankOrZero(gugunCode)) {
            textGugun.setText(gugun);
        }
        if(App.isNotBlankOrZero(bdong)) {
            textBdong.setText(bdong);
        }
        if(App.isNotBlankOrZero(dong)) {
            textDong.setText(dong);
        }
        resetListViews();
        switch (searchMode) {
            case 1:  // 구/군
                textGugun.setSelected(true);
                requestGugunList(sidoCode);
                break;
            case 2:  // 법정동
                textBdong.setSelected(true);
                requestBdongList(gugunCode);
                break;
            case 3:  // 행정동
                // The breadcrumb row is scrolled far right so the deeper labels are visible.
                // HorizontalScrollView clamps the target to its actual scroll range.
                scroll.smoothScrollTo(10000, 0);
                textDong.setText("행정동");
                textDong.setSelected(true);
                requestDongList(bdongCode);
                break;
            case 4:  // 건물
                scroll.smoothScrollTo(10000, 0);
                textBuilding.setSelected(true);
                // The one-argument overload is used at this level; it sends selfListSw and an
                // empty ArticleTypeB.
                requestBuildingList(articleType);
                break;
            case 0:  // 시/도
            default:
                textSido.setSelected(true);
                requestSidoList();
                break;
        }

        etAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text starts a search. showDirectInput wipes all codes, so any
                // edit discards the partial selection. Each change posts a new autofilter request,
                // and the latest reply to arrive fills the list.
                if(editable.length() > 0) {
                    showDirectInput();
                    String filter = editable.toString();
                    requestAutofilter(filter);
                }
            }
        });
    }

    private void showSidoList(String body) {
        // The click listener is replaced on every load, so a tap is read by the listener for the
        // level now shown.
        searchMode = 0;
        loadAddrList(body);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetListViews();
                sido = item.optionString;
                gugunCode = bdongCode = buildingCode = gugun = bdong = dong = "";
                textSido.setText(item.optionString);
                textGugun.setSelected(true);
                // sidoCode is not set here; requestGugunList stores the item's code as sidoCode
                // before posting.
                requestGugunList(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean allChecked) {

            }
        });
    }

    private void showGugunList(String body) {
        searchMode = 1;
        loadAddrList(body);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetListViews();

                gugun = item.optionString;
                bdongCode = buildingCode = bdong = dong = "";
                textGugun.setText(item.optionString);
                textBdong.setSelected(true);
                // 법정동 요청
                requestBdongList(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean allChecked) {

            }
        });
    }

    private void showBdongList(String body) {
        searchMode = 2;
        loadAddrList(body);
        // The search button is shown from the 법정동 level on; resetListViews hides it again on the
        // next step while selfListSw is not "1".
        btnSearch.setVisibility(View.VISIBLE);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetListViews();
                bdong = item.optionString;
                bdongCode = item.optionCode;
                textBdong.setText(bdong);
                scroll.smoothScrollTo(10000, 0);

                // 업종이 건물 업종 일 때 애는 행정동을 건너뜀. 다만 네이버에서 주소 등록 시 건너뛰지 않음
                if(isBuildingCategory() && !mActivity.dataModel.isNaver.equals("Y")) {
                    dong = buildingCode = "";
                    textBuilding.setSelected(true);
                    requestBuildingList(articleType, articleTypeB);
                } else {
                    dong = buildingCode = "";
                    textDong.setText("행정동");
                    textDong.setSelected(true);
                    requestDongList(item.optionCode);
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {
                // A checked item records the 법정동 without moving on. onSearch at mode 2 clears
                // these values again.
                if(checked) {
                    bdong = item.optionString;
                    bdongCode = item.optionCode;
                }
            }

            @Override
            public void onHeaderChecked(boolean allChecked) {

            }
        });
    }

    private void showDongList(String body) {
        searchMode = 3;
        loadAddrList(body);
        btnSearch.setVisibility(View.VISIBLE);
        // An empty 행정동 list for a non-building category ends this level. With a prior selection it
        // clears selectedAddr and performs a click on the 법정동 label; a second empty result then
        // has selectedAddr null and finishes through the listener. If no listener is set, the list
        // is left empty with this listener attached.
        if(isBuildingCategory() == false && addrItems.size() == 0) {
            if(selectedAddr != null) {
                selectedAddr = null;
                textBdong.callOnClick();
                return;
            }
            if(listener != null) {
                selectedAddr = new AddressInfo(buildUcode(), sidoCode, gugunCode, bdongCode,
                        buildingCode, sido, gugun, bdong, dong);
                listener.onAddrSelected(selectedAddr);
                return;
            }
        }
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetListViews();
                textBuilding.setSelected(true);
                dong = item.optionString;
                textDong.setText(dong);
                // The 행정동 option code is kept in buildingCode, so buildUcode appends it as a
                // fourth slice.
                buildingCode = item.optionCode;

                // 리스트에서 클릭 시 건물로 넘어가야 함
                if((TextUtils.isEmpty(articleType) == false || TextUtils.isEmpty(articleTypeB) == false)
                        && (categoryCode == 972 || categoryCode == 983 || categoryCode == 985 || categoryCode == 578 || categoryCode == 577
                        || categoryCode == 116 || categoryCode == 118 || categoryCode == 117 || categoryCode == 579)
                        && !mActivity.dataModel.isNaver.equals("Y")) {
                    requestBuildingList(articleType, articleTypeB);
                } else {
                    if(listener != null) {
                        selectedAddr = new AddressInfo(buildUcode(), sidoCode, gugunCode, bdongCode, buildingCode, sido, gugun, bdong, dong);
                        listener.onAddrSelected(selectedAddr);
                    }
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean allChecked) {

            }
        });
    }

    /**
     * Replaces the direct-search results in place; the adapter keeps the same addressList
     * instance.
     */
    private void applyAutofilter(String body) {
        ApiAddrDirectSearch search = new ApiAddrDirectSearch();
        search.parseJsonObject(body);

        addressList.clear();
        addressList.addAll(search.getAreas());
        directAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by the four address levels. The list is cleared before parsing results are added, so
     * a reply with no options leaves an empty grid.
     */
    private void loadAddrList(String body) {
        ApiAddr parser = new ApiAddr();
        parser.parseJsonArray(body);
        addrItems.clear();
        addrItems.addAll(parser.getOptions());
        addrAdapter.notifyDataSetChanged();
    }

    /**
     * An empty building list ends the selection through onAddrFallback with the current codes.
     * Otherwise only the building list is shown and a tap reports the building's option code
     * together with the full list and position. Parse or view errors are printed and leave the
     * screen as it was.
     */
    private void showApartList(String body) {
        try {
            ApiApartList parser = new ApiApartList();
            parser.parseJsonArray(body);
            apartItems.clear();
            apartItems.addAll(parser.parseOptions());
            // 하위 리스트가 없을 때,
            if(apartItems.size() == 0) {
                selectedAddr = new AddressInfo(buildUcode(), sidoCode, gugunCode, bdongCode, buildingCode, sido, gugun, bdong, dong);
                if(listener != null) {
                    listener.onAddrFallback(selectedAddr);
                }
                return;
            }
            apartListAdapter.notifyDataSetChanged();
            list.setVisibility(View.GONE);
            listDirectInput.setVisibility(View.GONE);
            listApart.setVisibility(View.VISIBLE);
            apartListAdapter.setListener(new ApiApartList.Adapter.SelectionListener() {
                @Override
                public void onAllSelected() {

                }

                @Override
                public void onItemSelected(ApiApartList.OptionItem item, int position) {
                    // Unlike the other builders, this one passes two extra arguments: an empty
                    // string and the tapped building's option code.
                    selectedAddr = new AddressInfo(buildUcode(), sidoCode, gugunCode, bdongCode, buildingCode, sido, gugun, bdong, dong, "", item.optionCode);
                    if(listener != null) {
                        listener.onApartSelected(item, selectedAddr, apartItems, position);
                    }
                }
            });
            scroll.smoothScrollTo(10000, 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Sends names, not codes; the reply is handled by onUcodeResponse. An exception while building
     * the JSON is swallowed and nothing is sent.
     */
    private void requestUcodeByName(String sido, String gugun, String bdong) {
        try {
            JSONObject json = new JSONObject();
            json.put("SiDo", sido);
            json.put("GuGun", gugun);
            json.put("BDong", bdong);
            postRequest("/Public/appgetUcode.php", json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores code as bdongCode before posting, so the reply and later steps see the parent of the
     * list being loaded.
     */
    private void requestDongList(String code) {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", mActivity.getMainId());
            json.put("SelfListSw", selfListSw);
            json.put("SiDo", this.sidoCode);
            json.put("GuGun", this.gugunCode);
            json.put("Bdong", code);
            // 법정동 코드 클래스 변수 값 변경
            this.bdongCode = code;
            postRequest("/Public/appgetDong.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores code as gugunCode before posting; the 시/도 code comes from the field.
     */
    private void requestBdongList(String code) {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", mActivity.getMainId());
            json.put("SelfListSw", selfListSw);
            json.put("SiDo", this.sidoCode);
            json.put("GuGun", code);
            // 구군 코드 클래스 변수 값 변경
            this.gugunCode = code;
            postRequest("/Public/appgetBdong.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSidoList() {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", mActivity.getMainId());
            json.put("SelfListSw", selfListSw);
            postRequest("/Public/appgetSido.php", json);
        } catch (Exception ignored) { }
    }

    /**
     * The parameter shadows the field; the assignment copies it into the field, which is how a 시/도
     * tap reaches sidoCode.
     */
    private void requestGugunList(String sidoCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", mActivity.getMainId());
            json.put("SelfListSw", selfListSw);
            json.put("SiDo", sidoCode);
            this.sidoCode = sidoCode;
            postRequest("/Public/appgetgugun.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ucode is built by buildUcode from all codes chosen so far.
     */
    private void requestBuildingList(String articleType, String articleTypeB) {
        try {
            JSONObject json = new JSONObject();
            json.put("ArticleType", articleType);
            json.put("ArticleTypeB", articleTypeB);
            json.put("Ucode", buildUcode());
            postRequest("/Public/appGetBuilding.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestBuildingList(String articleType) {
        try {
            JSONObject json = new JSONObject();
            json.put("ArticleType", articleType);
            json.put("SelfListSw", selfListSw);
            json.put("ArticleTypeB", "");
            json.put("Ucode", sidoCode + gugunCode + bdongCode + buildingCode);
            postRequest("/Public/appGetBuilding.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The nine category codes that have a building step. The same set is written out inline in
     * setupLists and showDongList, so changing it here does not change those checks.
     */
    private boolean isBuildingCategory() {
        return categoryCode == 972 || categoryCode == 983 || categoryCode == 985 || categoryCode == 578 || categoryCode == 577
                || categoryCode == 116 || categoryCode == 118 || categoryCode == 117 || categoryCode == 579;
    }

    /**
     * Sends the typed text with the value App.getMacAddress returns as DeviceID; the reply goes to
     * applyAutofilter.
     */
    private void requestAutofilter(String address) {
        try {
            JSONObject json = new JSONObject();
            json.put("Str", address);
            json.put("DeviceID", App.getMacAddress());
            postRequest("/Public/appAutofilterAddr.php", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the codes in level order, with the last slice only when present. For example,
     * "111", "222", "333" and "" give "111222333", and with buildingCode "444" the result is
     * "111222333444". Empty upper codes simply contribute nothing.
     */
    private String buildUcode() {
        StringBuilder builder = new StringBuilder();
        builder.append(sidoCode).append(gugunCode).append(bdongCode);
        if(TextUtils.isEmpty(buildingCode) == false) {
            builder.append(buildingCode);
        }
        return builder.toString();
    }

    /**
     * Puts the screen back to the address grid with no label selected. Callers select one label
     * afterwards to show the active level.
     */
    private void resetListViews() {
        if(!selfListSw.equals("1")) {
            btnSearch.setVisibility(View.GONE);
        }
        list.setVisibility(View.VISIBLE);
        listApart.setVisibility(View.GONE);
        listDirectInput.setVisibility(View.GONE);
        // 백그라운드 색 전체 원복
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        textDong.setSelected(false);
        textBuilding.setSelected(false);
    }

    /**
     * Switches to the search results and forgets the whole selection, restoring all four
     * placeholder labels. The building label's selection is not touched here.
     */
    private void showDirectInput() {
        listDirectInput.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        listApart.setVisibility(View.GONE);
        // 백그라운드 색 전체 원복
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        textDong.setSelected(false);
        sidoCode = gugunCode = bdongCode = buildingCode = gugun = sido = bdong = dong = "";
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        textDong.setText("행정동");
    }
}
