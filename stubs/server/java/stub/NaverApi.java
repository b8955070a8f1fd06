/*
 * Stand-in for the app's backend, which can't be had: Naver listings, their verification, coupons and reports.
 */
package stub;

final class NaverApi extends Api {

    NaverApi(BackendServer s) {
        super(s);
    }
}
