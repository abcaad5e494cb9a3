package com.elsaro.trainerapp;

public final class R {
  public static final class string {
    public static final int API_KEY = 2131886080;

    public static final int AppType = 2131886081;

    public static final int CAN_ASSIGN_SUBSCRIPTION = 2131886082;

    public static final int CAN_CALCULATE_FITNESS_PROFILE = 2131886083;

    public static final int CAN_EDIT_CLIENT_PROFILE = 2131886084;

    public static final int CAN_VIEW_APPOINTMENTS_IN_CLIENT_PROFILE = 2131886085;

    public static final int CHALLENGE_LEVEL_WHILE_ADDING_SUBSCRIPTION = 2131886086;

    public static final int CLIENT_NO_REDIRECT_TO_WHATS_APP = 2131886087;

    public static final int CopyRight = 2131886088;

    public static final int EEP = 2131886089;

    public static final int HIDE_ADD_GOAL_AND_LEVEL_OPTION_AddDietPlanScreen = 2131886090;

    public static final int HIDE_ADD_GOAL_AND_LEVEL_OPTION_AddWorkoutPlanScreen = 2131886091;

    public static final int HIDE_ADD_NOTE_AND_PDF_OPTION_AddDietPlanScreen = 2131886092;

    public static final int HIDE_ADD_NOTE_OPTION_AddWorkoutPlanScreen = 2131886093;

    public static final int HIDE_CALORIES_PROGRESSBAR = 2131886094;

    public static final int HIDE_DAY_MEAL_WISE_CALORIES_BREAKDOWN = 2131886095;

    public static final int HIDE_DAY_WISE_CALORIES_BREAKDOWN = 2131886096;

    public static final int HIDE_DIET_PLAN_CALORIES_BREAKDOWN = 2131886097;

    public static final int HIDE_TRAINER_LABEL_IN_COMMUNITY_POST_LIST = 2131886098;

    public static final int IS_AUTO_PAID = 2131886099;

    public static final int IS_FLUTTER_CHAT_FEATURE = 2131886100;

    public static final int IS_GROUP_CHAT = 2131886101;

    public static final int IS_INTRO_VID_AVAILABLE = 2131886102;

    public static final int IS_PHYSIO = 2131886103;

    public static final int IS_YOGA = 2131886104;

    public static final int PrivacyPolicy = 2131886105;

    public static final int SHOW_CALORIES_BREAKDOWN = 2131886106;

    public static final int SHOW_CLIENT_ANALYSIS = 2131886107;

    public static final int SHOW_CLIENT_BASIC_INFO_CARD = 2131886108;

    public static final int SHOW_CLIENT_CHECK_IN_CARD = 2131886109;

    public static final int SHOW_CLIENT_MEDICAL_HISTORY = 2131886110;

    public static final int SHOW_CLIENT_PT_CARD = 2131886111;

    public static final int SHOW_CLIENT_PT_TAG = 2131886112;

    public static final int SHOW_CLIENT_START_ACTIVITY = 2131886113;

    public static final int SHOW_CLIENT_TRANSFORMATION = 2131886114;

    public static final int SHOW_COMMUNITY_CATEGORY = 2131886115;

    public static final int SHOW_DIARY_LIST_SCREEN = 2131886116;

    public static final int SHOW_EXERCISE_VOLUME_GRAPHS = 2131886117;

    public static final int SHOW_FOLLOW_UPS = 2131886118;

    public static final int SHOW_FORGOT_PWD_BUTTON = 2131886119;

    public static final int SHOW_LEAVE_FEATURE = 2131886120;

    public static final int SHOW_LEVEL_GOALS_SUBSCRIPTION_CLIENT_LIST = 2131886121;

    public static final int SHOW_LEVEL_GOAL_TOP_CLIENT_PROFILE = 2131886122;

    public static final int SHOW_MY_DIET_PLAN_CARD_IN_HOME_PAGE = 2131886123;

    public static final int SHOW_PHYSIOTHERAPY_NOTE = 2131886124;

    public static final int SHOW_PSYCHOLOGY_NOTE = 2131886125;

    public static final int SHOW_SIGN_UP_BTN = 2131886126;

    public static final int SHOW_SLIDER_IMAGE = 2131886127;

    public static final int SHOW_STEP_COUNTER = 2131886128;

    public static final int SHOW_TRAINER_LANDING_PAGE = 2131886129;

    public static final int SHOW_WEIGHT_BMI_TOP_CLIENT_PROFILE = 2131886130;

    public static final int VERIFICATION_ENDPOINT = 2131886131;

    public static final int abc_action_bar_home_description = 2131886132;

    public static final int abc_action_bar_up_description = 2131886133;

    public static final int abc_action_menu_overflow_description = 2131886134;

    public static final int abc_action_mode_done = 2131886135;

    public static final int abc_activity_chooser_view_see_all = 2131886136;

    public static final int abc_activitychooserview_choose_application = 2131886137;

    public static final int abc_capital_off = 2131886138;

    public static final int abc_capital_on = 2131886139;

    public static final int abc_menu_alt_shortcut_label = 2131886140;

    public static final int abc_menu_ctrl_shortcut_label = 2131886141;

    public static final int abc_menu_delete_shortcut_label = 2131886142;

    public static final int abc_menu_enter_shortcut_label = 2131886143;

    public static final int abc_menu_function_shortcut_label = 2131886144;

    public static final int abc_menu_meta_shortcut_label = 2131886145;

    public static final int abc_menu_shift_shortcut_label = 2131886146;

