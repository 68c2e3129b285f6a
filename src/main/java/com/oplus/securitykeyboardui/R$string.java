/*
 * Integer identifiers for the keyboard's string resources. Most are one string per key, named
 * sku_keyboardview_keycode_ followed by the key's name, and are listed alphabetically. A few other
 * strings cover the title, the top-bar buttons, an action label and two key labels. The private
 * constructor blocks instantiation.
 */
package com.oplus.securitykeyboardui;

public final class R$string
{

    /**
     * secure_keyboard_title is the only string here without the sku_ prefix.
     */
    public static final int secure_keyboard_title = 2131755522;
    public static final int sku_ime_action_done = 2131755529;
    /**
     * The close and detail button strings share the close and detail wording of the
     * sku_keyboard_view_close and sku_keyboard_view_detail ids in R$id and the top close and
     * detail drawables.
     */
    public static final int sku_keyboard_view_access_close_button = 2131755530;
    public static final int sku_keyboard_view_access_detail_button = 2131755531;
    /**
     * This field uses keyboard_view_ while every keycode string below uses keyboardview_, so the
     * two spellings are different fields and cannot be substituted for each other.
     */
    public static final int sku_keyboard_view_keycode_low_shift = 2131755532;
    /**
     * Keycode strings cover symbols, the digits spelled as words from zero to nine, and action
     * keys such as cancel, delete, done, enter, mode_change, shift and space, all in alphabetical
     * order of name.
     */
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
    /**
     * Currency names are spread through the alphabetical list: cents, dollar, euro, koreanwon,
     * philippinepeso, poundsterling and renminbi.
     */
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
    /**
     * Paired symbols have both a left and a right id: brace, doublequote, doubletitle,
     * parenthesis, singlequote and squarebracket, each with its right twin further down.
     */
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
    /**
     * Shift has three keycode strings here, shift, shift_to_uppercase and capslock, plus the
     * separately named low_shift above.
     */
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
    /**
     * These two labels sit outside the keycode naming scheme and are identified only by their
     * alpha_key and symbol_ok names.
     */
    public static final int sku_password_keyboard_label_alpha_key = 2131755609;
    public static final int sku_password_keyboard_label_symbol_ok = 2131755610;

    private R$string()
    {
    }
}
