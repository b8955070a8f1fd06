package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.listitem.ListItemMacroReply;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** Echo, a client's wanted property sent to the agencies of chosen areas, and its replies. */
@RunWith(RobolectricTestRunner.class)
public class EchoTest {
    private static final String GANGNAM = "116801010";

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

    /** An echo with its title, area and client (age and counselor chosen) is sent; a second one within the cooldown is refused. */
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
        Host.choose(send.findViewById(R.id.spinnerClientAge), "30대");
        Host.choose(send.findViewById(R.id.spinnerCounselor), "김한빛");
        pickFirstArea(send);
        Host.click(send, R.id.btnSend);
        Host.settle(server);

        assertTrue(send.isFinishing());
        JSONObject echo = server.table("echoes").rows.get(0);
        assertEquals("역삼동 아파트 매수 희망", echo.getString("Subject"));
        assertEquals(GANGNAM, echo.getString("SendArea"));
        JSONObject client = server.table("clients").first("Echo_Send_PK_ID", echo.getLong("PK_ID"));
        assertEquals("이수민", client.getString("Seller"));
        assertEquals("30", client.getString("Age"));

        Activity again = sendScreen(home);
        text(again, R.id.etTitle, "한 번 더");
        pickFirstArea(again);
        Host.click(again, R.id.btnSend);
        Host.settle(server);
        assertTrue(ShadowToast.getTextOfLatestToast() + server.calls, ShadowToast.getTextOfLatestToast().contains("최대 3분"));
        assertEquals(1, server.table("echoes").size());
    }

    /** Another agency of the stub server and one echo it sent into the area code. */
    private JSONObject echoFromAnotherAgency(String code, String areaName, String subject) throws Exception {
        JSONObject other = server.table("agencies").first("AgencyName", "누리공인중개사");
        if (other == null) {
            other = server.table("agencies").insert(new JSONObject().put("AgencyName", "누리공인중개사")
                    .put("AgencyPhone", "0298765432").put("Phone", "01055556666").put("Address", "서울특별시 강남구 삼성동 12"));
        }
        return echo(other.getLong("PK_ID"), code, areaName, subject);
    }

    private JSONObject echo(long mainId, String code, String areaName, String subject) throws Exception {
        return server.table("echoes").insert(new JSONObject().put("MainID", mainId).put("ArticleType", "Apart")
                .put("ArticleTypeB", "아파트").put("TradeClass", "Deal").put("MeasureType", "M").put("Subject", subject)
                .put("Content", subject).put("SendArea", code).put("SendAreaName", areaName));
    }

    /** The echo wants a store for sale at 40000-60000 instead. */
    private static JSONObject wantsStore(JSONObject echo) throws Exception {
        return echo.put("ArticleType", "Store").put("ArticleTypeB", "상가").put("SalePrice", 40000).put("SalePrice_2", 60000);
    }

    /** Opens a ButtonMain entry of the home screen and follows the screen it starts. */
    private Activity openFromHome(Activity home, int id) {
        home.findViewById(id).findViewById(R.id.body).performClick();
        return Host.follow(home, server);
    }

    /** Clicks row pos of the screen's list and follows the screen it opens. */
    private Activity openRow(Activity a, int pos) {
        laidOut(a.getWindow().getDecorView(), R.id.list).findViewHolderForAdapterPosition(pos).itemView.performClick();
        return Host.follow(a, server);
    }

    /** The screen, its list laid out, shows the text. */
    private static boolean shown(Activity a, String text) {
        laidOut(a.getWindow().getDecorView(), R.id.list);
        return Host.texts(a).contains(text);
    }

    private int rows(Activity a) {
        return laidOut(a.getWindow().getDecorView(), R.id.list).getAdapter().getItemCount();
    }

    /**
     * Received echoes are the other agencies' echoes into my areas; the sent tab holds mine, by their titles; back on
     * the received tab, the estate and deal types chosen in the list, then in its detailed search, are the ones the search
     * lists.
     */
    @Test
    public void browseReceivedAndSentEchoes() throws Exception {
        area(me, "Receive", GANGNAM, "서울특별시-강남구-역삼동");
        area(me, "Receive", "116801050", "서울특별시-강남구-삼성동");
        echoFromAnotherAgency(GANGNAM, "역삼동", "역삼동 아파트 찾습니다");
        wantsStore(echoFromAnotherAgency("116801050", "삼성동", "삼성동 상가 찾습니다"));
        echoFromAnotherAgency("411351030", "정자동", "정자동 아파트 찾습니다");
        echo(me, GANGNAM, "역삼동", "내가 보낸 메아리").put("Content", "30평대, 역세권 선호");
        Activity list = openFromHome(Session.home(server), R.id.btnEcho);
        assertTrue(list instanceof AcvEchoList);
        assertEquals(2, rows(list));
        assertTrue(shown(list, "역삼동 아파트 찾습니다"));

        Host.click(list, R.id.btnSent);
        Host.settle(server);
        assertEquals(1, rows(list));
        assertTrue(shown(list, "내가 보낸 메아리"));

        Host.click(list, R.id.btnGot);
        Host.settle(server);
        Host.later(2000);   // the list takes choices 2 s after it loads
        Host.choose(list.findViewById(R.id.spinnerArticleType), "상가");
        Host.settle(server);
        assertEquals(1, rows(list));
        assertTrue(shown(list, "삼성동 상가 찾습니다"));
        Host.click(list, R.id.btnSearch);
        View search = ((AcvEchoList) list).getSupportFragmentManager().findFragmentById(R.id.loFragAddr).getView();
        Host.choose(search.findViewById(R.id.spinnerTypeDetail), "상가");
        search.findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        assertTrue(found instanceof AcvEchoListSearch);
        assertEquals(1, rows(found));
        assertTrue(shown(found, "삼성동 상가 찾습니다"));
        Host.choose(found.findViewById(R.id.spinnerDealType), "매매");
        Host.settle(server);
        assertEquals(1, rows(found));
    }

    /** A received echo is starred, my offer that fits it (saved through the offer form) opens, and a reply goes to its sender in the chat. */
    @Test
    public void starAndAnswerReceivedEcho() throws Exception {
        area(me, "Receive", GANGNAM, "서울특별시-강남구-역삼동");
        long echoId = wantsStore(echoFromAnotherAgency(GANGNAM, "역삼동", "역삼동 상가 찾습니다")).getLong("PK_ID");
        Activity home = Session.home(server);
        OfferFormTest.savedOffer(server, home, "50000");
        OfferFormTest.savedOffer(server, home, "90000");   // over the echo's price
        Activity detail = openRow(openFromHome(home, R.id.btnEcho), 0);
        assertTrue(detail instanceof AcvEchoDetailGet);
        assertNull(detail.findViewById(R.id.btnPhone));
        Host.click(detail, R.id.checkFavor);
        Host.settle(server);
        assertEquals(echoId, server.table("echo_zzim").first("MainID", me).getLong("EchoID"));

        Host.click(detail, R.id.radio4);
        Host.settle(server);
        RecyclerView matches = laidOut(detail.findViewById(R.id.loFragBottom), R.id.list);
        assertEquals(1, matches.getAdapter().getItemCount());
        assertTrue(Host.texts(detail).contains("전용 33㎡ / 10평"));
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AcvOfferMineDetail.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        Host.click(detail, R.id.btnReply);
        Activity chat = Host.follow(detail, server);
        Host.type(chat, R.id.etChat, "매물 있습니다. 연락 주세요");
        Host.click(chat, R.id.btnChat);
        Host.settle(server);
        JSONObject said = server.table("echo_chats").first("EchoID", echoId);
        assertEquals("매물 있습니다. 연락 주세요", said.getString("Content"));
        assertEquals(me, said.getLong("RowMainID"));
        assertTrue(shown(chat, "매물 있습니다. 연락 주세요"));
    }

    /** My sent echo shows the other agencies' offers that fit it, the agency that answered and its chat, and is deleted into the storage box. */
    @Test
    public void manageSentEcho() throws Exception {
        long echoId = wantsStore(echo(me, GANGNAM, "역삼동", "내가 보낸 메아리")).getLong("PK_ID");
        long other = server.table("agencies").insert(new JSONObject().put("AgencyName", "누리공인중개사")
                .put("AgencyPhone", "0298765432").put("Phone", "01055556666").put("Address", "서울특별시 강남구 삼성동 12")
                .put("Ucode", "1168010500").put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "삼성동").put("UseYN", "Y")).getLong("PK_ID");
        server.table("accounts").insert(new JSONObject().put("MainID", other).put("ID", "nuri01").put("PW", "nuri#0101").put("UseYN", "Y"));
        server.table("echo_talks").insert(new JSONObject().put("EchoID", echoId).put("RowMainID", other).put("Deleted", "N"));
        server.table("echo_chats").insert(new JSONObject().put("EchoID", echoId).put("RowMainID", other).put("MainID", other)
                .put("Content", "저희 매물 보세요").put("Read", "N"));
        // the other agency's offer, saved through its own session
        OfferFormTest.savedOffer(server, Session.home(server, "nuri01", "nuri#0101", "01055556666"), "50000");
        Activity home = Session.home(server);
        Activity list = openFromHome(home, R.id.btnEcho);
        Host.click(list, R.id.btnSent);
        Host.settle(server);
        Activity detail = openRow(list, 0);
        assertTrue(detail instanceof AcvEchoDetailSent);
        Host.click(detail, R.id.radio4);
        Host.settle(server);
        assertEquals(1, laidOut(detail.findViewById(R.id.loFragBottom), R.id.list).getAdapter().getItemCount());

        Host.click(detail, R.id.btnChat);
        Activity agencies = Host.follow(detail, server);
        assertTrue(Host.texts(agencies).contains("누리공인중개사"));
        Activity chat = openRow(agencies, 0);
        assertTrue(shown(chat, "저희 매물 보세요"));
        assertEquals("Y", server.table("echo_chats").first("EchoID", echoId).getString("Read"));

        Host.click(detail, R.id.btnDel);
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals("Y", server.table("echoes").get(echoId).getString("Deleted"));
        Host.click(list, R.id.btnStorage);
        Host.settle(server);
        assertEquals(1, rows(list));
        assertEquals("내가 보낸 메아리", ((AcvEchoList) list).sentApi.getItems().get(0).content);
    }

    /** Echo pushes turned off, and a receive area picked through the address picker and removed. */
    @Test
    public void echoSettingsAndAreas() throws Exception {
        Activity pref = openFromHome(Session.home(server), R.id.btnMainPref);
        Host.click(pref, R.id.btnEcho);
        Activity echoPref = Host.follow(pref, server);
        Host.click(echoPref, R.id.radio13);
        Host.settle(server);
        assertEquals(0, server.table("accounts").first("MainID", me).getInt("EchoAgree"));

        Host.click(echoPref, R.id.btnGet);
        Activity areas = Host.follow(echoPref, server);
        Host.click(areas, R.id.btnAdd);
        Host.settle(server);
        View picker = areas.findViewById(R.id.loFragAddr);
        for (int level = 0; level < 3; level++) {
            laidOut(picker, R.id.list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();
            Host.settle(server);
        }
        // a town without smaller parts is taken at once
        JSONObject added = server.table("echo_areas").first("MainID", me);
        assertEquals("116801030", added.getString("AreaCode"));
        assertEquals("Receive", added.getString("AreaType"));
        assertEquals(1, rows(areas));

        CheckBox check = laidOut(areas.getWindow().getDecorView(), R.id.list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check);
        check.performClick();
        Host.click(areas, R.id.btnDel);
        Host.settle(server);
        assertEquals(0, server.table("echo_areas").size());
    }

    /** A canned reply saved from the chat is kept by the server and put into the message. */
    @Test
    public void cannedReplyInChat() throws Exception {
        area(me, "Receive", GANGNAM, "서울특별시-강남구-역삼동");
        echoFromAnotherAgency(GANGNAM, "역삼동", "역삼동 아파트 찾습니다");
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnEcho), 0);
        Host.click(detail, R.id.btnReply);
        Activity chat = Host.follow(detail, server);
        Host.click(chat, R.id.btnMacro);
        Host.settle(server);
        View macro = chat.findViewById(R.id.loFragMacro);
        ((ListItemMacroReply) macro.findViewById(R.id.send1)).text.setText("확인 후 연락드리겠습니다");
        macro.findViewById(R.id.btnSave).performClick();
        Host.settle(server);
        assertEquals("확인 후 연락드리겠습니다", server.table("reply_messages").first("MainID", me).getString("SendMemo1"));

        Host.click(chat, R.id.btnMacro);
        Host.settle(server);
        macro = chat.findViewById(R.id.loFragMacro);
        ((ListItemMacroReply) macro.findViewById(R.id.send1)).check.performClick();
        macro.findViewById(R.id.btnInput).performClick();
        Host.settle(server);
        assertEquals("확인 후 연락드리겠습니다", ((TextView) chat.findViewById(R.id.etChat)).getText().toString());
    }

    /** What SwipyRefreshLayout does when the user pulls the screen's list from the top or the bottom. */
    private static void pull(Activity a, SwipyRefreshLayoutDirection direction) throws Exception {
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.loSwipe))).onRefresh(direction);
    }

    /** In my sent echo's chat, a pull from the bottom right after one from the top leaves the other agency's message once; a later one adds its new message. */
    @Test
    public void sentChatPulledBothWays() throws Exception {
        long echoId = echo(me, GANGNAM, "역삼동", "내가 보낸 메아리").getLong("PK_ID");
        long other = server.table("agencies").insert(new JSONObject().put("AgencyName", "누리공인중개사")
                .put("AgencyPhone", "0298765432").put("Phone", "01055556666").put("Address", "서울특별시 강남구 삼성동 12")).getLong("PK_ID");
        server.table("echo_talks").insert(new JSONObject().put("EchoID", echoId).put("RowMainID", other).put("Deleted", "N"));
        server.table("echo_chats").insert(new JSONObject().put("EchoID", echoId).put("RowMainID", other).put("MainID", other)
                .put("Content", "저희 매물 보세요").put("Read", "N"));
        Activity list = openFromHome(Session.home(server), R.id.btnEcho);
        Host.click(list, R.id.btnSent);
        Host.settle(server);
        Activity detail = openRow(list, 0);
        Host.click(detail, R.id.btnChat);
        Activity chat = openRow(Host.follow(detail, server), 0);
        assertEquals(1, rows(chat));

        pull(chat, SwipyRefreshLayoutDirection.TOP);
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(1, rows(chat));

        server.table("echo_chats").insert(new JSONObject().put("EchoID", echoId).put("RowMainID", other).put("MainID", other)
                .put("Content", "내일 방문 가능합니다").put("Read", "N"));
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(2, rows(chat));
        assertTrue(shown(chat, "내일 방문 가능합니다"));
    }

    /** In a received echo's chat, a pull from the bottom right after one from the top leaves the sender's message once; a later one adds its new message. */
    @Test
    public void gotChatPulledBothWays() throws Exception {
        area(me, "Receive", GANGNAM, "서울특별시-강남구-역삼동");
        JSONObject echo = echoFromAnotherAgency(GANGNAM, "역삼동", "역삼동 아파트 찾습니다");
        server.table("echo_talks").insert(new JSONObject().put("EchoID", echo.getLong("PK_ID")).put("RowMainID", me).put("Deleted", "N"));
        server.table("echo_chats").insert(new JSONObject().put("EchoID", echo.getLong("PK_ID")).put("RowMainID", me)
                .put("MainID", echo.getLong("MainID")).put("Content", "연락 기다리겠습니다").put("Read", "N"));
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnEcho), 0);
        Host.click(detail, R.id.btnReply);
        Activity chat = Host.follow(detail, server);
        assertEquals(1, rows(chat));

        pull(chat, SwipyRefreshLayoutDirection.TOP);
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(1, rows(chat));

        server.table("echo_chats").insert(new JSONObject().put("EchoID", echo.getLong("PK_ID")).put("RowMainID", me)
                .put("MainID", echo.getLong("MainID")).put("Content", "오늘 통화 가능할까요").put("Read", "N"));
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(2, rows(chat));
        assertTrue(shown(chat, "오늘 통화 가능할까요"));
    }
}
