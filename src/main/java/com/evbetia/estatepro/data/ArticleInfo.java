/*
 * Holds one property listing as a mutable set of public fields and converts it to and from the
 * server's JSON. Reading goes through parseJsonArray or parseJsonObject: each first lets ApiBase
 * load the raw text into its jsonArray or json container, then copies the article row and the
 * photo list into these fields. Writing goes through toJsonObject, which builds a request carrying
 * only the fields that pass isValidText or isNonNegative, plus a few keys it always sends.
 * setAddress fills or clears the address block from an AddressInfo. Each parse method must make
 * its super call first, because it reads the container that call fills.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Serializable so a whole listing can be handed between components. Every field is a
 * primitive, a String or an ArrayList, so serialization works as long as Attachment is also
 * serializable whenever photos is non-null.
 */
public class ArticleInfo extends ApiBase implements Serializable {

    public int imageSubCount;
    /**
     * -1 stands for a listing with no server id yet. Both parsers replace it with the row's PK_ID
     * through getIntOrNegative. toJsonObject writes PK_ID only when isNonNegative accepts this
     * value, so a locally created listing goes out without an id.
     */
    public int pkId = -1;
    /**
     * Evaluated once, when the object is built, from ApiBase.getMainId(). toJsonObject uses this
     * field only to decide whether MainID is sent; the value it sends comes from a fresh
     * getMainId() call, so reassigning the field does not change what is sent.
     */
    public String mainId = getMainId();           // 메인아이디
    /**
     * Starts from getClerkId() the same way mainId does, and parseJsonObject later overwrites it
     * with the row's ClerkID. toJsonObject still sends a new getClerkId() result, so the parsed
     * value only decides whether ClerkID appears in the request.
     */
    public String clerkId = getClerkId();
    public String articleType;
    /**
     * toJsonObject treats two values specially. The literal "재개발" keeps the ArticleTypeB key out
     * of the request entirely, and "오피스텔분양권" is rewritten in this field to "오피스텔 분양권" before
     * sending, so the change persists after the call.
     */
    public String articleTypeB;
    /**
     * Neither parser reads ri. It reaches the server as Ri only when a caller sets it to text that
     * passes isValidText.
     */
    public String ri;
    public String publicLocation;
    public String location;
    public String siDo;
    public String guGun;
    public String dong;
    /**
     * Sent as UCode. Both parsers copy it from the row's UCode3, and parseJsonObject trims it
     * first. setAddress takes it from AddressInfo.code or clears it to null.
     */
    public String uCode;
    /**
     * siDoCode, guGunCode, bdongCode and dongCode are set in two ways: by setAddress from
     * AddressInfo, or by parseJsonObject from three-character slices of the trimmed UCode3.
     * parseJsonArray never touches these four, so after an array parse they keep whatever value
     * they held before.
     */
    public String siDoCode;
    public String guGunCode;
    public String bdongCode;
    public String dongCode;
    /**
     * No parser fills this flag. A caller must set it, and it is then sent under the literal key
     * TwoAddresSearchYN as a string when isNonNegative accepts it. The TwoSiDo, TwoGuGun and
     * TwoDong texts travel beside it in the same way.
     */
    public int twoAddressSearchYn = -1;
    public String twoSiDo;
    public String twoGuGun;
    public String twoDong;
    public String building;
    public String newBuilding;
    /**
     * Kept as text even though the parsers read a number. Each parser stores "" +
     * getDoubleOrDefault(...), so a double 84.5 becomes "84.5" and a double 84 becomes "84.0".
     * toJsonObject sends the text exactly as stored.
     */
    public String area = "";
    /**
     * The default is sent for a listing built locally. Either parser overwrites it with the row's
     * TradeClass through getStringOrEmpty, so a row without that key replaces the default instead
     * of keeping it.
     */
    public String tradeClass = "매매";            // 거래구분 전세 월세 매매 기타
    public String dongNo;
    public String hoNo;
    /**
     * Starts empty. Both parsers fill it with getStringOrZero, which differs from the
     * getStringOrEmpty used for salesFloor and groundFloor, so a missing key may leave a different
     * value here than in the other floor fields.
     */
    public String underGroundFloor = "";           // 지하 층수
    /**
     * The literal "2" is sent as OldNewBunjiType until a parse replaces it with the row's value.
     */
    public String oldNewBunjiType = "2";          // 번지구분
    /**
     * The int Yn flags share the -1 unset mark that toJsonObject's isNonNegative guards are paired
     * with. dongYn and floorYn start at 1 instead, so a fresh listing already carries DongYN and
     * FloorYN. Every flag is sent as text through "" + value.
     */
    public int locaYn = -1;
    public int buildYn = -1;
    public int dongYn = 1;                        // 동 공개여부 YN
    public int hoYn = -1;                         // 호 공개여부 YN
    public int floorYn = 1;                       // 층 공개여부 YN
    public int openFacing = -1;                   // 공개여부
    /**
     * The int price fields use -1 as the unset mark, and most of them are sent as JSON strings
     * through "" + value. For example, a salePrice of 35000 goes out as "35000", not as a number.
     */
    public int salePrice = -1;                    // 매매금
    public int loanPrice = -1;                    // 대출금액
    public int depositPriceInt = -1;              // 보증금
    public int monthRentPriceInt = -1;            // 월세금액
    /**
     * Starts at 0 rather than -1. Both parsers fill it from IsBunYang, but toJsonObject has no key
     * for it, so it only ever reflects what the server sent.
     */
    public int isBunYang = 0;                     // 분양 여부
    public String bunYangType = "";
    /**
     * Starts at 0 rather than -1, so it reaches the isNonNegative check in toJsonObject with 0
     * even when nobody has set it. The parsers replace it through getIntOrNegative.
     */
    public int bunYangPrice = 0;                  // 분양가
    public String premiumPrice = "";
    public String optionPrice = "";
    public int bunYangTradePrice = -1;
    /**
     * Not read by either parser. It is sent as BondPrice only when a caller sets it to a value
     * that isNonNegative accepts.
     */
    public int bondPrice = -1;
    public int paidPrice = -1;
    /**
     * Like area, these four area texts are filled by the parsers from numbers through string
     * concatenation, and are sent back as that same text. groundQuotaArea below is different: it
     * is taken as the server's text directly.
     */
    public String bunYangArea = "";              // 분양면적
    public String grossArea = "";                // 연면적
    public String groundArea = "";               // 대지면적
    public String dedicatedArea = "";            // 전용면적
    public String groundQuotaArea;               // 대지지분
    public String rentType;
    public String movingPossibleDay;             // 입주가능일
    public String rentRoomCount = "";
    public String currentPurpose;                // 현용도
    public String recommendationPurpose;         // 추천용도
    /**
     * Explicitly null and never filled by a parser. LeaseTerm is sent only after a caller assigns
     * text that passes isValidText.
     */
    public String leaseTerm = null;

    public String onroomClass;
    public String onroomOptionType;
    public String salesFloor;                    // 해당층
    public String groundFloor;                   // 전체층
    public int roomCount = -1;                    // 방수
    public int bathCount = -1;                    // 욕실수
    /**
     * Sent as LivingRoomCount but read by neither parser, so after a parse it still holds -1 or
     * whatever a caller assigned.
     */
    public int livingRoomCount = -1;              // 거실
    public int storeRoomCount = -1;

    public String managePrice;                    // 관리비
    public String areaUnitManagePrice;            // 평당관리비
    public String areaUnitLeasePrice = "";        // 평당임대료
    public int areaSalePrice = -1;                // 매매가(평당)
    /**
     * Has no initializer, so it starts at 0 rather than -1 until a parser sets it through
     * getIntOrNegative.
     */
    public int forGiftPrice;

    // 토지
    public String zonePurpose;                    // 용도지역
    /**
     * Each suffix maps one-to-one onto a server key with an underscore: landOptionLu is read from
     * and sent as LandOption_Lu, and the same pattern holds through landOptionEz.
     */
    public String landOption;
    public String landOptionLu;
    public String landOptionUp;
    public String landOptionBp;
    public String landOptionPz;
    public String landOptionAr;
    public String landOptionWz;
    public String landOptionSz;
    public String landOptionEz;

    public String usingElectricity;              // 전기용량
    public String doorStruc;                     // 현관구조
    public String heatForm;                      // 난방방식
    public String heatFuel;                      // 연료구분
    public String buildingStruc;                 // 건물구조
    public String direction;
    public int elevatorCount = -1;               // 엘리베이터대수
    /**
     * toJsonObject always puts ElevatorYN, even while the value is still -1. It puts it as a JSON
     * number, while most other flags go out as strings.
     */
    public int elevatorYn = -1;
    public int parkingYn = 1;
    /**
     * Sent as a JSON number rather than through "" + value, unlike totalHomeCount and
     * elevatorCount next to it.
     */
    public int parkingCount = -1;                // 주차대수
    public int totalHomeCount = -1;              // 세대수

    /**
     * internetLine, builder and buildProgress are never filled by a parser, so they reach the
     * server only after a caller assigns them. Note that internetLine is sent under the lower-case
     * key internetLine.
     */
    public String internetLine;
    public String builder;
    public String completionDate;                // 준공일
    /**
     * On send, every newline is replaced with <BR>, so "a\nb" goes out as "a<BR>b" and "\r\n"
     * becomes "\r<BR>". The parsers do not reverse this, so text read back may contain <BR> where
     * the user typed line breaks.
     */
    public String content;

    public String reBuilder;
    public String stepBuild;
    public String buildProgress;
    public int investmentPrice = -1;            // 투자금
    public int muyijaMovingPrice = -1;          // 무이자 이사금
    public int yuyijaMovingPrice = -1;          // 유이자 이사금
    public String plannedArea;                  // 계획면적
    public String distriPlannedArea;
    public int estimatedHomeCount = -1;         // 예정세대수
    public String estimatedVolumePercent;       // 예정용적률

    public String client;                       // 의뢰자
    public String hirer;

    /**
     * The phone and address fields come in pairs with C_ and H_ key prefixes. Each is copied
     * one-to-one between the row and the request, and each is sent only when it passes
     * isValidText.
     */
    public String cHomePhone;
    public String hHomePhone;
    public String cOfficePhone;
    public String hOfficePhone;
    public String cCellPhone;
    public String hCellPhone;
    public String cAddress;
    public String hAddress;
    public String hMemo;

    public String memo;                         // 메모
    public String articleRegDate;
    public String articleEndDate;
    public String regDate;
    public String oRegDate;

    public String zoneSubway;
    public String zoneTraffic;
    public String zoneLiving;
    public String zoneEdu;
    public String zonePublic;
    public String zoneBank;
    public String zonePark;
    public String zoneCulture;
    public String zoneHospital;
    public String zoneOrder;

    /**
     * These file names and comments are only sent, never parsed. The *_Comment fields go out under
     * keys with an underscore, such as ArticleFiles_Comment.
     */
    public String articleFiles;
    public String articleFilesComment;
    public String drawingFiles;
    public String drawingFilesComment;
    public String mapFiles;
    public String mapFilesComment;
    public String agencyName;
    public String registrant;                   // 등록자
    public String registrantEmail;              // 등록자 이메일
    public String registrantPhone;
    public String registrantCellPhone;
    public String editDate;
    /**
     * Has no initializer, so it is 0 until set; no parser fills it. toJsonObject sends it as a
     * JSON number when isNonNegative accepts it, which means the 0 start is checked just like any
     * assigned value.
     */
    public int contractDate;
    public String pyeongType;                   // 평형타입
    /**
     * Also starts at 0 rather than -1. Both parsers fill it from PyeongTypeNo through
     * getIntOrNegative.
     */
    public int pyeongTypeNo;                    // 평형타입 순번
    public String uniMadiState;
    /**
     * conRequest, readNum, togetherMadiState, themaOption2 and the send* fields are written by
     * toJsonObject but read by neither parser.
     */
    public int conRequest = -1;
    public int readNum = -1;                    // 조회수
    public String togetherMadiState;

    public String themaOption;                  // 테마
    public String themaOption2;                 // 테마 2
    public String state;

    public int isSend = -1;
    public String sendArea;
    public String sendAreaName;
    public String sendType;
    /**
     * -999 marks the unset state here. Unlike the other int fields, toJsonObject puts DongNo2 with
     * no guard, so the request always carries it, -999 included. The parsers fill it through
     * getIntOrNegative.
     */
    public int dongNo2 = -999;
    public int salesFloor2 = -1;

