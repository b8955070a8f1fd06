/*
 * Hooks the completion dialog to its layout. Required lookups fill the spinner, detail section,
 * date and price fields, while the three radio buttons are looked up optionally. Each radio button
 * that exists gets a checked-change listener that routes to onCheckChange with the button cast to
 * RadioButton and the new checked state. Only check11 is stored in a field. A layout without a
 * radio button is accepted, but a missing required view fails binding with a message naming the
 * field.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

public class DlgNaverConfirmComplete_ViewBinding implements Unbinder {
    public DlgNaverConfirmComplete_ViewBinding(
            final DlgNaverConfirmComplete target, View source) {

        View view;
        // Plain findViewById allows the view to be absent, matching the handler's @Optional; the
        // null check below then skips wiring it.
        view = source.findViewById(R.id.check11);
        target.check11 = Utils.castView(view, R.id.check11, "field 'check11'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // castParam checks that the button is a RadioButton, as onCheckChange
                        // expects, and otherwise fails with a message naming both methods.
                        target.onCheckChange(
                            Utils.castParam(button,
                                "onCheckedChanged", 0,
                                "onCheckChange", 0,
                                    RadioButton.class),
                            isChecked);
                    }
                });
        }
        target.spinnerStatus =
            Utils.findRequiredViewAsType(source, R.id.spinnerStatus, "field 'spinnerStatus'", EasySpinner.class);
        target.loDetail =
            Utils.findRequiredViewAsType(source, R.id.loDetail, "field 'loDetail'", LinearLayout.class);
        target.etDate =
            Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
        target.etPrice1 =
            Utils.findRequiredViewAsType(source, R.id.etPrice1, "field 'etPrice1'", EditText.class);
        target.etPrice2 =
            Utils.findRequiredViewAsType(source, R.id.etPrice2, "field 'etPrice2'", EditText.class);

        // check12 and check13 are not stored in fields; they only feed onCheckChange, which tells
        // the buttons apart by id.
        view = source.findViewById(R.id.check12);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.onCheckChange(
                                Utils.castParam(button,
                                "onCheckedChanged", 0,
                                "onCheckChange", 0,
                                RadioButton.class),
                                isChecked);
                    }
                });
        }
        view = source.findViewById(R.id.check13);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.onCheckChange(
                            Utils.castParam(button,
                                "onCheckedChanged", 0,
                                "onCheckChange", 0,
                                    RadioButton.class),
                                isChecked);
                    }
                });
        }
    }

    @Override
    public void unbind() {
    }
}
