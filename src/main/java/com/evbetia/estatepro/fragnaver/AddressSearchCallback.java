/*
 * Receives the JSON reply of an address lookup, logs its status and body, and passes the address
 * of the first entry in result.items to the fragment in frag through setAddress. frag must be
 * assigned before the reply arrives.
 */
package com.evbetia.estatepro.fragnaver;

import com.evbetia.estatepro.util.DebugLog;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressSearchCallback extends AjaxCallback<JSONObject> {

    FragNaverBase frag;

    @Override
    public void callback(String url, JSONObject res, AjaxStatus e) {
        super.callback(url, res, e);
        DebugLog.logDebug("Tag", "status " + e.getCode() + " / error " + e.getError() + " / msg " + e.getMessage());
        DebugLog.logDebug("Tag", "res " + res);

        try {
            JSONObject jsonObject = null;

            // A null res or a missing result or items key throws here. The catch below swallows
            // it, so setAddress is skipped and the fragment keeps its old address.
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
