/*
 * Shows area entries in a three-column grid, lets the user tick them or add more through an
 * address picker, and hands the ticked codes and names to a listener. loadItems builds the list
 * from the owning activity's configData and echoListItem, so owner must be set by newInstance or
 * found in onViewCreated before it runs. selectedItems is the one list shared by the adapter, the
 * click rule, onAdd and the two getters, and its checked flags are the selection. onSet reads
 * those flags and passes two comma-joined strings to the SelectionListener.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvEchoSendBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiApartList;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiSendEchoConfig;
import com.evbetia.estatepro.data.AddressInfo;
import com.evbetia.estatepro.fragment.FragSelectAddr;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class FragEchoBottomLocationSent extends Fragment {

    private FragSelectAddr addressFragment;
    /**
     * Every entry shown in the grid, ticked or not, in display order; the adapter is built on this
     * same list, so each change here needs a matching notify call.
     */
    private ArrayList<ApiSendEchoConfig.EchoArea> selectedItems = new ArrayList<>();
    /**
     * Entries from parseReAreaItems; loadItems ticks matching entries in selectedItems or appends
     * these entries ticked.
     */
    private ArrayList<ApiSendEchoConfig.EchoArea> savedItems = new ArrayList<>();
    /**
     * Code and address of the last pick made through onAdd; both are set in the picker callback.
     */
    private String addressText = "";
    private AddressInfo selectedAddress;
    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.textCount) public TextView textCount;
    private ApiSendEchoConfig.Adapter adapter;
    private SelectionListener selectionListener;
    /**
     * Activity that supplies configData, echoListItem and the fragment manager used by onAdd;
     * loadItems returns early while it is null.
     */
    private AcvEchoSendBase owner;

    /**
     * 선택 완료 콜백
     */
    public interface SelectionListener {
        /**
         * areaCodes is the getSelectedAddresses result and areaLocations the
         * getSelectedLocationCodes result, both comma-joined.
         */
        void onSelect(String areaCodes, String areaLocations);
    }


    /**
     * The owner is stored on the instance, not in the arguments Bundle. A fragment the system
     * recreates takes its owner from the host in onViewCreated.
     */
    public static FragEchoBottomLocationSent newInstance(AcvEchoSendBase activity) {
        FragEchoBottomLocationSent fragment = new FragEchoBottomLocationSent();
        fragment.owner = activity;
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadItems, which touches list and textCount.
        ButterKnife.bind(this, view);
        if (owner == null && getActivity() instanceof AcvEchoSendBase) {
            owner = (AcvEchoSendBase) getActivity();
        }
        loadItems();
    }

    /**
     * Joins the codes of entries whose checked flag is set, in list order. For example, codes
     * "11" and "22" selected give "11,22". Returns "" when nothing is selected.
     */
    public String getSelectedAddresses() {
        StringBuilder result = new StringBuilder();
        ArrayList<ApiSendEchoConfig.EchoArea> selectedList = new ArrayList<>();
        for (ApiSendEchoConfig.EchoArea item : selectedItems) {
            if (item.checked) {
                selectedList.add(item);
            }
        }
        for (int i = 0; i < selectedList.size(); i++) {
            ApiSendEchoConfig.EchoArea item = selectedList.get(i);
            result.append(i == 0 ? item.areaCode : ("," + item.areaCode));
        }
        return result.toString();
    }

    /**
     * Joins the name of each checked entry in list order, not its code; names A and B ticked give
     * "A,B", and none ticked gives "".
     */
    public String getSelectedLocationCodes() {
        StringBuilder result = new StringBuilder();
        ArrayList<ApiSendEchoConfig.EchoArea> selectedList = new ArrayList<>();

        for (ApiSendEchoConfig.EchoArea item : selectedItems) {
            if (item.checked) {
                selectedList.add(item);
            }
        }
        for (int i = 0; i < selectedList.size(); i++) {
            ApiSendEchoConfig.EchoArea item = selectedList.get(i);
            result.append(i == 0 ? item.name : ("," + item.name));
        }
        return result.toString();
    }

    public void loadItems() {
        // Layout setup runs before the owner check, so the grid is configured even when no entries
        // can be loaded.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));

        selectedItems.clear();
        // Without an owner there is no data, and the list is left with no adapter.
        if (owner == null)
            return;

        if (owner.configData != null)
            selectedItems.addAll(owner.configData.parseAreaItems());

        if (owner.configData != null) {
            // The count is taken before saved entries are merged, so it covers only the config
            // areas; 5 areas with maxLimit 10 show "5 / 10".
            textCount.setText(selectedItems.size() + " / " + owner.configData.maxLimit);

            savedItems.addAll(owner.configData.parseReAreaItems());
        }

        // Merges saved entries by areaCode: a saved code already present ticks every matching
        // entry, and an unknown one is appended ticked. For example, saved codes 11 and 99 over
        // areas 11 and 22 tick 11 and add 99 as a third entry.
        for (ApiSendEchoConfig.EchoArea aboutItem : savedItems) {

            boolean isExist = false;
            for (ApiSendEchoConfig.EchoArea area : selectedItems) {
                if (aboutItem.areaCode.equals(area.areaCode)) {
                    area.checked = true;
                    isExist = true;
                }
            }

            if (!isExist) {
                aboutItem.checked = true;
                selectedItems.add(aboutItem);
            }
        }


        // Codes of the current echo list item tick matching entries too; codes with no matching
        // entry are ignored, not appended.
        if (owner.echoListItem != null) {
            for (String addr : owner.echoListItem.areaCodes) {
                for (ApiSendEchoConfig.EchoArea area : selectedItems) {
                    if (area.areaCode.equals(addr))
                        area.checked = true;
                }
            }
        }

        adapter = new ApiSendEchoConfig.Adapter(selectedItems);
        adapter.setItemClickListener(new ApiSendEchoConfig.Adapter.EchoItemClickListener() {
            // pos is compared with selectedItems indices, so it must be the clicked entry's
            // adapter position; this callback changes only other entries, never the clicked one.
            @Override
            public void onItemClick(ApiSendEchoConfig.EchoArea item, int pos, boolean sentItem) {
                // Deselect other entries of the same area so parent and sub areas are not both chosen
                if (App.isEmptyOrZero(item.blockCode)) {
                    // Branch for an item without a block code: every other entry with equal region,
                    // district and town codes, parent or sub area, is cleared.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        ApiSendEchoConfig.EchoArea old = selectedItems.get(i);
                        if (i != pos) {
                            // An entry with a null code part throws here and is skipped
                            // unchanged.
                            try {
                                if (old.regionCode.equals(item.regionCode) &&
                                        old.districtCode.equals(item.districtCode) &&
                                        old.townCode.equals(item.townCode)) {
                                    old.checked = false;
                                    // Each cleared entry is redrawn on its own instead of
                                    // refreshing the whole grid.
                                    adapter.notifyItemChanged(i);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    // Branch for an item with a block code: only parent entries (same region, district
                    // and town codes, empty block code) are cleared. Sibling sub areas stay selected.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        ApiSendEchoConfig.EchoArea old = selectedItems.get(i);

                        if (i != pos) {
                            // The blank checks keep entries with no region or district from
                            // matching. For example, clicking an entry 11/22/33 with block 5
                            // unticks an entry 11/22/33 whose block is empty.
                            if (App.isNotBlankOrZero(old.regionCode) &&
                                    App.isNotBlankOrZero(old.districtCode) &&
                                    old.regionCode.equals(item.regionCode) &&
                                    old.districtCode.equals(item.districtCode) &&
                                    old.townCode.equals(item.townCode) &&
                                    App.isEmptyOrZero(old.blockCode)
                            ) {
                                old.checked = false;
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        });
        list.setAdapter(adapter);
    }


    public void setSelectionListener(SelectionListener l) {
        this.selectionListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_location_sent, null);
    }

    @OnClick(R.id.btnAdd) public void onAdd() {
        selectedAddress = null;
        addressFragment =FragSelectAddr.fromAddrSelection(owner,null);
        addressFragment.setListener(new FragSelectAddr.SelectListener() {
            @Override
            public void onAddrSelected(@org.jetbrains.annotations.Nullable AddressInfo address) {
                // Pops the picker that addToBackStack pushed below before the new entry is added.
                owner.getSupportFragmentManager().popBackStack();

                selectedAddress = address;
                addressText = selectedAddress.code;
                // The picked address code goes in the second constructor slot; the display name is
                // also written to name, which getSelectedLocationCodes joins.
                ApiSendEchoConfig.EchoArea item =   new ApiSendEchoConfig.EchoArea(
                        "",
                        addressText,
                        "",
                        selectedAddress.getDisplayName()
                );
                item.name = selectedAddress.getDisplayName();
                selectedItems.add(item);
                // The new entry is last, so only its position is announced to the adapter.
                adapter.notifyItemInserted(selectedItems.size() - 1);

            }

            // Apartment picks and fallback results are ignored by this fragment.
            @Override
            public void onApartSelected(@NonNull ApiApartList.OptionItem apartItem, @NotNull AddressInfo addressInfo, @NotNull ArrayList<ApiApartList.OptionItem> apartItemArrayList, int i) {

            }

            @Override
            public void onAddrFallback(@org.jetbrains.annotations.Nullable AddressInfo address) {

            }
        });


        FragmentTransaction transaction = owner.getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, for entering and exiting, then the reverse pair used
        // when the back stack is popped.
        transaction.setCustomAnimations(R.anim.enter_new,R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        // Replaces whatever is in the owner's loFragAddr container; the back-stack entry lets
        // popBackStack in the callback restore it.
        transaction.replace(R.id.loFragAddr, addressFragment);
        transaction.addToBackStack("");
        transaction.commit();
    }


    @OnClick(R.id.btnSet) public void onSet() {
        // With no listener set, tapping the set button does nothing.
        if (selectionListener != null) {
            selectionListener.onSelect(
                    getSelectedAddresses(),
                    getSelectedLocationCodes()
            );
        }
    }

}
