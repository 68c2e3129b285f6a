/*
 * Maps string resource names to fixed int ids, one public static final field per name. Code passes
 * an id such as app_name to Android resource lookup calls and gets back the text for the active
 * configuration. The class holds no state and runs no code; its only members are these constants
 * and a private constructor. Values increase down the list while names follow character order, so
 * no two names here share an id. Each field is a compile-time constant, so javac copies the number
 * into every class that reads it. Editing a value here only reaches callers that are compiled
 * again.
 */
package com.oplus.safecenter.privacy;

/**
 * Declared final, with the private constructor at the end, so it can be neither subclassed nor
 * instantiated. It acts only as a namespace for the id constants, read as R$string.name.
 */
public final class R$string {
    public static final int a = 2131755008;
    public static final int abc = 2131755009;
    /**
     * Consecutive names in this run have ids one apart: abc_action_bar_home_description is
     * 2131755010 and abc_action_bar_up_description is 2131755011. A lookup with either number
     * reaches its own separate entry.
     */
    public static final int abc_action_bar_home_description = 2131755010;
    public static final int abc_action_bar_up_description = 2131755011;
    public static final int abc_action_menu_overflow_description = 2131755012;
    public static final int abc_action_mode_done = 2131755013;
    public static final int abc_activity_chooser_view_see_all = 2131755014;
    public static final int abc_activitychooserview_choose_application = 2131755015;
    public static final int abc_capital_off = 2131755016;
    public static final int abc_capital_on = 2131755017;
    public static final int abc_menu_alt_shortcut_label = 2131755018;
    public static final int abc_menu_ctrl_shortcut_label = 2131755019;
    public static final int abc_menu_delete_shortcut_label = 2131755020;
    public static final int abc_menu_enter_shortcut_label = 2131755021;
    public static final int abc_menu_function_shortcut_label = 2131755022;
    public static final int abc_menu_meta_shortcut_label = 2131755023;
    public static final int abc_menu_shift_shortcut_label = 2131755024;
    public static final int abc_menu_space_shortcut_label = 2131755025;
    public static final int abc_menu_sym_shortcut_label = 2131755026;
    public static final int abc_prepend_shortcut_label = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * Names sort in plain character order, not by meaning. afternoon (2131755037) comes before
     * app_name (2131755039) because 'f' precedes 'p' at the second character.
     */
    public static final int afternoon = 2131755037;
    /**
     * The field is a plain int, so the compiler cannot tell a string id from any other int.
     * Matching the id to a getString-style call falls to the resource lookup at run time, which
     * searches the string entries for this number.
     */
    public static final int app_name = 2131755039;
    public static final int appbar_scrolling_view_behavior = 2131755040;
    /**
     * Month names hold only ids. The month text comes from the resource table for the current
     * locale when the id is looked up, so changing the wording means editing the string resource,
     * not this field.
     */
    public static final int april = 2131755041;
    public static final int august = 2131755042;
    public static final int b = 2131755043;
    public static final int bottom_recommended_header_title = 2131755044;
    public static final int bottom_sheet_behavior = 2131755045;
    public static final int bottomsheet_action_expand_halfway = 2131755046;
    /**
     * Size and speed unit names share stems from byte up to peta and tera, and they appear
     * wherever the alphabetical sweep places them. For example, gigaByteSpeed is 2131755157 and
     * petaByteSpeed is 2131755294, far apart in the list.
     */
    public static final int byteShort = 2131755047;
    public static final int byteSpeed = 2131755048;
    public static final int c = 2131755049;
    public static final int calendar_picker_day_of_week_typeface = 2131755050;
    public static final int calendar_picker_day_typeface = 2131755051;
    public static final int calendar_picker_month_typeface = 2131755052;
    public static final int calendar_picker_next_content = 2131755053;
    public static final int calendar_picker_prev_content = 2131755054;
    public static final int character_counter_content_description = 2131755055;
    public static final int character_counter_overflowed_content_description = 2131755056;
    public static final int character_counter_pattern = 2131755057;
    public static final int chip_text = 2131755058;
    public static final int clear_text_end_icon_content_description = 2131755059;
    /**
     * As constant expressions, fields like this one can serve as case labels in a switch or as
     * annotation arguments. That use also inlines the number, so a changed value needs those call
     * sites recompiled.
     */
    public static final int common_apk_version = 2131755060;
    public static final int common_empty_content = 2131755061;
    public static final int common_face_acquired_no_focus = 2131755062;
    public static final int common_face_acquired_nose_occlusion = 2131755063;
    public static final int common_faceunlock_note_acquire_bright = 2131755064;
    public static final int common_faceunlock_note_acquire_dark = 2131755065;
    public static final int common_faceunlock_note_acquire_no_face = 2131755066;
    public static final int common_faceunlock_note_acquire_partial = 2131755067;
    public static final int common_faceunlock_note_acquire_shifting = 2131755068;
    public static final int common_faceunlock_note_camera_error = 2131755069;
    public static final int common_faceunlock_note_camera_occupied = 2131755070;
    public static final int common_faceunlock_note_click_to_detect = 2131755071;
    public static final int common_faceunlock_note_face_mismatch = 2131755072;
    public static final int common_faceunlock_note_faceunlock_not_available = 2131755073;
    public static final int common_faceunlock_note_none = 2131755074;
    public static final int common_faceunlock_password_too_many_failed_attempts_countdown = 2131755075;
    public static final int common_faceunlock_pattern_too_many_failed_attempts_countdown = 2131755076;
    public static final int common_loading = 2131755077;
    public static final int common_menu_done = 2131755078;
    public static final int common_no_data = 2131755079;
    /**
     * The three optimization summary ids (bad 2131755080, excellent 2131755081, moderate
     * 2131755082) follow alphabetical order, not any ranking. Code that picks one by score has to
     * choose the field by name, not by offset from the first.
     */
    public static final int common_optimization_result_summary_bad = 2131755080;
    public static final int common_optimization_result_summary_excellent = 2131755081;
    public static final int common_optimization_result_summary_moderate = 2131755082;
    public static final int common_permission_manager_content = 2131755083;
    public static final int common_permission_manager_open = 2131755084;
    public static final int common_permission_setting_summary_disable = 2131755085;
    public static final int common_psw_complex_tip = 2131755086;
    public static final int common_psw_delete = 2131755087;
    public static final int common_psw_finger_disabled = 2131755088;
    public static final int common_psw_finger_retry = 2131755089;
    public static final int common_psw_finger_retry_tip = 2131755090;
    public static final int common_psw_finger_sub_tip = 2131755091;
    public static final int common_psw_finger_tip = 2131755092;
    public static final int common_psw_pattern_tip = 2131755093;
    public static final int common_psw_refuse = 2131755094;
    public static final int common_psw_retry = 2131755095;
    public static final int common_psw_simple_retry_tip = 2131755096;
    public static final int common_psw_simple_tip = 2131755097;
    public static final int common_score_unit = 2131755098;
    public static final int common_system_permission_manager_state_title = 2131755099;
    public static final int copy = 2131755100;
    /**
     * The coui_ prefix gathers consecutive ids from 2131755101 (coui_allow_text) to 2131755132
     * (coui_year) only through alphabetical sorting. Nothing in this class ties them together
     * beyond the shared name stem.
     */
    public static final int coui_allow_text = 2131755101;
    public static final int coui_day = 2131755102;
    public static final int coui_hour = 2131755103;
    public static final int coui_hour_abbreviation = 2131755104;
    public static final int coui_install_download_progress_textview = 2131755105;
    public static final int coui_install_load_progress_apostrophe = 2131755106;
    public static final int coui_loading_rotating_json = 2131755107;
    public static final int coui_loading_rotating_json_dark = 2131755108;
    public static final int coui_loading_rotating_json_light = 2131755109;
    public static final int coui_loading_view_access_string = 2131755110;
    public static final int coui_lottie_loading_large_json = 2131755111;
    public static final int coui_lottie_loading_small_json = 2131755112;
    public static final int coui_lunar_leap_string = 2131755113;
    public static final int coui_minute = 2131755114;
    public static final int coui_minute_abbreviation = 2131755115;
    public static final int coui_month = 2131755116;
    public static final int coui_number_keyboard_delete = 2131755117;
    public static final int coui_numeric_keyboard_sure = 2131755118;
    public static final int coui_reject_text = 2131755119;
    public static final int coui_search_view_cancel = 2131755120;
    public static final int coui_search_view_text = 2131755121;
    public static final int coui_security_alertdailog_privacy = 2131755122;
    public static final int coui_security_alertdailog_statement = 2131755123;
    public static final int coui_security_alertdialog_checkbox_msg = 2131755124;
    public static final int coui_simple_lock_access_description = 2131755125;
    public static final int coui_slide_delete = 2131755126;
    public static final int coui_time_picker_day = 2131755127;
    public static final int coui_time_picker_today = 2131755128;
    public static final int coui_tool_tips_delete_icon_description = 2131755129;
    public static final int coui_touchsearch_dot = 2131755130;
    public static final int coui_view_inflater_class = 2131755131;
    public static final int coui_year = 2131755132;
    public static final int d = 2131755133;
    public static final int december = 2131755134;
    public static final int def = 2131755135;
    /**
     * dialog_cancel (2131755136) and dialog_ok (2131755137) are separate ids, and so are
     * privacy_common_cancel and privacy_common_confirm further down. Picking one pair over the
     * other selects different resource entries, whatever their texts are.
     */
    public static final int dialog_cancel = 2131755136;
    public static final int dialog_ok = 2131755137;
    public static final int e = 2131755138;
    public static final int error_icon_content_description = 2131755139;
    /**
     * The exchange_ entries run from 2131755140 to 2131755145, with the confirm, create, old,
     * negative, positive and summary names in character order rather than in the order a dialog
     * would show them.
     */
    public static final int exchange_confirm_priv_pwd_dialog_title = 2131755140;
    public static final int exchange_create_priv_pwd_dialog_title = 2131755141;
    public static final int exchange_priv_old_pwd_title = 2131755142;
    public static final int exchange_priv_pwd_dialog_negative = 2131755143;
    public static final int exchange_priv_pwd_dialog_positive = 2131755144;
    public static final int exchange_priv_pwd_dialog_summary = 2131755145;
    public static final int expand_button_title = 2131755146;
    public static final int exposed_dropdown_menu_content_description = 2131755147;
    public static final int f = 2131755148;
    public static final int fab_transformation_scrim_behavior = 2131755149;
    public static final int fab_transformation_sheet_behavior = 2131755150;
    public static final int face_unlock_app_encryption_switch = 2131755151;
    public static final int fast_scroller_dots = 2131755152;
    /**
     * The name is used exactly as spelled here. Any code that refers to it must write februry, and
     * so must lunar_februry further down; a different spelling will not compile against this
     * class.
     */
    public static final int februry = 2131755153;
    public static final int fingerprint_app_encryption_switch = 2131755154;
    public static final int g = 2131755155;
    public static final int ghi = 2131755156;
    public static final int gigaByteSpeed = 2131755157;
    public static final int gigabyteShort = 2131755158;
    public static final int h = 2131755159;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755160;
    public static final int i = 2131755161;
    public static final int icon_content_description = 2131755162;
    public static final int item_view_role_description = 2131755163;
    public static final int j = 2131755164;
    public static final int january = 2131755165;
    public static final int jkl = 2131755166;
    public static final int july = 2131755167;
    public static final int june = 2131755168;
    public static final int k = 2131755169;
    /**
     * kiloByteSpeed (2131755170) comes before kilobyteShort (2131755171) because uppercase 'B'
     * (66) sorts ahead of lowercase 'b' (98). The giga, mega, peta and tera pairs follow the same
     * order.
     */
    public static final int kiloByteSpeed = 2131755170;
    public static final int kilobyteShort = 2131755171;
    public static final int l = 2131755172;
    public static final int label = 2131755173;
    public static final int loading_button_dots = 2131755174;
    /**
     * The lockscreen_access_pattern_ ids run from 2131755175 (area) to 2131755179 (start). Each is
     * a distinct entry, so the area, cell-added, cleared, detected and start messages can each be
     * looked up separately.
     */
    public static final int lockscreen_access_pattern_area = 2131755175;
    public static final int lockscreen_access_pattern_cell_added_verbose = 2131755176;
    public static final int lockscreen_access_pattern_cleared = 2131755177;
    public static final int lockscreen_access_pattern_detected = 2131755178;
    public static final int lockscreen_access_pattern_start = 2131755179;
    /**
     * Lunar month names take their own id range, 2131755180 to 2131755191, apart from the plain
     * month names. Code that shows both calendars must take each label from the matching set.
     */
    public static final int lunar_april = 2131755180;
    public static final int lunar_august = 2131755181;
    public static final int lunar_december = 2131755182;
    public static final int lunar_februry = 2131755183;
    public static final int lunar_january = 2131755184;
    public static final int lunar_july = 2131755185;
    public static final int lunar_june = 2131755186;
    public static final int lunar_march = 2131755187;
    public static final int lunar_may = 2131755188;
    public static final int lunar_november = 2131755189;
    public static final int lunar_october = 2131755190;
    public static final int lunar_september = 2131755191;
    public static final int m = 2131755192;
    /**
     * m (2131755192) sits just before m3_ref_typeface_brand_medium (2131755193) because a name
     * sorts ahead of every longer name that starts with it.
     */
    public static final int m3_ref_typeface_brand_medium = 2131755193;
    public static final int m3_ref_typeface_brand_regular = 2131755194;
    public static final int m3_ref_typeface_plain_medium = 2131755195;
    public static final int m3_ref_typeface_plain_regular = 2131755196;
    public static final int m3_sys_motion_easing_emphasized = 2131755197;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131755198;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131755199;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131755200;
    public static final int m3_sys_motion_easing_legacy = 2131755201;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131755202;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131755203;
    public static final int m3_sys_motion_easing_linear = 2131755204;
    public static final int m3_sys_motion_easing_standard = 2131755205;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131755206;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131755207;
    public static final int march = 2131755208;
    /**
     * The material_ ids run from 2131755209 to 2131755228 and are ordinary string ids like the
     * rest. Any text they hold is read through the same getString path.
     */
    public static final int material_clock_display_divider = 2131755209;
    public static final int material_clock_toggle_content_description = 2131755210;
    public static final int material_hour_selection = 2131755211;
    public static final int material_hour_suffix = 2131755212;
    public static final int material_minute_selection = 2131755213;
    public static final int material_minute_suffix = 2131755214;
    public static final int material_motion_easing_accelerated = 2131755215;
    public static final int material_motion_easing_decelerated = 2131755216;
    public static final int material_motion_easing_emphasized = 2131755217;
    public static final int material_motion_easing_linear = 2131755218;
    public static final int material_motion_easing_standard = 2131755219;
    public static final int material_slider_range_end = 2131755220;
    public static final int material_slider_range_start = 2131755221;
    public static final int material_timepicker_am = 2131755222;
    public static final int material_timepicker_clock_mode_description = 2131755223;
    public static final int material_timepicker_hour = 2131755224;
    public static final int material_timepicker_minute = 2131755225;
    public static final int material_timepicker_pm = 2131755226;
    public static final int material_timepicker_select_time = 2131755227;
    public static final int material_timepicker_text_input_mode_description = 2131755228;
    public static final int may = 2131755229;
    public static final int megaByteSpeed = 2131755230;
    public static final int megabyteShort = 2131755231;
    public static final int minus_content = 2131755232;
    public static final int mno = 2131755233;
    public static final int more_time_download = 2131755234;
    public static final int morning = 2131755235;
    public static final int most_time_download = 2131755236;
    /**
     * The mtrl_ group covers 2131755237 through 2131755272. Within it, picker names sort by their
     * suffix, so a11y_next_month (2131755241) comes before cancel (2131755244).
     */
    public static final int mtrl_badge_numberless_content_description = 2131755237;
    public static final int mtrl_chip_close_icon_content_description = 2131755238;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755239;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755240;
    public static final int mtrl_picker_a11y_next_month = 2131755241;
    public static final int mtrl_picker_a11y_prev_month = 2131755242;
    public static final int mtrl_picker_announce_current_selection = 2131755243;
    public static final int mtrl_picker_cancel = 2131755244;
    public static final int mtrl_picker_confirm = 2131755245;
    public static final int mtrl_picker_date_header_selected = 2131755246;
    public static final int mtrl_picker_date_header_title = 2131755247;
    public static final int mtrl_picker_date_header_unselected = 2131755248;
    public static final int mtrl_picker_day_of_week_column_header = 2131755249;
    public static final int mtrl_picker_invalid_format = 2131755250;
    public static final int mtrl_picker_invalid_format_example = 2131755251;
    public static final int mtrl_picker_invalid_format_use = 2131755252;
    public static final int mtrl_picker_invalid_range = 2131755253;
    public static final int mtrl_picker_navigate_to_year_description = 2131755254;
    public static final int mtrl_picker_out_of_range = 2131755255;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755256;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755257;
    public static final int mtrl_picker_range_header_selected = 2131755258;
    public static final int mtrl_picker_range_header_title = 2131755259;
    public static final int mtrl_picker_range_header_unselected = 2131755260;
    public static final int mtrl_picker_save = 2131755261;
    public static final int mtrl_picker_text_input_date_hint = 2131755262;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755263;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755264;
    public static final int mtrl_picker_text_input_day_abbr = 2131755265;
    public static final int mtrl_picker_text_input_month_abbr = 2131755266;
    public static final int mtrl_picker_text_input_year_abbr = 2131755267;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755268;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755269;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755270;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755271;
    public static final int mtrl_timepicker_confirm = 2131755272;
    public static final int n = 2131755273;
    /**
     * The no_ group runs from 2131755274 to 2131755283, with no_clear_white_type_, no_memory_,
     * no_residue, no_system_ and no_trash_ names interleaved purely by character order.
     */
    public static final int no_clear_white_type_app = 2131755274;
    public static final int no_clear_white_type_cache = 2131755275;
    public static final int no_clear_white_type_unloading = 2131755276;
    public static final int no_memory_clear = 2131755277;
    public static final int no_residue = 2131755278;
    public static final int no_system_cache = 2131755279;
    public static final int no_trash_ad = 2131755280;
    public static final int no_trash_apk = 2131755281;
    public static final int no_trash_bigfile = 2131755282;
    public static final int no_trash_cache = 2131755283;
    public static final int not_set = 2131755284;
    public static final int november = 2131755285;
    public static final int o = 2131755286;
    public static final int october = 2131755287;
    public static final int p = 2131755288;
    public static final int password_toggle_content_description = 2131755289;
    public static final int path_password_eye = 2131755290;
    public static final int path_password_eye_mask_strike_through = 2131755291;
    public static final int path_password_eye_mask_visible = 2131755292;
    public static final int path_password_strike_through = 2131755293;
    public static final int petaByteSpeed = 2131755294;
    public static final int petabyteShort = 2131755295;
    public static final int picker_talkback_tip = 2131755296;
    /**
     * The pk_ entries from 2131755297 to 2131755365 are string ids like the rest. The text each
     * one holds lives in the resource table, not in this class.
     */
    public static final int pk_airtelx_airtelkiosk = 2131755297;
    public static final int pk_alarmclock = 2131755298;
    public static final int pk_autonavi = 2131755299;
    public static final int pk_backuprestore = 2131755300;
    public static final int pk_bd_input = 2131755301;
    public static final int pk_brick_mode = 2131755302;
    public static final int pk_browser = 2131755303;
    /**
     * Entries such as pk_c_browser, pk_n_browser and pk_browser are separate ids (2131755304,
     * 2131755329 and 2131755303). Code that needs more than one of them must look up each id on
     * its own.
     */
    public static final int pk_c_browser = 2131755304;
    public static final int pk_c_safecenter = 2131755305;
    public static final int pk_calculator = 2131755306;
    public static final int pk_camera = 2131755307;
    public static final int pk_camera2 = 2131755308;
    public static final int pk_compass = 2131755309;
    public static final int pk_compass2 = 2131755310;
    public static final int pk_drivemode = 2131755311;
    public static final int pk_face_app = 2131755312;
    public static final int pk_flashlight = 2131755313;
    public static final int pk_gamecenter = 2131755314;
    public static final int pk_h_gamecenter = 2131755315;
    public static final int pk_h_market = 2131755316;
    public static final int pk_h_play = 2131755317;
    public static final int pk_h_speechassist = 2131755318;
    public static final int pk_h_usercenter = 2131755319;
    public static final int pk_h_yoli = 2131755320;
    public static final int pk_jio_mobilock = 2131755321;
    public static final int pk_lives = 2131755322;
    public static final int pk_lock_screen_wallpaper = 2131755323;
    public static final int pk_market = 2131755324;
    public static final int pk_n_activation = 2131755325;
    public static final int pk_n_alarmclock = 2131755326;
    public static final int pk_n_backuprestore = 2131755327;
    public static final int pk_n_bootreg = 2131755328;
    public static final int pk_n_browser = 2131755329;
    public static final int pk_n_compass = 2131755330;
    public static final int pk_n_filemanager = 2131755331;
    public static final int pk_n_flashlight = 2131755332;
    public static final int pk_n_gallery3d = 2131755333;
    public static final int pk_n_smallweather = 2131755334;
    public static final int pk_n_soundrecorder = 2131755335;
    public static final int pk_n_speechassist = 2131755336;
    public static final int pk_n_themestore = 2131755337;
    public static final int pk_n_video = 2131755338;
    public static final int pk_n_weather = 2131755339;
    public static final int pk_o_activation = 2131755340;
    public static final int pk_o_alarmclock = 2131755341;
    public static final int pk_o_backuprestore = 2131755342;
    public static final int pk_o_bootreg = 2131755343;
    public static final int pk_o_compass = 2131755344;
    public static final int pk_o_filemanager = 2131755345;
    public static final int pk_o_flashlight = 2131755346;
    public static final int pk_o_gallery3d = 2131755347;
    public static final int pk_o_smallweather = 2131755348;
    public static final int pk_o_soundrecorder = 2131755349;
    public static final int pk_o_speechassist = 2131755350;
    public static final int pk_o_video = 2131755351;
    public static final int pk_o_weather = 2131755352;
    public static final int pk_old_alarmclock = 2131755353;
    public static final int pk_old_speechassist = 2131755354;
    public static final int pk_pay_joy = 2131755355;
    public static final int pk_play = 2131755356;
    public static final int pk_speechassist = 2131755357;
    public static final int pk_systemclone = 2131755358;
    public static final int pk_themespace = 2131755359;
    public static final int pk_themestore = 2131755360;
    public static final int pk_usercenter = 2131755361;
    public static final int pk_wallet = 2131755362;
    public static final int pk_yellowpage = 2131755363;
    public static final int pk_yoli = 2131755364;
    public static final int pk_zebra = 2131755365;
    public static final int plus_content = 2131755366;
    public static final int pqrs = 2131755367;
    public static final int preference_copied = 2131755368;
    /**
     * The privacy_ prefix holds the largest run in the list, from 2131755369
     * (privacy_about_app_lock) to 2131755515 (privacy_use_retry_face_unlock).
     */
    public static final int privacy_about_app_lock = 2131755369;
    public static final int privacy_alert_dialog_cancel = 2131755370;
    public static final int privacy_app_forbidden_delete_pkg = 2131755371;
    public static final int privacy_app_hide_access_number = 2131755372;
    public static final int privacy_app_hide_access_number_dialog_msg = 2131755373;
    public static final int privacy_app_hide_access_number_tips = 2131755374;
    public static final int privacy_app_hide_access_number_usage = 2131755375;
    public static final int privacy_app_hide_change_access_number = 2131755376;
    public static final int privacy_app_hide_dialog_button_use = 2131755377;
    public static final int privacy_app_hide_dialog_title_set_number = 2131755378;
    public static final int privacy_app_hide_input_pwd_describe = 2131755379;
    public static final int privacy_app_hide_input_pwd_describe2 = 2131755380;
    public static final int privacy_app_hide_name = 2131755381;
    public static final int privacy_app_hide_no_hided_apps = 2131755382;
    public static final int privacy_app_hide_resetore_data_dialog_msg = 2131755383;
    public static final int privacy_app_hide_restore_data_dialog_title = 2131755384;
    public static final int privacy_app_hide_set_pwd_finish = 2131755385;
    public static final int privacy_app_hide_toast_focus_mode_unsupport = 2131755386;
    public static final int privacy_app_hide_upgrade_guide_setting = 2131755387;
    public static final int privacy_app_hide_usage_tip = 2131755388;
    public static final int privacy_app_hide_usage_tip2 = 2131755389;
    public static final int privacy_app_lock_add = 2131755390;
    public static final int privacy_app_lock_add_face = 2131755391;
    public static final int privacy_app_lock_add_finger = 2131755392;
    /**
     * Consecutive fields need not differ by exactly one. privacy_app_lock_add_finger is 2131755392
     * and the next field, privacy_app_lock_enter_pwd, is 2131755394, so code must never derive one
     * id from another by adding 1.
     */
    public static final int privacy_app_lock_enter_pwd = 2131755394;
    public static final int privacy_app_lock_face_unlock = 2131755396;
    public static final int privacy_app_lock_fast_switch = 2131755397;
    public static final int privacy_app_lock_finger_and_face_unlock = 2131755399;
    public static final int privacy_app_lock_finger_unlock = 2131755401;
    public static final int privacy_app_lock_guide_button_text = 2131755402;
    public static final int privacy_app_lock_name = 2131755403;
    public static final int privacy_app_lock_notice_use_facedection = 2131755404;
    public static final int privacy_app_lock_notice_use_fingerprint = 2131755406;
    public static final int privacy_app_lock_notice_use_fingerprint_and_facedection = 2131755407;
    /**
     * The step here is larger still: privacy_app_lock_notice_use_fingerprint_and_facedection is
     * 2131755407 and privacy_app_lock_restore_dialog_msg is 2131755412, a difference of 5. Only
     * the named fields are valid ids to pass on.
     */
    public static final int privacy_app_lock_restore_dialog_msg = 2131755412;
    public static final int privacy_app_lock_restore_dialog_title = 2131755413;
    public static final int privacy_app_lock_time = 2131755414;
    public static final int privacy_app_lock_time_exit_app = 2131755415;
    public static final int privacy_app_lock_time_lock_screen = 2131755416;
    public static final int privacy_app_lock_toast_diable_lock = 2131755417;
    public static final int privacy_app_lock_toast_enable_lock = 2131755418;
    public static final int privacy_app_lock_usage_tip = 2131755419;
    public static final int privacy_app_lock_verify_face = 2131755420;
    public static final int privacy_app_lock_verify_finger = 2131755421;
    public static final int privacy_app_lock_verify_finger_and_face = 2131755422;
    public static final int privacy_app_protect_answer_error = 2131755423;
    public static final int privacy_app_protect_forget_password = 2131755424;
    public static final int privacy_app_protect_question_answer = 2131755425;
    public static final int privacy_app_protect_question_check_tip = 2131755426;
    public static final int privacy_app_protect_question_input_error = 2131755427;
    public static final int privacy_app_unlock_assist = 2131755428;
    public static final int privacy_app_unlock_assist_unopened = 2131755429;
    public static final int privacy_backup_and_restore = 2131755430;
    public static final int privacy_common_cancel = 2131755431;
    public static final int privacy_common_confirm = 2131755432;
    public static final int privacy_contacts_and_dial = 2131755433;
    public static final int privacy_current_user_not_support = 2131755434;
    public static final int privacy_deep_protect_change_passwd = 2131755435;
    public static final int privacy_deep_protect_change_passwd_demo_finish = 2131755436;
    public static final int privacy_deep_protect_input_passwd_describe_tip = 2131755437;
    public static final int privacy_deep_protect_input_passwd_tip = 2131755438;
    /**
     * The four warning ids end, less, more and start are 2131755439 to 2131755442, in alphabetical
     * order. A message built from several of them has to choose each by name, not by position.
     */
    public static final int privacy_deep_protect_input_passwd_warning_end = 2131755439;
    public static final int privacy_deep_protect_input_passwd_warning_less = 2131755440;
    public static final int privacy_deep_protect_input_passwd_warning_more = 2131755441;
    public static final int privacy_deep_protect_input_passwd_warning_start = 2131755442;
    public static final int privacy_deep_protect_set_passwd = 2131755443;
    public static final int privacy_deep_protect_toast_kids_space = 2131755444;
    public static final int privacy_deep_protect_toast_no_apps = 2131755445;
    public static final int privacy_face_unlock_fail_hint = 2131755446;
    public static final int privacy_failed_attempts_five_times_countdown = 2131755447;
    public static final int privacy_fingerprint_unlock_fail_hint = 2131755448;
    public static final int privacy_hide_notification_content_summary = 2131755449;
    public static final int privacy_hide_notification_content_title = 2131755450;
    public static final int privacy_intercept_notification = 2131755451;
    public static final int privacy_introduce_how_to_protect = 2131755452;
    public static final int privacy_introduce_summary_data = 2131755453;
    public static final int privacy_introduce_summary_hardware = 2131755454;
    public static final int privacy_introduce_summary_password = 2131755455;
    public static final int privacy_introduce_title_data = 2131755456;
    public static final int privacy_introduce_title_hardware = 2131755457;
    public static final int privacy_introduce_title_password = 2131755458;
    public static final int privacy_introduce_version_prefix = 2131755459;
    public static final int privacy_label = 2131755460;
    public static final int privacy_open_complex_next = 2131755461;
    public static final int privacy_oplus_password_controller_text_emergency = 2131755462;
    public static final int privacy_opt_result_option_menu_done = 2131755463;
    public static final int privacy_password = 2131755464;
    public static final int privacy_protect_all = 2131755465;
    public static final int privacy_protect_biometrics_title = 2131755466;
    public static final int privacy_protect_button_norestore = 2131755467;
    public static final int privacy_protect_button_restore = 2131755468;
    public static final int privacy_protect_drag_split_screen = 2131755469;
    public static final int privacy_protect_enter_pwd = 2131755470;
    public static final int privacy_protect_error_privacy_pwd_positive = 2131755471;
    public static final int privacy_protect_error_privacy_pwd_title = 2131755472;
    public static final int privacy_protect_face_title = 2131755473;
    public static final int privacy_protect_finger_title = 2131755474;
    public static final int privacy_protect_fingerprint_changed = 2131755475;
    public static final int privacy_protect_hided = 2131755476;
    public static final int privacy_protect_input_pwd = 2131755477;
    public static final int privacy_protect_input_pwd_default = 2131755478;
    public static final int privacy_protect_lock_face = 2131755479;
    public static final int privacy_protect_lock_finger = 2131755481;
    public static final int privacy_protect_lock_finger_or_face = 2131755482;
    /**
     * Here privacy_protect_lock_finger_or_face is 2131755482 and privacy_protect_locked is
     * 2131755486, which again shows that adjacent names can be several ids apart.
     */
    public static final int privacy_protect_locked = 2131755486;
    public static final int privacy_protect_none_app = 2131755487;
    public static final int privacy_protect_restoring = 2131755488;
    public static final int privacy_protect_rotate_split_screen = 2131755489;
    public static final int privacy_protect_search_hint = 2131755490;
    public static final int privacy_protect_search_none = 2131755491;
    public static final int privacy_protect_settings = 2131755492;
    public static final int privacy_protect_split_non_finger = 2131755493;
    public static final int privacy_pure_background_is_loading = 2131755494;
    public static final int privacy_pwd_disabled = 2131755495;
    public static final int privacy_pwd_error = 2131755496;
    public static final int privacy_pwd_expand_phone_enter = 2131755497;
    public static final int privacy_pwd_expand_phone_retrieve = 2131755498;
    public static final int privacy_pwd_tiny_screen_not_support = 2131755499;
    public static final int privacy_pwd_verify = 2131755500;
    public static final int privacy_security_chip_data_protection = 2131755501;
    public static final int privacy_title = 2131755502;
    public static final int privacy_use_access_app = 2131755503;
    public static final int privacy_use_face = 2131755504;
    public static final int privacy_use_face_unlock = 2131755506;
    public static final int privacy_use_finger = 2131755507;
    public static final int privacy_use_finger_and_face = 2131755508;
    public static final int privacy_use_finger_and_face_disabled = 2131755510;
    public static final int privacy_use_finger_and_face_unlock = 2131755511;
    public static final int privacy_use_finger_unlock = 2131755513;
    public static final int privacy_use_retry_face_unlock = 2131755515;
    public static final int q = 2131755516;
    public static final int r = 2131755517;
    public static final int red_dot_description = 2131755518;
    public static final int s = 2131755519;
    public static final int search_menu_title = 2131755520;
    public static final int second_activity_behavior = 2131755521;
    public static final int secure_keyboard_title = 2131755522;
    public static final int september = 2131755527;
    /**
     * The sku_ ids follow the character order of their suffixes, from sku_ime_action_done
     * (2131755529) to sku_password_keyboard_label_symbol_ok (2131755610). They do not follow
     * keyboard layout order, so code that walks the keys must map each key to its id by name.
     */
    public static final int sku_ime_action_done = 2131755529;
    public static final int sku_keyboard_view_access_close_button = 2131755530;
    public static final int sku_keyboard_view_access_detail_button = 2131755531;
    public static final int sku_keyboard_view_keycode_low_shift = 2131755532;
    public static final int sku_keyboardview_keycode_accentedsymbol = 2131755533;
    public static final int sku_keyboardview_keycode_alt = 2131755534;
    public static final int sku_keyboardview_keycode_andsymbol = 2131755535;
    public static final int sku_keyboardview_keycode_apostrophe = 2131755536;
    public static final int sku_keyboardview_keycode_asterisk = 2131755537;
    public static final int sku_keyboardview_keycode_atsymbol = 2131755538;
    public static final int sku_keyboardview_keycode_backslash = 2131755539;
    public static final int sku_keyboardview_keycode_cancel = 2131755540;
    public static final int sku_keyboardview_keycode_capslock = 2131755541;
    public static final int sku_keyboardview_keycode_caret = 2131755542;
    public static final int sku_keyboardview_keycode_cents = 2131755543;
    public static final int sku_keyboardview_keycode_chapter = 2131755544;
    public static final int sku_keyboardview_keycode_colon = 2131755545;
    public static final int sku_keyboardview_keycode_comma = 2131755546;
    public static final int sku_keyboardview_keycode_dash = 2131755547;
    public static final int sku_keyboardview_keycode_delete = 2131755548;
    public static final int sku_keyboardview_keycode_dollar = 2131755549;
    public static final int sku_keyboardview_keycode_done = 2131755550;
    public static final int sku_keyboardview_keycode_eight = 2131755551;
    public static final int sku_keyboardview_keycode_ellipsis = 2131755552;
    public static final int sku_keyboardview_keycode_enter = 2131755553;
    public static final int sku_keyboardview_keycode_equal = 2131755554;
    public static final int sku_keyboardview_keycode_euro = 2131755555;
    public static final int sku_keyboardview_keycode_exclamation = 2131755556;
    public static final int sku_keyboardview_keycode_five = 2131755557;
    public static final int sku_keyboardview_keycode_four = 2131755558;
    public static final int sku_keyboardview_keycode_greater = 2131755559;
    public static final int sku_keyboardview_keycode_initialcapitalization = 2131755560;
    public static final int sku_keyboardview_keycode_intervalnumber = 2131755561;
    public static final int sku_keyboardview_keycode_koreanwon = 2131755562;
    public static final int sku_keyboardview_keycode_leftbrace = 2131755563;
    public static final int sku_keyboardview_keycode_leftdoublequote = 2131755564;
    public static final int sku_keyboardview_keycode_leftdoubletitle = 2131755565;
    public static final int sku_keyboardview_keycode_leftparenthesis = 2131755566;
    public static final int sku_keyboardview_keycode_leftsinglequote = 2131755567;
    public static final int sku_keyboardview_keycode_leftsquarebracket = 2131755568;
    public static final int sku_keyboardview_keycode_lessthan = 2131755569;
    public static final int sku_keyboardview_keycode_letters = 2131755570;
    public static final int sku_keyboardview_keycode_minus = 2131755571;
    public static final int sku_keyboardview_keycode_mode_change = 2131755572;
    public static final int sku_keyboardview_keycode_moresymbols = 2131755573;
    public static final int sku_keyboardview_keycode_nine = 2131755574;
    public static final int sku_keyboardview_keycode_number = 2131755575;
    /**
     * Digit keys are not in numeric order: sku_keyboardview_keycode_one is 2131755576 while _two
     * is 2131755603, because 'o' sorts before 't'. No arithmetic on a digit value can turn it into
     * its label id.
     */
    public static final int sku_keyboardview_keycode_one = 2131755576;
    public static final int sku_keyboardview_keycode_percentage = 2131755577;
    public static final int sku_keyboardview_keycode_philippinepeso = 2131755578;
    public static final int sku_keyboardview_keycode_plus = 2131755579;
    public static final int sku_keyboardview_keycode_poundsterling = 2131755580;
    public static final int sku_keyboardview_keycode_punctuation = 2131755581;
    public static final int sku_keyboardview_keycode_question = 2131755582;
    public static final int sku_keyboardview_keycode_quotation = 2131755583;
    public static final int sku_keyboardview_keycode_renminbi = 2131755584;
    public static final int sku_keyboardview_keycode_reverseexclamation = 2131755585;
    public static final int sku_keyboardview_keycode_reversequestion = 2131755586;
    public static final int sku_keyboardview_keycode_rightbrace = 2131755587;
    public static final int sku_keyboardview_keycode_rightdoublequote = 2131755588;
    public static final int sku_keyboardview_keycode_rightdoubletitle = 2131755589;
    public static final int sku_keyboardview_keycode_rightparenthesis = 2131755590;
    public static final int sku_keyboardview_keycode_rightsinglequote = 2131755591;
    public static final int sku_keyboardview_keycode_rightsquarebracket = 2131755592;
    public static final int sku_keyboardview_keycode_semicolon = 2131755593;
    public static final int sku_keyboardview_keycode_seven = 2131755594;
    public static final int sku_keyboardview_keycode_shift = 2131755595;
    public static final int sku_keyboardview_keycode_shift_to_uppercase = 2131755596;
    public static final int sku_keyboardview_keycode_six = 2131755597;
    public static final int sku_keyboardview_keycode_slash = 2131755598;
    public static final int sku_keyboardview_keycode_space = 2131755599;
    public static final int sku_keyboardview_keycode_symbol = 2131755600;
    public static final int sku_keyboardview_keycode_thousandminutes = 2131755601;
    public static final int sku_keyboardview_keycode_three = 2131755602;
    public static final int sku_keyboardview_keycode_two = 2131755603;
    public static final int sku_keyboardview_keycode_underline = 2131755604;
    public static final int sku_keyboardview_keycode_verticalline = 2131755605;
    public static final int sku_keyboardview_keycode_wavenumber = 2131755606;
    public static final int sku_keyboardview_keycode_well = 2131755607;
    public static final int sku_keyboardview_keycode_zero = 2131755608;
    public static final int sku_password_keyboard_label_alpha_key = 2131755609;
    public static final int sku_password_keyboard_label_symbol_ok = 2131755610;
    public static final int star_character = 2131755611;
    public static final int status_bar_notification_info_overflow = 2131755612;
    /**
     * summary_collapsed_preference_list is 2131755627 while the field above it is 2131755612, so
     * this jump of 15 is another case where neighbouring names are not one apart.
     */
    public static final int summary_collapsed_preference_list = 2131755627;
    public static final int support_abc_searchview_description_clear = 2131755628;
    public static final int support_abc_searchview_description_search = 2131755629;
    public static final int support_abc_searchview_description_submit = 2131755630;
    public static final int support_abc_searchview_description_voice = 2131755631;
    public static final int support_abc_toolbar_collapse_description = 2131755632;
    /**
     * switch_loading (2131755633), switch_off (2131755634) and switch_on (2131755635) are three
     * separate entries. A caller that toggles state must pick the matching field for each state it
     * displays.
     */
    public static final int switch_loading = 2131755633;
    public static final int switch_off = 2131755634;
    public static final int switch_on = 2131755635;
    public static final int t = 2131755636;
    public static final int teraByteSpeed = 2131755637;
    public static final int terabyteShort = 2131755638;
    public static final int time_countdown_resume = 2131755639;
    public static final int tuv = 2131755640;
    public static final int u = 2131755641;
    public static final int v = 2131755642;
    /**
     * v7_preference_off and v7_preference_on (2131755643 and 2131755644) are distinct from
     * switch_off and switch_on above. Which pair a caller reads decides which entries its text
     * comes from.
     */
    public static final int v7_preference_off = 2131755643;
    public static final int v7_preference_on = 2131755644;
    public static final int w = 2131755645;
    public static final int well_character = 2131755646;
    public static final int wxyz = 2131755647;
    public static final int x = 2131755648;
    public static final int y = 2131755649;
    public static final int ymdw = 2131755650;
    public static final int ymdwhm = 2131755651;
    /**
     * The largest value in the list, 2131755653, is 15727994 below Integer.MAX_VALUE (2147483647).
     * Every id therefore fits the int type the fields are declared with and stays positive.
     */
    public static final int ymdwshm = 2131755652;
    public static final int z = 2131755653;

    /**
     * Private and empty, so no code outside the class can create an instance. All access goes
     * through the static fields, which need no object.
     */
    private R$string() {
    }
}
