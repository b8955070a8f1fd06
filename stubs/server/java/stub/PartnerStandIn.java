/*
 * Stand-in for the outside listing-verification partner (/napi/* on api.listing-verify.example,
 * api.estate-service.example and api.rfine.kr, which the hosts file points here). GET with the listing in ArticleAll_PK_ID; plain
 * JSON answers: {"result":...} or {"error":{"message":...}}, partners.php {"success":...} or {"message":...},
 * Promotion.php {"result":{"isPossible":...}}. It keeps each listing's verification state on the listing
 * (NStatusCode as NaverApi reads it: 0 verification requested, 1 failed, 2 cancelled, 5 exposed, 6 ended;
 * pN1-pN4 exposure on the portals). IA101-new takes a listing whose request the app sent
 * (/MyArticle/appNaverInsert.php, table "naver_requests") into verification and spends what CouponCode
 * names: a coupon of the agency's batches ("naver_coupons") or, for "Point", the coupon price
 * (setting NaverCouponPrice) from its prepaid points; each use is written to the history ("naver_points").
 * receiveRealtorTreatResult.php keeps the agency's answer to a false-listing report (CleanUID).
 */
package stub;

import org.json.JSONObject;

final class PartnerStandIn extends Api {

    PartnerStandIn(BackendServer s) {
        super(s);
        s.routePlain("/napi/IA104.php", r -> change(r, 0, 5, 8));
        s.routePlain("/napi/IA113.php", r -> change(r, 2, 0, 7, 9, 1, 10, 4));
        s.routePlain("/napi/IA112.php", r -> change(r, 6, 5, 8));
        s.routePlain("/napi/IA111.php", this::dealDone);
        s.routePlain("/napi/partners.php", this::partners);
        s.routePlain("/napi/Promotion.php", this::promotion);
        s.routePlain("/napi/IA101-new.php", this::verify);
        s.routePlain("/napi/IA105.php", r -> store.table("naver_requests").first("ArticleAll_PK_ID", r.num("ArticleAll_PK_ID")) == null
                ? fail("검증 요청 정보가 없습니다") : change(r, 0, 1, 10));
        s.routePlain("/napi/receiveRealtorTreatResult.php", this::treat);
    }

    /** The names of the ways of verification (the codes of AcvNaverConfirm's list), as the history shows them. */
    private static final java.util.Map<String, String> WAYS = java.util.Map.of("D", "홍보확인서", "E", "전자홍보확인서",
            "T", "전화확인", "M", "모바일확인", "S", "현장확인", "S_VR", "현장확인2", "O", "등기부등본확인", "N", "신홍보확인서");

    /** The first verification of a sent request, paid with a coupon or with prepaid points. */
    private JSONObject verify(Request r) throws Exception {
        JSONObject o = listing(r);
        if (o == null) return fail("매물 정보가 없습니다");
        JSONObject sent = store.table("naver_requests").first("ArticleAll_PK_ID", o.getLong("PK_ID"));
        if (sent == null) return fail("검증 요청 정보가 없습니다");
        if (o.has("NStatusCode") && NaverApi.group(o) != 4) return fail("이미 검증 요청된 매물입니다");
        JSONObject ag = store.table("agencies").get(o.optLong("MainID"));
        if (ag == null) return fail("중개사무소 정보가 없습니다");
        String code = r.str("CouponCode");
        int price = store.settingInt("NaverCouponPrice");
        JSONObject used = obj("MainID", ag.getLong("PK_ID"), "NaverStateSW", 2, "Kind", "U", "ArticleAll_PK_ID", o.getLong("PK_ID"),
                "PLUSMSG", "0", "MINUSMSG", "검증 사용", "VerificationType", sent.optString("VerificationType"),
                "VerificationTypeStr", WAYS.getOrDefault(sent.optString("VerificationType"), ""), "Count", 1, "NGpoint", 0, "NGEpoint", ag.optInt("NaverPoint"));
        if ("Point".equals(code)) {
            if (ag.optInt("NaverPoint") < price) return fail("충전금이 부족합니다");
            ag.put("NaverPoint", ag.optInt("NaverPoint") - price);
            used.put("PointGubun", "충전금").put("NGpoint", price).put("NGEpoint", ag.optInt("NaverPoint"));
        } else {
            JSONObject batch = store.table("naver_coupons").first(c -> c.optLong("MainID") == ag.optLong("PK_ID")
                    && c.optString("CouponCode").equals(code) && c.optInt("TotalCount") > 0);
            if (batch == null) return fail("사용할 수 있는 쿠폰이 아닙니다");
            batch.put("TotalCount", batch.optInt("TotalCount") - 1);
            ag.put("NaverCoupon", Math.max(0, ag.optInt("NaverCoupon") - 1));
            used.put("PointGubun", "쿠폰");
        }
        store.table("naver_points").insert(used);
        o.put("NStatusCode", 0).put("NSendDate", java.time.LocalDate.now().toString());
        return obj("result", obj("ArticleAll_PK_ID", o.getLong("PK_ID"), "status", 0));
    }

