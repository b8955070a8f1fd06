/*
 * Holds one contract's details from an API response: the two parties' names and phones, the
 * contract dates, the property's address, trade class and type, the money amounts and the special
 * terms. parseJsonObject first lets ApiBase parse the response text into json. It then copies each
 * key into its field through getStringOrEmpty for text and getIntOrNegative for amounts. The
 * fields are public and are read directly after parsing.
 */
package com.evbetia.estatepro.data;

public class ContractDetail extends ApiBase {

    public String remainderDate    ;
    public String contractDate     ;
    public String expireDate       ;
    public String lName            ;
    public String hName            ;
    public String lPhone           ;
    public String hPhone           ;

    public String address;
    public String tradeClass;
    public String articleType;

    /**
     * Amounts are int fields filled by getIntOrNegative. Their dates are kept as strings in
     * midMoneyDate1, midMoneyDate2 and remainderDate, and are not converted.
     */
    public int deposit        ;
    public int conMoney     ;
    public int loanMoney   ;
    public int midMoney    ;
    public int midMoney2   ;
    public String midMoneyDate1   ;
    public String midMoneyDate2   ;
    public int remainderMoney;

    public int monthRent;  // 월세
    public String specialMemo;  // 특약

    @Override
    public void parseJsonObject(String res) {
        // Any exception ends parsing silently. Fields read before the failing key hold new values;
        // later ones keep their previous values, null or 0.
        super.parseJsonObject(res);
        // Every read below depends on json, which the super call must set first. The order of the
        // reads decides which fields are already updated when a later key throws.
        try {
            tradeClass = getStringOrEmpty(json, "TradeClass");
            articleType = getStringOrEmpty(json, "ArticleType");
            address = getStringOrEmpty(json, "Address");
            remainderDate = getStringOrEmpty(json, "RemainderDate");
            contractDate = getStringOrEmpty(json, "ContractDate");
            expireDate = getStringOrEmpty(json, "ExpireDate");

            // The L_ keys fill lName and lPhone, and the H_ keys fill hName and hPhone, so each
            // party's name and phone come from the same prefix.
            lName = getStringOrEmpty(json, "L_Name");
            hName = getStringOrEmpty(json, "H_Name");
            lPhone = getStringOrEmpty(json, "L_Phone");
            hPhone = getStringOrEmpty(json, "H_Phone");
            deposit = getIntOrNegative(json, "Deposit");
            conMoney = getIntOrNegative(json, "ConMoney");
            loanMoney = getIntOrNegative(json, "LoanMoney");
            midMoney = getIntOrNegative(json, "MidMoney");
            midMoney2 = getIntOrNegative(json, "MidMoney2");
            // remainderMoney comes from the key "Remainder". specialMemo uses a lowercase key,
            // unlike the others.
            remainderMoney = getIntOrNegative(json, "Remainder");

            monthRent = getIntOrNegative(json, "MonthRent");
            getStringOrEmpty(json, "EtcDate2");
            midMoneyDate1 = getStringOrEmpty(json, "MidMoneyDate1");
            midMoneyDate2 = getStringOrEmpty(json, "MidMoneyDate2");

            specialMemo = getStringOrEmpty(json, "specialMemo");
        } catch (Exception e) {

        }
    }
}
