/*
 * Turns a response of per-day counts into calendar days split by month, and shows a month as a
 * seven-column grid. parseJsonObject reads the ScheduleCount array and puts each entry into
 * currentDays or adjacentDays by comparing its month with currentMonth and adjacentMonth, which
 * the caller sets before parsing. Adapter takes a prepared day list whose first seven slots form
 * the weekday header row. It binds each later slot to a cell that shows a badge for every count
 * above zero. SpacingDecoration spaces the columns, and OnDayClickListener reports taps on real
 * days.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import java.util.ArrayList;

import org.joda.time.DateTime;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiCalendarGrid extends ApiBase {
    public DateTime calendar;

    public ArrayList<CalendarDay> adjacentDays = new ArrayList<>();
    public ArrayList<CalendarDay> currentDays = new ArrayList<>();

    /**
     * These are the months to match against, as the 1 to 12 numbers parseMonth returns. Both start
     * at 0, which is also what parseMonth yields for an unreadable date, so set them before
     * parsing.
     */
    public int currentMonth = 0;
    public int adjacentMonth = 0;

    public int year;

    /**
     * Reformats a yyyy-MM-dd string to MM and parses that, so a March date gives "03" and then 3;
     * any failure yields 0. Only the month is compared, so the same month of another year lands in
     * the same list.
     */
    private int parseMonth(String date) {
        try {
            return Integer.parseInt(App.convertDateFormat(date, "yyyy-MM-dd", "MM"));
        } catch (Exception ignored) {
        }

        return 0;
    }

    @Override
    public void parseJsonObject(String response) {
        super.parseJsonObject(response);

        try {
            String date;
            int client, article, schedule, contract, mid1, mid2, remainder, expire, contReg;
            // Both lists are emptied before the array is read, so a response lacking ScheduleCount
            // leaves them empty rather than holding stale days.
            adjacentDays.clear();
            this.currentDays.clear();

            JSONObject obj;
            JSONArray list = json.getJSONArray("ScheduleCount");
            for (int i = 0; i < list.length(); i++) {
                obj = list.getJSONObject(i);

                date = this.getStringOrEmpty(obj, "Date");
                client = this.getIntOrNegative(obj, "Client");
                article = this.getIntOrNegative(obj, "Article");
                schedule = this.getIntOrNegative(obj, "Schedule");
                contract = this.getIntOrNegative(obj, "Contract");
                mid1 = this.getIntOrNegative(obj, "MidMoneyDate");
                mid2 = this.getIntOrNegative(obj, "MidMoneyDate2");
                remainder = this.getIntOrNegative(obj, "RemainderDate");
                expire = this.getIntOrNegative(obj, "EtcDate");
                contReg = this.getIntOrNegative(obj, "ConRegDate");

                // An entry matching both months is added to both lists as separate CalendarDay
                // objects; one matching neither month is dropped.
                if (this.parseMonth(date) == this.currentMonth) {
                    this.currentDays.add(new CalendarDay(date, client, article, schedule, contract, mid1, mid2, remainder, expire, contReg));
                }

                if (this.parseMonth(date) == this.adjacentMonth) {
                    adjacentDays.add(new CalendarDay(date, client, article, schedule, contract, mid1, mid2, remainder, expire, contReg));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * One grid cell: either a placeholder built from year, month and day number, or a day of
     * counts built from a response entry.
     */
    public static class CalendarDay {
        public DateTime date;
        public boolean isCurrentMonth = true;
        public boolean isToday = false;
        public int day = 0;

        public int scheduleCount;
        public int clientCount;
        public int articleCount;
        public int actualTradeCount;
        public int contractCount;
        public int midMoneyCount;
        public int midMoney2Count;
        public int remainderCount;
        public int expireCount;
        public int conRegCount;

        public String dateString;

        public CalendarDay(int year, int month, int day) {
            this.day = day;
            // A positive day parses to that date. Zero or less makes a filler cell dated to the
            // month's first day, so it still carries a valid DateTime, and marks it as outside the
            // month.
            if (day > 0) {
                this.date = DateTime.parse(year + "-" + month + "-" + day);
            } else {
                this.date = DateTime.parse(year + "-" + month + "-01");
                this.isCurrentMonth = false;
            }
        }

        /**
         * Unlike the numeric constructor, this one leaves day at 0. The adapter therefore hides
         * the cell and attaches no click handler unless a caller sets day, for example from
         * getDay.
         */
        public CalendarDay(String date, int client, int article, int schedule, int contract, int mid1, int mid2, int remainder, int expire, int contReg) {
            this.dateString = date;
            this.clientCount = client;
            this.articleCount = article;
            this.scheduleCount = schedule;
            this.contractCount = contract;
            this.midMoneyCount = mid1;
            this.midMoney2Count = mid2;
            this.remainderCount = remainder;
            this.expireCount = expire;
            this.conRegCount = contReg;
            this.date = DateTime.parse(date);
        }

        /**
         * Derives the day of month from dateString the same way parseMonth derives the month, so a
         * string ending in -07 gives 7. It returns 0 when conversion or parsing fails.
         */
        public int getDay() {
            try {
                return Integer.parseInt(App.convertDateFormat(this.dateString, "yyyy-MM-dd", "dd"));
            } catch (Exception ignored) {
            }

            return 0;
        }

    }

    /**
     * Binds a flat list to a seven-column grid. Positions 0 to 6 are weekday headers and every
     * later position is a day cell. Because the item count is days.size(), the list must start
     * with seven filler entries whose contents are never read.
     */
    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private String[] weekNames = new String[]{"일", "월", "화", "수", "목", "금", "토"};
        private ArrayList<CalendarDay> days;
        private OnDayClickListener dayClickListener;
        /**
         * Captured once when the adapter is created, so the highlighted day stays fixed until a
         * new adapter is built.
         */
        private DateTime today = new DateTime();

        /**
         * The month shown; it is compared with today to pick the cell whose day number gets the
         * highlight colour.
         */
        public int year;
        public int month;

        public Adapter(int year, int month, ArrayList<CalendarDay> days) {
            this.days = days;

            this.year = year;
            this.month = month;
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Seven is the column count: the first row holds headers (type 0) and the rest hold
            // days (type 1).
            if (position < 7)
                return 0;

            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_calendar_week, parent, false);
                return new ViewHolderWeek(v);
            }

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_calendar, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            // Cells are chosen by rawHolder.getAdapterPosition(), not by the position argument; both the header
            // name and the day entry are looked up with it.
            if (rawHolder.getAdapterPosition() < 7) {
                ViewHolderWeek holder = (ViewHolderWeek) rawHolder;
                holder.textWeek.setText(weekNames[rawHolder.getAdapterPosition()]);

            } else {
                // Day
                CalendarDay day = days.get(rawHolder.getAdapterPosition());
                ViewHolder holder = (ViewHolder) rawHolder;
                // Cells outside the month or with day 0 become INVISIBLE rather than GONE, so they
                // keep their slot and the columns stay aligned.
                holder.itemView.setVisibility((day.isCurrentMonth && day.day != 0) ? View.VISIBLE : View.INVISIBLE);
                holder.textDay.setText(day.day + "");

                // Each badge shows only when its count is above zero; a count of zero or below
                // hides it.
                holder.textContract.setVisibility((day.actualTradeCount > 0) ? View.VISIBLE : View.GONE);
                holder.textMid1.setVisibility((day.midMoneyCount > 0) ? View.VISIBLE : View.GONE);
                holder.textMid2.setVisibility((day.midMoney2Count > 0) ? View.VISIBLE : View.GONE);
                holder.textRemain.setVisibility((day.remainderCount > 0) ? View.VISIBLE : View.GONE);
                holder.textExpire.setVisibility((day.expireCount > 0) ? View.VISIBLE : View.GONE);
                holder.textMine.setVisibility((day.articleCount > 0) ? View.VISIBLE : View.GONE);
                holder.textSchedule.setVisibility((day.scheduleCount > 0) ? View.VISIBLE : View.GONE);
                holder.textClient.setVisibility((day.clientCount > 0) ? View.VISIBLE : View.GONE);

                holder.textContract.setText("실거래 " + day.actualTradeCount);
                holder.textMine.setText("만기물건 " + day.articleCount);
                holder.textSchedule.setText("일정 " + day.scheduleCount);
                holder.textClient.setText("만기고객 " + day.clientCount);
                holder.textMid1.setText("중도금 " + day.midMoneyCount);
                holder.textMid2.setText("중도금 " + day.midMoney2Count);
                holder.textRemain.setText("잔금 " + day.remainderCount);
                holder.textExpire.setText("만기계약 " + day.expireCount);

                // Click handling and the today marks are set only for real days; filler cells with
                // day 0 skip this block.
                if (day.day != 0) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dayClickListener != null)
                                dayClickListener.onDayClick(day);
                        }
                    });


                    holder.bgToday.setVisibility((day.isToday) ? View.VISIBLE : View.INVISIBLE);
                    // The number gets #FFCA28 only when the adapter's year and month and this
                    // cell's day all equal the captured today. Otherwise it gets colour 0, which
                    // is fully transparent.
                    holder.textDay.setBackgroundColor((year == today.getYear() && month == today.getMonthOfYear() && today.getDayOfMonth() == day.day) ? Color.parseColor("#FFCA28") : 0);
                }

            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            @BindView(R.id.textDay)
            public TextView textDay;
            @BindView(R.id.textContract)
            public TextView textContract;
            @BindView(R.id.textMid1)
            public TextView textMid1;
            @BindView(R.id.textMid2)
            public TextView textMid2;
            @BindView(R.id.textRemain)
            public TextView textRemain;
            @BindView(R.id.textExpire)
            public TextView textExpire;
            @BindView(R.id.textClient)
            public TextView textClient;
            @BindView(R.id.textMine)
            public TextView textMine;
            @BindView(R.id.textToDo)
            public TextView textSchedule;
            @BindView(R.id.bgToday)
            public View bgToday;

            public ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
                itemView = view;
            }
        }

        public class ViewHolderWeek extends RecyclerView.ViewHolder {
            @BindView(R.id.textWeek)
            public TextView textWeek;

            public ViewHolderWeek(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Adds gaps between the seven columns and below every row. It casts the layout params to
         * the staggered type, so it only works under a StaggeredGridLayoutManager.
         */
        public static class SpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing = 0;

            public SpacingDecoration(Context context) {
                // Two density-independent pixels converted to device pixels and truncated; at
                // density 2.0 this is 4.
                spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                parent.getChildAdapterPosition(view);
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = lp.getSpanIndex();

                // The first column gets a full gap on its outer edge and every inner edge gets a
                // half gap, so two neighbours together make one full gap. With spacing 4, column 0
                // gets left 4 and right 2, column 6 gets left 2 and right 0, and the others get 2
                // and 2.
                if (spanIndex == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else if (spanIndex == 6) {
                    outRect.right = 0;
                    outRect.left = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }

                outRect.bottom = spacing;
            }
        }

        public interface OnDayClickListener {
            void onDayClick(CalendarDay day);
        }

        public void setDayClickListener(OnDayClickListener listener) {
            this.dayClickListener = listener;
        }
    }
}
