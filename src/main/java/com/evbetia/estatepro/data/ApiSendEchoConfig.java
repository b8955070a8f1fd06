/*
 * Reads area-notification settings from the response JSON and shows the areas as a grid of
 * checkboxes. parseJsonObject pulls the time and limit values. The two area parsers turn the Area
 * and ReArea arrays into EchoArea objects, and each EchoArea slices its code into region,
 * district, town and block parts. Adapter writes each box's state back into EchoArea.checked, so
 * the list itself holds the selection.
 */
package com.evbetia.estatepro.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiSendEchoConfig extends ApiBase {

    public int time;
    public int limitSecond;
    public int maxLimit = 50;

    @Override
    public void parseJsonObject(String jsonString) {

        super.parseJsonObject(jsonString);

        try {
            // Time is required: if it is missing, the catch skips the LimitSecond read and
            // limitSecond keeps its previous value.
            this.time = json.getInt("Time");

            // isNull is also true when the key is absent, so a missing or null LimitSecond gives 3
            // * 60 = 180 seconds.
            if (json.isNull("LimitSecond")) {
                this.limitSecond = 3 * 60;
            } else {
                this.limitSecond = json.getInt("LimitSecond");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so MaxLimit is read even when Time failed, and it replaces the starting
        // value of 50.
        this.maxLimit = getIntOrNegative(json, "MaxLimit");
    }

    /**
     * Builds areas from the Area array. If any step throws, the areas added so far stay in the
     * list, and the loop below appends every entry of the base class's jsonArray to them.
     */
    public ArrayList<EchoArea> parseAreaItems() {

        ArrayList<EchoArea> items = new ArrayList<>();
        JSONArray arrA = null;
        JSONObject objA;
        String areaType, areaCode, areaName;
        EchoArea area;
        int i;

        // 알림보내기 발송지역
        try {
            arrA = json.getJSONArray("Area");

            for (i = 0; i < arrA.length(); ++i) {

                objA = arrA.getJSONObject(i);
                areaType = getStringOrEmpty(objA, "AreaType");

                areaCode = objA.getString("AreaCode").trim();

                areaName = objA.getString("AreaName").trim();

                if (areaName.endsWith("-")) {
                    StringBuilder sb = new StringBuilder(areaName);
                    sb.deleteCharAt(sb.length() - 1);
                }

                // An Area entry is kept only when its code has at least 7 characters and
                // App.isEmptyOrZero is false for its name.
                if (areaCode.length() >= 7 && App.isEmptyOrZero(areaName) == false) {
                    area = new EchoArea(areaType, areaCode, areaName);
                    items.add(area);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 실패하면 기본 배열에서 다시 읽는다.
            try {

                for (i = 0; i < jsonArray.length(); ++i) {

                    objA = jsonArray.getJSONObject(i);
                    areaType = getStringOrEmpty(objA, "AreaType");
                    areaCode = objA.getString("AreaCode").trim();
                    areaName = objA.getString("AreaName").trim();

                    if (areaName.endsWith("-")) {
                        StringBuilder builder = new StringBuilder(areaName);
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    // The fallback applies no length check; a code shorter than 3 characters
                    // throws in the constructor, and the inner catch then ends the fallback.
                    area = new EchoArea(areaType, areaCode, areaName);
                    items.add(area);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return items;
    }

    public ArrayList<EchoArea> parseReAreaItems() {

        ArrayList<EchoArea> items = new ArrayList<>();

        try {

            // Without a ReArea key the result is an empty list rather than an error.
            if (json.has("ReArea") == false) return items;

            JSONArray arrA = json.getJSONArray("ReArea");

            ApiSendEchoConfig.EchoArea area;
            String areaType, areaCode, areaName;

            for (int i = 0; i < arrA.length(); ++i) {

                JSONObject objA = arrA.getJSONObject(i);
                areaType = objA.getString("AreaType");
                areaCode = objA.getString("AreaCode").trim();
                areaName = objA.getString("AreaName").trim();

                if (areaName.endsWith("-")) {
                    areaName = new StringBuilder(areaName)
                            .deleteCharAt(areaName.length() - 1)
                            .toString();
                }

                // Uses the two-argument constructor, which sets the code parts but not name.
                area = new ApiSendEchoConfig.EchoArea(areaCode, areaName);
                items.add(area);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Slices an area code by position: characters 0-3 are region, 3-6 district, 6-9 town and 9-12
     * block. Only codes of exactly 9 or 12 characters fill town, and only 12 fills block; other
     * lengths leave them null.
     */
    public static class EchoArea {

        public String areaCode;
        public String regionCode;
        public String districtCode;
        public String townCode;
        public String blockCode;

        public String name;
        public boolean checked = false;

        public EchoArea(final String areaType, final String areaCode, final String areaName) {
            this.areaCode = areaCode;

            // split drops trailing empty parts, so A-B-C and A-B-C- both give C; a name made only
            // of dashes gives an empty array, and the index below throws.
            String[] areaNameArr = areaName.split("-");
            // 마지막 항목만 가져온다.
            this.name = areaNameArr[areaNameArr.length - 1];

            StringBuilder sb = new StringBuilder(areaCode);

            // Throws for codes shorter than 3 characters.
            this.regionCode = sb.substring(0, 3);

            // Codes of 4 or 5 characters throw here because the substring needs 6 characters; a
            // 3-character code leaves districtCode null.
            if (sb.length() > 3) {
                this.districtCode = sb.substring(3, 6);
            }

            // For 123456789: region 123, district 456, and deleting the first six characters
            // leaves town 789.
            if (areaCode.length() == 9) {
                // 읍면동
                sb.delete(0, 6);
                this.townCode = sb.toString();
            } else if (areaCode.length() == 12) {
                // 블록
                this.name = areaNameArr[areaNameArr.length - 1];
                this.townCode = sb.substring(6, 9);
                this.blockCode = sb.substring(9, 12);
            }
        }

        /**
         * Takes the display name directly instead of deriving it from areaName, and needs at least
         * 6 code characters because districtCode is always read.
         */
        public EchoArea(final String areaType, final String areaCode,
                        final String areaName, String name) {
            this.areaCode = areaCode;
            this.name = name;

            StringBuilder sb = new StringBuilder(areaCode);

            this.regionCode = sb.substring(0, 3);
            this.districtCode = sb.substring(3, 6);

            if (areaCode.length() == 9) {
                // 읍면동
                sb.delete(0, 6);
                this.townCode = sb.toString();
            } else if (areaCode.length() == 12) {
                // 블록
                this.townCode = sb.substring(6, 9);
                this.blockCode = sb.substring(9, 12);
            }
        }

        /**
         * Leaves name null and, like the four-argument form, throws on codes shorter than 6
         * characters.
         */
        public EchoArea(String areaCode, String areaName) {

            this.areaCode = areaCode;

            StringBuilder sb = new StringBuilder(areaCode);

            this.regionCode = sb.substring(0, 3);
            this.districtCode = sb.substring(3, 6);

            if (areaCode.length() == 9) {
                // 읍면동
                sb.delete(0, 6);
                this.townCode = sb.toString();

            } else if (areaCode.length() == 12) {
                // 블록
                this.townCode = sb.substring(6, 9);
                this.blockCode = sb.substring(9, 12);
            }
        }
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private ArrayList<EchoArea> items;
        private EchoItemClickListener listener;

        public interface EchoItemClickListener {
            void onItemClick(EchoArea item, int position, boolean checked);
        }

        public Adapter(ArrayList<EchoArea> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            final EchoArea item = items.get(position);

            holder.checkBox.setText(item.name);
            // Cleared first because setChecked would otherwise fire the listener from an earlier
            // bind and write this row's state into a different EchoArea.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.checked);

            // Runs after the box has toggled, so isChecked is the new state; the position passed
            // on is the one given at this bind.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.checked = holder.checkBox.isChecked();
                    if (listener != null) listener.onItemClick(item, position, item.checked);
                }
            });

            // Keeps item.checked in step with changes that do not come from a tap, such as later
            // setChecked calls.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    item.checked = isChecked;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item_notifier_location, null);

            return new ViewHolder(view);
        }

        public void setItemClickListener(EchoItemClickListener listener) {
            this.listener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.check)
            public CheckBox checkBox;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
