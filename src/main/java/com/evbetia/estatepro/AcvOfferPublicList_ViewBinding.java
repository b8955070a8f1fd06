/*
 * A ButterKnife binding that assigns AcvOfferPublicList's view fields and routes their clicks to
 * its handlers. Required views are looked up with Utils.findRequired*, which fail binding when the
 * id is missing. Optional views use findViewById and get a listener only when found. Each listener
 * is a DebouncingOnClickListener, which drops a click that comes straight after another. castParam
 * casts the clicked view to the handler's parameter type.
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
import com.evbetia.estatepro.widget.ItemDrawerCount;

public class AcvOfferPublicList_ViewBinding extends AcvBaseDrawer_ViewBinding {
  public AcvOfferPublicList_ViewBinding(final AcvOfferPublicList target, View source) {
    super(target, source);

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);

    View view;
    // All three deal buttons call the same onDeal. The handler tells them apart by the TextView
    // passed in, whose label becomes tradeClass.
    view = Utils.findRequiredView(source, R.id.textDeal, "field 'textDeal' and method 'onDeal'");
    target.textDeal = Utils.castView(view, R.id.textDeal, "field 'textDeal'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.textDeposit, "field 'textDeposit' and method 'onDeal'");
    target.textDeposit = Utils.castView(view, R.id.textDeposit, "field 'textDeposit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.textMonthly, "field 'textMonthly' and method 'onDeal'");
    target.textMonthly = Utils.castView(view, R.id.textMonthly, "field 'textMonthly'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
      }
    });
    // btnAll, btnQna, btnRecommend, btnUrgent and btnConcern are optional. Each field is assigned
    // from whatever findViewById returned, and a listener is added only when the view exists.
    view = source.findViewById(R.id.btnAll);
    target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAll();
        }
      });
    }
    view = source.findViewById(R.id.btnQna);
    // btnQna is an ItemDrawerCount rather than a TextView, so onQna receives that type.
    target.btnQna = Utils.castView(view, R.id.btnQna, "field 'btnQna'", ItemDrawerCount.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onQna(Utils.castParam(p0, "doClick", 0, "onQna", 0, ItemDrawerCount.class));
        }
      });
    }
    view = source.findViewById(R.id.btnRecommend);
    target.btnRecommend = Utils.castView(view, R.id.btnRecommend, "field 'btnRecommend'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRecommend(Utils.castParam(p0, "doClick", 0, "onRecommend", 0, TextView.class));
        }
      });
    }
    view = source.findViewById(R.id.btnUrgent);
    target.btnUrgent = Utils.castView(view, R.id.btnUrgent, "field 'btnUrgent'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUrgent(Utils.castParam(p0, "doClick", 0, "onUrgent", 0, TextView.class));
        }
      });
    }
    view = source.findViewById(R.id.btnConcern);
    target.btnConcern = Utils.castView(view, R.id.btnConcern, "field 'btnConcern'", TextView.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onConcern(Utils.castParam(p0, "doClick", 0, "onConcern", 0, TextView.class));
        }
      });
    }
    // spinnerArticleType is optional and can be left null for layouts without it, while
    // spinnerAssociation must be present.
    target.spinnerArticleType = Utils.findOptionalViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", EasySpinnerToolbar.class);
    target.spinnerAssociation = Utils.findRequiredViewAsType(source, R.id.spinnerAssociation, "field 'spinnerAssociation'", EasySpinnerToolbar.class);
    target.loAddr = Utils.findRequiredViewAsType(source, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
    // textAddr doubles as the address prompt, and its clicks go to onAddr.
    view = Utils.findRequiredView(source, R.id.textAddr, "field 'textAddr' and method 'onAddr'");
    target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddr();
      }
    });
    target.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
    target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // btnSearch and btnSearchSide both call onSearch, and each is bound only if present.
    view = source.findViewById(R.id.btnSearch);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearch();
        }
      });
    }
    view = source.findViewById(R.id.btnSearchSide);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearch();
        }
      });
    }
    // btnResetAddr has no field, only a required click binding to onResetAddr.
    view = Utils.findRequiredView(source, R.id.btnResetAddr, "method 'onResetAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetAddr();
      }
    });
    // The optional btnReset calls onReset.
    view = source.findViewById(R.id.btnReset);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReset();
        }
      });
    }
  }
}
