/*
 * Connects the search screen's own views after the parent binding has run. textTitle is required,
 * so binding fails if the layout lacks it. The home button is optional and is wired to onBotHome
 * only when it exists.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AcvContractListSearch_ViewBinding extends AcvContractList_ViewBinding {
	public AcvContractListSearch_ViewBinding(final AcvContractListSearch target, View source) {
		super(target, source);
		target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
		View view = source.findViewById(R.id.btnBotHome);
		if (view != null)
			view.setOnClickListener(new DebouncingOnClickListener() {
				public void doClick(View p0) { target.onBotHome(); }
			});
	}
}
