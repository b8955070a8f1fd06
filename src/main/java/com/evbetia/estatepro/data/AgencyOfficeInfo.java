/*
 * Holds an agency office's details read from a JSON response. parseJsonObject lets the base class
 * parse the string, then copies each key of the inherited json into the public String field that
 * matches it.
 */
package com.evbetia.estatepro.data;

/**
 * 사무실 정보
 *
 */
public class AgencyOfficeInfo extends ApiBase {
	/**
	 * Every field is a String filled by parseJsonObject through getStringOrEmpty. None is
	 * converted to a number or date, so regDate keeps the server's text as it came.
	 */
	public String agencyName;
	public String firmName;
	public String regNo;
	public String taxNo;
	public String regDate;
	public String name;
	public String phone;
	public String phone2;
	public String phone3;
	public String exPhone;
	public String exCellPhone;
	public String fax;
	public String cellPhone;
	public String email;
	public String homepage;
	public String address;
	public String addressNew;
	public String etcAddress;
	public String cafe;
	public String photo1;
	public String photo2;
	public String photo3;

	@Override
	public void parseJsonObject(String jstring) {
		// The base parse must run first, because every read below uses the inherited json.
		super.parseJsonObject(jstring);
		agencyName = getStringOrEmpty(json, "AgencyName");
		firmName = getStringOrEmpty(json, "FirmName");
		regNo = getStringOrEmpty(json, "RegNo");
		taxNo = getStringOrEmpty(json, "TaxNo");
		regDate = getStringOrEmpty( json, "RegDate" );

		name = getStringOrEmpty(json, "Name");
		phone = getStringOrEmpty(json, "Phone");
		// The second and third phone keys are written with an underscore (Phone_2, Phone_3),
		// unlike the other keys.
		phone2 = getStringOrEmpty(json, "Phone_2");
		phone3 = getStringOrEmpty(json, "Phone_3");
		exPhone = getStringOrEmpty(json, "ExPhone");
		exCellPhone = getStringOrEmpty(json, "ExCellPhone");
		fax = getStringOrEmpty(json, "Fax");
		cellPhone = getStringOrEmpty(json, "CellPhone");
		email = getStringOrEmpty(json, "Email");
		homepage = getStringOrEmpty(json, "Homepage");
		// Address and photo values are trimmed. All other fields are kept exactly as returned.
		address = getStringOrEmpty(json, "Address").trim();
		addressNew = getStringOrEmpty(json, "AddressNew").trim();
		etcAddress = getStringOrEmpty(json, "EtcAddress").trim();
		// Cafe sits among the trimmed address and photo fields but is stored untrimmed.
		cafe = getStringOrEmpty( json, "Cafe" );
		photo1 = getStringOrEmpty( json, "Photo1" ).trim();
		photo2 = getStringOrEmpty( json, "Photo2" ).trim();
		photo3 = getStringOrEmpty( json, "Photo3" ).trim();
	}
}
