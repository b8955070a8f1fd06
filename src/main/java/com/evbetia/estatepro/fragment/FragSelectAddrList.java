/*
 * Runs a step-by-step address picker that drills from 시/도 to 구/군, 법정동, 행정동 and finally building,
 * and reports the choice to an AddrSelectListener. Each request method posts a JSON body to a
 * server path, and logResponse sends each reply to the matching handle method by that same path.
 * Each handler sets the current level, refills the one shared address list and swaps in a new
 * adapter listener for that level. The code and name fields for each level are shared by the tab
 * clicks, the free-text search, the map result and the search button, and these paths overwrite
 * one another. Codes are built by joining the 3-character code of each level, so a full 행정동 code
 * is 12 characters long.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvMapAddr;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiAddrDirectSearch;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Created only through the static factories, which copy state from the hosting activity straight
 * into fields. setListener must be called before any selection can be reported; with no listener,
 * most selections do nothing.
 */
public class FragSelectAddrList extends FragBase {
    @BindView(R.id.btnAdd) public LinearLayout         btnAdd;
    @BindView(R.id.btnAll) public Button               btnAll;
    @BindView(R.id.btnSearch) public LinearLayout         btnSearch;
    @BindView(R.id.list) public RecyclerView         list;
    @BindView(R.id.listApart) public RecyclerView         listApart;
    @BindView(R.id.listDirectInput) public RecyclerView         listDirectInput;
    @BindView(R.id.scroll) public HorizontalScrollView scroll;
    @BindView(R.id.textBdong) public      ItemFindAddrAppbar textBdong;
    @BindView(R.id.textBuilding) public      ItemFindAddrAppbar textBuilding;
    @BindView(R.id.textDong) public      ItemFindAddrAppbar textDong;
    @BindView(R.id.textGugun) public      ItemFindAddrAppbar textGugun;
    @BindView(R.id.textSido) public      ItemFindAddrAppbar textSido;
    @BindView(R.id.etAddr) public      EditText           etAddr;
    /**
     * Article type values passed to the building request; if both are empty, selection never moves
     * on to the building level.
     */
    private               String             articleType;
    /**
     * Only the value "1" keeps the search button visible when onSido or onGugun runs; setViews
     * hides it at levels 0 and 1 when it is empty or zero.
     */
    private               String             selfListSw  = "";
    private               String             articleTypeB;
    private               AcvBase            activity;
    /**
     * Kept so loadAddrItems can switch the span lookup between the header-row layout and the plain
     * grid.
     */
    private               GridLayoutManager  gridLayoutManager;
    private               AddrSelectListener listener;
    /**
     * One list backs the grid at every level; for 법정동 and 행정동, index 0 is a synthetic "전체" row,
     * which is why loops over selections start at 1.
     */
    private ArrayList<ApiAddr.AddressOption>       addrItems   = new ArrayList<>();
    /**
     * Index 0 is always the synthetic "건물 전체" entry added in handleBuildingResponse.
     */
    private ArrayList<ApiApartList.OptionItem> apartItems  = new ArrayList<>();
    private ArrayList<ApiAddrDirectSearch.Area> areas = new ArrayList<>();
    private ApiAddr.Adapter                   addrAdapter;
    private ApiApartList.Adapter              apartAdapter;
    /**
     * Copied from the activity's count field; isSpecialType and the direct-search listener test it
     * against a fixed set of values.
     */
    private int categoryCode;
    /**
     * Read by setViews to choose the 행정동 tab or the 건물 tab, and by the 법정동 click handler, where
     * false for both makes 법정동 the last level.
     */
    public boolean dongVisible      = true;
    public boolean buildingVisible  = true;
    /**
     * 0 = 시/도, 1 = 구/군, 2 = 법정동, 3 = 행정동, 4 = building. The factory sets the starting level and
     * each response handler resets it, and getCombinedCode, buildCodePrefix, getSelectedNames and
     * onSearch all branch on it.
     */
    private int level = 0;
    /**
     * Each code is a 3-character segment; a name may also hold a comma-joined list from
     * multi-select or a placeholder label such as "법정동".
     */
    private String sidoCode  = "", gugunCode = "", bdongCode = "", dongCode = "";
    private String sidoName  = "", gugunName = "", bdongName = "", dongName = "";
    /**
     * These flags decide whether a tap on a tab does anything; the response handlers turn them on
     * as the user moves deeper.
     */
    private boolean gugunEnabled     = true;
    private boolean bdongEnabled     = true;
    private boolean dongEnabled      = true;
    private boolean buildingEnabled  = false;
    /**
     * The prior selection passed in, later replaced by each result sent to the listener.
     * handleDongResponse also treats a non-null value as a flag.
     */
    private AddressInfo addressInfo;
    private ApiAddrDirectSearch.Adapter directSearchAdapter;

