/*
 * Extends the buyer base binding by looking up spinnerEstateType as an optional ComponentSpinner,
 * leaving the field null when the layout lacks that id.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvClientBuyerReg_ViewBinding extends AcvClientBuyerBase_ViewBinding {

    public AcvClientBuyerReg_ViewBinding(AcvClientBuyerReg target, View source) {
        super(target, source);

        target.spinnerEstateType = Utils.findOptionalViewAsType(source, R.id.spinnerEstateType, "field 'spinnerEstateType'", ComponentSpinner.class);
    }
}
