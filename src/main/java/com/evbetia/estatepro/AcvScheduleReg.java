/*
 * Creates a new schedule entry. onCreate reads an optional date from the intent, then wires every
 * input so its edits are copied into the shared CalendarEvent params. The date and the default
 * time range written at setup go through those watchers, so params starts filled. Save checks
 * title and content and posts params to the insert endpoint. handleApiResponse passes the reply to
 * onSaveResult, which closes the screen with RESULT_OK on success.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.CalendarEvent;

public class AcvScheduleReg extends AcvBase {

    /**
     * Hour and minute only, so 14:05 becomes "14:05". Both ends of the default range use it.
     */
    private org.joda.time.format.DateTimeFormatter timeFormat = org.joda.time.format.DateTimeFormat.forPattern("HH:mm");

    @BindView(R.id.etTime) public ComponentEditTextRange etTime;
    @BindView(R.id.etDate) public ComponentEditText etDate;
    @BindView(R.id.etTitle) public ComponentEditText etTitle;
    @BindView(R.id.etContent) public EditText etContent;
    @BindView(R.id.checkTime) public CheckBox checkTime;

    @BindView(R.id.spinnerTodoCategory) public ComponentSpinner spinnerTodoCategory;
    @BindView(R.id.spinnerTodoResult) public ComponentSpinner spinnerTodoResult;

    // 서버에 전달할 데이터
    private CalendarEvent params = new CalendarEvent();

    // 스케쥴에서 선택한 일자
    private String regDate;

    // End of variables

    // 제목, 내용만 체크
    private boolean isInputValid() {
        // The title is trimmed first, so spaces alone fail; the content is checked as entered.
        return (App.isNotBlankOrZero(etTitle.getText().trim()) &&
                App.isNotBlankOrZero(etContent.getText().toString()));
    }

    // 이전 화면에서 넘어온 선택 일자를 불러온다
    private void loadRegDate() {
        // This may be null or empty when the caller sends no date. setupInputs then falls back to
        // a date built from DateTime.now().
        regDate = getIntent().getStringExtra("REG_DATE");
    }

    /**
     * Every watcher and listener is attached before the initial values are written, so the date
     * and time range set here also land in params.
     */
    private void setupInputs() {
        // Setup inputs
        spinnerTodoCategory.setSpinnerData(getResources().getStringArray(R.array.todo_category));
        spinnerTodoCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen category text replaces params.eventKind; onNothingSelected keeps the
                // last value.
                params.eventKind = spinnerTodoCategory.getItemAt(position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerTodoResult.setSpinnerData(getResources().getStringArray(R.array.todo_result));
        spinnerTodoResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                params.eventResult = spinnerTodoResult.getItemAt(position);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        etTitle.addTextWatcher(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged gives the whole current text, so params.title always matches the
                // input.
                params.title = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });
        // A plain EditText, so it uses the platform listener call.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                params.memo = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });

        // Date time : 이전 화면에서 선택한 날짜 표시
        etDate.addTextWatcher(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                params.date = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });
        // Falls back to today as yyyy-MM-dd when no REG_DATE arrived. Otherwise the caller's
        // string is shown and, through the watcher above, copied into params.date unchanged.
        etDate.setText(
                App.isEmptyOrZero(regDate) ? org.joda.time.DateTime.now()
                                                      .toString(org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd")) :
                regDate);
        // The first watcher follows the start side and the second the finish side. At 23:45 the
        // default range set below is "23:45" to "00:15", since only hour and minute are kept.
        etTime.addTextWatchers(
                new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        params.startTime = s.toString();
                    }

                    @Override public void afterTextChanged(Editable s) {
                    }
                },
                new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        params.finishTime = s.toString();
                    }

                    @Override public void afterTextChanged(Editable s) {
                    }
                });
        // Starts with a range built from DateTime.now() and its plusMinutes(30) form, both in timeFormat.
        etTime.setRange(org.joda.time.DateTime.now()
                                 .toString(timeFormat),
                        org.joda.time.DateTime.now()
                                 .plusMinutes(30)
                                 .toString(timeFormat));
    }

    // 저장 응답 처리
    private void onSaveResult(String result) {
        // On success RESULT_OK goes back to the caller and the screen closes. A failure keeps the
        // typed input, so the user can save again.
        if (checkResultValid(result)) {
            Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT)
                 .show();
            setResult(RESULT_OK);
            finish();

        } else {
            Toast.makeText(this, "저장하지 못했습니다", Toast.LENGTH_SHORT)
                 .show();
        }
    }

    // 입력한 내용을 서버로 전달한다
    private void requestSave() {
        try {
            // params.toJson builds the body from the collected fields. Unlike the update request
            // in the detail screen, no pkId is set first.
            requestApi("/schedule/appScheduleIns.php", params.toJson());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the insert reply is handled; any other path gets only the base class call above.
     */
    @Override protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/schedule/appScheduleIns.php":
                onSaveResult(result);
                break;
        }
    }

    // 시간 포함 여부가 변경된 경우
    @OnCheckedChanged public void onCheckTime(boolean checked) {
        // Checked means the entry has times, so the range shows only then.
        etTime.setVisibility(checked ? View.VISIBLE : View.GONE);
        // When unchecked, the range is reset to now and thirty minutes later.
        if (!checked) {
            etTime.setRange(org.joda.time.DateTime.now()
                                     .toString(timeFormat),
                            org.joda.time.DateTime.now()
                                     .plusMinutes(30)
                                     .toString(timeFormat));
        }

        // "N" marks a timed entry and "Y" an all-day one.
        params.allDayEvent = checked ? "N" : "Y";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_schedule_reg);
        ButterKnife.bind(this);
        // regDate must be read before setupInputs, which writes it into the date input.
        loadRegDate();
        // Called directly from onCreate; this override only forwards to the base class.
        onLoginReady();
        setupInputs();
    }

    @OnClick public void onSave() {
        // 제목, 내용이 비었을 경우에는 저장 안함
        if (isInputValid()) {
            requestSave();

        } else {
            // Shown instead of saving when the title or content fails isInputValid.
            Toast.makeText(this, "제목과 내용을 입력해 주세요", Toast.LENGTH_SHORT)
                 .show();
        }
    }

    @Override protected void onLoginReady() {
        super.onLoginReady();
    }
}
