/*
 * Carries the values of one property search as a Serializable object. The tile id, deal type,
 * location fields and the two flags are public and written directly, while tags, keyword, sort
 * order, paging, total count and minimum price sit behind accessors. keyword and sortBy start as
 * empty strings and selectedTags as an empty list, so they stay non-null until a setter passes
 * null.
 */
package com.evbetia.estatepro.tile;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable search filter values.
 */
public class EstateFilter implements Serializable {

    public int tileId;
    public String dealType;
    public String street;
    public String city;
    public String district;
    public String region;
    public boolean empty;
    public boolean changed;


    /**
     * Returns the live list, not a copy, so callers add or remove tags on the filter itself; there
     * is no setter for it.
     */
    public ArrayList<String> getSelectedTags() {
        return this.selectedTags;
    }

    private ArrayList<String> selectedTags = new ArrayList<>();

    private String keyword = "";

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    private String sortBy = "";
    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public final String getSortBy() {
        return this.sortBy;
    }

    private int pageIndex;
    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private int totalCount;

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private int minPrice;

    public final int getMinPrice() {
        return this.minPrice;
    }

    public final void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
}
