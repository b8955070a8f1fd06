/*
 * Binds the views of an AcvNaverConfirm screen to its fields and sends taps to its handler
 * methods, after the base binding has set the inherited fields. The two spinners, the agency text,
 * the confirm button and the two buy buttons are required, so a layout without one of them stops
 * construction with an error that names the field or method. The coupon rows, check boxes and text
 * cells, the point views and the promotion text are looked up as optional and stay null when the
 * layout lacks them. Each clickable view gets its own debouncing listener that calls one
 * no-argument handler on the target.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentText;

public class AcvNaverConfirm_ViewBinding extends AcvBase_ViewBinding {
    /**
     * All binding happens in this constructor, so every field is set once it returns; the target
     * must therefore read these views only after the binding has run.
     */
    public AcvNaverConfirm_ViewBinding(final AcvNaverConfirm target, View source) {
        // The base binding runs first so inherited fields are in place before the subclass fields
        // and listeners are set.
        super(target, source);

        // A required lookup throws when the id is missing or the view has another type, and the
        // quoted description appears in that error message.
        target.spinnerWay = Utils.findRequiredViewAsType(source, R.id.spinnerWay, "field 'spinnerWay'", ComponentSpinner.class);
        target.textAgencyInfo = Utils.findRequiredViewAsType(source, R.id.textAgencyInfo, "field 'textAgencyInfo'", ComponentText.class);
        target.spinnerAgencyInfo = Utils.findRequiredViewAsType(source, R.id.spinnerAgencyInfo, "field 'spinnerAgencyInfo'", ComponentSpinner.class);
        // An optional lookup returns null when the id is absent, so target code that touches this
        // row has to allow for null.
        target.CounponRow = Utils.findOptionalViewAsType(source, R.id.CounponRow, "field 'CounponRow'", TableRow.class);

        // One local is reused for every lookup; each listener captures the target rather than this
        // variable, so later reassignments do not affect earlier listeners.
        View view;
        // findViewById gives null for an absent id, and the cast passes null through, so the field
        // is null and only a wrong view type raises an error.
        view = source.findViewById(R.id.CounponRow1);
        target.CounponRow1 = Utils.castView(view, R.id.CounponRow1, "field 'CounponRow1'", TableRow.class);
        // The listener is attached only when the row exists, so a layout without coupon rows still
        // binds without a null dereference.
        if (view != null) {
            // The library's debouncing listener ignores a click that arrives before the main
            // thread re-enables clicks after the previous one, so a quick double tap calls the
            // handler once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CounponRow1Clk(
                    );
                }
            });
        }

        view = source.findViewById(R.id.CounponRow2);
        target.CounponRow2 = Utils.castView(view, R.id.CounponRow2, "field 'CounponRow2'", TableRow.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CounponRow2Clk(
                    );
                }
            });
        }

        view = source.findViewById(R.id.CounponRow3);
        target.CounponRow3 = Utils.castView(view, R.id.CounponRow3, "field 'CounponRow3'", TableRow.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CounponRow3Clk(
                    );
                }
            });
        }

        view = source.findViewById(R.id.CounponRow4);
        target.CounponRow4 = Utils.castView(view, R.id.CounponRow4, "field 'CounponRow4'", TableRow.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CounponRow4Clk(
                    );
                }
            });
        }

        // The check boxes get click listeners, not checked-change listeners, so their handlers run
        // on user taps and not when code calls setChecked.
        view = source.findViewById(R.id.CouponRadio11);
        target.CouponRadio11 = Utils.castView(view, R.id.CouponRadio11, "field 'CouponRadio11'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CouponRadio11Clk(
                    );
                }
            });
        }

        // These five text cells are optional lookups; each is null when the layout omits it, and
        // none has a listener.
        target.CouponText01 = Utils.findOptionalViewAsType(source, R.id.CouponText01, "field 'CouponText01'", TextView.class);
        target.CouponText11 = Utils.findOptionalViewAsType(source, R.id.CouponText11, "field 'CouponText11'", TextView.class);
        target.CouponText21 = Utils.findOptionalViewAsType(source, R.id.CouponText21, "field 'CouponText21'", TextView.class);
        target.CouponText31 = Utils.findOptionalViewAsType(source, R.id.CouponText31, "field 'CouponText31'", TextView.class);
        target.CouponText41 = Utils.findOptionalViewAsType(source, R.id.CouponText41, "field 'CouponText41'", TextView.class);

        view = source.findViewById(R.id.CouponRadio12);
        target.CouponRadio12 = Utils.castView(view, R.id.CouponRadio12, "field 'CouponRadio12'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CouponRadio12Clk(
                    );
                }
            });
        }

        target.CouponText02 = Utils.findOptionalViewAsType(source, R.id.CouponText02, "field 'CouponText02'", TextView.class);
        target.CouponText12 = Utils.findOptionalViewAsType(source, R.id.CouponText12, "field 'CouponText12'", TextView.class);
        target.CouponText22 = Utils.findOptionalViewAsType(source, R.id.CouponText22, "field 'CouponText22'", TextView.class);
        target.CouponText32 = Utils.findOptionalViewAsType(source, R.id.CouponText32, "field 'CouponText32'", TextView.class);
        target.CouponText42 = Utils.findOptionalViewAsType(source, R.id.CouponText42, "field 'CouponText42'", TextView.class);

        view = source.findViewById(R.id.CouponRadio13);
        target.CouponRadio13 = Utils.castView(view, R.id.CouponRadio13, "field 'CouponRadio13'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CouponRadio13Clk(
                    );
                }
            });
        }

        target.CouponText03 = Utils.findOptionalViewAsType(source, R.id.CouponText03, "field 'CouponText03'", TextView.class);
        target.CouponText13 = Utils.findOptionalViewAsType(source, R.id.CouponText13, "field 'CouponText13'", TextView.class);
        target.CouponText23 = Utils.findOptionalViewAsType(source, R.id.CouponText23, "field 'CouponText23'", TextView.class);
        target.CouponText33 = Utils.findOptionalViewAsType(source, R.id.CouponText33, "field 'CouponText33'", TextView.class);
        target.CouponText43 = Utils.findOptionalViewAsType(source, R.id.CouponText43, "field 'CouponText43'", TextView.class);

        // The confirm button is required, so no null check is needed before attaching the
        // listener: a missing view has already thrown.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View src) {
                target.btnConfirm();
            }
        });

        view = source.findViewById(R.id.CouponRadio14);
        target.CouponRadio14 = Utils.castView(view, R.id.CouponRadio14, "field 'CouponRadio14'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.CouponRadio14Clk(
                    );
                }
            });
        }

        target.CouponText04 = Utils.findOptionalViewAsType(source, R.id.CouponText04, "field 'CouponText04'", TextView.class);
        target.CouponText14 = Utils.findOptionalViewAsType(source, R.id.CouponText14, "field 'CouponText14'", TextView.class);
        target.CouponText24 = Utils.findOptionalViewAsType(source, R.id.CouponText24, "field 'CouponText24'", TextView.class);
        target.CouponText34 = Utils.findOptionalViewAsType(source, R.id.CouponText34, "field 'CouponText34'", TextView.class);
        target.CouponText44 = Utils.findOptionalViewAsType(source, R.id.CouponText44, "field 'CouponText44'", TextView.class);
        // The point texts are optional and carry no listeners; any of them may be null.
        target.nPointText1 = Utils.findOptionalViewAsType(source, R.id.nPointText1, "field 'nPointText1'", TextView.class);
        target.nPointText2 = Utils.findOptionalViewAsType(source, R.id.nPointText2, "field 'nPointText2'", TextView.class);
        target.nPointText0 = Utils.findOptionalViewAsType(source, R.id.nPointText0, "field 'nPointText0'", TextView.class);

        // The point check box and the point row below get separate handlers, so a tap on the box
        // and a tap on the row call different methods.
        view = source.findViewById(R.id.nPointChk);
        target.nPointChk = Utils.castView(view, R.id.nPointChk, "field 'nPointChk'", CheckBox.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.nPointChkClk(
                    );
                }
            });
        }

        target.nPointLayout = Utils.findOptionalViewAsType(source, R.id.nPointLayout, "field 'nPointLayout'", TableLayout.class);
        target.NonCouponText = Utils.findOptionalViewAsType(source, R.id.NonCouponText, "field 'NonCouponText'", TextView.class);

        // Same optional pattern as the coupon rows: a missing row leaves the field null and no
        // listener is set.
        view = source.findViewById(R.id.nPointRow);
        target.nPointRow = Utils.castView(view, R.id.nPointRow, "field 'nPointRow'", TableRow.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View src) {
                    target.nPointRowClk(
                    );
                }
            });
        }

        // The coupon area and promotion text are display-only optional views.
        target.CouponArea = Utils.findOptionalViewAsType(source, R.id.CouponArea, "field 'CouponArea'", TableLayout.class);
        target.SpromDesc = Utils.findOptionalViewAsType(source, R.id.SpromDesc, "field 'SpromDesc'", TextView.class);

        // This buy button is bound only for its click: it is required but is not stored in any
        // field.
        view = Utils.findRequiredView(source, R.id.buybtn1, "method 'onCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View src) {
                target.onCoupon();
            }
        });

        // The second buy button follows the same pattern and calls its own separate handler.
        view = Utils.findRequiredView(source, R.id.buybtn2, "method 'onCoupon2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View src) {
                target.onCoupon2();
            }
        });
    }
}
