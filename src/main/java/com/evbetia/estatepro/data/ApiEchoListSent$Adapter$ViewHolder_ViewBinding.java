package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * ButterKnife.bind loads this class by the ViewHolder's binary name plus _ViewBinding. This
 * binding fills eight fields and keeps textRegDate separate from textSentDate, so the row layout
 * needs both ids.
 */
public class ApiEchoListSent$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoListSent$Adapter$ViewHolder_ViewBinding(ApiEchoListSent.Adapter.ViewHolder target, View source) {
        target.textPrice = Utils.e(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textAddr = Utils.e(source, R.id.textAddr, "field 'textAddr'", TextView.class);
        target.textDesc = Utils.e(source, R.id.textDesc, "field 'textDesc'", TextView.class);
        target.textDealType = Utils.e(source, R.id.textDealType, "field 'textDealType'", TextView.class);
        target.textArticleType = Utils.e(source, R.id.textArticleType, "field 'textArticleType'", TextView.class);
        target.textSentDate = Utils.e(source, R.id.textSentDate, "field 'textSentDate'", TextView.class);
        target.textRegDate = Utils.e(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textUnreadCount = Utils.e(source, R.id.textUnreadCount, "field 'textUnreadCount'", TextView.class);
    }
}
