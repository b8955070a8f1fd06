/*
 * Stand-in for the app's backend, which can't be had: the office display board (templates, tiles) and the QR-code customers.
 * "qrleads": a customer who came through a board tile's QR code (MainID, IsSelling 1 seller / 0 buyer, TileID, ClientType,
 * ShowCell, ClientCell, UserName, TradeClass, ArticleType, Area, Floor, Content, Deposit, Price, Monthly, Text1-5, CurrState,
 * RegDate); "qrreplies": the chat of a lead (Reply_PK_ID, IsUser 1 customer / 0 agent, Content, UserCell, RegDate).
 * The board of an agency whose Board is "Y": its Serial and VerticalType on the agency row, and "templates" (MainID, Sort,
 * Count, ColorCode as six hex digits, Dur, Anim, TileAnim, Expose, ExposeSec, NaverQty, TemplateType) in Sort order.
 * "tiles" are the tiles of a template (TemplateID, Idx, Text1-5, IsEmpty 1 for a blank tile, ImageUrl [{Url}], MovieUrl
 * for a video template), their PK_ID the TileID that the board's QR codes carry. Tile images lie in the store's upload
 * folder under <Phone>/tile. Own offers on tiles come from "offers"; a Naver offer (isNaver "Y") with AD_Expose "Y"
 * fills the board's Naver templates (TemplateType 5).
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
        s.routePlain("/disp/tileupdate.php", this::updateTiles);
        s.routePlain("/disp/tileupload.php", this::uploadTile);
        s.routePlain("/disp/getarticle.php", this::articles);
        s.routePlain("/disp/getinfo_new.php", this::show);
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
            datas.add(new JSONObject(t.toString()).put("TemplateID", t.getLong("PK_ID")).put("Tiles", array(tiles(t.getLong("PK_ID")))));
        }
        return ok().put("Serial", ag.optString("Serial")).put("VerticalType", ag.optInt("VerticalType", 1)).put("Datas", array(datas));
    }

    /** Code names the option of template TemplateID to change; ViewUpTile/ViewDownTile swap it with its neighbour. */
    private JSONObject updateOption(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        if (r.str("Code").equals("NaverExpose")) return naverExpose(ag, r);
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

    /** The Naver offers of PK_IDs ("3,7,9") are shown on the board, the agency's other Naver offers not. */
    private JSONObject naverExpose(JSONObject ag, Request r) throws Exception {
        List<String> ids = java.util.Arrays.asList(r.str("PK_IDs").split(","));
        for (JSONObject o : store.table("offers").where(o -> o.optLong("MainID") == ag.optLong("PK_ID") && "Y".equals(o.optString("isNaver")))) {
            o.put("AD_Expose", ids.contains(String.valueOf(o.getLong("PK_ID"))) ? "Y" : "N");
        }
        return ok();
    }

    private List<JSONObject> tiles(long templateId) throws Exception {
        List<JSONObject> rows = store.table("tiles").where(t -> t.optLong("TemplateID") == templateId);
        rows.sort((a, b) -> Integer.compare(a.optInt("Idx"), b.optInt("Idx")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows) {
            JSONObject o = new JSONObject(t.toString()).put("TileID", t.getLong("PK_ID"));
            o.remove("PK_ID");
            o.remove("TemplateID");
            out.add(o);
        }
        return out;
    }

    /** The tiles of TemplateID as the editor sends them all, in order: a tile keeps its TileID, a new one gets one. */
    private JSONObject updateTiles(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        JSONObject t = store.table("templates").first(x -> x.optLong("PK_ID") == r.num("TemplateID") && x.optLong("MainID") == ag.optLong("PK_ID"));
        if (t == null) return error(-1, "템플릿이 없습니다");
        org.json.JSONArray sent = r.body.optJSONArray("Tiles");
        List<Long> kept = new ArrayList<>();
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject in = sent.getJSONObject(i);
            JSONObject tile = store.table("tiles").first(x -> x.optLong("PK_ID") == in.optLong("TileID") && x.optLong("TemplateID") == t.optLong("PK_ID"));
            if (tile == null) tile = store.table("tiles").insert(obj("TemplateID", t.getLong("PK_ID")));
            tile.put("Idx", in.optInt("Idx"));
            for (String k : new String[]{"Text1", "Text2", "Text3", "Text4", "Text5"}) tile.put(k, in.optString(k));
            tile.put("ImageUrl", in.has("ImageUrl") ? in.getJSONArray("ImageUrl") : new org.json.JSONArray());
            if (in.has("IsEmpty")) tile.put("IsEmpty", 1);
            else tile.remove("IsEmpty");
            kept.add(tile.getLong("PK_ID"));
        }
        for (JSONObject old : store.table("tiles").where(x -> x.optLong("TemplateID") == t.optLong("PK_ID") && !kept.contains(x.optLong("PK_ID")))) {
            store.table("tiles").delete(old.getLong("PK_ID"));
        }
        return ok();
    }

    /** Multipart: Phone and the image; it is served from the image host under <Phone>/tile/<ImageName>. */
    private JSONObject uploadTile(Request r) throws Exception {
        Request.Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (agency(r) == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        if (f == null || f.data.length == 0) return error(-1, "업로드할 파일이 없습니다");
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
        JSONObject up = store.table("uploads").insert(obj("Dir", phone(r.str("Phone")) + "/tile", "Folder", "tile"));
        String name = "tile" + up.getLong("PK_ID") + ext;
        java.io.File out = new java.io.File(store.uploadDir, phone(r.str("Phone")) + "/tile/" + name);
        out.getParentFile().mkdirs();
        java.nio.file.Files.write(out.toPath(), f.data);
        up.put("FileName", name);
        return ok().put("ImageName", name);
    }

    /** The agency's own offers for a tile (IsNaver "Y": its Naver offers), filtered as asked, 10 a page (Page). */
    private JSONObject articles(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null) return error(0, "전광판 서비스 이용 대상이 아닙니다");
        boolean naver = "Y".equals(r.str("IsNaver"));
        String field = r.str("SearchF");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.table("offers").where(o -> o.optLong("MainID") == ag.optLong("PK_ID"))) {
            if (naver != "Y".equals(o.optString("isNaver"))) continue;
            if (r.has("TradeClass") && !r.str("TradeClass").equals(o.optString("TradeClass"))) continue;
            if (r.has("ArticleType") && !r.str("ArticleType").equals(o.optString("ArticleTypeB"))) continue;
            if (r.has("Ucode") && !o.optString("UCode3").startsWith(r.str("Ucode")) && !o.optString("UCode").startsWith(r.str("Ucode"))) continue;
            if (r.has("SearchV") && !o.optString(field.isEmpty() ? "Building" : field).contains(r.str("SearchV"))) continue;
            double area = o.optDouble("DedicatedArea", 0);
            long price = o.optLong("SalePrice") > 0 ? o.optLong("SalePrice") : o.optLong("DepositPrice");
            rows.add(0, obj("PK_ID", o.getLong("PK_ID"), "ArticleTypeB", o.optString("ArticleTypeB"), "TradeClass", o.optString("TradeClass"),
                    "Location", o.optString("Location"), "Building", o.optString("Building"), "Title", o.optString("Title", o.optString("Building")),
                    "SalesFloor", o.optString("SalesFloor"), "RegDate", o.optString("RegDate"), "areaName", o.optString("BDong", o.optString("Dong")),
                    "Pyeong", String.valueOf(Math.round(area / 3.3058)), "area", String.valueOf(area), "HoNo", o.optString("HoNo"),
                    "Price", o.optLong("MonthRentPrice") > 0 ? price + "/" + o.optLong("MonthRentPrice") : String.valueOf(price),
                    "AD_Expose", "Y".equals(o.optString("AD_Expose")) ? "Y" : "N"));
        }
        int size = 10;
        int total = Math.max(1, (rows.size() + size - 1) / size);
        int pageNo = (int) Math.max(1, Math.min(total, r.num("Page")));
        return ok().put("TotalPage", total).put("CurrentPage", pageNo)
                .put("Article", array(rows.subList(Math.min(rows.size(), (pageNo - 1) * size), Math.min(rows.size(), pageNo * size))));
    }

    /**
     * What the board of Serial shows, as the preview reads it: the agency and its exposed templates with their tiles;
     * a Naver template (TemplateType 5) shows the Naver offers exposed on the board. ReturnValue 2 (and Message) when
     * the phone has no board of that serial.
     */
    private JSONObject show(Request r) throws Exception {
        JSONObject ag = agency(r);
        if (ag == null || !ag.optString("Serial").equals(r.str("Serial"))) {
            return obj("ReturnValue", 2, "Message", "등록된 전광판이 없습니다");
        }
        List<JSONObject> datas = new ArrayList<>();
        for (JSONObject t : templates(ag.getLong("PK_ID"))) {
            if (t.optInt("Expose") != 1) continue;
            List<JSONObject> tiles = t.optInt("TemplateType") == 5 ? naverTiles(ag) : tiles(t.getLong("PK_ID"));
            datas.add(pick(t, "Count", "Dur", "Anim", "TileAnim", "TemplateType", "ColorCode").put("TemplateID", t.getLong("PK_ID"))
                    .put("Tiles", array(tiles)));
        }
        return ok().put("AgencyName", ag.optString("AgencyName")).put("CellPhone", ag.optString("Phone"))
                .put("Phone", ag.optString("AgencyPhone")).put("PhoneEx", 1).put("VerticalType", ag.optInt("VerticalType", 1))
                .put("Night", 0).put("StartTime", "22:00").put("EndTime", "06:00").put("Datas", array(datas));
    }

    private List<JSONObject> naverTiles(JSONObject ag) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : store.table("offers").where(o -> o.optLong("MainID") == ag.optLong("PK_ID") && "Y".equals(o.optString("isNaver"))
                && "Y".equals(o.optString("AD_Expose")))) {
            out.add(obj("NaverID", o.getLong("PK_ID"), "Text1", o.optString("TradeClass"), "Text2", o.optString("ArticleTypeB"),
                    "Text3", o.optString("DedicatedArea"), "Text4", o.optString("Building"), "Text5", o.optString("SalePrice")));
        }
        return out;
    }

    /**
     * Newest first, one page; ID and Reply_PK_ID are the lead's key, LastChat its last message. The seller list reads
     * RegDate as text, the buyer list as {"date": ...}.
     */
    private JSONObject leads(Request r, int selling) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : store.table("qrleads").where(l -> l.optLong("MainID") == r.mainId() && l.optInt("IsSelling") == selling)) {
            JSONObject row = new JSONObject(l.toString()).put("ID", l.getLong("PK_ID")).put("Reply_PK_ID", l.getLong("PK_ID"));
            if (selling == 0) row.put("RegDate", date(l.optString("RegDate")));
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
