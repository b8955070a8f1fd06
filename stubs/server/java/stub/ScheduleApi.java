/*
 * Stand-in for the app's backend, which can't be had: contracts and the schedule. Table
 * "contracts" (MainID, ArticleCode, ArticleType, TradeClass as its name, Address, ContractDate,
 * RemainderDate, ExpireDate, L_/H_Name, L_/H_Phone, Deposit, ConMoney, LoanMoney, MidMoney(2),
 * MidMoneyDate1/2, Remainder, MonthRent, EtcDate2, specialMemo, L_/H_Addr: the parties' addresses):
 * the app doesn't make contracts, so the agency's are put there by a test or the start script. Table
 * "schedules" (MainID, ClerkID, Title, Memo, DataType, StartDateTime, FinishDateTime, EventKind,
 * EventResult, AllDayEvent, WriteDate): the appointments the app adds.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ScheduleApi extends Api {

    /** The deal types as the list's spinner numbers them (0 = all). */
    private static final String[] TRADE_CLASSES = {"", "매매", "전세", "월세", "월세+보증금"};

    ScheduleApi(BackendServer s) {
        super(s);
        s.route("/Contract/appContractOption.php", this::contractOptions);
        s.route("/Contract/appContractList.php", this::contracts);
        s.route("/Contract/appContractSelect.php", this::contract);
        s.route("/schedule/appSchedule.php", this::schedule);
        s.route("/schedule/appScheduleCount.php", this::scheduleCount);
        s.route("/schedule/appScheduleIns.php", r -> saveEvent(r, null));
        s.route("/schedule/appScheduleSelect.php", this::event);
        s.route("/schedule/appScheduleUpd.php", r -> saveEvent(r, ownEvent(r)));
        s.route("/schedule/appScheduleDel.php", this::deleteEvent);
    }

    private static final String[] EVENT_KEYS = {"Title", "Memo", "DataType", "StartDateTime", "FinishDateTime", "EventKind",
            "EventResult", "AllDayEvent", "WriteDate"};

    /** The day ("yyyy-MM-dd") an appointment falls on: its finish (or, for a memo, its write) date. */
    private static String day(JSONObject e) {
        String d = e.optString("FinishDateTime", "");
        if (d.isEmpty()) d = e.optString("WriteDate");
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    private JSONObject ownEvent(Request r) {
        JSONObject e = store.table("schedules").get(r.num("PK_ID"));
        return e == null || e.optLong("MainID") != r.mainId() ? null : e;
    }

    /** Adds an appointment (current null) or changes one; a title is required. */
    private JSONObject saveEvent(Request r, JSONObject current) throws Exception {
        if (!r.has("Title")) return error(2, "제목을 입력해 주세요");
        if (current == null && r.path.endsWith("Upd.php")) return error(2, "일정을 찾지 못했습니다");
        JSONObject e = current != null ? current
                : store.table("schedules").insert(obj("MainID", r.mainId(), "ClerkID", r.clerkId()));
        for (String k : EVENT_KEYS) e.put(k, r.str(k));
        return ok().put("PK_ID", e.getLong("PK_ID"));
    }

    private JSONObject event(Request r) throws Exception {
        JSONObject e = ownEvent(r);
        if (e == null) return error(2, "일정을 찾지 못했습니다");
        JSONObject o = ok();
        for (String k : EVENT_KEYS) o.put(k, e.optString(k));
        return o;
    }

    private JSONObject deleteEvent(Request r) throws Exception {
        JSONObject e = ownEvent(r);
        if (e == null) return error(2, "일정을 찾지 못했습니다");
        store.table("schedules").delete(e.getLong("PK_ID"));
        return ok();
    }

    /** The dates of a contract the schedule shows, by the count keys of appScheduleCount. */
    private static String[][] contractDates(JSONObject c) {
        return new String[][]{{"Contract", c.optString("ContractDate")}, {"MidMoneyDate", c.optString("MidMoneyDate1")},
                {"MidMoneyDate2", c.optString("MidMoneyDate2")}, {"RemainderDate", c.optString("RemainderDate")},
                {"EtcDate", c.optString("EtcDate2")}};
    }

    /** Offers (DataType 1) and seller clients (DataType 2) of the agency whose lease ends. */
    private List<JSONObject> leaseEnds(Request r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        String[][] sources = {{"offers", "1"}, {"potential_clients", "2"}};
        for (String[] src : sources) {
            for (JSONObject o : store.table(src[0]).where("MainID", r.mainId())) {
                if (src[1].equals("2") && !"seller".equals(o.optString("Kind"))) continue;
                String end = o.optString("RentEndDate");
                if (end.length() >= 10) out.add(new JSONObject(o.toString()).put("DataType", Integer.parseInt(src[1])));
            }
        }
        return out;
    }

    /**
     * Contracts with a date, appointments and lease ends between StartDate and FinishDate; with
     * Join_Kind ArticleEnd, the lease ends and contract expiries from today on.
     */
    private JSONObject schedule(Request r) throws Exception {
        boolean coming = "ArticleEnd".equals(r.str("Join_Kind"));
        String from = coming ? today() : r.str("StartDate");
        String to = coming ? "" : r.str("FinishDate");
        JSONArray contracts = new JSONArray();
        for (JSONObject c : store.table("contracts").where("MainID", r.mainId())) {
            boolean hit = false;
            for (String[] d : contractDates(c)) {
                if (coming && !"EtcDate".equals(d[0])) continue;
                hit |= !d[1].isEmpty() && inRange(d[1], from, to);
            }
            if (!hit) continue;
            contracts.put(pick(c, "PK_ID", "ContractDate", "MidMoneyDate2", "RemainderDate", "EtcDate2", "TradeClass", "Address",
                    "MidMoney", "MidMoney2", "Remainder", "ConMoney", "L_Name", "H_Name", "L_Phone", "H_Phone")
                    .put("MidMoneyDate", c.optString("MidMoneyDate1")).put("ArticleTypeB", c.optString("ArticleType"))
                    .put("ConRegDate", c.optString("ContractDate")).put("DataType", 0)
                    .put("SalePrice", c.optString("Deposit")).put("DepositPrice", c.optString("Deposit"))
                    .put("MonthRentPrice", c.optString("MonthRent")));
        }
        JSONArray events = new JSONArray();
        for (JSONObject e : store.table("schedules").where("MainID", r.mainId())) {
            if (coming || !inRange(day(e), from, to)) continue;
            events.put(obj("PK_ID", e.getLong("PK_ID"), "FinishDate", day(e), "Title", e.optString("Title"),
                    "EventResult", e.optString("EventResult"), "DataType", e.optInt("DataType", 4)));
        }
        JSONArray articles = new JSONArray();
        for (JSONObject o : leaseEnds(r)) {
            String end = o.optString("RentEndDate").substring(0, 10);
            if (!inRange(end, from, to)) continue;
            articles.put(pick(o, "PK_ID", "DataType", "TradeClass", "Address", "MonthRentPrice", "DepositPrice", "SalePrice")
                    .put("RentEndDate", end).put("ArticleTypeB", o.optString("ArticleTypeB", o.optString("ArticleType"))));
        }
        return ok().put("ContractList", contracts).put("ScheduleList", events).put("ArticleList", articles);
    }

    /** Per day between StartDate and FinishDate: how many of each kind fall on it (days with none are left out). */
    private JSONObject scheduleCount(Request r) throws Exception {
        String from = r.str("StartDate");
        String to = r.str("FinishDate");
        java.util.TreeMap<String, JSONObject> days = new java.util.TreeMap<>();
        java.util.function.BiConsumer<String, String> add = (date, key) -> {
            if (date.length() < 10 || !inRange(date.substring(0, 10), from, to)) return;
            JSONObject d = days.computeIfAbsent(date.substring(0, 10), k -> obj("Date", k, "Client", 0, "Article", 0,
                    "Schedule", 0, "Contract", 0, "MidMoneyDate", 0, "MidMoneyDate2", 0, "RemainderDate", 0, "EtcDate", 0, "ConRegDate", 0));
            try {
                d.put(key, d.getInt(key) + 1);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        };
        for (JSONObject c : store.table("contracts").where("MainID", r.mainId())) {
            for (String[] d : contractDates(c)) add.accept(d[1], d[0]);
        }
        for (JSONObject e : store.table("schedules").where("MainID", r.mainId())) add.accept(day(e), "Schedule");
        for (JSONObject o : leaseEnds(r)) add.accept(o.optString("RentEndDate"), o.optInt("DataType") == 1 ? "Article" : "Client");
        JSONArray list = new JSONArray();
        for (JSONObject d : days.values()) list.put(d);
        return ok().put("ScheduleCount", list);
    }

    /** The estate types a contract can have, as a plain array of {ArticleCode, ArticleType}. */
    private JSONArray contractOptions(Request r) throws Exception {
        JSONArray types = OptionTable.estateTypes().getJSONArray("ArticleTypeB");
        JSONArray out = new JSONArray();
        for (int i = 0; i < types.length(); i++) {
            JSONObject t = types.getJSONObject(i);
            out.put(obj("ArticleCode", t.getString("PK_ID"), "ArticleType", t.getString("ArticleTypeB")));
        }
        return out;
    }

    private static String today() {
        return now().substring(0, 10);
    }

    /** The date a contract comes due next: its balance date, else its expiry. */
    private static String due(JSONObject c) {
        String rem = c.optString("RemainderDate");
        return !rem.isEmpty() && rem.compareTo(today()) >= 0 ? rem : c.optString("ExpireDate");
    }

    private static boolean inRange(String value, String from, String to) {
        return (from == null || from.isEmpty() || value.compareTo(from) >= 0) && (to == null || to.isEmpty() || value.compareTo(to) <= 0);
    }

    /**
     * The keys the search types of FragContractSearch look in, by SearchCode: the type's position in
     * its list, after the "선택" row (0, or no SearchCode: all but the parties' phones and addresses).
     */
    private static final String[][] SEARCH_KEYS = {{"Address", "L_Name", "H_Name", "specialMemo"}, {"L_Name", "H_Name"},
            {"L_Phone", "H_Phone"}, {"L_Addr", "H_Addr"}, {"Address"}, {"specialMemo"}};
    /** The search form's amount ranges: request key (…1 from, …2 to) and the contract's key. */
    private static final String[][] AMOUNTS = {{"ConMoney", "ConMoney"}, {"LoanPrice", "LoanMoney"}, {"DepositPrice", "Deposit"},
            {"MonthRentPrice", "MonthRent"}, {"MidMoney", "MidMoney"}, {"Remainder", "Remainder"}};

    private static boolean found(JSONObject c, Request r) {
        String text = r.str("SearchContent");
        if (text.isEmpty()) return true;
        for (String k : SEARCH_KEYS[(int) Math.max(0, Math.min(SEARCH_KEYS.length - 1, r.num("SearchCode")))]) {
            String v = c.optString(k);
            if (k.endsWith("Phone") ? !phone(text).isEmpty() && phone(v).contains(phone(text)) : v.contains(text)) return true;
        }
        return false;
    }

    private static boolean inAmounts(JSONObject c, Request r) {
        for (String[] a : AMOUNTS) {
            double v = c.optDouble(a[1], 0);
            if (r.has(a[0] + "1") && v < Double.parseDouble(r.str(a[0] + "1").replace(",", ""))) return false;
            if (r.has(a[0] + "2") && v > Double.parseDouble(r.str(a[0] + "2").replace(",", ""))) return false;
        }
        return true;
    }

    /**
     * A date choice of the search form ("3개월 이내"): the contract date within the last months, the
     * balance and expiry dates within the coming months; no months ("전체", "") is no filter.
     */
    private static boolean within(String date, String choice, boolean past) {
        String months = choice.replaceAll("[^0-9]", "");
        if (months.isEmpty()) return true;
        String edge = java.time.LocalDate.now().plusMonths(past ? -Long.parseLong(months) : Long.parseLong(months)).toString();
        return !date.isEmpty() && (past ? inRange(date, edge, today()) : inRange(date, today(), edge));
    }

    /**
     * The agency's contracts filtered by type, deal, search text (by SearchCode), amounts and dates,
     * and (Join_Kind ArticleEnd) those still to come due.
     */
    private JSONObject contracts(Request r) throws Exception {
        int deal = (int) r.num("TradeClass");
        boolean coming = "ArticleEnd".equals(r.str("Join_Kind"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.table("contracts").where("MainID", r.mainId())) {
            if (r.has("ArticleCode") && !r.str("ArticleCode").equals(c.optString("ArticleCode"))) continue;
            if (deal > 0 && deal < TRADE_CLASSES.length && !TRADE_CLASSES[deal].equals(c.optString("TradeClass"))) continue;
            if (!found(c, r) || !inAmounts(c, r) || !within(c.optString("ContractDate"), r.str("ContractDate"), true)
                    || !within(c.optString("RemainderDate"), r.str("RemainderDate"), false)
                    || !within(c.optString("ExpireDate"), r.str("ExpireDate"), false)) continue;
            if (coming && due(c).compareTo(today()) < 0) continue;
            rows.add(c);
        }
        if (coming || r.num("Order") == 1) rows.sort(Comparator.comparing(ScheduleApi::due));
        else {
            rows.sort(Comparator.comparing(c -> c.optString("ContractDate")));
            Collections.reverse(rows);
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            out.add(pick(c, "PK_ID", "TradeClass", "ArticleType", "Address", "RemainderDate", "ContractDate", "ExpireDate",
                    "L_Name", "H_Name", "EtcDate2", "specialMemo")
                    .put("l_Phone", c.optString("L_Phone")).put("h_Phone", c.optString("H_Phone"))
                    .put("deposit", c.optString("Deposit")).put("conMoney", c.optString("ConMoney"))
                    .put("loanMoney", c.optString("LoanMoney")).put("midMoney", c.optString("MidMoney"))
                    .put("midMoney2", c.optString("MidMoney2")).put("remainder", c.optString("Remainder"))
                    .put("monthRent", c.optString("MonthRent")));
        }
        return page(out, r, "List");
    }

    private JSONObject contract(Request r) throws Exception {
        JSONObject c = store.table("contracts").get(r.num("PK_ID"));
        if (c == null || c.optLong("MainID") != r.mainId()) return error(2, "계약 정보를 찾지 못했습니다");
        return pick(c, "TradeClass", "ArticleType", "Address", "RemainderDate", "ContractDate", "ExpireDate", "L_Name",
                "H_Name", "L_Phone", "H_Phone", "Deposit", "ConMoney", "LoanMoney", "MidMoney", "MidMoney2", "Remainder",
                "MonthRent", "EtcDate2", "MidMoneyDate1", "MidMoneyDate2", "specialMemo").put("ReturnValue", 1);
    }
}
