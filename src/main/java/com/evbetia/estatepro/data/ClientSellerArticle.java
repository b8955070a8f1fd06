/*
 * Turns a server article response into fields and turns those fields back into a request object.
 * parseJsonArray reads a nested array (article row, then photos), and parseJsonObject reads an
 * object with Data, Photo and an optional Complete section; both write straight into the fields
 * inherited from ArticleInfo plus cPkId, hPkId and processState. Nothing in this class clears
 * fields before a parse, so a value that a parse skips keeps what an earlier parse, setAddress or
 * the caller left there. toJsonObject then reads those same fields, and rewrites joinKind and
 * isConcern while it does so. measureType must hold text before toJsonObject runs whenever any
 * area field has text.
 */
package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds cPkId, hPkId and processState to the inherited article fields. The two ids are kept as text
 * and read only by parseJsonObject, while processState is an int read by both parsers.
 */
public class ClientSellerArticle extends ArticleInfo {

    /**
     * Stays null until parseJsonObject reads C_PK_ID, because parseJsonArray never sets it. A
     * build made before any object-form parse therefore carries no C_PK_ID key, since the put
     * drops null values.
     */
    public String cPkId;
    public String hPkId;
    /**
     * Starts at -1. toJsonObject writes ProcessState with no guard, so an article that was never
     * parsed sends -1 rather than leaving the key out.
     */
    public int processState = -1;

    /**
     * Does no work of its own. Fields start at their declared or inherited values until a parse,
     * setAddress or the caller fills them.
     */
    public ClientSellerArticle() {
    }

