/*
 * Connects the detail screen's fields and handlers to views in its layout. Each required lookup
 * fails at once if its view id is missing, with a message naming the field or method, so the
 * layout must hold every id used here. Clicks on the delete and save buttons go through debouncing
 * listeners. The time checkbox sends each checked change to onCheckTime, which is also what runs
 * when onSelectResult calls setChecked.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvScheduleDetail_ViewBinding extends AcvBase_ViewBinding {
    public AcvScheduleDetail_ViewBinding(final AcvScheduleDetail target, View source) {
        super(target, source);

        View view;
        // One lookup both fills the btnDel field and receives the onDel handler. The string only
        // feeds the error message.
        view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens one delete dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDel();
            }
        });
        // The checked state is passed straight through, so onCheckTime gets true for a timed entry
        // and false for an all-day one.
        view = Utils.findRequiredView(source, R.id.checkTime, "field 'checkTime' and method 'onCheckTime'");
        target.checkTime = Utils.castView(view, R.id.checkTime, "field 'checkTime'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.onCheckTime(p1);
                    }
                });
        target.loTodo = Utils.findRequiredViewAsType(source, R.id.loTodo, "field 'loTodo'", LinearLayout.class);
        target.spinnerTodoCategory = Utils.findRequiredViewAsType(source, R.id.spinnerTodoCategory, "field "
                                                                               + "'spinnerTodoCategory'",
                                             ComponentSpinner.class);
        target.spinnerTodoResult = Utils.findRequiredViewAsType(source, R.id.spinnerTodoResult, "field 'spinnerTodoResult'"
                , ComponentSpinner.class);
        target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'",
                                ComponentEditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'",
                                ComponentEditTextRange.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'",
                                 ComponentEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'",
                                   EditText.class);
        // btnSave has no field, only the onSave handler, so the lookup result is not stored.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }
}
