/*
 * Holds one listing record as a large set of public fields and moves it between server JSON and
 * the form screens. Two readers fill the fields through ApiBase helpers. parseJsonArray takes the
 * record row from the first inner array and photos from the second. parseJsonObject takes the row
 * from a "Data" object, photos from "Photo" and three completion values from an optional
 * "Complete" object. setAddress copies a picked address into the region fields. toJsonObject
 * builds the request body, skipping most fields that fail isValidText or isNonNegative, and it
 * rewrites articleTypeB, joinKind and isConcern in place, so calling it changes the object.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable allows the whole record to go through Java serialization, but that only works if
 * every non-transient field can be serialized too, including the Attachment items held in photos
 * and whatever state ApiBase keeps; otherwise writing the object throws NotSerializableException.
 */
public class Article extends ApiBase implements Serializable {
    // Screen state of the Naver forms (not sent): the estate type picked, whether the type form is
    // filled (naverReady), the detail switch, the price text and the type details chosen.
    public int articleTypeId = -1;
    public int naverReady;
    public String detailYn;
    public String priceText;
    public String typeDetail;
    public String typeSubDetail;
    public String typeExtraDetail;
    public int typeOptionFlag;
    public int typeOptionStep = 1;


    /**
     * Starts at -1 and is sent as PK_ID only when it passes isNonNegative, so a record built here
     * and never parsed carries no PK_ID key; both parse methods overwrite it from the server's
     * PK_ID.
     */
    public int pkId = -1;
    /**
     * mainId and clerkId are filled by base-class getters when the object is constructed, after
     * the ApiBase constructor has returned. parseJsonObject later replaces clerkId with the
     * server's ClerkID. toJsonObject only tests these fields to decide whether to send MainID and
     * ClerkID, and sends fresh getter results as the values.
     */
    public String mainId = getMainId();
    public String clerkId = getClerkId();
    /**
     * toJsonObject reads articleTypeB and may rewrite it. One value is left out of the request
     * entirely, and another gains a space before it is sent. The rewritten text stays in the field
     * afterwards.
     */
    public String articleType;
    public String articleTypeB;
    /**
     * Starts at -1 and is never set by either parse method, so it reaches the request, under the
     * key TwoAddresSearchYN, only when a screen sets it to a value that passes isNonNegative. The
     * same holds for twoSiDo, twoGuGun and twoDong.
     */
    public int twoAddressSearchYn = -1;
    public String siDo;
    public String guGun;
    public String bDong;
    public String dong;
    /**
     * The four region codes are filled either by setAddress, from an AddressInfo, or by
     * parseJsonObject, which cuts UCode3 into three-character pieces. parseJsonArray leaves them
     * untouched, so after that reader they keep whatever values they had before.
     */
    public String siDoCode;
    public String guGunCode;
    public String bdongCode;
    public String dongCode;
    /**
     * uCode is sent as UCode and uCode3 as UCode3. Both parse methods and setAddress assign the
     * two from one source value, so they start out equal after any of those calls.
     */
    public String uCode;
    public String uCode3;
    /**
     * Only toJsonObject reads ri. Neither parse method nor setAddress sets it, and setAddress
     * leaves it alone even when it clears the other address fields.
     */
    public String ri;
    public String location;
    public String publicLocation;
    public String twoSiDo;
    public String twoGuGun;
    public String twoDong;
    public String building;
    public String nBuilding;
    public String groupName;
    /**
     * Area strings start empty. The parse methods store area as text built by string concatenation
     * from the getDoubleOrDefault result, so a double 84 becomes "84.0". toJsonObject sends that
     * text back unchanged.
     */
    public String area = "";
    /**
     * Starts as "매매" so a new record sends a TradeClass without a screen choosing one. Both
     * parsers overwrite it with the server's TradeClass through getStringOrEmpty.
     */
    public String tradeClass = "매매";
    public int rentPeriod = 0;   // 임대기간
    public String dongNo;
    /**
     * Starts at -999 and is written as DongNo2 with no check at all, so an untouched record sends
     * -999. The parsers replace it with getIntOrNegative results.
     */
    public int dongNo2 = -999;
    public String hoNo;
    public String salesFloor;
    public String salesFloor2 = "";
    /**
     * Unlike groundFloor, both parsers read undergroundFloor with getStringOrZero rather than
     * getStringOrEmpty.
     */
    public String undergroundFloor = "";
    public String groundFloor;
    /**
     * locaYn, buildYn and hoYn start at -1 and are only sent, never parsed. dongYn and floorYn
     * start at 1, so a new record sends them without screen input, and both parsers overwrite them
     * from DongYN and FloorYN.
     */
    public int locaYn = -1;
    public int buildYn = -1;
    public int dongYn = 1;
    public int hoYn = -1;
    public int floorYn = 1;
    /**
     * openFacing starts at -1 and photoOpenFacing at 1. Both are sent only when they pass
     * isNonNegative, and both are replaced on parse.
     */
    public int openFacing = -1;
    public int photoOpenFacing = 1;
    /**
     * Starts as "즉시입주" for new records; the parsers replace it with the server's
     * MovingPossibleDay.
     */
    public String movingPossibleDay = "즉시입주";
    public String bunYangType = "";
    /**
     * optionPrice is written as OptionPrice with no check. Because it is concatenated onto "", a
     * null value would be sent as the text null instead of the key being left out.
     */
    public String optionPrice = "";
    /**
     * Starts as "0". Both parsers put "0" back whenever App.isEmptyOrZero accepts the value read
     * from PremiumPrice, so the field does not stay empty after a parse.
     */
    public String premiumPrice = "0";

    /**
     * Price fields start at -1 and pass through isNonNegative on send. Most are concatenated onto
     * "" and go out as JSON strings such as "12000", not as JSON numbers.
     */
    public int salePrice = -1;
    public int loanPrice = -1;
    /**
     * loanCode starts at -1 and is sent as loanCode with no check, so an untouched record sends
     * the text "-1".
     */
    public int loanCode = -1;
    public int depositPrice = -1;
    public int monthRentPrice = -1;

    public int bunYangPrice = -1;

    public int bunYangTradePrice = -1;
    /**
     * bondPrice is never set by either parser; it is sent as BondPrice only when a screen sets it
     * to a value that passes isNonNegative.
     */
    public int bondPrice = -1;
    public int paidPrice = -1;

    /**
     * These area strings start empty, so an untouched record sends them only if isValidText
     * accepts the empty string. After a parse they hold the double text described for area.
     */
    public String grossArea = "";
    public String bunYangArea = "";
    public String groundArea = "";
    public String dedicatedArea = "";
    public String groundQuotaArea;
    public String officeArea = "";
    public String storeArea = "";
    public String buildingArea;
    public String houseArea = "";
    public String contractArea;
    public String publicArea;
    /**
     * parseJsonArray stores kitaPublicArea and parkArea as double text through getDoubleOrDefault,
     * while parseJsonObject stores the raw strings from getStringOrEmpty. The sent form therefore
     * depends on which reader filled the record.
     */
    public String kitaPublicArea;
    public String parkArea;

    /**
     * Starts at 0 rather than -1, so a new record can send RentRoomCount 0 if isNonNegative
     * accepts zero.
     */
    public int rentRoomCount = 0;

    public String rentType;
    public String rentEndDate; // 월세 임대기간
    public String lawUsageCode; 

    /**
     * roomCount, bathCount and storeRoomCount are parsed and sent. livingRoomCount is only sent,
     * since neither parser reads it.
     */
    public int roomCount = -1;
    public int bathCount = -1;
    public int livingRoomCount = -1;
    public int storeRoomCount = -1;

    /**
     * Both parsers read managePrice through getStringOrZero, unlike the area unit price strings
     * beside it, which use getStringOrEmpty.
     */
    public String managePrice = "";
    public String areaUnitManagePrice = "";
    public String areaUnitLeasePrice = "";
    public int areaSalePrice = -1;
    /**
     * forGiftPrice has no initializer, so it starts at 0 rather than the -1 its price neighbours
     * use. Both parsers replace it with getIntOrNegative results.
     */
    public int forGiftPrice;
    public String zonePurpose;

    /**
     * landOption and its suffixed variants map one-to-one onto the LandOption and LandOption_ keys
     * in both directions. Only landOptionAr is read with getStringOrZero and sent under its own
     * null-and-empty test.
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

    public String direction;
    public int elevatorCount = -1;
    /**
     * parkingYn starts at 1 and is sent through isNonNegative. parkingCount starts at -1, is
     * parsed with getIntOrZero, and is sent by a plain comparison with zero, so a parsed record
     * with no count sends 0.
     */
    public int parkingYn = 1;
    public int parkingCount = -1;
    public int totalHomeCount = -1;
    public String internetLine;
    public String builder;
    public String completionDate = "";
    /**
     * Starts as "1" and is written as CompletionType with no check. org.json's put removes the key
     * when given null, so a null completionType leaves the key out.
     */
    public String completionType = "1";

    /**
     * Free text. On send, each newline character is replaced with the literal <BR>.
     */
    public String content;
    public String reBuilder;
    public String stepBuild;

    /**
     * sendArea, sendType, sendAreaName, isSend, readNum and conRequest are never set by the
     * parsers; they reach the request only from screen input.
     */
    public String sendArea;
    public String sendType;

    public int readNum = -1;
    public int conRequest = -1;

    /**
     * The file lists and their comments are only sent, under ArticleFiles, DrawingFiles and
     * MapFiles and their _Comment keys. Photo data read from the server goes into photos instead.
     */
    public String articleFiles;
    public String articleFilesComment;

    public String drawingFiles;
    public String drawingFilesComment;

    public String mapFiles;
    public String mapFilesComment;

    public int investmentPrice = -1;
    public int muyijaMovingPrice = -1;
    public int yuyijaMovingPrice = -1;

    public String plannedArea;
    public String distriPlannedArea;
    public int estimatedHomeCount = -1;
    public String estimatedVolumePercent;

    /**
     * client and hirer each have a matching group of phone, address, order-phone and memo fields.
     * The c-prefixed group pairs with the C_ keys and the h-prefixed group with the H_ keys, both
     * when parsing and when sending.
     */
    public String client;
    public String hirer;

    public String zoneJimok;

    public String cHomePhone;
    public String cOfficePhone;
    public String cCellPhone;
    public String cAddress;
    public String cOrderPhone;
    public String memo;
    public String customerViewYn;
    public String isConcern;

    public String hHomePhone;
    public String hOfficePhone;
    public String hCellPhone;
    public String hAddress;
    public String hOrderPhone;
    public String hMemo;

    /**
     * Registrant contact and the date strings are copied as text in both directions; no date
     * parsing or formatting happens here.
     */
    public String registrant;
    public String registrantEmail;
    public String registrantPhone;
    public String registrantCellPhone;
    public String articleRegDate;
    public String articleEndDate;
    public String editDate;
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
    public String zoneAround;

    public String uniMadiState;
    public String state;

    /**
     * contractDate has no initializer and is never parsed, so it starts at 0 and is sent as
     * ContractDate if it passes isNonNegative.
     */
    public int contractDate;
    public String pyeongType;
    public int pyeongTypeNo;
    /**
     * manageId starts at 0 and manageType at 1. toJsonObject writes both with no check, so they
     * are always in the request body, and both parsers replace them with getIntOrNegative results.
     */
    public int manageId;
    public int manageType = 1;
    /**
     * pN1 through pN4 are parsed with getIntOrNegative and are sent only when they pass
     * isNonNegative; they start at 0 because they have no initializer.
     */
    public int pN1;
    public int pN2;
    public int pN3;
    public int pN4;
    public String togetherMadiState;
    public String onlyItem;
    public String themaOption;
    public String themaOption2;

    public String sendAreaName;
    public int isSend = -1;

    public String privateContent;

    public String agencyName;

