/*
 * Stand-in for the app's backend, which can't be had: the in-memory store of the stub server.
 * Tables of JSON rows (each row gets a PK_ID when inserted), the server's settings, and the folder
 * that holds uploaded files. Tests read and change it directly; the server locks it per request.
 */
package stub;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    public final Map<String, Table> tables = new LinkedHashMap<>();
    public final Map<String, String> settings = new LinkedHashMap<>();
    public final File uploadDir;

    public Store() {
        try {
            uploadDir = Files.createTempDirectory("stub-images").toFile();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // versions as the app compares them ("2.23" -> 223): equal means no update prompt
        settings.put("Version", "223");
        settings.put("MinVersion", "223");
        settings.put("Maintenance", "N");
        settings.put("PageSize", "20");
        settings.put("CertMinutes", "5");
        settings.put("ImageHost", "https://images.example:8443");
        settings.put("PageHost", "https://api.example");
        settings.put("NoticeWriter", "운영자");
        // titles of the pages /Public/appgeturl.php points at (Category 0-4)
        settings.put("PageTitle0", "1:1문의(고객센터)");
        settings.put("PageTitle1", "이용 안내");
        settings.put("PageTitle2", "광고 안내");
        settings.put("PageTitle3", "개인정보 취급 방침");
        settings.put("PageTitle4", "위치정보 이용 안내");
    }

    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }

    public synchronized String setting(String key) {
        return settings.getOrDefault(key, "");
    }

    public synchronized int settingInt(String key) {
        try {
            return Integer.parseInt(setting(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public synchronized void set(String key, Object value) {
        settings.put(key, String.valueOf(value));
    }

    /** Rows of one kind; PK_ID counts up from 1. */
    public static final class Table {
        public final String name;
        public final List<JSONObject> rows = new ArrayList<>();
        private long nextId = 1;

        Table(String name) {
            this.name = name;
        }

        public synchronized JSONObject insert(JSONObject row) {
            try {
                if (!row.has("PK_ID")) row.put("PK_ID", nextId);
                nextId = Math.max(nextId, row.getLong("PK_ID")) + 1;
                if (!row.has("RegDate")) row.put("RegDate", Api.now());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            rows.add(row);
            return row;
        }

        public synchronized JSONObject get(long pkId) {
            for (JSONObject r : rows) if (r.optLong("PK_ID") == pkId) return r;
            return null;
        }

        public synchronized List<JSONObject> where(Predicate<JSONObject> test) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows) if (test.test(r)) out.add(r);
            return out;
        }

        /** Rows whose key, as text, equals value as text (numbers and strings alike). */
        public List<JSONObject> where(String key, Object value) {
            String v = String.valueOf(value);
            return where(r -> r.has(key) && r.optString(key).equals(v));
        }

        public JSONObject first(Predicate<JSONObject> test) {
            List<JSONObject> l = where(test);
            return l.isEmpty() ? null : l.get(0);
        }

        public JSONObject first(String key, Object value) {
            List<JSONObject> l = where(key, value);
            return l.isEmpty() ? null : l.get(0);
        }

        public int count(Predicate<JSONObject> test) {
            return where(test).size();
        }

        public synchronized boolean delete(long pkId) {
            return rows.removeIf(r -> r.optLong("PK_ID") == pkId);
        }

        public synchronized int size() {
            return rows.size();
        }
    }
}
