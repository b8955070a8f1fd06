/*
 * Client record used for editing: parseJsonObject refills the inherited ApiClientReg fields from a
 * stored record, and toInsertJson builds the UPDATE request from those fields plus the login ids.
 * Most values are trimmed after the blank check. The record key travels from PK_ID into kind and
 * back out as PK_ID.
 */
package com.evbetia.estatepro.data;

import org.json.JSONObject;

public class ClientUpdate extends ApiClientReg {

    @Override
    public void parseJsonObject(String jsonString) {
        // Runs the parent parse first, then overwrites the fields below from json.
        super.parseJsonObject(jsonString);
        try {
            this.seller = getStringOrEmpty(json, "Seller").trim();
            this.age = getStringOrEmpty(json, "Age").trim();
            this.groupCode = getStringOrEmpty(json, "GroupCode").trim();
            this.siDo = getStringOrEmpty(json, "SiDo").trim();
            this.guGun = getStringOrEmpty(json, "GuGun").trim();
            this.bDong = getStringOrEmpty(json, "BDong").trim();
            // An Addr key is used even when its value is blank; the lower-case addr key is read
            // only when Addr is absent.
            if (json.has("Addr"))
                this.addr = getStringOrEmpty(json, "Addr").trim();
            else this.addr = getStringOrEmpty(json, "addr").trim();
            this.ucode = getStringOrEmpty(json, "ucode");
            this.detailAddr = getStringOrEmpty(json, "ClerkID").trim();
            this.homePhone = getStringOrEmpty(json, "HomePhone").trim();
            this.cellPhone = getStringOrEmpty(json, "CellPhone").trim();
            this.coPhone = getStringOrEmpty(json, "CoPhone").trim();
            this.kitaPhone = getStringOrEmpty(json, "KitaPhone").trim();
            this.memo = getStringOrEmpty(json, "Memo").trim();
            // PK_ID is stored in kind, or -1 when it is missing.
            this.kind = getIntOrNegative(json, "PK_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toInsertJson() {
        JSONObject result = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so any String field that is still
            // null is left out of the request.
            result.put("QryType", "UPDATE");
            // MainID and ClerkID are empty strings when not logged in.
            result.put("MainID", getMainId());
            result.put("PK_ID", this.kind);
            result.put("ClerkID", getClerkId());
            result.put("Seller", this.seller);
            result.put("Age", this.age);
            result.put("GroupCode", this.groupCode);
            // Relation, and Echo_Send_PK_ID below, come from fields that parseJsonObject here does
            // not set.
            result.put("Relation", this.relation);
            result.put("SiDo", this.siDo);
            result.put("GuGun", this.guGun);
            result.put("BDong", this.bDong);
            // The address is sent under both key spellings that parseJsonObject accepts.
            result.put("Addr", this.addr);
            result.put("addr", this.addr);
            result.put("HomePhone", this.homePhone);
            result.put("CellPhone", this.cellPhone);
            result.put("CoPhone", this.coPhone);
            result.put("KitaPhone", this.kitaPhone);
            result.put("ucode", this.ucode);
            // Line breaks become <BR>, so "a\nb" is sent as "a<BR>b". A null memo throws here; the
            // catch prints the exception, and the keys after this line are left out.
            result.put("Memo", this.memo.toString().replaceAll("\\n", "<BR>"));
            result.put("IsNewProgram", "Y");
            result.put("Echo_Send_PK_ID", this.status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
