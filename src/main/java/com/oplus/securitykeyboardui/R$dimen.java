/*
 * Integer identifiers for dimension resources that size the keyboard's keys, gaps, paddings, label
 * text and corner radii. Most names fall into three families: a sku_fold_ prefix, a sku_pad_
 * prefix, and a plain sku_ prefix with neither. Many suffixes recur across the families, so the
 * same measurement usually has one id per family, and code selects a family by choosing the field.
 * The families are not complete mirrors of each other, as the notes below show. The private
 * constructor keeps the class from being instantiated.
 */
package com.oplus.securitykeyboardui;

public final class R$dimen {
    /**
     * Fold qwerty group: bottom, middle and top verticalGap, keyHeight and end_keyHeight, and top
     * and space key widths. Each width has separate_ variants next to the plain one, for example
     * separate_top_keyWidth beside top_keyWidth.
     */
    public static final int sku_fold_password_kbd_qwerty_bottom_verticalGap = 2131166768;
    public static final int sku_fold_password_kbd_qwerty_end_keyHeight = 2131166769;
    public static final int sku_fold_password_kbd_qwerty_keyHeight = 2131166770;
    public static final int sku_fold_password_kbd_qwerty_middle_verticalGap = 2131166771;
    /**
     * The space key width has three ids in this family: the plain space_keyWidth and the
     * separate_first_ and separate_second_ variants. The pad and plain families use the same
     * three-way split.
     */
    public static final int sku_fold_password_kbd_qwerty_separate_first_space_keyWidth = 2131166772;
    public static final int sku_fold_password_kbd_qwerty_separate_second_space_keyWidth = 2131166773;
    public static final int sku_fold_password_kbd_qwerty_separate_top_keyWidth = 2131166774;
    public static final int sku_fold_password_kbd_qwerty_space_keyWidth = 2131166775;
    public static final int sku_fold_password_kbd_qwerty_top_keyWidth = 2131166776;
    public static final int sku_fold_password_kbd_qwerty_top_verticalGap = 2131166777;
    /**
     * These three fold symbol ids (skip_symbols_key_labelSize, symbols_center_dot and
     * special_symbols_textSize) have plain-family twins under sku_password_kbd_. They have no
     * sku_pad_ twins, so the pad family has no field for these sizes.
     */
    public static final int sku_fold_password_kbd_skip_symbols_key_labelSize = 2131166778;
    public static final int sku_fold_password_kbd_symbols_bottom_verticalGap = 2131166779;
    public static final int sku_fold_password_kbd_symbols_center_dot = 2131166780;
    public static final int sku_fold_password_kbd_symbols_special_symbols_textSize = 2131166781;
    /**
     * Fold password keyboard widths and horizontal gaps. The qwerty gaps split into left,
     * left_bottom, left_special, middle and middle_special. The separate_first_ and
     * separate_second_ middle gaps pair with each other the same way the space widths above do.
     */
    public static final int sku_fold_password_keyboard_change_keyWidth = 2131166782;
    public static final int sku_fold_password_keyboard_number_keyWidth = 2131166783;
    public static final int sku_fold_password_keyboard_qwerty_left_bottom_horizontalGap = 2131166784;
    public static final int sku_fold_password_keyboard_qwerty_left_horizontalGap = 2131166785;
    public static final int sku_fold_password_keyboard_qwerty_left_special_horizontalGap = 2131166786;
    public static final int sku_fold_password_keyboard_qwerty_middle_horizontalGap = 2131166787;
    public static final int sku_fold_password_keyboard_qwerty_middle_special_horizontalGap = 2131166788;
    public static final int sku_fold_password_keyboard_qwerty_separate_first_middle_horizontalGap = 2131166789;
    public static final int sku_fold_password_keyboard_qwerty_separate_second_middle_horizontalGap = 2131166790;
    public static final int sku_fold_password_keyboard_qwerty_symbol_currency_width = 2131166791;
    public static final int sku_fold_password_keyboard_qwerty_symbol_special_width = 2131166792;
    public static final int sku_fold_password_keyboard_separate_change_keyWidth = 2131166793;
    /**
     * separate_change_symbol_keyWidth exists only in the fold family. The pad and plain families
     * have separate_change_keyWidth but no symbol variant of it.
     */
    public static final int sku_fold_password_keyboard_separate_change_symbol_keyWidth = 2131166794;
    public static final int sku_fold_password_keyboard_separate_number_keyWidth = 2131166795;
    public static final int sku_fold_password_keyboard_separate_qwerty_symbol_special_width = 2131166796;
    public static final int sku_fold_password_keyboard_separate_symbol_keyWidth = 2131166797;
    /**
     * In every family, the lastbutone startorlast gap has a separate_ variant, but the lastbutone
     * middle gap and the plain middle special gap do not.
     */
    public static final int sku_fold_password_keyboard_separate_symbols_lastbutone_startorlast_special_horizontalGap = 2131166798;
    public static final int sku_fold_password_keyboard_symbol_keyWidth = 2131166799;
    public static final int sku_fold_password_keyboard_symbols_lastbutone_middle_special_horizontalGap = 2131166800;
    public static final int sku_fold_password_keyboard_symbols_lastbutone_startorlast_special_horizontalGap = 2131166801;
    public static final int sku_fold_password_keyboard_symbols_middle_special_horizontalGap = 2131166802;
    /**
     * Delete key widths and middle-row left horizontal gaps for the fold qwerty layout, each
     * paired with a separate_ twin on the next line.
     */
    public static final int sku_fold_qwerty_keybord_delete_keyWidth = 2131166803;
    public static final int sku_fold_qwerty_keybord_separate_delete_keyWidth = 2131166804;
    public static final int sku_fold_qwerty_middle_row_left_horizontalGap = 2131166805;
    public static final int sku_fold_qwerty_separate_middle_row_left_horizontalGap = 2131166806;
    /**
     * Fold numeric group: a special symbol offset, keyHeight, special_height, widths for the
     * change, delete and middle keys, and left, first_middle, second_middle and special horizontal
     * gaps with top, middle and bottom vertical gaps. delete_keyWidth and delete_dimen_keyWidth
     * have distinct ids here and in the pad and plain families.
     */
    public static final int sku_fold_security_numeric_keyboard_special_symbol_offset = 2131166807;
    public static final int sku_fold_security_password_numeric_bottom_verticalGap = 2131166808;
    public static final int sku_fold_security_password_numeric_change_keyWidth = 2131166809;
    public static final int sku_fold_security_password_numeric_delete_dimen_keyWidth = 2131166810;
    public static final int sku_fold_security_password_numeric_delete_keyWidth = 2131166811;
    public static final int sku_fold_security_password_numeric_first_middle_horizontalGap = 2131166812;
    public static final int sku_fold_security_password_numeric_keyHeight = 2131166813;
    public static final int sku_fold_security_password_numeric_left_horizontalGap = 2131166814;
    public static final int sku_fold_security_password_numeric_middle_keyWidth = 2131166815;
    public static final int sku_fold_security_password_numeric_middle_verticalGap = 2131166816;
    public static final int sku_fold_security_password_numeric_second_middle_horizontalGap = 2131166817;
    public static final int sku_fold_security_password_numeric_special_height = 2131166818;
    public static final int sku_fold_security_password_numeric_special_horizontalGap = 2131166819;
    public static final int sku_fold_security_password_numeric_top_verticalGap = 2131166820;
    /**
     * Fold sym keyboard widths for the change_symbol, delete and shift keys. Delete and shift each
     * have a separate_ twin, giving five ids; the pad family adds a sixth, symbol_delete_keyWidth.
     */
    public static final int sku_fold_sym_keybord_change_symbol_keyWidth = 2131166821;
    public static final int sku_fold_sym_keybord_delete_keyWidth = 2131166822;
    public static final int sku_fold_sym_keybord_separate_delete_keyWidth = 2131166823;
    public static final int sku_fold_sym_keybord_separate_shift_keyWidth = 2131166824;
    public static final int sku_fold_sym_keybord_shift_keyWidth = 2131166825;
    /**
     * Ids without a fold or pad prefix for the keyboard view itself: a logo top margin, view
     * padding on four sides, and four-side paddings for the top close and detail elements.
     */
    public static final int sku_keyboard_logo_top_margin = 2131166826;
    public static final int sku_keyboard_view_padding_bottom = 2131166827;
    public static final int sku_keyboard_view_padding_left = 2131166828;
    public static final int sku_keyboard_view_padding_right = 2131166829;
    public static final int sku_keyboard_view_padding_top = 2131166830;
    public static final int sku_keyboard_view_top_close_padding_bottom = 2131166831;
    public static final int sku_keyboard_view_top_close_padding_left = 2131166832;
    public static final int sku_keyboard_view_top_close_padding_right = 2131166833;
    public static final int sku_keyboard_view_top_close_padding_top = 2131166834;
    public static final int sku_keyboard_view_top_detail_padding_bottom = 2131166835;
    public static final int sku_keyboard_view_top_detail_padding_left = 2131166836;
    public static final int sku_keyboard_view_top_detail_padding_right = 2131166837;
    public static final int sku_keyboard_view_top_detail_padding_top = 2131166838;
    /**
     * Height and text size for the keyboard view's top area, plus a width offset whose pad
     * counterpart is sku_pad_keyboard_view_width_offset.
     */
    public static final int sku_keyboard_view_top_height = 2131166839;
    public static final int sku_keyboard_view_top_text_size = 2131166840;
    public static final int sku_keyboard_view_width_offset = 2131166841;
    /**
     * The pad family starts with its own view paddings and width offset, the counterparts of the
     * unprefixed keyboard_view ids above.
     */
    public static final int sku_pad_keyboard_view_padding_bottom = 2131166842;
    public static final int sku_pad_keyboard_view_padding_left = 2131166843;
    public static final int sku_pad_keyboard_view_padding_right = 2131166844;
    public static final int sku_pad_keyboard_view_padding_top = 2131166845;
    public static final int sku_pad_keyboard_view_width_offset = 2131166846;
    /**
     * Pad qwerty sizes match the fold set: keyHeight, end_keyHeight, top, middle and bottom
     * verticalGap, and top and space widths with their separate_ variants.
     */
    public static final int sku_pad_password_kbd_qwerty_bottom_verticalGap = 2131166847;
    public static final int sku_pad_password_kbd_qwerty_end_keyHeight = 2131166848;
    public static final int sku_pad_password_kbd_qwerty_keyHeight = 2131166849;
    public static final int sku_pad_password_kbd_qwerty_middle_verticalGap = 2131166850;
    public static final int sku_pad_password_kbd_qwerty_separate_first_space_keyWidth = 2131166851;
    public static final int sku_pad_password_kbd_qwerty_separate_second_space_keyWidth = 2131166852;
    public static final int sku_pad_password_kbd_qwerty_separate_top_keyWidth = 2131166853;
    public static final int sku_pad_password_kbd_qwerty_space_keyWidth = 2131166854;
    public static final int sku_pad_password_kbd_qwerty_top_keyWidth = 2131166855;
    public static final int sku_pad_password_kbd_qwerty_top_verticalGap = 2131166856;
    public static final int sku_pad_password_kbd_symbols_bottom_verticalGap = 2131166857;
    /**
     * Pad password keyboard widths and gaps use the same suffixes as the fold group, except that
     * the fold-only separate_change_symbol_keyWidth is absent.
     */
    public static final int sku_pad_password_keyboard_change_keyWidth = 2131166858;
    public static final int sku_pad_password_keyboard_number_keyWidth = 2131166859;
    public static final int sku_pad_password_keyboard_qwerty_left_bottom_horizontalGap = 2131166860;
    public static final int sku_pad_password_keyboard_qwerty_left_horizontalGap = 2131166861;
    public static final int sku_pad_password_keyboard_qwerty_left_special_horizontalGap = 2131166862;
    public static final int sku_pad_password_keyboard_qwerty_middle_horizontalGap = 2131166863;
    public static final int sku_pad_password_keyboard_qwerty_middle_special_horizontalGap = 2131166864;
    public static final int sku_pad_password_keyboard_qwerty_separate_first_middle_horizontalGap = 2131166865;
    public static final int sku_pad_password_keyboard_qwerty_separate_second_middle_horizontalGap = 2131166866;
    public static final int sku_pad_password_keyboard_qwerty_symbol_currency_width = 2131166867;
    public static final int sku_pad_password_keyboard_qwerty_symbol_special_width = 2131166868;
    public static final int sku_pad_password_keyboard_separate_change_keyWidth = 2131166869;
    public static final int sku_pad_password_keyboard_separate_number_keyWidth = 2131166870;
    public static final int sku_pad_password_keyboard_separate_qwerty_symbol_special_width = 2131166871;
    public static final int sku_pad_password_keyboard_separate_symbol_keyWidth = 2131166872;
    public static final int sku_pad_password_keyboard_separate_symbols_lastbutone_startorlast_special_horizontalGap = 2131166873;
    public static final int sku_pad_password_keyboard_symbol_keyWidth = 2131166874;
    public static final int sku_pad_password_keyboard_symbols_lastbutone_middle_special_horizontalGap = 2131166875;
    public static final int sku_pad_password_keyboard_symbols_lastbutone_startorlast_special_horizontalGap = 2131166876;
    public static final int sku_pad_password_keyboard_symbols_middle_special_horizontalGap = 2131166877;
    /**
     * Some ids exist in the pad and plain families but not in the fold family. Two of them are
     * here, the keyboard width and the numeric keyboard line width, and the key, pop key and
     * special item radii follow below.
     */
    public static final int sku_pad_password_keyboard_width = 2131166878;
    public static final int sku_pad_password_numeric_keyboard_line_width = 2131166879;
    public static final int sku_pad_qwerty_middle_row_left_horizontalGap = 2131166880;
    public static final int sku_pad_qwerty_separate_middle_row_left_horizontalGap = 2131166881;
    public static final int sku_pad_security_numeric_keyboard_special_symbol_offset = 2131166882;
    /**
     * Pad key corner radius. The matching pop_key_radius and special_item_radius come after the
     * pad numeric group rather than next to it.
     */
    public static final int sku_pad_security_password_key_radius = 2131166883;
    public static final int sku_pad_security_password_numeric_bottom_verticalGap = 2131166884;
    public static final int sku_pad_security_password_numeric_change_keyWidth = 2131166885;
    public static final int sku_pad_security_password_numeric_delete_dimen_keyWidth = 2131166886;
    public static final int sku_pad_security_password_numeric_delete_keyWidth = 2131166887;
    public static final int sku_pad_security_password_numeric_first_middle_horizontalGap = 2131166888;
    public static final int sku_pad_security_password_numeric_keyHeight = 2131166889;
    public static final int sku_pad_security_password_numeric_left_horizontalGap = 2131166890;
    public static final int sku_pad_security_password_numeric_middle_keyWidth = 2131166891;
    public static final int sku_pad_security_password_numeric_middle_verticalGap = 2131166892;
    public static final int sku_pad_security_password_numeric_second_middle_horizontalGap = 2131166893;
    public static final int sku_pad_security_password_numeric_special_height = 2131166894;
    public static final int sku_pad_security_password_numeric_special_horizontalGap = 2131166895;
    public static final int sku_pad_security_password_numeric_top_verticalGap = 2131166896;
    public static final int sku_pad_security_password_pop_key_radius = 2131166897;
    public static final int sku_pad_security_password_special_item_radius = 2131166898;
    /**
     * Pad sym keyboard widths: the five ids shared with the fold family, plus
     * symbol_delete_keyWidth, which no other family has.
     */
    public static final int sku_pad_sym_keybord_change_symbol_keyWidth = 2131166899;
    public static final int sku_pad_sym_keybord_delete_keyWidth = 2131166900;
    public static final int sku_pad_sym_keybord_separate_delete_keyWidth = 2131166901;
    public static final int sku_pad_sym_keybord_separate_shift_keyWidth = 2131166902;
    public static final int sku_pad_sym_keybord_shift_keyWidth = 2131166903;
    public static final int sku_pad_sym_keybord_symbol_delete_keyWidth = 2131166904;
    /**
     * The plain family begins here, with no fold or pad prefix. Popup window height and width
     * exist only in this family.
     */
    public static final int sku_password_kbd_popup_window_height = 2131166905;
    public static final int sku_password_kbd_popup_window_width = 2131166906;
    public static final int sku_password_kbd_qwerty_bottom_verticalGap = 2131166907;
    public static final int sku_password_kbd_qwerty_end_keyHeight = 2131166908;
    public static final int sku_password_kbd_qwerty_keyHeight = 2131166909;
    public static final int sku_password_kbd_qwerty_middle_verticalGap = 2131166910;
    /**
     * security_key_text_size has no fold or pad twin.
     */
    public static final int sku_password_kbd_qwerty_security_key_text_size = 2131166911;
    public static final int sku_password_kbd_qwerty_separate_first_space_keyWidth = 2131166912;
    public static final int sku_password_kbd_qwerty_separate_second_space_keyWidth = 2131166913;
    public static final int sku_password_kbd_qwerty_separate_top_keyWidth = 2131166914;
    public static final int sku_password_kbd_qwerty_space_keyWidth = 2131166915;
    public static final int sku_password_kbd_qwerty_top_keyWidth = 2131166916;
    public static final int sku_password_kbd_qwerty_top_verticalGap = 2131166917;
    public static final int sku_password_kbd_skip_symbols_key_labelSize = 2131166918;
    public static final int sku_password_kbd_symbols_bottom_verticalGap = 2131166919;
    public static final int sku_password_kbd_symbols_center_dot = 2131166920;
    public static final int sku_password_kbd_symbols_special_symbols_textSize = 2131166921;
    /**
     * vertical_correction and car_mode_modify_padding also exist only in the plain family.
     */
    public static final int sku_password_kbd_vertical_correction = 2131166922;
    public static final int sku_password_keyboard_car_mode_modify_padding = 2131166923;
    public static final int sku_password_keyboard_change_keyWidth = 2131166924;
    public static final int sku_password_keyboard_number_keyWidth = 2131166925;
    public static final int sku_password_keyboard_qwerty_left_bottom_horizontalGap = 2131166926;
    public static final int sku_password_keyboard_qwerty_left_horizontalGap = 2131166927;
    public static final int sku_password_keyboard_qwerty_left_special_horizontalGap = 2131166928;
    public static final int sku_password_keyboard_qwerty_middle_horizontalGap = 2131166929;
    public static final int sku_password_keyboard_qwerty_middle_special_horizontalGap = 2131166930;
    public static final int sku_password_keyboard_qwerty_separate_first_middle_horizontalGap = 2131166931;
    public static final int sku_password_keyboard_qwerty_separate_second_middle_horizontalGap = 2131166932;
    public static final int sku_password_keyboard_qwerty_symbol_currency_width = 2131166933;
    public static final int sku_password_keyboard_qwerty_symbol_special_width = 2131166934;
    public static final int sku_password_keyboard_separate_change_keyWidth = 2131166935;
    public static final int sku_password_keyboard_separate_number_keyWidth = 2131166936;
    public static final int sku_password_keyboard_separate_qwerty_symbol_special_width = 2131166937;
    public static final int sku_password_keyboard_separate_symbol_keyWidth = 2131166938;
    public static final int sku_password_keyboard_separate_symbols_lastbutone_startorlast_special_horizontalGap = 2131166939;
    public static final int sku_password_keyboard_symbol_keyWidth = 2131166940;
    public static final int sku_password_keyboard_symbols_lastbutone_middle_special_horizontalGap = 2131166941;
    public static final int sku_password_keyboard_symbols_lastbutone_startorlast_special_horizontalGap = 2131166942;
    public static final int sku_password_keyboard_symbols_middle_special_horizontalGap = 2131166943;
    public static final int sku_password_keyboard_width = 2131166944;
    public static final int sku_password_numeric_keyboard_line_width = 2131166945;
    public static final int sku_qwerty_middle_row_left_horizontalGap = 2131166946;
    public static final int sku_qwerty_separate_middle_row_left_horizontalGap = 2131166947;
    /**
     * Text sizes for the end, lower-letter and space labels and for numeric special text, none of
     * which has a fold or pad twin. The numeric special symbol offset just after them does have
     * both twins.
     */
    public static final int sku_security_keyboard_end_label_text_size = 2131166948;
    public static final int sku_security_keyboard_lower_letter_text_size = 2131166949;
    public static final int sku_security_keyboard_space_label_text_size = 2131166950;
    public static final int sku_security_numeric_keyboard_special_symbol_offset = 2131166951;
    public static final int sku_security_numeric_keyboard_special_text_size = 2131166952;
    /**
     * Plain-family key radius; the pop key and special item radii follow later, the same split the
     * pad family uses.
     */
    public static final int sku_security_password_key_radius = 2131166953;
    public static final int sku_security_password_numeric_bottom_verticalGap = 2131166954;
    public static final int sku_security_password_numeric_change_keyWidth = 2131166955;
    public static final int sku_security_password_numeric_delete_dimen_keyWidth = 2131166956;
    public static final int sku_security_password_numeric_delete_keyWidth = 2131166957;
    public static final int sku_security_password_numeric_first_middle_horizontalGap = 2131166958;
    public static final int sku_security_password_numeric_keyHeight = 2131166959;
    public static final int sku_security_password_numeric_left_horizontalGap = 2131166960;
    public static final int sku_security_password_numeric_middle_keyWidth = 2131166961;
    public static final int sku_security_password_numeric_middle_verticalGap = 2131166962;
    public static final int sku_security_password_numeric_second_middle_horizontalGap = 2131166963;
    public static final int sku_security_password_numeric_special_height = 2131166964;
    public static final int sku_security_password_numeric_special_horizontalGap = 2131166965;
    public static final int sku_security_password_numeric_top_verticalGap = 2131166966;
    public static final int sku_security_password_pop_key_radius = 2131166967;
    /**
     * popupwindow_vertical_offset exists only in the plain family.
     */
    public static final int sku_security_password_popupwindow_vertical_offset = 2131166968;
    public static final int sku_security_password_special_item_radius = 2131166969;
    /**
     * Plain sym keyboard widths: the same five ids as the fold family, without the pad-only
     * symbol_delete width.
     */
    public static final int sku_sym_keybord_change_symbol_keyWidth = 2131166970;
    public static final int sku_sym_keybord_delete_keyWidth = 2131166971;
    public static final int sku_sym_keybord_separate_delete_keyWidth = 2131166972;
    public static final int sku_sym_keybord_separate_shift_keyWidth = 2131166973;
    public static final int sku_sym_keybord_shift_keyWidth = 2131166974;

    private R$dimen()
    {
    }
}
