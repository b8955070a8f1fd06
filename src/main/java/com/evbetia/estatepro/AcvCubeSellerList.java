/*
 * Shows a paged list of cube sellers and loads more pages as the user scrolls. loadPage posts the
 * current page number with the main ID, encoded by PayloadEncoder, and its callback either
 * replaces the list (page 1) or appends to it. The scroll listener advances page and calls
 * loadPage. loadingMore keeps a single scroll-triggered request pending at a time, and totalPages,
 * set from each response, stops paging at the last page. The list, adapter and parser are fields
 * shared by the request callback and the scroll listener.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.data.CubeSellerApi;
import com.evbetia.estatepro.util.DebugLog;
import com.evbetia.estatepro.util.PayloadEncoder;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AcvCubeSellerList extends AcvBase {
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    private final ArrayList<CubeSellerApi.CubeSeller> items = new ArrayList<>();
    private final CubeSellerApi.CubeSellerAdapter adapter = new CubeSellerApi.CubeSellerAdapter(items);
    private final CubeSellerApi listModel = new CubeSellerApi();
    private int page = 1;
    /**
     * Set once the scroll listener has sent a page request and cleared when that page is appended,
     * so no second page request starts while one is pending.
     */
    private boolean loadingMore;

    private void loadPage()
    {
        try {
            // The body carries the seller filter (IsSelling 1) and page, which the caller must set
            // before calling this method.
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("IsSelling", 1);
            params.put("PageNum", page);

            DebugLog.logDebug("Tag", "param " + params);

            // Decodes and parses the response, then stores the total page count in totalPages, which
            // caps further paging.
            com.androidquery.callback.AjaxCallback req = new com.androidquery.callback.AjaxCallback<String>() {
                @Override
                public void callback(String url, String objects, AjaxStatus status) {
                    super.callback(url, objects, status);

                    listModel.parseJsonObject(PayloadEncoder.decode(objects));

                    AcvCubeSellerList.this.totalPages = listModel.getTotalPage();

                    final int startPos;
                    // Page 1 is the first load, so it replaces any rows and scrolls back to the
                    // top; every later page is appended.
                    if (getPage() == 1) {
                        getItems().clear();
                        getItems().addAll(listModel.parseSellers());
                        getAdapter().notifyDataSetChanged();
                        ((RecyclerView) findCachedView(R.id.list)).scrollToPosition(0);
                    } else {
                        // The inserted range starts at the old size: 20 rows plus a 20-item page
                        // notifies positions 20 to 39, so existing rows are not rebound.
                        startPos = getItems().size();
                        getItems().addAll(listModel.parseSellers());
                        getAdapter().notifyItemRangeInserted(startPos, listModel.parseSellers().size());
                        // Cleared only on the append path, which is the path the scroll listener
                        // triggers.
                        loadingMore = false;
                    }
                }
            };

            req.method(AQuery.METHOD_POST);
            req.url("https://api.server.example/qruser/QrSList.php");
            req.type(String.class);
            req.timeout(15000);
            // The whole JSON body is sent encoded inside a single form parameter.
            req.param("%entity", PayloadEncoder.encode(params.toString()));
            apiClient.ajax(req);
        } catch (Throwable e) {
            // The helper is declared to return RuntimeException so this line can be a throw, and
            // the compiler sees the method end here.
            throw rethrowUnchecked(e);
        }
    }

    public View findCachedView(int id)
    {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result from findViewById is stored too, but get then returns null, so the lookup
        // is repeated on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final CubeSellerApi.CubeSellerAdapter getAdapter()
    {
        return this.adapter;
    }

    public final ArrayList<CubeSellerApi.CubeSeller> getItems()
    {
        return this.items;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable passes through
        // unchanged and callers need no throws clause.
        throw (T) thrown;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acv_cube_seller_list);

        ((RecyclerView) this.findCachedView(R.id.list)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) this.findCachedView(R.id.list)).setAdapter(this.adapter);
        // apiClient is created here because loadPage, called further down, sends its request
        // through it.
        this.apiClient = new com.androidquery.AQuery(this);

        this.adapter.setListener(new CubeSellerApi.CubeSellerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CubeSellerApi.CubeSeller item) {
                Bundle bundle = new Bundle();
                // The tapped seller is handed to the detail screen under the key ITEM.
                bundle.putSerializable("ITEM", item);

                AcvCubeSellerList.this.startActivityWithBundleAnim(AcvCubeSellerDetail.class, bundle);
            }
        });

        // Load the next page when the list is scrolled near its end
        ((RecyclerView) this.findCachedView(R.id.list)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();

                int totalItemCount = recyclerView.getLayoutManager().getItemCount();

                int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: with 20 rows loaded, 5 visible and the first visible at 6, 5 + 6 = 11
                // >= 20 - 10, so the next page loads if page < totalPages and no request is
                // pending.
                if (visibleItemCount + pastVisibleItems >= totalItemCount - 10) {
                    // A first visible position of -1 means nothing is shown, and lists under 20
                    // rows never ask for more.
                    if (pastVisibleItems >= 0) {
                        if (totalItemCount >= 20) {
                            if (getPage() < totalPages) {
                                if (!loadingMore) {
                                    // page is advanced before loadPage because loadPage sends the
                                    // field's current value.
                                    setPage(getPage() + 1);
                                    getPage();
                                    loadPage();
                                    loadingMore = true;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });

        this.loadPage();
        TextView sellerButton = (TextView) this.findCachedView(R.id.btnSellerList);
        // This screen is the seller list, so its own tab button is disabled, while the buyer
        // button opens the buyer list and closes this screen.
        sellerButton.setEnabled(false);
        ((TextView) this.findCachedView(R.id.btnBuyerList)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AcvCubeSellerList.this.startActivityWithAnim(AcvCubeBuyerList.class);
                AcvCubeSellerList.this.finish();
            }
        });
    }

    public final int getPage()
    {
        return this.page;
    }

    public final void setPage(int page)
    {
        this.page = page;
    }

    @Override
    protected void onResume() {
        // Passing 0, 0 shows no transition animation when the screen resumes.
        overridePendingTransition(0, 0);
        super.onResume();
    }
}
