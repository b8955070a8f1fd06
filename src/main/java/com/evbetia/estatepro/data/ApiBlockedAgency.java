/*
 * Reads agency members from the JSON object held by ApiBase and shows them as a checkable list.
 * parseBlockedAgencies reads the MemberList array and parseMembers reads the Member array, each
 * mapping every element to an AgencyItem with its PK_ID and agency name. Adapter shows each name
 * beside a check box and lets a tap anywhere on the row toggle that box. The result is stored in
 * AgencyItem.checked, which keeps the selection across holder reuse.
 */
package com.evbetia.estatepro.data;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiBlockedAgency extends ApiBase
{
    public class AgencyItem {
        public int pkId;
        public String agencyName;
        /**
         * Selection state for the row; the adapter sets it from the check box, so it outlives the
         * view that shows it.
         */
        public boolean checked = false;

        public AgencyItem(int pkId, String agencyName, String phone) {
            this.pkId = pkId;
            this.agencyName = agencyName;
        }
    }

    public ArrayList<AgencyItem> parseBlockedAgencies()
    {
        ArrayList<AgencyItem> items = new ArrayList<>();

        // json.getJSONArray throws when MemberList is missing or not an array, and the empty catch
        // then returns an empty list with nothing logged. A bad element midway keeps only the
        // items before it.
        try {
            JSONArray jArray = json.getJSONArray("MemberList");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jo = jArray.getJSONObject(i);
                int pkId = getIntOrNegative(jo, "PK_ID");
                String agencyName = getStringOrEmpty(jo, "AgencyName");
                String phone = getStringOrEmpty(jo, "Phone");

                AgencyItem item = new AgencyItem(pkId, agencyName, phone);
                items.add(item);
            }

        } catch (Exception e) {
        }

        return items;
    }

    public ArrayList<AgencyItem> parseMembers()
    {
        ArrayList<AgencyItem> items = new ArrayList<>();

        try {
            // Differs from parseBlockedAgencies only in the array key, Member; a missing key or a
            // bad element has the same effect.
            JSONArray jArray = json.getJSONArray("Member");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jo = jArray.getJSONObject(i);
                int pkId = getIntOrNegative(jo, "PK_ID");
                String agencyName = getStringOrEmpty(jo, "AgencyName");
                String phone = getStringOrEmpty(jo, "Phone");

                AgencyItem item = new AgencyItem(pkId, agencyName, phone);
                items.add(item);
            }

        } catch (Exception e) {
        }

        return items;
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private ArrayList<AgencyItem> items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.check)
            public CheckBox check;

            @BindView(R.id.text)
            public TextView text;

            /**
             * Hides RecyclerView.ViewHolder.itemView; both refer to the same row once the
             * constructor finishes.
             */
            public View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }

        public Adapter(ArrayList<AgencyItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The item is taken from the adapter position and captured by the check listener
            // below.
            final AgencyItem item = items.get(holder.getAdapterPosition());
            holder.text.setText(item.agencyName);

            // Tapping the row flips the check box, which fires the checked-change listener and so
            // updates item.checked; the row click never writes the item directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.check.setChecked(!holder.check.isChecked());
                }
            });

            // Detaching first matters: the holder may still carry the listener for the item it
            // showed before, and setChecked would write this row's state into that item.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(item.checked);
            // Attached only after the state is restored, so from here on only taps on the box or
            // the row change item.checked.
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.checked = isChecked;
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blocked_agency, parent, false);
            return new ViewHolder(v);
        }
    }
}
