/*
 * Shows a list of PyeongTypeItem entries under a title in a dialog and reports the entry the user
 * taps. newInstance stores the title and entries in plain fields. onCreateDialog builds the list
 * with ApiApartDetailNaver.Adapter and reuses the spacing decoration from ApiApartDetail. A tapped
 * entry reaches the listener through onAreaSelected, and a back press or outside touch reaches it
 * through onCancelled. Without a listener, both are ignored.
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
import com.evbetia.estatepro.data.ApiApartDetailNaver;

import java.util.ArrayList;

public class DlgApartDetailAreaNaver extends androidx.fragment.app.DialogFragment {
    private String title;
    private ArrayList<ApiApartDetailNaver.PyeongTypeItem> items;
    private boolean selectable = false;

    private OnAreaNaverSelectedListener listener;

    public interface OnAreaNaverSelectedListener {
        void onAreaSelected(ApiApartDetailNaver.PyeongTypeItem item);

        void onCancelled();
    }

    /**
     * The values go into fields rather than an arguments Bundle, so they exist only in this
     * instance and a recreated fragment starts with items null.
     */
    public static DlgApartDetailAreaNaver newInstance(String title, ArrayList<ApiApartDetailNaver.PyeongTypeItem> items, boolean selectable) {
        DlgApartDetailAreaNaver dialog = new DlgApartDetailAreaNaver();

        dialog.title = title;
        dialog.items = items;
        dialog.selectable = selectable;

        return dialog;
    }

    /**
     * Optional: the listener is read on each tap and on each cancel, so it can be set before or
     * after the dialog is shown.
     */
    public void setListener(OnAreaNaverSelectedListener listener) {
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
        // Leaves a gap below each row; the decoration is shared with the other area dialog, so
        // both lists are spaced alike.
        list.addItemDecoration(new ApiApartDetail.DetailSpacingDecoration(getActivity()));

        ApiApartDetailNaver.Adapter adapter = new ApiApartDetailNaver.Adapter(items);

        list.setAdapter(adapter);

        builder.setView(dialogView);

        // The click listener is attached before the dialog is created, so every row tap is
        // forwarded as onAreaSelected.
        adapter.setListener(new ApiApartDetailNaver.Adapter.OnPyeongTypeClickListener() {
            @Override
            public void onPyeongTypeClick(ApiApartDetailNaver.PyeongTypeItem item) {
                if (listener != null) listener.onAreaSelected(item);
            }
        });

        return builder.create();
    }
}
