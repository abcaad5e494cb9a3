/*
 * Declares only public static final int fields, one per view id name, each set from a hex literal,
 * so the class runs no code and keeps no state beyond these numbers. Read in file order, every
 * value is larger than the one above it, from 0x7f0a0000 at AFRIKAANS up to 0x7f0a0d3b at
 * zxing_viewfinder_view, so no two fields share a number. Callers name a field and get its int.
 * Because each field is a constant expression, it can also serve as a case label in a switch, and
 * any number of them can sit in one switch without a duplicate label.
 */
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
  /**
   * ALT follows AFRIKAANS because their second characters compare as 'F' (0x46) before 'L' (0x4c).
   * In decimal, AFRIKAANS is 127 × 16777216 + 10 × 65536 = 2131361792, and ALT is 2131361793. The
   * top byte 0x7f is below 0x80, so the sign bit is clear and every value in the class is a
   * positive int.
   */
  public static final int ALT = 0x7f0a0001;
  public static final int ARABIC = 0x7f0a0002;
  public static final int BENGALI = 0x7f0a0003;
  /**
   * BOTTOM_END comes before BOTTOM_START because after the shared BOTTOM_ the 'E' (0x45) sorts
   * before 'S' (0x53). The same rule puts TOP_END at entry 0x5b just ahead of TOP_START at 0x5c
   * further down.
   */
  public static final int BOTTOM_END = 0x7f0a0004;
  public static final int BOTTOM_START = 0x7f0a0005;
  public static final int CENTER = 0x7f0a0006;
  /**
   * CENTER comes before CHINESE_SIMPLIFIED since 'E' is below 'H' at the second character, and
   * CHINESE_SIMPLIFIED precedes CHINESE_TRADITIONAL by 'S' against 'T' after CHINESE_. The two
   * language entries are 0x07 and 0x08 only because no other name sorts between them.
   */
  public static final int CHINESE_SIMPLIFIED = 0x7f0a0007;
  public static final int CHINESE_TRADITIONAL = 0x7f0a0008;
  /**
   * CTRL lands between CHINESE_TRADITIONAL and CZECH by the second character, 'H' (0x48) < 'T'
   * (0x54) < 'Z' (0x5a). A lowercase second letter, as in Circle, places a name after all of
   * these.
   */
  public static final int CTRL = 0x7f0a0009;
  public static final int CZECH = 0x7f0a000a;
  /**
   * Names are ordered by plain character code, not alphabetically. Every uppercase letter sorts
   * before every lowercase one, so ChasingDots follows CZECH and the whole uppercase block comes
   * before aboutLabel. Mixed-case names like this one land by their first differing character.
   */
  public static final int ChasingDots = 0x7f0a000b;
  public static final int Circle = 0x7f0a000c;
  /**
   * Circle, CropOverlayView, CropProgressBar and CubeGrid sort by their second letters i, r, r, u.
   * The two Crop names then split at 'O' (0x4f) before 'P' (0x50).
   */
  public static final int CropOverlayView = 0x7f0a000d;
  public static final int CropProgressBar = 0x7f0a000e;
  public static final int CubeGrid = 0x7f0a000f;
  /**
   * DANISH starts the D names at 0x10, right after CubeGrid at 0x0f, so the entry index gains a
   * second hex digit here. DUTCH follows by 'A' before 'U', and DoubleBounce comes last among the
   * D names because its 'o' is lowercase.
   */
  public static final int DANISH = 0x7f0a0010;
  public static final int DUTCH = 0x7f0a0011;
  public static final int DoubleBounce = 0x7f0a0012;
  /**
   * ENGLISH is entry 0x13, 19 in decimal, and FARSI follows at 0x14. To get the entry back from a
   * value, mask it: 0x7f0a0013 & 0xffff gives 0x13, and (0x7f0a0013 >>> 16) & 0xff gives the type
   * byte 0x0a.
   */
  public static final int ENGLISH = 0x7f0a0013;
  public static final int FARSI = 0x7f0a0014;
  /**
   * FIXED_LINE, MOBILE, TOLL_FREE and similar names are also ordinary view ids here. Their
   * relative order follows only from how their names sort.
   */
  public static final int FIXED_LINE = 0x7f0a0015;
  /**
   * FIXED_LINE is a prefix of FIXED_LINE_OR_MOBILE, so it sorts first and the two are adjacent,
   * 0x15 and 0x16. FRENCH and FUNCTION follow by 'R' and 'U' after 'I'. MOBILE further down is its
   * own entry, 0x35, and nothing here derives the OR_MOBILE value from it.
   */
  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0016;
  public static final int FRENCH = 0x7f0a0017;
  public static final int FUNCTION = 0x7f0a0018;
  /**
   * FadingCircle and FoldingCube come after FUNCTION because their second letters are lowercase.
   * Between the two, 'a' (0x61) sorts before 'o' (0x6f).
   */
  public static final int FadingCircle = 0x7f0a0019;
  public static final int FoldingCube = 0x7f0a001a;
  public static final int GERMAN = 0x7f0a001b;
  public static final int GREEK = 0x7f0a001c;
  public static final int GUJARATI = 0x7f0a001d;
  public static final int HEBREW = 0x7f0a001e;
  /**
   * The language names are interleaved with every other uppercase name, so their entries are not
   * consecutive. For example, ENGLISH is 0x13 and FRENCH is 0x17, with FARSI, FIXED_LINE and
   * FIXED_LINE_OR_MOBILE between them.
   */
  public static final int HINDI = 0x7f0a001f;
  public static final int INDONESIA = 0x7f0a0020;
  public static final int ITALIAN = 0x7f0a0021;
  /**
   * The underscore sorts after the uppercase letters. That is why ImageView_image follows HINDI
   * and ITALIAN here, and why names are placed by character code rather than by the words they
   * contain.
   */
  public static final int ImageView_image = 0x7f0a0022;
  /**
   * JAPANESE at 0x23 directly follows ImageView_image at 0x22. If an earlier field were renamed to
   * a name that sorts after JAPANESE, JAPANESE and everything up to that new position would drop
   * by one.
   */
  public static final int JAPANESE = 0x7f0a0023;
  public static final int KAZAKH = 0x7f0a0024;
  public static final int KOREAN = 0x7f0a0025;
  /**
   * LEFT is entry 0x26, 38 in decimal. It is unrelated to the lowercase left further down: the
   * names differ in case, so they are separate fields with values 0x7f0a0026 and 0x7f0a06a3.
   */
  public static final int LEFT = 0x7f0a0026;
  /**
   * The LOCALE_, NETWORK_ and SIM_ combinations each have their own id, and no value is derived
   * from any other. Two names that list the same words in a different order are still separate
   * entries with separate values.
   */
  public static final int LOCALE_NETWORK = 0x7f0a0027;
  /**
   * LOCALE_NETWORK is a prefix of LOCALE_NETWORK_SIM, so it comes first. LOCALE_ONLY and
   * LOCALE_SIM then follow by 'N' < 'O' < 'S' at the first letter after LOCALE_, and LOCALE_SIM is
   * in turn a prefix of LOCALE_SIM_NETWORK.
   */
  public static final int LOCALE_NETWORK_SIM = 0x7f0a0028;
  public static final int LOCALE_ONLY = 0x7f0a0029;
  public static final int LOCALE_SIM = 0x7f0a002a;
  public static final int LOCALE_SIM_NETWORK = 0x7f0a002b;
  /**
   * LastlblExercise follows LOCALE_SIM_NETWORK because at the second character 'O' (0x4f) sorts
   * before 'a' (0x61). The Lay names come next, and MARATHI then starts the M names at 0x33.
   */
  public static final int LastlblExercise = 0x7f0a002c;
  public static final int LastlblSets = 0x7f0a002d;
  /**
   * Lastlbl names come before Lay names by 's' (0x73) before 'y' (0x79) at the third character.
   * Within the Lay group the capitals D, F, M, M and S set the order, and LayMedicalReport
   * precedes LayMiscellaneousNotes by 'e' before 'i'.
   */
  public static final int LayDietAndActivityRecall = 0x7f0a002e;
  public static final int LayFoodAllowedOrNot = 0x7f0a002f;
  public static final int LayMedicalReport = 0x7f0a0030;
  public static final int LayMiscellaneousNotes = 0x7f0a0031;
  public static final int LaySignSymtoms = 0x7f0a0032;
  public static final int MARATHI = 0x7f0a0033;
  public static final int META = 0x7f0a0034;
  public static final int MOBILE = 0x7f0a0035;
  /**
   * MOBILE, just above, precedes MultiplePulse by 'O' before 'u'. MultiplePulse is a prefix of
   * MultiplePulseRing, so that pair sits at 0x36 and 0x37; Pulse and PulseRing repeat the pattern
   * at 0x46 and 0x47.
   */
  public static final int MultiplePulse = 0x7f0a0036;
  public static final int MultiplePulseRing = 0x7f0a0037;
  /**
   * The NETWORK_ group runs 0x38 to 0x3c as LOCALE, LOCALE_SIM, ONLY, SIM and SIM_LOCALE, the same
   * prefix-first order as the LOCALE_ group at 0x27 to 0x2b. The SIM_ group at 0x4e to 0x52
   * follows it too, ending with SIM_ONLY because 'O' sorts after 'L' and 'N'.
   */
  public static final int NETWORK_LOCALE = 0x7f0a0038;
  public static final int NETWORK_LOCALE_SIM = 0x7f0a0039;
  public static final int NETWORK_ONLY = 0x7f0a003a;
  public static final int NETWORK_SIM = 0x7f0a003b;
  public static final int NETWORK_SIM_LOCALE = 0x7f0a003c;
  /**
   * OFCard follows NETWORK_SIM_LOCALE as the first O name and precedes OFListInfo because 'C'
   * sorts before 'L'. OFListInfo then precedes OFListLabel by 'I' before 'L'.
   */
  public static final int OFCard = 0x7f0a003d;
  public static final int OFListInfo = 0x7f0a003e;
  public static final int OFListLabel = 0x7f0a003f;
  /**
   * PAGER through PUNJABI are the all-uppercase P names, 0x40 to 0x45. Pulse and PulseRing come
   * after them at 0x46 and 0x47 because their 'u' is lowercase, while the 'U' in PUNJABI is not.
   */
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
  /**
   * RIGHT and RUSSIAN at 0x48 and 0x49 come before RotatingCircle at 0x4a because 'I' and 'U' are
   * uppercase. RotatingCircle then precedes RotatingPlane by 'C' before 'P'.
   */
  public static final int RotatingCircle = 0x7f0a004a;
  public static final int RotatingPlane = 0x7f0a004b;
  /**
   * SHARED_COST precedes SHIFT because after SH the 'A' sorts before 'I'. The SIM_ names come
   * next, then SLOVAK, SLOVENIAN, SPANISH, SWEDISH and SYM, ordered by their second letters I, L,
   * L, P, W, Y.
   */
  public static final int SHARED_COST = 0x7f0a004c;
  public static final int SHIFT = 0x7f0a004d;
  public static final int SIM_LOCALE = 0x7f0a004e;
  public static final int SIM_LOCALE_NETWORK = 0x7f0a004f;
  public static final int SIM_NETWORK = 0x7f0a0050;
  public static final int SIM_NETWORK_LOCALE = 0x7f0a0051;
  public static final int SIM_ONLY = 0x7f0a0052;
  /**
   * SLOVAK and SLOVENIAN share SLOV, and 'A' before 'E' puts them at 0x53 then 0x54.
   */
  public static final int SLOVAK = 0x7f0a0053;
  public static final int SLOVENIAN = 0x7f0a0054;
  public static final int SPANISH = 0x7f0a0055;
  public static final int SWEDISH = 0x7f0a0056;
  public static final int SYM = 0x7f0a0057;
  /**
   * TAGALOG to TURKISH run 0x58 to 0x5d by the second letters A, H, O, O, O, U. ThreeBounce at
   * 0x5e comes after all of them because its second letter is lowercase.
   */
  public static final int TAGALOG = 0x7f0a0058;
  public static final int THAI = 0x7f0a0059;
  public static final int TOLL_FREE = 0x7f0a005a;
  public static final int TOP_END = 0x7f0a005b;
  public static final int TOP_START = 0x7f0a005c;
  public static final int TURKISH = 0x7f0a005d;
  public static final int ThreeBounce = 0x7f0a005e;
  /**
   * UAN precedes UKRAINIAN and UNKNOWN by 'A' before 'K' and 'N'. The five U names sit at 0x5f to
   * 0x63 in the order of their second letters A, K, N, R, Z.
   */
  public static final int UAN = 0x7f0a005f;
  public static final int UKRAINIAN = 0x7f0a0060;
  public static final int UNKNOWN = 0x7f0a0061;
  public static final int URDU = 0x7f0a0062;
  public static final int UZBEK = 0x7f0a0063;
  public static final int VIETNAMESE = 0x7f0a0064;
  /**
   * VIETNAMESE, VOICEMAIL and VOIP order by 'I' then 'O', and VOICEMAIL precedes VOIP by 'C'
   * before 'P'. ViewPerformanceLayout at 0x67 then closes the V names as the only one with a
   * lowercase second letter.
   */
  public static final int VOICEMAIL = 0x7f0a0065;
  public static final int VOIP = 0x7f0a0066;
  public static final int ViewPerformanceLayout = 0x7f0a0067;
  /**
   * WanderingCubes and Wave are the last two names that start with a capital, at 0x68 and 0x69,
   * and 'n' before 'v' at the third character orders them.
   */
  public static final int WanderingCubes = 0x7f0a0068;
  public static final int Wave = 0x7f0a0069;
  /**
   * This is the first lowercase name, so it takes the next free index, 0x006a, right after Wave at
   * 0x0069. Every lowercase entry below is numbered after all the uppercase ones.
   */
  public static final int aboutLabel = 0x7f0a006a;
  /**
   * aboutLabel precedes aboutLayout because after aboutLa the 'b' (0x62) sorts before 'y' (0x79).
   * In decimal their entries are 106 and 107.
   */
  public static final int aboutLayout = 0x7f0a006b;
  /**
   * accessibility_action_clickable_span precedes accessibility_actions because after
   * accessibility_action the next characters are '_' (0x5f) and 's' (0x73). The underscore names
   * therefore come ahead of the plain plural.
   */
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
  /**
   * The custom action names _0 to _31 span 0x6e to 0x8d, exactly 32 entries. Here _3 at 0x85 sits
   * 0x85 − 0x6e = 133 − 110 = 23 entries after _0, not 3.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0085;
  public static final int accessibility_custom_action_30 = 0x7f0a0086;
  public static final int accessibility_custom_action_31 = 0x7f0a0087;
  public static final int accessibility_custom_action_4 = 0x7f0a0088;
  public static final int accessibility_custom_action_5 = 0x7f0a0089;
  public static final int accessibility_custom_action_6 = 0x7f0a008a;
  public static final int accessibility_custom_action_7 = 0x7f0a008b;
  public static final int accessibility_custom_action_8 = 0x7f0a008c;
  public static final int accessibility_custom_action_9 = 0x7f0a008d;
  /**
   * accessibility_hint follows accessibility_custom_action_9 because 'h' sorts after 'c'. The
   * _hint, _label, _role, _state and _value names then run 0x8e to 0x92 in alphabetical order.
   */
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
  /**
   * action0 precedes action_bar because '0' (0x30) sorts before '_' (0x5f). The action_bar names
   * then order by what follows the prefix: action_bar itself, then _activity_content, _container,
   * _root, _spinner, _subtitle and _title.
   */
  public static final int action_bar = 0x7f0a0094;
  public static final int action_bar_activity_content = 0x7f0a0095;
  public static final int action_bar_container = 0x7f0a0096;
  public static final int action_bar_root = 0x7f0a0097;
  public static final int action_bar_spinner = 0x7f0a0098;
  public static final int action_bar_subtitle = 0x7f0a0099;
  public static final int action_bar_title = 0x7f0a009a;
  /**
   * action_container follows action_bar_title because 'c' sorts after 'b'. The action_menu_ and
   * action_mode_ names split at 'e' before 'o', so action_menu_presenter at 0xa0 comes before
   * action_mode_bar at 0xa1.
   */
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
  /**
   * actions follows action_text because the underscore (0x5f) in action_text sorts before 's'
   * (0x73). actions is then a prefix of actionsContainer and actionsView, which follow by 'C'
   * before 'V'.
   */
  public static final int actions = 0x7f0a00a5;
  public static final int actionsContainer = 0x7f0a00a6;
  public static final int actionsView = 0x7f0a00a7;
  /**
   * activitiesRV precedes activityField because after activit the 'i' sorts before 'y'.
   * activityField in turn precedes activity_chooser_view_content since 'F' (0x46) sorts before '_'
   * (0x5f).
   */
  public static final int activitiesRV = 0x7f0a00a8;
  public static final int activityField = 0x7f0a00a9;
  public static final int activity_chooser_view_content = 0x7f0a00aa;
  /**
   * add is a prefix of every add name, so it takes the first slot, 0xab, and addClientImg follows
   * at 0xac. The add names then run by their next capital: C, C, C, D, E, F, M, M, N, N, N, P and
   * so on.
   */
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
  /**
   * adjust_height follows addUpdateLbl because 'd' sorts before 'j' at the third character, and
   * adjust_height and adjust_width then split at 'h' before 'w'.
   */
  public static final int adjust_height = 0x7f0a00c1;
  public static final int adjust_width = 0x7f0a00c2;
  public static final int ageField = 0x7f0a00c3;
  public static final int alcoholLayout = 0x7f0a00c4;
  public static final int alertTitle = 0x7f0a00c5;
  /**
   * all and always are a prefix and its extension, 0xc6 then 0xc7. alertTitle comes just before
   * them because 'e' sorts before 'l'.
   */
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
  /**
   * ampmLabel follows the amp_eeInfo_ group because after amp the '_' (0x5f) sorts before 'm'
   * (0x6d). Inside that group the btn, iv and tv parts order as b, i, t.
   */
  public static final int ampmLabel = 0x7f0a00cd;
  public static final int analysisLayout = 0x7f0a00ce;
  /**
   * analysisRV and analysisRv differ only in letter case. Java fields are case-sensitive, so these
   * are two distinct ids with two distinct values, 0xcf and 0xd1. Choosing the wrong one compiles
   * cleanly but finds a different view, or none at all.
   */
  public static final int analysisRV = 0x7f0a00cf;
  /**
   * analysisReport sits between analysisRV and analysisRv because after analysisR the next
   * characters compare as 'V' (0x56) < 'e' (0x65) < 'v' (0x76).
   */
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
  /**
   * assignDiet and assignWorkout precede async because after as the 's' sorts before 'y'.
   */
  public static final int async = 0x7f0a00dd;
  public static final int attendanceCV = 0x7f0a00de;
  public static final int attributionContainer = 0x7f0a00df;
  public static final int auto = 0x7f0a00e0;
  /**
   * autoPlayLayout precedes the autofill_ names because 'P' (0x50) sorts before 'f' (0x66), and
   * automatic follows them by 'f' before 'm'. The autofill_inline_suggestion_ entries order as
   * end_icon, start_icon, subtitle, title.
   */
  public static final int autoPlayLayout = 0x7f0a00e1;
  public static final int autofill_inline_suggestion_end_icon = 0x7f0a00e2;
  public static final int autofill_inline_suggestion_start_icon = 0x7f0a00e3;
  public static final int autofill_inline_suggestion_subtitle = 0x7f0a00e4;
  public static final int autofill_inline_suggestion_title = 0x7f0a00e5;
  public static final int automatic = 0x7f0a00e6;
  public static final int avatarTopGuideline = 0x7f0a00e7;
  public static final int avgIntakeL = 0x7f0a00e8;
  public static final int avgTimeAsleepL = 0x7f0a00e9;
  /**
   * avgIntakeL, avgTimeAsleepL and avgWOTime order by their capitals I, T, W. avgWOTime is a
   * prefix of avgWOTimeLabel, 0xea then 0xeb.
   */
  public static final int avgWOTime = 0x7f0a00ea;
  public static final int avgWOTimeLabel = 0x7f0a00eb;
  public static final int award = 0x7f0a00ec;
  public static final int awardAdd = 0x7f0a00ed;
  public static final int awardL = 0x7f0a00ee;
  public static final int awardsDiv = 0x7f0a00ef;
  public static final int awardsRV = 0x7f0a00f0;
  /**
   * bMAInputLayout starts the b names but still precedes backBtn because 'M' (0x4d) sorts before
   * 'a' (0x61) at the second character. Its entry, 0xf1, is 241 in decimal.
   */
  public static final int bMAInputLayout = 0x7f0a00f1;
  /**
   * backBtn is a prefix of backBtnLayout, and both precede backHeader since 'B' sorts before 'H'.
   * backLay is a prefix of backLayout, 0xf5 then 0xf6.
   */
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
  /**
   * blocking precedes blogList because after blo the 'c' sorts before 'g'. blogList and blogTitle
   * precede blogsLayout since 'L' and 'T' are uppercase and 's' is not.
   */
  public static final int blogList = 0x7f0a00ff;
  public static final int blogTitle = 0x7f0a0100;
  public static final int blogsLayout = 0x7f0a0101;
  public static final int blogsRV = 0x7f0a0102;
  /**
   * bmiBodyFatSumLayout precedes bmiLayout by 'B' before 'L', and bmiLayout precedes
   * bmiRelativeLay by 'L' before 'R'. The bmr names below use matching suffixes but have their own
   * entries, 0x10c to 0x112.
   */
  public static final int bmiBodyFatSumLayout = 0x7f0a0103;
  public static final int bmiLayout = 0x7f0a0104;
  public static final int bmiRelativeLay = 0x7f0a0105;
  public static final int bmiResultCV = 0x7f0a0106;
  public static final int bmiResultIcon = 0x7f0a0107;
  /**
   * bmiResultTxt is a prefix of bmiResultTxtHEader and sorts just before it. Both precede
   * bmiResultUnitTxt because 'T' (0x54) sorts before 'U' (0x55).
   */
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
  /**
   * bntPerformanceStats follows every bmr name because its second character 'n' sorts after 'm'.
   * Its entry, 0x113, is 275 in decimal.
   */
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
  /**
   * bodyPartRV precedes bodyPartsRV because 'R' (0x52) sorts before 's' (0x73). They are separate
   * ids, 0x11e and 0x11f, so a view declared with one is not found through the other.
   */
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
  /**
   * browseMemberShipsBtn precedes the browser_actions_ names because after browse the 'M' (0x4d)
   * sorts before 'r' (0x72). The five browser_actions_ entries then order as header_text,
   * menu_item_icon, menu_item_text, menu_items, menu_view.
   */
  public static final int browser_actions_header_text = 0x7f0a0128;
  public static final int browser_actions_menu_item_icon = 0x7f0a0129;
  public static final int browser_actions_menu_item_text = 0x7f0a012a;
  public static final int browser_actions_menu_items = 0x7f0a012b;
  public static final int browser_actions_menu_view = 0x7f0a012c;
  /**
   * btCancel and btSave precede btn because 'C' and 'S' are uppercase and sort before 'n'.
   */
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
  /**
   * btnCancel and btCancel are different names with different ids, 0x145 and 0x12d. btnCancel is
   * also a prefix of btnCancelUpload, which sits right after it at 0x146.
   */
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
  /**
   * btnDimissUpload precedes btnDismiss because after btnDi the 'm' sorts before 's'. They are
   * separate entries, 0x151 and 0x152.
   */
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
  /**
   * btnNegative and btnPositive are entries 0x161 and 0x163, with btnPay between them at 0x162
   * because after btnP the 'a' sorts before 'o'. Ids with paired meanings are not numbered as a
   * pair.
   */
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
  /**
   * btnSubmit is a prefix of btnSubmitRequest and btnSubmitSet, which follow in R then S order at
   * 0x175 and 0x176.
   */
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
  /**
   * bufferView follows btnVolume because 't' sorts before 'u' at the second character. bufferView
   * precedes bufferingAnimation since 'V' (0x56) is uppercase and 'i' (0x69) is not.
   */
  public static final int bufferView = 0x7f0a017f;
  public static final int bufferingAnimation = 0x7f0a0180;
  public static final int bustInputLayout = 0x7f0a0181;
  public static final int buttonLayout = 0x7f0a0182;
  public static final int buttonPanel = 0x7f0a0183;
  public static final int buttonsLayout = 0x7f0a0184;
  public static final int buyMembershipCard = 0x7f0a0185;
  public static final int buySubscription = 0x7f0a0186;
  /**
   * calBreakdownChart and calBreakdownView order by 'C' before 'V', and calChart follows them by
   * 'B' before 'C'. calculateFitnessLayout comes after all three because 'c' (0x63) sorts after
   * every uppercase letter.
   */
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
  /**
   * The calories result names use the same suffixes as the bmi and bmr result names (CV, Icon,
   * Txt, TxtHEader, UnitTxt, UnitTxt1) and sort the same way within their group, 0x194 to 0x199.
   */
  public static final int caloriesResultCV = 0x7f0a0194;
  public static final int caloriesResultIcon = 0x7f0a0195;
  public static final int caloriesResultTxt = 0x7f0a0196;
  public static final int caloriesResultTxtHEader = 0x7f0a0197;
  public static final int caloriesResultUnitTxt = 0x7f0a0198;
  public static final int caloriesResultUnitTxt1 = 0x7f0a0199;
  /**
   * calvesInputLayout follows caloriesResultUnitTxt1 because after cal the 'o' sorts before 'v'.
   */
  public static final int calvesInputLayout = 0x7f0a019a;


    /**
     * Holds the integer IDs that Android code passes to findViewById and similar lookups to reach
     * views declared in layout resources. The fields are static final int constants, so Java inlines
     * their values into any class that uses them. Editing a value here without rebuilding every user
     * leaves those users holding the old number.
     */
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
   * entry index. Every field here shares the 0x7f0a prefix, so they all belong to one package and
   * one resource type, and only the low 16 bits tell them apart. The entries run in ascending
   * order with no gaps: etProtiens is entry 0x0352 and the next field is 0x0353. Adding or
   * removing a name therefore shifts the numbers of every later field.
   */
  public static final int etProtiens = 0x7f0a0352;
  /**
   * etQty and etQuantity share etQ and order by 't' before 'u'. etProtiens, just above, is entry
   * 0x352, which is 3 × 256 + 82 = 850, so etQty is 851.
   */
  public static final int etQty = 0x7f0a0353;
  public static final int etQuantity = 0x7f0a0354;
  public static final int etRePassword = 0x7f0a0355;
  public static final int etReason = 0x7f0a0356;
  public static final int etReminderDate = 0x7f0a0357;
  public static final int etReminderTime = 0x7f0a0358;
  /**
   * etReps is a prefix of etRepsCount and etRepsLayput, which follow by 'C' before 'L'.
   * etRePassword comes earlier at 0x355 because after etRe the 'P' (0x50) sorts before 'a' (0x61).
   */
  public static final int etReps = 0x7f0a0359;
  public static final int etRepsCount = 0x7f0a035a;
  public static final int etRepsLayput = 0x7f0a035b;
  public static final int etRoomName = 0x7f0a035c;
  /**
   * etSearch is a prefix of the other etSearch names, so it comes first at 0x35d. They then order
   * by the next letter: E, E, F, M, P, R.
   */
  public static final int etSearch = 0x7f0a035d;
  /**
   * etSearchExecise and etSearchExercise are two separate IDs, 0x7f0a035e and 0x7f0a035f. A lookup
   * with one will not find a view declared with the other.
   */
  public static final int etSearchExecise = 0x7f0a035e;
  public static final int etSearchExercise = 0x7f0a035f;
  public static final int etSearchFollowUps = 0x7f0a0360;
  public static final int etSearchMembers = 0x7f0a0361;
  public static final int etSearchPlan = 0x7f0a0362;
  public static final int etSearchRecipe = 0x7f0a0363;
  /**
   * etSequence follows etSearchRecipe because after etSe the 'a' of Search sorts before the 'q' of
   * Sequence.
   */
  public static final int etSequence = 0x7f0a0364;
  public static final int etSessionDate = 0x7f0a0365;
  public static final int etSessionNo = 0x7f0a0366;
  public static final int etSets = 0x7f0a0367;
  public static final int etShoulder = 0x7f0a0368;
  public static final int etSignSymtoms = 0x7f0a0369;
  public static final int etStart = 0x7f0a036a;
  public static final int etStartTime = 0x7f0a036b;
  public static final int etState = 0x7f0a036c;
  public static final int etSubCutaneous = 0x7f0a036d;
  public static final int etTakingAnyDrugPrescriptions = 0x7f0a036e;
  public static final int etThighs = 0x7f0a036f;
  /**
   * etTime is a prefix of etTimeTransformation, 0x370 then 0x371, and etThighs comes before both
   * because 'h' sorts before 'i'.
   */
  public static final int etTime = 0x7f0a0370;
  public static final int etTimeTransformation = 0x7f0a0371;
  public static final int etTips = 0x7f0a0372;
  public static final int etTitle = 0x7f0a0373;
  public static final int etTotalDays = 0x7f0a0374;
  public static final int etTotalExp = 0x7f0a0375;
  /**
   * The etTrainer names order by their next capital: B, D, D, E, F, L, N, P. etTrainerDate
   * precedes etTrainerDescription because 'a' sorts before 'e' after D.
   */
  public static final int etTrainerBirthDate = 0x7f0a0376;
  public static final int etTrainerDate = 0x7f0a0377;
  public static final int etTrainerDescription = 0x7f0a0378;
  public static final int etTrainerEmailId = 0x7f0a0379;
  public static final int etTrainerFirstName = 0x7f0a037a;
  public static final int etTrainerLastName = 0x7f0a037b;
  public static final int etTrainerNumber = 0x7f0a037c;
  public static final int etTrainerPassword = 0x7f0a037d;
  public static final int etUpperAbdomen = 0x7f0a037e;
  public static final int etUpperArms = 0x7f0a037f;
  public static final int etUpperMeasurement = 0x7f0a0380;
  public static final int etVerifyOtp = 0x7f0a0381;
  public static final int etVideoLink = 0x7f0a0382;
  public static final int etVisceral = 0x7f0a0383;
  /**
   * etWaist, etWeight, the etWorkout names and etWrist order by a, e, o, r after etW. etWeight is
   * a prefix of etWeightInputLayout and etWeightLoss, which follow by 'I' before 'L'.
   */
  public static final int etWaist = 0x7f0a0384;
  public static final int etWeight = 0x7f0a0385;
  public static final int etWeightInputLayout = 0x7f0a0386;
  public static final int etWeightLoss = 0x7f0a0387;
  public static final int etWorkoutPlanName = 0x7f0a0388;
  public static final int etWorkoutStartDate = 0x7f0a0389;
  public static final int etWorkoutTotalDays = 0x7f0a038a;
  public static final int etWrist = 0x7f0a038b;
  /**
   * The entry order follows the names as they sort, not the order the screens use them. ettBust
   * sorts after etWrist because 't' comes after 'W' in character order, so it gets the next entry
   * number, 0x038c.
   */
  public static final int ettBust = 0x7f0a038c;
  /**
   * excNameLbl precedes excNameRRLbl because 'L' sorts before 'R'. excNameWTRTLbl then precedes
   * excNameWeightRTLbl since 'T' (0x54) is uppercase and 'e' (0x65) is not.
   */
  public static final int excNameLbl = 0x7f0a038d;
  public static final int excNameRRLbl = 0x7f0a038e;
  public static final int excNameRTLbl = 0x7f0a038f;
  public static final int excNameWTRTLbl = 0x7f0a0390;
  public static final int excNameWeightRTLbl = 0x7f0a0391;
  public static final int excRRAddLbl = 0x7f0a0392;
  public static final int excRTAddLbl = 0x7f0a0393;
  public static final int excRepsRLbl = 0x7f0a0394;
  public static final int excRepsTLbl = 0x7f0a0395;
  public static final int excResistanceRLbl = 0x7f0a0396;
  public static final int excTimeAddLbl = 0x7f0a0397;
  public static final int excTimeLbl = 0x7f0a0398;
  public static final int excTimeRLbl = 0x7f0a0399;
  public static final int excWTRTAddLbl = 0x7f0a039a;
  public static final int excWTRepsTLbl = 0x7f0a039b;
  public static final int excWTTimeRLbl = 0x7f0a039c;
  /**
   * excessWeightDiv follows every name that has a capital right after exc, because 'e' (0x65)
   * sorts after all uppercase letters, including the 'W' of excWTTimeRLbl just above.
   */
  public static final int excessWeightDiv = 0x7f0a039d;
  public static final int excessWeightLayout = 0x7f0a039e;
  public static final int exerciseCheckBox = 0x7f0a039f;
  public static final int exerciseDesLayout = 0x7f0a03a0;
  public static final int exerciseDiv = 0x7f0a03a1;
  public static final int exerciseImagLayout = 0x7f0a03a2;
  public static final int exerciseLblLayout = 0x7f0a03a3;
  public static final int exerciseNameL = 0x7f0a03a4;
  public static final int exerciseNameLbl = 0x7f0a03a5;
  public static final int exerciseNameRL = 0x7f0a03a6;
  /**
   * exerciseRV precedes exerciseRepsAddLbl because 'V' (0x56) sorts before 'e' (0x65). The
   * exerciseReps names then order by A, H, L, R, T after Reps.
   */
  public static final int exerciseRV = 0x7f0a03a7;
  public static final int exerciseRepsAddLbl = 0x7f0a03a8;
  public static final int exerciseRepsHeader = 0x7f0a03a9;
  public static final int exerciseRepsLbl = 0x7f0a03aa;
  public static final int exerciseRepsResistanceTimeHeader = 0x7f0a03ab;
  public static final int exerciseRepsTimeHeader = 0x7f0a03ac;
  public static final int exerciseStatsRL = 0x7f0a03ad;
  public static final int exerciseTimeHeader = 0x7f0a03ae;
  public static final int exerciseTitleTxt = 0x7f0a03af;
  public static final int exerciseTypeLbl = 0x7f0a03b0;
  public static final int exerciseWeightRepsTimeHeader = 0x7f0a03b1;
  /**
   * exercisesRV follows exerciseWeightRepsTimeHeader because 's' sorts after 'W'.
   * exitUntilCollapsed follows it because after ex the 'i' sorts after 'e'.
   */
  public static final int exercisesRV = 0x7f0a03b2;
  public static final int exitUntilCollapsed = 0x7f0a03b3;
  /**
   * The exo_ IDs are the fixed view names that the ExoPlayer UI classes look up inside a player
   * layout. A custom player layout has to reuse these exact names for its controls to be found.
   */
  public static final int exo_ad_overlay = 0x7f0a03b4;
  public static final int exo_artwork = 0x7f0a03b5;
  public static final int exo_audio_track = 0x7f0a03b6;
  public static final int exo_basic_controls = 0x7f0a03b7;
  public static final int exo_bottom_bar = 0x7f0a03b8;
  public static final int exo_buffering = 0x7f0a03b9;
  public static final int exo_center_controls = 0x7f0a03ba;
  public static final int exo_check = 0x7f0a03bb;
  public static final int exo_content_frame = 0x7f0a03bc;
  public static final int exo_controller = 0x7f0a03bd;
  public static final int exo_controller_placeholder = 0x7f0a03be;
  public static final int exo_controls_background = 0x7f0a03bf;
  public static final int exo_duration = 0x7f0a03c0;
  public static final int exo_error_message = 0x7f0a03c1;
  public static final int exo_extra_controls = 0x7f0a03c2;
  public static final int exo_extra_controls_scroll_view = 0x7f0a03c3;
  public static final int exo_ffwd = 0x7f0a03c4;
  public static final int exo_ffwd_with_amount = 0x7f0a03c5;
  /**
   * exo_fullscreen is a prefix of exo_fullscreen_button and exo_fullscreen_icon, so the three take
   * 0x3c6 to 0x3c8. None of these values is computed from another.
   */
  public static final int exo_fullscreen = 0x7f0a03c6;
  public static final int exo_fullscreen_button = 0x7f0a03c7;
  public static final int exo_fullscreen_icon = 0x7f0a03c8;
  public static final int exo_icon = 0x7f0a03c9;
  public static final int exo_main_text = 0x7f0a03ca;
  public static final int exo_minimal_controls = 0x7f0a03cb;
  public static final int exo_minimal_fullscreen = 0x7f0a03cc;
  public static final int exo_next = 0x7f0a03cd;
  public static final int exo_overflow_hide = 0x7f0a03ce;
  public static final int exo_overflow_show = 0x7f0a03cf;
  public static final int exo_overlay = 0x7f0a03d0;
  /**
   * exo_pause, exo_play and exo_play_pause order by 'a' before 'l' after exo_p, with exo_play
   * before its extension. exo_playback_speed follows exo_play_pause because after exo_play the '_'
   * (0x5f) sorts before 'b' (0x62).
   */
  public static final int exo_pause = 0x7f0a03d1;
  public static final int exo_play = 0x7f0a03d2;
  public static final int exo_play_pause = 0x7f0a03d3;
  public static final int exo_playback_speed = 0x7f0a03d4;
  public static final int exo_position = 0x7f0a03d5;
  public static final int exo_prev = 0x7f0a03d6;
  public static final int exo_progress = 0x7f0a03d7;
  public static final int exo_progress_placeholder = 0x7f0a03d8;
  public static final int exo_repeat_toggle = 0x7f0a03d9;
  public static final int exo_rew = 0x7f0a03da;
  public static final int exo_rew_with_amount = 0x7f0a03db;
  public static final int exo_settings = 0x7f0a03dc;
  public static final int exo_settings_listview = 0x7f0a03dd;
  public static final int exo_shuffle = 0x7f0a03de;
  public static final int exo_shutter = 0x7f0a03df;
  public static final int exo_sub_text = 0x7f0a03e0;
  public static final int exo_subtitle = 0x7f0a03e1;
  public static final int exo_subtitles = 0x7f0a03e2;
  public static final int exo_text = 0x7f0a03e3;
  public static final int exo_time = 0x7f0a03e4;
  public static final int exo_track_selection_view = 0x7f0a03e5;
  public static final int exo_vr = 0x7f0a03e6;
  /**
   * exp sits between the exo_ group and expand_activities_button only because of sort order; its
   * value, 0x7f0a03e7, depends on how many names sort before it.
   */
  public static final int exp = 0x7f0a03e7;
  public static final int expand_activities_button = 0x7f0a03e8;
  public static final int expanded_menu = 0x7f0a03e9;
  public static final int expiringPlanLayout = 0x7f0a03ea;
  /**
   * extUnitQty precedes extUnitQtyInputLayout as its prefix. extra_views_container follows both
   * because after ext the 'U' (0x55) sorts before 'r' (0x72).
   */
  public static final int extUnitQty = 0x7f0a03eb;
  public static final int extUnitQtyInputLayout = 0x7f0a03ec;
  public static final int extra_views_container = 0x7f0a03ed;
  /**
   * fabAdd is a prefix of fabAddFollowUps and fabAddWeight, which follow by 'F' before 'W'. The
   * fab names span 0x3ee to 0x3f6.
   */
  public static final int fabAdd = 0x7f0a03ee;
  public static final int fabAddFollowUps = 0x7f0a03ef;
  public static final int fabAddWeight = 0x7f0a03f0;
  public static final int fabApplyLeaveRequest = 0x7f0a03f1;
  public static final int fabCategoryFilter = 0x7f0a03f2;
  public static final int fabCopy = 0x7f0a03f3;
  public static final int fabMenu = 0x7f0a03f4;
  public static final int fabQr = 0x7f0a03f5;
  public static final int fabShare = 0x7f0a03f6;
  public static final int fade = 0x7f0a03f7;
  public static final int fastscroll = 0x7f0a03f8;
  public static final int fbDownloadImages = 0x7f0a03f9;
  public static final int fbOperation = 0x7f0a03fa;
  public static final int featureImg = 0x7f0a03fb;
  public static final int featureLbl = 0x7f0a03fc;
  /**
   * The female names run 0x3fd to 0x402 in the order of their capitals B, I, I, P, R, T, and
   * femaleIcon precedes femaleImg by 'c' before 'm'. The male names further down use the same
   * suffixes in the same order at 0x776 to 0x77b.
   */
  public static final int femaleBtn = 0x7f0a03fd;
  public static final int femaleIcon = 0x7f0a03fe;
  public static final int femaleImg = 0x7f0a03ff;
  public static final int femalePercent = 0x7f0a0400;
  public static final int femaleRadio = 0x7f0a0401;
  public static final int femaleTick = 0x7f0a0402;
  public static final int fileImg = 0x7f0a0403;
  public static final int fileLay = 0x7f0a0404;
  public static final int fileLayout = 0x7f0a0405;
  public static final int fileTitle = 0x7f0a0406;
  /**
   * Names such as fill, fill_horizontal, fixed and gone match Android layout attribute values.
   * They still get an entry in this table and take up the next index in sequence.
   */
  public static final int fill = 0x7f0a0407;
  /**
   * fill is a prefix of fill_horizontal and fill_vertical, which follow by 'h' before 'v'. filled
   * comes after them because after fill the '_' (0x5f) sorts before 'e' (0x65).
   */
  public static final int fill_horizontal = 0x7f0a0408;
  public static final int fill_vertical = 0x7f0a0409;
  public static final int filled = 0x7f0a040a;
  public static final int filterBtn = 0x7f0a040b;
  public static final int filterImg = 0x7f0a040c;
  public static final int filterLayout = 0x7f0a040d;
  public static final int finalAmtL = 0x7f0a040e;
  public static final int finalAmtTxt = 0x7f0a040f;
  public static final int findFriendImg = 0x7f0a0410;
  public static final int findFriendLbl = 0x7f0a0411;
  public static final int finishBtn = 0x7f0a0412;
  public static final int firstNameEditTxt = 0x7f0a0413;
  /**
   * fit is a prefix of every fit name below it. fitBottomStart to fitXY order by the capitals B,
   * C, E, S, T, X, and fitnessGoalField follows fitXY because its 'n' is lowercase.
   */
  public static final int fit = 0x7f0a0414;
  public static final int fitBottomStart = 0x7f0a0415;
  public static final int fitCenter = 0x7f0a0416;
  public static final int fitEnd = 0x7f0a0417;
  public static final int fitStart = 0x7f0a0418;
  public static final int fitToContents = 0x7f0a0419;
  public static final int fitXY = 0x7f0a041a;
  public static final int fitnessGoalField = 0x7f0a041b;
  public static final int fitnessLevelField = 0x7f0a041c;
  public static final int fitnessToolsImg = 0x7f0a041d;
  /**
   * fixed is a prefix of fixed_height and fixed_width, which follow by 'h' before 'w', giving
   * 0x41e to 0x420.
   */
  public static final int fixed = 0x7f0a041e;
  public static final int fixed_height = 0x7f0a041f;
  public static final int fixed_width = 0x7f0a0420;
  public static final int flashButton = 0x7f0a0421;
  public static final int focusCrop = 0x7f0a0422;
  public static final int followUpLayout = 0x7f0a0423;
  public static final int followersLbl = 0x7f0a0424;
  public static final int followersTxt = 0x7f0a0425;
  public static final int followingLbl = 0x7f0a0426;
  public static final int followingTxt = 0x7f0a0427;
  public static final int foodNameInputLayout = 0x7f0a0428;
  public static final int foodSearchInputLayout = 0x7f0a0429;
  public static final int foreArmsInputLayout = 0x7f0a042a;
  public static final int forever = 0x7f0a042b;
  public static final int formRV = 0x7f0a042c;
  public static final int forwardIcon = 0x7f0a042d;
  public static final int fourthViewHeader = 0x7f0a042e;
  public static final int fourthViewHeading = 0x7f0a042f;
  public static final int fps_text = 0x7f0a0430;
  /**
   * fragmentContainer precedes fragment_container_view_tag because 'C' (0x43) sorts before '_'
   * (0x5f). The names share words but are separate ids, 0x431 and 0x432.
   */
  public static final int fragmentContainer = 0x7f0a0431;
  /**
   * fragment_container_view_tag, ghost_view and glide_custom_view_target_tag are IDs that the
   * libraries use as view tag keys rather than as layout view names. Their values must stay unique
   * among all IDs in the table.
   */
  public static final int fragment_container_view_tag = 0x7f0a0432;
  public static final int frameMain = 0x7f0a0433;
  public static final int friday = 0x7f0a0434;
  public static final int friendBtn = 0x7f0a0435;
  public static final int friendListRV = 0x7f0a0436;
  public static final int friendRelative = 0x7f0a0437;
  public static final int fullscreen_button = 0x7f0a0438;
  public static final int genderLayout = 0x7f0a0439;
  public static final int genderLbl = 0x7f0a043a;
  public static final int genderRadioGroup = 0x7f0a043b;
  public static final int genderTxt = 0x7f0a043c;
  public static final int ghost_view = 0x7f0a043d;
  public static final int ghost_view_holder = 0x7f0a043e;
  public static final int gifBaseView = 0x7f0a043f;
  public static final int gifBaseViewOverlay = 0x7f0a0440;
  public static final int gifDragEdge = 0x7f0a0441;
  public static final int gifListOverlay = 0x7f0a0442;
  public static final int gifMediaSelector = 0x7f0a0443;
  public static final int gifRecyclerView = 0x7f0a0444;
  public static final int gifSearchBar = 0x7f0a0445;
  public static final int gifSearchBarContainer = 0x7f0a0446;
  public static final int gifSearchOverlay = 0x7f0a0447;
  public static final int gifSuggestionsPlaceholderView = 0x7f0a0448;
  public static final int gifSuggestionsView = 0x7f0a0449;
  public static final int gifView = 0x7f0a044a;
  public static final int gifsRecycler = 0x7f0a044b;
  public static final int giphyHandle = 0x7f0a044c;
  public static final int glide_custom_view_target_tag = 0x7f0a044d;
  /**
   * goBack and the goTo names come before goalDetailsLayout because their third characters 'B' and
   * 'T' are uppercase. gobackBtn, with a lowercase b, sorts after goalTxt and lands at 0x45b, far
   * from goBack at 0x44e.
   */
  public static final int goBack = 0x7f0a044e;
  public static final int goToLog = 0x7f0a044f;
  public static final int goToTimeline = 0x7f0a0450;
  public static final int goToTrainerChat = 0x7f0a0451;
  public static final int goToTrainers = 0x7f0a0452;
  public static final int goToVideoLink = 0x7f0a0453;
  public static final int goalDetailsLayout = 0x7f0a0454;
  public static final int goalDiv = 0x7f0a0455;
  public static final int goalField = 0x7f0a0456;
  public static final int goalLbl = 0x7f0a0457;
  public static final int goalLevelDiv = 0x7f0a0458;
  public static final int goalLevelLayout = 0x7f0a0459;
  public static final int goalTxt = 0x7f0a045a;
  public static final int gobackBtn = 0x7f0a045b;
  /**
   * gone follows gobackBtn because after go the 'b' sorts before 'n'. The gph names come next
   * because 'o' sorts before 'p' at the second character.
   */
  public static final int gone = 0x7f0a045c;
  /**
   * The gph IDs are the view names used by the GIPHY SDK layouts. Renaming them separately from
   * those layouts breaks the lookups.
   */
  public static final int gphActionMore = 0x7f0a045d;
  public static final int gphActionRemove = 0x7f0a045e;
  public static final int gphActionRemoveText = 0x7f0a045f;
  public static final int gphActionSelect = 0x7f0a0460;
  public static final int gphActionSelectText = 0x7f0a0461;
  public static final int gphActionViewGiphy = 0x7f0a0462;
  public static final int gphActionViewGiphyText = 0x7f0a0463;
  public static final int gphAttributionBack = 0x7f0a0464;
  public static final int gphBackArrow = 0x7f0a0465;
  public static final int gphBackText = 0x7f0a0466;
  public static final int gphChannelView = 0x7f0a0467;
  public static final int gphCopyLink = 0x7f0a0468;
  public static final int gphDynamicTextContainer = 0x7f0a0469;
  public static final int gphGifView = 0x7f0a046a;
  public static final int gphItemTypeClip = 0x7f0a046b;
  public static final int gphItemTypeEmoji = 0x7f0a046c;
  public static final int gphItemTypeGif = 0x7f0a046d;
  public static final int gphItemTypeRecents = 0x7f0a046e;
  public static final int gphItemTypeSticker = 0x7f0a046f;
  public static final int gphItemTypeText = 0x7f0a0470;
  public static final int gphSearchBackButton = 0x7f0a0471;
  public static final int gphSelectGifBtn = 0x7f0a0472;
  public static final int gphVideoPlayerView = 0x7f0a0473;
  /**
   * graphHEaderTxt follows gphVideoPlayerView because 'p' sorts before 'r' at the second
   * character. graphHEaderTxt then precedes graphNoLblTxt by 'H' before 'N'.
   */
  public static final int graphHEaderTxt = 0x7f0a0474;
  public static final int graphNoLblTxt = 0x7f0a0475;
  public static final int graphRV = 0x7f0a0476;
  public static final int graphSubTitle = 0x7f0a0477;
  public static final int graphView = 0x7f0a0478;
  public static final int group_divider = 0x7f0a0479;
  public static final int groups = 0x7f0a047a;
  public static final int gymFreeTrialLbl = 0x7f0a047b;
  public static final int gymMembersRV = 0x7f0a047c;
  public static final int halfDiv = 0x7f0a047d;
  public static final int handlerTop = 0x7f0a047e;
  public static final int hardware = 0x7f0a047f;
  public static final int header = 0x7f0a0480;
  public static final int headerBackground = 0x7f0a0481;
  public static final int headerDiv = 0x7f0a0482;
  public static final int headerLayout = 0x7f0a0483;
  public static final int heartRateInputLayout = 0x7f0a0484;
  public static final int heightDiv = 0x7f0a0485;
  /**
   * heightField is a prefix of heightFieldInCm and heightFieldInInches, which order by 'C' before
   * 'I'. The neckField and waistField groups use the same suffixes and sort the same way.
   */
  public static final int heightField = 0x7f0a0486;
  public static final int heightFieldInCm = 0x7f0a0487;
  public static final int heightFieldInInches = 0x7f0a0488;
  public static final int heightLayout = 0x7f0a0489;
  public static final int heightLbl = 0x7f0a048a;
  public static final int heightTxt = 0x7f0a048b;
  public static final int helpText = 0x7f0a048c;
  public static final int hideable = 0x7f0a048d;
  public static final int hintLabel = 0x7f0a048e;
  public static final int hintTxt = 0x7f0a048f;
  public static final int hipField = 0x7f0a0490;
  public static final int hipsInputLayout = 0x7f0a0491;
  public static final int home = 0x7f0a0492;
  public static final int homeAsUp = 0x7f0a0493;
  public static final int horizontal = 0x7f0a0494;
  public static final int horizontalBarChart = 0x7f0a0495;
  public static final int horizontalRV = 0x7f0a0496;
  public static final int horizontalSponsoredFeedLayout = 0x7f0a0497;
  /**
   * ic_flip_24 and the related ic_ names here are view IDs, not drawable IDs. They share a name
   * pattern with drawables but have the 0x0a type byte.
   */
  public static final int ic_flip_24 = 0x7f0a0498;
  public static final int ic_flip_24_horizontally = 0x7f0a0499;
  public static final int ic_flip_24_vertically = 0x7f0a049a;
  public static final int ic_rotate_left_24 = 0x7f0a049b;
  public static final int ic_rotate_right_24 = 0x7f0a049c;
  /**
   * icon follows ic_rotate_right_24 because after ic the '_' (0x5f) sorts before 'o' (0x6f). icon
   * is then a prefix of icon_group, icon_only and icon_video_play.
   */
  public static final int icon = 0x7f0a049d;
  public static final int icon_group = 0x7f0a049e;
  public static final int icon_only = 0x7f0a049f;
  public static final int icon_video_play = 0x7f0a04a0;
  public static final int ifRoom = 0x7f0a04a1;
  /**
   * image, imageContainer, imageLay, imageView, imageView_arrow and image_flag run 0x4a2 to 0x4a7,
   * since after image 'C' < 'L' < 'V' < '_'. img then follows because 'a' sorts before 'g' at the
   * third character.
   */
  public static final int image = 0x7f0a04a2;
  public static final int imageContainer = 0x7f0a04a3;
  public static final int imageLay = 0x7f0a04a4;
  public static final int imageView = 0x7f0a04a5;
  public static final int imageView_arrow = 0x7f0a04a6;
  public static final int image_flag = 0x7f0a04a7;
  public static final int img = 0x7f0a04a8;
  public static final int imgAddRecord = 0x7f0a04a9;
  public static final int imgAddRewordPoints = 0x7f0a04aa;
  public static final int imgAddStep = 0x7f0a04ab;
  public static final int imgAddTestimonial = 0x7f0a04ac;
  public static final int imgAddWaterIntakeTarget = 0x7f0a04ad;
  public static final int imgAlcohol = 0x7f0a04ae;
  public static final int imgAnyDizziness = 0x7f0a04af;
  public static final int imgAnyJointProblem = 0x7f0a04b0;
  public static final int imgBodyPart = 0x7f0a04b1;
  public static final int imgCall = 0x7f0a04b2;
  public static final int imgCarbs = 0x7f0a04b3;
  public static final int imgClearMembership = 0x7f0a04b4;
  public static final int imgClientCheckIn = 0x7f0a04b5;
  public static final int imgClientForm = 0x7f0a04b6;
  public static final int imgClientProfilePic = 0x7f0a04b7;
  public static final int imgClose = 0x7f0a04b8;
  /**
   * imgDelete is a prefix of imgDeleteAll, 0x4b9 then 0x4ba. imgDiary follows because after imgD
   * the 'e' sorts before 'i'.
   */
  public static final int imgDelete = 0x7f0a04b9;
  public static final int imgDeleteAll = 0x7f0a04ba;
  public static final int imgDiary = 0x7f0a04bb;
  public static final int imgDiet = 0x7f0a04bc;
  public static final int imgDoctorPrescritionForBP = 0x7f0a04bd;
  public static final int imgEdit = 0x7f0a04be;
  public static final int imgEditNote = 0x7f0a04bf;
  public static final int imgEditPdf = 0x7f0a04c0;
  public static final int imgEditProfilePic = 0x7f0a04c1;
  public static final int imgExercises = 0x7f0a04c2;
  public static final int imgExpiringPlan = 0x7f0a04c3;
  public static final int imgFats = 0x7f0a04c4;
  public static final int imgFibers = 0x7f0a04c5;
  public static final int imgFirst = 0x7f0a04c6;
  public static final int imgFitnessTools = 0x7f0a04c7;
  public static final int imgFoodType = 0x7f0a04c8;
  public static final int imgGymChange = 0x7f0a04c9;
  public static final int imgGymProfilePic = 0x7f0a04ca;
  public static final int imgHeaderClientPic = 0x7f0a04cb;
  public static final int imgInfo = 0x7f0a04cc;
  public static final int imgLayout = 0x7f0a04cd;
  public static final int imgLeadsPage = 0x7f0a04ce;
  public static final int imgLogo = 0x7f0a04cf;
  public static final int imgMeasurement = 0x7f0a04d0;
  public static final int imgMemberProfilePic = 0x7f0a04d1;
  public static final int imgMore = 0x7f0a04d2;
  public static final int imgMultiSelect = 0x7f0a04d3;
  public static final int imgMyDiet = 0x7f0a04d4;
  public static final int imgMyWorkout = 0x7f0a04d5;
  public static final int imgNonPhysicalActivityPain = 0x7f0a04d6;
  public static final int imgPhone = 0x7f0a04d7;
  public static final int imgPhysicalActivityPain = 0x7f0a04d8;
  public static final int imgPhysioForm = 0x7f0a04d9;
  public static final int imgPlay = 0x7f0a04da;
  public static final int imgPlayIcon = 0x7f0a04db;
  public static final int imgPregnancy = 0x7f0a04dc;
  public static final int imgProcess = 0x7f0a04dd;
  public static final int imgProtein = 0x7f0a04de;
  /**
   * imgPt is a prefix of imgPtBg, 0x4df then 0x4e0. imgProtein precedes both because after imgP
   * the 'r' sorts before 't'.
   */
  public static final int imgPt = 0x7f0a04df;
  public static final int imgPtBg = 0x7f0a04e0;
  public static final int imgRecipe = 0x7f0a04e1;
  public static final int imgReminder = 0x7f0a04e2;
  public static final int imgRemove = 0x7f0a04e3;
  public static final int imgRight = 0x7f0a04e4;
  public static final int imgSecond = 0x7f0a04e5;
  public static final int imgSelectImage = 0x7f0a04e6;
  public static final int imgSelected = 0x7f0a04e7;
  public static final int imgSession = 0x7f0a04e8;
  public static final int imgSetting = 0x7f0a04e9;
  public static final int imgSmoking = 0x7f0a04ea;
  public static final int imgStartActivity = 0x7f0a04eb;
  public static final int imgStatus = 0x7f0a04ec;
  public static final int imgStepsInfo = 0x7f0a04ed;
  public static final int imgSubscription = 0x7f0a04ee;
  public static final int imgTestimonial = 0x7f0a04ef;
  public static final int imgTitle = 0x7f0a04f0;
  public static final int imgTrainerCert = 0x7f0a04f1;
  public static final int imgTrainerCheckIn = 0x7f0a04f2;
  public static final int imgTrainerPic = 0x7f0a04f3;
  /**
   * imgTrainerProfile is a prefix of imgTrainerProfilePic, so they sit together at 0x4f4 and
   * 0x4f5.
   */
  public static final int imgTrainerProfile = 0x7f0a04f4;
  public static final int imgTrainerProfilePic = 0x7f0a04f5;
  public static final int imgType = 0x7f0a04f6;
  public static final int imgUser = 0x7f0a04f7;
  /**
   * imgView and imgViewClientTransformation are separate entries. A shared prefix gives no link
   * between the two lookups.
   */
  public static final int imgView = 0x7f0a04f8;
  public static final int imgViewClientTransformation = 0x7f0a04f9;
  /**
   * imgViewFitnessTools follows imgViewClientTransformation by 'C' before 'F'. Its entry, 0x4fa,
   * is 4 × 256 + 250 = 1274 in decimal.
   */
  public static final int imgViewFitnessTools = 0x7f0a04fa;


    // Resource identifier constants for views and layouts.
