/*
 * Connects AcvPrefAgencyInfo's layout to its fields after the base class binding. The text
 * components and the three photo views are found by id and cast, and click listeners are added to
 * the photos and the back button.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvPrefAgencyInfo_ViewBinding extends AcvBase_ViewBinding {

    public AcvPrefAgencyInfo_ViewBinding(final AcvPrefAgencyInfo target, View source) {
        // The base binding runs first, so fields from AcvBase are set before this class's own.
        super(target, source);

        View view;
        // findRequiredViewAsType looks the view up by id and casts it to ComponentText. It throws
        // with the quoted field name if the id is absent or the view has another type.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", ComponentText.class);
        target.textShortName = Utils.findRequiredViewAsType(source, R.id.textShortName, "field 'textShortName'", ComponentText.class);
        target.textRegNo = Utils.findRequiredViewAsType(source, R.id.textRegNo, "field 'textRegNo'", ComponentText.class);
        target.textOpenRegNo = Utils.findRequiredViewAsType(source, R.id.textOpenRegNo, "field 'textOpenRegNo'", ComponentText.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", ComponentText.class);
        target.textClerkName = Utils.findRequiredViewAsType(source, R.id.textClerkName, "field 'textClerkName'", ComponentText.class);
        target.textPhoneNo = Utils.findRequiredViewAsType(source, R.id.textPhoneNo, "field 'textPhoneNo'", ComponentText.class);
        target.textFax = Utils.findRequiredViewAsType(source, R.id.textFax, "field 'textFax'", ComponentText.class);
        target.textCell = Utils.findRequiredViewAsType(source, R.id.textCell, "field 'textCell'", ComponentText.class);
        target.textPhone2 = Utils.findRequiredViewAsType(source, R.id.textPhone2, "field 'textPhone2'", ComponentText.class);
        target.textPhone3 = Utils.findRequiredViewAsType(source, R.id.textPhone3, "field 'textPhone3'", ComponentText.class);
        target.textPhone4 = Utils.findRequiredViewAsType(source, R.id.textPhone4, "field 'textPhone4'", ComponentText.class);
        target.textPhone5 = Utils.findRequiredViewAsType(source, R.id.textPhone5, "field 'textPhone5'", ComponentText.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", ComponentText.class);
        target.textHompage = Utils.findRequiredViewAsType(source, R.id.textHompage, "field 'textHompage'", ComponentText.class);
        target.textAddrOld = Utils.findRequiredViewAsType(source, R.id.textAddrOld, "field 'textAddrOld'", ComponentText.class);
        target.textAddrNew = Utils.findRequiredViewAsType(source, R.id.textAddrNew, "field 'textAddrNew'", ComponentText.class);
        target.textAddrSub = Utils.findRequiredViewAsType(source, R.id.textAddrSub, "field 'textAddrSub'", ComponentText.class);
        target.textCafe = Utils.findRequiredViewAsType(source, R.id.textCafe, "field 'textCafe'", ComponentText.class);
        // Each photo view is fetched once as a plain view, so the same reference can both be cast
        // into the field and receive the click listener.
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onImg'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        // Debouncing drops a click that follows another too closely, so a quick double tap does
        // not open the pager twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is forwarded because onImg picks the page from its id; all
                // three photos share that handler.
                target.onImg(v);
            }
        });
        // Same pattern as img1, so the three photos behave alike.
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onImg'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImg(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onImg'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImg(v);
            }
        });

        // btnBack has no field here. It is looked up only to call onBack, which goes through the
        // fragment back stack first.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }
}
