/*
 * Integer identifiers for the keyboard's drawable resources: top-bar icons, key and popup
 * backgrounds, and sym keyboard icons. Most drawables come in groups of a base id with _normal and
 * _pressed states, or with a _dark counterpart, and each form has its own field. The private
 * constructor blocks instantiation.
 */
package com.oplus.securitykeyboardui;

public final class R$drawable
{

    /**
     * logo is the only drawable here without the sku_ prefix.
     */
    public static final int logo = 2131231702;
    /**
     * The top close and detail icons each have separate ids for their base, _normal and _pressed
     * forms.
     */
    public static final int sku_keyboard_view_top_close = 2131231778;
    public static final int sku_keyboard_view_top_close_normal = 2131231779;
    public static final int sku_keyboard_view_top_close_pressed = 2131231780;
    public static final int sku_keyboard_view_top_detail = 2131231781;
    public static final int sku_keyboard_view_top_detail_normal = 2131231782;
    public static final int sku_keyboard_view_top_detail_pressed = 2131231783;
    public static final int sku_keybord_view_top_bg = 2131231784;
    /**
     * The security password set pairs light and _dark backgrounds for the whole keyboard, the
     * special item and the special key. The end key has base, _normal and _pressed ids plus
     * default, next, previous and search forms.
     */
    public static final int sku_security_password_bg = 2131231785;
    public static final int sku_security_password_bg_dark = 2131231786;
    public static final int sku_security_password_end_key_bg = 2131231787;
    public static final int sku_security_password_end_key_default = 2131231788;
    public static final int sku_security_password_end_key_next = 2131231789;
    public static final int sku_security_password_end_key_normal = 2131231790;
    public static final int sku_security_password_end_key_pressed = 2131231791;
    public static final int sku_security_password_end_key_previous = 2131231792;
    public static final int sku_security_password_end_key_search = 2131231793;
    public static final int sku_security_password_key_normal = 2131231794;
    public static final int sku_security_password_key_pressed = 2131231795;
    public static final int sku_security_password_normal_key_bg = 2131231796;
    public static final int sku_security_password_popup_bg = 2131231797;
    public static final int sku_security_password_special_all_item_bg = 2131231798;
    public static final int sku_security_password_special_item_bg = 2131231799;
    public static final int sku_security_password_special_item_bg_dark = 2131231800;
    public static final int sku_security_password_special_item_normal = 2131231801;
    public static final int sku_security_password_special_item_pressed = 2131231802;
    /**
     * The special key has a _normal_dark id in addition to _normal and _pressed, unlike the other
     * special drawables.
     */
    public static final int sku_security_password_special_key_bg = 2131231803;
    public static final int sku_security_password_special_key_bg_dark = 2131231804;
    public static final int sku_security_password_special_key_normal = 2131231805;
    public static final int sku_security_password_special_key_normal_dark = 2131231806;
    public static final int sku_security_password_special_key_pressed = 2131231807;
    /**
     * Sym keyboard icons: shift has base, locked and shifted forms, each with a _normal id; small
     * space has _normal and _pressed; space and delete have only _normal.
     */
    public static final int sku_sym_keyboard_delete = 2131231808;
    public static final int sku_sym_keyboard_delete_normal = 2131231809;
    public static final int sku_sym_keyboard_shift = 2131231810;
    public static final int sku_sym_keyboard_shift_locked = 2131231811;
    public static final int sku_sym_keyboard_shift_locked_normal = 2131231812;
    public static final int sku_sym_keyboard_shift_normal = 2131231813;
    public static final int sku_sym_keyboard_shift_shifted = 2131231814;
    public static final int sku_sym_keyboard_shift_shifted_normal = 2131231815;
    public static final int sku_sym_keyboard_small_space = 2131231816;
    public static final int sku_sym_keyboard_small_space_normal = 2131231817;
    public static final int sku_sym_keyboard_small_space_pressed = 2131231818;
    public static final int sku_sym_keyboard_space = 2131231819;
    public static final int sku_sym_keyboard_space_normal = 2131231820;
    /**
     * The unlock set mirrors the security password set but has no _dark ids. Its end key and key
     * pressed states end in _normal_pressed, while its special item and special key use _pressed.
     */
    public static final int sku_unlock_keyboard_end_key_bg = 2131231821;
    public static final int sku_unlock_keyboard_end_key_normal = 2131231822;
    public static final int sku_unlock_keyboard_end_key_normal_pressed = 2131231823;
    public static final int sku_unlock_keyboard_key_bg = 2131231824;
    public static final int sku_unlock_keyboard_key_normal = 2131231825;
    public static final int sku_unlock_keyboard_key_normal_pressed = 2131231826;
    public static final int sku_unlock_keyboard_popup_bg = 2131231827;
    public static final int sku_unlock_keyboard_special_item_normal = 2131231828;
    public static final int sku_unlock_keyboard_special_item_pressed = 2131231829;
    public static final int sku_unlock_keyboard_special_key_bg = 2131231830;
    public static final int sku_unlock_keyboard_special_key_normal = 2131231831;
    public static final int sku_unlock_keyboard_special_key_pressed = 2131231832;
    public static final int sku_unlock_password_bg = 2131231833;
    public static final int sku_unlock_password_special_item_bg = 2131231834;
    public static final int sku_unlock_security_password_special_all_item_bg = 2131231835;

    private R$drawable()
    {
    }
}