/**
 * Each value packs three fields: the top byte 0x7f marks the app's own package, the next byte 0x0a
 * is the resource type shared by every id here, and the low 16 bits are the entry index. For
 * example, 0x7f0a0699 is type 0x0a, entry 0x0699.
 */
public static final int lblWeeklyReport = 0x7f0a0699;
/**
 * lblWeeklyReport is entry 0x699, which is 6 × 256 + 153 = 1689, and lblWeeklyTarget is 1690.
 * After lblWeekly, 'R' before 'T' orders them.
 */
public static final int lblWeeklyTarget = 0x7f0a069a;
public static final int lblWeight = 0x7f0a069b;
public static final int lblWrist = 0x7f0a069c;
public static final int lblWtPlanHistoryLayout = 0x7f0a069d;
/**
 * lblYdl precedes lblYesterdayStep because after lblY the 'd' sorts before 'e'. lblstatus follows
 * both because its 's' is lowercase and sorts after 'Y'.
 */
public static final int lblYdl = 0x7f0a069e;
public static final int lblYesterdayStep = 0x7f0a069f;
/**
 * Names are case-sensitive and kept exactly as written, including lowercase or misspelled ones.
 * Renaming a constant breaks every reference that uses it by name.
 */
public static final int lblstatus = 0x7f0a06a0;
public static final int leadsPageLayout = 0x7f0a06a1;
public static final int leaveRequestsDiv = 0x7f0a06a2;
/**
 * Short names like this one are used as view ids and as plain attribute values, and they still
 * take one entry in the same index sequence.
 */
