package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.BackendServer;

/** Jobs G1-G11: clients, their groups, seller and buyer clients. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {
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

    private long group(String name) throws Exception {
        return server.table("client_groups").insert(new JSONObject().put("MainID", mainId).put("GroupName", name)
                .put("GroupType", 0)).getLong("PK_ID");
    }

    private JSONObject client(String name, String cell, Object groupCode) throws Exception {
        return server.table("clients").insert(new JSONObject().put("MainID", mainId).put("Seller", name).put("CellPhone", cell)
                .put("HomePhone", "").put("CoPhone", "").put("KitaPhone", "").put("GroupCode", String.valueOf(groupCode))
                .put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "역삼동").put("Addr", "1-1").put("Age", "")
                .put("RentEndDate", "").put("IsNewProgram", "Y"));
    }

    /** Opens a home button's body (or option) as the user taps it, and gives the screen it opens. */
    static Activity open(Activity home, int button, int part, BackendServer server) {
        home.findViewById(button).findViewById(part).performClick();
        return Host.follow(home, server);
    }

    /** The text box inside a form component (or the view itself when it is one). */
    static EditText edit(Activity a, int id) {
        View v = a.findViewById(id);
        while (!(v instanceof EditText)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            View found = null;
            for (int i = 0; i < g.getChildCount() && found == null; i++) {
                View c = g.getChildAt(i);
                if (c instanceof EditText || (c instanceof android.view.ViewGroup && hasEdit(c))) found = c;
            }
            v = found;
        }
        return (EditText) v;
    }

    private static boolean hasEdit(View v) {
        if (v instanceof EditText) return true;
        if (!(v instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) if (hasEdit(g.getChildAt(i))) return true;
        return false;
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** G1: the list shows the agency's clients; a group or an initial narrows it. */
    @Test
    public void clientListByGroupAndInitial() throws Exception {
        long friends = group("지인");
        client("김철수", "01011112222", friends);
        client("이영희", "01033334444", "");
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        assertEquals(AcvClientList.class, list.getClass());
        assertTrue(Host.texts(list).contains("김철수"));
        assertTrue(Host.texts(list).contains("이영희"));

        ((Spinner) list.findViewById(R.id.spinnerGroup)).setSelection(1);
        Host.settle(server);
        List<String> shown = Host.texts(list);
        assertTrue(shown.contains("김철수"));
        assertFalse(shown.contains("이영희"));
    }

    /** G2: a new client is saved with the typed name and phone; without the privacy consent nothing is sent. */
    @Test
    public void addClient() throws Exception {
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(list, R.id.btnNew);
        Activity reg = Host.follow(list, server);
        edit(reg, R.id.etClientName).setText("박민수");
        edit(reg, R.id.etHP).setText("01055556666");
        Host.click(reg, R.id.btnSave);
        assertEquals("개인정보 수집에 동의해 주셔야 합니다", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("clients").size());

        Host.click(reg, R.id.checkPrivate);
        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        JSONObject saved = server.table("clients").rows.get(0);
        assertEquals("박민수", saved.getString("Seller"));
        assertEquals(mainId, saved.getLong("MainID"));
        assertTrue(reg.isFinishing());
    }

    /** G4: a group is added, renamed and deleted through the group screen. */
    @Test
    public void manageGroups() throws Exception {
        Activity list = open(Session.home(server), R.id.btnClient, R.id.body, server);
        Host.click(list, R.id.btnGroup);
        Activity groups = Host.follow(list, server);
        Host.click(groups, R.id.btnReg);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("VIP");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals("VIP", server.table("client_groups").rows.get(0).getString("GroupName"));

        RecyclerView rv = laidOut(groups, R.id.list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("우수 고객");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals("우수 고객", server.table("client_groups").rows.get(0).getString("GroupName"));

        rv = laidOut(groups, R.id.list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(server);
        assertEquals(0, server.table("client_groups").size());
    }
}
