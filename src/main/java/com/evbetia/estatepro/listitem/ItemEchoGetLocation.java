/*
 * Wraps a label string as a list item and shows a list of such items in a RecyclerView. Each new
 * row inflates grid_item_echo_get_location, and its holder binds the text view through
 * ButterKnife. onBindViewHolder then writes the label of the item at that position into the
 * holder's text view.
 */
package com.evbetia.estatepro.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

public class ItemEchoGetLocation {
    public String label;

    public ItemEchoGetLocation(String label) {
        this.label = label;
    }

    static public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<ItemEchoGetLocation> locations;

        public Adapter(ArrayList<ItemEchoGetLocation> locations) {
            this.locations = locations;
        }

        @Override
        public int getItemCount() {
            // The adapter keeps the list it was given without copying it, so the count and the
            // bound labels reflect any later change to that list.
            return locations.size();
        }

        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            ItemEchoGetLocation location = locations.get(position);
            viewHolder.text.setText(location.label);
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflating with attachToRoot false keeps the parent's layout params but leaves adding
            // the row to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_echo_get_location, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text)
            public TextView text;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
