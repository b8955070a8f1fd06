/*
 * Binds the thumbnail ImageView with id img into a ViewHolder of AcvDetailBase.Adapter; it throws
 * if the view is missing or has another type, and unbind releases nothing.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** @noinspection unchecked*/
public class AcvDetailBase$Adapter$ViewHolder_ViewBinding implements Unbinder {
    public AcvDetailBase$Adapter$ViewHolder_ViewBinding(AcvDetailBase.Adapter.ViewHolder target, View source) {
        target.img= Utils.findRequiredViewAsType(source,R.id.img,"field 'img'",ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
