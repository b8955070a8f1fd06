/*
 * Manages the list of echo areas for either sending or receiving, chosen by the TYPE extra. On
 * create it reads the type, sets up a three-column grid and requests the areas; the reply replaces
 * the rows and shows the count against the server's limit. A tap on a row unchecks rows of the
 * same town that conflict with it, so a whole-town row and block-level rows of that town are not
 * kept checked together. Adding goes through an address search fragment and sends one area code;
 * deleting sends the checked codes joined by commas; after either succeeds the list is fetched
 * again.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiSendEchoConfig;
import com.evbetia.estatepro.fragment.FragSelectAddrPref;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 설정 지역선택
 */
public class AcvPrefLocationEcho extends AcvBase {
    @BindView(R.id.textTitle) public TextView textTitle;
    @BindView(R.id.textCount) public TextView textCount;
    @BindView(R.id.list) public RecyclerView list;

    /**
     * 0: 송신, 1: 수신
     */
    private int areaType = 0;

    /**
     * Recreated on each onAdd; only the latest instance is kept.
     */
    private FragSelectAddrPref addrFragment;

    private AddressInfo addrCondition;
    private ApiSendEchoConfig areaConfig = new ApiSendEchoConfig();
    /**
     * The adapter wraps this same list, so it is cleared and refilled in place when the areas
     * reload.
     */
    private ArrayList<ApiSendEchoConfig.EchoArea> areaList = new ArrayList<>();
    private ApiSendEchoConfig.Adapter adapter;

