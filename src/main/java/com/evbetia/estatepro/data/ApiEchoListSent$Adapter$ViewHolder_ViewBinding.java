/*
 * Binds eight TextViews of a sent-item row into ApiEchoListSent.Adapter.ViewHolder.
 * ButterKnife.bind on that holder finds this class by name and runs the constructor.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiEchoListSent$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoListSent$Adapter$ViewHolder_ViewBinding(ApiEchoListSent.Adapter.ViewHolder target, View source) {
        // Each required lookup throws when the row lacks the id or holds a different view type, so
        // all eight ids, textRegDate among them, must exist in the inflated layout.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textArticleType = Utils.findRequiredViewAsType(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
        target.textSentDate = Utils.findRequiredViewAsType(source, R.id.textSentDate, "field 'textSentDate'", TextView.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
