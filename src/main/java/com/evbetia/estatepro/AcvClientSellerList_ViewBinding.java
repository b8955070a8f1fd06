/*
 * Connects the seller-list screen's views and click handlers to an AcvClientSellerList instance,
 * after the parent drawer binding has done its part. Views looked up with findRequiredView or
 * findRequiredViewAsType must exist in the layout, or binding throws an exception naming the field
 * or method. Views looked up with plain findViewById are optional and simply get no listener when
 * absent. Every click passes through a DebouncingOnClickListener, which drops a second tap that
 * arrives before the first is handled. Several views share one handler, so each target method must
 * tell senders apart by the view it receives, or treat them alike.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

public class AcvClientSellerList_ViewBinding extends AcvBaseDrawer_ViewBinding {
  /**
   * The parent call comes first so the drawer-level bindings are in place before this screen's own
   * fields are set.
   */
  public AcvClientSellerList_ViewBinding(final AcvClientSellerList target, View source) {
    super(target, source);

    target.spinnerEstateType = Utils.findRequiredViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", EasySpinnerToolbar.class);
    target.spinnerDealType = Utils.findRequiredViewAsType(source, R.id.spinnerDealType, "field 'spinnerDealType'", EasySpinnerToolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    View view;
    // The four deal views (all, deal, deposit, monthly) all call onDeal with the tapped view cast
    // to TextView. If a view of another type sat under one of these ids, castParam would throw an
    // IllegalStateException at click time.
    view = Utils.findRequiredView(source, R.id.textDealAll, "method 'onDeal'");
    target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.textDeal, "method 'onDeal'");
    target.textDeal = Utils.castView(view, R.id.textDeal, "field 'textDeal'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.textDeposit, "method 'onDeal'");
    target.textDeposit = Utils.castView(view, R.id.textDeposit, "field 'textDeposit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.textMonthly, "method 'onDeal'");
    target.textMonthly = Utils.castView(view, R.id.textMonthly, "field 'textMonthly'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    // The loAddr row and the optional textAddr label both call onAddr, so tapping either one
    // behaves the same.
    view = Utils.findRequiredView(source, R.id.loAddr, "field 'loAddr'");
    target.loAddr = Utils.castView(view, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddr();
      }
    });
    // textAddr and btnAll come from plain findViewById. When the layout lacks them, the null
    // passes through castView, the field stays null and no listener is attached, so screen code
    // must null-check these fields.
    view = source.findViewById(R.id.textAddr);
    target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAddr();
        }
      });
    }
    view = source.findViewById(R.id.btnAll);
    target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAll();
        }
      });
    }
    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // btnNew, btnBuyer, btnResetAddr and the two search buttons are optional and not stored in
    // fields. They only route clicks to onNew, onBuyer, onResetAddr and onSearch.
    view = source.findViewById(R.id.btnNew);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNew();
        }
      });
    }
    view = source.findViewById(R.id.btnBuyer);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBuyer();
        }
      });
    }
    view = source.findViewById(R.id.btnResetAddr);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onResetAddr();
        }
      });
    }
    view = source.findViewById(R.id.btnSearch);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }
    // btnSearchSide shares onSearch with btnSearch, so a layout may carry either search button or
    // both.
    view = source.findViewById(R.id.btnSearchSide);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }
  }
}
