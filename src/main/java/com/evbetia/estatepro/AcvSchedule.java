/*
 * Shows a month of schedules, contracts and expiring items either as a seven-column calendar grid
 * or as a day-by-day list, with a year spinner and a month spinner choosing the month. Spinner
 * changes and the today, this-month, previous and next buttons set currentDate and two date
 * ranges, then send two requests: one for per-day counts and one for detail records.
 * handleApiResponse sends each reply by its path to applyCalendarGrid or applyScheduleList, which
 * rebuild the backing lists and notify the adapters. The suppress flags keep spinner events raised
 * by code from sending duplicate requests until the next grid reply clears them. Tapping a day, or
 * opening expiring items, puts FragScheduleList on the back stack.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.data.ApiCalendarGrid;
import com.evbetia.estatepro.data.ApiCalendarList;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.fragment.FragScheduleList;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen built on the drawer base class. Views are bound by ButterKnife, and server replies come
 * back through the handleApiResponse override.
 */
public class AcvSchedule extends AcvBaseDrawer {
    @BindView (R.id.btnBotSchedule   ) public Button btnShowSchedule;
    @BindView (R.id.btnBotScheduleCal) public Button btnShowCalendar;

    @BindView (R.id.loParent) public DrawerLayout loParent;

    @BindView (R.id.spinnerYear         ) public EasySpinnerToolbar spinnerYear;
    @BindView (R.id.spinnerMonth        ) public EasySpinnerToolbar spinnerMonth;

    @BindView (R.id.btnToday        ) public Button btnToday;
    @BindView (R.id.btnThisMonth    ) public Button btnThisMonth;

    @BindView (R.id.calendarList) public RecyclerView calendarList;
    @BindView (R.id.calendarGrid) public RecyclerView calendarGrid;

    /**
     * Parses the count reply. Before each parse applyCalendarGrid sets its month context, then
     * reads its adjacentDays and currentDays lists.
     */
    private ApiCalendarGrid calendarModel = new ApiCalendarGrid();

    /**
     * Detail records for the list view, filled again on every appSchedule reply.
     */
    public ApiCalendarList listData = new ApiCalendarList();

    private ApiCalendarGrid.Adapter gridAdapter;
    private ApiCalendarList.Adapter listAdapter;
    /**
     * Backing list for gridAdapter, cleared and rebuilt on each count reply: seven title cells,
     * the blank lead-in cells, then one cell per day.
     */
    private ArrayList<ApiCalendarGrid.CalendarDay> gridItems = new ArrayList<>();
    /**
     * Backing list for listAdapter, with one ListDay per day of currentDate's month.
     */
    private ArrayList<ApiCalendarList.ListDay> listItems = new ArrayList<>();

    private FragScheduleList scheduleFragment;

    /**
     * Taken once when the screen is created. The today and this-month buttons compare the spinners
     * against it.
     */
    public org.joda.time.DateTime today = org.joda.time.DateTime.now();
    /**
     * Always set to the first day of the shown month by the initializer, the spinner listeners and
     * the today and this-month buttons. Grid and list rows are built from its year and month.
     */
    public org.joda.time.DateTime currentDate = new org.joda.time.DateTime().withDayOfMonth(1);
    public org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd");

    /**
     * Range for the detail request. It spans a month or more for a month change, and a single day
     * for a day tap or the today button.
     */
    public String startDate;
    public String finishDate;
    /**
     * Range for the count request. The spinner listeners set it to match startDate and finishDate,
     * while the today and this-month buttons set it to the current month only.
     */
    public String countStartDate;
    public String countFinishDate;

    // 월 스피너 선택 이벤트 무시 여부
    private boolean suppressMonthSelect = true;

    // 오늘 버튼 처리 중 스피너 선택 이벤트 무시 여부
    private boolean suppressSelect = false;

    /**
     * Last values the spinners reported, with the month counted from 1. They are stored before the
     * suppress checks, so they follow the spinners even when no request is sent, and onPrev and
     * onNext depend on that.
     */
    private int selectedYear, selectedMonth;
    protected boolean showExpire = false;   // 만기물건 일정건 FragScheduleList 보여줌

