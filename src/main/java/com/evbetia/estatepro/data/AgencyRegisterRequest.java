/*
 * Holds the fields of an agency registration form and turns them into the JSON body of a request;
 * parsing adds nothing beyond the base class.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import com.evbetia.estatepro.util.DebugLog;

import org.json.JSONObject;

public class AgencyRegisterRequest extends ApiBase {

    public String agencyName;
    public String agencyPhone;
    public String agencyNum;
    public String registNum;
    public String address;
    public String ucode;
    public String name;
    public String phone;
    public String userName;
    public String userPhone;
    public String photo1;
    public String photo2;

    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);
    }

    public JSONObject toJson () {
        // Android's JSONObject.put removes a key whose value is null, so unset fields are left out
        // of the body rather than sent as null.
        JSONObject param = new JSONObject();
        try {
            param.put("AgencyName", agencyName);
            param.put("AgencyPhone", agencyPhone);
            param.put("AgencyNum", agencyNum);
            param.put("RegistNum", registNum);
            param.put("Address", address);
            param.put("Ucode", ucode);

            param.put("Name", name);
            param.put("Phone", phone);
            param.put("UserName", userName);
            param.put("UserPhone", userPhone);

            param.put("Photo1", photo1);
            param.put("Photo2", photo2);

            // IsNew is sent as the string "1" on every call, whatever the other fields hold.
            param.put("IsNew", "1");
        } catch (Exception ignored) {}

        // The finished body is logged under an empty tag before it is returned.
        DebugLog.logDebug("", "param " + param.toString());
        return param;
    }

}
