/*
 * Connects the search fragment's fields and buttons to views in its inflated layout when
 * ButterKnife.bind is called with the fragment and its root view. The base binding constructor
 * runs first. Each annotated field is then looked up by id and checked against its declared type.
 * The back, reset and search buttons get debounced click listeners that call onBack, onReset and
 * onSearch. A missing id or a view of the wrong type makes the lookup throw during binding, before
 * setupViews runs.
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

public class FragClientSellerSearch_ViewBinding extends FragBase_ViewBinding {
  public FragClientSellerSearch_ViewBinding(FragClientSellerSearch target, View source) {
    super(target, source);

    // The quoted description appears only in the error message thrown when the id is missing or
    // the view has another type.
    target.etSalePrice = Utils.findRequiredViewAsType(source, R.id.etPriceSell, "field 'etSalePrice'", ComponentEditTextRange.class);
    target.etLoan = Utils.findRequiredViewAsType(source, R.id.etLoan, "field 'etLoan'", ComponentEditTextRange.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ComponentEditTextRange.class);
    target.etMonthly = Utils.findRequiredViewAsType(source, R.id.etMonthly, "field 'etMonthly'", ComponentEditTextRange.class);
    target.etSupplyArea = Utils.findRequiredViewAsType(source, R.id.etSupplyArea, "field 'etSupplyArea'", ComponentEditTextRangeDecimal.class);
    target.spinnerTypeDetail = Utils.findRequiredViewAsType(source, R.id.spinnerTypeDetail, "field 'spinnerTypeDetail'", ComponentSpinner.class);
    target.etRoomCount = Utils.findRequiredViewAsType(source, R.id.etRoomCount, "field 'etRoomCount'", ComponentEditText.class);
    target.spinnerAvailDateType = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDateType, "field 'spinnerAvailDateType'", ComponentSpinner.class);
    target.etAvailDate = Utils.findRequiredViewAsType(source, R.id.etAvailDate, "field 'etAvailDate'", EditText.class);
    target.spinnerAvailDate = Utils.findRequiredViewAsType(source, R.id.spinnerAvailDate, "field 'spinnerAvailDate'", EasySpinner.class);
    target.etRegDate = Utils.findRequiredViewAsType(source, R.id.etRegDate, "field 'etRegDate'", ComponentEditText.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", ComponentSpinner.class);
    target.spinnerSearchType = Utils.findRequiredViewAsType(source, R.id.spinnerSearchType, "field 'spinnerSearchType'", ComponentSpinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ComponentEditText.class);
    // One local holds each button in turn, since only its click listener needs attaching.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // rapid double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }
}