    public static final int abc_menu_space_shortcut_label = 2131886147;

    public static final int abc_menu_sym_shortcut_label = 2131886148;

    public static final int abc_prepend_shortcut_label = 2131886149;

    public static final int abc_search_hint = 2131886150;

    public static final int abc_searchview_description_clear = 2131886151;

    public static final int abc_searchview_description_query = 2131886152;

    public static final int abc_searchview_description_search = 2131886153;

    public static final int abc_searchview_description_submit = 2131886154;

    public static final int abc_searchview_description_voice = 2131886155;

    public static final int abc_shareactionprovider_share_with = 2131886156;

    public static final int abc_shareactionprovider_share_with_application = 2131886157;

    public static final int abc_toolbar_collapse_description = 2131886158;

    public static final int admin_dashboard_url = 2131886159;

    public static final int alert_description = 2131886160;

    public static final int amp_label_copied = 2131886161;

    public static final int amp_label_copy = 2131886162;

    public static final int amp_label_device_id = 2131886163;

    public static final int amp_label_not_avail = 2131886164;

    public static final int amp_label_user_id = 2131886165;

    public static final int amp_label_user_info = 2131886166;

    public static final int androidx_startup = 2131886167;

    public static final int app_name = 2131886168;

    public static final int appbar_scrolling_view_behavior = 2131886169;

    public static final int appointment_date = 2131886170;

    public static final int authCodeEdtTxtHint = 2131886171;

    public static final int authCodeInfoTxt = 2131886172;

    public static final int ayp_custom_action_left = 2131886173;

    public static final int ayp_custom_action_right = 2131886174;

    public static final int ayp_full_screen_button = 2131886175;

    public static final int ayp_live = 2131886176;

    public static final int ayp_null_time = 2131886177;

    public static final int ayp_open_video_in_youtube = 2131886178;

    public static final int ayp_play_button = 2131886179;

    public static final int bottom_sheet_behavior = 2131886180;

    public static final int calendar = 2131886181;

    public static final int cancel = 2131886182;

    public static final int catalyst_change_bundle_location = 2131886183;

    public static final int catalyst_copy_button = 2131886184;

    public static final int catalyst_debug = 2131886185;

    public static final int catalyst_debug_chrome = 2131886186;

    public static final int catalyst_debug_chrome_stop = 2131886187;

    public static final int catalyst_debug_connecting = 2131886188;

    public static final int catalyst_debug_error = 2131886189;

    public static final int catalyst_debug_open = 2131886190;

    public static final int catalyst_debug_stop = 2131886191;

    public static final int catalyst_devtools_open = 2131886192;

    public static final int catalyst_dismiss_button = 2131886193;

    public static final int catalyst_heap_capture = 2131886194;

    public static final int catalyst_hot_reloading = 2131886195;

    public static final int catalyst_hot_reloading_auto_disable = 2131886196;

    public static final int catalyst_hot_reloading_auto_enable = 2131886197;

    public static final int catalyst_hot_reloading_stop = 2131886198;

    public static final int catalyst_inspector = 2131886199;

    public static final int catalyst_inspector_stop = 2131886200;

    public static final int catalyst_loading_from_url = 2131886201;

    public static final int catalyst_open_flipper_error = 2131886202;

    public static final int catalyst_perf_monitor = 2131886203;

    public static final int catalyst_perf_monitor_stop = 2131886204;

    public static final int catalyst_reload = 2131886205;

    public static final int catalyst_reload_button = 2131886206;

    public static final int catalyst_reload_error = 2131886207;

    public static final int catalyst_report_button = 2131886208;

    public static final int catalyst_sample_profiler_disable = 2131886209;

    public static final int catalyst_sample_profiler_enable = 2131886210;

    public static final int catalyst_settings = 2131886211;

    public static final int catalyst_settings_title = 2131886212;

    public static final int character_counter_content_description = 2131886213;

    public static final int character_counter_overflowed_content_description = 2131886214;

    public static final int character_counter_pattern = 2131886215;

    public static final int checkForUpdates = 2131886216;

    public static final int chip_text = 2131886217;

    public static final int clear_search_button_content_description = 2131886218;

    public static final int clear_text_end_icon_content_description = 2131886219;

    public static final int com_crashlytics_android_build_id = 2131886220;

    public static final int combobox_description = 2131886221;

    public static final int common_google_play_services_enable_button = 2131886222;

    public static final int common_google_play_services_enable_text = 2131886223;

    public static final int common_google_play_services_enable_title = 2131886224;

    public static final int common_google_play_services_install_button = 2131886225;

    public static final int common_google_play_services_install_text = 2131886226;

    public static final int common_google_play_services_install_title = 2131886227;

    public static final int common_google_play_services_notification_channel_name = 2131886228;

    public static final int common_google_play_services_notification_ticker = 2131886229;

    public static final int common_google_play_services_unknown_issue = 2131886230;

    public static final int common_google_play_services_unsupported_text = 2131886231;

    public static final int common_google_play_services_update_button = 2131886232;

    public static final int common_google_play_services_update_text = 2131886233;

    public static final int common_google_play_services_update_title = 2131886234;

    public static final int common_google_play_services_updating_text = 2131886235;

    public static final int common_google_play_services_wear_update_text = 2131886236;

    public static final int common_open_on_phone = 2131886237;

    public static final int common_signin_button_text = 2131886238;

    public static final int common_signin_button_text_long = 2131886239;

    public static final int copy_toast_msg = 2131886240;

    public static final int crop_image_activity_no_permissions = 2131886241;

