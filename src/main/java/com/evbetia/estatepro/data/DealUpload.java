/*
 * Collects the form values for registering a listing and serializes them into request JSON in
 * toJsonObject. Numeric fields default to -1, and most text fields to "" or null. Each key is
 * written only when its guard (isNonNegative, isValidText or isAnyCount) accepts the value, so
 * fields the form never set stay out of the request. A field whose name ends in 2 fills the same
 * key with a "_2" suffix, e.g. salesFloor2 goes to "SalesFloor_2". When insertMode is set,
 * customer fields and an INSERT query type are added as well.
 */
package com.evbetia.estatepro.data;

import android.util.Log;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

/**
 * 매물등록
 * 
 */
public class DealUpload extends ApiBase {
	public String ucode;
	public String relation;
	/**
	 * Unlike the other numeric fields it has no initializer, so it starts at 0 rather than -1
	 * before its isNonNegative check.
	 */
	public int esSendPkId;

	// 매물구분
	public String articleType;
	public String articleTypeB;
	/**
	 * Because of the non-empty defaults here, on measureType and on sendType, these keys carry a
	 * value even when the form never sets them, as long as isValidText accepts it.
	 */
	public String tradeClass = "Deal";
	public String subject;
	public String dealType = "";
	public int salesFloor = -1;
	public int salesFloor2 = -1;
	public int groundFloor = -1;
	public int groundFloor2 = -1;
	public int salePrice = -1;
	public int salePrice2 = -1;
	public int depositPrice = -1;
	public int depositPrice2 = -1;
	public int monthRentPrice = -1;
	public int monthRentPrice2 = -1;
	/**
	 * Selects the insert payload in toJsonObject; while false, no customer fields and no QryType
	 * are sent.
	 */
	public boolean insertMode = false;
	public String measureType = "M";
	// 기본정보
	public String doorStructure; // 현관구조
	public String area = "";

	public String area2 = "";
	public String dedicatedArea = "";
	public String dedicatedArea2 = "";

	public String groundArea = "";
	public String groundArea2 = "";
	public int roomCount = -1;
	public int roomCount2 = -1;
	public int bathCount = -1;
	public int bathCount2 = -1;
	public String zonePurpose;
	public String currentPurpose;
	public String recommendationPurpose = "";
	public String recommendationBusiness = "";
	public String zoneJimok = "";
	public int actualInvestmentPrice = -1;
	public int actualInvestmentPrice2 = -1;

	public String usingElectricity = "";
	public String usingElectricity2 = "";
	public int totalHomeCount = -1;
	public int totalHomeCount2 = -1;

	public String phone = "";
	public String phone2 = "";
	public String layerHeight = "";
	public String layerHeight2 = "";
	public int premiumPrice = -1;
	public int premiumPrice2 = -1;
	public int bunYangPrice = -1;
	public int bunYangPrice2 = -1;
	public String content;

	// 기본정보 2
	public String buildArea = "";
	public String buildArea2 = "";

	// 고객정보
	public String seller;
	public String age;
	public String groupCode;
	public String siDo;
	public String guGun;
	public String bDong;
	public String homePhone;
	public String cellPhone;
	public String address;
	public String coPhone;
	public String memo;
	public String kitaPhone;

	public String sendArea = "";
	public String sendAreaName = "";
	public String sendType = "A";

	public DealUpload() {
		Log.d("Tag", "clerk " + getClerkId());
	}

	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();

