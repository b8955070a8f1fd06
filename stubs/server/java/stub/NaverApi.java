/*
 * Stand-in for the app's backend, which can't be had: Naver listings, their verification, coupons and reports.
 * A Naver listing is an own offer (table "offers") with isNaver "Y" and its verification state NStatusCode,
 * in the codes AcvNaverDetail switches on (absent: not sent; 0, 7, 9 in verification; 1, 10 failed; 2 cancelled;
 * 5, 8 exposed; 4, 6 ended: the meaning of each code is this stand-in's reading of the buttons the screen
 * shows for it). The list's status tabs 1-4 ask for one group: in verification, exposed, failed, ended.
 * NSendDate (yyyy-MM-dd, when it was sent) and pN1-pN4 (exposure on the partner portals, kept by the
 * partner stand-in). The agency keeps its portal id PotalID, coupons NaverCoupon, prepaid points NaverPoint,
 * FreeMember and MemberShip. Table "naver_points" holds the coupon and point history (MainID, NaverStateSW 1
 * paid / 2 used, Kind, ArticleAll_PK_ID, PLUSMSG, MINUSMSG, VerificationType(Str), PointGubun, Count, NGpoint,
 * NGEpoint); table "naver_reports" the false-listing reports (MainID, ArticleAll_PK_ID, CleanUID, ...);
 * table "naver_coupons" the agency's coupon batches (MainID, CouponCode, Name, TotalCount, EndDayCount, StartDate,
 * EndDate); table "naver_requests" the verification request last sent for a listing (ArticleAll_PK_ID + its fields).
 * Endpoints that another area's handler serves for plain offers (the own-offer list, save, row, delete)
 * answer Naver listings here and hand everything else to that handler.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class NaverApi extends Api {

    NaverApi(BackendServer s) {
        super(s);
        // what one verification costs in prepaid points (won), unless a test sets another price
        store.settings.putIfAbsent("NaverCouponPrice", "11000");
        share("/MyArticle/appGetArticleAll.php", r -> "Y".equals(r.str("isNaver")), this::list);
        share("/MyArticle/appArticleAllSave.php", r -> "Y".equals(r.str("isNaver")) || naver(r.num("PK_ID")) != null, this::save);
        share("/MyArticle/appSelfItemRowSelect.php", r -> naver(r.num("ArticleAll_PK_ID")) != null, this::row);
        share("/MyArticle/ArticleAllDelete.php", r -> naver(r.num("PK_ID")) != null, this::delete);
        s.route("/MyArticle/appnaverpointcount.php", this::pointCount);
        s.route("/MyArticle/appNaverPointList.php", this::history);
        s.route("/MyArticle/appPotalSign.php", this::join);
        s.route("/MyArticle/appgetFalseReport.php", this::report);
        s.route("/MyArticle/appgetNaverVertification.php", this::verification);
        s.route("/MyArticle/appgetNAVER_Coupon.php", this::coupons);
        s.route("/MyArticle/appNaverInsert.php", this::sendRequest);
        share("/Public/appGetAgencyInfo.php", r -> false, this::agencyInfo);
        s.badge("NCount", r -> java.util.Arrays.stream(warnings(store, r.mainId())).sum());
        new PartnerStandIn(s);
        new ShopStandIn(s);
        new BuildingMapStandIn(s);
    }

    // ----- sharing an endpoint with another area -----

    interface Test {
        boolean test(Request r);
    }

    /** Serves path for the requests mine accepts; the rest go to the handler another area set, if any. */
    private void share(String path, Test mine, BackendServer.Handler h) {
        BackendServer.Handler other = server.handler(path);
        server.route(path, other == null ? h : r -> mine.test(r) ? h.handle(r) : other.handle(r));
    }

    JSONObject naver(long pkId) {
        JSONObject o = store.table("offers").get(pkId);
        return o != null && "Y".equals(o.optString("isNaver")) ? o : null;
    }

    private JSONObject agency(Request r) {
        return store.table("agencies").get(r.mainId());
    }

    // ----- the list -----

    private JSONObject list(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        List<JSONObject> mine = store.table("offers").where(o -> o.optLong("MainID") == r.mainId() && "Y".equals(o.optString("isNaver")));
        List<JSONObject> rows = new ArrayList<>();
        String type = r.str("NSerchType");
        if ("F".equals(type)) {
            for (JSONObject rep : store.table("naver_reports").where("MainID", r.mainId())) {
                JSONObject o = naver(rep.optLong("ArticleAll_PK_ID"));
                if (o != null) rows.add(item(o).put("FPK_ID", rep.getLong("PK_ID")));
            }
        } else {
            for (JSONObject o : mine) {
                if ("S".equals(type) && sameAddress(mine, o) < 2) continue;
                if ("E".equals(type) && group(o) != 4) continue;
                if (r.num("NStatus") > 0 && group(o) != r.num("NStatus")) continue;
                if (r.has("TradeClass") && !r.str("TradeClass").equals(o.optString("TradeClass"))) continue;
                if (r.has("ArticleType") && !r.str("ArticleType").equals(o.optString("ArticleType"))) continue;
                String sent = o.optString("NSendDate");
                if (r.has("SearchContent2") && (sent.isEmpty() || sent.compareTo(r.str("SearchContent2")) < 0)) continue;
                if (r.has("SearchContent3") && (sent.isEmpty() || sent.compareTo(r.str("SearchContent3")) > 0)) continue;
                rows.add(item(o));
            }
        }
        Collections.reverse(rows);
        int[] byStatus = new int[5];
        for (JSONObject o : mine) byStatus[group(o)]++;
        String portal = ag.optString("PotalID");
        return warnings(page(rows, r, "List").put("Order", 0), store, r.mainId())
                .put("NaverIDChk", portal.isEmpty() ? 0 : 1).put("PotalID", portal)
                .put("FreeMember", ag.optInt("FreeMember")).put("MemberShip", ag.optString("MemberShip"))
                .put("Membership_PK_ID", 0).put("N_Count", byStatus[1]).put("N_SCount", byStatus[2])
                .put("N_FCount", byStatus[3]).put("N_ECount", byStatus[4])
                .put("NaverPoint", ag.optInt("NaverPoint")).put("CouponTotalCount", ag.optInt("NaverCoupon"));
    }

    /**
     * The agency's Naver warnings, as the home screen's check and the Naver list read them: listings that
     * share their address with another (saleSame), false-listing reports (saleWarn), ended listings (NaverEndCount).
     */
    static int[] warnings(Store store, long mainId) {
        List<JSONObject> mine = store.table("offers").where(o -> o.optLong("MainID") == mainId && "Y".equals(o.optString("isNaver")));
        int same = 0;
        int ended = 0;
        for (JSONObject o : mine) {
            if (sameAddress(mine, o) > 1) same++;
            if (group(o) == 4) ended++;
        }
        return new int[]{same, store.table("naver_reports").where("MainID", mainId).size(), ended};
    }

    /** The reply with the agency's warnings under the keys ApiOfferMineList reads. */
    static JSONObject warnings(JSONObject reply, Store store, long mainId) throws Exception {
        int[] w = warnings(store, mainId);
        return reply.put("saleSame", w[0]).put("saleWarn", w[1]).put("NaverEndCount", w[2]);
    }

    private static int sameAddress(List<JSONObject> rows, JSONObject o) {
        int n = 0;
        for (JSONObject x : rows) {
            if (x.optString("Location").equals(o.optString("Location")) && x.optString("UCode").equals(o.optString("UCode"))) n++;
        }
        return n;
    }

    private static final String[] STATUS = {"미전송", "검증중", "노출중", "검증실패", "종료"};

    /** The status tab of the listing: 1 in verification, 2 exposed, 3 failed, 4 ended or cancelled; 0 not sent. */
    static int group(JSONObject o) {
        if (!o.has("NStatusCode")) return 0;
        switch (o.optInt("NStatusCode")) {
            case 0: case 7: case 9: return 1;
            case 5: case 8: return 2;
            case 1: case 10: return 3;
            default: return 4;
        }
    }

    private static JSONObject item(JSONObject o) throws Exception {
        JSONObject i = pick(o, "PK_ID", "ArticleType", "ArticleTypeB", "SalePrice", "MonthRentPrice", "DepositPrice",
                "Building", "TradeClass", "SiDo", "GuGun", "Dong", "DongNo", "HoNo", "MovingPossibleDay", "Content", "NaverUrl");
        return area(i, o).put("FPK_ID", 0).put("RegDate", date(o.optString("RegDate"))).put("address", o.optString("Location"))
                .put("Concern", 0).put("Recommend", 0).put("RentEndDate", "").put("filename", "")
                .put("NStatusCode", o.optString("NStatusCode")).put("NStatus", STATUS[group(o)]).put("NStepCause", o.optString("NStepCause"));
    }

    // ----- listings -----

    private JSONObject save(Request r) throws Exception {
        JSONObject row = r.num("PK_ID") > 0 ? naver(r.num("PK_ID")) : null;
        if (r.num("PK_ID") > 0 && (row == null || row.optLong("MainID") != r.mainId())) return error(-1, "매물을 찾지 못했습니다");
        if (row == null) row = store.table("offers").insert(new JSONObject().put("MainID", r.mainId()));
        for (java.util.Iterator<String> it = r.body.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.matches("PK_ID|MainID|DeviceID|RegDate")) row.put(k, r.body.get(k));
        }
        row.put("isNaver", "Y");
        return ok().put("PK_ID", row.getLong("PK_ID"));
    }

    private JSONObject row(Request r) throws Exception {
        JSONObject o = naver(r.num("ArticleAll_PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "매물을 찾지 못했습니다");
        return ok().put("Data", new JSONObject(o.toString()).put("RegDate", date(o.optString("RegDate")))
                        .put("OptionPrice", o.optString("OptionPrice")).put("pN1", o.optInt("pN1")).put("pN2", o.optInt("pN2"))
                        .put("pN3", o.optInt("pN3")).put("pN4", o.optInt("pN4")))
                .put("Photo", new JSONArray()).put("Complete", 0);
    }

    private JSONObject delete(Request r) {
        JSONObject o = naver(r.num("PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "매물을 찾지 못했습니다");
        store.table("offers").delete(o.optLong("PK_ID"));
        return ok();
    }

    // ----- coupons and points -----

    /** Something left to spend: a coupon, prepaid points, or a membership. */
    private JSONObject pointCount(Request r) {
        JSONObject ag = agency(r);
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        boolean left = ag.optInt("NaverCoupon") > 0 || ag.optInt("NaverPoint") > 0 || ag.optInt("FreeMember") > 0;
        return left ? ok() : error(0, "검증에 사용할 쿠폰이나 충전금이 없습니다. 쿠폰 구매 후 다시 시도해 주세요.");
    }

    private JSONObject history(Request r) throws Exception {
        String from = r.str("DateFrom");
        String to = r.str("DateTo");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : store.table("naver_points").where(p -> p.optLong("MainID") == r.mainId()
                && p.optLong("NaverStateSW") == r.num("NaverStateSW"))) {
            String day = p.optString("RegDate").length() >= 10 ? p.optString("RegDate").substring(0, 10) : "";
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            JSONObject i = pick(p, "Kind", "ArticleAll_PK_ID", "PLUSMSG", "MINUSMSG", "VerificationTypeStr", "RegDate",
                    "VerificationType", "PointGubun", "Count", "NGpoint", "NGEpoint");
            rows.add(i);
        }
        Collections.reverse(rows);
        return page(rows, r, "List");
    }

    // ----- the verification request -----

    private static final String[] REQUEST_KEYS = {"VerificationType", "SName", "SNamePhone", "OName", "ONamePhone",
            "ORelation", "Empty", "Cpno", "OTelecom", "OSEX", "RDate", "Shoot", "RegisterUri", "OAgree", "ConfirmdocUrl",
            "TempFileUrl1", "TempFileUrl2", "ReferenceFileUrl", "Atomey", "NRExps", "IsPrivacyAgree", "IsAgencyAgree",
            "IsEndB", "ownerType", "clientType", "NaverId", "registerUniqueNo", "noRgbkVrfcReqYn"};

    /** The request last sent for the listing (empty fields and the first way before), and the next four days a site visit can take. */
    private JSONObject verification(Request r) throws Exception {
        JSONObject o = naver(r.num("PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "매물을 찾지 못했습니다");
        JSONObject sent = store.table("naver_requests").first("ArticleAll_PK_ID", o.getLong("PK_ID"));
        // before the first request: the first way of the form's list (D)
        JSONObject out = sent == null ? pick(new JSONObject(), REQUEST_KEYS).put("VerificationType", "D") : pick(sent, REQUEST_KEYS);
        java.time.LocalDate day = java.time.LocalDate.now();
        for (int i = 1; i <= 4; i++) out.put("PosSDate" + i, day.plusDays(i).toString());
        return merge(ok(), out).put("ArticleType", o.optString("ArticleType")).put("NBuilding", o.optString("NBuilding"));
    }

    private static JSONObject merge(JSONObject to, JSONObject from) throws Exception {
        for (java.util.Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.put(k, from.get(k));
        }
        return to;
    }

    /** The agency's coupon batches with coupons left, its points and membership, and the coupon price. */
    private JSONObject coupons(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        JSONArray list = new JSONArray();
        for (JSONObject c : store.table("naver_coupons").where(c -> c.optLong("MainID") == r.mainId() && c.optInt("TotalCount") > 0)) {
            list.put(pick(c, "CouponCode", "Name", "TotalCount", "EndDayCount", "StartDate", "EndDate"));
        }
        return ok().put("List", list).put("FreeMember", ag.optInt("FreeMember")).put("MemberShip", ag.optInt("MemberShip"))
                .put("NaverPoint", ag.optInt("NaverPoint")).put("PPK_ID", 0)
                .put("CouponPrice", Math.max(0, store.settingInt("NaverCouponPrice"))).put("SendCount", 0).put("CouponLimit", 999);
    }

    /** Keeps the request; the partner (IA101-new / IA105) then takes the listing into verification. */
    private JSONObject sendRequest(Request r) throws Exception {
        JSONObject o = naver(r.num("PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "매물을 찾지 못했습니다");
        if (!r.has("VerificationType")) return error(-1, "검증 방식을 선택해 주세요");
        JSONObject row = store.table("naver_requests").first("ArticleAll_PK_ID", o.getLong("PK_ID"));
        if (row == null) row = store.table("naver_requests").insert(obj("ArticleAll_PK_ID", o.getLong("PK_ID")));
        for (java.util.Iterator<String> it = r.body.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("PK_ID")) row.put(k, r.body.get(k));
        }
        return ok();
    }

    // ----- the partner portal (join) -----

    private JSONObject join(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        if (!r.has("ID") || !r.has("PW") || !r.has("Email")) return error(0, "아이디, 비밀번호, 이메일을 입력해 주세요");
        if (!r.str("PW").equals(r.str("PW_2"))) return error(0, "비밀번호가 일치하지 않습니다");
        if (store.table("agencies").first("PotalID", r.str("ID")) != null) return error(0, "이미 사용중인 아이디입니다");
        ag.put("PotalID", r.str("ID")).put("PotalEmail", r.str("Email"));
        return ok();
    }

    /** The agency's information, as the Naver screens read it (the preference area may serve it fuller). */
    private JSONObject agencyInfo(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        return ok().put("AgencyName", ag.optString("AgencyName")).put("Name", ag.optString("Name"))
                .put("Phone", ag.optString("AgencyPhone")).put("CellPhone", ag.optString("Phone"))
                .put("RegNo", ag.optString("AgencyNum")).put("TaxNo", ag.optString("RegistNum"))
                .put("Address", ag.optString("Address"));
    }

    // ----- false-listing reports -----

    private JSONObject report(Request r) throws Exception {
        JSONObject rep = store.table("naver_reports").get(r.num("FPK_ID"));
        if (rep == null || rep.optLong("MainID") != r.mainId()) return error(-1, "신고 내역을 찾지 못했습니다");
        JSONObject o = naver(rep.optLong("ArticleAll_PK_ID"));
        JSONObject out = ok().put("PK_ID", rep.getLong("PK_ID"));
        for (java.util.Iterator<String> it = rep.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("PK_ID")) out.put(k, rep.get(k));
        }
        if (o != null) {
            out.put("ArticleTypeB", o.optString("ArticleTypeB")).put("TradeClass", o.optString("TradeClass"))
                    .put("Address", o.optString("Location")).put("Area", o.optString("Area"));
        }
        return out;
    }
}