    public static final int crop_image_activity_title = 2131886242;

    public static final int crop_image_menu_crop = 2131886243;

    public static final int default_web_client_id = 2131886244;

    public static final int dismiss_button_content_description = 2131886245;

    public static final int dropbox_app_key = 2131886246;

    public static final int error_icon_content_description = 2131886247;

    public static final int exo_controls_cc_disabled_description = 2131886248;

    public static final int exo_controls_cc_enabled_description = 2131886249;

    public static final int exo_controls_custom_playback_speed = 2131886250;

    public static final int exo_controls_fastforward_description = 2131886251;

    public static final int exo_controls_fullscreen_enter_description = 2131886252;

    public static final int exo_controls_fullscreen_exit_description = 2131886253;

    public static final int exo_controls_hide = 2131886254;

    public static final int exo_controls_next_description = 2131886255;

    public static final int exo_controls_overflow_hide_description = 2131886256;

    public static final int exo_controls_overflow_show_description = 2131886257;

    public static final int exo_controls_pause_description = 2131886258;

    public static final int exo_controls_play_description = 2131886259;

    public static final int exo_controls_playback_speed = 2131886260;

    public static final int exo_controls_playback_speed_normal = 2131886261;

    public static final int exo_controls_previous_description = 2131886262;

    public static final int exo_controls_repeat_all_description = 2131886263;

    public static final int exo_controls_repeat_off_description = 2131886264;

    public static final int exo_controls_repeat_one_description = 2131886265;

    public static final int exo_controls_rewind_description = 2131886266;

    public static final int exo_controls_seek_bar_description = 2131886267;

    public static final int exo_controls_settings_description = 2131886268;

    public static final int exo_controls_show = 2131886269;

    public static final int exo_controls_shuffle_off_description = 2131886270;

    public static final int exo_controls_shuffle_on_description = 2131886271;

    public static final int exo_controls_stop_description = 2131886272;

    public static final int exo_controls_time_placeholder = 2131886273;

    public static final int exo_controls_vr_description = 2131886274;

    public static final int exo_download_completed = 2131886275;

    public static final int exo_download_description = 2131886276;

    public static final int exo_download_downloading = 2131886277;

    public static final int exo_download_failed = 2131886278;

    public static final int exo_download_notification_channel_name = 2131886279;

    public static final int exo_download_paused = 2131886280;

    public static final int exo_download_paused_for_network = 2131886281;

    public static final int exo_download_paused_for_wifi = 2131886282;

    public static final int exo_download_removing = 2131886283;

    public static final int exo_item_list = 2131886284;

    public static final int exo_track_bitrate = 2131886285;

    public static final int exo_track_mono = 2131886286;

    public static final int exo_track_resolution = 2131886287;

    public static final int exo_track_role_alternate = 2131886288;

    public static final int exo_track_role_closed_captions = 2131886289;

    public static final int exo_track_role_commentary = 2131886290;

    public static final int exo_track_role_supplementary = 2131886291;

    public static final int exo_track_selection_auto = 2131886292;

    public static final int exo_track_selection_none = 2131886293;

    public static final int exo_track_selection_title_audio = 2131886294;

    public static final int exo_track_selection_title_text = 2131886295;

    public static final int exo_track_selection_title_video = 2131886296;

    public static final int exo_track_stereo = 2131886297;

    public static final int exo_track_surround = 2131886298;

    public static final int exo_track_surround_5_point_1 = 2131886299;

    public static final int exo_track_surround_7_point_1 = 2131886300;

    public static final int exo_track_unknown = 2131886301;

    public static final int exposed_dropdown_menu_content_description = 2131886302;

    public static final int fab_transformation_scrim_behavior = 2131886303;

    public static final int fab_transformation_sheet_behavior = 2131886304;

    public static final int fallback_menu_item_copy_link = 2131886305;

    public static final int fallback_menu_item_open_in_browser = 2131886306;

    public static final int fallback_menu_item_share_link = 2131886307;

    public static final int fcm_fallback_notification_channel_label = 2131886308;

    public static final int firebase_database_url = 2131886309;

    public static final int fitness_profile_form_title = 2131886310;

    public static final int gcm_defaultSenderId = 2131886311;

    public static final int go_to_admin_dahboard = 2131886312;

    public static final int go_to_fitness_tools = 2131886313;

    public static final int go_to_trainer_dahboard = 2131886314;

    public static final int google_api_key = 2131886315;

    public static final int google_app_id = 2131886316;

    public static final int google_crash_reporting_api_key = 2131886317;

    public static final int google_storage_bucket = 2131886318;

    public static final int gph_attibution_back = 2131886319;

    public static final int gph_back = 2131886320;

    public static final int gph_choose_clip = 2131886321;

    public static final int gph_choose_emoji = 2131886322;

    public static final int gph_choose_gif = 2131886323;

    public static final int gph_choose_sticker = 2131886324;

    public static final int gph_clear_search = 2131886325;

    public static final int gph_clips = 2131886326;

    public static final int gph_copy = 2131886327;

    public static final int gph_copy_link = 2131886328;

    public static final int gph_emoji = 2131886329;

    public static final int gph_error_generic_list_loading = 2131886330;

    public static final int gph_error_no_clips_found = 2131886331;

    public static final int gph_error_no_gifs_found = 2131886332;

    public static final int gph_error_no_recent_found = 2131886333;

    public static final int gph_error_no_stickers_found = 2131886334;

    public static final int gph_error_no_texts_found = 2131886335;

    public static final int gph_gifs = 2131886336;

    public static final int gph_gifs_stickers = 2131886337;

