/*
 * Stand-in for the outside payment shop (shop.example) whose coupon and point pages the app shows in a
 * WebView (goods_CouponApp2.php: verification coupons, goods_m.php: prepaid points). LoginID and AppPhone
 * come encoded as the app sends them. No payment service stands behind it: every order stays unpaid, so
 * the page says so and the agency's coupons and points don't change.
 */
package stub;

import com.evbetia.estatepro.util.PayloadEncoder;

import org.json.JSONObject;

final class ShopStandIn extends Api {

    ShopStandIn(BackendServer s) {
        super(s);
        s.routePages("/manage/", this::page);
    }

    private String page(Request r) {
        String what = r.path.endsWith("/goods_m.php") ? "충전금" : r.path.endsWith("/goods_CouponApp2.php") ? "검증 쿠폰" : null;
        if (what == null) return "<!DOCTYPE html><html><body><p>없는 페이지입니다</p></body></html>";
        String login = "";
        try {
            login = new JSONObject(PayloadEncoder.decode(r.str("LoginID"))).optString("LoginID");
        } catch (Exception ignored) { // not the app's encoding
        }
        JSONObject ag = login.isEmpty() ? null : store.table("agencies").first("PotalID", login);
        String body = ag == null ? "<p>구매 계정을 찾을 수 없습니다</p>"
                : "<p>" + ag.optString("AgencyName") + " " + what + " 구매</p><p>남은 쿠폰 " + ag.optInt("NaverCoupon")
                + "장, 충전금 " + ag.optInt("NaverPoint") + "원</p><p>결제되지 않았습니다 (미결제)</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + what + "</title></head><body>" + body + "</body></html>";
    }
}
