/*
 * Binds the views of a confirmation form layout to fields of a FragNaverConfirm and connects their
 * click and check listeners to its handler methods. The constructor runs once per layout, after
 * the base binding, and looks up each field's view by id in source. Most lookups are optional:
 * when a layout lacks an id, the field stays null and no listener is attached. Only checkAgree1,
 * checkAgree2 and loAgree2 are required, and the binding throws when any of them is absent.
 * Several views share one handler, so the target must tell them apart by the view it receives or
 * by reading its fields.
 */
package com.evbetia.estatepro.fragnaver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentFileAttach;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.fragment.FragBase_ViewBinding;
import com.evbetia.estatepro.widget.EasySpinner;

/**
 * Extends the base binding, so the fields bound there are filled by the super call before this
 * class adds its own.
 */
public class FragNaverConfirm_ViewBinding extends FragBase_ViewBinding {

    /**
     * target is the fragment whose fields are filled, and source is the root view searched for
     * each id. Every listener captures target, so taps keep calling into this fragment while the
     * views exist.
     */
    public FragNaverConfirm_ViewBinding(final FragNaverConfirm target, View source) {
        // Must run first so the inherited bindings are in place before the lookups below.
        super(target, source);

        // findOptionalViewAsType returns null when the id is not under source and throws when the
        // view has another type. These fields may therefore be null on layouts that omit them.
        target.etOwner = Utils.findOptionalViewAsType(source, R.id.etOwner, "field 'etOwner'", ComponentEditText.class);
        target.etClient = Utils.findOptionalViewAsType(source, R.id.etClient, "field 'etClient'", ComponentEditText.class);
        target.spinnerOwnerTelecom = Utils.findOptionalViewAsType(source, R.id.spinnerOwnerTelecom, "field 'spinnerOwnerTelecom'", EasySpinner.class);
        target.etOwnerPhone = Utils.findOptionalViewAsType(source, R.id.etOwnerPhone, "field 'etOwnerPhone'", EditText.class);
        target.etVisitDate = Utils.findOptionalViewAsType(source, R.id.etVisitDate, "field 'etVisitDate'", ComponentSpinner.class);
        target.etCoupon = Utils.findOptionalViewAsType(source, R.id.etCoupon, "field 'etCoupon'", ComponentEditText.class);
        target.etClientPhone = Utils.findOptionalViewAsType(source, R.id.etClientPhone, "field 'etClientPhone'", EditText.class);
        target.textSign = Utils.findOptionalViewAsType(source, R.id.textSign, "field 'textSign'", TextView.class);
        target.spinnerRelation = Utils.findOptionalViewAsType(source, R.id.spinnerRelation, "field 'spinnerRelation'", ComponentSpinner.class);
        target.textRelation = Utils.findOptionalViewAsType(source, R.id.textRelation, "field 'textRelation'", ComponentText.class);
        target.loFileDoc = Utils.findOptionalViewAsType(source, R.id.loFileDoc, "field 'loFileDoc'", ComponentFileAttach.class);
        target.loFileMobile1 = Utils.findOptionalViewAsType(source, R.id.loFileMobile1, "field 'loFileMobile1'", ComponentFileAttach.class);
        target.loFileMobile2 = Utils.findOptionalViewAsType(source, R.id.loFileMobile2, "field 'loFileMobile2'", ComponentFileAttach.class);
        // The field loFilePdf is filled from the id loFileReg, so renaming either side means
        // updating this line.
        target.loFilePdf = Utils.findOptionalViewAsType(source, R.id.loFileReg, "field 'loFilePdf'", ComponentFileAttach.class);
        target.loAttaches = Utils.findOptionalViewAsType(source, R.id.loAttaches, "field 'loAttaches'", LinearLayout.class);
        target.loAtomey = Utils.findOptionalViewAsType(source, R.id.loAtomey, "field 'loAtomey'", LinearLayout.class);
        // view is reused for each id below, so the same object can be stored in a field and then
        // given a listener.
        View view;
        view = source.findViewById(R.id.checkMale);
        // castView passes a missing view through as null, which is why the listener step checks
        // view rather than the field.
        target.checkMale = Utils.castView(view, R.id.checkMale, "field 'checkMale'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    // The checked state and the button itself are passed, so onCheckMale gets a
                    // call for every change, whether the button is checked or unchecked.
                    target.onCheckMale(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckMale", 0, RadioButton.class), p1);
                }
            });
        }
        view = source.findViewById(R.id.checkFemale);
        target.checkFemale = Utils.castView(view, R.id.checkFemale, "field 'checkFemale'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    // The female button also calls onCheckMale; p0 is the female button here, and
                    // that is how the handler knows which one changed.
                    target.onCheckMale(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckMale", 0, RadioButton.class), p1);
                }
            });
        }
        // findRequiredView throws when checkAgree1 is missing, so no null check guards the
        // listener. Every layout given to this binding must contain both agree boxes and loAgree2.
        view = Utils.findRequiredView(source, R.id.checkAgree1, "field 'checkAgree1' and method 'onAgree'");
        target.checkAgree1 = Utils.castView(view, R.id.checkAgree1, "field 'checkAgree1'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // castParam casts the CompoundButton to CheckBox; the numbers and names only label
                // the parameter in the error raised if that cast fails.
                target.onAgree(Utils.castParam(p0, "onCheckedChanged", 0, "onAgree", 0, CheckBox.class), p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkAgree2, "field 'checkAgree2' and method 'onAgree'");
        target.checkAgree2 = Utils.castView(view, R.id.checkAgree2, "field 'checkAgree2'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Both agree boxes share onAgree, which receives the box that changed and its new
                // state.
                target.onAgree(Utils.castParam(p0, "onCheckedChanged", 0, "onAgree", 0, CheckBox.class), p1);
            }
        });
        view = source.findViewById(R.id.btnPicAvail1);
        target.btnPicAvail1 = Utils.castView(view, R.id.btnPicAvail1, "field 'btnPicAvail1'", RadioButton.class);
        if (view != null) {
            // DebouncingOnClickListener ignores further clicks until the main thread has handled
            // the first, so a quick double tap runs onPicAvail once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed so onPicAvail can tell btnPicAvail1 from
                    // btnPicAvail2.
                    target.onPicAvail(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnPicAvail2);
        target.btnPicAvail2 = Utils.castView(view, R.id.btnPicAvail2, "field 'btnPicAvail2'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onPicAvail(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnEmpty1);
        target.btnEmpty1 = Utils.castView(view, R.id.btnEmpty1, "field 'btnEmpty1'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Both empty buttons share onEmpty, which gets the clicked view to tell them
                    // apart.
                    target.onEmpty(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnEmpty2);
        target.btnEmpty2 = Utils.castView(view, R.id.btnEmpty2, "field 'btnEmpty2'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onEmpty(p0);
                }
            });
        }
        // A required lookup: it throws, rather than leaving null, when loAgree2 is absent.
        target.loAgree2 = Utils.findRequiredViewAsType(source, R.id.loAgree2, "field 'loAgree2'", RelativeLayout.class);
        // ownerType is bound as a plain field with no listener; ownerType1 to ownerType4 below get
        // their own click listeners.
        target.ownerType = Utils.findOptionalViewAsType(source, R.id.ownerType, "field 'ownerType'", RadioGroup.class);
        view = source.findViewById(R.id.clientType1);
        target.clientType1 = Utils.castView(view, R.id.clientType1, "field 'clientType1'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    // The button and state are ignored, and ClientTypeClick takes no arguments, so
                    // it must read clientType1 to clientType7 itself. Each change on any of the
                    // six buttons, checked or unchecked, triggers a call.
                    target.ClientTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.clientType2);
        target.clientType2 = Utils.castView(view, R.id.clientType2, "field 'clientType2'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.ClientTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.clientType3);
        target.clientType3 = Utils.castView(view, R.id.clientType3, "field 'clientType3'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.ClientTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.clientType4);
        target.clientType4 = Utils.castView(view, R.id.clientType4, "field 'clientType4'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.ClientTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.clientType5);
        target.clientType5 = Utils.castView(view, R.id.clientType5, "field 'clientType5'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.ClientTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.clientType6);
        target.clientType6 = Utils.castView(view, R.id.clientType6, "field 'clientType6'", RadioButton.class);
        if (view != null) {
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p0, boolean p1) {
                    target.ClientTypeClick();
                }
            });
        }
        // clientType7 gets a field but no listener, so changing it alone does not call
        // ClientTypeClick.
        target.clientType7 = Utils.findOptionalViewAsType(source, R.id.clientType7, "field 'clientType7'", RadioButton.class);

        view = source.findViewById(R.id.ownerType1);
        target.ownerType1 = Utils.castView(view, R.id.ownerType1, "field 'ownerType1'", RadioButton.class);
        if (view != null) {
            // The owner type buttons react to clicks, not check changes, so ownerTypeClick runs
            // once per tap and not when setChecked is called from code.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.ownerTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.ownerType2);
        target.ownerType2 = Utils.castView(view, R.id.ownerType2, "field 'ownerType2'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.ownerTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.ownerType3);
        target.ownerType3 = Utils.castView(view, R.id.ownerType3, "field 'ownerType3'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.ownerTypeClick();
                }
            });
        }
        view = source.findViewById(R.id.ownerType4);
        target.ownerType4 = Utils.castView(view, R.id.ownerType4, "field 'ownerType4'", RadioButton.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.ownerTypeClick();
                }
            });
        }

        // These inputs, labels and layouts are bound as plain optional fields with no listeners.
        target.NaverId = Utils.findOptionalViewAsType(source, R.id.NaverId,"field 'NaverId'", ComponentEditText.class);
        target.registerUniqueNo = Utils.findOptionalViewAsType(source, R.id.registerUniqueNo,"field 'registerUniqueNo'", ComponentEditText.class);
        target.etOwnerN = Utils.findOptionalViewAsType(source, R.id.etOwnerN,"field 'etOwnerN'", EditText.class);
        target.etClientN = Utils.findOptionalViewAsType(source, R.id.etClientN,"field 'etClientN'", EditText.class);

        target.etOwnerNtext = Utils.findOptionalViewAsType(source, R.id.etOwnerNtext,"field 'etOwnerNtext'", TextView.class);
        target.etClientNtext = Utils.findOptionalViewAsType(source, R.id.etClientNtext,"field 'etClientNtext'", TextView.class);

        target.NformLinear = Utils.findOptionalViewAsType(source, R.id.NformLinear,"field 'NformLinear'", LinearLayout.class);
        target.etClientPhonetext = Utils.findOptionalViewAsType(source, R.id.etClientPhonetext,"field 'etClientPhonetext'", TextView.class);
        view = source.findViewById(R.id.noRgbkVrfcReqYn);
        // This check box uses a click listener, so noRgbkVrfcReqYnClk runs only on taps and gets
        // no state; it must read the box through the field.
        target.noRgbkVrfcReqYn = Utils.castView(view, R.id.noRgbkVrfcReqYn, "field 'noRgbkVrfcReqYn'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.noRgbkVrfcReqYnClk();
                }
            });
        }


        target.AtomeyLinear = Utils.findOptionalViewAsType(source, R.id.AtomeyLinear,"field 'AtomeyLinear'", LinearLayout.class);
        view = source.findViewById(R.id.AtorneyFileType);
        // Same pattern as above: AtorneyFileTypeClk runs on taps only and receives no arguments.
        target.AtorneyFileType = Utils.castView(view, R.id.AtorneyFileType, "field 'AtorneyFileType'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.AtorneyFileTypeClk();
                }
            });
        }

        target.S2Vdesc = Utils.findOptionalViewAsType(source, R.id.S2Vdesc,"field 'S2Vdesc'", TextView.class);

        // SpromDesc is filled from the id IsPromLayOut, whose name differs from the field.
        target.SpromDesc = Utils.findOptionalViewAsType(source, R.id.IsPromLayOut,"field 'SpromDesc'", LinearLayout.class);
        view = source.findViewById(R.id.btnIsProm);
        // btnIsPromChk receives nothing, so it reads the box through btnIsProm, which is only
        // non-null when the same lookup found the view.
        target.btnIsProm = Utils.castView(view, R.id.btnIsProm, "field 'btnIsProm'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.btnIsPromChk();
                }
            });
        }




        // The upload, sign and verify buttons below are never stored in fields; only their
        // listeners refer to the target. Each lookup is optional, so a missing id simply leaves
        // that action without a trigger.
        view = source.findViewById(R.id.btnUploadRegister);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // btnUploadRegister starts onUploadPdf, matching loFilePdf, which is bound
                    // from loFileReg above.
                    target.onUploadPdf();
                }
            });
        }
        view = source.findViewById(R.id.btnUpload);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The plain upload button starts onUploadDoc, which takes no view, so it
                    // cannot tell where the tap came from.
                    target.onUploadDoc();
                }
            });
        }
        view = source.findViewById(R.id.btnUploadAtomey);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // btnUploadAtomey starts onUploadAtomey with no arguments, the same way as the
                    // other upload actions.
                    target.onUploadAtomey();
                }
            });
        }
        view = source.findViewById(R.id.btnSign);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // btnSign and btnSign2 share onSign and pass the clicked view, so the handler
                    // can tell which button was tapped.
                    target.onSign(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnSign2);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSign(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnVerifyMobile1);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Both verify buttons call onMobileVerify with the clicked view, the only way
                    // the handler can tell the two apart.
                    target.onMobileVerify(p0);
                }
            });
        }
        view = source.findViewById(R.id.btnVerifyMobile2);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMobileVerify(p0);
                }
            });
        }

    }
}
