package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Jobs F1-F6: echo, a client's wanted property sent to the agencies of chosen areas, and its replies. */
@RunWith(RobolectricTestRunner.class)
public class EchoTest {
    private static final String GANGNAM = "1168010100";

    private BackendServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        me = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void area(long mainId, String type, String code, String name) throws Exception {
        server.table("echo_areas").insert(new JSONObject().put("MainID", mainId).put("AreaType", type)
                .put("AreaCode", code).put("AreaName", name));
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static void text(Activity a, int id, String s) {
        ((ComponentEditText) a.findViewById(id)).setText(s);
    }

    /** The send screen from the home screen's echo button, with an apartment wanted for sale. */
    private Activity sendScreen(Activity home) {
        home.findViewById(R.id.btnEchoReg).findViewById(R.id.body).performClick();
        Activity send = Host.follow(home, server);
        assertTrue(send instanceof AcvEchoSend);
        ((ComponentSpinner) send.findViewById(R.id.spinnerEstateType)).setSelection("아파트");
        Host.settle(server);
        return send;
    }

    /** The location tab of the send screen: the first of my send areas checked (the last echo's areas come checked), and set. */
    private void pickFirstArea(Activity send) {
        Host.click(send, R.id.radio2);
        Host.settle(server);
        View bottom = send.findViewById(R.id.loFragBottom);
        CheckBox check = laidOut(bottom, R.id.list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check);
        if (!check.isChecked()) {
            check.performClick();
        }
        bottom.findViewById(R.id.btnSet).performClick();
        Host.settle(server);
    }

    /** F1: an echo with its title, area and client is sent; a second one within the cooldown is refused. */
    @Test
    public void sendEchoWithAreaAndClient() throws Exception {
        area(me, "Send", GANGNAM, "서울특별시-강남구-역삼동");
        Activity home = Session.home(server);
        Activity send = sendScreen(home);

        Host.click(send, R.id.btnSend);
        assertEquals("제목을 입력해 주세요", ShadowToast.getTextOfLatestToast());

        text(send, R.id.etTitle, "역삼동 아파트 매수 희망");
        Host.type(send, R.id.etDetail, "30평대, 역세권 선호");
        text(send, R.id.etName, "이수민");
        pickFirstArea(send);
        Host.click(send, R.id.btnSend);
        Host.settle(server);

        assertTrue(send.isFinishing());
        JSONObject echo = server.table("echoes").rows.get(0);
        assertEquals("역삼동 아파트 매수 희망", echo.getString("Subject"));
        assertEquals(GANGNAM, echo.getString("SendArea"));
        assertEquals("이수민", server.table("clients").first("Echo_Send_PK_ID", echo.getLong("PK_ID")).getString("Seller"));

        Activity again = sendScreen(home);
        text(again, R.id.etTitle, "한 번 더");
        pickFirstArea(again);
        Host.click(again, R.id.btnSend);
        Host.settle(server);
        assertTrue(ShadowToast.getTextOfLatestToast() + server.calls, ShadowToast.getTextOfLatestToast().contains("최대 3분"));
        assertEquals(1, server.table("echoes").size());
    }
}
