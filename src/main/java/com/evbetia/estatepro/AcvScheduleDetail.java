package com.evbetia.estatepro;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentEditTextRange;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ApiScheduleList;
import com.evbetia.estatepro.data.CalendarEvent;

import org.json.JSONObject;

public class AcvScheduleDetail extends AcvBase {

    /**
     * Formats a time as two-digit hour and minute, so 9:05 becomes "09:05". Both ends of the reset
     * time range use it.
     */
    private org.joda.time.format.DateTimeFormatter timeFormat = org.joda.time.format.DateTimeFormat.forPattern("HH:mm");

    @BindView(R.id.etTime) public ComponentEditTextRange etTime;
    @BindView(R.id.etDate) public ComponentEditText etDate;
    @BindView(R.id.etTitle) public ComponentEditText etTitle;
    @BindView(R.id.etContent) public EditText etContent;
    @BindView(R.id.checkTime) public CheckBox checkTime;
    @BindView(R.id.btnDel) public Button btnDel;

    @BindView(R.id.spinnerTodoCategory) public ComponentSpinner spinnerTodoCategory;
    @BindView(R.id.spinnerTodoResult) public ComponentSpinner spinnerTodoResult;

    @BindView(R.id.loTodo) public LinearLayout loTodo; // dataType 3 일정에서는 숨김

    // 서버에 전달할 데이터
    private CalendarEvent params = new CalendarEvent();

    /**
     * Entry handed over under the "ITEM" extra. Its type is sent as PK_ID, and its dataType
     * decides which inputs show and which reply fields are read. It is set in onCreate before
     * anything else reads it.
     */
    private ApiScheduleList.ScheduleItem selectedItem;

    // End of variables

    // 제목, 내용만 체크
    private boolean isInputValid() {
        // The title goes through trim() first, so spaces alone fail, while the content text is
        // checked as it stands. Both must pass for a save to go out.
        return (App.isNotBlankOrZero(etTitle.getText().trim()) &&
                App.isNotBlankOrZero(etContent.getText().toString()));
    }

    private void loadItemFromIntent() {
        // An intent without "ITEM" gives null here, and the next line then throws, so callers must
        // always supply it.
        selectedItem = (ApiScheduleList.ScheduleItem) getIntent().getSerializableExtra("ITEM");
        // Copied into params so the update request carries the same dataType as the loaded entry.
        params.dataType = selectedItem.dataType;
    }

    private void setupViews() {
        if (selectedItem.dataType == 3) {
            checkTime.setVisibility(View.GONE);
            loTodo.setVisibility(View.GONE);
            etTime.setVisibility(View.GONE);
        }

        // Each spinner listener copies the chosen text into params; onNothingSelected keeps the
        // last value.
        spinnerTodoCategory.setSpinnerData(getResources().getStringArray(R.array.todo_category));
        spinnerTodoCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

        // Setup inputs
        etTitle.addTextWatcher(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged gives the whole current text, so params.title is replaced on each
                // change rather than appended to.
                params.title = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });
        // A plain EditText, so it uses the platform listener call instead of the component's
        // addTextWatcher.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                params.memo = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });

        // Date time : 오늘 날짜 표시
        etDate.setText(org.joda.time.DateTime.now()
                                .toString(org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd")));

        // Attached after today's date is written above, so that first text does not reach
        // params.date. params.date is filled only by later changes, such as the date loaded in
        // onSelectResult.
        etDate.addTextWatcher(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                params.date = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
            }
        });

