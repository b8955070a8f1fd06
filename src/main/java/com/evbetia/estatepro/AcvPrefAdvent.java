/*
 * Edits the user's advance-notice settings, made up of a popup-alarm checkbox, an SMS checkbox and
 * five spinners of option strings. onCreate binds the views, calls onLoginReady, and installs
 * listeners that copy each change into the shared settings object. It then asks the server for the
 * stored values, which bindSettings pushes back into the widgets. Saving posts the whole settings
 * object and closes the screen only on success.
 */
package com.evbetia.estatepro;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.data.ReceiveSettings;
import com.evbetia.estatepro.util.ViewUtils;

public class AcvPrefAdvent extends AcvBase {
    @BindView(R.id.spinnerMidRemain)
    public ComponentSpinner spinnerMidRemain;
    @BindView(R.id.spinnerExpireDate)
    public ComponentSpinner spinnerExpireDate;
    @BindView(R.id.spinnerInterval)
    public ComponentSpinner spinnerInterval;
    @BindView(R.id.spinnerSmsMidRemain)
    public ComponentSpinner spinnerSmsMidRemain;
    @BindView(R.id.spinnerSmsLeaseEnd)
    public ComponentSpinner spinnerSmsLeaseEnd;

    @BindView(R.id.checkAlarm)
    public CheckBox checkAlarm;
    @BindView(R.id.checkSMS)
    public CheckBox checkSMS;

    /**
     * Holds the source for both request bodies: toJsonBasic for loading and toJsonFull for saving.
     * The listeners and bindSettings both write into it.
     */
    private ReceiveSettings settings = new ReceiveSettings();

    @OnClick(R.id.btnSave)
    public void onSave() {
        requestSave();
    }

    private void setupListeners() {
        checkAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Flags are stored as "Y"/"N" strings, the form that bindSettings reads back.
                settings.popupReceiveYn = isChecked ? "Y" : "N";
            }
        });
        checkSMS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.smsSendYn = isChecked ? "Y" : "N";
            }
        });

        // The first two spinners share one option table, and the two SMS spinners share another.
        spinnerMidRemain.setSpinnerData(CodeTable.optionStrings("PaymnetPayReceiveDate"));
        spinnerMidRemain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the option text rather than the position, because bindSettings selects
                // spinner entries by value.
                settings.paymentPayText = spinnerMidRemain.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerExpireDate.setSpinnerData(CodeTable.optionStrings("PaymnetPayReceiveDate"));
        spinnerExpireDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.articleEndDateText = spinnerExpireDate.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerInterval.setSpinnerData(CodeTable.optionStrings("PaymnetPayReceiveTime"));
        spinnerInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.paymentTimeText = spinnerInterval.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerSmsLeaseEnd.setSpinnerData(CodeTable.optionStrings("SmsSendLeaseDate"));
        spinnerSmsLeaseEnd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.smsJankumText = spinnerSmsLeaseEnd.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerSmsMidRemain.setSpinnerData(CodeTable.optionStrings("SmsSendLeaseDate"));
        spinnerSmsMidRemain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.smsLeaseText = spinnerSmsMidRemain.getItemAt(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void bindSettings(String response) {
        if (checkResultValid(response)) {
            settings.parseJsonObject(response);
            // Any stored value other than "Y" leaves the box unchecked.
            checkAlarm.setChecked(settings.popupReceiveYn.equals("Y"));
            checkSMS.setChecked(settings.smsSendYn.equals("Y"));

            // Each spinner is matched by the stored text, so its option list must already be set,
            // which setupListeners does before the request.
            ViewUtils.selectSpinnerByValue(spinnerMidRemain, settings.paymentPayText);
            ViewUtils.selectSpinnerByValue(spinnerExpireDate, settings.articleEndDateText);
            ViewUtils.selectSpinnerByValue(spinnerInterval, settings.paymentTimeText);
            ViewUtils.selectSpinnerByValue(spinnerSmsLeaseEnd, settings.smsJankumText);
            ViewUtils.selectSpinnerByValue(spinnerSmsMidRemain, settings.smsLeaseText);
        }
    }

    private void onSaveResult(String response) {
        if (checkResultValid(response)) {
            Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT).show();
            // The screen closes only on success. A failure keeps the edits on screen so the user
            // can retry.
            finish();
        } else {
            Toast.makeText(this, "저장하지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestSettings() {
        try {
            requestApi("/Public/appGetBeforehandInfo.php", settings.toJsonBasic());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void requestSave() {
        try {
            requestApi("/Public/appBeforehandUpd.php", settings.toJsonFull());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void handleApiResponse(String response, String url) {
        super.handleApiResponse(response, url);
        // Dispatches on the path given when the request was made.
        switch (url) {
            case "/Public/appGetBeforehandInfo.php" : bindSettings(response); break;
            case "/Public/appBeforehandUpd.php" : onSaveResult(response); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_advent);
        ButterKnife.bind(this);

        // Called before the listeners and the first request are set up.
        onLoginReady();

        setupListeners();

        // Comes after setupListeners so the spinners already hold their options when the reply is
        // bound.
        requestSettings();
    }
}
