package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.widget.EasySpinnerToolbar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    static String Api_now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