    /*****************************************************************************
     * Life cycle
     ****************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before any are touched, extras must be read
        // before the showExpire check, and both adapters must exist before a reply reaches the
        // apply methods, which notify them.
        super.onCreate(savedInstanceState);
        showProgress = true;
        setContentView(R.layout.acv_schedule);
        ButterKnife.bind(this);

        btnBotSchedule.setEnabled(false);
        btnShowCalendar.setEnabled(false);        // 달력 보기버튼

        readExtras();
        onLoginReady();

        setupBottomSheet();

        setupCalendarViews();

        if (showExpire) onExpire();
    }

    @Override
    public void onBackPressed() {
        // Fragments opened by day taps or the expire button are added to the back stack, so back
        // closes them first and only leaves the screen once none remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStack();
        else super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 등록 화면 등에서 돌아오면 새로고침 해줌
        if ((requestCode==15 || requestCode!=16 && requestCode==22) && resultCode==RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resets the detail range to the whole shown month. The count range keeps its
                    // previous values.
                    startDate = currentDate.withDayOfMonth(1).toString(dateFormatter);
                    finishDate = currentDate.withDayOfMonth(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);

                    requestScheduleCount();
                    requestSchedule();
                }
            }, 500);
        }
    }

    @Override
    protected void onLoginReady() {
        // Builds both spinners and attaches their listeners. These listeners are the main path by
        // which a month change leads to new requests.
        super.onLoginReady();
        // 년도 - 스피너 설정
        ArrayList<String> yearList = CodeTable.optionStrings("YearSelect");
        spinnerYear.setData(yearList);
        int startYear = currentDate.year().get();

        // Falls back to the first year in the list when currentDate's year is not among the
        // options.
        int startPosition = 0;
        for (int i=0; i<yearList.size(); i++) {
            if (yearList.get(i).equals(startYear +"")) {
                startPosition = i;
                break;
            }
        }
        spinnerYear.setSelection(startPosition);
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int selectYear = Integer.parseInt( adapterView.getItemAtPosition(position).toString() );
                selectedYear = selectYear;

                // While onToday is moving the spinners, only selectedYear is recorded, and onToday
                // sends the requests itself.
                if (suppressSelect) return;

                currentDate = currentDate.year().setCopy(selectYear).withDayOfMonth(1);
                // Starts the range at the first day of the month that lies 60 days before the
                // shown month's first day. For the first of May, 60 days back is March 2, so both
                // ranges run from March 1 to May 31.
                startDate = currentDate.minusDays(60).withDayOfMonth(1).toString(dateFormatter);
                countStartDate = startDate;
                finishDate = currentDate.dayOfMonth().setCopy(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);
                countFinishDate = finishDate;

                requestScheduleCount();
                requestSchedule();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // 월 - 스피너 설정
        spinnerMonth.setData(getResources().getStringArray(R.array.months));
        // Spinner positions start at 0, so month 5 (May) is position 4.
        spinnerMonth.setSelection(currentDate.monthOfYear().get()-1);

        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selectMonth = position+1;
                selectedMonth = selectMonth;

                // suppressMonthSelect starts true and is cleared only in applyCalendarGrid, so
                // month events are ignored until the first count reply has been applied.
                if (suppressMonthSelect || suppressSelect) return;

                currentDate = currentDate.monthOfYear().setCopy(selectMonth).withDayOfMonth(1);
                startDate = currentDate.minusDays(60).withDayOfMonth(1).toString(dateFormatter);
                countStartDate = startDate;
                finishDate = currentDate.dayOfMonth().setCopy(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);
                countFinishDate = finishDate;
                requestScheduleCount();
                requestSchedule();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /*****************************************************************************
     * 메소드
     ****************************************************************************/
    private void readExtras() {
        // 만기물건 일정건 FragScheduleList 보여줌
        showExpire = getIntent().getBooleanExtra("SHOW_EXPIRE", false);
    }

