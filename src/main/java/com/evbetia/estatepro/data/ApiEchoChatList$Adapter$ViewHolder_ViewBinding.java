/*
 * Binds the chat text and date views, plus an optional copy button, into
 * ApiEchoChatList.Adapter.ViewHolder when that holder calls ButterKnife.bind.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiEchoChatList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiEchoChatList$Adapter$ViewHolder_ViewBinding(ApiEchoChatList.Adapter.ViewHolder target, View source) {
        target.textChat = Utils.findRequiredViewAsType(source, R.id.textChat, "field 'textChat'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
        // An optional lookup, so a row layout without btnCopy leaves the field null instead of
        // throwing.
        target.btnCopy = Utils.findOptionalViewAsType(source, R.id.btnCopy, "field 'btnCopy'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
