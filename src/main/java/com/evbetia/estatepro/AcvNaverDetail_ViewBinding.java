/*
 * Binds the detail screen's views to fields of an AcvNaverDetail and routes their clicks to its
 * handler methods, after the base binding has done its own wiring. Each required lookup throws if
 * the layout lacks that id, so a layout change that drops one of these views fails at bind time
 * rather than later. The only exception is btnNaverConfirm, which may be absent and then simply
 * gets no listener. Every click goes through ButterKnife's DebouncingOnClickListener, which drops
 * further clicks until the main thread has run again, so a fast double tap reaches the handler
 * once.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvNaverDetail_ViewBinding extends AcvNaverBase_ViewBinding {
  public AcvNaverDetail_ViewBinding(AcvNaverDetail target, View source) {
    // The base binding runs first, so fields declared in the base screen are set before any of the
    // detail fields below.
    super(target, source);

    // One local is reused for every lookup; it holds the view just found so the listener can be
    // attached to it before the next lookup overwrites it.
    View view;
    // The quoted description is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnNaver, "field 'btnNaver' and method 'onNaver'");
    target.btnNaver = Utils.castView(view, R.id.btnNaver, "field 'btnNaver'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaver();
      }
    });
    // btnCancel and btnDel both call onDel and pass the clicked view, so the handler receives
    // which of the two was pressed.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDel(v);
      }
    });
    // These views are bound for field access only and get no click listener.
    target.textEstateType = Utils.findRequiredViewAsType(source, R.id.textEstateType, "field 'textEstateType'", ComponentText.class);
    target.NRExpsView = Utils.findRequiredViewAsType(source, R.id.NRExpsView, "field 'NRExpsView'", CardView.class);
    target.textNRExps1 = Utils.findRequiredViewAsType(source, R.id.textNRExps1, "field 'textNRExps1'", ComponentText.class);
    target.textNRExps2 = Utils.findRequiredViewAsType(source, R.id.textNRExps2, "field 'textNRExps2'", ComponentText.class);
    // All three radio buttons call onNRExps with no argument, so the handler is not told which
    // button was tapped and must read the checked state itself.
    view = Utils.findRequiredView(source, R.id.NRExps1, "field 'NRExps1'");
    target.NRExps1 = Utils.castView(view, R.id.NRExps1, "field 'NRExps1'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNRExps();
      }
    });
    view = Utils.findRequiredView(source, R.id.NRExps2, "field 'NRExps2'");
    target.NRExps2 = Utils.castView(view, R.id.NRExps2, "field 'NRExps2'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNRExps();
      }
    });
    view = Utils.findRequiredView(source, R.id.NRExps3, "field 'NRExps3'");
    target.NRExps3 = Utils.castView(view, R.id.NRExps3, "field 'NRExps3'", RadioButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNRExps();
      }
    });
    // Each of the four partner images has its own handler, each of which receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.ptN1, "field 'ptN1'");
    target.ptN1 = Utils.castView(view, R.id.ptN1, "field 'ptN1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartnerN1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptN2, "field 'ptN2'");
    target.ptN2 = Utils.castView(view, R.id.ptN2, "field 'ptN2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartnerN2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptN3, "field 'ptN3'");
    target.ptN3 = Utils.castView(view, R.id.ptN3, "field 'ptN3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartnerN3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptN4, "field 'ptN4'");
    target.ptN4 = Utils.castView(view, R.id.ptN4, "field 'ptN4'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartnerN4(v);
      }
    });
    // btnSave is looked up only to attach its click handler; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave(v);
      }
    });
    // btnNaverConfirm is optional and may be missing from the layout
    view = source.findViewById(R.id.btnNaverConfirm);
    // A plain findViewById returns null when the id is missing, so this button is skipped instead
    // of throwing as the required lookups do.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNaverConfirm();
        }
      });
    }
    // The remaining confirm buttons are required; a layout without any one of them makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.btnNaverConfirmEdit, "method 'onNaverConfirmEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaverConfirmEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNaverConfirmEnd, "method 'onNaverConfirmEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaverConfirmEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNaverConfirmComplete, "method 'onNaverConfirmComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaverConfirmComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNaverConfirmAgain, "method 'onNaverConfirmAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaverConfirmAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNaverConfirmCancel, "method 'onNaverConfirmCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNaverConfirmCancel();
      }
    });
  }
}
