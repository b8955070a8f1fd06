/*
 * Application class that also serves as a static toolbox shared by the screens. onCreate sets up
 * date-time support, turns crash collection off, caches the notification manager, registers the
 * notification channel, and stores itself in appContext last. Static helpers that read
 * preferences, system services or app-specific storage depend on that stored context, so they can
 * only be used after onCreate has run. The other helpers parse and format numbers and dates, test
 * strings for placeholder "empty" values, create storage folders, and resolve a device identifier
 * (wlan0 MAC or Android ID) and the phone number. The public static fields hold session state that
 * other screens read and write.
 */
package com.evbetia.estatepro;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.multidex.MultiDexApplication;

import com.evbetia.estatepro.component.ComponentEditText;
import com.evbetia.estatepro.data.ClerkInfo;
import com.evbetia.estatepro.data.AppPreferences;
import com.evbetia.estatepro.data.CodeTable;
import com.google.firebase.crash.FirebaseCrash;

import net.danlew.android.joda.JodaTimeAndroid;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class App extends MultiDexApplication {
    public static int deviceType;
    public static boolean isDebugMode = false;

    public static String cachedAndroidId;
    public static int activeChatReplyPkId = 0;
    public static int agreement = 2;

    public static int sessionId;
    public static String itemViewDay = "3";
    public static int subFlag;
    public static boolean isLoggedIn;
    public static ClerkInfo currentUser;
    public static String lastCallNumber = "";
    /** False while a main screen is alive. */
    public static boolean mainClosed = true;

    /**
     * Assigned at the end of onCreate and null until then. Helpers that use it outside a try block
     * throw NullPointerException if they are called earlier.
     */
    private static Context appContext;

    /**
     * Set only by getMacAddress when a wlan0 hardware address is found, and left null when the
     * Android ID fallback is used. getMacAddress never reads it back, so each call rescans the
     * interfaces.
     */
    public static String macAddress;

    /**
     * Filled by getNotificationManager during onCreate. ensureNotificationChannel returns null
     * while this is still unset.
     */
    public static NotificationManager notificationManager;
    public static NotificationChannel notificationChannel;

    public static boolean isNegative(double number) {
        return number < 0;
    }

    /**
     * Treats null, empty, a single space, the literal "null", the spellings "0", "0.0" and ".00",
     * "-1.0" and one placeholder text as empty. Matching is exact, so "0.00" or " 0" count as
     * filled.
     */
    public static boolean isEmptyOrZero(String text) {
        return text == null || TextUtils.isEmpty(text) || text.equals(" ")
                || text.equals("null") || text.equals("0") || text.equals("0.0")
                || text.equals(".00") || text.equals("선택없음")
                || text.equals("-1.0") || text.length() == 0;
    }

    /**
     * Unlike isEmptyOrZero, "0" and "0.0" return false here, so a zero counts as a value.
     */
    public static boolean isBlankOrZero(String text) {
        return text == null || TextUtils.isEmpty(text)
                || text.equals(" ")
                || text.equals("null")
                || text.equals(".00") || text.equals("선택없음")
                || text.equals("-1.0") || text.length() == 0;
    }

    /** Whether a MainID is there, that is whether someone is logged in. */
    public static boolean checkLogin(String mainId) {
        // A MainID of "0", "null", "-1.0" or the placeholder text counts as logged out.
        return isNotBlankOrZero(mainId);
    }

    public static boolean isNotPositive(int number) {
        return number <= 0;
    }

    /**
     * Starts acvClass with no extras. The result comes back to the activity's onActivityResult
     * under requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> acvClass, int requestCode) {
        Intent intent = new Intent(activity, acvClass);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Scales the longer side down to MAX_SIZE and keeps the aspect ratio. Example: 4000x3000 with
     * MAX_SIZE 1280 gives 1280x960. Images that are not larger are re-encoded at their own size,
     * and every output is a JPEG at quality 100. A failure is only printed, and the caller gets no
     * signal of it.
     */
    public static void saveScaledImage(String srcPath, String dstPath, int MAX_SIZE) {
        try {
            int w;
            int h;
            int nw;
            int nh;

            Bitmap original = BitmapFactory.decodeFile(srcPath);
            w = original.getWidth();
            h = original.getHeight();

            // A square image falls to the else branch, which scales by height and gives the same
            // result.
            if (w > h) {
                if (MAX_SIZE < w) { // bigger
                    nw = MAX_SIZE;
                    // The float product is truncated. Example: 3000 * (1280 / 4000f) = 960.0,
                    // which becomes 960.
                    nh = (int) ((float) h * ((float) MAX_SIZE / (float) w));
                } else if (w == MAX_SIZE) { // same size
                    // When the longer side equals MAX_SIZE exactly, the image is re-encoded at
                    // its own size, as smaller images are.
                    nw = w;
                    nh = h;
                } else { // smaller
                    nw = w;
                    nh = h;
                }
            } else {
                if (MAX_SIZE < h) { // bigger
                    nh = MAX_SIZE;
                    nw = (int) ((float) w * ((float) MAX_SIZE / (float) h));
                } else if (h == MAX_SIZE) { // same size
                    nw = w;
                    nh = h;
                } else { // smaller
                    nw = w;
                    nh = h;
                }
            }

            Bitmap resized = Bitmap.createScaledBitmap(original, nw, nh, true);
            File output = new File(dstPath);
            FileOutputStream fos = new FileOutputStream(output);
            resized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the single OPTIONS string in the private "DATA" preferences file. apply writes to
     * disk asynchronously.
     */
    public static void saveOptions(String source) {
        SharedPreferences prefs = appContext.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OPTIONS", source);
        editor.apply();
    }

    public static void showSoftInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    /**
     * Commas are removed before parsing, so "1,234.5" gives 1234.5. Empty or unparseable text
     * gives -1, the same as a real -1.
     */
    public static float parseFloatOrDefault(String source) {
        if (TextUtils.isEmpty(source)) {
            return -1;
        }

        try {
            return Float.parseFloat(source.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * "1,234" gives 1234. Decimals such as "12.5" fail Integer.parseInt and give 0.
     */
    public static int parseIntOrZero(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        try {
            return Integer.parseInt(text.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same parse as parseIntOrZero, but with a -1 fallback, so callers can tell a blank or bad
     * field from an entered 0.
     */
    public static int parseIntOrMinusOne(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }

        try {
            return Integer.parseInt(text.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Drops leading characters one at a time, recursing until the text starts with "{", and
     * returns "" if no brace is found. Example: "ok{\"a\":1}" gives "{\"a\":1}". Text after the
     * object is kept, and null input throws.
     */
    public static String stripToJsonObject(String source) {
        if (source.length() < 1) {
            return "";
        }

        StringBuilder payload = new StringBuilder(source);
        if (source.startsWith("{")) {
            return payload.toString();
        } else {
            payload.deleteCharAt(0);
            return stripToJsonObject(payload.toString());
        }
    }

    /**
     * Removes commas and then regroups with at most two decimals. Example: "1234.567" gives
     * "1,234.57". Non-numeric input is returned unchanged.
     */
    public static String formatDecimal(String source) {
        DecimalFormat format = new DecimalFormat("#,###.##");

        try {
            String cleared = source.replaceAll(",", "");
            return format.format(Double.parseDouble(cleared));
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Negative values are shown as "0". Other values are grouped with the default locale's number
     * format, so 1234567 gives "1,234,567" in an English or Korean locale.
     */
    public static String formatInt(int source) {
        if (source < 0) {
            return "0";
        }

        DecimalFormat format = new DecimalFormat("#,###,###");
        try {
            Locale locale = Locale.getDefault();
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            return nf.format(source);
        } catch (Exception e) {
            return source + "";
        }
    }

    /**
     * Input must be a plain integer without commas. "1,234" fails Long.parseLong and is returned
     * unchanged.
     */
    public static String formatLong(String source) {
        DecimalFormat format = new DecimalFormat("#,###,###");
        try {
            Locale locale = Locale.getDefault();
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            return nf.format(Long.parseLong(source));
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Returns null when saveOptions has never run.
     */
    public static String getOptions() {
        SharedPreferences prefs = appContext.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return prefs.getString("OPTIONS", null);
    }

    /**
     * Creates the folder under shared external storage on first use. The mkdirs result is not
     * checked, so the returned path can be missing when creation fails, for example without
     * storage permission.
     */
    public static String getEstateCameraDir() {
        String path = Environment.getExternalStorageDirectory() + "/EstatePro/EstateCamera";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    /**
     * Notification channels exist only from API 26, so earlier versions get null. The channel
     * object is built once and then reused. It is registered only when notificationManager is
     * already set, which is why onCreate fetches the manager first.
     */
    public static NotificationChannel ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }

        if (notificationChannel == null) {
            notificationChannel = new NotificationChannel(
                    "부동산포스 프로",
                    "부동산포스 알림",
                    NotificationManager.IMPORTANCE_HIGH
            );
        }

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            return notificationChannel;
        }

        return null;
    }

    /**
     * Reads the stored clerk id through AppPreferences, so it needs appContext and works only
     * after onCreate.
     */
    public static String getDeviceToken() {
        return AppPreferences.getClerkId(appContext);
    }

    /**
     * Queries the contacts phone lookup table and returns the first match's display name. It
     * returns "" when nothing matches or the cursor is null. The query is not wrapped in a try
     * block, so a missing contacts permission surfaces as an exception to the caller.
     */
    public static String getContactName(final Context context, final String phoneNumber) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME };
        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }

    /**
     * Parses with the first pattern and formats with the second, both in the Korean locale, so
     * month and weekday names come out in Korean. Any parse failure returns the input unchanged.
     */
    public static String convertDateFormat(String dateValue, String dateFormatBefore, String dateFormatAfter) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat(dateFormatBefore, Locale.KOREA);
            SimpleDateFormat newFormat = new SimpleDateFormat(dateFormatAfter, Locale.KOREA);
            Date d2 = parser.parse(dateValue);
            return newFormat.format(d2);
        } catch (Exception e) {
            return dateValue;
        }
    }

    /**
     * Looks only at the interface named wlan0 and formats its hardware address as uppercase hex
     * pairs joined by colons. Example: bytes 0x0A and 0x1B give "0A:1B". The Android ID is
     * returned when wlan0 is absent, has no address, or enumeration throws.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(
                    NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();

                if (macBytes == null) {
                    return getAndroidId();
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                // Removes the trailing colon left by the loop. It is skipped when the address has
                // zero bytes.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }

                App.macAddress = res1.toString();
                return res1.toString();
            }
        } catch (Exception ignored) { }

        return getAndroidId();
    }

    /**
     * Returns "" when the lookup throws, which includes being called before appContext is set.
     */
    private static String getAndroidId() {
        try {
            return Settings.Secure.getString(
                    appContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parsed once and cached in CodeTable. If nothing is saved or the text is not valid JSON,
     * this returns null and retries parsing on the next call. saveOptions does not clear this
     * cache.
     */
    public static JSONObject getOptionsJson() {
        if (CodeTable.configJson == null) {
            try {
                CodeTable.configJson = new JSONObject(getOptions());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return CodeTable.configJson;
    }

    /**
     * Unlike the other folders, this one sits in the app-specific external files directory, which
     * is removed together with the app.
     */
    public static String getMmsImageDir() {
        File pathFile = new File(appContext.getExternalFilesDir(null).getPath() + "/EstatePro/MMSImage");

        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        return pathFile.getAbsolutePath();
    }

    /**
     * Despite the name, this returns the stored MainID, the same value checkLogin tests.
     */
    public static String getDeviceName() {
        return AppPreferences.getMainId(appContext);
    }

    /**
     * On API 27 to 29 it first checks the radio service state and returns the string "false" when
     * the phone is not in service. Otherwise it reads the line number, returns "" for values that
     * isEmptyOrZero treats as empty, and turns the +82 prefix into a leading 0 with dashes
     * removed. Example: "+821012345678" gives "01012345678". Any exception, such as a missing
     * phone permission, gives "".
     */
    public static String getPhoneNumber() {
        try {
            TelephonyManager tMgr = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE));

            // SDK_INT greater than O (26) and at most Q (29) means API 27, 28 or 29.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                int state = tMgr.getServiceState().getState();
                Log.d("Tag", "service state " + state);
                if (state != ServiceState.STATE_IN_SERVICE) {
                    return "false";
                }
            }

            if (tMgr == null) {
                return "";
            }

            String moNumber = tMgr.getLine1Number().trim();
            if (isEmptyOrZero(moNumber)) return "";

            Log.d("Tag", "line number " + moNumber);
            return moNumber.replaceAll("\\+82", "0").replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same lookup without the service-state check and without removing dashes. The +82 prefix
     * still becomes 0. Any failure gives "".
     */
    public static String getPhoneNumberOrEmpty() {
        try {
            TelephonyManager tMgr = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE));
            if (tMgr == null) {
                return "";
            }

            String moNumber = tMgr.getLine1Number().trim();
            if (isEmptyOrZero(moNumber)) return "";

            return moNumber.replaceAll("\\+82", "0");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An instance method because it uses the Application's own getSystemService, which is
     * available before appContext is assigned. The manager is cached in the static field for
     * ensureNotificationChannel.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        return notificationManager;
    }

    @Deprecated
    public static String getRecordDir() {
        String path = Environment.getExternalStorageDirectory() + "/EstatePro/.Record";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    public static String getSignatureDir() {
        // Same create-if-missing pattern as getEstateCameraDir. The leading dot hides the folder
        // in Unix-style listings, and the temp image and upload folders below follow the same
        // scheme.
        String path = Environment.getExternalStorageDirectory() + "/EstatePro/.Signature";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    public static String getTempImageDir() {
        String path = Environment.getExternalStorageDirectory() + "/EstatePro/.tempImage";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    public static String getTempUploadDir() {
        String path = Environment.getExternalStorageDirectory() + "/EstatePro/.tempUload";
        File dirFile = new File(path);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    /**
     * Uses the field's window token, so it has an effect only while the view is attached. A null
     * field is ignored.
     */
    public static void hideSoftInput(EditText et) {
        if (et == null) return;

        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Same as hideSoftInput, but it reaches through ComponentEditText to its inner edit field.
     */
    public static void hideSoftInputFor(ComponentEditText edit) {
        if (edit == null) return;

        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.edit.getWindowToken(), 0);
    }

    /**
     * A prefix check only, so it expects the digits-only form that getPhoneNumber produces.
     * "+8210..." or a leading space returns false.
     */
    public static boolean isMobileNumber(String number) {
        return number.startsWith("010")
                || number.startsWith("070")
                || number.startsWith("011")
                || number.startsWith("016");
    }

    public static boolean isZero(int number) {
        return number == 0;
    }

    /**
     * Commas are stripped first, so "1,234.5" gives 1234.5. Empty or unparseable input gives -1.
     */
    public static double parseDouble(String source) {
        if (TextUtils.isEmpty(source)) {
            return -1;
        }

        try {
            return Double.parseDouble(source.replaceAll(",", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isPositive(int number) {
        return number > 0;
    }

    /**
     * The exact complement of isEmptyOrZero. TextUtils.isEmpty also covers null, so null returns
     * false.
     */
    public static boolean isNotBlankOrZero(String text) {
        return !(TextUtils.isEmpty(text)
                || text.equals(" ")
                || text.equals("null")
                || text.equals("0")
                || text.equals("0.0")
                || text.equals(".00")
                || text.equals("선택없음")
                || text.equals("-1.0"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        FirebaseCrash.setCrashCollectionEnabled(false);
        getNotificationManager();
        ensureNotificationChannel();
        appContext = this;
    }
}
