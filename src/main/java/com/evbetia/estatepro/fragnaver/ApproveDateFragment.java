/*
 * Lets the user pick a year, month and day from three linked spinners, plus a completion type from
 * a fourth, and reports each pick to a DateSelectListener as strings. onViewCreated fills the
 * spinners and wires their listeners. Picking a year refills the months, and picking a month
 * refills the days. Each pick also moves the shared DateTime time, so loadDays and syncDay know
 * how long the chosen month is. The year, month and day fields hold the current choice, with ""
 * for unset, and month and day are stored two-digit once picked. setDate and selectApproveType
 * preset values from outside; before onViewCreated the spinners are null, so setDate only fills
 * the fields and selectApproveType does nothing.
 */
package com.evbetia.estatepro.fragnaver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.widget.SpinnerCustom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import org.joda.time.DateTime;

public final class ApproveDateFragment extends Fragment {
    /**
     * Host activity; onViewCreated hands its support fragment manager to every spinner, so it must
     * be set by then, either by the constructor or by onAttach.
     */
    private AcvBase activity;
    private String day;
    private String month;
    private DateSelectListener listener;
    private String year;
    /**
     * Tracks the picked year and month; loadDays reads its month length and syncDay clamps the day
     * to it. It starts at the current moment, so before any pick the day list has the length of
     * the current month.
     */
    private DateTime time;
    private HashMap viewCache;

