/*
 * Stand-in for the app's backend, which can't be had: the address lists (sido > gugun > bdong > dong)
 * that the address pickers and the agency registration step through. The regions are the server's
 * own reference data (RegionTable), like a real backend's code tables; each list is a JSON array of
 * {OptionString, OptionCode}, as ApiAddr reads it. A code is a 3-character segment under its parent
 * (the app joins the segments into its Ucode and splits a Ucode back every 3 characters). Also the
 * names -> codes lookup (appgetUcode) and the search by text (appAutofilterAddr).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddrApi extends Api {

    AddrApi(BackendServer s) {
        super(s);
        s.routeOpen("/Public/appgetSido.php", r -> list(""));
        s.routeOpen("/Public/appgetgugun.php", r -> list(r.str("SiDo")));
        s.routeOpen("/Public/appgetBdong.php", r -> list(r.str("SiDo") + r.str("GuGun")));
        s.routeOpen("/Public/appgetDong.php", r -> list(r.str("SiDo") + r.str("GuGun") + r.str("Bdong")));
        s.routeOpen("/Public/appgetUcode.php", this::ucode);
        s.routeOpen("/Public/appAutofilterAddr.php", this::autofilter);
    }

    /** The codes of the named sido, gugun and bdong. */
    private JSONObject ucode(Request r) throws Exception {
        String[] sido = find("", r.str("SiDo"));
        String[] gugun = sido == null ? null : find(sido[1], r.str("GuGun"));
        String[] bdong = gugun == null ? null : find(gugun[1], r.str("BDong"));
        if (bdong == null) return error(0, "주소를 찾을 수 없습니다");
        return ok().put("SiDoCode", seg(sido)).put("GuGunCode", seg(gugun)).put("BDongCode", seg(bdong));
    }

    /** The bdong and dong regions whose full name holds the typed text. */
    private JSONObject autofilter(Request r) throws Exception {
        JSONArray a = new JSONArray();
        String str = r.str("Str");
        for (String[] region : REGIONS) {
            String[] chain = chain(region);
            if (str.isEmpty() || chain.length < 3 || !String.join(" ", chain).contains(str)) continue;
            a.put(obj("addr", String.join(" ", chain), "Ucode", region[1], "SiDo", chain[0],
                    "GuGun", chain[1], "BDong", chain[2], "Dong", chain.length > 3 ? chain[3] : ""));
        }
        return ok().put("Area", a);
    }

    private static String seg(String[] region) {
        return region[1].substring(region[0].length());
    }

    private static String[] find(String parent, String name) {
        for (String[] region : REGIONS) {
            if (region[0].equals(parent) && region[2].equals(name)) return region;
        }
        return null;
    }

    /** The names from the sido down to this region. */
    private static String[] chain(String[] region) {
        java.util.LinkedList<String> names = new java.util.LinkedList<>();
        for (String[] at = region; at != null; ) {
            names.addFirst(at[2]);
            String parent = at[0];
            at = null;
            for (String[] up : REGIONS) if (up[1].equals(parent)) at = up;
        }
        return names.toArray(new String[0]);
    }

    /** The regions directly under parent ("" for the top level); none for an unknown code. */
    private static JSONArray list(String parent) {
        JSONArray a = new JSONArray();
        for (String[] region : REGIONS) {
            if (region[0].equals(parent)) a.put(obj("OptionString", region[2], "OptionCode", seg(region)));
        }
        return a;
    }

    /** parent code, full code (the parent's and a 3-character segment), name. */
    static final String[][] REGIONS = {
            {"", "116", "서울특별시"},
            {"116", "116801", "강남구"},
            {"116801", "116801030", "개포동"},
            {"116801", "116801010", "역삼동"},
            {"116801010", "116801010001", "역삼1동"},
            {"116801010", "116801010002", "역삼2동"},
            {"116801", "116801050", "삼성동"},
            {"116801050", "116801050001", "삼성1동"},
            {"116", "116501", "서초구"},
            {"116501", "116501080", "서초동"},
            {"116501", "116501070", "반포동"},
            {"", "411", "경기도"},
            {"411", "411351", "성남시 분당구"},
            {"411351", "411351030", "정자동"},
            {"411351", "411351090", "서현동"},
            {"", "263", "부산광역시"},
            {"263", "263501", "해운대구"},
            {"263501", "263501050", "우동"},
            {"263501", "263501060", "중동"},
    };
}
