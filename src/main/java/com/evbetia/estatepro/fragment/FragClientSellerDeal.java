/*
 * Edits a seller's deal prices in a layout the caller picks, writing each change straight into
 * detail.dataModel as the user types. newInstance sets detail, layoutId and dealType, and onAttach
 * restores them after recreation. onCreateView inflates layoutId, and onViewCreated binds views,
 * installs the text listeners and only then fills the fields from dataModel. detail.dataModel is
 * the state shared with the host activity; this fragment keeps no copy of the prices of its own.
 */
package com.evbetia.estatepro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.AcvClientSellerDetail;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ListItemPreference;

/**
 * Deal-price form that writes each edit straight into detail.dataModel. The layout is chosen by
 * the caller, so any bound view here may be absent and null.
 */
public class FragClientSellerDeal extends FragBase {
    /**
     * Host activity whose dataModel every listener and fillDealFields reads or writes.
     */
    private AcvClientSellerDetail detail;
    /**
     * Decides whether the monthly field shows; it is 0 unless newInstance or the arguments set
     * another value.
     */
    private int dealType = 0;
    @BindView(R.id.etPriceSell)
    public ComponentEditText etPriceSell;
    @BindView(R.id.etLoan)
    public ComponentEditText etLoan;
    @BindView(R.id.etDeposit)
    public ComponentEditText etDeposit;
    @BindView(R.id.etMonthly)
    public ComponentEditText etMonthly;
    @BindView(R.id.etPremium)
    public ComponentEditText etPremium;
    @BindView(R.id.etBunyang)
    public ComponentEditText etBunyang;
    @BindView(R.id.etMidway)
    public ComponentEditText etMidway;
    @BindView(R.id.etPaid)
    public ComponentEditText etPaid;
    @BindView(R.id.textTicketDealSum)
    public ComponentText textTicketDealSum;
    @BindView(R.id.btnTax)
    public ListItemPreference btnTax;
    @BindView(R.id.btnInfo)
    public ListItemPreference btnInfo;
    /**
     * Resource id inflated by onCreateView; it is kept in the arguments so a recreated fragment
     * inflates the same layout.
     */
    private int layoutId;

    /**
     * Public no-argument constructor so the system can recreate the fragment; onAttach then fills
     * in detail.
     */
    public FragClientSellerDeal() {
    }

    /**
     * detail, layoutId and dealType are set here, and layoutId and dealType kept in the arguments
     * too. onCreateView inflates layoutId and every handler uses detail; a fragment the system
     * rebuilt takes them again in onAttach.
     */
    public static FragClientSellerDeal newInstance(AcvClientSellerDetail detail, int layoutId, int dealType) {
        FragClientSellerDeal fragment = new FragClientSellerDeal();
        fragment.detail = detail;
        fragment.layoutId = layoutId;
        fragment.dealType = dealType;
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        args.putInt("dealType", dealType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when detail is unset and the host is an
        // AcvClientSellerDetail; any other host leaves detail null.
        if (this.detail == null && context instanceof AcvClientSellerDetail) this.detail = (AcvClientSellerDetail) context;
        if (getArguments() != null) {
            // The current value is the default, so a missing key keeps what newInstance set;
            // onAttach runs before onCreateView, so layoutId is ready for inflation.
            this.layoutId = getArguments().getInt("layoutId", this.layoutId);
            this.dealType = getArguments().getInt("dealType", this.dealType);
        }
    }

    private void setupListeners() {
        // Both buttons are hidden on every layout this fragment inflates.
        ViewUtils.hideView(this.btnTax);
        ViewUtils.hideView(this.btnInfo);
        // Commas are stripped before parsing, so "1,250" is stored as 1250 and empty text as 0.
        // Any other non-digit text, or a value above 2147483647, is stored as 0.
        ViewUtils.setEditTextListener(this.etPriceSell, (text) -> {
            // When App.isNotBlankOrZero rejects the text, the price is reset to 0 instead of
            // keeping its old value; the same pattern repeats for each field below.
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.salePrice = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.salePrice = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etDeposit, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.depositPriceInt = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.depositPriceInt = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etMonthly, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.monthRentPriceInt = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.monthRentPriceInt = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etBunyang, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.bunYangPrice = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.bunYangPrice = 0;
            }

            // The total view may be absent, and the bunyang and premium listeners both refresh it
            // from the values they have just stored.
            if (this.textTicketDealSum != null) {
                this.textTicketDealSum.setText(App.formatLong(this.detail.dataModel.bunYangPrice + this.detail.dataModel.premiumPrice));
            }

        });
        ViewUtils.setEditTextListener(this.etLoan, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.loanPrice = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.loanPrice = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etMidway, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.midwayPrice = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.midwayPrice = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etPaid, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                this.detail.dataModel.paidPrice = App.parseIntOrZero(text);
            } else {
                this.detail.dataModel.paidPrice = 0;
            }

        });
        ViewUtils.setEditTextListener(this.etPremium, (text) -> {
            if (App.isNotBlankOrZero(text)) {
                // Premium is kept as text with commas removed, so "1,500" is stored as "1500", and
                // rejected text is stored as an empty string.
                this.detail.dataModel.premiumPrice = text.replaceAll(",", "");
            } else {
                this.detail.dataModel.premiumPrice = "";
            }

            if (this.textTicketDealSum != null) {
                this.textTicketDealSum.setText(App.formatLong(this.detail.dataModel.bunYangPrice + this.detail.dataModel.premiumPrice));
            }

        });
        // Monthly rent field is hidden for deal type 1
        if (this.etMonthly != null) {
            // Any dealType other than 1, including the default 0, makes the field visible.
            this.etMonthly.setVisibility(this.dealType == 1 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Listeners are installed before fillDealFields, and both need the views ButterKnife has
        // just bound.
        this.setupListeners();
        this.fillDealFields();
    }

    /**
     * Reloads every field from dataModel and can be called again after dataModel changes.
     * Premium goes through setComponentEditText because it is held as text.
     */
    public void fillDealFields() {
        // Each numeric price is written back through setEditTextNumber from the dataModel field
        // its listener fills.
        ViewUtils.setEditTextNumber(this.etPriceSell, this.detail.dataModel.salePrice);
        ViewUtils.setEditTextNumber(this.etDeposit, this.detail.dataModel.depositPriceInt);
        ViewUtils.setEditTextNumber(this.etMonthly, this.detail.dataModel.monthRentPriceInt);
        ViewUtils.setEditTextNumber(this.etBunyang, this.detail.dataModel.bunYangPrice);
        ViewUtils.setEditTextNumber(this.etLoan, this.detail.dataModel.loanPrice);
        ViewUtils.setEditTextNumber(this.etMidway, this.detail.dataModel.midwayPrice);
        ViewUtils.setEditTextNumber(this.etPaid, this.detail.dataModel.paidPrice);
        ViewUtils.setComponentEditText(this.etPremium, this.detail.dataModel.premiumPrice);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(this.layoutId, container, false);
    }
}
