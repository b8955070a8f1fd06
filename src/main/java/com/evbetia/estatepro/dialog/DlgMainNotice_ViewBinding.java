/*
 * Attaches DlgMainNotice to its layout by filling its title and pager fields by id. It also makes
 * the today and cancel buttons call onToday and onCancel through debounced click listeners. Each
 * lookup is required, so a layout missing one of these ids fails binding with a message naming the
 * member.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgMainNotice_ViewBinding implements Unbinder {
    public DlgMainNotice_ViewBinding(
            final DlgMainNotice target, View source) {

        target.textTitle =
            Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.pager =
            Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);

        View view;

        view = Utils.findRequiredView(source, R.id.btnToday,
            "method 'onToday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToday();
            }
        });
        // Targets the no-argument onCancel, which reports to the listener without dismissing.
        view = Utils.findRequiredView(source, R.id.btnCancel,
            "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
