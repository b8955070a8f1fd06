/*
 * Binds the dialog's fifteen views by id and wires the contact button to onContact. select1 to
 * select3 use findRequiredView because those fields are typed as View; every other view is checked
 * against its declared type. Any id missing from the inflated layout makes binding fail, so the
 * layout and these ids must change together. The three loImg slots, images, markers and checks
 * match the fields that onCreateDialog toggles.
 */
package com.evbetia.estatepro.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;

public class DlgSms_ViewBinding implements Unbinder {
    public DlgSms_ViewBinding(DlgSms dlgSms, View view) {
        dlgSms.loImg = Utils.findRequiredViewAsType(view, R.id.loImg, "field 'loImg'", LinearLayout.class);
        dlgSms.loImg1 = Utils.findRequiredViewAsType(view, R.id.loImg1, "field 'loImg1'", FrameLayout.class);
        dlgSms.loImg2 = Utils.findRequiredViewAsType(view, R.id.loImg2, "field 'loImg2'", FrameLayout.class);
        dlgSms.loImg3 = Utils.findRequiredViewAsType(view, R.id.loImg3, "field 'loImg3'", FrameLayout.class);
        dlgSms.img1 = Utils.findRequiredViewAsType(view, R.id.img1, "field 'img1'", ImageView.class);
        dlgSms.img2 = Utils.findRequiredViewAsType(view, R.id.img2, "field 'img2'", ImageView.class);
        dlgSms.img3 = Utils.findRequiredViewAsType(view, R.id.img3, "field 'img3'", ImageView.class);
        dlgSms.select1 = Utils.findRequiredView(view, R.id.select1, "field 'select1'");
        dlgSms.select2 = Utils.findRequiredView(view, R.id.select2, "field 'select2'");
        dlgSms.select3 = Utils.findRequiredView(view, R.id.select3, "field 'select3'");
        dlgSms.check1 = Utils.findRequiredViewAsType(view, R.id.check1, "field 'check1'", ImageView.class);
        dlgSms.check2 = Utils.findRequiredViewAsType(view, R.id.check2, "field 'check2'", ImageView.class);
        dlgSms.check3 = Utils.findRequiredViewAsType(view, R.id.check3, "field 'check3'", ImageView.class);
        dlgSms.etPhone = Utils.findRequiredViewAsType(view, R.id.etPhone, "field 'etPhone'", EditText.class);
        dlgSms.etMsg = Utils.findRequiredViewAsType(view, R.id.etMsg, "field 'etMsg'", EditText.class);
        // The debouncing listener drops further taps until its re-enable, posted to the main
        // thread, has run, so a quick double tap opens the contact picker only once.
        Utils.findRequiredView(view, R.id.btnContact, "method 'onContact'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dlgSms.onContact();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
