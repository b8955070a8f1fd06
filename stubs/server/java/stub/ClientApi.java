/*
 * Stand-in for the app's backend, which can't be had: clients (의뢰인) of an agency. Tables
 * "client_groups" (MainID, GroupName, GroupType) and "clients" (MainID, GroupCode, ...); both empty
 * until the app or a test adds rows.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class ClientApi extends Api {

    ClientApi(BackendServer s) {
        super(s);
        s.route("/Customer/appCustomerGroupSelect.php", this::groups);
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
