package com.evbetia.estatepro;

import android.view.View;
import android.widget.RadioButton;

import butterknife.b.b_2;
import butterknife.b.c_2;

/**
 * Each radio is bound both as a field and as a click source. All four radios call onRadio with the
 * clicked view, and onRadio switches on its id, so the ids here must match its cases. btnBack,
 * textReply, btnSend and btnGet go to onBack, onReply, onSend and onGet.
 */
public class AcvPrefNotifier_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefNotifier_ViewBinding(final AcvPrefNotifier target, View view) {
    super(target, view);

    View view2 = c_2.d(view, R.id.radio11, "field 'radio11' and method 'onRadio'");

    target.radio11 = c_2.b(view2, R.id.radio11, "field 'radio11'", RadioButton.class);

    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    View view3 = c_2.d(view, R.id.radio12, "field 'radio12' and method 'onRadio'");

    target.radio12 = c_2.b(view3, R.id.radio12, "field 'radio12'", RadioButton.class);

    view3.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    View view4 = c_2.d(view, R.id.radio31, "field 'radio31' and method 'onRadio'");

    target.radio31 = c_2.b(view4, R.id.radio31, "field 'radio31'", RadioButton.class);

    view4.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    View view5 = c_2.d(view, R.id.radio32, "field 'radio32' and method 'onRadio'");

    target.radio32 = c_2.b(view5, R.id.radio32, "field 'radio32'", RadioButton.class);

    view5.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onRadio(p0);
      }
    });

    View view6 = c_2.d(view, R.id.btnBack, "method 'onBack'");

    view6.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onBack();
      }
    });

    View view7 = c_2.d(view, R.id.textReply, "method 'onReply'");

    view7.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onReply();
      }
    });

    View view8 = c_2.d(view, R.id.btnSend, "method 'onSend'");

    view8.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onSend();
      }
    });

    View view9 = c_2.d(view, R.id.btnGet, "method 'onGet'");

    view9.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onGet();
      }
    });
  }
}
