package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetia.estatepro.data.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.BackendServer;

/** Jobs B1-B5: the home screen, notices, info pages, tax calculators, support call. */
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

    /** B1: the popup notice shows until "hide today", and the unread notice count shows on the notice entry. */
    @Test
    public void homeShowsTheNoticePopupAndTheUnreadCount() {
        server.addNotice("6월 점검 안내", "6월 1일 새벽 점검이 있습니다", true);
        Activity home = Session.home(server);
        assertTrue(Host.texts(home).contains("6월 점검 안내"));
        assertEquals("1", ((TextView) home.findViewById(R.id.btnNotice).findViewById(R.id.textCount)).getText().toString());

        Host.answer(R.id.btnToday);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), AppPreferences.getNoticeDate(home));
    }

    /** B2: the notice list shows the server's notices, and a notice opens its detail. */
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

    /** B3: an info page opens at the URL the server gives for its category; the café at the agency's CafeUrl. */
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

    /** B4: the tax calculator picker opens the chosen calculator's page. */
    @Test
    public void taxCalculatorOpensItsPage() {
        Activity home = Session.home(server);
        Host.click(home, R.id.btnTax);
        RecyclerView items = Host.dialog().findViewById(R.id.list);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity tax = Host.follow(home, server);
        assertEquals("http://calc.example/taxcalc", shadowOf((WebView) tax.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** B5: the support entry dials the support number. */
    @Test
    public void supportCallDials() {
        Activity home = Session.home(server);
        Host.click(home, R.id.btnService);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:070-0000-0000", dial.getDataString());
    }
}
