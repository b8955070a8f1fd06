/*
 * Binds AcvClientSellerDetail's views to its fields and routes taps to its handlers, after the
 * super constructor has bound everything AcvOfferBase declares. Several views share one handler
 * and pass the tapped view so the handler can tell them apart. checkM, checkP, check31 and check32
 * all call onCheckArea; check21 to check23 call onCheckDealType; img1 to img10 call onImg. Every
 * lookup except btnTax is required and throws at bind time if the view is missing or has the wrong
 * type.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.widget.EasySpinner;

public class AcvClientSellerDetail_ViewBinding extends AcvOfferBase_ViewBinding {
    public AcvClientSellerDetail_ViewBinding(final AcvClientSellerDetail target, View source) {
        super(target, source);

        // The local view is reused for each view that is both a field and a click target. Each
        // block finds the view, stores it cast to its field type, then attaches the listener.
        View view = Utils.findRequiredView(source, R.id.checkM, "field 'checkM' and method 'onCheckArea'");
        target.checkM = Utils.castView(view, R.id.checkM, "field 'checkM'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // Passes the tapped view, not a fixed id, so onCheckArea works out which of the
                // four area controls was pressed.
                target.onCheckArea(p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.checkP, "field 'checkP' and method 'onCheckArea'");
        target.checkP = Utils.castView(view, R.id.checkP, "field 'checkP'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onCheckArea(p1);
            }
        });

        // The first-level age spinners are ComponentSpinner and the second-level ones are
        // EasySpinner. castView checks each against its field type, so changing a view's type in
        // the layout breaks binding.
        target.spinnerOwnerAge = Utils.findRequiredViewAsType(source,
                R.id.spinnerOwnerAge,
                "field 'spinnerOwnerAge'",
                ComponentSpinner.class);

        target.spinnerOwnerAge2 = Utils.findRequiredViewAsType(source,
                R.id.spinnerOwnerAge2,
                "field 'spinnerOwnerAge2'",
                EasySpinner.class);

        target.spinnerTenantAge = Utils.findRequiredViewAsType(source,
                R.id.spinnerTenantAge,
                "field 'spinnerTenantAge'",
                ComponentSpinner.class);

        target.spinnerTenantAge2 = Utils.findRequiredViewAsType(source,
                R.id.spinnerTenantAge2,
                "field 'spinnerTenantAge2'",
                EasySpinner.class);

        // The four phone fields are bound only as fields. No formatter or watcher is attached
        // here.
        target.etOwnerTel1 = Utils.findRequiredViewAsType(source,
                R.id.etOwnerTel1,
                "field 'etOwnerTel1'",
                ComponentEditTextPhone.class);

        target.etOwnerTel2 = Utils.findRequiredViewAsType(source,
                R.id.etOwnerTel2,
                "field 'etOwnerTel2'",
                ComponentEditTextPhone.class);

        target.etTenantTel1 = Utils.findRequiredViewAsType(source,
                R.id.etTenantTel1,
                "field 'etTenantTel1'",
                ComponentEditTextPhone.class);

        target.etTenantTel2 = Utils.findRequiredViewAsType(source,
                R.id.etTenantTel2,
                "field 'etTenantTel2'",
                ComponentEditTextPhone.class);

        // textEstateType is display-only here, with no click listener.
        target.textEstateType = Utils.findRequiredViewAsType(source,
                R.id.textEstateType,
                "field 'textEstateType'",
                ComponentText.class);

        // check31 and check32 are CheckBoxes, while checkM and checkP are RadioButtons, yet all
        // four share onCheckArea. The handler therefore receives a plain View that may be either
        // type.
        view = Utils.findRequiredView(source, R.id.check31, "field 'check31' and method 'onCheckArea'");
        target.check31 = Utils.castView(view, R.id.check31, "field 'check31'", CheckBox.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onCheckArea(p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.check32, "field 'check32' and method 'onCheckArea'");
        target.check32 = Utils.castView(view, R.id.check32, "field 'check32'", CheckBox.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onCheckArea(p1);
            }
        });

        // The tax button is optional: findViewById may return null, and then no listener is
        // attached.
        View btnTax = source.findViewById(R.id.btnTax);
        if (btnTax != null)
            btnTax.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View param1View) {
                    target.onTax();
                }
            });

        // check21 to check23 have no fields. castParam casts the tapped view to RadioButton before
        // calling onCheckDealType, and throws with a message naming doClick and onCheckDealType if
        // the view is another type.
        Utils.findRequiredView(source, R.id.check21, "method 'onCheckDealType'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onCheckDealType(Utils.castParam(param1View,
                        "doClick",
                        0,
                        "onCheckDealType",
                        0,
                        RadioButton.class));
            }
        });

        Utils.findRequiredView(source, R.id.check22, "method 'onCheckDealType'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onCheckDealType(Utils.castParam(param1View,
                        "doClick",
                        0,
                        "onCheckDealType",
                        0,
                        RadioButton.class));
            }
        });

        Utils.findRequiredView(source, R.id.check23, "method 'onCheckDealType'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onCheckDealType(Utils.castParam(param1View,
                        "doClick",
                        0,
                        "onCheckDealType",
                        0,
                        RadioButton.class));
            }
        });

        // Each of the ten image views passes itself, cast to ImageView, to onImg. The handler can
        // only tell them apart through the view it receives.
        Utils.findRequiredView(source, R.id.img1, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img2, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img3, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img4, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img5, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img6, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img7, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img8, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img9, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        Utils.findRequiredView(source, R.id.img10, "method 'onImg'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onImg(Utils.castParam(param1View, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });

        // Back, delete and save are click-only bindings, and each calls its handler with no
        // argument.
        Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onBack();
            }
        });

        // The delete button calls onDel. As with every listener here, the debouncer drops a second
        // tap made right after the first.
        Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onDel();
            }
        });

        Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                target.onSave();
            }
        });
    }
}
