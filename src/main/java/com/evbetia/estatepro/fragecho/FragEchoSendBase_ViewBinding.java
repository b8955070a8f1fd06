/*
 * Binds the send form's shared input views from the inflated layout onto FragEchoSendBase after
 * the parent binding has run. The title field is required, so ButterKnife throws if the layout
 * lacks it. Each other field is looked up as optional and stays null when the layout has no view
 * with that id, which lets each subclass layout carry only the inputs it uses.
 */
package com.evbetia.estatepro.fragecho;

import android.view.View;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinnerRange;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;

public class FragEchoSendBase_ViewBinding extends FragBase_ViewBinding {
  /**
   * Runs the parent binding before assigning this class's fields, so inherited views are bound
   * first.
   */
  public FragEchoSendBase_ViewBinding(FragEchoSendBase fragEchoSendBase, View view) {
    super(fragEchoSendBase, view);
    // Required lookup: a layout without etTitle, or with a view of another type under that id,
    // fails here instead of later.
    fragEchoSendBase.etTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.etTitle, "field 'etTitle'", ComponentEditText.class);
    // Optional lookups from here on. Any code that reads these fields has to allow null for
    // layouts that omit the view.
    fragEchoSendBase.etDedicatedArea = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.etDedicatedArea, "field 'etDedicatedArea'",
        ComponentEditTextRangeDecimal.class);
    fragEchoSendBase.etBuildingLeaseArea = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.etBuildingLeaseArea, "field 'etBuildingLeaseArea'",
        ComponentEditTextRangeDecimal.class);
    fragEchoSendBase.etTotalFloor = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.etTotalFloor, "field 'etTotalFloor'",
        ComponentEditTextRange.class);
    fragEchoSendBase.etGroundFloor = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.etGroundFloor, "field 'etGroundFloor'",
        ComponentEditTextRange.class);
    fragEchoSendBase.etInvest = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.etInvest, "field 'etInvest'",
        ComponentEditTextRange.class);
    // The spinners are optional on the base type; the factory and warehouse bindings look them up
    // again as required into their own fields.
    fragEchoSendBase.spinnerFloorHeight = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.spinnerFloorHeight, "field 'spinnerFloorHeight'",
        ComponentSpinnerRange.class);
    fragEchoSendBase.spinnerElecUsage = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.spinnerElecUsage, "field 'spinnerElecUsage'",
        ComponentSpinnerRange.class);
  }
}
