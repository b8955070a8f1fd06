/*
 * Binds AcvBase's optional btnNotice field as an ItemDrawerCount. A present btnBack gets a
 * debounced click that calls onBack. unbind does nothing, so the fields and listeners stay in
 * place after it is called.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.ItemDrawerCount;

public class AcvBase_ViewBinding implements Unbinder {
    public AcvBase_ViewBinding(final AcvBase target, View source) {
        target.btnNotice = Utils.findOptionalViewAsType(source, R.id.btnNotice, "field 'btnNotice'", ItemDrawerCount.class);
        View view = source.findViewById(R.id.btnBack);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onBack();
                }
            });
        }
    }

    @Override
    public void unbind() {

    }
}
