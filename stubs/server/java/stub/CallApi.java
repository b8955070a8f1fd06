/*
 * Stand-in for the app's backend, which can't be had: the call log, the after-call SMS and the SMS settings
 * Table "calls": MainID, ClerkID, Type (수신/발신/부재중), AgencyName (the caller's name),
 * Name, Address, Phone, RecvPhone, Memo, CallCheck, GroupCode, Age, RegDate; the phone system puts the
 * calls there (a test or the start script inserts them), the app annotates, registers and deletes them.
 * Table "call_options": MainID, Phone, Forwarding_Phone, Incoming (Y/N), optionselect; the agency's lines
 * and where each forwards. The SMS service check (/Call/CallAgencyChk.php) is HomeApi's.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

final class CallApi extends Api {

    /** The call types by the position the app sends as Type (arrays.xml call_types; 0 is all). */
    static final String[] TYPES = {"", "수신", "발신", "부재중"};

    CallApi(BackendServer s) {
        super(s);
        s.route("/Call/appCallLogList.php", this::list);
        s.route("/Call/appCallLogSave.php", this::save);
        s.route("/Call/appCallLogDel.php", this::delete);
        s.route("/Public/appIringCallOption.php", this::options);
        s.route("/Public/appIringCallOptionUPD.php", this::saveOptions);
    }

    /**
     * The agency's calls, newest first. The list screen filters by Type, GroupCode, Date (0 all, 1 today,
     * 2 a week, 3 a month, 4 three months) or DateOne-DateTwo, ClerkID, Age and Content in the field
     * SelectBox names (0 all, 1 name, 2 phone, 3 address, 4 memo); the call detail asks for one caller's
     * history by PhoneNumber (or Customer when it has no number).
     */
    private JSONObject list(Request r) throws Exception {
        long main = r.mainId();
        int type = (int) r.num("Type");
        String group = r.str("GroupCode");
        String from = since((int) r.num("Date"));
        String one = day(r.str("DateOne"));
        String two = day(r.str("DateTwo"));
        String clerk = r.str("ClerkID");
        String age = r.str("Age");
        int field = (int) r.num("SelectBox");
        String text = r.str("Content");
        String caller = r.str("PhoneNumber");
        String customer = r.str("Customer");
        List<JSONObject> rows = store.table("calls").where(c -> c.optLong("MainID") == main
                && (type <= 0 || type >= TYPES.length || TYPES[type].equals(c.optString("Type")))
                && (group.isEmpty() || group.equals(c.optString("GroupCode")))
                && (from.isEmpty() || c.optString("RegDate").compareTo(from) >= 0)
                && (one.isEmpty() || c.optString("RegDate").substring(0, 10).compareTo(one) >= 0)
                && (two.isEmpty() || c.optString("RegDate").substring(0, 10).compareTo(two) <= 0)
                && (clerk.isEmpty() || clerk.equals(c.optString("ClerkID")))
                && (age.isEmpty() || age.equals("0") || age.equals(c.optString("Age")))
                && (text.isEmpty() || matches(c, field, text))
                && (!caller.isEmpty() ? samePhone(caller, c.optString("Phone"))
                        : customer.isEmpty() || !r.body.has("Customer") || customer.equals(c.optString("AgencyName"))));
        rows.sort(Comparator.comparing((JSONObject c) -> c.optString("RegDate")).thenComparing(c -> c.optLong("PK_ID")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            out.add(pick(c, "PK_ID", "ClerkID", "Type", "AgencyName", "Name", "Address", "Phone", "RecvPhone", "Memo",
                    "CallCheck", "RegDate", "GroupCode", "Age"));
        }
        return page(out, r, "List");
    }

    private static boolean matches(JSONObject c, int field, String text) {
        String[][] keys = {{"AgencyName", "Name", "Phone", "RecvPhone", "Address", "Memo"}, {"AgencyName", "Name"},
                {"Phone", "RecvPhone"}, {"Address"}, {"Memo"}};
        for (String k : keys[field < 0 || field >= keys.length ? 0 : field]) {
            String v = c.optString(k);
            if (v.contains(text) || (k.contains("Phone") && !phone(text).isEmpty() && phone(v).contains(phone(text)))) return true;
        }
        return false;
    }

    /** The first moment of the period the list's period spinner names, "" for all. */
    private static String since(int period) {
        Calendar c = Calendar.getInstance();
        switch (period) {
            case 1: break;
            case 2: c.add(Calendar.DAY_OF_MONTH, -7); break;
            case 3: c.add(Calendar.MONTH, -1); break;
            case 4: c.add(Calendar.MONTH, -3); break;
            default: return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 00:00:00";
    }

    /** A date as the search screen writes it (2024-05-01, 2024.05.01, 20240501) as yyyy-MM-dd; "" when none. */
    private static String day(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.length() < 8 ? "" : d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    /** PK_ID 0 registers a new call memo; otherwise the agency's call gets the annotation. */
    private JSONObject save(Request r) throws Exception {
        JSONObject call = r.num("PK_ID") > 0 ? store.table("calls").get(r.num("PK_ID")) : null;
        if (r.num("PK_ID") > 0 && (call == null || call.optLong("MainID") != r.mainId())) {
            return error(-1, "상담 내역을 찾지 못했습니다");
        }
        if (call == null) {
            call = store.table("calls").insert(obj("MainID", r.mainId(), "Type", "", "Name", "", "RecvPhone", "",
                    "CallCheck", 0));
        }
        call.put("ClerkID", r.str("ClerkID"));
        for (String k : new String[]{"AgencyName", "Address", "Age", "GroupCode", "Memo", "Phone"}) call.put(k, r.str(k));
        return ok();
    }

    private JSONObject delete(Request r) {
        JSONObject call = store.table("calls").get(r.num("PK_ID"));
        if (call == null || call.optLong("MainID") != r.mainId()) return error(-1, "상담 내역을 찾지 못했습니다");
        store.table("calls").delete(call.optLong("PK_ID"));
        return ok();
    }

    private JSONObject options(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject o : store.table("call_options").where("MainID", r.mainId())) {
            list.put(pick(o, "PK_ID", "Phone", "Forwarding_Phone", "Incoming", "optionselect"));
        }
        return ok().put("OptionList", list);
    }

    /** Each line of OptionList that belongs to the agency takes the forwarding number, Incoming and optionselect sent. */
    private JSONObject saveOptions(Request r) throws Exception {
        JSONArray list = r.body.optJSONArray("OptionList");
        if (list == null) return error(-1, "저장할 내용이 없습니다");
        for (int i = 0; i < list.length(); i++) {
            JSONObject in = list.getJSONObject(i);
            JSONObject o = store.table("call_options").get(in.optLong("PK_ID"));
            if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "착신 전환 정보를 찾지 못했습니다");
            o.put("Forwarding_Phone", in.optString("Forwarding_Phone")).put("Incoming", in.optString("Incoming"))
                    .put("optionselect", in.optInt("optionselect"));
        }
        return ok();
    }
}
