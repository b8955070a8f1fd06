/*
 * Stand-in for the app's backend, which can't be had: the office display board (templates, tiles) and the QR-code customers.
 * "qrleads": a customer who came through a board tile's QR code (MainID, IsSelling 1 seller / 0 buyer, TileID, ClientType,
 * ShowCell, ClientCell, UserName, TradeClass, ArticleType, Area, Floor, Content, Deposit, Price, Monthly, Text1-5, CurrState,
 * RegDate); "qrreplies": the chat of a lead (Reply_PK_ID, IsUser 1 customer / 0 agent, Content, UserCell, RegDate).
 */
package stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class BoardApi extends Api {

    BoardApi(BackendServer s) {
        super(s);
        s.route("/qruser/QrSList.php", r -> leads(r, 1));
        s.route("/qruser/QrQList.php", r -> leads(r, 0));
        s.route("/qruser/QrCurrUpd.php", this::updateState);
        s.route("/qruser/QrReply.php", this::replies);
        s.route("/qruser/QrQins_reply.php", this::addReply);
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
