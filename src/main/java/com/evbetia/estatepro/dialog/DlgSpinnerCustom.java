/*
 * Shows a list of strings in an untitled dialog and reports the tapped entry. newInstance stores
 * the list, onCreateDialog builds a RecyclerView over it, and the adapter's click callback
 * forwards to the listener before dismissing. The listener has to be set before the user taps, or
 * the tap only closes the dialog.
 */
package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

/**
 * The pick list the spinner-like fields open instead of a dropdown. Tapping an entry tells the
 * listener its text and index and closes the dialog.
 */
public class DlgSpinnerCustom extends androidx.fragment.app.DialogFragment {
    /**
     * Starts as an empty list, so a dialog built without newInstance shows no rows instead of
     * failing.
     */
    protected ArrayList<String> items = new ArrayList<>();
    /**
     * Set only through setListener, so a dialog the system re-creates starts with no listener and
     * the default empty list.
     */
    private SelectListener listener;

    public interface SelectListener {
        void onItemSelected(String name, int index);
    }

    /**
     * The list itself is kept, not copied, and handed to the adapter.
     */
    public static DlgSpinnerCustom newInstance(Context context, ArrayList<String> items) {
        DlgSpinnerCustom dialog = new DlgSpinnerCustom();
        dialog.items = items;
        return dialog;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_single_selector, null);

        TextView textTitle = dialogView.findViewById(R.id.textTitle);
        // The shared layout's title row is hidden, because this list has no title.
        textTitle.setVisibility(View.GONE);

        RecyclerView list = dialogView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new AdapterDlgSpinnerCustom.SpacingItemDecoration(getActivity()));
        AdapterDlgSpinnerCustom adapter = new AdapterDlgSpinnerCustom(items);
        adapter.setOnItemClickListener((text, index) -> {
            if (listener != null) listener.onItemSelected(text, index);
            // Runs even when no listener is set, so every tap closes the dialog.
            dismiss();
        });
        list.setAdapter(adapter);

        builder.setView(dialogView);
        return builder.create();
    }
}
