/*
 * Binds the two option checkboxes, the forward-message field and the number list onto
 * AcvPrefSmsEtcForward after the base binding. It adds no listeners, since the activity wires its
 * own in setupViews.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AcvPrefSmsEtcForward_ViewBinding extends AcvBase_ViewBinding {
    public AcvPrefSmsEtcForward_ViewBinding(final AcvPrefSmsEtcForward target, View source) {
        super(target, source);
        target.radio32 = Utils.findRequiredViewAsType(source, R.id.radio32, "field 'radio32'", CheckBox.class);
        target.checkImg0 = Utils.findRequiredViewAsType(source, R.id.checkImg0, "field 'checkImg0'", CheckBox.class);
        target.etSmsForward = Utils.findRequiredViewAsType(source, R.id.etSmsForward, "field 'etSmsForward'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
