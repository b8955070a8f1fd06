/*
 * Typed read and write access to one private SharedPreferences file named DATA, through static
 * getters and setters keyed by fixed strings. Each call fetches the file again from the Context it
 * is given. Setters use apply, so a getter in the same process sees the new value at once while
 * the disk write finishes in the background. Each getter passes its own default for a key that was
 * never written, and these defaults differ from key to key (false, true, null, empty, -1, 0, 1, 30
 * or Apart). All keys share one namespace, so reading a key with a different type than it was
 * written with throws ClassCastException.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbetia.estatepro.App;

/**
 * Holds no instance state; every value lives in the DATA file, so it survives process restarts and
 * is seen by every caller that opens the same file.
 */
public class AppPreferences {

    /**
     * Because apply is asynchronous, a process killed right after this call can lose the write,
     * even though getAutoLogin already returns the new value in memory.
     */
    public static void setAutoLogin(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("AUTO_LOGIN", value);
        edit.apply();
    }

    /**
     * Returns false until setAutoLogin(true) has been called on this install.
     */
    public static boolean getAutoLogin(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getBoolean("AUTO_LOGIN", false);
    }

    /**
     * Passing null to putString is the same as removing the key, so setCeoPhone(context, null)
     * makes getCeoPhone return its null default again.
     */
    public static void setCeoPhone(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("CEO_PHONE", value);
        edit.apply();
    }

    public static String getCeoPhone(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // The default is null, not an empty string, so callers must null-check a phone that was
        // never saved.
        return pref.getString("CEO_PHONE", null);
    }


    /**
     * Stored as a boolean under CERTIFIED; any reader of this key must use getBoolean, or the read
     * throws ClassCastException.
     */
    public static void setCertified(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("CERTIFIED", value);
        edit.apply();
    }


    /**
     * Writes the same CLERK_ID key that getClerkId reads; a null value removes the entry.
     */
    public static void setClerkId(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("CLERK_ID", value);
        edit.apply();
    }

