/*
 * Maps each drawable resource name to the integer ID that Android uses for it, as public static
 * final int fields, so other code can name a drawable instead of writing a bare number. The class
 * has no behavior and no mutable state. Each field is a compile-time constant, so a class that
 * reads one gets the literal copied into its own bytecode when it is compiled. Fields are listed
 * in ascending character order of their names, and the values rise with them. A value of this kind
 * is what Android APIs such as Resources.getDrawable or ImageView.setImageResource take as a
 * drawable resource ID.
 */
package com.oplus.safecenter.privacy;

/**
 * The class is final, has only static members and has a private constructor, so it works purely as
 * a namespace of constants. Every field is static final with a literal initializer, which lets
 * these values appear as case labels in a switch statement or as annotation arguments; a field
 * computed at run time could not be used there.
 */
public final class R$drawable {
    /**
     * The lowest value, 0x7f080211 here, is 2131231249 in decimal, and the highest, 0x7f080471 at
     * the end of the class, is 2131231857. Both are below Integer.MAX_VALUE (2147483647), and the
     * values only rise in between, so every field is a positive int and none is zero. This matters
     * because Android treats resource ID 0 as no resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080211;

    public static final int abc_action_bar_item_background_material = 0x7f080212;

    public static final int abc_btn_borderless_material = 0x7f080213;

    public static final int abc_btn_check_material = 0x7f080214;

    public static final int abc_btn_check_material_anim = 0x7f080215;

    /**
     * Numbered suffixes such as _000 and _015 belong to the name only. These two fields hold
     * consecutive values, 0x7f080216 and 0x7f080217, one apart rather than fifteen, so a suffix
     * number gives no way to compute a value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080216;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080217;

    public static final int abc_btn_colored_material = 0x7f080218;

    public static final int abc_btn_default_mtrl_shape = 0x7f080219;

    public static final int abc_btn_radio_material = 0x7f08021a;

    public static final int abc_btn_radio_material_anim = 0x7f08021b;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08021c;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08021d;

    /**
     * The same holds here: _00001 and _00012 differ by eleven in the name, but their values,
     * 0x7f08021e and 0x7f08021f, differ by one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08021e;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08021f;

    public static final int abc_cab_background_internal_bg = 0x7f080220;

    public static final int abc_cab_background_top_material = 0x7f080221;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080222;

    public static final int abc_control_background_material = 0x7f080223;

    public static final int abc_dialog_material_background = 0x7f080224;

    public static final int abc_edit_text_material = 0x7f080225;

    /**
     * Values follow sorted name order, not meaning. abc_ic_ab_back_material takes 0x7f080226
     * directly after abc_edit_text_material, and the abc_ic_ names run on to
     * abc_ic_voice_search_api_material at 0x7f080232 before the abc_item_ names continue the
     * count.
     */
    public static final int abc_ic_ab_back_material = 0x7f080226;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080227;

    public static final int abc_ic_clear_material = 0x7f080228;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080229;

    public static final int abc_ic_go_search_api_material = 0x7f08022a;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08022b;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08022c;

    public static final int abc_ic_menu_overflow_material = 0x7f08022d;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08022e;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08022f;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080230;

    public static final int abc_ic_search_api_material = 0x7f080231;

    public static final int abc_ic_voice_search_api_material = 0x7f080232;

    public static final int abc_item_background_holo_dark = 0x7f080233;

    public static final int abc_item_background_holo_light = 0x7f080234;

    public static final int abc_list_divider_material = 0x7f080235;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080236;

    public static final int abc_list_focused_holo = 0x7f080237;

    public static final int abc_list_longpressed_holo = 0x7f080238;

    public static final int abc_list_pressed_holo_dark = 0x7f080239;

    public static final int abc_list_pressed_holo_light = 0x7f08023a;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08023b;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f08023c;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f08023d;

    public static final int abc_list_selector_disabled_holo_light = 0x7f08023e;

    public static final int abc_list_selector_holo_dark = 0x7f08023f;

    public static final int abc_list_selector_holo_light = 0x7f080240;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080241;

    public static final int abc_popup_background_mtrl_mult = 0x7f080242;

    public static final int abc_ratingbar_indicator_material = 0x7f080243;

    public static final int abc_ratingbar_material = 0x7f080244;

    public static final int abc_ratingbar_small_material = 0x7f080245;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080246;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080247;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080248;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080249;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08024a;

    public static final int abc_seekbar_thumb_material = 0x7f08024b;

    public static final int abc_seekbar_tick_mark_material = 0x7f08024c;

    public static final int abc_seekbar_track_material = 0x7f08024d;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f08024e;

    public static final int abc_spinner_textfield_background_material = 0x7f08024f;

    public static final int abc_star_black_48dp = 0x7f080250;

    public static final int abc_star_half_black_48dp = 0x7f080251;

    public static final int abc_switch_thumb_material = 0x7f080252;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080253;

    public static final int abc_tab_indicator_material = 0x7f080254;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080255;

    public static final int abc_text_cursor_material = 0x7f080256;

    public static final int abc_text_select_handle_left_mtrl = 0x7f080257;

    public static final int abc_text_select_handle_middle_mtrl = 0x7f080258;

    public static final int abc_text_select_handle_right_mtrl = 0x7f080259;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08025a;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f08025b;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08025c;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08025d;

    public static final int abc_textfield_search_material = 0x7f08025e;

    /**
     * This is the last of 79 abc_ fields, which run without a gap from 0x7f080211 to 0x7f08025f.
     * 0x25f minus 0x211 is 0x4e, or 78, and adding one for the first field gives 79.
     */
    public static final int abc_vector_test = 0x7f08025f;

    /**
     * The next name in order takes the next value, 0x7f080260, one above the field before it. That
     * step of one between neighbors holds across the class except at the two gaps noted further
     * down.
     */
    public static final int about_private_safe_icon = 0x7f080260;

    /**
     * avd_hide_password at 0x7f080261 and avd_show_password at 0x7f080265 are not adjacent,
     * because the three avd_scan_complete_ names sort between hide and show. Fields that look like
     * a pair need not hold neighboring values, so code should name each one rather than derive one
     * from the other.
     */
    public static final int avd_hide_password = 0x7f080261;

