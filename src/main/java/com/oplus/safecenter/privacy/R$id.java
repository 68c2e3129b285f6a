/*
 * Holds a fixed table of named int identifiers as static final fields of one class that cannot be
 * instantiated, and no code in this class reads any of them. Most fields carry a literal
 * initializer and are therefore compile-time constants. The rest are blank finals whose values are
 * assigned once, by the static block at the end, when the class is first initialized. In field
 * order the values strictly increase, following the ASCII order of the names, so no two names in
 * this class share a value.
 */
package com.oplus.safecenter.privacy;

/**
 * Declared final with a private constructor and no instance members, so the class serves only as a
 * namespace for its static fields. Callers refer to it as R$id.name, and the dollar sign is an
 * ordinary character in this identifier.
 */
public final class R$id {
    /**
     * Upper-case names come first because 'A' to 'Z' sort before 'a' to 'z' in ASCII. BOTTOM_END
     * therefore has the smallest value in the class, 2131296257. Because this field is a constant
     * variable, code in other classes that reads it has 2131296257 folded into it at compile time.
     * Changing this literal has no effect on those classes until they are recompiled.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Values are not contiguous. BOTTOM_START is 2131296258 and NO_DEBUG jumps to 2131296262. Code
     * must never compute one identifier from another by adding an offset; each value has to be
     * read from its own field.
     */
    public static final int NO_DEBUG = 2131296262;
    public static final int SHOW_ALL = 2131296264;
    public static final int SHOW_PATH = 2131296265;
    public static final int SHOW_PROGRESS = 2131296266;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    /**
     * abl, at 2131296270, follows TOP_START at 2131296269 because it is the first lower-case name.
     * This shows the single numbering run that spans both letter cases.
     */
    public static final int abl = 2131296270;
    public static final int accelerate = 2131296271;
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * The numbered actions follow string order, not numeric order. For example, _0 is 2131296273,
     * _1 is 2131296274, and then _10 is 2131296275, because "10" sorts before "2". The suffix is
     * therefore not an offset from _0: _10 minus _0 is 2, not 10.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    /**
     * The suffix _2 lands at 2131296285, after all ten of _1 and _10 through _19 (2131296274 to
     * 2131296284). Then _20 through _29 follow, and _3 comes only at 2131296296, after _29.
     */
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    public static final int action = 2131296305;
    public static final int action_bar = 2131296306;
    public static final int action_bar_activity_content = 2131296307;
    public static final int action_bar_container = 2131296308;
    public static final int action_bar_root = 2131296309;
    public static final int action_bar_spinner = 2131296310;
    public static final int action_bar_subtitle = 2131296311;
    public static final int action_bar_title = 2131296312;
    public static final int action_container = 2131296313;
    public static final int action_context_bar = 2131296314;
    public static final int action_divider = 2131296315;
    public static final int action_image = 2131296316;
    public static final int action_menu_divider = 2131296317;
    public static final int action_menu_presenter = 2131296318;
    public static final int action_mode_bar = 2131296319;
    public static final int action_mode_bar_stub = 2131296320;
    public static final int action_mode_close_button = 2131296321;
    /**
     * This is the first blank final. It has no initializer, and the static block assigns it
     * 2131296322, which fits exactly between action_mode_close_button (2131296321) and action_text
     * (2131296323). Because it is not a constant variable, other classes read it at run time
     * rather than inlining it. Its first read triggers initialization of this class. It also
     * cannot be used as a switch case label or as an annotation element value.
     */
    public static final int action_settings;
    public static final int action_text = 2131296323;
    /**
     * The static block assigns this field 2131296324, between action_text (2131296323) and actions
     * (2131296325). Blank and initialized fields share one ordered numbering sequence.
     */
    public static final int action_use_about;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296327;
    public static final int adjacent = 2131296328;
    public static final int alertTitle = 2131296329;
    public static final int alert_title_scroll_view = 2131296330;
    public static final int aligned = 2131296331;
    /**
     * allSelected (2131296333) sorts before alpha (2131296334) because the third character 'l'
     * precedes 'p'. The capital S later in the name plays no part in the comparison.
     */
    public static final int allSelected = 2131296333;
    public static final int alpha = 2131296334;
    public static final int alphaAndScaleWithBlur = 2131296335;
    public static final int always = 2131296336;
    public static final int amPm = 2131296337;
    public static final int androidx_window_activity_scope = 2131296338;
    public static final int animateToEnd = 2131296340;
    public static final int animateToStart = 2131296341;
    public static final int animated_cancel_button = 2131296342;
    public static final int animated_search_icon = 2131296343;
    public static final int animated_search_view = 2131296344;
    /**
     * The static block assigns this field 2131296345, between animated_search_view (2131296344)
     * and animator (2131296346). The underscore sorts after every letter in ASCII, so
     * animation_view comes after animated_... because 'i' follows 'e' at the seventh character.
     */
    public static final int animation_view;
    public static final int animator = 2131296346;
    public static final int appBarLayout = 2131296347;
    /**
     * This field and the next two are assigned 2131296348, 2131296349 and 2131296350 in the static
     * block. Together they fill the run between appBarLayout (2131296347) and arc (2131296351).
     */
    public static final int app_protect_check_answer;
    public static final int app_protect_check_question;
    /**
     * appbar_layout is a separate name from appBarLayout two lines above, because Java identifiers
     * are case-sensitive. It sorts after appBarLayout since 'b' (98) is greater than 'B' (66).
     */
    public static final int appbar_layout;
    public static final int arc = 2131296351;
    public static final int arrow = 2131296352;
    public static final int asConfigured = 2131296353;
    public static final int assignment = 2131296354;
    public static final int async = 2131296355;
    public static final int auto = 2131296356;
    public static final int autoComplete = 2131296357;
    public static final int autoCompleteToEnd = 2131296358;
    public static final int autoCompleteToStart = 2131296359;
    public static final int automatic = 2131296360;
    public static final int barrier = 2131296362;
    public static final int baseline = 2131296363;
    public static final int bigRoundButton = 2131296366;
    public static final int blocking = 2131296367;
    public static final int body = 2131296368;
    public static final int bottom = 2131296370;
    public static final int bottom_bar = 2131296371;
    /**
     * bottom_button and bottom_rl receive 2131296372 and 2131296373 from the static block. They
     * sit after bottom_bar (2131296371) and before bottom_sheet_dialog (2131296374).
     */
    public static final int bottom_button;
    public static final int bottom_rl;
    public static final int bottom_sheet_dialog = 2131296374;
    public static final int bottom_sheet_toolbar = 2131296375;
    public static final int bounce = 2131296376;
    public static final int btn = 2131296377;
    /**
     * btn1 and btn2 are blank finals set to 2131296378 and 2131296379. Digits sort before the
     * underscore, so both precede btn_confirm at 2131296380.
     */
    public static final int btn1;
    public static final int btn2;
    public static final int btn_confirm = 2131296380;
    /**
     * btn_guide (2131296381) and btn_pwd_verify (2131296382) are set in the static block, between
     * btn_confirm and btn_setting.
     */
    public static final int btn_guide;
    public static final int btn_pwd_verify;
    public static final int btn_setting = 2131296383;
    public static final int buttonPanel = 2131296384;
    public static final int button_divider = 2131296385;
    public static final int button_layout = 2131296386;
    public static final int calendar = 2131296387;
    public static final int cancel = 2131296388;
    public static final int cancel_button = 2131296389;
    public static final int cardListType = 2131296390;
    /**
     * center (2131296391) precedes centerCrop (2131296392) because a name that is a prefix of
     * another sorts first. The same rule places line1 (2131296633) just after line (2131296632).
     */
    public static final int center = 2131296391;
    public static final int centerCrop = 2131296392;
    public static final int centerInside = 2131296393;
    public static final int center_vertical = 2131296395;
    public static final int chain = 2131296396;
    public static final int check_box_layout = 2131296398;
    public static final int checkbox = 2131296399;
    public static final int checkbox_custom = 2131296400;
    public static final int checkbox_password = 2131296401;
    public static final int checked = 2131296402;
    public static final int checkedtextview = 2131296403;
    public static final int chip = 2131296404;
    public static final int chip1 = 2131296405;
    public static final int chip2 = 2131296406;
    public static final int chip3 = 2131296407;
    public static final int chip_group = 2131296408;
    public static final int chronometer = 2131296411;
    public static final int circle = 2131296412;
    public static final int circle_center = 2131296413;
    public static final int clear_text = 2131296414;
    public static final int click = 2131296415;
    public static final int clockwise = 2131296418;
    public static final int close = 2131296419;
    public static final int code_container_edittext = 2131296420;
    public static final int code_container_layout = 2131296421;
    public static final int collapsable = 2131296422;
    /**
     * This blank final gets 2131296424 in the static block, one below color_preference_header
     * (2131296425). Both share the color_ prefix and differ at 'k' versus 'p'.
     */
    public static final int color_keyboard_view;
    public static final int color_preference_header = 2131296425;
    public static final int common = 2131296426;
    public static final int compress = 2131296427;
    public static final int confirm_button = 2131296428;
    public static final int container = 2131296429;
    public static final int content = 2131296430;
    public static final int contentPanel = 2131296431;
    public static final int contentTv = 2131296432;
    /**
     * The static block sets this field to 2131296433. It sits between contentTv (2131296432) and
     * content_layout (2131296434), because 'T' (84) sorts before '_' (95), which in turn sorts
     * before 'l' only when comparing at the same position.
     */
    public static final int content_container;
    public static final int content_layout = 2131296434;
    public static final int contiguous = 2131296435;
    public static final int coordinator = 2131296436;
    public static final int cos = 2131296437;
    /**
     * couiRotateAloneX (2131296438) sorts before coui_appbar_subtitle_content (2131296440) because
     * 'R' (82) is less than '_' (95) at the fifth character.
     */
    public static final int couiRotateAloneX = 2131296438;
    public static final int couiRotateAloneZ = 2131296439;
    public static final int coui_appbar_subtitle_content = 2131296440;
    public static final int coui_dialog_button_divider_1 = 2131296441;
    public static final int coui_dialog_button_divider_2 = 2131296442;
    public static final int coui_draggable_vertical_linear_layout = 2131296443;
    public static final int coui_floating_button_child_fab = 2131296444;
    public static final int coui_floating_button_label = 2131296445;
    public static final int coui_floating_button_label_container = 2131296446;
    public static final int coui_floating_button_main_fab = 2131296447;
    public static final int coui_global_theme = 2131296448;
    public static final int coui_head_mark = 2131296449;
    public static final int coui_panel_content_layout = 2131296450;
    public static final int coui_popup_list_view = 2131296451;
    public static final int coui_preference = 2131296452;
    public static final int coui_preference_listview = 2131296453;
    public static final int coui_preference_widget_jump = 2131296454;
    public static final int coui_search_view_wrapper = 2131296455;
    public static final int coui_security_alert_dialog_checkbox = 2131296456;
    public static final int coui_security_alertdialog_statement = 2131296457;
    public static final int coui_statusText1 = 2131296458;
    public static final int coui_statusText_select = 2131296459;
    public static final int coui_switch = 2131296460;
    public static final int coui_tail_mark = 2131296461;
    public static final int coui_time_picker_ampm = 2131296462;
    public static final int coui_time_picker_date = 2131296463;
    public static final int coui_time_picker_hour = 2131296464;
    public static final int coui_time_picker_minute = 2131296465;
    public static final int coui_timepicker_hour_text = 2131296466;
    public static final int coui_timepicker_minute_text = 2131296467;
    public static final int coui_toolbar_back_view = 2131296468;
    public static final int coui_toolbar_more_view = 2131296469;
    /**
     * couiitemdiver (2131296470) follows every coui_ name, because 'i' (105) is greater than '_'
     * (95). This puts it after coui_toolbar_more_view (2131296469).
     */
    public static final int couiitemdiver = 2131296470;
    public static final int counterclockwise = 2131296471;
    public static final int crisp = 2131296472;
    public static final int custom = 2131296473;
    public static final int customPanel = 2131296474;
    public static final int custom_functional_area = 2131296475;
    public static final int custom_functional_area_wrapper = 2131296476;
    public static final int cut = 2131296477;
    public static final int date_picker_actions = 2131296478;
    public static final int date_picker_day_picker = 2131296479;
    public static final int date_picker_header = 2131296480;
    public static final int date_picker_header_month = 2131296481;
    public static final int date_picker_header_month_layout = 2131296482;
    public static final int date_picker_year_picker = 2131296483;
    public static final int day = 2131296484;
    public static final int day_picker_view_pager = 2131296485;
    public static final int decelerate = 2131296486;
    public static final int decelerateAndComplete = 2131296487;
    public static final int decor_content_parent = 2131296488;
    public static final int defaultSmallRoundButton = 2131296489;
    public static final int defaultType = 2131296490;
    public static final int default_activity_button = 2131296491;
    public static final int default_type = 2131296492;
    public static final int defualtUpOrDown = 2131296493;
    public static final int deltaRelative = 2131296494;
    public static final int design_bottom_sheet = 2131296496;
    public static final int design_menu_item_action_area = 2131296497;
    public static final int design_menu_item_action_area_stub = 2131296498;
    public static final int design_menu_item_text = 2131296499;
    public static final int design_navigation_view = 2131296500;
    public static final int dialog_button = 2131296501;
    public static final int disjoint = 2131296507;
    public static final int dismissIv = 2131296508;
    /**
     * divider_line gets 2131296509 in the static block, between dismissIv (2131296508) and down
     * (2131296510).
     */
    public static final int divider_line;
    public static final int down = 2131296510;
    public static final int dragDown = 2131296511;
    public static final int dragEnd = 2131296512;
    public static final int dragLeft = 2131296513;
    public static final int dragRight = 2131296514;
    public static final int dragStart = 2131296515;
    public static final int dragUp = 2131296516;
    public static final int drag_img = 2131296517;
    public static final int dropdown_editable = 2131296518;
    public static final int dropdown_menu = 2131296519;
    public static final int dropdown_noneditable = 2131296520;
    public static final int easeIn = 2131296521;
    public static final int easeInOut = 2131296522;
    public static final int easeOut = 2131296523;
    public static final int edit_query = 2131296524;
    /**
     * edit_view is a blank final assigned 2131296525. It sits right after edit_query (2131296524),
     * with edittext_container following at 2131296526 because '_' precedes 't'.
     */
    public static final int edit_view;
    public static final int edittext_container = 2131296526;
    public static final int edittext_dropdown_editable = 2131296527;
    public static final int edittext_dropdown_noneditable = 2131296528;
    public static final int elastic = 2131296529;
    /**
     * emergency_call (2131296530) and emergency_call_complex_pwd (2131296531) are both assigned in
     * the static block. The shorter name takes the lower value because it is a prefix of the
     * longer one.
     */
    public static final int emergency_call;
    public static final int emergency_call_complex_pwd;
    public static final int empty_loading = 2131296532;
    public static final int end = 2131296533;
    public static final int endToStart = 2131296534;
    public static final int expand = 2131296538;
    public static final int expand_activities_button = 2131296539;
    public static final int expand_tips_tv;
    /**
     * expanded_menu (2131296541) follows expand_tips_tv (2131296540), which is set in the static
     * block. At the seventh character, '_' (95) sorts before 'e' (101).
     */
    public static final int expanded_menu = 2131296541;
    public static final int fade = 2131296542;
    public static final int failUpOrDown = 2131296543;
    public static final int fill = 2131296544;
    public static final int filled = 2131296547;
    public static final int first_panel_container = 2131296548;
    public static final int fitCenter = 2131296549;
    public static final int fitEnd = 2131296550;
    public static final int fitStart = 2131296551;
    /**
     * fitXY (2131296553) follows fitStart (2131296551) because 'X' follows 'S', and 2131296552 is
     * not used in this class.
     */
    public static final int fitXY = 2131296553;
    public static final int fixed = 2131296554;
    public static final int fixedCollapsed = 2131296555;
    public static final int fixedExpanded = 2131296556;
    public static final int flip = 2131296557;
    public static final int floating = 2131296558;
    public static final int follow_theme = 2131296559;
    public static final int forever = 2131296560;
    public static final int four = 2131296561;
    /**
     * fragment_container is a blank final at 2131296562. fragment_container_view_tag is a separate
     * constant at 2131296563, because the longer name extends the shorter one.
     */
    public static final int fragment_container;
    public static final int fragment_container_view_tag = 2131296563;
    public static final int fullscreen_header = 2131296564;
    public static final int ghost_view = 2131296567;
    public static final int ghost_view_holder = 2131296568;
    public static final int gone = 2131296569;
    public static final int grid = 2131296572;
    public static final int group_divider = 2131296573;
    public static final int guideline = 2131296575;
    public static final int hardware = 2131296576;
    public static final int head = 2131296577;
    public static final int header_container = 2131296578;
    /**
     * header_tip gets 2131296579 from the static block, placing it between header_container
     * (2131296578) and header_title (2131296580).
     */
    public static final int header_tip;
    public static final int header_title = 2131296580;
    public static final int home = 2131296582;
    public static final int honorRequest = 2131296584;
    public static final int hour = 2131296585;
    public static final int icon = 2131296586;
    public static final int icon_frame = 2131296587;
    public static final int icon_group = 2131296588;
    public static final int ignore = 2131296590;
    public static final int ignoreRequest = 2131296591;
    public static final int image = 2131296592;
    /**
     * img is assigned 2131296593 in the static block. It comes before img_layout (2131296594) and
     * img_red_dot (2131296595) because it is their common prefix.
     */
    public static final int img;
    public static final int img_layout = 2131296594;
    public static final int img_red_dot = 2131296595;
    public static final int indicator = 2131296596;
    public static final int info = 2131296597;
    public static final int input_count = 2131296598;
    public static final int input_layout = 2131296599;
    public static final int installGift = 2131296600;
    public static final int invisible = 2131296601;
    public static final int inward = 2131296602;
    public static final int italic = 2131296603;
    public static final int item = 2131296604;
    public static final int item_divider = 2131296605;
    public static final int item_touch_helper_previous_elevation = 2131296606;
    /**
     * iv_safe_notice is set to 2131296607 in the static block, ahead of iv_snack_bar_icon
     * (2131296608), since 'a' precedes 'n'.
     */
    public static final int iv_safe_notice;
    public static final int iv_snack_bar_icon = 2131296608;
    public static final int jumpToEnd = 2131296609;
    public static final int jumpToStart = 2131296610;
    public static final int jump_icon_red_dot = 2131296611;
    public static final int key_preview = 2131296612;
    /**
     * keyboard (2131296613) and keyboard_container (2131296614) are both blank finals. They are
     * followed by the initialized keyboard_logo at 2131296615, so one name prefix can mix both
     * kinds of field.
     */
    public static final int keyboard;
    public static final int keyboard_container;
    public static final int keyboard_logo = 2131296615;
    /**
     * This field is set to 2131296616, between keyboard_logo (2131296615) and keyboard_view
     * (2131296617). The next name, keyboardview (2131296618), has no underscore and so sorts after
     * every keyboard_ name.
     */
    public static final int keyboard_numeric_cancel_tv;
    public static final int keyboard_view = 2131296617;
    public static final int keyboardview = 2131296618;
    /**
     * keyguard_bouncer_frame is assigned 2131296619 in the static block. It follows keyboardview
     * because 'g' (103) is greater than 'b' (98) at the fourth character.
     */
    public static final int keyguard_bouncer_frame;
    public static final int labeled = 2131296620;
    public static final int large = 2131296621;
    public static final int largeCircle = 2131296622;
    public static final int largeOval = 2131296623;
    public static final int large_size = 2131296624;
    public static final int largerCircle = 2131296626;
    public static final int layout = 2131296627;
    public static final int left = 2131296630;
    public static final int leftToRight = 2131296631;
    public static final int line = 2131296632;
    public static final int line1 = 2131296633;
    public static final int line3 = 2131296634;
    public static final int linear = 2131296635;
    public static final int listMode = 2131296636;
    public static final int listPanel = 2131296637;
    public static final int listType = 2131296638;
    public static final int list_checked = 2131296639;
    public static final int list_item = 2131296640;
    public static final int list_item_layout = 2131296641;
    public static final int list_title = 2131296642;
    /**
     * ll_bottom_notice (2131296643) and ll_pwd_verify (2131296645) are static-block fields. They
     * bracket the initialized ll_layout at 2131296644.
     */
    public static final int ll_bottom_notice;
    public static final int ll_layout = 2131296644;
    public static final int ll_pwd_verify;
    public static final int loadingText = 2131296646;
    public static final int loadingView = 2131296647;
    /**
     * loading_container gets 2131296648 in the static block. It falls between loadingView
     * (2131296647) and loading_layout (2131296649), again because upper-case letters sort before
     * the underscore.
     */
    public static final int loading_container;
    public static final int loading_layout = 2131296649;
    public static final int locale = 2131296650;
    /**
     * lock_cancel, lock_pattern and lottie_animation_view take 2131296651, 2131296652 and
     * 2131296653 from the static block. The initialized lottie_layer_name continues the run at
     * 2131296654.
     */
    public static final int lock_cancel;
    public static final int lock_pattern;
    public static final int lottie_animation_view;
    public static final int lottie_layer_name = 2131296654;
    public static final int ltr = 2131296655;
    public static final int main_layout = 2131296656;
    public static final int marquee = 2131296657;
    public static final int masked = 2131296658;
    public static final int material_clock_display = 2131296659;
    public static final int material_clock_face = 2131296660;
    public static final int material_clock_hand = 2131296661;
    public static final int material_clock_period_am_button = 2131296662;
    public static final int material_clock_period_pm_button = 2131296663;
    public static final int material_clock_period_toggle = 2131296664;
    public static final int material_hour_text_input = 2131296665;
    public static final int material_hour_tv = 2131296666;
    public static final int material_label = 2131296667;
    public static final int material_minute_text_input = 2131296668;
    public static final int material_minute_tv = 2131296669;
    public static final int material_textinput_timepicker = 2131296670;
    public static final int material_timepicker_cancel_button = 2131296671;
    public static final int material_timepicker_container = 2131296672;
    public static final int material_timepicker_edit_text = 2131296673;
    public static final int material_timepicker_mode_button = 2131296674;
    public static final int material_timepicker_ok_button = 2131296675;
    public static final int material_timepicker_view = 2131296676;
    public static final int material_value_index = 2131296677;
    public static final int matrix = 2131296678;
    public static final int medium = 2131296679;
    public static final int medium_size = 2131296680;
    /**
     * The four menu_ fields, with values 2131296681 through 2131296684, are all blank finals. They
     * occupy the slots between medium_size (2131296680) and message (2131296685).
     */
    public static final int menu_cancel;
    public static final int menu_confirm;
    public static final int menu_emergency;
    public static final int menu_next;
    public static final int message = 2131296685;
    public static final int middle = 2131296686;
    public static final int middleCircle = 2131296687;
    public static final int mini = 2131296688;
    public static final int minus = 2131296689;
    public static final int minute = 2131296690;
    public static final int month = 2131296691;
    public static final int month_grid = 2131296692;
    public static final int month_navigation_bar = 2131296693;
    public static final int month_navigation_fragment_toggle = 2131296694;
    public static final int month_navigation_next = 2131296695;
    public static final int month_navigation_previous = 2131296696;
    public static final int month_title = 2131296697;
    public static final int month_view = 2131296698;
    public static final int motion_base = 2131296699;
    public static final int mtrl_anchor_parent = 2131296700;
    public static final int mtrl_calendar_day_selector_frame = 2131296701;
    public static final int mtrl_calendar_days_of_week = 2131296702;
    public static final int mtrl_calendar_frame = 2131296703;
    public static final int mtrl_calendar_main_pane = 2131296704;
    public static final int mtrl_calendar_months = 2131296705;
    public static final int mtrl_calendar_selection_frame = 2131296706;
    public static final int mtrl_calendar_text_input_frame = 2131296707;
    public static final int mtrl_calendar_year_selector_frame = 2131296708;
    public static final int mtrl_card_checked_layer_id = 2131296709;
    public static final int mtrl_child_content_container = 2131296710;
    public static final int mtrl_internal_children_alpha_tag = 2131296711;
    public static final int mtrl_motion_snapshot_view = 2131296712;
    public static final int mtrl_picker_fullscreen = 2131296713;
    public static final int mtrl_picker_header = 2131296714;
    public static final int mtrl_picker_header_selection_text = 2131296715;
    public static final int mtrl_picker_header_title_and_selection = 2131296716;
    public static final int mtrl_picker_header_toggle = 2131296717;
    public static final int mtrl_picker_text_input_date = 2131296718;
    public static final int mtrl_picker_text_input_range_end = 2131296719;
    public static final int mtrl_picker_text_input_range_start = 2131296720;
    public static final int mtrl_picker_title_text = 2131296721;
    public static final int mtrl_view_tag_bottom_padding = 2131296722;
    public static final int multiply = 2131296723;
    public static final int navigation_bar_item_active_indicator_view = 2131296724;
    public static final int navigation_bar_item_icon_container = 2131296725;
    public static final int navigation_bar_item_icon_view = 2131296726;
    public static final int navigation_bar_item_labels_group = 2131296727;
    public static final int navigation_bar_item_large_label_view = 2131296728;
    public static final int navigation_bar_item_small_label_view = 2131296729;
    public static final int navigation_header_container = 2131296730;
    public static final int never = 2131296731;
    public static final int next = 2131296732;
    public static final int noLine = 2131296733;
    public static final int noPoint = 2131296734;
    public static final int nomal = 2131296736;
    public static final int none = 2131296737;
    public static final int normal = 2131296738;
    public static final int notification_background = 2131296739;
    public static final int notification_main_column = 2131296740;
    public static final int notification_main_column_container = 2131296741;
    public static final int number = 2131296742;
    public static final int numberPassword = 2131296743;
    public static final int off = 2131296744;
    /**
     * offset_resize is set to 2131296745 in the static block, between off (2131296744) and on
     * (2131296746).
     */
    public static final int offset_resize;
    public static final int on = 2131296746;
    public static final int on_image = 2131296747;
    public static final int open = 2131296748;
    public static final int outline = 2131296749;
    public static final int outward = 2131296750;
    public static final int packed = 2131296751;
    public static final int paddingMode = 2131296752;
    public static final int page_indicator_dot = 2131296753;
    public static final int panel_container = 2131296754;
    public static final int panel_content = 2131296755;
    public static final int panel_content_wrapper = 2131296756;
    public static final int panel_drag_bar = 2131296757;
    public static final int panel_outside = 2131296758;
    public static final int parallax = 2131296759;
    public static final int parent = 2131296760;
    public static final int parentPanel = 2131296761;
    public static final int parentRelative = 2131296762;
    public static final int parent_matrix = 2131296763;
    public static final int partSelected = 2131296764;
    public static final int part_normal = 2131296765;
    /**
     * password_checkbox through password_input_container take 2131296766 to 2131296769 from the
     * static block. password_toggle, which has an initializer, follows at 2131296770.
     */
    public static final int password_checkbox;
    public static final int password_entry;
    public static final int password_input_complete;
    public static final int password_input_container;
    public static final int password_toggle = 2131296770;
    public static final int path = 2131296771;
    public static final int pathRelative = 2131296772;
    public static final int percent = 2131296774;
    public static final int pickers = 2131296780;
    public static final int pin = 2131296781;
    public static final int plus = 2131296782;
    public static final int pointOnlyStroke = 2131296783;
    public static final int pointWithNum = 2131296784;
    public static final int ponitOnly = 2131296785;
    public static final int popup_list_window_item_icon = 2131296786;
    public static final int popup_list_window_item_title = 2131296787;
    public static final int position = 2131296788;
    public static final int postLayout = 2131296789;
    public static final int preference_bottom = 2131296790;
    public static final int prev = 2131296791;
    /**
     * The twelve privacy_ names from here to privacy_title_seven are all blank finals. They run
     * without a break from 2131296792 to 2131296803, after prev (2131296791) and before progress
     * (2131296804).
     */
    public static final int privacy_forget;
    public static final int privacy_resize_layout;
    public static final int privacy_resize_summary;
    public static final int privacy_resize_title;
    public static final int privacy_summary;
    public static final int privacy_summary_tip;
    public static final int privacy_tiny_bottom_hint_layout;
    public static final int privacy_tiny_lock;
    public static final int privacy_tiny_top_hint_layout;
    /**
     * privacy_title (2131296801) precedes privacy_title_layout_seven (2131296802) and
     * privacy_title_seven (2131296803). The shorter name is a prefix and so sorts first, and 'l'
     * precedes 's' at the next differing character.
     */
    public static final int privacy_title;
    public static final int privacy_title_layout_seven;
    public static final int privacy_title_seven;
    public static final int progress = 2131296804;
    public static final int progress_circular = 2131296805;
    public static final int progress_horizontal = 2131296806;
    /**
     * pwd_root_view is assigned 2131296807 in the static block, between progress_horizontal
     * (2131296806) and radio (2131296808).
     */
    public static final int pwd_root_view;
    public static final int radio = 2131296808;
    public static final int radio_button = 2131296809;
    public static final int radio_layout = 2131296810;
    public static final int radio_off = 2131296811;
    public static final int radio_on = 2131296812;
    public static final int reMeasureMode = 2131296814;
    public static final int recommended_recycler_view = 2131296815;
    public static final int rectangle = 2131296816;
    public static final int rectangles = 2131296817;
    public static final int recycler_view = 2131296818;
    public static final int red_dot = 2131296819;
    public static final int restart = 2131296820;
    public static final int reverse = 2131296821;
    public static final int reverseSawtooth = 2131296822;
    public static final int right = 2131296823;
    public static final int rightToLeft = 2131296824;
    public static final int right_icon = 2131296825;
    public static final int right_side = 2131296826;
    public static final int rootView = 2131296827;
    /**
     * root_ll gets 2131296828 in the static block. It comes after rootView (2131296827) because
     * 'V' (86) is less than '_' (95).
     */
    public static final int root_ll;
    public static final int round = 2131296829;
    public static final int roundRect = 2131296830;
    public static final int rounded = 2131296831;
    public static final int row_index_key = 2131296832;
    public static final int rtl = 2131296833;
    public static final int save_non_transition_alpha = 2131296834;
    public static final int save_overlay_view = 2131296835;
    public static final int sawtooth = 2131296836;
    public static final int scale = 2131296837;
    public static final int screen = 2131296838;
    public static final int scrollIndicatorDown = 2131296840;
    public static final int scrollIndicatorUp = 2131296841;
    public static final int scrollView = 2131296842;
    public static final int scroll_button = 2131296843;
    public static final int scroll_text = 2131296844;
    public static final int scrollable = 2131296845;
    public static final int search_badge = 2131296846;
    public static final int search_bar = 2131296847;
    public static final int search_button = 2131296848;
    public static final int search_close_btn = 2131296849;
    public static final int search_edit_frame = 2131296850;
    /**
     * search_empty_container (2131296851), search_icon (2131296853), search_src_text (2131296857)
     * and search_view_masking (2131296859) are set in the static block. They are interleaved with
     * the initialized search_ fields, which fill the odd slots between them.
     */
    public static final int search_empty_container;
    public static final int search_go_btn = 2131296852;
    public static final int search_icon;
    public static final int search_mag_icon = 2131296854;
    public static final int search_main_icon_btn = 2131296855;
    public static final int search_plate = 2131296856;
    public static final int search_src_text;
    public static final int search_sub_icon_btn = 2131296858;
    public static final int search_view_masking;
    public static final int search_voice_btn = 2131296860;
    public static final int second_message = 2131296861;
    public static final int secondary = 2131296862;
    public static final int seekbar = 2131296863;
    public static final int seekbar_value = 2131296864;
    public static final int select_dialog_listview = 2131296865;
    public static final int selected = 2131296866;
    public static final int selected_normal = 2131296867;
    public static final int selection_type = 2131296868;
    public static final int settings;
    public static final int shadow = 2131296870;
    public static final int shortcut = 2131296871;
    public static final int simple_lock;
    public static final int sin = 2131296876;
    public static final int single_card = 2131296877;
    public static final int six = 2131296878;
    public static final int sku_keyboard_view_close = 2131296880;
    public static final int sku_keyboard_view_detail = 2131296881;
    public static final int sku_keyboard_view_text = 2131296882;
    public static final int sku_keyboard_view_top = 2131296883;
    public static final int slide = 2131296884;
    public static final int small = 2131296885;
    public static final int smallCircle = 2131296886;
    public static final int smallCircleButton = 2131296887;
    public static final int smallOval = 2131296888;
    public static final int smooth = 2131296889;
    public static final int snack_bar = 2131296890;
    public static final int snackbar_action = 2131296891;
    public static final int snackbar_text = 2131296892;
    public static final int soft = 2131296895;
    public static final int software = 2131296896;
    public static final int spacer = 2131296897;
    public static final int special_effects_controller_view_tag = 2131296898;
    public static final int specificGapMode = 2131296899;
    public static final int specificSizeMode = 2131296900;
    public static final int spinner = 2131296901;
    public static final int spline = 2131296902;
    public static final int split_action_bar = 2131296903;
    public static final int spread = 2131296904;
    public static final int spread_inside = 2131296905;
    public static final int square = 2131296906;
    public static final int src_atop = 2131296907;
    public static final int src_in = 2131296908;
    public static final int src_over = 2131296909;
    public static final int standard = 2131296910;
    public static final int start = 2131296911;
    public static final int startHorizontal = 2131296912;
    public static final int startToEnd = 2131296913;
    public static final int startVertical = 2131296914;
    public static final int statement_content_wrapper = 2131296915;
    public static final int staticLayout = 2131296916;
    public static final int staticPostLayout = 2131296917;
    public static final int stepper = 2131296923;
    public static final int stop = 2131296924;
    public static final int stretch = 2131296925;
    /**
     * sub_tip is set to 2131296926 in the static block, just before submenuarrow (2131296927),
     * because '_' (95) precedes 'm' (109).
     */
    public static final int sub_tip;
    public static final int submenuarrow = 2131296927;
    public static final int submit_area = 2131296928;
    public static final int summary_text2 = 2131296929;
    /**
     * switchWidget (2131296930) sorts before switch_layout (2131296931), which is set in the
     * static block, because 'W' (87) is less than '_' (95).
     */
    public static final int switchWidget = 2131296930;
    public static final int switch_layout;
    public static final int tabMode = 2131296932;
    /**
     * The tag_ names form an unbroken initialized run from 2131296933 to 2131296945. Within it,
     * tag_on_apply_window_listener precedes tag_on_receive_content_listener because 'a' precedes
     * 'r'.
     */
    public static final int tag_accessibility_actions = 2131296933;
    public static final int tag_accessibility_clickable_spans = 2131296934;
    public static final int tag_accessibility_heading = 2131296935;
    public static final int tag_accessibility_pane_title = 2131296936;
    public static final int tag_on_apply_window_listener = 2131296937;
    public static final int tag_on_receive_content_listener = 2131296938;
    public static final int tag_on_receive_content_mime_types = 2131296939;
    public static final int tag_screen_reader_focusable = 2131296940;
    public static final int tag_state_description = 2131296941;
    public static final int tag_transition_group = 2131296942;
    public static final int tag_unhandled_key_event_manager = 2131296943;
    public static final int tag_unhandled_key_listeners = 2131296944;
    public static final int tag_window_insets_animation_callback = 2131296945;
    public static final int tail = 2131296946;
    public static final int test_checkbox_android_button_tint = 2131296947;
    public static final int test_checkbox_app_button_tint = 2131296948;
    public static final int test_radiobutton_android_button_tint = 2131296949;
    public static final int test_radiobutton_app_button_tint = 2131296950;
    /**
     * text (2131296951) and text2 (2131296952) are adjacent. The next value, textSpacerNoButtons,
     * skips to 2131296954, because a name with an upper-case letter after "text" sorts after the
     * digit '2'.
     */
    public static final int text = 2131296951;
    public static final int text2 = 2131296952;
    public static final int textSpacerNoButtons = 2131296954;
    public static final int textSpacerNoTitle = 2131296955;
    public static final int text_input_end_icon = 2131296958;
    /**
     * text_input_error is a blank final at 2131296959. It sits between text_input_end_icon
     * (2131296958) and text_input_error_icon (2131296960), since the shorter name is a prefix of
     * the latter.
     */
    public static final int text_input_error;
    public static final int text_input_error_icon = 2131296960;
    public static final int text_input_start_icon = 2131296961;
    public static final int text_layout = 2131296962;
    public static final int textinput_counter = 2131296963;
    public static final int textinput_error = 2131296964;
    public static final int textinput_helper_text = 2131296965;
    public static final int textinput_placeholder = 2131296966;
    public static final int textinput_prefix_text = 2131296967;
    public static final int textinput_suffix_text = 2131296968;
    public static final int time = 2131296969;
    public static final int time_pickers = 2131296970;
    public static final int title = 2131296971;
    public static final int titleDividerNoCustom = 2131296972;
    public static final int title_scroll_view = 2131296973;
    public static final int title_template = 2131296974;
    public static final int title_view_container = 2131296975;
    /**
     * toolbar is set to 2131296977 in the static block. title_view_container ends at 2131296975,
     * and top follows at 2131296978.
     */
    public static final int toolbar;
    public static final int top = 2131296978;
    public static final int topPanel = 2131296979;
    public static final int touch_outside = 2131296980;
    public static final int touchsearch_popup_container = 2131296981;
    public static final int touchsearch_popup_content_name = 2131296982;
    public static final int touchsearch_popup_content_scrollview = 2131296983;
    public static final int touchsearch_popup_content_textview = 2131296984;
    public static final int transition_current_scene = 2131296987;
    public static final int transition_layout_save = 2131296988;
    public static final int transition_position = 2131296989;
    public static final int transition_scene_layoutid_cache = 2131296990;
    public static final int transition_transform = 2131296991;
    public static final int translation = 2131296992;
    public static final int translationAndAlpha = 2131296993;
    public static final int triangle = 2131296994;
    public static final int tv_cancel = 2131296995;
    public static final int tv_msg = 2131296996;
    public static final int tv_snack_bar_action = 2131296997;
    public static final int tv_snack_bar_content = 2131296998;
    /**
     * tv_string_bottom (2131296999) and tv_version (2131297000) are both assigned in the static
     * block. They sit between tv_snack_bar_content (2131296998) and tx_tip (2131297001).
     */
    public static final int tv_string_bottom;
    public static final int tv_version;
    public static final int tx_tip = 2131297001;
    public static final int txt_content = 2131297002;
    public static final int txt_exit = 2131297003;
    public static final int txt_statement = 2131297004;
    public static final int txt_title = 2131297005;
    public static final int typeInstantSearch = 2131297006;
    public static final int typeNonInstantSearch = 2131297007;
    public static final int unSelected = 2131297008;
    public static final int unchecked = 2131297009;
    public static final int unclick = 2131297010;
    public static final int uniform = 2131297011;
    public static final int unlabeled = 2131297012;
    /**
     * unlock_image gets 2131297013 in the static block, after unlabeled (2131297012) and before
     * unselected (2131297014), since 'l' precedes 's'.
     */
    public static final int unlock_image;
    /**
     * unselected (2131297014) and unSelected (2131297008) are distinct fields with different
     * values. They are separated by the names whose third character falls between 'S' and 's' in
     * ASCII.
     */
    public static final int unselected = 2131297014;
    public static final int unselected_normal = 2131297015;
    public static final int up = 2131297016;
    public static final int upingOrDowning = 2131297017;
    public static final int view_offset_helper = 2131297021;
    public static final int view_tree_lifecycle_owner = 2131297022;
    public static final int view_tree_saved_state_registry_owner = 2131297023;
    public static final int view_tree_view_model_store_owner = 2131297024;
    public static final int visible = 2131297025;
    public static final int visible_removing_fragment_view_tag = 2131297026;
    public static final int waitUpOrDown = 2131297027;
    public static final int withinBounds = 2131297029;
    public static final int wrap = 2131297030;
    public static final int wrap_content = 2131297031;
    public static final int year = 2131297032;
    public static final int year_picker = 2131297033;
    /**
     * zero_corner_chip is the last name in ASCII order and holds the largest value, 2131297034.
     * This is still well under Integer.MAX_VALUE (2147483647), so no value in this class overflows
     * or goes negative as an int.
     */
    public static final int zero_corner_chip = 2131297034;

