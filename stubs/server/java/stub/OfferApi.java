/*
 * Stand-in for the app's backend, which can't be had: the agency's own offers (자기매물, jobs C1-C3,
 * C10). Tables:
 * - "offers": one row per offer with the keys the register screen saves (/MyArticle/appArticleAllSave.php,
 *   ArticleInfo.toJsonObject: MainID, ArticleType(B), SiDo, GuGun, Dong, UCode, Location, Building, Area,
 *   TradeClass, DongNo, HoNo, SalesFloor, RoomCount, Sale/Loan/Deposit/MonthRentPrice, MovingPossibleDay,
 *   Content, PrivateContent, Memo, Client, C_CellPhone, UniMadiState, State, OpenFacing (0/4 private),
 *   SalesYN, Join_Kind ("recommand"), RentEndDate, ArticleEndDate, Danji_PK_ID, EditDate, ...), plus RegDate.
 * - "concerns": the stars (관심) an agency put on offers (MainID, ArticleAll_PK_ID, AMemo).
 * - "alrim_sends": an offer of agency MainID that reached agency ReceiveMainID (ArticleAll_PK_ID), and
 *   "alrim_replies": the messages about it (Alrim_Send_PK_ID, MainID of the writer, Content, SendType,
 *   IsDeleted, ReadYN).
 * - "reply_macros": the canned replies of an account (MainID, ClerkID, SendMemo1-20, ReceiveMemo1-20).
 * All start empty; lists answer what the app or a test stored.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class OfferApi extends Api {

    /** Days ahead in which a lease end counts as coming (만기일도래). */
    private static final int EXPIRE_DAYS = 30;
    /** The search types of FragOfferMineSearch (SearchCode 0-9) and the offer keys each one looks in. */
    private static final String[][] SEARCH_KEYS = {
            {"Content"}, {"Memo"}, {"C_CellPhone", "C_HomePhone", "C_OfficePhone"}, {"Client"}, {"Location"},
            {"PrivateContent"}, {"Registrant"}, {"HoNo"}, {"DongNo"}, {"Building"},
    };

    OfferApi(BackendServer s) {
        super(s);
        s.route("/MyArticle/appGetArticleAll.php", r -> list(r, r.str("Join_Kind")));
        s.route("/Alrim/appAlrimReplyList.php", r -> list(r, "Reply"));
        s.route("/MyArticle/appGetArticleSearch.php", this::locations);
        s.route("/MyArticle/appGetNaverArea.php", this::dongHo);
        s.route("/MyArticle/appIsConcernSave.php", this::concern);
        s.route("/Alrim/appGetAlrimReplyMember.php", this::askers);
        s.route("/Alrim/AppAlrimReplyReplyList.php", this::chat);
        s.route("/Alrim/AppAlrimSendReply.php", this::sendReply);
        s.route("/Public/appGetAgencyDetail.php", this::agencyDetail);
        s.route("/Public/appgetReplyMessage.php", this::macros);
        s.route("/Public/appReplyMessageINS.php", this::saveMacros);
        s.badge("MyArticleRCount", r -> unread(r.mainId(), 0));
    }

    // ----- C1, C2: the list and its filters -----

    /** The agency's offers that pass the request's filters, ordered by OrderType, one page (all with AllYN=Y). */
    private JSONObject list(Request r, String kind) throws Exception {
        long me = r.mainId();
        List<JSONObject> rows = store.table("offers").where(o -> o.optLong("MainID") == me && kept(o, r, kind));
        String order = r.str("OrderType");
        Comparator<JSONObject> by = "2".equals(order) || "3".equals(order)
                ? Comparator.comparingDouble(o -> price(o)) : Comparator.comparingLong(o -> o.optLong("PK_ID"));
        rows.sort("1".equals(order) || "3".equals(order) ? by : by.reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) out.add(listRow(o, me, "Reply".equals(kind)));
        JSONObject reply = "Y".equals(r.str("AllYN")) ? ok().put("TotalPage", 1).put("List", array(out)) : page(out, r, "List");
        return reply.put("Order", 0).put("saleSame", 0).put("saleWarn", 0).put("NaverEndCount", 0)
                .put("NaverIDChk", 0).put("PotalID", "").put("IsAreaList", 0);
    }

    private boolean kept(JSONObject o, Request r, String kind) {
        long pk = o.optLong("PK_ID");
        boolean ok;
        switch (kind) {
            case "Concern": ok = store.table("concerns").first(c -> c.optLong("MainID") == r.mainId()
                    && c.optLong("ArticleAll_PK_ID") == pk) != null; break;
            case "Private": ok = isPrivate(o); break;
            case "End": ok = "체결".equals(o.optString("UniMadiState")) || before(o.optString("ArticleEndDate"), today()); break;
            case "ArticleEnd": ok = !before(o.optString("RentEndDate"), today()) && before(o.optString("RentEndDate"), daysAhead(EXPIRE_DAYS + 1)); break;
            case "Reply": ok = !threads(pk, r.mainId(), true).isEmpty(); break;
            case "Recommend": ok = "recommand".equals(o.optString("Join_Kind")); break;
            case "Sales": ok = o.optInt("SalesYN") == 1 || "급매물".equals(o.optString("UniMadiState")); break;
            default: ok = true;
        }
        return ok && same(o, "TradeClass", r.str("TradeClass")) && same(o, "ArticleType", r.str("ArticleType"))
                && same(o, "ArticleTypeB", r.str("ArticleTypeB")) && same(o, "UniMadiState", r.str("UniMadiState"))
                && same(o, "Danji_PK_ID", r.str("Danji_PK_ID")) && same(o, "Client", r.str("Customer"))
                && (r.str("PhoneNumber").isEmpty() || samePhone(o.optString("C_CellPhone"), r.str("PhoneNumber")))
                && inArea(o, r.str("Ucode"))
                && (r.str("IsPrivacy").isEmpty() || isPrivate(o) == "1".equals(r.str("IsPrivacy")))
                && inRange(o, "SalePrice", r, "SalePrice") && inRange(o, "LoanPrice", r, "LoanPrice")
                && inRange(o, "DepositPrice", r, "DepositPrice") && inRange(o, "MonthRentPrice", r, "MonthRentPrice")
                && inRange(o, "Area", r, "Area") && (!r.has("RoomCount") || num(o, "RoomCount") >= r.num("RoomCount"))
                && moving(o, r) && o.optString("RegDate").startsWith(r.str("RegDate")) && words(o, r)
                && same(o, "Danji", r.str("SearchDanji")) && same(o, "DongNo", r.str("SearchDong").replaceAll("동$", ""))
                && same(o, "HoNo", r.str("SearchHo").replaceAll("호$", ""));
    }

    /** The offer's key equals the wanted text, or nothing ("" or 전체) is wanted. "Danji" is the complex as the search lists it. */
    private static boolean same(JSONObject o, String key, String want) {
        if (want.isEmpty() || want.equals("전체")) return true;
        return want.equals("Danji".equals(key) ? showAddress(o) : o.optString(key).trim());
    }

    /** Ucode: one or more area codes (comma separated) as the address picker joins them; each is a prefix of the offer's. */
    private static boolean inArea(JSONObject o, String codes) {
        if (codes.isEmpty()) return true;
        String joined = o.optString("SiDoCode") + o.optString("GuGunCode") + o.optString("BdongCode") + o.optString("DongCode");
        for (String c : codes.split(",")) {
            if (!c.trim().isEmpty() && (o.optString("UCode").startsWith(c.trim()) || joined.startsWith(c.trim()))) return true;
        }
        return false;
    }

    private static boolean isPrivate(JSONObject o) {
        String f = o.optString("OpenFacing");
        return f.equals("0") || f.equals("4");
    }

    private static boolean inRange(JSONObject o, String key, Request r, String param) {
        double v = num(o, key);
        if (r.has(param + "1") && !(v >= Double.parseDouble(r.str(param + "1").replace(",", "")))) return false;
        return !r.has(param + "2") || v <= Double.parseDouble(r.str(param + "2").replace(",", ""));
    }

    /** Type 0: the moving-in text itself; type 1 (이내): a moving-in date within the month, or at once. */
    private static boolean moving(JSONObject o, Request r) {
        String want = r.str("MovingPossibleDay");
        if (want.isEmpty()) return true;
        String day = o.optString("MovingPossibleDay");
        if (!"1".equals(r.str("MovingPossibleDayType"))) return day.equals(want);
        return day.equals("즉시입주") || day.matches("\\d{4}-\\d{2}.*") && day.substring(0, 7).compareTo(want) <= 0;
    }

    /** SearchContent (and for type 0 also SearchContent2, 3): each given word occurs in the searched keys. */
    private static boolean words(JSONObject o, Request r) {
        String[] keys = SEARCH_KEYS[(int) Math.max(0, Math.min(SEARCH_KEYS.length - 1, r.num("SearchCode")))];
        for (String param : new String[]{"SearchContent", "SearchContent2", "SearchContent3"}) {
            String w = r.str(param);
            if (w.isEmpty()) continue;
            boolean found = false;
            for (String k : keys) {
                String v = o.optString(k);
                found |= k.startsWith("C_") ? !phone(w).isEmpty() && phone(v).contains(phone(w)) : v.contains(w);
            }
            if (!found) return false;
        }
        return true;
    }

    private static double num(JSONObject o, String key) {
        try {
            return Double.parseDouble(o.optString(key).replace(",", "").trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    private static double price(JSONObject o) {
        double v = num(o, "매매".equals(o.optString("TradeClass")) ? "SalePrice" : "DepositPrice");
        return Double.isNaN(v) ? 0 : v;
    }

    private static String showAddress(JSONObject o) {
        String b = o.optString("Building").trim();
        return o.optString("Dong").trim() + (b.isEmpty() ? "" : " " + b);
    }

    /** A row as ApiOfferMineList reads it; UnReadCount only on the list of offers asked about. */
    private JSONObject listRow(JSONObject o, long me, boolean withUnread) throws Exception {
        long pk = o.getLong("PK_ID");
        double area = num(o, "Area");
        JSONObject row = pick(o, "ArticleType", "ArticleTypeB", "SalePrice", "MonthRentPrice", "DepositPrice",
                "Building", "TradeClass", "SiDo", "GuGun", "Dong", "State", "Content", "MovingPossibleDay",
                "RentEndDate", "DongNo", "HoNo", "filename", "NewPhotoThumb", "IringPhoto");
        row.put("PK_ID", pk).put("FPK_ID", pk).put("RegDate", date(o.optString("RegDate")))
                .put("areaName", "").put("area", Double.isNaN(area) ? -1 : Math.round(area))
                .put("Pyeong", Double.isNaN(area) ? -1 : Math.round(area / 3.3058))
                .put("RoomCount", Double.isNaN(num(o, "RoomCount")) ? -1 : (long) num(o, "RoomCount"))
                .put("SalesFloor", Double.isNaN(num(o, "SalesFloor")) ? -1 : (long) num(o, "SalesFloor"))
                .put("address", (o.optString("SiDo") + " " + o.optString("GuGun") + " " + o.optString("Dong")).trim())
                .put("Bunzi", o.optString("Location")).put("Location_2", "")
                .put("Concern", store.table("concerns").first(c -> c.optLong("MainID") == me
                        && c.optLong("ArticleAll_PK_ID") == pk) != null ? 1 : 0)
                .put("SalesYN", o.optInt("SalesYN")).put("Recommend", "recommand".equals(o.optString("Join_Kind")) ? 1 : 0);
        if (withUnread) row.put("UnReadCount", unread(me, pk));
        return row;
    }

    /** {AreaList: [{ShowAddress}]}: the places (dong and complex) of the agency's offers of that type and state. */
    private JSONObject locations(Request r) throws Exception {
        List<String> seen = new ArrayList<>();
        JSONArray list = new JSONArray();
        for (JSONObject o : store.table("offers").where("MainID", r.mainId())) {
            if (!same(o, "ArticleTypeB", r.str("ArticleTypeB")) || !same(o, "UniMadiState", r.str("SearchState"))) continue;
            String place = showAddress(o);
            if (place.isEmpty() || seen.contains(place)) continue;
            seen.add(place);
            list.put(obj("ShowAddress", place));
        }
        return ok().put("AreaList", list);
    }

    /** The dong numbers (SearchDtype 1) or ho numbers of a dong (2) of the agency's offers at one complex. */
    private JSONObject dongHo(Request r) throws Exception {
        boolean ho = r.num("SearchDtype") == 2;
        List<String> seen = new ArrayList<>();
        JSONArray list = new JSONArray();
        for (JSONObject o : store.table("offers").where("MainID", r.mainId())) {
            if (!same(o, "Danji", r.str("SearchDanji"))) continue;
            if (ho && !same(o, "DongNo", r.str("SearchDong").replaceAll("동$", ""))) continue;
            String v = o.optString(ho ? "HoNo" : "DongNo").trim();
            if (v.isEmpty() || seen.contains(v)) continue;
            seen.add(v);
            list.put(obj("ShowAddress", showAddress(o), "DongNo", o.optString("DongNo"), "HoNo", ho ? v : ""));
        }
        return ok().put("AreaList", list);
    }

    // ----- C3: stars -----

    /** SaveDeleteSW 1 stars the offer for the agency (keeping AMemo), 0 takes the star off. */
    private JSONObject concern(Request r) throws Exception {
        long pk = r.num("ArticleAll_PK_ID");
        if (store.table("offers").get(pk) == null) return error(0, "매물을 찾지 못했습니다");
        Store.Table t = store.table("concerns");
        JSONObject c = t.first(x -> x.optLong("MainID") == r.mainId() && x.optLong("ArticleAll_PK_ID") == pk);
        if (r.num("SaveDeleteSW") == 1) {
            if (c == null) c = t.insert(obj("MainID", r.mainId(), "ArticleAll_PK_ID", pk, "AMemo", ""));
            if (r.body.has("AMemo")) c.put("AMemo", r.str("AMemo"));
        } else if (c != null) {
            t.delete(c.getLong("PK_ID"));
        }
        return ok();
    }

    // ----- C10: questions of other agencies about my offers -----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A date text before another ("yyyy-MM-dd..."); an empty one is before nothing. */
    private static boolean before(String day, String other) {
        return !day.trim().isEmpty() && day.trim().compareTo(other) < 0;
    }

    /** The threads about one offer of owner (all when pk is 0), only those with a message from the other side if asked. */
    private List<JSONObject> threads(long pk, long owner, boolean answered) {
        return store.table("alrim_sends").where(t -> t.optLong("MainID") == owner
                && (pk == 0 || t.optLong("ArticleAll_PK_ID") == pk)
                && (!answered || !messages(t.optLong("PK_ID"), m -> m.optLong("MainID") != owner).isEmpty()));
    }

    private List<JSONObject> messages(long thread, Predicate<JSONObject> test) {
        return store.table("alrim_replies").where(m -> m.optLong("Alrim_Send_PK_ID") == thread && test.test(m));
    }

    /** Messages the other side wrote that owner has not read yet, about one offer (or all when pk is 0). */
    private int unread(long owner, long pk) {
        int n = 0;
        for (JSONObject t : threads(pk, owner, false)) {
            n += messages(t.optLong("PK_ID"), m -> m.optLong("MainID") != owner && !"Y".equals(m.optString("ReadYN"))).size();
        }
        return n;
    }

    /** The thread, if the asking agency is one of its two sides. */
    private JSONObject thread(Request r, String key) {
        JSONObject t = store.table("alrim_sends").get(r.num(key));
        return t != null && (t.optLong("MainID") == r.mainId() || t.optLong("ReceiveMainID") == r.mainId()) ? t : null;
    }

    /** Member: the agencies that wrote about the offer, last message first. */
    private JSONObject askers(Request r) throws Exception {
        JSONObject offer = store.table("offers").get(r.num("ArticleAll_PK_ID"));
        if (offer == null || offer.optLong("MainID") != r.mainId()) return error(0, "매물을 찾지 못했습니다");
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject t : threads(offer.getLong("PK_ID"), r.mainId(), true)) {
            List<JSONObject> msgs = messages(t.getLong("PK_ID"), m -> true);
            JSONObject last = msgs.get(msgs.size() - 1);
            JSONObject ag = store.table("agencies").get(t.optLong("ReceiveMainID"));
            if (ag == null) continue;
            members.add(pick(ag, "AgencyName", "SiDo", "GuGun", "BDong", "Dong", "Photo1")
                    .put("Alrim_Send_PK_ID", t.getLong("PK_ID")).put("ID", String.valueOf(ag.getLong("PK_ID")))
                    .put("DetailAddr", ag.optString("Address")).put("Phone", ag.optString("AgencyPhone"))
                    .put("CellPhone", ag.optString("Phone")).put("Photo", ag.optString("Photo1"))
                    .put("LastSendDate", date(last.optString("RegDate"))).put("Content", last.optString("Content"))
                    .put("NoReadCount", messages(t.getLong("PK_ID"), m -> m.optLong("MainID") != r.mainId()
                            && !"Y".equals(m.optString("ReadYN"))).size()));
        }
        members.sort(Comparator.comparing((JSONObject m) -> m.optJSONObject("LastSendDate").optString("date")).reversed());
        return ok().put("Member", array(members));
    }

    /** Chat: the thread's messages; with SendType "Refresh" only the other side's unread ones. Both mark them read. */
    private JSONObject chat(Request r) throws Exception {
        JSONObject t = thread(r, "Alrim_Send_PK_ID");
        if (t == null) return error(0, "대화를 찾지 못했습니다");
        boolean refresh = "Refresh".equals(r.str("SendType"));
        JSONArray chat = new JSONArray();
        for (JSONObject m : messages(t.getLong("PK_ID"), m -> true)) {
            boolean theirs = m.optLong("MainID") != r.mainId();
            if (refresh && (!theirs || "Y".equals(m.optString("ReadYN")))) continue;
            chat.put(pick(m, "Content", "IsDeleted").put("MainID", String.valueOf(m.optLong("MainID")))
                    .put("RegDate", date(m.optString("RegDate"))));
            if (theirs) m.put("ReadYN", "Y");
        }
        return ok().put("Chat", chat);
    }

    private JSONObject sendReply(Request r) throws Exception {
        JSONObject t = thread(r, "Alrim_PK_ID");
        if (t == null) return error(0, "대화를 찾지 못했습니다");
        if (r.body.optString("Content").isEmpty()) return error(0, "내용을 입력해 주세요");
        store.table("alrim_replies").insert(obj("Alrim_Send_PK_ID", t.getLong("PK_ID"), "MainID", r.mainId(),
                "Content", r.body.optString("Content"), "SendType", r.str("SendType"), "IsDeleted", "N", "ReadYN", "N"));
        return ok();
    }

    /** Another agency as the chat screens show it. */
    private JSONObject agencyDetail(Request r) throws Exception {
        JSONObject ag = store.table("agencies").get(r.num("RowMainID"));
        if (ag == null) return error(0, "중개사무소 정보를 찾지 못했습니다");
        return ok().put("AgencyName", ag.optString("AgencyName")).put("AgencyAddr", ag.optString("Address"))
                .put("Phone", ag.optString("AgencyPhone")).put("CellPhone", ag.optString("Phone"))
                .put("Photo1", ag.optString("Photo1")).put("Photo2", ag.optString("Photo2"));
    }

    // ----- canned replies -----

    private JSONObject macroRow(Request r) {
        return store.table("reply_macros").first(m -> m.optLong("MainID") == r.mainId() && m.optLong("ClerkID") == r.clerkId());
    }

    private JSONObject macros(Request r) throws Exception {
        JSONObject m = macroRow(r);
        JSONObject o = ok().put("PK_ID", m == null ? 0 : m.getLong("PK_ID"));
        for (int i = 1; i <= 20; i++) {
            o.put("SendMemo" + i, m == null ? "" : m.optString("SendMemo" + i));
            o.put("ReceiveMemo" + i, m == null ? "" : m.optString("ReceiveMemo" + i));
        }
        return o;
    }

    private JSONObject saveMacros(Request r) throws Exception {
        JSONObject m = macroRow(r);
        if (m == null) m = store.table("reply_macros").insert(obj("MainID", r.mainId(), "ClerkID", r.clerkId()));
        for (int i = 1; i <= 20; i++) {
            m.put("SendMemo" + i, r.body.optString("SendMemo" + i));
            m.put("ReceiveMemo" + i, r.body.optString("ReceiveMemo" + i));
        }
        return ok();
    }
}
