/*
 * Parses a call-option list from the reply in the inherited json field, shows the options as
 * editable rows, and sends the edited list back as a request. getOptions() builds OptionItems, and
 * the Adapter binds them to rows whose toggle and spinner write straight back into those same
 * objects. toRequestJson(items) then serializes the edited objects under the keys getOptions
 * reads. Taps on a row's forwarding-number view go to an OptionClickListener, with the item and
 * its position at tap time.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 콜 옵션 정보 Class
 * ApiCallOption 클래스의 데이터 리스트를 관리함(getOptions, toRequestJson)
 */

@Deprecated
public class ApiCallOption extends ApiBase {

    // 리스트에 들어가는 데이터 관련
    public class OptionItem {
        public int pkId;
        public String phone;
        public String forwardingPhone;
        /**
         * The row's toggle shows checked only when this is exactly "Y", and the toggle writes back
         * either "Y" or "N".
         */
        public String incoming;
        /**
         * This is the row's spinner index; the spinner's listener overwrites it with the chosen
         * position.
         */
        public int optionSelect = 0;

        public OptionItem(int pkId, String phone, String forwardingPhone, String incoming, int optionSelect) {
            this.pkId = pkId;
            this.phone = phone;
            this.forwardingPhone = forwardingPhone;
            this.incoming = incoming;
            this.optionSelect = optionSelect;
        }
    }

    /**
     * Returns one OptionItem per element of OptionList, in order. A missing array yields an empty
     * list. A bad element silently stops parsing there, and the items built before it are kept.
     */
    public ArrayList<OptionItem> getOptions() {
        ArrayList<OptionItem> items = new ArrayList<>();
        try {
            JSONArray jsonList = json.getJSONArray("OptionList");
            for (int i = 0; i < jsonList.length(); i++) {
                JSONObject jsonItem = jsonList.getJSONObject(i);

                int pkId = getIntOrNegative(jsonItem, "PK_ID");
                String phone = getStringOrEmpty(jsonItem, "Phone");
                String forwardingPhone = getStringOrEmpty(jsonItem, "Forwarding_Phone");
                String incoming = getStringOrEmpty(jsonItem, "Incoming");
                int optionSelect = getIntOrNegative(jsonItem, "optionselect");

                OptionItem item = new OptionItem(pkId, phone, forwardingPhone, incoming, optionSelect);
                items.add(item);
            }
        } catch (Exception ignored) {
        }

        return items;
    }

    /**
     * Serializes the given items, normally the ones edited through the Adapter, using the same
     * keys getOptions reads, so a parsed list can be sent back unchanged. Errors are swallowed and
     * the partly filled object is returned.
     */
    public JSONObject toRequestJson(ArrayList<OptionItem> items) {
        JSONObject json = new JSONObject();
        try {
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);

            JSONArray jsonList = new JSONArray();
            for (OptionItem item : items) {
                JSONObject jsonItem = new JSONObject();
                jsonItem.put("PK_ID", item.pkId);
                jsonItem.put("Phone", item.phone);
                jsonItem.put("Forwarding_Phone", item.forwardingPhone);
                jsonItem.put("Incoming", item.incoming);
                jsonItem.put("optionselect", item.optionSelect);
                jsonList.put(jsonItem);
            }
            json.put("OptionList", jsonList);
        } catch (Exception ignored) {
        }

        return json;
    }

    // Adapter
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * This is the same list object the caller passed in, and toggle and spinner changes edit
         * its items in place.
         */
        private ArrayList<OptionItem> options;
        private OptionClickListener clickListener;

        public Adapter(ArrayList<OptionItem> options) {
            this.options = options;
        }

        public void setOnItemClickListener(OptionClickListener listener) {
            clickListener = listener;
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OptionItem item = options.get(holder.getAdapterPosition());

            holder.textPhoneMain.setText(item.phone);
            // The listener is cleared first because the holder may be recycled. Otherwise
            // setChecked would fire the previous row's listener and write that state into another
            // item.
            holder.toggle.setOnCheckedChangeListener(null);
            holder.toggle.setChecked(item.incoming.equals("Y"));
            // Updates incoming on the item bound now, so no separate save step is needed before
            // toRequestJson.
            holder.toggle.setOnCheckedChangeListener((compoundButton, b) -> {
                item.incoming = b ? "Y" : "N";
            });

            holder.spinnerTime.setSelection(item.optionSelect);
            holder.spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // This spinner index becomes the optionselect value that toRequestJson sends.
                    item.optionSelect = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            holder.etPhoneTransfer.setText(item.forwardingPhone);
            holder.etPhoneTransfer.setOnClickListener(v -> {
                // The position is read at tap time, so it reflects any moves since the bind.
                if (clickListener != null) clickListener.onItemClick(item, holder.getAdapterPosition());
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater factory = LayoutInflater.from(parent.getContext());
            View vItem = factory.inflate(R.layout.list_item_call_option, parent, false);
            return new ViewHolder(vItem);
        }

        public interface OptionClickListener {
            void onItemClick(OptionItem item, int pos);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textPhoneMain)
            public TextView textPhoneMain;
            @BindView(R.id.toggle)
            public ToggleButton toggle;
            @BindView(R.id.spinnerTime)
            public EasySpinner spinnerTime;
            @BindView(R.id.etPhoneTransfer)
            public TextView etPhoneTransfer;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public static class OptionSpacingDecoration extends RecyclerView.ItemDecoration {
            private int spacing;

            public OptionSpacingDecoration(Context context) {
                // Converts 1 dp to pixels and truncates the result; at density 3 it is 3 px,
                // applied below every row.
                spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }
    }
}
