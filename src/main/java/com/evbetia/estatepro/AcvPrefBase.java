/*
 * Preference screen for address display order, default article type filters, posting period, push
 * mode, quiet hours, screen wake and push sound. onCreate fills the widgets from AppPreferences
 * and then asks the server for the basic options. applyBasicOption stores that reply and clears
 * the initializing flag; after that, spinner changes and address radio clicks send the whole
 * option set through saveBasicOption. Every server reply comes back through handleApiResponse and
 * is routed by its request path, and a successful save triggers a fresh fetch of the basic and
 * article options. Push and sound choices are written to AppPreferences locally, and push on/off
 * is also reported to the server.
 */
package com.evbetia.estatepro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.ArticleTypeData;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.CodeTable;
import com.evbetia.estatepro.data.RegisterInfo;
import com.evbetia.estatepro.dialog.DlgSelector;
import com.evbetia.estatepro.util.ViewUtils;
import com.evbetia.estatepro.widget.ListItemPreference;

import java.util.ArrayList;

import org.json.JSONObject;

public class AcvPrefBase extends AcvBase
{
    @BindView(R.id.radio11) public RadioButton radio11;             // 주소보기
    @BindView(R.id.radio12) public RadioButton radio12;             // 주소보기
    @BindView(R.id.spinnerPrior) public ComponentSpinner spinnerPrior;                    // 매물타입 선택
    @BindView(R.id.spinnerPriorPublicList) public ComponentSpinner spinnerPriorPublicList;
    @BindView(R.id.radio21) public RadioButton radio21;             // 푸시 설정
    @BindView(R.id.radio22) public RadioButton radio22;             // 푸시 설정
    @BindView(R.id.radio23) public RadioButton radio23;             // 푸시 설정
    @BindView(R.id.btnPushTimeSetting) public ListItemPreference btnPushTimeSetting;  // 푸시 차단 시간
    @BindView(R.id.spinnerPublicLimit) public ComponentSpinner spinnerPublicLimit;
    @BindView(R.id.radio51) public RadioButton radio51;
    @BindView(R.id.radio52) public RadioButton radio52;
    @BindView(R.id.checkWakeLock) public CheckBox checkWakeLock;

    @BindView(R.id.loPushSound) public LinearLayout loPushSound;
    @BindView(R.id.loPushSetting) public LinearLayout loPushSetting;