    private void setupCalendarViews() {
        //grid layout
        calendarGrid.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
        calendarGrid.addItemDecoration(new ApiCalendarGrid.Adapter.SpacingDecoration(this));

        gridAdapter = new ApiCalendarGrid.Adapter(currentDate.getYear(), currentDate.getMonthOfYear(), gridItems);
        gridAdapter.setDayClickListener(new ApiCalendarGrid.Adapter.OnDayClickListener() {
            @Override
            public void onDayClick(ApiCalendarGrid.CalendarDay item) {
                startDate = currentDate.dayOfMonth().setCopy(item.day).toString(dateFormatter);
                finishDate = startDate;

                showDaySchedule(item.day);

                // isToday serves as the highlight flag, so it is cleared on every cell and set
                // only on the tapped one. Each changed cell is refreshed by its index.
                for (ApiCalendarGrid.CalendarDay i : gridItems) {
                    if (i.isToday) {
                        i.isToday = false;
                        gridAdapter.notifyItemChanged(gridItems.indexOf(i));
                    }
                }
                item.isToday = true;
                gridAdapter.notifyItemChanged(gridItems.indexOf(item));
            }
        });
        calendarGrid.setAdapter(gridAdapter);

        //list layout
        listAdapter = new ApiCalendarList.Adapter(this, currentDate.getYear(), currentDate.getMonthOfYear(), listItems);
        listAdapter.setOnItemClickListener(new ApiCalendarList.Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(ApiCalendarList.ListDay item) {
                // Same day narrowing as the grid tap, but with no highlight, because list rows
                // have no selection state.
                startDate = currentDate.dayOfMonth().setCopy(item.day).toString(dateFormatter);
                finishDate = startDate;
                showDaySchedule(item.day);
            }
        });

