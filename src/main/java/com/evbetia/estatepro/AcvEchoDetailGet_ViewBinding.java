/*
 * Binds the detail screen's views in the ButterKnife style: the constructor looks up each view in
 * source, assigns it to the activity's field, and attaches debounced click listeners that call the
 * activity's handler methods. Required lookups throw, naming the field or method, when a view is
 * missing or of the wrong type. imgAgency, btnTel and btnPhone are optional and are skipped when
 * absent, matching the @Optional handlers.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvEchoDetailGet_ViewBinding extends AcvBase_ViewBinding {
    public AcvEchoDetailGet_ViewBinding(final AcvEchoDetailGet target, View source) {
        // The base binding runs first, so the fields and listeners it binds are in place before
        // this class adds the screen-specific ones.
        super(target, source);

        target.loParent = Utils.findRequiredViewAsType(source, R.id.loParent,
                "field 'loParent'", CoordinatorLayout.class);

        // The local d is reused for several views: each time the view is looked up, cast into the
        // field, then given its listener.
        View d = Utils.findRequiredView(source, R.id.checkFavor,
                "field 'checkFavor' and method 'onFavor'");
        target.checkFavor = Utils.castView(d, R.id.checkFavor,
                "field 'checkFavor'", TextView.class);
        // The debouncing listener ignores rapid repeated clicks, so a double tap on the favor view
        // sends only one request.
        d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavor();
            }
        });

        target.textTitleType = Utils.findRequiredViewAsType(source, R.id.textTitleType,
                "field 'textTitleType'", TextView.class);
        target.textTitleDeal = Utils.findRequiredViewAsType(source, R.id.textTitleDeal,
                "field 'textTitleDeal'", TextView.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.textType,
                "field 'textType'", ComponentText.class);

        View d2 = Utils.findRequiredView(source, R.id.textSearchingLocation,
                "field 'textSearchingLocation' and method 'onLocation'");
        target.textSearchingLocation = Utils.castView(d2, R.id.textSearchingLocation,
                "field 'textSearchingLocation'", ComponentText.class);
        d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLocation();
            }
        });

        target.textDetail = Utils.findRequiredViewAsType(source, R.id.textDetail,
                "field 'textDetail'", TextView.class);
        target.textAgency = Utils.findRequiredViewAsType(source, R.id.textAgency,
                "field 'textAgency'", TextView.class);
        // Unlike the other fields, a layout without imgAgency still binds and leaves the field
        // null.
        target.imgAgency = Utils.findOptionalViewAsType(source, R.id.imgAgency,
                "field 'imgAgency'", ImageView.class);
        target.textAgencyCEO = Utils.findRequiredViewAsType(source, R.id.textAgencyCEO,
                "field 'textAgencyCEO'", TextView.class);

        d = Utils.findRequiredView(source, R.id.textAgencyTel,
                "field 'textAgencyTel' and method 'onCall'");
        target.textAgencyTel = Utils.castView(d, R.id.textAgencyTel,
                "field 'textAgencyTel'", TextView.class);
        d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam hands the clicked view to onCall as a TextView; both phone fields
                // share this handler, so onCall dials the text of the view that was tapped.
                target.onCall(Utils.castParam(view, "doClick", 0, "onCall",
                0, TextView.class));
            }
        });

        d = Utils.findRequiredView(source, R.id.textAgencyHP,
                "field 'textAgencyHP' and method 'onCall'");
        target.textAgencyHP = Utils.castView(d, R.id.textAgencyHP,
                "field 'textAgencyHP'", TextView.class);
        d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCall(Utils.castParam(view, "doClick", 0, "onCall",
                        0, TextView.class));
            }
        });

        target.textAgencyAddr = Utils.findRequiredViewAsType(source, R.id.textAgencyAddr,
                "field 'textAgencyAddr'", TextView.class);
        target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom,
                "field 'loBottom'", RelativeLayout.class);

        d = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onRadio2'");
        target.radio2 = Utils.castView(d, R.id.radio2,
                "field 'radio2'", RadioButton.class);
        d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRadio2();
            }
        });

        d = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onRadio4'");
        target.radio4 = Utils.castView(d, R.id.radio4,
                "field 'radio4'", RadioButton.class);
        d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRadio4();
            }
        });

        target.btnShowBottom = Utils.findRequiredViewAsType(source, R.id.btnShowBottom,
                "field 'btnShowBottom'", TextView.class);

        // btnBack and btnReply have no fields; only their listeners are bound, and both views must
        // exist in the layout.
        Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });

        Utils.findRequiredView(source, R.id.btnReply, "method 'onReply'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReply();
            }
        });

        // Uses plain findViewById, so a missing button yields null and simply gets no listener
        // instead of making the binding fail.
        View v = source.findViewById(R.id.btnTel);
        if (v != null) {
            v.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onTel();
                }
            });
        }

        v = source.findViewById(R.id.btnPhone);
        if (v != null) {
            v.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.btnPhone();
                }
            });
        }
    }
}
