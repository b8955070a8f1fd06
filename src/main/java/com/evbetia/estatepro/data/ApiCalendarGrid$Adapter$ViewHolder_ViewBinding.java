/*
 * Fills the calendar day cell holder's public fields from the inflated view when the holder is
 * built. Every text lookup is optional, so a layout lacking one of the ids leaves that field null,
 * and unbind releases nothing.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiCalendarGrid$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiCalendarGrid$Adapter$ViewHolder_ViewBinding(ApiCalendarGrid.Adapter.ViewHolder target, View source) {
        // bgToday uses a plain findViewById with no type check, so any View carrying that id is
        // accepted.
        target.bgToday = source.findViewById(R.id.bgToday);
        target.textDay = Utils.findOptionalViewAsType(source, R.id.textDay, "field 'textDay'", TextView.class);
        target.textContract = Utils.findOptionalViewAsType(source, R.id.textContract, "field 'textContract'", TextView.class);
        target.textMid1 = Utils.findOptionalViewAsType(source, R.id.textMid1, "field 'textMid1'", TextView.class);
        target.textMid2 = Utils.findOptionalViewAsType(source, R.id.textMid2, "field 'textMid2'", TextView.class);
        target.textRemain = Utils.findOptionalViewAsType(source, R.id.textRemain, "field 'textRemain'", TextView.class);
        target.textExpire = Utils.findOptionalViewAsType(source, R.id.textExpire, "field 'textExpire'", TextView.class);
        target.textClient = Utils.findOptionalViewAsType(source, R.id.textClient, "field 'textClient'", TextView.class);
        target.textMine = Utils.findOptionalViewAsType(source, R.id.textMine, "field 'textMine'", TextView.class);
        // textSchedule is filled from the textToDo id, so renaming either side means changing the
        // other too.
        target.textSchedule = Utils.findOptionalViewAsType(source, R.id.textToDo, "field 'textSchedule'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
