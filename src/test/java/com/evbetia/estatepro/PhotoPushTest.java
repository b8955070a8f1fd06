package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ComponentName;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.BackendServer;

/** Photos of an offer, push messages and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPushTest {
    private BackendServer server;

    /**
     * Each test is a new app process: the FileProvider's roots, kept in a static cache from the
     * first test that used it (with that test's folders), start afresh.
     */
    static void freshFileProvider() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        freshFileProvider();
        server = BackendServer.start();
        Host.device();
        Session.agency(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        freshFileProvider();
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

    /** A photo of w x h pixels in one colour, as a JPEG file in dir. */
    private static File photo(File dir, String name, int w, int h, int color) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The offer form from the home screen's button, with a store offer in 역삼동 (as OfferFormTest fills it). */
    private AcvOfferMineReg storeOfferForm(Activity home) {
        home.findViewById(R.id.btnOfferReg).findViewById(R.id.body).performClick();
        AcvOfferMineReg reg = (AcvOfferMineReg) Host.follow(home, server);
        Host.later(2000);
        Host.settle(server);
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        for (int i = 0; i < reg.spinnerArticleType.getCount(); i++) types.add(reg.spinnerArticleType.getItemAt(i));
        reg.spinnerArticleType.setSelection(types.indexOf("상가"));
        Host.settle(server);
        reg.loAddr.getChildAt(2).performClick();   // the 법정동 chip
        Host.settle(server);
        for (String dong : new String[] {"역삼동", "역삼1동"}) {
            RecyclerView rv = reg.addrFragment.list;
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                TextView t = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text);
                if (t != null && t.getText().toString().equals(dong)) {
                    t.performClick();
                    break;
                }
            }
            Host.settle(server);
        }
        Host.later(1500);
        reg.offerFragment.etFloor.edit.setText("1");
        reg.offerFragment.etDedicatedArea.edit.setText("33");
        reg.offerFragment.etPriceSell.edit.setText("50000");
        return reg;
    }

    /** The screen that r started, built as the system starts it. */
    private static <T extends Activity> T started(ShadowActivity.IntentForResult r, Class<T> cls) {
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, r.intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void answer(Activity to, ShadowActivity.IntentForResult r, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(r.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * From an offer form: a photo shot with the camera (the in-app gallery opens once the media
     * permission is granted) and cropped, two picked from the device's images, one of them cropped
     * again in the photo pager; all upload, are saved with the offer, and its detail loads them back
     * from the image host.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
    public void offerFormTakesPicksCropsAndSavesPhotos() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Images.files.clear();
        Images.files.add(photo(new File(app.getExternalFilesDir(null), "DCIM/Camera"), "IMG_0001.jpg", 64, 48, Color.RED));
        Images.files.add(photo(new File(app.getExternalFilesDir(null), "DCIM/Camera"), "IMG_0002.jpg", 80, 60, Color.BLUE));
        for (int i = 0; i < Images.files.size(); i++) {   // what the media store hands out for its content URIs
            File f = Images.files.get(i);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/" + (i + 1)), () -> {
                try {
                    return new java.io.FileInputStream(f);
                } catch (java.io.FileNotFoundException e) {
                    throw new AssertionError(e);
                }
            });
        }
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = Session.home(server);
        AcvOfferMineReg reg = storeOfferForm(home);

        // an empty slot asks for the media permission; granted, the in-app gallery opens and its camera shoots
        reg.img1.performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(reg).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        reg.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        ShadowActivity.IntentForResult toGallery = shadowOf(reg).getNextStartedActivityForResult();
        AcvGallery gallery = started(toGallery, AcvGallery.class);
        Host.click(gallery, R.id.btnCamera);
        ShadowActivity.IntentForResult shoot = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Uri output = shoot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evbetia.estatepro.provider", output.getAuthority());
        Bitmap shot = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        android.os.ParcelFileDescriptor fd = app.getContentResolver().openFileDescriptor(output, "w");   // the camera app writes the photo
        try (FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(gallery).receiveResult(shoot.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        AcvCrop cropper = started(crop, AcvCrop.class);
        Host.click(cropper, R.id.btnSave);
        answer(gallery, crop, cropper);
        answer(reg, toGallery, gallery);
        Host.settle(server);
        assertEquals(1, server.table("uploads").size());

        // the next empty slot opens the system picker over the device's images; two are picked
        reg.img2.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        android.content.ClipData picked = android.content.ClipData.newRawUri("images", Uri.parse("content://media/external/images/media/1"));
        picked.addItem(new android.content.ClipData.Item(Uri.parse("content://media/external/images/media/2")));
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        Host.settle(server);
        assertEquals(3, server.table("uploads").size());

        // the second photo opens in the pager and is cropped there; its crop uploads in its place
        reg.img2.performClick();
        ShadowActivity.IntentForResult toPager = shadowOf(reg).getNextStartedActivityForResult();
        AcvOfferImagePager pager = started(toPager, AcvOfferImagePager.class);
        Host.settle(server);
        Host.click(pager, R.id.btnEdit);
        ShadowActivity.IntentForResult recrop = shadowOf(pager).getNextStartedActivityForResult();
        AcvCrop cropper2 = started(recrop, AcvCrop.class);
        Host.click(cropper2, R.id.btnSave);
        answer(pager, recrop, cropper2);
        Host.settle(server);
        answer(reg, toPager, pager);
        Host.settle(server);
        assertEquals(4, server.table("uploads").size());

        Host.click(reg, R.id.btnSave);
        Host.settle(server);
        org.json.JSONObject offer = server.table("offers").rows.get(0);
        java.util.List<String> saved = new java.util.ArrayList<>();
        for (org.json.JSONObject p : server.table("offer_photos").where("Article_PK_ID", offer.getLong("PK_ID"))) saved.add(p.getString("filename"));
        java.util.List<String> uploaded = new java.util.ArrayList<>();
        for (org.json.JSONObject u : server.table("uploads").rows) uploaded.add(u.getString("FileName"));
        assertEquals(java.util.Arrays.asList(uploaded.get(0), uploaded.get(3), uploaded.get(2)), saved);

        // the offer's detail, from my offers list, loads its three photos back from the image host
        server.calls.clear();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens above were started by hand already
        }
        AcvOfferMineDetail detail = OfferFormTest.detail(server, home);
        for (String name : saved) {
            assertTrue(server.calls.toString(), server.calls.stream().anyMatch(c -> c.startsWith("/images/") && c.endsWith(name)));
        }
        android.graphics.drawable.Drawable d = detail.img1.getDrawable();
        if (d instanceof android.graphics.drawable.LayerDrawable) {   // the fade from the placeholder to the photo
            d = ((android.graphics.drawable.LayerDrawable) d).getDrawable(((android.graphics.drawable.LayerDrawable) d).getNumberOfLayers() - 1);
        }
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);   // the green shot
        assertTrue(Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60);
    }

    /** A photo picked in the gallery (folder, then image) is cropped and handed back to the screen that asked for it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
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

    /** The gallery turned while a folder's images are shown, then back: the folders are listed again and open. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
    public void galleryBackAfterTurn() throws Exception {
        Activity home = Session.home(server);
        Images.files.clear();
        Images.files.add(photo(new File(home.getExternalFilesDir(null), "DCIM/Camera"), "IMG_0001.jpg", 64, 48, Color.RED));
        Robolectric.setupContentProvider(Images.class, "media");

        org.robolectric.android.controller.ActivityController<AcvGallery> c = Robolectric.buildActivity(AcvGallery.class).setup();
        click((RecyclerView) ((android.view.ViewGroup) c.get().findViewById(R.id.loFrag)).getChildAt(0), 0);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        c.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup lo = c.get().findViewById(R.id.loFrag);
        RecyclerView top = (RecyclerView) lo.getChildAt(lo.getChildCount() - 1);   // the grid on top is the one seen
        assertEquals(1, top.getAdapter().getItemCount());
        click(top, 0);
        assertEquals("Camera", ((TextView) c.get().findViewById(R.id.textTitle)).getText().toString());
    }

    /** Each code opens its screen with its own extras; quiet hours and the NOTI_ALIM filter drop messages; the badge count is asked for. */
    @Test
    public void pushShowsItsNotificationAndOpensItsScreen() {
        Activity home = Session.home(server);
        Object[][] routes = {{"1", AcvNoticeList.class}, {"2", AcvNotifierList.class}, {"3", AcvEchoList.class},
                {"4", AcvOfferMineList.class}, {"5", AcvOfferPublicList.class}, {"6", AcvEchoList.class},
                {"7", AcvEchoList.class}, {"8", AcvContractList.class}, {"9", AcvWebView.class}, {"13", AcvNaverList.class}};
        for (Object[] route : routes) {   // each notification replaces the one still shown (id 0; 1 for code 9)
            push((String) route[0], "알림 " + route[0], "내용 " + route[0]);
            Notification n = shadowOf(notifications()).getNotification(route[0].equals("9") ? 1 : 0);
            assertEquals("알림 " + route[0], n.extras.getString(Notification.EXTRA_TITLE));
            Intent screen = opens(n);
            assertEquals(((Class<?>) route[1]).getName(), screen.getComponent().getClassName());
            assertTrue(screen.getBooleanExtra("FROM_PUSH", false));
            if (route[0].equals("9")) assertEquals("1:1문의(고객센터)", screen.getStringExtra("TITLE"));
            if (route[0].equals("6") || route[0].equals("7")) {   // not code 3's echo list
                assertTrue(screen.getBooleanExtra("SHOW_QNA", false));
                assertEquals(route[0].equals("7"), screen.getBooleanExtra("SHOW_GET", false));
            }
        }
        // code 12, a QR customer's message while the home screen is on top: it opens that customer's chat
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(home, AcvMain.class);
        shadowOf(home.getSystemService(ActivityManager.class)).setTasks(java.util.Collections.singletonList(top));
        push("12", "", "{\"UserName\":\"이영희\",\"message\":\"문의\",\"Reply_PK_ID\":7}");
        assertEquals(7, opens(shadowOf(notifications()).getNotification(0)).getIntExtra("REPLY_PK_ID", 0));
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

    /** A contract push shows on the home-screen widget, and a tap on it opens the contract list. */
    @Test
    public void widgetShowsTheLastPushAndOpensItsScreen() {
        Activity home = Session.home(server);
        AppWidgetManager widgets = AppWidgetManager.getInstance(home);
        int id = shadowOf(widgets).createWidget(WidgetProvider.class, R.layout.widget_main);
        push("2", "알리미", "새 알림");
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
