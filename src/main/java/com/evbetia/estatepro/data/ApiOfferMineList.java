/*
 * Builds the request JSON for the property-list calls from public filter fields and reads paging,
 * counts and rows back from the response held in the inherited json field. A caller sets the
 * filters, sends toListJson, toRequestJson, toReceiveJson or getParams, then passes the response
 * text to parse. After that it calls parseItems or parseAreaItems to get OfferItem rows, and
 * calcCounts plus the getters to read the totals. The getters return a fixed default instead of
 * throwing when a key is missing. Adapter shows the rows in a RecyclerView through a
 * ButterKnife-bound ViewHolder and reports row, star and Naver-link clicks to an optional
 * listener.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvOfferMineList;
import com.evbetia.estatepro.App;
import com.evbetia.estatepro.R;

import com.androidquery.AQuery;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 매물관리목록얻기.
 */
public class ApiOfferMineList extends ApiBase implements Serializable {

    /**
     * mainId and clerkId are read from ApiBase's getters once, when this object is built, and
     * every request builder sends both. A later change in ApiBase is not seen by an existing
     * instance.
     */
    public String mainId = getMainId();
    public String clerkId = getClerkId();
    /**
     * pkId is sent only by toReceiveJson, as PK_ID; the list and request builders leave it out.
     */
    public int pkId;
    public String npkId = "";
    /**
     * Goes out as NSerchType in all three builders, beside npkId as NPK_ID.
     */
    public String naverSearchType = "";

    /**
     * Sent as given by toListJson and toRequestJson. articleTypeB is different: toListJson blanks
     * it when it equals "전체", and toRequestJson always sends "".
     */
    public String articleType = "";
    public String articleTypeB = "";
    public String danjiPkId = "";
    public String tradeClass = "";
    public String ucode = "";
    public String joinKind = "";
    public String salePrice1 = "";
    public String salePrice2 = "";

    public String loanPrice1 = "";
    public String loanPrice2 = "";
    public String depositPrice1 = "";
    public String depositPrice2 = "";
    public String monthRentPrice1 = "";
    public String monthRentPrice2 = "";
    public String area1 = "";
    public String area2 = "";
    public String roomCount = "";
    public String movingPossibleDay = "";
    /**
     * Starts at "0", unlike the other text filters, which start empty.
     */
    public String movingPossibleDayType = "0";

    public String uniMadiState = "";

    /**
     * searchCode and searchDtype go out as JSON numbers. searchDtype is sent only by toListJson.
     */
    public int searchCode = 0;
    public String searchContent = "";
    public String searchContent2 = "";
    public String searchContent3 = "";
    public String regDate = "";

    // 네이버
    public String isNaver = "N";
    /**
     * isNaver (default "N") and naverJoin go out in all three builders.
     */
    public String naverJoin = "";

    public String isPrivacy = "";

    // 검색
    public String searchDanji = "";
    /**
     * searchDanji through searchState are sent only by toListJson; toRequestJson and toReceiveJson
     * omit them.
     */
    public String searchDong = "";
    public String searchHo = "";
    public String searchState = "";

    // 정렬
    public String orderType = "0";

    public String spare1 = "";
    public String spare2 = "";
    public String spare3 = "";

    public int searchDtype = 0;
    /**
     * Sent as NStatus, a number, by all three builders.
     */
    public int nStatus = 0;

    /**
     * "Y" asks for all of the user's articles at once. Only getParams sends it, as AllYN.
     */
    public String allYn = "";

    /**
     * Filled by calcCounts from the last parsed response; 0 until then.
     */
    private int warningCount = 0;
    private int highCount = 0;
    private int errorCount = 0;

