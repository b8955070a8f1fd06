/*
 * Binds the public offer detail screen to its activity after the base binding runs. btnQna is both
 * stored and wired to onQna, and the back, favorite and memo buttons are required click targets.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvOfferPublicDetail_ViewBinding extends AcvDetailBase_ViewBinding {
  public AcvOfferPublicDetail_ViewBinding(final AcvOfferPublicDetail target, View source) {
    super(target, source);

    target.imgInvisible = Utils.findRequiredViewAsType(source, R.id.imgInvisible, "field 'imgInvisible'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener; castView throws if the view with this id
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btnQna, "field 'btnQna' and method 'onQna'");
    target.btnQna = Utils.castView(view, R.id.btnQna, "field 'btnQna'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQna();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkFavor, "method 'onFavor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMemo, "method 'onMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemo();
      }
    });
    // btnPhone and btnTel may be absent from the layout, matching their @Optional handlers; when
    // either is missing, no listener is set and no error is raised.
    view = source.findViewById(R.id.btnPhone);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnPhone();
        }
      });
    }
    view = source.findViewById(R.id.btnTel);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTel();
        }
      });
    }
  }
}
