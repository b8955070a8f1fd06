/*
 * Binds a PDF list row's title and path text views into AcvNaverPdfExplorer's ViewHolder; both are
 * required, and unbind does nothing, so the fields stay set.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcvNaverPdfExplorer$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public AcvNaverPdfExplorer$Adapter$ViewHolder_ViewBinding(AcvNaverPdfExplorer.Adapter.ViewHolder target,
            View source) {
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textPath = Utils.findRequiredViewAsType(source, R.id.textPath, "field 'textPath'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