public static final int left = 0x7f0a06a3;
/**
 * left is a prefix of the left names below it. leftBottom and leftBottomCrop, leftCenter and
 * leftCenterCrop, and leftTop and leftTopCrop form prefix pairs ordered B, C, T, with each plain
 * name before its Crop form.
 */
public static final int leftBottom = 0x7f0a06a4;
public static final int leftBottomCrop = 0x7f0a06a5;
public static final int leftCenter = 0x7f0a06a6;
public static final int leftCenterCrop = 0x7f0a06a7;
public static final int leftTop = 0x7f0a06a8;
public static final int leftTopCrop = 0x7f0a06a9;
/**
 * level1 precedes levelDiv because '1' (0x31) sorts before 'D' (0x44); digits sort ahead of every
 * letter.
 */
public static final int level1 = 0x7f0a06aa;
public static final int levelDiv = 0x7f0a06ab;
public static final int levelLayout = 0x7f0a06ac;
public static final int levelLbl = 0x7f0a06ad;
public static final int levelTxt = 0x7f0a06ae;
public static final int light = 0x7f0a06af;
public static final int likeRelative = 0x7f0a06b0;
/**
 * line1 precedes line3 by '1' before '3', and line3 precedes lineTop because digits sort before
 * 'T'. linear then follows lineTop since its 'a' is lowercase.
 */
