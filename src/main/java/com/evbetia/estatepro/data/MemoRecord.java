/*
 * Holds twenty send memos, twenty receive memos and a PK_ID. parseJsonObject fills them from a
 * server response, and toJson turns them back into a request body. Field N always maps to key
 * suffix N, such as sendMemo7 to SendMemo7, so both methods have to change together whenever memo
 * slots are added or renamed.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class MemoRecord extends ApiBase {
    /**
     * Zero means there is no server key yet, and toJson only sends PK_ID when this is above zero.
     */
    public int pkId = 0;

    public String sendMemo1;
    public String sendMemo2;
    public String sendMemo3;
    public String sendMemo4;
    public String sendMemo5;
    public String sendMemo6;
    public String sendMemo7;
    public String sendMemo8;
    public String sendMemo9;
    public String sendMemo10;
    public String sendMemo11;
    public String sendMemo12;
    public String sendMemo13;
    public String sendMemo14;
    public String sendMemo15;
    public String sendMemo16;
    public String sendMemo17;
    public String sendMemo18;
    public String sendMemo19;
    public String sendMemo20;

    public String receiveMemo1;
    public String receiveMemo2;
    public String receiveMemo3;
    public String receiveMemo4;
    public String receiveMemo5;
    public String receiveMemo6;
    public String receiveMemo7;
    public String receiveMemo8;
    public String receiveMemo9;
    public String receiveMemo10;
    public String receiveMemo11;
    public String receiveMemo12;
    public String receiveMemo13;
    public String receiveMemo14;
    public String receiveMemo15;
    public String receiveMemo16;
    public String receiveMemo17;
    public String receiveMemo18;
    public String receiveMemo19;
    public String receiveMemo20;

    @Override
    public void parseJsonObject(String data) {
        // The base parse runs first, and the reads below go through the inherited json field it
        // works with.
        super.parseJsonObject(data);

        // A non-positive result here is treated by toJson as having no key, so such a record is
        // sent without PK_ID.
        pkId = getIntOrNegative(json, "PK_ID");


        sendMemo1 = getStringOrEmpty(json, "SendMemo1");
        sendMemo2 = getStringOrEmpty(json, "SendMemo2");
        sendMemo3 = getStringOrEmpty(json, "SendMemo3");
        sendMemo4 = getStringOrEmpty(json, "SendMemo4");
        sendMemo5 = getStringOrEmpty(json, "SendMemo5");
        sendMemo6 = getStringOrEmpty(json, "SendMemo6");
        sendMemo7 = getStringOrEmpty(json, "SendMemo7");
        sendMemo8 = getStringOrEmpty(json, "SendMemo8");
        sendMemo9 = getStringOrEmpty(json, "SendMemo9");
        sendMemo10 = getStringOrEmpty(json, "SendMemo10");
        sendMemo11 = getStringOrEmpty(json, "SendMemo11");
        sendMemo12 = getStringOrEmpty(json, "SendMemo12");
        sendMemo13 = getStringOrEmpty(json, "SendMemo13");
        sendMemo14 = getStringOrEmpty(json, "SendMemo14");
        sendMemo15 = getStringOrEmpty(json, "SendMemo15");
        sendMemo16 = getStringOrEmpty(json, "SendMemo16");
        sendMemo17 = getStringOrEmpty(json, "SendMemo17");
        sendMemo18 = getStringOrEmpty(json, "SendMemo18");
        sendMemo19 = getStringOrEmpty(json, "SendMemo19");
        sendMemo20 = getStringOrEmpty(json, "SendMemo20");

        receiveMemo1 = getStringOrEmpty(json, "ReceiveMemo1");
        receiveMemo2 = getStringOrEmpty(json, "ReceiveMemo2");
        receiveMemo3 = getStringOrEmpty(json, "ReceiveMemo3");
        receiveMemo4 = getStringOrEmpty(json, "ReceiveMemo4");
        receiveMemo5 = getStringOrEmpty(json, "ReceiveMemo5");
        receiveMemo6 = getStringOrEmpty(json, "ReceiveMemo6");
        receiveMemo7 = getStringOrEmpty(json, "ReceiveMemo7");
        receiveMemo8 = getStringOrEmpty(json, "ReceiveMemo8");
        receiveMemo9 = getStringOrEmpty(json, "ReceiveMemo9");
        receiveMemo10 = getStringOrEmpty(json, "ReceiveMemo10");
        receiveMemo11 = getStringOrEmpty(json, "ReceiveMemo11");
        receiveMemo12 = getStringOrEmpty(json, "ReceiveMemo12");
        receiveMemo13 = getStringOrEmpty(json, "ReceiveMemo13");
        receiveMemo14 = getStringOrEmpty(json, "ReceiveMemo14");
        receiveMemo15 = getStringOrEmpty(json, "ReceiveMemo15");
        receiveMemo16 = getStringOrEmpty(json, "ReceiveMemo16");
        receiveMemo17 = getStringOrEmpty(json, "ReceiveMemo17");
        receiveMemo18 = getStringOrEmpty(json, "ReceiveMemo18");
        receiveMemo19 = getStringOrEmpty(json, "ReceiveMemo19");
        receiveMemo20 = getStringOrEmpty(json, "ReceiveMemo20");
    }

    public JSONObject toJson() {

        // Builds a fresh JSONObject from the fields alone; this local json hides the inherited
        // parsed one, so response keys that have no field are not sent back.
        JSONObject json = new JSONObject();
        try {
            // For example, a record parsed with PK_ID 42 sends PK_ID 42, while a new record that
            // still has pkId 0 sends no PK_ID key at all.
            if (pkId > 0) {
                json.put("PK_ID", pkId);
            }

            json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);

            // The main and clerk IDs are looked up when toJson runs, unlike AgencyData, which
            // captures the main ID when it is constructed.
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());

            // A memo that is still null, such as on a record that was never parsed, is left out of
            // the output, because org.json's put removes a key whose value is null.
            json.put("SendMemo1", sendMemo1);
            json.put("SendMemo2", sendMemo2);
            json.put("SendMemo3", sendMemo3);
            json.put("SendMemo4", sendMemo4);
            json.put("SendMemo5", sendMemo5);
            json.put("SendMemo6", sendMemo6);
            json.put("SendMemo7", sendMemo7);
            json.put("SendMemo8", sendMemo8);
            json.put("SendMemo9", sendMemo9);
            json.put("SendMemo10", sendMemo10);

            json.put("SendMemo11", sendMemo11);
            json.put("SendMemo12", sendMemo12);
            json.put("SendMemo13", sendMemo13);
            json.put("SendMemo14", sendMemo14);
            json.put("SendMemo15", sendMemo15);
            json.put("SendMemo16", sendMemo16);
            json.put("SendMemo17", sendMemo17);
            json.put("SendMemo18", sendMemo18);
            json.put("SendMemo19", sendMemo19);
            json.put("SendMemo20", sendMemo20);

            // Receive memos use the same 1 to 20 numbering as the send memos.
            json.put("ReceiveMemo1", receiveMemo1);
            json.put("ReceiveMemo2", receiveMemo2);
            json.put("ReceiveMemo3", receiveMemo3);
            json.put("ReceiveMemo4", receiveMemo4);
            json.put("ReceiveMemo5", receiveMemo5);
            json.put("ReceiveMemo6", receiveMemo6);
            json.put("ReceiveMemo7", receiveMemo7);
            json.put("ReceiveMemo8", receiveMemo8);
            json.put("ReceiveMemo9", receiveMemo9);
            json.put("ReceiveMemo10", receiveMemo10);

            json.put("ReceiveMemo11", receiveMemo11);
            json.put("ReceiveMemo12", receiveMemo12);
            json.put("ReceiveMemo13", receiveMemo13);
            json.put("ReceiveMemo14", receiveMemo14);
            json.put("ReceiveMemo15", receiveMemo15);
            json.put("ReceiveMemo16", receiveMemo16);
            json.put("ReceiveMemo17", receiveMemo17);
            json.put("ReceiveMemo18", receiveMemo18);
            json.put("ReceiveMemo19", receiveMemo19);
            json.put("ReceiveMemo20", receiveMemo20);
        } catch (Exception e) {

        }
        // Any exception above is swallowed, so the object is returned with whatever keys were
        // added before the failure.
        return json;
    }

}
