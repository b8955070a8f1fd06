/*
 * Round-trips notification and SMS receive settings. parseJsonObject reads seven values, each
 * empty when missing or blank. toJsonFull writes them back under the same keys, after the identity
 * fields that toJsonBasic sends on their own.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class ReceiveSettings extends ApiBase {

    /**
     * These fields are null until parseJsonObject runs; JSONObject.put drops null values, so
     * toJsonFull leaves such keys out.
     */
    public String popupReceiveYn;
    public String paymentPayText;
    public String articleEndDateText;
    public String paymentTimeText;
    public String smsSendYn;
    public String smsJankumText;
    public String smsLeaseText;

    @Override
    public void parseJsonObject(String jsonString) {
        super.parseJsonObject(jsonString);
        popupReceiveYn = getStringOrEmpty(json, "PopupReceiveYN");
        // The key spellings here must match those in toJsonFull for values to round-trip
        // unchanged.
        paymentPayText = getStringOrEmpty(json, "PaymnetPayReceiveText");
        articleEndDateText = getStringOrEmpty(json, "ArticleEndDateReceiveText");
        paymentTimeText = getStringOrEmpty(json,"PaymnetPayReceiveTimeText");
        smsSendYn = getStringOrEmpty(json, "SmsSendYN");
        smsJankumText = getStringOrEmpty(json, "SmsSendJankumText");
        smsLeaseText = getStringOrEmpty(json, "SmsSendLeaseText");
    }


    /**
     * Contains only the identity fields: the device id comes from App.getMacAddress and IsSub from
     * App.subFlag.
     */
    public JSONObject toJsonBasic(){
        JSONObject jsonObject = new JSONObject();

        try{
            jsonObject.put("MainID", getMainId());
            jsonObject.put("ClerkID", getClerkId());
            jsonObject.put("DeviceID", App.getMacAddress());
            jsonObject.put("IsSub", App.subFlag);
        }catch (Exception e){
            e.printStackTrace();

        }
        return jsonObject;
    }

    public JSONObject toJsonFull()
    {
        JSONObject jsonObject = new JSONObject();

        // If a put fails, the remaining puts are skipped, so later keys are missing from the
        // result and no exception is thrown.
        try{

            jsonObject.put("MainID", getMainId());
            jsonObject.put("ClerkID", getClerkId());
            jsonObject.put("DeviceID", App.getMacAddress());
            jsonObject.put("IsSub", App.subFlag);
            jsonObject.put("PopupReceiveYN", popupReceiveYn);
            jsonObject.put("PaymnetPayReceiveText", paymentPayText);
            jsonObject.put("ArticleEndDateReceiveText", articleEndDateText);
            jsonObject.put("PaymnetPayReceiveTimeText", paymentTimeText);
            jsonObject.put("SmsSendYN", smsSendYn);
            jsonObject.put("SmsSendJankumText", smsJankumText);
            jsonObject.put("SmsSendLeaseText", smsLeaseText);

        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonObject;
    }

}
