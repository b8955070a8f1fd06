/*
 * Reads an agency's name, address, phone numbers and first photo from JSON object text; each field
 * is an empty string when its key is missing, null or blank.
 */
package com.evbetia.estatepro.data;

public class AgencyInfo extends ApiBase {

    public String agencyName;
    public String agencyAddr;
    public String phone;
    public String cellPhone;

    public String photo1;

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        this.agencyName = getStringOrEmpty(json, "AgencyName");
        this.agencyAddr = getStringOrEmpty(json, "AgencyAddr");
        this.phone = getStringOrEmpty(json, "Phone");
        this.cellPhone = getStringOrEmpty(json, "CellPhone");
        // Only the photo value is trimmed after the blank check; the other fields keep any
        // surrounding spaces.
        this.photo1 = getStringOrEmpty(json, "Photo1").trim();
        getStringOrEmpty(json, "Photo2").trim();
    }


}
