/*
 * Shows a titled dialog whose list lets the user tick any number of labels, then hands the ticked
 * labels back as one comma-joined string. newInstance turns the label list and the preselection
 * list into CheckableItem rows. onCreateDialog inflates the layout, binds the views and gives
 * those same rows to an ItemMultiSelector.Adapter, and onDone reads their checked flags back
 * through buildSelectedText. Cancelling, by the button or by the system, reports onCancelled to
 * the listener.
 */
package com.evbetia.estatepro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiApartDetail;
import com.evbetia.estatepro.listitem.CheckableItem;
import com.evbetia.estatepro.listitem.ItemMultiSelector;

import java.util.ArrayList;

public class DlgBuildingDetailList extends DialogFragment {
    public DlgBuildingDetailList() {
    }

    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.list)
    public RecyclerView list;

    private String title;
    /**
     * Rows keep the order of the labels passed to newInstance, and each row carries its own
     * checked flag.
     */
    private ArrayList<CheckableItem> items = new ArrayList<>();
    private DoneListener listener;

    public interface DoneListener {
        void onPicked(String data);
        void onCancelled();
    }

    /**
     * Both lists must be non-null. A label starts checked when it equals any preselect entry; for
     * example, items [A, B, C] with preselect [C, A] give the checked flags true, false, true.
     */
    public static DlgBuildingDetailList newInstance(String title
            , ArrayList<String> items
            , ArrayList<String> preselect) {

        DlgBuildingDetailList dlg =
            new DlgBuildingDetailList();

        dlg.title = title;

        for (String label : items) {
            boolean checked = false;
            for (String preselect_name : preselect) {
                if (label.equals(preselect_name)) {
                    checked = true;
                }
            }
            dlg.items.add(
                new CheckableItem(checked, label));
        }

        return dlg;
    }

    /**
     * Joins the checked labels in list order with commas and drops the trailing comma; for
     * example, A and C checked gives "A,C", and nothing checked gives an empty string.
     */
    private String buildSelectedText() {
        StringBuilder builder = new StringBuilder();
        for (CheckableItem item : items) {
            if  (item.checked) {
                builder.append(item.label + ",");
            }
        }

        // The guard is needed because deleteCharAt(-1) would throw when nothing was appended.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length()-1);
        }

        return builder.toString();
    }

    public void setListener(DoneListener listener) {
        this.listener = listener;
    }

    /**
     * Bound to the cancel button: tells the listener, then closes the dialog itself.
     */
    @OnClick
    public void onCancel() {
        if (listener != null) {
            listener.onCancelled();
        }
        dismiss();
    }
    /**
     * Runs when the dialog is cancelled rather than dismissed, such as by the back key. The dialog
     * is already closing, so there is no dismiss call here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }
    @OnClick
    public void onDone() {
        // The listener receives the text before dismiss() runs.
        if (listener != null) {
            listener.onPicked(buildSelectedText());
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder =
            new AlertDialog.Builder(getActivity());
        View view =
            LayoutInflater.from(getActivity()).inflate(
                R.layout.dlg_building_detail_list, null);
        ButterKnife.bind(this, view);

        // The bound views exist only after ButterKnife.bind above, so these steps must come after
        // it.
        textTitle.setText(title);
        list.setLayoutManager(
            new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new ApiApartDetail.DetailSpacingDecoration(getActivity()));
        list.setAdapter(new ItemMultiSelector.Adapter(items));

        builder.setView(view);
        return builder.create();
    }
}