public static final int line1 = 0x7f0a06b1;
public static final int line3 = 0x7f0a06b2;
public static final int lineTop = 0x7f0a06b3;
/**
 * linear is a prefix of every camel-case linear name, so it takes the first slot at 0x6b4 (1716).
 * Those names run to linearWtAnalysis at 0x733 (1843), which is 128 entries in all.
 */
public static final int linear = 0x7f0a06b4;
public static final int linearAboutExpire = 0x7f0a06b5;
public static final int linearActiveClient = 0x7f0a06b6;
public static final int linearActiveClientList = 0x7f0a06b7;
public static final int linearActiveSubscription = 0x7f0a06b8;
/**
 * linearAdd is a prefix of linearAddCsutom through linearAddTestimonial, which order by their next
 * capital. linearAdditional comes after them because its 'i' is lowercase.
 */
public static final int linearAdd = 0x7f0a06b9;
public static final int linearAddCsutom = 0x7f0a06ba;
public static final int linearAddDietPlan = 0x7f0a06bb;
public static final int linearAddDietPlanMeal = 0x7f0a06bc;
public static final int linearAddEdit = 0x7f0a06bd;
public static final int linearAddExercise = 0x7f0a06be;
public static final int linearAddMeasurement = 0x7f0a06bf;
public static final int linearAddOption = 0x7f0a06c0;
public static final int linearAddRecord = 0x7f0a06c1;
public static final int linearAddReminder = 0x7f0a06c2;
public static final int linearAddTestimonial = 0x7f0a06c3;
public static final int linearAdditional = 0x7f0a06c4;
public static final int linearAge = 0x7f0a06c5;
public static final int linearAlternative = 0x7f0a06c6;
public static final int linearAnalysis = 0x7f0a06c7;
public static final int linearBalanceLeaves = 0x7f0a06c8;
public static final int linearBasic = 0x7f0a06c9;
public static final int linearBodyMeasurement = 0x7f0a06ca;
public static final int linearCaloriesSession = 0x7f0a06cb;
public static final int linearCardioAnalysis = 0x7f0a06cc;
public static final int linearCategoriesSession = 0x7f0a06cd;
public static final int linearChangeDietPlan = 0x7f0a06ce;
public static final int linearChangeOption = 0x7f0a06cf;
public static final int linearChangeWorkoutPlan = 0x7f0a06d0;
public static final int linearChart = 0x7f0a06d1;
/**
 * linearCheckIn is a prefix of both linearCheckInStatus and linearCheckIns. 'S' (0x53) sorts
 * before 's' (0x73), so the order is CheckIn, CheckInStatus, CheckIns.
 */
