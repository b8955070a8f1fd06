/*
 * Binds the screen's views after the base binding. The type spinner and the four partner icons are
 * found and cast, failing if any is missing. Each icon's clicks are routed to its onPartnerN1 to
 * onPartnerN4 handler through a debouncing listener, which drops further clicks that arrive before
 * the next frame, so one quick double tap does not toggle a flag back.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;

public class AcvNaverReg_ViewBinding extends AcvNaverBase_ViewBinding {
    public AcvNaverReg_ViewBinding(AcvNaverReg target, View source) {
        super(target, source);
        target.spinnerArticleType = Utils.findRequiredViewAsType(source, R.id.spinnerArticleType, "field 'spinnerArticleType'", ComponentSpinner.class);
        // The raw view is kept so the click listener is attached to the same instance that is cast
        // into ptN1; the same pattern repeats for N2 to N4.
        View pt_n1 = Utils.findRequiredView(source, R.id.ptN1, "field 'ptN1'");
        target.ptN1 = Utils.castView(pt_n1, R.id.ptN1, "field 'ptN1'", ImageView.class);
        pt_n1.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onPartnerN1(v); } });
        View pt_n2 = Utils.findRequiredView(source, R.id.ptN2, "field 'ptN2'");
        target.ptN2 = Utils.castView(pt_n2, R.id.ptN2, "field 'ptN2'", ImageView.class);
        pt_n2.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onPartnerN2(v); } });
        View pt_n3 = Utils.findRequiredView(source, R.id.ptN3, "field 'ptN3'");
        target.ptN3 = Utils.castView(pt_n3, R.id.ptN3, "field 'ptN3'", ImageView.class);
        pt_n3.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onPartnerN3(v); } });
        View pt_n4 = Utils.findRequiredView(source, R.id.ptN4, "field 'ptN4'");
        target.ptN4 = Utils.castView(pt_n4, R.id.ptN4, "field 'ptN4'", ImageView.class);
        pt_n4.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onPartnerN4(v); } });
    }
}
