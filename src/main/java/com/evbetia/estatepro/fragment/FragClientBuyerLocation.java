/*
 * Lets the user pick buyer-criteria locations from a three-column grid of checkable area options
 * and hands the checked ones back through LocationSetListener. The grid starts from the host
 * activity's buyerItem. It grows when the echo-config response is parsed in loadAreas, or when
 * onAdd's address picker returns an address. Rows live in one ArrayList shared with the adapter,
 * so each change is followed by a notify call. Checking an option clears other rows with the same
 * city, district and dong codes. onSet joins the checked rows into parallel comma-separated code,
 * name and id strings.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvClientBuyerBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiClientBuyerList;
import com.evbetia.estatepro.data.ApiSendEchoConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragClientBuyerLocation extends FragBase {
    /**
     * Shared by reference with the adapter; its order is the order of entries in the strings built
     * by getCodes, getNames and getIds.
     */
    private ArrayList<ApiClientBuyerList.AreaOption> items = new ArrayList<>();
    private ArrayList<ApiClientBuyerList.AreaOption> originalItems = new ArrayList<>();
    private ApiClientBuyerList.AdapterSent adapter;
    /**
     * The nth entry of codes, names and ids all come from the same checked option.
     */
    public interface LocationSetListener {
        void onSelect(String codes, String names, String ids);
    }

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * loadAreas fills this by calling parseJsonObject and then reads its json field.
     */
    private ApiSendEchoConfig echoConfig = new ApiSendEchoConfig();
    private AcvClientBuyerBase buyerActivity;
    private FragClientBuyerLocation.LocationSetListener listener;

    /**
     * Holds the code of the last address returned by the picker in onAdd.
     */
    private String selectedAddrCode = "";

    private FragSelectAddrClient addrFragment;
    private AddressInfo selectedAddr;

    /**
     * buyerActivity is set here, or taken from the host activity in onViewCreated when the fragment
     * is recreated; setupRecyclerView and onAdd dereference it.
     */
    public static FragClientBuyerLocation newInstance(AcvClientBuyerBase activity) {
        FragClientBuyerLocation frag = new FragClientBuyerLocation();
        frag.buyerActivity = activity;
        return frag;
    }

    /**
     * Binding must run before setupRecyclerView, which dereferences the bound list.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);
        if (buyerActivity == null) {
            buyerActivity = (AcvClientBuyerBase) getActivity();
        }
        setupRecyclerView();
    }

    /**
     * Routes each response by its tag. Only the echo-config send path reaches loadAreas; other
     * tags get only the superclass handling.
     */
    @Override
    protected void logResponse(String content, String tag) {
        super.logResponse(content, tag);
        switch (tag) {
            case "/Echo/appgetEchoConfigSend.php":
                loadAreas(content);
                break;

            default:
                break;
        }
    }

    /**
     * Collects the checked options in list order, then joins their codes with a comma before every
     * entry but the first. Example: options coded 11 (checked), 22 (unchecked) and 33 (checked)
     * give "11,33". With none checked the result is an empty string.
     */
    public String getCodes() {
        StringBuilder ret = new StringBuilder();

        ArrayList<ApiClientBuyerList.AreaOption> filtered = new ArrayList<>();

        for (ApiClientBuyerList.AreaOption opt : items) {
            if (opt.checked) {
                filtered.add(opt);
            }
        }
        for (int i = 0; i < filtered.size(); i++) {
            ApiClientBuyerList.AreaOption a = filtered.get(i);
            String append = (i == 0 ? a.code : "," + a.code);
            ret.append(append);
        }

        return ret.toString();
    }

    /**
     * Same filter and join as getCodes but over names, so each name sits at the same position as
     * its code.
     */
    public String getNames() {
        StringBuilder ret = new StringBuilder();

        ArrayList<ApiClientBuyerList.AreaOption> filtered = new ArrayList<>();

        for (ApiClientBuyerList.AreaOption opt : items) {
            if (opt.checked) {
                filtered.add(opt);
            }
        }
        for (int i = 0; i < filtered.size(); i++) {
            ApiClientBuyerList.AreaOption a = filtered.get(i);
            String append = (i == 0 ? a.name : "," + a.name);
            ret.append(append);
        }

        return ret.toString();
    }

    /**
     * Same filter and join again over ids, keeping the positions aligned with getCodes and
     * getNames.
     */
    public String getIds() {
        StringBuilder ret = new StringBuilder();

        ArrayList<ApiClientBuyerList.AreaOption> filtered = new ArrayList<>();

        for (ApiClientBuyerList.AreaOption opt : items) {
            if (opt.checked) {
                filtered.add(opt);
            }
        }
        for (int i = 0; i < filtered.size(); i++) {
            ApiClientBuyerList.AreaOption a = filtered.get(i);
            String append = (i == 0 ? a.id : "," + a.id);
            ret.append(append);
        }

        return ret.toString();
    }

    public void setupRecyclerView() {
        // Three columns, filled top to bottom.
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(layout);
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));

        // Without a buyerItem the grid starts empty until loadAreas or onAdd appends rows.
        if (this.buyerActivity.buyerItem != null) {
            items.addAll(this.buyerActivity.buyerItem.items);
            originalItems.addAll(this.buyerActivity.buyerItem.items);
        }
        adapter = new ApiClientBuyerList.AdapterSent(items);
        // Whenever this fires, whatever the checked flag, every other row sharing the item's city,
        // district and dong codes is unchecked. The clicked row is skipped by its index. Each
        // cleared row is redrawn with notifyItemChanged rather than a full refresh. Example: rows
        // 0 and 2 share all three codes; a callback for row 2 unchecks row 0.
        adapter.setOnCheckListener(
                new ApiClientBuyerList.AdapterSent.ItemCheckListener() {
                    @Override
                    public void onItemChecked(ApiClientBuyerList.AreaOption item, int position, boolean checked) {
                        // uncheck other entries for the same city, district and dong
                        for (int i = 0; i < items.size(); i++) {
                            ApiClientBuyerList.AreaOption alt = items.get(i);
                            if (i != position &&
                                    alt.cityCode.equals(item.cityCode) &&
                                    alt.districtCode.equals(item.districtCode) &&
                                    alt.dongCode.equals(item.dongCode)) {
                                alt.checked = false;
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
        );
        list.setAdapter(adapter);
    }

    /**
     * Stops without touching the list when handleInUseError returns false. Each entry of the Area
     * array becomes an unchecked option built from AreaCode and AreaName. The options are appended
     * after the existing rows rather than replacing them.
     */
    protected void loadAreas(final String content) {
        if (!this.handleInUseError(content)) {
            return;
        }
        echoConfig.parseJsonObject(content);
        // Any JSON error, such as a missing Area array or AreaCode key, is caught and printed; the
        // adapter is then not notified.
        try {
            JSONArray areas = echoConfig.json.getJSONArray("Area");
            for (int i = 0; i < areas.length(); i++) {
                JSONObject area = areas.getJSONObject(i);
                String code = area.getString("AreaCode");
                String name = area.getString("AreaName");
                ApiClientBuyerList.AreaOption areaOption = new ApiClientBuyerList.AreaOption(code, name);
                areaOption.checked = false;
                items.add(areaOption);
            }
            // One full refresh after the loop, since any number of rows may have been appended.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(FragClientBuyerLocation.LocationSetListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_location_sent, null);
    }


    /**
     * Shows FragSelectAddrClient, with search visible, in loFragAddr and pushes it on the back
     * stack. Both callbacks below pop it before acting on the chosen address.
     */
    @OnClick
    public void onAdd() {
        // Clears the previous pick, so selectedAddr only holds an address from this picker
        // session.
        selectedAddr = null;

        addrFragment = FragSelectAddrClient.createWithSelection(buyerActivity, null, true);
        addrFragment.searchVisible = true;
        addrFragment.setListener(
                new FragSelectAddrClient.SelectListener() {
                    @Override
                    public void onSelected(AddressInfo addr, String extra) {
                        // Closes the picker first so the grid is visible again when the new row
                        // appears.
                        buyerActivity.getSupportFragmentManager().popBackStack();
                        selectedAddr = addr;
                        selectedAddrCode = selectedAddr.code;

                        ApiSendEchoConfig.EchoArea area = new ApiSendEchoConfig.EchoArea("", selectedAddrCode, "", selectedAddr.getDisplayName());
                        area.name = selectedAddr.getFormattedAddress();
                        area.name = selectedAddr.getDisplayName();
                        // The new row takes the address code and formatted address and goes at the
                        // end. With three rows before, size becomes 4 and notifyItemInserted gets
                        // index 3.
                        items.add(new ApiClientBuyerList.AreaOption(addr.code, selectedAddr.getFormattedAddress()));
                        adapter.notifyItemInserted(items.size() - 1);
                    }

                    @Override
                    public void onAdd(AddressInfo addr) {
                        // Unlike onSelected, this records the address but appends no row, then
                        // refreshes the whole grid.
                        buyerActivity.getSupportFragmentManager().popBackStack();
                        selectedAddr = addr;
                        selectedAddrCode = selectedAddr.code;
                        adapter.notifyDataSetChanged();
                    }
                }
        );

        // Custom animations are set on the transaction before replace so they apply to this swap
        // and to its reversal when popped.
        FragmentTransaction ft = buyerActivity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(
                R.anim.enter_new,
                R.anim.enter_old,
                R.anim.exit_new,
                R.anim.exit_old
        );
        ft.replace(R.id.loFragAddr, addrFragment);
        // The back-stack entry is what lets popBackStack in the callbacks, or the back key, remove
        // the picker.
        ft.addToBackStack("");
        ft.commit();
    }

    @OnClick
    public void onSet() {
        // With no listener set, the tap does nothing.
        if (listener != null) {
            listener.onSelect(getCodes(), getNames(), getIds());
        }
    }

}
