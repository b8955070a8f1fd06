package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.fragment.FragOfferPublicSearch;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.BackendServer;

/** Offers other agencies share or send to my notifier areas, stars, memos, questions. */
@RunWith(RobolectricTestRunner.class)
public class PublicOfferTest {
    private BackendServer server;
    private JSONObject me;
    private JSONObject other;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        me = Session.agency(server);
        other = server.table("agencies").insert(new JSONObject().put("AgencyName", "푸른숲부동산").put("AgencyPhone", "0223456789")
                .put("Address", "서울특별시 강남구 삼성동 봉은사로 5").put("Ucode", "1168010500").put("Name", "이푸른")
                .put("Phone", "01099998888").put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "삼성동").put("UseYN", "Y"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An offer of the other agency, as its save request stores it. */
    private JSONObject offer(String building, int openFacing, String extraKey, Object extraValue) throws Exception {
        return server.table("offers").insert(new JSONObject().put("MainID", other.getLong("PK_ID")).put("ArticleType", "Apart")
                .put("ArticleTypeB", "아파트").put("TradeClass", "매매").put("SalePrice", "95000").put("DepositPrice", "0")
                .put("MonthRentPrice", "0").put("Building", building).put("DongNo", "101").put("HoNo", "1203")
                .put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "삼성동").put("Dong", "삼성동").put("UCode3", "1168010500")
                .put("DedicatedArea", 84).put("RoomCount", 3).put("SalesFloor", "12").put("Content", building + " 남향 올수리")
                .put("MovingPossibleDay", "즉시입주").put("RentEndDate", "").put("OpenFacing", openFacing).put(extraKey, extraValue));
    }

    /** My agency in the associations 강남동호회 and 서초동호회, the other agency in 서초동호회 (as the server keeps them). */
    private void associations() {
        for (String n : new String[]{"강남동호회", "서초동호회"}) {
            server.table("associations").insert(new JSONObject(java.util.Map.of("MainID", me.optLong("PK_ID"), "Name", n)));
        }
        server.table("associations").insert(new JSONObject(java.util.Map.of("MainID", other.optLong("PK_ID"), "Name", "서초동호회")));
    }

    /** Chooses the association by its name in the list; the list then holds that many rows. */
    private void association(Activity list, String name, int count) {
        Host.choose(list.findViewById(R.id.spinnerAssociation), name);
        Host.settle(server);
        assertEquals(count, rows(list).getAdapter().getItemCount());
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private Activity openFromHome(Activity home, int button, boolean star) {
        home.findViewById(button).findViewById(star ? R.id.btnStar : R.id.body).performClick();
        return Host.follow(home, server);
    }

    /**
     * The shared offers of other agencies show, not the private ones, of the association chosen (in the list and in the
     * list its detailed search opens); the urgent tab filters, by estate type too.
     */
    @Test
    public void sharedOffersListAndUrgentTab() throws Exception {
        offer("래미안", 1, "SalesYN", 1);
        offer("비공개아파트", 0, "SalesYN", 0);
        offer("아이파크", 3, "SalesYN", 0);
        associations();
        Activity list = openFromHome(Session.home(server), R.id.btnOfferPublic, false);
        assertEquals(AcvOfferPublicList.class, list.getClass());
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("아이파크 101동 1203호"));
        assertFalse(Host.texts(list).toString().contains("비공개아파트"));
        association(list, "강남동호회", 0);
        association(list, "서초동호회", 2);

        Host.click(list, R.id.btnSearch);   // the detailed search opens a list of its own, which takes an association too
        FragOfferPublicSearch form = ((AcvOfferPublicList) list).searchFrag;
        Host.choose(form.spinnerAvailDate, "즉시입주");
        form.getView().findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        assertEquals("즉시입주", ((AcvOfferPublicList) found).apiMain.movingPossibleDay);
        assertEquals(2, rows(found).getAdapter().getItemCount());
        association(found, "강남동호회", 0);
        form.getView().findViewById(R.id.btnReset).performClick();   // after a reset the move-in date is searched no more
        Host.settle(server);
        form.getView().findViewById(R.id.btnSearch).performClick();
        assertEquals("", ((AcvOfferPublicList) Host.follow(list, server)).apiMain.movingPossibleDay);

        Host.click(list, R.id.btnUrgent);
        Activity urgent = Host.follow(list, server);
        assertEquals(1, rows(urgent).getAdapter().getItemCount());
        assertTrue(Host.texts(urgent).contains("래미안 101동 1203호"));

        // the urgent list's estate types: the one chosen is the one searched
        Host.choose(urgent.findViewById(R.id.spinnerArticleType), "상가");
        Host.settle(server);
        assertEquals(0, rows(urgent).getAdapter().getItemCount());
        Host.choose(urgent.findViewById(R.id.spinnerArticleType), "아파트");
        Host.settle(server);
        assertEquals(1, rows(urgent).getAdapter().getItemCount());
    }

