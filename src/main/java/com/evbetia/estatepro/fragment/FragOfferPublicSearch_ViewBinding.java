/*
 * Connects FragOfferPublicSearch's view fields to the views in its layout and routes the back,
 * reset and search buttons to its handler methods. Every lookup is required, so a layout that
 * lacks one of these ids, or holds a view of a different type under it, fails while binding
 * instead of leaving a null field.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.EasySpinner;

public class FragOfferPublicSearch_ViewBinding extends FragBase_ViewBinding {
    public FragOfferPublicSearch_ViewBinding(FragOfferPublicSearch target, View view) {
        // The base binding runs first, so FragBase's own views are assigned before these.
        super(target, view);
        // The description string names the field, which makes a failed lookup report which member
        // it was for.
        target.etSalePrice = Utils.findRequiredViewAsType(view, R.id.etPriceSell, "field 'etSalePrice'", ComponentEditTextRange.class);
        target.etLoan = Utils.findRequiredViewAsType(view, R.id.etLoan, "field 'etLoan'", ComponentEditTextRange.class);
        target.etDeposit = Utils.findRequiredViewAsType(view, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
        target.etMonthly = Utils.findRequiredViewAsType(view, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
        target.etSupplyArea = Utils.findRequiredViewAsType(view, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextRangeDecimal.class);
        target.etRoomCount = Utils.findRequiredViewAsType(view, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
        target.spinnerAvailDateType = Utils.findRequiredViewAsType(view, R.id.spinnerAvailDateType, "field 'spinnerAvailDateType'", ComponentSpinner.class);
        target.etAvailDate = Utils.findRequiredViewAsType(view, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
        target.spinnerAvailDate = Utils.findRequiredViewAsType(view, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
        target.etRegDate = Utils.findRequiredViewAsType(view, R.id.etRegDate, "field 'etRegDate'", ComponentEditText.class);
        target.spinnerTypeDetail = Utils.findRequiredViewAsType(view, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
        target.etPublicContent = Utils.findRequiredViewAsType(view, R.id.etPublicContent, "field 'etPublicContent'", ComponentEditText.class);
        target.etMemo = Utils.findRequiredViewAsType(view, R.id.etMemo, "field 'etMemo'", ComponentEditText.class);
        target.etAgency = Utils.findRequiredViewAsType(view, R.id.etAgency, "field 'etAgency'", ComponentEditText.class);
        // btn1 and btn2 are bound as plain View, since only touch listeners are attached to them.
        target.btn1 = Utils.findRequiredView(view, R.id.btn1, "field 'btn1'");
        target.btn2 = Utils.findRequiredView(view, R.id.btn2, "field 'btn2'");
        // Button views are kept only as locals; after binding, the click listeners reach the
        // fragment through target.
        View view2 = Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'");
        // The debouncing listener ignores repeated taps that arrive in quick succession, so a
        // double tap does not run the handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnReset, "method 'onReset'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReset();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.btnSearch, "method 'onSearch'");
        // Search goes through the same debouncing, so one tap triggers one onSearch and one
        // listener callback.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearch();
            }
        });
    }
}
