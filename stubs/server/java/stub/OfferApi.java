/*
 * Stand-in for the app's backend, which can't be had: the agency's own offers (자기매물) and the
 * questions of other agencies about them. Tables:
 * - "offers": one row per offer with the keys the register screen saves (/MyArticle/appArticleAllSave.php,
 *   ArticleInfo.toJsonObject: MainID, ArticleType(B), SiDo, GuGun, Dong, UCode, Location, Building, Area,
 *   TradeClass, DongNo, HoNo, SalesFloor, RoomCount, Sale/Loan/Deposit/MonthRentPrice, MovingPossibleDay,
 *   Content, PrivateContent, Memo, Client, C_CellPhone, UniMadiState, State, OpenFacing (0/4 private),
 *   SalesYN, Join_Kind ("recommand"), RentEndDate, ArticleEndDate, Danji_PK_ID, EditDate, ...), plus RegDate.
 * Reads the stars (관심) the agency put on offers ("concerns") and the question threads of other
 * agencies about its offers ("alrim_send": ArticleAll_PK_ID, MainID of the asking agency, RowMainID of
 * the owner; "alrim_replies": its messages, ReadBy), which PublicApi keeps: the star, the askers, the
 * chat and the agency detail are answered there, the canned replies by EchoApi.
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
        s.badge("MyArticleRCount", r -> unread(r.mainId(), 0));
    }

    // ----- the list and its filters -----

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
        return NaverApi.warnings(reply.put("Order", 0), store, me).put("NaverIDChk", 0).put("PotalID", "").put("IsAreaList", 0);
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
        // my offers ask with isNaver N, the Naver list with Y (NaverApi): a Naver listing is only among the latter
        return ok && kindAsked(o, r)
                && same(o, "TradeClass", r.str("TradeClass")) && same(o, "ArticleType", r.str("ArticleType"))
                && same(o, "ArticleTypeB", r.str("ArticleTypeB")) && same(o, "UniMadiState", r.str("UniMadiState"))
                && same(o, "Danji_PK_ID", r.str("Danji_PK_ID")) && same(o, "Client", r.str("Customer"))
                && (r.str("PhoneNumber").isEmpty() || samePhone(o.optString("C_CellPhone"), r.str("PhoneNumber")))
                && inArea(o, r.str("Ucode"))
                && (r.str("IsPrivacy").isEmpty() || isPrivate(o) == "1".equals(r.str("IsPrivacy")))
                && inRange(o, "SalePrice", r, "SalePrice") && inRange(o, "LoanPrice", r, "LoanPrice")
                && inRange(o, "DepositPrice", r, "DepositPrice") && inRange(o, "MonthRentPrice", r, "MonthRentPrice")
                && inRange(o, shownArea(o)[0], r, "Area") && (!r.has("RoomCount") || num(o, "RoomCount") >= r.num("RoomCount"))
                && moving(o, r) && o.optString("RegDate").startsWith(r.str("RegDate")) && words(o, r)
                && same(o, "Danji", r.str("SearchDanji")) && same(o, "DongNo", r.str("SearchDong").replaceAll("동$", ""))
                && same(o, "HoNo", r.str("SearchHo").replaceAll("호$", ""));
    }

    /** The offer's key equals the wanted text, or nothing ("" or 전체) is wanted. "Danji" is the complex as the search lists it. */
    private static boolean same(JSONObject o, String key, String want) {
        if (want.isEmpty() || want.equals("전체")) return true;
        return want.equals("Danji".equals(key) ? showAddress(o) : o.optString(key).trim());
    }

    /**
     * Ucode: one or more area codes (comma separated) as the address picker joins the 3-character
     * segments of AddrApi (서울특별시 116, 강남구 116801, 역삼동 116801010); each is a prefix of the
     * offer's UCode, which the register screen joins the same way.
     */
    private static boolean inArea(JSONObject o, String codes) {
        if (codes.isEmpty()) return true;
        for (String c : codes.split(",")) {
            if (!c.trim().isEmpty() && o.optString("UCode").startsWith(c.trim())) return true;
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
        JSONObject row = pick(o, "ArticleType", "ArticleTypeB", "SalePrice", "MonthRentPrice", "DepositPrice",
                "Building", "TradeClass", "SiDo", "GuGun", "Dong", "State", "Content", "MovingPossibleDay",
                "RentEndDate", "DongNo", "HoNo", "filename", "NewPhotoThumb", "IringPhoto");
        area(row, o).put("PK_ID", pk).put("FPK_ID", pk).put("RegDate", date(o.optString("RegDate")))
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

    // ----- questions of other agencies about my offers -----

    /** The threads about one offer of owner (all when pk is 0), only those with a message from the other side if asked. */
    private List<JSONObject> threads(long pk, long owner, boolean answered) {
        return store.table("alrim_send").where(t -> t.optLong("RowMainID") == owner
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
            n += messages(t.optLong("PK_ID"), m -> m.optLong("MainID") != owner && !PublicApi.readBy(m, owner)).size();
        }
        return n;
    }
}
