/*
 * Stand-in for the app's backend, which can't be had: echo, the wanted-property requests sent to agencies in chosen areas, and their replies.
 * Tables: "echoes" (one sent echo, its PK_ID is both Echo_Send_PK_ID and Echo_PK_ID:
 * MainID of the sender and the keys of appEchoInsert, Deleted "Y" once its sender deleted it, which
 * then keeps it in its storage box, ReadBy: the receiving agencies that listed it), "echo_areas"
 * (MainID, AreaType Send/Receive, AreaCode, AreaName), "echo_zzim" (MainID, EchoID), "echo_talks" (one
 * conversation of an echo with one receiving agency: EchoID, RowMainID, Deleted; its PK_ID is Echo_Reply_PK_ID),
 * "echo_chats" (EchoID, RowMainID, MainID of the writer, Content, Read), "reply_messages" (canned
 * replies per account) and "clients" (a client sent with an echo, with its Echo_Send_PK_ID).
 * An echo is received by the other agencies one of whose Receive areas lies in or over one of its
 * SendArea codes. Settings: EchoLimitSecond (send cooldown, 180), EchoMaxArea (areas per list, 10).
 * The echo switch (/Public/appAlrimEchoOption.php, appAlrimEchoUpd.php: EchoAgree) and the other
 * agency's detail (/Public/appGetAgencyDetail.php) are answered by PublicApi.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

final class EchoApi extends Api {

    /** The keys of an echo as appEchoInsert sends them and the lists give them back. */
    private static final String[] ECHO_KEYS = {"MeasureType", "ArticleType", "ArticleTypeB", "TradeClass", "Subject",
            "DealType", "SalesFloor", "SalesFloor_2", "GroundFloor", "GroundFloor_2", "SalePrice", "SalePrice_2",
            "DepositPrice", "DepositPrice_2", "MonthRentPrice", "MonthRentPrice_2", "DoorStruc", "Area", "Area_2",
            "DedicatedArea", "DedicatedArea_2", "GroundArea", "GroundArea_2", "BuildArea", "BuildArea_2", "RoomCount",
            "RoomCount_2", "BathCount", "BathCount_2", "ZonePurpose", "CurrentPurpose", "RecommendationPurpose",
            "RecommendationBusiness", "ZoneJiMok", "UsingElectricity", "UsingElectricity_2", "TotalHomeCount",
            "TotalHomeCount_2", "ActualInvestmentPrice", "ActualInvestmentPrice_2", "LayerHeigh", "LayerHeigh_2",
            "PremiumPrice", "PremiumPrice_2", "BunYangPrice", "BunYangPrice_2", "Content", "Phone", "Phone_2",
            "SendArea", "SendAreaName", "SendType"};
    private static final String[] CLIENT_KEYS = {"Seller", "Age", "GroupCode", "Relation", "SiDo", "GuGun", "BDong",
            "Addr", "HomePhone", "CellPhone", "CoPhone", "KitaPhone", "ucode", "Memo"};

    EchoApi(BackendServer s) {
        super(s);
        store.settings.putIfAbsent("EchoLimitSecond", "180");
        store.settings.putIfAbsent("EchoMaxArea", "10");
        s.route("/Echo/appgetEchoConfigSend.php", this::config);
        s.route("/Echo/appEchoInsert.php", this::insert);
        s.route("/Echo/appEchoCustomer.php", this::client);
        s.route("/Echo/appEchoCustomerSave.php", this::saveClient);
        s.route("/Echo/appEchoList.php", this::gotList);
        s.route("/Echo/appEchosendlist.php", r -> sentList(r, false));
        s.route("/Echo/appEchoReplyList.php", r -> sentList(r, true));
        s.route("/Echo/AppEchoGetAddress.php", this::areas);
        s.route("/Echo/appEchoAreaIns.php", this::addArea);
        s.route("/Echo/appEchoAreaDel.php", this::deleteAreas);
        s.route("/Echo/appEchoZzim.php", this::zzim);
        // the sender's chat screen sends the other agency's MainID with its own DeviceID
        s.routeOpen("/Echo/appEchoReplyReplyList.php", this::chats);
        s.route("/Echo/appEchoSendReply.php", this::sendReply);
        s.route("/Echo/appEchoReplyMember.php", this::members);
        s.route("/Echo/appEchoReplyMemberDelete.php", this::deleteMember);
        s.route("/Echo/AppEchoDelete.php", this::delete);
        s.route("/Echo/appEchoMatching.php", this::matching);
        s.route("/Public/appgetReplyMessage.php", this::replyMessages);
        s.route("/Public/appReplyMessageINS.php", this::saveReplyMessages);
        s.badge("EchoCount", r -> echoes().count(e -> live(e) && e.optLong("MainID") != r.mainId()
                && !PublicApi.readBy(e, r.mainId()) && !matchedAreas(e, r.mainId()).isEmpty()));
        s.badge("EchoRCount", r -> unread(t -> t.optLong("RowMainID") == r.mainId(), r.mainId()));
        s.badge("EchoSCount", r -> unread(t -> mine(echoes().get(t.optLong("EchoID")), r.mainId()), r.mainId()));
    }

    private Store.Table echoes() {
        return store.table("echoes");
    }

    private Store.Table talks() {
        return store.table("echo_talks");
    }

    private Store.Table chatRows() {
        return store.table("echo_chats");
    }

    private static boolean mine(JSONObject echo, long mainId) {
        return echo != null && echo.optLong("MainID") == mainId;
    }

    private static boolean live(JSONObject row) {
        return row != null && !"Y".equals(row.optString("Deleted"));
    }

    private static long seconds(String stored) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stored).getTime()) / 1000;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    /** The full name of a region code from the server's region table, as the app splits it: "서울특별시-강남구-역삼동". */
    static String regionName(String code) {
        String name = "";
        for (String c = code; !c.isEmpty(); ) {
            String parent = null;
            for (String[] region : AddrApi.REGIONS) {
                if (region[1].equals(c)) {
                    name = name.isEmpty() ? region[2] : region[2] + "-" + name;
                    parent = region[0];
                }
            }
            if (parent == null) return name.isEmpty() ? "" : name;
            c = parent;
        }
        return name;
    }

    /** The region code a picked address ends with (the pickers join the codes of each level). */
    static String regionCode(String key) {
        String best = key;
        int len = 0;
        for (String[] region : AddrApi.REGIONS) {
            if (key.endsWith(region[1]) && region[1].length() > len) {
                best = region[1];
                len = region[1].length();
            }
        }
        return best;
    }

    private List<JSONObject> areaRows(long mainId, String type) {
        return store.table("echo_areas").where(a -> a.optLong("MainID") == mainId && type.equals(a.optString("AreaType")));
    }

    private static List<String> codes(JSONObject echo) {
        List<String> out = new ArrayList<>();
        for (String c : echo.optString("SendArea").split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        return out;
    }

    /** The names of the echo's areas that lie in or over one of the agency's receive areas. */
    private List<String> matchedAreas(JSONObject echo, long mainId) {
        String[] names = echo.optString("SendAreaName").split(",");
        List<String> codes = codes(echo);
        List<String> out = new ArrayList<>();
        for (JSONObject a : areaRows(mainId, "Receive")) {
            String rc = a.optString("AreaCode");
            for (int i = 0; i < codes.size(); i++) {
                if (codes.get(i).startsWith(rc) || rc.startsWith(codes.get(i))) {
                    String n = i < names.length ? names[i].trim() : regionName(codes.get(i));
                    if (!out.contains(n)) out.add(n);
                }
            }
        }
        return out;
    }

    private int unread(Predicate<JSONObject> talk, long reader) {
        int n = 0;
        for (JSONObject t : talks().where(t -> live(t) && talk.test(t))) n += unreadIn(t, reader);
        return n;
    }

    private int unreadIn(JSONObject talk, long reader) {
        return chatRows().count(c -> c.optLong("EchoID") == talk.optLong("EchoID")
                && c.optLong("RowMainID") == talk.optLong("RowMainID") && c.optLong("MainID") != reader
                && !"Y".equals(c.optString("Read")));
    }

    private JSONObject talk(long echoId, long rowMainId) {
        return talks().first(t -> t.optLong("EchoID") == echoId && t.optLong("RowMainID") == rowMainId);
    }

    // ----- send -----

    private JSONObject config(Request r) throws Exception {
        int limit = store.settingInt("EchoLimitSecond");
        List<JSONObject> sent = echoes().where("MainID", r.mainId());
        JSONObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        long since = last == null ? limit : Math.min(limit, seconds(last.optString("RegDate")));
        JSONArray area = new JSONArray();
        for (JSONObject a : areaRows(r.mainId(), "Send")) area.put(pick(a, "AreaType", "AreaCode", "AreaName"));
        JSONArray reArea = new JSONArray();
        if (last != null) {
            String[] names = last.optString("SendAreaName").split(",");
            List<String> codes = codes(last);
            for (int i = 0; i < codes.size(); i++) {
                reArea.put(obj("AreaType", "Send", "AreaCode", codes.get(i),
                        "AreaName", i < names.length ? names[i].trim() : regionName(codes.get(i))));
            }
        }
        return ok().put("Time", since).put("LimitSecond", limit).put("MaxLimit", store.settingInt("EchoMaxArea"))
                .put("Area", area).put("ReArea", reArea);
    }

    /** 0 when the title or the areas are missing, 2 when the agency sent one within the cooldown, else 1. */
    private JSONObject insert(Request r) throws Exception {
        if (!r.has("Subject") || !r.has("SendArea")) return error(0, "제목과 보낼 지역을 입력해 주세요");
        for (JSONObject e : echoes().where("MainID", r.mainId())) {
            if (seconds(e.optString("RegDate")) < store.settingInt("EchoLimitSecond")) {
                return error(2, "스팸 방지를 위해 잠시 후 발송 가능합니다");
            }
        }
        JSONObject echo = pick(r.body, ECHO_KEYS).put("MainID", r.mainId()).put("ClerkID", r.clerkId())
                .put("ResentFrom", r.num("ES_SEND_PK_ID")).put("Deleted", "N");
        echoes().insert(echo);
        if ("INSERT".equals(r.str("QryType")) && r.has("Seller")) {
            store.table("clients").insert(pick(r.body, CLIENT_KEYS).put("MainID", r.mainId())
                    .put("ClerkID", r.clerkId()).put("Echo_Send_PK_ID", echo.getLong("PK_ID")));
        }
        return ok().put("Echo_Send_PK_ID", echo.getLong("PK_ID"));
    }

    private JSONObject client(Request r) throws Exception {
        JSONObject c = store.table("clients").first(x -> x.optLong("MainID") == r.mainId()
                && x.optLong("Echo_Send_PK_ID") == r.num("Echo_Send_PK_ID"));
        return c == null ? error(0, "등록된 고객이 없습니다") : ok().put("PK_ID", c.getLong("PK_ID")).put("Seller", c.optString("Seller"))
                .put("Age", c.optString("Age")).put("GroupCode", c.optString("GroupCode")).put("SiDo", c.optString("SiDo"))
                .put("GuGun", c.optString("GuGun")).put("BDong", c.optString("BDong")).put("Addr", c.optString("Addr"))
                .put("ucode", c.optString("ucode")).put("HomePhone", c.optString("HomePhone"))
                .put("CellPhone", c.optString("CellPhone")).put("CoPhone", c.optString("CoPhone"))
                .put("KitaPhone", c.optString("KitaPhone")).put("Memo", c.optString("Memo"));
    }

    private JSONObject saveClient(Request r) throws Exception {
        JSONObject echo = echoes().get(r.num("Echo_Send_PK_ID"));
        if (!mine(echo, r.mainId()) || !r.has("Seller")) return error(0, "저장 실패했습니다");
        JSONObject c = store.table("clients").first(x -> x.optLong("MainID") == r.mainId()
                && x.optLong("Echo_Send_PK_ID") == echo.optLong("PK_ID"));
        if (c == null) {
            c = store.table("clients").insert(obj("MainID", r.mainId(), "Echo_Send_PK_ID", echo.getLong("PK_ID")));
        }
        for (String k : CLIENT_KEYS) if (r.body.has(k)) c.put(k, r.str(k));
        return ok();
    }

    // ----- lists -----

    /** The filters the list screens send: deal and estate type, area name, words. */
    private boolean matches(JSONObject echo, Request r, String agencyName) {
        if (r.has("AreaName") && !inArea(echo, r)) return false;
        if (r.has("TradeClass") && !r.str("TradeClass").equals(echo.optString("TradeClass"))) return false;
        if (r.has("ArticleType") && !r.str("ArticleType").equals(echo.optString("ArticleType"))) return false;
        if (r.has("ArticleTypeB") && !r.str("ArticleTypeB").equals(echo.optString("ArticleTypeB"))) return false;
        String words = echo.optString("Subject") + " " + echo.optString("Content");
        if (r.has("SearchText") && !words.contains(r.str("SearchText"))) return false;
        if (r.has("Subject") && !echo.optString("Subject").contains(r.str("Subject"))) return false;
        if (r.has("Content") && !echo.optString("Content").contains(r.str("Content"))) return false;
        return !r.has("AgencyName") || agencyName.contains(r.str("AgencyName"));
    }

    /** The area filter: an area of my lists by its full name (codes compared), else by its last part. */
    private boolean inArea(JSONObject echo, Request r) {
        String name = r.str("AreaName");
        JSONObject area = store.table("echo_areas").first(a -> a.optLong("MainID") == r.mainId() && name.equals(a.optString("AreaName")));
        if (area == null) return echo.optString("SendAreaName").contains(name.substring(name.lastIndexOf('-') + 1));
        for (String c : codes(echo)) {
            if (c.startsWith(area.optString("AreaCode")) || area.optString("AreaCode").startsWith(c)) return true;
        }
        return false;
    }

    private JSONObject echoRow(JSONObject e) throws Exception {
        JSONObject row = pick(e, ECHO_KEYS).put("Echo_PK_ID", e.getLong("PK_ID")).put("Echo_Send_PK_ID", e.getLong("PK_ID"))
                .put("RegDate", date(e.optString("RegDate"))).put("SendDate", date(e.optString("RegDate")));
        for (String k : ECHO_KEYS) if ("-1".equals(row.optString(k))) row.put(k, "");
        return row;
    }

    private String agencyName(long mainId) {
        JSONObject ag = store.table("agencies").get(mainId);
        return ag == null ? "" : ag.optString("AgencyName");
    }

    /**
     * Received echoes (Zzim 1: the starred ones; SendType Reply: the ones with a conversation), newest first.
     * The ones listed count as seen by the agency (ReadBy): EchoCount counts the others.
     */
    private JSONObject gotList(Request r) throws Exception {
        long me = r.mainId();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : echoes().where(e -> live(e) && e.optLong("MainID") != me)) {
            List<String> matched = matchedAreas(e, me);
            if (matched.isEmpty() || !matches(e, r, agencyName(e.optLong("MainID")))) continue;
            long id = e.getLong("PK_ID");
            boolean starred = store.table("echo_zzim").first(z -> z.optLong("MainID") == me && z.optLong("EchoID") == id) != null;
            if (r.num("Zzim") == 1 && !starred) continue;
            JSONObject t = talk(id, me);
            if ("Reply".equals(r.str("SendType")) && (!live(t) || chatRows().count(c -> c.optLong("EchoID") == id
                    && c.optLong("RowMainID") == me) == 0)) continue;
            JSONObject ag = store.table("agencies").get(e.optLong("MainID"));
            rows.add(echoRow(e).put("RowMainID", String.valueOf(e.optLong("MainID")))
                    .put("AgencyID", String.valueOf(e.optLong("MainID"))).put("AgencyName", agencyName(e.optLong("MainID")))
                    .put("AgencyAddr", ag == null ? "" : ag.optString("Address")).put("Photo", "")
                    .put("Zzim", starred ? 1 : 0).put("NoReadCount", t == null ? 0 : unreadIn(t, me))
                    .put("MatchAreaName", String.join(",", matched)));
            if (!PublicApi.readBy(e, me)) {
                if (!e.has("ReadBy")) e.put("ReadBy", new JSONArray());
                e.getJSONArray("ReadBy").put(me);
            }
        }
        Collections.reverse(rows);
        return page(rows, r, "List");
    }

    /** My sent echoes (withReplies: only those some agency answered; SendType Keep: the ones I deleted), newest first. */
    private JSONObject sentList(Request r, boolean withReplies) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        boolean kept = "Keep".equals(r.str("SendType"));
        for (JSONObject e : echoes().where(e -> live(e) != kept && e.optLong("MainID") == r.mainId())) {
            long id = e.getLong("PK_ID");
            if (!matches(e, r, agencyName(r.mainId()))) continue;
            if (withReplies && members(id).isEmpty()) continue;
            JSONArray clients = new JSONArray();
            for (JSONObject c : store.table("clients").where("Echo_Send_PK_ID", id)) clients.put(c.optString("Seller"));
            rows.add(echoRow(e).put("Clients", clients)
                    .put("NoReadCount", unread(t -> t.optLong("EchoID") == id, r.mainId())));
        }
        Collections.reverse(rows);
        return page(rows, r, "List");
    }

    // ----- areas and settings -----

    private JSONObject areas(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject a : areaRows(r.mainId(), r.str("AreaType"))) list.put(pick(a, "AreaType", "AreaCode", "AreaName"));
        return ok().put("Area", list).put("MaxLimit", store.settingInt("EchoMaxArea"));
    }

    private JSONObject addArea(Request r) throws Exception {
        String code = regionCode(r.str("AreaCode"));
        String type = "Receive".equals(r.str("AreaType")) ? "Receive" : "Send";
        String name = regionName(code);
        List<JSONObject> have = areaRows(r.mainId(), type);
        if (name.isEmpty()) return error(0, "지역을 찾지 못했습니다");
        for (JSONObject a : have) if (a.optString("AreaCode").equals(code)) return error(0, "이미 추가된 지역입니다");
        if (have.size() >= store.settingInt("EchoMaxArea")) {
            return error(0, "지역은 최대 " + store.settingInt("EchoMaxArea") + "개까지 설정할 수 있습니다");
        }
        store.table("echo_areas").insert(obj("MainID", r.mainId(), "AreaType", type, "AreaCode", code, "AreaName", name));
        return ok();
    }

    private JSONObject deleteAreas(Request r) {
        List<String> gone = new ArrayList<>();
        for (String c : r.str("DeleteAreaCode").split(",")) if (!c.trim().isEmpty()) gone.add(c.trim());
        for (JSONObject a : areaRows(r.mainId(), r.str("AreaType"))) {
            if (gone.contains(a.optString("AreaCode"))) store.table("echo_areas").delete(a.optLong("PK_ID"));
        }
        return ok();
    }

    // ----- received and sent echo -----

    private JSONObject zzim(Request r) {
        JSONObject echo = echoes().get(r.num("Echo_Send_PK_ID"));
        if (!live(echo) || matchedAreas(echo, r.mainId()).isEmpty()) return error(0, "관심 등록 실패");
        long id = echo.optLong("PK_ID");
        JSONObject z = store.table("echo_zzim").first(x -> x.optLong("MainID") == r.mainId() && x.optLong("EchoID") == id);
        if (r.num("SW") == 1 && z == null) store.table("echo_zzim").insert(obj("MainID", r.mainId(), "EchoID", id));
        if (r.num("SW") == 0 && z != null) store.table("echo_zzim").delete(z.optLong("PK_ID"));
        return ok();
    }

    /**
     * One conversation. SW 0: the receiving agency MainID reads it; SW 1: the sender reads its
     * conversation with RowMainID (or MainID). SendType Refresh gives only the other side's unread
     * messages. What is given is read.
     */
    private JSONObject chats(Request r) throws Exception {
        JSONObject echo = echoes().get(r.num("Echo_PK_ID"));
        if (echo == null) return error(0, "메아리를 찾지 못했습니다");
        long rowMainId = r.num("SW") == 1 && r.has("RowMainID") ? r.num("RowMainID") : r.mainId();
        long reader = r.num("SW") == 1 ? echo.optLong("MainID") : r.mainId();
        boolean refresh = "Refresh".equals(r.str("SendType"));
        JSONArray list = new JSONArray();
        for (JSONObject c : chatRows().where(c -> c.optLong("EchoID") == echo.optLong("PK_ID") && c.optLong("RowMainID") == rowMainId)) {
            boolean theirs = c.optLong("MainID") != reader;
            if (refresh && (!theirs || "Y".equals(c.optString("Read")))) continue;
            if (theirs) c.put("Read", "Y");
            list.put(obj("MainID", String.valueOf(c.optLong("MainID")), "Content", c.optString("Content"),
                    "RegDate", date(c.optString("RegDate"))));
        }
        JSONObject t = talk(echo.optLong("PK_ID"), rowMainId);
        boolean deleted = !live(echo) || (t != null && !live(t));
        return ok().put("Chat", list).put("IsDeleted", deleted ? "Y" : "N");
    }

    /** SendType Send: the receiving agency writes to the sender; Reply: the sender writes to RowMainID. */
    private JSONObject sendReply(Request r) throws Exception {
        JSONObject echo = echoes().get(r.num("Echo_PK_ID"));
        if (!live(echo) || !r.has("Content")) return error(0, "댓글 등록에 실패했습니다");
        boolean fromSender = "Reply".equals(r.str("SendType"));
        if (fromSender != mine(echo, r.mainId())) return error(0, "댓글 등록에 실패했습니다");
        long rowMainId = fromSender ? r.num("RowMainID") : r.mainId();
        if (!fromSender && matchedAreas(echo, rowMainId).isEmpty()) return error(0, "받은 메아리가 아닙니다");
        JSONObject t = talk(echo.getLong("PK_ID"), rowMainId);
        if (t == null) {
            if (fromSender) return error(0, "답변한 중개업소가 없습니다");
            t = talks().insert(obj("EchoID", echo.getLong("PK_ID"), "RowMainID", rowMainId, "Deleted", "N"));
        }
        if (!live(t)) return error(0, "삭제된 대화입니다");
        chatRows().insert(obj("EchoID", echo.getLong("PK_ID"), "RowMainID", rowMainId, "MainID", r.mainId(),
                "ClerkID", r.clerkId(), "Content", r.str("Content"), "Read", "N"));
        return ok();
    }

    private List<JSONObject> members(long echoId) {
        return talks().where(t -> live(t) && t.optLong("EchoID") == echoId
                && chatRows().count(c -> c.optLong("EchoID") == echoId && c.optLong("RowMainID") == t.optLong("RowMainID")) > 0);
    }

    /** The agencies that answered my echo, with their last message and my unread count. */
    private JSONObject members(Request r) throws Exception {
        JSONObject echo = echoes().get(r.num("Echo_Send_PK_ID"));
        if (!mine(echo, r.mainId())) return error(0, "메아리를 찾지 못했습니다");
        JSONArray list = new JSONArray();
        for (JSONObject t : members(echo.getLong("PK_ID"))) {
            long row = t.optLong("RowMainID");
            List<JSONObject> said = chatRows().where(c -> c.optLong("EchoID") == echo.optLong("PK_ID") && c.optLong("RowMainID") == row);
            JSONObject last = said.get(said.size() - 1);
            JSONObject ag = store.table("agencies").get(row);
            list.put(obj("Echo_Reply_PK_ID", t.getLong("PK_ID"), "ID", String.valueOf(row),
                    "AgencyName", ag == null ? "" : ag.optString("AgencyName"), "AgencyAddr", ag == null ? "" : ag.optString("Address"),
                    "LastSendDate", date(last.optString("RegDate")), "Phone", ag == null ? "" : ag.optString("AgencyPhone"),
                    "CellPhone", ag == null ? "" : ag.optString("Phone"), "NoReadCount", unreadIn(t, r.mainId()),
                    "Photo", "", "Content", last.optString("Content")));
        }
        return ok().put("Member", list);
    }

    private JSONObject deleteMember(Request r) {
        JSONObject echo = echoes().get(r.num("Echo_Send_PK_ID"));
        JSONObject t = echo == null ? null : talk(echo.optLong("PK_ID"), r.num("RowMainID"));
        if (!mine(echo, r.mainId()) || !live(t)) return error(0, "삭제 실패했습니다");
        try {
            t.put("Deleted", "Y");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ok();
    }

    private JSONObject delete(Request r) {
        JSONObject echo = echoes().get(r.num("Echo_PK_ID"));
        if (!mine(echo, r.mainId()) || !live(echo)) return error(0, "삭제 실패했습니다");
        try {
            echo.put("Deleted", "Y");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ok();
    }

    /** The offer form's deal (매매, 전세, 월세) for the echo's (Deal, ARent, MRent). */
    private static String deal(String tradeClass) {
        return "ARent".equals(tradeClass) ? "전세" : "MRent".equals(tradeClass) ? "월세" : "매매";
    }

    /** The offer is of the echo's estate type and deal, lies in one of its areas and within its price and area ranges. */
    private static boolean fits(JSONObject o, JSONObject echo) {
        if (!echo.optString("ArticleTypeB").equals(o.optString("ArticleTypeB"))
                || !deal(echo.optString("TradeClass")).equals(o.optString("TradeClass"))
                || codes(echo).stream().noneMatch(c -> PublicApi.code(o).startsWith(c))) return false;
        for (String k : new String[]{"SalePrice", "DepositPrice", "MonthRentPrice", "Area", "DedicatedArea"}) {
            if (!PublicApi.inRange(o.optString(k), echo.optString(k), echo.optString(k + "_2"))) return false;
        }
        return true;
    }

    /**
     * Offers that fit the echo: SendType Receive gives the receiving agency's own offers, otherwise
     * the other agencies' offers shared with it (table "offers").
     */
    private JSONObject matching(Request r) throws Exception {
        JSONObject echo = echoes().get(r.num("PK_ID") != 0 ? r.num("PK_ID") : r.num("Echo_Send_PK_ID"));
        if (!live(echo)) return error(0, "메아리를 찾지 못했습니다");
        boolean own = "Receive".equals(r.str("SendType"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.table("offers").where(o -> kindAsked(o, r) && (own ? o.optLong("MainID") == r.mainId()
                : o.optLong("MainID") != r.mainId() && sharedWith(o, r.mainId())))) {
            if (!fits(o, echo)) continue;
            JSONObject row = area(new JSONObject(o.toString()), o).put("RegDate", date(o.optString("RegDate")));
            for (String k : new String[]{"SalePrice", "DepositPrice", "MonthRentPrice", "Building", "MovingPossibleDay",
                    "RentEndDate", "filename"}) if (!row.has(k)) row.put(k, "");
            for (String k : new String[]{"Concern", "Recommend", "SalesYN", "UnReadCount"}) if (!row.has(k)) row.put(k, 0);
            if (!own) {
                row.put("RowMainID", String.valueOf(o.optLong("MainID"))).put("AgencyName", agencyName(o.optLong("MainID")));
                if (!row.has("AMemo")) row.put("AMemo", "");
                for (String k : new String[]{"EditDate", "AlrimRegDate", "MemoRegDate"}) row.put(k, row.get("RegDate"));
            }
            rows.add(row);
        }
        Collections.reverse(rows);
        return page(rows, r, "List");
    }

    // ----- canned replies -----

    private JSONObject replyMessages(Request r) throws Exception {
        JSONObject m = store.table("reply_messages").first(x -> x.optLong("MainID") == r.mainId() && x.optLong("ClerkID") == r.clerkId());
        JSONObject o = ok().put("PK_ID", m == null ? 0 : m.getLong("PK_ID"));
        for (int i = 1; i <= 20; i++) {
            o.put("SendMemo" + i, m == null ? "" : m.optString("SendMemo" + i));
            o.put("ReceiveMemo" + i, m == null ? "" : m.optString("ReceiveMemo" + i));
        }
        return o;
    }

    private JSONObject saveReplyMessages(Request r) throws Exception {
        JSONObject m = store.table("reply_messages").first(x -> x.optLong("MainID") == r.mainId() && x.optLong("ClerkID") == r.clerkId());
        if (m == null) m = store.table("reply_messages").insert(obj("MainID", r.mainId(), "ClerkID", r.clerkId()));
        for (Iterator<String> it = r.body.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.matches("(Send|Receive)Memo([1-9]|1[0-9]|20)")) m.put(k, r.str(k));
        }
        return ok();
    }
}
