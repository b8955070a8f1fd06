/*
 * Binds the SMS settings screen's views to AcvPrefSMS fields and click handlers, after the base
 * class binds its own. Each lookup is required, so a layout without one of these ids fails at bind
 * time. Click handlers are wrapped in debouncing listeners. Where a handler takes a typed view,
 * the clicked view is cast to that type before the call, so one method can serve several views.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

public class AcvPrefSMS_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefSMS_ViewBinding(AcvPrefSMS target, View source) {
    super(target, source);

    // findRequiredViewAsType looks up the id in source and casts it to the given class, throwing
    // if the view is missing or of another type.
    target.spinnerInterval = Utils.findRequiredViewAsType(source, R.id.spinnerInterval, "field 'spinnerInterval'", EasySpinner.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.textHelpMmsR = Utils.findRequiredViewAsType(source, R.id.textHelpMmsR, "field 'textHelpMmsR'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
    target.etAutoSms = Utils.findRequiredViewAsType(source, R.id.etAutoSms, "field 'etAutoSms'", EditText.class);
    // Plain fields come first. Views that also take clicks are found once into the shared view
    // variable, cast into their field, and then given a listener.
    target.etMissedSms = Utils.findRequiredViewAsType(source, R.id.etMissedSms, "field 'etMissedSms'", EditText.class);

    View view;

    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onImg'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three image views call the same onImg with the clicked view, so onImg has to tell
        // them apart by the view it receives.
        target.onImg(
            Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });

    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onImg'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(
            Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });

    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onImg'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(
            Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });

    // Both image checkboxes route to onSmsRange with the clicked CheckBox.
    view = Utils.findRequiredView(source, R.id.checkImg1, "field 'checkImg1'");
    target.checkImg1 = Utils.castView(view, R.id.checkImg1, "field 'checkImg1'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsRange(
            Utils.castParam(p0, "doClick", 0, "onSmsRange", 0, CheckBox.class));
      }
    });

    view = Utils.findRequiredView(source, R.id.checkImg2, "field 'checkImg2'");
    target.checkImg2 = Utils.castView(view, R.id.checkImg2, "field 'checkImg2'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmsRange(
            Utils.castParam(p0, "doClick", 0, "onSmsRange", 0, CheckBox.class));
      }
    });

    // radio41, radio43, radio51 and radio53 are only stored; no click listener is set on them
    // here.
    target.radio41 = Utils.findRequiredViewAsType(source, R.id.radio41, "field 'radio41'", RadioButton.class);

    view = Utils.findRequiredView(source, R.id.radio42, "field 'radio42'");
    // radio42 and radio52 are bound as CheckBox views, and a click on either passes the clicked
    // CheckBox to onMmsOptionR.
    target.radio42 = Utils.castView(view, R.id.radio42, "field 'radio42'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMmsOptionR(
            Utils.castParam(p0, "doClick", 0, "onMmsOptionR", 0, CheckBox.class));
      }
    });

    target.radio43 = Utils.findRequiredViewAsType(source, R.id.radio43, "field 'radio43'", RadioButton.class);
    target.radio51 = Utils.findRequiredViewAsType(source, R.id.radio51, "field 'radio51'", RadioButton.class);

    view = Utils.findRequiredView(source, R.id.radio52, "field 'radio52'");
    target.radio52 = Utils.castView(view, R.id.radio52, "field 'radio52'", CheckBox.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMmsOptionR(
            Utils.castParam(p0, "doClick", 0, "onMmsOptionR", 0, CheckBox.class));
      }
    });

    target.radio53 = Utils.findRequiredViewAsType(source, R.id.radio53, "field 'radio53'", RadioButton.class);
    // checkWatermark is only stored; no click is wired for it here.
    target.checkWatermark = Utils.findRequiredViewAsType(source, R.id.checkWatermark, "field 'checkWatermark'", CheckBox.class);

    // btnEtcForward is both kept as a field and wired to onForward, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.btnEtcForward, "field 'btnEtcForward' and method 'onForward'");
    target.btnEtcForward = Utils.castView(view, R.id.btnEtcForward, "field 'btnEtcForward'", ListItemPreference.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForward();
      }
    });

    // The help text, block button and history button are not stored in fields. In this binding
    // they serve only as click targets for onHelpDefault, onBlock and onHistory.
    view = Utils.findRequiredView(source, R.id.textHelpDefault, "method 'onHelpDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpDefault();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnBlock, "method 'onBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlock();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnHistory, "method 'onHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
  }
}
