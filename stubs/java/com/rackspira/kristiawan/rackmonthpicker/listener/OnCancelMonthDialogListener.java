/*
 * Stand-in for RackMonthPicker's negative-button listener (com.rackspira.kristiawan.rackmonthpicker).
 * The library is published only outside the registries reachable here. See RackMonthPicker.
 */
package com.rackspira.kristiawan.rackmonthpicker.listener;

import androidx.appcompat.app.AlertDialog;

public interface OnCancelMonthDialogListener {

    void onCancel(AlertDialog dialog);
}
