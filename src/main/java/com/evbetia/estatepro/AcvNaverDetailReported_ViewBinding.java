/*
 * Connects AcvNaverDetailReported's views and handlers, after the base binding has done the same
 * for inherited fields. Every lookup here is required, so a layout missing any of these ids fails
 * at binding with an error that names the field or method. The save button gets a debouncing click
 * listener that calls onSave. Each of the three radio buttons gets a checked-change listener that
 * passes the button and its new state to onCheck, while only check11 is also stored in a field.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.component.ComponentText;

public class AcvNaverDetailReported_ViewBinding extends AcvBase_ViewBinding {
    /**
     * The base binding runs first so inherited fields exist before these are set.
     */
    public AcvNaverDetailReported_ViewBinding(final AcvNaverDetailReported target, View source) {
        super(target, source);

        View view;
        // The description names both the field and the method because this one view serves both
        // roles; the text appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        // The debouncing listener ignores a repeat tap that arrives before clicks are re-enabled,
        // so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View src) {
                target.onSave();
            }
        });

        // The treatment card is required because bindReport toggles its visibility without a null
        // check.
        target.loTreat = Utils.findRequiredViewAsType(source, R.id.loTreat, "field 'loTreat'", CardView.class);

        view = Utils.findRequiredView(source, R.id.check11, "field 'check11' and method 'onCheck'");
        target.check11 = Utils.castView(view, R.id.check11, "field 'check11'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // castParam casts the CompoundButton to RadioButton and throws with the method and
                // parameter position if the view is another type; p1 is the new checked state.
                target.onCheck(Utils.castParam(p0, "onCheckedChanged", 0, "onCheck", 0, RadioButton.class), p1);
            }
        });

        // All report text fields are required, so bindReport can set them without null checks.
        target.textNoPos = Utils.findRequiredViewAsType(source, R.id.textNoPos, "field 'textNoPos'", ComponentText.class);
        target.textNoNaver = Utils.findRequiredViewAsType(source, R.id.textNoNaver, "field 'textNoNaver'", ComponentText.class);
        target.textRegDate = Utils.findRequiredViewAsType(source, R.id.textRegDate, "field 'textRegDate'", ComponentText.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", ComponentText.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", ComponentText.class);
        target.textDealType = Utils.findRequiredViewAsType(source, R.id.textDealType, "field 'textDealType'", ComponentText.class);
        target.textAddr = Utils.findRequiredViewAsType(source, R.id.textAddr, "field 'textAddr'", ComponentText.class);
        target.textArea = Utils.findRequiredViewAsType(source, R.id.textArea, "field 'textArea'", ComponentText.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", ComponentText.class);
        target.textReportNo = Utils.findRequiredViewAsType(source, R.id.textReportNo, "field 'textReportNo'", ComponentText.class);
        target.textReportDate = Utils.findRequiredViewAsType(source, R.id.textReportDate, "field 'textReportDate'", ComponentText.class);
        target.textPenaltyPeriod = Utils.findRequiredViewAsType(source, R.id.textPenaltyPeriod, "field 'textPenaltyPeriod'", ComponentText.class);
        target.textPenaltyReason = Utils.findRequiredViewAsType(source, R.id.textPenaltyReason, "field 'textPenaltyReason'", ComponentText.class);
        target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", ComponentText.class);
        target.textResult = Utils.findRequiredViewAsType(source, R.id.textResult, "field 'textResult'", ComponentText.class);
        target.textProcessDate = Utils.findRequiredViewAsType(source, R.id.textProcessDate, "field 'textProcessDate'", ComponentText.class);
        target.textExpose = Utils.findRequiredViewAsType(source, R.id.textExpose, "field 'textExpose'", ComponentText.class);
        target.textReportReason = Utils.findRequiredViewAsType(source, R.id.textReportReason, "field 'textReportReason'", ComponentText.class);
        target.textPenaltyCode = Utils.findRequiredViewAsType(source, R.id.textPenaltyCode, "field 'textPenaltyCode'", ComponentText.class);

        // check12 is bound only for its listener and has no field, so the activity sees it only
        // through onCheck.
        view = Utils.findRequiredView(source, R.id.check12, "method 'onCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheck(Utils.castParam(p0, "onCheckedChanged", 0, "onCheck", 0, RadioButton.class), p1);
            }
        });

        // check13 follows the same pattern; all three buttons share one handler, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.check13, "method 'onCheck'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheck(Utils.castParam(p0, "onCheckedChanged", 0, "onCheck", 0, RadioButton.class), p1);
            }
        });
    }
}
