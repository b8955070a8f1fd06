/*
 * Stand-in for the app's backend, which can't be had. One HTTPS server on 127.0.0.1:443 answers
 * every API host of the app (the hosts file points them here) and one on :8443 serves the image
 * hosts (/images/... from the store's upload folder). Requests are routed by path to the area
 * handlers (AccountApi, HomeApi, ...), which answer from the store, the request and the settings.
 * It also brings up the display board's MQTT broker (Broker) and the board itself (BoardStandIn).
 *
 * Wire format: the request entity is PayloadEncoder text, sent raw or as the form field "%entity"
 * (which is how AQuery posts a String entity); the answer is PayloadEncoder text too. Plain routes
 * take and give plain JSON. A request that names a MainID and a DeviceID that no account of the
 * agency has active is answered -999 ("in use on another device"); its ClerkID may name another
 * clerk, as the call log's counselor does.
 *
 * Inside Robolectric the server must be made in @Before or in the test (Conscrypt is then the
 * first provider and is used for TLS); outside it the JDK's TLS is used.
 */
package stub;

import com.evbetia.estatepro.util.PayloadEncoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    public static final int API_PORT = 443;
    public static final int IMAGE_PORT = 8443;

    /** Answers a request: a JSONObject (sent encoded, or plain on plain routes) or a String (HTML). */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final class Route {
        final Handler handler;
        final boolean plain;
        final boolean open;

        Route(Handler handler, boolean plain, boolean open) {
            this.handler = handler;
            this.plain = plain;
            this.open = open;
        }
    }

    public final Store store;
    /** The path of every request answered, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The counts /Public/apppushcount.php answers; each area sets the ones it keeps. */
    final Map<String, ToIntFunction<Request>> badges = new LinkedHashMap<>();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> pagePrefixes = new LinkedHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        return t;
    });
    private HttpsServer api;
    private HttpsServer images;
    private BoardStandIn board;

    private BackendServer(Store store) {
        this.store = store;
        for (String k : new String[]{"NoticeCount", "AlrimCount", "EchoCount", "MyArticleRCount",
                "ArticleSCount", "EchoRCount", "EchoSCount", "NCount"}) {
            badges.put(k, r -> 0);
        }
        new AccountApi(this);
        new HomeApi(this);
        new AddrApi(this);
        new OfferApi(this);
        new ClientApi(this);
        new OfferFormApi(this);
        new PublicApi(this);
        new EchoApi(this);
        new ScheduleApi(this);
        new CallApi(this);
        new PrefApi(this);
        new NaverApi(this);
        new BoardApi(this);
        new PhotoApi(this);
    }

    public static BackendServer start() {
        return start(new Store());
    }

    public static BackendServer start(Store store) {
        BackendServer s = new BackendServer(store);
        try {
            SSLContext tls = tls();
            s.api = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), API_PORT), 0);
            s.api.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.api.createContext("/", s::dispatch);
            s.api.setExecutor(s.pool);
            s.images = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), IMAGE_PORT), 0);
            s.images.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.images.createContext("/", s::serveImage);
            s.images.setExecutor(s.pool);
            s.api.start();
            s.images.start();
            s.board = new BoardStandIn(store);
            s.board.start();
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("stub backend could not start", e);
        }
        return s;
    }

    public void stop() {
        if (board != null) board.stop();
        for (HttpsServer h : new HttpsServer[]{api, images}) {
            try {
                if (h != null) h.stop(0);
            } catch (Exception ignored) { // never started
            }
        }
        pool.shutdownNow();
    }

    // ----- routing, for the area handlers -----

    /** An encoded endpoint that checks the device session. */
    /** The handler registered for path so far (an area may hand requests it doesn't serve on to it). */
    Handler handler(String path) {
        Route r = routes.get(path);
        return r == null ? null : r.handler;
    }

    void route(String path, Handler h) {
        routes.put(path, new Route(h, false, false));
    }

    /** An encoded endpoint open to anyone (sign-up, login, version check, ...). */
    void routeOpen(String path, Handler h) {
        routes.put(path, new Route(h, false, true));
    }

    /** An endpoint the app calls with a plain JSON entity (or a GET) and whose answer it reads plain. */
    void routePlain(String path, Handler h) {
        routes.put(path, new Route(h, true, true));
    }

    /** GET pages under a path prefix (the web pages the app shows). */
    void routePages(String prefix, Handler h) {
        pagePrefixes.put(prefix, new Route(h, true, true));
    }

    void badge(String key, ToIntFunction<Request> count) {
        badges.put(key, count);
    }

    // ----- admin calls for tests and the start script -----

    public void set(String key, Object value) {
        store.set(key, value);
    }

    public Store.Table table(String name) {
        return store.table(name);
    }

    /** A notice as the operator posts it; popup ones also open on the main screen. */
    public JSONObject addNotice(String title, String content, boolean popup) {
        return addNotice(store.setting("NoticeWriter"), title, content, "", "", popup);
    }

    public JSONObject addNotice(String name, String title, String content, String attach1, String attach2,
                                boolean popup) {
        synchronized (store) {
            return store.table("notices").insert(Api.obj("Name", name, "Title", title, "Content", content,
                    "Attach1", attach1, "Attach2", attach2, "Popup", popup ? "Y" : "N"));
        }
    }

    // ----- HTTP -----

    private void dispatch(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Route route = routes.get(path);
            if (route == null && "GET".equals(ex.getRequestMethod())) {
                for (Map.Entry<String, Route> e : pagePrefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) route = e.getValue();
                }
            }
            if (route == null) {
                System.err.println("stub backend: no handler for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "text/plain", "no handler");
                return;
            }
            Request req = read(ex, path, route.plain);
            if (req == null) {
                System.err.println("stub backend: undecodable body for " + path);
                send(ex, 400, "text/plain", "bad body");
                return;
            }
            calls.add(path);
            Object reply;
            synchronized (store) {
                reply = !route.open && inUseElsewhere(req)
                        ? Api.error(-999, "다른 기기에서 사용중입니다. 본 기기에서 사용을 원하시면 로그아웃 후 다시 로그인 해 주세요")
                        : route.handler.handle(req);
            }
            if (reply instanceof String) {
                send(ex, 200, "text/html; charset=UTF-8", (String) reply);
            } else if (route.plain) {
                send(ex, 200, "application/json; charset=UTF-8", reply.toString());
            } else {
                send(ex, 200, "text/plain; charset=UTF-8", PayloadEncoder.encode(reply.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** True when the request names an agency whose accounts' active devices don't include its DeviceID. */
    private boolean inUseElsewhere(Request r) {
        if (r.deviceId().isEmpty() || r.mainId() == 0) return false;
        List<JSONObject> accounts = store.table("accounts").where("MainID", r.mainId());
        Set<String> active = new HashSet<>();
        for (JSONObject a : accounts) {
            if (!a.optString("Device").isEmpty()) active.add(a.optString("Device"));
            if (!a.optString("SubDevice").isEmpty()) active.add(a.optString("SubDevice"));
        }
        return !active.isEmpty() && !active.contains(r.deviceId());
    }

    private Request read(HttpExchange ex, String path, boolean plain) throws Exception {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        JSONObject body = new JSONObject();
        Request req = new Request(ex.getRequestMethod(), host, path, query, body);
        if (type.startsWith("multipart/form-data")) {
            multipart(raw, rawType.replaceAll("(?i)^.*boundary=\"?([^\";]+)\"?.*$", "$1"), req);
            return req;
        }
        String entity = new String(raw, StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) {
            Map<String, String> f = form(entity);
            if (f.containsKey("%entity")) entity = f.get("%entity");
        }
        entity = entity.trim();
        if (entity.isEmpty()) return req;
        String json = plain ? entity : PayloadEncoder.decode(entity);
        if (json.isEmpty()) return null;
        JSONObject parsed = new JSONObject(json);
        for (java.util.Iterator<String> it = parsed.keys(); it.hasNext(); ) {
            String k = it.next();
            body.put(k, parsed.get(k));
        }
        return req;
    }

    private static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Text parts become body fields, file parts become req.files. */
    private static void multipart(byte[] raw, String boundary, Request req) throws Exception {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(raw, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?s)^.*?\\bname=\"([^\"]*)\".*$", "$1");
            if (head.contains("filename=\"")) {
                req.files.put(name, new Request.Upload(head.replaceAll("(?s)^.*filename=\"([^\"]*)\".*$", "$1"), data));
            } else {
                req.body.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveImage(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            File root = store.uploadDir.getCanonicalFile();
            File f = new File(root, path.replaceFirst("^/images/", "")).getCanonicalFile();
            if (!path.startsWith("/images/") || !f.getPath().startsWith(root.getPath()) || !f.isFile()) {
                send(ex, 404, "text/plain", "not found");
                return;
            }
            calls.add(path);
            String type = URLConnection.guessContentTypeFromName(f.getName());
            byte[] data = Files.readAllBytes(f.toPath());
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** The certificate made by the build (android-res.xml, target server-cert). */
    private static SSLContext tls() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/net/server.p12"))) {
            ks.load(in, pw);
        }
        boolean conscrypt = Security.getProvider("Conscrypt") != null;
        KeyManagerFactory kmf = conscrypt ? KeyManagerFactory.getInstance("PKIX", "Conscrypt")
                : KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = conscrypt ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub backend on https://127.0.0.1:" + API_PORT + " and :" + IMAGE_PORT);
        Thread.currentThread().join();
    }
}
