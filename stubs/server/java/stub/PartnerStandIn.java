/*
 * Stand-in for the outside listing-verification partner (/napi/* on api.listing-verify.example and
 * api.estate-service.example; the app also calls api.rfine.kr, a real host that the hosts file does not
 * point here, so those calls never reach this stand-in). GET with the listing in ArticleAll_PK_ID; plain
 * JSON answers: {"result":...} or {"error":{"message":...}}, partners.php {"success":...} or {"message":...},
 * Promotion.php {"result":{"isPossible":...}}. It keeps each listing's verification state on the listing
 * (NStatusCode as NaverApi reads it: 0 verification requested, 1 failed, 2 cancelled, 5 exposed, 6 ended;
 * pN1-pN4 exposure on the portals).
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
