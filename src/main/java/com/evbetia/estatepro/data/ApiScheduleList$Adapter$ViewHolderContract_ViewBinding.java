/*
 * Looks up each of the fifteen TextViews of a contract row by resource id inside the row view and
 * stores it in the matching public field of ViewHolderContract. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's binary name with _ViewBinding appended,
 * so the class name has to keep that form. findRequiredViewAsType throws an IllegalStateException
 * naming the field when the row layout lacks an id or the view there is not a TextView, so the
 * layout must contain every id listed.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiScheduleList$Adapter$ViewHolderContract_ViewBinding implements Unbinder {
    public ApiScheduleList$Adapter$ViewHolderContract_ViewBinding(final ApiScheduleList.Adapter.ViewHolderContract holder, View view) {
        holder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
        holder.textType = Utils.findRequiredViewAsType(view, R.id.textType, "field 'textType'", TextView.class);
        holder.textContractDate = Utils.findRequiredViewAsType(view, R.id.textContractDate, "field 'textContractDate'", TextView.class);
        holder.textPrice = Utils.findRequiredViewAsType(view, R.id.textPrice, "field 'textPrice'", TextView.class);
        holder.textAddr = Utils.findRequiredViewAsType(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        holder.textOwnerTitle = Utils.findRequiredViewAsType(view, R.id.textOwnerTitle, "field 'textOwnerTitle'", TextView.class);
        holder.textOwnerName = Utils.findRequiredViewAsType(view, R.id.textOwnerName, "field 'textOwnerName'", TextView.class);
        holder.textOwnerPhone = Utils.findRequiredViewAsType(view, R.id.textOwnerPhone, "field 'textOwnerPhone'", TextView.class);
        holder.textTenantTitle = Utils.findRequiredViewAsType(view, R.id.textTenantTitle, "field 'textTenantTitle'", TextView.class);
        holder.textTenantName = Utils.findRequiredViewAsType(view, R.id.textTenantName, "field 'textTenantName'", TextView.class);
        holder.textTenantPhone = Utils.findRequiredViewAsType(view, R.id.textTenantPhone, "field 'textTenantPhone'", TextView.class);
        holder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        holder.textMiddleDate1 = Utils.findRequiredViewAsType(view, R.id.textMiddleDate1, "field 'textMiddleDate1'", TextView.class);
        holder.textMiddleDate2 = Utils.findRequiredViewAsType(view, R.id.textMiddleDate2, "field 'textMiddleDate2'", TextView.class);
        holder.textBalanceDate = Utils.findRequiredViewAsType(view, R.id.textBalanceDate, "field 'textBalanceDate'", TextView.class);
    }

    /**
     * Does nothing, so the holder's fields keep pointing at their views after unbind is called.
     */
    public void unbind() {
    }
}
