package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.push.OnPushListenerService;
import com.evbetia.estatepro.widget.WidgetProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.BackendServer;

/** Jobs P1 (photos of an offer), Q1 (push messages) and Q2 (the home-screen widget). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPushTest {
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

    /** A data message delivered to the app's own service, as FCM delivers it. */
    private static void push(String code, String title, String message) {
        OnPushListenerService service = Robolectric.setupService(OnPushListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("estatepro@fcm").addData("code", code)
                .addData("title", title).addData("message", message).build());
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The screen a notification opens when tapped. */
    private static Intent opens(Notification n) {
        PendingIntent pi = n.contentIntent;
        Intent[] all = shadowOf(pi).getSavedIntents();
        return all[all.length - 1];
    }

    /** Q1: each code opens its screen; quiet hours and the NOTI_ALIM filter drop messages; the badge count is asked for. */
    @Test
    public void pushShowsItsNotificationAndOpensItsScreen() {
        Activity home = Session.home(server);
        Object[][] routes = {{"1", AcvNoticeList.class}, {"2", AcvNotifierList.class}, {"3", AcvEchoList.class},
                {"4", AcvOfferMineList.class}, {"5", AcvOfferPublicList.class}, {"6", AcvEchoList.class},
                {"7", AcvEchoList.class}, {"8", AcvContractList.class}, {"9", AcvWebView.class}, {"13", AcvNaverList.class}};
        for (Object[] route : routes) {
            notifications().cancelAll();
            push((String) route[0], "알림 " + route[0], "내용 " + route[0]);
            Notification n = shadowOf(notifications()).getAllNotifications().get(0);
            assertEquals("알림 " + route[0], n.extras.getString(Notification.EXTRA_TITLE));
            Intent screen = opens(n);
            assertEquals(((Class<?>) route[1]).getName(), screen.getComponent().getClassName());
            assertTrue(screen.getBooleanExtra("FROM_PUSH", false));
            if (route[0].equals("9")) assertEquals("1:1문의(고객센터)", screen.getStringExtra("TITLE"));
        }
        Host.settle(server);
        Host.sleep(500);
        assertTrue(server.calls.contains("/Public/apppushcount.php"));

        // code 11 never notifies; NOTI_ALIM 0 drops code 2; quiet hours around now drop all
        notifications().cancelAll();
        push("11", "01099998888=>문자", "");
        AppPreferences.setNotiAlim(home, 0);
        push("2", "알리미", "새 알림");
        AppPreferences.setNotiAlim(home, 1);
        long now = System.currentTimeMillis();
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        AppPreferences.setNotiCutStart(home, hm.format(new Date(now - 3600_000)));
        AppPreferences.setNotiCutEnd(home, hm.format(new Date(now + 3600_000)));
        push("1", "공지", "조용한 시간");
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    /** Q2: a contract push shows on the home-screen widget, and a tap on it opens the contract list. */
    @Test
    public void widgetShowsTheLastPushAndOpensItsScreen() {
        Activity home = Session.home(server);
        AppWidgetManager widgets = AppWidgetManager.getInstance(home);
        int id = shadowOf(widgets).createWidget(WidgetProvider.class, R.layout.widget_main);
        push("8", "계약 알림", "잔금일이 다가옵니다");

        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("계약 알림", ((TextView) widget.findViewById(R.id.textCategory)).getText().toString());
        assertEquals("잔금일이 다가옵니다", ((TextView) widget.findViewById(R.id.textMessage)).getText().toString());
        widget.findViewById(R.id.loBody).performClick();
        Host.settle(server);
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "acv".equals(i.getAction())).findFirst().get();
        new WidgetProvider().onReceive(home, tap);
        Activity contracts = Host.follow(home, server);
        assertEquals(AcvContractList.class, contracts.getClass());
        assertFalse(contracts.isFinishing());
    }
}
