/*
 * Stand-in for RackMonthPicker's positive-button listener (com.rackspira.kristiawan.rackmonthpicker).
 * The library is published only outside the registries reachable here. See RackMonthPicker.
 */
package com.rackspira.kristiawan.rackmonthpicker.listener;

public interface DateMonthDialogListener {

    /** month is 1 to 12; startDate and endDate are the first and last day of that month. */
    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
