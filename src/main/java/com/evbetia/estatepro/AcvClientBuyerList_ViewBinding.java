/*
 * Binds views from the inflated layout into the fields of AcvClientBuyerList and routes their
 * clicks to its handler methods. The superclass constructor binds the drawer views first, then
 * each view here is looked up by id in source. Required lookups through Utils.findRequiredView
 * fail at bind time when the id is absent, while the plain findViewById and findOptional lookups
 * leave fields null and skip the listener. Every click goes through DebouncingOnClickListener,
 * which drops a second click arriving before the first has been handled.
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

public class AcvClientBuyerList_ViewBinding extends AcvBaseDrawer_ViewBinding {

    /**
     * Runs once per bind, so target must already have its layout set before this constructor is
     * called.
     */
    public AcvClientBuyerList_ViewBinding(final AcvClientBuyerList target, View source) {
        super(target, source);

        target.spinnerEstateType = Utils.findRequiredViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", EasySpinnerToolbar.class);
        target.spinnerDealType = Utils.findRequiredViewAsType(source, R.id.spinnerDealType, "field 'spinnerDealType'", EasySpinnerToolbar.class);
        // spinnerAddr is optional: in a layout without this id the field stays null, so code in
        // the activity that uses it has to check for null.
        target.spinnerAddr = Utils.findOptionalViewAsType(source, R.id.spinnerAddr, "field 'spinnerAddr'", EasySpinnerToolbar.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        View view;
        // loAddr and textAddr both call onAddr, so tapping anywhere on the address row or its text
        // triggers the same handler.
        view = Utils.findRequiredView(source, R.id.loAddr, "field 'loAddr' and method 'onAddr'");
        target.loAddr = Utils.castView(view, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddr();
            }
        });
        view = Utils.findRequiredView(source, R.id.textAddr, "field 'textAddr' and method 'onAddr'");
        target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddr();
            }
        });
        // btnAll is looked up without the required check; when absent, castView yields null for
        // the field and no click listener is attached.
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
        // The four deal views all call onDeal, and castParam passes the clicked view as a TextView
        // so onDeal can tell which of them was tapped.
        view = Utils.findRequiredView(source, R.id.textDealAll, "field 'textDealAll' and method 'onDeal'");
        target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textDeal, "field 'textDeal' and method 'onDeal'");
        target.textDeal = Utils.castView(view, R.id.textDeal, "field 'textDeal'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textDeposit, "field 'textDeposit' and method 'onDeal'");
        target.textDeposit = Utils.castView(view, R.id.textDeposit, "field 'textDeposit'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textMonthly, "field 'textMonthly' and method 'onDeal'");
        target.textMonthly = Utils.castView(view, R.id.textMonthly, "field 'textMonthly'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeal(Utils.castParam(v, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });
        // The five state views share onState in the same way, each passing itself as the TextView
        // argument.
        view = Utils.findRequiredView(source, R.id.textStateAll, "field 'textStateAll' and method 'onState'");
        target.textStateAll = Utils.castView(view, R.id.textStateAll, "field 'textStateAll'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onState(Utils.castParam(v, "doClick", 0, "onState", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textStateIdle, "field 'textStateIdle' and method 'onState'");
        target.textStateIdle = Utils.castView(view, R.id.textStateIdle, "field 'textStateIdle'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onState(Utils.castParam(v, "doClick", 0, "onState", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textStateProgress, "field 'textStateProgress' and method 'onState'");
        target.textStateProgress = Utils.castView(view, R.id.textStateProgress, "field 'textStateProgress'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onState(Utils.castParam(v, "doClick", 0, "onState", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textStateDelay, "field 'textStateDelay' and method 'onState'");
        target.textStateDelay = Utils.castView(view, R.id.textStateDelay, "field 'textStateDelay'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onState(Utils.castParam(v, "doClick", 0, "onState", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.textStateDone, "field 'textStateDone' and method 'onState'");
        target.textStateDone = Utils.castView(view, R.id.textStateDone, "field 'textStateDone'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onState(Utils.castParam(v, "doClick", 0, "onState", 0, TextView.class));
            }
        });
        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // btnNew and btnSearch are not stored in fields; each gets a listener only if the layout
        // contains it.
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
        // btnResetAddr is required but also not kept in a field; a layout without this id fails at
        // bind time.
        Utils.findRequiredView(source, R.id.btnResetAddr, "method 'onResetAddr'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetAddr();
            }
        });
    }
}
