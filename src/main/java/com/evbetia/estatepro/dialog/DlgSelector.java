/*
 * Shows a scrolling list of strings loaded from an array resource and reports which row the user
 * taps. newInstance fixes the activity, title and items. onCreateDialog binds the RecyclerView and
 * gives it a vertical layout, a one-dip bottom gap between rows and the inner Adapter, which reads
 * the items array through the outer instance. A tap only calls the listener, passing the row text
 * and its adapter position.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

public class DlgSelector extends androidx.fragment.app.DialogFragment {
    private AcvBase activity;
    private ItemSelectListener listener;
    /**
     * Filled once from the string-array resource in newInstance; its length is the row count.
     */
    private String[] items;
    /**
     * Used as the dialog title only when App.isNotBlankOrZero accepts it.
     */
    private String title;

    @BindView(R.id.list)
    public RecyclerView list;

    public static DlgSelector newInstance(AcvBase activity, String title, int arrayRes) {
        DlgSelector dlgSelector = new DlgSelector();

        dlgSelector.activity = activity;
        dlgSelector.title = title;
        // Resolved right away from the activity's resources, so arrayRes must name a string-array
        // resource.
        dlgSelector.items = activity.getResources().getStringArray(arrayRes);

        return dlgSelector;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.dlg_selector, null);
        ButterKnife.bind(this, content);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // SpacingDecoration puts a one-dip gap below every row.
        list.addItemDecoration(new SpacingDecoration(activity));
        list.setAdapter(new Adapter());

        if (App.isNotBlankOrZero(title)) {
            builder.setTitle(title);
        }

        builder.setView(content);

        return builder.create();
    }

    /**
     * An inner, non-static class, so it can read the items and listener of the dialog that created
     * it.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public void onBindViewHolder(Adapter.ViewHolder holder, int position) {
            // The index comes from holder.getAdapterPosition() at bind time, and again at click time for the
            // reported position.
            String item = items[holder.getAdapterPosition()];

            holder.text.setText(item);

            // A new listener replaces the old one on each bind, so a recycled holder reports the
            // item it now shows.
            holder.rootView.setOnClickListener(v -> {
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(item, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so the RecyclerView adds the row itself, while parent still
            // supplies layout params for the row's root.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selector, parent, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;

            @BindView(R.id.text)
            public TextView text;

            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // rootView is the whole row, so a tap anywhere on it counts as a selection.
                rootView = itemView;
            }
        }
    }

    public interface ItemSelectListener {
        void onItemClick(String title, int position);
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingDecoration(Context context) {
            // Converts 1 dip to pixels for this display and the cast truncates: density 2.0 gives
            // 2, and density 1.5 gives 1.
            spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getChildAdapterPosition(view);
            // Only the bottom gap is set and right is reset to 0; top and left keep whatever
            // outRect already held.
            outRect.bottom = spacing;
            outRect.right = 0;
        }
    }
}
