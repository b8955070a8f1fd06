/*
 * Holds a fixed table of named int constants: 1781 public static final fields in one final class
 * that has no methods and no instance state. Their values are consecutive, from 2131361792 to
 * 2131363572, and rise in the same order as the field names. Names sort by character code, so
 * uppercase comes before lowercase and digit suffixes compare as text. Of these fields, 1724 get a
 * literal initializer and are compile-time constants. The other 57 are blank finals that the
 * static block at the end assigns when the class is initialized. Callers only read these values,
 * so nothing changes after initialization.
 */
package com.evbetia.estatepro;

// ID (결과가 Int 로 저장된다)
public final class ViewIds {

	/**
	 * This is the lowest value in the table, 2131361792. Every later declaration is exactly one
	 * higher than the one before it, and the sequence has no gaps or repeats. So the field
	 * declared k places after this one holds 2131361792 + k. For example, the 43rd field after
	 * this one is NEVER, which holds 2131361835. Fields whose value is assigned in the static
	 * block keep that same slot. Their literal would have been here if they had one.
	 */
	public static final int ALT = 2131361792;
	/**
	 * Java names are case-sensitive, so ALWAYS and the lowercase always declared further down are
	 * separate constants with different values: 2131361793 here and 2131361913 there, 120 apart.
	 * Using the wrong case compiles without any warning but yields the other number.
	 */
	public static final int ALWAYS = 2131361793;
	public static final int ApartNameNaver = 2131361794;
	public static final int AtomeyLinear = 2131361795;
	public static final int AtorneyFileType = 2131361796;
	public static final int Availtext = 2131361797;
	public static final int CTRL = 2131361798;
	public static final int CompletionTypeStr = 2131361799;
	/**
	 * The spelling CounponRow is used as it stands; it is not CouponRow. Any reference must match
	 * it letter for letter. The plain name takes 2131361800, and its suffixed siblings 1 to 4
	 * follow at 2131361801 to 2131361804. This is because a shorter name sorts before any longer
	 * name that begins with it.
	 */
	public static final int CounponRow = 2131361800;
	public static final int CounponRow1 = 2131361801;
	public static final int CounponRow2 = 2131361802;
	public static final int CounponRow3 = 2131361803;
	public static final int CounponRow4 = 2131361804;
	public static final int CouponArea = 2131361805;
	/**
	 * The four radio constants take 2131361806 to 2131361809 in suffix order. Every suffix has two
	 * digits, so text order and numeric order agree here, unlike the single-digit and double-digit
	 * mixes further down.
	 */
	public static final int CouponRadio11 = 2131361806;
	public static final int CouponRadio12 = 2131361807;
	public static final int CouponRadio13 = 2131361808;
	public static final int CouponRadio14 = 2131361809;
	/**
	 * Twenty text constants follow, with suffixes 01 to 04 and then 11 to 44, taking 2131361810 to
	 * 2131361829. They are sorted as strings, so CouponText04 (2131361813) is followed directly by
	 * CouponText11 (2131361814). Suffixes that are not present leave no gaps in the values.
	 */
	public static final int CouponText01 = 2131361810;
	public static final int CouponText02 = 2131361811;
	public static final int CouponText03 = 2131361812;
	public static final int CouponText04 = 2131361813;
	public static final int CouponText11 = 2131361814;
	public static final int CouponText12 = 2131361815;
	public static final int CouponText13 = 2131361816;
	public static final int CouponText14 = 2131361817;
	public static final int CouponText21 = 2131361818;
	public static final int CouponText22 = 2131361819;
	public static final int CouponText23 = 2131361820;
	public static final int CouponText24 = 2131361821;
	public static final int CouponText31 = 2131361822;
	public static final int CouponText32 = 2131361823;
	public static final int CouponText33 = 2131361824;
	public static final int CouponText34 = 2131361825;
	public static final int CouponText41 = 2131361826;
	public static final int CouponText42 = 2131361827;
	public static final int CouponText43 = 2131361828;
	public static final int CouponText44 = 2131361829;
	/**
	 * CropOverlayView takes 2131361830, the next value after CouponText44. The capital R in
	 * CropOverlayView sorts after the o in Coupon, so this name follows the whole Coupon group.
	 */
	public static final int CropOverlayView = 2131361830;
	public static final int FUNCTION = 2131361831;
	public static final int ImageView_image = 2131361832;
	public static final int IsPromLayOut = 2131361833;
	public static final int META = 2131361834;
	/**
	 * NEVER, at 2131361835, is distinct from the lowercase never declared much further down at
	 * 2131362816. The two differ by 981 because every lowercase-initial name sorts after every
	 * uppercase-initial one.
	 */
	public static final int NEVER = 2131361835;
	public static final int NRExps1 = 2131361836;
	public static final int NRExps2 = 2131361837;
	public static final int NRExps3 = 2131361838;
	public static final int NRExpsView = 2131361839;
	public static final int NaverId = 2131361840;
	public static final int NewManageBtn = 2131361841;
	public static final int NewMchk = 2131361842;
	public static final int NformLinear = 2131361843;
	public static final int NonCouponText = 2131361844;
	/**
	 * OVER (2131361845) sits between NonCouponText and OldManageBtn. Comparing by character code,
	 * V (86) is less than l (108), so OVER sorts before Old. This is not dictionary order, where
	 * case would be ignored.
	 */
	public static final int OVER = 2131361845;
	public static final int OldManageBtn = 2131361846;
	public static final int PointLayout = 2131361847;
	public static final int S2Vdesc = 2131361848;
	public static final int SHIFT = 2131361849;
	public static final int SYM = 2131361850;
	public static final int SpromDesc = 2131361851;
	public static final int StoreLMHVchk = 2131361852;
	/**
	 * UNDER, at 2131361853, is the last name that starts with an uppercase letter. The next field
	 * begins the lowercase block at 2131361854, because every uppercase letter has a lower
	 * character code than any lowercase one.
	 */
	public static final int UNDER = 2131361853;
	public static final int accessibility_action_clickable_span = 2131361854;
	/**
	 * The 32 numbered action constants take 2131361855 to 2131361886, but in text order of their
	 * suffix rather than numeric order. Suffix 0 gets 2131361855, 1 gets 2131361856, and 10 to 19
	 * get 2131361857 to 2131361866. Only then does 2 get 2131361867, followed by 20 to 29, and 9
	 * ends the run at 2131361886. Code that computes a value from a suffix by adding an offset to
	 * suffix 0 would pick the wrong field for every suffix from 2 upward.
	 */
	public static final int accessibility_custom_action_0 = 2131361855;
	public static final int accessibility_custom_action_1 = 2131361856;
	public static final int accessibility_custom_action_10 = 2131361857;
	public static final int accessibility_custom_action_11 = 2131361858;
	public static final int accessibility_custom_action_12 = 2131361859;
	public static final int accessibility_custom_action_13 = 2131361860;
	public static final int accessibility_custom_action_14 = 2131361861;
	public static final int accessibility_custom_action_15 = 2131361862;
	public static final int accessibility_custom_action_16 = 2131361863;
	public static final int accessibility_custom_action_17 = 2131361864;
	public static final int accessibility_custom_action_18 = 2131361865;
	public static final int accessibility_custom_action_19 = 2131361866;
	public static final int accessibility_custom_action_2 = 2131361867;
	public static final int accessibility_custom_action_20 = 2131361868;
	public static final int accessibility_custom_action_21 = 2131361869;
	public static final int accessibility_custom_action_22 = 2131361870;
	public static final int accessibility_custom_action_23 = 2131361871;
	public static final int accessibility_custom_action_24 = 2131361872;
	public static final int accessibility_custom_action_25 = 2131361873;
	public static final int accessibility_custom_action_26 = 2131361874;
	public static final int accessibility_custom_action_27 = 2131361875;
	public static final int accessibility_custom_action_28 = 2131361876;
	public static final int accessibility_custom_action_29 = 2131361877;
	public static final int accessibility_custom_action_3 = 2131361878;
	public static final int accessibility_custom_action_30 = 2131361879;
	public static final int accessibility_custom_action_31 = 2131361880;
	public static final int accessibility_custom_action_4 = 2131361881;
	public static final int accessibility_custom_action_5 = 2131361882;
	public static final int accessibility_custom_action_6 = 2131361883;
	public static final int accessibility_custom_action_7 = 2131361884;
	public static final int accessibility_custom_action_8 = 2131361885;
	public static final int accessibility_custom_action_9 = 2131361886;
	/**
	 * action0 (2131361887) comes right after accessibility_custom_action_9. The ccessibility part
	 * of the earlier names sorts before ction, since c is less than t at the second letter.
	 */
	public static final int action0 = 2131361887;
	public static final int action_bar = 2131361888;
	public static final int action_bar_activity_content = 2131361889;
	public static final int action_bar_container = 2131361890;
	public static final int action_bar_root = 2131361891;
	public static final int action_bar_spinner = 2131361892;
	public static final int action_bar_subtitle = 2131361893;
	public static final int action_bar_title = 2131361894;
	public static final int action_container = 2131361895;
	public static final int action_context_bar = 2131361896;
	public static final int action_divider = 2131361897;
	public static final int action_image = 2131361898;
	public static final int action_menu_divider = 2131361899;
	public static final int action_menu_presenter = 2131361900;
	public static final int action_mode_bar = 2131361901;
	public static final int action_mode_bar_stub = 2131361902;
	public static final int action_mode_close_button = 2131361903;
	public static final int action_text = 2131361904;
	public static final int actions = 2131361905;
	public static final int activity_chooser_view_content = 2131361906;
	/**
	 * These short lowercase names, such as add, all, always and auto, are ordinary int constants
	 * like the rest. Their values keep rising by one with no special spacing: add is 2131361907
	 * and all is 2131361912.
	 */
	public static final int add = 2131361907;
	public static final int addrBar = 2131361908;
	public static final int adjust_height = 2131361909;
	public static final int adjust_width = 2131361910;
	public static final int alertTitle = 2131361911;
	public static final int all = 2131361912;
	/**
	 * The lowercase always holds 2131361913. The uppercase ALWAYS near the top holds 2131361793.
	 * Code that compares an int against one of them will not match the other.
	 */
	public static final int always = 2131361913;
	public static final int appBar = 2131361914;
	public static final int arrow = 2131361915;
	public static final int async = 2131361916;
	public static final int auto = 2131361917;
	public static final int barTop = 2131361918;
	public static final int barrier = 2131361919;
	public static final int baseline = 2131361920;
	public static final int beginning = 2131361921;
	public static final int between = 2131361922;
	public static final int bg = 2131361923;
	public static final int bgFrame = 2131361924;
	public static final int bgSample = 2131361925;
	public static final int bgSide = 2131361926;
	public static final int bgToday = 2131361927;
	public static final int big = 2131361928;
	public static final int blocking = 2131361929;
	public static final int body = 2131361930;
	public static final int botBar = 2131361931;
	public static final int both = 2131361932;
	public static final int bottom = 2131361933;
	/**
	 * The btn-prefixed group starts here at 2131361934 and runs down to btnVerifyMobile2 at
	 * 2131362155. That is 222 consecutive values. Thirteen of them are blank finals set in the
	 * static block and the rest have inline literals.
	 */
	public static final int btn1 = 2131361934;
	public static final int btn2 = 2131361935;
	public static final int btnAd = 2131361936;
	public static final int btnAdd = 2131361937;
	public static final int btnAddContact = 2131361938;
	public static final int btnAddLog = 2131361939;
	public static final int btnAddr = 2131361940;
	public static final int btnAddr1View = 2131361941;
	public static final int btnAddr2View = 2131361942;
	public static final int btnAdvent = 2131361943;
	public static final int btnAgencyInfo = 2131361944;
	public static final int btnAgree = 2131361945;
	public static final int btnAgree1 = 2131361946;
	public static final int btnAgree2 = 2131361947;
	public static final int btnAll = 2131361948;
	/**
	 * Declared without an initializer, so this field is a blank final. The static block must
	 * assign it exactly once, and it gives it 2131361949, one above btnAll (2131361948). Because
	 * its value is not a constant expression, it cannot appear as a case label in a switch or as
	 * an annotation element. Reading it causes the class to be initialized first. Callers compiled
	 * against it read the field when they run, rather than having the number copied in.
	 */
	public static final int btnApply;
	/**
	 * Another blank final. The static block assigns 2131361950, which sits between btnApply
	 * (2131361949) and btnBase (2131361951). A switch over these values cannot list btnBack as a
	 * case; it has to be compared in an if statement instead.
	 */
	public static final int btnBack;
	/**
	 * btnBase has an inline literal, so it is a compile-time constant. Code compiled against it
	 * embeds 2131361951 directly. If the literal here changes, every caller must be recompiled to
	 * see the new number. That does not apply to the blank finals assigned in the static block.
	 */
	public static final int btnBase = 2131361951;
	public static final int btnBlock = 2131361952;
	public static final int btnBotEcho = 2131361953;
	public static final int btnBotHome = 2131361954;
	public static final int btnBotMine = 2131361955;
	public static final int btnBotNoti = 2131361956;
	public static final int btnBotPublic = 2131361957;
	public static final int btnBotSchedule = 2131361958;
	public static final int btnBuyer = 2131361959;
	/**
	 * Blank final that the static block sets to 2131361960, one above btnBuyer (2131361959). The
	 * longer name sorts after its prefix, which keeps the two adjacent.
	 */
	public static final int btnBuyerList;
	public static final int btnCS = 2131361961;
	public static final int btnCafe = 2131361962;
	public static final int btnCall = 2131361963;
	public static final int btnCallOption = 2131361964;
	public static final int btnCamera = 2131361965;
	public static final int btnCancel = 2131361966;
	public static final int btnCancelConclusion = 2131361967;
	public static final int btnCategory1 = 2131361968;
	public static final int btnCategory2 = 2131361969;
	public static final int btnCategory3 = 2131361970;
	public static final int btnCategory4 = 2131361971;
	public static final int btnCert = 2131361972;
	public static final int btnCertNum = 2131361973;
	public static final int btnCertRegNo = 2131361974;
	public static final int btnCertUpdate = 2131361975;
	/**
	 * btnChat and btnClear are both blank finals, at 2131361976 and 2131361977. They sit between
	 * btnCertUpdate (2131361975) and btnClearName (2131361978). btnClear sorts before btnClearName
	 * because a prefix comes before any longer name that starts with it.
	 */
	public static final int btnChat;
	public static final int btnClear;
	public static final int btnClearName = 2131361978;
	public static final int btnClearSign = 2131361979;
	public static final int btnClient = 2131361980;
	public static final int btnClose = 2131361981;
	public static final int btnColor = 2131361982;
	public static final int btnCommit = 2131361983;
	public static final int btnConcern = 2131361984;
	public static final int btnConfirm = 2131361985;
	public static final int btnConfirmArea = 2131361986;
	public static final int btnConfirmDetail = 2131361987;
	public static final int btnContact = 2131361988;
	public static final int btnContract = 2131361989;
	public static final int btnCopy = 2131361990;
	public static final int btnCoupon = 2131361991;
	public static final int btnCouponPayed = 2131361992;
	public static final int btnCouponUsed = 2131361993;
	public static final int btnCubeList = 2131361994;
	public static final int btnCue = 2131361995;
	public static final int btnDel = 2131361996;
	public static final int btnDone = 2131361997;
	public static final int btnDown = 2131361998;
	public static final int btnEcho = 2131361999;
	public static final int btnEchoReg = 2131362000;
	public static final int btnEchoReplyGot = 2131362001;
	public static final int btnEchoReplySent = 2131362002;
	/**
	 * Blank final assigned 2131362003 in the static block. It fills the slot between
	 * btnEchoReplySent (2131362002) and btnEmpty1 (2131362004).
	 */
	public static final int btnEdit;
	public static final int btnEmpty1 = 2131362004;
	public static final int btnEmpty2 = 2131362005;
	public static final int btnEnd = 2131362006;
	public static final int btnEndList = 2131362007;
	public static final int btnEtcForward = 2131362008;
	public static final int btnExpire = 2131362009;
	public static final int btnExpireClient = 2131362010;
	public static final int btnExpireContract = 2131362011;
	public static final int btnExpireDate = 2131362012;
	public static final int btnExpireMine = 2131362013;
	public static final int btnExpireSchedule = 2131362014;
	public static final int btnFavor = 2131362015;
	public static final int btnFind = 2131362016;
	public static final int btnFirst = 2131362017;
	public static final int btnGet = 2131362018;
	public static final int btnGot = 2131362019;
	public static final int btnGotHasReply = 2131362020;
	public static final int btnGroup = 2131362021;
	public static final int btnGuide = 2131362022;
	public static final int btnHistory = 2131362023;
	public static final int btnInfo = 2131362024;
	public static final int btnInput = 2131362025;
	public static final int btnInterest = 2131362026;
	public static final int btnIsProm = 2131362027;
	public static final int btnJoin = 2131362028;
	public static final int btnLast = 2131362029;
	public static final int btnLoad = 2131362030;
	public static final int btnLocation = 2131362031;
	public static final int btnLogin = 2131362032;
	public static final int btnLoginCert = 2131362033;
	public static final int btnLogout = 2131362034;
	public static final int btnMacro = 2131362035;
	public static final int btnMainPref = 2131362036;
	public static final int btnManager = 2131362037;
	public static final int btnMap = 2131362038;
	public static final int btnMemberShip = 2131362039;
	public static final int btnMemo = 2131362040;
	public static final int btnMore = 2131362041;
	public static final int btnMove = 2131362042;
	public static final int btnMyPos = 2131362043;
	public static final int btnNaver = 2131362044;
	public static final int btnNaverConfirm = 2131362045;
	public static final int btnNaverConfirmAgain = 2131362046;
	public static final int btnNaverConfirmCancel = 2131362047;
	public static final int btnNaverConfirmComplete = 2131362048;
	public static final int btnNaverConfirmEdit = 2131362049;
	public static final int btnNaverConfirmEnd = 2131362050;
	public static final int btnNew = 2131362051;
	public static final int btnNewPwd = 2131362052;
	public static final int btnNext = 2131362053;
	public static final int btnNotice = 2131362054;
	public static final int btnNotifier = 2131362055;
	public static final int btnOfferGot = 2131362056;
	public static final int btnOfferMine = 2131362057;
	public static final int btnOfferPos = 2131362058;
	public static final int btnOfferPublic = 2131362059;
	public static final int btnOfferReg = 2131362060;
	public static final int btnOfferSent = 2131362061;
	public static final int btnOneStore = 2131362062;
	public static final int btnOption = 2131362063;
	public static final int btnOrder = 2131362064;
	public static final int btnPdfDel = 2131362065;
	public static final int btnPhone = 2131362066;
	public static final int btnPic = 2131362067;
	public static final int btnPicAvail1 = 2131362068;
	public static final int btnPicAvail2 = 2131362069;
	public static final int btnPos = 2131362070;
	public static final int btnPreference = 2131362071;
	public static final int btnPrev = 2131362072;
	/**
	 * Blank final set to 2131362073, between btnPrev (2131362072) and btnPrivate (2131362074).
	 * Comparing the fourth letters after btnPr, e (101) is less than i (105), so btnPreview sorts
	 * before btnPrivate.
	 */
	public static final int btnPreview;
	public static final int btnPrivate = 2131362074;
	public static final int btnPushSetting = 2131362075;
	public static final int btnPushTimeSetting = 2131362076;
	public static final int btnQna = 2131362077;
	public static final int btnQr = 2131362078;
	public static final int btnRecommend = 2131362079;
	public static final int btnRecord = 2131362080;
	/**
	 * Blank final set to 2131362081. It lies between btnRecord (2131362080) and btnReg
	 * (2131362082), since btnRef sorts before btnReg at the f and g.
	 */
	public static final int btnRefresh;
	public static final int btnReg = 2131362082;
	public static final int btnReorder = 2131362083;
	public static final int btnReply = 2131362084;
	public static final int btnReportList = 2131362085;
	public static final int btnReserve = 2131362086;
	public static final int btnReset = 2131362087;
	public static final int btnResetAddr = 2131362088;
	public static final int btnRest = 2131362089;
	/**
	 * Blank final set to 2131362090, between btnRest (2131362089) and btnSMS (2131362091).
	 */
	public static final int btnRotate;
	/**
	 * btnSMS (2131362091) and btnSms further down (2131362132) are separate fields 41 values
	 * apart. Uppercase M (77) sorts before every lowercase letter, so btnSMS also comes before
	 * btnSameAddrList (2131362092).
	 */
	public static final int btnSMS = 2131362091;
	public static final int btnSameAddrList = 2131362092;
	/**
	 * Blank final assigned 2131362093 in the static block. It sits between btnSameAddrList
	 * (2131362092) and btnSaveNaver (2131362094).
	 */
	public static final int btnSave;
	public static final int btnSaveNaver = 2131362094;
	public static final int btnSaveNoti = 2131362095;
	public static final int btnSchedule = 2131362096;
	/**
	 * Blank final assigned 2131362097, directly before btnSearchAddr (2131362098) and the other
	 * longer btnSearch names.
	 */
	public static final int btnSearch;
	public static final int btnSearchAddr = 2131362098;
	public static final int btnSearchBDate = 2131362099;
	public static final int btnSearchDate = 2131362100;
	public static final int btnSearchN = 2131362101;
	public static final int btnSearchNaver = 2131362102;
	public static final int btnSearchSide = 2131362103;
	public static final int btnSearchSub = 2131362104;
	public static final int btnSecurity = 2131362105;
	public static final int btnSelect = 2131362106;
	public static final int btnSeller = 2131362107;
	/**
	 * btnSellerList (2131362108) and btnSend (2131362110) are blank finals set in the static
	 * block. btnSellerMain (2131362109) sits between them with an inline literal, so not every
	 * value in a run of names comes from the same kind of declaration.
	 */
	public static final int btnSellerList;
	public static final int btnSellerMain = 2131362109;
	public static final int btnSend;
	public static final int btnSendDate = 2131362111;
	public static final int btnSendring = 2131362112;
	public static final int btnSent = 2131362113;
	public static final int btnSentHasReply = 2131362114;
	public static final int btnService = 2131362115;
	public static final int btnSet = 2131362116;
	public static final int btnShare = 2131362117;
	public static final int btnShowBottom = 2131362118;
	public static final int btnShowCalendar = 2131362119;
	public static final int btnShowEcho = 2131362120;
	public static final int btnShowId = 2131362121;
	public static final int btnShowMacro = 2131362122;
	public static final int btnShowOffer = 2131362123;
	public static final int btnShowPw = 2131362124;
	public static final int btnShowSchedule = 2131362125;
	public static final int btnSideGotReply = 2131362126;
	public static final int btnSideInterest = 2131362127;
	public static final int btnSideSentReply = 2131362128;
	public static final int btnSideStorage = 2131362129;
	public static final int btnSign = 2131362130;
	public static final int btnSign2 = 2131362131;
	/**
	 * btnSms holds 2131362132, which is not the same as btnSMS (2131362091) above. They are
	 * distinct identifiers because Java compares names case by case.
	 */
	public static final int btnSms = 2131362132;
	public static final int btnSmsCancel = 2131362133;
	public static final int btnSmsTest = 2131362134;
	public static final int btnSnackOk = 2131362135;
	public static final int btnStar = 2131362136;
	public static final int btnStorage = 2131362137;
	public static final int btnTax = 2131362138;
	public static final int btnTel = 2131362139;
	public static final int btnTempMap = 2131362140;
	public static final int btnTerm1 = 2131362141;
	public static final int btnTerm2 = 2131362142;
	public static final int btnTerms = 2131362143;
	public static final int btnThisMonth = 2131362144;
	public static final int btnToday = 2131362145;
	public static final int btnUp = 2131362146;
	public static final int btnUpload = 2131362147;
	public static final int btnUploadAgencyNo = 2131362148;
	public static final int btnUploadAtomey = 2131362149;
	public static final int btnUploadRegNo = 2131362150;
	public static final int btnUploadRegister = 2131362151;
	public static final int btnUrgent = 2131362152;
	public static final int btnVerifyMap = 2131362153;
	public static final int btnVerifyMobile1 = 2131362154;
	public static final int btnVerifyMobile2 = 2131362155;
	/**
	 * btn_n (2131362156) comes after btnVerifyMobile2 (2131362155). The underscore's code, 95, is
	 * above every uppercase letter but below every lowercase one. So the underscore names fall
	 * between btnV... and btninitialization (2131362160).
	 */
	public static final int btn_n = 2131362156;
	public static final int btn_next = 2131362157;
	public static final int btn_p = 2131362158;
	public static final int btn_previous = 2131362159;
	/**
	 * btninitialization, with a lowercase i, holds 2131362160. It sorts after all the btn_ names
	 * because i (105) is greater than underscore (95).
	 */
	public static final int btninitialization = 2131362160;
	public static final int buttonLayout = 2131362161;
	public static final int buttonPanel = 2131362162;
	public static final int buybtn1 = 2131362163;
	public static final int buybtn2 = 2131362164;
	public static final int calendarGrid = 2131362165;
	public static final int calendarList = 2131362166;
	public static final int cancel_action = 2131362167;
	public static final int center = 2131362168;
	public static final int centerCrop = 2131362169;
	public static final int centerInside = 2131362170;
	public static final int center_horizontal = 2131362171;
	public static final int center_vertical = 2131362172;
	public static final int chains = 2131362173;
	/**
	 * The check names with number suffixes follow text order. check is 2131362174, check1 is
	 * 2131362175, and check11 to check15 take 2131362176 to 2131362180 before check2 gets
	 * 2131362181. Not every pair of digits is present, for example there is no check33 or check43.
	 * Missing names do not leave gaps, so values cannot be inferred from the suffix.
	 */
	public static final int check = 2131362174;
	public static final int check1 = 2131362175;
	public static final int check11 = 2131362176;
	public static final int check12 = 2131362177;
	public static final int check13 = 2131362178;
	public static final int check14 = 2131362179;
	public static final int check15 = 2131362180;
	public static final int check2 = 2131362181;
	public static final int check21 = 2131362182;
	public static final int check22 = 2131362183;
	public static final int check23 = 2131362184;
	public static final int check24 = 2131362185;
	public static final int check3 = 2131362186;
	public static final int check31 = 2131362187;
	public static final int check32 = 2131362188;
	public static final int check41 = 2131362189;
	public static final int check42 = 2131362190;
	public static final int check51 = 2131362191;
	public static final int check52 = 2131362192;
	public static final int check53 = 2131362193;
	/**
	 * The check names with word suffixes start here. A capital letter after check sorts before any
	 * lowercase one, so checkAgree through checkWholeRent all come before the lowercase checkbox
	 * and checked.
	 */
	public static final int checkAgree = 2131362194;
	public static final int checkAgree1 = 2131362195;
	public static final int checkAgree2 = 2131362196;
	public static final int checkAlarm = 2131362197;
	public static final int checkAuto = 2131362198;
	public static final int checkBuildYN = 2131362199;
	public static final int checkBunji1 = 2131362200;
	public static final int checkBunji2 = 2131362201;
	public static final int checkBunyangSwitch = 2131362202;
	public static final int checkDisagree = 2131362203;
	public static final int checkExposeJibun = 2131362204;
	public static final int checkFavor = 2131362205;
	public static final int checkFemale = 2131362206;
	public static final int checkImg0 = 2131362207;
	public static final int checkImg1 = 2131362208;
	public static final int checkImg2 = 2131362209;
	public static final int checkM = 2131362210;
	public static final int checkMaintenanceElec = 2131362211;
	public static final int checkMaintenanceGas = 2131362212;
	public static final int checkMaintenanceInternet = 2131362213;
	public static final int checkMaintenanceSewer = 2131362214;
	public static final int checkMaintenanceTV = 2131362215;
	public static final int checkMale = 2131362216;
	public static final int checkMultiFloor = 2131362217;
	public static final int checkName = 2131362218;
	public static final int checkNego = 2131362219;
	public static final int checkNoAddrDetail = 2131362220;
	public static final int checkOneroomElevator = 2131362221;
	public static final int checkOneroomFull = 2131362222;
	public static final int checkOneroomNew = 2131362223;
	public static final int checkOneroomPark = 2131362224;
	public static final int checkOneroomPet = 2131362225;
	public static final int checkOneroomRoad = 2131362226;
	public static final int checkP = 2131362227;
	public static final int checkPrivate = 2131362228;
	public static final int checkPublic = 2131362229;
	public static final int checkPublicHomepage = 2131362230;
	public static final int checkSMS = 2131362231;
	public static final int checkShow = 2131362232;
	public static final int checkShowDong = 2131362233;
	public static final int checkShowEnv = 2131362234;
	public static final int checkShowEquip = 2131362235;
	public static final int checkShowFloor = 2131362236;
	public static final int checkTempAddr = 2131362237;
	public static final int checkTempAddrEx = 2131362238;
	public static final int checkTime = 2131362239;
	public static final int checkWakeLock = 2131362240;
	public static final int checkWatermark = 2131362241;
	public static final int checkWholeRent = 2131362242;
	/**
	 * checkbox holds 2131362243, right after checkWholeRent (2131362242). The lowercase b sorts
	 * after the uppercase W, so this name lands after the whole checkX... run.
	 */
	public static final int checkbox = 2131362243;
	public static final int checked = 2131362244;
	public static final int chronometer = 2131362245;
	public static final int chtext = 2131362246;
	/**
	 * clientType (2131362247) comes first, and clientType1 to clientType7 follow at 2131362248 to
	 * 2131362254. Every suffix is a single digit, so text order and numeric order agree.
	 */
	public static final int clientType = 2131362247;
	public static final int clientType1 = 2131362248;
	public static final int clientType2 = 2131362249;
	public static final int clientType3 = 2131362250;
	public static final int clientType4 = 2131362251;
	public static final int clientType5 = 2131362252;
	public static final int clientType6 = 2131362253;
	public static final int clientType7 = 2131362254;
	public static final int clip_horizontal = 2131362255;
	public static final int clip_vertical = 2131362256;
	public static final int clock = 2131362257;
	public static final int collapseActionView = 2131362258;
	/**
	 * color1 to color7 take 2131362259 to 2131362265 in numeric order. Their single-digit suffixes
	 * sort the same as text and as numbers.
	 */
	public static final int color1 = 2131362259;
	public static final int color2 = 2131362260;
	public static final int color3 = 2131362261;
	public static final int color4 = 2131362262;
	public static final int color5 = 2131362263;
	public static final int color6 = 2131362264;
	public static final int color7 = 2131362265;
	public static final int column = 2131362266;
	public static final int column_reverse = 2131362267;
	public static final int container = 2131362268;
	public static final int content = 2131362269;
	public static final int contentPanel = 2131362270;
	public static final int contentView = 2131362271;
	public static final int contractExpire = 2131362272;
	public static final int contractExpireLease = 2131362273;
	public static final int controls_container = 2131362274;
	public static final int coordinator = 2131362275;
	public static final int crash_reporting_present = 2131362276;
	public static final int custom = 2131362277;
	public static final int customPanel = 2131362278;
	public static final int custom_action_left_button = 2131362279;
	public static final int custom_action_right_button = 2131362280;
	public static final int dark = 2131362281;
	public static final int date = 2131362282;
	public static final int decor_content_parent = 2131362283;
	public static final int default_activity_button = 2131362284;
	public static final int design_bottom_sheet = 2131362285;
	public static final int design_menu_item_action_area = 2131362286;
	public static final int design_menu_item_action_area_stub = 2131362287;
	public static final int design_menu_item_text = 2131362288;
	public static final int design_navigation_view = 2131362289;
	public static final int dialog_button = 2131362290;
	public static final int dimensions = 2131362291;
	public static final int direct = 2131362292;
	public static final int disableHome = 2131362293;
	public static final int divider = 2131362294;
	/**
	 * Blank final assigned 2131362295 in the static block, between divider (2131362294) and
	 * docSignName (2131362296).
	 */
	public static final int dividerMonthly;
	public static final int docSignName = 2131362296;
	public static final int docSignSign = 2131362297;
	public static final int drop_shadow_bottom = 2131362298;
	public static final int drop_shadow_top = 2131362299;
	public static final int edit = 2131362300;
	public static final int edit1 = 2131362301;
	public static final int edit2 = 2131362302;
	public static final int edit3 = 2131362303;
	public static final int edit4 = 2131362304;
	public static final int edit5 = 2131362305;
	public static final int edit_query = 2131362306;
	public static final int end = 2131362307;
	public static final int end_padder = 2131362308;
	public static final int enterAlways = 2131362309;
	public static final int enterAlwaysCollapsed = 2131362310;
	/**
	 * The et-prefixed group runs from etAddr (2131362311) to etVolumePercent (2131362525). Only
	 * etChat and etSearch in this group are left for the static block.
	 */
	public static final int etAddr = 2131362311;
	public static final int etAddr1 = 2131362312;
	public static final int etAddr2 = 2131362313;
	public static final int etAddrDetail = 2131362314;
	public static final int etAddrNaver1 = 2131362315;
	public static final int etAddrNaver2 = 2131362316;
	public static final int etAddrck1 = 2131362317;
	public static final int etAddrck2 = 2131362318;
	public static final int etAddrck3 = 2131362319;
	public static final int etAgency = 2131362320;
	public static final int etAgencyName = 2131362321;
	public static final int etAgencyNo = 2131362322;
	public static final int etAgencyPhone = 2131362323;
	public static final int etApartName = 2131362324;
	public static final int etArea = 2131362325;
	public static final int etAutoSms = 2131362326;
	public static final int etAvailDate = 2131362327;
	public static final int etBathroomCount = 2131362328;
	public static final int etBuildingArea = 2131362329;
	public static final int etBuildingLeaseArea = 2131362330;
	public static final int etBuildingName = 2131362331;
	public static final int etBunji1 = 2131362332;
	public static final int etBunyang = 2131362333;
	public static final int etBunyangArea = 2131362334;
	public static final int etBunyangPrice = 2131362335;
	public static final int etBusiExpect = 2131362336;
	public static final int etCEOCellPhone2 = 2131362337;
	public static final int etCEOPhone = 2131362338;
	public static final int etCell = 2131362339;
	public static final int etCert = 2131362340;
	public static final int etCertCode = 2131362341;
	/**
	 * Blank final set to 2131362342, between etCertCode (2131362341) and etClient (2131362343).
	 */
	public static final int etChat;
	public static final int etClient = 2131362343;
	public static final int etClientHP = 2131362344;
	public static final int etClientMemo = 2131362345;
	public static final int etClientN = 2131362346;
	public static final int etClientName = 2131362347;
	public static final int etClientNtext = 2131362348;
	public static final int etClientPhone = 2131362349;
	public static final int etClientPhonetext = 2131362350;
	public static final int etClientTel = 2131362351;
	public static final int etClientTel1 = 2131362352;
	public static final int etClientTel2 = 2131362353;
	public static final int etCo = 2131362354;
	public static final int etConstructionDate = 2131362355;
	public static final int etContent = 2131362356;
	public static final int etContract = 2131362357;
	public static final int etContractArea = 2131362358;
	public static final int etCounselor = 2131362359;
	public static final int etCount1room = 2131362360;
	public static final int etCount2room = 2131362361;
	public static final int etCount3room = 2131362362;
	public static final int etCount4room = 2131362363;
	public static final int etCoupon = 2131362364;
	public static final int etCurrPurpose = 2131362365;
	public static final int etCurrUsage = 2131362366;
	public static final int etDate = 2131362367;
	public static final int etDateDirect = 2131362368;
	public static final int etDates = 2131362369;
	public static final int etDedicatedArea = 2131362370;
	public static final int etDeposit = 2131362371;
	public static final int etDetail = 2131362372;
	public static final int etDetailNaver = 2131362373;
	public static final int etDong = 2131362374;
	public static final int etDongListNaver = 2131362375;
	public static final int etEmail = 2131362376;
	public static final int etEnd = 2131362377;
	public static final int etEnvCulture = 2131362378;
	public static final int etEnvEtc = 2131362379;
	public static final int etEnvFund = 2131362380;
	public static final int etEnvLiving = 2131362381;
	public static final int etEnvMedical = 2131362382;
	public static final int etEnvMetro = 2131362383;
	public static final int etEnvPark = 2131362384;
	public static final int etEnvPublic = 2131362385;
	public static final int etEnvRoad = 2131362386;
	public static final int etEnvSchool = 2131362387;
	public static final int etEquipCost = 2131362388;
	public static final int etEstArea = 2131362389;
	public static final int etEstHousehold = 2131362390;
	public static final int etEstVolumePercent = 2131362391;
	public static final int etEtc = 2131362392;
	public static final int etExclusiveArea = 2131362393;
	public static final int etExpireDate = 2131362394;
	public static final int etExpireDealDate = 2131362395;
	public static final int etFamilyCount = 2131362396;
	public static final int etFeature = 2131362397;
	public static final int etFloor = 2131362398;
	public static final int etFrom = 2131362399;
	public static final int etGiftPrice = 2131362400;
	public static final int etGrossArea = 2131362401;
	public static final int etGroundArea = 2131362402;
	public static final int etGroundFloor = 2131362403;
	public static final int etGuildContact = 2131362404;
	public static final int etGuildName = 2131362405;
	public static final int etHP = 2131362406;
	public static final int etHo = 2131362407;
	public static final int etHomeArea = 2131362408;
	public static final int etHousehold = 2131362409;
	/**
	 * etID (2131362410) and etId (2131362411) are adjacent but separate fields. Uppercase D (68)
	 * sorts before lowercase d (100), so etID comes first. Mixing them up gives a value off by
	 * one.
	 */
	public static final int etID = 2131362410;
	public static final int etId = 2131362411;
	public static final int etInstallCooler = 2131362412;
	public static final int etInstallEtc = 2131362413;
	public static final int etInstallLiving = 2131362414;
	public static final int etInstallSecurity = 2131362415;
	public static final int etInstallWindow = 2131362416;
	public static final int etInvest = 2131362417;
	public static final int etLandArea = 2131362418;
	public static final int etLeaseArea = 2131362419;
	public static final int etLoan = 2131362420;
	public static final int etLoanCode = 2131362421;
	public static final int etLoanCode2 = 2131362422;
	public static final int etLoanText = 2131362423;
	public static final int etLotNum = 2131362424;
	public static final int etLotNum2 = 2131362425;
	public static final int etMaintainCost = 2131362426;
	public static final int etMemo = 2131362427;
	public static final int etMidway = 2131362428;
	public static final int etMissedSms = 2131362429;
	public static final int etMonthly = 2131362430;
	public static final int etMoveInt = 2131362431;
	public static final int etMoveIntFree = 2131362432;
	public static final int etMsg = 2131362433;
	public static final int etNMtext1 = 2131362434;
	public static final int etNMtext2 = 2131362435;
	public static final int etNMtext3 = 2131362436;
	public static final int etName = 2131362437;
	public static final int etNameCEO = 2131362438;
	public static final int etNaverAd = 2131362439;
	public static final int etOfficeArea = 2131362440;
	public static final int etOldLocation = 2131362441;
	public static final int etOption = 2131362442;
	public static final int etOptionPrice = 2131362443;
	public static final int etOwner = 2131362444;
	public static final int etOwnerHP = 2131362445;
	public static final int etOwnerMemo = 2131362446;
	public static final int etOwnerN = 2131362447;
	public static final int etOwnerNtext = 2131362448;
	public static final int etOwnerPhone = 2131362449;
	public static final int etOwnerTel = 2131362450;
	public static final int etOwnerTel1 = 2131362451;
	public static final int etOwnerTel2 = 2131362452;
	public static final int etPTypeNaver = 2131362453;
	public static final int etPaid = 2131362454;
	public static final int etParkingCount = 2131362455;
	public static final int etParkingCountPer = 2131362456;
	public static final int etPhone = 2131362457;
	public static final int etPhoneBusiness = 2131362458;
	public static final int etPhoneCEO = 2131362459;
	public static final int etPhoneEtc = 2131362460;
	public static final int etPhoneHome = 2131362461;
	public static final int etPhoneNo = 2131362462;
	public static final int etPhoneTransfer = 2131362463;
	public static final int etPremium = 2131362464;
	public static final int etPrice = 2131362465;
	public static final int etPrice1 = 2131362466;
	public static final int etPrice2 = 2131362467;
	public static final int etPriceDeposit = 2131362468;
	public static final int etPriceMonthly = 2131362469;
	public static final int etPriceSale = 2131362470;
	public static final int etPriceSell = 2131362471;
	public static final int etPrivateNaver = 2131362472;
	public static final int etPublicContent = 2131362473;
	public static final int etPublicLocation = 2131362474;
	public static final int etPw = 2131362475;
	public static final int etPwConfirm = 2131362476;
	public static final int etPwNew = 2131362477;
	public static final int etPwNewConfirm = 2131362478;
	public static final int etPwd = 2131362479;
	public static final int etPwdConfirm = 2131362480;
	public static final int etRangeDate = 2131362481;
	public static final int etRebuilder = 2131362482;
	public static final int etRecommendPurpose = 2131362483;
	public static final int etRegDate = 2131362484;
	public static final int etRegNo1 = 2131362485;
	public static final int etRegNo2 = 2131362486;
	public static final int etRegNo3 = 2131362487;
	public static final int etReply = 2131362488;
	public static final int etRest = 2131362489;
	public static final int etRight = 2131362490;
	public static final int etRoomCount = 2131362491;
	public static final int etSalePrice = 2131362492;
	/**
	 * Blank final set to 2131362493. The compile-time constants etSearch2 (2131362494) and
	 * etSearch3 (2131362495) come right after it. They have no suffix 1, so the plain name stands
	 * in that position in the sequence.
	 */
	public static final int etSearch;
	public static final int etSearch2 = 2131362494;
	public static final int etSearch3 = 2131362495;
	public static final int etSearchBunzi = 2131362496;
	public static final int etSearchHo = 2131362497;
	public static final int etSearchingLocation = 2131362498;
	public static final int etShort = 2131362499;
	public static final int etSms = 2131362500;
	public static final int etSmsForward = 2131362501;
	public static final int etStakeArea = 2131362502;
	public static final int etStart = 2131362503;
	public static final int etStoreArea = 2131362504;
	public static final int etStoreCount = 2131362505;
	public static final int etStructureArea = 2131362506;
	public static final int etSupplyArea = 2131362507;
	public static final int etTel = 2131362508;
	public static final int etTelEtc = 2131362509;
	public static final int etTelOld = 2131362510;
	public static final int etTenant = 2131362511;
	public static final int etTenantHP = 2131362512;
	public static final int etTenantMemo = 2131362513;
	public static final int etTenantTel = 2131362514;
	public static final int etTenantTel1 = 2131362515;
	public static final int etTenantTel2 = 2131362516;
	public static final int etTheme = 2131362517;
	public static final int etTime = 2131362518;
	public static final int etTitle = 2131362519;
	public static final int etTo = 2131362520;
	public static final int etTotalArea = 2131362521;
	public static final int etTotalFloor = 2131362522;
	public static final int etTotalFloorBase = 2131362523;
	public static final int etVisitDate = 2131362524;
	public static final int etVolumePercent = 2131362525;
	public static final int exitUntilCollapsed = 2131362526;
	public static final int expand_activities_button = 2131362527;
	public static final int expanded_menu = 2131362528;
	public static final int extra_views_container = 2131362529;
	public static final int fabSMS = 2131362530;
	public static final int fabSMSCancel = 2131362531;
	public static final int fill = 2131362532;
	public static final int fill_horizontal = 2131362533;
	public static final int fill_vertical = 2131362534;
	public static final int filled = 2131362535;
	public static final int filter = 2131362536;
	public static final int fitCenter = 2131362537;
	public static final int fixed = 2131362538;
	public static final int flex_end = 2131362539;
	public static final int flex_start = 2131362540;
	public static final int forever = 2131362541;
	public static final int fragDeal = 2131362542;
	public static final int frameEmpty = 2131362543;
	public static final int fullscreen_button = 2131362544;
	/**
	 * get1 to get20 are ordered as text, not as numbers. get1 is 2131362545, get10 to get19 are
	 * 2131362546 to 2131362555, then get2 is 2131362556 and get20 is 2131362557. get3 to get9 end
	 * the run at 2131362564. Adding a suffix to a base value does not give the matching field.
	 */
	public static final int get1 = 2131362545;
	public static final int get10 = 2131362546;
	public static final int get11 = 2131362547;
	public static final int get12 = 2131362548;
	public static final int get13 = 2131362549;
	public static final int get14 = 2131362550;
	public static final int get15 = 2131362551;
	public static final int get16 = 2131362552;
	public static final int get17 = 2131362553;
	public static final int get18 = 2131362554;
	public static final int get19 = 2131362555;
	public static final int get2 = 2131362556;
	public static final int get20 = 2131362557;
	public static final int get3 = 2131362558;
	public static final int get4 = 2131362559;
	public static final int get5 = 2131362560;
	public static final int get6 = 2131362561;
	public static final int get7 = 2131362562;
	public static final int get8 = 2131362563;
	public static final int get9 = 2131362564;
	public static final int ghost_view = 2131362565;
	public static final int give_us_a_review_landmine_button = 2131362566;
	public static final int give_us_a_review_landmine_main_layout = 2131362567;
	public static final int give_us_a_review_landmine_text_1 = 2131362568;
	public static final int give_us_a_review_landmine_text_2 = 2131362569;
	/**
	 * This field holds 2131362570, a plain compile-time int like its neighbours. Nothing in this
	 * class gives it any special handling apart from its name.
	 */
	public static final int glide_custom_view_target_tag = 2131362570;
	public static final int gone = 2131362571;
	public static final int gridFolder = 2131362572;
	public static final int gridImage = 2131362573;
	public static final int groupDealType = 2131362574;
	public static final int groupMeasureType = 2131362575;
	public static final int group_divider = 2131362576;
	public static final int groups = 2131362577;
	public static final int guide = 2131362578;
	public static final int guide1 = 2131362579;
	public static final int home = 2131362580;
	public static final int homeAsUp = 2131362581;
	public static final int icEssential = 2131362582;
	public static final int icEssentialRooftop = 2131362583;
	public static final int icEssentialRoom = 2131362584;
	public static final int icNaverConfirm = 2131362585;
	public static final int icOneStore = 2131362586;
	public static final int icPublicHomepage = 2131362587;
	public static final int icon = 2131362588;
	public static final int icon_group = 2131362589;
	public static final int icon_only = 2131362590;
	public static final int ifRoom = 2131362591;
	/**
	 * img1 to img20 follow the same text ordering as the get and send runs. img is 2131362593,
	 * img1 is 2131362594 and img10 is 2131362595, while img2 only comes at 2131362605 and img9
	 * closes the run at 2131362613.
	 */
	public static final int image = 2131362592;
	public static final int img = 2131362593;
	public static final int img1 = 2131362594;
	public static final int img10 = 2131362595;
	public static final int img11 = 2131362596;
	public static final int img12 = 2131362597;
	public static final int img13 = 2131362598;
	public static final int img14 = 2131362599;
	public static final int img15 = 2131362600;
	public static final int img16 = 2131362601;
	public static final int img17 = 2131362602;
	public static final int img18 = 2131362603;
	public static final int img19 = 2131362604;
	public static final int img2 = 2131362605;
	public static final int img20 = 2131362606;
	public static final int img3 = 2131362607;
	public static final int img4 = 2131362608;
	public static final int img5 = 2131362609;
	public static final int img6 = 2131362610;
	public static final int img7 = 2131362611;
	public static final int img8 = 2131362612;
	public static final int img9 = 2131362613;
	public static final int imgAgency = 2131362614;
	public static final int imgArrow = 2131362615;
	/**
	 * Blank final assigned 2131362616, between imgArrow (2131362615) and imgInvisible
	 * (2131362617).
	 */
	public static final int imgDoc;
	public static final int imgInvisible = 2131362617;
	public static final int imgLogo = 2131362618;
	public static final int imgName = 2131362619;
	public static final int imgQr = 2131362620;
	public static final int imgSample = 2131362621;
	public static final int imgSign = 2131362622;
	public static final int imgStar = 2131362623;
	public static final int imgToCrop = 2131362624;
	public static final int info = 2131362625;
	public static final int interpolation = 2131362626;
	public static final int invisible = 2131362627;
	public static final int italic = 2131362628;
	public static final int item_touch_helper_previous_elevation = 2131362629;
	public static final int labeled = 2131362630;
	public static final int largeLabel = 2131362631;
	public static final int left = 2131362632;
	public static final int light = 2131362633;
	public static final int line = 2131362634;
	public static final int line1 = 2131362635;
	public static final int line3 = 2131362636;
	public static final int linear_toolbar = 2131362637;
	/**
	 * Three of the list names, list (2131362638), listMain (2131362642) and listMine (2131362644),
	 * are blank finals. listApart, listBottom, listDirectInput, listMemo and listMode fill the
	 * values between and after them with inline literals. This is why the static block assigns
	 * 2131362638, 2131362642 and 2131362644 rather than a contiguous run.
	 */
	public static final int list;
	public static final int listApart = 2131362639;
	public static final int listBottom = 2131362640;
	public static final int listDirectInput = 2131362641;
	public static final int listMain;
	public static final int listMemo = 2131362643;
	public static final int listMine;
	public static final int listMode = 2131362645;
	public static final int listNews = 2131362646;
	public static final int list_item = 2131362647;
	public static final int live_video_indicator = 2131362648;
	/**
	 * The lo-prefixed group runs from loAddr (2131362649) to loTreat (2131362755). Only loRef is
	 * assigned outside its declaration.
	 */
	public static final int loAddr = 2131362649;
	public static final int loAgree2 = 2131362650;
	public static final int loAppBar = 2131362651;
	public static final int loArea = 2131362652;
	public static final int loAreaCover = 2131362653;
	public static final int loAtomey = 2131362654;
	public static final int loAttaches = 2131362655;
	public static final int loBar = 2131362656;
	public static final int loBase1 = 2131362657;
	public static final int loBase2 = 2131362658;
	public static final int loBase3 = 2131362659;
	public static final int loBase4 = 2131362660;
	public static final int loBase5 = 2131362661;
	public static final int loBody = 2131362662;
	public static final int loBottom = 2131362663;
	public static final int loBottomBot = 2131362664;
	public static final int loBunji2 = 2131362665;
	public static final int loBunyangSwitch = 2131362666;
	public static final int loButton = 2131362667;
	public static final int loCardDeal = 2131362668;
	public static final int loCardLease = 2131362669;
	public static final int loCert = 2131362670;
	public static final int loChat = 2131362671;
	public static final int loCheck1 = 2131362672;
	public static final int loCheck2 = 2131362673;
	public static final int loCheckArea = 2131362674;
	public static final int loClerk = 2131362675;
	public static final int loCollapse = 2131362676;
	public static final int loContent = 2131362677;
	public static final int loData = 2131362678;
	public static final int loDate1 = 2131362679;
	public static final int loDealAll = 2131362680;
	public static final int loDetail = 2131362681;
	public static final int loDiffer = 2131362682;
	public static final int loDrawer = 2131362683;
	public static final int loEdit = 2131362684;
	public static final int loEnd = 2131362685;
	public static final int loEnv = 2131362686;
	public static final int loEquip = 2131362687;
	public static final int loEquipBase = 2131362688;
	public static final int loEquipBase2 = 2131362689;
	public static final int loEquipBase3 = 2131362690;
	public static final int loFileDoc = 2131362691;
	public static final int loFileMobile1 = 2131362692;
	public static final int loFileMobile2 = 2131362693;
	public static final int loFileReg = 2131362694;
	public static final int loFloorExpose = 2131362695;
	public static final int loFrag = 2131362696;
	public static final int loFragAddr = 2131362697;
	public static final int loFragApproveDate = 2131362698;
	public static final int loFragBottom = 2131362699;
	public static final int loFragConfirm = 2131362700;
	public static final int loFragDeal = 2131362701;
	public static final int loFragDlg = 2131362702;
	public static final int loFragEdit = 2131362703;
	public static final int loFragLocation = 2131362704;
	public static final int loFragMacro = 2131362705;
	public static final int loFragNotifier = 2131362706;
	public static final int loFragPrice = 2131362707;
	public static final int loFragSearch = 2131362708;
	public static final int loFrame = 2131362709;
	public static final int loGroupName = 2131362710;
	public static final int loHeader = 2131362711;
	public static final int loHeating = 2131362712;
	public static final int loImg = 2131362713;
	public static final int loImg1 = 2131362714;
	public static final int loImg2 = 2131362715;
	public static final int loImg3 = 2131362716;
	public static final int loInfo = 2131362717;
	public static final int loJoin = 2131362718;
	public static final int loLocation = 2131362719;
	public static final int loLocationCover = 2131362720;
	public static final int loManageInclude = 2131362721;
	public static final int loMemo = 2131362722;
	public static final int loMemo1 = 2131362723;
	public static final int loMemo2 = 2131362724;
	public static final int loMovingExpire = 2131362725;
	public static final int loNaver = 2131362726;
	public static final int loNaverOneroom = 2131362727;
	public static final int loNewPwd = 2131362728;
	public static final int loNoData = 2131362729;
	public static final int loNotiWake = 2131362730;
	public static final int loOfferMineCheck = 2131362731;
	public static final int loParent = 2131362732;
	public static final int loPhone = 2131362733;
	public static final int loPhoneNo = 2131362734;
	public static final int loPicture = 2131362735;
	public static final int loPushSetting = 2131362736;
	public static final int loPushSound = 2131362737;
	public static final int loPushTime = 2131362738;
	public static final int loRadio = 2131362739;
	/**
	 * Blank final assigned 2131362740, between loRadio (2131362739) and loRight (2131362741).
	 */
	public static final int loRef;
	public static final int loRight = 2131362741;
	public static final int loRoom1 = 2131362742;
	public static final int loRoom2 = 2131362743;
	public static final int loSnack = 2131362744;
	public static final int loStart = 2131362745;
	public static final int loSwipe = 2131362746;
	public static final int loTab = 2131362747;
	public static final int loTel = 2131362748;
	public static final int loTempAddr = 2131362749;
	public static final int loTitle = 2131362750;
	public static final int loTodo = 2131362751;
	public static final int loToolbar = 2131362752;
	public static final int loToolbar2 = 2131362753;
	public static final int loToolbarTop = 2131362754;
	public static final int loTreat = 2131362755;
	/**
	 * lotDivider (2131362756) sorts after every loX name because its third letter, a lowercase t,
	 * is greater than any uppercase letter. This puts it right after loTreat and before
	 * main_layout.
	 */
	public static final int lotDivider = 2131362756;
	public static final int main_layout = 2131362757;
	public static final int map = 2131362758;
	public static final int masked = 2131362759;
	public static final int material_background = 2131362760;
	public static final int media_actions = 2131362761;
	public static final int memberShip = 2131362762;
	public static final int menu_button = 2131362763;
	public static final int menu_root = 2131362764;
	public static final int message = 2131362765;
	public static final int message_content_root = 2131362766;
	public static final int message_content_view = 2131362767;
	public static final int middle = 2131362768;
	public static final int mini = 2131362769;
	public static final int mline = 2131362770;
	public static final int month = 2131362771;
	public static final int moveinType = 2131362772;
	public static final int mtrl_child_content_container = 2131362773;
	public static final int mtrl_internal_children_alpha_tag = 2131362774;
	public static final int multiply = 2131362775;
	public static final int nPointChk = 2131362776;
	public static final int nPointLayout = 2131362777;
	public static final int nPointRow = 2131362778;
	public static final int nPointText0 = 2131362779;
	public static final int nPointText1 = 2131362780;
	public static final int nPointText2 = 2131362781;
	public static final int naverSearchItem = 2131362782;
	public static final int naverSearchItemArea = 2131362783;
	public static final int naverSearchItemDong = 2131362784;
	public static final int naverSearchItemHo = 2131362785;
	public static final int naverSearchValue = 2131362786;
	/**
	 * The navermap_ names share a prefix and take 27 consecutive values, 2131362787 to 2131362813.
	 * They are ordinary compile-time constants like the rest of the table.
	 */
	public static final int navermap_bar = 2131362787;
	public static final int navermap_compass = 2131362788;
	public static final int navermap_compass_icon = 2131362789;
	public static final int navermap_connection = 2131362790;
	public static final int navermap_container = 2131362791;
	public static final int navermap_copyright = 2131362792;
	public static final int navermap_indoor_level_picker = 2131362793;
	public static final int navermap_level = 2131362794;
	public static final int navermap_location_button = 2131362795;
	public static final int navermap_location_icon = 2131362796;
	public static final int navermap_location_icon_progress_overlay = 2131362797;
	public static final int navermap_logo = 2131362798;
	public static final int navermap_map_controls = 2131362799;
	public static final int navermap_map_view = 2131362800;
	public static final int navermap_menu_title = 2131362801;
	public static final int navermap_open_source_license = 2131362802;
	public static final int navermap_progress = 2131362803;
	public static final int navermap_recycler_view = 2131362804;
	public static final int navermap_scale_bar = 2131362805;
	public static final int navermap_scale_container = 2131362806;
	public static final int navermap_unit = 2131362807;
	public static final int navermap_value = 2131362808;
	public static final int navermap_version = 2131362809;
	public static final int navermap_zero = 2131362810;
	public static final int navermap_zoom_control = 2131362811;
	public static final int navermap_zoom_in = 2131362812;
	public static final int navermap_zoom_out = 2131362813;
	public static final int navigation_header_container = 2131362814;
	public static final int nestedScrollView = 2131362815;
	/**
	 * The lowercase never is 2131362816. NEVER near the top is 2131361835, so the two cannot be
	 * used interchangeably.
	 */
	public static final int never = 2131362816;
	public static final int noRgbkVrfcReqYn = 2131362817;
	public static final int none = 2131362818;
	public static final int normal = 2131362819;
	public static final int notification_background = 2131362820;
	public static final int notification_main_column = 2131362821;
	public static final int notification_main_column_container = 2131362822;
	public static final int nowrap = 2131362823;
	public static final int num = 2131362824;
	public static final int numDecimal = 2131362825;
	public static final int numHyphen = 2131362826;
	public static final int numOnly = 2131362827;
	public static final int numSigned = 2131362828;
	public static final int off = 2131362829;
	public static final int on = 2131362830;
	public static final int onTouch = 2131362831;
	public static final int outline = 2131362832;
	public static final int ownerType = 2131362833;
	public static final int ownerType1 = 2131362834;
	public static final int ownerType2 = 2131362835;
	public static final int ownerType3 = 2131362836;
	public static final int ownerType4 = 2131362837;
	public static final int packed = 2131362838;
	public static final int padName = 2131362839;
	public static final int padSign = 2131362840;
	public static final int pager = 2131362841;
	public static final int pagerImg = 2131362842;
	public static final int panel = 2131362843;
	public static final int parallax = 2131362844;
	public static final int parent = 2131362845;
	public static final int parentPanel = 2131362846;
	public static final int parent_matrix = 2131362847;
	public static final int password = 2131362848;
	public static final int percent = 2131362849;
	public static final int phone = 2131362850;
	public static final int pickerEndH = 2131362851;
	public static final int pickerEndM = 2131362852;
	public static final int pickerStartH = 2131362853;
	public static final int pickerStartM = 2131362854;
	public static final int pin = 2131362855;
	public static final int play_pause_button = 2131362856;
	public static final int progress = 2131362857;
	public static final int progress_circular = 2131362858;
	public static final int progress_horizontal = 2131362859;
	public static final int ptN1 = 2131362860;
	public static final int ptN2 = 2131362861;
	public static final int ptN3 = 2131362862;
	public static final int ptN4 = 2131362863;
	/**
	 * radio (2131362864) is followed by radio1 and radio11 to radio13, then radio2 and radio21 to
	 * radio24, and so on, all in text order. The numeric suffixes are uneven: there is no radio14
	 * or radio33. The value cannot be worked out from the digits, so callers must use the field
	 * names.
	 */
	public static final int radio = 2131362864;
	public static final int radio1 = 2131362865;
	public static final int radio11 = 2131362866;
	public static final int radio12 = 2131362867;
	public static final int radio13 = 2131362868;
	public static final int radio2 = 2131362869;
	public static final int radio21 = 2131362870;
	public static final int radio22 = 2131362871;
	public static final int radio23 = 2131362872;
	public static final int radio24 = 2131362873;
	public static final int radio3 = 2131362874;
	public static final int radio31 = 2131362875;
	public static final int radio32 = 2131362876;
	public static final int radio4 = 2131362877;
	public static final int radio41 = 2131362878;
	public static final int radio42 = 2131362879;
	public static final int radio43 = 2131362880;
	public static final int radio51 = 2131362881;
	public static final int radio52 = 2131362882;
	public static final int radio53 = 2131362883;
	/**
	 * The radio names with word suffixes start here at 2131362884. Each capital letter after radio
	 * sorts before the lowercase end of radio, so radioAddrType through radioRoomSep precede
	 * realZoom (2131362920).
	 */
	public static final int radioAddrType = 2131362884;
	public static final int radioApart = 2131362885;
	public static final int radioAvail = 2131362886;
	public static final int radioAvail0 = 2131362887;
	public static final int radioAvail1 = 2131362888;
	public static final int radioAvail2 = 2131362889;
	public static final int radioAvail3 = 2131362890;
	public static final int radioBuilding = 2131362891;
	public static final int radioBuildingRoom = 2131362892;
	public static final int radioCheckArea1 = 2131362893;
	public static final int radioCheckArea2 = 2131362894;
	public static final int radioEtc = 2131362895;
	public static final int radioExposeFloor1 = 2131362896;
	public static final int radioExposeFloor2 = 2131362897;
	public static final int radioExposeJibun = 2131362898;
	public static final int radioExposeJibunOff = 2131362899;
	public static final int radioExposeJibunOn = 2131362900;
	public static final int radioIT = 2131362901;
	public static final int radioMAvail = 2131362902;
	public static final int radioMAvail0 = 2131362903;
	public static final int radioMAvail2 = 2131362904;
	public static final int radioMapHidden = 2131362905;
	public static final int radioMapShow = 2131362906;
	public static final int radioMultiFloorOff = 2131362907;
	public static final int radioMultiFloorOn = 2131362908;
	public static final int radioOfficetel = 2131362909;
	public static final int radioPhoto1 = 2131362910;
	public static final int radioPhoto2 = 2131362911;
	public static final int radioPicHidden = 2131362912;
	public static final int radioPicShow = 2131362913;
	public static final int radioRooftopOff = 2131362914;
	public static final int radioRooftopOn = 2131362915;
	public static final int radioRoom = 2131362916;
	public static final int radioRoomNo = 2131362917;
	public static final int radioRoomOpen = 2131362918;
	public static final int radioRoomSep = 2131362919;
	public static final int realZoom = 2131362920;
	public static final int recycler_view = 2131362921;
	public static final int registerUniqueNo = 2131362922;
	public static final int responsiveWeight = 2131362923;
	public static final int right = 2131362924;
	public static final int right_icon = 2131362925;
	public static final int right_side = 2131362926;
	public static final int row = 2131362927;
	public static final int row_reverse = 2131362928;
	public static final int save_image_matrix = 2131362929;
	public static final int save_non_transition_alpha = 2131362930;
	public static final int save_scale_type = 2131362931;
	public static final int screen = 2131362932;
	public static final int scroll = 2131362933;
	public static final int scrollAddr = 2131362934;
	public static final int scrollCategory = 2131362935;
	public static final int scrollGet = 2131362936;
	public static final int scrollIndicatorDown = 2131362937;
	public static final int scrollIndicatorUp = 2131362938;
	public static final int scrollSend = 2131362939;
	public static final int scrollView = 2131362940;
	public static final int scrollable = 2131362941;
	public static final int search_badge = 2131362942;
	public static final int search_bar = 2131362943;
	public static final int search_button = 2131362944;
	public static final int search_close_btn = 2131362945;
	public static final int search_edit_frame = 2131362946;
	public static final int search_go_btn = 2131362947;
	public static final int search_mag_icon = 2131362948;
	public static final int search_plate = 2131362949;
	public static final int search_src_text = 2131362950;
	public static final int search_voice_btn = 2131362951;
	public static final int select1 = 2131362952;
	public static final int select2 = 2131362953;
	public static final int select3 = 2131362954;
	public static final int select_dialog_listview = 2131362955;
	public static final int selected = 2131362956;
	/**
	 * send1 to send20 use text order like get1 to get20 above. send1 is 2131362957, send10 is
	 * 2131362958, send2 is 2131362968 and send20 is 2131362969. send9 ends the run at 2131362976.
	 */
	public static final int send1 = 2131362957;
	public static final int send10 = 2131362958;
	public static final int send11 = 2131362959;
	public static final int send12 = 2131362960;
	public static final int send13 = 2131362961;
	public static final int send14 = 2131362962;
	public static final int send15 = 2131362963;
	public static final int send16 = 2131362964;
	public static final int send17 = 2131362965;
	public static final int send18 = 2131362966;
	public static final int send19 = 2131362967;
	public static final int send2 = 2131362968;
	public static final int send20 = 2131362969;
	public static final int send3 = 2131362970;
	public static final int send4 = 2131362971;
	public static final int send5 = 2131362972;
	public static final int send6 = 2131362973;
	public static final int send7 = 2131362974;
	public static final int send8 = 2131362975;
	public static final int send9 = 2131362976;
	public static final int shortcut = 2131362977;
	public static final int showCustom = 2131362978;
	public static final int showHome = 2131362979;
	public static final int showTitle = 2131362980;
	public static final int small = 2131362981;
	public static final int smallLabel = 2131362982;
	public static final int snackbar_action = 2131362983;
	public static final int snackbar_text = 2131362984;
	public static final int snap = 2131362985;
	public static final int snapMargins = 2131362986;
	public static final int space_around = 2131362987;
	public static final int space_between = 2131362988;
	public static final int space_evenly = 2131362989;
	public static final int spacer = 2131362990;
	public static final int spb_interpolator_accelerate = 2131362991;
	public static final int spb_interpolator_acceleratedecelerate = 2131362992;
	public static final int spb_interpolator_decelerate = 2131362993;
	public static final int spb_interpolator_linear = 2131362994;
	/**
	 * The spinner names begin with spin1 (2131362995) and spinner1 (2131362996), then run through
	 * spinnerZonePurposeWarehouse (2131363133). Seven of them, from spinnerArticle to
	 * spinnerState, are blank finals set in the static block.
	 */
	public static final int spin1 = 2131362995;
	public static final int spinner1 = 2131362996;
	public static final int spinnerAddr = 2131362997;
	public static final int spinnerAdventDate = 2131362998;
	public static final int spinnerAge = 2131362999;
	public static final int spinnerAgencyInfo = 2131363000;
	public static final int spinnerApartName = 2131363001;
	public static final int spinnerApartNameNaver = 2131363002;
	public static final int spinnerApproveType = 2131363003;
	public static final int spinnerAr = 2131363004;
	/**
	 * Blank final set to 2131363005. It sits between spinnerAr (2131363004) and spinnerArticleType
	 * (2131363006), since a name sorts before any longer name that starts with it.
	 */
	public static final int spinnerArticle;
	public static final int spinnerArticleType = 2131363006;
	public static final int spinnerAssigned = 2131363007;
	public static final int spinnerAssociation = 2131363008;
	public static final int spinnerAvailDate = 2131363009;
	public static final int spinnerAvailDateType = 2131363010;
	public static final int spinnerAvailDateUnit = 2131363011;
	public static final int spinnerBalanceDate = 2131363012;
	public static final int spinnerBalcony = 2131363013;
	public static final int spinnerBase = 2131363014;
	public static final int spinnerBdong = 2131363015;
	public static final int spinnerBp = 2131363016;
	public static final int spinnerBuildingCondoType = 2131363017;
	public static final int spinnerBuildingPurpose = 2131363018;
	public static final int spinnerBuildingType = 2131363019;
	public static final int spinnerBunyangType = 2131363020;
	public static final int spinnerBusiExpect = 2131363021;
	public static final int spinnerCPublic = 2131363022;
	public static final int spinnerClerk = 2131363023;
	public static final int spinnerClientAge = 2131363024;
	public static final int spinnerContractDate = 2131363025;
	public static final int spinnerCoolingMethod = 2131363026;
	public static final int spinnerCoolingMethodStore = 2131363027;
	public static final int spinnerCounselor = 2131363028;
	public static final int spinnerDay = 2131363029;
	/**
	 * Blank final assigned 2131363030, directly before spinnerDealType (2131363031).
	 */
	public static final int spinnerDeal;
	public static final int spinnerDealType = 2131363031;
	public static final int spinnerDirection = 2131363032;
	public static final int spinnerDirectionStd = 2131363033;
	/**
	 * Blank final assigned 2131363034, directly before spinnerDongNo (2131363035).
	 */
	public static final int spinnerDong;
	public static final int spinnerDongNo = 2131363035;
	public static final int spinnerDuration = 2131363036;
	public static final int spinnerElecUsage = 2131363037;
	public static final int spinnerElevator = 2131363038;
	public static final int spinnerEstateType = 2131363039;
	public static final int spinnerExpireDate = 2131363040;
	public static final int spinnerFactoryType = 2131363041;
	public static final int spinnerFlatFactoryType = 2131363042;
	public static final int spinnerFloor = 2131363043;
	public static final int spinnerFloorHeight = 2131363044;
	public static final int spinnerFloorHeightType = 2131363045;
	public static final int spinnerFloorInfo = 2131363046;
	public static final int spinnerFrom = 2131363047;
	public static final int spinnerGroup = 2131363048;
	/**
	 * Blank final assigned 2131363049, between spinnerGroup (2131363048) and spinnerHeatingFuel
	 * (2131363050).
	 */
	public static final int spinnerGugun;
	public static final int spinnerHeatingFuel = 2131363050;
	public static final int spinnerHeatingMethod = 2131363051;
	public static final int spinnerInitial = 2131363052;
	public static final int spinnerInterval = 2131363053;
	public static final int spinnerJimok = 2131363054;
	public static final int spinnerLandName = 2131363055;
	public static final int spinnerLocationType = 2131363056;
	public static final int spinnerLu = 2131363057;
	public static final int spinnerMethod = 2131363058;
	public static final int spinnerMidRemain = 2131363059;
	public static final int spinnerMonth = 2131363060;
	public static final int spinnerNaver = 2131363061;
	public static final int spinnerOfferType = 2131363062;
	public static final int spinnerOfficeType = 2131363063;
	public static final int spinnerOfficetelForm = 2131363064;
	public static final int spinnerOfficetelPurpose = 2131363065;
	public static final int spinnerOneroomOption = 2131363066;
	public static final int spinnerOneroomType = 2131363067;
	public static final int spinnerOption = 2131363068;
	public static final int spinnerOrder = 2131363069;
	public static final int spinnerOrderType = 2131363070;
	public static final int spinnerOwnerAge = 2131363071;
	public static final int spinnerOwnerAge2 = 2131363072;
	public static final int spinnerOwnerTelecom = 2131363073;
	public static final int spinnerParkingAvail = 2131363074;
	public static final int spinnerPensionBuildingType = 2131363075;
	public static final int spinnerPeriod = 2131363076;
	public static final int spinnerPositionFactory = 2131363077;
	public static final int spinnerPositionFlatFactory = 2131363078;
	public static final int spinnerPositionGoshiwon = 2131363079;
	public static final int spinnerPositionOffice = 2131363080;
	public static final int spinnerPositionStore = 2131363081;
	public static final int spinnerPrior = 2131363082;
	public static final int spinnerPriorPublicList = 2131363083;
	public static final int spinnerPublicLimit = 2131363084;
	public static final int spinnerPurposeArea = 2131363085;
	public static final int spinnerPurposeCurrent = 2131363086;
	public static final int spinnerPurposeOffice = 2131363087;
	public static final int spinnerPurposeStore = 2131363088;
	public static final int spinnerPz = 2131363089;
	public static final int spinnerRecommendPurposeBuilding = 2131363090;
	public static final int spinnerRecommendPurposeLand = 2131363091;
	public static final int spinnerRedevPlan = 2131363092;
	public static final int spinnerRelation = 2131363093;
	public static final int spinnerRoad = 2131363094;
	/**
	 * spinnerSearch (2131363095) and spinnerSido (2131363098) are both blank finals.
	 * spinnerSearchType, spinnerSentDate and later names fill the values around them with inline
	 * literals.
	 */
	public static final int spinnerSearch;
	public static final int spinnerSearchType = 2131363096;
	public static final int spinnerSentDate = 2131363097;
	public static final int spinnerSido;
	public static final int spinnerSmsLeaseEnd = 2131363099;
	public static final int spinnerSmsMidRemain = 2131363100;
	public static final int spinnerStairType = 2131363101;
	/**
	 * Blank final set to 2131363102, directly before spinnerStatus (2131363103). Since
	 * spinnerState and spinnerStatus differ only in their last letters, a typo here still compiles
	 * and yields a value one apart.
	 */
	public static final int spinnerState;
	public static final int spinnerStatus = 2131363103;
	public static final int spinnerStepBuild = 2131363104;
	public static final int spinnerStoreType = 2131363105;
	public static final int spinnerStructure = 2131363106;
	public static final int spinnerSz = 2131363107;
	public static final int spinnerTenantAge = 2131363108;
	public static final int spinnerTenantAge2 = 2131363109;
	public static final int spinnerTile = 2131363110;
	public static final int spinnerTime = 2131363111;
	public static final int spinnerTo = 2131363112;
	public static final int spinnerTodoCategory = 2131363113;
	public static final int spinnerTodoResult = 2131363114;
	public static final int spinnerTrans = 2131363115;
	public static final int spinnerType = 2131363116;
	public static final int spinnerTypeDetail = 2131363117;
	public static final int spinnerTypeDongNo = 2131363118;
	public static final int spinnerTypeHoNo = 2131363119;
	public static final int spinnerTypeLocation = 2131363120;
	public static final int spinnerTypeSArea = 2131363121;
	public static final int spinnerTypeState = 2131363122;
	public static final int spinnerUp = 2131363123;
	public static final int spinnerVillageForm = 2131363124;
	public static final int spinnerWarehouseType = 2131363125;
	public static final int spinnerWater = 2131363126;
	public static final int spinnerWay = 2131363127;
	public static final int spinnerWz = 2131363128;
	public static final int spinnerYear = 2131363129;
	public static final int spinnerZone = 2131363130;
	public static final int spinnerZonePurpose = 2131363131;
	public static final int spinnerZonePurposeFactory = 2131363132;
	public static final int spinnerZonePurposeWarehouse = 2131363133;
	/**
	 * split_action_bar (2131363134) follows every spinner name. At the third letter, i (105) sorts
	 * before l (108), so spin... comes before spl....
	 */
	public static final int split_action_bar = 2131363134;
	public static final int spread = 2131363135;
	public static final int spread_inside = 2131363136;
	public static final int src_atop = 2131363137;
	public static final int src_in = 2131363138;
	public static final int src_over = 2131363139;
	public static final int standard = 2131363140;
	public static final int start = 2131363141;
	public static final int status_bar_latest_event_content = 2131363142;
	public static final int stretch = 2131363143;
	public static final int submenuarrow = 2131363144;
	public static final int submit_area = 2131363145;
	/**
	 * Blank final assigned 2131363146, between submit_area (2131363145) and tab1 (2131363147).
	 */
	public static final int swipe;
	public static final int tab1 = 2131363147;
	public static final int tab2 = 2131363148;
	public static final int tab3 = 2131363149;
	public static final int tab4 = 2131363150;
	public static final int tab5 = 2131363151;
	public static final int tabMode = 2131363152;
	public static final int tag_accessibility_actions = 2131363153;
	public static final int tag_accessibility_clickable_spans = 2131363154;
	public static final int tag_accessibility_heading = 2131363155;
	public static final int tag_accessibility_pane_title = 2131363156;
	public static final int tag_on_apply_window_listener = 2131363157;
	public static final int tag_on_receive_content_listener = 2131363158;
	public static final int tag_on_receive_content_mime_types = 2131363159;
	public static final int tag_screen_reader_focusable = 2131363160;
	public static final int tag_state_description = 2131363161;
	public static final int tag_transition_group = 2131363162;
	public static final int tag_unhandled_key_event_manager = 2131363163;
	public static final int tag_unhandled_key_listeners = 2131363164;
	public static final int tag_window_insets_animation_callback = 2131363165;
	/**
	 * text (2131363166) is followed by the blank finals text1 to text5 (2131363167 to 2131363171)
	 * and the compile-time constant text6 (2131363172). So the six numbered names are not all
	 * usable as switch case labels; only text6 is.
	 */
	public static final int text = 2131363166;
	public static final int text1;
	public static final int text2;
	public static final int text3;
	public static final int text4;
	public static final int text5;
	public static final int text6 = 2131363172;
	public static final int textAdd = 2131363173;
	public static final int textAddr = 2131363174;
	public static final int textAddr1 = 2131363175;
	public static final int textAddr2 = 2131363176;
	public static final int textAddrNew = 2131363177;
	public static final int textAddrOld = 2131363178;
	public static final int textAddrSub = 2131363179;
	public static final int textAddress = 2131363180;
	public static final int textAge = 2131363181;
	public static final int textAgency = 2131363182;
	public static final int textAgencyAddr = 2131363183;
	public static final int textAgencyCEO = 2131363184;
	public static final int textAgencyHP = 2131363185;
	public static final int textAgencyInfo = 2131363186;
	public static final int textAgencyName = 2131363187;
	public static final int textAgencyNo = 2131363188;
	public static final int textAgencyPhone = 2131363189;
	public static final int textAgencyTel = 2131363190;
	public static final int textApartName = 2131363191;
	/**
	 * The text names with word suffixes start with textAdd (2131363173) and continue to textZone
	 * (2131363498). About forty of them are blank finals whose values are set in the static block.
	 * Each of these keeps its place in the alphabetical sequence anyway.
	 */
	public static final int textArea;
	public static final int textAreaBuilding = 2131363193;
	public static final int textAreaGround = 2131363194;
	public static final int textAreaType = 2131363195;
	public static final int textArticle;
	public static final int textArticleType = 2131363197;
	public static final int textAvailDate = 2131363198;
	public static final int textAvailDateUnit = 2131363199;
	public static final int textBalanceDate = 2131363200;
	public static final int textBalcony = 2131363201;
	public static final int textBaseDataTitle = 2131363202;
	public static final int textBathroomCount = 2131363203;
	public static final int textBathroomHouseCount = 2131363204;
	public static final int textBdong = 2131363205;
	public static final int textBuilding = 2131363206;
	public static final int textBuildingArea = 2131363207;
	public static final int textBuildingLeaseArea = 2131363208;
	public static final int textBuildingType = 2131363209;
	public static final int textBunYangArea = 2131363210;
	public static final int textBunyangPrice = 2131363211;
	public static final int textBusiExpect = 2131363212;
	public static final int textBusiRecommend = 2131363213;
	public static final int textBuyer = 2131363214;
	public static final int textBuyerPhone = 2131363215;
	public static final int textCafe = 2131363216;
	public static final int textCallTime = 2131363217;
	public static final int textCapSentence = 2131363218;
	public static final int textCategory = 2131363219;
	public static final int textCell = 2131363220;
	public static final int textChat = 2131363221;
	public static final int textChatTitle = 2131363222;
	public static final int textClerkName = 2131363223;
	public static final int textClient = 2131363224;
	/**
	 * textClientCell and textClientName are consecutive blank finals at 2131363225 and 2131363226.
	 * textClientPhone follows at 2131363227 with an inline literal.
	 */
	public static final int textClientCell;
	public static final int textClientName;
	public static final int textClientPhone = 2131363227;
	public static final int textClock = 2131363228;
	public static final int textConstDate = 2131363229;
	public static final int textContactName = 2131363230;
	public static final int textContent;
	public static final int textContract = 2131363232;
	public static final int textContractArea = 2131363233;
	public static final int textContractDate = 2131363234;
	public static final int textCoolingMethod = 2131363235;
	public static final int textCounselor = 2131363236;
	public static final int textCount = 2131363237;
	public static final int textCount1Room = 2131363238;
	public static final int textCount2Room = 2131363239;
	public static final int textCount3Room = 2131363240;
	public static final int textCount4Room = 2131363241;
	public static final int textCountNormal = 2131363242;
	public static final int textCountNormal2 = 2131363243;
	public static final int textCurrBusiType = 2131363244;
	public static final int textCurrDeposit = 2131363245;
	public static final int textCurrMonthly = 2131363246;
	public static final int textCurrUsage = 2131363247;
	public static final int textDataTitle = 2131363248;
	public static final int textDate;
	public static final int textDateTitle = 2131363250;
	public static final int textDay = 2131363251;
	public static final int textDeal;
	public static final int textDealAll = 2131363253;
	public static final int textDealTitle = 2131363254;
	public static final int textDealType = 2131363255;
	public static final int textDedicatedArea = 2131363256;
	public static final int textDeleted = 2131363257;
	/**
	 * textDeposit (2131363258) and textDepositTitle (2131363259) are both blank finals and are
	 * assigned next to each other in the static block. The same holds for the Monthly and
	 * SalePrice pairs further down.
	 */
	public static final int textDeposit;
	public static final int textDepositTitle;
	public static final int textDesc = 2131363260;
	public static final int textDetail = 2131363261;
	public static final int textDirection = 2131363262;
	public static final int textDistrict = 2131363263;
	public static final int textDistrictName = 2131363264;
	public static final int textDong = 2131363265;
	public static final int textEditDate = 2131363266;
	public static final int textElecUsage = 2131363267;
	public static final int textElevator = 2131363268;
	public static final int textEmail = 2131363269;
	public static final int textEndCount = 2131363270;
	public static final int textEnvEdu = 2131363271;
	public static final int textEnvMetro = 2131363272;
	public static final int textEquipCost = 2131363273;
	public static final int textEstateType = 2131363274;
	public static final int textEtc = 2131363275;
	public static final int textExclusiveArea = 2131363276;
	public static final int textExpectArea = 2131363277;
	public static final int textExpectCapacity = 2131363278;
	public static final int textExpectFamily = 2131363279;
	public static final int textExpire = 2131363280;
	public static final int textExpireDate = 2131363281;
	public static final int textExpose = 2131363282;
	public static final int textExposeJibun = 2131363283;
	public static final int textFactoryWater = 2131363284;
	public static final int textFakeCount = 2131363285;
	public static final int textFamilyCount = 2131363286;
	public static final int textFax = 2131363287;
	public static final int textFile = 2131363288;
	public static final int textFlatFactoryCategory = 2131363289;
	public static final int textFloor;
	public static final int textFloorAndTotal = 2131363291;
	public static final int textFloorFor = 2131363292;
	public static final int textFloorHeight = 2131363293;
	public static final int textFloorTicket = 2131363294;
	public static final int textFloorUpDown = 2131363295;
	public static final int textForm = 2131363296;
	public static final int textFrom = 2131363297;
	public static final int textGrossArea = 2131363298;
	public static final int textGroundArea = 2131363299;
	public static final int textGroundTotalFloor = 2131363300;
	public static final int textGroup = 2131363301;
	public static final int textGugun = 2131363302;
	public static final int textGuild = 2131363303;
	public static final int textGuildTel = 2131363304;
	public static final int textHP = 2131363305;
	public static final int textHeatingFuel = 2131363306;
	public static final int textHeatingMethod = 2131363307;
	public static final int textHelpCert = 2131363308;
	public static final int textHelpDefault = 2131363309;
	public static final int textHelpMmsR = 2131363310;
	public static final int textHompage = 2131363311;
	public static final int textHouseArea = 2131363312;
	public static final int textHousehold = 2131363313;
	public static final int textId = 2131363314;
	public static final int textInfo = 2131363315;
	public static final int textInnerUnit = 2131363316;
	public static final int textInt = 2131363317;
	public static final int textIntFree = 2131363318;
	public static final int textInvest = 2131363319;
	public static final int textIsNew = 2131363320;
	public static final int textJimok = 2131363321;
	public static final int textLandArea = 2131363322;
	public static final int textLandCategory = 2131363323;
	public static final int textLandUsage = 2131363324;
	public static final int textLastContent = 2131363325;
	public static final int textLastDate = 2131363326;
	public static final int textLeaseArea = 2131363327;
	public static final int textLoCheckTitle = 2131363328;
	public static final int textLoan = 2131363329;
	public static final int textLocation = 2131363330;
	public static final int textMaintainCost = 2131363331;
	public static final int textMap = 2131363332;
	public static final int textMemo = 2131363333;
	public static final int textMessage = 2131363334;
	public static final int textMid1 = 2131363335;
	public static final int textMid2 = 2131363336;
	public static final int textMiddle1 = 2131363337;
	public static final int textMiddle2 = 2131363338;
	public static final int textMiddleDate1 = 2131363339;
	public static final int textMiddleDate2 = 2131363340;
	public static final int textMiddlePay = 2131363341;
	public static final int textMine = 2131363342;
	public static final int textMonthly;
	public static final int textMonthlyTitle;
	public static final int textMoveAvailDate = 2131363345;
	public static final int textMsg = 2131363346;
	public static final int textNRExps1 = 2131363347;
	public static final int textNRExps2 = 2131363348;
	public static final int textName;
	public static final int textNaverId = 2131363350;
	public static final int textNaverStatus = 2131363351;
	public static final int textNew;
	public static final int textNo = 2131363353;
	public static final int textNoNaver = 2131363354;
	public static final int textNoPos = 2131363355;
	public static final int textNoResult = 2131363356;
	public static final int textNothing = 2131363357;
	public static final int textNow = 2131363358;
	public static final int textNum = 2131363359;
	public static final int textOfferType = 2131363360;
	public static final int textOfficeArea = 2131363361;
	public static final int textOfficeType = 2131363362;
	public static final int textOld;
	public static final int textOldLocation = 2131363364;
	public static final int textOneroomType = 2131363365;
	public static final int textOpenRegNo = 2131363366;
	public static final int textOrder = 2131363367;
	/**
	 * The four textOwner blank finals, Name, Phone, Relation and Sex, take 2131363368 to
	 * 2131363371. textOwnerTitle, at 2131363372, is a compile-time constant.
	 */
	public static final int textOwnerName;
	public static final int textOwnerPhone;
	public static final int textOwnerRelation;
	public static final int textOwnerSex;
	public static final int textOwnerTitle = 2131363372;
	public static final int textPKID = 2131363373;
	public static final int textPType = 2131363374;
	public static final int textParcelPrice = 2131363375;
	public static final int textParkingAvail = 2131363376;
	public static final int textParkingCount = 2131363377;
	public static final int textPath = 2131363378;
	public static final int textPayment = 2131363379;
	public static final int textPenaltyCode = 2131363380;
	public static final int textPenaltyPeriod = 2131363381;
	public static final int textPenaltyReason = 2131363382;
	public static final int textPermit = 2131363383;
	public static final int textPermitConstruct = 2131363384;
	public static final int textPhone2 = 2131363385;
	public static final int textPhone3 = 2131363386;
	public static final int textPhone4 = 2131363387;
	public static final int textPhone5 = 2131363388;
	public static final int textPhoneMain = 2131363389;
	public static final int textPhoneNo = 2131363390;
	public static final int textPhoneNoRcv = 2131363391;
	public static final int textPhoneTransfer = 2131363392;
	public static final int textPoint = 2131363393;
	public static final int textPosition = 2131363394;
	public static final int textPositionStore = 2131363395;
	public static final int textPremium = 2131363396;
	public static final int textPrice = 2131363397;
	public static final int textProcessDate = 2131363398;
	public static final int textProgress = 2131363399;
	public static final int textRatio = 2131363400;
	public static final int textRebuilder = 2131363401;
	public static final int textRedev = 2131363402;
	public static final int textRef = 2131363403;
	public static final int textRegDate = 2131363404;
	public static final int textRegNo = 2131363405;
	public static final int textRelation = 2131363406;
	public static final int textRemain = 2131363407;
	public static final int textRemain1 = 2131363408;
	public static final int textRemain2 = 2131363409;
	public static final int textRemain3 = 2131363410;
	public static final int textRemain4 = 2131363411;
	public static final int textRemainCount = 2131363412;
	public static final int textRemainCount1 = 2131363413;
	public static final int textRemainCount2 = 2131363414;
	public static final int textRemainCount3 = 2131363415;
	public static final int textRemainCount4 = 2131363416;
	public static final int textRemainDate = 2131363417;
	public static final int textRemainPoint = 2131363418;
	public static final int textRemainPoint2 = 2131363419;
	public static final int textRemainPrice = 2131363420;
	public static final int textReply = 2131363421;
	public static final int textReportDate = 2131363422;
	public static final int textReportNo = 2131363423;
	public static final int textReportReason = 2131363424;
	public static final int textResult = 2131363425;
	public static final int textRoad = 2131363426;
	public static final int textRoomBathroomCount = 2131363427;
	public static final int textRoomCount = 2131363428;
	public static final int textRooms = 2131363429;
	public static final int textSale = 2131363430;
	public static final int textSalePart = 2131363431;
	public static final int textSalePrice;
	public static final int textSalePriceTitle;
	public static final int textSameCount = 2131363434;
	public static final int textSearchingLocation = 2131363435;
	public static final int textSeller = 2131363436;
	public static final int textSellerPhone = 2131363437;
	public static final int textSendableCount = 2131363438;
	public static final int textSentDate = 2131363439;
	public static final int textSewer = 2131363440;
	public static final int textShortName = 2131363441;
	public static final int textSido = 2131363442;
	public static final int textSign = 2131363443;
	public static final int textSnack = 2131363444;
	public static final int textSpacerNoButtons = 2131363445;
	public static final int textSpacerNoTitle = 2131363446;
	public static final int textSpinnerAvailDateUnit = 2131363447;
	public static final int textStair = 2131363448;
	public static final int textStakeArea = 2131363449;
	public static final int textStart = 2131363450;
	public static final int textState = 2131363451;
	public static final int textStateAll = 2131363452;
	public static final int textStateDelay = 2131363453;
	public static final int textStateDone = 2131363454;
	public static final int textStateIdle = 2131363455;
	public static final int textStateProgress = 2131363456;
	public static final int textStatus = 2131363457;
	public static final int textStoreArea = 2131363458;
	public static final int textStoreType = 2131363459;
	public static final int textStoreUsage = 2131363460;
	public static final int textStructure = 2131363461;
	public static final int textSupplyArea = 2131363462;
	public static final int textTel = 2131363463;
	public static final int textTelNo = 2131363464;
	public static final int textTempMap = 2131363465;
	public static final int textTenantName = 2131363466;
	public static final int textTenantPhone = 2131363467;
	public static final int textTenantTitle = 2131363468;
	public static final int textTicketDealSum = 2131363469;
	public static final int textTime = 2131363470;
	/**
	 * Blank final assigned 2131363471. textTitle1 and later names follow it from 2131363472 as
	 * compile-time constants.
	 */
	public static final int textTitle;
	public static final int textTitle1 = 2131363472;
	public static final int textTitle2 = 2131363473;
	public static final int textTitleDeal = 2131363474;
	public static final int textTitleEnd = 2131363475;
	public static final int textTitleNormal = 2131363476;
	public static final int textTitleNormal2 = 2131363477;
	public static final int textTitleStart = 2131363478;
	public static final int textTitleType = 2131363479;
	public static final int textTo = 2131363480;
	public static final int textToDo = 2131363481;
	public static final int textToolbar = 2131363482;
	public static final int textTotalArea = 2131363483;
	public static final int textTotalFloor = 2131363484;
	public static final int textType = 2131363485;
	public static final int textUniqueNo = 2131363486;
	public static final int textUnit = 2131363487;
	public static final int textUnitFrom = 2131363488;
	public static final int textUnitTo = 2131363489;
	public static final int textUnreadCount = 2131363490;
	public static final int textUsageRecommend = 2131363491;
	public static final int textVal = 2131363492;
	public static final int textVersion = 2131363493;
	public static final int textVillageType = 2131363494;
	public static final int textWater = 2131363495;
	public static final int textWatermark = 2131363496;
	public static final int textWeek = 2131363497;
	public static final int textZone = 2131363498;
	/**
	 * text_input_password_toggle (2131363499) follows textZone (2131363498). Uppercase Z (90)
	 * sorts before underscore (95). textinput_counter (2131363502) comes after the text_ names,
	 * because lowercase i (105) sorts after the underscore.
	 */
	public static final int text_input_password_toggle = 2131363499;
	public static final int text_month = 2131363500;
	public static final int text_year = 2131363501;
	public static final int textinput_counter = 2131363502;
	public static final int textinput_error = 2131363503;
	public static final int textinput_helper_text = 2131363504;
	/**
	 * tile1 to tile10 use text order. tile1 is 2131363505, tile10 is 2131363506, tile2 is
	 * 2131363507 and tile9 is 2131363514. A loop that adds its index to tile1 would land on tile10
	 * at index 1.
	 */
	public static final int tile1 = 2131363505;
	public static final int tile10 = 2131363506;
	public static final int tile2 = 2131363507;
	public static final int tile3 = 2131363508;
	public static final int tile4 = 2131363509;
	public static final int tile5 = 2131363510;
	public static final int tile6 = 2131363511;
	public static final int tile7 = 2131363512;
	public static final int tile8 = 2131363513;
	public static final int tile9 = 2131363514;
	public static final int time = 2131363515;
	public static final int title = 2131363516;
	public static final int title1 = 2131363517;
	public static final int title11 = 2131363518;
	public static final int title12 = 2131363519;
	public static final int title13 = 2131363520;
	public static final int title2 = 2131363521;
	public static final int title3 = 2131363522;
	public static final int title4 = 2131363523;
	public static final int title5 = 2131363524;
	public static final int title6 = 2131363525;
	public static final int title7 = 2131363526;
	public static final int title8 = 2131363527;
	public static final int titleAddr = 2131363528;
	public static final int titleAddrType = 2131363529;
	public static final int titleArea = 2131363530;
	public static final int titleAvail = 2131363531;
	public static final int titleBunyangSwitch = 2131363532;
	public static final int titleCounselor = 2131363533;
	public static final int titleDetail = 2131363534;
	public static final int titleDividerNoCustom = 2131363535;
	public static final int titleGroupDealType = 2131363536;
	public static final int titleMemo1 = 2131363537;
	public static final int titleMemo2 = 2131363538;
	public static final int titleNaver = 2131363539;
	public static final int titlePublicOption = 2131363540;
	public static final int title_template = 2131363541;
	public static final int toggle = 2131363542;
	public static final int toolbar = 2131363543;
	public static final int toolbar1 = 2131363544;
	public static final int toolbar2 = 2131363545;
	public static final int top = 2131363546;
	public static final int topPanel = 2131363547;
	public static final int touch_outside = 2131363548;
	public static final int transition_current_scene = 2131363549;
	public static final int transition_layout_save = 2131363550;
	public static final int transition_position = 2131363551;
	public static final int transition_scene_layoutid_cache = 2131363552;
	public static final int transition_transform = 2131363553;
	public static final int unchecked = 2131363554;
	public static final int uniform = 2131363555;
	public static final int unlabeled = 2131363556;
	public static final int up = 2131363557;
	public static final int useLogo = 2131363558;
	public static final int video_title = 2131363559;
	public static final int viewVoid = 2131363560;
	public static final int view_offset_helper = 2131363561;
	public static final int visible = 2131363562;
	/**
	 * Blank final assigned 2131363563, the last value the static block sets. It sits between
	 * visible (2131363562) and wide (2131363564).
	 */
	public static final int webView;
	public static final int wide = 2131363564;
	public static final int withText = 2131363565;
	public static final int wrap = 2131363566;
	public static final int wrap_content = 2131363567;
	public static final int wrap_reverse = 2131363568;
	public static final int youtube = 2131363569;
	public static final int youtube_button = 2131363570;
	public static final int youtube_player_seekbar = 2131363571;
	/**
	 * zoom holds the highest value, 2131363572. That is 1780 above ALT, which matches the 1781
	 * fields in the table. It leaves 16120075 below the int maximum of 2147483647, so all values
	 * fit in a signed int.
	 */
	public static final int zoom = 2131363572;

