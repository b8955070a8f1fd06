/*
 * Binds FragPrefBlockedAgencySearch's views by ID into its public fields and attaches its click
 * handlers, after the super constructor has done the FragBase binding. Utils.findRequiredView and
 * its typed variants throw an error with the quoted field or method text when an ID is missing
 * from the layout. Each click handler is wrapped in DebouncingOnClickListener, which ignores
 * clicks that come too soon after another.
 */
package com.evbetia.estatepro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

public class FragPrefBlockedAgencySearch_ViewBinding extends FragBase_ViewBinding {
    public FragPrefBlockedAgencySearch_ViewBinding(FragPrefBlockedAgencySearch target, View source) {
        super(target, source);
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", EasySpinnerToolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        // Both loAddr and textAddr call onAddr, so tapping the label chips or the placeholder
        // opens the same picker.
        view = Utils.findRequiredView(source, R.id.loAddr, "field 'loAddr' and method 'onAddr'");
        target.loAddr = Utils.castView(view, R.id.loAddr, "field 'loAddr'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddr();
            }
        });
        view = Utils.findRequiredView(source, R.id.textAddr, "field 'textAddr' and method 'onAddr'");
        target.textAddr = Utils.castView(view, R.id.textAddr, "field 'textAddr'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddr();
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // Buttons are looked up only to receive clicks; none of them is stored in a field.
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        // Routes to onResetAddr, whose own @OnClick carries no ID; this binding supplies
        // btnResetAddr.
        view = Utils.findRequiredView(source, R.id.btnResetAddr, "method 'onResetAddr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetAddr();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
        // Calls the target's onBack override, which hands the action to the host activity.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }
}
