/*
 * Binds the explorer screen's views: after the base binding runs, it finds the list and the
 * no-result text in the source view and assigns them to the target, failing if either is absent.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AcvNaverPdfExplorer_ViewBinding extends AcvBase_ViewBinding {
    public AcvNaverPdfExplorer_ViewBinding(AcvNaverPdfExplorer target, View source) {
        super(target, source);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
    }
}
