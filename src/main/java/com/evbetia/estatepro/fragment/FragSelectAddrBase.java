/*
 * Base for address-picking screens that step down from sido through gugun, bdong and dong, or jump
 * straight to a spot chosen on a map. Subclasses supply the load* parsers, and logResponse hands
 * each server response to one of them by its request path. onSido restarts the walk: it clears the
 * selection and requests the sido list. onMap opens AcvMapAddr, and onActivityResult copies the
 * returned sido, gugun and dong into the header and posts them to appgetUcode. Several views are
 * bound optionally and may be null, so each use of them is guarded.
 */
package com.evbetia.estatepro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvMapAddr;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiAddrDirectSearch;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

abstract public class FragSelectAddrBase extends FragBase {
    @BindView(R.id.scroll) public HorizontalScrollView scroll;
    @BindView(R.id.list) public RecyclerView list;
    /**
     * listApart and listDirectInput are optional bindings and may be null, while list is required
     * and always present.
     */
    @BindView(R.id.listApart) public RecyclerView listApart;
    @BindView(R.id.listDirectInput) public RecyclerView listDirectInput;
    @BindView(R.id.btnAll) public Button btnAll;
    @BindView(R.id.etAddr) public EditText etAddr; // 주소검색 (직접입력 검색키워드)

    @BindView(R.id.textSido) public ItemFindAddrAppbar textSido; // 시도
    @BindView(R.id.textGugun) public ItemFindAddrAppbar textGugun; // 구군
    @BindView(R.id.textBdong) public ItemFindAddrAppbar textBdong; // 법정동
    /**
     * Bound optionally, like textBuilding below, so it may be null and every use checks it first.
     */
    @BindView(R.id.textDong) public ItemFindAddrAppbar textDong; // 행정동
    @BindView(R.id.textBuilding) public ItemFindAddrAppbar textBuilding; // 건물명

    /**
     * Both are optional bindings; onSido hides btnSearch when it is present.
     */
    @BindView(R.id.btnSearch) public LinearLayout btnSearch;
    @BindView(R.id.btnAdd) public LinearLayout btnAdd;


    protected String lastSearchKeyword;

    protected AddressInfo addrHelper;
    /**
     * Codes and names start as empty strings, and the reset paths set them back to "" rather than
     * null.
     */
    protected String sidoCode = "";
    protected String gugunCode = "";
    protected String bdongCode = "";
    protected String dongCode = "";
    protected String sido = "";
    protected String gugun = "";
    protected String bdong = "";
    protected String building = "";

    protected int pageNumber = 0;

    // ArrayList Adapters =================================================
    protected ApiAddr.Adapter addrAdapter;
    protected ArrayList<ApiAddr.AddressOption> addrItems = new ArrayList<>();
    protected ApiApartList.Adapter apartAdapter;
    protected ArrayList<ApiApartList.OptionItem> apartItems = new ArrayList<>();

    protected ApiAddrDirectSearch.Adapter directAdapter;
    protected ArrayList<ApiAddrDirectSearch.Area> directItems = new ArrayList<>();

    /** 검색 키워드 */
    protected String searchKeyword;

    protected int selectedPos;
    /** 부모 액티비티 */
    protected AcvBase parentActivity;

    /**
     * Runs the base handling first, then chooses a parser by the exact path string. The paths
     * posted by requestSidoList and requestUcode are both in this table, and a path that matches
     * none is ignored.
     */
    @Override protected void logResponse(String response, String returnPath) {
        super.logResponse(response, returnPath);
        switch (returnPath) {
            case "/Public/appgetSido.php": loadSido(response); break;
            case "/Public/appgetgugun.php": loadGugun(response); break;
            case "/Public/appgetBdong.php": loadBdong(response); break;
            case "/Public/appgetDong.php": loadDong(response); break;
            case "/Public/appGetBuilding.php": loadBuilding(response); break;
            case "/Public/appAutofilterAddr.php": loadAutofilter(response); break;
            case "/Public/appgetUcode.php": loadUcode(response); break;
            default: break;
        }
    }

    /**
     * Each load method receives the raw response text for its path; parsing it and filling the
     * lists is left to the subclass.
     */
    abstract protected void loadSido(String response);

    abstract protected void loadGugun(String response);

    abstract protected void loadBdong(String response);

    abstract protected void loadDong(String response);

    abstract protected void loadBuilding(String response);

    abstract protected void loadAutofilter(String response);

    abstract protected void loadUcode(String response);

    // 화면 보여주기 ===================================================================================
    protected void showDirectInputMode() {
        if (listDirectInput!=null)  listDirectInput.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        if (listApart!=null)  listApart.setVisibility(View.GONE);

        // 상단 강조 해제
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        if (textDong!=null)  textDong.setSelected(false);

        gugunCode = "";
        sidoCode = "";
        gugun = "";
        sido = "";
        dongCode = "";
        bdongCode = "";
        building = "";
        bdong = "";
        // Restores each level's placeholder caption so the header no longer shows the old choice.
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        if (textDong!=null)  textDong.setText("행정동");
    }

    // 서버 요청 ===================================================================================
    protected void requestSidoList() {
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        if (textDong!=null) textDong.setText("행정동");
        try {
            JSONObject json = new JSONObject();
            json.put("MainID", parentActivity.getMainId());
            json.put("SelfListSw", "");
            postRequest("/Public/appgetSido.php", json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts the three names as given; a response logged under this path is handed to loadUcode by
     * logResponse.
     */
    protected void requestUcode(String sido, String gugun, String bdong) {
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
     * Shows only the main list and clears every header highlight; a caller that wants one level
     * highlighted, as onSido does, sets it afterwards.
     */
    protected void showList() {
        list.setVisibility(View.VISIBLE);
        if (listApart!=null)  listApart.setVisibility(View.GONE);
        if (listDirectInput!=null)  listDirectInput.setVisibility(View.GONE);

        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
        if (textDong!=null)  textDong.setSelected(false);
        if (textBuilding!=null)  textBuilding.setSelected(false);
    }

    // 클릭 ================================================================================
    @Optional @OnClick public void onDel() {
        onSido();
    }

    /**
     * Returns to the top level: hides the keyboard, empties the search text, clears sido, gugun
     * and bdong (dongCode and building are left as they are), highlights the sido header and
     * reloads the sido list.
     */
    @OnClick public void onSido() {
        if (etAddr!=null)  {
            App.hideSoftInput(etAddr);
            etAddr.setText("");
        }
        showList();

        gugunCode = "";
        sidoCode = "";
        gugun = "";
        sido = "";
        bdongCode = "";
        bdong = "";

        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        textSido.setSelected(true);

        if (btnSearch!=null)  btnSearch.setVisibility(View.GONE);
        requestSidoList();
    }

    /**
     * Opens the map screen only if the parent activity reports location permission. Request code
     * 36 is the value onActivityResult checks for.
     */
    @Optional @OnClick public void onMap() {
        if (parentActivity.checkLocationPermission()) {
            startActivityForResult(new Intent(getContext(), AcvMapAddr.class), 36);
        }
    }

    // Activity Result =================================================================================
    @Override public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Only a RESULT_OK from the map request is used. Only the names are filled here and no
        // code fields are set; the names are posted to appgetUcode instead.
        if (req == 36 && res == Activity.RESULT_OK) {
            sido = data.getStringExtra("SIDO");
            gugun = data.getStringExtra("GUGUN");
            bdong = data.getStringExtra("DONG");
            textSido.setText(sido);
            textGugun.setText(gugun);
            textBdong.setText(bdong);
            requestUcode(sido, gugun, bdong);
        }
    }
}
