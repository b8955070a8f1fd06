/*
 * Binds list and textNothing of AcvNoticeList from its layout; both must exist before setupList
 * and showNotices run, since each uses them without a null check.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AcvNoticeList_ViewBinding extends AcvBase_ViewBinding {
    public AcvNoticeList_ViewBinding(AcvNoticeList acvNoticeList, View view) {
        super(acvNoticeList, view);
        acvNoticeList.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        acvNoticeList.textNothing = Utils.findRequiredViewAsType(view, R.id.textNothing, "field 'textNothing'", TextView.class);
    }
}
