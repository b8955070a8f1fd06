/*
 * Lets the user build an address one level at a time (sido, gugun, bdong, then a dong or building)
 * from lists fetched by posting JSON to server endpoints. The user can also type into etAddr and
 * tap a direct-search match. onViewCreated binds the views, restoreSelection shows any preset
 * names and requests the level chosen by pageNumber, and setupLists attaches adapters to the
 * shared item lists. The sido, gugun, bdong and dong load overrides refill addrItems from response
 * text and install an item listener. That listener records the tapped name and code in the
 * inherited fields and then either requests the next level or reports the result. A finished
 * choice goes to AddrSelectListener as an AddressInfo built from those fields, plus a label from
 * buildAddrLabel.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiAddrDirectSearch;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.Article;

import org.json.JSONObject;

public class FragSelectAddrNaver extends FragSelectAddrBase {
    /**
     * Stays null until setAddrListener is called.
     */
    private AddrSelectListener listener;
    /**
     * Read through isBuildingType, it decides whether a bdong or dong pick ends the selection or
     * leads to a building lookup.
     */
    private int requestCode;

    /**
     * With a non-null art, its sido, gugun and bdong names and codes are copied so
     * restoreSelection can show them. pageType picks the level restoreSelection opens at: 1 for
     * gugun, 2 for bdong, and any other value for sido.
     */
    public static FragSelectAddrNaver newInstance(AcvBase acv, Article art, int pageType, int requestCode, String keyWord) {
        FragSelectAddrNaver f = new FragSelectAddrNaver();
        f.activity = acv;
        f.parentActivity = acv;
        if (art != null) {
            f.sido     = art.siDo;
            f.gugun    = art.guGun;
            f.bdong    = art.bDong;
            f.sidoCode = art.siDoCode;
            f.gugunCode= art.guGunCode;
            f.bdongCode= art.bdongCode;
        }
        f.pageNumber = pageType;
        f.requestCode = requestCode;
        return f;
    }

    private void restoreSelection() {

        // btnSearch starts hidden; only loadBdong and loadDong make it visible again.
        btnSearch.setVisibility(View.GONE);
        // A label is filled only when App.isNotBlankOrZero accepts that level's code, so a partial
        // article shows its known levels and the rest keep their layout text.
        if (App.isNotBlankOrZero(sidoCode)) textSido.setText(this.sido);
        if (App.isNotBlankOrZero(gugunCode)) textGugun.setText(this.gugun);
        if (App.isNotBlankOrZero(bdongCode)) textBdong.setText(this.bdong);

        showList();
        // Example: pageNumber 1 marks the gugun label and requests the gugun list for sidoCode,
        // and 2 does the same for bdong under gugunCode. Any other value starts from the sido
        // list.
        switch (pageNumber) {
            case 1: {
                textGugun.setSelected(true);
                loadGugunList(sidoCode);
                break;
            }
            case 2: {
                textBdong.setSelected(true);
                loadBdongList(gugunCode);
                break;
            }
            default: {
                textSido.setSelected(true);
                requestSidoList();
                break;
            }
        }

        // Each non-empty edit switches to direct-input mode and posts the whole text to the
        // autofilter endpoint. Emptying the field sends no request.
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
                    showDirectInputMode();
                    autoFilterAddr(s.toString());
                }
            }
        });


    }

    /**
     * The adapters are built over addrItems, apartItems and directItems. The load methods clear
     * and refill those collections in place and then call notifyDataSetChanged. list shows the
     * address options in a three-column staggered grid.
     */
    private void setupLists() {
        /* Setup list */
        list.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));
        addrAdapter = new ApiAddr.Adapter(addrItems);
        list.setAdapter(addrAdapter);

        listApart.setLayoutManager(new LinearLayoutManager(this.activity));
        apartAdapter = new ApiApartList.Adapter(apartItems);
        listApart.setAdapter(apartAdapter);

        listDirectInput.setLayoutManager(new LinearLayoutManager(this.activity));
        directAdapter  = new ApiAddrDirectSearch.Adapter(activity, directItems);
        // A tapped search result carries a code whose length shows how deep it reaches, in
        // three-character steps: sido, gugun, bdong, then dong. The names go to the labels first,
        // with placeholder text for blank levels, and the code is then split so the next
        // unresolved level can be loaded.
        directAdapter.setListener(item -> {
            App.hideSoftInput(etAddr);
            sido = item.sido;
            gugun = item.gugun;
            bdong = item.bdong;
            textSido.setText(sido);
            textGugun.setText(App.isNotBlankOrZero(gugun) ? gugun : "구/군");
            textBdong.setText(App.isNotBlankOrZero(bdong) ? bdong : "법정동");
            showList();
            // Example: a 9-character code is cut at 0-3, 3-6 and 6-9 into sidoCode, gugunCode and
            // bdongCode, and the dong list under that bdong is requested. Lengths other than 3, 6,
            // 9 or 12 only update the labels and show the list.
            int s = item.code.length();
            if (s == 3) {
                showList();
                sidoCode = item.code;
                textGugun.setSelected(true);
                loadGugunList(item.code);
            } else if (s == 6) {
                showList();
                sidoCode = item.code.substring(0, 3);
                gugunCode = item.code.substring(3, 6);
                textBdong.setSelected(true);
                loadBdongList(gugunCode);
            } else if (s == 9) {
                showList();
                sidoCode = item.code.substring(0, 3);
                gugunCode = item.code.substring(3, 6);
                bdongCode = item.code.substring(6, 9);
                textDong.setSelected(true);
                loadDongList(bdongCode);
            } else if (s == 12) {
                sidoCode = item.code.substring(0, 3);
                gugunCode = item.code.substring(3, 6);
                bdongCode = item.code.substring(6, 9);
                dongCode = item.code.substring(9, 12);
                building = item.dong;

                // When there is a search keyword and the request code is one of the building-type
                // codes, the pick is not final. The building list is requested for the full code
                // and nothing is reported.
                if (!TextUtils.isEmpty(searchKeyword) || !TextUtils.isEmpty(lastSearchKeyword)) {
                    if (requestCode == 972 || requestCode == 983 || requestCode == 985 || requestCode == 578 || requestCode == 577 || requestCode == 116 || requestCode == 118 || requestCode == 117 || requestCode == 579) {
                        loadBuildingList(searchKeyword, lastSearchKeyword);
                        return;
                    }
                }

                // Otherwise the selection is reported with all four levels and the dong name.
                if (listener != null) {
                    addrHelper = new AddressInfo(
                            getAddrCode(),
                            sidoCode, gugunCode, bdongCode, dongCode,
                            sido, gugun, bdong, building);
                    listener.onAddrSelected(addrHelper, buildAddrLabel());
                }
            }
        });
        listDirectInput.setAdapter(directAdapter);

    }

    /**
     * Joins the chosen names with " > ", adding a level only when its code is non-empty; the dong
     * level prints building. With no sidoCode the whole label is the addr_select_all string.
     * Example: sido A and gugun B, with empty bdongCode and dongCode, give "A > B".
     */
    private String buildAddrLabel() {
        StringBuilder b = new StringBuilder();
        if (TextUtils.isEmpty(sidoCode)) {
            b.append(getResources().getString(R.string.addr_select_all));
        } else {
            b.append(sido);
            if (!TextUtils.isEmpty(gugunCode)) b.append(" > "+gugun);
            if (!TextUtils.isEmpty(bdongCode)) b.append(" > "+bdong);
            if (!TextUtils.isEmpty(dongCode)) b.append(" > "+building);
        }
        return b.toString();
    }

    /**
     * Concatenates the four codes with no separator, which reverses the three-character split done
     * in the direct-search handler. An empty level just shortens the result; for example, 011 and
     * 020 with the rest empty give 011020.
     */
    private String getAddrCode() {
        return sidoCode+gugunCode+bdongCode+dongCode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before restoreSelection, which writes to the labels and btnSearch
        // straight away.
        ButterKnife.bind(this, view);
        restoreSelection();
        setupLists();
    }

    @Override
    @OnClick
    public void onBack() {
        // Only reports a cancel; nothing here hides or removes the fragment.
        if (listener != null) listener.onAddrCancel();
    }

    @OnClick
    public void onGugun() {
        // Ignored until a sido is chosen. The gugun and bdong codes, names and labels are cleared
        // so a later report cannot carry a bdong from the old gugun. The gugun list for the
        // current sidoCode is then reloaded.
        if (TextUtils.isEmpty(sidoCode)) return;

        showList();
        gugunCode = "";
        gugun = "";
        bdongCode = "";
        bdong = "";
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        textGugun.setSelected(true);
        btnSearch.setVisibility(View.GONE);
        loadGugunList(sidoCode);
    }

    @OnClick
    public void onBdong() {
        // Needs both the sido and gugun codes, and clears only the bdong level before reloading
        // it. loadBdong and loadDong also reach this method through textBdong.callOnClick.
        if (TextUtils.isEmpty(sidoCode)) return;
        if (TextUtils.isEmpty(gugunCode)) return;

        showList();
        bdongCode = "";
        bdong = "";
        textBdong.setText("법정동");
        textBdong.setSelected(true);
        loadBdongList(gugunCode);
    }

    @OnClick
    public void onAll() {

    }

    /**
     * Reports the selection as it stands, using the AddressInfo form without a dong level.
     * btnSearch is visible only after loadBdong or loadDong show it.
     */
    @OnClick
    public void onSearch() {
        if (listener != null) {
            addrHelper = new AddressInfo(
                    getAddrCode(),
                    sidoCode, gugunCode, bdongCode, sido, gugun, bdong);
            listener.onAddrSelected(addrHelper, buildAddrLabel());
        }
    }

    /**
     * Refills addrItems from the sido response. A tap on an item picks that sido, clears the
     * deeper codes and names, and passes the code to loadGugunList, which stores it as sidoCode.
     */
    @Override
    protected void loadSido(String filter) {
        searchAddrHasRi(filter);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onHeaderChecked(boolean selected) {

            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption o, boolean selected) {

            }

            @Override
            public void onItemClick(ApiAddr.AddressOption o) {
                showList();
                sido = o.optionString;
                // The chained assignment sets all four fields to the same empty string.
                gugunCode = gugun = bdongCode = bdong = "";
                textSido.setText(sido);

                textGugun.setSelected(true);
                loadGugunList(o.optionCode);
            }
        });
    }

    @Override
    protected void loadGugun(String filter) {
        // A tap keeps sidoCode, clears the bdong level and passes the tapped code to
        // loadBdongList, which stores it as gugunCode.
        searchAddrHasRi(filter);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onHeaderChecked(boolean selected) {

            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption o, boolean selected) {

            }

            @Override
            public void onItemClick(ApiAddr.AddressOption o) {
                showList();
                gugun = o.optionString;
                bdongCode = bdong = "";
                textGugun.setText(gugun);
                textBdong.setSelected(true);
                loadBdongList(o.optionCode);
            }
        });

    }

    @Override
    protected void loadBdong(String filter) {

        searchAddrHasRi(filter);

        // For building-type request codes, btnSearch lets the user report at the bdong level
        // without going any deeper.
        btnSearch.setVisibility(isBuildingType() ? View.VISIBLE : View.GONE);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onHeaderChecked(boolean selected) {

            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption o, boolean selected) {
                // Checking an item only records the bdong in the fields; onSearch is what later
                // reports it.
                if (selected) {
                    bdong = o.optionString;
                    bdongCode = o.optionCode;
                }
            }

            @Override
            public void onItemClick(ApiAddr.AddressOption o) {
                showList();
                bdong = o.optionString;
                bdongCode = o.optionCode;
                textBdong.setText(bdong);

                // For building-type codes a bdong tap ends the selection: the building list is
                // requested and the bdong-level AddressInfo is reported. The exception is an empty
                // addrItems with an existing addrHelper. In that case the helper is dropped and
                // the bdong list reloads through the label click. Other request codes go on to the
                // dong list.
                if (isBuildingType()) {
                    loadBuildingList(searchKeyword, lastSearchKeyword);
                    if (addrItems.size() == 0) {
                        if (addrHelper != null) {
                            addrHelper = null;
                            textBdong.callOnClick();
                        } else {
                            if (listener != null) {
                                addrHelper = new AddressInfo(
                                        getAddrCode(),
                                        sidoCode, gugunCode, bdongCode,
                                        sido, gugun, bdong);
                                listener.onAddrSelected(addrHelper, buildAddrLabel());
                            }
                        }
                    } else {
                        if (listener != null) {
                            addrHelper = new AddressInfo(
                                    getAddrCode(),
                                    sidoCode, gugunCode, bdongCode,
                                    sido, gugun, bdong);
                            listener.onAddrSelected(addrHelper, buildAddrLabel());
                        }
                    }
                } else {
                    loadDongList(o.optionCode);
                }
            }
        });
    }

    @Override
    protected void loadDong(String filter) {
        // Entering the dong level sets pageNumber to 3 and shows textDong with its placeholder.
        // btnSearch appears only when no returned name ends in 리.
        pageNumber = 3;
        textDong.setText("행정동");
        textDong.setVisibility(View.VISIBLE);
        boolean hasRi = searchAddrHasRi(filter);
        btnSearch.setVisibility(hasRi ? View.GONE: View.VISIBLE);
        // For an empty dong list: if an addrHelper exists, it is cleared and the bdong list
        // reloads through onBdong. Otherwise the selection is reported at this level with dongCode
        // and building as they stand.
        if (addrItems.size() == 0) {
            if (addrHelper != null) {
                addrHelper = null;
                textBdong.callOnClick();
                return;
            }
            if (listener != null) {
                addrHelper = new AddressInfo(
                        getAddrCode(),
                        sidoCode, gugunCode, bdongCode, dongCode,
                        sido, gugun, bdong, building, isBuildingType());
                listener.onAddrSelected(addrHelper, buildAddrLabel());
                return;
            }
        }

        // Pre-checks the items whose names appear in building, which may hold several names joined
        // by ", ". For example, building "X, Y" marks the items named X and Y.
        if (App.isNotBlankOrZero(building)) {
            for (ApiAddr.AddressOption o : addrItems) {
                String[] bu = building.split(", ");
                for (String b : bu) {
                    if (o.optionString.equals(b)) {
                        o.selected = true;
                        break;
                    }
                }
            }
        }
        addrAdapter.notifyDataSetChanged();
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onHeaderChecked(boolean selected) {
                // Checking the header resets building to its placeholder and clears dongCode.
                // buildAddrLabel then stops at bdong, and the existing addrHelper is reported.
                building = "행정동";
                FragSelectAddrNaver.this.dongCode = "";
                listener.onAddrSelected(addrHelper, buildAddrLabel());
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption o, boolean selected) {

            }

            @Override
            public void onItemClick(ApiAddr.AddressOption o) {

                // A tap clears every pre-check, so the tapped dong replaces any names that were
                // marked from building.
                for (ApiAddr.AddressOption addr : addrItems) addr.selected = false;

                building = o.optionString;
                textBdong.setText(bdong);
                textDong.setText(building);
                dongCode = o.optionCode;


                // A dong tap is final unless the request code is a building-type code and a search
                // keyword is present. In that case the building list is requested for the full
                // four-level code instead.
                if ((TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(lastSearchKeyword)) || !isBuildingType()) {
                    if (listener != null) {
                        addrHelper = new AddressInfo(
                                getAddrCode(),
                                sidoCode, gugunCode, bdongCode, dongCode,
                                sido, gugun, bdong, building, isBuildingType());
                        listener.onAddrSelected(addrHelper, buildAddrLabel());
                    }
                } else {
                    showList();
                    textBuilding.setSelected(true);
                    loadBuildingList(searchKeyword, lastSearchKeyword);
                }




            }
        });
    }

    /**
     * Stores dc as bdongCode before posting, so the dong response and any later report use the
     * bdong this request was made for. loadGugunList sets sidoCode and loadBdongList sets
     * gugunCode in the same way. JSON errors are only printed.
     */
    private void loadDongList(String dc) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", activity.getMainId());
            jo.put("SelfListSw", "");
            jo.put("SiDo", sidoCode);
            jo.put("GuGun", gugunCode);
            jo.put("Bdong", dc);
            bdongCode = dc;
            postRequest("/Public/appgetDong.php", jo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadBuilding(String filter) {

    }

    @Override
    protected void loadUcode(String resp) {
        // Runs only when handleInUseError returns true, else the selection restarts at 시도. Only
        // the three codes are overwritten, so the reported names stay as they were. Parse
        // failures are ignored and nothing is reported.
        if (handleInUseError(resp)) {
            try {
                JSONObject jo = new JSONObject(resp);
                sidoCode = jo.getString("SiDoCode");
                gugunCode = jo.getString("GuGunCode");
                bdongCode = jo.getString("BDongCode");

                if (listener != null) {
                    addrHelper = new AddressInfo(
                            getAddrCode(),
                            sidoCode, gugunCode, bdongCode,
                            sido, gugun, bdong);
                    listener.onAddrSelected(addrHelper, buildAddrLabel());
                }
            } catch (Exception e) {

            }
        } else {
            onSido();
        }
    }



    @Override
    protected void showList() {
        // btnSearch is hidden whenever the list is shown, so it reappears only when loadBdong or
        // loadDong choose to show it.
        btnSearch.setVisibility(View.GONE);
        super.showList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_select_addr_client, container, false);
    }

    /**
     * Replaces addrItems with the options parsed from a JSON array response. Returns true if any
     * option name ends with 리. With no options the list ends up empty and the result is false.
     */
    private boolean searchAddrHasRi(String filter) {
        ApiAddr a = new ApiAddr();
        a.parseJsonArray(filter);
        addrItems.clear();
        addrItems.addAll(a.getOptions());

        boolean hasRi = false;
        for (ApiAddr.AddressOption opt : a.getOptions()) {
            if (opt.optionString.endsWith("리")) {
                hasRi = true;
                break;
            }
        }

        addrAdapter.notifyDataSetChanged();
        return hasRi;
    }

    private void loadGugunList(String sc) {
        textGugun.setText("구/군");
        textBdong.setText("법정동");
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", activity.getMainId());
            jo.put("SelfListSw", "");
            jo.put("SiDo", sc);
            sidoCode = sc;
            postRequest("/Public/appgetgugun.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBdongList(String gc) {
        textBdong.setText("법정동");
        try {
            JSONObject jo = new JSONObject();
            jo.put("MainID", activity.getMainId());
            jo.put("SelfListSw", "");
            jo.put("SiDo", sidoCode);
            jo.put("GuGun", gc);
            gugunCode = gc;
            postRequest("/Public/appgetBdong.php", jo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the two keywords as ArticleType and ArticleTypeB, with the joined four-level code as
     * Ucode.
     */
    private void loadBuildingList(String searchType, String searchMethod) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("ArticleType", searchType);
            jo.put("ArticleTypeB", searchMethod);
            jo.put("Ucode", getAddrCode());
            Log.d("Tag", "building param "+jo.toString());
            postRequest("/Public/appGetBuilding.php", jo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed text together with App.getMacAddress as DeviceID. loadAutofilter is the
     * method here that fills directItems from a parsed response.
     */
    private void autoFilterAddr(String filter) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("Str", filter);
            jo.put("DeviceID", App.getMacAddress());
            postRequest("/Public/appAutofilterAddr.php", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces directItems with the areas parsed from the response object and refreshes the
     * direct-input list. The code length of each area then drives the tap handler set in
     * setupLists.
     */
    @Override
    protected void loadAutofilter(String filter) {
        ApiAddrDirectSearch praser = new ApiAddrDirectSearch();
        praser.parseJsonObject(filter);
        directItems.clear();
        directItems.addAll(praser.getAreas());
        directAdapter.notifyDataSetChanged();
    }

    public void setAddrListener(AddrSelectListener l) {
        listener = l;
    }
    /**
     * True for nine fixed request codes. The direct-search handler in setupLists checks the same
     * set inline, so a code added here has to be added there as well.
     */
    protected boolean isBuildingType() {
        return  ( requestCode == 972 ||
                requestCode == 983 ||
                requestCode == 985 ||
                requestCode == 578 ||
                requestCode == 577 ||
                requestCode == 116 ||
                requestCode == 118 ||
                requestCode == 117 ||
                requestCode == 579);
    }

    /**
     * onAddrSelected receives the chosen AddressInfo and the label from buildAddrLabel.
     * onAddrCancel is called only from onBack.
     */
    public interface AddrSelectListener {
        void onAddrSelected(AddressInfo addr, String strAddr);
        void onAddrCancel();
    }
}