    // 일반인 앱
    public int genAppSalePrice = -1;
    /**
     * Neither parser fills genAppSalePrice, genAppDepositPrice, genAppMonthRentPrice or
     * genAppContent; they reach the request only when a screen sets them.
     */
    public int genAppDepositPrice = -1;
    public int genAppMonthRentPrice = -1;
    /**
     * Parsed from ParkingTotalCount and sent back under the same key. It is separate from
     * parkingCount, which has its own reader and check.
     */
    public int parkingTotalCount = -1;
    public String genAppContent;
    public int insideStruc = -1;
    public int roomCount1 = -1;
    public int roomCount2 = -1;
    public int roomCount3 = -1;
    public int roomCount4 = -1;
    public int instPrice = -1;

    public String officeLocation;

    /**
     * doubleFloorYn starts at -1, while buySellConsider and planningRent start at 0; all three are
     * replaced on parse and sent through isNonNegative.
     */
    public int doubleFloorYn = -1;
    public int buySellConsider = 0;
    public int planningRent = 0;
    /**
     * neDate and the two nePrice values come from the record row in parseJsonArray but from the
     * separate "Complete" object in parseJsonObject. Without that object, the latter leaves them
     * as they were.
     */
    public String neDate = "";
    public int nePrice1 = -1;
    public int nePrice2 = -1;
    public String sanggaType;

    /**
     * Stays null until a parser reaches its photo array, and it is never sent; photo changes go
     * out through the three lists below.
     */
    public ArrayList<Attachment> photos;
    /**
     * PK_IDs queued for deletion. toJsonObject sends them as the PhotoPK_ID_ToDel array; an empty
     * list still sends an empty array.
     */
    public ArrayList<Integer> photoPkIdsToDelete = new ArrayList<>();
    /**
     * Sent as the arrayNewPhoto array. Like images, it starts empty rather than null, so the key
     * is present unless the list is set to null.
     */
    public ArrayList<String> newPhotoList = new ArrayList<>();
    public ArrayList<String> images = new ArrayList<>();

    public String currentPurpose;
    /**
     * Starts as "N" and is only sent, under the lower-case key isNaver; neither parser reads it.
     */
    public String isNaver = "N";
    public String coolForm;

    public String bldType;
    /**
     * schoolInfoPkIds, subwayInfoPkIds, leaseTerm and themaPkIds are only sent, as text lists
     * under their _PK_IDs and LeaseTerm keys; no parser fills them.
     */
    public String schoolInfoPkIds;
    public String subwayInfoPkIds;

    public String leaseTerm;
    public String rebuildSchedule;
    public String isNaverSiteView;
    public String isDaumSiteView;
    public String layerType;
    public String layerHeight;
    /**
     * Read from NaverDanji_PK_ID. It is sent only when it passes isNonNegative, as is danjiPkId.
     */
    public int naverDanjiPkId = -1;

    public String saleType;
    public String purposeArea1;
    public String purposeArea2;
    public String buildingPurpose;
    public String heatFuel;

    public String zoneCool;
    public String zoneSecurity;
    public String zoneKita;
    public String zoneCrime;
    public String zoneHouseLiving;

    public String factoryPattern;

    public int investment = -1;
    public int midwayPrice = -1;

    public String landTotArea;
    public String landName;
    public String sharePrice;
    public String joinKind;

    public String themaPkIds;
    public String areaYn;
    /**
     * Starts as "0" and is written as MovingPossibleDayType with no check; a null value makes
     * org.json's put drop the key.
     */
    public String movingPossibleDayType = "0";
    /**
     * Starts at 0 and is written as ConferenceYN with no check, even after a parse sets it to a
     * getIntOrNegative result.
     */
    public int conferenceYn = 0;
    public int stateRoomCount = -1;

    public String recommendationPurpose;
    public String recommendationPurpose2;
    public String onroomClass;
    public String onroomOptionType;
    /**
     * directionStd, houseHoldParking and the address order strings start empty. houseHoldParking
     * is written with no check, while the others go through isValidText.
     */
    public String directionStd = "";
    public String houseHoldParking = "";
    /**
     * Defaults Y for mapViewYn, imageViewYn and M for measureType apply to new records. Parsing
     * overwrites them with whatever the server returns.
     */
    public String mapViewYn = "Y";
    public int danjiPkId = -1;
    public String bayCount;
    public String balconyExpansion;
    public String measureType = "M";

    /**
     * Each option flag starts as "N" and maps onto an O_ key in both directions, through
     * getStringOrEmpty on read and isValidText on send.
     */
    public String oRoofTop="N";
    public String oElectriCity="N";
    public String oGas="N";
    public String oWater="N";
    public String oInternet="N";
    public String oTv="N";
    public String oNewBuild="N";
    public String oFullOption="N";
    public String oMainRoad="N";
    public String oParking="N";
    public String oElevator="N";
    public String oPet="N";
    public String imageViewYn = "Y";

    public String isPortalSiteView;

    /**
     * Coordinates are kept as text exactly as the server sends them and are passed back unparsed.
     */
    public String lat;
    public String lng;

    public String articleLmhView;
    /**
     * articleLmhView is text and articleLmhViewYn an int starting at 0, sent as ArticleLMHViewYN
     * if it passes isNonNegative.
     */
    public int articleLmhViewYn = 0;

    public String isVAddr = "N";
    public String addressOrder1="";
    public String addressOrder2="";
    /**
     * Starts as "R" for new records; replaced by HouseAreaType on parse.
     */
    public String houseAreaType = "R";

    /**
     * buildProgress, salesFloorNo, isRegNewProgram and currentPkId are only sent; no parser reads
     * them.
     */
    public String buildProgress;

    public int salesFloorNo = -1;
    public int salesYn = 0;
    /**
     * Starts as "N". Both parsers also substitute "N" whenever App.isEmptyOrZero accepts the value
     * read.
     */
    public String jibunAddrExpsYn = "N";
    /**
     * nStatusCode and nStatus are filled only by parseJsonObject and never sent.
     */
    public String nStatusCode = "";
    public String nStatus = "";
    public int conclusionYn = -1;
    public String selectConfiguration;
    public String title;
    public int currentPkId = -1;
    /**
     * Starts at 0. Both parsers replace it from IsDetailAddr, and it is sent only when it passes
     * isNonNegative.
     */
    public int isDetailAddr = 0;
    public String locationType;
    public String locationOne;
    public String locationTwo;
    public String homePageContent;

    /**
     * originalPrice, isEndB and isNewNaver are parsed, but toJsonObject does not send them. isBr
     * and rentAll are both parsed and sent.
     */
    public int originalPrice = 0;  // 원분양가
    public int isBr= -1;
    public int isEndB = -1;
    public int rentAll = 0;

    public String doorStruc;
    public String heatForm;
    public String buildingStruc;
    public String isRegNewProgram;
    public int isNewNaver = 0;
    /**
     * nReqType is parsed and not sent. nrExps is parsed and sent under NRExps. exCellPhone and
     * exPhone are read only by parseJsonObject and are not sent.
     */
    public String nReqType = "";
    /**
     * Starts at 0 and is written as Movetype with no check.
     */
    public int movetype = 0;
    public String nrExps = "";
    public String exCellPhone = "";
    public String exPhone = "";

    /**
     * isNm and the three nMtx strings are read by both parsers and are not part of the request
     * body.
     */
    public String isNm = "";
    public String nMtx1 = "";
    public String nMtx2 = "";
    public String nMtx3 = "";
    public int nCount = 0;

    /**
     * The explicit super() runs the ApiBase constructor first. Afterwards every field initializer
     * in the class runs in textual order, including the ones declared below the methods, and that
     * is when getMainId and getClerkId are called.
     */
    public Article() {
        super();
    }

