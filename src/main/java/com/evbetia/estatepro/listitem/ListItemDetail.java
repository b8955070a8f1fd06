/*
 * Holds the values of one property listing as private fields behind final getters and setters,
 * with no logic beyond storing and returning what is passed in. The class is final and
 * Serializable, and every field is a String, an int or a boolean, so a whole instance can be
 * written to and read from a stream. No serialVersionUID is declared, so the JVM derives one from
 * the class shape. Adding, removing or retyping a member therefore changes it, and instances
 * serialized before the change no longer read back.
 */
package com.evbetia.estatepro.listitem;

import java.io.Serializable;

/**
 * Serializable detail values of a listed property.
 */

public final class ListItemDetail implements Serializable {

    /**
     * Each String field starts null and stays null until its setter runs; no getter substitutes a
     * default.
     */
    private String regionCode;
    private String area;
    private String articleTypeB;
    private String building;
    private String location;
    /**
     * pkId is 0 until set, so an unset id and a stored id 0 read the same.
     */
    private int pkId;
    private String price;
    private String pyeong;
    /**
     * Price, pyeong, salesFloor and hoNo are kept as strings exactly as given. Nothing here parses or
     * validates them.
     */
    private String regDate;
    private String salesFloor;
    private String hoNo;
    private String tradeClass;
    /**
     * checked defaults to false.
     */
    private boolean checked;

    public final String getRegionCode() {
        return this.regionCode;
    }

    public final void setRegionCode(String regionCode) { this.regionCode = regionCode; }

    public final String getArea() {
        return this.area;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    // Accepted but not stored
    public final void setLegacyTag(String tag) {
    }

    public final String getArticleTypeB() {
        return this.articleTypeB;
    }

    public final void setArticleTypeB(String articleTypeB) {
        this.articleTypeB = articleTypeB;
    }

    public final String getBuilding() {
        return this.building;
    }

    public final void setBuilding(String building) {
        this.building = building;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final int getPkId() {
        return this.pkId;
    }

    /**
     * Any int is stored as given, negatives included; nothing here checks the range.
     */
    public final void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getPyeong() {
        return this.pyeong;
    }

    public final void setPyeong(String pyeong) {
        this.pyeong = pyeong;
    }

    public final String getRegDate() {
        return this.regDate;
    }

    public final void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public final String getSalesFloor() {
        return this.salesFloor;
    }

    public final void setSalesFloor(String salesFloor) {
        this.salesFloor = salesFloor;
    }

    public final String getHoNo() {

        return this.hoNo;
    }

    public final void setHoNo(String hoNo) {
        this.hoNo = hoNo;
    }



    public final String getTradeClass() {
        return this.tradeClass;
    }


    public final void setTradeClass(String tradeClass) {
        this.tradeClass = tradeClass;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    /**
     * checked is not transient, so the selection flag is serialized together with the listing
     * values.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    // Accepted but not stored
    public final void setLegacyNote(String note) {
    }
}