	static {
		// This static block runs once, when the class is initialized. It assigns each of the 57
		// blank finals exactly once. The compiler rejects the class if any of them is left
		// unassigned or assigned twice. Each assignment stands alone, so their order inside the
		// block does not affect the results. Until this block has run, no code outside the class
		// can see these fields.
		btnApply = 2131361949;
		btnBack = 2131361950;
		btnBuyerList = 2131361960;
		// btnChat and btnClear get adjacent values, 2131361976 and 2131361977. This matches their
		// adjacent declarations, which nothing with an inline literal separates.
		btnChat = 2131361976;
		btnClear = 2131361977;
		btnEdit = 2131362003;
		btnPreview = 2131362073;
		btnRefresh = 2131362081;
		btnRotate = 2131362090;
		btnSave = 2131362093;
		btnSearch = 2131362097;
		btnSellerList = 2131362108;
		btnSend = 2131362110;
		dividerMonthly = 2131362295;
		etChat = 2131362342;
		etSearch = 2131362493;
		imgDoc = 2131362616;
		// list, listMain and listMine get 2131362638, 2131362642 and 2131362644. The gaps of four
		// and two values are taken by listApart, listBottom, listDirectInput and listMemo, which
		// have inline literals.
		list = 2131362638;
		listMain = 2131362642;
		listMine = 2131362644;
		loRef = 2131362740;
		// The seven spinner assignments are spread out: 2131363005, 2131363030, 2131363034,
		// 2131363049, 2131363095, 2131363098 and 2131363102. Each fills the single slot that its
		// name's alphabetical position leaves open among the compile-time constants.
		spinnerArticle = 2131363005;
		spinnerDeal = 2131363030;
		spinnerDong = 2131363034;
		spinnerGugun = 2131363049;
		spinnerSearch = 2131363095;
		spinnerSido = 2131363098;
		spinnerState = 2131363102;
		swipe = 2131363146;
		// text1 to text5 are assigned a continuous run, 2131363167 to 2131363171. This run sits
		// between text at 2131363166 and text6 at 2131363172, both of which have inline literals.
		text1 = 2131363167;
		text2 = 2131363168;
		text3 = 2131363169;
		text4 = 2131363170;
		text5 = 2131363171;
		textArea = 2131363192;
		textArticle = 2131363196;
		textClientCell = 2131363225;
		textClientName = 2131363226;
		textContent = 2131363231;
		textDate = 2131363249;
		textDeal = 2131363252;
		// The textDeposit and textDepositTitle pair is set here to 2131363258 and 2131363259,
		// consecutive because the two names are adjacent in sort order.
		textDeposit = 2131363258;
		textDepositTitle = 2131363259;
		textFloor = 2131363290;
		textMonthly = 2131363343;
		textMonthlyTitle = 2131363344;
		textName = 2131363349;
		textNew = 2131363352;
		textOld = 2131363363;
		// The four owner fields are assigned a continuous run from 2131363368 to 2131363371, one
		// value for each name in alphabetical order.
		textOwnerName = 2131363368;
		textOwnerPhone = 2131363369;
		textOwnerRelation = 2131363370;
		textOwnerSex = 2131363371;
		// textSalePrice and textSalePriceTitle get 2131363432 and 2131363433. Just like the
		// Deposit and Monthly pairs, the title variant is one above its base name.
		textSalePrice = 2131363432;
		textSalePriceTitle = 2131363433;
		textTitle = 2131363471;
		// webView receives 2131363563, the last assignment. After this line the class is fully
		// initialized and every field in the table holds its final value.
		webView = 2131363563;
	}
}
