/*
 * Binds the factory send form's two spinners as required views after the shared inputs. A factory
 * layout that lacks either spinner throws at bind time.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentSpinnerRange;

public class FragEchoSendFactory_ViewBinding extends FragEchoSendBase_ViewBinding {
  public FragEchoSendFactory_ViewBinding(FragEchoSendFactory fragEchoSendFactory, View view) {
    // The parent binding has already filled the base-typed spinner fields optionally; these lines
    // fill the subclass fields of the same name.
    super(fragEchoSendFactory, view);
    fragEchoSendFactory.spinnerFloorHeight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.spinnerFloorHeight, "field 'spinnerFloorHeight'", ComponentSpinnerRange.class);
    fragEchoSendFactory.spinnerElecUsage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.spinnerElecUsage, "field 'spinnerElecUsage'", ComponentSpinnerRange.class);
  }
}
