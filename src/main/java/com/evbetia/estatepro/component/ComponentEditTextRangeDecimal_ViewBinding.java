/*
 * Assigns the title, both edit fields and both unit labels of ComponentEditTextRangeDecimal from
 * views found by id. Each ButterKnife lookup throws, naming the field, when a view is missing or
 * of the wrong type. unbind is empty, so the fields stay assigned.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentEditTextRangeDecimal_ViewBinding implements Unbinder {
    public ComponentEditTextRangeDecimal_ViewBinding(ComponentEditTextRangeDecimal target, View source) {
        super();
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.etFrom = Utils.findRequiredViewAsType(source, R.id.etFrom, "field 'etFrom'", EditText.class);
        target.textUnitFrom = Utils.findRequiredViewAsType(source, R.id.textUnitFrom, "field 'textUnitFrom'", TextView.class);
        target.etTo = Utils.findRequiredViewAsType(source, R.id.etTo, "field 'etTo'", EditText.class);
        target.textUnitTo = Utils.findRequiredViewAsType(source, R.id.textUnitTo, "field 'textUnitTo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
