/*
 * Wires AcvPrefAgencyImgPager's views after the base fields are bound. Each required view is
 * looked up by id and cast, and the register, delete and back views get click listeners that call
 * onReg, onDel and onBack.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefAgencyImgPager_ViewBinding extends AcvBase_ViewBinding {

    public AcvPrefAgencyImgPager_ViewBinding(final AcvPrefAgencyImgPager target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws with the quoted field name when the layout lacks the id, so a
        // renamed id fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onReg'");
        target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not open the gallery twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReg();
            }
        });
        // btnEdit gets no listener; the activity only hides it.
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDel();
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }
}
