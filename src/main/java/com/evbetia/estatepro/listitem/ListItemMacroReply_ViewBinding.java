/*
 * Wires a ListItemMacroReply to its child views: it finds the checkbox and text field by id and
 * forwards each checked change to onCheckChanged, which keeps the row's checked field in step with
 * the box.
 */
package com.evbetia.estatepro.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ListItemMacroReply_ViewBinding implements Unbinder {
    public ListItemMacroReply_ViewBinding(final ListItemMacroReply target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.check, "field 'check' and method 'onCheckChanged'");
        target.check = Utils.castView(view2, R.id.check, "field 'check'", CheckBox.class);
        ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(checked);
            }
        });
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", EditText.class);
    }

    public void unbind() {
    }
}
