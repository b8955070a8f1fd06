package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.evbetia.estatepro.R;

public class ApiCalendarGrid$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiCalendarGrid$Adapter$ViewHolder_ViewBinding(ApiCalendarGrid.Adapter.ViewHolder target, View source) {
        // bgToday uses a plain findViewById, so a layout without bgToday leaves it null, and
        // binding a real day then fails on setVisibility.
        target.bgToday = source.findViewById(R.id.bgToday);
        target.textDay = c_2.c(source, R.id.textDay, "field 'textDay'", TextView.class);
        target.textContract = c_2.c(source, R.id.textContract, "field 'textContract'", TextView.class);
        target.textMid1 = c_2.c(source, R.id.textMid1, "field 'textMid1'", TextView.class);
        target.textMid2 = c_2.c(source, R.id.textMid2, "field 'textMid2'", TextView.class);
        target.textRemain = c_2.c(source, R.id.textRemain, "field 'textRemain'", TextView.class);
        target.textExpire = c_2.c(source, R.id.textExpire, "field 'textExpire'", TextView.class);
        target.textClient = c_2.c(source, R.id.textClient, "field 'textClient'", TextView.class);
        target.textMine = c_2.c(source, R.id.textMine, "field 'textMine'", TextView.class);
        // Field textSchedule is bound to id textToDo; renaming either side must keep this pairing.
        target.textSchedule = c_2.c(source, R.id.textToDo, "field 'textSchedule'", TextView.class);
    }
}