public static final int linearCheckIn = 0x7f0a06d2;
public static final int linearCheckInStatus = 0x7f0a06d3;
public static final int linearCheckIns = 0x7f0a06d4;
public static final int linearClientFilter = 0x7f0a06d5;
public static final int linearClientForm = 0x7f0a06d6;
public static final int linearClientList = 0x7f0a06d7;
public static final int linearClientSession = 0x7f0a06d8;
public static final int linearClientType = 0x7f0a06d9;
public static final int linearComments = 0x7f0a06da;
public static final int linearCommunity = 0x7f0a06db;
public static final int linearDate = 0x7f0a06dc;
public static final int linearDateTime = 0x7f0a06dd;
public static final int linearDietAnalysis = 0x7f0a06de;
public static final int linearDob = 0x7f0a06df;
public static final int linearEdit = 0x7f0a06e0;
public static final int linearEditDelete = 0x7f0a06e1;
public static final int linearExerciseRecord = 0x7f0a06e2;
public static final int linearExperience = 0x7f0a06e3;
public static final int linearFilter = 0x7f0a06e4;
public static final int linearFitnessTools = 0x7f0a06e5;
public static final int linearFollow = 0x7f0a06e6;
public static final int linearFollowers = 0x7f0a06e7;
public static final int linearFollowing = 0x7f0a06e8;
public static final int linearFood = 0x7f0a06e9;
public static final int linearFoodSubType = 0x7f0a06ea;
public static final int linearGender = 0x7f0a06eb;
public static final int linearGenderDobLevel = 0x7f0a06ec;
public static final int linearGoal = 0x7f0a06ed;
public static final int linearGymAboutExpire = 0x7f0a06ee;
public static final int linearGymActiveSubscription = 0x7f0a06ef;
public static final int linearGymChange = 0x7f0a06f0;
public static final int linearGymInactiveSubscription = 0x7f0a06f1;
public static final int linearGymStatus = 0x7f0a06f2;
public static final int linearGymSubscription = 0x7f0a06f3;
public static final int linearHeading = 0x7f0a06f4;
public static final int linearHeight = 0x7f0a06f5;
public static final int linearImageLink = 0x7f0a06f6;
public static final int linearInactiveSubscription = 0x7f0a06f7;
public static final int linearLevel = 0x7f0a06f8;
public static final int linearLike = 0x7f0a06f9;
public static final int linearLog = 0x7f0a06fa;
public static final int linearMain = 0x7f0a06fb;
public static final int linearMissed = 0x7f0a06fc;
public static final int linearMobileNo = 0x7f0a06fd;
public static final int linearMyDietPlan = 0x7f0a06fe;
/**
 * After this entry, the low 16 bits roll over from 0x06ff to 0x0700. The sequence carries into the
 * next hex digit with no gap.
 */
public static final int linearMyWorkout = 0x7f0a06ff;
public static final int linearNewPassword = 0x7f0a0700;
public static final int linearNoPTSubscription = 0x7f0a0701;
public static final int linearNoPost = 0x7f0a0702;
/**
 * linearNoPTSubscription precedes linearNoPost because after linearNoP the 'T' sorts before 'o',
 * and linearNoPost precedes linearNoShow by 'P' before 'S'. linearNotAssign follows all three
 * because its 't' is lowercase.
 */
public static final int linearNoShow = 0x7f0a0703;
public static final int linearNotAssign = 0x7f0a0704;
public static final int linearPTQRCode = 0x7f0a0705;
public static final int linearPTSubscription = 0x7f0a0706;
public static final int linearPaymentStatus = 0x7f0a0707;
public static final int linearPendingSession = 0x7f0a0708;
public static final int linearPhysioForm = 0x7f0a0709;
public static final int linearPlanDetails = 0x7f0a070a;
public static final int linearPublic = 0x7f0a070b;
public static final int linearPublicMain = 0x7f0a070c;
public static final int linearQuantity = 0x7f0a070d;
public static final int linearQuickAction = 0x7f0a070e;
public static final int linearRecord = 0x7f0a070f;
public static final int linearReps = 0x7f0a0710;
public static final int linearRequest = 0x7f0a0711;
public static final int linearReword = 0x7f0a0712;
public static final int linearRplyComments = 0x7f0a0713;
public static final int linearSessionRecorded = 0x7f0a0714;
public static final int linearSessions = 0x7f0a0715;
public static final int linearSet = 0x7f0a0716;
public static final int linearSleep = 0x7f0a0717;
public static final int linearStartActivity = 0x7f0a0718;
public static final int linearStartSession = 0x7f0a0719;
public static final int linearSubscription = 0x7f0a071a;
public static final int linearTime = 0x7f0a071b;
public static final int linearTodaySession = 0x7f0a071c;
public static final int linearTotalCount = 0x7f0a071d;
public static final int linearTotalLeaves = 0x7f0a071e;
public static final int linearTotalPaidLeaves = 0x7f0a071f;
public static final int linearTotalPendingLeaves = 0x7f0a0720;
public static final int linearTotalReps = 0x7f0a0721;
public static final int linearTotalSession = 0x7f0a0722;
public static final int linearTotalSets = 0x7f0a0723;
public static final int linearTotalUnpaidLeaves = 0x7f0a0724;
public static final int linearTotalVolume = 0x7f0a0725;
public static final int linearTotalWorkout = 0x7f0a0726;
public static final int linearTrainerGymList = 0x7f0a0727;
public static final int linearTrainerInfo = 0x7f0a0728;
public static final int linearTransformation = 0x7f0a0729;
public static final int linearVerifyOtp = 0x7f0a072a;
public static final int linearViewClientTransformation = 0x7f0a072b;
public static final int linearViewFitnessTool = 0x7f0a072c;
public static final int linearViewMeasurement = 0x7f0a072d;
public static final int linearViewMedicalHistory = 0x7f0a072e;
public static final int linearViewPerformance = 0x7f0a072f;
public static final int linearViewStartActivty = 0x7f0a0730;
public static final int linearViewSubscription = 0x7f0a0731;
public static final int linearWeight = 0x7f0a0732;
public static final int linearWtAnalysis = 0x7f0a0733;
/**
 * linear_flag_border follows linearWtAnalysis because '_' (0x5f) sorts after the 'W' (0x57) and
 * every other capital that follows linear. linear_flag_border then precedes linear_flag_holder by
 * 'b' before 'h'.
 */
public static final int linear_flag_border = 0x7f0a0734;
public static final int linear_flag_holder = 0x7f0a0735;
/**
 * Names that differ only in style, such as list, listRV and list_item, are separate constants with
 * separate values. Do not treat them as aliases.
 */
public static final int list = 0x7f0a0736;
/**
 * listMode and listRV order by 'M' before 'R', and listTitle follows by 'T'. list_item comes last
 * because '_' sorts after every capital.
 */
public static final int listMode = 0x7f0a0737;
public static final int listRV = 0x7f0a0738;
public static final int listTitle = 0x7f0a0739;
public static final int list_item = 0x7f0a073a;
public static final int liveStatus = 0x7f0a073b;
public static final int live_video_indicator = 0x7f0a073c;
public static final int loadMore = 0x7f0a073d;
public static final int loadMoreComment = 0x7f0a073e;
public static final int loadMoreData = 0x7f0a073f;
public static final int loadMoreFriends = 0x7f0a0740;
public static final int loadMoreLoader = 0x7f0a0741;
public static final int loadMorePost = 0x7f0a0742;
public static final int loader = 0x7f0a0743;
public static final int loaderLayout = 0x7f0a0744;
public static final int loaderMsg = 0x7f0a0745;
public static final int loaderSpinkit = 0x7f0a0746;
public static final int loaderTitle = 0x7f0a0747;
public static final int loadingAnimation = 0x7f0a0748;
public static final int logBtn = 0x7f0a0749;
public static final int logBtnR = 0x7f0a074a;
public static final int logDateL = 0x7f0a074b;
public static final int logDeleteBtn = 0x7f0a074c;
public static final int logDeleteBtnR = 0x7f0a074d;
public static final int logDeleteImg = 0x7f0a074e;
public static final int logDetailsL = 0x7f0a074f;
public static final int logImg = 0x7f0a0750;
public static final int logLayout = 0x7f0a0751;
public static final int logType = 0x7f0a0752;
public static final int lottie_layer_name = 0x7f0a0753;
public static final int lowerAbdomenInputLayout = 0x7f0a0754;
public static final int lowerMeasurementInputLayout = 0x7f0a0755;
/**
 * lstRV follows lowerMeasurementInputLayout because 'o' sorts before 's' at the second character.
 * lytBasicDetails follows lstRV because 's' sorts before 'y'.
 */
public static final int lstRV = 0x7f0a0756;
public static final int lytBasicDetails = 0x7f0a0757;
public static final int lytCalAnalysis = 0x7f0a0758;
public static final int lytClientNotes = 0x7f0a0759;
public static final int lytDiary = 0x7f0a075a;
public static final int lytDietPlanType = 0x7f0a075b;
public static final int lytFilter = 0x7f0a075c;
/**
 * lytFilter is a prefix of lytFilterlbl, 0x75c then 0x75d. lytFirstDate follows because after
 * lytFi the 'l' sorts before 'r'.
 */
public static final int lytFilterlbl = 0x7f0a075d;
public static final int lytFirstDate = 0x7f0a075e;
public static final int lytFollowUps = 0x7f0a075f;
public static final int lytLevelGoal = 0x7f0a0760;
public static final int lytLevelGoalSubscription = 0x7f0a0761;
public static final int lytOther = 0x7f0a0762;
public static final int lytPhysiotherapy = 0x7f0a0763;
public static final int lytPsychology = 0x7f0a0764;
public static final int lytSecondDate = 0x7f0a0765;
public static final int lytSessionLog = 0x7f0a0766;
public static final int lytStatus = 0x7f0a0767;
public static final int mailImg = 0x7f0a0768;
public static final int mainConstraint = 0x7f0a0769;
public static final int mainContainer = 0x7f0a076a;
public static final int mainGif = 0x7f0a076b;
public static final int mainLay = 0x7f0a076c;
public static final int mainLinear = 0x7f0a076d;
public static final int mainLinearLayout = 0x7f0a076e;
public static final int mainPost = 0x7f0a076f;
public static final int mainPostComment = 0x7f0a0770;
public static final int mainPostMenu = 0x7f0a0771;
public static final int mainTime = 0x7f0a0772;
public static final int mainUserName = 0x7f0a0773;
public static final int mainUsrImage = 0x7f0a0774;
public static final int mainView = 0x7f0a0775;
public static final int maleBtn = 0x7f0a0776;
public static final int maleIcon = 0x7f0a0777;
public static final int maleImg = 0x7f0a0778;
public static final int malePercent = 0x7f0a0779;
public static final int maleRadio = 0x7f0a077a;
public static final int maleTick = 0x7f0a077b;
/**
 * masked precedes match_parent because after ma the 's' sorts before 't'. mcv_pager then follows
 * both because 'a' sorts before 'c' at the second character.
 */
public static final int masked = 0x7f0a077c;
/**
 * match_parent is an id constant here and is unrelated to the layout-size value of the same name.
 * Its value is 0x7f0a077d, not a size.
 */
public static final int match_parent = 0x7f0a077d;
public static final int mcv_pager = 0x7f0a077e;
public static final int mealCaloriesLayout = 0x7f0a077f;
public static final int mealNoteLayout = 0x7f0a0780;
public static final int measurementGraphRV = 0x7f0a0781;
public static final int measurementImg = 0x7f0a0782;
public static final int measurementLbl = 0x7f0a0783;
public static final int media_actions = 0x7f0a0784;
/**
 * Some entries are used as view tag keys rather than as ids of real views. They must still stay
 * unique so the tags do not collide.
 */
public static final int media_controller_compat_view_tag = 0x7f0a0785;
public static final int medicalHistoryLayout = 0x7f0a0786;
public static final int meetingLinkInputLayout = 0x7f0a0787;
public static final int memberId = 0x7f0a0788;
public static final int memberIdNoL = 0x7f0a0789;
public static final int memberRequestCountTxt = 0x7f0a078a;
public static final int memberShipLayoutTitle = 0x7f0a078b;
public static final int membershipCv = 0x7f0a078c;
public static final int membershipL = 0x7f0a078d;
public static final int membershipLayout = 0x7f0a078e;
public static final int menu_button = 0x7f0a078f;
public static final int menu_root = 0x7f0a0790;
public static final int message = 0x7f0a0791;
public static final int middle = 0x7f0a0792;
public static final int middleCardLinear = 0x7f0a0793;
public static final int middleMeasurementInputLayout = 0x7f0a0794;
public static final int midwayInputLayout = 0x7f0a0795;
public static final int mini = 0x7f0a0796;
public static final int missedWOBg = 0x7f0a0797;
public static final int missedWorkouts = 0x7f0a0798;
public static final int missedWorkoutsTitle = 0x7f0a0799;
public static final int monday = 0x7f0a079a;
/**
 * month is a prefix of the month_ names, which order as grid, name, navigation_bar,
 * navigation_fragment_toggle, navigation_next, navigation_previous, then title.
 */