    public String rentEndDate;                  // 임대만료일
    public String privateContent;
    /**
     * Starts at 1, so PhotoOpenFacing is part of a fresh listing's request until a parse or a
     * caller changes it.
     */
    public int photoOpenFacing = 1;             // 사진 공개 여부
    public String zoneJimok;

    /**
     * The genApp* fields are only ever sent, each under a key of the same name, when its own guard
     * passes.
     */
    public int genAppSalePrice = -1;
    public int genAppDepositPrice = -1;
    public int genAppMonthRentPrice = -1;
    public String genAppContent;

    /**
     * Sent as UCode3 separately from UCode. After parseJsonObject the two can differ, because
     * uCode keeps the trimmed text while uCode3 is re-read later as stored.
     */
    public String uCode3;
    public String bldType;
    public String articleLmhView;
    public String bayCount;
    public String balconyExpansion;
    public int parkingTotalCount = -1;

    /**
     * Coordinates are kept as text in both directions, under the lower-case keys lat and lng.
     */
    public String lat;
    public String lng;
    public int insideStruc = -1;
    public int roomCount1 = -1;
    public int roomCount2 = -1;
    public int roomCount3 = -1;
    public int roomCount4 = -1;
    public String coolForm;
    /**
     * Both parsers read this from, and toJsonObject writes it to, the literal key ZoonAround. That
     * spelling must be kept on all three sides for the value to round-trip.
     */
    public String zoneAround;

    public int instPrice = -1;

    public String officeArea = "";              // 사무실면적
    public String storeArea = "";               // 상가면적
    public String houseArea = "";               // 주택면적
    public String saleType;
    public String purposeArea1;
    public String purposeArea2;
    public int investment = -1;                 // 투자금
    public int midwayPrice = -1;

    public String optionMemo;

    public String landTotArea;
    public String landName;

    /**
     * Int counterpart of AreaVolumePercent. It is read through getIntOrNegative and sent as a JSON
     * number when isNonNegative accepts it.
     */
    public int areaVolumePercentInt = -1;       // 용적률

    public String zoneCool;
    public String zoneSecurity;
    public String zoneKita;
    public String zoneCrime;
    public String onlyItem;
    public String areaYn;

    public String movingPossibleDayType;

    /**
     * Stays null until a parse reaches its photo block. Each successful parse replaces it with a
     * new list. toJsonObject does not send it; uploads and deletions go through images,
     * newPhotoList and photoPkIdsToDelete instead.
     */
    public ArrayList<Attachment> photos;

    public String mapImageFile;
    public String title;

    public String rebuildSchedule;

    public String isNaverSiteView;
    public String isDaumSiteView;

    public String layerType;
    /**
     * Read from and sent under the literal key LayerHeigh, in both parsers and in toJsonObject.
     */
    public String layerHeight;
    public String buildingPurpose;
    public String sharePrice;

    public String selectConfiguration;

    public String officeLocation;
    public String sanggaType;

    public int stateRoomCount = -1;
    public String recommendationPurpose2;       // 추천용도2
    public String managerPriceMemo;
    /**
     * Read from and sent under the literal key IsPotalSiteView.
     */
    public String isPortalSiteView;
    /**
     * toJsonObject rewrites "recommend" to "recommand" in this field before sending, so the stored
     * value changes after the call. Join_Kind is then put without a guard; with org.json, putting
     * a null value removes the key instead of sending null.
     */
    public String joinKind;

    /**
     * These id lists are sent as plain text under SchoolInfo_PK_IDs, SubwayInfo_PK_IDs and
     * Thema_PK_IDs. Neither parser fills them.
     */
    public String schoolInfoPkIds;
    public String subwayInfoPkIds;
    public String themaPkIds;

    public String customerViewYn;

    /**
     * Filled from BDong twice in each parser, and from AddressInfo.beopjeongDong in setAddress.
     * The Dong key travels separately, through dong.
     */
    public String bDong;
    public String cOrderPhone;
    public String hOrderPhone;
    /**
     * toJsonObject turns "1" into "A" in this field before sending, and leaves every other value
     * untouched. Calling it again sends "A" again, because "A" does not match the rewrite.
     */
    public String isConcern;

    public int danjiPkId = -1;
    public int naverDanjiPkId = -1;
    public String zoneHouseLiving;
    public String groupName;

    public String factoryPattern;
    /**
     * "M" is sent for a locally built listing. A parse replaces it with the row's MeasureType.
     */
    public String measureType = "M";

    /**
     * articleLmhViewYn and salesYn start at 0, not -1, so they go through toJsonObject's
     * isNonNegative guard with 0 until set.
     */
    public int articleLmhViewYn = 0;
    public int salesFloorNo = -1;
    public int salesYn = 0;
    public int conclusionYn = -1;

    public String isRegNewProgram;

    /**
     * Only parseJsonObject fills phone, from the row's Phone key; toJsonObject does not send it.
     * phone2 is read by both parsers from Phone_2.
     */
    public String phone;   // 소속중개사 전화
    public String phone2;

    public String tradeName;

    public String adminMLSFormatto;

    public String locationType;
    public String buildingArea;
    public String contractArea;
    public String publicArea;
    public String kitaPublicArea;
    public String parkArea;
    /**
     * Never parsed. It is sent as CurrentPK_ID only when a caller sets a value that isNonNegative
     * accepts.
     */
    public int currentPkId = -1;

    public int memoCount = 0;

    /**
     * parseJsonObject fills these from LocationOne and LocationTwo when the row has those keys,
     * and otherwise splits location on "-". Both start as empty text, so a failed split leaves
     * them empty on a new object.
     */
    public String locationOne = "";
    public String locationTwo = "";
    public String homePageContent;
    public int doubleFloorYn = -1;
    public int buySellConsider = 0;
    public int planningRent = 0;
    /**
     * Sent under the lower-case key isNaver. With its "N" default it is part of every request
     * unless a caller clears it; no parser reads it.
     */
    public String isNaver = "N";

    public String isVAddr = "N";

    /**
     * In the array form these come from the main row. In the object form they come from the
     * separate Complete object, and only when that object is present.
     */
    public String neDate = "";
    public int nePrice1 = -1;
    public int nePrice2 = -1;

    /**
     * Photo ids to delete, sent as the number array PhotoPK_ID_ToDel. Because the list starts
     * non-null, the key is sent even when nothing is queued, as an empty array.
     */
    public ArrayList<Integer> photoPkIdsToDelete = new ArrayList<Integer>();
    /**
     * Sent as the string array arrayNewPhoto. Like the delete list, it starts empty, so the key is
     * always present unless a caller sets the list to null.
     */
    public ArrayList<String> newPhotoList = new ArrayList<String>();

    /**
     * Sent as the string array Images in insertion order. It starts empty rather than null, so the
     * key is present in every request.
     */
    public ArrayList<String> images = new ArrayList<String>();

    /**
     * Only parseJsonObject fills these, from C_Age and H_Age. toJsonObject does not send them.
     */
    public String cAge;
    public String hAge;

    public String locType;
    public String imageViewUrl;
    public String registrationNumber;
    public String registrationDate;
    public String memberId;

    public String mapViewYn = "Y";

    /**
     * The option flags default to the text "N" and are each sent whenever they pass isValidText,
     * so a new listing declares every option as "N". The exception is oRoofTop, which starts
     * empty.
     */
    public String oTv = "N";
    public String oNewBuild = "N";
    public String oFullOption = "N";
    public String oMainRoad = "N";
    public String oParking = "N";
    public String oElevator = "N";

    public String oRoofTop = "";
    public String oElectriCity = "N";
    public String oGas = "N";
    public String oWater = "N";
    public String oInternet = "N";
    public String oPet = "N";
    public String imageViewYn = "Y";

    /**
     * The parsers disagree on the source key: parseJsonArray reads AddressOrder_1 and
     * AddressOrder_2, while parseJsonObject reads AddresOrder_1 and AddresOrder_2, the same keys
     * toJsonObject writes.
     */
    public String addressOrder1 = "";	// 주소 순서
    public String addressOrder2 = "";   // 주소 순서

    /** The estate-type code (PK of the chosen article type); kept on the device only. */
    public int dataVersion = -1;
    public String agencyId;
    public String agencyAddr;
    public String agency;
    public String agencyPhoto;
    /** Sent as QryType by ClientSellerArticle (INSERT or UPDATE). */
    public String zoneOption;

    /**
     * Copies the nine address names and codes from an AddressInfo into the matching fields. The
     * beopjeongDong name goes to bDong and the haengjeongDong name goes to dong. The Two* and ri
     * fields are left alone.
     */
    public void setAddress(AddressInfo info){
        if(info != null) {
            siDo = info.sido;
            guGun = info.gunGu;
            bDong = info.beopjeongDong;
            dong = info.haengjeongDong;
            siDoCode = info.cityCode;
            guGunCode = info.districtCode;
            bdongCode = info.dongCode;
            dongCode = info.subCode;
            uCode = info.code;
        } else {
            // A null info clears all nine fields instead of leaving them unchanged. That way an
            // address picked earlier cannot leak into the next toJsonObject request through stale
            // names or codes.
            siDo = null;
            guGun = null;
            bDong = null;
            dong = null;
            siDoCode = null;
            guGunCode = null;
            bdongCode = null;
            dongCode = null;
            uCode = null;
        }
    }

