/*
 * Builds a dialog that compares areas. Each recognised name=value pair in the values string
 * becomes a labelled row showing the old value, read from the screen, beside the new one. The
 * screen that opens the dialog supplies both the Context and the old values, and the caller can
 * attach a listener that hears which button was pressed.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.evbetia.estatepro.AcvNaverCheckArea;
import com.evbetia.estatepro.widget.CheckAreaDiffer;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * 면적 비교: one CheckAreaDiffer row for each area the page reported ("Area=84.5,DedicatedArea=59.9"),
 * with the value the screen was opened with beside it. The user takes the new values (onPositive)
 * or keeps the old ones (onNegative).
 */
public class DifferDialog extends androidx.fragment.app.DialogFragment {
    /**
     * area serves both as the Context for every view and builder here and as the source of each
     * old value.
     */
    private final AcvNaverCheckArea area;
    private final String values;
    private DifferListener listener;

    /** For the system's rebuild, which closes it; the reloaded page brings the comparison again. */
    public DifferDialog() {
        // This leaves area null, which onCreateDialog checks.
        this(null, null);
    }

    public DifferDialog(AcvNaverCheckArea area, String values) {
        this.area = area;
        this.values = values;
    }

    public void setListener(DifferListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no area, the fragment dismisses itself but still returns the superclass dialog,
        // because the framework expects a Dialog back.
        if (area == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        LinearLayout content = new LinearLayout(area);
        content.setOrientation(LinearLayout.VERTICAL);
        // Kotlin's split with limit 0 has no limit. For "Area=84.5,DedicatedArea=59.9" it gives
        // two pairs. "Area=84.5" then splits into ["Area", "84.5"], which becomes a 공급면적 row
        // showing getOldArea() beside "84.5".
        for (Object pair : StringsKt.split(values, new String[]{","}, false, 0)) {
            List parts = StringsKt.split((String) pair, new String[]{"="}, false, 0);
            // Pairs that do not split into exactly two parts are skipped, such as an empty piece
            // after a trailing comma or "a=b=c".
            if (parts.size() != 2) continue;
            String name = (String) parts.get(0);
            String oldVal;
            String label;
            switch (name) {
                case "Area":
                    label = "공급면적";
                    oldVal = area.getOldArea();
                    break;
                case "DedicatedArea":
                    label = "전용면적";
                    oldVal = area.getOldDedicatedArea();
                    break;
                case "GrossArea":
                    label = "연면적";
                    oldVal = area.getOldGrossArea();
                    break;
                case "GroundArea":
                    label = "대지면적";
                    oldVal = area.getOldGroundArea();
                    break;
                case "BuildingArea":
                    label = "건축면적";
                    oldVal = area.getOldBuildingArea();
                    break;
                // Names other than the five known ones add no row and raise no error.
                default:
                    continue;
            }
            CheckAreaDiffer row = new CheckAreaDiffer(area);
            row.setName(label);
            row.setOldVal(oldVal);
            row.setNewVal((String) parts.get(1));
            content.addView(row);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(area);
        builder.setTitle("면적 비교");
        builder.setView(content);
        builder.setPositiveButton("변경", (dialog, which) -> {
            // With no listener set, either button only closes the dialog.
            if (listener != null) listener.onPositive();
        });
        builder.setNegativeButton("취소", (dialog, which) -> {
            if (listener != null) listener.onNegative();
        });
        // Back presses and outside taps do not close the dialog, so the user leaves through one of
        // the two buttons.
        setCancelable(false);
        return builder.create();
    }

    public interface DifferListener {
        void onPositive();

        void onNegative();
    }
}
