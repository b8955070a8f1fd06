/*
 * Binds the seller-list screen's views to the activity's fields and routes their clicks to its
 * handlers, after the superclass constructor has bound the drawer's views. Required views are
 * looked up through Utils, which fails with the given description if a view is missing or has the
 * wrong type. Each radio button and deal label is both stored and wired, so a click calls onRadio
 * or onDeal with the tapped view cast to its type. The new, all and buyer buttons are wired only
 * when found, while the search button is required but not kept in a field. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

public class AcvClientSellerListAlt_ViewBinding extends AcvBaseDrawer_ViewBinding {

    /**
     * ButterKnife.bind in the activity runs this constructor, so every field below is set before
     * onLoginReady reads it.
     */
    public AcvClientSellerListAlt_ViewBinding(AcvClientSellerListAlt target, View source) {
        super(target, source);

        target.spinnerArticleType = Utils.findRequiredViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", EasySpinnerToolbar.class);
        target.spinnerAddr = Utils.findRequiredViewAsType(source, R.id.spinnerAddr, "field 'spinnerAddr'", EasySpinnerToolbar.class);
        target.spinnerDongNo = Utils.findRequiredViewAsType(source, R.id.spinnerDongNo, "field 'spinnerDongNo'", EasySpinnerToolbar.class);

        // One lookup serves both the field and the click wiring, and the local view is reused for
        // each later control.
        View view = Utils.findRequiredView(source, R.id.radioApart, "field 'radioApart' and method 'onRadio'");
        target.radioApart = Utils.castView(view, R.id.radioApart, "field 'radioApart'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a RadioButton before onRadio receives
                // it, so onRadio can switch on its id.
                target.onRadio(Utils.castParam(p0, "doClick", 0, "onRadio", 0, RadioButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.radioOfficetel, "field 'radioOfficetel' and method 'onRadio'");
        target.radioOfficetel = Utils.castView(view, R.id.radioOfficetel, "field 'radioOfficetel'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadio(Utils.castParam(p0, "doClick", 0, "onRadio", 0, RadioButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.radioIT, "field 'radioIT' and method 'onRadio'");
        target.radioIT = Utils.castView(view, R.id.radioIT, "field 'radioIT'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadio(Utils.castParam(p0, "doClick", 0, "onRadio", 0, RadioButton.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.radioEtc, "field 'radioEtc' and method 'onRadio'");
        target.radioEtc = Utils.castView(view, R.id.radioEtc, "field 'radioEtc'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadio(Utils.castParam(p0, "doClick", 0, "onRadio", 0, RadioButton.class));
            }
        });

        target.etSearchHo = Utils.findRequiredViewAsType(source, R.id.etSearchHo, "field 'etSearchHo'", EditText.class);
        target.etSearchBunzi = Utils.findRequiredViewAsType(source, R.id.etSearchBunzi, "field 'etSearchBunzi'", EditText.class);

        view = Utils.findRequiredView(source, R.id.textDealAll, "field 'textDealAll' and method 'onDeal'");
        target.textDealAll = Utils.castView(view, R.id.textDealAll, "field 'textDealAll'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each deal label passes itself to onDeal, which uses its text as the trade class.
                target.onDeal(Utils.castParam(p0, "doClick", 0, "onDeal", 0, TextView.class));
            }
        });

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

        target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        // findViewById may return null here, which matches @Optional on onNew, onAll and onBuyer,
        // so layouts without these buttons still bind.
        view = source.findViewById(R.id.btnNew);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNew();
                }
            });
        }
        view = source.findViewById(R.id.btnAll);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAll();
                }
            });
        }
        view = source.findViewById(R.id.btnBuyer);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBuyer();
                }
            });
        }

        // The search button only needs a click handler, so its view is not stored.
        Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }
}
