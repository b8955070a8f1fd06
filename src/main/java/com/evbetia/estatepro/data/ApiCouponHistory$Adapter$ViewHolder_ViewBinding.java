/*
 * Wires the five text views of a coupon-history row into ApiCouponHistory.Adapter.ViewHolder when
 * that holder calls ButterKnife.bind, which finds this class by name and runs its constructor on
 * the inflated row.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiCouponHistory$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiCouponHistory$Adapter$ViewHolder_ViewBinding(ApiCouponHistory.Adapter.ViewHolder target, View source) {
        // Each lookup throws if the row has no view with that id or the view is not a TextView, so
        // a renamed id fails when the row is bound, not at the first setText.
        target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail, "field 'textDetail'", TextView.class);
        target.textPKID = Utils.findRequiredViewAsType(source, R.id.textPKID, "field 'textPKID'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