    /** The agency's answer to a false-listing report. */
    private JSONObject treat(Request r) throws Exception {
        JSONObject rep = store.table("naver_reports").first("CleanUID", r.str("CleanUID"));
        if (rep == null || r.str("CleanUID").isEmpty()) return fail("신고 정보가 없습니다");
        for (java.util.Map.Entry<String, String> e : r.query.entrySet()) {
            if (!e.getKey().equals("CleanUID")) rep.put(e.getKey(), e.getValue());
        }
        return obj("result", obj("CleanUID", rep.optString("CleanUID")));
    }

    private JSONObject listing(Request r) {
        JSONObject o = store.table("offers").get(r.num("ArticleAll_PK_ID"));
        return o != null && "Y".equals(o.optString("isNaver")) ? o : null;
    }

    private static JSONObject fail(String message) {
        return obj("error", obj("message", message));
    }

    /** Moves the listing to state to when it is in one of the states from. */
    private JSONObject change(Request r, int to, int... from) throws Exception {
        JSONObject o = listing(r);
        if (o == null) return fail("매물 정보가 없습니다");
        for (int f : from) {
            if (o.has("NStatusCode") && o.optInt("NStatusCode") == f) {
                o.put("NStatusCode", to);
                return obj("result", obj("ArticleAll_PK_ID", o.getLong("PK_ID"), "status", to));
            }
        }
        return fail("처리할 수 없는 검증 상태입니다");
    }

    /** The deal was made: exposure ends, with the reported state, date and prices. */
    private JSONObject dealDone(Request r) throws Exception {
        JSONObject o = listing(r);
        if (o == null) return fail("매물 정보가 없습니다");
        if (o.optInt("NStatusCode", -1) != 5 && o.optInt("NStatusCode", -1) != 8) return fail("노출중인 매물만 거래완료 처리할 수 있습니다");
        o.put("NStatusCode", 6).put("NEStatus", r.str("NEStatus")).put("NEDate", r.str("NEDate"))
                .put("NEPrice1", r.str("NEPrice1")).put("NEPrice2", r.str("NEPrice2"));
        return obj("result", obj("ArticleAll_PK_ID", o.getLong("PK_ID")));
    }

    /** type 1-4, state 1 shows the listing on that portal, 0 hides it. */
    private JSONObject partners(Request r) throws Exception {
        JSONObject o = listing(r);
        if (o == null) return obj("message", "매물 정보가 없습니다");
        String type = r.str("type");
        if (!type.matches("[1-4]") || !r.str("state").matches("[01]")) return obj("message", "잘못된 요청입니다");
        o.put("pN" + type, Integer.parseInt(r.str("state")));
        return obj("success", true);
    }

    /** A promotion is possible for a listing not yet sent for verification. */
    private JSONObject promotion(Request r) {
        JSONObject o = listing(r);
        return obj("result", obj("isPossible", o != null && !o.has("NStatusCode")));
    }
}
