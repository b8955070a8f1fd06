package com.evbetia.estatepro.listitem;

/**
 * Plain state holder for a list row.
 */
public class ListRowState {

    /**
     * Numeric fields default to 0, and the setters store values with no range checks.
     */
    private int viewType;
    /**
     * Text fields start as empty strings, so their getters return "" rather than null unless null
     * is set explicitly.
     */
    private String subtitle = "";

    private int height;
    private int position;


    private String title = "";

    private String footer = "";

    private boolean selected;

    private int count;

    private int rowIndex;

    private int spanCount;
    private int sortOrder;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Rows start disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }



    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }


    public int getSortOrder() {

        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