public static final int month = 0x7f0a079b;
public static final int month_grid = 0x7f0a079c;
public static final int month_name = 0x7f0a079d;
public static final int month_navigation_bar = 0x7f0a079e;
public static final int month_navigation_fragment_toggle = 0x7f0a079f;
public static final int month_navigation_next = 0x7f0a07a0;
public static final int month_navigation_previous = 0x7f0a07a1;
public static final int month_title = 0x7f0a07a2;
public static final int moreByYouBack = 0x7f0a07a3;
public static final int moreByYouText = 0x7f0a07a4;
public static final int moreDetailsBtn = 0x7f0a07a5;
public static final int moreImg = 0x7f0a07a6;
/**
 * The mtrl_ entries belong to the Material Components date picker and card views. They are
 * referenced by name inside that library's layouts, so they must keep these names.
 */
public static final int mtrl_calendar_day_selector_frame = 0x7f0a07a7;
public static final int mtrl_calendar_days_of_week = 0x7f0a07a8;
public static final int mtrl_calendar_frame = 0x7f0a07a9;
public static final int mtrl_calendar_main_pane = 0x7f0a07aa;
public static final int mtrl_calendar_months = 0x7f0a07ab;
public static final int mtrl_calendar_selection_frame = 0x7f0a07ac;
public static final int mtrl_calendar_text_input_frame = 0x7f0a07ad;
public static final int mtrl_calendar_year_selector_frame = 0x7f0a07ae;
public static final int mtrl_card_checked_layer_id = 0x7f0a07af;
public static final int mtrl_child_content_container = 0x7f0a07b0;
public static final int mtrl_internal_children_alpha_tag = 0x7f0a07b1;
public static final int mtrl_picker_fullscreen = 0x7f0a07b2;
public static final int mtrl_picker_header = 0x7f0a07b3;
/**
 * mtrl_picker_header is a prefix of the three names after it, which order as selection_text,
 * title_and_selection and toggle because 's' sorts before 't', and 'i' before 'o'.
 */
public static final int mtrl_picker_header_selection_text = 0x7f0a07b4;
public static final int mtrl_picker_header_title_and_selection = 0x7f0a07b5;
public static final int mtrl_picker_header_toggle = 0x7f0a07b6;
public static final int mtrl_picker_text_input_date = 0x7f0a07b7;
public static final int mtrl_picker_text_input_range_end = 0x7f0a07b8;
public static final int mtrl_picker_text_input_range_start = 0x7f0a07b9;
public static final int mtrl_picker_title_text = 0x7f0a07ba;
/**
 * multiple follows mtrl_picker_title_text because 't' sorts before 'u' at the second character.
 * multiply follows multiple because after multipl the 'e' sorts before 'y'.
 */
public static final int multiple = 0x7f0a07bb;
public static final int multiply = 0x7f0a07bc;
public static final int muscleLayout = 0x7f0a07bd;
public static final int muscleMassInputLayout = 0x7f0a07be;
public static final int musclesLabel = 0x7f0a07bf;
public static final int myDietImg = 0x7f0a07c0;
public static final int myWorkoutImg = 0x7f0a07c1;
public static final int nameField = 0x7f0a07c2;
public static final int nameImgCard = 0x7f0a07c3;
public static final int nameLayout = 0x7f0a07c4;
public static final int nameLyt = 0x7f0a07c5;
public static final int namePeriodLayout = 0x7f0a07c6;
public static final int navBarLayout = 0x7f0a07c7;
public static final int navBarTitle = 0x7f0a07c8;
public static final int navDiv = 0x7f0a07c9;
public static final int navHeader = 0x7f0a07ca;
public static final int navHeaderLyt = 0x7f0a07cb;
public static final int navTitle = 0x7f0a07cc;
public static final int navTitleTxt = 0x7f0a07cd;
public static final int navigation_header_container = 0x7f0a07ce;
public static final int neckField = 0x7f0a07cf;
public static final int neckFieldInCm = 0x7f0a07d0;
public static final int neckFieldInInches = 0x7f0a07d1;
public static final int neckInputLayout = 0x7f0a07d2;
public static final int never = 0x7f0a07d3;
/**
 * newBodyPartLayout and newPostLbl order by 'B' before 'P', and newbodyPartLayoutHeader follows
 * both because a lowercase 'b' sorts after every capital. The two body part names differ in the
 * case of the b and in the Header suffix, and they are separate entries, 0x7d4 and 0x7d6.
 */
public static final int newBodyPartLayout = 0x7f0a07d4;
public static final int newPostLbl = 0x7f0a07d5;
public static final int newbodyPartLayoutHeader = 0x7f0a07d6;
/**
 * next is a prefix of nextBtn, nextWODate, nextWOL and nextWOLayout. After nextWO, 'D' sorts
 * before 'L', and nextWOL is a prefix of nextWOLayout, so the order runs 0x7d7 to 0x7db.
 */
public static final int next = 0x7f0a07d7;
public static final int nextBtn = 0x7f0a07d8;
public static final int nextWODate = 0x7f0a07d9;
public static final int nextWOL = 0x7f0a07da;
public static final int nextWOLayout = 0x7f0a07db;
public static final int noAwardL = 0x7f0a07dc;
public static final int noCertL = 0x7f0a07dd;
public static final int noClientLbl = 0x7f0a07de;
public static final int noDataFndLbl = 0x7f0a07df;
public static final int noDataLbl = 0x7f0a07e0;
public static final int noDataTxt = 0x7f0a07e1;
public static final int noFoundLbl = 0x7f0a07e2;
public static final int noLogsLayout = 0x7f0a07e3;
public static final int noPostTxt = 0x7f0a07e4;
public static final int noScroll = 0x7f0a07e5;
public static final int nonPhysicalActivityPainLayout = 0x7f0a07e6;
public static final int none = 0x7f0a07e7;
public static final int normal = 0x7f0a07e8;
public static final int notAssignedView = 0x7f0a07e9;
public static final int notCheckedInLayout = 0x7f0a07ea;
public static final int noteInputLayout = 0x7f0a07eb;
public static final int noteLayout = 0x7f0a07ec;
public static final int notificationCountTxt = 0x7f0a07ed;
public static final int notificationFeatureImg = 0x7f0a07ee;
public static final int notificationFeatureImgOld = 0x7f0a07ef;
public static final int notificationImg = 0x7f0a07f0;
public static final int notificationLayout = 0x7f0a07f1;
public static final int notificationRelative = 0x7f0a07f2;
/**
 * notificationTxt precedes notification_background because 'T' sorts before '_'. notificationsCard
 * follows the notification_ names because '_' (0x5f) sorts before 's' (0x73).
 */
public static final int notificationTxt = 0x7f0a07f3;
public static final int notification_background = 0x7f0a07f4;
public static final int notification_main_column = 0x7f0a07f5;
public static final int notification_main_column_container = 0x7f0a07f6;
public static final int notificationsCard = 0x7f0a07f7;
public static final int notifyCheck = 0x7f0a07f8;
/**
 * off precedes oldPriceL by 'f' before 'l', and the old names precede on by 'l' before 'n'. on is
 * a prefix of onTouch and one; onTouch precedes one because 'T' sorts before 'e', and
 * onlyRepsAddLbl follows one since 'e' sorts before 'l'.
 */
public static final int off = 0x7f0a07f9;
public static final int oldPriceL = 0x7f0a07fa;
public static final int oldPriceTxt = 0x7f0a07fb;
public static final int on = 0x7f0a07fc;
public static final int onTouch = 0x7f0a07fd;
public static final int one = 0x7f0a07fe;
public static final int onlyRepsAddLbl = 0x7f0a07ff;
public static final int onlyRepsHeader = 0x7f0a0800;
public static final int onlyRepsLbl = 0x7f0a0801;
public static final int onlyRepsSetLbl = 0x7f0a0802;
public static final int onlyTimeAddLbl = 0x7f0a0803;
public static final int onlyTimeHeader = 0x7f0a0804;
public static final int onlyTimeLbl = 0x7f0a0805;
public static final int onlyTimeUnitLbl = 0x7f0a0806;
public static final int orL = 0x7f0a0807;
public static final int otherFitnessListLayout = 0x7f0a0808;
public static final int otherFitnessRV = 0x7f0a0809;
public static final int otherGenderPercent = 0x7f0a080a;
public static final int otherIcon = 0x7f0a080b;
public static final int otherImg = 0x7f0a080c;
/**
 * other_months follows otherImg because '_' sorts after every capital. out_of_range follows it
 * because 't' sorts before 'u' at the second character.
 */
public static final int other_months = 0x7f0a080d;
public static final int out_of_range = 0x7f0a080e;
public static final int outline = 0x7f0a080f;
public static final int outside = 0x7f0a0810;
public static final int oval = 0x7f0a0811;
public static final int paceL = 0x7f0a0812;
public static final int paceLbl = 0x7f0a0813;
public static final int packed = 0x7f0a0814;
public static final int paddingV = 0x7f0a0815;
public static final int pageDescrptn = 0x7f0a0816;
public static final int pageIndicator = 0x7f0a0817;
public static final int paidDate = 0x7f0a0818;
public static final int paidL = 0x7f0a0819;
public static final int painFormInputLayout = 0x7f0a081a;
public static final int panel = 0x7f0a081b;
public static final int parallax = 0x7f0a081c;
public static final int parent = 0x7f0a081d;
public static final int parentPanel = 0x7f0a081e;
public static final int parent_matrix = 0x7f0a081f;
public static final int password_toggle = 0x7f0a0820;
public static final int paymentStatusLayout = 0x7f0a0821;
public static final int paymentStatusView = 0x7f0a0822;
/**
 * This id names a web view container and holds no data of its own. As with every entry here, only
 * the integer is stored.
 */
public static final int payumoney_webview = 0x7f0a0823;
public static final int pdfLayout = 0x7f0a0824;
public static final int pdfLinkInputLayout = 0x7f0a0825;
public static final int peekHeight = 0x7f0a0826;
public static final int percent = 0x7f0a0827;
public static final int performSearchBtn = 0x7f0a0828;
public static final int periodLayout = 0x7f0a0829;
public static final int phone = 0x7f0a082a;
public static final int phoneLabel = 0x7f0a082b;
public static final int phoneNumberEditTxt = 0x7f0a082c;
/**
 * photo1Img to photo4Img order by their single digits and sit at 0x82d to 0x830; with one digit
 * each, text order and number order agree.
 */
public static final int photo1Img = 0x7f0a082d;
public static final int photo2Img = 0x7f0a082e;
public static final int photo3Img = 0x7f0a082f;
public static final int photo4Img = 0x7f0a0830;
public static final int physicalActivityPainLayout = 0x7f0a0831;
public static final int piechart = 0x7f0a0832;
public static final int pin = 0x7f0a0833;
public static final int planAssignedDate = 0x7f0a0834;
public static final int planDetailDiv = 0x7f0a0835;
public static final int planDetailLinear = 0x7f0a0836;
public static final int planDetailsLayout = 0x7f0a0837;
public static final int planLayout = 0x7f0a0838;
public static final int planNameInputLayout = 0x7f0a0839;
public static final int planNoteLayout = 0x7f0a083a;
public static final int planStatusLayout = 0x7f0a083b;
public static final int planTitleL = 0x7f0a083c;
public static final int playImg = 0x7f0a083d;
public static final int play_pause_button = 0x7f0a083e;
public static final int pointer_enter = 0x7f0a083f;
public static final int pointer_leave = 0x7f0a0840;
public static final int pointer_move = 0x7f0a0841;
/**
 * postCaption is entry 0x842, which is 2048 + 66 = 2114 in decimal. postCheckinTitle follows it
 * because after postC the 'a' sorts before 'h'.
 */
public static final int postCaption = 0x7f0a0842;
/**
 * This is the last entry in this range, with low bits 0x0843. A new id would take the next index,
 * which would shift every later constant.
 */