    public static final int gph_info = 2131886338;

    public static final int gph_more_by = 2131886339;

    public static final int gph_more_by_you = 2131886340;

    public static final int gph_more_creator = 2131886341;

    public static final int gph_recents = 2131886342;

    public static final int gph_remove = 2131886343;

    public static final int gph_results_count = 2131886344;

    public static final int gph_retry = 2131886345;

    public static final int gph_search_giphy = 2131886346;

    public static final int gph_search_giphy_clips = 2131886347;

    public static final int gph_search_giphy_stickers = 2131886348;

    public static final int gph_search_giphy_text = 2131886349;

    public static final int gph_select = 2131886350;

    public static final int gph_share = 2131886351;

    public static final int gph_stickers = 2131886352;

    public static final int gph_text = 2131886353;

    public static final int gph_video_error = 2131886354;

    public static final int gph_view_on_giphy = 2131886355;

    public static final int header_description = 2131886356;

    public static final int hello_blank_fragment = 2131886357;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886358;

    public static final int ibl_sleep_stages = 2131886359;

    public static final int ibl_time_asleep = 2131886360;

    public static final int ic_flip_24 = 2131886361;

    public static final int ic_flip_24_horizontally = 2131886362;

    public static final int ic_flip_24_vertically = 2131886363;

    public static final int ic_rotate_left_24 = 2131886364;

    public static final int ic_rotate_right_24 = 2131886365;

    public static final int icon_content_description = 2131886366;

    public static final int image_description = 2131886367;

    public static final int imagebutton_description = 2131886368;

    public static final int kilobyte = 2131886369;

    public static final int lbl_Physiotherapy_notes = 2131886370;

    public static final int lbl_Psychology_note = 2131886371;

    public static final int lbl_about = 2131886372;

    public static final int lbl_about_to_expire_subscription = 2131886373;

    public static final int lbl_active_subscription = 2131886374;

    public static final int lbl_add = 2131886375;

    public static final int lbl_add_appointment = 2131886376;

    public static final int lbl_add_client = 2131886377;

    public static final int lbl_add_clients = 2131886378;

    public static final int lbl_add_custom_exercise = 2131886379;

    public static final int lbl_add_diary_title = 2131886380;

    public static final int lbl_add_measurement = 2131886381;

    public static final int lbl_add_new_address = 2131886382;

    public static final int lbl_add_note = 2131886383;

    public static final int lbl_add_session = 2131886384;

    public static final int lbl_add_testimonials = 2131886385;

    public static final int lbl_add_workout_plan = 2131886386;

    public static final int lbl_added_diary = 2131886387;

    public static final int lbl_address_delete = 2131886388;

    public static final int lbl_appointments_desc = 2131886389;

    public static final int lbl_assign_training_program = 2131886390;

    public static final int lbl_assign_workout = 2131886391;

    public static final int lbl_assign_workout_plan = 2131886392;

    public static final int lbl_assigned_successfully_workout_plan = 2131886393;

    public static final int lbl_average_workout_time = 2131886394;

    public static final int lbl_basic_info = 2131886395;

    public static final int lbl_batch_capcity = 2131886396;

    public static final int lbl_batch_end_time = 2131886397;

    public static final int lbl_batch_info = 2131886398;

    public static final int lbl_batch_name = 2131886399;

    public static final int lbl_batch_start_time = 2131886400;

    public static final int lbl_blood_pressure = 2131886401;

    public static final int lbl_bma = 2131886402;

    public static final int lbl_bmi = 2131886403;

    public static final int lbl_bmr = 2131886404;

    public static final int lbl_body_fat = 2131886405;

    public static final int lbl_bodypart = 2131886406;

    public static final int lbl_browse_workout = 2131886407;

    public static final int lbl_bust = 2131886408;

    public static final int lbl_calculate_training_statistics = 2131886409;

    public static final int lbl_calves = 2131886410;

    public static final int lbl_category = 2131886411;

    public static final int lbl_change = 2131886412;

    public static final int lbl_change_gym = 2131886413;

    public static final int lbl_change_record_workout = 2131886414;

    public static final int lbl_change_workout_plan = 2131886415;

    public static final int lbl_changing_workout = 2131886416;

    public static final int lbl_changing_your_workout = 2131886417;

    public static final int lbl_check_in = 2131886418;

    public static final int lbl_checklist_submit = 2131886419;

    public static final int lbl_checklist_title = 2131886420;

    public static final int lbl_chest = 2131886421;

    public static final int lbl_choose_another_workout = 2131886422;

    public static final int lbl_click_start_workout_log = 2131886423;

    public static final int lbl_client_age = 2131886424;

    public static final int lbl_client_details = 2131886425;

    public static final int lbl_client_diet_plan = 2131886426;

    public static final int lbl_client_email_id = 2131886427;

    public static final int lbl_client_gender = 2131886428;

    public static final int lbl_client_height = 2131886429;

    public static final int lbl_client_id = 2131886430;

    public static final int lbl_client_list = 2131886431;

    public static final int lbl_client_mobile_no = 2131886432;

    public static final int lbl_client_name = 2131886433;

    public static final int lbl_client_profile = 2131886434;

    public static final int lbl_client_weight = 2131886435;

    public static final int lbl_client_workout_plan = 2131886436;

    public static final int lbl_clients_subscription = 2131886437;

    public static final int lbl_create_custom_workout_plan = 2131886438;

    public static final int lbl_create_workout_plan = 2131886439;

    public static final int lbl_current_training_program = 2131886440;

