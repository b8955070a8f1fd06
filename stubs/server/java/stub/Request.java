/*
 * Stand-in for the app's backend, which can't be had: one request as the handlers see it. The JSON
 * body (decoded from the app's wire format, or plain, or the text fields of a multipart form), the
 * query string, uploaded files, and readers for the fields most requests carry.
 */
package stub;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> query;
    public final JSONObject body;
    public final Map<String, Upload> files = new LinkedHashMap<>();

    /** A file part of a multipart form. */
    public static final class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    Request(String method, String host, String path, Map<String, String> query, JSONObject body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    /** The field as text, trimmed; "" when absent or null. */
    public String str(String key) {
        if (!body.has(key) || body.isNull(key)) return query.getOrDefault(key, "").trim();
        return body.optString(key).trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** The field as a whole number; 0 when absent or not a number. */
    public long num(String key) {
        try {
            return Long.parseLong(str(key));
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(str(key));
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    public long mainId() {
        return num("MainID");
    }

    public long clerkId() {
        return num("ClerkID");
    }

    public String deviceId() {
        return str("DeviceID");
    }

    public int subFlag() {
        return (int) num("IsSub");
    }

    /** PageNum counts from 1; 0 or absent means the first page. */
    public int pageNum() {
        return (int) Math.max(1, num("PageNum"));
    }
}
