/*
 * Lets the user pick a start date and an end date through the host's date picker and passes them
 * to DateRangeListener, or passes two empty strings to clear the range. The factory methods store
 * the host activity and any initial dates; the dated variant also copies the dates into arguments,
 * which onCreateDialog reads back. onCreateDialog fills both fields and blocks typing in them, and
 * opens the picker on tap. On the positive button it sends the field texts only when neither is
 * empty or zero per App.isEmptyOrZero, otherwise it shows a toast.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

@Deprecated
public class DlgNaverSendDate extends DialogFragment {
    public DlgNaverSendDate() {
    }
    @BindView(R.id.etStart)
    public EditText etStart;
    @BindView(R.id.etEnd)
    public EditText etEnd;

    private AcvBase activity;
    private DateRangeListener listener;

    /**
     * Empty by default, so a dialog from newInstance opens with blank fields.
     */
    private String startDate = "";
    private String endDate = "";

    public interface DateRangeListener {
        void  onDateRangeSelected(
            String start, String end);
    }

    public static DlgNaverSendDate newInstance(AcvBase activity) {
        DlgNaverSendDate dlg = new DlgNaverSendDate();
        dlg.activity = activity;
        return dlg;
    }

    public static DlgNaverSendDate newInstanceWithDates(
            AcvBase activity, String startDate, String endDate) {
        DlgNaverSendDate dlg = new DlgNaverSendDate();
        dlg.activity = activity;
        dlg.startDate = startDate;
        dlg.endDate = endDate;
        Bundle args = new Bundle();
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        dlg.setArguments(args);
        return dlg;
    }

    public void setListener(DateRangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // A dialog the system rebuilt was not made by a factory method: its host is the activity
        // it is attached to, and its dates are in its arguments.
        if (activity == null) activity = (AcvBase) getActivity();
        // Arguments take precedence over the fields; getString returns null for a missing key,
        // which setText shows as empty.
        if (getArguments() != null) {
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
        }
        AlertDialog.Builder builder =
            new AlertDialog.Builder(activity);

        View view =
            LayoutInflater.from(activity).inflate(R.layout.dlg_naver_send_date, null);
        ButterKnife.bind(this, view);

        etStart.setText(startDate);
        etEnd.setText(endDate);

        // With focus disabled the keyboard does not open, so dates are entered only through the
        // picker.
        etStart.setFocusable(false);
        etEnd.setFocusable(false);

        etStart.setOnClickListener(v -> {
            activity.showDatePicker(activity, etStart);
        });
        etEnd.setOnClickListener(v -> {
            activity.showDatePicker(activity, etEnd);
        });

        builder.setTitle("전송일");
        builder.setView(view);
        builder.setPositiveButton("검색", (dialog, which) -> {

            // The fields are read instead of startDate and endDate, so the picker results are what
            // get sent.
            String start = etStart.getText().toString();
            String end = etEnd.getText().toString();

            // Each failed check shows a toast and returns without calling the listener; the start
            // date is checked first.
            if (App.isEmptyOrZero(start)) {
                Toast.makeText(activity, "시작일을 지정해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }

            if (App.isEmptyOrZero(end)) {
                Toast.makeText(activity, "종료일을 지정해 주세요", Toast.LENGTH_SHORT).show();
                return;
            }

            if (listener != null) {
                listener.onDateRangeSelected(start, end);
            }
        });
        // Clears the stored dates and sends two empty strings as the signal to reset the range.
        builder.setNeutralButton("초기화", (dialog, which) -> {

            startDate = "";
            endDate = "";

            if (listener != null) {
                listener.onDateRangeSelected(startDate, endDate);
            }

        });
        return builder.create();
    }
}