    public static final int lbl_custom_exercise = 2131886441;

    public static final int lbl_custom_exercise_bodypart = 2131886442;

    public static final int lbl_custom_exercises = 2131886443;

    public static final int lbl_custom_workout_plan = 2131886444;

    public static final int lbl_daily_intake = 2131886445;

    public static final int lbl_days = 2131886446;

    public static final int lbl_default_goal_id = 2131886447;

    public static final int lbl_default_goal_name = 2131886448;

    public static final int lbl_default_heading = 2131886449;

    public static final int lbl_default_level_id = 2131886450;

    public static final int lbl_default_level_name = 2131886451;

    public static final int lbl_delete = 2131886452;

    public static final int lbl_delete_assigned_workout_plan = 2131886453;

    public static final int lbl_delete_diary = 2131886454;

    public static final int lbl_delete_diary_msg = 2131886455;

    public static final int lbl_delete_exercise = 2131886456;

    public static final int lbl_delete_public_workout_plan = 2131886457;

    public static final int lbl_delete_workout_plan = 2131886458;

    public static final int lbl_deleting_clients = 2131886459;

    public static final int lbl_desc_Physiotherapy = 2131886460;

    public static final int lbl_desc_client_notes = 2131886461;

    public static final int lbl_desc_follow_ups = 2131886462;

    public static final int lbl_diary_comment = 2131886463;

    public static final int lbl_diary_name = 2131886464;

    public static final int lbl_diary_title = 2131886465;

    public static final int lbl_diet_and_activity_recall = 2131886466;

    public static final int lbl_diet_history_tab = 2131886467;

    public static final int lbl_diet_tab_name = 2131886468;

    public static final int lbl_done = 2131886469;

    public static final int lbl_edit = 2131886470;

    public static final int lbl_edit_custom_exercise = 2131886471;

    public static final int lbl_edit_diary_title = 2131886472;

    public static final int lbl_edit_workout_plan = 2131886473;

    public static final int lbl_email = 2131886474;

    public static final int lbl_enable_auto_play = 2131886475;

    public static final int lbl_enable_water_intake_reminders = 2131886476;

    public static final int lbl_end_session = 2131886477;

    public static final int lbl_end_session_msg = 2131886478;

    public static final int lbl_end_workouts = 2131886479;

    public static final int lbl_enter_note = 2131886480;

    public static final int lbl_enter_water = 2131886481;

    public static final int lbl_exercise_name = 2131886482;

    public static final int lbl_fetching_workout = 2131886483;

    public static final int lbl_filter_reset = 2131886484;

    public static final int lbl_fitness_tools = 2131886485;

    public static final int lbl_follow_ups = 2131886486;

    public static final int lbl_food_allowed_and_not_allowed = 2131886487;

    public static final int lbl_fore_arms = 2131886488;

    public static final int lbl_gender = 2131886489;

    public static final int lbl_generating_workout_report = 2131886490;

    public static final int lbl_get_cool_workout = 2131886491;

    public static final int lbl_get_customized_workout = 2131886492;

    public static final int lbl_get_my_workout = 2131886493;

    public static final int lbl_goal = 2131886494;

    public static final int lbl_gym_all_clients = 2131886495;

    public static final int lbl_gym_clients = 2131886496;

    public static final int lbl_gym_general_clients = 2131886497;

    public static final int lbl_gym_pt_clients = 2131886498;

    public static final int lbl_gym_subscription = 2131886499;

    public static final int lbl_heart_rate = 2131886500;

    public static final int lbl_height_feet = 2131886501;

    public static final int lbl_height_in_inches = 2131886502;

    public static final int lbl_hips = 2131886503;

    public static final int lbl_hope_amazing_workout = 2131886504;

    public static final int lbl_inactive_subscription = 2131886505;

    public static final int lbl_incomplete_workout_plan = 2131886506;

    public static final int lbl_knees = 2131886507;

    public static final int lbl_last_record_workout = 2131886508;

    public static final int lbl_last_recorded_workout = 2131886509;

    public static final int lbl_last_workout = 2131886510;

    public static final int lbl_last_workouts = 2131886511;

    public static final int lbl_leads_page = 2131886512;

    public static final int lbl_leads_page_dec = 2131886513;

    public static final int lbl_level = 2131886514;

    public static final int lbl_live_clients = 2131886515;

    public static final int lbl_log_workout = 2131886516;

    public static final int lbl_lower_abdomen = 2131886517;

    public static final int lbl_main_pt_header = 2131886518;

    public static final int lbl_male = 2131886519;

    public static final int lbl_mark_workout_public = 2131886520;

    public static final int lbl_measurement = 2131886521;

    public static final int lbl_measurement_id = 2131886522;

    public static final int lbl_medicines_and_report = 2131886523;

    public static final int lbl_member_id = 2131886524;

    public static final int lbl_midway = 2131886525;

    public static final int lbl_miscellaneousNotes = 2131886526;

    public static final int lbl_missed = 2131886527;

    public static final int lbl_missed_record_workout = 2131886528;

    public static final int lbl_mobile_no = 2131886529;

    public static final int lbl_modify_public_workout_plan = 2131886530;

    public static final int lbl_muscle_mass = 2131886531;

    public static final int lbl_my_appointments = 2131886532;

    public static final int lbl_my_clients = 2131886533;

    public static final int lbl_my_workout_plan = 2131886534;

    public static final int lbl_my_workouts = 2131886535;

    public static final int lbl_neck = 2131886536;

    public static final int lbl_no_address = 2131886537;

