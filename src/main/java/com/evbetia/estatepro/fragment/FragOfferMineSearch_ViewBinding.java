/*
 * Binds FragOfferMineSearch's search form from its inflated view: range, decimal-range and plain
 * text inputs, the spinners, and three buttons wired to onBack, onReset and onSearch. The base
 * binding runs first, then each field is looked up as its required type, then the click listeners
 * are attached.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.widget.EasySpinner;

public class FragOfferMineSearch_ViewBinding extends FragBase_ViewBinding {

	/**
	 * Must run on the UI thread, since it looks up and wires views.
	 */
	@UiThread
	public FragOfferMineSearch_ViewBinding(final FragOfferMineSearch fragment, View source) {
		super(fragment, source);

		// The etSalePrice field is bound to the etPriceSell view id, so the field and id names
		// differ here and both must be kept in step.
		fragment.etSalePrice = Utils.findRequiredViewAsType(source,
				R.id.etPriceSell, "field 'etSalePrice'", ComponentEditTextRange.class);
		// Every required lookup throws when the id is absent from source or the view is not of the
		// given class, naming the field in the error.
		fragment.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditTextRange.class);
		fragment.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
		fragment.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
		// Supply area uses the decimal range input, while sale price, loan, deposit and monthly
		// use ComponentEditTextRange.
		fragment.etSupplyArea = Utils.findRequiredViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextRangeDecimal.class);
		fragment.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
		fragment.spinnerAvailDateType = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDateType, "field 'spinnerAvailDateType'", ComponentSpinner.class);
		// Available date is a plain EditText paired with an EasySpinner, unlike the Component
		// wrappers used elsewhere.
		fragment.etAvailDate = Utils.findRequiredViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
		fragment.spinnerAvailDate = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
		fragment.etRegDate = Utils.findRequiredViewAsType(source, R.id.etRegDate, "field 'etRegDate'", ComponentEditText.class);
		fragment.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", ComponentSpinner.class);
		fragment.spinnerTypeDetail = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
		fragment.spinnerTypeState = Utils.findRequiredViewAsType(source, R.id.spinnerTypeState, "field 'spinnerTypeState'", ComponentSpinner.class);
		fragment.spinnerTypeLocation = Utils.findRequiredViewAsType(source, R.id.spinnerTypeLocation, "field 'spinnerTypeLocation'", ComponentSpinner.class);
		fragment.spinnerTypeDongNo = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDongNo, "field 'spinnerTypeDongNo'", ComponentSpinner.class);
		fragment.spinnerTypeHoNo = Utils.findRequiredViewAsType(source, R.id.spinnerTypeHoNo, "field 'spinnerTypeHoNo'", ComponentSpinner.class);
		fragment.spinnerSearchType = Utils.findRequiredViewAsType(source, R.id.spinnerSearchType, "field 'spinnerSearchType'", ComponentSpinner.class);
		fragment.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ComponentEditText.class);
		fragment.etSearch2 = Utils.findRequiredViewAsType(source, R.id.etSearch2, "field 'etSearch2'", ComponentEditText.class);
		fragment.etSearch3 = Utils.findRequiredViewAsType(source, R.id.etSearch3, "field 'etSearch3'", ComponentEditText.class);

		// DebouncingOnClickListener drops a click that arrives before the previous click's reset
		// is posted back, so a double tap calls onBack once.
		Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View input0) {
				fragment.onBack();
			}
		});

		Utils.findRequiredView(source, R.id.btnReset, "method 'onReset'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View input0) {
				fragment.onReset();
			}
		});

		// The debounce is shared with the other buttons, so a search tap right after a reset tap
		// can be dropped.
		Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View input0) {
				fragment.onSearch();
			}
		});
	}

}