    public static final int avd_scan_complete_cry = 0x7f080262;

    public static final int avd_scan_complete_cry_to_smile = 0x7f080263;

    public static final int avd_scan_complete_smile = 0x7f080264;

    public static final int avd_show_password = 0x7f080265;

    /**
     * The btn_checkbox_ and btn_radio_ names come in state and transition forms, but each is an
     * independent constant. Nothing in this class links a state field to its transition field, so
     * code that moves between them has to name each field itself.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080266;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080267;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080268;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080269;

    public static final int btn_radio_off_mtrl = 0x7f08026a;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08026b;

    public static final int btn_radio_on_mtrl = 0x7f08026c;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08026d;

    public static final int color_toolbar_bg = 0x7f08026e;

    /**
     * The ten common_ fields hold 0x7f08026f through 0x7f080278 in an unbroken run. They are
     * referenced one by one like every other field; the shared prefix only affects where they fall
     * in the order.
     */
    public static final int common_child_page_good_color = 0x7f08026f;

    public static final int common_child_page_warning_color = 0x7f080270;

    public static final int common_file_apk_icon = 0x7f080271;

    public static final int common_ic_launcher_securesafe = 0x7f080272;

    public static final int common_ic_notify_small = 0x7f080273;

    public static final int common_listview_mask = 0x7f080274;

    public static final int common_psw_psd_input_edit = 0x7f080275;

    public static final int common_scan_x_btn = 0x7f080276;

    public static final int common_stage_btn_selector = 0x7f080277;

    public static final int common_star_bg = 0x7f080278;

    /**
     * This starts 228 consecutive coui_ fields, from 0x7f080279 here to 0x7f08035c at
     * coui_with_card_toolbar_bg. 0x35c minus 0x279 is 0xe3, or 227, so with the first field the
     * block holds 228 distinct values and no gap.
     */
    public static final int coui_activity_title_bar = 0x7f080279;

    public static final int coui_alert_bottom_dialog_corner_button_background = 0x7f08027a;

    public static final int coui_alert_dialog_background = 0x7f08027b;

    public static final int coui_alert_dialog_builder_background = 0x7f08027c;

    public static final int coui_alert_dialog_builder_bottom_background = 0x7f08027d;

    public static final int coui_alert_dialog_item_background = 0x7f08027e;

    public static final int coui_alert_dialog_tiny_background = 0x7f08027f;

    public static final int coui_alert_dialog_tiny_builder_background = 0x7f080280;

    /**
     * The underscore (0x5f) sorts before every lowercase letter (0x61 to 0x7a). That is why all
     * the coui_alert_ names above, such as coui_alert_dialog_tiny_builder_background, come before
     * coui_alertdialog_button_background, even though they are longer.
     */
    public static final int coui_alertdialog_button_background = 0x7f080281;

    public static final int coui_alertdialog_content_background = 0x7f080282;

    public static final int coui_alertdialog_content_full_background = 0x7f080283;

    public static final int coui_alertdialog_list_area = 0x7f080284;

    public static final int coui_alertdialog_title_bar = 0x7f080285;

    public static final int coui_app_expander_close = 0x7f080286;

    public static final int coui_app_expander_close_default = 0x7f080287;

    public static final int coui_app_expander_open = 0x7f080288;

    public static final int coui_app_expander_open_default = 0x7f080289;

    public static final int coui_auto_complete_popup_window_background = 0x7f08028a;

    public static final int coui_back_arrow = 0x7f08028b;

    public static final int coui_back_arrow_disabled = 0x7f08028c;

    public static final int coui_back_arrow_normal = 0x7f08028d;

    public static final int coui_back_arrow_pressed = 0x7f08028e;

    public static final int coui_bottom_alert_dialog_bg = 0x7f08028f;

    /**
     * Bare names such as coui_btn_check sit next to suffixed names ending in _off_disabled,
     * _on_normal and similar. Each is its own ID, and nothing in this class computes or ties the
     * bare value to the suffixed ones.
     */
    public static final int coui_btn_check = 0x7f080290;

    public static final int coui_btn_check_mark = 0x7f080291;

    public static final int coui_btn_check_off_disabled = 0x7f080292;

    public static final int coui_btn_check_off_normal = 0x7f080293;

    public static final int coui_btn_check_on_disabled = 0x7f080294;

    public static final int coui_btn_check_on_normal = 0x7f080295;

    public static final int coui_btn_eye_off = 0x7f080296;

    public static final int coui_btn_eye_off_anim = 0x7f080297;

    public static final int coui_btn_eye_on = 0x7f080298;

    public static final int coui_btn_eye_on_anim = 0x7f080299;

    public static final int coui_btn_next = 0x7f08029a;

    public static final int coui_btn_next_disabled = 0x7f08029b;

    public static final int coui_btn_next_normal = 0x7f08029c;

    public static final int coui_btn_next_pressed = 0x7f08029d;

    public static final int coui_btn_part_check_on_disabled = 0x7f08029e;

    public static final int coui_btn_part_check_on_normal = 0x7f08029f;

    public static final int coui_btn_radio = 0x7f0802a0;

    public static final int coui_btn_radio_off = 0x7f0802a1;

    public static final int coui_btn_radio_off_disabled = 0x7f0802a2;

    public static final int coui_btn_radio_off_to_on_animation = 0x7f0802a3;

    public static final int coui_btn_radio_on = 0x7f0802a4;

    public static final int coui_btn_radio_on_disabled = 0x7f0802a5;

    public static final int coui_btn_radio_on_to_off_animation = 0x7f0802a6;

    public static final int coui_btn_select = 0x7f0802a7;

    public static final int coui_btn_select_disable = 0x7f0802a8;

    public static final int coui_btn_select_normal = 0x7f0802a9;

    public static final int coui_btn_select_pressed = 0x7f0802aa;

    public static final int coui_center_alert_dialog_bg = 0x7f0802ab;

    /**
     * The coui_checkbox_ transition names (part_to_selected, selected_to_unselected and so on) are
     * single constants, 0x7f0802ac to 0x7f0802b2. Picking the right one for a given pair of states
     * is left entirely to the calling code.
     */
    public static final int coui_checkbox_part_to_selected = 0x7f0802ac;

