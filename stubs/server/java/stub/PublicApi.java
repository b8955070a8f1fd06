/*
 * Stand-in for the app's backend, which can't be had: the offers other agencies share, the notifier and the questions on them.
 * Reads the offers of table "offers" (MainID, ArticleType(B), TradeClass, prices, OpenFacing 1/3 shared and
 * 2 for the agencies of a common association, Join_Kind "recommand", SalesYN 1 urgent, IsSend 1 with
 * SendArea codes for the notifier, ...). Keeps stars with memos ("concerns": MainID, ArticleAll_PK_ID,
 * Type, AMemo), one question thread per offer and asking agency, begun by its first question
 * ("alrim_send": ArticleAll_PK_ID, MainID, RowMainID; until then the list rows name it by the offer's
 * PK_ID negated) with its messages ("alrim_replies": Alrim_Send_PK_ID, MainID, Content, IsDeleted), the
 * notifier areas ("alrim_areas": MainID, AreaType Send/Receive, AreaCode, AreaName) and the notifier
 * and echo switches of each account (AlrimAgree, AlrimType, EchoAgree).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class PublicApi extends Api {

    PublicApi(BackendServer s) {
        super(s);
        s.route("/PublicItem/appPublicItemList.php", r -> list(r, false));
        s.route("/Alrim/appAlrimList.php", r -> list(r, true));
        s.route("/PublicItem/appPublicItemRowSelect.php", this::row);
        s.route("/Public/appGetAgencyDetail.php", this::agency);
        s.route("/MyArticle/appIsConcernSave.php", this::concern);
        s.route("/Alrim/AppAlrimReplyReplyList.php", this::chat);
        s.route("/Alrim/AppAlrimSendReply.php", this::sendChat);
        s.route("/Alrim/appGetAlrimReplyMember.php", this::askers);
        s.route("/Public/appAlrimEchoOption.php", this::option);
        s.route("/Public/appAlrimEchoUpd.php", this::saveOption);
        // the offer forms ask without AreaType for their own send allowance (OfferFormApi answers those)
        BackendServer.Handler offerForm = s.handler("/Alrim/appgetAlrimConfigSend.php");
        s.route("/Alrim/appgetAlrimConfigSend.php", r -> r.has("AreaType") || offerForm == null ? sendConfig(r) : offerForm.handle(r));
        s.route("/Alrim/appAlrimAreaIns.php", this::addArea);
        s.route("/Alrim/appAlrimAreaDel.php", this::deleteAreas);
        s.badge("AlrimCount", r -> received(r).size());
        s.badge("ArticleSCount", r -> store.table("alrim_send").count(t -> t.optLong("MainID") == r.mainId()
                && unread(t, r.mainId()) > 0));
        if (store.setting("AlrimMaxArea").isEmpty()) store.set("AlrimMaxArea", 5);
        if (store.setting("AlrimSendLimit").isEmpty()) store.set("AlrimSendLimit", 10);
    }

    private Store.Table offers() {
        return store.table("offers");
    }

    static String code(JSONObject offer) {
        String c = offer.optString("UCode3");
        return c.isEmpty() ? offer.optString("UCode") : c;
    }

    private List<JSONObject> areas(long mainId, String type) {
        return store.table("alrim_areas").where(a -> a.optLong("MainID") == mainId && a.optString("AreaType").equals(type));
    }

    private static boolean overlaps(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    /** Offers of other agencies sent to one of the asking agency's receive areas (none while reception is off). */
    private List<JSONObject> received(Request r) {
        long mainId = r.mainId();
        JSONObject acc = store.table("accounts").first("MainID", mainId);
        if (acc != null && acc.has("AlrimAgree") && acc.optInt("AlrimAgree") == 0) return new ArrayList<>();
        List<JSONObject> mine = areas(mainId, "Receive");
        return offers().where(o -> o.optLong("MainID") != mainId && o.optInt("IsSend") == 1 && kindAsked(o, r)
                && Arrays.stream(o.optString("SendArea").split(",")).anyMatch(c -> mine.stream()
                .anyMatch(a -> overlaps(c.trim(), a.optString("AreaCode")))));
    }

    private JSONObject concernOf(long mainId, long offerId) {
        return store.table("concerns").first(c -> c.optLong("MainID") == mainId && c.optLong("ArticleAll_PK_ID") == offerId);
    }

    /** The question thread of an agency about an offer; null until it asks. */
    private JSONObject thread(long mainId, long offerId) {
        return store.table("alrim_send").first(x -> x.optLong("MainID") == mainId && x.optLong("ArticleAll_PK_ID") == offerId);
    }

    /**
     * The thread an Alrim_Send_PK_ID names for the asking agency: a thread's PK_ID, or (before the
     * first question) the offer's PK_ID negated, as the list rows give it; with begin, that thread
     * is made when it does not exist yet.
     */
    private JSONObject thread(long id, long mainId, boolean begin) {
        if (id >= 0) return store.table("alrim_send").get(id);
        JSONObject t = thread(mainId, -id);
        JSONObject o = offers().get(-id);
        if (t != null || !begin || o == null || o.optLong("MainID") == mainId) return t;
        return store.table("alrim_send").insert(obj("ArticleAll_PK_ID", -id, "MainID", mainId, "RowMainID", o.optLong("MainID")));
    }

    private List<JSONObject> messages(long threadId) {
        return store.table("alrim_replies").where("Alrim_Send_PK_ID", threadId);
    }

    static boolean readBy(JSONObject m, long mainId) {
        JSONArray read = m.optJSONArray("ReadBy");
        for (int i = 0; read != null && i < read.length(); i++) if (read.optLong(i) == mainId) return true;
        return false;
    }

    private int unread(JSONObject thread, long mainId) {
        int n = 0;
        for (JSONObject m : messages(thread.optLong("PK_ID"))) if (m.optLong("MainID") != mainId && !readBy(m, mainId)) n++;
        return n;
    }

    static boolean inRange(String value, String from, String to) {
        try {
            double v = Double.parseDouble(value.isEmpty() ? "0" : value.replace(",", ""));
            return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
        } catch (Exception e) {
            return true;
        }
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || value.contains(part);
    }

    /** The shared offers, or the ones the notifier brought, as filtered by the request. */
    private JSONObject list(Request r, boolean notifier) throws Exception {
        long me = r.mainId();
        String kind = r.str("Join_Kind");
        List<JSONObject> base;
        if (notifier) {
            base = received(r);
            if (kind.equals("Reply")) {
                // my own sent offers that were asked about, and the received ones I asked about
                for (JSONObject o : offers().where(o -> o.optLong("MainID") == me && o.optInt("IsSend") == 1 && kindAsked(o, r))) {
                    boolean asked = store.table("alrim_send").first(t -> t.optLong("ArticleAll_PK_ID") == o.optLong("PK_ID")
                            && !messages(t.optLong("PK_ID")).isEmpty()) != null;
                    if (asked) base.add(o);
                }
            }
        } else {
            base = offers().where(o -> o.optLong("MainID") != me && sharedWith(o, me) && kindAsked(o, r));
        }
        List<String> assocMembers = null;
        if (r.has("Association")) {
            JSONObject a = store.table("associations").first(x -> x.optString("PK_ID").equals(r.str("Association"))
                    || x.optString("Name").equals(r.str("Association")));
            String name = a == null ? r.str("Association") : a.optString("Name");
            assocMembers = new ArrayList<>();
            for (JSONObject m : store.table("associations").where("Name", name)) assocMembers.add(m.optString("MainID"));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : base) {
            long id = o.optLong("PK_ID");
            JSONObject c = concernOf(me, id);
            JSONObject t = thread(me, id);
            if (kind.equals("Concern") && c == null) continue;
            if (kind.equals("Reply") && o.optLong("MainID") != me && (t == null || messages(t.optLong("PK_ID")).isEmpty())) continue;
            if (kind.equals("Sales") && o.optInt("SalesYN") != 1) continue;
            if (kind.equals("Recommend") && !o.optString("Join_Kind").startsWith("recomm")) continue;
            if (r.has("TradeClass") && !o.optString("TradeClass").equals(r.str("TradeClass"))) continue;
            if (r.has("ArticleType") && !o.optString("ArticleType").equals(r.str("ArticleType"))) continue;
            if (r.has("ArticleTypeB") && !o.optString("ArticleTypeB").equals(r.str("ArticleTypeB"))) continue;
            if (r.has("Ucode") && !code(o).startsWith(r.str("Ucode"))) continue;
            if (r.has("Danji_PK_ID") && !Arrays.asList(r.str("Danji_PK_ID").split(",")).contains(o.optString("Danji_PK_ID"))) continue;
            if (assocMembers != null && !assocMembers.contains(o.optString("MainID"))) continue;
            if (!inRange(o.optString("SalePrice"), r.str("SalePrice1"), r.str("SalePrice2"))
                    || !inRange(o.optString("LoanPrice"), r.str("LoanPrice1"), r.str("LoanPrice2"))
                    || !inRange(o.optString("DepositPrice"), r.str("DepositPrice1"), r.str("DepositPrice2"))
                    || !inRange(o.optString("MonthRentPrice"), r.str("MonthRentPrice1"), r.str("MonthRentPrice2"))
                    || !inRange(o.optString(shownArea(o)[0]), r.str("Area1"), r.str("Area2"))) continue;
            if (r.has("RoomCount") && o.optInt("RoomCount") < r.num("RoomCount")) continue;
            JSONObject ag = store.table("agencies").get(o.optLong("MainID"));
            String agencyName = ag == null ? "" : ag.optString("AgencyName");
            if (!contains(agencyName, r.str("AgencyName")) || !contains(o.optString("Content"), r.str("Content"))
                    || !contains(c == null ? "" : c.optString("AMemo"), r.str("ConcernMemo"))) continue;
            rows.add(listRow(o, ag, c, t, me));
        }
        Collections.reverse(rows);
        return page(rows, r, "List");
    }

    private JSONObject listRow(JSONObject o, JSONObject ag, JSONObject c, JSONObject t, long me) throws Exception {
        JSONObject row = pick(o, "PK_ID", "ArticleType", "ArticleTypeB", "SalePrice", "MonthRentPrice", "DepositPrice",
                "Building", "TradeClass", "RoomCount", "SalesFloor", "SiDo", "GuGun", "Dong", "DongNo", "HoNo", "State",
                "Content", "MovingPossibleDay", "RentEndDate", "IringPhoto", "NewPhotoThumb");
        area(row, o).put("RowMainID", o.optString("MainID")).put("RegDate", date(o.optString("RegDate")))
                .put("address", (o.optString("SiDo") + " " + o.optString("GuGun") + " " + o.optString("Dong")).trim())
                .put("AgencyName", ag == null ? "" : ag.optString("AgencyName"))
                .put("Phone", ag == null ? "" : ag.optString("AgencyPhone"))
                .put("Phone_2", ag == null ? "" : ag.optString("Phone"))
                .put("AgencyAddr", ag == null ? "" : ag.optString("Address"))
                .put("AgencyID", o.optString("MainID")).put("filename", o.optString("filename"))
                .put("AMemo", c == null ? "" : c.optString("AMemo")).put("Concern", c == null ? 0 : 1)
                .put("Alrim_Send_PK_ID", t != null ? t.optLong("PK_ID") : o.optLong("MainID") == me ? 0 : -o.optLong("PK_ID"));
        if (c != null) row.put("MemoRegDate", date(c.optString("RegDate")));
        if (!o.optString("EditDate").isEmpty()) row.put("EditDate", date(o.optString("EditDate")));
        return row;
    }

    /** One offer with its photos, as the detail screens read it (Data, Photo). */
    private JSONObject row(Request r) throws Exception {
        JSONObject o = offers().get(r.num("ArticleAll_PK_ID"));
        if (o == null || (o.optLong("MainID") != r.mainId() && !sharedWith(o, r.mainId())
                && !received(r).contains(o))) {
            return error(-1, "매물 정보를 찾지 못했습니다");
        }
        JSONObject data = new JSONObject(o.toString());
        for (String k : new String[]{"SiDo", "GuGun", "BDong", "Dong", "Content"}) data.put(k, o.optString(k));
        data.put("UCode3", code(o)).put("BuildYN", o.optInt("BuildYN"));
        JSONObject ag = store.table("agencies").get(o.optLong("MainID"));
        data.put("Phone", ag == null ? "" : ag.optString("AgencyPhone")).put("Phone_2", ag == null ? "" : ag.optString("Phone"));
        JSONArray photos = new JSONArray();
        for (JSONObject p : store.table("photos").where("ArticleAll_PK_ID", o.optLong("PK_ID"))) {
            photos.put(pick(p, "NewPhoto", "NewPhotoThumb", "IringPhoto", "IringThumbnail", "thumbnail")
                    .put("PhotoPK_ID", p.optLong("PK_ID")).put("filename", p.optString("filename")));
        }
        return ok().put("Data", data).put("Photo", photos);
    }

    /** The agency of RowMainID: name, address, phones and its photos (image host). */
    private JSONObject agency(Request r) throws Exception {
        JSONObject ag = store.table("agencies").get(r.num("RowMainID"));
        if (ag == null) return error(-1, "중개사무소 정보를 찾지 못했습니다");
        String dir = store.setting("ImageHost") + "/images/" + ag.getLong("PK_ID") + "/Agency/";
        return ok().put("AgencyName", ag.optString("AgencyName")).put("AgencyAddr", ag.optString("Address"))
                .put("Phone", ag.optString("AgencyPhone")).put("CellPhone", ag.optString("Phone"))
                .put("Photo1", ag.optString("Photo1").isEmpty() ? "" : dir + ag.optString("Photo1"))
                .put("Photo2", ag.optString("Photo2").isEmpty() ? "" : dir + ag.optString("Photo2"));
    }

    /** SaveDeleteSW 1 stars the offer (keeping AMemo when sent), 0 takes the star and its memo away. */
    private JSONObject concern(Request r) throws Exception {
        long id = r.num("ArticleAll_PK_ID");
        if (offers().get(id) == null) return error(-1, "매물 정보를 찾지 못했습니다");
        JSONObject c = concernOf(r.mainId(), id);
        if (r.num("SaveDeleteSW") == 1) {
            if (c == null) c = store.table("concerns").insert(obj("MainID", r.mainId(), "ArticleAll_PK_ID", id,
                    "Type", r.str("Type"), "AMemo", ""));
            if (r.body.has("AMemo")) c.put("AMemo", r.str("AMemo")).put("RegDate", now());
        } else if (c != null) {
            store.table("concerns").delete(c.getLong("PK_ID"));
        }
        return ok();
    }

    /** The thread's messages, oldest first (SendType Refresh: only the other side's unread ones); reading marks the other side's messages read. */
    private JSONObject chat(Request r) throws Exception {
        JSONObject t = thread(r.num("Alrim_Send_PK_ID"), r.mainId(), false);
        if (t == null && r.num("Alrim_Send_PK_ID") < 0) return ok().put("Chat", new JSONArray());
        if (t == null || (t.optLong("MainID") != r.mainId() && t.optLong("RowMainID") != r.mainId())) {
            return error(-1, "문의 내역을 찾지 못했습니다");
        }
        JSONArray list = new JSONArray();
        for (JSONObject m : messages(t.getLong("PK_ID"))) {
            if ("Refresh".equals(r.str("SendType")) && (m.optLong("MainID") == r.mainId() || readBy(m, r.mainId()))) continue;
            list.put(obj("MainID", m.optString("MainID"), "Content", m.optString("Content"),
                    "RegDate", date(m.optString("RegDate")), "IsDeleted", m.optString("IsDeleted", "N")));
            if (m.optLong("MainID") != r.mainId() && !readBy(m, r.mainId())) {
                if (!m.has("ReadBy")) m.put("ReadBy", new JSONArray());
                m.getJSONArray("ReadBy").put(r.mainId());
            }
        }
        return ok().put("Chat", list);
    }

    private JSONObject sendChat(Request r) throws Exception {
        if (!r.has("Content")) return error(-2, "내용을 입력해 주세요");
        JSONObject t = thread(r.num("Alrim_PK_ID"), r.mainId(), true);
        if (t == null || (t.optLong("MainID") != r.mainId() && t.optLong("RowMainID") != r.mainId())) {
            return error(-1, "문의 내역을 찾지 못했습니다");
        }
        store.table("alrim_replies").insert(obj("Alrim_Send_PK_ID", t.getLong("PK_ID"), "MainID", r.mainId(),
                "Content", r.str("Content"), "IsDeleted", "N", "SendType", r.str("SendType")));
        return ok();
    }

    /** The agencies that asked about one of my offers, with their last message and unread count. */
    private JSONObject askers(Request r) throws Exception {
        JSONObject o = offers().get(r.num("ArticleAll_PK_ID"));
        if (o == null || o.optLong("MainID") != r.mainId()) return error(-1, "매물 정보를 찾지 못했습니다");
        JSONArray list = new JSONArray();
        for (JSONObject t : store.table("alrim_send").where("ArticleAll_PK_ID", o.getLong("PK_ID"))) {
            List<JSONObject> msgs = messages(t.getLong("PK_ID"));
            JSONObject ag = store.table("agencies").get(t.optLong("MainID"));
            if (msgs.isEmpty() || ag == null) continue;
            JSONObject last = msgs.get(msgs.size() - 1);
            list.put(pick(ag, "AgencyName", "SiDo", "GuGun", "BDong", "Dong", "Photo1").put("Alrim_Send_PK_ID", t.getLong("PK_ID"))
                    .put("ID", ag.getLong("PK_ID")).put("DetailAddr", ag.optString("Address"))
                    .put("Phone", ag.optString("AgencyPhone")).put("CellPhone", ag.optString("Phone"))
                    .put("Photo", ag.optString("Photo1")).put("LastSendDate", date(last.optString("RegDate")))
                    .put("NoReadCount", unread(t, r.mainId())).put("Content", last.optString("Content")));
        }
        return ok().put("Member", list);
    }

    private JSONObject account(Request r) {
        return r.clerkId() != 0
                ? store.table("accounts").first(a -> a.optLong("PK_ID") == r.clerkId() && a.optLong("MainID") == r.mainId())
                : store.table("accounts").first("MainID", r.mainId());
    }

    /** Notifier reception (AlrimAgree, AlrimType) and echo reception (EchoAgree); on by default. */
    private JSONObject option(Request r) throws Exception {
        JSONObject acc = account(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        return ok().put("AlrimAgree", acc.optInt("AlrimAgree", 1)).put("AlrimType", acc.optInt("AlrimType", 0))
                .put("EchoAgree", acc.optInt("EchoAgree", 1));
    }

    private JSONObject saveOption(Request r) throws Exception {
        JSONObject acc = account(r);
        if (acc == null) return error(-1, "회원 정보를 찾지 못했습니다");
        for (String k : new String[]{"AlrimAgree", "AlrimType", "EchoAgree"}) {
            if (r.has(k)) acc.put(k, (int) r.num(k));
        }
        return ok();
    }

    private static JSONArray areaList(List<JSONObject> rows) {
        JSONArray a = new JSONArray();
        for (JSONObject x : rows) a.put(pick(x, "AreaType", "AreaCode", "AreaName"));
        return a;
    }

    /** The areas of AreaType (Send by default) and the receive areas, with the sending quota. */
    private JSONObject sendConfig(Request r) throws Exception {
        String type = r.has("AreaType") ? r.str("AreaType") : "Send";
        int sent = offers().count(o -> o.optLong("MainID") == r.mainId() && o.optInt("IsSend") == 1 && kindAsked(o, r));
        return ok().put("SendLimit", store.settingInt("AlrimSendLimit")).put("SendCount", sent)
                .put("MaxLimit", store.settingInt("AlrimMaxArea")).put("Area", areaList(areas(r.mainId(), type)))
                .put("ReArea", areaList(areas(r.mainId(), "Receive")));
    }

    /** The region's name from the server's address table ("강남구 역삼동"). */
    private static String regionName(String code) {
        List<String> names = new ArrayList<>();
        for (String c = code; !c.isEmpty(); ) {
            String parent = null;
            for (String[] reg : AddrApi.REGIONS) {
                if (reg[1].equals(c)) {
                    names.add(0, reg[2]);
                    parent = reg[0];
                }
            }
            if (parent == null) break;
            c = parent;
        }
        if (names.size() > 2) names.remove(0);
        return String.join(" ", names);
    }

    private JSONObject addArea(Request r) throws Exception {
        String type = r.str("AreaType");
        String code = r.str("AreaCode");
        if (code.isEmpty() || !type.matches("Send|Receive")) return error(-1, "지역을 선택해 주세요");
        List<JSONObject> mine = areas(r.mainId(), type);
        if (mine.stream().anyMatch(a -> a.optString("AreaCode").equals(code))) return error(-2, "이미 추가된 지역입니다");
        if (mine.size() >= store.settingInt("AlrimMaxArea")) return error(-3, "더 이상 지역을 추가할 수 없습니다");
        store.table("alrim_areas").insert(obj("MainID", r.mainId(), "AreaType", type, "AreaCode", code,
                "AreaName", regionName(code)));
        return ok();
    }

    private JSONObject deleteAreas(Request r) throws Exception {
        List<String> codes = Arrays.asList(r.str("DeleteAreaCode").split(","));
        List<JSONObject> gone = store.table("alrim_areas").where(a -> a.optLong("MainID") == r.mainId()
                && a.optString("AreaType").equals(r.str("AreaType")) && codes.contains(a.optString("AreaCode")));
        if (gone.isEmpty()) return error(-1, "제외시킬 지역을 선택해 주세요");
        for (JSONObject a : gone) store.table("alrim_areas").delete(a.getLong("PK_ID"));
        return ok();
    }
}
