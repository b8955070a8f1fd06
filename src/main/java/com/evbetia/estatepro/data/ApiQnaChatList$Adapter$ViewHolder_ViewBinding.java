/*
 * Looks up the chat text, date and copy views by id in an inflated chat row and stores them on the
 * chat holder; both row layouts the chat adapter inflates must contain all three ids, or the
 * lookup throws.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiQnaChatList$Adapter$ViewHolder_ViewBinding implements Unbinder {

  public ApiQnaChatList$Adapter$ViewHolder_ViewBinding(ApiQnaChatList.Adapter.ViewHolder target, View view) {

    target.textChat = Utils.findRequiredViewAsType(view, R.id.textChat, "field 'textChat'", TextView.class);

    target.textDate = Utils.findRequiredViewAsType(view, R.id.textDate, "field 'textDate'", TextView.class);

    target.btnCopy = Utils.findRequiredViewAsType(view, R.id.btnCopy, "field 'btnCopy'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
