/*
 * Connects FragEchoSearch to its layout by assigning every bound widget field and wiring the
 * search button to onSearch. It wires the back button to onBack only when the layout contains one.
 * It runs from ButterKnife.bind in onViewCreated, after the base class binding.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragEchoSearch_ViewBinding extends FragBase_ViewBinding {

    public FragEchoSearch_ViewBinding(FragEchoSearch target, View source) {
        super(target, source);

        // The field etSalePrice is bound to the view with id etPriceSell; the error text uses the
        // field name, not the id.
        target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etSalePrice'", ComponentEditTextRange.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
        target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", ComponentEditTextRange.class);
        target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
        target.etRegDate = Utils.findRequiredViewAsType(source, R.id.etRegDate, "field 'etRegDate'", ComponentEditText.class);
        target.spinnerTypeDetail = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
        target.etAgencyName = Utils.findRequiredViewAsType(source, R.id.etAgencyName, "field 'etAgencyName'", ComponentEditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", ComponentEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", ComponentEditText.class);
        // btnBack is looked up without the required check, to match the Optional annotation on
        // onBack, so a layout without it still binds and the handler is simply not set.
        View backButton = source.findViewById(R.id.btnBack);
        if (backButton != null)
            backButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onBack();
                }
            });
        // Search stays required, so a layout lacking btnSearch fails at bind time with the quoted
        // method name in the error.
        Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onSearch();
                    }
                });
    }

}
