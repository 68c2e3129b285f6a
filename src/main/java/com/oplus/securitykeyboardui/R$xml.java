/*
 * Identifiers for XML keyboard definitions. The unprefixed, fold_screen_ and pad_ sets each have
 * numeric, qwerty, special_symbols and symbols layouts. Their separate_ forms have only qwerty,
 * special_symbols and symbols, so there is no separate numeric layout in any set.
 */
package com.oplus.securitykeyboardui;

public final class R$xml
{

    public static final int fold_screen_kbd_numeric = 2131951617;
    public static final int fold_screen_kbd_qwerty = 2131951618;
    public static final int fold_screen_kbd_special_symbols = 2131951619;
    public static final int fold_screen_kbd_symbols = 2131951620;
    public static final int fold_screen_separate_kbd_qwerty = 2131951621;
    public static final int fold_screen_separate_kbd_special_symbols = 2131951622;
    public static final int fold_screen_separate_kbd_symbols = 2131951623;
    public static final int kbd_numeric = 2131951624;
    public static final int kbd_qwerty = 2131951625;
    public static final int kbd_special_symbols = 2131951626;
    public static final int kbd_symbols = 2131951627;
    public static final int pad_kbd_numeric = 2131951628;
    public static final int pad_kbd_qwerty = 2131951629;
    public static final int pad_kbd_special_symbols = 2131951630;
    public static final int pad_kbd_symbols = 2131951631;
    public static final int pad_separate_kbd_qwerty = 2131951632;
    public static final int pad_separate_kbd_special_symbols = 2131951633;
    public static final int pad_separate_kbd_symbols = 2131951634;
    public static final int separate_kbd_qwerty = 2131951639;
    public static final int separate_kbd_special_symbols = 2131951640;
    public static final int separate_kbd_symbols = 2131951641;

    private R$xml()
    {
    }
}
