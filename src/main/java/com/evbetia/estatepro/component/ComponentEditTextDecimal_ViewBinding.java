/*
 * Wires the five view fields of ComponentEditTextDecimal to views found by id in its inflated
 * layout, with R.id.text going to edit. Each ButterKnife lookup throws, naming the field, when the
 * view is missing or of the wrong type. unbind does nothing, so the fields stay assigned.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

import io.github.hidroh.numericedittext.NumericEditText;

public class ComponentEditTextDecimal_ViewBinding implements Unbinder {
    public ComponentEditTextDecimal_ViewBinding(ComponentEditTextDecimal binder, View v) {
        super();
        binder.icEssential = Utils.findRequiredViewAsType(v, R.id.icEssential, "field 'icEssential'", ImageView.class);
        binder.textTitle = Utils.findRequiredViewAsType(v, R.id.textTitle, "field 'textTitle'", TextView.class);
        binder.edit= Utils.findRequiredViewAsType(v, R.id.text, "field 'edit'", NumericEditText.class);
        binder.textInnerUnit = Utils.findRequiredViewAsType(v, R.id.textInnerUnit, "field 'textInnerUnit'", TextView.class);
        binder.textUnit = Utils.findRequiredViewAsType(v, R.id.textUnit, "field 'textUnit'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
