/*
 * Carries totals for articles, echo sends, customers and contracts, parsed from a response and
 * echoed back by toCountJson. parseJsonObject needs ApiBase to fill this.json first. It reads pkId
 * with getIntOrNegative but every count with getIntOrZero.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class ArticleCounts extends ApiBase
{
    public int pkId;
    public int myArticleCount   = 0;
    public int publicArticleCount = 0;
    public int echoSendCount   = 0;
    public int customerCount  = 0;
    public int contractCount = 0;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        this.pkId = this.getIntOrNegative(this.json, "PK_ID");
        this.myArticleCount = this.getIntOrZero(this.json, "MyArticle");
        this.publicArticleCount = this.getIntOrZero(this.json, "PublicArticle");
        this.echoSendCount = this.getIntOrZero(this.json, "EchoSend");
        this.customerCount = this.getIntOrZero(this.json, "Custormer");
        this.contractCount = this.getIntOrZero(this.json, "Contract");
    }

    public JSONObject toCountJson()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("MainID", this.getMainId());
            object.put("ClerkID", this.getClerkId());
            object.put("DeviceID", App.getMacAddress());
            object.put("IsSub", App.subFlag);

            // PK_ID is sent only for a positive id, so a pkId of 0 or -1 leaves the key out.
            if (this.pkId > 0)
            {
                object.put("PK_ID", this.pkId);
            }

            object.put("MyArticle", this.myArticleCount);
            object.put("PublicArticle", this.publicArticleCount);
            object.put("EchoSend", this.echoSendCount);
            // This key spelling must match the one read in parseJsonObject, or the customer count
            // would not round-trip.
            object.put("Custormer", this.customerCount);
            object.put("Contract", this.contractCount);
        }
        catch (Exception ignored) { }

        return object;
    }

}