    public static final int coui_checkbox_part_to_unselected = 0x7f0802ad;

    public static final int coui_checkbox_selected_to_part = 0x7f0802ae;

    public static final int coui_checkbox_selected_to_unselected = 0x7f0802af;

    public static final int coui_checkbox_state = 0x7f0802b0;

    public static final int coui_checkbox_unselected_to_part = 0x7f0802b1;

    public static final int coui_checkbox_unselected_to_selected = 0x7f0802b2;

    public static final int coui_date_picker_expand_icon_down = 0x7f0802b3;

    public static final int coui_detail_floating_arrow_down = 0x7f0802b4;

    public static final int coui_detail_floating_arrow_up = 0x7f0802b5;

    public static final int coui_detail_floating_background = 0x7f0802b6;

    public static final int coui_divider_horizontal_default = 0x7f0802b7;

    public static final int coui_divider_horizontal_without_padding = 0x7f0802b8;

    public static final int coui_divider_popuplist = 0x7f0802b9;

    public static final int coui_divider_preference_default = 0x7f0802ba;

    public static final int coui_edittext_default_background = 0x7f0802bb;

    public static final int coui_edittext_default_background_focus = 0x7f0802bc;

    public static final int coui_edittext_default_background_focus_tint = 0x7f0802bd;

    public static final int coui_edittext_default_background_normal = 0x7f0802be;

    public static final int coui_edittext_password_icon = 0x7f0802bf;

    public static final int coui_edittext_warning_background = 0x7f0802c0;

    public static final int coui_edittext_warning_background_normal = 0x7f0802c1;

    public static final int coui_expander_group = 0x7f0802c2;

    public static final int coui_fast_scroller_message_background = 0x7f0802c3;

    public static final int coui_fast_scroller_slide_bar_background = 0x7f0802c4;

    public static final int coui_fast_scroller_union = 0x7f0802c5;

    public static final int coui_free_bottom_alert_dialog_background = 0x7f0802c6;

    public static final int coui_grid_selector_background = 0x7f0802c7;

    public static final int coui_grid_selector_background_focus = 0x7f0802c8;

    public static final int coui_grid_selector_background_pressed = 0x7f0802c9;

    public static final int coui_ic_chevron_end = 0x7f0802ca;

    public static final int coui_ic_chevron_start = 0x7f0802cb;

    public static final int coui_ic_toptips_close = 0x7f0802cc;

    public static final int coui_icon_btn_check = 0x7f0802cd;

    public static final int coui_icon_btn_check_off_disablel = 0x7f0802ce;

    public static final int coui_icon_btn_check_off_normal = 0x7f0802cf;

    public static final int coui_icon_btn_check_on_disablel = 0x7f0802d0;

    public static final int coui_icon_btn_check_on_normal = 0x7f0802d1;

    public static final int coui_icon_btn_selected_to_unselected = 0x7f0802d2;

    public static final int coui_icon_btn_unselected_to_selected = 0x7f0802d3;

    public static final int coui_install_load_progress_circle_load = 0x7f0802d4;

    public static final int coui_install_load_progress_circle_pause = 0x7f0802d5;

    public static final int coui_install_load_progress_circle_reload = 0x7f0802d6;

    public static final int coui_line_arrow = 0x7f0802d7;

    public static final int coui_line_arrow_collapsed = 0x7f0802d8;

    public static final int coui_line_arrow_collapsed_anim = 0x7f0802d9;

    public static final int coui_line_arrow_expanded = 0x7f0802da;

    public static final int coui_line_arrow_expanded_anim = 0x7f0802db;

    public static final int coui_list_preference_bg = 0x7f0802dc;

    public static final int coui_list_selector_background = 0x7f0802dd;

    public static final int coui_list_selector_background_disabled = 0x7f0802de;

    public static final int coui_list_selector_background_transition = 0x7f0802df;

    public static final int coui_list_statusbar_bg = 0x7f0802e0;

    public static final int coui_list_toolbar_bg = 0x7f0802e1;

    public static final int coui_lock_pattern_inner_circle = 0x7f0802e2;

    public static final int coui_lock_pattern_outer_circle = 0x7f0802e3;

    public static final int coui_menu_background = 0x7f0802e4;

    public static final int coui_menu_dropdown_panel = 0x7f0802e5;

    public static final int coui_menu_ic_cancel = 0x7f0802e6;

    public static final int coui_menu_ic_cancel_disable = 0x7f0802e7;

    public static final int coui_menu_ic_cancel_normal = 0x7f0802e8;

    public static final int coui_menu_ic_checkbox = 0x7f0802e9;

    public static final int coui_menu_ic_checkbox_selected = 0x7f0802ea;

    public static final int coui_menu_ic_save = 0x7f0802eb;

    public static final int coui_menu_ic_save_disable = 0x7f0802ec;

    public static final int coui_menu_ic_save_normal = 0x7f0802ed;

    public static final int coui_number_keyboard_blur_circle = 0x7f0802ee;

    public static final int coui_number_keyboard_delete = 0x7f0802ef;

    public static final int coui_number_keyboard_normal_circle = 0x7f0802f0;

    public static final int coui_number_text_cursor_default = 0x7f0802f1;

    public static final int coui_number_text_select_middle_tint = 0x7f0802f2;

    public static final int coui_page_indicator_dot = 0x7f0802f3;

    public static final int coui_page_indicator_dot_stroke = 0x7f0802f4;

    public static final int coui_panel_bg_with_shadow = 0x7f0802f5;

    public static final int coui_panel_bg_without_shadow = 0x7f0802f6;

    public static final int coui_panel_drag_view = 0x7f0802f7;

    public static final int coui_panel_nine_patch_bg_with_shadow = 0x7f0802f8;

    public static final int coui_plane_arrow = 0x7f0802f9;

    public static final int coui_plane_arrow_collapsed = 0x7f0802fa;

    public static final int coui_plane_arrow_collapsed_anim = 0x7f0802fb;

