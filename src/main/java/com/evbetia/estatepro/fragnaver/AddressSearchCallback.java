package com.evbetia.estatepro.fragnaver;

import com.evbetia.estatepro.util.DebugLog;

import d.a.d.b_2;
import d.a.d.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes only the first item of result.items. A null res, a missing key or an unset frag throws
 * inside the try, so it is only logged and no address is set.
 */
class AddressSearchCallback extends b_2<JSONObject> {

    FragNaverBase frag;

    @Override
    public void j(String url, JSONObject res, c_2 e) {
        super.j(url, res, e);
        DebugLog.logDebug("Tag", "status " + e.j() + " / error " + e.m() + " / msg " + e.q());
        DebugLog.logDebug("Tag", "res " + res);

        try {
            JSONObject jsonObject = null;

            JSONArray jsonArray = res.getJSONObject("result").getJSONArray("items");
            if (jsonArray.length() > 0) {
                jsonObject = jsonArray.getJSONObject(0);

                String address = jsonObject.getString("address");
                // fails the lookup when the first item has no address details
                jsonObject.getJSONObject("addrdetail");

                frag.setAddress(address);

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
