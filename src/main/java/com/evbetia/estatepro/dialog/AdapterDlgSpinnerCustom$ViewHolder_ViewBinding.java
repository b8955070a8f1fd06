/*
 * Fills the loBody and text fields of a spinner-dialog row holder from the row view, in the form
 * ButterKnife.bind uses. Utils.findRequiredViewAsType throws if either id is absent or the view
 * has the wrong type, and names the field in its message.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class AdapterDlgSpinnerCustom$ViewHolder_ViewBinding implements Unbinder {
    public AdapterDlgSpinnerCustom$ViewHolder_ViewBinding(AdapterDlgSpinnerCustom.ViewHolder holder, View view) {
        holder.loBody = Utils.findRequiredViewAsType(view, R.id.loBody, "field 'loBody'", LinearLayout.class);
        holder.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