    public static final int coui_plane_arrow_expanded = 0x7f0802fc;

    public static final int coui_plane_arrow_expanded_anim = 0x7f0802fd;

    public static final int coui_popup_list_selector = 0x7f0802fe;

    public static final int coui_popup_window_background = 0x7f0802ff;

    public static final int coui_popup_window_bg = 0x7f080300;

    public static final int coui_preference_bg_selector = 0x7f080301;

    public static final int coui_progress_horizontal = 0x7f080302;

    public static final int coui_progress_indeterminate_horizontal = 0x7f080303;

    public static final int coui_progressbar_bg_full = 0x7f080304;

    /**
     * The three fields ending in indeterminate1, indeterminate2 and indeterminate3 hold 0x7f080305
     * to 0x7f080307. The digit in the name lines up with the order here, but the value is still
     * 0x7f080304 plus that digit only because the run happens to be unbroken.
     */
    public static final int coui_progressbar_indeterminate1 = 0x7f080305;

    public static final int coui_progressbar_indeterminate2 = 0x7f080306;

    public static final int coui_progressbar_indeterminate3 = 0x7f080307;

    public static final int coui_progressbar_progress_full = 0x7f080308;

    public static final int coui_rate_star_big_half = 0x7f080309;

    public static final int coui_rate_star_big_off = 0x7f08030a;

    public static final int coui_rate_star_big_on = 0x7f08030b;

    public static final int coui_rate_star_small_half = 0x7f08030c;

    public static final int coui_rate_star_small_off = 0x7f08030d;

    public static final int coui_rate_star_small_on = 0x7f08030e;

    public static final int coui_ratingbar_drawable_big = 0x7f08030f;

    public static final int coui_ratingbar_drawable_small = 0x7f080310;

    public static final int coui_recommended_last_bg = 0x7f080311;

    public static final int coui_round_image_view_shadow = 0x7f080312;

    public static final int coui_scrollbar_handle_vertical = 0x7f080313;

    public static final int coui_scrollbar_handle_vertical_dark = 0x7f080314;

    public static final int coui_scrollbar_thumb = 0x7f080315;

    public static final int coui_search_clear_selector = 0x7f080316;

    public static final int coui_search_view_close_button_selector = 0x7f080317;

    public static final int coui_search_view_cursor = 0x7f080318;

    public static final int coui_search_view_icon = 0x7f080319;

    public static final int coui_search_view_voice_icon = 0x7f08031a;

    public static final int coui_searchview_cancel_button_bg = 0x7f08031b;

    public static final int coui_searchview_corner_rect_bg = 0x7f08031c;

    public static final int coui_searchview_edit_background = 0x7f08031d;

    public static final int coui_searchview_textfield_default = 0x7f08031e;

    public static final int coui_searchview_textfield_disable = 0x7f08031f;

    public static final int coui_searchview_voice = 0x7f080320;

    public static final int coui_searchview_voice_normal = 0x7f080321;

    public static final int coui_searchview_voice_pressed = 0x7f080322;

    public static final int coui_seek_thumb = 0x7f080323;

    public static final int coui_seek_thumb_disable = 0x7f080324;

    public static final int coui_seek_thumb_normal = 0x7f080325;

    public static final int coui_shape_btn_check = 0x7f080326;

    public static final int coui_shape_btn_check_off_disabled = 0x7f080327;

    public static final int coui_shape_btn_check_off_normal = 0x7f080328;

    public static final int coui_shape_btn_check_on_disabled = 0x7f080329;

    public static final int coui_shape_btn_check_on_normal = 0x7f08032a;

    public static final int coui_shape_checkbox_part_to_unselected = 0x7f08032b;

    public static final int coui_shape_checkbox_selected_to_unselected = 0x7f08032c;

    public static final int coui_shape_checkbox_state = 0x7f08032d;

    public static final int coui_shape_checkbox_unselected_to_part = 0x7f08032e;

    public static final int coui_shape_checkbox_unselected_to_selected = 0x7f08032f;

    public static final int coui_simple_lock_filled_rectangle_icon = 0x7f080330;

    public static final int coui_simple_lock_filled_rectangle_icon_dark = 0x7f080331;

    public static final int coui_simple_lock_outlined_rectangle_icon = 0x7f080332;

    public static final int coui_simple_lock_outlined_rectangle_icon_dark = 0x7f080333;

    public static final int coui_simple_lock_transparent_filled_rectangle_icon = 0x7f080334;

    /**
     * Six coui_simple_lock_ fields follow one another, 0x7f080330 to 0x7f080335. The _dark
     * variants sort after their base names, because a name sorts before any longer name that
     * starts with it.
     */
    public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 0x7f080335;

    public static final int coui_slide_copy_background = 0x7f080336;

    public static final int coui_slide_delete_background = 0x7f080337;

    public static final int coui_slide_rename_background = 0x7f080338;

    public static final int coui_slide_view_delete = 0x7f080339;

    public static final int coui_snack_bar_background = 0x7f08033a;

    public static final int coui_spinner_dropdown_background = 0x7f08033b;

    public static final int coui_spinner_dropdown_background_down = 0x7f08033c;

    public static final int coui_spinner_dropdown_background_up = 0x7f08033d;

    public static final int coui_stepper_minus = 0x7f08033e;

    public static final int coui_stepper_plus = 0x7f08033f;

    public static final int coui_support_menu_item_cover = 0x7f080340;

    public static final int coui_text_cursor_default = 0x7f080341;

    public static final int coui_text_select_left_default = 0x7f080342;

    public static final int coui_text_select_left_tint = 0x7f080343;

    public static final int coui_text_select_middle_default = 0x7f080344;

    public static final int coui_text_select_middle_tint = 0x7f080345;

    public static final int coui_text_select_right_default = 0x7f080346;

    public static final int coui_text_select_right_tint = 0x7f080347;

    public static final int coui_tool_tips_arrow_down = 0x7f080348;

    public static final int coui_tool_tips_arrow_left = 0x7f080349;

    public static final int coui_tool_tips_arrow_right = 0x7f08034a;

    public static final int coui_tool_tips_arrow_up = 0x7f08034b;

    public static final int coui_tool_tips_background = 0x7f08034c;

