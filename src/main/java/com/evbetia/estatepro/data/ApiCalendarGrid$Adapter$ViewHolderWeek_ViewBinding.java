/*
 * Binds the grid's week-header holder: the constructor finds the required textWeek view in the
 * inflated cell and assigns it to the holder, and unbind releases nothing.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiCalendarGrid$Adapter$ViewHolderWeek_ViewBinding implements Unbinder {
    public ApiCalendarGrid$Adapter$ViewHolderWeek_ViewBinding(ApiCalendarGrid.Adapter.ViewHolderWeek target, View source) {
        target.textWeek = Utils.findRequiredViewAsType(source, R.id.textWeek, "field 'textWeek'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
