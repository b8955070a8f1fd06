package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvScheduleReg_ViewBinding extends AcvBase_ViewBinding {
    public AcvScheduleReg_ViewBinding(final AcvScheduleReg target, View source) {
        super(target, source);

        View view;
        // Each checked change goes to onCheckTime, which toggles the time range and sets
        // params.allDayEvent.
        view = Utils.findRequiredView(source, R.id.checkTime, "field 'checkTime' and method 'onCheckTime'");
        target.checkTime = Utils.castView(view, R.id.checkTime, "field 'checkTime'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.onCheckTime(p1);
                    }
                });
        // The spinners are bound before their data is set in setupInputs, so these lookups must
        // succeed before onCreate continues.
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
        // btnSave is stored nowhere. Its debounced handler keeps a quick double tap from reaching
        // onSave twice.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }
}
