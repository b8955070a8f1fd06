/*
 * Wires the views of the AcvPrefSendring screen onto the activity after the base binding has run.
 * Each required view is looked up in the source tree, cast to the declared type and stored on the
 * target's field. Some views also get debounced click listeners that forward to the target's
 * handlers. The three images share the onImg handler, the two image checkboxes share onSmsRange,
 * and radio42 and radio52 share onMmsOptionR, so each of those handlers must tell views apart by
 * the argument it receives. The layout must already be inflated, because a missing id or a wrong
 * view type makes binding throw.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.ListItemPreference;

/**
 * Extends the base binding, so super() binds the fields and listeners of AcvBase before this class
 * binds its own.
 */
public class AcvPrefSendring_ViewBinding extends AcvBase_ViewBinding {
    public AcvPrefSendring_ViewBinding(final AcvPrefSendring target, View source) {
        super(target, source);
        // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only
        // appears in the exception thrown when the id is absent or the view has another type.
        target.spinnerInterval = Utils.findRequiredViewAsType(source, R.id.spinnerInterval, "field 'spinnerInterval'", EasySpinner.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.textHelpMmsR = Utils.findRequiredViewAsType(source, R.id.textHelpMmsR, "field 'textHelpMmsR'", TextView.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
        target.etAutoSms = Utils.findRequiredViewAsType(source, R.id.etAutoSms, "field 'etAutoSms'", EditText.class);
        target.etMissedSms = Utils.findRequiredViewAsType(source, R.id.etMissedSms, "field 'etMissedSms'", EditText.class);
        // For views that need both a field and a listener, the lookup and the cast are split so
        // that the same View object can receive setOnClickListener below.
        View view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onImg'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to the handler's parameter type; the strings
                // name the listener and the handler for its error message.
                target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onImg'");
        target.img2 = Utils.castView(view2, R.id.img2, "field 'img2'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onImg'");
        target.img3 = Utils.castView(view3, R.id.img3, "field 'img3'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImg(Utils.castParam(p0, "doClick", 0, "onImg", 0, ImageView.class));
            }
        });
        // Both image checkboxes go to onSmsRange, which receives the clicked CheckBox and has to
        // read that box's state itself.
        View view4 = Utils.findRequiredView(source, R.id.checkImg1, "field 'checkImg1'");
        target.checkImg1 = Utils.castView(view4, R.id.checkImg1, "field 'checkImg1'", CheckBox.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmsRange(Utils.castParam(p0, "doClick", 0, "onSmsRange", 0, CheckBox.class));
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.checkImg2, "field 'checkImg2'");
        target.checkImg2 = Utils.castView(view5, R.id.checkImg2, "field 'checkImg2'", CheckBox.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmsRange(Utils.castParam(p0, "doClick", 0, "onSmsRange", 0, CheckBox.class));
            }
        });
        // radio41, radio43, radio51 and radio53 are only stored and get no listener here, so any
        // reaction to them has to be set up by the target.
        target.radio41 = Utils.findRequiredViewAsType(source, R.id.radio41, "field 'radio41'", RadioButton.class);
        View view6 = Utils.findRequiredView(source, R.id.radio42, "field 'radio42'");
        // radio42 and radio52 are bound as CheckBox, so the layout must declare those ids with a
        // CheckBox-compatible type or castView throws.
        target.radio42 = Utils.castView(view6, R.id.radio42, "field 'radio42'", CheckBox.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMmsOptionR(Utils.castParam(p0, "doClick", 0, "onMmsOptionR", 0, CheckBox.class));
            }
        });
        target.radio43 = Utils.findRequiredViewAsType(source, R.id.radio43, "field 'radio43'", RadioButton.class);
        target.radio51 = Utils.findRequiredViewAsType(source, R.id.radio51, "field 'radio51'", RadioButton.class);
        View view7 = Utils.findRequiredView(source, R.id.radio52, "field 'radio52'");
        target.radio52 = Utils.castView(view7, R.id.radio52, "field 'radio52'", CheckBox.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMmsOptionR(Utils.castParam(p0, "doClick", 0, "onMmsOptionR", 0, CheckBox.class));
            }
        });
        target.radio53 = Utils.findRequiredViewAsType(source, R.id.radio53, "field 'radio53'", RadioButton.class);
        target.checkWatermark = Utils.findRequiredViewAsType(source, R.id.checkWatermark, "field 'checkWatermark'", CheckBox.class);
        // btnEtcForward is a ListItemPreference that is both stored and clickable; its handler
        // takes no argument.
        View view8 = Utils.findRequiredView(source, R.id.btnEtcForward, "field 'btnEtcForward' and method 'onForward'");
        target.btnEtcForward = Utils.castView(view8, R.id.btnEtcForward, "field 'btnEtcForward'", ListItemPreference.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForward();
            }
        });
        // The last three views only receive click listeners and are not kept on the target.
        Utils.findRequiredView(source, R.id.textHelpDefault, "method 'onHelpDefault'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpDefault();
            }
        });
        Utils.findRequiredView(source, R.id.btnBlock, "method 'onBlock'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBlock();
            }
        });
        Utils.findRequiredView(source, R.id.btnHistory, "method 'onHistory'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistory();
            }
        });
    }
}
