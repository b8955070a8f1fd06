/*
 * Binds the offer registration screen's views to its activity. After the base binding runs, it
 * stores the article type spinner in the target and attaches debounced click listeners that
 * forward to the target's handlers. Three deal-type radio buttons share onCheckDealType and ten
 * image slots share onImg, each passing the clicked view so one handler can tell the senders
 * apart. Every lookup is mandatory except the notification-save button, which is wired only when
 * the layout contains it.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvOfferMineReg_ViewBinding extends AcvOfferBase_ViewBinding {
  public AcvOfferMineReg_ViewBinding(final AcvOfferMineReg target, View source) {
    // The base class binds the shared offer fields and listeners first, so this constructor only
    // adds what the registration screen has beyond them.
    super(target, source);

    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a ComponentSpinner, so a layout change fails at bind time rather than on first use.
    target.spinnerArticleType = Utils.findRequiredViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", ComponentSpinner.class);
    View view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on any bound view calls its handler once.
    view = Utils.findRequiredView(source, R.id.check21, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view to RadioButton and throws IllegalStateException if the
        // view with this id is another type; onCheckDealType then sees which of the three buttons
        // was tapped.
        target.onCheckDealType(Utils.castParam(p0, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check22, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealType(Utils.castParam(p0, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check23, "method 'onCheckDealType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealType(Utils.castParam(p0, "doClick", 0, "onCheckDealType", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Looked up with plain findViewById instead of a required lookup, so a layout without
    // btnSaveNoti binds without error and onSaveNoti is simply never called.
    view = source.findViewById(R.id.btnSaveNoti);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveNoti();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // All ten image slots route to onImg with the tapped ImageView, so the handler, not the
    // binding, decides which slot was picked; another slot would need both a layout id and another
    // block like this.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img10, "method 'onImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
      }
    });
  }
}
