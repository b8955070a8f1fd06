package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiScheduleList$Adapter$ViewHolderMine_ViewBinding implements Unbinder {
    public ApiScheduleList$Adapter$ViewHolderMine_ViewBinding(final ApiScheduleList.Adapter.ViewHolderMine holder, View view) {
        holder.textDealType = Utils.e(view, R.id.textDealType, "field 'textDealType'", TextView.class);
        holder.textName = Utils.e(view, R.id.textName, "field 'textName'", TextView.class);
        holder.textExpireDate = Utils.e(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        holder.textPrice = Utils.e(view, R.id.textPrice, "field 'textPrice'", TextView.class);
        holder.textAddr = Utils.e(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    }

    /**
     * Nothing is released, so the references stay set.
     */
    public void unbind() {
    }
}
