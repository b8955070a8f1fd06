package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.b.b_2;
import butterknife.b.c_2;

public class AcvPrefAgencyImgPager_ViewBinding extends AcvBase_ViewBinding {

    /**
     * target is final so the click listeners can capture it. btnReg, btnDel and btnBack get click
     * handlers; btnEdit, pager, textTitle and textCount are only assigned.
     */
    public AcvPrefAgencyImgPager_ViewBinding(final AcvPrefAgencyImgPager target, View source) {
        super(target, source);

        View view;
        view = c_2.d(source, R.id.btnReg, "field 'btnReg' and method 'onReg'");
        target.btnReg = c_2.b(view, R.id.btnReg, "field 'btnReg'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onReg();
            }
        });
        target.btnEdit = c_2.e(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        view = c_2.d(source, R.id.btnDel, "field 'btnDel' and method 'onDel'");
        target.btnDel = c_2.b(view, R.id.btnDel, "field 'btnDel'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onDel();
            }
        });
        target.pager = c_2.e(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.textTitle = c_2.e(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textCount = c_2.e(source, R.id.textCount, "field 'textCount'", TextView.class);

        // btnBack has no field here. Its click calls onBack, which the target overrides.
        view = c_2.d(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onBack();
            }
        });
    }
}
