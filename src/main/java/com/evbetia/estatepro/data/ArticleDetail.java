/*
 * Maps one property listing, with its prices, areas, floors, client contacts and dates, between a
 * server JSON object and request JSON. parseJsonObject copies keys from this.json into the public
 * fields, and toJson writes them back, mostly under the same keys. Callers may set fields that
 * parsing never touches, such as qryType, findAreaCodes, state or currentPkId, before calling
 * toJson. Most values come in low and high pairs, and the second field of each pair reads and
 * writes the matching _To key. toJson skips a text field that isValidText rejects and a number
 * that isNonNegative rejects, so unset fields add no key.
 */
package com.evbetia.estatepro.data;

import android.text.TextUtils;
import android.util.Log;

import com.evbetia.estatepro.App;

import org.json.JSONObject;

public class ArticleDetail extends ApiBase
{
    /**
     * Numeric fields start at -1, the unset marker that toJson tests with isNonNegative before
     * adding a key.
     */
    public int usingElectricity = -1;
    public int usingElectricityTo = -1;
    public String buildingStructure;
    public String qryType;

    public int buySellConsider = 0;
    public String articleTypeB;
    public String findAreaCodes;
    public String findAreaNames;
    /**
     * Area fields hold numbers as text. Parsing joins a double to an empty string, so an area of
     * 84 becomes "84.0", and toJson sends that text unchanged.
     */
    public String groundArea = "";
    public String groundAreaTo = "";
    public String dedicatedArea = "";
    public String dedicatedAreaTo = "";
    public String extraArea = "";
    public String extraAreaTo = "";
    public int totalHomeCount = -1;
    public int totalHomeCountTo = -1;

    public int pkId = -1;
    /**
     * Both initializers run when the object is built and take the values getMainId and getClerkId
     * give at that moment. parseJsonObject later replaces clerkId from ClerkID but never replaces
     * mainId.
     */
    public String mainId = getMainId();
    public String clerkId = getClerkId();
    /**
     * Sent as CurrentPK_ID, as a JSON number rather than text.
     */
    public int currentPkId = -1;
    public String memo;

    public int monthRentPrice = -1;           // 월세임대료
    public int monthRentPriceTo = -1;

    public String uCode;
    public String area = "";
    public String areaTo = "";
    public String salesFloor;
    public String salesFloorTo;
    public String articleType;

    /**
     * Starts as 매매 and is overwritten by the TradeClass value during a parse, unless an earlier
     * key throws.
     */
    public String tradeClass = "매매";          // 거래유형
    public String recommendationPurpose;
    public String client;                      // 의뢰인
    public String seller;
    public String homePhone;
    public String coPhone;
    public String cellPhone;
    public String cAddress;
    public String articleRegDate;
    public String articleEndDate;
    public String zoneJimok;
    public String buildingType;
    public String storeArea = "";
    public String storeAreaTo = "";
    public String articleFeature = "";
    /**
     * This is the only field that toJson adds with no check. Parsing replaces the "0" default with
     * the MovingPossibleDayType value.
     */
    public String movingPossibleDayType = "0";
    public String movingPossibleDay;
    /**
     * Layer heights are sent as numbers under LayerHeight and LayerHeight_To.
     */
    public int layerHeight = -1;
    public int layerHeightTo = -1;
    public String cOrderPhone;
    public String content;
    public String age;
    public String kitaPhone;
    public String currentPurpose;
    public String state;
    /**
     * The "M" default lasts only until parseJsonObject assigns MeasureType.
     */
    public String measureType = "M";
    public String buildArea;
    public String buildAreaTo;
    public String cPkId;

    public int roomCount = -1;
    public int roomCountTo = -1;
    public int landOptionAr = -1;
    public int landOptionArTo = -1;
    public int bunYangPrice = -1, bunYangPriceTo = -1;   // 분양가

    public int salePrice = -1, salePriceTo = -1;   // 매매가
    public int loanPrice = -1, loanPriceTo = -1;
    public int depositPrice = -1, depositPriceTo = -1;
    /**
     * Starts at 0 instead of the -1 that most numeric fields use.
     */
    public int planningRent = 0;
    public int premiumPrice = -1, premiumPriceTo = -1;