    public final String getDay() {
        return this.day;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getYear() {
        return this.year;
    }

    public final SpinnerCustom getDaySpinner() {
        return this.daySpinner;
    }

    public final SpinnerCustom getMonthSpinner() {
        return this.monthSpinner;
    }

    /**
     * Null until onViewCreated finds them, so every use checks for null first.
     */
    private SpinnerCustom monthSpinner;
    private SpinnerCustom daySpinner;

    public final DateTime getTime() {
        return this.time;
    }

    /**
     * Expects "yyyy", "yyyy-MM" or "yyyy-MM-dd". Month and day parts must be numeric: the values
     * given to the spinners go through Integer.parseInt, which throws NumberFormatException on a
     * bad part.
     */
    public final void setDate(String date) {
        // Parts are year, month and day, separated by "-"
        List list = StringsKt.split(date, new String[]{"-"}, false, 0);
        // Only one, two or three parts set anything; a date with more parts leaves fields and
        // spinners as they were.
        switch ((list.size())) {
            case 1:
                this.year = (String) (list.get(0));
                // Splitting "" gives one empty part, so an empty date arrives here with year ""
                // and skips the spinner; the reset after the switch handles it.
                if ((this.year.length() > 0)) {
                    SpinnerCustom spinner = this.yearSpinner;
                    if (spinner != null) {
                        spinner.setVal((String) (list.get(0)));
                    }
                }
                break;
            case 2:
                this.year = (String) (list.get(0));
                this.month = (String) (list.get(1));
                SpinnerCustom spinnerCustom = this.yearSpinner;
                if (spinnerCustom != null) {
                    spinnerCustom.setVal((String) (list.get(0)));
                }
                SpinnerCustom spinnerCustom2 = this.monthSpinner;
                if (spinnerCustom2 != null) {
                    // Spinner entries are unpadded, so "03" becomes "3" before it is selected.
                    spinnerCustom2.setVal(String.valueOf(Integer.parseInt((String) (list.get(1)))));
                }
                break;
            case 3:
                this.year = (String) (list.get(0));
                this.month = (String) (list.get(1));
                this.day = (String) (list.get(2));
                // time follows the loaded year and month, so a later pick checks the day against
                // that month.
                try {
                    // The day is set to 1 so that any month is accepted. A non-numeric or
                    // out-of-range year or month makes withDate throw; the error is swallowed and
                    // time keeps its previous value.
                    this.time = this.time.withDate(Integer.parseInt(this.year), Integer.parseInt(this.month), 1);
                } catch (Exception e) {
                }
                SpinnerCustom spinnerCustom3 = this.yearSpinner;
                if (spinnerCustom3 != null) {
                    spinnerCustom3.setVal((String) (list.get(0)));
                }
                SpinnerCustom spinnerCustom4 = this.monthSpinner;
                if (spinnerCustom4 != null) {
                    spinnerCustom4.setVal(String.valueOf(Integer.parseInt((String) (list.get(1)))));
                }
                SpinnerCustom spinnerCustom5 = this.daySpinner;
                if (spinnerCustom5 != null) {
                    spinnerCustom5.setVal(String.valueOf(Integer.parseInt((String) (list.get(2)))));
                }
                // Returns so that the reset below is reached only from the one- and two-part cases
                // and from longer dates.
                return;
        }
        // Only the empty date, which reaches this point through case 1, sets all three spinners
        // back to the placeholder entry.
        if (date.equals("") ) {
            SpinnerCustom yearSpinnwe2r = this.yearSpinner;
            if (yearSpinnwe2r != null) {
                yearSpinnwe2r.setVal("선택");
            }
            SpinnerCustom spinnerCustom6 = this.monthSpinner;
            if (spinnerCustom6 != null) {
                spinnerCustom6.setVal("선택");
            }
            SpinnerCustom spinnerCustom7 = this.daySpinner;
            if (spinnerCustom7 != null) {
                spinnerCustom7.setVal("선택");
            }
        }
    }

    /**
     * type is one-based: "1" selects the first label and "3" the third. A type that parses to 0
     * gives position -1 and changes nothing.
     */
    public final void selectApproveType(String type) {
        int position = App.parseIntOrZero(type) - 1;
        if (position >= 0) {
            int index = position;
            SpinnerCustom spinnerCustom = this.approveTypeSpinner;
            if (spinnerCustom != null) {
                spinnerCustom.setSelection(index);
            }
        }
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void setTime(DateTime bytime) {
        this.time = bytime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_building_approve_date, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Drops cached views so none outlive the destroyed view hierarchy.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public final DateSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to receive picks. onDateChanged gets all three current strings,
     * with "" for parts cleared through a placeholder pick.
     */
    public interface DateSelectListener {
        void onDateChanged(String year, String month, String day);

        void onApproveTypeChanged(String type);
    }

    /**
     * Starts with no date chosen and time at the current moment.
     */
    public ApproveDateFragment(AcvBase acv) {
        super();
        this.activity = acv;
        this.year = "";
        this.month = "";
        this.day = "";
        this.time = DateTime.now();
    }

    /** The system rebuilds the fragment through this constructor; onAttach takes its host. */
    public ApproveDateFragment() {
        this(null);
    }

    /** A fragment the system rebuilt was not made with its host, so its host is the activity it is attached to. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.activity == null && context instanceof AcvBase) this.activity = (AcvBase) context;
    }

    /**
     * Appends the placeholder and "1" to "12", 13 entries in all, and hands the list to the month
     * spinner. The list is appended to, so callers pass a new, empty one.
     */
    private void loadMonths(final ArrayList<String> months) {
        months.add("선택");
        int month;
        for (month = 1; ; month++) {
            if (month > 12) {
                break;
            }
            months.add(String.valueOf(month));
        }

        SpinnerCustom spinnerCustom = this.monthSpinner;
        if (spinnerCustom != null) {
            spinnerCustom.setData(months);
        }

    }

    /**
     * Appends the placeholder and 1 up to the last day of time's month: a time in February 2024
     * gives 29 days and 30 entries. time must already hold the chosen year and month when this
     * runs.
     */
    private void loadDays(ArrayList<String> days) {
        days.add("선택");
        org.joda.time.field.AbstractReadableInstantFieldProperty dayOfMonth = this.time.dayOfMonth();
        int lastDay = dayOfMonth.getMaximumValue();
        int days2 = 1;
        if (1 <= lastDay) {
            while (true) {
                days.add(String.valueOf(days2));
                if (days2 == lastDay) {
                    break;
                }
                days2++;
            }
        }

        SpinnerCustom spinnerCustom = this.daySpinner;
        if (spinnerCustom != null) {
            spinnerCustom.setData(days);
        }
    }

    /**
     * A chosen day past the last day of the month in time becomes that last day, e.g. "31" gives
     * "30" once April is picked. A day that fits is kept.
     */
    private void syncDay() {
        int last = this.time.dayOfMonth().getMaximumValue();
        if (App.parseIntOrZero(this.day) > last) {
            // The field keeps the zero-padded form that the day listener writes, while the spinner
            // is set with the unpadded form its entries use.
            this.day = String.format("%02d", last);
            if (this.daySpinner != null) {
                this.daySpinner.setVal(String.valueOf(last));
            }
        }
    }

    /**
     * Looks up all four spinners, fills their lists and attaches their listeners. Every method
     * that touches a spinner depends on this having run.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        SpinnerCustom spinnerCustom7;
        super.onViewCreated(v, savedInstanceState);
        this.approveTypeSpinner = (SpinnerCustom) v.findViewById(R.id.spinnerApproveType);
        // Three labels in a fixed order. Position i reports typeVals.get(i), so the code table
        // must list its values in the same order and hold at least three of them.
        String[] approveType = new String[]{"사용승인일", "사용검사일", "준공인가일"};
        SpinnerCustom spinnerCustom = this.approveTypeSpinner;
        if (spinnerCustom != null) {
            spinnerCustom.setData(approveType);
        }

        final ArrayList typeVals = CodeTable.optionValues("CompletionType");
        spinnerCustom7 = this.approveTypeSpinner;
        if (spinnerCustom7 != null) {
            spinnerCustom7.setListeners(new SpinnerCustom.OnValueSelectListener() {
                @Override
                public final void onSelected(String value, int pos) {
                    Log.d("Tag", "val " + (String) typeVals.get(pos));
                    DateSelectListener it = ApproveDateFragment.this.getListener();
                    if (it != null) {
                        it.onApproveTypeChanged((String) typeVals.get(pos));
                    }

                }
            }, this.activity.getSupportFragmentManager());
        }

        spinnerCustom7 = this.approveTypeSpinner;
        if (spinnerCustom7 != null) {
            // Shows the first label by default.
            spinnerCustom7.setVal("사용승인일");
        }

        this.yearSpinner = (SpinnerCustom) v.findViewById(R.id.spinnerYear);
        this.monthSpinner = (SpinnerCustom) v.findViewById(R.id.spinnerMonth);
        this.daySpinner = (SpinnerCustom) v.findViewById(R.id.spinnerDay);
        final ArrayList<String> years = new ArrayList();
        final ArrayList<String> months = new ArrayList();
        ArrayList days = new ArrayList();
        years.add("선택");
        // Years 1950 to 2050 inclusive follow the placeholder, 102 entries in all, so position p
        // stands for year 1949 + p.
        int i = 1950;
        if (1950 <= 2050) {
            while (true) {
                years.add(String.valueOf(i));
                if (i == 2050) {
                    break;
                }
                i++;
            }
        }

        SpinnerCustom spinnerCustom2 = this.yearSpinner;
        if (spinnerCustom2 != null) {
            spinnerCustom2.setData(years);
        }

        this.loadMonths(months);
        // Days are sized from time, which still holds the current moment until a year and month
        // are picked.
        this.loadDays(days);
        // All three start at the placeholder, matching the empty year, month and day fields.
        spinnerCustom2 = this.yearSpinner;
        if (spinnerCustom2 != null) {
            spinnerCustom2.setVal("선택");
        }

        spinnerCustom2 = this.monthSpinner;
        if (spinnerCustom2 != null) {
            spinnerCustom2.setVal("선택");
        }

        spinnerCustom2 = this.daySpinner;
        if (spinnerCustom2 != null) {
            spinnerCustom2.setVal("선택");
        }

        SpinnerCustom spinnerCustom3 = this.yearSpinner;
        if (spinnerCustom3 != null) {
            spinnerCustom3.setListeners(new SpinnerCustom.OnValueSelectListener() {
                @Override
                public final void onSelected(String name, int pos) {
                    ArrayList<String> monthList = new ArrayList();
                    // Placeholder chosen: the whole date is cleared and the month spinner gets an
                    // empty list, so no month can be picked until a year is.
                    if (pos == 0) {
                        ApproveDateFragment.this.setYear("");
                        ApproveDateFragment.this.setMonth("");
                        ApproveDateFragment.this.setDay("");
                        SpinnerCustom it = ApproveDateFragment.this.getMonthSpinner();
                        if (it != null) {
                            it.setData(monthList);
                        }

                        it = ApproveDateFragment.this.getMonthSpinner();
                        if (it != null) {
                            it.setVal("선택");
                        }

                        it = ApproveDateFragment.this.getDaySpinner();
                        if (it != null) {
                            it.setVal("선택");
                        }

                    } else {
                        ApproveDateFragment.this.setYear(name);
                        // Moves time to the picked year so that month lengths follow it. With
                        // February chosen, switching from 2024 to 2023 shrinks the day list from
                        // 29 days to 28.
                        ApproveDateFragment.this.setTime(ApproveDateFragment.this.getTime().year().setCopy(name));
                        Log.d("Tag", "time " + ApproveDateFragment.this.getTime().toString());
                        ApproveDateFragment.this.loadMonths(monthList);
                        // Days are rebuilt only once a month is chosen, since the day list depends
                        // on it.
                        if (ApproveDateFragment.this.getMonth().length() > 0) {
                            ApproveDateFragment.this.loadDays(new ArrayList<String>());
                        }
                        // Clamps a day that no longer fits; for example, "29" becomes "28" in
                        // February 2023.
                        ApproveDateFragment.this.syncDay();
                    }

                    // Reports after every pick, including the placeholder, so the listener also
                    // learns of a cleared date.
                    DateSelectListener listener = ApproveDateFragment.this.getListener();
                    if (listener != null) {
                        listener.onDateChanged(ApproveDateFragment.this.getYear(), ApproveDateFragment.this.getMonth(), ApproveDateFragment.this.getDay());
                    }
                }
            }, this.activity.getSupportFragmentManager());
        }

        spinnerCustom3 = this.monthSpinner;
        if (spinnerCustom3 != null) {
            spinnerCustom3.setListeners(new SpinnerCustom.OnValueSelectListener() {
                @Override
                public final void onSelected(String name, int pos) {
                    ArrayList<String> dayList = new ArrayList();
                    // Placeholder chosen: month and day are cleared and the day list is emptied
                    // until another month is picked. The year is kept.
                    if (pos == 0) {
                        ApproveDateFragment.this.setMonth("");
                        ApproveDateFragment.this.setDay("");
                        SpinnerCustom it = ApproveDateFragment.this.getDaySpinner();
                        if (it != null) {
                            it.setData(dayList);
                        }

                        it = ApproveDateFragment.this.getDaySpinner();
                        if (it != null) {
                            it.setVal("선택");
                        }

                    } else {
                        // name is the unpadded entry, such as "4". time moves to that month, and
                        // the field stores it padded as "04".
                        ApproveDateFragment.this.setTime(ApproveDateFragment.this.getTime().monthOfYear().setCopy(name));
                        Object[] args = new Object[]{ApproveDateFragment.this.getTime().getMonthOfYear()};
                        ApproveDateFragment.this.setMonth(String.format("%02d", Arrays.copyOf(args, 1)));
                        Log.d("Tag", "time " + ApproveDateFragment.this.getTime().toString());
                        // The day list is rebuilt for the new month before syncDay clamps the
                        // chosen day to it.
                        ApproveDateFragment.this.loadDays(dayList);
                        ApproveDateFragment.this.syncDay();
                    }

                    DateSelectListener listener = ApproveDateFragment.this.getListener();
                    if (listener != null) {
                        listener.onDateChanged(ApproveDateFragment.this.getYear(), ApproveDateFragment.this.getMonth(), ApproveDateFragment.this.getDay());
                    }
                }
            }, this.activity.getSupportFragmentManager());
        }

        spinnerCustom3 = this.daySpinner;
        if (spinnerCustom3 != null) {
            spinnerCustom3.setListeners(new SpinnerCustom.OnValueSelectListener() {
                @Override
                public final void onSelected(String name, int pos) {
                    // The placeholder clears only the day; year and month stay.
                    if (pos == 0) {
                        ApproveDateFragment.this.setDay("");
                    } else {
                        // time takes the day as well, and the field keeps it two-digit, so "7" is
                        // stored as "07".
                        ApproveDateFragment.this.setTime(ApproveDateFragment.this.getTime().dayOfMonth().setCopy(name));
                        Object[] args = new Object[]{ApproveDateFragment.this.getTime().getDayOfMonth()};
                        ApproveDateFragment.this.setDay(String.format("%02d", Arrays.copyOf(args, 1)));
                        Log.d("Tag", "time " + ApproveDateFragment.this.getTime().toString());
                    }

                    DateSelectListener listener = ApproveDateFragment.this.getListener();
                    if (listener != null) {
                        listener.onDateChanged(ApproveDateFragment.this.getYear(), ApproveDateFragment.this.getMonth(), ApproveDateFragment.this.getDay());
                    }
                }
            }, this.activity.getSupportFragmentManager());
        }
    }


    /**
     * Both are null until onViewCreated finds them, which is why setDate and selectApproveType
     * check before use.
     */
    private SpinnerCustom approveTypeSpinner;
    private SpinnerCustom yearSpinner;
}
