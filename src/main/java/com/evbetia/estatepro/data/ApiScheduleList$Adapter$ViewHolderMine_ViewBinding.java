/*
 * Fills the five TextView fields of the ViewHolderMine article row (deal type, name, expiry,
 * price, address) by id from the row view; findRequiredViewAsType throws an IllegalStateException
 * naming the field when an id is missing, and ButterKnife.bind locates this class by the holder's
 * binary name plus _ViewBinding.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiScheduleList$Adapter$ViewHolderMine_ViewBinding implements Unbinder {
    public ApiScheduleList$Adapter$ViewHolderMine_ViewBinding(final ApiScheduleList.Adapter.ViewHolderMine holder, View view) {
        holder.textDealType = Utils.findRequiredViewAsType(view, R.id.textDealType, "field 'textDealType'", TextView.class);
        holder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
        holder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textPrice, "field 'textPrice'", TextView.class);
        holder.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    }

    public void unbind() {
    }
}
