/*
 * ButterKnife binding for FragBase. If the view has R.id.btnBack, clicks on it call
 * fragment.onBack through a DebouncingOnClickListener, which ignores rapid repeat clicks.
 * FragAgencyImage_ViewBinding runs this constructor first.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evbetia.estatepro.R;

public class FragBase_ViewBinding implements Unbinder {
	public FragBase_ViewBinding(final FragBase fragment, View view) {
		View view2 = view.findViewById(R.id.btnBack);

		if (view2 == null) {
			// A layout without btnBack gets no listener, and no error is raised.
			return;
		}

		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p1) {
				fragment.onBack();
			}
		});
	}

	@Override
	public void unbind() {
	}
}
