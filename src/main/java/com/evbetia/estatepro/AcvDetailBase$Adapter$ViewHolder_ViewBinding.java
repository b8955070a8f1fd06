package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c_2;

/** @noinspection unchecked*/
public class AcvDetailBase$Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Assigns the row's R.id.img view to the holder's img field.
     */
    public AcvDetailBase$Adapter$ViewHolder_ViewBinding(AcvDetailBase.Adapter.ViewHolder target, View source) {
        target.img= c_2.e(source,R.id.img,"field 'img'",ImageView.class);
    }
}