    public static final int coui_tool_tips_delete_icon = 0x7f08034d;

    public static final int coui_toolbar_menu_bg = 0x7f08034e;

    public static final int coui_toolbar_menu_icon_more = 0x7f08034f;

    public static final int coui_toolbar_menu_icon_more_disable = 0x7f080350;

    public static final int coui_toolbar_menu_icon_more_normal = 0x7f080351;

    public static final int coui_toolbar_menu_icon_more_pressed = 0x7f080352;

    public static final int coui_toolbar_text_menu_bg = 0x7f080353;

    public static final int coui_touch_search_popup_bg = 0x7f080354;

    public static final int coui_touchsearch_collect_normal = 0x7f080355;

    public static final int coui_touchsearch_point = 0x7f080356;

    public static final int coui_touchsearch_second_name_background = 0x7f080357;

    public static final int coui_touchsearch_second_name_bg = 0x7f080358;

    public static final int coui_window_background_selector = 0x7f080359;

    public static final int coui_window_background_with_card_selector = 0x7f08035a;

    public static final int coui_window_bg_with_card = 0x7f08035b;

    public static final int coui_with_card_toolbar_bg = 0x7f08035c;

    /**
     * After the coui_ block the count continues at 0x7f08035d, exactly one above 0x7f08035c, so no
     * value is skipped between the two prefixes.
     */
    public static final int design_fab_background = 0x7f08035d;

    public static final int design_ic_visibility = 0x7f08035e;

    public static final int design_ic_visibility_off = 0x7f08035f;

    public static final int design_password_eye = 0x7f080360;

    public static final int design_snackbar_background = 0x7f080361;

    public static final int edit_cursor_color = 0x7f080362;

    public static final int expand_phone_icon = 0x7f080363;

    /**
     * face_detecting_anim holds 0x7f080364, one below face_detecting_anim_001. A name sorts before
     * any longer name that begins with it, which puts the bare stem ahead of all its numbered
     * forms.
     */
    public static final int face_detecting_anim = 0x7f080364;

    /**
     * The 50 fields face_detecting_anim_001 to _050 hold 0x7f080365 to 0x7f080396 with no gap.
     * 0x396 minus 0x365 is 0x31, or 49, so here suffix n maps to 0x7f080364 plus n. That mapping
     * lasts only while the run stays unbroken, so naming each field is the way that does not
     * depend on it.
     */
    public static final int face_detecting_anim_001 = 0x7f080365;

    public static final int face_detecting_anim_002 = 0x7f080366;

    public static final int face_detecting_anim_003 = 0x7f080367;

    public static final int face_detecting_anim_004 = 0x7f080368;

    public static final int face_detecting_anim_005 = 0x7f080369;

    public static final int face_detecting_anim_006 = 0x7f08036a;

    public static final int face_detecting_anim_007 = 0x7f08036b;

    public static final int face_detecting_anim_008 = 0x7f08036c;

    public static final int face_detecting_anim_009 = 0x7f08036d;

    public static final int face_detecting_anim_010 = 0x7f08036e;

    public static final int face_detecting_anim_011 = 0x7f08036f;

    public static final int face_detecting_anim_012 = 0x7f080370;

    public static final int face_detecting_anim_013 = 0x7f080371;

    public static final int face_detecting_anim_014 = 0x7f080372;

    public static final int face_detecting_anim_015 = 0x7f080373;

    public static final int face_detecting_anim_016 = 0x7f080374;

    public static final int face_detecting_anim_017 = 0x7f080375;

    public static final int face_detecting_anim_018 = 0x7f080376;

    public static final int face_detecting_anim_019 = 0x7f080377;

    public static final int face_detecting_anim_020 = 0x7f080378;

    public static final int face_detecting_anim_021 = 0x7f080379;

    public static final int face_detecting_anim_022 = 0x7f08037a;

    public static final int face_detecting_anim_023 = 0x7f08037b;

    public static final int face_detecting_anim_024 = 0x7f08037c;

    public static final int face_detecting_anim_025 = 0x7f08037d;

    public static final int face_detecting_anim_026 = 0x7f08037e;

    public static final int face_detecting_anim_027 = 0x7f08037f;

    public static final int face_detecting_anim_028 = 0x7f080380;

    public static final int face_detecting_anim_029 = 0x7f080381;

    public static final int face_detecting_anim_030 = 0x7f080382;

    public static final int face_detecting_anim_031 = 0x7f080383;

    public static final int face_detecting_anim_032 = 0x7f080384;

    public static final int face_detecting_anim_033 = 0x7f080385;

    public static final int face_detecting_anim_034 = 0x7f080386;

    public static final int face_detecting_anim_035 = 0x7f080387;

    public static final int face_detecting_anim_036 = 0x7f080388;

    public static final int face_detecting_anim_037 = 0x7f080389;

    public static final int face_detecting_anim_038 = 0x7f08038a;

    public static final int face_detecting_anim_039 = 0x7f08038b;

    public static final int face_detecting_anim_040 = 0x7f08038c;

    public static final int face_detecting_anim_041 = 0x7f08038d;

    public static final int face_detecting_anim_042 = 0x7f08038e;

    public static final int face_detecting_anim_043 = 0x7f08038f;

    public static final int face_detecting_anim_044 = 0x7f080390;

    public static final int face_detecting_anim_045 = 0x7f080391;

    public static final int face_detecting_anim_046 = 0x7f080392;

    public static final int face_detecting_anim_047 = 0x7f080393;

    public static final int face_detecting_anim_048 = 0x7f080394;

    public static final int face_detecting_anim_049 = 0x7f080395;

    public static final int face_detecting_anim_050 = 0x7f080396;

    /**
     * Every suffix from _001 to _050 has three digits, so they sort in numeric order. The _be_01
     * to _be_19 fields come after _050 because 'b' sorts after any digit. They hold 0x7f080397 to
     * 0x7f0803a9, which are 0x12, or 18, apart, giving 19 fields.
     */
    public static final int face_detecting_anim_be_01 = 0x7f080397;

    public static final int face_detecting_anim_be_02 = 0x7f080398;

