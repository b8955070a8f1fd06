package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.component.ComponentSpinner;
import com.evbetia.estatepro.data.AppPreferences;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.BackendServer;

/** The home screen, notices, info pages, tax calculators, support call. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.device();
        Session.agency(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The popup notice shows until "hide today", and the unread notice count shows on the notice entry. */
    @Test
    public void homeShowsTheNoticePopupAndTheUnreadCount() {
        server.addNotice("6월 점검 안내", "6월 1일 새벽 점검이 있습니다", true);
        Activity home = Session.home(server);
        assertTrue(Host.texts(home).contains("6월 점검 안내"));
        assertEquals("1", ((TextView) home.findViewById(R.id.btnNotice).findViewById(R.id.textCount)).getText().toString());

        Host.answer(R.id.btnToday);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), AppPreferences.getNoticeDate(home));
    }

    private static String badge(Activity home, int button) {
        TextView count = home.findViewById(button).findViewById(R.id.textCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /**
     * Two Naver listings the app saved at one lot open the Naver warning with their count, which the Naver badge shows too
     * (the home checks them along with my own offers, of which it needs one).
     */
    @Test
    public void naverWarningCountsListingsAtOneLot() throws Exception {
        server.table("agencies").get(1).put("PotalID", "hanbit01");
        NaverTest.saveListing(server, NaverTest.naverList(server), "737");
        NaverTest.saveListing(server, NaverTest.naverList(server), "737");
        OfferFormTest.savedOffer(server, Session.home(server), "50000");
        Activity home = Session.home(server);
        assertEquals("2", ((TextView) Host.dialog().findViewById(R.id.textSameCount)).getText().toString());
        assertEquals("2", badge(home, R.id.btnNaver));
    }

    /** An echo another agency sent into my area counts on the echo badge until my received echoes are listed. */
    @Test
    public void echoBadgeCountsReceivedEchoesUntilListed() throws Exception {
        long other = server.table("agencies").insert(new JSONObject().put("AgencyName", "누리공인중개사").put("AgencyPhone", "0298765432")
                .put("Phone", "01055556666").put("UseYN", "Y")).getLong("PK_ID");
        server.table("accounts").insert(new JSONObject().put("MainID", other).put("ID", "nuri01").put("PW", "nuri#0101").put("UseYN", "Y"));
        server.table("echo_areas").insert(new JSONObject().put("MainID", other).put("AreaType", "Send").put("AreaCode", "1168010100")
                .put("AreaName", "서울특별시-강남구-역삼동"));
        server.table("echo_areas").insert(new JSONObject().put("MainID", 1).put("AreaType", "Receive").put("AreaCode", "11680")
                .put("AreaName", "서울특별시-강남구"));
        Activity theirs = Session.home(server, "nuri01", "nuri#0101", "01055556666");
        theirs.findViewById(R.id.btnEchoReg).findViewById(R.id.body).performClick();
        Activity send = Host.follow(theirs, server);
        ((ComponentSpinner) send.findViewById(R.id.spinnerEstateType)).setSelection("아파트");
        ((ComponentEditText) send.findViewById(R.id.etTitle)).setText("역삼동 아파트 매수 희망");
        Host.click(send, R.id.radio2);
        Host.settle(server);
        View areas = send.findViewById(R.id.loFragBottom);
        RecyclerView rv = areas.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        areas.findViewById(R.id.btnSet).performClick();
        Host.settle(server);
        Host.click(send, R.id.btnSend);
        Host.settle(server);

        Activity home = Session.home(server);
        assertEquals("1", badge(home, R.id.btnEcho));
        home.findViewById(R.id.btnEcho).findViewById(R.id.body).performClick();
        Host.follow(home, server);
        assertEquals("", badge(Session.home(server), R.id.btnEcho));
    }

    /** The notice list shows the server's notices, and a notice opens its detail. */
    @Test
    public void noticesListAndDetail() {
        server.addNotice("신규 기능 안내", "메아리 기능이 추가되었습니다", false);
        Activity home = Session.home(server);
        Host.click(home, R.id.btnNotice);
        Activity list = Host.follow(home, server);
        RecyclerView rv = list.findViewById(R.id.list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Host.follow(list, server);
        assertTrue(Host.texts(detail).contains("메아리 기능이 추가되었습니다"));
    }

    /** An info page opens at the URL the server gives for its category; the café at the agency's CafeUrl. */
    @Test
    public void infoPageLoadsTheServersUrl() {
        Activity home = Session.home(server);
        Host.click(home, R.id.btnGuide);
        Activity page = Host.follow(home, server);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://api.example/page/1", shadowOf(web).getLastLoadedUrl());

        Host.click(home, R.id.btnCafe);
        Activity cafe = Host.follow(home, server);
        assertEquals("https://api.example/page/cafe", shadowOf((WebView) cafe.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Picks the second calculator in the open tax calculator dialog. */
    private static void pickSecondCalculator() {
        RecyclerView items = Host.dialog().findViewById(R.id.list);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    /** The tax calculator picker opens the chosen calculator's page. */
    @Test
    public void taxCalculatorOpensItsPage() {
        Activity home = Session.home(server);
        Host.click(home, R.id.btnTax);
        pickSecondCalculator();
        Activity tax = Host.follow(home, server);
        assertEquals("http://calc.example/taxcalc", shadowOf((WebView) tax.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The tax calculator from an offer of 30억 (300000 만원) opens with the price in won. */
    @Test
    public void taxCalculatorGetsTheOffersPrice() {
        Activity home = Session.home(server);
        OfferFormTest.savedOffer(server, home, "300000");
        Activity detail = OfferFormTest.detail(server, home);
        Host.click(detail, R.id.btnTax);
        pickSecondCalculator();
        Activity tax = Host.follow(detail, server);
        assertEquals("http://calc.example/taxcalc/transferTax?price=3000000000",
                shadowOf((WebView) tax.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The support entry dials the support number. */
    @Test
    public void supportCallDials() {
        Activity home = Session.home(server);
        Host.click(home, R.id.btnService);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:070-0000-0000", dial.getDataString());
    }
}
