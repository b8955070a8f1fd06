/*
 * Binds FragOfferMineSendNotifier's grid, empty-result and count labels, and wires the back, add
 * and set buttons to onBack, onAdd and onSet through debouncing click listeners.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

/**
 * Implements Unbinder directly, with no base binding for the fragment's superclass.
 */
public class FragOfferMineSendNotifier_ViewBinding implements Unbinder {

	@UiThread
	public FragOfferMineSendNotifier_ViewBinding(final FragOfferMineSendNotifier fragment, View source) {
		// Each lookup throws if the view is missing or of another type.
		fragment.textNoResult = Utils.findRequiredViewAsType(source, R.id.textNoResult, "field 'textNoResult'", TextView.class);
		fragment.textSendableCount = Utils.findRequiredViewAsType(source, R.id.textSendableCount, "field 'textSendableCount'", TextView.class);
		fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

		Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View input0) {
				fragment.onBack();
			}
		});;
		// Add and set share the same debounce as back, so rapid taps across them may be dropped.
		Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View input0) {
				fragment.onAdd();
			}
		});
		Utils.findRequiredView(source, R.id.btnSet, "method 'onSet'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View input0) {
				fragment.onSet();
			}
		});
	}

	/**
	 * Leaves the bound fields and click listeners in place; nothing is released here.
	 */
	@Override
	@CallSuper
	public void unbind() {
	}

}