    public static final int face_detecting_anim_be_03 = 0x7f080399;

    public static final int face_detecting_anim_be_04 = 0x7f08039a;

    public static final int face_detecting_anim_be_05 = 0x7f08039b;

    public static final int face_detecting_anim_be_06 = 0x7f08039c;

    public static final int face_detecting_anim_be_07 = 0x7f08039d;

    public static final int face_detecting_anim_be_08 = 0x7f08039e;

    public static final int face_detecting_anim_be_09 = 0x7f08039f;

    public static final int face_detecting_anim_be_10 = 0x7f0803a0;

    public static final int face_detecting_anim_be_11 = 0x7f0803a1;

    public static final int face_detecting_anim_be_12 = 0x7f0803a2;

    public static final int face_detecting_anim_be_13 = 0x7f0803a3;

    public static final int face_detecting_anim_be_14 = 0x7f0803a4;

    public static final int face_detecting_anim_be_15 = 0x7f0803a5;

    public static final int face_detecting_anim_be_16 = 0x7f0803a6;

    public static final int face_detecting_anim_be_17 = 0x7f0803a7;

    public static final int face_detecting_anim_be_18 = 0x7f0803a8;

    public static final int face_detecting_anim_be_19 = 0x7f0803a9;

    /**
     * face_detecting_anim_begin, at 0x7f0803aa, comes after _be_19 because after the shared "be"
     * the underscore (0x5f) sorts before 'g' (0x67).
     */
    public static final int face_detecting_anim_begin = 0x7f0803aa;

    public static final int face_unlock_lock_0 = 0x7f0803ab;

    /**
     * fast_scroll_icon at 0x7f0803ac comes before fastscroll_popup_bg at 0x7f0803ad because the
     * underscore after "fast" sorts before the 's' in "fastscroll".
     */
    public static final int fast_scroll_icon = 0x7f0803ac;

    public static final int fastscroll_popup_bg = 0x7f0803ad;

    /**
     * This starts 26 ic_ fields, from 0x7f0803ae to ic_search_clear_pressed at 0x7f0803c7. 0x3c7
     * minus 0x3ae is 0x19, or 25, and adding one gives 26. They all come before icon_ because the
     * underscore sorts before 'o'.
     */
    public static final int ic_arrow_down_24dp = 0x7f0803ae;

    public static final int ic_clock_black_24dp = 0x7f0803af;

    public static final int ic_coui_btn_next = 0x7f0803b0;

    public static final int ic_coui_number_keyboard_launhcer_delete = 0x7f0803b1;

    public static final int ic_coui_number_keyboard_setting_delete = 0x7f0803b2;

    public static final int ic_default_delete = 0x7f0803b3;

    public static final int ic_disable_done = 0x7f0803b4;

    public static final int ic_edit_text_delete = 0x7f0803b5;

    public static final int ic_edit_text_delete_search_view = 0x7f0803b6;

    public static final int ic_enable_done = 0x7f0803b7;

    public static final int ic_icon_safe_chip = 0x7f0803b8;

    public static final int ic_keyboard_black_24dp = 0x7f0803b9;

    public static final int ic_m3_chip_check = 0x7f0803ba;

    public static final int ic_m3_chip_checked_circle = 0x7f0803bb;

    public static final int ic_m3_chip_close = 0x7f0803bc;

    public static final int ic_minus_sign = 0x7f0803bd;

    public static final int ic_minus_sign_disable = 0x7f0803be;

    public static final int ic_mtrl_checked_circle = 0x7f0803bf;

    public static final int ic_mtrl_chip_checked_black = 0x7f0803c0;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0803c1;

    public static final int ic_mtrl_chip_close_circle = 0x7f0803c2;

    public static final int ic_no_search_results = 0x7f0803c3;

    public static final int ic_plus_sign = 0x7f0803c4;

    public static final int ic_plus_sign_disable = 0x7f0803c5;

    public static final int ic_search_clear_normal = 0x7f0803c6;

    public static final int ic_search_clear_pressed = 0x7f0803c7;

    /**
     * icon_app_empty holds 0x7f0803cd, six above ic_search_clear_pressed at 0x7f0803c7. That
     * leaves 0x7f0803c8 to 0x7f0803cc, five values that no field in this class holds. Stepping
     * numerically from one ID to the next would land on those values instead of on a declared
     * field.
     */
    public static final int icon_app_empty = 0x7f0803cd;

    public static final int icon_settings = 0x7f0803ce;

    public static final int input_complete = 0x7f0803cf;

    public static final int input_complete_rtl = 0x7f0803d0;

    public static final int introduce_data_icon = 0x7f0803d1;

    public static final int introduce_hardware_icon = 0x7f0803d2;

    public static final int introduce_password_icon = 0x7f0803d3;

    /**
     * lock_tiny holds 0x7f0803d5, two above introduce_password_icon at 0x7f0803d3, so 0x7f0803d4
     * is one more value that no field here declares. Across the class there are 603 fields spread
     * over 609 values (0x471 minus 0x211, plus one), and these six skipped values make up the
     * difference.
     */
    public static final int lock_tiny = 0x7f0803d5;

    public static final int logo = 0x7f0803d6;

    /**
     * The m3_ names sort before material_ because the digit '3' (0x33) comes before 'a' (0x61).
     * Their values start at 0x7f0803d7, one above logo at 0x7f0803d6.
     */
    public static final int m3_appbar_background = 0x7f0803d7;

    public static final int m3_popupmenu_background_overlay = 0x7f0803d8;

    public static final int m3_radiobutton_ripple = 0x7f0803d9;

    public static final int m3_selection_control_ripple = 0x7f0803da;

    public static final int m3_tabs_background = 0x7f0803db;

    public static final int m3_tabs_line_indicator = 0x7f0803dc;

    public static final int m3_tabs_rounded_line_indicator = 0x7f0803dd;

    public static final int m3_tabs_transparent_background = 0x7f0803de;

    public static final int material_cursor_drawable = 0x7f0803df;

    public static final int material_ic_calendar_black_24dp = 0x7f0803e0;

    public static final int material_ic_clear_black_24dp = 0x7f0803e1;

