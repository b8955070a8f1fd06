/*
 * Looks up the three count text views by id in the inflated layout and assigns them to the
 * dialog's public fields. findRequiredViewAsType fails if a view is missing or has another type,
 * so the layout must keep these ids.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgNaverWarning_ViewBinding implements Unbinder {
    public DlgNaverWarning_ViewBinding(DlgNaverWarning dlgNaverWarning, View view) {
        dlgNaverWarning.textFakeCount = Utils.findRequiredViewAsType(view, R.id.textFakeCount, "field 'textFakeCount'", TextView.class);
        dlgNaverWarning.textSameCount = Utils.findRequiredViewAsType(view, R.id.textSameCount, "field 'textSameCount'", TextView.class);
        dlgNaverWarning.textEndCount = Utils.findRequiredViewAsType(view, R.id.textEndCount, "field 'textEndCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