    private Activity openRow(Activity list, int pos) {
        rows(list).findViewHolderForAdapterPosition(pos).itemView.performClick();
        return Host.follow(list, server);
    }

    /** A shared offer's detail shows it and its agency; the agency's number dials. */
    @Test
    public void sharedOfferDetailAndCall() throws Exception {
        offer("래미안", 1, "SalesYN", 0);
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnOfferPublic, false), 0);
        assertEquals(AcvOfferPublicDetail.class, detail.getClass());
        assertTrue(Host.texts(detail).contains("래미안 남향 올수리"));
        assertTrue(Host.texts(detail).contains("푸른숲부동산"));
        Host.click(detail, R.id.textAgencyTel);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0223456789", dial.getDataString());
    }

    /** A shared offer's detail, turned, shows the offer again. */
    @Test
    public void sharedOfferDetailAfterTurn() throws Exception {
        offer("래미안", 1, "SalesYN", 0);
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnOfferPublic, false), 0);
        org.robolectric.android.controller.ActivityController<AcvOfferPublicDetail> c =
                org.robolectric.Robolectric.buildActivity(AcvOfferPublicDetail.class, detail.getIntent()).setup();
        Host.settle(server);
        c.recreate();
        Host.settle(server);
        assertTrue(Host.texts(c.get()).contains("래미안 남향 올수리"));
        assertTrue(Host.texts(c.get()).contains("95,000 만원"));
    }

    /** The star with a private memo is kept by the server and shows in the starred list; an empty memo is refused. */
    @Test
    public void starSharedOfferWithMemo() throws Exception {
        JSONObject o = offer("래미안", 1, "SalesYN", 0);
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnOfferPublic, false), 0);
        Host.click(detail, R.id.btnMemo);
        Host.settle(server);
        Host.click(detail, R.id.btnSave);
        assertEquals(0, server.table("concerns").size());
        Host.type(detail, R.id.etMemo, "주말 방문 가능\n평일 저녁 불가");
        Host.click(detail, R.id.btnSave);
        Host.settle(server);
        JSONObject star = server.table("concerns").first("ArticleAll_PK_ID", o.getLong("PK_ID"));
        assertEquals("주말 방문 가능<BR>평일 저녁 불가", star.getString("AMemo"));
        assertEquals(me.getLong("PK_ID"), star.getLong("MainID"));
        assertTrue(detail.findViewById(R.id.checkFavor).isSelected());
        Host.click(detail, R.id.btnMemo);   // reopened in the same detail, the memo keeps its two lines
        Host.settle(server);
        assertEquals("주말 방문 가능\n평일 저녁 불가", ((android.widget.TextView) detail.findViewById(R.id.etMemo)).getText().toString());

        Activity starred = openFromHome(Session.home(server), R.id.btnOfferPublic, true);
        assertEquals(1, rows(starred).getAdapter().getItemCount());
        Activity again = openRow(starred, 0);
        Host.click(again, R.id.btnMemo);
        Host.settle(server);
        assertEquals("주말 방문 가능\n평일 저녁 불가", ((android.widget.TextView) again.findViewById(R.id.etMemo)).getText().toString());
    }

    /**
     * A house the other agency saved through the form shows in my shared list, once (not its Naver copy), with
     * its lot area (and is found by it), with no question thread until I ask; my question begins the thread with the
     * listing agency.
     */
    @Test
    public void askTheListingAgency() throws Exception {
        server.table("accounts").insert(new JSONObject().put("MainID", other.getLong("PK_ID")).put("ID", "puren01")
                .put("PW", "puren#0101").put("UseYN", "Y"));
        Activity theirs = Session.home(server, "puren01", "puren#0101", "01099998888");
        AcvOfferMineReg reg = OfferFormTest.register(server, theirs);
        OfferFormTest.fill(server, reg, "단독주택");
        reg.offerFragment.etPriceSell.edit.setText("50000");
        reg.offerFragment.etDedicatedArea.edit.setText("0");
        reg.offerFragment.etGroundArea.edit.setText("330");
        reg.offerFragment.etGrossArea.edit.setText("200");
        OfferFormTest.save(server, reg);
        Host.click(OfferFormTest.detail(server, theirs), R.id.btnSaveNaver);   // their copy in the Naver listings is no shared offer
        Host.answer(android.R.id.button1);
        Host.settle(server);
        assertEquals("Y", server.table("offers").rows.get(1).getString("isNaver"));
        Activity list = openFromHome(Session.home(server), R.id.btnOfferPublic, false);
        Host.choose(list.findViewById(R.id.spinnerArticleType), "주택");
        Host.settle(server);
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("대지 330㎡ / 100평"));
        Host.click(list, R.id.btnSearch);   // the detailed search's area range takes that area too
        ((AcvOfferPublicList) list).searchFrag.etSupplyArea.setRange("300", "400");
        ((AcvOfferPublicList) list).searchFrag.getView().findViewById(R.id.btnSearch).performClick();
        assertEquals(1, rows(Host.follow(list, server)).getAdapter().getItemCount());
        Activity detail = openRow(list, 0);
        assertEquals(0, server.table("alrim_send").size());
        Host.click(detail, R.id.btnQna);
        Activity chat = Host.follow(detail, server);
        assertEquals(AcvOfferPublicQnaChatList.class, chat.getClass());
        Host.type(chat, R.id.etChat, "실내 사진 받을 수 있을까요?");
        Host.click(chat, R.id.btnChat);
        Host.settle(server);
        JSONObject q = server.table("alrim_replies").first("MainID", me.getLong("PK_ID"));
        assertEquals("실내 사진 받을 수 있을까요?", q.getString("Content"));
        assertEquals(other.getLong("PK_ID"), server.table("alrim_send").get(q.getLong("Alrim_Send_PK_ID")).getLong("RowMainID"));
        assertEquals(1, rows(chat).getAdapter().getItemCount());
    }

    private void receiveArea(long mainId, String code) {
        server.table("alrim_areas").insert(new JSONObject(java.util.Map.of("MainID", mainId, "AreaType", "Receive",
                "AreaCode", code, "AreaName", "강남구 삼성동")));
    }

    /**
     * The notifier brings the offers sent to my receive areas, of every type or of the estate types chosen (in the
     * list, its detailed search and the list that search opens), of the deal type and association chosen; the detailed
     * search takes a move-in date within a month; a deal type without offers shows "no result".
     */
    @Test
    public void notifierListAndEmptyFilter() throws Exception {
        receiveArea(me.getLong("PK_ID"), "1168010500");
        offer("래미안", 0, "IsSend", 1).put("SendArea", "1168010500");
        offer("삼성상가", 0, "IsSend", 1).put("SendArea", "1168010500").put("ArticleType", "Store").put("ArticleTypeB", "상가");
        offer("해운대자이", 0, "IsSend", 1).put("SendArea", "2635010500");
        associations();
        Activity list = openFromHome(Session.home(server), R.id.btnNotifier, false);
        assertEquals(AcvNotifierList.class, list.getClass());
        Host.choose(list.findViewById(R.id.spinnerEstateType), "전체매물");
        Host.settle(server);
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("래미안 101동 1203호"));
        Host.choose(list.findViewById(R.id.spin1), "매매");
        Host.settle(server);
        assertEquals(2, rows(list).getAdapter().getItemCount());
        association(list, "강남동호회", 0);
        association(list, "서초동호회", 2);

        Host.click(list, R.id.btnSearch);
        Host.choose(list.findViewById(R.id.spinnerAvailDateType), "이내");   // a date within which, picked by month
        assertEquals(View.VISIBLE, list.findViewById(R.id.etAvailDate).getVisibility());
        Host.choose(list.findViewById(R.id.spinnerTypeDetail), "아파트");
        // the detailed type the search sends (the list it opens reloads at once with the type of its own menu)
        assertEquals("아파트", ((AcvNotifierList) list).query.articleTypeB);
        ((AcvNotifierList) list).searchFrag.getView().findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        Host.choose(found.findViewById(R.id.spinnerEstateType), "상가");
        Host.settle(server);
        assertEquals(1, rows(found).getAdapter().getItemCount());
        assertTrue(Host.texts(found).contains("삼성상가 남향 올수리"));
        association(found, "강남동호회", 0);

        Host.click(list, R.id.textMonthly);
        Host.settle(server);
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.textNoResult).getVisibility());
    }

    /** The address picker of the receive areas, open while the screen is turned, still lists the regions. */
    @Test
    public void areaPickerAfterTurn() throws Exception {
        Activity prefs = openFromHome(Session.home(server), R.id.btnMainPref, false);
        Host.click(prefs, R.id.btnNotifier);
        Activity notifier = Host.follow(prefs, server);
        Host.click(notifier, R.id.btnGet);
        ActivityController<AcvPrefLocationNotifier> c = Robolectric.buildActivity(AcvPrefLocationNotifier.class, Host.follow(notifier, server).getIntent()).setup();
        Host.settle(server);
        Host.click(c.get(), R.id.btnAdd);
        Host.settle(server);
        c.recreate();
        Host.settle(server);
        RecyclerView rv = c.get().getSupportFragmentManager().findFragmentById(R.id.loFragAddr).getView().findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        assertTrue(Host.texts(c.get()).toString(), Host.texts(c.get()).contains("서울특별시"));
    }

    /** A notifier offer's detail shows it, and its star is kept by the server. */
    @Test
    public void notifierDetailAndStar() throws Exception {
        receiveArea(me.getLong("PK_ID"), "11680");
        JSONObject o = offer("래미안", 0, "IsSend", 1).put("SendArea", "1168010500");
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnNotifier, false), 0);
        assertEquals(AcvNotifierDetail.class, detail.getClass());
        assertTrue(Host.texts(detail).contains("래미안 남향 올수리"));
        Host.click(detail, R.id.checkFavor);
        Host.settle(server);
        assertTrue(detail.findViewById(R.id.checkFavor).isSelected());
        assertEquals(me.getLong("PK_ID"), server.table("concerns").first("ArticleAll_PK_ID", o.getLong("PK_ID")).getLong("MainID"));
    }

    /** The agencies that asked about my notifier offer, then the chat with one, and my answer. */
    @Test
    public void questionsOnMyNotifierOffer() throws Exception {
        JSONObject mine = server.table("offers").insert(new JSONObject().put("MainID", me.getLong("PK_ID")).put("ArticleType", "Apart")
                .put("ArticleTypeB", "아파트").put("TradeClass", "매매").put("SalePrice", "88000").put("DepositPrice", "0")
                .put("MonthRentPrice", "0").put("Building", "역삼자이").put("MovingPossibleDay", "").put("RentEndDate", "")
                .put("UCode3", "1168010100").put("OpenFacing", 0).put("IsSend", 1).put("SendArea", "1168010500"));
        JSONObject thread = server.table("alrim_send").insert(new JSONObject().put("ArticleAll_PK_ID", mine.getLong("PK_ID"))
                .put("MainID", other.getLong("PK_ID")).put("RowMainID", me.getLong("PK_ID")));
        server.table("alrim_replies").insert(new JSONObject().put("Alrim_Send_PK_ID", thread.getLong("PK_ID"))
                .put("MainID", other.getLong("PK_ID")).put("Content", "주차 가능한가요?").put("IsDeleted", "N"));
        Activity list = openFromHome(Session.home(server), R.id.btnNotifier, false);
        Host.click(list, R.id.btnQna);
        Activity asked = Host.follow(list, server);
        Activity agencies = openRow(asked, 0);
        assertEquals(AcvNotifierQnaAgencyList.class, agencies.getClass());
        assertTrue(Host.texts(agencies).contains("푸른숲부동산"));
        Activity chat = openRow(agencies, 0);
        assertEquals(1, rows(chat).getAdapter().getItemCount());
        assertTrue(Host.texts(chat).contains("주차 가능한가요?"));
        Host.type(chat, R.id.etChat, "네 2대 가능합니다");
        Host.click(chat, R.id.btnChat);
        Host.settle(server);
        assertEquals(thread.getLong("PK_ID"), server.table("alrim_replies").first("MainID", me.getLong("PK_ID")).getLong("Alrim_Send_PK_ID"));
    }

    /** Notifier reception off is kept; a receive area shows and is removed. */
    @Test
    public void notifierSettingsAndAreas() throws Exception {
        receiveArea(me.getLong("PK_ID"), "1168010500");
        Activity prefs = openFromHome(Session.home(server), R.id.btnMainPref, false);
        Host.click(prefs, R.id.btnNotifier);
        Activity notifier = Host.follow(prefs, server);
        assertEquals(AcvPrefNotifier.class, notifier.getClass());
        Host.click(notifier, R.id.radio12);
        Host.settle(server);
        assertEquals(0, server.table("accounts").first("MainID", me.getLong("PK_ID")).getInt("AlrimAgree"));

        Host.click(notifier, R.id.btnGet);
        Activity areas = Host.follow(notifier, server);
        assertTrue(Host.texts(areas).contains("강남구 삼성동"));
        rows(areas).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        Host.click(areas, R.id.btnDel);
        Host.settle(server);
        assertEquals(0, server.table("alrim_areas").size());
    }

    /** What SwipyRefreshLayout does when the user pulls the screen's list from the top or the bottom. */
    private static void pull(Activity a, SwipyRefreshLayoutDirection direction) throws Exception {
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.loSwipe))).onRefresh(direction);
    }

    /** My question thread on this offer, with the other agency's first answer in it. */
    private long questionThread(JSONObject o) throws Exception {
        JSONObject thread = server.table("alrim_send").insert(new JSONObject().put("ArticleAll_PK_ID", o.getLong("PK_ID"))
                .put("MainID", me.getLong("PK_ID")).put("RowMainID", other.getLong("PK_ID")));
        server.table("alrim_replies").insert(new JSONObject().put("Alrim_Send_PK_ID", thread.getLong("PK_ID"))
                .put("MainID", other.getLong("PK_ID")).put("Content", "네 보실 수 있습니다").put("IsDeleted", "N"));
        return thread.getLong("PK_ID");
    }

    /**
     * The detail's question button opens the thread; a pull from the top, then one from the bottom before the first is
     * answered, leave the chat's one message once; a later pull from the bottom adds the other agency's new message in
     * the thread.
     */
    private void pullBothWays(Activity detail, long thread, Class<?> screen) throws Exception {
        Host.click(detail, R.id.btnQna);
        Activity chat = Host.follow(detail, server);
        assertEquals(screen, chat.getClass());
        assertEquals(1, rows(chat).getAdapter().getItemCount());
        pull(chat, SwipyRefreshLayoutDirection.TOP);
        // the reload is answered, but the screen has not handled the answer yet
        for (int i = 0; i < 400 && com.androidquery.callback.AjaxCallback.getActiveCount() > 0; i++) Host.sleep(25);
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(1, rows(chat).getAdapter().getItemCount());
        server.table("alrim_replies").insert(new JSONObject().put("Alrim_Send_PK_ID", thread)
                .put("MainID", other.getLong("PK_ID")).put("Content", "주말에도 가능합니다").put("IsDeleted", "N"));
        pull(chat, SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        assertEquals(2, rows(chat).getAdapter().getItemCount());
        assertTrue(Host.texts(chat).contains("주말에도 가능합니다"));
    }

    /** My question thread on a shared offer, pulled both ways at once, keeps the agency's answer once, and takes its next one. */
    @Test
    public void questionChatPulledBothWays() throws Exception {
        JSONObject o = offer("래미안", 1, "SalesYN", 0);
        long thread = questionThread(o);
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnOfferPublic, false), 0);
        pullBothWays(detail, thread, AcvOfferPublicQnaChatList.class);
    }

    /** My question thread on a notifier offer, pulled both ways at once, keeps the agency's answer once, and takes its next one. */
    @Test
    public void notifierQuestionPulledBothWays() throws Exception {
        receiveArea(me.getLong("PK_ID"), "1168010500");
        JSONObject o = offer("래미안", 0, "IsSend", 1).put("SendArea", "1168010500");
        long thread = questionThread(o);
        Activity detail = openRow(openFromHome(Session.home(server), R.id.btnNotifier, false), 0);
        pullBothWays(detail, thread, AcvNotifierQnaChatList.class);
    }
}
