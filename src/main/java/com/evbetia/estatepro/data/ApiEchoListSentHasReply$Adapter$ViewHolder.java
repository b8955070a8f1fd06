package com.evbetia.estatepro.data;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Declares the fields that ApiEchoListSentHasReply$Adapter$ViewHolder_ViewBinding fills, each from
 * the view id with the same name.
 */
public class ApiEchoListSentHasReply$Adapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView
    public TextView textPrice;
    @BindView
    public TextView textAddr;
    @BindView
    public TextView textDesc;
    @BindView
    public TextView textDealType;
    @BindView
    public TextView textArticleType;
    @BindView
    public TextView textSentDate; // 보낸 시간
    @BindView
    public TextView textUnreadCount;

    protected ApiEchoListSentHasReply$Adapter$ViewHolder() {
        super(null);
    }
}
