/*
 * Connects the title, edit field and call button of ComponentEditTextPhone to views by id. Clicks
 * on the button go to onCall through ButterKnife's DebouncingOnClickListener, which ignores a
 * click arriving too soon after one already handled. unbind is empty, so the fields and the click
 * listener stay in place.
 */
package com.evbetia.estatepro.component;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class ComponentEditTextPhone_ViewBinding implements Unbinder {
    public ComponentEditTextPhone_ViewBinding(final ComponentEditTextPhone target, View source) {
        super();
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.text, "field 'edit'", EditText.class);

        // BtnCall
        View btnCallView = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onCall'");
        // The view found above serves both as the btnCall field and as the click target.
        target.btnCall = Utils.castView(btnCallView, R.id.btnCall, "field 'btnCall'", TextView.class);
        btnCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCall();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
