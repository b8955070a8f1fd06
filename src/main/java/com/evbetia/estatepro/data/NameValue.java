/*
 * Pairs a key with a display value and a selection flag, which starts false.
 */
package com.evbetia.estatepro.data;

public class NameValue {
    public String key;
    public String value;
    public boolean selected;    //선택상태

    public NameValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