        // The first watcher follows the start side of the range and feeds params.startTime; the
        // second follows the finish side and feeds params.finishTime.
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
    }

    // 삭제 응답 처리
    private void onDeleteResult(String result) {
        // On success RESULT_OK is handed back to the caller before the screen closes. On failure
        // the screen stays open, so the user can try again.
        if (checkResultValid(result)) {
            Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT)
                 .show();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "삭제하지 못했습니다", Toast.LENGTH_SHORT)
                 .show();
        }
    }

    // 데이터 로드 결과를 처리한다
    private void onSelectResult(String result) {
        // An invalid reply leaves every input as it was.
        if (!checkResultValid(result)) {
            return;
        }

        // Any JSON or parsing failure is caught below, so fields set before the failing step keep
        // their new values and later ones keep the old.
        try {
            JSONObject obj = new JSONObject(result);
            // dataType 3 replies carry WriteDate instead of start and finish times, so only title,
            // memo and date are read.
            if (selectedItem.dataType == 3) {
                // dataType 3 일정: 작성일만 사용
                etTitle.setText(obj.getString("Title"));
                etContent.setText(obj.getString("Memo"));
                etDate.setText(obj.getString("WriteDate"));

            } else {
                // 일반 일정, 시간 포함
                etTitle.setText(obj.getString("Title"));
                etContent.setText(obj.getString("Memo"));

                String start = obj.getString("StartDateTime");
                String finish = obj.getString("FinishDateTime");
                // StartDateTime and FinishDateTime join date and time with an underscore, so
                // "D_09:00" gives date "D" and time "09:00". The date comes from the start value
                // only. A value without an underscore throws at the index and is caught below.
                etDate.setText(start.split("_")[0]);
                etTime.setRange(start.split("_")[1],
                                finish.split("_")[1]);
                // AllDayEvent "N" means the entry has times, so the box is checked. The
                // checked-change binding then calls onCheckTime, which shows the range and sets
                // params.allDayEvent. That listener fires only when the checked state actually
                // changes.
                checkTime.setChecked(obj.getString("AllDayEvent")
                                        .equals("N"));

                spinnerTodoCategory.setSelection(obj.getString("EventKind"));
                spinnerTodoResult.setSelection(obj.getString("EventResult"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 저장 응답 처리
    private void onSaveResult(String result) {
        // Same pattern as the delete reply: RESULT_OK and close on success, or a toast and stay
        // open otherwise.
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

    // 서버에 삭제를 요청한다
    private void requestDelete() {
        try {
            JSONObject obj = new JSONObject();
            // Uses the same six keys as requestSelect. PK_ID comes from selectedItem.type and
            // DataType from selectedItem.dataType.
            obj.put("MainID", getMainId());
            obj.put("ClerkID", getClerkId());
            obj.put("PK_ID", selectedItem.type);
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            obj.put("DataType", selectedItem.dataType);

            // The reply arrives in handleApiResponse under this same path, which hands it to
            // onDeleteResult.
            requestApi("/schedule/appScheduleDel.php", obj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 데이터를 서버로 부터 받아온다
    private void requestSelect() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("MainID", getMainId());
            obj.put("ClerkID", getClerkId());
            // PK_ID and DataType pick the entry to load; the reply is routed to onSelectResult.
            obj.put("PK_ID", selectedItem.type);
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);
            obj.put("DataType", selectedItem.dataType);

            requestApi("/schedule/appScheduleSelect.php", obj);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 변경된 내용을 서버로 전달한다
    private void requestSave() {
        try {
            // params already holds what the watchers and listeners collected; only the key is
            // added here before toJson builds the body.
            params.pkId = selectedItem.type;
            requestApi("/schedule/appScheduleUpd.php", params.toJson());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each reply by the path it was requested with. Any path not listed gets only the base
     * class handling above.
     */
    @Override protected void handleApiResponse(String result, String path) {
        super.handleApiResponse(result, path);
        switch (path) {
            case "/schedule/appScheduleSelect.php":
                onSelectResult(result);
                break;
            case "/schedule/appScheduleUpd.php":
                onSaveResult(result);
                break;
            case "/schedule/appScheduleDel.php":
                onDeleteResult(result);
                break;
        }
    }

    // 시간 포함 여부가 변경된 경우
    @OnCheckedChanged public void onCheckTime(boolean checked) {
        // Checked means the entry has a time range, so the range input shows only then.
        etTime.setVisibility(checked ? View.VISIBLE : View.GONE);
        // At 23:45 the reset range is "23:45" to "00:15", since only hour and minute are kept.
        if (!checked) {
            // When hidden, the range is replaced by two timeFormat strings from DateTime.now(); the
            // second one goes through S(30) first.
            etTime.setRange(org.joda.time.DateTime.now()
                                     .toString(timeFormat),
                            org.joda.time.DateTime.now()
                                     .plusMinutes(30)
                                     .toString(timeFormat));
        }

        // "N" marks a timed entry and "Y" an all-day one, the same letters onSelectResult reads
        // from AllDayEvent.
        params.allDayEvent = checked ? "N" : "Y";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the registration screen; onLoginReady shows the delete button in
        // it.
        setContentView(R.layout.acv_schedule_reg);
        ButterKnife.bind(this);
        // Order matters: selectedItem must be loaded before setupViews reads its dataType.
        // requestSelect runs last, so the watchers are already attached when its reply fills the
        // inputs.
        loadItemFromIntent();
        onLoginReady();
        setupViews();
        requestSelect();
    }

    @OnClick public void onDel() {
        // dataType 3 entries get the longer warning; every other dataType gets the short message.
        String content = selectedItem.dataType == 3 ? "본 일정은 아이링에서 등록한 일정입니다. 삭제하시면 아이링에서도 삭제됩니다. 삭제하시겠습니까?" :
                         "현재 일정을 삭제합니다.";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("매물 삭제");
        builder.setMessage(content);
        // The null listeners keep the default buttons, and the positive one is replaced in onShow
        // below.
        builder.setPositiveButton("삭제", null);
        builder.setNegativeButton("취소", null);

        final AlertDialog dialog = builder.create();
        // Replacing the positive button's listener once the dialog is shown stops the automatic
        // dismiss on click. The dialog then closes only after requestDelete has been called.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface o) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                      .setOnClickListener(
                              new View.OnClickListener() {
                                  @Override public void onClick(View view) {
                                      requestDelete();
                                      dialog.dismiss();
                                  }
                              });
            }
        });
        dialog.show();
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
        // Called directly from onCreate; it makes the delete button visible in the layout this
        // screen shares with registration.
        btnDel.setVisibility(View.VISIBLE);

    }
}
