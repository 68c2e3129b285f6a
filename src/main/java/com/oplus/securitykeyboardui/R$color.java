/*
 * Integer identifiers for the keyboard UI's color resources, referenced as R$color.name. Many
 * names come in groups: a base name with _normal and _pressed variants, or a base name with a
 * _dark counterpart. Each variant has its own id, so switching to a variant means using a
 * different field. The private constructor blocks instantiation.
 */
package com.oplus.securitykeyboardui;

public final class R$color
{

    public static final int sku_keyboard_view_top_text_color = 2131101140;
    /**
     * There are bottom, middle and top background colors, and only bottom and middle have _dark
     * ids.
     */
    public static final int sku_security_keyboard_bg_bottom_color = 2131101141;
    public static final int sku_security_keyboard_bg_bottom_color_dark = 2131101142;
    public static final int sku_security_keyboard_bg_middle_color = 2131101143;
    public static final int sku_security_keyboard_bg_middle_color_dark = 2131101144;
    public static final int sku_security_keyboard_bg_top_color = 2131101145;
    /**
     * The go-label color has a base id plus _normal and _pressed ids, as do the sym label number,
     * sym label text and unlock label text colors below.
     */
    public static final int sku_security_keyboard_go_label_text_color = 2131101146;
    public static final int sku_security_keyboard_go_label_text_color_normal = 2131101147;
    public static final int sku_security_keyboard_go_label_text_color_pressed = 2131101148;
    public static final int sku_security_keyboard_item_text_color = 2131101149;
    /**
     * The special key background color has a _dark id, like the two background colors above.
     */
    public static final int sku_security_keyboard_special_key_bg_color = 2131101150;
    public static final int sku_security_keyboard_special_key_bg_color_dark = 2131101151;
    public static final int sku_sym_keyboard_label_number_color = 2131101152;
    public static final int sku_sym_keyboard_label_number_color_normal = 2131101153;
    public static final int sku_sym_keyboard_label_number_color_pressed = 2131101154;
    public static final int sku_sym_keyboard_label_text_color = 2131101155;
    public static final int sku_sym_keyboard_label_text_color_normal = 2131101156;
    public static final int sku_sym_keyboard_label_text_color_pressed = 2131101157;
    public static final int sku_unlock_keyboard_end_key_bg = 2131101158;
    public static final int sku_unlock_keyboard_item_text_color = 2131101159;
    public static final int sku_unlock_keyboard_label_text_color = 2131101160;
    public static final int sku_unlock_keyboard_label_text_color_normal = 2131101161;
    public static final int sku_unlock_keyboard_label_text_color_pressed = 2131101162;

    private R$color()
    {
    }
}
