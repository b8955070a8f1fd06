/*
 * Binds the ten views of an agency row into ApiEchoAgencyList.Adapter.ViewHolder: one ImageView,
 * eight TextViews and the delete ImageButton. ButterKnife.bind in that holder's constructor finds
 * this class by name and calls the constructor below.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiEchoAgencyList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoAgencyList$Adapter$ViewHolder_ViewBinding(ApiEchoAgencyList.Adapter.ViewHolder target, View source) {
        // Every lookup is required, so a missing id or a view of another type throws at bind time.
        // list_item_qna_agency must keep all ten ids with these view types.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textIsNew = Utils.findRequiredViewAsType(source, R.id.textIsNew, "field 'textIsNew'", TextView.class);
        target.textLastDate = Utils.findRequiredViewAsType(source, R.id.textLastDate, "field 'textLastDate'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textTel = Utils.findRequiredViewAsType(source, R.id.textTel, "field 'textTel'", TextView.class);
        target.textHP = Utils.findRequiredViewAsType(source, R.id.textHP, "field 'textHP'", TextView.class);
        target.textLastContent = Utils.findRequiredViewAsType(source, R.id.textLastContent, "field 'textLastContent'", TextView.class);
        target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
        target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