    @Override
    public void parseJsonArray(String jsonData) {
        // Must run first: it fills the inherited jsonArray that every following line reads.
        super.parseJsonArray(jsonData);
        try {
            // If jsonArray is empty, or its first element has no object, an exception is thrown
            // here and caught below. In that case no field in this block changes.
            JSONArray array0 = jsonArray.getJSONArray(0);
            JSONObject rowAddress = array0.getJSONObject(0);

            this.pkId = getIntOrNegative(rowAddress, "PK_ID");
            siDo = getStringOrEmpty(rowAddress, "SiDo");
            guGun = getStringOrEmpty(rowAddress, "GuGun");
            this.bDong = getStringOrEmpty(rowAddress, "BDong");
            dong = getStringOrEmpty(rowAddress, "Dong");
            // The chained assignment gives uCode and uCode3 the same value. Unlike
            // parseJsonObject, this parser does not trim the text or split it into the four area
            // codes.
            this.uCode = this.uCode3 = getStringOrEmpty(rowAddress, "UCode3");
            articleType = getStringOrEmpty(rowAddress, "ArticleType");
            articleTypeB = getStringOrEmpty(rowAddress, "ArticleTypeB");
            publicLocation = getStringOrEmpty(rowAddress, "PublicLocation");
            location = getStringOrEmpty(rowAddress, "Location");
            building = getStringOrEmpty(rowAddress, "Building");
            newBuilding = getStringOrEmpty(rowAddress, "NBuilding");
            // Stores the number in text form. For example, Area 59.97 is stored as "59.97", and a
            // double 60 as "60.0".
            area = ""+ getDoubleOrDefault(rowAddress, "Area");
            tradeClass = getStringOrEmpty(rowAddress, "TradeClass");
            dongNo = getStringOrEmpty(rowAddress, "DongNo");
            hoNo = getStringOrEmpty(rowAddress, "HoNo");
            salesFloor = getStringOrEmpty(rowAddress, "SalesFloor");
            underGroundFloor = getStringOrZero(rowAddress, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(rowAddress,"GroundFloor");
            oldNewBunjiType = getStringOrEmpty(rowAddress, "OldNewBunjiType");
            // BuildYN is read with getInt, so the row must contain it. Otherwise org.json throws,
            // the catch below ends this block, and every field assigned after this line keeps its
            // earlier value.
            buildYn = rowAddress.getInt("BuildYN");
            dongYn = getIntOrNegative(rowAddress, "DongYN");
            floorYn = getIntOrNegative(rowAddress, "FloorYN");
            openFacing = getIntOrNegative(rowAddress, "OpenFacing");
            movingPossibleDay = getStringOrEmpty(rowAddress, "MovingPossibleDay");
            salePrice = getIntOrNegative(rowAddress, "SalePrice");
            loanPrice = getIntOrNegative(rowAddress, "LoanPrice");
            depositPriceInt = getIntOrNegative(rowAddress, "DepositPrice");
            monthRentPriceInt = getIntOrNegative(rowAddress, "MonthRentPrice");
            isBunYang = getIntOrNegative(rowAddress, "IsBunYang");
            bunYangType = getStringOrEmpty(rowAddress, "BunYangType");
            bunYangPrice = getIntOrNegative(rowAddress, "BunYangPrice");
            premiumPrice = getStringOrEmpty(rowAddress, "PremiumPrice");
            optionPrice = getStringOrEmpty(rowAddress, "OptionPrice");
            bunYangTradePrice = getIntOrNegative(rowAddress, "BunYangTradePrice");
            paidPrice = getIntOrNegative(rowAddress, "PaidPrice");
            bunYangArea = "" + getDoubleOrDefault(rowAddress, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(rowAddress, "GrossArea");
            groundArea = "" + getDoubleOrDefault(rowAddress, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(rowAddress, "DedicatedArea");
            groundQuotaArea = getStringOrEmpty(rowAddress, "GroundQuotaArea");
            rentType = getStringOrEmpty(rowAddress, "RentType");
            rentRoomCount = getStringOrEmpty(rowAddress, "RentRoomCount");
            currentPurpose = getStringOrEmpty(rowAddress, "CurrentPurpose");

            recommendationPurpose = getStringOrEmpty(rowAddress, "RecommendationPurpose");

            onroomClass = getStringOrEmpty(rowAddress, "OnroomClass");
            onroomOptionType = getStringOrEmpty(rowAddress, "OnroomOptionType");
            roomCount = getIntOrNegative(rowAddress, "RoomCount");
            bathCount = getIntOrNegative(rowAddress, "BathCount");
            storeRoomCount = getIntOrNegative(rowAddress, "StoreRoomCount");
            managePrice = getStringOrEmpty(rowAddress, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(rowAddress, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(rowAddress, "AreaUnitLeasePrice");
            areaSalePrice = getIntOrNegative(rowAddress, "AreaSalePrice");
            forGiftPrice = getIntOrNegative(rowAddress, "ForGiftPrice");

            zonePurpose = getStringOrEmpty(rowAddress, "ZonePurpose");
            landOption = getStringOrEmpty(rowAddress, "LandOption");
            landOptionLu = getStringOrEmpty(rowAddress, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(rowAddress, "LandOption_Up");
            landOptionBp = getStringOrEmpty(rowAddress, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(rowAddress, "LandOption_Pz");
            landOptionAr = getStringOrEmpty(rowAddress, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(rowAddress, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(rowAddress, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(rowAddress, "LandOption_Ez");

            usingElectricity = getStringOrEmpty(rowAddress, "UsingElectricity");
            doorStruc = getStringOrEmpty(rowAddress, "DoorStruc");
            heatForm = getStringOrEmpty(rowAddress, "HeatForm");
            heatFuel = getStringOrEmpty(rowAddress, "HeatFuel");
            buildingStruc = getStringOrEmpty(rowAddress, "BLDStruc");
            direction = getStringOrEmpty(rowAddress, "Direction");
            elevatorCount = getIntOrNegative(rowAddress, "ElevatorCount");
            elevatorYn = getIntOrNegative(rowAddress, "ElevatorYN");
            parkingYn = getIntOrNegative(rowAddress, "ParkingYN");
            parkingCount = getIntOrNegative(rowAddress, "ParkingCount");
            totalHomeCount = getIntOrNegative(rowAddress, "TotalHomeCount");
            completionDate = getStringOrEmpty(rowAddress, "CompletionDate");
            content = getStringOrEmpty(rowAddress, "Content");
            reBuilder = getStringOrEmpty(rowAddress, "ReBuilder");
            stepBuild = getStringOrEmpty(rowAddress, "StepBuild");

            investmentPrice = getIntOrNegative(rowAddress, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(rowAddress, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(rowAddress, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(rowAddress, "PlannedArea");
            estimatedHomeCount = getIntOrNegative(rowAddress, "EstimatedHomeCount");
            estimatedVolumePercent = getStringOrEmpty(rowAddress, "EstimatedVolumePercent");
            this.client = getStringOrEmpty(rowAddress, "Client");
            this.hirer = getStringOrEmpty(rowAddress, "Hirer");
            this.cHomePhone = getStringOrEmpty(rowAddress, "C_HomePhone");
            pyeongType = getStringOrEmpty(rowAddress, "PyeongType");
            this.hHomePhone = getStringOrEmpty(rowAddress, "H_HomePhone");
            this.cOfficePhone = getStringOrEmpty(rowAddress, "C_OfficePhone");
            this.hOfficePhone = getStringOrEmpty(rowAddress, "H_OfficePhone");
            this.cCellPhone = getStringOrEmpty(rowAddress, "C_CellPhone");
            this.hCellPhone = getStringOrEmpty(rowAddress, "H_CellPhone");
            this.cAddress = getStringOrEmpty(rowAddress, "C_Address");
            this.hAddress = getStringOrEmpty(rowAddress, "H_Address");
            memo = getStringOrEmpty(rowAddress, "Memo");
            hMemo = getStringOrEmpty(rowAddress, "H_Memo");
            articleRegDate = getStringOrEmpty(rowAddress, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(rowAddress, "ArticleEndDate");
            this.zoneSubway = getStringOrEmpty(rowAddress, "ZoneSubway");
            this.zoneTraffic = getStringOrEmpty(rowAddress, "ZoneTraffic");
            this.zoneLiving = getStringOrEmpty(rowAddress, "ZoneLiving");
            this.zoneEdu = getStringOrEmpty(rowAddress, "ZoneEdu");
            this.zonePublic = getStringOrEmpty(rowAddress, "ZonePublic");
            this.zoneBank = getStringOrEmpty(rowAddress, "ZoneBank");
            this.zonePark = getStringOrEmpty(rowAddress, "ZonePark");
            this.zoneCulture = getStringOrEmpty(rowAddress, "ZoneCulture");
            this.zoneHospital = getStringOrEmpty(rowAddress, "ZoneHospital");
            this.zoneOrder = getStringOrEmpty(rowAddress, "ZoneOrder");
            registrant = getStringOrEmpty(rowAddress, "Registrant");
            pyeongTypeNo = getIntOrNegative(rowAddress, "PyeongTypeNo");
            registrantEmail = getStringOrEmpty(rowAddress, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(rowAddress, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(rowAddress, "RegistrantCellPhone");
            editDate = getStringOrEmpty(rowAddress, "EditDate");
            regDate = getStringOrEmpty(rowAddress, "RegDate");
            oRegDate = getStringOrEmpty(rowAddress, "O_RegDate");
            uniMadiState = getStringOrEmpty(rowAddress, "UniMadiState");

            themaOption = getStringOrEmpty(rowAddress, "ThemaOption");
            state = getStringOrEmpty(rowAddress, "State");
            dongNo2 = getIntOrNegative(rowAddress, "DongNo2");
            salesFloor2 = getIntOrNegative(rowAddress, "SalesFloor2");

            rentEndDate = getStringOrEmpty(rowAddress, "RentEndDate");
            privateContent = getStringOrEmpty(rowAddress, "PrivateContent");
            photoOpenFacing = getIntOrNegative(rowAddress, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(rowAddress, "ZoneJimok");

            uCode3 = getStringOrEmpty(rowAddress, "UCode3");
            bldType = getStringOrEmpty(rowAddress, "BLDType");
            articleLmhView = getStringOrEmpty(rowAddress, "ArticleLMHView");
            bayCount = getStringOrEmpty(rowAddress, "BayCount");
            balconyExpansion = getStringOrEmpty(rowAddress, "BalconyExpansion");
            parkingTotalCount = getIntOrNegative(rowAddress, "ParkingTotalCount");
            lat = getStringOrEmpty(rowAddress, "lat");
            lng = getStringOrEmpty(rowAddress, "lng");
            insideStruc = getIntOrNegative(rowAddress, "InsideStruc");
            roomCount1 = getIntOrNegative(rowAddress,"RoomCount1");
            roomCount2 = getIntOrNegative(rowAddress,"RoomCount2");
            roomCount3 = getIntOrNegative(rowAddress,"RoomCount3");
            roomCount4 = getIntOrNegative(rowAddress,"RoomCount4");
            instPrice = getIntOrNegative(rowAddress, "InstPrice");
            coolForm = getStringOrEmpty(rowAddress, "CoolForm");
            zoneAround = getStringOrEmpty(rowAddress, "ZoonAround");

            officeArea = "" + getDoubleOrDefault(rowAddress, "OfficeArea");
            storeArea = "" + getDoubleOrDefault(rowAddress, "StoreArea");
            houseArea = "" + getDoubleOrDefault(rowAddress, "HouseArea");

            saleType = getStringOrEmpty(rowAddress, "SaleType");
            purposeArea1 = getStringOrEmpty(rowAddress, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(rowAddress, "PurposeArea2");
            investment = getIntOrNegative(rowAddress, "Investment");
            midwayPrice = getIntOrNegative(rowAddress, "MidwayPrice");

            optionMemo = getStringOrEmpty(rowAddress, "OptionMemo");
            landTotArea = getStringOrEmpty(rowAddress, "LandTotArea");
            landName = getStringOrEmpty(rowAddress, "LandName");

            areaVolumePercentInt = getIntOrNegative(rowAddress, "AreaVolumePercent");

            zoneCool = getStringOrEmpty(rowAddress, "ZoneCool");
            zoneSecurity = getStringOrEmpty(rowAddress, "ZoneSecurity");
            zoneKita = getStringOrEmpty(rowAddress, "ZoneKita");
            zoneCrime = getStringOrEmpty(rowAddress, "ZoneCrime");
            onlyItem = getStringOrEmpty(rowAddress, "OnlyItem");
            areaYn = getStringOrEmpty(rowAddress, "AreaYN");

            movingPossibleDayType = getStringOrEmpty(rowAddress, "MovingPossibleDayType");
            mapImageFile = getStringOrEmpty(rowAddress, "MapImageFile");
            title = getStringOrEmpty(rowAddress, "Title");
            rebuildSchedule = getStringOrEmpty(rowAddress, "RebuildSchedule");

            isNaverSiteView = getStringOrEmpty(rowAddress, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty( rowAddress,"IsDaumSiteView");

            layerType = getStringOrEmpty(rowAddress, "LayerType");
            layerHeight = getStringOrEmpty(rowAddress, "LayerHeigh");
            buildingPurpose = getStringOrEmpty(rowAddress, "BuildingPurpose");
            sharePrice = getStringOrEmpty(rowAddress, "SharePrice");
            selectConfiguration = getStringOrEmpty(rowAddress, "SelectConfiguration");
            officeLocation = getStringOrEmpty(rowAddress, "OfficeLocation");
            sanggaType = getStringOrEmpty(rowAddress, "SanggaType");

            stateRoomCount = getIntOrNegative(rowAddress, "StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(rowAddress, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(rowAddress, "ManagerPriceMemo");
            isPortalSiteView = getStringOrEmpty(rowAddress, "IsPotalSiteView");
            joinKind = getStringOrEmpty(rowAddress, "Join_Kind");
            customerViewYn = getStringOrEmpty(rowAddress, "CustomerViewYN");
            this.bDong = getStringOrEmpty(rowAddress, "BDong");
            cOrderPhone = getStringOrEmpty(rowAddress, "C_OrderPhone");
            hOrderPhone = getStringOrEmpty(rowAddress, "H_OrderPhone");
            isConcern = getStringOrEmpty(rowAddress, "IsConcern");
            danjiPkId = getIntOrNegative(rowAddress, "Danji_PK_ID");
            naverDanjiPkId = getIntOrNegative(rowAddress, "NaverDanji_PK_ID");

            zoneHouseLiving = getStringOrEmpty(rowAddress, "ZoneHouseLiving");
            groupName = getStringOrEmpty(rowAddress, "GroupName");
            factoryPattern = getStringOrEmpty(rowAddress, "FactoryPattern");
            measureType = getStringOrEmpty(rowAddress, "MeasureType");
            articleLmhViewYn = getIntOrNegative(rowAddress, "ArticleLMHViewYN");

            salesYn = getIntOrNegative(rowAddress, "SalesYN");
            conclusionYn = getIntOrNegative(rowAddress, "ConclusionYN");

            locationType = getStringOrEmpty(rowAddress, "LocationType");
            buildingArea = "" + getDoubleOrDefault(rowAddress, "BuildingArea");
            contractArea = "" + getDoubleOrDefault(rowAddress, "ContractArea");
            publicArea = "" + getDoubleOrDefault(rowAddress, "PublicArea");
            // In this parser kitaPublicArea and parkArea pass through getDoubleOrDefault and
            // become numeric text. parseJsonObject takes the same two keys as plain strings.
            kitaPublicArea = "" + getDoubleOrDefault(rowAddress, "KitaPublicArea");
            parkArea = "" + getDoubleOrDefault(rowAddress, "ParkArea");
            locationOne = getStringOrEmpty(rowAddress, "LocationOne");
            locationTwo = getStringOrEmpty(rowAddress, "LocationTwo");

            homePageContent = getStringOrEmpty(rowAddress, "HomePageContent");
            doubleFloorYn = getIntOrNegative(rowAddress, "DoubleFloorYN");
            buySellConsider = getIntOrNegative(rowAddress, "BuySellConsider");
            planningRent = getIntOrNegative(rowAddress, "PlanningRent");
            // The array form carries the NE values in the main row. The object form reads them
            // from a separate Complete object instead.
            neDate = getStringOrEmpty(rowAddress, "NEDate");
            nePrice1 = getIntOrNegative(rowAddress, "NEPrice1");
            nePrice2 = getIntOrNegative(rowAddress, "NEPrice2");
            getStringOrEmpty(rowAddress, "AgencyID");
            getStringOrEmpty(rowAddress, "IringAgencyPhoto");
            phone2 = getStringOrEmpty(rowAddress, "Phone_2");
            mapViewYn = getStringOrEmpty(rowAddress, "MapViewYN");
            oRoofTop = getStringOrEmpty(rowAddress, "O_RoofTop");
            oElectriCity = getStringOrEmpty(rowAddress, "O_ElectriCity");
            oGas = getStringOrEmpty(rowAddress, "O_Gas");
            oWater = getStringOrEmpty(rowAddress, "O_Water");
            oInternet = getStringOrEmpty(rowAddress, "O_Internet");
            oTv = getStringOrEmpty(rowAddress, "O_Tv");
            oNewBuild = getStringOrEmpty(rowAddress, "O_NewBuild");
            oFullOption = getStringOrEmpty(rowAddress, "O_FullOption");
            oMainRoad = getStringOrEmpty(rowAddress, "O_MainRoad");
            oParking = getStringOrEmpty(rowAddress, "O_Parking");
            oElevator = getStringOrEmpty(rowAddress, "O_Elevator");
            oPet = getStringOrEmpty(rowAddress, "O_Pet");
            imageViewYn = getStringOrEmpty(rowAddress, "ImageViewYN");
            isVAddr = getStringOrEmpty(rowAddress, "IsVAddr");
            addressOrder1 = getStringOrEmpty(rowAddress,"AddressOrder_1");
            addressOrder2 = getStringOrEmpty(rowAddress, "AddressOrder_2");

        } catch (Exception e) {e.printStackTrace();}

        // Kept in its own try, so a bad row above does not prevent the photos from loading.
        try {
            JSONArray arrayPhoto = jsonArray.getJSONArray(1);
            // The new list is created only after element 1 has been fetched. If that fetch fails,
            // photos keeps its previous value, which may be null. If it succeeds, any old photos
            // are dropped.
            photos = new ArrayList<Attachment>();
            for(int i = 0; i < arrayPhoto.length(); i++) {
                // PhotoPK_ID and filename are required. If either is missing, the exception stops
                // the loop, and the photos added before that entry remain in the list.
                int pkId = arrayPhoto.getJSONObject(i).getInt("PhotoPK_ID");
                String filename = arrayPhoto.getJSONObject(i).getString("filename");
                String thumbnail = "";
                // thumbnail is optional and defaults to empty text. The four New and Iring names
                // go through getStringOrEmpty instead.
                if(arrayPhoto.getJSONObject(i).has("thumbnail")) {
                    thumbnail = arrayPhoto.getJSONObject(i).getString("thumbnail");
                }
                String NewPhoto = getStringOrEmpty(arrayPhoto.getJSONObject(i), "NewPhoto");
                String NewPhotoThumb = getStringOrEmpty(arrayPhoto.getJSONObject(i), "NewPhotoThumb");
                String IringPhoto = getStringOrEmpty(arrayPhoto.getJSONObject(i), "IringPhoto");
                String IringThumbnail = getStringOrEmpty(arrayPhoto.getJSONObject(i), "IringThumbnail");

                // The argument order must match the Attachment constructor: id, filename,
                // thumbnail, then the New and Iring names in pairs. All of these are Strings
                // except the id, so a swap would not cause a compile error.
                Attachment attachment = new Attachment(pkId, filename, thumbnail, NewPhoto, NewPhotoThumb, IringPhoto, IringThumbnail);
                photos.add(attachment);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void parseJsonObject(String jsonData) {
        // Must run first: it fills the inherited json object that this method reads.
        super.parseJsonObject(jsonData);
        try {
            JSONObject rowAddress = json.getJSONObject("Data");

            this.rentRoomCount = getStringOrEmpty(rowAddress,"RentRoomCount");
            this.pkId = getIntOrNegative(rowAddress, "PK_ID");
            // SiDo, GuGun, BDong, Dong and UCode3 use getString, so a row missing any of them ends
            // this block. In that case rentRoomCount and pkId are already set, and everything else
            // keeps its previous value.
            siDo = rowAddress.getString("SiDo");
            guGun = rowAddress.getString("GuGun");
            this.bDong = rowAddress.getString("BDong");
            dong = rowAddress.getString("Dong");
            // The trimmed code feeds uCode, uCode3 and the slicing below, so surrounding spaces
            // cannot shift the three-character boundaries.
            String ucode3 = rowAddress.getString("UCode3").trim();
            this.uCode3 = ucode3;
            this.uCode = ucode3;
            // UCode3를 3자리씩 나눠 시도/구군/법정동/동 코드로 사용
            if (uCode3.length() >= 3) {
                // For example, "111222333444" gives siDoCode "111", guGunCode "222", bdongCode
                // "333" and dongCode "444". A seven-character code sets only the first two and
                // ignores the last character. Any code not reached keeps the value it had before
                // this call.
                siDoCode = uCode3.substring(0, 3);
                if (uCode3.length() >= 6) {
                    guGunCode = uCode3.substring(3, 6);
                    if (uCode3.length() >= 9) {
                        bdongCode = uCode3.substring(6, 9);
                        if (uCode3.length() >= 12) {
                            dongCode = uCode3.substring(9, 12);
                        }
                    }
                }
            }
            // Overwrites the clerkId taken at construction. As noted on the field, toJsonObject
            // still sends getClerkId().
            clerkId = getStringOrEmpty(rowAddress, "ClerkID");
            articleType = getStringOrEmpty(rowAddress, "ArticleType");
            articleTypeB = getStringOrEmpty(rowAddress, "ArticleTypeB");
            publicLocation = getStringOrEmpty(rowAddress, "PublicLocation");
            location = getStringOrEmpty(rowAddress, "Location");
            building = getStringOrEmpty(rowAddress, "Building");
            newBuilding = getStringOrEmpty(rowAddress, "NBuilding");
            area = ""+ getDoubleOrDefault(rowAddress, "Area");
            tradeClass = getStringOrEmpty(rowAddress, "TradeClass");
            dongNo = getStringOrEmpty(rowAddress, "DongNo");
            hoNo = getStringOrEmpty(rowAddress, "HoNo");
            salesFloor = getStringOrEmpty(rowAddress, "SalesFloor");
            underGroundFloor = getStringOrZero(rowAddress, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(rowAddress,"GroundFloor");
            // As in the array parser, BuildYN is mandatory. A row without it stops this block at
            // this point.
            buildYn = rowAddress.getInt("BuildYN");
            dongYn = getIntOrNegative(rowAddress, "DongYN");
            floorYn = getIntOrNegative(rowAddress, "FloorYN");
            openFacing = getIntOrNegative(rowAddress, "OpenFacing");
            movingPossibleDay = getStringOrEmpty(rowAddress, "MovingPossibleDay");
            salePrice = getIntOrNegative(rowAddress, "SalePrice");
            loanPrice = getIntOrNegative(rowAddress, "LoanPrice");
            depositPriceInt = getIntOrNegative(rowAddress, "DepositPrice");
            monthRentPriceInt = getIntOrNegative(rowAddress, "MonthRentPrice");
            isBunYang = getIntOrNegative(rowAddress, "IsBunYang");
            bunYangType = getStringOrEmpty(rowAddress, "BunYangType");
            bunYangPrice = getIntOrNegative(rowAddress, "BunYangPrice");
            premiumPrice = getStringOrEmpty(rowAddress, "PremiumPrice");
            optionPrice = getStringOrEmpty(rowAddress, "OptionPrice");
            bunYangTradePrice = getIntOrNegative(rowAddress, "BunYangTradePrice");
            paidPrice = getIntOrNegative(rowAddress, "PaidPrice");

            bunYangArea = "" + getDoubleOrDefault(rowAddress, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(rowAddress, "GrossArea");
            groundArea = "" + getDoubleOrDefault(rowAddress, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(rowAddress, "DedicatedArea");
            groundQuotaArea = getStringOrEmpty(rowAddress, "GroundQuotaArea");

            rentType = getStringOrEmpty(rowAddress, "RentType");
            oldNewBunjiType = getStringOrEmpty(rowAddress, "OldNewBunjiType");
            currentPurpose = getStringOrEmpty(rowAddress, "CurrentPurpose");
            recommendationPurpose = getStringOrEmpty(rowAddress, "RecommendationPurpose");

            onroomClass = getStringOrEmpty(rowAddress, "OnroomClass");
            onroomOptionType = getStringOrEmpty(rowAddress, "OnroomOptionType");
            roomCount = getIntOrNegative(rowAddress,"RoomCount");
            bathCount = getIntOrNegative(rowAddress,"BathCount");
            storeRoomCount = getIntOrNegative(rowAddress, "StoreRoomCount");
            managePrice = getStringOrEmpty(rowAddress, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(rowAddress, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(rowAddress, "AreaUnitLeasePrice");
            areaSalePrice = getIntOrNegative(rowAddress, "AreaSalePrice");
            forGiftPrice = getIntOrNegative(rowAddress, "ForGiftPrice");

            zonePurpose = getStringOrEmpty(rowAddress, "ZonePurpose");
            landOption = getStringOrEmpty(rowAddress, "LandOption");
            landOptionLu = getStringOrEmpty(rowAddress, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(rowAddress, "LandOption_Up");
            landOptionBp = getStringOrEmpty(rowAddress, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(rowAddress, "LandOption_Pz");
            landOptionAr = getStringOrEmpty(rowAddress, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(rowAddress, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(rowAddress, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(rowAddress, "LandOption_Ez");

            usingElectricity = getStringOrEmpty(rowAddress, "UsingElectricity");
            doorStruc = getStringOrEmpty(rowAddress, "DoorStruc");
            heatForm = getStringOrEmpty(rowAddress, "HeatForm");
            heatFuel = getStringOrEmpty(rowAddress, "HeatFuel");
            buildingStruc = getStringOrEmpty(rowAddress, "BLDStruc");
            direction = getStringOrEmpty(rowAddress, "Direction");
            elevatorCount = getIntOrNegative(rowAddress, "ElevatorCount");
            elevatorYn = getIntOrNegative(rowAddress, "ElevatorYN");
            parkingYn = getIntOrNegative(rowAddress, "ParkingYN");
            parkingCount = getIntOrNegative(rowAddress, "ParkingCount");
            totalHomeCount = getIntOrNegative(rowAddress, "TotalHomeCount");
            completionDate = getStringOrEmpty(rowAddress, "CompletionDate");
            content = getStringOrEmpty(rowAddress, "Content");
            reBuilder = getStringOrEmpty(rowAddress, "ReBuilder");
            stepBuild = getStringOrEmpty(rowAddress, "StepBuild");

            investmentPrice = getIntOrNegative(rowAddress, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(rowAddress, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(rowAddress, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(rowAddress, "PlannedArea");
            estimatedHomeCount = getIntOrNegative( rowAddress, "EstimatedHomeCount");
            this.estimatedVolumePercent = getStringOrEmpty(rowAddress, "EstimatedVolumePercent");
            this.client = getStringOrEmpty(rowAddress, "Client");
            this.hirer = getStringOrEmpty(rowAddress, "Hirer");
            this.cHomePhone = getStringOrEmpty(rowAddress, "C_HomePhone");
            this.hHomePhone = getStringOrEmpty(rowAddress, "H_HomePhone");
            this.cOfficePhone = getStringOrEmpty(rowAddress, "C_OfficePhone");
            this.hOfficePhone = getStringOrEmpty(rowAddress, "H_OfficePhone");
            this.cCellPhone = getStringOrEmpty(rowAddress, "C_CellPhone");
            this.hCellPhone = getStringOrEmpty(rowAddress, "H_CellPhone");
            this.cAddress = getStringOrEmpty(rowAddress, "C_Address");
            this.hAddress = getStringOrEmpty(rowAddress, "H_Address");
            memo = getStringOrEmpty(rowAddress, "Memo");
            hMemo = getStringOrEmpty(rowAddress, "H_Memo");

            articleRegDate = getStringOrEmpty(rowAddress, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(rowAddress, "ArticleEndDate");

            this.zoneSubway = getStringOrEmpty(rowAddress, "ZoneSubway");
            this.zoneTraffic = getStringOrEmpty(rowAddress, "ZoneTraffic");
            this.zoneLiving = getStringOrEmpty(rowAddress, "ZoneLiving");
            this.zoneEdu = getStringOrEmpty(rowAddress, "ZoneEdu");
            this.zonePublic = getStringOrEmpty(rowAddress, "ZonePublic");
            this.zoneBank = getStringOrEmpty(rowAddress, "ZoneBank");
            this.zonePark = getStringOrEmpty(rowAddress, "ZonePark");
            this.zoneCulture = getStringOrEmpty(rowAddress, "ZoneCulture");
            this.zoneHospital = getStringOrEmpty(rowAddress, "ZoneHospital");
            this.zoneOrder = getStringOrEmpty(rowAddress, "ZoneOrder");

            registrant = getStringOrEmpty(rowAddress, "Registrant");
            registrantEmail = getStringOrEmpty(rowAddress, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(rowAddress, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(rowAddress, "RegistrantCellPhone");
            editDate = getStringOrEmpty(rowAddress, "EditDate");

            regDate =  getStringOrEmpty(rowAddress, "RegDate");
            oRegDate =  getStringOrEmpty(rowAddress, "O_RegDate");

            uniMadiState = getStringOrEmpty(rowAddress, "UniMadiState");
            themaOption = getStringOrEmpty(rowAddress,"ThemaOption");
            state = getStringOrEmpty(rowAddress, "State");
            dongNo2 = getIntOrNegative(rowAddress, "DongNo2");
            salesFloor2 = getIntOrNegative(rowAddress, "SalesFloor2");

            rentEndDate = getStringOrEmpty(rowAddress, "RentEndDate");
            privateContent = getStringOrEmpty(rowAddress, "PrivateContent");
            photoOpenFacing = getIntOrNegative(rowAddress, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(rowAddress, "ZoneJimok");

            // Re-reads UCode3 without trimming, so a code sent with spaces leaves uCode3 with the
            // spaces and uCode without them.
            uCode3 = getStringOrEmpty(rowAddress, "UCode3");
            bldType = getStringOrEmpty(rowAddress, "BLDType");
            articleLmhView = getStringOrEmpty(rowAddress, "ArticleLMHView");
            this.bayCount = getStringOrEmpty(rowAddress, "BayCount");
            balconyExpansion = getStringOrEmpty(rowAddress, "BalconyExpansion");
            parkingTotalCount = getIntOrNegative(rowAddress, "ParkingTotalCount");
            lat = getStringOrEmpty(rowAddress, "lat");
            lng = getStringOrEmpty(rowAddress, "lng");
            insideStruc = getIntOrNegative(rowAddress, "InsideStruc");
            roomCount1 = getIntOrNegative(rowAddress, "RoomCount1");
            roomCount2 = getIntOrNegative(rowAddress, "RoomCount2");
            roomCount3 = getIntOrNegative(rowAddress, "RoomCount3");
            roomCount4 = getIntOrNegative(rowAddress, "RoomCount4");
            instPrice = getIntOrNegative(rowAddress, "InstPrice");
            coolForm = getStringOrEmpty(rowAddress, "CoolForm");
            zoneAround = getStringOrEmpty(rowAddress,"ZoonAround");

            officeArea = "" + getDoubleOrDefault(rowAddress,"OfficeArea");
            storeArea = "" + getDoubleOrDefault(rowAddress,"StoreArea");
            houseArea = "" + getDoubleOrDefault(rowAddress,"HouseArea");

            saleType = getStringOrEmpty(rowAddress, "SaleType");
            purposeArea1 = getStringOrEmpty(rowAddress, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(rowAddress, "PurposeArea2");
            investment = getIntOrNegative(rowAddress, "Investment");
            midwayPrice =  getIntOrNegative(rowAddress, "MidwayPrice");

            optionMemo = getStringOrEmpty(rowAddress, "OptionMemo");
            landTotArea = getStringOrEmpty(rowAddress, "LandTotArea");
            landName = getStringOrEmpty(rowAddress, "LandName");

            areaVolumePercentInt = getIntOrNegative(rowAddress, "AreaVolumePercent");

            zoneCool = getStringOrEmpty(rowAddress, "ZoneCool");
            zoneSecurity = getStringOrEmpty(rowAddress, "ZoneSecurity");
            pyeongTypeNo = getIntOrNegative(rowAddress, "PyeongTypeNo");
            pyeongType = getStringOrEmpty(rowAddress, "PyeongType");
            zoneKita = getStringOrEmpty(rowAddress, "ZoneKita");
            zoneCrime = getStringOrEmpty(rowAddress, "ZoneCrime");
            onlyItem = getStringOrEmpty(rowAddress, "OnlyItem");
            areaYn = getStringOrEmpty(rowAddress, "AreaYN");

            movingPossibleDayType = getStringOrEmpty(rowAddress, "MovingPossibleDayType");
            mapImageFile = getStringOrEmpty(rowAddress, "MapImageFile");
            title = getStringOrEmpty(rowAddress, "Title");
            rebuildSchedule = getStringOrEmpty(rowAddress, "RebuildSchedule");

            isNaverSiteView = getStringOrEmpty(rowAddress, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty(rowAddress, "IsDaumSiteView");

            layerType = getStringOrEmpty(rowAddress, "LayerType");
            layerHeight = getStringOrEmpty(rowAddress, "LayerHeigh");
            this.buildingPurpose = getStringOrEmpty(rowAddress, "BuildingPurpose");
            sharePrice = getStringOrEmpty(rowAddress, "SharePrice");
            selectConfiguration = getStringOrEmpty(rowAddress, "SelectConfiguration");
            officeLocation = getStringOrEmpty(rowAddress, "OfficeLocation");
            sanggaType = getStringOrEmpty(rowAddress, "SanggaType");

            stateRoomCount = getIntOrNegative(rowAddress, "StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(rowAddress, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(rowAddress, "ManagerPriceMemo");
            isPortalSiteView = getStringOrEmpty(rowAddress, "IsPotalSiteView");
            joinKind = getStringOrEmpty(rowAddress, "Join_Kind");
            customerViewYn = getStringOrEmpty(rowAddress, "CustomerViewYN");
            this.bDong = getStringOrEmpty(rowAddress, "BDong");
            cOrderPhone = getStringOrEmpty(rowAddress, "C_OrderPhone");
            hOrderPhone = getStringOrEmpty(rowAddress, "H_OrderPhone");
            isConcern = getStringOrEmpty(rowAddress, "IsConcern");

            danjiPkId = getIntOrNegative(rowAddress, "Danji_PK_ID");
            naverDanjiPkId = getIntOrNegative(rowAddress, "NaverDanji_PK_ID");
            zoneHouseLiving = getStringOrEmpty(rowAddress, "ZoneHouseLiving");

            groupName = getStringOrEmpty(rowAddress, "GroupName");
            factoryPattern = getStringOrEmpty(rowAddress, "FactoryPattern");
            measureType = getStringOrEmpty( rowAddress,"MeasureType");
            articleLmhViewYn = getIntOrNegative(rowAddress,"ArticleLMHViewYN");

            salesYn = getIntOrNegative(rowAddress,"SalesYN");
            conclusionYn = getIntOrNegative(rowAddress, "ConclusionYN");

            locationType = getStringOrEmpty(rowAddress, "LocationType");
            buildingArea = "" + getDoubleOrDefault(rowAddress, "BuildingArea");
            contractArea = "" + getDoubleOrDefault(rowAddress, "ContractArea");
            publicArea = "" + getDoubleOrDefault(rowAddress, "PublicArea");
            // Taken as server text here, whereas parseJsonArray converts these two keys through
            // getDoubleOrDefault.
            kitaPublicArea = getStringOrEmpty(rowAddress, "KitaPublicArea");
            parkArea = getStringOrEmpty(rowAddress, "ParkArea");
            // 값이 없으면 Location을 '-'로 나눈 앞/뒤 부분을 사용
            if(rowAddress.has("LocationOne")) {
                locationOne = getStringOrEmpty(rowAddress, "LocationOne");
            } else {
                try {
                    // If location is null, the exception is swallowed and locationOne keeps its
                    // previous value.
                    locationOne = this.location.split("-")[0];
                } catch (Exception ignore) {}
            }
            if(rowAddress.has("LocationTwo")) {
                locationTwo = getStringOrEmpty(rowAddress, "LocationTwo");
            } else {
                try {
                    // If location has no "-", or only trailing parts such as "123-" (String.split
                    // drops trailing empty pieces), index 1 does not exist. The exception is
                    // swallowed and locationTwo keeps its previous value.
                    locationTwo = this.location.split("-")[1];
                } catch (Exception ignore) {}
            }
            homePageContent = getStringOrEmpty(rowAddress, "HomePageContent");
            doubleFloorYn = getIntOrNegative(rowAddress, "DoubleFloorYN");
            buySellConsider = getIntOrNegative(rowAddress, "BuySellConsider");
            planningRent = getIntOrNegative(rowAddress, "PlanningRent");
            privateContent = getStringOrEmpty(rowAddress, "PrivateContent");
            hAge = getStringOrEmpty(rowAddress, "H_Age");
            cAge = getStringOrEmpty(rowAddress, "C_Age");
            getStringOrEmpty(rowAddress, "AgencyID");
            phone2 = getStringOrEmpty(rowAddress, "Phone_2");
            getStringOrEmpty(rowAddress, "AgencyPhoto");
            getStringOrEmpty(rowAddress, "IringAgencyPhoto");
            getStringOrEmpty(rowAddress,"AgencyAddr");
            getStringOrEmpty(rowAddress,"Agency");
            phone = getStringOrEmpty(rowAddress,"Phone");

            mapViewYn = getStringOrEmpty(rowAddress, "MapViewYN");
            oRoofTop = getStringOrEmpty(rowAddress, "O_RoofTop");
            oElectriCity = getStringOrEmpty(rowAddress, "O_ElectriCity");
            oGas = getStringOrEmpty(rowAddress, "O_Gas");
            oWater = getStringOrEmpty(rowAddress, "O_Water");
            oInternet = getStringOrEmpty(rowAddress, "O_Internet");
            oTv = getStringOrEmpty(rowAddress, "O_Tv");
            oNewBuild = getStringOrEmpty(rowAddress, "O_NewBuild");
            oFullOption = getStringOrEmpty(rowAddress, "O_FullOption");
            oMainRoad = getStringOrEmpty(rowAddress, "O_MainRoad");
            oParking = getStringOrEmpty(rowAddress, "O_Parking");
            oElevator = getStringOrEmpty(rowAddress, "O_Elevator");
            oPet = getStringOrEmpty(rowAddress, "O_Pet");
            imageViewYn = getStringOrEmpty(rowAddress, "ImageViewYN");
            isVAddr = getStringOrEmpty(rowAddress, "IsVAddr");
            // Uses the AddresOrder_* spelling, the same keys toJsonObject writes.
            addressOrder1 = getStringOrEmpty(rowAddress, "AddresOrder_1");
            addressOrder2 = getStringOrEmpty(rowAddress, "AddresOrder_2");

        } catch (Exception e) { e.printStackTrace(); }

        try {
            // Mirrors the array parser's photo loop, but takes the list from the Photo key. The
            // same required keys and partial-list behavior apply.
            JSONArray arrayPhoto = json.getJSONArray("Photo");
            photos = new ArrayList<Attachment>();
            for(int i = 0; i < arrayPhoto.length(); i++) {
                int pkId = arrayPhoto.getJSONObject(i).getInt("PhotoPK_ID");
                String filename = arrayPhoto.getJSONObject(i).getString("filename");
                String thumbnail = "";
                if(arrayPhoto.getJSONObject(i).has("thumbnail")) {
                    thumbnail = arrayPhoto.getJSONObject(i).getString("thumbnail");
                }
                String NewPhoto = getStringOrEmpty(arrayPhoto.getJSONObject(i), "NewPhoto");
                String NewPhotoThumb = getStringOrEmpty(arrayPhoto.getJSONObject(i), "NewPhotoThumb");
                String IringPhoto = getStringOrEmpty(arrayPhoto.getJSONObject(i), "IringPhoto");
                String IringThumbnail = getStringOrEmpty(arrayPhoto.getJSONObject(i), "IringThumbnail");

                Attachment attachment = new Attachment(pkId, filename, thumbnail, NewPhoto, NewPhotoThumb, IringPhoto, IringThumbnail);
                photos.add(attachment);
            }
        } catch (Exception e) { e.printStackTrace(); }

        try {
            // Complete is optional. When it is absent, neDate, nePrice1 and nePrice2 keep their
            // current values, since the Data row is not consulted for them in this form.
            if(json.has("Complete")) {
                JSONObject rowComplete = json.getJSONObject("Complete");
                neDate = getStringOrEmpty(rowComplete, "NEDate");
                nePrice1 = getIntOrNegative(rowComplete, "NEPrice1");
                nePrice2 = getIntOrNegative(rowComplete, "NEPrice2");
            }
        } catch (Exception ignore){}
    }

	/**
	 * Builds the request body for saving this listing. DeviceID and IsSub are always present; each
	 * other key is added only when its field passes isValidText or isNonNegative, apart from
	 * ElevatorYN, DongNo2, Join_Kind and the three list keys. The call also rewrites articleTypeB,
	 * joinKind and isConcern in place.
	 */
	public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
    	try {
    		// Both values come from App at call time, not from this object, so they are sent even
    		// for a listing that was parsed from a response.
    		json.put("DeviceID", App.getMacAddress());
            json.put("IsSub", App.subFlag);
    		
    		if(isNonNegative(this.pkId)) {
    			json.put("PK_ID", this.pkId);
    		}
    		// The field only decides whether the key is added. The value comes from a new
    		// getMainId() call.
    		if(isValidText(mainId)) {
    			json.put("MainID", "" + this.getMainId());
    		}
    		if(isValidText(clerkId)) {
    			json.put("ClerkID", "" + this.getClerkId());
    		}
    		if(isValidText(articleType)) {
    			json.put("ArticleType", "" + articleType);
    		}

    		// "재개발" suppresses the key entirely. Any other text is sent, after the one in-place
    		// rewrite on the next lines.
    		if(isValidText(articleTypeB) && !articleTypeB.equals("재개발")) {
                if(articleTypeB.equals("오피스텔분양권")) {
                    articleTypeB = "오피스텔 분양권";
                }
    			json.put("ArticleTypeB", "" + articleTypeB);
    		}
    		if(isValidText(siDo)) {
    			json.put("SiDo", "" + siDo);
    		}
    		if(isValidText(guGun)) {
    			json.put("GuGun", "" + guGun);
    		}
    		if(isValidText(dong)) {
    			json.put("Dong", "" + dong);
    		}
    		if(isValidText(siDoCode)) {
    			json.put("SiDoCode", "" + siDoCode);
    		}
    		if(isValidText(guGunCode)) {
    			json.put("GuGunCode", "" + guGunCode);
    		}
    		if(isValidText(bdongCode)) {
    			json.put("BdongCode", "" + bdongCode);
    		}
    		if(isValidText(dongCode)) {
    			json.put("DongCode", "" + dongCode);
    		}
    		if(isValidText(uCode)) {
    			json.put("UCode", "" + uCode);
    		}
    		if(isValidText(ri)) {
    			json.put("Ri", "" + ri);
    		}
    		if(isValidText(publicLocation)) {
    			json.put("PublicLocation", "" + publicLocation);
    		}
            if(isValidText(location)) {
                json.put("Location", "" + location);
            }
    		if(isNonNegative(twoAddressSearchYn)) {
    			json.put("TwoAddresSearchYN", "" + twoAddressSearchYn);
    		}
    		if(isValidText(twoSiDo)) {
    			json.put("TwoSiDo", "" + twoSiDo);
    		}
    		if(isValidText(twoGuGun)) {
    			json.put("TwoGuGun", "" + twoGuGun);
    		}
    		if(isValidText(twoDong)) {
    			json.put("TwoDong", "" + twoDong);
    		}
            if(isValidText(building)) {
                json.put("Building", "" + building);
            }
            if(isValidText(newBuilding)) {
                json.put("NBuilding", "" + newBuilding);
            }

            if(isValidText(this.oldNewBunjiType)) {
                json.put("OldNewBunjiType", "" + this.oldNewBunjiType);
            }

            // Sends the stored text unchanged, so a parsed listing returns values such as "84.0"
            // exactly as the parser formatted them.
            if(isValidText(area)) {
                json.put("Area", this.area);
            }


    		if(isValidText(tradeClass)) {
    			json.put("TradeClass", "" + tradeClass);
    		}

    		if(isValidText(isNaver)) {
                json.put("isNaver", "" + isNaver);
            }


    		if(isValidText(dongNo)) {
    			json.put("DongNo", "" + dongNo);
    		}
    		if(isValidText(hoNo)) {
    			json.put("HoNo", "" + hoNo);
    		}
    		if(isValidText(salesFloor)) {
    			json.put("SalesFloor", "" + salesFloor);
    		}
    		// The parsers fill this through getStringOrZero, so a parsed listing generally carries
    		// a value here even if the row lacked the key.
    		if(isValidText(underGroundFloor)) {
    			json.put("UnderGroundFloor", "" + this.underGroundFloor);
    		}
    		if(isValidText(groundFloor)) {
    			json.put("GroundFloor", "" + this.groundFloor);
    		}
    		if(isNonNegative(this.locaYn)) {
    			json.put("LocaYN", "" + locaYn);
    		}
    		if(isNonNegative(this.buildYn)) {
    			json.put("BuildYN", "" + buildYn);
    		}
    		if(isNonNegative(this.dongYn)) {
    			json.put("DongYN", "" + dongYn);
    		}
    		if(isNonNegative(this.hoYn)) {
    			json.put("HoYN", "" + hoYn);
    		}
    		if(isNonNegative(floorYn)) {
    			json.put("FloorYN", "" + floorYn);
    		}
    		if(isNonNegative(openFacing)) {
    			json.put("OpenFacing", "" + openFacing);
    		}
    		if(isValidText(movingPossibleDay)) {
    			json.put("MovingPossibleDay", "" + movingPossibleDay);
    		}
    		if(isValidText(leaseTerm)) {
    			json.put("LeaseTerm", "" + this.leaseTerm);
    		}
    		// Prices are sent as text through "" + value. A caller that sets a price must use -1,
    		// not 0, to keep it out of the request, because 0 passes a non-negativity check.
    		if(isNonNegative(salePrice)) {
    			json.put("SalePrice", "" + salePrice);
    		}
    		if(isNonNegative(this.loanPrice)) {
    			json.put("LoanPrice", "" + loanPrice);
    		}

    		if(isNonNegative(depositPriceInt)) {
    			json.put("DepositPrice", "" + depositPriceInt);
    		}
    		if(isNonNegative(monthRentPriceInt)) {
    			json.put("MonthRentPrice", "" + monthRentPriceInt);
    		}

    		if(isValidText(this.bunYangType)) {
    			json.put("BunYangType", "" + this.bunYangType);
    		}
    		if(isNonNegative(this.bunYangPrice)) {
    			json.put("BunYangPrice", "" + bunYangPrice);
    		}
    		if(isValidText(this.premiumPrice)) {
    			json.put("PremiumPrice", "" + this.premiumPrice);
    		}
    		if(isValidText(this.optionPrice)) {
    			json.put("OptionPrice", "" + this.optionPrice);
    		}

    		if(isNonNegative(this.bunYangTradePrice)) {
    			json.put("BunYangTradePrice", "" + this.bunYangTradePrice);
    		}
    		if(isNonNegative(bondPrice)) {
    			json.put("BondPrice", "" + bondPrice);
    		}
    		if(isNonNegative(this.paidPrice)) {
    			json.put("PaidPrice", "" + paidPrice);
    		}

    		if(isValidText(bunYangArea)) {
    			json.put("BunYangArea", this.bunYangArea);
    		}
    		if(isValidText(grossArea)) {
    			json.put("GrossArea", this.grossArea);
    		}
    		if(isValidText(groundArea)) {
    			json.put("GroundArea", this.groundArea);
    		}
    		if(isValidText(dedicatedArea)) {
    			json.put("DedicatedArea", this.dedicatedArea);
    		}
    		if(isValidText(this.groundQuotaArea)) {
    			json.put("GroundQuotaArea", this.groundQuotaArea);
    		}

    		if(isValidText(this.rentType)) {
    			json.put("RentType", "" + this.rentType);
    		}
            if(isValidText(this.rentRoomCount)) {
                json.put("RentRoomCount", "" + this.rentRoomCount);
            }

    		if(isValidText(this.currentPurpose)) {
    			json.put("CurrentPurpose", "" + currentPurpose);
    		}
    		if(isValidText(this.recommendationPurpose)) {
    			json.put("RecommendationPurpose", "" + this.recommendationPurpose);
    		}

    		if(isValidText(this.onroomClass)) {
    			json.put("OnroomClass", "" + this.onroomClass);
    		}
    		if(isValidText(this.onroomOptionType)) {
    			json.put("OnroomOptionType", "" + this.onroomOptionType);
    		}
    		if(isNonNegative(this.roomCount)) {
    			json.put("RoomCount", "" + roomCount);
    		}
    		if(isNonNegative(this.bathCount)) {
    			json.put("BathCount", "" + bathCount);
    		}
    		if(isNonNegative(this.livingRoomCount)) {
    			json.put("LivingRoomCount", "" + this.livingRoomCount);
    		}
    		if(isNonNegative(this.storeRoomCount)) {
    			json.put("StoreRoomCount", "" + this.storeRoomCount);
    		}
    		if(isValidText(this.managePrice)) {
    			json.put("ManagePrice", "" + managePrice);
    		}
    		if(isValidText(this.areaUnitManagePrice)) {
    			json.put("AreaUnitManagePrice", "" + this.areaUnitManagePrice);
    		}
    		if(isValidText(this.areaUnitLeasePrice)) {
    			json.put("AreaUnitLeasePrice", "" + this.areaUnitLeasePrice);
    		}

    		if(isNonNegative(this.areaSalePrice)) {
    			json.put("AreaSalePrice", "" + this.areaSalePrice);
    		}
    		if(isNonNegative(this.forGiftPrice)) {
    			json.put("ForGiftPrice", "" + forGiftPrice);
    		}

    		if(isValidText(zonePurpose)) {
    			json.put("ZonePurpose", "" + zonePurpose);
    		}
    		if(isValidText(landOption)) {
    			json.put("LandOption", "" + landOption);
    		}
    		if(isValidText(landOptionLu)) {
    			json.put("LandOption_Lu", "" + this.landOptionLu);
    		}
    		if(isValidText(landOptionUp)) {
    			json.put("LandOption_Up", "" + this.landOptionUp);
    		}
    		if(isValidText(landOptionBp)) {
    			json.put("LandOption_Bp", "" + this.landOptionBp);
    		}
    		if(isValidText(landOptionPz)) {
    			json.put("LandOption_Pz", "" + this.landOptionPz);
    		}
    		if(isValidText(landOptionAr)) {
    			json.put("LandOption_Ar", "" + this.landOptionAr);
    		}
    		if(isValidText(landOptionWz)) {
    			json.put("LandOption_Wz", "" + this.landOptionWz);
    		}
    		if(isValidText(landOptionSz)) {
    			json.put("LandOption_Sz", "" + this.landOptionSz);
    		}
    		if(isValidText(landOptionEz)) {
    			json.put("LandOption_Ez", "" + this.landOptionEz);
    		}

    		if(isValidText(this.usingElectricity)) {
    			json.put("UsingElectricity", "" + usingElectricity);
    		}
    		if(isValidText(this.doorStruc)) {
    			json.put("DoorStruc", "" + doorStruc);
    		}
    		if(isValidText(this.heatForm)) {
    			json.put("HeatForm", "" + heatForm);
    		}
    		if(isValidText(this.heatFuel)) {
    			json.put("HeatFuel", "" + heatFuel);
    		}
    		if(isValidText(this.buildingStruc)) {
    			json.put("BLDStruc", "" + buildingStruc);
    		}
    		if(isValidText(direction)) {
    			json.put("Direction", "" + direction);
    		}
    		if(isNonNegative(elevatorCount)) {
    			json.put("ElevatorCount", "" + elevatorCount);
    		}
            // No guard, so the key is sent even while the field still holds its -1 start.
            json.put("ElevatorYN", elevatorYn);
    		if(isNonNegative(parkingYn)) {
    			json.put("ParkingYN", "" + parkingYn);
    		}
    		if(isNonNegative(parkingCount)) {
    			// Sent as a JSON number, unlike the string-valued count keys around it. The
    			// receiving side sees two different JSON types for similar fields.
    			json.put("ParkingCount", this.parkingCount);
    		}
    		if(isNonNegative(totalHomeCount)) {
    			json.put("TotalHomeCount", "" + totalHomeCount);
    		}
    		if(isValidText(this.internetLine)) {
    			json.put("internetLine", "" + internetLine);
    		}
    		if(isValidText(builder)) {
    			json.put("Builder", "" + this.builder);
    		}
    		if(isValidText(this.completionDate)) {
    			json.put("CompletionDate", "" + this.completionDate);
    		}

    		if(isValidText(this.content)) {
    			// replaceAll takes a regular expression, and "\\n" matches each newline. A text
    			// with no newline is sent unchanged.
    			json.put("Content", "" + this.content.replaceAll("\\n", "<BR>"));
    		}
    		if(isValidText(reBuilder)) {
    			json.put("ReBuilder", "" + this.reBuilder);
    		}
    		if(isValidText(this.stepBuild)) {
    			json.put("StepBuild", "" + this.stepBuild);
    		}
    		if(isValidText(this.buildProgress)) {
    			json.put("BuildProgress", "" + this.buildProgress);
    		}

    		if(isNonNegative(this.investmentPrice)) {
    			json.put("InvestmentPrice", "" + this.investmentPrice);
    		}
    		if(isNonNegative(this.muyijaMovingPrice)) {
    			json.put("MuyijaMovingPrice", "" + this.muyijaMovingPrice);
    		}
    		if(isNonNegative(this.yuyijaMovingPrice)) {
    			json.put("YuyijaMovingPrice", "" + this.yuyijaMovingPrice);
    		}
    		if(isValidText(plannedArea)) {
    			json.put("PlannedArea", this.plannedArea);
    		}
    		if(isValidText(distriPlannedArea)) {
    			json.put("DistriPlannedArea", this.distriPlannedArea);
    		}
    		if(isNonNegative(estimatedHomeCount)) {
    			json.put("EstimatedHomeCount", "" + this.estimatedHomeCount);
    		}
    		if(isValidText(estimatedVolumePercent)) {
    			json.put("EstimatedVolumePercent", "" + this.estimatedVolumePercent);
    		}
    		if(isValidText(this.client)) {
    			json.put("Client", "" + this.client);
    		}
    		if(isValidText(this.hirer)) {
    			json.put("Hirer", "" + this.hirer);
    		}
    		if(isValidText(this.cHomePhone)) {
    			json.put("C_HomePhone", "" + this.cHomePhone);
    		}
    		if(isValidText(this.hHomePhone)) {
    			json.put("H_HomePhone", "" + this.hHomePhone);
    		}
    		if(isValidText(this.cOfficePhone)) {
    			json.put("C_OfficePhone", "" + this.cOfficePhone);
    		}
    		if(isValidText(this.hOfficePhone)) {
    			json.put("H_OfficePhone", "" + this.hOfficePhone);
    		}
    		if(isValidText(this.cCellPhone)) {
    			json.put("C_CellPhone", "" + this.cCellPhone);
    		}
    		if(isValidText(this.hCellPhone)) {
    			json.put("H_CellPhone", "" + this.hCellPhone);
    		}
    		if(isValidText(this.cAddress)) {
    			json.put("C_Address", "" + this.cAddress);
    		}
    		if(isValidText(this.hAddress)) {
    			json.put("H_Address", "" + this.hAddress);
    		}
    		if(isValidText(memo)) {
    			json.put("Memo", "" + this.memo);
    		}
    		if(isValidText(this.hMemo)) {
    			json.put("H_Memo", "" + this.hMemo);
    		}

    		if(isValidText(articleRegDate)) {
    			json.put("ArticleRegDate", "" + this.articleRegDate);
    		}
    		if(isValidText(this.articleEndDate)) {
    			json.put("ArticleEndDate", "" + this.articleEndDate);
    		}

    		if(isValidText(this.zoneSubway)) {
    			json.put("ZoneSubway", "" + zoneSubway);
    		}
    		if(isValidText(this.zoneTraffic)) {
    			json.put("ZoneTraffic", "" + this.zoneTraffic);
    		}
    		if(isValidText(this.zoneLiving)) {
    			json.put("ZoneLiving", "" + this.zoneLiving);
    		}
    		if(isValidText(this.zoneEdu)) {
    			json.put("ZoneEdu", "" + this.zoneEdu);
    		}
    		if(isValidText(this.zonePublic)) {
    			json.put("ZonePublic", "" + zonePublic);
    		}
    		if(isValidText(this.zoneBank)) {
    			json.put("ZoneBank", "" + this.zoneBank);
    		}
    		if(isValidText(this.zonePark)) {
    			json.put("ZonePark", "" + this.zonePark);
    		}
    		if(isValidText(this.zoneCulture)) {
    			json.put("ZoneCulture", "" + this.zoneCulture);
    		}
    		if(isValidText(this.zoneHospital)) {
    			json.put("ZoneHospital", "" + this.zoneHospital);
    		}
    		if(isValidText(this.zoneOrder)) {
    			json.put("ZoneOrder", "" + this.zoneOrder);
    		}
    		if(isValidText(articleFiles)) {
    			json.put("ArticleFiles", "" + this.articleFiles);
    		}
    		if(isValidText(this.articleFilesComment)) {
    			json.put("ArticleFiles_Comment", this.articleFilesComment);
    		}
    		if(isValidText(this.drawingFiles)) {
    			json.put("DrawingFiles", drawingFiles);
    		}
    		if(isValidText(this.drawingFilesComment)) {
    			json.put("DrawingFiles_Comment", this.drawingFilesComment);
    		}
    		if(isValidText(this.mapFiles)) {
    			json.put("MapFiles", mapFiles);
    		}
    		if(isValidText(this.mapFilesComment)) {
    			json.put("MapFiles_Comment", this.mapFilesComment);
    		}
    		if(isValidText(this.agencyName)) {
    			json.put("AgencyName", this.agencyName);
    		}
    		if(isValidText(registrant)) {
    			json.put("Registrant", this.registrant);
    		}
    		if(isValidText(this.registrantEmail)) {
    			json.put("RegistrantEmail", this.registrantEmail);
    		}
    		if(isValidText(this.registrantPhone)) {
    			json.put("RegistrantPhone", this.registrantPhone);
    		}
    		if(isValidText(registrantCellPhone)) {
    			json.put("RegistrantCellPhone", this.registrantCellPhone);
    		}
    		if(isValidText(this.editDate)) {
    			json.put("EditDate", this.editDate);
    		}

    		if(isValidText(this.regDate)) {
    			json.put("RegDate", this.regDate);
    		}
    		if(isValidText(this.oRegDate)) {
    			json.put("O_RegDate", this.oRegDate);
    		}

    		// contractDate starts at 0 with no initializer, so this guard sees 0 on any listing
    		// that never set it.
    		if(isNonNegative(this.contractDate)) {
    			json.put("ContractDate", this.contractDate);
    		}
    		if(isValidText(this.pyeongType)) {
    			json.put("PyeongType", this.pyeongType);
    		}
    		if(isNonNegative(this.pyeongTypeNo)) {
    			json.put("PyeongTypeNo", this.pyeongTypeNo);
    		}
    		if(isValidText(uniMadiState)) {
    			json.put("UniMadiState", this.uniMadiState);
    		}
    		if(isNonNegative(this.conRequest)) {
    			json.put("ConRequest", this.conRequest);
    		}
    		if(isNonNegative(this.readNum)) {
    			json.put("ReadNum", this.readNum);
    		}

    		if(isValidText(this.togetherMadiState)) {
    			json.put("TogetherMadiState", this.togetherMadiState);
    		}

            if(isValidText(this.themaOption)) {
                json.put("ThemaOption", this.themaOption);
            }
            if(isValidText(this.themaOption2)) {
                json.put("ThemaOption2", this.themaOption2);
            }
            if(isValidText(this.state)) {
                json.put("State", this.state);
            }
            if(isNonNegative(this.isSend)) {
                json.put("IsSend", this.isSend);
            }
            if(isValidText(this.sendArea)) {
                json.put("SendArea", this.sendArea);
            }
            if(isValidText(this.sendAreaName)) {
                json.put("SendAreaName", this.sendAreaName);
            }
            if(isValidText(this.sendType)) {
                json.put("SendType", this.sendType);
            }
            // Always sent, including the -999 start, so the server receives a DongNo2 value on
            // every request.
            json.put("DongNo2", this.dongNo2);
            if(isNonNegative(this.salesFloor2)){
                json.put("SalesFloor2", this.salesFloor2);
            }

            if(isValidText(this.rentEndDate)) {
                json.put("RentEndDate", this.rentEndDate);
            }
            if(isValidText(this.privateContent)) {
                json.put("PrivateContent", this.privateContent);
            }
            if(isNonNegative(this.photoOpenFacing)) {
                json.put("PhotoOpenFacing", this.photoOpenFacing);
            }
            if(isValidText(this.zoneJimok)) {
                json.put("ZoneJimok", this.zoneJimok);
            }


            if(isNonNegative(genAppSalePrice)) {
                json.put("GenAppSalePrice", this.genAppSalePrice);
            }
            if(isNonNegative(genAppDepositPrice)) {
                json.put("GenAppDepositPrice", this.genAppDepositPrice);
            }
            if(isNonNegative(genAppMonthRentPrice)) {
                json.put("GenAppMonthRentPrice", this.genAppMonthRentPrice);
            }
            if(isValidText(genAppContent)) {
                json.put("GenAppContent", this.genAppContent);
            }

        	// UCode3 goes out in addition to UCode. After a parseJsonObject the two may differ
        	// only by surrounding spaces.
        	if(isValidText(uCode3)) {
        		json.put("UCode3", this.uCode3);
    		}
        	if(isValidText(this.bldType)) {
        		json.put("BLDType", this.bldType);
    		}
        	if(isValidText(this.articleLmhView)) {
        		json.put("ArticleLMHView", this.articleLmhView);
    		}
        	if(isValidText(this.bayCount)) {
        		json.put("BayCount", this.bayCount);
    		}
        	if(isValidText(this.balconyExpansion)) {
        		json.put("BalconyExpansion", this.balconyExpansion); 
    		}
        	if(isNonNegative(this.parkingTotalCount)) {
        		json.put("ParkingTotalCount", this.parkingTotalCount);
    		}
        	if(isValidText(this.lat)) {
        		json.put("lat", this.lat);
    		}
        	if(isValidText(this.lng)) {
        		json.put("lng", this.lng);
    		}
        	if(isNonNegative(this.insideStruc)) {
        		json.put("InsideStruc", this.insideStruc);
    		}
        	if(isNonNegative(this.roomCount1)) {
        		json.put("RoomCount1", this.roomCount1);
    		}
        	if(isNonNegative(this.roomCount2)) {
        		json.put("RoomCount2", this.roomCount2);
    		}
        	if(isNonNegative(this.roomCount3)) {
        		json.put("RoomCount3", this.roomCount3);
    		}
        	if(isNonNegative(this.roomCount4)) {
        		json.put("RoomCount4", this.roomCount4);
    		}
        	if(isNonNegative(this.instPrice)) {
        		json.put("InstPrice", this.instPrice);
    		}
        	if(isValidText(this.coolForm)) {
        		json.put("CoolForm", this.coolForm);
    		}
        	if(isValidText(this.zoneAround)) {
        		// The key stays ZoonAround, matching what both parsers read, so the value
        		// round-trips unchanged.
        		json.put("ZoonAround", this.zoneAround);
    		}

        	if(isValidText(officeArea)) {
        		json.put("OfficeArea", this.officeArea);
    		}
        	if(isValidText(storeArea)) {
        		json.put("StoreArea", this.storeArea);
    		}
        	if(isValidText(houseArea)) {
        		json.put("HouseArea", this.houseArea);
    		}
    		if(isValidText(saleType)) {
    			json.put("SaleType", this.saleType);
    		}
        	if(isValidText(purposeArea1)) {
        		json.put("PurposeArea1", this.purposeArea1);
    		}
        	if(isValidText(purposeArea2)) {
        		json.put("PurposeArea2", this.purposeArea2);
    		}
        	if(isNonNegative(this.investment)) {
        		json.put("Investment", this.investment);
    		}
        	if(isNonNegative(this.midwayPrice)) {
        		json.put("MidwayPrice", this.midwayPrice);
    		}

    		if(isValidText(this.optionMemo)) {
    			json.put("OptionMemo", this.optionMemo);
    		}

        	if(isValidText(landTotArea)) {
        		json.put("LandTotArea", this.landTotArea);
        	}
        	if(isValidText(landName)) {
        		json.put("LandName", this.landName);
        	}
        	if(isNonNegative(this.areaVolumePercentInt)) {
        		json.put("AreaVolumePercent", this.areaVolumePercentInt);
        	}
        	if(isValidText(this.zoneCool)) {
        		json.put("ZoneCool", this.zoneCool);
        	}
        	if(isValidText(this.zoneSecurity)) {
        		json.put("ZoneSecurity", this.zoneSecurity);
        	}
        	if(isValidText(this.zoneKita)) {
        		json.put("ZoneKita", this.zoneKita);
        	}
        	if(isValidText(this.zoneCrime)) {
        		json.put("ZoneCrime", this.zoneCrime);
        	}
    		if(isValidText(onlyItem)) {
    			json.put("OnlyItem", "" + onlyItem);
    		}
    		if(isValidText(this.areaYn)) {
    			json.put("AreaYN", this.areaYn);
    		}
    		if(isValidText(this.movingPossibleDayType)) {
    			json.put("MovingPossibleDayType", this.movingPossibleDayType);
    		}


    		if(isValidText(this.mapImageFile)) {
    			json.put("MapImageFile", this.mapImageFile);
    		}

			if( isValidText(this.title) ) {
				json.put("Title", this.title);
			}  

			if( isValidText(this.rebuildSchedule) ) {
				json.put("RebuildSchedule", this.rebuildSchedule);
			}  

			if( isValidText(this.isNaverSiteView) ) {
				json.put("IsNaverSiteView", this.isNaverSiteView);
			}  

			if( isValidText(this.isDaumSiteView) ) {
				json.put("IsDaumSiteView", this.isDaumSiteView);
			}  

			if( isValidText(this.layerType) ) {
				json.put("LayerType", this.layerType);
			}  
			if( isValidText(this.layerHeight) ) {
				json.put("LayerHeigh", this.layerHeight);
			}  
			
			if( isValidText(this.buildingPurpose) ) {
				json.put("BuildingPurpose", this.buildingPurpose);
			}
			if( isValidText(this.sharePrice) ) {
				json.put("SharePrice", this.sharePrice);
			}
			if( isValidText(this.selectConfiguration) ) {
				json.put("SelectConfiguration", this.selectConfiguration);
			}  

			if( isValidText(officeLocation) ) {
				json.put("OfficeLocation", this.officeLocation);
			}  
			
			if( isValidText(sanggaType) ) {
				json.put("SanggaType", this.sanggaType);
			}  

            if( isNonNegative(this.stateRoomCount) ) {
                json.put("StateRoomCount", this.stateRoomCount);
            }
            if( isValidText(this.recommendationPurpose2) ) {
                json.put("RecommendationPurpose2", this.recommendationPurpose2);

            }
            if( isValidText(this.managerPriceMemo) ) {
                json.put("ManagerPriceMemo", this.managerPriceMemo);
            }
            if(isValidText(isPortalSiteView)) {
                json.put("IsPotalSiteView", this.isPortalSiteView);
            }
            if(isValidText(joinKind)) {
                // The rewrite changes the field itself, so later reads of joinKind see "recommand"
                // too. Repeating the call leaves it as is.
                if(joinKind.equals("recommend")) {
                    joinKind = "recommand";
                }
            }
            // Put without a guard. org.json removes a key when the value is null, so a null
            // joinKind leaves Join_Kind out instead of sending null.
            json.put("Join_Kind", this.joinKind);

            if(isValidText(this.schoolInfoPkIds)) {
                json.put("SchoolInfo_PK_IDs", this.schoolInfoPkIds);
            }
            if(isValidText(this.subwayInfoPkIds)) {
                json.put("SubwayInfo_PK_IDs", this.subwayInfoPkIds);
            }
            if(isValidText(this.themaPkIds)) {
                json.put("Thema_PK_IDs", this.themaPkIds);
            }

            if(isValidText(this.customerViewYn)) {
                json.put("CustomerViewYN", this.customerViewYn);
            }

            if(isValidText(this.bDong)) {
                json.put("BDong", this.bDong);
            }
            if(isValidText(this.cOrderPhone)) {
                json.put("C_OrderPhone", this.cOrderPhone);
            }
            if(isValidText(this.hOrderPhone)) {
                json.put("H_OrderPhone", this.hOrderPhone);
            }
            if(isValidText(this.isConcern)) {
                // Only the text "1" is rewritten. Values such as "0" or "A" are sent as they are.
                if(this.isConcern.equals("1")) {
                    this.isConcern = "A";
                }
                json.put("IsConcern", this.isConcern);
            }

            if(isNonNegative(this.danjiPkId)) {
                json.put("Danji_PK_ID", this.danjiPkId);
            }
            if(isNonNegative(this.naverDanjiPkId)) {
                json.put("NaverDanji_PK_ID", this.naverDanjiPkId);
            }

            if(isValidText(this.zoneHouseLiving)) {
                json.put("ZoneHouseLiving", this.zoneHouseLiving);
            }
            if(isValidText(this.groupName)) {
                json.put("GroupName", this.groupName);
            }

            if(isValidText(this.factoryPattern)) {
                json.put("FactoryPattern", this.factoryPattern);
            }
            if(isValidText(this.measureType)) {
                json.put("MeasureType", this.measureType);
            }
            if(isNonNegative(this.articleLmhViewYn)) {
                json.put("ArticleLMHViewYN", this.articleLmhViewYn);
            }

            // The remaining keys follow the same pattern on single lines: int fields are checked
            // with isNonNegative and sent as JSON numbers, text fields are checked with
            // isValidText and sent as stored.
            if(isNonNegative(this.salesFloorNo)) {json.put("SalesFloorNo", this.salesFloorNo);}
            if(isNonNegative(this.salesYn)) {json.put("SalesYN", this.salesYn);}
            if(isNonNegative(this.conclusionYn)) {json.put("ConclusionYN", this.conclusionYn);}

            if(isValidText(this.isRegNewProgram)) {json.put("IsRegNewProgram", this.isRegNewProgram);}

            if(isValidText(this.locationType)) {json.put("LocationType", this.locationType);}
            if(isValidText(this.buildingArea)) {json.put("BuildingArea", this.buildingArea);}
            if(isValidText(this.contractArea)) {json.put("ContractArea", this.contractArea);}
            if(isValidText(this.publicArea)) {json.put("PublicArea", this.publicArea);}
            if(isValidText(this.kitaPublicArea)) {json.put("KitaPublicArea", this.kitaPublicArea);}
            if(isValidText(this.parkArea)) {json.put("ParkArea", this.parkArea);}
            if(isNonNegative(this.currentPkId)) {json.put("CurrentPK_ID", this.currentPkId);}

            if(isValidText(this.locationOne)) {json.put("LocationOne", this.locationOne);}
            if(isValidText(this.locationTwo)) {json.put("LocationTwo", this.locationTwo);}
            if(isValidText(this.homePageContent)) {json.put("HomePageContent", this.homePageContent); }
            if(isNonNegative(this.doubleFloorYn)) { json.put("DoubleFloorYN", this.doubleFloorYn); }

            // Sent from whichever source last filled these fields: the main row after
            // parseJsonArray, or the Complete object after parseJsonObject.
            if(isValidText(this.neDate)) {json.put("NEDate", this.neDate);}
            if(isNonNegative(nePrice1)) {json.put("NEPrice1", this.nePrice1);}
            if(isNonNegative(nePrice2)) {json.put("NEPrice2", this.nePrice2);}

            if(isNonNegative(this.buySellConsider)) { json.put("BuySellConsider", this.buySellConsider); }
            if(isNonNegative(this.planningRent)) { json.put("PlanningRent", this.planningRent); }

            // The Y/N text flags carry their "Y" or "N" defaults, so a new listing sends every one
            // of them except an empty oRoofTop.
            if(isValidText(this.mapViewYn)) { json.put("MapViewYN", this.mapViewYn);}
            if(isValidText(this.oRoofTop)) { json.put("O_RoofTop", this.oRoofTop);}
            if(isValidText(this.oElectriCity)) { json.put("O_ElectriCity", this.oElectriCity);}
            if(isValidText(this.oGas)) { json.put("O_Gas", this.oGas);}
            if(isValidText(this.oWater)) { json.put("O_Water", this.oWater);}
            if(isValidText(this.oInternet)) { json.put("O_Internet", this.oInternet);}
            if(isValidText(this.oTv)) { json.put("O_Tv", this.oTv);}
            if(isValidText(this.oNewBuild)) { json.put("O_NewBuild", this.oNewBuild);}
            if(isValidText(this.oFullOption)) { json.put("O_FullOption", this.oFullOption);}
            if(isValidText(this.oMainRoad)) { json.put("O_MainRoad", this.oMainRoad);}
            if(isValidText(this.oParking)) { json.put("O_Parking", this.oParking);}
            if(isValidText(this.oElevator)) { json.put("O_Elevator", this.oElevator);}
            if(isValidText(this.oPet)) { json.put("O_Pet", this.oPet);}
            if(isValidText(this.imageViewYn)) { json.put("ImageViewYN", this.imageViewYn);}
            if(isValidText(this.isVAddr)) { json.put("IsVAddr", this.isVAddr);}

            if(isValidText(this.addressOrder1)) { json.put("AddresOrder_1", this.addressOrder1);}
            if(isValidText(this.addressOrder2)) { json.put("AddresOrder_2", this.addressOrder2);}


            // The order of images is preserved in the array. An empty list still produces an empty
            // Images array rather than no key.
            if(images != null) {	// 전송할 이미지
                JSONArray array = new JSONArray();
                for(String imageInfo : images) {
                    array.put(imageInfo);
                }
                json.put("Images", array);
            }

            // Each queued id is added as a JSON number. The list is not cleared here, so calling
            // this again resends the same ids.
            if (photoPkIdsToDelete!=null) {
                JSONArray array = new JSONArray();
                for (int i : photoPkIdsToDelete)
                    array.put(i);
                json.put("PhotoPK_ID_ToDel",array);
            }

            if (newPhotoList!=null) {
                JSONArray array = new JSONArray();
                for (String i : newPhotoList)
                    array.put(i);
                json.put("arrayNewPhoto",array);
            }
    	} catch (Exception ex){
    		ex.printStackTrace();
    	}
    	return json;
	}
	
}
