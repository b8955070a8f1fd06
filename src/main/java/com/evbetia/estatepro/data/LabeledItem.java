/*
 * A serializable list entry that pairs a display title and subtitle with a value and a selection
 * flag.
 */
package com.evbetia.estatepro.data;

import java.io.Serializable;

public class LabeledItem implements Serializable {
    public String value, title, subtitle;
    public boolean selected;

    public LabeledItem(String title, String value, String jsonAll, String jsonSplit, boolean selected) {
        this.title = title;
        this.value = value;
        this.subtitle = jsonSplit;
        this.selected = selected;
    }
}