    public static String getClerkId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // A device that never stored a clerk ID gets null back, not an empty string.
        return pref.getString("CLERK_ID", null);
    }


    /**
     * Stored as an int exactly as given; this method does no range check.
     */
    public static void setAddrOrder(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("ADDR_ORDER", value);
        edit.apply();
    }

    public static int getAddrOrder(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Falls back to 1 when unset, so the first read on a new install gives 1 rather than 0.
        return pref.getInt("ADDR_ORDER", 1);
    }

    /**
     * The notice date is kept as plain text; this method neither checks nor converts its format.
     */
    public static void setNoticeDate(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("NOTICE_DATE", value);
        edit.apply();
    }

    public static String getNoticeDate(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // The empty-string default, unlike the null defaults of the ID getters, lets callers
        // compare the result without a null check.
        return pref.getString("NOTICE_DATE", "");
    }

    /**
     * Sets the DEFAULT_ESTATE text that getDefaultEstate reads back; null clears it.
     */
    public static void setDefaultEstate(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEFAULT_ESTATE", value);
        edit.apply();
    }

    public static String getDefaultEstate(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Returns an empty string when no default estate was ever stored.
        return pref.getString("DEFAULT_ESTATE", "");
    }

    /**
     * Kept under a separate key from DEFAULT_ESTATE, so updating one does not change the other.
     */
    public static void setDefaultEstateList(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEFAULT_ESTATE_LIST", value);
        edit.apply();
    }

    public static String getDefaultEstateList(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // An unset read returns the literal Apart rather than an empty string, so callers always
        // get a non-empty value until something else is stored.
        return pref.getString("DEFAULT_ESTATE_LIST", "Apart");
    }

    /**
     * ESTATE_TYPE is a free-form string; no allowed values are checked here.
     */
    public static void setEstateType(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("ESTATE_TYPE", value);
        edit.apply();
    }

    public static String getEstateType(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Empty when unset.
        return pref.getString("ESTATE_TYPE", "");
    }

    /**
     * The sido name and its code (setDefSidoCode) are separate keys, and this class does not keep
     * them consistent, so a caller that changes one is responsible for the other.
     */
    public static void setDefSido(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_SIDO", value);
        edit.apply();
    }

    public static String getDefSido(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Empty when unset, the same as the matching code getter.
        return pref.getString("DEF_SIDO", "");
    }

    /**
     * Stores the code that belongs with DEF_SIDO; the two are read independently.
     */
    public static void setDefSidoCode(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_SIDO_CODE", value);
        edit.apply();
    }

    public static String getDefSidoCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_SIDO_CODE", "");
    }

    /**
     * The gugun name and its code (setDefGugunCode) are separate keys and are not synchronised
     * here.
     */
    public static void setDefGugun(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_GUGUN", value);
        edit.apply();
    }

    public static String getDefGugun(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_GUGUN", "");
    }

    /**
     * Stores the code that belongs with DEF_GUGUN; nothing checks it against the stored name.
     */
    public static void setDefGugunCode(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_GUGUN_CODE", value);
        edit.apply();
    }

    public static String getDefGugunCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_GUGUN_CODE", "");
    }

    /**
     * Reads DEF_DONG, a different key from DEF_DONG_CDOE, which getDefDongCode reads; empty when
     * unset.
     */
    public static String getDefDong(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_DONG", "");
    }

    /**
     * DEF_BDONG holds the name, while the code goes to the separately spelled DEF_BDONG_CDOE key.
     */
    public static void setDefBdong(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_BDONG", value);
        edit.apply();
    }

    public static String getDefBdong(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_BDONG", "");
    }

    /**
     * DEF_UCODE is a standalone string with an empty default, stored independently of the other
     * region keys.
     */
    public static void setDefUcode(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_UCODE", value);
        edit.apply();
    }

    public static String getDefUcode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_UCODE", "");
    }

    /**
     * The stored key is spelled DEF_BDONG_CDOE, and getDefBdongCode reads the same spelling;
     * renaming it in one place, or in both, would orphan values already saved on devices.
     */
    public static void setDefBdongCode(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_BDONG_CDOE", value);
        edit.apply();
    }

    public static String getDefBdongCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_BDONG_CDOE", "");
    }


    /**
     * Stored under DEF_DONG_CDOE, matching getDefDongCode; as with the bdong code, the key text
     * must stay identical in both methods to read back what was saved.
     */
    public static void setDefDongCode(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("DEF_DONG_CDOE", value);
        edit.apply();
    }

    public static String getDefDongCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("DEF_DONG_CDOE", "");
    }




    /**
     * Writes the MAIN_ID key that getMainId reads; null removes it.
     */
    public static void setMainId(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("MAIN_ID", value);
        edit.apply();
    }

    public static String getMainId(Context context) {
        // A null context gives an empty string, but a real context with nothing stored gives null,
        // so callers can see either value when there is no ID.
        if (context == null) return "";
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("MAIN_ID", null);
    }

    /**
     * Stored as an int with no range check.
     */
    public static void setClientSellerType(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("CLIENT_SELLER_TYPE", value);
        edit.apply();
    }

    public static int getClientSellerType(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 0 when unset, unlike most of the other int settings here, which default to
        // 1.
        return pref.getInt("CLIENT_SELLER_TYPE", 0);
    }

    /**
     * Passing null removes SAVED_ID, so getSavedId returns null again.
     */
    public static void setSavedId(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("SAVED_ID", value);
        edit.apply();
    }

    public static String getSavedId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Null when nothing has been saved.
        return pref.getString("SAVED_ID", null);
    }

    /**
     * Stored as given in the DATA file; passing null removes the entry.
     */
    public static void setSavedPw(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("SAVED_PW", value);
        edit.apply();
    }

    public static String getSavedPw(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Null when nothing has been saved, matching getSavedId.
        return pref.getString("SAVED_PW", null);
    }

    /**
     * Replaces any earlier token under PUSH_TOKEN; null removes it.
     */
    public static void setPushToken(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("PUSH_TOKEN", value);
        edit.apply();
    }

    public static String getPushToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Null until a token has been stored.
        return pref.getString("PUSH_TOKEN", null);
    }


    /**
     * The three MMS image slots use separate keys, MMS_IMAGE_1 to MMS_IMAGE_3, each written and
     * read independently.
     */
    public static void setMmsImage1(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("MMS_IMAGE_1", value);
        edit.apply();
    }

    public static String getMmsImage1(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Returns the string -1 rather than null or empty when slot 1 was never set, so callers
        // compare against that text.
        return pref.getString("MMS_IMAGE_1", "-1");
    }

    public static void setMmsImage2(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("MMS_IMAGE_2", value);
        edit.apply();
    }

    /**
     * Same -1 text default as slot 1.
     */
    public static String getMmsImage2(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("MMS_IMAGE_2", "-1");
    }

    public static void setMmsImage3(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("MMS_IMAGE_3", value);
        edit.apply();
    }

    /**
     * Same -1 text default as slots 1 and 2.
     */
    public static String getMmsImage3(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("MMS_IMAGE_3", "-1");
    }

    /**
     * Stored as an int with no range check; any value is written as given.
     */
    public static void setSmsAuto(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("SMS_AUTO", value);
        edit.apply();
    }

    public static int getSmsAuto(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return pref.getInt("SMS_AUTO", 1);
    }

    /**
     * A separate key from SMS_AUTO; the two values are not linked here.
     */
    public static void setSmsForwardAuto(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("SMS_FORWARD_AUTO", value);
        edit.apply();
    }

    public static int getSmsForwardAuto(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 0, unlike SMS_AUTO and MISSED_AUTO, which default to 1.
        return pref.getInt("SMS_FORWARD_AUTO", 0);
    }


    /**
     * Stored as an int under MISSED_AUTO, independent of the SMS settings.
     */
    public static void setMissedAuto(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("MISSED_AUTO", value);
        edit.apply();
    }

    public static int getMissedAuto(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return pref.getInt("MISSED_AUTO", 1);
    }

    /**
     * NOTI is an int setting; NOTI_ALIM, NOTI_ECHO and the boolean NOTI_SOUND and NOTI_WAKE keys
     * are stored separately.
     */
    public static void setNoti(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("NOTI", value);
        edit.apply();
    }

    public static int getNoti(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return pref.getInt("NOTI", 1);
    }

    public static void setNotiAlim(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("NOTI_ALIM", value);
        edit.apply();
    }

    public static int getNotiAlim(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 1 when unset, the same as NOTI.
        return pref.getInt("NOTI_ALIM", 1);
    }


    /**
     * No lower or upper bound is enforced, so 0 or negative values are stored exactly as passed.
     */
    public static void setSmsInterval(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("SMS_INTERVAL", value);
        edit.apply();
    }

    public static int getSmsInterval(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to 30 when no interval has been saved; this class fixes no unit.
        return pref.getInt("SMS_INTERVAL", 30);
    }

    /**
     * Stored as text under SMS_MANUAL; null removes it.
     */
    public static void setSmsManual(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("SMS_MANUAL", value);
        edit.apply();
    }

    public static String getSmsManual(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Text default -1 when unset, the same sentinel the MMS slots use.
        return pref.getString("SMS_MANUAL", "-1");
    }


    /**
     * Stored as text under MISSED_MACRO, separate from SMS_MACRO.
     */
    public static void setMissedMacro(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("MISSED_MACRO", value);
        edit.apply();
    }

    public static String getMissedMacro(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Text default -1 when unset.
        return pref.getString("MISSED_MACRO", "-1");
    }

    /**
     * SMS_MACRO is read back by getSmsMacro further down, with a -1 default.
     */
    public static void setSmsMacro(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("SMS_MACRO", value);
        edit.apply();
    }

    /**
     * The forward value is free text; no format or number check is done here.
     */
    public static void setSmsForward(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("SMS_FORWARD", value);
        edit.apply();
    }

    public static String getSmsForward(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Unlike the macro getters, an unset SMS_FORWARD gives an empty string, not -1.
        return pref.getString("SMS_FORWARD", "");
    }

    public static String getSmsMacro(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Text default -1 when unset, matching getMissedMacro.
        return pref.getString("SMS_MACRO", "-1");
    }

    /**
     * Stored as a boolean under WATERMARK; readers must use getBoolean on this key.
     */
    public static void setWatermark(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("WATERMARK", value);
        edit.apply();
    }


    /**
     * Each image-show flag has its own key; IMAGE_SHOW_1 and IMAGE_SHOW_2 are independent.
     */
    public static void setImageShow1(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("IMAGE_SHOW_1", value);
        edit.apply();
    }

    public static boolean getImageShow1(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to true, so the first image counts as shown until it is explicitly set to
        // false.
        return pref.getBoolean("IMAGE_SHOW_1", true);
    }
    public static void setImageShow2(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("IMAGE_SHOW_2", value);
        edit.apply();
    }

    public static boolean getImageShow2(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to true, like IMAGE_SHOW_1.
        return pref.getBoolean("IMAGE_SHOW_2", true);
    }

    public static void setImageForward(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("IMAGE_FORWARD", value);
        edit.apply();
    }

    public static boolean getImageForward(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Also defaults to true when unset.
        return pref.getBoolean("IMAGE_FORWARD", true);
    }

    /**
     * Stored as a boolean; setting it to false later overwrites the earlier agreement.
     */
    public static void setTermAgree(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("TERM_AGREE", value);
        edit.apply();
    }

    public static boolean getTermAgree(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // False until setTermAgree(true) has been called on this install.
        return pref.getBoolean("TERM_AGREE", false);
    }

    public static String getNotiCutStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // The start, end and text values for the cut setting are three independent string keys,
        // each empty when unset.
        return pref.getString("NOTI_CUT_START", "");
    }

    /**
     * Stored as plain text with no format check, and not compared against NOTI_CUT_END.
     */
    public static void setNotiCutStart(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("NOTI_CUT_START", value);
        edit.apply();
    }

    public static String getNotiCutEnd(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("NOTI_CUT_END", "");
    }

    /**
     * Stored as plain text; nothing here checks that it comes after the start value.
     */
    public static void setNotiCutEnd(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("NOTI_CUT_END", value);
        edit.apply();
    }

    public static String getNotiCutText(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        return pref.getString("NOTI_CUT_TEXT", "");
    }

    /**
     * Null removes the stored text, so getNotiCutText returns an empty string again.
     */
    public static void setNotiCutText(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("NOTI_CUT_TEXT", value);
        edit.apply();
    }


    public static int getNotiEcho(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // An int setting with a default of 1, unlike the boolean sound and wake keys below.
        return pref.getInt("NOTI_ECHO", 1);
    }

    public static void setNotiEcho(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("NOTI_ECHO", value);
        edit.apply();
    }

    public static boolean getNotiSound(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to true when unset.
        return pref.getBoolean("NOTI_SOUND", true);
    }

    public static void setNotiSound(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("NOTI_SOUND", value);
        edit.apply();
    }


    public static boolean getNotiWake(Context context) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Defaults to false, the opposite of the NOTI_SOUND default.
        return pref.getBoolean("NOTI_WAKE", false);
    }

    public static void setNotiWake(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("NOTI_WAKE", value);
        edit.apply();
    }

    /**
     * Stored as text under ARTICLE_OPTION; null removes it.
     */
    public static void setArticleOption(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("ARTICLE_OPTION", value);
        edit.apply();
    }
}
