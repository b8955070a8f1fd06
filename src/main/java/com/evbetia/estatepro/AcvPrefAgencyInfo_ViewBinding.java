package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.b.b_2;
import butterknife.b.c_2;

import com.evbetia.estatepro.component.ComponentText;

public class AcvPrefAgencyInfo_ViewBinding extends AcvBase_ViewBinding {

    /**
     * target is final so the anonymous click listeners can capture it. The superclass binding runs
     * first, then every ComponentText field is assigned; none of them gets a handler.
     */
    public AcvPrefAgencyInfo_ViewBinding(final AcvPrefAgencyInfo target, View source) {
        super(target, source);

        View view;
        target.textName = c_2.e(source, R.id.textName, "field 'textName'", ComponentText.class);
        target.textShortName = c_2.e(source, R.id.textShortName, "field 'textShortName'", ComponentText.class);
        target.textRegNo = c_2.e(source, R.id.textRegNo, "field 'textRegNo'", ComponentText.class);
        target.textOpenRegNo = c_2.e(source, R.id.textOpenRegNo, "field 'textOpenRegNo'", ComponentText.class);
        target.textRegDate = c_2.e(source, R.id.textRegDate, "field 'textRegDate'", ComponentText.class);
        target.textClerkName = c_2.e(source, R.id.textClerkName, "field 'textClerkName'", ComponentText.class);
        target.textPhoneNo = c_2.e(source, R.id.textPhoneNo, "field 'textPhoneNo'", ComponentText.class);
        target.textFax = c_2.e(source, R.id.textFax, "field 'textFax'", ComponentText.class);
        target.textCell = c_2.e(source, R.id.textCell, "field 'textCell'", ComponentText.class);
        target.textPhone2 = c_2.e(source, R.id.textPhone2, "field 'textPhone2'", ComponentText.class);
        target.textPhone3 = c_2.e(source, R.id.textPhone3, "field 'textPhone3'", ComponentText.class);
        target.textPhone4 = c_2.e(source, R.id.textPhone4, "field 'textPhone4'", ComponentText.class);
        target.textPhone5 = c_2.e(source, R.id.textPhone5, "field 'textPhone5'", ComponentText.class);
        target.textEmail = c_2.e(source, R.id.textEmail, "field 'textEmail'", ComponentText.class);
        target.textHompage = c_2.e(source, R.id.textHompage, "field 'textHompage'", ComponentText.class);
        target.textAddrOld = c_2.e(source, R.id.textAddrOld, "field 'textAddrOld'", ComponentText.class);
        target.textAddrNew = c_2.e(source, R.id.textAddrNew, "field 'textAddrNew'", ComponentText.class);
        target.textAddrSub = c_2.e(source, R.id.textAddrSub, "field 'textAddrSub'", ComponentText.class);
        target.textCafe = c_2.e(source, R.id.textCafe, "field 'textCafe'", ComponentText.class);
        // img1, img2 and img3 share onImg, which tells them apart by v.getId(). Each must keep its
        // own id, R.id.img1 through R.id.img3.
        view = c_2.d(source, R.id.img1, "field 'img1' and method 'onImg'");
        target.img1 = c_2.b(view, R.id.img1, "field 'img1'", ImageView.class);
        // The listener passes the clicked view itself, which is what onImg switches on.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onImg(v);
            }
        });
        view = c_2.d(source, R.id.img2, "field 'img2' and method 'onImg'");
        target.img2 = c_2.b(view, R.id.img2, "field 'img2'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onImg(v);
            }
        });
        view = c_2.d(source, R.id.img3, "field 'img3' and method 'onImg'");
        target.img3 = c_2.b(view, R.id.img3, "field 'img3'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onImg(v);
            }
        });

        // view is reused for each clickable id. btnBack has no field here, only the onBack
        // handler, which the target overrides to call onBackPressed.
        view = c_2.d(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onBack();
            }
        });
    }
}
