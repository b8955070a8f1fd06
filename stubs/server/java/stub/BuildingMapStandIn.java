/*
 * Stand-in for the outside building-register map (building-map.example) whose page the app shows in a
 * WebView to compare a listing's areas with the register (/html/app/OpenBuildingPos3.php?SiDo&GuGun&BDong
 * &Location1&Location2&gubun&ArticleType&ArticleTypeB[&Dong]). The page reports what it found in its
 * title, as the app reads it: "Area=84.97,DedicatedArea=59.99,..." or "NoData". Its register is table
 * "buildings" (SiDo, GuGun, BDong, Location1, Location2 and the areas Area, DedicatedArea, GrossArea,
 * GroundArea, BuildingArea), filled by whoever runs it.
 */
package stub;

import org.json.JSONObject;

final class BuildingMapStandIn extends Api {

    private static final String[] AREAS = {"Area", "DedicatedArea", "GrossArea", "GroundArea", "BuildingArea"};

    BuildingMapStandIn(BackendServer s) {
        super(s);
        s.routePages("/html/app/", this::page);
    }

    private String page(Request r) {
        if (!r.path.endsWith("/OpenBuildingPos3.php")) return "<!DOCTYPE html><html><body><p>없는 페이지입니다</p></body></html>";
        JSONObject b = store.table("buildings").first(x -> x.optString("SiDo").equals(r.str("SiDo"))
                && x.optString("GuGun").equals(r.str("GuGun")) && x.optString("BDong").equals(r.str("BDong"))
                && x.optString("Location1").equals(r.str("Location1")) && x.optString("Location2").equals(r.str("Location2")));
        StringBuilder title = new StringBuilder();
        StringBuilder rows = new StringBuilder();
        for (String k : AREAS) {
            if (b == null || b.optString(k).isEmpty()) continue;
            title.append(title.length() == 0 ? "" : ",").append(k).append('=').append(b.optString(k));
            rows.append("<tr><th>").append(k).append("</th><td>").append(b.optString(k)).append("</td></tr>");
        }
        String t = title.length() == 0 ? "NoData" : title.toString();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body>"
                + (rows.length() == 0 ? "<p>건축물대장 정보가 없습니다</p>" : "<table>" + rows + "</table>") + "</body></html>";
    }
}
