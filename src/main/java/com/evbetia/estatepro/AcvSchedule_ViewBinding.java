/*
 * Wires AcvSchedule's views when the screen is bound. The drawer bindings run first through super.
 * Then each required view is looked up in source, cast into its field where AcvSchedule keeps one,
 * and, for buttons, given a debounced click listener that calls the matching handler on target.
 * The year and month spinners, the drawer and the two calendar lists are only stored in fields,
 * with no listeners.
 */
package com.evbetia.estatepro;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

/**
 * Binds AcvSchedule's fields and click handlers on top of the drawer bindings. btnBotSchedule gets
 * onShowSchedule here, which replaces the onBotSchedule listener set by the drawer binding.
 */
public class AcvSchedule_ViewBinding extends AcvBaseDrawer_ViewBinding {
    public AcvSchedule_ViewBinding(final AcvSchedule target, View source) {
        // super must run before the listeners below, because the drawer binding also sets a
        // listener on btnBotSchedule and the one set here has to be the last.
        super(target, source);

        View view;
        // findRequiredView throws when the id is absent from source; the description string only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btnBotSchedule, "field 'btnShowSchedule' and method 'onShowSchedule'");
        target.btnShowSchedule = Utils.castView(view, R.id.btnBotSchedule, "field 'btnShowSchedule'", Button.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its posted reset, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowSchedule();
            }
        });
        // The calendar button follows the same pattern as the schedule button, filling
        // btnShowCalendar and calling onShowCalendar.
        view = Utils.findRequiredView(source, R.id.btnBotScheduleCal, "field 'btnShowCalendar' and method 'onShowCalendar'");
        target.btnShowCalendar = Utils.castView(view, R.id.btnBotScheduleCal, "field 'btnShowCalendar'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowCalendar();
            }
        });
        // findRequiredViewAsType looks the view up and casts it in one step, throwing when the
        // view is missing or is of another type.
        target.loParent = Utils.findRequiredViewAsType(source, R.id.loParent, "field 'loParent'", DrawerLayout.class);
        target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinnerYear, "field 'spinnerYear'", EasySpinnerToolbar.class);
        target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinnerMonth, "field 'spinnerMonth'", EasySpinnerToolbar.class);
        view = Utils.findRequiredView(source, R.id.btnToday, "field 'btnToday' and method 'onToday'");
        target.btnToday = Utils.castView(view, R.id.btnToday, "field 'btnToday'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToday();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnThisMonth, "field 'btnThisMonth' and method 'onThisMonth'");
        target.btnThisMonth = Utils.castView(view, R.id.btnThisMonth, "field 'btnThisMonth'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThisMonth();
            }
        });
        target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", RecyclerView.class);
        target.calendarGrid = Utils.findRequiredViewAsType(source, R.id.calendarGrid, "field 'calendarGrid'", RecyclerView.class);
        // The new, search, previous, next and expire buttons have no field in AcvSchedule, so each
        // one only gets its click listener.
        view = Utils.findRequiredView(source, R.id.btnBotScheduleReg, "method 'onBtnNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNew();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBotScheduleSearch, "method 'onSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrev, "method 'onPrev'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrev();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBotExpire, "method 'onExpire'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpire();
            }
        });
    }
}
