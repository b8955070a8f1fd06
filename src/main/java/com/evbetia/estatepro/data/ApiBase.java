/*
 * Shared base for the API data classes: subclasses call parseJsonObject or parseJsonArray to fill
 * json or jsonArray, then read values through lenient getters that swallow exceptions and return a
 * default ("", "0", -1, 0 or -1.0). Login state comes from App's device name, and the main and
 * clerk ids put in requests are empty strings when not logged in. A failed parse prints the stack
 * trace and leaves json or jsonArray as it was, null at first, so later getters return their
 * defaults.
 */
package com.evbetia.estatepro.data;

import android.text.TextUtils;

import com.evbetia.estatepro.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiBase {

    /**
     * Set only by parseJsonArray and parseJsonObject; null until a parse succeeds.
     */
    public JSONArray jsonArray;
    public JSONObject json;

    /**
     * True only when App.isNotBlankOrZero accepts the device name; getMainId and getClerkId both
     * depend on this check.
     */
    public boolean isLoggedIn() {
        if (App.isNotBlankOrZero(App.getDeviceName())) {
            return true;
        }
        return false;
    }

    /**
     * Negative input returns -1. Otherwise the result is rounded to three decimals, e.g. 10 gives
     * 3024.99, rounded to 3025, then 3.025.
     */
    protected double toPyeong(double squareMeters) {
        if (squareMeters < 0.0d)
            return -1.0d;
        return Math.round(squareMeters / 3.3057899475097656d * 1000.0d) / 1000.0d;
    }

    /**
     * Returns the device token as the clerk id when logged in, otherwise the empty string.
     */
    public String getClerkId() {
        if (isLoggedIn())
            return App.getDeviceToken();
        return "";
    }

    /**
     * Returns -1.0 when the key is missing, null or not convertible to a double, or when json
     * itself is null.
     */
    protected Double getDoubleOrDefault(JSONObject json, String key) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                return  json.getDouble(key);
            }
        } catch (Exception e) { }
        return -1.0d;
    }

    /**
     * -1 marks a missing, null or non-integer value, so callers can tell it apart from a real 0;
     * getIntOrZero below does the same checks but falls back to 0.
     */
    protected int getIntOrNegative(JSONObject json, String key) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                return json.getInt(key);
            }
        } catch (Exception e) { }
        return -1;
    }

    protected int getIntOrZero(JSONObject json, String key) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                return json.getInt(key);
            }
        } catch (Exception e) { }
        return 0;
    }

    public String getMainId() {
        if (isLoggedIn())
            return App.getDeviceName();
        return "";
    }

    /**
     * Returns the raw value, untrimmed, if its trimmed form passes isValidText, otherwise "". A
     * value " 12 " comes back with its spaces, so callers trim it themselves when needed.
     */
    protected String getStringOrEmpty(JSONObject json, String key) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                String jsonString = json.getString(key);
                if (isValidText(jsonString)) {
                    return jsonString;
                }
            }
        } catch (Exception e) { }
        return "";
    }

    /**
     * Same checks as getStringOrEmpty, but the fallback is "0".
     */
    protected String getStringOrZero(JSONObject json, String key) {
        try {
            if (json.has(key) && !json.isNull(key)) {
                String jsonString = json.getString(key);
                if (isValidText(jsonString)) {
                    return jsonString;
                }
            }
        } catch (Exception e) { }
        return "0";
    }

    /**
     * Falls back to 1 when TotalPage is missing or not an integer, or when json is null; the
     * exception is printed, not thrown.
     */
    public int getTotalPage() {
        int maxPage = 1;
        try {
            maxPage = json.getInt("TotalPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxPage;
    }

    protected boolean isNonNegative(int input) {
        return input >= 0;
    }

    /**
     * Only non-empty text is trimmed, so null and "" reach App.isNotBlankOrZero unchanged.
     */
    protected boolean isValidText(String text) {
        if (!TextUtils.isEmpty(text))
            text = text.trim();
        return App.isNotBlankOrZero(text);
    }

    protected boolean isAnyCount(int input) {
        return input >= 0 | input <= 0;
    }

    public void parseJsonArray(String jsonString) {
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On invalid text the exception is printed and json keeps its previous value; subclasses call
     * this first and then read json.
     */
    public void parseJsonObject(String jsonString) {
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
