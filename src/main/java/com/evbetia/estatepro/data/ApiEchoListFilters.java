package com.evbetia.estatepro.data;

import com.evbetia.estatepro.AcvEchoList;
import com.evbetia.estatepro.App;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The filters that the received and sent echo lists share, and their request.
 *
 * The list screen and the search screen set some filters under two names: articleType and
 * articleTypeCode, area and addressFilter, extraText and articleTypeDetail. The second name of
 * each pair starts as null and, once set, is the one sent.
 */
public abstract class ApiEchoListFilters extends ApiBase implements Serializable {
    public String articleType = "";
    public String articleTypeCode = null;
    public String area = "";
    public String addressFilter = null;
    public String extraText = "";
    public String articleTypeDetail = null;
    public String searchText = "";

    public String salePriceFrom = "";
    public String salePriceTo = "";
    public String depositFrom = "";
    public String depositTo = "";
    public String monthlyFrom = "";
    public String monthlyTo = "";
    public String areaFrom = "";
    public String areaTo = "";
    public String roomCount = "";
    public String regDate = "";
    public String agencyName = "";
    public String title = "";
    public String content = "";

    /**
     * The page, deal type and reply filter come from the screen, the other filters from this
     * object. Filter values are sent as stored, as strings.
     */
    public JSONObject buildParams(AcvEchoList activity) {
        JSONObject params = new JSONObject();

        try {
            params.put("MainID", getMainId());
            params.put("ClerkID", getClerkId());
            params.put("DeviceID", App.getMacAddress());
            params.put("IsSub", App.subFlag);
            params.put("PageNum", activity.page);
            params.put("TradeClass", activity.dealType);
            params.put("SendType", activity.replyFilter);

            params.put("ArticleType", articleTypeCode != null ? articleTypeCode : articleType);
            params.put("ArticleTypeB", articleTypeDetail != null ? articleTypeDetail : extraText);
            params.put("AreaName", addressFilter != null ? addressFilter : area);
            params.put("SearchText", searchText);

            params.put("SalePrice1", salePriceFrom);
            params.put("SalePrice2", salePriceTo);
            params.put("DepositPrice1", depositFrom);
            params.put("DepositPrice2", depositTo);
            params.put("MonthRentPrice1", monthlyFrom);
            params.put("MonthRentPrice2", monthlyTo);
            params.put("Area1", areaFrom);
            params.put("Area2", areaTo);
            params.put("RoomCount", roomCount);
            params.put("RegDate", regDate);
            params.put("AgencyName", agencyName);
            params.put("Subject", title);
            params.put("Content", content);
        } catch (Exception ignored) {
        }

        return params;
    }
}
