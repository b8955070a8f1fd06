/*
 * Copies the title, registration date and content text views of a notice row into its holder in
 * the constructor. If any id is missing or is not a TextView, the lookup throws.
 */
package com.evbetia.estatepro.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ApiNoticeList$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public ApiNoticeList$Adapter$ViewHolder_ViewBinding(ApiNoticeList.Adapter.ViewHolder target, View source) {
        // The quoted text is used only in the error message of a failed lookup.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder.
    }
}
