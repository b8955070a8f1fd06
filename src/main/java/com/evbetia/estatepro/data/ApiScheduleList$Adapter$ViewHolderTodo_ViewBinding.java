/*
 * Fills the four TextView fields of a to-do row holder by id, including textAdd, which the adapter
 * shows only on the placeholder row; a missing id makes findRequiredViewAsType throw an
 * IllegalStateException naming the field, and unbind clears nothing.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiScheduleList$Adapter$ViewHolderTodo_ViewBinding implements Unbinder {
    public ApiScheduleList$Adapter$ViewHolderTodo_ViewBinding(final ApiScheduleList.Adapter.ViewHolderTodo holder, View view) {
        holder.textName = Utils.findRequiredViewAsType(view, R.id.textName, "field 'textName'", TextView.class);
        holder.textExpireDate = Utils.findRequiredViewAsType(view, R.id.textExpireDate, "field 'textExpireDate'", TextView.class);
        holder.textResult = Utils.findRequiredViewAsType(view, R.id.textResult, "field 'textResult'", TextView.class);
        holder.textAdd = Utils.findRequiredViewAsType(view, R.id.textAdd, "field 'textAdd'", TextView.class);
    }

    public void unbind() {
    }
}
