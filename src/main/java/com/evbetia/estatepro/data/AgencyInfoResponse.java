/*
 * Turns a JSON response into public string fields describing an agency and one listing's address,
 * trade class and prices. The base parse runs first, and the reads below use the json object it
 * leaves in the inherited field.
 */
package com.evbetia.estatepro.data;

public class AgencyInfoResponse extends ApiBase {

    public String address;
    public String address2;

    public String tradeClass;
    public String salePrice;
    public String depositPrice;
    public String monthRentPrice;

    public String naverPkId;

    public String agencyName;
    public String phone;

    @Override
    public void parseJsonObject(String data) {
        super.parseJsonObject(data);

        // A failure on any read stops the rest and the exception is dropped, so fields after it
        // keep their earlier values, which are null on a fresh instance.
        try {
            this.address = getStringOrEmpty (json, "Address");
            this.address2 = getStringOrEmpty (json, "Address2");
            this.tradeClass = getStringOrEmpty (json, "TradeClass");
            this.salePrice = getStringOrEmpty (json, "SalePrice");
            getStringOrEmpty (json, "LoanPrice");
            this.depositPrice = getStringOrEmpty (json, "DepositPrice");
            this.monthRentPrice = getStringOrEmpty (json, "MonthRentPrice");
            this.naverPkId = getStringOrEmpty (json, "Naver_PK_ID");
            this.agencyName = getStringOrEmpty (json, "AgencyName");
            this.phone = getStringOrEmpty (json, "Phone");
        } catch (Exception ignored) {}
    }
}
