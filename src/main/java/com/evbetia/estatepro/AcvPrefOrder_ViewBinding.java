package com.evbetia.estatepro;

import android.view.View;
import android.widget.RadioButton;

import butterknife.b.b_2;
import butterknife.b.c_2;

/**
 * Connects each checkNN radio to its field and to onNN, which sets one field of the order object.
 * Radios 11 and 12 set myArticleCount, 21 and 22 set publicArticleCount, 31 and 32 set
 * echoSendCount, and 41 and 42 set customerCount, each to 0 or 1. Radios 51, 52 and 53 set
 * contractCount to 0, 1 or 2. btnSave calls onSave, which sends the order to the server. A renamed
 * id or handler has to be changed in this file as well.
 */
public class AcvPrefOrder_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefOrder_ViewBinding(final AcvPrefOrder target, View view) {
    super(target, view);

    View view2 = c_2.d(view, R.id.check11, "field 'check11' and method 'on11'");

    target.check11 = c_2.b(view2, R.id.check11, "field 'check11'", RadioButton.class);

    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on11();
      }
    });

    View view3 = c_2.d(view, R.id.check12, "field 'check12' and method 'on12'");

    target.check12 = c_2.b(view3, R.id.check12, "field 'check12'", RadioButton.class);

    view3.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on12();
      }
    });

    View view4 = c_2.d(view, R.id.check21, "field 'check21' and method 'on21'");

    target.check21 = c_2.b(view4, R.id.check21, "field 'check21'", RadioButton.class);

    view4.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on21();
      }
    });

    View view5 = c_2.d(view, R.id.check22, "field 'check22' and method 'on22'");

    target.check22 = c_2.b(view5, R.id.check22, "field 'check22'", RadioButton.class);

    view5.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on22();
      }
    });

    View view6 = c_2.d(view, R.id.check31, "field 'check31' and method 'on31'");

    target.check31 = c_2.b(view6, R.id.check31, "field 'check31'", RadioButton.class);

    view6.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on31();
      }
    });

    View view7 = c_2.d(view, R.id.check32, "field 'check32' and method 'on32'");

    target.check32 = c_2.b(view7, R.id.check32, "field 'check32'", RadioButton.class);

    view7.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on32();
      }
    });

    View view8 = c_2.d(view, R.id.check41, "field 'check41' and method 'on41'");

    target.check41 = c_2.b(view8, R.id.check41, "field 'check41'", RadioButton.class);

    view8.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on41();
      }
    });

    View view9 = c_2.d(view, R.id.check42, "field 'check42' and method 'on42'");

    target.check42 = c_2.b(view9, R.id.check42, "field 'check42'", RadioButton.class);

    view9.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on42();
      }
    });

    View view10 = c_2.d(view, R.id.check51, "field 'check51' and method 'on51'");

    target.check51 = c_2.b(view10, R.id.check51, "field 'check51'", RadioButton.class);

    view10.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on51();
      }
    });

    View view11 = c_2.d(view, R.id.check52, "field 'check52' and method 'on52'");

    target.check52 = c_2.b(view11, R.id.check52, "field 'check52'", RadioButton.class);

    view11.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on52();
      }
    });

    View view12 = c_2.d(view, R.id.check53, "field 'check53' and method 'on53'");

    target.check53 = c_2.b(view12, R.id.check53, "field 'check53'", RadioButton.class);

    view12.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.on53();
      }
    });

    View view13 = c_2.d(view, R.id.btnSave, "method 'onSave'");

    view13.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onSave();
      }
    });
  }
}
