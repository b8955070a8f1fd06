/*
 * Shows an apartment's ApartDetailItem entries as a titled list in a dialog and reports the entry
 * the user taps. newInstance stores the title, the entries and the selectable flag in plain
 * fields. onCreateDialog then builds the list with ApiApartDetail.Adapter. A tapped entry reaches
 * the listener through onAreaSelected, and a back press or outside touch reaches it through
 * onCancelled. Without a listener, both are ignored.
 */
package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiApartDetail;

import java.util.ArrayList;

public class DlgApartDetailArea extends androidx.fragment.app.DialogFragment {
    private String title;
    private ArrayList<ApiApartDetail.ApartDetailItem> items;
    /**
     * Handed to the adapter as its isContract flag; what that flag changes is decided by the
     * adapter.
     */
    private boolean selectable = false;

    private OnAreaSelectedListener listener;

    public interface OnAreaSelectedListener {
        void onAreaSelected(ApiApartDetail.ApartDetailItem item);
        void onCancelled();
    }

    /**
     * The values go into fields rather than an arguments Bundle, so they exist only in this
     * instance and a recreated fragment starts with items null.
     */
    public static DlgApartDetailArea newInstance(String title, ArrayList<ApiApartDetail.ApartDetailItem> items, boolean selectable) {
        DlgApartDetailArea dialog = new DlgApartDetailArea();

        dialog.title = title;
        dialog.items = items;
        dialog.selectable = selectable;
        
        return dialog;
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.textTitle) public TextView textTitle;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) listener.onCancelled();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system rebuilt has lost its items and its listener, which only the page
        // that opened it holds, so it closes instead of listing areas whose taps go nowhere.
        if (items == null) {
            dismissAllowingStateLoss();
            // Returns the base dialog so the framework still receives a Dialog while the dismiss
            // takes effect.
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View dialogView = inflater.inflate(R.layout.dlg_single_selector, null);
        // Binding must come before textTitle and list are used, since both stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, dialogView);

        textTitle.setText(title);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new ApiApartDetail.DetailSpacingDecoration(getActivity()));

        ApiApartDetail.Adapter adapter = new ApiApartDetail.Adapter(items);
        adapter.isContract = selectable;

        list.setAdapter(adapter);

        builder.setView(dialogView);

        // The adapter's listener is set before the dialog is created and shown, so no row can be
        // tapped without it. The outer listener is read on each tap, so setListener still applies
        // after the dialog has been built.
        adapter.setListener(new ApiApartDetail.Adapter.ItemClickListener() {
            @Override
            public void onItemClick(ApiApartDetail.ApartDetailItem item) {
                if (listener != null) listener.onAreaSelected(item);
            }
        });
        
        return builder.create();
    }
}
