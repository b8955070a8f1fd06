package com.evbetia.estatepro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.evbetia.estatepro.component.ComponentSpinner;

import com.androidquery.callback.AjaxCallback;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stub.BackendServer;

/**
 * What the device and the user do around the app in the tests and the start: the phone number and
 * the granted permissions, waiting for the network answers, following the screens the app opens,
 * clicking, typing, and reporting a screen.
 */
final class Host {
    static final String PHONE = "01012345678";

    private Host() {
    }

    /** A device with a phone number, whose user grants the permissions the app asks for. */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e0a9c3b7d2468");
        // the system starts the manifest's FirebaseInitProvider before the app's screens
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        try {
            java.lang.reflect.Field pool = com.androidquery.callback.AbstractAjaxCallback.class.getDeclaredField("fetchExe");
            pool.setAccessible(true);
            if (!(pool.get(null) instanceof CountingPool)) pool.set(null, new CountingPool());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's network pool (AQuery's), counting each request from the moment it is handed over until its reply is
     * posted, queued ones too: the pool's own active count leaves out a request no thread has taken yet.
     */
    private static final class CountingPool extends ThreadPoolExecutor {
        private final AtomicInteger open = new AtomicInteger();

        CountingPool() {
            super(4, 4, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }

        @Override
        public void execute(Runnable task) {
            open.incrementAndGet();
            super.execute(() -> {
                try {
                    task.run();
                } finally {
                    open.decrementAndGet();
                }
            });
        }

        @Override
        public int getActiveCount() {
            return open.get();
        }
    }

    /** Runs the main looper until no request of the app is on its way and the answers are handled. */
    static void settle(BackendServer server) {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 800 && quiet < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.calls.size();
            boolean idle = AjaxCallback.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle && now == seen ? quiet + 1 : 0;
            seen = now;
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's delayed tasks due within ms (e.g. the intro's 2 s pause). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The screen the app opened last from current, started as the system would; null when none. */
    static Activity next(Activity current) {
        Intent intent = shadowOf(current).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the screens the app opens, one after the other, and gives the last. */
    static Activity follow(Activity current, BackendServer server) {
        settle(server);
        for (Activity n = next(current); n != null; n = next(current)) {
            current = n;
            settle(server);
        }
        return current;
    }

    static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Picks the row of a spinner (or of a ComponentSpinner's) that shows text, as a user does: the spinner tells its
     * listener with the row's view (Robolectric's setSelection(int) would call it at once with none).
     */
    static void choose(View spinner, String text) {
        if (spinner instanceof ComponentSpinner) spinner = ((ComponentSpinner) spinner).spinner1;
        Spinner s = (Spinner) spinner;
        for (int i = 0; i < s.getCount(); i++) {
            if (text.equals(String.valueOf(s.getItemAtPosition(i)))) {
                s.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on screen (android.R.id.button1 is the positive one). */
    static void answer(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen (and its dialog), in order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (its activity and texts) and writes its picture to target/screens/. */
    static void report(Activity activity, int index) {
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + index + ": " + name + " " + texts(activity));
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", index, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