    public String purposeAreaString;
    public String processState;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);
        // All fields are read in a single try block. The first key that throws stops the reads
        // that follow it, and those fields keep their earlier values. A missing PK_ID leaves
        // pkId at -1 and the remaining fields are still read.
        try
        {
            JSONObject obj = this.json;

            // Read from lowercase ucode but written by toJson as UCode, so a parsed object sends
            // this value under a different key than it arrived with.
            this.uCode = getStringOrEmpty(obj, "ucode");

            // optInt also gives -1 when PK_ID holds a value that cannot be read as a number, and
            // it never throws.
            this.pkId = obj.optInt("PK_ID", -1);
            this.clerkId = getStringOrEmpty(obj, "ClerkID");

            // The Java literal here is two backslashes and n, which replaceAll treats as one
            // literal backslash followed by n. So "a<BR>b" becomes a, backslash, n, b, with no
            // real line break.
            this.articleFeature = getStringOrEmpty(obj, "ArticleFeature")
                                     .replaceAll("<BR>", "\\\\n");

            // An absent key leaves the field empty and the parse continues.
            this.articleType = getStringOrEmpty(obj, "ArticleType");
            this.articleTypeB = getStringOrEmpty(obj, "ArticleTypeB");

            // Stored from Area1 and Area1_To, but toJson sends these values as Area and Area_To.
            this.area = getDoubleOrDefault(obj, "Area1") + "";
            this.areaTo = getDoubleOrDefault(obj, "Area1_To") + "";

            // If TradeClass yields text that isValidText rejects, toJson omits TradeClass even
            // though the field started as 매매.
            this.tradeClass = getStringOrEmpty(obj, "TradeClass");

            this.salesFloor = getStringOrEmpty(obj, "SalesFloor");
            this.salesFloorTo = getStringOrEmpty(obj, "SalesFloor_To");
            this.movingPossibleDay = getStringOrEmpty(obj, "MovingPossibleDay");
            // Prices go through getIntOrNegative, and whatever it returns for an absent key is the
            // value toJson later tests with isNonNegative.
            this.salePrice = getIntOrNegative(obj, "SalePrice");
            this.salePriceTo = getIntOrNegative(obj, "SalePrice_To");
            this.loanPrice = getIntOrNegative(obj, "LoanPrice");
            this.loanPriceTo = getIntOrNegative(obj, "LoanPrice_To");
            this.depositPrice = getIntOrNegative(obj, "DepositPrice");
            this.depositPriceTo = getIntOrNegative(obj, "DepositPrice_To");
            this.monthRentPrice = getIntOrNegative(obj, "MonthRentPrice");
            this.monthRentPriceTo = getIntOrNegative(obj, "MonthRentPrice_To");
            // BuySellConsider defaults to 0 but is read through getIntOrNegative. After a parse it
            // follows that helper's result rather than the 0 default.
            this.buySellConsider = getIntOrNegative(obj, "BuySellConsider");
            this.planningRent = getIntOrNegative(obj, "PlanningRent");
            this.bunYangPrice = getIntOrNegative(obj, "BunYangPrice");
            this.bunYangPriceTo = getIntOrNegative(obj, "BunYangPrice_To");


            this.premiumPrice = getIntOrNegative(obj, "PremiumPrice");
            this.premiumPriceTo = getIntOrNegative(obj, "PremiumPrice_To");

            // Even a default result from getDoubleOrDefault becomes non-null text here, so the
            // area fields are never null after this line runs.
            this.groundArea = getDoubleOrDefault(obj, "GroundArea") + "";
            this.groundAreaTo = getDoubleOrDefault(obj, "GroundArea_To") + "";

            this.dedicatedArea = getDoubleOrDefault(obj, "DedicatedArea") + "";
            this.dedicatedAreaTo = getDoubleOrDefault(obj, "DedicatedArea_To") + "";

            this.roomCount = getIntOrNegative(obj, "RoomCount");
            this.roomCountTo = getIntOrNegative(obj, "RoomCount_To");
            getIntOrNegative(obj, "Stateroom");
            getIntOrNegative(obj, "Stateroom_To");

            this.landOptionAr = getIntOrNegative(obj, "LandOption_Ar");
            this.landOptionArTo = getIntOrNegative(obj, "LandOption_Ar_To");
            this.usingElectricity = getIntOrNegative(obj, "UsingElectricity");
            this.usingElectricityTo = getIntOrNegative(obj, "UsingElectricity_To");

            // BLDStruc and BLDType are the wire names for buildingStructure and buildingType in
            // both directions.
            this.buildingStructure = getStringOrEmpty(obj, "BLDStruc");
            this.totalHomeCount = getIntOrNegative(obj, "TotalHomeCount");
            this.totalHomeCountTo = getIntOrNegative(obj, "TotalHomeCount_To");
            this.investmentPrice = getStringOrEmpty(obj, "InvestmentPrice");
            this.investmentPriceTo = getStringOrEmpty(obj, "InvestmentPrice_To");
            this.client = getStringOrEmpty(obj, "Client");
            this.seller = getStringOrEmpty(obj, "Seller");
            getStringOrEmpty(obj, "ClientCode");

            this.homePhone = getStringOrEmpty(obj, "HomePhone");
            this.coPhone = getStringOrEmpty(obj, "CoPhone");
            this.cellPhone = getStringOrEmpty(obj, "CellPhone");

            // Client contact fields are copied one for one and sent back under the same keys.
            this.cAddress = getStringOrEmpty(obj, "C_Address");
            this.memo = getStringOrEmpty(obj, "Memo");
            this.articleRegDate = getStringOrEmpty(obj, "ArticleRegDate");
            this.articleEndDate = getStringOrEmpty(obj, "ArticleEndDate");
            this.zoneJimok = getStringOrEmpty(obj, "ZoneJimok");
            this.buildingType = getStringOrEmpty(obj, "BLDType");

            this.storeArea = getDoubleOrDefault(obj, "StoreArea") + "";
            this.storeAreaTo = getDoubleOrDefault(obj, "StoreArea_To") + "";

            this.movingPossibleDayType = getStringOrEmpty(obj, "MovingPossibleDayType");
            layerHeight = getIntOrNegative(obj, "LayerHeight");
            layerHeightTo = getIntOrNegative(obj, "LayerHeight_To");
            // The field name drops the trailing 2, but both directions use the
            // RecommendationPurpose2 key.
            recommendationPurpose = getStringOrEmpty(obj, "RecommendationPurpose2");

            cOrderPhone = getStringOrEmpty(obj, "C_OrderPhone");
            measureType = getStringOrEmpty(obj, "MeasureType");
            // Build areas become text the same way as the other areas; for example, 120.5 becomes
            // "120.5".
            buildArea = getDoubleOrDefault(obj, "BuildArea") + "";
            buildAreaTo = getDoubleOrDefault(obj, "BuildArea_To") + "";
            // C_PK_ID is kept as text, unlike PK_ID, so toJson tests it with isValidText.
            cPkId = getStringOrEmpty(obj, "C_PK_ID");
            purposeAreaString = getStringOrEmpty(obj, "PurposeAreaString");

            processState = getStringOrEmpty(obj, "ProcessState");
            currentPurpose = getStringOrEmpty(obj, "CurrentPurpose");
            content = getStringOrEmpty(obj, "Content");
            kitaPhone = getStringOrEmpty(obj, "KitaPhone");
            age = getStringOrEmpty(obj, "Age");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * These are filled from InvestmentPrice and InvestmentPrice_To as text, unlike the int prices,
     * so toJson tests them with isValidText rather than isNonNegative.
     */
    public String investmentPrice;
    public String investmentPriceTo;

    /**
     * Each call starts from an empty JSONObject and only reads the fields, so repeated calls give
     * the same result.
     */
    public JSONObject toJson()
    {
        JSONObject obj = new JSONObject();

        try
        {
            // DeviceID and IsSub are put first, without any check.
            obj.put("DeviceID", App.getMacAddress());
            obj.put("IsSub", App.subFlag);

            if (isValidText(this.qryType))
            {
                obj.put("QryType", this.qryType);
            }

            // PK_ID and the other ints put directly, such as BuySellConsider and PlanningRent, go
            // out as JSON numbers. The price and count fields below are first turned into text.
            if (isNonNegative(this.pkId))
            {
                obj.put("PK_ID", this.pkId);
            }

            if (isValidText(cPkId))
            {
                obj.put("C_PK_ID", cPkId);
            }
            if (isValidText(mainId))
            {
                // Joining with "" makes the value a String; for a field that is already a String
                // it changes nothing.
                obj.put("MainID", "" + mainId);
            }
            if (isValidText(clerkId))
            {
                obj.put("ClerkID", "" + clerkId);
            }
            if (isValidText(articleFeature))
            {
                obj.put("ArticleFeature", "" + articleFeature);
            }
            if (isValidText(findAreaCodes))
            {
                obj.put("FindAreaCodes", "" + findAreaCodes);
            }

            if (isValidText(findAreaNames))
            {
                obj.put("FindAreaNames", "" + findAreaNames);
            }
            if (isValidText(articleType))
            {
                obj.put("ArticleType", "" + articleType);
            }

            if (isValidText(articleTypeB))
            {
                obj.put("ArticleTypeB", "" + articleTypeB);
            }

            if (isNonNegative(buySellConsider))
            {
                obj.put("BuySellConsider", buySellConsider);
            }
            if (isNonNegative(planningRent))
            {
                obj.put("PlanningRent", planningRent);
            }

            if (isValidText(uCode))
            {
                obj.put("UCode", "" + uCode);
            }
            if (isValidText(area))
            {
                obj.put("Area", "" + area);
            }
            if (isValidText(areaTo))
            {
                obj.put("Area_To", "" + areaTo);
            }
            if (isValidText(tradeClass))
            {
                obj.put("TradeClass", "" + tradeClass);
            }
            if (isValidText(salesFloor))
            {
                obj.put("SalesFloor", "" + salesFloor);
            }
            if (isValidText(salesFloorTo))
            {
                obj.put("SalesFloor_To", "" + salesFloorTo);
            }
            if (isValidText(movingPossibleDay))
            {
                obj.put("MovingPossibleDay", "" + movingPossibleDay);
            }

            // Prices are sent as decimal text, so a salePrice of 35000 goes out as "35000", not as
            // the number 35000.
            if (isNonNegative(salePriceTo))
            {
                obj.put("SalePrice_To", "" + salePriceTo);
            }

            if (isNonNegative(salePrice))
            {
                obj.put("SalePrice", "" + salePrice);
            }

            if (isNonNegative(loanPrice))
            {
                obj.put("LoanPrice", "" + loanPrice);
            }
            if (isNonNegative(loanPriceTo))
            {
                obj.put("LoanPrice_To", "" + loanPriceTo);
            }
            if (isNonNegative(depositPrice))
            {
                obj.put("DepositPrice", "" + depositPrice);
            }
            if (isNonNegative(depositPriceTo))
            {
                obj.put("DepositPrice_To", "" + depositPriceTo);
            }
            if (isNonNegative(monthRentPrice))
            {
                obj.put("MonthRentPrice", "" + monthRentPrice);
            }
            if (isNonNegative(monthRentPriceTo))
            {
                obj.put("MonthRentPrice_To", "" + monthRentPriceTo);
            }

            if (isNonNegative(bunYangPrice))
            {
                obj.put("BunYangPrice", "" + bunYangPrice);
            }
            if (isNonNegative(bunYangPriceTo))
            {
                obj.put("BunYangPrice_To", "" + bunYangPriceTo);
            }

            if (isNonNegative(premiumPrice))
            {
                obj.put("PremiumPrice", "" + premiumPrice);
            }
            if (isNonNegative(premiumPriceTo))
            {
                obj.put("PremiumPrice_To", "" + premiumPriceTo);
            }
            if (isValidText(groundArea))
            {
                obj.put("GroundArea", "" + groundArea);
            }
            if (isValidText(groundAreaTo))
            {
                obj.put("GroundArea_To", "" + groundAreaTo);
            }
            if (isValidText(dedicatedArea))
            {
                obj.put("DedicatedArea", "" + dedicatedArea);
            }
            if (isValidText(dedicatedAreaTo))
            {
                obj.put("DedicatedArea_To", "" + dedicatedAreaTo);
            }

            // Room, land option, electricity and home counts follow the price pattern: each is
            // checked with isNonNegative and sent as text.
            if (isNonNegative(roomCount))
            {
                obj.put("RoomCount", "" + roomCount);
            }

            if (isNonNegative(roomCountTo))
            {
                obj.put("RoomCount_To", "" + roomCountTo);
            }

            if (isNonNegative(landOptionAr))
            {
                obj.put("LandOption_Ar", "" + landOptionAr);
            }

            if (isNonNegative(landOptionArTo))
            {
                obj.put("LandOption_Ar_To", "" + landOptionArTo);
            }


            if (isNonNegative(usingElectricity))
            {
                obj.put("UsingElectricity", "" + usingElectricity);
            }
            if (isNonNegative(usingElectricityTo))
            {
                obj.put("UsingElectricity_To", "" + usingElectricityTo);
            }

            if (isValidText(buildingStructure))
            {
                obj.put("BLDStruc", "" + buildingStructure);
            }


            if (isNonNegative(totalHomeCount))
            {
                obj.put("TotalHomeCount", "" + totalHomeCount);
            }
            if (isNonNegative(totalHomeCountTo))
            {
                obj.put("TotalHomeCount_To", "" + totalHomeCountTo);
            }

            if (isValidText(investmentPrice))
            {
                obj.put("InvestmentPrice", "" + investmentPrice);
            }
            if (isValidText(investmentPriceTo))
            {
                obj.put("InvestmentPrice_To", "" + investmentPriceTo);
            }
            if (isValidText(client))
            {
                obj.put("Client", "" + client);
            }
            if (isValidText(homePhone))
            {
                obj.put("HomePhone", "" + homePhone);
            }
            if (isValidText(coPhone))
            {
                obj.put("CoPhone", "" + coPhone);
            }
            if (isValidText(cellPhone))
            {
                obj.put("CellPhone", "" + cellPhone);
            }
            if (isValidText(cAddress))
            {
                obj.put("C_Address", "" + cAddress);
            }
            if (isValidText(memo))
            {
                obj.put("Memo", "" + memo);
            }
            if (isValidText(articleRegDate))
            {
                obj.put("ArticleRegDate", "" + articleRegDate);
            }
            if (isValidText(articleEndDate))
            {
                obj.put("ArticleEndDate", "" + articleEndDate);
            }
            // From Seller onward, text fields are put as they are, without the "" + join used
            // above; for String fields this gives the same value.
            if (isValidText(seller))
            {
                obj.put("Seller", seller);
            }
            if (isValidText(state))
            {
                obj.put("State", state);
            }
            if (isValidText(zoneJimok))
            {
                obj.put("ZoneJimok", zoneJimok);
            }
            if (isValidText(buildingType))
            {
                obj.put("BLDType", buildingType);
            }

            // Store areas are put without the "" join because after a parse they already hold text
            // such as "33.0".
            if (isValidText(storeArea))
            {
                obj.put("StoreArea", storeArea);
            }

            if (isValidText(storeAreaTo))
            {
                obj.put("StoreArea_To", storeAreaTo);
            }

            // There is no check here. When movingPossibleDayType is null, org.json's put removes
            // the key instead of adding it, so the request then lacks MovingPossibleDayType.
            obj.put("MovingPossibleDayType", movingPossibleDayType);
            Log.d("Tag","type "+ movingPossibleDayType);
            if (isNonNegative(layerHeight))
            {
                obj.put("LayerHeight", layerHeight);
            }
            if (isNonNegative(layerHeightTo))
            {
                obj.put("LayerHeight_To", layerHeightTo);
            }
            if (isValidText(recommendationPurpose))
            {
                obj.put("RecommendationPurpose2", recommendationPurpose);
            }

            if (isValidText(cOrderPhone))
            {
                obj.put("C_OrderPhone", cOrderPhone);
            }
            if (isValidText(measureType))
            {
                obj.put("MeasureType", measureType);
            }
            if (isValidText(buildArea))
            {
                obj.put("BuildArea", buildArea);
            }
            if (isValidText(buildAreaTo))
            {
                obj.put("BuildArea_To", buildAreaTo);
            }
            if (isValidText(purposeAreaString))
            {
                obj.put("PurposeAreaString", purposeAreaString);
            }
            // ProcessState is tested with TextUtils.isEmpty, so only null and "" are left out
            // here.
            if (!TextUtils.isEmpty(processState))
            {
                obj.put("ProcessState", processState);
            }
            if (isValidText(currentPurpose))
            {
                obj.put("CurrentPurpose", currentPurpose);
            }
            if (isValidText(content))
            {
                obj.put("Content", content);
            }
            if (isValidText(age))
            {
                obj.put("Age", age);
            }
            if (isValidText(kitaPhone))
            {
                obj.put("KitaPhone", kitaPhone);
            }
            if (isNonNegative(currentPkId))
            {
                obj.put("CurrentPK_ID", currentPkId);
            }


        }
        catch (Exception e)
        {
            // A failed put stops the remaining keys, and the partly built object is still
            // returned.
            Log.e("Tag",e.getMessage());
            e.printStackTrace();
        }
        return obj;
    }

}
