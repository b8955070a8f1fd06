/*
 * Wires the client detail screen's views into an AcvClientDetailBase instance. The AcvBase binding
 * runs first. Then each required view is looked up by id in source, checked against its expected
 * class and stored in the target's field, and click listeners are attached that call the target's
 * handler methods. A missing required view makes the Utils lookup fail, while btnTerms is optional
 * and gets a listener only when it is present. The four radio views share one handler, which
 * receives the clicked view so it can tell them apart.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvClientDetailBase_ViewBinding extends AcvBase_ViewBinding {
  public AcvClientDetailBase_ViewBinding(AcvClientDetailBase target, View source) {
    // The AcvBase binding runs first, so the base screen's own views and listeners are set before
    // the client detail ones below.
    super(target, source);

    // Each required lookup throws when source lacks the id or the view is not of the given class,
    // and the quoted text names the field in that error, so every field below is non-null once
    // construction finishes.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.checkPrivate = Utils.findRequiredViewAsType(source, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
    target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", ComponentSpinner.class);
    target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.loAddr = Utils.findRequiredViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.etAddrDetail, "field 'etAddrDetail'", ComponentEditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", ComponentEditText.class);
    target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
    target.etHP = Utils.findRequiredViewAsType(source, R.id.etHP, "field 'etHP'", ComponentEditTextPhone.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", ComponentEditTextPhone.class);
    target.etCo = Utils.findRequiredViewAsType(source, R.id.etCo, "field 'etCo'", ComponentEditTextPhone.class);
    target.etTelEtc = Utils.findRequiredViewAsType(source, R.id.etTelEtc, "field 'etTelEtc'", ComponentEditTextPhone.class);
    target.listMemo = Utils.findRequiredViewAsType(source, R.id.listMemo, "field 'listMemo'", RecyclerView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom, "field 'loBottom'", RelativeLayout.class);
    target.listBottom = Utils.findRequiredViewAsType(source, R.id.listBottom, "field 'listBottom'", RecyclerView.class);
    // One local is reused for every view that gets a click listener.
    View view;
    // btnTerms is looked up without the required check, so layouts without it still bind, and the
    // listener is attached only when the button exists.
    view = source.findViewById(R.id.btnTerms);
    if (view!=null) {
      // Debouncing listeners ignore a click that arrives before the main thread has handled the
      // previous one, so a quick double tap reaches the target once.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // radio1 to radio4 all call onBottom with the clicked view, so onBottom has to tell the four
    // apart from that argument.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'onBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'onBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'onBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottom(p0);
      }
    });
  }

}
