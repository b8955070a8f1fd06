/*
 * Shows the price fields of an AcvDetailBase's detail in a layout chosen by layoutRes. newInstance
 * stores detail and layoutRes and copies layoutRes into the arguments. For a rebuilt instance,
 * onAttach restores them from the activity and the arguments. onViewCreated looks up the six price
 * views, and updatePrices writes the formatted amounts into them. updatePrices must therefore run
 * after onViewCreated and while attached.
 */
package com.evbetia.estatepro.fragpublic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbetia.estatepro.AcvDetailBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase;
import com.evbetia.estatepro.util.ViewUtils;

public class FragPublicPrice extends FragBase {

    /**
     * Public so other code can reach these views; each stays null until onViewCreated runs, or
     * when the chosen layout lacks its id.
     */
    public ComponentText salePriceText;
    public ComponentText loanText;
    public ComponentText currDepositText;
    public ComponentText currMonthlyText;
    public ComponentText depositText;
    public ComponentText monthlyText;
    /**
     * Read by updatePrices through its detail field.
     */
    protected AcvDetailBase detail;
    /**
     * Layout resource inflated by onCreateView; it must be a valid layout id by then, or inflate
     * throws Resources.NotFoundException.
     */
    protected int layoutRes;

    /**
     * findViewById returns null for any id the chosen layout does not contain.
     */
    private void bindViews(View view) {
        salePriceText = view.findViewById(R.id.textSalePrice);
        loanText = view.findViewById(R.id.textLoan);
        currDepositText = view.findViewById(R.id.textCurrDeposit);
        currMonthlyText = view.findViewById(R.id.textCurrMonthly);
        depositText = view.findViewById(R.id.textDeposit);
        monthlyText = view.findViewById(R.id.textMonthly);
    }

    /**
     * The FragPublicBase argument is not stored. layoutRes must be set before onCreateView runs;
     * it is kept in the arguments too.
     */
    public static FragPublicPrice newInstance(AcvDetailBase acvDetailBase, FragPublicBase unused, int layoutRes) {
        FragPublicPrice fragment = new FragPublicPrice();
        fragment.detail = acvDetailBase;
        fragment.layoutRes = layoutRes;
        Bundle args = new Bundle();
        args.putInt("layoutRes", layoutRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A fragment the system rebuilt was not made by newInstance, so its detail is the activity it
     * is attached to, and its layout is read back from the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A detail given by newInstance is kept; only a missing one is taken from the host
        // activity.
        if (detail == null && context instanceof AcvDetailBase) detail = (AcvDetailBase) context;
        // The current value serves as the default when the arguments have no "layoutRes" key.
        if (getArguments() != null) layoutRes = getArguments().getInt("layoutRes", layoutRes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);
    }

    /**
     * Each amount is written only when it is greater than zero, so a zero or negative amount
     * leaves that view's earlier text. Example: depositPriceInt 5000 writes App.formatInt(5000), a
     * space and the price_unit string into both depositText and currDepositText. getResources
     * throws IllegalStateException if the fragment is not attached.
     */
    public void updatePrices() {
        if (detail.detail.salePrice > 0) {
            ViewUtils.setTextSafe(salePriceText, App.formatInt(detail.detail.salePrice) + " " + getResources().getString(R.string.price_unit));
        }
        if (detail.detail.monthRentPriceInt > 0) {
            ViewUtils.setTextSafe(monthlyText, App.formatInt(detail.detail.monthRentPriceInt) + " " + getResources().getString(R.string.price_unit));
        }
        if (detail.detail.depositPriceInt > 0) {
            ViewUtils.setTextSafe(depositText, App.formatInt(detail.detail.depositPriceInt) + " " + getResources().getString(R.string.price_unit));
        }
        if (detail.detail.loanPrice > 0) {
            ViewUtils.setTextSafe(loanText, App.formatInt(detail.detail.loanPrice) + " " + getResources().getString(R.string.price_unit));
        }
        // depositPriceInt fills currDepositText too, and monthRentPriceInt below fills
        // currMonthlyText, so each pair always shows the same value.
        if (detail.detail.depositPriceInt > 0) {
            ViewUtils.setTextSafe(currDepositText, App.formatInt(detail.detail.depositPriceInt) + " " + getResources().getString(R.string.price_unit));
        }
        if (detail.detail.monthRentPriceInt > 0) {
            ViewUtils.setTextSafe(currMonthlyText, App.formatInt(detail.detail.monthRentPriceInt) + " " + getResources().getString(R.string.price_unit));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with no parent, using the layoutRes set by newInstance or restored
        // in onAttach.
        return layoutInflater.inflate(layoutRes, null);
    }
}
