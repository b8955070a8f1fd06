/*
 * Static helpers that push values, listeners and selections into Android views and the app's
 * component widgets, guarding most calls against a null target. Many setters also return early for
 * views that are not VISIBLE and for values that App.isNotBlankOrZero or App.isPositive reject, so
 * the view's current content stays instead of being overwritten. Lookups by value walk the
 * widget's items, compare text with equals and swallow exceptions per item. No method holds state,
 * and disableClickTemporarily is the only one that schedules later work.
 */
package com.evbetia.estatepro.util;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextDecimal;
import com.evbetia.estatepro.component.ComponentEditTextPhone;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentEditTextRangeDecimal;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.component.ComponentSpinnerCustom;
import com.evbetia.estatepro.component.ComponentSpinnerRange;
import com.evbetia.estatepro.component.ComponentText;
import com.evbetia.estatepro.component.ComponentTextRange;
import com.evbetia.estatepro.widget.EasySpinner;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import java.util.ArrayList;

/*
 * Null-safe helpers for setting values and listeners on views.
 */
public class ViewUtils {

    /**
     * The listener setters do nothing on a null component but pass a null listener through
     * unchanged.
     */
    public static void setSpinnerListener(ComponentSpinner spinner, ComponentSpinner.OnSpinnerItemSelectedListener listener) {
        if ( spinner == null) return;
        spinner.setOnSelectedListener(listener);
    }

    /**
     * The FragmentManager argument is not null-checked here; it goes to the component together
     * with the listener.
     */
    public static void setCustomSpinnerListener(ComponentSpinnerCustom customSpinner, ComponentSpinnerCustom.OnValueSelectedListener listener, FragmentManager cm) {
        if ( customSpinner == null) return;
        customSpinner.setListenerAndManager(listener, cm);
    }

    public static void setEditTextListener(ComponentEditText editText, ComponentEditText.OnTextChangeListener listener) {
        if ( editText == null) return;
        editText.setOnTextChangeListener(listener);
    }

    public static void setDecimalEditTextListener(ComponentEditTextDecimal editText, ComponentEditTextDecimal.OnTextChangeListener listener) {
        if ( editText == null) return;
        editText.setOnTextChangeListener(listener);
    }

    /**
     * Shows the text, or hides the view and clears it when there is no value.
     */
    public static void setTextOrHide(TextView view, String val) {
        // A rejected value also sets the text to "", so a later showView reveals an empty field
        // rather than stale text.
        if (!isViewAvailable(view)) return;
        if (App.isNotBlankOrZero(val))  { view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            val = "";
        }
        view.setText(val);
    }

    /**
     * Like setTextOrHide, but hides the view only when hideWhenEmpty is set.
     */
    public static void setTextOrHideOptional(TextView view, String val, boolean hideWhenEmpty) {
        if (!isViewAvailable(view)) return;
        if (App.isNotBlankOrZero(val)) { view.setVisibility(View.VISIBLE);
        } else {
            // With hideWhenEmpty false, an empty value still clears the text but leaves visibility
            // as it was, so a view hidden earlier stays hidden.
            if (hideWhenEmpty) {
                view.setVisibility(View.GONE);
            }
            val = "";
        }
        view.setText(val);
    }


    public static void setTextByCode(ComponentText view, int code) {
        if (!isViewAvailable(view)) return;
        // A code that App.isPositive rejects leaves the previous text in place rather than
        // clearing it.
        if (!App.isPositive(code)) return;
        view.setText(App.formatInt(code));
    }

    public static void setTextSafe(ComponentText compText, String val) {
        if (!isViewAvailable(compText)) return;
        // A value passed while the component is hidden is dropped, not applied later.
        if (compText.getVisibility() != View.VISIBLE) return;
        if (App.isNotBlankOrZero(val)) {
            // If App.formatDecimal throws, the raw string is shown instead, so unformattable input
            // still appears.
            try { compText.setText(App.formatDecimal(val));
            } catch (Exception e) { compText.setText(val); }
        }
    }

    public static void setRangeText(ComponentTextRange rangeComp, String val1, String val2) {
        if (!isViewAvailable(rangeComp)) return;
        if (rangeComp.getVisibility() != View.VISIBLE) return;
        // val1 and val2 are trimmed before the check, so each must be non-null. The untrimmed
        // value is what goes to App.formatLong.
        if (App.isNotBlankOrZero(val1.trim()))
            rangeComp.setTextFrom(App.formatLong(val1));
        if (App.isNotBlankOrZero(val2.trim()))
            rangeComp.setTextTo(App.formatLong(val2));
    }

