package com.evbetia.estatepro.listitem;

import java.io.Serializable;

/**
 * Serializable detail values of a listed property.
 */

public final class ListItemDetail implements Serializable {

    /**
     * Text fields start as null, so callers must null-check getter results before use.
     */
    private String regionCode;
    private String registerDate;
    private String address;
    private String dealType;
    private String ownerName;
    /**
     * Floor is 0 until set, so an unset floor and a stored floor 0 read the same.
     */
    private int floor;
    private String phone;
    private String memo;
    /**
     * Rent, deposit and price are kept as strings exactly as given. Nothing here parses or
     * validates them.
     */
    private String rent;
    private String deposit;
    private String price;
    private String type;
    /**
     * Favorite defaults to false.
     */
    private boolean favorite;

    public final String getRegionCode() {
        return this.regionCode;
    }

    public final void setRegionCode(String regionCode) { this.regionCode = regionCode; }

    public final String getRegisterDate() {
        return this.registerDate;
    }

    public final void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    // Accepted but not stored
    public final void setLegacyTag(String tag) {
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getDealType() {
        return this.dealType;
    }

    public final void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final int getFloor() {
        return this.floor;
    }

    public final void setFloor(int floor) {
        this.floor = floor;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final String getRent() {
        return this.rent;
    }

    public final void setRent(String rent) {
        this.rent = rent;
    }

    public final String getDeposit() {
        return this.deposit;
    }

    public final void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public final String getPrice() {

        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }



    public final String getType() {
        return this.type;
    }


    public final void setType(String type) {
        this.type = type;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    // Accepted but not stored
    public final void setLegacyNote(String note) {
    }
}
