/*
 * Connects the search screen's date range and five text inputs to its fields, and attaches the
 * search and bottom home handlers. Every input and the search button are required, while the home
 * button is optional.
 */
package com.evbetia.estatepro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;

public class AcvScheduleSearch_ViewBinding extends AcvBase_ViewBinding {
    public AcvScheduleSearch_ViewBinding(final AcvScheduleSearch target, View source) {
        super(target, source);

        View view;
        // The date field uses the two-sided range component, and the other five use single text
        // components.
        target.etRangeDate = Utils.findRequiredViewAsType(source, R.id.etRangeDate, "field 'etRangeDate'",
                                     ComponentEditTextRange.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'",
                                 ComponentEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'",
                                   ComponentEditText.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'",
                                ComponentEditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'",
                               ComponentEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'",
                                ComponentEditText.class);
        // Uses findViewById instead of a required lookup, so a layout without btnBotHome is
        // accepted and simply gets no home handler.
        view = source.findViewById(R.id.btnBotHome);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBotHome();
                }
            });
        }
        // Required: a layout without btnSearch fails here with a message naming onSearch.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
    }
}
