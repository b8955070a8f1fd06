/*
 * Binds the row views for ApiEchoListSentHasReply.Adapter.ViewHolder and is run by
 * ButterKnife.bind from that holder. It looks up the same ids as the ApiEchoListSent binding
 * except textRegDate.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * The target is the nested ApiEchoListSentHasReply.Adapter.ViewHolder, and these seven ids must
 * match the fields that class declares.
 */
public class ApiEchoListSentHasReply$Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * source is the inflated row view that is searched for each id.
     */
    public ApiEchoListSentHasReply$Adapter$ViewHolder_ViewBinding(ApiEchoListSentHasReply.Adapter.ViewHolder target,
                                                View source) {
        // Every lookup is required and typed as TextView, so a missing id or a different widget
        // type throws when the holder is created.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textArticleType = Utils.findRequiredViewAsType(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
        target.textSentDate = Utils.findRequiredViewAsType(source, R.id.textSentDate, "field 'textSentDate'", TextView.class);
        target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
