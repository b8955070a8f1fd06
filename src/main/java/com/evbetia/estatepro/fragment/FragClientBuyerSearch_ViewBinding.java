/*
 * Binds FragClientBuyerSearch's ten form fields and two buttons. After the base binding, every
 * view is looked up as required. A missing id, or a view of another class, throws here before
 * onViewCreated can use it. Button clicks go through debouncing listeners that call onBack and
 * onSearch on the target.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;

public class FragClientBuyerSearch_ViewBinding extends FragBase_ViewBinding {
    public FragClientBuyerSearch_ViewBinding(final FragClientBuyerSearch target, View source) {
        super(target, source);
        // The layout id etPriceSell feeds the field etSalePrice; the names differ, so renaming
        // either side must keep this pairing.
        target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etSalePrice'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", com.evbetia.estatepro.component.ComponentEditTextRange.class);
        // etArea needs the decimal range component, unlike the three money ranges above it.
        target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", ComponentEditTextRangeDecimal.class);
        // Room count and expiry date are plain ComponentEditText; the fragment sets and reads them
        // as text, not as ranges.
        target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", com.evbetia.estatepro.component.ComponentEditText.class);
        target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", com.evbetia.estatepro.component.ComponentEditText.class);
        // The article-type spinner is stored here; the fragment then fills it and sets its
        // selection listener in setupInputs.
        target.spinnerTypeDetail = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", com.evbetia.estatepro.component.ComponentEditText.class);
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", com.evbetia.estatepro.component.ComponentEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", com.evbetia.estatepro.component.ComponentEditText.class);
        // One local is reused for both buttons, since only their listeners are kept.
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        // Debouncing drops a second click that follows right after the first, so onBack runs once
        // per double tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBack();
                    }
                });
        // The search button ends in onSearch, which saves the criteria before notifying the
        // listener.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onSearch();
                    }
                });
    }
}
