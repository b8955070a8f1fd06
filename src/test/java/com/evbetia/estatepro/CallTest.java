package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.BackendServer;

/** Jobs I1-I6: the call log, a call's annotation and history, the after-call SMS, the call forwarding. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private BackendServer server;
    private long mainId;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        mainId = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A call as the phone system records it for the agency. */
    private JSONObject call(String type, String name, String phone, String memo, String regDate) throws Exception {
        return server.table("calls").insert(new JSONObject().put("MainID", mainId).put("ClerkID", "").put("Type", type)
                .put("AgencyName", name).put("Name", "").put("Address", "").put("Phone", phone).put("RecvPhone", "0212345678")
                .put("Memo", memo).put("CallCheck", 0).put("GroupCode", "").put("Age", "").put("RegDate", regDate));
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }

    private Activity callList() {
        Activity home = Session.home(server);
        home.findViewById(R.id.btnCall).findViewById(R.id.body).performClick();
        return Host.follow(home, server);
    }

    /** I1: the call log lists the agency's calls, and the type spinner narrows it to missed calls. */
    @Test
    public void callLogFiltersByType() throws Exception {
        call("수신", "이수민", "01022223333", "전세 문의", Api_now());
        call("부재중", "박지훈", "01044445555", "", Api_now());
        Activity list = callList();
        RecyclerView rv = list.findViewById(R.id.list);
        assertEquals(2, rv.getAdapter().getItemCount());

        ((EasySpinnerToolbar) list.findViewById(R.id.spin1)).setSelection(3);
        Host.settle(server);
        assertEquals(1, rv.getAdapter().getItemCount());
        layout(rv);
        assertTrue(Host.texts(list).contains("박지훈"));
    }


    /** Opens a call of the list (by position) in the call detail screen. */
    private Activity detail(Activity list, int pos) {
        RecyclerView rv = list.findViewById(R.id.list);
        layout(rv);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.loBody).performClick();
        return Host.follow(list, server);
    }

    /** I2: the call detail saves the caller's name, address and memo; a call memo is registered from the list. */
    @Test
    public void annotateAndRegisterACall() throws Exception {
        JSONObject c = call("수신", "", "01022223333", "", Api_now());
        Activity list = callList();
        Activity detail = detail(list, 0);
        RecyclerView top = detail.findViewById(R.id.list);
        layout(top);
        View header = top.findViewHolderForAdapterPosition(0).itemView;
        ((ComponentEditText) header.findViewById(R.id.etClientName)).getEdit().setText("이수민");
        ((ComponentEditText) header.findViewById(R.id.etAddr)).getEdit().setText("역삼동 현대아파트");
        ((EditText) header.findViewById(R.id.etMemo)).setText("30평대 전세 문의");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        assertEquals("이수민", c.getString("AgencyName"));
        assertEquals("역삼동 현대아파트", c.getString("Address"));
        assertEquals("30평대 전세 문의", c.getString("Memo"));

        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        ((ComponentEditText) reg.findViewById(R.id.etClientName)).getEdit().setText("최민정");
        ((ComponentEditText) reg.findViewById(R.id.etAddr)).getEdit().setText("대치동");
        Host.type(reg, R.id.etMemo, "매매 상담");
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject memo = server.table("calls").first("AgencyName", "최민정");
        assertEquals("매매 상담", memo.getString("Memo"));
        assertTrue(reg.isFinishing());
    }

    /** I3: deleting a call from its detail removes it from the server's log. */
    @Test
    public void deleteACall() throws Exception {
        JSONObject c = call("발신", "이수민", "01022223333", "", Api_now());
        Activity detail = detail(callList(), 0);
        Host.click(detail, R.id.btnDel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals(null, server.table("calls").get(c.getLong("PK_ID")));
        assertTrue(detail.isFinishing());
    }

    /** I4: the call detail's history holds the caller's calls only. */
    @Test
    public void callersHistory() throws Exception {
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
    }

    /** I5: after an answered call the system's PHONE_STATE brings up the after-call SMS, which goes to the SMS app. */
    @Test
    public void afterCallSmsGoesToTheSmsApp() throws Exception {
        server.table("agencies").get(mainId).put("SmsEnable", "Y");
        Activity home = Session.home(server);
        AppPreferences.setSmsAuto(home, 1);
        AppPreferences.setSmsMacro(home, "한빛공인중개사입니다. 문의 감사합니다.");
        Activity sms = hangUp(home, "01022223333");
        assertTrue(Host.texts(sms).toString().contains("메시지를 발송할 수 있습니다"));
        Host.answer(android.R.id.button1);
        Intent chooser = shadowOf(sms).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("01022223333", send.getStringExtra("address"));
        assertEquals("한빛공인중개사입니다. 문의 감사합니다.", send.getStringExtra("sms_body"));
    }

    /** The system reports a call of this number that was answered and then ended; gives the screen it brings up. */
    private Activity hangUp(Activity app, String number) {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        PhoneStateListener l = shadowOf(tm).getListener();
        l.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, number);
        l.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, number);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(AcvHangupSendSMS.class, i).setup().get();
        Host.settle(server);
        return a;
    }

    /** I6: a line's forwarding number is changed and saved. */
    @Test
    public void callForwardingNumber() throws Exception {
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
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etPhoneTransfer).performClick();
        ((EditText) Host.dialog().findViewById(R.id.etPhoneNo)).setText("01098765432");
        Host.answer(android.R.id.button1);
        Host.click(opt, R.id.btnSave);
        Host.settle(server);
        assertEquals("01098765432", line.getString("Forwarding_Phone").replace("-", ""));
    }

    static String Api_now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
