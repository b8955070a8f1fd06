/*
 * Turns the JSON array held by ApiBase into apartment detail items and shows them as area rows in
 * a RecyclerView. parseApartDetails walks jsonArray and builds one ApartDetailItem per element.
 * The caller hands that list to Adapter, which inflates list_item_apart_detail_area, writes the
 * type, room, bathroom and area text into each row, and reports taps through ItemClickListener.
 * DetailSpacingDecoration puts a fixed 2dp gap below every row. The adapter keeps the caller's
 * list itself and reads isContract and listener only when it binds or is tapped, so changes to
 * them reach only rows bound or tapped afterwards.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApiApartDetail extends ApiBase
{
    /**
     * Inner, non-static class, so each item is created through an ApiApartDetail instance, as
     * parseApartDetails does, and keeps a reference to it. Values are stored exactly as parsed.
     */
    public class ApartDetailItem {
        public String pyeongType;           // 주택형
        public String bathroomCount;        // 욕실
        public String roomCount;            // 방
        public String supplyArea;           // 공급면적
        public String dedicatedArea;        // 전용면적
        public String doorStructure;        // 현관구조
        public String heatForm;             // 난방형태
        public String completionDate;       // 준공일자
        public String heatFuel;             // 난방연료

        /**
         * bonBeonArea and buBeonArea are the only int fields; they come from getIntOrNegative
         * rather than optString.
         */
        public int bonBeonArea;             // 본번
        public int buBeonArea;              // 부번

        public String topFloor;             // 최고층
        public String dong;                 // 동

        public String parkingNumber;        // 주차대수
        public String householdNumber;      // 세대수
        public String dongCode;             // 동코드

        public String subwayInfo;           // 지하철 정보
        public String busInfo;              // 버스 정보
        public String trafficInfo;          // 교통정보
        public String eduInfo;              // 교육정보
        public String livingInfo;           // 생활정보
        public String parkInfo;             // 공원정보
        public String hospitalInfo;         // 병원정보
        public String etcInfo;              // 기타정보

        /**
         * These read the same JSON keys as doorStructure, roomCount and bathroomCount (DoorStruc,
         * RoomNumber, BathNumber), a second time, through getStringOrEmpty.
         */
        public String doorStructureText;    // 현관구조
        public String roomNumberText;
        public String bathroomCountText;

        /**
         * The argument order must match the call in parseApartDetails position by position,
         * because most neighbouring parameters are Strings and a swap would still compile.
         */
        public ApartDetailItem(String pyeongType, String bathroomCount,
                               String roomCount, String supplyArea,
                               String dedicatedArea, String doorStructure,
                               String heatForm, String completionDate, String heatFuel,
                               int bonBeonArea, int buBeonArea, String topfloor,
                               String dong, String parking, String household,
                               String dongcode, String subway, String bus,
                               String traffic, String school, String living, String park,
                               String hospital,  String etc,
                               String doorStructureText, String roomNumberText, String bathroomCountText)
        {
            this.pyeongType = pyeongType;
            this.bathroomCount = bathroomCount;
            this.roomCount = roomCount;
            this.supplyArea = supplyArea;
            this.dedicatedArea = dedicatedArea;
            this.doorStructure = doorStructure;
            this.heatForm = heatForm;
            this.completionDate = completionDate;
            this.heatFuel = heatFuel;
            this.bonBeonArea = bonBeonArea;
            this.buBeonArea = buBeonArea;
            this.topFloor = topfloor;
            this.dong = dong;
            this.parkingNumber = parking;
            this.householdNumber = household;
            this.dongCode = dongcode;

            this.subwayInfo = subway;
            this.busInfo = bus;
            this.trafficInfo = traffic;
            this.eduInfo = school;
            this.livingInfo = living;
            this.parkInfo = park;
            this.hospitalInfo = hospital;
            this.etcInfo = etc;

            this.doorStructureText = doorStructureText;
            this.roomNumberText = roomNumberText;
            this.bathroomCountText = bathroomCountText;
        }
    }


    /**
     * Builds one item per element of jsonArray; an empty array gives an empty list. A key an
     * element lacks, BusInfo included, reads as "".
     */
    public ArrayList<ApartDetailItem> parseApartDetails()
    {
        // Created before the try so that whatever was built before a failure is still returned.
        ArrayList<ApartDetailItem> items = new ArrayList<>();
        // One try covers the whole loop. If element 2 of a 5-element array is not a JSON object,
        // getJSONObject throws, and items keeps only elements 0 and 1. If jsonArray is null, the
        // NullPointerException is caught the same way and the list is empty.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // optString does not throw for a missing key, so the loop can end early only at
                // getJSONObject or inside the ApiBase helpers.
                String pyeongType = jo.optString("PyeongType");
                String bathroomCount = jo.optString("BathNumber");
                String roomCount = jo.optString("RoomNumber");
                String supplyArea = jo.optString("BunYangArea");
                String dedicatedArea = jo.optString("DedicatedArea");
                String doorStructure = jo.optString("DoorStruc");
                String heatForm = jo.optString("HeatForm");
                String completionDate = jo.optString("CompletionDate");
                String heatFuel = jo.optString("HeatFuel");
                int bonBeon = getIntOrNegative(jo, "A_BonBeon");
                int buBeon = getIntOrNegative(jo, "A_BuBeon");
                String topfloor = jo.optString("TopFloor");
                String dong = jo.optString("Dong");
                String parking = jo.optString("ParkingNumber");
                String household = jo.optString("HouseHoldNumber");
                String dongcode = jo.optString("DongCode");
                String subway = jo.optString("SubwayInfo");
                String bus = jo.optString("BusInfo");
                String traffic = jo.optString("TrafficInfo");
                String school = jo.optString("EduInfo");
                String living = jo.optString("LivingInfo");
                String park = jo.optString("ParkInfo");
                String hospital = jo.optString("HospitalInfo");
                String etc = jo.optString("EtcInfo");

                String doorStructureText = getStringOrEmpty(jo, "DoorStruc");
                String roomNumberText = getStringOrEmpty(jo, "RoomNumber");
                String bathroomCountText = getStringOrEmpty(jo, "BathNumber");

                ApartDetailItem item = new ApartDetailItem(
                        pyeongType, bathroomCount, roomCount, supplyArea,
                        dedicatedArea, doorStructure, heatForm, completionDate, heatFuel,
                        bonBeon, buBeon,
                        topfloor, dong, parking, household, dongcode,
                        subway, bus, traffic, school, living, park, hospital, etc,
                        doorStructureText, roomNumberText, bathroomCountText);
                items.add(item);
            }
        } catch (Exception e) {
            // The failure is only printed, so a caller gets a shortened list with no sign that
            // parsing stopped.
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Static, so it holds no ApiApartDetail; it needs only the item list.
     */
    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * This is the caller's list, not a copy; after changing it, the caller must notify the
         * adapter before RecyclerView shows the change.
         */
        private ArrayList<ApartDetailItem> items;
        /**
         * Picks the label of the supply-area line at bind time: true gives 계약면적, false gives 공급면적.
         * Rows already bound keep their old label until they are rebound.
         */
        public boolean isContract = false;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textAreaType)
            public TextView textAreaType;

            @BindView(R.id.textRoomCount)
            public TextView textRoomCount;

            @BindView(R.id.textBathroomCount)
            public TextView textBathroomCount;

            @BindView(R.id.textSupplyArea)
            public TextView textSupplyArea;

            @BindView(R.id.textDedicatedArea)
            public TextView textDedicatedArea;

            /**
             * Hides RecyclerView.ViewHolder.itemView with a field of the same name; the
             * constructor sets it to the same view, so both refer to the row.
             */
            public View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields through
                // ApiApartDetail$Adapter$ViewHolder_ViewBinding; it must run before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }

        public interface ItemClickListener {
            public void onItemClick(ApartDetailItem item);
        }

        /**
         * May stay null, and taps are then ignored. The click handler reads it at tap time, so
         * setting it after rows are bound still works.
         */
        private ItemClickListener listener;
        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public Adapter(ArrayList<ApartDetailItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row's layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_apart_detail_area, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ApartDetailItem item = items.get(position);

            // Every text is rewritten on every bind because holders are reused. Example:
            // pyeongType "84A" shows "주택형 84A".
            holder.textAreaType.setText("주택형 " + item.pyeongType);
            holder.textRoomCount.setText("방 " + item.roomCount);
            holder.textBathroomCount.setText("욕실 " + item.bathroomCount);
            String areaName = (isContract) ? "계약면적 " : "공급면적 ";
            // Example: isContract false and supplyArea "112.4" give "공급면적 112.4㎡"; the unit is
            // appended even when supplyArea is empty.
            holder.textSupplyArea.setText(areaName + item.supplyArea + "㎡");
            // When App.isEmptyOrZero accepts the value, the line is set to "" instead of being
            // skipped, which clears text a reused holder kept from an earlier row.
            if (App.isEmptyOrZero(item.dedicatedArea)) {
                holder.textDedicatedArea.setText("");
            } else {
                holder.textDedicatedArea.setText("전용면적 " + item.dedicatedArea + "㎡");
            }

            // Each bind replaces the holder's listener with one that captures this row's item, so
            // a tap reports the item shown now, not one the holder showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Adds the same bottom gap under every row, the last one included, and leaves the other edges
     * unchanged.
     */
    public static class DetailSpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public DetailSpacingDecoration(Context context) {
            // 2dp is converted to pixels and truncated, so density 2.625 gives 5.25, stored as 5.
            // The context must be non-null, and the value is fixed when the decoration is built.
            spacing = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }

}
