/*
 * Binds the notifier list screen's views to the target activity's fields by id and attaches click
 * handlers, after the drawer binding has done its part. Views fetched with findRequiredView must
 * exist in the layout, and a missing one stops binding with an error naming the field; views
 * fetched with findViewById are optional and get a listener only when present. Every handler is a
 * DebouncingOnClickListener, so a second tap that arrives before the first is handled is ignored,
 * and each forwards to one method on the target.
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

public class AcvNotifierList_ViewBinding extends AcvBaseDrawer_ViewBinding {
    public AcvNotifierList_ViewBinding(final AcvNotifierList target, View source) {
        super(target, source);
        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        // The four deal views share onDeal; castParam checks that the clicked view is a TextView
        // and passes it on, so the handler can tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.textDealAll, "field 'textDealAll'");
        target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textDeal, "field 'textDeal'");
        target.textDeal = Utils.castView(view, R.id.textDeal, "field 'textDeal'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textDeposit, "field 'textDeposit'");
        target.textDeposit = Utils.castView(view, R.id.textDeposit, "field 'textDeposit'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textMonthly, "field 'textMonthly'");
        target.textMonthly = Utils.castView(view, R.id.textMonthly, "field 'textMonthly'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        // btnAll is optional: the field is set from findViewById, and its click handler is
        // attached only when the view is found.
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
        // The Q&A, recommend, urgent and concern buttons follow the same optional pattern, each
        // passing the clicked TextView to its own handler.
        view = source.findViewById(R.id.btnQna);
        target.btnQna = Utils.castView(view, R.id.btnQna, "field 'btnQna'", TextView.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onQna(Utils.castParam(p0, "doClick", 0, "onQna", 0, TextView.class));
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
        // Both spinners are required views with no click handler; their selection listeners are
        // set by the activity.
        target.spinnerEstateType = Utils.findRequiredViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", EasySpinnerToolbar.class);
        target.spin1 = Utils.findRequiredViewAsType(source, R.id.spin1, "field 'spin1'", EasySpinnerToolbar.class);
        // The neighbourhood area and its placeholder text both call onAddr, so a tap on either
        // starts address selection.
        view = Utils.findRequiredView(source, R.id.loAddr, "field 'loAddr' and method 'onAddr'");
        target.loAddr = Utils.castView(view, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddr();
            }
        });
        view = Utils.findRequiredView(source, R.id.textAddr, "field 'textAddr' and method 'onAddr'");
        target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddr();
            }
        });
        // The empty-result text, association spinner, swipe layout and list are all required.
        target.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
        target.spinnerAssociation = Utils.findRequiredViewAsType(source, R.id.spinnerAssociation, "field 'spinnerAssociation'", EasySpinnerToolbar.class);
        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The two optional search buttons lead to the same onSearch.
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
        // The reset buttons are optional and bound only when the layout contains them.
        view = source.findViewById(R.id.btnResetAddr);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onResetAddr();
                }
            });
        }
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