    /**
     * Reads a response shaped as an array of arrays: the first inner array holds the record row
     * and the second holds photo objects. The row and the photos are parsed in separate try
     * blocks, so a failure in one does not stop the other.
     */
    @Override
    public void parseJsonArray(String response) {
        // The code below reads the inherited jsonArray, so it relies on this base call having
        // parsed the response into it first.
        super.parseJsonArray(response);
        JSONObject node;
        try {
            // Only the first object of the first inner array is read. If either is missing,
            // org.json throws, the catch prints the trace, and no field in this block changes.
            node = jsonArray.getJSONArray(0).getJSONObject(0);

            // 매물 정보
            pkId = getIntOrNegative(node, "PK_ID");
            siDo = getStringOrEmpty(node, "SiDo");
            guGun = getStringOrEmpty(node, "GuGun");
            bDong = getStringOrEmpty(node, "BDong");
            dong = getStringOrEmpty(node, "Dong");
            // The chained assignment gives uCode and uCode3 the same untrimmed text. Unlike
            // parseJsonObject, this reader does not derive the four region codes from it.
            uCode = uCode3 = getStringOrEmpty(node, "UCode3");
            articleType = getStringOrEmpty(node, "ArticleType");
            articleTypeB = getStringOrEmpty(node, "ArticleTypeB");
            publicLocation = getStringOrEmpty(node, "PublicLocation");
            location = getStringOrEmpty(node, "Location");
            building = getStringOrEmpty(node, "Building");
            nBuilding = getStringOrEmpty(node, "NBuilding");
            // String concatenation turns the double from getDoubleOrDefault into text, so a double
            // 59.5 becomes "59.5" and 60 becomes "60.0".
            area = "" + getDoubleOrDefault(node, "Area");
            tradeClass = getStringOrEmpty(node, "TradeClass");
            rentPeriod = getIntOrNegative(node, "rentPeriod");
            dongNo = getStringOrEmpty(node, "DongNo");
            hoNo = getStringOrEmpty(node, "HoNo");
            salesFloor = getStringOrEmpty(node, "SalesFloor");
            // Read through getStringOrZero, so its empty handling may differ from groundFloor on
            // the next line, which uses getStringOrEmpty.
            undergroundFloor = getStringOrZero(node, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(node, "GroundFloor");
            dongYn = getIntOrNegative(node, "DongYN");
            floorYn = getIntOrNegative(node, "FloorYN");
            openFacing = getIntOrNegative(node, "OpenFacing");
            movingPossibleDay = getStringOrEmpty(node, "MovingPossibleDay");
            optionPrice = getStringOrEmpty(node, "OptionPrice");

            salePrice = getIntOrNegative(node, "SalePrice");
            loanPrice = getIntOrNegative(node, "LoanPrice");
            loanCode = getIntOrNegative(node, "loanCode");
            depositPrice = getIntOrNegative(node, "DepositPrice");
            monthRentPrice = getIntOrNegative(node, "MonthRentPrice");
            bunYangType = getStringOrEmpty(node, "BunYangType");

            bunYangPrice = getIntOrNegative(node, "BunYangPrice");
            premiumPrice = getStringOrEmpty(node, "PremiumPrice");
            // App.isEmptyOrZero decides the substitution, so any value it accepts is stored as "0"
            // before the record is sent.
            if (App.isEmptyOrZero(premiumPrice))
                premiumPrice = "0";
            bunYangTradePrice = getIntOrNegative(node, "BunYangTradePrice");
            paidPrice = getIntOrNegative(node, "PaidPrice");
            bunYangArea = "" + getDoubleOrDefault(node, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(node, "GrossArea");
            groundArea = "" + getDoubleOrDefault(node, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(node, "DedicatedArea");
            groundQuotaArea = getStringOrEmpty(node, "GroundQuotaArea");
            rentType = getStringOrEmpty(node, "RentType");
            rentRoomCount = getIntOrNegative(node, "RentRoomCount");
            currentPurpose = getStringOrEmpty(node, "CurrentPurpose");
            recommendationPurpose = getStringOrEmpty(node, "RecommendationPurpose");
            onroomClass = getStringOrEmpty(node, "OnroomClass");
            onroomOptionType = getStringOrEmpty(node, "OnroomOptionType");
            roomCount = getIntOrNegative(node, "RoomCount");
            bathCount = getIntOrNegative(node, "BathCount");
            storeRoomCount = getIntOrNegative(node, "StoreRoomCount");
            // Read with getStringOrZero; the unit price strings next to it use getStringOrEmpty.
            managePrice = getStringOrZero(node, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(node, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(node, "AreaUnitLeasePrice");
            areaSalePrice = getIntOrNegative(node, "AreaSalePrice");
            forGiftPrice = getIntOrNegative(node, "ForGiftPrice");
            zonePurpose = getStringOrEmpty(node, "ZonePurpose");

            landOption = getStringOrEmpty(node, "LandOption");

            landOptionLu = getStringOrEmpty(node, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(node, "LandOption_Up");
            landOptionBp = getStringOrEmpty(node, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(node, "LandOption_Pz");
            landOptionAr = getStringOrZero(node, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(node, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(node, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(node, "LandOption_Ez");

            // usingElectricity, optionMemo, mapImageFile, areaVolumePercent and managerPriceMemo
            // are fields declared after the methods; they are ordinary instance fields like the
            // rest.
            usingElectricity = getStringOrEmpty(node, "UsingElectricity");
            doorStruc = getStringOrEmpty(node, "DoorStruc");
            heatForm = getStringOrEmpty(node, "HeatForm");
            heatFuel = getStringOrEmpty(node, "HeatFuel");
            buildingStruc = getStringOrEmpty(node, "BLDStruc");
            direction = getStringOrEmpty(node, "Direction");
            elevatorCount = getIntOrNegative(node, "ElevatorCount");
            parkingYn = getIntOrNegative(node, "ParkingYN");
            // This is the only count read with getIntOrZero; the other counts use
            // getIntOrNegative.
            parkingCount = getIntOrZero(node, "ParkingCount");
            totalHomeCount = getIntOrNegative(node, "TotalHomeCount");
            completionDate = getStringOrEmpty(node, "CompletionDate");
            completionType = getStringOrEmpty(node, "CompletionType");
            content = getStringOrEmpty(node, "Content");
            reBuilder = getStringOrEmpty(node, "ReBuilder");
            stepBuild = getStringOrEmpty(node, "StepBuild");
            investmentPrice = getIntOrNegative(node, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(node, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(node, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(node, "PlannedArea");
            estimatedHomeCount = getIntOrNegative(node, "EstimatedHomeCount");
            estimatedVolumePercent = getStringOrEmpty(node, "EstimatedVolumePercent");

            client = getStringOrEmpty(node, "Client");
            hirer = getStringOrEmpty(node, "Hirer");
            cHomePhone = getStringOrEmpty(node, "C_HomePhone");
            pyeongType = getStringOrEmpty(node, "PyeongType");
            hHomePhone = getStringOrEmpty(node, "H_HomePhone");
            cOfficePhone = getStringOrEmpty(node, "C_OfficePhone");
            hOfficePhone = getStringOrEmpty(node, "H_OfficePhone");
            cCellPhone = getStringOrEmpty(node, "C_CellPhone");
            hCellPhone = getStringOrEmpty(node, "H_CellPhone");
            cAddress = getStringOrEmpty(node, "C_Address");
            hAddress = getStringOrEmpty(node, "H_Address");
            memo = getStringOrEmpty(node, "Memo");
            hMemo = getStringOrEmpty(node, "H_Memo");

            articleRegDate = getStringOrEmpty(node, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(node, "ArticleEndDate");
            zoneSubway = getStringOrEmpty(node, "ZoneSubway");
            zoneTraffic = getStringOrEmpty(node, "ZoneTraffic");
            zoneLiving = getStringOrEmpty(node, "ZoneLiving");
            zoneEdu = getStringOrEmpty(node, "ZoneEdu");
            zonePublic = getStringOrEmpty(node, "ZonePublic");
            zoneBank = getStringOrEmpty(node, "ZoneBank");
            zonePark = getStringOrEmpty(node, "ZonePark");
            zoneCulture = getStringOrEmpty(node, "ZoneCulture");
            zoneHospital = getStringOrEmpty(node, "ZoneHospital");
            zoneOrder = getStringOrEmpty(node, "ZoneOrder");
            registrant = getStringOrEmpty(node, "Registrant");
            pyeongTypeNo = getIntOrNegative(node, "PyeongTypeNo");
            manageId = getIntOrNegative(node, "ManageID");
            nMtx1 = getStringOrEmpty(node, "NMtx1");
            nMtx2 = getStringOrEmpty(node, "NMtx2");
            nMtx3 = getStringOrEmpty(node, "NMtx3");
            isNm = getStringOrEmpty(node, "IsNM");
            pN1 = getIntOrNegative(node, "pN1");
            pN2 = getIntOrNegative(node, "pN2");
            pN3 = getIntOrNegative(node, "pN3");
            pN4 = getIntOrNegative(node, "pN4");
            manageType = getIntOrNegative(node, "ManageType");
            registrantEmail = getStringOrEmpty(node, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(node, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(node, "RegistrantCellPhone");
            editDate = getStringOrEmpty(node, "EditDate");
            regDate = getStringOrEmpty(node, "RegDate");
            oRegDate = getStringOrEmpty(node, "O_RegDate");
            uniMadiState = getStringOrEmpty(node, "UniMadiState");
            themaOption = getStringOrEmpty(node, "ThemaOption");
            state = getStringOrEmpty(node, "State");

            dongNo2 = getIntOrNegative(node, "DongNo2");
            salesFloor2 = getStringOrEmpty(node, "SalesFloor2");

            rentEndDate = getStringOrEmpty(node, "RentEndDate");
            privateContent = getStringOrEmpty(node, "PrivateContent");

            photoOpenFacing = getIntOrNegative(node, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(node, "ZoneJimok");

            uCode3 = getStringOrEmpty(node, "UCode3");

            bldType = getStringOrEmpty(node, "BLDType");

            articleLmhView = getStringOrEmpty(node, "ArticleLMHView");

            bayCount = getStringOrEmpty(node, "BayCount");
            balconyExpansion = getStringOrEmpty(node, "BalconyExpansion");
            parkingTotalCount = getIntOrNegative(node, "ParkingTotalCount");

            lat = getStringOrEmpty(node, "lat");
            lng = getStringOrEmpty(node, "lng");

            insideStruc = getIntOrNegative(node, "InsideStruc");

            roomCount1 = getIntOrNegative(node, "RoomCount1");
            roomCount2 = getIntOrNegative(node, "RoomCount2");
            roomCount3 = getIntOrNegative(node, "RoomCount3");
            roomCount4 = getIntOrNegative(node, "RoomCount4");
            instPrice = getIntOrNegative(node, "InstPrice");

            coolForm = getStringOrEmpty(node, "CoolForm");

            // The server key is spelled ZoonAround, and toJsonObject writes the same spelling
            // back, so the two sides stay matched.
            zoneAround = getStringOrEmpty(node, "ZoonAround");
            officeArea = "" + getDoubleOrDefault(node, "OfficeArea");
            storeArea = "" + getDoubleOrDefault(node, "StoreArea");
            houseArea = "" + getDoubleOrDefault(node, "HouseArea");
            saleType = getStringOrEmpty(node, "SaleType");
            purposeArea1 = getStringOrEmpty(node, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(node, "PurposeArea2");
            investment = getIntOrNegative(node, "Investment");
            midwayPrice = getIntOrNegative(node, "MidwayPrice");

            optionMemo = getStringOrEmpty(node, "OptionMemo");
            landTotArea = getStringOrEmpty(node, "LandTotArea");
            landName = getStringOrEmpty(node, "LandName");
            areaVolumePercent = getIntOrNegative(node, "AreaVolumePercent");
            zoneCool = getStringOrEmpty(node, "ZoneCool");
            zoneSecurity = getStringOrEmpty(node, "ZoneSecurity");

            zoneKita = getStringOrEmpty(node, "ZoneKita");
            zoneCrime = getStringOrEmpty(node, "ZoneCrime");
            onlyItem = getStringOrEmpty(node, "OnlyItem");
            areaYn = getStringOrEmpty(node, "AreaYN");
            movingPossibleDayType = getStringOrEmpty(node, "MovingPossibleDayType");
            conferenceYn = getIntOrNegative(node, "ConferenceYN");
            mapImageFile = getStringOrEmpty(node, "MapImageFile");

            title = getStringOrEmpty(node, "Title");
            rebuildSchedule = getStringOrEmpty(node, "RebuildSchedule");
            isNaverSiteView = getStringOrEmpty(node, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty(node, "IsDaumSiteView");
            layerType = getStringOrEmpty(node, "LayerType");
            // LayerHeigh, and IsPotalSiteView further down, are used with these spellings on both
            // read and send.
            layerHeight = getStringOrEmpty(node, "LayerHeigh");

            buildingPurpose = getStringOrEmpty(node, "BuildingPurpose");
            sharePrice = getStringOrEmpty(node, "SharePrice");
            selectConfiguration = getStringOrEmpty(node, "SelectConfiguration");
            officeLocation = getStringOrEmpty(node, "OfficeLocation");

            sanggaType = getStringOrEmpty(node, "SanggaType");
            stateRoomCount = getIntOrNegative(node, "StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(node, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(node, "ManagerPriceMemo");
            isPortalSiteView = getStringOrEmpty(node, "IsPotalSiteView");
            joinKind = getStringOrEmpty(node, "Join_Kind");
            customerViewYn = getStringOrEmpty(node, "CustomerViewYN");
            bDong = getStringOrEmpty(node, "BDong");
            cOrderPhone = getStringOrEmpty(node, "C_OrderPhone");
            hOrderPhone = getStringOrEmpty(node, "H_OrderPhone");
            isConcern = getStringOrEmpty(node, "IsConcern");
            // danjiPkId and naverDanjiPkId come from Danji_PK_ID and NaverDanji_PK_ID and are sent
            // back only when they pass isNonNegative.
            danjiPkId = getIntOrNegative(node, "Danji_PK_ID");
            naverDanjiPkId = getIntOrNegative(node, "NaverDanji_PK_ID");
            zoneHouseLiving = getStringOrEmpty(node, "ZoneHouseLiving");
            groupName = getStringOrEmpty(node, "GroupName");
            factoryPattern = getStringOrEmpty(node, "FactoryPattern");
            measureType = getStringOrEmpty(node, "MeasureType");
            articleLmhViewYn = getIntOrNegative(node, "ArticleLMHViewYN");
            salesYn = getIntOrNegative(node, "SalesYN");
            conclusionYn = getIntOrNegative(node, "ConclusionYN");
            locationType = getStringOrEmpty(node, "LocationType");
            buildingArea = "" + getDoubleOrDefault(node, "BuildingArea");
            contractArea = "" + getDoubleOrDefault(node, "ContractArea");
            publicArea = "" + getDoubleOrDefault(node, "PublicArea");
            kitaPublicArea = "" + getDoubleOrDefault(node, "KitaPublicArea");
            parkArea = "" + getDoubleOrDefault(node, "ParkArea");
            locationOne = getStringOrEmpty(node, "LocationOne");
            locationTwo = getStringOrEmpty(node, "LocationTwo");
            homePageContent = getStringOrEmpty(node, "HomePageContent");
            doubleFloorYn = getIntOrNegative(node, "DoubleFloorYN");
            buySellConsider = getIntOrNegative(node, "BuySellConsider");
            planningRent = getIntOrNegative(node, "PlanningRent");
            neDate = getStringOrEmpty(node, "NEDate");
            nePrice1 = getIntOrNegative(node, "NEPrice1");
            nePrice2 = getIntOrNegative(node, "NEPrice2");

            // 거래처 필드
            getStringOrEmpty(node, "AgencyID");
            getStringOrEmpty(node, "IringAgencyPhoto");
            getStringOrEmpty(node, "Phone_2");

            // These display flags and option flags replace their Y and N defaults with the
            // server's values, so after a parse they hold whatever getStringOrEmpty returns.
            mapViewYn = getStringOrEmpty(node, "MapViewYN");

            oRoofTop = getStringOrEmpty(node, "O_RoofTop");
            oElectriCity = getStringOrEmpty(node, "O_ElectriCity");
            oGas = getStringOrEmpty(node, "O_Gas");
            oWater = getStringOrEmpty(node, "O_Water");
            oInternet = getStringOrEmpty(node, "O_Internet");
            oTv = getStringOrEmpty(node, "O_Tv");
            oNewBuild = getStringOrEmpty(node, "O_NewBuild");
            oFullOption = getStringOrEmpty(node, "O_FullOption");
            oMainRoad = getStringOrEmpty(node, "O_MainRoad");
            oParking = getStringOrEmpty(node, "O_Parking");
            oElevator = getStringOrEmpty(node, "O_Elevator");
            oPet = getStringOrEmpty(node, "O_Pet");

            imageViewYn = getStringOrEmpty(node, "ImageViewYN");
            isVAddr = getStringOrEmpty(node, "IsVAddr");
            addressOrder1 = getStringOrEmpty(node, "AddressOrder_1");
            addressOrder2 = getStringOrEmpty(node, "AddressOrder_2");
            houseAreaType = getStringOrEmpty(node, "HouseAreaType");

            lawUsageCode = getStringOrEmpty(node,"lawUsageCode");

            directionStd = getStringOrEmpty(node, "DirectionSTD");

            // 세대당 주차대수
            houseHoldParking = getStringOrZero(node, "HouseHoldParking");

            // 앱 기본값 N - 지번 주소 노출여부
            jibunAddrExpsYn = getStringOrEmpty(node,"jibunAddrExpsYn");
            if (App.isEmptyOrZero(jibunAddrExpsYn))
                jibunAddrExpsYn = "N";

            originalPrice = getIntOrNegative(node, "OriginalPrice");
            isBr = getIntOrNegative(node, "IsBr");
            isDetailAddr = getIntOrNegative(node, "IsDetailAddr");
            isEndB = getIntOrNegative(node, "IsEndB");
            rentAll = getIntOrNegative(node, "RentAll");

            // isNewNaver, movetype, nrExps and nReqType are the last keys this block reads. An
            // exception anywhere above skips them and leaves them at their previous values.
            isNewNaver = getIntOrNegative(node, "IsNewNaver");
            movetype = getIntOrNegative(node, "Movetype");
            nrExps = getStringOrEmpty(node, "NRExps");
            nReqType = getStringOrEmpty(node, "NReqType");

        } catch (Exception e) {
            // An exception ends the row copy at the failing key. Fields assigned before it keep
            // their new values, later ones keep their old values, and photo parsing below still
            // runs.
            e.printStackTrace();
        }

        try {
            // Photos are the second inner array. If it is missing, org.json throws before photos
            // is replaced, so any earlier photo list survives.
            JSONArray photoArr = jsonArray.getJSONArray(1);
            // The list is replaced before the loop, so a failure partway through leaves photos
            // holding only the entries built so far.
            photos = new ArrayList<>();

            for (int i = 0; i < photoArr.length(); i++) {
                // org.json's getInt and getString throw when PhotoPK_ID or filename is missing,
                // ending the whole loop at that entry.
                int photoPkId = photoArr.getJSONObject(i).getInt("PhotoPK_ID");
                String fileName = photoArr.getJSONObject(i).getString("filename");
                // The thumbnail key is optional and falls back to an empty string. The new-photo
                // and other paths go through getStringOrEmpty instead.
                String thumbnailPath = photoArr.getJSONObject(i).has("thumbnail") ? photoArr.getJSONObject(i).getString("thumbnail") : "";
                String newPhoto = getStringOrEmpty(photoArr.getJSONObject(i), "NewPhoto");
                String newPhotoThumb = getStringOrEmpty(photoArr.getJSONObject(i), "NewPhotoThumb");
                String iringPhoto = getStringOrEmpty(photoArr.getJSONObject(i), "IringPhoto");
                String iringThumbnail = getStringOrEmpty(photoArr.getJSONObject(i), "IringThumbnail");

                // The seven values are passed to Attachment in this order, so any change to its
                // constructor parameters has to be matched in both parsers.
                Attachment atm = new Attachment(photoPkId, fileName, thumbnailPath, newPhoto, newPhotoThumb, iringPhoto, iringThumbnail);

                photos.add(atm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a response object whose "Data" member is the record row, "Photo" the photo array and
     * "Complete" an optional object with the NE values. The three parts are parsed in separate try
     * blocks.
     */
    @Override
    public void parseJsonObject(String response) {
        // The code below reads the inherited json object, so it relies on this base call having
        // parsed the response into it first.
        super.parseJsonObject(response);

        JSONObject node;
        try {
            // If "Data" is absent, org.json throws here, the catch prints the trace, and no record
            // field changes.
            node = json.getJSONObject("Data");

            // 매물 정보
            rentRoomCount = getIntOrNegative(node, "RentRoomCount");

            pkId = getIntOrNegative(node, "PK_ID");
            siDo = getStringOrEmpty(node, "SiDo");
            guGun = getStringOrEmpty(node, "GuGun");
            bDong = getStringOrEmpty(node, "BDong");
            dong = getStringOrEmpty(node, "Dong");
            // Trimming happens before the split below, so surrounding spaces do not shift the
            // three-character pieces.
            uCode = uCode3 = getStringOrEmpty(node, "UCode3").trim();
            // Each nested test cuts the next three characters only when the code is long enough.
            // "123456789012" gives "123", "456", "789" and "012". A seven-character code sets only
            // siDoCode and guGunCode, and anything shorter than three leaves all four codes
            // unchanged.
            if (uCode3.length() >= 3) {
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
            nStatusCode = getStringOrEmpty(node, "NStatusCode");
            nStatus = getStringOrEmpty(node, "NStatus");
            // The server's ClerkID replaces the value mainId and clerkId took from the getter at
            // construction.
            clerkId = getStringOrEmpty(node, "ClerkID");
            articleType = getStringOrEmpty(node, "ArticleType");
            articleTypeB = getStringOrEmpty(node, "ArticleTypeB");
            publicLocation = getStringOrEmpty(node, "PublicLocation");
            location = getStringOrEmpty(node, "Location");
            building = getStringOrEmpty(node, "Building");
            nBuilding = getStringOrEmpty(node, "NBuilding");
            area = "" + getDoubleOrDefault(node, "Area");
            tradeClass = getStringOrEmpty(node, "TradeClass");
            rentPeriod = getIntOrNegative(node, "rentPeriod");
            dongNo = getStringOrEmpty(node, "DongNo");
            hoNo = getStringOrEmpty(node, "HoNo");
            salesFloor = getStringOrEmpty(node, "SalesFloor");
            undergroundFloor = getStringOrZero(node, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(node, "GroundFloor");
            dongYn = getIntOrNegative(node, "DongYN");
            floorYn = getIntOrNegative(node, "FloorYN");
            openFacing = getIntOrNegative(node, "OpenFacing");
            movingPossibleDay = getStringOrEmpty(node, "MovingPossibleDay");
            salePrice = getIntOrNegative(node, "SalePrice");
            loanPrice = getIntOrNegative(node, "LoanPrice");
            loanCode = getIntOrNegative(node, "loanCode");
            depositPrice = getIntOrNegative(node, "DepositPrice");
            monthRentPrice = getIntOrNegative(node, "MonthRentPrice");
            bunYangType = getStringOrEmpty(node, "BunYangType");
            optionPrice = getStringOrEmpty(node, "OptionPrice");
            bunYangPrice = getIntOrNegative(node, "BunYangPrice");
            premiumPrice = getStringOrEmpty(node, "PremiumPrice");
            if (App.isEmptyOrZero(premiumPrice))
                premiumPrice = "0";
            bunYangTradePrice = getIntOrNegative(node, "BunYangTradePrice");
            paidPrice = getIntOrNegative(node, "PaidPrice");
            bunYangArea = "" + getDoubleOrDefault(node, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(node, "GrossArea");
            groundArea = "" + getDoubleOrDefault(node, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(node, "DedicatedArea");
            groundQuotaArea = getStringOrEmpty(node, "GroundQuotaArea");
            rentType = getStringOrEmpty(node, "RentType");
            rentPeriod = getIntOrNegative(node, "rentPeriod");
            currentPurpose = getStringOrEmpty(node, "CurrentPurpose");
            recommendationPurpose = getStringOrEmpty(node, "RecommendationPurpose");
            onroomClass = getStringOrEmpty(node, "OnroomClass");
            onroomOptionType = getStringOrEmpty(node, "OnroomOptionType");
            roomCount = getIntOrNegative(node, "RoomCount");
            bathCount = getIntOrNegative(node, "BathCount");
            storeRoomCount = getIntOrNegative(node, "StoreRoomCount");
            managePrice = getStringOrZero(node, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(node, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(node, "AreaUnitLeasePrice");
            areaSalePrice = getIntOrNegative(node, "AreaSalePrice");
            forGiftPrice = getIntOrNegative(node, "ForGiftPrice");
            zonePurpose = getStringOrEmpty(node, "ZonePurpose");

            landOption = getStringOrEmpty(node, "LandOption");
            landOptionLu = getStringOrEmpty(node, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(node, "LandOption_Up");
            landOptionBp = getStringOrEmpty(node, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(node, "LandOption_Pz");
            landOptionAr = getStringOrZero(node, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(node, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(node, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(node, "LandOption_Ez");

            usingElectricity = getStringOrEmpty(node, "UsingElectricity");
            doorStruc = getStringOrEmpty(node, "DoorStruc");
            heatForm = getStringOrEmpty(node, "HeatForm");
            heatFuel = getStringOrEmpty(node, "HeatFuel");
            buildingStruc = getStringOrEmpty(node, "BLDStruc");
            direction = getStringOrEmpty(node, "Direction");
            elevatorCount = getIntOrNegative(node, "ElevatorCount");
            parkingYn = getIntOrNegative(node, "ParkingYN");
            parkingCount = getIntOrZero(node, "ParkingCount");
            totalHomeCount = getIntOrNegative(node, "TotalHomeCount");
            completionDate = getStringOrEmpty(node, "CompletionDate");
            completionType = getStringOrEmpty(node, "CompletionType");

            // nReqType is kept only in memory; toJsonObject has no NReqType key.
            nReqType = getStringOrEmpty(node, "NReqType");

            content = getStringOrEmpty(node, "Content");
            reBuilder = getStringOrEmpty(node, "ReBuilder");
            stepBuild = getStringOrEmpty(node, "StepBuild");
            investmentPrice = getIntOrNegative(node, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(node, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(node, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(node, "PlannedArea");
            estimatedHomeCount = getIntOrNegative(node, "EstimatedHomeCount");
            estimatedVolumePercent = getStringOrEmpty(node, "EstimatedVolumePercent");

            client = getStringOrEmpty(node, "Client");
            hirer = getStringOrEmpty(node, "Hirer");
            cHomePhone = getStringOrEmpty(node, "C_HomePhone");
            hHomePhone = getStringOrEmpty(node, "H_HomePhone");
            cOfficePhone = getStringOrEmpty(node, "C_OfficePhone");
            hOfficePhone = getStringOrEmpty(node, "H_OfficePhone");
            cCellPhone = getStringOrEmpty(node, "C_CellPhone");
            hCellPhone = getStringOrEmpty(node, "H_CellPhone");
            cAddress = getStringOrEmpty(node, "C_Address");
            hAddress = getStringOrEmpty(node, "H_Address");
            memo = getStringOrEmpty(node, "Memo");
            hMemo = getStringOrEmpty(node, "H_Memo");

            articleRegDate = getStringOrEmpty(node, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(node, "ArticleEndDate");
            zoneSubway = getStringOrEmpty(node, "ZoneSubway");
            zoneTraffic = getStringOrEmpty(node, "ZoneTraffic");
            zoneLiving = getStringOrEmpty(node, "ZoneLiving");
            zoneEdu = getStringOrEmpty(node, "ZoneEdu");
            zonePublic = getStringOrEmpty(node, "ZonePublic");
            zoneBank = getStringOrEmpty(node, "ZoneBank");
            zonePark = getStringOrEmpty(node, "ZonePark");
            zoneCulture = getStringOrEmpty(node, "ZoneCulture");
            zoneHospital = getStringOrEmpty(node, "ZoneHospital");
            zoneOrder = getStringOrEmpty(node, "ZoneOrder");
            registrant = getStringOrEmpty(node, "Registrant");
            registrantEmail = getStringOrEmpty(node, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(node, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(node, "RegistrantCellPhone");
            editDate = getStringOrEmpty(node, "EditDate");
            regDate = getStringOrEmpty(node, "RegDate");
            oRegDate = getStringOrEmpty(node, "O_RegDate");
            uniMadiState = getStringOrEmpty(node, "UniMadiState");
            themaOption = getStringOrEmpty(node, "ThemaOption");
            state = getStringOrEmpty(node, "State");

            dongNo2 = getIntOrNegative(node, "DongNo2");
            salesFloor2 = getStringOrEmpty(node, "SalesFloor2");

            rentEndDate = getStringOrEmpty(node, "RentEndDate");
            privateContent = getStringOrEmpty(node, "PrivateContent");

            photoOpenFacing = getIntOrNegative(node, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(node, "ZoneJimok");

            uCode3 = getStringOrEmpty(node, "UCode3");

            bldType = getStringOrEmpty(node, "BLDType");

            articleLmhView = getStringOrEmpty(node, "ArticleLMHView");

            bayCount = getStringOrEmpty(node, "BayCount");
            balconyExpansion = getStringOrEmpty(node, "BalconyExpansion");
            parkingTotalCount = getIntOrNegative(node, "ParkingTotalCount");

            lat = getStringOrEmpty(node, "lat");
            lng = getStringOrEmpty(node, "lng");

            insideStruc = getIntOrNegative(node, "InsideStruc");

            roomCount1 = getIntOrNegative(node, "RoomCount1");
            roomCount2 = getIntOrNegative(node, "RoomCount2");
            roomCount3 = getIntOrNegative(node, "RoomCount3");
            roomCount4 = getIntOrNegative(node, "RoomCount4");
            instPrice = getIntOrNegative(node, "InstPrice");

            coolForm = getStringOrEmpty(node, "CoolForm");

            // The same ZoonAround spelling as in parseJsonArray and toJsonObject.
            zoneAround = getStringOrEmpty(node, "ZoonAround");

            officeArea = "" + getDoubleOrDefault(node, "OfficeArea");
            storeArea = "" + getDoubleOrDefault(node, "StoreArea");
            houseArea = "" + getDoubleOrDefault(node, "HouseArea");

            saleType = getStringOrEmpty(node, "SaleType");
            purposeArea1 = getStringOrEmpty(node, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(node, "PurposeArea2");
            investment = getIntOrNegative(node, "Investment");
            midwayPrice = getIntOrNegative(node, "MidwayPrice");

            optionMemo = getStringOrEmpty(node, "OptionMemo");
            landTotArea = getStringOrEmpty(node, "LandTotArea");
            landName = getStringOrEmpty(node, "LandName");
            areaVolumePercent = getIntOrNegative(node, "AreaVolumePercent");
            zoneCool = getStringOrEmpty(node, "ZoneCool");
            zoneSecurity = getStringOrEmpty(node, "ZoneSecurity");

            pyeongTypeNo = getIntOrNegative(node, "PyeongTypeNo");
            manageId = getIntOrNegative(node, "ManageID");

            nMtx1 = getStringOrEmpty(node, "NMtx1");
            nMtx2 = getStringOrEmpty(node, "NMtx2");
            nMtx3 = getStringOrEmpty(node, "NMtx3");
            isNm = getStringOrEmpty(node, "IsNM");

            pN1 = getIntOrNegative(node, "pN1");
            pN2 = getIntOrNegative(node, "pN2");
            pN3 = getIntOrNegative(node, "pN3");
            pN4 = getIntOrNegative(node, "pN4");
            manageType = getIntOrNegative(node, "ManageType");

            pyeongType = getStringOrEmpty(node, "PyeongType");
            zoneKita = getStringOrEmpty(node, "ZoneKita");
            zoneCrime = getStringOrEmpty(node, "ZoneCrime");
            onlyItem = getStringOrEmpty(node, "OnlyItem");
            areaYn = getStringOrEmpty(node, "AreaYN");
            movingPossibleDayType = getStringOrEmpty(node, "MovingPossibleDayType");
            conferenceYn = getIntOrNegative(node, "ConferenceYN");
            mapImageFile = getStringOrEmpty(node, "MapImageFile");
            title = getStringOrEmpty(node, "Title");
            rebuildSchedule = getStringOrEmpty(node, "RebuildSchedule");

            isNaverSiteView = getStringOrEmpty(node, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty(node, "IsDaumSiteView");
            layerType = getStringOrEmpty(node, "LayerType");
            layerHeight = getStringOrEmpty(node, "LayerHeigh");

            buildingPurpose = getStringOrEmpty(node, "BuildingPurpose");
            sharePrice = getStringOrEmpty(node, "SharePrice");
            selectConfiguration = getStringOrEmpty(node, "SelectConfiguration");
            officeLocation = getStringOrEmpty(node, "OfficeLocation");
            sanggaType = getStringOrEmpty(node, "SanggaType");
            stateRoomCount = getIntOrNegative(node, "StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(node, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(node, "ManagerPriceMemo");

            isPortalSiteView = getStringOrEmpty(node, "IsPotalSiteView");

            joinKind = getStringOrEmpty(node, "Join_Kind");
            customerViewYn = getStringOrEmpty(node, "CustomerViewYN");
            bDong = getStringOrEmpty(node, "BDong");
            cOrderPhone = getStringOrEmpty(node, "C_OrderPhone");
            hOrderPhone = getStringOrEmpty(node, "H_OrderPhone");
            isConcern = getStringOrEmpty(node, "IsConcern");

            danjiPkId = getIntOrNegative(node, "Danji_PK_ID");
            naverDanjiPkId = getIntOrNegative(node, "NaverDanji_PK_ID");

            zoneHouseLiving = getStringOrEmpty(node, "ZoneHouseLiving");

            groupName = getStringOrEmpty(node, "GroupName");
            factoryPattern = getStringOrEmpty(node, "FactoryPattern");
            measureType = getStringOrEmpty(node, "MeasureType");
            articleLmhViewYn = getIntOrNegative(node, "ArticleLMHViewYN");

            salesYn = getIntOrNegative(node, "SalesYN");
            conclusionYn = getIntOrNegative(node, "ConclusionYN");
            isDetailAddr = getIntOrNegative(node, "IsDetailAddr");

            locationType = getStringOrEmpty(node, "LocationType");
            buildingArea = "" + getDoubleOrDefault(node, "BuildingArea");
            contractArea = "" + getDoubleOrDefault(node, "ContractArea");
            publicArea = "" + getDoubleOrDefault(node, "PublicArea");
            // Here the two area strings are taken as raw text, not through getDoubleOrDefault as
            // in parseJsonArray, so their sent form follows the server's own text.
            kitaPublicArea = getStringOrEmpty(node, "KitaPublicArea");
            parkArea = getStringOrEmpty(node, "ParkArea");

            nrExps = getStringOrEmpty(node, "NRExps");
            // exCellPhone and exPhone are filled only by this reader and are not sent.
            exCellPhone = getStringOrEmpty(node, "ExCellPhone");
            exPhone = getStringOrEmpty(node, "ExPhone");

            // 값이 없으면 Location을 "-" 기준으로 나눠 채운다
            if (node.has("LocationOne")) {
                locationOne = getStringOrEmpty(node, "LocationOne");
            } else {
                try {
                    // Taking part 0 of location split on "-" turns "12-3" into "12", and a
                    // location without a dash gives the whole text. A null location throws inside
                    // the empty catch, and locationOne keeps its previous value.
                    locationOne = location.split("-")[0];
                } catch (Exception e) {
                }
            }
            if (node.has("LocationTwo")) {
                locationTwo = getStringOrEmpty(node, "LocationTwo");
            } else {
                try {
                    // Part 1 of "12-3" is "3". A location without a dash has no part 1, so the
                    // index error is swallowed and locationTwo keeps its previous value.
                    locationTwo = location.split("-")[1];
                } catch (Exception e) {
                }
            }
            homePageContent = getStringOrEmpty(node, "HomePageContent");
            doubleFloorYn = getIntOrNegative(node, "DoubleFloorYN");
            buySellConsider = getIntOrNegative(node, "BuySellConsider");
            planningRent = getIntOrNegative(node, "PlanningRent");
            privateContent = getStringOrEmpty(node, "PrivateContent");

            getStringOrEmpty(node, "H_Age");
            getStringOrEmpty(node, "C_Age");

            getStringOrEmpty(node, "AgencyID");
            getStringOrEmpty(node, "Phone_2");
            getStringOrEmpty(node, "AgencyPhoto");
            getStringOrEmpty(node, "IringAgencyPhoto");
            getStringOrEmpty(node, "AgencyAddr");
            getStringOrEmpty(node, "Agency");
            getStringOrEmpty(node, "Phone");

            // From here to the end of the block the reads match parseJsonArray, apart from the
            // AddresOrder_ key spelling used on the next address lines, which is the spelling
            // toJsonObject sends.
            mapViewYn = getStringOrEmpty(node, "MapViewYN");

            oRoofTop = getStringOrEmpty(node, "O_RoofTop");
            oElectriCity = getStringOrEmpty(node, "O_ElectriCity");
            oGas = getStringOrEmpty(node, "O_Gas");
            oWater = getStringOrEmpty(node, "O_Water");
            oInternet = getStringOrEmpty(node, "O_Internet");
            oTv = getStringOrEmpty(node, "O_Tv");
            oNewBuild = getStringOrEmpty(node, "O_NewBuild");
            oFullOption = getStringOrEmpty(node, "O_FullOption");
            oMainRoad = getStringOrEmpty(node, "O_MainRoad");
            oParking = getStringOrEmpty(node, "O_Parking");
            oElevator = getStringOrEmpty(node, "O_Elevator");
            oPet = getStringOrEmpty(node, "O_Pet");

            imageViewYn = getStringOrEmpty(node, "ImageViewYN");
            isVAddr = getStringOrEmpty(node, "IsVAddr");
            addressOrder1 = getStringOrEmpty(node, "AddresOrder_1");
            addressOrder2 = getStringOrEmpty(node, "AddresOrder_2");
            houseAreaType = getStringOrEmpty(node, "HouseAreaType");

            lawUsageCode = getStringOrEmpty(node,"lawUsageCode");

            directionStd = getStringOrEmpty(node, "DirectionSTD");

            // 세대당 주차대수
            houseHoldParking = getStringOrZero(node, "HouseHoldParking");

            // 앱 기본값 N - 지번 주소 노출여부
            jibunAddrExpsYn = getStringOrEmpty(node,"jibunAddrExpsYn");
            if (App.isEmptyOrZero(jibunAddrExpsYn))
                jibunAddrExpsYn = "N";

            originalPrice = getIntOrNegative(node, "OriginalPrice");
            isBr = getIntOrNegative(node, "IsBr");
            isEndB = getIntOrNegative(node, "IsEndB");
            rentAll = getIntOrNegative(node, "RentAll");
            isNewNaver = getIntOrNegative(node, "IsNewNaver");
            movetype = getIntOrNegative(node, "Movetype");
        } catch (Exception e) {
            // As in parseJsonArray, a failure stops the row copy at that key, and the photo and
            // Complete blocks below still run.
            e.printStackTrace();
        }

        try {
            // Photos come from the "Photo" member. If it is missing, photos keeps its earlier
            // value; otherwise the list is rebuilt exactly as in parseJsonArray.
            JSONArray photoArr = json.getJSONArray("Photo");
            photos = new ArrayList<>();

            for (int i = 0; i < photoArr.length(); i++) {
                int photoPkId = photoArr.getJSONObject(i).getInt("PhotoPK_ID");
                String fileName = photoArr.getJSONObject(i).getString("filename");
                String thumbnailPath = photoArr.getJSONObject(i).has("thumbnail") ? photoArr.getJSONObject(i).getString("thumbnail") : "";
                String newPhoto = getStringOrEmpty(photoArr.getJSONObject(i), "NewPhoto");
                String newPhotoThumb = getStringOrEmpty(photoArr.getJSONObject(i), "NewPhotoThumb");
                String iringPhoto = getStringOrEmpty(photoArr.getJSONObject(i), "IringPhoto");
                String iringThumbnail = getStringOrEmpty(photoArr.getJSONObject(i), "IringThumbnail");

                Attachment atm = new Attachment(photoPkId, fileName, thumbnailPath, newPhoto, newPhotoThumb, iringPhoto, iringThumbnail);

                photos.add(atm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The NE values come only from the optional Complete object. Without it they keep
            // their previous values, and any error inside is swallowed with no trace.
            if (json.has("Complete")) {
                JSONObject completeObj = json.getJSONObject("Complete");

                neDate = getStringOrEmpty(completeObj, "NEDate");
                nePrice1 = getIntOrNegative(completeObj, "NEPrice1");
                nePrice2 = getIntOrNegative(completeObj, "NEPrice2");
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * These fields sit after the methods, but they are still initialized during construction,
     * before the constructor body finishes.
     */
    public String mapImageFile;
    /**
     * Starts at -1. Both parsers fill it from AreaVolumePercent, and it is sent only when it
     * passes isNonNegative.
     */
    public int areaVolumePercent = -1;
    public String usingElectricity;
    public String optionMemo;
    public String managerPriceMemo;

    /**
     * Copies an AddressInfo into the region names and codes, or clears them all when given null.
     * Both uCode and uCode3 end up as the address code, or null in the clearing case.
     */
    public void setAddress(AddressInfo jibun) {
        // Stays null unless an address is given, so the null branch clears uCode and uCode3 along
        // with the names and codes.
        String code = null;
        if (jibun != null) {
            siDo = jibun.sido;
            guGun = jibun.gunGu;
            bDong = jibun.beopjeongDong;
            dong = jibun.haengjeongDong;
            siDoCode = jibun.cityCode;
            guGunCode = jibun.districtCode;
            bdongCode = jibun.dongCode;
            dongCode = jibun.subCode;
            code = jibun.code;
        } else {
            // The null branch clears the eight name and code fields, but ri, location and the
            // two-address fields keep their values.
            siDo = null;
            guGun = null;
            bDong = null;
            dong = null;
            siDoCode = null;
            guGunCode = null;
            bdongCode = null;
            dongCode = null;
        }
        // Set after the branch so both paths share it. With an address both take jibun.code;
        // without one both become null.
        uCode = code;
        uCode3 = code;
    }

    /**
     * Builds the request body from the current fields and returns it. Keys whose checks fail are
     * left out. Values concatenated onto "" go out as JSON strings and values put directly go out
     * as JSON numbers, so the same kind of field can differ in type.
     */
    public JSONObject toJsonObject() {
        JSONObject node = new JSONObject();
        try {
            // DeviceID and IsSub are written first with no check, from App state rather than from
            // this record.
            node.put("DeviceID", App.getMacAddress());
            node.put("IsSub", App.subFlag);

            if (isNonNegative(pkId)) {
                node.put("PK_ID", pkId);
            }
            if (isValidText(mainId)) {
                // The sent value is a fresh getMainId call, not the mainId field, so the field
                // only decides whether MainID appears.
                node.put("MainID", "" + getMainId());
            }
            if (isValidText(clerkId)) {
                node.put("ClerkID", "" + getClerkId());
            }
            if (isValidText(articleType)) {
                node.put("ArticleType", "" + articleType);
            }
            // A value equal to "재개발" is left out of the request entirely. "오피스텔분양권" is rewritten
            // with a space both in the field and in the request, so a second call finds the spaced
            // form already in place.
            if (isValidText(articleTypeB)) {
                if (!articleTypeB.equals("재개발")) {
                    if (articleTypeB.equals("오피스텔분양권")) {
                        articleTypeB = "오피스텔 분양권";
                    }
                    node.put("ArticleTypeB", "" + articleTypeB);
                }
            }
            if (isValidText(siDo)) {
                node.put("SiDo", "" + siDo);
            }
            if (isValidText(guGun)) {
                node.put("GuGun", "" + guGun);
            }
            if (isValidText(dong)) {
                node.put("Dong", "" + dong);
            }
            if (isValidText(siDoCode)) {
                node.put("SiDoCode", "" + siDoCode);
            }
            if (isValidText(guGunCode)) {
                node.put("GuGunCode", "" + guGunCode);
            }
            if (isValidText(bdongCode)) {
                node.put("BdongCode", "" + bdongCode);
            }
            if (isValidText(dongCode)) {
                node.put("DongCode", "" + dongCode);
            }
            if (isValidText(uCode)) {
                node.put("UCode", "" + uCode);
            }
            if (isValidText(ri)) {
                node.put("Ri", "" + ri);
            }
            if (isValidText(publicLocation)) {
                node.put("PublicLocation", "" + publicLocation);
            }
            if (isValidText(location)) {
                node.put("Location", "" + location);
            }
            if (isNonNegative(twoAddressSearchYn)) {
                node.put("TwoAddresSearchYN", "" + twoAddressSearchYn);
            }
            if (isValidText(twoSiDo)) {
                node.put("TwoSiDo", "" + twoSiDo);
            }
            if (isValidText(twoGuGun)) {
                node.put("TwoGuGun", "" + twoGuGun);
            }
            if (isValidText(twoDong)) {
                node.put("TwoDong", "" + twoDong);
            }

            // Sent with no check. A null optionPrice becomes the text null through the
            // concatenation.
            node.put("OptionPrice", "" + optionPrice);

            if (isValidText(building)) {
                node.put("Building", "" + building);
            }
            if (isValidText(nBuilding)) {
                node.put("NBuilding", "" + nBuilding);
            }
            if (isValidText(area)) {
                node.put("Area", area);
            }
            if (isValidText(tradeClass)) {
                node.put("TradeClass", "" + tradeClass);
            }
            // rentPeriod, TotalHomeCount and several later ints are put as JSON numbers, while
            // most neighbouring ints are concatenated into strings.
            if (isNonNegative(rentPeriod)) {
                node.put("rentPeriod", rentPeriod);
            }
            if (isValidText(isNaver)) {
                node.put("isNaver", "" + isNaver);
            }
            if (isValidText(dongNo)) {
                node.put("DongNo", "" + dongNo);
            }
            if (isValidText(hoNo)) {
                node.put("HoNo", "" + hoNo);
            }
            if (isValidText(salesFloor)) {
                node.put("SalesFloor", "" + salesFloor);
            }
            if (isValidText(undergroundFloor)) {
                node.put("UnderGroundFloor", "" + undergroundFloor);
            }
            if (isValidText(groundFloor)) {
                node.put("GroundFloor", "" + groundFloor);
            }
            if (isNonNegative(locaYn)) {
                node.put("LocaYN", "" + locaYn);
            }
            if (isNonNegative(buildYn)) {
                node.put("BuildYN", "" + buildYn);
            }
            if (isNonNegative(dongYn)) {
                node.put("DongYN", "" + dongYn);
            }
            if (isNonNegative(hoYn)) {
                node.put("HoYN", "" + hoYn);
            }
            if (isNonNegative(floorYn)) {
                node.put("FloorYN", "" + floorYn);
            }
            if (isNonNegative(openFacing)) {
                node.put("OpenFacing", "" + openFacing);
            }
            if (isValidText(movingPossibleDay)) {
                node.put("MovingPossibleDay", "" + movingPossibleDay);
            }
            if (isValidText(leaseTerm)) {
                node.put("LeaseTerm", "" + leaseTerm);
            }
            if (isNonNegative(salePrice)) {
                node.put("SalePrice", "" + salePrice);
            }
            if (isNonNegative(loanPrice)) {
                node.put("LoanPrice", "" + loanPrice);
            }
            // Sent with no check, so the -1 default goes out as "-1".
            node.put("loanCode", "" + loanCode);
            if (isNonNegative(depositPrice)) {
                node.put("DepositPrice", "" + depositPrice);
            }
            if (isNonNegative(monthRentPrice)) {
                node.put("MonthRentPrice", "" + monthRentPrice);
            }
            if (isValidText(bunYangType)) {
                node.put("BunYangType", "" + bunYangType);
            }
            if (isNonNegative(bunYangPrice)) {
                node.put("BunYangPrice", "" + bunYangPrice);
            }
            if (isValidText(premiumPrice)) {
                node.put("PremiumPrice", "" + premiumPrice);
            }
            if (isNonNegative(bunYangTradePrice)) {
                node.put("BunYangTradePrice", "" + bunYangTradePrice);
            }
            if (isNonNegative(bondPrice)) {
                node.put("BondPrice", "" + bondPrice);
            }
            if (isNonNegative(paidPrice)) {
                node.put("PaidPrice", "" + paidPrice);
            }
            if (isValidText(bunYangArea)) {
                node.put("BunYangArea", bunYangArea);
            }
            if (isValidText(grossArea)) {
                node.put("GrossArea", grossArea);
            }
            if (isValidText(groundArea)) {
                node.put("GroundArea", groundArea);
            }
            if (isValidText(dedicatedArea)) {
                node.put("DedicatedArea", dedicatedArea);
            }
            if (isValidText(groundQuotaArea)) {
                node.put("GroundQuotaArea", groundQuotaArea);
            }
            if (isValidText(rentType)) {
                node.put("RentType", "" + rentType);
            }
            if (isNonNegative(rentRoomCount)) {
                node.put("RentRoomCount", "" + rentRoomCount);
            }
            if (isValidText(currentPurpose)) {
                node.put("CurrentPurpose", "" + currentPurpose);
            }
            if (isValidText(recommendationPurpose)) {
                node.put("RecommendationPurpose", "" + recommendationPurpose);
            }
            if (isValidText(onroomClass)) {
                node.put("OnroomClass", "" + onroomClass);
            }
            if (isValidText(onroomOptionType)) {
                node.put("OnroomOptionType", "" + onroomOptionType);
            }
            if (isNonNegative(roomCount)) {
                node.put("RoomCount", "" + roomCount);
            }
            if (isNonNegative(bathCount)) {
                node.put("BathCount", "" + bathCount);
            }
            if (isNonNegative(livingRoomCount)) {
                node.put("LivingRoomCount", "" + livingRoomCount);
            }
            if (isNonNegative(storeRoomCount)) {
                node.put("StoreRoomCount", "" + storeRoomCount);
            }
            if (isValidText(managePrice)) {
                node.put("ManagePrice", managePrice);
            }
            if (isValidText(areaUnitManagePrice)) {
                node.put("AreaUnitManagePrice", "" + areaUnitManagePrice);
            }
            if (isValidText(areaUnitLeasePrice)) {
                node.put("AreaUnitLeasePrice", "" + areaUnitLeasePrice);
            }
            if (isNonNegative(areaSalePrice)) {
                node.put("AreaSalePrice", "" + areaSalePrice);
            }
            if (isNonNegative(forGiftPrice)) {
                node.put("ForGiftPrice", "" + forGiftPrice);
            }

            if (isValidText(zonePurpose)) {
                node.put("ZonePurpose", "" + zonePurpose);
            }

            if (isValidText(landOption)) {
                node.put("LandOption", "" + landOption);
            }

            if (isValidText(landOptionLu)) {
                node.put("LandOption_Lu", "" + landOptionLu);
            }
            if (isValidText(landOptionUp)) {
                node.put("LandOption_Up", "" + landOptionUp);
            }
            if (isValidText(landOptionBp)) {
                node.put("LandOption_Bp", "" + landOptionBp);
            }
            if (isValidText(landOptionPz)) {
                node.put("LandOption_Pz", "" + landOptionPz);
            }
            // This field uses its own null-and-empty test instead of isValidText, so any non-empty
            // text is sent, including "0" as returned by getStringOrZero.
            if ((landOptionAr!=null) && (!landOptionAr.isEmpty())) {
                node.put("LandOption_Ar", "" + landOptionAr);
            }
            if (isValidText(landOptionWz)) {
                node.put("LandOption_Wz", "" + landOptionWz);
            }
            if (isValidText(landOptionSz)) {
                node.put("LandOption_Sz", "" + landOptionSz);
            }
            if (isValidText(landOptionEz)) {
                node.put("LandOption_Ez", "" + landOptionEz);
            }
            if (isValidText(usingElectricity)) {
                node.put("UsingElectricity", "" + usingElectricity);
            }
            if (isValidText(doorStruc)) {
                node.put("DoorStruc", "" + doorStruc);
            }
            if (isValidText(heatForm)) {
                node.put("HeatForm", "" + heatForm);
            }
            if (isValidText(heatFuel)) {
                node.put("HeatFuel", "" + heatFuel);
            }
            if (isValidText(buildingStruc)) {
                node.put("BLDStruc", "" + buildingStruc);
            }
            if (isValidText(direction)) {
                node.put("Direction", "" + direction);
            }
            if (isNonNegative(elevatorCount)) {
                node.put("ElevatorCount", "" + elevatorCount);
            }
            if (isNonNegative(parkingYn)) {
                node.put("ParkingYN", "" + parkingYn);
            }
            // A plain comparison with zero instead of isNonNegative. Since the parsers read this
            // value with getIntOrZero, a parsed record sends ParkingCount 0 when the server had
            // none.
            if (parkingCount >= 0) {
                node.put("ParkingCount", "" + parkingCount);
            }
            if (isNonNegative(totalHomeCount)) {
                node.put("TotalHomeCount", totalHomeCount);
            }
            if (isValidText(internetLine)) {
                node.put("internetLine", "" + internetLine);
            }
            if (isValidText(builder)) {
                node.put("Builder", "" + builder);
            }
            if (isValidText(completionDate)) {
                node.put("CompletionDate", "" + completionDate);
            }

            // Written with no check. org.json's put removes the key when given null, so a null
            // completionType leaves CompletionType out.
            node.put("CompletionType", completionType);
            if (isValidText(content)) {
                // The regex \n replaces each newline character, so "a\nb" goes out as "a<BR>b".
                // The content field itself is not changed.
                node.put("Content", "" + content.replaceAll("\\n", "<BR>"));
            }
            if (isValidText(reBuilder)) {
                node.put("ReBuilder", "" + reBuilder);
            }
            if (isValidText(stepBuild)) {
                node.put("StepBuild", "" + stepBuild);
            }
            if (isValidText(buildProgress)) {
                node.put("BuildProgress", "" + buildProgress);
            }
            if (isNonNegative(investmentPrice)) {
                node.put("InvestmentPrice", "" + investmentPrice);
            }
            if (isNonNegative(muyijaMovingPrice)) {
                node.put("MuyijaMovingPrice", "" + muyijaMovingPrice);
            }
            if (isNonNegative(yuyijaMovingPrice)) {
                node.put("YuyijaMovingPrice", "" + yuyijaMovingPrice);
            }
            if (isValidText(plannedArea)) {
                node.put("PlannedArea", plannedArea);
            }
            if (isValidText(distriPlannedArea)) {
                node.put("DistriPlannedArea", distriPlannedArea);
            }
            if (isNonNegative(estimatedHomeCount)) {
                node.put("EstimatedHomeCount", "" + estimatedHomeCount);
            }
            if (isValidText(estimatedVolumePercent)) {
                node.put("EstimatedVolumePercent", "" + estimatedVolumePercent);
            }
            if (isValidText(client)) {
                node.put("Client", "" + client);
            }
            if (isValidText(hirer)) {
                node.put("Hirer", "" + hirer);
            }
            if (isValidText(cHomePhone)) {
                node.put("C_HomePhone", "" + cHomePhone);
            }
            if (isValidText(hHomePhone)) {
                node.put("H_HomePhone", "" + hHomePhone);
            }
            if (isValidText(cOfficePhone)) {
                node.put("C_OfficePhone", "" + cOfficePhone);
            }
            if (isValidText(hOfficePhone)) {
                node.put("H_OfficePhone", "" + hOfficePhone);
            }
            if (isValidText(cCellPhone)) {
                node.put("C_CellPhone", "" + cCellPhone);
            }
            if (isValidText(hCellPhone)) {
                node.put("H_CellPhone", "" + hCellPhone);
            }
            if (isValidText(cAddress)) {
                node.put("C_Address", "" + cAddress);
            }
            if (isValidText(hAddress)) {
                node.put("H_Address", "" + hAddress);
            }
            if (isValidText(memo)) {
                node.put("Memo", "" + memo);
            }
            if (isValidText(hMemo)) {
                node.put("H_Memo", "" + hMemo);
            }
            if (isValidText(articleRegDate)) {
                node.put("ArticleRegDate", "" + articleRegDate);
            }
            if (isValidText(articleEndDate)) {
                node.put("ArticleEndDate", "" + articleEndDate);
            }
            if (isValidText(zoneSubway)) {
                node.put("ZoneSubway", "" + zoneSubway);
            }
            if (isValidText(zoneTraffic)) {
                node.put("ZoneTraffic", "" + zoneTraffic);
            }
            if (isValidText(zoneLiving)) {
                node.put("ZoneLiving", "" + zoneLiving);
            }
            if (isValidText(zoneEdu)) {
                node.put("ZoneEdu", "" + zoneEdu);
            }
            if (isValidText(zonePublic)) {
                node.put("ZonePublic", "" + zonePublic);
            }
            if (isValidText(zoneBank)) {
                node.put("ZoneBank", "" + zoneBank);
            }
            if (isValidText(zonePark)) {
                node.put("ZonePark", "" + zonePark);
            }
            if (isValidText(zoneCulture)) {
                node.put("ZoneCulture", "" + zoneCulture);
            }
            if (isValidText(zoneHospital)) {
                node.put("ZoneHospital", "" + zoneHospital);
            }
            if (isValidText(zoneOrder)) {
                node.put("ZoneOrder", "" + zoneOrder);
            }
            if (isValidText(articleFiles)) {
                node.put("ArticleFiles", "" + articleFiles);
            }
            if (isValidText(articleFilesComment)) {
                node.put("ArticleFiles_Comment", articleFilesComment);
            }
            if (isValidText(drawingFiles)) {
                node.put("DrawingFiles", drawingFiles);
            }
            if (isValidText(drawingFilesComment)) {
                node.put("DrawingFiles_Comment", drawingFilesComment);
            }
            if (isValidText(mapFiles)) {
                node.put("MapFiles", mapFiles);
            }
            if (isValidText(mapFilesComment)) {
                node.put("MapFiles_Comment", mapFilesComment);
            }
            if (isValidText(agencyName)) {
                node.put("AgencyName", agencyName);
            }

            if (isValidText(registrant)) {
                node.put("Registrant", registrant);
            }
            if (isValidText(registrantEmail)) {
                node.put("RegistrantEmail", registrantEmail);
            }
            if (isValidText(registrantPhone)) {
                node.put("RegistrantPhone", registrantPhone);
            }
            if (isValidText(registrantCellPhone)) {
                node.put("RegistrantCellPhone", registrantCellPhone);
            }
            if (isValidText(editDate)) {
                node.put("EditDate", editDate);
            }
            if (isValidText(regDate)) {
                node.put("RegDate", regDate);
            }
            if (isValidText(oRegDate)) {
                node.put("O_RegDate", oRegDate);
            }
            if (isNonNegative(contractDate)) {
                node.put("ContractDate", contractDate);
            }
            if (isValidText(pyeongType)) {
                node.put("PyeongType", pyeongType);
            }

            if (isNonNegative(pyeongTypeNo)) {
                node.put("PyeongTypeNo", pyeongTypeNo);
            }
            // ManageID and ManageType are written with no check, so their raw values, including -1
            // from getIntOrNegative, always go out.
            node.put("ManageID", manageId);
            node.put("ManageType", manageType);
            if (isNonNegative(pN1)) {
                node.put("pN1", pN1);
            }
            if (isNonNegative(pN2)) {
                node.put("pN2", pN2);
            }
            if (isNonNegative(pN3)) {
                node.put("pN3", pN3);
            }
            if (isNonNegative(pN4)) {
                node.put("pN4", pN4);
            }


            if (isValidText(uniMadiState)) {
                node.put("UniMadiState", uniMadiState);
            }
            if (isNonNegative(conRequest)) {
                node.put("ConRequest", conRequest);
            }
            if (isNonNegative(readNum)) {
                node.put("ReadNum", readNum);
            }

            if (isValidText(togetherMadiState)) {
                node.put("TogetherMadiState", togetherMadiState);
            }
            if (isValidText(themaOption)) {
                node.put("ThemaOption", themaOption);
            }
            if (isValidText(themaOption2)) {
                node.put("ThemaOption2", themaOption2);
            }
            if (isValidText(state)) {
                node.put("State", state);
            }
            if (isNonNegative(isSend)) {
                node.put("IsSend", isSend);
            }
            if (isValidText(sendArea)) {
                node.put("SendArea", sendArea);
            }
            if (isValidText(sendAreaName)) {
                node.put("SendAreaName", sendAreaName);
            }

            if (isValidText(sendType)) {
                node.put("SendType", sendType);
            }

            // Written with no check, so an untouched record sends -999.
            node.put("DongNo2", dongNo2);
            if (isValidText(salesFloor2)) {
                node.put("SalesFloor2", salesFloor2);
            }
            if (isValidText(rentEndDate)) {
                node.put("RentEndDate", rentEndDate);
            }
            if (isValidText(privateContent)) {
                node.put("PrivateContent", privateContent);
            }
            if (isNonNegative(photoOpenFacing)) {
                node.put("PhotoOpenFacing", photoOpenFacing);
            }
            if (isValidText(zoneJimok)) {
                node.put("ZoneJimok", zoneJimok);
            }

            // 일반인 앱
            if (isNonNegative(genAppSalePrice)) {
                node.put("GenAppSalePrice", genAppSalePrice);
            }
            if (isNonNegative(genAppDepositPrice)) {
                node.put("GenAppDepositPrice", genAppDepositPrice);
            }
            if (isNonNegative(genAppMonthRentPrice)) {
                node.put("GenAppMonthRentPrice", genAppMonthRentPrice);
            }
            if (isValidText(genAppContent)) {
                node.put("GenAppContent", genAppContent);
            }

            // uCode3 is sent under UCode3 separately from uCode under UCode, even though both
            // parsers and setAddress give them the same value.
            if (isValidText(uCode3)) {
                node.put("UCode3", uCode3);
            }

            if (isValidText(bldType)) {
                node.put("BLDType", bldType);
            }

            if (isValidText(articleLmhView)) {
                node.put("ArticleLMHView", articleLmhView);
            }

            if (isValidText(bayCount)) {
                node.put("BayCount", bayCount);
            }
            if (isValidText(balconyExpansion)) {
                node.put("BalconyExpansion", balconyExpansion);
            }
            if (isNonNegative(parkingTotalCount)) {
                node.put("ParkingTotalCount", parkingTotalCount);
            }

            if (isValidText(lat)) {
                node.put("lat", lat);
            }
            if (isValidText(lng)) {
                node.put("lng", lng);
            }

            if (isNonNegative(insideStruc)) {
                node.put("InsideStruc", insideStruc);
            }
            if (isNonNegative(roomCount1)) {
                node.put("RoomCount1", roomCount1);
            }
            if (isNonNegative(roomCount2)) {
                node.put("RoomCount2", roomCount2);
            }
            if (isNonNegative(roomCount3)) {
                node.put("RoomCount3", roomCount3);
            }
            if (isNonNegative(roomCount4)) {
                node.put("RoomCount4", roomCount4);
            }
            if (isNonNegative(instPrice)) {
                node.put("InstPrice", instPrice);
            }

            if (isValidText(coolForm)) {
                node.put("CoolForm", coolForm);
            }
            if (isValidText(zoneAround)) {
                node.put("ZoonAround", zoneAround);
            }
            if (isValidText(officeArea)) {
                node.put("OfficeArea", officeArea);
            }
            if (isValidText(storeArea)) {
                node.put("StoreArea", storeArea);
            }
            if (isValidText(houseArea)) {
                node.put("HouseArea", houseArea);
            }
            if (isValidText(saleType)) {
                node.put("SaleType", saleType);
            }
            if (isValidText(purposeArea1)) {
                node.put("PurposeArea1", purposeArea1);
            }
            if (isValidText(purposeArea2)) {
                node.put("PurposeArea2", purposeArea2);
            }
            if (isNonNegative(investment)) {
                node.put("Investment", investment);
            }
            if (isNonNegative(midwayPrice)) {
                node.put("MidwayPrice", midwayPrice);
            }

            if (isValidText(optionMemo)) {
                node.put("OptionMemo", optionMemo);
            }
            if (isValidText(landTotArea)) {
                node.put("LandTotArea", landTotArea);
            }
            if (isValidText(landName)) {
                node.put("LandName", landName);
            }
            if (isNonNegative(areaVolumePercent)) {
                node.put("AreaVolumePercent", areaVolumePercent);
            }
            if (isValidText(zoneCool)) {
                node.put("ZoneCool", zoneCool);
            }
            if (isValidText(zoneSecurity)) {
                node.put("ZoneSecurity", zoneSecurity);
            }
            if (isValidText(zoneKita)) {
                node.put("ZoneKita", zoneKita);
            }
            if (isValidText(zoneCrime)) {
                node.put("ZoneCrime", zoneCrime);
            }

            if (isValidText(onlyItem)) {
                node.put("OnlyItem", onlyItem);
            }

            if (isValidText(areaYn)) {
                node.put("AreaYN", areaYn);
            }

            // MovingPossibleDayType and ConferenceYN are written with no check. A null string
            // makes org.json drop the key, while the int is always sent.
            node.put("MovingPossibleDayType", movingPossibleDayType);
            node.put("ConferenceYN", conferenceYn);

            if (isValidText(mapImageFile)) {
                node.put("MapImageFile", mapImageFile);
            }

            if (isValidText(title)) {
                node.put("Title", title);
            }
            if (isValidText(rebuildSchedule)) {
                node.put("RebuildSchedule", rebuildSchedule);
            }

            if (isValidText(isNaverSiteView)) {
                node.put("IsNaverSiteView", isNaverSiteView);
            }
            if (isValidText(isDaumSiteView)) {
                node.put("IsDaumSiteView", isDaumSiteView);
            }
            if (isValidText(layerType)) {
                node.put("LayerType", layerType);
            }
            if (isValidText(layerHeight)) {
                node.put("LayerHeigh", layerHeight);
            }

            if (isValidText(buildingPurpose)) {
                node.put("BuildingPurpose", buildingPurpose);
            }
            if (isValidText(sharePrice)) {
                node.put("SharePrice", sharePrice);
            }
            if (isValidText(selectConfiguration)) {
                node.put("SelectConfiguration", selectConfiguration);
            }
            if (isValidText(officeLocation)) {
                node.put("OfficeLocation", officeLocation);
            }
            if (isValidText(sanggaType)) {
                node.put("SanggaType", sanggaType);
            }
            if (isNonNegative(stateRoomCount)) {
                node.put("StateRoomCount", stateRoomCount);
            }
            if (isValidText(recommendationPurpose2)) {
                node.put("RecommendationPurpose2", recommendationPurpose2);
            }
            if (isValidText(managerPriceMemo)) {
                node.put("ManagerPriceMemo", managerPriceMemo);
            }

            if (isValidText(isPortalSiteView)) {
                node.put("IsPotalSiteView", isPortalSiteView);
            }

            if (isValidText(joinKind)) {
                // "recommend" is changed to "recommand" in the field itself, so the change
                // outlasts this call.
                if (joinKind.equals("recommend")) {
                    joinKind = "recommand"; // 추천매물
                }
            }

            // Written outside the validity check, so joinKind is sent whatever isValidText says of
            // it; a null value makes org.json's put drop the key.
            node.put("Join_Kind", joinKind);
            if (isValidText(schoolInfoPkIds)) {
                node.put("SchoolInfo_PK_IDs", schoolInfoPkIds);
            }
            if (isValidText(subwayInfoPkIds)) {
                node.put("SubwayInfo_PK_IDs", subwayInfoPkIds);
            }

            if (isValidText(themaPkIds)) {
                node.put("Thema_PK_IDs", themaPkIds);
            }

            if (isValidText(customerViewYn)) {
                node.put("CustomerViewYN", customerViewYn);
            }
            if (isValidText(bDong)) {
                node.put("BDong", bDong);
            }
            if (isValidText(cOrderPhone)) {
                node.put("C_OrderPhone", cOrderPhone);
            }
            if (isValidText(hOrderPhone)) {
                node.put("H_OrderPhone", hOrderPhone);
            }
            if (isValidText(isConcern)) {
                // A value of "1" is replaced with "A" in the field itself before being sent, so
                // the record keeps "A" after this call.
                if (isConcern.equals("1")) {
                    isConcern = "A";
                }
                node.put("IsConcern", isConcern);
            }
            if (isNonNegative(danjiPkId)) {
                node.put("Danji_PK_ID", danjiPkId);
            }
            if (isNonNegative(naverDanjiPkId)) {
                node.put("NaverDanji_PK_ID", naverDanjiPkId);
            }
            if (isValidText(zoneHouseLiving)) {
                node.put("ZoneHouseLiving", zoneHouseLiving);
            }
            if (isValidText(groupName)) {
                node.put("GroupName", groupName);
            }
            if (isValidText(factoryPattern)) {
                node.put("FactoryPattern", factoryPattern);
            }
            if (isValidText(measureType)) {
                node.put("MeasureType", measureType);
            }
            if (isNonNegative(articleLmhViewYn)) {
                node.put("ArticleLMHViewYN", articleLmhViewYn);
            }
            if (isNonNegative(salesFloorNo)) {
                node.put("SalesFloorNo", salesFloorNo);
            }

            if (isNonNegative(salesYn)) {
                node.put("SalesYN", salesYn);
            }
            if (isNonNegative(conclusionYn)) {
                node.put("ConclusionYN", conclusionYn);
            }
            if (isValidText(isRegNewProgram)) {
                node.put("IsRegNewProgram", isRegNewProgram);
            }

            if (isValidText(locationType)) {
                node.put("LocationType", locationType);
            }

            if (isValidText(buildingArea)) {
                node.put("BuildingArea", buildingArea);
            }
            if (isValidText(contractArea)) {
                node.put("ContractArea", contractArea);
            }
            if (isValidText(publicArea)) {
                node.put("PublicArea", publicArea);
            }
            if (isValidText(kitaPublicArea)) {
                node.put("KitaPublicArea", kitaPublicArea);
            }
            if (isValidText(parkArea)) {
                node.put("ParkArea", parkArea);
            }

            if (isNonNegative(currentPkId)) {
                node.put("CurrentPK_ID", currentPkId);
            }

            if (isValidText(locationOne)) {
                node.put("LocationOne", locationOne);
            }
            if (isValidText(locationTwo)) {
                node.put("LocationTwo", locationTwo);
            }
            if (isValidText(homePageContent)) {
                node.put("HomePageContent", homePageContent);
            }

            if (isNonNegative(doubleFloorYn)) {
                node.put("DoubleFloorYN", doubleFloorYn);
            }
            // neDate and the two nePrice values are sent whichever reader filled them; with no
            // server value they keep "" and -1 and pass the checks only if those allow.
            if (isValidText(neDate)) {
                node.put("NEDate", neDate);
            }
            if (isNonNegative(nePrice1)) {
                node.put("NEPrice1", nePrice1);
            }
            if (isNonNegative(nePrice2)) {
                node.put("NEPrice2", nePrice2);
            }

            if (isNonNegative(buySellConsider)) {
                node.put("BuySellConsider", buySellConsider);
            }
            if (isNonNegative(planningRent)) {
                node.put("PlanningRent", planningRent);
            }

            if (isValidText(mapViewYn)) {
                node.put("MapViewYN", mapViewYn);
            }

            if (isValidText(oRoofTop)) {
                node.put("O_RoofTop", oRoofTop);
            }
            if (isValidText(oElectriCity)) {
                node.put("O_ElectriCity", oElectriCity);
            }
            if (isValidText(oGas)) {
                node.put("O_Gas", oGas);
            }
            if (isValidText(oWater)) {
                node.put("O_Water", oWater);
            }
            if (isValidText(oInternet)) {
                node.put("O_Internet", oInternet);
            }
            if (isValidText(oTv)) {
                node.put("O_Tv", oTv);
            }
            if (isValidText(oNewBuild)) {
                node.put("O_NewBuild", oNewBuild);
            }
            if (isValidText(oFullOption)) {
                node.put("O_FullOption", oFullOption);
            }
            if (isValidText(oMainRoad)) {
                node.put("O_MainRoad", oMainRoad);
            }
            if (isValidText(oParking)) {
                node.put("O_Parking", oParking);
            }
            if (isValidText(oElevator)) {
                node.put("O_Elevator", oElevator);
            }
            if (isValidText(oPet)) {
                node.put("O_Pet", oPet);
            }

            if (isValidText(imageViewYn)) {
                node.put("ImageViewYN", imageViewYn);
            }
            if (isValidText(isVAddr)) {
                node.put("IsVAddr", isVAddr);
            }
            if (isValidText(addressOrder1)) {
                node.put("AddresOrder_1", addressOrder1);
            }
            if (isValidText(addressOrder2)) {
                node.put("AddresOrder_2", addressOrder2);
            }
            if (isValidText(houseAreaType)) {
                node.put("HouseAreaType", houseAreaType);
            }

            // 지번 주소 노출여부
            if (isValidText(jibunAddrExpsYn)) {
                node.put("jibunAddrExpsYn", jibunAddrExpsYn);
            }

            if (isValidText(lawUsageCode)) {
                node.put("lawUsageCode", lawUsageCode);
            }

            if (isValidText(nrExps)) {
                node.put("NRExps", nrExps);
            }

            if (isValidText(directionStd)) {
                node.put("DirectionSTD", directionStd);
            }
            // Movetype and HouseHoldParking are written with no check. A null houseHoldParking
            // makes org.json's put drop that key.
            node.put("Movetype", movetype); 
            node.put("HouseHoldParking", houseHoldParking);

            if (isNonNegative(isBr)) {
                node.put("IsBr", isBr);
            }

            if (isNonNegative(rentAll)) {
                node.put("RentAll", rentAll);
            }

            if (isNonNegative(isDetailAddr)) {
                node.put("IsDetailAddr", isDetailAddr);
            }

            // Each image string is copied into a fresh array. An empty list sends an empty Images
            // array, and only a null list leaves the key out.
            if (images != null) {
                JSONArray jsonArray = new JSONArray();
                for (String image : images) {
                    jsonArray.put(image);
                }
                node.put("Images", jsonArray);
            }

            if (photoPkIdsToDelete != null) {
                JSONArray jArray = new JSONArray();
                // The loop variable pkId shadows the record's pkId field inside this loop. The
                // cast unboxes each Integer, so a null entry throws NullPointerException and ends
                // the build at this point.
                for (Integer pkId : photoPkIdsToDelete) {
                    jArray.put((int)pkId);
                }
                node.put("PhotoPK_ID_ToDel", jArray);
            }

            // New photo names are sent as the arrayNewPhoto array under the same empty-versus-null
            // rule as images.
            if (newPhotoList != null) {
                JSONArray jArray = new JSONArray();
                for (String image : newPhotoList) {
                    jArray.put(image);
                }
                node.put("arrayNewPhoto", jArray);
            }

        } catch (Exception e) {
            // Any exception stops filling, but the node built so far is still returned, so the
            // caller gets a partial body with no error signal.
            e.printStackTrace();
        }
        // The returned object is a new JSONObject on each call, but the field rewrites made along
        // the way stay on this record.
        return node;
    }
}
