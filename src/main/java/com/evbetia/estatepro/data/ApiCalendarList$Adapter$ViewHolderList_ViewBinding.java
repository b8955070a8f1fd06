/*
 * Fills the calendar list row holder's date and content text views when the holder is built. Both
 * lookups are optional, so a layout missing either id leaves that field null, and unbind does
 * nothing.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiCalendarList$Adapter$ViewHolderList_ViewBinding implements Unbinder {
    public ApiCalendarList$Adapter$ViewHolderList_ViewBinding(ApiCalendarList.Adapter.ViewHolderList target, View source) {
        target.textDate = Utils.findOptionalViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
        target.textContent = Utils.findOptionalViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
