/*
 * Binds the pager screen's views by id into the activity's public fields and wires the register,
 * delete and back buttons to onReg, onDel and onBack. The superclass binding runs first. Each
 * lookup fails with the given description if the id is missing from the layout.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefBaseMMSImagePager_ViewBinding extends AcvBase_ViewBinding
{
    public AcvPrefBaseMMSImagePager_ViewBinding(AcvPrefBaseMMSImagePager target,
                                                View source)
    {
        super(target, source);
        View view;
        view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onReg'");
        target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap starts the
        // gallery flow only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onReg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onDel();
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        // btnBack gets no field, only a click handler, which calls onBack and through it
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
