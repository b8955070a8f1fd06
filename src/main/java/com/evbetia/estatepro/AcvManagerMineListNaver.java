/*
 * Shows the user's listings in a paged, filterable list and lets them mark the checked ones with a
 * single request. Three cascading spinners (sido, gugun, dong) are filled from POST requests. Each
 * selection clears the lower levels, then reloads the next level and the list. The deal, type and
 * search controls set filter fields that loadArticles reads when it builds its query. Any filter
 * change resets page to 1, so the callback replaces the list rather than appending to it.
 * Scrolling near the end requests the next page, and a sequence number discards replies from
 * superseded article requests. The apply button joins the checked IDs and sends them, and a 200
 * reply closes the screen with RESULT_OK.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.data.ArticleListResponse;
import com.evbetia.estatepro.data.EstateApp;
import com.evbetia.estatepro.data.OptionList;
import com.evbetia.estatepro.listitem.MineListAdapter;
import com.evbetia.estatepro.listitem.ListItemDetail;
import com.evbetia.estatepro.listitem.NaverListAdapter;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.widget.SpinnerCustom;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class AcvManagerMineListNaver extends BaseActivity {
    /**
     * True from the moment a scroll-triggered page request is sent until its callback runs. The
     * scroll listener checks it so repeated scroll events do not request the same page twice.
     */
    private boolean loading;
    /**
     * Incremented by each loadArticles call. A callback whose captured value no longer matches
     * this field belongs to an older request and is ignored.
     */
    private int articleRequestSeq;
    /**
     * Created lazily by findCachedView, with boxed view ids as keys.
     */
    private HashMap viewCache;
    public NaverListAdapter adapter;

    /**
     * This same list instance is handed to the adapter in onCreate, so the response callback
     * changes it in place and then notifies the adapter. Replacing the reference would detach it
     * from the list view.
     */
    private final ArrayList<ListItemDetail> items = new ArrayList<ListItemDetail>();
    /**
     * Reused across requests. After each parse it supplies the page the server reports and the
     * total page count that the scroll listener compares against.
     */
    private final ArticleListResponse paging = new ArticleListResponse();
    /**
     * Page number sent with each article request. A value of 1 also tells the callback to clear
     * the list first.
     */
    private int page = 1;
    /**
     * Region codes chosen in the three spinners. An empty string means nothing is chosen at that
     * level, and it is sent as it is.
     */
    private String sido = "";
    private String gugun = "";
    private String dong = "";
    private final OptionList sidoList = new OptionList();
    private final OptionList gugunList = new OptionList();
    private final OptionList dongList = new OptionList();
    /**
     * An empty string means the first, catch-all spinner entry is selected, so no filter applies.
     */
    private String tradeClass = "";
    private String articleType = "";
    /**
     * Server field name for the free-text search, kept in step with the search spinner by index.
     * Building matches the spinner's first entry.
     */
    private String searchField = "Building";


    /**
     * These static accessors give the anonymous listeners and callbacks below a way to read and
     * write the private fields.
     */
    public static final OptionList getDongList ( final AcvManagerMineListNaver activity ) {
        return activity.dongList;
    }

    public static final OptionList getGugunList ( final AcvManagerMineListNaver activity ) {
        return activity.gugunList;
    }

    public static final OptionList getSidoList ( final AcvManagerMineListNaver activity ) {
        return activity.sidoList;
    }

    public static final void setArticleType ( final AcvManagerMineListNaver activity , final String value ) {
        activity.articleType = value;
    }

    public static final void setDong ( final AcvManagerMineListNaver activity , final String value ) {
        activity.dong = value;
    }

    public static final void setGugun ( final AcvManagerMineListNaver activity , final String value ) {
        activity.gugun = value;
    }

    public static final void setSido ( final AcvManagerMineListNaver activity , final String value ) {
        activity.sido = value;
    }

    public static final void setTradeClass ( final AcvManagerMineListNaver activity , final String value ) {
        activity.tradeClass = value;
    }

    public static final void setSearchField ( final AcvManagerMineListNaver activity , final String value ) {
        activity.searchField = value;
    }

    public final boolean getLoading ( ) {
        return this.loading;
    }

    /**
     * Requests the dong options for the current sido and gugun and fills the dong spinner when the
     * reply arrives. It reads both fields at call time, so callers must set them first. A null
     * reply leaves the spinner as it was.
     */
    public final void loadDong ( ) {
        try {
            JSONObject param = new JSONObject();
            param.put("SiDo", this.sido);
            param.put("GuGun", this.gugun);
            Log.d("Tag", new StringBuilder().append("param gugun ").append(param.toString()).toString());
            AjaxCallback<String> request = new AjaxCallback<String>() {
                @Override
                public void callback(final String url, final String items, final AjaxStatus status) {
                    super.callback(url, items, status);
                    if(items == null) {
                        return;
                    }
                    // The raw reply and a header label are handed to the option list, whose texts
                    // then become the spinner's entries.
                    AcvManagerMineListNaver.getDongList(AcvManagerMineListNaver.this).load(items, "법정동");
                    ((SpinnerCustom) AcvManagerMineListNaver.this.findCachedView(R.id.spinnerDong)).setData(AcvManagerMineListNaver.getDongList(AcvManagerMineListNaver.this).getTexts());
                }
            };
            request.method(AQuery.METHOD_POST);
            // The host plus a path supplied by the app-wide companion object.
            request.url(new StringBuilder().append("https://server.example").append(EstateApp.companion.getBdongUrl()).toString());
            request.type(String.class);
            // The timeout is in milliseconds, so 15000 gives 15 seconds.
            request.timeout(15000);
            // The JSON body goes through PayloadEncoder and is sent as the raw request entity.
            request.param("%entity", PayloadEncoder.encode(param.toString()));
            com.androidquery.AbstractAQuery queue = this.getRequestQueue();
            queue.ajax(request);
        } catch (Throwable thrown) {
            // JSONObject.put declares JSONException, and sneakyThrow rethrows it unchecked. The
            // throw keyword tells the compiler this path never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same flow as loadDong one level up: it sends only the sido code and fills the gugun spinner.
     */
    public final void loadGugun ( ) {
        try {
            JSONObject param = new JSONObject();
            param.put("SiDo", this.sido);
            Log.d("Tag", new StringBuilder().append("param gugun ").append(param.toString()).toString());
            AjaxCallback<String> request = new AjaxCallback<String>() {
                @Override
                public void callback(final String url, final String items, final AjaxStatus status) {
                    super.callback(url, items, status);
                    if(items == null) {
                        return;
                    }
                    AcvManagerMineListNaver.getGugunList(AcvManagerMineListNaver.this).load(items, "구/군");
                    ((SpinnerCustom) AcvManagerMineListNaver.this.findCachedView(R.id.spinnerGugun)).setData(AcvManagerMineListNaver.getGugunList(AcvManagerMineListNaver.this).getTexts());
                }
            };
            request.method(AQuery.METHOD_POST);
            request.url(new StringBuilder().append("https://server.example").append(EstateApp.companion.getGugunUrl()).toString());
            request.type(String.class);
            request.timeout(15000);
            request.param("%entity", PayloadEncoder.encode(param.toString()));
            com.androidquery.AbstractAQuery queue = this.getRequestQueue();
            queue.ajax(request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the article query from every current filter, the search box text and the page number,
     * then posts it. Callers set page first: page 1 replaces the list and a higher page appends to
     * it.
     */
    public final void loadArticles ( ) {
        try {
            JSONObject param = new JSONObject();
            param.put("Phone", AppPrefs.INSTANCE.getPhone(this));
            param.put("IsNaver", "Y");
            param.put("Page", this.page);
            param.put("TradeClass", this.tradeClass);
            param.put("ArticleType", this.articleType);
            param.put("SearchF", this.searchField);
            param.put("SearchV", ((EditText)this.findCachedView(R.id.etSearch)).getText().toString());
            // The three region codes are joined into one value. With only sido chosen, gugun and
            // dong add nothing because they are empty strings.
            param.put("Ucode", new StringBuilder().append(this.sido).append(this.gugun).append(this.dong).toString());
            Log.d("Tag", new StringBuilder().append("getarticle param ").append(param).toString());
            // The pre-increment gives the first request the value 1, and the callback compares
            // against this captured copy.
            final int requestSeq = ++this.articleRequestSeq;
            AjaxCallback<String> request = new AjaxCallback<String>() {
                @Override
                public void callback(final String url, final String items, final AjaxStatus status) {
                    super.callback(url, items, status);
                    // Example: a filter change sends request 5 while request 4 is still pending.
                    // When 4 answers, 4 != 5 and its rows are dropped, so the list never shows
                    // results for old filters.
                    if(requestSeq != AcvManagerMineListNaver.this.articleRequestSeq) {
                        return;
                    }
                    if(items == null) {
                        // Clears the flag after a failed request so that a later scroll can try
                        // again.
                        AcvManagerMineListNaver.this.setLoading(false);
                        return;
                    }
                    // Page 1 means a new query, so earlier rows are removed before the new ones
                    // are added.
                    if(AcvManagerMineListNaver.this.getPage() == 1) {
                        AcvManagerMineListNaver.this.getItems().clear();
                    }

                    AcvManagerMineListNaver.this.getPaging().parseJson(items);
                    // page follows the page the server reports rather than the value that was
                    // sent, so the next scroll step counts on from it.
                    AcvManagerMineListNaver.this.setPage(AcvManagerMineListNaver.this.getPaging().getCurrentPage());
                    Log.d("Tag", new StringBuilder().append("items cnt ").append(AcvManagerMineListNaver.this.getItems().size()).toString());
                    AcvManagerMineListNaver.this.getItems().addAll(AcvManagerMineListNaver.this.getPaging().getArticles());
                    // Notified only after the list has changed, because the adapter reads this
                    // same list.
                    AcvManagerMineListNaver.this.getAdapter().notifyDataSetChanged();
                    AcvManagerMineListNaver.this.setLoading(false);
                }
            };
            request.method(AQuery.METHOD_POST);
            request.url("https://server.example/disp/getarticle.php");
            request.type(String.class);
            request.timeout(15000);
            request.param("%entity", param.toString());
            com.androidquery.AbstractAQuery queue = this.getRequestQueue();
            queue.ajax(request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the top-level spinner. It sends no body because the sido list depends on no other
     * selection, and onCreate calls it once.
     */
    public final void loadSido ( ) {
        AjaxCallback<String> request = new AjaxCallback<String>() {
            @Override
            public void callback(final String url, final String items, final AjaxStatus status) {
                super.callback(url, items, status);
                if(items == null) {
                    return;
                }
                AcvManagerMineListNaver.getSidoList(AcvManagerMineListNaver.this).load(items, "시/도");
                ((SpinnerCustom) AcvManagerMineListNaver.this.findCachedView(R.id.spinnerSido)).setData(AcvManagerMineListNaver.getSidoList(AcvManagerMineListNaver.this).getTexts());
            }
        };
        request.method(AQuery.METHOD_POST);
        request.url(new StringBuilder().append("https://server.example").append(EstateApp.companion.getSidoUrl()).toString());
        request.type(String.class);
        request.timeout(15000);
        com.androidquery.AbstractAQuery queue = this.getRequestQueue();
        queue.ajax(request);
    }

    /**
     * Sends the comma-separated IDs of the checked listings. Only an HTTP 200 reply shows the
     * toast, reports RESULT_OK and closes the screen. Any other status leaves the screen open
     * without a message.
     */
    public final void markExposed ( final String ids ) {
        try {
            JSONObject param = new JSONObject();
            param.put("Phone", AppPrefs.INSTANCE.getPhone(this));
            param.put("Code", "NaverExpose");
            param.put("PK_IDs", ids);
            Log.d("Tag", new StringBuilder().append("param ").append(param.toString()).toString());
            AjaxCallback<String> request = new AjaxCallback<String>() {
                @Override
                public void callback(final String url, final String items, final AjaxStatus status) {
                    super.callback(url, items, status);
                    if(status.getCode() != 200) {
                        return;
                    }
                    Toast.makeText(AcvManagerMineListNaver.this.getApplicationContext(), "수정되었습니다", Toast.LENGTH_SHORT).show();
                    // RESULT_OK is reported to the launching activity before this screen closes.
                    AcvManagerMineListNaver.this.setResult(RESULT_OK);
                    AcvManagerMineListNaver.this.finish();
                }
            };
            request.method(AQuery.METHOD_POST);
            request.url(this.getOptionUpdateUrl());
            request.type(String.class);
            request.timeout(15000);
            request.param("%entity", param.toString());
            com.androidquery.AbstractAQuery queue = this.getRequestQueue();
            queue.ajax(request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setLoading ( final boolean loading ) {
        this.loading = loading;
    }

    public final void setPage ( final int page ) {
        this.page = page;
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView ( final int id ) {
        // The map is created on the first lookup rather than up front.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id absent from the layout stores null, which reads the same as a missing key, so such
        // ids are looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate ( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acv_manager_mine_list_naver);
        // The request queue must exist before any load method runs, because the loads at the end
        // of onCreate and every listener fetch it through getRequestQueue.
        this.setRequestQueue(new com.androidquery.AQuery(this));
        ((SpinnerCustom)this.findCachedView(R.id.spinnerSido)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                // A new sido invalidates both lower levels. Their spinners fall back to the
                // placeholder label and their codes are cleared before the new gugun list and page
                // 1 of the articles are requested.
                AcvManagerMineListNaver.this.setPage(1);
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerGugun)).setText("구/군");
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerGugun)).setData(new String[]{"구/군"});
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerDong)).setText("읍/면/동");
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerDong)).setData(new String[]{"읍/면/동"});
                // The new code is stored before loadGugun is called, because loadGugun reads sido
                // when it builds its request.
                AcvManagerMineListNaver.setSido(AcvManagerMineListNaver.this, AcvManagerMineListNaver.getSidoList(AcvManagerMineListNaver.this).getCode(index));
                AcvManagerMineListNaver.setGugun(AcvManagerMineListNaver.this, "");
                AcvManagerMineListNaver.setDong(AcvManagerMineListNaver.this, "");
                AcvManagerMineListNaver.this.loadGugun();
                AcvManagerMineListNaver.this.loadArticles();
            }
        }, this.getSpinnerHost());
        ((SpinnerCustom)this.findCachedView(R.id.spinnerGugun)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                AcvManagerMineListNaver.this.setPage(1);
                // The new gugun is stored and dong is cleared before loadDong runs, because
                // loadDong reads both fields.
                AcvManagerMineListNaver.setGugun(AcvManagerMineListNaver.this, AcvManagerMineListNaver.getGugunList(AcvManagerMineListNaver.this).getCode(index));
                AcvManagerMineListNaver.setDong(AcvManagerMineListNaver.this, "");
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerDong)).setText("읍/면/동");
                ((SpinnerCustom)AcvManagerMineListNaver.this.findCachedView(R.id.spinnerDong)).setData(new String[]{"읍/면/동"});
                AcvManagerMineListNaver.this.loadDong();
                AcvManagerMineListNaver.this.loadArticles();
            }
        }, this.getSpinnerHost());
        ((SpinnerCustom)this.findCachedView(R.id.spinnerDong)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                AcvManagerMineListNaver.this.setPage(1);
                AcvManagerMineListNaver.setDong(AcvManagerMineListNaver.this, AcvManagerMineListNaver.getDongList(AcvManagerMineListNaver.this).getCode(index));
                AcvManagerMineListNaver.this.loadArticles();
            }
        }, this.getSpinnerHost());
        String[] dealOptions = new String[]{"거래구분", "매매", "전세", "월세"};
        ((SpinnerCustom)this.findCachedView(R.id.spinnerDeal)).setData(dealOptions);
        ((SpinnerCustom)this.findCachedView(R.id.spinnerDeal)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                AcvManagerMineListNaver.this.setPage(1);
                // Index 0 is the heading entry and sends an empty trade class, which means no
                // filter. Other entries send their own label text.
                if(index == 0) {
                    AcvManagerMineListNaver.setTradeClass(AcvManagerMineListNaver.this, "");
                }
                else {
                    AcvManagerMineListNaver.setTradeClass(AcvManagerMineListNaver.this, name);
                }

                AcvManagerMineListNaver.this.loadArticles();
            }
        }, this.getSpinnerHost());
        String[] articleOptions = new String[]{"매물종류", "아파트", "오피스텔", "주택", "빌라", "공장", "사무실", "원룸"};
        ((SpinnerCustom)this.findCachedView(R.id.spinnerArticle)).setData(articleOptions);
        ((SpinnerCustom)this.findCachedView(R.id.spinnerArticle)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                AcvManagerMineListNaver.this.setPage(1);
                // Same rule as the deal spinner: the heading at index 0 clears the type filter.
                if(index == 0) {
                    AcvManagerMineListNaver.setArticleType(AcvManagerMineListNaver.this, "");
                }
                else {
                    AcvManagerMineListNaver.setArticleType(AcvManagerMineListNaver.this, name);
                }

                AcvManagerMineListNaver.this.loadArticles();
            }
        }, this.getSpinnerHost());
        String[] searchOptions = new String[]{"건물명", "번지수", "호", "매물특징", "비공개내용"};
        // Parallel to searchOptions, so picking spinner index 2, for example, selects HoNo. Both
        // arrays hold five entries and must stay in step.
        final String[] searchFields = new String[]{"Building", "Location", "HoNo", "Content", "PrivateContent"};
        ((SpinnerCustom)this.findCachedView(R.id.spinnerSearch)).setData(searchOptions);
        ((SpinnerCustom)this.findCachedView(R.id.spinnerSearch)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(final String name, final int index) {
                // Only records the field. Nothing is sent and page is not reset until the search
                // button or another filter triggers a load.
                AcvManagerMineListNaver.setSearchField(AcvManagerMineListNaver.this, searchFields[index]);
            }
        }, this.getSpinnerHost());
        ((Button)this.findCachedView(R.id.btnSearch)).setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(final View it) {
                // Reset to 1 so the search results replace the current list.
                AcvManagerMineListNaver.this.setPage(1);
                AcvManagerMineListNaver.this.loadArticles();
            }
        });
        ((Button)this.findCachedView(R.id.btnApply)).setOnClickListener(new View.OnClickListener() {
            @Override  // android.view.View$OnClickListener
            public final void onClick(final View it) {
                byte isFirst;
                // Builds the list of checked IDs, adding a comma before every ID except the first.
                // Example: checked IDs 12, 40 and 7 give "12,40,7". With nothing checked, the
                // string is empty and is still sent.
                StringBuilder builder = new StringBuilder();
                Iterator<ListItemDetail> iterator = AcvManagerMineListNaver.this.getItems().iterator();
                while(iterator.hasNext()) {
                    ListItemDetail item = iterator.next();
                    if(!item.isChecked()) {
                        continue;
                    }

                    if(builder.length() == 0) {
                        isFirst = 1;
                    }
                    else {
                        isFirst = 0;
                    }

                    if(isFirst != 0) {
                        builder.append(item.getPkId());
                        continue;
                    }

                    builder.append(new StringBuilder().append(",").append(item.getPkId()).toString());
                }

                Log.d("Tag", new StringBuilder().append("ids ").append(builder.toString()).toString());
                AcvManagerMineListNaver activity = AcvManagerMineListNaver.this;
                String ids = builder.toString();
                activity.markExposed(ids);
            }
        });
        // The adapter is created before the first loadArticles call so that the response callback
        // has an adapter to notify.
        this.adapter = new NaverListAdapter(this, this.items);
        this.adapter.setItemCallback(new ArticleSelectListener());
        RecyclerView listView = (RecyclerView)this.findCachedView(R.id.listMine);
        // onScrolled casts the layout manager to LinearLayoutManager, so it must stay that type.
        listView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView adapterView = (RecyclerView)this.findCachedView(R.id.listMine);
        adapterView.setAdapter(this.adapter);
        ((RecyclerView)this.findCachedView(R.id.listMine)).addItemDecoration(new MineListAdapter.BottomSpacingDecoration());
        ((RecyclerView)this.findCachedView(R.id.listMine)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override  // androidx.recyclerview.widget.RecyclerView$OnScrollListener
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Reads three values from the layout manager: the attached rows, the total item
                // count and the first visible position.
                int visibleCount = manager.getChildCount();
                manager = recyclerView.getLayoutManager();
                int totalCount = manager.getItemCount();
                manager = recyclerView.getLayoutManager();
                int position = ((LinearLayoutManager)manager).findFirstVisibleItemPosition();
                // Request the next page when the list nears its end
                if(visibleCount + position >= totalCount - 3 && position >= 0 && totalCount >= 6 && AcvManagerMineListNaver.this.getPage() < AcvManagerMineListNaver.this.getPaging().getTotalPage() && !AcvManagerMineListNaver.this.getLoading()) {
                    // Worked example: 5 rows visible from position 10 of 18 gives 15 >= 15, so the
                    // next page is requested. position >= 0 excludes the no-position value -1, and
                    // totalCount >= 6 keeps short lists from paging. The page and loading checks
                    // stop paging at the last page and while a request is pending.
                    AcvManagerMineListNaver.this.setPage(AcvManagerMineListNaver.this.getPage() + 1);
                    AcvManagerMineListNaver.this.loadArticles();
                    // The reply arrives through an asynchronous callback, so the flag is already
                    // set before any later scroll event is handled.
                    AcvManagerMineListNaver.this.setLoading(true);
                }
            }
        });
        // The first load uses page 1 with the default filters, and loadSido fills the top spinner.
        this.loadArticles();
        this.loadSido();
    }

    public final NaverListAdapter getAdapter ( ) {
        return this.adapter;
    }

    public final ArticleListResponse getPaging ( ) {
        return this.paging;
    }

    public final ArrayList<ListItemDetail> getItems ( ) {
        return this.items;
    }

    public final int getPage ( ) {
        return this.page;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow ( final Throwable thrown ) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged.
        // Callers infer T as RuntimeException, which lets checked exceptions pass without a throws
        // clause.
        throw (T) thrown;
    }
}
