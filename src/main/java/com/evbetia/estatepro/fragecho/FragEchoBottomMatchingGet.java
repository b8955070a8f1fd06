/*
 * Shows a paged list of the owner's own offers from the matching endpoint, with the request built
 * by toReceiveJson. onViewCreated binds the list, sets up the adapter and scroll paging, then
 * requests page 1. logResponse routes page 1 to showFirstPage and later pages to appendPage. Each
 * response is parsed only when handleInUseError returns true. ownerId and detailActivity come only
 * from newInstance, not from arguments.
 */
package com.evbetia.estatepro.fragecho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.AcvOfferMineDetail;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiOfferMineList;
import com.evbetia.estatepro.fragment.FragBase;

import java.util.ArrayList;

public class FragEchoBottomMatchingGet extends FragBase {

    private ArrayList<ApiOfferMineList.OfferItem> items = new ArrayList<>();
    private ApiOfferMineList.Adapter adapter;
    private int ownerId;
    @BindView(R.id.list) public RecyclerView list;
    private ApiOfferMineList request = new ApiOfferMineList();
    private int page = 1;
    private int totalPages;
    private AcvBase detailActivity;
    /**
     * Set while a next-page request is pending; appendPage clears it on either outcome.
     */
    private boolean loading = false;

    public static FragEchoBottomMatchingGet newInstance(AcvBase activity, int ownerId) {
        FragEchoBottomMatchingGet fragment = new FragEchoBottomMatchingGet();
        fragment.ownerId = ownerId;
        fragment.detailActivity = activity;
        return fragment;
    }


    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The spacing decoration takes detailActivity, so newInstance must have supplied it before
        // the view is created.
        list.addItemDecoration(new ApiOfferMineList.Adapter.SpacingDecoration(detailActivity));

        list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // first holds the count of attached child views and last the first visible
                // position; with 40 items, 10 children and position 25 at the top, 35 >= 30
                // triggers page 2 when totalPages is at least 2.
                int first = recyclerView.getLayoutManager().getChildCount();
                int total = recyclerView.getLayoutManager().getItemCount();
                int last = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Load the next page when close to the end of the list
                if (first + last >= total - 10 &&
                        last >= 0 && total >= 20 && page < totalPages)
                {
                    if (!loading)
                    {
                        // Lists of fewer than 20 items never page. page is raised before
                        // requestPage so the new number is sent.
                        page++;
                        requestPage();
                        loading = true;
                    }
                }
            }
        });

        adapter = new ApiOfferMineList.Adapter(detailActivity,items);
        adapter.setListener(new ApiOfferMineList.Adapter.OnOfferActionListener() {
            @Override
            public void onNaverLinkClick(String item) {

            }

            @Override
            public void onItemClick(ApiOfferMineList.OfferItem item, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM",item);
                bundle.putString("ADDR",item.address);
                bundle.putInt("POS",position);
                // The item's pkId is passed separately, along with the item, its address and its
                // position.
                bundle.putInt("PK_ID",item.pkId);
                detailActivity.startActivityForResultWithBundle(AcvOfferMineDetail.class, 8, bundle);
            }

            @Override
            public void onStarClick(ApiOfferMineList.OfferItem item, int position) {

            }
        });

        list.setAdapter(adapter);
    }

    private void showFirstPage(String data) {
        // When handleInUseError returns false, the current items and totalPages are left as they
        // were.
        if (handleInUseError(data)) {
            request.parse(data);
            totalPages = request.getTotalPage();
            items.clear();
            items.addAll(request.parseAreaItems());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A rejected response takes page back, so the next scroll asks for the same page again.
     */
    private void appendPage(String data) {
        if (handleInUseError(data)) {
            request.parse(data);
            int old = items.size();
            items.addAll(request.parseAreaItems());
            // The inserted count is read with a second parseAreaItems call over the same parsed
            // data.
            adapter.notifyItemRangeInserted(old, request.parseAreaItems().size());
        } else {
            page--;
        }
        // Cleared on success and failure alike, so the next scroll can retry.
        loading = false;
    }


    private void requestPage() {
        request.pkId = ownerId;
        // Only pkId is set on the shared request; the page goes into toReceiveJson.
        postRequest("/Echo/appEchoMatching.php", request.toReceiveJson(page));
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupList();
        requestPage();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, because the fragment manager adds the
        // view itself.
        return inflater.inflate(R.layout.frag_echo_bottom_matching, container, false);
    }


    @Override
    protected void logResponse(String data, String tag) {
        super.logResponse(data, tag);
        // Only the matching path is handled; page decides whether the response replaces or extends
        // the list.
        switch (tag) {
            case "/Echo/appEchoMatching.php":
                if (page == 1) {
                    showFirstPage(data);
                } else {
                    appendPage(data);
                }
                break;
        }
    }
}