    public static final int lbl_no_appointment_found = 2131886538;

    public static final int lbl_no_data_workout_training_analysis = 2131886539;

    public static final int lbl_no_diary_data = 2131886540;

    public static final int lbl_no_exercise_found_workout_plan = 2131886541;

    public static final int lbl_no_found = 2131886542;

    public static final int lbl_no_scheduled_workout_plan_history = 2131886543;

    public static final int lbl_no_workout_plan_found = 2131886544;

    public static final int lbl_no_workout_plan_history = 2131886545;

    public static final int lbl_note_checklist = 2131886546;

    public static final int lbl_notified_water_intake_chosen_time = 2131886547;

    public static final int lbl_password = 2131886548;

    public static final int lbl_personal_trainer = 2131886549;

    public static final int lbl_phone_no = 2131886550;

    public static final int lbl_prefix_bodypart = 2131886551;

    public static final int lbl_prefix_category = 2131886552;

    public static final int lbl_prefix_client = 2131886553;

    public static final int lbl_prefix_clients = 2131886554;

    public static final int lbl_prefix_session = 2131886555;

    public static final int lbl_primary_bodypart_category = 2131886556;

    public static final int lbl_primary_concerns = 2131886557;

    public static final int lbl_profile_edit_title = 2131886558;

    public static final int lbl_pt_subscription_title = 2131886559;

    public static final int lbl_quick_actions = 2131886560;

    public static final int lbl_recommendation = 2131886561;

    public static final int lbl_record_workout = 2131886562;

    public static final int lbl_record_workout_completed = 2131886563;

    public static final int lbl_record_workout_now = 2131886564;

    public static final int lbl_record_your_workout_now = 2131886565;

    public static final int lbl_recorded_workout = 2131886566;

    public static final int lbl_request_workout_public = 2131886567;

    public static final int lbl_require_permission_to_delete_all_exercise = 2131886568;

    public static final int lbl_require_permission_to_exercise = 2131886569;

    public static final int lbl_room_name = 2131886570;

    public static final int lbl_schedule_custom_workout_plan = 2131886571;

    public static final int lbl_scheduled_diet_history_tab = 2131886572;

    public static final int lbl_scheduled_successfully_workout_plan = 2131886573;

    public static final int lbl_scheduled_workout_history_tab = 2131886574;

    public static final int lbl_search_clients = 2131886575;

    public static final int lbl_search_exercise = 2131886576;

    public static final int lbl_search_exercise_by_name = 2131886577;

    public static final int lbl_search_workout_plan = 2131886578;

    public static final int lbl_secondary_category = 2131886579;

    public static final int lbl_see_all_session = 2131886580;

    public static final int lbl_select_address = 2131886581;

    public static final int lbl_select_appointment_date = 2131886582;

    public static final int lbl_select_bodypart_category = 2131886583;

    public static final int lbl_select_bodypart_start_workout = 2131886584;

    public static final int lbl_select_category = 2131886585;

    public static final int lbl_select_date = 2131886586;

    public static final int lbl_select_diet_start_date = 2131886587;

    public static final int lbl_select_primary_bodypart = 2131886588;

    public static final int lbl_select_workout_days = 2131886589;

    public static final int lbl_select_workout_plan = 2131886590;

    public static final int lbl_select_workout_start_date = 2131886591;

    public static final int lbl_sequence_no = 2131886592;

    public static final int lbl_service = 2131886593;

    public static final int lbl_session = 2131886594;

    public static final int lbl_sets = 2131886595;

    public static final int lbl_shoulder = 2131886596;

    public static final int lbl_sign_and_symptoms = 2131886597;

    public static final int lbl_start_activity = 2131886598;

    public static final int lbl_start_live_session = 2131886599;

    public static final int lbl_start_live_session_alert = 2131886600;

    public static final int lbl_start_live_session_desc = 2131886601;

    public static final int lbl_start_session_heading = 2131886602;

    public static final int lbl_start_video_session = 2131886603;

    public static final int lbl_start_video_session_client = 2131886604;

    public static final int lbl_start_workout = 2131886605;

    public static final int lbl_start_workouts = 2131886606;

    public static final int lbl_sub_cutaneous = 2131886607;

    public static final int lbl_submit = 2131886608;

    public static final int lbl_successfully_note = 2131886609;

    public static final int lbl_synopsis = 2131886610;

    public static final int lbl_testimonials = 2131886611;

    public static final int lbl_therapy_type = 2131886612;

    public static final int lbl_thighs = 2131886613;

    public static final int lbl_title_client_notes = 2131886614;

    public static final int lbl_title_select_diet_start_date = 2131886615;

    public static final int lbl_today_consumed = 2131886616;

    public static final int lbl_todays_appointment = 2131886617;

    public static final int lbl_total_check_in = 2131886618;

    public static final int lbl_total_workout = 2131886619;

    public static final int lbl_total_workout_days = 2131886620;

    public static final int lbl_total_workout_hours = 2131886621;

    public static final int lbl_track_record_workout = 2131886622;

    public static final int lbl_trainer_addition = 2131886623;

    public static final int lbl_trainer_address = 2131886624;

    public static final int lbl_trainer_address_line1 = 2131886625;

    public static final int lbl_trainer_address_line2 = 2131886626;

    public static final int lbl_trainer_attendance = 2131886627;

    public static final int lbl_trainer_basic_details = 2131886628;

    public static final int lbl_trainer_birth_date = 2131886629;

    public static final int lbl_trainer_city = 2131886630;

    public static final int lbl_trainer_client = 2131886631;

