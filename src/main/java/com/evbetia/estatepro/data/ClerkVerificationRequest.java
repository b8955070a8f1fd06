/*
 * Carries a clerk verification record in both directions: parseJsonObject copies a server response
 * into the public fields, and toJson builds a request body from them. toJson first writes the main
 * and clerk ids, the device id, the sub flag and PK_ID. It then adds each optional field only when
 * App.isNotBlankOrZero or App.isPositive accepts its value. The keys are the ones parseJsonObject
 * reads, so a parsed value goes back under the same name. pkId and prom are never parsed and get
 * their values only from callers.
 */
package com.evbetia.estatepro.data;

import androidx.annotation.NonNull;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class ClerkVerificationRequest extends ApiBase {

    /**
     * toJson sends this as PK_ID on every call, with no check.
     */
    public int pkId;
    public int endFlag;
    public String defaultFlag = "N";

    public String verificationType;
    public String sName;
    public String sNamePhone;

    public String oName;
    public String oNamePhone;
    public String oRelation;
    public String empty;
    public String cpno;

    public String oTelecom;
    public String oSex;
    public String rDate;
    public String shoot;
    public String registerUri;
    public String oAgree;
    public String confirmDocUrl;
    public String tempFileUrl1;
    public String tempFileUrl2;
    /**
     * referenceFileUrl and attorney start empty, but parseJsonObject overwrites them with whatever
     * getStringOrEmpty returns.
     */
    public String referenceFileUrl = "";
    public String attorney = "";
    public String nrExps;
    public String privacyAgree;
    public String agencyAgree;
    public int ownerType;
    public int clientType;

    public String naverId;
    public String registerUniqueNo;

    public String noRgbkVerifyReq;
    public String posStartDate1 = "";
    public String posStartDate2 = "";
    public String posStartDate3 = "";
    public String posStartDate4 = "";
    public String articleType = "";

    public String extraInfo;
    public String memo;
    public String note;
    /**
     * prom starts at 0 and is sent as Prom only when App.isPositive accepts it.
     */
    public int prom = 0;

    @Override
    public void parseJsonObject(@NonNull String data) {
        super.parseJsonObject(data);

        // Only VerificationType is trimmed, so spaces around the server's value are dropped before
        // it is stored and later sent by toJson.
        this.verificationType = getStringOrEmpty(json, "VerificationType").trim();
        this.sName = getStringOrEmpty(json, "SName");
        this.sNamePhone = getStringOrEmpty(json, "SNamePhone");
        this.oName = getStringOrEmpty(json, "OName");
        this.oNamePhone = getStringOrEmpty(json, "ONamePhone");
        this.oRelation = getStringOrEmpty(json, "ORelation");

        this.empty = getStringOrEmpty(json, "Empty");
        this.cpno = getStringOrEmpty(json, "Cpno");

        this.oTelecom = getStringOrEmpty(json, "OTelecom");
        this.oSex = getStringOrEmpty(json, "OSEX");
        this.rDate = getStringOrEmpty(json, "RDate");
        this.shoot = getStringOrEmpty(json, "Shoot");

        this.registerUri = getStringOrEmpty(json, "RegisterUri");
        this.oAgree = getStringOrEmpty(json, "OAgree");
        this.confirmDocUrl = getStringOrEmpty(json, "ConfirmdocUrl");
        this.tempFileUrl1 = getStringOrEmpty(json, "TempFileUrl1");
        this.tempFileUrl2 = getStringOrEmpty(json, "TempFileUrl2");
        this.referenceFileUrl = getStringOrEmpty(json, "ReferenceFileUrl");
        // The key is spelled Atomey, and toJson writes it back under the same spelling, so the two
        // places must change together.
        this.attorney = getStringOrEmpty(json, "Atomey");
        this.nrExps = getStringOrEmpty(json, "NRExps");
        this.privacyAgree = getStringOrEmpty(json, "IsPrivacyAgree");
        this.agencyAgree = getStringOrEmpty(json, "IsAgencyAgree");

        // These three integers go through getIntOrNegative; toJson sends ownerType and clientType
        // only when App.isPositive accepts them.
        this.endFlag = getIntOrNegative(json, "IsEndB");
        this.ownerType = getIntOrNegative(json, "ownerType");
        this.clientType = getIntOrNegative(json, "clientType");
        this.naverId = getStringOrEmpty(json, "NaverId");
        this.registerUniqueNo = getStringOrEmpty(json, "registerUniqueNo");

        // The field name differs from its key noRgbkVrfcReqYn, which toJson reuses.
        this.noRgbkVerifyReq = getStringOrEmpty(json, "noRgbkVrfcReqYn");
        this.posStartDate1 = getStringOrEmpty(json, "PosSDate1");
        this.posStartDate2 = getStringOrEmpty(json, "PosSDate2");
        this.posStartDate3 = getStringOrEmpty(json, "PosSDate3");
        this.posStartDate4 = getStringOrEmpty(json, "PosSDate4");
        this.articleType = getStringOrEmpty(json, "ArticleType");
        getStringOrEmpty(json, "NBuilding");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // These identifying keys are written without checks, ahead of all the optional ones.
            json.put("MainID", getMainId());
            json.put("ClerkID", getClerkId());
            // DeviceID comes from App.getMacAddress() and IsSub from App.subFlag, both read at the
            // moment toJson runs.
            json.put("DeviceID", com.evbetia.estatepro.App.getMacAddress());
            json.put("IsSub", com.evbetia.estatepro.App.subFlag);

            json.put("IsSub", com.evbetia.estatepro.App.subFlag);

            json.put("PK_ID", this.pkId);

            // Each optional key is added only when the check accepts its field; otherwise the key
            // is left out of the body entirely.
            if (App.isNotBlankOrZero(this.verificationType)) json.put("VerificationType", this.verificationType);


            if (App.isNotBlankOrZero(this.sName)) json.put("SName", this.sName);
            if (App.isNotBlankOrZero(this.sNamePhone)) json.put("SNamePhone", this.sNamePhone);
            if (App.isNotBlankOrZero(this.oName))
                json.put("OName", this.oName);
            if (App.isNotBlankOrZero(this.oNamePhone))
                json.put("ONamePhone", oNamePhone);
            if (App.isNotBlankOrZero(this.oRelation))
                json.put("ORelation", oRelation);
            if (App.isNotBlankOrZero(this.empty))
                json.put("Empty", empty);
            if (App.isNotBlankOrZero(this.cpno))
                json.put("Cpno", cpno);
            if (App.isNotBlankOrZero(this.oTelecom))
                json.put("OTelecom", oTelecom);

            if (App.isNotBlankOrZero(this.oSex))
                json.put("OSEX", oSex);
            if (App.isNotBlankOrZero(this.rDate))
                json.put("RDate", rDate);
            if (App.isNotBlankOrZero(this.shoot))
                json.put("Shoot", shoot);
            if (App.isNotBlankOrZero(this.registerUri))
                json.put("RegisterUri", registerUri);

            if (App.isNotBlankOrZero(this.oAgree))
                json.put("OAgree", oAgree);

            if (App.isNotBlankOrZero(this.confirmDocUrl))
                json.put("ConfirmdocUrl", confirmDocUrl);
            if (App.isNotBlankOrZero(this.tempFileUrl1))
                json.put("TempFileUrl1", tempFileUrl1);
            if (App.isNotBlankOrZero(this.tempFileUrl2))
                json.put("TempFileUrl2", tempFileUrl2);
            if (App.isNotBlankOrZero(this.referenceFileUrl))
                json.put("ReferenceFileUrl", referenceFileUrl);
            if (App.isNotBlankOrZero(this.attorney))
                json.put("Atomey", attorney);
            if (App.isNotBlankOrZero(this.nrExps))
                json.put("NRExps", nrExps);
            if (App.isNotBlankOrZero(this.privacyAgree))
                json.put("IsPrivacyAgree", privacyAgree);
            if (App.isNotBlankOrZero(this.agencyAgree))
                json.put("IsAgencyAgree", agencyAgree);
            // Integer fields go through App.isPositive instead of the string check.
            if (App.isPositive(this.ownerType))
                json.put("ownerType", ownerType);
            if (App.isPositive(this.clientType))
                json.put("clientType", clientType);

            if (App.isNotBlankOrZero(naverId)) json.put("NaverId", naverId);
            if (App.isNotBlankOrZero(registerUniqueNo)) json.put("registerUniqueNo", registerUniqueNo);
            if (App.isNotBlankOrZero(noRgbkVerifyReq)) json.put("noRgbkVrfcReqYn", noRgbkVerifyReq);
            if (App.isPositive(prom)) json.put("Prom", prom);

        } catch (Exception ignored) {}

        return json;
    }
}
