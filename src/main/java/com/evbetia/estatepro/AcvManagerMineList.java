/*
 * Shows a paged list of property listings requested with the phone number from AppPrefs, filtered
 * by region, trade class, article type and search text, and hands the tapped listing back to the
 * calling screen. onCreate wires five spinners, a search button and a RecyclerView. Each filter
 * change resets page to 1 and calls loadArticles. Region choices also cascade: a sido choice
 * clears gugun and dong and fetches gugun options, and a gugun choice clears dong and fetches dong
 * options. All requests are POSTs on the AQuery request queue, and their callbacks fill OptionList
 * objects or the shared articleList, then refresh the matching spinner or the adapter.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evbetia.estatepro.data.ArticleListResponse;
import com.evbetia.estatepro.data.EstateApp;
import com.evbetia.estatepro.data.OptionList;
import com.evbetia.estatepro.listitem.ListItemDetail;
import com.evbetia.estatepro.listitem.MineListAdapter;
import com.evbetia.estatepro.util.PayloadEncoder;
import com.evbetia.estatepro.widget.SpinnerCustom;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcvManagerMineList extends BaseActivity {
    /**
     * Created in onCreate; getAdapter throws through the Kotlin runtime if it is read before then.
     */
    public MineListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changes here show up after
     * notifyDataSetChanged. A page-1 response clears it and later pages are appended.
     */
    private final ArrayList<ListItemDetail> articleList;
    /**
     * Holds the last parsed response; its total page count sets the upper bound for scroll paging.
     */
    private final ArticleListResponse pagedArticles;
    /**
     * Starts at 1. Every filter change sets it to 1 and the scroll listener adds 1, then each
     * applied response overwrites it with the server's current page.
     */
    private int page;
    /**
     * The sido, gugun and dong codes come from OptionList.getCode, and "" means no filter at that
     * level. The three are joined into the Ucode request field.
     */
    private String sido;
    private String gugun;
    private String dong;
    private final OptionList sidoItems;
    private final OptionList gugunItems;
    private final OptionList dongItems;
    /**
     * "" when the first heading entry is picked; otherwise the display name is sent as it stands.
     */
    private String tradeClass;
    private String articleType;
    /**
     * Key sent as SearchF; the default "Building" matches the first entry of searchFieldValues.
     */
    private String searchField;
    /**
     * Set to true only by the scroll listener after it starts a page load, and cleared by the
     * response that matches the latest request.
     */
    private boolean loading;
    /**
     * Incremented by every loadArticles call; only the callback that captured the current value
     * applies its result.
     */
    private int articleRequestSeq;
    private HashMap viewCache;

    /**
     * These static accessors read or write the private fields of the given instance, and the
     * callbacks and listeners below reach the state through them.
     */
    public static final OptionList getDongItems(AcvManagerMineList list) {
        return list.dongItems;
    }

    public static final OptionList getGugunItems(AcvManagerMineList list) {
        return list.gugunItems;
    }

    public static final OptionList getSidoItems(AcvManagerMineList list) {
        return list.sidoItems;
    }

    public static final void setArticleType(AcvManagerMineList list, String value) {
        list.articleType = value;
    }

    public static final void setDong(AcvManagerMineList list, String value) {
        list.dong = value;
    }

    public static final void setGugun(AcvManagerMineList list, String value) {
        list.gugun = value;
    }

    public static final void setSido(AcvManagerMineList list, String value) {
        list.sido = value;
    }

    public static final void setTradeClass(AcvManagerMineList list, String value) {
        list.tradeClass = value;
    }

    public static final void setSearchField(AcvManagerMineList list, String value) {
        list.searchField = value;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * Sends the chosen sido and gugun to the bdong endpoint and fills dongItems and spinnerDong
     * from the reply. The gugun listener calls it.
     */
    public final void loadGugunAndDong() {
        try {
            JSONObject param = new JSONObject();
            param.put("SiDo", this.sido);
            param.put("GuGun", this.gugun);
            Log.d("Tag", "param gugun " + param);
            AjaxCallback<String> req = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String objects, AjaxStatus status) {
                    Intrinsics.checkParameterIsNotNull(url, "url");
                    Intrinsics.checkParameterIsNotNull(status, "status");
                    super.callback(url, objects, status);
                    // A null body leaves the current dong options unchanged.
                    if (objects == null) {
                        return;
                    }
                    AcvManagerMineList.getDongItems(AcvManagerMineList.this).load(objects, "법정동");
                    SpinnerCustom spinnerDong = (SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerDong);
                    spinnerDong.setData(AcvManagerMineList.getDongItems(AcvManagerMineList.this).getTexts());
                }
            };
            // The timeout below is in milliseconds, here 15 seconds.
            req.method(AQuery.METHOD_POST);
            req.url("https://api.example" + EstateApp.companion.getBdongUrl());
            req.type(String.class);
            req.timeout(15000);
            String entityKey = "%entity";
            // Region requests send their JSON through PayloadEncoder under the "%entity"
            // parameter; loadArticles sends its JSON without encoding.
            String entity = PayloadEncoder.encode(param.toString());
            req.param(entityKey, entity);
            AbstractAQuery requestQueue = this.getRequestQueue();
            // The queue is set in onCreate, and throwNpe raises a NullPointerException if it is
            // absent.
            if (requestQueue == null) {
                Intrinsics.throwNpe();
            }

            requestQueue.ajax(req);
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it unchanged, and the throw keyword
            // here only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    /**
     * Same request pattern as loadGugunAndDong, but it sends only the sido and fills gugunItems
     * and spinnerGugun. The sido listener calls it.
     */
    public final void loadGugun() {
        try {
            JSONObject param = new JSONObject();
            param.put("SiDo", this.sido);
            Log.d("Tag", "param gugun " + param);
            AjaxCallback<String> req = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String objects, AjaxStatus status) {
                    Intrinsics.checkParameterIsNotNull(url, "url");
                    Intrinsics.checkParameterIsNotNull(status, "status");
                    super.callback(url, objects, status);
                    if (objects == null) {
                        return;
                    }
                    AcvManagerMineList.getGugunItems(AcvManagerMineList.this).load(objects, "구/군");
                    SpinnerCustom spinnerGugun = (SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerGugun);
                    spinnerGugun.setData(AcvManagerMineList.getGugunItems(AcvManagerMineList.this).getTexts());
                }
            };
            req.method(AQuery.METHOD_POST);
            req.url("https://api.example" + EstateApp.companion.getGugunUrl());
            req.type(String.class);
            req.timeout(15000);
            String entityKey = "%entity";
            String entity = PayloadEncoder.encode(param.toString());
            req.param(entityKey, entity);
            AbstractAQuery requestQueue = this.getRequestQueue();
            if (requestQueue == null) {
                Intrinsics.throwNpe();
            }

            requestQueue.ajax(req);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the filter JSON from the current fields and the etSearch text, then requests the page
     * held in page. The response replaces or extends articleList depending on the page the server
     * reports.
     */
    public final void loadArticles() {
        try {
            JSONObject jsonContent = new JSONObject();
            jsonContent.put("Phone", AppPrefs.INSTANCE.getPhone(this));
            jsonContent.put("Page", this.page);
            jsonContent.put("TradeClass", this.tradeClass);
            jsonContent.put("ArticleType", this.articleType);
            jsonContent.put("SearchF", this.searchField);
            EditText etSearch = (EditText) this.findCachedView(R.id.etSearch);
            Intrinsics.checkExpressionValueIsNotNull(etSearch, "etSearch");
            jsonContent.put("SearchV", etSearch.getText().toString());
            // When only a sido is chosen, gugun and dong are "", so Ucode is the sido code alone.
            // Each deeper choice appends its code.
            jsonContent.put("Ucode", this.sido + this.gugun + this.dong);
            Log.d("Tag", "getarticle param " + jsonContent);
            // The callback captures this number, so a reply to an older request can be recognised
            // after newer filters have been sent.
            final int requestSeq = ++this.articleRequestSeq;
            AjaxCallback<String> req = new AjaxCallback<String>() {
                @Override
                public void callback(String url, String objects, AjaxStatus status) {
                    Intrinsics.checkParameterIsNotNull(url, "url");
                    Intrinsics.checkParameterIsNotNull(status, "status");
                    super.callback(url, objects, status);
                    // The check comes before setLoading(false), so a stale reply can neither clear
                    // the flag for a newer request nor overwrite the list.
                    if (requestSeq != AcvManagerMineList.this.articleRequestSeq) {
                        return;
                    }
                    AcvManagerMineList.this.setLoading(false);
                    if (objects == null) {
                        return;
                    }
                    AcvManagerMineList.this.getPagedArticles().parseJson(objects);
                    AcvManagerMineList list = AcvManagerMineList.this;
                    // The server's page wins over the local counter. For example, a filter change
                    // sends page 1, the reply reports 1 and the list is cleared before filling; a
                    // scroll then sends 2, the reply reports 2 and its items are appended.
                    int currentPage = list.getPagedArticles().getCurrentPage();
                    list.setPage(currentPage);
                    if (AcvManagerMineList.this.getPage() == 1) {
                        AcvManagerMineList.this.getArticleList().clear();
                    }

                    AcvManagerMineList.this.getArticleList().addAll(AcvManagerMineList.this.getPagedArticles().getArticles());
                    AcvManagerMineList.this.getAdapter().notifyDataSetChanged();
                }
            };
            req.method(AQuery.METHOD_POST);
            req.url("https://api.example/disp/getarticle.php");
            req.type(String.class);
            req.timeout(15000);
            String entityKey = "%entity";
            String entity = jsonContent.toString();
            req.param(entityKey, entity);
            AbstractAQuery requestQueue = this.getRequestQueue();
            if (requestQueue == null) {
                Intrinsics.throwNpe();
            }

            requestQueue.ajax(req);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Needs no parameters; it fills sidoItems and spinnerSido, which in turn drive the cascading
     * region choices.
     */
    public final void loadSido() {
        AjaxCallback<String> req = new AjaxCallback<String>() {
            @Override
            public void callback(String url, String objects, AjaxStatus status) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                Intrinsics.checkParameterIsNotNull(status, "status");
                super.callback(url, objects, status);
                if (objects == null) {
                    return;
                }
                AcvManagerMineList.getSidoItems(AcvManagerMineList.this).load(objects, "시/도");
                SpinnerCustom spinnerSido = (SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerSido);
                spinnerSido.setData(AcvManagerMineList.getSidoItems(AcvManagerMineList.this).getTexts());
            }
        };
        req.method(AQuery.METHOD_POST);
        req.url("https://api.example" + EstateApp.companion.getSidoUrl());
        req.type(String.class);
        req.timeout(15000);
        AbstractAQuery requestQueue = this.getRequestQueue();
        if (requestQueue == null) {
            Intrinsics.throwNpe();
        }

        requestQueue.ajax(req);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int id) {
        // The cache is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null lookup result is stored, but it reads back as null, so an id with no view is
        // looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getIntent().getBooleanExtra("IS_VERTICAL", false);
        this.setContentView(R.layout.acv_manager_mine_list);
        this.setRequestQueue(new AQuery(this));
        // The list field is passed by reference, and the adapter's listener returns the tapped
        // item as a result.
        this.adapter = new MineListAdapter(this, this.articleList);
        this.adapter.setListener(new MineListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemDetail item) {
                Intrinsics.checkParameterIsNotNull(item, "item");
                Bundle bundle = new Bundle();
                bundle.putSerializable("ITEM", item);
                Intent result = new Intent();
                result.putExtras(bundle);
                // The chosen item is returned to the caller in the "ITEM" extra
                // and this screen closes.
                AcvManagerMineList.this.setResult(RESULT_OK, result);
                AcvManagerMineList.this.finish();
            }
        });
        SpinnerCustom.OnValueSelectListener sidoListener = new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int position) {
                // The child spinners go back to their placeholder text and the gugun and dong
                // codes are cleared before any reload. Otherwise a gugun or dong code from the old
                // sido would still be joined into Ucode.
                AcvManagerMineList.this.setPage(1);
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerGugun)).setText("구/군");
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerGugun)).setData(new String[]{"구/군"});
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerDong)).setText("읍/면/동");
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerDong)).setData(new String[]{"읍/면/동"});
                // The position indexes the spinner data, which came from sidoItems.getTexts, so
                // the same position gives the matching code.
                AcvManagerMineList.setSido(AcvManagerMineList.this, AcvManagerMineList.getSidoItems(AcvManagerMineList.this).getCode(position));
                AcvManagerMineList.setGugun(AcvManagerMineList.this, "");
                AcvManagerMineList.setDong(AcvManagerMineList.this, "");
                // loadGugun and loadArticles are sent one after the other; each one's callback
                // updates only its own target, so either can arrive first.
                AcvManagerMineList.this.loadGugun();
                AcvManagerMineList.this.loadArticles();
            }
        };
        ((SpinnerCustom) this.findCachedView(R.id.spinnerSido)).setListeners(sidoListener, this.getSpinnerHost());
        SpinnerCustom.OnValueSelectListener gugunListener = new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int position) {
                AcvManagerMineList.this.setPage(1);
                // The dong is cleared before the dong options are fetched for the new gugun and
                // the articles are reloaded.
                AcvManagerMineList.setGugun(AcvManagerMineList.this, AcvManagerMineList.getGugunItems(AcvManagerMineList.this).getCode(position));
                AcvManagerMineList.setDong(AcvManagerMineList.this, "");
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerDong)).setText("읍/면/동");
                ((SpinnerCustom) AcvManagerMineList.this.findCachedView(R.id.spinnerDong)).setData(new String[]{"읍/면/동"});
                AcvManagerMineList.this.loadGugunAndDong();
                AcvManagerMineList.this.loadArticles();
            }
        };
        ((SpinnerCustom) this.findCachedView(R.id.spinnerGugun)).setListeners(gugunListener, this.getSpinnerHost());
        SpinnerCustom.OnValueSelectListener dongListener = new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int position) {
                AcvManagerMineList.this.setPage(1);
                // Only the dong code changes, so there is no cascade and just the article list
                // reloads.
                AcvManagerMineList.setDong(AcvManagerMineList.this, AcvManagerMineList.getDongItems(AcvManagerMineList.this).getCode(position));
                AcvManagerMineList.this.loadArticles();
            }
        };
        ((SpinnerCustom) this.findCachedView(R.id.spinnerDong)).setListeners(dongListener, this.getSpinnerHost());
        String[] dealNames = new String[]{"거래구분", "매매", "전세", "월세"};
        ((SpinnerCustom) this.findCachedView(R.id.spinnerDeal)).setData(dealNames);
        SpinnerCustom.OnValueSelectListener dealListener = new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int position) {
                AcvManagerMineList.this.setPage(1);
                // Position 0 is the heading entry, which stands for no trade-class filter and is
                // sent as "".
                if (position == 0) {
                    AcvManagerMineList.setTradeClass(AcvManagerMineList.this, "");
                } else {
                    AcvManagerMineList.setTradeClass(AcvManagerMineList.this, name);
                }

                AcvManagerMineList.this.loadArticles();
            }
        };
        ((SpinnerCustom) this.findCachedView(R.id.spinnerDeal)).setListeners(dealListener, this.getSpinnerHost());
        String[] articleNames = new String[]{"매물종류", "아파트", "오피스텔", "주택", "빌라", "공장", "사무실", "원룸"};
        ((SpinnerCustom) this.findCachedView(R.id.spinnerArticle)).setData(articleNames);
        SpinnerCustom.OnValueSelectListener articleListener = new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int position) {
                AcvManagerMineList.this.setPage(1);
                // Same rule as the trade-class spinner: position 0 sends "", and any other entry
                // sends its name.
                if (position == 0) {
                    AcvManagerMineList.setArticleType(AcvManagerMineList.this, "");
                } else {
                    AcvManagerMineList.setArticleType(AcvManagerMineList.this, name);
                }

                AcvManagerMineList.this.loadArticles();
            }
        };
        ((SpinnerCustom) this.findCachedView(R.id.spinnerArticle)).setListeners(articleListener, this.getSpinnerHost());
        String[] searchFieldNames = new String[]{"건물명", "번지수", "호", "매물특징", "비공개내용"};
        // These arrays run in parallel with searchFieldNames, so index i picks the key sent for
        // the label shown. Choosing a field does not reload; the search button does.
        String[] searchFieldValues = new String[]{"Building", "Location", "HoNo", "Content", "PrivateContent"};
        ((SpinnerCustom) this.findCachedView(R.id.spinnerSearch)).setData(searchFieldNames);
        ((SpinnerCustom) this.findCachedView(R.id.spinnerSearch)).setListeners(new SpinnerCustom.OnValueSelectListener() {
            @Override
            public final void onSelected(String name, int i) {
                AcvManagerMineList.setSearchField(AcvManagerMineList.this, searchFieldValues[i]);
            }
        }, this.getSpinnerHost());
        ((Button) this.findCachedView(R.id.btnSearch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Restarts from page 1 with the current etSearch text and search field.
                AcvManagerMineList.this.setPage(1);
                AcvManagerMineList.this.loadArticles();
            }
        });
        RecyclerView listMine = (RecyclerView) this.findCachedView(R.id.listMine);
        Intrinsics.checkExpressionValueIsNotNull(listMine, "listMine");
        listMine.setLayoutManager(new LinearLayoutManager(this));
        listMine = (RecyclerView) this.findCachedView(R.id.listMine);
        Intrinsics.checkExpressionValueIsNotNull(listMine, "listMine");
        MineListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listMine.setAdapter(listAdapter);
        ((RecyclerView) this.findCachedView(R.id.listMine)).addItemDecoration(new MineListAdapter.BottomSpacingDecoration());
        // Loads the next page when the list is scrolled near its end.
        ((RecyclerView) this.findCachedView(R.id.listMine)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    Intrinsics.throwNpe();
                }

                // These are the visible child count, the adapter's item count, and the first
                // visible position.
                int visibleItemCount = layoutManager.getChildCount();
                layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    Intrinsics.throwNpe();
                }

                int totalItemCount = layoutManager.getItemCount();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) {
                    Intrinsics.throwNpe();
                }

                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Example: with 5 visible items, the first at 10 and 18 in total, 15 >= 15 holds,
                // so the next page loads if page is below the total and nothing is loading. A
                // first position of -1 (no visible item) is excluded, and lists under 6 items
                // never trigger paging.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 3 && firstVisibleItem >= 0 && totalItemCount >= 6
                        && AcvManagerMineList.this.getPage() < AcvManagerMineList.this.getPagedArticles().getTotalPage()
                        && !AcvManagerMineList.this.isLoading()) {
                    AcvManagerMineList list = AcvManagerMineList.this;
                    list.setPage(list.getPage() + 1);
                    list.getPage();
                    AcvManagerMineList.this.loadArticles();
                    // The flag goes up after the request is queued, and the matching response
                    // lowers it. Until then further scroll events are ignored, so the same page is
                    // not requested twice.
                    AcvManagerMineList.this.setLoading(true);
                }
            }
        });
        // The first load fills the sido options and requests page 1 with empty filters.
        this.loadSido();
        this.loadArticles();
    }

    public final MineListAdapter getAdapter() {
        MineListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return listAdapter;
    }

    public final ArticleListResponse getPagedArticles() {
        return this.pagedArticles;
    }

    public final ArrayList<ListItemDetail> getArticleList() {
        return this.articleList;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Filters start empty, which means no filtering; searchField starts at the first search key
     * and page starts at 1.
     */
    public AcvManagerMineList() {
        this.articleList = new ArrayList<>();
        this.pagedArticles = new ArticleListResponse();
        this.page = 1;
        this.sido = "";
        this.gugun = "";
        this.dong = "";
        this.sidoItems = new OptionList();
        this.gugunItems = new OptionList();
        this.dongItems = new OptionList();
        this.tradeClass = "";
        this.articleType = "";
        this.searchField = "Building";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so a checked exception passes
        // without a throws clause; through erasure the cast does nothing at runtime, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
