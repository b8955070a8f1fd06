/*
 * Stand-in for the app's backend, which can't be had: clients (의뢰인) of an agency. Tables
 * "client_groups" (MainID, GroupName, GroupType), "clients" (MainID, GroupCode, Seller, phones,
 * address, RentEndDate, IsNewProgram, ..., OldCellPhones: the cell phones it had before, joined by
 * ",") and "client_memos" (ClientID, Memo); all empty until the app or a test adds rows. Seller and
 * buyer clients share one table, "potential_clients" (Kind "seller" with the property form's fields
 * as the app sends them, or "buyer" with the wanted conditions), as one delete endpoint serves both
 * by PK_ID; the photos of a seller are rows of "client_photos" (Article_PK_ID, filename).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ClientApi extends Api {

    ClientApi(BackendServer s) {
        super(s);
        s.route("/Customer/appCustomerGroupSelect.php", this::groups);
        s.route("/Customer/appGroupManage.php", this::manageGroup);
        s.route("/Customer/appCustomerList.php", this::clients);
        s.route("/Customer/appCustomerInfo.php", this::client);
        s.route("/Customer/appCustomerInfoSave.php", this::saveClient);
        s.route("/Customer/appDeleteCustomer.php", this::deleteClient);
        s.route("/Customer/appReserveCustomer_INS.php", r -> saveForm(r, "seller"));
        s.route("/Customer/appPoCustomerSelect.php", this::seller);
        s.route("/Customer/appPotential_Customer_Del.php", this::deletePotential);
        s.route("/Customer/appPoCustomerList.php", this::sellers);
        s.route("/Customer/appPoBuildingList.php", this::sellerBuildings);
        s.route("/Customer/appNewBuyCustomerInput.php", r -> saveForm(r, "buyer"));
        s.route("/Customer/appBuyCustomerSelect.php", r -> form(r, "buyer", "PK_ID"));
        s.route("/Customer/appBuyCustomerOption.php", this::buyerAreas);
        s.route("/Customer/appBuyCustomerList.php", this::buyers);
    }

    /** The wanted areas of the agency's buyer clients, each once (FindAreaCodes/Names are joined by ","). */
    private JSONObject buyerAreas(Request r) throws Exception {
        JSONArray list = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject b : potentials(r, "buyer")) {
            String[] codes = b.optString("FindAreaCodes").split(",");
            String[] names = b.optString("FindAreaNames").split(",");
            for (int i = 0; i < codes.length && i < names.length; i++) {
                if (!codes[i].trim().isEmpty() && seen.add(codes[i].trim())) {
                    list.put(obj("FindAreaUcode", codes[i].trim(), "FindAreaName", names[i].trim()));
                }
            }
        }
        return ok().put("List", list);
    }

    /** The buyer states by name, as the list asks for them; a buyer keeps the position as ProcessState. */
    private static final List<String> BUYER_STATES = java.util.Arrays.asList("대기", "진행중", "보류", "완료");

    /** The agency's buyer clients by area, type, deal, state and search text; or of one client (Customer, PhoneNumber). */
    private JSONObject buyers(Request r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : potentials(r, "buyer")) {
            if (r.has("Ucode") && !("," + b.optString("FindAreaCodes") + ",").contains("," + r.str("Ucode"))) continue;
            if (r.has("ArticleType") && !r.str("ArticleType").equals(b.optString("ArticleType"))) continue;
            if (r.has("ArticleTypeB") && !r.str("ArticleTypeB").equals(b.optString("ArticleTypeB"))) continue;
            if (r.has("TradeClass") && !r.str("TradeClass").equals(b.optString("TradeClass"))) continue;
            if (r.has("State") && BUYER_STATES.indexOf(r.str("State")) != b.optInt("ProcessState", -1)) continue;
            if (r.has("SearchText") && !(b.optString("Seller").contains(r.str("SearchText"))
                    || b.optString("ArticleFeature").contains(r.str("SearchText")) || b.optString("Memo").contains(r.str("SearchText")))) continue;
            if (r.has("Customer") && !b.optString("Seller").equals(r.str("Customer"))
                    && !samePhone(b.optString("CellPhone"), r.str("PhoneNumber"))) continue;
            out.add(pick(b, "PK_ID", "ArticleType", "ArticleTypeB", "TradeClass", "SalePrice", "SalePrice_To", "DepositPrice",
                    "DepositPrice_To", "MonthRentPrice", "MonthRentPrice_To", "Seller", "CellPhone", "ArticleFeature",
                    "MovingPossibleDay", "RegDate", "ProcessState", "FindAreaCodes", "FindAreaNames").put("SendDate", ""));
        }
        return page(out, r, "List");
    }

    /** Keys of a request that say who asks, not what is stored. */
    private static final java.util.Set<String> REQUEST_KEYS = new java.util.HashSet<>(java.util.Arrays.asList(
            "MainID", "ClerkID", "DeviceID", "IsSub", "QryType", "PK_ID", "PhotoPK_ID_ToDel", "Images"));

    /** QryType INSERT adds a row of the form's fields; UPDATE changes the row PK_ID of the agency. */
    private JSONObject saveForm(Request r, String kind) throws Exception {
        JSONObject row;
        if ("UPDATE".equals(r.str("QryType"))) {
            row = potential(r, kind, "PK_ID");
            if (row == null) return error(0, "고객 정보를 찾지 못했습니다");
        } else {
            row = store.table("potential_clients").insert(obj("MainID", r.mainId(), "ClerkID", r.clerkId(), "Kind", kind));
        }
        for (java.util.Iterator<String> it = r.body.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!REQUEST_KEYS.contains(k)) row.put(k, r.body.get(k));
        }
        row.put("EditDate", now());
        savePhotos("client_photos", row.getLong("PK_ID"), r.body.optJSONArray("Images"), r.body.optJSONArray("PhotoPK_ID_ToDel"));
        return ok().put("PK_ID", row.getLong("PK_ID"));
    }

    /** One stored form row of the agency, with its fields as they were sent. */
    private JSONObject form(Request r, String kind, String key) throws Exception {
        JSONObject row = potential(r, kind, key);
        if (row == null) return error(2, "고객 정보를 찾지 못했습니다");
        return new JSONObject(row.toString()).put("ReturnValue", 1);
    }

    /** One seller client: the stored form under Data, its photos under Photo. */
    private JSONObject seller(Request r) throws Exception {
        JSONObject row = potential(r, "seller", "ArticleAll_PK_ID");
        if (row == null) return error(2, "고객 정보를 찾지 못했습니다");
        return ok().put("Data", formData(row)).put("Photo", photos("client_photos", row.getLong("PK_ID")));
    }

    /** The agency's seller or buyer client (kind null: either) whose PK_ID the request names under key. */
    private JSONObject potential(Request r, String kind, String key) {
        JSONObject row = store.table("potential_clients").get(r.num(key));
        if (row == null || row.optLong("MainID") != r.mainId() || (kind != null && !kind.equals(row.optString("Kind")))) return null;
        return row;
    }

    private List<JSONObject> potentials(Request r, String kind) {
        List<JSONObject> rows = store.table("potential_clients").where(p -> p.optLong("MainID") == r.mainId() && kind.equals(p.optString("Kind")));
        Collections.reverse(rows);
        return rows;
    }

    private JSONObject deletePotential(Request r) throws Exception {
        JSONObject row = potential(r, null, "PK_ID");
        if (row == null) return error(0, "고객 정보를 찾지 못했습니다");
        store.table("potential_clients").delete(row.getLong("PK_ID"));
        return ok();
    }

    /** The seller list's type ("Apart", "Officetel", "Jisik", or an estate type group or name) matches the row. */
    static boolean ofType(JSONObject row, String type) {
        String b = row.optString("ArticleTypeB");
        switch (type) {
            case "": return true;
            case "Apart": return b.equals("아파트");
            case "Officetel": return b.equals("오피스텔");
            case "Jisik": return b.equals("지식산업센터") || b.equals("아파트형공장");
            default: return type.equals(row.optString("ArticleType")) || type.equals(b);
        }
    }

    private static String sellerAddress(JSONObject row) {
        return String.join(" ", row.optString("SiDo"), row.optString("GuGun"), row.optString("BDong"), row.optString("Location"))
                .trim().replaceAll(" +", " ");
    }

    /** The agency's seller clients of the chosen type, deal, complex, building, dong/ho; or of one client (Customer, PhoneNumber). */
    private JSONObject sellers(Request r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : potentials(r, "seller")) {
            if (!ofType(row, r.str("ArticleType"))) continue;
            if (r.has("TradeClass") && !r.str("TradeClass").equals(row.optString("TradeClass"))) continue;
            if (r.has("Danji_PK_ID") && !r.str("Danji_PK_ID").equals(row.optString("Danji_PK_ID"))) continue;
            if (r.has("Ucode") && !row.optString("UCode").startsWith(r.str("Ucode"))) continue;
            if (r.has("Building") && !r.str("Building").equals(row.optString("Building"))) continue;
            if (r.has("DongNo") && !r.str("DongNo").equals(row.optString("DongNo"))) continue;
            if (r.has("HoNo") && !row.optString("HoNo").contains(r.str("HoNo"))) continue;
            if (r.has("Bunzi") && !sellerAddress(row).contains(r.str("Bunzi"))) continue;
            if (r.has("Customer") && !row.optString("Client").equals(r.str("Customer"))
                    && !samePhone(row.optString("C_CellPhone"), r.str("PhoneNumber"))) continue;
            if (r.has("SearchContent") && !(row.optString("Client").contains(r.str("SearchContent"))
                    || row.optString("Content").contains(r.str("SearchContent")) || sellerAddress(row).contains(r.str("SearchContent")))) continue;
            out.add(sellerArea(pick(row, "PK_ID", "ArticleType", "ArticleTypeB", "MeasureType", "SalePrice", "MonthRentPrice",
                    "DepositPrice", "Building", "TradeClass", "SiDo", "GuGun", "Dong", "Content", "MovingPossibleDay", "RentEndDate",
                    "RoomCount", "SalesFloor", "DongNo", "HoNo", "State")
                    .put("SalesYN", "Y".equals(row.optString("SalesYN")) || row.optInt("SalesYN") == 1 ? 1 : 0)
                    .put("regdate", row.optString("RegDate")).put("filename", "").put("UnReadCount", 0)
                    .put("Concern", row.optString("IsConcern", "0")).put("Recommend", 0).put("Address", sellerAddress(row)), row));
        }
        return page(out, r, "List");
    }

    /**
     * The seller's shown area (Api.area) under the keys the seller lists read: areaName, Area in ㎡ and
     * Pyeong; the form sends its areas in 평 when its MeasureType is P.
     */
    private static JSONObject sellerArea(JSONObject out, JSONObject row) throws Exception {
        JSONObject inM2 = new JSONObject(row.toString());
        String key = shownArea(row)[0];
        if ("P".equals(row.optString("MeasureType"))) inM2.put(key, num(row, key) * 3.3058);
        JSONObject shown = area(new JSONObject(), inM2);
        return out.put("areaName", shown.get("areaName")).put("Area", shown.get("area")).put("Pyeong", shown.get("Pyeong"));
    }

    /** The complexes/buildings of the agency's seller clients of a type; with Danji_PK_ID, the dongs of that complex. */
    private JSONObject sellerBuildings(Request r) throws Exception {
        JSONArray list = new JSONArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JSONObject row : potentials(r, "seller")) {
            if (!ofType(row, r.str("ArticleType"))) continue;
            if (r.has("Danji_PK_ID")) {
                if (!r.str("Danji_PK_ID").equals(row.optString("Danji_PK_ID")) || row.optString("DongNo").isEmpty()) continue;
                if (seen.add(row.optString("DongNo"))) list.put(obj("DongName", row.optString("DongNo")));
            } else {
                String key = row.optString("Danji_PK_ID") + "|" + row.optString("Building") + "|" + row.optString("UCode");
                if (seen.add(key)) list.put(obj("Danji_PK_ID", row.optString("Danji_PK_ID"), "Building", row.optString("Building"),
                        "Address", sellerAddress(row), "Ucode", row.optString("UCode")));
            }
        }
        return ok().put("List", list);
    }

    private static final String[] CLIENT_KEYS = {"Seller", "Age", "GroupCode", "ClientClerkID", "Relation", "SiDo",
            "GuGun", "BDong", "Addr", "RentEndDate", "HomePhone", "CellPhone", "CoPhone", "KitaPhone", "ucode", "IsNewProgram"};

    /** Type 0 adds a group, 1 renames it, 2 deletes it (its clients keep no group). */
    private JSONObject manageGroup(Request r) throws Exception {
        Store.Table groups = store.table("client_groups");
        int type = (int) r.num("Type");
        if (type == 0) {
            if (!r.has("GroupName")) return error(2, "그룹명을 입력해 주세요");
            groups.insert(obj("MainID", r.mainId(), "GroupName", r.str("GroupName"), "GroupType", 0));
            return ok();
        }
        JSONObject g = groups.get(r.num("GroupCode"));
        if (g == null || g.optLong("MainID") != r.mainId()) return error(2, "그룹을 찾지 못했습니다");
        if (type == 1) {
            if (!r.has("GroupName")) return error(2, "그룹명을 입력해 주세요");
            g.put("GroupName", r.str("GroupName"));
        } else if (type == 2) {
            groups.delete(g.getLong("PK_ID"));
            for (JSONObject c : store.table("clients").where("GroupCode", g.getLong("PK_ID"))) c.put("GroupCode", "");
        } else {
            return error(0, "");
        }
        return ok();
    }

    private String groupName(Object code) {
        JSONObject g = store.table("client_groups").first("PK_ID", code);
        return g == null ? "" : g.optString("GroupName");
    }

    private static final String INITIALS = "ㄱㄱㄴㄷㄷㄹㅁㅂㅂㅅㅅㅇㅈㅈㅊㅋㅌㅍㅎ";

    /** The name's first letter class as the initial spinner sends it: a consonant, "A" (latin) or "1" (digit). */
    static String initialOf(String name) {
        if (name.isEmpty()) return "";
        char c = name.charAt(0);
        if (c >= 0xAC00 && c <= 0xD7A3) return String.valueOf(INITIALS.charAt((c - 0xAC00) / 588));
        if (Character.isLetter(c) && c < 0x80) return "A";
        if (Character.isDigit(c)) return "1";
        return String.valueOf(c);
    }

    private static final String[] PHONES = {"CellPhone", "HomePhone", "CoPhone", "KitaPhone"};

    /**
     * The agency's clients filtered by group, initial, address code, name, phone, address, age, memo, a former
     * cell phone, manager (the clerk's name), the search text and Join_Kind; ordered by Order. A caller's clients
     * (the call detail) are those with the PhoneNumber, or named Customer when the call has no number.
     */
    private JSONObject clients(Request r) throws Exception {
        String search = r.str("Search");
        String ucode = r.str("Ucode");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.table("clients").where("MainID", r.mainId())) {
            if (r.has("GroupCode") && !r.str("GroupCode").equals(c.optString("GroupCode"))) continue;
            if (r.has("SellerQuery") && !r.str("SellerQuery").equals(initialOf(c.optString("Seller")))) continue;
            if (!ucode.isEmpty() && !c.optString("ucode").startsWith(ucode)) continue;
            if (r.has("Client") && !c.optString("Seller").contains(r.str("Client"))) continue;
            if (r.has("CellPhone") && !phone(c.optString("CellPhone")).contains(phone(r.str("CellPhone")))) continue;
            if (r.has("Address") && !address(c).contains(r.str("Address"))) continue;
            if (r.has("Age") && !r.str("Age").equals(c.optString("Age"))) continue;
            if (r.has("ClientMemo") && !memoText(c).contains(r.str("ClientMemo"))) continue;
            if (r.has("OldCellPhone") && java.util.Arrays.stream(c.optString("OldCellPhones").split(","))
                    .noneMatch(p -> !p.isEmpty() && p.contains(phone(r.str("OldCellPhone"))))) continue;
            if (r.has("Manager") && store.table("accounts").first(a -> a.optLong("MainID") == r.mainId()
                    && a.optString("Name").equals(r.str("Manager")) && c.optString("ClientClerkID").equals(a.optString("PK_ID"))) == null) continue;
            if (r.has("PhoneNumber") ? java.util.Arrays.stream(PHONES).noneMatch(k -> samePhone(c.optString(k), r.str("PhoneNumber")))
                    : r.has("Customer") && !r.str("Customer").equals(c.optString("Seller"))) continue;
            if (!search.isEmpty() && !(c.optString("Seller").contains(search) || memoText(c).contains(search)
                    || (!phone(search).isEmpty() && phone(c.optString("CellPhone")).contains(phone(search))))) continue;
            if ("ArticleEnd".equals(r.str("Join_Kind")) && c.optString("RentEndDate").isEmpty()) continue;
            rows.add(c);
        }
        long order = r.has("Order") ? r.num("Order") : 0;
        if (order == 1) rows.sort(Comparator.comparing(c -> c.optString("Seller")));
        else if (order != 2) Collections.reverse(rows);
        if ("ArticleEnd".equals(r.str("Join_Kind"))) rows.sort(Comparator.comparing(c -> c.optString("RentEndDate")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            out.add(pick(c, "PK_ID", "Seller", "HomePhone", "CellPhone", "RentEndDate", "IsNewProgram")
                    .put("Address", address(c)).put("Memo", memoText(c)).put("GroupName", groupName(c.opt("GroupCode")))
                    .put("EditDate", c.optString("EditDate", c.optString("RegDate"))));
        }
        return page(out, r, "List");
    }

    private static String address(JSONObject c) {
        return String.join(" ", c.optString("SiDo"), c.optString("GuGun"), c.optString("BDong"), c.optString("Addr")).trim().replaceAll(" +", " ");
    }

    private String memoText(JSONObject c) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject m : store.table("client_memos").where("ClientID", c.optLong("PK_ID"))) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(m.optString("Memo"));
        }
        return sb.toString();
    }

    private JSONObject ownClient(Request r, String key) {
        JSONObject c = store.table("clients").get(r.num(key));
        return c == null || c.optLong("MainID") != r.mainId() ? null : c;
    }

    /** One client with its memos and the agency's clerks to assign. */
    private JSONObject client(Request r) throws Exception {
        JSONObject c = ownClient(r, "Customer_PK_ID");
        if (c == null) return error(2, "고객 정보를 찾지 못했습니다");
        JSONObject o = ok();
        o.put("PK_ID", c.getLong("PK_ID"));
        for (String k : CLIENT_KEYS) o.put(k, c.optString(k));
        o.put("addr", c.optString("Addr"));
        JSONArray memos = new JSONArray();
        for (JSONObject m : store.table("client_memos").where("ClientID", c.getLong("PK_ID"))) {
            memos.put(obj("Memo", m.optString("Memo"), "MemoPK_ID", m.getLong("PK_ID"), "MemoRegDate", m.optString("RegDate")));
        }
        o.put("Memo", memos);
        JSONArray clerks = new JSONArray();
        for (JSONObject a : store.table("accounts").where("MainID", r.mainId())) {
            clerks.put(obj("ClientClerkID", String.valueOf(a.getLong("PK_ID")), "Name", a.optString("Name")));
        }
        return o.put("Clerk", clerks);
    }

    /** QryType INSERT adds a client (its Memo as the first memo); UPDATE changes one and its memos (MemoPK_ID/MemoList joined by "#"). */
    private JSONObject saveClient(Request r) throws Exception {
        if (!r.has("Seller")) return error(2, "고객명을 입력해 주세요");
        if (!r.has("CellPhone")) return error(2, "핸드폰 번호를 입력해 주세요");
        JSONObject c;
        if ("UPDATE".equals(r.str("QryType"))) {
            c = ownClient(r, "PK_ID");
            if (c == null) return error(2, "고객 정보를 찾지 못했습니다");
        } else {
            c = store.table("clients").insert(obj("MainID", r.mainId()));
        }
        String before = phone(c.optString("CellPhone"));
        if (!before.isEmpty() && !before.equals(phone(r.str("CellPhone")))) {
            c.put("OldCellPhones", c.optString("OldCellPhones").isEmpty() ? before : c.optString("OldCellPhones") + "," + before);
        }
        for (String k : CLIENT_KEYS) c.put(k, r.str(k));
        if (!r.has("Addr")) c.put("Addr", r.str("addr"));
        c.put("EditDate", now());
        Store.Table memos = store.table("client_memos");
        if ("UPDATE".equals(r.str("QryType"))) {
            String[] ids = r.str("MemoPK_ID").split("#", -1);
            String[] texts = r.str("MemoList").split("#", -1);
            for (int i = 0; r.has("MemoPK_ID") && i < ids.length && i < texts.length; i++) {
                JSONObject m = memos.get(Long.parseLong(ids[i].trim()));
                if (m != null && m.optLong("ClientID") == c.getLong("PK_ID")) m.put("Memo", texts[i]);
                else memos.insert(obj("ClientID", c.getLong("PK_ID"), "Memo", texts[i]));
            }
            if (r.has("Memo") && !r.has("MemoPK_ID")) memos.insert(obj("ClientID", c.getLong("PK_ID"), "Memo", r.str("Memo")));
        } else if (r.has("Memo")) {
            memos.insert(obj("ClientID", c.getLong("PK_ID"), "Memo", r.str("Memo")));
        }
        return ok().put("PK_ID", c.getLong("PK_ID"));
    }

    private JSONObject deleteClient(Request r) throws Exception {
        JSONObject c = ownClient(r, "PK_ID");
        if (c == null) return error(0, "고객 정보를 찾지 못했습니다");
        store.table("clients").delete(c.getLong("PK_ID"));
        for (JSONObject m : store.table("client_memos").where("ClientID", c.getLong("PK_ID"))) store.table("client_memos").delete(m.getLong("PK_ID"));
        return ok();
    }

    /** The agency's groups with the number of clients in each. */
    private JSONObject groups(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject g : store.table("client_groups").where("MainID", r.mainId())) {
            long code = g.getLong("PK_ID");
            int count = store.table("clients").count(c -> c.optLong("MainID") == r.mainId() && c.optLong("GroupCode") == code);
            list.put(obj("OptionCode", String.valueOf(code), "OptionString", g.optString("GroupName"),
                    "GroupCount", String.valueOf(count), "GroupType", g.optInt("GroupType")));
        }
        return ok().put("List", list);
    }
}