		try {
			// Account and device keys are written on every call, ahead of the optional fields.
			json.put("MainID", getMainId());
			json.put("ClerkID", getClerkId());
			json.put("DeviceID", App.getMacAddress());
			json.put("IsSub", App.subFlag);

			if (isNonNegative(esSendPkId))
				json.put("ES_SEND_PK_ID", esSendPkId);
			if (isValidText(measureType))
				json.put("MeasureType", measureType.trim());
			if (isValidText(articleType))
				json.put("ArticleType", articleType);
			if (isValidText(articleTypeB))
				json.put("ArticleTypeB", articleTypeB);
			if (isValidText(tradeClass))
				json.put("TradeClass", tradeClass);
			if (isValidText(subject))
				json.put("Subject", subject);
			if (isValidText(dealType))
				json.put("DealType", dealType);

			// Floors use isAnyCount rather than isNonNegative, so whether a floor goes in follows
			// that check and not the price rule.
			if (isAnyCount(salesFloor))
				json.put("SalesFloor", salesFloor);
			if (isAnyCount(salesFloor2))
				json.put("SalesFloor_2", salesFloor2);
			if (isAnyCount(groundFloor))
				json.put("GroundFloor", groundFloor);
			if (isAnyCount(groundFloor2))
				json.put("GroundFloor_2", groundFloor2);

			if (isNonNegative(salePrice))
				json.put("SalePrice", salePrice);
			if (isNonNegative(salePrice2))
				json.put("SalePrice_2", salePrice2);
			if (isNonNegative(depositPrice))
				json.put("DepositPrice", depositPrice);
			if (isNonNegative(depositPrice2))
				json.put("DepositPrice_2", depositPrice2);
			if (isNonNegative(monthRentPrice))
				json.put("MonthRentPrice", monthRentPrice);
			if (isNonNegative(monthRentPrice2))
				json.put("MonthRentPrice_2", monthRentPrice2);

			if (isValidText(doorStructure))
				json.put("DoorStruc", doorStructure);
			if (isValidText(area))
				json.put("Area", area.replaceAll(",", ""));
			if (isValidText(area2))
				json.put("Area_2", area2.replaceAll(",", ""));
			if (isValidText(dedicatedArea))
				json.put("DedicatedArea", dedicatedArea);
			if (isValidText(dedicatedArea2))
				json.put("DedicatedArea_2", dedicatedArea2);
			if (isValidText(groundArea))
				json.put("GroundArea", groundArea);
			if (isValidText(groundArea2))
				json.put("GroundArea_2", groundArea2);
			if (isValidText(buildArea))
				json.put("BuildArea", buildArea);
			if (isValidText(buildArea2))
				json.put("BuildArea_2", buildArea2);
			if (isNonNegative(roomCount))
				json.put("RoomCount", roomCount);
			if (isNonNegative(roomCount2))
				json.put("RoomCount_2", roomCount2);
			if (isNonNegative(bathCount))
				json.put("BathCount", bathCount);
			if (isNonNegative(bathCount2))
				json.put("BathCount_2", bathCount2);

			if (isValidText(zonePurpose))
				json.put("ZonePurpose", zonePurpose);
			if (isValidText(currentPurpose))
				json.put("CurrentPurpose", currentPurpose);
			if (isValidText(recommendationPurpose))
				json.put("RecommendationPurpose", recommendationPurpose);
			if (isValidText(recommendationBusiness))
				json.put("RecommendationBusiness", recommendationBusiness);
			if (isValidText(zoneJimok))
				json.put("ZoneJiMok", zoneJimok);

			if (isValidText(usingElectricity))
				json.put("UsingElectricity", usingElectricity);
			if (isValidText(usingElectricity2))
				json.put("UsingElectricity_2", usingElectricity2);
			if (isNonNegative(totalHomeCount))
				json.put("TotalHomeCount", totalHomeCount);
			if (isNonNegative(totalHomeCount2))
				json.put("TotalHomeCount_2", totalHomeCount2);

			if (isNonNegative(actualInvestmentPrice))
				json.put("ActualInvestmentPrice", actualInvestmentPrice);
			if (isNonNegative(actualInvestmentPrice2))
				json.put("ActualInvestmentPrice_2", actualInvestmentPrice2);

			if (isValidText(layerHeight))
				json.put("LayerHeigh", layerHeight);
			if (isValidText(layerHeight2))
				json.put("LayerHeigh_2", layerHeight2);

			if (isNonNegative(premiumPrice))
				json.put("PremiumPrice", premiumPrice);
			if (isNonNegative(premiumPrice2))
				json.put("PremiumPrice_2", premiumPrice2);

			if (isNonNegative(bunYangPrice))
				json.put("BunYangPrice", bunYangPrice);
			if (isNonNegative(bunYangPrice2))
				json.put("BunYangPrice_2", bunYangPrice2);

			if (isValidText(content))
				json.put("Content", content);
			if (isValidText(phone))
				json.put("Phone", phone);
			if (isValidText(phone2))
				json.put("Phone_2", phone2);

			if (isValidText(sendArea))
				json.put("SendArea", sendArea);
			if (isValidText(sendAreaName))
				json.put("SendAreaName", sendAreaName);
			if (isValidText(sendType))
				json.put("SendType", sendType);

			// These puts have no guards. Android's JSONObject.put removes the key for a null
			// value, so customer fields left null are simply absent. MainID and ClerkID are
			// written again from the same getters.
			if (insertMode) {
				// 고객정보
				json.put("QryType", "INSERT");
				json.put("MainID", getMainId());
				json.put("ClerkID", getClerkId());
				json.put("Seller", seller);
				json.put("Age", age);
				json.put("GroupCode", groupCode);
				json.put("Relation", relation);
				json.put("SiDo", siDo);
				json.put("GuGun", guGun);
				json.put("BDong", bDong);
				json.put("Addr", address);
				json.put("HomePhone", homePhone);
				json.put("CellPhone", cellPhone);
				json.put("CoPhone", coPhone);
				json.put("KitaPhone", kitaPhone);
				json.put("ucode", ucode);
				json.put("Memo", memo);

				json.put("IsNewProgram", "Y");
			}
		}
		catch (Exception e) {
			// A failure partway through is only logged, and the object built up to that point is
			// still returned.
			e.printStackTrace();
		}
		return json;
	}
}