    /**
     * Reads "Order" from the response. A missing key, a non-numeric value or a null json all land
     * in the catch, which logs and returns 1.
     */
    public int getOrder() {
        try {
            return json.getInt("Order");
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Same pattern for saleSame and, below, saleWarn, each falling back to 0. calcCounts copies
     * both into the cached counts.
     */
    public int getSaleSame() {
        try {
            return json.getInt("saleSame");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getSaleWarn() {
        try {
            return json.getInt("saleWarn");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The getters and parsers below read the inherited json field, not jsonString, so they depend
     * on what this call leaves there.
     */
    public void parse(String jsonString) {
        parseJsonObject(jsonString);
    }

    /**
     * The home screen's Naver check: saleSame is the warning count, saleWarn the high count and
     * NaverEndCount the error count. Call after parse.
     */
    public void calcCounts() {
        warningCount = getSaleSame();
        highCount = getSaleWarn();
        errorCount = getNaverEndCount();
    }

    /**
     * These three do not read json. After a new parse they keep the old numbers until calcCounts
     * runs again.
     */
    public int getWarningCount() {
        return warningCount;
    }

    public int getHighCount() {
        return highCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * True when the last parsed response has at least one entry in "List".
     */
    public boolean hasData() {
        try {
            // A missing "List", a value that is not an array, or a null json counts as no data,
            // and nothing is logged.
            return json.getJSONArray("List").length() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The request of toRequestJson (every filter, PageNum 0) with allYn added as AllYN.
     */
    public JSONObject getParams() {
        JSONObject data = toRequestJson();
        try {
            data.put("AllYN", allYn);
        } catch (Exception ignore) {
        }
        return data;
    }

    /**
     * 매물관리 리스트얻기
     */
    public JSONObject toListJson(final AcvOfferMineList acv) {
        // Builds the paged list request from the filter fields plus two values from the screen:
        // acv.dealFilter decides TradeClass and acv.pageNo gives PageNum. Everything sits in one
        // try. If acv or its dealFilter is null, the first check throws and the result holds only
        // MainID and ClerkID.
        JSONObject data = new JSONObject();
        try {
            data.put("MainID", mainId);
            data.put("ClerkID", clerkId);

            // TradeClass is cleared by the screen's dealFilter, not by this object's tradeClass.
            // With dealFilter "전체" the key is "" even when tradeClass holds a value.
            if (acv.dealFilter.equals("전체")) {
                data.put("TradeClass", "");
            } else {
                data.put("TradeClass", tradeClass);
            }

            data.put("ArticleType", articleType);
            // ArticleTypeB, by contrast, is cleared by this field's own value: "전체" becomes "".
            if (articleTypeB.equals("전체")) {
                data.put("ArticleTypeB", "");
            } else {
                data.put("ArticleTypeB", articleTypeB);
            }
            data.put("OrderType", orderType);

            data.put("NPK_ID", npkId);
            data.put("Ucode", ucode);
            data.put("Danji_PK_ID", danjiPkId);
            // Device and sub-account values come from static App state and are sent by every
            // builder here.
            data.put("DeviceID", App.getMacAddress());
            data.put("IsSub", App.subFlag);
            data.put("Join_Kind", joinKind);
            data.put("SalePrice1", salePrice1);
            data.put("SalePrice2", salePrice2);

            data.put("LoanPrice1", loanPrice1);
            data.put("LoanPrice2", loanPrice2);
            data.put("DepositPrice1", depositPrice1);
            data.put("DepositPrice2", depositPrice2);
            data.put("MonthRentPrice1", monthRentPrice1);
            data.put("MonthRentPrice2", monthRentPrice2);
            data.put("Area1", area1);
            data.put("Area2", area2);
            data.put("RoomCount", roomCount);
            data.put("MovingPossibleDay", movingPossibleDay);
            data.put("MovingPossibleDayType", movingPossibleDayType);

            data.put("UniMadiState", uniMadiState);

            data.put("SearchCode", searchCode);
            data.put("SearchContent", searchContent);
            data.put("SearchContent2", searchContent2);
            data.put("SearchContent3", searchContent3);

            data.put("RegDate", regDate);
            // PageNum follows the screen's page, whereas toRequestJson always sends 0.
            data.put("PageNum", acv.pageNo);

            data.put("isNaver", isNaver);
            data.put("NaverJoin", naverJoin);
            data.put("NStatus", nStatus);
            data.put("IsPrivacy", isPrivacy);
            data.put("NSerchType", naverSearchType);

            // The Search* keys from here down appear only in this builder.
            data.put("SearchDanji", searchDanji);
            data.put("SearchDong", searchDong);
            data.put("SearchHo", searchHo);
            data.put("SearchState", searchState);
            data.put("SearchDtype", searchDtype);
        } catch (Exception ignore) {
        }
        return data;
    }

    /**
     * 서비스의 매물받기
     */
    public JSONObject toReceiveJson(int pageNo) {
        // A small request for one article, keyed by pkId, with SendType fixed to "Receive" and the
        // page passed in. It carries none of the price, area or text-search filters.
        JSONObject data = new JSONObject();
        try {
            data.put("MainID", mainId);
            data.put("ClerkID", clerkId);
            data.put("PK_ID", pkId);
            data.put("DeviceID", App.getMacAddress());
            data.put("IsSub", App.subFlag);
            data.put("SendType", "Receive");
            data.put("isNaver", isNaver);
            data.put("NaverJoin", naverJoin);
            data.put("PageNum", pageNo);

            data.put("NStatus", nStatus);
            data.put("IsPrivacy", isPrivacy);
            data.put("NSerchType", naverSearchType);
            data.put("NPK_ID", npkId);
        } catch (Exception ignore) {
        }
        return data;
    }

    /**
     * Carries the same filter keys as toListJson, with three differences. TradeClass and
     * ArticleTypeB are always blank, PageNum is fixed at 0, and SearchDanji, SearchDong, SearchHo,
     * SearchState and SearchDtype are left out. getParams builds on this.
     */
    public JSONObject toRequestJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("MainID", mainId);
            data.put("ClerkID", clerkId);
            data.put("TradeClass", "");
            data.put("ArticleType", articleType);
            data.put("ArticleTypeB", "");
            data.put("OrderType", orderType);
            data.put("Ucode", ucode);
            data.put("Danji_PK_ID", danjiPkId);
            data.put("DeviceID", App.getMacAddress());
            data.put("IsSub", App.subFlag);
            data.put("Join_Kind", joinKind);
            data.put("SalePrice1", salePrice1);
            data.put("SalePrice2", salePrice2);

            data.put("LoanPrice1", loanPrice1);
            data.put("LoanPrice2", loanPrice2);
            data.put("DepositPrice1", depositPrice1);
            data.put("DepositPrice2", depositPrice2);
            data.put("MonthRentPrice1", monthRentPrice1);
            data.put("MonthRentPrice2", monthRentPrice2);
            data.put("Area1", area1);
            data.put("Area2", area2);
            data.put("RoomCount", roomCount);
            data.put("MovingPossibleDay", movingPossibleDay);
            data.put("MovingPossibleDayType", movingPossibleDayType);

            data.put("UniMadiState", uniMadiState);

            data.put("SearchCode", searchCode);
            data.put("SearchContent", searchContent);
            data.put("SearchContent2", searchContent2);
            data.put("SearchContent3", searchContent3);

            data.put("RegDate", regDate);
            data.put("PageNum", 0);

            data.put("isNaver", isNaver);
            data.put("NaverJoin", naverJoin);
            data.put("NStatus", nStatus);
            data.put("IsPrivacy", isPrivacy);
            data.put("NSerchType", naverSearchType);
            data.put("NPK_ID", npkId);
        } catch (Exception ignore) {
        }
        return data;
    }

    public boolean hasNaverId() {
        try {
            // True only when NaverIDChk is exactly 1; any other number, or any exception, gives
            // false.
            int chk = getIntOrNegative(json, "NaverIDChk");
            return chk == 1;
        } catch (Exception ignore) {
        }
        return false;
    }

    public void loadPotalId() {
        try {
            // Writes PotalID into the static App.cachedAndroidId, so every other reader of that
            // field sees the new value. If the read throws, the previous value stays.
            App.cachedAndroidId = getStringOrEmpty(json, "PotalID");
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getTotalPage() {
        try {
            // Overrides ApiBase. A missing or non-numeric TotalPage falls back to 1, not 0.
            return json.getInt("TotalPage");
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Builds one OfferItem per entry of "List". The single try wraps the whole loop, so the first
     * entry that throws ends parsing: earlier entries are returned, and it and later ones are
     * dropped. Such an entry might have a key read with getString missing, or a RegDate that is
     * not an object with "date". A missing "List" gives an empty list.
     */
    public ArrayList<OfferItem> parseItems() {
        ArrayList<OfferItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < json.getJSONArray("List").length(); i++) {
                JSONObject o = json.getJSONArray("List").getJSONObject(i);

                int fpkId = getIntOrNegative(o, "FPK_ID");
                int pkId = getIntOrNegative(o, "PK_ID");
                String articleType = o.getString("ArticleType");
                String articleTypeB = o.getString("ArticleTypeB");

                String salePrice = o.getString("SalePrice");
                String monthRentPrice = o.getString("MonthRentPrice");
                String depositPrice = o.getString("DepositPrice");
                String buildingName = o.getString("Building");
                String tradeClass = o.getString("TradeClass");

                // RegDate comes as an object whose "date" string is converted from the yyyy-MM-dd
                // HH:mm:ss pattern to yyyy-MM-dd. onBindViewHolder reads regDate back with the
                // yyyy-MM-dd pattern, so the two patterns must stay in step.
                String regDate = App.convertDateFormat(o.getJSONObject("RegDate").getString("date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String areaName = getStringOrEmpty(o, "areaName");

                int area = getIntOrNegative(o, "area");
                int pyeong = getIntOrNegative(o, "Pyeong");
                int roomCount = getIntOrNegative(o, "RoomCount");
                int salesFloor = getIntOrNegative(o, "SalesFloor");
                String orderString = getStringOrEmpty(o, "OrderString");
                String sido = getStringOrEmpty(o, "SiDo");
                String gungu = getStringOrEmpty(o, "GuGun");
                String dong = getStringOrEmpty(o, "Dong");
                // Joined with single spaces even when parts are empty; with all three empty the
                // result is two spaces.
                String region = sido + " " + gungu + " " + dong;
                String address = getStringOrEmpty(o, "address");

                String detailAddress = getStringOrEmpty(o, "Location_2");
                String state = getStringOrEmpty(o, "State");
                // Only the "&amp;" entity is turned back into "&". Other entities stay as sent.
                String content = getStringOrEmpty(o, "Content").replaceAll("&amp;", "&");

                String movingPossibleDay = o.getString("MovingPossibleDay");
                String rentEndDate = o.getString("RentEndDate");
                String filename = o.getString("filename");

                String dongNo = getStringOrEmpty(o, "DongNo");
                String hoNo = getStringOrEmpty(o, "HoNo");
                String iringPhoto = getStringOrEmpty(o, "IringPhoto");
                String newPhotoThumb = getStringOrEmpty(o, "NewPhotoThumb");
                String nStatus = getStringOrEmpty(o, "NStatus");
                int nStatusCode = getIntOrNegative(o, "NStatusCode");
                String nStepCause = getStringOrEmpty(o, "NStepCause");
                String nArticlePkId = getStringOrEmpty(o, "NArticle_PK_ID");

                // These 38 arguments select the first constructor, which has no naverUrl
                // parameter. Items from here keep naverUrl "", so their Naver button stays hidden.
                // isNull is true for a missing key as well as a JSON null, so an absent
                // UnReadCount, Concern or SalesYN becomes -1 and an absent Recommend becomes 1.
                OfferItem item = new OfferItem(fpkId, pkId, articleType, articleTypeB, orderString,
                        salePrice, monthRentPrice, depositPrice, buildingName, tradeClass, regDate,
                        areaName, area, pyeong, roomCount, salesFloor, state, region, address,
                        detailAddress, content, movingPossibleDay, rentEndDate, filename,
                        !o.isNull("UnReadCount") ? o.getInt("UnReadCount") : -1,
                        !o.isNull("Concern") ? o.getInt("Concern") : -1,
                        !o.isNull("SalesYN") ? o.getInt("SalesYN") : -1,
                        o.isNull("Recommend") ? 1 : o.getInt("Recommend"),
                        dongNo, hoNo, iringPhoto, newPhotoThumb,
                        nStatus, nStatusCode, nStepCause,
                        getStringOrEmpty(o, "Bunzi").trim(),
                        nArticlePkId,
                        getStringOrEmpty(o, "lawUsageCode").trim());

                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * One list row as the adapter reads it. Being a non-static inner class, each item holds a
     * reference to the ApiOfferMineList that built it, so serializing an item also serializes that
     * outer object.
     */
    public class OfferItem implements Serializable {
        public int fpkId;
        public int pkId;
        public String articleTypeB;
        public String salePrice;
        public String monthRentPrice;
        public String depositPrice;
        public String buildingName;
        public String tradeClass;
        public String regDate;
        public String areaName;
        public int area;
        public int pyeong;
        public String state;
        public int roomCount;
        public int salesFloor;
        public String address;
        public String detailAddress;

        public String content;
        /**
         * Holds MovingPossibleDay from the response; the adapter hides it when empty or zero.
         */
        public String availDate;
        public String rentEndDate;

        /**
         * -1 means UnReadCount was null or absent; the adapter hides the badge for any negative
         * value.
         */
        public int unreadCount = -1;
        /**
         * -1 when Concern was null or absent; only values above 0 turn the star on.
         */
        public int concern;
        /**
         * dong and ho hold DongNo and HoNo; the title appends them with "동 " and "호" when present.
         */
        public String dong;
        public String ho;
        public String photoThumb;
        /**
         * Holds NStatus. onBindViewHolder compares it with 노출중, 거래완료, 노출종료 and 등록대기 to pick the
         * description, the date text and the status color.
         */
        public String status = "";

        // 네이버 등록 정보
        public int statusCode;
        /**
         * Holds NStepCause. For the three statuses above, the date column may read it as two
         * yyyy-MM-dd values joined by "~".
         */
        public String description = "";
        public String bunzi = "";
        /**
         * Set only by the second constructor; stays "" for items from the first.
         */
        public String naverUrl = "";
        /**
         * Holds NArticle_PK_ID; the adapter shows it only when it is not blank or zero.
         */
        public String naverId = "";

        // 매물종류 코드
        public int searchType;

        /**
         * Copies the fields it keeps, then looks up searchType. The first CodeTable.articleTypes
         * entry whose optionString equals articleTypeB supplies its pkId as a number. The loop
         * stops at that first match even when pkId does not parse, so searchType stays 0 in that
         * case, as it also does with no match at all.
         */
        public OfferItem(int fpkId, int pkId, String articleType, String articleTypeB,
                         String orderString, String salePrice, String monthRentPrice,
                         String depositPrice, String buildingName, String tradeClass,
                         String regDate, String areaName, int area, int pyeong, int roomCount,
                         int salesFloor, String state, String region, String address,
                         String detailAddress, String content, String availDate, String rentEndDate,
                         String filename, int unreadCount, int concern_, int salesYn, int recommend,
                         String dong, String ho, String iringPhoto, String photoThumb,
                         String status, int statusCode, String description,
                         String bunzi, String naverId, String lawUsageCode) {

            this.fpkId = fpkId;
            this.pkId = pkId;
            this.articleTypeB = articleTypeB;
            this.salePrice = salePrice;
            this.monthRentPrice = monthRentPrice;
            this.depositPrice = depositPrice;
            this.buildingName = buildingName;
            this.tradeClass = tradeClass;
            this.regDate = regDate;
            this.areaName = areaName;
            this.area = area;
            this.pyeong = pyeong;
            this.state = state;
            this.roomCount = roomCount;
            this.salesFloor = salesFloor;
            this.address = address;
            this.detailAddress = detailAddress;
            this.content = content;
            this.availDate = availDate;
            this.rentEndDate = rentEndDate;
            this.unreadCount = unreadCount;
            this.concern = concern_;
            this.dong = dong;
            this.ho = ho;
            this.photoThumb = photoThumb;
            this.status = status;
            this.statusCode = statusCode;
            this.description = description;
            this.naverId = naverId;
            this.bunzi = bunzi;

            // 매물종류 이름으로 코드 찾기
            for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
                if (!option.optionString.equals(this.articleTypeB)) {
                    continue;
                }
                try {
                    this.searchType = Integer.parseInt(option.pkId);
                } catch (Exception ignore) {
                }
                break;
            }
        }

        /**
         * Same as the first constructor plus naverUrl. Its lookup does not stop at a match, so if
         * several options share the name, the last one whose pkId parses sets searchType.
         */
        public OfferItem(int fpkId, int pkId, String articleType, String articleTypeB,
                         String orderString, String salePrice, String monthRentPrice,
                         String depositPrice, String buildingName, String tradeClass,
                         String regDate, String areaName, int area, int pyeong, int roomCount,
                         int salesFloor, String state, String region, String address,
                         String detailAddress, String content, String availDate, String rentEndDate,
                         String filename, int unreadCount, int concern_, int salesYn, int recommend,
                         String dong, String ho, String iringPhoto, String photoThumb,
                         String status, int statusCode, String description, String bunzi,
                         String naverUrl, String naverId, String lawUsageCode) {

            this.fpkId = fpkId;
            this.pkId = pkId;
            this.articleTypeB = articleTypeB;
            this.salePrice = salePrice;
            this.monthRentPrice = monthRentPrice;
            this.depositPrice = depositPrice;
            this.buildingName = buildingName;
            this.tradeClass = tradeClass;
            this.regDate = regDate;
            this.areaName = areaName;
            this.area = area;
            this.pyeong = pyeong;
            this.state = state;
            this.roomCount = roomCount;
            this.salesFloor = salesFloor;
            this.address = address;
            this.detailAddress = detailAddress;
            this.content = content;
            this.availDate = availDate;
            this.rentEndDate = rentEndDate;
            this.unreadCount = unreadCount;
            this.concern = concern_;
            this.dong = dong;
            this.ho = ho;
            this.photoThumb = photoThumb;
            this.status = status;
            this.statusCode = statusCode;
            this.description = description;
            this.bunzi = bunzi;
            this.naverUrl = naverUrl;
            this.naverId = naverId;

            // 매물종류 이름으로 코드 찾기
            for (ArticleTypeData.ArticleOption option : CodeTable.articleTypes) {
                if (option.optionString.equals(this.articleTypeB)) {
                    try {
                        this.searchType = Integer.parseInt(option.pkId);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }




    // 소재지 목록과 매물 목록 파싱
    public ArrayList<OfferItem> parseAreaItems() {
        // Fills areaNames, then parses "List" much like parseItems, with the same null defaults
        // for Concern (-1) and Recommend (1). Difference: SalesYN defaults to 0 here, not -1.
        ArrayList<OfferItem> items = new ArrayList<>();
        try {
            // areaNames is rebuilt only when IsAreaList is 1, always starting with the "소재지/단지명"
            // entry, so an AreaList of 2 entries gives 3 names. Otherwise the list left by an
            // earlier call is kept as it was.
            if (getIntOrNegative(json, "IsAreaList") == 1) {
                areaNames = new ArrayList<>();
                areaNames.add("소재지/단지명");

                int max = json.getJSONArray("AreaList").length();
                for (int i = 0; i < max; i++) {
                    JSONObject o = json.getJSONArray("AreaList").getJSONObject(i);
                    areaNames.add(o.getString("ShowAddress"));
                }
            }

            // When this check is reached, the list holds at least the header entry. If reading
            // AreaList throws, control jumps past this check and the items loop, and an empty item
            // list is returned.
            if (areaNames.size() == 0) {
                areaNames.add("소재지/단지명");
            }

            StringBuilder sb;
            OfferItem item;
            JSONObject o;
            for (int i = 0; i < json.getJSONArray("List").length(); i++) {
                o = json.getJSONArray("List").getJSONObject(i);

                int fpkId = getIntOrNegative(o, "FPK_ID");
                int pkId = getIntOrNegative(o, "PK_ID");
                String articleType = o.getString("ArticleType");
                String articleTypeB = o.getString("ArticleTypeB");
                String salePrice = o.getString("SalePrice");
                String monthRentPrice = o.getString("MonthRentPrice");
                String depositPrice = o.getString("DepositPrice");
                String buildingName = o.getString("Building");

                String tradeClass = o.getString("TradeClass");
                String regDate = App.convertDateFormat(o.getJSONObject("RegDate").getString("date"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");

                String areaName = getStringOrEmpty(o, "areaName");

                int area = getIntOrNegative(o, "area");
                int pyeong = getIntOrNegative(o, "Pyeong");
                int roomCount = getIntOrNegative(o, "RoomCount");
                int salesFloor = getIntOrNegative(o, "SalesFloor");

                // Builds the same space-joined region as parseItems, SiDo, GuGun and Dong.
                sb = new StringBuilder();
                sb.append(getStringOrEmpty(o, "SiDo")).append(" ");
                sb.append(getStringOrEmpty(o, "GuGun")).append(" ");
                sb.append(getStringOrEmpty(o, "Dong"));

                String region = sb.toString();
                String address = getStringOrEmpty(o, "address");
                String detailAddress = getStringOrEmpty(o, "Location_2");
                String orderString = getStringOrEmpty(o, "OrderString");

                String content = getStringOrEmpty(o, "Content").replaceAll("&amp;", "&");
                String state = getStringOrEmpty(o, "State");

                String movingPossibleDay = o.getString("MovingPossibleDay");
                String rentEndDate = o.getString("RentEndDate");
                String filename = o.getString("filename");
                String newPhotoThumb = getStringOrEmpty(o, "NewPhotoThumb");

                String dongNo = getStringOrEmpty(o, "DongNo");
                String hoNo = getStringOrEmpty(o, "HoNo");
                String iringPhoto = getStringOrEmpty(o, "IringPhoto");

                String nStatus = getStringOrEmpty(o, "NStatus");
                int nStatusCode = getIntOrNegative(o, "NStatusCode");
                String nStepCause = getStringOrEmpty(o, "NStepCause");

                String bunzi = getStringOrEmpty(o, "Bunzi").trim();
                // NaverUrl is read only in this method and trimmed, so a link reaches the adapter
                // only for items built here.
                String naverUrl = getStringOrEmpty(o, "NaverUrl").trim();
                String nArticlePkId = getStringOrEmpty(o, "NArticle_PK_ID").trim();
                String lawUsageCode = getStringOrEmpty(o, "lawUsageCode").trim();

                // These 39 arguments select the second constructor, the one that stores naverUrl.
                item = new OfferItem(fpkId, pkId,                                                       // FPK_ID, PK_ID
                        articleType, articleTypeB, orderString, salePrice, monthRentPrice,              // ArticleType, ArticleTypeB, OrderString, SalePrice, MonthRent
                        depositPrice, buildingName, tradeClass, regDate, areaName,                      // DepositPrice, Building, TradeClass, RegDate, areaName
                        area, pyeong, roomCount, salesFloor, state, region, address,                    // area, pyeong, roomCount, salesFloor, state, region, address
                        detailAddress, content, movingPossibleDay, rentEndDate, filename,               // detailAddress, content, MovingPossibleDay, RentEndDate, filename
                        !o.isNull("UnReadCount") ? o.getInt("UnReadCount") : -1,                        // Unread Count
                        !o.isNull("Concern") ? o.getInt("Concern") : -1,                                // concern
                        !o.isNull("SalesYN") ? o.getInt("SalesYN") : 0,                                 // salesYn
                        o.isNull("Recommend") ? 1 : o.getInt("Recommend"),                              // recommend
                        dongNo, hoNo, iringPhoto, newPhotoThumb, nStatus, nStatusCode, nStepCause, bunzi, naverUrl, nArticlePkId, lawUsageCode);

                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * FreeMember and, below, MemberShip fall back to 0 and "" when missing.
     */
    public int getFreeMember() {
        try {
            return json.getInt("FreeMember");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getMemberShip() {
        try {
            return json.getString("MemberShip");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Also feeds errorCount through calcCounts.
     */
    public int getNaverEndCount() {
        try {
            return json.getInt("NaverEndCount");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Falls back to -1, not 0, when Membership_PK_ID is missing or not a number.
     */
    public int getMembershipPkId() {
        try {
            return json.getInt("Membership_PK_ID");
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * N_Count, N_ECount, N_FCount and N_SCount each fall back to 0 independently, so a partial
     * response still yields numbers for the keys present.
     */
    public int getNCount() {
        try {
            return json.getInt("N_Count");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getNECount() {
        try {
            return json.getInt("N_ECount");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getNFCount() {
        try {
            return json.getInt("N_FCount");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getNSCount() {
        try {
            return json.getInt("N_SCount");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * NaverPoint and CouponTotalCount also fall back to 0.
     */
    public int getNaverPoint() {
        try {
            return json.getInt("NaverPoint");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getCouponTotalCount() {
        try {
            return json.getInt("CouponTotalCount");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A raw list of strings owned by this object. Changes made in place are seen by anyone holding
     * the reference. When parseAreaItems rebuilds it, a new list is assigned, and holders of the
     * old one keep the stale names.
     */
    public ArrayList areaNames = new ArrayList();


    /**
     * 매물 목록 어댑터..
     */

    public static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        /**
         * Supplies the image loader, the placeholder bitmap and the text colors.
         */
        private Context context;
        /**
         * The caller's list itself, not a copy. Changes to it show only after the RecyclerView is
         * notified through this adapter.
         */
        private ArrayList<OfferItem> items;
        private AQuery imageLoader;

        /**
         * When true, the date column shows only regDate as yy-MM-dd, skipping the
         * description-based ranges.
         */
        public boolean useShortDate = false;
        /**
         * When true, a row that would show its content shows the description in red instead.
         */
        public boolean highlightDesc = false;
        public boolean showStar = false;  // 즐겨찾기 보일지 말지

        public Adapter(Context context, ArrayList<OfferItem> data) {
            this.context = context;
            imageLoader = new AQuery(context);
            this.items = data;
        }

        public Adapter(Context context, ArrayList<OfferItem> data, boolean useShortDate) {
            this.context = context;
            imageLoader = new AQuery(context);
            this.items = data;
            this.useShortDate = useShortDate;
        }

        /**
         * May stay null; every click handler checks it, so clicks then do nothing.
         */
        private OnOfferActionListener listener;
        public interface OnOfferActionListener {

            void onItemClick(OfferItem Item, int position);

            /**
             * Receives d.naverUrl, which starts with "http" whenever the button is visible.
             */
            void onNaverLinkClick(String url);

            /**
             * 매물 즐겨찾기 아이콘 클릭
             * @param item - 매물 정보
             * @param position - 목록에서의 위치
             */
            void onStarClick(final OfferItem item, final int position);
        }

        public void setListener(OnOfferActionListener listener) {
            this.listener = listener;
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_mine, parent, false);
            return new Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Adapter.ViewHolder holder, final int position) {
            // d is final, so the click lambdas below capture the item bound now. Listeners are set
            // again on every bind, so a recycled holder does not keep an older item's handler.
            final OfferItem d = this.items.get(position);
            String dong;
            String ho;
            // 이미지
            this.imageLoader.id(holder.img);
            // The shared loader was just bound to holder.img and is bound to imgStar next. Keep
            // each id() directly before the call meant for that view.
            this.imageLoader.image(d.photoThumb, true, true, 0, R.drawable.no_image_public, BitmapFactory.decodeResource(context.getResources(), R.drawable.no_image_public), AQuery.FADE_IN);

            // 즐겨찾기
            holder.imgStar.setVisibility(showStar ? View.VISIBLE : View.GONE);
            // concern above 0 shows ic_star_on. Both 0 and the -1 for a null Concern show
            // ic_star_off.
            this.imageLoader.id(holder.imgStar);
            this.imageLoader.image(d.concern > 0 ? R.drawable.ic_star_on : R.drawable.ic_star_off);
            holder.imgStar.setOnClickListener(v -> {
                // Passes the holder's adapter position read at click time, while the row click
                // passes the position given to this bind.
                if (listener != null) listener.onStarClick(d, holder.getAdapterPosition());
            });

            // 평형, 면적
            DecimalFormat format = new DecimalFormat("#.#");  // 소수점 표현 방식!!
            // For areaName "A", area 84 and pyeong 25 the text is "A ", then formatInt(84), "㎡ /
            // ", formatInt(25) and "평".
            holder.textArea.setText(d.areaName + " " + App.formatInt(d.area) + "㎡ / " + App.formatInt(d.pyeong) + "평");
            // A -1 from a missing SalesFloor leaves the floor blank, while 0 still shows "0층". The
            // room count shows only above 0: floor 3 and rooms 2 give "3층" and "방2".
            holder.textFloor.setText(d.salesFloor >= 0 ? d.salesFloor + "층" : "");
            holder.textRoomCount.setText(d.roomCount > 0 ? "방" + d.roomCount : "");

            // The separator shows only when both texts above are filled, using the same two
            // conditions.
            holder.between.setVisibility((d.salesFloor >= 0 && d.roomCount > 0) ? View.VISIBLE : View.GONE);

            // 매물 타이틀
            dong = App.isNotBlankOrZero(d.dong) ? d.dong + "동 " : "";
            ho = App.isNotBlankOrZero(d.ho) ? d.ho + "호" : "";

            // searchType comes from CodeTable through the OfferItem constructor. A 0 (no match)
            // falls through to the last branch, which shows the articleTypeB name.
            if (d.searchType == 116) {
                holder.textName.setText(d.buildingName + " " + dong + ho);
            } else if (d.searchType == 118) {   // 오피
                holder.textName.setText("(오)" + d.buildingName + " " + dong + ho);
            } else if (d.searchType == 117) {   // 주택
                holder.textName.setText("(주)" + d.buildingName + " " + dong + ho);
            } else if (d.searchType == 579 || d.searchType == 577 || d.searchType == 578) {
                holder.textName.setText("(분)" + d.buildingName + " " + dong + ho);
            } else {
                // Without a usable buildingName, the title is just the articleTypeB name.
                if (App.isNotBlankOrZero(d.buildingName)) {
                    holder.textName.setText(d.articleTypeB + " " + d.buildingName);
                } else {
                    holder.textName.setText(d.articleTypeB);
                }
            }

            holder.textDealType.setText(d.tradeClass);

            // 주소: 마지막 단어 + 번지
            try {
                // The last space-separated word of address is followed by bunzi, so "A B C" with
                // bunzi "12" shows "C 12". An address of only spaces splits to an empty array and
                // shows just bunzi. A null address throws into the catch and leaves the recycled
                // view's earlier text.
                String[] split = d.address.split(" ");
                if (split.length > 0) {
                    String addr = split[split.length - 1] + " " + d.bunzi;
                    holder.textAddr.setText(addr);
                } else {
                    holder.textAddr.setText("" + d.bunzi);
                }
            } catch (Exception ignore) {
            }

            // 매물 상태
            holder.textState.setText(d.state.replaceAll(",", ", "));

            // 매물 설명
            if (App.isEmptyOrZero(d.description) || d.status.equals("노출중") || d.status.equals("거래완료") || d.status.equals("노출종료")) {

                // This branch runs when there is no description or the status is 노출중, 거래완료 or
                // 노출종료. Content is shown with each "<BR>" turned into a space, so "a<BR>b" reads
                // "a b".
                holder.textDesc.setTextColor(context.getResources().getColor(R.color.textBase));
                if (App.isNotBlankOrZero(d.content)) {
                    String text = d.content.replaceAll("<BR>", " ");
                    holder.textDesc.setText(text);
                } else {
                    holder.textDesc.setText("");
                }

                // Overrides the content just set, even when description is empty or zero.
                if (highlightDesc) {
                    holder.textDesc.setTextColor(context.getResources().getColor(R.color.red));
                    holder.textDesc.setText(d.description);
                }
            } else {
                // Any other status with a description shows it in red.
                holder.textDesc.setTextColor(context.getResources().getColor(R.color.red));
                holder.textDesc.setText(d.description);
            }

            // Visibility is set both ways on every bind, so a recycled row never keeps another
            // item's setting.
            if (App.isEmptyOrZero(d.availDate)) {
                holder.textAvailDate.setVisibility(View.GONE);
            } else {
                holder.textAvailDate.setVisibility(View.VISIBLE);
                holder.textAvailDate.setText(d.availDate);
            }

            // 등록일
            if (this.useShortDate) {
                // regDate is already yyyy-MM-dd from parsing; here it is shortened to yy-MM-dd.
                String date = App.convertDateFormat(d.regDate, "yyyy-MM-dd", "yy-MM-dd");
                holder.textRegDate.setText(date);
            } else {
                // For these three statuses a non-blank description is split on "~" and read as a
                // yyyy-MM-dd range.
                if (d.status.equals("노출중") || d.status.equals("거래완료") || d.status.equals("노출종료")) {
                    if (App.isNotBlankOrZero(d.description)) {
                        String[] array = d.description.split("~");

                        // For 노출종료 with at least two parts, the first line is "MM-dd~MM-dd" from
                        // the first two parts. The second line is regDate as MM-dd followed by
                        // "[종료일]". Any parts beyond two are ignored.
                        if (d.status.equals("노출종료") && array.length > 1) {
                            String text = "";
                            text += App.convertDateFormat(array[0], "yyyy-MM-dd", "MM-dd");
                            text += "~";
                            text += App.convertDateFormat(array[1], "yyyy-MM-dd", "MM-dd");
                            text += "\n";
                            text += App.convertDateFormat(d.regDate, "yyyy-MM-dd", "MM-dd") + "[종료일]";

                            holder.textRegDate.setText(text);
                        } else {
                            // The other two statuses need exactly two parts and stack them on
                            // three lines with "~" between. Any other count falls back to regDate.
                            if (array.length == 2) {
                                String date = App.convertDateFormat(array[0], "yyyy-MM-dd", "MM-dd");
                                date += "\n~\n";
                                date += App.convertDateFormat(array[1], "yyyy-MM-dd", "MM-dd");
                                holder.textRegDate.setText(date);
                            } else {
                                String date = "";
                                date += App.convertDateFormat(d.regDate, "yyyy-MM-dd", "yy-MM-dd");
                                holder.textRegDate.setText(date);
                            }
                        }
                    } else {
                        String date = "";
                        date += App.convertDateFormat(d.regDate, "yyyy-MM-dd", "yy-MM-dd");
                        holder.textRegDate.setText(date);
                    }
                } else {
                    String date = "";
                    date += App.convertDateFormat(d.regDate, "yyyy-MM-dd", "yy-MM-dd");
                    holder.textRegDate.setText(date);
                }
            }

            // 만기일
            if (App.isEmptyOrZero(d.rentEndDate)) {
                holder.textExpireDate.setVisibility(View.GONE);
            } else {
                holder.textExpireDate.setVisibility(View.VISIBLE);
                // Shown with the "만기 " prefix and otherwise as received.
                holder.textExpireDate.setText("만기 " + d.rentEndDate);
            }

            // 가격
            if (d.tradeClass.equals("매매")) {
                // 매매 shows salePrice and 전세 depositPrice, both with the deal-type label. Every
                // other tradeClass hides the label and shows deposit and monthly rent together.
                holder.textDealType.setVisibility(View.VISIBLE);
                holder.textPrice.setText("" + App.formatLong(d.salePrice) + "만원");
            } else if (d.tradeClass.equals("전세")) {
                holder.textDealType.setVisibility(View.VISIBLE);
                holder.textPrice.setText("" + App.formatLong(d.depositPrice) + "만원");
            } else {
                holder.textDealType.setVisibility(View.GONE);
                // With deposit 1000 and rent 50 this reads "보증금 ", formatLong(1000), " / 월세 ",
                // formatLong(50), "만원".
                holder.textPrice.setText("보증금 " + App.formatLong(d.depositPrice) + " / 월세 " + App.formatLong(d.monthRentPrice) + "만원");
            }

            // The text is set on every bind even when hidden, so the label never carries another
            // row's address.
            holder.textOldLocation.setVisibility(App.isNotBlankOrZero(d.detailAddress) ? View.VISIBLE : View.GONE);
            holder.textOldLocation.setText("(한줄주소) " + d.detailAddress);

            // Shown only for a non-blank naverUrl starting with "http", which covers https. Items
            // from parseItems never pass, because their naverUrl stays "". The handler is set
            // either way, but a GONE button receives no clicks.
            holder.btnNaver.setVisibility((App.isNotBlankOrZero(d.naverUrl) && d.naverUrl.startsWith("http")) ? View.VISIBLE : View.GONE);
            holder.btnNaver.setOnClickListener(v -> {
                if (listener != null) listener.onNaverLinkClick(d.naverUrl);
            });

            // 안 읽은 개수
            holder.textUnreadCount.setVisibility(d.unreadCount >= 0 ? View.VISIBLE : View.GONE);
            // -1 hides the badge; 0 shows "0".
            holder.textUnreadCount.setText(d.unreadCount >= 0 ? "" + d.unreadCount : "");

            // 네이버 등록, 거래 상태
            holder.textNaverStatus.setText(d.status);

            // 노출중 gets the naver color and 등록대기 textBase. Anything else, including an empty
            // status, gets colorAccent.
            if (App.isNotBlankOrZero(d.status) && d.status.equals("노출중")) {
                holder.textNaverStatus.setTextColor(context.getResources().getColor(R.color.naver));
            } else if (App.isNotBlankOrZero(d.status) && d.status.equals("등록대기")) {
                holder.textNaverStatus.setTextColor(context.getResources().getColor(R.color.textBase));
            } else {
                holder.textNaverStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            // 네이버 매물번호
            holder.textNaverId.setVisibility(App.isEmptyOrZero(d.naverId) ? View.GONE : View.VISIBLE);
            // The text changes only for a present naverId. When it is absent the view is GONE, so
            // a recycled row's old number is not seen.
            if (App.isNotBlankOrZero(d.naverId)) {
                holder.textNaverId.setText(d.naverId);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position given to onBindViewHolder, fixed when this row was bound.
                    if (listener != null) listener.onItemClick(d, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // items must not be null; its size is read on each call, so additions show once the
            // adapter is notified.
            return this.items.size();
        }

        /**
         * Adds a gap under each row and nothing on the other sides.
         */
        public static class SpacingDecoration extends RecyclerView.ItemDecoration {
            int spacing = 1;   // context가 있으면 1dp

            public SpacingDecoration(Context context) {
                if (context != null) {
                    // Converts 1dp to pixels for the screen density, and the cast drops the
                    // fraction: density 2.75 gives 2.75, stored as 2 px. A null context keeps the
                    // 1 px default.
                    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            1.0F, context.getResources().getDisplayMetrics());
                    spacing = (int) px;
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom is set; the other sides stay at the 0 that RecyclerView resets
                // them to.
                outRect.bottom = spacing;
            }
        }

        /**
         * Inner class of Adapter whose fields are filled by
         * ApiOfferMineList$Adapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img)
            public ImageView img;
            @BindView(R.id.imgStar)
            public ImageView imgStar;
            @BindView(R.id.btnNaver)
            public ImageView btnNaver;
            @BindView(R.id.textName)
            public TextView textName;
            @BindView(R.id.textDealType)
            public TextView textDealType;
            @BindView(R.id.textArea)
            public TextView textArea;
            @BindView(R.id.between)
            public TextView between;
            @BindView(R.id.textFloor)
            public TextView textFloor;
            @BindView(R.id.textRoomCount)
            public TextView textRoomCount;
            @BindView(R.id.textPrice)
            public TextView textPrice;
            @BindView(R.id.textRegDate)
            public TextView textRegDate;
            @BindView(R.id.textExpireDate)
            public TextView textExpireDate;
            @BindView(R.id.textAddr)
            public TextView textAddr;
            @BindView(R.id.textState)
            public TextView textState;
            @BindView(R.id.textOldLocation)
            public TextView textOldLocation;
            @BindView(R.id.textDesc)
            public TextView textDesc;
            @BindView(R.id.textAvailDate)
            public TextView textAvailDate;
            @BindView(R.id.textUnreadCount)
            public TextView textUnreadCount;
            @BindView(R.id.textNaverStatus)
            public TextView textNaverStatus;
            @BindView(R.id.textNaverId)
            public TextView textNaverId;

            /**
             * Hides the inherited RecyclerView.ViewHolder.itemView; the constructor points both at
             * the same row view.
             */
            public View itemView;

            public ViewHolder(View itemView) {
                super(itemView);
                // Must come after super so the row is attached to the holder. A missing id in
                // list_item_offer_mine throws here.
                ButterKnife.bind(this, itemView);
                this.itemView = itemView;
            }
        }
    }
}
