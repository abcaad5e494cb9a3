package com.elsaro.trainerapp;

/**
 * Each constant is a packed resource identifier in the form 0xPPTTEEEE: the top byte is the
 * package (0x7f for every entry here), the next byte is the resource type (0x0a, shared by every
 * entry in this class), and the low 16 bits are the entry index within that type. Views are looked
 * up by these numbers at run time, so a layout and the code that calls it must agree on the same
 * value.
 */
public final class R$id {
  /**
   * Entry indexes start at zero and rise by one in name order with no gaps. AFRIKAANS is entry
   * 0x0000 and calvesInputLayout is entry 0x019a, which is 410, so this table holds 411 entries in
   * a row. Adding or removing a name therefore shifts the value of every constant that sorts after
   * it.
   */
  public static final int AFRIKAANS = 0x7f0a0000;
  public static final int ALT = 0x7f0a0001;
  public static final int ARABIC = 0x7f0a0002;
  public static final int BENGALI = 0x7f0a0003;
  public static final int BOTTOM_END = 0x7f0a0004;
  public static final int BOTTOM_START = 0x7f0a0005;
  public static final int CENTER = 0x7f0a0006;
  public static final int CHINESE_SIMPLIFIED = 0x7f0a0007;
  public static final int CHINESE_TRADITIONAL = 0x7f0a0008;
  public static final int CTRL = 0x7f0a0009;
  public static final int CZECH = 0x7f0a000a;
  /**
   * Names are ordered by plain character code, not alphabetically. Every uppercase letter sorts
   * before every lowercase one, so ChasingDots follows CZECH and the whole uppercase block comes
   * before aboutLabel. Mixed-case names like this one land by their first differing character.
   */
  public static final int ChasingDots = 0x7f0a000b;
  public static final int Circle = 0x7f0a000c;
  public static final int CropOverlayView = 0x7f0a000d;
  public static final int CropProgressBar = 0x7f0a000e;
  public static final int CubeGrid = 0x7f0a000f;
  public static final int DANISH = 0x7f0a0010;
  public static final int DUTCH = 0x7f0a0011;
  public static final int DoubleBounce = 0x7f0a0012;
  public static final int ENGLISH = 0x7f0a0013;
  public static final int FARSI = 0x7f0a0014;
  /**
   * FIXED_LINE, MOBILE, TOLL_FREE and similar names are also ordinary view ids here. Their
   * relative order follows only from how their names sort.
   */
  public static final int FIXED_LINE = 0x7f0a0015;
  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0016;
  public static final int FRENCH = 0x7f0a0017;
  public static final int FUNCTION = 0x7f0a0018;
  public static final int FadingCircle = 0x7f0a0019;
  public static final int FoldingCube = 0x7f0a001a;
  public static final int GERMAN = 0x7f0a001b;
  public static final int GREEK = 0x7f0a001c;
  public static final int GUJARATI = 0x7f0a001d;
  public static final int HEBREW = 0x7f0a001e;
  public static final int HINDI = 0x7f0a001f;
  public static final int INDONESIA = 0x7f0a0020;
  public static final int ITALIAN = 0x7f0a0021;
  /**
   * The underscore sorts after the uppercase letters. That is why ImageView_image follows HINDI
   * and ITALIAN here, and why names are placed by character code rather than by the words they
   * contain.
   */
  public static final int ImageView_image = 0x7f0a0022;
  public static final int JAPANESE = 0x7f0a0023;
  public static final int KAZAKH = 0x7f0a0024;
  public static final int KOREAN = 0x7f0a0025;
  public static final int LEFT = 0x7f0a0026;
  /**
   * The LOCALE_, NETWORK_ and SIM_ combinations each have their own id, and no value is derived
   * from any other. Two names that list the same words in a different order are still separate
   * entries with separate values.
   */
  public static final int LOCALE_NETWORK = 0x7f0a0027;
  public static final int LOCALE_NETWORK_SIM = 0x7f0a0028;
  public static final int LOCALE_ONLY = 0x7f0a0029;
  public static final int LOCALE_SIM = 0x7f0a002a;
  public static final int LOCALE_SIM_NETWORK = 0x7f0a002b;
  public static final int LastlblExercise = 0x7f0a002c;
  public static final int LastlblSets = 0x7f0a002d;
  public static final int LayDietAndActivityRecall = 0x7f0a002e;
  public static final int LayFoodAllowedOrNot = 0x7f0a002f;
  public static final int LayMedicalReport = 0x7f0a0030;
  public static final int LayMiscellaneousNotes = 0x7f0a0031;
  public static final int LaySignSymtoms = 0x7f0a0032;
  public static final int MARATHI = 0x7f0a0033;
  public static final int META = 0x7f0a0034;
  public static final int MOBILE = 0x7f0a0035;
  public static final int MultiplePulse = 0x7f0a0036;
  public static final int MultiplePulseRing = 0x7f0a0037;
  public static final int NETWORK_LOCALE = 0x7f0a0038;
  public static final int NETWORK_LOCALE_SIM = 0x7f0a0039;
  public static final int NETWORK_ONLY = 0x7f0a003a;
  public static final int NETWORK_SIM = 0x7f0a003b;
  public static final int NETWORK_SIM_LOCALE = 0x7f0a003c;
  public static final int OFCard = 0x7f0a003d;
  public static final int OFListInfo = 0x7f0a003e;
  public static final int OFListLabel = 0x7f0a003f;
  public static final int PAGER = 0x7f0a0040;
  public static final int PERSONAL_NUMBER = 0x7f0a0041;
  public static final int POLISH = 0x7f0a0042;
  public static final int PORTUGUESE = 0x7f0a0043;
  public static final int PREMIUM_RATE = 0x7f0a0044;
  public static final int PUNJABI = 0x7f0a0045;
  public static final int Pulse = 0x7f0a0046;
  public static final int PulseRing = 0x7f0a0047;
  public static final int RIGHT = 0x7f0a0048;
  public static final int RUSSIAN = 0x7f0a0049;
  public static final int RotatingCircle = 0x7f0a004a;
  public static final int RotatingPlane = 0x7f0a004b;
  public static final int SHARED_COST = 0x7f0a004c;
  public static final int SHIFT = 0x7f0a004d;
  public static final int SIM_LOCALE = 0x7f0a004e;
  public static final int SIM_LOCALE_NETWORK = 0x7f0a004f;
  public static final int SIM_NETWORK = 0x7f0a0050;
  public static final int SIM_NETWORK_LOCALE = 0x7f0a0051;
  public static final int SIM_ONLY = 0x7f0a0052;
  public static final int SLOVAK = 0x7f0a0053;
  public static final int SLOVENIAN = 0x7f0a0054;
  public static final int SPANISH = 0x7f0a0055;
  public static final int SWEDISH = 0x7f0a0056;
  public static final int SYM = 0x7f0a0057;
  public static final int TAGALOG = 0x7f0a0058;
  public static final int THAI = 0x7f0a0059;
  public static final int TOLL_FREE = 0x7f0a005a;
  public static final int TOP_END = 0x7f0a005b;
  public static final int TOP_START = 0x7f0a005c;
  public static final int TURKISH = 0x7f0a005d;
  public static final int ThreeBounce = 0x7f0a005e;
  public static final int UAN = 0x7f0a005f;
  public static final int UKRAINIAN = 0x7f0a0060;
  public static final int UNKNOWN = 0x7f0a0061;
  public static final int URDU = 0x7f0a0062;
  public static final int UZBEK = 0x7f0a0063;
  public static final int VIETNAMESE = 0x7f0a0064;
  public static final int VOICEMAIL = 0x7f0a0065;
  public static final int VOIP = 0x7f0a0066;
  public static final int ViewPerformanceLayout = 0x7f0a0067;
  public static final int WanderingCubes = 0x7f0a0068;
  public static final int Wave = 0x7f0a0069;
  /**
   * This is the first lowercase name, so it takes the next free index, 0x006a, right after Wave at
   * 0x0069. Every lowercase entry below is numbered after all the uppercase ones.
   */
  public static final int aboutLabel = 0x7f0a006a;
  public static final int aboutLayout = 0x7f0a006b;
  public static final int accessibility_action_clickable_span = 0x7f0a006c;
  public static final int accessibility_actions = 0x7f0a006d;
  public static final int accessibility_custom_action_0 = 0x7f0a006e;
  public static final int accessibility_custom_action_1 = 0x7f0a006f;
  /**
   * The digit suffixes sort as text, not as numbers. As a result, _10 through _19 sit between _1
   * and _2. For example, _1 is 0x6f, _10 is 0x70 and _2 is 0x7a. Code that builds these ids by
   * adding an offset to _0 would get the wrong entry, so each one has to be referenced by its own
   * name.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0070;
  public static final int accessibility_custom_action_11 = 0x7f0a0071;
  public static final int accessibility_custom_action_12 = 0x7f0a0072;
  public static final int accessibility_custom_action_13 = 0x7f0a0073;
  public static final int accessibility_custom_action_14 = 0x7f0a0074;
  public static final int accessibility_custom_action_15 = 0x7f0a0075;
  public static final int accessibility_custom_action_16 = 0x7f0a0076;
  public static final int accessibility_custom_action_17 = 0x7f0a0077;
  public static final int accessibility_custom_action_18 = 0x7f0a0078;
  public static final int accessibility_custom_action_19 = 0x7f0a0079;
  /**
   * After the ten-to-nineteen run, _2 resumes the sequence and is followed by _20 to _29, then _3,
   * _30, _31, and finally _4 to _9. The last of these, _9, is entry 0x8d.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a007a;
  public static final int accessibility_custom_action_20 = 0x7f0a007b;
  public static final int accessibility_custom_action_21 = 0x7f0a007c;
  public static final int accessibility_custom_action_22 = 0x7f0a007d;
  public static final int accessibility_custom_action_23 = 0x7f0a007e;
  public static final int accessibility_custom_action_24 = 0x7f0a007f;
  public static final int accessibility_custom_action_25 = 0x7f0a0080;
  public static final int accessibility_custom_action_26 = 0x7f0a0081;
  public static final int accessibility_custom_action_27 = 0x7f0a0082;
  public static final int accessibility_custom_action_28 = 0x7f0a0083;
  public static final int accessibility_custom_action_29 = 0x7f0a0084;
  public static final int accessibility_custom_action_3 = 0x7f0a0085;
  public static final int accessibility_custom_action_30 = 0x7f0a0086;
  public static final int accessibility_custom_action_31 = 0x7f0a0087;
  public static final int accessibility_custom_action_4 = 0x7f0a0088;
  public static final int accessibility_custom_action_5 = 0x7f0a0089;
  public static final int accessibility_custom_action_6 = 0x7f0a008a;
  public static final int accessibility_custom_action_7 = 0x7f0a008b;
  public static final int accessibility_custom_action_8 = 0x7f0a008c;
  public static final int accessibility_custom_action_9 = 0x7f0a008d;
  public static final int accessibility_hint = 0x7f0a008e;
  public static final int accessibility_label = 0x7f0a008f;
  public static final int accessibility_role = 0x7f0a0090;
  public static final int accessibility_state = 0x7f0a0091;
  public static final int accessibility_value = 0x7f0a0092;
  /**
   * Ids used by the framework and support libraries, such as action0, action_bar and the
   * accessibility entries, share this single numbering with the app's own view ids. They are
   * interleaved purely by sort order.
   */
  public static final int action0 = 0x7f0a0093;
  public static final int action_bar = 0x7f0a0094;
  public static final int action_bar_activity_content = 0x7f0a0095;
  public static final int action_bar_container = 0x7f0a0096;
  public static final int action_bar_root = 0x7f0a0097;
  public static final int action_bar_spinner = 0x7f0a0098;
  public static final int action_bar_subtitle = 0x7f0a0099;
  public static final int action_bar_title = 0x7f0a009a;
  public static final int action_container = 0x7f0a009b;
  public static final int action_context_bar = 0x7f0a009c;
  public static final int action_divider = 0x7f0a009d;
  public static final int action_image = 0x7f0a009e;
  public static final int action_menu_divider = 0x7f0a009f;
  public static final int action_menu_presenter = 0x7f0a00a0;
  public static final int action_mode_bar = 0x7f0a00a1;
  public static final int action_mode_bar_stub = 0x7f0a00a2;
  public static final int action_mode_close_button = 0x7f0a00a3;
  public static final int action_text = 0x7f0a00a4;
  public static final int actions = 0x7f0a00a5;
  public static final int actionsContainer = 0x7f0a00a6;
  public static final int actionsView = 0x7f0a00a7;
  public static final int activitiesRV = 0x7f0a00a8;
  public static final int activityField = 0x7f0a00a9;
  public static final int activity_chooser_view_content = 0x7f0a00aa;
  public static final int add = 0x7f0a00ab;
  public static final int addClientImg = 0x7f0a00ac;
  public static final int addClientLayout = 0x7f0a00ad;
  public static final int addCommentLayout = 0x7f0a00ae;
  public static final int addDeleteLayout = 0x7f0a00af;
  public static final int addExerciseRelative = 0x7f0a00b0;
  public static final int addFoodImg = 0x7f0a00b1;
  public static final int addMeal = 0x7f0a00b2;
  public static final int addMeasureLayout = 0x7f0a00b3;
  public static final int addNewLayout = 0x7f0a00b4;
  public static final int addNewRelative = 0x7f0a00b5;
  public static final int addNewSetBtn = 0x7f0a00b6;
  public static final int addPlanLayout = 0x7f0a00b7;
  public static final int addPostImg = 0x7f0a00b8;
  public static final int addPostLbl = 0x7f0a00b9;
  public static final int addPostRelative = 0x7f0a00ba;
  public static final int addPostTxt = 0x7f0a00bb;
  public static final int addRecipeRelative = 0x7f0a00bc;
  public static final int addRecordLayout = 0x7f0a00bd;
  public static final int addSetCard = 0x7f0a00be;
  public static final int addSetTitle = 0x7f0a00bf;
  public static final int addUpdateLbl = 0x7f0a00c0;
  public static final int adjust_height = 0x7f0a00c1;
  public static final int adjust_width = 0x7f0a00c2;
  public static final int ageField = 0x7f0a00c3;
  public static final int alcoholLayout = 0x7f0a00c4;
  public static final int alertTitle = 0x7f0a00c5;
  public static final int all = 0x7f0a00c6;
  public static final int always = 0x7f0a00c7;
  /**
   * The amp_eeInfo_ prefix groups these five ids together only because of sort order. They hold no
   * numeric relationship to one another beyond being consecutive here.
   */
  public static final int amp_eeInfo_btn_copyDeviceId = 0x7f0a00c8;
  public static final int amp_eeInfo_btn_copyUserId = 0x7f0a00c9;
  public static final int amp_eeInfo_iv_close = 0x7f0a00ca;
  public static final int amp_eeInfo_tv_deviceId = 0x7f0a00cb;
  public static final int amp_eeInfo_tv_userId = 0x7f0a00cc;
  public static final int ampmLabel = 0x7f0a00cd;
  public static final int analysisLayout = 0x7f0a00ce;
  /**
   * analysisRV and analysisRv differ only in letter case. Java fields are case-sensitive, so these
   * are two distinct ids with two distinct values, 0xcf and 0xd1. Choosing the wrong one compiles
   * cleanly but finds a different view, or none at all.
   */
  public static final int analysisRV = 0x7f0a00cf;
  public static final int analysisReport = 0x7f0a00d0;
  public static final int analysisRv = 0x7f0a00d1;
  public static final int analysisView = 0x7f0a00d2;
  public static final int anchor = 0x7f0a00d3;
  public static final int anyDizzinessLayout = 0x7f0a00d4;
  public static final int anyJointProblemLayout = 0x7f0a00d5;
  public static final int appBarLayout = 0x7f0a00d6;
  public static final int appointmentCV = 0x7f0a00d7;
  public static final int appointmentImg = 0x7f0a00d8;
  public static final int appointmentLay = 0x7f0a00d9;
  public static final int appointmentsListLayout = 0x7f0a00da;
  public static final int assignDiet = 0x7f0a00db;
  public static final int assignWorkout = 0x7f0a00dc;
  public static final int async = 0x7f0a00dd;
  public static final int attendanceCV = 0x7f0a00de;
  public static final int attributionContainer = 0x7f0a00df;
  public static final int auto = 0x7f0a00e0;
  public static final int autoPlayLayout = 0x7f0a00e1;
  public static final int autofill_inline_suggestion_end_icon = 0x7f0a00e2;
  public static final int autofill_inline_suggestion_start_icon = 0x7f0a00e3;
  public static final int autofill_inline_suggestion_subtitle = 0x7f0a00e4;
  public static final int autofill_inline_suggestion_title = 0x7f0a00e5;
  public static final int automatic = 0x7f0a00e6;
  public static final int avatarTopGuideline = 0x7f0a00e7;
  public static final int avgIntakeL = 0x7f0a00e8;
  public static final int avgTimeAsleepL = 0x7f0a00e9;
  public static final int avgWOTime = 0x7f0a00ea;
  public static final int avgWOTimeLabel = 0x7f0a00eb;
  public static final int award = 0x7f0a00ec;
  public static final int awardAdd = 0x7f0a00ed;
  public static final int awardL = 0x7f0a00ee;
  public static final int awardsDiv = 0x7f0a00ef;
  public static final int awardsRV = 0x7f0a00f0;
  public static final int bMAInputLayout = 0x7f0a00f1;
  public static final int backBtn = 0x7f0a00f2;
  public static final int backBtnLayout = 0x7f0a00f3;
  public static final int backHeader = 0x7f0a00f4;
  public static final int backLay = 0x7f0a00f5;
  public static final int backLayout = 0x7f0a00f6;
  public static final int bannerImage = 0x7f0a00f7;
  public static final int barrier = 0x7f0a00f8;
  public static final int basicDetailsHeader = 0x7f0a00f9;
  public static final int basicInfoLayout = 0x7f0a00fa;
  public static final int beginning = 0x7f0a00fb;
  public static final int billDetailsLayout = 0x7f0a00fc;
  public static final int billLayout = 0x7f0a00fd;
  public static final int blocking = 0x7f0a00fe;
  public static final int blogList = 0x7f0a00ff;
  public static final int blogTitle = 0x7f0a0100;
  public static final int blogsLayout = 0x7f0a0101;
  public static final int blogsRV = 0x7f0a0102;
  public static final int bmiBodyFatSumLayout = 0x7f0a0103;
  public static final int bmiLayout = 0x7f0a0104;
  public static final int bmiRelativeLay = 0x7f0a0105;
  public static final int bmiResultCV = 0x7f0a0106;
  public static final int bmiResultIcon = 0x7f0a0107;
  public static final int bmiResultTxt = 0x7f0a0108;
  /**
   * The field names are the resource names exactly as declared, unusual capitals included. The
   * Java name and the resource name must match character for character.
   */
  public static final int bmiResultTxtHEader = 0x7f0a0109;
  public static final int bmiResultUnitTxt = 0x7f0a010a;
  /**
   * The trailing digit only keeps the name unique. bmiResultUnitTxt and bmiResultUnitTxt1 are
   * unrelated ids whose values happen to be adjacent, 0x10a and 0x10b.
   */
  public static final int bmiResultUnitTxt1 = 0x7f0a010b;
  public static final int bmrRelativeLay = 0x7f0a010c;
  public static final int bmrResultCV = 0x7f0a010d;
  public static final int bmrResultIcon = 0x7f0a010e;
  public static final int bmrResultTxt = 0x7f0a010f;
  public static final int bmrResultTxtHEader = 0x7f0a0110;
  public static final int bmrResultUnitTxt = 0x7f0a0111;
  public static final int bmrResultUnitTxt1 = 0x7f0a0112;
  public static final int bntPerformanceStats = 0x7f0a0113;
  public static final int body = 0x7f0a0114;
  public static final int bodyFatField = 0x7f0a0115;
  public static final int bodyFatInputLayout = 0x7f0a0116;
  public static final int bodyFatLayout = 0x7f0a0117;
  public static final int bodyLayout = 0x7f0a0118;
  public static final int bodyMeasurementImg = 0x7f0a0119;
  public static final int bodyPart = 0x7f0a011a;
  public static final int bodyPartLayout = 0x7f0a011b;
  public static final int bodyPartList = 0x7f0a011c;
  public static final int bodyPartListLayout = 0x7f0a011d;
  public static final int bodyPartRV = 0x7f0a011e;
  public static final int bodyPartsRV = 0x7f0a011f;
  public static final int bodyStatsLayout = 0x7f0a0120;
  public static final int bottom = 0x7f0a0121;
  public static final int bottomNavigationView = 0x7f0a0122;
  public static final int bottomScrolling = 0x7f0a0123;
  public static final int bottomSheetCancelImg = 0x7f0a0124;
  public static final int bottomSheetContainer = 0x7f0a0125;
  public static final int bottomSheetTitleTxt = 0x7f0a0126;
  public static final int browseMemberShipsBtn = 0x7f0a0127;
  public static final int browser_actions_header_text = 0x7f0a0128;
  public static final int browser_actions_menu_item_icon = 0x7f0a0129;
  public static final int browser_actions_menu_item_text = 0x7f0a012a;
  public static final int browser_actions_menu_items = 0x7f0a012b;
  public static final int browser_actions_menu_view = 0x7f0a012c;
  public static final int btCancel = 0x7f0a012d;
  public static final int btSave = 0x7f0a012e;
  /**
   * btn sorts before btnAdd because a name that is a prefix of another always comes first. Short
   * base names therefore sit just ahead of their longer relatives.
   */
  public static final int btn = 0x7f0a012f;
  public static final int btnAdd = 0x7f0a0130;
  public static final int btnAddAlternateFood = 0x7f0a0131;
  public static final int btnAddBatch = 0x7f0a0132;
  public static final int btnAddCustom = 0x7f0a0133;
  public static final int btnAddDietPlan = 0x7f0a0134;
  public static final int btnAddFollowUp = 0x7f0a0135;
  public static final int btnAddInformation = 0x7f0a0136;
  public static final int btnAddInvitee = 0x7f0a0137;
  public static final int btnAddRecipe = 0x7f0a0138;
  public static final int btnAddResponse = 0x7f0a0139;
  public static final int btnAddTrainerData = 0x7f0a013a;
  public static final int btnAddWorkoutPlan = 0x7f0a013b;
  public static final int btnAnalysis = 0x7f0a013c;
  public static final int btnApplyCoupon = 0x7f0a013d;
  public static final int btnAssign = 0x7f0a013e;
  public static final int btnAssignSubscription = 0x7f0a013f;
  public static final int btnBillDetails = 0x7f0a0140;
  public static final int btnBuy = 0x7f0a0141;
  public static final int btnCalculate = 0x7f0a0142;
  public static final int btnCalculateCalories = 0x7f0a0143;
  public static final int btnCall = 0x7f0a0144;
  public static final int btnCancel = 0x7f0a0145;
  public static final int btnCancelUpload = 0x7f0a0146;
  public static final int btnChangePlan = 0x7f0a0147;
  public static final int btnCheckForUpdates = 0x7f0a0148;
  public static final int btnClientAddMeasurement = 0x7f0a0149;
  public static final int btnClientList = 0x7f0a014a;
  public static final int btnClientProfileDetails = 0x7f0a014b;
  public static final int btnCommunityProfile = 0x7f0a014c;
  public static final int btnContactGym = 0x7f0a014d;
  public static final int btnCopy = 0x7f0a014e;
  public static final int btnCreateSession = 0x7f0a014f;
  public static final int btnDelete = 0x7f0a0150;
  public static final int btnDimissUpload = 0x7f0a0151;
  public static final int btnDismiss = 0x7f0a0152;
  public static final int btnEdit = 0x7f0a0153;
  public static final int btnEndWorkout = 0x7f0a0154;
  public static final int btnFilter = 0x7f0a0155;
  public static final int btnFilterName = 0x7f0a0156;
  public static final int btnGetOTP = 0x7f0a0157;
  public static final int btnGetPlan = 0x7f0a0158;
  public static final int btnHistory = 0x7f0a0159;
  public static final int btnLastWODetails = 0x7f0a015a;
  public static final int btnLayout = 0x7f0a015b;
  public static final int btnLogCustomExercise = 0x7f0a015c;
  public static final int btnLogMoreExercise = 0x7f0a015d;
  public static final int btnMail = 0x7f0a015e;
  public static final int btnMore = 0x7f0a015f;
  public static final int btnMyReviews = 0x7f0a0160;
  public static final int btnNegative = 0x7f0a0161;
  public static final int btnPay = 0x7f0a0162;
  public static final int btnPositive = 0x7f0a0163;
  public static final int btnProfileSubmit = 0x7f0a0164;
  public static final int btnRecordWO = 0x7f0a0165;
  public static final int btnRemoveCoupon = 0x7f0a0166;
  public static final int btnRequestStartSession = 0x7f0a0167;
  public static final int btnReset = 0x7f0a0168;
  public static final int btnSendApp = 0x7f0a0169;
  public static final int btnSetCalories = 0x7f0a016a;
  public static final int btnSetPurpose = 0x7f0a016b;
  public static final int btnSetStatus = 0x7f0a016c;
  public static final int btnSignUp = 0x7f0a016d;
  public static final int btnSort = 0x7f0a016e;
  public static final int btnStartChat = 0x7f0a016f;
  public static final int btnStartSession = 0x7f0a0170;
  public static final int btnStartWO = 0x7f0a0171;
  public static final int btnStartWOInfo = 0x7f0a0172;
  public static final int btnStartWOLayout = 0x7f0a0173;
  public static final int btnSubmit = 0x7f0a0174;
  public static final int btnSubmitRequest = 0x7f0a0175;
  public static final int btnSubmitSet = 0x7f0a0176;
  public static final int btnTerms = 0x7f0a0177;
  public static final int btnTrainerList = 0x7f0a0178;
  public static final int btnTrainnerSignIn = 0x7f0a0179;
  public static final int btnTransformation = 0x7f0a017a;
  public static final int btnVerifyOTP = 0x7f0a017b;
  public static final int btnViewLogs = 0x7f0a017c;
  public static final int btnViewWOPlan = 0x7f0a017d;
  public static final int btnVolume = 0x7f0a017e;
  public static final int bufferView = 0x7f0a017f;
  public static final int bufferingAnimation = 0x7f0a0180;
  public static final int bustInputLayout = 0x7f0a0181;
  public static final int buttonLayout = 0x7f0a0182;
  public static final int buttonPanel = 0x7f0a0183;
  public static final int buttonsLayout = 0x7f0a0184;
  public static final int buyMembershipCard = 0x7f0a0185;
  public static final int buySubscription = 0x7f0a0186;
  public static final int calBreakdownChart = 0x7f0a0187;
  public static final int calBreakdownView = 0x7f0a0188;
  public static final int calChart = 0x7f0a0189;
  public static final int calculateFitnessLayout = 0x7f0a018a;
  public static final int calendarImg = 0x7f0a018b;
  public static final int calendarView = 0x7f0a018c;
  public static final int calendarViewLyt = 0x7f0a018d;
  public static final int callImg = 0x7f0a018e;
  public static final int caloriesField = 0x7f0a018f;
  public static final int caloriesIntakeButton = 0x7f0a0190;
  public static final int caloriesL = 0x7f0a0191;
  public static final int caloriesLbl = 0x7f0a0192;
  public static final int caloriesMeter = 0x7f0a0193;
  public static final int caloriesResultCV = 0x7f0a0194;
  public static final int caloriesResultIcon = 0x7f0a0195;
  public static final int caloriesResultTxt = 0x7f0a0196;
  public static final int caloriesResultTxtHEader = 0x7f0a0197;
  public static final int caloriesResultUnitTxt = 0x7f0a0198;
  public static final int caloriesResultUnitTxt1 = 0x7f0a0199;
  public static final int calvesInputLayout = 0x7f0a019a;
}
