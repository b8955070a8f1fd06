/*
 * Stand-in for the app's backend, which can't be had: the server's own reference data (code
 * tables), served by /Public/appArticleOption.php and /Public/appgetArticleallOption.php. The
 * estate types carry the codes the offer forms are chosen by (AcvOfferBase.dispatchOfferType) and,
 * as ArticleType, the code of their group that the screens compare (Apart, Officetel, Villa, ...).
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class OptionTable {

    private OptionTable() {
    }

    /** The type groups: the code the app compares (ArticleType) = the group's name. */
    private static final String[] GROUPS = {"Apart=아파트", "Officetel=오피스텔", "Villa=빌라", "House=주택", "Onroom=원룸",
            "Building=빌딩", "Store=상가", "Office=사무실", "Jisik=지식산업센터", "Factory=공장/창고", "Land=토지", "Rebuild=재개발"};

    /**
     * The estate types "name:type code:group code", in the order the type lists show them. The codes
     * are those the app's forms are chosen by (the Naver, offer, seller, echo, buyer and shared-offer
     * screens) and its checks compare: 118/578 officetel and its 분양권, 125 상가주택, 129 원룸건물,
     * 573 land (지목, 대지면적), 575 factory. 대지 has no code of its own there: it takes the land one.
     */
    private static final String ESTATE_TYPES = "아파트:116:Apart|주상복합:117:Apart|오피스텔:118:Officetel|빌라:119:Villa"
            + "|연립:121:Villa|다세대:123:Villa|다가구:120:House|단독주택:122:House|상가주택:125:House|다중주택:138:House"
            + "|전원주택:124:House|원룸:128:Onroom|원룸건물:129:Building|고시원:135:Building|펜션:136:Building|상가:126:Store"
            + "|사무실:130:Office|숙박시설:131:Building|빌딩:132:Building|상가건물:133:Building|근린생활시설:134:Building"
            + "|지식산업센터:576:Jisik|공장:575:Factory|창고:574:Factory|토지:573:Land|전답:572:Land|대지:573:Land"
            + "|아파트분양권:577:Apart|오피스텔분양권:578:Officetel|주상복합분양권:579:Apart|재개발:580:Rebuild|재건축:631:Rebuild";

    /** key = options; "text:value" where the OptionValue differs from the text. */
    private static final String[] OPTIONS = {
            "Direction=동향|서향|남향|북향|남동향|남서향|북동향|북서향|동서|남북",
            "HeatForm=개별난방|중앙난방|지역난방|난방없음",
            "HeatFuel=도시가스|LPG|기름|전기|연탄|심야전기|태양열|기타",
            "DoorStruc=계단식|복도식|복합식",
            "BLDStruc=철근콘크리트|철골|벽돌|목조|조적|경량철골|기타",
            "MoveDater=즉시입주|협의가능|날짜지정",
            "BuyMoveDater=즉시입주|협의가능|날짜지정",
            "ZonePurpose=제1종전용주거지역|제2종전용주거지역|제1종일반주거지역|제2종일반주거지역|제3종일반주거지역|준주거지역"
                    + "|중심상업지역|일반상업지역|근린상업지역|유통상업지역|전용공업지역|일반공업지역|준공업지역"
                    + "|보전녹지지역|생산녹지지역|자연녹지지역|계획관리지역|생산관리지역|보전관리지역|농림지역|자연환경보전지역",
            "ZoneJimok=대|전|답|과수원|목장용지|임야|공장용지|창고용지|잡종지|기타",
            "SmsSendLeaseDate=1개월 전|2개월 전|3개월 전",
            "SamusilLocation=역세권|대로변|이면도로|주택가|상가밀집지역|오피스밀집지역",
            "PaymnetPayReceiveDate=1일|5일|10일|15일|20일|25일|말일",
            "PaymnetPayReceiveTime=오전|오후|종일",
            "CountryHouse_Type=전원주택|농가주택|한옥주택|목조주택|별장",
            "Building_Purpose=근린생활시설|업무시설|숙박시설|판매시설|교육연구시설|의료시설|공장|창고시설|기타",
            "AppRaod=2차선|4차선|6차선 이상|이면도로|비포장|맹지",
            "CompletionType=사용승인:1|사용검사:2|준공인가:3",
            "Warehouse_Type=일반창고|냉동창고|냉장창고|물류센터",
            "Veranda=있음|없음",
            "Thema=역세권|학세권|숲세권|신축|풀옵션|반려동물가능|주차가능|엘리베이터",
            "Store_Store_Use=음식점|카페|편의점|미용실|학원|병원|사무실|기타",
            "Security=CCTV|경비실|디지털도어락|인터폰|방범창|무인경비",
            "Samusil_Etc_Use=사무실|학원|병원|공방|창고|기타",
            "Rebuild_Default_Use=주거용|상업용|혼합",
            "ReBuild=재건축|재개발|리모델링|가로주택정비",
            "PurposeDistrict=없음|경관지구|고도지구|방화지구|방재지구|보호지구|취락지구|개발진흥지구",
            "PurposeArea=도시지역|관리지역|농림지역|자연환경보전지역",
            "ParkingYN=가능|불가능|협의",
            "OnroomType=오픈형|분리형|복층형|투룸|쓰리룸",
            "Onroom_Use_Type=오픈형|분리형|복층형",
            "Onroom_Building_Use=고시원|원룸텔|고시텔",
            "OnroomOption=에어컨|냉장고|세탁기|가스레인지|인덕션|전자레인지|침대|책상|옷장|신발장|TV|인터넷",
            "Officetel_Type=원룸형|투룸형|복층형|주거형|업무형",
            "Living=대형마트|편의점|병원|공원|학교|관공서|은행",
            "LayerView=저층|중층|고층|탑층",
            "LayerHeigh=2.4m 이하|2.5m|2.7m|3m 이상",
            "Factory_Type=일반공장|아파트형공장|제조업소",
            "Factory_Pattern=단독형|복합형|임대형",
            "FactoryPurpose=제조업|물류|창고|기타",
            "FactoryLocation=산업단지|농공단지|개별입지|계획관리지역",
            "Facilities=엘리베이터|주차장|화물용승강기|호이스트|크레인|도크|샤워실|휴게실",
            "Electricity=100kW 미만|100~300kW|300~500kW|500kW 이상",
            "CurrentPurpose=주거용|상업용|업무용|공업용|공실",
            "CoolForm_App=개별냉방|중앙냉방|없음",
            "CoolForm=벽걸이|스탠드|시스템|천장형|없음",
            "CoolFacility=에어컨|냉난방기|선풍기|없음",
            "BusinessStep=기본계획|구역지정|추진위원회|조합설립인가|사업시행인가|관리처분인가|이주|착공|일반분양|준공",
            "BunYangType=일반분양|조합원분양|임대분양|특별분양",
            "Building_Condo_Use=숙박|콘도|레지던스|기타",
            "Building_Building_Use=근린생활시설|업무시설|판매시설|숙박시설|기타",
            "BalconyExpansion=확장|비확장|일부확장",
            "Store_Position=1층|지하|2층|3층 이상|복층",
            "SangaPurpose=1종근린생활|2종근린생활|판매시설|업무시설",
            "OfficePurpose=업무시설|근린생활시설|기타",
            "LandName=토지|건물|토지+건물|무허가건물",
            "DirectionSTD=거실 기준|안방 기준|주된 출입구 기준",
            "BuildingPurpose=단독주택|공동주택|제1종 근린생활시설|제2종 근린생활시설|문화 및 집회시설|종교시설|판매시설"
                    + "|운수시설|의료시설|교육연구시설|노유자시설|수련시설|운동시설|업무시설|숙박시설|위락시설|공장|창고시설"
                    + "|위험물 저장 및 처리시설|자동차 관련 시설|동물 및 식물 관련 시설|자원순환 관련 시설|교정 및 군사시설"
                    + "|방송통신시설|발전시설|묘지 관련 시설|관광 휴게시설|장례시설|야영장 시설",
    };

    /**
     * ArticleType (the groups, each with the type code of its first type), ArticleTypeB (all types)
     * and Detail (group code -> its types).
     */
    static JSONObject estateTypes() throws Exception {
        JSONArray groups = new JSONArray();
        JSONArray types = new JSONArray();
        JSONObject detail = new JSONObject();
        for (String t : ESTATE_TYPES.split("\\|")) {
            String[] nc = t.split(":");
            JSONObject o = Api.obj("OptionString", nc[0], "PK_ID", nc[1], "ArticleType", nc[2], "ArticleTypeB", nc[0]);
            types.put(o);
            if (!detail.has(nc[2])) detail.put(nc[2], new JSONArray());
            detail.getJSONArray(nc[2]).put(o);
        }
        for (String g : GROUPS) {
            String code = g.substring(0, g.indexOf('='));
            String name = g.substring(g.indexOf('=') + 1);
            groups.put(Api.obj("OptionString", name, "PK_ID", detail.getJSONArray(code).getJSONObject(0).getString("PK_ID"),
                    "ArticleType", code, "ArticleTypeB", name));
        }
        return Api.obj("ArticleType", groups, "ArticleTypeB", types, "Detail", detail);
    }

    /** Every option list by key, each entry {PK_ID, OptionString, OptionValue}, plus the estate types. */
    static JSONObject all() throws Exception {
        JSONObject all = estateTypes();
        int pk = 0;
        for (String line : OPTIONS) {
            JSONArray list = new JSONArray();
            for (String t : line.substring(line.indexOf('=') + 1).split("\\|")) {
                int c = t.lastIndexOf(':');
                String text = c > 0 ? t.substring(0, c) : t;
                list.put(Api.obj("PK_ID", String.valueOf(++pk), "OptionString", text,
                        "OptionValue", c > 0 ? t.substring(c + 1) : text));
            }
            all.put(line.substring(0, line.indexOf('=')), list);
        }
        // the schedule's year spinner: ten years back to five ahead of this one
        JSONArray years = new JSONArray();
        int year = java.time.Year.now().getValue();
        for (int y = year - 10; y <= year + 5; y++) years.put(Api.obj("PK_ID", String.valueOf(++pk), "OptionString", String.valueOf(y), "OptionValue", String.valueOf(y)));
        all.put("YearSelect", years);
        return all;
    }
}
