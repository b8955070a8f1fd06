/*
 * Shows a list of CheckableItem labels, each with a CheckBox, and writes every check change
 * straight into the item's checked field. The adapter keeps the caller's list itself, so the
 * caller reads the selection from that list with no callback. A tap anywhere on the row flips the
 * box, and that change goes through the same change listener.
 */
package com.evbetia.estatepro.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

/**
 * Holder of the multi-select list used by the building-detail dialog.
 */
public class ItemMultiSelector {
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<CheckableItem> selectables;

        public Adapter(ArrayList<CheckableItem> itemArrayList) {
            super();
            this.selectables = itemArrayList;
        }

        @Override
        public int getItemCount() {
            return this.selectables.size();
        }

        public void onBindViewHolder(final ViewHolder holder, int i) {
            final CheckableItem item;
            item = this.selectables.get(holder.getAdapterPosition());
            holder.textName.setText(item.label);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flipping the box fires the OnCheckedChangeListener set below, so the item is
                    // updated there, not here.
                    holder.check.setChecked(!holder.check.isChecked());
                }
            });
            // Detach the recycled holder's listener so it cannot write into the previously bound item
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(item.checked);
            // Attached only after setChecked, so restoring the stored state does not write back;
            // the listener captures the item of this bind.
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    item.checked = isChecked;
                }
            });
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_building_detail, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.check)
            public CheckBox check;
            @BindView(R.id.textName)
            public TextView textName;
            public View rootView;

            public ViewHolder(View view) {
                super(view);
                // rootView is set before binding and serves as the click target for the whole row.
                this.rootView = view;
                ButterKnife.bind(this, view);
            }
        }
    }
}
