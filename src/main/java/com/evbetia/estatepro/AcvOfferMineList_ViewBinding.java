/*
 * Wires the offer-list screen's views and click handlers onto the activity after the drawer base
 * class has bound its own. Views bound as required must be in the layout. Optional views, and
 * those fetched with findViewById, may be missing from a layout variant: their field is then null
 * and they get no handler. Each click goes through a debounced listener to a handler method on the
 * target, and several views share one handler, which is handed the clicked view so it can tell
 * them apart.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.BtnMenuWithCount;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;
import com.evbetia.estatepro.widget.ItemDrawerCount;

public class AcvOfferMineList_ViewBinding extends AcvBaseDrawer_ViewBinding {
  /**
   * The super call runs first, so the base drawer's fields are bound before these. The target's
   * fields are assigned directly, so they must stay non-private on the activity.
   */
  public AcvOfferMineList_ViewBinding(final AcvOfferMineList target, View source) {
    super(target, source);

    // btnMore and spinnerArticleType are optional lookups that give null when the layout lacks
    // them, so code using them has to allow for null.
    target.btnMore = Utils.findOptionalViewAsType(source, R.id.btnMore, "field 'btnMore'", BtnMenuWithCount.class);
    target.spinnerArticleType =
        Utils.findOptionalViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", EasySpinnerToolbar.class);
    // This is a required lookup: a layout without textTitle fails at bind time with an error
    // naming the field, so every layout this activity inflates must contain it.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // A single scratch variable is reused for each findViewById lookup below; each block reads it
    // only right after assigning it.
    View view;
    // The view is looked up directly rather than as required, so a missing textDealAll is
    // tolerated and the null check below skips its listener.
    view = source.findViewById(R.id.textDealAll);
    target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
    if (view != null) {
      // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
      // tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The clicked view is passed as a TextView so onDeal can tell which of textDealAll,
          // textDeal, textDeposit or textMonthly fired. A view of another type fails the cast with
          // an error naming onDeal.
          target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }

    // textDeal shares onDeal with the other deal views, and the handler tells them apart by the
    // view it receives.
    view = source.findViewById(R.id.textDeal);
    target.textDeal = Utils.castView(view, R.id.textDeal, "field 'textDeal'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.textDeposit);
    target.textDeposit = Utils.castView(view, R.id.textDeposit, "field 'textDeposit'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.textMonthly);
    target.textMonthly = Utils.castView(view, R.id.textMonthly, "field 'textMonthly'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
        }
      });
    }

    // checkPublic and checkPrivate both call onCheckPublic with the clicked CheckBox, so that
    // handler decides which box was tapped.
    view = source.findViewById(R.id.checkPublic);
    target.checkPublic = Utils.castView(view, R.id.checkPublic, "field 'checkPublic'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCheckPublic(Utils.castParam(v, "doClick", 0, "onCheckPublic", 0, CheckBox.class));
        }
      });
    }

    view = source.findViewById(R.id.checkPrivate);
    target.checkPrivate = Utils.castView(view, R.id.checkPrivate, "field 'checkPrivate'", CheckBox.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCheckPublic(Utils.castParam(v, "doClick", 0, "onCheckPublic", 0, CheckBox.class));
        }
      });
    }

    // Both spinners are optional, so they are null in layouts without them.
    target.spinnerState = Utils.findOptionalViewAsType(source, R.id.spinnerState, "field 'spinnerState'", EasySpinnerToolbar.class);
    target.spinnerOrderType = Utils.findOptionalViewAsType(source, R.id.spinnerOrderType, "field 'spinnerOrderType'", EasySpinnerToolbar.class);
    view = source.findViewById(R.id.textAddr);
    target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onAddr takes no argument because only textAddr calls it.
          target.onAddr();
        }
      });
    }

    target.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
    target.loAddr = Utils.findOptionalViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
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

    view = source.findViewById(R.id.btnQna);
    // btnQna is cast to the ItemDrawerCount widget rather than TextView, so the layout's element
    // must be that widget or the bind fails.
    target.btnQna = Utils.castView(view, R.id.btnQna, "field 'btnQna'", ItemDrawerCount.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onQna(Utils.castParam(v, "doClick", 0, "onQna", 0, ItemDrawerCount.class));
        }
      });
    }

    view = source.findViewById(R.id.btnRecommend);
    target.btnRecommend = Utils.castView(view, R.id.btnRecommend, "field 'btnRecommend'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRecommend(Utils.castParam(v, "doClick", 0, "onRecommend", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.btnUrgent);
    target.btnUrgent = Utils.castView(view, R.id.btnUrgent, "field 'btnUrgent'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUrgent(Utils.castParam(v, "doClick", 0, "onUrgent", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.btnConcern);
    target.btnConcern = Utils.castView(view, R.id.btnConcern, "field 'btnConcern'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onConcern(Utils.castParam(v, "doClick", 0, "onConcern", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.btnEnd);
    target.btnEnd = Utils.castView(view, R.id.btnEnd, "field 'btnEnd'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onEnd(Utils.castParam(v, "doClick", 0, "onEnd", 0, TextView.class));
        }
      });
    }

    view = source.findViewById(R.id.btnPrivate);
    target.btnPrivate = Utils.castView(view, R.id.btnPrivate, "field 'btnPrivate'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPrivate(Utils.castParam(v, "doClick", 0, "onPrivate", 0, TextView.class));
        }
      });
    }

    // loSwipe and list are required, like textTitle and textNoResult: these four views must exist
    // in every layout used.
    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // From here on no field is stored, only a click handler. These views cannot be reached through
    // the activity's fields, and a missing one just goes unwired.
    view = source.findViewById(R.id.btnNew);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNew();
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

    // btnSearch and btnSearchSide both open onSearch, so search works from whichever of them the
    // layout includes.
    view = source.findViewById(R.id.btnSearchSide);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
    }

    view = source.findViewById(R.id.btnExpire);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onExpire();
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

    // btnReset is the last binding, and its handler takes no view because it has only this one
    // source.
    view = source.findViewById(R.id.btnReset);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onReset();
        }
      });
    }
  }
}
