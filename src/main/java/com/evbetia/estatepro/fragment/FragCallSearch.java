/*
 * Filter panel for the call list. Each widget writes straight into one shared ApiCallList as the
 * user changes it. onSearch and onReset hand that same object, not a copy, to the registered
 * SearchListener, but only when the date range is complete or empty. setupFilters fills the
 * spinners and attaches the listeners once the views are bound in onViewCreated.
 */
package com.evbetia.estatepro.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.AcvCallList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiCallList;
import com.evbetia.estatepro.data.CodeTable;

import java.util.ArrayList;

public class FragCallSearch extends FragBase {
    private AcvCallList callListActivity;
    private FragCallSearch.SearchListener searchListener;

    /**
     * This one object is mutated by every listener and passed to SearchListener, so a listener
     * that keeps it sees later edits.
     */
    private ApiCallList searchParams = new ApiCallList();

    @BindView(R.id.etSearch)
    public ComponentEditText etSearch;

    @BindView(R.id.spinnerSearch)
    public ComponentSpinner spinnerSearch;
    @BindView(R.id.spinnerCounselor)
    public ComponentSpinner spinnerCounselor;
    @BindView(R.id.spinnerAge)
    public ComponentSpinner spinnerAge;

    @BindView(R.id.etDates)
    public ComponentEditTextRange etDates;

    /**
     * True when both date ends are filled or both are empty. A range with only a from date gives
     * false, and the search is skipped silently.
     */
    private boolean isDateRangeValid() {
        return (App.isNotBlankOrZero(etDates.getFrom()) &&
                App.isNotBlankOrZero(etDates.getTo())) ||
               (App.isEmptyOrZero(etDates.getFrom()) &&
                App.isEmptyOrZero(etDates.getTo()));
    }

    public static FragCallSearch newInstance(AcvCallList callListActivity) {
        FragCallSearch f = new FragCallSearch();
        // The activity is stored in a field only; after recreation it is null and onBack falls
        // back to getActivity.
        f.callListActivity = callListActivity;

        return f;
    }

    private void setupFilters() {
        // 구분
        spinnerSearch.setSpinnerData(getResources().getStringArray(R.array.call_search_category));
        spinnerSearch.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw spinner position goes into selectBox as is.
                searchParams.selectBox = position;
            }
        });

        // 검색
        etSearch.addTextWatcher(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchParams.content = s.toString();
            }
        });

        etDates.addTextWatchers(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed from the date text, so digits typed with spaces between them
                // are stored joined.
                searchParams.dateOne = s.toString().replaceAll(" ", "");
            }
        }, new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchParams.dateTwo = s.toString().replaceAll(" ", "");
            }
        });

        // 직원
        ArrayList<String> employeeNames = new ArrayList<>();
        employeeNames.add("전체");
        // "전체" sits at index 0, so employee names start at index 1.
        employeeNames.addAll(CodeTable.stringList);
        spinnerCounselor.setSpinnerData(employeeNames);
        spinnerCounselor.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position p maps to CodeTable.mappedItems at p−1, so mappedItems must list the
                // employees in the same order as CodeTable.stringList. Position 0 sends an empty
                // clerkId.
                searchParams.clerkId = (position == 0) ? "" : CodeTable.mappedItems.get(position - 1).clerkId;
            }
        });

        // 연령
        spinnerAge.setSpinnerData(getResources().getStringArray(R.array.client_ages));
        spinnerAge.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Index n maps to age n×10, e.g. 3 → 30. Index 0 restores the age of a fresh
                    // ApiCallList.
                    searchParams.age = position * 10;
                } else {
                    searchParams.age = new ApiCallList().age;
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupFilters reaches the spinners and text fields.
        ButterKnife.bind(this, view);

        setupFilters();
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public interface SearchListener {
        void onSearch(ApiCallList params);
    }

    public void setDates(String dateFrom, String dateTo) {
        etDates.setRange(dateFrom, dateTo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from the container are not applied.
        return inflater.inflate(R.layout.frag_call_search, null);
    }

    /**
     * Goes through callListActivity, which only newInstance sets, or else the host activity.
     */
    @Override
    @OnClick
    public void onBack() {
        if (callListActivity != null) {
            callListActivity.onBackPressed();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick
    public void onReset() {
        // Only the text, the dates and the counselor spinner are reset; the category and age
        // spinners keep their positions and their values in searchParams.
        etSearch.setText("");
        etDates.setRange("", "");
        spinnerCounselor.setSelection(0);

        // The search runs with whatever searchParams holds at this moment, after the resets above.
        if (this.searchListener != null && isDateRangeValid()) {
            searchListener.onSearch(searchParams);
        }
    }

    @OnClick
    public void onSearch() {
        if (this.searchListener != null && isDateRangeValid()) {
            searchListener.onSearch(searchParams);
        }
    }
}
