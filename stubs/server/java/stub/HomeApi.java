/*
 * Stand-in for the app's backend, which can't be had: the main screen and its information.
 * Badge counts, notices (table "notices": Name, Title, Content, Attach1, Attach2, Popup,
 * ReadBy; none until a test or the start script adds one with BackendServer.addNotice), the info
 * pages appgeturl points at, the option tables, the agency's clerks, the SMS service check (agency
 * SmsEnable, table "sms_forward" of MainID + Phone). The display-board entitlement is BoardApi's.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class HomeApi extends Api {

    HomeApi(BackendServer s) {
        super(s);
        s.route("/Public/apppushcount.php", this::badges);
        s.badge("NoticeCount", r -> store.table("notices").count(n -> !readBy(n, r.clerkId())));
        s.route("/Notice/APPMainnoticelist.php", r -> notices(r, true));
        s.route("/Notice/APPnoticelist.php", r -> notices(r, false));
        s.route("/Public/appgeturl.php", this::pageUrl);
        s.routePages("/page/", this::page);
        s.route("/Call/CallAgencyChk.php", this::smsService);
        s.routeOpen("/Public/appArticleOption.php", r -> merge(ok(), OptionTable.estateTypes()));
        s.routeOpen("/Public/appgetArticleallOption.php", r -> merge(ok(), OptionTable.all()));
        s.route("/Public/appgetClerk.php", this::clerks);
    }

    private static JSONObject merge(JSONObject to, JSONObject from) throws Exception {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.put(k, from.get(k));
        }
        return to;
    }

    private JSONObject badges(Request r) throws Exception {
        JSONObject o = ok();
        for (Map.Entry<String, java.util.function.ToIntFunction<Request>> e : server.badges.entrySet()) {
            o.put(e.getKey(), e.getValue().applyAsInt(r));
        }
        return o;
    }

    private static boolean readBy(JSONObject notice, long clerkId) {
        JSONArray read = notice.optJSONArray("ReadBy");
        for (int i = 0; read != null && i < read.length(); i++) if (read.optLong(i) == clerkId) return true;
        return false;
    }

    /** Newest first; the popup list holds the popup notices only. Reading the full list marks them read. */
    private JSONObject notices(Request r, boolean popup) throws Exception {
        List<JSONObject> rows = store.table("notices").where(n -> !popup || "Y".equals(n.optString("Popup")));
        Collections.reverse(rows);
        JSONArray list = new JSONArray();
        for (JSONObject n : rows) {
            list.put(pick(n, "PK_ID", "Name", "Title", "Content", "Attach1", "Attach2").put("RegDate", date(n.optString("RegDate"))));
            if (!popup && r.clerkId() != 0 && !readBy(n, r.clerkId())) {
                if (!n.has("ReadBy")) n.put("ReadBy", new JSONArray());
                n.getJSONArray("ReadBy").put(r.clerkId());
            }
        }
        return ok().put("List", list);
    }

    /** Category 0-4: a page of this server unless the setting Url<n> names another. */
    private JSONObject pageUrl(Request r) throws Exception {
        String cat = r.str("Category");
        if (!cat.matches("[0-4]")) return error(-1, "페이지를 찾지 못했습니다");
        String url = store.setting("Url" + cat);
        return ok().put("URL", url.isEmpty() ? store.setting("PageHost") + "/page/" + cat : url);
    }

    private String page(Request r) {
        String n = r.path.substring("/page/".length());
        String title = store.setting("PageTitle" + n);
        String body = store.setting("Page" + n);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private JSONObject smsService(Request r) throws Exception {
        JSONObject ag = store.table("agencies").get(r.mainId());
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        JSONArray phones = new JSONArray();
        for (JSONObject p : store.table("sms_forward").where("MainID", r.mainId())) phones.put(pick(p, "PK_ID", "Phone"));
        return ok().put("Enable", "Y".equals(ag.optString("SmsEnable")) ? "Y" : "N").put("List", phones);
    }

    private JSONObject clerks(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject a : store.table("accounts").where("MainID", r.mainId())) {
            if (!"N".equals(a.optString("UseYN"))) list.put(obj("ClerkID", a.getLong("PK_ID"), "Name", a.optString("Name")));
        }
        return ok().put("Clerk", list);
    }
}
