/*
 * Shows the schedule entries that an AcvSchedule activity fetches from the server, in a
 * RecyclerView, inside that activity. There are two factories: one sets a header title, the other
 * fixes a year, month and day and builds a date string from them. Each onResume posts a request
 * using the activity's start and finish dates. The reply is parsed into a new ApiScheduleList
 * built for this fragment's date and the adapter is refreshed. Row taps open detail, registration
 * or dialer screens through the activity with fixed request codes. Four sort radios switch the
 * adapter's mode from 0 to 3.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvClientSellerDetail;
import com.evbetia.estatepro.AcvContractDetail;
import com.evbetia.estatepro.AcvOfferMineDetail;
import com.evbetia.estatepro.AcvSchedule;
import com.evbetia.estatepro.AcvScheduleDetail;
import com.evbetia.estatepro.AcvScheduleReg;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.ApiScheduleList;

import org.joda.time.format.DateTimeFormat;

import org.json.JSONObject;

public class FragScheduleList extends FragBase {

    /**
     * With this factory year, month and day stay 0 and date stays null, and these values are
     * passed unchanged into ApiScheduleList when a reply is parsed.
     */
    public static FragScheduleList newInstanceByTitle(AcvSchedule acv, String title) {
        FragScheduleList ret = new FragScheduleList();
        ret.schedule = acv;
        ret.title = title;
        return ret;
    }

    /**
     * The format pads month and day to two digits but not the year, so month 3 and day 7 give "03"
     * and "07".
     */
    public static FragScheduleList newInstanceByDate(AcvSchedule acv, int year, int month, int day) {
        FragScheduleList ret = new FragScheduleList();
        ret.schedule = acv;
        ret.year = year;
        ret.month = month;
        ret.day = day;
        ret.date = String.format("%d-%02d-%02d", year, month, day);
        return ret;
    }

    private String title;
    private AcvSchedule schedule;
    private ApiScheduleList.Adapter adapter;

    private int year, month, day;
    private String date;
    /**
     * Set from outside before the fragment resumes, and sent as Join_Kind. A null value makes
     * JSONObject drop that key from the request.
     */
    public String joinKind;

    @BindView(R.id.list) public RecyclerView list;
    @BindView(R.id.textTitle) public TextView textTitle;

    public FragScheduleList() {
        DateTimeFormat.forPattern("yyyy-MM-dd");
    }

    /**
     * Called from onViewCreated, which runs before onResume starts the first request, so the
     * adapter exists by the time a reply arrives.
     */
    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(schedule));

        ApiScheduleList.Adapter.SpacingDecoration decor = new ApiScheduleList.Adapter.SpacingDecoration(schedule);
        list.addItemDecoration(decor);

        adapter = new ApiScheduleList.Adapter();
        adapter.setListener(new ApiScheduleList.Adapter.ActionListener() {
            @Override
            public void onArticleClick(ApiScheduleList.ArticleItem item) {
                // 내 매물.
                Bundle in = new Bundle();
                in.putInt("PK_ID", item.id);
                // Articles from the user's own listings and offer articles both use request code
                // 8, but they open different detail screens.
                schedule.startActivityForResultWithBundle(AcvOfferMineDetail.class, 8, in);
            }

            @Override
            public void onArticleOfferClick(ApiScheduleList.ArticleItem item) {
                Bundle in = new Bundle();
                in.putInt("PK_ID", item.id);
                schedule.startActivityForResultWithBundle(AcvClientSellerDetail.class, 8, in);
            }

            @Override
            public void onContractClick(ApiScheduleList.ContractItem item) {
                Bundle in = new Bundle();
                in.putInt("PK_ID", item.id);
                schedule.startActivityForResultWithBundle(AcvContractDetail.class, 8, in);
            }

            @Override
            public void onScheduleClick(ApiScheduleList.ScheduleItem item) {
                Bundle in = new Bundle();
                in.putSerializable("ITEM", item);
                // The whole item is passed as a Serializable, and request code 22 separates this
                // result from the others.
                schedule.startActivityForResultWithBundle(AcvScheduleDetail.class, 22, in);
            }

            @Override
            public void onAddClick() {
                Bundle in = new Bundle();
                // The registration screen is seeded with the activity's startDate, not with this
                // fragment's date field.
                in.putString("REG_DATE", schedule.startDate);
                schedule.startActivityForResultWithBundle(AcvScheduleReg.class, 15, in);
            }

            @Override
            public void onPhoneClick(String phone) {
                schedule.dialPhone(phone);
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Parsing happens only when handleInUseError returns true. A new ApiScheduleList is built for
     * each reply and given this fragment's date parts. The progress dialog is dismissed in every
     * case, so a rejected reply does not leave it showing.
     */
    private void onListLoaded(String res) {
        if (handleInUseError(res)) {
            ApiScheduleList api = new ApiScheduleList(schedule, date);
            api.day = day;
            api.month = month;
            api.year = year;
            api.parseJsonObject(res);

            adapter.notifyDataSetChanged();
        }
        schedule.progressDialog.dismiss();
    }

    /**
     * The dialog is shown before the body is built, and the catch dismisses it, so that an
     * exception does not leave the spinner up. The date range comes from the activity, not from
     * this fragment.
     */
    private void requestList() {
        try {
            schedule.progressDialog.show();

            JSONObject json = new JSONObject();
            json.put("MainID", schedule.getMainIdOrLogin(false));
            json.put("ClerkID", schedule.getClerkId());
            json.put("StartDate", schedule.startDate);
            json.put("FinishDate", schedule.finishDate);
            json.put("Join_Kind", joinKind);
            json.put("DeviceID", App.getMacAddress());
            postRequest("/schedule/appSchedule.php", json);
        } catch (Exception e) {
            schedule.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * The title is applied only when set, so a fragment made by newInstanceByDate keeps the
     * layout's own title text.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (App.isNotBlankOrZero(title)) {
            textTitle.setText(title);
        }

        setupList();
    }

    /**
     * Routes the schedule reply by its path. Other paths are only logged by the superclass.
     */
    @Override
    protected void logResponse(String res, String s) {
        super.logResponse(res, s);

        switch (s) {
            case "/schedule/appSchedule.php":
                onListLoaded(res);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_schedule_list, container, false);
    }

    /**
     * Leaves through the activity's back handling rather than closing the fragment itself.
     */
    @Override
    @OnClick
    public void onBack() {
        schedule.onBackPressed();
    }

    /**
     * Each radio id chooses a mode: radio21 gives 0, radio22 gives 1, radio23 gives 2 and radio24
     * gives 3. Any other view keeps the current mode but still triggers a refresh.
     */
    @OnClick
    public void onListSort(View v) {
        switch (v.getId()) {
            case R.id.radio21:
                adapter.mode = 0;
                break;
            case R.id.radio22:
                adapter.mode = 1;
                break;
            case R.id.radio23:
                adapter.mode = 2;
                break;
            case R.id.radio24:
                adapter.mode = 3;
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The list is requested again on every resume, so coming back from a detail or registration
     * screen reloads the entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestList();
    }
}
