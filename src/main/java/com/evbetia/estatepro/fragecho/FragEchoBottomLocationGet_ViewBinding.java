/*
 * Binds the list RecyclerView for FragEchoBottomLocationGet. The lookup is required, so a layout
 * without that id fails at bind. unbind does nothing, so the field keeps its view reference.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class FragEchoBottomLocationGet_ViewBinding implements Unbinder {
    public FragEchoBottomLocationGet_ViewBinding(FragEchoBottomLocationGet target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {}
}
