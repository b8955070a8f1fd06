/*
 * Agency record sent to the server: the caller fills the public fields, and toJson copies them
 * into a JSONObject under the server's key names, adding the device ID and sub-account flag from
 * App.
 */
package com.evbetia.estatepro.data;

import android.text.TextUtils;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class AgencyData extends ApiBase {
    public String mainId;
    public int pkId;
    public String agencyName;
    public String age;
    public String memo;
    public String address;
    public String phone;
    public String groupCode;
    public String agencyId;

    /**
     * The value getMainId returns is captured once here, so a later change to it does not reach an
     * object that already exists.
     */
    public AgencyData() {
        mainId = getMainId();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("MainID", mainId);
            json.put("PK_ID", pkId);
            // The counselor chosen on the form (agencyId), else the signed-in clerk.
            json.put("ClerkID", TextUtils.isEmpty(agencyId) ? getClerkId() : agencyId);
            json.put("AgencyName", agencyName);
            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
            json.put("Address", address);
            json.put("Age", age);
            json.put("GroupCode", groupCode);
            json.put("Memo", memo);
            json.put("Phone", phone);

        } catch (Exception e) {

        }
        // Exceptions from put are swallowed above, so the object comes back with whatever keys
        // were added before the failure; fields still null are left out, because org.json's put
        // removes a key whose value is null.
        return json;
    }
}
