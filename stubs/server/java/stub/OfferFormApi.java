/*
 * Stand-in for the app's backend, which can't be had: the agency's offers as they are registered, viewed, edited, concluded, deleted and sent to notifier areas.
 * Offers are rows of table "offers" holding the keys the form saves (ArticleInfo.toJsonObject), with
 * MainID and RegDate; their photos are rows of "offer_photos"; sends to notifier areas are rows of
 * "notifier_sends", counted against the setting "NotifierSendLimit"; copies into the Naver listings
 * are rows of "offers" with isNaver "Y", as NaverApi keeps them. Quotas: settings "SalesLimit" and "RecommendLimit".
 * Complexes (apartments, officetels, ...) are the server's reference data, rows of "complexes"
 * (ArticleType, ArticleTypeB, Building, Ucode of its 행정동, Dong, DongCode, A_BonBeon, A_BuBeon, TopFloor,
 * its facts, NaverDanji: its number in the Naver listings, if any) and their pyeong types rows of
 * "complex_types" (Danji_PK_ID, PyeongType, PyeongTypeNo, BunYangArea, DedicatedArea, RoomNumber, BathNumber).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

final class OfferFormApi extends Api {

    /** Request keys that are not part of the offer row. */
    private static final String[] NOT_STORED = {"DeviceID", "IsSub", "Images", "arrayNewPhoto", "PhotoPK_ID_ToDel"};

    OfferFormApi(BackendServer s) {
        super(s);
        s.route("/MyArticle/appArticleAllSave.php", this::save);
        s.route("/MyArticle/appSelfItemRowSelect.php", this::row);
        s.route("/MyArticle/ArticleAllDelete.php", this::delete);
        s.route("/MyArticle/APPNAVERCOPY.php", this::naverCopy);
        s.route("/MyArticle/appgetSalesCount.php", this::quota);
        s.route("/MyArticle/apparticlechk.php", this::duplicates);
        s.route("/Alrim/appgetAlrimConfigSend.php", this::sendConfig);
        s.routeOpen("/Public/appGetBuilding.php", r -> complexes(r, "PK_ID"));
        s.routeOpen("/Public/appgetNBuilding.php", r -> complexes(r, "NaverDanji"));
        s.routeOpen("/Public/appGetApartDetail.php", r -> complexTypes(r, "PK_ID"));
        s.routeOpen("/Public/appgetNaverApartDetail.php", r -> complexTypes(r, "NaverDanji"));
    }

    /** Keys of a complex that its pyeong types answer with. */
    private static final String[] COMPLEX_KEYS = {"DoorStruc", "HeatForm", "CompletionDate", "HeatFuel", "A_BonBeon",
            "A_BuBeon", "TopFloor", "Dong", "ParkingNumber", "HouseHoldNumber", "DongCode", "SubwayInfo", "BusInfo",
            "TrafficInfo", "EduInfo", "LivingInfo", "ParkInfo", "HospitalInfo", "EtcInfo"};

    /**
     * The complexes of the estate type (ArticleTypeB, or the group ArticleType when that is empty)
     * in the region Ucode, {OptionString: name, OptionCode: the complex's code under key}; the
     * Naver list (key NaverDanji) holds only the complexes the Naver listings know.
     */
    private JSONArray complexes(Request r, String key) {
        String type = r.str("ArticleTypeB");
        JSONArray a = new JSONArray();
        for (JSONObject c : store.table("complexes").where(c -> !r.str("Ucode").isEmpty()
                && c.optString("Ucode").startsWith(r.str("Ucode")) && !c.optString(key).isEmpty()
                && (type.isEmpty() ? c.optString("ArticleType").equals(r.str("ArticleType"))
                : c.optString("ArticleTypeB").equals(type)))) {
            a.put(obj("OptionString", c.optString("Building"), "OptionCode", c.optString(key)));
        }
        return a;
    }

    /** The pyeong types of the complex whose code under key is BuildingCode, with the complex's facts. */
    private JSONArray complexTypes(Request r, String key) throws Exception {
        JSONArray a = new JSONArray();
        JSONObject c = store.table("complexes").first(key, r.str("BuildingCode"));
        if (c == null) return a;
        for (JSONObject t : store.table("complex_types").where("Danji_PK_ID", c.getLong("PK_ID"))) {
            JSONObject o = pick(c, COMPLEX_KEYS);
            JSONObject type = pick(t, "PyeongType", "PyeongTypeNo", "BunYangArea", "DedicatedArea", "RoomNumber", "BathNumber");
            for (java.util.Iterator<String> it = type.keys(); it.hasNext(); ) {
                String k = it.next();
                o.put(k, type.get(k));
            }
            a.put(o);
        }
        return a;
    }

    private int setting(String key, int def) {
        return store.setting(key).isEmpty() ? def : store.settingInt(key);
    }

    /** A new offer (no PK_ID) or the agency's own offer updated; its photos and its send. */
    private JSONObject save(Request r) throws Exception {
        JSONObject row = new JSONObject(r.body.toString());
        for (String k : NOT_STORED) row.remove(k);
        Store.Table offers = store.table("offers");
        JSONObject old = offers.get(r.num("PK_ID"));
        if (old != null && old.optLong("MainID") != r.mainId()) return error(0, "매물을 찾을 수 없습니다");
        if (old == null) {
            row.remove("PK_ID");
            row.put("MainID", r.mainId()).put("RegDate", now());
            old = offers.insert(row);
        } else {
            for (Iterator<String> it = row.keys(); it.hasNext(); ) {
                String k = it.next();
                old.put(k, row.get(k));
            }
        }
        long pk = old.getLong("PK_ID");
        savePhotos("offer_photos", pk, r.body.optJSONArray("arrayNewPhoto"), r.body.optJSONArray("PhotoPK_ID_ToDel"));
        if (r.num("IsSend") == 1) {
            store.table("notifier_sends").insert(obj("MainID", r.mainId(), "Article_PK_ID", pk,
                    "SendArea", r.str("SendArea"), "SendAreaName", r.str("SendAreaName"), "SendType", r.str("SendType"),
                    "RegDate", now()));
        }
        return ok().put("PK_ID", pk);
    }

    /** One offer of the agency as the form reads it: Data, Photo and Complete. */
    private JSONObject row(Request r) throws Exception {
        JSONObject o = store.table("offers").get(r.num("ArticleAll_PK_ID"));
        if (o == null || o.optLong("MainID") != r.num("RowMainID")) return error(0, "매물을 찾을 수 없습니다");
        JSONObject data = formData(o).put("BuildYN", o.optInt("BuildYN", 0));
        return ok().put("Data", data).put("Photo", photos("offer_photos", o.getLong("PK_ID")))
                .put("Complete", pick(o, "NEDate", "NEPrice1", "NEPrice2"));
    }

    private JSONObject delete(Request r) {
        JSONObject o = store.table("offers").get(r.num("PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(0, "매물을 찾을 수 없습니다");
        store.table("offers").delete(o.optLong("PK_ID"));
        for (JSONObject p : store.table("offer_photos").where("Article_PK_ID", o.optLong("PK_ID"))) {
            store.table("offer_photos").delete(p.optLong("PK_ID"));
        }
        return ok();
    }

    /** A copy of the offer into the agency's Naver listings (an offer with isNaver Y, not yet sent: see NaverApi); its new PK_ID. */
    private JSONObject naverCopy(Request r) throws Exception {
        JSONObject o = store.table("offers").get(r.num("PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(0, "매물을 찾을 수 없습니다");
        JSONObject copy = new JSONObject(o.toString());
        copy.remove("PK_ID");
        copy.put("RegDate", now()).put("isNaver", "Y");
        return ok().put("NEW_PK_ID", store.table("offers").insert(copy).getLong("PK_ID"));
    }

    /** Urgent (SalesYN) and recommended (Join_Kind) offers of the agency against their limits. */
    private JSONObject quota(Request r) throws Exception {
        int sales = store.table("offers").count(o -> o.optLong("MainID") == r.mainId() && kindAsked(o, r) && o.optInt("SalesYN") > 0);
        int recommend = store.table("offers").count(o -> o.optLong("MainID") == r.mainId() && kindAsked(o, r)
                && o.optString("Join_Kind").startsWith("recomm"));
        return ok().put("SalesCount", sales).put("SalesLimitCount", setting("SalesLimit", 5))
                .put("RecommendCount", recommend).put("RecommendLimitCount", setting("RecommendLimit", 5));
    }

    /** The agency's offers of the same complex, dong, ho and deal type (or the same lot). */
    private JSONObject duplicates(Request r) throws Exception {
        java.util.List<JSONObject> rows = store.table("offers").where(o -> o.optLong("MainID") == r.mainId() && kindAsked(o, r)
                && o.optString("TradeClass").equals(r.str("TradeClass"))
                && (r.has("Danji_PK_ID")
                ? o.optString("Danji_PK_ID").equals(r.str("Danji_PK_ID")) && o.optString("DongNo").equals(r.str("DongNo"))
                        && o.optString("HoNo").equals(r.str("HoNo"))
                : o.optString("UCode").equals(r.str("Ucode")) && o.optString("LocationOne").equals(r.str("LocationOne"))
                        && o.optString("LocationTwo").equals(r.str("LocationTwo"))
                        && o.optString("ArticleType").equals(r.str("ArticleType"))));
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject o : rows) list.add(listRow(o));
        return page(list, r, "List");
    }

    /** An offer as the offer lists read it: RegDate as {"date"}, its shown area, the keys they require at least "". */
    private static JSONObject listRow(JSONObject o) throws Exception {
        JSONObject row = area(new JSONObject(o.toString()), o).put("RegDate", date(o.optString("RegDate")));
        for (String k : new String[]{"ArticleType", "ArticleTypeB", "SalePrice", "MonthRentPrice", "DepositPrice",
                "Building", "TradeClass", "MovingPossibleDay", "RentEndDate", "filename"}) {
            if (!row.has(k)) row.put(k, "");
        }
        return row;
    }

    /**
     * The send allowance (sends so far against NotifierSendLimit) and the areas: the agency's own
     * legal dong, sent to by default (ReArea), and the notifier areas it keeps (table "notifier_areas").
     */
    private JSONObject sendConfig(Request r) throws Exception {
        int sent = store.table("notifier_sends").count(s -> s.optLong("MainID") == r.mainId());
        JSONArray areas = new JSONArray();
        for (JSONObject a : store.table("notifier_areas").where("MainID", r.mainId())) {
            areas.put(pick(a, "AreaType", "AreaCode", "AreaName"));
        }
        JSONArray own = new JSONArray();
        JSONObject ag = store.table("agencies").get(r.mainId());
        if (ag != null && ag.optString("Ucode").length() >= 9) {
            own.put(obj("AreaType", "B", "AreaCode", ag.optString("Ucode").substring(0, 9),
                    "AreaName", ag.optString("SiDo") + "-" + ag.optString("GuGun") + "-" + ag.optString("BDong")));
        }
        return ok().put("SendLimit", setting("NotifierSendLimit", 10)).put("SendCount", sent)
                .put("MaxLimit", setting("NotifierMaxAreas", 5)).put("Area", areas).put("ReArea", own);
    }
}
