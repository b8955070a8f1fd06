package com.evbetia.estatepro.listitem;

// List entry that carries a checked state and a text
public class CheckableItem {
    public boolean checked = false;
    public String label;

    /**
     * The label is stored as given; null is not rejected.
     */
    public CheckableItem(boolean checked, String label) {
        this.checked = checked;
        this.label = label;
    }
}