    /**
     * Joins the area codes of checked rows with commas and removes the trailing comma; for checked
     * codes A1 and B2 the builder holds "A1,B2," and the result is "A1,B2". With nothing checked
     * it returns an empty string, which deleteSelectedAreas treats as no selection.
     */
    private String buildSelectedAreaCodes() {
        StringBuilder builder = new StringBuilder();
        for (ApiSendEchoConfig.EchoArea area : areaList) {
            if (!area.checked) continue;
            builder.append(area.areaCode + ",");
        }
        if (builder.length() > 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private void setupTitle() {
        // Defaults to 0 (send) when the extra is absent; onCreate calls this before
        // requestAreaList because every request sends the type.
        areaType = getIntent().getIntExtra("TYPE", 0);
        textTitle.setText(areaType == 0 ? "송신지역설정" : "수신지역설정");
    }

    private void setupList() {
        // Three columns laid out vertically.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(this));
        adapter = new ApiSendEchoConfig.Adapter(areaList);
        // Runs after a row is tapped, whether it was turned on or off; the clicked row at pos is
        // skipped and left as it is here. Rows belong to the same town when region, district and
        // town codes all match. Tapping a row with no block code unchecks every other row of that
        // town; tapping a row with a block code unchecks only the town rows whose block code is
        // empty or zero, leaving other blocks checked.
        adapter.setItemClickListener(new ApiSendEchoConfig.Adapter.EchoItemClickListener() {
            @Override
            public void onItemClick(final ApiSendEchoConfig.EchoArea item, final int pos, final boolean on) {
                // 상세주소 없는 항목이면 같은 지역의 다른 항목 모두 체크해제
                if (App.isEmptyOrZero(item.blockCode)) {
                    for (int i = 0; i < areaList.size(); i++) {
                        ApiSendEchoConfig.EchoArea e = areaList.get(i);
                        // 시/도/구 같으면
                        if (i == pos || !e.regionCode.equals(item.regionCode) || !e.districtCode.equals(item.districtCode) || !e.townCode.equals(item.townCode)) {
                            continue;
                        }
                        e.checked = false;
                        // Only rows whose state changed are redrawn.
                        adapter.notifyItemChanged(i);
                    }
                }
                // 상세주소 항목이면 같은 지역의 상세주소 없는 항목만 체크해제
                else {
                    for (int i = 0; i < areaList.size(); i++) {
                        ApiSendEchoConfig.EchoArea e = areaList.get(i);
                        // 같은 지역아니면
                        if (i == pos || !e.regionCode.equals(item.regionCode) || !e.districtCode.equals(item.districtCode) || !e.townCode.equals(item.townCode)) {
                            continue;
                        }
                        // 상세주소 없는 항목만
                        if (!App.isEmptyOrZero(e.blockCode)) {
                            continue;
                        }
                        e.checked = false;
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });

        list.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_location);
        ButterKnife.bind(this);

        // The type must be read and the adapter attached before the request is sent, since the
        // request uses areaType and the reply updates the adapter.
        setupTitle();
        setupList();

        requestAreaList();
    }

    @Override
    protected void handleApiResponse(String data, String url) {
        // Replies for other paths get only the base handling.
        super.handleApiResponse(data, url);
        switch (url) {
            case "/Echo/AppEchoGetAddress.php":
                onAreaListLoaded(data);
                break;
            case "/Echo/appEchoAreaIns.php":
                onAddResult(data);
                break;

            case "/Echo/appEchoAreaDel.php":
                onDeleteResult(data);
                break;
        }
    }

    protected void onAreaListLoaded(String data) {
        if (checkResultValid(data)) {
            // A fresh config is parsed each time, so nothing from an earlier reply is kept in it.
            areaConfig = new ApiSendEchoConfig();
            areaConfig.parseJsonObject(data);
            areaList.clear();
            areaList.addAll(areaConfig.parseAreaItems());
            // Shows the loaded count over the server limit, for example "3 / 10".
            textCount.setText(areaConfig.parseAreaItems().size()  + " / " + areaConfig.maxLimit);
            adapter.notifyDataSetChanged();
        }
    }

    private void onAddResult(String data) {
        // After a successful add or delete the whole list is requested again, so the grid and
        // count follow the server; failures show nothing here.
        if (checkResultValid(data)) {
            Toast.makeText(this, "추가되었습니다", Toast.LENGTH_SHORT).show();
            requestAreaList();
        }
    }

    private void onDeleteResult(String data) {
        if (checkResultValid(data)) {
            Toast.makeText(this, "제외되었습니다", Toast.LENGTH_SHORT).show();
            requestAreaList();
        }
    }

    private void insertArea(String areaCode) {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            j.put("AreaCode", areaCode);
            j.put("DeviceID", App.getMacAddress());
            // "Send" for type 0, "Receive" otherwise.
            j.put("AreaType", areaType == 0 ? "Send" : "Receive");
            requestApi("/Echo/appEchoAreaIns.php", j);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void deleteSelectedAreas() {
        String areaCodes = buildSelectedAreaCodes();
        // With nothing checked the user is told to pick an area and no request is made.
        if (areaCodes.length() == 0) {
            Toast.makeText(this, "제외시킬 지역을 선택해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("ClerkID", getClerkId());
            // All checked codes go in one request as the comma list, e.g. "A1,B2".
            j.put("DeleteAreaCode", areaCodes);
            j.put("DeviceID", App.getMacAddress());
            j.put("AreaType", areaType == 0 ? "Send" : "Receive");
            requestApi("/Echo/appEchoAreaDel.php", j);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Closes the address fragment first if it is showing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    public void onAdd() {
        // 검색 후 추가기능
        addrFragment = FragSelectAddrPref.newInstance(this, addrCondition);
        addrFragment.setListener(new FragSelectAddrPref.AddrSelectListener() {
            @Override
            public void onAddrConfirmed(AddressInfo area, String editTextInput) {
                // The fragment is popped before the insert request; the typed text is not used.
                getSupportFragmentManager().popBackStack();
                insertArea(area.code);
            }

            // The other two callbacks do nothing on this screen.
            @Override
            public void onNoApartFound(String sido, String gu, String dong, String names, String haeng, String bunLimit, String shareType, String astNo, String buildingName, String gosiDate) {
            }

            @Override
            public void onApartSelected(String sido, String gu, String dong, String names, String haeng, String bun, String ji, String multiExport, String aptName, String articleGubun, ArrayList<ApiApartList.OptionItem> selectedItems, int exclusive) {
            }
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter_new_frag, R.anim.enter_old_frag, R.anim.exit_new_frag, R.anim.exit_old_frag);
        // Added to the back stack so back or confirmation removes the search fragment.
        ft.replace(R.id.loFragAddr, addrFragment);
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick
    public void onDel() {
        deleteSelectedAreas();
    }

    protected void requestAreaList() {
        try {
            JSONObject j = new JSONObject();
            j.put("MainID", getMainId());
            j.put("AreaType", areaType == 0 ? "Send" : "Receive");
            j.put("DeviceID", App.getMacAddress());
            j.put("IsSub", App.subFlag);
            j.put("ClerkID", getClerkId());
            requestApi("/Echo/AppEchoGetAddress.php", j);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
