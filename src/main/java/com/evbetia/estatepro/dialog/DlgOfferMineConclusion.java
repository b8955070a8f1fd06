/*
 * Collects the closing date and final price for an offer and writes them into the owning
 * activity's dataModel. onCreateDialog pre-fills today's date and shows only the price fields that
 * match the activity's offerType, seeded from the current data model. btnDone reads the same
 * fields back under the same offerType, checks that they are filled, stores them and then hands
 * the date to the listener. Both buttons are wired through the generated binding class.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvOfferBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;

public class DlgOfferMineConclusion extends androidx.fragment.app.DialogFragment {
    /**
     * Must come from newInstance; both onCreateDialog and btnDone read its offerType and
     * dataModel.
     */
    private AcvOfferBase activity;
    /**
     * Optional and set after newInstance; while it is null, btnDone only closes the dialog.
     */
    private ConclusionListener listener;

    @BindView(R.id.etDate)
    public ComponentEditText etDate;

    @BindView(R.id.etPriceSale)
    public ComponentEditText etPriceSale;

    @BindView(R.id.etPriceDeposit)
    public ComponentEditText etPriceDeposit;

    @BindView(R.id.etPriceMonthly)
    public ComponentEditText etPriceMonthly;

    public static DlgOfferMineConclusion newInstance(AcvOfferBase activity) {
        DlgOfferMineConclusion dlgOfferMineConclusion = new DlgOfferMineConclusion();
        dlgOfferMineConclusion.activity = activity;
        return dlgOfferMineConclusion;
    }

    public void setListener(ConclusionListener listener) {
        this.listener = listener;
    }

    /**
     * dismiss() always runs; the listener is optional and is told after it.
     */
    @OnClick
    public void onCancel() {
        dismiss();

        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * With no listener nothing is read or checked; only dismiss() runs. Otherwise an empty required
     * field shows a toast and returns without calling onDone.
     */
    @OnClick
    public void btnDone() {
        if (listener == null) {
            dismiss();
            return;
        }

        // The date is stored before any price check, so it is kept even when a check below returns
        // early.
        activity.dataModel.neDate = etDate.getText();

        // 0: sale price, 1: deposit only, 2: deposit and monthly rent
        switch (activity.offerType) {
            case 0:
                if (etPriceSale.getText().length() == 0) {
                    Toast.makeText(activity, "매매가를 입력해 주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getInt runs only after the length check above has shown that the field is not
                // empty.
                activity.dataModel.nePrice1 = etPriceSale.getInt();
                break;
            case 2:
                if (etPriceDeposit.getText().length() == 0 || etPriceMonthly.getText().length() == 0) {
                    Toast.makeText(activity, "보증금과 월세를 입력해 주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.dataModel.nePrice1 = etPriceDeposit.getInt();
                activity.dataModel.nePrice2 = etPriceMonthly.getInt();
                break;
            case 1:
                if (etPriceDeposit.getText().length() == 0) {
                    Toast.makeText(activity, "매매가를 입력해 주세요", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.dataModel.nePrice1 = etPriceDeposit.getInt();
                break;
        }

        // Reached only after the checks of the matching case pass; an offerType outside 0 to 2
        // skips the switch and reports only the date.
        listener.onDone(etDate.getText());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_offer_mine_conclusion, null);
        ButterKnife.bind(this, content);

        builder.setView(content);
        builder.setCancelable(false);

        // A Joda DateTime built with no arguments holds the current moment in the default time
        // zone.
        org.joda.time.base.AbstractDateTime date = new org.joda.time.DateTime();
        // Joda months run from 1 to 12 and %02d zero-pads them, so month 3 and day 5 become
        // "-03-05".
        etDate.setText(String.format("%d-%02d-%02d", date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));

        // Uses the same offerType codes as btnDone: 0 leaves only the sale field visible, 2 leaves
        // deposit and monthly, and 1 leaves only deposit.
        switch (activity.offerType) {
            case 0:
                etPriceDeposit.setVisibility(View.GONE);
                etPriceMonthly.setVisibility(View.GONE);
                etPriceSale.setText("" + activity.dataModel.salePrice);
                break;
            case 2:
                etPriceSale.setVisibility(View.GONE);
                etPriceDeposit.setText("" + activity.dataModel.depositPriceInt);
                etPriceMonthly.setText("" + activity.dataModel.monthRentPriceInt);
                break;
            case 1:
                etPriceSale.setVisibility(View.GONE);
                etPriceMonthly.setVisibility(View.GONE);
                etPriceDeposit.setText("" + activity.dataModel.depositPriceInt);
                break;
        }

        return builder.create();
    }

    /**
     * onDone receives the date text after valid prices have been stored into dataModel;
     * onCancelled is called after the dialog has been dismissed.
     */
    public interface ConclusionListener {
        void onDone(String date);

        void onCancelled();
    }
}