    /**
     * Being private, this constructor means no code outside the class can create an instance. The
     * class holds no instance state, so an instance would serve no purpose.
     */
    private R$id() {
    }

    static {
        // This block runs exactly once, during class initialization, and assigns each blank final
        // declared above. Java requires every static blank final to be definitely assigned exactly
        // once here, so a new field without an initializer must also get one line in this block,
        // or the class will not compile. No assignment reads another field, so the order of these
        // lines does not affect any result. They are written in the same ascending name order,
        // with values 2131296322 through 2131297013.
        action_settings = 2131296322;
        action_use_about = 2131296324;
        animation_view = 2131296345;
        app_protect_check_answer = 2131296348;
        app_protect_check_question = 2131296349;
        appbar_layout = 2131296350;
        bottom_button = 2131296372;
        bottom_rl = 2131296373;
        btn1 = 2131296378;
        btn2 = 2131296379;
        btn_guide = 2131296381;
        btn_pwd_verify = 2131296382;
        color_keyboard_view = 2131296424;
        content_container = 2131296433;
        divider_line = 2131296509;
        edit_view = 2131296525;
        emergency_call = 2131296530;
        emergency_call_complex_pwd = 2131296531;
        expand_tips_tv = 2131296540;
        fragment_container = 2131296562;
        header_tip = 2131296579;
        img = 2131296593;
        iv_safe_notice = 2131296607;
        keyboard = 2131296613;
        keyboard_container = 2131296614;
        keyboard_numeric_cancel_tv = 2131296616;
        keyguard_bouncer_frame = 2131296619;
        ll_bottom_notice = 2131296643;
        ll_pwd_verify = 2131296645;
        loading_container = 2131296648;
        lock_cancel = 2131296651;
        lock_pattern = 2131296652;
        lottie_animation_view = 2131296653;
        menu_cancel = 2131296681;
        menu_confirm = 2131296682;
        menu_emergency = 2131296683;
        menu_next = 2131296684;
        offset_resize = 2131296745;
        password_checkbox = 2131296766;
        password_entry = 2131296767;
        password_input_complete = 2131296768;
        password_input_container = 2131296769;
        privacy_forget = 2131296792;
        privacy_resize_layout = 2131296793;
        privacy_resize_summary = 2131296794;
        privacy_resize_title = 2131296795;
        privacy_summary = 2131296796;
        privacy_summary_tip = 2131296797;
        privacy_tiny_bottom_hint_layout = 2131296798;
        privacy_tiny_lock = 2131296799;
        privacy_tiny_top_hint_layout = 2131296800;
        privacy_title = 2131296801;
        privacy_title_layout_seven = 2131296802;
        privacy_title_seven = 2131296803;
        pwd_root_view = 2131296807;
        root_ll = 2131296828;
        search_empty_container = 2131296851;
        search_icon = 2131296853;
        search_src_text = 2131296857;
        search_view_masking = 2131296859;
        settings = 2131296869;
        simple_lock = 2131296875;
        sub_tip = 2131296926;
        switch_layout = 2131296931;
        text_input_error = 2131296959;
        toolbar = 2131296977;
        tv_string_bottom = 2131296999;
        tv_version = 2131297000;
        // unlock_image is the last blank final assigned here. After this line the class is fully
        // initialized, and any later read of any field in it, from any thread, sees the value
        // assigned here.
        unlock_image = 2131297013;
    }
}
