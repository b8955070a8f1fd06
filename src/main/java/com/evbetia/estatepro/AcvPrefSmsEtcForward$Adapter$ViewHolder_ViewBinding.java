/*
 * Binds the textNo TextView of one forwarding-number row onto its view holder; unbind does
 * nothing, so the holder keeps the reference after unbinding.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcvPrefSmsEtcForward$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public AcvPrefSmsEtcForward$Adapter$ViewHolder_ViewBinding(AcvPrefSmsEtcForward.Adapter.ViewHolder target, View source) {
        target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
