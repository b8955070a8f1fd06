/*
 * Shows a paged list of offers matched for ownerId, fetched from the matching endpoint with
 * sendType "Send". onViewCreated binds the view, restores ownerId and the activity, builds the
 * list and asks for page 1. logResponse hands page 1 to showFirstPage, which replaces the items,
 * and later pages to appendPage, which adds to them. The scroll listener raises page and requests
 * more, while loading blocks repeat requests. Tapping an offer opens its detail screen through the
 * activity.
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
import com.evbetia.estatepro.AcvOfferPublicDetail;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiOfferPublicList;
import com.evbetia.estatepro.fragment.FragBase;

import java.util.ArrayList;

public class FragEchoBottomMatching extends FragBase {

    private ArrayList<ApiOfferPublicList.OfferItem> items = new ArrayList<>();
    private ApiOfferPublicList.Adapter adapter;
    /**
     * Sent as pkId on every request; also kept in the arguments.
     */
    private int ownerId;

    @BindView(R.id.list) public RecyclerView list;
    private ApiOfferPublicList request = new ApiOfferPublicList();
    /**
     * Page last requested; starts at 1, and in logResponse it decides whether a response replaces
     * or extends the list.
     */
    private int page = 1;
    /**
     * Total page count from the first response; it stays 0 until that arrives, so no further page
     * is requested before then.
     */
    private int totalPages;
    private String type = "Send";
    private AcvBase sendActivity;
    /**
     * True from a next-page request until appendPage handles its answer.
     */
    private boolean loading = false;

    /**
     * ownerId is also kept in arguments and the activity is taken from the host, so a recreated
     * fragment restores them.
     */
    public static FragEchoBottomMatching newInstance(AcvBase activity, int ownerId) {

        FragEchoBottomMatching fragment = new FragEchoBottomMatching();
        Bundle args = new Bundle();
        args.putInt("ownerId", ownerId);
        fragment.setArguments(args);
        fragment.ownerId = ownerId;
        fragment.sendActivity = activity;
        return fragment;
    }


    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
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
                // position; with 30 items, 8 children and position 13 at the top, 8 + 13 = 21 >=
                // 20 triggers the next page.
                int first = recyclerView.getLayoutManager().getChildCount();
                int total = recyclerView.getLayoutManager().getItemCount();
                int last = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Load the next page when close to the end of the list
                if (first + last >= total - 10 &&
                        last >= 0 && total >= 20 && page < totalPages)
                {
                    // Lists of fewer than 20 items never load more. page is raised before
                    // requestPage so the new number is sent.
                    if (!loading)
                    {
                        page++;
                        requestPage();
                        loading = true;
                    }
                }
            }
        });

        adapter = new ApiOfferPublicList.Adapter(sendActivity,items);
        adapter.setListener(new ApiOfferPublicList.Adapter.OfferPublicItemListener() {
            @Override
            public void onFavoriteClick(ApiOfferPublicList.OfferItem item, int position) {
            }

            @Override
            public void onItemClick(ApiOfferPublicList.OfferItem item, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the whole item, its address and its list position.
                bundle.putSerializable("ITEM",item);
                bundle.putString("ADDR",item.address);
                bundle.putInt("POS",position);
                sendActivity.startActivityForResultWithBundle(AcvOfferPublicDetail.class, 17, bundle);
            }
        });


        list.setAdapter(adapter);
    }

    private void showFirstPage(String data) {
        // The first page is parsed without a return-value check; its total page count gates the
        // scroll loads.
        request.parseJsonObject(data);
        totalPages = request.getTotalPage();
        items.clear();
        items.addAll(request.parseOffers());
        adapter.notifyDataSetChanged();
    }

    /**
     * The inserted count comes from a second parseOffers call on the same parsed data. A failed
     * answer takes page back, so the next scroll asks for the same page again.
     */
    private void appendPage(String data) {
        if (getReturnValue(data) != 1) {
            page--;
            loading = false;
            return;
        }
        request.parseJsonObject(data);
        int old = items.size();
        items.addAll(request.parseOffers());
        adapter.notifyItemRangeInserted(old, request.parseOffers().size());
        loading = false;
    }


    private void requestPage() {
        // ownerId and type are set on the shared request each time, then the page number goes into
        // the params.
        request.pkId = ownerId;
        request.sendType = type;
        postRequest("/Echo/appEchoMatching.php", request.buildPageParams(page));
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The argument wins over the field; the field serves only as the default when the key
            // is absent.
            ownerId = getArguments().getInt("ownerId", ownerId);
        }
        if (sendActivity == null) {
            // A recreated fragment takes its activity from the host, which must be an AcvBase.
            sendActivity = (AcvBase) getActivity();
        }
        setupList();
        requestPage();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_echo_bottom_matching, null);
    }


    @Override
    protected void logResponse(String data, String tag) {
        super.logResponse(data, tag);
        // Only responses tagged with the matching path are handled; page 1 replaces the list, and
        // any later page appends.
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
