/*
 * Generated-style ButterKnife binding for the contract list. The three spinners, the swipe layout
 * and the list are required views, and a missing one makes binding throw. The expiry button always
 * forwards clicks to onExpire, while the search button is looked up without a requirement.
 */
package com.evbetia.estatepro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

public class AcvContractList_ViewBinding extends AcvBaseDrawer_ViewBinding {
	public AcvContractList_ViewBinding(final AcvContractList target, View source) {
		super(target, source);
		target.spinnerEstateType = Utils.findRequiredViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", EasySpinnerToolbar.class);
		target.spinnerDealType = Utils.findRequiredViewAsType(source, R.id.spinnerDealType, "field 'spinnerDealType'", EasySpinnerToolbar.class);
		target.spinnerOrder = Utils.findRequiredViewAsType(source, R.id.spinnerOrder, "field 'spinnerOrder'", EasySpinnerToolbar.class);
		target.loSwipe = Utils.findRequiredViewAsType(source, R.id.loSwipe, "field 'loSwipe'", SwipeRefreshLayout.class);
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
		// Required: a layout without btnExpire fails here instead of leaving the button dead.
		View view = Utils.findRequiredView(source, R.id.btnExpire, "method 'onExpire'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) { target.onExpire(); }
		});
		// Optional lookup matching @Optional on onSearch; layouts without btnSearch simply get no
		// handler.
		view = source.findViewById(R.id.btnSearch);
		if (view != null)
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) { target.onSearch(); }
			});
	}
}
