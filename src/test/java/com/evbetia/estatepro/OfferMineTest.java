/*
 * Robolectric tests for the agency's own-offer screens, run against a stub backend started fresh
 * for each test and stopped afterwards. Helpers insert offers, question threads and other agencies
 * straight into the stub's tables, open screens by clicking through from home, and read what the
 * screens list or store. Each UI step is followed by Host.settle(server) before anything is
 * asserted. Tests cover filtering by address, deal type, public flag and the urgent category,
 * paging and ordering, the detailed search, stars, and answering questions with canned replies.
 */
package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.fragment.FragOfferMineSearch;
import com.evbetia.estatepro.fragment.FragPrefMacroReply;
import com.evbetia.estatepro.fragment.FragSelectAddrList;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendServer;

/** My offers, their detailed search, stars, and the questions other agencies sent. */
@RunWith(RobolectricTestRunner.class)
public class OfferMineTest {
    private BackendServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        // The stub server must be running before Session.agency can log an agency in against it,
        // so this order matters.
        server = BackendServer.start();
        Host.device();
        // The logged-in agency's key; offers inserted with this MainID count as mine, and a
        // different MainID (as with me + 100 below) makes them another agency's.
        me = Session.agency(server).getLong("PK_ID");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An offer of the agency as the register screen saves it (/MyArticle/appArticleAllSave.php). */
    private JSONObject offer(long mainId, String trade, String typeB, String building, String dongNo, String hoNo,
                             int price) throws Exception {
        // The SalesYN, OpenFacing and isNaver fields are among those the browse test changes per
        // offer and then filters on.
        JSONObject o = new JSONObject().put("MainID", mainId).put("ClerkID", 1).put("ArticleType", "Apart")
                .put("ArticleTypeB", typeB).put("SiDo", "서울특별시").put("GuGun", "강남구").put("Dong", "역삼동")
                .put("UCode", "116801010001").put("SiDoCode", "116").put("GuGunCode", "801").put("BdongCode", "010").put("DongCode", "001")
                .put("Location", "123-4").put("Building", building).put("Area", "84.9")
                .put("TradeClass", trade).put("DongNo", dongNo).put("HoNo", hoNo).put("SalesFloor", "12")
                .put("RoomCount", "3").put("MovingPossibleDay", "즉시입주").put("Content", building + " 남향")
                .put("UniMadiState", "정상").put("State", "").put("OpenFacing", "1").put("SalesYN", 0);
        // Only the 매매 trade stores the price as SalePrice; every other trade stores it as
        // DepositPrice, so the 월세 offer with 1000 has DepositPrice 1000.
        if (trade.equals("매매")) o.put("SalePrice", price);
        else o.put("DepositPrice", price);
        return server.table("offers").insert(o);
    }

    /** Another agency, with one question about an offer of mine (its thread, as PublicApi keeps it, and the first message). */
    private JSONObject question(JSONObject offer, String text) throws Exception {
        // A second agency is inserted on every call, so two questions on one offer would come from
        // two different agencies.
        JSONObject other = server.table("agencies").insert(new JSONObject().put("AgencyName", "우리공인중개사")
                .put("AgencyPhone", "0315551234").put("Phone", "01098765432").put("Address", "경기도 성남시 분당구 정자동 1")
                .put("SiDo", "경기도").put("GuGun", "성남시 분당구").put("BDong", "정자동").put("Dong", "").put("Photo1", ""));
        // The thread row links the asking agency (MainID) to the offer's owner (RowMainID = me)
        // and to the offer itself.
        JSONObject send = server.table("alrim_send").insert(new JSONObject().put("MainID", other.getLong("PK_ID"))
                .put("RowMainID", me).put("ArticleAll_PK_ID", offer.getLong("PK_ID")));
        // SendType "Send" marks this first message; the reply inserted later in answerQuestions
        // leaves it out.
        server.table("alrim_replies").insert(new JSONObject().put("Alrim_Send_PK_ID", send.getLong("PK_ID"))
                .put("MainID", other.getLong("PK_ID")).put("Content", text).put("SendType", "Send").put("IsDeleted", "N"));
        return other;
    }

