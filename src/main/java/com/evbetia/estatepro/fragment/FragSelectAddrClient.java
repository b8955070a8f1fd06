/*
 * Lets the user pick a region in three levels (sido, gugun, legal dong) by tapping through
 * server-supplied lists, by typing text that the server auto-filters, or by picking a point on a
 * map, and reports the result through SelectListener. Each level is requested with postRequest,
 * and logResponse routes the reply by request path to a loader. The loader refills the shared
 * addrList and swaps the adapter's click listener, so a tap advances to the next level. All steps
 * read and write the same six code and name strings. A finished selection is packed into an
 * AddressInfo for the listener.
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
import butterknife.Optional;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvMapAddr;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiAddrDirectSearch;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragSelectAddrClient extends FragBase {

    @BindView(R.id.btnAdd) public Button btnAdd;
    @BindView(R.id.btnAll) public Button btnAll;
    @BindView(R.id.etAddr) public EditText etAddr;
    @BindView(R.id.scroll) public HorizontalScrollView scroll;
    @BindView(R.id.btnSearch) public LinearLayout btnSearch;    // ※ 법정동 목록이 나오면 버튼이 나옴.
    @BindView(R.id.list) public RecyclerView list;         // 시/도, 구/군, 동 리스트
    @BindView(R.id.listApart) public RecyclerView listApart;
    @BindView(R.id.listDirectInput) public RecyclerView listDirectInput;
    @BindView(R.id.textBdong) public ItemFindAddrAppbar textBdong;
    @BindView(R.id.textGugun) public ItemFindAddrAppbar textGugun;
    @BindView(R.id.textSido) public ItemFindAddrAppbar textSido;

    /**
     * Host activity set by the factory methods; it supplies the main id sent with every list
     * request, the layout managers' context and the location-permission check in onMap.
     */
    private AcvBase activity;
    /**
     * Last selection handed to the listener; it starts as the address passed to the factory, and
     * in the legal-dong click handler a non-null value sends the empty-list case down a different
     * branch.
     */
    private AddressInfo addrResult;
    private ApiAddr.Adapter addrAdapter;
    private ApiApartList.Adapter apartAdapter;
    private ApiAddrDirectSearch.Adapter directAdapter;
    /**
     * The three backing lists are cleared and refilled in place, never reassigned, because the
     * adapters built in setupLists hold these same list objects.
     */
    private ArrayList<ApiAddr.AddressOption> addrList = new ArrayList<>();
    private ArrayList<ApiApartList.OptionItem> apartList = new ArrayList<>();
    private ArrayList<ApiAddrDirectSearch.Area> directList = new ArrayList<>();
    /**
     * Picks the first list shown in setupSearch; only create assigns it, so createWithSelection
     * leaves it 0 and starts at the sido list.
     */
    private int mode = 0;
    private SelectListener listener;

    /**
     * An empty code means that level is not chosen; onGugun and onBdong refuse to act until the
     * levels above them are filled, and buildAddrCode joins the three codes in order.
     */
    private String sidoCode = "";
    private String gugunCode = "";
    private String dongCode = "";
    private String sidoName = "";
    private String gugunName = "";
    private String dongName = "";

    /**
     * When true, loadBdongList leaves the search button hidden after a legal-dong list arrives.
     */
    public boolean searchVisible = false;

    /**
     * Switches from the level grid to the direct-input result list and clears every chosen level,
     * so a typed search always starts from nothing selected.
     */
    private void resetSelection() {
        listDirectInput.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        listApart.setVisibility(View.GONE);
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);

        gugunCode = "";
        sidoCode = "";
        gugunName = "";
        sidoName = "";
        dongCode = "";
        dongName = "";

        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
    }

    /**
     * Joins the chosen names with " > ", but only when a sido code exists; for example sido "A"
     * and gugun "B" with no dong give "A > B", and no sido gives the addr_select_all string.
     */
    private String buildAddrLabel() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(sidoCode)) {
            sb.append(sidoName);
            if (!TextUtils.isEmpty(gugunCode)) {
                sb.append(" > " + gugunName);
            }
            if (!TextUtils.isEmpty(dongCode)) {
                sb.append(" > " + dongName);
            }
            return sb.toString();
        }
        return getResources().getString(R.string.addr_select_all);
    }

    /**
     * Plain concatenation; sido "111", gugun "222" and an empty dong give "111222".
     */
    private String buildAddrCode() {
        return sidoCode + gugunCode + dongCode;
    }

    /**
     * Copies the preset address's names and codes so setupSearch can show them and load the level
     * given by mode; a null address leaves every field empty.
     */
    public static FragSelectAddrClient create(AcvBase act, AddressInfo addr, int mode) {
        FragSelectAddrClient f = new FragSelectAddrClient();
        f.activity = act;
        f.addrResult = addr;
        if (addr != null) {
            f.sidoName = addr.sido;
            f.gugunName = addr.gunGu;
            f.dongName = addr.beopjeongDong;
            f.sidoCode = addr.cityCode;
            f.gugunCode = addr.districtCode;
            f.dongCode = addr.dongCode;
        }
        f.mode = mode;
        return f;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Prefills from the given address like create but does not set mode, so the sido list is shown
     * first.
     */
    public static FragSelectAddrClient createWithSelection(
            AcvBase activity, AddressInfo pAddr, boolean multiSelect) {

        FragSelectAddrClient f = new FragSelectAddrClient();
        f.activity = activity;
        f.addrResult = pAddr;
        if (pAddr != null) {
            f.sidoName = pAddr.sido;
            f.gugunName = pAddr.gunGu;
            f.dongName = pAddr.beopjeongDong;
            f.sidoCode = pAddr.cityCode;
            f.gugunCode = pAddr.districtCode;
            f.dongCode = pAddr.dongCode;
        }
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_addr_client, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupSearch and setupLists, which both touch them at once.
        ButterKnife.bind(this, view);

        // setupSearch runs first and sends the first list request; setupLists then builds the
        // adapters that logResponse's loaders fill.
        setupSearch();
        setupLists();
    }

    private void setupLists() {
        // The level lists are a three-column grid; the direct and apartment lists below are plain
        // vertical lists.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));

        addrAdapter = new ApiAddr.Adapter(addrList);
        list.setAdapter(addrAdapter);

        listApart.setLayoutManager(new LinearLayoutManager(activity));
        apartAdapter = new ApiApartList.Adapter(apartList);
        listApart.setAdapter(apartAdapter);

        listDirectInput.setLayoutManager(new LinearLayoutManager(activity));
        directAdapter = new ApiAddrDirectSearch.Adapter(activity, directList);
        // A direct-search hit carries a code whose length shows how deep it reaches; shorter codes
        // open the next level's list instead of finishing.
        directAdapter.setListener(addr -> {
            App.hideSoftInput(etAddr);

            // 직접입력에서 선택
            sidoName = addr.sido;
            gugunName = addr.gugun;
            dongName = addr.dong;

            textSido.setText(sidoName);
            textGugun.setText(App.isNotBlankOrZero(gugunName) ? gugunName : "구/군");
            textBdong.setText(App.isNotBlankOrZero(dongName) ? dongName : "법정동");

            hideAll();

            // A 3-character code is a sido alone, so the gugun list for it is loaded; loadGuguns
            // also stores it as sidoCode.
            if (addr.code.length() == 3) {
                // 구/군
                hideAll();
                sidoCode = addr.code;
                textGugun.setSelected(true);
                loadGuguns(addr.code);
            } else if (addr.code.length() == 6) {
                // 동
                hideAll();
                sidoCode = addr.code.substring(0, 3);
                gugunCode = addr.code.substring(3, 6);
                textBdong.setSelected(true);
                loadBdongs(gugunCode);
            } else if (addr.code.length() >= 9) {
                // 완료.
                hideAll();
                sidoCode = addr.code.substring(0, 3);
                gugunCode = addr.code.substring(3, 6);
                dongCode = addr.code.substring(6, 9);

                if (listener != null) {
                    addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, "", sidoName, gugunName, dongName, "");
                    listener.onSelected(addrResult, buildAddrLabel());
                }
            }
        });
        listDirectInput.setAdapter(directAdapter);
    }

    private void setupSearch() {
        // 버튼을 순서대로 클릭하던가, 직접 입력해서 선택하게 한다.
        // 법정동 목록이 나오면 버튼이 나옴.
        btnSearch.setVisibility(View.GONE);

        // Shows the names that the factory copied in, but only for levels that already have a
        // code.
        if (App.isNotBlankOrZero(sidoCode)) {
            textSido.setText(sidoName);
        }
        if (App.isNotBlankOrZero(gugunCode)) {
            textGugun.setText(gugunName);
        }
        if (App.isNotBlankOrZero(dongCode)) {
            textBdong.setText(dongName);
        }

        hideAll();
        // 1: 구/군, 2: 법정동, 그 외: 시/도
        switch (mode) {
            case 1:
                {
                    textGugun.setSelected(true);
                    loadGuguns(sidoCode);
                }
                break;

            case 2:
                {
                    textBdong.setSelected(true);
                    loadBdongs(gugunCode);
                }
                break;

            default:
                {
                    textSido.setSelected(true);
                    loadSidos();
                }
                break;
        }

        etAddr.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text resets and searches; this keeps onSido's clearing of the
                // field from starting a search or wiping the state it just set.
                if (editable.length() > 0) {
                    // 시도/구군/법정동 선택 리셋
                    resetSelection();
                    requestAutoFilter(editable.toString());
                }
            }
        });
    }

    @OnClick @Optional
    public void onAdd() {
        if (listener != null) {
            // Reports whatever levels are chosen so far, possibly none, through onAdd rather than
            // onSelected.
            addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, sidoName, gugunName, dongName);
            listener.onAdd(addrResult);
        }
    }

    @OnClick
    public void onAll() {
    }

    @OnClick @Override
    public void onBack() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick
    public void onBdong() {
        // A legal-dong list needs both a sido and a gugun; without them the tap does nothing.
        if (TextUtils.isEmpty(sidoCode) || TextUtils.isEmpty(gugunCode)) { return; }

        hideAll();
        dongCode = "";
        dongName = "";
        textBdong.setText("법정동");
        textBdong.setSelected(true);
        loadBdongs(gugunCode);
    }

    @OnClick
    public void onDel() {
        onSido();
    }

    @OnClick
    public void onGugun() {
        // Picking a gugun again clears the gugun and dong choices but keeps the sido.
        if (TextUtils.isEmpty(sidoCode)) { return; }

        hideAll();
        gugunCode = "";
        gugunName = "";
        dongCode = "";
        dongName = "";
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textGugun.setSelected(true);
        btnSearch.setVisibility(View.GONE);

        loadGuguns(sidoCode);
    }

    @OnClick
    public void onMap() {
        // 지도에서 선택
        if (activity.checkLocationPermission()) {
            // Request code 0 is what onActivityResult matches to read the picked names.
            startActivityForResult(new Intent(getContext(), AcvMapAddr.class), 0);
        }
    }

    @OnClick
    public void onSearch() {
        if (listener != null) {
            addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, sidoName, gugunName, dongName);
            listener.onSelected(addrResult, buildAddrLabel());
        }
    }

    @OnClick
    public void onSido() {
        hideAll();
        gugunCode = "";
        sidoCode = "";
        gugunName = "";
        sidoName = "";
        dongCode = "";
        dongName = "";
        etAddr.setText("");

        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        textSido.setSelected(true);
        btnSearch.setVisibility(View.GONE);

        loadSidos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The map screen returns only names under the SIDO, GUGUN and DONG extras; the codes come
        // from a later appgetUcode request whose reply reaches parseUcodeResponse.
        if (requestCode == 0 /* address*/ && resultCode == Activity.RESULT_OK) {
            sidoName = data.getStringExtra("SIDO");
            gugunName = data.getStringExtra("GUGUN");
            dongName = data.getStringExtra("DONG");

            textSido.setText(sidoName);
            textGugun.setText(gugunName);
            textBdong.setText(dongName);

            // 이 데이터를 UCODE로 변환.
            requestUcode(sidoName, gugunName, dongName);
        }
    }

    /**
     * Parses the auto-filter reply and replaces the direct-input list contents.
     */
    private void loadDirectResults(String json) {
        ApiAddrDirectSearch find = new ApiAddrDirectSearch();
        find.parseJsonObject(json);

        directList.clear();
        directList.addAll(find.getAreas());
        directAdapter.notifyDataSetChanged();
    }

    private void loadBdongList(String json) {
        // Fills the grid with legal dongs; this is the last level, so the search button may appear
        // here.
        searchAddrList(json);

        if (!searchVisible) {
            // 법정동 목록이 나오면 검색 버튼을 보인다.
            btnSearch.setVisibility(View.VISIBLE);
        }

        // The grid's click listener is replaced on every list reply, so taps always act on the
        // level most recently loaded.
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                hideAll();
                dongName = item.optionString;
                dongCode = item.optionCode;
                textBdong.setText(dongName);

                // The empty-list branch runs when there are no rows; with a preset address it
                // drops that address and re-clicks the legal-dong tab, which reloads the list via
                // onBdong.
                if (addrList.size() == 0) {
                    // 여기가 마지막
                    if (addrResult != null) {
                        addrResult = null;
                        textBdong.callOnClick();
                    } else {
                        if (listener != null) {
                            addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, sidoName, gugunName, dongName);
                            listener.onSelected(addrResult, buildAddrLabel());
                        }
                    }
                } else {
                    if (listener != null) {
                        addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, sidoName, gugunName, dongName);
                        listener.onSelected(addrResult, buildAddrLabel());
                    }
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
                // Only a check records the dong; unchecking leaves the previous values in place.
                if (isChecked) {
                    dongName = item.optionString;
                    dongCode = item.optionCode;
                }
            }

            @Override
            public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    /**
     * The gugun tap stores only the name; loadBdongs stores the gugun code as it builds the
     * request.
     */
    private void loadGugunList(String json) {
        searchAddrList(json);

        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // 법정동 로드
                hideAll();
                gugunName = item.optionString;
                dongCode = "";
                dongName = "";
                textGugun.setText(item.optionString);

                // 구-동 위젯들..
                textBdong.setSelected(true);

                loadBdongs(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override
            public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    /**
     * The sido tap stores only the name; loadGuguns stores the sido code as it builds the request.
     */
    private void loadSidoList(String json) {
        searchAddrList(json);

        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // 구군 로드
                hideAll();
                sidoName = item.optionString;
                gugunCode = "";
                gugunName = "";
                dongCode = "";
                dongName = "";
                textSido.setText(item.optionString);

                // 시도 - 구군 위젯들..
                textGugun.setSelected(true);

                loadGuguns(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override
            public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    private void parseUcodeResponse(String json) {
        // Continues only when handleInUseError returns true. Names the server can't turn into
        // codes restart the selection at the sido list.
        if (!handleInUseError(json)) { onSido(); return; }
        // Codes are assigned one by one, so if a later key is missing the earlier codes stay
        // updated, the listener is not called and the exception is dropped.
        try {
            JSONObject jso = new JSONObject(json);
            sidoCode = jso.getString("SiDoCode");
            gugunCode = jso.getString("GuGunCode");
            dongCode = jso.getString("BDongCode");

            if (listener != null) {
                addrResult = new AddressInfo(buildAddrCode(), sidoCode, gugunCode, dongCode, sidoName, gugunName, dongName);
                listener.onSelected(addrResult, buildAddrLabel());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Besides posting the request, this makes the given code the current gugunCode, which the
     * gugun tap handler relies on.
     */
    private void loadBdongs(String gugunCode) {
        textBdong.setText("법정동");

        try {
            JSONObject jso = new JSONObject();
            jso.put("MainID", activity.getMainId());
            jso.put("SelfListSw", "");
            jso.put("SiDo", sidoCode);
            jso.put("GuGun", gugunCode);
            this.gugunCode = gugunCode;

            postRequest("/Public/appgetBdong.php", jso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed text with the device id; the reply goes to loadDirectResults.
     */
    private void requestAutoFilter(String addr) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("Str", addr);
            jso.put("DeviceID", App.getMacAddress());

            postRequest("/Public/appAutofilterAddr.php", jso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides posting the request, this makes the given code the current sidoCode, which the sido
     * tap handler relies on.
     */
    private void loadGuguns(String sidoCode) {
        textGugun.setText("구/군");
        textBdong.setText("법정동");

        try {
            JSONObject jso = new JSONObject();
            jso.put("MainID", activity.getMainId());
            jso.put("SelfListSw", "");
            jso.put("SiDo", sidoCode);
            this.sidoCode = sidoCode;

            postRequest("/Public/appgetgugun.php", jso);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The top level needs only the main id; placeholders are restored for all three tabs.
     */
    private void loadSidos() {
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");

        try {
            JSONObject jso = new JSONObject();
            jso.put("MainID", activity.getMainId());
            jso.put("SelfListSw", "");
            postRequest("/Public/appgetSido.php", jso);
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts names from the map screen into codes on the server.
     */
    private void requestUcode(String sido, String gugun, String bdong) {
        try {
            JSONObject jso = new JSONObject();
            jso.put("SiDo", sido);
            jso.put("GuGun", gugun);
            jso.put("BDong", bdong);

            postRequest("/Public/appgetUcode.php", jso);
        } catch (Exception ignored) {
        }
    }

    /**
     * The server reply is a JSON array of options that replaces addrList in place.
     */
    private void searchAddrList(String json) {
        ApiAddr find = new ApiAddr();
        find.parseJsonArray(json);

        addrList.clear();
        addrList.addAll(find.getOptions());
        addrAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the level grid, hides the other lists and the search button, and deselects all tabs;
     * callers then select the tab for the level they load.
     */
    private void hideAll() {
        btnSearch.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        listDirectInput.setVisibility(View.GONE);
        listApart.setVisibility(View.GONE);
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
    }

    @Override
    protected void logResponse(String json, String path) {
        // The base class handles the reply first; then the request path picks which loader parses
        // it, and paths not listed are ignored.
        super.logResponse(json, path);

        switch (path) {
            case "/Public/appgetSido.php": {
                // 시도 리스트
                loadSidoList(json);
            } break;

            case "/Public/appgetgugun.php": {
                // 구군 리스트
                loadGugunList(json);
            } break;

            case "/Public/appgetBdong.php": {
                // 동 리스트
                loadBdongList(json);
            } break;

            case "/Public/appAutofilterAddr.php": {
                loadDirectResults(json);
            } break;

            case "/Public/appgetUcode.php": {
                parseUcodeResponse(json);
            } break;
        }
    }

    /**
     * onSelected gets the address and the " > " label from buildAddrLabel; onAdd gets only the
     * address.
     */
    public interface SelectListener {
        void onSelected(AddressInfo addr, String sidoGugunDong);

        void onAdd(AddressInfo addr);
    }
}