    /**
     * Fills every level's name and code from the previous AddressInfo so setViews can show the old
     * path and start at the given level. A null prevAddrInfo leaves all codes empty, which suits
     * level 0 only.
     */
    public static FragSelectAddrList newInstance(AcvBase activity, AddressInfo prevAddrInfo, int level) {
        FragSelectAddrList frag = new FragSelectAddrList();
        frag.activity = activity;
        frag.categoryCode = activity.count;
        frag.selfListSw = "";
        frag.articleType = activity.articleType;
        frag.articleTypeB = activity.articleTypeB;
        frag.addressInfo  = prevAddrInfo;
        frag.level = level;
        if (prevAddrInfo != null) {
            frag.sidoName = prevAddrInfo.sido;
            frag.gugunName = prevAddrInfo.gunGu;
            frag.bdongName = prevAddrInfo.beopjeongDong;
            frag.dongName = prevAddrInfo.haengjeongDong;
            frag.sidoCode = prevAddrInfo.cityCode;
            frag.gugunCode = prevAddrInfo.districtCode;
            frag.bdongCode = prevAddrInfo.dongCode;
            DebugLog.logDebug("Tag", "frag.bdongCode " + frag.bdongCode);
            frag.dongCode = prevAddrInfo.subCode;
        }
        return frag;
    }

