/*
 * Stand-in for the app's backend, which can't be had: the address lists (sido > gugun > bdong > dong)
 * that the address pickers and the agency registration step through. The regions are the server's
 * own reference data (RegionTable), like a real backend's code tables; each list is a JSON array of
 * {OptionString, OptionCode}, as ApiAddr reads it.
 */
package stub;

import org.json.JSONArray;

final class AddrApi extends Api {

    AddrApi(BackendServer s) {
        super(s);
        s.routeOpen("/Public/appgetSido.php", r -> list(""));
        s.routeOpen("/Public/appgetgugun.php", r -> list(r.str("SiDo")));
        s.routeOpen("/Public/appgetBdong.php", r -> list(r.str("GuGun")));
        s.routeOpen("/Public/appgetDong.php", r -> list(r.str("Bdong")));
    }

    /** The regions directly under parent ("" for the top level); none for an unknown code. */
    private static JSONArray list(String parent) {
        JSONArray a = new JSONArray();
        for (String[] region : REGIONS) {
            if (region[0].equals(parent)) a.put(obj("OptionString", region[2], "OptionCode", region[1]));
        }
        return a;
    }

    /** parent code, code, name. */
    static final String[][] REGIONS = {
            {"", "11", "서울특별시"},
            {"11", "11680", "강남구"},
            {"11680", "1168010100", "역삼동"},
            {"11680", "1168010500", "삼성동"},
            {"11", "11650", "서초구"},
            {"11650", "1165010800", "서초동"},
            {"11650", "1165010700", "반포동"},
            {"", "41", "경기도"},
            {"41", "41135", "성남시 분당구"},
            {"41135", "4113510300", "정자동"},
            {"41135", "4113510900", "서현동"},
            {"", "26", "부산광역시"},
            {"26", "26350", "해운대구"},
            {"26350", "2635010500", "우동"},
            {"26350", "2635010600", "중동"},
    };
}
