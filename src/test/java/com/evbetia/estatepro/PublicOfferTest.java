package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendServer;

/** Jobs D1-D4 and E1-E4: offers other agencies share or send to my notifier areas, stars, memos, questions. */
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
        return server.table("offers").insert(new JSONObject().put("MainID", other.getLong("PK_ID")).put("ArticleType", "주거용")
                .put("ArticleTypeB", "아파트").put("TradeClass", "매매").put("SalePrice", "95000").put("DepositPrice", "0")
                .put("MonthRentPrice", "0").put("Building", building).put("DongNo", "101").put("HoNo", "1203")
                .put("SiDo", "서울특별시").put("GuGun", "강남구").put("BDong", "삼성동").put("Dong", "삼성동").put("UCode3", "1168010500")
                .put("DedicatedArea", 84).put("RoomCount", 3).put("SalesFloor", "12").put("Content", building + " 남향 올수리")
                .put("MovingPossibleDay", "즉시입주").put("RentEndDate", "").put("OpenFacing", openFacing).put(extraKey, extraValue));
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

    /** D1: the shared offers of other agencies show, not the private ones; the urgent tab filters. */
    @Test
    public void sharedOffersListAndUrgentTab() throws Exception {
        offer("래미안", 1, "SalesYN", 1);
        offer("비공개아파트", 0, "SalesYN", 0);
        offer("아이파크", 3, "SalesYN", 0);
        Activity list = openFromHome(Session.home(server), R.id.btnOfferPublic, false);
        assertEquals(AcvOfferPublicList.class, list.getClass());
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("아이파크 101동 1203호"));
        assertFalse(Host.texts(list).toString().contains("비공개아파트"));

        Host.click(list, R.id.btnUrgent);
        Activity urgent = Host.follow(list, server);
        assertEquals(1, rows(urgent).getAdapter().getItemCount());
        assertTrue(Host.texts(urgent).contains("래미안 101동 1203호"));
    }
}
