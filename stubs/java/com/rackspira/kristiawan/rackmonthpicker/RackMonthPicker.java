/*
 * Stand-in for RackMonthPicker (com.rackspira.kristiawan.rackmonthpicker), a year-and-month picker
 * dialog. The library is published only outside the registries reachable here (no
 * com.github.kal72:RackMonthPicker is served). Only the members the app calls. It shows a real dialog
 * with a year and a month wheel, opened on the current month; the positive button calls the
 * DateMonthDialogListener with the month (1 to 12), its first and last day, the year and the
 * month's short name in the chosen locale; the negative button calls the
 * OnCancelMonthDialogListener with the dialog.
 */
package com.rackspira.kristiawan.rackmonthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.rackspira.kristiawan.rackmonthpicker.listener.DateMonthDialogListener;
import com.rackspira.kristiawan.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class RackMonthPicker {

    private final Context context;
    private Locale locale = Locale.getDefault();
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private int colorTheme;
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;
    private AlertDialog dialog;

    public RackMonthPicker(Context context) {
        this.context = context;
    }

    public RackMonthPicker setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    public RackMonthPicker setPositiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public RackMonthPicker setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    /** A color resource for the dialog's buttons. */
    public RackMonthPicker setColorTheme(int colorRes) {
        this.colorTheme = colorRes;
        return this;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        final String[] monthLabels = new String[12];
        System.arraycopy(DateFormatSymbols.getInstance(locale).getShortMonths(), 0, monthLabels, 0, 12);

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(now.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);

        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(monthLabels);
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);

        dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (positiveListener == null) {
                            return;
                        }
                        int year = yearPicker.getValue();
                        int month = monthPicker.getValue();
                        Calendar first = Calendar.getInstance();
                        first.clear();
                        first.set(year, month - 1, 1);
                        positiveListener.onDateMonth(month, 1, first.getActualMaximum(Calendar.DAY_OF_MONTH),
                                year, monthLabels[month - 1]);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (negativeListener != null) {
                            negativeListener.onCancel(dialog);
                        }
                    }
                })
                .create();
        dialog.show();
        if (colorTheme != 0) {
            int color = ContextCompat.getColor(context, colorTheme);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        }
    }
}
