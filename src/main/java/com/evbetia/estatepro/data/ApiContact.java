package com.evbetia.estatepro.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

/**
 * Phone contacts shown as checkable rows. Each contact is a NameValue with the phone number as key
 * and the display name as value; the screens that list contacts read them from the device's
 * contacts provider.
 */
public class ApiContact {
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<NameValue> items;

        public Adapter(ArrayList<NameValue> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() { return items.size(); }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The index comes from position, not from holder.getAdapterPosition().
            final NameValue item = items.get(position);

            // The value is shown as the checkbox label and the key as the phone number.
            holder.checkName.setText(item.value);
            holder.textPhoneNo.setText(item.key);
            holder.checkName.setChecked(item.selected);
            // A click on the box and a click on the row both end by copying the box's state into
            // item.selected. This keeps the selection in line with what is shown.
            holder.checkName.setOnClickListener(v -> item.selected = holder.checkName.isChecked());
            holder.itemView.setOnClickListener(view -> {
                holder.checkName.setChecked(!holder.checkName.isChecked());
                item.selected = holder.checkName.isChecked();
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.checkName) public CheckBox checkName;
            @BindView(R.id.textPhoneNo) public TextView textPhoneNo;
            public View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }
    }
}
