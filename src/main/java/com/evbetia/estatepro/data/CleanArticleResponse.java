/*
 * Maps a response describing one article, its trade details and its Clean* status values onto
 * public fields. Several keys differ from the field names; for instance, NStartDate feeds
 * startDate and CleanAtclStopYmdt feeds cleanStopYmdt.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

public class CleanArticleResponse extends ApiBase {

    public int pkId;
    public String naverPkId;
    public String startDate;
    public String articleTypeB;
    public String article;
    public String tradeClass;
    public String address;
    public String area;
    public String areaName;
    public String price;
    public String cleanUid;
    public String regDate;
    public String cleanPenaltyDate;
    public String cleanPenalty;
    public String cleanStep;
    public String cleanTreat;
    public String cleanStopYmdt;
    public String cleanExps;
    public String cleanPenaltyId;
    public String cleanFinal;

    @Override
    public void parseJsonObject(@NonNull String data) {
        // There is no try block here, so an exception from the base parse or from any helper
        // reaches the caller.
        super.parseJsonObject(data);

        // PK_ID is the only integer read, through getIntOrNegative; the other values come from
        // getStringOrEmpty.
        this.pkId = getIntOrNegative (json, "PK_ID");
        this.naverPkId = getStringOrEmpty (json, "Naver_PK_ID");
        this.startDate = getStringOrEmpty (json, "NStartDate");
        this.articleTypeB = getStringOrEmpty (json, "ArticleTypeB");
        this.article = getStringOrEmpty (json, "Article");
        this.tradeClass = getStringOrEmpty (json, "TradeClass");
        this.address = getStringOrEmpty (json, "Address");
        this.area = getStringOrEmpty (json, "Area");
        this.areaName = getStringOrEmpty (json, "AreaName");
        this.price = getStringOrEmpty (json, "Price");
        this.cleanUid = getStringOrEmpty (json, "CleanUID");
        this.regDate = getStringOrEmpty (json, "RegDate");
        this.cleanPenaltyDate = getStringOrEmpty (json, "CleanPenaltyDate");
        this.cleanPenalty = getStringOrEmpty (json, "CleanPenalty");

        this.cleanStep = getStringOrEmpty (json, "CleanStep");
        this.cleanTreat = getStringOrEmpty (json, "CleanTreat");
        getStringOrEmpty (json, "ReasonCode");
        this.cleanStopYmdt = getStringOrEmpty (json, "CleanAtclStopYmdt");
        this.cleanExps = getStringOrEmpty (json, "CleanAtclExps");
        // The key CleanPenaltyid ends in a lower-case id, unlike the field name.
        this.cleanPenaltyId = getStringOrEmpty (json, "CleanPenaltyid");
        this.cleanFinal = getStringOrEmpty (json, "CleanFinal");
    }
}