    /**
     * Same as newInstance except it takes selfListSw from the caller, which decides if the search
     * button stays visible at the top levels.
     */
    public static FragSelectAddrList newInstanceWithSelfList(
        AcvBase activity, String selfListSw,  AddressInfo prevAddrInfo, int level
    ) {
        FragSelectAddrList frag = new FragSelectAddrList();
        frag.activity = activity;
        frag.categoryCode = activity.count;
        frag.selfListSw = selfListSw;
        frag.articleType = activity.articleType;
        frag.articleTypeB = activity.articleTypeB;
        frag.level        = level;
        frag.addressInfo  = prevAddrInfo;
        if (prevAddrInfo != null) {
            frag.sidoName = prevAddrInfo.sido;
            frag.gugunName = prevAddrInfo.gunGu;
            frag.bdongName = prevAddrInfo.beopjeongDong;
            frag.dongName = prevAddrInfo.haengjeongDong;
            frag.sidoCode = prevAddrInfo.cityCode;
            frag.gugunCode = prevAddrInfo.districtCode;
            frag.bdongCode = prevAddrInfo.dongCode;
            frag.dongCode = prevAddrInfo.subCode;
        }
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_addr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setViews, since setViews reads and changes the bound views.
        ButterKnife.bind(this, view);
        setViews();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The 3-column grid serves every address level; loadAddrItems later changes its span
        // lookup.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        list.setLayoutManager(gridLayoutManager);
        list.addItemDecoration(new ApiAddr.ItemSpacingDecoration(getActivity()));
        addrAdapter = new ApiAddr.Adapter(addrItems);
        list.setAdapter(addrAdapter);

        listApart.setLayoutManager(new LinearLayoutManager(activity));
        listApart.addItemDecoration(new ApiApartList.Adapter.ListSpacingDecoration(activity));
        apartAdapter = new ApiApartList.Adapter(apartItems);
        // Lets the building list report single picks and "all" picks through SelectionListener.
        apartAdapter.selectable = true;
        listApart.setAdapter(apartAdapter);

        listDirectInput.setLayoutManager(new LinearLayoutManager(activity));
        directSearchAdapter = new ApiAddrDirectSearch.Adapter(activity, areas);
        // Handles a tapped free-text search result: it shows the names, then uses the length of
        // the result's code to pick the level to continue from.
        directSearchAdapter.setListener(item -> {
            App.hideSoftInput(etAddr);
            sidoName = item.sido;
            gugunName = item.gugun;
            bdongName = item.bdong;
            dongName = item.dong;
            textSido.setText(sidoName);
            textGugun.setText(App.isNotBlankOrZero(gugunName) ? gugunName : "구/군");
            textBdong.setText(App.isNotBlankOrZero(bdongName) ? bdongName : "법정동");
            textDong.setText(App.isNotBlankOrZero(dongName) ? dongName : "행정동");

            resetListVisibility();

            // The code length shows how deep the result goes. For example "011020101205" (12
            // characters) splits into sido "011", gugun "020", bdong "101" and dong "205", while a
            // 6-character "011020" only sets sido and gugun and then loads 법정동.
            if (item.code.length() == 3) {
                resetListVisibility();
                sidoCode = item.code;      // 시도코드
                textGugun.setSelected(true);
                requestGugun(item.code);
            } else if (item.code.length() == 6) {
                resetListVisibility();
                sidoCode = item.code.substring(0, 3);       // 시도코드
                gugunCode = item.code.substring(3, 6);      // 구군코드
                textBdong.setSelected(true);
                requestBdong(gugunCode);
            } else if (item.code.length() == 9) {
                resetListVisibility();
                sidoCode = item.code.substring(0, 3);        // 시도코드
                gugunCode = item.code.substring(3, 6);      // 구군코드
                bdongCode = item.code.substring(6, 9);      // 법정동코드
                textDong.setSelected(true);
                requestDong(bdongCode);     // Dong 호출결과가 비어있으면 바로 선택완료 처리
            } else if (item.code.length() == 12) {
                sidoCode = item.code.substring(0, 3);        // 시도코드
                gugunCode = item.code.substring(3, 6);      // 구군코드
                bdongCode = item.code.substring(6, 9);      // 법정동코드
                dongCode = item.code.substring(9, 12);      // 행정동코드
                // This repeats the set of categoryCode values in isSpecialType inline. Both places must
                // list the same values to behave alike.
                if ((!TextUtils.isEmpty(articleType) || !TextUtils.isEmpty(articleTypeB)) &&
                    ((categoryCode == 972 || categoryCode == 983 || categoryCode == 985) ||
                     categoryCode == 578 || categoryCode == 577 || categoryCode == 116 || categoryCode == 118 || categoryCode == 117 || categoryCode == 579)) {
                    requestBuilding(articleType, articleTypeB); // 건물로 이동
                } else {
                    // Without a listener the tap only updates the codes, and nothing is reported.
                    if (listener != null) {
                        addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName);
                        listener.onAddressSelected(addressInfo, getCombinedAddr());
                    }
                }
            }
        });
        listDirectInput.setAdapter(directSearchAdapter);
    }

    private void setViews() {
        // The 행정동 and 건물 tabs take turns for the same slot; buildingVisible false hides the
        // building tab in either case.
        textDong.setVisibility(dongVisible ? View.VISIBLE : View.GONE);
        textBuilding.setVisibility(dongVisible ? View.GONE : View.VISIBLE);
        if (!buildingVisible) {
            textBuilding.setVisibility(View.GONE);
        }
        // The 시/도 and 구/군 labels are restored based on their codes, but 법정동 and 행정동 based on their
        // names, because those names can be comma-joined lists with no single code.
        if (App.isNotBlankOrZero(sidoCode))
            textSido.setText(sidoName);
        if (App.isNotBlankOrZero(gugunCode))
            textGugun.setText(gugunName);
        if (App.isNotBlankOrZero(bdongName))
            textBdong.setText(bdongName);
        if (App.isNotBlankOrZero(dongName))
            textDong.setText(dongName);
        resetListVisibility();
        // Any level other than 1 to 4, including 0, starts over from 시/도 and locks the deeper tabs
        // until a choice is made.
        switch (level) {
            default:
                if (App.isEmptyOrZero(selfListSw)) {
                    btnSearch.setVisibility(View.GONE);
                }
                gugunEnabled = false;
                bdongEnabled = false;
                dongEnabled = false;
                textSido.setSelected(true);
                requestSido();
                break;
            case 1:
                if (App.isEmptyOrZero(selfListSw)) {
                    btnSearch.setVisibility(View.GONE);
                }
                bdongEnabled = false;
                dongEnabled = false;
                textGugun.setSelected(true);
                requestGugun(sidoCode);
                break;
            // Level 2 reloads the 법정동 list for the stored gugun; the earlier 법정동 names are then
            // marked again by handleBdongResponse.
            case 2:
                dongEnabled = false;
                textBdong.setSelected(true);
                requestBdong(gugunCode);
                break;
            case 3:
                textDong.setSelected(true);
                requestDong(bdongCode);
                break;
            case 4:
                textBuilding.setSelected(true);
                // Level 4 needs a non-null prevAddrInfo, since the building list is loaded
                // straight from its code.
                requestBuildingByUcode(articleType, addressInfo.code);
                break;
        }
        // Each non-empty edit clears every level's code and name and sends an autofilter request.
        // Setting the text to empty, as several handlers do, sends no request.
        etAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    showDirectInput();
                    requestAutofilter(s.toString());
                }
            }
        });
    }

    private void handleAutofilterResponse(String jsonStr) {
        // The whole result list is replaced each time, so a late reply for older text replaces a
        // newer one.
        ApiAddrDirectSearch api = new ApiAddrDirectSearch();
        api.parseJsonObject(jsonStr);
        areas.clear();
        areas.addAll(api.getAreas());
        directSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the 법정동 list in multi-select mode with a "<구/군 name> 전체" header row. It marks any
     * previously chosen names, and it enables the 건물 tab and the 구/군 tab.
     */
    private void handleBdongResponse(String jsonStr) {
        gugunEnabled = true;
        buildingEnabled = true;
        level = 2;
        textBdong.setText("법정동");
        textDong.setText("행정동");
        loadAddrItems(jsonStr, true, gugunName);
        // 이전선택사항
        if (App.isNotBlankOrZero(bdongName)) {
            for (ApiAddr.AddressOption item: addrItems) {
                // bdongName may be a list built by getSelectedNames, such as "A, B"; each part is
                // matched exactly against the option text.
                for (String s: bdongName.split(", ")) {
                    if (item.optionString.equals(s)) {
                        item.selected = true;
                        break;
                    }
                }
            }
        }
        addrAdapter.notifyDataSetChanged();
        // From this level on the search button is always visible, so a multi-selection can be
        // confirmed.
        btnSearch.setVisibility(View.VISIBLE);

        // The adapter is shared across levels, so its listener has to be replaced here; otherwise
        // a click would still run the 구/군 logic.
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // With both the 행정동 and 건물 tabs hidden, a 법정동 click ends the selection right away
                // and reports it with an empty dong.
                if (!buildingVisible && !dongVisible) {
                    if (listener != null) {
                        bdongName = item.optionString;
                        bdongCode = item.optionCode;
                        dongName = "";
                        dongCode = "";
                        addressInfo = new AddressInfo(buildCodePrefix(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName);
                        listener.onAddressSelected(addressInfo, getCombinedAddr());
                    }
                } else {
                    resetListVisibility();
                    bdongName = item.optionString;
                    textBdong.setText(bdongName);
                    textDong.setSelected(true);
                    // The large x scrolls the tab strip as far right as it goes, so the deeper
                    // tabs come into view.
                    scroll.smoothScrollTo(10000, 0);
                    requestDong(item.optionCode);
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {
                if (checked) {
                    bdongName = item.optionString;
                    bdongCode = item.optionCode;
                }
            }

            @Override
            public void onHeaderChecked(boolean checked) {
                bdongName = "법정동";
                bdongCode = "";
                dongName = "행정동";
                dongCode = "";
                addressInfo = new AddressInfo(buildCodePrefix(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                listener.onAddressSelected(addressInfo, getCombinedAddr());
            }
        });
    }

    /**
     * Loads buildings for the current code, puts "건물 전체" first and shows the building list in
     * place of the grid. If the server returns no buildings, it reports a single-apartment result
     * instead.
     */
    private void handleBuildingResponse(String jsonStr) {
        try {
            gugunEnabled = true;
            bdongEnabled = true;
            dongEnabled = true;
            level = 4;
            ApiApartList api = new ApiApartList();
            api.parseJsonArray(jsonStr);
            apartItems.clear();
            apartItems.add(new ApiApartList.OptionItem("건물 전체", ""));
            apartItems.addAll(api.parseOptions());
            if (apartItems.size() == 1) {   // 항목이 하나일 경우는 검색이 진행되는 결과에 맞지 않는 주소임. 주소선택 바로 처리처리
                addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName);
                if (listener != null) {
                    listener.onSingleApartSelected(addressInfo, getCombinedAddr());
                }
                return;
            }
            // Only reached when at least one real building came back; the grid and search lists
            // are hidden so that only the building list shows.
            apartAdapter.notifyDataSetChanged();
            list.setVisibility(View.GONE);
            listDirectInput.setVisibility(View.GONE);
            listApart.setVisibility(View.VISIBLE);
            apartAdapter.setListener(new ApiApartList.Adapter.SelectionListener() {
                @Override
                public void onItemSelected(ApiApartList.OptionItem item, int selPos) {
                    // Missing names are swapped for the tab labels, so getCombinedAddr and the
                    // listener get readable text.
                    if (App.isEmptyOrZero(bdongName))     bdongName = "법정동";
                    if (App.isEmptyOrZero(dongName))      dongName = "행정동";
                    // The code joins the four segments as they stand, with no handling of
                    // multi-select, plus the chosen building's name and code.
                    addressInfo = new AddressInfo(sidoCode + gugunCode + bdongCode + dongCode, sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, item.optionString, item.optionCode);
                    if (listener != null) {
                        listener.onApartSelected(addressInfo, getCombinedAddr(), apartItems, selPos);
                    }
                }

                @Override
                public void onAllSelected() {
                    for (ApiApartList.OptionItem it: apartItems) {
                        it.checked = true;
                    }
                    addressInfo = new AddressInfo(sidoCode + gugunCode + bdongCode + dongCode, sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, "건물 전체", "");
                    if (listener != null) {
                        listener.onApartSelected(addressInfo, getCombinedAddr(), apartItems, 0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the 행정동 list in multi-select mode and restores earlier picks. An empty list means this
     * 법정동 has no deeper level.
     */
    private void handleDongResponse(String jsonStr) {
        gugunEnabled = true;
        bdongEnabled = true;
        buildingEnabled = true;
        level = 3;
        textDong.setText("행정동");
        loadAddrItems(jsonStr, true, bdongName);
        btnSearch.setVisibility(View.VISIBLE);
        // For an empty result with a prior AddressInfo, the value is dropped and the 법정동 tab's
        // click is triggered to show that list again. Because it is set to null first, a second
        // empty result skips this branch and reports the selection.
        if (addrItems.size() == 0) {
            if (addressInfo != null) {
                addressInfo = null;
                textBdong.callOnClick();
                return;
            }
            // 다음 항목이 더 이상 나올 이유가 없는 주소
            if (listener != null) {
                addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                listener.onAddressSelected(addressInfo, getCombinedAddr());
                return;
            }
        }
        // 이전선택사항
        if (App.isNotBlankOrZero(dongName)) {
            for (ApiAddr.AddressOption item: addrItems) {
                for (String s: dongName.split(", ")) {
                    if (item.optionString.equals(s)) {
                        item.selected = true;
                        break;
                    }
                }
            }
        }
        addrAdapter.notifyDataSetChanged();
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // A single click clears any checkbox marks first, so getCombinedCode at level 3
                // only sees what onSearch would later mark.
                for (ApiAddr.AddressOption addrItem: addrItems) {
                    addrItem.selected = false;
                }
                dongName = item.optionString;
                textBdong.setText(bdongName);
                textDong.setText(dongName);
                dongCode = item.optionCode;

                // The building step is used only when an article type is set and categoryCode is
                // one of the special values; otherwise the 행정동 pick ends the selection.
                if ((!TextUtils.isEmpty(articleType) || !TextUtils.isEmpty(articleTypeB)) && isSpecialType()) {
                    resetListVisibility();
                    textBuilding.setSelected(true);
                    requestBuilding(articleType, articleTypeB); // 건물로 이동
                } else {
                    if (listener != null) {
                        addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                        listener.onAddressSelected(addressInfo, getCombinedAddr());
                    }
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean checked) {
                dongName = "행정동";
                dongCode = "";
                addressInfo = new AddressInfo(buildCodePrefix(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                listener.onAddressSelected(addressInfo, getCombinedAddr());
            }
        });
    }

    /**
     * True for a fixed set of categoryCode values copied from the activity at creation. These decide
     * whether selection continues to the building level.
     */
    private boolean isSpecialType() {
        return (categoryCode == 972 || categoryCode == 983 || categoryCode == 985) || (categoryCode == 578 || categoryCode == 577 || categoryCode == 116 || categoryCode == 118 || categoryCode == 117 || categoryCode == 579);
    }

    /**
     * Shows the 구/군 grid with no header row and single-click navigation. It disables the 건물 tab,
     * because a building request needs at least a 법정동.
     */
    private void handleGugunResponse(String jsonStr) {
        level = 1;
        buildingEnabled = false;
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        loadAddrItems(jsonStr, false, "");
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // Picking a 구/군 drops any deeper choice before asking for its 법정동 list.
                resetListVisibility();
                gugunName = item.optionString;
                bdongName = "";
                dongCode = "";
                dongName = "";
                bdongCode = "";
                textGugun.setText(item.optionString);
                textBdong.setSelected(true);
                requestBdong(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean checked) {

            }
        });
    }

    @Override
    protected void logResponse(String jsonStr, String subId) {
        super.logResponse(jsonStr, subId);
        switch (subId) {
            case "/Public/appgetSido.php":
                handleSidoResponse(jsonStr);
                break;

            case "/Public/appgetgugun.php":
                handleGugunResponse(jsonStr);
                break;

            case "/Public/appgetBdong.php":
                handleBdongResponse(jsonStr);
                break;

            case "/Public/appgetDong.php":
                handleDongResponse(jsonStr);
                break;

            case "/Public/appGetBuilding.php":
                handleBuildingResponse(jsonStr);
                break;

            case "/Public/appAutofilterAddr.php":
                handleAutofilterResponse(jsonStr);
                break;

            case "/Public/appgetUcode.php":
                handleUcodeResponse(jsonStr);
                break;
        }
    }

    /**
     * Turns codes looked up from map names into a dong list. It proceeds only when
     * handleInUseError returns true, else the selection restarts at 시/도. A missing key throws,
     * the rest is skipped, and no dong request is sent.
     */
    private void handleUcodeResponse(String jsonStr) {
        // 얻은 코드를 가지고 위치로 이동하자
        if (handleInUseError(jsonStr)) {
            try {
                JSONObject obj = new JSONObject(jsonStr);
                sidoCode = obj.getString("SiDoCode");
                gugunCode = obj.getString("GuGunCode");
                bdongCode = obj.getString("BDongCode");
                resetListVisibility();
                dongCode = "";
                dongName = "";
                // Clearing the text sends no autofilter request, because the watcher ignores empty
                // text, so the freshly set codes are kept.
                etAddr.setText("");
                textDong.setText("행정동");
                textDong.setSelected(true);
                requestDong(bdongCode);
            } catch (Exception e) {}
        } else {
            onSido();
        }
    }

    /**
     * Shows the 시/도 grid; a click stores the name and loads its 구/군, while requestGugun stores the
     * code.
     */
    private void handleSidoResponse(String jsonStr) {
        level = 0;
        buildingEnabled = false;
        loadAddrItems(jsonStr, false, "");
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetListVisibility();
                sidoName = item.optionString;
                textSido.setText(sidoName);
                textGugun.setSelected(true);
                requestGugun(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean checked) {

            }

            @Override
            public void onHeaderChecked(boolean checked) {

            }
        });
    }

    /**
     * gugunCode is stored here, before the reply comes, because handleBdongResponse and later
     * getCombinedCode read it; the 구/군 click only passes the code in.
     */
    private void requestBdong(String guguncode) {
        textBdong.setText("법정동");
        textDong.setText("행정동");
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", activity.getMainId());
            obj.put("SelfListSw", selfListSw);
            obj.put("SiDo", sidoCode);
            obj.put("GuGun", guguncode);
            gugunCode = guguncode;
            postRequest("/Public/appgetBdong.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every non-empty change to the text, sending the raw text and the device's MAC
     * address.
     */
    private void requestAutofilter(String text) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("Str", text);
            obj.put("DeviceID", App.getMacAddress());
            postRequest("/Public/appAutofilterAddr.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores bdongCode before posting, so the later handlers and code builders use the 법정동 that
     * was asked for.
     */
    private void requestDong(String bdongcode) {
        textDong.setText("행정동");
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", activity.getMainId());
            obj.put("SelfListSw", selfListSw);
            obj.put("SiDo", sidoCode);
            obj.put("GuGun", gugunCode);
            obj.put("Bdong", bdongcode);
            bdongCode = bdongcode;
            postRequest("/Public/appgetDong.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Ucode comes from getCombinedCode, so the current level and checked items decide which
     * areas are searched. For example, two 행정동 checked at level 3 send two comma-separated
     * 12-character codes.
     */
    private void requestBuilding(String articletype, String articletypeb) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("ArticleType", articletype);
            obj.put("ArticleTypeB", articletypeb);
            obj.put("SelfListSw", selfListSw);
            obj.put("Ucode", getCombinedCode());
            postRequest("/Public/appGetBuilding.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when resuming at level 4; it sends the stored code as is, with an empty ArticleTypeB.
     */
    private void requestBuildingByUcode(String articletype, String ucode) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("ArticleType", articletype);
            obj.put("SelfListSw", selfListSw);
            obj.put("ArticleTypeB", "");
            obj.put("Ucode", ucode);
            postRequest("/Public/appGetBuilding.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestGugun(String sidocode) {
        textGugun.setText("구/군"); // 대분류 클릭하면 아래 3개분류 기본상태로
        textBdong.setText("법정동");
        textDong.setText("행정동");
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", activity.getMainId());
            obj.put("SelfListSw", selfListSw);
            obj.put("SiDo", sidocode);
            this.sidoCode = sidocode;
            postRequest("/Public/appgetgugun.php", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other requests, a failure to build the body is dropped silently.
     */
    private void requestSido() {
        textSido.setText("시/도");  // 대분류 클릭하면 아래 3개분류 기본상태로
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", activity.getMainId());
            obj.put("SelfListSw", selfListSw);
            postRequest("/Public/appgetSido.php", obj);
        } catch (Exception e) {}
    }

    /**
     * Sends the names from the map screen, not codes; the reply is handled by handleUcodeResponse.
     */
    private void requestUcode(String sidocode, String gugun, String bdongname) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("SiDo", sidocode);
            obj.put("GuGun", gugun);
            obj.put("BDong", bdongname);
            postRequest("/Public/appgetUcode.php", obj);
        } catch (Exception e) {}
    }

    /**
     * When setSpanSize is true it also turns on the adapter's multi-select mode and adds a "<all>
     * 전체" header row. For example, all = "X" gives "X 전체", and that row spans all 3 columns.
     * Otherwise every cell spans one column and there is no header.
     */
    private void loadAddrItems(String jsonStr, boolean setSpanSize, String all) {
        ApiAddr api = new ApiAddr();
        api.parseJsonArray(jsonStr);
        addrAdapter.editMode = setSpanSize;
        addrItems.clear();
        if (setSpanSize) {
            addrItems.add(new ApiAddr.AddressOption(all + " 전체", ""));
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0)  {
                        return 3;
                    } else return 1;
                }
            });
        } else {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
        // Server options come after the header, so with a header the first real option is at index
        // 1.
        addrItems.addAll(api.getOptions());
        addrAdapter.notifyDataSetChanged();
    }

    /**
     * Switches back to the grid and clears every tab highlight; callers then highlight the tab for
     * the level they are loading.
     */
    private void resetListVisibility() {
        list.setVisibility(View.VISIBLE);
        listApart.setVisibility(View.GONE);
        listDirectInput.setVisibility(View.GONE);

        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        textDong.setSelected(false);
        textBuilding.setSelected(false);
    }

    @OnClick
    public void onSido() {
        App.hideSoftInput(etAddr);
        etAddr.setText("");
        etAddr.clearFocus();
        resetListVisibility();
        etAddr.setText("");
        sidoCode = gugunCode = "";
        sidoName = gugunName = "";
        dongCode = dongName = "";
        bdongName = bdongCode = "";
        gugunEnabled = false;
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        textSido.setSelected(true);
        if (!selfListSw.equals("1")) {
            btnSearch.setVisibility(View.GONE);
        }
        requestSido();
    }

    @OnClick
    public void onGugun() {
        if (!TextUtils.isEmpty(sidoCode) && gugunEnabled) {
            resetListVisibility();
            gugunCode = "";
            gugunName = "";
            dongCode = "";
            bdongCode = "";
            dongName = "";
            bdongName = "";
            etAddr.setText("");
            textGugun.setText("구/군");
            textBdong.setText("법정동");
            textDong.setText("행정동");
            textGugun.setSelected(true);
            if (!selfListSw.equals("1")) {
                btnSearch.setVisibility(View.GONE);
            }
            requestGugun(sidoCode);
        }
    }

    @OnClick
    public void onSearch() {
        App.hideSoftInput(etAddr);
        if (this.listener != null) {
            // At the building level the whole list and its checked flags are passed on, with
            // position 0.
            if (level == 4) {
                addressInfo = new AddressInfo(sidoCode + gugunCode + bdongCode + dongCode, sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, apartItems);
                if (this.listener != null) {
                    listener.onApartSelected(addressInfo, getCombinedAddr(), apartItems, 0);
                }
                return;
            }

            // At level 1 the search means the whole chosen 시/도, so every lower level is reset to
            // its label and empty code.
            if (level == 1) {
                gugunName = "구/군";
                gugunCode = "";
                dongName = "행정동";
                dongCode = "";
                bdongName = "법정동";
                bdongCode = "";
                addressInfo = new AddressInfo(sidoCode + gugunCode + bdongCode + dongCode, sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                if (listener != null) {
                    listener.onAddressSelected(addressInfo, getCombinedAddr());
                }
                return;
            }

            // 다중선택 모드일 때
            if (addrAdapter.editMode) {
                if (level == 2) {
                    // getSelectedNames clears bdongCode when nothing is checked, and
                    // getCombinedCode then falls back to sido + gugun.
                    bdongName = getSelectedNames();    // 선택된 것 받아오기
                    dongName = "행정동";
                    dongCode = "";
                    addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                } else if (level == 3) {
                    dongName = getSelectedNames();    // 선택된 것 받아오기
                    addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
                    // For special categories the multi-selected 행정동 move on to the building step
                    // instead of being reported.
                    if (isSpecialType()) {
                        resetListVisibility();
                        textDong.setText(dongName);
                        textBuilding.setSelected(true);
                        requestBuilding(articleType, articleTypeB);
                        return;
                    }
                }
            } else {  // 다중선택이 아닐 때
                // A single-select confirmation above the 행정동 level drops any old 행정동 value.
                if (level < 3) {
                    dongName = "행정동";
                    dongCode = "";
                }
                addressInfo = new AddressInfo(getCombinedCode(), sidoCode, gugunCode, bdongCode, dongCode, sidoName, gugunName, bdongName, dongName, isSpecialType());
            }
            listener.onAddressSelected(addressInfo, getCombinedAddr());
        }
    }

    /**
     * 화면에 보여지는 형태의 선택된 내역을 문자열로 반환한다
     */
    private String getCombinedAddr() {
        // In multi-select mode with no bdongCode, every 법정동 option after the header is listed. For
        // example, options "A" and "B" build "A, B, ", and after one character is removed this
        // becomes "A, B," followed by " > ".
        StringBuilder builder = new StringBuilder();
        if (addrAdapter.editMode) {
            if (!TextUtils.isEmpty(sidoCode)) {
                builder.append(textSido.getText() + " > ");
                if (!TextUtils.isEmpty(gugunCode))
                    builder.append(textGugun.getText() + " > ");
                if (!TextUtils.isEmpty(bdongCode)) {
                    builder.append(textBdong.getText() + " > ");
                } else {
                    StringBuilder builderTemp = new StringBuilder();
                    for (int i = 1; i < addrItems.size(); i++) {
                        ApiAddr.AddressOption item = addrItems.get(i);
                        builderTemp.append(item.optionString + ", ");
                    }
                    if (builderTemp.length() > 2) {
                        builderTemp.deleteCharAt(builderTemp.length()-1);  // ", " 에서 " " 만 지움
                    }
                    builder.append(builderTemp.toString() + " > ");
                }
                if (!TextUtils.isEmpty(dongCode))
                    builder.append(textDong.getText());
                DebugLog.logDebug("Tag", "getCombinedAddr " + builder.toString());
            } else {
                // With no 시/도 chosen, the whole country is meant and is shown as "전체".
                return "전체";
            }
        } else {
            if (!TextUtils.isEmpty(sidoCode)) {
                builder.append(textSido.getText() + " > ");
                if (!TextUtils.isEmpty(gugunCode))
                    builder.append(textGugun.getText() + " > ");
                if (!TextUtils.isEmpty(bdongCode))
                    builder.append(textBdong.getText() + " > ");
                if (!TextUtils.isEmpty(dongCode))
                    builder.append(textDong.getText());
            } else {
                return "전체";
            }
        }
        return builder.toString();
    }

    /**
     * 필터에 적용시킬 Ucode를 생성해서 반환한다
     */
    private String getCombinedCode() {
        StringBuilder builder = new StringBuilder();
        // At levels 2 and 3 each checked option gets its own full code. For example, sido "011",
        // gugun "020" and checked 법정동 "101" and "102" give "011020101,011020102". At level 3 the
        // bdong code is placed in front of each option.
        if (level == 2 || level == 3) {  // 다중선택 되는 경우
            for (int i = 1; i < addrItems.size(); i++) { // 다중선택의 경우 스피너 목록 첫째는 다 지우고 받아야한다
                ApiAddr.AddressOption item = addrItems.get(i);
                if (item.selected) {
                    StringBuilder inner = new StringBuilder();
                    inner.append(sidoCode);
                    inner.append(gugunCode);
                    if (level == 2)
                        inner.append(item.optionCode);
                    else if (level == 3)
                        inner.append(bdongCode).append(item.optionCode);
                    builder.append(inner.toString() + ",");
                }
            }
            if (builder.length() > 2) {
                builder.deleteCharAt(builder.length()-1);  // 마지막 "," 지움
            }
            // If nothing is checked, the code falls back to the stored segments, which match a
            // single-click choice or the header "all" choice.
            if (builder.length() == 0) {
                builder.append(sidoCode).append(gugunCode).append(bdongCode);
                if (level == 3) builder.append(dongCode);
            }
            DebugLog.logDebug("Tag", "getCombinedCode " + builder.toString());
        } else if (level == 4) {
            // Each checked building after the "건물 전체" row adds the same area code, so two checked
            // buildings give "011020101205,011020101205".
            if (apartItems.size() > 1) {
                for (int i=1; i < apartItems.size(); i++) {
                    if (apartItems.get(i).checked) {
                        builder.append(sidoCode + gugunCode + bdongCode + dongCode + ",");
                    }
                }
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length()-1);  // "," 에서 지움
                }
                return builder.toString();
            } else {
                builder.append(sidoCode).append(gugunCode).append(bdongCode).append(dongCode);
            }
        } else {
            // Levels 0 and 1 join whatever segments are set; empty strings add nothing.
            builder.append(sidoCode).append(gugunCode).append(bdongCode);
            if (!TextUtils.isEmpty(dongCode)) {
                builder.append(dongCode);
            }
        }
        return builder.toString();
    }

    /**
     * The code for an "all" choice at the current level: sido + gugun at level 2, plus bdong at
     * level 3. For example "011" + "020" + "101" = "011020101" at level 3.
     */
    private String buildCodePrefix() {
        StringBuilder code = new StringBuilder();
        code.append(sidoCode);
        code.append(gugunCode);
        if (level == 2) {
        } else if (level == 3) {
            code.append(bdongCode);
        }
        return code.toString();
    }

    @Override
    @OnClick
    public void onBack() {
        // Hides the keyboard before popping, so it does not stay open over the previous screen.
        App.hideSoftInput(etAddr);
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick
    public void onDel() {
        onSido();
    }

    @OnClick
    public void onAll() {
    }

    @OnClick
    public void onBdong() {
        if (!TextUtils.isEmpty(sidoCode) && !TextUtils.isEmpty(gugunCode) && bdongEnabled) {
            resetListVisibility();
            dongCode = bdongCode = "";
            dongName = bdongName = "";
            etAddr.setText("");
            textBdong.setText("법정동");
            textDong.setText("행정동");
            textBdong.setSelected(true);
            requestBdong(gugunCode);
        }
    }

    @OnClick
    public void onDong() {
        if (!TextUtils.isEmpty(sidoCode) && !TextUtils.isEmpty(gugunCode) && !TextUtils.isEmpty(bdongCode) && dongEnabled) {
            resetListVisibility();
            dongCode = dongName = "";
            etAddr.setText("");
            textDong.setText("행정동");
            textDong.setSelected(true);
            requestDong(bdongCode);
        }
    }

    @OnClick
    public void onBuilding() {
        // buildingEnabled is set by the 법정동, 행정동 and building responses, and cleared by the 시/도
        // and 구/군 ones.
        if (buildingEnabled) {
            resetListVisibility();
            textBuilding.setText("건물");
            textBuilding.setSelected(true);
            requestBuilding(articleType, articleTypeB);
        }
    }

    public void setListener(AddrSelectListener listener) {
        this.listener = listener;
    }

    private void showDirectInput() {
        // Typing drops the whole current path, so a later search result starts from empty codes
        // and names.
        listDirectInput.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        listApart.setVisibility(View.GONE);
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        textDong.setSelected(false);
        sidoCode = gugunCode = dongCode = bdongCode = "";
        sidoName = gugunName = dongName = bdongName = "";
        textSido.setText("시/도");
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
    }

    @OnClick @Optional
    public void onMap() {
        // The request code 36 is matched in onActivityResult to handle the map screen's reply.
        if (activity.checkLocationPermission())
            startActivityForResult(new Intent(activity, AcvMapAddr.class), 36);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the map screen's extras are assumed to be there; the names are shown at once,
        // and handleUcodeResponse later supplies their codes.
        if (requestCode == 36 && resultCode == Activity.RESULT_OK) {
            sidoName = data.getStringExtra("SIDO");
            gugunName = data.getStringExtra("GUGUN");
            bdongName = data.getStringExtra("DONG");
            textSido.setText(sidoName);
            textGugun.setText(gugunName);
            textBdong.setText(bdongName);
            requestUcode(sidoName, gugunName, bdongName);
        }
    }

    /**
     * onAddressSelected reports an area; onSingleApartSelected reports the case where no buildings
     * exist; onApartSelected also gets the building list and the chosen position.
     */
    public interface AddrSelectListener {
        void onAddressSelected(AddressInfo addressInfo, String addr);
        void onSingleApartSelected(AddressInfo addressInfo, String addr);
        void onApartSelected(AddressInfo addressInfo, String addr, ArrayList<ApiApartList.OptionItem> apartItems, int selPos);
    }

    /**
     * Joins the names of the checked options after the header row with ", ". For example, "A" and
     * "B" give "A, B". When none are checked it returns the tab label and clears the codes for
     * that level, so later codes fall back to the level above.
     */
    public String getSelectedNames() {
        StringBuilder builder = new StringBuilder();
        for (int i=1; i<addrItems.size(); i++) {
            ApiAddr.AddressOption item = addrItems.get(i);
            if (item.selected) {
                builder.append(item.optionString).append(", ");
            }
        }
        if (builder.toString().endsWith(", ")) {
            builder.deleteCharAt(builder.length()-1);   // <space> 제거
            builder.deleteCharAt(builder.length()-1);   // , 제거
        } else if (builder.length() == 0) {
            if (level == 2) {
                bdongCode = "";
                dongCode = "";
                return "법정동";
            } else if (level == 3) {
                dongCode = "";
                return "행정동";
            }
        }
        return builder.toString();
    }
}
