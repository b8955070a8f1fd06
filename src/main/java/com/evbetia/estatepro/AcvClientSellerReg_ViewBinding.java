/*
 * Connects the seller-registration screen's views to an AcvClientSellerReg instance, on top of
 * what the offer-base binding sets up. Spinners and phone inputs are stored as fields on the
 * target. Most clickable views are only wired to handlers: ten image slots to onImg, three options
 * to onCheckDealType, four area views to onCheckArea, and back and save to their own methods.
 * Every lookup here uses the required form, so the layout must contain each id or binding throws.
 * Clicks go through DebouncingOnClickListener, which drops a repeat tap that arrives before the
 * first is handled.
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

public class AcvClientSellerReg_ViewBinding extends AcvOfferBase_ViewBinding {
  public AcvClientSellerReg_ViewBinding(final AcvClientSellerReg target, View source) {
    // The parent binding runs first so the base offer fields are bound before the ones below.
    super(target, source);

    // Each spinner and phone input must be exactly the declared component class, or the typed
    // lookup throws with the field name in its message.
    target.spinnerEstateType = Utils.findRequiredViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", ComponentSpinner.class);
    target.spinnerOwnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerOwnerAge, "field 'spinnerOwnerAge'", ComponentSpinner.class);
    target.spinnerTenantAge = Utils.findRequiredViewAsType(source, R.id.spinnerTenantAge, "field 'spinnerTenantAge'", ComponentSpinner.class);
    target.etOwnerTel1 = Utils.findRequiredViewAsType(source, R.id.etOwnerTel1, "field 'etOwnerTel1'", ComponentEditTextPhone.class);
    target.etOwnerTel2 = Utils.findRequiredViewAsType(source, R.id.etOwnerTel2, "field 'etOwnerTel2'", ComponentEditTextPhone.class);
    target.etTenantTel1 = Utils.findRequiredViewAsType(source, R.id.etTenantTel1, "field 'etTenantTel1'", ComponentEditTextPhone.class);
    target.etTenantTel2 = Utils.findRequiredViewAsType(source, R.id.etTenantTel2, "field 'etTenantTel2'", ComponentEditTextPhone.class);
    View view;
    // check31 and check32 are stored as CheckBox fields and also call onCheckArea with the raw
    // View. The handler can compare that View with these fields to see which one was tapped.
    view = Utils.findRequiredView(source, R.id.check31, "field 'check31' and method 'onCheckArea'");
    target.check31 = Utils.castView(view, R.id.check31, "field 'check31'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check32, "field 'check32' and method 'onCheckArea'");
    target.check32 = Utils.castView(view, R.id.check32, "field 'check32'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckArea(v);
      }
    });
    // Image slots img1 to img10 are not kept as fields. Each tap hands the tapped view, cast to
    // ImageView, to the single onImg handler, which must tell the slots apart from the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img10, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImg(Utils.castParam(v, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    // check21 to check23 must be RadioButtons at click time. castParam throws an
    // IllegalStateException naming onCheckDealType if another view type sits under these ids.
    view = Utils.findRequiredView(source, R.id.check21, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check22, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check23, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckDealType(Utils.castParam(v, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    // checkM and checkP reach the same onCheckArea as check31 and check32, but without any cast,
    // so any view type works here and the handler receives a plain View.
    view = Utils.findRequiredView(source, R.id.checkM, "method 'onCheckArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckArea(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkP, "method 'onCheckArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckArea(v);
      }
    });
    // Back and save are required buttons. Because of debouncing, a double tap that lands before
    // the first click is processed runs onBack or onSave only once.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }
}
