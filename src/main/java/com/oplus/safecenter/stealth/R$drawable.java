/*
 * Holds a table of named int constants, one per drawable name, with values that rise strictly from
 * the first field to the last, so no two fields share a value. Each field is a public static final
 * int set from a literal, which makes it a compile-time constant: javac copies the number into any
 * class that reads it. A changed value therefore reaches a reader only after that reader is
 * recompiled. There is no shared mutable state and no required call order, because the class has
 * nothing to call.
 */
package com.oplus.safecenter.stealth;

/**
 * Serves only as a namespace for constants: final forbids subclasses, and the private constructor
 * at the end stops anyone from making an instance. Because every field is a compile-time constant,
 * any field can be a case label in a switch. Two fields with the same value in one switch would
 * not compile, as a duplicate case label. For that reason, and so lookups stay unambiguous, any
 * new field needs a value that no other field uses. Keeping the ascending order shown here makes a
 * clash easy to spot.
 */
public final class R$drawable {
    /**
     * From here through abc_vector_test the value rises by exactly one per line: 79 fields,
     * 2131231249 + 78 = 2131231327. This holds only for this run, since later runs start after
     * jumps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231249;
    public static final int abc_action_bar_item_background_material = 2131231250;
    public static final int abc_btn_borderless_material = 2131231251;
    public static final int abc_btn_check_material = 2131231252;
    public static final int abc_btn_check_material_anim = 2131231253;
    /**
     * The numeric suffixes in names are not offsets. Here _000 is 2131231254 and _015 is
     * 2131231255, one apart rather than fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231254;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231255;
    public static final int abc_btn_colored_material = 2131231256;
    public static final int abc_btn_default_mtrl_shape = 2131231257;
    public static final int abc_btn_radio_material = 2131231258;
    public static final int abc_btn_radio_material_anim = 2131231259;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231260;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231261;
    /**
     * Same point for the switch pair: _00001 is 2131231262 and _00012 is 2131231263, consecutive
     * despite suffixes eleven apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231262;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231263;
    public static final int abc_cab_background_internal_bg = 2131231264;
    public static final int abc_cab_background_top_material = 2131231265;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231266;
    public static final int abc_control_background_material = 2131231267;
    public static final int abc_dialog_material_background = 2131231268;
    public static final int abc_edit_text_material = 2131231269;
    public static final int abc_ic_ab_back_material = 2131231270;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231271;
    public static final int abc_ic_clear_material = 2131231272;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231273;
    public static final int abc_ic_go_search_api_material = 2131231274;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231275;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231276;
    public static final int abc_ic_menu_overflow_material = 2131231277;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231278;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231279;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231280;
    public static final int abc_ic_search_api_material = 2131231281;
    public static final int abc_ic_voice_search_api_material = 2131231282;
    public static final int abc_item_background_holo_dark = 2131231283;
    public static final int abc_item_background_holo_light = 2131231284;
    public static final int abc_list_divider_material = 2131231285;
    public static final int abc_list_divider_mtrl_alpha = 2131231286;
    public static final int abc_list_focused_holo = 2131231287;
    public static final int abc_list_longpressed_holo = 2131231288;
    public static final int abc_list_pressed_holo_dark = 2131231289;
    public static final int abc_list_pressed_holo_light = 2131231290;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231291;
    public static final int abc_list_selector_background_transition_holo_light = 2131231292;
    public static final int abc_list_selector_disabled_holo_dark = 2131231293;
    public static final int abc_list_selector_disabled_holo_light = 2131231294;
    public static final int abc_list_selector_holo_dark = 2131231295;
    public static final int abc_list_selector_holo_light = 2131231296;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231297;
    public static final int abc_popup_background_mtrl_mult = 2131231298;
    public static final int abc_ratingbar_indicator_material = 2131231299;
    public static final int abc_ratingbar_material = 2131231300;
    public static final int abc_ratingbar_small_material = 2131231301;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231302;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231303;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231304;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231305;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231306;
    public static final int abc_seekbar_thumb_material = 2131231307;
    public static final int abc_seekbar_tick_mark_material = 2131231308;
    public static final int abc_seekbar_track_material = 2131231309;
    public static final int abc_spinner_mtrl_am_alpha = 2131231310;
    public static final int abc_spinner_textfield_background_material = 2131231311;
    public static final int abc_star_black_48dp = 2131231312;
    public static final int abc_star_half_black_48dp = 2131231313;
    public static final int abc_switch_thumb_material = 2131231314;
    public static final int abc_switch_track_mtrl_alpha = 2131231315;
    public static final int abc_tab_indicator_material = 2131231316;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231317;
    public static final int abc_text_cursor_material = 2131231318;
    public static final int abc_text_select_handle_left_mtrl = 2131231319;
    public static final int abc_text_select_handle_middle_mtrl = 2131231320;
    public static final int abc_text_select_handle_right_mtrl = 2131231321;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231322;
    public static final int abc_textfield_default_mtrl_alpha = 2131231323;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231324;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231325;
    public static final int abc_textfield_search_material = 2131231326;
    public static final int abc_vector_test = 2131231327;
    /**
     * The value jumps by two, from 2131231327 to 2131231329, so the sequence is not dense. Never
     * compute one constant from another across such a jump. A new run of 257 consecutive values
     * starts here and ends at design_snackbar_background: 2131231329 + 256 = 2131231585.
     */
    public static final int avd_hide_password = 2131231329;
    public static final int avd_scan_complete_cry = 2131231330;
    public static final int avd_scan_complete_cry_to_smile = 2131231331;
    public static final int avd_scan_complete_smile = 2131231332;
    public static final int avd_show_password = 2131231333;
    public static final int btn_checkbox_checked_mtrl = 2131231334;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231335;
    public static final int btn_checkbox_unchecked_mtrl = 2131231336;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231337;
    public static final int btn_radio_off_mtrl = 2131231338;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231339;
    public static final int btn_radio_on_mtrl = 2131231340;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231341;
    public static final int color_toolbar_bg = 2131231342;
    public static final int common_child_page_good_color = 2131231343;
    public static final int common_child_page_warning_color = 2131231344;
    public static final int common_file_apk_icon = 2131231345;
    public static final int common_ic_launcher_securesafe = 2131231346;
    public static final int common_ic_notify_small = 2131231347;
    public static final int common_listview_mask = 2131231348;
    public static final int common_psw_psd_input_edit = 2131231349;
    public static final int common_scan_x_btn = 2131231350;
    public static final int common_stage_btn_selector = 2131231351;
    public static final int common_star_bg = 2131231352;
    /**
     * The coui_ prefixed fields sit inside the same consecutive run: 228 fields from 2131231353 to
     * 2131231580, checked as 2131231353 + 227. Inserting one in the middle would mean renumbering
     * every later field to keep the order.
     */
    public static final int coui_activity_title_bar = 2131231353;
    public static final int coui_alert_bottom_dialog_corner_button_background = 2131231354;
    public static final int coui_alert_dialog_background = 2131231355;
    public static final int coui_alert_dialog_builder_background = 2131231356;
    public static final int coui_alert_dialog_builder_bottom_background = 2131231357;
    public static final int coui_alert_dialog_item_background = 2131231358;
    public static final int coui_alert_dialog_tiny_background = 2131231359;
    public static final int coui_alert_dialog_tiny_builder_background = 2131231360;
    public static final int coui_alertdialog_button_background = 2131231361;
    public static final int coui_alertdialog_content_background = 2131231362;
    public static final int coui_alertdialog_content_full_background = 2131231363;
    public static final int coui_alertdialog_list_area = 2131231364;
    public static final int coui_alertdialog_title_bar = 2131231365;
    public static final int coui_app_expander_close = 2131231366;
    public static final int coui_app_expander_close_default = 2131231367;
    public static final int coui_app_expander_open = 2131231368;
    public static final int coui_app_expander_open_default = 2131231369;
    public static final int coui_auto_complete_popup_window_background = 2131231370;
    public static final int coui_back_arrow = 2131231371;
    public static final int coui_back_arrow_disabled = 2131231372;
    public static final int coui_back_arrow_normal = 2131231373;
    public static final int coui_back_arrow_pressed = 2131231374;
    public static final int coui_bottom_alert_dialog_bg = 2131231375;
    /**
     * The check box states, from coui_btn_check through coui_btn_check_on_normal, are six
     * consecutive values, 2131231376 to 2131231381. Any code that picks one by state should name
     * the field rather than add a state index to 2131231376.
     */
    public static final int coui_btn_check = 2131231376;
    public static final int coui_btn_check_mark = 2131231377;
    public static final int coui_btn_check_off_disabled = 2131231378;
    public static final int coui_btn_check_off_normal = 2131231379;
    public static final int coui_btn_check_on_disabled = 2131231380;
    public static final int coui_btn_check_on_normal = 2131231381;
    public static final int coui_btn_eye_off = 2131231382;
    public static final int coui_btn_eye_off_anim = 2131231383;
    public static final int coui_btn_eye_on = 2131231384;
    public static final int coui_btn_eye_on_anim = 2131231385;
    public static final int coui_btn_next = 2131231386;
    public static final int coui_btn_next_disabled = 2131231387;
    public static final int coui_btn_next_normal = 2131231388;
    public static final int coui_btn_next_pressed = 2131231389;
    public static final int coui_btn_part_check_on_disabled = 2131231390;
    public static final int coui_btn_part_check_on_normal = 2131231391;
    /**
     * The radio group runs from 2131231392 to 2131231398. The on and off animations, 2131231395
     * and 2131231398, are not adjacent, so their order in the listing gives no pairing by
     * arithmetic.
     */
    public static final int coui_btn_radio = 2131231392;
    public static final int coui_btn_radio_off = 2131231393;
    public static final int coui_btn_radio_off_disabled = 2131231394;
    public static final int coui_btn_radio_off_to_on_animation = 2131231395;
    public static final int coui_btn_radio_on = 2131231396;
    public static final int coui_btn_radio_on_disabled = 2131231397;
    public static final int coui_btn_radio_on_to_off_animation = 2131231398;
    public static final int coui_btn_select = 2131231399;
    public static final int coui_btn_select_disable = 2131231400;
    public static final int coui_btn_select_normal = 2131231401;
    public static final int coui_btn_select_pressed = 2131231402;
    public static final int coui_center_alert_dialog_bg = 2131231403;
    public static final int coui_checkbox_part_to_selected = 2131231404;
    public static final int coui_checkbox_part_to_unselected = 2131231405;
    public static final int coui_checkbox_selected_to_part = 2131231406;
    public static final int coui_checkbox_selected_to_unselected = 2131231407;
    public static final int coui_checkbox_state = 2131231408;
    public static final int coui_checkbox_unselected_to_part = 2131231409;
    public static final int coui_checkbox_unselected_to_selected = 2131231410;
    public static final int coui_date_picker_expand_icon_down = 2131231411;
    public static final int coui_detail_floating_arrow_down = 2131231412;
    public static final int coui_detail_floating_arrow_up = 2131231413;
    public static final int coui_detail_floating_background = 2131231414;
    public static final int coui_divider_horizontal_default = 2131231415;
    public static final int coui_divider_horizontal_without_padding = 2131231416;
    public static final int coui_divider_popuplist = 2131231417;
    public static final int coui_divider_preference_default = 2131231418;
    public static final int coui_edittext_default_background = 2131231419;
    public static final int coui_edittext_default_background_focus = 2131231420;
    public static final int coui_edittext_default_background_focus_tint = 2131231421;
    public static final int coui_edittext_default_background_normal = 2131231422;
    public static final int coui_edittext_password_icon = 2131231423;
    public static final int coui_edittext_warning_background = 2131231424;
    public static final int coui_edittext_warning_background_normal = 2131231425;
    public static final int coui_expander_group = 2131231426;
    public static final int coui_fast_scroller_message_background = 2131231427;
    public static final int coui_fast_scroller_slide_bar_background = 2131231428;
    public static final int coui_fast_scroller_union = 2131231429;
    public static final int coui_free_bottom_alert_dialog_background = 2131231430;
    public static final int coui_grid_selector_background = 2131231431;
    public static final int coui_grid_selector_background_focus = 2131231432;
    public static final int coui_grid_selector_background_pressed = 2131231433;
    public static final int coui_ic_chevron_end = 2131231434;
    public static final int coui_ic_chevron_start = 2131231435;
    public static final int coui_ic_toptips_close = 2131231436;
    public static final int coui_icon_btn_check = 2131231437;
    public static final int coui_icon_btn_check_off_disablel = 2131231438;
    public static final int coui_icon_btn_check_off_normal = 2131231439;
    public static final int coui_icon_btn_check_on_disablel = 2131231440;
    public static final int coui_icon_btn_check_on_normal = 2131231441;
    public static final int coui_icon_btn_selected_to_unselected = 2131231442;
    public static final int coui_icon_btn_unselected_to_selected = 2131231443;
    public static final int coui_install_load_progress_circle_load = 2131231444;
    public static final int coui_install_load_progress_circle_pause = 2131231445;
    public static final int coui_install_load_progress_circle_reload = 2131231446;
    public static final int coui_line_arrow = 2131231447;
    public static final int coui_line_arrow_collapsed = 2131231448;
    public static final int coui_line_arrow_collapsed_anim = 2131231449;
    public static final int coui_line_arrow_expanded = 2131231450;
    public static final int coui_line_arrow_expanded_anim = 2131231451;
    public static final int coui_list_preference_bg = 2131231452;
    public static final int coui_list_selector_background = 2131231453;
    public static final int coui_list_selector_background_disabled = 2131231454;
    public static final int coui_list_selector_background_transition = 2131231455;
    public static final int coui_list_statusbar_bg = 2131231456;
    public static final int coui_list_toolbar_bg = 2131231457;
    /**
     * The two lock pattern circles are adjacent values, 2131231458 (inner) and 2131231459 (outer).
     * Nothing in this class ties them together beyond their names.
     */
    public static final int coui_lock_pattern_inner_circle = 2131231458;
    public static final int coui_lock_pattern_outer_circle = 2131231459;
    public static final int coui_menu_background = 2131231460;
    public static final int coui_menu_dropdown_panel = 2131231461;
    public static final int coui_menu_ic_cancel = 2131231462;
    public static final int coui_menu_ic_cancel_disable = 2131231463;
    public static final int coui_menu_ic_cancel_normal = 2131231464;
    public static final int coui_menu_ic_checkbox = 2131231465;
    public static final int coui_menu_ic_checkbox_selected = 2131231466;
    public static final int coui_menu_ic_save = 2131231467;
    public static final int coui_menu_ic_save_disable = 2131231468;
    public static final int coui_menu_ic_save_normal = 2131231469;
    public static final int coui_number_keyboard_blur_circle = 2131231470;
    public static final int coui_number_keyboard_delete = 2131231471;
    public static final int coui_number_keyboard_normal_circle = 2131231472;
    public static final int coui_number_text_cursor_default = 2131231473;
    public static final int coui_number_text_select_middle_tint = 2131231474;
    public static final int coui_page_indicator_dot = 2131231475;
    public static final int coui_page_indicator_dot_stroke = 2131231476;
    public static final int coui_panel_bg_with_shadow = 2131231477;
    public static final int coui_panel_bg_without_shadow = 2131231478;
    public static final int coui_panel_drag_view = 2131231479;
    public static final int coui_panel_nine_patch_bg_with_shadow = 2131231480;
    public static final int coui_plane_arrow = 2131231481;
    public static final int coui_plane_arrow_collapsed = 2131231482;
    public static final int coui_plane_arrow_collapsed_anim = 2131231483;
    public static final int coui_plane_arrow_expanded = 2131231484;
    public static final int coui_plane_arrow_expanded_anim = 2131231485;
    public static final int coui_popup_list_selector = 2131231486;
    public static final int coui_popup_window_background = 2131231487;
    public static final int coui_popup_window_bg = 2131231488;
    public static final int coui_preference_bg_selector = 2131231489;
    public static final int coui_progress_horizontal = 2131231490;
    public static final int coui_progress_indeterminate_horizontal = 2131231491;
    public static final int coui_progressbar_bg_full = 2131231492;
    /**
     * The three indeterminate fields end in 1, 2 and 3 and hold 2131231493, 2131231494 and
     * 2131231495. Here suffix and offset happen to agree, but code should still read each field by
     * name, because no rule in this class keeps them agreeing.
     */
    public static final int coui_progressbar_indeterminate1 = 2131231493;
    public static final int coui_progressbar_indeterminate2 = 2131231494;
    public static final int coui_progressbar_indeterminate3 = 2131231495;
    public static final int coui_progressbar_progress_full = 2131231496;
    public static final int coui_rate_star_big_half = 2131231497;
    public static final int coui_rate_star_big_off = 2131231498;
    public static final int coui_rate_star_big_on = 2131231499;
    public static final int coui_rate_star_small_half = 2131231500;
    public static final int coui_rate_star_small_off = 2131231501;
    public static final int coui_rate_star_small_on = 2131231502;
    public static final int coui_ratingbar_drawable_big = 2131231503;
    public static final int coui_ratingbar_drawable_small = 2131231504;
    public static final int coui_recommended_last_bg = 2131231505;
    public static final int coui_round_image_view_shadow = 2131231506;
    public static final int coui_scrollbar_handle_vertical = 2131231507;
    public static final int coui_scrollbar_handle_vertical_dark = 2131231508;
    public static final int coui_scrollbar_thumb = 2131231509;
    public static final int coui_search_clear_selector = 2131231510;
    public static final int coui_search_view_close_button_selector = 2131231511;
    public static final int coui_search_view_cursor = 2131231512;
    public static final int coui_search_view_icon = 2131231513;
    public static final int coui_search_view_voice_icon = 2131231514;
    public static final int coui_searchview_cancel_button_bg = 2131231515;
    public static final int coui_searchview_corner_rect_bg = 2131231516;
    public static final int coui_searchview_edit_background = 2131231517;
    public static final int coui_searchview_textfield_default = 2131231518;
    public static final int coui_searchview_textfield_disable = 2131231519;
    public static final int coui_searchview_voice = 2131231520;
    public static final int coui_searchview_voice_normal = 2131231521;
    public static final int coui_searchview_voice_pressed = 2131231522;
    public static final int coui_seek_thumb = 2131231523;
    public static final int coui_seek_thumb_disable = 2131231524;
    public static final int coui_seek_thumb_normal = 2131231525;
    public static final int coui_shape_btn_check = 2131231526;
    public static final int coui_shape_btn_check_off_disabled = 2131231527;
    public static final int coui_shape_btn_check_off_normal = 2131231528;
    public static final int coui_shape_btn_check_on_disabled = 2131231529;
    public static final int coui_shape_btn_check_on_normal = 2131231530;
    public static final int coui_shape_checkbox_part_to_unselected = 2131231531;
    public static final int coui_shape_checkbox_selected_to_unselected = 2131231532;
    public static final int coui_shape_checkbox_state = 2131231533;
    public static final int coui_shape_checkbox_unselected_to_part = 2131231534;
    public static final int coui_shape_checkbox_unselected_to_selected = 2131231535;
    public static final int coui_simple_lock_filled_rectangle_icon = 2131231536;
    public static final int coui_simple_lock_filled_rectangle_icon_dark = 2131231537;
    public static final int coui_simple_lock_outlined_rectangle_icon = 2131231538;
    public static final int coui_simple_lock_outlined_rectangle_icon_dark = 2131231539;
    public static final int coui_simple_lock_transparent_filled_rectangle_icon = 2131231540;
    public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 2131231541;
    public static final int coui_slide_copy_background = 2131231542;
    public static final int coui_slide_delete_background = 2131231543;
    public static final int coui_slide_rename_background = 2131231544;
    public static final int coui_slide_view_delete = 2131231545;
    public static final int coui_snack_bar_background = 2131231546;
    public static final int coui_spinner_dropdown_background = 2131231547;
    public static final int coui_spinner_dropdown_background_down = 2131231548;
    public static final int coui_spinner_dropdown_background_up = 2131231549;
    public static final int coui_stepper_minus = 2131231550;
    public static final int coui_stepper_plus = 2131231551;
    public static final int coui_support_menu_item_cover = 2131231552;
    public static final int coui_text_cursor_default = 2131231553;
    public static final int coui_text_select_left_default = 2131231554;
    public static final int coui_text_select_left_tint = 2131231555;
    public static final int coui_text_select_middle_default = 2131231556;
    public static final int coui_text_select_middle_tint = 2131231557;
    public static final int coui_text_select_right_default = 2131231558;
    public static final int coui_text_select_right_tint = 2131231559;
    public static final int coui_tool_tips_arrow_down = 2131231560;
    public static final int coui_tool_tips_arrow_left = 2131231561;
    public static final int coui_tool_tips_arrow_right = 2131231562;
    public static final int coui_tool_tips_arrow_up = 2131231563;
    public static final int coui_tool_tips_background = 2131231564;
    public static final int coui_tool_tips_delete_icon = 2131231565;
    public static final int coui_toolbar_menu_bg = 2131231566;
    public static final int coui_toolbar_menu_icon_more = 2131231567;
    public static final int coui_toolbar_menu_icon_more_disable = 2131231568;
    public static final int coui_toolbar_menu_icon_more_normal = 2131231569;
    public static final int coui_toolbar_menu_icon_more_pressed = 2131231570;
    public static final int coui_toolbar_text_menu_bg = 2131231571;
    public static final int coui_touch_search_popup_bg = 2131231572;
    public static final int coui_touchsearch_collect_normal = 2131231573;
    public static final int coui_touchsearch_point = 2131231574;
    public static final int coui_touchsearch_second_name_background = 2131231575;
    public static final int coui_touchsearch_second_name_bg = 2131231576;
    public static final int coui_window_background_selector = 2131231577;
    public static final int coui_window_background_with_card_selector = 2131231578;
    public static final int coui_window_bg_with_card = 2131231579;
    public static final int coui_with_card_toolbar_bg = 2131231580;
    public static final int design_fab_background = 2131231581;
    public static final int design_ic_visibility = 2131231582;
    public static final int design_ic_visibility_off = 2131231583;
    public static final int design_password_eye = 2131231584;
    public static final int design_snackbar_background = 2131231585;
    /**
     * The value jumps by three, from 2131231585 to 2131231588. This base field starts a run of 72
     * consecutive values that ends at face_unlock_lock_0.
     */
    public static final int face_detecting_anim = 2131231588;
    /**
     * For the numbered frames _001 to _050, each value equals face_detecting_anim plus the suffix.
     * For example, _017 is 2131231588 + 17 = 2131231605, and _050 is 2131231638. This match holds
     * only while the listed values stay as they are, so a frame loop is safer built from the named
     * fields.
     */
    public static final int face_detecting_anim_001 = 2131231589;
    public static final int face_detecting_anim_002 = 2131231590;
    public static final int face_detecting_anim_003 = 2131231591;
    public static final int face_detecting_anim_004 = 2131231592;
    public static final int face_detecting_anim_005 = 2131231593;
    public static final int face_detecting_anim_006 = 2131231594;
    public static final int face_detecting_anim_007 = 2131231595;
    public static final int face_detecting_anim_008 = 2131231596;
    public static final int face_detecting_anim_009 = 2131231597;
    public static final int face_detecting_anim_010 = 2131231598;
    public static final int face_detecting_anim_011 = 2131231599;
    public static final int face_detecting_anim_012 = 2131231600;
    public static final int face_detecting_anim_013 = 2131231601;
    public static final int face_detecting_anim_014 = 2131231602;
    public static final int face_detecting_anim_015 = 2131231603;
    public static final int face_detecting_anim_016 = 2131231604;
    public static final int face_detecting_anim_017 = 2131231605;
    public static final int face_detecting_anim_018 = 2131231606;
    public static final int face_detecting_anim_019 = 2131231607;
    public static final int face_detecting_anim_020 = 2131231608;
    public static final int face_detecting_anim_021 = 2131231609;
    public static final int face_detecting_anim_022 = 2131231610;
    public static final int face_detecting_anim_023 = 2131231611;
    public static final int face_detecting_anim_024 = 2131231612;
    public static final int face_detecting_anim_025 = 2131231613;
    public static final int face_detecting_anim_026 = 2131231614;
    public static final int face_detecting_anim_027 = 2131231615;
    public static final int face_detecting_anim_028 = 2131231616;
    public static final int face_detecting_anim_029 = 2131231617;
    public static final int face_detecting_anim_030 = 2131231618;
    public static final int face_detecting_anim_031 = 2131231619;
    public static final int face_detecting_anim_032 = 2131231620;
    public static final int face_detecting_anim_033 = 2131231621;
    public static final int face_detecting_anim_034 = 2131231622;
    public static final int face_detecting_anim_035 = 2131231623;
    public static final int face_detecting_anim_036 = 2131231624;
    public static final int face_detecting_anim_037 = 2131231625;
    public static final int face_detecting_anim_038 = 2131231626;
    public static final int face_detecting_anim_039 = 2131231627;
    public static final int face_detecting_anim_040 = 2131231628;
    public static final int face_detecting_anim_041 = 2131231629;
    public static final int face_detecting_anim_042 = 2131231630;
    public static final int face_detecting_anim_043 = 2131231631;
    public static final int face_detecting_anim_044 = 2131231632;
    public static final int face_detecting_anim_045 = 2131231633;
    public static final int face_detecting_anim_046 = 2131231634;
    public static final int face_detecting_anim_047 = 2131231635;
    public static final int face_detecting_anim_048 = 2131231636;
    public static final int face_detecting_anim_049 = 2131231637;
    public static final int face_detecting_anim_050 = 2131231638;
    /**
     * The be_ frames continue straight after _050: be_01 is 2131231638 + 1 = 2131231639, and be_19
     * is 2131231657. Here be_N equals 2131231638 + N, a different base from the _NNN frames above.
     */
    public static final int face_detecting_anim_be_01 = 2131231639;
    public static final int face_detecting_anim_be_02 = 2131231640;
    public static final int face_detecting_anim_be_03 = 2131231641;
    public static final int face_detecting_anim_be_04 = 2131231642;
    public static final int face_detecting_anim_be_05 = 2131231643;
    public static final int face_detecting_anim_be_06 = 2131231644;
    public static final int face_detecting_anim_be_07 = 2131231645;
    public static final int face_detecting_anim_be_08 = 2131231646;
    public static final int face_detecting_anim_be_09 = 2131231647;
    public static final int face_detecting_anim_be_10 = 2131231648;
    public static final int face_detecting_anim_be_11 = 2131231649;
    public static final int face_detecting_anim_be_12 = 2131231650;
    public static final int face_detecting_anim_be_13 = 2131231651;
    public static final int face_detecting_anim_be_14 = 2131231652;
    public static final int face_detecting_anim_be_15 = 2131231653;
    public static final int face_detecting_anim_be_16 = 2131231654;
    public static final int face_detecting_anim_be_17 = 2131231655;
    public static final int face_detecting_anim_be_18 = 2131231656;
    public static final int face_detecting_anim_be_19 = 2131231657;
    /**
     * The begin field, 2131231658, is larger than every be_ frame, so sorting these constants by
     * value puts it last, not first.
     */
    public static final int face_detecting_anim_begin = 2131231658;
    /**
     * This field closes the 72-field run: 2131231588 + 71 = 2131231659.
     */
    public static final int face_unlock_lock_0 = 2131231659;
    /**
     * The value jumps by three, from 2131231659 to 2131231662, and the next six fields up to
     * ic_default_delete are consecutive.
     */
    public static final int ic_arrow_down_24dp = 2131231662;
    public static final int ic_clock_black_24dp = 2131231663;
    public static final int ic_coui_btn_next = 2131231664;
    public static final int ic_coui_number_keyboard_launhcer_delete = 2131231665;
    public static final int ic_coui_number_keyboard_setting_delete = 2131231666;
    public static final int ic_default_delete = 2131231667;
    /**
     * A jump of two, from 2131231667 to 2131231669, just after ic_default_delete.
     */
    public static final int ic_edit_text_delete = 2131231669;
    public static final int ic_edit_text_delete_search_view = 2131231670;
    /**
     * A jump of three, from 2131231670 to 2131231673. The nine fields from here through
     * ic_mtrl_chip_close_circle then rise by one, from 2131231673 to 2131231682 going by the
     * fields as listed.
     */
    public static final int ic_keyboard_black_24dp = 2131231673;
    public static final int ic_m3_chip_check = 2131231674;
    public static final int ic_m3_chip_checked_circle = 2131231675;
    public static final int ic_m3_chip_close = 2131231676;
    public static final int ic_minus_sign = 2131231677;
    public static final int ic_minus_sign_disable = 2131231678;
    public static final int ic_mtrl_checked_circle = 2131231679;
    public static final int ic_mtrl_chip_checked_black = 2131231680;
    public static final int ic_mtrl_chip_checked_circle = 2131231681;
    public static final int ic_mtrl_chip_close_circle = 2131231682;
    /**
     * A jump of two, from 2131231682 to 2131231684. Eight consecutive values follow, up to
     * ic_stealth_permission_title at 2131231692.
     */
    public static final int ic_plus_sign = 2131231684;
    public static final int ic_plus_sign_disable = 2131231685;
    public static final int ic_search_clear_normal = 2131231686;
    public static final int ic_search_clear_pressed = 2131231687;
    public static final int ic_stealth_chip_title = 2131231688;
    public static final int ic_stealth_hardware_title = 2131231689;
    public static final int ic_stealth_introduce_entry = 2131231690;
    public static final int ic_stealth_introduce_entry_inner = 2131231691;
    public static final int ic_stealth_permission_title = 2131231692;
    /**
     * A jump of eight, from 2131231692 to 2131231700. It is one of the wider gaps, so this field
     * and the next form a short run of two.
     */
    public static final int introduce_stealth_mode_pic = 2131231700;
    public static final int lock_tiny = 2131231701;
    /**
     * A jump of two, from 2131231701 to 2131231703. A run of 29 consecutive values starts here and
     * ends at navigation_empty_icon: 2131231703 + 28 = 2131231731.
     */
    public static final int m3_appbar_background = 2131231703;
    public static final int m3_popupmenu_background_overlay = 2131231704;
    public static final int m3_radiobutton_ripple = 2131231705;
    public static final int m3_selection_control_ripple = 2131231706;
    public static final int m3_tabs_background = 2131231707;
    public static final int m3_tabs_line_indicator = 2131231708;
    public static final int m3_tabs_rounded_line_indicator = 2131231709;
    public static final int m3_tabs_transparent_background = 2131231710;
    public static final int material_cursor_drawable = 2131231711;
    public static final int material_ic_calendar_black_24dp = 2131231712;
    public static final int material_ic_clear_black_24dp = 2131231713;
    public static final int material_ic_edit_black_24dp = 2131231714;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231715;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231716;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231717;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231718;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231719;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231720;
    public static final int mtrl_dialog_background = 2131231721;
    public static final int mtrl_dropdown_arrow = 2131231722;
    public static final int mtrl_ic_arrow_drop_down = 2131231723;
    public static final int mtrl_ic_arrow_drop_up = 2131231724;
    public static final int mtrl_ic_cancel = 2131231725;
    public static final int mtrl_ic_error = 2131231726;
    public static final int mtrl_navigation_bar_item_background = 2131231727;
    public static final int mtrl_popupmenu_background = 2131231728;
    public static final int mtrl_popupmenu_background_overlay = 2131231729;
    public static final int mtrl_tabs_default_indicator = 2131231730;
    public static final int navigation_empty_icon = 2131231731;
    /**
     * A jump of two, from 2131231731 to 2131231733. A run of 16 values starts here and ends at
     * oplus_divider_preference_no_right: 2131231733 + 15 = 2131231748.
     */
    public static final int notification_action_background = 2131231733;
    public static final int notification_bg = 2131231734;
    public static final int notification_bg_low = 2131231735;
    public static final int notification_bg_low_normal = 2131231736;
    public static final int notification_bg_low_pressed = 2131231737;
    public static final int notification_bg_normal = 2131231738;
    public static final int notification_bg_normal_pressed = 2131231739;
    public static final int notification_icon_background = 2131231740;
    public static final int notification_template_icon_bg = 2131231741;
    public static final int notification_template_icon_low_bg = 2131231742;
    public static final int notification_tile_bg = 2131231743;
    public static final int notify_panel_notification_icon_bg = 2131231744;
    public static final int oplus_default_wallpaper = 2131231745;
    public static final int oplus_divider_preference_ex_icon = 2131231746;
    public static final int oplus_divider_preference_ex_icon_m5 = 2131231747;
    public static final int oplus_divider_preference_no_right = 2131231748;
    /**
     * A jump of twelve, from 2131231748 to 2131231760. This field stands alone between two gaps.
     */
    public static final int preference_list_divider_material = 2131231760;
    /**
     * A jump of fifteen, from 2131231760 to 2131231775. This field and the next two are
     * consecutive, up to 2131231777.
     */
    public static final int recommended_text_ripple_bg = 2131231775;
    public static final int red_dot_stroke_circle = 2131231776;
    public static final int search_linear_divider = 2131231777;
    /**
     * A jump of 59, from 2131231777 to 2131231836, the largest step in the class. A run of 17
     * consecutive values starts here and ends at transparent_shape: 2131231836 + 16 = 2131231852.
     */
    public static final int switch_custom_track_off = 2131231836;
    public static final int switch_custom_track_off_disable = 2131231837;
    public static final int switch_custom_track_on = 2131231838;
    public static final int switch_custom_track_on_disable = 2131231839;
    public static final int switch_loading = 2131231840;
    public static final int switch_themed_checked_drawable = 2131231841;
    public static final int switch_themed_loading_checked_background = 2131231842;
    public static final int switch_themed_loading_unchecked_background = 2131231843;
    public static final int switch_themed_unchecked_drawable = 2131231844;
    public static final int switch_track_background = 2131231845;
    public static final int test_custom_background = 2131231846;
    public static final int test_level_drawable = 2131231847;
    public static final int text_ripple_bg = 2131231848;
    public static final int ting_keyboard_delete = 2131231849;
    public static final int tooltip_frame_dark = 2131231850;
    public static final int tooltip_frame_light = 2131231851;
    public static final int transparent_shape = 2131231852;
    /**
     * A jump of two, from 2131231852 to 2131231854. The last four fields are consecutive and end
     * at 2131231857, the largest value in the class.
     */
    public static final int vd_face_cry = 2131231854;
    public static final int vd_face_cry_end = 2131231855;
    public static final int vd_face_smile = 2131231856;
    public static final int vd_face_smile_end = 2131231857;

    /**
     * Being private, this constructor can only be reached from inside the class, and nothing here
     * calls it. The class is used only through its static fields.
     */
    private R$drawable() {
    }
}
