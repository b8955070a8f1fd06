/*
 * Stand-in for the app's backend, which can't be had: the office display board (templates, tiles) and the QR-code customers.
 * "qrleads": a customer who came through a board tile's QR code (MainID, IsSelling 1 seller / 0 buyer, TileID, ClientType,
 * ShowCell, ClientCell, UserName, TradeClass, ArticleType, Area, Floor, Content, Deposit, Price, Monthly, Text1-5, CurrState,
 * RegDate); "qrreplies": the chat of a lead (Reply_PK_ID, IsUser 1 customer / 0 agent, Content, UserCell, RegDate).
 * The board of an agency whose Board is "Y": its Serial and VerticalType on the agency row, and "templates" (MainID, Sort,
 * Count, ColorCode, Dur, Anim, TileAnim, Expose, ExposeSec, NaverQty, TemplateType) in Sort order.
 */
package stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class BoardApi extends Api {

    BoardApi(BackendServer s) {
        super(s);
        s.routePlain("/disp/getinfo_admin.php", this::board);
        s.routePlain("/disp/optionupdate.php", this::updateOption);
        s.route("/qruser/QrSList.php", r -> leads(r, 1));
        s.route("/qruser/QrQList.php", r -> leads(r, 0));
        s.route("/qruser/QrCurrUpd.php", this::updateState);
        s.route("/qruser/QrReply.php", this::replies);
        s.route("/qruser/QrQins_reply.php", this::addReply);
    }

    private JSONObject agency(Request r) {
        return store.table("agencies").first(a -> "Y".equals(a.optString("Board")) && (samePhone(a.optString("Phone"), r.str("Phone"))
                || samePhone(a.optString("AgencyPhone"), r.str("Phone"))));
    }

    private List<JSONObject> templates(long mainId) {
        List<JSONObject> rows = store.table("templates").where(t -> t.optLong("MainID") == mainId);
        rows.sort((a, b) -> Integer.compare(a.optInt("Sort"), b.optInt("Sort")));
        return rows;
    }

    /** Answers only for the phone of an agency that has a board: its serial, orientation and templates (Datas). */
    private JSONObject board(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        List<JSONObject> datas = new ArrayList<>();
        for (JSONObject t : templates(ag.getLong("PK_ID"))) {
            datas.add(new JSONObject(t.toString()).put("TemplateID", t.getLong("PK_ID")));
        }
        return ok().put("Serial", ag.optString("Serial")).put("VerticalType", ag.optInt("VerticalType", 1)).put("Datas", array(datas));
    }

    /** Code names the option of template TemplateID to change; ViewUpTile/ViewDownTile swap it with its neighbour. */
    private JSONObject updateOption(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        List<JSONObject> rows = templates(ag.getLong("PK_ID"));
        int i = -1;
        for (int k = 0; k < rows.size(); k++) if (rows.get(k).getLong("PK_ID") == r.num("TemplateID")) i = k;
        if (i < 0) return error(-1, "템플릿이 없습니다");
        JSONObject t = rows.get(i);
        String code = r.str("Code");
        if (code.equals("Delete")) {
            store.table("templates").delete(t.getLong("PK_ID"));
        } else if (code.equals("ViewUpTile") || code.equals("ViewDownTile")) {
            int j = code.equals("ViewUpTile") ? i - 1 : i + 1;
            if (j < 0 || j >= rows.size()) return error(-1, "더 이상 이동할 수 없습니다");
            int sort = t.optInt("Sort");
            t.put("Sort", rows.get(j).optInt("Sort"));
            rows.get(j).put("Sort", sort);
        } else if (r.body.has(code)) {
            t.put(code, r.body.get(code));
        } else {
            return error(-1, "변경할 항목이 없습니다");
        }
        return ok();
    }

    /** Newest first, one page; ID and Reply_PK_ID are the lead's key, LastChat its last message. */
    private JSONObject leads(Request r, int selling) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : store.table("qrleads").where(l -> l.optLong("MainID") == r.mainId() && l.optInt("IsSelling") == selling)) {
            JSONObject row = new JSONObject(l.toString()).put("ID", l.getLong("PK_ID")).put("Reply_PK_ID", l.getLong("PK_ID"));
            List<JSONObject> chat = store.table("qrreplies").where("Reply_PK_ID", l.getLong("PK_ID"));
            row.put("LastChat", chat.isEmpty() ? "" : chat.get(chat.size() - 1).optString("Content"));
            rows.add(0, row);
        }
        return page(rows, r, "List");
    }

    private JSONObject updateState(Request r) throws Exception {
        JSONObject l = store.table("qrleads").first(x -> x.optLong("PK_ID") == r.num("ID") && x.optLong("MainID") == r.mainId());
        if (l == null) return error(-1, "고객 정보가 없습니다");
        l.put("CurrState", r.str("CurrState"));
        return ok();
    }

    /** The chat of lead ID, oldest first. */
    private JSONObject replies(Request r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : store.table("qrreplies").where("Reply_PK_ID", r.num("ID"))) {
            rows.add(obj("IsUser", c.optInt("IsUser"), "Content", c.optString("Content"), "RegDate", date(c.optString("RegDate"))));
        }
        return ok().put("List", array(rows));
    }

    private JSONObject addReply(Request r) throws Exception {
        JSONObject l = store.table("qrleads").first(x -> x.optLong("PK_ID") == r.num("Reply_PK_ID") && x.optLong("MainID") == r.mainId());
        if (l == null) return error(-1, "고객 정보가 없습니다");
        store.table("qrreplies").insert(obj("Reply_PK_ID", l.getLong("PK_ID"), "IsUser", r.num("IsUser"), "Content", r.str("Content"),
                "UserCell", r.str("UserCell"), "RegDate", now()));
        return ok();
    }
}
