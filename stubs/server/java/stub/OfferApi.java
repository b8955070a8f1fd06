/*
 * Stand-in for the app's backend, which can't be had: the agency's own offers (자기매물). Table
 * "offers" (MainID, ..., RegDate); empty until offers are saved. So far only the list the main screen
 * reads for its warning counts.
 */
package stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class OfferApi extends Api {

    OfferApi(BackendServer s) {
        super(s);
        s.route("/MyArticle/appGetArticleAll.php", this::list);
    }

    /** The agency's offers, newest first, one page of PageNum. */
    private JSONObject list(Request r) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.table("offers").where("MainID", r.mainId())) {
            rows.add(new JSONObject(o.toString()).put("RegDate", date(o.optString("RegDate"))));
        }
        Collections.reverse(rows);
        return page(rows, r, "List").put("Order", 0).put("saleSame", 0).put("saleWarn", 0)
                .put("NaverIDChk", 0).put("PotalID", "");
    }
}
