/*
 * Binds FragEchoBottomReply's list to the R.id.list RecyclerView after the base class binding. The
 * view is required, so a missing or mistyped view fails.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragEchoBottomReply_ViewBinding extends FragBase_ViewBinding {

    public FragEchoBottomReply_ViewBinding(FragEchoBottomReply target, View source) {
        super(target, source);

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
