/*
 * Turns the parsed jsonArray from ApiBase into OptionItem objects, keeping each element's
 * OptionString as the label. An element missing OptionString or OptionCode ends the loop, and
 * earlier items are still returned.
 */
package com.evbetia.estatepro.data;

import java.util.ArrayList;

import org.json.JSONObject;

public class OptionListData extends ApiBase {
	public ArrayList<OptionItem> toItemList() {		
		ArrayList<OptionItem> list = new ArrayList<OptionItem>();
	
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				String optionString = obj.getString("OptionString");
				String optionCode = obj.getString("OptionCode");
				OptionItem optionItem = new OptionItem(optionString, optionCode);
				list.add(optionItem);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public class OptionItem {			
		public String label;		
		public OptionItem(String title, String _ucode) {
			label = title;
		};
	};	
}