        calendarList.setLayoutManager(new LinearLayoutManager(this));
        calendarList.addItemDecoration(new ApiCalendarList.Adapter.SpacingDecoration(this));
        calendarList.setAdapter(listAdapter);
    }
    private void showDaySchedule(int day) {
        // Replaces the content of loFragSearch and adds the change to the back stack, so
        // onBackPressed pops it and shows the calendar again.
        scheduleFragment = FragScheduleList.newInstanceByDate(this, currentDate.getYear(), currentDate.getMonthOfYear(), day);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        transaction.replace(R.id.loFragSearch, scheduleFragment);
        transaction.addToBackStack("");
        transaction.commit();
    }

    /*****************************************************************************
     * 서버 송수신
     ****************************************************************************/
    private void requestSchedule() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("MainID"   , getMainIdOrLogin(false));
            jsonParam.put("ClerkID"  , getClerkId());
            jsonParam.put("StartDate", startDate);
            jsonParam.put("FinishDate", finishDate);
            jsonParam.put("Join_Kind", "");
            jsonParam.put("DeviceID" , App.getMacAddress());
            jsonParam.put("IsSub"    , App.subFlag);

            // The reply comes back through handleApiResponse under the same path, which picks
            // applyScheduleList.
            requestApi("/schedule/appSchedule.php", jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void requestScheduleCount() {
        try {
            JSONObject jsonParam = new JSONObject();
            // Sends the count range, countStartDate to countFinishDate, not the detail range. Its
            // reply rebuilds the grid.
            jsonParam.put("MainID"   , getMainId());
            jsonParam.put("ClerkID"  , getClerkId());
            jsonParam.put("StartDate", countStartDate);
            jsonParam.put("DeviceID" , App.getMacAddress());
            jsonParam.put("IsSub"    , App.subFlag);
            jsonParam.put("FinishDate", countFinishDate);

            requestApi("/schedule/appScheduleCount.php", jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****************************************************************************
     * Handler
     ****************************************************************************/
    @Override
    protected void handleApiResponse(String response, String api) {
        // The base class sees every reply first. Replies on other paths fall through the switch
        // and are not applied here.
        super.handleApiResponse(response, api);
        switch (api) {
            case "/schedule/appSchedule.php": applyScheduleList(response); break;
            case "/schedule/appScheduleCount.php": applyCalendarGrid(response); break;
        }
    }

    private void applyScheduleList(String response) {
        // The list stays as it was when checkResultValid rejects the reply.
        if (!checkResultValid(response)) return;

        listData.parseJsonObject(response);
        listItems.clear();

        // The list always has one row per day of currentDate's month, for example 30 rows for
        // April, even if the request covered a wider range.
        int lastDay = currentDate.dayOfMonth().getMaximumValue();

        for (int d=1; d<=lastDay; d++) {
            ApiCalendarList.ListDay listDay = new ApiCalendarList.ListDay(currentDate.getYear(), currentDate.getMonthOfYear(), d);

            StringBuilder content = new StringBuilder();
            for (ApiCalendarList.ContractItem i : listData.contracts) {
                StringBuilder strBalanceValue = new StringBuilder();
                // The amount text comes from the first date in the order midMoneyDate,
                // midMoneyDate2, remainderDate, etcDate that matches this day. The same text is
                // then used in every line this contract adds for the day.
                if (listDay.dateString.equals(i.midMoneyDate)) strBalanceValue.append(App.formatInt(i.midMoney ) +"만원");
                else if (listDay.dateString.equals(i.midMoneyDate2)) strBalanceValue.append(""+ App.formatInt(i.midMoney2) +"만원");
                else if (listDay.dateString.equals(i.remainderDate)) strBalanceValue.append(""+ App.formatInt(i.remainder) +"만원");
                else if (listDay.dateString.equals(i.etcDate)) strBalanceValue.append(""+ App.formatInt(i.conMoney) +"만원");

                // Each of the four dates is checked separately, so a contract whose dates fall on
                // the same day adds one line for each date.
                if (i.midMoneyDate.equals(listDay.dateString)) content.append("● 중도금 1차 "+ strBalanceValue.toString() +" "+ i.articleType +" "+ i.tradeClass +"\n  ("+ i.address +")\n");
                if (i.midMoneyDate2.equals(listDay.dateString)) content.append("● 중도금 2차 "+ strBalanceValue.toString() +" "+ i.articleType +" "+ i.tradeClass +"\n  ("+ i.address +")\n");
                if (i.remainderDate.equals(listDay.dateString)) content.append("● 잔금 "+ strBalanceValue.toString() +" "+ i.articleType +" "+ i.tradeClass +"\n  ("+ i.address +")\n");
                if (i.etcDate.equals(listDay.dateString)) content.append("● 만기계약 "+ strBalanceValue.toString() +" "+ i.articleType +" "+ i.tradeClass +"\n  ("+ i.address +")\n");
            }

            for (ApiCalendarList.ArticleItem i : listData.articles) {
                if (i.rentEndDate.equals(listDay.dateString)) {
                    String title = "";
                    // dataType 1 labels the entry as an expiring property and 2 as an expiring
                    // customer. Any other value gives an empty label.
                    if (i.dataType == 1) title = " 만기물건 ";
                    else if (i.dataType == 2) title = " 만기고객 ";

                    content.append("●"+ title + i.articleType +" "+ i.tradeClass +"\n  ("+ i.address +")\n");
                }
            }

            for (ApiCalendarList.ScheduleItem i : listData.schedules) {
                if (i.finishDate.equals(listDay.dateString)) content.append("● 일정 "+ i.eventResult +" "+ i.title +"\n");
            }

            // Removes the trailing newline left by the last appended entry, so a day with entries
            // does not end with a blank line.
            if (content.length() > 1) content.deleteCharAt(content.length()-1);

            listDay.content = content.toString();
            listItems.add(listDay);
        }

        // 실거래가 - 계약일 60일후 데이터 표시용
        for (ApiCalendarList.ContractItem i : listData.contracts) {
            // Shows each contract 60 days after its registration date, so a contract registered on
            // March 2 appears on the May 1 row. conRegDate is overwritten with the shifted date
            // string.
            if (App.isNotBlankOrZero(i.conRegDate)) {
                i.contractDay = org.joda.time.DateTime.parse(i.conRegDate).plusDays(60);
                i.conRegDate = i.contractDay.toString(dateFormatter);

                for (ApiCalendarList.ListDay j : listItems) {
                    StringBuilder strContent = new StringBuilder(j.content);
                    if (j.dateString.equals(i.conRegDate)) {
                        // Starts the entry on a new line only when the day already has content.
                        if (j.content.length() > 0) strContent.append("\n");
                        strContent.append("● 실거래  "+ i.articleType +" "+ App.formatInt(i.salePrice) +"만원 \n" +
                                "   ("+ i.address +")");
                        j.content = strContent.toString();
                    }
                }
            }
        }

        // A single full refresh after both passes, because row contents and row count can both
        // change.
        listAdapter.notifyDataSetChanged();
    }

    /** 일정데이터 수신후 그리드뷰(Adapter) 반영하기 */
    private void applyCalendarGrid(String response) {
        if (!checkResultValid(response)) return;

        // The adapter's year and month are updated here because the adapter was created with the
        // month shown at startup.
        gridAdapter.year  = currentDate.getYear();
        gridAdapter.month = currentDate.getMonthOfYear();
        gridItems.clear();

        for (int i = 0; i < 7; i++) gridItems.add(new ApiCalendarGrid.CalendarDay(currentDate.getYear(), currentDate.getMonthOfYear(), 0)); // title
        // Joda numbers Monday as 1 and Sunday as 7, so taking the number mod 7 gives a
        // Sunday-first index. A month starting on Wednesday (3) gets three blank cells after the
        // title row.
        int firstDayWeekIndex = Integer.parseInt(currentDate.dayOfWeek().getAsString()) % 7;
        for (int i = 1; i <= firstDayWeekIndex; i++) gridItems.add(new ApiCalendarGrid.CalendarDay(currentDate.getYear(), currentDate.getMonthOfYear(), 0)); // empty
        int lastDay = currentDate.dayOfMonth().getMaximumValue();
        for (int i = 1; i <= lastDay; i++) gridItems.add(new ApiCalendarGrid.CalendarDay(currentDate.getYear(), currentDate.getMonthOfYear(), i));

        // The parser gets two months: the month 60 days back (currentMonth), where registration
        // counts are read, and the shown month (adjacentMonth), where the day counts are read.
        calendarModel.calendar = currentDate.minusDays(60);
        calendarModel.year = currentDate.getYear();
        calendarModel.currentMonth = currentDate.minusDays(60).getMonthOfYear();
        calendarModel.adjacentMonth = gridAdapter.month;
        calendarModel.parseJsonObject(response);

        // Copies counts onto grid cells by day number, and the first parsed day that matches wins.
        // Title and blank cells have day 0.
        for (ApiCalendarGrid.CalendarDay g : gridItems) {
            for (ApiCalendarGrid.CalendarDay i : calendarModel.adjacentDays) {
                if (i.getDay() == g.day) {
                    g.clientCount    = i.clientCount;
                    g.articleCount   = i.articleCount;
                    g.scheduleCount  = i.scheduleCount;
                    g.contractCount  = i.contractCount;
                    g.midMoneyCount  = i.midMoneyCount;
                    g.midMoney2Count = i.midMoney2Count;
                    g.remainderCount = i.remainderCount;
                    g.expireCount    = i.expireCount;
                    break;
                }
            }
        }

        for (ApiCalendarGrid.CalendarDay i : calendarModel.currentDays) {
            // Days with registrations become real-trade markers. The other counts are cleared and
            // the date moves 60 days ahead, matching the shift in applyScheduleList.
            if (i.conRegCount > 0) {
                i.actualTradeCount = i.conRegCount;
                i.clientCount = 0;
                i.articleCount = 0;
                i.scheduleCount = 0;
                i.midMoneyCount = 0;
                i.midMoney2Count = 0;
                i.remainderCount = 0;
                i.expireCount = 0;

                i.date = i.date.plusDays(60);
                i.dateString = currentDate.toString(dateFormatter);

                // A marker is kept only when the shifted date falls in the shown month. It is
                // merged into the current-month cell with the same day of month, or appended to
                // the grid when no such cell exists.
                if (i.date.getMonthOfYear() == calendarModel.adjacentMonth) {
                    boolean isContainDateObject = false;
                    for (ApiCalendarGrid.CalendarDay li : gridItems) {
                        if (li.date.getDayOfMonth() == i.date.getDayOfMonth() && li.isCurrentMonth) {
                            li.actualTradeCount = i.actualTradeCount;
                            isContainDateObject = true;
                        }
                    }
                    if (!isContainDateObject) gridItems.add(i);
                }
            }
        }

        gridAdapter.notifyDataSetChanged();

        // Clears both flags once the grid has been applied. This lets spinner events again trigger
        // requests after onToday or the initial setup.
        suppressSelect = false;
        suppressMonthSelect = false;
    }

    /*****************************************************************************
     * 버튼 클릭 핸들러
     ****************************************************************************/
    @OnClick (R.id.btnBotScheduleReg) public void onBtnNew() {
        // Request code 15 is one of those onActivityResult handles, so saving a new schedule
        // reloads the month.
        closeDrawerDelayed();
        startActivityForResultWithAnim(AcvScheduleReg.class, 15);
    }

    @OnClick (R.id.btnBotScheduleSearch) public void onSearch() {
        closeDrawerDelayed();
    }

    @OnClick (R.id.btnBotSchedule) public void onShowSchedule() {
        // Shows the list view and hides the grid. Each toggle button is disabled while its own
        // view is showing.
        calendarGrid.setVisibility(View.GONE);
        calendarList.setVisibility(View.VISIBLE);
        btnShowCalendar.setEnabled(true);
        btnShowSchedule.setEnabled(false);
    }

    @OnClick (R.id.btnBotScheduleCal) public void onShowCalendar() {
        calendarList.setVisibility(View.GONE);
        calendarGrid.setVisibility(View.VISIBLE);
        btnShowCalendar.setEnabled(false);
        btnShowSchedule.setEnabled(true);
    }

    @OnClick (R.id.btnToday) public void onToday() {
        // Stops both spinner listeners from sending requests while the selections move.
        // applyCalendarGrid clears the flag when the count reply arrives.
        suppressSelect = true;

        // Year
        if (selectedYear != today.getYear()) {
            int position = -1;
            for (int i=0; i<spinnerYear.getAdapter().getCount(); i++) {
                int year = Integer.parseInt(spinnerYear.getAdapter().getItem(i).toString());
                if (today.getYear() == year) {
                    position = i;
                    break;
                }
            }
            // suppressMonthSelect is set true when the month already matches today, so the month
            // spinner is not moved in that case.
            suppressMonthSelect = selectedMonth == today.getMonthOfYear();
            if (position >= 0) spinnerYear.setSelection(position);
        }

        // Month
        if (selectedMonth != today.getMonthOfYear()) {
            int position = -1;
            try {
                for (int i=0; i<spinnerMonth.getAdapter().getCount(); i++) {
                    // Month labels are read as numbers with the 월 suffix removed. A label that
                    // fails to parse ends the scan, and the spinner is not moved.
                    int month =Integer.parseInt(spinnerMonth.getItemText(i).replace("월", ""));
                    if (today.getMonthOfYear() == month) position = i;
                }
            } catch (Exception e) {}
            if (position >= 0) spinnerMonth.setSelection(position);
        }

        // Details are requested for today only, while the count range below covers the whole
        // current month.
        startDate = today.toString(dateFormatter);
        finishDate = today.toString(dateFormatter);

        currentDate = org.joda.time.DateTime.now();
        currentDate = currentDate.dayOfMonth().setCopy(1);
        countStartDate = currentDate.withDayOfMonth(1).toString(dateFormatter);
        countFinishDate = currentDate.withDayOfMonth(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);

        requestScheduleCount();
        requestSchedule();
    }

    @OnClick (R.id.btnThisMonth) public void onThisMonth() {
        // Unlike onToday, suppressSelect stays unchanged here, so if the spinner changes reach the
        // listeners, those listeners send their own wider-range requests as well.
        currentDate = org.joda.time.DateTime.now();
        currentDate = currentDate.dayOfMonth().setCopy(1);
        startDate = currentDate.withDayOfMonth(1).toString(dateFormatter);
        finishDate = currentDate.withDayOfMonth(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);
        countStartDate = currentDate.withDayOfMonth(1).toString(dateFormatter);
        countFinishDate = currentDate.withDayOfMonth(currentDate.dayOfMonth().getMaximumValue()).toString(dateFormatter);

        // Year
        if (selectedYear != today.getYear()) {
            // Defaults to position 0 when today's year is not in the list, whereas onToday leaves
            // the spinner unchanged in that case.
            int position = 0;
            for (int i=0; i<spinnerYear.getAdapter().getCount(); i++) {
                int year = Integer.parseInt(spinnerYear.getItemText(i));
                if (today.getYear() == year) {
                    position = i;
                    break;
                }
            }
            suppressMonthSelect = selectedMonth == today.getMonthOfYear();
            spinnerYear.setSelection(position);
        }

        // Month
        if (selectedMonth != today.getMonthOfYear()) {
            int position = 0;
            for (int i=0; i<spinnerMonth.getAdapter().getCount(); i++) {
                int month =Integer.parseInt(spinnerMonth.getItemText(i).replaceAll("월", ""));
                if (today.getMonthOfYear() == month) {
                    position = i;
                    break;
                }
            }
            spinnerMonth.setSelection(position);
        }

        requestScheduleCount();
        requestSchedule();
    }

    @OnClick (R.id.btnPrev) public void onPrev() {
        // selectedMonth counts from 1 but positions from 0, so position selectedMonth-2 is the
        // previous month. For May (5), that is position 3, which is April.
        if (selectedMonth > 1) spinnerMonth.setSelection(selectedMonth-2);
        else {
            // From January it moves back one year and selects December (position 11). On the first
            // year it only shows a notice.
            if (spinnerYear.getSelectedItemPosition() > 0) {
                spinnerYear.setSelection(spinnerYear.getSelectedItemPosition() - 1);
                spinnerMonth.setSelection(11);
            } else Toast.makeText(this, "최초 일정입니다", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick (R.id.btnNext) public void onNext() {
        if (selectedMonth < 12) {
            // Because positions start at 0, passing selectedMonth selects the next month. For May
            // (5), position 5 is June.
            spinnerMonth.setSelection(selectedMonth);
        }
        else {
            // From December it moves to January of the next year, unless the last year is already
            // selected.
            if (spinnerYear.getSelectedItemPosition() < spinnerYear.getAdapter().getCount() - 1) {
                spinnerYear.setSelection(spinnerYear.getSelectedItemPosition() + 1);
                spinnerMonth.setSelection(0);
            }
            else Toast.makeText(this, "마지막 일정입니다", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick (R.id.btnBotExpire) public void onExpire() {
        // 만기 일정
        closeDrawer();
        // Opens a titled schedule list for expiring items in the same container and on the same
        // back stack as the day view. joinKind is set after the fragment is created and before the
        // transaction is committed.
        scheduleFragment = FragScheduleList.newInstanceByTitle(this, "일정목록(만기일 도래)");
        scheduleFragment.joinKind = "ArticleEnd";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_new, R.anim.enter_old, R.anim.exit_new, R.anim.exit_old);
        transaction.replace(R.id.loFragSearch, scheduleFragment);
        transaction.addToBackStack("");
        transaction.commit();

    }
}
