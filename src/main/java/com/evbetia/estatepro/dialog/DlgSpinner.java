package com.evbetia.estatepro.dialog;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pick list of SpinnerText. It is the same list dialog as DlgSpinnerCustom.
 */
public class DlgSpinner extends DlgSpinnerCustom {

    public static DlgSpinner newInstance(Context context, ArrayList<String> items) {
        DlgSpinner dialog = new DlgSpinner();
        dialog.items = items;
        return dialog;
    }
}
