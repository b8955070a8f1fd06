/*
 * Mutable holder for an address and a keyword. Both start as "", so the getters return "" until
 * set.
 */
package com.evbetia.estatepro.data;

public final class StringHolder {
    private String address = "";
    private String keyword = "";

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