    public static final int lbl_trainer_country = 2131886632;

    public static final int lbl_trainer_diet_plan = 2131886633;

    public static final int lbl_trainer_email = 2131886634;

    public static final int lbl_trainer_expiring_plan_dec = 2131886635;

    public static final int lbl_trainer_female = 2131886636;

    public static final int lbl_trainer_filter = 2131886637;

    public static final int lbl_trainer_first_name = 2131886638;

    public static final int lbl_trainer_gender = 2131886639;

    public static final int lbl_trainer_gym_client = 2131886640;

    public static final int lbl_trainer_gym_list = 2131886641;

    public static final int lbl_trainer_landmark = 2131886642;

    public static final int lbl_trainer_last_name = 2131886643;

    public static final int lbl_trainer_male = 2131886644;

    public static final int lbl_trainer_motivation_status = 2131886645;

    public static final int lbl_trainer_other = 2131886646;

    public static final int lbl_trainer_pincode = 2131886647;

    public static final int lbl_trainer_session = 2131886648;

    public static final int lbl_trainer_specialisation = 2131886649;

    public static final int lbl_trainer_state = 2131886650;

    public static final int lbl_trainer_submit = 2131886651;

    public static final int lbl_trainer_today_session = 2131886652;

    public static final int lbl_trainer_total_session = 2131886653;

    public static final int lbl_trainer_ttl_experience = 2131886654;

    public static final int lbl_trainer_view_expiring_plan = 2131886655;

    public static final int lbl_trainer_workout_plan = 2131886656;

    public static final int lbl_type_of_injury = 2131886657;

    public static final int lbl_unisex = 2131886658;

    public static final int lbl_upadte_diary = 2131886659;

    public static final int lbl_update_appointment = 2131886660;

    public static final int lbl_update_diary = 2131886661;

    public static final int lbl_upload_workout_videos = 2131886662;

    public static final int lbl_upper_abdomen = 2131886663;

    public static final int lbl_upper_arms = 2131886664;

    public static final int lbl_view_all_clients = 2131886665;

    public static final int lbl_view_assigned_workout_plan = 2131886666;

    public static final int lbl_view_custom_exercise = 2131886667;

    public static final int lbl_view_diary = 2131886668;

    public static final int lbl_view_last_workout_details = 2131886669;

    public static final int lbl_view_measurement = 2131886670;

    public static final int lbl_view_more_info = 2131886671;

    public static final int lbl_view_my_workout_plan = 2131886672;

    public static final int lbl_view_performance = 2131886673;

    public static final int lbl_view_training_program_details = 2131886674;

    public static final int lbl_view_workout = 2131886675;

    public static final int lbl_view_workout_check_traffic = 2131886676;

    public static final int lbl_view_workout_history = 2131886677;

    public static final int lbl_view_workout_plan_history = 2131886678;

    public static final int lbl_view_workout_report = 2131886679;

    public static final int lbl_visceral_fat = 2131886680;

    public static final int lbl_waist = 2131886681;

    public static final int lbl_water_intake_reminder = 2131886682;

    public static final int lbl_water_intake_slogan = 2131886683;

    public static final int lbl_weight = 2131886684;

    public static final int lbl_weight_training_workout = 2131886685;

    public static final int lbl_wish_change_record_workout = 2131886686;

    public static final int lbl_women = 2131886687;

    public static final int lbl_workout_amazing = 2131886688;

    public static final int lbl_workout_analysis = 2131886689;

    public static final int lbl_workout_day_plan_note = 2131886690;

    public static final int lbl_workout_history_tab = 2131886691;

    public static final int lbl_workout_performance = 2131886692;

    public static final int lbl_workout_plan_clients = 2131886693;

    public static final int lbl_workout_plan_desc = 2131886694;

    public static final int lbl_workout_plan_history = 2131886695;

    public static final int lbl_workout_plan_name = 2131886696;

    public static final int lbl_workout_plan_note = 2131886697;

    public static final int lbl_workout_plan_public = 2131886698;

    public static final int lbl_workout_recorded = 2131886699;

    public static final int lbl_workout_recorded_time = 2131886700;

    public static final int lbl_workout_report = 2131886701;

    public static final int lbl_workout_tab_name = 2131886702;

    public static final int lbl_workout_time = 2131886703;

    public static final int lbl_workout_time_left = 2131886704;

    public static final int lbl_workout_time_recorded = 2131886705;

    public static final int lbl_workout_training_analysis = 2131886706;

    public static final int lbl_workouts = 2131886707;

    public static final int lbl_workouts_missed = 2131886708;

    public static final int lbl_workouts_recorded = 2131886709;

    public static final int lbl_wrist = 2131886710;

    public static final int lbl_your_workout_public = 2131886711;

    public static final int link_description = 2131886712;

    public static final int low_storage_error = 2131886713;

    public static final int manifest_dropbox_app_key = 2131886714;

    public static final int megabyte = 2131886715;

    public static final int menu_description = 2131886716;

    public static final int menubar_description = 2131886717;

    public static final int menuitem_description = 2131886718;

    public static final int mtrl_badge_numberless_content_description = 2131886719;

    public static final int mtrl_chip_close_icon_content_description = 2131886720;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131886721;

    public static final int mtrl_picker_a11y_next_month = 2131886722;

    public static final int mtrl_picker_a11y_prev_month = 2131886723;

    public static final int mtrl_picker_announce_current_selection = 2131886724;

    public static final int mtrl_picker_cancel = 2131886725;

    public static final int mtrl_picker_confirm = 2131886726;

