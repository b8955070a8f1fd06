/*
 * Shows the location strings of the host AcvEchoDetailGet's current item as a three-column
 * staggered grid. The list is built in onViewCreated from detailActivity.item.locations. A null
 * activity, item or locations list leaves the grid empty. detailActivity is set only by
 * newInstance, so a recreated instance shows no entries.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvEchoDetailGet;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiEchoListGot;
import com.evbetia.estatepro.listitem.ItemEchoGetLocation;

import java.util.ArrayList;

public class FragEchoBottomLocationGet extends Fragment {
    private AcvEchoDetailGet detailActivity;

    public static FragEchoBottomLocationGet newInstance(AcvEchoDetailGet a) {
        FragEchoBottomLocationGet b = new FragEchoBottomLocationGet();
        b.detailActivity = a;
        return b;
    }

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * The adapter wraps the items list before it is filled, so one notifyDataSetChanged at the end
     * shows everything added.
     */
    private void setupList() {
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Reuses the spacing decoration from the calendar grid adapter.
        list.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(getActivity()));

        adapter = new ItemEchoGetLocation.Adapter(items);
        list.setAdapter(adapter);

        // items is a field that outlives the view, so clearing it keeps a recreated view from
        // repeating entries.
        items.clear();

        if (null != detailActivity) {
            ApiEchoListGot.EchoDetailData d = detailActivity.item;

            if (null != d) {
                if (null != d.locations) {
                    for (String s:d.locations) {
                        items.add(new ItemEchoGetLocation(s));
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_matching, null);
    }

    /**
     * Owned by the fragment and shared with the adapter, which reads from the same list.
     */
    private ArrayList<ItemEchoGetLocation> items = new ArrayList<>();
    private ItemEchoGetLocation.Adapter adapter;
}
