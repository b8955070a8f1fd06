/*
 * Shows one labelled pair of area values, an old and a new one, in an inflated row layout, with
 * each value followed by the square-metre sign. Each setter stores the raw string and writes the
 * formatted text into a child view. Child views are found through a lazy id-to-view cache, so
 * repeated updates do not search the hierarchy again.
 */
package com.evbetia.estatepro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetia.estatepro.R;

import java.util.HashMap;

/**
 * <pre>
 *  면적 비교
 * </pre>
 */
public final class CheckAreaDiffer extends LinearLayout {
    /**
     * Created on first use and maps a view id to the child found for it; a cached null counts as a
     * miss, so that id is searched again on the next call.
     */
    private HashMap viewCache;
    private String name = "";
    private String oldVal = "";
    private String newVal = "";

    public CheckAreaDiffer(Context context) {
        super(context);

        // Attaches the inflated layout to this view, so the ids used by the setters resolve
        // through findViewById.
        LayoutInflater.from(context).inflate(R.layout.item_check_area_differ, this, true);
    }

    public View getChildView(int viewId) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNewVal() {
        return this.newVal;
    }

    public final String getOldVal() {
        return this.oldVal;
    }

    public final void setName(String value) {
        this.name = value;
        TextView textName = (TextView) getChildView(R.id.textName);
        textName.setText(value);
    }

    public final void setNewVal(String value) {
        this.newVal = value;
        TextView textNew = (TextView) getChildView(R.id.textNew);
        textNew.setText(value + "㎡");
    }

    public final void setOldVal(String value) {
        boolean empty;
        this.oldVal = value;
        if (value != null) {
            empty = value.length() == 0;
        } else {
            empty = true;
        }

        // Null or empty input shows "0㎡", while oldVal keeps the raw value, so getOldVal can
        // return null or "".
        if (empty) {
            TextView textOld = (TextView) getChildView(R.id.textOld);
            textOld.setText("0㎡");
        } else {
            TextView textOld = (TextView) getChildView(R.id.textOld);
            textOld.setText(value + "㎡");
        }
    }
}
