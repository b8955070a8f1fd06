/*
 * Reads a paged article list. parseJson records the total and current page numbers, and
 * getArticles builds ListItemDetail rows from the raw Article array each time it is called.
 * parseJson must run first, because both the page fields and getArticles read the JSON that the
 * base class wraps. Parse failures reach the caller unchecked, while getArticles swallows its
 * failures and returns whatever rows it could build.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import com.evbetia.estatepro.listitem.ListItemDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArticleListResponse extends JsonWrapper {

    private int totalPage = 1;
    private int currentPage = 1;

    @Override
    public void parseJson(@NonNull String data) {
        try {
            super.parseJson(data);

            // isNull() is true for a missing key and for an explicit JSON null, so either keeps
            // the default.
            if (!getJson().isNull("TotalPage"))
                totalPage = getJson().getInt("TotalPage");
            if (!getJson().isNull("CurrentPage"))
                currentPage = getJson().getInt("CurrentPage");
        } catch (Throwable e) {
            // A non-numeric TotalPage or CurrentPage ends up here, and totalPage may already hold
            // its new value when CurrentPage is the one that fails.
            throw sneakyThrow(e);
        }
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    @NonNull
    public final ArrayList<ListItemDetail> getArticles() {
        ArrayList<ListItemDetail> items = new ArrayList<>();

        // A missing or null Article yields an empty list rather than an exception.
        if (getJson().isNull("Article")) return items;

        try {

            JSONArray articles = getJson().getJSONArray("Article");

            if (articles != null) {
                for (int i = 0, max = articles.length(); i < max; i++) {
                    // Each entry has its own try, so an entry lacking any required key, for
                    // example Price, is skipped and the other entries are still returned.
                    try {
                    JSONObject article = articles.getJSONObject(i);

                    ListItemDetail item = new ListItemDetail();
                    item.setArticleTypeB(article.getString("ArticleTypeB"));
                    item.setTradeClass(article.getString("TradeClass"));
                    item.setLocation(article.getString("Location"));
                    item.setPkId(article.getInt("PK_ID"));
                    item.setBuilding(article.getString("Building"));
                    item.setLegacyTag(article.getString("Title"));
                    item.setSalesFloor(article.getString("SalesFloor"));
                    item.setRegDate(article.getString("RegDate"));
                    item.setRegionCode(article.getString("areaName"));
                    item.setPyeong(article.getString("Pyeong"));
                    item.setArea(article.getString("area"));
                    item.setHoNo(article.getString("HoNo"));
                    item.setPrice(article.getString("Price"));
                    // When AD_Expose is present, it replaces the region code taken from areaName a
                    // few lines above.
                    if (article.has("AD_Expose")) {
                        item.setRegionCode(article.getString("AD_Expose"));
                    }
                    items.add(item);
                    } catch (Exception ignored) {}
                }
            }
        } catch (Exception ignored) {}

        return items;
    }

    public final int getTotalPage() {
        return totalPage;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
