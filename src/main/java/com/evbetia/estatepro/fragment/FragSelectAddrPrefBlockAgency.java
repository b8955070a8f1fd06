/*
 * Lets the user pick an address by drilling down three levels, sido, gugun and bdong, with each
 * level's options fetched from the server. Each request method posts to a path. The response comes
 * back through logResponse, which picks the loader for that path. The loader refills the shared
 * addrList and gives addrAdapter a new click listener for that level, and a click there sends the
 * request for the next level. The six code and name fields are the state all of these share, and
 * they can be pre-filled by newInstance. restoreSelection resumes at the deepest filled level, and
 * a finished choice goes to the listener as an AddressInfo.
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
import butterknife.Optional;

import com.evbetia.estatepro.AcvPrefShareAgency;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiAddr;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.widget.ItemFindAddrAppbar;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragSelectAddrPrefBlockAgency extends FragBase {

    /**
     * An empty code means that level is not chosen, and every TextUtils.isEmpty check keys off the
     * codes, not the names. Codes are written when the next level is requested (requestGuguns sets
     * sidoCode, requestBdongs sets gugunCode), while names are written on item click.
     */
    private String sidoCode = "";
    private String gugunCode = "";
    private String bdongCode = "";

    private String sidoName = "";
    private String gugunName = "";
    private String bdongName = "";


    /**
     * onAddrSelected also gets the text label from buildAddrLabel; onAddrAdded gets only the
     * AddressInfo.
     */
    public interface AddrSelectListener {

        void onAddrSelected(AddressInfo info, String text);

        void onAddrAdded(AddressInfo info);
    }

    /**
     * May stay null; onAdd, onSearch and the bdong click then build and report nothing.
     */
    private AddrSelectListener listener;

    public void setListener(AddrSelectListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.scroll) public HorizontalScrollView scroll;

    @BindView(R.id.textSido) public ItemFindAddrAppbar textSido;
    @BindView(R.id.textGugun) public ItemFindAddrAppbar textGugun;
    @BindView(R.id.textBdong) public ItemFindAddrAppbar textBdong;

    @BindView(R.id.btnSearch) public LinearLayout btnSearch;
    @BindView(R.id.btnAll) public Button btnAll;

    @BindView(R.id.btnAdd) public Button btnAdd;

    @BindView(R.id.list) public RecyclerView list;

    @BindView(R.id.listApart) public RecyclerView listApart;

    /**
     * The same list instance is handed to addrAdapter, so updateAddrList must clear and refill it
     * in place rather than replace it.
     */
    private ArrayList<ApiAddr.AddressOption> addrList = new ArrayList<>();
    private ArrayList<ApiApartList.OptionItem> apartList = new ArrayList<>();

    private ApiApartList.Adapter apartAdapter;

    private ApiAddr.Adapter addrAdapter;

    /**
     * The last AddressInfo built or passed to newInstance; the bdong click handler uses whether it
     * is null to choose its branch.
     */
    private AddressInfo selection;

    /**
     * When sidoCode is empty the fixed label is returned whatever the other fields hold. Otherwise
     * each non-empty level adds its name and a space, and the gugun and bdong checks are
     * independent. For example, sidoName "A" and gugunName "B" with an empty bdongCode give "A B "
     * with a trailing space.
     */
    private String buildAddrLabel() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(sidoCode)) {
            sb.append(sidoName + " ");
            if (!TextUtils.isEmpty(gugunCode)) {
                sb.append(gugunName + " ");
            }
            if (!TextUtils.isEmpty(bdongCode)) {
                sb.append(bdongName + " ");
            }
            return sb.toString();
        } else {
            return "전체";
        }
    }

    /**
     * Empty levels add nothing: codes "A1", "B2" and "" give the key "A1B2".
     */
    private String buildAddrKey() {
        return sidoCode + gugunCode + bdongCode;
    }

    /**
     * With a null item all fields stay empty, so restoreSelection starts at the sido list.
     */
    public static FragSelectAddrPrefBlockAgency newInstance(AcvPrefShareAgency activity, AddressInfo item) {
        FragSelectAddrPrefBlockAgency frag = new FragSelectAddrPrefBlockAgency();
        frag.activity = activity;
        frag.selection = item;
        if (item != null) {
            frag.sidoName = item.sido;
            frag.gugunName = item.gunGu;
            frag.bdongName = item.beopjeongDong;
            frag.sidoCode = item.cityCode;
            frag.gugunCode = item.districtCode;
            frag.bdongCode = item.dongCode;
        }
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_select_addr_client, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupLists and restoreSelection, which touch the bound views.
        ButterKnife.bind(this, view);
        // A fragment the system rebuilt was not made by newInstance, so its host is the activity.
        if (activity == null && getActivity() instanceof AcvPrefShareAgency) activity = (AcvPrefShareAgency) getActivity();

        // The adapters must exist before any request is sent, because the response loaders call
        // addrAdapter.
        setupLists();
        restoreSelection();
    }

    private void setupLists() {
        // Address options show as a three-column vertical grid.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));
        addrAdapter = new ApiAddr.Adapter(addrList);
        list.setAdapter(addrAdapter);

        listApart.setLayoutManager(new LinearLayoutManager(getActivity()));
        apartAdapter = new ApiApartList.Adapter(apartList);
        listApart.setAdapter(apartAdapter);
    }

    /**
     * With a gugunCode, the bdong list is requested even if bdongCode is already set, since bdong
     * is the last level to pick from. resetViews runs before each setSelected because it clears
     * every tab highlight.
     */
    private void restoreSelection() {
        if (!TextUtils.isEmpty(sidoCode)) {
            textSido.setText(sidoName);
            if (!TextUtils.isEmpty(gugunCode)) {
                textGugun.setText(gugunName);
                if (!TextUtils.isEmpty(bdongCode)) {
                    textBdong.setText(bdongName);
                }
                resetViews();
                requestBdongs(gugunCode);
                textBdong.setSelected(true);
            } else {
                resetViews();
                requestGuguns(sidoCode);
                textGugun.setSelected(true);
            }
        } else {
            // Nothing is chosen yet, so the search button stays hidden until a bdong list loads.
            btnSearch.setVisibility(View.GONE);
            requestSidos();
        }
    }

    @OnClick @Optional
    public void onAdd() {
        if (listener != null) {
            // Built from the current fields exactly as in onSearch, so the key reflects whatever
            // levels are filled at the moment.
            selection = new AddressInfo(buildAddrKey(), sidoCode, gugunCode, bdongCode,
                sidoName, gugunName, bdongName);
            listener.onAddrAdded(selection);
        }
    }

    @OnClick
    public void onAll() {
    }

    @Override
    @OnClick
    public void onBack() {
        // Pops the host activity's fragment back stack, and does nothing when the fragment is
        // detached.
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Requires both upper levels. It drops only the bdong choice, then reloads the bdong options
     * for the current gugunCode.
     */
    @OnClick
    public void onBdong() {
        if (!TextUtils.isEmpty(sidoCode) && !TextUtils.isEmpty(gugunCode)) {
            resetViews();
            bdongCode = "";
            bdongName = "";
            textBdong.setText("법정동");
            textBdong.setSelected(true);
            requestBdongs(gugunCode);
        }
    }

    /**
     * Drops the gugun and bdong choices and reloads the gugun options for the kept sidoCode; it
     * does nothing before a sido is chosen.
     */
    @OnClick
    public void onGugun() {
        if (!TextUtils.isEmpty(sidoCode)) {
            resetViews();
            gugunCode = "";
            gugunName = "";
            bdongCode = "";
            bdongName = "";
            btnSearch.setVisibility(View.GONE);
            textGugun.setText("구/군");
            textBdong.setText("법정동");
            textGugun.setSelected(true);
            requestGuguns(sidoCode);
        }
    }

    @OnClick
    public void onSearch() {
        if (listener != null) {
            selection = new AddressInfo(buildAddrKey(), sidoCode, gugunCode, bdongCode,
                sidoName, gugunName, bdongName);
            listener.onAddrSelected(selection, buildAddrLabel());
        }
    }

    /**
     * Has no precondition: it clears all six fields and restarts from the sido list.
     */
    @OnClick
    public void onSido() {
        resetViews();
        gugunCode = "";
        sidoCode = "";
        bdongCode = "";
        btnSearch.setVisibility(View.GONE);
        gugunName = "";
        sidoName = "";
        bdongName = "";
        textGugun.setText("구/군");
        textSido.setText("시/도");
        textBdong.setText("법정동");
        textSido.setSelected(true);
        requestSidos();
    }

    /**
     * Used as the response hook. The super call keeps the base behaviour, the path strings must
     * match those posted by the request methods exactly, and other paths are ignored.
     */
    @Override
    protected void logResponse(String response, String path) {
        super.logResponse(response, path);
        switch (path) {
            case "/Public/appgetBdong.php":
                loadBdongs(response);
                break;
            case "/Public/appgetSido.php":
                loadSidos(response);
                break;
            case "/Public/appgetgugun.php":
                loadGuguns(response);
                break;
        }
    }

    /**
     * The search button is shown only at this level, so a search can report a selection that stops
     * at gugun.
     */
    private void loadBdongs(String response) {
        btnSearch.setVisibility(View.VISIBLE);
        updateAddrList(response);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                resetViews();
                bdongName = item.optionString;
                bdongCode = item.optionCode;
                textBdong.setText(bdongName);
                // When the option list is empty and an earlier selection exists, the selection is
                // cleared and the bdong tab click is replayed. That replay resets bdong and
                // requests the list again, and the next click then reports because selection is
                // null.
                if (addrList.size() == 0) {
                    if (selection != null) {
                        selection = null;
                        textBdong.callOnClick();
                        return;
                    }
                    if (listener != null) {
                        selection = new AddressInfo(buildAddrKey(), sidoCode, gugunCode, bdongCode,
                            sidoName, gugunName, bdongName);
                        listener.onAddrSelected(selection, buildAddrLabel());
                    }
                } else if (listener != null) {
                    selection = new AddressInfo(buildAddrKey(), sidoCode, gugunCode, bdongCode,
                        sidoName, gugunName, bdongName);
                    listener.onAddrSelected(selection, buildAddrLabel());
                }
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
                if (isChecked) {
                    bdongName = item.optionString;
                    bdongCode = item.optionCode;
                }
            }

            @Override
            public void onHeaderChecked(boolean isChecked) {

            }
        });
    }

    private void loadGuguns(String response) {
        updateAddrList(response);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // Only the name is stored here; requestBdongs stores the option code as gugunCode.
                resetViews();
                gugunName = item.optionString;
                textGugun.setText(item.optionString);
                // Set after resetViews, which would otherwise clear it.
                textBdong.setSelected(true);
                requestBdongs(item.optionCode);
            }

            @Override
            public void onItemChecked(ApiAddr.AddressOption item, boolean isChecked) {
            }

            @Override
            public void onHeaderChecked(boolean isChecked) {

            }
        });
    }

    private void loadSidos(String response) {
        updateAddrList(response);
        addrAdapter.setListener(new ApiAddr.Adapter.AddressListener() {
            @Override
            public void onItemClick(ApiAddr.AddressOption item) {
                // As with gugun, the code is stored by requestGuguns, not here.
                resetViews();
                sidoName = item.optionString;
                textSido.setText(item.optionString);
                textGugun.setSelected(true);
                requestGuguns(item.optionCode);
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
     * gugunCode is overwritten before posting, so the later key and reported AddressInfo use the
     * code just requested. Any exception while building or posting is printed and no request is
     * sent.
     */
    private void requestBdongs(String code) {
        try {
            JSONObject req = new JSONObject();
            req.put("MainID", activity.getMainId());
            req.put("SelfListSw", "");
            req.put("SiDo", sidoCode);
            req.put("GuGun", code);
            // Assigned before postRequest, so if building the request fails, gugunCode keeps its
            // old value.
            gugunCode = code;
            postRequest("/Public/appgetBdong.php", req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets sidoCode to the requested code in the same way requestBdongs sets gugunCode.
     */
    private void requestGuguns(String code) {
        try {
            JSONObject req = new JSONObject();
            req.put("MainID", activity.getMainId());
            req.put("SelfListSw", "");
            req.put("SiDo", code);
            sidoCode = code;
            postRequest("/Public/appgetgugun.php", req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSidos() {
        try {
            JSONObject req = new JSONObject();
            req.put("MainID", activity.getMainId());
            req.put("SelfListSw", "");
            postRequest("/Public/appgetSido.php", req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the old options before adding the parsed ones, so the grid shows only the latest
     * response.
     */
    private void updateAddrList(String response) {
        ApiAddr parser = new ApiAddr();
        parser.parseJsonArray(response);
        addrList.clear();
        addrList.addAll(parser.getOptions());
        addrAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the address grid, hides the apartment list and the search button, and unhighlights all
     * three tabs. Callers then highlight the tab they want, and loadBdongs shows search again.
     */
    private void resetViews() {
        list.setVisibility(View.VISIBLE);
        listApart.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        textSido.setSelected(false);
        textGugun.setSelected(false);
        textBdong.setSelected(false);
    }
}