    /**
     * Measuring and laying out into a 1000x4000 box binds the view holders, because
     * findViewHolderForAdapterPosition returns null for positions that were never laid out.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /**
     * Reads the adapter's count rather than the laid-out children, so it also counts rows that are
     * outside the laid-out area.
     */
    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    private static View row(Activity a, int pos) {
        return list(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    private Activity myOffers() {
        Activity home = Session.home(server);
        // The click goes to the inner body view of the home button, not to the button container
        // itself.
        home.findViewById(R.id.btnOfferMine).findViewById(R.id.body).performClick();
        return Host.follow(home, server);
    }

    /** Taps a region of the address picker on screen. */
    private void pickAddr(Activity a, String name) {
        // The picker is the fragment placed in R.id.loFrag; its list is laid out here for the same
        // reason as in list().
        FragSelectAddrList f = (FragSelectAddrList) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.loFrag);
        f.list.measure(0, 0);
        f.list.layout(0, 0, 1000, 4000);
        // Matches on the exact row text and clicks the first match; a name that is not listed
        // fails with an AssertionError instead of picking nothing.
        for (int i = 0; i < f.list.getAdapter().getItemCount(); i++) {
            TextView t = f.list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text);
            if (t.getText().toString().equals(name)) {
                t.performClick();
                Host.settle(server);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /** What SwipyRefreshLayout does when the user pulls the list up from its bottom. */
    private void pullFromBottom(View swipy) throws Exception {
        // Reads the private mListener field of SwipyRefreshLayout and calls onRefresh with the
        // BOTTOM direction directly, in place of a touch gesture.
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(swipy)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
    }

    private void tap(Activity a, int id) {
        Host.click(a, id);
        Host.settle(server);
    }

    /** My offers only; an address, the deal type, public/private and a category (urgent) narrow the list. */
    @Test
    public void browseAndFilter() throws Exception {
        // Five offers are inserted, but only three are expected in the list: one belongs to me +
        // 100 and one is flagged isNaver.
        offer(me, "매매", "아파트", "래미안", "101", "1203", 95000);
        offer(me, "전세", "아파트", "자이", "102", "304", 60000).put("OpenFacing", "0");
        offer(me, "월세", "빌라", "", "", "", 1000).put("SalesYN", 1).put("GuGun", "서초구").put("Dong", "서초동")
                .put("GuGunCode", "501").put("BdongCode", "080").put("DongCode", "").put("UCode", "116501080");
        offer(me + 100, "매매", "아파트", "남의집", "1", "1", 1);
        offer(me, "매매", "아파트", "네이버", "1", "1", 1).put("isNaver", "Y");   // a Naver listing, as the Naver form saves it
        Activity list = myOffers();
        assertEquals(AcvOfferMineList.class, list.getClass());
        assertEquals(3, rows(list));

        // The region is picked level by level: province, then district, then dong, then the "전체"
        // row for the whole dong. Only the 서초동 offer remains.
        tap(list, R.id.textAddr);
        pickAddr(list, "서울특별시");
        pickAddr(list, "서초구");
        pickAddr(list, "서초동");
        pickAddr(list, "서초동 전체");
        assertEquals(1, rows(list));
        assertTrue(Host.texts(list).contains("서초동"));
        tap(list, R.id.btnResetAddr);
        assertEquals(3, rows(list));

        // Tapping the deal filter is expected to leave only the 매매 offer 래미안 among my three listed
        // offers.
        tap(list, R.id.textDeal);
        assertEquals(1, rows(list));
        assertTrue(Host.texts(list).contains("래미안 101동 1203호"));

        // The deal filter is reset to all before the public check is applied, so the single row
        // left is 자이, the offer inserted with OpenFacing "0".
        tap(list, R.id.textDealAll);
        tap(list, R.id.checkPublic);
        assertEquals(1, rows(list));
        assertTrue(Host.texts(list).contains("자이 102동 304호"));

        // The urgent category opens its own search screen, which is expected to show only the 빌라
        // offer, the one inserted with SalesYN 1.
        tap(list, R.id.btnUrgent);
        Activity urgent = Host.follow(list, server);
        assertEquals(AcvOfferMineListSearch.class, urgent.getClass());
        assertEquals("급매 매물", ((TextView) urgent.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(1, rows(urgent));
        assertTrue(Host.texts(urgent).contains("빌라"));
    }

    /** A store and a house saved through the form show their exclusive and lot areas in the list. */
    @Test
    public void listShowsTheAreaTheFormSaved() throws Exception {
        // Each pass opens the register form from a fresh home screen and saves one offer. For 단독주택
        // the exclusive area is set to 0 and the lot and gross areas are filled in.
        for (String type : new String[]{"상가", "단독주택"}) {
            AcvOfferMineReg reg = OfferFormTest.register(server, Session.home(server));
            OfferFormTest.fill(server, reg, type);
            reg.offerFragment.etPriceSell.edit.setText("50000");
            if (type.equals("단독주택")) {
                reg.offerFragment.etDedicatedArea.edit.setText("0");
                reg.offerFragment.etGroundArea.edit.setText("330");
                reg.offerFragment.etGrossArea.edit.setText("200");
            }
            Host.click(reg, R.id.btnSave);
            Host.settle(server);
        }
        Activity mine = myOffers();
        list(mine);
        java.util.List<String> shown = Host.texts(mine);
        // Each label pairs square metres with pyeong at about 3.3㎡ each; for example 330㎡ / 3.3
        // gives the 100평 shown for the house's lot.
        assertTrue(shown.toString(), shown.contains("전용 33㎡ / 10평"));
        assertTrue(shown.toString(), shown.contains("대지 330㎡ / 100평"));
    }

    /** The list comes a page (20) at a time in the chosen order; scrolling near its end brings the next page. */
    @Test
    public void pages() throws Exception {
        // 25 offers, prices 90001 to 90025 and hos 101 to 125, so the first page of 20 leaves 5
        // for the next page.
        for (int i = 1; i <= 25; i++) offer(me, "매매", "아파트", "래미안", "101", String.valueOf(100 + i), 90000 + i);
        Activity list = myOffers();
        assertEquals(20, rows(list));
        ((AcvOfferMineList) list).spinnerOrderType.setSelection(3);  // 가격 낮은순
        Host.settle(server);
        // In low-price order the cheapest offer comes first: i = 1 gives price 90001 and ho 101.
        assertEquals("래미안 101동 101호", ((TextView) row(list, 0).findViewById(R.id.textName)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.list);
        // A fixed 1500-pixel height lays out only part of the rows, so the large scrollBy reaches
        // the end of the list. That is expected to bring the remaining 5 rows, for 25 in all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1500);
        rv.scrollBy(0, 100000);
        Host.settle(server);
        assertEquals(25, rows(list));
    }

    /**
     * btnSearch shows the search fragment inside R.id.loFragSearch on the list screen; the cast
     * fails if another fragment sits there.
     */
    private FragOfferMineSearch openSearch(Activity list) {
        tap(list, R.id.btnSearch);
        return (FragOfferMineSearch) ((AppCompatActivity) list).getSupportFragmentManager().findFragmentById(R.id.loFragSearch);
    }

    /** The detailed search lists my complexes, their dongs and hos, and finds the one offer; a word found nowhere finds nothing. */
    @Test
    public void detailedSearch() throws Exception {
        offer(me, "매매", "아파트", "래미안", "101", "1203", 95000);
        offer(me, "매매", "아파트", "래미안", "102", "304", 90000);
        offer(me, "전세", "아파트", "자이", "101", "501", 60000);
        Activity list = myOffers();
        FragOfferMineSearch search = openSearch(list);
        // 체결 state together with the word 복층 matches none of the three offers. The result screen
        // then shows its no-result text.
        search.spinnerTypeState.spinner1.setSelection(3);            // 체결
        search.etSearch.setText("복층");
        search.getView().findViewById(R.id.btnSearch).performClick();
        Activity none = Host.follow(list, server);
        assertEquals(0, rows(none));
        assertEquals(View.VISIBLE, none.findViewById(R.id.textNoResult).getVisibility());

        search = openSearch(list);
        // The search box is emptied first; otherwise the 복층 word from the previous search would
        // still narrow this one.
        search.etSearch.setText("");                                  // the screen keeps the last search
        search.spinnerTypeLocation.spinner1.setSelection(1);          // 역삼동 래미안
        Host.settle(server);
        // Choosing the 래미안 complex fills the dong spinner from my offers there: 101동 at position 1
        // and 102동 at position 2, after the first entry.
        assertEquals("102동", search.spinnerTypeDongNo.spinner1.getItemAtPosition(2).toString());
        search.spinnerTypeDongNo.spinner1.setSelection(1);            // 101동
        Host.settle(server);
        // Only 1203호 exists in 래미안 101동; 자이 also has a 101동, but its 501호 is not listed because
        // the complex is 래미안.
        assertEquals(2, search.spinnerTypeHoNo.spinner1.getCount());  // 호명, 1203호
        search.spinnerTypeHoNo.spinner1.setSelection(1);
        search.getView().findViewById(R.id.btnSearch).performClick();
        Activity found = Host.follow(list, server);
        assertEquals(AcvOfferMineListSearch.class, found.getClass());
        assertEquals(1, rows(found));
        assertTrue(Host.texts(found).contains("래미안 101동 1203호"));
    }

    /** A star on a row is kept by the server and the offer shows under 관심 매물, where taking it off removes it. */
    @Test
    public void starAndUnstar() throws Exception {
        JSONObject o = offer(me, "매매", "아파트", "래미안", "101", "1203", 95000);
        offer(me, "전세", "아파트", "자이", "102", "304", 60000);
        Activity list = myOffers();
        // Row 1 is expected to be the 래미안 offer o: the assertion below checks that the concern
        // stored for me points at o's key.
        row(list, 1).findViewById(R.id.imgStar).performClick();
        Host.settle(server);
        assertEquals(o.getLong("PK_ID"), server.table("concerns").first("MainID", me).getLong("ArticleAll_PK_ID"));

        tap(list, R.id.btnConcern);
        Activity starred = Host.follow(list, server);
        assertEquals("관심 매물", ((TextView) starred.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(1, rows(starred));
        // Taking the star off inside the 관심 매물 screen removes the row there and also deletes the
        // stored concern, leaving the table empty.
        row(starred, 0).findViewById(R.id.imgStar).performClick();
        Host.settle(server);
        assertEquals(0, rows(starred));
        assertEquals(0, server.table("concerns").size());
    }

    /** An offer asked about shows its unread count; its agency's chat takes a canned reply, and the answer is stored. */
    @Test
    public void answerQuestions() throws Exception {
        JSONObject o = offer(me, "매매", "아파트", "래미안", "101", "1203", 95000);
        offer(me, "전세", "아파트", "자이", "102", "304", 60000);
        question(o, "아직 거래 가능한가요?");
        Activity home = Session.home(server);
        // The home button's count shows the one unread question inserted above.
        assertEquals("1", ((TextView) home.findViewById(R.id.btnOfferGot).findViewById(R.id.textCount)).getText().toString());
        tap(home, R.id.btnOfferGot);
        Activity asked = Host.follow(home, server);
        assertEquals(AcvOfferMineListSearch.class, asked.getClass());
        assertEquals(1, rows(asked));
        assertEquals("1", ((TextView) row(asked, 0).findViewById(R.id.textUnreadCount)).getText().toString());

        row(asked, 0).performClick();
        Activity agencies = Host.follow(asked, server);
        assertEquals(AcvOfferMineQnaAgencyList.class, agencies.getClass());
        assertTrue(Host.texts(agencies).contains("우리공인중개사"));
        row(agencies, 0).performClick();
        Activity chat = Host.follow(agencies, server);
        assertEquals(1, rows(chat));
        assertTrue(Host.texts(chat).contains("아직 거래 가능한가요?"));

        tap(chat, R.id.btnShowMacro);
        FragPrefMacroReply macro = (FragPrefMacroReply) ((AppCompatActivity) chat).getSupportFragmentManager()
                .findFragmentById(R.id.loFrag);
        // Saving the macro stores the text as SendMemo1 in my reply_messages row before anything
        // is sent.
        macro.send1.setText("네, 거래 가능합니다.");
        macro.getView().findViewById(R.id.btnSave).performClick();
        Host.settle(server);
        assertEquals("네, 거래 가능합니다.", server.table("reply_messages").first("MainID", me).getString("SendMemo1"));
        // Checking the first macro and pressing input is expected to put its text into the chat's
        // input; btnChat then sends it, and it is stored as the thread's second reply at index 1.
        macro.send1.check.setChecked(true);
        macro.getView().findViewById(R.id.btnInput).performClick();
        Host.settle(server);
        tap(chat, R.id.btnChat);
        assertEquals("네, 거래 가능합니다.", server.table("alrim_replies").rows.get(1).getString("Content"));
        assertEquals(2, rows(chat));
        assertTrue(Host.texts(chat).contains("네, 거래 가능합니다."));

        // The visitor's next message is added straight to the table, reusing the thread and sender
        // of the first message. Only a pull from the bottom brings it into the chat, giving 3
        // rows.
        JSONObject first = server.table("alrim_replies").rows.get(0);
        server.table("alrim_replies").insert(new JSONObject().put("Alrim_Send_PK_ID", first.get("Alrim_Send_PK_ID"))
                .put("MainID", first.get("MainID")).put("Content", "내일 방문하겠습니다").put("IsDeleted", "N"));
        pullFromBottom(chat.findViewById(R.id.loSwipe));
        assertEquals(3, rows(chat));
        assertTrue(Host.texts(chat).contains("내일 방문하겠습니다"));
    }

    /** The question chat pulled from the top and, before that is answered, from the bottom keeps the question once. */
    @Test
    public void questionChatPulledBothWays() throws Exception {
        question(offer(me, "매매", "아파트", "래미안", "101", "1203", 95000), "아직 거래 가능한가요?");
        Activity home = Session.home(server);
        tap(home, R.id.btnOfferGot);
        Activity asked = Host.follow(home, server);
        row(asked, 0).performClick();
        Activity agencies = Host.follow(asked, server);
        row(agencies, 0).performClick();
        Activity chat = Host.follow(agencies, server);
        assertEquals(1, rows(chat));

        // The same listener access as pullFromBottom, but both directions are fired before a
        // single settle.
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        SwipyRefreshLayout.OnRefreshListener pull = (SwipyRefreshLayout.OnRefreshListener) f.get(chat.findViewById(R.id.loSwipe));
        pull.onRefresh(SwipyRefreshLayoutDirection.TOP);
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Host.settle(server);
        // After the top and bottom pulls, the chat is expected to still hold the one question, not
        // two copies of it.
        assertEquals(1, rows(chat));
    }
}