    public static final int material_ic_edit_black_24dp = 0x7f0803e2;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803e3;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803e4;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803e5;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803e6;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803e7;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803e8;

    public static final int mtrl_dialog_background = 0x7f0803e9;

    public static final int mtrl_dropdown_arrow = 0x7f0803ea;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0803eb;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0803ec;

    public static final int mtrl_ic_cancel = 0x7f0803ed;

    public static final int mtrl_ic_error = 0x7f0803ee;

    public static final int mtrl_navigation_bar_item_background = 0x7f0803ef;

    public static final int mtrl_popupmenu_background = 0x7f0803f0;

    public static final int mtrl_popupmenu_background_overlay = 0x7f0803f1;

    public static final int mtrl_tabs_default_indicator = 0x7f0803f2;

    public static final int navigation_empty_icon = 0x7f0803f3;

    /**
     * no_search sorts before the notification_ names because its third character is an underscore,
     * which comes before 't'.
     */
    public static final int no_search = 0x7f0803f4;

    /**
     * The eleven notification_ fields hold 0x7f0803f5 to 0x7f0803ff.
     * notify_panel_notification_icon_bg then takes 0x7f080400: the low byte rolls over from ff to
     * 00 while the value simply rises by one. It comes after the notification_ names because
     * "notif" continues with 'y', which sorts after 'i'.
     */
    public static final int notification_action_background = 0x7f0803f5;

    public static final int notification_bg = 0x7f0803f6;

    public static final int notification_bg_low = 0x7f0803f7;

    public static final int notification_bg_low_normal = 0x7f0803f8;

    public static final int notification_bg_low_pressed = 0x7f0803f9;

    public static final int notification_bg_normal = 0x7f0803fa;

    public static final int notification_bg_normal_pressed = 0x7f0803fb;

    public static final int notification_icon_background = 0x7f0803fc;

    public static final int notification_template_icon_bg = 0x7f0803fd;

    public static final int notification_template_icon_low_bg = 0x7f0803fe;

    public static final int notification_tile_bg = 0x7f0803ff;

    public static final int notify_panel_notification_icon_bg = 0x7f080400;

    public static final int oplus_default_wallpaper = 0x7f080401;

    public static final int oplus_divider_preference_ex_icon = 0x7f080402;

    public static final int oplus_divider_preference_ex_icon_m5 = 0x7f080403;

    public static final int oplus_divider_preference_no_right = 0x7f080404;

    public static final int oplus_floating_button_icon_cancel = 0x7f080405;

    public static final int oplus_floating_button_icon_close = 0x7f080406;

    public static final int oplus_floating_button_icon_save = 0x7f080407;

    public static final int oplus_floating_button_icon_save_disable = 0x7f080408;

    public static final int oplus_menu_ic_save = 0x7f080409;

    public static final int oplus_menu_ic_search_disabled = 0x7f08040a;

    public static final int oplus_menu_ic_search_normal = 0x7f08040b;

    public static final int oplus_menu_ic_search_privacy = 0x7f08040c;

    public static final int oplus_number_keyboard_left = 0x7f08040d;

    public static final int password_edit_input_bg = 0x7f08040e;

    public static final int password_edit_input_tiny_bg = 0x7f08040f;

    public static final int preference_list_divider_material = 0x7f080410;

    /**
     * This starts thirteen privacy_ fields, 0x7f080411 to 0x7f08041d (0x41d minus 0x411 is 12,
     * plus one). The qs_active, qs_inactive and qs_unavailable fields are three separate
     * constants, so a caller choosing one by state has to make that choice itself.
     */
    public static final int privacy_app_lock_guide = 0x7f080411;

    public static final int privacy_app_lock_guide_new = 0x7f080412;

    public static final int privacy_app_lock_guide_tablet = 0x7f080413;

    public static final int privacy_app_lock_guide_tips = 0x7f080414;

    public static final int privacy_app_lock_icon = 0x7f080415;

    public static final int privacy_app_lock_qs_active = 0x7f080416;

    public static final int privacy_app_lock_qs_inactive = 0x7f080417;

    public static final int privacy_app_lock_qs_unavailable = 0x7f080418;

    public static final int privacy_file_apk_icon = 0x7f080419;

    public static final int privacy_icon_app_empty = 0x7f08041a;

    public static final int privacy_oplus_btn_large = 0x7f08041b;

    public static final int privacy_oplus_btn_large_tiny = 0x7f08041c;

    public static final int privacy_password_icon = 0x7f08041d;

    public static final int pwd_menu_ic_save = 0x7f08041e;

    public static final int recommended_text_ripple_bg = 0x7f08041f;

    public static final int red_dot_stroke_circle = 0x7f080420;

    public static final int search_linear_divider = 0x7f080421;

    /**
     * This starts 58 sku_ fields, ending at sku_unlock_security_password_special_all_item_bg with
     * 0x7f08045b. 0x45b minus 0x422 is 0x39, or 57, and adding one gives 58.
     */
    public static final int sku_keyboard_view_top_close = 0x7f080422;

    public static final int sku_keyboard_view_top_close_normal = 0x7f080423;

    public static final int sku_keyboard_view_top_close_pressed = 0x7f080424;

    public static final int sku_keyboard_view_top_detail = 0x7f080425;

    public static final int sku_keyboard_view_top_detail_normal = 0x7f080426;

    public static final int sku_keyboard_view_top_detail_pressed = 0x7f080427;

    /**
     * sku_keybord_view_top_bg comes after all the sku_keyboard_ names because, after the shared
     * "sku_keybo", the 'a' of one sorts before the 'r' of the other. Code must use the name
     * exactly as spelled, because only that identifier compiles.
     */
    public static final int sku_keybord_view_top_bg = 0x7f080428;

    public static final int sku_security_password_bg = 0x7f080429;

    public static final int sku_security_password_bg_dark = 0x7f08042a;

    public static final int sku_security_password_end_key_bg = 0x7f08042b;

    public static final int sku_security_password_end_key_default = 0x7f08042c;

    public static final int sku_security_password_end_key_next = 0x7f08042d;

    public static final int sku_security_password_end_key_normal = 0x7f08042e;

