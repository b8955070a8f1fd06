/*
 * Collects a completion request (a status code, a date and two price strings) and hands them to
 * ConfirmListener when the positive button is pressed. newInstance keeps the host activity for its
 * date picker, and setPrices seeds both prices before the dialog is built. onCreateDialog binds
 * the views, fills in today's date and any positive prices, then keeps the status, date and price
 * fields in step with the widgets through spinner, radio and text listeners. The positive button
 * sends whatever those fields hold at that moment.
 */
package com.evbetia.estatepro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Optional;

import com.evbetia.estatepro.AcvBase;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.widget.EasySpinner;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DlgNaverConfirmComplete extends DialogFragment {
    public DlgNaverConfirmComplete() {
    }

    @BindView(R.id.check11)
    public RadioButton check11;
    @BindView(R.id.spinnerStatus)
    public EasySpinner spinnerStatus;
    @BindView(R.id.etDate)
    public EditText etDate;
    @BindView(R.id.etPrice1)
    public EditText etPrice1;
    @BindView(R.id.etPrice2)
    public EditText etPrice2;
    @BindView(R.id.loDetail)
    public LinearLayout loDetail;

    /**
     * The host is used only to open the date picker, and it is set only by newInstance.
     */
    private AcvBase activity;
    private ConfirmListener listener;

    /**
     * Status code sent as complete_type: 1 or 2, set by both the radio buttons and the spinner.
     */
    private int status = 1;
    private String date;
    /**
     * Prices given by setPrices; only values above zero are written into the fields.
     */
    private int price1Value = 0;
    private int price2Value = 0;
    /**
     * Text sent to the listener. It is set by setPrices, then replaced on each edit by the field
     * text without commas. It stays null if neither has happened.
     */
    private String price1Text;
    private String price2Text;

    public interface ConfirmListener {
        void onConfirm(
            int complete_type,
            String complete_date,
            String price1,
            String price2);
    }

    public static DlgNaverConfirmComplete newInstance(AcvBase activity) {
        DlgNaverConfirmComplete dlg = new DlgNaverConfirmComplete();
        dlg.activity = activity;
        return dlg;
    }

    /**
     * Call this before the dialog is built. The int values fill the fields, and the text values
     * are what the listener receives if the fields are never edited; for example, setPrices(5000,
     * 0) gives the texts "5000" and "0" but leaves the second field empty.
     */
    public void setPrices(int price1, int price2) {
        price1Value = price1;
        price2Value = price2;

        price1Text = Integer.toString(price1);
        price2Text = Integer.toString(price2Value);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @OnCheckedChanged
    @Optional
    public void onCheckChange(
            RadioButton view,
            boolean isChecked) {

        switch (view.getId()) {
        case R.id.check11: {
            if (! isChecked) return;
            status       = 1;
            loDetail.setVisibility(View.GONE);
            break;
        }
        case R.id.check12: {
            if (! isChecked) return;
            status = 1;
            loDetail.setVisibility(View.VISIBLE);
            break;
        }
        case R.id.check13: {
            if (! isChecked) return;
            status = 2;
            loDetail.setVisibility(View.GONE);
            break;
        }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder =
            new AlertDialog.Builder(getContext());

        View view =
            LayoutInflater.from(getContext()).inflate(
                R.layout.dlg_naver_comfirm_complete, null);
        builder.setView(view);
        builder.setTitle("거래 완료 요청");
        ButterKnife.bind(this, view);

        // Both the field and date get today in yyyy-MM-dd form. The field is filled before its
        // text watcher is added, so date has to be set directly here.
        etDate.setText(DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
        date = DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
        // A zero or negative price leaves its field empty, although the text value from setPrices
        // is still what gets sent if the field is untouched.
        if (price1Value > 0) {    etPrice1.setText(Integer.toString(price1Value));
        }
        if (price2Value > 0) {    etPrice2.setText(Integer.toString(price2Value));
        }

        // Spinner position 0 sets status 1 and shows the details; position 1 sets status 2 and
        // hides them; any other position leaves both unchanged.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                case 0: {
                    status = 1;
                    loDetail.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    status = 2;
                    loDetail.setVisibility(View.GONE);
                    break;
                }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Tapping the date field opens the host's picker aimed at etDate; the text watcher below
        // then copies the new date.
        etDate.setOnClickListener(v -> {
            activity.showDatePicker(activity, etDate);
        });
        etDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text is stored on each change, so both typed edits and picker results
                // reach date.
                date = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Commas are stripped, so an entry like "12,000" is sent as "12000"; no other
                // cleanup or number check is done.
                price1Text = s.toString().replaceAll(",","");
            }
            @Override
            public void afterTextChanged(Editable s) {            }
        });
        etPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                price2Text = s.toString().replaceAll(",","");
            }
            @Override
            public void afterTextChanged(Editable s) {            }
        });

        builder.setCancelable(false);
        // Sends the current fields without checking them, and the dialog closes after the click as
        // AlertDialog buttons do.
        builder.setPositiveButton("확인",
            (dialog, which) -> {
                if (listener != null) {
                    listener.onConfirm(
                        status,
                        date,
                        price1Text,
                        price2Text);
                }
        });
        // A null listener here means the button just closes the dialog without notifying anyone.
        builder.setNegativeButton("닫기", null);
        return builder.create();
    }
}
