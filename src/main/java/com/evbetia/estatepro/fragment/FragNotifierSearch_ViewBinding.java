/*
 * Binds the fourteen filter views onto FragNotifierSearch by layout id, and routes btnBack,
 * btnReset and btnSearch to onBack, onReset and onSearch through debouncing click listeners. Every
 * lookup is required and typed, so an absent id or a view of another class throws while binding.
 * This keeps the fragment's field names and the layout ids tied together. For example, etSalePrice
 * reads R.id.etPriceSell, so renaming either side means changing this mapping.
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

public class FragNotifierSearch_ViewBinding extends FragBase_ViewBinding {
    public FragNotifierSearch_ViewBinding(final FragNotifierSearch target, View source) {
        super(target, source);

        // The field name and the id differ here. The message string carries the field name, for
        // use in the exception if the lookup fails.
        target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etSalePrice'", ComponentEditTextRange.class);
        target.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditTextRange.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
        target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
        target.etSupplyArea = Utils.findRequiredViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextRangeDecimal.class);
        target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
        target.spinnerAvailDateType = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDateType, "field 'spinnerAvailDateType'", ComponentSpinner.class);
        target.etAvailDate = Utils.findRequiredViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
        target.spinnerAvailDate = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
        target.etRegDate = Utils.findRequiredViewAsType(source, R.id.etRegDate, "field 'etRegDate'", ComponentEditText.class);
        target.spinnerTypeDetail = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.etMemo, "field 'etMemo'", ComponentEditText.class);
        target.etAgency = Utils.findRequiredViewAsType(source, R.id.etAgency, "field 'etAgency'", ComponentEditText.class);
        target.etPublicContent = Utils.findRequiredViewAsType(source, R.id.etPublicContent, "field 'etPublicContent'", ComponentEditText.class);
        // One local variable is reused for each button. Each button only needs to live until its
        // listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        // Repeated back taps in quick succession produce a single onBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReset();
            }
        });
        // Debouncing also keeps a quick double tap from writing query and notifying the listener
        // twice.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }
}
