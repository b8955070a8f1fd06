/*
 * Holds one region selection: a full address code, its split code parts, the four region names
 * and, from some constructors, a property-type option and joined apartment codes. Each constructor
 * fills these fields and builds `labels`, the ordered display pieces: province, district, legal
 * dong, administrative dong, then an option entry. refreshLabels rebuilds that list from the names
 * alone. getDisplayName and getFormattedAddress read only the name fields. The class is
 * Serializable, so whole instances can be written out and passed along.
 */
package com.evbetia.estatepro.data;

import android.text.TextUtils;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.util.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressInfo implements Serializable {
    public String code;

    public String cityCode;
    public String districtCode;
    public String dongCode;
    public String subCode;

    public String sido = "시도";
    public String gunGu = "구/군";
    public String beopjeongDong = "법정동";
    public String haengjeongDong = "행정동";
    public String articleOption; // 매물종류
    public String apartNames;

    /**
     * Set true by the optionItems and optionString constructors, false by the 7-arg and 9-arg
     * ones, and taken from the caller in the 10-arg constructor below.
     */
    public boolean multiSelect = false;
    /**
     * Ordered display pieces; every constructor except the 4-arg one clears and refills this list.
     */
    public ArrayList<String> labels = new ArrayList<>();

    /**
     * Copies every code and name as given and appends all four names unconditionally, so a blank
     * or null name still takes a slot in labels.
     */
    public AddressInfo(String addressCode, String city, String district, String dong, String subCode, String sido, String gugun, String beopjeong, String hangjeong, boolean multiSel) {
        DebugLog.logDebug("Tag", "DataAddrAndCode 2 " + dong);
        this.code = addressCode;

        this.cityCode = city;
        this.districtCode = district;
        this.dongCode = dong;
        this.subCode = subCode;

        this.sido = sido;
        this.gunGu = gugun;
        this.beopjeongDong = beopjeong;
        this.haengjeongDong = hangjeong;

        labels.clear();
        labels.add(this.sido);
        labels.add(this.gunGu);
        labels.add(beopjeongDong);
        labels.add(this.haengjeongDong);

        //여기서 매물대위아래 구분 아파트빌라주택공업상업
        labels.add(articleOption);

        multiSelect = multiSel;
    }

    // 주소코드, 주소명 3개
    public AddressInfo(String code, String sido, String gunGu, String beopjeongDong) {
        this.code = code;
        this.sido = sido;
        this.gunGu = gunGu;
        this.beopjeongDong = beopjeongDong;
        // An empty administrative dong makes getDisplayName fall back to beopjeongDong.
        this.haengjeongDong = "";

        // A null code becomes "", so the builder never holds null; the substring calls below run
        // only when isNotBlankOrZero accepts the code.
        StringBuilder sb = new StringBuilder(code == null ? "" : code);

        // Splits the code into 3-character parts by its length. "123456789" gives cityCode "123",
        // districtCode "456" and dongCode "789". A 12-character code fills only these same three
        // parts and leaves subCode null. Any other length leaves all parts null.
        if (App.isNotBlankOrZero(this.code)) {
            if (this.code.length() == 3) {
                this.cityCode = this.code;
            } else if (this.code.length() == 6) {
                this.cityCode = sb.substring(0, 3);
                this.districtCode = sb.substring(3,6);
            } else if (this.code.length() == 9 || this.code.length() == 12) {
                this.cityCode = sb.substring(0, 3);
                this.districtCode = sb.substring(3, 6);
                this.dongCode = sb.substring(6, 9);
            }
        }
    }

    /**
     * subCode and haengjeongDong are forced to "". Each name is added to labels only when
     * isNotBlankOrZero accepts it, so labels can hold fewer than four names.
     */
    public AddressInfo(String code, String city, String district, String dong, String sido, String gugun, String beopjeong) {
        DebugLog.logDebug("Tag", "DataAddrAndCode 5 " + dong);
        this.code = code;

        this.cityCode = city;
        this.districtCode = district;
        this.dongCode = dong;
        this.subCode = "";
        this.sido = sido;

        this.gunGu = gugun;
        this.beopjeongDong = beopjeong;
        this.haengjeongDong = "";

        labels.clear();
        if (App.isNotBlankOrZero(this.sido))
            labels.add(this.sido);

        if (App.isNotBlankOrZero(this.gunGu))
            labels.add(this.gunGu);

        if (App.isNotBlankOrZero(beopjeong))
            labels.add(beopjeongDong);

        if (App.isNotBlankOrZero(this.haengjeongDong))
            labels.add(haengjeongDong);

        //여기서 매물대위아래 구분 아파트빌라주택공업상업
        labels.add(articleOption);

        multiSelect = false;
    }

    // 매물종류가 함께 있는 동코드
    public AddressInfo(String code, String city, String district, String dong, String subCode, String sido, String gugun, String beopjeong, String hangjeong, ArrayList<ApiApartList.OptionItem> optionItems) {
        DebugLog.logDebug("Tag", "DataAddrAndCode 4 " + dong);
        this.code = code;

        this.cityCode = city;
        this.districtCode = district;
        this.dongCode = dong;
        this.subCode = subCode;
        this.sido = sido;

        this.gunGu = gugun;
        this.beopjeongDong = beopjeong;
        this.haengjeongDong = hangjeong;
        // Joins the optionCode of every checked item, including the one at index 0.
        this.apartNames = joinApartNames(optionItems);

        labels.clear();
        if (App.isNotBlankOrZero(this.sido))
            labels.add(this.sido);

        if (App.isNotBlankOrZero(this.gunGu))
            labels.add(this.gunGu);

        if (App.isNotBlankOrZero(beopjeong))
            labels.add(beopjeongDong);

        if (App.isNotBlankOrZero(this.haengjeongDong))
            labels.add(haengjeongDong);

        //여기서 매물대위아래 구분 아파트빌라주택공업상업
        StringBuilder sb = new StringBuilder();
        // Starts at index 1, so the first option item never appears in the label text, even though
        // its code can appear in apartNames.
        for (int i = 1; i < optionItems.size(); i++) {
            ApiApartList.OptionItem item = optionItems.get(i);
            if (item.checked) {
                sb.append(item.optionString + ", ");
            }
        }
        // Checked items "A" and "B" build "A, B, ". The two deletions remove the trailing space
        // and comma, giving "A, B".
        if (sb.toString().endsWith(", ")) {
            sb.deleteCharAt(sb.length() - 1);
            sb.deleteCharAt(sb.length() - 1);
        }

        this.multiSelect = true;
        // When no item from index 1 on is checked, the label falls back to the fixed text "건물".
        if (sb.length() > 0)
            labels.add(sb.toString());
        else
            labels.add("건물");
    }

    // 매물종류가 함께 있는 주소정보
    public AddressInfo(String code, String city, String district, String dong, String subCode, String sido, String gugun, String beopjeong, String hangjeong, String optionString, String apartCodes) {
        DebugLog.logDebug("Tag", "DataAddrAndCode 3 " + dong);
        this.code = code;

        this.cityCode = city;
        this.districtCode = district;
        this.dongCode = dong;
        this.subCode = subCode;
        this.sido = sido;

        this.gunGu = gugun;
        this.beopjeongDong = beopjeong;
        this.haengjeongDong = hangjeong;
        // The option string and apartCodes are stored as given. Unlike the optionItems
        // constructor, the names below go into labels unconditionally, blank or not.
        this.articleOption = optionString;
        this.apartNames = apartCodes;

        labels.clear();
        labels.add(this.sido);
        labels.add(this.gunGu);
        labels.add(beopjeong);
        labels.add(this.haengjeongDong);

        //여기서 매물대위아래 구분 아파트빌라주택공업상업
        labels.add(optionString);

        multiSelect = true;
    }

    /**
     * Same as the 10-arg constructor, but multiSelect is always false here.
     */
    public AddressInfo(String addr, String city, String district, String dong, String subCode, String sido, String gugun, String beopjeong, String hangjeong) {
        DebugLog.logDebug("Tag", "DataAddrAndCode 1 " + dong);
        this.code = addr;

        this.cityCode = city;
        this.districtCode = district;
        this.dongCode = dong;
        this.subCode = subCode;

        this.sido = sido;
        this.gunGu = gugun;
        this.beopjeongDong = beopjeong;
        this.haengjeongDong = hangjeong;

        labels.clear();
        labels.add(this.sido);
        labels.add(this.gunGu);
        labels.add(beopjeong);
        labels.add(this.haengjeongDong);

        //여기서 매물대위아래 구분 아파트빌라주택공업상업
        labels.add(articleOption);

        multiSelect = false;
    }

    /**
     * Appends each checked item's optionCode followed by ",". The last comma is dropped only when
     * the result is longer than one character: "A" and "B" give "A,B," and then "A,B". No checked
     * items give "".
     */
    public String joinApartNames(final ArrayList<ApiApartList.OptionItem> items) {
        StringBuilder outString = new StringBuilder();
        for (ApiApartList.OptionItem item : items) {
            if (item.checked) {
                outString.append(item.optionCode + ",");
            }
        }

        if (outString.length() > 1) {
            outString.deleteCharAt(outString.length() - 1);
        }

        return outString.toString();
    }

    /**
     * Rebuilds labels from the four names only and appends no option entry. Call it after editing
     * the name fields.
     */
    public void refreshLabels() {
        labels.clear();
        if (App.isNotBlankOrZero(sido))
            labels.add(sido);

        if (App.isNotBlankOrZero(gunGu))
            labels.add(gunGu);

        if (App.isNotBlankOrZero(beopjeongDong))
            labels.add(beopjeongDong);

        if (App.isNotBlankOrZero(haengjeongDong))
            labels.add(haengjeongDong);
    }

    /**
     * Prefers the administrative dong. TextUtils.isEmpty treats both null and "" as absent, so
     * either falls back to the legal dong.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(haengjeongDong)) {
            return beopjeongDong;
        } else {
            return haengjeongDong;
        }
    }

    /**
     * Joins the three names with hyphens, e.g. "A-B-C". String.format prints a null name as
     * "null".
     */
    public String getFormattedAddress() {
        return String.format("%s-%s-%s", sido, gunGu, beopjeongDong);
    }
  }
