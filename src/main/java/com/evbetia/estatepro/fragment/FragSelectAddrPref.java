/*
 * Drives a step-by-step region picker through four levels: sido, gugun, bdong and dong. A request
 * method posts for one level and logResponse routes the reply by its path to a load method. That
 * method refills the shared grid and installs a click handler, which stores the chosen name and
 * requests the next level. Codes are stored by the request methods and names by the click
 * handlers, so the two advance together one level at a time. At the dong level a click either
 * confirms the address through AddrSelectListener or, for some article kinds, fetches a building
 * list shown in a second list.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragSelectAddrPref extends FragBase {

    private AcvBase parentActivity;

    /**
     * Region codes for each level, sent back to the server in later requests and joined by
     * buildAddressKey; an empty value means that level is not chosen yet, which the tab guards and
     * restoreState test.
     */
    private String sido = "";
    private String gugun = "";
    private String bdong = "";
    private String dong = "";

    // 명칭 변수들
    private String sidoName = "";
    private String gugunName = "";
    private String bdongName = "";
    private String dongName = "";

    /**
     * Sent as SelfListSw with every region request; newInstance sets it to an empty string.
     */
    private String selfListSw = "";

    // 건물 조회 요청에 사용
    private String articleType;
    private String articleTypeB;
    /**
     * Copied from the host activity's count; together with articleType and articleTypeB it decides
     * whether a dong click requests buildings instead of confirming.
     */
    private int articleKind;

    /**
     * Shared by all four region levels: each load clears and refills it, so the grid only ever
     * shows the level that answered last.
     */
    private ArrayList<ApiAddr.AddressOption> addrItems = new ArrayList<>();
    private ApiAddr.Adapter addrAdapter;

    private ArrayList<ApiApartList.OptionItem> apartItems = new ArrayList<>();
    private ApiApartList.Adapter apartAdapter;

    /**
     * Defaults to true, but newInstance sets it to false, which hides the search button and lets
     * loadDong show the add button.
     */
    private boolean searchVisible = true;
    private AddrSelectListener listener;
    /**
     * Holds either the address passed to newInstance or the last confirmed one; loadDong treats a
     * non-null value as a preselection that may no longer fit.
     */
    private AddressInfo selectedAddr;

    @BindView(R.id.btnAll) public Button btnAll;
    @BindView(R.id.btnSearch) public LinearLayout btnSearch;
    @BindView(R.id.btnAdd) public LinearLayout btnAdd;

    @BindView(R.id.textSido) public ItemFindAddrAppbar textSido;
    @BindView(R.id.textGugun) public ItemFindAddrAppbar textGugun;
    @BindView(R.id.textBdong) public ItemFindAddrAppbar textBdong;
    @BindView(R.id.textDong) public ItemFindAddrAppbar textDong;

    @BindView(R.id.scroll) public HorizontalScrollView scroll;
    @BindView(R.id.list) public RecyclerView list;

    @BindView(R.id.listApart) public RecyclerView listApart;

    @OnClick public void onSearch() {
        if (listener != null) {

            // The key joins the codes, so with sido "11", gugun "22", bdong "33" and an empty dong
            // the key is "112233".
            selectedAddr = new AddressInfo(buildAddressKey(), sido, gugun, bdong, dong, sidoName, gugunName, bdongName, dongName);

            // dong 정보가 있다면, dongName 반환, 아니라면 bdongName을 반환
            listener.onAddrConfirmed(selectedAddr, (App.isNotBlankOrZero(dongName) ? dongName : bdongName));
        }
    }

    @OnClick public void onAdd() {
        if (listener != null) {

            // Unlike onSearch, the description is always the bdong name, even when a dong has been
            // chosen.
            selectedAddr = new AddressInfo(buildAddressKey(), sido, gugun, bdong, dong, sidoName, gugunName, bdongName, dongName);

            // bdongName 반환
            listener.onAddrConfirmed(selectedAddr, bdongName);
        }
    }

    /**
     * Returns to the first level: clears the sido and gugun codes and names, resets all four tab
     * labels and reloads the sido list.
     */
    @OnClick public void onSido() {
        clearSelection();
        gugun = "";
        sido = "";
        gugunName = "";
        sidoName = "";
        textGugun.setText("구/군");
        textSido.setText("시/도");

        textBdong.setText("법정동");
        textDong.setText("행정동");
        textSido.setSelected(true);

        requestSido();
    }

    /**
     * Needs a sido; clears gugun, bdong and dong, then reloads the gugun list for the current
     * sido.
     */
    @OnClick public void onGugun() {
        if (TextUtils.isEmpty(sido)) return;

        clearSelection();
        gugun = "";
        gugunName = "";

        dong = "";
        bdong = "";

        bdongName = "";
        dongName = "";

        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textDong.setText("행정동");
        textGugun.setSelected(true);

        requestGugun(sido);
    }

    /**
     * Needs both sido and gugun; clears bdong and dong, then reloads the bdong list for the
     * current gugun.
     */
    @OnClick public void onBdong() {
        if (TextUtils.isEmpty(sido)) return;
        if (TextUtils.isEmpty(gugun)) return;

        clearSelection();

        dong = "";
        bdong = "";

        bdongName = "";
        dongName = "";

        textBdong.setText("법정동");
        textDong.setText("행정동");
        textBdong.setSelected(true);

        requestBdong(gugun);

    }

    @OnClick public void onAll() {
    }

    @Override @OnClick
    public void onBack() {
        if (getActivity() != null)  getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Puts the screen back in region-list mode: hides the add button and the building list and
     * deselects every tab, so callers must then select the tab of the level they load.
     */
    private void clearSelection() {
        btnAdd.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
        listApart.setVisibility(View.GONE);

        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        textDong.setSelected(false);
    }

    // 화면에 보여줄 주소 텍스트 만들기
    private String buildDisplayAddress() {
        // Labels are read from the tab views, not from the name fields, and each level is added
        // only when its code is set; with every code set except dong, the result ends in a
        // trailing space.
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(sido)) {
            return "전체";
        }

        sb.append(textSido.getText() + " ");
        if (!TextUtils.isEmpty(gugun)) {
            sb.append(textGugun.getText() + " ");
        }
        if (!TextUtils.isEmpty(bdong)) {
            sb.append(textBdong.getText() + " ");
        }
        if (!TextUtils.isEmpty(dong)) {
            sb.append(textDong.getText());
        }

        return sb.toString();
    }

    // 콜백에 넘겨줄 키값 (시도+구군+법정동+행정동) 조합
    private String buildAddressKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(sido);
        sb.append(gugun);
        sb.append(bdong);
        // TextUtils.isEmpty also skips a null dong, which StringBuilder would otherwise append as
        // the text "null".
        if (TextUtils.isEmpty(dong) == false) {
            sb.append(dong);
        }

        return sb.toString();
    }

    /**
     * Rebuilds the screen from the fields set by newInstance: fills the tab labels for each known
     * level, then reloads the list one level below the deepest known code and selects that tab.
     */
    private void restoreState() {
        if (searchVisible) {
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            btnSearch.setVisibility(View.GONE);
        }

        // Labels are set only while the codes above them are present; a label whose code is
        // missing keeps the text from the layout.
        if (!TextUtils.isEmpty(sido)) {
            textSido.setText(sidoName);
            if (!TextUtils.isEmpty(gugun)) {
                textGugun.setText(gugunName);
                if (!TextUtils.isEmpty(bdong)) {
                    textBdong.setText(bdongName);
                    if (!TextUtils.isEmpty(dong)) {
                        textDong.setText(dongName);
                    }
                    // With a bdong known, the dong list is reloaded even when a dong is already
                    // chosen, so the user can confirm or change it.
                    clearSelection();
                    textDong.setSelected(true);
                    requestDong(bdong);
                } else {
                    clearSelection();
                    requestBdong(gugun);
                    textBdong.setSelected(true);
                }
            } else {
                clearSelection();
                requestGugun(sido);
                textGugun.setSelected(true);
            }
        } else {
            // No sido known: start from the top-level list.
            requestSido();
        }
    }

    private void setupRecyclers() {
        // Regions show as a three-column staggered grid, while buildings use a plain vertical
        // list.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));
        // The adapters wrap the field lists themselves, so the load methods update the screen by
        // changing those lists and calling notifyDataSetChanged.
        addrAdapter = new ApiAddr.Adapter(addrItems);
        list.setAdapter(addrAdapter);

        listApart.setLayoutManager(new LinearLayoutManager(parentActivity));
        apartAdapter = new ApiApartList.Adapter(apartItems);
        listApart.setAdapter(apartAdapter);
    }

    // 미리 선택된 주소로 프래그먼트 생성
    public static FragSelectAddrPref newInstance(AcvBase activity, AddressInfo preSelectedAddr) {

        FragSelectAddrPref frag = new FragSelectAddrPref();
        // The activity is kept in a field rather than in arguments, which is why onViewCreated
        // falls back to getActivity when the fragment is rebuilt.
        frag.parentActivity = activity;

        frag.articleKind = activity.count;
        frag.selfListSw = "";
        frag.articleType = activity.articleType;
        frag.articleTypeB = activity.articleTypeB;

        frag.selectedAddr = preSelectedAddr;
        // Without a preselection all codes stay empty, so restoreState starts from the sido list.
        if (preSelectedAddr != null) {
            frag.sidoName = preSelectedAddr.sido;
            frag.gugunName = preSelectedAddr.gunGu;
            frag.bdongName = preSelectedAddr.beopjeongDong;
            frag.dongName = preSelectedAddr.haengjeongDong;
            frag.sido = preSelectedAddr.cityCode;
            frag.gugun = preSelectedAddr.districtCode;
            frag.bdong = preSelectedAddr.dongCode;
            frag.dong = preSelectedAddr.subCode;
        }

        frag.searchVisible = false;

        return frag;
    }

    public void setListener(AddrSelectListener listener) {
        this.listener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_addr, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A fragment the system rebuilt was not made by newInstance, so its host is the activity.
        if (parentActivity == null && getActivity() instanceof AcvBase) parentActivity = (AcvBase) getActivity();
        restoreState();
        setupRecyclers();
    }

    /**
     * Every server reply for this fragment arrives here; the path chooses the loader, and paths
     * not listed are only logged by the base class.
     */
    @Override protected void logResponse(String response, String path) {
        super.logResponse(response, path);

        switch (path) {
            case "/Public/appgetSido.php": {
                loadSido(response);
                break;
            }
            case "/Public/appgetgugun.php": {
                loadGugun(response);
                break;
            }
            case "/Public/appgetBdong.php": {
                loadBdong(response);
                break;
            }
            case "/Public/appgetDong.php": {
                loadDong(response);
                break;
            }
            case "/Public/appGetBuilding.php": {
                loadApartList(response);
                break;
            }
        }
    }

    /**
     * Parses the reply, swaps the contents of the shared list and refreshes the grid; each level
     * loader calls this first and then replaces the click handler.
     */
    private void loadAddrItems(String response) {
        ApiAddr apiAddr = new ApiAddr();
        apiAddr.parseJsonArray(response);
        addrItems.clear();
        addrItems.addAll(apiAddr.getOptions());
        addrAdapter.notifyDataSetChanged();
    }

    private void loadSido(String response) {
        loadAddrItems(response);

        // Clicking a sido stores its name and label, then requestGugun stores its code in sido.
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override public void onItemClick(ApiAddr.AddressOption item) {
                clearSelection();
                sidoName = item.optionString;
                textSido.setText(item.optionString);
                textGugun.setSelected(true);
                requestGugun(item.optionCode);
            }

            @Override public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override public void onHeaderChecked(boolean isChecked) {
            }
        });

    }

    private void loadGugun(String response) {
        loadAddrItems(response);

        // Clicking a gugun stores its name and label, then requestBdong stores its code in gugun.
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override public void onItemClick(ApiAddr.AddressOption item) {
                clearSelection();
                gugunName = item.optionString;
                textGugun.setText(item.optionString);
                textBdong.setSelected(true);
                requestBdong(item.optionCode);
            }

            @Override public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    private void loadBdong(String response) {
        loadAddrItems(response);

        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override public void onItemClick(ApiAddr.AddressOption item) {
                clearSelection();
                bdongName = item.optionString;
                textBdong.setText(bdongName);
                textDong.setSelected(true);
                // x=10000 is beyond any tab strip width; HorizontalScrollView clamps the scroll to
                // its right end, so the dong tab comes into view.
                scroll.smoothScrollTo(10000, 0);
                requestDong(item.optionCode);
            }

            @Override public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    private void loadDong(String response) {
        loadAddrItems(response);

        // Shown only for instances made by newInstance, which set searchVisible to false.
        if (!searchVisible) btnAdd.setVisibility(View.VISIBLE);

        // An empty dong list has two outcomes. If a preselected address exists, it is dropped and
        // the bdong tab's click listener is called to go back one level. Otherwise the address is
        // confirmed right away with the current names.
        if (addrItems.size() == 0) {
            if (selectedAddr != null) {
                selectedAddr = null;
                textBdong.callOnClick();
                return;
            }

            if (listener != null) {

                selectedAddr = new AddressInfo(buildAddressKey(), sido, gugun, bdong, dong, sidoName, gugunName, bdongName, dongName);

                listener.onAddrConfirmed(selectedAddr, dongName);
                return;
            }
        }

        // Reached with an empty list only when there is no preselection and no listener; the
        // handler is then set on an empty grid.
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override public void onItemClick(ApiAddr.AddressOption item) {
                // No request follows a dong click, so the dong code is stored here directly rather
                // than by a request method.
                dongName = item.optionString;
                textBdong.setText(bdongName);
                textDong.setText(dongName);
                dong = item.optionCode;

                // 건물 목록을 조회하는 업무 종류인 경우 건물 조회
                if ( (TextUtils.isEmpty(articleType) == false )
                        && (TextUtils.isEmpty(articleTypeB) == false )
                        && (articleKind  == 578
                        || articleKind == 577
                        || articleKind == 116
                        || articleKind == 118
                        || articleKind == 117
                        || articleKind == 579)
                ) {
                    // The new dong code is already in place, so the building request's Ucode
                    // includes it.
                    requestBuilding(articleType, articleTypeB);
                    return;
                }

                if (listener != null) {
                    selectedAddr = new AddressInfo(buildAddressKey(), sido, gugun, bdong, dong, sidoName, gugunName, bdongName, dongName);
                    listener.onAddrConfirmed(selectedAddr, dongName);
                    return;
                }
            }

            @Override public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override public void onHeaderChecked(boolean isChecked) {
            }
        });
    }

    /**
     * Fills the building list for the chosen address; an empty result hands the address to
     * onNoApartFound and leaves the region grid on screen.
     */
    private void loadApartList(String response) {
        try {
            ApiApartList apiAddr = new ApiApartList();
            apiAddr.parseJsonArray(response);
            apartItems.clear();
            apartItems.addAll(apiAddr.parseOptions());

            if (apartItems.size() == 0) {
                if (listener != null) {
                    listener.onNoApartFound(buildAddressKey(), buildDisplayAddress(), sido, gugun, bdong, dong, sidoName, gugunName, bdongName, dongName);
                }
                return;
            }

            apartAdapter.notifyDataSetChanged();
            // Swaps the region grid for the building list; clearSelection swaps them back the next
            // time a tab or region is clicked.
            list.setVisibility(View.GONE);
            listApart.setVisibility(View.VISIBLE);

            apartAdapter.setListener(new ApiApartList.Adapter.SelectionListener() {
                @Override
                public void onItemSelected(ApiApartList.OptionItem item, int position) {
                    // The listener gets the shared apartItems list and the clicked index, so it
                    // reads the item from that list.
                    if (listener != null) listener.onApartSelected(buildAddressKey(),
                            buildDisplayAddress(),
                            sido,
                            gugun,
                            bdong,
                            dong,
                            sidoName,
                            gugunName,
                            bdongName,
                            dongName,
                            apartItems,
                            position );
                }

                @Override public void onAllSelected() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The top level sends no region code; here exceptions are dropped silently, while the other
     * request methods print theirs.
     */
    private void requestSido() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("MainID", parentActivity.getMainId());
            jsonBody.put("SelfListSw", selfListSw);
            postRequest("/Public/appgetSido.php", jsonBody);
        } catch (Exception ignored) {
        }
    }

    private void requestGugun(String sido) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("MainID", parentActivity.getMainId());
            jsonBody.put("SelfListSw", selfListSw);
            jsonBody.put("SiDo", sido);
            // The code is stored as soon as the request body is built, before any reply, so later
            // requests and buildAddressKey already see the new level.
            this.sido = sido;
            postRequest("/Public/appgetgugun.php", jsonBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestBdong(String gugun) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("MainID", parentActivity.getMainId());
            jsonBody.put("SelfListSw", selfListSw);
            jsonBody.put("SiDo", sido);
            jsonBody.put("GuGun", gugun);
            this.gugun = gugun;
            postRequest("/Public/appgetBdong.php", jsonBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDong(String bdong) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("MainID", parentActivity.getMainId());
            jsonBody.put("SelfListSw", selfListSw);
            jsonBody.put("SiDo", sido);
            jsonBody.put("GuGun", gugun);
            jsonBody.put("Bdong", bdong);
            this.bdong = bdong;
            postRequest("/Public/appgetDong.php", jsonBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The second argument is sent as ArticleTypeB, and Ucode is the combined code of all chosen
     * levels.
     */
    private void requestBuilding(String strArticleType, String strUcode) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("ArticleType", strArticleType);
            jsonBody.put("ArticleTypeB", strUcode);
            jsonBody.put("Ucode", buildAddressKey());

            postRequest("/Public/appGetBuilding.php", jsonBody);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host implements this to receive the result: a confirmed address, an address that has no
     * buildings, or a building chosen from the list.
     */
    public interface AddrSelectListener {
        void onAddrConfirmed(AddressInfo selectedAddr, String desc);
        void onNoApartFound(String ucode, String addressText, String sido, String gugun, String bdong, String dong, String sidoName, String gunguName, String bdongName, String dongName);
        void onApartSelected(String ucode, String addressText, String sido, String gugun, String bdong, String dong, String sidoName, String gunguName, String bdongName, String dongName, ArrayList<ApiApartList.OptionItem> apartItems, int position);

    }
}
