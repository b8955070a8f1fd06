/*
 * Binds the warehouse send form's two spinners as required views after the shared inputs, so a
 * warehouse layout without either one throws at bind time.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentSpinnerRange;

public class FragEchoSendWarehouse_ViewBinding extends FragEchoSendBase_ViewBinding {
  public FragEchoSendWarehouse_ViewBinding(FragEchoSendWarehouse fragEchoSendWarehouse, View view) {
    // The parent binding fills the base-typed fields first; these lines then fill the subclass
    // fields of the same name.
    super(fragEchoSendWarehouse, view);
    fragEchoSendWarehouse.spinnerFloorHeight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.spinnerFloorHeight, "field 'spinnerFloorHeight'", ComponentSpinnerRange.class);
    fragEchoSendWarehouse.spinnerElecUsage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.spinnerElecUsage, "field 'spinnerElecUsage'", ComponentSpinnerRange.class);
  }
}
