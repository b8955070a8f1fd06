/*
 * Shows a paged list of buyers fetched from the server and loads further pages as the user
 * scrolls. fetchBuyers posts the main id and current page encoded with PayloadEncoder. Its
 * callback decodes the response into buyerStore and updates totalPages. It then either replaces
 * the list (page 1) or appends to it and notifies the adapter of the inserted range. The scroll
 * listener advances pageNum and sets the loading flag before each further request, and the append
 * branch clears the flag again. Tapping an item opens its detail screen, and the seller tab
 * switches to the seller list.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.data.BuyerListData;
import com.evbetia.estatepro.util.PayloadEncoder;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AcvCubeBuyerList extends AcvBase {

  private HashMap viewCache;

  /**
   * One-based page index sent as PageNum; only the scroll listener advances it.
   */
  private int pageNum = 1;
  /**
   * True while a next-page request is in flight, which blocks duplicate requests from repeated
   * scroll events. It is cleared only when a page after the first arrives.
   */
  private boolean loading;
  /**
   * Backing list shared with buyerAdapter; every change is followed by a notify call so the
   * RecyclerView stays consistent.
   */
  private final ArrayList<BuyerListData.BuyerItem> buyers = new ArrayList<>();
  private final BuyerListData.BuyerAdapter buyerAdapter = new BuyerListData.BuyerAdapter(buyers);
  private final BuyerListData buyerStore = new BuyerListData();

  private final void fetchBuyers() {
    try {
      JSONObject params = new JSONObject();
      params.put("MainID", getMainId());
      params.put("PageNum", pageNum);
      Log.d("Tag", "buyerlist param " + params);
      com.androidquery.callback.AjaxCallback<String> request =
          new com.androidquery.callback.AjaxCallback<String>() {
            @Override
            public void callback(String url, String objects, AjaxStatus status) {
              super.callback(url, objects, status);
              // The response is decoded with the same encoder used for the request before it is
              // parsed.
              buyerStore.parseJsonObject(PayloadEncoder.decode(objects));
              // Refreshed on every response so the scroll check compares against the latest page
              // count.
              totalPages = buyerStore.getTotalPage();
              // Page 1 replaces everything and returns to the top; later pages append below the
              // existing rows.
              if (pageNum == 1) {
                buyers.clear();
                buyers.addAll(buyerStore.parseBuyers());
                buyerAdapter.notifyDataSetChanged();
                ((RecyclerView) findCachedView(R.id.list)).scrollToPosition(0);
              } else {
                int count = buyers.size();
                buyers.addAll(buyerStore.parseBuyers());
                // The inserted range starts at the old size. Its length comes from a second
                // parseBuyers call on the same stored response, so it should match the items just
                // added.
                buyerAdapter.notifyItemRangeInserted(count, buyerStore.parseBuyers().size());
                loading = false;
              }
            }
          };
      request.method(AQuery.METHOD_POST);
      request.url("https://api.example//qruser/QrQList.php");
      request.type(String.class);
      request.timeout(15000);
      // The whole request body travels as one encoded form parameter named "%entity".
      request.param("%entity", PayloadEncoder.encode(params.toString()));
      apiClient.ajax(request);
    } catch (Throwable thrown) {
      // Checked exceptions such as JSONException propagate unwrapped; the throw keyword only
      // satisfies the compiler.
      throw rethrow(thrown);
    }
  }

  public View findCachedView(int i) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<>();
    View view = (View)this.viewCache.get(Integer.valueOf(i));
    if (null == view) {
      view = findViewById(i);
      this.viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This screen uses the seller-list layout, which holds both tab buttons and the list.
    setContentView(R.layout.acv_cube_seller_list);
    // apiClient must exist before fetchBuyers runs at the end of onCreate.
    this.apiClient = new com.androidquery.AQuery(this);

    RecyclerView listView = (RecyclerView) findCachedView(R.id.list);
    listView.setLayoutManager(new LinearLayoutManager(this));

    listView = (RecyclerView) findCachedView(R.id.list);
    listView.setAdapter(buyerAdapter);

    buyerAdapter.setListener(new BuyerListData.BuyerAdapter.ItemClickListener() {
          @Override
          public void onItemClick(BuyerListData.BuyerItem item) {
            Bundle extras = new Bundle();
            // The clicked item is handed to the detail screen as a Serializable extra under
            // "ITEM".
            extras.putSerializable("ITEM", item);
            startActivityWithBundleAnim(AcvCubeBuyerDetail.class, extras);
          }
        });

    listView = (RecyclerView) findCachedView(R.id.list);
    listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
              super.onScrolled(rv, dx, dy);
              RecyclerView.LayoutManager lm = rv.getLayoutManager();
              // The number of rows currently laid out, not the size of the data set.
              int visibleCount = lm.getChildCount();
              lm = rv.getLayoutManager();
              int count = lm.getItemCount();
              LinearLayoutManager linearLm = (LinearLayoutManager) rv.getLayoutManager();
              // Example: with 10 visible, 40 items and lastVisible 20, 10 + 20 >= 30 requests the
              // next page. Lists under 20 items never page, and paging stops once pageNum reaches
              // totalPages.
              int lastVisible = linearLm.findFirstVisibleItemPosition();
              // load the next page when the list is scrolled near its end
              if (visibleCount + lastVisible >= count - 10
                      && lastVisible >= 0
                      && count >= 20
                      && pageNum < totalPages
                      && !isLoading()) {
                // The page number is advanced before the fetch so the request asks for the next
                // page. The flag is set right after, because the callback only arrives later.
                pageNum += 1;
                getPageNum();
                fetchBuyers();
                setLoading(true);
              }
            }
          });

    fetchBuyers();

    // The buyer tab is disabled to mark it as the current screen.
    TextView textView = (TextView) findCachedView(R.id.btnBuyerList);
      textView.setEnabled(false);

    ((TextView) findCachedView(R.id.btnSellerList)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
              startActivityWithAnim(AcvCubeSellerList.class);
              // This screen finishes after opening the seller list, so switching tabs does not
              // stack screens.
              finish();
          }
        });
  }

  @Override
  protected void onResume() {
    // Disables the transition animation, so switching between the buyer and seller tabs looks
    // instant.
    overridePendingTransition(0, 0);
    super.onResume();
  }

  public final BuyerListData.BuyerAdapter getBuyerAdapter() {
    return buyerAdapter;
  }

  public final BuyerListData getBuyerStore() {
    return buyerStore;
  }

  public final int getPageNum() {
    return pageNum;
  }
    public final void setPageNum(int pageNum) {
      this.pageNum = pageNum;
    }

  public final ArrayList<BuyerListData.BuyerItem> getBuyers() {
    return buyers;
  }
    protected final boolean isLoading() {
      return this.loading;
    }

    protected final void setLoading(boolean loading) {
      this.loading = loading;
    }

  // rethrows checked exceptions (such as JSONException) without wrapping them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at runtime and T is inferred as an unchecked type at the call site, so
    // the original throwable is thrown without a throws clause.
    throw (T) thrown;
  }
}
