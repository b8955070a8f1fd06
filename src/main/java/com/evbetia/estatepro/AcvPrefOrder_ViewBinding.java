/*
 * Binds AcvPrefOrder's eleven radios and its save button. The base binding runs first through
 * super. Each radio is found as a required view, cast into its field and wired to its own handler,
 * so a click on checkNM calls onNM, and btnSave calls onSave.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvPrefOrder_ViewBinding extends AcvBase_ViewBinding {
  public AcvPrefOrder_ViewBinding(final AcvPrefOrder target, View view) {
    super(target, view);

    // check11 and check12 drive myArticleCount to 0 and 1 through on11 and on12. A missing id
    // throws here, naming the field and method.
    View view2 = Utils.findRequiredView(view, R.id.check11, "field 'check11' and method 'on11'");

    // castView fails with the quoted field name if the found view is not a RadioButton.
    target.check11 = Utils.castView(view2, R.id.check11, "field 'check11'", RadioButton.class);

    // Debouncing ignores a click that follows the previous one too closely. Because each handler
    // only stores a value, a dropped repeat changes nothing.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on11();
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.check12, "field 'check12' and method 'on12'");

    target.check12 = Utils.castView(view3, R.id.check12, "field 'check12'", RadioButton.class);

    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on12();
      }
    });

    // check21 and check22 drive publicArticleCount to 0 and 1.
    View view4 = Utils.findRequiredView(view, R.id.check21, "field 'check21' and method 'on21'");

    target.check21 = Utils.castView(view4, R.id.check21, "field 'check21'", RadioButton.class);

    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on21();
      }
    });

    View view5 = Utils.findRequiredView(view, R.id.check22, "field 'check22' and method 'on22'");

    target.check22 = Utils.castView(view5, R.id.check22, "field 'check22'", RadioButton.class);

    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on22();
      }
    });

    // check31 and check32 drive echoSendCount to 0 and 1.
    View view6 = Utils.findRequiredView(view, R.id.check31, "field 'check31' and method 'on31'");

    target.check31 = Utils.castView(view6, R.id.check31, "field 'check31'", RadioButton.class);

    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on31();
      }
    });

    View view7 = Utils.findRequiredView(view, R.id.check32, "field 'check32' and method 'on32'");

    target.check32 = Utils.castView(view7, R.id.check32, "field 'check32'", RadioButton.class);

    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on32();
      }
    });

    // check41 and check42 drive customerCount to 0 and 1.
    View view8 = Utils.findRequiredView(view, R.id.check41, "field 'check41' and method 'on41'");

    target.check41 = Utils.castView(view8, R.id.check41, "field 'check41'", RadioButton.class);

    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on41();
      }
    });

    View view9 = Utils.findRequiredView(view, R.id.check42, "field 'check42' and method 'on42'");

    target.check42 = Utils.castView(view9, R.id.check42, "field 'check42'", RadioButton.class);

    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on42();
      }
    });

    // The last group has three radios, mapping check51, check52 and check53 to contractCount 0, 1
    // and 2.
    View view10 = Utils.findRequiredView(view, R.id.check51, "field 'check51' and method 'on51'");

    target.check51 = Utils.castView(view10, R.id.check51, "field 'check51'", RadioButton.class);

    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on51();
      }
    });

    View view11 = Utils.findRequiredView(view, R.id.check52, "field 'check52' and method 'on52'");

    target.check52 = Utils.castView(view11, R.id.check52, "field 'check52'", RadioButton.class);

    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on52();
      }
    });

    View view12 = Utils.findRequiredView(view, R.id.check53, "field 'check53' and method 'on53'");

    target.check53 = Utils.castView(view12, R.id.check53, "field 'check53'", RadioButton.class);

    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on53();
      }
    });

    // btnSave has no field, only a click listener, and it is the one control here whose handler
    // sends a request.
    View view13 = Utils.findRequiredView(view, R.id.btnSave, "method 'onSave'");

    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }
}