    /**
     * True until the first valid basic-option reply arrives. The spinner listeners check it, so
     * selections made while the screen is being filled, which can also fire onItemSelected, do not
     * post a save.
     */
    private boolean initializing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acv_pref_base);
        ButterKnife.bind(this);

        setupViews();

        // 기본적인 정보 가져옴
        requestBasicOption();
    }

    private void setupViews()
    {
        // A stored order of 0 checks radio11 and 1 checks radio12; any other value leaves both
        // unchecked.
        switch (AppPreferences.getAddrOrder(this))
        {
            case 0: radio11.setChecked(true); break;
            case 1: radio12.setChecked(true); break;
        }

        // 전체 선택 추가하고 itemTypes 추가
        ArrayList<String> list = new ArrayList<>();
        list.add("전체선택");
        list.addAll(CodeTable.articleTypeNames());
        spinnerPrior.setSpinnerData(list);
        spinnerPrior.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                if (initializing == false)
                    saveBasicOption();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // This runs after the listener is set, but initializing is still true, so the resulting
        // selection does not save.
        ViewUtils.selectSpinnerByValue(spinnerPrior, AppPreferences.getDefaultEstate(this));

        // Built in the same order as CodeTable.optionItems, so a spinner position can be used
        // directly as an index into that list when saving.
        ArrayList<String> optionArticleTypes = new ArrayList<>();
        for (ArticleTypeData.ArticleOption item : CodeTable.optionItems)
            optionArticleTypes.add(item.optionString);
        spinnerPriorPublicList.setSpinnerData(optionArticleTypes);

        spinnerPriorPublicList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                if (initializing == false)
                    saveBasicOption();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });


        btnPushTimeSetting.setText( AppPreferences.getNotiCutText(this) );

        ViewUtils.selectSpinnerIndex(spinnerPriorPublicList,
                CodeTable.indexOfOption(AppPreferences.getDefaultEstateList(this)));

        // 푸시문자
        if (AppPreferences.getNoti(this) == 1)
        {
            if (AppPreferences.getNotiAlim(this) == 1 && AppPreferences.getNotiEcho(this) == 1)
                radio21.setChecked(true);
        }
        else
            if (AppPreferences.getNoti(this) == 2)
                radio22.setChecked(true);
        else
            radio23.setChecked(true);

        // 게시 기간: 1,3,6,9,12
        spinnerPublicLimit.setSpinnerData(new String[] {"1", "3", "6", "9", "12"});
        // The entry text itself, such as "6", is what saveBasicOption later sends as ItemViewDay.
        spinnerPublicLimit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                if (initializing == false)
                    saveBasicOption();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // 화면이 켜지는 것
        checkWakeLock.setOnClickListener( (v) -> {
                // Written straight to AppPreferences on each click; it is not part of the option
                // set sent to the server.
                AppPreferences.setNotiWake(this, checkWakeLock.isChecked());
        });
        checkWakeLock.setChecked( AppPreferences.getNotiWake(this) );


        ViewUtils.selectSpinnerByValue(spinnerPublicLimit, App.itemViewDay);
        if (AppPreferences.getNotiSound(this))
            radio51.setChecked(true);
        else
            radio52.setChecked(true);

        // 8부터는 푸시 사운드 설정을 시스템에서 해줌
        loPushSound.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
        // The sound radios and the system settings button are mutually exclusive: below API 26 (O)
        // only the sound layout shows, from O on only the settings layout.
        loPushSetting.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
    }

    /**
     * Parses the article option reply and replaces CodeTable.articleTypes and
     * CodeTable.optionItems, which setupViews and saveBasicOption read.
     */
    private void applyGroupList(String response)
    {
        ArticleTypeData typeData = new ArticleTypeData();
        typeData.parseJsonObject(response);
        CodeTable.articleTypes = typeData.getArticleTypeB();
        CodeTable.optionItems = typeData.getArticleTypes();
    }

    /**
     * Stores the server's address order and both default type strings. An invalid reply returns
     * early and leaves initializing true, so spinner changes keep being ignored until a valid
     * reply arrives.
     */
    private void applyBasicOption(String response)
    {
        if (checkResultValid(response) == false)
            return;

        RegisterInfo info = new RegisterInfo();
        info.parseJsonObject(response);
        AppPreferences.setAddrOrder(this, info.addrView);
        AppPreferences.setDefaultEstate(this, info.registerString);
        AppPreferences.setDefaultEstateList(this, info.registerMainString);

        initializing = false;
    }

    /**
     * Runs after a save. When handleResultCode accepts the reply, both the basic and the article
     * options are requested again, so local preferences and code tables follow the server.
     */
    private void handleOptionsResponse(String response)
    {
        if (handleResultCode(response, true, true))
        {
            requestBasicOption();
            requestArticleOption();
        }
    }

    /**
     * Only validates the token reply; nothing is stored from it.
     */
    private void applyTokenInfo(String response)
    {
        if (checkResultValid(response) == false)
            return;
    }

    /**
     * 기본적인 정보를 얻어 옴
     */
    private void requestBasicOption()
    {
        // Each request identifies the caller by main ID, clerk ID and device ID. A JSON error is
        // swallowed, and then no request is sent.
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            requestApi("/Public/appGetBasicOption.php", params);
        } catch (Exception ignored) {}
    }

    /**
     * Sends the full option set every time, whichever widget changed.
     */
    private void saveBasicOption()
    {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            // radio11 maps to 0 and anything else to 1, matching the read in setupViews.
            params.put("AddrView", (radio11.isChecked()) ? 0 : 1);
            // Example: position 0 (select-all) sends an empty string, while position 3 sends the
            // item text at position 3, which is the third article type name.
            params.put("RegisterString",
                (spinnerPrior.getSelection() == 0) ? "" : spinnerPrior.getItemAt(spinnerPrior.getSelection()));

            // Example: position 2 sends optionItems.get(2).articleTypeB, not the displayed
            // optionString. An index out of range throws, the exception is swallowed here, and no
            // save is posted.
            int i = spinnerPriorPublicList.getSelection();
            params.put("RegisterMainString", CodeTable.optionItems.get(i).articleTypeB);

            params.put("ItemViewDay", spinnerPublicLimit.getItemAt(spinnerPublicLimit.getSelection()));
            requestApi("/Public/appBasicOptionins.php", params);
        } catch (Exception ignored) {}
    }

    @Override
    protected void requestArticleOption()
    {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            requestApi("/Public/appArticleOption.php", params);
        } catch (Exception ignored) {}
    }

    @Override
    protected void handleApiResponse(String response, String tag)
    {
        // The base class sees every reply first. The tag is the request path given to requestApi,
        // so each case must match the path string used when sending.
        super.handleApiResponse(response, tag);
        switch (tag)
        {
            case "/Public/appBasicOptionins.php"  : handleOptionsResponse(response); break;
            case "/Public/appGetBasicOption.php"  : applyBasicOption(response); break;
            case "/Public/appArticleOption.php"   : applyGroupList(response); break;
            case "/Push/appTokeninfo.php"         : applyTokenInfo(response); break;
        }
    }

    @Override
    protected void registerPushTokenAgreement(int onOffFlag)
    {
        try {
            JSONObject params = new JSONObject();
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());

            // A flag of 2 is sent as agreement 1; 0 and 1 pass through unchanged.
            if (onOffFlag == 2)
                params.put("Agreement", 1);
            else
                params.put("Agreement", onOffFlag);

            params.put("Token", AppPreferences.getPushToken(this));
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            requestApi("/Push/appTokeninfo.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's page in the system notification settings, using the action and extra names
     * given as strings.
     */
    @OnClick(R.id.btnPushSetting)
    public void btnPushSetting()
    {
        final String ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
        final String EXTRA_APP_PACKAGE = "android.provider.extra.APP_PACKAGE";

        Intent intent = new Intent();
        intent.setAction(ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    @OnClick(R.id.btnPushTimeSetting)
    public void btnPushTimeSetting()
    {
        // The chosen label is shown and stored as is; the index decides the stored start and end
        // times.
        final DlgSelector selector = DlgSelector.newInstance(this, "푸시 차단 시간", R.array.noti_cut_options);
        selector.setListener((value, index) -> {
            selector.dismiss();
            btnPushTimeSetting.setText(value);

            AppPreferences.setNotiCutText(this, value);
            // Index 0 clears the window with empty strings, and index 1 runs from 22:00 to 07:00,
            // across midnight. Indices past 3 store only the label, so the string array and this
            // switch must keep the same order.
            switch (index)
            {
                case 0: AppPreferences.setNotiCutStart(this, "");
                        AppPreferences.setNotiCutEnd(this, "");
                        break;
                case 1: AppPreferences.setNotiCutStart(this, "22:00");
                        AppPreferences.setNotiCutEnd(this, "07:00");
                        break;
                case 2: AppPreferences.setNotiCutStart(this, "00:00");
                        AppPreferences.setNotiCutEnd(this, "07:00");
                        break;
                case 3: AppPreferences.setNotiCutStart(this, "06:00");
                        AppPreferences.setNotiCutEnd(this, "12:00");
                        break;
            }
        });
        selector.show(getSupportFragmentManager(), "");
    }

    /**
     * Each choice reports the agreement to the server first and then updates the local flags.
     * radio22 sets noti and echo to 2 but leaves alim as it was.
     */
    @OnClick({R.id.radio21, R.id.radio22, R.id.radio23})
    public void onSetPush(View v)
    {
        switch (v.getId())
        {
            case R.id.radio21:
                registerPushTokenAgreement(1);
                AppPreferences.setNoti(this, 1);
                AppPreferences.setNotiAlim(this, 1);
                AppPreferences.setNotiEcho(this, 1);
                break;
            case R.id.radio22:
                registerPushTokenAgreement(1);
                AppPreferences.setNoti(this, 2);
                AppPreferences.setNotiEcho(this, 2);
                break;
            case R.id.radio23:
                registerPushTokenAgreement(0);
                AppPreferences.setNoti(this, 0);
                AppPreferences.setNotiAlim(this, 0);
                AppPreferences.setNotiEcho(this, 0);
                break;
        }
    }

    /**
     * The address radios save at once, without the initializing check the spinners use.
     */
    @OnClick({R.id.radio11, R.id.radio12})
    public void onRadioAddr(View v)
    {
        saveBasicOption();
    }

    /**
     * Sound on shows a long toast with a hint to check the notification volume; sound off shows a
     * short one.
     */
    @OnClick({R.id.radio51, R.id.radio52})
    public void onPushSound(View v)
    {
        String msg = "";
        int dur = Toast.LENGTH_SHORT;
        switch (v.getId())
        {
            case R.id.radio51:
                AppPreferences.setNotiSound(this, true);
                dur = Toast.LENGTH_LONG;
                msg = "푸시 수신시 효과음이 나옵니다. 들리지 않으면 기기의 알림음 볼륨을 확인해 주세요";
                break;

            case R.id.radio52:
                AppPreferences.setNotiSound(this, false);
                dur = Toast.LENGTH_SHORT;
                msg = "푸시 수신시 효과음이 나오지 않습니다.";
                break;

            default:
                return;
        }

        Toast.makeText(this, msg, dur).show();
    }
}