    public static final int sku_security_password_end_key_pressed = 0x7f08042f;

    public static final int sku_security_password_end_key_previous = 0x7f080430;

    public static final int sku_security_password_end_key_search = 0x7f080431;

    public static final int sku_security_password_key_normal = 0x7f080432;

    public static final int sku_security_password_key_pressed = 0x7f080433;

    public static final int sku_security_password_normal_key_bg = 0x7f080434;

    public static final int sku_security_password_popup_bg = 0x7f080435;

    public static final int sku_security_password_special_all_item_bg = 0x7f080436;

    public static final int sku_security_password_special_item_bg = 0x7f080437;

    public static final int sku_security_password_special_item_bg_dark = 0x7f080438;

    public static final int sku_security_password_special_item_normal = 0x7f080439;

    public static final int sku_security_password_special_item_pressed = 0x7f08043a;

    public static final int sku_security_password_special_key_bg = 0x7f08043b;

    public static final int sku_security_password_special_key_bg_dark = 0x7f08043c;

    public static final int sku_security_password_special_key_normal = 0x7f08043d;

    public static final int sku_security_password_special_key_normal_dark = 0x7f08043e;

    public static final int sku_security_password_special_key_pressed = 0x7f08043f;

    /**
     * The sku_sym_keyboard_shift group has a bare name plus _locked, _shifted and _normal forms,
     * each a separate constant from 0x7f080442 to 0x7f080447. Nothing here selects one from
     * another.
     */
    public static final int sku_sym_keyboard_delete = 0x7f080440;

    public static final int sku_sym_keyboard_delete_normal = 0x7f080441;

    public static final int sku_sym_keyboard_shift = 0x7f080442;

    public static final int sku_sym_keyboard_shift_locked = 0x7f080443;

    public static final int sku_sym_keyboard_shift_locked_normal = 0x7f080444;

    public static final int sku_sym_keyboard_shift_normal = 0x7f080445;

    public static final int sku_sym_keyboard_shift_shifted = 0x7f080446;

    public static final int sku_sym_keyboard_shift_shifted_normal = 0x7f080447;

    public static final int sku_sym_keyboard_small_space = 0x7f080448;

    public static final int sku_sym_keyboard_small_space_normal = 0x7f080449;

    public static final int sku_sym_keyboard_small_space_pressed = 0x7f08044a;

    public static final int sku_sym_keyboard_space = 0x7f08044b;

    public static final int sku_sym_keyboard_space_normal = 0x7f08044c;

    /**
     * The sku_unlock_ names follow all the sku_security_ and sku_sym_ names because 'u' sorts
     * after 's'. They keep counting up from 0x7f08044d.
     */
    public static final int sku_unlock_keyboard_end_key_bg = 0x7f08044d;

    public static final int sku_unlock_keyboard_end_key_normal = 0x7f08044e;

    public static final int sku_unlock_keyboard_end_key_normal_pressed = 0x7f08044f;

    public static final int sku_unlock_keyboard_key_bg = 0x7f080450;

    public static final int sku_unlock_keyboard_key_normal = 0x7f080451;

    public static final int sku_unlock_keyboard_key_normal_pressed = 0x7f080452;

    public static final int sku_unlock_keyboard_popup_bg = 0x7f080453;

    public static final int sku_unlock_keyboard_special_item_normal = 0x7f080454;

    public static final int sku_unlock_keyboard_special_item_pressed = 0x7f080455;

    public static final int sku_unlock_keyboard_special_key_bg = 0x7f080456;

    public static final int sku_unlock_keyboard_special_key_normal = 0x7f080457;

    public static final int sku_unlock_keyboard_special_key_pressed = 0x7f080458;

    public static final int sku_unlock_password_bg = 0x7f080459;

    public static final int sku_unlock_password_special_item_bg = 0x7f08045a;

    public static final int sku_unlock_security_password_special_all_item_bg = 0x7f08045b;

    /**
     * Ten switch_ fields hold 0x7f08045c to 0x7f080465. Track states with and without _disable are
     * separate values, so code showing a disabled state has to name the _disable field directly.
     */
    public static final int switch_custom_track_off = 0x7f08045c;

    public static final int switch_custom_track_off_disable = 0x7f08045d;

    public static final int switch_custom_track_on = 0x7f08045e;

    public static final int switch_custom_track_on_disable = 0x7f08045f;

    public static final int switch_loading = 0x7f080460;

    public static final int switch_themed_checked_drawable = 0x7f080461;

    public static final int switch_themed_loading_checked_background = 0x7f080462;

    public static final int switch_themed_loading_unchecked_background = 0x7f080463;

    public static final int switch_themed_unchecked_drawable = 0x7f080464;

    public static final int switch_track_background = 0x7f080465;

    /**
     * test_ sorts before text_ because 's' comes before 'x'. These fields are ordinary constants
     * and resolve like every other field in the class.
     */
    public static final int test_custom_background = 0x7f080466;

    public static final int test_level_drawable = 0x7f080467;

    public static final int text_ripple_bg = 0x7f080468;

    public static final int ting_keyboard_delete = 0x7f080469;

    public static final int tooltip_frame_dark = 0x7f08046a;

    public static final int tooltip_frame_light = 0x7f08046b;

    public static final int transparent_shape = 0x7f08046c;

    public static final int unlock_failed_img = 0x7f08046d;

    /**
     * vd_face_cry holds 0x7f08046e and vd_face_cry_end the next value. The shorter name comes
     * first because a name sorts before any longer name that begins with it.
     */
    public static final int vd_face_cry = 0x7f08046e;

    public static final int vd_face_cry_end = 0x7f08046f;

    public static final int vd_face_smile = 0x7f080470;

    /**
     * The last and highest field, 0x7f080471. A new name added later in character order would take
     * a higher value, and one added earlier would shift the values after it. Any class compiled
     * against the old literals keeps them until it is compiled again.
     */
    public static final int vd_face_smile_end = 0x7f080471;

    /**
     * The class is final and declares only this constructor, which is private and empty. So no
     * outside code can create an instance or a subclass, and all access goes through the static
     * fields.
     */
    private R$drawable() {
    }
}
