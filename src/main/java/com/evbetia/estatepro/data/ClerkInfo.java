/*
 * Parses the clerk login response into public fields. As it parses, it writes ids, region codes
 * and region names to AppPreferences, sets App.deviceType and App.agreement, and refills the
 * shared CodeTable.associations list. The context from the constructor is used only for those
 * preference writes. Which region fields get filled depends on how long Ucode3 is, and fullAddress
 * joins the region names that are present.
 */
package com.evbetia.estatepro.data;

import android.content.Context;

import com.evbetia.estatepro.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 사용자 및 사무실 정보
 * 
 */
public class ClerkInfo extends ApiBase {
	private Context context;

	// 사용자 정보
	public String mainId;
	public String clerkId;
	public String ucode3;

	// 사무실 정보
	public String phone;
	public String cellPhone;
	public String siDo;
	public String guGun;
	public String bDong;
	public String agencyName;
	public String fullAddress;
	public String cafeUrl;

	public String ucodeRegion;
	public String ucodeDistrict;
	public String ucodeTown;
	public String ucodeBlock;
	/**
	 * Stays "" when Ucode3 is shorter than 3 characters; otherwise it holds the first 3 or the
	 * first 6 characters, never more.
	 */
	public String ucodeShort = "";

	public ClerkInfo(Context context) {
		this.context = context;
	}

	/**
	 * Besides filling fields, this writes the ids, region codes and names to AppPreferences and
	 * sets App.deviceType and App.agreement. Parsing therefore has lasting side effects beyond this
	 * object.
	 */
	@Override
	public void parseJsonObject(String jstring) {
		super.parseJsonObject(jstring);
		mainId = getStringOrEmpty(json, "MainID").trim();
		clerkId = getStringOrEmpty(json, "ClerkID");
		AppPreferences.setMainId(context, mainId);
		AppPreferences.setClerkId(context, clerkId);

		ucode3 = getStringOrEmpty(json, "Ucode3");
		AppPreferences.setDefUcode(context, ucode3);
		App.deviceType = getIntOrNegative(json, "NaverPM");

		// 지역코드를 3자리씩 나누어 저장
		if (ucode3.length() >= 3) {
			ucodeShort = ucode3.substring(0, 3);
			ucodeRegion = ucodeShort;
			AppPreferences.setDefSidoCode(context, ucodeShort);
			if (ucode3.length() >= 6) {
				ucodeShort = ucode3.substring(0, 6);
				ucodeDistrict = ucode3.substring(3, 6);
				AppPreferences.setDefGugunCode(context, ucodeDistrict);
				if (ucode3.length() >= 9) {
					ucodeTown = ucode3.substring(6, 9);
					AppPreferences.setDefBdongCode(context, ucodeTown);
					if (ucode3.length() >= 12) {
						ucodeBlock = ucode3.substring(9, 12);
						AppPreferences.setDefDongCode(context, ucodeBlock);
					} 
				} 
			} 
		}

		phone = getStringOrEmpty(json, "Phone");
		cellPhone = getStringOrEmpty(json, "CellPhone");
		siDo = getStringOrEmpty(json, "SiDo");
		guGun = getStringOrEmpty(json, "GuGun");
		bDong = getStringOrEmpty(json, "BDong");
		getStringOrEmpty(json, "Dong");
		AppPreferences.setDefSido(context, siDo);
		AppPreferences.setDefGugun(context, guGun);
		AppPreferences.setDefBdong(context, bDong);

		agencyName = getStringOrEmpty(json, "AgencyName");
		cafeUrl = getStringOrEmpty(json, "CafeUrl");

		App.agreement = getIntOrZero(json, "Agreement"); 

		// Parts are joined with " > ", and a part is skipped when App.isNotBlankOrZero rejects it.
		// For example, if BDong is rejected, SiDo "X" and GuGun "Y" give "X > Y".
		fullAddress = siDo;
		if (App.isNotBlankOrZero(guGun)) fullAddress += " > " + guGun;
		if (App.isNotBlankOrZero(bDong)) fullAddress += " > " + bDong;

		try {
			// 동호회 정보
			JSONArray array = json.getJSONArray("Association");
			// Clearing comes after getJSONArray, so a response without Association throws first
			// and the previous list is kept. A bad element later ends the loop, and the items
			// already added stay.
			CodeTable.associations.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String pKid = obj.getString("PK_ID");
				String name = obj.getString("Name");
				AssociationItem item = new AssociationItem(pKid, name);
				CodeTable.associations.add(item);
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Inner non-static class, so each item is created through a ClerkInfo instance, as
	 * parseJsonObject does.
	 */
	public class AssociationItem {
		public String pkId, name;

		public AssociationItem(String pkId, String name) {
			this.pkId = pkId;
			this.name = name;
		}
	}
}
