package com.evbetia.estatepro.data;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evbetia.estatepro.R;

/**
 * Outer class of the row holder of the sent-with-replies list. Nothing in the app builds this list;
 * only the holder and its binding remain.
 */
public class ApiEchoListSentHasReply {
    public static class Adapter {
        /**
         * Declares the fields that ApiEchoListSentHasReply$Adapter$ViewHolder_ViewBinding fills, each from
         * the view id with the same name.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textDesc)
            public TextView textDesc;
            @BindView(R.id.textDealType)
            public TextView textDealType;
            @BindView(R.id.textArticleType)
            public TextView textArticleType;
            @BindView(R.id.textSentDate)
            public TextView textSentDate; // 보낸 시간
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;

            protected ViewHolder() {
                super(null);
            }
        }
    }
}
