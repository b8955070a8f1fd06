/*
 * Stand-in for the app's backend, which can't be had: the preferences: basic options, list order, hidden agencies, agency profile, reminders.
 * (The basic options and the push consent are AccountApi's.) Tables: "article_orders"
 * (MainID, ClerkID, MyArticle, PublicArticle, EchoSend, Custormer, Contract: the order each list starts
 * in), "hidden_agencies" (MainID, MemberID: the agencies my offers are not shown to), "beforehand"
 * (MainID and the reminder texts). The agency's three office photos are its "uploads" of Type 0-2.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

final class PrefApi extends Api {

    static final String[] ORDER_KEYS = {"MyArticle", "PublicArticle", "EchoSend", "Custormer", "Contract"};
    static final String[] BEFOREHAND_KEYS = {"PopupReceiveYN", "PaymnetPayReceiveText", "ArticleEndDateReceiveText",
            "PaymnetPayReceiveTimeText", "SmsSendYN", "SmsSendJankumText", "SmsSendLeaseText"};

    PrefApi(BackendServer s) {
        super(s);
        s.route("/Public/appGetArticleOrder.php", this::order);
        s.route("/Public/appArticleOrderInsUp.php", this::saveOrder);
        s.route("/Public/appNotOpenMember.php", this::hidden);
        s.route("/Public/appNotOpenMemberIns.php", this::hide);
        s.route("/Public/appNotOpenMemberDel.php", this::unhide);
        s.route("/Public/appGetMemberInfo.php", this::members);
        s.route("/Public/appGetAgencyInfo.php", this::agencyInfo);
        s.route("/MyArticle/appAgencyPhotoDel.php", this::deletePhoto);
        s.route("/Public/appGetBeforehandInfo.php", this::beforehand);
        s.route("/Public/appBeforehandUpd.php", this::saveBeforehand);
    }

    // ----- list order -----

    /** The order the given list of this clerk starts in (0 when never set); for the list handlers. */
    static int listOrder(Store store, long mainId, long clerkId, String key) {
        JSONObject o = store.table("article_orders").first(r -> r.optLong("MainID") == mainId && r.optLong("ClerkID") == clerkId);
        return o == null ? 0 : o.optInt(key);
    }

    private JSONObject order(Request r) throws Exception {
        JSONObject o = store.table("article_orders").first(x -> x.optLong("MainID") == r.mainId() && x.optLong("ClerkID") == r.clerkId());
        JSONObject out = ok();
        if (o != null) out.put("PK_ID", o.getLong("PK_ID"));
        for (String k : ORDER_KEYS) out.put(k, o == null ? 0 : o.optInt(k));
        return out;
    }

    private JSONObject saveOrder(Request r) throws Exception {
        JSONObject o = store.table("article_orders").first(x -> x.optLong("MainID") == r.mainId() && x.optLong("ClerkID") == r.clerkId());
        if (o == null) o = store.table("article_orders").insert(obj("MainID", r.mainId(), "ClerkID", r.clerkId()));
        for (String k : ORDER_KEYS) o.put(k, (int) r.num(k));
        return ok();
    }

    // ----- agencies my offers are hidden from -----

    /** True when the agency owner hid its offers from the agency viewer; for the shared-list handlers. */
    static boolean hiddenFrom(Store store, long owner, long viewer) {
        return store.table("hidden_agencies").first(h -> h.optLong("MainID") == owner && h.optLong("MemberID") == viewer) != null;
    }

    private static JSONObject member(JSONObject agency) {
        return obj("PK_ID", agency.optLong("PK_ID"), "AgencyName", agency.optString("AgencyName"), "Phone", agency.optString("AgencyPhone"));
    }

    private JSONObject hidden(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject h : store.table("hidden_agencies").where("MainID", r.mainId())) {
            JSONObject ag = store.table("agencies").get(h.optLong("MemberID"));
            if (ag != null) list.put(member(ag));
        }
        return ok().put("MemberList", list);
    }

    /** Agencies in the area Ucode (a code prefix once its trailing zeros go) whose name (SearchCode 0) or phone (1) holds SearchContent. */
    private JSONObject members(Request r) throws Exception {
        String area = r.str("Ucode").replaceAll("0+$", "");
        String text = r.str("SearchContent");
        boolean byPhone = r.num("SearchCode") == 1;
        List<JSONObject> found = store.table("agencies").where(a -> a.optLong("PK_ID") != r.mainId()
                && a.optString("Ucode").startsWith(area) && !hiddenFrom(store, r.mainId(), a.optLong("PK_ID"))
                && (text.isEmpty() || (byPhone ? !phone(text).isEmpty() && phone(a.optString("AgencyPhone")).contains(phone(text))
                        : a.optString("AgencyName").contains(text))));
        JSONArray list = new JSONArray();
        for (JSONObject a : found) list.put(member(a));
        return ok().put("Member", list);
    }

    private JSONObject hide(Request r) throws Exception {
        for (String id : r.str("PK_ID").split(",")) {
            long member = id.trim().matches("\\d+") ? Long.parseLong(id.trim()) : 0;
            if (store.table("agencies").get(member) == null || member == r.mainId()) return error(-1, "업체를 찾지 못했습니다");
            if (!hiddenFrom(store, r.mainId(), member)) store.table("hidden_agencies").insert(obj("MainID", r.mainId(), "MemberID", member));
        }
        return ok();
    }

    private JSONObject unhide(Request r) {
        for (String id : r.str("PK_ID").split(",")) {
            for (JSONObject h : store.table("hidden_agencies").where("MainID", r.mainId())) {
                if (h.optString("MemberID").equals(id.trim())) store.table("hidden_agencies").delete(h.optLong("PK_ID"));
            }
        }
        return ok();
    }

    // ----- agency profile and photos -----

    /** The agency's office photo of the type (0-2) last uploaded and not deleted; null when none. */
    private JSONObject photo(long mainId, int type) {
        List<JSONObject> ups = store.table("uploads").where(u -> u.optString("Dir").equals(String.valueOf(mainId))
                && "Agency".equals(u.optString("Folder")) && u.optString("Type").equals(String.valueOf(type)) && !u.has("Deleted"));
        return ups.isEmpty() ? null : ups.get(ups.size() - 1);
    }

    private JSONObject agencyInfo(Request r) throws Exception {
        JSONObject a = store.table("agencies").get(r.mainId());
        if (a == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        JSONObject out = ok().put("AgencyName", a.optString("AgencyName")).put("FirmName", a.optString("AgencyName"))
                .put("RegNo", a.optString("AgencyNum")).put("TaxNo", a.optString("RegistNum")).put("RegDate", a.optString("RegDate"))
                .put("Name", a.optString("Name")).put("Phone", a.optString("AgencyPhone")).put("CellPhone", a.optString("Phone"))
                .put("Address", a.optString("Address")).put("Cafe", a.optString("CafeUrl"));
        for (String k : new String[]{"Phone_2", "Phone_3", "ExPhone", "ExCellPhone", "Fax", "Email", "Homepage", "AddressNew", "EtcAddress"}) {
            out.put(k, a.optString(k));
        }
        for (int t = 0; t < 3; t++) {
            JSONObject p = photo(r.mainId(), t);
            out.put("Photo" + (t + 1), p == null ? "" : p.optString("FileName"));
        }
        return out;
    }

    private JSONObject deletePhoto(Request r) throws Exception {
        JSONObject p = photo(r.mainId(), (int) r.num("PhotoType"));
        if (p == null) return error(-1, "삭제할 사진이 없습니다");
        p.put("Deleted", "Y");
        new File(store.uploadDir, r.mainId() + "/Agency/" + p.optString("FileName")).delete();
        return ok();
    }

    // ----- deadline reminders -----

    private JSONObject beforehand(Request r) throws Exception {
        JSONObject b = store.table("beforehand").first("MainID", r.mainId());
        JSONObject out = ok();
        for (String k : BEFOREHAND_KEYS) out.put(k, b == null ? "" : b.optString(k));
        return out;
    }

    private JSONObject saveBeforehand(Request r) throws Exception {
        JSONObject b = store.table("beforehand").first("MainID", r.mainId());
        if (b == null) b = store.table("beforehand").insert(obj("MainID", r.mainId()));
        for (String k : BEFOREHAND_KEYS) b.put(k, r.str(k));
        return ok();
    }
}
