/*
 * Stand-in for the app's backend, which can't be had: clients (의뢰인) of an agency. Tables
 * "client_groups" (MainID, GroupName, GroupType), "clients" (MainID, GroupCode, Seller, phones,
 * address, RentEndDate, IsNewProgram, ...) and "client_memos" (ClientID, Memo); all empty until the
 * app or a test adds rows.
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

    /** The agency's clients filtered by group, initial, address code, the search text and Join_Kind; ordered by Order. */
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