    public static void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
    public static void setViewVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }
    public static void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
    /**
     * Makes the view unclickable and clickable again after 500 ms.
     *
     * @param v the view to block
     */
    public static void disableClickTemporarily(View v) {
        // The view must be non-null. new Handler() binds to the calling thread's Looper, so this
        // must run on a thread that has one, normally the main thread.
        v.setClickable(false);
        new Handler().postDelayed(
                () -> v.setClickable(true), 500L
        );
    }
    /**
     * Only a null check; callers that need it test visibility separately.
     */
    public static boolean isViewAvailable(View view) {
        return view != null;
    }

    public static void selectSpinnerIndex(ComponentSpinner spinner, int index) {
        if (!isViewAvailable(spinner)) return;
        if (spinner.getVisibility() != View.VISIBLE) return;
        spinner.setSelection(index);
    }

    public static void selectSpinnerByValue(ComponentSpinner componentSpinner, String text) {
        if (!isViewAvailable(componentSpinner)) return;
        if (componentSpinner.getVisibility() != View.VISIBLE)  return;

        int count = componentSpinner.getCount();
        // Starting at -1 means no match leaves the current selection untouched, unlike
        // selectEasySpinnerByValue, which falls back to index 0.
        int index = -1;
        for ( int i =0;i < count;i++) {
            try {
                String item = componentSpinner.getItemAt(i);
                // A null item throws here, and the catch logs it and moves on; a null text never
                // matches, because String.equals(null) is false.
                if ( item.equals(text)) { index = i; break; }
            } catch ( Exception ex ) { ex.printStackTrace(); }
        }
        if ( index >= 0 ) componentSpinner.setSelection(index);
    }

    public static void setCustomSpinnerValue(ComponentSpinnerCustom customSpinner, String val) {
        // A null value is skipped, but an empty string is still passed to setVal.
        if( customSpinner == null || val == null) return;
        customSpinner.setVal(val);
    }

    public static void setSpinnerRange(ComponentSpinnerRange spinner, int minIndex, int maxIndex) {
        if (!isViewAvailable(spinner) || spinner.getVisibility() != View.VISIBLE) return;
        spinner.setSelections(minIndex, maxIndex);
    }

    public static void selectSpinnerRangeValues(ComponentSpinnerRange rangeSpinner, String from, String to) {
        if ( !isViewAvailable(rangeSpinner)) return;
        if ( rangeSpinner.getVisibility() != View.VISIBLE) return;
        // Each side is searched on its own and falls back to 0, so an unknown value selects the
        // first entry. Example: from matches item 2 and to matches nothing, which gives selections
        // 2 and 0.
        int index = 0;
        try {
            int count = rangeSpinner.getCountFrom();
            for ( int i =0;i < count;i++) {
                try {
                    // Per-item failures are swallowed inside the loop. Failures of the count or of
                    // setSelectionFrom go to the outer catch, so the to side still runs.
                    if ( rangeSpinner.getFromItem(i).equals(from)) { index = i; break;}
                } catch ( Exception ex) { }
            }
            rangeSpinner.setSelectionFrom(index);
        } catch ( Exception ex) {
            // ignore
        }
        try {
            // Reset, because index still holds the from side's result.
            index = 0;
            int count = rangeSpinner.getCountTo();
            for ( int i =0;i < count;i++) {
                try {
                    if ( rangeSpinner.getToItemText(i).equals(to)) { index = i; break;}
                } catch ( Exception ex) { }
            }
            rangeSpinner.setSelectionTo(index);
        } catch ( Exception ex) {
            // ignore
        }
    }

    public static void selectEasySpinnerIndex(EasySpinner spinner, int index) {
        if (!isViewAvailable(spinner)) return;
        if (spinner.getVisibility() != View.VISIBLE) return;
        spinner.setSelection(index);
    }

    public static void selectEasySpinnerByValue(EasySpinner spinner, String findItem) {
        if (!isViewAvailable(spinner)) return;
        if (spinner.getVisibility() != View.VISIBLE) return;

        int count = spinner.getCount();
        // With no match or no items, index stays 0 and setSelection(0) is called.
        int index = 0;
        for ( int i =0;i < count;i++) {
            try {
                String item = spinner.getItemText(i);
                if ( item.equals(findItem)) { index = i; break; }
            } catch ( Exception e) { }
        }
        spinner.setSelection(index);
    }

    public static void selectToolbarIndex(EasySpinnerToolbar spinnerToolbar, int index) {
        if (!isViewAvailable(spinnerToolbar) || spinnerToolbar.getVisibility() != View.VISIBLE) return;
        spinnerToolbar.setSelection(index);
    }

    public static void selectToolbarByValue(EasySpinnerToolbar spinnerToolbar, String findItem) {
        // Unlike selectEasySpinnerByValue, a null findItem returns early here.
        if (findItem == null || spinnerToolbar == null || !isViewAvailable(spinnerToolbar)) return;
        if (spinnerToolbar.getVisibility() != View.VISIBLE) return;

        int count = spinnerToolbar.getCount();
        int index = 0;
        for ( int i =0;i < count;i++) {
            try {
                String item = spinnerToolbar.getItemText(i);
                if ( item.equals(findItem)) { index = i; break; }
            } catch ( Exception e) { }
        }
        spinnerToolbar.setSelection(index);
    }

    public static void setCheckedState(CheckBox checkBox, boolean checked) {
        if (!isViewAvailable(checkBox)) return;
        checkBox.setChecked(checked);
    }

    /**
     * Sets the text of a visible EditText when the value is present.
     * @param editText target EditText
     * @param val value to set
     */
    public static void setPlainEditText(EditText editText, String val) {
        if (!isViewAvailable(editText)) return;
        if (editText.getVisibility() != View.VISIBLE) return;
        // A rejected value leaves the existing text in place instead of clearing it.
        if (!App.isNotBlankOrZero(val)) return;
        editText.setText(val);
    }

    /**
     * Sets the formatted number, or clears the text when the value is below 1 or the view is not visible.
     */
    public static void setEditTextNumber(ComponentEditText editText, int val) {
        if ( !isViewAvailable(editText)) return;
        // Unlike setPlainEditText, this always writes. For example, val 1200 on a visible view
        // gives App.formatInt(1200), while 0 or a hidden view gives "".
        editText.setText(val >= 1 && editText.getVisibility() == View.VISIBLE ? App.formatInt(val) : "");
    }

    /**
     * There is no visibility check, so hidden components are filled too.
     */
    public static void setComponentEditText(ComponentEditText et, String value) {
        if ( !isViewAvailable(et)) return;
        if (!App.isNotBlankOrZero(value)) return;
        et.setText(value);
    }

    public static void setDecimalValue(ComponentEditTextDecimal comp, String val) {
        if (!isViewAvailable(comp)) return;
        if (!App.isNotBlankOrZero(val)) return;
        comp.setMeter(val);
        comp.setText(val);
    }

    public static void setPhoneValue(ComponentEditTextPhone comp, String val) {
        if (!isViewAvailable(comp)) return;
        if (!App.isNotBlankOrZero(val)) return;
        comp.setText(val);
    }

    public static void setRangeIntValues(ComponentEditTextRange range, int from, int to) {
        if ( !isViewAvailable(range)) return;
        if ( range.getVisibility() != View.VISIBLE) return;
        // The values are written by string concatenation, not App.formatInt, so 1200 becomes
        // "1200".
        if (App.isPositive(from))
            range.setFrom("" + from);
        if (App.isPositive(to))
            range.setTo(""+to);
    }

    public static void setRangeValues(ComponentEditTextRange range, String from, String to) {
        if (!isViewAvailable(range) || range.getVisibility() != View.VISIBLE) return;
        if (App.isNotBlankOrZero(from)) range.setFrom(from);
        if (App.isNotBlankOrZero(to)) range.setTo(to);
    }

    public static void setDecimalRangeValues(ComponentEditTextRangeDecimal range, String from, String to) {
        if ( !isViewAvailable(range)) return;
        if ( range.getVisibility() != View.VISIBLE) return;
        if (App.isNotBlankOrZero(from)) { range.setFrom(from); }
        if (App.isNotBlankOrZero(to)) { range.setTo(to); }
    }

    public static void setRangeBounds(ComponentEditTextRange range, String minValue, String maxValue) {
        // Bounds skip the visibility and value checks the value setters apply, and null bounds are
        // passed through.
        if ( range != null) range.setRange(minValue, maxValue);
    }
    public static void setDecimalRangeBounds(ComponentEditTextRangeDecimal range, String minValue, String maxValue) {
        if (range != null) range.setRange(minValue, maxValue);
    }

    public static void setRadioChecked(RadioButton radioButton, boolean checked) {
        if (!isViewAvailable(radioButton)) return;
        radioButton.setChecked(checked);
    }

    public static void setSpinnerItems(ComponentSpinner spinner, ArrayList<String> data) {
        // Null data is ignored rather than clearing the spinner; an empty list is passed on.
        if ( spinner == null || data == null) return;
        spinner.setSpinnerData(data);
    }
    public static void setSpinnerArray(ComponentSpinner spinner, String[] data) {
        if ( spinner == null || data == null) return;
        spinner.setSpinnerData(data);
    }
    public static void setCustomSpinnerItems(ComponentSpinnerCustom componentSpinner, ArrayList<String> data) {
        if ( componentSpinner == null || data == null) return;
        componentSpinner.setData(data);
    }

}
