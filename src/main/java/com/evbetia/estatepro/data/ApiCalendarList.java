/*
 * Parses a response holding contract, schedule and article lists into typed items, and shows a
 * month as a vertical list of day rows. parseJsonObject fills contracts, schedules and articles
 * from ContractList, ScheduleList and ArticleList. Each list is read in its own try block, so a
 * failure in one still lets the others be read. ListDay builds a row's label and weekday from its
 * date by working through the shared static today field. Adapter shows each row's label and
 * content and reports taps through OnItemClickListener.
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

import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.joda.time.DateTime;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiCalendarList extends ApiBase {
    /**
     * Shared by every ListDay: each constructor overwrites it with its own date. After rows are
     * built it holds the last row's date, not the current day, and building rows on several
     * threads at once would interfere.
     */
    public static DateTime today = DateTime.now();

    public ArrayList<ContractItem> contracts = new ArrayList<>();
    public ArrayList<ScheduleItem> schedules = new ArrayList<>();
    public ArrayList<ArticleItem> articles = new ArrayList<>();

    /**
     * One row of the month list. content is not set here; the adapter shows whatever the caller
     * has assigned.
     */
    public static class ListDay {
        public String content;
        public int day;
        public String dateString;
        public int weekday;
        public String label;
        public String weekdayName;

        public ListDay(int year, int month, int day) {
            this.day = day;

            // Month and day are zero-padded to two digits, so month 3 and day 7 give 03 and 07;
            // the year is padded with spaces to width four.
            this.dateString = String.format("%4d-%02d-%02d", year, month, day);

            // Joda's month setCopy clamps a carried-over day that is too large for the new month.
            // The day set last then throws only when the requested day does not exist in that
            // month, such as 31 in a 30-day month.
            today = today.year().setCopy(year);
            today = today.monthOfYear().setCopy(month);
            today = today.dayOfMonth().setCopy(day);
            // Joda numbers weekdays from 1 for Monday to 7 for Sunday. The switch covers every
            // value, and the adapter colours weekday 7 red.
            weekday = today.getDayOfWeek();
            switch (weekday) {
                case 1:
                    this.weekdayName = "월";
                    break;
                case 2:
                    this.weekdayName = "화";
                    break;
                case 3:
                    this.weekdayName = "수";
                    break;
                case 4:
                    this.weekdayName = "목";
                    break;
                case 5:
                    this.weekdayName = "금";
                    break;
                case 6:
                    this.weekdayName = "토";
                    break;
                case 7:
                    this.weekdayName = "일";
                    break;
            }

            // The label is the day number followed by a suffix and the weekday name in
            // parentheses.
            this.label = day + "일(" + this.weekdayName + ")";
        }
    }

    @Override
    public void parseJsonObject(String response) {
        super.parseJsonObject(response);

        try {
            JSONObject obj;
            JSONArray list;

            int pkId;
            String contractDate, conRegDate, midMoneyDate, midMoneyDate2, remainderDate, etcDate, articleType, tradeClass, address, ownerName, ownerPhoneName, ownerPhone, ownerPhoneAlt;
            int monthRentPrice, depositPrice, salePrice, midMoney, midMoney2, remainder, conMoney;


            // getJSONArray runs before clear, so when ContractList is missing the exception skips
            // the clear and the previous contracts remain. A failure inside the loop keeps the
            // items already added. ScheduleList and ArticleList behave the same way.
            list = json.getJSONArray("ContractList");
            this.contracts.clear();
            for (int i = 0; i < list.length(); i++) {
                obj = list.getJSONObject(i);

                // PK_ID is read as an int here but as a String in the schedule and article lists.
                pkId = this.getIntOrNegative(obj, "PK_ID");

                contractDate = this.getStringOrEmpty(obj, "ContractDate");
                conRegDate = this.getStringOrEmpty(obj, "ConRegDate");
                midMoneyDate = this.getStringOrEmpty(obj, "MidMoneyDate");
                midMoneyDate2 = this.getStringOrEmpty(obj, "MidMoneyDate2");
                remainderDate = this.getStringOrEmpty(obj, "RemainderDate");
                etcDate = this.getStringOrEmpty(obj, "EtcDate2");
                articleType = this.getStringOrEmpty(obj, "ArticleTypeB");
                tradeClass = this.getStringOrEmpty(obj, "TradeClass");
                address = this.getStringOrEmpty(obj, "Address");

                monthRentPrice = this.getIntOrNegative(obj, "MonthRentPrice");
                depositPrice = this.getIntOrNegative(obj, "DepositPrice");
                salePrice = this.getIntOrNegative(obj, "SalePrice");


                midMoney = this.getIntOrNegative(obj, "MidMoney");
                midMoney2 = this.getIntOrNegative(obj, "MidMoney2");
                remainder = this.getIntOrNegative(obj, "Remainder");
                conMoney = this.getIntOrNegative(obj, "ConMoney");

                ownerName = this.getStringOrEmpty(obj, "L_Name");

                // ownerPhoneName and ownerPhoneAlt come from the H_ fields, while the owner name
                // and phone come from the L_ fields.
                ownerPhoneName = this.getStringOrEmpty(obj, "H_Name");
                ownerPhone = this.getStringOrEmpty(obj, "L_Phone");
                ownerPhoneAlt = this.getStringOrEmpty(obj, "H_Phone");


                contracts.add(new ContractItem(pkId, contractDate, conRegDate, midMoneyDate, midMoneyDate2, remainderDate, etcDate, articleType, tradeClass, address, monthRentPrice, depositPrice, salePrice, midMoney, midMoney2, remainder, conMoney, ownerName, ownerPhoneName, ownerPhone, ownerPhoneAlt));
            }
        } catch (Exception e) {

        }

        try {
            JSONObject obj;
            JSONArray list;

            String pkId, finishDate, title, eventResult;

            list = json.getJSONArray("ScheduleList");
            schedules.clear();
            for (int i = 0; i < list.length(); i++) {
                obj = list.getJSONObject(i);

                pkId = this.getStringOrEmpty(obj, "PK_ID");
                finishDate = this.getStringOrEmpty(obj, "FinishDate");

                title = this.getStringOrEmpty(obj, "Title");
                eventResult = this.getStringOrEmpty(obj, "EventResult");

                schedules.add(new ScheduleItem(pkId, finishDate, title, eventResult));
            }
        } catch (Exception e) {

        }

        try {
            JSONObject obj;
            JSONArray list;

            String pkId, rentEndDate, articleType, tradeClass, address;
            int dataType, monthRentPrice, depositPrice, salePrice;

            list = json.getJSONArray("ArticleList");
            articles.clear();
            for (int i = 0; i < list.length(); i++) {
                obj = list.getJSONObject(i);

                pkId = this.getStringOrEmpty(obj, "PK_ID");
                dataType = this.getIntOrNegative(obj, "DataType");

                rentEndDate = this.getStringOrEmpty(obj, "RentEndDate");
                articleType = this.getStringOrEmpty(obj, "ArticleTypeB");
                address = this.getStringOrEmpty(obj, "Address");
                tradeClass = this.getStringOrEmpty(obj, "TradeClass");

                monthRentPrice = this.getIntOrNegative(obj, "MonthRentPrice");
                depositPrice = this.getIntOrNegative(obj, "DepositPrice");
                salePrice = this.getIntOrNegative(obj, "SalePrice");


                // ArticleItem takes address before tradeClass, the reverse of the read order
                // above; the arguments here match the constructor.
                articles.add(new ArticleItem(pkId, dataType, rentEndDate, articleType, address, tradeClass, monthRentPrice, depositPrice, salePrice));
            }
        } catch (Exception e) {

        }


    }

    public static class ArticleItem {
        public int dataType;
        public String rentEndDate;
        public String articleType;
        public String tradeClass;
        public String address;

        public ArticleItem(String pkId, int dataType, String rentEndDate, String articleType, String address, String tradeClass, int monthRent, int deposit, int sale) {
            this.dataType = dataType;
            this.rentEndDate = rentEndDate;
            this.articleType = articleType;
            this.address = address;
            this.tradeClass = tradeClass;
        }
    }

    public static class ScheduleItem {
        public String finishDate;
        public String title;
        public String eventResult;

        public ScheduleItem(String pkId, String finishDate, String title, String eventResult) {
            this.finishDate = finishDate;
            this.title = title;
            this.eventResult = eventResult;
        }

    }

    /**
     * One contract with its payment dates and amounts and owner contact fields, copied as given by
     * parseJsonObject. Its date fields stay as strings.
     */
    public static class ContractItem {
        public DateTime contractDay;
        public String articleType;
        public String tradeClass;
        public String address;
        public String ownerName;
        public String ownerPhoneName;
        public String ownerPhone;
        public String ownerPhoneAlt;
        public String conRegDate;
        public String midMoneyDate;
        public String midMoneyDate2;
        public String remainderDate;

        public String etcDate;
        public int salePrice;
        public int midMoney;
        public int midMoney2;
        public int remainder;
        public int conMoney;

        public int pkId;

        public ContractItem(int pkId, String contractDate, String conRegDate, String midMoneyDate, String midMoneyDate2, String remainderDate, String etcDate, String articleType, String tradeClass, String address, int monthRent, int deposit, int sale, int midMoney, int midMoney2, int remainder, int conMoney, String ownerName, String ownerPhoneName, String ownerPhone, String ownerPhoneAlt) {
            this.pkId = pkId;

            this.conRegDate = conRegDate;
            this.midMoneyDate = midMoneyDate;
            this.midMoneyDate2 = midMoneyDate2;
            this.remainderDate = remainderDate;
            this.etcDate = etcDate;

            this.articleType = articleType;
            this.tradeClass = tradeClass;
            this.address = address;

            this.salePrice = sale;

            this.midMoney = midMoney;
            this.midMoney2 = midMoney2;
            this.remainder = remainder;
            this.conMoney = conMoney;


            this.ownerName = ownerName;
            this.ownerPhoneName = ownerPhoneName;
            this.ownerPhone = ownerPhone;
            this.ownerPhoneAlt = ownerPhoneAlt;
        }
    }

    /**
     * Binds each ListDay to a row using the position argument. The list is held by reference, so
     * changes to it need a RecyclerView notify call before they show.
     */
    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private ArrayList<ListDay> items;
        private OnItemClickListener itemClickListener;

        public Adapter(Context context, int year, int month, ArrayList<ListDay> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar, parent, false);
            return new ViewHolderList(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            ListDay item = items.get(position);
            ViewHolderList holder = (ViewHolderList) rawHolder;

            holder.textDate.setText(item.label);
            // Only weekday 7, Sunday in Joda's numbering, uses the red colour; every other day
            // uses textBase.
            holder.textDate.setTextColor(context.getResources().getColor((item.weekday == 7) ? R.color.red : R.color.textBase));
            holder.textContent.setText(item.content);

            // A new listener is attached on every bind and captures the item for this position;
            // taps are ignored while no listener is set.
            holder.itemView.setOnClickListener(v -> {
                if(itemClickListener!=null)
                    itemClickListener.onItemClick(item);
            });
        }

        public class ViewHolderList extends RecyclerView.ViewHolder {
            /**
             * itemView shadows the base class field and is assigned the same view after binding.
             */
            public View itemView;
            @BindView(R.id.textDate)
            public TextView textDate;
            @BindView(R.id.textContent)
            public TextView textContent;

            public ViewHolderList(View view) {
                super(view);
                ButterKnife.bind(this, view);

                itemView = view;
            }
        }

        /**
         * Adds a one-dp gap below every row and nothing on the sides.
         */
        public static class SpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing;

            public SpacingDecoration(Context context) {
                // One density-independent pixel converted to device pixels and truncated: 2 at
                // density 2.0 but 0 at density 0.75.
                spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        }


        /**
         * Receives the tapped ListDay. It is registered with setOnItemClickListener, and passing
         * null stops click delivery.
         */
        public interface OnItemClickListener {
            void onItemClick(ListDay day);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }
    }
}