    public static final int mtrl_picker_date_format = 2131886727;

    public static final int mtrl_picker_date_format_without_year = 2131886728;

    public static final int mtrl_picker_date_header_selected = 2131886729;

    public static final int mtrl_picker_date_header_title = 2131886730;

    public static final int mtrl_picker_date_header_unselected = 2131886731;

    public static final int mtrl_picker_day_of_week_column_header = 2131886732;

    public static final int mtrl_picker_invalid_format = 2131886733;

    public static final int mtrl_picker_invalid_range = 2131886734;

    public static final int mtrl_picker_navigate_to_year_description = 2131886735;

    public static final int mtrl_picker_out_of_range = 2131886736;

    public static final int mtrl_picker_range_header_only_end_selected = 2131886737;

    public static final int mtrl_picker_range_header_only_start_selected = 2131886738;

    public static final int mtrl_picker_range_header_selected = 2131886739;

    public static final int mtrl_picker_range_header_title = 2131886740;

    public static final int mtrl_picker_range_header_unselected = 2131886741;

    public static final int mtrl_picker_save = 2131886742;

    public static final int mtrl_picker_text_input_date_format = 2131886743;

    public static final int mtrl_picker_text_input_date_hint = 2131886744;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886745;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886746;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886747;

    public static final int mtrl_picker_toggle_to_day_selection = 2131886748;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886749;

    public static final int mtrl_picker_toggle_to_year_selection = 2131886750;

    public static final int needHelpBtnTxt = 2131886751;

    public static final int next = 2131886752;

    public static final int no_camera_permission = 2131886753;

    public static final int no_result_found = 2131886754;

    public static final int notAMemberTxt = 2131886755;

    public static final int ongoing_notification_action_hang_up = 2131886756;

    public static final int ongoing_notification_action_mute = 2131886757;

    public static final int ongoing_notification_action_unmute = 2131886758;

    public static final int ongoing_notification_channel_name = 2131886759;

    public static final int ongoing_notification_text = 2131886760;

    public static final int ongoing_notification_title = 2131886761;

    public static final int password_toggle_content_description = 2131886762;

    public static final int path_password_eye = 2131886763;

    public static final int path_password_eye_mask_strike_through = 2131886764;

    public static final int path_password_eye_mask_visible = 2131886765;

    public static final int path_password_strike_through = 2131886766;

    public static final int pdf_show_local_progress_content = 2131886767;

    public static final int pdf_show_local_progress_title = 2131886768;

    public static final int pdf_show_online_dialog_button_no = 2131886769;

    public static final int pdf_show_online_dialog_button_yes = 2131886770;

    public static final int pdf_show_online_dialog_question = 2131886771;

    public static final int pdf_show_online_dialog_title = 2131886772;

    public static final int permission_camera_rationale = 2131886773;

    public static final int phoneEdyTxtHint = 2131886774;

    public static final int phoneNoUseTxt = 2131886775;

    public static final int pick_image_intent_chooser_title = 2131886776;

    public static final int post_query_url = 2131886777;

    public static final int previous = 2131886778;

    public static final int previous_follow_up = 2131886779;

    public static final int progressbar_description = 2131886780;

    public static final int project_id = 2131886781;

    public static final int pt_card_lbl_personal_training = 2131886782;

    public static final int pt_card_lbl_personal_training_desc = 2131886783;

    public static final int pt_scr_view_info = 2131886784;

    public static final int pt_view_graph = 2131886785;

    public static final int radiogroup_description = 2131886786;

    public static final int read_less = 2131886787;

    public static final int read_more = 2131886788;

    public static final int report_bug_url = 2131886789;

    public static final int resendBtnTxt = 2131886790;

    public static final int rn_tab_description = 2131886791;

    public static final int save = 2131886792;

    public static final int scrollbar_description = 2131886793;

    public static final int search_hint = 2131886794;

    public static final int search_menu_title = 2131886795;

    public static final int select_country = 2131886796;

    public static final int select_your_address = 2131886797;

    public static final int short_seconds = 2131886798;

    public static final int signInBtnTxt = 2131886799;

    public static final int signUpBtnTxt = 2131886800;

    public static final int spinbutton_description = 2131886801;

    public static final int state_busy_description = 2131886802;

    public static final int state_collapsed_description = 2131886803;

    public static final int state_expanded_description = 2131886804;

    public static final int state_mixed_description = 2131886805;

    public static final int state_off_description = 2131886806;

    public static final int state_on_description = 2131886807;

    public static final int state_unselected_description = 2131886808;

    public static final int status_bar_notification_info_overflow = 2131886809;

    public static final int summary_description = 2131886810;

    public static final int tablist_description = 2131886811;

    public static final int tedpermission_close = 2131886812;

    public static final int tedpermission_confirm = 2131886813;

    public static final int tedpermission_setting = 2131886814;

    public static final int termsNPrivacy = 2131886815;

    public static final int timer_description = 2131886816;

    public static final int toolbar_description = 2131886817;

    public static final int trainer_dashboard_url = 2131886818;

    public static final int trainer_landing_page_url = 2131886819;

    public static final int verifyCodeBtnTxt = 2131886820;

    public static final int view_client_custom_form_history_title = 2131886821;

    public static final int view_fitness_profile_form = 2131886822;

    public static final int view_pdf = 2131886823;

    public static final int zxing_app_name = 2131886824;

    public static final int zxing_button_ok = 2131886825;

    public static final int zxing_msg_camera_framework_bug = 2131886826;

    public static final int zxing_msg_default_status = 2131886827;
  }
}
