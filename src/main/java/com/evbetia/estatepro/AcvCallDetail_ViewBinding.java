/*
 * Connects an AcvCallDetail screen to its layout: it assigns the title, phone, name, group, age,
 * address, counselor and memo fields plus the bottom sheet container and list, and sends the
 * delete, save and three tab button clicks to the activity through debounced listeners. The click
 * bindings use the same view ids and method names as AcvCallDetail2's binding, while the field set
 * is different, so each activity needs a layout whose ids and view types match its own binding.
 * The superclass binding runs first, and every lookup is required, so a missing id fails
 * construction.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentTextPhone;

public class AcvCallDetail_ViewBinding extends AcvBase_ViewBinding {
  public AcvCallDetail_ViewBinding(AcvCallDetail target, View source) {
    super(target, source);

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // Several inputs use the app's own component classes, so the layout must declare exactly these
    // types or the typed lookup fails.
    target.textClientPhone = Utils.findRequiredViewAsType(source, R.id.textClientPhone, "field 'textClientPhone'", ComponentTextPhone.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", ComponentEditText.class);
    target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", ComponentSpinner.class);
    target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", ComponentSpinner.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", ComponentEditText.class);
    target.spinnerCounselor = Utils.findRequiredViewAsType(source, R.id.spinnerCounselor, "field 'spinnerCounselor'", ComponentSpinner.class);
    // The memo field is a plain EditText, unlike the other text inputs, which use
    // ComponentEditText.
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", EditText.class);
    // The bottom sheet views match those AcvCallDetail2's binding uses, with the same ids and
    // types.
    target.loBottom = Utils.findRequiredViewAsType(source, R.id.loBottom, "field 'loBottom'", RelativeLayout.class);
    target.listBottom = Utils.findRequiredViewAsType(source, R.id.listBottom, "field 'listBottom'", RecyclerView.class);
    View view;
    // Each handler is attached through a debouncing listener, so quick repeated taps reach the
    // activity only once.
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
    view = Utils.findRequiredView(source, R.id.radio1, "method 'onRadio1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio1();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onRadio2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'onRadio3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadio3();
      }
    });
  }
}