    /**
     * Parses the array form of the response: the first row of element 0 holds the article, and
     * element 1 holds its photos. Each part has its own try, so a failure in one does not stop the
     * other. Errors are only printed, and the caller gets no sign that fields were left unset.
     */
    @Override
    public void parseJsonArray(String response) {

        // This runs before the reads below, which take their data from this.jsonArray.
        super.parseJsonArray(response);

        // Reads through jo.getInt and jo.getString throw when the key is missing or cannot be
        // converted, and that ends this block. Everything assigned earlier keeps its new value,
        // and everything after keeps its previous one. One missing price, count or date key, such
        // as SalePrice or NEDate, is enough. The photo block below still runs.
        try {
            // Element 0 is itself an array, and only its first object is read; any further rows in
            // it are ignored. If element 0 is missing, empty or not an array, this throws before
            // any field is set, and every article field keeps its earlier value.
            JSONObject jo = this.jsonArray.getJSONArray(0).getJSONObject(0);

            // From here each field is overwritten in order. Only the bare jo.getInt and
            // jo.getString calls can end the block early; the helper reads between them do not
            // stop the reads that follow.
            siDo = getStringOrEmpty(jo, "SiDo");
            guGun = getStringOrEmpty(jo, "GuGun");
            bDong = getStringOrEmpty(jo, "BDong");
            dong = getStringOrEmpty(jo, "Dong");
            // uCode comes from UCode3 here as well, but this form does not split it into siDoCode,
            // guGunCode, bdongCode and dongCode. Those four keep whatever they held, and
            // toJsonObject sends those older parts next to the new uCode.
            uCode = getStringOrEmpty(jo, "UCode3");
            articleType = getStringOrEmpty(jo, "ArticleType");
            articleTypeB = getStringOrEmpty(jo, "ArticleTypeB");
            publicLocation = getStringOrEmpty(jo, "PublicLocation");
            location = getStringOrEmpty(jo, "Location");
            building = getStringOrEmpty(jo, "Building");
            // "" + double gives Java's decimal text: 84.5 becomes "84.5" and 84 becomes "84.0".
            // toJsonObject sends this text as it is when measureType is "M".
            area = "" + getDoubleOrDefault(jo, "Area");
            tradeClass = getStringOrEmpty(jo, "TradeClass");
            dongNo = getStringOrEmpty(jo, "DongNo");
            hoNo = getStringOrEmpty(jo, "HoNo");
            salesFloor = getStringOrEmpty(jo, "SalesFloor");
            underGroundFloor = getStringOrEmpty(jo, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(jo, "GroundFloor");
            // The YN flags go through the int helper in this form, so a missing DongYN or FloorYN
            // does not end the block.
            dongYn = getIntOrNegative(jo, "DongYN");
            floorYn = getIntOrNegative(jo, "FloorYN");
            // OpenFacing is the first strict read. If it is missing, the address, type and floor
            // fields above already hold new values, and MovingPossibleDay and everything after it
            // keep old ones.
            openFacing = jo.getInt("OpenFacing");
            movingPossibleDay = getStringOrEmpty(jo, "MovingPossibleDay");
            // getInt also accepts a numeric string such as "12000". A JSON null or a non-numeric
            // string throws instead, and the block ends at this price.
            salePrice = jo.getInt("SalePrice");
            loanPrice = jo.getInt("LoanPrice");
            depositPriceInt = jo.getInt("DepositPrice");
            monthRentPriceInt = jo.getInt("MonthRentPrice");
            bunYangType = getStringOrEmpty(jo, "BunYangType");
            bunYangPrice = jo.getInt("BunYangPrice");
            // PremiumPrice is kept as text here, unlike the int prices around it, and it goes back
            // out as text behind isValidText.
            premiumPrice = jo.getString("PremiumPrice");
            bunYangTradePrice = jo.getInt("BunYangTradePrice");
            paidPrice = jo.getInt("PaidPrice");
            // Like Area, each of these becomes Java decimal text. toJsonObject either sends that
            // text as it is or parses it again with App.parseDouble, depending on measureType.
            bunYangArea = "" + getDoubleOrDefault(jo, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(jo, "GrossArea");
            groundArea = "" + getDoubleOrDefault(jo, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(jo, "DedicatedArea");
            // GroundQuotaArea stays the server's own text. Even so, toJsonObject passes it through
            // App.parseDouble and toPyeong when measureType is not "M".
            groundQuotaArea = getStringOrEmpty(jo, "GroundQuotaArea");
            rentType = getStringOrEmpty(jo, "RentType");
            rentRoomCount = getStringOrEmpty(jo, "RentRoomCount");
            currentPurpose = getStringOrEmpty(jo, "CurrentPurpose");
            recommendationPurpose = getStringOrEmpty(jo, "RecommendationPurpose");
            onroomClass = getStringOrEmpty(jo, "OnroomClass");
            onroomOptionType = getStringOrEmpty(jo, "OnroomOptionType");
            // RoomCount, BathCount and StoreRoomCount are strict here. Any one of them missing
            // leaves every field from ManagePrice onward unchanged.
            roomCount = jo.getInt("RoomCount");
            bathCount = jo.getInt("BathCount");
            storeRoomCount = jo.getInt("StoreRoomCount");
            managePrice = getStringOrEmpty(jo, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(jo, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(jo, "AreaUnitLeasePrice");
            areaSalePrice = jo.getInt("AreaSalePrice");
            // ForGiftPrice goes through the helper, so it does not end the block even though the
            // prices just before it are strict.
            forGiftPrice = getIntOrNegative(jo, "ForGiftPrice");
            zonePurpose = getStringOrEmpty(jo, "ZonePurpose");
            landOptionLu = getStringOrEmpty(jo, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(jo, "LandOption_Up");
            landOptionBp = getStringOrEmpty(jo, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(jo, "LandOption_Pz");
            landOptionAr = getStringOrEmpty(jo, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(jo, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(jo, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(jo, "LandOption_Ez");
            usingElectricity = getStringOrEmpty(jo, "UsingElectricity");
            doorStruc = getStringOrEmpty(jo, "DoorStruc");
            heatForm = getStringOrEmpty(jo, "HeatForm");
            heatFuel = getStringOrEmpty(jo, "HeatFuel");
            buildingStruc = getStringOrEmpty(jo, "BLDStruc");
            direction = getStringOrEmpty(jo, "Direction");
            elevatorCount = getIntOrNegative(jo,"ElevatorCount");
            parkingYn = getIntOrNegative(jo, "ParkingYN");
            // ParkingCount and TotalHomeCount are strict in this form. The object form reads the
            // same keys through the helper.
            parkingCount = jo.getInt("ParkingCount");
            totalHomeCount = jo.getInt("TotalHomeCount");
            completionDate = getStringOrEmpty(jo, "CompletionDate");
            content = getStringOrEmpty(jo, "Content");
            reBuilder = getStringOrEmpty(jo, "ReBuilder");
            stepBuild = getStringOrEmpty(jo, "StepBuild");
            investmentPrice = getIntOrNegative(jo, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(jo, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(jo, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(jo, "PlannedArea");
            estimatedHomeCount = jo.getInt("EstimatedHomeCount");
            estimatedVolumePercent = getStringOrEmpty(jo, "EstimatedVolumePercent");
            // Client and Hirer are plain text and are sent back under the same keys, each behind
            // isValidText.
            client = getStringOrEmpty(jo, "Client");
            hirer = getStringOrEmpty(jo, "Hirer");
            cHomePhone = getStringOrEmpty(jo, "C_HomePhone");
            hHomePhone = getStringOrEmpty(jo, "H_HomePhone");
            // Both forms fill cOfficePhone: this one from CoPhone, the object form from
            // C_OfficePhone.
            cOfficePhone = getStringOrEmpty(jo,"CoPhone");
            hOfficePhone = getStringOrEmpty(jo, "H_OfficePhone");
            cCellPhone = getStringOrEmpty(jo, "C_CellPhone");
            hCellPhone = getStringOrEmpty(jo, "H_CellPhone");
            cAddress = getStringOrEmpty(jo, "C_Address");
            hAddress = getStringOrEmpty(jo, "H_Address");
            memo = getStringOrEmpty(jo, "Memo");
            hMemo = getStringOrEmpty(jo, "H_Memo");
            articleRegDate = getStringOrEmpty(jo, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(jo, "ArticleEndDate");
            zoneSubway = getStringOrEmpty(jo, "ZoneSubway");
            zoneTraffic = getStringOrEmpty(jo, "ZoneTraffic");
            zoneLiving = getStringOrEmpty(jo, "ZoneLiving");
            zoneEdu = getStringOrEmpty(jo, "ZoneEdu");
            zonePublic = getStringOrEmpty(jo, "ZonePublic");
            zoneBank = getStringOrEmpty(jo, "ZoneBank");
            zonePark = getStringOrEmpty(jo, "ZonePark");
            zoneCulture = getStringOrEmpty(jo, "ZoneCulture");
            zoneHospital = getStringOrEmpty(jo, "ZoneHospital");
            zoneOrder = getStringOrEmpty(jo, "ZoneOrder");
            registrant = getStringOrEmpty(jo, "Registrant");
            registrantEmail = getStringOrEmpty(jo, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(jo, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(jo, "RegistrantCellPhone");
            editDate = getStringOrEmpty(jo, "EditDate");
            regDate = getStringOrEmpty(jo, "RegDate");
            oRegDate = getStringOrEmpty(jo, "O_RegDate");
            uniMadiState = getStringOrEmpty(jo, "UniMadiState");
            themaOption = getStringOrEmpty(jo, "ThemaOption");
            state = getStringOrEmpty(jo, "State");
            // Read through the helper here. toJsonObject writes DongNo2 without a guard, so
            // whatever this read leaves is sent, negative or not.
            dongNo2 = getIntOrNegative(jo, "DongNo2");
            salesFloor2 = jo.getInt("SalesFloor2");
            rentEndDate = getStringOrEmpty(jo, "RentEndDate");
            privateContent = getStringOrEmpty(jo, "PrivateContent");
            photoOpenFacing = getIntOrNegative(jo, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(jo, "ZoneJimok");
            // uCode3 is filled from the same UCode3 key as uCode.
            uCode3 = getStringOrEmpty(jo, "UCode3");
            bldType = getStringOrEmpty(jo, "BLDType");
            articleLmhView = getStringOrEmpty(jo, "ArticleLMHView");
            bayCount = getStringOrEmpty(jo, "BayCount");
            balconyExpansion = getStringOrEmpty(jo, "BalconyExpansion");
            // ParkingTotalCount is strict in this form. Everything from lat onward depends on it
            // being present.
            parkingTotalCount = jo.getInt("ParkingTotalCount");
            // lat and lng stay text exactly as received and are sent back as text, with no number
            // parsing on either side.
            lat = getStringOrEmpty(jo, "lat");
            lng = getStringOrEmpty(jo, "lng");
            insideStruc = getIntOrNegative(jo, "InsideStruc");
            // The four room counts and InstPrice are strict. A missing RoomCount3, for example,
            // leaves RoomCount4 and every later field at its old value.
            roomCount1 = jo.getInt("RoomCount1");
            roomCount2 = jo.getInt("RoomCount2");
            roomCount3 = jo.getInt("RoomCount3");
            roomCount4 = jo.getInt("RoomCount4");
            instPrice = jo.getInt("InstPrice");
            coolForm = getStringOrEmpty(jo, "CoolForm");
            zoneAround = getStringOrEmpty(jo, "ZoonAround");
            officeArea = "" + getDoubleOrDefault(jo, "OfficeArea");
            storeArea = "" + getDoubleOrDefault(jo, "StoreArea");
            houseArea = "" + getDoubleOrDefault(jo, "HouseArea");
            saleType = getStringOrEmpty(jo, "SaleType");
            purposeArea1 = getStringOrEmpty(jo, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(jo, "PurposeArea2");
            // Investment, MidwayPrice and AreaVolumePercent are strict reads in this form.
            investment = jo.getInt("Investment");
            midwayPrice = jo.getInt("MidwayPrice");
            optionMemo = getStringOrEmpty(jo, "OptionMemo");
            landTotArea = getStringOrEmpty(jo, "LandTotArea");
            landName = getStringOrEmpty(jo, "LandName");
            areaVolumePercentInt = jo.getInt("AreaVolumePercent");
            zoneCool = getStringOrEmpty(jo, "ZoneCool");
            zoneSecurity = getStringOrEmpty(jo,"ZoneSecurity");
            zoneKita = getStringOrEmpty(jo, "ZoneKita");
            zoneCrime = getStringOrEmpty(jo, "ZoneCrime");
            onlyItem = getStringOrEmpty(jo, "OnlyItem");
            areaYn = getStringOrEmpty(jo, "AreaYN");
            movingPossibleDayType = getStringOrEmpty(jo, "MovingPossibleDayType");
            mapImageFile = getStringOrEmpty(jo, "MapImageFile");
            title = getStringOrEmpty(jo, "Title");
            rebuildSchedule = getStringOrEmpty(jo, "RebuildSchedule");
            isNaverSiteView = getStringOrEmpty(jo, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty(jo, "IsDaumSiteView");
            layerType = getStringOrEmpty(jo, "LayerType");
            layerHeight = getStringOrEmpty(jo, "LayerHeight");
            buildingPurpose = getStringOrEmpty(jo, "BuildingPurpose");
            sharePrice = getStringOrEmpty(jo, "SharePrice");
            selectConfiguration = getStringOrEmpty(jo, "SelectConfiguration");
            officeLocation = getStringOrEmpty(jo, "OfficeLocation");
            sanggaType = getStringOrEmpty(jo, "SanggaType");
            stateRoomCount = jo.getInt("StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(jo, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(jo,"ManagerPriceMemo");
            // The key is spelled IsPotalSiteView, and toJsonObject writes it back under that same
            // spelling.
            isPortalSiteView = getStringOrEmpty(jo, "IsPotalSiteView");
            joinKind = getStringOrEmpty(jo, "Join_Kind");
            customerViewYn = getStringOrEmpty(jo, "CustomerViewYN");
            // Repeats the BDong read from the top of the block with the same key and helper, so
            // bDong ends with the same value.
            bDong = getStringOrEmpty(jo, "BDong");
            cOrderPhone = getStringOrEmpty(jo,"C_OrderPhone");
            hOrderPhone = getStringOrEmpty(jo, "H_OrderPhone");
            isConcern = getStringOrEmpty(jo, "IsConcern");
            // Danji_PK_ID is strict here, while the object form reads it through the helper.
            danjiPkId = jo.getInt("Danji_PK_ID");
            zoneHouseLiving = getStringOrEmpty(jo, "ZoneHouseLiving");
            groupName = getStringOrEmpty(jo, "GroupName");
            factoryPattern = getStringOrEmpty(jo, "FactoryPattern");
            measureType = getStringOrEmpty(jo, "MeasureType");
            articleLmhViewYn = getIntOrNegative(jo, "ArticleLMHViewYN");
            // ProcessState comes before the strict SalesYN and ConclusionYN reads. A missing
            // SalesYN therefore still leaves processState updated.
            processState = getIntOrNegative(jo, "ProcessState");
            salesYn = jo.getInt("SalesYN");
            conclusionYn = jo.getInt("ConclusionYN");
            locationType = getStringOrEmpty(jo, "LocationType");
            buildingArea = ""+ getDoubleOrDefault(jo, "BuildingArea");
            contractArea = ""+ getDoubleOrDefault(jo, "ContractArea");
            publicArea= ""+ getDoubleOrDefault(jo, "PublicArea");
            kitaPublicArea = ""+ getDoubleOrDefault(jo, "KitaPublicArea");
            parkArea = ""+ getDoubleOrDefault(jo, "ParkArea");
            // In this form LocationOne and LocationTwo come only from their own keys. Unlike
            // parseJsonObject, there is no fallback to splitting location.
            locationOne = getStringOrEmpty(jo, "LocationOne");
            locationTwo = getStringOrEmpty(jo, "LocationTwo");
            homePageContent = getStringOrEmpty(jo, "HomePageContent");
            // DoubleFloorYN is strict. If it is missing, the NE values and the last two flags
            // below keep their earlier values.
            doubleFloorYn = jo.getInt("DoubleFloorYN");
            // In the array form, NEDate and the NE prices come from the article row itself.
            // parseJsonObject takes them from a separate Complete object instead.
            neDate = jo.getString("NEDate");
            nePrice1 = jo.getInt("NEPrice1");
            nePrice2 = jo.getInt("NEPrice2");
            // BuySellConsider and PlanningRent are the last reads, so any strict read that fails
            // above leaves them at their earlier values.
            buySellConsider = getIntOrNegative(jo,"BuySellConsider");
            planningRent = getIntOrNegative(jo,"PlanningRent");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getJSONArray(1) runs before photos is replaced, so a missing element 1 leaves the
            // previous list in place. If an entry fails inside the loop, photos holds only the
            // entries before it.
            JSONArray pArray = this.jsonArray.getJSONArray(1);
            photos = new ArrayList<>();
            // The loop keeps array order, so photos[i] matches entry i of element 1, up to the
            // first entry that fails.
            for (int i=0; i<pArray.length(); i++) {
                // PhotoPK_ID and filename are required for every entry. thumbnail is optional and
                // becomes "" when absent.
                int photoPkId = pArray.getJSONObject(i).getInt("PhotoPK_ID");
                String fileName = pArray.getJSONObject(i).getString("filename");

                String thumbnail = "";
                if (pArray.getJSONObject(i).has("thumbnail")) {
                    thumbnail = pArray.getJSONObject(i).getString("thumbnail");
                }
                // This three-argument Attachment has no NewPhoto values. Only the object form
                // reads those.
                Attachment attachment = new Attachment(photoPkId, fileName, thumbnail);
                photos.add(attachment);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the object form: "Data" holds the article, "Photo" its photos, and the optional
     * "Complete" the NEDate and NEPrice values. Most price and count keys are read tolerantly
     * here, where parseJsonArray reads the same keys with strict getInt. Each section has its own
     * try.
     */
    @Override
    public void parseJsonObject(String response) {
        // Unlike parseJsonArray, this method does not call the super parser. It builds json itself
        // from the text.
        try {
            // If the text is not valid JSON, json keeps the object from an earlier call, and the
            // sections below read that older data. If there is no earlier object, the first read
            // below throws and the section is skipped.
            json = new JSONObject(response);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A strict getString or getInt in this block ends it on a missing key. Fields already
            // assigned keep their new values, and the ones after keep their old ones. The Photo
            // and Complete sections run regardless.
            JSONObject jo = json.getJSONObject("Data");

            // SiDo through ArticleTypeB are required. If any of them is missing, nothing else in
            // Data is read, and the code split does not run.
            siDo        = jo.getString("SiDo");
            // Example: a Data that has SiDo, GuGun, BDong and Dong but no UCode3 sets those four
            // fields and then throws at UCode3. uCode, the code parts and everything after them
            // keep their earlier values.
            guGun       = jo.getString("GuGun");
            bDong       = jo.getString("BDong");
            dong        = jo.getString("Dong");
            uCode       = jo.getString("UCode3");
            // uCode3 mirrors uCode so the split below works on the UCode3 value. It is assigned
            // again from the same key further down.
            uCode3      = uCode;

            // split the code into 3-digit parts: sido, gugun, bdong, dong
            if (uCode3.length() >= 3) {
                // Example: "111222333444" gives siDoCode "111", guGunCode "222", bdongCode "333"
                // and dongCode "444". A 7-character code sets only the first two parts. The parts
                // it does not reach keep whatever they held before; they are not cleared.
                siDoCode = uCode3.substring(0, 3);
                // Only the first 12 characters are used. A 13-character code still gives four
                // 3-character parts, and its last character is ignored.
                if (uCode3.length() >= 6) {
                    guGunCode = uCode3.substring(3, 6);
                    if (uCode3.length() >= 9) {
                        bdongCode = uCode3.substring(6, 9);
                        if (uCode3.length() >= 12)
                            dongCode = uCode3.substring(9, 12);
                    }
                }
            }
            // ClerkID is read only in this form. parseJsonArray leaves clerkId as it was, and
            // toJsonObject sends it as ClerkID.
            clerkId     = getStringOrEmpty(jo, "ClerkID");
            articleType = jo.getString("ArticleType");
            articleTypeB = jo.getString("ArticleTypeB");
            publicLocation = getStringOrEmpty(jo, "PublicLocation");
            location    = getStringOrEmpty(jo, "Location");
            building    = getStringOrEmpty(jo, "Building");
            area        = "" + getDoubleOrDefault(jo, "Area");
            tradeClass  = getStringOrEmpty(jo, "TradeClass");
            dongNo      = getStringOrEmpty(jo, "DongNo");
            hoNo        = getStringOrEmpty(jo, "HoNo");
            salesFloor  = getStringOrEmpty(jo, "SalesFloor");
            underGroundFloor  = getStringOrEmpty(jo, "UnderGroundFloor");
            groundFloor = getStringOrEmpty(jo, "GroundFloor");

            // From here on, the YN flags, prices and counts go through the int helper in this
            // form. A missing key therefore does not end the Data block the way it does in
            // parseJsonArray.
            dongYn = getIntOrNegative(jo, "DongYN");
            floorYn = getIntOrNegative(jo, "FloorYN");
            openFacing = getIntOrNegative(jo, "OpenFacing");

            movingPossibleDay = getStringOrEmpty(jo, "MovingPossibleDay");
            salePrice = getIntOrNegative(jo, "SalePrice");
            loanPrice = getIntOrNegative(jo, "LoanPrice");
            depositPriceInt = getIntOrNegative(jo, "DepositPrice");
            monthRentPriceInt = getIntOrNegative(jo, "MonthRentPrice");
            bunYangType = getStringOrEmpty(jo, "BunYangType");
            bunYangPrice = getIntOrNegative(jo, "BunYangPrice");
            // PremiumPrice is text in both forms. Here the helper is used in place of the strict
            // getString of the array form.
            premiumPrice = getStringOrEmpty(jo, "PremiumPrice");
            bunYangTradePrice = getIntOrNegative(jo, "BunYangTradePrice");
            paidPrice = getIntOrNegative(jo, "PaidPrice");
            bunYangArea = "" + getDoubleOrDefault(jo, "BunYangArea");
            grossArea = "" + getDoubleOrDefault(jo, "GrossArea");
            groundArea = "" + getDoubleOrDefault(jo, "GroundArea");
            dedicatedArea = "" + getDoubleOrDefault(jo, "DedicatedArea");
            groundQuotaArea = getStringOrEmpty(jo, "GroundQuotaArea");
            rentType = getStringOrEmpty(jo, "RentType");
            rentRoomCount = getStringOrEmpty(jo, "RentRoomCount");
            currentPurpose = getStringOrEmpty(jo, "CurrentPurpose");
            recommendationPurpose = getStringOrEmpty(jo, "RecommendationPurpose");
            onroomClass = getStringOrEmpty(jo, "OnroomClass");
            onroomOptionType = getStringOrEmpty(jo, "OnroomOptionType");
            roomCount = getIntOrNegative(jo, "RoomCount");
            bathCount = getIntOrNegative(jo, "BathCount");
            storeRoomCount = getIntOrNegative(jo, "StoreRoomCount");
            managePrice = getStringOrEmpty(jo, "ManagePrice");
            areaUnitManagePrice = getStringOrEmpty(jo, "AreaUnitManagePrice");
            areaUnitLeasePrice = getStringOrEmpty(jo, "AreaUnitLeasePrice");
            areaSalePrice = getIntOrNegative(jo, "AreaSalePrice");
            forGiftPrice = getIntOrNegative(jo, "ForGiftPrice");
            zonePurpose = getStringOrEmpty(jo, "ZonePurpose");
            landOptionLu = getStringOrEmpty(jo, "LandOption_Lu");
            landOptionUp = getStringOrEmpty(jo, "LandOption_Up");
            landOptionBp = getStringOrEmpty(jo, "LandOption_Bp");
            landOptionPz = getStringOrEmpty(jo, "LandOption_Pz");
            landOptionAr = getStringOrEmpty(jo, "LandOption_Ar");
            landOptionWz = getStringOrEmpty(jo, "LandOption_Wz");
            landOptionSz = getStringOrEmpty(jo, "LandOption_Sz");
            landOptionEz = getStringOrEmpty(jo, "LandOption_Ez");
            usingElectricity = getStringOrEmpty(jo, "UsingElectricity");
            doorStruc = getStringOrEmpty(jo, "DoorStruc");
            heatForm = getStringOrEmpty(jo, "HeatForm");
            heatFuel = getStringOrEmpty(jo, "HeatFuel");
            buildingStruc = getStringOrEmpty(jo, "BLDStruc");
            direction = getStringOrEmpty(jo, "Direction");
            elevatorCount = getIntOrNegative(jo,"ElevatorCount");
            parkingYn = getIntOrNegative(jo, "ParkingYN");
            // ParkingCount and TotalHomeCount are read tolerantly, like the reads around them.
            parkingCount = getIntOrNegative(jo, "ParkingCount");
            totalHomeCount = getIntOrNegative(jo, "TotalHomeCount");
            completionDate = getStringOrEmpty(jo, "CompletionDate");
            content = getStringOrEmpty(jo, "Content");
            reBuilder = getStringOrEmpty(jo, "ReBuilder");
            stepBuild = getStringOrEmpty(jo, "StepBuild");
            // The investment and moving prices go through the helper in both forms.
            investmentPrice = getIntOrNegative(jo, "InvestmentPrice");
            muyijaMovingPrice = getIntOrNegative(jo, "MuyijaMovingPrice");
            yuyijaMovingPrice = getIntOrNegative(jo, "YuyijaMovingPrice");
            plannedArea = getStringOrEmpty(jo, "PlannedArea");
            estimatedHomeCount = getIntOrNegative(jo, "EstimatedHomeCount");
            estimatedVolumePercent = getStringOrEmpty(jo, "EstimatedVolumePercent");
            client = getStringOrEmpty(jo, "Client");
            hirer = getStringOrEmpty(jo, "Hirer");
            cHomePhone = getStringOrEmpty(jo, "C_HomePhone");
            hHomePhone = getStringOrEmpty(jo, "H_HomePhone");
            cOfficePhone = getStringOrEmpty(jo, "C_OfficePhone");
            hOfficePhone = getStringOrEmpty(jo, "H_OfficePhone");
            cCellPhone = getStringOrEmpty(jo, "C_CellPhone");
            hCellPhone = getStringOrEmpty(jo, "H_CellPhone");
            cAddress = getStringOrEmpty(jo, "C_Address");
            hAddress = getStringOrEmpty(jo, "H_Address");
            memo = getStringOrEmpty(jo, "Memo");
            hMemo = getStringOrEmpty(jo, "H_Memo");
            articleRegDate = getStringOrEmpty(jo, "ArticleRegDate");
            articleEndDate = getStringOrEmpty(jo, "ArticleEndDate");
            zoneSubway = getStringOrEmpty(jo, "ZoneSubway");
            zoneTraffic = getStringOrEmpty(jo, "ZoneTraffic");
            zoneLiving = getStringOrEmpty(jo, "ZoneLiving");
            zoneEdu = getStringOrEmpty(jo, "ZoneEdu");
            zonePublic = getStringOrEmpty(jo, "ZonePublic");
            zoneBank = getStringOrEmpty(jo, "ZoneBank");
            zonePark = getStringOrEmpty(jo, "ZonePark");
            zoneCulture = getStringOrEmpty(jo, "ZoneCulture");
            zoneHospital = getStringOrEmpty(jo, "ZoneHospital");
            zoneOrder = getStringOrEmpty(jo, "ZoneOrder");
            registrant = getStringOrEmpty(jo, "Registrant");
            registrantEmail = getStringOrEmpty(jo, "RegistrantEmail");
            registrantPhone = getStringOrEmpty(jo, "RegistrantPhone");
            registrantCellPhone = getStringOrEmpty(jo, "RegistrantCellPhone");
            editDate = getStringOrEmpty(jo, "EditDate");
            // RegDate is taken as plain text in both forms and sent back as plain text.
            regDate = getStringOrEmpty(jo, "RegDate");
            oRegDate = getStringOrEmpty(jo, "O_RegDate");
            uniMadiState = getStringOrEmpty(jo,"UniMadiState");
            themaOption = getStringOrEmpty(jo, "ThemaOption");
            state = getStringOrEmpty(jo, "State");
            dongNo2 = getIntOrNegative(jo, "DongNo2");
            salesFloor2 = getIntOrNegative(jo, "SalesFloor2");
            rentEndDate = getStringOrEmpty(jo, "RentEndDate");
            privateContent = getStringOrEmpty(jo, "PrivateContent");
            photoOpenFacing = getIntOrNegative(jo, "PhotoOpenFacing");
            zoneJimok = getStringOrEmpty(jo, "ZoneJimok");
            // Assigns uCode3 again from UCode3 through the helper. The split above has already
            // used the value from the strict read.
            uCode3 = getStringOrEmpty(jo, "UCode3");
            bldType = getStringOrEmpty(jo, "BLDType");
            articleLmhView = getStringOrEmpty(jo, "ArticleLMHView");
            bayCount = getStringOrEmpty(jo, "BayCount");
            balconyExpansion = getStringOrEmpty(jo, "BalconyExpansion");
            parkingTotalCount = getIntOrNegative(jo, "ParkingTotalCount");
            lat = getStringOrEmpty(jo, "lat");
            lng = getStringOrEmpty(jo, "lng");
            insideStruc = getIntOrNegative(jo, "InsideStruc");
            roomCount1 = getIntOrNegative(jo, "RoomCount1");
            roomCount2 = getIntOrNegative(jo, "RoomCount2");
            roomCount3 = getIntOrNegative(jo, "RoomCount3");
            roomCount4 = getIntOrNegative(jo, "RoomCount4");
            instPrice = getIntOrNegative(jo, "InstPrice");
            coolForm = getStringOrEmpty(jo, "CoolForm");
            // ZoonAround is read under the same spelling as in the array form.
            zoneAround = getStringOrEmpty(jo, "ZoonAround");
            officeArea = "" + getDoubleOrDefault(jo, "OfficeArea");
            storeArea = "" + getDoubleOrDefault(jo, "StoreArea");
            houseArea = "" + getDoubleOrDefault(jo, "HouseArea");
            saleType = getStringOrEmpty(jo, "SaleType");
            purposeArea1 = getStringOrEmpty(jo, "PurposeArea1");
            purposeArea2 = getStringOrEmpty(jo, "PurposeArea2");
            investment = getIntOrNegative(jo, "Investment");
            midwayPrice = getIntOrNegative(jo, "MidwayPrice");
            optionMemo = getStringOrEmpty(jo, "OptionMemo");
            landTotArea = getStringOrEmpty(jo, "LandTotArea");
            landName = getStringOrEmpty(jo, "LandName");
            areaVolumePercentInt = getIntOrNegative(jo, "AreaVolumePercent");
            zoneCool = getStringOrEmpty(jo, "ZoneCool");
            zoneSecurity = getStringOrEmpty(jo,"ZoneSecurity");
            zoneKita = getStringOrEmpty(jo, "ZoneKita");
            zoneCrime = getStringOrEmpty(jo, "ZoneCrime");
            onlyItem = getStringOrEmpty(jo, "OnlyItem");
            areaYn = getStringOrEmpty(jo, "AreaYN");
            movingPossibleDayType = getStringOrEmpty(jo, "MovingPossibleDayType");
            mapImageFile = getStringOrEmpty(jo, "MapImageFile");
            title = getStringOrEmpty(jo, "Title");
            rebuildSchedule = getStringOrEmpty(jo, "RebuildSchedule");
            isNaverSiteView = getStringOrEmpty(jo, "IsNaverSiteView");
            isDaumSiteView = getStringOrEmpty(jo, "IsDaumSiteView");
            layerType = getStringOrEmpty(jo, "LayerType");
            layerHeight = getStringOrEmpty(jo, "LayerHeight");
            buildingPurpose = getStringOrEmpty(jo, "BuildingPurpose");
            sharePrice = getStringOrEmpty(jo, "SharePrice");
            selectConfiguration = getStringOrEmpty(jo, "SelectConfiguration");
            officeLocation = getStringOrEmpty(jo, "OfficeLocation");
            sanggaType = getStringOrEmpty(jo, "SanggaType");
            stateRoomCount = getIntOrNegative(jo, "StateRoomCount");
            recommendationPurpose2 = getStringOrEmpty(jo, "RecommendationPurpose2");
            managerPriceMemo = getStringOrEmpty(jo,"ManagerPriceMemo");
            isPortalSiteView = getStringOrEmpty(jo, "IsPotalSiteView");
            joinKind = getStringOrEmpty(jo, "Join_Kind");

            customerViewYn = getStringOrEmpty(jo, "CustomerViewYN");
            // A second read of BDong with the same key. bDong ends equal to the value read at the
            // top of the block.
            bDong       = getStringOrEmpty(jo,"BDong");
            cOrderPhone = getStringOrEmpty(jo,"C_OrderPhone");
            hOrderPhone = getStringOrEmpty(jo,"H_OrderPhone");
            isConcern   = getStringOrEmpty(jo,"IsConcern");
            // Danji_PK_ID is tolerant here, unlike the strict read in the array form.
            danjiPkId   = getIntOrNegative(jo, "Danji_PK_ID");
            zoneHouseLiving = getStringOrEmpty(jo,"ZoneHouseLiving");

            groupName = getStringOrEmpty(jo,"GroupName");
            factoryPattern = getStringOrEmpty(jo,"FactoryPattern");
            // toJsonObject compares this value with "M" for every area field. It decides whether
            // the stored text or the toPyeong result is sent.
            measureType = getStringOrEmpty(jo,"MeasureType");
            articleLmhViewYn = getIntOrNegative(jo,"ArticleLMHViewYN");
            salesYn = getIntOrNegative(jo,"SalesYN");
            conclusionYn = getIntOrNegative(jo,"ConclusionYN");
            locationType = getStringOrEmpty(jo, "LocationType");
            buildingArea = ""+ getDoubleOrDefault(jo, "BuildingArea");
            contractArea = ""+ getDoubleOrDefault(jo, "ContractArea");
            publicArea = ""+ getDoubleOrDefault(jo, "PublicArea");
            // Unlike the other areas, KitaPublicArea and ParkArea are kept here as the server's
            // text, not passed through getDoubleOrDefault as in parseJsonArray. toJsonObject runs
            // them through App.parseDouble when measureType is not "M".
            kitaPublicArea = getStringOrEmpty(jo,"KitaPublicArea");
            parkArea    = getStringOrEmpty(jo,"ParkArea");

            // without explicit parts, take them from the "one-two" location
            try {
                // When LocationOne is absent, the text of location before the first hyphen is
                // used: "123-4" gives "123", and "123" gives "123". Each location part has its own
                // try, so a failure skips only that assignment, not the rest of Data. A null
                // location throws here, is ignored, and leaves locationOne unchanged.
                if (jo.has("LocationOne")) {
                    locationOne = getStringOrEmpty(jo, "LocationOne");
                } else {
                    // An empty location gives one empty element, so locationOne becomes "". "-4"
                    // gives "" as well, because the text before the hyphen is empty.
                    String[] tmp = location.split("-");
                    locationOne = tmp[0];
                }
            } catch (Exception e) {
            }
            try {
                if (jo.has("LocationTwo")) {
                    // Reads through the helper when the key exists, even if its value is empty
                    // text.
                    locationTwo = getStringOrEmpty(jo, "LocationTwo");
                } else {
                    // "123-4" gives "4". With no hyphen, or only a trailing one as in "123-",
                    // split returns a single element. Index 1 then throws, the exception is
                    // swallowed, and locationTwo keeps its earlier value.
                    locationTwo = location.split("-")[1];
                }
            } catch (Exception e) {
            }

            // HomePageContent and DoubleFloorYN are read here through the helpers, after the
            // location parts.
            homePageContent = getStringOrEmpty(jo,"HomePageContent");
            doubleFloorYn = getIntOrNegative(jo,"DoubleFloorYN");
            // These four fields are read from keys whose names differ from the fields.
            // toJsonObject writes each back under the same key it came from, so any change to the
            // pairing has to be made on both sides together. cPkId, hPkId, hAge and cAge below are
            // likewise written back unconditionally under their own keys.
            agency = getStringOrEmpty(jo,"H_CoPhone");
            agencyPhoto = getStringOrEmpty(jo,"H_KitaPhone");

            agencyId =getStringOrEmpty(jo,"C_CoPhone");
            agencyAddr = getStringOrEmpty(jo,"C_KitaPhone");


            // PrivateContent was already read earlier in this block with the same key and helper,
            // so this assignment gives the same value.
            privateContent = getStringOrEmpty(jo,"PrivateContent");

            cPkId = getStringOrEmpty(jo,"C_PK_ID");
            hPkId = getStringOrEmpty(jo,"H_PK_ID");
            hAge = getStringOrEmpty(jo,"H_Age");
            cAge = getStringOrEmpty(jo,"C_Age");

            buySellConsider = getIntOrNegative(jo,"BuySellConsider");
            planningRent = getIntOrNegative(jo,"PlanningRent");
            // Once SiDo through ArticleTypeB are present, no strict read stands between them and
            // this line. The location parts that could throw sit in their own tries.
            processState = getIntOrNegative(jo,"ProcessState");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same order as in parseJsonArray: a missing Photo array leaves photos unchanged. An
            // entry without PhotoPK_ID or filename cuts the list short at that entry.
            JSONArray pArray = json.getJSONArray("Photo");
            photos = new ArrayList<>();
            for (int i=0; i<pArray.length(); i++) {
                // Each entry is fetched once into joo. parseJsonArray instead calls
                // getJSONObject(i) again for each field.
                JSONObject joo = pArray.getJSONObject(i);
                int photoPkId = joo.getInt("PhotoPK_ID");
                String fileName = joo.getString("filename");

                String thumbnail = "";
                if (joo.has("thumbnail")) {
                    thumbnail = joo.getString("thumbnail");
                }

                // NewPhoto is optional and is read through the text helper.
                String newPhoto = "";
                if (joo.has("NewPhoto")) {
                    newPhoto = getStringOrEmpty(joo, "NewPhoto");
                }

                String newPhotoThumb = "";
                // This test checks NewPhoto, not NewPhotoThumb. An entry that has NewPhotoThumb
                // but no NewPhoto therefore gives "" for it.
                if (joo.has("NewPhoto")) {
                    newPhotoThumb = getStringOrEmpty(joo, "NewPhotoThumb");
                }

                // The last two Attachment arguments are always "" from this parser.
                Attachment attachment = new Attachment(photoPkId, fileName, thumbnail
                        , newPhoto, newPhotoThumb, "", "");
                photos.add(attachment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Complete is optional. When it is absent, neDate, nePrice1 and nePrice2 keep their
            // earlier values. Any error inside it is discarded.
            if (json.has("Complete")) {
                // If Complete is present but not an object, for example JSON null, getJSONObject
                // throws, and the three fields keep their earlier values.
                JSONObject completeObject = json.getJSONObject("Complete");
                // In this form only this section sets neDate and the NE prices, because the Data
                // block does not read them.
                neDate = getStringOrEmpty(completeObject, "NEDate");
                nePrice1 = getIntOrNegative(completeObject, "NEPrice1");
                nePrice2 = getIntOrNegative(completeObject, "NEPrice2");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the request object. Text fields are added only when isValidText accepts them, and
     * numbers only when isNonNegative does, so rejected values are left out. Any exception stops
     * the build, and the object comes back with only the keys added up to that point.
     */
    @Override
    public JSONObject toJsonObject() {
        // A fresh object on each call, so the output depends only on the current fields, not on
        // json or on an earlier build.
        JSONObject jo = new JSONObject();

        try {
            // PK_ID is put as a number, while the scalar fields through CompletionDate below are
            // put as text with "" +.
            if (isNonNegative(pkId)) {
                jo.put("PK_ID", pkId);
            }

            // "" + on a String field gives the same text. The guard decides only whether the key
            // appears at all.
            if (isValidText(mainId)) jo.put("MainID", "" + mainId);
            if (isValidText(clerkId)) jo.put("ClerkID", "" + clerkId);
            if (isValidText(articleType)) jo.put("ArticleType", "" + articleType);
            if (isValidText(articleTypeB)) jo.put("ArticleTypeB", "" + articleTypeB);
            if (isValidText(siDo)) jo.put("SiDo", "" + siDo);
            if (isValidText(guGun)) jo.put("GuGun", "" + guGun);
            if (isValidText(dong)) jo.put("Dong", "" + dong);
            // The four code parts come from the UCode3 split in parseJsonObject or from
            // setAddress. parseJsonArray does not set them.
            if (isValidText(siDoCode)) jo.put("SiDoCode", "" + siDoCode);
            if (isValidText(guGunCode)) jo.put("GuGunCode", "" + guGunCode);
            if (isValidText(bdongCode)) jo.put("BdongCode", "" + bdongCode);
            if (isValidText(dongCode)) jo.put("DongCode", "" + dongCode);
            if (isValidText(uCode)) jo.put("UCode", "" + uCode);
            if (isValidText(ri)) jo.put("Ri", "" + ri);
            if (isValidText(publicLocation)) jo.put("PublicLocation", "" + publicLocation);
            if (isValidText(location)) jo.put("Location", "" + location);
            // twoAddressSearchYn is sent under the key TwoAddresSearchYN, spelled as it stands.
            if (isNonNegative(twoAddressSearchYn)) jo.put("TwoAddresSearchYN", "" + twoAddressSearchYn);
            if (isValidText(twoSiDo)) jo.put("TwoSiDo", "" + twoSiDo);
            if (isValidText(twoGuGun)) jo.put("TwoGuGun", "" + twoGuGun);
            if (isValidText(twoDong)) jo.put("TwoDong", "" + twoDong);
            if (isValidText(building)) jo.put("Building", "" + building);

            // measureType must be non-null once any area field holds text, because equals is
            // called on it. A NullPointerException here is caught at the end, and every key after
            // this point is left out. Any value other than "M", including "" or "m", sends the
            // toPyeong result instead of the stored text.
            if (isValidText(area))
                jo.put("Area", (measureType.equals("M") ? area : "" + toPyeong(App.parseDouble(area))));

            // TradeClass and the floor fields below are plain text, sent as they were read.
            if (isValidText(tradeClass)) jo.put("TradeClass", "" + tradeClass);
            if (isValidText(dongNo)) jo.put("DongNo", "" + dongNo);
            if (isValidText(hoNo)) jo.put("HoNo", "" + hoNo);
            if (isValidText(salesFloor)) jo.put("SalesFloor", "" + salesFloor);
            if (isValidText(underGroundFloor)) jo.put("UnderGroundFloor", "" + underGroundFloor);
            if (isValidText(groundFloor)) jo.put("GroundFloor", "" + groundFloor);
            if (isNonNegative(locaYn)) jo.put("LocaYN", "" + locaYn);
            if (isNonNegative(buildYn)) jo.put("BuildYN", "" + buildYn);
            if (isNonNegative(dongYn)) jo.put("DongYN", "" + dongYn);
            if (isNonNegative(hoYn)) jo.put("HoYN", "" + hoYn);
            if (isNonNegative(floorYn)) jo.put("FloorYN", "" + floorYn);
            if (isNonNegative(openFacing)) jo.put("OpenFacing", "" + openFacing);
            if (isValidText(movingPossibleDay)) jo.put("MovingPossibleDay", "" + movingPossibleDay);
            if (isValidText(leaseTerm)) jo.put("LeaseTerm", "" + leaseTerm);
            // An int price goes out as its decimal text, so 12000 is sent as "12000".
            if (isNonNegative(salePrice)) jo.put("SalePrice", "" + salePrice);
            if (isNonNegative(loanPrice)) jo.put("LoanPrice", "" + loanPrice);
            if (isNonNegative(depositPriceInt)) jo.put("DepositPrice", "" + depositPriceInt);
            if (isNonNegative(monthRentPriceInt)) jo.put("MonthRentPrice", "" + monthRentPriceInt);
            if (isValidText(bunYangType)) jo.put("BunYangType", "" + bunYangType);
            if (isNonNegative(bunYangPrice)) jo.put("BunYangPrice", "" + bunYangPrice);
            if (isValidText(premiumPrice)) jo.put("PremiumPrice", "" + premiumPrice);
            if (isNonNegative(bunYangTradePrice)) jo.put("BunYangTradePrice", "" + bunYangTradePrice);
            // bondPrice, like leaseTerm, the loca, build and ho flags and mainId, is set by
            // neither parser. It carries whatever the caller or ArticleInfo put there.
            if (isNonNegative(bondPrice)) jo.put("BondPrice", "" + bondPrice);
            if (isNonNegative(paidPrice)) jo.put("PaidPrice", "" + paidPrice);
            // Each area below reaches equals on measureType once its text passes isValidText. A
            // null measureType at the first of them ends the build.
            if (isValidText(bunYangArea))
                jo.put("BunYangArea", (measureType.equals("M") ? bunYangArea : "" + toPyeong(App.parseDouble(bunYangArea))));
            if (isValidText(grossArea))
                jo.put("GrossArea", (measureType.equals("M") ? grossArea : "" + toPyeong(App.parseDouble(grossArea))));
            if (isValidText(groundArea))
                jo.put("GroundArea", (measureType.equals("M") ? groundArea : "" + toPyeong(App.parseDouble(groundArea))));
            if (isValidText(dedicatedArea))
                jo.put("DedicatedArea", (measureType.equals("M") ? dedicatedArea : "" + toPyeong(App.parseDouble(dedicatedArea))));
            if (isValidText(groundQuotaArea))
                jo.put("GroundQuotaArea", (measureType.equals("M") ? groundQuotaArea : "" + toPyeong(App.parseDouble(groundQuotaArea))));
            if (isValidText(rentType)) jo.put("RentType", "" + rentType);
            if (isValidText(rentRoomCount)) jo.put("RentRoomCount", "" + rentRoomCount);
            if (isValidText(currentPurpose)) jo.put("CurrentPurpose", "" + currentPurpose);
            if (isValidText(recommendationPurpose))
                jo.put("RecommendationPurpose", "" + recommendationPurpose);
            if (isValidText(onroomClass)) jo.put("OnroomClass", "" + onroomClass);
            if (isValidText(onroomOptionType)) jo.put("OnroomOptionType", "" + onroomOptionType);
            if (isNonNegative(roomCount)) jo.put("RoomCount", "" + roomCount);
            if (isNonNegative(bathCount)) jo.put("BathCount", "" + bathCount);
            // livingRoomCount is not read by either parser, so only a value set elsewhere reaches
            // LivingRoomCount.
            if (isNonNegative(livingRoomCount)) jo.put("LivingRoomCount", "" + livingRoomCount);
            if (isNonNegative(storeRoomCount)) jo.put("StoreRoomCount", "" + storeRoomCount);
            if (isValidText(managePrice)) jo.put("ManagePrice", "" + managePrice);
            if (isValidText(areaUnitManagePrice))
                jo.put("AreaUnitManagePrice", "" + areaUnitManagePrice);
            if (isValidText(areaUnitLeasePrice))
                jo.put("AreaUnitLeasePrice", "" + areaUnitLeasePrice);
            if (isNonNegative(areaSalePrice)) jo.put("AreaSalePrice", "" + areaSalePrice);
            if (isNonNegative(forGiftPrice)) jo.put("ForGiftPrice", "" + forGiftPrice);
            if (isValidText(zonePurpose)) jo.put("ZonePurpose", "" + zonePurpose);
            if (isValidText(landOptionLu)) jo.put("LandOption_Lu", "" + landOptionLu);
            if (isValidText(landOptionUp)) jo.put("LandOption_Up", "" + landOptionUp);
            if (isValidText(landOptionBp)) jo.put("LandOption_Bp", "" + landOptionBp);
            if (isValidText(landOptionPz)) jo.put("LandOption_Pz", "" + landOptionPz);
            if (isValidText(landOptionAr)) jo.put("LandOption_Ar", "" + landOptionAr);
            if (isValidText(landOptionWz)) jo.put("LandOption_Wz", "" + landOptionWz);
            if (isValidText(landOptionSz)) jo.put("LandOption_Sz", "" + landOptionSz);
            if (isValidText(landOptionEz)) jo.put("LandOption_Ez", "" + landOptionEz);
            if (isValidText(usingElectricity)) jo.put("UsingElectricity", "" + usingElectricity);
            if (isValidText(doorStruc)) jo.put("DoorStruc", "" + doorStruc);
            if (isValidText(heatForm)) jo.put("HeatForm", "" + heatForm);
            if (isValidText(heatFuel)) jo.put("HeatFuel", "" + heatFuel);
            if (isValidText(buildingStruc)) jo.put("BLDStruc", "" + buildingStruc);
            if (isValidText(direction)) jo.put("Direction", "" + direction);
            if (isNonNegative(elevatorCount)) jo.put("ElevatorCount", "" + elevatorCount);
            if (isNonNegative(parkingYn)) jo.put("ParkingYN", "" + parkingYn);
            if (isNonNegative(parkingCount)) jo.put("ParkingCount", "" + parkingCount);
            if (isNonNegative(totalHomeCount)) jo.put("TotalHomeCount", "" + totalHomeCount);
            // The key here is lower-case internetLine. internetLine and builder are not read by
            // either parser.
            if (isValidText(internetLine)) jo.put("internetLine", "" + internetLine);
            if (isValidText(builder)) jo.put("Builder", "" + builder);
            if (isValidText(completionDate)) jo.put("CompletionDate", "" + completionDate);
            // The regex \n matches each line feed, so "a\nb" is sent as "a<BR>b". Carriage returns
            // stay, so "a\r\nb" becomes "a\r<BR>b". The content field itself is not changed.
            if (isValidText(content)) jo.put("Content", "" + content.replaceAll("\\n", "<BR>"));
            if (isValidText(reBuilder)) jo.put("ReBuilder", "" + reBuilder);
            if (isValidText(stepBuild)) jo.put("StepBuild", "" + stepBuild);
            if (isValidText(buildProgress)) jo.put("BuildProgress", "" + buildProgress);
            if (isNonNegative(investmentPrice)) jo.put("InvestmentPrice", "" + investmentPrice);
            if (isNonNegative(muyijaMovingPrice)) jo.put("MuyijaMovingPrice", "" + muyijaMovingPrice);
            if (isNonNegative(yuyijaMovingPrice)) jo.put("YuyijaMovingPrice", "" + yuyijaMovingPrice);
            if (isValidText(plannedArea))
                jo.put("PlannedArea", (measureType.equals("M") ? plannedArea : "" + toPyeong(App.parseDouble(plannedArea))));
            // distriPlannedArea is set by neither parser. It follows the same measureType rule as
            // the other areas.
            if (isValidText(distriPlannedArea))
                jo.put("DistriPlannedArea", (measureType.equals("M") ? distriPlannedArea : "" + toPyeong(App.parseDouble(distriPlannedArea))));
            if (isNonNegative(estimatedHomeCount))
                jo.put("EstimatedHomeCount", "" + estimatedHomeCount);
            if (isValidText(estimatedVolumePercent))
                jo.put("EstimatedVolumePercent", "" + estimatedVolumePercent);
            if (isValidText(client)) jo.put("Client", "" + client);
            if (isValidText(hirer)) jo.put("Hirer", "" + hirer);
            if (isValidText(cHomePhone)) jo.put("C_HomePhone", "" + cHomePhone);
            if (isValidText(hHomePhone)) jo.put("H_HomePhone", "" + hHomePhone);
            // This is written under CoPhone, the key parseJsonArray reads. parseJsonObject fills
            // cOfficePhone from C_OfficePhone.
            if (isValidText(cOfficePhone)) jo.put("CoPhone", "" + cOfficePhone);
            if (isValidText(hOfficePhone)) jo.put("H_OfficePhone", "" + hOfficePhone);
            if (isValidText(cCellPhone)) jo.put("C_CellPhone", "" + cCellPhone);
            if (isValidText(hCellPhone)) jo.put("H_CellPhone", "" + hCellPhone);
            if (isValidText(cAddress)) jo.put("C_Address", "" + cAddress);
            if (isValidText(hAddress)) jo.put("H_Address", "" + hAddress);
            if (isValidText(memo)) jo.put("Memo", "" + memo);
            if (isValidText(hMemo)) jo.put("H_Memo", "" + hMemo);
            if (isValidText(articleRegDate)) jo.put("ArticleRegDate", "" + articleRegDate);
            if (isValidText(articleEndDate)) jo.put("ArticleEndDate", "" + articleEndDate);
            if (isValidText(zoneSubway)) jo.put("ZoneSubway", "" + zoneSubway);
            if (isValidText(zoneTraffic)) jo.put("ZoneTraffic", "" + zoneTraffic);
            if (isValidText(zoneLiving)) jo.put("ZoneLiving", "" + zoneLiving);
            if (isValidText(zoneEdu)) jo.put("ZoneEdu", "" + zoneEdu);
            if (isValidText(zonePublic)) jo.put("ZonePublic", "" + zonePublic);
            if (isValidText(zoneBank)) jo.put("ZoneBank", "" + zoneBank);
            if (isValidText(zonePark)) jo.put("ZonePark", "" + zonePark);
            if (isValidText(zoneCulture)) jo.put("ZoneCulture", "" + zoneCulture);
            if (isValidText(zoneHospital)) jo.put("ZoneHospital", "" + zoneHospital);
            if (isValidText(zoneOrder)) jo.put("ZoneOrder", "" + zoneOrder);
            // From ArticleFiles_Comment on, most values are put without "" +, so they keep their
            // Java type: strings stay strings, and the int fields from ContractDate on go out as
            // JSON numbers.
            if (isValidText(articleFiles)) jo.put("ArticleFiles", "" + articleFiles);
            if (isValidText(articleFilesComment))
                jo.put("ArticleFiles_Comment", articleFilesComment);
            if (isValidText(drawingFiles)) jo.put("DrawingFiles", drawingFiles);
            if (isValidText(drawingFilesComment))
                jo.put("DrawingFiles_Comment", drawingFilesComment);
            if (isValidText(mapFiles)) jo.put("MapFiles", mapFiles);
            if (isValidText(mapFilesComment))
                jo.put("MapFiles_Comment", mapFilesComment);
            // agencyName is not read by either parser. The agency field filled from H_CoPhone is
            // sent under H_CoPhone further down.
            if (isValidText(agencyName)) jo.put("AgencyName", agencyName);
            if (isValidText(registrant)) jo.put("Registrant", registrant);
            if (isValidText(registrantEmail))
                jo.put("RegistrantEmail", registrantEmail);
            if (isValidText(registrantPhone))
                jo.put("RegistrantPhone", registrantPhone);
            if (isValidText(registrantCellPhone))
                jo.put("RegistrantCellPhone", registrantCellPhone);
            if (isValidText(editDate)) jo.put("EditDate", editDate);
            if (isValidText(regDate)) jo.put("RegDate", regDate);
            if (isValidText(oRegDate)) jo.put("O_RegDate", oRegDate);
            // ContractDate, ConRequest, ReadNum and IsSend are int fields checked with
            // isNonNegative, so each goes out as a number.
            if (isNonNegative(contractDate)) jo.put("ContractDate", contractDate);
            if (isValidText(uniMadiState)) jo.put("UniMadiState", uniMadiState);
            if (isNonNegative(conRequest)) jo.put("ConRequest", conRequest);
            if (isNonNegative(readNum)) jo.put("ReadNum", readNum);
            if (isValidText(togetherMadiState))
                jo.put("TogetherMadiState", togetherMadiState);
            if (isValidText(themaOption)) jo.put("ThemaOption", themaOption);
            if (isValidText(themaOption2)) jo.put("ThemaOption2", themaOption2);
            if (isValidText(state)) jo.put("State", state);
            if (isNonNegative(isSend)) jo.put("IsSend", isSend);
            // The send fields are set by neither parser in this class.
            if (isValidText(sendArea)) jo.put("SendArea", sendArea);
            if (isValidText(sendAreaName))
                jo.put("SendAreaName", sendAreaName);
            if (isValidText(sendType)) jo.put("SendType", sendType);

            // DongNo2 is written without a guard, so a negative value is sent as well.
            jo.put("DongNo2", dongNo2);
            // SalesFloor2 is guarded, unlike DongNo2 just above, so a negative value is left out
            // here.
            if (isNonNegative(salesFloor2)) jo.put("SalesFloor2", salesFloor2);
            if (isValidText(rentEndDate)) jo.put("RentEndDate", rentEndDate);
            if (isValidText(privateContent)) jo.put("PrivateContent", privateContent);
            if (isNonNegative(photoOpenFacing)) jo.put("PhotoOpenFacing", photoOpenFacing);
            if (isValidText(zoneJimok)) jo.put("ZoneJimok", zoneJimok);
            // The GenApp prices and text are set by neither parser.
            if (isNonNegative(genAppSalePrice)) jo.put("GenAppSalePrice", genAppSalePrice);
            if (isNonNegative(genAppDepositPrice)) jo.put("GenAppDepositPrice", genAppDepositPrice);
            if (isNonNegative(genAppMonthRentPrice))
                jo.put("GenAppMonthRentPrice", genAppMonthRentPrice);
            if (isValidText(genAppContent)) jo.put("GenAppContent", genAppContent);
            // UCode3 is sent apart from UCode. After setAddress the two can hold different codes.
            if (isValidText(uCode3)) jo.put("UCode3", uCode3);
            if (isValidText(bldType)) jo.put("BLDType", bldType);
            if (isValidText(articleLmhView)) jo.put("ArticleLMHView", articleLmhView);
            if (isValidText(bayCount)) jo.put("BayCount", bayCount);
            if (isValidText(balconyExpansion))
                jo.put("BalconyExpansion", balconyExpansion);
            if (isNonNegative(parkingTotalCount))
                jo.put("ParkingTotalCount", parkingTotalCount);
            // lat and lng go out as the same text the parsers stored.
            if (isValidText(lat)) jo.put("lat", lat);
            if (isValidText(lng)) jo.put("lng", lng);
            if (isNonNegative(insideStruc)) jo.put("InsideStruc", insideStruc);
            if (isNonNegative(roomCount1)) jo.put("RoomCount1", roomCount1);
            if (isNonNegative(roomCount2)) jo.put("RoomCount2", roomCount2);
            if (isNonNegative(roomCount3)) jo.put("RoomCount3", roomCount3);
            if (isNonNegative(roomCount4)) jo.put("RoomCount4", roomCount4);
            if (isNonNegative(instPrice)) jo.put("InstPrice", instPrice);
            if (isValidText(coolForm)) jo.put("CoolForm", coolForm);
            // ZoonAround is the same key the parsers read, so the value round-trips under that
            // spelling.
            if (isValidText(zoneAround)) jo.put("ZoonAround", zoneAround);
            // There is no "" + here, so OfficeArea, StoreArea and HouseArea carry whatever type
            // toPyeong returns when converted. The areas above are always sent as strings.
            // BuildingArea through ParkArea below follow this same unwrapped form.
            if (isValidText(officeArea))
                jo.put("OfficeArea", (measureType.equals("M") ? officeArea : toPyeong(App.parseDouble(officeArea))));
            if (isValidText(storeArea))
                jo.put("StoreArea", (measureType.equals("M") ? storeArea : toPyeong(App.parseDouble(storeArea))));
            if (isValidText(houseArea))
                jo.put("HouseArea", (measureType.equals("M") ? houseArea : toPyeong(App.parseDouble(houseArea))));
            if (isValidText(saleType)) jo.put("SaleType", saleType);
            if (isValidText(purposeArea1)) jo.put("PurposeArea1", purposeArea1);
            if (isValidText(purposeArea2)) jo.put("PurposeArea2", purposeArea2);
            // Investment and MidwayPrice go out as JSON numbers, not text, unlike SalePrice and
            // the prices near the top.
            if (isNonNegative(investment)) jo.put("Investment", investment);
            if (isNonNegative(midwayPrice)) jo.put("MidwayPrice", midwayPrice);
            if (isValidText(optionMemo)) jo.put("OptionMemo", optionMemo);
            if (isValidText(landTotArea)) jo.put("LandTotArea", landTotArea);
            if (isValidText(landName)) jo.put("LandName", landName);
            if (isNonNegative(areaVolumePercentInt))
                jo.put("AreaVolumePercent", areaVolumePercentInt);
            if (isValidText(zoneCool)) jo.put("ZoneCool", zoneCool);
            if (isValidText(zoneSecurity)) jo.put("ZoneSecurity", zoneSecurity);
            if (isValidText(zoneKita)) jo.put("ZoneKita", zoneKita);
            if (isValidText(zoneCrime)) jo.put("ZoneCrime", zoneCrime);
            if (isValidText(onlyItem)) jo.put("OnlyItem", onlyItem);
            if (isValidText(areaYn)) jo.put("AreaYN", areaYn);
            if (isValidText(movingPossibleDayType))
                jo.put("MovingPossibleDayType", movingPossibleDayType);
            if (isValidText(mapImageFile)) jo.put("MapImageFile", mapImageFile);
            if (isValidText(title)) jo.put("Title", title);
            if (isValidText(rebuildSchedule))
                jo.put("RebuildSchedule", rebuildSchedule);
            if (isValidText(isNaverSiteView))
                jo.put("IsNaverSiteView", isNaverSiteView);
            if (isValidText(isDaumSiteView))
                jo.put("IsDaumSiteView", isDaumSiteView);
            if (isValidText(layerType)) jo.put("LayerType", layerType);
            if (isValidText(layerHeight)) jo.put("LayerHeight", layerHeight);
            if (isValidText(buildingPurpose))
                jo.put("BuildingPurpose", buildingPurpose);
            if (isValidText(sharePrice)) jo.put("SharePrice", sharePrice);
            if (isValidText(selectConfiguration))
                jo.put("SelectConfiguration", selectConfiguration);
            if (isValidText(officeLocation))
                jo.put("OfficeLocation", officeLocation);
            if (isValidText(sanggaType)) jo.put("SanggaType", sanggaType);
            // StateRoomCount is sent as a number when isNonNegative accepts it.
            if (isNonNegative(stateRoomCount)) jo.put("StateRoomCount", stateRoomCount);
            if (isValidText(recommendationPurpose2))
                jo.put("RecommendationPurpose2", recommendationPurpose2);
            if (isValidText(managerPriceMemo))
                jo.put("ManagerPriceMemo", managerPriceMemo);
            if (isValidText(isPortalSiteView))
                jo.put("IsPotalSiteView", isPortalSiteView);

            // This rewrites the field itself, so after the call the object holds "recommand" and a
            // later call sends the same value. Join_Kind is written even when joinKind fails
            // isValidText. put with a null value removes the key instead of adding it.
            if (isValidText(joinKind) && joinKind.equals("recommend"))
                joinKind = "recommand";

            jo.put("Join_Kind", joinKind);

            // The three PK id lists are set by neither parser. Each is sent as the field holds it
            // once isValidText accepts it.
            if (isValidText(schoolInfoPkIds)) {
                jo.put("SchoolInfo_PK_IDs", schoolInfoPkIds);
            }

            if (isValidText(subwayInfoPkIds)) {
                jo.put("SubwayInfo_PK_IDs", subwayInfoPkIds);
            }
            if (isValidText(themaPkIds)) {
                jo.put("Thema_PK_IDs", themaPkIds);
            }

            if (isValidText(customerViewYn))        jo.put("CustomerViewYN",customerViewYn);
            // BDong is sent here, well after SiDo, GuGun and Dong near the start.
            if (isValidText(bDong))                 jo.put("BDong",bDong);
            if (isValidText(cOrderPhone))           jo.put("C_OrderPhone",cOrderPhone);
            if (isValidText(hOrderPhone))           jo.put("H_OrderPhone",hOrderPhone);
            // "1" is rewritten to "A" in the field itself, so the change outlasts this call.
            if (isValidText(isConcern)) {
                // The comparison is exact, so "A" or "01" pass through as they are. A second build
                // sends "A" again.
                if (isConcern.equals("1")) {
                    isConcern = "A";
                }
                jo.put("IsConcern", isConcern);
            }
            // Danji_PK_ID goes out as a number.
            if (isNonNegative(danjiPkId))          jo.put("Danji_PK_ID", danjiPkId);
            if (isValidText(zoneHouseLiving))     jo.put("ZoneHouseLiving", zoneHouseLiving);
            if (isValidText(groupName))             jo.put("GroupName",groupName);
            if (isValidText(factoryPattern))        jo.put("FactoryPattern",factoryPattern);
            if (isValidText(measureType))           jo.put("MeasureType", measureType);
            if (isNonNegative(articleLmhViewYn))   jo.put("ArticleLMHViewYN",articleLmhViewYn);

            // salesFloorNo and isRegNewProgram are set by neither parser.
            if (isNonNegative(salesFloorNo))       jo.put("SalesFloorNo",salesFloorNo);
            if (isNonNegative(salesYn))             jo.put("SalesYN",salesYn);
            if (isNonNegative(conclusionYn))        jo.put("ConclusionYN",conclusionYn);
            if (isValidText(isRegNewProgram))       jo.put("IsRegNewProgram",isRegNewProgram);
            if (isValidText(locationType))          jo.put("LocationType",locationType);

            // With measureType "M" and buildingArea "84.0", the text "84.0" is sent. With any
            // other measureType, App.parseDouble("84.0") goes to toPyeong and its result is put.
            if (isValidText(buildingArea))
                jo.put("BuildingArea", (measureType.equals("M") ? buildingArea : toPyeong(App.parseDouble(buildingArea))));

            if (isValidText(contractArea))
                jo.put("ContractArea", (measureType.equals("M") ? contractArea : toPyeong(App.parseDouble(contractArea))));

            if (isValidText(publicArea))
                jo.put("PublicArea", (measureType.equals("M") ? publicArea : toPyeong(App.parseDouble(publicArea))));

            if (isValidText(kitaPublicArea))
                jo.put("KitaPublicArea", (measureType.equals("M") ? kitaPublicArea : toPyeong(App.parseDouble(kitaPublicArea))));

            if (isValidText(parkArea))
                jo.put("ParkArea", (measureType.equals("M") ? parkArea : toPyeong(App.parseDouble(parkArea))));
            // currentPkId is set by neither parser.
            if (isNonNegative(currentPkId))         jo.put("CurrentPK_ID",currentPkId);
            // locationOne and locationTwo may come from the hyphen split of location in
            // parseJsonObject. They are sent only if isValidText accepts them, so a "" from that
            // split is sent only if isValidText allows empty text.
            if (isValidText(locationOne)) jo.put("LocationOne", locationOne);
            if (isValidText(locationTwo)) jo.put("LocationTwo", locationTwo);
            if (isValidText(homePageContent)) jo.put("HomePageContent", homePageContent);
            if (isNonNegative(doubleFloorYn)) jo.put("DoubleFloorYN", doubleFloorYn);
            // neDate and the NE prices hold whatever the last parse set: the article row in the
            // array form, or Complete in the object form.
            if (isValidText(neDate)) jo.put("NEDate", neDate);
            if (isNonNegative(nePrice1)) jo.put("NEPrice1", nePrice1);
            if (isNonNegative(nePrice2)) jo.put("NEPrice2", nePrice2);

            // These keys are written without guards. A null String removes the key instead, an
            // empty string is sent as "", and ProcessState is sent even when negative. QryType
            // takes its value from zoneOption.
            jo.put("QryType", zoneOption);
            jo.put("H_KitaPhone", agencyPhoto);
            jo.put("H_Age", hAge);
            jo.put("H_CoPhone", agency);
            jo.put("C_KitaPhone", agencyAddr);
            jo.put("C_CoPhone", agencyId);
            jo.put("C_Age", cAge);
            // This replaces the guarded MeasureType entry above, so the stored value is sent
            // whatever isValidText says of it.
            jo.put("MeasureType", measureType);
            // processState goes out as a number even when it still holds -1.
            jo.put("ProcessState", processState);
            jo.put("H_PK_ID", hPkId);
            jo.put("C_PK_ID", cPkId);

            // BuySellConsider and PlanningRent are guarded again, unlike ProcessState just above.
            if  (isNonNegative(buySellConsider)) jo.put("BuySellConsider",buySellConsider);
            if  (isNonNegative(planningRent))    jo.put("PlanningRent",planningRent);


            // A null list leaves Images out, and an empty list sends an empty array. The list
            // order is kept.
            if (images != null) {
                // A new array on each build, filled in list order.
                JSONArray ja = new JSONArray();
                for (String s : images) {
                    ja.put(s);
                }
                jo.put("Images", ja);
            }

            // Each entry is unboxed, so a null entry throws and stops the build. PhotoPK_ID_ToDel
            // is then missing while Images is already in place.
            if (photoPkIdsToDelete != null) {
                JSONArray ja = new JSONArray();
                for (Integer i : photoPkIdsToDelete) {
                    ja.put(i.intValue());
                }
                // PhotoPK_ID_ToDel goes out as an array of JSON numbers.
                jo.put("PhotoPK_ID_ToDel", ja);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo;
    }

    /**
     * Copies an address selection into the article. bdongCode takes ai.dongCode and dongCode takes
     * ai.subCode, so the names do not line up across the two classes. Only uCode is set here;
     * uCode3, sent separately as UCode3, keeps its earlier value.
     */
    @Override
    public void setAddress(AddressInfo ai) {
        // A null argument sets to null the same nine fields that the other branch fills, uCode
        // included. uCode3 keeps its value in both branches.
        if (ai != null) {
            this.siDo = ai.sido;
            this.guGun = ai.gunGu;
            // bDong takes ai.beopjeongDong and dong takes ai.haengjeongDong, the same pairing as
            // the BDong and Dong keys the parsers read.
            this.bDong = ai.beopjeongDong;
            this.dong = ai.haengjeongDong;
            this.siDoCode = ai.cityCode;
            this.guGunCode = ai.districtCode;
            this.bdongCode = ai.dongCode;
            this.dongCode = ai.subCode;
            // ai.code is taken whole. The four code parts are copied from ai rather than split
            // from this code.
            uCode = ai.code;
        } else {
            this.siDo = null;
            this.guGun = null;
            this.bDong = null;
            this.dong = null;
            this.siDoCode = null;
            this.guGunCode = null;
            this.bdongCode = null;
            this.dongCode = null;
            uCode = null;
        }
    }
}