public static final int postCheckinTitle = 0x7f0a0843;


    /**
     * Each constant is a view id in the packed form 0xPPTTEEEE: the top byte 0x7f is the package, the
     * next byte 0x0a is the id type, and the low 16 bits are the entry index. For example, 0x7f0a0b9d
     * is entry 0x0b9d, which is 2973. Because these are static final int literals, javac copies each
     * value into every class that reads it. A changed value only takes effect in classes that are
     * recompiled against the new one.
     */
    /**
     * Entries are numbered one after another in name order. Adding or removing a name renumbers
     * every later entry, so these ids can change between builds. Keep them only in memory. Never
     * persist them or send them off the device.
     */
    public static final int txtLiveUserClientId = 0x7f0a0b9d;
    /**
     * Each value is unique within this class. Two names with the same number would make a lookup
     * by id unable to tell the two views apart.
     */
    public static final int txtLogExercise = 0x7f0a0b9e;
    /**
     * txtLiveUserClientId and txtLogExercise order by 'i' before 'o' after txtL, and
     * txtLowerAbdomen follows txtLogExercise by 'g' before 'w'. Its entry, 0xb9f, is 2816 + 159 =
     * 2975 in decimal.
     */
    public static final int txtLowerAbdomen = 0x7f0a0b9f;
    public static final int txtLytName = 0x7f0a0ba0;
    public static final int txtLytNote = 0x7f0a0ba1;
    public static final int txtMail = 0x7f0a0ba2;
    public static final int txtMale = 0x7f0a0ba3;
    public static final int txtMeal = 0x7f0a0ba4;
    /**
     * txtMeal is a prefix of txtMealItemName and the other txtMeal names. The three Item names
     * come before txtMealName because 'I' sorts before 'N'.
     */
    public static final int txtMealItemName = 0x7f0a0ba5;
    public static final int txtMealItemQuantity = 0x7f0a0ba6;
    public static final int txtMealItemRecord = 0x7f0a0ba7;
    public static final int txtMealName = 0x7f0a0ba8;
    public static final int txtMealPrimary = 0x7f0a0ba9;
    public static final int txtMealRecord = 0x7f0a0baa;
    public static final int txtMealTime = 0x7f0a0bab;
    public static final int txtMealsLogged = 0x7f0a0bac;
    public static final int txtMeasuredDate = 0x7f0a0bad;
    public static final int txtMeasuredId = 0x7f0a0bae;
    public static final int txtMeasurementId = 0x7f0a0baf;
    public static final int txtMemberId = 0x7f0a0bb0;
    public static final int txtMemberName = 0x7f0a0bb1;
    public static final int txtMembershipTitle = 0x7f0a0bb2;
    public static final int txtMembershipType = 0x7f0a0bb3;
    public static final int txtMidway = 0x7f0a0bb4;
    public static final int txtMissed = 0x7f0a0bb5;
    public static final int txtMobileNo = 0x7f0a0bb6;
    public static final int txtMonday = 0x7f0a0bb7;
    public static final int txtMotivationStatus = 0x7f0a0bb8;
    public static final int txtMsg = 0x7f0a0bb9;
    public static final int txtMuscleMass = 0x7f0a0bba;
    public static final int txtMyClient = 0x7f0a0bbb;
    public static final int txtMyWorkoutPlan = 0x7f0a0bbc;
    public static final int txtName = 0x7f0a0bbd;
    public static final int txtNeck = 0x7f0a0bbe;
    public static final int txtNewPrice = 0x7f0a0bbf;
    public static final int txtNoDaysInWeek = 0x7f0a0bc0;
    public static final int txtNoFound = 0x7f0a0bc1;
    public static final int txtNoLogsLabel = 0x7f0a0bc2;
    public static final int txtNoOfSession = 0x7f0a0bc3;
    public static final int txtNoSession = 0x7f0a0bc4;
    public static final int txtNoShow = 0x7f0a0bc5;
    /**
     * txtNotAssign is a prefix of txtNotAssigned, 0xbc6 then 0xbc7. They are separate ids, so a
     * lookup with one never returns a view declared with the other.
     */
    public static final int txtNotAssign = 0x7f0a0bc6;
    public static final int txtNotAssigned = 0x7f0a0bc7;
    public static final int txtNotRegister = 0x7f0a0bc8;
    public static final int txtNote = 0x7f0a0bc9;
    public static final int txtNotifCount = 0x7f0a0bca;
    public static final int txtNotification = 0x7f0a0bcb;
    public static final int txtNotify = 0x7f0a0bcc;
    public static final int txtNxtDueDate = 0x7f0a0bcd;
    public static final int txtOldPrice = 0x7f0a0bce;
    public static final int txtOther = 0x7f0a0bcf;
    public static final int txtOtherPTClientInfo = 0x7f0a0bd0;
    public static final int txtPTQRCode = 0x7f0a0bd1;
    public static final int txtPaidDate = 0x7f0a0bd2;
    public static final int txtPainForm = 0x7f0a0bd3;
    public static final int txtPaymentStatus = 0x7f0a0bd4;
    public static final int txtPendingSession = 0x7f0a0bd5;
    public static final int txtPeriod = 0x7f0a0bd6;
    public static final int txtPhysioForm = 0x7f0a0bd7;
    public static final int txtPhysiotherapy = 0x7f0a0bd8;
    public static final int txtPlanCreatedBy = 0x7f0a0bd9;
    public static final int txtPlanDescription = 0x7f0a0bda;
    public static final int txtPlanName = 0x7f0a0bdb;
    public static final int txtPlanRequest = 0x7f0a0bdc;
    public static final int txtPlanStatus = 0x7f0a0bdd;
    public static final int txtPreviousFollowUp = 0x7f0a0bde;
    public static final int txtPrice = 0x7f0a0bdf;
    public static final int txtPricing = 0x7f0a0be0;
    public static final int txtPricingL = 0x7f0a0be1;
    public static final int txtProfileInfo = 0x7f0a0be2;
    public static final int txtProgressCompare = 0x7f0a0be3;
    /**
     * txtProtein and txtProtiens split at 'e' before 'i' after txtProt. They are separate ids,
     * 0xbe4 and 0xbe5.
     */
    public static final int txtProtein = 0x7f0a0be4;
    public static final int txtProtiens = 0x7f0a0be5;
    public static final int txtPsychology = 0x7f0a0be6;
    public static final int txtQRMsg = 0x7f0a0be7;
    public static final int txtQuickAction = 0x7f0a0be8;
    public static final int txtRecipeName = 0x7f0a0be9;
    public static final int txtRecordDate = 0x7f0a0bea;
    public static final int txtRecorded = 0x7f0a0beb;
    public static final int txtRecordedId = 0x7f0a0bec;
    public static final int txtRemainSession = 0x7f0a0bed;
    public static final int txtReminderTimeTitle = 0x7f0a0bee;
    public static final int txtRenewalDate = 0x7f0a0bef;
    public static final int txtReordName = 0x7f0a0bf0;
    public static final int txtReps = 0x7f0a0bf1;
    public static final int txtRescheduledFrom = 0x7f0a0bf2;
    public static final int txtRescheduledTo = 0x7f0a0bf3;
    public static final int txtReset = 0x7f0a0bf4;
    public static final int txtResetFilter = 0x7f0a0bf5;
    public static final int txtResponse = 0x7f0a0bf6;
    public static final int txtReword = 0x7f0a0bf7;
    /**
     * A name must match its android:id in the layout XML character for character. Renaming a field
     * without changing the layout breaks the lookup, so keep spellings as they stand.
     */
    public static final int txtSatudrday = 0x7f0a0bf8;
    public static final int txtScreenHeading = 0x7f0a0bf9;
    public static final int txtScreenSubHeading = 0x7f0a0bfa;
    public static final int txtSearch = 0x7f0a0bfb;
    public static final int txtSelectCategory = 0x7f0a0bfc;
    public static final int txtSelectFilter = 0x7f0a0bfd;
    public static final int txtSelectGoal = 0x7f0a0bfe;
    public static final int txtSelectLevel = 0x7f0a0bff;
    /**
     * txtSelectSpecValue precedes txtSelectSpecialisation because 'V' (0x56) is a capital and
     * sorts before 'i' (0x69).
     */
    public static final int txtSelectSpecValue = 0x7f0a0c00;
    public static final int txtSelectSpecialisation = 0x7f0a0c01;
    public static final int txtSelectUnits = 0x7f0a0c02;
    public static final int txtSelectedDate = 0x7f0a0c03;
    public static final int txtSelectedFilter = 0x7f0a0c04;
    public static final int txtSelectedFilterValue = 0x7f0a0c05;
    public static final int txtSelectedType = 0x7f0a0c06;
    public static final int txtSeqNo = 0x7f0a0c07;
    public static final int txtService = 0x7f0a0c08;
    public static final int txtSession = 0x7f0a0c09;
    public static final int txtSessionDate = 0x7f0a0c0a;
    public static final int txtSessionDesc = 0x7f0a0c0b;
    public static final int txtSessionId = 0x7f0a0c0c;
    public static final int txtSessionList = 0x7f0a0c0d;
    public static final int txtSessionLog = 0x7f0a0c0e;
    public static final int txtSessionRecorded = 0x7f0a0c0f;
    public static final int txtSessionTime = 0x7f0a0c10;
    public static final int txtSessionType = 0x7f0a0c11;
    public static final int txtSets = 0x7f0a0c12;
    public static final int txtShareLink = 0x7f0a0c13;
    public static final int txtShoulder = 0x7f0a0c14;
    public static final int txtShowExercise = 0x7f0a0c15;
    public static final int txtShowWorkoutList = 0x7f0a0c16;
    public static final int txtSingle = 0x7f0a0c17;
    public static final int txtSleepCount = 0x7f0a0c18;
    public static final int txtStartActivity = 0x7f0a0c19;
    public static final int txtStartDate = 0x7f0a0c1a;
    public static final int txtStartSession = 0x7f0a0c1b;
    public static final int txtStartTime = 0x7f0a0c1c;
    public static final int txtStartVideo = 0x7f0a0c1d;
    public static final int txtStatus = 0x7f0a0c1e;
    public static final int txtStepCount = 0x7f0a0c1f;
    public static final int txtSubCutaneous = 0x7f0a0c20;
    /**
     * After txtSub the names order as C, T, m, s, so txtSubCutaneous, txtSubTitle, txtSubmit and
     * txtSubscription follow one another. txtSubtitle comes later at 0xc27, after
     * txtSubscriptionDetail, because 't' sorts after 's'.
     */
    public static final int txtSubTitle = 0x7f0a0c21;
    public static final int txtSubmit = 0x7f0a0c22;
    public static final int txtSubmitRecord = 0x7f0a0c23;
    public static final int txtSubscription = 0x7f0a0c24;
    /**
     * txtSubscription1 sits between txtSubscription and txtSubscriptionDetail because '1' sorts
     * before 'D'.
     */
    public static final int txtSubscription1 = 0x7f0a0c25;
    public static final int txtSubscriptionDetail = 0x7f0a0c26;
    public static final int txtSubtitle = 0x7f0a0c27;
    public static final int txtSunday = 0x7f0a0c28;
    public static final int txtTargetWeight = 0x7f0a0c29;
    public static final int txtTargetWeightL = 0x7f0a0c2a;
    public static final int txtTenure = 0x7f0a0c2b;
    public static final int txtTenureL = 0x7f0a0c2c;
    public static final int txtTerms = 0x7f0a0c2d;
    public static final int txtTermsL = 0x7f0a0c2e;
    public static final int txtTestimonialDescription = 0x7f0a0c2f;
    public static final int txtTestimonialId = 0x7f0a0c30;
    public static final int txtTestimonialTitle = 0x7f0a0c31;
    public static final int txtThighs = 0x7f0a0c32;
    public static final int txtThreeFirst = 0x7f0a0c33;
    public static final int txtThreeSecond = 0x7f0a0c34;
    public static final int txtThreeThird = 0x7f0a0c35;
    public static final int txtThursday = 0x7f0a0c36;
    public static final int txtTime = 0x7f0a0c37;
    public static final int txtTiming = 0x7f0a0c38;
    public static final int txtTitle = 0x7f0a0c39;
    /**
     * txtTitle, txtTitle1 and txtTitle2 take 0xc39 to 0xc3b. txtTmoCalTarget follows because after
     * txtT the 'i' sorts before 'm'.
     */
    public static final int txtTitle1 = 0x7f0a0c3a;
    public static final int txtTitle2 = 0x7f0a0c3b;
    public static final int txtTmoCalTarget = 0x7f0a0c3c;
    public static final int txtTodaySession = 0x7f0a0c3d;
    public static final int txtTodo = 0x7f0a0c3e;
    public static final int txtTotalAmount = 0x7f0a0c3f;
    public static final int txtTotalAmt = 0x7f0a0c40;
    public static final int txtTotalCal = 0x7f0a0c41;
    public static final int txtTotalCheckIns = 0x7f0a0c42;
    public static final int txtTotalDays = 0x7f0a0c43;
    public static final int txtTotalPaidAmount = 0x7f0a0c44;
    public static final int txtTotalPendingAmount = 0x7f0a0c45;
    public static final int txtTotalReps = 0x7f0a0c46;
    public static final int txtTotalSession = 0x7f0a0c47;
    /**
     * txtTotalSet is a prefix of txtTotalSets, 0xc48 then 0xc49. Both precede txtTotalVolume by
     * 'S' before 'V'.
     */
    public static final int txtTotalSet = 0x7f0a0c48;
    public static final int txtTotalSets = 0x7f0a0c49;
    public static final int txtTotalVolume = 0x7f0a0c4a;
    public static final int txtTotalWorkout = 0x7f0a0c4b;
    public static final int txtTrainer = 0x7f0a0c4c;
    public static final int txtTrainerGymPayload = 0x7f0a0c4d;
    public static final int txtTrainerHeader = 0x7f0a0c4e;
    public static final int txtTrainerName = 0x7f0a0c4f;
    public static final int txtTrainerTitle = 0x7f0a0c50;
    public static final int txtTrainerTotalLeaves = 0x7f0a0c51;
    public static final int txtTrainerTotalPaidLeaves = 0x7f0a0c52;
    public static final int txtTrainerTotalPendingLeaves = 0x7f0a0c53;
    public static final int txtTrainerTotalUnpaidLeaves = 0x7f0a0c54;
    public static final int txtTransformationDay = 0x7f0a0c55;
    public static final int txtTuesday = 0x7f0a0c56;
    public static final int txtTwoFirst = 0x7f0a0c57;
    public static final int txtTwoSecond = 0x7f0a0c58;
    public static final int txtUpperAbdomen = 0x7f0a0c59;
    public static final int txtUpperArm = 0x7f0a0c5a;
    public static final int txtUrl = 0x7f0a0c5b;
    public static final int txtUserDate = 0x7f0a0c5c;
    public static final int txtUserName = 0x7f0a0c5d;
    public static final int txtUserReps = 0x7f0a0c5e;
    public static final int txtUserTime = 0x7f0a0c5f;
    public static final int txtUserWeight = 0x7f0a0c60;
    public static final int txtValidityDate = 0x7f0a0c61;
    public static final int txtValue = 0x7f0a0c62;
    public static final int txtVerifyOtp = 0x7f0a0c63;
    public static final int txtView = 0x7f0a0c64;
    public static final int txtViewAnalysis = 0x7f0a0c65;
    public static final int txtViewCheckInReport = 0x7f0a0c66;
    public static final int txtViewClientTransformation = 0x7f0a0c67;
    public static final int txtViewDetails = 0x7f0a0c68;
    public static final int txtViewFitnessTools = 0x7f0a0c69;
    public static final int txtViewHistory = 0x7f0a0c6a;
    public static final int txtViewImage = 0x7f0a0c6b;
    public static final int txtViewMeasurement = 0x7f0a0c6c;
    public static final int txtViewMedicalHistory = 0x7f0a0c6d;
    public static final int txtViewPerformance = 0x7f0a0c6e;
    public static final int txtViewPlan = 0x7f0a0c6f;
    public static final int txtViewStartActivity = 0x7f0a0c70;
    public static final int txtViewSubscription = 0x7f0a0c71;
    public static final int txtVisceral = 0x7f0a0c72;
    public static final int txtWaist = 0x7f0a0c73;
    public static final int txtWarning = 0x7f0a0c74;
    public static final int txtWaterIntakeCount = 0x7f0a0c75;
    public static final int txtWednesday = 0x7f0a0c76;
    public static final int txtWeeklyTarget = 0x7f0a0c77;
    public static final int txtWeeklyWeightGoalL = 0x7f0a0c78;
    /**
     * txtWeeklyWeightGoalL, txtWeeklyWeightTarget and txtWeeklyWeightgoal order by 'G' < 'T' <
     * 'g', so the two goal names are not adjacent.
     */
    public static final int txtWeeklyWeightTarget = 0x7f0a0c79;
    public static final int txtWeeklyWeightgoal = 0x7f0a0c7a;
    public static final int txtWeight = 0x7f0a0c7b;
    public static final int txtWeightAndBMI = 0x7f0a0c7c;
    public static final int txtWeightGoal = 0x7f0a0c7d;
    public static final int txtWeightGoalL = 0x7f0a0c7e;
    public static final int txtWeightLoss = 0x7f0a0c7f;
    public static final int txtWhatsApp = 0x7f0a0c80;
    public static final int txtWorkOutTitle = 0x7f0a0c81;
    public static final int txtWorkoutDay = 0x7f0a0c82;
    public static final int txtWorkoutExercises = 0x7f0a0c83;
    public static final int txtWorkoutId = 0x7f0a0c84;
    public static final int txtWorkoutLabel = 0x7f0a0c85;
    public static final int txtWorkoutName = 0x7f0a0c86;
    public static final int txtWorkoutPlan = 0x7f0a0c87;
    public static final int txtWorkoutPlanName = 0x7f0a0c88;
    public static final int txtWorkoutStatus = 0x7f0a0c89;
    public static final int txtWorkoutTime = 0x7f0a0c8a;
    /**
     * txtWoroutDaysInweek follows txtWorkoutTime because after txtWor the 'k' sorts before 'o'.
     */
    public static final int txtWoroutDaysInweek = 0x7f0a0c8b;
    public static final int txtWrist = 0x7f0a0c8c;
    public static final int txtWtAnalysis = 0x7f0a0c8d;
    public static final int txtYesterdaySteps = 0x7f0a0c8e;
    /**
     * The sort is by character code, so upper case comes before lower case. That is why txtsteps
     * follows txtYesterdaySteps: 's' (0x73) sorts after 'Y' (0x59). Its entry 0x0c8f is one more
     * than txtYesterdaySteps' 0x0c8e.
     */
    public static final int txtsteps = 0x7f0a0c8f;
    /**
     * Names from here on no longer share the txt prefix, but the numbering continues without a
     * gap: 0x0c90 directly follows 0x0c8f.
     */
    public static final int unchecked = 0x7f0a0c90;
    public static final int uniform = 0x7f0a0c91;
    public static final int unitQtyDetailsLay = 0x7f0a0c92;
    public static final int unlabeled = 0x7f0a0c93;
    /**
     * up is a prefix of upgradeTxtLayout and uploadButtonLayout, and upgrade precedes upload by
     * 'g' before 'l'. upperAbdomenInputLayout comes after the upload names because after up the
     * 'l' sorts before 'p'.
     */
    public static final int up = 0x7f0a0c94;
    public static final int upgradeTxtLayout = 0x7f0a0c95;
    public static final int uploadButtonLayout = 0x7f0a0c96;
    public static final int uploadPhotoLayout = 0x7f0a0c97;
    public static final int uploadProgressLayout = 0x7f0a0c98;
    public static final int uploadProgressTxt = 0x7f0a0c99;
    public static final int uploadWOVideoLayout = 0x7f0a0c9a;
    public static final int uploadingLayout = 0x7f0a0c9b;
    public static final int upperAbdomenInputLayout = 0x7f0a0c9c;
    public static final int upperArmsInputLayout = 0x7f0a0c9d;
    public static final int upperMeasurementInputLayout = 0x7f0a0c9e;
    /**
     * useLogo follows upperMeasurementInputLayout because 'p' sorts before 's' at the second
     * character. The user names follow useLogo because after use the 'L' sorts before 'r'.
     */
    public static final int useLogo = 0x7f0a0c9f;
    public static final int userAttrContainer = 0x7f0a0ca0;
    public static final int userChannelGifAvatar = 0x7f0a0ca1;
    public static final int userCommentImg = 0x7f0a0ca2;
    public static final int userCommentMsgTxt = 0x7f0a0ca3;
    public static final int userCommentNameTxt = 0x7f0a0ca4;
    public static final int userCommentRelative = 0x7f0a0ca5;
    public static final int userFollow = 0x7f0a0ca6;
    /**
     * userImage precedes userImg because after userIm the 'a' sorts before 'g'. userName follows
     * both by 'I' before 'N'.
     */
    public static final int userImage = 0x7f0a0ca7;
    public static final int userImg = 0x7f0a0ca8;
    public static final int userName = 0x7f0a0ca9;
    public static final int vegImg = 0x7f0a0caa;
    public static final int verifiedBadge = 0x7f0a0cab;
    public static final int vertical = 0x7f0a0cac;
    public static final int verticalExercisesLayout = 0x7f0a0cad;
    public static final int verticalExercisesRV = 0x7f0a0cae;
    public static final int verticalRV = 0x7f0a0caf;
    public static final int videoCallImg = 0x7f0a0cb0;
    public static final int videoCallLayout = 0x7f0a0cb1;
    public static final int videoControls = 0x7f0a0cb2;
    public static final int videoImg = 0x7f0a0cb3;
    public static final int videoLay = 0x7f0a0cb4;
    public static final int videoLayout = 0x7f0a0cb5;
    public static final int videoLinkLayout = 0x7f0a0cb6;
    public static final int videoPlayerView = 0x7f0a0cb7;
    public static final int videoTitle = 0x7f0a0cb8;
    public static final int videoTrimmer = 0x7f0a0cb9;
    public static final int videoView = 0x7f0a0cba;
    /**
     * Snake_case and camelCase names share one sequence. In character code order '_' (0x5f) falls
     * between the upper- and lower-case letters, so video_decoder_gl_surface_view comes after
     * videoView.
     */
    public static final int video_decoder_gl_surface_view = 0x7f0a0cbb;
    public static final int video_loader = 0x7f0a0cbc;
    public static final int video_title = 0x7f0a0cbd;
    /**
     * video_title precedes viewAnalysisLayout because after vi the 'd' sorts before 'e'. The view
     * names then run by their capitals up to viewWtPlanHistoryLayout at 0xcd6.
     */
    public static final int viewAnalysisLayout = 0x7f0a0cbe;
    public static final int viewAppointmentsLayout = 0x7f0a0cbf;
    public static final int viewAssessmentLayout = 0x7f0a0cc0;
    public static final int viewCustomClientFormHistoryLayout = 0x7f0a0cc1;
    public static final int viewDetailsLayout = 0x7f0a0cc2;
    public static final int viewDiaryLayout = 0x7f0a0cc3;
    /**
     * The weekday view names are spread over 0xcc4 to 0xcd5 by spelling, not weekday order:
     * viewFriday is 0xcc4 and viewMonday 0xcca. viewWOBtn at 0xcd4 sits between viewTuesday and
     * viewWednesday because 'O' sorts before 'e'.
     */
    public static final int viewFriday = 0x7f0a0cc4;
    public static final int viewHistoryLayout = 0x7f0a0cc5;
    public static final int viewImg = 0x7f0a0cc6;
    public static final int viewLine = 0x7f0a0cc7;
    public static final int viewMainPost = 0x7f0a0cc8;
    public static final int viewMeasurementLayout = 0x7f0a0cc9;
    public static final int viewMonday = 0x7f0a0cca;
    public static final int viewParqFormLayout = 0x7f0a0ccb;
    public static final int viewPaymentDetailsBtn = 0x7f0a0ccc;
    public static final int viewPhysioFormLayout = 0x7f0a0ccd;
    public static final int viewPrLbl = 0x7f0a0cce;
    public static final int viewReplyPost = 0x7f0a0ccf;
    public static final int viewSaturday = 0x7f0a0cd0;
    public static final int viewSunday = 0x7f0a0cd1;
    public static final int viewThursday = 0x7f0a0cd2;
    public static final int viewTuesday = 0x7f0a0cd3;
    public static final int viewWOBtn = 0x7f0a0cd4;
    public static final int viewWednesday = 0x7f0a0cd5;
    public static final int viewWtPlanHistoryLayout = 0x7f0a0cd6;
    /**
     * The view_ names come from the AndroidX libraries, not from this app's own layouts. They sit
     * in the same 0x7f0a id space, so app code must not declare a view id with any of these names.
     */
    public static final int view_offset_helper = 0x7f0a0cd7;
    /**
     * view_offset_helper follows viewWtPlanHistoryLayout because '_' (0x5f) sorts after 'W'
     * (0x57). The view_ names then order as offset, tag_instance, tag_native, then the three tree_
     * names.
     */
    public static final int view_tag_instance_handle = 0x7f0a0cd8;
    public static final int view_tag_native_id = 0x7f0a0cd9;
    public static final int view_tree_lifecycle_owner = 0x7f0a0cda;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0cdb;
    public static final int view_tree_view_model_store_owner = 0x7f0a0cdc;
    public static final int visceralInputLayout = 0x7f0a0cdd;
    /**
     * visible follows visceralInputLayout because after vis the 'c' sorts before 'i'. visible is
     * also a prefix of visible_removing_fragment_view_tag.
     */
    public static final int visible = 0x7f0a0cde;
    /**
     * Entry 0x0cdf. Like every other entry, it follows the id before it with no gap, and it also
     * sorts after visible by name.
     */
    public static final int visible_removing_fragment_view_tag = 0x7f0a0cdf;
    public static final int waistField = 0x7f0a0ce0;
    public static final int waistFieldInCm = 0x7f0a0ce1;
    public static final int waistFieldInInches = 0x7f0a0ce2;
    public static final int waistInputLayout = 0x7f0a0ce3;
    public static final int waterIntakeLayout = 0x7f0a0ce4;
    public static final int waterL = 0x7f0a0ce5;
    public static final int waterReminderCV = 0x7f0a0ce6;
    public static final int waterTargetLabel = 0x7f0a0ce7;
    public static final int waterTxt = 0x7f0a0ce8;
    public static final int webView = 0x7f0a0ce9;
    public static final int websiteUrl = 0x7f0a0cea;
    /**
     * wednesday at 0xceb shares no number with txtWednesday at 0xc76 or viewWednesday at 0xcd5,
     * because each name is its own entry. It follows websiteUrl because after we the 'b' sorts
     * before 'd'.
     */
    public static final int wednesday = 0x7f0a0ceb;
    public static final int week = 0x7f0a0cec;
    public static final int weeklyImg = 0x7f0a0ced;
    public static final int weightField = 0x7f0a0cee;
    public static final int weightHeightLayout = 0x7f0a0cef;
    public static final int weightL = 0x7f0a0cf0;
    public static final int weightLabel = 0x7f0a0cf1;
    public static final int weightLayout = 0x7f0a0cf2;
    public static final int weightLbl = 0x7f0a0cf3;
    public static final int weightLossInputLayout = 0x7f0a0cf4;
    public static final int weightRepsHeader = 0x7f0a0cf5;
    public static final int weightRepsLbl = 0x7f0a0cf6;
    public static final int weightTargetHeaderL = 0x7f0a0cf7;
    public static final int weightTargetL = 0x7f0a0cf8;
    public static final int weightTextInput = 0x7f0a0cf9;
    public static final int weightTitleTxt = 0x7f0a0cfa;
    public static final int weightTxt = 0x7f0a0cfb;
    public static final int weightUnitL = 0x7f0a0cfc;
    public static final int weightUnitLbl = 0x7f0a0cfd;
    public static final int whatsImg = 0x7f0a0cfe;
    /**
     * when_playing follows whatsImg because after wh the 'a' sorts before 'e'. wide then follows
     * by 'h' before 'i'.
     */
    public static final int when_playing = 0x7f0a0cff;
    public static final int wide = 0x7f0a0d00;
    public static final int withText = 0x7f0a0d01;
    /**
     * woBenefits follows withText because 'i' sorts before 'o' at the second character. woBenefits
     * is a prefix of woBenefitsLabel, and the other wo names with Label forms follow the same
     * prefix-first rule.
     */
    public static final int woBenefits = 0x7f0a0d02;
    public static final int woBenefitsLabel = 0x7f0a0d03;
    public static final int woBodyPart = 0x7f0a0d04;
    public static final int woDescription = 0x7f0a0d05;
    public static final int woDescriptionLabel = 0x7f0a0d06;
    public static final int woDivider = 0x7f0a0d07;
    public static final int woGif = 0x7f0a0d08;
    public static final int woImg = 0x7f0a0d09;
    public static final int woInstruction = 0x7f0a0d0a;
    public static final int woInstructionLabel = 0x7f0a0d0b;
    public static final int woName = 0x7f0a0d0c;
    /**
     * woORLabel sits between woName and woSectionL because 'N' < 'O' < 'S'.
     */
    public static final int woORLabel = 0x7f0a0d0d;
    public static final int woSectionL = 0x7f0a0d0e;
    public static final int woTimeInfoL = 0x7f0a0d0f;
    public static final int woTips = 0x7f0a0d10;
    public static final int woTipsLabel = 0x7f0a0d11;
    public static final int woType = 0x7f0a0d12;
    public static final int woVideo = 0x7f0a0d13;
    public static final int woVideoLabel = 0x7f0a0d14;
    public static final int workoutDayNameLabel = 0x7f0a0d15;
    public static final int workoutDayRecyler = 0x7f0a0d16;
    public static final int workoutHrs = 0x7f0a0d17;
    public static final int workoutHrsLabel = 0x7f0a0d18;
    public static final int workoutL = 0x7f0a0d19;
    public static final int workoutLayout = 0x7f0a0d1a;
    public static final int workoutMissedInfoL = 0x7f0a0d1b;
    public static final int workoutMuscle = 0x7f0a0d1c;
    public static final int workoutName = 0x7f0a0d1d;
    public static final int workoutRecordedInfoL = 0x7f0a0d1e;
    public static final int workoutSets = 0x7f0a0d1f;
    public static final int workoutTime = 0x7f0a0d20;
    public static final int workoutTitle = 0x7f0a0d21;
    public static final int workoutType = 0x7f0a0d22;
    public static final int workoutWeight = 0x7f0a0d23;
    /**
     * workoutreps follows workoutWeight because a lowercase 'r' sorts after 'W', and
     * workoutsLayout follows it because 'r' sorts before 's'. workoutWeight and workoutreps are
     * entries 0xd23 and 0xd24.
     */
    public static final int workoutreps = 0x7f0a0d24;
    public static final int workoutsLayout = 0x7f0a0d25;
    public static final int worm = 0x7f0a0d26;
    /**
     * wrap is a prefix of wrap_content, 0xd27 then 0xd28. wristInputLayout follows both because
     * after wr the 'a' sorts before 'i'.
     */
    public static final int wrap = 0x7f0a0d27;
    /**
     * wrap_content here is an id entry in type 0x0a. It is not the layout size constant of the
     * same name, so it must not be used where a width or height is expected.
     */
    public static final int wrap_content = 0x7f0a0d28;
    public static final int wristInputLayout = 0x7f0a0d29;
    public static final int wtExerciseLogHeader = 0x7f0a0d2a;
    public static final int youtube_button = 0x7f0a0d2b;
    public static final int youtube_player_seekbar = 0x7f0a0d2c;
    public static final int youtube_player_view = 0x7f0a0d2d;
    /**
     * zoom precedes every zxing_ name because 'o' sorts before 'x' at the second character. Its
     * entry, 0xd2e, is 3328 + 46 = 3374.
     */
    public static final int zoom = 0x7f0a0d2e;
    /**
     * The zxing_ names belong to the barcode scanner library and are looked up by that library's
     * own code. Their names have to stay as the library expects them.
     */
    public static final int zxing_back_button = 0x7f0a0d2f;
    public static final int zxing_barcode_scanner = 0x7f0a0d30;
    public static final int zxing_barcode_surface = 0x7f0a0d31;
    public static final int zxing_camera_closed = 0x7f0a0d32;
    /**
     * zxing_camera_closed precedes zxing_camera_error by 'c' before 'e'. The decode names follow
     * as a prefix group: zxing_decode, then _failed and _succeeded.
     */
    public static final int zxing_camera_error = 0x7f0a0d33;
    public static final int zxing_decode = 0x7f0a0d34;
    public static final int zxing_decode_failed = 0x7f0a0d35;
    public static final int zxing_decode_succeeded = 0x7f0a0d36;
    public static final int zxing_possible_result_points = 0x7f0a0d37;
    public static final int zxing_preview_failed = 0x7f0a0d38;
    /**
     * This name is kept exactly as written, spelling included, because the library looks it up
     * under this name.
     */
    public static final int zxing_prewiew_size_ready = 0x7f0a0d39;
    /**
     * zxing_status_view is entry 0xd3a, or 3386, so as a decimal int its value is 2131361792 +
     * 3386 = 2131365178.
     */
    public static final int zxing_status_view = 0x7f0a0d3a;
    /**
     * This is the last entry, 0x0d3b, which is 3387. The entry field is 16 bits, so this type can
     * hold up to 0xffff entries before running out of room.
     */
    public static final int zxing_viewfinder_view = 0x7f0a0d3b;
}
