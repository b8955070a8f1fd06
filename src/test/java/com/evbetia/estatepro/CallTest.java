/*
 * Robolectric tests that drive the app's call log, call detail, after-call SMS and forwarding
 * screens against a stub backend, one fresh stub per test. Each test seeds rows into the stub's
 * tables under the agency's PK_ID, opens screens by clicking through from the home screen, and
 * asserts on adapter counts, the texts on screen, the preferences, the local SMS database, or the
 * very JSONObject that an insert returned, which the asserts expect a save to have changed. Phone
 * calls are played through the TelephonyManager shadow and a PHONE_STATE broadcast. Screens the
 * app only starts (after-call SMS, photo pickers, crop) are built by hand from the next started
 * intent and fed results back through shadowOf(...).receiveResult.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.SmsDbHelper;
import com.evbetia.estatepro.dialog.SendRingGuideDialog;
import com.evbetia.estatepro.push.OnPushListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.BackendServer;

/** The call log, a call's annotation and history, the after-call SMS, the call forwarding. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * The stub backend for the current test: started in setUp and stopped in tearDown, so no rows
     * carry over between tests.
     */
    private BackendServer server;
    /**
     * PK_ID of the signed-in agency; every row a test seeds carries it as MainID, otherwise the
     * app's queries for this agency would not return it.
     */
    private long mainId;

    @Before
    public void setUp() throws Exception {
        // The stub must run before Session.agency, which reads the agency's PK_ID from it.
        server = BackendServer.start();
        Host.device();
        mainId = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() throws Exception {
        Host.later(3000);   // the after-call screen's 3 s pause runs out, as on the device, before the next test
        server.stop();
        PhotoPushTest.freshFileProvider();   // the next test is a new app process, with its own folders
    }

    /** A client group of the agency (the call screens list them). */
    private long group(String name) throws Exception {
        // Inserts a group with GroupType 0 and returns its PK_ID; calls and the detail screen
        // refer to a group by this id as a string in GroupCode.
        return server.table("client_groups").insert(new JSONObject().put("MainID", mainId).put("GroupName", name)
                .put("GroupType", 0)).getLong("PK_ID");
    }

    /** A call as the phone system records it for the agency. */
    private JSONObject call(String type, String name, String phone, String memo, String regDate) throws Exception {
        // Every other column starts empty or zero, so a test sees exactly what a save writes. The
        // returned object is the stored row: a later put on it (GroupCode in callLogFiltersByType)
        // is what the app reads, and the save asserts read it back.
        return server.table("calls").insert(new JSONObject().put("MainID", mainId).put("ClerkID", "").put("Type", type)
                .put("AgencyName", name).put("Name", "").put("Address", "").put("Phone", phone).put("RecvPhone", "0212345678")
                .put("Memo", memo).put("CallCheck", 0).put("GroupCode", "").put("Age", "").put("RegDate", regDate));
    }

    /**
     * RecyclerView binds view holders only during a layout pass, which Robolectric does not run by
     * itself; without this, findViewHolderForAdapterPosition gives null and Host.texts misses the
     * rows. At 1000 by 3000 pixels, several rows fit. Call it again after the data changes, as
     * after a tab switch.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }

    private Activity callList() {
        // Clicks the inner body view of the home screen's call tile, not the tile itself, and
        // returns the screen Host.follow gives back for that click.
        Activity home = Session.home(server);
        home.findViewById(R.id.btnCall).findViewById(R.id.body).performClick();
        return Host.follow(home, server);
    }

    /**
     * The call log lists the agency's calls and its group filter each client group once; the type, period and client
     * group chosen narrow it, and the search (by name) opens a list that the type narrows too.
     */
    @Test
    public void callLogFiltersByType() throws Exception {
        // Two groups and three calls: only 이수민's call is in the first group; 박지훈 and 최지난 are both
        // 부재중, and only 최지난's is old.
        long friends = group("지인");
        group("단골");
        call("수신", "이수민", "01022223333", "전세 문의", now()).put("GroupCode", String.valueOf(friends));
        call("부재중", "박지훈", "01044445555", "", now());
        // RegDate is ten days back (10 × 24 × 3600 × 1000 = 864,000,000 ms), so the type filter
        // keeps this call and the one-week period drops it.
        call("부재중", "최지난", "01055556666", "", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)));
        Activity list = callList();
        Spinner groups = list.findViewById(R.id.spinnerGroup);
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) rows.add(String.valueOf(groups.getItemAtPosition(i)));
        // The placeholder comes first, then each group once, in insertion order; no call carries
        // the second group, yet it is still listed.
        assertEquals(java.util.Arrays.asList("그룹 선택", "지인", "단골"), rows);
        RecyclerView rv = list.findViewById(R.id.list);
        assertEquals(3, rv.getAdapter().getItemCount());

        // 부재중 keeps 박지훈 and 최지난: 3 calls become 2.
        Host.choose(list.findViewById(R.id.spin1), "부재중");
        Host.settle(server);
        assertEquals(2, rv.getAdapter().getItemCount());
        // With the type still 부재중, 1주일 drops the ten-day-old call, so only 박지훈 (dated now) is
        // left: 2 becomes 1.
        Host.choose(list.findViewById(R.id.spinnerPeriod), "1주일");
        Host.settle(server);
        assertEquals(1, rv.getAdapter().getItemCount());
        layout(rv);
        assertTrue(Host.texts(list).contains("박지훈"));
        // Resetting the type to 전체 leaves the period at 1주일, so the group filter then finds only
        // 이수민's call: recent and tagged with the first group's id.
        Host.choose(list.findViewById(R.id.spin1), "전체");
        Host.settle(server);
        Host.choose(list.findViewById(R.id.spinnerGroup), "지인");
        Host.settle(server);
        assertEquals(1, rv.getAdapter().getItemCount());

        Host.click(list, R.id.btnSearch);
        // The search form is a fragment in loFragSearch of the call list, so its views are reached
        // through the fragment's view and not through the activity.
        View search = ((AcvCallList) list).getSupportFragmentManager().findFragmentById(R.id.loFragSearch).getView();
        ((ComponentEditText) search.findViewById(R.id.etSearch)).getEdit().setText("이수민");
        Host.choose(search.findViewById(R.id.spinnerSearch), "이름");
        search.findViewById(R.id.btnSearch).performClick();
        // The search opens a new result screen. It finds one hit by name, and 부재중 narrows that to
        // 0 because 이수민's only call is 수신.
        Activity found = Host.follow(list, server);
        RecyclerView hits = found.findViewById(R.id.list);
        assertEquals(1, hits.getAdapter().getItemCount());
        Host.choose(found.findViewById(R.id.spin1), "부재중");
        Host.settle(server);
        assertEquals(0, hits.getAdapter().getItemCount());
    }

    /** Opens a call of the list (by position) in the call detail screen. */
    private Activity detail(Activity list, int pos) {
        RecyclerView rv = list.findViewById(R.id.list);
        // Lays out the list first so the holder at pos exists; the click goes to its inner loBody
        // view.
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.loBody).performClick();
        return Host.follow(list, server);
    }

    /**
     * The call detail saves the caller's name, address, memo, group, age and counselor, also after its calls tab
     * is shown again; a call memo is registered from the list.
     */
    @Test
    public void annotateAndRegisterACall() throws Exception {
        long friends = group("지인");
        group("단골");
        // The caller's name is empty, so whatever the header shows after the tab switch can only
        // come from what the test typed.
        JSONObject c = call("수신", "", "01022223333", "", now());
        // An active (UseYN "Y") staff account of the agency named 이직원; the counselor spinner lists
        // it by name, and the save is expected to store its PK_ID in ClerkID.
        long staff = server.table("accounts").insert(new JSONObject().put("MainID", mainId).put("ID", "staff1")
                .put("PW", "s1").put("PhoneNo", "01099990000").put("Name", "이직원").put("UseYN", "Y")).getLong("PK_ID");
        Activity list = callList();
        Activity detail = detail(list, 0);
        RecyclerView top = detail.findViewById(R.id.list);
        layout(top);
        // Position 0 of the detail's top list is the header holding the editable fields; the
        // single call puts its row at position 0 of the call list.
        View header = top.findViewHolderForAdapterPosition(0).itemView;
        ((ComponentEditText) header.findViewById(R.id.etClientName)).getEdit().setText("이수민");
        ((ComponentEditText) header.findViewById(R.id.etAddr)).getEdit().setText("역삼동 현대아파트");
        ((EditText) header.findViewById(R.id.etMemo)).setText("30평대 전세 문의");
        Host.choose(header.findViewById(R.id.spinnerGroup), "지인");
        Host.choose(header.findViewById(R.id.spinnerAge), "30대");
        Host.choose(header.findViewById(R.id.spinnerCounselor), "이직원");
        Host.click(detail, R.id.radio2);   // the clients tab and back: the calls tab shows the header again
        Host.settle(server);
        Host.click(detail, R.id.radio1);
        Host.settle(server);
        // The tab switch rebinds the list, so it is laid out again and the header fetched again,
        // rather than reusing the old holder's view.
        layout(top);
        header = top.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("이수민", ((ComponentEditText) header.findViewById(R.id.etClientName)).getEdit().getText().toString());
        // The save writes into the call's row: the group and counselor as their PK_IDs, and the
        // age choice 30대 as "30".
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("이수민", c.getString("AgencyName"));
        assertEquals("역삼동 현대아파트", c.getString("Address"));
        assertEquals("30평대 전세 문의", c.getString("Memo"));
        assertEquals(String.valueOf(friends), c.getString("GroupCode"));
        assertEquals("30", c.getString("Age"));
        assertEquals(String.valueOf(staff), c.getString("ClerkID"));

        // A call memo registered from the list becomes a new row in calls, found by AgencyName
        // because its PK_ID is not known here.
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        ((ComponentEditText) reg.findViewById(R.id.etClientName)).getEdit().setText("최민정");
        ((ComponentEditText) reg.findViewById(R.id.etAddr)).getEdit().setText("대치동");
        Host.type(reg, R.id.etMemo, "매매 상담");
        ((ComponentEditText) reg.findViewById(R.id.etCounselor)).getEdit().setText("이직원");
        ((ComponentSpinner) reg.findViewById(R.id.spinnerAge)).setSelection("30대");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject memo = server.table("calls").first("AgencyName", "최민정");
        assertEquals("매매 상담", memo.getString("Memo"));
        assertEquals("30", memo.getString("Age"));
        assertEquals(String.valueOf(staff), memo.getString("ClerkID"));
        // The registration screen closes itself once the save is done.
        assertTrue(reg.isFinishing());
    }

    /** Deleting a call from its detail removes it from the server's log. */
    @Test
    public void deleteACall() throws Exception {
        JSONObject c = call("발신", "이수민", "01022223333", "", now());
        Activity detail = detail(callList(), 0);
        // Delete asks for confirmation, and button1 of the dialog confirms it; only then does the
        // row leave the server, and get by its PK_ID gives null.
        Host.click(detail, R.id.btnDel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(null, server.table("calls").get(c.getLong("PK_ID")));
        assertTrue(detail.isFinishing());
    }

    /** The call detail's history holds the caller's calls only, and its client tab the clients of the caller's number. */
    @Test
    public void callersHistory() throws Exception {
        // 이수민's two calls give her number with and without dashes, yet both count in her history,
        // while 박지훈's call does not: the history gets 2 rows out of 3 calls.
        call("수신", "이수민", "01022223333", "첫 통화", "2024-05-01 10:00:00");
        call("부재중", "박지훈", "01044445555", "", "2024-05-02 10:00:00");
        call("발신", "이수민", "010-2222-3333", "재통화", "2024-05-03 10:00:00");
        Activity detail = detail(callList(), 0);
        RecyclerView history = detail.findViewById(R.id.listBottom);
        assertEquals(2, history.getAdapter().getItemCount());
        layout(history);
        List<String> texts = Host.texts(detail);
        assertTrue(texts.contains("재통화"));
        assertTrue(texts.contains("첫 통화"));

        // One client per caller, seeded only now, after the detail is open; the clients tab loads
        // them when radio2 is clicked.
        for (String[] c : new String[][]{{"이수민", "01022223333"}, {"박지훈", "01044445555"}}) {
            server.table("clients").insert(new JSONObject().put("MainID", mainId).put("Seller", c[0]).put("CellPhone", c[1])
                    .put("HomePhone", "").put("IsNewProgram", "Y"));
        }
        Host.click(detail, R.id.radio2);
        Host.settle(server);
        // Only the client whose CellPhone matches the opened call's number is listed: 2 clients
        // become 1.
        assertEquals(1, history.getAdapter().getItemCount());
        layout(history);
        assertTrue(Host.texts(detail).contains("이수민"));
    }

    /** Another call of the caller, picked in the detail's history sheet, is the one its header shows. */
    @Test
    public void pickAnotherCallOfTheCaller() throws Exception {
        call("수신", "이수민", "01022223333", "첫 통화", "2024-05-01 10:00:00");
        call("발신", "이수민", "01022223333", "재통화", "2024-05-03 10:00:00");
        Activity detail = detail(callList(), 0);
        RecyclerView history = detail.findViewById(R.id.listBottom);
        layout(history);
        // In this history, position 1 holds the earlier call (memo 첫 통화); clicking it loads that
        // call into the header.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loBody).performClick();
        Host.settle(server);
        RecyclerView top = detail.findViewById(R.id.list);
        layout(top);
        View header = top.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("첫 통화", ((EditText) header.findViewById(R.id.etMemo)).getText().toString());
    }

    /** The home screen of an agency with the SMS service, whose after-call SMS is on with macro as its text. */
    private Activity smsHome(String macro) throws Exception {
        // SmsEnable is set on the agency's row before the home screen's session starts, so the
        // session sees the SMS service.
        server.table("agencies").get(mainId).put("SmsEnable", "Y");
        Activity home = Session.home(server);
        // 1 turns the after-call SMS on; afterCallSmsSettings shows the radio button switching
        // this between 0 and 1.
        AppPreferences.setSmsAuto(home, 1);
        AppPreferences.setSmsMacro(home, macro);
        return home;
    }

    /** After an answered call the system's PHONE_STATE brings up the after-call SMS, which goes to the SMS app. */
    @Test
    public void afterCallSmsGoesToTheSmsApp() throws Exception {
        Activity home = smsHome("한빛공인중개사입니다. 문의 감사합니다. 02-555-1234");
        // One answered-then-ended call of this number; hangUp gives the after-call screen already
        // set up.
        Activity sms = hangUp(home, "01022223333");
        assertTrue(Host.texts(sms).toString().contains("메시지를 발송할 수 있습니다"));
        // button1 sends: the screen starts a chooser whose EXTRA_INTENT carries the number as
        // "address" and the macro as "sms_body", and it records the text in SMS_HISTORY.
        Host.answer(android.R.id.button1);
        Intent chooser = shadowOf(sms).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("01022223333", send.getStringExtra("address"));
        assertEquals("한빛공인중개사입니다. 문의 감사합니다. 02-555-1234", send.getStringExtra("sms_body"));
        Cursor rows = new SmsDbHelper(home).getReadableDatabase().rawQuery("select CONTENT from SMS_HISTORY", null);
        assertTrue(rows.moveToFirst());
        assertEquals("한빛공인중개사입니다. 문의 감사합니다. 02-555-1234", rows.getString(0));
        rows.close();
    }

    /** An answered incoming call, then an outgoing one: the SMS history keeps each call's direction. */
    @Test
    public void afterCallSmsKeepsEachCallsDirection() throws Exception {
        Activity home = smsHome("문의 감사합니다");
        // RINGING before OFFHOOK marks the first call as incoming; the second call has no RINGING
        // and is saved with IS_INCOME 0.
        phone(home, TelephonyManager.CALL_STATE_RINGING, "01022223333");
        phone(home, TelephonyManager.CALL_STATE_OFFHOOK, "01022223333");
        phone(home, TelephonyManager.CALL_STATE_IDLE, "01022223333");
        Host.answer(android.R.id.button1);
        Host.later(3000);   // the after-call screen's 3 s pause
        phone(home, TelephonyManager.CALL_STATE_OFFHOOK, "01044445555");
        phone(home, TelephonyManager.CALL_STATE_IDLE, "01044445555");
        Host.answer(android.R.id.button1);
        Cursor rows = new SmsDbHelper(home).getReadableDatabase()
                .rawQuery("select PHONE_NO, IS_INCOME from SMS_HISTORY order by rowid", null);
        List<String> saved = new java.util.ArrayList<>();
        while (rows.moveToNext()) saved.add(rows.getString(0) + ":" + rows.getInt(1));
        rows.close();
        // Rows in insertion order (rowid): number, then the IS_INCOME flag, one row per sent SMS.
        assertEquals(java.util.Arrays.asList("01022223333:1", "01044445555:0"), saved);
    }

    /**
     * The call's state becomes state: the listener the app holds hears it, a listener registered from now on is told
     * it first, and PHONE_STATE is broadcast; when the call has ended, the screen it brings up is shown.
     */
    private void phone(Activity app, int state, String number) {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // The listener already registered is told the new state directly; the shadow would not
        // replay it to a listener that already exists.
        if (shadowOf(tm).getListener() != null) shadowOf(tm).getListener().onCallStateChanged(state, number);
        // The shadow now reports this state and number, and tells any listener registered after
        // this point.
        shadowOf(tm).setCallState(state, number);
        // The broadcast is limited to the app's own package, so only its receivers handle it.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
        // Runs the main looper's pending work, so the broadcast and anything it posts are handled
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Robolectric only records a started activity, so the after-call screen the app
            // started on IDLE is built and set up here from that intent; on RINGING and OFFHOOK
            // nothing is built.
            Robolectric.buildActivity(AcvHangupSendSMS.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            Host.settle(server);
        }
    }

    /** The system reports a call of this number that was answered and then ended; gives the screen it brings up. */
    private Activity hangUp(Activity app, String number) {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // The listener is fetched only after this broadcast has been handled and is used without a
        // null check, so this helper relies on that handling to have registered it.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        PhoneStateListener l = shadowOf(tm).getListener();
        // OFFHOOK then IDLE, with no RINGING, goes only to the listener, not through setCallState
        // as in phone.
        l.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, number);
        l.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, number);
        // The after-call screen is the next activity the application started; it is built and set
        // up here, then the stub's pending requests are settled.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(AcvHangupSendSMS.class, i).setup().get();
        Host.settle(server);
        return a;
    }

    /** A line's forwarding number is changed and saved. */
    @Test
    public void callForwardingNumber() throws Exception {
        // One line with no forwarding number; the asserts read Forwarding_Phone back from this
        // same object after the save.
        JSONObject line = server.table("call_options").insert(new JSONObject().put("MainID", mainId).put("Phone", "0212345678")
                .put("Forwarding_Phone", "").put("Incoming", "N").put("optionselect", 0));
        Activity home = Session.home(server);
        home.findViewById(R.id.btnMainPref).findViewById(R.id.body).performClick();
        Activity pref = Host.follow(home, server);
        Host.click(pref, R.id.btnCallOption);
        Activity opt = Host.follow(pref, server);
        RecyclerView rv = opt.findViewById(R.id.list);
        layout(rv);
        assertTrue(Host.texts(opt).contains("0212345678"));
        // Tapping the row's forwarding field opens a dialog with etPhoneNo; button1 accepts the
        // number into the row, and only btnSave sends it to the server.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etPhoneTransfer).performClick();
        ((EditText) Host.dialog().findViewById(R.id.etPhoneNo)).setText("01098765432");
        Host.answer(android.R.id.button1);
        Host.click(opt, R.id.btnSave);
        Host.settle(server);
        // Dashes are stripped before comparing, so the test holds whether or not the saved number
        // is formatted with them.
        assertEquals("01098765432", line.getString("Forwarding_Phone").replace("-", ""));
    }


    /** The SMS settings from the settings entry, for an agency with the SMS service. */
    private Activity smsSettings() throws Exception {
        // As in smsHome, SmsEnable must be set before the home session starts, or the settings
        // entry shows the guide instead.
        server.table("agencies").get(mainId).put("SmsEnable", "Y");
        Activity home = Session.home(server);
        home.findViewById(R.id.btnMainPref).findViewById(R.id.body).performClick();
        Activity pref = Host.follow(home, server);
        Host.click(pref, R.id.btnSMS);
        return Host.follow(pref, server);
    }

    /** Without the SMS service the guide shows; with it the settings make the three watermarked images and keep the choices. */
    @Test
    public void afterCallSmsSettings() throws Exception {
        // Here the agency never got SmsEnable, so btnSMS brings up the SendRingGuideDialog
        // fragment and not the settings screen.
        Activity home = Session.home(server);
        home.findViewById(R.id.btnMainPref).findViewById(R.id.body).performClick();
        Activity pref = Host.follow(home, server);
        Host.click(pref, R.id.btnSMS);
        Host.settle(server);
        assertTrue(((FragmentActivity) pref).getSupportFragmentManager().getFragments().get(0) instanceof SendRingGuideDialog);

        // A second home session, now with the SMS service, reaches AcvPrefSMS.
        Activity sms = smsSettings();
        assertTrue(sms instanceof AcvPrefSMS);
        // Opening the settings is expected to have written image files for slots 1 and 3 already,
        // each non-empty.
        assertTrue(new File(AppPreferences.getMmsImage1(sms)).length() > 0);
        assertTrue(new File(AppPreferences.getMmsImage3(sms)).length() > 0);
        // Each click on radio42 flips the auto-send preference: to 0, then back to 1.
        Host.click(sms, R.id.radio42);
        assertEquals(0, AppPreferences.getSmsAuto(sms));
        Host.click(sms, R.id.radio42);
        assertEquals(1, AppPreferences.getSmsAuto(sms));
        Host.click(sms, R.id.etAutoSms);
        // The macro dialog puts its EditText as the first child of the custom frame.
        EditText et = (EditText) ((ViewGroup) Host.dialog().findViewById(android.R.id.custom)).getChildAt(0);
        et.setText("전화 주셔서 감사합니다");
        Host.answer(android.R.id.button1);
        assertEquals("전화 주셔서 감사합니다", AppPreferences.getSmsMacro(sms));
    }

    /**
     * "add to unused numbers" blocks a caller, contacts are blocked from the list (one kept as +82 under its 010
     * number), the history shows the SMS sent.
     */
    @Test
    public void blockedNumbersAndHistory() throws Exception {
        Activity home = smsHome("문의 감사합니다");
        hangUp(home, "01022223333");
        // button1 sends the after-call SMS for the first caller; button3 on the second caller's
        // screen adds that number to the blocked list.
        Host.answer(android.R.id.button1);
        hangUp(home, "01066667777");
        Host.answer(android.R.id.button3);
        assertTrue(new SmsDbHelper(home).isBlocked("01066667777"));

        // A contact whose number is stored in +82 form; the blocked list is expected to keep it
        // under the 010 form in which a call reports it.
        MatrixCursor contacts = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE});
        contacts.addRow(new Object[]{"정하늘", "+821088889999", Phone.TYPE_MOBILE});
        // Rows must be set before the provider is registered at the contacts authority, because
        // its query hands back this static cursor.
        Contacts.rows = contacts;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity sms = smsSettings();
        Host.click(sms, R.id.btnBlock);
        Activity blocked = Host.follow(sms, server);
        Host.click(blocked, R.id.btnAddContact);
        Intent toContacts = shadowOf(blocked).getNextStartedActivity();
        // The contact picker was only started, so it is built from that intent; checking the first
        // row and applying blocks that contact.
        Activity pick = Robolectric.buildActivity(AcvPrefSMSBlockAddContact.class, toContacts).setup().get();
        RecyclerView rv = pick.findViewById(R.id.list);
        layout(rv);
        ((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkName)).performClick();
        Host.click(pick, R.id.btnApply);
        // Delivering RESULT_OK to the blocked screen makes it reload, so it lists 2 numbers: the
        // blocked caller and the contact.
        shadowOf(blocked).receiveResult(toContacts, Activity.RESULT_OK, null);
        RecyclerView list = blocked.findViewById(R.id.list);
        layout(list);
        assertTrue(Host.texts(blocked).contains("정하늘"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(new SmsDbHelper(home).isBlocked("01088889999"));   // the contact's number as a call brings it

        // The history's entry for the SMS sent from the after-call screen is labeled 수동 발송; dashes
        // are stripped because the number may be shown formatted.
        Host.click(sms, R.id.btnHistory);
        Activity history = Host.follow(sms, server);
        layout((RecyclerView) history.findViewById(R.id.list));
        List<String> sent = Host.texts(history);
        assertTrue(sent.contains("수동 발송"));
        assertTrue(sent.toString().replace("-", "").contains("01022223333"));
    }

    /** Forwarding is switched on, and the forwarding push (code 11) brings up the forward text for the number. */
    @Test
    public void smsForwarding() throws Exception {
        // One forwarding number for the agency; the forward screen is expected to list it, checked
        // only for its 010 prefix.
        server.table("sms_forward").insert(new JSONObject().put("MainID", mainId).put("Phone", "01077778888"));
        Activity sms = smsSettings();
        Host.click(sms, R.id.btnEtcForward);
        Activity forward = Host.follow(sms, server);
        layout((RecyclerView) forward.findViewById(R.id.list));
        assertTrue(Host.texts(forward).toString().contains("010"));
        // radio32 turns auto-forward on (1); the forward text is set directly rather than typed
        // into a dialog.
        Host.click(forward, R.id.radio32);
        assertEquals(1, AppPreferences.getSmsForwardAuto(forward));
        AppPreferences.setSmsForward(forward, "사무실로 온 문자를 전달합니다");

        OnPushListenerService push = Robolectric.setupService(OnPushListenerService.class);
        // Push code 11 carries "sender=>receiver" in its title and an empty message.
        push.onMessageReceived(new RemoteMessage.Builder("push@fcm").addData("code", "11")
                .addData("title", "01055556666=>01077778888").addData("message", "").build());
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!i.hasExtra("FORWARD")) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity send = Robolectric.buildActivity(AcvHangupSendSMS.class, i).setup().get();
        Host.settle(server);
        Host.answer(android.R.id.button1);
        Intent chooser = shadowOf(send).getNextStartedActivity();
        Intent out = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text goes to the sender part of the push title, before "=>", with the stored forward
        // text as its body.
        assertEquals("01055556666", out.getStringExtra("address"));
        assertEquals("사무실로 온 문자를 전달합니다", out.getStringExtra("sms_body"));
    }

    /** The second MMS image is picked from the gallery and cropped, and its slot keeps the cropped file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
    public void chooseAndCropAnMmsImage() throws Exception {
        Activity sms = smsSettings();
        // Tapping slot 2 starts the image pager, which is built here from that intent.
        Host.click(sms, R.id.img2);
        Host.settle(server);
        Intent toPager = shadowOf(sms).getNextStartedActivity();
        Activity pager = Robolectric.buildActivity(AcvPrefBaseMMSImagePager.class, toPager).setup().get();
        Host.click(pager, R.id.btnReg);
        Intent gallery = shadowOf(pager).getNextStartedActivity();
        // The pager passes slot 2 on to the gallery as MMS_IDX.
        assertEquals(2, gallery.getIntExtra("MMS_IDX", 0));
        // A real 60 by 40 JPEG at quality 90, so the crop screen has an image it can decode under
        // native graphics.
        File picked = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery's answer, played by hand: the picked file's PATH and the slot, after which
        // the pager starts the crop screen.
        shadowOf(pager).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("PATH", picked.getPath()).putExtra("MMS_IDX", 2));
        Intent toCrop = shadowOf(pager).getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(AcvCrop.class, toCrop).setup().get();
        Host.click(crop, R.id.btnSave);
        // The crop screen's own result intent goes back to the pager, which stores the path in
        // slot 2 and finishes.
        shadowOf(pager).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(picked.getPath(), AppPreferences.getMmsImage2(pager));
        assertTrue(pager.isFinishing());
    }

    /** The second MMS image is shot with the camera, which writes the photo and answers with no intent; its slot keeps that photo. */
    @Test
    public void shootAnMmsImage() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the gallery's camera button finds a
        // camera to start.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity sms = smsSettings();
        Host.click(sms, R.id.img2);
        Host.settle(server);
        Activity pager = Robolectric.buildActivity(AcvPrefBaseMMSImagePager.class, shadowOf(sms).getNextStartedActivity()).setup().get();
        Host.click(pager, R.id.btnReg);
        Intent toGallery = shadowOf(pager).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(AcvGalleryForSMS.class, toGallery).setup().get();
        Host.click(gallery, R.id.btnCamera);
        // The camera is started for a result with EXTRA_OUTPUT, the URI the photo has to be
        // written to.
        Intent shoot = shadowOf(gallery).getNextStartedActivityForResult().intent;
        Uri output = shoot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test stands in for the camera and writes a JPEG through the content resolver to that
        // URI.
        try (FileOutputStream out = new FileOutputStream(pager.getContentResolver().openFileDescriptor(output, "w").getFileDescriptor())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent comes back, so the gallery must take the photo from the output it gave,
        // then finish; its result is passed on to the pager.
        shadowOf(gallery).receiveResult(shoot, Activity.RESULT_OK, null);
        assertTrue(gallery.isFinishing());
        shadowOf(pager).receiveResult(toGallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Slot 2 holds a path whose file name is the output URI's last segment.
        assertTrue(AppPreferences.getMmsImage2(pager).endsWith("/" + output.getLastPathSegment()));
    }

    static String now() {
        // The same "yyyy-MM-dd HH:mm:ss" form the seeded calls use for RegDate.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The device's contacts (the system's provider, which Robolectric lacks): the rows a test gives. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the test can set the rows before Robolectric creates the provider; query
         * gives back this same cursor for any arguments, and null if none was set.
         */
        static MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing: insert gives null, and update and delete count 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
