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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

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

    /** The device's media store: the images the test put on the device. */
    public static final class Images extends ContentProvider {
        static final java.util.List<File> files = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            String like = args == null ? "" : args[0].replace("%", "");
            for (File f : files) {
                if (f.getPath().contains(like)) c.addRow(new Object[] {f.getPath(), f.getParentFile().getName()});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** P1: a photo picked in the gallery (folder, then image) is cropped and handed back to the screen that asked for it. */
    @Test
    public void galleryPicksAndCropsAPhoto() throws Exception {
        Activity home = Session.home(server);
        File dir = new File(home.getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        File shot = new File(dir, "IMG_0001.jpg");
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Images.files.clear();
        Images.files.add(shot);
        Robolectric.setupContentProvider(Images.class, "media");

        Activity gallery = Robolectric.buildActivity(AcvGallery.class).setup().get();
        click((RecyclerView) ((android.view.ViewGroup) gallery.findViewById(R.id.loFrag)).getChildAt(0), 0);
        assertEquals("Camera", ((TextView) gallery.findViewById(R.id.textTitle)).getText().toString());
        click((RecyclerView) ((android.view.ViewGroup) gallery.findViewById(R.id.loFrag)).getChildAt(0), 0);

        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(AcvCrop.class, crop.intent).setup().get();
        Host.click(cropper, R.id.btnSave);
        assertTrue(cropper.isFinishing());
        shadowOf(gallery).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        File picked = new File(shadowOf(gallery).getResultIntent().getStringExtra("PATH"));
        assertTrue(picked.length() > 0);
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
