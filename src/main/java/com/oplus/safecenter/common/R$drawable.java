/*
 * Gives drawable resources fixed int identifiers, each held as a public static final int with a
 * hexadecimal literal, so other code can name a drawable instead of writing a raw number. There
 * are no methods and no mutable state, so nothing is shared between threads and no order of calls
 * matters. Every value has the upper bits 0x7F08. Read in declaration order, the values rise
 * strictly while the names run in plain character order, so no two constants here hold the same
 * value. The values skip some numbers between groups of names, so position in the list and numeric
 * value only line up inside an unbroken run.
 */
package com.oplus.safecenter.common;

/**
 * The class is final and has only a private constructor, so it cannot be extended or instantiated
 * and works purely as a namespace read as R$drawable.name. Each field is a compile-time constant,
 * because it is static, final, of type int and set from a literal. The Java compiler therefore
 * copies the number into every class that uses it, and that class sees a changed literal only
 * after it is recompiled. The same rule lets any of these fields serve as a case label in a switch
 * over an int.
 */
public final class R$drawable {
    /**
     * This run has seventy-nine values, from 0x7F080211 here up to 0x7F08025F at abc_vector_test,
     * one apart and with no gap. Inside the run, a value equals this first value plus the number
     * of lines below it. For example abc_btn_check_material sits three lines down and holds
     * 0x7F080211 + 3 = 0x7F080214, matching its literal. The rule stops at the end of the run, so
     * it must not be carried past abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080211;
    public static final int abc_action_bar_item_background_material = 0x7F080212;
    public static final int abc_btn_borderless_material = 0x7F080213;
    public static final int abc_btn_check_material = 0x7F080214;
    /**
     * The names with _anim, _to_on_ and numeric suffixes here are separate constants with their
     * own values. abc_btn_check_material_anim is 0x7F080215, one above abc_btn_check_material.
     * That gap comes only from alphabetical placement, not from any link the code makes between
     * the two names.
     */
    public static final int abc_btn_check_material_anim = 0x7F080215;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080216;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080217;
    public static final int abc_btn_colored_material = 0x7F080218;
    public static final int abc_btn_default_mtrl_shape = 0x7F080219;
    public static final int abc_btn_radio_material = 0x7F08021A;
    public static final int abc_btn_radio_material_anim = 0x7F08021B;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08021C;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08021D;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08021E;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08021F;
    public static final int abc_cab_background_internal_bg = 0x7F080220;
    public static final int abc_cab_background_top_material = 0x7F080221;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F080222;
    public static final int abc_control_background_material = 0x7F080223;
    public static final int abc_dialog_material_background = 0x7F080224;
    public static final int abc_edit_text_material = 0x7F080225;
    public static final int abc_ic_ab_back_material = 0x7F080226;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080227;
    public static final int abc_ic_clear_material = 0x7F080228;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080229;
    public static final int abc_ic_go_search_api_material = 0x7F08022A;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08022B;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08022C;
    public static final int abc_ic_menu_overflow_material = 0x7F08022D;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08022E;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08022F;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080230;
    public static final int abc_ic_search_api_material = 0x7F080231;
    public static final int abc_ic_voice_search_api_material = 0x7F080232;
    public static final int abc_item_background_holo_dark = 0x7F080233;
    public static final int abc_item_background_holo_light = 0x7F080234;
    public static final int abc_list_divider_material = 0x7F080235;
    public static final int abc_list_divider_mtrl_alpha = 0x7F080236;
    public static final int abc_list_focused_holo = 0x7F080237;
    public static final int abc_list_longpressed_holo = 0x7F080238;
    public static final int abc_list_pressed_holo_dark = 0x7F080239;
    public static final int abc_list_pressed_holo_light = 0x7F08023A;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F08023B;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F08023C;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F08023D;
    public static final int abc_list_selector_disabled_holo_light = 0x7F08023E;
    public static final int abc_list_selector_holo_dark = 0x7F08023F;
    public static final int abc_list_selector_holo_light = 0x7F080240;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080241;
    public static final int abc_popup_background_mtrl_mult = 0x7F080242;
    public static final int abc_ratingbar_indicator_material = 0x7F080243;
    public static final int abc_ratingbar_material = 0x7F080244;
    public static final int abc_ratingbar_small_material = 0x7F080245;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080246;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080247;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080248;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080249;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F08024A;
    public static final int abc_seekbar_thumb_material = 0x7F08024B;
    public static final int abc_seekbar_tick_mark_material = 0x7F08024C;
    public static final int abc_seekbar_track_material = 0x7F08024D;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F08024E;
    public static final int abc_spinner_textfield_background_material = 0x7F08024F;
    public static final int abc_star_black_48dp = 0x7F080250;
    public static final int abc_star_half_black_48dp = 0x7F080251;
    public static final int abc_switch_thumb_material = 0x7F080252;
    public static final int abc_switch_track_mtrl_alpha = 0x7F080253;
    public static final int abc_tab_indicator_material = 0x7F080254;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F080255;
    public static final int abc_text_cursor_material = 0x7F080256;
    public static final int abc_text_select_handle_left_mtrl = 0x7F080257;
    public static final int abc_text_select_handle_middle_mtrl = 0x7F080258;
    public static final int abc_text_select_handle_right_mtrl = 0x7F080259;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F08025A;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F08025B;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08025C;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08025D;
    public static final int abc_textfield_search_material = 0x7F08025E;
    public static final int abc_vector_test = 0x7F08025F;
    /**
     * No constant in this class holds 0x7F080260, so the value jumps by two from abc_vector_test
     * at 0x7F08025F to 0x7F080261 here. Counting lines from the start of the class is off by one
     * from this point on. This run of five ends at 0x7F080265, and each constant has to be looked
     * up by its own name.
     */
    public static final int avd_hide_password = 0x7F080261;
    public static final int avd_scan_complete_cry = 0x7F080262;
    public static final int avd_scan_complete_cry_to_smile = 0x7F080263;
    public static final int avd_scan_complete_smile = 0x7F080264;
    public static final int avd_show_password = 0x7F080265;
    /**
     * Eight values follow in an unbroken run, from 0x7F080266 to 0x7F08026D. They continue
     * straight on from avd_show_password at 0x7F080265, so no number is skipped at this boundary.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080266;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080267;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F080268;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080269;
    public static final int btn_radio_off_mtrl = 0x7F08026A;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F08026B;
    public static final int btn_radio_on_mtrl = 0x7F08026C;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08026D;
    /**
     * At 0x7F08026E this value sits directly after the btn_ run and before the common_ run. Its
     * name is the only one here with the color_ prefix, and it sorts ahead of common_ because
     * "col" comes before "com".
     */
    public static final int color_toolbar_bg = 0x7F08026E;
    /**
     * Ten values run from 0x7F08026F to 0x7F080278 with no gap. common_star_bg comes after
     * common_stage_btn_selector because "stag" sorts before "star" character by character. The
     * values follow that same order.
     */
    public static final int common_child_page_good_color = 0x7F08026F;
    public static final int common_child_page_warning_color = 0x7F080270;
    public static final int common_file_apk_icon = 0x7F080271;
    public static final int common_ic_launcher_securesafe = 0x7F080272;
    public static final int common_ic_notify_small = 0x7F080273;
    public static final int common_listview_mask = 0x7F080274;
    public static final int common_psw_psd_input_edit = 0x7F080275;
    public static final int common_scan_x_btn = 0x7F080276;
    public static final int common_stage_btn_selector = 0x7F080277;
    public static final int common_star_bg = 0x7F080278;
    /**
     * This is the longest unbroken run: 228 values from 0x7F080279 here to 0x7F08035C at
     * coui_with_card_toolbar_bg. Inside it, a value is 0x7F080279 plus the number of lines below
     * this one. coui_btn_check, twenty-three lines down, holds 0x7F080279 + 0x17 = 0x7F080290.
     */
    public static final int coui_activity_title_bar = 0x7F080279;
    public static final int coui_alert_bottom_dialog_corner_button_background = 0x7F08027A;
    /**
     * Underscore sorts before lowercase letters, so every coui_alert_dialog_ name here comes
     * before the coui_alertdialog_ names that begin at 0x7F080281. The values rise in that same
     * order.
     */
    public static final int coui_alert_dialog_background = 0x7F08027B;
    public static final int coui_alert_dialog_builder_background = 0x7F08027C;
    public static final int coui_alert_dialog_builder_bottom_background = 0x7F08027D;
    public static final int coui_alert_dialog_item_background = 0x7F08027E;
    public static final int coui_alert_dialog_tiny_background = 0x7F08027F;
    public static final int coui_alert_dialog_tiny_builder_background = 0x7F080280;
    public static final int coui_alertdialog_button_background = 0x7F080281;
    public static final int coui_alertdialog_content_background = 0x7F080282;
    public static final int coui_alertdialog_content_full_background = 0x7F080283;
    public static final int coui_alertdialog_list_area = 0x7F080284;
    public static final int coui_alertdialog_title_bar = 0x7F080285;
    public static final int coui_app_expander_close = 0x7F080286;
    public static final int coui_app_expander_close_default = 0x7F080287;
    public static final int coui_app_expander_open = 0x7F080288;
    public static final int coui_app_expander_open_default = 0x7F080289;
    public static final int coui_auto_complete_popup_window_background = 0x7F08028A;
    public static final int coui_back_arrow = 0x7F08028B;
    public static final int coui_back_arrow_disabled = 0x7F08028C;
    public static final int coui_back_arrow_normal = 0x7F08028D;
    public static final int coui_back_arrow_pressed = 0x7F08028E;
    public static final int coui_bottom_alert_dialog_bg = 0x7F08028F;
    /**
     * This constant is 0x7F080290, and the names built on coui_btn_check that follow take
     * 0x7F080291 through 0x7F080295 in alphabetical order. Each has its own literal, and none is
     * derived from this one by the code.
     */
    public static final int coui_btn_check = 0x7F080290;
    public static final int coui_btn_check_mark = 0x7F080291;
    public static final int coui_btn_check_off_disabled = 0x7F080292;
    public static final int coui_btn_check_off_normal = 0x7F080293;
    public static final int coui_btn_check_on_disabled = 0x7F080294;
    public static final int coui_btn_check_on_normal = 0x7F080295;
    public static final int coui_btn_eye_off = 0x7F080296;
    public static final int coui_btn_eye_off_anim = 0x7F080297;
    public static final int coui_btn_eye_on = 0x7F080298;
    public static final int coui_btn_eye_on_anim = 0x7F080299;
    public static final int coui_btn_next = 0x7F08029A;
    public static final int coui_btn_next_disabled = 0x7F08029B;
    public static final int coui_btn_next_normal = 0x7F08029C;
    public static final int coui_btn_next_pressed = 0x7F08029D;
    public static final int coui_btn_part_check_on_disabled = 0x7F08029E;
    public static final int coui_btn_part_check_on_normal = 0x7F08029F;
    public static final int coui_btn_radio = 0x7F0802A0;
    public static final int coui_btn_radio_off = 0x7F0802A1;
    public static final int coui_btn_radio_off_disabled = 0x7F0802A2;
    public static final int coui_btn_radio_off_to_on_animation = 0x7F0802A3;
    public static final int coui_btn_radio_on = 0x7F0802A4;
    public static final int coui_btn_radio_on_disabled = 0x7F0802A5;
    public static final int coui_btn_radio_on_to_off_animation = 0x7F0802A6;
    public static final int coui_btn_select = 0x7F0802A7;
    public static final int coui_btn_select_disable = 0x7F0802A8;
    public static final int coui_btn_select_normal = 0x7F0802A9;
    public static final int coui_btn_select_pressed = 0x7F0802AA;
    public static final int coui_center_alert_dialog_bg = 0x7F0802AB;
    public static final int coui_checkbox_part_to_selected = 0x7F0802AC;
    public static final int coui_checkbox_part_to_unselected = 0x7F0802AD;
    public static final int coui_checkbox_selected_to_part = 0x7F0802AE;
    public static final int coui_checkbox_selected_to_unselected = 0x7F0802AF;
    /**
     * Worked check of the run rule: this line is fifty-five below coui_activity_title_bar.
     * 0x7F080279 + 55 = 0x7F080279 + 0x37 = 0x7F0802B0, which is the literal here.
     */
    public static final int coui_checkbox_state = 0x7F0802B0;
    public static final int coui_checkbox_unselected_to_part = 0x7F0802B1;
    public static final int coui_checkbox_unselected_to_selected = 0x7F0802B2;
    public static final int coui_date_picker_expand_icon_down = 0x7F0802B3;
    public static final int coui_detail_floating_arrow_down = 0x7F0802B4;
    public static final int coui_detail_floating_arrow_up = 0x7F0802B5;
    public static final int coui_detail_floating_background = 0x7F0802B6;
    public static final int coui_divider_horizontal_default = 0x7F0802B7;
    public static final int coui_divider_horizontal_without_padding = 0x7F0802B8;
    public static final int coui_divider_popuplist = 0x7F0802B9;
    public static final int coui_divider_preference_default = 0x7F0802BA;
    public static final int coui_edittext_default_background = 0x7F0802BB;
    public static final int coui_edittext_default_background_focus = 0x7F0802BC;
    public static final int coui_edittext_default_background_focus_tint = 0x7F0802BD;
    public static final int coui_edittext_default_background_normal = 0x7F0802BE;
    public static final int coui_edittext_password_icon = 0x7F0802BF;
    public static final int coui_edittext_warning_background = 0x7F0802C0;
    public static final int coui_edittext_warning_background_normal = 0x7F0802C1;
    public static final int coui_expander_group = 0x7F0802C2;
    public static final int coui_fast_scroller_message_background = 0x7F0802C3;
    public static final int coui_fast_scroller_slide_bar_background = 0x7F0802C4;
    public static final int coui_fast_scroller_union = 0x7F0802C5;
    public static final int coui_free_bottom_alert_dialog_background = 0x7F0802C6;
    public static final int coui_grid_selector_background = 0x7F0802C7;
    public static final int coui_grid_selector_background_focus = 0x7F0802C8;
    public static final int coui_grid_selector_background_pressed = 0x7F0802C9;
    /**
     * coui_ic_chevron_end through coui_ic_toptips_close take 0x7F0802CA to 0x7F0802CC. They come
     * before the coui_icon_ names starting at 0x7F0802CD because "ic_" sorts before "ico". That
     * shows how closely matching prefixes are ordered throughout the class.
     */
    public static final int coui_ic_chevron_end = 0x7F0802CA;
    public static final int coui_ic_chevron_start = 0x7F0802CB;
    public static final int coui_ic_toptips_close = 0x7F0802CC;
    public static final int coui_icon_btn_check = 0x7F0802CD;
    public static final int coui_icon_btn_check_off_disablel = 0x7F0802CE;
    public static final int coui_icon_btn_check_off_normal = 0x7F0802CF;
    public static final int coui_icon_btn_check_on_disablel = 0x7F0802D0;
    public static final int coui_icon_btn_check_on_normal = 0x7F0802D1;
    public static final int coui_icon_btn_selected_to_unselected = 0x7F0802D2;
    public static final int coui_icon_btn_unselected_to_selected = 0x7F0802D3;
    public static final int coui_install_load_progress_circle_load = 0x7F0802D4;
    public static final int coui_install_load_progress_circle_pause = 0x7F0802D5;
    public static final int coui_install_load_progress_circle_reload = 0x7F0802D6;
    public static final int coui_line_arrow = 0x7F0802D7;
    public static final int coui_line_arrow_collapsed = 0x7F0802D8;
    public static final int coui_line_arrow_collapsed_anim = 0x7F0802D9;
    public static final int coui_line_arrow_expanded = 0x7F0802DA;
    public static final int coui_line_arrow_expanded_anim = 0x7F0802DB;
    public static final int coui_list_preference_bg = 0x7F0802DC;
    public static final int coui_list_selector_background = 0x7F0802DD;
    public static final int coui_list_selector_background_disabled = 0x7F0802DE;
    public static final int coui_list_selector_background_transition = 0x7F0802DF;
    public static final int coui_list_statusbar_bg = 0x7F0802E0;
    public static final int coui_list_toolbar_bg = 0x7F0802E1;
    public static final int coui_lock_pattern_inner_circle = 0x7F0802E2;
    public static final int coui_lock_pattern_outer_circle = 0x7F0802E3;
    public static final int coui_menu_background = 0x7F0802E4;
    public static final int coui_menu_dropdown_panel = 0x7F0802E5;
    public static final int coui_menu_ic_cancel = 0x7F0802E6;
    public static final int coui_menu_ic_cancel_disable = 0x7F0802E7;
    public static final int coui_menu_ic_cancel_normal = 0x7F0802E8;
    public static final int coui_menu_ic_checkbox = 0x7F0802E9;
    public static final int coui_menu_ic_checkbox_selected = 0x7F0802EA;
    public static final int coui_menu_ic_save = 0x7F0802EB;
    public static final int coui_menu_ic_save_disable = 0x7F0802EC;
    public static final int coui_menu_ic_save_normal = 0x7F0802ED;
    public static final int coui_number_keyboard_blur_circle = 0x7F0802EE;
    public static final int coui_number_keyboard_delete = 0x7F0802EF;
    public static final int coui_number_keyboard_normal_circle = 0x7F0802F0;
    public static final int coui_number_text_cursor_default = 0x7F0802F1;
    public static final int coui_number_text_select_middle_tint = 0x7F0802F2;
    /**
     * Another check inside the long run: this line is 122 below its start. 0x7F080279 + 0x7A =
     * 0x7F0802F3, the value given for coui_page_indicator_dot.
     */
    public static final int coui_page_indicator_dot = 0x7F0802F3;
    public static final int coui_page_indicator_dot_stroke = 0x7F0802F4;
    public static final int coui_panel_bg_with_shadow = 0x7F0802F5;
    public static final int coui_panel_bg_without_shadow = 0x7F0802F6;
    public static final int coui_panel_drag_view = 0x7F0802F7;
    public static final int coui_panel_nine_patch_bg_with_shadow = 0x7F0802F8;
    public static final int coui_plane_arrow = 0x7F0802F9;
    public static final int coui_plane_arrow_collapsed = 0x7F0802FA;
    public static final int coui_plane_arrow_collapsed_anim = 0x7F0802FB;
    public static final int coui_plane_arrow_expanded = 0x7F0802FC;
    public static final int coui_plane_arrow_expanded_anim = 0x7F0802FD;
    public static final int coui_popup_list_selector = 0x7F0802FE;
    public static final int coui_popup_window_background = 0x7F0802FF;
    public static final int coui_popup_window_bg = 0x7F080300;
    public static final int coui_preference_bg_selector = 0x7F080301;
    /**
     * coui_progress_horizontal and coui_progress_indeterminate_horizontal, at 0x7F080302 and
     * 0x7F080303, sort before the coui_progressbar_ names at 0x7F080304 onward. That is because
     * "_" comes before "b" at the first differing character.
     */
    public static final int coui_progress_horizontal = 0x7F080302;
    public static final int coui_progress_indeterminate_horizontal = 0x7F080303;
    public static final int coui_progressbar_bg_full = 0x7F080304;
    public static final int coui_progressbar_indeterminate1 = 0x7F080305;
    public static final int coui_progressbar_indeterminate2 = 0x7F080306;
    public static final int coui_progressbar_indeterminate3 = 0x7F080307;
    public static final int coui_progressbar_progress_full = 0x7F080308;
    public static final int coui_rate_star_big_half = 0x7F080309;
    public static final int coui_rate_star_big_off = 0x7F08030A;
    public static final int coui_rate_star_big_on = 0x7F08030B;
    public static final int coui_rate_star_small_half = 0x7F08030C;
    public static final int coui_rate_star_small_off = 0x7F08030D;
    public static final int coui_rate_star_small_on = 0x7F08030E;
    public static final int coui_ratingbar_drawable_big = 0x7F08030F;
    public static final int coui_ratingbar_drawable_small = 0x7F080310;
    public static final int coui_recommended_last_bg = 0x7F080311;
    public static final int coui_round_image_view_shadow = 0x7F080312;
    public static final int coui_scrollbar_handle_vertical = 0x7F080313;
    public static final int coui_scrollbar_handle_vertical_dark = 0x7F080314;
    public static final int coui_scrollbar_thumb = 0x7F080315;
    /**
     * The coui_search_ names, from 0x7F080316 to 0x7F08031A, come before the coui_searchview_
     * names, from 0x7F08031B to 0x7F080322. This follows the same underscore-first ordering, and
     * the values stay consecutive across the switch.
     */
    public static final int coui_search_clear_selector = 0x7F080316;
    public static final int coui_search_view_close_button_selector = 0x7F080317;
    public static final int coui_search_view_cursor = 0x7F080318;
    public static final int coui_search_view_icon = 0x7F080319;
    public static final int coui_search_view_voice_icon = 0x7F08031A;
    public static final int coui_searchview_cancel_button_bg = 0x7F08031B;
    public static final int coui_searchview_corner_rect_bg = 0x7F08031C;
    public static final int coui_searchview_edit_background = 0x7F08031D;
    public static final int coui_searchview_textfield_default = 0x7F08031E;
    public static final int coui_searchview_textfield_disable = 0x7F08031F;
    public static final int coui_searchview_voice = 0x7F080320;
    public static final int coui_searchview_voice_normal = 0x7F080321;
    public static final int coui_searchview_voice_pressed = 0x7F080322;
    public static final int coui_seek_thumb = 0x7F080323;
    public static final int coui_seek_thumb_disable = 0x7F080324;
    public static final int coui_seek_thumb_normal = 0x7F080325;
    public static final int coui_shape_btn_check = 0x7F080326;
    public static final int coui_shape_btn_check_off_disabled = 0x7F080327;
    public static final int coui_shape_btn_check_off_normal = 0x7F080328;
    public static final int coui_shape_btn_check_on_disabled = 0x7F080329;
    public static final int coui_shape_btn_check_on_normal = 0x7F08032A;
    public static final int coui_shape_checkbox_part_to_unselected = 0x7F08032B;
    public static final int coui_shape_checkbox_selected_to_unselected = 0x7F08032C;
    public static final int coui_shape_checkbox_state = 0x7F08032D;
    public static final int coui_shape_checkbox_unselected_to_part = 0x7F08032E;
    public static final int coui_shape_checkbox_unselected_to_selected = 0x7F08032F;
    public static final int coui_simple_lock_filled_rectangle_icon = 0x7F080330;
    public static final int coui_simple_lock_filled_rectangle_icon_dark = 0x7F080331;
    public static final int coui_simple_lock_outlined_rectangle_icon = 0x7F080332;
    public static final int coui_simple_lock_outlined_rectangle_icon_dark = 0x7F080333;
    public static final int coui_simple_lock_transparent_filled_rectangle_icon = 0x7F080334;
    public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 0x7F080335;
    public static final int coui_slide_copy_background = 0x7F080336;
    public static final int coui_slide_delete_background = 0x7F080337;
    public static final int coui_slide_rename_background = 0x7F080338;
    public static final int coui_slide_view_delete = 0x7F080339;
    public static final int coui_snack_bar_background = 0x7F08033A;
    public static final int coui_spinner_dropdown_background = 0x7F08033B;
    public static final int coui_spinner_dropdown_background_down = 0x7F08033C;
    public static final int coui_spinner_dropdown_background_up = 0x7F08033D;
    public static final int coui_stepper_minus = 0x7F08033E;
    public static final int coui_stepper_plus = 0x7F08033F;
    public static final int coui_support_menu_item_cover = 0x7F080340;
    public static final int coui_text_cursor_default = 0x7F080341;
    public static final int coui_text_select_left_default = 0x7F080342;
    public static final int coui_text_select_left_tint = 0x7F080343;
    public static final int coui_text_select_middle_default = 0x7F080344;
    public static final int coui_text_select_middle_tint = 0x7F080345;
    public static final int coui_text_select_right_default = 0x7F080346;
    public static final int coui_text_select_right_tint = 0x7F080347;
    public static final int coui_tool_tips_arrow_down = 0x7F080348;
    public static final int coui_tool_tips_arrow_left = 0x7F080349;
    public static final int coui_tool_tips_arrow_right = 0x7F08034A;
    public static final int coui_tool_tips_arrow_up = 0x7F08034B;
    public static final int coui_tool_tips_background = 0x7F08034C;
    public static final int coui_tool_tips_delete_icon = 0x7F08034D;
    /**
     * coui_tool_tips_ names end at 0x7F08034D, and the coui_toolbar_ names carry on at 0x7F08034E
     * without a gap. Likewise coui_touch_search_popup_bg at 0x7F080354 comes before the
     * coui_touchsearch_ names.
     */
    public static final int coui_toolbar_menu_bg = 0x7F08034E;
    public static final int coui_toolbar_menu_icon_more = 0x7F08034F;
    public static final int coui_toolbar_menu_icon_more_disable = 0x7F080350;
    public static final int coui_toolbar_menu_icon_more_normal = 0x7F080351;
    public static final int coui_toolbar_menu_icon_more_pressed = 0x7F080352;
    public static final int coui_toolbar_text_menu_bg = 0x7F080353;
    public static final int coui_touch_search_popup_bg = 0x7F080354;
    public static final int coui_touchsearch_collect_normal = 0x7F080355;
    public static final int coui_touchsearch_point = 0x7F080356;
    public static final int coui_touchsearch_second_name_background = 0x7F080357;
    public static final int coui_touchsearch_second_name_bg = 0x7F080358;
    public static final int coui_window_background_selector = 0x7F080359;
    public static final int coui_window_background_with_card_selector = 0x7F08035A;
    public static final int coui_window_bg_with_card = 0x7F08035B;
    public static final int coui_with_card_toolbar_bg = 0x7F08035C;
    /**
     * Five values run from 0x7F08035D to 0x7F080361, directly after the long coui_ run. No
     * constant here holds 0x7F080362 or 0x7F080363, so the next name starts two numbers further
     * on.
     */
    public static final int design_fab_background = 0x7F08035D;
    public static final int design_ic_visibility = 0x7F08035E;
    public static final int design_ic_visibility_off = 0x7F08035F;
    public static final int design_password_eye = 0x7F080360;
    public static final int design_snackbar_background = 0x7F080361;
    /**
     * The base name holds 0x7F080364, and the fifty names with suffixes _001 to _050 follow at
     * 0x7F080365 to 0x7F080396. So, as the literals are written, suffix n has the value 0x7F080364
     * + n. For _025 that gives 0x7F080364 + 0x19 = 0x7F08037D, the literal on that line. The
     * compiler does not enforce this link, so a change to one literal does not move the others.
     */
    public static final int face_detecting_anim = 0x7F080364;
    public static final int face_detecting_anim_001 = 0x7F080365;
    public static final int face_detecting_anim_002 = 0x7F080366;
    public static final int face_detecting_anim_003 = 0x7F080367;
    public static final int face_detecting_anim_004 = 0x7F080368;
    public static final int face_detecting_anim_005 = 0x7F080369;
    public static final int face_detecting_anim_006 = 0x7F08036A;
    public static final int face_detecting_anim_007 = 0x7F08036B;
    public static final int face_detecting_anim_008 = 0x7F08036C;
    public static final int face_detecting_anim_009 = 0x7F08036D;
    public static final int face_detecting_anim_010 = 0x7F08036E;
    public static final int face_detecting_anim_011 = 0x7F08036F;
    public static final int face_detecting_anim_012 = 0x7F080370;
    public static final int face_detecting_anim_013 = 0x7F080371;
    public static final int face_detecting_anim_014 = 0x7F080372;
    public static final int face_detecting_anim_015 = 0x7F080373;
    public static final int face_detecting_anim_016 = 0x7F080374;
    public static final int face_detecting_anim_017 = 0x7F080375;
    public static final int face_detecting_anim_018 = 0x7F080376;
    public static final int face_detecting_anim_019 = 0x7F080377;
    public static final int face_detecting_anim_020 = 0x7F080378;
    public static final int face_detecting_anim_021 = 0x7F080379;
    public static final int face_detecting_anim_022 = 0x7F08037A;
    public static final int face_detecting_anim_023 = 0x7F08037B;
    public static final int face_detecting_anim_024 = 0x7F08037C;
    public static final int face_detecting_anim_025 = 0x7F08037D;
    public static final int face_detecting_anim_026 = 0x7F08037E;
    public static final int face_detecting_anim_027 = 0x7F08037F;
    public static final int face_detecting_anim_028 = 0x7F080380;
    public static final int face_detecting_anim_029 = 0x7F080381;
    public static final int face_detecting_anim_030 = 0x7F080382;
    public static final int face_detecting_anim_031 = 0x7F080383;
    public static final int face_detecting_anim_032 = 0x7F080384;
    public static final int face_detecting_anim_033 = 0x7F080385;
    public static final int face_detecting_anim_034 = 0x7F080386;
    public static final int face_detecting_anim_035 = 0x7F080387;
    public static final int face_detecting_anim_036 = 0x7F080388;
    public static final int face_detecting_anim_037 = 0x7F080389;
    public static final int face_detecting_anim_038 = 0x7F08038A;
    public static final int face_detecting_anim_039 = 0x7F08038B;
    public static final int face_detecting_anim_040 = 0x7F08038C;
    public static final int face_detecting_anim_041 = 0x7F08038D;
    public static final int face_detecting_anim_042 = 0x7F08038E;
    public static final int face_detecting_anim_043 = 0x7F08038F;
    public static final int face_detecting_anim_044 = 0x7F080390;
    public static final int face_detecting_anim_045 = 0x7F080391;
    public static final int face_detecting_anim_046 = 0x7F080392;
    public static final int face_detecting_anim_047 = 0x7F080393;
    public static final int face_detecting_anim_048 = 0x7F080394;
    public static final int face_detecting_anim_049 = 0x7F080395;
    public static final int face_detecting_anim_050 = 0x7F080396;
    /**
     * The nineteen _be_ names take 0x7F080397 to 0x7F0803A9, so suffix n has the value 0x7F080396
     * + n. For _be_10 that is 0x7F080396 + 0x0A = 0x7F0803A0. They sort after the three-digit _050
     * name because "0" comes before "b".
     */
    public static final int face_detecting_anim_be_01 = 0x7F080397;
    public static final int face_detecting_anim_be_02 = 0x7F080398;
    public static final int face_detecting_anim_be_03 = 0x7F080399;
    public static final int face_detecting_anim_be_04 = 0x7F08039A;
    public static final int face_detecting_anim_be_05 = 0x7F08039B;
    public static final int face_detecting_anim_be_06 = 0x7F08039C;
    public static final int face_detecting_anim_be_07 = 0x7F08039D;
    public static final int face_detecting_anim_be_08 = 0x7F08039E;
    public static final int face_detecting_anim_be_09 = 0x7F08039F;
    public static final int face_detecting_anim_be_10 = 0x7F0803A0;
    public static final int face_detecting_anim_be_11 = 0x7F0803A1;
    public static final int face_detecting_anim_be_12 = 0x7F0803A2;
    public static final int face_detecting_anim_be_13 = 0x7F0803A3;
    public static final int face_detecting_anim_be_14 = 0x7F0803A4;
    public static final int face_detecting_anim_be_15 = 0x7F0803A5;
    public static final int face_detecting_anim_be_16 = 0x7F0803A6;
    public static final int face_detecting_anim_be_17 = 0x7F0803A7;
    public static final int face_detecting_anim_be_18 = 0x7F0803A8;
    public static final int face_detecting_anim_be_19 = 0x7F0803A9;
    /**
     * At 0x7F0803AA this name comes after face_detecting_anim_be_19 because, after the shared
     * "be", "_" sorts before "g". The next name, face_unlock_lock_0, takes 0x7F0803AB and closes
     * the face_ run.
     */
    public static final int face_detecting_anim_begin = 0x7F0803AA;
    public static final int face_unlock_lock_0 = 0x7F0803AB;
    /**
     * No constant holds 0x7F0803AC or 0x7F0803AD, so this run of ic_ names starts at 0x7F0803AE.
     * The run also has its own gaps. The value jumps from 0x7F0803B3 to 0x7F0803B5, from
     * 0x7F0803B6 to 0x7F0803B9, and from 0x7F0803C2 to 0x7F0803C4. Neighbours here are therefore
     * not always one apart.
     */
    public static final int ic_arrow_down_24dp = 0x7F0803AE;
    public static final int ic_clock_black_24dp = 0x7F0803AF;
    public static final int ic_coui_btn_next = 0x7F0803B0;
    public static final int ic_coui_number_keyboard_launhcer_delete = 0x7F0803B1;
    public static final int ic_coui_number_keyboard_setting_delete = 0x7F0803B2;
    public static final int ic_default_delete = 0x7F0803B3;
    public static final int ic_edit_text_delete = 0x7F0803B5;
    public static final int ic_edit_text_delete_search_view = 0x7F0803B6;
    public static final int ic_keyboard_black_24dp = 0x7F0803B9;
    /**
     * ic_m3_chip_check and its two companions, at 0x7F0803BA to 0x7F0803BC, sort before
     * ic_minus_sign because the digit "3" comes before the letter "i". That is the same character
     * order that puts the m3_ names before material_ further down.
     */
    public static final int ic_m3_chip_check = 0x7F0803BA;
    public static final int ic_m3_chip_checked_circle = 0x7F0803BB;
    public static final int ic_m3_chip_close = 0x7F0803BC;
    public static final int ic_minus_sign = 0x7F0803BD;
    public static final int ic_minus_sign_disable = 0x7F0803BE;
    public static final int ic_mtrl_checked_circle = 0x7F0803BF;
    public static final int ic_mtrl_chip_checked_black = 0x7F0803C0;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0803C1;
    public static final int ic_mtrl_chip_close_circle = 0x7F0803C2;
    public static final int ic_plus_sign = 0x7F0803C4;
    public static final int ic_plus_sign_disable = 0x7F0803C5;
    public static final int ic_search_clear_normal = 0x7F0803C6;
    public static final int ic_search_clear_pressed = 0x7F0803C7;
    /**
     * lock_tiny holds 0x7F0803D5, fourteen above ic_search_clear_pressed at 0x7F0803C7. That is
     * the widest gap so far, and this name stands alone between the ic_ and m3_ runs.
     */
    public static final int lock_tiny = 0x7F0803D5;
    /**
     * No constant holds 0x7F0803D6. The eight m3_ names then run without a gap from 0x7F0803D7 to
     * 0x7F0803DE, and the material_ names continue straight on from there.
     */
    public static final int m3_appbar_background = 0x7F0803D7;
    public static final int m3_popupmenu_background_overlay = 0x7F0803D8;
    public static final int m3_radiobutton_ripple = 0x7F0803D9;
    public static final int m3_selection_control_ripple = 0x7F0803DA;
    public static final int m3_tabs_background = 0x7F0803DB;
    public static final int m3_tabs_line_indicator = 0x7F0803DC;
    public static final int m3_tabs_rounded_line_indicator = 0x7F0803DD;
    public static final int m3_tabs_transparent_background = 0x7F0803DE;
    /**
     * Ten values, from 0x7F0803DF to 0x7F0803E8, run in unbroken order, and the mtrl_ names pick
     * up at 0x7F0803E9 with no number skipped. Both runs sort after m3_ and lock_tiny.
     */
    public static final int material_cursor_drawable = 0x7F0803DF;
    public static final int material_ic_calendar_black_24dp = 0x7F0803E0;
    public static final int material_ic_clear_black_24dp = 0x7F0803E1;
    public static final int material_ic_edit_black_24dp = 0x7F0803E2;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0803E3;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0803E4;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0803E5;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0803E6;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0803E7;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0803E8;
    /**
     * The ten mtrl_ values run from 0x7F0803E9 to 0x7F0803F2. navigation_empty_icon follows at
     * 0x7F0803F3. Then 0x7F0803F4 is skipped before notification_action_background.
     */
    public static final int mtrl_dialog_background = 0x7F0803E9;
    public static final int mtrl_dropdown_arrow = 0x7F0803EA;
    public static final int mtrl_ic_arrow_drop_down = 0x7F0803EB;
    public static final int mtrl_ic_arrow_drop_up = 0x7F0803EC;
    public static final int mtrl_ic_cancel = 0x7F0803ED;
    public static final int mtrl_ic_error = 0x7F0803EE;
    public static final int mtrl_navigation_bar_item_background = 0x7F0803EF;
    public static final int mtrl_popupmenu_background = 0x7F0803F0;
    public static final int mtrl_popupmenu_background_overlay = 0x7F0803F1;
    public static final int mtrl_tabs_default_indicator = 0x7F0803F2;
    public static final int navigation_empty_icon = 0x7F0803F3;
    /**
     * Eleven notification_ values run from 0x7F0803F5 to 0x7F0803FF.
     * notify_panel_notification_icon_bg then takes 0x7F080400, since "notifi" sorts before
     * "notify". The oplus_ names carry on directly at 0x7F080401.
     */
    public static final int notification_action_background = 0x7F0803F5;
    public static final int notification_bg = 0x7F0803F6;
    public static final int notification_bg_low = 0x7F0803F7;
    public static final int notification_bg_low_normal = 0x7F0803F8;
    public static final int notification_bg_low_pressed = 0x7F0803F9;
    public static final int notification_bg_normal = 0x7F0803FA;
    public static final int notification_bg_normal_pressed = 0x7F0803FB;
    public static final int notification_icon_background = 0x7F0803FC;
    public static final int notification_template_icon_bg = 0x7F0803FD;
    public static final int notification_template_icon_low_bg = 0x7F0803FE;
    public static final int notification_tile_bg = 0x7F0803FF;
    public static final int notify_panel_notification_icon_bg = 0x7F080400;
    /**
     * The four oplus_ values take 0x7F080401 to 0x7F080404. After that the numbers jump by eleven
     * to preference_list_divider_material at 0x7F080410, so the region between holds no constant
     * from this class.
     */
    public static final int oplus_default_wallpaper = 0x7F080401;
    public static final int oplus_divider_preference_ex_icon = 0x7F080402;
    public static final int oplus_divider_preference_ex_icon_m5 = 0x7F080403;
    public static final int oplus_divider_preference_no_right = 0x7F080404;
    public static final int preference_list_divider_material = 0x7F080410;
    /**
     * recommended_text_ripple_bg takes 0x7F08041F, fifteen above the previous value 0x7F080410.
     * red_dot_stroke_circle and search_linear_divider follow one apart, at 0x7F080420 and
     * 0x7F080421.
     */
    public static final int recommended_text_ripple_bg = 0x7F08041F;
    public static final int red_dot_stroke_circle = 0x7F080420;
    public static final int search_linear_divider = 0x7F080421;
    /**
     * The value jumps from 0x7F080421 to 0x7F08045C here, so fifty-eight numbers in between hold
     * no constant of this class. The ten switch_ names then run without a gap to 0x7F080465.
     */
    public static final int switch_custom_track_off = 0x7F08045C;
    public static final int switch_custom_track_off_disable = 0x7F08045D;
    public static final int switch_custom_track_on = 0x7F08045E;
    public static final int switch_custom_track_on_disable = 0x7F08045F;
    public static final int switch_loading = 0x7F080460;
    public static final int switch_themed_checked_drawable = 0x7F080461;
    public static final int switch_themed_loading_checked_background = 0x7F080462;
    public static final int switch_themed_loading_unchecked_background = 0x7F080463;
    public static final int switch_themed_unchecked_drawable = 0x7F080464;
    public static final int switch_track_background = 0x7F080465;
    /**
     * test_custom_background and test_level_drawable take 0x7F080466 and 0x7F080467.
     * text_ripple_bg follows at 0x7F080468, because "tes" sorts before "tex".
     */
    public static final int test_custom_background = 0x7F080466;
    public static final int test_level_drawable = 0x7F080467;
    public static final int text_ripple_bg = 0x7F080468;
    public static final int ting_keyboard_delete = 0x7F080469;
    /**
     * The two tooltip_ values, 0x7F08046A and 0x7F08046B, sit between ting_keyboard_delete at
     * 0x7F080469 and transparent_shape at 0x7F08046C. This keeps the name order and the value
     * order in step up to the end of the list.
     */
    public static final int tooltip_frame_dark = 0x7F08046A;
    public static final int tooltip_frame_light = 0x7F08046B;
    public static final int transparent_shape = 0x7F08046C;
    /**
     * No constant holds 0x7F08046D. The last four values, 0x7F08046E to 0x7F080471, end the class.
     * 0x7F080471 is the largest value here and 0x7F080211 the smallest. The sign bit of an int is
     * clear for both, so every constant is a positive int.
     */
    public static final int vd_face_cry = 0x7F08046E;
    public static final int vd_face_cry_end = 0x7F08046F;
    public static final int vd_face_smile = 0x7F080470;
    public static final int vd_face_smile_end = 0x7F080471;

    /**
     * The constructor is private and has an empty body. Its only effect is that no code outside
     * the class can create an instance. An instance would hold nothing anyway, because every field
     * is static.
     */
    private R$drawable() {
    }
}
