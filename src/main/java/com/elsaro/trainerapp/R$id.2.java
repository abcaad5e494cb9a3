package com.elsaro.trainerapp;

/**
 * Holds the integer IDs that Android code passes to findViewById and similar lookups to reach
 * views declared in layout resources. The fields are static final int constants, so Java inlines
 * their values into any class that uses them. Editing a value here without rebuilding every user
 * leaves those users holding the old number.
 */
public final class R$id {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then
   * entry index. Every field here shares the 0x7f0a prefix, so they all belong to one package and
   * one resource type, and only the low 16 bits tell them apart. The entries run in ascending
   * order with no gaps: etProtiens is entry 0x0352 and the next field is 0x0353. Adding or
   * removing a name therefore shifts the numbers of every later field.
   */
  public static final int etProtiens = 0x7f0a0352;
  public static final int etQty = 0x7f0a0353;
  public static final int etQuantity = 0x7f0a0354;
  public static final int etRePassword = 0x7f0a0355;
  public static final int etReason = 0x7f0a0356;
  public static final int etReminderDate = 0x7f0a0357;
  public static final int etReminderTime = 0x7f0a0358;
  public static final int etReps = 0x7f0a0359;
  public static final int etRepsCount = 0x7f0a035a;
  public static final int etRepsLayput = 0x7f0a035b;
  public static final int etRoomName = 0x7f0a035c;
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
  public static final int etTime = 0x7f0a0370;
  public static final int etTimeTransformation = 0x7f0a0371;
  public static final int etTips = 0x7f0a0372;
  public static final int etTitle = 0x7f0a0373;
  public static final int etTotalDays = 0x7f0a0374;
  public static final int etTotalExp = 0x7f0a0375;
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
  public static final int extUnitQty = 0x7f0a03eb;
  public static final int extUnitQtyInputLayout = 0x7f0a03ec;
  public static final int extra_views_container = 0x7f0a03ed;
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
  public static final int icon = 0x7f0a049d;
  public static final int icon_group = 0x7f0a049e;
  public static final int icon_only = 0x7f0a049f;
  public static final int icon_video_play = 0x7f0a04a0;
  public static final int ifRoom = 0x7f0a04a1;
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
  public static final int imgViewFitnessTools = 0x7f0a04fa;
}
