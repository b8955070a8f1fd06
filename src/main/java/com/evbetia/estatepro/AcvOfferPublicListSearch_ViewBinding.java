/*
 * A ButterKnife binding for the search screen. After the parent binding wires the shared views, it
 * finds loDealAll and textDealAll as required views and attaches debounced click listeners.
 * textDealAll goes to onDealAll, the three deal buttons to onDeal, and btnBotHome to onBotHome.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvOfferPublicListSearch_ViewBinding extends AcvOfferPublicList_ViewBinding {
  public AcvOfferPublicListSearch_ViewBinding(final AcvOfferPublicListSearch target, View source) {
    super(target, source);

    target.loDealAll = Utils.findRequiredViewAsType(source, R.id.loDealAll, "field 'loDealAll'", LinearLayout.class);

    View view;
    // textDealAll is required, so binding fails when the layout lacks it. Its clicks call
    // onDealAll with the view cast to TextView.
    view = Utils.findRequiredView(source, R.id.textDealAll, "field 'textDealAll' and method 'onDealAll'");
    target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealAll(Utils.castParam(p0, "doClick", 0, "onDealAll", 0, TextView.class));
      }
    });
    // setOnClickListener replaces the listener set by the parent binding, and the new one still
    // calls onDeal.
    view = source.findViewById(R.id.textDeposit);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }
    view = source.findViewById(R.id.textMonthly);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }
    view = source.findViewById(R.id.textDeal);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }
    // btnBotHome is optional, so there is no listener when the layout lacks it.
    view = source.findViewById(R.id.btnBotHome);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBotHome();
        }
      });
    }
  }
}
