/*
 * Parses notifier send settings: the allowed and used send counts, and the area lists under Area
 * and ReArea. Each list entry becomes an AreaItem whose code is split into fixed-width parts.
 * Adapter shows a list of AreaItem as check boxes in a RecyclerView, keeps each item's checked
 * flag in step with its box, and passes user clicks to an optional OnAreaCheckedListener. The area
 * lists are rebuilt from json on every call, so parseJsonObject must run first.
 */
package com.evbetia.estatepro.data;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiSendNotifierConfig extends ApiBase {

    /**
     * These defaults stay in place until parseJsonObject replaces them; maxLimit becomes -1 if
     * MaxLimit is missing.
     */
    public int sendLimit = 50;
    public int sendCount = 0;
    public int maxLimit = 50;

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        // Both getInt calls share one try. If SendLimit fails, neither field changes; if only
        // SendCount fails, sendLimit is updated and sendCount keeps its old value.
        try {
            sendLimit = json.getInt("SendLimit");
            sendCount = json.getInt("SendCount");
        } catch (Exception e) {
            e.printStackTrace();
        }
        maxLimit = getIntOrNegative(json, "MaxLimit");
    }

    public boolean canSend() {
        // The remaining quota must be positive: with a limit of 50, a count of 49 leaves 1 (true)
        // and a count of 50 leaves 0 (false).
        return (sendLimit - sendCount) > 0;
    }

    public ArrayList<AreaItem> getAreas() {
        ArrayList<AreaItem> areas = new ArrayList<>();
        // Any missing key or bad entry ends the loop, but items parsed before it are still
        // returned; an absent Area array gives an empty list.
        try {
            JSONArray area = json.getJSONArray("Area");
            for (int i = 0; i < area.length(); i++) {
                JSONObject obj = area.getJSONObject(i);
                String type = obj.getString("AreaType");
                String code = obj.getString("AreaCode").trim();
                String name = obj.getString("AreaName").trim();
                // Drops one trailing dash, so "A-B-" becomes "A-B".
                if (name.endsWith("-")) {
                    StringBuilder sb = new StringBuilder(name);
                    sb.deleteCharAt(sb.length() - 1);
                    name = sb.toString();
                }
                // The three-argument constructor keeps only the third dash-separated part as name
                // when one exists.
                areas.add(new AreaItem(type, code, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public ArrayList<AreaItem> getReAreas() {
        ArrayList<AreaItem> areas = new ArrayList<>();
        try {
            // ReArea is optional; without it the result is an empty list and no exception is
            // printed.
            if (!json.has("ReArea")) return areas;
            JSONArray area = json.getJSONArray("ReArea");
            for (int i = 0; i < area.length(); i++) {
                JSONObject obj = area.getJSONObject(i);
                String type = obj.getString("AreaType");
                String code = obj.getString("AreaCode").trim();
                String name = obj.getString("AreaName").trim();
                if (name.endsWith("-")) {
                    StringBuilder sb = new StringBuilder(name);
                    sb.deleteCharAt(sb.length() - 1);
                    name = sb.toString();
                }
                // The two-argument constructor sets name only for 9-character codes and detailName
                // only for 12-character codes.
                areas.add(new AreaItem(code, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so checked flags changed here are visible
     * through the caller's list.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<AreaItem> array = null;

        public Adapter(ArrayList<AreaItem> data) {
            array = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_notifier_location, null);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int pos) {

            final AreaItem item = array.get(pos);
            final int position = pos;

            // An item built from a 12-character code by the two-argument constructor has a null
            // name, so its text has to come from this detailName branch.
            if (!TextUtils.isEmpty(item.detailName) && !TextUtils.isEmpty(item.riCode)) {
                holder.checkBox.setText(item.detailName);
            } else {
                holder.checkBox.setText(item.name);
            }
            // The listener from an earlier bind is removed before setChecked; otherwise a recycled
            // box would write this item's state into the item it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.checked);
            // A click first copies the box state into the item, then notifies the listener with
            // the position captured at bind time.
            holder.checkBox.setOnClickListener(v -> {
                item.checked = holder.checkBox.isChecked();
                if (listener != null) {
                    listener.onAreaChecked(item, position, item.checked);
                }
            });

            // Keeps item.checked in step with every later change of the box, not only changes made
            // by a click.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.checked = isChecked;
            });
        }


        @Override
        public int getItemCount() {
            return array.size();
        }

        public interface OnAreaCheckedListener {
            void onAreaChecked(AreaItem area, int position, boolean isChecked);
        }

        private OnAreaCheckedListener listener = null;

        public void setListener(OnAreaCheckedListener listener) {
            this.listener = listener;
        }


        /**
         * ButterKnife.bind fills checkBox from R.id.check through
         * ApiSendNotifierConfig$Adapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.check)
            public CheckBox checkBox;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * The code is split by position: characters 0-3 become sidoCode and 3-6 become gugunCode, so a
     * code shorter than 6 characters throws StringIndexOutOfBoundsException.
     */
    public static class AreaItem {
        public String code;
        public String sidoCode, gugunCode, dongCode, riCode;
        public String name, detailName;
        public boolean checked = false;

        public AreaItem(String code, String name) {
            this.code = code;
            StringBuilder b = new StringBuilder(code);
            sidoCode = b.substring(0, 3);
            gugunCode = b.substring(3, 6);
            sidoCode = b.substring(0, 3);
            gugunCode = b.substring(3, 6);
            // For example, "123456789" gives sidoCode "123", gugunCode "456" and dongCode "789". A
            // 12-character code also gives riCode from characters 9-12. Codes of any other length
            // leave dongCode, riCode and name null.
            if (code.length() == 9) {
                b.delete(0, 6);
                this.dongCode = b.toString();
                this.name = name;
            } else if (code.length() == 12) {
                dongCode = b.substring(6, 9);
                riCode = b.substring(9, 12);
                detailName = name;
            }
        }

        public AreaItem(String type, String code, String name) {

            this.code = code;

            // For example, "A-B-C-D" gives name "C" and, for a 12-character code, detailName "D";
            // "A-B" keeps the whole text in both fields.
            String[] nameArray = name.split("-");
            if (nameArray.length > 2) {
                this.name = nameArray[2];
            } else {
                this.name = name;
            }

            StringBuilder b = new StringBuilder(code);
            sidoCode = b.substring(0, 3);
            gugunCode = b.substring(3, 6);
            if (code.length() == 9) {
                b.delete(0, 6);
                this.dongCode = b.toString();
            } else if (code.length() == 12) {
                if (nameArray.length > 3) {
                    this.detailName = nameArray[3];
                } else {
                    this.detailName = name;
                }
                dongCode = b.substring(6, 9);
                riCode = b.substring(9, 12);
            }
        }
    }
}
